/*
 * Ties a binding to one FragmentMainComponent instance.
 */
package lanritec.ui.fragments.main

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentMainScope
