/*
 * Groups the integer string resource ids for the detail screens, including the native ad unit id.
 */
package app.detail;

public final class DetailMessages {
    public static final int textError = 2131886107;
    public static final int textLoading = 2131886111;
    public static final int textEmpty = 2131886202;
    public static final int nativeAdUnit = 2131886247;
}
