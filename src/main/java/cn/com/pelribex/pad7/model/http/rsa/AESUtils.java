package cn.com.pelribex.pad7.model.http.rsa;

import org.apache.commons.codec.binary.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密: 请求头 accessKey
 */
public class AESUtils {
    private static final String ALGORITHM = "AES/ECB/PKCS5Padding";
    private static final String CHARSETNAME = "UTF-8";

    /**
     * The access key for a clip of the device id: the clip AES-encrypted under the MD5 of the clip
     * itself, Base64-encoded. The server, which knows the device id and the devRandom it handed
     * out, cuts the same clip and compares.
     */
    public static String getAccessKey(String devIdClip) throws Exception {
        byte[] data = devIdClip.getBytes(CHARSETNAME);
        byte[] keyBytes = MessageDigest.getInstance("MD5").digest(data);
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
        return new String(Base64.encodeBase64(cipher.doFinal(data)), CHARSETNAME);
    }
}
