/*
 * Displays one web page whose address comes from the fragment's "web_preview_url" argument, loaded
 * when the view is created.
 */
package lanritec.ui.fragments.webpreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import com.inconvo_sdk.R

internal class FragmentWebPreview : Fragment() {

    private lateinit var webView: WebView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_web_preview, container, false)
        webView = view.findViewById(R.id.webView)
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.webViewClient = WebViewClient()
        // With no arguments or no such key, nothing is loaded and the view stays blank.
        arguments?.getString("web_preview_url")?.let { url ->
            webView.loadUrl(url)
        }
        return view
    }
}
