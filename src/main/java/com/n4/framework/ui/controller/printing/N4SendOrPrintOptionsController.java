/*
 * Shows the send-or-print options as an extra-small context popup with cancel and confirm buttons.
 * The content's selection handler keeps confirm enabled only while something is selected, unless
 * confirming is always allowed. Confirming turns the selected e-mail, phone and device objects
 * into the confirm handler's arguments and closes the popup once the handler reports success.
 * Cancelling, or disposing without a successful confirm, calls the cancel handler at most once.
 */
package com.n4.framework.ui.controller.printing;

import com.n4.framework.async.Promise;
import com.n4.framework.devices.Device;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Phone;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;

import java.util.EnumSet;
import java.util.function.Consumer;

public class N4SendOrPrintOptionsController extends ContentViewController {

	private static final long serialVersionUID = -6225791667213607348L;

	private SendOrPrintConfirmHandler m_confirmHandler;
	private N4SendOrPrintOptionsContent m_content;
	private Consumer<Void> m_cancelHandler;
	private TextButtonAction m_confirmAction;
	private boolean m_allowConfirmAlways;

	public N4SendOrPrintOptionsController(String title, String objectName, ContactBase customer, boolean showCustomerTitle, boolean isSupplier, String groupTitle, EnumSet<N4SendOrPrintDistributeOptions> options, SendOrPrintConfirmHandler confirmHandler) {
		this.title = title;
		m_confirmHandler = confirmHandler;
		m_content = new N4SendOrPrintOptionsContent(
				objectName,
				customer,
				showCustomerTitle,
				isSupplier,
				groupTitle,
				options,
				i -> {
					// Enables confirm when the selection has at least one element. m_confirmAction
					// is assigned by createFooterToolbar, which setup calls.
					if (!m_allowConfirmAlways) m_confirmAction.setEnabled(i != null && i.iterator().hasNext());
					return null;
				}
		);
	}

	public void setCancelHandler(Consumer<Void> cancelHandler) {
		m_cancelHandler = cancelHandler;
	}

	public void setHeader(Header<?> header) {
		getHeaderArea().setHeader(header);
	}

	/**
	 * May be called before setup. The same condition is applied when createFooterToolbar builds
	 * the button.
	 */
	public void setAllowConfirmAlways(boolean allowConfirmAlways) {
		m_allowConfirmAlways = allowConfirmAlways;
		if (m_confirmAction != null) {
			m_confirmAction.setEnabled(m_allowConfirmAlways || m_content.getSelectedOptions().size() != 0);
		}
	}

	public DataList<IdentifiableDataObject> getSelectedOptions() {
		return m_content.getSelectedOptions();
	}

	private Toolbar createFooterToolbar() {
		TextButtonAction cancelAction = new TextButtonAction();
		cancelAction.label = I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel.CANCEL");
		cancelAction.onTriggered.add(a -> {
			if (m_cancelHandler != null) {
				m_cancelHandler.accept(null);
				// Cleared after running, so dispose, which calls the handler only while it is
				// still set, does not call it a second time.
				m_cancelHandler = null;
			}
			getUIStack().pop();
		});

		TextButtonActionComponent cancelActionComponent = new TextButtonActionComponent();
		cancelActionComponent.actions = new TextButtonAction[]{cancelAction};
		cancelActionComponent.actionSize = ItemSize3.S;

		TextButtonAction confirmAction = new TextButtonAction();
		confirmAction.label = I18N.translate("n4.applications.enforePOS.register.coupons.distributeCoupons.footer.action.complete.label");
		confirmAction.type = ActionType.PRIMARY;
		confirmAction.onTriggered.add(a -> asyncUI.execute(() -> {
				String eMail = null;
				String phone = null;
				boolean usePrinters = false;

				// Later selections of the same kind overwrite earlier ones: with two e-mail
				// addresses selected, only the last one iterated is passed on. Any selected Device
				// turns printer use on.
				for (IdentifiableDataObject obj : getSelectedOptions()) {
					if (obj instanceof Email) eMail = ((Email) obj).getAddress();
					else if (obj instanceof Phone) phone = ((Phone) obj).getPhoneNumber();
					else if (obj instanceof Device) usePrinters = true;
				}

				return m_confirmHandler.confirm(phone, eMail, usePrinters);
			}, null).then(new N4UIControllerPromiseSuccessHandler<>(this,
					success -> {
						// A false result keeps the popup open. On success the cancel handler is
						// dropped before popping, so dispose does not report a cancel.
						if (success) {
							m_cancelHandler = null;
							getUIStack().pop();
						}
						return null;
					}
			), Promise.emptyFailureHandler()));

		confirmAction.setEnabled(m_allowConfirmAlways || m_content.getSelectedOptions().size() != 0);

		m_confirmAction = confirmAction;
		TextButtonActionComponent confirmActionComponent = new TextButtonActionComponent();
		confirmActionComponent.actions = new TextButtonAction[]{confirmAction};
		confirmActionComponent.actionDisplayMode = TextButtonActionDisplayMode.ICON_AND_TEXT;

		return new Toolbar(new AbstractToolbarElement[]{
				new ToolbarComponentGroup(cancelActionComponent),
				new ToolbarSpacer(),
				new ToolbarComponentGroup(confirmActionComponent),
		});
	}

	@Override
	public Promise<Void, ?> setup() {
		getFooterArea().addToolbar(createFooterToolbar());
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> dispose() {
		// Covers the popup closing by any path other than cancel or a successful confirm, since
		// those two paths clear the handler.
		if (m_cancelHandler != null) {
			m_cancelHandler.accept(null);
			m_cancelHandler = null;
		}
		return Promise.when(null);
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities caps, ContentSwitcherTab tab) {
		return m_content;
	}

	public void present(Navigation navigation) {
		// Opens as an extra-small context popup above the current top layer.
		navigation.presentAsContextPopup(this, navigation.getTopLayer(), LayerSize.XS, false);
	}
}
