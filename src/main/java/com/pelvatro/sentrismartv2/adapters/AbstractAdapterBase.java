/*
 * Empty abstract base class declaring no fields, constructors or methods.
 */
package com.pelvatro.sentrismartv2.adapters;

public abstract class AbstractAdapterBase
{
}
