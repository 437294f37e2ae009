/*
 * Holds a mutable flag that AppDatabaseModule reads to choose the test database provider.
 */
package lanritec.config

object TestConfig {
    var isUiTest: Boolean = false
}
