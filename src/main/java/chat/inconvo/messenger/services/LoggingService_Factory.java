/*
 * Supplies LoggingService objects to the injection graph. The factory stores only a Context
 * provider; each get() call reads that provider again and builds a separate LoggingService through
 * newInstance.
 */
package chat.inconvo.messenger.services;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggingService_Factory implements Factory<LoggingService> {
  private final Provider<Context> contextProvider;

  public LoggingService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoggingService get() {
    return newInstance(contextProvider.get());
  }

  public static LoggingService_Factory create(Provider<Context> contextProvider) {
    return new LoggingService_Factory(contextProvider);
  }

  /**
   * Single construction path, so any change to the LoggingService constructor's parameters must be
   * mirrored here.
   */
  public static LoggingService newInstance(Context context) {
    return new LoggingService(context);
  }
}
