/*
 * Sets the interactor field of an InconvoActivity through Dagger's MembersInjector interface:
 * injectMembers takes one value from the stored Provider on each call and hands it to the static
 * injectInteractor, which can also be called directly.
 */
package lanritec.ui;

import dagger.MembersInjector;

import lanritec.inconvoactivity.interactor.InconvoActivityInteractor;

import javax.inject.Provider;

public final class InconvoActivity_MembersInjector implements MembersInjector<InconvoActivity> {
  private final Provider<InconvoActivityInteractor> interactorProvider;

  public InconvoActivity_MembersInjector(Provider<InconvoActivityInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<InconvoActivity> create(
      Provider<InconvoActivityInteractor> interactorProvider) {
    return new InconvoActivity_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(InconvoActivity instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(InconvoActivity instance,
      InconvoActivityInteractor interactor) {
    // Plain field write with no null check, so the field must be reachable from this package.
    instance.interactor = interactor;
  }
}
