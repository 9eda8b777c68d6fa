/*
 * Shows a filterable list of booked goods log entries and can mail them as a semicolon-delimited
 * export. A search field and selectors for time frame, storage location, type group and reason all
 * write into one shared SearchFilterEntry. Each user change runs m_scopeChangeConsumer, which
 * copies that entry into this object's fields, rebuilds a GoodsLogEntrySummaryScope through
 * createScope and passes it to setCollection. A toggle switches between single and summarized
 * entries, which changes both the query mode and the item template. The export builds an
 * equivalent scope through createGLEScope from the same fields, and sentinel objects mark the
 * 'all' choice in the location and reason lists.
 */
package n4.applications.enforePOS.inventory.controller.list;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.lang.RangeSpecifier;
import com.n4.framework.metacompany.export.BusinessDocumentUtility;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.StockChangeReason;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.resources.log.GoodsLogEntry;
import com.n4.framework.metacompany.resources.log.GoodsLogEntryQueryMode;
import com.n4.framework.metacompany.resources.log.GoodsLogEntrySummary;
import com.n4.framework.metacompany.resources.log.GoodsLogEntrySummaryScope;
import com.n4.framework.metacompany.resources.log.GoodsLogEntryType;
import com.n4.framework.metacompany.resources.log.LogEntryStatus;
import com.n4.framework.metacompany.resources.log.query.GoodsLogEntryAllGoodsLogEntriesScope;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.TimeSpanHelper;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.model.query.ScopeTransportBase;
import com.n4.framework.text.DateFormat;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.TimeSpanStartEndInputField;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationState;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.input.N4InputFieldComponent;
import com.n4.framework.ui_api.ui.toolbar.search.SearchComponent;
import com.n4.framework.ui_api.ui.toolbar.selections.SelectionComponentDisplayMode;
import com.n4.framework.ui_api.ui.toolbar.selections.SelectionOption;
import com.n4.framework.ui_api.ui.toolbar.selections.SingleSelectionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.SortOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import n4.applications.enforePOS.register.controller.reports.UIHelper.N4EmailPickerAndReportHelper;
import n4.applications.enforePOS.register.controller.reports.UIHelper.N4EmailRecipientsPickerEditor;

/**
 * Acts as its own collection delegate, set in init, so it can choose item templates from the
 * summary flag and the resource context. Every constructor ends in init, and no scope is built
 * until the first filter change or an updateScope call.
 */
public class GoodsLogEntriesCollectionContent extends CollectionContent<GoodsLogEntrySummary>
        implements CollectionContentDelegate<GoodsLogEntrySummary> {
    /**
     * Template for single entries when no resource is given; getTemplateConfigForItem chooses
     * among the four templates by summary flag and resource context.
     */
    private static final TemplateConfig<GoodsLogEntrySummary> TEMPLATE_GOODSLOGENTRY                     = new TemplateConfig<GoodsLogEntrySummary>(
            "GoodsLogEntry");
    private static final TemplateConfig<GoodsLogEntrySummary> TEMPLATE_GOODSLOGENTRY_IN_RESOURCE_CONTEXT = new TemplateConfig<GoodsLogEntrySummary>(
            "GoodsLogEntryInResourceContext");
    private static final TemplateConfig<GoodsLogEntrySummary> TEMPLATE_GOODSLOGENTRY_SUMMARY             = new TemplateConfig<GoodsLogEntrySummary>(
            "GoodsLogEntrySummary");
    private static final TemplateConfig<GoodsLogEntrySummary> TEMPLATE_GOODSLOGENTRY_SUMMARY_IN_RESOURCE_CONTEXT             = new TemplateConfig<GoodsLogEntrySummary>(
            "GoodsLogEntrySummaryInResourceContext");
    /**
     * Sentinel for the 'all locations' option. It is compared by reference in both scope builders,
     * so only this exact object counts as 'all'.
     */
    private static PDORef<StorageLocation> m_StorageLocation_none = new StorageLocation().getDOReference(false);
    /**
     * Sentinel for the 'all reasons' option; it is a plain Object, which is why every reason list
     * here is typed DataList<Object>.
     */
    private static Object                  m_reason_none          = new Object();
    /**
     * Last scope passed to setCollection. It stays null until a filter change or updateScope, and
     * exportCollection does nothing while it is null.
     */
    private GoodsLogEntrySummaryScope      m_scope;
    /**
     * Built in init; the search field and each selector call it with the shared filter entry to
     * copy its values here and reload the collection.
     */
    private Consumer<SearchFilterEntry>    m_scopeChangeConsumer;
    /**
     * Null means neither scope gets an effective-on condition, which is what the TOTAL time frame
     * produces.
     */
    private ObjectScopeRange<DateTime>     m_dateRange            = null;
    private String                         m_userInput            = null;
    /**
     * Starts empty, which createScope treats the same as the sentinel: no reason condition is
     * added.
     */
    private DataList<Object>               m_reasons              = new DataList();
    /**
     * An empty list, or one whose first element is the sentinel, makes the query fall back to
     * m_allowedLocations.
     */
    private DataList<PDORef<StorageLocation>>     m_storageLocations     = new DataList();
    /**
     * Null until the first filter change. It becomes null again whenever getTypes meets a NONE
     * group, which leaves scope.type null.
     */
    private List<GoodsLogEntryType>        m_types                = null;
    /**
     * Holds the summary flag that the toggle in createHeaderToolbar binds to by property name.
     */
    private final Helper                   m_helper               = new Helper();
    /**
     * Non-null only when built by the three-argument constructor. It restricts queries to that
     * resource, leaves the search field out of the toolbar and selects the resource-context
     * templates.
     */
    private final QuantityBasedResource    m_resource;
    /**
     * Set only by the single-location constructor; when it is set, createHeaderToolbar adds no
     * location switcher.
     */
    private StorageLocation                m_location;
    /**
     * Locations queried whenever no specific location is selected.
     */
    private final List<PDORef<StorageLocation>>   m_allowedLocations;
    
    /**
     * Fixes the list to one location. That location is preselected in m_storageLocations and is
     * also the only allowed location, so both branches of the location check in createScope query
     * it.
     */
    public GoodsLogEntriesCollectionContent(StorageLocation stLoc) {
        m_resource = null; 
        m_location = stLoc;
        // The reference is taken once and put into both lists.
        PDORef<StorageLocation> stLocRff = stLoc.getDOReference(false);
        m_storageLocations.push(stLocRff);
        
        m_allowedLocations = new ArrayList<PDORef<StorageLocation>>();
        m_allowedLocations.add(stLocRff);
        
        init();
        
    }


    /**
     * Content for several locations with no resource filter. The location selection starts empty
     * and m_location stays null, so queries cover all allowed locations and the toolbar may offer
     * a switcher.
     */
    public GoodsLogEntriesCollectionContent(List<PDORef<StorageLocation>> allowedLocations) {
        m_allowedLocations = allowedLocations;
        m_resource = null;
        init();
    }
    
    
    
    /**
     * Limits entries to those whose target belongs to the resource; the toolbar then omits the
     * search component.
     */
    public GoodsLogEntriesCollectionContent(List<PDORef<StorageLocation>> allowedLocations, QuantityBasedResource resource) {
        m_allowedLocations = allowedLocations;
        m_resource = resource;
        init();
    }

    /**
     * Turns a time frame into an effective-on range that runs from the start of the period to the
     * current instant, or into null for TOTAL. In each fixed-period case the variable named to is
     * truncated to the period start, from keeps the current time, and the range is built as (to,
     * from).
     */
    private void setDateRange(TimeSelectionType timeSelectionType) {
        switch (timeSelectionType) {
            case CUSTOM:
                // CUSTOM uses the span confirmed in the popup editor, which is stored on the enum
                // constant itself.
                if(timeSelectionType.m_customTimeSpan != null) {
                    m_dateRange  = new ObjectScopeRange<>(timeSelectionType.m_customTimeSpan.getStart(), timeSelectionType.m_customTimeSpan.getEnd());
                }
                else {
                    // Without a stored span the range starts now and has no end bound; it is
                    // closed at the start and open at the end.
                    m_dateRange = new ObjectScopeRange<>(new DateTime(), null, RangeSpecifier.CLOSED_OPEN);
                }
                break;
            case THIS_YEAR: {
                Calendar from = Calendar.getInstance();
                Calendar to = Calendar.getInstance();
                // Moves to January 1 at midnight of the current year in the default time zone.
                to.set(Calendar.MONTH, Calendar.JANUARY);
                to.set(Calendar.DATE, 1);
                to.set(Calendar.HOUR_OF_DAY, 0);
                to.set(Calendar.MINUTE, 0);
                to.set(Calendar.SECOND, 0);
                to.set(Calendar.MILLISECOND, 0);
                ObjectScopeRange<DateTime> range = new ObjectScopeRange<>(DateTime.fromCalendar(to), DateTime.fromCalendar(from));
                m_dateRange = range;
                break;
            }
            case THIS_QUARTER: {
                Calendar from = Calendar.getInstance();
                Calendar to = Calendar.getInstance();
                // Snaps the month to the first month of its quarter using zero-based Calendar
                // months. For August, 7/3 is 2 and 3*2 is 6, which is July.
                to.set(Calendar.MONTH, 3*(to.get(Calendar.MONTH) / 3));
                to.set(Calendar.DATE, 1);
                to.set(Calendar.HOUR_OF_DAY, 0);
                to.set(Calendar.MINUTE, 0);
                to.set(Calendar.SECOND, 0);
                to.set(Calendar.MILLISECOND, 0);
                ObjectScopeRange<DateTime> range = new ObjectScopeRange<>(DateTime.fromCalendar(to), DateTime.fromCalendar(from));
                m_dateRange = range;
                break;
            }
            case THIS_MONTH: {
                Calendar from = Calendar.getInstance();
                Calendar to = Calendar.getInstance();
                // First day of the current month at midnight.
                to.set(Calendar.DATE, 1);
                to.set(Calendar.HOUR_OF_DAY, 0);
                to.set(Calendar.MINUTE, 0);
                to.set(Calendar.SECOND, 0);
                to.set(Calendar.MILLISECOND, 0);
                ObjectScopeRange<DateTime> range = new ObjectScopeRange<>(DateTime.fromCalendar(to), DateTime.fromCalendar(from));
                m_dateRange = range;
                break;
            }
            case THIS_WEEK: {
                Calendar from = Calendar.getInstance();
                Calendar to = Calendar.getInstance();
                // Moves to the first day of the current week as the default locale defines it, for
                // example Monday in many European locales and Sunday in the US.
                to.set(Calendar.DAY_OF_WEEK, to.getFirstDayOfWeek());
                to.set(Calendar.HOUR_OF_DAY, 0);
                to.set(Calendar.MINUTE, 0);
                to.set(Calendar.SECOND, 0);
                to.set(Calendar.MILLISECOND, 0);
                ObjectScopeRange<DateTime> range = new ObjectScopeRange<>(DateTime.fromCalendar(to), DateTime.fromCalendar(from));
                m_dateRange = range;
                break;
            }
            case TODAY: {
                Calendar from = Calendar.getInstance();
                Calendar to = Calendar.getInstance();
                // Today from local midnight up to now.
                to.set(Calendar.HOUR_OF_DAY, 0);
                to.set(Calendar.MINUTE, 0);
                to.set(Calendar.SECOND, 0);
                to.set(Calendar.MILLISECOND, 0);
                ObjectScopeRange<DateTime> range = new ObjectScopeRange<>(DateTime.fromCalendar(to), DateTime.fromCalendar(from));
                m_dateRange = range;
                break;
            }
            case TOTAL:
                // No date bound at all.
                m_dateRange = null;
                break;
        }
    }

    /**
     * Makes the content its own delegate, applies the default THIS_MONTH range and defines the
     * filter callback. It does not load the collection itself.
     */
    private void init() {
        delegate = this;
        setDateRange(TimeSelectionType.THIS_MONTH);
        // Order matters: every filter field is copied before createScope reads them. The date
        // range is recomputed from the entry's time type on every change, so periods such as TODAY
        // move forward each time.
        m_scopeChangeConsumer = (searchFilterEntry) -> {
            m_userInput             = searchFilterEntry.userInput;
            m_reasons               = searchFilterEntry.m_reasons;
            // getTypes returns null when the list contains NONE, which is the entry's default, so
            // no type condition is set.
            m_types                 = GoodsLogEntryTypeGroup.getTypes(searchFilterEntry.m_types);
            m_storageLocations      = searchFilterEntry.m_storageLocations;
            setDateRange(searchFilterEntry.timeSelectionType);
            m_scope                 = createScope();
            setCollection(m_scope);
        };
    }
    
    /**
     * Builds the list query from the current fields. It asks for booked entries only, newest
     * first, and adds the mode, resource, location, search text, reason, type and date conditions
     * only where a filter is active.
     */
    private GoodsLogEntrySummaryScope createScope() {
        
        GoodsLogEntrySummaryScope scope = new GoodsLogEntrySummaryScope();
        // == is reliable here because the flag only ever holds Boolean.TRUE, Boolean.FALSE or an
        // autoboxed result, and autoboxing returns those same cached instances.
        scope.mode = m_helper.getShowSummaryEntries() == Boolean.TRUE? GoodsLogEntryQueryMode.SUMMARIZED : GoodsLogEntryQueryMode.VERBOSE;
        scope.conditionsStatus = Arrays.asList(LogEntryStatus.BOOKED);
        

        if(m_resource != null) {
            scope.targetsBelongsTo = Arrays.asList(new PDORef[]{m_resource.getDOReference(false)});
        }
        if(m_storageLocations.size() > 0) {
            // Only the first element is checked for the sentinel. [sentinel, A] queries all
            // allowed locations, while [A, B] queries exactly A and B.
            if(m_storageLocations.get(0) != m_StorageLocation_none) {
                // The selection is copied into a fresh list, so later changes to the bound
                // DataList do not alter this scope's list.
                List<PDORef<StorageLocation>> conditionsStorageLocation = new ArrayList<>();
                for (PDORef<StorageLocation> selectedStorageLocation : m_storageLocations) {
                    conditionsStorageLocation.add(selectedStorageLocation);
                }
                scope.conditionsStorageLocation = conditionsStorageLocation;
            }
            else {
                scope.conditionsStorageLocation = m_allowedLocations;
            }
            
        }
        else {
            // No storage location selected: restrict to the allowed locations.
            scope.conditionsStorageLocation = m_allowedLocations;
            
        }
        // Null until the user types; after that the search text filters entries by resource
        // lookup.
        if(m_userInput != null) {
            scope.setResourceLookupFilter(m_userInput);
        }

        // As with locations, only index 0 is compared with the sentinel.
        if(m_reasons.size() > 0  && m_reasons.get(0) != m_reason_none) {
            List<StockChangeReason> conditionsReason = new ArrayList<>();
            // The raw DataList cast lets the Object-typed list be iterated as StockChangeReason;
            // each element is cast as the loop reads it.
            for (StockChangeReason reason : (DataList<StockChangeReason>) (DataList) m_reasons) {
                conditionsReason.add(reason);
            }
            scope.conditionsReason = conditionsReason;
        }
        // May be null, either from the field's initial value or from a NONE group.
        scope.type = m_types;
        if(m_dateRange != null) {
            scope.conditionsEffectiveOn = m_dateRange;
        }
        // Newest entries come first.
        scope.addSort("effectiveOn", SortOrder.DESCENDING);
        
        return scope;
    }
    
    // Scope used for the export
    private GoodsLogEntryAllGoodsLogEntriesScope createGLEScope() {
        
        // Applies the same filters as createScope but sets no query mode and no sort, and uses the
        // all-entries scope type.
        GoodsLogEntryAllGoodsLogEntriesScope scope = new GoodsLogEntryAllGoodsLogEntriesScope();
        
        scope.conditionsStatus = Arrays.asList(LogEntryStatus.BOOKED);

        if(m_resource != null) {
            scope.targetsBelongsTo = Arrays.asList(new PDORef[]{m_resource.getDOReference(false)});
        }
        // In the export scope, a sentinel at index 0 or an empty list falls back to
        // m_allowedLocations, as createScope does.
        if(m_storageLocations.size() > 0 && m_storageLocations.get(0) != m_StorageLocation_none) {
            List<PDORef<StorageLocation>> conditionsStorageLocation = new ArrayList<>();
            for (PDORef<StorageLocation> selectedStorageLocation : m_storageLocations) {
                conditionsStorageLocation.add(selectedStorageLocation);
                
            }
            scope.conditionsStorageLocation = conditionsStorageLocation;
        }
        else {
            scope.conditionsStorageLocation = m_allowedLocations;
        }
        if(m_userInput != null) {
            scope.setResourceLookupFilter(m_userInput);
        }
        if(m_reasons.size() > 0  && m_reasons.get(0) != m_reason_none) {
            List<StockChangeReason> conditionsReason = new ArrayList<>();
            for (StockChangeReason reason : (DataList<StockChangeReason>) (DataList) m_reasons) {
                conditionsReason.add(reason);
            }
            scope.conditionsReason = conditionsReason;
        }
        scope.type = m_types;
        if(m_dateRange != null) {
            scope.conditionsEffectiveOn = m_dateRange;
        }
        
        return scope;
    }
    
    /**
     * Rebuilds the scope from the fields as they are now and reloads the list. The summary toggle
     * uses it, and since no constructor builds a scope, it is the way to load the list before any
     * filter change.
     */
    public void updateScope() {
        m_scope = createScope();
        setCollection(m_scope);
    }
    
    
    /**
     * Multi-select over the given locations, held as references. Its value list is the filter
     * entry's storage location list, in which the sentinel is the 'all' choice.
     */
    private final N4InputFieldComponent createStorageLocationSwitcher(final SearchFilterEntry searchFilterEntry,
            DataList<StorageLocation> storageLocations) {
        
        // Options hold each location's reference, which matches the element type of the filter
        // list.
        DataList options = new DataList();
        for(StorageLocation stLocation: storageLocations) {
            options.push(stLocation.getDOReference(false));
        }
        
        MultiSelectionInputField<PDORef<StorageLocation>, PDORef<StorageLocation>> _im_componentField = new MultiSelectionInputField<>();
        _im_componentField.options = options;
        _im_componentField.callToAction = I18N.translate("n4.applications.enforePOS.searchFilter.storagelocation.cta");
        _im_componentField.labelIcon = "location";
        _im_componentField.delegate = new SelectionInputFieldDelegate<SelectionInputField<PDORef<StorageLocation>, PDORef<StorageLocation>>, PDORef<StorageLocation>, PDORef<StorageLocation>>() {
            @Override
            public Promise<PDORef<StorageLocation>, ?> convertToValue(
                    SelectionInputField<PDORef<StorageLocation>, PDORef<StorageLocation>> field,
                    PDORef<StorageLocation> option) {
                // Each option already is the value, so it resolves at once.
                return Promise.when(option);
            }
        };
        
        // Binds the selection to the entry's location list, the same list the consumer then copies
        // into m_storageLocations.
        _im_componentField.binding = Bindings.bindDataList(searchFilterEntry, SearchFilterEntry.PROPERTY_NAME_STORAGE_LOCATIONS);
        // Only user changes refresh the list; programmatic binding updates pass through without a
        // reload.
        _im_componentField.onSelectionChanged.add((i, o, cause) -> {
            if(cause == UIEventCause.USER_INTERACTION) {
                m_scopeChangeConsumer.accept(searchFilterEntry);
            }
        });
        
        _im_componentField.displayModeDelegate = new CollectionValueDisplayDelegate<MultiSelectionInputField<PDORef<StorageLocation>, PDORef<StorageLocation>>, PDORef<StorageLocation>>() {
            
            
            
        };
        _im_componentField.noneOptionDelegate = new NoneOptionDelegate<SelectionInputField<PDORef<StorageLocation>, PDORef<StorageLocation>>, PDORef<StorageLocation>>() {
            
            @Override
            public PDORef<StorageLocation> getNoneOption(SelectionInputField<PDORef<StorageLocation>, PDORef<StorageLocation>> field) {
                // Returning the shared sentinel is what lets createScope recognize 'all locations'
                // by reference.
                return m_StorageLocation_none;

            }

            @Override
            public String getIconForNoneOption(SelectionInputField<PDORef<StorageLocation>, PDORef<StorageLocation>> field, PDORef<StorageLocation> option) {
                return null;
            }

            @Override
            public String getLabelForNoneOption(SelectionInputField<PDORef<StorageLocation>, PDORef<StorageLocation>> field, PDORef<StorageLocation> option) {
                return I18N.translate("n4.applications.enforePOS.searchFilter.storagelocation.all.label");
            }
            
        };
        
        N4InputFieldComponent inputFieldComponent = new N4InputFieldComponent();
        inputFieldComponent.inputField = _im_componentField;
        inputFieldComponent.inputSize = ItemSize5.M;
        
        return inputFieldComponent;
    }
    
    /**
     * Single-select time frame bound to the filter entry. Choosing an option writes the entry and
     * refreshes the list at once; CUSTOM opens a popup in which the user picks a start and an end.
     */
    private final N4InputFieldComponent createTimeFrameSelector(final SearchFilterEntry searchFilterEntry, UIController controller) {
        SingleSelectionInputField<TimeSelectionType, TimeSelectionType> componentField = new SingleSelectionInputField<>();
        componentField.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
        componentField.labelIcon = "clock";
        // On the write side, a null option resets the entry to THIS_MONTH and returns false
        // without reloading. Any other option is stored and applied through m_scopeChangeConsumer.
        componentField.binding = Bindings.bidiBindComputed(this, (rc) -> {
            return searchFilterEntry.timeSelectionType;
        }, (wc, option) -> {
            
            if(option == null) {
                searchFilterEntry.timeSelectionType = TimeSelectionType.THIS_MONTH;
                return false;
            }

            searchFilterEntry.timeSelectionType = option;
            m_scopeChangeConsumer.accept(searchFilterEntry);
            
            return true;
        });

        // Options appear in this order. The none option below is THIS_MONTH, which matches the
        // entry's default.
        componentField.options = Arrays.asList(TimeSelectionType.TODAY, TimeSelectionType.THIS_WEEK, TimeSelectionType.THIS_MONTH,
                TimeSelectionType.THIS_QUARTER, TimeSelectionType.THIS_YEAR, TimeSelectionType.TOTAL, TimeSelectionType.CUSTOM);
        componentField.delegate = (SelectionInputFieldDelegate<SelectionInputField<TimeSelectionType, TimeSelectionType>, TimeSelectionType, TimeSelectionType>)new SelectionInputFieldDelegate<SelectionInputField<TimeSelectionType,TimeSelectionType>, TimeSelectionType, TimeSelectionType>() {
            public Promise<TimeSelectionType, ?> convertToValue(
                    SelectionInputField<TimeSelectionType, TimeSelectionType> field, TimeSelectionType item) {
                return Promise.when(item);
            }

            @Override
            public String getOptionListLabel(SelectionInputField<TimeSelectionType, TimeSelectionType> field) {
                return I18N.translate("n4.ui.generic.input.time.header.title");
            }
        };
        componentField.noneOptionDisplayMode = NoneOptionDisplayMode.TEMPLATE;
        componentField.noneOptionDelegate = new NoneOptionDelegate<SelectionInputField<TimeSelectionType, TimeSelectionType>, TimeSelectionType>() {

            @Override
            public TimeSelectionType getNoneOption(SelectionInputField<TimeSelectionType, TimeSelectionType> field) {
                return TimeSelectionType.THIS_MONTH;
            }

            @Override
            public String getIconForNoneOption(SelectionInputField<TimeSelectionType, TimeSelectionType> field, TimeSelectionType option) {
                return null;
            }

            @Override
            public String getLabelForNoneOption(SelectionInputField<TimeSelectionType, TimeSelectionType> field, TimeSelectionType option) {
                // The label comes from the enum, so the custom option shows its formatted span
                // once a span is set.
                return option.getLocalizedString();
            }

            @Override
            public ObjectValueDisplayMode getObjectValueDisplayModeForNoneOption(
                    SelectionInputField<TimeSelectionType, TimeSelectionType> field, TimeSelectionType option) {
                return ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
            }
            
        };
        componentField.optionCustomizationDelegate = new OptionCustomizationDelegate<SelectionInputField<TimeSelectionType, TimeSelectionType>, TimeSelectionType>() {

            @Override
            public OptionCustomizationState getCustomizationStateForOption(SelectionInputField<TimeSelectionType, TimeSelectionType> field, TimeSelectionType option) {
                // Only CUSTOM gets an editor; every other option applies directly.
                return option == TimeSelectionType.CUSTOM ? OptionCustomizationState.CUSTOMIZABLE : OptionCustomizationState.NOT_CUSTOMIZABLE;
            }

            @Override
            public ValueEditor<?, TimeSelectionType> getCustomizationEditorForOption(SelectionInputField<TimeSelectionType, TimeSelectionType> field,
                    TimeSelectionType option) {
                
                TimeSpanStartEndInputField timeSpanInputField = new TimeSpanStartEndInputField();
                // The first line shows the date and the second line the time, both in short style.
                timeSpanInputField.label = I18N.translate("n4.applications.enforePOS.inventory.goodslogentrycontent.customtimerange.title");
                timeSpanInputField.format = DateFormat.getDateTimeFormat(DateFormat.FORMAT.SHORT, DateFormat.FORMAT.NONE, null);
                timeSpanInputField.secondLineFormat = DateFormat.getDateTimeFormat(DateFormat.FORMAT.NONE, DateFormat.FORMAT.SHORT, null);
                
                // On first opening a default span ending now is seeded. Later openings show the
                // last confirmed span, which is kept on the enum constant.
                if(option.m_customTimeSpan == null) {
                    option.m_customTimeSpan = TimeSpanHelper.createTimeSpan(new DateTime(-30), new DateTime());
                }
                
                PopupFieldEditor<TimeSpan, TimeSelectionType> editor = new PopupFieldEditor<>();
                editor.setValue(option.m_customTimeSpan);
                editor.field = timeSpanInputField;
                
                // The field edits the editor's value property in both directions, so confirm reads
                // what the user entered.
                timeSpanInputField.binding = Bindings.bidiBind(editor, "value");
                
                editor.delegate = new EditorDelegate<PopupFieldEditor<TimeSpan, TimeSelectionType>, TimeSelectionType>(){

                    @Override
                    public Promise<TimeSelectionType, ?> confirm(PopupFieldEditor<TimeSpan, TimeSelectionType> editor) {
                        TimeSpan timeSpan = editor.getValue();
                        // The span must have a positive length. An end equal to or before the
                        // start is rejected with a translated error, and the stored span stays
                        // unchanged.
                        FixedPoint6 diffrence = timeSpan.getDuration().getValue();
                        if(diffrence.isNegative() || diffrence.isZero()) {
                            String _errMsg = I18N.translate("n4.applications.enforePOS.service.collectionview.new.customizeOption.rangeError");
                            // The rejection runs through the controller's asyncUI together with
                            // the message.
                            return controller.asyncUI.execute(() -> Promise.failure(_errMsg), _errMsg);    
                        }
                        // Stored on the shared CUSTOM constant, so setDateRange(CUSTOM) and the
                        // option label pick it up, and every other content that uses CUSTOM sees
                        // the same span.
                        option.m_customTimeSpan = editor.getValue();
                        return Promise.when(TimeSelectionType.CUSTOM);
                    }

                    @Override
                    public Promise<Void, ?> cancel(PopupFieldEditor<TimeSpan, TimeSelectionType> editor) {
                        return Promise.when(null);
                    }
                    
                    @Override
                    public boolean canConfirm(PopupFieldEditor<TimeSpan, TimeSelectionType> editor) {
                        // Confirm is always enabled; the range check happens inside confirm
                        // itself.
                        return true;
                    }
                    
                };

                return editor;
            }
            
        };

        N4InputFieldComponent inputFieldComponent = new N4InputFieldComponent();
        inputFieldComponent.inputField = componentField;
        inputFieldComponent.icon = componentField.labelIcon;
        
        return inputFieldComponent;
    }
    
    /**
     * Multi-select over entry type groups. Four groups are offered as options, and NONE serves as
     * the 'all' choice.
     */
    private final N4InputFieldComponent createTypeSelector(final SearchFilterEntry searchFilterEntry) {
        
        List typeOptions = Arrays.asList(GoodsLogEntryTypeGroup.INCREASE, GoodsLogEntryTypeGroup.DECREASE, GoodsLogEntryTypeGroup.INCOMING_TRANSFER, GoodsLogEntryTypeGroup.OUTGOING_TRANSFER);
        DataList options = new DataList();
        options.pushAll(typeOptions);
        
        MultiSelectionInputField<GoodsLogEntryTypeGroup, GoodsLogEntryTypeGroup> _im_componentField = new MultiSelectionInputField<>();
        _im_componentField.options = options;
        _im_componentField.callToAction = I18N.translate("n4.applications.enforePOS.searchFilter.types.cta");
        _im_componentField.labelIcon = "info";
        _im_componentField.delegate = new SelectionInputFieldDelegate<SelectionInputField<GoodsLogEntryTypeGroup, GoodsLogEntryTypeGroup>, GoodsLogEntryTypeGroup, GoodsLogEntryTypeGroup>() {
            @Override
            public Promise<GoodsLogEntryTypeGroup, ?> convertToValue(
                    SelectionInputField<GoodsLogEntryTypeGroup, GoodsLogEntryTypeGroup> field,
                    GoodsLogEntryTypeGroup option) {
                return Promise.when(option);
            }
        };
        
        // Binds the selection to the entry's types list, which the consumer expands through
        // getTypes.
        _im_componentField.binding = Bindings.bindDataList(searchFilterEntry, SearchFilterEntry.PROPERTY_NAME_TYPES);
        _im_componentField.onSelectionChanged.add((i, o, cause) -> {
            if(cause == UIEventCause.USER_INTERACTION) {
                m_scopeChangeConsumer.accept(searchFilterEntry);
            }
        });
        
        _im_componentField.displayModeDelegate = new CollectionValueDisplayDelegate<MultiSelectionInputField<GoodsLogEntryTypeGroup, GoodsLogEntryTypeGroup>, GoodsLogEntryTypeGroup>() {
            
            
            
        };
        _im_componentField.noneOptionDelegate = new NoneOptionDelegate<SelectionInputField<GoodsLogEntryTypeGroup, GoodsLogEntryTypeGroup>, GoodsLogEntryTypeGroup>() {
            
            @Override
            public GoodsLogEntryTypeGroup getNoneOption(SelectionInputField<GoodsLogEntryTypeGroup, GoodsLogEntryTypeGroup> field) {
                // NONE is the entry's default element; while it is in the list, getTypes returns
                // null and no type condition applies.
                return GoodsLogEntryTypeGroup.NONE;

            }

            @Override
            public String getIconForNoneOption(SelectionInputField<GoodsLogEntryTypeGroup, GoodsLogEntryTypeGroup> field, GoodsLogEntryTypeGroup option) {
                return null;
            }

            @Override
            public String getLabelForNoneOption(SelectionInputField<GoodsLogEntryTypeGroup, GoodsLogEntryTypeGroup> field, GoodsLogEntryTypeGroup option) {
                return I18N.translate("n4.applications.enforePOS.searchFilter.types.all.label");
            }
            
        };
        
        N4InputFieldComponent inputFieldComponent = new N4InputFieldComponent();
        inputFieldComponent.inputField = _im_componentField;
        inputFieldComponent.inputSize = ItemSize5.M;
        
        return inputFieldComponent;
    }
    
    /**
     * Multi-select over stock change reasons. Values are typed Object so that the plain-Object
     * sentinel can sit in the same list as the reasons.
     */
    private final N4InputFieldComponent createReasonSelector(final SearchFilterEntry searchFilterEntry) {
        
        List reasonOptions = Arrays.asList(StockChangeReason.SALE, StockChangeReason.SALES_RETURN, StockChangeReason.PURCHASE, StockChangeReason.PURCHASE_RETURN, StockChangeReason.USED_AS_RAW_MATERIAL,
                StockChangeReason.PRIVATE_USE, StockChangeReason.INTERNAL_USE, StockChangeReason.BROKEN, StockChangeReason.STOLEN, StockChangeReason.OUTDATED, StockChangeReason.DONATED,
                StockChangeReason.CORRECTION, StockChangeReason.INITIAL_COUNT, StockChangeReason.CUSTOM);
        DataList options = new DataList();
        options.pushAll(reasonOptions);
        MultiSelectionInputField<StockChangeReason, Object> _im_componentField = new MultiSelectionInputField<>();
        _im_componentField.options = options;
        _im_componentField.callToAction = I18N.translate("n4.applications.enforePOS.searchFilter.reasons.cta");
        _im_componentField.labelIcon = "info";
        _im_componentField.delegate = new SelectionInputFieldDelegate<SelectionInputField<StockChangeReason, Object>, StockChangeReason, Object>() {
            @Override
            public Promise<StockChangeReason, ?> convertToValue(
                    SelectionInputField<StockChangeReason, Object> field,
                    Object option) {
                return Promise.when(option);
            }
        };
        
        // Binds the selection to the entry's reason list, which the consumer assigns to m_reasons
        // as the same list object.
        _im_componentField.binding = Bindings.bindDataList(searchFilterEntry, SearchFilterEntry.PROPERTY_NAME_REASONS);
        _im_componentField.onSelectionChanged.add((i, o, cause) -> {
            if(cause == UIEventCause.USER_INTERACTION) {
                m_scopeChangeConsumer.accept(searchFilterEntry);
            }
        });
        
        _im_componentField.displayModeDelegate = new CollectionValueDisplayDelegate<MultiSelectionInputField<StockChangeReason, Object>, StockChangeReason>() {
            
        };
        _im_componentField.noneOptionDelegate = new NoneOptionDelegate<SelectionInputField<StockChangeReason, Object>, Object>() {
            
            @Override
            public Object getNoneOption(SelectionInputField<StockChangeReason, Object> field) {
                // The shared sentinel lets both scope builders skip the reason condition by
                // reference comparison.
                return m_reason_none;

            }

            @Override
            public String getIconForNoneOption(SelectionInputField<StockChangeReason, Object> field, Object option) {
                return null;
            }

            @Override
            public String getLabelForNoneOption(SelectionInputField<StockChangeReason, Object> field, Object option) {
                return I18N.translate("n4.applications.enforePOS.searchFilter.reasons.all.label");
            }
            
        };
        
        N4InputFieldComponent inputFieldComponent = new N4InputFieldComponent();
        inputFieldComponent.inputField = _im_componentField;
        inputFieldComponent.inputSize = ItemSize5.M;
        
        return inputFieldComponent;
    }

    /**
     * Builds the header toolbar together with a new SearchFilterEntry that all of its controls
     * share. Because the content's fields are overwritten from that entry on each change, the
     * entry of the toolbar edited last decides the filter.
     */
    public Toolbar createHeaderToolbar(UIController controller, ActionBase action, DataList<StorageLocation> storageLocations) {
        SearchFilterEntry searchFilterEntry = new SearchFilterEntry();
        
        SearchComponent searchComponent = new SearchComponent();
        // The search term updates the shared entry, then the scope is rebuilt with all other
        // filters as they stand.
        searchComponent.onSearchTermChanged.add((c, text, cause) -> {
           if(UIEventCause.USER_INTERACTION == cause) {
               searchFilterEntry.userInput = text;
               m_scopeChangeConsumer.accept(searchFilterEntry);
           }
        });
        searchComponent.callToAction = I18N.translate("n4.applications.enforePOS.inventory.goodslogentry.list.search.cta");
        // A fresh entry has no user input, so the search field starts with a null term.
        String userInput = searchFilterEntry.userInput;
        searchComponent.setSearchTerm(userInput);
        
        N4InputFieldComponent timeFrameSelector = createTimeFrameSelector(searchFilterEntry, controller);
        N4InputFieldComponent typeSelector = createTypeSelector(searchFilterEntry);
        N4InputFieldComponent reasonSelector = createReasonSelector(searchFilterEntry);
        
        // The switcher needs at least two locations to choose from.
        boolean displayStoragelocationSwitcher = storageLocations.size() > 1;
        
        N4InputFieldComponent storageLocationSwitcher = null;
        
        // add storage location switcher if there are at least 2 storage locations and no location has been provided to the content.
        // if a location has been provided, then we dont add the switcher, because we need to query only the entries of that location
        if(m_location == null && displayStoragelocationSwitcher)
            storageLocationSwitcher =  createStorageLocationSwitcher(searchFilterEntry, storageLocations);
        
        // add switch to toggle between summary and single entries
        
        SelectionOption<Boolean>[] summaryOptions = new SelectionOption[2];
        // FALSE shows single entries as a list and TRUE shows summaries as cards. The values are
        // the Boolean constants, which createScope compares by reference.
        SelectionOption<Boolean> option_fullstock = new SelectionOption();
        option_fullstock.label = I18N.translate("n4.applications.enforePOS.service.seatingChartViewController.optionButton1.label");
        option_fullstock.icon = "list";
        option_fullstock.value = Boolean.FALSE;
        summaryOptions[0] = option_fullstock;
        SelectionOption<Boolean> option_lackofstock = new SelectionOption();
        option_lackofstock.label = I18N.translate("n4.applications.enforePOS.service.seatingChartViewController.optionButton2.label");
        option_lackofstock.icon = "viewtypecollectionviewcards";
        option_lackofstock.value = Boolean.TRUE;
        summaryOptions[1] = option_lackofstock;
        SingleSelectionComponent<Boolean> summaryToogle = new SingleSelectionComponent();
        summaryToogle.label = I18N.translate("n4.applications.enforePOS.inventory.goodslogentrycontent.singleEntries.label");
        summaryToogle.displayMode = SelectionComponentDisplayMode.ICON;
        summaryToogle.options = summaryOptions;
        // Two-way bound to the helper flag.
        summaryToogle.binding = Bindings.bidiBind(m_helper, "showSummaryEntries");
        // The handler inverts the flag itself rather than reading the chosen option, then reloads
        // with the matching query mode. getTemplateConfigForItem reads the same flag.
        summaryToogle.onSelectionChanged.add((c, aa, cause) -> {
            m_helper.setShowSummaryEntries(!m_helper.getShowSummaryEntries());
            updateScope();
        });
        
        ToolbarComponentGroup selectors;
        if(storageLocationSwitcher == null)
            selectors = new ToolbarComponentGroup(timeFrameSelector, typeSelector, reasonSelector);
        else
            selectors = new ToolbarComponentGroup(timeFrameSelector, storageLocationSwitcher, typeSelector, reasonSelector);
        
        // Without a resource the toolbar reads search, spacer, selectors, spacer, toggle. In
        // resource context the search field is left out.
        if(m_resource == null) {
            return new Toolbar(new ToolbarComponentGroup(searchComponent), new ToolbarSpacer(), selectors, new ToolbarSpacer(), new ToolbarComponentGroup(summaryToogle));
        }
        else {
            return new Toolbar(selectors, new ToolbarSpacer(), new ToolbarComponentGroup(summaryToogle));
        }
    }


    /**
     * Asks for email recipients, then mails the currently filtered entries as a
     * semicolon-delimited export and shows a confirmation. It resolves with null when the picker
     * is canceled or when no scope has been built yet.
     */
    Promise<Void, Void> exportCollection(final ActionBase action) {
        
        final N4EmailRecipientsPickerEditor _emailRecipientsPickerEditor = new N4EmailRecipientsPickerEditor();
        return action.getNavigation().presentValueEditor(_emailRecipientsPickerEditor)
                .then(result -> {
                    if (!result.wasCanceled) {
                        
                        // m_scope only acts as a guard here; the export scope is rebuilt from the
                        // fields by createGLEScope.
                        if(m_scope == null)
                            return null;
                        
                        // Recipient validation and the export request run through the action's
                        // asyncUI, and their failures go to Promise.emptyFailureHandler.
                        action.asyncUI.execute(() -> {
                            return N4EmailPickerAndReportHelper.validateReceipients(result.value).then(mailAdress -> {
                                
                                String subject = I18N.translate("n4.applications.enforePOS.inventory.goodslogentrycontent.export.subject");
                                String n4uri = GoodsLogEntry.getN4URI();
                                // The transport object carries the rebuilt export scope to the
                                // export call.
                                ScopeTransportBase scopeTransport = createGLEScope().getTransportObject();
                                // Header labels and dataFields are matched by position, so both
                                // lists must keep the same length and order: eleven columns, from
                                // location to startValue.
                                DataList<String> headerRow = new DataList<String>();
                                headerRow.push(I18N.translate("n4.applications.enforePOS.inventory.goodslogentrycontent.export.column.location.label"));
                                headerRow.push(I18N.translate("n4.applications.enforePOS.inventory.goodslogentrycontent.export.column.datetime.label"));
                                headerRow.push(I18N.translate("n4.applications.enforePOS.inventory.goodslogentrycontent.export.column.staff.label"));
                                headerRow.push(I18N.translate("n4.applications.enforePOS.inventory.goodslogentrycontent.export.column.productname.label"));
                                headerRow.push(I18N.translate("n4.applications.enforePOS.inventory.goodslogentrycontent.export.column.articleid.label"));
                                headerRow.push(I18N.translate("n4.applications.enforePOS.inventory.goodslogentrycontent.export.column.type.label"));
                                headerRow.push(I18N.translate("n4.applications.enforePOS.inventory.goodslogentrycontent.export.column.reason.label"));
                                headerRow.push(I18N.translate("n4.applications.enforePOS.inventory.goodslogentrycontent.export.column.unit.label"));
                                headerRow.push(I18N.translate("n4.applications.enforePOS.inventory.goodslogentrycontent.export.column.decrease.label"));
                                headerRow.push(I18N.translate("n4.applications.enforePOS.inventory.goodslogentrycontent.export.column.increase.label"));
                                headerRow.push(I18N.translate("n4.applications.enforePOS.inventory.goodslogentrycontent.export.column.start.label"));

                                DataList<String> dataFields = new DataList<String>();
                                dataFields.push("location");
                                dataFields.push("effectiveOn");
                                dataFields.push("staffName");
                                dataFields.push("resourceName");
                                dataFields.push("articleID");
                                dataFields.push("type");
                                dataFields.push("reason");
                                dataFields.push("quantity");
                                dataFields.push("decrement");
                                dataFields.push("increment");
                                dataFields.push("startValue");
                                // Columns are separated by semicolons, and the format value l10n
                                // is passed unchanged to the export call.
                                String delimiter = ";";
                                String format = "l10n";
                                return BusinessDocumentUtility
                                        .exportScopeData(subject, n4uri, scopeTransport, headerRow, dataFields, mailAdress, delimiter, format, null).then(new N4UIActionPromiseSuccessHandler<>(action, exportResult -> {
                                            
                                            // On success, the message lists the validated
                                            // recipients and is shown in a popup that has only a
                                            // confirm action.
                                            String successMessage = I18N.translateWithParams(
                                                    "n4.applications.enforePOS.reports.controller.cashDrawerSourceViewController.salesReport.actions.exportToDatev.successAlert.message",
                                                    I18N.asParameterMap("recipients",N4EmailPickerAndReportHelper.getRecipients(mailAdress)));
                                            
                                            PopupAlert.createWithTitleAndMessage(
                                                    I18N.translate("n4.applications.enforePOS.reports.controller.cashDrawerSourceViewController.salesReport.actions.exportToDatev.successAlert.title"),
                                                    successMessage, PopupAlertActions.getActionsConfirm())
                                                    .present(action);
                                            return null;
                                        }), Promise.emptyFailureHandler());
                                
                            }, Promise.emptyFailureHandler());

                        }, null);

                    }
                    
                    return null;
                    
                }, Promise.emptyFailureHandler());
    }

    
    @Override
    public TemplateConfig<GoodsLogEntrySummary> getTemplateConfigForItem(CollectionContent<GoodsLogEntrySummary> content,
            GoodsLogEntrySummary item, CollectionTemplateUseCase useCase) {
        // Picks one of four templates: summary or single entry, each with a resource-specific
        // variant when a resource is set.
        if(m_helper.getShowSummaryEntries() == Boolean.TRUE) {
            return m_resource == null ? TEMPLATE_GOODSLOGENTRY_SUMMARY : TEMPLATE_GOODSLOGENTRY_SUMMARY_IN_RESOURCE_CONTEXT;
        }
            
        return m_resource == null ? TEMPLATE_GOODSLOGENTRY : TEMPLATE_GOODSLOGENTRY_IN_RESOURCE_CONTEXT;
    }

    @Override
    public Promise<Void, ?> handleAddItem(CollectionContent<GoodsLogEntrySummary> content, GoodsLogEntrySummary item) {
        // Adding items is not offered from this list; the method returns null instead of a
        // promise.
        return null;
    }
    
    /**
     * Mutable filter state shared by one toolbar's controls. Each list starts with its 'all'
     * element, so the first query covers everything.
     */
    private static class SearchFilterEntry extends N4Object {

        private static final long serialVersionUID = -3434995706322945402L;
        /**
         * Property names the list bindings use to read and write the filter lists.
         */
        private static final String                  PROPERTY_NAME_STORAGE_LOCATIONS = "storageLocations";
        private static final String                  PROPERTY_NAME_TYPES            = "types";
        private static final String                  PROPERTY_NAME_REASONS          = "reasons";

        private String                               userInput;
        private DataList<GoodsLogEntryTypeGroup> m_types                = new DataList<GoodsLogEntryTypeGroup>();
        /**
         * The default matches the range that init applies, so the selector and the loaded list
         * agree.
         */
        private TimeSelectionType                   timeSelectionType = TimeSelectionType.THIS_MONTH;
        private DataList<PDORef<StorageLocation>>   m_storageLocations = new DataList<PDORef<StorageLocation>>();
        private DataList<Object>                 m_reasons;

        /**
         * Seeding each list with its sentinel or NONE makes 'all' the starting selection; the
         * constructor then registers the lists for observation.
         */
        SearchFilterEntry() {
            m_storageLocations.push(m_StorageLocation_none);
            m_reasons = new DataList<Object>();
            m_reasons.push(m_reason_none);
            m_types = new DataList<GoodsLogEntryTypeGroup>();
            m_types.push(GoodsLogEntryTypeGroup.NONE);
            observingChanged(true);
        }
        
        @Override
        protected void observingChanged(boolean observing) {
            // Only the reason and location lists are registered here; the types list is not.
            checkForObserving(observing, PROPERTY_NAME_REASONS, m_reasons);
            checkForObserving(observing, PROPERTY_NAME_STORAGE_LOCATIONS, m_storageLocations);
            super.observingChanged(observing);
        }

        @Override
        protected N4Object _createClone(int depth) {
            // Returns null, so this entry yields no clone.
            return null;
        }

    }
    /**
     * Groups the query's entry types into the choices a user picks from; NONE marks 'all types'.
     */
    private static enum GoodsLogEntryTypeGroup implements N4EnumObject {
        INCREASE,
        DECREASE,
        INCOMING_TRANSFER,
        OUTGOING_TRANSFER,
        INVENTORY_CONDITION_INCREASE,
        INVENTORY_CONDITION_DECREASE,
        NONE;
        
        @Override
        public String getLocalizedString() {
            // Builds the translation key from a fixed prefix plus the constant name; for example,
            // INCREASE gives the prefix followed by .INCREASE.
            StringBuilder key = new StringBuilder(128);
            key.append("n4.applications.enforePOS.inventory.goodslogentrycontent.GoodsLogEntryTypeGroup"); //$NON-NLS-1$
            for (int i = key.length(), iC = key.length(); i < iC; i++) {
                if ('.' == key.charAt(i)) {
                    key.setCharAt(i, '_');
                }
            }
            key.append('.').append(name());

            return I18N.translate(key.toString());
        }

        /**
         * Expands the selected groups into log entry types in selection order. It returns null as
         * soon as it meets NONE, so [NONE] and [INCREASE, NONE] both mean no type condition.
         * [INCREASE, OUTGOING_TRANSFER] yields the six increase types plus INVENTORY_TRANSFER_OUT,
         * and an empty list yields an empty list rather than null.
         */
        static List<GoodsLogEntryType> getTypes(DataList<GoodsLogEntryTypeGroup> groups) {
            List<GoodsLogEntryType> types = new ArrayList<GoodsLogEntryType>();
            for (GoodsLogEntryTypeGroup typeOfGroup : groups) {
                if(typeOfGroup.equals(GoodsLogEntryTypeGroup.INCREASE)) {
                    types.add(GoodsLogEntryType.INVENTORY_INCREASE);
                    types.add(GoodsLogEntryType.INVENTORY_QUANTITY_RECONCILIATION_INCREASE);
                    types.add(GoodsLogEntryType.SALES_RETURN);
                    types.add(GoodsLogEntryType.PURCHASE);
                    types.add(GoodsLogEntryType.MANUFACTURED_ASSEMBLED);
                    types.add(GoodsLogEntryType.UNSPECIFIED_GOODS_IN);
                }
                else if (typeOfGroup.equals(GoodsLogEntryTypeGroup.DECREASE)) {
                    types.add(GoodsLogEntryType.INVENTORY_DECREASE);
                    types.add(GoodsLogEntryType.INVENTORY_QUANTITY_RECONCILIATION_DECREASE);
                    types.add(GoodsLogEntryType.SALES);
                    types.add(GoodsLogEntryType.PURCHASE_RETURN);
                    types.add(GoodsLogEntryType.RAW_MATERIAL_USED);
                    types.add(GoodsLogEntryType.UNSPECIFIED_GOODS_OUT);
                }
                else if(typeOfGroup.equals(GoodsLogEntryTypeGroup.INCOMING_TRANSFER)) {
                    types.add(GoodsLogEntryType.INVENTORY_TRANSFER_IN);   
                }
                else if(typeOfGroup.equals(GoodsLogEntryTypeGroup.OUTGOING_TRANSFER)) {
                    types.add(GoodsLogEntryType.INVENTORY_TRANSFER_OUT);   
                }
                else if(typeOfGroup.equals(GoodsLogEntryTypeGroup.INVENTORY_CONDITION_INCREASE)) {
                    types.add(GoodsLogEntryType.INVENTORY_CONDITION_INCREASE);   
                }
                else if(typeOfGroup.equals(GoodsLogEntryTypeGroup.INVENTORY_CONDITION_DECREASE)) {
                    types.add(GoodsLogEntryType.INVENTORY_CONDITION_DECREASE);   
                }
                else {
                    return null;
                }
            }
            
            return types;
        }
    }
    
    /**
     * Time frame options, where CUSTOM carries the span picked in its editor. The span is a field
     * on the constant, so every filter in the process that uses CUSTOM shares it.
     */
    private static enum TimeSelectionType implements N4EnumObject {
        TODAY,
        THIS_WEEK,
        THIS_MONTH,
        THIS_QUARTER,
        THIS_YEAR,
        TOTAL,
        CUSTOM;
        
        private TimeSpan m_customTimeSpan;
        
        @Override
        public String getLocalizedString() {
            StringBuilder key = new StringBuilder(128);
            // A custom option with a span shows its start and end, each as short date and time,
            // joined by a middle dot.
            if(this == CUSTOM && m_customTimeSpan != null) {
                DateFormat<DateTime> format = DateFormat.getDateTimeFormat(DateFormat.FORMAT.SHORT, DateFormat.FORMAT.SHORT, null);
                return key.append(format.format(m_customTimeSpan.getStart())).append('\u00B7').append(
                        format.format(m_customTimeSpan.getEnd())).toString();
            }
            
            key.append("n4.applications.enforePOS.inventory.goodslogentrycontent.timeswitcher."); //$NON-NLS-1$
            // Locale.ROOT keeps the key independent of the user's language, so THIS_WEEK always
            // gives the suffix this_week.
            key.append(name().toLowerCase(Locale.ROOT));

            return I18N.translate(key.toString());
        }
    }
    
    /**
     * Non-static, so each content has its own; it holds the summary flag that the toggle binds to
     * by property name.
     */
    private class Helper extends N4Object {
        private static final long serialVersionUID = -8785118534420866727L;
        
        /**
         * Starts FALSE, so the list first shows single entries in verbose mode.
         */
        private Boolean m_showSummaryEntries = Boolean.FALSE;

        public Helper() {}

        @SuppressWarnings("synthetic-access")
        @Override
        protected N4Object _createClone(int depth) {
            return null;
        }

        public Boolean getShowSummaryEntries() {
            return m_showSummaryEntries;
        }

        public void setShowSummaryEntries(Boolean showSummaryEntries) {
            this.m_showSummaryEntries = showSummaryEntries;
        }
        
    }
}
