/*
 * Drives the chat screens outside the conversation under Robolectric, mostly after
 * ChatSession.start, which signs a fresh user in, runs the splash and builds the InconvoActivity
 * it launches. Each test then taps views, selects tabs or navigates, and polls with
 * ChatSession.await until a nav destination, a view, an analytics event or a record in
 * ChatServiceStub appears. Private helpers wait for a destination, read its arguments, and join a
 * channel through the app's own repositories. One test starts through ChatTestApp instead, so the
 * receiving service runs as well. After every test, endProcess disconnects MQTT and clears the
 * dependency graph so the next test builds it again.
 */
package lanritec.ui

import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.UserState
import com.appsflyer.AppsFlyerLib
import com.google.android.material.tabs.TabLayout
import com.inconvo_sdk.R
import lanritec.ChatSession.await
import lanritec.ChatSession.idle
import lanritec.ChatSession.nav
import lanritec.ChatSession.page
import lanritec.ChatSession.start
import lanritec.dependencyinjection.appcomponent.appComponent
import lanritec.dependencyinjection.appservices.AppNavigationServiceImpl
import lanritec.ui.fragments.channels.FragmentChannelsList
import lanritec.ui.fragments.inbox.FragmentInbox
import lanritec.ui.fragments.main.FragmentMain
import io.reactivex.disposables.CompositeDisposable
import lanritec.ui.fragments.settings.FragmentSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import lanritec.ChatSession
import lanritec.ChatTestApp
import lanritec.model.globaldata.MqttConnectionLiveData
import lanritec.ui.fragments.convo.adapter.ConvoAdapter
import org.robolectric.Robolectric
import stubserver.ChatServiceStub
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import java.security.Permission
import java.time.Duration
import android.app.AlarmManager
import android.os.Looper
import android.view.View

/** The chat part's screens outside the conversation, each job through the program's own wiring and the stub. */
@RunWith(RobolectricTestRunner::class)
class ChatScreensTest {

    /**
     * This runs after every test, failing ones included, so the next start finds appComponent
     * cleared and the component lazies reset; without it a later test would reuse the previous
     * test's graph and MQTT connection.
     */
    @After
    fun end() = ChatSession.endProcess()

    /**
     * takeIf turns any other current destination id into null, so await keeps polling until the
     * controller is exactly on [destination]; the resource entry name only makes the timeout
     * message readable, and the id itself is returned.
     */
    private fun InconvoActivity.at(destination: Int) =
        await("destination ${resources.getResourceEntryName(destination)}") { nav.currentDestination?.id?.takeIf { it == destination } }

    /**
     * The !! calls fail the test at once if the current back stack entry has no arguments bundle.
     */
    private fun InconvoActivity.convoArgs() = nav.currentBackStackEntry!!.arguments!!

    /**
     * The channel is looked up by code for its id, then subscribed with both; each blockingGet
     * waits for its Rx result, so the join has finished when this returns.
     */
    private fun joined(code: String) {
        val channel = appComponent.fetchChannelsRepo().getChannelsByCode(code).blockingGet()
        appComponent.subscribeRepo().subscribeToChannel(code, channel.id).blockingGet()
    }

    /**
     * The link's path carries slug "daily-news" and conversation id "1"; both must reach the
     * conversation destination as arguments, with no channel code, and popping it must land on
     * fragmentMain, so the conversation is pushed over the tabs.
     */
    @Test
    fun aLinkWithASlugAndConvoIdOpensThatConversationOverTheTabs() {
        val chat = start("https://messenger-service.example/c/daily-news/1")
        chat.at(R.id.fragmentConvo)
        assertEquals("daily-news", chat.convoArgs().getString("slug"))
        assertEquals("1", chat.convoArgs().getString("conov_id"))
        assertEquals(null, chat.convoArgs().getString("channel_code"))
        chat.nav.popBackStack()
        chat.at(R.id.fragmentMain)
    }

    @Test
    fun aSecondStartFromTheLauncherOrALinkKeepsTheConnectionAndAConversationReceives() {
        ChatTestApp.start()
        val drops = mutableListOf<Boolean>()
        // Every false the connection live data emits is recorded, so any drop during the two
        // further splash starts below fails the last assert.
        MqttConnectionLiveData.observeForever { if (it == false) drops += it }
        ChatSession.splash()
        // The second splash, started by a link, returns the intent it launched, and that intent
        // builds the activity that must open the conversation.
        val chat = Robolectric.buildActivity(InconvoActivity::class.java,
            ChatSession.splash("https://messenger-service.example/c/daily-news/1")).setup().get()
        chat.at(R.id.fragmentConvo)
        // The first message the stub sent this client on "news" that is not of type "typing"; it
        // is then matched by id among the adapter's items.
        val sent = await("the service's first message") { ChatServiceStub.sent(ChatTestApp.clientId).firstOrNull { it.channelCode == "news" && it.type != "typing" } }
        val shown = chat.findViewById<RecyclerView>(R.id.messagesHolder).adapter as ConvoAdapter
        await("the message on screen") { (0 until shown.itemCount).find { shown.getItemAt(it)?.id == sent.id } }
        assertEquals(emptyList<Boolean>(), drops)
    }

    /**
     * The event count is taken before start so that only events logged by this test are checked.
     */
    @Test
    fun tabsReportTheInboxOnceScrollTheListToTopAndCheckChannelsSwitchesBack() {
        fun events() = AppsFlyerLib.getInstance().trackedEvents
        val before = events().size
        val chat = start()
        ChatSession.splash() // a second start in the process
        // page waits until FragmentMain and its FragmentChannelsList exist and the list fragment
        // has a view.
        val list = chat.page<FragmentChannelsList>().findViewById<RecyclerView>(R.id.channelsHolder)
        val tabs = chat.findViewById<TabLayout>(R.id.bottomBar)
        await("the channels") { list.adapter!!.itemCount.takeIf { it >= 5 } }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle()
        tabs.getTabAt(0)!!.select()
        // Advancing the main looper's clock by two seconds lets delayed posts run before the first
        // fully visible position is read; the list must be back at item 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(0, (list.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())

        tabs.getTabAt(1)!!.select()
        // The wait ends at the first "inbox_viewed"; the extra idle lets any further posted work
        // run, so a second event would make the count 2.
        await("inbox_viewed") { events().drop(before).takeIf { "inbox_viewed" in it } }
        idle()
        assertEquals(1, events().drop(before).count { it == "inbox_viewed" })
        // The inbox's check-channels button must switch the pager back to page 0.
        chat.page<FragmentInbox>().findViewById<Button>(R.id.checkChannelsButton).performClick()
        idle()
        assertEquals(0, chat.findViewById<ViewPager>(R.id.viewPager).currentItem)
    }

    /**
     * The inbox's noChats view is kept from before a conversation is opened and popped. After the
     * return, the channel list must be refilled and scrolled back to top by tab 0, joining
     * "travel" must fill the current inbox list while the kept noChats view stays VISIBLE, and
     * FragmentMain's private CompositeDisposable, read by reflection, must hold exactly one
     * disposable after its view was rebuilt.
     */
    @Test
    fun backFromAConversationTheTabsAndTheInboxServeTheirNewViewsOnly() {
        val chat = start()
        val oldNoChats = chat.page<FragmentInbox>().findViewById<View>(R.id.noChats)
        await("the empty inbox") { oldNoChats.takeIf { it.visibility == View.VISIBLE } }
        AppNavigationServiceImpl.navigateToConvo(channelCode = "news")
        chat.at(R.id.fragmentConvo)
        chat.nav.popBackStack()
        chat.at(R.id.fragmentMain)
        // The list is looked up again through page because the view found before the conversation
        // belongs to the earlier main tabs.
        val list = chat.page<FragmentChannelsList>().findViewById<RecyclerView>(R.id.channelsHolder)
        await("the channels") { list.adapter!!.itemCount.takeIf { it >= 5 } }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle()
        chat.findViewById<TabLayout>(R.id.bottomBar).getTabAt(0)!!.select()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(0, (list.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())

        joined("travel")
        await("the joined channel") { chat.page<FragmentInbox>().findViewById<RecyclerView>(R.id.channelsHolder).findViewHolderForAdapterPosition(0) }
        assertEquals(View.VISIBLE, oldNoChats.visibility)
        val main = chat.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.filterIsInstance<FragmentMain>().single()
        val switches = FragmentMain::class.java.getDeclaredField("disposable").apply { isAccessible = true }.get(main) as CompositeDisposable
        assertEquals(1, switches.size())
    }

    /**
     * The stub's two pages of channels must add up to exactly five items in a two-column grid. The
     * cell at position 1 is checked against ChannelsOfTheStub by its title, so a title missing
     * from that map makes getValue throw. The featured pager must report 2 + 2 pages and advance
     * to item 2 on its own. The cell's join button must open that channel's conversation, and
     * after the return the featured "Quiz Time" title must open "quiz".
     */
    @Test
    fun channelListPagesThroughTheStubAndJoinOrAFeaturedTitleOpensTheChannel() {
        val chat = start()
        val view = chat.page<FragmentChannelsList>()
        val list = view.findViewById<RecyclerView>(R.id.channelsHolder)
        await("both pages of channels") { list.adapter!!.itemCount.takeIf { it == 5 } }
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        val cell = await("a channel cell") { list.findViewHolderForAdapterPosition(1)?.itemView }
        val name = cell.findViewById<TextView>(R.id.titleHolder).text.toString()
        val channel = ChannelsOfTheStub.getValue(name)
        assertEquals(channel.second, cell.findViewById<TextView>(R.id.membersHolder).text.toString())
        await("the channel's image") { cell.findViewById<ImageView>(R.id.imageHolder).drawable }

        val pager = view.findViewById<ViewPager>(R.id.featuredTopPager)
        assertEquals(2 + 2, pager.adapter!!.count)
        await("the featured pager to advance") { pager.currentItem.takeIf { it == 2 } }

        cell.findViewById<View>(R.id.joinButton).performClick()
        chat.at(R.id.fragmentConvo)
        assertEquals(channel.first, chat.convoArgs().getString("channel_code"))
        chat.nav.popBackStack()
        chat.at(R.id.fragmentMain)
        // The featured pager is searched again after the return; only the pager's currently
        // attached children are searched for a titleLabel reading "Quiz Time", and first throws if
        // none matches.
        val title = chat.page<FragmentChannelsList>().findViewById<ViewPager>(R.id.featuredTopPager).let { pager ->
            (0 until pager.childCount).map { pager.getChildAt(it).findViewById<TextView>(R.id.titleLabel) }.first { it.text == "Quiz Time" }
        }
        title.performClick()
        chat.at(R.id.fragmentConvo)
        assertEquals("quiz", chat.convoArgs().getString("channel_code"))
    }

    /**
     * The empty state must show first. After "travel" is joined, the first row must show that
     * channel's title, description and avatar while noChats becomes GONE, and tapping the row's
     * click catcher must open the conversation with channel code "travel".
     */
    @Test
    fun inboxShowsItsEmptyStateThenTheJoinedChannelWhichOpensItsConversation() {
        val chat = start()
        val inbox = chat.page<FragmentInbox>()
        await("the empty inbox") { inbox.findViewById<View>(R.id.noChats).takeIf { it.visibility == View.VISIBLE } }
        joined("travel")
        val list = inbox.findViewById<RecyclerView>(R.id.channelsHolder)
        val cell = await("the joined channel") { list.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals(View.GONE, inbox.findViewById<View>(R.id.noChats).visibility)
        assertEquals("Weekend Trips", cell.findViewById<TextView>(R.id.titleHolder).text)
        assertEquals("Go somewhere", cell.findViewById<TextView>(R.id.descriptionHolder).text)
        await("the avatar") { cell.findViewById<ImageView>(R.id.thumbnailHolder).drawable }
        cell.findViewById<View>(R.id.clickCatcher).performClick()
        chat.at(R.id.fragmentConvo)
        assertEquals("travel", chat.convoArgs().getString("channel_code"))
    }

    @Test
    fun settingsOpenLinksAndFeedbackShowTheVersionAndSignOutSchedulesTheRestart() {
        val chat = start()
        val settings = chat.page<FragmentSettings>()
        val app = RuntimeEnvironment.getApplication()
        // Each call waits for and consumes the next activity the application recorded as started.
        fun started() = await("an intent") { shadowOf(app).nextStartedActivity }
        settings.findViewById<Button>(R.id.settingsFollowTwitter).performClick()
        assertEquals(Intent.ACTION_VIEW, started().action)
        settings.findViewById<Button>(R.id.settingsFeedback).performClick()
        // The feedback button's started intent carries the mail intent in EXTRA_INTENT; its mailto
        // URI, once decoded, must hold the app's versionName and an Android version label.
        val mail = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto", mail.data!!.scheme)
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        assertTrue(mail.dataString, android.net.Uri.decode(mail.dataString).contains("App version: $version; Android version: "))
        assertEquals("Version $version", settings.findViewById<TextView>(R.id.settingsVersion).text)

        val mqtt = appComponent.mqttManager()
        // takeIf turns false into null so the wait lasts until MQTT reports connected, making the
        // later false a result of sign-out.
        await("MQTT") { mqtt.isConnected().takeIf { it } }
        var exited = false
        // The sign-out path ends the process; checkExit records the call and throws, so the test
        // JVM keeps running, while the empty checkPermission lets every other check pass,
        // including resetting the manager to null in finally.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("the restart ends the process").also { exited = true }
        })
        try {
            settings.findViewById<Button>(R.id.settingsLogout).performClick()
            await("the process to end") { exited.takeIf { it } }
        } finally {
            System.setSecurityManager(null)
        }
        // After the exit, the next scheduled alarm's PendingIntent must target SplashActivity, the
        // user must be signed out and MQTT disconnected.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        assertEquals("chat.inconvo.messenger.SplashActivity", shadowOf(alarm.operation).savedIntent.component?.className)
        assertEquals(UserState.SIGNED_OUT, AWSMobileClient.getInstance().currentUserState().userState)
        assertEquals(false, mqtt.isConnected())
    }

    /**
     * "recipes" is joined, then the conversation and its channel settings are opened through the
     * navigation service; the settings fragment is the nav host's primary navigation fragment.
     */
    @Test
    fun channelSettingsLeaveTheChannelAfterTheAlertAndReturnToTheTabs() {
        val chat = start()
        joined("recipes")
        AppNavigationServiceImpl.navigateToConvo(channelCode = "recipes")
        chat.at(R.id.fragmentConvo)
        AppNavigationServiceImpl.navigateToChannelSettings("recipes")
        chat.at(R.id.fragmentChannelSettings)
        val fragment = chat.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        fragment.requireView().findViewById<View>(R.id.leaveChannelButton).performClick()
        val alert = await("the alert") { ShadowDialog.getLatestDialog() as? AlertDialog }
        // The positive button of the latest AlertDialog leaves the channel; the screen must go
        // back to the main tabs.
        alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        chat.at(R.id.fragmentMain)
        // The joined channels are fetched again before the synchronous read, so the empty list is
        // checked after a fresh fetch.
        appComponent.joinedChannelsRepo().fetchChannels().blockingGet()
        assertEquals(emptyList<Any>(), appComponent.joinedChannelsRepo().getJoinedChannelsSync())
    }

    @Test
    fun aMessageButtonsLinkOpensInTheWebPreview() {
        val chat = start()
        val url = "${stubserver.ChatServiceStub.baseUrl}/images/card-a.png"
        // The settings page's view only serves to find the nav controller; the global action
        // carries the URL under "web_preview_url".
        Navigation.findNavController(chat.page<FragmentSettings>()).navigate(R.id.action_global_fragmentWebPreview, bundleOf("web_preview_url" to url))
        chat.at(R.id.fragmentWebPreview)
        val web = await("the web view") { chat.findViewById<WebView>(R.id.webView) }
        assertEquals(url, shadowOf(web).lastLoadedUrl)
    }

    /**
     * getValue throws for a title not in this map, so a cell showing any other channel fails where
     * it is looked up.
     */
    private companion object {
        /** name → code, formatted members count (service.json) */
        val ChannelsOfTheStub = mapOf("Daily News" to ("news" to "1,200"), "Quiz Time" to ("quiz" to "560"),
            "Recipes" to ("recipes" to "87"), "Weekend Trips" to ("travel" to "310"))
    }
}
