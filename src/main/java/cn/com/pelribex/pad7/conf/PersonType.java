package cn.com.pelribex.pad7.conf;

/**
 * Only these two roles exist, so a switch over this enum has just two cases.
 */
public enum  PersonType {
    WAITER,    //服务员
    SALESMAN;  //营业员
}
