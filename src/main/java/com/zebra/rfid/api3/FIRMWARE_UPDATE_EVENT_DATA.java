/*
 * Holds one firmware update event as a bean: a status text and two progress counters, each set and
 * read on its own, with no checks.
 */
package com.zebra.rfid.api3;

/**
 * Pending firmware update event: status text and progress values.
 */
public class FIRMWARE_UPDATE_EVENT_DATA {
    private String status;
    /**
     * Progress of the image download; the setter accepts any int, with no range check.
     */
    private int imageDownloadProgress;
    /**
     * Progress of the whole update, kept separately from the download progress.
     */
    private int overallUpdateProgress;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getImageDownloadProgress() {
        return imageDownloadProgress;
    }

    public void setImageDownloadProgress(int imageDownloadProgress) {
        this.imageDownloadProgress = imageDownloadProgress;
    }

    public int getOverallUpdateProgress() {
        return overallUpdateProgress;
    }

    public void setOverallUpdateProgress(int overallUpdateProgress) {
        this.overallUpdateProgress = overallUpdateProgress;
    }
}
