/*
 * Wraps one int trigger value behind a getter and a setter.
 */
package com.zebra.rfid.api3;

/**
 * Report trigger of an inventory; a periodic trigger above 0 reports each tag once per period.
 */
public class ReportTriggers {
    /**
     * Starts at 0. The setter accepts any int, including negative values, without checking it.
     */
    private int m_nPeriodicReportTrigger;

    public int getPeriodicReportTrigger() {
        return m_nPeriodicReportTrigger;
    }

    public void setPeriodicReportTrigger(int periodicReportTrigger) {
        this.m_nPeriodicReportTrigger = periodicReportTrigger;
    }
}
