/*
 * Shows a sales report in a content view with a header and print and email actions, for one
 * context object or, when that object is null, for the organization contact of the current access.
 * In tabbed mode setup builds one tab per period (DAY, WEEK, MONTH, YEAR), using the enum names as
 * identifiers. For each tab, getContent returns a loading page, requests the report asynchronously
 * and, when it arrives, stores it in m_reportCache under that identifier and invalidates the
 * content so the next getContent call renders it. In preview mode setup fetches one report before
 * the view is shown and stores it under the empty key, which getContent uses when there is no tab.
 * Failed or data-less requests are kept in m_failedReports and shown as an error page with a retry
 * button; updateHeader, print and email read the same cache to describe the selected period.
 */
package n4.applications.enforePOS.register.controller.reports;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.common.HasIdentityImages;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.reports.sales.SalesReport;
import com.n4.framework.metacompany.reports.sales.SalesReportContextType;
import com.n4.framework.metacompany.reports.sales.SalesReportSpec;
import com.n4.framework.metacompany.reports.sales.SalesReportTimePeriodType;
import com.n4.framework.metacompany.reports.sales.SalesReports;
import com.n4.framework.metacompany.reports.sales.query.SalesReportPreview;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayObject;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ServiceDisplayObject;
import com.n4.framework.metacompany.saleschannel.ExternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.VerticalAlignment;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.content.PageContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.message.Message;
import com.n4.framework.ui_api.ui.message.MessageLayout;
import com.n4.framework.ui_api.ui.sections.MessageSection;
import com.n4.framework.ui_api.ui.sections.action.ActionSection;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import n4.applications.enforePOS.register.controller.reports.UIHelper.N4EmailPickerAndReportHelper;
import n4.applications.enforePOS.register.controller.reports.helpers.DetailContentReportDataHandler;

/**
 * Used to show a single or multiple SalesReports. The SalesReportTimePeriodType are represented by the tabs on top of
 * the report.
 * The context of the report is given by the contextObject (null for totalsalesreport). The tabs can only be used to
 * switch between sales reports of different time-periods. The dates of the time-period depend on the current date,
 * e.g. DAY means a daily report of today. WEEK means that the report will be created at the first
 * day of this week (*not* the week before).
 * The header contains the name of the context followed by a description of the active time period type.
 */
public class N4SalesReportViewController extends ContentViewController implements
        HeaderDelegate<Header<DoubleLineWithIdentityImageTemplateValue>, DoubleLineWithIdentityImageTemplateValue>
{

    private static final long serialVersionUID = 5878746783186984300L;
    /**
     * Null means the report covers the current access's organization contact; it is converted to a
     * PDORef for every report request and spec, and updateHeader reads it for the title and icon.
     */
    protected ReferenceableDataObject m_contextObject;
    // context type, overridden for resources depending on their class type
    protected SalesReportContextType m_contextType;
    // keys of the SalesReports whose retrieval failed
    protected Set<String> m_failedReports;
    // header style to be applied on all created contents
    protected HeaderStyle m_headerStyle;
    // preview of report to be shown. If set the controller acts as preview-controller. That means the tabs are
    // not shown

    // cache of sales report, key is name of time period type
    protected Map<String, SalesReport> m_reportCache;
    // a necessary preview of the report
    protected SalesReportPreview m_preview;

    // if set, gross values of report will be used if not net values will be used
    private boolean m_useGrossValues;

    /**
     * Should be used to create the main N4SalesReportViewController.
     */
    public N4SalesReportViewController(SalesReportContextType contextType, HeaderStyle headerStyle, boolean useGrossValues)
    {
        // No context object and no preview gives a tabbed report; contextType is kept as given,
        // because the resource check in init only applies to a non-null context.
        init(contextType, headerStyle, null, null, useGrossValues);
    }

    /**
     * Tabbed (non-preview) controller for a given context object; init may replace contextType
     * when the object is a resource or a resource search result.
     */
    public N4SalesReportViewController(SalesReportContextType contextType, HeaderStyle headerStyle, ReferenceableDataObject contextObject, boolean useGrossValues)
    {
        init(contextType, headerStyle, contextObject, null, useGrossValues);

    }

    /**
     * Should be used to create the preview-N4SalesReportViewController.
     * In the preview-controller no tabs are created. The report is given by the time-period-type
     * and start of the preview (see SalesReportPreview)
     */
    public N4SalesReportViewController(SalesReportContextType contextType, HeaderStyle headerStyle, ReferenceableDataObject contextObject, SalesReportPreview preview, boolean useGrossValues)
    {
        // A non-null preview makes setup fetch that single report and return before any content
        // switcher is created, so getContent sees no tab and uses the empty key.
        init(contextType, headerStyle, contextObject, preview, useGrossValues);
    }

    /**
     * Shared by all constructors. After storing the arguments it takes a resource class type
     * either from a search result's display object (quantity-based or service) or from a Resource
     * itself; any other object, or null, leaves the type null and the passed contextType
     * untouched. When a class type is found it overrides contextType: VARIANT_ROOT maps to
     * SALES_ITEM_ROOT and every other class type to SALES_ITEM_SIMPLE.
     */
    private void init(SalesReportContextType contextType, HeaderStyle headerStyle,
                      ReferenceableDataObject contextObject, SalesReportPreview preview, boolean useGrossValues)
    {
        m_contextType = contextType;
        m_contextObject = contextObject;
        m_headerStyle = headerStyle;
        // Each controller gets its own cache and failure set; dispose later nulls the cache, and
        // the async handlers in getContent check for that.
        m_reportCache = new HashMap<String, SalesReport>();
        m_failedReports = new HashSet<String>();
        m_preview = preview;
        m_useGrossValues = useGrossValues;

        ResourceClassType resourceClassType = null;
        if (m_contextObject instanceof SearchResultObject)
        {
            DisplayObject displayObject = ((SearchResultObject) m_contextObject).getDisplayObject();
            if (displayObject instanceof QuantityBasedResourceDisplayObject)
            {
                resourceClassType = ((QuantityBasedResourceDisplayObject) displayObject).getClassType();
            }
            else if (displayObject instanceof ServiceDisplayObject)
            {
                resourceClassType = ((ServiceDisplayObject) displayObject).getClassType();
            }
        }
        else if (m_contextObject instanceof Resource)
            resourceClassType = ((Resource) m_contextObject).getClassType();
        if (resourceClassType != null)
        {
            m_contextType = (ResourceClassType.VARIANT_ROOT == resourceClassType)
                    ? SalesReportContextType.SALES_ITEM_ROOT
                    : SalesReportContextType.SALES_ITEM_SIMPLE;
        }

    }


    /**
     * The identifier is the enum name, so getContent and getSalesReportSpec can turn it back into
     * a SalesReportTimePeriodType with valueOf.
     */
    private static ContentSwitcherTab createContentSwitcherTab(String name, String label)
    {
        ContentSwitcherTab tab = new ContentSwitcherTab();
        tab.identifier = name;
        tab.icon = null;
        tab.label = label;
        return tab;
    }

    /**
     * The handler is appended to onTriggered, so it runs together with any handlers the item
     * already has.
     */
    protected static ActionItem createActionItem(String label, String iconId,
                                                 EventDelegateHandler<ActionItem> actionItemTriggered)
    {
        ActionItem actionItem = new ActionItem();
        actionItem.title = label;
        actionItem.icon = iconId;
        actionItem.onTriggered.add(actionItemTriggered);
        return actionItem;
    }

    /**
     * Builds print and email items, both acting on the currently selected period through
     * getSalesReportSpec, and hands them to the picker helper, which places them into the returned
     * menu.
     */
    protected ActionMenu createActionMenu()
    {
        List<ActionItem> actionList = new ArrayList<ActionItem>();
        actionList.add(createActionItem(I18N
                        .translate("n4.applications.enforePOS.reports.controller.salesReport.actions.print.label"),
                "print", new EventDelegateHandler<ActionItem>()
                {
                    @Override
                    public void onEvent(ActionItem value)
                    {
                        onPrint(false);
                    }

                }));

        actionList.add(createActionItem(I18N
                        .translate("n4.applications.enforePOS.reports.controller.salesReport.actions.email.label"),
                "email", new EventDelegateHandler<ActionItem>()
                {
                    @Override
                    public void onEvent(ActionItem value)
                    {
                        onEMail();
                    }
                }));

        ActionMenu menu = new ActionMenu();
        N4EmailPickerAndReportHelper.setActionsAsPrimaryActionOrOtherActionsMenu(menu, actionList);
        return menu;
    }

    /**
     * Installs the action menu first in both modes. Preview mode returns the fetch promise so the
     * report is cached before content is requested; tabbed mode completes at once and leaves
     * fetching to getContent.
     */
    @Override
    public Promise<Void, ?> setup()
    {
        setActionMenu(createActionMenu());

        PDORef contextRef = N4SalesReportHelper.contextObjectToPROef(m_contextObject);
        if (m_preview != null)
        {
            // A failure here is absorbed by the empty failure handler and leaves the cache empty,
            // so getContent, finding neither a report nor a failure mark under the empty key,
            // requests it again.
            return SalesReports.getReport(m_preview.getTimePeriodType(), m_preview.getTimePeriodStart(), m_contextType,
                    contextRef).then(result -> {

                        // the returned SalesReport is the only one in the map
                        m_reportCache.put("", result.primaryResult);

                        return null;
                    }, Promise.emptyFailureHandler());
        }

        // if no preview just create ordered list of enum to get ordered tabs
        List<SalesReportTimePeriodType> typeList = Arrays.asList(SalesReportTimePeriodType.DAY, SalesReportTimePeriodType.WEEK, SalesReportTimePeriodType.MONTH,
                SalesReportTimePeriodType.YEAR, SalesReportTimePeriodType.TOTAL);

        List<ContentSwitcherTab> tabList = new ArrayList<ContentSwitcherTab>();
        // TOTAL is in the ordered list but skipped, so the switcher gets four tabs in this order:
        // DAY, WEEK, MONTH, YEAR.
        for (SalesReportTimePeriodType type : typeList)
        {
            if (type == SalesReportTimePeriodType.TOTAL)
                continue;
            tabList.add(createContentSwitcherTab(type.name(), type.getLocalizedString()));
        }
        ContentSwitcherTab[] tabs = new ContentSwitcherTab[tabList.size()];
        tabList.toArray(tabs);
        // contentSwitcher is the inherited field that getCurrentIdentifier reads; in preview mode
        // it is never assigned because setup returns earlier.
        contentSwitcher = new ContentSwitcher(tabs);
        contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
        // Only tab switches caused by the user refresh the header here; getContent also calls
        // updateHeader for whichever tab it renders.
        contentSwitcher.onSwitchedToTab.add((sender, eventArgs, cause) ->
        {
            if (cause == UIEventCause.USER_INTERACTION)
                updateHeader(eventArgs.identifier);
        });
        return Promise.success(null);
    }


    /**
     * Nulling the cache marks the controller as disposed: the report handlers in getContent check
     * for null and drop late results instead of storing them or invalidating content.
     */
    @Override
    public Promise<Void, ?> dispose()
    {
        m_reportCache = null;
        return super.dispose();
    }

    /**
     * Computes the start of the period that contains today, in the user's locale. Null and TOTAL
     * both return the fixed Date(1970, 1, 1) default. Example: with a locale whose week starts on
     * Monday and today a Thursday, WEEK sets DAY_OF_WEEK to Monday of the same week, three days
     * back; MONTH sets day 1 of this month and YEAR day 1 of this year.
     */
    public static final Date startDateOfTimePeriod(SalesReportTimePeriodType timePeriodType)
    {
        if (timePeriodType == null)
        {
            return new Date(1970, 1, 1);
        }
        // The calendar starts at the current moment and only one day field is changed, so the week
        // start follows the locale's first day of the week.
        Calendar calendar = Calendar.getInstance(I18N.getLocale());
        switch (timePeriodType)
        {
            case DAY:
                return new Date();
            case WEEK:
                calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
                return Date.fromCalendar(calendar);
            case MONTH:
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                return Date.fromCalendar(calendar);
            case YEAR:
                calendar.set(Calendar.DAY_OF_YEAR, 1);
                return Date.fromCalendar(calendar);
        }
        // totalsalesreport, return default date
        return new Date(1970, 1, 1);
    }

    /**
     * Called for the active tab. Order matters: a cached report with data is rendered first, then
     * a failure mark shows the retry page, and only otherwise is a new request sent while a
     * loading page is returned. A cached report whose data is null falls through to the failure
     * check, because the result handler marks such periods as failed.
     */
    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab currentTab)
    {
        // A null tab occurs in preview mode, where no switcher exists; the empty key matches the
        // key setup used for the preview report.
        String timePeriod = currentTab != null ? currentTab.identifier : "";
        updateHeader(timePeriod);
        SalesReport report = m_reportCache.get(timePeriod);
        if (report != null && report.getData() != null)
        {
            LightDetailContent content = new LightDetailContent();
            // The data helper fills the detail content through the handler, using gross or net
            // values according to m_useGrossValues.
            N4SalesReportDataHelper.populateDataHandler(new DetailContentReportDataHandler(content), report, m_useGrossValues);
            return content;
        }
        if (m_failedReports.contains(timePeriod))
            return createFailedReportContent(timePeriod);
        // retrieve SalesReport
        SalesReportTimePeriodType timePeriodType = m_preview != null ? m_preview.getTimePeriodType() : SalesReportTimePeriodType.valueOf(timePeriod);
        Date date = m_preview != null ? m_preview.getTimePeriodStart() : startDateOfTimePeriod(timePeriodType);
        // Captured for the handlers; it must equal the key getContent looks up when it is called
        // again after invalidation.
        final String ztimePeriod = timePeriod;
        PDORef contextRef = N4SalesReportHelper.contextObjectToPROef(m_contextObject);
        SalesReports.getReport(timePeriodType, date, m_contextType,
                contextRef).then(new N4UIControllerPromiseSuccessHandler<CommandResult<SalesReport, Void>, Void>(this,
                result -> {
                    // A null cache means dispose already ran, so the late result is neither stored
                    // nor shown.
                    if (m_reportCache != null)
                    {
                        m_reportCache.put(ztimePeriod, result.primaryResult);
                        // A success after a retry clears any earlier failure mark for this period.
                        // A report without data is marked like a failure, so it is not requested again in a loop.
                        if (result.primaryResult != null && result.primaryResult.getData() != null)
                            m_failedReports.remove(ztimePeriod);
                        else
                            m_failedReports.add(ztimePeriod);
                        // Makes the framework call getContent again, which then finds either the
                        // cached report with data or the failure mark.
                        invalidateContent();
                    }
                    return null;

                }), new N4UIControllerPromiseFailureHandler<CommandError>(this, error -> {
            // Any request error marks the period as failed, so the next getContent shows the retry
            // page instead of sending another request.
            if (m_reportCache != null)
            {
                m_failedReports.add(ztimePeriod);
                invalidateContent();
            }
            return null;
        }));

        return createLoadingReportContent();
    }


    /**
     * Builds a red error message plus a retry button. Retry only removes the failure mark and
     * invalidates; the next getContent finds no usable cached report and sends a new request for
     * the same period.
     */
    private ContentViewContent createFailedReportContent(String timePeriod)
    {
        Message message = new Message();
        message.layout = MessageLayout.IMAGE_ABOVE;
        message.statusLevel = StatusLevel.RED;
        message.imageIdentifier = "res://cliparts/n4ui/Problem.png";
        message.message = new StructuredText(I18N.translate("n4.applications.enforePOS.reports.controller.salesReport.messages.error"));
        MessageSection section = new MessageSection();
        section.messages = new Message[]{message};

        TextButtonAction retryAction = new TextButtonAction();
        retryAction.label = I18N.translate("n4.applications.enforePOS.reports.controller.salesReport.actions.retry");
        retryAction.onTriggered.add(eventArgs -> {
            m_failedReports.remove(timePeriod);
            invalidateContent();
        });

        ActionSection actionSection = new ActionSection();
        actionSection.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
        actionSection.actionSize = ItemSize3.M;
        actionSection.actions = new TextButtonAction[]{retryAction};


        PageContent content = new PageContent();
        content.verticalAlignmentOfElements = VerticalAlignment.CENTERED;
        content.addElement(section);
        content.addElement(actionSection);
        return content;
    }

    /**
     * Placeholder page returned while a request is pending; it is replaced once a handler
     * invalidates the content.
     */
    private static ContentViewContent createLoadingReportContent()
    {
        Message message = new Message();
        message.layout = MessageLayout.IMAGE_ABOVE;
        message.imageIdentifier = "res://cliparts/n4ui/Loading.png";
        message.message = new StructuredText(I18N.translate("n4.applications.enforePOS.reports.controller.salesReport.messages.loading"));
        MessageSection section = new MessageSection();
        section.messages = new Message[]{message};

        PageContent content = new PageContent();
        content.verticalAlignmentOfElements = VerticalAlignment.CENTERED;
        content.addElement(section);
        return content;

    }

    /**
     * Builds the header for a period. With a cached report it shows that report's total revenue
     * and time span. Without one it leaves the value blank and derives the span from today or the preview.
     */
    private void updateHeader(String timePeriod)
    {
        Header<DoubleLineWithIdentityImageTemplateValue> header = null;
        // cached SalesReport of the time period, if already retrieved
        SalesReport report = m_reportCache.get(timePeriod);

        DoubleLineWithIdentityImageTemplateValue headerValue = new DoubleLineWithIdentityImageTemplateValue();
        // With a context object, its name becomes the title and the picture depends on its type:
        // sales channels get fixed images, categories get an icon chosen by whether the header
        // style is ACTIVE, and other objects get an icon from the icon helper.
        if (m_contextObject != null)
        {
            headerValue.setPrimaryInfo(N4CoreHelper.nameFromDataObject(m_contextObject));
            if (m_contextObject instanceof InternalSalesChannel)
                headerValue.setIdentityImageIdentifier("res://cliparts/n4applications/enforePOS/Sales/SalesChannelPOSLocation.png");
            else if (m_contextObject instanceof ExternalSalesChannel)
                headerValue.setIdentityImageIdentifier("res://cliparts/n4applications/enforePOS/Sales/SalesChannelOnlinePresence.png");
            else if (m_contextObject instanceof Category)
            {
                if (m_headerStyle == HeaderStyle.ACTIVE)
                {
                    headerValue.setIdentityIcon("salespercategorycurrent");
                }
                else
                {
                    headerValue.setIdentityIcon("salespercategoryhistory");
                }
            }
            else
            {
                headerValue.setIdentityIcon(N4IconHelper.getIconIDForObject(m_contextObject));
            }
            // Runs after the type-based choice, so an object that has identity images also gets
            // its first image set as reference, whichever branch set the icon.
            if (m_contextObject instanceof HasIdentityImages && ((HasIdentityImages) m_contextObject).getIdentityImages().size() > 0)
            {
                headerValue.setIdentityImageReference(((HasIdentityImages) m_contextObject).getIdentityImages().get(0));
            }
        }
        // if there is no contextObject, use the organization contact of the current access
        else
        {
            // get primary / title info value, display the contact's name
            @SuppressWarnings("unchecked")
            PDORef<OrganizationContact> currentPerson = N4Factory.getInstance().getUserConfig().getCurrentAccessInfo().getOrganizationContact();

            String primaryInfo = null;
            if (currentPerson.getDisplayInfo() != null)
                primaryInfo = currentPerson.getDisplayInfo().getName();
            // Falls back to a single space when the contact has no display info or an empty name,
            // the same placeholder used for a missing value below.
            headerValue.setPrimaryInfo(StringHelper.isEmpty(primaryInfo) ? " " : primaryInfo);
            // The icon depends only on whether the header style is ACTIVE; null and other styles
            // get the history icon.
            if (m_headerStyle == HeaderStyle.ACTIVE)
            {
                headerValue.setIdentityIcon("totalsalescurrent");
            }
            else
            {
                headerValue.setIdentityIcon("totalsaleshistory");
            }
            headerValue.setIdentityImageReference(N4CoreHelper.toIdentityImageRefHACK(currentPerson));
        }
        if (report != null)
        {
            // get secondary / subtitle info value,  display time + time span
            String secondaryInfo;

            // get primary / title value, display total revenue
            String primaryValue = FormatHelper.formatMoney(N4SalesReportHelper.getTotalSalesRevenue(report, m_useGrossValues));
            // Revenue comes from the cached report, gross or net according to m_useGrossValues,
            // formatted as money; the subtitle uses the report's own type and start instead of
            // recomputing them.
            headerValue.setPrimaryValue(primaryValue);

            secondaryInfo = N4EmailPickerAndReportHelper.getLocalizedTimePeriodDescription(report.getTimePeriodType(), report.getTimePeriodStart());
            headerValue.setSecondaryInfo(secondaryInfo);
        }
        else
        {
            // Outside preview mode the type comes from the switcher's current tab, not from the timePeriod argument.
            SalesReportTimePeriodType type = m_preview != null ? m_preview.getTimePeriodType() : SalesReportTimePeriodType.valueOf(this.getCurrentIdentifier());

            // no report yet, leave primary / title value blank
            headerValue.setPrimaryValue(" ");

            // Without a report the span is derived: the preview's start, or the start of the
            // current period computed from today.
            Date startDate = m_preview != null ? m_preview.getTimePeriodStart() : startDateOfTimePeriod(type);
            headerValue.setSecondaryInfo(N4EmailPickerAndReportHelper.getLocalizedTimePeriodDescription(type, startDate));

        }
        header = new Header<DoubleLineWithIdentityImageTemplateValue>();
        header.size = HeaderSize.FLEXIBLE;
        // Bound as a constant, so the header only changes when updateHeader builds a new one,
        // which happens on each getContent call and on user tab switches.
        header.value = Bindings.bindConstant(headerValue);
        header.delegate = this;

        HeaderArea headerArea = getHeaderArea();
        // A null header style falls back to NEUTRAL.
        headerArea.setStyle(m_headerStyle != null ? m_headerStyle : HeaderStyle.NEUTRAL);
        headerArea.setHeader(header);

    }

    /**
     * Builds the spec for print and email from the same sources as the view. In preview mode the
     * preview sets type and start. Otherwise a cached report for the current tab supplies both; if
     * none is cached yet, only the type from the tab identifier is set and no start is given.
     */
    private SalesReportSpec getSalesReportSpec()
    {
        SalesReportSpec spec = new SalesReportSpec();
        spec.setContextObject(N4SalesReportHelper.contextObjectToPROef(m_contextObject));
        spec.setContextType(m_contextType);
        if (m_preview != null)
        {
            spec.setTimePeriodStart(m_preview.getTimePeriodStart());
            spec.setTimePeriodType(m_preview.getTimePeriodType());
        }
        else
        {
            // if selected SalesReport is already created, return its start and timetype
            SalesReport currentReport = m_reportCache.get(this.getCurrentIdentifier());
            if (currentReport != null)
            {
                spec.setTimePeriodStart(currentReport.getTimePeriodStart());
                spec.setTimePeriodType(currentReport.getTimePeriodType());
            }
            else
                spec.setTimePeriodType(SalesReportTimePeriodType.valueOf(this.getCurrentIdentifier()));
        }
        return spec;
    }

    /**
     * Wraps the current spec in a one-element list and passes it, with the gross/net flag and this
     * view's action, to the print helper.
     */
    protected void onPrint(boolean onPrinted)
    {
        SalesReportSpec spec = getSalesReportSpec();
        DataList<SalesReportSpec> printData = new DataList<SalesReportSpec>();
        printData.push(spec);
        N4SalesReportHelper.printSalesReports(printData, m_useGrossValues, getAction());
    }

    /**
     * Same single-spec list as printing, passed with the gross/net flag and this view's action to
     * the email helper.
     */
    protected void onEMail()
    {
        SalesReportSpec spec = getSalesReportSpec();
        DataList<SalesReportSpec> emailData = new DataList<SalesReportSpec>();
        emailData.push(spec);
        N4SalesReportHelper.emailSalesReports(emailData, m_useGrossValues, getAction());
    }


    /**
     * Returns the current tab's identifier, or the empty string when there is no switcher, as in
     * preview mode, or when the tab has no identifier.
     */
    private String getCurrentIdentifier()
    {
        String s = "";
        if (contentSwitcher != null && contentSwitcher.getCurrentTab().identifier != null) {
            s = contentSwitcher.getCurrentTab().identifier;
        }
        return s;
    }

    /**
     * Protected and empty, so export does nothing unless a subclass overrides it.
     */
    protected void onExport()
    {
        // no-op
    }
}
