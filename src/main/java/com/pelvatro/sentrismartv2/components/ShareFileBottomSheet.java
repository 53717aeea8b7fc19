/*
 * Presents a bottom sheet of three ways to attach a file, each routed through the Conductor
 * Controller passed in: the library and file choosers are started with startActivityForResult, and
 * the photo option only asks the controller for camera and storage permissions. Results therefore
 * arrive in that controller's callbacks under the request codes below, and every option dismisses
 * the sheet right after. Option labels come from AppData.getLanguageText, and ButterKnife binds
 * the views and click methods.
 */
package com.pelvatro.sentrismartv2.components;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;

public class ShareFileBottomSheet extends BottomSheetDialogFragment {

    public static final String TAG = "ShareFileBottomSheet";

    /**
     * Request codes the controller uses to tell its callbacks apart; REQUEST_IMAGE_CAPTURE goes
     * with the permission request, not with an activity launch.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 100;
    public static final int PICK_IMAGE_REQUEST = 101;
    public static final int PICK_FILE_REQUEST = 102;

    @BindView(R.id.takePhoto) TextView takePhoto;
    @BindView(R.id.chooseFromLibrary) TextView chooseFromLibrary;
    @BindView(R.id.importFromFiles) TextView importFromFiles;

    private Controller controller;
    private String[] fileTypes;

    /**
     * The controller and file types live only in fields. A fragment recreated by the system
     * through the no-argument constructor does not have them, and its options then only dismiss.
     */
    public ShareFileBottomSheet(Controller controller, String[] fileTypes) {
        this.controller = controller;
        this.fileTypes = fileTypes;
    }

    public ShareFileBottomSheet() {
        this(null, null);
    }

    public static ShareFileBottomSheet newInstance(Controller controller, String[] fileTypes) {
        return new ShareFileBottomSheet(controller, fileTypes);
    }

    @OnClick(R.id.chooseFromLibrary)
    public void onChooseFromLibraryPress() {
        Intent pickImage = new Intent(Intent.ACTION_PICK);
        // The wildcard type plus EXTRA_MIME_TYPES lets the picker accept just the types in
        // fileTypes rather than a single MIME type.
        pickImage.setType("*/*");
        pickImage.putExtra(Intent.EXTRA_MIME_TYPES, fileTypes);
        Intent chooserIntent = Intent.createChooser(pickImage, "Select Image");
        if (controller != null) {
            controller.startActivityForResult(chooserIntent, PICK_IMAGE_REQUEST);
        }
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because it must be in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentDialogWithDim);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.bottom_sheet_share_file, container, false);

        // Binding must come before the setText calls below, which use the bound fields.
        ButterKnife.bind(this, view);

        // Casts the application context to SentriSmart, so the sheet must be attached to an
        // activity whose application is that class.
        SentriSmart application = ((SentriSmart)getActivity().getApplicationContext());
        application.appComponent.inject(this);

        takePhoto.setText(AppData.getLanguageText("takephoto"));
        chooseFromLibrary.setText(AppData.getLanguageText("choosefromlibrary"));
        importFromFiles.setText(AppData.getLanguageText("importfromfiles"));

        return view;
    }

    @OnClick(R.id.importFromFiles)
    public void onImportFromFilesPress() {
        // ACTION_GET_CONTENT browses documents and providers, while the library option uses
        // ACTION_PICK; both carry the same type filter.
        Intent pickFile = new Intent(Intent.ACTION_GET_CONTENT);
        pickFile.setType("*/*");
        pickFile.putExtra(Intent.EXTRA_MIME_TYPES, fileTypes);
        Intent chooserIntent = Intent.createChooser(pickFile, "Select File");
        if (controller != null) {
            controller.startActivityForResult(chooserIntent, PICK_FILE_REQUEST);
        }
        dismiss();
    }

    @OnClick(R.id.takePhoto)
    public void onTakePhotoPress() {
        String[] permissionsNeeded = {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        if (controller != null) {
            controller.requestPermissions(permissionsNeeded, REQUEST_IMAGE_CAPTURE);
        }
        dismiss();
    }
}
