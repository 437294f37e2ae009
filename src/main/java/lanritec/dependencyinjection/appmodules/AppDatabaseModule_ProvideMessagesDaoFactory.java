/*
 * Provides the MessagesDao. On every get it fetches the AppDatabase from its Provider and
 * delegates to AppDatabaseModule.provideMessagesDao, whose result is null-checked.
 */
package lanritec.dependencyinjection.appmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.model.room.AppDatabase;
import lanritec.model.room.daos.MessagesDao;

import javax.inject.Provider;

public final class AppDatabaseModule_ProvideMessagesDaoFactory implements Factory<MessagesDao> {
  private final AppDatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AppDatabaseModule_ProvideMessagesDaoFactory(AppDatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public MessagesDao get() {
    // Nothing is cached: each call resolves the database again and asks the module for a DAO
    // again.
    return provideMessagesDao(module, appDatabaseProvider.get());
  }

  public static AppDatabaseModule_ProvideMessagesDaoFactory create(AppDatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppDatabaseModule_ProvideMessagesDaoFactory(module, appDatabaseProvider);
  }

  public static MessagesDao provideMessagesDao(AppDatabaseModule instance, AppDatabase appDatabase) {
    // A null return from the module is turned into a NullPointerException with the message.
    return Preconditions.checkNotNull(instance.provideMessagesDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
