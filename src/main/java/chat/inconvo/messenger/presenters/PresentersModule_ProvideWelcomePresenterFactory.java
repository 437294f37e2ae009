/*
 * Provides WelcomeContracts.Presenter by passing the WelcomePresenter from presenterProvider into
 * PresentersModule.provideWelcomePresenter and returning its result. Both steps run on every
 * get(), so whether callers share a presenter depends on how presenterProvider was bound.
 */
package chat.inconvo.messenger.presenters;

import chat.inconvo.messenger.contracts.WelcomeContracts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideWelcomePresenterFactory implements Factory<WelcomeContracts.Presenter> {
  private final PresentersModule module;

  private final Provider<WelcomePresenter> presenterProvider;

  public PresentersModule_ProvideWelcomePresenterFactory(PresentersModule module,
      Provider<WelcomePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WelcomeContracts.Presenter get() {
    return provideWelcomePresenter(module, presenterProvider.get());
  }

  public static PresentersModule_ProvideWelcomePresenterFactory create(PresentersModule module,
      Provider<WelcomePresenter> presenterProvider) {
    return new PresentersModule_ProvideWelcomePresenterFactory(module, presenterProvider);
  }

  public static WelcomeContracts.Presenter provideWelcomePresenter(PresentersModule instance,
      WelcomePresenter presenter) {
    // When the module returns null, this throws a NullPointerException carrying the message below
    // rather than passing null on.
    return Preconditions.checkNotNull(instance.provideWelcomePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
