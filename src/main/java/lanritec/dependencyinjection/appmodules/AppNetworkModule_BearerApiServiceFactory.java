/*
 * Builds the AuthedApiService by resolving a Retrofit from its Provider and passing it to
 * AppNetworkModule.bearerApiService. The NetworkService factory in this package takes a
 * Provider<AuthedApiService>, which this Factory can fill.
 */
package lanritec.dependencyinjection.appmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.model.retrofit.AuthedApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppNetworkModule_BearerApiServiceFactory implements Factory<AuthedApiService> {
  private final AppNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppNetworkModule_BearerApiServiceFactory(AppNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthedApiService get() {
    // The Retrofit is resolved on each call before the module runs; an exception there stops the
    // service from being built.
    return bearerApiService(module, retrofitProvider.get());
  }

  public static AppNetworkModule_BearerApiServiceFactory create(AppNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppNetworkModule_BearerApiServiceFactory(module, retrofitProvider);
  }

  public static AuthedApiService bearerApiService(AppNetworkModule instance, Retrofit retrofit) {
    // A null service from the module throws a NullPointerException with the message.
    return Preconditions.checkNotNull(instance.bearerApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
