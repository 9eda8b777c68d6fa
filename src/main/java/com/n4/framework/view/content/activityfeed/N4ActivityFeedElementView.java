/*
 * Draws a vertical timeline line over the element's content for concrete activity feed element
 * views. Each subclass supplies the timeline anchor through getAnchorPosRight; the line is drawn
 * only when that value is not -1.
 */
package com.n4.framework.view.content.activityfeed;

import android.content.Context;
import android.graphics.Canvas;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.uidl.generated.N4ActivityFeedElementType;
import com.n4.framework.uidl.generated.N4Line;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewOptions;

/**
 * Base for feed elements that may show a timeline; the config set on the view must be an
 * N4ActivityFeedElementType, since onDraw casts it.
 */
abstract public class N4ActivityFeedElementView extends N4FlowLayout {
	
	protected N4ActivityFeedElementView(Context context) {
		super(context);
		
		setWillNotDraw(false); //important for using onDraw()
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		//show timeline?
		int timelinePosX = this.getAnchorPosRight();
		
		if ( -1 != timelinePosX ) {
	    	// draw timeline
	    	N4ViewOptions viewOptions = getViewOptions();
	    	// The timeline style and offset both come from this config, so any other box type here
	    	// fails the cast.
	    	N4ActivityFeedElementType activityFeedElementType = ( N4ActivityFeedElementType ) getBoxConfig();
	    	N4Line timelineLineStyle = activityFeedElementType.get_timeLineStyle();
	    	// offset to the left of the anchor
	    	timelinePosX = timelinePosX - viewOptions.scale( activityFeedElementType.get_timeLineOffset() );
	    	
	    	//TODO:ACTFEED factory call necessary?
	    	N4Graphics graphics = N4Factory.getInstance().createGraphics( canvas ); 
	    	// The line runs from y 0 to the view's own height; with an anchor of 100, an offset of
	    	// 4 and a scale of 2 it is drawn at x 92.
	    	graphics.drawLines( timelineLineStyle.getColor().getARGBColor( viewOptions.getColorList() )
	    			          , viewOptions.scale( timelineLineStyle.getThickness() )
	    			          , 0
	    			          , new float[] { timelinePosX, 0.0F, timelinePosX, this.getBottom() - this.getTop() } );
	    	// The graphics wrapper is created per draw call and released right after its single
	    	// use.
	    	graphics.release();
		}
	}

	/**
	 * 
	 * @return absolute timeline position in pixel, or -1 when none
	 */
	abstract protected int getAnchorPosRight();
}
