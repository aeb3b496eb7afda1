/*
 * Zero-argument function used as MainActivity's fallback up-navigation listener; canNavigateUp and
 * invoke both report false, invoke returning it boxed.
 */
package com.albezo.redsea;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UpNavigationDisabled extends Lambda implements Function0 {

    /**
     * Shared instance. invoke() on it always yields false.
     */
    public final static UpNavigationDisabled INSTANCE = new UpNavigationDisabled();

    public UpNavigationDisabled() {
        super(0);
    }

    public final boolean canNavigateUp() {
        return false;
    }

    @Override
    public Object invoke() {
        return canNavigateUp();
    }
}
