/*
 * Callbacks the function settings presenter uses to update this screen and to get a Context.
 */
package cn.com.pelribex.pad7.page.setting.func;

import android.content.Context;

import cn.com.pelribex.pad7.BaseView;

public interface FuncView extends BaseView {

    Context getContext();

    void showBottomBar(boolean enable);

    @Override
    void showMessage(String text);

    void showModel(boolean show);

    void startUpdateImage();

}
