package com.n4.framework.graphics;

import android.graphics.Canvas;

import com.n4.framework.uidl.generated.N4Font;

/**
 * Framework interface to hide graphics description creation platform dependencies.
 */
public interface N4GraphicsCreator {
  /** Loads N4 font from optimized format. */
  N4Typeface createTypefaceFromFont(N4Font font_p);

  /** Create Typeface from N4 builtin font definition. */
  N4Typeface createTypefaceFromFontDefinition(N4FontDefinition fontDef_p);

  /** Creates an N4Paint. */
  N4Paint createPaint();

  /** Create typeface from font family name. */
  N4Typeface createTypefaceFromFontName(String fontFamilyName_p);

  /** Creates an N4Graphics drawing onto the given canvas. */
  N4Graphics createGraphicsFromCanvas(Canvas canvas_p);
}
