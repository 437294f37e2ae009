/*
 * Scope annotation that ties bindings to one InconvoActivityComponent's lifetime.
 */
package lanritec.inconvoactivity.dagger

import javax.inject.Scope

@Scope
@Retention
annotation class InconvoActivityScope
