/*
 * Draws a faint full ring and, from the top, a green arc for value / max clamped to 0..max. XML
 * attributes are not read here, unlike the library's view, which styles itself from them.
 */
package at.grabner.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the circle progress library's view, written for this project: a ring whose arc is
 * filled in proportion to value / max.
 */
public class CircleProgressView extends View {
    private final Paint mRimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();
    private float mMaxValue = 100f;
    private float mValue;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 6 * getResources().getDisplayMetrics().density;
        mRimPaint.setStyle(Paint.Style.STROKE);
        mRimPaint.setStrokeWidth(stroke);
        mRimPaint.setColor(Color.argb(96, 255, 255, 255));
        mBarPaint.setStyle(Paint.Style.STROKE);
        mBarPaint.setStrokeWidth(stroke);
        mBarPaint.setColor(Color.rgb(67, 160, 71));
    }

    public void setMaxValue(float maxValue) {
        mMaxValue = maxValue;
        invalidate();
    }

    public void setValue(float value) {
        mValue = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = mRimPaint.getStrokeWidth() / 2;
        mBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(mBounds, 0, 360, false, mRimPaint);
        if (mMaxValue > 0) {
            float sweep = 360f * Math.max(0f, Math.min(mValue, mMaxValue)) / mMaxValue;
            canvas.drawArc(mBounds, -90, sweep, false, mBarPaint);
        }
    }
}
