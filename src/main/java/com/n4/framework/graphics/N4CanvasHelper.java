package com.n4.framework.graphics;

import android.graphics.Canvas;

public class N4CanvasHelper {
  /**
   * Fills a rectangular region.
   *
   * @param canvas_p - canvas to draw on
   * @param x1_p - x start position
   * @param y1_p - y start position
   * @param width_p - width of rectangle
   * @param height_p - height of rectangle
   * @param color_p - ARGB color to fill rectangle with; nothing is drawn if alpha is 0
   */
  public static final void fillRect(Canvas canvas_p, int x1_p, int y1_p, int width_p, int height_p, int color_p) {
    int a = (color_p >> 24) & 0xff;

    if (a != 0) {
      int r = (color_p >> 16) & 0xff;
      int g = (color_p >> 8) & 0xff;
      int b = (color_p) & 0xff;

      // Saved before clipping so that restoreToCount removes the clip again and later drawing on
      // the canvas is not limited to this rectangle.
      int clipCount = canvas_p.save();
      // Right and bottom edges are x1 + width and y1 + height.
      canvas_p.clipRect(x1_p, y1_p, x1_p + width_p, y1_p + height_p);

      if (a == 255) {
        canvas_p.drawRGB(r, g, b);
      } else {
        canvas_p.drawARGB(a, r, g, b);
      }

      canvas_p.restoreToCount(clipCount);
    }
  }

}
