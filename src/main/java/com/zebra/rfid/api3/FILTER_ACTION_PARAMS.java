/*
 * Carries both action forms as public fields, either of which may stay null.
 */
package com.zebra.rfid.api3;

/**
 * Action of a pre-filter: state aware parameters, or the state unaware action.
 */
public class FILTER_ACTION_PARAMS {
    public STATE_AWARE_ACTION_PARAMS stateAwareParams;
    public STATE_UNAWARE_ACTION stateUnawareAction;
}
