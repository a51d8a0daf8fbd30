/*
 * Base class for the item dialog's tabs. When bound to a holder, it takes the ItemPresenter from a
 * TagHolder and the ItemExtendPresenter from a TagExtendHolder; either stays null if the holder
 * lacks that interface. The contract getters read sections of the ItemPresenter's contract data,
 * so they need a TagHolder binding first. isPass lets the dialog check each tab before confirming.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item;

import android.databinding.ViewDataBinding;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.IFragmentHolder;
import cn.com.pelribex.pad7.binding.BindingFragment;

/**
 * 从持有者获取ItemPresenter的标签页基类
 */
public abstract class TagFragment<V extends ViewDataBinding, P extends BasePresenter> extends BindingFragment<V, P> {

    private ItemPresenter itemPresenter;
    private ItemExtendPresenter itemExtendPresenter;

    public ItemPresenter getItemPresenter() {
        return itemPresenter;
    }

    public ItemExtendPresenter getItemExtendPresenter() {
        return itemExtendPresenter;
    }

    @Override
    protected void onBindFragmentHolder(IFragmentHolder holder) {
        // The two checks are independent, so a holder that implements both interfaces fills both
        // presenters.
        if (holder instanceof TagHolder) {
            itemPresenter = ((TagHolder) holder).getItemPresenter();
        }
        if (holder instanceof TagExtendHolder) {
            itemExtendPresenter = ((TagExtendHolder) holder).getItemExtendPresenter();
        }
    }

    // 以下数据均来自所属的ItemPresenter

    /**
     * 制作方法合约部分
     */
    protected ItemDialog.ContractData.Method getContractMethod() {
        return itemPresenter.getContractData().method;
    }

    /**
     * 规格合约部分
     */
    protected ItemDialog.ContractData.Size getContractSize() {
        return itemPresenter.getContractData().size;
    }

    /**
     * 基础信息合约部分
     */
    protected ItemDialog.ContractData.Basic getContractBasic() {
        return itemPresenter.getContractData().basic;
    }

    /**
     * 赠菜合约部分
     */
    protected ItemDialog.ContractData.Gift getContractGift() {
        return itemPresenter.getContractData().gift;
    }

    /**
     * 改价合约部分
     */
    protected ItemDialog.ContractData.ChangePrice getContractChangePrice() {
        return itemPresenter.getContractData().changePrice;
    }

    /**
     * 上菜合约部分
     */
    protected ItemDialog.ContractData.Serve getContractServe() {
        return itemPresenter.getContractData().serve;
    }

    /**
     * 确认时的检查需要用到
     */
    public abstract boolean isPass();
}
