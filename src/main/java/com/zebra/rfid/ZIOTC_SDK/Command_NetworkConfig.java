package com.zebra.rfid.ZIOTC_SDK;

import java.util.Locale;

/**
 * The "network" command. As a cloud request it carries no parameters ("GET:/cloud/network"); in
 * the text form it asks for the network status (.status) or sets a static address (.ipaddress,
 * .netmask, .gateway, .dns; the address 0.0.0.0 switches to DHCP).
 */
public class Command_NetworkConfig extends Command {
    public static final String commandName = "network";
    public static final String cloudCommand = "GET:/cloud/network";
    private boolean status;
    private String ipaddress;
    private String netmask;
    private String gateway;
    private String dns;

    public Command_NetworkConfig() {

    }
    public String getCommand() {
        return cloudCommand;
    }

    public String getCommandName() {
        return commandName;
    }

    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_NETWORK;
    }

    public void FromJsonString(String string)
    {
    }

    public String ToJsonString()
    {return null;}

    /**
     * Text form: "network", then ".status" when set to true and each address that was set.
     */
    public String ToString() {
        StringBuilder sb = new StringBuilder(commandName.toLowerCase(Locale.ENGLISH));
        if (status) {
            sb.append(" .status");
        }
        if (ipaddress != null) {
            sb.append(" .ipaddress ").append(ipaddress);
        }
        if (netmask != null) {
            sb.append(" .netmask ").append(netmask);
        }
        if (gateway != null) {
            sb.append(" .gateway ").append(gateway);
        }
        if (dns != null) {
            sb.append(" .dns ").append(dns);
        }
        return sb.toString();
    }

    public void setstatus(boolean status) {
        this.status = status;
    }

    public void setipaddress(String ipaddress) {
        this.ipaddress = ipaddress;
    }

    public void setnetmask(String netmask) {
        this.netmask = netmask;
    }

    public void setgateway(String gateway) {
        this.gateway = gateway;
    }

    public void setdns(String dns) {
        this.dns = dns;
    }
}
