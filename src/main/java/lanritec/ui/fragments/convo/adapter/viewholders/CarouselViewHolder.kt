/*
 * Builds a swipeable carousel of cards for one conversation row. Each CarouselItem becomes a
 * CarouselItemView. Its image and buttons send clicks to the caller's callbacks, or open link
 * actions in the in-app web preview. Once all cards exist, they are given one shared height and
 * handed to a fresh CarouselAdapter on the ViewPager, which then wraps its content. disableButtons
 * acts on whichever adapter was installed last.
 */
package lanritec.ui.fragments.convo.adapter.viewholders

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.viewpager.widget.ViewPager
import com.inconvo_sdk.R
import lanritec.extensions.carouselTextPadding
import lanritec.model.models.messages.messages.CarouselItem
import lanritec.model.models.messages.messages.MessageAction
import lanritec.ui.fragments.convo.adapter.viewholders.customviews.CarouselItemView

internal class CarouselViewHolder(itemView: View) : ConvoViewHolder(itemView) {
    private val mainScroll: ViewPager? = itemView.findViewById<View>(R.id.mainScroll) as? ViewPager
    /**
     * Replaced on every non-empty setCarouselItems call, so disableButtons only reaches the
     * current set of cards.
     */
    private var adapter = CarouselAdapter()

    fun disableButtons() {
        adapter.disableButtons()
    }

    fun setCarouselItems(items: List<CarouselItem>, imageClickCallback: (item: CarouselItem) -> Unit, buttonClickCallback: (item: MessageAction) -> Unit) {
        items.map { item ->
            createItem(item.title, item.media_uri, item.description).apply {
                // With exactly one action, tapping the image fires that action and no buttons are
                // added; otherwise tapping the image reports the whole item and each action gets a
                // button.
                if (item.actions.count() == 1) {
                    setImageClickCallback {
                        buttonClickCallback(item.actions[0])
                    }
                } else {
                    setImageClickCallback {
                        imageClickCallback(item)
                    }
                    setButtons(item.actions) {
                        // A link with a URL opens in the web preview under the "web_preview_url"
                        // key and never reaches buttonClickCallback; a link without a URL goes to
                        // the callback.
                        if (it.type=="link" && it.url != null){
                            val bundle = Bundle()
                            bundle.putString("web_preview_url", it.url)
                            Navigation.findNavController(itemView).navigate(R.id.action_global_fragmentWebPreview, bundle)
                        } else
                            buttonClickCallback(it)
                    }
                }
            }
        }.let { views ->
            val maxHeight = views.map { it.getTitleHeight() + it.getDescriptionHeight() }.maxOrNull()
            // maxHeight is null only for an empty list, in which case the ViewPager keeps whatever
            // adapter it had.
            if (maxHeight != null) {
                if (views.isNotEmpty()) {
                    // All cards share one height: the first card's image plus the tallest text block
                    views.forEach {
                        // Example: text heights 40 and 60, first image 200, padding 16 give every
                        // card 60 + 5 + 200 + 16 = 281.
                        it.setCardHeight(maxHeight + 5 + views[0].getImageHeight() + it.carouselTextPadding.toInt())
                    }
                    adapter = CarouselAdapter()
                    // A limit equal to the item count keeps every card page retained instead of
                    // being destroyed and rebuilt while swiping.
                    mainScroll?.offscreenPageLimit = items.size
                    adapter.items = views
                    mainScroll?.adapter = adapter
                    val layoutParams = mainScroll?.layoutParams
                    layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    // Reassigning the params applies the wrap-content height.
                    mainScroll?.layoutParams = layoutParams
                }
            }

        }
    }

    private fun createItem(title: String, mediaUrl: String, description: String): CarouselItemView {
        return CarouselItemView(itemView.context).apply {
            setTitle(title)
            setDescription(description)
            setImage(mediaUrl)
        }
    }
}
