/*
 * Two refresh kinds, NUMBER and VIDEO, with ordinals 0 and 1.
 */
package cn.com.pelribex.pad7.view.viewbean;


public enum RefreshEnum {
    NUMBER,
    VIDEO;

}
