/*
 * Implements X509TrustManager by passing every check to the platform's default X509 trust manager,
 * looked up once per instance when the field initializes.
 */
package com.tallarex.huahualock.net;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllManager implements X509TrustManager {
	private final X509TrustManager platformTrustManager = platformTrustManager();

	/**
	 * init with a null KeyStore loads the system's default trust anchors; the first
	 * X509TrustManager found is used, and a security error or none found makes construction throw
	 * IllegalStateException.
	 */
	private static X509TrustManager platformTrustManager() {
		try {
			TrustManagerFactory factory = TrustManagerFactory
					.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
		throw new IllegalStateException("No X509TrustManager available");
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) {
		try {
			platformTrustManager.checkClientTrusted(chain, authType);
		} catch (CertificateException e) {
			throw new IllegalArgumentException(e);
		}
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) {
		// A rejected chain surfaces as an unchecked IllegalArgumentException wrapping the
		// CertificateException, so callers catching only CertificateException miss it.
		try {
			platformTrustManager.checkServerTrusted(chain, authType);
		} catch (CertificateException e) {
			throw new IllegalArgumentException(e);
		}
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return platformTrustManager.getAcceptedIssuers();
	}
}
