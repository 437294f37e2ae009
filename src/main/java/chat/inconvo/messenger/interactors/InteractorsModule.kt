/*
 * Binds the interactor contract of each onboarding screen to its concrete class for Dagger. Dagger
 * supplies the concrete interactor, and each @Provides method returns it unchanged, typed as its
 * contract interface, so consumers depend only on the contract.
 */
package chat.inconvo.messenger.interactors

import chat.inconvo.messenger.contracts.ConfirmContracts
import chat.inconvo.messenger.contracts.EmailContracts
import chat.inconvo.messenger.contracts.InfoContracts
import chat.inconvo.messenger.contracts.PhoneContracts
import chat.inconvo.messenger.contracts.WelcomeContracts
import dagger.Module
import dagger.Provides

@Module
class InteractorsModule {
    /**
     * These methods carry no scope annotation, so the bindings add no caching of their own; any
     * reuse depends on how the concrete class is scoped.
     */
    @Provides
    fun provideWelcomeInteractor(interactor: WelcomeInteractor): WelcomeContracts.Interactor {
        return interactor
    }

    @Provides
    fun providePhoneInteractor(interactor: PhoneInteractor): PhoneContracts.Interactor {
        return interactor
    }

    @Provides
    fun provideEmailInteractor(interactor: EmailInteractor): EmailContracts.Interactor {
        return interactor
    }

    @Provides
    fun provideConfirmInteractor(interactor: ConfirmInteractor): ConfirmContracts.Interactor {
        return interactor
    }

    @Provides
    fun provideInfoInteractor(interactor: InfoInteractor): InfoContracts.Interactor {
        return interactor
    }
}
