/*
 * Resolves an AppDatabase, then asks AppDatabaseModule.provideClientDao for the ClientDao built
 * from it. The constructor and create only store the module and the Provider, leaving all work to
 * get.
 */
package lanritec.dependencyinjection.appmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.model.room.AppDatabase;
import lanritec.model.room.daos.ClientDao;

import javax.inject.Provider;

public final class AppDatabaseModule_ProvideClientDaoFactory implements Factory<ClientDao> {
  private final AppDatabaseModule module;

  /**
   * Holding a Provider instead of the database itself lets this factory be built before any
   * AppDatabase has been created.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public AppDatabaseModule_ProvideClientDaoFactory(AppDatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ClientDao get() {
    return provideClientDao(module, appDatabaseProvider.get());
  }

  public static AppDatabaseModule_ProvideClientDaoFactory create(AppDatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppDatabaseModule_ProvideClientDaoFactory(module, appDatabaseProvider);
  }

  public static ClientDao provideClientDao(AppDatabaseModule instance, AppDatabase appDatabase) {
    // Fails with a NullPointerException and the message when the module returns null, so
    // dependents such as the NetworkService never receive a null ClientDao.
    return Preconditions.checkNotNull(instance.provideClientDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
