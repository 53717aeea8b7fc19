/*
 * Asks the user to confirm deleting all messages in a localized dialog that fills the screen
 * width. onCreateView inflates the layout, getIds fetches the two buttons and sets every label
 * from AppData, and setClickListener then routes both buttons to onClick. getIds must come first
 * because setClickListener uses the buttons it assigns. Delete passes the fixed string "delete" to
 * the listener given at construction and closes the dialog, while Cancel only closes it; onStart
 * styles the window once it exists.
 */
package com.pelvatro.sentrismartv2.controllers.MessageCenter.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.MessageCenter.Interface.OnButtonClickListenerDialog;
import com.pelvatro.sentrismartv2.data.AppData;

/**
 * A class which extends the dialog fragment
 */
public class DeleteAllDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Null when the fragment is built with the no-argument constructor; Delete then only dismisses
     * the dialog.
     */
    private OnButtonClickListenerDialog mListener;
    private AppCompatButton buttonDelete, buttonCancel;


    // no-argument constructor used by the framework when it recreates the fragment
    public DeleteAllDialogFragment() {
    }

    // constructor with OnButtonClickListenerDialog reference for handling the button clicked
    public DeleteAllDialogFragment(OnButtonClickListenerDialog mListener) {
        this.mListener = mListener;
    }

    private void getIds(View view) {

        buttonDelete = view.findViewById(R.id.buttonDelete);
        buttonCancel = view.findViewById(R.id.buttonCancel);

        //Dialog text
        TextView textViewTitle = (AppCompatTextView) view.findViewById(R.id.textviewTitle);
        TextView textViewMessage = (AppCompatTextView) view.findViewById(R.id.textViewMessage);
        textViewTitle.setText(AppData.getLanguageText("deleteall"));
        textViewMessage.setText(AppData.getLanguageText("areyousurewanttodeleteallmessages"));
        buttonDelete.setText(AppData.getLanguageText("delete"));
        buttonCancel.setText(AppData.getLanguageText("cancel"));
    }


    private void setClickListener() {
        buttonDelete.setOnClickListener(this);
        buttonCancel.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.buttonCancel:
                dismiss();
                break;

            case R.id.buttonDelete:
                if (mListener != null) {
                    // A literal string is sent rather than an enum value, so the receiver must
                    // match this exact text.
                    mListener.onButtonClick("delete");
                }
                dismiss();
                break;
        }

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notificationdialog, container, false);
        getIds(view);
        setClickListener();
        return view;


    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can return null, and the window exists only after the dialog has been
        // created, so both are checked before styling.
        Dialog dialog = getDialog();
        // safety check
        if (dialog != null && dialog.getWindow() != null) {
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setBackgroundDrawableResource(R.drawable.dialog_background);
            // Width fills the parent and height follows the content.
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
