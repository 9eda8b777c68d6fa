package com.n4.framework.util;

import com.n4.framework.N4Instance;

import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * This helper will encrypt/decrypt using AES.
 */
public class AESCryptionHelper {
  /**
   * The constructor is private and getInstance() is the only way to reach the instance. Every
   * caller therefore sees m_keyFactory set before encrypt or decrypt runs.
   */
  private static AESCryptionHelper s_instance = new AESCryptionHelper();
  private SecretKeyFactory m_keyFactory;

  /**
   * Get instance of this helper to decrypt/encrypt password
   * 
   * @return instance to decrypt/encrypt
   * @throws NoSuchAlgorithmException
   */
  public static AESCryptionHelper getInstance() throws NoSuchAlgorithmException {
    synchronized (s_instance) {
      if (s_instance.m_keyFactory == null) {
        s_instance.m_keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
      }
    }

    return s_instance;
  }

  private AESCryptionHelper() {
  }

  /**
   * Encrypt given clear text using password.
   * 
   * @param clearText
   *          the unencrypted text
   * @param password
   *          password to encrypt
   * @return base encoded cipher text
   * @throws Exception
   * 
   * @see #encrypt(String, String, int)
   */
  public String encrypt(String clearText, String password) throws Exception {
    // 5000 must match decrypt's default. Text encrypted with an explicit count must be decrypted
    // with that same count.
    return encrypt(clearText, password, 5000);
  }

  /**
   * Encrypt given text with given password.
   * 
   * @param plainText
   *          the plain text
   * @param password
   *          password to encrypt
   * @param iterations
   *          the number of iterations
   * @return base encoded cipher text
   * @throws Exception
   */
  public String encrypt(String plainText, String password, int iterations) throws Exception {
    SecureRandom random = new SecureRandom();
    // A fresh random salt is used on every call, so encrypting the same text twice gives different
    // output.
    byte[] salt = new byte[20];

    random.nextBytes(salt);

    // Produces a 256-bit key, so this is AES-256. decrypt must use the same key length.
    PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, iterations, 256);
    SecretKey secretKey = m_keyFactory.generateSecret(keySpec);
    SecretKeySpec key = new SecretKeySpec(secretKey.getEncoded(), "AES");

    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

    // No IV is passed here, so the cipher generates one. It is read back below so it can be stored
    // with the ciphertext.
    cipher.init(Cipher.ENCRYPT_MODE, key);

    byte[] iv = cipher.getParameters().getParameterSpec(IvParameterSpec.class).getIV();

    byte[] encrypted = cipher.doFinal(plainText.getBytes("UTF-8"));

    // Output layout is salt (20) | IV (block size, 16 for AES) | ciphertext. For example, a 4-byte
    // plaintext pads to 16 bytes, giving 20 + 16 + 16 = 52 bytes before Base64.
    byte[] encryptedWithParams = new byte[salt.length + iv.length + encrypted.length];

    System.arraycopy(salt, 0, encryptedWithParams, 0, salt.length);
    System.arraycopy(iv, 0, encryptedWithParams, salt.length, iv.length);
    System.arraycopy(encrypted, 0, encryptedWithParams, salt.length + iv.length,
                     encrypted.length);

    return N4Instance.getInstance().getJavaAndroidMappingAPIs()
            .base64EncodeToString(encryptedWithParams, 0);
  }

  /**
   * Decrypt given cipher text.
   * 
   * @param cipherText
   *          a base encoded cipher text
   * @param password
   *          the password to decrypt
   * @return the text in plain text format
   * @throws Exception
   * 
   * @see #decrypt(String, String, int)
   */
  public String decrypt(String cipherText, String password) throws Exception {
    return decrypt(cipherText, password, 5000);
  }

  /**
   * Decrypt given cipher text.
   * 
   * @param cipherText
   *          a base encoded cipher text
   * @param password
   *          the password to decrypt
   * @param iterations
   *          the number of iterations
   * @return the text in plain text format
   * @throws Exception
   */
  public String decrypt(String cipherText, String password, int iterations) throws Exception {
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    // Splits the input using the layout written by encrypt. Input shorter than 20 bytes plus one
    // block fails here with a buffer or array-size exception.
    ByteBuffer encrypted = ByteBuffer
            .wrap(N4Instance.getInstance().getJavaAndroidMappingAPIs()
                    .base64Decode(cipherText, 0));

    // pull the salt from the cipher text
    byte[] salt = new byte[20];
    encrypted.get(salt, 0, salt.length);

    // pull the iv from the cipher text
    byte[] iv = new byte[(cipher.getBlockSize())];
    encrypted.get(iv, 0, iv.length);

    // pull the cipher text from the cipher text
    byte[] cipherBytes = new byte[encrypted.capacity() - salt.length - iv.length];
    // Whatever follows the salt and IV is taken as ciphertext. The buffer wraps the whole decoded
    // array, so its capacity equals its length.
    encrypted.get(cipherBytes);

    // Get the Key
    PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, iterations, 256);

    SecretKey secretKey = m_keyFactory.generateSecret(keySpec);
    SecretKeySpec key = new SecretKeySpec(secretKey.getEncoded(), "AES");

    // A wrong password or iteration count usually fails in doFinal with BadPaddingException, but
    // it can also yield garbage text.
    cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));

    byte[] plainText = cipher.doFinal(cipherBytes);

    return new String(plainText, "UTF-8");
  }

  /**
   * Round-trip check: encrypts and decrypts with the same password and iteration count, then
   * prints whether the text survived.
   */
  public static void main(String[] args) {
    try {
      AESCryptionHelper cryptionHelper = AESCryptionHelper.getInstance();
      String pin = "1234";
      String password = "testPWD";
      String encryptedPin = cryptionHelper.encrypt(pin, password, 100);
      String decryptedPin = cryptionHelper.decrypt(encryptedPin, password, 100);

      if (pin.equals(decryptedPin)) {
        System.out.println("en-de-crypted returns original pin");
      } else {
        System.out.println("en-de-crypted returns not the original pin");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
