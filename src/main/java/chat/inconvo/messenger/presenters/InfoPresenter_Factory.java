/*
 * Turns the InfoContracts.Interactor from its provider into a new InfoPresenter. The interactor is
 * fetched and a fresh presenter is constructed on each call to get().
 */
package chat.inconvo.messenger.presenters;

import chat.inconvo.messenger.contracts.InfoContracts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoPresenter_Factory implements Factory<InfoPresenter> {
  private final Provider<InfoContracts.Interactor> interactorProvider;

  public InfoPresenter_Factory(Provider<InfoContracts.Interactor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public InfoPresenter get() {
    return newInstance(interactorProvider.get());
  }

  public static InfoPresenter_Factory create(Provider<InfoContracts.Interactor> interactorProvider) {
    return new InfoPresenter_Factory(interactorProvider);
  }

  /**
   * Direct construction path for callers holding an interactor. No null check is made, since a
   * constructor cannot return null.
   */
  public static InfoPresenter newInstance(InfoContracts.Interactor interactor) {
    return new InfoPresenter(interactor);
  }
}
