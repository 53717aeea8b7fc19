/*
 * Declares an empty helper class with no fields or methods.
 */
package com.pelvatro.sentrismartv2.skssgateway.helpers;

public class SKSSCallbackHelper {
}
