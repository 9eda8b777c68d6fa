/*
 * Editor that sets the handled state of one or more conversation items at once, through a
 * single-choice list of every ConversationItemHandledState value. The first item supplies the
 * editor's value and the pre-selected state. confirm sends the chosen state for all items in one
 * setMultipleHandledState call and resolves to that state.
 */
package com.n4.framework.view.content.chat;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.conversations.ConversationItemHandledState;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;

import java.util.Arrays;
import java.util.List;

public class N4ConversationItemHandledStateEditor 
	                     extends SelectionEditor<ConversationItem,ConversationItemHandledState> 
	                  implements SectionSelectionDelegate<ConversationItemHandledState, ConversationItemHandledState>, 
	                  			 EditorDelegate<SelectionEditor<ConversationItem,ConversationItemHandledState>,ConversationItemHandledState> {
	
	private static final long serialVersionUID = 3890893179348672241L;
	private List<ConversationItem> m_items;
	
	public N4ConversationItemHandledStateEditor(List<ConversationItem> items) {
		m_items = items;
		// items.get(0) throws on an empty list, so callers must pass at least one item.
		ConversationItem item = items.get(0);
		// Only the first item's state is pre-selected. When the items have different states, the
		// others are not reflected.
		ConversationItemHandledState state = item.getHandledState();
		
		setValue(item);
		
		SectionSingleSelection<ConversationItemHandledState, ConversationItemHandledState> selection = new SectionSingleSelection<ConversationItemHandledState, ConversationItemHandledState>();
		selection.options = Arrays.asList(ConversationItemHandledState.values());
		selection.displayMode = new SelectionDisplayModeList();
		selection.delegate  = this;
		// With a null state, no value is set, so the selection keeps whatever it starts with.
		if (state != null) selection.setSelectedValue(state);
		this.selection = selection;
		title = I18N.translate("n4.ui.chat.editor.handledstate.title");
		delegate = this;
	}	

	@Override
	public Promise<ConversationItemHandledState, ?> confirm(SelectionEditor<ConversationItem, ConversationItemHandledState> editor) {
		// Declared final because the lambda below returns it once the update succeeds.
		final ConversationItemHandledState value = ((SectionSingleSelection<ConversationItemHandledState, ConversationItemHandledState>)selection).getSelectedValue();
		DataList refs = new DataList<>();
		for (ConversationItem item : m_items) {
			// Collects one reference per item, in list order, for the batch call.
			refs.push(item.getDOReference(false));
		}
		
		// Failures pass through, so the promise resolves to the chosen state only when the batch
		// update succeeds.
		return ConversationItem.setMultipleHandledState(refs, value)
									.then(result -> value, Promise.emptyFailureHandler());
	}

	@Override
	public Promise<Void, ?> cancel(SelectionEditor<ConversationItem, ConversationItemHandledState> editor) {
		return Promise.when(null);
	}
	
	@Override
	public Promise<ConversationItemHandledState, ?> convertToValue(SectionSelection<ConversationItemHandledState, ConversationItemHandledState> selection, ConversationItemHandledState option) {
		// The options are already of the value type, so conversion returns the option unchanged.
		return Promise.when(option);
	}
	
	@Override
	public boolean canConfirm(SelectionEditor<ConversationItem, ConversationItemHandledState> editor) {
		// Confirm is always allowed, including when the current state is chosen again.
		return true;
	}
	
	@Override
	public String getIconForOption(SectionSelection<ConversationItemHandledState, ConversationItemHandledState> selection, ConversationItemHandledState option) {
		return null;
	}
	
	@Override
	public Object getImageForOption(SectionSelection<ConversationItemHandledState, ConversationItemHandledState> selection, ConversationItemHandledState option) {
		return null;
	}

}
