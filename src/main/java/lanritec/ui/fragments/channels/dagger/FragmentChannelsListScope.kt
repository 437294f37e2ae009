/*
 * Scope marker tying bindings to one channels list component instance.
 */
package lanritec.ui.fragments.channels.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentChannelsListScope
