/*
 * Shows a scrolling feed from HomeViewModel, fetching it once and appending more pages as the user
 * scrolls. onCreateView builds the binding once and keeps it. onViewCreated then treats the
 * missing adapter as a one-time setup guard, so onCreateView must run first. LiveData observers
 * push full lists and appended pages into the adapter. A non-empty purchase token from the shared
 * billing view model removes the ads. Native ads are requested only when prefs enable them, and
 * each one that loads is handed to the adapter.
 */
package com.albezo.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdRequest.ERROR_CODE_INTERNAL_ERROR
import com.google.android.gms.ads.AdRequest.ERROR_CODE_INVALID_REQUEST
import com.google.android.gms.ads.AdRequest.ERROR_CODE_NETWORK_ERROR
import com.google.android.gms.ads.AdRequest.ERROR_CODE_NO_FILL
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import app.billing.BillingViewModel
import app.fragment.NavigationViewModel
import app.fragment.NavigatingFragment
import logging.Logger
import prefs.Prefs
import ui.ScrollListener
import app.home.AdUnitIds
import app.home.HomeViewModel
import databinding.HomeBinding
import app.feed.adapter.FeedAdapter as ContentAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : NavigatingFragment() {

    /**
     * Scoped to this fragment, and also returned as its navigation view model through
     * createViewModel.
     */
    private val viewModel: HomeViewModel by viewModel()
    /**
     * Shared with the activity, so a purchase made on another screen still reaches the token
     * observer here.
     */
    private val billingViewModel: BillingViewModel by sharedViewModel()

    /**
     * Kept after the view is destroyed, so the same view tree and adapter come back when the
     * fragment returns.
     */
    private var binding: HomeBinding? = null
    override fun createViewModel(): NavigationViewModel = viewModel

    /**
     * Assigned only inside loadAds when ads are shown, so reading it on any other path throws.
     */
    private lateinit var adLoader: AdLoader

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup runs once per fragment: the binding, and so the adapter, is kept across view
        // recreations, and the observers follow the fragment so they outlive each view.
        if (binding!!.recyclerView.adapter == null) {
            // These observers are registered before the adapter exists below, but LiveData
            // delivers nothing until the fragment is started, and the adapter is set by then.
            viewModel.contents.observe(this) { response ->
                viewModel.isInitialized = true
                binding!!.swipeRefresh.isRefreshing = false
                val adapter = binding!!.recyclerView.adapter
                if (adapter is ContentAdapter) {
                    adapter.setContents(response.data)
                }
            }
            // Pages requested by loadMore are appended instead of replacing the list.
            viewModel.items.observe(this) { response ->
                val adapter = binding!!.recyclerView.adapter
                if (adapter is ContentAdapter) {
                    adapter.addContents(response)
                }
            }
            billingViewModel.purchaseToken
                .observe(this) { value ->
                    if (!value.isNullOrEmpty()) {
                        val adapter = binding!!.recyclerView.adapter
                        if (adapter is ContentAdapter) {
                            adapter.removeAds()
                        }
                    }
                }
            // The stored token stops ads from loading for a past purchase before billing reports
            // anything.
            loadAds(Prefs.getString("purchaseToken"))

            val adapter = ContentAdapter(viewModel)
            binding!!.recyclerView.adapter = adapter
            // Starts the first fetch, and the contents observer above applies its result.
            viewModel.refresh()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = HomeBinding.inflate(inflater, container, false)
            binding!!.viewModel = viewModel
            // Added only when the binding is first made, so reused views never get a second
            // listener.
            binding!!.recyclerView.addOnScrollListener(scrollListener)
        }
        return binding!!.root
    }

    private val scrollListener = object : ScrollListener() {
        override fun onLoadMore(page: Int) {
            // Thirty items per page, so page 2 asks for offset 60.
            val offset = (page * 30)
            viewModel.loadMore(offset)
        }
    }

    private fun nativeAdOptions(): NativeAdOptions {
        val videoOptions: VideoOptions = VideoOptions.Builder().build()
        val originalAdOptions: NativeAdOptions = NativeAdOptions.Builder()
            .setRequestCustomMuteThisAd(true)
            .setMediaAspectRatio(3)
            .setVideoOptions(videoOptions).build()
        return originalAdOptions
    }

    // Ads are loaded only when enabled and no purchase token is stored
    private fun loadAds(token: String?) {
        val showAds = Prefs.getBoolean("showAds", false)
        if (showAds && (token.isNullOrEmpty())) {
            // Every native ad that loads is passed straight to the feed adapter.
            adLoader = AdLoader.Builder(requireContext(), getString(AdUnitIds.nativeAdUnit))
                .forNativeAd { ad ->
                    (binding!!.recyclerView.adapter as ContentAdapter).addAd(ad)
                }.withAdListener(adListener)
                .withNativeAdOptions(nativeAdOptions()).build()

            val adRequestBuilder = AdRequest.Builder()
            // Asks for up to five native ads in one request, and each one arrives through
            // forNativeAd.
            adLoader.loadAds(
                adRequestBuilder.build(),
                5
            )
        }
    }

    private val adListener: AdListener = object : AdListener() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            var errorMsg = ""
            // Turns the SDK error code into a readable name, and any code besides these four is
            // logged as Unknown Error.
            when (loadAdError.code) {
                ERROR_CODE_INTERNAL_ERROR -> errorMsg = "ERROR_CODE_INTERNAL_ERROR"
                ERROR_CODE_INVALID_REQUEST -> errorMsg = "ERROR_CODE_INVALID_REQUEST"
                ERROR_CODE_NETWORK_ERROR -> errorMsg = "ERROR_CODE_NETWORK_ERROR"
                ERROR_CODE_NO_FILL -> errorMsg = "ERROR_CODE_NO_FILL"
                else -> errorMsg = "Unknown Error"
            }
            Logger.log(errorMsg)
            // Also reported under the ad_error key, with this class name given as the source.
            logAdError("ad_error", HomeFragment::class.java.name, errorMsg)
        }
    }

}
