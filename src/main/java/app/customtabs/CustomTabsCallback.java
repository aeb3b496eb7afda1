package app.customtabs;

import android.os.IInterface;

/** The callback a custom tabs session reports to; newSession sends its binder. */
public interface CustomTabsCallback extends IInterface {
}
