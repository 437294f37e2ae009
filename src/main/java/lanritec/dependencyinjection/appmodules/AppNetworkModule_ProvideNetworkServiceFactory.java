/*
 * Assembles the NetworkService from five dependencies: an AppSystemService, a ClientDao, a
 * SignedApiService, an AuthedApiService and a String passed as the identity id. get resolves each
 * Provider and passes the values to AppNetworkModule.provideNetworkService through the static
 * helper, which null-checks the result. Nothing is resolved until get is called, and nothing is
 * kept between calls.
 */
package lanritec.dependencyinjection.appmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.dependencyinjection.appservices.AppSystemService;
import lanritec.model.retrofit.AuthedApiService;
import lanritec.model.retrofit.NetworkService;
import lanritec.model.retrofit.SignedApiService;
import lanritec.model.room.daos.ClientDao;

import javax.inject.Provider;

public final class AppNetworkModule_ProvideNetworkServiceFactory implements Factory<NetworkService> {
  private final AppNetworkModule module;

  private final Provider<AppSystemService> appSystemServiceProvider;

  private final Provider<ClientDao> clientDaoProvider;

  private final Provider<SignedApiService> signedApiServiceProvider;

  private final Provider<AuthedApiService> authedApiServiceProvider;

  private final Provider<String> identityIdProvider;

  /**
   * Only stores the Providers; building this factory triggers none of the five dependencies.
   */
  public AppNetworkModule_ProvideNetworkServiceFactory(AppNetworkModule module,
      Provider<AppSystemService> appSystemServiceProvider,
      Provider<ClientDao> clientDaoProvider,
      Provider<SignedApiService> signedApiServiceProvider,
      Provider<AuthedApiService> authedApiServiceProvider,
      Provider<String> identityIdProvider) {
    this.module = module;
    this.appSystemServiceProvider = appSystemServiceProvider;
    this.clientDaoProvider = clientDaoProvider;
    this.signedApiServiceProvider = signedApiServiceProvider;
    this.authedApiServiceProvider = authedApiServiceProvider;
    this.identityIdProvider = identityIdProvider;
  }

  @Override
  public NetworkService get() {
    // The Providers are resolved left to right in the order the module method takes them. If one
    // throws, the later ones are not resolved and the module is not called.
    return provideNetworkService(module, appSystemServiceProvider.get(), clientDaoProvider.get(), signedApiServiceProvider.get(), authedApiServiceProvider.get(), identityIdProvider.get());
  }

  public static AppNetworkModule_ProvideNetworkServiceFactory create(AppNetworkModule module,
      Provider<AppSystemService> appSystemServiceProvider,
      Provider<ClientDao> clientDaoProvider,
      Provider<SignedApiService> signedApiServiceProvider,
      Provider<AuthedApiService> authedApiServiceProvider,
      Provider<String> identityIdProvider) {
    // Argument order here must match the constructor's parameter order, because the two
    // Provider<String>-free positions differ only by type and the single String Provider comes
    // last.
    return new AppNetworkModule_ProvideNetworkServiceFactory(module, appSystemServiceProvider, clientDaoProvider, signedApiServiceProvider, authedApiServiceProvider, identityIdProvider);
  }

  public static NetworkService provideNetworkService(AppNetworkModule instance,
      AppSystemService appSystemService, ClientDao clientDao, SignedApiService signedApiService,
      AuthedApiService authedApiService, String identityId) {
    // Only the returned NetworkService is null-checked here; the five arguments are passed on
    // exactly as their Providers resolved them.
    return Preconditions.checkNotNull(instance.provideNetworkService(appSystemService, clientDao, signedApiService, authedApiService, identityId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
