package com.pelvatro.sentrismartv2.data;

import com.google.gson.JsonParseException;

import f5.g_2;
import f5.h_2;
import f5.i_2;
import f5.k_2;

import g5.b_2;
import g5.c;

import java.lang.reflect.Type;

/**
 * Reading goes through the nested Deserializer rather than field annotations, so listing agent
 * notes can come from either key.
 */
@b_2(ExtraProperties.Deserializer.class)
public class ExtraProperties {

    @c(value = "listing_agent_notes", alternate = {"listingAgentNotes"})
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


    public static class Deserializer implements h_2 {

        @Override
        public ExtraProperties deserialize(i_2 json, Type typeOfT, g_2 context) throws JsonParseException {

            // A null, JSON-null or non-object input gives null instead of an empty
            // ExtraProperties.
            if (json == null || json.h() || !json.i()) return null;

            k_2 jsonObject = json.d();

            ExtraProperties extraProperties = new ExtraProperties();

            // When both keys are present, "listing_agent_notes" wins and "listingAgentNotes" is
            // ignored, even if the first is JSON null.
            i_2 listingAgentNotes = jsonObject.q("listing_agent_notes") ?
                    jsonObject.o("listing_agent_notes") : jsonObject.o("listingAgentNotes");

            // A missing, null, object or array value leaves the field null; no exception is
            // raised.
            if (isNonNullPrimitive(listingAgentNotes)) {
                ExtraProperties.setListingAgentNotes(extraProperties, listingAgentNotes.f());
            }

            i_2 buyerAgreementAcknowledgement = jsonObject.o("buyerAgreementAcknowledgement");

            if (isNonNullPrimitive(buyerAgreementAcknowledgement)) {
                // A real JSON boolean is taken directly; any other primitive goes through
                // Boolean.parseBoolean, so "TRUE" gives true while "yes" or 1 give false.
                if (buyerAgreementAcknowledgement.e().n()) {
                    ExtraProperties.setBuyerAgreementAcknowledgement(extraProperties, buyerAgreementAcknowledgement.a());
                } else {
                    ExtraProperties.setBuyerAgreementAcknowledgement(extraProperties, Boolean.parseBoolean(buyerAgreementAcknowledgement.f()));
                }
            }

            i_2 licensedInStateAcknowledgement = jsonObject.o("licensedInStateAcknowledgement");

            if (isNonNullPrimitive(licensedInStateAcknowledgement)) {
                ExtraProperties.setLicensedInStateAcknowledgement(extraProperties, licensedInStateAcknowledgement.f());
            }

            return extraProperties;
        }


        /**
         * True only for a present, non-null primitive value; arrays and objects fail this test.
         */
        private boolean isNonNullPrimitive(i_2 element) {
            return element != null && !element.h() && element.j();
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
