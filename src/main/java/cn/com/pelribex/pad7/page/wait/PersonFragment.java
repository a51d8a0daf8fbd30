/*
 * Dialog content that lets the user pick a party size from 1 to 20 in a four-column grid. The
 * adapter keeps the chosen position and rebinds every cell on each tap, so only that cell shows as
 * selected. onConfirm reads the chosen value and hands it to the listener, and returns false while
 * nothing is chosen.
 */
package cn.com.pelribex.pad7.page.wait;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.widget.Tip;

import java.util.ArrayList;
import java.util.List;

public class PersonFragment extends CommonDialogFragment.ContentFragment {
    /**
     * Assigned by PersonFragment_ViewBinding from R.id.rv_persons, and onInitView uses it
     * directly, so it must be bound first.
     */
    RecyclerView rvPersons;

    private PersonAdapter adapter;
    private OnPersonSelectListener onPersonSelectListener;

    @Override
    protected int getContentRes() {
        return R.layout.fragment_dialog_person;
    }

    @Override
    protected void onInitView() {
        List<Integer> list = new ArrayList<>();
        // Fills the values 1 to 20, which makes five rows of four.
        for (int i = 0; i < 20; i++) {
            list.add(i + 1);
        }
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        rvPersons.setLayoutManager(gridLayoutManager);

        rvPersons.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int positon = parent.getChildAdapterPosition(view);

                // Spacing comes from the adapter position. Position 5 gives 5 % 4 = 1, so it gets
                // the left margin, and 5 / 4 = 1, so it also gets the top gap; position 0 gets
                // neither.
                if (positon % gridLayoutManager.getSpanCount() == 0) { //每行第一个左侧不需要间距
                    outRect.left = 0;
                } else {
                    outRect.left = parent.getResources().getDimensionPixelSize(R.dimen.margin_15);
                }

                if (positon / gridLayoutManager.getSpanCount() == 0) { //第一行上侧不需要间距
                    outRect.top = 0;
                } else {
                    outRect.top = parent.getResources().getDimensionPixelSize(R.dimen.width_30);
                }
            }
        });
        adapter = new PersonAdapter(list);
        rvPersons.setAdapter(adapter);
    }

    @Override
    public boolean onConfirm() {
        if (onPersonSelectListener != null) {
            try {
                // With no selection, getSelectedPerson calls get(-1), which throws. The catch
                // turns that into the select-count prompt and a false return.
                onPersonSelectListener.onSelectPerson(adapter.getSelectedPerson());
            } catch (Exception e) {
                Tip.showShort("请选择人数");
                return false;
            }
        }
        // With no listener set, confirm returns true without checking for a selection.
        return true;
    }

    public void setOnPersonSelectListener(OnPersonSelectListener onPersonSelectListener) {
        this.onPersonSelectListener = onPersonSelectListener;
    }

    private class PersonHolder extends RecyclerView.ViewHolder {
        TextView tvPerson;

        public PersonHolder(View itemView) {
            super(itemView);
            tvPerson = itemView.findViewById(R.id.tv_person);
        }
    }

    private class PersonAdapter extends RecyclerView.Adapter<PersonHolder> implements View.OnClickListener {

        private List<Integer> personList;
        private int selection = -1;

        public PersonAdapter(List<Integer> personList) {
            this.personList = personList;
        }

        @Override
        public PersonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PersonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_person_item, parent, false));
        }

        @Override
        public void onBindViewHolder(PersonHolder holder, int position) {
            holder.tvPerson.setText(personList.get(position) + "人");
            // The tag holds the position that onClick reads back as the new selection.
            holder.tvPerson.setTag(position);
            holder.tvPerson.setOnClickListener(this);
            holder.tvPerson.setSelected(position == selection);
        }

        @Override
        public int getItemCount() {
            return personList == null ? 0 : personList.size();
        }

        @Override
        public void onClick(View v) {
            selection = (int) v.getTag();
            // Rebinds every cell so that the previously selected one loses its selected state.
            notifyDataSetChanged();
        }

        public int getSelectedPerson() {
            // Returns the value, not the index: selection 2 gives 3.
            return personList.get(selection);
        }
    }

    public interface OnPersonSelectListener {
        void onSelectPerson(int num);
    }
}
