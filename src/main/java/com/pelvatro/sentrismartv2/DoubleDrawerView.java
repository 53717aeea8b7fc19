/*
 * A DrawerLayout nested as the main menu. Its start drawer holds a sub-menu and is moved only by
 * lock modes set from code, since every drawer starts locked closed. MainActivity calls
 * openInnerDrawer and closeInnerDrawer as the user goes between menu levels.
 */
package com.pelvatro.sentrismartv2;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The side menu, a drawer inside the main drawer: its content is the main menu, and its own start
 * drawer slides a sub-menu over it. Only code opens or closes the inner drawer, so a swipe in the
 * menu still moves the outer one.
 */
public class DoubleDrawerView extends DrawerLayout {

    public DoubleDrawerView(Context context) {
        this(context, null);
    }

    public DoubleDrawerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleDrawerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A transparent scrim keeps the main menu undimmed under the sub-menu.
        setScrimColor(Color.TRANSPARENT);
        // Locking without a gravity applies to every drawer, so no swipe can open the inner one.
        setDrawerLockMode(LOCK_MODE_LOCKED_CLOSED);
    }

    public void openInnerDrawer() {
        // Locking a drawer open also opens it; locking it closed also closes it.
        setDrawerLockMode(LOCK_MODE_LOCKED_OPEN, GravityCompat.START);
    }

    public void closeInnerDrawer() {
        setDrawerLockMode(LOCK_MODE_LOCKED_CLOSED, GravityCompat.START);
    }

    public boolean isInnerDrawerOpen() {
        return isDrawerOpen(GravityCompat.START);
    }
}
