/*
 * Binds ConfirmContracts.Presenter by taking a ConfirmPresenter from presenterProvider and passing
 * it through PresentersModule.provideConfirmPresenter. That module method decides which object is
 * exposed under the contract type. Each get() pulls a presenter and calls the module anew, so any
 * reuse depends on the provider handed in.
 */
package chat.inconvo.messenger.presenters;

import chat.inconvo.messenger.contracts.ConfirmContracts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideConfirmPresenterFactory implements Factory<ConfirmContracts.Presenter> {
  private final PresentersModule module;

  private final Provider<ConfirmPresenter> presenterProvider;

  public PresentersModule_ProvideConfirmPresenterFactory(PresentersModule module,
      Provider<ConfirmPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ConfirmContracts.Presenter get() {
    return provideConfirmPresenter(module, presenterProvider.get());
  }

  public static PresentersModule_ProvideConfirmPresenterFactory create(PresentersModule module,
      Provider<ConfirmPresenter> presenterProvider) {
    return new PresentersModule_ProvideConfirmPresenterFactory(module, presenterProvider);
  }

  public static ConfirmContracts.Presenter provideConfirmPresenter(PresentersModule instance,
      ConfirmPresenter presenter) {
    // If the module returns null, a NullPointerException with the message below is thrown rather
    // than handing null to the caller.
    return Preconditions.checkNotNull(instance.provideConfirmPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
