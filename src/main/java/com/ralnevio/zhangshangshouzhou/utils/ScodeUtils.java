/*
 * Hashes the UTF-8 bytes of the member id with MD5; a null id throws NullPointerException.
 */
package com.ralnevio.zhangshangshouzhou.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The code that the web pages get for a member: the MD5 of the member id, lower-case hex. */
public class ScodeUtils {

    public static String getScode(String memberId) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(memberId.getBytes(StandardCharsets.UTF_8));
            // BigInteger(1, …) keeps the digest positive and %032x restores any leading zeros, so
            // a digest opening with byte 0x0a still gives 32 characters starting "0a".
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
