/*
 * A mutable bean with no validation: id starts at 0 and the other fields at null until they are
 * set. The subclasses add nothing, and nothing here ties barcodeScannerType to the subclass, so
 * whoever fills the object must keep the two consistent.
 */
package com.zebra.barcode.sdk;

/**
 * A scanner as the scanner lists report it: its SDK id, name, hardware serial number and link.
 */
public abstract class BarcodeScannerInfo {
    private int id;
    private String name;
    private String hardwareId;
    private BarcodeScannerType barcodeScannerType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    public BarcodeScannerType getBarcodeScannerType() {
        return barcodeScannerType;
    }

    public void setBarcodeScannerType(BarcodeScannerType barcodeScannerType) {
        this.barcodeScannerType = barcodeScannerType;
    }
}
