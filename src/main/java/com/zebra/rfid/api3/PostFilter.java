package com.zebra.rfid.api3;

/**
 * Filter applied to the tags an inventory reports: up to two tag patterns and how they combine,
 * and an optional peak RSSI range.
 */
public class PostFilter {
    public TagPatternBase TagPatternA;
    public TagPatternBase TagPatternB;
    public RssiRangeFilter RssiRangeFilter;
    private FILTER_MATCH_PATTERN postFilterMatchPattern;
    private boolean rssiRangeFilterUsed;

    public FILTER_MATCH_PATTERN getPostFilterMatchPattern() {
        return postFilterMatchPattern;
    }

    public boolean isRSSIRangeFilterUsed() {
        return rssiRangeFilterUsed;
    }

    /** Peak RSSI limits (dBm) and which of them apply. */
    public static class RssiRangeFilter {
        private MATCH_RANGE matchRange;
        private short peakRSSILowerLimit;
        private short peakRSSIUpperLimit;

        public MATCH_RANGE getMatchRange() {
            return matchRange;
        }

        public short getPeakRSSILowerLimit() {
            return peakRSSILowerLimit;
        }

        public short getPeakRSSIUpperLimit() {
            return peakRSSIUpperLimit;
        }
    }
}
