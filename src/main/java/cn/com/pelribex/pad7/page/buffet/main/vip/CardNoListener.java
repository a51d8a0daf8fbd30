package cn.com.pelribex.pad7.page.buffet.main.vip;

/**
 * Callbacks for a member state change, by card number or by mobile with a verify flag.
 */
public interface CardNoListener {
    void onVipStatusChanged(String rule, String cardNo);

    void onVipStatusChanged(String mobile,String rule, boolean verify);
}
