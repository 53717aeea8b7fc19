/*
 * Lists a listing's attachments, with one row per entry showing an optional category, the file
 * name, a readable size and a type icon. Tapping a row shows the progress spinner passed in from
 * the screen and hands the file's URL, name and MIME type to ShareHelper. ShareHelper's completion
 * callback hides the spinner again. The spinner is shared by all rows, so taps on different rows
 * all act on the same view.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.ShareHelper;
import com.pelvatro.sentrismartv2.skssgateway.models.attachments.ListingAttachment;

import java.util.List;

public class ListingAttachmentAdapter extends RecyclerView.Adapter<ListingAttachmentAdapter.ViewHolder> {

  private List<ListingAttachment> listingAttachments;
  /**
   * One spinner for the whole list, supplied by the owning screen.
   */
  private ProgressBar spinner;

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    ListingAttachment record = listingAttachments.get(position);
    // Visibility is set in both branches so that a recycled row hidden earlier shows its category
    // again.
    if (record.getCategory() != null && !record.getCategory().isEmpty()) {
      holder.category.setVisibility(View.VISIBLE);
      holder.category.setText(record.getCategory());
    } else {
      holder.category.setVisibility(View.GONE);
    }

    holder.fileName.setText(record.getFileName());


    String fileSize;
    // Integer division truncates the size. 1023 gives "1023 B", 1536 gives "1 KB" and 5,000,000
    // gives "4 MB", since 5,000,000 / 1,048,576 ≈ 4.77.
    if (record.getSize() < 1024) {
      fileSize = record.getSize() + " B";
    } else if (record.getSize() < 1024 * 1024) {
      fileSize = record.getSize() / 1024 + " KB";
    } else {
      fileSize = record.getSize() / (1024 * 1024) + " MB";
    }

    holder.fileSizeText.setText(fileSize);
    String mimeType = record.getMimeType();
    // Matches exact MIME strings: PNG gets one icon and jpeg or jpg another. Any other type shows
    // the PDF icon.
    if (mimeType.equals("image/png")) {
      holder.fileTypeImage.setImageResource(R.drawable.icon_png);
    } else if (mimeType.equals("image/jpeg") || mimeType.equals("image/jpg")) {
      holder.fileTypeImage.setImageResource(R.drawable.icon_jpg);
    } else {
      holder.fileTypeImage.setImageResource(R.drawable.icon_pdf);
    }

    holder.attachmentsContainer.setOnClickListener(view -> {
      // The spinner is shown before the share starts. The last argument to ShareHelper is the
      // callback that hides it again.
      spinner.setVisibility(View.VISIBLE);
      ShareHelper.shareFileFromUrl(
          MainActivity.getActivity(),
          record.getUrl(),
          record.getFileName(),
          record.getMimeType(),
          AppData.getLanguageText("shareattachment"),
          AppData.getLanguageText("downloading"),
          () -> spinner.setVisibility(View.GONE));
    });
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
      .inflate(R.layout.listing_attachment_row, parent, false);

    return new ViewHolder(view);
  }

  /**
   * The list is kept by reference, and its size and order define the rows.
   */
  public ListingAttachmentAdapter(List<ListingAttachment> listingAttachments, ProgressBar spinner) {
    this.listingAttachments = listingAttachments;
    this.spinner = spinner;
  }

  @Override
  public int getItemCount() {
    return listingAttachments.size();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.attachmentsContainer)
    ConstraintLayout attachmentsContainer;

    @BindView(R.id.category)
    TextView category;

    @BindView(R.id.fileTypeImage)
    ImageView fileTypeImage;

    @BindView(R.id.fileName)
    TextView fileName;

    @BindView(R.id.fileSizeText)
    TextView fileSizeText;

    public ViewHolder(View view) {
      super(view);
      // Fills the five `@BindView` fields from the inflated row through the generated binding
      // class.
      ButterKnife.bind(this, view);
    }
  }
}
