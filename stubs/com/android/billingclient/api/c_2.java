// Stand-in for the Play billing client (not rebuilt here): BillingFlowParams, the product to buy.
package com.android.billingclient.api;

public final class c_2 {
    final SkuDetails product;

    private c_2(SkuDetails product) {
        this.product = product;
    }

    public static a_2 b() {
        return new a_2();
    }

    public static final class a_2 {
        private SkuDetails product;

        public a_2 b(SkuDetails product) {
            this.product = product;
            return this;
        }

        public c_2 a() {
            return new c_2(product);
        }
    }
}
