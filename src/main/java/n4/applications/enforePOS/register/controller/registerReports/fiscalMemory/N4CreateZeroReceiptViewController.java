/*
 * Shows a one-field input view for the description of a zero receipt, and creates that receipt
 * when the user confirms. setup() builds four period suggestions, adds the cancel/confirm footer
 * and loads the organization contact. getContent() binds the text field to "description" and makes
 * this controller the field's suggestion delegate. The confirm button calls createNullRecipt(),
 * which puts in a default description if none was entered and runs the RKSV zero-receipt call
 * through asyncUI. On success it shows an alert and closes the view, while Cancel closes the view
 * without creating anything.
 */
package n4.applications.enforePOS.register.controller.registerReports.fiscalMemory;

import com.n4.framework.async.Promise;
import com.n4.framework.cashRegisterSecurity.rksv.RKSVConverter;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputFieldWithSuggestions;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * This is a simple InputView to create a zero receipt with a description,
 * offering suggestions for the most common periods (months and years).
 */
class N4CreateZeroReceiptViewController extends ContentViewController implements
		RelevantItemsHandlingDelegate<TextInputField, String, String> {

	private static final long serialVersionUID = 6467985678255738626L;

	/**
	 * Holds the description text that the field writes through the "description" binding. It stays
	 * null until the user types, and createNullRecipt() replaces an empty value with the
	 * translated default before using it.
	 */
	private String m_description;
	/**
	 * Holds the four period suggestions built in setup(). It is null until setup() has run, and
	 * the same list is handed to the suggestion field each time.
	 */
	private List<String> m_suggestions;

	/**
	 * Holds the register context from the caller; its cash register service and organization file
	 * are the inputs to the zero-receipt call.
	 */
	private N4RegisterData m_registerData;
	private ContactRef m_currentUser;

	N4CreateZeroReceiptViewController(N4RegisterData registerData, ContactRef currentUser) {
		super();

		title = I18N.translate("n4.applications.enforePOS.registerReports.controller.zeroReceiptViewController.title");

		m_registerData = registerData;
		m_currentUser = currentUser;
	}

	/**
	 * Cancel only pops this view from the UI stack. The primary action has no separate validation
	 * step, because an empty description is handled inside createNullRecipt().
	 */
	private Toolbar generateFooterToolbar() {
		TextButtonAction cancelAction = new TextButtonAction();
		cancelAction.label = I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel.CANCEL");
		cancelAction.onTriggered.add(action -> {
			getUIStack().pop();
		});

		TextButtonActionComponent cancelActionComponent = new TextButtonActionComponent();
		cancelActionComponent.actions = new TextButtonAction[] { cancelAction };
		cancelActionComponent.actionSize = ItemSize3.L;
		cancelActionComponent.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

		// Confirm button:
		TextButtonAction printAction = new TextButtonAction();
		printAction.label = I18N.translate(
				"n4.applications.enforePOS.registerReports.controller.zeroReceiptViewController.confirmAction.label");
		printAction.type = ActionType.PRIMARY;
		// The confirm action creates the zero receipt directly:
		printAction.onTriggered.add(action -> {
			createNullRecipt();
		});

		TextButtonActionComponent printActionComponent = new TextButtonActionComponent();
		printActionComponent.actions = new TextButtonAction[] { printAction };
		printActionComponent.actionSize = ItemSize3.L;
		printActionComponent.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

		// Cancel and confirm each get their own group, with a spacer
		// inbetween the two groups:
		return new Toolbar(
				new AbstractToolbarElement[] { new ToolbarComponentGroup(cancelActionComponent), new ToolbarSpacer(), new ToolbarComponentGroup(printActionComponent) });
	}

	/**
	 * The cast expects the configured cash register security API to be an RKSVConverter; any other
	 * type fails with a ClassCastException before any receipt is created.
	 */
	private void createNullRecipt() {
		// The default is written back into m_description, so a later attempt also uses it instead
		// of an empty value.
		if (StringHelper.isEmpty(m_description)) {
			m_description = I18N.translate("n4.applications.enforePOS.registerReports.controller.zeroReceiptViewController.field.decription.defaulValue");
		}

		final RKSVConverter rksvAPI = (RKSVConverter) N4RegisterData.getCashRegisterSecurityAPI();

		// The creation runs through asyncUI. The alert appears only when it succeeds; failures go
		// to the empty failure handler, so the view stays open.
		asyncUI.execute(() -> {
			// getObject() reads the organization contact that setup() already requested with
			// getOrFetchObject().
			return rksvAPI.createZeroReceiptAndStoreFiscalMemoryEntry(m_registerData.cashRegisterService, m_currentUser, m_registerData.applicationData.getOrganizationFile(),
					m_registerData.applicationData.getOrganizationFile().getOrganizationContact().getObject(), m_description);
		}, null).then(new N4UIControllerPromiseSuccessHandler<>(this, (v) -> {
			PopupAlert alert = PopupAlert.createWithTitleAndMessage(
					I18N.translate("n4.applications.enforePOS.registerReports.controller.zeroReceiptViewController.successTitle"),
					I18N.translate("n4.applications.enforePOS.registerReports.controller.zeroReceiptViewController.successMessage"), PopupAlertActions.getActionsConfirm());

			// The view is popped only after the user has acknowledged the success alert.
			return alert.present(getAction())
				.then((t) -> {
					getUIStack().pop();
					return null;
				}, Promise.emptyFailureHandler());
		}), Promise.emptyFailureHandler());
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
		// If we want muliple input sections in our editor, we simply use the
		// DetailContent:
		final DetailContent content = new DetailContent();

		// We have input fields in our inpu section:
		final InputFieldSet fieldSet = new InputFieldSet();

		// We have no TextField since we need to show suggestions to the user in
		// the ui
		TextInputFieldWithSuggestions<String, String> noteField = new TextInputFieldWithSuggestions<>();
		noteField.label = I18N.translate("n4.applications.enforePOS.registerReports.controller.zeroReceiptViewController.field.decription.label");
		noteField.binding = Bindings.bidiBind(this, "description");
		noteField.relevantItemsDelegate = this;

		// Add the field to the fieldset:
		fieldSet.addField(noteField);

		final InputSection section = new InputSection();

		section.addFieldSet(fieldSet);
		content.addSection(section);
		return content;
	}

	@Override
	public Promise<Void, ?> setup() {
		// We provide a selection of examples to the user for the most common
		// intervals:
		m_suggestions = new ArrayList<>(4);

		// Year and month are read before the calendar is moved back, so the "this month" and "this
		// year" suggestions keep the current values. Calendar.MONTH is zero-based, hence the +1.
		final Calendar now = Calendar.getInstance(I18N.getLocale());
		final int nowYear = now.get(Calendar.YEAR);
		final int nowMonth = now.get(Calendar.MONTH) + 1;

		// Last month
		now.add(Calendar.MONTH, -1);

		// Moving back one month also rolls the year. For example, when nowMonth is 1, the shifted
		// calendar gives month 12 of nowYear - 1 for this suggestion.
		m_suggestions.add(I18N.translateWithParams("n4.applications.enforePOS.registerReports.controller.zeroReceiptViewController.field.decription.suggestion.month",
				I18N.asParameterMap("year", Integer.toString(now.get(Calendar.YEAR)), "month", Integer.toString(now.get(Calendar.MONTH) + 1))));
		// This month
		m_suggestions.add(I18N.translateWithParams("n4.applications.enforePOS.registerReports.controller.zeroReceiptViewController.field.decription.suggestion.month",
				I18N.asParameterMap("year", Integer.toString(nowYear), "month", Integer.toString(nowMonth))));
		// Last year
		m_suggestions.add(I18N.translateWithParams("n4.applications.enforePOS.registerReports.controller.zeroReceiptViewController.field.decription.suggestion.year",
				I18N.asParameterMap("year", Integer.toString(nowYear - 1))));
		// This year
		m_suggestions.add(I18N.translateWithParams("n4.applications.enforePOS.registerReports.controller.zeroReceiptViewController.field.decription.suggestion.year",
				I18N.asParameterMap("year", Integer.toString(nowYear))));

		// The footer toolbar is added once for each call to setup().
		getFooterArea().addToolbar(generateFooterToolbar());

		// Loads the organization contact ahead of the confirm action. A successful fetch is mapped
		// to a void result, and failures go to the empty all/any failure handler.
		return m_registerData.applicationData.getOrganizationFile().getOrganizationContact().getOrFetchObject().then(Promise.emptyVoidSuccessHandler(),
				Promise.emptyAllAnyFailureHandler());
	}

	@Override
	public Object getRelevantItems(TextInputField input) {
		// Returns the same list for every input and term; no filtering by the typed text happens
		// here.
		return m_suggestions;
	}

	/**
	 * Resolves at once with the term unchanged; no lookup or conversion takes place.
	 */
	@Override
	public Promise<String, ?> convertToTarget(TextInputField input, String term) {
		// The strings are already suitable:
		return Promise.success(term);
	}

	/**
	 * Translated heading for the suggestion list.
	 */
	@Override
	public String getRelevantItemsListLabel(TextInputField input) {
		return I18N.translate("n4.applications.enforePOS.registerReports.controller.zeroReceiptViewController.field.decription.suggestion.title");
	}
}
