// Stand-in for the SPush client library (not served here): the push account (product code, RSA keys) and the push server's WebSocket address.
package cn.com.pelribex.spush;

import android.util.Base64;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class SPushClient {
    private String rsaPrivateKey;
    private String rsaServerPublicKey;
    private String productCode;
    private String spushUrl;
    private URI uri;
    private PrivateKey privateKey;

    public void setRsaPrivateKey(String rsaPrivateKey) {
        this.rsaPrivateKey = rsaPrivateKey;
    }

    /** The server's key (Base64 X.509); replies are not checked against it by this client. */
    public void setRsaServerPublicKey(String rsaServerPublicKey) {
        this.rsaServerPublicKey = rsaServerPublicKey;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setSpushUrl(String spushUrl) {
        this.spushUrl = spushUrl;
    }

    /** Checks the address (ws:// or wss://) and reads the private key (Base64 PKCS#8), if one is set. */
    public void init() throws Exception {
        uri = new URI(spushUrl);
        String scheme = uri.getScheme();
        if (!"ws".equalsIgnoreCase(scheme) && !"wss".equalsIgnoreCase(scheme)) {
            throw new IllegalArgumentException("push url must be ws:// or wss://: " + spushUrl);
        }
        if (rsaPrivateKey != null && !rsaPrivateKey.isEmpty()) {
            byte[] der = Base64.decode(rsaPrivateKey, Base64.DEFAULT);
            privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        }
    }

    public URI getUri() {
        return uri;
    }

    public String getProductCode() {
        return productCode;
    }

    /** SHA256withRSA signature (Base64) of text with the private key; null without a key. */
    public String sign(String text) throws Exception {
        if (privateKey == null) {
            return null;
        }
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(privateKey);
        signature.update(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }
}
