/*
 * Assigns the interactor field of a FragmentChannelSettings through Dagger's MembersInjector
 * interface; injectMembers takes one value from the stored Provider per call and delegates to the
 * static injectInteractor, which can also be called with an interactor already in hand.
 */
package lanritec.ui.fragments.channelssettings;

import dagger.MembersInjector;

import lanritec.ui.fragments.channelssettings.interactor.FragmentChannelSettingsInteractor;

import javax.inject.Provider;

public final class FragmentChannelSettings_MembersInjector implements MembersInjector<FragmentChannelSettings> {
  private final Provider<FragmentChannelSettingsInteractor> interactorProvider;

  public FragmentChannelSettings_MembersInjector(
      Provider<FragmentChannelSettingsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<FragmentChannelSettings> create(
      Provider<FragmentChannelSettingsInteractor> interactorProvider) {
    return new FragmentChannelSettings_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(FragmentChannelSettings instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(FragmentChannelSettings instance,
      FragmentChannelSettingsInteractor interactor) {
    // Plain field write with no null check, so the field must be reachable from this package.
    instance.interactor = interactor;
  }
}
