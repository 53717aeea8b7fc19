/*
 * Pairs a service name with its URL as two public fields set by the constructor.
 */
package com.pelvatro.sentrismartv2.adapters;

public class PartnerServiceRecord {

    public String sName;
    public String sURL;

    public PartnerServiceRecord(String serviceName, String url) {

        sName = serviceName;
        sURL = url;

    }

}
