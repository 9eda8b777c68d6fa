package com.n4.framework.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.ui_api.ui.data.circlegauge.CircleGaugeData;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.generated.N4FullCircleGaugeType;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;

/**
 * A simple arc style version of a gauge. The view shows a progress bar that fills
 * up starting from the lowest scale value.
 *
 */
public class N4FullCircleGaugeView extends N4ChartBaseView {

    /**
     * Null until setData is called.
     */
    private CircleGaugeData m_data;

    /**
     * Creates a view
     *
     * @param context the Context
     */
    public N4FullCircleGaugeView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    /**
     * Sets the view's value and limits
     *
     * @param data data delivering the value and boundaries
     */
    public void setData(CircleGaugeData data) {
        // Compared by identity, so a changed value inside the same data object does not trigger
        // layout.
        if (m_data != data) {
            m_data = data;
            requestLayout();
        }
    }

    /**
     * Gets the actual data.
     * 
     * @return the actual data
     */
    CircleGaugeData getData() {
        return m_data;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        // Only a dimension that is not EXACTLY can be wrap content, so fully exact specs skip the
        // config lookup.
        boolean needsCompleteMeasure = View.MeasureSpec.EXACTLY != widthMode || View.MeasureSpec.EXACTLY != heightMode;
        if (needsCompleteMeasure) {
            // Wrap content sizes are derived from the configured radius and thickness
            try {
                N4ViewOptions viewOptions = getViewOptions();
                N4FullCircleGaugeType circleGaugeConfig = (N4FullCircleGaugeType) getBoxConfig();
                int radius = circleGaugeConfig.get_radius();
                int thickness = circleGaugeConfig.get_scaleStyle().getThickness();
                boolean needForceMeasure = false;
                // -2 marks a wrap content size
                if (-2 == circleGaugeConfig.get_width()) {
                    // Wrap size is radius * 2 + thickness before scaling, e.g. radius 20 and
                    // thickness 4 give 44.
                    widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(viewOptions.scale(radius * 2 + thickness), View.MeasureSpec.EXACTLY);
                    needForceMeasure = true;
                }
                if (-2 == circleGaugeConfig.get_height()) {
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(viewOptions.scale(radius * 2 + thickness), View.MeasureSpec.EXACTLY);
                    needForceMeasure = true;
                }
                // override measure IF a wrap content size has been defined
                if (needForceMeasure) {
                    // Both dimensions are resolved here, even if only one of them is wrap content.
                    super.setMeasuredDimension(
                            N4ViewHelper.resolveMeasureWidth(this, this, View.MeasureSpec.getSize(widthMeasureSpec), widthMeasureSpec),
                            N4ViewHelper.resolveMeasureHeight(this, this, View.MeasureSpec.getSize(heightMeasureSpec), heightMeasureSpec));
                    return;
                }
            } catch (N4ResourceException e) {
                // Ignore
            }
        }
        // Reached when both specs are exact, when no wrap content size is configured, or when a
        // resource lookup failed.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        N4Graphics graphics = N4Factory.getInstance().createGraphics(canvas);
        boolean shouldRestore = false;
        try {
            N4ViewOptions viewOptions = getViewOptions();
            N4FullCircleGaugeType circleGaugeConfig = (N4FullCircleGaugeType) getBoxConfig();
            int thickness = viewOptions.scale(circleGaugeConfig.get_scaleStyle().getThickness());
            int radius = viewOptions.scale(circleGaugeConfig.get_radius());
            int capType = circleGaugeConfig.get_valueCapStyle();
            int halfThickness = thickness;

            int circleRadius = radius * 2 + halfThickness;
            // Clips to the view bounds only when the ring is larger than the view; shouldRestore
            // pairs this save with the restore in finally.
            if (circleRadius > getWidth() || circleRadius > getHeight()) {
                canvas.save();
                canvas.clipRect(0, 0, getWidth(), getHeight());
                shouldRestore = true;
            }

            // draw the base line for the circle gauge
            long offset = applyGridAlignment(circleRadius, circleRadius);
            // The offset packs x in its low 32 bits and y in its high 32 bits, e.g.
            // 0x0000000A_00000005 gives x 5 and y 10.
            float startX = (int) offset;

            float startY = (int) (offset >> 32);
            graphics.drawEllipse(startX, startY, circleRadius, circleRadius, circleGaugeConfig.get_scaleStyle().getColor().getARGBColor(viewOptions
                    .getColorList()), halfThickness);

            // draw the progress for the value based on data
            double min = m_data.min;
            double max = m_data.max;
            // The value is clamped into [min, max]. When max equals min, or min is greater than
            // max, the clamp yields max, so the full ring is drawn and the sweep never divides by
            // zero.
            double value = Math.min(max, Math.max(min, m_data.value));
            // To prevent floating point inaccuracies (protect against a progress bar that does not draw completely, but just to one less than the max value)
            // we will just ensure that whenever the value equals or exceeds the max to be a full progress bar
            if (value >= max) {
                // draw the full ring
                graphics.drawEllipse(startX, startY, circleRadius, circleRadius, N4ViewHelper.getStatusLevelColor(viewOptions, circleGaugeConfig.get_valueColor(),
                        m_data.valueStatusLevel), halfThickness);
            } else if (min < value) {
                // The circle gauge is drawn clockwise starting at -Pi/2 radians (top of the circle)
                int centerX = (circleRadius >> 1) + (int) offset;
                // The center is half of circleRadius from the offset position, e.g. circleRadius
                // 44 at offset (5, 10) gives (27, 32).
                int centerY = (circleRadius >> 1) + (int) (offset >> 32);
                // Sweep end is start + (value - min) / (max - min) * 2Pi, e.g. min 0, max 100 and
                // value 25 end at 0 radians, a quarter ring. The cap style is round only when
                // capType is 2.
                graphics.drawArc(centerX, centerY, radius, -0.5F * (float) Math.PI, (float) ((value - min) / (max - min) * (2.0 * Math.PI)) + (-0.5F
                        * (float) Math.PI), N4ViewHelper.getStatusLevelColor(viewOptions, circleGaugeConfig.get_valueColor(), m_data.valueStatusLevel), halfThickness,
                        2 == capType ? N4Graphics.LINE_CAP_STYLE_ROUND : N4Graphics.LINE_CAP_STYLE_BUTT);
            }
        } catch (N4ResourceException e) {
            // On a failed resource lookup the whole view is filled with a fixed color instead of
            // the gauge.
            graphics.fillRect(0, 0, getWidth(), getHeight(), 1086853687);
        } finally {
            // Graphics are always released, and the canvas is restored only if it was saved above.
            graphics.release();
            if (shouldRestore) {
                canvas.restore();
            }
        }
    }
}
