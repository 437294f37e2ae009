/*
 * Dagger module that hands out the single Context it was constructed with, as a singleton.
 */
package chat.inconvo.messenger.di

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ContextModule(private val context: Context) {

    @Provides
    @Singleton
    fun provideContext(): Context {
        return context
    }
}
