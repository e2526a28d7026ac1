/*
 * Two public fields, both null until the caller sets them.
 */
package com.zebra.rfid.api3;

/**
 * Action and target flag of a state-aware pre-filter.
 */
public class STATE_AWARE_ACTION_PARAMS {
    public STATE_AWARE_ACTION stateAwareAction;
    public TARGET target;
}
