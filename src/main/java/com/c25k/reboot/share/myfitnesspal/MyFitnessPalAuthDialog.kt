/*
 * Shows a full-screen web view that runs an OAuth authorization-code sign-in and passes the
 * resulting code back through the constructor callback. The page loads the authorization URL built
 * in the companion object. When navigation reaches the redirect URI, the client intercepts it,
 * extracts the code, reports it and closes the dialog.
 */
package com.c25k.reboot.share.myfitnesspal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import com.c25k.reboot.R
import com.c25k.reboot.databinding.DialogMyFitnessPalAuthBinding

class MyFitnessPalAuthDialog(
    private val onAuthorizationCodeReceived: ((authorizationCode: String?) -> Unit)? = null
) : DialogFragment() {

    private lateinit var binding: DialogMyFitnessPalAuthBinding

    companion object {
        private const val clientId = "YOUR_CLIENT_ID"
        const val redirectUri = "https://www.app.example/app"
        private const val scope = "diary"
        const val url =
            "https://api.myfitnesspal.com/v2/oauth2/auth?response_type=code&client_id=$clientId&scope=$scope&redirect_uri=$redirectUri"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogMyFitnessPalAuthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.settings.javaScriptEnabled = true

        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url = request?.url.toString()
                // The redirect page itself is never loaded, because returning true stops it; a
                // null request becomes the string "null", which fails this check.
                if (url.startsWith(redirectUri)) {
                    val authorizationCode = extractAuthorizationCode(url)
                    onAuthorizationCodeReceived?.invoke(authorizationCode)
                    // dismissAllowingStateLoss lets the dialog close even after its state has been
                    // saved.
                    dismissAllowingStateLoss()
                    return true
                }
                return false
            }
        }

        binding.webView.loadUrl(url)
    }

    private fun extractAuthorizationCode(url: String): String? {
        // This matches only when code is the first query parameter, directly after the question
        // mark. The value stops at the first non-word character, and no match yields null.
        val match = Regex("""\?code=(\w+)""").find(url)
        return match?.groupValues?.getOrNull(1)
    }
}
