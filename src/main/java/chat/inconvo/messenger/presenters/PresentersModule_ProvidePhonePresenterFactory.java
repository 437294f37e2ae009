/*
 * Supplies PhoneContracts.Presenter by fetching a PhonePresenter from presenterProvider and giving
 * it to PresentersModule.providePhonePresenter. The module method's return value is what callers
 * receive. Because nothing is cached, each get() asks the provider and the module again.
 */
package chat.inconvo.messenger.presenters;

import chat.inconvo.messenger.contracts.PhoneContracts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvidePhonePresenterFactory implements Factory<PhoneContracts.Presenter> {
  private final PresentersModule module;

  private final Provider<PhonePresenter> presenterProvider;

  public PresentersModule_ProvidePhonePresenterFactory(PresentersModule module,
      Provider<PhonePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PhoneContracts.Presenter get() {
    return providePhonePresenter(module, presenterProvider.get());
  }

  public static PresentersModule_ProvidePhonePresenterFactory create(PresentersModule module,
      Provider<PhonePresenter> presenterProvider) {
    return new PresentersModule_ProvidePhonePresenterFactory(module, presenterProvider);
  }

  public static PhoneContracts.Presenter providePhonePresenter(PresentersModule instance,
      PhonePresenter presenter) {
    // A null from the module leads to a NullPointerException with the message below, never a null
    // return.
    return Preconditions.checkNotNull(instance.providePhonePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
