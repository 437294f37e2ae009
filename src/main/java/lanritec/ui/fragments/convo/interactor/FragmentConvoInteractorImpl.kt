/*
 * Backs the conversation screen by holding the current channel, conversation id and publish topic,
 * and by turning screen actions into repository calls. setUpChannel builds a goto link from a
 * channel code or slug and passes it to onGotoLink. onGotoLink parses the link, finds the channel
 * and hands off to sendGotoMessage. When no joined record exists, sendGotoMessage first subscribes
 * to the channel and then runs itself again. Reply text stays in replyTextLiveData until sendReply
 * reads it.
 */
package lanritec.ui.fragments.convo.interactor

import android.content.Intent

import lanritec.dependencyinjection.appservices.AppIntentService
import lanritec.dependencyinjection.appservices.AppNavigationService
import lanritec.dependencyinjection.appservices.AppSchedulersService
import lanritec.extensions.isGotoLink
import lanritec.model.models.Channel
import lanritec.model.repository.channels.FetchChannelsRepo
import lanritec.model.repository.joinedchannels.JoinedChannelsRepo
import lanritec.model.repository.messages.MessagesRepo
import lanritec.model.repository.subscribe.SubscribeToChannelRepo
import lanritec.ui.fragments.convo.state.FragmentConvoReplyTextLiveData
import lanritec.ui.fragments.convo.state.FragmentConvoStateLiveData

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class FragmentConvoInteractorImpl(private val joinedChannelsRepo: JoinedChannelsRepo,
                                           private val channelsRepo: FetchChannelsRepo,
                                           private val stateLiveData: FragmentConvoStateLiveData,
                                           private val navigationService: AppNavigationService,
                                           private val schedulersService: AppSchedulersService,
	private val replyTextLiveData: FragmentConvoReplyTextLiveData,
	private val messageRepo: MessagesRepo,
	private val subscribeToChannelRepo: SubscribeToChannelRepo,
	private val appShareService: AppIntentService): FragmentConvoInteractor{
	/**
	 * The current channel, null until a goto link resolves one; settings and reply actions return
	 * early while it is null.
	 */
	var channel:Channel? = null
	var convoId:String? = null
	/**
	 * The publish topic of the joined channel, set in sendGotoMessage; once it is set, goto links
	 * for the current channel go straight to messageRepo.
	 */
	var publishTopic:String? = null

	override fun dispose() {
		channel = null
		convoId = null
	}

	override fun onGotoLink(gotoLink: String): Single<GotoLinkParseResult> {
		return Single.fromCallable {
			val result = GotoLinkParseResult.fromGotoLink(gotoLink)

			val newChannelCode = result.channelCode
			val convoId = result.convoId

			// Fast path: the same channel is already loaded and its topic is known, so no lookup
			// or subscription is needed.
			if(channel?.code == newChannelCode && publishTopic != null){
				messageRepo.sendGoToMessage(newChannelCode, channel?.code ?: "", convoId, publishTopic!!)
				return@fromCallable result
			}

			// findLast means that when several channels share a code, the last one listed wins; if
			// none match, no message is sent but the parsed result is still returned.
			val existingChannel = channelsRepo.getChannelsSync().findLast { it.code == newChannelCode }

			existingChannel?.let { channel ->
				if(this.channel == null){
					// The new channel is adopted here only when none is set, so the old code
					// passed below is the code of the channel shown before, if there was one.
					this.channel = channel
				}
				sendGotoMessage(
					this.channel?.code!!,
					newChannelCode,
					convoId,
					channel,
					true
				)
			}

			// Screen state updates are scheduled on the main thread, apart from this callable.
			existingChannel?.let {channel ->
				Single.fromCallable {
					onChannelReceived(channel)
				}.subscribeOn(schedulersService.mainThread).subscribe()
			}

			return@fromCallable result
		}
	}

	/**
	 * existingChannel is false only on the retry after subscribing, which forces a get-started
	 * message when no conversation is given.
	 */
	private fun sendGotoMessage(
		oldChannelCode:String,
		channelCode:String,
		convoId: String,
		channel: Channel,
		existingChannel:Boolean){
		//Check for joined channel - create if needed
		joinedChannelsRepo.getJoinedChannelByCode(channelCode)?.let { joinedChannel ->
			this.publishTopic = joinedChannel.getTopicPublish
			this.convoId = convoId
			// Conversation id "0" means no specific conversation: GOTO_abc_0 sends a get-started
			// message only after a fresh subscription or when channel abc has no messages.
			if(convoId != "0"){
				messageRepo.sendGoToMessage(channelCode, oldChannelCode, convoId, joinedChannel.getTopicPublish)
				this.channel = channel
			}else{
				if(!existingChannel || !messageRepo.hasMessages(channelCode)){
					messageRepo.sendGetStartedMessage(channelCode, joinedChannel.getTopicPublish)
				}
			}
		}?: kotlin.run {
			// With no joined record, this subscribes and then runs this method again with
			// existingChannel false; if the subscription fails, the callback is not run.
			subscribeToChannel(channelCode, channel.id){
				sendGotoMessage(
					oldChannelCode,
					channelCode,
					convoId,
					channel,
					false
				)
			}
		}
	}

	private fun subscribeToChannel(channelCode: String, channelId:String, callback:() -> Unit){
		subscribeToChannelRepo.subscribeToChannel(channelCode, channelId).subscribeOn(Schedulers.io())
			.subscribe({
				callback.invoke()
			}){

			}
	}

	override fun setUpChannel(channelCode: String?, slug:String?, convoId:String?): Single<GotoLinkParseResult?> {
		return Single.fromCallable<String> {
			var code:String? = channelCode
			// A slug is looked up only when no code is given; for example, code "abc" with a null
			// convoId becomes GOTO_abc_0.
			if(code == null && slug != null){
				code = channelsRepo.getChannelBySlug(slug)
			}
			if(code != null)
			"GOTO_${code}_${convoId ?: "0"}"
			else
			null
		}.flatMap { code ->
			if(code.isGotoLink()) onGotoLink(code)
			else null
		}
	}

	override fun onSettingsClicked() {
		// Navigation is skipped when no channel is set.
		navigationService.navigateToChannelSettings(channel?.code ?: return)
	}

	override fun onShareClicked() {
		val sendIntent: Intent = Intent().apply {
			action = Intent.ACTION_SEND
			type = "text/plain"
			putExtra(Intent.EXTRA_TITLE, channel?.name)
			putExtra(Intent.EXTRA_TEXT, String.format("https://www.chat-app.example/channels/%s", channel?.slug))
		}

		appShareService.startShareActivity(sendIntent)
	}

	override fun onReplyChanged(reply: String) {
		replyTextLiveData.replyText = reply
	}

	override fun clearReply() {
		replyTextLiveData.replyText = ""
	}

	override fun sendReply(callback: () -> Unit) {
		// A blank reply is sent as "Skip", and nothing is sent when no channel is set.
		val reply = if(replyTextLiveData.replyText.isNullOrBlank()) "Skip" else replyTextLiveData.replyText
		val channelCode = channel?.code ?: return

		messageRepo.sendTextReply(reply, channelCode)
			.subscribeOn(schedulersService.io)
			.observeOn(schedulersService.mainThread)
			.subscribe({
				// The callback runs on the main thread after the send completes; on error it is
				// not called.
				callback()
			}){

			}
	}

	override fun backPressed() {
		navigationService.pop()
	}

	override fun getChannelCodeForSlug(slug: String): Single<String> {
		return Single.fromCallable {
			// A slug with no match gives an empty string instead of an error.
			return@fromCallable channelsRepo.getChannelBySlug(slug) ?: ""
		}.subscribeOn(schedulersService.io)
	}

	/**
	 * Stores the channel and copies its name, tagline and thumbnail into screen state, using empty
	 * strings for missing optional values.
	 */
	private fun onChannelReceived(channel: Channel){
		this.channel = channel
		stateLiveData.title = channel.name
		stateLiveData.subtitle = channel.tagline ?: ""
		stateLiveData.avatarUrl = channel.thumbnailURL ?: ""
	}

}
