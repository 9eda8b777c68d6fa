/*
 * Lets the user pick a date range and export the register's RKSV DEP records for that range into a
 * JSON file. The constructor sets both dates and registers two custom constraints on startDate and
 * endDate. The confirm button first runs validateConstraints() and calls startExport() only after
 * that succeeds. startExport() turns the dates into a DateTime range, asks for a target file named
 * after today's date, queries the records by register number and serializes them with NFON. The
 * view is popped once the file is written or once the user has acknowledged that no data was
 * found.
 */
package n4.applications.enforePOS.register.controller.registerReports.fiscalMemory;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4FileChooser;
import com.n4.framework.lang.ObjectRange;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.model.persistence.NFON;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.rksv.dep.RksvDepUtility;
import com.n4.framework.text.DateFormat;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.input.DateInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.DateInputMethod;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

/**
 * This is a simple InputView to export a DEP into a JSON file
 */
class N4ExportRKSVDesViewController extends ContentViewController {

	private static final long serialVersionUID = 2813527645896442197L;

	/**
	 * The register whose number selects the records to export.
	 */
	private final CashRegisterService m_cashRegisterService;

	private Date m_startDate;
	private Date m_endDate;

	/**
	 * Both dates start out non-null, so both constraints pass until the user clears or changes a
	 * date.
	 */
	N4ExportRKSVDesViewController(CashRegisterService cashRegisterService) {
		super();

		title = I18N.translate("n4.applications.enforePOS.registerReports.controller.exportRksvDepViewController.title");

		m_cashRegisterService = cashRegisterService;

		m_startDate = new Date(-1);
		m_endDate = new Date();

		// Add constraints rejecting missing or inverted date ranges
		String[] constraintFields = new String[] { "startDate", "endDate" };
		// Values arrive in the order of constraintFields, so os[0] is the start date and os[1] the
		// end date. These names must match the binding names in getContent(). A single empty date
		// passes here and becomes a null bound in startExport().
		addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.registerReports.controller.exportRksvDepViewController.error.noValues", constraintFields, (os) -> {
			// we only reject if both are not set (not meaningful and
			// unsupported)
			if ((null == os[0]) && (null == os[1])) {
				return Promise.success(Boolean.FALSE);
			}

			return Promise.success(Boolean.TRUE);
		}));
		// Equal dates pass, because only compareTo() < 0 fails. A missing date also passes this
		// check and is left to the first constraint.
		addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.registerReports.controller.exportRksvDepViewController.error.endBeforeStart", constraintFields, (os) -> {
			// we only reject if both are set and end is before start
			if ((null != os[0]) && (null != os[1])) {
				final Date start = (Date) os[0];
				final Date end = (Date) os[1];

				if (end.compareTo(start) < 0) {
					return Promise.success(Boolean.FALSE);
				}
			}

			return Promise.success(Boolean.TRUE);
		}));
	}

	/**
	 * Cancel pops the view with no export. Confirm goes through validation before anything is
	 * queried.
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
		printAction.label = I18N.translate("n4.applications.enforePOS.registerReports.controller.exportRksvDepViewController.confirmAction.label");
		printAction.type = ActionType.PRIMARY;
		// Validate the input first, then start the export with its file save
		// dialog:
		printAction.onTriggered.add(action -> {
			// Validation runs through asyncUI, and startExport() is called only from its success
			// handler. A failed validation goes to the empty failure handler, so the view stays
			// open.
			asyncUI.execute(() -> {
				return this.validateConstraints();
			}, null)
				.then(new N4UIControllerPromiseSuccessHandler<>(this, (v) -> {
					startExport();

					return null;
				}), Promise.emptyFailureHandler());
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

	/*
	 * user has now entered everything. Lets start!
	 */
	private void startExport() {
		// First of all - lets make some settings:
		final DateTime[] range = new DateTime[2];
		// A cleared date leaves its slot null, and that null is passed into the ObjectRange below.
		if (null != m_startDate) {
			range[0] = DateTime.fromCalendar(m_startDate.toCalendar());
		}
		if (null != m_endDate) {
			// Calendar.add rolls across month ends. For example, day 31 of a 31-day month becomes
			// day 1 of the next month.
			Calendar maxCal = m_endDate.toCalendar();
			// because our max is inclusive we need to set the day to the next day.
			maxCal.add(Calendar.DAY_OF_MONTH, 1);

			range[1] = DateTime.fromCalendar(maxCal);
		}

		// The file name uses the current local date in the I18N locale. It is independent of the
		// selected range.
		final java.util.Calendar exportTime = Calendar.getInstance(I18N.getLocale());
		// The file name carries the zero-padded export date:
		final int month = exportTime.get(Calendar.MONTH) + 1;
		final int day = exportTime.get(Calendar.DAY_OF_MONTH);

		// Capacity 22 fits "DepEntry-" (9) plus a four-digit year (4), month (2), day (2) and
		// ".json" (5).
		final StringBuilder sb = new StringBuilder(22);
		sb.append("DepEntry-");
		sb.append(exportTime.get(Calendar.YEAR));
		// Month and day are padded to two digits. For example, month 3 and day 7 give "DepEntry-"
		// + year + "0307.json".
		if (10 > month) {
			sb.append('0');
		}
		sb.append(month);
		if (10 > day) {
			sb.append('0');
		}
		sb.append(day);
		sb.append(".json");

		// The generated name is offered as the default; the chooser returns an array of the
		// selected files.
		final File[] outputFile = N4Factory.getInstance().getFileChooser().openFileChooser(N4FileChooser.Type.JSONExport, false, null, sb.toString());

		// user aborted? Then leave!
		if ((null == outputFile) || (1 != outputFile.length)) {
			// When the dialog returns no file, or more than one, nothing is queried and the view
			// stays open.
			return;
		}

		// afterwards lets start the download requests from the server:
		asyncUI.execute(() -> {
			// Records are requested by the register number as a string, with the range built
			// above.
			return RksvDepUtility.queryRecords(m_cashRegisterService.getRegisterNumber().toString(), new ObjectRange<>(range[0], range[1]))
				.then((result) -> {
					FileOutputStream output = null;
					try {
						output = new FileOutputStream(outputFile[0]);

						NFON.serializeToJSON(output, result.primaryResult);

						// The stream is closed inside try and then set to null, so the finally
						// block closes it only when an exception interrupted the write.
						output.close();
						output = null;

						return null;
					}
					catch (IOException ex) {
						// A write error is turned into a failed promise instead of being thrown.
						return Promise.failure(ex);
					}
					finally {
						if (null != output) {
							try {
								output.close();
							}
							catch (Exception ex) {
								// ignore errors on close
							}
						}
					}
				}, new N4UIControllerPromiseFailureHandler<>(this, (ex) -> {
					// When no records match, an info alert is shown. A failure while presenting it
					// is also turned into success, so the chain still resolves and the view gets
					// popped afterwards.
					if (ErrorCode.NOT_FOUND == ex.getCode()) {
						return PopupAlert
							.createWithMessage(I18N.translate("n4.applications.enforePOS.registerReports.controller.exportRksvDepViewController.info.noDataFound"),
									PopupAlertActions.getActionsConfirm())
							.present(getAction())
							.then(Promise.emptyVoidSuccessHandler(), (ex_) -> {
								return Promise.success(null);
							});
					}

					// Any other error is handed back unchanged instead of being resolved.
					return ex;
				}));
		}, null)
			.then(new N4UIControllerPromiseSuccessHandler<>(this, (v) -> {
				// Lets leave the UI:
				getUIStack().pop();
				// Reached after the JSON file was written, or after the no-data alert was handled.
				return null;
			}), Promise.emptyFailureHandler());
	}

	/**
	 * Both date fields share one MixedInputConfiguration and the short date format. Their binding
	 * names are the ones the constraints read.
	 */
	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
		// If we want muliple input sections in our editor, we simply use the
		// DetailContent:
		final DetailContent content = new DetailContent();

		// We have input fields in our inpu section:
		final InputFieldSet fieldSet = new InputFieldSet();

		// To provide the date input mask to a normal date input!
		final MixedInputConfiguration<Date> inputConfiguration = new MixedInputConfiguration<>(new DateInputMethod());

		// We need two date values:
		DateInputField startDate = new DateInputField();
		startDate.label = I18N.translate("n4.applications.enforePOS.registerReports.controller.exportRksvDepViewController.field.startDate.label");
		startDate.binding = Bindings.bidiBind(this, "startDate");
		startDate.format = DateFormat.getDateFormat(DateFormat.FORMAT.SHORT, null);
		startDate.inputConfiguration = inputConfiguration;
		// Add the field to the fieldset:
		fieldSet.addField(startDate);

		DateInputField endDate = new DateInputField();
		endDate.label = I18N.translate("n4.applications.enforePOS.registerReports.controller.exportRksvDepViewController.field.endDate.label");
		endDate.binding = Bindings.bidiBind(this, "endDate");
		endDate.format = DateFormat.getDateFormat(DateFormat.FORMAT.SHORT, null);
		endDate.inputConfiguration = inputConfiguration;
		// Add the field to the fieldset:
		fieldSet.addField(endDate);

		final InputSection section = new InputSection();

		section.addFieldSet(fieldSet);
		content.addSection(section);
		return content;
	}

	@Override
	public Promise<Void, ?> setup() {
		// Only the footer is added here; no data is loaded, so setup resolves at once.
		getFooterArea().addToolbar(generateFooterToolbar());
		return Promise.success(null);
	}
}
