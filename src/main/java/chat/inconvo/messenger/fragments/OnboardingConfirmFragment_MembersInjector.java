/*
 * Wires a ConfirmContracts.Presenter into an OnboardingConfirmFragment for Dagger. The instance
 * method injectMembers takes one presenter from the stored provider and hands it to the static
 * injectPresenter, which writes it straight into the fragment's presenter field.
 */
package chat.inconvo.messenger.fragments;

import chat.inconvo.messenger.contracts.ConfirmContracts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingConfirmFragment_MembersInjector implements MembersInjector<OnboardingConfirmFragment> {
  private final Provider<ConfirmContracts.Presenter> presenterProvider;

  public OnboardingConfirmFragment_MembersInjector(Provider<ConfirmContracts.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingConfirmFragment> create(
      Provider<ConfirmContracts.Presenter> presenterProvider) {
    return new OnboardingConfirmFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingConfirmFragment instance) {
    // Each call asks the provider again and overwrites the field, so injecting the same fragment
    // twice replaces the earlier presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OnboardingConfirmFragment instance,
      ConfirmContracts.Presenter presenter) {
    instance.presenter = presenter;
  }
}
