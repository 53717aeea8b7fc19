/*
 * Shows the listing held in ModifyListingData, lets the user pick the on-listing date, and then
 * assigns the lockbox. The date starts as today. Tapping the date row swaps it for the picker, and
 * selectDate swaps back after storing the picked day. assign writes the date and flags into the
 * shared data classes before ModifyListingCall runs.
 */
package com.pelvatro.sentrismartv2.controllers.ModifyListing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.Controller;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.data.ModifyListingData;
import com.pelvatro.sentrismartv2.databinding.ModifyListingDateOnlyControllerViewBinding;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.ModifyListingCall;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date-only form of ModifyListing, opened from the property access settings when the listing is
 * already known: ModifyListingData holds the listing and the chosen lockbox, so only the "on
 * listing since" date is asked for before the lockbox is assigned to the listing.
 */
public class ModifyListingDateController extends Controller {

    private ModifyListingDateOnlyControllerViewBinding binding;
    /**
     * Reset to the current moment on every view creation; only selectDate replaces it.
     */
    private Date assignDate;

    public ModifyListingDateController() {
    }

    public ModifyListingDateController(Bundle args) {
        super(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        binding = ModifyListingDateOnlyControllerViewBinding.inflate(inflater, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        binding.title.setText(AppData.getLanguageText("manageproperties"));
        binding.lbsn.setText(AppData.getLanguageText("lockboxserialnumbershort") + ": " + ModifyListingData.getLBSN());
        binding.titleAddress.setText(ModifyListingData.getAddress());
        String mls = ModifyListingData.getMLSNumber();
        // The MLS line is left empty when the number is null or "".
        binding.titleMls.setText(mls != null && !mls.equals("") ? "MLS# " + mls : "");
        binding.assigndate.setText(AppData.getLanguageText("onlistingsince") + ": ");
        binding.selectbutton.setText(AppData.getLanguageText("selectdateforcode"));
        binding.assign.setText(AppData.getLanguageText("assigntoproperty"));

        // The listing is already chosen, so the property search parts of the layout stay hidden.
        binding.propertiesLayout.setVisibility(View.GONE);
        binding.cantfindpropertylayout.setVisibility(View.GONE);
        binding.dateickerlayout.setVisibility(View.GONE);

        assignDate = new Date();
        showAssignDate();

        // Shows the picker in place of the date row; selectDate later reverses the swap.
        binding.listingDateLayout.setOnClickListener(v -> {
            binding.dateickerlayout.setVisibility(View.VISIBLE);
            binding.listingDateLayout.setVisibility(View.GONE);
        });
        binding.selectbutton.setOnClickListener(v -> selectDate());
        binding.assign.setOnClickListener(v -> assign());

        return binding.getRoot();
    }

    private void showAssignDate() {
        // Four or more E letters give the full weekday name in the default locale, for example
        // "Tuesday, Mar 05".
        binding.editassigndate.setText(new SimpleDateFormat("EEEEEEEEE, MMM dd").format(assignDate));
    }

    /**
     * Takes the picker's date, hides the picker and shows the date row again.
     */
    public void selectDate() {
        // getMonth is zero-based, hence the +1. For example, year Y, month index 2 and day 5 give
        // "Y-3-5", which the yyyy-MM-dd parser also accepts without zero padding.
        String sDateString = binding.datePicker.getYear() + "-" + (binding.datePicker.getMonth() + 1) + "-" + binding.datePicker.getDayOfMonth();
        try {
            assignDate = new SimpleDateFormat("yyyy-MM-dd").parse(sDateString);
        } catch (ParseException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
        }
        binding.dateickerlayout.setVisibility(View.GONE);
        binding.listingDateLayout.setVisibility(View.VISIBLE);
        showAssignDate();
    }

    /**
     * Assigns the lockbox in ModifyListingData to its listing from the chosen date; ModifyListingCall
     * shows the outcome.
     */
    public void assign() {
        // ModifyListingCall is started with no arguments, so the date and flags must already be
        // stored in ModifyListingData and LockboxData before it runs.
        ModifyListingData.setAssignDate(new SimpleDateFormat("yyyy-MM-dd").format(assignDate));
        ModifyListingData.setLBRemove("0");
        LockboxData.setRefreshList(true);

        // The progress display comes up before the call starts.
        ModifyListing.assignmentProgress();
        new ModifyListingCall().execute();
    }
}
