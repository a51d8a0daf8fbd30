/*
 * Shows one page of items as a grid: a RecyclerView with a GridLayoutManager whose column count
 * comes from the subclass. The data pool and page number must be set before the view's posted task
 * runs, because the adapter is built only then, from the pool's list for that page. Refresh calls
 * do nothing until that adapter exists.
 */
package cn.com.pelribex.pad7.view.widget.strongpager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class SPageFragment<T> extends Fragment {

    private SPageDataPool dataPool;

    protected RecyclerView recyclerView;

    private RecyclerView.Adapter adapter;

    private int page;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(getActivity());
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), getSpanCount());
        recyclerView.setLayoutManager(layoutManager);
        // Every animation runs with zero duration, so a refresh redraws the items at once.
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setAddDuration(0);
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The posted task runs after this method returns, so a pool and page set after the view is
        // created are still read when the adapter is built.
        recyclerView.post(new Runnable() {

            @Override
            public void run() {
               setAdapter();
            }
        });
        return recyclerView;
    }

    private void setAdapter()
    {
        adapter = getAdapter(dataPool.getDatas(page));
        recyclerView.setAdapter(adapter);
    }

    protected abstract int getSpanCount();

    protected abstract RecyclerView.Adapter getAdapter(List<T> datas);

    public void setDataPool(SPageDataPool dataPool) {
        this.dataPool = dataPool;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void notifyPageRefresh()
    {
        // Stays null until the posted task has run, so an early refresh is skipped.
        if(adapter != null)
            adapter.notifyDataSetChanged();
    }

    public abstract void notifyPageItemRefresh(T t);

}
