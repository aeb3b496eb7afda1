package res.ids;

/**
 * String IDs from Android application resources.
 */
public final class StringIds {

    /**
     * Java inlines this constant into callers, so recompile them after changing it.
     */
    public static final int stringAppId = 0x7f110002;
}
