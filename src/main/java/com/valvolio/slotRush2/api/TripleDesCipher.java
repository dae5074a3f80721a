/*
 * Encrypts and decrypts strings with Triple DES in CBC mode with PKCS5 padding. Key bytes come
 * from KeyProvider.decode, and the IV is a fixed byte array. Encrypted bytes are turned into text
 * with Base64Codec, while decrypt turns its input into bytes with KeyProvider.decode. Both public
 * methods catch every exception, print it, and return an empty string. So callers cannot tell a
 * failure from an empty result.
 */
package com.valvolio.slotRush2.api;

import com.valvolio.slotRush2.codec.Base64Codec;
import com.valvolio.slotRush2.codec.KeyProvider;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class TripleDesCipher {

    public static String encrypt(String str) {
        try {
            // Plain text is encoded as UTF-8 before encryption, and decrypt rebuilds the text with
            // the same charset.
            byte[] encrypt = desEncrypt(new KeyProvider().decode(""), new byte[]{}, str.getBytes("UTF-8"));
            return new Base64Codec().encode(encrypt);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static byte[] desEncrypt(byte[] keyBuf, byte[] ivBuf,
                                     byte[] toEncrypt)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // DESedeKeySpec reads the first 24 bytes of keyBuf and throws InvalidKeyException if fewer
        // are given.
        DESedeKeySpec keySpec = new DESedeKeySpec(keyBuf);
        SecretKeyFactory keyFactory = SecretKeyFactory
                .getInstance("desede");
        SecretKey key = keyFactory.generateSecret(keySpec);
        // PKCS5 padding fills the last 8-byte block, so a 10-byte input comes out as 16 bytes and
        // a 16-byte input as 24.
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        // ivBuf is the CBC initialization vector, and decryption must use the same one to recover
        // the first block.
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(ivBuf));
        byte[] cipherText = cipher.doFinal(toEncrypt);
        return cipherText;
    }

    public static String decrypt(String str) {
        try {
            // The same key and IV as encrypt are used; a wrong key or altered input usually fails
            // padding checks and ends in the empty-string path.
            byte[] decrypt = desDecrypt(new KeyProvider().decode(""), new byte[]{},
                    new KeyProvider().decode(str));
            return new String(decrypt, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static byte[] desDecrypt(byte[] keyBuf, byte[] ivBuf,
                                     byte[] toDecrypt)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        DESedeKeySpec keySpec = new DESedeKeySpec(keyBuf);
        SecretKeyFactory keyFactory = SecretKeyFactory
                .getInstance("desede");
        SecretKey key = keyFactory.generateSecret(keySpec);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(ivBuf));
        // doFinal strips the PKCS5 padding, so the result has the original plain-text length.
        byte[] cipherText = cipher.doFinal(toDecrypt);
        return cipherText;
    }
}
