/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as hex text.
 */
package cn.com.wellevia.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具
 */
public class Md5Utils {

    /**
     * 字符串的MD5，32位小写十六进制
     */
    public static String getStringMD5(String value) {
        // A null input hashes the same as "".
        if (value == null) {
            value = "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes from sign-extending: byte -1 becomes "ff"
                // and byte 5 becomes "05", so the result is always 32 characters long.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support MD5 in MessageDigest, so this branch is not
            // expected to run.
            throw new IllegalStateException(e);
        }
    }
}
