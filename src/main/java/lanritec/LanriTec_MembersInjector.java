/*
 * Fills four injectable fields of a LanriTec object with values taken from providers. The injector
 * keeps one provider per field; injectMembers asks each provider for a value and writes it through
 * the matching static setter. Neither construction nor create injects anything, so the fields stay
 * unset until injectMembers runs on the instance. Calling it again replaces all four fields with
 * whatever the providers return at that time.
 */
package lanritec;

import dagger.MembersInjector;

import lanritec.model.aws.MqttManager;
import lanritec.model.repository.channels.FetchChannelsRepo;
import lanritec.model.repository.joinedchannels.JoinedChannelsRepo;
import lanritec.model.repository.reigstration.RegistrationRepository;

import javax.inject.Provider;

public final class LanriTec_MembersInjector implements MembersInjector<LanriTec> {
  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  private final Provider<MqttManager> mqttManagerProvider;

  private final Provider<JoinedChannelsRepo> joinedChannelsRepoProvider;

  private final Provider<FetchChannelsRepo> channelsRepoProvider;

  public LanriTec_MembersInjector(Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<MqttManager> mqttManagerProvider,
      Provider<JoinedChannelsRepo> joinedChannelsRepoProvider,
      Provider<FetchChannelsRepo> channelsRepoProvider) {
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.mqttManagerProvider = mqttManagerProvider;
    this.joinedChannelsRepoProvider = joinedChannelsRepoProvider;
    this.channelsRepoProvider = channelsRepoProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers and not on
   * this concrete class.
   */
  public static MembersInjector<LanriTec> create(
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<MqttManager> mqttManagerProvider,
      Provider<JoinedChannelsRepo> joinedChannelsRepoProvider,
      Provider<FetchChannelsRepo> channelsRepoProvider) {
    return new LanriTec_MembersInjector(registrationRepositoryProvider, mqttManagerProvider, joinedChannelsRepoProvider, channelsRepoProvider);
  }

  @Override
  public void injectMembers(LanriTec instance) {
    // The providers are queried in this fixed order, with one get() each per call. Any side effect
    // of obtaining the registration repository therefore happens before the MQTT manager and both
    // channel repositories are obtained.
    injectRegistrationRepository(instance, registrationRepositoryProvider.get());
    injectMqttManager(instance, mqttManagerProvider.get());
    injectJoinedChannelsRepo(instance, joinedChannelsRepoProvider.get());
    injectChannelsRepo(instance, channelsRepoProvider.get());
  }

  /**
   * Writes the field directly, so LanriTec's injected fields must not be private. Making them
   * private breaks these setters at compile time.
   */
  public static void injectRegistrationRepository(LanriTec instance,
      RegistrationRepository registrationRepository) {
    instance.registrationRepository = registrationRepository;
  }

  /**
   * Like the other setters, this overwrites the field unconditionally and can be called on its own
   * to set just one dependency.
   */
  public static void injectMqttManager(LanriTec instance, MqttManager mqttManager) {
    instance.mqttManager = mqttManager;
  }

  public static void injectJoinedChannelsRepo(LanriTec instance,
      JoinedChannelsRepo joinedChannelsRepo) {
    instance.joinedChannelsRepo = joinedChannelsRepo;
  }

  public static void injectChannelsRepo(LanriTec instance, FetchChannelsRepo channelsRepo) {
    instance.channelsRepo = channelsRepo;
  }
}
