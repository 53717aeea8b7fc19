/*
 * Feeds a RecyclerView with rows built from a list of MenuOption objects, picking each row's
 * layout and view holder from the option's integer type code. onCreateViewHolder and
 * onBindViewHolder switch on the same codes, so a new row kind needs a case in both plus its own
 * view holder. Taps on rows of type 0, 1 and -1 go back to one shared ListItemClickListener with
 * the tapped MenuOption. Hyperlink rows open their URL, the toggle row starts or stops fingerprint
 * login, and the text-entry row writes a test value or mode flags into AppData. A static instance
 * lets callers reuse one adapter per context and listener pair.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.components.KeyboardTextInputEditText;
import com.pelvatro.sentrismartv2.controllers.OptIn.FingerprintOptIn;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.MenuOption;
import com.pelvatro.sentrismartv2.tasks.UploadAppSettingsCall;

import java.util.ArrayList;

/**
 * Menu options adapter to display options in menus or submenus
 */
public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list whose indexes match adapter positions; each element's getType() selects the row
     * layout. The constructor and addItems replace the whole list; this class never edits it in
     * place.
     */
    private ArrayList<MenuOption> aOptions = new ArrayList<>();

    /**
     * Source of the LayoutInflater in onCreateViewHolder, and compared by reference in getInstance
     * to decide whether the cached adapter can be reused.
     */
    private Context mContext;

    /**
     * Receives the tapped MenuOption from the type 0, 1 and -1 view holders, and is the second
     * half of the reuse check in getInstance.
     */
    final private ListItemClickListener mOnClickListener;

    /**
     * Static and shared by every caller of getInstance; it guards the assignment of the cached
     * instance.
     */
    private static final Object LOCK = new Object();
    /**
     * Holds the most recently built adapter; getInstance replaces it whenever the context or
     * listener passed in differs by identity.
     */
    private static MenuAdapter instance = null;

    /**
     * Constructor for the adapter
     *
     * @param aOptions An ArrayList of the menu options to be displayed
     * @param mContext The calling context
     * @param mListener Listener for the item being clicked
     */
    public MenuAdapter(ArrayList aOptions, Context mContext, ListItemClickListener mListener){
        this.mContext = mContext;
        mOnClickListener = mListener;

        // Keeps the caller's own list object, so later changes to that list appear only after a
        // notify call on this adapter.
        this.aOptions = aOptions;
    } // End constructor

    /**
     * Singleton instance getter for the adapter
     *
     * @param aOptions An ArrayList of the menu options to be displayed
     * @param mContext The calling context
     * @param mListener Listener for the item being clicked
     * @return The instance of the Adapter
     */
    public static MenuAdapter getInstance(ArrayList aOptions, Context mContext, ListItemClickListener mListener) {
        // The first call creates the instance. Later calls with the same context and listener
        // return it and ignore the list, so use addItems to change the list.
        if (MenuAdapter.instance == null || MenuAdapter.instance.mContext != mContext
                || MenuAdapter.instance.mOnClickListener != mListener) {
            synchronized (LOCK) {
                MenuAdapter.instance = new MenuAdapter(aOptions, mContext, mListener);
            }
        }
        // Returns either the adapter just built or the earlier one; passing a new context, such as
        // a recreated activity, always yields a fresh adapter.
        return MenuAdapter.instance;
    } // End getInstance

    /**
     * Used to update the data in an existing adapter
     * @param aOptions The new ArrayList of the data being displayed
     */
    public void addItems(ArrayList<MenuOption> aOptions) {
        this.aOptions = aOptions;
        // No finer change information is available, so RecyclerView re-reads getItemCount and
        // rebinds every visible row.
        notifyDataSetChanged();
    } // End addItems

    @Override
    public int getItemCount() {
        return aOptions.size();
    } // End getItemCount

    /**
     * Returns a menu option for the given location
     * @param location The menu option requested
     * @return The menu option requested
     */
    public MenuOption getItemForLocation(int location) {
        // The click handlers call this with getAdapterPosition, so the index is the row's current
        // position in aOptions.
        return aOptions.get(location);
    } // End getItemForLocation

    @Override
    public int getItemViewType(int position) {
        // The view type is the option's own type code, which lets onCreateViewHolder choose a
        // holder without seeing the option itself.
        return aOptions.get(position).getType();
    } // End getItemViewType

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // Codes are 0 plain row, 1 row with forward arrow, -1 back row, 2 fingerprint toggle, 3
        // text entry and 4 hyperlink. Types 0 and 4 inflate the same layout but get different
        // holders, so a type 4 row opens its URL instead of calling the listener.
        switch(viewType){
            case 0:
                View vOption = LayoutInflater.from(mContext).inflate(R.layout.menu_option_no_arrow, viewGroup, false);
                viewHolder = new MenuOptionViewHolder(vOption);
                break;
            case 1:
                View vOptionWithArrow = LayoutInflater.from(mContext).inflate(R.layout.menu_option_with_arrow, viewGroup, false);
                viewHolder = new MenuOptionWithArrowViewHolder(vOptionWithArrow);
                break;
            case -1:
                View vBack = LayoutInflater.from(mContext).inflate(R.layout.menu_option_with_back_arrow, viewGroup, false);
                viewHolder = new MenuOptionBackViewHolder(vBack);
                break;
            case 2:
                View vTouchID = LayoutInflater.from(mContext).inflate(R.layout.menu_option_touch_id, viewGroup, false);
                viewHolder = new TouchIDViewHolder(vTouchID);
                break;
            case 3:
                View vOptionWithEditText = LayoutInflater.from(mContext).inflate(R.layout.menu_option_with_edittext, viewGroup, false);
                viewHolder = new MenuOptionWitEditTextViewHolder(vOptionWithEditText);
                break;
            case 4:
                View vOptionWithHyperlink = LayoutInflater.from(mContext).inflate(R.layout.menu_option_no_arrow, viewGroup, false);
                viewHolder = new MenuOptionWitHyperlink(vOptionWithHyperlink);
                break;
        }
        return viewHolder;
    } // End onCreateViewHolder

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MenuOption option = aOptions.get(position);
        if(option != null){
            // These casts depend on the holder having been created for the same type code, which
            // holds because getItemViewType returns that code.
            switch (option.getType()) {
                case 0:
                    ((MenuOptionViewHolder)viewHolder).mTitle.setText(option.getName());
                    // R.color.transparent acts as a marker for an unset title colour: in that case
                    // the layout's own title colour is kept.
                    if(option.getTitleColor() != R.color.transparent){
                        ((MenuOptionViewHolder)viewHolder).mTitle.setTextColor(option.getTitleColor());
                    }
                    ((MenuOptionViewHolder)viewHolder).mDescription.setText(option.getDescription());
                    ((MenuOptionViewHolder)viewHolder).mDescription.setTextColor(option.getDescriptionColor());

                    break;
                case 1:
                    ((MenuOptionWithArrowViewHolder)viewHolder).mTitle.setText(option.getName());
                    if(option.getTitleColor() != R.color.transparent){
                        ((MenuOptionWithArrowViewHolder)viewHolder).mTitle.setTextColor(option.getTitleColor());
                    }
                    ((MenuOptionWithArrowViewHolder)viewHolder).mDescription.setText(option.getDescription());
                    ((MenuOptionWithArrowViewHolder)viewHolder).mDescription.setTextColor(option.getDescriptionColor());
                    break;
                case -1:
                    ((MenuOptionBackViewHolder)viewHolder).mTitle.setText(option.getName());
                    break;
                case 2:
                    ((TouchIDViewHolder)viewHolder).mTitle.setText(option.getName());
                    break;
                case 3:
                    ((MenuOptionWitEditTextViewHolder)viewHolder).mHint.setHint(option.getName());
                    break;
                case 4:
                    ((MenuOptionWitHyperlink)viewHolder).mTitle.setText(option.getName());
                    ((MenuOptionWitHyperlink)viewHolder).mTitle.setTextColor(option.getTitleColor());
                    ((MenuOptionWitHyperlink)viewHolder).showArrow(option.getShowArrow());
                    ((MenuOptionWitHyperlink)viewHolder).mDescription.setText(option.getDescription());
                    ((MenuOptionWitHyperlink)viewHolder).setURL(option.getURL());
                    break;
            } // End switch
        } // End if
    } // End onBindViewHolder

    /**
     * Menu option with no arrow view holder
     */
    class MenuOptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnTouchListener {
        private TextView mTitle;
        private TextView mDescription;
        private ImageView ivForward;
        private ImageView ivBack;

        public MenuOptionViewHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.mo_tvOption);
            mDescription = (TextView) itemView.findViewById(R.id.mo_tvDescription);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's position at the moment of the tap, which remains
            // correct if items moved after binding.
            int position = getAdapterPosition();
            mOnClickListener.onListItemClick(getItemForLocation(position));
        }

        /**
         * On press and release it swaps the row's background and text colours; returning false
         * leaves the event unconsumed so click handling can still run.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if(event.getAction() == MotionEvent.ACTION_DOWN)
            {
                v.setBackgroundColor(R.color.colorPrimaryDarkTransparent);
                mTitle.setTextColor(R.color.colorWhite);
                mDescription.setTextColor(R.color.colorWhite);
            }
            else if(event.getAction() == MotionEvent.ACTION_UP)
            {
                v.setBackgroundColor(R.color.colorWhite);
                mTitle.setTextColor(R.color.colorPrimaryTransparent);
                mDescription.setTextColor(R.color.colorPrimaryTransparent);

            }

            return false;
        }

    }

    /**
     * Menu option with an arrow view holder
     */
    class MenuOptionWithArrowViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnTouchListener {
        private TextView mTitle;
        private TextView mDescription;
        private ImageView ivForward;

        public MenuOptionWithArrowViewHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.mo_tvOption);
            mDescription = (TextView) itemView.findViewById(R.id.mo_tvDescription);
            ivForward = (ImageView) itemView.findViewById(R.id.mo_ivActionNext);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Same path as the plain row: the MenuOption at the current position goes to the
            // shared listener.
            int position = getAdapterPosition();
            mOnClickListener.onListItemClick(getItemForLocation(position));
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if(event.getAction() == MotionEvent.ACTION_DOWN)
            {
                v.setBackgroundColor(R.color.colorPrimaryDarkTransparent);
                mTitle.setTextColor(R.color.colorWhite);
                mDescription.setTextColor(R.color.colorWhite);
            }
            else if(event.getAction() == MotionEvent.ACTION_UP)
            {
                v.setBackgroundColor(R.color.colorWhite);
                mTitle.setTextColor(R.color.colorPrimaryTransparent);
                mDescription.setTextColor(R.color.colorPrimaryTransparent);

            }

            // Returning false lets the same touch still reach the click listener.
            return false;
        }
    }

    /**
     * Menu option with hyperlink that opens a browser window view holder
     */
    class MenuOptionWitHyperlink extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mTitle;
        private TextView mDescription;
        private ImageView ivForward;
        private String sURL;
        public MenuOptionWitHyperlink(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.mo_tvOption);
            mDescription = (TextView) itemView.findViewById(R.id.mo_tvDescription);
            ivForward = (ImageView) itemView.findViewById(R.id.mo_ivActionNext);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // ACTION_VIEW with the parsed URI lets the system choose an app to show the link; it
            // is started from the router's activity rather than from mContext.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(sURL));
            AppData.getRouter().getActivity().startActivity(i);
        }

        /**
         * Setters
         */
        public void setURL(String sURL) { this.sURL = sURL; }
        /**
         * GONE, unlike INVISIBLE, also removes the arrow's space from the row.
         */
        public void showArrow(boolean isShowing) {
            if(isShowing) {
                ivForward.setVisibility(View.VISIBLE);
            } else {
                ivForward.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Menu option that has a backward arrow for traversing through the menus view holder
     */
    class MenuOptionBackViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mTitle;
        private ImageView ivBack;

        public MenuOptionBackViewHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.mo_tvOption);
            ivBack = (ImageView) itemView.findViewById(R.id.mo_ivActionBack);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Back rows navigate nowhere on their own; the listener receives the option and
            // decides where to go.
            mOnClickListener.onListItemClick(getItemForLocation(position));
        }
    }

    /**
     * Menu option that has a toggle to allow the user to enable & disable fingerprint security view holder
     */
    class TouchIDViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {
        private TextView mTitle;
        private ToggleButton bToggleButton;

        public TouchIDViewHolder(View itemView) {
            super(itemView);

            mTitle = (TextView) itemView.findViewById(R.id.mo_tvOption);
            bToggleButton = (ToggleButton) itemView.findViewById(R.id.mo_tbTouchID);
            // The initial state is set before the listener is attached, so filling it from AppData
            // does not trigger onCheckedChanged.
            bToggleButton.setChecked(AppData.getFingerprintIDEnabled());
            bToggleButton.setOnCheckedChangeListener(this);
            // Registers this toggle with MenuOption through its static setter.
            MenuOption.setToggleButton(bToggleButton);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The toggle is forced back to unchecked, and the branch below chooses its action from
            // the stored AppData flag, not from isChecked.
            bToggleButton.setChecked(false);

            // When fingerprint login is off, the flag is left unchanged here and the opt-in
            // controller is pushed instead.
            if(!AppData.getFingerprintIDEnabled()) {
                ((MainActivity)AppData.getActivity()).displayInitialize();

                // Show the fingerprint opt-in screen
                AppData.getRouter().pushController(RouterTransaction.with(new FingerprintOptIn(Boolean.FALSE))
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
            } else {
                // Disable fingerprint login
                AppData.setFingerprintIDEnabled(false);

                // Turning it off takes effect locally first; the changed settings are then handed
                // to UploadAppSettingsCall to upload.
                UploadAppSettingsCall upload = new UploadAppSettingsCall(); // Upload the changed setting
                upload.execute();
            }

            // Closes the drawer
            ((MainActivity)AppData.getActivity()).closeInnerDrawer();
        } // End onCheckedChange
    }

    /**
     * Menu option that has an edit text element view holder
     */
    class MenuOptionWitEditTextViewHolder extends RecyclerView.ViewHolder {
        private TextInputLayout mHint;
        private KeyboardTextInputEditText mEntry;

        public MenuOptionWitEditTextViewHolder(View itemView) {
            super(itemView);
            mHint = (TextInputLayout) itemView.findViewById(R.id.mo_tilTestLBSN);
            mEntry = (KeyboardTextInputEditText) itemView.findViewById(R.id.mo_tietTestLBSN);

            // The saved value is filled in before the watcher is attached, so this setText does
            // not write it back to AppData.
            if(!AppData.getTestLBSN().isEmpty()) {
                mEntry.setText(AppData.getTestLBSN());
            }

            mEntry.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String sRawString = s.toString();
                    // Only lengths 7 or 8, or an empty field, are saved. For example, typing
                    // "1234567" saves it and "12345678" replaces it, while a partial "123" leaves
                    // the last saved value in AppData.
                    if((sRawString.length() >= 7 && sRawString.length() <= 8) || sRawString.length() == 0) {
                        AppData.setTestLBSN(sRawString);
                    } else if (sRawString.length() >= 9) { // Easter egg check
                        String sTestString = sRawString.toUpperCase();

                        switch (sTestString) {
                            case "WHATISTHEANSWERTOLIFETHEUNIVERSEANDEVERYTHING":
                                SentriSmart.hideKeyboard(AppData.getActivity());
                                // Clearing the field runs onTextChanged again with length 0, which
                                // also sets the stored test value to an empty string.
                                mEntry.setText("");
                                Toast.makeText(SentriSmart.getContext(), "42", Toast.LENGTH_SHORT).show();
                                break;
                            case "UPUPDOWNDOWNLEFTRIGHTLEFTRIGHTBASTART":
                                SentriSmart.hideKeyboard(AppData.getActivity());
                                mEntry.setText("");
                                Toast.makeText(SentriSmart.getContext(), "30 Lives Gained", Toast.LENGTH_SHORT).show();
                                break;
                            case "FIRMWARECHOICE":
                            case "FIRMUPDATE":
                            case "FIRMCHOICE":
                                SentriSmart.hideKeyboard(AppData.getActivity());
                                mEntry.setText("");

                                // Three different codes set this same flag; FIRMDISABLED below
                                // clears it again.
                                AppData.setCanPickFirmware(true);
                                Toast.makeText(SentriSmart.getContext(), "Firmware Choice Enabled", Toast.LENGTH_SHORT).show();
                                break;
                            case "FIRMDISABLED":
                                SentriSmart.hideKeyboard(AppData.getActivity());
                                mEntry.setText("");

                                AppData.setCanPickFirmware(false);
                                Toast.makeText(SentriSmart.getContext(), "Firmware Choice Disabled", Toast.LENGTH_SHORT).show();
                                break;
                            case "NFCUPDATE":
                                SentriSmart.hideKeyboard(AppData.getActivity());
                                mEntry.setText("");

                                // NFCDISABLED below clears this flag again.
                                AppData.setNFCUpdateMode(true);
                                Toast.makeText(SentriSmart.getContext(), "NFC Updater Enabled", Toast.LENGTH_SHORT).show();
                                break;
                            case "NFCDISABLED":
                                SentriSmart.hideKeyboard(AppData.getActivity());
                                mEntry.setText("");

                                AppData.setNFCUpdateMode(false);
                                Toast.makeText(SentriSmart.getContext(), "NFC Updater Disabled", Toast.LENGTH_SHORT).show();
                                break;
                        } // End switch
                    } // End if
                } // End onTextChanged

                @Override
                public void afterTextChanged(Editable s) { }
            });
        }

        /**
         * Getters
         */
        public KeyboardTextInputEditText getmEntry() { return mEntry; }
    }

    /**
     * Listener for menu item clicks
     */
    public interface ListItemClickListener {
        /**
         * Called with the MenuOption of a tapped row of type 0, 1 or -1.
         */
        void onListItemClick(MenuOption option);
    }
}
