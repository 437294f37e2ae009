/*
 * Bridges ServicesModule's provideNavService binding to the injector. get() asks the held module
 * on every call, and the static helper checks the result before returning it.
 */
package chat.inconvo.messenger.services;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_ProvideNavServiceFactory implements Factory<OnboardingNavigationService> {
  private final ServicesModule module;

  public ServicesModule_ProvideNavServiceFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public OnboardingNavigationService get() {
    return provideNavService(module);
  }

  public static ServicesModule_ProvideNavServiceFactory create(ServicesModule module) {
    return new ServicesModule_ProvideNavServiceFactory(module);
  }

  public static OnboardingNavigationService provideNavService(ServicesModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of handing null to consumers, because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideNavService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
