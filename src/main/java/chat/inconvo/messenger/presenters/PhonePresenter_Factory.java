/*
 * Makes a PhonePresenter from the PhoneContracts.Interactor that interactorProvider supplies. The
 * interactor is resolved and a new presenter is built every time get() runs.
 */
package chat.inconvo.messenger.presenters;

import chat.inconvo.messenger.contracts.PhoneContracts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhonePresenter_Factory implements Factory<PhonePresenter> {
  private final Provider<PhoneContracts.Interactor> interactorProvider;

  public PhonePresenter_Factory(Provider<PhoneContracts.Interactor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PhonePresenter get() {
    return newInstance(interactorProvider.get());
  }

  public static PhonePresenter_Factory create(
      Provider<PhoneContracts.Interactor> interactorProvider) {
    return new PhonePresenter_Factory(interactorProvider);
  }

  /**
   * Used when an interactor is already at hand. A constructor result is never null, so nothing is
   * checked here.
   */
  public static PhonePresenter newInstance(PhoneContracts.Interactor interactor) {
    return new PhonePresenter(interactor);
  }
}
