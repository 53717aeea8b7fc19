/*
 * Renders one date group of access records as a section of a sectioned RecyclerView adapter: a
 * header showing the group's date and one row per record. The header label arrives as a yyyy-MM-dd
 * string or "Today" and is turned into "Today" or a month-day-year label when bound. Each row
 * shows an icon chosen by access type, the LBSN value and accessor name prefixed with
 * language-table labels, the location, and the time of day. Tapping a row passes its record to
 * MyAccessesData.setSelected and then pushes the details controller through the app router.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.MyAccesses.MyAccessesAccessDetailsController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.MyAccessesData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

public class MyAccessesTimelineSection extends Section {
    private String headerText;
    /**
     * Rows index straight into this list, so its size is the row count; the constructor keeps the
     * caller's list object rather than a copy.
     */
    private ArrayList<MyAccessesRecord> listMyAccessesFiltered;

    public MyAccessesTimelineSection(ArrayList<MyAccessesRecord> listMyAccesses, String headerText) {
        // Both layouts are inflated by the section library; the holders below look up their view
        // ids inside them.
        super(SectionParameters.builder()
                .headerResourceId(R.layout.fragment_my_accesses_timeline_header)
                .itemResourceId(R.layout.fragment_my_accesses_timeline_item)
                .build()
        );

        this.listMyAccessesFiltered = listMyAccesses;
        this.headerText = headerText;
    }

    @Override
    public int getContentItemsTotal() {
        return listMyAccessesFiltered.size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new MyItemViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

        // get the header text
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        String currentDate = sdf.format(calendar.getTime());
        // The header text is overwritten in place, so once it has become "Today" a later rebind
        // keeps it. A date that is not today is reparsed and reformatted with MMM dd yyyy in the
        // default locale; on later binds the already reformatted text no longer parses, the
        // exception is only logged and the stored text is shown unchanged.
        if (currentDate.equals(headerText) || headerText.equals("Today")) {
            headerText = "Today";
        } else {
            try {
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                Date myDate = sdf1.parse(headerText);
                sdf1.applyPattern("MMM dd yyyy");
                headerText = sdf1.format(myDate);

            } catch (ParseException e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            }
        }

        headerHolder.textViewHeaderText.setText(headerText);

    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyItemViewHolder itemHolder = (MyItemViewHolder) holder;

        // bind throws when the access time does not parse; by then the icon, LBSN, location and
        // name are set, but the time text keeps whatever the view held before.
        try {
            itemHolder.bind(position);
        } catch (ParseException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
        }
    }

    /**
     * Non-static so it can read the section's list; it keeps the bound record so a tap acts on the
     * record currently shown, not the one from when the holder was created.
     */
    class MyItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        //timeline elements
        protected ImageView accessType;
        protected TextView lbsn;
        protected TextView location;
        protected TextView accessedBy;
        protected TextView accessedDate;
        protected MyAccessesRecord record;

        public MyItemViewHolder(View itemView) {
            super(itemView);

            accessType = itemView.findViewById(R.id.accessType);
            lbsn = itemView.findViewById(R.id.text_fav_lbsn);
            location = itemView.findViewById(R.id.text_fav_lb_location);
            accessedBy = itemView.findViewById(R.id.text_name);
            accessedDate = itemView.findViewById(R.id.text_accessed_date);

            itemView.setOnClickListener(this);
        }

        void bind(int position) throws ParseException {
            record = listMyAccessesFiltered.get(position);

            // Several access types share one icon; a type not listed leaves the ImageView as it
            // was, and a null type throws NullPointerException from the string switch.
            switch(record.getAccessType()){
                case "SmartMAC":
                case "SmartMACGen":
                case "SmartBLE":
                    accessType.setImageResource(R.drawable.ic_smartmac);
                    break;
                case "BluCode":
                    accessType.setImageResource(R.drawable.ic_blu_code_old);
                    break;
                case "1DayCode":
                case "SupportCode":
                case "FlexCode":
                    accessType.setImageResource(R.drawable.ic_onetime);
                    break;
                case "SentriCard":
                    accessType.setImageResource(R.drawable.ic_sentricard);
                    break;
                default:
                    break;
            }
            lbsn.setText(AppData.getLanguageText("lockboxsn"));
            lbsn.append(" "+record.getLbsn());

            location.setText(record.getLocation());
            accessedBy.setText(AppData.getLanguageText("accessedby"));
            accessedBy.append(" "+record.getAccessedBy());

            // get date and time accessed
            SimpleDateFormat dateFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
            // The stored time is read with a fixed Locale.US 24-hour pattern and shown as 12-hour
            // time of day in the device locale, so 14:05:00 shows as 2:05 PM in an English locale;
            // the date part is dropped because the header already carries it.
            SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

            Date formattedDate = inFormat.parse(record.getAccessedDT());
            accessedDate.setText(dateFormat.format(formattedDate));
        }

        @Override
        public void onClick(View v) {
            // The record is handed over before the push, so it is in place when the details
            // controller is created; with no router the tap only logs and nothing opens.
            MyAccessesData.setSelected(record);
            SentriSmart.hideKeyboard(AppData.getActivity());

            if (AppData.getRouter() != null) {
                AppData.getRouter().pushController(
                    RouterTransaction.with(new MyAccessesAccessDetailsController())
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler())
                );
            } else {
                LogHelper.logAppFrozenAnalytics("AppData.getRouter() == null");
            }
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        //header text
        private final TextView textViewHeaderText;

        HeaderViewHolder(View itemView) {
            super(itemView);
            textViewHeaderText = itemView.findViewById(R.id.text_date);
        }
    }


}
