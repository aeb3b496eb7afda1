/*
 * Exposes the detail layouts' view ids from the app's R class as plain constants under one name.
 */
package app.detail;

import com.albezo.redsea.R;

/** View ids of the detail layouts. */
public final class ViewIds {
    public static final int appBar = R.id.appBar;
    public static final int tabs = R.id.tabs;
    public static final int emptyContainer = R.id.emptyContainer;
    public static final int pager = R.id.pager;
    public static final int title = R.id.title;
    public static final int adView = R.id.adView;
}
