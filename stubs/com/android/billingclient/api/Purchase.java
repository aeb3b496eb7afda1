// Stand-in for the Play billing client (not rebuilt here): a purchase, its products, token and state.
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {
    private final String purchaseToken;
    private final List<String> skus;
    private final int purchaseState;

    public Purchase(String purchaseToken, List<String> skus, int purchaseState) {
        this.purchaseToken = purchaseToken;
        this.skus = skus;
        this.purchaseState = purchaseState;
    }

    public List<String> e() {
        return skus;
    }

    public String c() {
        return purchaseToken;
    }

    public int b() {
        return purchaseState;
    }
}
