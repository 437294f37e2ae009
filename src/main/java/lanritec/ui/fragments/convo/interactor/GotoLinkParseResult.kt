/*
 * Splits a goto link on underscores into a channel code and conversation id; a link with fewer
 * than three parts throws.
 */
package lanritec.ui.fragments.convo.interactor

data class GotoLinkParseResult(val channelCode: String, val convoId: String){
	companion object{
		@Throws(IndexOutOfBoundsException::class)
		fun fromGotoLink(link: String): GotoLinkParseResult {
			val parts = link.split("_")
			return GotoLinkParseResult(parts[1], parts[2])
		}
	}
}
