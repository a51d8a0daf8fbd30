package cn.com.pelribex.pad7.model.bean;

/**
 * One key of the code keypad: the text on it and its code.
 */
public class KeyBean {
    private final String label;
    private final int code;

    public KeyBean(String label, int code) {
        this.label = label;
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public int getCode() {
        return code;
    }
}
