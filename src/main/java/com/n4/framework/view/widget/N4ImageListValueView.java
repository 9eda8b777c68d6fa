package com.n4.framework.view.widget;

import android.content.Context;
import android.view.View;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ImageListValueType;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4WrappingFlowBoxView;

/**
 * Image list view which displays the images provided by an image access object.
 */
public class N4ImageListValueView extends N4WrappingFlowBoxView implements N4GraphicalComponent {

	/**
	 * Image Access.
	 */
	private N4ImageListValueImageAccess m_imageAccess;

	/**
	 * last width.
	 */
	private int m_lastMaxWidth = -1;

	/**
	 * Total image count at the last refetch.
	 */
	private int m_lastTotalCount = -1;

	/**
	 * Set when the last visible view has been reported.
	 */
	private boolean m_lastVisibleViewCalled;

	/**
	 * Constructor.
	 * @param context
	 */
	public N4ImageListValueView(Context context)
	{
		super(context);
	}

	/**
	 * Set access object.
	 * @param imageAccess
	 */
	public void setImageListValueImageAccess(N4ImageListValueImageAccess imageAccess)
	{
		m_imageAccess = imageAccess;
	}


	/**
	 * Returns image list access object.
	 * @return
	 */
	public N4ImageListValueImageAccess getImageListValueImageAccess()
	{
		return m_imageAccess;
	}

	/**
	 * Create a place holder box
	 * @return
	 */
	public N4ImageListValueImageView createPlaceHolderImageBoxView()
	{
		N4ImageListValueImageView imageView = new N4ImageListValueImageView(getContext());
		imageView.setBitmap(N4Factory.getInstance().getResourceBitmapCache().getPlaceholderImage(
				getViewOptions()));
		return imageView;
	}

	/**
	 * Create a view for image type
	 * @param objectToDisplay
	 * @return
	 */
	public N4ImageListValueImageView createImageListValueImageView(Object objectToDisplay)
	{
		if (objectToDisplay == null) {
			return createPlaceHolderImageBoxView();
		}
		// Only a String is loaded as an image URI. Null and any other type get the placeholder.
		if (objectToDisplay instanceof String) {
			N4ImageListValueImageView imageView = new N4ImageListValueImageView(getContext());
			imageView.setImageURI((String) objectToDisplay);
			return imageView;
		}
		return createPlaceHolderImageBoxView();
	}

	/**
	 * A MeasureSpec size is never negative, so -1 forces a rebuild at the next measure.
	 */
	public void setNeedRefetchImages() {
		m_lastMaxWidth = -1;
	}

	/**
	 * A rebuild is needed when the width or the total image count differs from the last rebuild.
	 * The initial -1 forces the first pass.
	 */
	private boolean needRefetchImages(int maxWidth) {
		if (m_lastMaxWidth != maxWidth) {
			return true;
		}
		if (m_imageAccess != null && m_lastTotalCount != m_imageAccess.getTotalImageCount(this)) {
			return true;
		}
		return false;
	}

	@Override
	protected void lastVisibleView(View lastView, int positionIndex, int xPos) {
		m_lastVisibleViewCalled = true;
		// The badge counts the images from positionIndex on. Example: 25 images and positionIndex
		// 7 show "+18".
		if (lastView instanceof N4ImageListValueImageView) {
			((N4ImageListValueImageView) lastView).showMoreCount("+" +(m_imageAccess.getTotalImageCount(this) - positionIndex));
		}
	}

	@Override
	protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec)
	{
		int maxWidth = View.MeasureSpec.getSize(widthMeasureSpec);

		if (needRefetchImages(maxWidth)) {
			m_lastMaxWidth = maxWidth;
			removeAllViews();
			// Reset before the loop so a report from an earlier pass cannot stop this one.
			m_lastVisibleViewCalled = false;
			if (m_imageAccess != null) {
				m_lastTotalCount = m_imageAccess.getTotalImageCount(this);
				int index = 0;
				// add the images in chunks until the last visible view has been reported
				while (index < m_lastTotalCount) {
					// Images are added in chunks of at most 10 and measured after each chunk.
					// Adding stops once lastVisibleView has been reported. Example: 25 images are
					// added as 10, 10 and 5.
					int count = Math.min(10, m_lastTotalCount - index);
					for (int i = 0; i < count; i++) {
						addItem(m_imageAccess.getImageAt(this, index));
						index++;
					}
					super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
					if (m_lastVisibleViewCalled) {
						break;
					}
				}
				// When the loop ran, the children were already measured inside it, so the final
				// measure below is skipped.
				if (m_lastTotalCount > 0) {
					return;
				}
			}
		}
		super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler itemView)
	{
		N4ImageListValueType imageListConfig = (N4ImageListValueType) config;
		if (itemView instanceof N4ImageListValueImageView) {
			// Image children get the nested image config, and all others get the list config.
			itemView.updateConfig(imageListConfig.get_Image());
		}
		else {
			super.onUpdateItemConfig(config, itemView);
		}
	}

}
