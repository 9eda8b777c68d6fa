/*
 * Shows a fixed list of organizations as a single-choice list and reports one result through a
 * completion callback. The constructor stores the options and the callback. getContent builds the
 * selection with this controller as both delegates, so options can never be added or removed. A
 * user pick clears the callback, pops this controller if it is on top of the UI stack, then passes
 * the pick on. If the callback is still set when dispose runs, it gets an empty result instead.
 */
package com.n4.framework.ui.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.graph.OrganizationDORef;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class N4OrganizationSelectionController
	extends ContentViewController
	implements SectionSelectionDelegate<OrganizationDORef, OrganizationDORef>,
		OptionSetModificationDelegate<SectionSelection<OrganizationDORef, OrganizationDORef>, OrganizationDORef>
{
	private static final long serialVersionUID = -1879008331617327856L;

	public N4OrganizationSelectionController(List<OrganizationDORef> options, Consumer<ValueEditorResult<OrganizationDORef>> completionHandler)
	{
		m_options = options;
		m_completionHandler = completionHandler;
		
		title = I18N.translate("n4.ui.auth.login.organizationSelection.title");
	}
	
	/**
	 * Pops only when this controller is the top entry, so the stack is left alone when it is
	 * missing, empty, or has another controller above this one.
	 */
	private void normalExit()
	{
		UIStack uiStack = getUIStack();
		if (uiStack != null && uiStack.getSize() > 0 && this == uiStack.getControllerAtIndex(uiStack.getSize() - 1))
		{
			uiStack.pop();
		}
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
	{
		SectionSingleSelection singleSelection = new SectionSingleSelection<>();
		singleSelection.displayMode = new SelectionDisplayModeList();
		singleSelection.delegate = this;
		singleSelection.optionSetModificationDelegate = this;
		singleSelection.options = m_options;
		singleSelection.onSelectionChanged.add((EventDelegateHandler2<SectionSingleSelection, OrganizationDORef, UIEventCause>) (selection, selected, cause) -> {
			// Changes with any other cause are ignored, so only a user's own choice completes the
			// selection.
			if (UIEventCause.USER_INTERACTION == cause)
			{
				Consumer<ValueEditorResult<OrganizationDORef>> completionHandler = m_completionHandler;
				// Cleared before normalExit so that a later dispose finds no handler and does not
				// send a second, empty result.
				m_completionHandler = null;
				normalExit();
				// The first argument is false here, and true in dispose, where the value is null.
				completionHandler.accept(new ValueEditorResult<>(false, selected));
			}
		});
		
		// Wraps the one selection in a single section inside detail content.
		return new DetailContent(Collections.singleton(
			new SelectionSection(Collections.singleton(singleSelection))));
	}

	@Override
	public Promise<Void, ?> setup()
	{
		// Nothing to prepare, so the promise resolves at once.
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> dispose()
	{
		Consumer<ValueEditorResult<OrganizationDORef>> completionHandler = m_completionHandler;
		if (completionHandler != null)
		{
			completionHandler.accept(new ValueEditorResult<>(true, null));
			m_completionHandler = null;
		}
		
		return Promise.when(null);
	}
	
	@Override
	public Promise<OrganizationDORef, ?> convertToValue(SectionSelection<OrganizationDORef, OrganizationDORef> selection, OrganizationDORef option)
	{
		// Options already have the value type, so each option resolves unchanged.
		return Promise.when(option);
	}


	@Override
	public boolean canRemoveOption(SectionSelection<OrganizationDORef, OrganizationDORef> selection, OrganizationDORef option)
	{
		return false;
	}

	@Override
	public AddItemAction getAddOptionAction(SectionSelection<OrganizationDORef, OrganizationDORef> selection)
	{
		return null;
	}
	
	/**
	 * Passed by reference to the selection in getContent.
	 */
	private List<OrganizationDORef> m_options;
	/**
	 * Null once a result has been delivered, either by a user pick or by dispose.
	 */
	private Consumer<ValueEditorResult<OrganizationDORef>> m_completionHandler;
}
