/*
 * Holds two tag patterns, both created empty when the filter is built, and the match pattern that
 * says how they combine; the match pattern stays null until it is set.
 */
package com.zebra.rfid.api3;

/**
 * Tag filter of an access operation: up to two tag patterns and how they combine.
 */
public class AccessFilter {
    /**
     * Both pattern fields are public and not final, so callers can fill the given instances or
     * replace them.
     */
    public TagPatternBase TagPatternA = new TagPatternBase();
    public TagPatternBase TagPatternB = new TagPatternBase();
    private FILTER_MATCH_PATTERN accessFilterMatchPattern;

    public FILTER_MATCH_PATTERN getAccessFilterMatchPattern() {
        return accessFilterMatchPattern;
    }

    public void setAccessFilterMatchPattern(FILTER_MATCH_PATTERN accessFilterMatchPattern) {
        this.accessFilterMatchPattern = accessFilterMatchPattern;
    }
}
