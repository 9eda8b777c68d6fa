/*
 * Builds the settings detail view for a reservation site topic of type HOTEL_RESERVATION,
 * RESTAURANT_RESERVATION or SERVICE_RESERVATION, with a "General" tab and a "Services" tab. setup
 * runs the parent setup first. For hotel and restaurant topics it then fetches the topic's
 * reservable services into m_services. Next it registers business-config defaults and validation
 * constraints on the site for the topic type, and last it builds the two-tab content switcher.
 * getContent sends each tab to a per-type builder and falls back to the parent's content, while
 * the inline add editor's callback keeps m_services and the topic's reservable service references
 * in step.
 */
package n4.applications.enforePOS.controller.opr;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.categories.query.CategoryAllCategoriesScope;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.SalesItemType;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.query.ResourceAllSalesItemScope;
import com.n4.framework.metacompany.resources.query.ServiceAllServicesScope;
import com.n4.framework.metacompany.saleschannel.ExternalSalesChannel;
import com.n4.framework.metacompany.sites.OPRBusinessConfig;
import com.n4.framework.metacompany.sites.Site;
import com.n4.framework.metacompany.sites.SiteTopic;
import com.n4.framework.metacompany.util.MultiFetch;
import com.n4.framework.metacompany.util.MultiFetchObjectInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.model.query.Scope;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.businesscomponents.data.ArrayBasedFlatInputDataSource;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherWidthMode;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.BindingsHelper;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.StepperConfig;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.CompoundInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fieldsets.CompoundInputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import n4.applications.enforePOS.controller.settings.N4SettingsSalesItemsEditor;

/**
 * A controller class for reservation topics in the OPR.
 */
class N4ReservationSiteTopicDetailsViewController extends N4SiteTopicDetailsViewController {

    /** Identifier for the "General" tab of the content switcher in the reservation topic detail view */
    private static final String CONTENTTAB_GENERAL = "general";

    /** Identifier for the "Services" tab of the content switcher in the reservation topic detail view */
    private static final String CONTENTTAB_SERVICES = "services";

    /**
     * Local codes that only choose a branch in getContentForServices(int): getContentForServices()
     * maps HOTEL_RESERVATION to HOTEL, RESTAURANT_RESERVATION to RESTAURANT and
     * SERVICE_RESERVATION to GENERIC. GENERIC also shares its branch with the switch default, so
     * an unknown code behaves like GENERIC.
     */
    private static final int RESERVATION_TYPE_GENERIC = 0;
    private static final int RESERVATION_TYPE_HOTEL = 1;
    private static final int RESERVATION_TYPE_RESTAURANT = 2;

    /**
     * Fixed serialization ID, so serialized instances stay compatible as long as this value is not
     * changed.
     */
    private static final long serialVersionUID = -8213283018539878197L;

    /**
     * Every item in the services collection uses this one template; the delegate returns it
     * whatever the item or use case.
     */
    private static final TemplateConfig<Resource> TEMPLATE_ID_RESERVATION_SALES_ITEMS =
            new TemplateConfig<>("SalesItemReduced");

    /**
     * Filter with SERVICE as its only entry. It goes to the hotel and generic scopes as their
     * sales item type condition, and it is also passed to the sales items editor.
     */
    private static final List<SalesItemType> s_reservationSalesItemTypeFilter = Collections.singletonList(SalesItemType.SERVICE);

    /**
     * Services that may be booked under this topic, in the order of the topic's reservable service
     * references. The field is null until a hotel or restaurant topic's setup fetch sets it, and
     * null again after dispose. The Services tab shows this list in preference to the channel
     * scope, and the add editor's callback changes it only while it is non-null.
     */
    private DataList<Service> m_services;

    /**
     * Creates a new instance with the provided parameter values.
     * @param topic Site topic
     * @param site A Site object
     * @param channelRef External sales channel reference
     * @param channel An external sales channel object
     */
    N4ReservationSiteTopicDetailsViewController(SiteTopic topic, Site site, PDORef<ExternalSalesChannel> channelRef,
            ExternalSalesChannel channel) {
        super(topic, site, channelRef, channel);
    }

    /** @see N4SiteTopicDetailsViewController#setup() */
    @Override
    public Promise<Void, ?> setup() {
        // Three steps run strictly in order: the parent setup, then the service fetch, then the
        // synchronous init. Because of that, initReservation and initContentSwitcher see a
        // populated m_services and a set-up parent state. A failure at either stage goes to the
        // empty failure handler, so the inner steps are skipped.
        return super.setup().then(v -> {
            return setupForReservations().then(v2 -> {
                // Constraints and defaults are registered before the switcher is built, so they
                // already exist on the site once the tabs can be shown.
                initReservation();
                initContentSwitcher();
                return null;
            }, Promise.emptyFailureHandler());
        }, Promise.emptyFailureHandler());
    }

    /** Extended setup for reservations
     * @return Promise for the operation that loads required DOs from the server
     */
    private Promise<Void, ?> setupForReservations() {
        // Only hotel and restaurant topics fetch services. Service reservations and any other type
        // resolve at once with no fetch, which leaves m_services null, so their Services tab falls
        // back to the channel scope.
        switch(m_topic.getType()) {
        case HOTEL_RESERVATION:
        case RESTAURANT_RESERVATION:
            return getFetchResourcesPromise(m_topic.getReservableServices());
        default:
        }
        return Promise.success(null);
    }

    /** Get a Promise to fetch Resource objects for services that are bookable for the given reservation topic
     * @param services References to services that are bookable for the given reservation topic
     * @return Promise to fetch Resource objects for services that are bookable for the given reservation topic
     */
    private Promise<Void, ?> getFetchResourcesPromise(DataList<PDORef<Service>> services) {
        // A fresh list is installed even when there is nothing to fetch. A hotel or restaurant
        // topic with no reservable services therefore shows an empty collection rather than a null
        // one.
        m_services = new DataList<>();
        // With no references there is nothing to request from the server, so the method returns an
        // already resolved promise and m_services stays empty.
        if (services.size() == 0) {
            return Promise.when(null);
        }
        // One MultiFetchObjectInfo is built per service reference, and all of them are requested
        // in one batch. primaryResult then maps each reference to the object fetched for it.
        return MultiFetch.fetchObjects(services.stream().map(serviceRef -> {
             return new MultiFetchObjectInfo(serviceRef.getRef());
        }).collect(DataList.toDataList())).then(result -> {
            @SuppressWarnings("unchecked")
            DataMap primaryResult = (DataMap) result.primaryResult;
            // The loop walks the original reference list instead of the result map, so m_services
            // keeps the topic's order. For example, references [A, B, C] with B missing from the
            // result give m_services [A, C].
            services.forEach(ref -> {
                Service res = (Service) primaryResult.get(ref.getRef());
                // A reference with no fetched object is skipped rather than added as null, so
                // every entry in m_services is a real Service.
                if (res != null) {
                    m_services.push(res);
                }
            });
            return null;
        }, Promise.emptyFailureHandler());
    }

    /** Dispose this instance */
    @Override
    public Promise<Void, ?> dispose() {
        // The services list is released before the parent disposes. An editor callback that runs
        // after dispose then finds m_services null and changes nothing.
        m_services = null;
        return super.dispose();
    }

    /** Initialize the content switcher for the reservation topic details view */
    private void initContentSwitcher() {
        ContentSwitcherTab[] tabs = new ContentSwitcherTab[] {
                new ContentSwitcherTab(CONTENTTAB_GENERAL, null, null,
                        I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.module.reservation.general.tab.title")),
                new ContentSwitcherTab(CONTENTTAB_SERVICES, null, null,
                        I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.module.reservation.services.tab.title"))
        };

        // The first tab ("general") is the initially selected tab. Tab identifiers are the
        // constants that getContent compares against, so changing one without the other makes that
        // tab fall through to the parent content.
        contentSwitcher = new ContentSwitcher(tabs, tabs[0]);
        contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
        contentSwitcher.widthMode = ContentSwitcherWidthMode.SAME_WIDTH;
    }

    /** Initialize reservations */
    private void initReservation() {
        // Exactly one init runs per reservation type; any other topic type registers no defaults
        // and no constraints.
        switch(m_topic.getType()) {
        case HOTEL_RESERVATION:
            initReservationRoom();
            break;
        case RESTAURANT_RESERVATION:
            initReservationTable();
            break;
        case SERVICE_RESERVATION:
            initReservationService();
            break;
        default:
            break;
        }
    }

    /** Initialize room reservations */
    private void initReservationRoom() {
        // Check whether room reservations are already initialized
        if (m_parentController != null) {
            // The flag lives on the parent controller, so only the first room topic controller
            // created under a given parent sets the defaults and adds the constraints; later ones
            // return here. Without a parent controller the work runs on every call.
            if (m_parentController.m_reservationRoomInitialized) {
                return;
            }
            m_parentController.m_reservationRoomInitialized = true;
        }

        // Defaults are applied only when the site has a business config. The constraints below are
        // added either way, because they refer to paths rather than to this object.
        OPRBusinessConfig oprCfg = m_site.getOprBusinessConfig();

        // Set defaults for business config (if available)
        if (oprCfg != null) {
            // Starting values for fields that have not been set yet: 4 adults, 1 child, 4 rooms,
            // and reservations up to 3 months ahead.
            oprCfg.setDefaultFor("resRoomMaxAdultCapacity", 4L);
            oprCfg.setDefaultFor("resRoomMaxChildrenCapacity", 1L);
            oprCfg.setDefaultFor("resRoomMaxRooms", 4L);
            oprCfg.setDefaultFor("resRoomMaxAdvancedReservationPeriod",
                    new Quantity(UnitOfTime.MONTHS, FixedPoint6.fromInt(3)));
        }

        // maximum adult capacity must be greater than 0
        m_site.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.ordermanagement.settings.opr.tableTopic.settings.constraints.minPersonsLess1",
                "oprBusinessConfig.resRoomMaxAdultCapacity", CustomConstraint::valueGreaterZeroRequired));

        // maximum number of children must be greater than 0 if a children feature is set
        m_site.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.ordermanagement.settings.opr.roomTopic.settings.constraints.maxChildrenLess1",
                new String[] {
                        "oprBusinessConfig.resRoomMaxChildrenCapacity",
                        "oprBusinessConfig.resRoomChildrenFeature"
                },
                (os) -> {
                    // os is expected to hold the values of the two listed paths in that order:
                    // maximum children capacity first, then the children feature. Any other shape
                    // fails the constraint.
                    Boolean isValid;
                    if (os == null || 2 != os.length) {
                        isValid = Boolean.FALSE;
                    } else {
                        // A non-Long capacity, such as a missing value, fails even when no
                        // children feature is chosen.
                        if (os[0] instanceof Long) {
                            // The capacity only has to be positive once a children feature is set.
                            // For example, capacity 0 with a null feature passes, capacity 0 with
                            // a feature fails, and capacity 1 with a feature passes.
                            isValid = ((os[1] == null) || (0L < ((Long) os[0]).longValue())) ? Boolean.TRUE : Boolean.FALSE;
                        } else {
                            isValid = Boolean.FALSE;
                        }
                    }
                    // The result is wrapped in a resolved promise, since the constraint API
                    // expects an asynchronous answer.
                    return Promise.when(isValid);
                }
        ));

        // maximum number of rooms must be greater than 0
        m_site.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.ordermanagement.settings.opr.roomTopic.settings.constraints.maxRoomsLess1",
                "oprBusinessConfig.resRoomMaxRooms", CustomConstraint::valueGreaterZeroRequired));
    }

    /** Initialize table reservations */
    private void initReservationTable() {
        // Check whether table reservations are already initialized
        if (m_parentController != null) {
            // Same once-per-parent guard as for rooms, with its own flag. A parent can therefore
            // hold room, table and service constraints independently.
            if (m_parentController.m_reservationTableInitialized) {
                return;
            }
            m_parentController.m_reservationTableInitialized = true;
        }

        // Table defaults mirror the room case, but cover persons, durations, reservation horizon
        // and time slot spacing.
        OPRBusinessConfig oprCfg = m_site.getOprBusinessConfig();

        // Set defaults for business config (if available)
        if (oprCfg != null) {
            // Defaults of 1 to 4 persons and a duration range of 30 to 120 already satisfy the
            // min-less-or-equal-max constraints registered below.
            oprCfg.setDefaultFor("resTableMinPersons", 1L);
            oprCfg.setDefaultFor("resTableMaxPersons", 4L);
            oprCfg.setDefaultFor("resTableMinDuration", 30L);
            oprCfg.setDefaultFor("resTableMaxDuration", 120L);
            oprCfg.setDefaultFor("resTableMaxAdvancedReservationPeriod",
                    new Quantity(UnitOfTime.MONTHS, FixedPoint6.fromInt(3)));
            // The time slot default is a Quantity in minutes, which the quantityGreaterThanZero
            // constraint checks.
            oprCfg.setDefaultFor("resTableTimeSlotInterval",
                    new Quantity(UnitOfTime.MINUTES, FixedPoint6.fromInt(30)));
        }

        // mandatory persons feature for table reservations
        m_site.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.ordermanagement.settings.opr.tableTopic.settings.constraints.missingFeature",
                "oprBusinessConfig.resTablePersonsFeature", CustomConstraint::objectRequired));

        // minimum number of persons per table must be greater than 0
        m_site.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.ordermanagement.settings.opr.tableTopic.settings.constraints.minPersonsLess1",
                "oprBusinessConfig.resTableMinPersons", CustomConstraint::valueGreaterZeroRequired));

        // maximum number of persons per table must be greater than 0
        m_site.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.ordermanagement.settings.opr.tableTopic.settings.constraints.maxPersonsLess1",
                "oprBusinessConfig.resTableMaxPersons", CustomConstraint::valueGreaterZeroRequired));

        // maximum number of persons per table must not exceed 1000
        m_site.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.ordermanagement.settings.opr.tableTopic.settings.constraints.maxPersonsGreater1000",
                "oprBusinessConfig.resTableMaxPersons",
                (os) -> {
                    // A single-path constraint, so os must have exactly one element, the maximum
                    // persons value.
                    Boolean isValid;
                    if (os == null || 1 != os.length) {
                        isValid = Boolean.FALSE;
                    } else {
                        // A missing or non-Long value fails, in the same way as the positivity
                        // checks.
                        if (!(os[0] instanceof Long)) {
                            isValid = Boolean.FALSE;
                        } else {
                            // The upper bound is inclusive: 1000 passes and 1001 fails. Together
                            // with the greater-than-zero constraint, the allowed range is 1 to
                            // 1000.
                            isValid = (1000L >= ((Long) os[0]).longValue()) ? Boolean.TRUE : Boolean.FALSE;
                        }
                    }
                    return Promise.when(isValid);
                }));

        // maximum number of persons per table must be equal to or greater than minimum number of persons per table
        m_site.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.ordermanagement.settings.opr.tableTopic.settings.constraints.maxPersonsGreaterMin",
                new String[] {
                        "oprBusinessConfig.resTableMinPersons",
                        "oprBusinessConfig.resTableMaxPersons"
                },
                (os) -> {
                    // os is expected to hold the minimum persons value first and the maximum
                    // second, following the path array above.
                    Boolean isValid;
                    if (os == null || 2 != os.length) {
                        isValid = Boolean.FALSE;
                    } else {
                        // Both values must be Long; if either is missing, the pair fails rather
                        // than being skipped.
                        if (!(os[0] instanceof Long) || !(os[1] instanceof Long)) {
                            isValid = Boolean.FALSE;
                        } else {
                            // Equal values are allowed. For example, min 2 with max 4 passes, 4
                            // with 4 passes, and 5 with 4 fails.
                            isValid = (((Long) os[0]).longValue() <= ((Long) os[1]).longValue()) ? Boolean.TRUE : Boolean.FALSE;
                        }
                    }
                    return Promise.when(isValid);
                }));

        // minimum duration per reservation must be greater than 0
        m_site.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.ordermanagement.settings.opr.tableTopic.settings.constraints.minDurationLess1",
                "oprBusinessConfig.resTableMinDuration", CustomConstraint::valueGreaterZeroRequired));

        // maximum duration per reservation must be greater than 0
        m_site.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.ordermanagement.settings.opr.tableTopic.settings.constraints.maxDurationLess1",
                "oprBusinessConfig.resTableMaxDuration", CustomConstraint::valueGreaterZeroRequired));

        // maximum duration per reservation must be equal to or greater than minimum duration per reservation
        m_site.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.ordermanagement.settings.opr.tableTopic.settings.constraints.maxDurationGreaterMin",
                new String[] {
                        "oprBusinessConfig.resTableMinDuration",
                        "oprBusinessConfig.resTableMaxDuration"
                },
                (os) -> {
                    // Same shape as the persons check, applied to the minimum and maximum duration
                    // paths in that order.
                    Boolean isValid;
                    if (os == null || 2 != os.length) {
                        isValid = Boolean.FALSE;
                    } else {
                        if (!(os[0] instanceof Long) || !(os[1] instanceof Long)) {
                            isValid = Boolean.FALSE;
                        } else {
                            // With the defaults of 30 and 120 this passes. Raising the minimum to
                            // 150 without raising the maximum would fail it.
                            isValid = (((Long) os[0]).longValue() <= ((Long) os[1]).longValue()) ? Boolean.TRUE : Boolean.FALSE;
                        }
                    }
                    return Promise.when(isValid);
                }));

        // time slot interval must be greater than 0
        m_site.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.ordermanagement.settings.opr.tableTopic.settings.constraints.timeSlotIntervalLess1",
                "oprBusinessConfig.resTableTimeSlotInterval", CustomConstraint::quantityGreaterThanZero));
    }

    /** Initialize service reservations */
    private void initReservationService() {
        // Check whether service reservations are already initialized
        if (m_parentController != null) {
            // Once-per-parent guard for service topics, using a third flag on the parent.
            if (m_parentController.m_reservationServiceInitialized) {
                return;
            }
            m_parentController.m_reservationServiceInitialized = true;
        }

        // Service defaults follow the table pattern, with a longer default maximum duration.
        OPRBusinessConfig oprCfg = m_site.getOprBusinessConfig();

        // Set defaults for business config (if available)
        if (oprCfg != null) {
            // The defaults of 30 and 240 satisfy the min-less-or-equal-max check registered below.
            oprCfg.setDefaultFor("resServiceMinDuration", 30L);
            oprCfg.setDefaultFor("resServiceMaxDuration", 240L);
            oprCfg.setDefaultFor("resServiceMaxAdvancedReservationPeriod",
                    new Quantity(UnitOfTime.MONTHS, FixedPoint6.fromInt(3)));
            oprCfg.setDefaultFor("resServiceTimeSlotInterval",
                    new Quantity(UnitOfTime.MINUTES, FixedPoint6.fromInt(30)));
        }

        // minimum duration per reservation: minDuration > 0
        m_site.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.ordermanagement.settings.opr.serviceTopic.settings.constraints.minDurationLess1",
                "oprBusinessConfig.resServiceMinDuration", CustomConstraint::valueGreaterZeroRequired));

        // maximum duration per reservation: maxDuration > 0
        m_site.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.ordermanagement.settings.opr.serviceTopic.settings.constraints.maxDurationLess1",
                "oprBusinessConfig.resServiceMaxDuration", CustomConstraint::valueGreaterZeroRequired));

        // maximum duration per reservation must be equal to or greater than minimum duration per reservation
        m_site.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.ordermanagement.settings.opr.serviceTopic.settings.constraints.maxDurationGreaterMin",
                new String[] {
                        "oprBusinessConfig.resServiceMinDuration",
                        "oprBusinessConfig.resServiceMaxDuration"
                },
                (os) -> {
                    // os is expected to hold the minimum then the maximum service duration, in the
                    // order of the path array.
                    Boolean isValid;
                    if (os == null || 2 != os.length) {
                        isValid = Boolean.FALSE;
                    } else {
                        if (!(os[0] instanceof Long) || !(os[1] instanceof Long)) {
                            isValid = Boolean.FALSE;
                        } else {
                            // Inclusive comparison: equal minimum and maximum durations are
                            // accepted, and a minimum above the maximum is rejected.
                            isValid = (((Long) os[0]).longValue() <= ((Long) os[1]).longValue()) ? Boolean.TRUE : Boolean.FALSE;
                        }
                    }
                    // The verdict is returned as a resolved promise, the same as in the other
                    // custom checks.
                    return Promise.when(isValid);
                }));

        // time slot interval must be greater than 0
        m_site.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.ordermanagement.settings.opr.serviceTopic.settings.constraints.timeSlotIntervalLess1",
                "oprBusinessConfig.resServiceTimeSlotInterval", CustomConstraint::quantityGreaterThanZero));
    }

    /**
     * Provide the content
     * @param uiCaps A UI capabilities object
     * @param tab Selected content switcher tab
     * @return Content
     */
    @Override
    public ContentViewContent getContent(ContentUICapabilities uiCaps, ContentSwitcherTab tab) {
        // A null tab gives a null identifier, which matches neither constant and goes straight to
        // the parent content.
        String tabIdentifier = tab != null ? tab.identifier : null;

        // Both special branches fall through when their builder returns null, as they do for topic
        // types that are not reservations. The parent then supplies the content.
        if (CONTENTTAB_SERVICES.equals(tabIdentifier)) {
            // Provide a special content for the "Services" tab for bookable services
            ContentViewContent content = getContentForServices();
            if (content != null) {
                return content;
            }
        }
        if (CONTENTTAB_GENERAL.equals(tabIdentifier)) {
            // Provide a special content for the "General" tab for reservation parameters
            ContentViewContent content = getContentForReservationGeneral();
            if (content != null) {
                return content;
            }
        }

        // Reached for unknown or null tabs and for non-reservation topic types.
        return super.getContent(uiCaps, tab);
    }

    /**
     * Get the services content for the currently viewed reservation topic, if any
     * @return Services content (as a collection content) for the currently viewed reservation topic, if any
     */
    private ContentViewContent getContentForServices() {

        // Converts the topic type to one of the local reservation codes; any other topic type gets
        // no services content.
        switch(m_topic.getType()) {
        case HOTEL_RESERVATION:
            return getContentForServices(RESERVATION_TYPE_HOTEL);
        case RESTAURANT_RESERVATION:
            return getContentForServices(RESERVATION_TYPE_RESTAURANT);
        case SERVICE_RESERVATION:
            return getContentForServices(RESERVATION_TYPE_GENERIC);
        default:
        }
        return null;
    }

    /** Get content for the "Services" tab appropriately adapted to the selected reservation type
     * @param reservationType Identifier for the type of reservation ({@link #RESERVATION_TYPE_RESTAURANT},
     * {@link #RESERVATION_TYPE_HOTEL}, or {@link #RESERVATION_TYPE_GENERIC})
     * @return Content for the "Services" tab
     */

    private ContentViewContent getContentForServices(int reservationType) {
        // Each branch sets exactly one of these two. Hotel and restaurant get a search-dependent
        // scope provider, and generic gets a fixed channel scope. The chosen value is captured by
        // the editor provider below.
        Scope scopeForAddingItem;
        Function<String, Scope<? extends Resource>> scopeProviderForAddingItem;

        switch (reservationType) {
        case RESERVATION_TYPE_HOTEL:
            // Hotel candidates are enabled resources and variant roots whose sales item type is
            // SERVICE, sorted by name.
            ResourceAllSalesItemScope rasiScope = new ResourceAllSalesItemScope();
            rasiScope.conditionsClassType = Arrays.asList(ResourceClassType.RESOURCE, ResourceClassType.VARIANT_ROOT);
            rasiScope.addSort("name");
            rasiScope.conditionsIsDisabled = Boolean.FALSE;
            rasiScope.conditionsSalesItemType = s_reservationSalesItemTypeFilter;
            scopeForAddingItem = null;
            // An empty search returns the shared base scope. A non-empty one returns a filtered
            // copy, so the base scope is never changed; for example, the text "spa" yields a copy
            // with name filter "spa".
            scopeProviderForAddingItem = sf -> {
                                if (StringHelper.isEmpty(sf)) {
                                    return rasiScope;
                                }
                                ResourceAllSalesItemScope rasiScopeForAdd = (ResourceAllSalesItemScope) rasiScope.copyObject();
                                rasiScopeForAdd.setNameFilter(sf);
                                return rasiScopeForAdd;
                            };
            break;

        case RESERVATION_TYPE_RESTAURANT:
            // Restaurant candidates use a services scope limited to enabled resources and variant
            // roots that are not sales items, sorted by name, with no sales item type filter.
            ServiceAllServicesScope serviceScope = new ServiceAllServicesScope();
            serviceScope.conditionsClassType = Arrays.asList(ResourceClassType.RESOURCE, ResourceClassType.VARIANT_ROOT);
            serviceScope.conditionsIsSalesItem = Boolean.FALSE;
            serviceScope.conditionsIsDisabled = Boolean.FALSE;
            serviceScope.addSort("name");
            scopeForAddingItem = null;
            // Same copy-on-filter rule as the hotel provider: the base scope is returned only for
            // empty search text.
            scopeProviderForAddingItem = sf -> {
                                if (StringHelper.isEmpty(sf)) {
                                    return serviceScope;
                                }
                                ServiceAllServicesScope serviceScopeForAdd = (ServiceAllServicesScope) serviceScope.copyObject();
                                serviceScopeForAdd.setNameFilter(sf);
                                return serviceScopeForAdd;
                            };

            break;

        case RESERVATION_TYPE_GENERIC:
        default:
            // Sales items of the current sales channel
            ResourceAllSalesItemScope channelScope = new ResourceAllSalesItemScope();
            // Generic candidates are enabled resources and variant roots of sales item type
            // SERVICE that belong to this controller's sales channel, sorted by name.
            channelScope.conditionsClassType = Arrays.asList(ResourceClassType.RESOURCE, ResourceClassType.VARIANT_ROOT);
            channelScope.addSort("name");
            channelScope.conditionsIsDisabled = Boolean.FALSE;
            channelScope.conditionsSalesItemType = s_reservationSalesItemTypeFilter;
            // The channel condition uses the channel's reference obtained through
            // getDOReference(false), wrapped as a single-element list.
            channelScope.conditionsSalesChannel = Collections.singletonList((PDORef) m_channel.getDOReference(false));
            // Only this branch sets scopeForAddingItem. It is what the collection shows when
            // m_services is null, as it is for service reservation topics.
            scopeForAddingItem = channelScope;
            scopeProviderForAddingItem = null;

            break;
        }

        // Create content for the "Services" tab
        CollectionContent<Resource> servicesCollectionContent = new CollectionContent<>();

        // Use the fetched services if available, otherwise the scope
        servicesCollectionContent.setCollection(m_services != null ? m_services : scopeForAddingItem);

        // The delegate gives every row the same template. Its add handler only resolves, so
        // additions reach the data through the editor callback below.
        servicesCollectionContent.delegate = new CollectionContentDelegate<Resource>() {
            @Override
            public TemplateConfig<Resource> getTemplateConfigForItem(CollectionContent<Resource> content, Resource item,
                    CollectionTemplateUseCase useCase) {
                // The item and use case are ignored; every row renders with the "SalesItemReduced"
                // template.
                return TEMPLATE_ID_RESERVATION_SALES_ITEMS;
            }

            @Override
            public Promise<Void, ?> handleAddItem(CollectionContent<Resource> content, Resource item) {
                // Returns an already resolved promise and changes no state.
                return Promise.when(null);
            }
        };

        // Inline add action attached to the list display mode, labelled with the translated add
        // text.
        InlineAddItemAction<Resource> action = new InlineAddItemAction<>();
        action.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.salesChannel.opr.topics.content.reservation.addAction.label");
        // A new editor is built each time the action opens it. It receives the channel, the
        // SERVICE filter, whichever scope or provider the branch set, the current m_services, and
        // a callback that applies the selection.
        action.editorProvider = () -> {
            return new N4SettingsSalesItemsEditor
                    (m_channel, s_reservationSalesItemTypeFilter, scopeForAddingItem, m_services,
                            I18N.translate("n4.applications.enforePOS.controller.salesItemsEditor.title.salesChannel"),
                            true, scopeProviderForAddingItem, (b, result) -> {
                                        // The callback changes state only when m_services is
                                        // non-null, that is, for hotel and restaurant topics whose
                                        // services were fetched during setup.
                                        if (m_services != null) {
                                            // First remove deselected items.
                                            Set<String> deselectedResourceIDs = result.deselectedResourceIDs;
                                            // Deselected IDs are removed from both the topic's
                                            // references and m_services using the same predicate,
                                            // so the two lists stay matched by ID.
                                            if (!deselectedResourceIDs.isEmpty()) {
                                                m_topic.getReservableServices().deleteByPredicate(
                                                        (serviceRef, i) -> deselectedResourceIDs.contains(serviceRef.getID()));
                                                // The list is filtered by ID rather than by object
                                                // identity, so a Service instance fetched separately
                                                // is still removed.
                                                m_services.deleteByPredicate(
                                                        (service, i) -> deselectedResourceIDs.contains(service.getID()));
                                            }
                                            // Then add selected items at the end of the list.
                                            if (!result.selectedResources.isEmpty()) {
                                                // Selected resources are cast to Service, appended
                                                // to m_services and turned into references appended
                                                // to the topic, all in one pass. Both lists
                                                // therefore receive new entries in the same order
                                                // after the removals above.
                                                m_topic.getReservableServices().pushAll(result.selectedResources.stream().map(resource -> {
                                                    Service service = (Service) resource;
                                                    m_services.push(service);
                                                    return service.getDOReference(false);
                                                }).collect(Collectors.toList()));
                                            }
                                        }
                                    });
        };

        // Create collection display modes for the collection content. The list display mode contains the inline add action.
        servicesCollectionContent.displayModes = N4UIUtilities.getListCollectionDisplayModes();
        ((CollectionDisplayModeList<Resource>) servicesCollectionContent.displayModes[0]).inlineAddItemAction = action;

        // The first display mode must be a list display mode, because the preceding statement
        // casts displayModes[0] to CollectionDisplayModeList to attach the add action.
        return servicesCollectionContent;
    }

    /** Get the content for the "General" tab fitting to the selected reservation type (room, table, or service)
     * @return Content for the "General" tab fitting to the selected reservation type (room, table, or service)
     */
    private ContentViewContent getContentForReservationGeneral() {
        // Picks the General tab builder by topic type; null for any other type makes getContent
        // fall back to the parent.
        switch(m_topic.getType()) {
        case HOTEL_RESERVATION:
            return getContentForReservationRoom();
        case RESTAURANT_RESERVATION:
            return getContentForReservationTable();
        case SERVICE_RESERVATION:
            return getContentForReservationService();
        default:
            return null;
        }
    }

    /**
     * Get the "General" tab content for room reservations
     * @return "General" tab content (a detail view content) for room reservations
     */
    private ContentViewContent getContentForReservationRoom() {
        // Create the content for the "General" tab for room reservations
        DetailContent roomGeneralDetailContent = new DetailContent();

        // Create the field for the adults feature
        N4ReservableFeatureInputField adultFeatureField = new N4ReservableFeatureInputField(
                I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.roomTopic.settings.adultsFeature.label"),
                m_site,
                "oprBusinessConfig.resRoomAdultFeature");

        // Create the fields for the maximum number of adults
        NumericInputField maxAdultsField = new NumericInputField();

        // The maximum adults field binds through a long-to-BigDecimal binding, because the config
        // stores a Long while NumericInputField works with BigDecimal. The greater-than-zero
        // constraint registered in initReservationRoom validates this same path.
        maxAdultsField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.roomTopic.settings.maxAdults.label");
        maxAdultsField.binding = BindingsHelper.long2BigDecimalBinding(
                m_site,
                "oprBusinessConfig.resRoomMaxAdultCapacity");
        // Configure the stepper for the field
        maxAdultsField.setStepperConfig(StepperConfig.createNumericStepper(BigDecimal.ONE, BigDecimal.ONE, null));

        // Create the input field set
        InputFieldSet adultsFieldSet = new InputFieldSet();
        // Each field pair gets its own set and section, and sections appear in the order they are
        // added: adults, children, booking horizon, rooms.
        adultsFieldSet.addField(adultFeatureField);
        adultsFieldSet.addField(maxAdultsField);
        InputSection adultsSection = new InputSection();
        adultsSection.addFieldSet(adultsFieldSet);
        roomGeneralDetailContent.addSection(adultsSection);


        // Create the fields for children
        N4ReservableFeatureInputField childrenFeatureField = new N4ReservableFeatureInputField(
                I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.roomTopic.settings.childrenFeature.label"),
                m_site,
                "oprBusinessConfig.resRoomChildrenFeature");

        // The maximum children value is validated together with the children feature. It must be
        // positive only when a feature has been chosen.
        NumericInputField maxChildrenField = new NumericInputField();
        maxChildrenField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.roomTopic.settings.maxChildren.label");
        maxChildrenField.binding = BindingsHelper.long2BigDecimalBinding(
                m_site,
                "oprBusinessConfig.resRoomMaxChildrenCapacity");
        // Configure the stepper for the field
        maxChildrenField.setStepperConfig(StepperConfig.createNumericStepper(BigDecimal.ONE, BigDecimal.ONE, null));

        // Create the input field set
        InputFieldSet childrenFieldSet = new InputFieldSet();
        childrenFieldSet.addField(childrenFeatureField);
        childrenFieldSet.addField(maxChildrenField);
        InputSection childrenSection = new InputSection();
        childrenSection.addFieldSet(childrenFieldSet);
        roomGeneralDetailContent.addSection(childrenSection);

        // Create a field set for creating reservations further ahead
        N4ReservableAheadInputField reservableAheadField = new N4ReservableAheadInputField(
                m_site,
                "oprBusinessConfig.resRoomMaxAdvancedReservationPeriod",
                true);

        // Only the maximum booking horizon is offered for rooms; the table and service tabs also
        // offer a minimum.
        InputFieldSet aheadFieldSet = new InputFieldSet();
        aheadFieldSet.addField(reservableAheadField);
        InputSection aheadSection = new InputSection();
        aheadSection.addFieldSet(aheadFieldSet);
        roomGeneralDetailContent.addSection(aheadSection);


        // Create the field set for the maximum number of rooms
        NumericInputField nrRoomsField = new NumericInputField();
        // Bound to the same path as the rooms greater-than-zero constraint, so a 0 entered here
        // fails validation.
        nrRoomsField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.roomTopic.settings.maxRooms.label");
        nrRoomsField.binding = BindingsHelper.long2BigDecimalBinding(
                m_site,
                "oprBusinessConfig.resRoomMaxRooms");

        // Configure the stepper for the field
        nrRoomsField.setStepperConfig(StepperConfig.createNumericStepper(BigDecimal.ONE, BigDecimal.ONE, null));

        // Create the field set for the maximum number of rooms
        InputFieldSet roomsFieldSet = new InputFieldSet();
        roomsFieldSet.addField(nrRoomsField);
        InputSection roomsSection = new InputSection();
        roomsSection.addFieldSet(roomsFieldSet);
        roomGeneralDetailContent.addSection(roomsSection);

        return roomGeneralDetailContent;
    }

    /**
     * Get the "General" tab content for table reservations
     * @return "General" tab content (a detail view content) for table reservations
     */
    private ContentViewContent getContentForReservationTable() {
        // Create the content for the "General" tab for table reservations
        DetailContent tableGeneralDetailContent = new DetailContent();

        // Create the field set to select whether table reservations require a confirmation
        BooleanInputField tableReservationsNeedConfirmation = new BooleanInputField();
        // A bidirectional binding writes the toggle straight to the config path, with no value
        // conversion.
        tableReservationsNeedConfirmation.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.tableTopic.settings.managment.confirmation.label");
        tableReservationsNeedConfirmation.binding = Bindings.bidiBind(
                m_site,
                "oprBusinessConfig.resTableReservationRequiresConfirmation");
        InputFieldSet confirmationFieldSet = new InputFieldSet();
        confirmationFieldSet.addField(tableReservationsNeedConfirmation);
        confirmationFieldSet.description = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.tableTopic.settings.managment.description"));
        InputSection managementSection = new InputSection();
        managementSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.tableTopic.settings.managment.title");
        managementSection.addFieldSet(confirmationFieldSet);
        tableGeneralDetailContent.addSection(managementSection);


        // Create fields for the persons feature
        N4ReservableFeatureInputField mandatoryPersonsFeature = new N4ReservableFeatureInputField(
                I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.tableTopic.settings.feature.label"),
                m_site,
                "oprBusinessConfig.resTablePersonsFeature");

        // Create fields for the minimum number of persons
        NumericInputField minNumberField = new NumericInputField();
        // Both person fields use the long-to-BigDecimal binding. Their values feed both the
        // greater-than-zero checks and the min-less-or-equal-max check registered for tables.
        minNumberField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.tableTopic.settings.minPersons.label");
        minNumberField.binding = BindingsHelper.long2BigDecimalBinding(
                m_site,
                "oprBusinessConfig.resTableMinPersons");

        minNumberField.setStepperConfig(StepperConfig.createNumericStepper(BigDecimal.ONE, BigDecimal.ONE, null));

        // Create fields for the maximum number of persons
        NumericInputField maxNumberField = new NumericInputField();
        maxNumberField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.tableTopic.settings.maxPersons.label");
        maxNumberField.binding = BindingsHelper.long2BigDecimalBinding(
                m_site,
                "oprBusinessConfig.resTableMaxPersons");

        maxNumberField.setStepperConfig(StepperConfig.createNumericStepper(BigDecimal.ONE, BigDecimal.ONE, null));

        // Create the input field set
        InputSection capacitySection = new InputSection();
        capacitySection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.tableTopic.settings.capacity.title");
        capacitySection.description = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.tableTopic.settings.capacity.description"));
        InputFieldSet featureFieldSet = new InputFieldSet();
        featureFieldSet.addField(mandatoryPersonsFeature);
        capacitySection.addFieldSet(featureFieldSet);
        // The minimum and maximum persons fields share one compound field laid out in two columns,
        // in the order min then max.
        CompoundInputFieldSet personsFieldSet = new CompoundInputFieldSet();
        personsFieldSet.numberOfColumns = 2;
        CompoundInputField personsField = new CompoundInputField();
        personsField.fields = new InputField[] {minNumberField, maxNumberField};
        personsFieldSet.addField(personsField);
        capacitySection.addFieldSet(personsFieldSet);
        tableGeneralDetailContent.addSection(capacitySection);

        // Create the field set to set the minimum and maximum period ahead for which reservations can be made
        N4ReservableAheadInputField minReservableAheadField = new N4ReservableAheadInputField(
                m_site,
                "oprBusinessConfig.resTableMinAdvancedReservationPeriod",
                false);
        // The third constructor argument is false for the minimum horizon and true for the
        // maximum, matching how the two fields are constructed here and in the service tab.
        minReservableAheadField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.tableTopic.settings.minAhead.label");

        N4ReservableAheadInputField maxReservableAheadField = new N4ReservableAheadInputField(
                m_site,
                "oprBusinessConfig.resTableMaxAdvancedReservationPeriod",
                true);
        maxReservableAheadField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.tableTopic.settings.maxAhead.label");

        // Create the input field set for the minimum and maximum period ahead
        CompoundInputFieldSet aheadFieldSet = new CompoundInputFieldSet();
        aheadFieldSet.numberOfColumns = 2;
        CompoundInputField aheadField = new CompoundInputField();
        aheadField.fields = new InputField[] {minReservableAheadField, maxReservableAheadField};
        aheadFieldSet.addField(aheadField);
        aheadFieldSet.description = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.tableTopic.settings.ahead.description"));
        InputSection aheadSection = new InputSection();
        aheadSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.tableTopic.settings.ahead.title");
        aheadSection.addFieldSet(aheadFieldSet);
        tableGeneralDetailContent.addSection(aheadSection);

        // Create the configuration for the selection input to select the unit
        SelectionInputConfiguration<UnitOfTime> unitConfiguration =
                new SelectionInputConfiguration<>(
                        new FlatSelectionInputMethod(new ArrayBasedFlatInputDataSource(Arrays.asList(
                                new InputOption<>(UnitOfTime.MINUTES.getLocalizedString(), UnitOfTime.MINUTES),
                                new InputOption<>(UnitOfTime.HOURS.getLocalizedString(), UnitOfTime.HOURS)
                                )),
                                FlatSelectionInputDisplayMode.LIST));

        // Create an input field to set the smallest available time slot interval
        QuantityInputField<UnitOfTime> timeIntervalInputField = new QuantityInputField<>();

        // The time slot interval is bound directly as a Quantity, unlike the durations below,
        // which go through a long-to-quantity conversion.
        timeIntervalInputField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.tableTopic.settings.timeSlotInterval.label");
        timeIntervalInputField.binding = Bindings.bidiBind(
                m_site,
                "oprBusinessConfig.resTableTimeSlotInterval");
        // Only minutes and hours are selectable through unitConfiguration, and new values start in
        // minutes.
        timeIntervalInputField.defaultUnit = UnitOfTime.MINUTES;
        timeIntervalInputField.unitInputConfiguration = unitConfiguration;

        InputFieldSet timeSlotFieldSet = new InputFieldSet();
        timeSlotFieldSet.addField(timeIntervalInputField);
        timeSlotFieldSet.intro = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.tableTopic.settings.timeSlotInterval.intro"));
        InputSection timeSlotSection = new InputSection();
        timeSlotSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.tableTopic.settings.timeSlotInterval.title");
        timeSlotSection.addFieldSet(timeSlotFieldSet);
        tableGeneralDetailContent.addSection(timeSlotSection);

        // Create the input field set for the minimum and maximum duration of a reservation

        // Reuse the configuration for the selection input to select the unit
        QuantityInputField<UnitOfTime> minDurationInputField = new QuantityInputField<>();

        minDurationInputField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.tableTopic.settings.minDuration.label");
        // The config holds durations as Long values; long2QuantityTimeBinding converts between
        // that stored value and the field's Quantity.
        minDurationInputField.binding = BindingsHelper.long2QuantityTimeBinding(
                m_site,
                "oprBusinessConfig.resTableMinDuration");
        minDurationInputField.defaultUnit = UnitOfTime.MINUTES;
        minDurationInputField.unitInputConfiguration = unitConfiguration;

        QuantityInputField<UnitOfTime> maxDurationInputField = new QuantityInputField<>();
        maxDurationInputField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.tableTopic.settings.maxDuration.label");
        maxDurationInputField.binding = BindingsHelper.long2QuantityTimeBinding(
                m_site,
                "oprBusinessConfig.resTableMaxDuration");
        // The maximum duration starts in hours while the minimum starts in minutes; both use the
        // same minutes-or-hours unit choice.
        maxDurationInputField.defaultUnit = UnitOfTime.HOURS;
        maxDurationInputField.unitInputConfiguration = unitConfiguration;

        CompoundInputFieldSet durationFieldSet = new CompoundInputFieldSet();
        durationFieldSet.numberOfColumns = 2;
        CompoundInputField durationField = new CompoundInputField();
        durationField.fields = new InputField[] {minDurationInputField, maxDurationInputField};
        durationFieldSet.addField(durationField);
        durationFieldSet.intro = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.tableTopic.settings.duration.intro"));
        InputSection durationSection = new InputSection();
        durationSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.tableTopic.settings.duration.title");
        durationSection.addFieldSet(durationFieldSet);
        tableGeneralDetailContent.addSection(durationSection);

        return tableGeneralDetailContent;
    }

    /**
     * Get the "General" tab content for service reservations
     * @return "General" tab content (a detail view content) for service reservations
     */
    private ContentViewContent getContentForReservationService() {
        // Create the content for the "General" tab for service reservations
        DetailContent tableGeneralDetailContent = new DetailContent();

        // Create the configuration for the selection input to select the unit
        SelectionInputConfiguration<UnitOfTime> unitConfiguration =
                new SelectionInputConfiguration<>(
                        new FlatSelectionInputMethod(new ArrayBasedFlatInputDataSource(Arrays.asList(
                                new InputOption<>(UnitOfTime.MINUTES.getLocalizedString(), UnitOfTime.MINUTES),
                                new InputOption<>(UnitOfTime.HOURS.getLocalizedString(), UnitOfTime.HOURS)
                                )),
                                FlatSelectionInputDisplayMode.LIST));

        // Create the field set wrapping the selection input field for the top level categories
        // Currently, only Resource Browsing Categories are supported
        CategoryAllCategoriesScope listScope = new CategoryAllCategoriesScope();
        // Options are active, top-level (no parent) categories of the resource browse type, sorted
        // by name.
        listScope.type = Collections.singletonList(CategoryType.RESOURCE_BROWSE_TYPE);
        listScope.conditionsHasParents = Boolean.FALSE;
        listScope.conditionsIsActive = Boolean.TRUE;
        listScope.setNameFilter("");
        listScope.addSort("name");

        MultiSelectionInputField<PDORef<Category>, Category> topLevelCategoriesInput = new MultiSelectionInputField<>();

        topLevelCategoriesInput.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.serviceTopic.settings.topLevelCategories.label");
        // The selection is stored in the topic's "topLevelCategories" list, not in the site's
        // business config.
        topLevelCategoriesInput.binding = Bindings.bindDataList(m_topic, "topLevelCategories");
        topLevelCategoriesInput.displayMode = CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;
        topLevelCategoriesInput.options = listScope;
        topLevelCategoriesInput.delegate = new SelectionInputFieldDelegate<SelectionInputField<PDORef<Category>, Category>, PDORef<Category>, Category>() {
            @Override
            public Promise<PDORef<Category>, ?> convertToValue(
                    SelectionInputField<PDORef<Category>, Category> inputField,
                    Category option) {
                // A chosen Category is stored as its reference, obtained with
                // getDOReference(false), which matches the PDORef element type of the bound list.
                return Promise.success(option.getDOReference(false));
            }

            @Override
            public TemplateConfig<Category> getTemplateConfigForOption(
                    SelectionInputField<PDORef<Category>, Category> inputField,
                    Category option) {
                // Each option row shows the category's name as its single primary line.
                SingleLineTemplateValue value = new SingleLineTemplateValue();
                value.setPrimaryInfo(N4CoreHelper.nameFromDataObject(option));
                return new TemplateConfig<>(value);
            }

            @Override
            public String getOptionListLabel(
                    SelectionInputField<PDORef<Category>, Category> inputField) {
                return I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.serviceTopic.settings.topLevelCategories.optionListLabel");
            }
        };

        // Sets the text function for the display mode
        topLevelCategoriesInput.displayModeDelegate =
                new CollectionValueDisplayDelegate<MultiSelectionInputField<PDORef<Category>, Category>, PDORef<Category>>() {
                    @Override
                    public String getTextForValue(
                            MultiSelectionInputField<PDORef<Category>, Category> component, PDORef<Category> value) {
                        // Stored values are references, so the enumeration text is taken from each
                        // reference through nameFromDataObject.
                        return N4CoreHelper.nameFromDataObject(value);
                    }
        };

        InputSection categoriesSection = new InputSection();
        categoriesSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.serviceTopic.settings.topLevelCategories.title");
        InputFieldSet categoriesFieldSet = new InputFieldSet();
        categoriesFieldSet.addField(topLevelCategoriesInput);
        categoriesFieldSet.intro = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.serviceTopic.settings.topLevelCategories.intro"));
        categoriesSection.addFieldSet(categoriesFieldSet);
        tableGeneralDetailContent.addSection(categoriesSection);

        // Create the field set to select whether service reservations require a confirmation
        BooleanInputField serviceReservationsNeedConfirmation = new BooleanInputField();
        // Same confirmation toggle as for tables, but bound to the service config path.
        serviceReservationsNeedConfirmation.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.serviceTopic.settings.managment.confirmation.label");
        serviceReservationsNeedConfirmation.binding = Bindings.bidiBind(
                m_site,
                "oprBusinessConfig.resServiceReservationRequiresConfirmation");
        InputFieldSet confirmationFieldSet = new InputFieldSet();
        confirmationFieldSet.addField(serviceReservationsNeedConfirmation);
        confirmationFieldSet.description = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.serviceTopic.settings.managment.description"));
        InputSection managementSection = new InputSection();
        managementSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.serviceTopic.settings.managment.title");
        managementSection.addFieldSet(confirmationFieldSet);
        tableGeneralDetailContent.addSection(managementSection);

        // Create the field set to set the minimum and maximum period ahead for which reservations can be made
        N4ReservableAheadInputField minReservableAheadField = new N4ReservableAheadInputField(
                m_site,
                "oprBusinessConfig.resServiceMinAdvancedReservationPeriod",
                false);
        // The minimum and maximum horizon fields mirror the table tab, using the service paths and
        // the same false and true flags.
        minReservableAheadField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.serviceTopic.settings.minAhead.label");

        N4ReservableAheadInputField maxReservableAheadField = new N4ReservableAheadInputField(
                m_site,
                "oprBusinessConfig.resServiceMaxAdvancedReservationPeriod",
                true);
        maxReservableAheadField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.serviceTopic.settings.maxAhead.label");

        CompoundInputFieldSet aheadFieldSet = new CompoundInputFieldSet();
        aheadFieldSet.numberOfColumns = 2;
        CompoundInputField aheadField = new CompoundInputField();
        aheadField.fields = new InputField[] {minReservableAheadField, maxReservableAheadField};
        aheadFieldSet.addField(aheadField);
        aheadFieldSet.description = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.serviceTopic.settings.ahead.description"));
        InputSection aheadSection = new InputSection();
        aheadSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.serviceTopic.settings.ahead.title");
        aheadSection.addFieldSet(aheadFieldSet);
        tableGeneralDetailContent.addSection(aheadSection);

        // Create an input field to set the smallest available time slot interval
        QuantityInputField<UnitOfTime> timeIntervalInputField = new QuantityInputField<>();

        timeIntervalInputField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.serviceTopic.settings.timeSlotInterval.label");
        // Bound as a Quantity; its positivity is checked by the quantityGreaterThanZero constraint
        // from initReservationService.
        timeIntervalInputField.binding = Bindings.bidiBind(
                m_site,
                "oprBusinessConfig.resServiceTimeSlotInterval");
        timeIntervalInputField.defaultUnit = UnitOfTime.MINUTES;
        timeIntervalInputField.unitInputConfiguration = unitConfiguration;

        InputFieldSet timeSlotFieldSet = new InputFieldSet();
        timeSlotFieldSet.addField(timeIntervalInputField);
        timeSlotFieldSet.intro = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.serviceTopic.settings.timeSlotInterval.intro"));
        InputSection timeSlotSection = new InputSection();
        timeSlotSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.serviceTopic.settings.timeSlotInterval.title");
        timeSlotSection.addFieldSet(timeSlotFieldSet);
        tableGeneralDetailContent.addSection(timeSlotSection);

        // Create the input field set for the minimum and maximum duration of a reservation

        // Reuse the configuration for the selection input to select the unit
        QuantityInputField<UnitOfTime> minDurationInputField = new QuantityInputField<>();

        minDurationInputField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.serviceTopic.settings.minDuration.label");
        // Service durations use the long-to-quantity binding, and the min-less-or-equal-max
        // service constraint validates them.
        minDurationInputField.binding = BindingsHelper.long2QuantityTimeBinding(
                m_site,
                "oprBusinessConfig.resServiceMinDuration");
        minDurationInputField.defaultUnit = UnitOfTime.MINUTES;
        minDurationInputField.unitInputConfiguration = unitConfiguration;

        QuantityInputField<UnitOfTime> maxDurationInputField = new QuantityInputField<>();
        maxDurationInputField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.serviceTopic.settings.maxDuration.label");
        maxDurationInputField.binding = BindingsHelper.long2QuantityTimeBinding(
                m_site,
                "oprBusinessConfig.resServiceMaxDuration");
        maxDurationInputField.defaultUnit = UnitOfTime.HOURS;
        maxDurationInputField.unitInputConfiguration = unitConfiguration;

        CompoundInputFieldSet durationFieldSet = new CompoundInputFieldSet();
        durationFieldSet.numberOfColumns = 2;
        CompoundInputField durationField = new CompoundInputField();
        durationField.fields = new InputField[] {minDurationInputField, maxDurationInputField};
        durationFieldSet.addField(durationField);
        durationFieldSet.intro = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.serviceTopic.settings.duration.intro"));
        InputSection durationSection = new InputSection();
        durationSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.serviceTopic.settings.duration.title");
        durationSection.addFieldSet(durationFieldSet);
        tableGeneralDetailContent.addSection(durationSection);

        // Create the field set to set the way services are displayed.
        BooleanInputField useSimpleStyleForServiceBrowsing = new BooleanInputField();
        // The switch shows the inverse of the stored flag, so the getter and setter below both
        // negate it.
        useSimpleStyleForServiceBrowsing.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.serviceTopic.settings.layout.simpleStyle.label");
        // The toggle state does not reflect the boolean value in the business configuration, but its inverse.
        // If the property in the business configuration is undefined, the toggle is on.
        useSimpleStyleForServiceBrowsing.binding = Bindings.bidiBindComputed(
                m_site,
            (ctx) -> {
                // Reads the stored flag through the binding context.
                Boolean dbValue = (Boolean) ctx.get(
                        "oprBusinessConfig.resServiceUseSimpleStyleForServiceBrowsing");
                // Only a stored TRUE turns the switch off; FALSE and a missing value both show it
                // on.
                if (null != dbValue && dbValue.booleanValue()) {
                    return Boolean.FALSE;
                } else {
                    // Covers both an explicit FALSE and an unset property, so a topic without the
                    // setting shows the switch on.
                    return Boolean.TRUE;
                }
            },
            (ctx, v) ->
                ctx.set("oprBusinessConfig.resServiceUseSimpleStyleForServiceBrowsing",
                    (null == v) ? Boolean.TRUE : (v.booleanValue() ? Boolean.FALSE : Boolean.TRUE)));

        // Create the input field set
        InputFieldSet layoutFieldSet = new InputFieldSet();
        layoutFieldSet.addField(useSimpleStyleForServiceBrowsing);
        InputSection layoutSection = new InputSection();
        layoutSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.serviceTopic.settings.layout.title");
        layoutSection.addFieldSet(layoutFieldSet);
        tableGeneralDetailContent.addSection(layoutSection);

        // Sections appear in the order they were added: categories, management, booking horizon,
        // time slot, duration, layout.
        return tableGeneralDetailContent;
    }

}
