// Stand-in for the Play billing client (not rebuilt here), under the names BillingViewModel calls.
// It connects, answers a product query with one product per id, and launches the purchase flow,
// whose answer comes from the store: by default the user cancels, so nothing is ever bought.
// Only test code may put another store in place.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    /** Answers a purchase flow: the result code, with what was bought added to purchases. */
    public interface Store {
        d_2 purchase(SkuDetails product, List<Purchase> purchases);
    }

    public static final Store UNPAID = (product, purchases) -> new d_2(1, "User canceled");
    public static Store store = UNPAID;

    private final y1.d_2 listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private a_2(y1.d_2 listener) {
        this.listener = listener;
    }

    public static Builder c(Context context) {
        return new Builder();
    }

    /** startConnection */
    public void e(y1.a_2 stateListener) {
        main.post(() -> stateListener.a(new d_2(0, "")));
    }

    /** querySkuDetailsAsync */
    public void d(e_2 params, y1.e_2 responseListener) {
        List<SkuDetails> products = new ArrayList<>();
        for (String sku : params.skus) {
            products.add(new SkuDetails(sku, params.type));
        }
        main.post(() -> responseListener.a(new d_2(0, ""), products));
    }

    /** launchBillingFlow */
    public d_2 b(Activity activity, c_2 params) {
        List<Purchase> purchases = new ArrayList<>();
        d_2 result = store.purchase(params.product, purchases);
        main.post(() -> listener.a(result, purchases.isEmpty() ? null : purchases));
        return new d_2(0, "");
    }

    /** acknowledgePurchase */
    public void a(y1.b_2 params, y1.c_2 responseListener) {
        main.post(() -> responseListener.a(new d_2(0, ""), params.purchaseToken));
    }

    public static final class Builder {
        private y1.d_2 listener;

        public Builder c(y1.d_2 listener) {
            this.listener = listener;
            return this;
        }

        public Builder b() {
            return this;
        }

        public a_2 a() {
            return new a_2(listener);
        }
    }
}
