/*
 * Fills the presenter and interactor fields of a FragmentChannelsList through Dagger's
 * MembersInjector interface. injectMembers takes one value from each stored Provider and passes it
 * to the matching static setter. DaggerFragmentChannelsListComponent skips injectMembers and calls
 * these static setters itself, passing its cached objects.
 */
package lanritec.ui.fragments.channels;

import dagger.MembersInjector;

import lanritec.ui.fragments.channels.interactor.FragmentChannelsListInteractor;
import lanritec.ui.fragments.channels.presenter.FragmentChannelsListPresenter;

import javax.inject.Provider;

public final class FragmentChannelsList_MembersInjector implements MembersInjector<FragmentChannelsList> {
  private final Provider<FragmentChannelsListPresenter> presenterProvider;

  private final Provider<FragmentChannelsListInteractor> interactorProvider;

  public FragmentChannelsList_MembersInjector(
      Provider<FragmentChannelsListPresenter> presenterProvider,
      Provider<FragmentChannelsListInteractor> interactorProvider) {
    this.presenterProvider = presenterProvider;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<FragmentChannelsList> create(
      Provider<FragmentChannelsListPresenter> presenterProvider,
      Provider<FragmentChannelsListInteractor> interactorProvider) {
    return new FragmentChannelsList_MembersInjector(presenterProvider, interactorProvider);
  }

  @Override
  public void injectMembers(FragmentChannelsList instance) {
    // The presenter is set before the interactor; if the presenter provider throws, the interactor
    // field is left untouched.
    injectPresenter(instance, presenterProvider.get());
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectPresenter(FragmentChannelsList instance,
      FragmentChannelsListPresenter presenter) {
    // Plain assignment with no null check; the field must be visible from this package.
    instance.presenter = presenter;
  }

  public static void injectInteractor(FragmentChannelsList instance,
      FragmentChannelsListInteractor interactor) {
    instance.interactor = interactor;
  }
}
