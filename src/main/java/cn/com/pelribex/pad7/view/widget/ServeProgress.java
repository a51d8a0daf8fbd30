/*
 * A progress-step item that inflates a layout holding a status label, a time label and two side
 * bars. The three state methods each pick a color resource and paint it onto both bars and the
 * status label's background. hideLeft and hideRight remove a bar from layout.
 */
package cn.com.pelribex.pad7.view.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;

//制作进度
public class ServeProgress extends FrameLayout {
    private TextView tvStatus, tvTime;
    private TextView vLeft, vRight;

    public ServeProgress(@NonNull Context context) {
        super(context);
        init();
    }

    public ServeProgress(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ServeProgress(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = inflateView();
        addView(view);
    }

    private View inflateView() {
        // Inflating with a null parent ignores the layout root's own layout attributes; addView
        // then applies FrameLayout's default parameters.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_make_progress, null);
        tvStatus = (TextView) view.findViewById(R.id.tv_status);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        vLeft = (TextView) view.findViewById(R.id.v_left);
        vRight = (TextView) view.findViewById(R.id.v_right);
        return view;
    }

    public void setStatus(String status) {
        tvStatus.setText(status);
    }

    public void setTime(String time) {
        tvTime.setText(time);
    }

    public void setFinished() {
        setProgressColor(getResources().getColor(R.color.progress_finished));
    }

    public void setPartFinish() {
        setProgressColor(getResources().getColor(R.color.progress_part_finish));
    }

    public void setNotStart() {
        setProgressColor(getResources().getColor(R.color.progress_not_start));
    }

    public void hideLeft() {
        vLeft.setVisibility(GONE);
    }

    public void hideRight() {
        vRight.setVisibility(GONE);
    }

    private void setProgressColor(int color) {
        vLeft.setBackgroundColor(color);
        vRight.setBackgroundColor(color);
        // The status background must be a GradientDrawable or this cast fails. mutate() keeps the
        // color change from reaching other views that share the same drawable state.
        GradientDrawable drawableStatus = (GradientDrawable) tvStatus.getBackground().mutate();
        drawableStatus.setColor(color);
        tvStatus.setBackgroundDrawable(drawableStatus);
    }
}
