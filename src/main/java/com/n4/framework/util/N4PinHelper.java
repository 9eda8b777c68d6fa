/*
 * Checks a PIN against a stored PBKDF2 record split on '$' into algorithm, iteration count, Base64
 * salt and Base64 hash. The key factory is picked from the algorithm name and cached statically
 * for the most recent algorithm under s_sync. verify then derives a key as long as the stored hash
 * and compares the two byte by byte.
 */
package com.n4.framework.util;

import android.util.Base64;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class N4PinHelper
{

    private int m_iterationCount;
    private byte[] m_hash;
    private byte[] m_salt;
    private SecretKeyFactory m_factory;
    private static String s_cachedAlgorithm;
    private static SecretKeyFactory s_cachedFactory;
    private static Object s_sync = new Object();

    public N4PinHelper(String pinfromServer) throws IllegalArgumentException, NoSuchAlgorithmException
    {
        String[] tmp = StringHelper.split(pinfromServer, '$');
        // Fields 1 to 4 are used; fewer than five parts are rejected, and extra parts are ignored.
        if (tmp.length < 5)
            throw new IllegalArgumentException();
        m_factory = getSecretKeyFactory(tmp[1]);
        String iterations = tmp[2];
        if (!iterations.startsWith("iterations="))
            throw new IllegalArgumentException();
        // substring(11) skips the 11-character "iterations=" prefix; a non-numeric count throws
        // NumberFormatException, a subclass of IllegalArgumentException.
        m_iterationCount = Integer.valueOf(iterations.substring(11));
        m_salt = Base64.decode(tmp[3], Base64.DEFAULT);
        m_hash = Base64.decode(tmp[4], Base64.DEFAULT);

    }

    private static final SecretKeyFactory getSecretKeyFactory(String algorithm) throws IllegalArgumentException, NoSuchAlgorithmException
    {
        synchronized (s_sync)
        {
            // Only the last algorithm is cached, so alternating between algorithms builds a new
            // factory on each switch.
            if (StringHelper.equals(algorithm, s_cachedAlgorithm))
                return s_cachedFactory;

            SecretKeyFactory factory;

            if ("pbkdf2-sha1".equals(algorithm))
                factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            else if ("pbkdf2-sha512".equals(algorithm))
                factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512");
            else if ("pbkdf2-sha256".equals(algorithm))
                factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
            else
                throw new IllegalArgumentException();

            s_cachedFactory = factory;
            s_cachedAlgorithm = algorithm;

            return factory;
        }
    }

    public boolean verify(String pin) throws InvalidKeySpecException
    {
        byte[] hash;
        // The factory can be shared through the static cache, so key generation is serialized on
        // it.
        synchronized (m_factory)
        {
            // The requested length is in bits: a 20-byte stored hash asks for 160 bits, so the
            // derived key matches its size.
            SecretKey key = m_factory.generateSecret(new PBEKeySpec(pin.toCharArray(), m_salt, m_iterationCount, m_hash.length * 8));
            hash = key.getEncoded();
        }

        // A length mismatch fails at once; otherwise the loop returns false at the first differing
        // byte.
        if (hash.length != m_hash.length)
            return false;

        for (int i = 0; i < hash.length; i++)
            if (hash[i] != m_hash[i])
                return false;
        return true;
    }

    /**
     * Self-check that verifies one sample record against one PIN and prints the result or the
     * exception.
     */
    public static void main(String args[])
    {

        boolean success = false;
        try
        {
            N4PinHelper fp = new N4PinHelper("$pbkdf2-sha1$iterations=5000$3Wicx227ixRVkvWLwYg6LQ==$oBmGqcbXReCY+DD2SZdBbbZNB8s=");
            success = fp.verify("12345678");
        }
        catch (Exception e)
        {
            System.out.println("Exception caught: " + e.getMessage());
            e.printStackTrace();
        }
        System.out.println("VerifyFingerprint: " + success);

    }

}
