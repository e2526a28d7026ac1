/*
 * Holds an attribute's number, its offset and length, its type, and its property and value texts,
 * each written through its own setter with no checks.
 */
package com.zebra.rfid.api3;

/**
 * A reader attribute as GetAttribute reports it.
 */
public class AttributeInfo {
    private int attNum;
    private int length;
    private int offset;
    private String type;
    private String propertyVal;
    /**
     * value and propertyVal are separate strings, and setting one leaves the other unchanged.
     */
    private String value;

    public void setAttNum(int attNum) {
        this.attNum = attNum;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPropertyVal(String propertyVal) {
        this.propertyVal = propertyVal;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
