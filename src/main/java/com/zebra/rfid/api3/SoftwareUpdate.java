/*
 * Update keeps the protocol only after the start call has been checked. getUpdateStatus then polls
 * that same protocol every STATUS_POLL_MS until the result is no longer "in progress".
 */
package com.zebra.rfid.api3;

/**
 * Firmware update of the connected reader: Update starts it (the protocol's UpdateSoftware, the
 * file path as the info's host name), getUpdateStatus waits for its end.
 */
public class SoftwareUpdate {
    /** How often getUpdateStatus asks the protocol for progress. */
    private static final long STATUS_POLL_MS = 500;
    /**
     * Assigned only after check returns, so when check throws, the field keeps whatever protocol
     * it held before.
     */
    private ProtocolAbstract protocol;

    public void Update(SoftwareUpdateInfo updateInfo) throws InvalidUsageException, OperationFailureException {
        ProtocolAbstract protocol = RFIDReader.protocol("Update");
        RFIDReader.check(protocol.UpdateSoftware(0, updateInfo), "Update");
        this.protocol = protocol;
    }

    /**
     * Waits while the update is in progress; true when it ended successfully, false when it failed
     * or none was started.
     */
    public boolean getUpdateStatus() throws InterruptedException {
        if (protocol == null)
            return false;
        UpdateStatus updateStatus = new UpdateStatus();
        RFIDResults result;
        // Blocks the calling thread with no upper bound for as long as the protocol reports "in
        // progress". An interrupt ends the wait with InterruptedException.
        while ((result = protocol.GetUpdateStatus(0, updateStatus)) == RFIDResults.RFID_OPERATION_IN_PROGRESS)
            Thread.sleep(STATUS_POLL_MS);
        // Any result other than success gives false, not only failure codes.
        return result == RFIDResults.RFID_API_SUCCESS;
    }
}
