/*
 * Declares two integer layout resource ids as compile-time constants.
 */
package app.detail;

public final class LayoutIds {
    public static final int layoutDetailTab = 2131558459;
    public static final int layoutDetailAd = 2131558460;
}
