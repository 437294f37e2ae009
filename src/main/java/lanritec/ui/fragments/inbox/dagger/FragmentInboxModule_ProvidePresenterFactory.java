/*
 * Builds a FragmentInboxPresenter from a JoinedChannelsRepo through
 * FragmentInboxModule.providePresenter. get() fetches the repo from its provider and passes it to
 * the static providePresenter, which calls the module and throws a NullPointerException if the
 * module returns null. No instance is held here; the single shared presenter comes from the
 * DoubleCheck wrapper that DaggerFragmentInboxComponent puts around this factory.
 */
package lanritec.ui.fragments.inbox.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.model.repository.joinedchannels.JoinedChannelsRepo;
import lanritec.ui.fragments.inbox.presenter.FragmentInboxPresenter;

import javax.inject.Provider;

public final class FragmentInboxModule_ProvidePresenterFactory implements Factory<FragmentInboxPresenter> {
  private final FragmentInboxModule module;

  private final Provider<JoinedChannelsRepo> joinedChannelsRepoProvider;

  public FragmentInboxModule_ProvidePresenterFactory(FragmentInboxModule module,
      Provider<JoinedChannelsRepo> joinedChannelsRepoProvider) {
    this.module = module;
    this.joinedChannelsRepoProvider = joinedChannelsRepoProvider;
  }

  @Override
  public FragmentInboxPresenter get() {
    // The repo is fetched anew on each call, so the module sees whatever the provider returns at
    // that moment.
    return providePresenter(module, joinedChannelsRepoProvider.get());
  }

  public static FragmentInboxModule_ProvidePresenterFactory create(FragmentInboxModule module,
      Provider<JoinedChannelsRepo> joinedChannelsRepoProvider) {
    return new FragmentInboxModule_ProvidePresenterFactory(module, joinedChannelsRepoProvider);
  }

  public static FragmentInboxPresenter providePresenter(FragmentInboxModule instance,
      JoinedChannelsRepo joinedChannelsRepo) {
    return Preconditions.checkNotNull(instance.providePresenter(joinedChannelsRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
