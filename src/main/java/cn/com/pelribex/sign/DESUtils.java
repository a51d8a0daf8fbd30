/*
 * Encrypts and decrypts text with DES, using a key derived from a string. init seeds a SHA1PRNG
 * generator with the key string's bytes and lets a DES KeyGenerator draw the key; encrypt and
 * decrypt then use that key. Ciphertext is the Base64 text of the encrypted UTF-8 bytes. The
 * static helpers build a fresh instance per call, so encryption and decryption agree only if the
 * same seed yields the same key in both places. Every checked failure is rethrown as a
 * RuntimeException.
 */
package cn.com.pelribex.sign;

import java.security.Key;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import org.apache.commons.codec.binary.Base64;

/**
 * DES加密解密
 */
public class DESUtils {
    private static String ALGORITHM = "DES"; // 指定加密 用DES算法
    private static String CHARSETNAME ="UTF-8";// 字符编码
    private Key key; //私密钥匙
    
    public String keyStr ; //传入的参数字符串

    public String getKeyStr() {
		return keyStr;
	}

	public void setKeyStr(String keyStr) {
		this.keyStr = keyStr;
	}

	public  void init() {
        try {
            KeyGenerator generator = KeyGenerator.getInstance(ALGORITHM);
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            // keyStr must be set before init; a null value throws here and the error is wrapped.
            // The bytes use the platform default charset.
            random.setSeed(keyStr.getBytes());
            generator.init(random);
            key = generator.generateKey();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
	
	/**
	 * 加密
	 * @param dataStr
	 * @return
	 */
	public  String getEncryptString(String dataStr) {
        try {
            byte[] data = dataStr.getBytes(CHARSETNAME);
            // A bare "DES" lets the provider pick its default mode and padding; decryption
            // requests the same string so both sides match.
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            // init must have run first, or key is null and this call fails, wrapped as a
            // RuntimeException.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] bytes = cipher.doFinal(data);
            return Base64.encodeBase64String(bytes);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

	
	/**
	 * 解密
	 * @param dataStr
	 * @return
	 */
    public  String getDecryptString(String dataStr) {
        try {
            // Base64 decoding comes first, reversing the last step of getEncryptString.
            byte[] data = Base64.decodeBase64(dataStr);
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] bytes = cipher.doFinal(data);
            return new String(bytes,CHARSETNAME);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 加密程序
     * @param key
     * @param inStr
     * @return 返回加密后的字符串
     */
    public static String clientEncrypt(String key,String inStr ){
    	// Each call derives the key again from the key string.
    	DESUtils encry = new DESUtils();
    	encry.setKeyStr(key);
    	encry.init();
    	return encry.getEncryptString(inStr);
    }

    /**
     * 解密程序
     * @param key
     * @param inStr
     * @return
     */
    public static String clientDecrypt (String key,String inStr ){
        DESUtils decry = new DESUtils();
        decry.setKeyStr(key);
        decry.init();
        return decry.getDecryptString(inStr);
    }
    
    /**
     * 测试
     * @param args
     */
    public static void main(String[] args) {
        // Round trip: encrypts a short string, then decrypts it and prints both results.
        DESUtils decry =new DESUtils();
        decry.setKeyStr("YOUR_KEY");
        decry.init();
        String tmp = decry.getEncryptString("crm7");
        System.out.println("Encrypt:"+tmp);
        tmp = decry.getDecryptString(tmp);
        System.out.println("Decrypt:"+tmp);
    }
}
