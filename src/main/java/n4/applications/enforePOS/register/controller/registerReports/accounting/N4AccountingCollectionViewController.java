/*
 * Shows the accounting reports for one calendar year in a view with two tabs. The report tab lists
 * monthly total sales report previews for that year, and the export tab lists existing
 * DATEV_EXPORT and GOBD_EXPORT business documents, grouped by type and newest first. setup builds
 * the action menu and the tab switcher, and getContent is then called with the active tab to build
 * the matching collection. Each menu item calls onPerformAction. Two range exports and the
 * settings item open editors at once. The per-month export switches to the report tab, starts
 * multi-selection on m_collectionContent, and exports the start dates of the selected months.
 */
package n4.applications.enforePOS.register.controller.registerReports.accounting;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.DocumentLike;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.metacompany.documents.query.DocumentAllDocumentsScope;
import com.n4.framework.metacompany.export.BusinessDocumentUtility;
import com.n4.framework.metacompany.reports.sales.SalesReportContextType;
import com.n4.framework.metacompany.reports.sales.SalesReportTimePeriodType;
import com.n4.framework.metacompany.reports.sales.query.SalesReportPreview;
import com.n4.framework.metacompany.reports.sales.query.SalesReportPreviewsScope;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupDefinition;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.ui.businesscomponents.editors.N4TemporalRangeRecipientsExportEditor;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIdentityImage;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.collections.CollectionEditModeDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.SortOrder;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import n4.applications.enforePOS.register.controller.reports.UIHelper.N4EmailPickerAndReportHelper;

public class N4AccountingCollectionViewController extends ContentViewController implements CollectionContentDelegate<SalesReportPreview>, CollectionEditModeDelegate<CollectionContent<SalesReportPreview>, SalesReportPreview>
{
	private static final long serialVersionUID = -3923126813749140733L;
	private static final String ACTION_EMAIL = "email";
	private static final String ACTION_PRINT = "print";
	private static final String ACTION_GDPDU_EXPORT = "gdpdu_export";
	private static final String ACTION_DATEV_EXPORT = "datev_export";
	private static final String ACTION_DATEV_EXPORT_DURATION = "datev_export_duration";
	private static final String ACTION_DATEV_SETTINGS = "datev_settings";
	/**
	 * Tab identifiers are compared in getContent and onPerformAction; any identifier other than
	 * TAB_ID_REPORT gets the export list.
	 */
	private static final String TAB_ID_REPORT = "rep";
	private static final String TAB_ID_EXPORT = "exp";
	/**
	 * Calendar year shown by this controller; it sets the title and the period range of the report
	 * tab.
	 */
	private int m_year;
	/**
	 * Fixed at construction; if the view stays open past the turn of the year, the title is not
	 * recomputed.
	 */
	private boolean m_isCurrentYear;
	/**
	 * Assigned only when getContent builds the report tab, and replaced each time that happens;
	 * multi-selection in onPerformAction always runs on the latest instance.
	 */
	private CollectionContent<SalesReportPreview> m_collectionContent;
	/**
	 * Set just before multi-selection starts, so that getMultiSelectionPrompt and the selection
	 * callback both know which action is running.
	 */
	private String m_currentActionIdentifier;
	/**
	 * Order matters: onPerformAction switches to m_tabs[0] to reach the report tab, so the report
	 * tab must stay first.
	 */
	private ContentSwitcherTab[] m_tabs;

	public N4AccountingCollectionViewController(int year)
	{
		m_year = year;
		// For a controller built for year Y, this is true only while the current year is also Y,
		// and it selects the current-year title in init.
		m_isCurrentYear = N4AccountingCollectionViewController.getCurrentYear() == m_year;
		init();
	}

	private void init()
	{
		// The two title keys take different parameter names ("year" and "date"), but both receive
		// the same year string.
		if (m_isCurrentYear)
		{
			title = I18N.translateWithParams("n4.applications.enforePOS.reports.controller.salesReportAccountingCollectionViewController.currentYear.title", I18N.asParameterMap("year", String.valueOf(m_year)));
		}
		else
		{
			title = I18N.translateWithParams("n4.applications.enforePOS.reports.controller.salesReportAccountingCollectionViewController.previousYear.title", I18N.asParameterMap("date", String.valueOf(m_year)));
		}
	}

	private static int getCurrentYear()
	{
		return (new Date()).getYear().intValue();
	}

	/**
	 * Tabs carry no icon, which matches the TEXT_ONLY display mode set in setup.
	 */
	private static ContentSwitcherTab createContentSwitcherTab(String identifier, String label)
	{
		ContentSwitcherTab tab = new ContentSwitcherTab();
		tab.identifier = identifier;
		tab.icon = null;
		tab.label = label;
		return tab;
	}

	/**
	 * The handler is added to onTriggered, so triggering the item runs it; each menu entry here
	 * passes a handler that calls onPerformAction.
	 */
	private static ActionItem createActionItem(String title, String icon, EventDelegateHandler<ActionItem> handler)
	{
		ActionItem item = new ActionItem();
		item.title = title;
		item.icon = icon;
		item.onTriggered.add(handler);
		return item;
	}

	/**
	 * Builds the four menu entries in display order: the range export, the duration export, the
	 * per-month export and the settings item. The helper then places them into the action menu.
	 */
	@Override
	public Promise<Void, ?> setup()
	{
		List<ActionItem> list = new ArrayList<ActionItem>();
		list.add(N4AccountingCollectionViewController.createActionItem(I18N.translate("n4.applications.enforePOS.reports.controller.cashDrawerSourceViewController.salesReport.actions.exportToGDPdU.label"), "export", new EventDelegateHandler<ActionItem>()
		{
			@Override
			public void onEvent(ActionItem event)
			{
				onPerformAction(ACTION_GDPDU_EXPORT);
			}
		}));
		list.add(N4AccountingCollectionViewController.createActionItem(I18N.translate("n4.applications.enforePOS.reports.controller.cashDrawerSourceViewController.salesReport.actions.exportToDatevDuration.label"), "export", new EventDelegateHandler<ActionItem>()
		{
			@Override
			public void onEvent(ActionItem event)
			{
				onPerformAction(ACTION_DATEV_EXPORT_DURATION);
			}
		}));
		list.add(N4AccountingCollectionViewController.createActionItem(I18N.translate("n4.applications.enforePOS.reports.controller.cashDrawerSourceViewController.salesReport.actions.exportToDatev.label"), "export", new EventDelegateHandler<ActionItem>()
		{
			@Override
			public void onEvent(ActionItem event)
			{
				onPerformAction(ACTION_DATEV_EXPORT);
			}
		}));
		list.add(N4AccountingCollectionViewController.createActionItem(I18N.translate("n4.applications.enforePOS.reports.controller.cashDrawerSourceViewController.salesReport.actions.datevSettings.label"), "settings", new EventDelegateHandler<ActionItem>()
		{
			@Override
			public void onEvent(ActionItem event)
			{
				onPerformAction(ACTION_DATEV_SETTINGS);
			}
		}));

		ActionMenu menu = new ActionMenu();
		N4EmailPickerAndReportHelper.setActionsAsPrimaryActionOrOtherActionsMenu(menu, list);
		setActionMenu(menu);
		// The report tab comes first and is therefore the tab that onPerformAction falls back to.
		m_tabs = new ContentSwitcherTab[] { N4AccountingCollectionViewController.createContentSwitcherTab(TAB_ID_REPORT, I18N.translate("n4.applications.enforePOS.reports.controller.salesReportAccountingCollectionViewController.contentSwitcher.reports.label")), N4AccountingCollectionViewController.createContentSwitcherTab(TAB_ID_EXPORT, I18N.translate("n4.applications.enforePOS.reports.controller.salesReportAccountingCollectionViewController.contentSwitcher.exports.label")) };
		contentSwitcher = new ContentSwitcher(m_tabs);
		contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;

		// No asynchronous work is needed here, so the result is a promise made from a null value
		// through Promise.when.
		return Promise.when((Void) null);
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities contentCapabilities, ContentSwitcherTab currentTab)
	{
		if (N4AccountingCollectionViewController.TAB_ID_REPORT.equals(currentTab.identifier))
		{
			SalesReportPreviewsScope scope = new SalesReportPreviewsScope();
			scope.conditionsTimePeriodType = SalesReportTimePeriodType.MONTH;
			scope.conditionsContextType = SalesReportContextType.TOTAL;
			// The range runs from new Date(m_year, 1, 1) to the same day of m_year + 1. Combined
			// with the MONTH period type and the TOTAL context, this gives one preview per month
			// of the year.
			scope.conditionsTimePeriodStart = new ObjectScopeRange<Date>(new Date(m_year, 1, 1), new Date(m_year + 1, 1, 1));
			m_collectionContent = new CollectionContent<SalesReportPreview>();
			m_collectionContent.displayModes = N4UIUtilities.getListCollectionDisplayModes();
			// This controller is the delegate for the report list, so its own
			// getTemplateConfigForItem, canActivateItem and getMultiSelectionPrompt apply here.
			m_collectionContent.delegate = this;
			m_collectionContent.setCollection(scope);
			return m_collectionContent;
		}
		else
		{
			DocumentAllDocumentsScope scope = new DocumentAllDocumentsScope();
			// Only the two export document types are queried, and the newest come first, based on
			// createdBy.date.
			scope.conditionsBizDocumentType = Arrays.asList(N4BusinessDocumentClassType.DATEV_EXPORT, N4BusinessDocumentClassType.GOBD_EXPORT);
			scope.addSort("createdBy.date", SortOrder.DESCENDING);
			GroupDefinition datevGroup = new GroupDefinition(I18N.translate("n4.applications.enforePOS.registerReports.controller.accountingCollectionViewController.group.datev.label"));
			datevGroup.getValues().push(N4BusinessDocumentClassType.DATEV_EXPORT);
			GroupDefinition gobdGroup = new GroupDefinition(I18N.translate("n4.applications.enforePOS.registerReports.controller.accountingCollectionViewController.group.gobd.label"));
			gobdGroup.getValues().push(N4BusinessDocumentClassType.GOBD_EXPORT);
			GroupByConfiguration config = new GroupByConfiguration();
			// Grouping uses the bizDocumentType token; each GroupDefinition holds exactly one
			// type, so there is one group for each of the two export kinds.
			config.setToken("bizDocumentType");
			config.getGroups().push(datevGroup);
			config.getGroups().push(gobdGroup);
			scope.groupBy = config;
			// Limits the number of items shown per group.
			scope.itemLimitPerGroup = 6;
			CollectionContent<DocumentLike> collectionContent = new CollectionContent<DocumentLike>();
			collectionContent.displayModes = N4UIUtilities.getListCollectionDisplayModes();
			// The export list has its own anonymous delegate that is not kept in a field, so the
			// menu actions never act on this list.
			collectionContent.delegate = new CollectionContentDelegate<DocumentLike>()
			{
				@Override
				public TemplateConfig<DocumentLike> getTemplateConfigForItem(CollectionContent<DocumentLike> content, DocumentLike item, CollectionTemplateUseCase templateUseCase)
				{
					SingleLineTemplateValueWithIdentityImage value = new SingleLineTemplateValueWithIdentityImage();
					// Each row shows the document's name and its identity image, both taken from
					// the data object.
					value.setPrimaryInfo(N4CoreHelper.nameFromDataObject(item));
					value.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(N4CoreHelper.getIdentityImageFromObject(item)));
					TemplateConfig<DocumentLike> config = new TemplateConfig<DocumentLike>();
					config.templateValue = value;
					return config;
				}

				@Override
				public String getGroupLabel(CollectionContent<DocumentLike> content, Object group)
				{
					// The group label is the group object's toString.
					return group.toString();
				}

				@Override
				public Promise<Void, ?> handleAddItem(CollectionContent<DocumentLike> content, DocumentLike item)
				{
					return null;
				}
			};
			collectionContent.setEnableScopeChangeNotifications(true);
			collectionContent.setCollection(scope);
			return (ContentViewContent) collectionContent;
		}
	}

	/**
	 * Report rows cannot be activated; they are only reached through the multi-selection edit mode
	 * started in onPerformAction.
	 */
	@Override
	public boolean canActivateItem(CollectionContent<SalesReportPreview> content, SalesReportPreview item)
	{
		return false;
	}

	@Override
	public TemplateConfig<SalesReportPreview> getTemplateConfigForItem(CollectionContent<SalesReportPreview> content, SalesReportPreview item, CollectionTemplateUseCase templateUseCase)
	{
		// The row label comes from the preview's period type and period start; with the MONTH
		// scope above, each row describes one month.
		SingleLineTemplateValue value = new SingleLineTemplateValue(N4EmailPickerAndReportHelper.getLocalizedTimePeriodDescription(item.getTimePeriodType(), item.getTimePeriodStart()));
		TemplateConfig<SalesReportPreview> config = new TemplateConfig<SalesReportPreview>();
		config.templateValue = value;
		return config;
	}

	@Override
	public void handleItemActivation(CollectionContent<SalesReportPreview> content, SalesReportPreview item)
	{
	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<SalesReportPreview> content, SalesReportPreview item)
	{
		return null;
	}

	/**
	 * Reads m_currentActionIdentifier, which onPerformAction sets before selection starts. The
	 * export prompt is the fallback for any other value, including ACTION_DATEV_EXPORT and null.
	 */
	@Override
	public String getMultiSelectionPrompt(CollectionContent<SalesReportPreview> content)
	{
		if (N4AccountingCollectionViewController.ACTION_EMAIL.equals(m_currentActionIdentifier))
		{
			return I18N.translate("n4.applications.enforePOS.reports.controller.salesReport.actions.email.multiSelectionPrompt");
		}
		if (N4AccountingCollectionViewController.ACTION_PRINT.equals(m_currentActionIdentifier))
		{
			return I18N.translate("n4.applications.enforePOS.reports.controller.salesReport.actions.print.multiSelectionPrompt");
		}
		return I18N.translate("n4.applications.enforePOS.reports.controller.salesReport.actions.export.multiSelectionPrompt");
	}

	/**
	 * The settings, range-export and duration-export actions return early without any selection.
	 * Every other identifier goes through multi-selection on the report list.
	 */
	private void onPerformAction(String actionIdentifier)
	{
		if (N4AccountingCollectionViewController.ACTION_DATEV_SETTINGS.equals(actionIdentifier))
		{
			N4AccountingHelper.editDatevSettings(getAction());
			return;
		}

		if (N4AccountingCollectionViewController.ACTION_GDPDU_EXPORT.equals(actionIdentifier))
		{
			onExportGDPdUReports();
			return;
		}

		if (N4AccountingCollectionViewController.ACTION_DATEV_EXPORT_DURATION.equals(actionIdentifier))
		{
			onExportDatevDurationReports();
			return;
		}

		// Selection works on m_collectionContent, which is the report tab's collection, so the
		// switcher is moved there first if the export tab is showing.
		if (!N4AccountingCollectionViewController.TAB_ID_REPORT.equals(contentSwitcher.getCurrentTab().identifier))
		{
			contentSwitcher.switchToTab(m_tabs[0]);
		}

		m_currentActionIdentifier = actionIdentifier;
		// This controller is passed as the edit-mode delegate. The promise's failure handler is
		// Promise.emptyFailureHandler.
		m_collectionContent.startMultiSelectionEditMode(this, null, false, false).then(result ->
		{
			// A canceled, null or empty selection ends the action with nothing exported.
			if (result.wasCanceled)
			{
				return null;
			}

			if ((result.selectedItems == null) || (result.selectedItems.size() == 0))
			{
				return null;
			}

			// The stored identifier picks the handler. Any identifier other than email or print,
			// such as ACTION_DATEV_EXPORT, goes to onExportDatevReports.
			if (N4AccountingCollectionViewController.ACTION_EMAIL.equals(m_currentActionIdentifier))
			{
				onEmailReports(result.selectedItems);
			}
			else if (N4AccountingCollectionViewController.ACTION_PRINT.equals(m_currentActionIdentifier))
			{
				onPrintReports(result.selectedItems);
			}
			else
			{
				onExportDatevReports(result.selectedItems);
			}

			return null;
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Presents an editor that collects recipients plus a start and end date, then passes them to
	 * exportGOBD in the order start, end, recipients.
	 */
	@SuppressWarnings("boxing")
	private void onExportGDPdUReports()
	{
		N4TemporalRangeRecipientsExportEditor<Date> exportEditor = new N4TemporalRangeRecipientsExportEditor<Date>(getAction(), I18N.translate("n4.applications.enforePOS.reports.gdpduExportEditor.title"))
		{
			private static final long serialVersionUID = -5408393005023818553L;

			@Override
			public Promise<?, ?> export(DataList<ContactRef> aRecipients, Date startDate, Date endDate)
			{
				return BusinessDocumentUtility.exportGOBD(startDate, endDate, aRecipients);
			}
		};
		getAction().getNavigation().presentValueEditor(exportEditor);
	}

	@SuppressWarnings("boxing")
	private void onExportDatevDurationReports()
	{
		// Works like the range export above, but calls exportDATEV with null as the first argument
		// and the editor's start and end dates, instead of a list of month dates.
		N4TemporalRangeRecipientsExportEditor<Date> exportEditor = new N4TemporalRangeRecipientsExportEditor<Date>(getAction(), I18N.translate("n4.applications.enforePOS.reports.datevExportEditor.title"))
		{
			private static final long serialVersionUID = 487650173894038845L;

			@Override
			public Promise<?, ?> export(DataList<ContactRef> aRecipients, Date startDate, Date endDate)
			{
				return BusinessDocumentUtility.exportDATEV(null, aRecipients, startDate, endDate);
			}
		};
		getAction().getNavigation().presentValueEditor(exportEditor);
	}

	/**
	 * Collects the period start of each selected preview in selection order; choosing two months
	 * yields two dates. The helper then asks for recipients and runs the export.
	 */
	private void onExportDatevReports(List<SalesReportPreview> items)
	{
		DataList<Date> dates = new DataList<Date>();
		for (SalesReportPreview item : items)
		{
			dates.push(item.getTimePeriodStart());
		}
		N4AccountingReportHelper.exportToDatev(dates, getAction());
	}

	private void onEmailReports(List<SalesReportPreview> items)
	{
	}

	private void onPrintReports(List<SalesReportPreview> items)
	{
	}
}
