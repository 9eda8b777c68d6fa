package com.n4.framework.view;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.n4.framework.view.root.container.N4WindowView;

public abstract class N4SwipeBaseView extends N4FlowLayout
{
	/**
	 * -1 means unset, so getDefaultWidth falls back to super. Any value from 0 up is used as the
	 * width.
	 */
	private int m_swipedWidth = -1;
	/**
	 * Keeps add and remove on the window view paired, so the listener is never registered twice.
	 */
	private boolean m_attachedOutsideClick= false;

	public N4SwipeBaseView(Context context)
	{
		super(context);
	}

	/**
	 * Adds or removes the global click listener at the window view
	 *
	 * @param addRemoveGlobalClick true to add the listener
	 */
	private final void attachOrDetachOutsideClick(boolean addRemoveGlobalClick)
	{
		// Without a window view nothing changes, and the flag keeps its old state.
		N4WindowView windowView = getWindowView();
		if(windowView != null)
		{
			if(addRemoveGlobalClick)
			{
				if(!m_attachedOutsideClick)
				{
					m_attachedOutsideClick = true;
					windowView.addGlobalClickListenerView(this);
				}
			}
			else if(m_attachedOutsideClick)
			{
				m_attachedOutsideClick = false;
				windowView.removeGlobalClickListenerView(this);
			}
		}
	}

	/**
	 * @param swipedWidth the width of the swiped (opened) view
	 */
	public void setSwipedWidth(int swipedWidth)
	{
		if(m_swipedWidth != swipedWidth)
		{
			m_swipedWidth = swipedWidth;

			// A width of 0 or less hides the view; a positive width shows it.
			final int VIEW_VISIBILITY = m_swipedWidth <= 0 ? View.GONE : View.VISIBLE;
			// The listener is toggled only when visibility actually changes.
			if(VIEW_VISIBILITY != getViewVisibility())
			{
				attachOrDetachOutsideClick(VIEW_VISIBILITY == View.VISIBLE);
			}

			setViewVisibility(VIEW_VISIBILITY);

			requestLayout();
			// The width change affects the parent's layout too, so the parent is also asked to lay
			// out again.
			ViewParent parentView = getParent();
			if(parentView != null)
			{
				parentView.requestLayout();
			}
		}
	}

	/**
	 * @return the swiped width
	 */
	public int getSwipedWidth()
	{
		return m_swipedWidth;
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// The listener is added only if the view is visible when it is attached.
		attachOrDetachOutsideClick(getVisibility() == VISIBLE);
	}

	@Override
	protected void onDetachedFromWindow()
	{
		// The listener is removed first, while this view is still attached.
		attachOrDetachOutsideClick(false);
		super.onDetachedFromWindow();
	}

	@Override
	public boolean onGlobalClick(boolean isInWindow, int windowClickPositionX, int windowClickPositionY)
	{
		if(isInWindow)
		{
			// Clicks inside this view or its anchored popups leave it open; clicks elsewhere in
			// the window close it with animation.
			if(!isWindowPositionInViewOrInAnchoredPopups(windowClickPositionX, windowClickPositionY))
			{
				doClose(true);
			}
		}

		// Returns false in every case, including after closing.
		return false;
	}

	/**
	 * Closes the swiped container
	 *
	 * @param animated animated usage
	 */
	private final void doClose(boolean animated)
	{
		close(animated);
	}

	/**
	 * Starts closing the swiped container.
	 *
	 * @param animated animated usage
	 */
	protected abstract void close(boolean animated);

	@Override
	public int getDefaultWidth()
	{
		//return the swipe width is set
		if(m_swipedWidth >= 0)
		{
			return m_swipedWidth;
		}

		return super.getDefaultWidth();
	}

	/**
	 * Immediately hides the swiped container
	 *
	 * @param animated animated usage
	 */
	public final void hide(boolean animated)
	{
		// The width is set to 0 directly, so getDefaultWidth returns 0 rather than the base width.
		attachOrDetachOutsideClick(false);
		setViewVisibility(View.GONE);
		m_swipedWidth = 0;
		requestLayout();
	}
}
