// Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which Maven Central does not serve:
// a plain View that keeps its LineData and x axis and draws each data set as a polyline scaled to
// the view, with the x-axis labels the formatter gives under it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * Draws each data set as a bare polyline scaled to the padded view, without the library's axis
 * lines, grid, legend or touch handling.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3f);
        textPaint.setTextSize(24f);
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) return;
        float labelHeight = textPaint.getTextSize() * 1.5f;
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom() - labelHeight;
        float spanX = maxX > minX ? maxX - minX : 1f;
        float spanY = maxY > minY ? maxY - minY : 1f;
        for (LineDataSet set : data.getDataSets()) {
            linePaint.setColor(set.getColor());
            List<Entry> entries = set.getEntries();
            for (int i = 1; i < entries.size(); i++) {
                Entry a = entries.get(i - 1), b = entries.get(i);
                canvas.drawLine(
                        getPaddingLeft() + (a.getX() - minX) / spanX * w,
                        getPaddingTop() + h - (a.getY() - minY) / spanY * h,
                        getPaddingLeft() + (b.getX() - minX) / spanX * w,
                        getPaddingTop() + h - (b.getY() - minY) / spanY * h,
                        linePaint);
            }
        }
        ValueFormatter formatter = xAxis.getValueFormatter();
        // No formatter means no x labels here, whereas the library falls back to a default axis
        // formatter.
        if (formatter == null) return;
        // One label per whole x, drawn below the plot, where the library spaces its labels itself
        // and puts the x axis on top by default.
        for (int x = (int) Math.ceil(minX); x <= maxX; x++) {
            canvas.drawText(formatter.getAxisLabel(x, xAxis),
                    getPaddingLeft() + (x - minX) / spanX * w, getHeight() - getPaddingBottom(), textPaint);
        }
    }
}
