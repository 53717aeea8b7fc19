/*
 * Feeds a RecyclerView with a list of listing attachments plus one trailing row that shows the
 * accepted file types and the size limit. Each attachment row shows the file name, a size string,
 * an icon chosen from the MIME type, and an editable description. Tapping the name shares the
 * file, while tapping the delete icon asks for confirmation and then calls
 * ManageAttachments.deleteAttachment. Description edits are debounced and sent to
 * ManageAttachments.updateCategory. Every row holds its own subscription to its text field, and
 * that subscription is disposed whenever the row is rebound, so a recycled view never reports
 * edits for two attachments.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.attachments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.ShareHelper;
import com.pelvatro.sentrismartv2.skssgateway.models.attachments.ListingAttachment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ListingAttachmentAdapter extends RecyclerView.Adapter<ListingAttachmentAdapter.ViewHolder>  {

    /**
     * Owning screen. It provides the application context and the spinner, and it receives delete
     * and description updates.
     */
    private ManageAttachments manageAttachments;

    /**
     * Held by reference as passed in. getItemCount and the info-row check read its current size.
     */
    private List<ListingAttachment> listingAttachmentList;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the RecyclerView attaches the row itself.
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_listing_attachments, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Dispose the previous subscription first. Otherwise the recycled EditText would keep
        // sending text changes under the old attachment's id, including the setText made below.
        if (holder.categoryDisposable != null) {
            holder.categoryDisposable.dispose();
            holder.categoryDisposable = null;
        }
        // The extra last row shows the accepted file types and size limit
        if (position==listingAttachmentList.size()) {
            // A position equal to the list size is the extra row added by getItemCount. With an
            // empty list it is position 0, the only row.
            holder.container.setVisibility(View.GONE);
            holder.editText.setVisibility(View.GONE);
            holder.acceptedFileTypeContainer.setVisibility(View.VISIBLE);

            holder.acceptedFileTypeText.setText(AppData.getLanguageText("acceptedfiletypeslistingattachmentsandroid"));
            holder.maxAttachmentSizeText.setText(AppData.getLanguageText("maximumfilesize20mb"));
            // The background and visibilities are set explicitly in both branches because a
            // recycled view may arrive in either state.
            holder.listingAttachmentItemContainer.setBackground(null);
            return;
        }

        final ListingAttachment attachment = listingAttachmentList.get(position);
        holder.listingAttachmentItemContainer.setBackground(ContextCompat.getDrawable(manageAttachments.getApplicationContext(),R.drawable.rect_8dp_gray_btn));
        holder.container.setVisibility(View.VISIBLE);
        holder.editText.setVisibility(View.VISIBLE);
        holder.acceptedFileTypeContainer.setVisibility(View.GONE);

        holder.fileNameText.setText(attachment.getFileName());

        // Integer division truncates. For example, 1536 bytes shows "1 KB", 5500000 bytes gives
        // 5500000/1048576 = "5 MB", and anything under 1024 shows in bytes.
        int sizeInBytes = attachment.getSize();
        String sizeText = sizeInBytes < 1024 ? sizeInBytes + " B" :
                            sizeInBytes < 1024 * 1024 ? sizeInBytes/1024 + " KB" :
                            sizeInBytes/(1024 * 1024) + " MB";
        holder.fileSizeText.setText(sizeText);

        // This runs while no subscription is attached, and skipInitialValue is used below, so
        // filling in the stored description does not call updateCategory.
        holder.editText.setText(attachment.getCategory());

        // Shows the screen's spinner while ShareHelper fetches and shares the file from its URL.
        // The final lambda hides the spinner again when ShareHelper invokes it.
        holder.fileNameText.setOnClickListener(v -> {
            manageAttachments.spinner.setVisibility(View.VISIBLE);
            ShareHelper.shareFileFromUrl(
                    MainActivity.getActivity(),
                    attachment.getUrl(),
                    attachment.getFileName(),
                    attachment.getMimeType(),
                    AppData.getLanguageText("shareattachment"),
                    AppData.getLanguageText("downloading"),
                    () -> manageAttachments.spinner.setVisibility(View.GONE));
        });

        // The MIME type must be non-null here, because a switch on a null String throws
        // NullPointerException.
        String mimeType = attachment.getMimeType();
        {
            // Matching is exact and case-sensitive. "image/jpg" shares the JPEG icon with
            // "image/jpeg", and any other value gets the default icon.
            switch (mimeType) {
                case "image/png":
                    holder.fileTypeImage.setImageResource(R.drawable.ic_file_type_png);
                    break;
                case "image/jpeg":
                case "image/jpg":
                    holder.fileTypeImage.setImageResource(R.drawable.ic_file_type_jpg);
                    break;
                default:
                    holder.fileTypeImage.setImageResource(R.drawable.ic_file_type_default);
            }
        }

        // Builds the confirmation text from two language strings separated by a blank line. The
        // positive button deletes, and the neutral button only closes the dialog.
        holder.deleteAttachmentIcon.setOnClickListener(v -> {
            BrandedNoImageDialog deleteAttachmentConfirmationDialog = new BrandedNoImageDialog();
            String confirmationText = AppData.getLanguageText("deleteattachmentconfirmationtext") + "\n\n" +
                    AppData.getLanguageText("filenolongeravailabletoagentswithappointments");
            MaterialDialog dialog = deleteAttachmentConfirmationDialog.showDialog(AppData.getLanguageText("deleteattachment"), confirmationText,
                    AppData.getLanguageText("delete"), AppData.getLanguageText("cancel"));
            View button1 = deleteAttachmentConfirmationDialog.getButton("positive");
            View button2 = deleteAttachmentConfirmationDialog.getButton("neutral");
            button1.setTag("yes");
            button1.setOnClickListener(clickedView -> {
                dialog.dismiss();
                // The dialog is dismissed before the delete request, which uses the attachment's
                // numeric listing id as a string and the attachment id. getNumericListingID() must
                // be non-null for toString().
                manageAttachments.deleteAttachment(attachment.getNumericListingID().toString(), attachment.getId());
            });

            button2.setOnClickListener(clickedView -> dialog.dismiss());
        });

        holder.editText.setHint(AppData.getLanguageText("addafiledescription"));
        // skipInitialValue keeps the current text from being sent on subscribe. debounce waits for
        // 400 ms without changes, so typing "abc" quickly sends one update with "abc" instead of
        // three. debounce emits on RxJava's computation scheduler by default, so observeOn moves
        // delivery back to the main thread.
        holder.categoryDisposable = RxTextView.textChangeEvents(holder.editText).skipInitialValue()
                .debounce(400, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(updateCategory(attachment.getId()));
    }

    /**
     * Creates an observer tied to one attachment id. onNext forwards the whole current text as the
     * new category, and both termination paths only hide the keyboard.
     */
    private DisposableObserver<TextViewTextChangeEvent> updateCategory(String attachmentId) {
        return new DisposableObserver<TextViewTextChangeEvent>() {

            @Override
            public void onNext(TextViewTextChangeEvent t) {
                String category = t.getText().toString();
                manageAttachments.updateCategory(category, attachmentId);
            }

            @Override
            public void onError(Throwable e) {
                SentriSmart.hideKeyboard(AppData.getActivity());
            }

            @Override
            public void onComplete() {
                SentriSmart.hideKeyboard(AppData.getActivity());
            }
        };
    }


    /**
     * Both references are stored as given, and no copy of the list is made.
     */
    public ListingAttachmentAdapter(ManageAttachments manageAttachments, List<ListingAttachment> listingAttachmentList) {
        this.manageAttachments = manageAttachments;
        this.listingAttachmentList = listingAttachmentList;
    }

    @Override
    public int getItemCount() {
        // One more than the list size, leaving room for the info row, so an empty list still shows
        // one row.
        return listingAttachmentList.size() + 1;
    }



    /**
     * ButterKnife.bind fills the annotated fields from the inflated row view. Only
     * onBindViewHolder sets and clears categoryDisposable.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.file_type_image)
        ImageView fileTypeImage;

        @BindView(R.id.file_name_text)
        TextView fileNameText;

        @BindView(R.id.delete_attachment_icon)
        ImageView deleteAttachmentIcon;

        @BindView(R.id.file_size_text)
        TextView fileSizeText;

        @BindView(R.id.edit_text)
        EditText editText;

        @BindView(R.id.container)
        ConstraintLayout container;

        @BindView(R.id.accepted_file_type_container)
        ConstraintLayout acceptedFileTypeContainer;

        @BindView(R.id.accepted_file_type_text)
        TextView acceptedFileTypeText;

        @BindView(R.id.max_attachment_size_text)
        TextView maxAttachmentSizeText;

        @BindView(R.id.listing_attachment_item_container)
        ConstraintLayout listingAttachmentItemContainer;

        /**
         * Subscription to editText changes for the attachment currently bound. It stays null until
         * the first bind.
         */
        Disposable categoryDisposable;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
