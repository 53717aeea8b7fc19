/*
 * Turns a JSON object into an ExtraProperties holding listing-agent notes and two acknowledgement
 * values, using the Deserializer that the @JsonAdapter annotation registers with Gson.
 * Deserializer reads each key by hand and skips any value that is missing, JSON null, an object or
 * an array. It writes the rest through the package-private static setters, so a field stays null
 * whenever its key gives no primitive value.
 */
package com.pelvatro.sentrismartv2.data;

import com.google.gson.JsonParseException;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

@JsonAdapter(ExtraProperties.Deserializer.class)
public class ExtraProperties {

    @SerializedName(value = "listing_agent_notes", alternate = {"listingAgentNotes"})
    private String listingAgentNotes;

    private Boolean buyerAgreementAcknowledgement;

    private String licensedInStateAcknowledgement;

    public Boolean getBuyerAgreementAcknowledgement() {
        return buyerAgreementAcknowledgement;
    }

    public String getLicensedInStateAcknowledgement() {
        return licensedInStateAcknowledgement;
    }

    public String getListingAgentNotes() {
        return listingAgentNotes;
    }


    public static class Deserializer implements JsonDeserializer<ExtraProperties> {

        @Override
        public ExtraProperties deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            // Anything other than a JSON object, such as an array or a bare string, yields null
            // rather than an empty ExtraProperties.
            if (json == null || json.isJsonNull() || !json.isJsonObject()) return null;

            JsonObject jsonObject = json.getAsJsonObject();

            ExtraProperties extraProperties = new ExtraProperties();

            // The snake_case key wins whenever it is present, even when its value is JSON null; in
            // that case listingAgentNotes is never read and the notes stay null.
            JsonElement listingAgentNotes = jsonObject.has("listing_agent_notes") ?
                    jsonObject.get("listing_agent_notes") : jsonObject.get("listingAgentNotes");

            if (isNonNullPrimitive(listingAgentNotes)) {
                ExtraProperties.setListingAgentNotes(extraProperties, listingAgentNotes.getAsString());
            }

            JsonElement buyerAgreementAcknowledgement = jsonObject.get("buyerAgreementAcknowledgement");

            if (isNonNullPrimitive(buyerAgreementAcknowledgement)) {
                // A JSON boolean is taken as is. Any other primitive goes through
                // Boolean.parseBoolean, so "TRUE" gives true, while "yes" or the number 1 (read as
                // "1") give false.
                if (buyerAgreementAcknowledgement.getAsJsonPrimitive().isBoolean()) {
                    ExtraProperties.setBuyerAgreementAcknowledgement(extraProperties, buyerAgreementAcknowledgement.getAsBoolean());
                } else {
                    ExtraProperties.setBuyerAgreementAcknowledgement(extraProperties, Boolean.parseBoolean(buyerAgreementAcknowledgement.getAsString()));
                }
            }

            JsonElement licensedInStateAcknowledgement = jsonObject.get("licensedInStateAcknowledgement");

            if (isNonNullPrimitive(licensedInStateAcknowledgement)) {
                // getAsString also accepts numbers and booleans, so 1 is stored as "1" and true as
                // "true".
                ExtraProperties.setLicensedInStateAcknowledgement(extraProperties, licensedInStateAcknowledgement.getAsString());
            }

            return extraProperties;
        }


        /**
         * Objects and arrays fail this check, so they are skipped before any getAsString call is
         * made on them.
         */
        private boolean isNonNullPrimitive(JsonElement element) {
            return element != null && !element.isJsonNull() && element.isJsonPrimitive();
        }
    }

    static void setBuyerAgreementAcknowledgement(ExtraProperties extraProperties, Boolean buyerAgreementAcknowledgement) {
        extraProperties.buyerAgreementAcknowledgement = buyerAgreementAcknowledgement;
    }

    static void setLicensedInStateAcknowledgement(ExtraProperties extraProperties, String licensedInStateAcknowledgement) {
        extraProperties.licensedInStateAcknowledgement = licensedInStateAcknowledgement;
    }

    static void setListingAgentNotes(ExtraProperties extraProperties, String listingAgentNotes) {
        extraProperties.listingAgentNotes = listingAgentNotes;
    }
}
