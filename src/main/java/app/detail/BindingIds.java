package app.detail;

/** Binding property ids of the detail layout; 0 is the id an observable field notifies with. */
public final class BindingIds {
    public static final int loading = 0;
    public static final int contents = 1;
    public static final int viewState = 2;
    public static final int clickHandler = 3;
    public static final int presenter = 4;
}
