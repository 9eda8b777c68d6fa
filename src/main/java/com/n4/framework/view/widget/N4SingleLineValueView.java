package com.n4.framework.view.widget;

import android.content.Context;

import com.n4.framework.ui_api.ui.HorizontalAlignment;
import com.n4.framework.ui_api.ui.data.SingleLineValueData;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4HorizontalAlignmentTrait;

/**
 * The view class that implements UIDL N4SingleLineValue.
 *
 */
public class N4SingleLineValueView extends N4ValueTextBoxView {

	/**
	 * Construct N4SingleLineValueView.
	 * 
	 * @param context The context.
	 */
	public N4SingleLineValueView(Context context) {
		// Holds a single text value; the horizontal alignment is applied as a state, not as a
		// gravity.
		super(context);
	}
	
	/**
	 * Set the displayed value.
	 * 
	 * @param data the data holding the value
	 */
	public void setData(SingleLineValueData data) {
		setText(data.value);
	}
	
	/**
	 * Set horizontal alignment within the constraining container of the box.
	 * 
	 * @param horizontalAlignment the horizontal alignment
	 * 
	 * @see #getHorizontalAlignment()
	 */
	public void setHorizontalAlignment(HorizontalAlignment horizontalAlignment) {
		// Only a real change requests a state update, so setting the same alignment again costs
		// nothing.
		if(m_horizontalAlignment != horizontalAlignment)
		{
			m_horizontalAlignment = horizontalAlignment;
			requestUpdateStates();
		}
	}

	/**
	 * Query horizontal alignment.
	 * 
	 * @return the horizontal alignment
	 * @see #setHorizontalAlignment(HorizontalAlignment)
	 */
	public HorizontalAlignment getHorizontalAlignment() {
		return m_horizontalAlignment;
	}

	@Override
	protected void onUpdateStates(N4BoxType boxType, N4States states) {
		// Box types without the alignment trait get no alignment state at all.
		if(boxType instanceof N4HorizontalAlignmentTrait)
		{
			// A null alignment adds the same state as RIGHT. Enum values not listed below add no
			// state.
			if(m_horizontalAlignment != null)
				switch(m_horizontalAlignment)
				{
				case LEFT:
					states.addState(274877906944L);
					break;
				case CENTERED:
					states.addState(824633720832L);
					break;
				case RIGHT:
					states.addState(549755813888L);
					break;
				default:
					break;
				}
			else
				states.addState(549755813888L);
		}
	}
	
	private HorizontalAlignment m_horizontalAlignment;
}
