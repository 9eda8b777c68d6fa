package com.n4.framework.graphics;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Framework wrapper for the android framework's Paint class.
 */
public abstract class N4Paint {
  /**
   * See {@link android.graphics.Paint#breakText(CharSequence, int, int, boolean, float, float[])}.
   */
  public abstract int breakText(String text_p, int start_p, int length_p, boolean forward_p, float maxWidth_p, float[] measured_p);

  /**
   * Returns the baseline offset to use. This is the offset from the origin of
   * <code>fontMetrics.top</code> (see {@link Paint.FontMetricsInt} &amp; {@link Paint.FontMetrics}).
   */
  public abstract int getBaselineOffset();

  /**
   * See {@link android.graphics.Paint#descent()}.
   */
  public abstract int getDescent();

  /**
   * See {@link android.graphics.Paint#getFontMetrics()}.
   */
  public abstract float getFontMetrics(Paint.FontMetrics fontMetrics_p);

  /**
   * See {@link android.graphics.Paint#getFontMetricsInt()}.
   */
  public abstract int getFontMetricsInt(Paint.FontMetricsInt fontMetrics_p);

  /**
   * Gets the text height for the font metrics.
   *
   * @return the height of the text for the font metrics.
   */
  public abstract int getTextHeight();

  /**
   * See {@link android.graphics.Paint#measureText(String)}.
   */
  public abstract int getTextWidth(String text_p);

  /**
   * See {@link android.graphics.Paint#setTypeface(Typeface)}.
   */
  public abstract void setTypefaceAndSize(Typeface typeface_p, float size_p);
}
