/*
 * Supplies the PhoneContracts.Interactor binding for Dagger. get() takes a PhoneInteractor from
 * its provider and passes it with the held module to the static providePhoneInteractor, which
 * returns the module's providePhoneInteractor result for that interactor.
 */
package chat.inconvo.messenger.interactors;

import chat.inconvo.messenger.contracts.PhoneContracts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvidePhoneInteractorFactory implements Factory<PhoneContracts.Interactor> {
  /**
   * Every get() call goes through this one module instance.
   */
  private final InteractorsModule module;

  private final Provider<PhoneInteractor> interactorProvider;

  public InteractorsModule_ProvidePhoneInteractorFactory(InteractorsModule module,
      Provider<PhoneInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PhoneContracts.Interactor get() {
    return providePhoneInteractor(module, interactorProvider.get());
  }

  public static InteractorsModule_ProvidePhoneInteractorFactory create(InteractorsModule module,
      Provider<PhoneInteractor> interactorProvider) {
    return new InteractorsModule_ProvidePhoneInteractorFactory(module, interactorProvider);
  }

  public static PhoneContracts.Interactor providePhoneInteractor(InteractorsModule module,
      PhoneInteractor interactor) {
    // If the module returns null, this throws a NullPointerException carrying the message, instead
    // of returning null as the interactor.
    return Preconditions.checkNotNull(module.providePhoneInteractor(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
