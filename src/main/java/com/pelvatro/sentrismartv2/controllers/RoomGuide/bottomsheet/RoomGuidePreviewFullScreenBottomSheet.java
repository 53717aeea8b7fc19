/*
 * Displays a single image, video or PDF attachment in a non-draggable, non-cancelable bottom
 * sheet. onCreateView splits the MIME type on the slash and hands off to setImage, setVideo or
 * setPdf; each loads from uri when it is set and from url otherwise. Video playback owns an
 * ExoPlayer that onDetach releases. The fullscreen button flips the activity's requested
 * orientation through toggleFullscreen, and the back button forces portrait before dismissing.
 */
package com.pelvatro.sentrismartv2.controllers.RoomGuide.bottomsheet;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.MessageCenter.Interface.OnButtonClickListenerBottomSheet;
import com.pelvatro.sentrismartv2.data.AppData;

import java.io.File;

/**
 * Shows one image, video or PDF full screen, chosen by the MIME type given at construction; the
 * type and url are also kept in the arguments, so a fragment the system recreates through the
 * no-argument constructor reads them back in onCreate; the listener is not kept.
 */
public class RoomGuidePreviewFullScreenBottomSheet extends BottomSheetDialogFragment {
    private final OnButtonClickListenerBottomSheet mListener;
    /**
     * Full MIME type, for example image/png; onCreateView dispatches on the part before the slash.
     */
    String type;
    String url;
    /**
     * Created only by setVideo, so it stays null for image and PDF sheets.
     */
    private ExoPlayer exoPlayer;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.imageViewFullscreen)
    ImageView imageViewFullscreen;
    @BindView(R.id.playerView)
    PlayerView playerView;
    @BindView(R.id.imageViewZoom)
    PhotoView imageViewZoom;
    /**
     * When non-null, each of the three viewers loads this in preference to url.
     */
    Uri uri;

    /**
     * Writes type and url into the arguments as well as the fields, so onCreate reads back the
     * same values whether the sheet was built here or restored.
     */
    public RoomGuidePreviewFullScreenBottomSheet(OnButtonClickListenerBottomSheet mListener, String type, String url) {
        this.mListener = mListener;
        this.type = type;
        this.url = url;
        Bundle args = new Bundle();
        args.putString("TYPE", type);
        args.putString("URL", url);
        setArguments(args);
    }

    public RoomGuidePreviewFullScreenBottomSheet() {
        this(null, null, null);
    }

    public static RoomGuidePreviewFullScreenBottomSheet newInstance(OnButtonClickListenerBottomSheet mListener, String type, String url) {
        return new RoomGuidePreviewFullScreenBottomSheet(mListener, type, url);
    }

    /**
     * Shows the zoomable image view and hides the PDF view, the player and the fullscreen toggle,
     * so an image sheet has no orientation button.
     */
    private void setImage(String type) {
        pdfView.setVisibility(View.GONE);
        playerView.setVisibility(View.GONE);

        imageViewFullscreen.setVisibility(View.GONE);
        imageViewZoom.setVisibility(View.VISIBLE);

        // Tests the whole MIME type: image/tiff and image/tif go to the TIFF loader, which is
        // given url; image/png goes to Glide.
        if (type.endsWith("tiff") || type.endsWith("tif")) {
            AppData.loadTiffImage(url, imageViewZoom, requireContext());
        } else {
            Glide.with(getActivity()).load(uri == null ? url : uri).into(imageViewZoom);
        }


    }
    /**
     * With no uri, the AppData helper takes url and pdfView; with a uri, the content is first
     * copied to a local File and loaded with fromFile, swipe on and zoom between 1x and 3x.
     */
    private void setPdf(){
        File file;

        if (uri==null) {
            AppData.downloadAndDisplayPdf(url, getActivity(),  pdfView, null);
        } else{
            try {
                file = AppData.copyFileFromUri(getActivity(), uri);
            } catch (Exception e) {
                // A failed copy leaves this method as an unchecked exception, so it propagates out
                // of onCreateView.
                throw new RuntimeException(e);
            }
            pdfView.fromFile(file).enableSwipe(true).load();
            pdfView.setMinZoom(1.0f);
            pdfView.setMidZoom(1.75f);
            pdfView.setMaxZoom(3.0f);
            pdfView.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Chooses from the current orientation: portrait requests landscape with the video stretched
     * to fill; any other orientation requests portrait with the video fitted. The toggle's
     * selected state is false in landscape and true in portrait, the same value setVideo sets at
     * start.
     */
    private void toggleFullscreen() {

        int orientation = requireActivity().getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            imageViewFullscreen.setSelected(false);

        } else {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            imageViewFullscreen.setSelected(true);

        }
    }
    @OnClick(R.id.btn_back)
    public void onBackBtnClick(){
        // Forcing portrait first means the activity does not stay in a landscape orientation
        // requested by the fullscreen toggle.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.dismiss();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

            // The theme is set in onCreate, before the dialog is built, so that the dialog uses
            // it.
            setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
            type = getArguments().getString("TYPE");
            url = getArguments().getString("URL");

    }

    /**
     * Inflates the layout, turns off dragging on the dialog's sheet container if it already
     * exists, binds views, injects dependencies, then picks a viewer from type. Precondition: type
     * is non-null, and an application type has a subtype after a slash.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.bottom_sheet_room_guide_video_preview_fullscreen, container, false);
        final BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog != null) {
            FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setDraggable(false);
            }
        }

        // Binding must come before the switch below, since every viewer setter uses the bound
        // views.
        ButterKnife.bind(this, view);

        getActivity().getApplicationContext();
        SentriSmart.appComponent.inject(this);

        // For example, video/mp4 gives video and runs setVideo, application/pdf reaches setPdf,
        // and text/plain or application/zip matches no viewer, leaving the inflated layout as it
        // is.
        String[] typeSplit = type.split("/");

        switch (typeSplit[0]) {
            case "image": {
                setImage(type);
                break;
            }

            case "video": {
                setVideo();
                break;
            }

            case "application": {
                String subType = type.split("/")[1];
                // Case-insensitive, so application/PDF also opens the PDF viewer.
                if (subType.equalsIgnoreCase("pdf")) {
                    setPdf();
                }
                break;
            }
        }

        return view;
    }

    /**
     * Releases the player that setVideo created; image and PDF sheets have none, hence the null
     * check.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (exoPlayer != null) {
            exoPlayer.release();
        }
    }

    @OnClick(R.id.imageViewFullscreen)
    public void onFullscreenClick() {
        toggleFullscreen();
    }



    @Override
    public void onStart() {
        super.onStart();

        // onStart runs after the dialog exists, so its sheet container can be looked up and its
        // behavior set here.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog != null) {
            // Find the bottom sheet view
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);

                // Set the peek height to a percentage of the screen height
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                int screenHeight = displayMetrics.heightPixels;
                // For a screen height of 2400 px the peek height is 1680 px; the cast drops any
                // fraction.
                int peekHeight = (int) (screenHeight * 0.7); // Set the peek height to 70% of the screen height

                behavior.setPeekHeight(peekHeight); // Set the peek height

                // Expand the bottom sheet
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                // Disable dragging to keep it fixed
                BottomSheetBehavior.from(bottomSheet).setDraggable(false);
            }

            // Prevent dismissing with the back button or by touching outside
            dialog.setCancelable(false);
        }
    }

    /**
     * Builds a new player, attaches it to the view with controls shown, and loads one media item
     * from uri, or from url parsed as a Uri. prepare must come before play for playback to begin.
     * Marking the toggle selected matches the portrait state that toggleFullscreen expects.
     */
    public void setVideo() {

        exoPlayer = new ExoPlayer.Builder(getActivity())
                .build();


        playerView.setPlayer(exoPlayer);
        playerView.setUseController(true);
        imageViewFullscreen.setSelected(true);

        MediaItem mediaItem;
        if (uri==null) {
             mediaItem = MediaItem.fromUri(Uri.parse(url));
             exoPlayer.setMediaItem(mediaItem);
        } else {
            mediaItem = MediaItem.fromUri(uri);
            exoPlayer.setMediaItem(mediaItem);
        }

        playerView.setVisibility(View.VISIBLE);
        imageViewFullscreen.setVisibility(View.VISIBLE);

        exoPlayer.prepare();
        // Start the playback.
        exoPlayer.play();
    }
}
