/*
 * Bean filled field by field through its setters; nothing here checks the values or ties them to
 * each other. totalTimeuS is a long, so a microsecond total past the int limit still fits (2^31 µs
 * is only about 35.8 minutes).
 */
package com.zebra.rfid.api3;

/**
 * Summary a reader sends when an operation ends: inventory rounds, tags seen and the time taken
 * in microseconds.
 */
public class OPERATION_END_SUMMARY {
    private int totalRounds;
    private int totalTags;
    private long totalTimeuS;

    public int getTotalRounds() {
        return totalRounds;
    }

    public void setTotalRounds(int totalRounds) {
        this.totalRounds = totalRounds;
    }

    public int getTotalTags() {
        return totalTags;
    }

    public void setTotalTags(int totalTags) {
        this.totalTags = totalTags;
    }

    public long getTotalTimeuS() {
        return totalTimeuS;
    }

    public void setTotalTimeuS(long totalTimeuS) {
        this.totalTimeuS = totalTimeuS;
    }
}
