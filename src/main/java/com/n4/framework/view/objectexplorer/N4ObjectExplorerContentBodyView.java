/*
 * Lays out an object explorer's slot views inside a scroll container and an optional preview area.
 * m_slots holds the content-backed slot views. The container's children also include prompt and
 * empty filler views, so the two counts can differ. updateSlots trims both from a start index,
 * asks the previous slot (or the controller for slot 0) for more content, then adds an optional
 * prompt view and empty views up to the visible slot count. calculateSlotWidth works out that
 * count and the width per slot from the available width. setAPI must run before any slot update,
 * because updateSlots calls the controller.
 */
package com.n4.framework.view.objectexplorer;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.objectexplorer.ContentAreaLocation;
import com.n4.framework.ui_api.app.controllers.views.objectexplorer.ObjectExplorerSlotWidth;
import com.n4.framework.ui_api.app.controllers.views.objectexplorer.ObjectExplorerViewController;
import com.n4.framework.ui_api.ui.content.objectexplorer.ObjectExplorerSlotContent;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ObjectExplorerContentType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.content.N4EmptyContentWithPromptView;
import com.n4.framework.view.root.N4SwitchableContentView;

import java.util.ArrayList;

public class N4ObjectExplorerContentBodyView extends N4FlowLayout
{
	/**
	 * Only slot views backed by content. Prompt and filler views live only in the slot container.
	 */
	private ArrayList<N4ObjectExplorerSlotView<?>> m_slots;	
	/**
	 * Number of slot positions that fit, set by calculateSlotWidth. updateSlots pads up to this
	 * count with empty views.
	 */
	private int m_visibleSlots;
	private N4SwitchableContentView m_previewAreaView;
	private ObjectExplorerViewController m_api;
	private ObjectExplorerSlotWidth m_slotWidth;
	private ContentAreaLocation m_previewAreaLocation;
	private N4ObjectExplorerScrollContainerView m_scrollContainerView;
		
	int m_initialWidth;
	/**
	 * Minimum slot width, in the same units as the scroll container's measured width, read by
	 * calculateSlotWidth.
	 */
	int m_minSlotWidth;
	int m_dynMinWidth;
	int m_dynMaxWidth;
	int m_dynScaleFactor;
	private int m_calcSlotWidth;
	
	public N4ObjectExplorerContentBodyView(Context ctx)
	{
		super(ctx);
		
		m_slots = new ArrayList<>(12);
		m_slotWidth = ObjectExplorerSlotWidth.M;
		m_previewAreaLocation = ContentAreaLocation.NONE;
		m_scrollContainerView = new N4ObjectExplorerScrollContainerView(ctx, this);
		addView(m_scrollContainerView);
	}
	
	
	// >>>>>
	// Slot and preview controller API
	
	void setAPI(ObjectExplorerViewController api)
	{
		m_api = api;		
		setSlotWidth(api.slotWidth);
		setPreviewLocation(api.getContentAreaLocation());
		// Does nothing while no slots exist. On a first call the slots are created later by
		// calculateSlotWidth.
		invalidateFromSlot(0);
		m_api.impl_invalidateContentArea();
	}
	ObjectExplorerViewController getAPI()
	{
		return m_api;
	}
	
	boolean setSlotWidth(ObjectExplorerSlotWidth slotWidth)
	{
		// Returns true only when the value changed. No relayout or state refresh happens here.
		if (m_slotWidth != slotWidth)
		{
			m_slotWidth = slotWidth;
			return true;
		}
		else
			return false;
	}
	ObjectExplorerSlotWidth getSlotWidth()
	{
		return m_slotWidth;
	}
	
	boolean setPreviewLocation(ContentAreaLocation areaLocation)
	{
		if (m_previewAreaLocation != areaLocation)
		{
			m_previewAreaLocation = areaLocation;
			// check if view needs instantiation and or destruction
			if (areaLocation != ContentAreaLocation.NONE)
			{
				if (m_previewAreaView == null)
				{
					m_previewAreaView = new N4SwitchableContentView(getContext());
					addView(m_previewAreaView);
				}
			}
			else if (m_previewAreaView != null)
			{
				removeView(m_previewAreaView);
				m_previewAreaView = null;
			}
			return true;
		}
		else
			return false;
	}
	
	void makeLastVisibleOnScreen()
	{
		int count = m_slots.size();
		// Only the last content-backed slot is scrolled into view, never a prompt or filler view.
		if (count > 0)
			m_slots.get(count - 1).makeVisibleOnScreen();		
	}
	
	ContentAreaLocation getPreviewLocation()
	{
		return m_previewAreaLocation;
	}
	
	N4SwitchableContentView getPreviewAreaView()
	{
		return m_previewAreaView;
	}
	
	void invalidateFromSlot(int slotIndex)
	{
		// Ignored when the index is at or beyond the current slot count.
		if (slotIndex < m_slots.size())
		{
			updateSlots(slotIndex);			
		}
	}
	
	void onSelectionInSlot(int thisSlotIndex)
	{
		// Keeps the selected slot and rebuilds everything after it.
		updateSlots(thisSlotIndex + 1);
	}
	
	void updateContentArea(ContentViewController contentVC, StructuredText infoText)
	{
		// Ignored when no preview view exists, that is while the location is NONE.
		if (m_previewAreaView != null)
		{
			if (contentVC != null)
				m_previewAreaView.setAPI(contentVC);
			else
			{
				// Without a controller, an info view with the prompt text replaces the content,
				// and header and footer are cleared. A null text becomes empty text.
				if (infoText == null)
					infoText = new StructuredText(new String());
				N4EmptyContentWithPromptView infoView = new N4EmptyContentWithPromptView(getContext());
				infoView.getPromptView().setText(infoText);
				m_previewAreaView.setAPI(null);
				m_previewAreaView.setHeaderContainerView(null);
				m_previewAreaView.setFooterContainerView(null);
				m_previewAreaView.setContentView(infoView);				
			}
		}
	}
	
	// <<<<<
	
	
	// >>>>>
	// Slot Handling
	
	private void updateSlots(int fromSlot)
	{
		Context ctx = getContext();
		int slotIndex = (fromSlot >= 0 ? fromSlot : 0);
		N4ObjectExplorerSlotView<?> prevSlot = null;
		N4ObjectExplorerSlotView<?> lastSlot = null;
		ObjectExplorerSlotContent<?> nextSlotContent = null;
		
		// remove superfluous views and slots from model if there are any
		N4ObjectExplorerSlotContainerView slotContainer = m_scrollContainerView.getSlotContainerView();
		int _mslotCount = m_slots.size();
		int _vslotCount = slotContainer.getChildCount();
		int _oldVisibleSlots = m_visibleSlots;
		int count;
		// Views and model are trimmed separately, because the container may hold extra prompt and
		// filler views.
		while ((count = _vslotCount) > slotIndex)
		{
			slotContainer.removeLastSlot();
			_vslotCount = count - 1;
		}
		while ((count = _mslotCount) > slotIndex)
		{
			m_slots.remove(count-1);
			_mslotCount = count - 1;
		}
		if (this.m_slots.size() > 0)
			prevSlot = this.m_slots.get(_mslotCount - 1);
				
		// get new slots up to the point where the last returned slot is (this may just be up to the last selected slot)
		while (prevSlot != null ? (nextSlotContent = prevSlot.getNextSlot(_mslotCount, m_api)) != null : (nextSlotContent = m_api.getContentForSlot(0, null)) != null)
		{
			lastSlot = nextSlotContent.impl_createView(ctx, this, _mslotCount);
			this.m_slots.add(lastSlot);
			slotContainer.addSlot(lastSlot);
			_mslotCount++;
			// Stops once the count reaches the start index. With fromSlot 3 and five slots, it
			// trims to three and adds one new slot. With fromSlot 3 and one slot, it adds two.
			// With an index of 0 it adds at most one.
			if (_mslotCount >= slotIndex)
				break;
			prevSlot = lastSlot;
		}
		
		// in case prompt is to be shown one slot beyond the last select one then add this now
		if (m_api.getPromptForSlot(_mslotCount) != null)
		{
			// The prompt view is not added to m_slots. It becomes the scroll target only when more
			// than two slots were visible before.
			N4ObjectExplorerSlotView<?> promptSlot = new N4ObjectExplorerSlotView<String>(ctx, this, _mslotCount);
			promptSlot.setAPI(null, false);
			slotContainer.addSlot(promptSlot);
			if (_oldVisibleSlots > 2)
				lastSlot = promptSlot;
			_mslotCount++;
		}
		
		if (lastSlot != null)
			lastSlot.makeVisibleOnScreen();

		// fill up the remaining visible slots with empty slot views
		for (int i = _mslotCount; i < _oldVisibleSlots; i++)
		{
			N4ObjectExplorerSlotView<?> emptyView = new N4ObjectExplorerSlotView<String>(ctx, this, i);
			emptyView.setAPI(null, true);
			slotContainer.addSlot(emptyView);
		}
	}
	
	// <<<<<
	
	
	// >>>>>
	// Calculations
	
	void calculateSlotWidth(int horizontalSpacing)
	{
		int availWidth = m_scrollContainerView.getMaxMeasureWidth();
		int _s = m_minSlotWidth + horizontalSpacing;
		// For example, an available width of 1000, a minimum of 300 and spacing of 20 give 700/320
		// = 2, plus 1, so 3 slots.
		int slotCount = ((availWidth - m_minSlotWidth) / _s) + 1; // available width / (minimum + spacing)
		int slotWidth;
		
		if (slotCount < 1)
			slotCount = 1;
		if (slotCount != m_visibleSlots)
		{
			// Set before updateSlots runs, so the padding loop there uses the new count.
			m_visibleSlots = slotCount;
			updateSlots(-1); // make sure there is a slot view instance for each slot
		}
		
		// calculate the proper width for the current slot count, m_visibleSlots now holds the actual count value
		// the rest space (available width - width used by the minimum slots and spacing) is distributed over the slots
		_s = m_minSlotWidth;
		slotWidth = _s * slotCount + (slotCount - 1) * horizontalSpacing;
		// Continuing the example, the minimum layout uses 3*300 + 2*20 = 940. The remaining 60
		// spread over 3 slots gives 320 each. Any remainder from integer division is dropped.
		m_calcSlotWidth = _s + ((availWidth - slotWidth) / m_visibleSlots);
	}
	int getCalculatedSlotWidth()
	{
		return m_calcSlotWidth;
	}
	
	int getVisibleSlotCount()
	{
		return m_visibleSlots;
	}
	
	// <<<<<
	
	
	// >>>>>
	// UIDL Binding
	
	@Override
	protected void onUpdateStates(N4BoxType vsr, N4States ctrl)
	{
		// Adds one state flag for the slot width and one for the preview location. Values outside
		// the listed cases add no flag.
		switch (m_slotWidth)
		{
		case S:
			ctrl.addState(1099511627776L);
			break;
		case M:
			ctrl.addState(2199023255552L);
			break;
		case L:
			ctrl.addState(3298534883328L);
			break;
		default:
			break;
		}
		switch (m_previewAreaLocation)
		{
		case NONE:
			ctrl.addState(4398046511104L);
			break;
		case BOTTOM:
			ctrl.addState(8796093022208L);
			break;
		case RIGHT:
			ctrl.addState(13194139533312L);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onUpdateConfig(N4BoxType bsc)
	{
		// The cast requires this view to receive the body config type.
		N4ObjectExplorerContentType.N4BodyConfig itemConfig = (N4ObjectExplorerContentType.N4BodyConfig)bsc;
		m_scrollContainerView.updateConfig(itemConfig.get_ScrollContainer());
		// The preview config is applied only while a preview view exists.
		if (m_previewAreaView != null)
			m_previewAreaView.updateConfig(itemConfig.get_PreviewArea());
		super.onUpdateConfig(bsc);
	}

	// <<<<<
}
