/*
 * Compound view built in code: a vertical stack of two text views, the headline above the body,
 * both filled from a native ad by setData.
 */
package com.albezo.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows a native ad's texts: its headline, then its body.
 */
public final class NativeAdView extends LinearLayout {
    private final TextView headline;
    private final TextView body;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headline = new TextView(context);
        // The one-argument setTextSize reads 16 as scaled pixels.
        headline.setTextSize(16);
        body = new TextView(context);
        addView(headline);
        addView(body);
    }

    public void setData(NativeAd ad) {
        headline.setText(ad.getHeadline());
        body.setText(ad.getBody());
    }
}
