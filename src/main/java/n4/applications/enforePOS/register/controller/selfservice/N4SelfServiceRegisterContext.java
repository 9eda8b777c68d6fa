/*
 * Holds the state of one self-service register session: the current order, the shop's category and
 * product lists, and the sales channel that filters products. The constructor installs an empty
 * order right away. setup() must resolve before the category and resource getters return anything
 * but null. It reads the first web-shop channel: an external channel is set up from its site's
 * shop configuration, and anything else from all active root browse categories plus the
 * application's own channel. View controllers call back in to add line items, open the cart, start
 * payment and return to the start page, and createNewOrder swaps in a fresh order after checkout
 * or idling. Promises for the full product list and for each category's active children are
 * cached, and a cached promise that fails is dropped so the next request fetches again.
 */
package n4.applications.enforePOS.register.controller.selfservice;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4ServiceManagerAPI;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.categories.CategoryDORef;
import com.n4.framework.metacompany.categories.query.CategoryAllCategoriesScope;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.metacompany.resources.SalesItemType;
import com.n4.framework.metacompany.resources.options.DefaultOptionConfiguration;
import com.n4.framework.metacompany.resources.options.ReductionPricingMode;
import com.n4.framework.metacompany.resources.query.ResourceAllSalesItemScope;
import com.n4.framework.metacompany.saleschannel.ExternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannelType;
import com.n4.framework.metacompany.saleschannel.query.SalesChannelAllSalesChannelsScope;
import com.n4.framework.metacompany.sites.OPRBusinessConfig;
import com.n4.framework.metacompany.sites.SiteTopic;
import com.n4.framework.metacompany.sites.SiteTopicType;
import com.n4.framework.metacompany.sites.query.SiteAllSitesScope;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.model.internal.PersistenceCoordinator;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui.templates.metacompany.resources.ResourceOptionTemplateConvertAPI;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.ViewController;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.app.navigation.UIStackType;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.HasActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4MultiFetchHelper;
import com.n4.framework.util.SortOrder;
import com.n4.framework.view.N4GlobalConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.controller.lineitem.N4ConfigureLineItemContext;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Session object shared by the self-service view controllers; it is created with the register data
 * and the action whose navigation it pushes onto.
 */
class N4SelfServiceRegisterContext extends N4Object {

    private static final long serialVersionUID = -2668300504826377445L;

    private N4RegisterData m_data;
    private ActionBase m_action;
    /**
     * Keyed by category ID and holding promises rather than results, so callers asking for the
     * same category while a fetch is running share that one fetch. Every read and write
     * synchronizes on this map.
     */
    private Map<String, Promise<DataList<Category>, ?>> m_subcategoryCache = new HashMap<>();
    /**
     * Null until setup() resolves; then filled by setupFromOpr or setupClassic, as are the three
     * lists below.
     */
    private List<Category> m_topLevelCategories;
    private List<Category> m_featuredCategories;
    private List<Resource> m_featuredResources;
    private List<Resource> m_highlightedResources;
    /**
     * Created lazily by getAllResourcesPromise and set back to null whenever m_salesChannel
     * changes, so the next call queries with the new channel.
     */
    private Promise<List<Resource>, ?> m_allResourcePromise;
    private N4SelfServiceRegisterNotificationHandler m_smfNotificaitonHandler;
    /**
     * Null until setup assigns it; in setupClassic that happens only after the category fetch
     * resolves.
     */
    private PDORef<SalesChannel> m_salesChannel;
    /**
     * Last controller given to setCurrentController; updateEvaluationResults forwards to it.
     */
    private ViewController m_controller;

    /**
     * An order is created here so hasOrder and addLineItem have an order before any setup runs.
     * The notification handler is only created and registered when a service manager API exists;
     * otherwise getSMFNotificaitonHandler returns null.
     */
    N4SelfServiceRegisterContext(N4RegisterData data, ActionBase action) {
        this.m_data = data;
        this.m_data.initStrings();
        this.m_action = action;
        this.createNewOrder();

        N4ServiceManagerAPI smfapi = N4Factory.getInstance().getServiceManagerAPI();
        if (smfapi != null) {
            m_smfNotificaitonHandler = new N4SelfServiceRegisterNotificationHandler();
            smfapi.setSMFNotificationCallback(m_smfNotificaitonHandler);
        }
    }

    N4SelfServiceRegisterNotificationHandler getSMFNotificaitonHandler() {
        return this.m_smfNotificaitonHandler;
    }

    N4RegisterData getData() {
        return m_data;
    }

    N4ApplicationData getApplicationData() {
        return m_data.applicationData;
    }

    List<Category> getTopLevelCategories() {
        return m_topLevelCategories;
    }

    List<Category> getFeaturedCategories() {
        return m_featuredCategories;
    }

    List<Resource> getFeaturedResources() {
        return m_featuredResources;
    }

    List<Resource> getHighlightedResources() {
        return m_highlightedResources;
    }

    /**
     * Returns the cached promise if there is one. Otherwise it queries orderable, enabled
     * resources and variant roots of every sales item type in the current channel, sorted by name,
     * and caches that promise.
     */
    Promise<List<Resource>, ?> getAllResourcesPromise() {
        if (m_allResourcePromise == null) {
            ResourceAllSalesItemScope scope = new ResourceAllSalesItemScope();

            scope.conditionsCanBeOrdered = Boolean.TRUE;
            scope.conditionsIsDisabled = Boolean.FALSE;
            scope.conditionsClassType = Arrays.asList(ResourceClassType.RESOURCE, ResourceClassType.VARIANT_ROOT);
            scope.conditionsSalesItemType = Arrays.asList(SalesItemType.values());
            scope.conditionsSalesChannel = Collections.singletonList(this.getSalesChannel());
            scope.addSort("name", SortOrder.ASCENDING);

            // on failure, drop the cached promise and retry
            m_allResourcePromise = DataSourceHelper.fetchAll(scope).then(p -> p, o -> {
                // Clearing the field first makes the recursive call build a new query instead of
                // returning this failed promise, and the new promise is stored in the field by
                // that call.
                this.m_allResourcePromise = null;
                return this.getAllResourcesPromise();
            });
        }
        return m_allResourcePromise;
    }

    /**
     * Builds an order from the register settings, wraps it, resets the order-update state with it
     * and installs it as the current order. In desktop mode a cart controller shown as the main
     * order view is refreshed so it displays the new, empty order.
     */
    void createNewOrder() {
        final Order order = m_data.createSalesOrderFromSettings(null);
        final OrderCDO cdo = new OrderCDO(order);
        m_data.resetOrderUpdate(cdo);
        m_data.data.setOrder(cdo);

        if (!N4GlobalConfig.USE_MOBILE_MODE && m_data.mainOrderViewController instanceof N4SelfServiceRegisterCartViewController) {
            ((N4SelfServiceRegisterCartViewController) m_data.mainOrderViewController).updateOrder();
        }
    }

    /**
     * A freshly created order with no root line items counts as no order, so this is true only
     * once something has been added.
     */
    boolean hasOrder() {
        OrderCDO order = m_data.data.getOrder();
        return order != null && order.getRootLineItems().size() != 0;
    }

    /**
     * The identifier is set to the simple class name because gotoStartPage pops the main stack by
     * simple class names. Only a controller with an action menu gets one. In mobile mode with CART
     * it gets a basket primary action that opens the cart. Every other case sets the menu to null,
     * which clears any menu left from before.
     */
    void setCurrentController(ViewController viewController, SelfServiceActionType actionType) {
        viewController.identifier = viewController.getClass().getSimpleName();
        m_controller = viewController;

        viewController.setTitle(m_data.applicationData.getOrganizationFile().getOrganizationName().getCommonName());

        if (viewController instanceof HasActionMenu) {
            ActionMenu menu;

            if (N4GlobalConfig.USE_MOBILE_MODE && actionType == SelfServiceActionType.CART) {
                PlainPrimaryAction item = new PlainPrimaryAction();
                item.icon = "basket";
                item.label = I18N.translate("n4.applications.enforePOS.service.seatingChartViewController.checkOutActionButton.label");
                item.onTriggered.add(i -> showCart());

                menu = new ActionMenu();
                menu.primaryAction = item;
            } else {
                menu = null;
            }
            ((HasActionMenu) viewController).setActionMenu(menu);
        }
    }

    /**
     * Each call pushes a new cart controller onto the top navigation layer.
     */
    void showCart() {
        N4SelfServiceRegisterCartViewController controller = new N4SelfServiceRegisterCartViewController(this);
        m_action.getNavigation().getTopLayer().push(controller);
    }

    /**
     * If no order is installed, a new one is created first, so the item always has an order to
     * join. The order update is started after the item is added.
     */
    void addLineItem(LineItemCDO item) {
        if (m_data.data.getOrder() == null) {
            createNewOrder();
        }
        m_data.data.getOrder().addLineItem(item);
        m_data.startOrderUpdate();
    }

    /**
     * preSetup runs through the action's async UI executor. The controller is pushed only in the
     * success handler. A failure goes to the empty failure handler, so nothing is pushed.
     */
    void payOrder() {
        N4SelfServiceRegisterPaymentController controller = new N4SelfServiceRegisterPaymentController(getData());

        m_action.asyncUI.execute(() -> controller.preSetup(m_action), null).then(new N4UIActionPromiseSuccessHandler<>(
                m_action,
                v -> {
                    m_action.getNavigation().getTopLayer().push(controller);
                    return v;
                }
        ), Promise.emptyFailureHandler());
    }

    /**
     * After checkout the paid order is replaced by a new empty one, exactly as createNewOrder
     * does.
     */
    void onFinishCheckout() {
        createNewOrder();
    }

    /**
     * Forwards only when the current controller is the product options view; for any other
     * controller this does nothing.
     */
    void updateEvaluationResults() {
        if (m_controller instanceof N4SelfServiceRegisterProductOptionsViewController == true) {
            ((N4SelfServiceRegisterProductOptionsViewController) m_controller).updateEvaluationResults();
        }
    }

    /**
     * Builds the display row for one resource option. The title comes from the cached resource's
     * name and its first identity image, or from the reference's display info when the resource is
     * not cached. The values depend on whether the configured line item already has a line for
     * this option. With no line, the row shows the price per option unit. With a line, the row
     * shows a quantity and price text that depend on the package settings.
     */
    TemplateConfig<ResourceOption> createTemplateConfigForResourceOption(ResourceOption option, N4ConfigureLineItemContext actionContext) {

        final LineItemCDO line = actionContext.getLineItemFromResourceOption(option);

        final DoubleLineWithIdentityImageTemplateValue tv = new DoubleLineWithIdentityImageTemplateValue();
        tv.setIdentityIcon("option");

        final PDORef<? extends Resource> resourceRef = option.getResource();
        final Resource res = actionContext.getData().resourceCache.findResource(resourceRef);
        if (res != null) {
            // Only the first identity image is used; a resource without images gets the generic
            // option icon set above.
            tv.setPrimaryInfo(res.getName());
            // Identity image
            if (res.getIdentityImages().size() > 0) {
                tv.setIdentityImageReference(res.getIdentityImages().get(0));
            }
        } else {
            // Fallback when the resource is not in the cache; with no display info either, the
            // title stays unset.
            final DisplayInfo info = resourceRef.getDisplayInfo();
            if (info != null) {
                tv.setPrimaryInfo(info.getName());
            }
        }

        if (line == null) {
            // No line means the option is not selected yet, so only the unit price is shown.
            tv.setPrimaryValue(ResourceOptionTemplateConvertAPI.getPricePerOptionUnit(option));
        } else {
            final Money price = line.getPricePerUnit();
            Quantity quantity = line.getQuantity();

            // If we have multiplicators such as "60 Kg per box", we have to adjust the quantities
            FixedPoint6 divider = actionContext.getLineItem().getOptionsMultiplicator();
            // A multiplicator of 1 or less leaves the quantity untouched. Example: a line quantity
            // of 120 with a multiplicator of 60 gives 2. quantityText is formatted after this
            // step, so it shows the adjusted quantity.
            if (quantity != null && divider != null && divider.greaterThan(FixedPoint6.fromInt(1))) {
                FixedPoint6 value = line.getQuantity().getValue().divide(divider);
                quantity = new Quantity(quantity.getUnit(), value);
            }
            // A null quantity gives an empty text, which is not "1x", but that case never reaches
            // the checks that use quantityText because it takes the zero-quantity branch below.
            String quantityText = quantity != null ? FormatHelper.formatQuantityWithXForPieces(quantity) : "";

            final Quantity unit = line.getResourceUnit();
            final DefaultOptionConfiguration defaultConfig = option.getDefaultOptionConfiguration();

            // A null or zero quantity is treated as the option being deselected and shows the "no"
            // badge.
            if (quantity == null || quantity.getValue().isZero()) {
                // 0 Quantity
                tv.setPrimaryValue(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionConfigurationLineItemTemplateValue.badgeText.no"));

                // 0 Quantity for package options results in price correction
                if (defaultConfig != null && price != null && !price.isZero() && (line.getAmount() == null || line.getAmount().isZero())) {

                    // A correction is shown only when a default configuration exists, the unit
                    // price is non-zero and the line amount is null or zero. An option not
                    // included in the price, or an included one with REDUCE_PRICE, shows minus the
                    // price. An included one with INCREMENT_CREDIT shows plus the price. Any other
                    // mode shows no secondary value.
                    if (!Boolean.TRUE.equals(defaultConfig.getIncludedInPrice())) {
                        tv.setSecondaryValue("-" + FormatHelper.formatMoney(price));
                    } else if (defaultConfig.getReductionPricingMode() == ReductionPricingMode.REDUCE_PRICE) {
                        tv.setSecondaryValue("-" + FormatHelper.formatMoney(price));
                    } else if (defaultConfig.getReductionPricingMode() == ReductionPricingMode.INCREMENT_CREDIT) {
                        tv.setSecondaryValue("+" + FormatHelper.formatMoney(price));
                    }
                }
            } else {

                // The included badge applies when the default configuration is included in the
                // price and the default quantity covers the chosen quantity. Example: default
                // quantity 3 and chosen quantity 2 pass this test, since 3 is at least 2. The
                // secondary text then joins the quantity text with "+" and the price of the
                // difference, which is 3 minus 2, so one unit.
                if (defaultConfig != null
                        && Boolean.TRUE.equals(defaultConfig.getIncludedInPrice())
                        && line.getDefaultOptionQuantity() != null
                        && line.getDefaultOptionQuantity().greaterThanOrEqual(quantity)) {
                    // Included in package
                    tv.setPrimaryValue(
                            I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionConfigurationLineItemTemplateValue.badgeText.included")
                    );

                    StringBuilder value = new StringBuilder();

                    // Show the quantity unless it is 1x, and the price of the difference to the included quantity
                    if (!quantityText.equals("1x")) {
                        value.append(quantityText);
                    }
                    // When the chosen quantity equals the default quantity no price part is
                    // appended, so choosing exactly 1x of an included option leaves the secondary
                    // value empty.
                    if (!line.getDefaultOptionQuantity().equals(quantity)) {
                        N4TemplateConversionHelper.appendJoin(value, "+" + FormatHelper.formatMoney(LineItemCDO.priceForQuantity(line.getDefaultOptionQuantity().subtract(quantity), price, unit)));
                    }

                    tv.setSecondaryValue(value.toString());
                } else {
                    // Outside the package case, a price for which Money.isNotZero is false shows
                    // the free badge. Otherwise the row shows the price for the chosen quantity,
                    // which priceForQuantity works out from the unit price and the resource unit.
                    if (!Money.isNotZero(price)) {
                        // Free option
                        if (Money.isNotZero(price)) {
                            tv.setPrimaryValue(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionConfigurationLineItemTemplateValue.badgeText.included"));
                        } else {
                            tv.setPrimaryValue(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionConfigurationLineItemTemplateValue.badgeText.free"));
                        }
                    } else {
                        // Standard option with quantity
                        tv.setPrimaryValue(FormatHelper.formatMoney(LineItemCDO.priceForQuantity(quantity, price, unit)));
                    }

                    // Only set quantity text, if it is a different value than 1x
                    if (!quantityText.equals("1x")) {
                        // Uses the adjusted quantity, so with a multiplicator this shows the
                        // number of packs rather than the raw quantity.
                        tv.setSecondaryValue(quantityText);
                    }
                }
            }
        }

        return new TemplateConfig<>(tv);
    }

    /**
     * Returns the cached promise for this category's ID, or starts one. On a miss, every child
     * reference is queued on a multi-fetch helper and loaded in one fetch. The result keeps the
     * children's stored order but only those whose active flag is TRUE; a null flag counts as
     * inactive. Each kept child is registered with the persistence coordinator.
     */
    Promise<DataList<Category>, ?> fetchSubcategoriesCached(Category category) {
        final String id = category.getID();

        synchronized (m_subcategoryCache) {
            Promise<DataList<Category>, ?> promise = m_subcategoryCache.get(id);

            if (promise == null) {
                N4MultiFetchHelper helper = new N4MultiFetchHelper();

                // Queuing every child before fetch() is what lets the callback read each one with
                // getObject afterwards.
                category.getChildren().forEach(x -> helper.get(x, null));

                promise = helper.fetch().then(v -> {
                    DataList<Category> result = new DataList<>();
                    for (PDORef<Category> ref : category.getChildren().getOrderedValues()) {
                        final Category child = ref.getObject();
                        if (Boolean.TRUE.equals(child.getIsActive())) {
                            PersistenceCoordinator.registerPDO(child);
                            result.push(child);
                        }
                    }
                    return result;
                }, Promise.emptyFailureHandler());
                // The promise is stored before the failure handler is attached. A failure removes
                // the entry under the same lock, so the next call for this category fetches again
                // rather than reusing the failure.
                m_subcategoryCache.put(id, promise);

                // drop failed fetches from the cache
                promise.then(Promise.emptySuccessHandler(), o -> {
                    synchronized (m_subcategoryCache) {
                        m_subcategoryCache.remove(id);
                        return o;
                    }
                });
            }

            return promise;
        }
    }

    /**
     * Only the first web-shop channel is considered. An external channel uses its site
     * configuration, while a plain channel or no channel at all, where instanceof is false for
     * null, falls back to setupClassic.
     */
    Promise<Void, ?> setup() {
        SalesChannelAllSalesChannelsScope scope = new SalesChannelAllSalesChannelsScope();
        scope.type = Collections.singletonList(SalesChannelType.WEB_SHOP);

        return DataSourceHelper.fetchFirst(scope).then(salesChannel -> {
            if (salesChannel instanceof ExternalSalesChannel) {
                return setupFromOpr((ExternalSalesChannel) salesChannel);
            } else {
                return setupClassic();
            }
        }, Promise.emptyFailureHandler());
    }

    /**
     * Keeps only the category references, dropping any other kind of entry in the list.
     */
    private DataList<PDORef<Category>> toCategoryList(DataList<?> dl) {
        return dl.stream().filter(o -> o instanceof CategoryDORef).map(x -> (CategoryDORef) x).collect(DataList.toDataList());
    }

    /**
     * Sets the channel first and restarts the product query without waiting for it, so the product
     * list loads while the site data is fetched. It then reads the first site for this channel,
     * its SHOP topic and its business configuration.
     */
    private Promise<Void, ?> setupFromOpr(ExternalSalesChannel salesChannel) {
        m_salesChannel = (PDORef<SalesChannel>) (PDORef) salesChannel.getDOReference(false);
        m_allResourcePromise = null;
        this.getAllResourcesPromise();

        SiteAllSitesScope scope = new SiteAllSitesScope();
        scope.conditionsSalesChannel = Collections.singletonList(salesChannel.getDOReference(true));

        // When there is no site, every derived value below is null. The result is a root-category
        // query, empty featured lists and no highlighted products.
        return DataSourceHelper.fetchFirst(scope).then(site -> {
            final SiteTopic topic = site != null
                    ?
                    site.getSiteTopics().stream()
                            .filter(x -> x.getType() == SiteTopicType.SHOP)
                            .findAny().orElse(null)
                    :
                    null;

            final DataList<PDORef<Category>> topLevelCategoryRefs = topic != null ? toCategoryList(topic.getTopLevelCategories()) : null;
            final OPRBusinessConfig config = site != null ? site.getOprBusinessConfig() : null;
            final DataList<PDORef<Category>> featuredCategoryRefs = config != null ? toCategoryList(config.getShopFeaturedCategories()) : null;
            final DataList<PDORef<Resource>> featuredResourcesRefs = config != null ? (DataList) config.getShopFeaturedResources() : null;
            final PDORef<Category> highlightedTag = config != null ? config.getShopHighlightTag() : null;

            final N4MultiFetchHelper multiFetchHelper = new N4MultiFetchHelper();
            final List<Promise<?, ?>> fetchAllPromises = new ArrayList<>(8);
            final DataList<Category> categories = new DataList<>();

            // Configured top-level references are fetched one by one. If there are none, all
            // active root browse categories are queried instead, sorted by name.
            if (topLevelCategoryRefs != null && topLevelCategoryRefs.size() > 0) {
                // Fetch top level categories not yet scheduled for fetching
                for (PDORef<Category> topRef : topLevelCategoryRefs) {
                    // isInFetchObjectList skips references already queued. Together with
                    // addUnique, a category that is both top-level and featured is loaded and
                    // stored once.
                    if (!multiFetchHelper.isInFetchObjectList(topRef)) {
                        multiFetchHelper.getReference(topRef, x -> categories.addUnique(x));
                    }
                }
            } else {
                // Load all root categories if none are defined
                CategoryAllCategoriesScope categoriesScope = new CategoryAllCategoriesScope();
                categoriesScope.setNameFilter("");
                categoriesScope.type = Collections.singletonList(CategoryType.RESOURCE_BROWSE_TYPE);
                categoriesScope.conditionsIsActive = Boolean.TRUE;
                categoriesScope.addSort("name");
                categoriesScope.conditionsHasParents = Boolean.FALSE;

                fetchAllPromises.add(DataSourceHelper.fetchAll(categoriesScope).then(categoryList -> {
                    for (Category category : categoryList) {
                        categories.addUnique(category);
                    }
                    return null;
                }, Promise.emptyFailureHandler()));
            }
            if (featuredCategoryRefs != null && featuredCategoryRefs.size() > 0) {
                for (PDORef<Category> topRef : featuredCategoryRefs) {
                    if (!multiFetchHelper.isInFetchObjectList(topRef)) {
                        multiFetchHelper.getReference(topRef, x -> categories.addUnique(x));
                    }
                }
            }

            final DataList<Resource> featuredResources = new DataList<>();
            // Featured resources go to their own list, because the mapping step looks them up
            // there by ID.
            if (featuredResourcesRefs != null && featuredResourcesRefs.size() > 0) {
                for (PDORef<Resource> resRef : featuredResourcesRefs) {
                    if (!multiFetchHelper.isInFetchObjectList(resRef)) {
                        multiFetchHelper.getReference(resRef, x -> featuredResources.push(x));
                    }
                }
            }

            // fetch() is called once, after all top-level, featured category and featured resource
            // references have been queued.
            fetchAllPromises.add(multiFetchHelper.fetch());

            // Read up to four products marked with the highlight tag (if defined)
            final List<Resource> mapMarkerList = new ArrayList<>(4);
            // Without a highlight tag no query runs, and m_highlightedResources ends up as an
            // empty list.
            if (highlightedTag != null) {
                final PDORef<ExternalSalesChannel> channelRef = salesChannel.getDOReference(false);

                // Query possible 4 highlighted items using the tag
                ResourceAllSalesItemScope highlightedScope = new ResourceAllSalesItemScope();
                highlightedScope.conditionsIsDisabled = Boolean.FALSE;
                highlightedScope.conditionsTag = Collections.singletonList(highlightedTag);
                highlightedScope.conditionsSalesChannel = Collections.singletonList((PDORef<SalesChannel>) (PDORef) channelRef);
                highlightedScope.conditionsClassType = Arrays.asList(ResourceClassType.RESOURCE, ResourceClassType.VARIANT_ROOT, ResourceClassType.VARIANT);
                highlightedScope.conditionsSalesItemType = Arrays.asList(SalesItemType.values());
                highlightedScope.addSort("name");

                final DataSource ds = highlightedScope.createDataSource();
                // The loop bound is the smaller of 4 and the data source's item count. Example:
                // with 2 matching items only indices 0 and 1 are read. Null entries are skipped,
                // so the list may hold fewer items than the count.
                fetchAllPromises.add(ds.fetchRange(0L, 4L).then(ignored -> {
                    for (long idx = 0; idx < Math.min(4L, ds.getNumberOfItems()); ++idx) {
                        final Resource res = (Resource) ds.get(idx);
                        if (res != null) {
                            mapMarkerList.add(res);
                        }
                    }

                    return null;
                }, Promise.emptyFailureHandler()));
            }

            final DataList<PDORef<Category>> topLevelCategoryRefsFinal = topLevelCategoryRefs;
            final DataList<PDORef<Category>> featuredCategoryRefsFinal = featuredCategoryRefs;
            final DataList<PDORef<Resource>> featuredResourceRefsFinal = featuredResourcesRefs;

            // The results are assigned only after every fetch in the list resolves, so the
            // category getters stay null until then.
            return Promise.all(fetchAllPromises).then(v -> {
                if (topLevelCategoryRefsFinal != null && topLevelCategoryRefsFinal.size() > 0) {
                    // Top-level categories follow the configured order and are looked up by ID in
                    // the shared list. In the fallback, categories with no parents are taken, and
                    // a root category loaded as a featured one is included too, since both sets
                    // share that list.
                    m_topLevelCategories = topLevelCategoryRefsFinal.stream().map(x -> categories.getByID(x.getID())).collect(Collectors.toList());
                } else {
                    // Select all categories with no parents
                    m_topLevelCategories = categories.stream().filter(x -> x.getParents().size() == 0).collect(Collectors.toList());
                }

                // Featured lists follow the configured order. A null reference list gives an empty
                // list, and so does an empty one, whose stream has no elements.
                m_featuredCategories = featuredCategoryRefsFinal != null
                        ? featuredCategoryRefsFinal.stream().map(x -> categories.getByID(x.getID())).collect(Collectors.toList())
                        : Collections.emptyList();
                m_featuredResources = featuredResourceRefsFinal != null
                        ? featuredResourceRefsFinal.stream().map(x -> featuredResources.getByID(x.getID())).collect(Collectors.toList())
                        : Collections.emptyList();
                m_highlightedResources = mapMarkerList;

                return null;
            }, Promise.emptyFailureHandler());
        }, Promise.emptyFailureHandler());
    }

    /**
     * Used when the web-shop channel is not external. Top-level categories are the active root
     * browse categories sorted by name, and there are no featured or highlighted entries.
     */
    private Promise<Void, ?> setupClassic() {
        CategoryAllCategoriesScope scope = new CategoryAllCategoriesScope();
        scope.setNameFilter("");
        scope.type = Collections.singletonList(CategoryType.RESOURCE_BROWSE_TYPE);
        scope.conditionsIsActive = Boolean.TRUE;
        scope.addSort("name");
        scope.conditionsHasParents = Boolean.FALSE;

        return DataSourceHelper.fetchAll(scope).then(categories -> {
            m_topLevelCategories = categories;

            // No info
            m_featuredCategories = Collections.emptyList();
            m_featuredResources = Collections.emptyList();
            m_highlightedResources = Collections.emptyList();

            // The channel comes from the application data and is set only inside this callback.
            // The product query is restarted here so it uses that channel.
            m_salesChannel = (PDORef<SalesChannel>) (PDORef) m_data.applicationData.getSalesChannel().getDOReference(false);
            m_allResourcePromise = null;
            this.getAllResourcesPromise();

            return null;
        }, Promise.emptyFailureHandler());
    }

    PDORef<SalesChannel> getSalesChannel() {
        return m_salesChannel;
    }

    /**
     * Idle timeout discards the current order the same way checkout does, by creating a fresh one.
     */
    void idleTrashOrder() {
        // Discard the unfinished order
        createNewOrder();
    }

    void gotoStartPage() {
        // Matches against the identifiers set in setCurrentController. Mobile mode returns to the
        // start controller and desktop mode to the main controller.
        UIStack mainStack = m_action.getNavigation().getTopLayer().getUIStackOfType(UIStackType.MAIN);

        if (N4GlobalConfig.USE_MOBILE_MODE) {
            // Fall back to start controller
            mainStack.popTo(N4SelfServiceRegisterStartViewController.class.getSimpleName());
        } else {
            mainStack.popTo(N4SelfServiceRegisterMainViewController.class.getSimpleName());
        }
    }

    @Override
    protected N4Object _createClone(int i) {
        return null;
    }

    /**
     * Passed to setCurrentController. CART adds the basket action in mobile mode, and NONE leaves
     * the controller without an action menu.
     */
    enum SelfServiceActionType {
        NONE,
        CART
    }
}
