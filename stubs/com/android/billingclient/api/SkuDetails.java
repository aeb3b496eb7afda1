// Stand-in for the Play billing client (not rebuilt here): a product on sale.
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;
    private final String type;

    public SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    @Override
    public String toString() {
        return "SkuDetails(" + sku + ", " + type + ")";
    }
}
