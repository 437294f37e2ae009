package lanritec.ui.fragments.settings

// When tapped, these will launch the corresponding URLs in the device's default browser
internal const val FACEBOOK_URL = "https://www.facebook.com/samplechatapp/"
internal const val TWITTER_URL = "https://twitter.com/samplechatapp/"
internal const val INSTAGRAM_URL = "https://www.instagram.com/samplechatapp/"
internal const val PRIVACY_URL = "https://www.chatapp.example/privacy"
internal const val TERMS_URL = "https://www.chatapp.example/terms"

// When tapped, these will launch the device's default email client using the given info
internal const val FEEDBACK_ADDRESS = "feedback@chatapp.example"
internal const val FEEDBACK_SUBJECT = "Sample Chat App for Android Feedback"

// The %s's are replaced with the host app's version and the Android version
internal const val FEEDBACK_BODY = "\n\n\n---\nApp version: %s; Android version: %s\n"
