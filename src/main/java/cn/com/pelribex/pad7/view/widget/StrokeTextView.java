/*
 * A text view drawn over a stroked copy of itself to give its text an outline. A hidden TextView
 * mirrors this view's text, size and layout and is drawn first, so its stroke lies beneath the
 * fill. build must be called to apply gravity, layout parameters, stroke width and white color to
 * the copy.
 */
package cn.com.pelribex.pad7.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class StrokeTextView extends AppCompatTextView {

    /**
     * Created in each constructor with the same arguments, so it starts from the same attributes.
     */
    private TextView borderText = null;
    /**
     * Only takes effect when build copies it to the copy's paint.
     */
    private int borderWidth = 0;

    public StrokeTextView(Context context) {
        super(context);
        borderText = new TextView(context);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderText = new TextView(context, attrs);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        borderText = new TextView(context, attrs, defStyle);
        init();
    }

    public void init() {
    }

    public void setBorderWidth(int width){
        this.borderWidth = width;
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // Keeps the outline copy at the same text size.
        borderText.setTextSize(unit, size);
    }

    public void build(){
        borderText.setGravity(getGravity());
        borderText.setText(getText());
        borderText.setLayoutParams(getLayoutParams());
        TextPaint borderPaint = borderText.getPaint();
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderText.setTextColor(Color.WHITE); // 设置边框颜色
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence tt = borderText.getText();
        // Resyncs the copy's text when this view's text changes, so the outline follows setText
        // calls made after build.
        if (tt == null || !tt.equals(getText())) {
            borderText.setText(getText());
            this.postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The copy is measured and laid out with this view's own specs and bounds so both texts
        // line up.
        borderText.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        borderText.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing the stroked copy first puts the outline under the normal text.
        borderText.draw(canvas);
        super.onDraw(canvas);
    }
}
