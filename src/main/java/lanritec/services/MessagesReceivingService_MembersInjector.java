/*
 * Assigns the interactor field of a MessagesReceivingService. The MembersInjector's injectMembers
 * calls its provider once per injection. The static injectInteractor is what
 * DaggerMessagesReceivingServiceComponent uses with its cached interactor.
 */
package lanritec.services;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesReceivingService_MembersInjector
    implements MembersInjector<MessagesReceivingService> {
  private final Provider<MessagesReceivingServiceInteractor> interactorProvider;

  public MessagesReceivingService_MembersInjector(
      Provider<MessagesReceivingServiceInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<MessagesReceivingService> create(
      Provider<MessagesReceivingServiceInteractor> interactorProvider) {
    return new MessagesReceivingService_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(MessagesReceivingService instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(
      MessagesReceivingService instance, MessagesReceivingServiceInteractor interactor) {
    // Writes the field directly, so the field must be visible within this package; the interactor
    // argument is stored as passed.
    instance.interactor = interactor;
  }
}
