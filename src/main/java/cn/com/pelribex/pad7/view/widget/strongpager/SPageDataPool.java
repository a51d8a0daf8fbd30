/*
 * Supplies the list of items shown on a given page number.
 */
package cn.com.pelribex.pad7.view.widget.strongpager;

import java.util.List;

public interface SPageDataPool<T> {

    List<T> getDatas(int page);
}
