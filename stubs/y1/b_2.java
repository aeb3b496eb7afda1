// Stand-in for the Play billing client (not rebuilt here): AcknowledgePurchaseParams.
package y1;

public final class b_2 {
    public final String purchaseToken;

    private b_2(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder b() {
        return new Builder();
    }

    public static final class Builder {
        private String purchaseToken;

        public Builder b(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * Unlike Play Billing's build, which throws IllegalArgumentException when no purchase
         * token was set, this stub returns params whose token is null.
         */
        public b_2 a() {
            return new b_2(purchaseToken);
        }
    }
}
