/*
 * Callback that reports which member consumption record was selected.
 */
package cn.com.pelribex.pad7.page.buffet.main.vip;

import cn.com.pelribex.pad7.model.http.bean.response.vip.MemberConsumeInfo;

public interface PullObserver {
    void onSelectedItem(MemberConsumeInfo consumeInfo);
}
