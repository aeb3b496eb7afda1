// Stand-in for the Play billing client (not rebuilt here): SkuDetailsResponseListener.
package y1;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.d_2;

import java.util.List;

public interface e_2 {
    void a(d_2 billingResult, List<SkuDetails> skuDetailsList);
}
