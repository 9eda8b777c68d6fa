/*
 * Obtains, stores and checks a client certificate for the WebView's TLS handling. On first use it
 * generates an EC key pair on secp256r1, signs the public key plus a device serial, sends both
 * through the provisioning request, and stores the returned chain with the private key in a PKCS12
 * file in app-private storage. Later calls reload that file, and fetch afresh once it is missing
 * or expired. The stored chain serves two paths: getCertificateData hands the key and chain to
 * callers, and onSSLError accepts an untrusted server certificate only if an inner entry of that
 * chain verifies its signature. All state lives in that one file, read and written under one
 * constant password.
 */
package com.n4.framework.cuwo;

import android.content.Context;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4ServiceManagerAPI;
import com.n4.framework.provisioning.RequestCUWOCertification;
import com.n4.framework.util.N4Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.util.AbstractMap.SimpleImmutableEntry;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.UUID;

public class CertificateHelper {

    private static final String LOG_TAG = CertificateHelper.class.getSimpleName();

    /**
     * Name of the PKCS12 file in the app's private files directory; getCertificateData and
     * loadAsKeyStoreFromFile delete it so that the next load provisions a new one.
     */
    public static final String CLIENT_P12 = "client.p12";

    /**
     * Protects both the PKCS12 file and the key entry inside it; the same value is used for load,
     * store, setKeyEntry and getKey, so changing it leaves any file stored earlier unreadable.
     */
    private static final String PASSWORD = "magic";

    /**
     * Decides a WebView SSL error asynchronously: only SSL_UNTRUSTED errors are checked against
     * the stored chain, and every other error is cancelled at once. The handler gets proceed or
     * cancel only when the promise settles.
     */
    static void onSSLError(WebView view, SslErrorHandler handler, SslError error) {
        if (error.getPrimaryError() == SslError.SSL_UNTRUSTED) {
            CertificateHelper.isValidCertificate(error.getCertificate(), view.getContext())
                    .then(result -> {
                        if (Boolean.TRUE.equals(result)) {
                            handler.proceed();
                        } else {
                            handler.cancel();
                        }
                        return null;
                    }, ex -> {
                        handler.cancel();
                        return ex;
                    });
        } else {
            handler.cancel();
        }
    }

    /**
     * Resolves to the stored private key with its X.509 chain, or to null when no usable entry
     * exists. The key is handed out only when the leaf's public key verifies a signature made with
     * it; otherwise the file is deleted so the next call provisions a new one.
     */
    public static Promise<SimpleImmutableEntry<PrivateKey, X509Certificate[]>, ?> getCertificateData(Context globalContext) {

        return loadAsKeyStoreFromFile(globalContext,
                true).then(keyStore -> {
            SimpleImmutableEntry<PrivateKey, X509Certificate[]> ret;
            KeyAndChain keyAndChain = getCertificateChainAndPrivateKeyFromKeyStore(
                    keyStore);
            if (keyAndChain != null && keyAndChain.certificateChain.length > 0 &&
                    isMatchingKeyPair(keyAndChain.certificateChain[0].getPublicKey(), keyAndChain.privateKey)) {
                ret = new SimpleImmutableEntry<>(keyAndChain.privateKey,
                        keyAndChain.certificateChain);
            } else {
                ret = null;
                // The mismatch is logged only when a chain was found; an absent entry is dropped
                // without a log line.
                if (keyAndChain != null && keyAndChain.certificateChain.length > 0) {
                    Log.e(LOG_TAG, "Public key from key store does not match private one.");
                }
                globalContext.deleteFile(CertificateHelper.CLIENT_P12);
            }
            return ret;
        }, Promise.emptyFailureHandler());
    }

    /**
     * Picks the first alias that is a key entry and returns its private key with the chain copied
     * into an X509Certificate array. If no alias is a key entry, the loop leaves the last alias
     * set and the instanceof check decides. A null store, an empty store or a non-private key
     * yields null.
     */
    private static KeyAndChain getCertificateChainAndPrivateKeyFromKeyStore(KeyStore keyStore) {
        String alias;
        PrivateKey key;
        Certificate[] chain;
        X509Certificate[] x509chain;
        if (keyStore != null) {
            try {
                Enumeration<String> e = keyStore.aliases();
                alias = null;
                while (e.hasMoreElements()) {
                    alias = e.nextElement();
                    if (keyStore.isKeyEntry(alias)) break;
                }
                if (alias != null) {
                    Key prvt = keyStore.getKey(alias, PASSWORD.toCharArray());
                    if (prvt instanceof PrivateKey) {
                        key = (PrivateKey) prvt;
                        chain = keyStore.getCertificateChain(alias);
                        // Arrays.copyOf with X509Certificate[].class stores each element into the
                        // typed array, so every chain entry must be an X509Certificate.
                        x509chain = Arrays.copyOf(chain, chain.length, X509Certificate[].class);
                        return new KeyAndChain(key, x509chain);
                    }
                }
            } catch (KeyStoreException | NoSuchAlgorithmException | UnrecoverableKeyException e) {
                N4Log.e(LOG_TAG, e, "Failed retrieving a valid client certificate: %s", e.getMessage());
            }
        }
        return null;
    }

    /**
     * Loads the PKCS12 file, fetching a new one from provisioning at most once per call chain.
     * With reloadOnNotFound true, a missing or expired file triggers
     * loadKeystoreFromN4ProvisioningAndSave and then a recursive load with false. With false,
     * every failure resolves to null, which ends the recursion. Format and algorithm errors
     * resolve to null in both modes.
     */
    private static Promise<KeyStore, ?> loadAsKeyStoreFromFile(Context context,
                                                               boolean reloadOnNotFound) {
        try (InputStream is = context.openFileInput(CertificateHelper.CLIENT_P12)) {
            KeyStore keystore = KeyStore.getInstance("pkcs12");
            keystore.load(is, PASSWORD.toCharArray());
            if (CertificateHelper.isValidToday(keystore)) {
                Log.d(LOG_TAG, "valid certificate found on disk");
                return Promise.success(keystore);
            } else if (reloadOnNotFound) {
                Log.i(LOG_TAG, "certificate found on disk has expired, will load new from server");
                context.deleteFile(CertificateHelper.CLIENT_P12);
            } else {
                Log.e(LOG_TAG, "certificate loaded from server has expired!");
                context.deleteFile(CertificateHelper.CLIENT_P12);
                return Promise.success(null);
            }
        } catch (IOException e) {
            // openFileInput reports a missing file as an IOException, so on the first pass this is
            // the normal path for a device that has not yet been provisioned.
            if (!reloadOnNotFound) {
                N4Log.e(LOG_TAG, e, "Failed loading keystore: %s", e.getMessage());
                return Promise.success(null);
            } else {
                Log.i(LOG_TAG, "no certificate found on disk, will load from server");
            }
        } catch (NoSuchAlgorithmException | KeyStoreException | CertificateException e) {
            N4Log.e(LOG_TAG, e, "Failed loading keystore: %s", e.getMessage());
            return Promise.success(null);
        }

        // Reached only on the first pass, after a missing or expired file; the second load uses
        // false so that a bad server certificate cannot loop.
        Promise<Void, ?> loadP12Promise =
                loadKeystoreFromN4ProvisioningAndSave(context, CertificateHelper.CLIENT_P12);

        return loadP12Promise.then(
                v -> loadAsKeyStoreFromFile(context, false),
                Promise.emptyFailureHandler());
    }

    /**
     * Provisions a fresh client identity. It generates the key pair, signs a challenge made of the
     * encoded public key bytes followed by the serial, and sends the public key, serial and
     * signature to RequestCUWOCertification. The returned text is parsed as an X.509 chain and
     * saved with the private key under alias mypk. Parse or store errors are logged, and the
     * promise still resolves with null.
     */
    private static Promise<Void, Void> loadKeystoreFromN4ProvisioningAndSave(Context context, String keystoreName) {

        // generate key pair and sign public key plus device serial number
        PrivateKey privateKey;
        ByteBuffer csr;
        ByteBuffer signature;
        KeyPairGenerator keygen;
        try {
            keygen = KeyPairGenerator.getInstance("EC");
            ECGenParameterSpec parameterSpec = new ECGenParameterSpec("secp256r1");
            keygen.initialize(parameterSpec, new SecureRandom());
        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException e) {
            N4Log.e(LOG_TAG, e, "Failed generating key pair: %s", e.getMessage());
            return Promise.when(null);
        }
        KeyPair keyPair = keygen.generateKeyPair();
        String serial = getDeviceSerialNumber();

        byte[] pubKey = keyPair.getPublic().getEncoded();
        byte[] serialBytes = serial.getBytes();
        // Example: a 91-byte encoded P-256 public key and a 36-character UUID serial give a
        // 127-byte challenge, with the key at bytes 0 to 90 and the serial at 91 to 126.
        byte[] challenge = new byte[pubKey.length + serialBytes.length];
        System.arraycopy(pubKey, 0, challenge, 0, pubKey.length);
        System.arraycopy(serialBytes, 0, challenge, pubKey.length, serialBytes.length);

        // Only the public key bytes go in as the request's first argument; the serial is sent as
        // its own argument.
        csr = ByteBuffer.wrap(pubKey);

        try {
            privateKey = keyPair.getPrivate();
            Signature ecdsaSignature = Signature.getInstance("SHA384withECDSA");
            ecdsaSignature.initSign(privateKey);
            ecdsaSignature.update(challenge);
            signature = ByteBuffer.wrap(ecdsaSignature.sign());
        } catch (InvalidKeyException | NoSuchAlgorithmException | SignatureException e) {
            N4Log.e(LOG_TAG, e, "Failed generating signature: %s", e.getMessage());
            return Promise.when(null);
        }

        // send to server and retrieve certificate
        return RequestCUWOCertification.requestConfiguration(csr, serial, signature).then(
                pResult -> {
                    try {
                        String certificate = pResult.primaryResult;
                        InputStream is = new ByteArrayInputStream(certificate.getBytes());
                        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                        Collection<? extends Certificate> chain =
                                certificateFactory.generateCertificates(is);
                        // The first certificate parsed is treated as the leaf whose key must pair
                        // with privateKey.
                        Certificate leaf = chain.iterator().next();
                        // A mismatch is only logged and the entry is stored anyway;
                        // getCertificateData later rejects and deletes it through the same check.
                        if (!isMatchingKeyPair(leaf.getPublicKey(), privateKey)) {
                            Log.w(LOG_TAG, "Public key returned by provisioning does not match generated one. Generated key store won't work properly");
                        } else {
                            Log.d(LOG_TAG, "Public key returned by provisioning matches generated one.");
                        }
                        KeyStore keyStore = KeyStore.getInstance("PKCS12");
                        // A PKCS12 KeyStore must be loaded, here with a null stream and null
                        // password, before entries can be set.
                        keyStore.load(null, null);
                        keyStore.setKeyEntry("mypk", privateKey, PASSWORD.toCharArray(),
                                chain.toArray(new Certificate[chain.size()]));
                        try (OutputStream os = context.openFileOutput(
                                keystoreName, Context.MODE_PRIVATE)) {
                            keyStore.store(os, PASSWORD.toCharArray());
                        }
                    } catch (CertificateException | KeyStoreException | NoSuchAlgorithmException | IOException e) {
                        N4Log.e(LOG_TAG, e, "Failed parsing certificate from provisioning: %s", e.getMessage());
                    }
                    return null;
                },
                e -> e
        );
    }

    /**
     * Returns the serial from the service manager when it is non-empty, otherwise a random UUID
     * string. The value is never null, but it may differ between calls when no serial is
     * available.
     */
    private static String getDeviceSerialNumber() {
        String deviceID;
        N4Factory factory = N4Factory.getInstance();
        N4ServiceManagerAPI serviceManagerAPI;
        if (factory != null && (serviceManagerAPI = factory.getServiceManagerAPI()) != null) {
            if (serviceManagerAPI.getDeviceSerialNumber() != null && serviceManagerAPI.getDeviceSerialNumber().length() > 0) {
                deviceID = serviceManagerAPI.getDeviceSerialNumber();
            } else {
                deviceID = UUID.randomUUID().toString();
            }
        } else {
            deviceID = UUID.randomUUID().toString();
        }
        return deviceID;
    }

    /**
     * Reads the encoded certificate bytes that SslCertificate.saveState puts under the
     * x509-certificate key and parses them. Returns null when the bundle has none or parsing
     * fails.
     */
    private static X509Certificate extractServerCertificateFromSslCertificate(SslCertificate sslCertificate) {
        Bundle bundle = SslCertificate.saveState(sslCertificate);
        byte[] bytes = bundle.getByteArray("x509-certificate");
        if (bytes == null) {
            return null;
        } else {
            try {
                CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
                return (X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(bytes));
            } catch (CertificateException e) {
                N4Log.e(LOG_TAG, e, "Failed parsing server certificate: %s", e.getMessage());
            }
            return null;
        }
    }

    /**
     * Resolves true only when the server certificate's signature verifies under the public key of
     * a certificate in the stored chain. It scans indices 1 through length-2: with a three-entry
     * chain only index 1 is tried, and with one or two entries none is tried and the result is
     * false. A missing store or any error resolves false.
     */
    private static Promise<Boolean, ?> isValidCertificate(SslCertificate sslCertificate,
                                                          Context context) {
        X509Certificate serverCertificate =
                extractServerCertificateFromSslCertificate(sslCertificate);
        if (serverCertificate == null) {
            return Promise.success(false);
        }

        return loadAsKeyStoreFromFile(context, true).then(keyStore -> {
            if (keyStore != null) {
                Certificate[] certificates;
                try {
                    // Only the first alias is read here, unlike
                    // getCertificateChainAndPrivateKeyFromKeyStore, which searches for a key
                    // entry; files written by loadKeystoreFromN4ProvisioningAndSave hold the
                    // single alias mypk.
                    String alias = keyStore.aliases().nextElement();
                    certificates = keyStore.getCertificateChain(alias);
                    if (certificates == null || certificates.length < 1) {
                        N4Log.e(LOG_TAG, "Invalid certificate chain, is empty");
                        return false;
                    }
                } catch (KeyStoreException e) {
                    N4Log.e(LOG_TAG, e, "Failed retrieving certificate chain: %s", e.getMessage());
                    return false;
                }

                for (int i = 1; i < certificates.length - 1; i++) {
                    Certificate certificate = certificates[i];
                    try {
                        serverCertificate.verify(certificate.getPublicKey());
                        // The first key that verifies ends the scan; failures are logged at debug
                        // level and the next entry is tried.
                        return true;
                    } catch (NoSuchAlgorithmException | InvalidKeyException | NoSuchProviderException | SignatureException | CertificateException e) {
                        N4Log.d(LOG_TAG, e, "Failed validating certificate chain: %s", e.getMessage());
                    }
                }
            }

            return false;
        }, Promise.emptyFailureHandler());
    }

    /**
     * Checks that two keys form a pair by signing the serial bytes with the private key and
     * verifying the signature with the public one. The serial is only test data, so a random
     * fallback value works as well. Both keys must suit SHA384withECDSA, and any algorithm or key
     * error counts as no match.
     */
    private static boolean isMatchingKeyPair(PublicKey publicKey, PrivateKey privateKey) {
        String serial = getDeviceSerialNumber();
        byte[] challenge = serial.getBytes();
        try {
            Signature ecdsaSignature = Signature.getInstance("SHA384withECDSA");
            ecdsaSignature.initSign(privateKey);
            ecdsaSignature.update(challenge);
            byte[] signature = ecdsaSignature.sign();
            ecdsaSignature.initVerify(publicKey);
            ecdsaSignature.update(challenge);
            return ecdsaSignature.verify(signature);
        } catch (InvalidKeyException | SignatureException | NoSuchAlgorithmException e) {
            Log.e(LOG_TAG, e.getMessage(), e);
            return false;
        }
    }

    private static boolean isValidToday(X509Certificate[] certificates) {
        return isValidOnDate(certificates, new Date());
    }

    /**
     * A certificate counts as valid on date when date lies between notBefore and notAfter, both
     * bounds included. The first entry outside that range is logged and returns false, and an
     * empty array returns true.
     */
    private static boolean isValidOnDate(X509Certificate[] certificates, Date date) {
        for (X509Certificate x509Certificate : certificates) {
            if (x509Certificate.getNotAfter().before(date)) {
                Log.e(LOG_TAG, "Certificate " + x509Certificate + " has expired at " + x509Certificate.getNotAfter());
                return false;
            } else if (x509Certificate.getNotBefore().after(date)) {
                Log.e(LOG_TAG, "Certificate " + x509Certificate + " is only valid from " + x509Certificate.getNotBefore());
                return false;
            }
        }
        return true;
    }

    /**
     * Validity is judged on the chain found by getCertificateChainAndPrivateKeyFromKeyStore, so
     * every certificate in it must be current, not just the leaf.
     */
    private static boolean isValidToday(KeyStore keyStore) {
        KeyAndChain keyAndChain = getCertificateChainAndPrivateKeyFromKeyStore(keyStore);
        return CertificateHelper.isValidToday(keyAndChain.certificateChain);
    }

    /**
     * Pairs a private key with its certificate chain, in the order returned by
     * KeyStore.getCertificateChain.
     */
    private static class KeyAndChain {
        PrivateKey privateKey;
        X509Certificate[] certificateChain;

        KeyAndChain(PrivateKey privateKey, X509Certificate[] certificateChain) {
            this.privateKey = privateKey;
            this.certificateChain = certificateChain;
        }
    }
}
