// Stand-in for the Play billing client (not rebuilt here): SkuDetailsParams, the products asked for.
package com.android.billingclient.api;

import java.util.List;

public final class e_2 {
    final List<String> skus;
    final String type;

    private e_2(List<String> skus, String type) {
        this.skus = skus;
        this.type = type;
    }

    public static a_2 c() {
        return new a_2();
    }

    public static final class a_2 {
        private List<String> skus;
        private String type;

        public a_2 b(List<String> skus) {
            this.skus = skus;
            return this;
        }

        public a_2 c(String type) {
            this.type = type;
            return this;
        }

        /**
         * Builds even with a null list or type, where the billing library's builder throws.
         */
        public e_2 a() {
            return new e_2(skus, type);
        }
    }
}
