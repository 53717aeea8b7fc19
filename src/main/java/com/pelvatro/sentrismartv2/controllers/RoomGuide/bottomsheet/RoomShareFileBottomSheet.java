/*
 * Offers two ways to pick a file on behalf of a Conductor controller: an ACTION_PICK chooser
 * started under PICK_IMAGE_REQUEST and an ACTION_GET_CONTENT chooser started under
 * PICK_FILE_REQUEST, both limited to the given MIME types. The controller starts the chooser, so
 * the result goes to the controller's own activity-result handling, told apart by request code.
 * The sheet dismisses itself after either tap. Both labels come from the app's language text.
 */
package com.pelvatro.sentrismartv2.controllers.RoomGuide.bottomsheet;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;

public class RoomShareFileBottomSheet extends BottomSheetDialogFragment {

    public static final String TAG = "ShareFileBottomSheet";
    /**
     * The controller tells the two pick paths apart by these codes, so they must stay distinct.
     */
    public static final int PICK_IMAGE_REQUEST = 101;  // Request code for image selection
    public static final int PICK_FILE_REQUEST = 102;
    @BindView(R.id.choose_from_library)
    TextView chooseFromLibrary;
    @BindView(R.id.import_from_files)
    TextView importFromFiles;
    View view;
    private Controller controller;
    /**
     * MIME types passed as EXTRA_MIME_TYPES to both intents.
     */
    private String[] fileTypes;

    /**
     * Controller and types are held only in fields, not in arguments, so a sheet built through the
     * no-argument constructor has both null.
     */
    public RoomShareFileBottomSheet(Controller controller, String[] fileTypes) {
        this.controller = controller;
        this.fileTypes = fileTypes;
    }

    public RoomShareFileBottomSheet() {
        this(null, null);
    }

    public static RoomShareFileBottomSheet newInstance(Controller controller, String[] fileTypes) {
        RoomShareFileBottomSheet fragment = new RoomShareFileBottomSheet(controller, fileTypes);
        return fragment;
    }

    @OnClick(R.id.choose_from_library)
    public void onChooseFromLibraryPress() {

        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("*/*");

        intent.putExtra(Intent.EXTRA_MIME_TYPES, fileTypes);
        Intent chooserIntent = Intent.createChooser(intent, "Select Image");
        // With no controller, nothing is launched, and the tap only closes the sheet.
        if (controller != null) {
            controller.startActivityForResult(chooserIntent, PICK_IMAGE_REQUEST);
        }
        // Dismisses whether or not a chooser was started.
        this.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.bottom_sheet_room_share_file, container, false);
        ButterKnife.bind(this, view);
        SentriSmart applicationContext = (SentriSmart) getActivity().getApplicationContext();
        SentriSmart.appComponent.inject(this);
        // Labels are looked up by key at view creation, replacing whatever text the layout sets.
        chooseFromLibrary.setText(AppData.getLanguageText("choosefromlibrary"));
        importFromFiles.setText(AppData.getLanguageText("importfromfiles"));
        return view;
    }

    @OnClick(R.id.import_from_files)
    public void onImportFromFilesPress() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, fileTypes);
        Intent chooserIntent = Intent.createChooser(intent, "Select File");
        if (controller != null) {
            controller.startActivityForResult(chooserIntent, PICK_FILE_REQUEST);
        }
        this.dismiss();
    }

}
