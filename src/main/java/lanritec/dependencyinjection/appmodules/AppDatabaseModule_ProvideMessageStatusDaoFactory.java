/*
 * Turns an AppDatabase into a MessageStatusDao through AppDatabaseModule.provideMessageStatusDao.
 * The static helper can also be called directly with a module and a database, skipping the
 * Provider entirely.
 */
package lanritec.dependencyinjection.appmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.model.room.AppDatabase;
import lanritec.model.room.daos.MessageStatusDao;

import javax.inject.Provider;

public final class AppDatabaseModule_ProvideMessageStatusDaoFactory implements Factory<MessageStatusDao> {
  private final AppDatabaseModule module;

  /**
   * Deferred source of the database; get reads it once per call.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public AppDatabaseModule_ProvideMessageStatusDaoFactory(AppDatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public MessageStatusDao get() {
    // No result is kept, so two get calls mean two database lookups and two module calls.
    return provideMessageStatusDao(module, appDatabaseProvider.get());
  }

  public static AppDatabaseModule_ProvideMessageStatusDaoFactory create(AppDatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppDatabaseModule_ProvideMessageStatusDaoFactory(module, appDatabaseProvider);
  }

  public static MessageStatusDao provideMessageStatusDao(AppDatabaseModule instance,
      AppDatabase appDatabase) {
    // Throws a NullPointerException carrying the message when the module yields null.
    return Preconditions.checkNotNull(instance.provideMessageStatusDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
