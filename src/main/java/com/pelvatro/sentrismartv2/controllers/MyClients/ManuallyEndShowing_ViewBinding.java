/*
 * Fills the end-showing controller's dots indicator, view pager and spinner fields from the
 * inflated view. unbind nulls them again, so the controller keeps no references to a destroyed
 * view. A second unbind throws.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismart.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public class ManuallyEndShowing_ViewBinding implements Unbinder {
    private ManuallyEndShowing target;

    public ManuallyEndShowing_ViewBinding(ManuallyEndShowing target, View source) {
        this.target = target;
        // Each required lookup throws if the ID is missing or the view has another type, and the
        // message names the field.
        target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.spring_dots_indicator, "field 'dotsIndicator'", SpringDotsIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.viewPager_spinner, "field 'spinner'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ManuallyEndShowing target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dotsIndicator = null;
        target.viewPager = null;
        target.spinner = null;
    }
}
