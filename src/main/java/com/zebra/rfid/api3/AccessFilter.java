package com.zebra.rfid.api3;

/**
 * Tag filter of an access operation: up to two tag patterns and how they combine.
 */
public class AccessFilter {
    public TagPatternBase TagPatternA;
    public TagPatternBase TagPatternB;
    private FILTER_MATCH_PATTERN accessFilterMatchPattern;

    public FILTER_MATCH_PATTERN getAccessFilterMatchPattern() {
        return accessFilterMatchPattern;
    }
}
