/*
 * Callbacks through which AddTempPresenter delivers unit tags, class tags, history items and the
 * saved item to the screen.
 */
package cn.com.pelribex.pad7.page.buffet.main.temp;

import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.model.db.entity.SystemClass;
import cn.com.pelribex.pad7.model.db.entity.Unit;
import cn.com.pelribex.pad7.model.http.bean.response.data.TempItem;

import java.util.List;

public interface AddTempView extends BaseView {

    void showUnits(List<TagBean<Unit>> tagBeans);

    void showClasses(List<TagBean<SystemClass>> tagBeans);

    void showHistories(List<TempItem> tempItems);

    void addSuccess(TempItem tempItem);
}
