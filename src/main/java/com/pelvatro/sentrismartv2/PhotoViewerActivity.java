package com.pelvatro.sentrismartv2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.pelvatro.sentrismartv2.log.LogHelper;

/**
 * Class displays photos by using the Glide library
 */
public class PhotoViewerActivity extends Controller {

    /**
     * Key name for passing an object name between screens. This class does not read it.
     */
    public static final String OBJECT_NAME_EXTRA = "OBJECT_NAME_EXTRA_URL";

    private byte[] image;

    @BindView(R.id.photo_view_img)
    ImageView bigImageView;


    /**
     * The {@link Controller} tag for this class
     */
    public final String TAG_PHOTO_VIEWER_ACTIVITY = "PhotoViewerActivityController";

    @OnClick(R.id.back_button)
    public void onBackBtnClick(){
        getRouter().popCurrentController();
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.activity_photo_viewer, container, false);
        // RETAIN_DETACH keeps the view, and the image it shows, while the controller is detached.
        setRetainViewMode(RetainViewMode.RETAIN_DETACH);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());
        ButterKnife.bind(this, view);

        // Decodes the whole array. Nothing is loaded if setImage has not provided bytes, as after
        // the controller is recreated from saved state.
        if (image != null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
            com.bumptech.glide.Glide.with(getActivity())
                    .load(bitmap)
                    .into(bigImageView);
        }

        return view;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }
}
