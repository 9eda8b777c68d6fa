/*
 * Collects a start date, an optional end date and a list of contact recipients in one dialog, then
 * exports data for that range by mail. The constructor binds every input field to a single value
 * object and makes the editor its own delegate, so confirm, cancel and canConfirm are all answered
 * here. On confirm, the value's constraints are checked first, then recipients without an email
 * are dropped, then the subclass's export hook runs, and last a popup lists who received the mail.
 * The static exportAfterAddingDateRange builds a Date-based subclass that widens the dates to
 * whole days and writes them onto one of three scope types. It then presents that editor through
 * the action's navigation.
 */
package com.n4.framework.ui.businesscomponents.editors;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.Orderable;
import com.n4.framework.metacompany.export.BusinessDocumentUtility;
import com.n4.framework.metacompany.jobs.query.TimeSheetAllTimeSheetsScope;
import com.n4.framework.metacompany.jobs.query.TimeSlipAllTimeSlipsScope;
import com.n4.framework.metacompany.resources.log.query.TimeLogEntryAllTimeLogEntriesScope;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.model.query.Scope;
import com.n4.framework.ui.businesscomponents.data.N4TemporalRangeAndRecipientsCDO;
import com.n4.framework.ui.businesscomponents.fields.N4EmailRecipientsInputField;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.editors.value.EditorSize;
import com.n4.framework.ui_api.ui.fields.input.DateInputField;
import com.n4.framework.ui_api.ui.fields.input.DateTimeInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Allows the user to select a time range and export the data via mail. The
 * editor is generic over the type of date/time value, which can be a
 * <em>date</em> or a <em>date/time</em>.
 *
 */
public abstract class N4TemporalRangeRecipientsExportEditor<T extends Orderable<T>>
		extends
			ComplexValueEditor<N4TemporalRangeAndRecipientsCDO<T>, N4TemporalRangeAndRecipientsCDO<T>>
		implements
			EditorDelegate<ComplexValueEditor<N4TemporalRangeAndRecipientsCDO<T>, N4TemporalRangeAndRecipientsCDO<T>>, N4TemporalRangeAndRecipientsCDO<T>> {

	private static final long serialVersionUID = 7586854862014576935L;

	/**
	 * Keeps only contacts whose email is non-null. If none are left, it returns a failed promise
	 * with a translated error, so confirm stops before export. For example, three contacts with
	 * one email resolve to a list of one, and an empty input always fails.
	 */
	private static final Promise<DataList<ContactRef>, ?> validateReceipients(
			DataList<ContactRef> recipients) {
		DataList<ContactRef> recipientsWithEmail = new DataList<ContactRef>();
		for (ContactRef ref : recipients) {
			if (null != ref.getEmail()) {
				recipientsWithEmail.push(ref);
			}
		}
		if (0 == recipientsWithEmail.size()) {
			return Promise.failure(new AsyncFailureInfo(I18N
					.translate("n4.ui.generic.editors.timeRangeRecipientsExport.error.needContatcsWithEmails")));
		} else {
			return Promise.when(recipientsWithEmail);
		}
	}

	/**
	 * Joins the entries with ", " and appends each address in parentheses only when it differs
	 * from the display name. A contact whose name equals its address therefore appears once, not
	 * as "x (x)". Every contact must have a non-null email because the address is read without a
	 * check; confirm ensures this by passing the filtered list.
	 */
	private static final String getRecipients(
			Iterable<ContactRef> contactsWithEmail) {
		StringBuilder buffer = new StringBuilder(256);
		for (ContactRef r : contactsWithEmail) {
			if (buffer.length() > 0) {
				buffer.append(", ");
			}
			String recipientsName = N4CoreHelper.nameFromDataObject(r);
			String emailAddressString = r.getEmail().getAddress();
			buffer.append(recipientsName);
			if (!StringHelper.equals(recipientsName, emailAddressString)) {
				buffer.append(' ');
				buffer.append('(');
				buffer.append(emailAddressString);
				buffer.append(')');
			}
		}
		return buffer.toString();
	}

	/**
	 * Hosts the success popup and the success handler in confirm, and supplies the navigation used
	 * by exportAfterAddingDateRange.
	 */
	protected ActionBase m_action;

	/**
	 * Uses Date values and shows both the start and the end field.
	 */
	public N4TemporalRangeRecipientsExportEditor(ActionBase action, String title) {
		this(Date.class, action, title, false);
	}

	/**
	 * Creates the editor. Note: classes other than <em>date</em> or <em>date /
	 * time</em> from <code>com.n4.framework.model.common</code> cause an
	 * IllegalArgumentException.
	 *
	 * @param clazz
	 *            the concrete class used to implement the time ranges
	 *            (effective / expiration dates), must either be
	 *            <code>com.n4.framework.model.common.DateTime</code> or
	 *            <code>com.n4.framework.model.common.Date</code>
	 * @param action
	 *            the action to be used for navigation or showing alerts /
	 *            messages
	 * @param title
	 *            the title of the dialog
	 *
	 * @throws IllegalArgumentException
	 *             if the passed clazz is incorrect
	 */
	public N4TemporalRangeRecipientsExportEditor(Class<?> clazz,
			ActionBase action, String title, boolean startOnly) {
		super();

		// Rejects any other class before any state is set, so createAndBindInputField only ever
		// sees these two.
		if ((Date.class != clazz) && (DateTime.class != clazz)) {
			throw new IllegalArgumentException(
					"Time range only to be used with classes DateTime or Date from com.n4.framework.model.common"); //$NON-NLS-1$
		}

		this.m_action = action;

		// The start and end fields and the recipients field are all bound to this same instance,
		// which is also set as the editor value.
		final N4TemporalRangeAndRecipientsCDO<T> initialValue = new N4TemporalRangeAndRecipientsCDO<T>(
				startOnly);
		setValue(initialValue);

		this.title = title;
		// A capacity of 3 matches the most fields added: start, end and recipients.
		List<InputField> fieldList = new ArrayList<InputField>(3);

		InputField effectiveDate = createAndBindInputField(initialValue,
				"timePeriodStart", //$NON-NLS-1$
				clazz);
		effectiveDate.label = I18N
				.translate("n4.ui.generic.editors.timeRange.startDateField.label"); //$NON-NLS-1$
		effectiveDate.callToAction = I18N
				.translate("n4.ui.generic.editors.timeRange.startDateField.callToAction"); //$NON-NLS-1$
		effectiveDate.prompt = I18N
				.translate("n4.ui.generic.editors.timeRange.startDateField.prompt"); //$NON-NLS-1$
		fieldList.add(effectiveDate);

		// With startOnly, no end field is built; the value object was created with the same flag.
		if (!startOnly) {
			InputField expirationDate = createAndBindInputField(
					initialValue,
					"timePeriodEnd", //$NON-NLS-1$
					clazz);
			expirationDate.label = I18N
					.translate("n4.ui.generic.editors.timeRange.endDateField.label"); //$NON-NLS-1$
			expirationDate.callToAction = I18N
					.translate("n4.ui.generic.editors.timeRange.endDateField.callToAction"); //$NON-NLS-1$
			expirationDate.prompt = I18N
					.translate("n4.ui.generic.editors.timeRange.endDateField.prompt"); //$NON-NLS-1$
			fieldList.add(expirationDate);
		}

		N4EmailRecipientsInputField emailRecipientsField = new N4EmailRecipientsInputField();
		emailRecipientsField.binding = Bindings.bindDataList(initialValue,
				"recipients"); //$NON-NLS-1$
		fieldList.add(emailRecipientsField);

		// The fields appear in this order: start, end (when present), then recipients.
		this.fields = fieldList.toArray(new InputField[fieldList.size()]);
		// Registering itself as delegate routes the dialog's confirm, cancel and canConfirm calls
		// to the overrides below.
		this.delegate = this;
		this.dynamicHeight = true;
		this.size = EditorSize.MEDIUM;
	}

	/**
	 * Creates and binds the corresponding input fields.
	 *
	 * @param initialValue
	 *            the initial value, must not be <code>null</code>
	 * @param propertyName
	 *            the name of the property
	 * @param clazz
	 *            the class
	 */
	@SuppressWarnings("synthetic-access")
	private InputField createAndBindInputField(
			N4TemporalRangeAndRecipientsCDO<T> initialValue,
			String propertyName, Class<?> clazz) {
		// Picks the field type from clazz: DateTime gets a date/time field, and any other class,
		// in practice Date, gets a date-only field.
		if (clazz == DateTime.class) {
			DateTimeInputField dateTime = new DateTimeInputField();
			dateTime.binding = Bindings.bidiBind(initialValue, propertyName);
			return dateTime;
		} else {
			DateInputField date = new DateInputField();
			date.binding = Bindings.bidiBind(initialValue, propertyName);
			return date;
		}
	}

	/**
	 * Each step runs only if the previous one succeeded: validateConstraints, then
	 * validateReceipients, then export, then the success handler. A failure anywhere passes
	 * through the empty failure handlers and rejects the returned promise, so export is not called
	 * for invalid input. This is the only validation, since canConfirm always returns true.
	 */
	@Override
	public Promise<N4TemporalRangeAndRecipientsCDO<T>, ?> confirm(
			ComplexValueEditor<N4TemporalRangeAndRecipientsCDO<T>, N4TemporalRangeAndRecipientsCDO<T>> editor) {
		final N4TemporalRangeAndRecipientsCDO<T> value = editor.getValue();
		Promise<N4TemporalRangeAndRecipientsCDO<T>, ?> result = value
				.validateConstraints().then(
						ppp -> validateReceipients(value.getRecipients())
								.then(recipients -> {
									T start = value.getTimePeriodStart();
									T end = value.getTimePeriodEnd();
									return export(recipients, start, end)
											.then(new N4UIActionPromiseSuccessHandler<Object, Object>(
													m_action, v -> {
														// Fills the "recipients" parameter of the translated
														// success message with the filtered contacts,
														// formatted by getRecipients.
														Map<String, Object> params = I18N
																.asParameterMap(
																		"recipients", getRecipients(recipients)); //$NON-NLS-1$
														PopupAlert
																.createWithTitleAndMessage(
																		I18N.translate("n4.ui.generic.editors.timeRangeRecipientsExport.successAlert.title"), //$NON-NLS-1$
																		I18N.translateWithParams(
																				"n4.ui.generic.editors.timeRangeRecipientsExport.successAlert.message", //$NON-NLS-1$
																				params),
																		PopupAlertActions
																				.getActionsConfirm())
																.present(
																		m_action);
														// Resolves confirm's promise with the edited value
														// once the alert is shown.
														return value;
													}),
													Promise.emptyFailureHandler());
								}, Promise.emptyFailureHandler()),
						Promise.emptyFailureHandler());
		return result;
	}

	@Override
	public Promise<Void, ?> cancel(
			ComplexValueEditor<N4TemporalRangeAndRecipientsCDO<T>, N4TemporalRangeAndRecipientsCDO<T>> editor) {
		// nothing special to do
		return Promise.when((Void) null);
	}

	/**
	 * Builds an anonymous Date-based editor whose export sets the chosen range on toExport and
	 * then exports the scope's transport object. The export uses the given subject, endpoint and
	 * transformation, with ";" as the separator argument. Nothing is exported until the user
	 * confirms the presented editor. toExport itself is modified, so the caller's scope keeps the
	 * range afterwards.
	 */
	public static final void exportAfterAddingDateRange(
			final Scope<?> toExport, ActionBase action, String endpointURI,
			String title, String subject, String transformation) {

		N4TemporalRangeRecipientsExportEditor<Date> exportEditor = new N4TemporalRangeRecipientsExportEditor<Date>(
				action, title) {

			private static final long serialVersionUID = 6354097175046353481L;

			@Override
			protected Promise<?, ?> export(DataList<ContactRef> recipients,
					Date timeFrom, Date timeTo) {
				// Turns the two dates into a range from the start date at 00:00:00 to the end date
				// at hour 24, so both boundary days are covered in full.
				CompleteDaysDateTimeRange n4TimeRange = CompleteDaysDateTimeRange
						.from(timeFrom, timeTo);

				// An unsupported scope type throws here, before exportScopeData is reached.
				setTimeRangeOnScope(toExport, n4TimeRange);

				return BusinessDocumentUtility
						.exportScopeData(subject, endpointURI,
								toExport.getTransportObject(), null, null,
								recipients, ";", transformation, null); //$NON-NLS-1$
			}

		};
		action.getNavigation().presentValueEditor(exportEditor);

	}

	/**
	 * Matches the exact runtime class, so subclasses of these scopes fall through to the
	 * exception. Time log entries get an overlap condition, while time slips and time sheets get a
	 * start-date condition.
	 */
	private static final void setTimeRangeOnScope(final Scope<?> toExport,
			CompleteDaysDateTimeRange n4TimeRange) {

		ObjectScopeRange range = new ObjectScopeRange<DateTime>(
				n4TimeRange.getStartDateTime(), n4TimeRange.getEndDateTime());

		if (toExport.getClass().equals(
				TimeLogEntryAllTimeLogEntriesScope.class)) {
			((TimeLogEntryAllTimeLogEntriesScope) toExport).conditionsOverlapDateRange = range;
		} else if (toExport.getClass().equals(
				TimeSlipAllTimeSlipsScope.class)) {
			((TimeSlipAllTimeSlipsScope) toExport).conditionsStartDate = range;
		} else if (toExport.getClass().equals(
				TimeSheetAllTimeSheetsScope.class)) {
			((TimeSheetAllTimeSheetsScope) toExport).conditionsStartDate = range;
		} else {
			throw new IllegalArgumentException(
					"Not implmented for " + toExport.getClass()); //$NON-NLS-1$
		}

	}

	/**
	 * Confirm is always enabled; invalid input is caught inside confirm's promise chain instead.
	 */
	@Override
	public boolean canConfirm(
			ComplexValueEditor<N4TemporalRangeAndRecipientsCDO<T>, N4TemporalRangeAndRecipientsCDO<T>> editor) {
		// we can always confirm, but validation is done in the confirm() method
		return true;
	}

	/**
	 * Receives only recipients that have an email, at least one of them, plus the bound start and
	 * end values. Success of the returned promise triggers the success popup.
	 */
	protected abstract Promise<?, ?> export(
			DataList<ContactRef> emailRecipients, T timeFrom, T timeTo);

	/**
	 * A date/time range covering complete days, from 00:00 of the start date
	 * up to hour 24 of the end date.
	 */
	private static class CompleteDaysDateTimeRange {
		private final DateTime m_start;
		private final DateTime m_end;

		private CompleteDaysDateTimeRange(DateTime start, DateTime end) {
			super();
			m_start = start;
			m_end = end;
		}

		/**
		 * Sets the start to midnight and the end to hour 24 of the end date, rather than 23:59:59,
		 * so the end of the range is the boundary of the next day.
		 */
		private static CompleteDaysDateTimeRange from(Date start, Date end) {
			DateTime startN4DateTime = DateTime.fromLocalDate(start);
			startN4DateTime.setHour(0L);
			startN4DateTime.setMinute(0L);
			startN4DateTime.setSecond(0L);
			DateTime endN4DateTime = DateTime.fromLocalDate(end);
			endN4DateTime.setHour(24L);
			endN4DateTime.setMinute(0L);
			endN4DateTime.setSecond(0L);
			return new CompleteDaysDateTimeRange(
					startN4DateTime, endN4DateTime);
		}

		private DateTime getStartDateTime() {
			return m_start;
		}

		private DateTime getEndDateTime() {
			return m_end;
		}

	}

}
