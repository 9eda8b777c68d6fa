package com.n4.framework.graphics;

/** Provides drawing routines for a spinner wheel. */
public class N4SpinnerWheel {

  /** The size of the first dot relative to the spinner radius. */
  private static final float SPINNER_DOT_RELATIVE_SIZE = 0.3f;

  /** The relative size of each next dot in the sequence compared to the previous. */
  private static final float SPINNER_DOT_SIZE_FALLOFF = 0.9f;

  /** The number of dots that make up the spinner. */
  private static final int SPINNER_DOT_COUNT = 6;

  /** The difference in degrees between neighboring dot centers. */
  private static final float SPINNER_DOT_DEG = 32.5f;

  /** Draws a spinner wheel. */
  public static final void drawSpinner(N4Graphics graphics_p, float x_p, float y_p, float width_p, float height_p, long timestampNanos_p,
      int weelColor_p) {
    float cx = x_p + 0.5f * width_p;
    float cy = y_p + 0.5f * height_p;
    // The wheel fits the smaller side; dot centres lie on a circle of radius outerR - innerR.
    final float outerR = 0.5f * Math.min(width_p, height_p);
    final float innerR = outerR * SPINNER_DOT_RELATIVE_SIZE;

    float dotR = innerR; // first, most prominent dot
    // The long division runs first, e.g. 1.2 s = 1.2e9 ns gives 500, i.e. 140°. One full turn
    // takes 864 ms.
    float dotAngle = (float) (timestampNanos_p / 2400000L % 360L); // start angle, one degree per 2.4 ms
    for (int i = 0; i < SPINNER_DOT_COUNT; i++) {
      // computer dot position
      final double angRad = Math.toRadians(dotAngle - 90); // -90° since '0'-degress should point north
      float dotX = cx + (float) (Math.cos(angRad) * (outerR - innerR));
      float dotY = cy + (float) (Math.sin(angRad) * (outerR - innerR));

      graphics_p.fillEllipse(dotX, dotY, dotR, dotR, weelColor_p);

      // decrement for next round ...
      dotAngle = (dotAngle + 360f - SPINNER_DOT_DEG) % 360f;
      // Alpha drops by 0x24 per dot, 180 in total by the sixth dot. A starting alpha below 180
      // wraps around to a high value on a later dot.
      weelColor_p = (weelColor_p & 0x00FFFFFF) | ((weelColor_p & 0xFF000000) - 0x24000000); // lower alpha by 36
      dotR = dotR * SPINNER_DOT_SIZE_FALLOFF;
    }
  }

}
