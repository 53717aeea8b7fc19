/*
 * Connects a RoomGuide screen to its layout. The constructor finds each required view by id in the
 * given root, casts it and stores it in the matching field of the target. It also attaches
 * debounced click listeners to six of those views, each forwarding to one handler method on the
 * target. unbind undoes this by clearing the target's view fields and detaching the listeners. A
 * second unbind call fails because the first clears the target reference. The constructor must run
 * on the UI thread before the target touches any bound field.
 */
package com.pelvatro.sentrismartv2.controllers.RoomGuide;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.sentrismartv2.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implementing Unbinder gives the owner one handle whose unbind call releases every binding made
 * in the constructor.
 */
public class RoomGuide_ViewBinding implements Unbinder {
    private RoomGuide target;

    /**
     * Each of these keeps a clicked view separately from the typed field on the target, so unbind
     * can still remove its listener after the target's fields are nulled.
     */
    private View buttonSyncBeaconView;
    private View buttonGetQRCodeView;
    private View buttonSaveView;
    private View textViewSelectRoomValueView;
    private View buttonDeleteView;
    private View buttonUploadView;

    @UiThread
    public RoomGuide_ViewBinding(final RoomGuide target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is of another
        // type; the quoted text names the field in that error.
        target.recyclerViewUploadItems = Utils.findRequiredViewAsType(source, R.id.recyclerViewUploadItems, "field 'recyclerViewUploadItems'", RecyclerView.class);
        // For clickable views the lookup and the cast are split: the untyped view is kept here for
        // the listener, and the cast one goes into the target field. The description names both
        // the field and the handler, so a missing id points at both.
        view = Utils.findRequiredView(source, R.id.buttonSyncBeacon, "field 'buttonSyncBeacon' and method 'onClickSyncBeacon'");
        target.buttonSyncBeacon = Utils.castView(view, R.id.buttonSyncBeacon, "field 'buttonSyncBeacon'", TextView.class);
        buttonSyncBeaconView = view;
        // DebouncingOnClickListener ignores a tap that lands before it re-enables itself after the
        // previous one, so a quick double tap does not fire the handler twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSyncBeacon();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonGetQRCode, "field 'buttonGetQRCode' and method 'onClickGetQRCode'");
        target.buttonGetQRCode = Utils.castView(view, R.id.buttonGetQRCode, "field 'buttonGetQRCode'", TextView.class);
        buttonGetQRCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGetQRCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonSave, "field 'buttonSave' and method 'onClickButtonSave'");
        target.buttonSave = Utils.castView(view, R.id.buttonSave, "field 'buttonSave'", TextView.class);
        buttonSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButtonSave();
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewSelectRoomValue, "field 'textViewSelectRoomValue' and method 'onClickTextViewSelectRoomValue'");
        target.textViewSelectRoomValue = Utils.castView(view, R.id.textViewSelectRoomValue, "field 'textViewSelectRoomValue'", TextView.class);
        textViewSelectRoomValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTextViewSelectRoomValue();
            }
        });
        // groupBeacon is a constraint Group, so it is only looked up and gets no listener.
        target.groupBeacon = Utils.findRequiredViewAsType(source, R.id.groupBeacon, "field 'groupBeacon'", Group.class);
        view = Utils.findRequiredView(source, R.id.buttonDelete, "field 'buttonDelete' and method 'onButtonDelete'");
        target.buttonDelete = Utils.castView(view, R.id.buttonDelete, "field 'buttonDelete'", TextView.class);
        buttonDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonDelete();
            }
        });
        // The remaining text and edit fields are bound for display or input only; none of them
        // gets a click handler here.
        target.textViewUploadNote = Utils.findRequiredViewAsType(source, R.id.textViewUploadNote, "field 'textViewUploadNote'", TextView.class);
        target.textViewUploadNoteSize = Utils.findRequiredViewAsType(source, R.id.textViewUploadNoteSize, "field 'textViewUploadNoteSize'", TextView.class);
        target.textViewPreviewRoomGuide = Utils.findRequiredViewAsType(source, R.id.textViewPreviewRoomGuide, "field 'textViewPreviewRoomGuide'", TextView.class);
        target.textViewTitleRoomGuide = Utils.findRequiredViewAsType(source, R.id.textViewTitleRoomGuide, "field 'textViewTitleRoomGuide'", TextView.class);
        target.textViewSelectRoom = Utils.findRequiredViewAsType(source, R.id.textViewSelectRoom, "field 'textViewSelectRoom'", TextView.class);
        target.textViewCreateTitle = Utils.findRequiredViewAsType(source, R.id.textViewCreateTitle, "field 'textViewCreateTitle'", TextView.class);
        target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);
        target.editTextDescription = Utils.findRequiredViewAsType(source, R.id.editTextDescription, "field 'editTextDescription'", EditText.class);
        target.editTextCreateTitle = Utils.findRequiredViewAsType(source, R.id.editTextCreateTitle, "field 'editTextCreateTitle'", EditText.class);
        view = Utils.findRequiredView(source, R.id.buttonUpload, "field 'buttonUpload' and method 'onClickButtonUpload'");
        target.buttonUpload = Utils.castView(view, R.id.buttonUpload, "field 'buttonUpload'", TextView.class);
        buttonUploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButtonUpload();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomGuide target = this.target;
        // Copying target into a local and clearing this.target first makes a repeat call throw
        // instead of running the clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field lets the views be released while the target object lives on;
        // the target must not use these fields after this point.
        target.recyclerViewUploadItems = null;
        target.buttonSyncBeacon = null;
        target.buttonGetQRCode = null;
        target.buttonSave = null;
        target.textViewSelectRoomValue = null;
        target.groupBeacon = null;
        target.buttonDelete = null;
        target.textViewUploadNote = null;
        target.textViewUploadNoteSize = null;
        target.textViewPreviewRoomGuide = null;
        target.textViewTitleRoomGuide = null;
        target.textViewSelectRoom = null;
        target.textViewCreateTitle = null;
        target.textViewDescription = null;
        target.editTextDescription = null;
        target.editTextCreateTitle = null;
        target.buttonUpload = null;

        // Each listener captures the target, so it is removed from its view before the stored
        // reference is dropped; otherwise the views would keep the target reachable.
        buttonSyncBeaconView.setOnClickListener(null);
        buttonSyncBeaconView = null;
        buttonGetQRCodeView.setOnClickListener(null);
        buttonGetQRCodeView = null;
        buttonSaveView.setOnClickListener(null);
        buttonSaveView = null;
        textViewSelectRoomValueView.setOnClickListener(null);
        textViewSelectRoomValueView = null;
        buttonDeleteView.setOnClickListener(null);
        buttonDeleteView = null;
        buttonUploadView.setOnClickListener(null);
        buttonUploadView = null;
    }
}
