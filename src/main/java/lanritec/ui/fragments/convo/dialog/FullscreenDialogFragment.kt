/*
 * Shows one image full-screen inside a dialog. Picasso loads the image from a URI, and the
 * toolbar's navigation button closes the dialog. getInstance sets a no-title light theme, writes
 * the URI into the fragment arguments and records an optional callback. The callback runs after
 * the dialog is dismissed. Only the URI survives the system rebuilding the fragment, because the
 * other two values are plain fields.
 */
package lanritec.ui.fragments.convo.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment

import com.inconvo_sdk.R
import com.squareup.picasso.Picasso

class FullscreenDialogFragment : DialogFragment() {

    companion object {

        fun getInstance(
            imageUri: String,
            clickCallback: (() -> Unit)? = null
        ): FullscreenDialogFragment {
            return FullscreenDialogFragment().apply {
                // setStyle only takes effect if called before the dialog is created, which is why
                // it runs here, before the fragment is shown.
                setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_NoActionBar)
                this.imageUri = imageUri
                this.toolbarText = R.string.page_channel_back.toString()
                this.clickCallback = clickCallback
            }
        }
    }

    /** Kept in the arguments, so a dialog that the system rebuilds still has it. */
    var imageUri: String
        get() = requireArguments().getString("imageUri")!!
        set(value) { arguments = Bundle().apply { putString("imageUri", value) } }
    /**
     * Held only in memory, so after the system rebuilds the fragment this is null.
     */
    var toolbarText: String? = null
    /**
     * Also memory only; after a rebuild a click only dismisses.
     */
    var clickCallback: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A transparent window background leaves only the inflated layout visible around the
        // image.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val view = inflater.inflate(R.layout.fragment_dialog_fullscreen, container, false)

        val imageView = view.findViewById<ImageView>(R.id.fullscreenImage)

        // The image loads asynchronously into imageView. Reading imageUri throws when no arguments
        // were set, so create the dialog through getInstance.
        Picasso
            .get()
            .load(imageUri)
            .into(imageView)

        val toolbar = view.findViewById<Toolbar>(R.id.fullscreenDialogToolbar)

        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The dialog is dismissed first, so the callback runs while the dialog is already
                // going away.
                dismiss()
                clickCallback?.invoke()
            }
        })

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Window attributes exist only once the dialog has been created, so the enter and exit
        // animation style is set here and not in getInstance.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
    }
}
