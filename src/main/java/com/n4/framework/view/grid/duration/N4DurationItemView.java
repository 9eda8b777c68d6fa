/*
 * A view for one item on a duration grid. It is a flow layout holding a single complex label, and
 * it keeps the item's time range and track placement in a shared N4DurationItemData record. The
 * geometry getters and setters read and write that record directly, so setItemData must be called
 * before any of them. Otherwise they dereference null. The visual flags are kept as fields, and
 * each change to one calls requestUpdateStates. setAPI applies a display config and the label
 * content, while onUpdateConfig passes the box styling down to the label.
 */
package com.n4.framework.view.grid.duration;

import android.content.Context;
import android.view.View;

import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ComplexLabelConfig;
import com.n4.framework.ui_api.ui.grids.duration.DurationItemDisplayConfig;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DurationItemType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4HasHighlightColorTraitAPI;
import com.n4.framework.view.N4HasStatusLevelTraitAPI;
import com.n4.framework.view.widget.N4ComplexLabelView;

public class N4DurationItemView<TrackIdentifierT,ItemT> extends N4FlowLayout implements N4DurationGridElementView<TrackIdentifierT,ItemT>, N4HasStatusLevelTraitAPI, N4HasHighlightColorTraitAPI {

	//--------------------------------------------------------------------------
	// Members.
	//--------------------------------------------------------------------------
		
	private N4ComplexLabelView m_labelView;	
	/**
	 * Holds the item's times, track placement and offsets. setItemData stores the caller's object
	 * by reference, so the setters below change that same object.
	 */
	private N4DurationItemData<TrackIdentifierT,ItemT> m_itemData;

	//APIs.
	
	private StatusLevel m_stateStatusLevel=StatusLevel.NONE;
	private HighlightColor m_stateHighlightColor=HighlightColor.NONE;		

	//State.

	private boolean m_emphasisedBorder;
	/**
	 * Taken from the box config and scaled by the view options on each onUpdateConfig.
	 */
	private int m_emphasisedBorderStrength;
	private boolean m_onlySingleTimeUnitShard;
	private boolean m_onlyPartialTrack;

	/**
	 * Kept on the view itself rather than in the item record, so replacing the record with
	 * setItemData leaves it unchanged.
	 */
	private int m_realTrackOffset;
	
	//--------------------------------------------------------------------------
	// Construction.
	//--------------------------------------------------------------------------
	
	public N4DurationItemView(Context context) {
		super(context);
		
		m_labelView=new N4ComplexLabelView(context);
		addView(m_labelView);
	}

	//--------------------------------------------------------------------------
	// Public properties.
	//--------------------------------------------------------------------------
		
	public void setItemData(N4DurationItemData<TrackIdentifierT,ItemT> value)
	{
		m_itemData=value;
	}
	
	public N4DurationItemData<TrackIdentifierT,ItemT> getItemData() {
		return m_itemData;
	}

	@Override
	public long getStartTimeMillies() {	
		return m_itemData.startTimeMillies;
	}
	
	@Override
	public long getEndTimeMillies() {	
		return m_itemData.endTimeMillies;
	}
	
	public N4DurationGridView.N4TrackData<TrackIdentifierT> getTrack() {	
		return m_itemData.track;
	}
	
	public ItemT getItem() {
		return m_itemData.item;
	}
	
	public TimeSpan getTimeSpan() {
		return m_itemData.timeSpan;
	}
	
	@Override
	public void  setOffset(long value)
	{
		// Writes through to the shared record, so any other holder of the same N4DurationItemData
		// sees the new offset.
		m_itemData.offset=value;		
	}
	
	@Override
	public long getOffset()
	{
		return m_itemData.offset;		
	}
	
	@Override
	public void setSize(long value)
	{
		m_itemData.size=value;		
	}

	@Override
	public long getSize()
	{
		return m_itemData.size;		
	}

	@Override
	public void setRealTrackOffset(int value)
	{		
		m_realTrackOffset=value;
	}
	
	@Override
	public int getRealTrackOffset() {
		return m_realTrackOffset;
	}
	
	@Override
	public void setTrackOffset(int value)
	{
		m_itemData.trackOffset=value;		
	}
	
	@Override
	public int getTrackOffset()
	{
		return m_itemData.trackOffset;		
	}
	
	@Override
	public void setTrackSize(int value)
	{
		m_itemData.trackSize=value;		
	}

	@Override
	public int getTrackSize()
	{
		return m_itemData.trackSize;		
	}
	
	@Override
	public int getIndex() {
		return m_itemData.index;
	}
	@Override
	public int getCount() {
		return m_itemData.count;
	}
		
	//--------------------------------------------------------------------------
	// Provider APIs.
	//--------------------------------------------------------------------------

	public void setAPI(DurationItemDisplayConfig itemDisplay,ComplexLabel label ,ComplexLabelConfig labelconfig)
	{		
		// A null display config leaves status level, highlight and border as they were, but the
		// label is still updated.
		if (itemDisplay!=null) {
			setStateStatusLevel(itemDisplay.statusLevel);
			setHighlightColor(itemDisplay.highlightColor);
			setEmphasisedBorder(itemDisplay.isEmphasised);
		}		
		m_labelView.setAPI(label,labelconfig);
	}

	//--------------------------------------------------------------------------
	// State APIs.
	//--------------------------------------------------------------------------
	
	@Override
	public void setStateStatusLevel(StatusLevel value)
	{
		// Comparing first skips a state refresh when the value is unchanged; the other state
		// setters below follow the same pattern.
		if (m_stateStatusLevel!=value) {
			m_stateStatusLevel=value;
			requestUpdateStates();			
		}
	}

	@Override
	public StatusLevel getStateStatusLevel() {
		return m_stateStatusLevel;
	}

	public void setHighlightColor(HighlightColor value)
	{
		if (m_stateHighlightColor!=value) {
			m_stateHighlightColor=value;
			requestUpdateStates();			
		}
	}

	@Override
	public HighlightColor getStateHighlightColor() {
		return m_stateHighlightColor;
	}

	public void setEmphasisedBorder(boolean value)
	{
		if (m_emphasisedBorder!=value) {
			m_emphasisedBorder=value;
			requestUpdateStates();			
		}
	}

	public boolean getEmphasisedBorder()
	{
		return m_emphasisedBorder;
	}

	@Override
	public void setOnlySingleTimeUnitShard(boolean value)
	{
		if (m_onlySingleTimeUnitShard!=value) {
			m_onlySingleTimeUnitShard=value;
			requestUpdateStates();
		}
	}

	public boolean getOnlySingleTimeUnitShard()
	{
		return m_onlySingleTimeUnitShard;
	}

	@Override
	public void setOnlyPartialTrack(boolean value)
	{
		if (m_onlyPartialTrack!=value) {
			m_onlyPartialTrack=value;
			requestUpdateStates();
		}
	}

	public boolean getOnlyPartialTrack()
	{
		return m_onlyPartialTrack;
	}

	@Override
	protected void onUpdateStates(N4BoxType boxType, N4States states) {
		N4DurationItemType box=(N4DurationItemType)boxType;
		
		// A long constant makes the shifts below produce 64-bit masks. Shifting an int 1 by 40
		// would use only the low five bits of the count and set bit 8 instead.
		final long bitState1=1;
				
		if (m_onlySingleTimeUnitShard)		
			states.addState(bitState1 << 40);
		if (m_onlyPartialTrack)		
			states.addState(bitState1 << 41);
		
		// The two flag bits are added before the base class handles the remaining states.
		super.onUpdateStates(box,states);
	}

	//--------------------------------------------------------------------------
	// Implementation.
	//--------------------------------------------------------------------------
	
	@Override 
	protected void onUpdateConfig(N4BoxType boxType) {
		N4DurationItemType box=(N4DurationItemType)boxType;
		
		// Scaling through the view options makes the configured strength follow the display
		// scaling.
		m_emphasisedBorderStrength= getViewOptions().scale(box.get_emphasisedBorderStrength());
				
		// The label is configured from its own nested config in the item box.
		m_labelView.updateConfig(box.get_Label());
		
		super.onUpdateConfig(box);
	}

	@Override
	public View getView() {
		// Returns itself so that code typed against the grid element interface can reach the
		// Android view.
		return this;
	}

}
