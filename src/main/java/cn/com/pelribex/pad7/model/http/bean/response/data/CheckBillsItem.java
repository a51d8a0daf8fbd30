/*
 * One audit record of a bill: the time, the creator, the pos and ip it came from, the module name,
 * an int indexType and the content text. All fields are plain stored values.
 */
package cn.com.pelribex.pad7.model.http.bean.response.data;

/**
 * 账单稽核记录
 */
public class CheckBillsItem {

    /**
     * A time string kept unparsed, unlike a date type; null until set.
     */
    private String creatorTime;

    private String creator;

    private String pos;

    /**
     * An address string held as given; this class does not validate it.
     */
    private String ip;

    private String moduleName;

    /**
     * A raw int; this class defines no set of values for it, and 0 means unset.
     */
    private int indexType;

    /**
     * Free text of the record, stored and returned unchanged.
     */
    private String content;

    public String getCreatorTime() {
        return creatorTime;
    }

    public void setCreatorTime(String creatorTime) {
        this.creatorTime = creatorTime;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public int getIndexType() {
        return indexType;
    }

    public void setIndexType(int indexType) {
        this.indexType = indexType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
