/*
 * Binds the views of one mileage row into a SamMileagesAdapter.ViewHolder and later clears them.
 * The constructor finds each of the seven views by id in the row view and assigns it to the
 * holder's package-private fields, and unbind sets those fields back to null. ButterKnife.bind in
 * the holder's constructor creates this binding, and unbind works only once.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class SamMileagesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SamMileagesAdapter.ViewHolder target;

    @UiThread
    public SamMileagesAdapter$ViewHolder_ViewBinding(SamMileagesAdapter.ViewHolder target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the id is absent from source or the view has
        // another type.
        target.mileageContainer = Utils.findRequiredViewAsType(source, R.id.mileageContainer, "field 'mileageContainer'", ConstraintLayout.class);
        target.endLocationTv = Utils.findRequiredViewAsType(source, R.id.endLocationTv, "field 'endLocationTv'", TextView.class);
        target.startLocationTv = Utils.findRequiredViewAsType(source, R.id.startLocationTv, "field 'startLocationTv'", TextView.class);
        target.mileageTv = Utils.findRequiredViewAsType(source, R.id.mileageTv, "field 'mileageTv'", TextView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
        target.startIv = Utils.findRequiredViewAsType(source, R.id.startIv, "field 'startIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SamMileagesAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because target is cleared before the fields, any later unbind throws rather than
        // repeating the cleanup.
        this.target = null;

        target.mileageContainer = null;
        target.endLocationTv = null;
        target.startLocationTv = null;
        target.mileageTv = null;
        target.dateTv = null;
        target.timeTv = null;
        target.startIv = null;
    }
}
