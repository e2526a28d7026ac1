/*
 * Describes one network to configure on a reader as private fields set and read through accessors,
 * all null until set. The nested EapConfig is a separate object held by reference, so edits to it
 * after setconfig show in the profile. EapConfig is static, so it can be built on its own before
 * being attached. The profile password and EapConfig's password are different fields, and setting
 * one leaves the other unchanged.
 */
package com.zebra.rfid.api3;

/**
 * A Wi-Fi network profile of a reader: SSID, password, security protocol, the enterprise (EAP)
 * settings and the connection state.
 */
public class WifiProfile {
    private String m_sSsid;
    private String m_sPassword;
    private ENUM_WIFI_PROTOCOL_TYPE m_eProtocol;
    /**
     * Kept as given; setconfig(null) clears it.
     */
    private EapConfig m_Config;
    private ENUM_WIFI_STATE m_eState;

    public String getssid() {
        return m_sSsid;
    }

    public void setssid(String ssid) {
        this.m_sSsid = ssid;
    }

    public String getpassword() {
        return m_sPassword;
    }

    public void setpassword(String password) {
        this.m_sPassword = password;
    }

    public ENUM_WIFI_PROTOCOL_TYPE getprotocol() {
        return m_eProtocol;
    }

    public void setprotocol(ENUM_WIFI_PROTOCOL_TYPE protocol) {
        this.m_eProtocol = protocol;
    }

    /** Enterprise settings; null for a personal (password) network. */
    public EapConfig getconfig() {
        return m_Config;
    }

    public void setconfig(EapConfig config) {
        this.m_Config = config;
    }

    /**
     * Write-only here: m_eState has no matching getter in this class.
     */
    public void setstate(ENUM_WIFI_STATE state) {
        this.m_eState = state;
    }

    /**
     * EAP settings of an enterprise network. "TLS" authenticates with the client certificate and
     * private key; other methods use the anonymous identity and password.
     */
    public static class EapConfig {
        /**
         * The method name is free text; nothing here limits it to known methods, so matching it is
         * left to the code that reads it.
         */
        private String m_sEap;
        private String m_sCacert;
        private String m_sIdentity;
        private String m_sClientcert;
        private String m_sPrivateKey;
        /**
         * Password for the private key, kept apart from m_sPassword below.
         */
        private String m_sPrivatePassword;
        private String m_sAnonymousIdentity;
        private String m_sPassword;

        public String geteap() {
            return m_sEap;
        }

        public void seteap(String eap) {
            this.m_sEap = eap;
        }

        public String getcacert() {
            return m_sCacert;
        }

        public void setcacert(String cacert) {
            this.m_sCacert = cacert;
        }

        public String getidentity() {
            return m_sIdentity;
        }

        public void setidentity(String identity) {
            this.m_sIdentity = identity;
        }

        public String getclientcert() {
            return m_sClientcert;
        }

        public void setclientcert(String clientcert) {
            this.m_sClientcert = clientcert;
        }

        public String getPrivateKey() {
            return m_sPrivateKey;
        }

        public void setPrivateKey(String privateKey) {
            this.m_sPrivateKey = privateKey;
        }

        public String getPrivatePassword() {
            return m_sPrivatePassword;
        }

        public void setPrivatePassword(String privatePassword) {
            this.m_sPrivatePassword = privatePassword;
        }

        public String getAnonymousIdentity() {
            return m_sAnonymousIdentity;
        }

        public void setAnonymousIdentity(String anonymousIdentity) {
            this.m_sAnonymousIdentity = anonymousIdentity;
        }

        public String getPassword() {
            return m_sPassword;
        }

        public void setPassword(String password) {
            this.m_sPassword = password;
        }
    }
}
