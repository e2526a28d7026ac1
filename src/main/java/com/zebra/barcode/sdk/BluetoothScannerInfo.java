package com.zebra.barcode.sdk;

/**
 * A scanner found over Bluetooth.
 */
public class BluetoothScannerInfo implements BarcodeScannerInfo {
    private int id;
    private String name;
    private String hardwareId;
    private BarcodeScannerType barcodeScannerType;

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    @Override
    public BarcodeScannerType getBarcodeScannerType() {
        return barcodeScannerType;
    }

    public void setBarcodeScannerType(BarcodeScannerType barcodeScannerType) {
        this.barcodeScannerType = barcodeScannerType;
    }
}
