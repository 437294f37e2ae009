/*
 * Creates a ConfirmPresenter by passing the ConfirmContracts.Interactor from its provider to the
 * presenter's constructor. Each get() yields a new presenter.
 */
package chat.inconvo.messenger.presenters;

import chat.inconvo.messenger.contracts.ConfirmContracts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmPresenter_Factory implements Factory<ConfirmPresenter> {
  private final Provider<ConfirmContracts.Interactor> interactorProvider;

  public ConfirmPresenter_Factory(Provider<ConfirmContracts.Interactor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ConfirmPresenter get() {
    return newInstance(interactorProvider.get());
  }

  public static ConfirmPresenter_Factory create(
      Provider<ConfirmContracts.Interactor> interactorProvider) {
    return new ConfirmPresenter_Factory(interactorProvider);
  }

  /**
   * Static entry point for callers that already hold an interactor. No null check is needed
   * because a constructor never returns null.
   */
  public static ConfirmPresenter newInstance(ConfirmContracts.Interactor interactor) {
    return new ConfirmPresenter(interactor);
  }
}
