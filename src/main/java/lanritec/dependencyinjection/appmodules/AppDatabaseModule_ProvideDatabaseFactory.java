/*
 * Creates the AppDatabase by passing the Context from its Provider to
 * AppDatabaseModule.provideDatabase. The DAO factories in this package each take a
 * Provider<AppDatabase>, and this Factory can serve as one.
 */
package lanritec.dependencyinjection.appmodules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.model.room.AppDatabase;

import javax.inject.Provider;

public final class AppDatabaseModule_ProvideDatabaseFactory implements Factory<AppDatabase> {
  private final AppDatabaseModule module;

  private final Provider<Context> contextProvider;

  public AppDatabaseModule_ProvideDatabaseFactory(AppDatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // Each call resolves the Context again and calls the module again; this class caches no
    // database between calls.
    return provideDatabase(module, contextProvider.get());
  }

  public static AppDatabaseModule_ProvideDatabaseFactory create(AppDatabaseModule module,
      Provider<Context> contextProvider) {
    return new AppDatabaseModule_ProvideDatabaseFactory(module, contextProvider);
  }

  public static AppDatabase provideDatabase(AppDatabaseModule instance, Context context) {
    // A null database becomes a NullPointerException carrying the message.
    return Preconditions.checkNotNull(instance.provideDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
