// Stand-in for Google Mobile Ads (not rebuilt here): callbacks of an ad load.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
