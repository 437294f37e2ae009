/*
 * Shows one conversation channel with a message list, a reply input and send button, and a sliding
 * menu of discovery tiles. On start, the channel code is taken from the arguments or looked up
 * from a slug. A ConvoAdapter is then built, the presenter is subscribed to the channel, and the
 * click and text listeners are wired. On stop, the Rx work and the adapter are disposed, so the
 * next start rebuilds them. Presenter LiveData drives the toolbar, avatar, input state and send
 * button. Opening or closing the menu runs parallel animators that narrow the input, grow the
 * bottom area and slide the tile pager, and menuOpened carries the state between clicks.
 */
package lanritec.ui.fragments.convo

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.transition.TransitionManager
import androidx.viewpager.widget.ViewPager

import com.inconvo_sdk.R

import lanritec.extensions.getConvoInputOpenEndMargin
import lanritec.extensions.getDp
import lanritec.extensions.getInputHeight
import lanritec.extensions.getScreenHeight
import lanritec.extensions.onChanged
import lanritec.extensions.onClick
import lanritec.extensions.setAvatar
import lanritec.extensions.setClickListener
import lanritec.model.models.messages.messages.MessageDateBadge
import lanritec.ui.fragments.convo.adapter.ConvoAdapter
import lanritec.ui.fragments.convo.dagger.fragmentConvoComponent
import lanritec.ui.fragments.convo.dialog.FullscreenDialogFragment
import lanritec.ui.fragments.convo.interactor.FragmentConvoInteractor
import lanritec.ui.fragments.convo.menuadapter.DiscoveryAdapter
import lanritec.ui.fragments.convo.presenter.FragmentConvoPresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class FragmentConvo : Fragment() {

    /**
     * Keys for the fragment arguments read in setUpChannel; a channel code takes priority over a
     * slug, and the conversation id is passed on unchanged.
     */
    companion object {
        const val SLUG = "slug"
        const val CHANNEL_CODE = "channel_code"
        const val CONVO_ID = "conov_id"
    }

    /**
     * Filled by fragmentConvoComponent.inject in onCreateView, so neither may be touched before
     * that call.
     */
    @Inject lateinit var presenter: FragmentConvoPresenter
    @Inject lateinit var interactor: FragmentConvoInteractor

    private lateinit var settingsButton: View
    private lateinit var shareButton: View
    private lateinit var replyInput: TextView
    private lateinit var sendButton: AppCompatTextView
    private lateinit var menuButton: ImageButton
    private lateinit var messageAvatar: ImageView
    private lateinit var textInputCard: CardView

    /** The guideline that end edge will be used to update the width of the text input animation **/
    private lateinit var replyEndGuideline: Guideline

    /**
     * Created with the fragment rather than the view; it feeds the bottomList pager, and its count
     * gates onMenuClicked.
     */
    internal val menuAdapter = DiscoveryAdapter()
    /**
     * Built in createAdapter once a channel code is known; until then it stays uninitialized,
     * which onStop checks before disposing.
     */
    private lateinit var adapter: ConvoAdapter
    /**
     * Replaced in every onStart because onStop disposes it, and a disposed CompositeDisposable
     * immediately disposes anything added afterwards.
     */
    private var disposable = CompositeDisposable()
    /**
     * Holds the latest goto lookup; each new click overwrites it, and both result handlers dispose
     * it when they run.
     */
    private var gotoDisposable: Disposable? = null

    private var bottomArea: ConstraintLayout? = null
    private lateinit var bottomView: View
    private lateinit var bottomList: ViewPager

    /**
     * Tapping a discovery tile toggles the menu first and then follows the tile's slug to another
     * channel.
     */
    private val discoveryCallback: (String) -> Unit = {
        onMenuClicked()
        onGotoClick(it)
    }

    /**
     * True until the adapter reports its first position, so the initial data load does not trigger
     * a scroll; reset in onStop so each restart skips its first report again.
     */
    private var isInitialDataLoad = true
    /**
     * Pager offset saved when the menu opens and reused as the end value when it closes; it starts
     * at screen height / 3 from onCreateView, e.g. 640 px on a 1920 px screen.
     */
    var initialBottomListPosition = 0F

        /** The opened state of the menu **/
        var menuOpened = false

        /** The background color of the reply input card before the animation starts **/
        private var animationStartColor: Int = Color.WHITE

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {

            val view = inflater.inflate(R.layout.fragment_convo, container, false)
            initViews(view)
            // Injection must precede setStateObservers and the back button wiring below, which
            // both dereference injected lateinit fields.
            fragmentConvoComponent.inject(this)

            bottomList.adapter = menuAdapter
            // Keeps up to 100 pages on each side of the current one alive, so tiles are not
            // recreated while swiping.
            bottomList.offscreenPageLimit = 100
            menuAdapter.clickCallback = discoveryCallback
            // Parks the tile pager a third of the screen below its place, hidden until
            // showBottomList slides it to 0.
            bottomList.translationY = (view.getScreenHeight() / 3f)
            setStateObservers()

            val backButton = view.findViewById<ImageButton>(R.id.backButton)
            backButton.onClick(interactor::backPressed)

            return view
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Stacks each pushed fragment above earlier ones by back stack size; with no fragment
            // manager it uses 1f, while an empty back stack gives 0f.
            ViewCompat.setTranslationZ(view, fragmentManager?.backStackEntryCount?.toFloat() ?: 1f)
        }

        /**
         * Resolves the slug to a channel and retargets the presenter and adapter to it. The work
         * is subscribed on the io scheduler with no observeOn, so the success block runs on
         * whichever thread the interactor emits on. A failure only disposes the subscription.
         */
        private fun onGotoClick(slugCode: String) {
            gotoDisposable = interactor.onGotoLink(slugCode)
                .subscribeOn(Schedulers.io())
                .subscribe(Consumer {
                    presenter.subscribeToChannel(it.channelCode)
                    adapter.updateChannelCode(it.channelCode)
                    adapter.setupChannel()
                    gotoDisposable?.dispose()
                }, Consumer {
                    gotoDisposable?.dispose()
                })
        }

        private fun attachmentClickCallback(attachmentUrl: String) {
            val dialog = FullscreenDialogFragment.getInstance(attachmentUrl)
            // Returns without showing the dialog when the fragment has no fragment manager.
            dialog.show(fragmentManager ?: return, "")
        }

        private fun initViews(view: View) {
            messageAvatar = view.findViewById(R.id.messageAvatar)
            settingsButton = view.findViewById(R.id.settingsButton)
            shareButton = view.findViewById(R.id.shareButton)
            replyInput = view.findViewById(R.id.replyInput)
            sendButton = view.findViewById(R.id.sendButton)
            menuButton = view.findViewById(R.id.menuButton)
            textInputCard = view.findViewById(R.id.textInputCard)
            replyEndGuideline = view.findViewById(R.id.replyEndGuideline)
            bottomArea = view.findViewById(R.id.bottomArea)
            bottomView = view.findViewById(R.id.bottomView)
            bottomList = view.findViewById(R.id.bottomList)
        }

        /**
         * Keeps the floating date badge in step with the first visible row and shows it only while
         * the list moves; it also turns off change animations so in-place item updates do not
         * flash.
         */
        internal fun setUpMessagesHolder(view: View) {
            view.findViewById<RecyclerView>(R.id.messagesHolder).addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val pos = layoutManager.findFirstVisibleItemPosition()
                    val message = adapter.getItemAt(pos)

                    // A date badge row shows the following message's timestamp instead of its own,
                    // e.g. a badge at position 3 shows item 4's time; a null item leaves the badge
                    // text null.
                    if (message is MessageDateBadge) {
                        val nextMessage = adapter.getItemAt(pos + 1)
                        view.findViewById<TextView>(R.id.dateBadgeHolder).text = nextMessage?.formattedTimestamp
                    } else view.findViewById<TextView>(R.id.dateBadgeHolder).text =
                        message?.formattedTimestamp
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // The badge is visible only while dragging or settling and only once it has
                    // text; when idle it fades out through a delayed transition on its frame.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        val dateBadge = view.findViewById<TextView>(R.id.dateBadgeHolder)
                        if (dateBadge.text.isNotEmpty()) {
                            dateBadge.visibility = View.VISIBLE
                        }
                    } else {
                        TransitionManager.beginDelayedTransition(view.findViewById<FrameLayout>(R.id.dateBadgeFrame))
                        view.findViewById<TextView>(R.id.dateBadgeHolder).visibility = View.GONE
                    }
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })

            val messagesHolder = view.findViewById<RecyclerView>(R.id.messagesHolder)
            val animator = messagesHolder.itemAnimator as SimpleItemAnimator
            animator.supportsChangeAnimations = false
        }

        /**
         * Each observer is bound to viewLifecycleOwner, so updates stop when the view is
         * destroyed.
         */
        private fun setStateObservers() {
            presenter.observeTitle(viewLifecycleOwner, ::setTitle)
            presenter.observeSubtitle(viewLifecycleOwner, ::setSubtitle)
            presenter.observeAvatar(viewLifecycleOwner, ::setAvatar)
            presenter.observeInputTextEnabled(viewLifecycleOwner, ::setInputEnabled)
            presenter.observeInputTextSendButton(viewLifecycleOwner, ::setSendButton)
        }

        /**
         * SRC mode replaces the background's pixels with the state's tint colour entirely; with a
         * null background only the label changes.
         */
        private fun setSendButton(state: FragmentConvoSendButtonState) {
            sendButton.background?.setColorFilter(
                resources.getColor(state.tintResource),
                PorterDuff.Mode.SRC
            )
            sendButton.setText(state.labelResource)
        }

        /**
         * Null counts as disabled; disabled shows an italic hint and a flat card, and hides the
         * send button.
         */
        private fun setInputEnabled(enabled: Boolean?) {
            if (enabled == true) {
                replyInput.setTypeface(null, Typeface.NORMAL)
                replyInput.setHint(R.string.page_convo_intput_field_hint)
                textInputCard.setCardBackgroundColor(resources.getColor(R.color.iconovo_convo_reply_input_enabled))
                textInputCard.cardElevation = 2f
                sendButton.visibility = View.VISIBLE
                replyInput.isEnabled = true
            } else {
                replyInput.setTypeface(null, Typeface.ITALIC)
                replyInput.setHint(R.string.page_convo_intput_field_hint_disabled)
                replyInput.isEnabled = false
                textInputCard.cardElevation = 0f
                textInputCard.setCardBackgroundColor(resources.getColor(R.color.iconovo_convo_reply_input_disabled))
                sendButton.visibility = View.GONE
            }
        }

        private fun setTitle(title: String) {
            this.view?.findViewById<TextView>(R.id.toolbarTitle)?.text = title
        }

        private fun setSubtitle(subtitle: String) {
            this.view?.findViewById<TextView>(R.id.toolbarSubtitle)?.text = subtitle
        }

        /**
         * The toolbar avatar and the in-list message avatar both get the same URL.
         */
        private fun setAvatar(avatarUrl: String) {
            this.view?.findViewById<ImageView>(R.id.avatar)?.setAvatar(activity, avatarUrl)
            messageAvatar.setAvatar(activity, avatarUrl)
        }

        /**
         * A channel code argument wins over a slug. With only a slug, the code is looked up off
         * the main thread and the callback runs on the main thread. If there is neither argument,
         * or the lookup fails, or the fragment stops first, the callback never runs.
         */
        private fun setUpChannel(callback: (() -> Unit)? = null) {
            val slug = arguments?.getString(SLUG)
            val channelCode = arguments?.getString(CHANNEL_CODE)
            val conversationId = arguments?.getString(CONVO_ID)
            if (channelCode != null) {
                // Only this branch records the channel code on the menu adapter.
                menuAdapter.currentChannelCode = channelCode
                createAdapter(channelCode, slug, conversationId)
                callback?.invoke()
            } else if (slug != null) {
                // The lookup is held in disposable so onStop cancels it; errors go to
                // ChannelErrorConsumer and are dropped.
                disposable.add(interactor.getChannelCodeForSlug(slug)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        createAdapter(it, slug, conversationId)
                        callback?.invoke()
                    }, ChannelErrorConsumer))
            }
        }

        private fun createAdapter(channelCode: String, slug: String?, conversationId: String?) {
            // Subscribes the presenter, then starts the interactor's channel setup on the io
            // scheduler; that subscription is not stored, and its result and errors are ignored.
            presenter.subscribeToChannel(channelCode)

            interactor
                .setUpChannel(channelCode, slug, conversationId)
                .subscribeOn(Schedulers.io())
                .subscribe(Consumer {}, ChannelErrorConsumer)

            // The adapter reports avatar visibility and item positions; the first position report
            // after a load or restart is swallowed, and later ones scroll to that position.
            adapter = ConvoAdapter(
                channelCode,
                { isAvatarVisible ->
                    messageAvatar.visibility = if (isAvatarVisible) View.VISIBLE else View.GONE
                },
                { position ->
                    if (isInitialDataLoad) {
                        isInitialDataLoad = false
                    } else {
                        scrollToBottom(position)
                    }
                },
                ::onGotoClick, ::attachmentClickCallback
            )
            // Stable ids let RecyclerView match rows across data updates instead of rebinding by
            // position alone.
            adapter.setHasStableIds(true)
        }

        /**
         * Negative positions are ignored, a missing view makes this a no-op, and any exception
         * during the scroll is logged rather than thrown.
         */
        private fun scrollToBottom(position: Int) {
            try {
                if (position >= 0) {
                    this.view?.findViewById<RecyclerView>(R.id.messagesHolder)
                        ?.smoothScrollToPosition(position)
                }
            } catch (e: Exception) {
                Log.e("FragmentConvo", "Unable to scroll to position $position", e)
            }
        }

        override fun onDestroy() {
            super.onDestroy()
            // The interactor is disposed only when the fragment itself is destroyed, not on stop.
            interactor.dispose()
        }

        /**
         * Does nothing when the menu is empty. Otherwise it forces the enabled card colour and a 4
         * dp elevation, then runs the close animation when menuOpened is true and the open one
         * when it is false. The flag flips right after, even if animateBottomMenu found no
         * activity.
         */
        internal fun onMenuClicked() {
            if (menuAdapter.count > 0) {
                textInputCard.setCardBackgroundColor(resources.getColor(R.color.iconovo_convo_reply_input_enabled))
                textInputCard.cardElevation = 4.getDp().toFloat()
                if (menuOpened) {
                    animateBottomMenu(R.drawable.menu_button_transition_reverse, menuOpened)
                } else {
                    animateBottomMenu(R.drawable.menu_button_transition, menuOpened)
                }
                menuOpened = !menuOpened
            }
        }

        /**
         * Swaps in and starts the matching animated button drawable, pins the card height, then
         * animates the rest. Closing first slides the pager away and only then reverses the input.
         * Opening starts the input animations at once and reveals the pager when they end.
         */
        private fun animateBottomMenu(buttonDrawable: Int, isClosingMenu: Boolean) {
            // The resources are needed to load the button drawable and the transition colors
            activity?.resources?.let { resource ->
                // Animate the drawable button
                val menuButtonDrawable =
                    resource.getDrawable(buttonDrawable) as AnimatedVectorDrawable
                menuButton.setImageDrawable(menuButtonDrawable)
                menuButtonDrawable.start()

                // Pins the card to the fixed input height during the animations; the width
                // animator restores wrap content once a close finishes.
                setBottomCardHeightTo44dp(menuButton)

                // Animate the other objects after the drawable. If we are closing the menu animate the drawable and fade out the bottom list
                if (isClosingMenu) {
                    // When closing, the 400 ms delay and 200 ms slide finish before the 500 ms
                    // input animations start.
                    hideBottomList { startAnimations(isClosingMenu, resource, 500) }
                } else {
                    startAnimations(isClosingMenu, resource, 500)
                }

            }
        }

        /**
         * Start running all the elements' animations at the same time
         *
         * @param isClosingMenu Whether we are opening (false) or closing (true) the menu
         * @param resource The resources of the application that we get from the activity. If there are no resources then we cannot access the desired colors
         */
        private fun startAnimations(
            isClosingMenu: Boolean,
            resource: Resources,
            duration: Long
        ) {
            // All five start together: colour runs 600 ms, alpha runs 100 ms after a 400 ms delay,
            // and height and width run 500 ms, so with duration 500 the pager appears about 500 ms
            // after opening begins.
            createColorAnimator(isClosingMenu, resource).start()
            createAlphaAnimator(isClosingMenu, replyInput, duration).start()
            createAlphaAnimator(isClosingMenu, sendButton, duration).start()
            createHeightAnimator(isClosingMenu, duration).start()
            createWidthAnimator(isClosingMenu, duration) {
                showBottomList()
            }.start()
        }

        private fun showBottomList() {
            // Remembers the current offset so hideBottomList can return the pager to exactly this
            // position.
            initialBottomListPosition = bottomList.translationY
            val anim = ObjectAnimator.ofFloat(bottomList, View.TRANSLATION_Y, bottomList.translationY, 0f).apply {
                interpolator = DecelerateInterpolator()
                duration = 200
            }
            anim.start()
        }

        private fun hideBottomList(endCallback: () -> Unit) {
            val anim =
                ObjectAnimator.ofFloat(bottomList, View.TRANSLATION_Y, 0f, initialBottomListPosition).apply {
                    startDelay = 400
                    duration = 200
                    interpolator = AccelerateInterpolator()
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationEnd(animation: Animator?) {
                            endCallback.invoke()
                        }

                        override fun onAnimationCancel(animation: Animator?) {
                        }

                        override fun onAnimationRepeat(animation: Animator?) {
                        }

                        override fun onAnimationStart(animation: Animator?) {
                        }

                    })
                }
            anim.start()
        }

        /**
         * Create an alpha animator to fade the views on and off
         *
         * @param isClosingMenu Whether the menu is opened (false) or closed (true)
         * @param target The view that is the animation's target
         * @return The alpha animator
         */
        private fun createAlphaAnimator(
            isClosingMenu: Boolean,
            target: View,
            duration: Long
        ): Animator {
            // Closing fades the view in from 0 to 1, and opening fades it out; the fade lasts
            // duration minus 400 after a 400 ms delay, e.g. 500 gives a 100 ms fade ending at 500
            // ms.
            val from = if (isClosingMenu) 0f else 1f
            val to = if (isClosingMenu) 1f else 0f
            return ObjectAnimator.ofFloat(target, View.ALPHA, from, to).apply {
                this.duration = duration - 400
                startDelay = 400
            }
        }

        /**
         * Create a value animator to control the width of the card view
         *
         * @param isClosingMenu When true the animator decreases the value to make the input field smaller
         * @param duration The running time of the animation
         * @return A [ValueAnimator]
         */
        private fun createWidthAnimator(
            isClosingMenu: Boolean,
            duration: Long,
            onEnd: (() -> Unit)? = null
        ): ValueAnimator {
            // Opening moves the guideline end from 0 to the open margin, narrowing the input to
            // make room for the button; closing runs it back to 0.
            val endMargin = menuButton.getConvoInputOpenEndMargin().toInt()
            return ValueAnimator.ofInt(
                if (isClosingMenu) endMargin else 0,
                if (isClosingMenu) 0 else endMargin
            ).apply {
                this.duration = duration
                interpolator = DecelerateInterpolator()
                addUpdateListener {
                    replyEndGuideline.setGuidelineEnd(it.animatedValue as Int)
                }
                addListener(object : Animator.AnimatorListener {

                    // After a close, the card returns to wrap content; after an open, onEnd
                    // reveals the pager.
                    override fun onAnimationEnd(animation: Animator?) {
                        if (isClosingMenu) {
                            setBottomCardHeightToWrapContent()
                        } else {
                            onEnd?.invoke()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    override fun onAnimationRepeat(animation: Animator?) {
                    }

                    override fun onAnimationStart(animation: Animator?) {
                    }

                })
            }
        }

        /**
         * Animate the height of the bottom area
         *
         * @param isClosingMenu Whether the menu is opened (false) or closed (true)
         * @param duration The running time of the animation
         * @return The [ValueAnimator]
         */
        private fun createHeightAnimator(
            isClosingMenu: Boolean,
            duration: Long
        ): ValueAnimator =
            ValueAnimator.ofInt(
                if (isClosingMenu) bottomList.height else 1,
                if (isClosingMenu) 1 else bottomList.height
            ).setDuration(duration).apply {
                // Moves bottomView's height between 1 px and the pager height read when the
                // animator is created, writing it back through layoutParams each frame so layout
                // runs again.
                addUpdateListener { value ->
                    val params = bottomView.layoutParams
                    params.height = value.animatedValue as Int
                    bottomView.layoutParams = params
                }
            }

        /**
         * Create a color animator that transitions between the two colors
         *
         * @param isClosingMenu Whether the menu is opened (false) or closed (true)
         * @param resource The resources of the application that we get from the activity. If there are no resources then we cannot access the desired colors
         * @return The [ObjectAnimator] that does the color transition
         */
        private fun createColorAnimator(isClosingMenu: Boolean, resource: Resources): ObjectAnimator {
            // Closing captures the colour to return to: white when the input is enabled, the
            // disabled colour otherwise. Opening reuses the last captured value, which is white
            // before any close.
            if (isClosingMenu) {
                animationStartColor = if (replyInput.isEnabled) Color.WHITE else
                    resource.getColor(R.color.iconovo_convo_reply_input_disabled)
            }
            return (if (isClosingMenu) {
                ObjectAnimator.ofArgb(textInputCard, "cardBackgroundColor", Color.WHITE, animationStartColor)
            } else {
                ObjectAnimator.ofArgb(textInputCard, "cardBackgroundColor", animationStartColor, Color.WHITE)
            }).also {
                // With 600 ms and, when closing, a 400 ms delay, the colour settles 1000 ms after
                // startAnimations.
                it.duration = 600
                it.startDelay = if (isClosingMenu) 400 else 0
            }
        }

        private fun setBottomCardHeightToWrapContent() {
            // A null layoutParams stays null and is assigned back as it is.
            val params = textInputCard.layoutParams?.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            textInputCard.layoutParams = params
        }

        private fun setBottomCardHeightTo44dp(button: ImageButton) {
            val params = textInputCard.layoutParams
            params.height = button.getInputHeight().toInt()
            textInputCard.layoutParams = params
        }

        override fun onStart() {
            super.onStart()
            disposable = CompositeDisposable()
            // Runs the channel setup on each start; everything that needs the adapter is wired
            // inside the callback, which is skipped if the view is already gone.
            setUpChannel {
                val rootView = view ?: return@setUpChannel
                replyInput.onChanged(interactor::onReplyChanged)
                // The adapter built in createAdapter becomes the list adapter; only after this can
                // the scroll listener read items from it.
                rootView.findViewById<RecyclerView>(R.id.messagesHolder).adapter = adapter
                sendButton.onClick {
                    // The input is cleared only from the interactor's send completion callback.
                    interactor.sendReply {
                        replyInput.text = ""
                    }
                }
                setUpMessagesHolder(rootView)
                settingsButton.setClickListener(interactor::onSettingsClicked)
                shareButton.setClickListener(interactor::onShareClicked)
                menuButton.setClickListener(this::onMenuClicked)
                // Clears any stale reply held by the interactor after the change listener is
                // attached.
                interactor.clearReply()

                presenter.getDiscoveryTilesLiveData().observe(viewLifecycleOwner, Observer {
                    // A null tile list becomes empty, which makes onMenuClicked ignore clicks.
                    menuAdapter.items = it ?: listOf()
                })
            }
        }

        override fun onStop() {
            super.onStop()
            // Reset so the first adapter position reported after the next start does not scroll.
            isInitialDataLoad = true
            disposable.dispose()
            // No adapter yet while the slug lookup runs, or with neither argument.
            if (::adapter.isInitialized) adapter.dispose()
        }
    }
