/*
 * Hashes a string with MD5 and returns the digest as lowercase hex; getBytes uses the platform
 * default charset, which decides how non-ASCII text is hashed.
 */
package com.tallarex.huahualock.net;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static String md5(String string) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(string.getBytes());
        byte[] messageDigest = digest.digest();
        return toHex(messageDigest);
    }

    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Pads single-digit bytes, e.g. 0x0a becomes 0a, so 16 digest bytes always give 32
            // characters.
            if ((b & 0xFF) < 0x10) {
                builder.append("0");
            }
            builder.append(Integer.toHexString(b & 0xFF));
        }
        return builder.toString();
    }
}
