package com.pelvatro.sentrismartv2.tools;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ModalBottomSheet_ViewBinding implements Unbinder {
    private ModalBottomSheet target;

    @UiThread
    public ModalBottomSheet_ViewBinding(ModalBottomSheet target, View source) {
        this.target = target;

        target.sheetRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'sheetRv'", RecyclerView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ModalBottomSheet target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sheetRv = null;
        target.titleTv = null;
    }
}
