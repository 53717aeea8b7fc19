/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.pelvatro.sentrismartv2;

public class RecalibrationCredentialsList {
}
