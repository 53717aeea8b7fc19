/*
 * Binds the views of one message row into a SamMessagesAdapter.ViewHolder and later clears them.
 * The constructor finds each view by id in the row view and stores it in the holder's
 * package-private fields, and unbind sets those same fields back to null. ButterKnife.bind in the
 * holder's constructor creates this binding, and unbind may run only once.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class SamMessagesAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; unbind sets this to null to mark the binding as cleared.
     */
    private SamMessagesAdapter.ViewHolder target;

    @UiThread
    public SamMessagesAdapter$ViewHolder_ViewBinding(SamMessagesAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the id is missing from source or the view is not a ConstraintLayout; the
        // quoted field name labels that error.
        target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parentContainer, "field 'parentContainer'", ConstraintLayout.class);
        target.keepButton = Utils.findRequiredViewAsType(source, R.id.keepButton, "field 'keepButton'", Button.class);
        target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancelButton, "field 'cancelButton'", Button.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
        target.dismissIcon = Utils.findRequiredViewAsType(source, R.id.dismissIcon, "field 'dismissIcon'", ImageView.class);
        target.mileageButton = Utils.findRequiredViewAsType(source, R.id.mileageButton, "field 'mileageButton'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SamMessagesAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parentContainer = null;
        target.keepButton = null;
        target.cancelButton = null;
        target.contentTv = null;
        target.dismissIcon = null;
        target.mileageButton = null;
    }
}
