/*
 * Assigns a FragmentSettingsPresenter to the fragment's presenter field. The value comes either
 * from a provider through injectMembers or is passed directly to the static setter, which the
 * settings component calls with its cached presenter.
 */
package lanritec.ui.fragments.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentSettings_MembersInjector implements MembersInjector<FragmentSettings> {
  private final Provider<FragmentSettingsPresenter> presenterProvider;

  public FragmentSettings_MembersInjector(Provider<FragmentSettingsPresenter> presenterProvider) { 
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentSettings> create(Provider<FragmentSettingsPresenter> presenterProvider) {
    return new FragmentSettings_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FragmentSettings instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This is a plain assignment with no null check, and it replaces any earlier presenter.
   */
  public static void injectPresenter(FragmentSettings instance, FragmentSettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
