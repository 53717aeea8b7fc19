/*
 * Wraps one nullable flag for whether a buyer agreement is required.
 */
package com.pelvatro.sentrismartv2.adapters;

public class BuyerAgreementRequiredRecord {
    public Boolean BuyerAgreementRequired;

    public BuyerAgreementRequiredRecord(){
    }
}
