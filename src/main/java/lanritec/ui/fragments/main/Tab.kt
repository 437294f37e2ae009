/*
 * Ordinals match pager positions and tab indexes; each name is what tabChanged receives.
 */
package lanritec.ui.fragments.main

import androidx.annotation.DrawableRes
import com.inconvo_sdk.R

enum class Tab(@DrawableRes val icon: Int) {
    ChannelList(R.drawable.ic_discover_home),
    Inbox(R.drawable.ic_chat_home),
    Settings(R.drawable.ic_settings_home)
}
