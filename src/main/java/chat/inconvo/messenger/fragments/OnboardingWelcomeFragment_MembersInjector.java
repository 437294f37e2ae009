/*
 * Wires a WelcomeContracts.Presenter into an OnboardingWelcomeFragment for Dagger. injectMembers
 * takes one presenter from the stored provider and hands it to the static injectPresenter, which
 * assigns the fragment's presenter field directly.
 */
package chat.inconvo.messenger.fragments;

import chat.inconvo.messenger.contracts.WelcomeContracts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingWelcomeFragment_MembersInjector implements MembersInjector<OnboardingWelcomeFragment> {
  private final Provider<WelcomeContracts.Presenter> presenterProvider;

  public OnboardingWelcomeFragment_MembersInjector(Provider<WelcomeContracts.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingWelcomeFragment> create(
      Provider<WelcomeContracts.Presenter> presenterProvider) {
    return new OnboardingWelcomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingWelcomeFragment instance) {
    // Each injection queries the provider again and replaces any presenter the fragment already
    // holds, so repeated calls leave only the last one.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OnboardingWelcomeFragment instance,
      WelcomeContracts.Presenter presenter) {
    instance.presenter = presenter;
  }
}
