/*
 * Wires a PhoneContracts.Presenter into an OnboardingPhoneFragment for Dagger. injectMembers gets
 * one presenter from the stored provider and passes it to the static injectPresenter, which sets
 * the fragment's presenter field.
 */
package chat.inconvo.messenger.fragments;

import chat.inconvo.messenger.contracts.PhoneContracts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingPhoneFragment_MembersInjector implements MembersInjector<OnboardingPhoneFragment> {
  private final Provider<PhoneContracts.Presenter> presenterProvider;

  public OnboardingPhoneFragment_MembersInjector(Provider<PhoneContracts.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingPhoneFragment> create(
      Provider<PhoneContracts.Presenter> presenterProvider) {
    return new OnboardingPhoneFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingPhoneFragment instance) {
    // A fresh provider lookup happens on each injection, and the result overwrites the field
    // rather than checking whether a presenter is already set.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OnboardingPhoneFragment instance,
      PhoneContracts.Presenter presenter) {
    instance.presenter = presenter;
  }
}
