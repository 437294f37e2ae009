/*
 * Dagger module that binds each screen's Presenter contract to its concrete class. Dagger builds
 * each concrete presenter through its @Inject constructor, and these methods only narrow the type
 * that consumers see.
 */
package chat.inconvo.messenger.presenters

import chat.inconvo.messenger.contracts.ConfirmContracts
import chat.inconvo.messenger.contracts.EmailContracts
import chat.inconvo.messenger.contracts.InfoContracts
import chat.inconvo.messenger.contracts.PhoneContracts
import chat.inconvo.messenger.contracts.WelcomeContracts
import dagger.Module
import dagger.Provides

@Module
class PresentersModule {

    /**
     * Returning the parameter unchanged lets a consumer depend on the contract while Dagger
     * supplies WelcomePresenter's own dependencies.
     */
    @Provides
    fun provideWelcomePresenter(presenter: WelcomePresenter): WelcomeContracts.Presenter {
        return presenter
    }

    @Provides
    fun providePhonePresenter(presenter: PhonePresenter): PhoneContracts.Presenter {
        return presenter
    }

    @Provides
    fun provideEmailPresenter(presenter: EmailPresenter): EmailContracts.Presenter {
        return presenter
    }

    @Provides
    fun provideConfirmPresenter(presenter: ConfirmPresenter): ConfirmContracts.Presenter {
        return presenter
    }

    @Provides
    fun provideInfoPresenter(presenter: InfoPresenter): InfoContracts.Presenter {
        return presenter
    }
}
