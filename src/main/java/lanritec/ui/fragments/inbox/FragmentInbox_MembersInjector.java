/*
 * Assigns a FragmentInbox's interactor and presenter fields from two providers. injectMembers
 * fetches the interactor first and then the presenter, one provider get() each, and writes them
 * with the two static helpers. Those helpers also let a component set the fields directly, as
 * DaggerFragmentInboxComponent does.
 */
package lanritec.ui.fragments.inbox;

import dagger.MembersInjector;

import lanritec.ui.fragments.inbox.interactor.FragmentInboxInteractor;
import lanritec.ui.fragments.inbox.presenter.FragmentInboxPresenter;

import javax.inject.Provider;

public final class FragmentInbox_MembersInjector implements MembersInjector<FragmentInbox> {
  private final Provider<FragmentInboxInteractor> interactorProvider;

  private final Provider<FragmentInboxPresenter> presenterProvider;

  public FragmentInbox_MembersInjector(Provider<FragmentInboxInteractor> interactorProvider,
      Provider<FragmentInboxPresenter> presenterProvider) {
    this.interactorProvider = interactorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentInbox> create(
      Provider<FragmentInboxInteractor> interactorProvider,
      Provider<FragmentInboxPresenter> presenterProvider) {
    return new FragmentInbox_MembersInjector(interactorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FragmentInbox instance) {
    injectInteractor(instance, interactorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field write with no null check, so whatever the caller passes, null included, ends up on
   * the fragment.
   */
  public static void injectInteractor(FragmentInbox instance,
      FragmentInboxInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectPresenter(FragmentInbox instance,
      FragmentInboxPresenter presenter) {
    instance.presenter = presenter;
  }
}
