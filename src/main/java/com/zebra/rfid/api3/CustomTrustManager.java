/*
 * Checks client and server certificate chains by delegating to the platform's default X509 trust
 * manager. That delegate is built once, when the class is initialized.
 */
package com.zebra.rfid.api3;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class CustomTrustManager implements X509TrustManager {
    /**
     * The platform's default trust manager, used to validate certificate chains.
     */
    private static final X509TrustManager defaultTrustManager = getSystemTrustManager();

    /**
     * Initializing the factory with a null KeyStore makes it use the platform's default trust
     * store. If several X509TrustManagers are returned, the loop keeps the last one. Any failure
     * throws IllegalStateException during class initialization.
     */
    private static X509TrustManager getSystemTrustManager() {
        TrustManagerFactory tmf = null;
        try {
            tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("Should never happen");
        }
        try {
            tmf.init((KeyStore) null);
        } catch (KeyStoreException e) {
            throw new IllegalStateException("Should never happen");
        }

        X509TrustManager tm = null;
        for (TrustManager m: tmf.getTrustManagers()) {
            if (m instanceof X509TrustManager) {
                tm = (X509TrustManager)m;
            }
        }

        if (tm == null) {
            throw new IllegalStateException("Should never happen");
        }
        return tm;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Accepts a chain only if the default manager does; its CertificateException propagates
        // unchanged.
        defaultTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Accepts a chain only if the default manager does; its CertificateException propagates
        // unchanged.
        defaultTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }


    /**
     * Exposes the shared default manager itself, not a copy.
     */
    public X509TrustManager getDefaultCertificates() {
       return defaultTrustManager;
    }

    static TrustManagerFactory trustManagerFactory;

}
