/*
 * Content view for editing an existing register tab, showing N4CashRegisterTabContent with a
 * single checkmark action. Pressing the checkmark reaches onEvent and then doConfirm. doConfirm
 * validates through N4CashRegisterTabContent.canConfirm, may switch the definition's display mode,
 * reports true to the completion handler and pops the view. When validation fails nothing happens
 * and the view stays on the stack.
 */
package n4.applications.enforePOS.register.controller.editor;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterAbstractTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterDefinition;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterTabSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.function.Consumer;

public class N4CashRegisterEditTabSettingsController extends ContentViewController implements EventDelegateHandler<ActionItem> {
	
	private static final long serialVersionUID = -922138605083787200L;
	private Consumer<Boolean> m_completionHandler;
	
	private CashRegisterDefinition m_definition;
	private CashRegisterAbstractTab m_tab;
	private ActionItem m_confirmActionItem;
	
	public N4CashRegisterEditTabSettingsController(CashRegisterDefinition definition, CashRegisterAbstractTab tab) {
		m_definition = definition;
		m_tab = tab;
		
		// The title embeds the tab name as read when this controller is constructed.
		title = I18N.translateWithParams("n4.applications.enforePOS.register.controller.editor.tab.title", I18N.asParameterMap("tab", tab.getName()));
		
		ActionItem item = new ActionItem();
		item.icon = "checkmark2";
		// Registers this controller as the action's listener, so a trigger arrives in onEvent.
		item.onTriggered.add(this);
		
		m_confirmActionItem = item;
		
		// The checkmark is the only menu entry.
		menu = new ActionItem[] {m_confirmActionItem};
	}
	
	public void setCompletionHandler(Consumer<Boolean> handler) {
		m_completionHandler = handler;
	}
	
	public Consumer<Boolean> getCompletionHandler() { return m_completionHandler; }

	@Override
	public Promise<Void, ?> setup() {
		return Promise.when(null);
	}
	
	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
		return new N4CashRegisterTabContent(m_tab, getAction());
	}
	
	private void doConfirm() {
		if (N4CashRegisterTabContent.canConfirm(m_definition, m_tab)) {
			
			// When the switcher is text only and the tab has a non-empty icon or image, the mode
			// becomes icon with label; any other mode is kept as it is.
			if (CashRegisterTabSwitcherDisplayMode.TEXT_ONLY == m_definition.getDisplayMode() && !StringHelper.isEmpty(m_tab.getIconOrImage())) {
				m_definition.setDisplayMode(CashRegisterTabSwitcherDisplayMode.ICON_WITH_LABEL);
			}
			
			if (m_completionHandler != null)
				m_completionHandler.accept(true);
			
			// The view pops itself only after the handler has run.
			getUIStack().pop();
		}
	}

	@Override
	public void onEvent(ActionItem item) {
		// Identity check: only the checkmark item created in the constructor leads to
		// confirmation.
		if (item == m_confirmActionItem)
			doConfirm();
	}

}
