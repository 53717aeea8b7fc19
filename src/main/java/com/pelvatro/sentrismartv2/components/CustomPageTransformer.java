/*
 * Scales each carousel page by its offset from the centre, so the current page stays full size and
 * neighbours shrink.
 */
package com.pelvatro.sentrismartv2.components;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class CustomPageTransformer implements ViewPager.PageTransformer {
    private ViewPager viewPager;

    public CustomPageTransformer(Context context) {}

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (viewPager == null) {
            viewPager = (ViewPager) page.getParent();
        }
        float scaleFactor = 0.5f;
        // Offset 0 keeps scale 1, offset ±1 gives 0.5, and ±2 gives 0.
        page.setScaleY(1 - Math.abs(position * scaleFactor));
        page.setScaleX(1 - Math.abs(position * scaleFactor));
    }
}
