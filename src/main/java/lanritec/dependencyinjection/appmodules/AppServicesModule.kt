/*
 * Binds the app-wide service interfaces to their implementations, all as singletons for the
 * component. Most implementations are built from the injected Context, so the component must bind
 * a Context. Logging and navigation hand out objects that already exist rather than constructing
 * new ones.
 */
package lanritec.dependencyinjection.appmodules

import android.content.Context

import dagger.Module
import dagger.Provides

import lanritec.dependencyinjection.appservices.AppAlertsService
import lanritec.dependencyinjection.appservices.AppAlertsServiceImpl
import lanritec.dependencyinjection.appservices.AppBroadcastService
import lanritec.dependencyinjection.appservices.AppBroadcastServiceImpl
import lanritec.dependencyinjection.appservices.AppIntentService
import lanritec.dependencyinjection.appservices.AppIntentServiceImpl
import lanritec.dependencyinjection.appservices.AppLoggingService
import lanritec.dependencyinjection.appservices.AppLoggingServiceImpl
import lanritec.dependencyinjection.appservices.AppNavigationService
import lanritec.dependencyinjection.appservices.AppNavigationServiceImpl
import lanritec.dependencyinjection.appservices.AppSchedulersService
import lanritec.dependencyinjection.appservices.AppSchedulersServiceImpl
import lanritec.dependencyinjection.appservices.AppSystemService
import lanritec.dependencyinjection.appservices.AppSystemServiceImpl
import lanritec.dependencyinjection.appservices.AppTabSwitchingService
import lanritec.dependencyinjection.appservices.AppTabSwitchingServiceImpl
import lanritec.dependencyinjection.appservices.AppViewCalculationService
import lanritec.dependencyinjection.appservices.AppViewCalculationServiceImpl

import javax.inject.Singleton

@Module
internal class AppServicesModule {

    /**
     * Alerts need a Context.
     */
    @Provides
    @Singleton
    fun provideAlertsService(context: Context): AppAlertsService =
        AppAlertsServiceImpl(context)

    /**
     * Broadcasting is built on the same injected Context.
     */
    @Provides
    @Singleton
    fun provideBroadcastService(context: Context): AppBroadcastService =
        AppBroadcastServiceImpl(context)

    /**
     * Returns the shared instance, so code reaching AppLoggingServiceImpl.instance directly and
     * code injected here use the same logger.
     */
    @Provides
    @Singleton
    fun provideLoggingService(): AppLoggingService =
        AppLoggingServiceImpl.instance

    @Provides
    @Singleton
    fun provideSystemService(
        context: Context
    ): AppSystemService =
        AppSystemServiceImpl(context)

    /**
     * AppNavigationServiceImpl is referenced without a constructor call, so this binding hands out
     * that existing object.
     */
    @Provides
    @Singleton
    fun provideNavigationService(): AppNavigationService =
        AppNavigationServiceImpl

    @Provides
    @Singleton
    fun provideSchedulersService(): AppSchedulersService =
        AppSchedulersServiceImpl()

    /**
     * Binds AppIntentService; the method name has no effect on which binding is made.
     */
    @Provides
    @Singleton
    fun provideShareService(
        context: Context
    ): AppIntentService =
        AppIntentServiceImpl(context)

    /**
     * Takes no dependencies, so its state lives only in this one instance.
     */
    @Provides
    @Singleton
    fun provideTabSwitchingService(): AppTabSwitchingService =
        AppTabSwitchingServiceImpl()

    /**
     * View calculations are built from the Context.
     */
    @Provides
    @Singleton
    fun provideViewCalculationService(
        context: Context
    ): AppViewCalculationService =
        AppViewCalculationServiceImpl(context)



}
