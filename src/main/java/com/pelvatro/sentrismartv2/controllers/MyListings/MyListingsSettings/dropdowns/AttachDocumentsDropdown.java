/*
 * Supplies the attachments section of the listing settings screen. populate binds the section's
 * views from the given layout and fills two labels with localized text. getDropdown and
 * getDropdownTitle hand the container and its title to the caller. A click on the
 * manage-attachments view pushes a ManageAttachments screen for the current listing. The settings
 * object is read only when that click happens, so the listing ID comes from whatever settings were
 * set last, by the constructor or by initialize.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.components.MyListingsSummaryDropdown;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.attachments.ManageAttachments;
import com.pelvatro.sentrismartv2.data.AppData;

public class AttachDocumentsDropdown implements MyListingSettingDropdown {

    @BindView(R.id.attached_documents_dd) MyListingsSummaryDropdown attachDocumentsDd;
    @BindView(R.id.attachments_description) TextView attachments_description;
    @BindView(R.id.manageattachments) TextView manageattachments;

    private MyListingsSettings myListingsSettings;
    private MyListingsSettingsResponse settings;

    public AttachDocumentsDropdown(MyListingsSettings myListingsSettings, MyListingsSettingsResponse settings) {
        this.myListingsSettings = myListingsSettings;
        this.settings = settings;
    }

    /**
     * Overwrites both references and returns this so calls can be chained; nothing is rebound, so
     * views bound earlier stay in place.
     */
    public AttachDocumentsDropdown initialize(MyListingsSettings myListingsSettings, MyListingsSettingsResponse settings) {
        this.myListingsSettings = myListingsSettings;
        this.settings = settings;
        return this;
    }

    @Override
    public MyListingsSummaryDropdown getDropdown() {
        // Null until populate has bound the views.
        return attachDocumentsDd;
    }

    @Override
    public String getDropdownTitle() {
        return AppData.getLanguageText("attachments");
    }

    @OnClick(R.id.manage_attachments)
    public void onManageAttachmentsClick(){
        // Pushes with a horizontal change handler for both push and pop, so the screen slides in
        // and slides back out; settings.getListing() must be non-null when the click happens.
        AppData.getRouter().pushController(RouterTransaction.with(new ManageAttachments(settings.getListing().getListingID()))
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
    }

    @Override
    public void onExpand() {

    }

    @Override
    public void populate(Context context, View view) {
        // Binding must come first, because the label fields stay null until ButterKnife fills them
        // from view.
        ButterKnife.bind(this, view);

        attachments_description.setText(AppData.getLanguageText("attachmentsdescription"));
        manageattachments.setText(AppData.getLanguageText("manageattachments"));
    }
}
