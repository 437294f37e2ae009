/*
 * Creates AwsService objects for dependency injection. Each call to get() asks the held Context
 * provider for a Context and passes it to newInstance, which constructs a new AwsService.
 */
package chat.inconvo.messenger.services;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AwsService_Factory implements Factory<AwsService> {
  private final Provider<Context> contextProvider;

  public AwsService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AwsService get() {
    return newInstance(contextProvider.get());
  }

  public static AwsService_Factory create(Provider<Context> contextProvider) {
    return new AwsService_Factory(contextProvider);
  }

  /**
   * Builds the service directly from a Context that is already in hand, with no factory or
   * provider involved.
   */
  public static AwsService newInstance(Context context) {
    return new AwsService(context);
  }
}
