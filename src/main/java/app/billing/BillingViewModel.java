/*
 * Runs an in-app purchase of the single "remove_ads" product and publishes the resulting purchase
 * token. startConnection connects the client built in the constructor; once setup reports 0 it
 * calls queryRemoveAdsSku, whose callback onSkuDetailsResponse launches the purchase flow for each
 * product returned. Purchase results arrive at billingListener, which either saves and posts the
 * token or sends the purchase through acknowledgePurchase to onAcknowledged, which also posts the
 * token. adsRemoved is raised when connecting or querying starts and lowered at the points where
 * those steps settle.
 */
package app.billing;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import app.fragment.NavigationViewModel;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.e_2;

import java.util.List;

import kotlin.collections.CollectionsKt;

import prefs.Prefs;

import timber.log.Timber;

public final class BillingViewModel extends NavigationViewModel {
    /**
     * Set true by startConnection and queryRemoveAdsSku. Set false after setup succeeds, on
     * disconnect, or when a launch returns 0 or 6.
     */
    private final ObservableBoolean adsRemoved = new ObservableBoolean(false);
    private a_2 billingClient;
    private final y1.d_2 billingListener;
    private final MutableLiveData<String> purchaseTokenLiveData = new MutableLiveData<>();

    public BillingViewModel(Context context) {
        super();
        // For code 0, each purchase in state 1 has its token stored under "purchaseToken" in Prefs
        // and posted, and any other state is acknowledged instead. Code 1 is logged as a cancel.
        // Code 7 posts each owned purchase's token without storing it. A null purchase list does
        // nothing. postValue lets the listener publish from whatever thread it is called on.
        this.billingListener = (billingResult, purchases) -> {
            int responseCode = billingResult.b();
            if (responseCode != 0) {
                if (responseCode != 1) {
                    if (responseCode != 7) {
                        Timber.d("PurchasesUpdated Error");
                    } else if (purchases != null) {
                        for (Purchase purchase : (List<Purchase>) purchases) {
                            // joinToString uses separator ",", an empty prefix and postfix and
                            // limit -1 (no truncation), so a two-element list [x, y] logs as
                            // "x,y".
                            Object[] args = new Object[]{CollectionsKt.joinToString(purchase.e(), ",", "", "", -1, "...", null)};
                            Timber.d("ITEM_ALREADY_OWNED: %s", args);
                            this.getPurchaseToken().postValue(purchase.c());
                        }
                    }
                } else {
                    Timber.d("PurchasesUpdated canceled by user");
                }
            } else if (purchases != null) {
                for (Purchase purchase : (List<Purchase>) purchases) {
                    Timber.d("PurchasesUpdated Succeeded %d", purchase.b());
                    if (purchase.b() != 1) {
                        this.acknowledgePurchase(purchase);
                    } else if (purchase.b() == 1) {
                        Object[] args = new Object[]{CollectionsKt.joinToString(purchase.e(), ",", "", "", -1, "...", null)};
                        Timber.d("Purchased: %s", args);
                        Prefs store = Prefs.INSTANCE;
                        String purchaseToken = purchase.c();
                        store.put("purchaseToken", purchaseToken);
                        this.getPurchaseToken().postValue(purchase.c());
                    }
                }
            }

        };
        // The listener must exist before this line because the builder takes it. This is the only
        // assignment of billingClient, and every later call goes through this client.
        a_2 client = a_2.c(context).c(this.billingListener).b().a();
        this.billingClient = client;
    }

    /**
     * Lets code outside this class reach the private queryRemoveAdsSku.
     */
    public static final void access$queryRemoveAdsSku(BillingViewModel billingViewModel, AppCompatActivity activity) {
        billingViewModel.queryRemoveAdsSku(activity);
    }

    private final void acknowledgePurchase(Purchase purchase) {
        // Built from the same token the listener stores. The result is handled in onAcknowledged.
        y1.b_2 params = y1.b_2.b().b(purchase.c()).a();
        this.billingClient.a(params, (billingResult, purchaseToken) -> {
            onAcknowledged(this, billingResult, purchaseToken);
        });
    }

    private final void queryRemoveAdsSku(AppCompatActivity activity) {
        this.adsRemoved.set(true);
        // Asks for the one product id "remove_ads" of type "inapp".
        e_2.a_2 params = e_2.c().b(CollectionsKt.listOf("remove_ads")).c("inapp");
        this.billingClient.d(params.a(), (billingResult, skuDetailsList) -> {
            onSkuDetailsResponse(this, activity, billingResult, skuDetailsList);
        });
    }

    /**
     * Code 0 posts the token and code 6 logs the failure. Any other code is dropped without a log.
     */
    private static final void onAcknowledged(BillingViewModel viewModel, com.android.billingclient.api.d_2 billingResult, String purchaseToken) {
        int responseCode = billingResult.b();
        if (responseCode != 0) {
            if (responseCode == 6) {
                Timber.d("Failed to purchase, %s", billingResult.a());
            }

        } else {
            Timber.d("Succeeded to purchase, %s", purchaseToken);
            viewModel.purchaseTokenLiveData.postValue(purchaseToken);
        }
    }

    private static final void onSkuDetailsResponse(BillingViewModel billingViewModel, AppCompatActivity activity, com.android.billingclient.api.d_2 billingResult, List list) {
        // The boolean is true for both a null list and an empty list.
        Timber.d("querySkuDetails %d, %b", billingResult.b(), list == null || list.isEmpty());
        if (list != null) {
            for (SkuDetails details : (List<SkuDetails>) list) {
                Timber.d("skuDetail %s", details.toString());
                // The code is checked inside the loop. A failed query with a non-empty list
                // therefore logs once per entry, and a null or empty list leaves adsRemoved true.
                if (billingResult.b() == 0) {
                    c_2 flowParams = c_2.b().b(details).a();
                    com.android.billingclient.api.d_2 launchResult = billingViewModel.billingClient.b(activity, flowParams);
                    Timber.d("billingResult %d, %s", launchResult.b(), launchResult.a());
                    int responseCode = launchResult.b();
                    // Only 0 or 6 clears adsRemoved. Any other launch code skips to the next entry
                    // with the flag still set.
                    if (responseCode != 0 && responseCode != 6) {
                        continue;
                    }

                    billingViewModel.getAdsRemoved().set(false);
                } else {
                    Timber.d("Failed to query sku details");
                }
            }

        }
    }

    public final ObservableBoolean getAdsRemoved() {
        return this.adsRemoved;
    }

    public final MutableLiveData<String> getPurchaseToken() {
        return this.purchaseTokenLiveData;
    }

    /**
     * A setup code other than 0 leaves adsRemoved true. On success the flag is cleared, then set
     * true again at once by queryRemoveAdsSku.
     */
    public final void startConnection(AppCompatActivity activity) {
        this.adsRemoved.set(true);
        this.billingClient.e(new y1.a_2() {
            @Override
            public void a(com.android.billingclient.api.d_2 billingResult) {
                if (billingResult.b() == 0) {
                    Timber.d("onBillingSetupFinished()");
                    BillingViewModel.this.getAdsRemoved().set(false);
                    BillingViewModel.this.queryRemoveAdsSku(activity);
                }

            }

            @Override
            public void b() {
                Timber.d("onBillingServiceDisconnected()");
                BillingViewModel.this.getAdsRemoved().set(false);
            }
        });
    }
}
