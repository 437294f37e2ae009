/*
 * Sets ConvoAdapter's interactor and presenter fields from two providers. injectMembers resolves
 * the interactor before the presenter. The static setters let a caller that already holds an
 * instance assign it directly without going through a provider.
 */
package lanritec.ui.fragments.convo.adapter;

import dagger.MembersInjector;

import lanritec.ui.fragments.convo.adapter.interactor.ConvoAdapterInteractor;
import lanritec.ui.fragments.convo.adapter.presenter.ConvoAdapterPresenter;

import javax.inject.Provider;

public final class ConvoAdapter_MembersInjector implements MembersInjector<ConvoAdapter> {
  private final Provider<ConvoAdapterInteractor> interactorProvider;

  private final Provider<ConvoAdapterPresenter> presenterProvider;

  public ConvoAdapter_MembersInjector(Provider<ConvoAdapterInteractor> interactorProvider, Provider<ConvoAdapterPresenter> presenterProvider) {
    this.interactorProvider = interactorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConvoAdapter> create(Provider<ConvoAdapterInteractor> interactorProvider, Provider<ConvoAdapterPresenter> presenterProvider) {
    return new ConvoAdapter_MembersInjector(interactorProvider, presenterProvider);
  }

  /**
   * Each call fetches new values from both providers, so reuse across adapters depends entirely on
   * how those providers are scoped.
   */
  @Override
  public void injectMembers(ConvoAdapter instance) {
    injectInteractor(instance, interactorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectInteractor(ConvoAdapter instance, ConvoAdapterInteractor interactor) {
    instance.interactor = interactor;
  }

  /**
   * Plain field assignment with no check, so a null presenter is stored as is and overwrites any
   * earlier one.
   */
  public static void injectPresenter(ConvoAdapter instance, ConvoAdapterPresenter presenter) {
    instance.presenter = presenter;
  }
}
