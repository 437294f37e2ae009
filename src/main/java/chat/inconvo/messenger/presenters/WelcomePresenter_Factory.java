/*
 * Wraps the WelcomeContracts.Interactor from interactorProvider in a new WelcomePresenter. The
 * interactor is looked up and a presenter is constructed on each get() call.
 */
package chat.inconvo.messenger.presenters;

import chat.inconvo.messenger.contracts.WelcomeContracts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  private final Provider<WelcomeContracts.Interactor> interactorProvider;

  public WelcomePresenter_Factory(Provider<WelcomeContracts.Interactor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public WelcomePresenter get() {
    return newInstance(interactorProvider.get());
  }

  public static WelcomePresenter_Factory create(
      Provider<WelcomeContracts.Interactor> interactorProvider) {
    return new WelcomePresenter_Factory(interactorProvider);
  }

  /**
   * Builds a presenter directly from an interactor the caller already holds. No null check is
   * made, because a constructor never yields null.
   */
  public static WelcomePresenter newInstance(WelcomeContracts.Interactor interactor) {
    return new WelcomePresenter(interactor);
  }
}
