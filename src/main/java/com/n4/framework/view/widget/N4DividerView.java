/*
 * Draws one divider line of a given thickness and color, horizontal for orientation 2 and vertical
 * for orientation 1, centered inside its padding. Style, orientation and padding come from the box
 * config when one is set, otherwise from getLineStyle and getOrientation with zero padding; those
 * two hooks can be overridden and by default give no line and orientation 2. onMeasure sizes the
 * cross axis from the thickness, and onDrawContent repeats the same lookup to draw.
 */
package com.n4.framework.view.widget;

import android.content.Context;

import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DividerType;
import com.n4.framework.uidl.generated.N4Line;
import com.n4.framework.view.N4View;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;

public class N4DividerView extends N4View {

    public N4DividerView(Context context) {
        super(context);
    }

    @Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		final N4ViewOptions viewOptions = getViewOptions();
		final N4BoxType boxConfig = getBoxConfig();

        N4Line lineStyle;
        int paddingLeft = 0;
        int paddingRight = 0;
        int paddingTop = 0;
        int paddingBottom = 0;
        int orientation;

        if (null == boxConfig) {
            lineStyle = getLineStyle();
            orientation = getOrientation();
        } else {
            N4DividerType boxType = (N4DividerType) boxConfig;
            lineStyle = boxType.get_lineStyle();
            orientation = boxType.get_orientation();
            // The padding array is ordered left, right, top, bottom, hence the index mapping.
            int[] padding = getPadding(viewOptions, boxType);
            paddingLeft = padding[0];
            paddingTop = padding[2];
            paddingRight = padding[1];
            paddingBottom = padding[3];
        }

        // No line style means zero thickness, so only padding is measured.
        final int lineThickness = (lineStyle == null) ? 0 : lineStyle.getThickness();

		final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);

        final int horizontalPadding = paddingRight + paddingLeft;
        final int verticalPadding = paddingBottom + paddingTop;

        if (orientation == 2) {
            // Horizontal line: the height is given by the line thickness.
            height = verticalPadding + viewOptions.scale(lineThickness);

            // Along the line, a non-exact width shrinks to padding plus 1 pixel; an exact width is
            // kept unless it is below the padding, which then wins.
            if (widthMode != MeasureSpec.EXACTLY) {
                width = horizontalPadding + 1;
            } else if (width <= horizontalPadding) {
                width = horizontalPadding;
            }
        } else if (orientation == 1) {
            // Vertical line: the width is given by the line thickness.
            width = horizontalPadding + viewOptions.scale(lineThickness);

            // Mirrors the horizontal case on the other axis.
            if (heightMode == MeasureSpec.EXACTLY) {
                if (height <= verticalPadding) {
                    height = verticalPadding;
                }
            } else {
                height = verticalPadding + 1;
            }
        } else {
            // Any other orientation has no line, so the view takes only its padding.
            width = horizontalPadding;
			height = verticalPadding;
		}

		width = N4ViewHelper.resolveMeasureWidth(this, this, width, widthMeasureSpec);
		height = N4ViewHelper.resolveMeasureHeight(this, this, height, heightMeasureSpec);

		super.setMeasuredDimension(width, height);
	}

    @Override
    protected void onDrawContent(N4Graphics graphics) {

        final int width = getWidth();
        final int height = getHeight();
        final int lineColor;
        final int lineThickness;

        // A zero-sized view draws nothing.
        if ((width > 0) && (height > 0)) {

            int paddingLeft = 0;
            int paddingRight = 0;
            int paddingTop = 0;
            int paddingBottom = 0;
            final N4ViewOptions viewOptions = getViewOptions();
            final N4BoxType boxConfig = getBoxConfig();
            final int orientation;

            if (boxConfig == null) {
                final N4Line lineStyle = getLineStyle();
                // No line style gives color 0, whose alpha is 0, so nothing is drawn.
                lineColor = (lineStyle == null) ? 0 : lineStyle.getColor().getARGBColor(viewOptions.getColorList());
                lineThickness = (lineStyle == null) ? 0 : lineStyle.getThickness();
                orientation = getOrientation();
            } else {
                N4DividerType boxType = (N4DividerType) boxConfig;
                N4Line lineStyle = boxType.get_lineStyle();
                lineColor = lineStyle.getColor().getARGBColor(viewOptions.getColorList());
                lineThickness = lineStyle.getThickness();
                orientation = boxType.get_orientation();
                int[] padding = getPadding(viewOptions, boxType);
                paddingLeft = padding[0];
                paddingTop = padding[2];
                paddingRight = padding[1];
                paddingBottom = padding[3];
            }

            // Drawing needs a positive thickness and a nonzero alpha byte, the top 8 bits of the
            // ARGB color.
            if ((lineThickness > 0) && (((lineColor >> 24) & 0xff) != 0)) {

                int left = paddingLeft;
                int top = paddingTop;

                // Space left inside the padding; when padding takes it all nothing is drawn.
                int w = width - (paddingRight + paddingLeft);
                int h = height - (paddingBottom + paddingTop);

                if ((w > 0) && (h > 0)) {
                    int weidth = w;
                    int hight = h;
                    if (orientation == 2) {
                        // Horizontal line, vertically centered.
                        int lineWidth = viewOptions.scale(lineThickness);
                        hight = lineWidth;
                        // With inner height 10 and line width 3, (10 - 3 + 1) >> 1 = 4 leaves 4
                        // pixels above and 3 below, so an odd spare pixel goes above.
                        top += (h - lineWidth + 1) >> 1;
                    } else if (orientation == 1) {
                        // Vertical line, horizontally centered.
                        int lineWidth = viewOptions.scale(lineThickness);
                        weidth = lineWidth;
                        // Same centering across the width; an odd spare pixel goes to the left.
                        left += (w - lineWidth + 1) >> 1;
                    }
                    // For an orientation other than 1 or 2 the whole padded area is filled.
                    graphics.fillDividerRect(this, left, top, weidth, hight, lineColor);
                }
            }
        }
    }

    /**
     * Used only without a box config; the default null means no line is drawn.
     */
    protected N4Line getLineStyle() {
        return null;
    }

    /**
     * Default orientation 2, a horizontal line, when no box config is set.
     */
    protected int getOrientation() {
        return 2;
    }
}
