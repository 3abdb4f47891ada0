/*
 * Wraps Hutool ciphers and digests to make random IDs, HMAC-signed URLs, and AES/CBC encryption
 * keyed from passwords, or any cipher with caller-given key and IV. Each call builds a fresh
 * cipher, so no state is shared.
 */
package kd.isc.kem.api.encrypt;

import cn.hutool.core.util.IdUtil;
import cn.hutool.crypto.digest.DigestUtil;
import cn.hutool.crypto.digest.HMac;
import cn.hutool.crypto.symmetric.SymmetricCrypto;
import javax.crypto.spec.SecretKeySpec;

public class KemEncryptionServiceImpl implements KemEncryptionService {
    public String getRandomStr(int len) {
        return IdUtil.nanoId(len);
    }

    public String getBaseAuthUrl(Long interfaceId) {
        // An unset kem.url gives a URL starting with the text null rather than failing.
        String url = System.getProperty("kem.url") + interfaceId;
        return url + "?sign=" + new HMac(H_MAC_SHA256, System.getProperty("kem.secret").getBytes(CHARSET)).digestHex(url);
    }

    public String encryptBase64(String content, String ownerPwd, String in, String salt) {
        return aes(ownerPwd, in, salt).encryptBase64(content);
    }

    public byte[] encrypt(String algorithm, byte[] data, byte[] key, byte[] iv) {
        return crypto(algorithm, key, iv).encrypt(data);
    }

    public byte[] decryptBase64(String content, String ownerPwd, String in, String salt) {
        return aes(ownerPwd, in, salt).decrypt(content);
    }

    public byte[] decrypt(String algorithm, byte[] content, byte[] key, byte[] iv) {
        return crypto(algorithm, key, iv).decrypt(content);
    }

    private SymmetricCrypto aes(String ownerPwd, String in, String salt) {
        // SHA-256 gives a 32-byte key, so AES-256, and MD5 gives the 16-byte IV that CBC needs.
        return crypto("AES/CBC/PKCS5Padding", DigestUtil.sha256(salt + ownerPwd), DigestUtil.md5(in));
    }

    private SymmetricCrypto crypto(String algorithm, byte[] key, byte[] iv) {
        // The key algorithm is the name before the first slash, so AES/CBC/PKCS5Padding gives AES.
        return new SymmetricCrypto(algorithm, new SecretKeySpec(key, algorithm.split("/")[0])).setIv(iv);
    }
}
