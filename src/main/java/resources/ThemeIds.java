/*
 * Holds one integer theme resource id as a compile-time constant.
 */
package resources;

public final class ThemeIds {
    public static final int appTheme = 2131886108;
}
