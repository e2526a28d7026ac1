/*
 * Groups the QT read and write parameter holders as static nested classes; the outer class holds
 * no state of its own.
 */
package com.zebra.rfid.api3;

/**
 * Parameters of the QT (public/private memory profile) access of tags that support it.
 */
public class Impinj {

    public static class QTReadAccessParams {
        /**
         * Access password held in a long and reached through accessors, so an unsigned 32-bit
         * value stays positive.
         */
        private long m_nAccessPassword;

        public long getAccessPassword() {
            return m_nAccessPassword;
        }

        public void setAccessPassword(long accessPassword) {
            this.m_nAccessPassword = accessPassword;
        }
    }

    public static class QTWriteAccessParams {
        /**
         * The password here is private with accessors, while the persist flag and control word are
         * public fields that callers set directly.
         */
        private long m_nAccessPassword;
        /** Whether the reader keeps the new QT control setting after power loss. */
        public boolean m_bQTPersist;
        /** The QT control word to write. */
        public short m_QTControlData;

        public long getAccessPassword() {
            return m_nAccessPassword;
        }

        public void setAccessPassword(long accessPassword) {
            this.m_nAccessPassword = accessPassword;
        }
    }
}
