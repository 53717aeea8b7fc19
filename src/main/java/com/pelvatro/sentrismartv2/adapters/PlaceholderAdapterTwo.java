/*
 * Empty abstract class with no members, so it declares nothing to inherit.
 */
package com.pelvatro.sentrismartv2.adapters;

public abstract class PlaceholderAdapterTwo {
}
