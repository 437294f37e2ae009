/*
 * Supplies a JoinedChannelsDao. get obtains the current AppDatabase from its Provider and passes
 * it to AppDatabaseModule.provideJoinedChannelsDao through the static helper, which also
 * null-checks the result.
 */
package lanritec.dependencyinjection.appmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.model.room.AppDatabase;
import lanritec.model.room.daos.JoinedChannelsDao;

import javax.inject.Provider;

public final class AppDatabaseModule_ProvideJoinedChannelsDaoFactory implements Factory<JoinedChannelsDao> {
  private final AppDatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AppDatabaseModule_ProvideJoinedChannelsDaoFactory(AppDatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public JoinedChannelsDao get() {
    // The database is resolved before the module is called, so an exception from the database
    // Provider propagates and no DAO is produced.
    return provideJoinedChannelsDao(module, appDatabaseProvider.get());
  }

  public static AppDatabaseModule_ProvideJoinedChannelsDaoFactory create(AppDatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppDatabaseModule_ProvideJoinedChannelsDaoFactory(module, appDatabaseProvider);
  }

  public static JoinedChannelsDao provideJoinedChannelsDao(AppDatabaseModule instance,
      AppDatabase appDatabase) {
    // A null DAO from the module throws a NullPointerException with this message instead of being
    // handed out.
    return Preconditions.checkNotNull(instance.provideJoinedChannelsDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
