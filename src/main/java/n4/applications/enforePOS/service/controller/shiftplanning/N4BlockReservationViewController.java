/*
 * Shows one time-based resource's reservation blocks as a collection. A header shows the
 * resource's name, image and job title, and below it is a list of the resource's block time log
 * entries. getContent builds a query scope for the two block types in tentative, booked or
 * confirmed status that overlap a date range. It registers this controller as the collection
 * delegate that renders rows, handles activation and supplies the edit and delete context actions.
 * Adding opens an inline editor and editing opens a popup editor; both receive the resource, span
 * and time zone held here. Deleting sets the entry's status to CANCELLED rather than removing it.
 */
package n4.applications.enforePOS.service.controller.shiftplanning;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.metacompany.resources.log.LogEntryStatus;
import com.n4.framework.metacompany.resources.log.TimeLogEntry;
import com.n4.framework.metacompany.resources.log.TimeLogEntryType;
import com.n4.framework.metacompany.resources.log.query.TimeLogEntryAllTimeLogEntriesScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.JobTitle;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.SortOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

public class N4BlockReservationViewController extends
		ContentViewController implements
		CollectionContentDelegate<TimeLogEntry> {
	/**
	 * Number of days used both for the default span's length and for the end of the query range in
	 * createScope.
	 */
	private static final int FUTURE_DAYS = 90;
	
	private static final long serialVersionUID = -5001740330588626300L;
	private AbstractTimeBasedResource m_resource;
	/**
	 * Handed to every editor, and its start is the lower bound of the listed range; never null
	 * once the constructor has run.
	 */
	private TimeSpan m_timeSpan;
	private TimeZone m_timeZone;

	public N4BlockReservationViewController(AbstractTimeBasedResource resource,
			TimeSpan timeSpan, TimeZone timeZone) {
		super();

		this.m_resource = resource;
		this.m_timeSpan = timeSpan;
		this.m_timeZone = timeZone;

		// A missing span is replaced because createScope reads its start and the editors receive
		// it.
		if (this.m_timeSpan == null) {
			this.m_timeSpan = new TimeSpan(
					new DateTime(-7),
					new Quantity<UnitOfTime>(UnitOfTime.DAYS,
							FixedPoint6.fromInt(N4BlockReservationViewController.FUTURE_DAYS)));
		}
		
		this.title = I18N
				.translate("n4.applications.enforePOS.blockReservationTime.collection.title");
	}

	private void updateHeader() {
		Header<AbstractTimeBasedResource> header = new Header<AbstractTimeBasedResource>();

		header.value = Bindings.bindConstant(this.m_resource);

		header.size = HeaderSize.FLEXIBLE;

		header.delegate = new HeaderDelegate<Header<AbstractTimeBasedResource>, AbstractTimeBasedResource>() {
			@Override
			public TemplateConfig<AbstractTimeBasedResource> getTemplateConfigForValue(
					Header<AbstractTimeBasedResource> owner,
					AbstractTimeBasedResource resource) {
				// The placeholder icon is set first so a resource without identity images still
				// shows one; when several images exist only the first is used.
				DoubleLineWithIdentityImageTemplateValue tv = new DoubleLineWithIdentityImageTemplateValue();
				tv.setIdentityIcon("identityplaceholderresourceshuman");
				DataList<PDORef<Document>> images = resource.getIdentityImages();

				if (images.size() > 0) {
					tv.setIdentityImageReference(images.get(0));
				}

				tv.setPrimaryInfo(resource.getName());

				// Only human resources carry a job title; other resource types, and human
				// resources without a title, get no second line.
				if (resource instanceof HumanResource) {
					JobTitle jobTitle = ((HumanResource) resource).getJobTitle();

					if (jobTitle != null) {
						tv.setSecondaryInfo(jobTitle.getDescription());
					}
				}

				TemplateConfig<AbstractTimeBasedResource> config = new TemplateConfig<AbstractTimeBasedResource>();

				config.templateValue = tv;
				return config;
			}
		};

		HeaderArea headerArea = this.getHeaderArea();

		headerArea.setStyle(HeaderStyle.ACTIVE);
		headerArea.setHeader(header);
	}

	@Override
	public Promise<Void, ?> setup() {
		// The header binds the resource given at construction as a constant, so building it once
		// here is enough.
		this.updateHeader();

		return Promise.when(null);
	}

	private TimeLogEntryAllTimeLogEntriesScope createScope() {
		DateTime start = this.m_timeSpan.getStart();
		// The end is built from FUTURE_DAYS alone, so the span's own length does not set where the
		// range stops.
		DateTime end = new DateTime(FUTURE_DAYS);

		TimeLogEntryAllTimeLogEntriesScope scope = new TimeLogEntryAllTimeLogEntriesScope();
		ObjectScopeRange<DateTime> futureDays = new ObjectScopeRange<DateTime>(start, end);

		// Only these two types are fetched, which is why getTemplateConfigForItem treats every
		// entry that is not the check-in variant as a plain reservation block.
		scope.type = Arrays.asList(TimeLogEntryType.BLOCK_FOR_RESERVATIONS, TimeLogEntryType.BLOCK_FOR_RESERVATIONS_AND_CHECKINS);
		// CANCELLED is not listed, so an entry cancelled by implDelete no longer matches this
		// scope.
		scope.setStatusFilter(Arrays.asList(LogEntryStatus.TENTATIVE, LogEntryStatus.BOOKED, LogEntryStatus.CONFIRMED));
		
		scope.objectState = Collections.singletonList(ObjectState.ACTIVE);
		scope.setInitialAxisStartUnit(futureDays.getLower());
		// Entries are selected by overlap, so a block that starts before the span's start but ends
		// inside the range is still listed.
		scope.conditionsOverlapDateRange = futureDays;
		// Restricts the result to entries that belong to this controller's resource.
		scope.targetsBelongsTo = Collections.singletonList(this.m_resource.getDOReference(true));
		// Earliest start first.
		scope.addSort("duration.start", SortOrder.ASCENDING);
		
		return scope;
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities,
			ContentSwitcherTab tab) {
		CollectionDisplayModeList modeList = new CollectionDisplayModeList();
		InlineAddItemAction<TimeLogEntry> addAction = new InlineAddItemAction<TimeLogEntry>();

		addAction.label = I18N
				.translate("n4.applications.enforePOS.blockReservationTime.collection.action.add");
		// The entry is null because the add path edits no existing entry; onEdit passes an
		// existing one to a different editor controller instead.
		addAction.editorProvider = () ->
				{
					TimeLogEntry timeLogEntry = null;
					
					return new N4BlockReservationEditor(this.m_resource, timeLogEntry, this.m_timeSpan, this.m_timeZone);
				};

		modeList.inlineAddItemAction = addAction;

		CollectionDisplayMode[] displayModes = new CollectionDisplayMode[]
		{
			modeList
		};

		CollectionContent<TimeLogEntry> content = new CollectionContent<TimeLogEntry>();

		// A fresh scope is built on each getContent call from the current span start.
		content.setCollection(this.createScope());
		content.delegate = this;
		content.displayModes = displayModes;
		content.setEnableScopeChangeNotifications(true);

		return content;
	}

	@Override
	public void handleItemActivation(
			CollectionContent<TimeLogEntry> content,
			TimeLogEntry entry) {
		// Row activation and the context menu's edit action both end in onEdit.
		this.onEdit(entry);
	}

	@Override
	public TemplateConfig<TimeLogEntry> getTemplateConfigForItem(
			CollectionContent<TimeLogEntry> content, TimeLogEntry entry,
			CollectionTemplateUseCase useCase) {
		DoubleLineTemplateValue tv = new DoubleLineTemplateValue();
		TimeSpan blockSpan = entry.getDuration();

		tv.setPrimaryInfo(N4ShiftPlanningViewController.getTimeSpanInfo(this.m_timeZone, blockSpan, true));

		// Entries that also block check-ins say so on the second line; the only other fetched type
		// allows check-ins.
		if (entry.getType() == TimeLogEntryType.BLOCK_FOR_RESERVATIONS_AND_CHECKINS) {
			tv.setSecondaryInfo(I18N
					.translate("n4.applications.enforePOS.blockReservationTime.collection.template.checkInBlocked"));
		} else {
			tv.setSecondaryInfo(I18N
					.translate("n4.applications.enforePOS.blockReservationTime.collection.template.checkInAllowed"));
		}

		TemplateConfig<TimeLogEntry> config = new TemplateConfig<TimeLogEntry>();

		config.templateValue = tv;

		return config;
	}

	@Override
	public boolean canActivateItem(
			CollectionContent<TimeLogEntry> content,
			TimeLogEntry entry) {
		// Every row can be activated, and rows carry no image.
		return true;
	}

	@Override
	public Object getImageForItem(
			CollectionContent<TimeLogEntry> content, TimeLogEntry entry) {
		return null;
	}

	@Override
	public ActionItem[] getContextMenu(
			CollectionContent<TimeLogEntry> content, TimeLogEntry requestedItem) {
		// Edit comes first, then delete, which is marked destructive.
		List<ActionItem> actions = new ArrayList<ActionItem>();

		ActionItem action = new ActionItem();

		action.title = I18N
				.translate("n4.applications.enforePOS.blockReservationTime.collection.action.edit");
		action.icon = "edit";
		// The lambdas ignore the triggered item and act on requestedItem, the row for which the
		// menu was built.
		action.onTriggered.add(item -> this.onEdit(requestedItem));
		actions.add(action);

		action = new ActionItem();
		action.title = I18N
				.translate("n4.applications.enforePOS.blockReservationTime.collection.action.delete");
		action.icon = "delete";
		action.destructive = true;
		action.onTriggered.add(item -> this.onDelete(requestedItem));
		actions.add(action);

		ActionItem[] retValue = new ActionItem[actions.size()];

		actions.toArray(retValue);
		return retValue;
	}

	private void onEdit(TimeLogEntry blockItem) {
		// Unlike the add path, editing uses the editor controller, shown as a small context popup
		// over the navigation's current top layer.
		N4BlockReservationEditorController navigationHelper = new N4BlockReservationEditorController(this.m_resource, blockItem, this.m_timeSpan, this.m_timeZone);

		this.getAction().getNavigation().presentAsContextPopup(navigationHelper,
				this.getAction().getNavigation().getTopLayer(), LayerSize.S, false);

	}

	private void onDelete(TimeLogEntry blockItem) {
		this.asyncUI.execute(() -> implDelete(blockItem), null);
	}

    /*
     *  Cancels the given log entry by changing its status to CANCELLED.
     */

    private static Promise<Void, ?> implDelete(TimeLogEntry logEntry)
	{
        // The entry is not removed; with status CANCELLED it falls outside createScope's status
        // filter, and the command's result is reduced to a Void promise by the framework's empty
        // handlers.
        return CommandExecutor.executeCommand(logEntry.getChangeStatusCommand(LogEntryStatus.CANCELLED))
                .then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
	}
}
