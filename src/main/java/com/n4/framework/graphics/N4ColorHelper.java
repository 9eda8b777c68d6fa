package com.n4.framework.graphics;

/**
 * Color utils.
 */
public final class N4ColorHelper {
  /**
   * Converts hue, saturation and brightness (0..1) to an RGB color int without alpha.
   */
  public static int convertHSBtoRGB(float hue, float saturation, float value) {
    float R = 0;
    float G = 0;
    float B = 0;
    float R1;
    float G1;
    float B1;
    float H, S, V;

    H = hue;
    S = saturation;
    V = value;

    if (S != 0) {
      // Only the fractional part of the hue counts, so 1.25 acts like 0.25. It is scaled to
      // sectors 0..5, e.g. hue 0.5 gives h = 3.0, f = 0 and the result (p, V, V), cyan.
      float h = (H - (float) Math.floor(H)) * 6;
      float f = h - (float) Math.floor(h);
      float p = V * (1f - S);
      float q = V * (1f - S * f);
      float t = V * (1f - S * (1f - f));

      switch ((int) h) {
        case 0:
          R1 = V;
          G1 = t;
          B1 = p;
          break;
        case 1:
          R1 = q;
          G1 = V;
          B1 = p;
          break;
        case 2:
          R1 = p;
          G1 = V;
          B1 = t;
          break;
        case 3:
          R1 = p;
          G1 = q;
          B1 = V;
          break;
        case 4:
          R1 = t;
          G1 = p;
          B1 = V;
          break;
        case 5:
          R1 = V;
          G1 = p;
          B1 = q;
          break;
        default:
          R1 = 0;
          G1 = 0;
          B1 = 0;
          break;
      }

      // Adds 0.5 before truncating to round to the nearest 0..255 value. Inputs outside 0..1 give
      // channels above 255 that spill into the neighbouring bytes.
      R = (float) ((int) ((R1 * 255) + 0.5f));
      G = (float) ((int) ((G1 * 255) + 0.5f));
      B = (float) ((int) ((B1 * 255) + 0.5f));

    }
    else {
      // Zero saturation is a grey: all three channels take the brightness.
      R = G = B = (V * 255) + 0.5f;
    }

    // The alpha byte is always 0; callers who want an opaque color must add it.
    int color = ((int) R << 16) | ((int) G << 8) | 0 | ((int) B);
    return color;
  }

  /** Returns the inverted color */
  public static final int getInvertedColor(int color_p) {
    int a = getA(color_p);
    int r = getR(color_p);
    int g = getG(color_p);
    int b = getB(color_p);

    // Since simple inversion leads to very bad results and/or ugly colors, we have to adaptively
    // "correct" the result.

    // For the correction, the HSB values from the original color are used.
    // We just push some darker colors to brighter values, and some brighter colors to dark values.
    // So the inverted color is not extremely bright or dark.
    final float[] hsb = convertRGBtoHSB(color_p);
    final float b1 = hsb[2];
    // Dark colors are lifted and bright ones halved, e.g. black gives inc = 64 and channels (0 +
    // 64) << 1 = 128; white 255 gives (255 + 1) >> 1 = 128.
    if (b1 < 0.5f) {
      int inc = (int) ((0.5f - b1) * 128);
      r = Math.min((r + inc) << 1, 255);
      g = Math.min((g + inc) << 1, 255);
      b = Math.min((b + inc) << 1, 255);
    } else {
      r = (r + 1) >> 1;
      g = (g + 1) >> 1;
      b = (b + 1) >> 1;
    }

    // The original alpha is kept.
    int inverse = N4ColorHelper.getARGBColor(a, r, g, b);
    return inverse;
  }

  /**
   * This code is reverse-engineered from converHSBtoRGB()
   *
   * @param color_p - the RGB color
   * @return hue, saturation and brightness, each in 0..1
   */
  public static float[] convertRGBtoHSB(int color_p) {
    // Alpha is ignored.
    int r = (color_p >> 16) & 0xff;
    int g = (color_p >> 8) & 0xff;
    int b = (color_p) & 0xff;

    float[] result = new float[3];

    float H, S, V;

    float maxRGBValue = Math.max(r, g);
    maxRGBValue = Math.max(maxRGBValue, b);
    float minRGBValue = Math.min(r, g);
    minRGBValue = Math.min(minRGBValue, b);

    V = maxRGBValue / 255; // brightness is the maximum value of R, G and B, normalized to 0...1

    // Black (max 0) gets saturation 0, which avoids dividing by zero.
    S = (maxRGBValue != 0) ? ((maxRGBValue - minRGBValue) / maxRGBValue) : 0; // saturation is the maximum value of R, G and B, subtracted by the minimum value of the RGB values, normalized

    if (S == 0) {
      // There is no saturation at all, so the hue turns out to be an unused value.
      H = 0;

    } else {
      float delta = maxRGBValue - minRGBValue;

      // delta is never 0 here because saturation is non-zero.
      float rVal = (maxRGBValue - r) / delta;
      float gVal = (maxRGBValue - g) / delta;
      float bVal = (maxRGBValue - b) / delta;
      float hue = 0;

      // The sector follows the largest channel; on ties red wins over green, and green over blue.
      if (r == maxRGBValue) {
        hue = bVal - gVal;
      } else if (g == maxRGBValue) {
        hue = 2 + rVal - bVal;
      } else {
        hue = 4 + gVal - rVal;
      }

      // The red sector can give a negative hue, so it is wrapped into 0..1, e.g. (255, 0, 128):
      // hue = 0.498 - 1 = -0.502, / 6 = -0.084, + 1 = 0.916.
      hue /= 6;
      if (hue < 0) {
        hue += 1;
      }
      H = hue;
    }

    result[0] = H;
    result[1] = S;
    result[2] = V;

    return result;
  }

  /**
   * Returns the alpha component of a color int. This is the same as saying color >>> 24 and is equivalent to Color.alpha(color) in Android.
   */
  public static final int getA(final int color) {
    return (color >> 24) & 0xFF;
  }

  /**
   * Returns a color int containing the given alpha + red + green + blue values (0-255).
   * @return A color int
   */
  public static final int getARGBColor(final int alpha, final int red, final int green, final int blue) {
    // Each component is masked to one byte, so out-of-range values wrap (256 becomes 0) and don't
    // change the other channels.
    return ((alpha & 0xFF) << 24) | ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | ((blue & 0xFF) << 0);
  }

  /**
   * Returns the blue component of a color int. This is the same as saying color & 0xFF and is equivalent to Color.blue(color) in Android.
   */
  public static final int getB(final int color) {
    return (color >> 0) & 0xFF;
  }

  /**
   * Returns the green component of a color int. This is the same as saying (color >> 8) & 0xFF and is equivalent to Color.green(color)
   * in Android.
   */
  public static final int getG(final int color) {
    return (color >> 8) & 0xFF;
  }

  /**
   * Returns the red component of a color int. This is the same as saying (color >> 16) & 0xFF and is equivalent to Color.red(color)
   * in Android.
   */
  public static final int getR(final int color) {
    return (color >> 16) & 0xFF;
  }

  /**
   * Returns a color int containing the given red + green + blue values (0-255) with alpha set to 255.
   * @return A color int
   */
  public static final int getRGBColor(final int red, final int green, final int blue) {
    return ((red & 0xFF) << 16) | 0xFF000000 | ((green & 0xFF) << 8) | ((blue & 0xFF) << 0);
  }
}
