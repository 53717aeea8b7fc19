/*
 * Turns one lockbox JSON object from the server into a LockboxRecord. fromJsonObject reads each
 * optional key only when it is present and turns text flags such as "1" into booleans. It also
 * builds two address forms: a one-line full address made from the street, second line, city, state
 * and zip, and a short display line cut to a width-dependent limit. When the street address is
 * missing or empty, both forms carry a localized no-property message instead. Apart from the JSON
 * passed in, it reads only the device width from DeviceData and localized text from AppData.
 */
package com.pelvatro.sentrismartv2.helpers;

import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.LockboxRecord;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.DeviceData;

import org.json.JSONException;
import org.json.JSONObject;

public class GetLockboxHelper {

    /**
     * Only "lbsn" is required: if it is missing, getString throws JSONException to the caller.
     * Every other key falls back to null, false, "0" or empty text.
     */
    public static LockboxRecord fromJsonObject(JSONObject jsonObject) throws JSONException {

        String address = null;
        String address1;
        String address2 = null;
        String city = null;
        String addrState = null;
        String zipCode = null;

        String lbSerialNumber = jsonObject.getString("lbsn");

        // True when "isgen4" is "1" or any casing of "true"; a missing key or any other value
        // gives false.
        boolean isGen4 = jsonObject.has("isgen4") && (jsonObject.getString("isgen4").equals("1") || Boolean.parseBoolean(jsonObject.getString("isgen4")));

        if (jsonObject.has("address")) {
            address = jsonObject.getString("address");
        }
        // address1 becomes the short display line, and streetAddress keeps the raw street value,
        // which may stay null or empty. address itself grows into the full line below.
        address1 = address;
        String streetAddress = address;

        // An empty street counts as no property. In that case the second line, city, state and zip
        // are never read, so they reach the record as null.
        if (address != null && !address.equals("")) {

            if (jsonObject.has("addressl2")) {
                address2 = jsonObject.getString("addressl2");
            }
            if (jsonObject.has("city")) {
                city = jsonObject.getString("city");
            }
            if (jsonObject.has("state")) {
                addrState = jsonObject.getString("state");
            }
            if (jsonObject.has("zipcode")) {
                zipCode = jsonObject.getString("zipcode");
            }

            //build the full address from its non-empty parts
            if (address2 != null && !address2.equals("")) {
                // Each non-empty part is appended in order, so street A, line B, city C, state S
                // and zip Z give "A B C, S Z". A missing part is dropped along with the separator
                // in front of it.
                address = address + " " + address2;
            }
            if (city != null && !city.equals("")) {
                address = address + " " + city;
            }
            if (addrState != null && !addrState.equals("")) {
                address = address + ", " + addrState;
            }
            if (zipCode != null && !zipCode.equals("")) {
                address = address + " " + zipCode;
            }

        } else {
            //no property has been attached to this lockbox yet,
            //so modify address1 to contains no property set message rather than null
            address1 = AppData.getLanguageText(SentriSmart.getContext(), "nopropertyassigned");
            // The full address gets the same message, so both display fields agree when nothing is
            // assigned.
            address = address1;
        }

        //if the address is longer than specified length,
        //substring address and append ellipsis
        Integer charLimit = 20;
        // Wider devices get 27 characters instead of 20.
        if ((DeviceData.getWidth() > 500)) {
            charLimit = 27;
        }
        // Only the short line is cut. A 30-character value on a narrow device keeps its first 20
        // characters plus "...", 23 in all, while address keeps the full text.
        if (address1.length() > charLimit) {
            address1 = address1.substring(0, charLimit) + "...";
        }

        String mlsNumber = null;
        if (jsonObject.has("mlsnumber")) {
            mlsNumber = jsonObject.getString("mlsnumber");
        }

        String companyName = null;
        if (jsonObject.has("companyname")) {
            companyName = jsonObject.getString("companyname");
        }

        String loanNumber = null;
        if (jsonObject.has("loannumber")) {
            loanNumber = jsonObject.getString("loannumber");
        }

        String externalId = null;
        if (jsonObject.has("externalid")) {
            externalId = jsonObject.getString("externalid");
        }

        String externalListingId = null;
        if (jsonObject.has("listingid")) {
            externalListingId = jsonObject.getString("listingid");
        }

        String disableDispatchOneDayCodes = null;
        if (jsonObject.has("assoc1daycodesdisabled")) {
            disableDispatchOneDayCodes = jsonObject.getString("assoc1daycodesdisabled");
        }

        String requireAgent1DayCodes = null;
        if (jsonObject.has("require1daycodeassignedto")) {
            requireAgent1DayCodes = jsonObject.getString("require1daycodeassignedto");
        }

        String requireListingId = null;
        if (jsonObject.has("requirelistingfor1daycodes")) {
            requireListingId = jsonObject.getString("requirelistingfor1daycodes");
        }

        // Both BLE flags are true only for the exact text "1"; a missing key is read as "0".
        Boolean bleDetected = false;
        String bleDetectedStr = "0";
        if (jsonObject.has("bledetected")) {
            bleDetectedStr = jsonObject.getString("bledetected");
        }
        if (bleDetectedStr.equals("1")) {
            bleDetected = true;
        }

        Boolean bleCapable = false;
        String bleCapableStr = "0";
        if (jsonObject.has("blecapable")) {
            bleCapableStr = jsonObject.getString("blecapable");
        }
        if (bleCapableStr.equals("1")) {
            bleCapable = true;
        }

        Boolean hasLockboxOwner = false;
        // The key has the inverse meaning: an owner exists only when "nolockboxowner" is present
        // and equals "0". A missing key therefore means no owner.
        if (jsonObject.has("nolockboxowner") && jsonObject.getString("nolockboxowner").equals("0")) {
            hasLockboxOwner = true;
        }

        String ownerRcid = null;
        if (jsonObject.has("ownerrcid") && jsonObject.getString("ownerrcid") != null) {
            ownerRcid = jsonObject.getString("ownerrcid");
        }

        String firmwareVersion = "";
        if (jsonObject.has("firmwarever")) {
            firmwareVersion = jsonObject.getString("firmwarever");
            // A literal "null" text value is blanked, so the record never carries that word as a
            // version.
            if(firmwareVersion.equals("null")){
                firmwareVersion = "";
            }
        }

        // This flag and the ones after it follow one rule: true only for a present key whose text
        // is exactly "1".
        boolean eBorrowingDisabled = false;
        if (jsonObject.has("disableborrowing") && jsonObject.getString("disableborrowing").equals("1")) {
            eBorrowingDisabled = true;
        }

        boolean enableContractorMode = false;
        if (jsonObject.has("contractormode") && jsonObject.getString("contractormode").equals("1")) {
            enableContractorMode = true;
        }

        boolean enableCbsMode = false;
        if (jsonObject.has("cbsmode") && jsonObject.getString("cbsmode").equals("1")) {
            enableCbsMode = true;
        }

        boolean enableSentrismartEsr4NonBleMode = false;
        if (jsonObject.has("sentrismartesr4nonble") && jsonObject.getString("sentrismartesr4nonble").equals("1")) {
            enableSentrismartEsr4NonBleMode = true;
        }

        boolean showShackleReleaseCodeWarning = false;
        if (jsonObject.has("showshacklereleasecodewarningmessage") && jsonObject.getString("showshacklereleasecodewarningmessage").equals("1")) {
            showShackleReleaseCodeWarning = true;
        }

        boolean hasOwnerPrivileges = false;
        if (jsonObject.has("ownerprivileges") && jsonObject.getString("ownerprivileges").equals("1")) {
            hasOwnerPrivileges = true;
        }

        String borrowerRcid = null;
        if (jsonObject.has("borrowerrcid") && jsonObject.getString("borrowerrcid") != null) {
            borrowerRcid = jsonObject.getString("borrowerrcid");
        }

        boolean isCustomized=false;
        if(jsonObject.has("iscustomized") && jsonObject.getString("iscustomized").equals("1")){
            isCustomized = true;
        }

        boolean enableSentriSmart1DScodeBle= false;
        if(jsonObject.has("sentrismart1dscode4ble") && jsonObject.getString("sentrismart1dscode4ble").equals("1")){
            enableSentriSmart1DScodeBle = true;
        }

        //item is pending if transfertype is pending, otherwise not pending
        if (jsonObject.has("transfertype")) {
            //noinspection unused
            boolean isPendingTransfer = (jsonObject.getString("transfertype").equals("PENDING"));
        }

        String pendingAddress = null;
        if (jsonObject.has("pendingaddress")) {
            pendingAddress = jsonObject.getString("pendingaddress");
        }


        // The arguments are positional and must match the LockboxRecord constructor's order.
        // address1 is the truncated line, address is the full one, and the slot after bleDetected
        // is passed null.
        LockboxRecord lockbox = new LockboxRecord(lbSerialNumber,
                address1, mlsNumber, loanNumber, externalId, externalListingId, address,
                disableDispatchOneDayCodes, requireAgent1DayCodes,
                requireListingId, bleCapable, bleDetected, null, ownerRcid, eBorrowingDisabled,
                firmwareVersion, enableContractorMode, enableCbsMode, enableSentrismartEsr4NonBleMode,
                showShackleReleaseCodeWarning, hasOwnerPrivileges,
                borrowerRcid, isCustomized, enableSentriSmart1DScodeBle, streetAddress, address2, city, addrState, zipCode, companyName,
                isGen4, hasLockboxOwner, pendingAddress);

        return lockbox;
    }
}
