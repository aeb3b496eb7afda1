package com.albezo.redsea;

import ib.a_2;

import jb.g_2;

public final class UpNavigationDisabled extends g_2 implements a_2 {

    /**
     * Shared instance. d() on it always yields false.
     */
    public final static UpNavigationDisabled INSTANCE = new UpNavigationDisabled();

    public UpNavigationDisabled() {
        super(0);
    }

    public final boolean canNavigateUp() {
        return false;
    }

    /**
     * Boxes canNavigateUp(), which always returns false.
     */
    @Override
    public Object d() {
        return canNavigateUp();
    }
}
