/*
 * Exposes an EmailPresenter under the EmailContracts.Presenter type by routing it through
 * PresentersModule.provideEmailPresenter. The concrete presenter comes from presenterProvider at
 * each get(). Nothing is kept between calls, so how many presenters exist is decided by that
 * provider and by the module method.
 */
package chat.inconvo.messenger.presenters;

import chat.inconvo.messenger.contracts.EmailContracts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideEmailPresenterFactory implements Factory<EmailContracts.Presenter> {
  private final PresentersModule module;

  private final Provider<EmailPresenter> presenterProvider;

  public PresentersModule_ProvideEmailPresenterFactory(PresentersModule module,
      Provider<EmailPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EmailContracts.Presenter get() {
    return provideEmailPresenter(module, presenterProvider.get());
  }

  public static PresentersModule_ProvideEmailPresenterFactory create(PresentersModule module,
      Provider<EmailPresenter> presenterProvider) {
    return new PresentersModule_ProvideEmailPresenterFactory(module, presenterProvider);
  }

  public static EmailContracts.Presenter provideEmailPresenter(PresentersModule instance,
      EmailPresenter presenter) {
    // Rejects a null from the module with a NullPointerException and the message shown.
    return Preconditions.checkNotNull(instance.provideEmailPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
