/*
 * Shows a single yes/no field asking the current staff member to confirm that the customer's age
 * was checked, with a footer naming that staff member and the current time. setup adds a footer
 * toolbar with Cancel and Confirm buttons, and each button records its choice in m_wasConfirmed
 * and then pops the view off the UI stack. dispose then reports to the complete handler: the bound
 * result if Confirm was pressed, otherwise null.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.inlinefooter.TextInlineFooter;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.function.Consumer;

/**
 * The N4AgeVerificationController asks the staff to confirm that the customer's age was checked. The result is passed
 * to the complete handler when the controller is disposed.
 */
public class N4AgeVerificationController extends ContentViewController {
	private static final long serialVersionUID = 4129659814332033627L;

	/**
	 * Called from dispose and then set to null, so one controller reports its outcome at most
	 * once.
	 */
	private Consumer<Boolean> m_completeHandler;

	/**
	 * Starts false, so if the view closes without the Confirm button, the handler receives null.
	 */
	private boolean m_wasConfirmed;
	/**
	 * This is the value handed to the handler on confirmation, and it can still be null if the
	 * field never wrote it.
	 */
	private Boolean m_result;

	public N4AgeVerificationController(Consumer<Boolean> handler) {
		m_completeHandler = handler;
		title = I18N.translate("n4.applications.enforePOS.register.controller.ageVerification.title");
	}

	// Toolbar

	private Toolbar createFooterToolbar() {
		TextButtonActionComponent confirmActionComponent = new TextButtonActionComponent();

		TextButtonActionComponent cancelActionComponent = new TextButtonActionComponent();

		// OK-Button

		TextButtonAction confirmAction = new TextButtonAction();
		confirmAction.label = I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.CONFIRM");
		confirmAction.type = ActionType.PRIMARY;
		// The flag is set before the pop so that it is already true when dispose runs as the view
		// leaves the stack.
		confirmAction.onTriggered.add(a -> {
			m_wasConfirmed = true;
			getUIStack().pop();
		});

		confirmActionComponent.actions = new TextButtonAction[] { confirmAction };
		confirmActionComponent.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

		// Cancel-Button

		TextButtonAction cancelAction = new TextButtonAction();
		cancelAction.label = I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel.CANCEL");
		// Cancel clears the flag explicitly, so a checked box is still reported as null after
		// Cancel.
		cancelAction.onTriggered.add(a -> {
			m_wasConfirmed = false;
			getUIStack().pop();
		});

		cancelActionComponent.actions = new TextButtonAction[] { cancelAction };
		cancelActionComponent.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

		// Cancel sits in the left group and Confirm in the right group, with the spacer between
		// them.
		return new Toolbar(new AbstractToolbarElement[] { new ToolbarComponentGroup(cancelActionComponent),
				new ToolbarSpacer(), new ToolbarComponentGroup(confirmActionComponent) });
	}

	// Content

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab contentTab) {
		DetailContent detailContent = new DetailContent();

		// The staff name and the timestamp are read each time the content is built, so the footer
		// shows the moment the view was built, not the moment of confirmation.
		String userName = N4CoreHelper.nameFromDataObject(N4Factory.getInstance().getUserConfig().getCurrentStaff());
		DateTime now = new DateTime();
		InputFieldSet inputFieldSet;
		{
			inputFieldSet = new InputFieldSet();
			BooleanInputField field = new BooleanInputField();
			{
				field.label = I18N
						.translate("n4.applications.enforePOS.register.controller.ageVerification.checkField.label");
				// Binds the checkbox in both directions to this controller's "result" property,
				// which dispose reads when Confirm was pressed.
				field.binding = Bindings.bidiBind(this, "result");
				inputFieldSet.addField(field);
			}
			// bindConstant fixes the footer text when the content is built, so it does not refresh
			// while the view stays open.
			inputFieldSet.footer = new TextInlineFooter(Bindings
					.bindConstant(new StructuredText(I18N.translateWithParams(
							"n4.applications.enforePOS.register.controller.ageVerification.checkField.footer",
							I18N.asParameterMap("staff", userName, "dateTime",
									FormatHelper.formatShortDateTime(now))))));
		}

		InputSection section = new InputSection();
		section.addFieldSet(inputFieldSet);
		detailContent.addSection(section);

		return detailContent;
	}

	// View handling

	@Override
	public Promise<Void, ?> setup() {
		Toolbar footerToolbar = createFooterToolbar();

		getFooterArea().addToolbar(footerToolbar);

		return Promise.success(null);
	}

	@Override
	public Promise<Void, ?> dispose() {
		if (m_completeHandler != null) {
			// Confirm with the box checked passes TRUE, Confirm with it unchecked passes whatever
			// the binding left in m_result, and Cancel or any other close passes null.
			m_completeHandler.accept(m_wasConfirmed ? m_result : null);
			// Clearing the handler keeps a repeated dispose from calling it a second time.
			m_completeHandler = null;
		}

		return Promise.success(null);
	}
}
