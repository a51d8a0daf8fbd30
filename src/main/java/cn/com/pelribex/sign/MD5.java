/*
 * Signs with MD5 by appending the secret key to the text, encoding the result in the chosen
 * charset and hashing it to lowercase hex. verify recomputes that digest and compares it with the
 * given signature.
 */
package cn.com.pelribex.sign;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * MD5签名处理
 */
public class MD5 {
	public static String sign(String text, String globalKey, String inputCharset) {
		text = text + globalKey;
		return DigestUtils.md5Hex(getContentBytes(text, inputCharset));
	}
	/**
	 * 校验签名
	 * @param text 需要签名的字符串
	 * @param sign 签名结果
	 * @param globalKey 密钥
	 * @param inputCharset 编码格式
	 * @return 校验结果
	 */
	public static boolean verify(String text, String sign, String globalKey, String inputCharset) {
		text = text + globalKey;
		String mysign = DigestUtils.md5Hex(getContentBytes(text, inputCharset));
		// MessageDigest.isEqual compares the full byte arrays; a null sign, or one written in
		// uppercase hex, fails.
		if(sign != null && MessageDigest.isEqual(mysign.getBytes(StandardCharsets.UTF_8), sign.getBytes(StandardCharsets.UTF_8))) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * @param content
	 * @param charset
	 * @return
	 */
	private static byte[] getContentBytes(String content, String charset) {
		// A null or empty charset falls back to the platform default encoding.
		if (charset == null || "".equals(charset)) {
			return content.getBytes();
		}
		try {
			return content.getBytes(charset);
		} catch (UnsupportedEncodingException e) {
			// An unknown charset name becomes an unchecked exception that names the charset.
			throw new RuntimeException("MD5签名过程中出现错误,指定的编码集不对,您目前指定的编码集是:" + charset);
		}
	}

}
