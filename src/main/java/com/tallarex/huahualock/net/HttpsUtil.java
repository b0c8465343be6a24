/*
 * Opens a GET stream over HttpsURLConnection and reads a stream fully into a byte array;
 * openUrlStream returns null for the I/O errors it catches, while readAllBytes passes every
 * exception on.
 */
package com.tallarex.huahualock.net;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;

public class HttpsUtil {
	static X509HostnameVerifier hostnameVerifier = SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER;
	
	private static SSLContext sslContext = null;
	public static InputStream openUrlStream(String url) {
		try {
			// The context is rebuilt on every call; init with null key and trust managers uses the
			// installed defaults.
			sslContext = SSLContext.getInstance("TLS");
			sslContext.init(null, null, new SecureRandom());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (sslContext != null) {
				// These setters change the process-wide defaults for every HttpsURLConnection
				// created later, not only this one, and must run before openConnection to apply to
				// it.
				HttpsURLConnection.setDefaultSSLSocketFactory(sslContext
						.getSocketFactory());
			}			
			HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);
			URL url1 = new URL(url);
			// The url must be https: another scheme yields a connection of a different class, and
			// that ClassCastException is not caught.
			HttpsURLConnection URLconnect = (HttpsURLConnection) url1
					.openConnection();
			URLconnect.setConnectTimeout(50000);
			return URLconnect.getInputStream();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Copies 1024-byte chunks until read returns -1, then closes the caller's input stream as well
	 * as its own buffer.
	 */
	public static byte[] readAllBytes(InputStream inputStream) throws Exception {
		final int bufLen = 1024;
		byte[] buf = new byte[bufLen];
		int readLen = 0;
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		while ((readLen = inputStream.read(buf, 0, bufLen)) != -1) {
			outputStream.write(buf, 0, readLen);
		}
		outputStream.close();
		inputStream.close();
		return outputStream.toByteArray();
	}
}
