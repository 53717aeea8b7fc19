/*
 * Pairs a type name with an already mapped result; both fields are final and set once in the
 * constructor.
 */
package com.pelvatro.sentrismartv2.skssgateway.models;

/**
 * A gateway result already mapped to its model, named after the request that produced it.
 */
public class SKSSApiResponseTestModel {
    private final String type;
    private final Object data;

    public SKSSApiResponseTestModel(String type, Object data) {
        this.type = type;
        this.data = data;
    }
}
