/*
 * Builds a toolbar strip of action buttons from one ActionComponent, with one child view per
 * action (icon, text button or template button), and moves trailing buttons into an overflow
 * popover when space runs out. setAPI must run once before layout or overflow handling, because it
 * fixes m_apiType and every list callback and the overflow code branch on it. During measurement,
 * onMeasureChildren derives a shared button width and an alignment that getChildWidth and
 * getContentJustification then read. The view also acts as data provider for the label-based or
 * template-based list shown in the popover, so that list calls back into getLabelFor,
 * getTemplateConfigFor and similar methods with the same action objects.
 */
package com.n4.framework.view.toolbar;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.LeftRightAlignment;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.IconAction;
import com.n4.framework.ui_api.ui.actions.generic.TemplateButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.actions.ActionComponent;
import com.n4.framework.ui_api.ui.toolbar.actions.IconActionComponent;
import com.n4.framework.ui_api.ui.toolbar.actions.TemplateButtonActionComponent;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ButtonActionType;
import com.n4.framework.uidl.generated.N4ToolbarActionComponentType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.button.N4ActionBaseView;
import com.n4.framework.view.button.N4ButtonActionView;
import com.n4.framework.view.button.N4IconActionView;
import com.n4.framework.view.templatebasedlists.N4AddItemActionItem;
import com.n4.framework.view.templatebasedlists.N4LabelBasedActionListView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListDataProvider;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListItemView;
import com.n4.framework.view.templatebasedlists.N4SelectionObjectType;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedActionListView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListDataProvider;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListItemView;
import com.n4.framework.view.widget.N4ListOverlayBodyView;

import java.util.ArrayList;
import java.util.List;

/**
 * View representing a toolbar component consisting of N buttons.
 * We support three kinds of layout: icons with a fixed square size with optional text label (icon actions),
 * text labels with variable width (text button actions), and template based buttons (template button actions).
 *
 */
public class N4ToolbarActionComponentView extends N4FlowLayout implements N4ComponentSizeAPI, N4OverflowAnchorHandler, N4TemplateBasedListDataProvider<GenericActionBase>, N4LabelBasedListDataProvider<GenericActionBase> {
	
	/////////////////////////////////////////////////
	/////////////// attributes //////////////////////
	/////////////////////////////////////////////////
	
	// setup from passed in API
	private ActionComponent m_api = null;
	
	// true API type
	private int m_apiType; 
	/**
	 * m_apiType stays 0 until setAPI recognizes one of these three component kinds; with 0 there
	 * are no children and addToOverflowView builds no list.
	 */
	private static final int API_ICON_ACTION = 1;
	private static final int API_TEXT_ACTION = 2;
	private static final int API_TEMPLATE_ACTION = 3;
	
	// help optimize layout
	private int m_buttonCount;
	
	// common width for button children
	private int m_buttonWidth;
	/**
	 * Width MeasureSpec used for the last shared-width computation in FILL mode; -1 marks it as
	 * unset so the next onMeasureChildren recomputes the width.
	 */
	private int m_lastWidthMeasureSpec;
	
	// for alignment to the right
	private LeftRightAlignment m_alignment;
	
	// model props (abstracted)
	private ComponentSize m_componentSize = ComponentSize.CONTENT;
	
	
	/////////////////////////////////////////////////
	/////////////// constructor /////////////////////
	/////////////////////////////////////////////////
	public N4ToolbarActionComponentView(Context context) {
		super(context);
		// No alignment until a FILL measurement caps the button width; getContentJustification
		// ignores it while m_buttonWidth is 0.
		m_lastWidthMeasureSpec = -1;
		m_alignment = null;
	}

	/////////////////////////////////////////////////
	/////////////// public API//////////////////
	/////////////////////////////////////////////////
	
	public void setAPI(ActionComponent api) {
		// setAPI may run only once per view; a second call throws even if it passes the same
		// component.
		if (m_api != null) {
			throw new IllegalArgumentException("API still defined for this element; can't set twice");
		}
		
		// sanity check
		if (api instanceof IconActionComponent) {
			// Icon components are accepted only when not collapsed; a collapsed one throws before
			// any state is stored.
			IconActionComponent iaapi = (IconActionComponent)api;
			if (iaapi.collapsed) {
				throw new IllegalArgumentException("collapsed flag must NOT be set");
			}
		}
		
		// remember
		m_api = api;
		
		// set component size
		setComponentSize(api.size);
		
		// and decode to set scalar props
		Context context = this.getContext();

		// Any other ActionComponent subtype matches no branch, leaving m_apiType at 0, no children
		// and m_buttonCount at 0.
		if (m_api instanceof IconActionComponent) {
			m_apiType = API_ICON_ACTION;
			IconActionComponent typedApi = (IconActionComponent)m_api;
			for (IconAction iconAction: typedApi.actions) {
				N4IconActionView child = new N4IconActionView(context);
				child.setAPI(iconAction);
				addItem(child);
			}
			// m_buttonCount counts every action, including buttons later hidden, and caps
			// buttonsPerRow in onMeasureChildren.
			m_buttonCount = typedApi.actions.length;
		}
		else if (m_api instanceof TextButtonActionComponent) {
			m_apiType = API_TEXT_ACTION;
			TextButtonActionComponent typedApi = (TextButtonActionComponent)m_api;
			for (TextButtonAction textAction: typedApi.actions) {
				// Each action builds its own view, then the component-wide size and display mode
				// are applied to every child alike.
				N4ButtonActionView child = textAction.createView(context);
				child.setStateSize(typedApi.actionSize);
				child.setTextButtonActionDisplayMode(typedApi.actionDisplayMode);
				addItem(child);
			}
			m_buttonCount = typedApi.actions.length;
		}
		else if (m_api instanceof TemplateButtonActionComponent){
			m_apiType = API_TEMPLATE_ACTION;
			TemplateButtonActionComponent typedApi = (TemplateButtonActionComponent)m_api;
			for (TemplateButtonAction textAction: typedApi.actions) {
				// Template buttons get only the component-wide size; no display mode is applied to
				// them.
				N4ButtonActionView child = textAction.createView(context);
				child.setStateSize(typedApi.actionSize);
				addItem(child);
			}
			m_buttonCount = typedApi.actions.length;
		}
	}
	
	
	/////////////////////////////////////////////////
	/////////////// public N4ComponentSizeAPI API////
	/////////////////////////////////////////////////
	public void setComponentSize(ComponentSize componentSize) {
		// Only stores the size; onMeasureChildren reads it on the next measurement pass to choose
		// between FILL and CONTENT handling.
		m_componentSize = componentSize;

	}


	public ComponentSize getComponentSize() {
		return m_componentSize;
	}
	
	
	@Override
	public ActionItem[] getContextMenu(GenericActionBase object) {
		// Overflow list entries offer no context menu.
		return null;
	}

	@Override
	public boolean isEnabled(GenericActionBase object, Object templateObject) {
		// Every overflow entry is reported as enabled, regardless of the action or its template
		// object.
		return true;
	}
	
	/////////////////////////////////////////////////
	/////////////// public N4LabelBasedListDataProvider /////
	///////////////////////////////////////////////// 
	
    @Override
	public boolean appendCountToListLabel() {
		// only advisory
		return false;
	}

    /**
     * -1 is the no-limit value, so the popover shows every overflowed action.
     */
    @Override
	public int getMaxItemsShownPerGroup() {
		// Both list kinds default to no limit, and the action lists keep that.
		return -1;
	}

	@Override
	public String getGlobalListLabel() {
		// Needs setAPI to have run; the list's heading label and icon come from the component as a
		// whole, not from single actions.
		return m_api.label;
	}

    @Override
	public String getGlobalListIcon() {
		return m_api.icon;
	}

	@Override
	public String getLabelFor(GenericActionBase object) {
		// Icon components read IconAction.label; every other type reads the action as a
		// TextButtonAction.
		if (API_ICON_ACTION == m_apiType) {
			return ((IconAction)object).label;
		}
		else return ((TextButtonAction)object).label;
	}

	@Override
	public String getIconIDFor(GenericActionBase object) {
		// Same split as getLabelFor, but for the icon ID.
		if (API_ICON_ACTION == m_apiType) {
			return ((IconAction)object).icon;
		}
		else return ((TextButtonAction)object).icon;
	}

	@Override
	public ActionItem getGlobalGroupAction() {
		// never
		return null;
	}


	@Override
	public boolean hasSecondaryAction(GenericActionBase object) {
		// never
		return false;
	}


	@Override
	public N4SelectionObjectType getSelectionType(GenericActionBase object) {
		// only advisory
		return N4SelectionObjectType.NONE;
	}


	@Override
	public N4AddItemActionItem[] getAddItemActions() {
		// never
		return null;		
	}
	
	
	/////////////////////////////////////////////////
	/////////////// public N4TemplateBasedListDataProvider /////
	///////////////////////////////////////////////// 

	@Override
	public PlatformTemplateValue getTemplateValueFor(GenericActionBase object) {
		// not used 
		return null;
	}

	@Override
	public Object getTemplateObjectFor(GenericActionBase object) {
		// Template components render the object wrapped by the action; other types hand the action
		// itself to the list.
		if (API_TEMPLATE_ACTION == m_apiType) {
			return ((TemplateButtonAction)object).object;
		}
		else return object;
	}

	@SuppressWarnings("unchecked")
	@Override
	public TemplateConfig<GenericActionBase> getTemplateConfigFor(GenericActionBase item) {
		// only used for TEMPLATE
		if (API_TEMPLATE_ACTION == m_apiType) {
			// Only template components reach this cast, so the item is always a
			// TemplateButtonAction here.
			TemplateButtonAction action = (TemplateButtonAction) item;
			
			// The provider is called with the action's wrapped object, the same value
			// getTemplateObjectFor returns.
			if (action.templateConfigProvider != null) {
				// return a copy of the provided config
				TemplateConfig<GenericActionBase> originalConfig = (TemplateConfig<GenericActionBase>) action.templateConfigProvider.apply(action.object);

				if (originalConfig != null) {
					// The result is a new TemplateConfig carrying only templateValue and
					// templateID; other fields of the provided config are not carried over.
					TemplateConfig<GenericActionBase> copiedConfig = new TemplateConfig<>();
					copiedConfig.templateValue = originalConfig.templateValue;
					copiedConfig.templateID = originalConfig.templateID;
					return copiedConfig;
				}
			}
		}
		
		// Null when the type is not template, the action has no provider, or the provider returns
		// null.
		return null;
	}
	
	
	/////////////////////////////////////////////////////////////////////////////////
	/////////////////// N4OverflowAnchorHandler//////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////////
	
	@SuppressWarnings({"rawtypes", "unchecked"})
	@Override
	public boolean addToOverflowView(N4OverflowAnchorView overflowView, int overflowSpace) {
		// Becomes true only when the space is used up and an earlier action button stays in the
		// toolbar.
		boolean result = false;
		
		Context context = this.getContext();
		
		// prepare popover
		N4ListOverlayBodyView popoverBodyView = overflowView.createSystemPopoverView().getListOverlayBodyView();		
		
		// Stays null when no API type is set; no list is then created below.
		List overflowItems = null;
		
		// only do something if we have overflows items to populate
		if (0 != m_apiType) {		
			// Filled at the front while the scan runs backwards, so the list keeps the toolbar's
			// left-to-right order.
			overflowItems = new ArrayList<>();

			// prepare filtering
		    if (-1 != overflowSpace) {
		    	// overflowSpace -1 means no space limit: the else branch lists every action and
		    	// hides no child.
		    	N4ViewOptions options = this.getViewOptions();
		        
		        // discover children to place; invert scan order
		        int myChildCount = getChildCount();
		        // Spacing is charged only between items, so the first hidden child costs just its
		        // own width.
		        boolean firstItem = true;
		        int interSpace = getInterChildSpacing();

		        // Walks children from last to first, hiding each and subtracting its width until
		        // the space to free is covered. Example: space 100, spacing 8, three 60-wide
		        // buttons: last button leaves 40; the middle costs 8 plus 60, giving -28, so two
		        // buttons move to the popover and the first stays.
		        loop: while(myChildCount > 0) {
		        	myChildCount -= 1;
		        	View child = getChildAt(myChildCount);
		        	
		        	// precondition
		        	if (View.GONE == child.getVisibility() ||
		        		!(isNoneLayeredChild(child))) continue;
		        	
		        	// Only N4ViewHandler children can be hidden through setViewVisibility, so
		        	// other views are skipped without costing space.
		        	if (!(child instanceof N4ViewHandler)) {
		        		continue;
		        	}
		        	
		        	// insert bias
		        	if (firstItem) {
		        		firstItem = false;
		        	}
		        	else overflowSpace -= interSpace;
		        		
		        	
		        	// add child to popover
		        	if (child instanceof N4ActionBaseView) {
		        		// Icon views carry IconAction, while text and template children are both
		        		// N4ButtonActionView, so they share one case.
		        		switch(m_apiType) {
		        		case API_ICON_ACTION:
			    			N4IconActionView iconView = (N4IconActionView)child;
			    			overflowItems.add(0, iconView.getAPI());
			    			break;
		        			
		        		case API_TEXT_ACTION:
		        		case API_TEMPLATE_ACTION:
			    			N4ButtonActionView buttonView = (N4ButtonActionView)child;
			    			overflowItems.add(0, buttonView.getAPI());
			    			break;
			    			
		        		default:
		        			break;
		        		}
		        	}
		        	
		        	// hide
		        	N4ViewHandler childHandler = (N4ViewHandler)child;
		        	// The child is hidden even if it is not an N4ActionBaseView;
		        	// resetPartlyOverflowing makes it visible again.
		        	childHandler.setViewVisibility(GONE);
		            
		        	// this counts against the overflow space
		        	overflowSpace -= N4ToolbarView.getChildWidth(child, options);
		        		
		        	// The child that makes the space negative is already hidden and listed, so the
		        	// freed width always covers the requested amount.
		        	if (overflowSpace < 0) {
			        	// find leading visible item and bail out to next state
		        		do {
		        			// Reaching index 0 with no earlier action button leaves result false;
		        			// otherwise result turns true below.
		        			if (0 == myChildCount) break loop;
		        			myChildCount -= 1;
		        		} while(!(getChildAt(myChildCount) instanceof N4ActionBaseView));
		        		
		        		result = true;
		        		break loop;
		        	}
		        }
		    } // full list of actions needed if no limited filtering
		    else {
		        // Without a limit the actions come straight from the component, in their declared
		        // order.
		        switch(m_apiType) {
        		case API_ICON_ACTION:
        	        // collect all actions              
        	        IconActionComponent typedApi = (IconActionComponent)m_api;
        	        for (IconAction iconAction: typedApi.actions) {
        				overflowItems.add(iconAction);        	        	
        	        }
        			break;
        			
        		case API_TEXT_ACTION:
        	        // collect all actions              
        	        TextButtonActionComponent typedApi1 = (TextButtonActionComponent)m_api;
        	        for (TextButtonAction textButtonAction: typedApi1.actions) {
        				overflowItems.add(textButtonAction);        	        	
        	        }
        			break;

        		case API_TEMPLATE_ACTION:
        	        // collect all actions              
        	        TemplateButtonActionComponent typedApi2 = (TemplateButtonActionComponent)m_api;
        	        for (TemplateButtonAction action: typedApi2.actions) {
        				overflowItems.add(action);        	        	
        	        }
        			break;
        			
        		default:
        			break;
		        }
		    }
		}
		
		// Template components get a template-based list; icon and text components share the
		// label-based list below.
		if (API_TEMPLATE_ACTION == m_apiType) {
			
			N4TemplateBasedActionListView<GenericActionBase> actionListView = new N4TemplateBasedActionListView<>(context);
		    // This view supplies the list's data, so its provider methods see the items gathered
		    // in overflowItems.
		    actionListView.setListDataProvider(this, null, null);
		    actionListView.setSource(overflowItems);
			
			// add to container
			popoverBodyView.addItem(actionListView, 0);
			
			// and assign callback
			actionListView.setOnActionClickInternalListener(new N4OnActionClickListener(){

				@Override
				public void onActionClick(View view) {
					// Only clicks on template list items fire an action; other views in the list
					// are ignored.
					if (view instanceof N4TemplateBasedListItemView) {
						
						// Items here are the TemplateButtonActions gathered above, so the cast
						// matches the source list.
						TemplateButtonAction textButtonAction =  (TemplateButtonAction)((N4TemplateBasedListItemView)view).getItem();
					    
				        // trigger handler 
					    textButtonAction.onTriggered.onEvent(textButtonAction);
						
						// auto-close
					    overflowView.showPopover(false);
					}
				
				}});

			
		}
		else if (0 != m_apiType) {
			
			// Used for icon and text components; labels and icons come from getLabelFor and
			// getIconIDFor.
			N4LabelBasedActionListView<GenericActionBase> actionListView = new N4LabelBasedActionListView<>(context);
		    actionListView.setListDataProvider(this, null, null);
		    actionListView.setSource(overflowItems);
			
			// add to container
			popoverBodyView.addItem(actionListView, 0);
			
			// and assign callback
			actionListView.setOnActionClickInternalListener(new N4OnActionClickListener(){

				@Override
				public void onActionClick(View view) {
					if (view instanceof N4LabelBasedListItemView) {
						
						// Items are IconAction or TextButtonAction, both read through
						// GenericActionBase to reach onTriggered.
						GenericActionBase genericAction =  (GenericActionBase)((N4LabelBasedListItemView)view).getItem();
					    
				        // trigger handler 
					    genericAction.onTriggered.onEvent(genericAction);
						
						// auto-close
					    overflowView.showPopover(false);
					}
				
				}});
		}
				
		// else nothing to do here

		// no invalidate required
		
		// done
		return result;
	}


	/**
	 * Makes every GONE N4ViewHandler child visible, including any hidden by addToOverflowView,
	 * before overflow is worked out again.
	 */
	@Override
	public void resetPartlyOverflowing() {
		// reset visible children
        int myChildCount = getChildCount();
        for(int index = 0 ; index < myChildCount; index++) {
        	View child = getChildAt(index);
        	if (View.GONE == child.getVisibility() && (child instanceof N4ViewHandler)) {
	        	N4ViewHandler childHandler = (N4ViewHandler)child;
	        	childHandler.setViewVisibility(VISIBLE);
        	}
        }
	}
	
	

	///////////////////////////////////////////////////////////////////////////////////////////////////////
	//////////// overrides for N4FlowLayout to augment layout, measurement and layout /////////////////////
	///////////////////////////////////////////////////////////////////////////////////////////////////////
	
	// reset last measure spec so onMeasureChildren recomputes the button width
	@Override
	public void requestNewMeasurement(boolean resetCachedData, boolean recursive) {
		// Clearing the cached spec forces onMeasureChildren to recompute the shared width even for
		// an unchanged width spec.
		if (resetCachedData) {
			m_lastWidthMeasureSpec = -1;
		}
		
		super.requestNewMeasurement(resetCachedData, recursive);
	}

	
	@Override
	protected void onMeasureChildren(int wSpec, int hSpec) {
		
		N4ButtonActionView child;
		
		// if shrinkable, we need to have same width for all children
		if ((ComponentSize.FILL == m_componentSize) && (API_ICON_ACTION != m_apiType)) {
			
			// Mode 0 is MeasureSpec.UNSPECIFIED; then no width is derived and m_buttonWidth keeps
			// its previous value.
			int widthMode = MeasureSpec.getMode(wSpec);
			int screenWidth = MeasureSpec.getSize(wSpec);
			
			// nothing to compute for an unspecified width
			if (0 == widthMode) {
			}
			// only needed if we really receive a brand new measurement specs combo
			else if (m_lastWidthMeasureSpec != wSpec) {
				// The result depends only on the width spec and the children, so an unchanged spec
				// reuses the stored width and alignment.
				m_lastWidthMeasureSpec = wSpec;
				
				int childSeparation = getInterChildSpacing();
				
				// fetch the first visible button child as prototype
				child = null;
				int myChildCount = getChildCount();
				for(int index = 0; index < myChildCount; index += 1) {
					View prototype = getChildAt(index);
					// The first visible button child serves as the prototype for minimum and
					// maximum widths; icon views never qualify.
					if ((View.GONE != prototype.getVisibility()) && (prototype instanceof N4ButtonActionView)) {
						child = (N4ButtonActionView)prototype;
						break;
					}
				}
				
				if (null != child) {
					
					// read layout values of the prototype
					N4ViewOptions options = this.getViewOptions();		
					N4ButtonActionType layoutDef = (N4ButtonActionType)child.getBoxConfig();				
					
					// decode full width
					int childWidthMin;
					// A button showing an icon uses the larger-or-different minimum for buttons
					// with icons.
					if (child.getIconView() != null)
						childWidthMin = options.scale(layoutDef.get_minWidthWithIcon());
					else
						childWidthMin = options.scale(layoutDef.get_minWidth());
					int childWidthMax = options.scale(layoutDef.get_maxWidth());
				
					// at least one button per row
					int buttonsPerRow = Math.min((screenWidth + childSeparation) / (childWidthMin + childSeparation), m_buttonCount);
					// The row count above is how many minimum-width buttons plus spacing fit,
					// capped by m_buttonCount; 0 becomes 1. Example: width 400, spacing 8, minimum
					// 120, five buttons: 408 / 128 = 3 per row, then each gets (400 - 2 * 8) / 3 =
					// 128.
					if (0 == buttonsPerRow) buttonsPerRow = 1;
					
					// default alignment
					m_alignment = LeftRightAlignment.LEFT;
					
					// distribute the available width
					m_buttonWidth = (screenWidth - (buttonsPerRow - 1) * childSeparation) / buttonsPerRow;
					
					// cap at maxWidth
					if (m_buttonWidth > childWidthMax) {
						// With maximum 100, the 128 from the example is capped to 100 and the row
						// no longer fills the width.
						m_buttonWidth = childWidthMax;
						
						// with an overflow anchor use the measured width, otherwise take the toolbar's alignment
						ViewParent parent = this.getParent();
						// The parent's settings are consulted only when the cap applies and the
						// parent is an N4ToolbarView.
						if (parent instanceof N4ToolbarView) {
							N4ToolbarView parentToolbar = (N4ToolbarView)parent;
							if (parentToolbar.hasOverflowAnchor()) {
								// With an overflow anchor, 0 drops the shared width, so
								// getChildWidth falls back to each child's own width.
								m_buttonWidth = 0;
							}
							else {
								// record alignment
								m_alignment = parentToolbar.getAlignment();
							}
						}
					}
				}
				else {
					// No visible button child leaves nothing to share, so each child keeps its own
					// width.
					m_buttonWidth = 0;
				}
			}

		}
		else if ((ComponentSize.CONTENT == m_componentSize) && (API_TEMPLATE_ACTION == m_apiType)) {
			// main logic is done in getChildWidth method
				
			// fetch the first visible button child as prototype
			child = null;
			int myChildCount = getChildCount();
			for(int index = 0; index < myChildCount; index += 1) {
				View prototype = getChildAt(index);
				if ((View.GONE != prototype.getVisibility()) && (prototype instanceof N4ButtonActionView)) {
					child = (N4ButtonActionView)prototype;
					break;
				}
			}
			
			if (null != child) {
				// read layout values of the prototype
				N4ViewOptions options = this.getViewOptions();		
				N4ButtonActionType layoutDef = (N4ButtonActionType)child.getBoxConfig();				
				
				// decode full width
				int childWidthMin = options.scale(layoutDef.get_minWidth());
				// Template buttons sized to content all get the prototype's scaled minimum width.
				m_buttonWidth = childWidthMin;
			}
			else {
				m_buttonWidth = 0;
			}	
		}
		else {
			// Icon components and other combinations use no shared width.
			m_buttonWidth = 0;
		}
		
		super.onMeasureChildren(wSpec, hSpec);
	}	
	
	
	@Override
	public int getChildWidth(N4ViewHandler handler, N4ViewOptions options, N4BoxType boxType) {
		int result;
		
		// make sure if called before any measurement, we don't return garbage
		if (m_buttonWidth > 0 && (handler instanceof N4ButtonActionView)) {
			result = m_buttonWidth; 
		}
		else result = super.getChildWidth(handler, options, boxType);
		
		return result;
	}
	
	
	@Override
	protected int getContentJustification(N4BoxType boxType) {
		int result;
		
		// make sure if called before any measurement, we don't return garbage
		if (m_buttonWidth > 0) {
			// RIGHT gives 3 and any other alignment gives 1; with no shared width the superclass
			// decides.
			if (LeftRightAlignment.RIGHT == m_alignment) {
				result = 3;
			}
			else result = 1;
		}
		else result = super.getContentJustification(boxType);
		
		return result;
	}

	
	
	@Override
	protected void onUpdateItemConfig(N4BoxType boxType, N4ViewHandler child) {
		// pass the item configs to the children
		N4ToolbarActionComponentType layoutConfig = (N4ToolbarActionComponentType)boxType;
		// Button children get the ButtonAction part of the layout config, icon children the
		// IconAction part, and others go to the superclass.
		if (child instanceof N4ButtonActionView) {		
			child.updateConfig(layoutConfig.get_ButtonAction());
		}
		else if (child instanceof N4IconActionView) {		
			child.updateConfig(layoutConfig.get_IconAction());
		}
		else {
			super.onUpdateItemConfig(boxType, child);
		}
	}
	
}
