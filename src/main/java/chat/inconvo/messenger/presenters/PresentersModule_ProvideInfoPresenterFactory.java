/*
 * Maps the InfoPresenter taken from presenterProvider to the InfoContracts.Presenter contract via
 * PresentersModule.provideInfoPresenter. Every get() repeats the provider lookup and the module
 * call. The factory itself holds only those two references and no result.
 */
package chat.inconvo.messenger.presenters;

import chat.inconvo.messenger.contracts.InfoContracts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideInfoPresenterFactory implements Factory<InfoContracts.Presenter> {
  private final PresentersModule module;

  private final Provider<InfoPresenter> presenterProvider;

  public PresentersModule_ProvideInfoPresenterFactory(PresentersModule module,
      Provider<InfoPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public InfoContracts.Presenter get() {
    return provideInfoPresenter(module, presenterProvider.get());
  }

  public static PresentersModule_ProvideInfoPresenterFactory create(PresentersModule module,
      Provider<InfoPresenter> presenterProvider) {
    return new PresentersModule_ProvideInfoPresenterFactory(module, presenterProvider);
  }

  public static InfoContracts.Presenter provideInfoPresenter(PresentersModule instance,
      InfoPresenter presenter) {
    // A null contract presenter stops here with a NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.provideInfoPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
