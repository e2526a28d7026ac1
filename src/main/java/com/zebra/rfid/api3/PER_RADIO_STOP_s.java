package com.zebra.rfid.api3;

import com.zebra.rfid.api3.common.PerRadioStop;

/**
 * NGE per radio stop condition (parameter 5); the same structure as common.PerRadioStop, under
 * the name the stop trigger code uses.
 */
public class PER_RADIO_STOP_s extends PerRadioStop {
}
