/*
 * Fills the navService field of an OnboardingActivity from a Provider. injectMembers pulls one
 * value per call and hands it to the static injectNavService, which DaggerInconvoAppComponent also
 * calls directly with its own cached provider.
 */
package chat.inconvo.messenger;

import chat.inconvo.messenger.services.OnboardingNavigationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<OnboardingNavigationService> navServiceProvider;

  public OnboardingActivity_MembersInjector(Provider<OnboardingNavigationService> navServiceProvider) {
    this.navServiceProvider = navServiceProvider;
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<OnboardingNavigationService> navServiceProvider) {
    return new OnboardingActivity_MembersInjector(navServiceProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    injectNavService(instance, navServiceProvider.get());
  }

  public static void injectNavService(OnboardingActivity instance,
      OnboardingNavigationService navService) {
    // A plain field write, so navService must be visible from this package; any earlier value is
    // replaced, and whatever the provider returned, null included, is stored as is.
    instance.navService = navService;
  }
}
