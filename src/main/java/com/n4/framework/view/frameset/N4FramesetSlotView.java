package com.n4.framework.view.frameset;

import android.content.Context;

import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.views.ViewController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetSlotController;
import com.n4.framework.ui_api.app.controllers.views.frameset.ImageSlotController;
import com.n4.framework.ui_api.app.controllers.views.frameset.SlotDefinition;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.menu.HasActionMenu;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4FramesetSlotType;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4FlowLayout;

/**
 * Slot of a frameset: an optional header above a content container, which renders whatever
 * controller setAPI assigns.
 */
public class N4FramesetSlotView extends N4FlowLayout {
	
	/**
	 * Slot sizes.
	 */
	public static enum Size { S,M,L,A, }
	
	/**
	 * API :
	 */
	private FramesetSlotController m_api;
	
	/**
	 * Display sizes :
	 */
	private Size m_stateSize = Size.A;
	
	/**
	 * Slot header title :
	 */
	private String m_title;

	/**
	 * Slot header actions.
	 */
	private ActionItem[] m_actions;
	
	/**
	 * Current label from guided flow :
	 */
	private String m_guidedFlowCurrentLabel;
	
	/**
	 * Slot is empty :
	 */
	private boolean m_emptySlot = true;
	
	/**
	 * The slot definition that was used to create this slot
	 */
	private final SlotDefinition m_slotDefininiton;

	/**
	 * Slot header view.
	 */
	private N4FramesetSlotHeaderView m_headerView;
	
	/**
	 * Content container view :
	 */
	private N4ContentContainerView m_contentContainerView;

	/**
	 * Constructor
	 * 
	 * @param context Context
	 * @param slotDefinition the slot definition.
	 */
	public N4FramesetSlotView (Context context, SlotDefinition slotDefinition) {
		super(context);
		
		// The definition is fixed for the view's lifetime. The container is created here so
		// updateContent and onUpdateConfig can use it without a null check.
		m_slotDefininiton = slotDefinition;
		m_contentContainerView = new N4ContentContainerView(context);
		addView(m_contentContainerView);
	}
	
	//
	// Support :
	//
	
	/**
	 * @param api
	 */
	public void setAPI(FramesetSlotController api) {
		// Assigning the same controller again does nothing, so the content is not replaced twice.
		if (m_api == api) {
			return;
		}
		m_api = api;
		
		// Update :
		updateContent();
	}

	/**
	 * Set the slot size.
	 * 
	 * @param value the slot size.
	 */
	public void setSize(Size value) {
		// Only a real change requests a config update, because the size drives the state added in
		// onUpdateStates.
		if (m_stateSize != value) {
			m_stateSize = value;
			requestUpdateConfig();
		}
	}
	
	/**
	 * @return current slot size.
	 */
	public Size getSize () {
		return m_stateSize;
	}

	/**
	 * Updates the header from guided flow API
	 */
	public void updateSlotGuidedFlowHeader(String label) {
		// Null-tolerant comparison. An unchanged label skips rebuilding the header.
		if (!StringHelper.equals(m_guidedFlowCurrentLabel, label)) {
			m_guidedFlowCurrentLabel = label;
			updateSlotHeader();
		}
	}

	/**
	 * Updates the slot header.
	 * 
	 * @param title slot title.
	 * @param actions slot actions.
	 */
	public void updateSlotHeader(String title, ActionItem[] actions) {
		m_title = title;
		m_actions = actions;
		updateSlotHeader();
	}

	/**
	 * Refreshes / compute the slot header.
	 */
	public void updateSlotHeader() {
		// A guided-flow label, when present, wins over the title. Passing null to
		// updateSlotGuidedFlowHeader falls back to the title.
		String labelText = ((m_guidedFlowCurrentLabel != null)
			? m_guidedFlowCurrentLabel : m_title);
		ActionItem[] actions = m_actions;

		// Empty header :
		if ((labelText == null) && (actions == null)) {
			// The header is removed only when there is neither a label nor any actions.
			showHeaderView(false);
		}
		
		// Non-empty header :
		else {
			N4FramesetSlotHeaderView headerView = showHeaderView(true);
			// With actions but no label, the title view keeps whatever text it already had.
			if (labelText != null) {
				headerView.getTitleView().setText(labelText);
			}

			// Have actions :
			if (actions != null) {
				headerView.showActionAreaView(true).setAPI(actions);
			}
			
			// No actions :
			else {
				headerView.showActionAreaView(false);
			}
		}
	}
	
	/**
	 * Update the content view :
	 */
	public final void updateContent() {
		// Dispatch order matters: UIController is tested first, and ImageSlotController only when
		// the controller is not a UIController. A controller matching no branch leaves the content
		// and the empty flag unchanged.
		FramesetSlotController api = m_api;
		if (api instanceof UIController) {
			if (api instanceof ViewController) {
				ViewController view = (ViewController)api;
				if (view instanceof ContentViewController) {
					ContentViewController contentView = (ContentViewController)view;
					if (contentView != null) {
						contentView.impl_assignFramesetSlotView(this);
					}

					// Get content
					ContentViewContent content = contentView.impl_getContent();

					// Assign the new content :
					m_contentContainerView.getContentView().replaceContent(contentView, content);
					
					// Not empty :
					m_emptySlot = false;
				}
			} else if (api instanceof GuidedFlowController) {
				GuidedFlowController guidedFlow = (GuidedFlowController)api;
				// The back-reference is set before impl_updateContent so the flow can reach this
				// slot while updating.
				guidedFlow.m_impl_frameslotView = this;
				guidedFlow.impl_updateContent();
				m_emptySlot = false;
			}
		}
		
		// Image slots are handled separately by the content view :
		else if (api instanceof ImageSlotController) {
			ImageSlotController imageSlot = (ImageSlotController)api;

			// Assign the image :
			m_contentContainerView.getContentView().replaceImageContent(imageSlot);

			// Not empty :
			m_emptySlot = false;
			}
	}
	
		
	/**
	 * Specific action menu update :
	 */
	public void updateActionMenu(HasActionMenu menu) {
		// Only content view controllers reach the container's menu update. Any other controller
		// leaves the menu untouched.
		FramesetSlotController api = m_api;
		if (api instanceof UIController) {
			if (api instanceof ViewController) {
				ViewController view = (ViewController)api;
				if (view instanceof ContentViewController) {
					ContentViewController contentView = (ContentViewController)view;
					m_contentContainerView.getContentView().updateActionMenu(contentView);
				}
			}
		}
	}
	
	//
	// Getters :
	//
	
	
	public SlotDefinition getSlotDefinition() {
		return m_slotDefininiton;
	}
	
	public Size getStateSize() {
		return m_stateSize;
	}

	public N4ContentContainerView getContentContainerView() {
		return m_contentContainerView;
	}
	
	/**
	 * Show / hide the header view.
	 * 
	 * @param state the show or hide state.
	 * @return the header view.
	 */
	public N4FramesetSlotHeaderView showHeaderView(boolean state) {
		// The field always holds the add/remove result, so getHeaderView and onUpdateConfig see
		// the header's current state.
		m_headerView = ((state)
			? _addN4View(m_headerView, N4FramesetSlotHeaderView.class, 13, 0)
			: _removeN4View(m_headerView));
		return m_headerView;
	}
	
	/**
	 * @return the header view.
	 */
	public N4FramesetSlotHeaderView getHeaderView() {
		return m_headerView;
	}
	
	//
	// Dynamic size management :
	//
	
	public void calculateDynamicComponentsWidth(final int width, final int height) {
		// Horizontal padding from the box config is subtracted first. For example, width 400 with
		// padding 16 and 16 passes 368. Without a config, the full width passes through.
		N4BoxType config = getBoxConfig();
		int finalWidth = width;
		if (config != null) {
			int[] padding = getPadding(getViewOptions(), config);
			finalWidth -= padding[0] + padding[1];
		}
		m_contentContainerView.calculateDynamicComponentsWidth(finalWidth, height);
	}
		
	//
	// Internals :
	//
	
	@Override
	protected boolean isBackgroundOverlain() {
		// The background counts as overlain once any content has been assigned.
		return (!m_emptySlot);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override 
	protected void onUpdateStates(N4BoxType boxType, N4States states) {
		// Exactly one size flag is added, before the parent adds its own states.
		switch (m_stateSize) {
			case S:
				states.addState(1099511627776L);
				break;
			case M:
				states.addState(2199023255552L);
				break;
			case L:
				states.addState(3298534883328L);
				break;
			case A:
				states.addState(4398046511104L);
				break;
		}
		super.onUpdateStates(boxType, states);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override 
	protected void onUpdateConfig(N4BoxType boxType) {
		// Assumes the config of this view is always an N4FramesetSlotType. The header is
		// configured only while it exists.
		N4FramesetSlotType slotType = (N4FramesetSlotType)boxType;

		// Update the slot header :
		if (m_headerView != null) {
			m_headerView.updateConfig(slotType.get_Header());
		}

		// Get content container :
		m_contentContainerView.updateConfig(slotType.get_ContentContainer());
		
		// Parent :
		super.onUpdateConfig(boxType);
	}
}
