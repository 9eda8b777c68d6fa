package com.n4.framework.view.popup;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SystemOverlayListContentType;
import com.n4.framework.view.N4ScrollContainerView;
import com.n4.framework.view.widget.N4FooterAreaView;
import com.n4.framework.view.widget.N4HeaderAreaView;
import com.n4.framework.view.widget.N4ListOverlayBodyView;

/**
 * A list content scroll container view
 */
public class N4SystemOverlayListContentScrollContainerView extends N4ScrollContainerView {

	/** The optional header area view. */
	private N4SystemOverlayListContentHeaderAreaView m_headerAreaView;

	/**
	 * The optional footer area view. 
	 */
	private N4SystemOverlayListContentFooterAreaView m_footerAreaView;

	/*
	 * Construction
	 */

	/**
	 * Construct a new scroll container view with the given view context. This
	 * constructor is needed for the framework.
	 * 
	 * @param context represents in fact an activity instance, which can be
	 *        casted by the view.
	 */
	public N4SystemOverlayListContentScrollContainerView(Context context) {
		super(context);
		// getContainerView casts m_contentView back to N4ListOverlayBodyView, so that cast depends
		// on the content set here.
		super.setScrollableContent(new N4ListOverlayBodyView(context));
	}

	/**
	 * Return the header area view.
	 * 
	 * @return is the header area view, see the documentation of {@link N4ScrollContainerView}.
	 * 
	 * @see #m_headerAreaView
	 */
	@Override
	public N4HeaderAreaView getHeaderAreaView() {
		// Null while the header area is not shown. The area view is also returned as its own
		// holder.
		return m_headerAreaView;
	}

	/**
	 * Return the view that holds (that is the direct parent of) the scroll container view's unique header area view.
	 * 
	 * @return is the parent view of the header area view.
	 */
	@Override
	public View getHeaderAreaHolderView() {
		return m_headerAreaView;
	}

	/**
	 * Set whether the Header Area shall be shown or not.
	 * 
	 * @param show controls the visibility of an added header area view. If
	 *        <tt>true</tt> then it gets added The Header Area, if
	 *        <tt>false</tt> then it gets removed.
	 * 
	 * @return The view that is added to this layout view if visible. Or
	 *         null if removed.
	 */
	public N4SystemOverlayListContentHeaderAreaView showSystemOverlayListHeaderAreaView(boolean show) {

		if (show) {
			// The paint level is set on every show call, whether the area was just added or
			// already present.
			m_headerAreaView = _addN4View(m_headerAreaView, N4SystemOverlayListContentHeaderAreaView.class, 11, 0);
			m_headerAreaView.setPaintLevel(6);
		} else {
			m_headerAreaView = _removeN4View(m_headerAreaView);
		}

		return m_headerAreaView;
	}

	/**
	 * If otherwise specified then simply returns the Header Area view.
	 * 
	 * @return the view of the Header Area.
	 */
	public N4SystemOverlayListContentHeaderAreaView getSystemOverlayListHeaderAreaView() {
		return m_headerAreaView;
	}
	
	/** A list overlay body view. */
	public N4ListOverlayBodyView getContainerView() {
		return (N4ListOverlayBodyView) m_contentView;
	}

	/**
	 * Return the footer area view.
	 * 
	 * @return is the footer area view, see the documentation of {@link N4ScrollContainerView}.
	 * 
	 * @see #m_footerAreaView
	 */
	@Override
	public N4FooterAreaView getFooterAreaView() {
		return m_footerAreaView;
	}
	
	/**
	 * Return the view that holds (that is the direct parent of) the scroll container view's unique footer area view.
	 * 
	 * @return is the parent view of the footer area view.
	 */
	@Override
	public View getFooterAreaHolderView() {
		return m_footerAreaView;
	}
	
	/**
	 * Set whether the Footer Area shall be shown or not.
	 * 
	 * @param show controls the visibility of an added footer area view. If
	 *        <tt>true</tt> then it gets added The Footer Area, if
	 *        <tt>false</tt> then it gets removed.
	 * 
	 * @return The view that is added to this layout view if visible. Or
	 *         null if removed.
	 */
	public N4SystemOverlayListContentFooterAreaView showSystemOverlayListFooterAreaView(boolean show) {

		if (show) {
			// The footer is added with arguments different from the header area's.
			m_footerAreaView = _addN4View(m_footerAreaView, N4SystemOverlayListContentFooterAreaView.class, 13, -1);
		} else {
			m_footerAreaView = _removeN4View(m_footerAreaView);
		}

		return m_footerAreaView;
	}
	
	/**
	 * If otherwise specified then simply returns the Footer Area view.
	 * 
	 * @return the view of the Footer Area.
	 */
	public N4SystemOverlayListContentFooterAreaView getSystemOverlayListFooterAreaView() {
		return m_footerAreaView;
	}
	
	/*
	 * State updates.
	 */

	/** {@inheritDoc} */
	@Override
	protected void onUpdateConfig(N4BoxType nodeType) {

		N4SystemOverlayListContentType.N4ScrollContainerConfig scrollContainerConfig = (N4SystemOverlayListContentType.N4ScrollContainerConfig) nodeType;

		// Header and footer areas are configured only while shown; the body always exists and is
		// always configured.
		if (null != m_headerAreaView) {
			m_headerAreaView.updateConfig(scrollContainerConfig.get_HeaderArea());
		}

		getContainerView().updateConfig(scrollContainerConfig.get_Body());

		if (null != m_footerAreaView) {
			m_footerAreaView.updateConfig(scrollContainerConfig.get_FooterArea());
		}

		super.onUpdateConfig(scrollContainerConfig);
	}

	/**
	 * Fixed default implementations for the desired layout parameter.
	 */
	@Override
	public int getDefaultHeight() {
		// Height and width both return the fixed value -1.
		return -1;
	}

	/**
	 * Fixed default implementations for the desired layout parameter.
	 */
	@Override
	public int getDefaultWidth() {
		return -1;
	}
}
