/*
 * Encrypts a token string with AES-GCM under a key kept in the Android keystore, turns the
 * ciphertext into printable text, and reverses both steps. getEncryptedToken calls encryptToken,
 * which creates the key under the alias, saves the IV to shared preferences under alias + "iv" and
 * returns the ciphertext, which is then rendered in Arrays.toString form. getDecryptedToken parses
 * that text back into bytes and calls decryptToken, which loads the key and the saved IV for the
 * same alias. Failures are logged rather than rethrown, and a failed decryption yields an empty
 * string.
 */
package com.pelvatro.sentrismartv2;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Keeps an AES key in the Android keystore under a caller-given alias and stores the GCM IV in
 * AppData under that alias, so a token can be encrypted once and decrypted later with the same alias.
 */
public class LoginToken {

    /**
     * Provider name passed to both KeyStore.getInstance and KeyGenerator.getInstance, so the key
     * is created and looked up in the same keystore.
     */
    private static String KEY_STORE = "AndroidKeyStore";

    /**
     * IV of the latest encryption or decryption on this instance; decryptToken falls back to it
     * when no stored IV text is found.
     */
    private byte[] iv;


    /**
     * Returns the plaintext, or an empty string when any listed keystore or cipher exception is
     * thrown. The key must already exist under keyAlias from encryptToken, and decryption succeeds
     * only with the IV saved at that encryption.
     */
    private String decryptToken(String keyAlias, byte[] token) {
        String result = "";
        try {
            KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
            // An Android keystore must be loaded with load(null) before its entries can be read.
            keyStore.load(null);
            KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry) keyStore.getEntry(keyAlias, null);
            SecretKey sk = secretKeyEntry.getSecretKey();
            // The alias's IV, else the single IV stored before IVs were kept per alias. When that
            // is empty too, the iv field left by an earlier encryptToken call on this instance is
            // used instead.
            String ivStr = AppData.getSharedPref(keyAlias + "iv", AppData.getIV());

            // The IV is stored in Arrays.toString form, e.g. "[1, -2, 3]"
            if(!ivStr.isEmpty())
            {
                ivStr = ivStr.substring(1, ivStr.length() - 1);
                String[] ivArray = ivStr.split(", ");
                iv = new byte[ivArray.length];
                for(int i=0; i<iv.length; i++){
                    iv[i] = Byte.parseByte(ivArray[i]);
                }
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // A 128-bit tag length matches the keystore's default GCM tag, so the last 16 bytes of
            // token are checked as the tag.
            GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, iv);
            cipher.init(Cipher.DECRYPT_MODE, sk, gcmParameterSpec);
            // doFinal verifies the tag: a wrong key, a wrong IV or an altered byte raises
            // AEADBadTagException, a BadPaddingException, and result stays empty.
            byte[] textbyte = cipher.doFinal(token);
            // Decodes with the platform default charset, matching token.getBytes() in
            // encryptToken.
            result = new String(textbyte);
        } catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException | UnrecoverableEntryException | NoSuchPaddingException | InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            AppData.debuglog("Failed to Decrypt Token: " + e.getMessage());
        }
        return result;
    }

    /**
     * Returns the ciphertext with the 16-byte GCM tag appended, so a 3-byte token gives 19 bytes,
     * or null when an exception is caught.
     */
    private byte[] encryptToken(String keyAlias, String token) {
        byte[] encrypted = null;
        try {
            // Generating under keyAlias replaces any key already stored for that alias, so tokens
            // encrypted earlier under the alias no longer decrypt.
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
            keyGenerator.init(new KeyGenParameterSpec.Builder(keyAlias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build());
            SecretKey secretKey = keyGenerator.generateKey();
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is supplied, so the keystore cipher picks a random one; it must be read back
            // and saved for the ciphertext to be decryptable later.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);

            iv = cipher.getIV();
            // Saved in the Arrays.toString form that decryptToken parses, e.g. "[12, -7, 40]".
            AppData.setSharedPref(keyAlias + "iv", Arrays.toString(iv));
            encrypted = cipher.doFinal(token.getBytes());

        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), false);
            AppData.debuglog("Failed to Encrypt Token: " + e.getMessage());
        }
        return encrypted;
    }

    /**
     * Parses text such as "[5, -3, 17]" into the bytes 5, -3, 17 and decrypts them. Empty input
     * returns an empty string. For "[]" or a non-numeric element, NumberFormatException is caught
     * and logged, and the result is also empty.
     */
    public String getDecryptedToken(String keyAlias, String encryptedToken)
    {
        String decryptedToken = "";
        try
        {
            if(!encryptedToken.isEmpty())
            {
                String stringBytes = encryptedToken;
                stringBytes = stringBytes.substring(1, stringBytes.length() - 1);
                String[] byteValues = stringBytes.split(", ");
                byte[] bytes = new byte[byteValues.length];
                for(int i=0, len=bytes.length; i<len; i++)
                {
                    bytes[i] = Byte.parseByte(byteValues[i]);
                }
                decryptedToken = decryptToken(keyAlias, bytes);
            }
        }
        catch(Exception e)
        {
            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), false);
            AppData.debuglog("Failed to Decrypt Token: " + e.getMessage());
        }
        return decryptedToken;
    }

    /**
     * Encrypts token under keyAlias and renders the ciphertext with Arrays.toString, the form
     * getDecryptedToken expects. When encryptToken returns null, Arrays.toString yields the text
     * "null".
     */
    public String getEncryptedToken(String keyAlias, String token)
    {
        String encryptedTokenString = "";
        byte[] encryptedToken  = encryptToken(keyAlias, token);
        try
        {
            encryptedTokenString = Arrays.toString(encryptedToken);
        }
        catch (Exception e)
        {
            LogHelper.logExceptionEventAnalytics(e, getClass().getName(), false);
            AppData.debuglog("Failed to Encrypt Token: " + e.getMessage());
        }
        return encryptedTokenString;
    }


}
