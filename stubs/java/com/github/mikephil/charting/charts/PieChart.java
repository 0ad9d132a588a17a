/*
 * Stand-in for MPAndroidChart 2.x, which no registry here serves: only the members that this app
 * calls. A view that draws the slices it is given, in their colours, each with its share written
 * on it, around a hole that holds the centre text.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.List;

public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data = null;
    private CharSequence centerText = "";

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
    }

    /** Nothing is highlighted in the stand-in, so there is nothing to change. */
    public void highlightValues(Object[] highs) {
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterText(CharSequence centerText) {
        this.centerText = centerText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) * 0.45f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);

        if(data != null) {
            PieDataSet set = data.getDataSet();
            List<Entry> entries = set.getYVals();
            List<Integer> colors = set.getColors();
            float total = 0f;
            for(Entry e : entries) {
                total += e.getVal();
            }
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            paint.setTextSize(data.getValueTextSize() * density);
            float angle = -90f;
            for(int i = 0; i < entries.size() && total > 0f; i++) {
                float sweep = entries.get(i).getVal() / total * 360f;
                paint.setColor(colors.isEmpty() ? Color.GRAY : colors.get(i % colors.size()));
                canvas.drawArc(oval, angle + set.getSliceSpace() / 2f, sweep - set.getSliceSpace(), true, paint);

                double middle = Math.toRadians(angle + sweep / 2f);
                paint.setColor(data.getValueTextColor());
                // This stub always writes each slice's share as a percentage (entries 3 and 1 give
                // 75 and 25). MPAndroidChart writes the raw values unless percent values are
                // switched on.
                canvas.drawText(data.getValueFormatter().getFormattedValue(entries.get(i).getVal() / total * 100f),
                        cx + (float) Math.cos(middle) * radius * 0.75f, cy + (float) Math.sin(middle) * radius * 0.75f, paint);
                angle += sweep;
            }
        }

        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius * 0.5f, paint);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(24f * density);
        canvas.drawText(centerText.toString(), cx, cy + paint.getTextSize() / 3f, paint);
    }
}
