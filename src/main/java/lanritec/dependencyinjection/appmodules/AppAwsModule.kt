/*
 * Exposes one AWSMobileClient, passed in at construction, as client, credentials provider,
 * identity ID and JWT source, and builds MqttManager from it.
 */
package lanritec.dependencyinjection.appmodules

import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.mobile.client.AWSMobileClient

import dagger.Module
import dagger.Provides

import lanritec.model.aws.MqttManager
import lanritec.model.aws.MqttManagerImpl
import lanritec.model.globaldata.MqttConnectionLiveData

import javax.inject.Singleton

@Module
class AppAwsModule(private val mobileClient: AWSMobileClient) {

    @Provides
    @Singleton
    fun provideMobileClient(): AWSMobileClient {
        return mobileClient
    }

    /**
     * Same object under another type, so MqttManager uses the client's credentials.
     */
    @Provides
    @Singleton
    fun provideCredentialProvider(): AWSCredentialsProvider {
        return mobileClient
    }

    @Provides
    @Singleton
    fun provideMqttManager(
        awsCredentialsProvider: AWSCredentialsProvider,
        mqttConnectionLiveData: MqttConnectionLiveData
    ): MqttManager {
        return MqttManagerImpl(awsCredentialsProvider, mqttConnectionLiveData)

    }

    /**
     * Scoped, so the ID read at first injection is kept for the component's life.
     */
    @Provides
    @IdentityId
    @Singleton
    fun provideIdentityId(): String {
        return mobileClient.identityId
    }

    /**
     * Unscoped: each injection reads the current access token again.
     */
    @Provides
    @Jwt
    fun provideJwt(): String {
        return mobileClient.tokens.accessToken.tokenString
    }
}
