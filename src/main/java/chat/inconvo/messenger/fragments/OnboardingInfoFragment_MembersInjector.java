/*
 * Wires an InfoContracts.Presenter into an OnboardingInfoFragment for Dagger. injectMembers
 * fetches one presenter from the stored provider, and the static injectPresenter assigns it to the
 * fragment's presenter field.
 */
package chat.inconvo.messenger.fragments;

import chat.inconvo.messenger.contracts.InfoContracts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingInfoFragment_MembersInjector implements MembersInjector<OnboardingInfoFragment> {
  private final Provider<InfoContracts.Presenter> presenterProvider;

  public OnboardingInfoFragment_MembersInjector(Provider<InfoContracts.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingInfoFragment> create(
      Provider<InfoContracts.Presenter> presenterProvider) {
    return new OnboardingInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingInfoFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OnboardingInfoFragment instance,
      InfoContracts.Presenter presenter) {
    // Direct assignment works only because the fragment's presenter field is visible to this class
    // in the same package; a repeated call simply replaces the value.
    instance.presenter = presenter;
  }
}
