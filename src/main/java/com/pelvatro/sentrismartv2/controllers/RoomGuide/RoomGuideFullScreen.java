/*
 * A Conductor controller that shows one room guide attachment full screen: a PDF, an image or a
 * video. It uses a local Uri when one is set and a remote URL otherwise. The caller passes type,
 * uri and url through initialize before the view is created. These three values are saved and
 * restored with the instance state so they survive recreation. onCreateView binds the views, picks
 * a viewer from type and makes only that viewer visible, the back button pops this controller, and
 * onDestroy releases the video player.
 */
package com.pelvatro.sentrismartv2.controllers.RoomGuide;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bumptech.glide.Glide;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;

import java.io.File;

public class RoomGuideFullScreen extends Controller {
    /**
     * type selects the viewer: "pdf", "image" or "video". Any other value shows nothing, and a
     * null type makes the switch in onCreateView throw.
     */
    String type, url;
    Uri uri;
    private View view;
    @BindView(R.id.pdfView) PDFView pdfView;
    @BindView(R.id.imageView) AppCompatImageView imageView;
    @BindView(R.id.player_view) PlayerView playerView;
    private ExoPlayer exoPlayer;

    public RoomGuideFullScreen() {}

    private void setImage() {
        // Glide loads the local Uri if it is set, and the URL string otherwise.
        Glide.with(getActivity()).load(uri != null ? uri : url).into(imageView);
        imageView.setVisibility(View.VISIBLE);
    }

    private void setPdf() {
        if (uri == null) {
            // A remote PDF is handed to AppData, which downloads it and shows it in pdfView.
            AppData.downloadAndDisplayPdf(url, getActivity(), pdfView, null);
        } else {
            File file;
            try {
                // A local PDF is first copied to a File, which fromFile needs. A failed copy is
                // rethrown unchecked and stops view creation.
                file = AppData.copyFileFromUri(getActivity(), uri);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            pdfView.fromFile(file).load();
            pdfView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns this so it can be chained. It must run before onCreateView, which reads type.
     */
    public RoomGuideFullScreen initialize(String type, Uri uri, String url) {
        this.type = type;
        this.uri = uri;
        this.url = url;

        return this;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys carry the class name as a prefix so they do not clash with other values in the same
        // Bundle.
        outState.putString("RoomGuideFullScreen.type", type);
        outState.putParcelable("RoomGuideFullScreen.uri", uri);
        outState.putString("RoomGuideFullScreen.url", url);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        type = savedInstanceState.getString("RoomGuideFullScreen.type");
        uri = savedInstanceState.getParcelable("RoomGuideFullScreen.uri");
        url = savedInstanceState.getString("RoomGuideFullScreen.url");
    }

    @OnClick(R.id.backBtn)
    public void onBackBtnClick() {
        getRouter().popCurrentController();
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        view = inflater.inflate(R.layout.room_guide_full_screen, container, false);
        ButterKnife.bind(this, view);
        SentriSmart.appComponent.inject(this);
        ((MainActivity) getActivity()).displayNavBar(true);
        ((MainActivity)getActivity()).hideAllIcons();
        // Exactly one viewer is made visible, and only for a known type.
        switch (type) {
            case "pdf":
                setPdf();
                break;
            case "image":
                setImage();
                break;
            case "video":
                setVideo();
                break;
        }
        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the player frees its decoders and network resources.
        if (exoPlayer != null) {
            exoPlayer.release();
        }
    }

    /**
     * Creates a new player on each call, releasing any earlier one; onDestroy releases the last one.
     */
    public void setVideo() {
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        exoPlayer = new ExoPlayer.Builder(getActivity()).build();
        playerView.setPlayer(exoPlayer);
        MediaItem mediaItem;
        if (uri == null) {
            // A remote video is played straight from the parsed URL.
            mediaItem = MediaItem.fromUri(Uri.parse(url));
            exoPlayer.setMediaItem(mediaItem);
        } else {
            mediaItem = MediaItem.fromUri(uri);
            exoPlayer.setMediaItem(mediaItem);
        }
        playerView.setVisibility(View.VISIBLE);
        exoPlayer.prepare();
        exoPlayer.play();
    }
}
