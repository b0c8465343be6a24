/*
 * Wraps the platform's default X509 trust manager. The constructor initialises a
 * TrustManagerFactory for the default algorithm and keeps the first X509TrustManager it returns.
 * Both certificate checks and getAcceptedIssuers forward to that delegate. If the factory fails or
 * offers no X509TrustManager, every check throws CertificateException and the issuer list is
 * empty, so a missing delegate rejects chains instead of accepting them.
 */
package com.nostra13.universalimageloader.core.download;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class MyX509TrustManager implements X509TrustManager {  
  
    /* 
     * The platform's default X509TrustManager. Certificate decisions 
     * are delegated to it. 
     */  
    X509TrustManager sunJSSEX509TrustManager;  
  
    public MyX509TrustManager() {  
        try {  
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());  
            // A null KeyStore makes the factory use the platform's default set of trusted
            // certificates.
            factory.init((KeyStore) null);  
            for (TrustManager manager : factory.getTrustManagers()) {  
                if (manager instanceof X509TrustManager) {  
                    sunJSSEX509TrustManager = (X509TrustManager) manager;  
                    // Only the first X509TrustManager is kept; any later ones the factory returns
                    // are ignored.
                    break;  
                }  
            }  
        } catch (GeneralSecurityException e) {  
            // Leaving the delegate null makes each later check throw CertificateException.
            sunJSSEX509TrustManager = null;  
        }  
    }  
  
    @Override  
    public void checkClientTrusted(X509Certificate[] chain, String authType)  
            throws CertificateException {  
        if (sunJSSEX509TrustManager == null) {  
            throw new CertificateException("No default trust manager available");  
        }  
        sunJSSEX509TrustManager.checkClientTrusted(chain, authType);  
    }  
  
    @Override  
    public void checkServerTrusted(X509Certificate[] chain, String authType)  
            throws CertificateException {  
        if (sunJSSEX509TrustManager == null) {  
            throw new CertificateException("No default trust manager available");  
        }  
        sunJSSEX509TrustManager.checkServerTrusted(chain, authType);  
    }  
  
    @Override  
    public X509Certificate[] getAcceptedIssuers() {  
        if (sunJSSEX509TrustManager == null) {  
            return new X509Certificate[0];  
        }  
        return sunJSSEX509TrustManager.getAcceptedIssuers();
    }  
}
