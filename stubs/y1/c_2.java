// Stand-in for the Play billing client (not rebuilt here): the answer to an acknowledgement.
package y1;

import com.android.billingclient.api.d_2;

public interface c_2 {
    void a(d_2 billingResult, String purchaseToken);
}
