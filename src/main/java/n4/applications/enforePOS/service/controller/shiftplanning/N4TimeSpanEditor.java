/*
 * Drives a guided popup flow that creates or edits a person's time log entries, either work time
 * or blocked time, in shift planning. A single N4TimeSpanCDO is shared by every step and by the
 * header: steps write user input into it, and this controller reads it back to choose the next
 * step, enable actions and build commands. The flow starts at entry selection, duration or type
 * step, depending on how many existing entries were passed in. Confirming the duration step
 * validates dates and queries overlapping entries, then either completes or detours through a
 * conflict step. Completion runs one command batch, with secondary commands that shorten or cancel
 * conflicting entries.
 */
package n4.applications.enforePOS.service.controller.shiftplanning;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.log.LogEntryStatus;
import com.n4.framework.metacompany.resources.log.TimeLogEntry;
import com.n4.framework.metacompany.resources.log.TimeLogEntryReason;
import com.n4.framework.metacompany.resources.log.TimeLogEntryType;
import com.n4.framework.metacompany.resources.log.query.TimeLogEntryAllTimeLogEntriesScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.IPrimaryCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.TimeConstraintsRule;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.TimeSpanHelper;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.model.internal.PersistenceCoordinator;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActionType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.CancelActionLabel;
import com.n4.framework.ui_api.ui.ConfirmActionLabel;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.headerandfooter.AlertSeverity;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.headerandfooter.messages.AlertMessage;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

public class N4TimeSpanEditor extends GuidedFlowController {
	private static final long serialVersionUID = -3691905991971173790L;
	/**
	 * Working state handed by reference to every step, so all steps and the header see the same
	 * edits.
	 */
	private N4TimeSpanCDO m_cdo = new N4TimeSpanCDO();
	/**
	 * Snapshot taken before any existing entries are added; implShowNew uses it to open a fresh
	 * editor with the same person, location, zone, date and minutes.
	 */
	private N4TimeSpanCDO m_originalCDO;
	/**
	 * When set, completing the flow closes it without building or executing any command.
	 */
	private boolean m_dontPersist;

	public N4TimeSpanEditor(final HumanResource resource, final PDORef<ServiceLocation> serviceLocation, final TimeZone timeZone, final Iterable<TimeLogEntry> timeLogEntries, final Date startDate, final Long startMinuteOfDay, final Long endMinuteOfDay) {
		m_cdo.setResource(resource);
		m_cdo.setServiceLocation(serviceLocation);
		m_cdo.setTimeZone(timeZone);
		m_cdo.setStartDate(startDate);
		m_cdo.setEndDate(startDate);
		m_cdo.setStartMinuteOfDay(startMinuteOfDay);
		// An end past midnight is wrapped into the next day, e.g. start 1320 and end 1560 store
		// end 120. An end of exactly 1440 is kept as is. The end date still equals the start date
		// here.
		if (endMinuteOfDay != null && startMinuteOfDay != null && endMinuteOfDay > startMinuteOfDay && endMinuteOfDay > 1440L) {
			m_cdo.setEndMinuteOfDay(endMinuteOfDay - 1440L);
		} else {
			m_cdo.setEndMinuteOfDay(endMinuteOfDay);
		}

		// A working-time rule is added only when the range is not the whole day 0..1440. With both
		// minutes null, no rule is added.
		if ((startMinuteOfDay != null && startMinuteOfDay != 0L) || (endMinuteOfDay != null && endMinuteOfDay != 1440L)) {
			TimeConstraintsRule rule = new TimeConstraintsRule();
			rule.setStartMinuteOfDay(m_cdo.getStartMinuteOfDay());
			rule.setEndMinuteOfDay(m_cdo.getEndMinuteOfDay());

			m_cdo.getWorkingTimes().push(rule);
		}

		// Cloned here, before time log entries are pushed, so the snapshot never carries them.
		m_originalCDO = (N4TimeSpanCDO)m_cdo.cloneObject();

		if (timeLogEntries != null) {
			m_cdo.getTimeLogEntries().pushAll(timeLogEntries);

			// most likely adjust existing time span
			if (m_cdo.getTimeLogEntries().size() == 1) {
				// A single entry is preselected and updateData runs, so the flow can open directly
				// on the duration step.
				m_cdo.setTimeLogEntry(m_cdo.getTimeLogEntries().get(0));
				m_cdo.updateData();
			}
		}

		init();
	}

	private void init() {
		title = I18N.translate("n4.applications.enforePOS.shiftPlanning.editor.title");
		isAbortable = true;
		stepDisplayMode = GuidedFlowStepDisplayMode.NONE;

		// Shows a non-dismissable warning while the conflict step is active and removes it by the
		// same "conflict" identifier on every other step.
		onStepActivated.add((c, step, e) -> {
			if (step instanceof N4TimeSpanConflictStep) {
				AlertMessage message = new AlertMessage();
				message.identifier = "conflict";
				message.icon = "warning";
				message.severity = AlertSeverity.WARN;
				message.body = new StructuredText(I18N.translate("n4.applications.enforePOS.shiftPlanning.editor.conflict.info"));
				message.isDismissableByUser = false;
				getHeaderArea().showAlert(message);
			} else {
				getHeaderArea().dismissMessage("conflict");
			}
		});
	}

	public void setDontPersist() {
		m_dontPersist = true;
	}

	@Override
	public Promise<Void, ?> setup() {
		// initialize the header
		updateHeader();

		// complete promise
		return Promise.when(null);
	}

	/**
	 * Two paths: edit the selected existing entry, or create new entries from every time span.
	 * Either way, conflict resolutions ride along as secondary commands of one primary command.
	 */
	@Override
	public Promise<Boolean, ?> handleCompleteFlow() {
		if (m_dontPersist)
			return Promise.when(Boolean.TRUE);

		// Only the first time span is used when editing, because one existing entry holds one
		// duration.
		TimeLogEntry existingTimeLogEntry = m_cdo.getTimeLogEntry();
		if (existingTimeLogEntry != null) {
			CommandBatch batch = new CommandBatch(existingTimeLogEntry);

			TimeSpan span = m_cdo.getTimeSpans().get(0);
			// The duration command is added only when the span differs. Conflict resolutions
			// attach to it, so they are not sent when the duration is unchanged.
			if (!CompareHelper.strictOrLooseEquals(existingTimeLogEntry.getDuration(), span, true)) {
				PrimarySecondaryBatchQueueCommand<Void, Void> setDuration = existingTimeLogEntry.getSetDurationCommand(span);
				addConflictResolveCommands(setDuration);
				batch.addCommand(setDuration);
			}

			String description = m_cdo.getDescription();
			PDORef<ServiceLocation> serviceLocationToUpdate = null;
			// Only work-time entries carry a service location. For any other type, null is passed
			// and compared.
			if (existingTimeLogEntry.getType() == TimeLogEntryType.WORK_TIME)
				serviceLocationToUpdate = m_cdo.getServiceLocation();

			if (!CompareHelper.strictOrLooseEquals(serviceLocationToUpdate, existingTimeLogEntry.getServiceLocation(), true) || !StringHelper.equals(description, existingTimeLogEntry.getDescription())) {
				batch.addCommand(existingTimeLogEntry.getUpdateTimeLogEntryCommand(description, serviceLocationToUpdate));
			}

			// Nothing changed, so the flow completes without calling the executor.
			if (batch.isEmpty())
				return Promise.when(Boolean.TRUE);

			return CommandExecutor.executeCommand(batch).then((result) -> Boolean.TRUE, Promise.emptyFailureHandler());
		} else {
			HumanResource resource = m_cdo.getResource();
			CommandBatch batch = new CommandBatch(resource);
			List<PrimarySecondaryBatchQueueCommand<TimeLogEntry, Void>> primary = new ArrayList<>();
			PrimarySecondaryBatchQueueCommand<TimeLogEntry, Void> first = null;
			// One create command per span, each of the chosen type. Blocked time uses the type's
			// reason and a null third argument.
			for (TimeSpan span : m_cdo.getTimeSpans()) {
				PrimarySecondaryBatchQueueCommand<TimeLogEntry, Void> created;
				if (m_cdo.getType().type == TimeLogEntryType.WORK_TIME) {
					created = resource.getCreateWorkTimeLogEntryCommand(span, m_cdo.getServiceLocation(), m_cdo.getDescription());
				} else {
					created = resource.getCreateBlockedTimeLogEntryCommand(span, m_cdo.getType().reason, null, m_cdo.getDescription());
				}
				// Remembers the first created command so the conflict commands are attached
				// exactly once, not once per span.
				if (first == null)
					first = created;

				primary.add(created);
				batch.addCommand(created);
			}

			if (first != null)
				addConflictResolveCommands(first);

			// After success, each created entry taken from its command is registered with the
			// persistence coordinator. Failures go to the empty failure handler, and the promise
			// does not resolve to TRUE.
			return CommandExecutor.executeCommand(batch).then((result) -> {
				for (PrimarySecondaryBatchQueueCommand<TimeLogEntry, Void> command : primary) {
					TimeLogEntry created = command.getValue();
					PersistenceCoordinator.registerPDO(created);
				}

				return Boolean.TRUE;
			}, Promise.emptyFailureHandler());
		}
	}

	/**
	 * Maps each conflict change to a secondary command: "a_change" sets the proposed shorter
	 * duration and "b_delete" sets the entry to CANCELLED. Any other type is skipped.
	 */
	private void addConflictResolveCommands(IPrimaryCommand primaryCommand) {
		for (N4ChangeLogEntry entry : m_cdo.getConflictChanges()) {
			if ("a_change".equals(entry.getType())) {
				primaryCommand.addSecondaryCommand(entry.getTimeLogEntry().getSetDurationCommand(entry.getNewDuration()));
			} else if ("b_delete".equals(entry.getType())) {
				primaryCommand.addSecondaryCommand(entry.getTimeLogEntry().getChangeStatusCommand(LogEntryStatus.CANCELLED));
			}
		}
	}

	/**
	 * With more than one entry the user must pick one first. With exactly one, the duration step
	 * comes first. With none, the user starts by choosing a type.
	 */
	@Override
	public GuidedFlowStepController getFirstStep() {
		// determine first step
		if (m_cdo.getTimeLogEntries().size() > 1) {
			return new N4TimeSpanEntrySelectionStep(m_cdo);
		}

		if (m_cdo.getTimeLogEntries().size() == 1) {
			return new N4TimeSpanDurationStep(m_cdo);
		}

		return new N4TimeSpanTypeStep(m_cdo);
	}

	@Override
	public GuidedFlowStepController getNextStep(GuidedFlowStepController currentStep) {
		// The duration step leads to the conflict step only if conflicts were found; null ends the
		// stepping there.
		if (currentStep instanceof N4TimeSpanDurationStep) {
			if (m_cdo.getConflictChanges().size() > 0)
				return new N4TimeSpanConflictStep(m_cdo);

			return null;
		}

		// Every other step refreshes the derived data from the selections before the duration step
		// is built.
		m_cdo.updateData();
		return new N4TimeSpanDurationStep(m_cdo);
	}

	private void updateHeader() {
		Header<N4TimeSpanCDO> header = new Header<>();
		// The header is bound to the constant shared CDO, so the delegate's value and m_cdo are
		// the same object.
		header.value = Bindings.bindConstant(m_cdo);
		header.size = HeaderSize.FLEXIBLE;
		header.delegate = new HeaderDelegate<Header<N4TimeSpanCDO>, N4TimeSpanCDO>() {
			@Override
			public TemplateConfig<N4TimeSpanCDO> getTemplateConfigForValue(Header<N4TimeSpanCDO> header, N4TimeSpanCDO value) {
				DoubleLineWithIdentityImageTemplateValue template = new DoubleLineWithIdentityImageTemplateValue();
				template.setIdentityIcon("identityplaceholderresourceshuman");

				// choose resource image, if there's one
				HumanResource resource = value.getResource();
				DataList<PDORef<Document>> images = resource.getIdentityImages();
				if (images.size() > 0)
					template.setIdentityImageReference(images.get(0));

				template.setPrimaryInfo(resource.getName());

				StringBuilder sb = new StringBuilder();

				// Once conflicts exist, the line shows the first span and, for several spans, a
				// count of the rest. For example, 3 spans give count 2 with the first span's text.
				// Before that, it shows only the short start date.
				if (m_cdo.getConflictChanges().size() > 0) {
					// add time span info
					List<TimeSpan> timeSpans = m_cdo.getTimeSpans();
					String span = N4ShiftPlanningViewController.getTimeSpanInfo(m_cdo.getTimeZone(), timeSpans.get(0), true);

					if (timeSpans.size() > 1)
						N4TemplateConversionHelper.appendWithSeparator(sb, I18N.translateWithParams("n4.applications.enforePOS.shiftPlanning.editor.duration.format.multiSpans", I18N.asParameterMap("count", (long) (timeSpans.size() - 1), "duration", span)));
					else
						N4TemplateConversionHelper.appendWithSeparator(sb, span);
				} else if (m_cdo.getStartDate() != null) {
					N4TemplateConversionHelper.appendWithSeparator(sb, FormatHelper.formatShortDate(m_cdo.getStartDate()));
				}

				// add availability or block reason
				String serviceLocationOrAvailability = null;
				// An edited entry shows "available" for work time, or its custom or localized
				// block reason. A new entry shows the chosen type's name.
				final TimeLogEntry timeLogEntry = m_cdo.getTimeLogEntry();
				if (timeLogEntry != null) {
					if (timeLogEntry.getType() == TimeLogEntryType.WORK_TIME)
						serviceLocationOrAvailability = I18N.translate("n4.applications.enforePOS.shiftPlanning.available");
					else {
						if (timeLogEntry.getReason() == TimeLogEntryReason.CUSTOM)
							serviceLocationOrAvailability = timeLogEntry.getCustomReason();
						else if (timeLogEntry.getReason() != null)
							serviceLocationOrAvailability = timeLogEntry.getReason().getLocalizedString();
					}
				} else {
					N4TimeSpanType type = m_cdo.getType();
					if (type != null) {
						serviceLocationOrAvailability = type.getName();
					}
				}

				N4TemplateConversionHelper.appendWithSeparator(sb, serviceLocationOrAvailability);

				template.setSecondaryInfo(sb.toString());

				TemplateConfig<N4TimeSpanCDO> config = new TemplateConfig<>();
				config.templateValue = template;
				return config;
			}
		};

		HeaderArea area = getHeaderArea();
		area.setStyle(HeaderStyle.ACTIVE);
		area.setHeader(header);
	}

	/**
	 * The secondary action is "previous" unless the step is the first one reached. Type and
	 * selection steps are always first, and so is the duration step when exactly one entry was
	 * given. The conflict step always offers "previous".
	 */
	@Override
	public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController currentStep) {
		GuidedFlowNavigationActions actions = new GuidedFlowNavigationActions();

		actions.primary = new GuidedFlowNavigationAction();
		actions.primary.identifier = "primary";
		actions.secondary = new GuidedFlowNavigationAction();
		actions.secondary.identifier = "secondary";

		boolean prevStep = true;

		if (currentStep instanceof N4TimeSpanTypeStep) {
			// Next is enabled only once a type has been chosen.
			actions.primary.isEnabled = m_cdo.getType() != null;
			prevStep = false;
		} else if (currentStep instanceof N4TimeSpanEntrySelectionStep) {
			actions.primary.isEnabled = m_cdo.getTimeLogEntry() != null;
			prevStep = false;
		} else if (!(currentStep instanceof N4TimeSpanConflictStep) && m_cdo.getTimeLogEntries().size() == 1) {
			prevStep = false;
		}

		if (prevStep) {
			// prev
			actions.secondary.label = I18N.translate("n4.ui.generic.guidedflow.prev.label");
			actions.secondary.type = GuidedFlowNavigationActionType.PREVIOUS_STEP;
		} else {
			// cancel
			actions.secondary.label = CancelActionLabel.CANCEL.getLocalizedString();
			actions.secondary.type = GuidedFlowNavigationActionType.ABORT_FLOW;
		}

		// Only the conflict step completes the flow directly. The duration step uses a custom
		// action so conflicts are checked before deciding.
		if (currentStep instanceof N4TimeSpanConflictStep) {
			// confirm
			actions.primary.label = ConfirmActionLabel.CONFIRM.getLocalizedString();
			actions.primary.type = GuidedFlowNavigationActionType.COMPLETE_FLOW;
		} else if (currentStep instanceof N4TimeSpanDurationStep) {
			// confirm
			actions.primary.label = ConfirmActionLabel.CONFIRM.getLocalizedString();
			actions.primary.identifier = "completeBeforeConflict";
			actions.primary.type = GuidedFlowNavigationActionType.CUSTOM;
		} else {
			// next
			actions.primary.label = ConfirmActionLabel.NEXT.getLocalizedString();
			actions.primary.type = GuidedFlowNavigationActionType.NEXT_STEP;
		}

		return actions;
	}

	@Override
	public void handleCustomAction(GuidedFlowNavigationAction action) {
		// The check runs through asyncUI. It either moves to the conflict step or completes, as
		// handleCheckConflict decides.
		if ("completeBeforeConflict".equals(action.identifier)) {
			// check for conflicts
			asyncUI.execute(() -> handleCheckConflict(), null);
		} else {
			super.handleCustomAction(action);
		}
	}

	/**
	 * Date checks apply only to whole-day input for an existing entry or a non-work-time type.
	 * Each failure carries a translated message, and an end date equal to the start date passes.
	 */
	private Promise<Void, ?> handleCheckConstraints() {
		if (Boolean.TRUE.equals(m_cdo.getWholeDays()) && (m_cdo.getTimeLogEntry() != null || m_cdo.getType().type != TimeLogEntryType.WORK_TIME)) {
			Date start = m_cdo.getStartDate();
			Date end = m_cdo.getEndDate();

			if (start == null)
				return Promise.failure(I18N.translate("n4.applications.enforePOS.shiftPlanning.editor.error.startDateNotSet"));

			if (end == null)
				return Promise.failure(I18N.translate("n4.applications.enforePOS.shiftPlanning.editor.error.endDateNotSet"));

			if (end.compareTo(start) < 0)
				return Promise.failure(I18N.translate("n4.applications.enforePOS.shiftPlanning.editor.error.endDateBeforeStartDate"));
		}

		return Promise.when(null);
	}

	private Promise<Void, ?> handleCheckConflict() {
		N4TimeSpanEditor me = this;
		return handleCheckConstraints().then((v) -> {
			return checkConflicts().then(new N4UIControllerPromiseSuccessHandler<>(me, c -> {
				// TRUE means conflicts were recorded, so nextStep reaches the conflict step
				// through getNextStep. FALSE completes and persists at once.
				if (Boolean.TRUE.equals(c))
					nextStep();
				else
					completeFlow();

				return null;
			}), Promise.emptyFailureHandler());
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Resolves TRUE when existing entries must be changed, FALSE when none overlap, and fails when
	 * the new spans overlap each other.
	 */
	private Promise<Boolean, ?> checkConflicts() {
		// Cleared first so stale proposals from an earlier check cannot survive into the command
		// batch.
		m_cdo.getConflictChanges().clear();

		// The query range starts at local midnight of the start date and widens to the earliest
		// span start and the latest span end.
		DateTime search = DateTime.fromLocalDate(m_cdo.getStartDate());
		DateTime searchEnd = search;
		List<TimeSpan> spans = m_cdo.getTimeSpans();
		for (TimeSpan span : spans) {
			DateTime start = span.getStart();
			if (start.compareTo(search) < 0)
				search = start;

			DateTime end = span.getEnd();
			if (end.compareTo(searchEnd) > 0)
				searchEnd = end;

			// Each pair is compared in both orders. Any overlap among the new spans aborts before
			// the query runs.
			for (TimeSpan span2 : spans) {
				if (span == span2)
					continue;

				if (TimeSpanHelper.hasOverlap(span, span2)) {
					return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.shiftPlanning.editor.message.overlappingTimeSpans")));
				}
			}
		}

		// query all existing computed log entries for human resource
		TimeLogEntryAllTimeLogEntriesScope scope = new TimeLogEntryAllTimeLogEntriesScope();
		ObjectScopeRange<DateTime> axisBoundsRange = new ObjectScopeRange<>(search, searchEnd);
		scope.type = Arrays.asList(TimeLogEntryType.BLOCK, TimeLogEntryType.WORK_TIME);
		scope.setStatusFilter(Arrays.asList(LogEntryStatus.TENTATIVE, LogEntryStatus.BOOKED, LogEntryStatus.CONFIRMED));
		scope.objectState = Collections.singletonList(ObjectState.ACTIVE);
		scope.setInitialAxisStartUnit(axisBoundsRange.getLower());
		scope.conditionsOverlapDateRange = axisBoundsRange;
		// Only active tentative, booked or confirmed block and work-time entries of this person
		// that overlap the range are fetched.
		scope.targetsBelongsTo = Collections.singletonList(m_cdo.getResource().getDOReference(true));

		return DataSourceHelper.fetchAll(scope).then((otherEntries) -> {
			ArrayList<TimeLogEntry> entries = new ArrayList<>();
			entries.addAll(otherEntries);

			// The entry being edited is removed by ID so it is never reported as conflicting with
			// its own new duration.
			if (m_cdo.getTimeLogEntry() != null) {
				TimeLogEntry entry = m_cdo.getTimeLogEntry();

				for (int i = 0, size = entries.size(); i < size; i++) {
					TimeLogEntry otherEntry = entries.get(i);
					if (StringHelper.equals(entry.getID(), otherEntry.getID())) {
						entries.remove(i);
						break;
					}
				}
			}

			DataList<N4ChangeLogEntry> changes = m_cdo.getConflictChanges();

			for (TimeSpan span : m_cdo.getTimeSpans()) {
				// A shortened entry proposed for an earlier span is trimmed again against this
				// span, using its proposed duration rather than the stored one.
				for (N4ChangeLogEntry change : changes) {
					if ("a_change".equals(change.getType())) {
						TimeSpan ts = change.getNewDuration();
						TimeSpan newTs = new TimeSpan();
						if (adjustTimeSpan(m_cdo.getTimeZone(), ts, span, newTs))
							change.setNewDuration(newTs);
					}
				}

				for (int i = 0, size = entries.size(); i < size; i++) {
					TimeLogEntry timeLogEntry = entries.get(i);
					TimeSpan ts = timeLogEntry.getDuration();

					TimeSpan newTs = new TimeSpan();
					if (adjustTimeSpan(m_cdo.getTimeZone(), ts, span, newTs)) {
						N4ChangeLogEntry change = new N4ChangeLogEntry();
						change.setTimeLogEntry(timeLogEntry);
						// A null duration from adjustTimeSpan marks an entry starting at or after
						// the span, so it is cancelled instead of shortened.
						if (newTs.getDuration() != null) {
							change.setType("a_change");
							change.setNewDuration(newTs);
						} else {
							change.setType("b_delete");
						}
						changes.addUnique(change);
						// Removing the entry keeps it from producing a second change for later
						// spans. Decrementing i and size re-reads the element that shifted into
						// this index.
						entries.remove(i);
						// check the entry that moved into this index
						i--;
						size--;
						continue;
					}
				}
			}

			if (changes.size() > 0) {
				// The type strings sort "a_change" before "b_delete"; within a type, entries sort
				// by their original start.
				changes.sort((c1, c2) -> {
					int result = c1.getType().compareTo(c2.getType());
					if (result != 0)
						return result;

					return c1.getTimeLogEntry().getDuration().getStart().compareTo(c2.getTimeLogEntry().getDuration().getStart());
				});

				return Boolean.TRUE;
			}

			return Boolean.FALSE;
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Returns true and fills newTs only when the spans overlap, otherwise leaves newTs untouched.
	 * The new end is the start of span2, so any part of span1 after span2 is dropped.
	 */
	private static boolean adjustTimeSpan(TimeZone timeZone, TimeSpan span1, TimeSpan span2, TimeSpan newTs) {
		if (TimeSpanHelper.hasOverlap(span1, span2)) {
			// existing time span starts sooner: keep its start and let it end where the new span starts
			if (span1.getStart().compareTo(span2.getStart()) < 0) {
				// time based units are shortened in minutes, day based units in whole days if at least one day remains
				UnitOfTime unit = span1.getDuration().getUnit();
				Calendar s1 = span1.getStart().toCalendar();
				N4CalendarHelper.updateTimeZone(s1, timeZone);
				Calendar s2 = span2.getStart().toCalendar();
				N4CalendarHelper.updateTimeZone(s2, timeZone);
				boolean fallThrough = false;
				newTs.setStart(span1.getStart());
				if (unit == UnitOfTime.SECONDS || unit == UnitOfTime.MINUTES || unit == UnitOfTime.HOURS)
					fallThrough = true;

				if (!fallThrough) {
					// Day units are counted as whole calendar days in the given zone. For example,
					// a 3-day entry from Monday with span2 starting Wednesday 09:00 becomes 2
					// days.
					int daysDiff = N4CalendarHelper.getDaysBetween(Date.fromCalendar(s1), Date.fromCalendar(s2));
					// Less than one whole day, such as both starts on the same date, falls back to
					// minutes.
					if (daysDiff < 1)
						fallThrough = true;
					else {
						newTs.setDuration(new Quantity<UnitOfTime>(UnitOfTime.DAYS, FixedPoint6.fromLong(daysDiff)));
					}
				}

				if (fallThrough) {
					long startTime = s1.getTimeInMillis();
					long endTime = s2.getTimeInMillis();
					// Integer division drops leftover seconds. For example, an entry starting
					// 08:00 cut by a span starting 10:00 gives 120 minutes.
					long minutes = (endTime - startTime) / 60000;
					newTs.setDuration(new Quantity<UnitOfTime>(UnitOfTime.MINUTES, FixedPoint6.fromLong(minutes)));
				}
			} else {
				// starts at or after the new span, delete
				newTs.setStart(null);
				newTs.setDuration(null);
			}

			return true;
		}

		return false;
	}

	/**
	 * Closes this editor without persisting, then after 500 ms opens a fresh editor built from the
	 * snapshot.
	 */
	public void addNew() {
		setDontPersist();
		completeFlow();

		// show a new editor after a short delay
		impl_postCallbackDelayed(() -> implShowNew(), 500);
	}

	private void implShowNew() {
		// Passing null entries makes the new editor start at the type step. The snapshot's end
		// minute is already wrapped, so it is not reduced again.
		N4TimeSpanEditor editor = new N4TimeSpanEditor(m_originalCDO.getResource(), m_originalCDO.getServiceLocation(), m_originalCDO.getTimeZone(), null, m_originalCDO.getStartDate(), m_originalCDO.getStartMinuteOfDay(), m_originalCDO.getEndMinuteOfDay());
		getAction().getNavigation().presentAsPopup(editor, LayerSize.S, false);
	}
}
