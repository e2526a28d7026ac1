/*
 * Holder with public pattern and range fields and a private match pattern and flag. Nothing here
 * ties these together: assigning RssiRangeFilter does not set rssiRangeFilterUsed, and the match
 * pattern is stored whether or not TagPatternB is set. New instances start with every object field
 * null and the flag false.
 */
package com.zebra.rfid.api3;

/**
 * Filter applied to the tags an inventory reports: up to two tag patterns and how they combine,
 * and an optional peak RSSI range.
 */
public class PostFilter {
    public TagPatternBase TagPatternA;
    public TagPatternBase TagPatternB;
    /**
     * This field has the same name as the nested class. Java resolves the name by context, so
     * PostFilter.RssiRangeFilter in a type position means the class and filter.RssiRangeFilter
     * means this field.
     */
    public RssiRangeFilter RssiRangeFilter;
    private FILTER_MATCH_PATTERN postFilterMatchPattern;
    private boolean rssiRangeFilterUsed;

    public FILTER_MATCH_PATTERN getPostFilterMatchPattern() {
        return postFilterMatchPattern;
    }

    public void setPostFilterMatchPattern(FILTER_MATCH_PATTERN postFilterMatchPattern) {
        this.postFilterMatchPattern = postFilterMatchPattern;
    }

    public boolean isRSSIRangeFilterUsed() {
        return rssiRangeFilterUsed;
    }

    public void setRSSIRangeFilterUsed(boolean rssiRangeFilterUsed) {
        this.rssiRangeFilterUsed = rssiRangeFilterUsed;
    }

    /** Peak RSSI limits (dBm) and which of them apply. */
    public static class RssiRangeFilter {
        private MATCH_RANGE matchRange;
        /**
         * The limits are short, so negative dBm values such as -70 fit. Lower is not compared with
         * upper here.
         */
        private short peakRSSILowerLimit;
        private short peakRSSIUpperLimit;

        public MATCH_RANGE getMatchRange() {
            return matchRange;
        }

        public void setMatchRange(MATCH_RANGE matchRange) {
            this.matchRange = matchRange;
        }

        public short getPeakRSSILowerLimit() {
            return peakRSSILowerLimit;
        }

        public void setPeakRSSILowerLimit(short peakRSSILowerLimit) {
            this.peakRSSILowerLimit = peakRSSILowerLimit;
        }

        public short getPeakRSSIUpperLimit() {
            return peakRSSIUpperLimit;
        }

        public void setPeakRSSIUpperLimit(short peakRSSIUpperLimit) {
            this.peakRSSIUpperLimit = peakRSSIUpperLimit;
        }
    }
}
