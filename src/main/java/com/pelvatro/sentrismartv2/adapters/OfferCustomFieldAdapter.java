/*
 * Shows an offer's custom fields as a list in one of two modes fixed for the whole adapter by
 * type: type 0 shows read-only rows pairing each field title with its response value, and any
 * other type shows text inputs hinted with the field title and prefilled from the matching
 * response. Because getItemViewType returns type for every position, onCreateViewHolder builds
 * only one holder kind and onBindViewHolder can cast without checking. In editable mode each row
 * gets a TextWatcher that waits for a one-second pause in typing and then passes the row position,
 * field id and current text to the listener. The fields and responses lists are held by reference
 * and read on every bind.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.skssgateway.models.offers.CustomField;
import com.pelvatro.sentrismartv2.skssgateway.models.offers.CustomFieldsResponse;

import java.util.List;

public class OfferCustomFieldAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Supplies titles and ids; its size is the row count in editable mode.
     */
    List<CustomField> fields;
    /**
     * Its size is the row count in read-only mode, where fields.get(position) is also read, so
     * fields must have at least as many entries as responses there.
     */
    List<CustomFieldsResponse> responses;
    /**
     * 0 selects read-only rows, any other value editable rows, for every position.
     */
    int type;
    private final AdapterListener onTextChanged;

    public OfferCustomFieldAdapter(List<CustomField> fields, List<CustomFieldsResponse> responses, int type, AdapterListener onTextChanged) {
        this.responses = responses;
        this.fields = fields;
        this.type = type;
        this.onTextChanged = onTextChanged;
    }

    @Override
    public int getItemCount() {
        // Example: with 3 responses and 5 fields, type 0 gives 3 rows and type 1 gives 5 rows.
        return (type == 0) ? responses.size() : fields.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the same type for all positions keeps RecyclerView from handing a holder of
        // the other kind to onBindViewHolder, where the casts depend on it.
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder.getItemViewType() == 0) {
            FixedViewHolder holderFixed = (FixedViewHolder) holder;
            holderFixed.customFieldTv.setText(fields.get(position).getTitle());
            holderFixed.customResponseTv.setText(responses.get(position).getValue());
        } else {
            EditableViewHolder holderEditable = (EditableViewHolder) holder;
            // The old watcher comes off before setText so filling the field for the new row does
            // not start a report for the previous row's position.
            if(holderEditable.textWatcher != null) {
                holderEditable.customFieldEt.removeTextChangedListener(holderEditable.textWatcher);
            }

            // The field title goes on the TextInputLayout as its hint, which serves as the label
            // for the input.
            holderEditable.customFieldLabel.setHint(fields.get(position).getTitle());

            // Editable mode may have fewer responses than fields; rows without a response start
            // empty.
            if(responses.size() > position) {
                holderEditable.customFieldEt.setText(responses.get(position).getValue());
            } else {
                holderEditable.customFieldEt.setText("");
            }

            // Only the last field's keyboard shows a Done action; with 4 fields that is position
            // 3.
            if(position == fields.size() - 1) {
                holderEditable.customFieldEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
            }

            // The new watcher is attached after the text is set, so the prefilled response is not
            // reported back as an edit.
            applyClickEvents(holderEditable, position);
        }


    }

    /*
    * Reports the field's text to the listener once typing has paused for a second
    * */
    private void applyClickEvents(EditableViewHolder holder, int position) {
        // A new watcher is added on every bind; the previous one is removed in onBindViewHolder.
        holder.textWatcher = new TextWatcher() {
            // One Handler per watcher, created during bind on the UI thread, so the delayed report
            // runs on that thread.
            final Handler handler = new Handler();
            // Holds the pending report so the next keystroke can cancel it.
            Runnable runnable;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change cancels the report not yet run, restarting the one-second wait.
                handler.removeCallbacks(runnable);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // position and the field id are those captured at bind, while editable.toString()
                // is read when the report runs, so it carries the latest text.
                runnable = new Runnable() {


                    @Override
                    public void run() {
                        onTextChanged.onClick(holder.customFieldEt, position, fields.get(position).getId(), editable.toString());
                    }
                };
                // Example: typing "a" then "b" 300 ms apart cancels the report for "a", and a
                // single report with "ab" runs 1000 ms after "b".
                handler.postDelayed(runnable, 1000);
            }
        };
        holder.customFieldEt.addTextChangedListener(holder.textWatcher);

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType here is always the adapter's type, so 0 inflates the read-only layout and
        // anything else the editable one.
        if (viewType == 0) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_custom_field_item, parent, false);
            return new FixedViewHolder(view);

        } else {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_editable_custom_field_item, parent, false);
            return new EditableViewHolder(view);
        }
    }

    public static class FixedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.customFieldTv)
        TextView customFieldTv;
        @BindView(R.id.customResponseTv)
        TextView customResponseTv;

        public FixedViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

    }


    public static class EditableViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.customFieldLabel)
        TextInputLayout customFieldLabel;
        @BindView(R.id.customFieldEt)
        AutoCompleteTextView customFieldEt;
        /**
         * Kept on the holder so the next bind can remove it before attaching a new one.
         */
        TextWatcher textWatcher;

        public EditableViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);


        }
    }

    /*
     * Callback that returns the edited view, its position, the field id and the entered text
     * */
    public interface AdapterListener {
        /**
         * key is the field's id and value the field's whole text at the time of the report.
         */
        void onClick(View view, int position, String key, String value);
    }
}
