package com.n4.framework.graphics;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap access. Resource bitmaps are looked up by resource name; stream loads take a target
 * density and an identifier.
 */
public interface N4BitmapAccess {
  /**
   * Checks whether a bitmap resource exists for the resource name given.
   */
  boolean existsResourceBitmap(String resource_name_p);

  /**
   * Resources returns the bitmap object for the file name specified in argument (typically <string>.png)
   */
  Bitmap getResourceBitmap(String resource_name_p) throws IOException;

  Bitmap createScaledBitmap(Bitmap bitmap_p, int out_width_p, int out_height_p);

  Bitmap getPlaceholderBitmap();

  Bitmap loadBitmapFromStream(InputStream is_p, int target_density_p, String identifier_p) throws IOException;
}
