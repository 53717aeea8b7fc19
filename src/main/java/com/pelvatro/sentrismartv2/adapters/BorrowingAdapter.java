/*
 * Lists borrowing records as rows with a single selection, held in static fields that all
 * instances share. getView inflates or reuses a row and colours it as selected when its position
 * equals the shared selectedItem. It also installs a click handler that, while clicking is
 * enabled, resets every recorded row to the default colour, stores the clicked view and position,
 * and highlights that row. Each returned view is recorded in a static list so clearSelectedItem
 * can recolour it; clearList empties that list and resets the selection.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.PropertiesData;

import java.util.ArrayList;

/**
 * Borrowing Adapter
 */

public class BorrowingAdapter extends GenericArrayAdapter<BorrowingRecord> {

    Integer viewResource = null;
    /**
     * -1 means no row is selected; getView compares this value with each row's position.
     */
    private static Integer selectedItem = -1; // used to track selected item
    private static View selectedView = null;
    private static ArrayList<View> convertViewList = new ArrayList<>();
    /**
     * When false, taps leave the selection and colours unchanged.
     */
    private static boolean bClickable = true;
    /**
     * Both colours are resolved once, when the class loads, so the shared context must already be
     * available on first use.
     */
    private static final int white = SentriSmart.getContext().getResources().getColor(R.color.GREY100);
    private static final int blue = SentriSmart.getContext().getResources().getColor(R.color.KEY_LIME_PIE);

    public BorrowingAdapter(Context context, int myViewResource, ArrayList<BorrowingRecord> items) {
        super(context, items);
        viewResource = myViewResource;
    }

    static boolean isClickable() {
        return bClickable;
    }

    static void updateSelectedView(View view) {
        selectedView = view;
    }

    public static void clearList() {
        convertViewList.clear();
        clearSelectedItem();
    }

    public static void clearSelectedItem() {
        // set all the background colors to default for the cards
        if (convertViewList != null) {
            for (int i = 0; i < convertViewList.size(); i++) {
                convertViewList.get(i).setBackgroundColor(SentriSmart.getContext().getResources().getColor(R.color.GREY100));
            }
        }
        selectedItem = -1;
    }

    public static Integer getSelectedItem() {
        return selectedItem;
    }

    public static View getSelectedView() {
        return selectedView;
    }

    public static void setClickable(boolean clickable) {
        bClickable = clickable;
    }

    public static void setSelectedItem(Integer selectedIndex) {
        selectedItem = selectedIndex;
    }

    public static void setSelectedView(View selectedViewPtr) {
        selectedView = selectedViewPtr;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Rows are inflated from the context held by PropertiesData, not from the adapter's own
        // context. A null parent means the layout's root parameters are not applied.
        Context appOrActivityContext = PropertiesData.getContext();
        View view = convertView;

        if (view == null) {
            LayoutInflater vi = (LayoutInflater) appOrActivityContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(viewResource, null);
        }

        BorrowingRecord bRecord = (BorrowingRecord) getItem(position);

        if (position == selectedItem) {
            view.setSelected(true);
            view.setPressed(true);
            view.setBackgroundColor(blue);
        } else {
            view.setSelected(false);
            view.setPressed(false);
            view.setBackgroundColor(white);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BorrowingAdapter.isClickable() == true) {
                    // The colours are cleared before the new selection is stored, so only the
                    // clicked row ends up highlighted.
                    BorrowingAdapter.clearSelectedItem();
                    BorrowingAdapter.updateSelectedView(v);
                    BorrowingAdapter.setSelectedItem(position);
                    v.setBackgroundColor(SentriSmart.getContext().getResources().getColor(R.color.KEY_LIME_PIE));
                }
            }
        });

        // Each view is recorded once, so recycled views do not grow this list; it is emptied when
        // clearList is called.
        if (!convertViewList.contains(view)) {
            convertViewList.add(view);
        }
        return view;
    }
}
