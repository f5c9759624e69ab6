/*
 * Builds a settings screen that shows a notice fetched at creation, an ad-free purchase button and
 * links read from remote config. The notice request starts in onCreate, and showNotice reads its
 * stored response from both the response callback and the end of onViewCreated, so the notice
 * appears whichever comes last. While its view exists the fragment is registered as a purchase
 * listener, and it answers purchase results with dialogs.
 */
package com.dravinor.set

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.dravinor.databinding.SetBinding
import com.dravinor.app
import com.dravinor.play.SourceClickListener
import com.google.android.api3.request
import com.google.android.api3.WorkerRequest
import com.google.android.api3.launchIn
import com.google.android.api3.notice.NoticeResponse
import com.google.android.api3.notice.NoticeWorker
import com.google.android.api3.rconfig.RemoteConfigCallback
import com.google.android.api3.rconfig.RemoteConfigResponse
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.caltetor.BindingFragment

class SetFragment : BindingFragment<SetBinding>(), com.google.android.inapppurchase.b.PurchaseListener {

    /**
     * Holds the newest notice request; showNotice displays its response, and it stays null until
     * onCreate has subscribed.
     */
    private var noticeRequest: WorkerRequest<NoticeResponse>? = null

    private val noticeWorker = NoticeWorker()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any earlier notice request gets cancel() before being replaced, so only the newest request
        // is kept in noticeRequest.
        noticeRequest?.cancel()
        val request = noticeWorker.request(useCache = true)
        request.subscribe(object : WorkerRequest.Listener<NoticeResponse> {
            override fun onResponse(sender: WorkerRequest<NoticeResponse>, response: NoticeResponse) {
                // showNotice reads noticeRequest, which is assigned only after this callback is
                // registered, so a reply delivered during subscribe() finds no stored request and
                // shows nothing until showNotice runs again.
                showNotice()
            }

            override fun onFailure(sender: WorkerRequest<NoticeResponse>, exception: Exception) {
                // a failed request leaves the notice hidden
            }
        })
        noticeRequest = request
    }

    override fun onDestroyView() {
        // Removal pairs with the add in onViewCreated, so purchase results stop arriving once the
        // binding is released.
        com.google.android.inapppurchase.b.PurchaseListeners.get().remove(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The three buttons share one listener type and differ only in the index passed along with
        // the fragment.
        binding.settings.setOnClickListener(SettingsClickListener(this, 0))
        binding.rate.setOnClickListener(SettingsClickListener(this, 1))
        binding.share.setOnClickListener(SettingsClickListener(this, 2))

        // The activated values are read where they are used; nothing here waits for the fetch.
        Firebase.remoteConfig.fetchAndActivate().addOnCompleteListener(requireActivity(), { })

        val adFreeProduct = "com.animetv.sub.dub.removeadsall"

        // The lambda's result picks the buy button's visibility: owned gives GONE, otherwise the
        // product's listing details are requested asynchronously through SkuDetailsCallback and
        // the button is shown. With no billingProcessor nothing runs and the button keeps its
        // layout visibility.
        app().billingProcessor?.a { owned: Boolean ->
            binding.buy.visibility = if (owned) {
                View.GONE
            } else {
                app().billingProcessor?.let {
                    it.billingProcessor.getPurchaseListingDetailsAsync(
                        adFreeProduct,
                        SkuDetailsCallback(this)
                    )
                }
                View.VISIBLE
            }
        }

        binding.cancel.setOnClickListener(DefaultClickListener.INSTANCE)

        // The purchase click gets the same product id used for the listing lookup above.
        binding.buy.setOnClickListener(PurchaseClickListener(this, adFreeProduct, 0))

        com.google.android.inapppurchase.b.PurchaseListeners.get().add(this)

        // ConfigListener captures config and reads the three link values from it; the response it
        // receives serves only as a null check.
        val config = app().remoteConfig.value
        class ConfigListener : (RemoteConfigResponse?) -> Unit {
            override fun invoke(response: RemoteConfigResponse?) {
                val context = com.google.android.thecore.l.SafeContext.contextOf(this@SetFragment)
                // A null response or a fragment with no usable context leaves all three links
                // hidden.
                if (context == null || response == null)
                    return
                // Each key is handled on its own: a present value shows its row and opens that
                // value on click, an absent one leaves the row untouched, so any subset of DMCA,
                // TOS and P_P can appear.
                config.getConfigValue("DMCA")?.let { url ->
                    binding.dmca.run {
                        visibility = View.VISIBLE
                        setOnClickListener(LinkClickListener(context, url, 0))
                    }
                }
                config.getConfigValue("TOS")?.let { url ->
                    binding.tos.run {
                        visibility = View.VISIBLE
                        setOnClickListener(LinkClickListener(context, url, 1))
                    }
                }
                config.getConfigValue("P_P")?.let { url ->
                    binding.privacy.run {
                        visibility = View.VISIBLE
                        setOnClickListener(LinkClickListener(context, url, 2))
                    }
                }
            }
        }

        config.launchIn(useCache = false).subscribe(RemoteConfigCallback(ConfigListener()))

        showNotice()
    }

    override fun onError(exception: Exception) {
        // With no context available the error is dropped without a dialog.
        val context = com.google.android.thecore.l.SafeContext.contextOf(this) ?: return
        MaterialDialog(context).apply {
            title(text = "Error")
            message(text = "There's something wrong. Please try again\n" + exception.localizedMessage)
            positiveButton(android.R.string.ok)
        }.show()
    }

    override fun onSuccess() {
        // The buy button is hidden before the context check, so it disappears even when no dialog
        // can be shown.
        binding.buy.visibility = View.GONE
        val context = com.google.android.thecore.l.SafeContext.contextOf(this) ?: return
        MaterialDialog(context).apply {
            title(text = "Thank you!")
            message(text = "Now you're Premium user. Enjoy!")
            positiveButton(android.R.string.ok)
        }.show()
    }

    private fun showNotice() {
        // Returns early while no request exists or its response has not arrived.
        val value = noticeRequest?.response ?: return
        // Without a view (not yet created, or destroyed) there is nothing to show it in;
        // onViewCreated shows it once a view exists.
        if (viewBinding == null) return

        binding.notice.run {
            visibility = View.VISIBLE
            binding.titleNotice.text = value.title
            binding.subtitleNotice.text = value.subTitle

            setOnClickListener(SourceClickListener(this@SetFragment, value, 1))

            // A zero number leaves subinfo untouched; any other value, such as 12, is shown as the
            // text 12.
            if (value.number != 0L) {
                binding.subinfo.visibility = View.VISIBLE
                binding.subinfo.text = value.number.toString()
            }
        }
    }
}
