/*
 * Shows a header image whose height is derived from the measured width and a chosen aspect ratio.
 * setAPI loads the image and sets the ratio. A change of ratio triggers a new layout, and
 * onMeasure forces the computed height as an exact measure spec.
 */
package com.n4.framework.view.headercontainers;

import android.content.Context;

import com.n4.framework.factory.ImageLoadSize;
import com.n4.framework.ui_api.ui.HeaderImageAspectRatio;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderImage;
import com.n4.framework.view.widget.N4ImageBoxView;

public class N4HeaderImageBoxView extends N4ImageBoxView
{
	private HeaderImageAspectRatio            m_aspectRatio;

	public N4HeaderImageBoxView(Context context)
	{
		super(context);
	}

	public void setAPI(HeaderImage headerImage)
	{
		// The image is requested with ImageLoadSize.NOT_LIMITED.
		setImageIdentifier(headerImage.image, ImageLoadSize.NOT_LIMITED);
		setAspectRatio(headerImage.aspectRatio);
	}

	public void setAspectRatio(HeaderImageAspectRatio aspectRatio)
	{
		// A layout is requested only when the ratio actually changes. Setting the same value again
		// does nothing.
		if (m_aspectRatio != aspectRatio)
		{
			m_aspectRatio = aspectRatio;
			requestLayout();
		}
	}

	public HeaderImageAspectRatio getAspectRatio()
	{
		return m_aspectRatio;
	}

	/**
	 * Scales length by w:h or h:w and rounds the result. Example: RATIO_16_9 with width 1080 gives
	 * a height of 1080/16*9 = 607.5, which rounds to 608. The ratio must be non-null, because
	 * switching on a null enum throws NullPointerException.
	 */
	private static final int calcAspectRatio(HeaderImageAspectRatio ar, int length, boolean returnWidthNotHeight)
	{
		float ratio_w, ratio_h;

		switch (ar)
		{
			case RATIO_1_3:
				ratio_w = 1;
				ratio_h = 3;
				break;

			case RATIO_2_3:
				ratio_w = 2;
				ratio_h = 3;
				break;

			case RATIO_2_9:
				ratio_w = 2;
				ratio_h = 9;
				break;

			case RATIO_3_1:
				ratio_w = 3;
				ratio_h = 1;
				break;

			case RATIO_3_2:
				ratio_w = 3;
				ratio_h = 2;
				break;

			case RATIO_3_4:
				ratio_w = 3;
				ratio_h = 4;
				break;

			case RATIO_4_3:
				ratio_w = 4;
				ratio_h = 3;
				break;

			case RATIO_4_5:
				ratio_w = 4;
				ratio_h = 5;
				break;

			case RATIO_5_4:
				ratio_w = 5;
				ratio_h = 4;
				break;

			case RATIO_5_6:
				ratio_w = 5;
				ratio_h = 6;
				break;

			case RATIO_6_5:
				ratio_w = 6;
				ratio_h = 5;
				break;

			case RATIO_9_2:
				ratio_w = 9;
				ratio_h = 2;
				break;

			case RATIO_9_16:
				ratio_w = 9;
				ratio_h = 16;
				break;

			case RATIO_9_21:
				ratio_w = 9;
				ratio_h = 21;
				break;

			case RATIO_10_16:
				ratio_w = 10;
				ratio_h = 16;
				break;

			case RATIO_16_9:
				ratio_w = 16;
				ratio_h = 9;
				break;

			case RATIO_16_10:
				ratio_w = 16;
				ratio_h = 10;
				break;

			case RATIO_21_9:
				ratio_w = 21;
				ratio_h = 9;
				break;

			// Any ratio without a case falls back to square, 1:1.
			default:
				ratio_w = 1;
				ratio_h = 1;
				break;
		}

		return Math.round(returnWidthNotHeight ? ((float)length / ratio_h * ratio_w)
		                                            : ((float)length / ratio_w * ratio_h));
	}

	/**
	 * Treats the length as a width and returns the matching height.
	 */
	private static final int calcAspectRatio(HeaderImageAspectRatio ar, int width)
	{
		return calcAspectRatio(ar, width, false);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// The width is taken from the spec's size whatever its mode, and the incoming height spec
		// is ignored.
		int height = calcAspectRatio(m_aspectRatio, width);

		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}
}
