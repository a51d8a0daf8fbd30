/*
 * Holds the set meal currently being edited and the edit view in one lazily created shared
 * instance, so different pages can reach both through getInstance. destroy drops the instance, and
 * the next getInstance starts with both fields null.
 */
package cn.com.pelribex.pad7.page.buffet.deal;

import cn.com.pelribex.pad7.page.buffet.main.item.IJuHeEditPkgView;
import cn.com.pelribex.pad7.view.viewbean.DealViewBean;

/**
 * 编辑每单 套餐 的信息
 */

public class DealJuHeInstance {

    private static DealJuHeInstance instance;

    /**
     * 保存当前编辑的套餐
     */
    private DealViewBean selectedDealBean;

    private IJuHeEditPkgView iJuHeEditPkgView;

    public static DealJuHeInstance getInstance(){
        // The instance is created on first use and reused until destroy is called.
        if (instance == null){
            instance = new DealJuHeInstance();
        }
        return instance;
    }

    public static void destroy(){
        // The stored bean and view go with the instance; they are not carried into the next one.
        instance = null;
    }

    public DealViewBean getSelectedDealBean() {
        return selectedDealBean;
    }

    public void setSelectedDealBean(DealViewBean selectedDealBean) {
        this.selectedDealBean = selectedDealBean;
    }

    public IJuHeEditPkgView getJuHeEditPkgView() {
        return iJuHeEditPkgView;
    }

    public void setJuHeEditPkgView(IJuHeEditPkgView iJuHeEditPkgView) {
        this.iJuHeEditPkgView = iJuHeEditPkgView;
    }
}
