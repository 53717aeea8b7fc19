/*
 * Keeps the user's lockbox credentials as hex text in shared preferences through AppData, and
 * derives the session for one lockbox connection from the box's challenge. initMRESP must run
 * first, because it sets both mresp and sessionKey. getMRESP, getRequestKey and sessCrypt then
 * read that static state, and getRequestKey(true) or chainHash moves the key on. Since the session
 * fields are static, an initMRESP from any instance replaces the session for every instance.
 * Before the first successful challenge, getRequestKey returns four zero bytes and sessCrypt
 * leaves data unchanged.
 */
package com.pelvatro.sentrismartv2;

import com.pelvatro.sentrismartv2.data.AppData;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The user's lockbox credentials and the session keys of one lockbox connection. The credentials
 * come from the server as hex strings and are kept in the shared preferences, so every instance
 * sees the same ones. The session (response to the box's challenge and the chained key that
 * encrypts the traffic) is shared by all instances until the next challenge.
 */
public class SessionAuth {
    private static final int UMI_LENGTH = 16;
    private static final int MRESP_LENGTH = 16;
    private static final int REQUEST_KEY_LENGTH = 4;

    /**
     * Null until initMRESP succeeds. After that it is 32 bytes, and stays 32 bytes because
     * chainHash replaces it with its own SHA-256.
     */
    private static byte[] sessionKey;
    /**
     * Starts as 16 zero bytes, so getMRESP called before any challenge returns zeros.
     */
    private static byte[] mresp = new byte[MRESP_LENGTH];

    /**
     * Chooses which stored secret initMRESP uses as the HMAC key: Gen4SAUTH when true, SAUTH when
     * false.
     */
    private final boolean bGen4;

    public SessionAuth(boolean bGen4) {
        this.bGen4 = bGen4;
    }

    public static String getRCIDString() {
        return AppData.getSharedPref("UserRCID", "");
    }

    public String getUserRCIDString() {
        return getRCIDString();
    }

    /**
     * Each getter decodes its preference with hexToBytes, two hex digits per byte, so a
     * 32-character value gives 16 bytes.
     */
    public byte[] getUserRCID() { return hexToBytes(getRCIDString()); }
    public byte[] getUserAppID5() { return hexToBytes(AppData.getSharedPref("UserAppID5", "")); }
    public byte[] getUserCMC() { return hexToBytes(AppData.getSharedPref("UserCMC", "")); }
    public byte[] getUserInfo() { return hexToBytes(AppData.getSharedPref("UserInfo", "")); }
    public byte[] getUserInfoMAC() { return hexToBytes(AppData.getSharedPref("UserInfoMAC", "")); }
    public byte[] getRenewalOffset() { return hexToBytes(AppData.getSharedPref("RenewalOffset", "")); }
    public String getGen4SAUTHExpiration() { return AppData.getGen4SAuthExpiration(); }

    public void setUserRCID(String hex) { AppData.setSharedPref("UserRCID", hex); }
    public void setUserAppID5(String hex) { AppData.setSharedPref("UserAppID5", hex); }
    public void setUserCMC(String hex) { AppData.setSharedPref("UserCMC", hex); }
    public void setUserInfo(String hex) { AppData.setSharedPref("UserInfo", hex); }
    public void setUserInfoMAC(String hex) { AppData.setSharedPref("UserInfoMAC", hex); }
    public void setRenewalOffset(String hex) { AppData.setSharedPref("RenewalOffset", hex); }
    /**
     * Kept as decimal text under a key of its own, apart from the hex RenewalOffset.
     */
    public void setRenewalOffsetInt(int days) { AppData.setSharedPref("RenewalOffsetDays", String.valueOf(days)); }
    public void setSAUTH(String hex) { AppData.setSharedPref("SAUTH", hex); }
    public void setGen4SAUTH(String hex) { AppData.setSharedPref("Gen4SAUTH", hex); }

    /**
     * The device's identity towards the box: the first 16 bytes of the SHA-256 of its unique ID.
     */
    public byte[] LBUMI(String uniqueID) {
        // The ID is encoded as UTF-8 before hashing, so the same ID gives the same 16 bytes
        // whatever the platform's default charset.
        return Arrays.copyOf(sha256(uniqueID.getBytes(StandardCharsets.UTF_8)), UMI_LENGTH);
    }

    /**
     * Answers the box's challenge with an HMAC-SHA256 keyed by the SAUTH; the first 16 bytes are
     * the response, the whole MAC starts the session key.
     */
    public void initMRESP(byte[] challenge) {
        try {
            byte[] key = hexToBytes(AppData.getSharedPref(bGen4 ? "Gen4SAUTH" : "SAUTH", ""));
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.length > 0 ? key : new byte[1], "HmacSHA256"));
            byte[] result = mac.doFinal(challenge);
            // The response and the session key come from the same 32-byte MAC, so they are always
            // replaced together.
            mresp = Arrays.copyOf(result, MRESP_LENGTH);
            sessionKey = result;
        } catch (Exception e) {
            // When any step fails, mresp and sessionKey keep their previous values and the error
            // is only logged.
            AppData.debuglog("SessionAuth::initMRESP: " + e.getMessage());
        }
    }

    public byte[] getMRESP() {
        // Returns a copy, so a caller cannot change the stored response.
        return mresp.clone();
    }

    /**
     * Moves the session key one step on: the new key is the SHA-256 of the old one.
     */
    public void chainHash() {
        // Without a session there is no key to advance.
        if (sessionKey != null)
            sessionKey = sha256(sessionKey);
    }

    /**
     * The key that goes into a request header; with bNext the session key moves on after it, so
     * no key is used twice.
     */
    public byte[] getRequestKey(boolean bNext) {
        // The four bytes are taken before any advance, so the returned key belongs to the current
        // step and the next call gets the following one.
        byte[] key = sessionKey != null ? Arrays.copyOf(sessionKey, REQUEST_KEY_LENGTH) : new byte[REQUEST_KEY_LENGTH];
        if (bNext)
            chainHash();
        return key;
    }

    /**
     * Encrypts or decrypts the data in place with a keystream of SHA-256 blocks over the session
     * key and a block counter. Without a session the data is left as it is.
     */
    public void sessCrypt(byte[] data) {
        // XOR with the same keystream undoes itself, so one call encrypts and a second call
        // decrypts. The key is not advanced here, so both ends must be at the same chain step.
        if (sessionKey == null || data == null)
            return;
        byte[] block = new byte[0];
        for (int i = 0; i < data.length; i++) {
            // A new block starts at every multiple of 32: block n is the SHA-256 of the session
            // key followed by the byte n. For 70 bytes, bytes 0–31 use block 0, 32–63 block 1 and
            // 64–69 block 2.
            if (i % 32 == 0) {
                byte[] input = Arrays.copyOf(sessionKey, sessionKey.length + 1);
                input[sessionKey.length] = (byte) (i / 32);
                block = sha256(input);
            }
            data[i] ^= block[i % 32];
        }
    }

    /**
     * Every Java platform must provide SHA-256, so the checked exception is wrapped as an
     * unchecked one.
     */
    private static byte[] sha256(byte[] input) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(input);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads two hex digits per byte, so "0aFF" gives 0x0A and (byte) 0xFF, which is -1. A trailing
     * odd character is dropped, and a non-hex pair makes parseInt throw NumberFormatException.
     */
    private static byte[] hexToBytes(String hex) {
        if (hex == null)
            return new byte[0];
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }
}
