package com.n4.framework.view.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.view.N4HasHighlightColorTraitAPI;
import com.n4.framework.view.N4HasStatusLevelTraitAPI;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.widget.N4LabelBoxView;

/**
 * A label button view that can be aded to the overlay grid content page item
 * container view. It offers status level and highlight color presentation.
 * A click on it dismisses the enclosing popover.
 * 
 * @param <T> The system overlay grid data interface.
 */
public class N4SystemOverlayGridContentPageItemContainerItemView<T> 
	extends N4LabelBoxView 
	implements N4HasStatusLevelTraitAPI, N4HasHighlightColorTraitAPI, N4OnActionClickListener {

	/**
	 * Data item handler. 
	 */
	private T m_item;

    /**
     * Current status level state.
     */
    private StatusLevel m_stateStatusLevel = StatusLevel.NONE;
    
    /**
     * Represents a highlight color with a human-readable name.
     */
    private HighlightColor m_highlightColor = HighlightColor.NONE;
    
	/*
	 * Construction.
	 */

	/**
	 * Construct a new button view with the given view context. This
	 * constructor is needed for the framework.
	 * 
	 * @param context represents in fact an activity instance, which can be
	 *        casted by the view.
	 */
	public N4SystemOverlayGridContentPageItemContainerItemView(Context context) {
		super(context);

		// The view registers as its own internal click listener, so onActionClick receives its
		// clicks.
		setOnActionClickInternalListener(this);
	}

	/* 
	 * Object to represent.
	 */

	/**
	 * Set the object, that shall get represented by this view.
	 * 
	 * @param object is the proposed object to be represented.
	 */
	public void setItem(T object) {
		// The object is stored as given; null is accepted and returned by getItem.
		m_item = object;
	}
	
	/**
	 * Identify the object that is represented by this view or <tt>null</tt>.
	 * 
	 * @return the object data handler represented by this view or
	 *         <tt>null</tt>.
	 */
	public T getItem() {
		return m_item;
	}

    /*
     * Implement the N4HasStatusLevelTraitAPI.
     */

	/** {@inheritDoc} */
	@Override
	public void setStateStatusLevel(StatusLevel stateStatusLevel) {
		
		// Unchanged levels skip the state update.
		if (m_stateStatusLevel != stateStatusLevel) {
			m_stateStatusLevel = stateStatusLevel;
			requestUpdateStates();
		}
	}

	/** {@inheritDoc} */
	@Override
	public StatusLevel getStateStatusLevel() {
		return m_stateStatusLevel;
	}

    /*
     * Implement the N4HasHighlightColorTraitAPI.
     */

	/**
	 * Set the highlight color state.
	 * 
	 * @param highlightColor is the proposed highlight color.
	 */
	public void setHighlightColor(HighlightColor highlightColor) {
		
		// Unchanged colors skip the state update. The getter for this field is
		// getStateHighlightColor.
		if (m_highlightColor != highlightColor) {
			m_highlightColor = highlightColor;
			requestUpdateStates();
		}
	}

	/** {@inheritDoc} */
	@Override
	public HighlightColor getStateHighlightColor() {
		return m_highlightColor;
	}

	/*
	 * Implement N4OnActionClickListener
	 */
	
	/** {@inheritDoc} */
	@Override
	public void onActionClick(View view) {
		// Only clicks on this view itself count. The loop walks up the parents and dismisses only
		// the nearest N4SystemPopoverView. Without such an ancestor the click does nothing.
		if (view == this) {
			ViewParent parent = getParent();
			while (parent != null) {
				if (parent instanceof N4SystemPopoverView) {
					N4SystemPopoverView popupView = (N4SystemPopoverView) parent;
					popupView.dismissPopup();
					// Returning here leaves any outer popover open.
					return;
				}
				parent = parent.getParent();
			}
		}
	}
}
