/*
 * Supplies the WelcomeContracts.Interactor binding for Dagger. get() resolves a WelcomeInteractor
 * from its provider and passes it, together with the module, to the static
 * provideWelcomeInteractor, which returns whatever the module's provideWelcomeInteractor gives
 * back.
 */
package chat.inconvo.messenger.interactors;

import chat.inconvo.messenger.contracts.WelcomeContracts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideWelcomeInteractorFactory implements Factory<WelcomeContracts.Interactor> {
  /**
   * This one module object serves every get() call.
   */
  private final InteractorsModule module;

  private final Provider<WelcomeInteractor> interactorProvider;

  public InteractorsModule_ProvideWelcomeInteractorFactory(InteractorsModule module,
      Provider<WelcomeInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public WelcomeContracts.Interactor get() {
    return provideWelcomeInteractor(module, interactorProvider.get());
  }

  public static InteractorsModule_ProvideWelcomeInteractorFactory create(
      InteractorsModule module, Provider<WelcomeInteractor> interactorProvider) {
    return new InteractorsModule_ProvideWelcomeInteractorFactory(module, interactorProvider);
  }

  public static WelcomeContracts.Interactor provideWelcomeInteractor(InteractorsModule module,
      WelcomeInteractor interactor) {
    // A null return from the module method throws a NullPointerException with this message rather
    // than returning null.
    return Preconditions.checkNotNull(module.provideWelcomeInteractor(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
