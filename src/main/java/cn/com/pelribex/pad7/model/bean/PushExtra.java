/*
 * Bundles the device type, the device name and a list of supported strings for push registration.
 * It has setters but no getters, so the fields are read only by field access.
 */
package cn.com.pelribex.pad7.model.bean;

import java.util.List;

/**
 * Device details sent along when the push connection registers.
 */
public class PushExtra {
    private int deviceType;
    private String deviceName;
    private List<String> support;

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setSupport(List<String> support) {
        this.support = support;
    }
}
