package com.n4.framework.view;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 
 * Container view that hosts a single content view and may be associated with
 * a virtual parent view group.
 * 
 */
public class N4ContainerView extends ViewGroup
{

	/**
	 * The only child, added in the constructor. onMeasure and onLayout use it without a null
	 * check, so it must not be null.
	 */
	private N4ViewGroup m_contentView;

	/**
	 * The view group to be used as the parent when accessing element and view
	 * relative information from the UIDL configuration.
	 */
	private N4ViewGroup m_virtualParent;

	/**
	 * Allows the container view to have the measure method relegated entirely
	 * over to the 'm_virtualParent' view if it is not null.
	 */
	private boolean m_useVirtualParentMeasurement = true;

	/**
	 * If not equal to 'Integer.MIN_VALUE' it is used as the width
	 * measurement spec when calling measure on the 'm_contentView'.
	 */
	private int m_widthMeasureSpec = Integer.MIN_VALUE;

	/**
	 * If not equal to 'Integer.MIN_VALUE' it is used as the height
	 * measurement spec when calling measure on the 'm_contentView'.
	 */
	private int m_heightMeasureSpec = Integer.MIN_VALUE;

	/**
	 * Link to another N4ContainerView on the next screen.
	 */
	public N4ContainerView m_nextScreenContainerView;

	/**
	 * Link to the next N4ContainerView.
	 */
	public N4ContainerView m_nextContainerView;

	/**
	 * User data associated with the view.
	 */
	private Object m_userData;

	/**
	 * Constructor
	 * 
	 * @param context
	 */
	public N4ContainerView(final Context context, final N4ViewGroup virtualParent, final N4ViewGroup contentView)
	{
		super(context);

		// Content may draw outside this container's bounds and padding without being clipped.
		setClipChildren(false);
		setClipToPadding(false);

		m_virtualParent = virtualParent;

		m_contentView = contentView;
		addView(m_contentView);
	}

	public void setUserData(final Object userData)
	{
		m_userData = userData;
	}

	public Object getUserData()
	{
		return m_userData;
	}

	public N4ViewGroup getContentView()
	{
		return m_contentView;
	}

	public N4ViewGroup getVirtualParent()
	{
		return m_virtualParent;
	}

	/**
	 * Returns the virtual parent when one is set. Otherwise returns the real view parent, which is
	 * null while detached.
	 */
	public ViewParent getVirtualOrRealParent()
	{
		if (null != m_virtualParent)
		{
			return m_virtualParent;
		}
		else
		{
			return super.getParent();
		}
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();

		// Registration with the virtual parent follows window attachment, and onDetachedFromWindow
		// undoes it, so the two calls stay paired.
		if (null != m_virtualParent)
		{
			m_virtualParent.attachContainerView(this);
		}
	}

	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();

		if (null != m_virtualParent)
		{
			m_virtualParent.detachContainerView(this);
		}
	}

	public void setUseVirtualParentMeasurement(final boolean useVirtualParentMeasurement)
	{
		m_useVirtualParentMeasurement = useVirtualParentMeasurement;
	}

	/**
	 * Passing Integer.MIN_VALUE for a spec makes onMeasure use the spec supplied by the real
	 * parent again.
	 */
	public void setMeasureValues(final boolean useVirtualParentMeasurement,
			int widthMeasureSpec, int heightMeasureSpec)
	{
		m_useVirtualParentMeasurement = useVirtualParentMeasurement;
		m_widthMeasureSpec = widthMeasureSpec;
		m_heightMeasureSpec = heightMeasureSpec;
	}

	public boolean isVirtualParentMeasurementUsed()
	{
		return m_useVirtualParentMeasurement;
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
	{
		// Integer.MIN_VALUE marks "no override" for each axis separately. One axis can be forced
		// while the other follows the parent.
		int widthMeasureSpecToUse = m_widthMeasureSpec != Integer.MIN_VALUE ? m_widthMeasureSpec
				: widthMeasureSpec;
		int heightMeasureSpecToUse = m_heightMeasureSpec != Integer.MIN_VALUE ? m_heightMeasureSpec
				: heightMeasureSpec;

		m_contentView.measure(widthMeasureSpecToUse, heightMeasureSpecToUse);

		// The container takes exactly the content's measured size. Padding is not added.
		setMeasuredDimension(m_contentView.getMeasuredWidth(), m_contentView.getMeasuredHeight());
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		// The content fills the container from its own origin. For example, l=10 and r=110 give a
		// width of 100.
		m_contentView.layout(0, 0, r - l, b - t);
	}

}
