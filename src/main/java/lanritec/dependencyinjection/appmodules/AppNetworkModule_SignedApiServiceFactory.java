/*
 * Supplies a SignedApiService to the Dagger graph: each get() asks the Retrofit provider for an
 * instance and passes it, along with the held module, to the module's signedApiService method. A
 * null from that method is rejected with a NullPointerException rather than returned.
 */
package lanritec.dependencyinjection.appmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.model.retrofit.SignedApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppNetworkModule_SignedApiServiceFactory implements Factory<SignedApiService> {
  private final AppNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppNetworkModule_SignedApiServiceFactory(AppNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SignedApiService get() {
    return signedApiService(module, retrofitProvider.get());
  }

  public static AppNetworkModule_SignedApiServiceFactory create(AppNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppNetworkModule_SignedApiServiceFactory(module, retrofitProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds a Retrofit; it applies the
   * same null check as get().
   */
  public static SignedApiService signedApiService(AppNetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.signedApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
