/*
 * Scope for bindings kept once per FragmentInboxComponent.
 */
package lanritec.ui.fragments.inbox.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentInboxScope
