/*
 * Draws a horizontal progress scale in onDraw from the ProgressBarData given to setData and the
 * N4ProgressBarType box config. The value's position along the measured width is its fraction
 * between min and max. Without a status level scale config, the bar is drawn as a status-colored
 * value part and a neutral remainder. With one, the full width gets a two- or three-color gradient
 * and a pointer marks the value. An N4ResourceException while drawing paints a translucent fill
 * over the view instead, and the graphics object is released on every path.
 */
package com.n4.framework.view.widget;

import android.content.Context;
import android.graphics.Canvas;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui_api.ui.data.progressbar.ProgressBarData;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.generated.N4ProgressBarType;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;

public class N4ProgressBarView extends N4ChartBaseView {

    private ProgressBarData m_data;

    public N4ProgressBarView(Context context) {
        super(context);
    }

    /**
     * Only a different object counts as a change; it is stored and a new layout pass is requested.
     */
    public void setData(ProgressBarData data) {
        if (m_data != data) {
            m_data = data;
            requestLayout();
        }
    }

    public ProgressBarData getData() {
        return m_data;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        N4Graphics g = N4Factory.getInstance().createGraphics(canvas);
        try {
            N4ProgressBarType progressBarConfig = (N4ProgressBarType) getBoxConfig();
            N4ViewOptions viewOptions = getViewOptions();

            int minX = 0;
            int minY = 0;
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();

            int scaleHeight = viewOptions.scale(progressBarConfig.get_scaleHeight());
            int scaleMinX = minX;
            // The scale strip is centred vertically: a height of 40 with scaleHeight 10 gives
            // scaleMinY 15.
            int scaleMinY = minY + (height - scaleHeight) / 2;

            double min = m_data.min;
            double max = m_data.max;
            double value = m_data.value;

            // Gives the fraction of the range covered by value: min 0, max 200 and value 50 give
            // 0.25, so at width 400 valueWidth is 100. Value itself is not clamped to min..max
            // here.
            double valuePercent = (value - min) / (max - min);
            int valueWidth = (int) (valuePercent * width);

            if (m_data.scaleStatusLevelConfig == null) {
                int nonValueWidth = width - valueWidth;

                // The remainder is drawn with the scale color at StatusLevel.NONE, then the value
                // part from the left edge with the value color for the data's status level.
                g.fillRect(
                        scaleMinX + valueWidth, scaleMinY,
                        nonValueWidth, scaleHeight,
                        N4ViewHelper.getStatusLevelColor(viewOptions, progressBarConfig.get_scaleColor(), StatusLevel.NONE)
                );
                g.fillRect(
                        scaleMinX, scaleMinY,
                        valueWidth, scaleHeight,
                        N4ViewHelper.getStatusLevelColor(viewOptions, progressBarConfig.get_valueColor(), m_data.valueStatusLevel)
                );
                // no pointer without a status level scale
                return;
            }
            else {

                // The array alternates status levels and transition values. Only lengths 3 and 5
                // draw a gradient; any other length leaves the scale undrawn, but the pointer
                // below is still drawn.
                Object[] colorsAndTransitions = m_data.scaleStatusLevelConfig.impl_getColorsAndTransitions();

                if (colorsAndTransitions.length == 3) {
                    // 0 = start color
                    // 1 = transition value
                    // 2 = end color

                    StatusLevel statusLevelFrom = (StatusLevel) colorsAndTransitions[0];
                    StatusLevel statusLevelTo = (StatusLevel) colorsAndTransitions[2];

                    // clamp the transition value to the scale range
                    double singleTransitionValue = Math.min(max, Math.max(min, (double) colorsAndTransitions[1]));

                    // Gives the transition position as a share of the width: with min 0, max 100
                    // and transition 30 this is 0.3, passed on as 30 percent.
                    double animPercent0 = (singleTransitionValue - min) / (max - min);

                    // Every gradient color comes from get_valueColor resolved per status level;
                    // the scale color is not used in this branch.
                    g.fillRectWithGradient(
                            scaleMinX, scaleMinY,
                            width, scaleHeight,
                            progressBarConfig.get_gradientBlendWidth(),
                            N4ViewHelper.getStatusLevelColor(viewOptions, progressBarConfig.get_valueColor(), statusLevelFrom),
                            (int) (animPercent0 * 100),
                            N4ViewHelper.getStatusLevelColor(viewOptions, progressBarConfig.get_valueColor(), statusLevelTo)
                    );
                }
                else if (colorsAndTransitions.length == 5) {
                    // 0 = start color
                    // 1 = first transition value
                    // 2 = middle color
                    // 3 = second transition value
                    // 4 = end color

                    StatusLevel statusLevelFrom = (StatusLevel) colorsAndTransitions[0];
                    StatusLevel statusLevelMid = (StatusLevel) colorsAndTransitions[2];
                    StatusLevel statusLevelTo = (StatusLevel) colorsAndTransitions[4];

                    // clamp the transition values to the scale range
                    double firstTransitionValue = Math.min(max, Math.max(min, (double) colorsAndTransitions[1]));
                    double secondTransitionValue = Math.min(max, Math.max(min, (double) colorsAndTransitions[3]));

                    double animPercent0 = (firstTransitionValue - min) / (max - min);
                    // Both transitions are clamped the same way, so a transition outside the range
                    // lands at 0 or 100 percent.
                    double animPercent1 = (secondTransitionValue - min) / (max - min);

                    g.fillRectWithGradient(
                            scaleMinX, scaleMinY,
                            width, scaleHeight,
                            progressBarConfig.get_gradientBlendWidth(),
                            N4ViewHelper.getStatusLevelColor(viewOptions, progressBarConfig.get_valueColor(), statusLevelFrom),
                            (int) (animPercent0 * 100),
                            N4ViewHelper.getStatusLevelColor(viewOptions, progressBarConfig.get_valueColor(), statusLevelMid),
                            (int) (animPercent1 * 100),
                            N4ViewHelper.getStatusLevelColor(viewOptions, progressBarConfig.get_valueColor(), statusLevelTo)
                    );
                }
            }

            // draw pointer

            int pointerWidth = viewOptions.scale(progressBarConfig.get_pointerWidth());
            int pointerHeight = viewOptions.scale(progressBarConfig.get_pointerLength());

            // The pointer is centred on the whole view height, not on the scale strip.
            int pointerMinY = (height - pointerHeight) / 2;

            // The pointer is centred on the value edge, then kept inside the view. For example,
            // with width 400, pointerWidth 6 and valueWidth 398 this gives 395, which is moved to
            // 394 so the pointer ends at 400.
            int valueX = valueWidth - pointerWidth / 2;
            if (valueX < minX) {
                valueX = minX;
            }
            else if (valueX + pointerWidth > width){
                valueX = width - pointerWidth;
            }

            g.fillRect(
                    valueX, pointerMinY,
                    pointerWidth, pointerHeight,
                    progressBarConfig.get_pointerColor().getARGBColor(viewOptions.getColorList())
            );
        }
        catch (N4ResourceException ignore) {

            // A resource lookup failure anywhere above replaces the bar with one translucent fill
            // of the view's full size.
            g.fillRect(
                    0, 0,
                    getWidth(), getHeight(),
                    0x40C81237 // debug color
            );
        }
        finally {
            // This also runs after the early return in the no-scale branch, so the graphics object
            // is released on every path.
            g.release();
        }
    }
}
