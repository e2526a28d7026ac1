/*
 * The constructor copies its seven arguments into fields, in order, with no checks, so a null
 * argument gives a null field. The fields stay public and writable, and a change made through any
 * reference to a row is seen by every holder of that same object.
 */
package com.zebra.rfid.api3;

/**
 * One row of RegionConfig.RegionConfiguration: a region, its country code and communication
 * standard, short and display names, the regulatory set it uses and the SKU it needs.
 */
public class REGION_CONFIG_DATA {
    public REGION_CODE regionCode;
    public COUNTRY_CODE countryCode;
    public COMMUNICATION_STANDARDS commStnds;
    public String regionShortName;
    public String regionName;
    public NGE_REGULATORY_CODE ngeRegulatoryCode;
    public RFID_SKU sku;

    public REGION_CONFIG_DATA(REGION_CODE regionCode, COUNTRY_CODE countryCode, COMMUNICATION_STANDARDS commStnds,
                              String regionShortName, String regionName, NGE_REGULATORY_CODE ngeRegulatoryCode,
                              RFID_SKU sku) {
        this.regionCode = regionCode;
        this.countryCode = countryCode;
        this.commStnds = commStnds;
        this.regionShortName = regionShortName;
        this.regionName = regionName;
        this.ngeRegulatoryCode = ngeRegulatoryCode;
        this.sku = sku;
    }
}
