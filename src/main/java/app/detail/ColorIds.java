/*
 * Holds one integer color resource id as a compile-time constant.
 */
package app.detail;

public final class ColorIds {
    public static final int primaryColor = 2131623936;
}
