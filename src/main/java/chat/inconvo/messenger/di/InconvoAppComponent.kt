/*
 * Wires the app's Dagger graph. One singleton component combines the context, network, services,
 * interactors and presenters modules, and it fills the @Inject fields of the splash and onboarding
 * activities and the five onboarding fragments. The graph lives in a top-level lateinit property,
 * and initAppComponent must set it before any inject call.
 */
package chat.inconvo.messenger.di

import android.content.Context

import chat.inconvo.messenger.OnboardingActivity
import chat.inconvo.messenger.SplashActivity
import chat.inconvo.messenger.fragments.OnboardingConfirmFragment
import chat.inconvo.messenger.fragments.OnboardingEmailFragment
import chat.inconvo.messenger.fragments.OnboardingInfoFragment
import chat.inconvo.messenger.fragments.OnboardingPhoneFragment
import chat.inconvo.messenger.fragments.OnboardingWelcomeFragment
import chat.inconvo.messenger.interactors.InteractorsModule
import chat.inconvo.messenger.network.NetworkModule
import chat.inconvo.messenger.presenters.PresentersModule
import chat.inconvo.messenger.services.ServicesModule

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        ContextModule::class,
        NetworkModule::class,
        ServicesModule::class,
        InteractorsModule::class,
        PresentersModule::class
    ]
)
interface InconvoAppComponent {
    fun inject(splashActivity: SplashActivity)

    fun inject(onboardingActivity: OnboardingActivity)

    fun inject(onboardingWelcomeFragment: OnboardingWelcomeFragment)

    fun inject(onboardingPhoneFragment: OnboardingPhoneFragment)

    fun inject(onboardingEmailFragment: OnboardingEmailFragment)

    fun inject(onboardingConfirmFragment: OnboardingConfirmFragment)

    fun inject(onboardingInfoFragment: OnboardingInfoFragment)
}

/**
 * Reading this before initAppComponent runs throws UninitializedPropertyAccessException, so
 * fragments that inject in their constructor depend on it having been set first.
 */
lateinit var appComponent: InconvoAppComponent

fun initAppComponent(context: Context) {
    appComponent =
        DaggerInconvoAppComponent.builder()
            .contextModule(ContextModule(context.applicationContext))
            .servicesModule(ServicesModule())
            .interactorsModule(InteractorsModule())
            .presentersModule(PresentersModule())
            .networkModule(NetworkModule())
            .build()
}
