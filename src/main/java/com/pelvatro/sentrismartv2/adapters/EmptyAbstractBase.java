/*
 * Abstract class that declares no fields or methods of its own.
 */
package com.pelvatro.sentrismartv2.adapters;

public abstract class EmptyAbstractBase
{
}
