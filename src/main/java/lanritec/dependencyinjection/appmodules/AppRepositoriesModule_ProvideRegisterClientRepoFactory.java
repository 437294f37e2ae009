/*
 * Provides the RegistrationRepository, which the module builds from the network service, the
 * client DAO and the system service. Every get() resolves those three providers in that order and
 * passes the instances to provideRegisterClientRepo. A null result is turned into a
 * NullPointerException, so this factory never hands out a null repository.
 */
package lanritec.dependencyinjection.appmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.dependencyinjection.appservices.AppSystemService;
import lanritec.model.repository.reigstration.RegistrationRepository;
import lanritec.model.retrofit.NetworkService;
import lanritec.model.room.daos.ClientDao;

import javax.inject.Provider;

public final class AppRepositoriesModule_ProvideRegisterClientRepoFactory implements Factory<RegistrationRepository> {
  private final AppRepositoriesModule module;

  private final Provider<NetworkService> networkServiceProvider;

  /**
   * Source of the ClientDao given to the repository as its second argument.
   */
  private final Provider<ClientDao> clientDaoProvider;

  private final Provider<AppSystemService> appSystemServiceProvider;

  public AppRepositoriesModule_ProvideRegisterClientRepoFactory(AppRepositoriesModule module,
      Provider<NetworkService> networkServiceProvider, Provider<ClientDao> clientDaoProvider,
      Provider<AppSystemService> appSystemServiceProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
    this.clientDaoProvider = clientDaoProvider;
    this.appSystemServiceProvider = appSystemServiceProvider;
  }

  @Override
  public RegistrationRepository get() {
    // Every get() makes a new call into the module, so the factory itself keeps no repository
    // between requests.
    return provideRegisterClientRepo(module, networkServiceProvider.get(), clientDaoProvider.get(), appSystemServiceProvider.get());
  }

  public static AppRepositoriesModule_ProvideRegisterClientRepoFactory create(
      AppRepositoriesModule module, Provider<NetworkService> networkServiceProvider,
      Provider<ClientDao> clientDaoProvider,
      Provider<AppSystemService> appSystemServiceProvider) {
    return new AppRepositoriesModule_ProvideRegisterClientRepoFactory(module, networkServiceProvider, clientDaoProvider, appSystemServiceProvider);
  }

  /**
   * Static path for callers that already hold all three instances; it applies the same null check.
   */
  public static RegistrationRepository provideRegisterClientRepo(AppRepositoriesModule module,
      NetworkService networkService, ClientDao clientDao,
      AppSystemService appSystemService) {
    return Preconditions.checkNotNull(module.provideRegisterClientRepo(networkService, clientDao, appSystemService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
