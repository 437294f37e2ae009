@file:JvmName("InconvoAppComponentKt")

package chat.inconvo.messenger.di

import android.content.Context

import chat.inconvo.messenger.interactors.InteractorsModule
import chat.inconvo.messenger.network.NetworkModule
import chat.inconvo.messenger.presenters.PresentersModule
import chat.inconvo.messenger.services.ServicesModule

/**
 * Reading this before initAppComponent runs throws UninitializedPropertyAccessException. Fragments
 * read it while they are being constructed.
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
