/*
 * Supplies FragmentChannelsListPresenter by feeding a ChannelsListLiveData and a FetchChannelsRepo
 * into the module's providePresenter method. get() resolves both dependencies from their Providers
 * and delegates to the static providePresenter, which checks the module's result for null. The
 * component passes its cached live data provider here, so the presenter receives the same live
 * data object the component holds.
 */
package lanritec.ui.fragments.channels.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.model.repository.channels.FetchChannelsRepo;
import lanritec.ui.fragments.channels.livedata.ChannelsListLiveData;
import lanritec.ui.fragments.channels.presenter.FragmentChannelsListPresenter;

import javax.inject.Provider;

public final class FragmentChannelsListModule_ProvidePresenterFactory implements Factory<FragmentChannelsListPresenter> {
  private final FragmentChannelsListModule module;

  private final Provider<ChannelsListLiveData> channelsListLiveDataProvider;

  private final Provider<FetchChannelsRepo> channelsRepoProvider;

  public FragmentChannelsListModule_ProvidePresenterFactory(FragmentChannelsListModule module,
      Provider<ChannelsListLiveData> channelsListLiveDataProvider,
      Provider<FetchChannelsRepo> channelsRepoProvider) {
    this.module = module;
    this.channelsListLiveDataProvider = channelsListLiveDataProvider;
    this.channelsRepoProvider = channelsRepoProvider;
  }

  @Override
  public FragmentChannelsListPresenter get() {
    // Live data is resolved before the repository because Java evaluates arguments left to right;
    // if the first lookup throws, the second never runs.
    return providePresenter(module, channelsListLiveDataProvider.get(), channelsRepoProvider.get());
  }

  public static FragmentChannelsListModule_ProvidePresenterFactory create(
      FragmentChannelsListModule module,
      Provider<ChannelsListLiveData> channelsListLiveDataProvider,
      Provider<FetchChannelsRepo> channelsRepoProvider) {
    return new FragmentChannelsListModule_ProvidePresenterFactory(module, channelsListLiveDataProvider, channelsRepoProvider);
  }

  public static FragmentChannelsListPresenter providePresenter(FragmentChannelsListModule instance,
      ChannelsListLiveData channelsListLiveData, FetchChannelsRepo channelsRepo) {
    // A null from the module becomes a NullPointerException naming the @Provides contract.
    return Preconditions.checkNotNull(instance.providePresenter(channelsListLiveData, channelsRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
