package com.pelvatro.sentrismartv2.dagger;

/**
 * Abstract class with an empty body and no declared members.
 */
public abstract class UnusedDaggerStubB {
}
