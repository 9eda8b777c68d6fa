/*
 * Lists finished time-reservation line items in three tabs (completed, cancelled, and all, which
 * also includes failed), grouped into days with the newest first and filtered by a search term and
 * a service location. The constructor builds the tabs and, depending on preview flags, import and
 * export actions. setup installs the header search toolbar and loads the default service location.
 * getContent builds a query scope for the chosen tab and installs a delayed refetch consumer;
 * search edits and location picks then both call it. getContent uses the search component created
 * in setup, and the search and location callbacks use the consumer created in getContent, so setup
 * must run before getContent and getContent before those callbacks.
 */
package n4.applications.enforePOS.service.controller.reservation.history;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.export.BusinessDocumentUtility;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.query.LineItemAllLineItemsScope;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Time;
import com.n4.framework.model.datasource.AxisUnitHelper;
import com.n4.framework.model.query.AxisConfiguration;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.model.query.TimeAxisConfiguration;
import com.n4.framework.model.query.TimeAxisGroupSize;
import com.n4.framework.text.DateFormat;
import com.n4.framework.ui.businesscomponents.editors.N4TemporalRangeRecipientsExportEditor;
import com.n4.framework.ui.businesscomponents.toolbars.N4ServiceLocationFilterToolbarHelper;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4CommonImportCSVGuidedFlowController;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.search.SearchComponent;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.SortOrder;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.controller.reports.UIHelper.N4EmailPickerAndReportHelper;
import n4.applications.enforePOS.service.controller.reservation.common.N4SeatingChartViewController;

/**
 * Content View controller which shows completed or cancelled reservations.
 */
public class N4ReservationHistorysViewController extends ContentViewController implements CollectionContentDelegate<LineItem>
{
	private static final long serialVersionUID = 3399002615855797220L;
	/**
	 * Day-sized, descending time axis that getContent rebuilds on every call; getGroupLabel
	 * normalizes today and yesterday against it, so group labels depend on getContent having run.
	 */
	private TimeAxisConfiguration m_axisCfg;
	/**
	 * True while a delayed refetch is pending, so repeated changes within the 500 ms delay
	 * collapse into one fetch; the fetch code clears it first.
	 */
	private boolean m_needFetch;

	/**
	 * A Consumer of Strings that sets the Scope with the newly entered String.
	 */
	private Consumer<String> m_scopeChangeConsumer;
	/**
	 * Cleared in dispose; the fetch code checks for null and then skips the refetch.
	 */
	private SearchComponent m_searchComponent;
	/**
	 * Null means no service-location condition is put on the scope.
	 */
	private PDORef<ServiceLocation> m_selectedServiceLocation;
	private TemplateConfig<LineItem> m_templateConfig = new TemplateConfig<>("ReservationManagerLineItem");
	/**
	 * Both timestamps are computed on first use in getGroupLabel and then kept for the
	 * controller's lifetime.
	 */
	private DateTime m_todayTS;
	private DateTime m_yesterdayTS;
	/**
	 * Index positions here match those of m_nameFilters.
	 */
	private ContentSwitcherTab[] m_contentSwitcherTabs;
	/**
	 * One search term per tab, indexed like m_contentSwitcherTabs; entries start as null.
	 */
	private String[] m_nameFilters;

	/**
	 * Constructor
	 */
	public N4ReservationHistorysViewController()
	{
		title = I18N.translate("n4.applications.enforePOS.service.history.title");
		titleIcon = "reservationhistory";

		// The action menu is set only if at least one of the preview features below added an item.
		final List<ActionItem> actionItems = new ArrayList<>();
			
		// Import needs both the feature flag and a file chooser from the factory.
		if (N4Config.FEATUREPREVIEW_IMPORTEXPORT && (N4Factory.getInstance().getFileChooser() != null)) {
			// add import menu 
			final ActionItem importAction = new ActionItem();
			importAction.title = I18N.translate("n4.applications.enforePOS.list.action.importReservations");
			importAction.icon = "import";
			importAction.onTriggered.add(actionItem->presentReservationsImportCsvUI());
			actionItems.add(importAction);
		}
		
		if (N4Config.FEATUREPREVIEW_EXPORT_ISD) {
			final ActionItem exportAction = new ActionItem();
			exportAction.title = I18N.translate("n4.applications.enforePOS.list.action.exportReservations");
			exportAction.icon = "export";
			// getAction() is read when the item is triggered, not when the controller is
			// constructed.
			exportAction.onTriggered.add(actionItem -> exportReservations(getAction()));
			actionItems.add(exportAction);
		}

		if(actionItems.size()>0) {
			final ActionMenu actionMenu = new ActionMenu();
			N4EmailPickerAndReportHelper.setActionsAsPrimaryActionOrOtherActionsMenu(actionMenu, actionItems);
			// set it
			this.setActionMenu(actionMenu);
		}

		// The identifiers "completed", "canceled" and "all" are what getContent matches against,
		// so renaming one here changes which statuses that tab shows.
		final ContentSwitcherTab completedTab = new ContentSwitcherTab("completed","reservation", null, I18N.translate("n4.applications.enforePOS.service.history.contentswitcher.completed.label"));
		final ContentSwitcherTab canceledTab = new ContentSwitcherTab("canceled","reservation", null, I18N.translate("n4.applications.enforePOS.service.history.contentswitcher.canceled.label"));
		final ContentSwitcherTab allTab = new ContentSwitcherTab("all", "reservation", null, I18N.translate("n4.applications.enforePOS.service.history.contentswitcher.all.label"));
		m_contentSwitcherTabs = new ContentSwitcherTab[]{completedTab, canceledTab, allTab};
		contentSwitcher = new ContentSwitcher(m_contentSwitcherTabs);
		contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
		
		// we need to save the search term per tab
		m_nameFilters = new String[m_contentSwitcherTabs.length];
	}

	private void presentReservationsImportCsvUI()
	{
		// Navigation is captured now; the popup is presented 100 ms later on the UI thread.
		final Navigation navigation = getAction().getNavigation();

		N4UISyncWithUIThread.syncDelayedWithUIThread(this, 100, () -> {
			navigation.presentAsPopup(new N4CommonImportCSVGuidedFlowController("n4.applications.enforePOS.service.history.reservations.import.flow.guidedFlowController.title",
					"n4.applications.enforePOS.service.history.reservations.import.flow.success.message.count",
					"n4.applications.enforePOS.service.history.reservations.import.subject", "reservationOrder", Order.getN4URI()), null,
					false
			);
		});
	}
	
	/**
	 * Presents an editor where the user picks a date range and recipients; the overridden export
	 * turns that range into a scope and sends the exported data.
	 */
	private static void exportReservations(final ActionBase action)
	{
		N4TemporalRangeRecipientsExportEditor<Date> exportEditor = new N4TemporalRangeRecipientsExportEditor<Date>(action,
				I18N.translate("n4.applications.enforePOS.service.history.reservations.export.title")) {
			
			private static final long serialVersionUID = -4970747013042325028L;

			@Override
			protected com.n4.framework.async.Promise<?, ?> export(DataList<ContactRef> selectedContacts, Date startDate,
					Date endDate)
			{
				// The lower bound is the start date at 00:00:00.
				DateTime start = DateTime.fromLocalDate(startDate);
				start.setHour(0L);
				start.setMinute(0L);
				start.setSecond(0L);

				// The upper bound is the end date at hour 24 rather than 00:00, so the end date
				// itself falls inside the range.
				DateTime end = DateTime.fromLocalDate(endDate);
				end.setHour(24l);
				end.setMinute(0L);
				end.setSecond(0L);

				// Unlike the list tabs, the export scope sets no job-status condition, so
				// reservations of every status in the range are exported.
				LineItemAllLineItemsScope scopePostDTO = new LineItemAllLineItemsScope();
				scopePostDTO.type = Collections.singletonList(LineItemType.TIME_RESERVATION);
				scopePostDTO.conditionsIsRoot = Boolean.TRUE;
				// Overlap matching also picks up reservations that begin before the start or end
				// after the end but cross into the range.
				scopePostDTO.conditionsOverlapDateRange = new ObjectScopeRange<DateTime>(start, end);

				// The promise from the export is returned to the editor as the result of this
				// override.
				return BusinessDocumentUtility.exportScopeData(
						I18N.translate("n4.applications.enforePOS.service.history.reservations.export.subject"),
						LineItem.getN4URI(), // config URI for line-item reservations
						scopePostDTO.getTransportObject(), // scope for line-item reservations
						null, // no name here
						null, // no description here
						selectedContacts,
						";", // csv separator
						"reservationOrder", // our document title prefix
						null);
			}
		};
		action.getNavigation().presentValueEditor(exportEditor);
	}

	// --- Private Methods --- //

	private int getNameFilterIndex(String contentSwitcherTabIdentifier)
	{
		// Linear search over the tabs; an unknown identifier falls back to index 0 and so shares
		// the first tab's saved term.
		int i = 0;
		for (ContentSwitcherTab tab : m_contentSwitcherTabs)
		{
			if(tab.identifier.equals(contentSwitcherTabIdentifier))
				return i;
			i++;
		}

		return 0;
	}

	/**
	 * @return <code>Toolbar</code> of the Header Area
	 */
	private Toolbar createHeaderToolbar()
	{

		final String searchCTA = I18N.translate("n4.applications.enforePOS.service.history.features.search.cta");
		SearchComponent searchComponent = new SearchComponent();
		// Only user-caused changes are stored and refetched, so the programmatic setSearchTerm in
		// getContent does not trigger a second fetch.
		searchComponent.onSearchTermChanged.add((source, searchTerm, cause) -> {
			if (UIEventCause.USER_INTERACTION == cause) {
				// The term is saved under the current tab before the refetch is requested, because
				// the fetch code reads it back from this array.
				m_nameFilters[getNameFilterIndex(contentSwitcher.getCurrentTab().identifier)] = searchTerm;
				m_scopeChangeConsumer.accept(searchTerm);
			}
		});
		searchComponent.callToAction = searchCTA;
		m_searchComponent = searchComponent; // need this as member field for spanning toolbars

		return new Toolbar(new AbstractToolbarElement[]{new ToolbarComponentGroup(searchComponent)});
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities environment, ContentSwitcherTab tab)
	{
		final LineItemAllLineItemsScope scope = new LineItemAllLineItemsScope();

		// Any identifier other than "completed" or "canceled" gets the broad status list of
		// completed, cancelled and failed.
		if ("completed".equals(tab.identifier))
			scope.conditionsJobStatusType = Collections.singletonList(JobStatusType.COMPLETED);
		else if ("canceled".equals(tab.identifier))
			scope.conditionsJobStatusType = Collections.singletonList(JobStatusType.CANCELLED);
		else
			scope.conditionsJobStatusType = Arrays.asList(JobStatusType.COMPLETED, JobStatusType.CANCELLED,
			                                              JobStatusType.FAILED);

		// Only root items of type time reservation are listed, sorted by start time with the
		// newest first.
		scope.conditionsIsRoot = Boolean.TRUE;
		scope.addSort("duration.start", SortOrder.DESCENDING);
		scope.type = Collections.singletonList(LineItemType.TIME_RESERVATION);
		// Restores the tab's own saved term into the search box; on a tab's first visit this is
		// null.
		String currentNameFilter = m_nameFilters[getNameFilterIndex(tab.identifier)];
		// update search component
		m_searchComponent.setSearchTerm(currentNameFilter);

		// Groups results by day on the "timeline" field; the descending axis matches the
		// descending sort, so the newest day comes first.
		GroupByConfiguration groupBy = new GroupByConfiguration("timeline");
		DateTime startDate = new DateTime(null, new Time(0, 0, 0, 0));
		m_axisCfg = new TimeAxisConfiguration(startDate, TimeAxisGroupSize.DAY);
		m_axisCfg.setAxisDirection(AxisConfiguration.AxisDirection.DESCENDING);
		groupBy.setAxis(m_axisCfg);
		scope.groupBy = groupBy;

		// The limit applies to each day group, not to the whole list.
		scope.itemLimitPerGroup = 10; // 10 elements per group

		final CollectionContent<LineItem> collectionContent = new CollectionContent<>();
		collectionContent.delegate = this;
		collectionContent.displayModes = N4UIUtilities.getListCollectionDisplayModes(ItemSize3.S);

		// The fetch code reads the filter of the tab current when it runs, not the tab passed to
		// getContent, so a delayed fetch uses whichever tab is showing by then.
		com.n4.framework.view.util.N4UISyncWithUIThread.UICode code = () -> {
			m_needFetch = false;

			if(m_searchComponent != null)
			{
				String activeNameFilter = m_nameFilters[getNameFilterIndex(contentSwitcher.getCurrentTab().identifier)];
				// An empty or null term clears the name filter through the no-argument overload.
				if (!StringHelper.isEmpty(activeNameFilter))
					scope.setEntityNameFilter(activeNameFilter);
				else
					scope.setEntityNameFilter();
				// With no selected location, the condition is set to null and results are not
				// restricted by location.
				scope.conditionsServiceLocation = m_selectedServiceLocation != null ?
						Collections.singletonList(m_selectedServiceLocation) : null;
				collectionContent.setCollection(scope);
			}
		};

		// The first call schedules the fetch 500 ms later; calls before it runs are dropped
		// because m_needFetch is still true. The argument is ignored and the fetch reads the
		// latest stored state, so typing "abc" within the delay gives one fetch filtered by "abc".
		m_scopeChangeConsumer = (String v) -> {
			if (!m_needFetch)
			{
				m_needFetch = true;
				N4UISyncWithUIThread.syncDelayedWithUIThread(this, 500, code);
			}
		};

		// The first fetch runs at once, so the returned content already has its collection.
		code.executeCode();

		return collectionContent;
	}

	/**
	 * @return Get a <code>ToolbarComponentGroup</code> that is associated with the top right bar
	 */
	@Override
	public Iterable<AbstractToolbarElement> getElementsForRightTopBarToolbar()
	{
		// The location picker is bound both ways to the "selectedServiceLocation" property; its
		// callback stores the pick and requests a refetch with the current search term.
		ToolbarComponentGroup toolbarComponentGroup = N4ServiceLocationFilterToolbarHelper.getServiceLocationToolbarComponentGroupWithSingleSelectionForCurrentStaff(Bindings.bidiBind(this, "selectedServiceLocation"),
                                                                                                                                                                         (serviceLoc)->{
		                                                                                                                                                                	 m_selectedServiceLocation = serviceLoc;
		                                                                                                                                                                	 m_scopeChangeConsumer.accept(m_searchComponent.getSearchTerm());
		                                                                                                                                                                 });

		// Returns null rather than an empty collection when the helper supplies no group.
		return toolbarComponentGroup != null? Collections.singleton(toolbarComponentGroup):null;
	}

	// --- Setup and Dispose --- //

	/**
	 * Add the header Toolbar
	 */
	@Override
	public Promise<Void, ?> setup()
	{
		// Existing toolbars are removed first so that repeated setup calls do not stack several
		// search bars.
		if(getHeaderArea().getNumberOfToolbars() > 0)
			getHeaderArea().removeAllToolbars();

		getHeaderArea().addToolbar(createHeaderToolbar());

		// setup application data
		final N4ApplicationData applicationData = N4ApplicationData.getInstance();
		// Once application data is ready, its service location becomes the default filter;
		// failures go to the empty failure handler.
		return applicationData.setup().then(v -> {
			m_selectedServiceLocation = applicationData.getServiceLocationRef();
			return null;
		}, Promise.emptyFailureHandler());
	}

	@Override
	public Promise<Void, ?> dispose()
	{
		// After this, the fetch code skips because the search component is null.
		m_searchComponent = null;
		m_contentSwitcherTabs = null;
		return Promise.when(null);
	}

	// --- Implementation of CollectionContentDelegate methods --- //

	@Override
	public TemplateConfig<LineItem> getTemplateConfigForItem(CollectionContent<LineItem> collectionContent, LineItem item, CollectionTemplateUseCase templateUseCase)
	{
		// Every item uses the same template, whatever the use case.
		return m_templateConfig;
	}

	@Override
	public String getGroupLabel(CollectionContent<LineItem> collectionContent, Object groupByValue)
	{
		// Group values come from the day time axis, so they are cast to DateTime.
		DateTime groupByDateTime = (DateTime)groupByValue;

		// Today is normalized to the axis unit (a day) so it can equal a group value.
		if(m_todayTS == null) m_todayTS = AxisUnitHelper.normalizeToUnit(new DateTime(), m_axisCfg);
		if(CompareHelper.strictOrLooseEquals(groupByDateTime, m_todayTS, true))
			return I18N.translate("n4.applications.enforePOS.service.history.groupValue.today");

		if(m_yesterdayTS == null){
			// Computed and cached the same way as today; a match gives the yesterday label.
			DateTime diff = AxisUnitHelper.normalizeToUnit(new DateTime(-1), m_axisCfg);
			m_yesterdayTS = diff;
		}

		if(CompareHelper.strictOrLooseEquals(groupByDateTime, m_yesterdayTS, true))
			return I18N.translate("n4.applications.enforePOS.service.history.groupValue.yesterday");

		// Any other day gets a short date with no time part.
		return DateFormat.getDateTimeFormat(DateFormat.FORMAT.SHORT, DateFormat.FORMAT.NONE, null).format(groupByDateTime);
	}

	@Override
	public void handleItemActivation(CollectionContent<LineItem> collectionContent, LineItem item)
	{
		final Navigation navi = getAction().getNavigation();
		// Activation opens a seating chart for the item as a context popup on the navigation's top
		// layer.
		final N4SeatingChartViewController seatingChartVC = new N4SeatingChartViewController(item, 3);
		navi.presentAsContextPopup(seatingChartVC, navi.getTopLayer(), null, false);
	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<LineItem> collectionContent, LineItem item)
	{
		// Adding items does nothing here; the promise resolves at once.
		return Promise.when(null);
	}

	@Override
	public boolean canActivateItem(CollectionContent<LineItem> collectionContent, LineItem item)
	{
		// Any non-null item can be activated.
		return item != null;
	}
}
