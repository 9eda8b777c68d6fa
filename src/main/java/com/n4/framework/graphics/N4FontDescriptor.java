package com.n4.framework.graphics;

/**
 * Font descriptor.
 * 
 * The metrics of a font in units of 1/1000 of the font size.
 */
public class N4FontDescriptor {
  /** Constructor. */
  public N4FontDescriptor(int ascender_p, int descender_p, int capHeight_p) {
    m_descender = descender_p;
    m_ascender = ascender_p;
    m_capHeight = capHeight_p;
  }

  /** Compute the vertical adjustment for baseline according to valign_p and font size. */
  public float calculateVerticalAdjustment(float fontSize_p, int valign_p) {
    float res = (float) m_descender;

    // Example with ascender 724, descender -276, cap height 695 at size 10: valign 1 gives 2.76,
    // valign 2 gives 1.235, any other value gives -0.29.
    if (valign_p == 1) {
      res = -res; // keep baseline at upper limit of DESCENDER
    } else if (valign_p == 2) {
      res = (m_descender + (m_ascender - m_capHeight)) / -2f; // center CAPHEIGHT between DESCENDER and ASCENDER
    } else {
      res = -m_ascender + m_capHeight; // keep baseline at lower limit of CAPHEIGHT
    }

    res = calc(res, fontSize_p);
    return res;
  }

  /** Compute the cap height according font size. */
  public float calculateCapHeight(float fontSize_p) {
    float res = calc(m_capHeight, fontSize_p);
    return res;
  }

  /** Compute the ascent according font size. */
  public float calculateAscent(float fontSize_p) {
    float res = calc(m_ascender, fontSize_p);
    return res;
  }

  /** Compute the descent according font size. */
  public float calculateDescent(float fontSize_p) {
    // The descender is stored as a negative value, so it is negated, e.g. -276 at size 20 gives a
    // descent of 5.52.
    float res = calc(-m_descender, fontSize_p);
    return res;
  }

  /**
   * Metrics are in 1/1000 of the font size, e.g. 724 at size 20 gives 14.48.
   */
  private static float calc(float value1000_p, float fontSize_p) {
    return value1000_p * fontSize_p / 1000f;
  }

  public final int m_capHeight;
  public final int m_ascender;
  public final int m_descender;
}
