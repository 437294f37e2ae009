/*
 * Scope that FragmentConvoComponent uses to keep one instance of each annotated binding.
 */
package lanritec.ui.fragments.convo.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentConvoScope
