/*
 * Shows one tab's text and, when ads are enabled and no purchase token is stored, a native ad in
 * the same layout. onCreateView inflates the binding, and onViewCreated sets the title from the
 * "text" argument and then calls loadAds, which builds an AdLoader and requests one ad. Each
 * loaded ad reaches bindNativeAd, which reveals and fills the ad view only when the loader no
 * longer reports loading; failures go to adListener. The binding and adLoader are assigned late,
 * so onCreateView must run before onViewCreated, and bindNativeAd depends on loadAds having stored
 * the loader.
 */
package app.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.fragment.BaseAdFragment;
import app.ui.binding.NativeAdItemBinding;

import com.albezo.common.view.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import prefs.Prefs;

import util.TextHelper;

import views.ViewExtensions;

public final class DetailTabFragment extends BaseAdFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned only in loadAds, so it stays null when ads are off or a purchase token is stored.
     */
    private AdLoader adLoader;
    private final AdListener adListener;
    /**
     * Assigned in onCreateView; any read before that throws an uninitialized-property exception.
     */
    private NativeAdItemBinding binding;

    /**
     * Receives each loaded native ad from the loader built in loadAds.
     */
    private static final void bindNativeAd(DetailTabFragment detailTabFragment, NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(detailTabFragment, "this$0");
        AdLoader adLoader = detailTabFragment.adLoader;
        NativeAdItemBinding nativeAdItemBinding = null;
        if (adLoader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adLoader");
            adLoader = null;
        }
        // While the loader still reports loading, this ad is not shown and the view is left
        // unchanged.
        if (!adLoader.isLoading()) {
            NativeAdItemBinding nativeAdItemBinding2 = detailTabFragment.binding;
            if (nativeAdItemBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                nativeAdItemBinding2 = null;
            }
            NativeAdView nativeAdView = nativeAdItemBinding2.adView;
            Intrinsics.checkNotNullExpressionValue(nativeAdView, "binding.adView");
            // The ad view is made visible first and then given the ad's data.
            ViewExtensions.show(nativeAdView);
            NativeAdItemBinding nativeAdItemBinding3 = detailTabFragment.binding;
            if (nativeAdItemBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                nativeAdItemBinding = nativeAdItemBinding3;
            }
            NativeAdView nativeAdView2 = nativeAdItemBinding.adView;
            // A null ad throws here, before setData is reached.
            Intrinsics.checkNotNullExpressionValue(nativeAd, "ad");
            nativeAdView2.setData(nativeAd);
        }
    }

    public DetailTabFragment() {
        // Known failure codes map to named errors, and any other code is logged as "Unknown
        // Error". The name goes both to the log and to logAdError, along with this fragment's
        // class name.
        this.adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "loadError");
                super.onAdFailedToLoad(loadAdError);
                String str = "Unknown Error";
                // For example, a no-fill failure is named "ERROR_CODE_NO_FILL", while a code
                // outside these four keeps the "Unknown Error" default.
                switch (loadAdError.getCode()) {
                    case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                        str = "ERROR_CODE_INTERNAL_ERROR";
                        break;
                    case AdRequest.ERROR_CODE_INVALID_REQUEST:
                        str = "ERROR_CODE_INVALID_REQUEST";
                        break;
                    case AdRequest.ERROR_CODE_NETWORK_ERROR:
                        str = "ERROR_CODE_NETWORK_ERROR";
                        break;
                    case AdRequest.ERROR_CODE_NO_FILL:
                        str = "ERROR_CODE_NO_FILL";
                        break;
                }
                Logger.error(str);
                logAdError("ad_error", DetailTabFragment.this.getClass().getName(), str);
            }
        };
    }

    /**
     * Asks for custom mute-this-ad support, passes 3 as the media aspect ratio value and uses a
     * VideoOptions with no settings changed.
     */
    private final NativeAdOptions createAdOptions() {
        NativeAdOptions build = new NativeAdOptions.Builder().setRequestCustomMuteThisAd(true).setMediaAspectRatio(3).setVideoOptions(new VideoOptions.Builder().build()).build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder()\n            .s…d())\n            .build()");
        return build;
    }

    private final void loadAds() {
        Prefs preferences = Prefs.INSTANCE;
        // A missing "showAds" entry counts as false, which turns ads off.
        boolean showAds = preferences.getBoolean("showAds", false);
        CharSequence purchaseToken = preferences.getString("purchaseToken");
        if (showAds) {
            // A null or empty token allows loading and any other token skips it; for example,
            // showAds true with token "" loads an ad, but showAds true with token "x" does not.
            if (purchaseToken == null || purchaseToken.length() == 0) {
                // The ad unit id comes from a string resource; loaded ads go to bindNativeAd and
                // failures go to adListener.
                AdLoader build = new AdLoader.Builder(requireContext(), getString(DetailMessages.nativeAdUnit)).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public final void onNativeAdLoaded(NativeAd nativeAd) {
                        DetailTabFragment.bindNativeAd(DetailTabFragment.this, nativeAd);
                    }
                }).withAdListener(this.adListener).withNativeAdOptions(createAdOptions()).build();
                Intrinsics.checkNotNullExpressionValue(build, "Builder(requireContext()…s())\n            .build()");
                // Stored in the field so that bindNativeAd can ask isLoading when an ad arrives.
                this.adLoader = build;
                if (build == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adLoader");
                    build = null;
                }
                // Sends a single request built with no extra settings.
                build.loadAd(new AdRequest.Builder().build());
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // When getArguments() yields null the text stays unset, but ads still load.
        if (arguments != null) {
            String string = arguments.getString("text");
            TextHelper textHelper = TextHelper.INSTANCE;
            NativeAdItemBinding nativeAdItemBinding = this.binding;
            if (nativeAdItemBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                nativeAdItemBinding = null;
            }
            TextView textView = nativeAdItemBinding.title;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.title");
            // A missing "text" key yields null, and that null is passed to setText as is.
            textHelper.setText(textView, string);
        }
        // The binding already exists at this point, which bindNativeAd needs when an ad arrives.
        loadAds();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        NativeAdItemBinding inflate = NativeAdItemBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the text under "text", the key that onViewCreated reads; a null text is stored as
         * null.
         */
        public final Fragment newInstance(String text) {
            Fragment detailTabFragment = new DetailTabFragment();
            Bundle bundle = new Bundle();
            bundle.putString("text", text);
            detailTabFragment.setArguments(bundle);
            return detailTabFragment;
        }
    }
}
