/*
 * The list starts null, and numValues is not kept in step with its size.
 */
package com.zebra.rfid.api3;

import java.util.List;

/**
 * Duty cycle values the radio supports.
 */
public class DutyCycle {
    public int numValues;
    public List<Short> DutyCycleValueList;
}
