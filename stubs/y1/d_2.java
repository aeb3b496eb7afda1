// Stand-in for the Play billing client (not rebuilt here): PurchasesUpdatedListener.
package y1;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface d_2 {
    void a(com.android.billingclient.api.d_2 billingResult, List<Purchase> purchases);
}
