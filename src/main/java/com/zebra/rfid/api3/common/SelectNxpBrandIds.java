/*
 * Two public shorts, set and read directly with no range checks.
 */
package com.zebra.rfid.api3.common;

/**
 * NGE parameter that selects tags by their brand ID.
 */
public class SelectNxpBrandIds {
    public short Enable;
    public short BrandID;
}
