package app.billing;

import android.content.Context;

import androidx.appcompat.app.d_2;
import androidx.databinding.i_2;
import androidx.lifecycle.v_2;

import app.common.KeyValueStore;
import app.fragment.NavigationViewModel;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.e_2;

import java.util.List;

import ya.k_2;

public final class BillingViewModel extends NavigationViewModel {
    private final i_2 adsRemoved = new i_2(false);
    private a_2 billingClient;
    private final y1.d_2 billingListener;
    private final v_2<String> purchaseTokenLiveData = new v_2<>();

    public BillingViewModel(Context context) {
        super();
        this.billingListener = (billingResult, purchases) -> {
            int responseCode = billingResult.b();
            if (responseCode != 0) {
                if (responseCode != 1) {
                    if (responseCode != 7) {
                        ed.a_2.b("PurchasesUpdated Error");
                    } else if (purchases != null) {
                        for (Purchase purchase : (List<Purchase>) purchases) {
                            Object[] args = new Object[]{k_2.p(purchase.e(), ",", null, null, 0, null, null, 62, null)};
                            ed.a_2.b("ITEM_ALREADY_OWNED: %s", args);
                            this.getPurchaseToken().l(purchase.c());
                        }
                    }
                } else {
                    ed.a_2.b("PurchasesUpdated canceled by user");
                }
            } else if (purchases != null) {
                for (Purchase purchase : (List<Purchase>) purchases) {
                    ed.a_2.b("PurchasesUpdated Succeeded %d", purchase.b());
                    if (purchase.b() != 1) {
                        this.acknowledgePurchase(purchase);
                    } else if (purchase.b() == 1) {
                        Object[] args = new Object[]{k_2.p(purchase.e(), ",", null, null, 0, null, null, 62, null)};
                        ed.a_2.b("Purchased: %s", args);
                        KeyValueStore store = KeyValueStore.INSTANCE;
                        String purchaseToken = purchase.c();
                        store.put("purchaseToken", purchaseToken);
                        this.getPurchaseToken().l(purchase.c());
                    }
                }
            }

        };
        a_2 client = a_2.c(context).c(this.billingListener).b().a();
        this.billingClient = client;
    }

    public static final void access$queryRemoveAdsSku(BillingViewModel billingViewModel, d_2 activity) {
        billingViewModel.queryRemoveAdsSku(activity);
    }

    private final void acknowledgePurchase(Purchase purchase) {
        y1.b_2 params = y1.b_2.b().b(purchase.c()).a();
        this.billingClient.a(params, (billingResult, purchaseToken) -> {
            onAcknowledged(this, billingResult, purchaseToken);
        });
    }

    private final void queryRemoveAdsSku(d_2 activity) {
        this.adsRemoved.h(true);
        e_2.a_2 params = e_2.c().b(k_2.a("remove_ads")).c("inapp");
        this.billingClient.d(params.a(), (billingResult, skuDetailsList) -> {
            onSkuDetailsResponse(this, activity, billingResult, skuDetailsList);
        });
    }

    private static final void onAcknowledged(BillingViewModel viewModel, com.android.billingclient.api.d_2 billingResult, String purchaseToken) {
        int responseCode = billingResult.b();
        if (responseCode != 0) {
            if (responseCode == 6) {
                ed.a_2.b("Failed to purchase, %s", billingResult.a());
            }

        } else {
            ed.a_2.b("Succeeded to purchase, %s", purchaseToken);
            viewModel.purchaseTokenLiveData.l(purchaseToken);
        }
    }

    private static final void onSkuDetailsResponse(BillingViewModel billingViewModel, d_2 activity, com.android.billingclient.api.d_2 billingResult, List list) {
        ed.a_2.b("querySkuDetails %d, %b", billingResult.b(), list == null || list.isEmpty());
        if (list != null) {
            for (SkuDetails details : (List<SkuDetails>) list) {
                ed.a_2.b("skuDetail %s", details.toString());
                if (billingResult.b() == 0) {
                    c_2 flowParams = c_2.b().b(details).a();
                    com.android.billingclient.api.d_2 launchResult = billingViewModel.billingClient.b(activity, flowParams);
                    ed.a_2.b("billingResult %d, %s", launchResult.b(), launchResult.a());
                    int responseCode = launchResult.b();
                    if (responseCode != 0 && responseCode != 6) {
                        continue;
                    }

                    billingViewModel.getAdsRemoved().h(false);
                } else {
                    ed.a_2.b("Failed to query sku details");
                }
            }

        }
    }

    public final i_2 getAdsRemoved() {
        return this.adsRemoved;
    }

    public final v_2<String> getPurchaseToken() {
        return this.purchaseTokenLiveData;
    }

    public final void startConnection(d_2 activity) {
        this.adsRemoved.h(true);
        this.billingClient.e(new y1.a_2() {
            @Override
            public void a(com.android.billingclient.api.d_2 billingResult) {
                if (billingResult.b() == 0) {
                    ed.a_2.b("onBillingSetupFinished()");
                    BillingViewModel.this.getAdsRemoved().h(false);
                    BillingViewModel.this.queryRemoveAdsSku(activity);
                }

            }

            @Override
            public void b() {
                ed.a_2.b("onBillingServiceDisconnected()");
                BillingViewModel.this.getAdsRemoved().h(false);
            }
        });
    }
}
