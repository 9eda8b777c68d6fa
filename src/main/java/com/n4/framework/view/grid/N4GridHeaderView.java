package com.n4.framework.view.grid;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.grids.header.GridHeader;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4GridHeaderType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

/**
 * N4GridHeaderView controls the title text label and both paging indicators of a grid header.
 * Tapping on the left paging indicator calls handlePrevious on the grid header delegate,
 * the right paging indicator calls handleNext.
 */
public class N4GridHeaderView extends N4FlowLayout implements N4OnActionClickListener {

	/**
	 * Sets the grid header API.
	 * @param gridHeader the new grid header API
	 */
	public void setAPI(GridHeader gridHeader) {
		// Null is accepted, but it only stops further updates. The previous title and indicator
		// states stay visible.
		m_api = gridHeader;
		updateData();
	}
	
	/**
	 * Updates the view when the data of the API changed.
	 */
	private void updateData(){
		// Reads the title and both enabled flags from the delegate. Because these depend on the
		// current page, this runs again after every paging action.
		if( m_api != null ){
			m_titleView.setText(m_api.delegate.getCurrentTitle(m_api));			
			m_leftPagingIndicatorView.setEnabled(m_api.delegate.hasPrevious(m_api));
			m_rightPagingIndicatorView.setEnabled(m_api.delegate.hasNext(m_api));
		}
	}
	
	/**
	 * Creates a new grid header instance.
	 * @param context the context to create the grid header in
	 */
	public N4GridHeaderView(Context context) {
		super(context);
		
		// Children are added in layout order: left indicator, title, right indicator. Only the two
		// indicators receive clicks.
		m_leftPagingIndicatorView = new N4IconBoxView(getContext());
		m_leftPagingIndicatorView.setOnActionClickListener(this);
		addView(m_leftPagingIndicatorView);
		
		m_titleView = new N4TextBoxView(getContext());
		addView(m_titleView);

		m_rightPagingIndicatorView = new N4IconBoxView(getContext());
		m_rightPagingIndicatorView.setOnActionClickListener(this);
		addView(m_rightPagingIndicatorView);
	}

	/**
	 * Returns the text view containing the title text.
	 * @return text view containing the title text
	 */
	public N4TextBoxView getTitleView(){
		return m_titleView;
	}
	
	/**
	 * Controls the visibility of the left paging indicator.
	 * @param show if the paging indicator should be visible; otherwise it will be suppressed
	 */
	public void showLeftPagingIndicator(boolean show){
		// GONE also frees the indicator's layout space, unlike INVISIBLE.
		m_leftPagingIndicatorView.setViewVisibility(show ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * Returns the left paging indicator.
	 * @return left paging indicator
	 */
	public N4IconBoxView getLeftPagingIndicatorView(){
		return m_leftPagingIndicatorView;
	}
	
	/**
	 * Controls the visibility of the right paging indicator.
	 * @param show if the paging indicator should be visible; otherwise it will be suppressed
	 */
	public void showLRightPagingIndicator(boolean show){
		m_rightPagingIndicatorView.setViewVisibility(show ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * Returns the right paging indicator icon.
	 * @return right paging indicator icon
	 */
	public N4IconBoxView getRightPagingIndicatorView(){
		return m_rightPagingIndicatorView;
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public void onActionClick(View view) {
		// Clicks are matched by view identity. They are ignored while no API is set.
		if( m_leftPagingIndicatorView == view ){
			// check if a grid header API and handle the previous action
			if( m_api != null ){
				m_api.delegate.handlePrevious(m_api);
				updateData();
			}
		}
		else if( m_rightPagingIndicatorView == view ){
			// check if a grid header API and handle the next action
			if( m_api != null ){
				m_api.delegate.handleNext(m_api);
				updateData();
			}
		}
	}
	
    /**
     * Updates the grid header view configuration.
     * @param box the configurable box definition of the grid header
     */
    @Override
    protected void onUpdateConfig(final N4BoxType box) {
        // box must be an N4GridHeaderType, or the cast throws ClassCastException.
        final N4GridHeaderType gridHeader = (N4GridHeaderType)box;
        m_leftPagingIndicatorView.updateConfig(gridHeader.get_LeftPagingIndicator());
        m_rightPagingIndicatorView.updateConfig(gridHeader.get_RightPagingIndicator());
        m_titleView.updateConfig(gridHeader.get_Title());
        super.onUpdateConfig(gridHeader);
    }

	/**
	 * Title text view.
	 */
	private N4TextBoxView m_titleView;
	
	/**
	 * Left paging indicator view.
	 */
	private N4IconBoxView m_leftPagingIndicatorView;
	
	/**
	 * Right paging indicator view.
	 */
	private N4IconBoxView m_rightPagingIndicatorView;
	
	/**
	 * Grid header API pointer.
	 */
	private GridHeader m_api;
}
