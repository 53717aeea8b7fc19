/*
 * Binds ModalSheetAdapter.ViewHolder's modalTv field to the TextView with id modal_tv through
 * ButterKnife's Unbinder contract. Creating the binding finds the view and assigns the field;
 * unbind clears the field once.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ModalSheetAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ModalSheetAdapter.ViewHolder target;

    @UiThread
    public ModalSheetAdapter$ViewHolder_ViewBinding(ModalSheetAdapter.ViewHolder target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the view is missing or is not a TextView;
        // the quoted text names the field in that error.
        target.modalTv = Utils.findRequiredViewAsType(source, R.id.modal_tv, "field 'modalTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModalSheetAdapter.ViewHolder target = this.target;
        // The target is cleared before the field, so a second unbind call fails here with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.modalTv = null;
    }
}
