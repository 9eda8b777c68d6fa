/*
 * Wraps one input field view in a toolbar flow layout, created from whichever of two API objects
 * is bound once through setAPI. When the field view arrives as a child, onChildViewAdded stores it
 * and sets it up for toolbar embedding. The attach and item-config callbacks can then move it to a
 * small-content context, based on the enclosing container's content size. If the toolbar's input
 * mode or setDisableInlineEditing asks for it, a touch opens a popup editor instead of editing
 * inline. The field API is moved to that editor and handed back in subViewDone. When the component
 * overflows, it adds a one-entry list to the popover, and clicking that entry also opens the popup
 * editor.
 */
package com.n4.framework.view.toolbar;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSetDisplayMode;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.input.InputComponent;
import com.n4.framework.ui_api.ui.toolbar.input.N4InputFieldComponent;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ComponentContainerType;
import com.n4.framework.uidl.generated.N4ToolbarType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.editorspickers.N4EditorContextHandler;
import com.n4.framework.view.editorspickers.N4SubViewDone;
import com.n4.framework.view.editorspickers.N4SubViewDoneHandler;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.templatebasedlists.N4AddItemActionItem;
import com.n4.framework.view.templatebasedlists.N4LabelBasedActionListView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListDataProvider;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListItemView;
import com.n4.framework.view.widget.N4ListOverlayBodyView;

/**
 * Handles embedded {@link N4InputFieldComponent} and {@link InputComponent} elements
 *
 */
public class N4ToolbarInputComponentView extends N4FlowLayout implements
		N4ComponentSizeAPI,
		N4OverflowAnchorHandler,
		EditorDelegate<PopupFieldEditor<Object, Object>, Object>, 
		N4SubViewDoneHandler,
		N4LabelBasedListDataProvider<N4ToolbarOverflowListEntry> {

	/**
	 * Set by setAPI(InputComponent). At most one of this field and m_n4FieldApi is ever non-null,
	 * because both setAPI overloads throw if either is already set.
	 */
	private InputComponent m_api;
	private N4InputFieldComponent m_n4FieldApi;
	/**
	 * Holds the field API while it is detached from m_inputFieldView and owned by the popup
	 * editor; subViewDone gives it back to the view.
	 */
	private InputField m_popupEditFieldApi;
	
	/**
	 * Stored in onChildViewAdded. checkSmallToolbar and showPopupEditor return early while it is
	 * still null.
	 */
	private N4InputFieldView m_inputFieldView;
	/**
	 * Starts at M. setAPI replaces it with the API's inputSize, and onUpdateStates turns it into a
	 * state flag.
	 */
	private ItemSize5 m_stateSize = ItemSize5.M;
	/**
	 * Set in onUpdateItemConfig from the toolbar's input mode. While true, dispatchTouchEvent
	 * opens the popup editor instead of passing touches to the children.
	 */
	private boolean m_usePopupFieldEditor;
	private boolean m_disableInlineEditing;
	
	/**
	 * Created by addToOverflowView; until then updateOverflowEntry does nothing.
	 */
	private N4ToolbarOverflowListEntry m_overflowField;

	public N4ToolbarInputComponentView(Context context) {
		super(context);
	}
	
	/**
	 * Throws IllegalArgumentException if either API is already bound, so a view can be bound only
	 * once. If inputComponent is null, no field view is created.
	 */
	public void setAPI(InputComponent api) {
		if(null != m_api || null != m_n4FieldApi)
			throw new IllegalArgumentException("API still defined for this element; can't set twice");
		m_api = api;

		// setStateSize requests a state update only when the new size differs from the current
		// one.
		setStateSize(m_api.inputSize);

		if(null != m_api.inputComponent) {
			final N4InputFieldView v = m_api.inputComponent.impl_createView(getContext());
			addItem(v);
			
			// If the view is already attached, onAttachedToWindow has already run, so the
			// small-toolbar check must be repeated for the field just added.
			if(isAttachedToWindow())
				checkSmallToolbar();
		}
	}

	public void setAPI(N4InputFieldComponent api) {
		if(null != m_api || null != m_n4FieldApi)
			throw new IllegalArgumentException("API still defined for this element; can't set twice");
		m_n4FieldApi = api;

		setStateSize(m_n4FieldApi.inputSize);

		// Unlike the other overload, inputField is used without a null check, so this API must
		// carry a field.
		final N4InputFieldView v = m_n4FieldApi.inputField.impl_createView(getContext());
		addItem(v);
		
		if(isAttachedToWindow())
			checkSmallToolbar();
	}
	
	@Override
	public ComponentSize getComponentSize() {
		// Returns CONTENT while no API is bound yet.
		return m_api != null ? m_api.size
				: m_n4FieldApi != null ? m_n4FieldApi.size
				: ComponentSize.CONTENT;
	}
	
	public void setDisableInlineEditing() {
		// A one-way switch: nothing here clears it again. After it is set, every touch-down on the
		// view opens the popup editor.
		m_disableInlineEditing = true;
	}
	
	public boolean getDisableInlineEditing() {
		return m_disableInlineEditing;
	}
	public void setStateSize(ItemSize5 p_stateSize) { 
		if(m_stateSize != p_stateSize) {
			m_stateSize = p_stateSize; 
			requestUpdateStates();
		}
	}
	
	public ItemSize5 getStateSize() { 
		return m_stateSize; 
	}

	@Override
	public void onChildViewAdded(View parent, View child) {
		// Only direct N4InputFieldView children are stored; a later one replaces the earlier.
		if(parent == this && child instanceof N4InputFieldView) {
			m_inputFieldView = (N4InputFieldView)child;
			m_inputFieldView.setEmbeddingContext(N4InputFieldView.EmbeddingContext.TOOLBAR);
			// This relies on the API already being stored, which setAPI does before it creates and
			// adds the view. Content-width computation is on only for CONTENT sizing.
			m_inputFieldView.setStateContentWidthComputation(getComponentSize() == ComponentSize.CONTENT);
			
			m_inputFieldView.setDisplayMode(InputFieldSetDisplayMode.ICON_LABELS);
		}
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		checkSmallToolbar();
	}
	
	private void checkSmallToolbar() {
		// Returns without a change if no field API is bound, no field view is stored, or the box
		// config or container type is missing.
		if((m_api == null || null == m_api.inputComponent) && (m_n4FieldApi == null || null == m_n4FieldApi.inputField))
			return;
		
		if(null == m_inputFieldView)
			return;
		
		final N4BoxType boxType = getBoxConfig();
		if(null == boxType) {
			return;
		}
		
		final N4ComponentContainerType container = (N4ComponentContainerType)boxType.findType(N4ComponentContainerType.class);
		if(null == container)
			return;

		final int cs = container.get_contentSize();
		// Only content sizes 3 and 4 switch the field to the small context. TOOLBAR is set only in
		// onChildViewAdded, so this method never switches back.
		if(cs == 3 || cs == 4) {
			m_inputFieldView.setEmbeddingContext(N4InputFieldView.EmbeddingContext.TOOLBAR_SMALLCONTENTSIZE);
		}
	}

	@Override
	protected void onUpdateStates(N4BoxType box, N4States state) {
		// Adds one state flag for the current size before the superclass adds its own; a size
		// outside the five cases adds none.
		switch(m_stateSize) {
		case XS:
			state.addState(1099511627776L);
			break;
		case S:
			state.addState(2199023255552L);
			break;
		case M:
			state.addState(3298534883328L);
			break;
		case L:
			state.addState(4398046511104L);
			break;
		case XL:
			state.addState(5497558138880L);
			break;
		default:
			break;
		}
		
		super.onUpdateStates(box, state);
	}

	@Override
	protected void onUpdateItemConfig(N4BoxType boxType, N4ViewHandler childView) {
		if(childView == m_inputFieldView) {
			// Assumes the box's parent is a toolbar type; any other parent makes this cast throw
			// ClassCastException.
			final N4ToolbarType toolbar = (N4ToolbarType)boxType.getParent(); 
			m_inputFieldView.updateInputFieldsConfig(toolbar.get_Fields());
			// Re-evaluated on every config update, so input modes other than 2 turn popup editing
			// off again.
			m_usePopupFieldEditor = (2 == toolbar.get_inputMode());
			
			checkSmallToolbar();
		} else {
			super.onUpdateItemConfig(boxType, childView);
		}
	}

	protected void updateOverflowEntry() {
		if(m_overflowField == null)
			return;
		
		String label;
		// The label comes from the bound API's field if there is one. Otherwise it is read from
		// the field view, which must then be non-null.
		if(m_api != null && null != m_api.inputComponent) {
			label = m_api.inputComponent.label;
		} else if(m_n4FieldApi != null && null != m_n4FieldApi.inputField) {
			label = m_n4FieldApi.inputField.label;
		} else {
			label = m_inputFieldView.getLabelAreaView().getLabelView().getLabel();
		}
		m_overflowField.setLabel(label);
	}

	@Override
	public boolean addToOverflowView(final N4OverflowAnchorView shell, int maxWidth) {
		final N4ListOverlayBodyView bodyView = shell.createSystemPopoverView().getListOverlayBodyView();
		
		// Each call creates a new entry, and later label updates go only to that newest entry.
		m_overflowField = new N4ToolbarOverflowListEntry();
		updateOverflowEntry();
		
		final N4LabelBasedActionListView<N4ToolbarOverflowListEntry> list = new N4LabelBasedActionListView<N4ToolbarOverflowListEntry>(getContext());
		// With this view as provider, the list title and icon come from getGlobalListLabel and
		// getGlobalListIcon, and the entry text from getLabelFor.
		list.setListDataProvider(this, null, null);
		DataList<N4ToolbarOverflowListEntry> source = new DataList<N4ToolbarOverflowListEntry>();
		source.push(m_overflowField);
		list.setSource(source);
		bodyView.addItem(list, 0);
		list.setOnActionClickInternalListener(new N4OnActionClickListener() {
			@Override
			public void onActionClick(View view) {
				if(view instanceof N4LabelBasedListItemView) {
					// Close popover:
					shell.showPopover(false);
					
					showPopupEditor();
				}
			}
		});
		
		return false;
	}

	private void showPopupEditor() {
		// Returns without opening anything if no field view is stored or it has no API to hand
		// over.
		if(null == m_inputFieldView || null == m_inputFieldView.getAPI())
			return;
		
		final PopupFieldEditor<Object, Object> popupEditor = new PopupFieldEditor<Object, Object>();

		// it's really ugly to move the field API to editor, reset the field editor and later reset the field API again
		m_popupEditFieldApi = m_inputFieldView.getAPI();
		m_inputFieldView.resetAPI();
		
		popupEditor.field = m_popupEditFieldApi;
		// The editor works on the detached field API and calls confirm, cancel and canConfirm on
		// this view.
		popupEditor.delegate = this;
		N4EditorContextHandler.showOverlayEditor(popupEditor, this, this);
	}
	
	@Override
	public int getMaxItemsShownPerGroup() {
		return 0;
	}

	@Override
	public String getIconIDFor(
			N4ToolbarOverflowListEntry obj) {
		return null;
	}

	@Override
	public String getLabelFor(
			N4ToolbarOverflowListEntry obj) {
		return obj.getLabel();
	}

	@Override
	public boolean appendCountToListLabel() {
		return false;
	}

	@Override
	public String getGlobalListLabel() {
		return (m_api != null) ? m_api.label 
				: (m_n4FieldApi != null) ? m_n4FieldApi.label
				: null;
	}

	@Override
	public String getGlobalListIcon() {
		return (m_api != null) ? m_api.icon 
				: (m_n4FieldApi != null) ? m_n4FieldApi.icon
				: null;
	}

	@Override
	public ActionItem getGlobalGroupAction() {
		return null;
	}

	@Override
	public void resetPartlyOverflowing() {
	}

	@Override
	public N4AddItemActionItem[] getAddItemActions() {
		return null;
	}

	@Override
	public Promise<Object, ?> confirm(
			PopupFieldEditor<Object, Object> editor) {
		// Resolves at once with the editor's current value. canConfirm always returns true, so
		// confirming is never blocked.
		return Promise.when(editor.getValue());
	}

	@Override
	public Promise<Void, ?> cancel(
			PopupFieldEditor<Object, Object> editor) {
		return Promise.when(null);
	}

	@Override
	public boolean canConfirm(PopupFieldEditor<Object, Object> editor) {
		return true;
	}

	@Override
	public void subViewDone(N4SubViewDone sender, Boolean payload) {
		// The payload is ignored, so the field API is given back whether the editor was confirmed
		// or cancelled.
		doClearFocusFromChildView((View)sender);

		// it's really ugly to move the field API to editor, reset the field editor and later reset the field API again
		if(null != m_inputFieldView)
			m_inputFieldView.setAPI(m_popupEditFieldApi);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if(m_usePopupFieldEditor || m_disableInlineEditing) {
	        final int action = ev.getAction();
	        // ACTION_MASK removes the pointer-index bits from the action before the comparison.
	        final int actionCode = action & MotionEvent.ACTION_MASK;
	        if(actionCode == MotionEvent.ACTION_DOWN) {
	        	showPopupEditor();
	        	// Consuming the down event keeps the child field from starting inline editing.
	        	return true;
	        } else {
	        	// ignore UP, DRAG events or others
	        	return false;
	        }
		} else
			return super.dispatchTouchEvent(ev);
	}
}
