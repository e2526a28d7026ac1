/*
 * Mutable holder of one interface's addresses, all kept as text with no parsing or checks. Setters
 * store whatever they get, null included, and getters hand it back unchanged. RFIDReader's Config
 * passes one to the protocol's GetNetworkStatus and SetStaticIP.
 */
package com.zebra.rfid.api3;

/**
 * IP settings of one network interface of a reader (wired or Wi-Fi, see NETWORK_CONFIG).
 */
public class Network_IPConfig {
    /**
     * Says which interface the other values belong to; null until a caller sets it.
     */
    private NETWORK_CONFIG type;
    private String ipaddress;
    private String netmask;
    private String gateway;
    private String dns;
    private String macAddress;

    public NETWORK_CONFIG getType() {
        return type;
    }

    public void setType(NETWORK_CONFIG type) {
        this.type = type;
    }

    public String getipaddress() {
        return ipaddress;
    }

    public void setipaddress(String ipaddress) {
        this.ipaddress = ipaddress;
    }

    public String getnetmask() {
        return netmask;
    }

    public void setnetmask(String netmask) {
        this.netmask = netmask;
    }

    public String getgateway() {
        return gateway;
    }

    public void setgateway(String gateway) {
        this.gateway = gateway;
    }

    public String getdns() {
        return dns;
    }

    public void setdns(String dns) {
        this.dns = dns;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }
}
