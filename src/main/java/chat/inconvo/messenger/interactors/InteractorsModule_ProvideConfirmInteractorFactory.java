/*
 * Supplies the ConfirmContracts.Interactor binding for Dagger. get() takes a ConfirmInteractor
 * from its provider and passes it, together with the module, to the static
 * provideConfirmInteractor, which returns whatever InteractorsModule.provideConfirmInteractor
 * gives back for it.
 */
package chat.inconvo.messenger.interactors;

import chat.inconvo.messenger.contracts.ConfirmContracts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideConfirmInteractorFactory implements Factory<ConfirmContracts.Interactor> {
  /**
   * Every get() goes through this one module instance.
   */
  private final InteractorsModule module;

  private final Provider<ConfirmInteractor> interactorProvider;

  public InteractorsModule_ProvideConfirmInteractorFactory(InteractorsModule module,
      Provider<ConfirmInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ConfirmContracts.Interactor get() {
    return provideConfirmInteractor(module, interactorProvider.get());
  }

  public static InteractorsModule_ProvideConfirmInteractorFactory create(InteractorsModule module,
      Provider<ConfirmInteractor> interactorProvider) {
    return new InteractorsModule_ProvideConfirmInteractorFactory(module, interactorProvider);
  }

  public static ConfirmContracts.Interactor provideConfirmInteractor(InteractorsModule module,
      ConfirmInteractor interactor) {
    // A null return from the module method throws a NullPointerException carrying this message
    // instead of passing null on as the interactor.
    return Preconditions.checkNotNull(module.provideConfirmInteractor(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
