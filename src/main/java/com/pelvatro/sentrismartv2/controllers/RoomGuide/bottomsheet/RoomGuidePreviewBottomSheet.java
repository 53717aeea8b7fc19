/*
 * Presents room guides in a bottom sheet with a horizontal strip of room names. For the selected
 * room it shows the description, a counter such as "2/5", a strip of attachment thumbnails and a
 * large preview. onCreateView picks the starting room, fills the preview through
 * setRoomPreviewAdapter and then builds the name strip; picking another room runs
 * setRoomPreviewAdapter again. preView chooses a renderer by MIME type. The arrows and thumbnail
 * taps move the selection through roomPreviewAdapter.lastSelectedPosition, and tapping the preview
 * opens the current attachment full screen.
 */
package com.pelvatro.sentrismartv2.controllers.RoomGuide.bottomsheet;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.MessageCenter.Interface.OnButtonClickListenerBottomSheet;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.DownloadCallback;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.VideoDownloader;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.adapter.RoomNameAdapter;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.adapter.RoomPreviewAdapter;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.response.RoomGuideAttachment;
import com.pelvatro.sentrismartv2.data.response.RoomGuidesResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RoomGuidePreviewBottomSheet extends BottomSheetDialogFragment {

    @BindView(R.id.textViewDescription)
    AppCompatTextView textViewDescription;
    @BindView(R.id.textViewCount)
    AppCompatTextView textViewCount;
    @BindView(R.id.recyclerViewRoomName)
    RecyclerView recyclerViewRoomName;
    @BindView(R.id.recyclerViewRoomPreviewList)
    RecyclerView recyclerViewRoomPreviewList;
    @BindView(R.id.imageViewRoomPreview)
    View imageViewRoomPreview;
    @BindView(R.id.imageView)
    AppCompatImageView imageView;

    @BindView(R.id.imageViewPlay)
    ImageView imageViewPlay;
    @BindView(R.id.playerView)
    PlayerView playerView;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.arrowLeft)
    ImageView arrowLeft;
    @BindView(R.id.arrowRight)
    ImageView arrowRight;
    /**
     * Rooms shown in the name strip; onCreateView rewrites each item's selected flag.
     */
    List<RoomGuidesResponse.RoomGuide> itemList;
    /**
     * Id of the room to open on; an empty string means the first room.
     */
    String selectedRoomId;
    /**
     * Guide whose attachment count the counter reads. It is assigned only when a guide has
     * attachments, before setSelectedCount is first called for that guide.
     */
    RoomGuidesResponse.RoomGuide roomGuide;

    /**
     * Created on the first room that has attachments and reused for later rooms, so its click
     * listener is attached only once.
     */
    RoomPreviewAdapter roomPreviewAdapter;


    /**
     * Attachment now in the preview. The full-screen click handlers read its type and URL, so they
     * depend on preView having run.
     */
    RoomGuideAttachment selectedItems;


    /**
     * Index of the starting room, used to scroll the name strip to it.
     */
    int selectedPosition = 0;
    private final OnButtonClickListenerBottomSheet mListener;

    /**
     * Arguments are held only in fields; a fragment the system recreates through the no-argument
     * constructor shows no rooms.
     */
    public RoomGuidePreviewBottomSheet(OnButtonClickListenerBottomSheet mListener, List<RoomGuidesResponse.RoomGuide> itemList, String selectedRoomId) {
        this.mListener = mListener;
        this.itemList = itemList;
        this.selectedRoomId = selectedRoomId;

    }

    public RoomGuidePreviewBottomSheet() {
        this(null, new ArrayList<>(), "");
    }

    private void getIds(View view) {
    }

    public static RoomGuidePreviewBottomSheet newInstance(OnButtonClickListenerBottomSheet mListener, List<RoomGuidesResponse.RoomGuide> itemList, String selectedRoomId) {

        return new RoomGuidePreviewBottomSheet(mListener, itemList, selectedRoomId);
    }


    /**
     * First clears the image view and hides the play icon, then records the item for full-screen
     * use. It switches on the MIME part before the slash; for example "application/pdf" gives
     * "application", and then the subtype must be "pdf". Any other type, and any application
     * subtype other than pdf, leaves the cleared preview.
     */
    private void preView(RoomGuideAttachment item) {
        imageView.setImageBitmap(null);
        imageView.setImageDrawable(null);
        imageView.setImageResource(0);
        selectedItems = item;
        imageViewPlay.setVisibility(View.GONE);
        String mime = item.getMimeType().split("/")[0];
        switch (mime) {
            case "image":
                setImage(item);
                break;
            case "video":
                setVideo(item);
                break;
            case "application":

                if (item.getMimeType().split("/")[1].equalsIgnoreCase("pdf")) {
                    setPdf(item);
                }
                break;
        }


    }

    /**
     * Shows only the image view. Any download that AppData.currentTask tracks is cancelled first.
     * Types ending in "tiff" or "tif" go through AppData.loadTiffImage; all others go through
     * Glide with a progress spinner as placeholder.
     */
    private void setImage(RoomGuideAttachment item) {
        imageView.setVisibility(View.VISIBLE);
        pdfView.setVisibility(View.GONE);
        playerView.setVisibility(View.GONE);
        imageViewPlay.setVisibility(View.GONE);
        if (AppData.currentTask != null) {
            AppData.cancelDownload();
        }
        if (item.getMimeType().endsWith("tiff") || item.getMimeType().endsWith("tif")) {
            AppData.loadTiffImage(item.getUrl(), imageView, requireContext());
        } else {
            Glide.with(getActivity())
                    .load(item.getUrl())
                    .placeholder(AppData.progressIndicator(requireContext()))
                    .into(imageView);
        }


    }


    /**
     * Hands download and display to AppData.downloadAndDisplayPdf, passing both the PDF view and
     * the image view. This method itself only hides the player and the play icon.
     */
    private void setPdf(RoomGuideAttachment item) {

        AppData.downloadAndDisplayPdf(item.getUrl(), getActivity(), pdfView, imageView);
        playerView.setVisibility(View.GONE);
        imageViewPlay.setVisibility(View.GONE);
    }


    /**
     * Scrolls the description back to the top and shows the guide's text. If the attachment list
     * is null or empty, the arrows, thumbnails, counter and preview are hidden, and roomGuide
     * keeps its earlier value. Otherwise it sets roomGuide, shows "1/n", previews the first
     * attachment, and marks only index 0 as selected before giving the list to the adapter.
     */
    private void setRoomPreviewAdapter(RoomGuidesResponse.RoomGuide guide) {
        textViewDescription.scrollTo(0, 0);
        textViewDescription.setText(guide.getDescription());
        if (guide.getRoomGuideAttachments() == null || guide.getRoomGuideAttachments().isEmpty()) {
            arrowLeft.setVisibility(View.GONE);
            arrowRight.setVisibility(View.GONE);
            recyclerViewRoomPreviewList.setVisibility(View.GONE);
            textViewCount.setVisibility(View.GONE);
            imageViewRoomPreview.setVisibility(View.GONE);

        } else {
            textViewCount.setVisibility(View.VISIBLE);
            arrowLeft.setVisibility(View.INVISIBLE);
            arrowRight.setVisibility(View.VISIBLE);
            recyclerViewRoomPreviewList.setVisibility(View.VISIBLE);
            imageViewRoomPreview.setVisibility(View.VISIBLE);
            roomGuide = guide;
            setSelectedCount(1);
            // With a single attachment, the thumbnail strip and both arrows are hidden. With more
            // than one, the strip shows, and the left arrow stays invisible because index 0 is
            // selected. INVISIBLE keeps the arrow's layout space, which GONE would not.
            if (guide.getRoomGuideAttachments().size() > 1) {
                recyclerViewRoomPreviewList.setVisibility(View.VISIBLE);
                arrowRight.setVisibility(View.VISIBLE);
            } else {
                recyclerViewRoomPreviewList.setVisibility(View.GONE);
                arrowLeft.setVisibility(View.INVISIBLE);
                arrowRight.setVisibility(View.INVISIBLE);
            }
            preView(guide.getRoomGuideAttachments().get(0));


            if (roomPreviewAdapter == null) {
                roomPreviewAdapter = new RoomPreviewAdapter(getActivity());
                recyclerViewRoomPreviewList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                recyclerViewRoomPreviewList.setAdapter(roomPreviewAdapter);

                // The adapter reports a zero-based position, which is raised to one-based for the
                // counter and the edge checks. With 4 items, tapping index 0 gives 1 and hides the
                // left arrow, and index 3 gives 4, which equals the size, so the right arrow
                // hides. Index 1 or 2 shows both arrows. With one item the arrows are left as they
                // were.
                roomPreviewAdapter.setOnItemClickListener((item, position, view) -> {
                    preView(item);
                    position++;
                    setSelectedCount(position);
                    if (roomPreviewAdapter.itemList.size() > 1) {
                        if (position - 1 == 0) {
                            arrowLeft.setVisibility(View.INVISIBLE);
                            arrowRight.setVisibility(View.VISIBLE);
                        } else if (position == roomPreviewAdapter.itemList.size()) {
                            arrowRight.setVisibility(View.INVISIBLE);
                            arrowLeft.setVisibility(View.VISIBLE);
                        } else {
                            arrowRight.setVisibility(View.VISIBLE);
                            arrowLeft.setVisibility(View.VISIBLE);
                        }
                    }

                });
            }
            // This method runs each time a room is picked. Old decorations are removed so their
            // offsets do not stack.
            while (recyclerViewRoomPreviewList.getItemDecorationCount() > 0) {
                recyclerViewRoomPreviewList.removeItemDecorationAt(0);
            }
            if (guide.getRoomGuideAttachments().size() > 1) {
                recyclerViewRoomPreviewList.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        int position = parent.getChildAdapterPosition(view);
                        int space = (int) getResources().getDimension(R.dimen.room_preview_item_space);
                        int space_end = (int) getResources().getDimension(R.dimen.x8);
                        int spacing = (int) getResources().getDimension(R.dimen.x8);

                        // The first thumbnail gets x8 on the left. The last gets
                        // room_preview_item_space on the left and x8 on the right. All others get
                        // only room_preview_item_space on the left.
                        if (position == 0) {
                            outRect.set(space_end, 0, 0, 0);

                        } else if (position == roomPreviewAdapter.itemList.size() - 1) {
                            outRect.set(space, 0, spacing, 0);
                        } else {
                            outRect.set(space, 0, 0, 0);
                        }
                    }
                });
            }
            // Only the first attachment is flagged, so the highlighted thumbnail matches the
            // preview. The flags are written on the guide's own objects, so going back to a room
            // starts again at its first attachment.
            for (int i = 0; i < guide.getRoomGuideAttachments().size(); i++) {
                if (i == 0) {
                    guide.getRoomGuideAttachments().get(i).setIsSelected(true);
                } else {
                    guide.getRoomGuideAttachments().get(i).setIsSelected(false);
                }
            }

            roomPreviewAdapter.setItems(guide.getRoomGuideAttachments());
        }

    }

    @SuppressLint("DefaultLocale")
    private void setSelectedCount(int selected) {
        // Formats "selected/total"; for example 3 of 7 attachments gives "3/7".
        textViewCount.setText(String.format("%s/%s", selected, roomGuide.getRoomGuideAttachments().size()));
    }

    /**
     * Fills the room-name strip from itemList. A tap marks that room in the adapter and reloads
     * its description and attachments. This runs once, after the starting room has been previewed,
     * and then scrolls the strip to selectedPosition so the starting room is in view.
     */
    private void setUploadAdapter() {


        RoomNameAdapter adapter = new RoomNameAdapter();
        adapter.addItems(itemList);

        recyclerViewRoomName.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewRoomName.setAdapter(adapter);
        adapter.setOnItemClickListener((roomItem, position) -> {
            adapter.setSelected(position);
            setRoomPreviewAdapter(roomItem);
        });
        recyclerViewRoomName.scrollToPosition(selectedPosition);
        recyclerViewRoomName.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                int space = (int) getResources().getDimension(R.dimen.x2);
                int space_end = (int) getResources().getDimension(R.dimen.x4);
                int spacing = (int) getResources().getDimension(R.dimen.x4);

                // The first name gets x4 on the left. The last gets x2 on the left and x4 on the
                // right. All others get x2 on the left.
                if (position == 0) {
                    outRect.set(space_end, 0, 0, 0);

                } else if (position == adapter.itemList.size() - 1) {
                    outRect.set(space, 0, spacing, 0);
                } else {
                    outRect.set(space, 0, 0, 0);
                }
            }
        });

    }

    /**
     * Steps one attachment back: it scrolls that thumbnail to the start of the strip and moves the
     * adapter's selection. It then previews the item and updates the counter, both read from
     * lastSelectedPosition after setSelected, so the order of these steps matters. The left arrow
     * hides at index 0. The right arrow always shows, since a later item now exists.
     */
    @OnClick(R.id.arrowLeft)
    public void onClickArrowLift() {
        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerViewRoomPreviewList.getLayoutManager());
        layoutManager.scrollToPositionWithOffset(roomPreviewAdapter.lastSelectedPosition - 1, 0);
        roomPreviewAdapter.setSelected(roomPreviewAdapter.lastSelectedPosition - 1);
        if (roomPreviewAdapter.lastSelectedPosition == 0) {
            arrowLeft.setVisibility(View.INVISIBLE);
        } else {
            arrowLeft.setVisibility(View.VISIBLE);
        }
        arrowRight.setVisibility(View.VISIBLE);
        preView(roomPreviewAdapter.itemList.get(roomPreviewAdapter.lastSelectedPosition));
        setSelectedCount(roomPreviewAdapter.lastSelectedPosition + 1);


    }

    /**
     * Steps one attachment forward in the same order as the left arrow. The right arrow hides when
     * the new index plus one equals the count; for example, index 4 of 5 items. The left arrow
     * always shows.
     */
    @OnClick(R.id.arrowRight)
    public void onClickArrowRight() {
        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerViewRoomPreviewList.getLayoutManager());
        layoutManager.scrollToPositionWithOffset(roomPreviewAdapter.lastSelectedPosition + 1, 0);
        roomPreviewAdapter.setSelected(roomPreviewAdapter.lastSelectedPosition + 1);
        if (roomPreviewAdapter.itemList.size() == roomPreviewAdapter.lastSelectedPosition + 1) {
            arrowRight.setVisibility(View.INVISIBLE);
        } else {
            arrowRight.setVisibility(View.VISIBLE);
        }

        arrowLeft.setVisibility(View.VISIBLE);
        preView(roomPreviewAdapter.itemList.get(roomPreviewAdapter.lastSelectedPosition));
        setSelectedCount(roomPreviewAdapter.lastSelectedPosition + 1);

    }

    @OnClick(R.id.imageViewClose)
    public void onClickImageViewClose() {
        dismiss();
    }


    @OnClick(R.id.pdfView)
    public void onClickPdfView() {
        // Opens the attachment that preView last recorded, whatever its type.
        openFullScreen(selectedItems.getMimeType(), selectedItems.getUrl());
    }

    @OnClick(R.id.imageViewRoomPreview)
    public void onClickLinearLayout() {
        openFullScreen(selectedItems.getMimeType(), selectedItems.getUrl());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.bottom_sheet_room_guide_preview, container, false);
        ButterKnife.bind(this, view);
        getActivity().getApplicationContext();
        SentriSmart.appComponent.inject(this);
        getIds(view);

        // Picks the starting room: index 0 when selectedRoomId is empty, otherwise each room whose
        // id equals it. Every match runs setRoomPreviewAdapter, so with duplicate ids the last
        // match decides both the preview and selectedPosition. If no id matches, nothing is
        // previewed and selectedPosition stays 0.
        for (int i = 0; i < itemList.size(); i++) {
            boolean isSelected;
            if (selectedRoomId.isEmpty()) {
                isSelected = i == 0;
            } else {
                isSelected = selectedRoomId.equals(itemList.get(i).getId());
            }
            itemList.get(i).setIsSelected(isSelected);
            if (isSelected) {
                selectedPosition = i;
                setRoomPreviewAdapter(itemList.get(i));
            }

        }
        // The name strip is built after the loop, so it receives the selection flags that were
        // just set.
        setUploadAdapter();
        textViewDescription.setMovementMethod(new ScrollingMovementMethod());
        // A touch on the description asks the parent not to intercept, so vertical drags scroll
        // the text instead of moving the sheet; ACTION_UP gives control back. Returning false
        // still lets the text view's scrolling movement method handle the event.
        textViewDescription.setOnTouchListener((view1, event) -> {


            if (view1.getId() == R.id.textViewDescription) {

                view1.getParent().requestDisallowInterceptTouchEvent(true);

                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    view1.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }

            return false;
        });


        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog != null) {
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                // Peek height is 70% of the screen height. Unlike the room picker, this sheet
                // opens expanded.
                int maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.70);
                behavior.setPeekHeight(maxHeight);
                // Set the behavior as expanded initially
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

        }
    }

    /**
     * Shows a separate full-screen sheet for the given type and URL. Its listener does nothing,
     * and the sheet is tagged with MyListingsSettings's simple class name.
     */
    void openFullScreen(String type, String url) {
        RoomGuidePreviewFullScreenBottomSheet bottomSheet = new RoomGuidePreviewFullScreenBottomSheet(value -> {

        }, type, url);
        bottomSheet.show(getActivity().getSupportFragmentManager(), MyListingsSettings.class.getSimpleName());
    }

    /**
     * Puts a spinner in the image view while VideoDownloader fetches the file. On success, the UI
     * work is posted to the main looper: it stops the spinner, sets a thumbnail and shows the play
     * icon. A failure is only logged and leaves the spinner. The visibility changes at the end run
     * at once, before the download completes.
     */
    public void setVideo(RoomGuideAttachment item) {
        CircularProgressDrawable cp = AppData.progressIndicator(requireContext());
        imageView.setImageDrawable(cp);
        VideoDownloader.downloadVideo(item.getFileName(), item.getUrl(), requireContext(), new DownloadCallback() {

            @Override
            public void onDownloadFailure(String errorMessage) {
                AppData.debuglog(errorMessage);
            }

            @Override
            public void onDownloadSuccess(File downloadedFile) {
                AppData.debuglog(downloadedFile.getAbsolutePath());
                Handler handler = new Handler(Looper.getMainLooper()); // Get the main thread's handler
                handler.post(() -> {// Update the UI on the main thread
                    cp.stop();
                    setVideoThumbnail(downloadedFile.getAbsolutePath(), imageView, item.getThumbnailUrl());
                    imageViewPlay.setVisibility(View.VISIBLE);

                });
            }
        });
        imageView.setVisibility(View.VISIBLE);
        playerView.setVisibility(View.GONE);
        pdfView.setVisibility(View.GONE);
    }

    /**
     * Takes the sync frame closest to the start of the downloaded file. If no frame comes back, it
     * loads thumbnailUrl through Glide instead. Any exception is printed, and the image view is
     * left as it was.
     */
    public void setVideoThumbnail(String videoPath, ImageView thumbnailImageView, String thumbnailUrl) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap thumbnail = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

            if (thumbnail != null) {
                thumbnailImageView.setImageBitmap(thumbnail);
            } else {
                Glide.with(requireContext())
                        .load(thumbnailUrl)
                        .placeholder(AppData.progressIndicator(requireContext()))
                        .into(thumbnailImageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
