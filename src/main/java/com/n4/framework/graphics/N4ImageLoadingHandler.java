package com.n4.framework.graphics;

import android.graphics.Bitmap;

/**
 * Simple helper interface for handling the loading of network or other
 * potentially long-latency images.
 */
public interface N4ImageLoadingHandler {
  String PACKAGE_IMAGE_SCHEME = "res";
  /**
   * This is the scheme plus "://"; change both constants together.
   */
  String PACKAGE_IMAGE_SCHEME_PREFIX = "res://";
  String PNG_EXTENSION = ".png";

  /**
   * Called at the start of loading an image. This may result in either a
   * synchronous or an asynchronous task being started to perform the actual
   * loading.
   *
   * @param isForeground_p -
   *        true if the image needs to be drawn in the foreground.
   */
  void onImageLoadingStart(boolean isForeground_p);

  /**
   * Called if the start of an image download was triggered.
   *
   * @param isForeground_p -
   *        true if the image needs to be drawn in the foreground.
   */
  void onImageDownloadingStart(boolean isForeground_p);

  /**
   * Loading of an image is done.
   *
   * @param isForeground_p -
   *        true if the image needs to be drawn in the foreground.
   * @param bitmap_p -
   *        the loaded bitmap
   */
  void onImageLoadingDone(boolean isForeground_p, Bitmap bitmap_p);

  /**
   * An error occurred during the load of an image.
   *
   * @param isForeground_p -
   *        true if the image needs to be drawn in the foreground.
   */
  void onImageLoadingError(boolean isForeground_p);

  /**
   * Called at the start of loading an image for a background. This may result in either a
   * synchronous or an asynchronous task being started to perform the actual
   * loading.
   *
   * @param pixelWidth_p -
   *        the desired pixel width of the image to be loaded.
   * @param pixelHeight_p -
   *        the desired pixel height of the image to be loaded.
   */
  void onImageBackgroundLoadingStart(int pixelWidth_p, int pixelHeight_p);
}
