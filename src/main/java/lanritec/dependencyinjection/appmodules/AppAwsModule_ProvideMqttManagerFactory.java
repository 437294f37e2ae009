/*
 * Builds an MqttManager from two upstream dependencies. get pulls an AWSCredentialsProvider and an
 * MqttConnectionLiveData from their Providers, then hands both to AppAwsModule.provideMqttManager
 * through the static helper. The constructor and create store the Providers rather than values, so
 * neither dependency is resolved until get runs.
 */
package lanritec.dependencyinjection.appmodules;

import com.amazonaws.auth.AWSCredentialsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.model.aws.MqttManager;
import lanritec.model.globaldata.MqttConnectionLiveData;

import javax.inject.Provider;

/**
 * MqttManager provider binding.
 */
public final class AppAwsModule_ProvideMqttManagerFactory implements Factory<MqttManager> {
  private final AppAwsModule module;

  /**
   * Source of the credentials passed into provideMqttManager; it is read once per get call.
   */
  private final Provider<AWSCredentialsProvider> awsCredentialsProvider;

  /**
   * Source of the MqttConnectionLiveData handed to the module; it is read once per get call, after
   * the credentials.
   */
  private final Provider<MqttConnectionLiveData> mqttConnectionLiveDataProvider;

  public AppAwsModule_ProvideMqttManagerFactory(AppAwsModule module,
      Provider<AWSCredentialsProvider> awsCredentialsProvider,
      Provider<MqttConnectionLiveData> mqttConnectionLiveDataProvider) {
    this.module = module;
    this.awsCredentialsProvider = awsCredentialsProvider;
    this.mqttConnectionLiveDataProvider = mqttConnectionLiveDataProvider;
  }

  @Override
  public MqttManager get() {
    // Both Providers are resolved in argument order, credentials first, before the module runs. An
    // exception from either one stops construction before provideMqttManager is reached.
    return provideMqttManager(module, awsCredentialsProvider.get(), mqttConnectionLiveDataProvider.get());
  }

  public static AppAwsModule_ProvideMqttManagerFactory create(AppAwsModule module,
      Provider<AWSCredentialsProvider> awsCredentialsProvider,
      Provider<MqttConnectionLiveData> mqttConnectionLiveDataProvider) {
    return new AppAwsModule_ProvideMqttManagerFactory(module, awsCredentialsProvider, mqttConnectionLiveDataProvider);
  }

  public static MqttManager provideMqttManager(AppAwsModule instance,
      AWSCredentialsProvider awsCredentialsProvider, MqttConnectionLiveData mqttConnectionLiveData) {
    // A null manager from the module surfaces here as a NullPointerException with the message
    // rather than reaching dependents.
    return Preconditions.checkNotNull(instance.provideMqttManager(awsCredentialsProvider, mqttConnectionLiveData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
