/*
 * Builds an EmailPresenter around the EmailContracts.Interactor obtained from interactorProvider.
 * Each get() constructs a separate presenter instance.
 */
package chat.inconvo.messenger.presenters;

import chat.inconvo.messenger.contracts.EmailContracts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailPresenter_Factory implements Factory<EmailPresenter> {
  private final Provider<EmailContracts.Interactor> interactorProvider;

  public EmailPresenter_Factory(Provider<EmailContracts.Interactor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public EmailPresenter get() {
    return newInstance(interactorProvider.get());
  }

  public static EmailPresenter_Factory create(
      Provider<EmailContracts.Interactor> interactorProvider) {
    return new EmailPresenter_Factory(interactorProvider);
  }

  /**
   * Lets callers skip the provider when they already have an interactor. A constructor cannot
   * return null, so no null check is made.
   */
  public static EmailPresenter newInstance(EmailContracts.Interactor interactor) {
    return new EmailPresenter(interactor);
  }
}
