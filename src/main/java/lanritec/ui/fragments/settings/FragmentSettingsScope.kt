package lanritec.ui.fragments.settings

import javax.inject.Scope

/**
 * @suppress
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class FragmentSettingsScope
