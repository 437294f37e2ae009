/*
 * Sets FragmentConvo's interactor and presenter fields from two providers. injectMembers fetches
 * the interactor first and then the presenter. The static setters let a caller assign values it
 * already holds, the same way DaggerFragmentChannelSettingsComponent uses the matching injector
 * for its fragment.
 */
package lanritec.ui.fragments.convo;

import dagger.MembersInjector;

import lanritec.ui.fragments.convo.interactor.FragmentConvoInteractor;
import lanritec.ui.fragments.convo.presenter.FragmentConvoPresenter;

import javax.inject.Provider;

public final class FragmentConvo_MembersInjector implements MembersInjector<FragmentConvo> {
  private final Provider<FragmentConvoInteractor> interactorProvider;

  private final Provider<FragmentConvoPresenter> presenterProvider;

  public FragmentConvo_MembersInjector(Provider<FragmentConvoInteractor> interactorProvider, Provider<FragmentConvoPresenter> presenterProvider) {
    this.interactorProvider = interactorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentConvo> create(Provider<FragmentConvoInteractor> interactorProvider, Provider<FragmentConvoPresenter> presenterProvider) {
    return new FragmentConvo_MembersInjector(interactorProvider, presenterProvider);
  }

  /**
   * Providers are asked again on every call, so whether two injections share instances depends on
   * the providers passed in.
   */
  @Override
  public void injectMembers(FragmentConvo instance) {
    injectInteractor(instance, interactorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, replacing any earlier value, and accepts null without a check.
   */
  public static void injectInteractor(FragmentConvo instance, FragmentConvoInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectPresenter(FragmentConvo instance, FragmentConvoPresenter presenter) {
    instance.presenter = presenter;
  }
}
