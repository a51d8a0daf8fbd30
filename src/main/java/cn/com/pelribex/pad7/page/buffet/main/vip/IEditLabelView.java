/*
 * Callbacks EditLabelPresenter uses to show loaded labels with group tabs, report a saved change,
 * and show a newly created label.
 */
package cn.com.pelribex.pad7.page.buffet.main.vip;

import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.model.http.bean.response.data.LabelInfoItem;

import java.util.List;

public interface IEditLabelView extends BaseView {

    void showLabel(List<LabelInfoItem> labeledList, List<LabelInfoItem> labelGroupList, List<LabelInfoItem> labelList);

    void changeSuccess();

    void showTieLabel(LabelInfoItem label, List<LabelInfoItem> labelList);
}
