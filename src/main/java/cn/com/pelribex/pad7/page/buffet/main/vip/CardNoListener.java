package cn.com.pelribex.pad7.page.buffet.main.vip;

/**
 * Callbacks for a member state change, by card number, with or without the bill's VIP state.
 */
public interface CardNoListener {
    void onVipStatusChanged(String cardNo, String cardStatus);

    void onVipStatusChanged(String cardNo,String cardStatus, boolean hasVIP);
}
