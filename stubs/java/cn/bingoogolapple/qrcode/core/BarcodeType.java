// Stand-in for BGAQRCode (not served here): which kinds of code are recognised.
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    ALL
}
