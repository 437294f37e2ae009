package lanritec.ui.fragments.convo.interactor

data class GotoLinkParseResult(val channelCode: String, val convoId: String){
	companion object{
		@Throws(IndexOutOfBoundsException::class)
		fun fromGotoLink(link: String): GotoLinkParseResult {
			// "GOTO_abc_5" gives "abc" and "5". Fewer than three parts throws.
			val list = link.split("_")
			return GotoLinkParseResult(list[1], list[2])
		}
	}
}
