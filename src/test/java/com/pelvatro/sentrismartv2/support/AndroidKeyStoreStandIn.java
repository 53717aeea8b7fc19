/*
 * Registers an in-memory security provider named "AndroidKeyStore" that offers a KeyStore and an
 * AES KeyGenerator, both backed by one static map from alias to key. The generator takes its alias
 * from the KeyGenParameterSpec given to init and stores each new key under it. The store then
 * reads, lists and deletes those same entries. install must run before the app asks for either
 * service, and every call empties the map, so keys never outlast the test that made them.
 */
package com.pelvatro.sentrismartv2.support;

import android.security.keystore.KeyGenParameterSpec;

import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the phone's Android Keystore, which the test device lacks: the "AndroidKeyStore"
 * provider makes AES keys under the alias of their KeyGenParameterSpec and keeps them in memory.
 */
public final class AndroidKeyStoreStandIn extends Provider {
    /**
     * Shared by Generator, Store and every provider instance, and lives as long as the JVM unless
     * install clears it. ConcurrentHashMap rejects null keys, so generating without a spec-set
     * alias, or looking up a null alias, throws NullPointerException.
     */
    private static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<>();

    private AndroidKeyStoreStandIn() {
        super("AndroidKeyStore", "1.0", "In-memory Android Keystore stand-in");
        // The JCA creates these classes by name through reflection, so they must stay public with
        // no-argument constructors.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    /** Puts an empty keystore on the device. */
    public static void install() {
        // Removing the earlier instance first matters: addProvider ignores a provider whose name
        // is already installed, so a second install would otherwise keep the old one.
        KEYS.clear();
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new AndroidKeyStoreStandIn());
    }

    /** Makes an AES key and keeps it under the spec's alias. */
    public static final class Generator extends KeyGeneratorSpi {
        private String alias;

        @Override
        protected void engineInit(SecureRandom random) {
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // Any spec other than KeyGenParameterSpec throws ClassCastException. The spec's key
            // size and purposes are ignored, and the init overloads without a spec leave the alias
            // as it was.
            alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // 32 bytes make a 256-bit key. It goes under the alias from the last init, replacing
            // any key kept there, so two generate calls after one init overwrite each other.
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            KEYS.put(alias, key);
            return key;
        }
    }

    /** The kept keys, read by alias. */
    public static final class Store extends KeyStoreSpi {
        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            SecretKey key = KEYS.get(alias);
            // A missing alias gives null, not an exception, so callers can check for a key before
            // making one. The protection parameter is ignored.
            return key == null ? null : new KeyStore.SecretKeyEntry(key);
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            return KEYS.get(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // Only secret keys fit the map; any other key fails the cast. Password and chain are
            // dropped.
            KEYS.put(alias, (SecretKey) key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(java.io.OutputStream stream, char[] password) {
        }

        /**
         * Loading neither reads nor resets the map. KeyStore still requires load to be called
         * before its other methods work.
         */
        @Override
        public void engineLoad(java.io.InputStream stream, char[] password) {
        }
    }
}
