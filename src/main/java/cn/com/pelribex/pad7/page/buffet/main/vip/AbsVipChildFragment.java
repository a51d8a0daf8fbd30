/*
 * Base class for fragments hosted inside a VIP parent fragment. Before the usual view creation it
 * casts the parent fragment to VipParentHolder and keeps it. Subclasses then reach shared member
 * data and navigation through getHolder.
 */
package cn.com.pelribex.pad7.page.buffet.main.vip;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.pad7.BaseFragment;
import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.IFragmentHolder;

public abstract class AbsVipChildFragment<T extends BasePresenter> extends BaseFragment<T> {

    private VipParentHolder holder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Fragment parentFragment = getParentFragment();
        // A parent that does not implement VipParentHolder throws ClassCastException here. Without
        // a parent, the holder stays null.
        holder = (VipParentHolder) parentFragment;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public VipParentHolder getHolder() {
        return holder;
    }

    @Override
    protected void onBindFragmentHolder(IFragmentHolder holder) {
    }
}
