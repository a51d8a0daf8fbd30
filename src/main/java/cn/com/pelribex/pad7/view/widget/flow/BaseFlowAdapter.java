package cn.com.pelribex.pad7.view.widget.flow;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 流式布局的适配器：bindFlowLayout按数据顺序为每一项生成一个view加入布局。
 */
public abstract class BaseFlowAdapter<T> {

    protected List<T> data;

    public abstract View getView(int position, ViewGroup parent);

    public void setData(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * The views are added after any the layout already holds; callers that rebind a recycled layout
     * clear it first.
     */
    public void bindFlowLayout(FlowLayout layout) {
        for (int i = 0; i < getCount(); i++) {
            View view = getView(i, layout);
            if (view != null) {
                layout.addView(view);
            }
        }
    }
}
