/*
 * Wires an EmailContracts.Presenter into an OnboardingEmailFragment for Dagger. injectMembers
 * pulls one presenter from the held provider and passes it to the static injectPresenter, which
 * assigns the fragment's presenter field directly.
 */
package chat.inconvo.messenger.fragments;

import chat.inconvo.messenger.contracts.EmailContracts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingEmailFragment_MembersInjector implements MembersInjector<OnboardingEmailFragment> {
  private final Provider<EmailContracts.Presenter> presenterProvider;

  public OnboardingEmailFragment_MembersInjector(Provider<EmailContracts.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingEmailFragment> create(
      Provider<EmailContracts.Presenter> presenterProvider) {
    return new OnboardingEmailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingEmailFragment instance) {
    // The provider is queried on every injection, and the result overwrites whatever presenter the
    // fragment already held.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OnboardingEmailFragment instance,
      EmailContracts.Presenter presenter) {
    instance.presenter = presenter;
  }
}
