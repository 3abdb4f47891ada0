/*
 * Declares encryption helpers (random strings, authenticated request URLs, and byte-level and
 * Base64 encrypt/decrypt) plus constants shared by implementations.
 */
package kd.isc.kem.api.encrypt;

import java.nio.charset.Charset;

public interface KemEncryptionService {
    /**
     * Standard JCA algorithm name for HMAC-SHA256, usable with Mac.getInstance.
     */
    String H_MAC_SHA256 = "HmacSHA256";
    /**
     * Interface fields are implicitly public static final, so this UTF-8 charset is one shared
     * constant.
     */
    Charset CHARSET = Charset.forName("utf-8");

    /**
     * 获取指定长度的随机数
     */
    String getRandomStr(int len);


    /**
     * 获取带鉴权的请求地址
     */
    String getBaseAuthUrl(Long interfaceId);


    /**
     * 加密内容并返回Base64编码结果
     */
    String encryptBase64(String content, String ownerPwd, String in, String salt);

    /**
     * 按指定算法加密
     */
    byte[] encrypt(String algorithm, byte[] data, byte[] key, byte[] iv);

    /**
     * 解密Base64编码的内容
     */
    byte[] decryptBase64(String content, String ownerPwd, String in, String salt);

    /**
     * Takes raw bytes and an explicit algorithm, unlike decryptBase64.
     */
    byte[] decrypt(String algorithm, byte[] content, byte[] key, byte[] iv);
}
