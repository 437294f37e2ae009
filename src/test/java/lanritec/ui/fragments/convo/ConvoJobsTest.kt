/*
 * Exercises the conversation screen against the stub service; before each test ChatTestApp.start
 * waits for an MQTT connection and a stored client id, fetches every page of channels and starts
 * the receiving side. A test opens InconvoActivity through open, by deep link or on the channel
 * list, and only one activity is held at a time: open closes the previous one, and @After closes
 * the last. Most steps go through arriving, which notes how many messages the stub has sent this
 * client, runs an action, waits for a newer message of a channel and type, then waits for that id
 * among the adapter's rows. row scrolls such a message into view, and tap presses one of its
 * buttons.
 */
package lanritec.ui.fragments.convo

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.inconvo_sdk.R
import lanritec.ChatTestApp.await
import lanritec.ChatTestApp.clientId
import lanritec.ChatTestApp.openChat
import lanritec.dependencyinjection.appcomponent.appComponent
import lanritec.model.models.messages.messages.Message
import lanritec.model.models.messages.messages.MessagePostback
import lanritec.model.models.messages.messages.MessageTypingIndicator
import lanritec.ui.InconvoActivity
import lanritec.ui.fragments.convo.adapter.ConvoAdapter
import lanritec.ui.fragments.convo.dialog.FullscreenDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.ChatServiceStub

/** The conversation screen's jobs, opened as the channel list and deep links open it, against the stub service. */
@RunWith(RobolectricTestRunner::class)
class ConvoJobsTest {

    /**
     * Null before open and after close, so activity and every helper that reads views throw until
     * a test has opened the screen.
     */
    private var chat: ActivityController<InconvoActivity>? = null
    private val activity get() = chat!!.get()
    private val list get() = activity.findViewById<RecyclerView>(R.id.messagesHolder)
    /**
     * Adapter positions are mapped through getItemAt and positions without a message are dropped,
     * so rows holds only Message items in adapter order.
     */
    private val rows get() = (list.adapter as ConvoAdapter).let { adapter -> (0 until adapter.itemCount).mapNotNull { adapter.getItemAt(it) } }
    private fun <T : View> view(id: Int) = activity.findViewById<T>(id)
    private fun text(id: Int) = view<TextView>(id).text.toString()
    /**
     * Null while the nav controller has no current destination.
     */
    private val destination get() = Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id

    @Before
    fun start() = lanritec.ChatTestApp.start()

    /**
     * pause, stop and destroy run in lifecycle order; the null-safe chain makes this a no-op when
     * nothing was opened.
     */
    @After
    fun close() { chat?.pause()?.stop()?.destroy(); chat = null }

    /**
     * The old activity is torn down before the new one is built, so only one InconvoActivity is
     * alive at a time.
     */
    private fun open(slug: String? = null, convo: String? = null) { close(); chat = openChat(slug, convo) }

    /** The message of [type] the service sends to [channel] after [action], once the screen lists it. */
    private fun arriving(channel: String, type: String, action: () -> Any?): Message {
        // Only messages sent after this count are searched, so an earlier message of the same
        // channel and type can't satisfy the wait.
        val before = ChatServiceStub.sent(clientId).size
        action()
        val sent = await { ChatServiceStub.sent(clientId).drop(before).find { it.channelCode == channel && it.type == type } }
        // chat?.let keeps the wait polling while no activity is held, and the returned Message is
        // the adapter's row, not the stub's record.
        return await { chat?.let { rows.find { it.id == sent.id } } }
    }

    /** The row of [message], scrolled into view. */
    private fun row(message: Message): View {
        // The position is looked up again on each call because newly arrived messages move rows;
        // the holder is awaited since it exists only once the scroll has laid that position out.
        val position = rows.indexOfFirst { it.id == message.id }
        list.scrollToPosition(position)
        return await { list.findViewHolderForAdapterPosition(position)?.itemView }
    }

    /** Taps the button [label] of [message]'s row once it shows; gives the row's buttons. */
    private fun tap(message: Message, label: String): LinearLayout {
        // The wait lasts until the row's button strip has a child whose label reads [label]; that
        // child's action button is clicked and its parent, the whole strip, is returned so callers
        // can check every button.
        val button = await { row(message).findViewById<LinearLayout>(R.id.buttonsHolder).children.find { it.findViewById<TextView>(R.id.label).text == label } }
        button.findViewById<Button>(R.id.actionButton).performClick()
        return button.parent as LinearLayout
    }

    /** The news story: the first conversation's quick reply "Tell me more" leads to a share message. */
    private fun story(): Message {
        // Conversation 1 of "daily-news" sends a quick reply; tapping its "Tell me more" makes the
        // stub send a share message on "news".
        val quick = arriving("news", "quick") { open("daily-news", "1") }
        return arriving("news", "share") { tap(quick, "Tell me more") }
    }

    /**
     * With no deep link the channel list shows; scrolling to its end binds the "Weekend Trips"
     * cell. Its join button must both join "travel" and open that conversation, showing the first
     * quick reply, title, subtitle and avatar. The reply to "City" is awaited only after a typing
     * indicator row has shown, so the indicator must come first and then go. Every non-typing
     * message the stub sent on "travel" must end up with a "read" receipt.
     */
    @Test
    fun openingAChannelFromTheListJoinsItStartsItAndReadsWhatArrives() {
        open()
        val channels = await { view<RecyclerView>(R.id.channelsHolder)?.takeIf { it.adapter!!.itemCount > 4 } }
        channels.scrollToPosition(channels.adapter!!.itemCount - 1)
        val cell = await { channels.children.find { it.findViewById<TextView>(R.id.titleHolder)?.text == "Weekend Trips" } }
        val quick = arriving("travel", "quick") { cell.findViewById<View>(R.id.joinButton).performClick() }
        assertTrue(appComponent.joinedChannelsRepo().getJoinedChannelsSync().any { it.code == "travel" })
        assertEquals("City or seaside?", quick.text)
        assertEquals("Weekend Trips", text(R.id.toolbarTitle))
        assertEquals("Go somewhere", text(R.id.toolbarSubtitle))
        await { view<ImageView>(R.id.avatar).drawable }
        // the next step comes behind a typing indicator
        val tip = arriving("travel", "statement") {
            tap(quick, "City")
            await { rows.any { it is MessageTypingIndicator } }
        }
        assertEquals("Try a walk through the old town.", tip.text)
        await { rows.none { it is MessageTypingIndicator } }
        await { ChatServiceStub.sent(clientId).filter { it.channelCode == "travel" && it.type != "typing" }.all { "read" in it.receipts } }
    }

    /**
     * Conversation 2 asks for text: the send button reads "Skip" while the input is empty and
     * "Send" once it has text. Sending "Paris" must add that text reply, clear the input and
     * disable it after the answer. Reopening and sending with a blank input must post a reply
     * whose text is "Skip".
     */
    @Test
    fun aTextReplyIsSentWhileTheLastMessageAsksForOneAndBlankIsSkip() {
        arriving("news", "text_input") { open("daily-news", "2") }
        val input = await { view<EditText>(R.id.replyInput).takeIf { it.isEnabled } }
        assertEquals("Skip", text(R.id.sendButton))
        input.setText("Paris")
        await { text(R.id.sendButton) == "Send" }
        arriving("news", "statement") { view<View>(R.id.sendButton).performClick() }
        assertEquals("Paris", rows.last { it.type == "text_reply" }.text)
        assertEquals("", input.text.toString())
        await { !input.isEnabled }

        arriving("news", "text_input") { open("daily-news", "2") }
        await { view<EditText>(R.id.replyInput).isEnabled }
        arriving("news", "statement") { view<View>(R.id.sendButton).performClick() }
        assertEquals("Skip", rows.last { it.type == "text_reply" }.text)
    }

    /**
     * The share's "Read the story" button must open the web preview. "Take the quiz" must move to
     * the "quiz" conversation; answering "Elephant" must record a postback with isCorrectAnswer
     * false whose bubble is drawn from a resource ending in "_negative".
     */
    @Test
    fun quickRepliesAndButtonsSendPostbacksOpenLinksAndGoToOtherConversations() {
        val share = story()
        assertEquals("Tell me more", rows.last { it is MessagePostback }.text)
        tap(share, "Read the story")
        await { destination == R.id.fragmentWebPreview }

        val quick = arriving("news", "quick") { open("daily-news", "1") }
        val buttons = arriving("quiz", "buttons") { tap(quick, "Take the quiz") }
        await { text(R.id.toolbarTitle) == "Quiz Time" }
        arriving("quiz", "statement") {
            // The check runs inside the action, right after the tap and before the next statement
            // is awaited: none of the message's buttons may stay enabled.
            assertTrue(tap(buttons, "Elephant").children.none { it.findViewById<Button>(R.id.actionButton).isEnabled })
        }
        val answer = rows.last { it is MessagePostback } as MessagePostback
        assertEquals("Elephant" to false, answer.text to answer.isCorrectAnswer)
        val bubble = row(answer).findViewById<TextView>(R.id.messageHolder).background
        assertTrue(activity.resources.getResourceEntryName(shadowOf(bubble).createdFromResId).endsWith("_negative"))
    }

    /**
     * A released fake drag of 70% of the pager's width to the left must settle on page 1, where
     * the "Salad" card shows; tapping it must post "Make salad" and bring the stub's answer.
     */
    @Test
    fun carouselCardsPageSidewaysAndATappedCardAnswers() {
        val carousel = arriving("recipes", "carousel") { open("recipes", "1") }
        val pager = row(carousel).findViewById<ViewPager>(R.id.mainScroll)
        pager.beginFakeDrag()
        pager.fakeDragBy(-pager.width * 0.7f)
        pager.endFakeDrag()
        await { pager.currentItem == 1 }
        val salad = pager.children.first { it.findViewById<TextView>(R.id.titleHolder).text == "Salad" }
        val answer = arriving("recipes", "statement") { salad.findViewById<View>(R.id.clickCatcher).performClick() }
        assertEquals("Chop the vegetables and add the dressing.", answer.text)
        assertEquals("Make salad", rows.last { it is MessagePostback }.text)
    }

    @Test
    fun shareButtonsOpenTheChooser() {
        val share = story()
        // The started activity is a chooser whose EXTRA_INTENT holds the shared content; each call
        // consumes one started activity.
        fun shared(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            .getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        view<View>(R.id.shareButton).performClick()
        shared().let {
            assertEquals("https://www.chat-app.example/channels/daily-news", it.getStringExtra(Intent.EXTRA_TEXT))
            assertEquals("Daily News", it.getStringExtra(Intent.EXTRA_TITLE))
        }
        // The message's own share link carries the channel code, conversation id and the message
        // id as the share parameter, and its title is the story's title over "From" and the
        // channel name.
        row(share).findViewById<View>(R.id.shareClickCatcher).performClick()
        shared().let {
            assertEquals("https://www.chat-service.example/channels/news/1?share=${share.id}", it.getStringExtra(Intent.EXTRA_TEXT))
            assertEquals("Local team wins the cup\nFrom Daily News", it.getStringExtra(Intent.EXTRA_TITLE))
        }
    }

    /**
     * Tapping the attachment row must show a FullscreenDialogFragment under the nav host. After
     * the activity is recreated the dialog must be showing again, and the toolbar's first
     * ImageButton must dismiss it and stay on the conversation. An attachment sent after the
     * "Pasta" card must show no image.
     */
    @Test
    fun anAttachmentOpensFullScreenAndCloses() {
        val attachment = arriving("news", "attachment") { open("daily-news", "1") }
        row(attachment).performClick()
        fun shown() = await { activity.supportFragmentManager.fragments.first().childFragmentManager.fragments.filterIsInstance<FullscreenDialogFragment>().firstOrNull() }
        await { shown().dialog?.isShowing }
        val rotated = chat!!; chat = null // not closed again if the rebuild fails
        chat = rotated.recreate() // a rotation rebuilds the dialog from its saved state
        // shown searches the recreated activity's fragments, so this is the restored dialog, not
        // the instance from before.
        val dialog = shown()
        await { dialog.dialog?.isShowing }
        dialog.requireView().findViewById<Toolbar>(R.id.fullscreenDialogToolbar).children.filterIsInstance<ImageButton>().first().performClick()
        await { !dialog.isAdded }
        assertEquals(R.id.fragmentConvo, destination)
        // one sent without an image shows an empty frame
        val carousel = arriving("recipes", "carousel") { open("recipes", "1") }
        val pasta = row(carousel).findViewById<ViewPager>(R.id.mainScroll).children.first { it.findViewById<TextView>(R.id.titleHolder).text == "Pasta" }
        val empty = arriving("recipes", "attachment") { pasta.findViewById<View>(R.id.clickCatcher).performClick() }
        assertEquals(null, row(empty).findViewById<ImageView>(R.id.messageImage).drawable)
    }

    /**
     * A tap on the bubble must show its received time; once five seconds of main-looper time pass,
     * the label must be GONE again.
     */
    @Test
    fun tappingABubbleShowsItsTimeForFiveSeconds() {
        val statement = arriving("news", "statement") { open("daily-news", "1") }
        row(statement).findViewById<View>(R.id.messageHolder).performClick()
        val time = await { row(statement).findViewById<TextView>(R.id.receivedTimeHolder).takeIf { it.visibility == View.VISIBLE } }
        // An hour of one or two digits, two minute digits and am or pm, for example "Received
        // 9:05am".
        assertTrue(time.text.matches(Regex("Received \\d{1,2}:\\d\\d[ap]m")))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        await { row(statement).findViewById<TextView>(R.id.receivedTimeHolder).visibility == View.GONE }
    }

    /**
     * The menu adapter must hold three tiles before the menu button is tapped; the menu is fully
     * open when menuOpened is set and the tile pager's translationY reaches 0. Tapping "Weather"
     * must close the menu and bring the stub's question.
     */
    @Test
    fun theMenuShowsTheDiscoveryTilesAndATileOpensItsConversation() {
        arriving("news", "quick") { open("daily-news", "1") }
        val fragment = activity.supportFragmentManager.fragments.first().childFragmentManager.fragments.filterIsInstance<FragmentConvo>().single()
        await { fragment.menuAdapter.count == 3 }
        view<View>(R.id.menuButton).performClick()
        val tiles = view<ViewPager>(R.id.bottomList)
        await { fragment.menuOpened && tiles.translationY == 0f }
        val weather = tiles.children.first { it.findViewById<TextView>(R.id.titleHolder).text == "Weather" }
        val ask = arriving("news", "text_input") { weather.findViewById<View>(R.id.clickCatcher).performClick() }
        assertFalse(fragment.menuOpened)
        assertEquals("Which city should I check the weather for?", ask.text)
    }

    @Test
    fun scrollingShowsTheDateBadgeAndTheToolbarButtonsLeadOn() {
        arriving("news", "quick") { open("daily-news", "1") }
        val badge = view<TextView>(R.id.dateBadgeHolder)
        // Each event starts at downTime 0 with the current uptime and a fixed x of 100, so only y
        // changes across the sequence.
        fun drag(action: Int, y: Float) = list.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 100f, y, 0))
        // A press at y 100 dragged to 160 and then 220 must show the "Today" badge while the
        // finger is down; the badge must hide after the release.
        drag(MotionEvent.ACTION_DOWN, 100f)
        drag(MotionEvent.ACTION_MOVE, 160f)
        drag(MotionEvent.ACTION_MOVE, 220f)
        assertEquals(View.VISIBLE to "Today", badge.visibility to badge.text)
        drag(MotionEvent.ACTION_UP, 220f)
        await { badge.visibility == View.GONE }

        // The settings button must open channel settings; popping returns to the conversation,
        // whose back button must lead to the main tabs.
        await { text(R.id.toolbarTitle) == "Daily News" }
        view<View>(R.id.settingsButton).performClick()
        await { destination == R.id.fragmentChannelSettings }
        Navigation.findNavController(activity, R.id.nav_host_fragment).popBackStack()
        await { destination == R.id.fragmentConvo }
        await { view<View>(R.id.backButton) }.performClick()
        await { destination == R.id.fragmentMain }
    }
}
