// Stand-in for the Play billing client (not rebuilt here): BillingClientStateListener.
package y1;

import com.android.billingclient.api.d_2;

public interface a_2 {
    /** onBillingSetupFinished */
    void a(d_2 billingResult);

    /** onBillingServiceDisconnected */
    void b();
}
