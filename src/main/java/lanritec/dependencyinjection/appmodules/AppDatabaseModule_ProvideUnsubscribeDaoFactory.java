/*
 * Supplies an UnsubscribeDao. It resolves an AppDatabase from the stored Provider and passes it to
 * AppDatabaseModule.provideUnsubscribeDao through the static helper, which null-checks the DAO.
 */
package lanritec.dependencyinjection.appmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.model.room.AppDatabase;
import lanritec.model.room.daos.UnsubscribeDao;

import javax.inject.Provider;

public final class AppDatabaseModule_ProvideUnsubscribeDaoFactory implements Factory<UnsubscribeDao> {
  private final AppDatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AppDatabaseModule_ProvideUnsubscribeDaoFactory(AppDatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public UnsubscribeDao get() {
    // The database lookup happens first. If it throws, the module method is never called.
    return provideUnsubscribeDao(module, appDatabaseProvider.get());
  }

  public static AppDatabaseModule_ProvideUnsubscribeDaoFactory create(AppDatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppDatabaseModule_ProvideUnsubscribeDaoFactory(module, appDatabaseProvider);
  }

  public static UnsubscribeDao provideUnsubscribeDao(AppDatabaseModule instance,
      AppDatabase appDatabase) {
    // A null DAO from the module throws a NullPointerException with this message rather than being
    // returned.
    return Preconditions.checkNotNull(instance.provideUnsubscribeDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
