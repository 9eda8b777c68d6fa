package com.n4.framework.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.cache.bitmap.N4BitmapCache;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4ImageLoadingHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.desktop.N4ScreenView;

/**
 * Implementation for an image view.
 */
public class N4ImageView extends View implements Runnable
{

	/**
	 * Scale mode - Do not change image scale - the style is just for future extension.
	 */
	public static final int SCALE_NONE = 1;

	/**
	 * Scale mode - Stretch the image to fit the bounds.
	 */
	public static final int SCALE_STRETCH = 2;

	/**
	 * Scale mode - Scale the image until the image is completely within the bound and there is
	 * no space left around the image borders.
	 */
	public static final int SCALE_FIT = 3;

	/**
	 * Scale mode - Scale the image until there is no space uncovered but any part of the image
	 * may be outside to the bounds.
	 */
	public static final int SCALE_CROP = 4;

	/**
	 * Retry time when the loading failed.
	 */
	private static final int IMAGE_RELOADING_TIME = 1500;

	/**
	 * Scaling flag, currently unused.
	 */
	private static final boolean USE_SCALING = false;

	/**
	 * Implementation of a loading handler.
	 */
	private static final class N4ImageViewLoadingHandler
			implements N4ImageLoadingHandler
	{
		/**
		 * Prommise holder is resolved when the loading is finished.
		 */
		private PromiseHolder<ImageLoadingState, Object> m_promiseHolder;

		/**
		 * The view.
		 */
		private N4ImageView m_view;

		/**
		 * The current load number.
		 */
		private int m_loadNumber;

		/**
		 * Constructor.
		 *
		 * @param view the view.
		 * @param loadNumber the load number.
		 * @param promiseHolder the promise.
		 */
		public N4ImageViewLoadingHandler(N4ImageView view, int loadNumber,
										 PromiseHolder<ImageLoadingState, Object> promiseHolder)
		{
			m_view = view;
			m_loadNumber = loadNumber;
			m_promiseHolder = promiseHolder;
		}

		/**
		 * Callback for starting the load background download or decoding.
		 */
		@Override
		public void onImageDownloadingStart(boolean complateUri)
		{
			// just donothing
		}

		/**
		 * Callback for starting the decoding of the image.
		 */
		@Override
		public void onImageBackgroundLoadingStart(int width, int height)
		{
			// The size is known before decoding, so the layout can change before the bitmap
			// arrives.
			m_view.checkBitmapSize(width, height);
		}

		/**
		 * Handle the result.
		 *
		 * @param bitmap the bitmap.
		 */
		private void handleResult(final Bitmap bitmap)
		{
			if (bitmap != null) {
				m_view.handleSucess(bitmap, m_promiseHolder);
			} else {
				m_view.handleError(m_promiseHolder);
			}
		}

		/**
		 * Handle the result on the UI thread if it belongs to the current load.
		 *
		 * @param onUiThread
		 * @param bitmap
		 */
		private void handleResult(boolean onUiThread, final Bitmap bitmap)
		{
			// Results from an older request are dropped here. Each setImageURI increments
			// m_loadCount and gives the new handler that number, so a late callback whose number
			// no longer matches does nothing. The counter is volatile because this check may run
			// off the UI thread.
			if (m_loadNumber == m_view.m_loadCount) {
				if (onUiThread) {
					handleResult(bitmap);
				} else {
					// Callbacks on a background thread are posted to the view's thread, so bitmap,
					// state and promise only change there.
					m_view.post(new Runnable() {
						@Override
						public void run()
						{
							handleResult(bitmap);
						}
					});
				}
			}
		}

		/**
		 * Callback for starting the load of an image.
		 */
		@Override
		public void onImageLoadingStart(boolean onUiThread)
		{
			// just donothing
		}

		/**
		 * Callback when the image has been loaded.
		 *
		 * @param onUiThread
		 * @param bitmap
		 */
		@Override
		public void onImageLoadingDone(boolean onUiThread, Bitmap bitmap)
		{
			handleResult(onUiThread, bitmap);
		}

		/**
		 * Call back when the image loading failed.
		 *
		 * @param onUiThread the current thread type.
		 */
		@Override
		public void onImageLoadingError(boolean onUiThread)
		{
			handleResult(onUiThread, null);
		}
	}

	/**
	 * Enum image loading status.
	 */
	public enum ImageLoadingState
	{
		/**
		 * Loading has been started.
		 */
		PENDING,

		/**
		 * Sucess.
		 */
		SUCCESS,

		/**
		 * Error.
		 */
		FAILURE,
	};

	/**
	 * The bitmap.
	 */
	private Bitmap m_bitmap;

	/**
	 * Current loading uri.
	 */
	private String m_bitmapUri;

	/**
	 * The current loading handler.
	 */
	private N4ImageViewLoadingHandler m_loadingHandler;

	/**
	 * The width of the bitmap.
	 */
	private int m_bitmapWidth = -1;

	/**
	 * The height of the bitmap.
	 */
	private int m_bitmapHeight = -1;

	/**
	 * Should request a new layout when the width has changed.
	 */
	private boolean m_requestLayoutWidthChange = false;

	/**
	 * Should request a new layout when the height has changed.
	 */
	private boolean m_requestLayoutHeightChange = false;

	/**
	 * Resize flag for drawing, currently unused.
	 */
	private boolean m_resizeWhenDraw = false;

	/**
	 * Reload flag for resizing, currently unused.
	 */
	private boolean m_reloadWhenResize = false;

	/**
	 * Counter of load requests.
	 */
	private volatile int m_loadCount = 0;

	/**
	 * The stretch mode.
	 */
	private int m_stretchMode = SCALE_STRETCH;

	/**
	 * the alignment of the image.
	 */
	private int m_imageAlignment = 0;

	/**
	 * Current loading status.
	 */
	private ImageLoadingState m_loadingState = ImageLoadingState.SUCCESS;

	/**
	 * Cache a view options reference in case there are multiple options.
	 */
	private N4ViewOptions m_viewOptions = null;

	/**
	 * Used when the image is scaled but no stretch mode is specified.
	 */
	private boolean m_useScaleFit = false;

	/**
	 * Constructor.
	 *
	 * @param context the context.
	 */
	public N4ImageView(Context context)
	{
		super(context);
	}

	/**
	 * Set the view n4options.
	 *
	 * @param viewOptions the view n4options.
	 */
	public void setViewOptions(N4ViewOptions viewOptions)
	{
		m_viewOptions = viewOptions;
	}

	/**
	 * Return the view n4options set through setViewOptions.
	 *
	 * @return the view n4options, or null if none were set.
	 */
	public N4ViewOptions getViewOptions()
	{
		return m_viewOptions;
	}

	/**
	 * Return the current loading state.
	 *
	 * @return PENDING, FAILURE, SUCCESS.
	 */
	public ImageLoadingState getLoadingState()
	{
		return m_loadingState;
	}

	/**
	 * Get the bitmap cache.
	 *
	 * @return The bitmap cache.
	 */
	public static N4BitmapCache getBitmapCache()
	{
		return N4Factory.getInstance().getSystemLocalStorageAccess().getBitmapCache();
	}

	/**
	 * Update the bitmap.
	 *
	 * @param bitmap the bitmap.
	 */
	public void setImageBitmap(Bitmap bitmap)
	{
		// Replacing the bitmap cancels any pending load and resolves its promise with null. The
		// URI is also cleared, so a later setImageURI with the same URI loads again.
		if (m_bitmap != bitmap) {
			m_loadingState = ImageLoadingState.SUCCESS;

			// Force cancel of current loading.
			if(m_loadingHandler != null) {
				getBitmapCache().cancelRequestBitmap(m_loadingHandler);
				m_loadingHandler.m_promiseHolder.resolve(null);
				m_loadingHandler = null;
			}

			m_bitmapUri = null;
			internalSetBitmap(bitmap);
		}
	}

	private void checkBitmapSize(int width, int height)
	{
		boolean layout = false;
		// A new layout is requested only for a dimension that changed and that onMeasure derived
		// from the bitmap size.
		if (m_bitmapWidth != width) {
			m_bitmapWidth = width;
			layout = m_requestLayoutWidthChange;
		}
		if (m_bitmapHeight != height) {
			m_bitmapHeight = height;
			if (m_requestLayoutHeightChange) {
				layout = true;
			}
		}
		if (layout) {
			requestLayout();
		}
	}

	private final void internalSetBitmap(Bitmap bitmap)
	{
		if (m_bitmap != bitmap) {
			m_bitmap = bitmap;
			if (m_bitmap != null) {
				checkBitmapSize(m_bitmap.getWidth(), m_bitmap.getHeight());
			} else {
				// Without a bitmap both sizes go back to -1, so onMeasure reads the size again.
				checkBitmapSize(-1, -1);
			}
			invalidate();
		}
	}

	/**
	 * Update the image uri.
	 *
	 * @param uri the image uri.
	 * @return the promise.
	 */
	public Promise<ImageLoadingState, Object> setImageURI(String uri)
	{
		// A repeated non-null URI that has not failed starts no new request and keeps what is
		// displayed.
		if (uri != null && uri.equals(m_bitmapUri) && m_loadingState != ImageLoadingState.FAILURE) {
			if (m_loadingHandler != null) {
				return m_loadingHandler.m_promiseHolder.promise;
			}
			// just left the image diasplay.
			m_loadingState = ImageLoadingState.SUCCESS;
			return Promise.when(m_loadingState);
		}

		m_bitmapUri = uri;

		// Force cancel of current loading.
		if(m_loadingHandler != null) {
			getBitmapCache().cancelRequestBitmap(m_loadingHandler);
			m_loadingHandler.m_promiseHolder.resolve(null);
			m_loadingHandler = null;
		}

		// A null URI cancels the pending load and reports FAILURE, but the current bitmap stays
		// shown.
		if (m_bitmapUri == null) {
			m_loadingState = ImageLoadingState.FAILURE;
			return Promise.when(m_loadingState);
		}

		PromiseHolder<ImageLoadingState, Object> promiseHolder =
				new PromiseHolder<ImageLoadingState, Object>();
		m_loadingState = ImageLoadingState.PENDING;
		// The counter is incremented before the handler is built, so the handler carries the new
		// number.
		m_loadCount++;
		m_loadingHandler = new N4ImageViewLoadingHandler(this, m_loadCount, promiseHolder);
		// When detached, the request waits for onAttachedToWindow, which reaches the same loader.
		if (isAttachedToWindow()) {
			loadBitmapFromURI();
		}
		return promiseHolder.promise;
	}

	/**
	 * @return The current bitmap
	 */
	public Bitmap getBitmap()
	{
		return m_bitmap;
	}

	/**
	 * Load the bitmap from the image URI.
	 */
	private final void loadBitmapFromURI()
	{
		// Be sure that we have not been attached in between
		if (m_loadingHandler != null && isAttachedToWindow()) {
			// -1 is passed when there are no view options or no screen view.
			int densityToUse = -1;
			if (m_viewOptions != null) {
				densityToUse = m_viewOptions.getScreenDensitiy();
			}
			N4BitmapCache bitmapCache = getBitmapCache();
			N4ScreenView screenView = N4ViewHelper.getScreenViewForView(this);
			bitmapCache.requestBitmap(
					(screenView != null ? screenView.getSequenceNumber() : -1), m_bitmapUri,
					m_loadingHandler, densityToUse);
		}
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		loadBitmapFromURI();
	}

	@Override
	protected void onDetachedFromWindow()
	{
		/*
		 * Keep the bitmap (to prevent that it is reloaded for already visited images).
		 * Bitmap cache will take care of removing the image or set a weak reference.
		 */
		if (m_loadingHandler != null) {
			// The handler is cancelled but kept, so onAttachedToWindow requests it again. The
			// bitmap is kept as well.
			getBitmapCache().cancelRequestBitmap(m_loadingHandler);
		}
		final String currentUri = m_bitmapUri;
		super.onDetachedFromWindow();
	}

	/**
	 * Set the stretch mode which must be one of SCALE_NONE, SCALE_STRETCH, SCALE_FIT or SCALE_CROP.
	 *
	 * @param stretchMode the new stretch mode.
	 */
	public void setStretchMode(int stretchMode)
	{
		if (m_stretchMode != stretchMode) {
			m_stretchMode = stretchMode;
			invalidate();
		}
	}

	/**
	 * Return the stretch mode which must be one of SCALE_NONE, SCALE_STRETCH, SCALE_FIT or
	 * SCALE_CROP.
	 *
	 * @return The stretch mode.
	 */
	public int getStretchMode()
	{
		return m_stretchMode;
	}

	/**
	 * Set the alignment of the image inside the view space.
	 *
	 * @param alignment the alignment flags.
	 */
	public void setImageAlignment(int alignment)
	{
		if (m_imageAlignment != alignment) {
			m_imageAlignment = alignment;
			invalidate();
		}
	}

	/**
	 * Return the alignment of the image inside the view space.
	 *
	 * @return The alignment flags.
	 */
	public int getImageAlignment()
	{
		return m_imageAlignment;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int newWidth = View.MeasureSpec.getSize(widthMeasureSpec);
		int newHeight = View.MeasureSpec.getSize(heightMeasureSpec);
		int newWidthSpec = View.MeasureSpec.getMode(widthMeasureSpec);
		int newHeightSpec = View.MeasureSpec.getMode(heightMeasureSpec);
		int minWidth = getMinimumWidth();
		int minHeight = getMinimumHeight();

		m_useScaleFit = false;

		// For AT_MOST or UNSPECIFIED the width follows the bitmap, scaled by the view options. If
		// scaling changes it, onDraw is forced to fit. It also marks that a later size change must
		// request a new layout.
		if (newWidthSpec == View.MeasureSpec.UNSPECIFIED
				|| View.MeasureSpec.AT_MOST == newWidthSpec) {
			if (m_bitmapWidth <= 0) {
				m_bitmapWidth = (m_bitmap != null ? m_bitmap.getWidth() : 0);
			}
			newWidth = m_bitmapWidth;
			if (m_viewOptions != null) {
				int scaledWidth = m_viewOptions.scale(m_bitmapWidth);
				if (scaledWidth != m_bitmapWidth) {
					newWidth = scaledWidth;
					m_useScaleFit = true;
				}
			}
			m_requestLayoutWidthChange = true;
		}

		if (newHeightSpec == View.MeasureSpec.UNSPECIFIED
				|| View.MeasureSpec.AT_MOST == newHeightSpec) {
			if (m_bitmapHeight <= 0) {
				m_bitmapHeight = (m_bitmap != null ? m_bitmap.getHeight() : 0);
			}
			newHeight = m_bitmapHeight;
			if (m_viewOptions != null) {
				int scaledHeight = m_viewOptions.scale(m_bitmapHeight);
				if (scaledHeight != m_bitmapHeight) {
					newHeight = scaledHeight;
					m_useScaleFit = true;
				}
			}
			m_requestLayoutHeightChange = true;
		}

		// The minimum size is applied first, and resolveSize then caps the result by the spec.
		// Example: AT_MOST 100 with a 150 wide bitmap gives 100.
		if (newWidth < minWidth) {
			newWidth = minWidth;
		}
		if (newHeight < minHeight) {
			newHeight = minHeight;
		}

		super.setMeasuredDimension(resolveSize(newWidth, widthMeasureSpec),
				resolveSize(newHeight, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);
	}

	/**
	 * Create destination rectange based on the view space and the image size. The x/y the align
	 * mode are used to calculate the placement of the image.
	 *
	 * @param imageAlignment image alignment requested fore the placement fo the view.
	 * @param viewWidth the view width.
	 * @param viewHeight the view height.
	 * @param imageWidth the image width.
	 * @param imageHeight the image height.
	 * @return the destination rectange.
	 */
	private static Rect createDestRect(int imageAlignment, int viewWidth, int viewHeight,
									   int imageWidth, int imageHeight)
	{
		int x;
		// Bit 4 puts the image against the right edge and bit 2 centers it, and bit 4 wins if both
		// are set. Centering rounds up: a 101 wide view and a 50 wide image give x = 26. Bits 0x40
		// and 0x20 do the same vertically.
		if ((imageAlignment & 4) != 0) {
			x = viewWidth - imageWidth;
		} else if ((imageAlignment & 2) != 0) {
			x = (viewWidth - imageWidth + 1) >> 1;
		} else {
			x = 0;
		}

		int y;
		if ((imageAlignment & 0x40) != 0) {
			y = viewHeight - imageHeight;
		} else if ((imageAlignment & 0x20) != 0) {
			y = (viewHeight - imageHeight + 1) >> 1;
		} else {
			y = 0;
		}
		return new Rect(x, y, imageWidth + x, imageHeight + y);
	}

	/**
	 * Draws the bitmap.
	 *
	 * @param canvas the canvas.
	 */
	@Override
	protected void onDraw(Canvas canvas)
	{
		int width = getWidth();
		int height = getHeight();
		if (width <= 0 || height <= 0) {
			return;
		}

		Bitmap bitmap = m_bitmap;
		if (bitmap == null) {
			return;
		}

		int imageWidth = bitmap.getWidth();
		int imageHeight = bitmap.getHeight();

		int stretchMode = m_stretchMode;
		// SCALE_NONE always draws as SCALE_FIT. When onMeasure scaled the size, SCALE_CROP also
		// becomes SCALE_FIT. Only SCALE_STRETCH is kept as set.
		if (m_useScaleFit || SCALE_NONE == stretchMode) {
			if (SCALE_STRETCH != stretchMode) {
				stretchMode = SCALE_FIT;
			}
		}

		if (stretchMode == SCALE_STRETCH) {
			canvas.drawBitmap(bitmap, null, new Rect(0, 0, width, height), null);
		} else if (SCALE_NONE == stretchMode) {
			canvas.drawBitmap(bitmap, null,
					createDestRect(m_imageAlignment, width, height, imageWidth, imageHeight),
					null);
		} else {
			// SCALE_FIT uses the smaller factor so the whole image fits, and SCALE_CROP uses the
			// larger one and clips. Example: a 200x100 view and a 100x100 image give factors 2 and
			// 1. FIT draws 100x100 and CROP draws 200x200 clipped to 200x100.
			float scaleByWidth = width / (float) imageWidth;
			float scaleByHeight = height / (float) imageHeight;
			boolean needClip;

			if (stretchMode == SCALE_FIT) {
				needClip = false;
				if (scaleByWidth > scaleByHeight) {
					scaleByWidth = scaleByHeight;
				}
			} else {
				needClip = true;
				if (scaleByWidth < scaleByHeight) {
					scaleByWidth = scaleByHeight;
				}
			}

			// Rounding up keeps the scaled edge from ending one pixel short of the view.
			int widthScaledWidth = (int) Math.ceil(imageWidth * scaleByWidth);
			int heightScaledWidth = (int) Math.ceil(imageHeight * scaleByWidth);

			Rect rc = createDestRect(m_imageAlignment, width, height, widthScaledWidth,
					heightScaledWidth);

			if (!needClip) {
				canvas.drawBitmap(bitmap, null, rc, null);
			} else {
				canvas.save();
				canvas.clipRect(0, 0, 0 + width, 0 + height);
				canvas.drawBitmap(bitmap, null, rc, null);
				canvas.restore();
			}
		}
	}

	/**
	 * Handle sucess.
	 *
	 * @param bitmap the bitmap to be displayed.
	 * @param result the promise holder.
	 */
	public void handleSucess(Bitmap bitmap, PromiseHolder<ImageLoadingState, Object> result)
	{
		// The handler is cleared before the bitmap is set, so a later setImageBitmap does not
		// resolve this already resolved promise again.
		m_loadingHandler = null;
		internalSetBitmap(bitmap);
		ImageLoadingState resultState = ImageLoadingState.SUCCESS;
		m_loadingState = resultState;
		result.resolve(resultState);
	}

	/**
	 * Handle error. The method posts a delayed message that is sending a reload of the image.
	 *
	 * @param result the promise holder.
	 */
	public void handleError(PromiseHolder<ImageLoadingState, Object> result)
	{
		// While the cache still reports this URI as reloading, the promise stays pending and the
		// handler is kept. run() then asks again after IMAGE_RELOADING_TIME (1500 ms).
		if (m_bitmapUri != null && getBitmapCache().isRelodingURI(m_bitmapUri)) {
			postDelayed(this, IMAGE_RELOADING_TIME);
			return;
		}
		m_loadingHandler = null;
		ImageLoadingState resultState = ImageLoadingState.FAILURE;
		m_loadingState = resultState;
		result.resolve(resultState);
	}

	/**
	 * Callback for reload image.
	 */
	@Override
	public void run()
	{
		// Loads only if a handler is still set and the view is attached.
		loadBitmapFromURI();
	}

}
