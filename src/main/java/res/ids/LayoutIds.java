package res.ids;

/**
 * Layout IDs from Android application resources.
 */
public final class LayoutIds {

    /**
     * In Android resource IDs, a top byte of 0x7f marks an application resource.
     */
    public static final int layoutMainId = 0x7f0b0002;

    public static final int layoutDetailId = 0x7f0b0012;
}
