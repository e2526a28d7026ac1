/*
 * Holds the batch mode as a raw int rather than a BATCH_MODE; BATCH_MODE.GetBatchModeCodeValue
 * converts it and returns null for any value that has no constant.
 */
package com.zebra.rfid.api3;

/**
 * Pending batch mode event: the mode value and whether the trigger repeats.
 */
public class BATCH_MODE_EVENT {
    private int batchMode;
    private boolean repeatTrigger;

    public int getBATCH_MODE() {
        return batchMode;
    }

    public void setBATCH_MODE(int batchMode) {
        this.batchMode = batchMode;
    }

    public boolean getRepeatTrigger() {
        return repeatTrigger;
    }

    public void setRepeatTrigger(boolean repeatTrigger) {
        this.repeatTrigger = repeatTrigger;
    }
}
