/*
 * Every member here is a setter only, so values written through this class cannot be read back
 * through it. PreFilter and StateAwareActionParams are inner, non-static classes, so each needs an
 * enclosing instance: filters.new PreFilter() and preFilter.new StateAwareActionParams().
 */
package com.zebra.rfid.api3;

/**
 * Pre-filters as a reader reports them back (its select records).
 */
public class PreFilters {

    /** One select record: pattern, bank and offset, state-aware action and truncation. */
    public class PreFilter {
        /**
         * Created with each PreFilter, so it is non-null from the start. It is public and
         * non-final, though, so a caller can replace it.
         */
        public StateAwareActionParams StateAwareAction = new StateAwareActionParams();
        private int filterIndex;
        private MEMORY_BANK memoryBank;
        private short bitOffset;
        private short tagPatternBitCount;
        /**
         * Unlike PRE_FILTER, which keeps the pattern as bytes, this class keeps the pattern as
         * text.
         */
        private String tagPattern;
        private TRUNCATE_ACTION truncateAction;

        public void setFilterIndex(int filterIndex) {
            this.filterIndex = filterIndex;
        }

        public void setMemoryBank(MEMORY_BANK memoryBank) {
            this.memoryBank = memoryBank;
        }

        public void setBitOffset(short bitOffset) {
            this.bitOffset = bitOffset;
        }

        public void setTagPatternBitCount(short tagPatternBitCount) {
            this.tagPatternBitCount = tagPatternBitCount;
        }

        /** The pattern as hex text. */
        public void setTagPattern(String tagPattern) {
            this.tagPattern = tagPattern;
        }

        public void setTruncateAction(TRUNCATE_ACTION truncateAction) {
            this.truncateAction = truncateAction;
        }

        /** Target flag and action of a state-aware select. */
        public class StateAwareActionParams {
            private TARGET target;
            private STATE_AWARE_ACTION stateAwareAction;

            public void setTarget(TARGET target) {
                this.target = target;
            }

            public void setStateAwareAction(STATE_AWARE_ACTION stateAwareAction) {
                this.stateAwareAction = stateAwareAction;
            }
        }
    }
}
