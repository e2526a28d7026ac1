/*
 * A bean with a getter and a setter for each field. Nothing checks that the type letter matches
 * the value text.
 */
package com.zebra.rfid.api3;

/**
 * One reader attribute to set: its number, type letter, value text and offset.
 */
public class SetAttribute {
    /**
     * Every field starts at 0 or null, so an attribute that was never filled in has number 0 and a
     * null type and value.
     */
    private int m_nAttnum;
    private String m_sAtttype;
    private String m_sAttvalue;
    private int m_nOffset;

    public int getAttnum() {
        return m_nAttnum;
    }

    public void setAttnum(int attnum) {
        this.m_nAttnum = attnum;
    }

    public String getAtttype() {
        return m_sAtttype;
    }

    public void setAtttype(String atttype) {
        this.m_sAtttype = atttype;
    }

    public String getAttvalue() {
        return m_sAttvalue;
    }

    public void setAttvalue(String attvalue) {
        this.m_sAttvalue = attvalue;
    }

    public int getOffset() {
        return m_nOffset;
    }

    public void setOffset(int offset) {
        this.m_nOffset = offset;
    }
}
