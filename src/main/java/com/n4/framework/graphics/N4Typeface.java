package com.n4.framework.graphics;

import android.graphics.Typeface;

/**
 * Wraps platform specific font information that is used for drawing texts.
 */
public final class N4Typeface {
  // (unique) name of this font used for resource identification
  public String unqiueName;

  public Typeface typeface;
  public N4FontDefinition fontDefinition;
}
