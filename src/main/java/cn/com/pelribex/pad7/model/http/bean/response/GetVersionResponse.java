/*
 * Three strings from a version reply: protocol version, cy version and a device random value. They
 * are kept as raw text, nothing here parses or compares them, and each is null when its key is
 * missing.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

public class GetVersionResponse {

    private String protocolVersion;
    private String cyVersion;
    private String devRandom;

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public String getCyVersion() {
        return cyVersion;
    }

    public void setCyVersion(String cyVersion) {
        this.cyVersion = cyVersion;
    }

    public String getDevRandom() {
        return devRandom;
    }

    public void setDevRandom(String devRandom) {
        this.devRandom = devRandom;
    }
}
