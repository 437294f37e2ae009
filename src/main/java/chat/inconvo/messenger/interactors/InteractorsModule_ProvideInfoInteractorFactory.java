/*
 * Supplies the InfoContracts.Interactor binding for Dagger. get() resolves an InfoInteractor from
 * its provider and hands it, together with the module, to the static provideInfoInteractor, which
 * returns what the module's provideInfoInteractor yields for it.
 */
package chat.inconvo.messenger.interactors;

import chat.inconvo.messenger.contracts.InfoContracts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideInfoInteractorFactory implements Factory<InfoContracts.Interactor> {
  /**
   * The same module object is used on every get() call.
   */
  private final InteractorsModule module;

  private final Provider<InfoInteractor> interactorProvider;

  public InteractorsModule_ProvideInfoInteractorFactory(InteractorsModule module,
      Provider<InfoInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public InfoContracts.Interactor get() {
    return provideInfoInteractor(module, interactorProvider.get());
  }

  public static InteractorsModule_ProvideInfoInteractorFactory create(InteractorsModule module,
      Provider<InfoInteractor> interactorProvider) {
    return new InteractorsModule_ProvideInfoInteractorFactory(module, interactorProvider);
  }

  public static InfoContracts.Interactor provideInfoInteractor(InteractorsModule module,
      InfoInteractor interactor) {
    // A null result from the module throws a NullPointerException with this message, so callers
    // never receive null.
    return Preconditions.checkNotNull(module.provideInfoInteractor(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
