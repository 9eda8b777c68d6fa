/*
 * Tests that drawRoundBackground turns a background into corner radii of half the box's shorter
 * side. A recording subclass of N4Graphics stores the radii it is handed by drawBackground and
 * makes every other drawing call it overrides do nothing, so nothing is painted. The test supplies
 * a view handler built as a dynamic proxy and a black colour that ignores the colour list. It then
 * checks the recorded array after each of two draws, one box wider than tall and one taller than
 * wide.
 */
package com.n4.framework.graphics;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.n4.framework.uidl.N4Color;
import com.n4.framework.uidl.N4ColorList;
import com.n4.framework.uidl.N4GradientType;
import com.n4.framework.uidl.N4ShadowType;
import com.n4.framework.uidl.generated.N4Background;
import com.n4.framework.uidl.generated.N4StyledBoxType;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;

import java.lang.reflect.Proxy;

import org.junit.Test;

public class N4GraphicsTest {

    /** Keeps the corner radii that the drawing of a background receives. */
    private static class RecordingGraphics extends N4Graphics {
        /**
         * Radii of the latest drawBackground call. Each call replaces the array, so the assertion
         * after each draw sees only that draw's values.
         */
        int[] m_cornerRadiusValues;

        @Override
        public void drawBackground(int left, int top, int width, int height, int[] collapsedOffsets, N4StyledBoxType styledBoxConfig,
                int[] borderValues, int borderType, int[] cornerRadiusValues, int[] pinoekelValues, boolean hasBackground,
                int backgroundColor, Bitmap texture, int textureOpacity, N4GradientType gradientDefinition, int gradientDirection,
                N4ShadowType innerShadow, N4ShadowType outerShadow, int rotationPoint) {
            // Cloned so that later changes the caller makes to the array it passed cannot alter
            // what the test checks.
            m_cornerRadiusValues = cornerRadiusValues.clone();
        }

        /**
         * Empty overrides: the test needs only the background's radii, so these calls are left
         * without effect.
         */
        @Override public void fillRect(int x, int y, int width, int height, int argbColor) { }
        @Override public void fillRoundRect(float left, float top, float right, float bottom, float radius, int argbColor) { }
        @Override public void fillArea(int argbColor, float... points) { }
        @Override public void fillEllipse(float x, float y, float width, float height, int argbColor) { }
        @Override public void fillSlice(int x, int y, int width, int height, float startAngle, float sweepAngle, int argbColor, Bitmap texture, int textureOpacity) { }
        @Override public void fillGradientRect(int x, int y, int width, int height, N4GradientType gradientDefinition, int gradientDirection) { }
        @Override public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3, int argbColor, Bitmap texture, int textureOpacity) { }
        @Override public void fillRectWithGradient(int x, int y, int width, int height, int gradientDirection, int... colorStops) { }
        @Override public void drawArcWithGradient(int centerX, int centerY, int radius, double startAngle, double sweepAngle, int thickness, int lineCapPadding, int gradientDirection, int... colors) { }
        @Override public void drawArc(int centerX, int centerY, int radius, double startAngle, double sweepAngle, int color, int thickness, int lineCapStyle) { }
        @Override public void drawLines(int lineThickness, int argbColor, int lineCapStyle, float... points) { }
        @Override public void drawEllipse(float centerX, float centerY, float radiusX, float radiusY, int color, int thickness) { }
        @Override public void drawRoundRect(float left, float top, float right, float bottom, float radius, int color, int thickness) { }
        @Override public void drawText(CharSequence text, float x, float y, Paint paint, N4ShadowType shadowType) { }
        @Override public void setClipBox(int left, int top, int width, int height, int[] cornerRadius) { }
        @Override public float getIconFontOffset(int iconChar, float textSize, float requiredPadding) { return 0; }
    }

    @Test
    public void aRoundBackgroundRoundsEveryCornerByHalfItsShorterSide() {
        // Options whose colour list is null. The black colour below never reads the list, so null
        // is enough here.
        N4ViewOptions viewOptions = new N4ViewOptions() {
            @Override
            public N4ColorList getColorList() {
                return null;
            }
        };
        // A JDK dynamic proxy implements N4ViewHandler without a real view. getViewOptions returns
        // the options above and every other method returns null, so a call whose return type is
        // primitive would throw NullPointerException.
        N4ViewHandler viewHandler = (N4ViewHandler) Proxy.newProxyInstance(N4ViewHandler.class.getClassLoader(), new Class<?>[] { N4ViewHandler.class },
                (proxy, method, args) -> "getViewOptions".equals(method.getName()) ? viewOptions : null);
        // Fixed opaque black whatever list it is given, so the result does not depend on a colour
        // list lookup.
        N4Color black = new N4Color((byte) 0xFF, N4ColorList.COLOR_BLACK_INDEX) {
            @Override
            public int getARGBColor(N4ColorList colorList) {
                return 0xFF000000;
            }
        };
        RecordingGraphics graphics = new RecordingGraphics();

        // An 80 by 40 box: the shorter side is 40, so each of the four corners gets 40 / 2 = 20.
        graphics.drawRoundBackground(viewHandler, 0, 0, 80, 40, null, N4Background.createFromValues(black, 1, 100), null, null);
        assertArrayEquals(new int[] { 20, 20, 20, 20 }, graphics.m_cornerRadiusValues);

        // A 30 by 50 box: here the width is shorter, giving 30 / 2 = 15. Together with the first
        // box this shows the rule takes the smaller side, not always the width or always the
        // height.
        graphics.drawRoundBackground(viewHandler, 0, 0, 30, 50, null, N4Background.createFromValues(black, 1, 100), null, null);
        assertArrayEquals(new int[] { 15, 15, 15, 15 }, graphics.m_cornerRadiusValues);
    }
}
