/*
 * Groups the three trigger holders, each created with the object so none starts null, plus the tag
 * report count, which starts at 1.
 */
package com.zebra.rfid.api3;

/**
 * Start, stop and report triggers of an inventory or access operation.
 */
public class TriggerInfo {
    public StartTrigger StartTrigger = new StartTrigger();
    public StopTrigger StopTrigger = new StopTrigger();
    public ReportTriggers ReportTriggers = new ReportTriggers();
    private int m_nTagReportTrigger = 1;

    /** Number of tags after which a report is sent; 1 reports every tag. */
    public int getTagReportTrigger() {
        return m_nTagReportTrigger;
    }

    /**
     * Stores any value without checks, including zero or negative counts.
     */
    public void setTagReportTrigger(int tagReportTrigger) {
        this.m_nTagReportTrigger = tagReportTrigger;
    }
}
