// Stand-in for Google Mobile Ads (not rebuilt here): a load makes the number of native ads asked
// for, named after the ad unit, and hands them to the listeners on the main thread after a network
// round trip; a blank ad unit fails with ERROR_CODE_INVALID_REQUEST.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {
    private static final long ROUND_TRIP_MS = 1500;
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener adLoadedListener;
    private final AdListener adListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int pending;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        adLoadedListener = builder.adLoadedListener;
        adListener = builder.adListener;
    }

    public boolean isLoading() {
        return pending > 0;
    }

    public void loadAd(AdRequest request) {
        loadAds(request, 1);
    }

    /**
     * Always delivers exactly count ads with no upper limit; the Google Mobile Ads SDK loads at
     * most five and may return fewer.
     */
    public void loadAds(AdRequest request, int count) {
        if (adUnitId == null || adUnitId.trim().isEmpty()) {
            main.post(() -> {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Blank ad unit"));
                }
            });
            return;
        }
        pending += count;
        for (int i = 1; i <= count; i++) {
            NativeAd ad = new NativeAd(adUnitId + " ad " + i, "Ad " + i + " of " + count + " for " + adUnitId);
            main.postDelayed(() -> {
                pending--;
                if (adLoadedListener != null) {
                    adLoadedListener.onNativeAdLoaded(ad);
                }
            }, ROUND_TRIP_MS);
        }
    }

    public static final class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener adLoadedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            adLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        /**
         * Options are ignored here, unlike in the SDK, which applies them to the ads it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
