/*
 * Binds and unbinds the two views that NFCController uses: its prompt text and its NFC image. It
 * follows the same find, cast and assign pattern as the other bindings, and unbind throws on a
 * second call.
 */
package com.pelvatro.sentrismartv2.controllers.NFC;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class NFCController_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private NFCController target;

    @UiThread
    public NFCController_ViewBinding(NFCController target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view is not a TextView.
        target.TouchYourPhoneText = Utils.findRequiredViewAsType(source, R.id.TouchYourPhoneText, "field 'TouchYourPhoneText'", TextView.class);
        target.NFCImageView = Utils.findRequiredViewAsType(source, R.id.NFCImageView, "field 'NFCImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NFCController target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the state check above catches any later call.
        this.target = null;

        target.TouchYourPhoneText = null;
        target.NFCImageView = null;
    }
}
