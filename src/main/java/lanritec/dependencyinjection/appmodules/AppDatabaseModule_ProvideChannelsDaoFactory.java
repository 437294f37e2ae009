/*
 * Produces a ChannelsDao by resolving an AppDatabase from its Provider and passing it to
 * AppDatabaseModule.provideChannelsDao. The database is fetched on each get call, so the DAO comes
 * from whatever instance that Provider returns at that moment.
 */
package lanritec.dependencyinjection.appmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.model.room.AppDatabase;
import lanritec.model.room.daos.ChannelsDao;

import javax.inject.Provider;

public final class AppDatabaseModule_ProvideChannelsDaoFactory implements Factory<ChannelsDao> {
  private final AppDatabaseModule module;

  /**
   * Supplies the database the DAO is drawn from; it is not resolved until get is called.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public AppDatabaseModule_ProvideChannelsDaoFactory(AppDatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ChannelsDao get() {
    return provideChannelsDao(module, appDatabaseProvider.get());
  }

  public static AppDatabaseModule_ProvideChannelsDaoFactory create(AppDatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppDatabaseModule_ProvideChannelsDaoFactory(module, appDatabaseProvider);
  }

  public static ChannelsDao provideChannelsDao(AppDatabaseModule instance,
      AppDatabase appDatabase) {
    // A null DAO from the module triggers a NullPointerException with the message rather than
    // being returned.
    return Preconditions.checkNotNull(instance.provideChannelsDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
