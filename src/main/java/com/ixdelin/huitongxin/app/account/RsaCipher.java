/*
 * Encrypts and decrypts with an RSA public key supplied as a Base64 X.509 string, working in
 * fixed-size blocks because one RSA operation takes limited input. Each method decodes the key,
 * builds a PKCS#1-padded cipher, runs doFinal on successive slices and concatenates the outputs.
 * The block sizes match a 1024-bit key: 128-byte ciphertext blocks and 117-byte plaintext blocks,
 * which is 128 minus the 11 bytes of PKCS#1 padding.
 */
package com.ixdelin.huitongxin.app.account;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 公钥加解密
 */
public class RsaCipher {

    private static final String ALGORITHM = "RSA";
    private static final int MAX_DECRYPT_BLOCK = 128;
    private static final int MAX_ENCRYPT_BLOCK = 117;

    /**
     * Throwing here stops even reflective construction, so only the static methods are usable.
     */
    private RsaCipher() throws InstantiationException {
        throw new InstantiationException("This class is not for instantiation");
    }

    /**
     * 用公钥解密
     */
    public static byte[] decryptByPublicKey(byte[] encryptedData, String publicKey)
            throws Exception {
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        PublicKey publicKey1 = keyFactory.generatePublic(x509KeySpec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, publicKey1);
        int inputLen = encryptedData.length;
        int offSet = 0; //初始化偏移量、缓冲区、结束块、循环变量
        byte[] doFinal;
        ByteArrayOutputStream outbyte = new ByteArrayOutputStream();
        int i = 0;
        //解密每一个块对应的字节到缓冲区 直至结束块
        while ((inputLen - offSet) > 0) {
            // Ciphertext is read in 128-byte slices; e.g. 256 bytes decrypts as slices 0 to 127
            // and 128 to 255, each yielding one plaintext block.
            if (inputLen - offSet > MAX_DECRYPT_BLOCK) {
                doFinal = cipher.doFinal(encryptedData, offSet, MAX_DECRYPT_BLOCK);
            } else {
                doFinal = cipher.doFinal(encryptedData, offSet, inputLen - offSet);
            }
            outbyte.write(doFinal, 0, doFinal.length);
            i++;
            // The offset comes from the block count, which equals adding the block size after each
            // pass.
            offSet = i * MAX_DECRYPT_BLOCK;
        }
        byte[] decryptData = outbyte.toByteArray();
        // Closing a ByteArrayOutputStream has no effect; the array was already copied out.
        outbyte.close();
        return decryptData;
    }

    /**
     * 用公钥加密
     */
    public static byte[] encryptByPublicKey(byte[] data, String key)
            throws Exception {
        byte[] keyBytes = Base64.decode(key, Base64.DEFAULT);
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
        PublicKey publicKey2 = keyFactory.generatePublic(x509KeySpec);
        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey2);
        int inputLen = data.length;
        int offset = 0;
        byte[] cache;
        int i = 0;
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        while (inputLen - offset > 0) {
            // Example: 250 bytes encrypt as slices of 117, 117 and 16, and each slice gives one
            // 128-byte block, for 384 bytes of output.
            if (inputLen - offset > MAX_ENCRYPT_BLOCK) {
                cache = cipher.doFinal(data, offset, MAX_ENCRYPT_BLOCK);
            } else {
                cache = cipher.doFinal(data, offset, inputLen - offset);
            }
            out.write(cache, 0, cache.length);
            i++;
            offset = i * MAX_ENCRYPT_BLOCK;
        }
        byte[] encryptedData = out.toByteArray();
        out.close();
        return encryptedData;
    }

}
