/*
 * Both filters start null and Enabled at 0; filling a filter does not change Enabled.
 */
package com.zebra.rfid.api3.common;

/**
 * NGE access criteria parameter: up to two filters a tag must match before it is accessed.
 */
public class AccessCriteria {
    public int Enabled;
    public CriteriaFilter Filter1;
    public CriteriaFilter Filter2;
}
