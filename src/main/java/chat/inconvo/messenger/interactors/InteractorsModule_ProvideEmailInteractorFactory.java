/*
 * Supplies the EmailContracts.Interactor binding for Dagger. get() resolves an EmailInteractor
 * from its provider and passes it, with the held module, to the static provideEmailInteractor,
 * which returns the module's provideEmailInteractor result for that interactor.
 */
package chat.inconvo.messenger.interactors;

import chat.inconvo.messenger.contracts.EmailContracts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideEmailInteractorFactory implements Factory<EmailContracts.Interactor> {
  /**
   * This single module instance serves every get() call.
   */
  private final InteractorsModule module;

  private final Provider<EmailInteractor> interactorProvider;

  public InteractorsModule_ProvideEmailInteractorFactory(InteractorsModule module,
      Provider<EmailInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public EmailContracts.Interactor get() {
    return provideEmailInteractor(module, interactorProvider.get());
  }

  public static InteractorsModule_ProvideEmailInteractorFactory create(InteractorsModule module,
      Provider<EmailInteractor> interactorProvider) {
    return new InteractorsModule_ProvideEmailInteractorFactory(module, interactorProvider);
  }

  public static EmailContracts.Interactor provideEmailInteractor(InteractorsModule module,
      EmailInteractor interactor) {
    // If the module method returns null, this throws a NullPointerException with the given message
    // rather than returning null.
    return Preconditions.checkNotNull(module.provideEmailInteractor(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
