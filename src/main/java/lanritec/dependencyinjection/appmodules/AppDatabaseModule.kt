/*
 * Builds one database per component and exposes each DAO from it as a singleton, so all DAOs come
 * from that single database. provideDatabase chooses the test or production provider by
 * TestConfig.isUiTest, and the flag is read only when the database is first requested, so it must
 * be set before then.
 */
package lanritec.dependencyinjection.appmodules

import android.content.Context

import dagger.Module
import dagger.Provides

import lanritec.config.TestConfig
import lanritec.model.room.AppDatabase
import lanritec.model.room.daos.ChannelsDao
import lanritec.model.room.daos.ClientDao
import lanritec.model.room.daos.JoinedChannelsDao
import lanritec.model.room.daos.MessageStatusDao
import lanritec.model.room.daos.MessagesDao
import lanritec.model.room.daos.UnsubscribeDao
import lanritec.model.room.providers.ProdDatabaseProvider
import lanritec.model.room.providers.TestDatabaseProvider

import javax.inject.Singleton

@Module
class AppDatabaseModule {

    @Provides
    @Singleton
    fun provideDatabase(context: Context): AppDatabase {
        // Example: with isUiTest true, TestDatabaseProvider builds it; setting the flag to false
        // afterwards has no effect, because the scoped result is cached.
        return if (TestConfig.isUiTest) TestDatabaseProvider().getDatabase(context) else ProdDatabaseProvider()
            .getDatabase(context)
    }

    @Provides
    @Singleton
    fun provideUnsubscribeDao(appDatabase: AppDatabase): UnsubscribeDao {
        return appDatabase.unsubscribeChannelDao
    }

    @Provides
    @Singleton
    fun provideChannelsDao(appDatabase: AppDatabase): ChannelsDao {
        return appDatabase.channelsDao
    }

    @Provides
    @Singleton
    fun provideJoinedChannelsDao(appDatabase: AppDatabase): JoinedChannelsDao {
        return appDatabase.joinedChannelsDao
    }

    @Provides
    @Singleton
    fun provideMessagesDao(appDatabase: AppDatabase): MessagesDao {
        return appDatabase.messagesDao
    }

    @Provides
    @Singleton
    fun provideClientDao(appDatabase: AppDatabase): ClientDao {
        return appDatabase.clientDao
    }

    @Provides
    @Singleton
    fun provideMessageStatusDao(appDatabase: AppDatabase): MessageStatusDao {
        return appDatabase.messageStatusDao
    }

}
