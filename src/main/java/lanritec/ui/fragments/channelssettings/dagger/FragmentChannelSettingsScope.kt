/*
 * Marks bindings cached once per FragmentChannelSettingsComponent instance.
 */
package lanritec.ui.fragments.channelssettings.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentChannelSettingsScope
