/*
 * Hosts a WebView player above a grid of episodes, inside a controller that attachController must
 * supply before the view is created. Two registered workers serve it. loadEpisodes fetches the
 * list for the fragment's argument and passes it to ResponseBindingCallback, and loadSource
 * fetches the source of a given entry and passes it to PlayerSetupCallback. Each of them cancels
 * its worker's pending job and turns on the swipe refresh indicator. webHolder links the WebView,
 * the "aPlayer" JavaScript interface and this fragment as callback. onViewCreated builds it, and
 * detachController and onDestroyView undo it.
 */
package com.example.anime.ui.fragment.sup

import android.os.Bundle
import android.util.Size
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.FlexibleViewController
import androidx.coordinatorlayout.widget.ControllerAware
import androidx.recyclerview.widget.GridLayoutManager
import androidx.room.StoredObject
import com.android.ui.helper.setOnItemClickAction
import com.ClickDispatcher
import com.example.anime.common.SampleId
import com.example.anime.databinding.SuperPlayerBinding
import com.google.android.api3.ApiResult
import com.google.android.api3.CallbackDispatcher
import com.google.android.api3.Worker
import com.google.android.api3.newChildJob
import com.google.android.api3.modules.webview.WebValueCallback
import com.caltetor.BindingFragment
import java.lang.ref.WeakReference

class SuperPlayerFragment : BindingFragment<SuperPlayerBinding>(), com.player.PlayerCallback, ControllerAware {

    val episodeAdapter : EpisodeAdapter
    val episodeWorker: EpWorker
    val sourceWorker: SourceWorker
    /**
     * Held weakly so the fragment never keeps the controller alive; onViewCreated requires it to be
     * set through attachController first.
     */
    var controllerRef : WeakReference<FlexibleViewController>? = null
    /**
     * webHolder stays null until onViewCreated runs. Every later use goes through ?.run, so a null
     * holder does nothing.
     */
    var webHolder : com.player.PlayerWebHolder? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * PlayerSetupCallback receives the requested entry as well as the response, so the result
     * stays paired with the entry it was asked for.
     */
    fun loadSource(data : StoredObject) {
        sourceWorker.pendingJob?.cancel()
        binding.swipeRefreshLayout.isRefreshing = true
        sourceWorker.newChildJob(data)
            .subscribe(CallbackDispatcher(
                RefreshErrorCallback(this),
                PlayerSetupCallback(this , data)
            ))
    }

    /**
     * Always reloads from the fragment argument, and the cast throws ClassCastException when that
     * argument is not a StoredObject.
     */
    fun loadEpisodes() {
        binding.swipeRefreshLayout.isRefreshing = true
        episodeWorker.pendingJob?.cancel()
        episodeWorker.newChildJob(argument.value as StoredObject)
            .subscribe(CallbackDispatcher(
                RequestErrorCallback(this),
                ResponseBindingCallback(this)
            ))
    }

    /**
     * Reports a fixed 16:9 size, whatever the loaded source is.
     */
    override fun getVideoSize(): Size = Size(16, 9)

    /**
     * Clears the callback, removes the interface and swaps in a new PlayerWebViewClient, so the
     * page holds no route back to this fragment before the WebView reference is dropped.
     */
    override fun detachController(sender: FlexibleViewController) {

        // Detach the page from this fragment and stop it
        webHolder?.run {
            callback = null
            webView?.run {
                removeJavascriptInterface("aPlayer")
                webViewClient = com.player.PlayerWebViewClient()
                stopLoading()
            }
            webView = null
        }

    }

    /**
     * Same detach as in detachController, repeated here so the WebView is released even when the controller never
     * signals.
     */
    override fun onDestroyView() {

        webHolder?.run {
            callback = null
            webView?.run {
                removeJavascriptInterface("aPlayer")
                webViewClient = com.player.PlayerWebViewClient()
                stopLoading()
            }
            webView = null
        }

        super.onDestroyView()
    }

    /**
     * Runs the loaded config's onActivityStart script, when there is one, before the superclass's
     * onStart.
     */
    override fun onStart() {
        webHolder?.run {
            config?.onActivityStart?.let { script ->
                webView?.evaluateJavascript(script, WebValueCallback(1) as android.webkit.ValueCallback<String>)
            }
        }
        super.onStart()
    }

    /**
     * Mirrors onStart with the onActivityStop script, and passes 2 instead of 1 to
     * WebValueCallback.
     */
    override fun onStop() {
        webHolder?.run {
            config?.onActivityStop?.let { script ->
                webView?.evaluateJavascript(script, WebValueCallback(2) as android.webkit.ValueCallback<String>)
            }
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Throws if attachController has not supplied a controller before the view is created, or if it has been
        // collected.
        val controller = controllerRef?.get()!!

        // The holder@ label lets the JS interface receive the holder itself rather than the
        // WebView.
        webHolder = com.player.PlayerWebHolder().apply holder@{

            callback = this@SuperPlayerFragment

            webView = binding.webView.apply {
                settings.apply {
                    // JavaScript must be enabled for the aPlayer interface and the
                    // evaluateJavascript calls to have any effect.
                    javaScriptEnabled = true
                    domStorageEnabled = true
                }
                // Removing the interface first means only the new interface object stays
                // registered under the "aPlayer" name.
                removeJavascriptInterface("aPlayer")
                addJavascriptInterface(com.player.PlayerJsInterface(this@holder), "aPlayer")
            }
        }

        binding.recycleView.run {
            // Takes the column count from the last episode response's index, or 1 before any
            // response arrives.
            layoutManager = GridLayoutManager(
                requireContext(),
                episodeWorker.pendingJob?.value?.index ?: 1
            )
            adapter = episodeAdapter
        }

        // Each controller value gets a listener built from this fragment, observed with
        // viewLifecycleOwner rather than the fragment as owner.
        controller.slideOffset.observe(viewLifecycleOwner,
            FunctionObserverWrapper(OverlayAlphaListener(this) as (Any?) -> Unit)
        )
        controller.sheetState.observe(viewLifecycleOwner,
            FunctionObserverWrapper(SheetStateListener(this) as (Any?) -> Unit)
        )
        controller.fullscreen.observe(viewLifecycleOwner,
            FunctionObserverWrapper(AspectRatioListener(this) as (Any?) -> Unit)
        )
        binding.overlayLayout.setOnClickListener (ClickDispatcher(this,5))
        binding.swipeRefreshLayout.setOnRefreshListener { loadEpisodes() }
        // Every view creation starts a fresh episode load, whereas TrackFragment reuses a held
        // result.
        loadEpisodes()
    }

    override fun onBackPressed(controller: FlexibleViewController, context: AppCompatActivity) {
    }

    /**
     * Stores the controller that hosts this fragment; onViewCreated reads it back.
     */
    override fun attachController(sender: FlexibleViewController) {
        controllerRef = WeakReference(sender)
    }

    class SourceWorker : Worker<SourceResponse>(SampleId , "SOURCE") {
        override fun createResponse(result: ApiResult): SourceResponse = SourceResponse(result)
    }

    class EpWorker : Worker<EpisodeResponse>(SampleId , "EPISODE") {
        override fun createResponse(result: ApiResult): EpisodeResponse = EpisodeResponse(result)
    }

    init {
        // The click action casts its untyped arguments and builds a new ItemClickListener on each
        // click.
        episodeAdapter = EpisodeAdapter(this).also { it.setOnItemClickAction { a, v, p -> ItemClickListener(this)(a as com.chad.library.adapter.base.BaseQuickAdapter<*, *>, v as View, p as Int) } }
        // The workers are registered in init, so loadEpisodes and loadSource can use them once
        // onViewCreated runs.
        episodeWorker = EpWorker().also { registerWorker(it) }
        sourceWorker = SourceWorker().also { registerWorker(it) }
    }
}
