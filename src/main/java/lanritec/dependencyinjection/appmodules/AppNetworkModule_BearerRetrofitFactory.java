/*
 * Produces a Retrofit from AppNetworkModule.bearerRetrofit. It passes the JWT Provider itself
 * rather than a resolved String.
 */
package lanritec.dependencyinjection.appmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppNetworkModule_BearerRetrofitFactory implements Factory<Retrofit> {
  private final AppNetworkModule module;

  private final Provider<String> jwtProvider;

  public AppNetworkModule_BearerRetrofitFactory(AppNetworkModule module,
      Provider<String> jwtProvider) {
    this.module = module;
    this.jwtProvider = jwtProvider;
  }

  @Override
  public Retrofit get() {
    // Unlike the other factories here, get does not call jwtProvider.get(). The module receives
    // the Provider and decides when, and how often, to read the token, rather than getting one
    // value fixed at build time.
    return bearerRetrofit(module, jwtProvider);
  }

  public static AppNetworkModule_BearerRetrofitFactory create(AppNetworkModule module,
      Provider<String> jwtProvider) {
    return new AppNetworkModule_BearerRetrofitFactory(module, jwtProvider);
  }

  public static Retrofit bearerRetrofit(AppNetworkModule instance, Provider<String> jwtProvider) {
    // A null Retrofit from the module throws a NullPointerException with the message.
    return Preconditions.checkNotNull(instance.bearerRetrofit(jwtProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
