package com.n4.framework.view.content.activityfeed;

import android.view.View;

import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.datasource.GroupInfo;
import com.n4.framework.ui.activityfeed.N4UIActivityBlock;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.impl.N4ScrollOffsetIncrementingViews;

//manages the block and time indicator views of the activity feed content view
public class N4ActivityFeedBlockViewHandler {
	/**
	 * Cached first and last block views with their child indices in m_contentView; null means not
	 * located yet, and getFirst/getLastActivityBlockElementView scan the children to fill them.
	 */
	final private N4ActivityFeedContentView m_contentView;
	
	private N4TimeIndicatorElementView m_firstIndicatorView;
	private N4TimeIndicatorElementView m_lastIndicatorView;
	
	private N4ActivityBlockElementView m_firstABEView;
	private N4ActivityBlockElementView m_lastABEView;
	private int m_firstABEViewIndex;
	private int m_lastABEViewIndex;
	

	public N4ActivityFeedBlockViewHandler(N4ActivityFeedContentView contentView) {
		super();
		m_contentView = contentView;
	}

	/**
	 * Appends a block at the bottom and adds a date indicator above it when its group date differs
	 * from the last indicator; index 0 marks the start of the timeline.
	 */
	public void pushItemView(N4UIActivityBlock block, GroupInfo group, long index) {		

		//needs to be called before createActivityBlockElementView, to set up the last block and last indicator
		getLastActivityBlockElementView();
		
		{ //push new block view
			N4ActivityBlockElementView blockView = createActivityBlockElementView( block );
			m_contentView.addItem( blockView );
			// we need to ask for the index, it could be not equal to getChildCount()-1
			int count = m_contentView.getChildCount();
			// Scan from the end; the loop leaves m_lastABEViewIndex unchanged if blockView is not
			// found.
			while (count > 0) {
				count--;
				if (blockView == m_contentView.getChildAt(count)) {
					m_lastABEViewIndex = count;
					break;
				}
			}

			m_lastABEView = blockView;
		}
		
		m_contentView.chgItemCount( 1 );
		
		if (group != null) {
			//add new indicator view if not already present or last indicator is not the correct one
			if ( m_lastIndicatorView == null || m_lastIndicatorView.getDateTime().compareTo( (DateTime) group.groupValue ) != 0 ) {
				//insert the indicator above the new block
				m_lastIndicatorView = addDateBlockView( m_lastABEViewIndex, (DateTime) group.groupValue, 0L == index );
				// The indicator took the block's old index, which moves the block down by one.
				m_lastABEViewIndex += 1;
			}
		}
	}
	
	/**
	 * Removes up to count blocks from the bottom, together with indicators left directly above
	 * them; removal can stop early.
	 */
	public void popItemViews( long count) {
		//before querying last item view, ensure that m_lastIndicatorView was set up
		getLastActivityBlockElementView();
		
		if ( m_lastABEView != null) {
			int childIndex = m_contentView.indexOfChild( m_lastABEView );
			
			//remove views
			int i = 0;
			while ( i < count ) {
				m_contentView.removeViewAt( childIndex );
				
				//validate the view above the just removed view
				childIndex -= 1;
				i += 1;
				View view = m_contentView.getChildAt( childIndex );
				
				//remove indicator views above the just removed view
				while ( view instanceof N4TimeIndicatorElementView ) {
					m_contentView.removeViewAt( childIndex );
					
					//validate the view above the just removed view
					childIndex -= 1;
					view = m_contentView.getChildAt( childIndex );
					
					m_lastIndicatorView = null;
				}
				
				if ( view instanceof N4ActivityBlockElementView ) {
					//set up next block view
					m_lastABEView = ( N4ActivityBlockElementView ) view;
					m_lastABEViewIndex = childIndex;

					continue;
				}
				
				//cancel removal loop on unexpected view type
				if ( view instanceof N4StateIndicatorElementView ) {
					continue;
				}
				
				// Any other view ends removal, so i can end up below count.
				m_lastABEView = null;
				break;
			}
			
			//when items had been removed, update the item count
			if ( i != 0 ) {
				// Uses the number actually removed, not the requested count.
				m_contentView.chgItemCount( -i );

				//get last indicator
				if ( m_lastIndicatorView == null ) {
					// An indicator was dropped, so search upward from the new last block for the
					// indicator now governing it.
					while ( childIndex >= 0 ) {
						View view = m_contentView.getChildAt(childIndex);
						//find last time indicator
						if ( view instanceof N4TimeIndicatorElementView ) {
							m_lastIndicatorView = ( N4TimeIndicatorElementView ) view;
							break;
						}
						childIndex -= 1;
					}
				}
			}
		}
	}
	
	
	/**
	 * Prepends a block at the top, with a new indicator above it when its date differs from the
	 * first indicator; with setFreezeOffset the added views are collected so the visible scroll
	 * position can be kept.
	 */
	public void unshiftItemView( N4UIActivityBlock block, GroupInfo group, long index, boolean setFreezeOffset ) {
		
		//ensure that first view members valid and !(firstView instanceof N4TimelineIndicator)
		getFirstActivityBlockElementView();

		if (group != null) {
			//add new indicator view if first indicator is missing or not the correct one
			if ( m_firstIndicatorView == null || m_firstIndicatorView.getDateTime().compareTo( ( DateTime ) group.groupValue ) != 0 )	{
				{
					//add new indicator view at the top
					m_firstIndicatorView = addDateBlockView( 0, ( DateTime ) group.groupValue, 0 == index);

					//update valid members
					m_firstABEViewIndex = m_contentView.indexOfChild( m_firstIndicatorView ) + 1;
					
					//lock scroll position on adding one more item
					if ( setFreezeOffset ) {
						N4ScrollOffsetIncrementingViews freezeOffsetIncrementingViews = m_contentView.getScrollOffsetIncrementingViews();
						if ( freezeOffsetIncrementingViews == null ) {
							// Created once and anchored on the first block before this call; later
							// unshifts add to the same instance.
							freezeOffsetIncrementingViews = new N4ScrollOffsetIncrementingViews(false/*!added*/,
									                                                    		m_contentView,
									                                                    		m_firstABEView );
							m_contentView.setScrollOffsetIncrementingViews( freezeOffsetIncrementingViews );
						}
						freezeOffsetIncrementingViews.addView( m_firstIndicatorView );
					}
				}	
			}
		}
		
		// create block view, add block view
		{
			//create and add block view
			N4ActivityBlockElementView blockView = createActivityBlockElementView( block );
			// With a new indicator this index points just below it; otherwise it is the old first
			// block's index, so the new block goes above it.
			m_contentView.addItem( blockView, m_firstABEViewIndex );
			
			//lock scroll position on adding one more item
			if ( setFreezeOffset ) {				
				N4ScrollOffsetIncrementingViews freezeOffsetIncrementingViews = m_contentView.getScrollOffsetIncrementingViews();
				if ( freezeOffsetIncrementingViews == null ) {
					freezeOffsetIncrementingViews = new N4ScrollOffsetIncrementingViews(false/*!added*/,
																							m_contentView,
																							m_firstABEView );
					m_contentView.setScrollOffsetIncrementingViews( freezeOffsetIncrementingViews );
				}
				freezeOffsetIncrementingViews.addView( blockView );
			}
			
			//update valid members
			m_firstABEView = blockView;
		}
		
		m_contentView.chgItemCount( 1 );
		// One more item before the old first one, so the start index moves back by one.
		m_contentView.chgItemStartIndex( -1 );
	}
	/**
	 * Removes up to count blocks from the top; with setFreezeOffset the scroll offset is reduced
	 * by the height of the removed views.
	 */
	public void shiftItemViews( long count, boolean setFreezeOffset ) {
		
		//ensure that first view members valid and !(firstView instanceof N4TimelineIndicator)
		getFirstActivityBlockElementView();
		
		if ( m_firstABEView != null ) {
			//scroll position stabilizer
			N4ScrollOffsetIncrementingViews removedViews = null;
			if ( setFreezeOffset ) {
				removedViews = new N4ScrollOffsetIncrementingViews(true/*removing*/, m_contentView, null );
			}
			
			//remove views
			int childIndex = m_firstABEViewIndex;
			int childCount = 0;
			while ( childCount < count ) {						
				//save for scroll offset preservation
				if ( setFreezeOffset ) {
					// Recorded before removal so its height is counted.
					removedViews.addView( m_firstABEView );
				}

				m_contentView.removeViewAt( childIndex );
				childCount += 1;
				
				// After removal the next view has moved into childIndex.
				View view = m_contentView.getChildAt( childIndex );
				//when the removed block was followed by a date indicator view, drop the indicator preceding it
				if ( view instanceof N4TimeIndicatorElementView ) {
					// Two indicators in a row mean the upper one now has no blocks below it.
					View precedingView = m_contentView.getChildAt( childIndex - 1 );
					//remove preceding indicator
					if ( precedingView instanceof N4TimeIndicatorElementView ) {
						//save for scroll offset preservation
						if ( setFreezeOffset ) {
							removedViews.addView( precedingView );
						}

						// Removing at childIndex - 1 moves the following indicator to that slot,
						// so childIndex already points past it.
						m_contentView.removeViewAt( childIndex - 1 );

						m_firstIndicatorView = ( N4TimeIndicatorElementView ) view;
					} else
						childIndex += 1; //skip the indicator
					
					//setup next block view below the indicator
					view = m_contentView.getChildAt( childIndex );
				}
				
				//set up next block view
				if ( view instanceof N4ActivityBlockElementView ) {
					m_firstABEView = ( N4ActivityBlockElementView ) view;
					m_firstABEViewIndex = childIndex;
					
					continue;
				}
				
				//cancel removal loop on unexpected view type
				if ( view instanceof N4StateIndicatorElementView )
					continue;
				
				break;
			}
		
			if ( childCount != 0 ) {
				m_contentView.chgItemCount( -childCount );
				// The start index moves forward by the number of items removed.
				m_contentView.chgItemStartIndex( childCount );
				
				if ( setFreezeOffset ) {
					removedViews.setFirstExistingView( m_firstABEView );
					// Negative: the content above the visible area shrank by the removed height.
					m_contentView.correctScrollOffset( -removedViews.getViewsHeight() );
				}
			}
		}
	}

	public void insertItemViewAt(long index, N4UIActivityBlock block) {
		//TODO:ACTFEED insertContentItemViewAt
	}

	/**
	 * The indicator for item 0 gets a TOP timeline ending; all others get INTERMEDIATE.
	 */
	private N4TimeIndicatorElementView addDateBlockView(int index, DateTime dateTime, boolean timelineStartTruncated) {
		N4TimeIndicatorElementView dateBlockView = new N4TimeIndicatorElementView(m_contentView.getContext());
		dateBlockView.setDateTime(dateTime);
		dateBlockView.setTimelineEnding(timelineStartTruncated ?
				N4TimeIndicatorElementView.TimelineEnding.TOP
				: N4TimeIndicatorElementView.TimelineEnding.INTERMEDIATE);
		m_contentView.addItem(dateBlockView, index);
		return dateBlockView;
	}
	

	private N4ActivityBlockElementView createActivityBlockElementView( N4UIActivityBlock block ) {
		N4ActivityBlockElementView view = new N4ActivityBlockElementView( m_contentView.getContext() );
		view.setActivityBlock( block );
		return view;
	}
	
	/**
	 * 
	 * @return average block height
	 */
	public int getAverageItemHeight() {
		int itemsHeight = getItemsHeight();
		// Expects a nonzero item count; e.g. a height of 600 over 4 items gives 150.
		return (int) (itemsHeight / m_contentView.getItemCount());
	}
	
	/**
	 * 
	 * @return
	 *          height from the top of the first block to the bottom of the last block, zero when there are no blocks
	 */
	public int getItemsHeight() {
		
		//member update
		N4ActivityBlockElementView firstBlock = getFirstActivityBlockElementView();
		//member update
		N4ActivityBlockElementView lastBlock = getLastActivityBlockElementView();
		
		int contentHeight = 0;
		
		//determine height of block area
		if ( firstBlock != null && lastBlock != null ) {
			//firstBlock offset
			int[] pos = new int[2];
			// Both positions are relative to m_contentView; e.g. first block at 40 and last block
			// at 300 with height 80 gives 300 + 80 - 40 = 340.
			N4ViewHelper.calcViewPosInView(m_contentView, firstBlock, pos);
			int firstBlockPosY = pos[1];
			
			//lastBlock offset
			N4ViewHelper.calcViewPosInView( m_contentView, lastBlock, pos );
			int lastBlockPosY = pos[1];
			//added lastBlock height
			contentHeight = lastBlockPosY + ( lastBlock.getBottom() - lastBlock.getTop() );
			
			//relative to the first block
			contentHeight -= firstBlockPosY;
		}
		
		return contentHeight;
	}
		
	/**
	 * 
	 * @return null if there is no block view
	 */
	private N4ActivityBlockElementView getFirstActivityBlockElementView() {
		//move to first block
		if ( m_firstABEView == null ) {
			// Also records the last indicator seen before the first block as m_firstIndicatorView.
			int count = m_contentView.getChildCount(); 
			for (int i = 0; i < count; i++) {
				View child = m_contentView.getChildAt( i );
				if ( child instanceof N4ActivityBlockElementView ) {
					m_firstABEView = (N4ActivityBlockElementView)child;
					m_firstABEViewIndex = i;
					break;
				} else if (child instanceof N4TimeIndicatorElementView){
					m_firstIndicatorView = (N4TimeIndicatorElementView)child;					
				}
			}
		}
		return m_firstABEView;
	}
	
	/**
	 * 
	 * @return null if there is no block view
	 */
	private N4ActivityBlockElementView getLastActivityBlockElementView() {
		//move to last block
		if ( m_lastABEView == null ) {
			for (int i = m_contentView.getChildCount()-1; i >= 0 ; --i) {
				View child = m_contentView.getChildAt( i );
				if ( child instanceof N4ActivityBlockElementView ) {
					m_lastABEView = (N4ActivityBlockElementView)child;
					m_lastABEViewIndex = i;
					break;
				}
			}
			//find the indicator above the last block
			if ( m_lastABEView != null ) {
				// The nearest indicator above the last block becomes m_lastIndicatorView.
				for (int i = m_lastABEViewIndex-1; i >= 0 ; --i) {
					View child = m_contentView.getChildAt( i );
					if ( child instanceof N4TimeIndicatorElementView ) {
						m_lastIndicatorView = (N4TimeIndicatorElementView)child;
						break;
					}
				}
			}
		}
		return m_lastABEView;
	}
}
