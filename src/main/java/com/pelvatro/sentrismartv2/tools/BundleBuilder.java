/*
 * Wraps a Bundle the caller supplies and writes into it directly, so every put changes that Bundle
 * even before build is called.
 */
package com.pelvatro.sentrismartv2.tools;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * Fills a controller's arguments Bundle in one chained expression; build returns the same Bundle
 * that was passed in.
 */
public class BundleBuilder {

    /**
     * Held by reference: anyone else holding the same Bundle sees each put, and a null Bundle
     * makes every put throw NullPointerException.
     */
    private final Bundle bundle;

    public BundleBuilder(Bundle bundle) {
        this.bundle = bundle;
    }

    public BundleBuilder putBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }

    public BundleBuilder putParcelable(String key, Parcelable value) {
        bundle.putParcelable(key, value);
        return this;
    }

    public BundleBuilder putString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public Bundle build() {
        return bundle;
    }
}
