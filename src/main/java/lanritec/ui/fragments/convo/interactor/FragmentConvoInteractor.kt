/*
 * Declares the conversation screen's actions: editing and sending replies, navigation, sharing,
 * and turning goto links or slugs into a channel, with lookups returned as RxJava Single results.
 */
package lanritec.ui.fragments.convo.interactor

import io.reactivex.Single

interface FragmentConvoInteractor {
	fun onSettingsClicked()
	fun onShareClicked()
	fun onReplyChanged(reply: String)
	fun clearReply()
	fun sendReply(callback: () -> Unit)
	fun backPressed()
	fun getChannelCodeForSlug(slug:String): Single<String>
	fun dispose()
	fun onGotoLink(gotoLink: String): Single<GotoLinkParseResult>
	fun setUpChannel(channelCode: String?, slug: String? = null, convoId: String?): Single<GotoLinkParseResult?>
}
