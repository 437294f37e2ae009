/*
 * Binds the Context given at construction so other providers, such as the database one, can inject
 * it.
 */
package lanritec.dependencyinjection.appmodules

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppContextModule(private val context: Context) {

    @Provides
    @Singleton
    fun provideContext(): Context {
        return context
    }


}
