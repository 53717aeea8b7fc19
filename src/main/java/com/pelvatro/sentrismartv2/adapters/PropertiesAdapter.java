/*
 * Backs a RecyclerView of PropertyRecord rows whose widgets and click behaviour depend on a static
 * calling-screen name, which is either the Properties class name or the ModifyListing class name.
 * Each view holder looks up the widgets for that screen, binds one record, and on a tap stores its
 * position as the static selection. In Properties mode a tap then starts a lockbox access flow
 * through the Properties instance; in ModifyListing mode it copies the record into
 * ModifyListingData and highlights the row. The selection, the screen name and the list of bound
 * holders are static, so every adapter instance shares them, and the most recently constructed
 * adapter sets the mode for all of them.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.ModifyListing.ModifyListing;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSelectLockboxTypeView;
import com.pelvatro.sentrismartv2.controllers.Properties.Properties;
import com.pelvatro.sentrismartv2.data.AccessCodeData;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ModifyListingData;
import com.pelvatro.sentrismartv2.data.PropertiesData;
import com.pelvatro.sentrismartv2.tools.SettingsResolverNotifyHandler;

import java.util.ArrayList;
import java.util.Collections;

public class PropertiesAdapter extends RecyclerView.Adapter<PropertiesAdapter.PropertyViewHolder>
{

    @NonNull
    @Override
    public PropertyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // инфлейтим лейаут строки, получаем вьюхолдер на основе лейаута
        View view = LayoutInflater.from(parent.getContext()).inflate(viewResource, parent, false);
        // The holder constructor reads the static screen name, which this adapter's constructor
        // has already set, to decide which widget ids to look up.
        PropertyViewHolder vh = new PropertyViewHolder(view);
        spinner = PropertiesData.getLoading();
        return vh;
    }

    // биндим значения в конкретные вью
    @Override
    public void onBindViewHolder(PropertyViewHolder holder, int position)
    {
        // получаем объект по позиции
        PropertyRecord property = listProperties.get(position);
        // The spinner is set when a holder is created and cleared again on every bind.
        spinner = null;
        // вызываем наш метод бинд
        holder.bind(position);
        // Every bind appends the holder to the shared list that clearSelectedItem walks to reset
        // colours. A recycled holder is appended again each time it is rebound, so the list can
        // hold the same holder more than once until clearList empties it.
        PropertiesAdapter.convertViewList.add(holder);
    }


    /**
     * The class is non-static so bind and the click handlers can reach the outer adapter through
     * PropertiesAdapter.this.
     */
    class PropertyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        protected TextView textAddress;
        protected TextView textCSZ;
        protected ImageView imageBLE;
        protected ProgressBar progressBar;
        protected Button lockBoxDetailsButton;

        protected TextView textMLSNumber;
        protected TextView textLBSN;
        protected TextView textLoanNumber;
        protected TextView textExternalID;

        public PropertyViewHolder(View view)
        {
            super(view);

            // Only the widgets for the current screen are looked up, and the rest stay null. bind
            // and onClick take the same branch, so the mode must not change between creating a
            // holder and binding or clicking it.
            if (PropertiesAdapter.getCallingActivity().equals(Properties.class.getName())) {
                textAddress = view.findViewById(R.id.textPropertyAddress);
                textCSZ = view.findViewById(R.id.textPropertyCSZ);
                imageBLE = view.findViewById(R.id.imageViewBluetooth);
                progressBar = view.findViewById(R.id.progressBarAddressRow);
                lockBoxDetailsButton = view.findViewById(R.id.btnAddressLBSNDetails);
            } else if (PropertiesAdapter.getCallingActivity().equals(ModifyListing.class.getName())) {
                textAddress = view.findViewById(R.id.textPropertyAddress);
                textMLSNumber = view.findViewById(R.id.textMLSNumber);
                textLBSN = view.findViewById(R.id.textLBSN);
                textLoanNumber = view.findViewById(R.id.textLoanNumber);
                textExternalID = view.findViewById(R.id.textExternalID);
            }
            // The whole row is the click target. The lockbox details button gets its own listener
            // in bind.
            view.setOnClickListener(this);
        }


        // Биндим значения
        void bind(int position)
        {
            // The position is the one onBindViewHolder passes in, and it indexes this adapter's
            // own list.
            PropertyRecord property = (PropertyRecord) PropertiesAdapter.getListProperties(PropertiesAdapter.this).get(position);

            if (PropertiesAdapter.getCallingActivity().equals(Properties.class.getName())) {
                // if / else for no properties found
                if (property.fulladdress != null && (property.fulladdress.equals(AppData.getLanguageText("nopropertiesfound")) || property.fulladdress.equals(AppData.getLanguageText("offlineproperties")))) {
                    // Placeholder rows, whose fulladdress equals the localized "nopropertiesfound"
                    // or "offlineproperties" text, show only that message. They hide the button
                    // and the Bluetooth icon and drop the button listener, so a recycled holder
                    // does not keep the previous record's handler.
                    textAddress.setText(property.fulladdress);
                    textCSZ.setText("");
                    lockBoxDetailsButton.setVisibility(View.GONE);
                    lockBoxDetailsButton.setOnClickListener(null);
                    imageBLE.setVisibility(View.GONE);
                } else {
                    // These values are captured when the row is bound, so the button opens the
                    // lockbox type screen for the record shown at that moment.
                    final String assocId = property.assocId;
                    final String listingid = property.listingid;
                    lockBoxDetailsButton.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    lockBoxDetailsButton.setOnClickListener(v -> {

                        MyListingsSelectLockboxTypeView nextView = new MyListingsSelectLockboxTypeView();
                        nextView.initialize(assocId, listingid, property.address);
                        // getRouter returns whatever setRouter stored, so setRouter has to be
                        // called before any details button is tapped.
                        getRouter(PropertiesAdapter.this).pushController(RouterTransaction.with(nextView).pushChangeHandler(new HorizontalChangeHandler()).popChangeHandler(new HorizontalChangeHandler()).tag("MyListingsSelectLockboxTypeViewController"));
                    });

                    // There are three address layouts. An offline-property row puts the serial in
                    // the second line. A row with a null or empty fulladdress and serial "123"
                    // shows the localized "lockboxsn" label followed by ": 123". Any other row
                    // shows fulladdress above csz.
                    if (property.fulladdress != null && property.fulladdress.equals(AppData.getLanguageText("offlineproperty"))) {
                        textCSZ.setText(property.lbsn);
                    } else if (property.fulladdress == null || property.fulladdress.equals("")) {
                        textAddress.setText(AppData.getLanguageText("lockboxsn") + ": " + property.lbsn);
                    } else {
                        textAddress.setText(property.fulladdress);
                        textCSZ.setText(property.csz);
                    }
                    // bledetected and blecapable are boxed Booleans that are unboxed here, so in
                    // Properties mode they must not be null. The no-argument PropertyRecord
                    // constructor leaves them null.
                    if (property.bledetected) {
                        imageBLE.setImageResource(R.drawable.lockboxbluetoothgreenicon);
                        imageBLE.setVisibility(View.VISIBLE);

                    } else if (property.blecapable && !property.bledetected) {
                        // A lockbox that supports Bluetooth but is not in range gets the red icon.
                        imageBLE.setImageResource(R.drawable.lockboxbluetoothredicon);
                        imageBLE.setVisibility(View.VISIBLE);

                    } else {
                        if (imageBLE != null)
                            imageBLE.setVisibility(View.GONE);
                    }

                }
            }else if (PropertiesAdapter.getCallingActivity().equals(ModifyListing.class.getName())) {
                // In ModifyListing mode a null field is shown as empty text, and a null serial
                // becomes "" so the fallback address line never contains "null".
                String lbsn = property.lbsn;
                if (lbsn != null)
                    textLBSN.setText(lbsn);
                else {
                    textLBSN.setText("");
                    lbsn = "";
                }
                if (property.address == null || property.address.equals(""))
                    textAddress.setText(AppData.getLanguageText("lockboxsn") + ": " + lbsn);
                else
                    textAddress.setText(property.address);

                if (property.mlsnumber != null)
                    textMLSNumber.setText(property.mlsnumber);
                else
                    textMLSNumber.setText("");

                if (property.loannumber != null)
                    textLoanNumber.setText(property.loannumber);
                else
                    textLoanNumber.setText("");

                if (property.externalid != null)
                    textExternalID.setText(property.externalid);
                else
                    textExternalID.setText("");

            }
        }

        @Override
        public void onClick(View view)
        {
            // getAdapterPosition returns -1 while a holder is being removed.
            // getSelectedPropertyRecord then resolves to null, and the check below returns early.
            setSelectedItem(getAdapterPosition());
            // The record is resolved through the adapter held by PropertiesData or
            // ModifyListingData for the current mode, not through this instance.
            PropertyRecord property = getSelectedPropertyRecord();
            if (property == null || (property.fulladdress != null && (property.fulladdress.equals(AppData.getLanguageText("nopropertiesfound")) || property.fulladdress.equals(AppData.getLanguageText("offlineproperties")))))
                return;
            if (PropertiesAdapter.getCallingActivity().equals(Properties.class.getName())) {
                Properties properties = Properties.getInstance();

                // The serial is stored and the CBS code is reset before any of the three access
                // flows below.
                if (property.lbsn != null)
                    AccessCodeData.setLBSN(property.lbsn);
                AccessCodeData.setCBSCode("");
                if (property.bledetected) {
                    // The regex strips leading zeros but keeps a single digit, because (?!$) stops
                    // the match before the last character: "000123" becomes "123" and "000"
                    // becomes "0". The trimmed serial is then used to look up the scanned lockbox.
                    properties.updateScannedLB(PropertiesData.getLockboxByLBSN(property.lbsn.replaceFirst("^0+(?!$)", "")));
                } else if (property.blecapable && !property.bledetected) {
                    // A lockbox that supports Bluetooth but was not detected asks for its MAC
                    // address through a dialog.
                    properties.getMACDialog();
                } else {
                    // For a lockbox without Bluetooth: if it has no serial, the user is asked for
                    // one for this listing and the keyboard is shown; if it has one, the serial is
                    // stored and a mobile access code is requested.
                    if (imageBLE != null) {
                        if (property.lbsn == null || property.lbsn.equals("")) {
                            properties.getLBSN (property.listingid);
                            SentriSmart.showKeyboard();
                        } else {
                            PropertiesData.setsLBSN(property.lbsn);
                            properties.getMobileAccessCode();
                        }
                    }
                }

            } else if (PropertiesAdapter.getCallingActivity().equals(ModifyListing.class.getName())) {

                //Store the property details
                clearSelectedItem();
                // The earlier highlight is cleared first, then the record's fields are copied into
                // ModifyListingData for the edit screen.
                ModifyListingData.setFullAddress(property.fulladdress);
                ModifyListingData.setAddress(property.address);
                ModifyListingData.setAddressL2(property.addressl2);
                ModifyListingData.setState(property.state);
                ModifyListingData.setCity(property.city);
                ModifyListingData.setZipCode(property.zipcode);
                // For csz and the MLS number, the literal text "null" is treated the same as a
                // null value and stored as "".
                if (property.csz == null || property.csz.equals("null"))
                    ModifyListingData.setCSZ("");
                else
                    ModifyListingData.setCSZ(property.csz);
                if (property.mlsnumber == null || property.mlsnumber.equals("null"))
                    ModifyListingData.setMLSID("");
                else
                    ModifyListingData.setMLSID(property.mlsnumber);
                ModifyListingData.setLoanNumber(property.loannumber);
                ModifyListingData.setListingID(property.listingid);

                // Only fields that hold a value are coloured dark blue; null fields keep their
                // current colour.
                int textColor = getContext(PropertiesAdapter.this).getResources().getColor(R.color.colorDarkBlue);
                view.setBackgroundColor(getContext(PropertiesAdapter.this).getResources().getColor(2131100578));
                //set selected parts blue
                if (property.address != null)
                    textAddress.setTextColor(textColor);
                if (property.mlsnumber != null)
                    textMLSNumber.setTextColor(textColor);
                if (property.lbsn != null)
                    textLBSN.setTextColor(textColor);
                if (property.loannumber != null)
                    textLoanNumber.setTextColor(textColor);
                if (property.externalid != null)
                    textExternalID.setTextColor(textColor);

            }
        }
    }

    /**
     * This is the list the caller passed in, held by reference, so the swaps in reorderList also
     * reorder the caller's list.
     */
    private ArrayList<PropertyRecord> listProperties;
    /**
     * This is the layout resource inflated for every row.
     */
    Integer viewResource;
    private boolean bForAssignment = false;
    /**
     * Holds the class name of the screen that created the adapter. bind, onClick and
     * getSelectedPropertyRecord compare it with Properties and ModifyListing.
     */
    private static String sCallingActivity;
    /**
     * A value of -1 means nothing is selected. The value is an index into the list of the adapter
     * held for the current mode.
     */
    private static Integer selectedItem = -1;
    private static View selectedView = null;
    private static ArrayList<PropertyViewHolder> convertViewList = new ArrayList<>();
    private static ArrayList<String> lbsnList = new ArrayList<>();
    private ProgressBar spinner;
    private Context context = SentriSmart.getContext();
    /**
     * These colours are resolved when the class loads, so the application context must already be
     * available the first time PropertiesAdapter is used.
     */
    private static int white = SentriSmart.getContext().getResources().getColor(R.color.colorWhite);
    private static int blue = SentriSmart.getContext().getResources().getColor(R.color.colorDarkBlue);
    private Router router;
    private SettingsResolverNotifyHandler settingsResolverNotifyHandler;

    /**
     * Each construction overwrites the shared screen name for every existing adapter.
     */
    public PropertiesAdapter(int viewResource, ArrayList<PropertyRecord> objects, String callingActivity)
    {
        sCallingActivity = callingActivity;
        this.viewResource = viewResource;
        this.listProperties = objects;
    }

    public PropertiesAdapter(int viewResource, ArrayList<PropertyRecord> objects, String callingActivity, boolean bForAssignment)
    {
        sCallingActivity = callingActivity;
        this.viewResource = viewResource;
        this.bForAssignment = bForAssignment;
        this.listProperties = objects;
    }

    /**
     * The inner view holder uses these static accessors, which take an adapter instance, to read
     * that adapter's fields.
     */
    static Context getContext(PropertiesAdapter propertiesAdapter) {
        return propertiesAdapter.context;
    }

    static ArrayList getListProperties(PropertiesAdapter propertiesAdapter)
    {
        return propertiesAdapter.listProperties;
    }

    static Router getRouter(PropertiesAdapter propertiesAdapter)
    {
        return propertiesAdapter.router;
    }

    static String getCallingActivity()
    {
        return sCallingActivity;
    }

    private PropertyRecord get(int position) {
        return listProperties.get(position);
    }

    public static Integer getSelectedItem()
    {
        return selectedItem;
    }

    /**
     * Returns null when the screen name matches neither screen, when nothing is selected, or when
     * the index is past the end. For example, a selection of 5 against an adapter with 3 rows
     * gives null.
     */
    public static PropertyRecord getSelectedPropertyRecord()
    {
        PropertyRecord propertyRecord;
        Integer selectedItemTemp = getSelectedItem();
        PropertiesAdapter properties = null;
        if (sCallingActivity.equals(Properties.class.getName()))
            properties = PropertiesData.getList();
        else if (sCallingActivity.equals(ModifyListing.class.getName()))
            properties = ModifyListingData.getList();
        if (properties != null && selectedItemTemp != -1 && selectedItemTemp < properties.getItemCount())
            propertyRecord = properties.get(selectedItemTemp);
        else
            propertyRecord = null;
        return propertyRecord;
    }

    public static View getSelectedView()
    {
        return selectedView;
    }

    /**
     * PropertiesData gets the new record only if the index resolves; otherwise it keeps whichever
     * record it had before.
     */
    public static void setSelectedItem(Integer selected)
    {
        selectedItem = selected;
        PropertyRecord property = getSelectedPropertyRecord();
        if (property != null)
            PropertiesData.setSelectedPropertyRecord(property);
    }

    /**
     * Empties both shared lists. Holders bound after this call are tracked again.
     */
    public void clearList()
    {
        convertViewList.clear();
        lbsnList.clear();
    }

    /**
     * Turns every tracked row back to a white background with default text colours, then clears
     * the selection. It sets the ModifyListing-only text fields, and in the shown code it is
     * called only from the ModifyListing branch of onClick.
     */
    public void clearSelectedItem()
    {
        if (convertViewList != null) {
            int color;
            int textColor;

            //change the colors back to white
            color = context.getResources().getColor(R.color.colorPrimaryBlack);
            textColor = context.getResources().getColor(2131100578);
            for (int index = 0; index < convertViewList.size(); ++index) {
                convertViewList.get(index).itemView.setBackgroundColor(SentriSmart.getContext().getResources().getColor(R.color.colorWhite));
                PropertyViewHolder holder = convertViewList.get(index);
                holder.textAddress.setTextColor(color);
                holder.textMLSNumber.setTextColor(textColor);
                holder.textLBSN.setTextColor(textColor);
                holder.textLoanNumber.setTextColor(textColor);
                holder.textExternalID.setTextColor(textColor);
            }
        }
        selectedItem = -1;
    }

    @Override
    public int getItemCount()
    {
        return listProperties.size();
    }

    /**
     * Each record that matches the search text is swapped to index 0. With rows [A,B,C] where B
     * and C match, the list becomes [B,A,C] and then [C,A,B], so the last match ends up first. The
     * location match ignores case; the serial and MLS matches do not.
     */
    public void reorderList()
    {
        String searchtext = PropertiesData.getSearchText();
        // If the search text is null or blank, the order is left unchanged.
        if (searchtext != null && !searchtext.trim().equals("")) {
            searchtext = searchtext.trim();

            for (PropertyRecord record : listProperties) {
                if (record.fulladdress == AppData.getLanguageText("offlineproperties") || record.fulladdress  == AppData.getLanguageText("nopropertiesfound"))
                    continue;
                String location = record.getLocation();
                String lbsn = record.getLbsn();
                String mls = record.getMLS();

                if (location.toLowerCase().contains(searchtext.toLowerCase()) || lbsn.contains(searchtext) || mls.contains(searchtext)) {
                    Collections.swap(listProperties, 0, listProperties.indexOf(record));
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * The details-button handler in bind reads this router.
     */
    public void setRouter(Router router)
    {
        this.router = router;
    }

    public void setSettingsNotifier(SettingsResolverNotifyHandler smartSettingsNotifier)
    {
        this.settingsResolverNotifyHandler = smartSettingsNotifier;
    }



}
