/*
 * Builds the settings screen for a shop site topic: the site's OPR business config, the topic's
 * categories, the pickup locations of the mutable sales channel, and a list of the sales items
 * assigned to the channel. setup runs the parent setup first. It then fetches the organization
 * file and the pickup service locations in parallel, fills in a default delivery country, loads
 * the organization contact, and only then creates the three-tab content switcher. getContent sends
 * each tab identifier to one of three builders. The pickup tab reads m_pickupLocations and
 * m_orgContact, which setup fills, so content should only be requested after the setup promise
 * resolves. Several sections use a checkbox whose binding adds or removes the dependent fields
 * through handleFieldSetUpdate.
 */
package n4.applications.enforePOS.controller.opr;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.OrganizationLocation;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.SalesItemType;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.query.ResourceAllSalesItemScope;
import com.n4.framework.metacompany.saleschannel.ExternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.query.InternalSalesChannelAllInternalSalesChannelsScope;
import com.n4.framework.metacompany.sites.OPRBusinessConfig;
import com.n4.framework.metacompany.sites.OPRShopProductListingStoreFront;
import com.n4.framework.metacompany.sites.Site;
import com.n4.framework.metacompany.sites.SiteTopic;
import com.n4.framework.metacompany.ui.configuration.CollectionViewType;
import com.n4.framework.metacompany.util.MultiFetch;
import com.n4.framework.metacompany.util.MultiFetchObjectInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.businesscomponents.data.ArrayBasedFlatInputDataSource;
import com.n4.framework.ui.businesscomponents.fields.N4CountryAnchorInputField;
import com.n4.framework.ui.resourcemodule.tools.N4SalesCategoryListInputField;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherWidthMode;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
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
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.AnchorFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import n4.applications.enforePOS.controller.settings.N4SettingsSalesItemsEditor;

/**
 * Shop variant of N4SiteTopicDetailsViewController; m_site, m_topic, m_channel,
 * m_mutableSalesChannel and contentSwitcher are inherited and used here as they are.
 */
@SuppressWarnings("unchecked")
class N4ShopSiteTopicDetailsViewController extends N4SiteTopicDetailsViewController {

    private static final long serialVersionUID = 5110476749597506037L;

    /**
     * Tab identifiers shared by initContentSwitcher and getContent; routing compares against these
     * exact strings, so both sides must use the constants.
     */
    private static final String CONTENTTAB_GENERAL = "general";
    private static final String CONTENTTAB_PICKUP = "pickup";
    private static final String CONTENTTAB_PRODUCTS = "products";

    /**
     * Row template used for every item in the products tab, whatever the use case.
     */
    private static final TemplateConfig<Resource> TEMPLATE_ID_SHOP_SALES_ITEMS = new TemplateConfig<>("SalesItemReduced");
    /**
     * Sales item types shown in the products tab; the same list goes to the collection scope and
     * to the add-items editor, so both offer the same kinds of item.
     */
    private static final List<SalesItemType> s_shopSalesItemTypeFilter = Arrays.asList(SalesItemType.INVENTORY, SalesItemType.BUILD_TO_ORDER, SalesItemType.SALES_VOUCHER);

    /**
     * Set in setupForShop once the organization file's contact is fetched; checkOnValidPickupTimes
     * reads its locations for the opening-hours fallback, so it stays null until setup completes.
     */
    private OrganizationContact m_orgContact;
    /**
     * Pickup service locations, sorted by place name, filled by fetchPickupLocations; used both as
     * the pickup field's option list and as a lookup by ID when a selected reference has no loaded
     * object.
     */
    private DataList<ServiceLocation> m_pickupLocations = new DataList<>();

    /**
     * Only passes the arguments to the parent; no shop data is loaded until setup runs.
     */
    N4ShopSiteTopicDetailsViewController(SiteTopic topic, Site site, PDORef<ExternalSalesChannel> salesChannelRef, ExternalSalesChannel salesChannel) {
        super(topic, site, salesChannelRef, salesChannel);
    }


    /**
     * Chained with then, so setupForShop starts only after the parent setup succeeds, and the
     * returned promise resolves only after both are done.
     */
    @Override
    public Promise<Void, ?> setup() {
        return super.setup().then(v -> this.setupForShop(), Promise.emptyFailureHandler());
    }

    /**
     * Starts the organization-file lookup and the pickup-location fetch together, so neither waits
     * on the other.
     */
    private Promise<Void, ?> setupForShop() {
        Promise<OrganizationFile, ?> currentOrganizationFile = N4Environment.getCurrentOrganizationFile();
        Promise<?, ?> fetchPickupLocations = this.fetchPickupLocations();

        // The callback reads index 0 as the organization file, matching its position in the input
        // list; the pickup fetch's result is not read because it writes into m_pickupLocations
        // itself.
        return Promise.all(Arrays.asList(currentOrganizationFile, fetchPickupLocations))
                .then(list -> {
                    OrganizationFile file = (OrganizationFile) list.get(0);
                    OPRBusinessConfig oprBusinessConfig = m_site.getOprBusinessConfig();
                    // With no delivery country configured, the country of the organization's first
                    // address becomes the default. Nothing is set when the file has no
                    // address.
                    if(oprBusinessConfig != null && oprBusinessConfig.getShopDeliveryCountries().size() == 0 && file.getAddresses().size() > 0) {
                        Address firstAddress = file.getAddresses().get(0);
                        oprBusinessConfig.getShopDeliveryCountries().push(firstAddress.getCountry());
                    }
                    // The contact is fetched after the file because the file holds its reference;
                    // the switcher is built inside this callback, so tabs only exist once
                    // m_orgContact is set.
                    return file.getOrganizationContact().getOrFetchObject()
                            .then(m_orgContact -> {
                                this.m_orgContact = m_orgContact;
                                this.initContentSwitcher();
                                return null;
                            }, Promise.emptyFailureHandler());
                }, Promise.emptyAllAnyFailureHandler());
    }

    /**
     * Three text-only, equal-width tabs (general, pickup, products) with translated titles;
     * tabs[0], general, is the one selected at first.
     */
    private void initContentSwitcher() {

        ContentSwitcherTab[] tabs = new ContentSwitcherTab[]{
                new ContentSwitcherTab(CONTENTTAB_GENERAL, null, null, I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.module.shop.general.tab.title")),
                new ContentSwitcherTab(CONTENTTAB_PICKUP, null, null, I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.module.shop.pickup.tab.title")),
                new ContentSwitcherTab(CONTENTTAB_PRODUCTS, null, null, I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.module.shop.products.tab.title"))
        };

        this.contentSwitcher = new ContentSwitcher(tabs, tabs[0]);
        this.contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
        this.contentSwitcher.widthMode = ContentSwitcherWidthMode.SAME_WIDTH;
    }

    /**
     * A null tab or any identifier other than products or pickup falls through to the general
     * settings, so general is also the fallback for unknown tabs.
     */
    @Override
    public ContentViewContent getContent(ContentUICapabilities contentUICapabilities, ContentSwitcherTab contentSwitcherTab) {
        String identifier = contentSwitcherTab != null ? contentSwitcherTab.identifier : null;
        if(CONTENTTAB_PRODUCTS.equals(identifier)) {
            return this.getContentForShopProducts();
        } else if(CONTENTTAB_PICKUP.equals(identifier)) {
            return this.getContentForShopPickup();
        } else {
            return this.getContentForShopGeneral();
        }
    }

    /**
     * Shows or hides a toggle's dependent fields. The toggle must be field 0 of the set: every
     * later field is removed, and the given fields are appended again in list order only when
     * bulkActivation is true. For example, a set holding [toggle, title, categories] becomes
     * [toggle] for false and [toggle, title, categories] again for true. Calling it twice with the
     * same flag gives the same result, so it can run both at build time and from binding setters.
     */
    private static void handleFieldSetUpdate(boolean bulkActivation, InputFieldSet inputFieldSet, List<InputField> fields) {
        // Removing index 1 repeatedly shifts the remaining fields down, so the loop ends with only
        // the toggle left.
        while (inputFieldSet.getFields().size() > 1) {
            inputFieldSet.removeField(1);
        }
        if (bulkActivation) {
            for (InputField field : fields) {
                inputFieldSet.addField(field);
            }
        }
    }

    /**
     * Builds the general tab as a stack of sections in a fixed order: delivery countries, the
     * assembly time (developer options only), top-level categories, the start page, the product
     * listing, product details, order processing (developer options only) and gift wrap (developer
     * options only).
     */
    private ContentViewContent getContentForShopGeneral() {
        DetailContent content = new DetailContent();

//		Locations behaviors
        {
            // Bound to the delivery countries list on the site's business config, the same list
            // setupForShop may have seeded with the organization's first country; the field is
            // LOCKED and has no action handler.
            N4CountryAnchorInputField field = new N4CountryAnchorInputField(this.getAction(), m_site, "oprBusinessConfig.shopDeliveryCountries");
            field.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.countries.label");
            field.callToAction = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.countries.cta");
            field.accessLimitation = AccessLimitation.LOCKED;
            field.actionHandler = null;

            AnchorFieldSet fieldSet = new AnchorFieldSet();
            fieldSet.addField(field);
            fieldSet.intro = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.delivery.intro"));

            InputSection section = new InputSection();
            section.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.delivery.title");
            section.addFieldSet(fieldSet);
            content.addSection(section);
        }

        // Shown only when developer options are enabled; otherwise the assembly time is left out
        // of the screen.
        if(N4Config.DEVELOPER_OPTIONS_ENABLED) {
            QuantityInputField<UnitOfTime> field = new QuantityInputField<>();
            field.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.assembleTime.label");
            field.binding = Bindings.bidiBind(m_site, "oprBusinessConfig.shopShipmentAssemblyTime");
            // The stepper moves in steps of one, and values without a unit are taken as days.
            field.setStepperConfig(StepperConfig.createQuantityStepper(BigDecimal.ONE));
            field.defaultUnit = UnitOfTime.DAYS;
            InputSection section = new InputSection();
            section.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.order.title");
            InputFieldSet inputFieldSet = new InputFieldSet();
            inputFieldSet.addField(field);
            inputFieldSet.description = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.order.assemblyTime.description"));
            section.addFieldSet(inputFieldSet);
            content.addSection(section);
        }

        {
            N4SalesCategoryListInputField field = new N4SalesCategoryListInputField();
            field.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.topLevelCategories.label");
            // Unlike most fields here, this one binds to the topic rather than the site, as a data
            // list.
            field.binding = Bindings.bindDataList(m_topic, "topLevelCategories");

            InputSection section = new InputSection();
            section.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.topLevelCategories.title");
            InputFieldSet fieldSet = new InputFieldSet();
            fieldSet.addField(field);
            fieldSet.intro = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.topLevelCategories.intro"));
            section.addFieldSet(fieldSet);
            content.addSection(section);
        }

//		Start page configuration
        {

            // Its binding is assigned further down, after titleField, categoryField, productField,
            // objectInputField and the field set exist, because the setter lambda captures them.
            BooleanInputField useDefaultField = new BooleanInputField();
            useDefaultField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.startpage.use.label");

            TextInputField titleField = new TextInputField();
            titleField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.startpage.title.label");
            titleField.binding = Bindings.bidiBind(m_site, "oprBusinessConfig.shopProductListingStoreFrontTitle");

            // Registers a translated default for the topic's topicName each time the general
            // content is built.
            m_topic.setDefaultFor("topicName", I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.startpage.title.defaultValue"));

            N4SalesCategoryListInputField categoryField = new N4SalesCategoryListInputField();
            categoryField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.startpage.categories.label");
            // Featured categories are bound through LimitedDataListBinding with 3 as its limit
            // argument.
            categoryField.binding = LimitedDataListBinding.bindLimitedDataList(m_site, "oprBusinessConfig.shopFeaturedCategories", 3);

            // The resource picker is given the channel's reference, requested with the flag set to
            // true.
            N4ResourceListInputField productField = new N4ResourceListInputField(this.m_channel.getDOReference(true));
            productField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.startpage.products.label");
            // Featured resources use the same limited binding, with 6 as its limit argument.
            productField.binding = LimitedDataListBinding.bindLimitedDataList(m_site, "oprBusinessConfig.shopFeaturedResources", 6);

            N4CategoryTagsObjectInputField objectInputField = new N4CategoryTagsObjectInputField();
            objectInputField.binding = Bindings.bidiBind(m_site, "oprBusinessConfig.shopHighlightTag");
            objectInputField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.startpage.highlightTag.label");
            objectInputField.prompt = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.startpage.highlightTag.prompt");
            objectInputField.callToAction = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.startpage.highlightTag.callToAction");

            InputSection section = new InputSection();
            section.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.startpage.title");
            InputFieldSet inputFieldSet = new InputFieldSet();
            inputFieldSet.addField(useDefaultField);
            inputFieldSet.intro = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.startpage.intro"));
            section.addFieldSet(inputFieldSet);

            // Fields shown only while the start-page checkbox is checked; their order here is the
            // order they appear after the checkbox.
            List<InputField> bulkActivationFields = new ArrayList<>();
            bulkActivationFields.add(titleField);
            bulkActivationFields.add(categoryField);
            bulkActivationFields.add(productField);
            bulkActivationFields.add(objectInputField);

            // Reads as checked only when the store front is ADVERTISED_ITEMS; null or any other
            // value reads as unchecked. On write, true stores ADVERTISED_ITEMS and shows the four
            // fields; false or null stores ALL_PRODUCTS and removes them.
            useDefaultField.binding = Bindings.bidiBindComputed(m_site, context -> {
                return context.get("oprBusinessConfig.shopProductListingStoreFront") == OPRShopProductListingStoreFront.ADVERTISED_ITEMS;
            }, (context, useDefault) -> {
                //checked: show advertised items and the fields configuring them
                OPRShopProductListingStoreFront setValue = OPRShopProductListingStoreFront.ALL_PRODUCTS;
                boolean bulkActivation = false;
                if (Boolean.TRUE.equals(useDefault)) {
                    bulkActivation = true;
                    setValue = OPRShopProductListingStoreFront.ADVERTISED_ITEMS;
                }
                context.set("oprBusinessConfig.shopProductListingStoreFront", setValue);
                handleFieldSetUpdate(bulkActivation, inputFieldSet, bulkActivationFields);
                // Reports the write as accepted after both the config value and the field set have
                // been updated.
                return Boolean.TRUE;
            });
            // Syncs the field set with the stored value at build time; without this the dependent
            // fields would stay hidden until the checkbox is toggled, even when ADVERTISED_ITEMS
            // is already stored.
            handleFieldSetUpdate(Boolean.TRUE.equals(useDefaultField.binding.getValue()), inputFieldSet, bulkActivationFields);

            content.addSection(section);
        }

//		List view configuration
        {
            // Offers exactly three listing layouts, TILES, CARDS and LIST, and writes the chosen
            // CollectionViewType straight to the business config.
            SingleSelectionInputField<CollectionViewType, CollectionViewType> listViewField = new SingleSelectionInputField<>();
            listViewField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.productDisplayModeSelection.label");
            listViewField.binding = Bindings.bidiBind(m_site, "oprBusinessConfig.shopProductListingDisplayMode");
            listViewField.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
            listViewField.options = Arrays.asList(
                    CollectionViewType.TILES,
                    CollectionViewType.CARDS,
                    CollectionViewType.LIST
            );
            // Each option is its own value, so convertToValue resolves at once with the option;
            // rows show the type's localized string as a single line.
            listViewField.delegate = new SelectionInputFieldDelegate<SelectionInputField<CollectionViewType, CollectionViewType>, CollectionViewType, CollectionViewType>() {
                @Override
                public Promise<CollectionViewType, ?> convertToValue(SelectionInputField<CollectionViewType, CollectionViewType> field, CollectionViewType collectionViewType) {
                    return Promise.success(collectionViewType);
                }

                @Override
                public TemplateConfig<CollectionViewType> getTemplateConfigForOption(SelectionInputField<CollectionViewType, CollectionViewType> field, CollectionViewType collectionViewType) {
                    SingleLineTemplateValue templateValue = new SingleLineTemplateValue();
                    templateValue.setPrimaryInfo(collectionViewType.getLocalizedString());
                    return new TemplateConfig<>(templateValue);
                }

                @Override
                public String getOptionListLabel(SelectionInputField<CollectionViewType, CollectionViewType> field) {
                    return I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.productDisplayModeSelection.optionListLabel");
                }
            };
            // Empty anonymous delegate: the display falls back to the interface's default
            // behaviour.
            listViewField.displayModeDelegate = new ObjectValueDisplayDelegate<SingleSelectionInputField<CollectionViewType, CollectionViewType>, CollectionViewType>() {
            };

            BooleanInputField useFiltersField = new BooleanInputField();
            useFiltersField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.productShowFilter.label");
            // The config stores a disabled flag, so the checkbox shows its inverse. For example,
            // null or FALSE stored shows checked and TRUE shows unchecked; writing true stores
            // FALSE, while false or null stores TRUE.
            useFiltersField.binding = Bindings.bidiBindComputed(m_site, context -> {
                Boolean showFilters = (Boolean) context.get("oprBusinessConfig.shopProductListingFiltersDisabled");
                return showFilters != null && showFilters ? Boolean.FALSE : Boolean.TRUE; //Filters are active by default, so we only need to take care about explicitly disabled filters
            }, (context, out) -> context.set("oprBusinessConfig.shopProductListingFiltersDisabled", out == null ? Boolean.TRUE : out ? Boolean.FALSE : Boolean.TRUE));

            InputSection section = new InputSection();
            section.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.productListing.title");
            InputFieldSet inputFieldSet = new InputFieldSet();
            inputFieldSet.addField(listViewField);
            inputFieldSet.addField(useFiltersField);
            section.addFieldSet(inputFieldSet);

            content.addSection(section);
        }

//		Product details configuration
        {
            BooleanInputField useSpecialInstructions = new BooleanInputField();
            NumericInputField maxChars = new NumericInputField();

            useSpecialInstructions.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.specialInstructions.label");
            maxChars.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.specialInstructionChars.label");
            maxChars.numericInputMode = NumericInputMode.ACCOUNTING;
            // Converts the stored Long to a BigDecimal for display and back with longValue, so a
            // fraction such as 12.7 is stored as 12. A cleared or zero entry returns FALSE and
            // writes nothing, so the previous limit stays in the config.
            maxChars.binding = Bindings.bidiBindComputed(m_site, context -> {
                Long configValue = (Long) context.get("oprBusinessConfig.shopLineItemSpecialInstructionsMaxChars");
                return configValue != null ? new BigDecimal(configValue) : null;
            }, (context, decimal) -> {
                if(decimal == null || decimal.compareTo(BigDecimal.ZERO)==0) {
                    return Boolean.FALSE;
                }
                return context.set("oprBusinessConfig.shopLineItemSpecialInstructionsMaxChars", decimal.longValue());
            });
            // Numeric stepper built from TEN, ONE and null.
            maxChars.setStepperConfig(StepperConfig.createNumericStepper(BigDecimal.TEN, BigDecimal.ONE, null));

            InputSection section = new InputSection();
            section.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.productDetails.title");
            InputFieldSet inputFieldSet = new InputFieldSet();
            inputFieldSet.addField(useSpecialInstructions);
            section.addFieldSet(inputFieldSet);

            // The character-limit field appears only while the special-instructions checkbox is
            // checked.
            List<InputField> bulkFields = new ArrayList<>();
            bulkFields.add(maxChars);
            // Checked when a positive limit is stored; null, zero or a negative value reads as
            // unchecked.
            useSpecialInstructions.binding = Bindings.bidiBindComputed(m_site, context -> {
                Long maxChars1 = (Long) context.get("oprBusinessConfig.shopLineItemSpecialInstructionsMaxChars");
                return maxChars1 != null && 0 < maxChars1;
            }, (context, checked) -> {
                Long maxCharsSet = null;
                boolean bulkActivation = false;
                if (checked != null && checked) {
                    // Turning the option on always resets the limit to 140 characters, whatever
                    // value was stored before.
                    maxCharsSet = Long.valueOf(140);
                    bulkActivation = true;
                }
                // The field set is changed before the config write, and turning the option off
                // stores null, which the getter then reads as unchecked.
                handleFieldSetUpdate(bulkActivation, inputFieldSet, bulkFields);
                return context.set("oprBusinessConfig.shopLineItemSpecialInstructionsMaxChars", maxCharsSet);
            });
            // Initial sync: a stored limit such as 140 shows the character-limit field right away.
            handleFieldSetUpdate(Boolean.TRUE.equals(useSpecialInstructions.binding.getValue()), inputFieldSet, bulkFields);

            content.addSection(section);
        }

//        Order behavior configuration
        if(N4Config.DEVELOPER_OPTIONS_ENABLED) {
            // Declared before the binding below, because the master toggle's setter captures both
            // this list and the field set.
            List<InputField> bulkActivationFields = new ArrayList<>();
            InputFieldSet inputFieldSet = new InputFieldSet();

            BooleanInputField orderManagementEnabledField = new BooleanInputField();
            orderManagementEnabledField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.order.management.label");
            inputFieldSet.addField(orderManagementEnabledField);

            BooleanInputField cancelOrderField = new BooleanInputField();
            cancelOrderField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.order.cancelation.order.label");
            // Stores an inverted flag: null or FALSE for shopOrderCancelationDisabled shows
            // checked; writing false or null stores TRUE.
            cancelOrderField.binding = Bindings.bidiBindComputed(m_site, context -> {
                Boolean orderCancellationDisabled = (Boolean) context.get("oprBusinessConfig.shopOrderCancelationDisabled");
                return orderCancellationDisabled == null || ! orderCancellationDisabled; //Returns the opposite of the config value
            }, (context, out) -> {
                boolean orderCancellationDisabled = ( out == null || ! out );
                return context.set("oprBusinessConfig.shopOrderCancelationDisabled", orderCancellationDisabled);
            });
            bulkActivationFields.add(cancelOrderField);

            BooleanInputField cancelItemField = new BooleanInputField();
            cancelItemField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.order.cancelation.item.label");
            // Same inversion for item cancellation: the checkbox is the negation of
            // shopItemCancelationDisabled, and a null write counts as unchecked.
            cancelItemField.binding = Bindings.bidiBindComputed(m_site, context -> {
                Boolean itemCancellationDisabled = (Boolean) context.get("oprBusinessConfig.shopItemCancelationDisabled");
                return itemCancellationDisabled == null || ! itemCancellationDisabled; //Returns the opposite of the config value
            }, (context, out) -> {
                boolean itemCancellationDisabled = (out == null || !out);
                return context.set("oprBusinessConfig.shopItemCancelationDisabled", itemCancellationDisabled);
            });
            bulkActivationFields.add(cancelItemField);

            BooleanInputField returnField = new BooleanInputField();
            returnField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.order.return.label");
            // Same inversion for returns, applied to shopItemReturnDisabled.
            returnField.binding = Bindings.bidiBindComputed(m_site, context -> {
                Boolean returnDisabled = (Boolean) context.get("oprBusinessConfig.shopItemReturnDisabled");
                return returnDisabled == null || ! returnDisabled;//Returns the opposite of the config value
            }, (context, out) -> {
                boolean returnDisabled = (out == null || ! out);
                return context.set("oprBusinessConfig.shopItemReturnDisabled", returnDisabled);
            });
            bulkActivationFields.add(returnField);

            BooleanInputField changeAddressField = new BooleanInputField();
            changeAddressField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.order.changeAddress.label");
            // Same inversion for address changes, applied to shopAddressChangeDisabled.
            changeAddressField.binding = Bindings.bidiBindComputed(m_site, context -> {
                Boolean changeAddrDisabled = (Boolean) context.get("oprBusinessConfig.shopAddressChangeDisabled");
                return changeAddrDisabled == null || ! changeAddrDisabled; //Returns the opposite of the config value
            }, (context, out) -> {
                boolean changeAddrDisabled = ( out == null || ! out );
                return context.set("oprBusinessConfig.shopAddressChangeDisabled", changeAddrDisabled);
            });
            bulkActivationFields.add(changeAddressField);

            // Master switch over the four options above. Null or FALSE stored means enabled, so
            // they are shown. Writing true stores disabled=false and re-adds the four fields;
            // false or null stores true and removes them, leaving their own config values as they
            // are.
            orderManagementEnabledField.binding = Bindings.bidiBindComputed(m_site, context -> {
                Boolean baseSwitch = (Boolean) context.get("oprBusinessConfig.shopOrderManagementDisabled");
                return baseSwitch == null || !baseSwitch; //Returns the opposite of the config value
            }, (context, out) -> {
                boolean orderManagementDisabled = true;
                if (out != null && Boolean.TRUE.equals(out)) {
                    orderManagementDisabled = false;
                }
                handleFieldSetUpdate(!orderManagementDisabled, inputFieldSet, bulkActivationFields);
                return context.set("oprBusinessConfig.shopOrderManagementDisabled", orderManagementDisabled);
            });
            // Initial sync: with nothing stored the getter reads enabled, so all four sub-options
            // are visible when the section first appears.
            handleFieldSetUpdate(Boolean.TRUE.equals(orderManagementEnabledField.binding.getValue()), inputFieldSet, bulkActivationFields);


            InputSection section = new InputSection();
            section.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.processing.title");
            section.description = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.processing.description"));

            section.addFieldSet(inputFieldSet);
            content.addSection(section);
        }

//        Gift wrap configuration
        if(N4Config.DEVELOPER_OPTIONS_ENABLED) {
            BooleanInputField offerGiftWrap = new BooleanInputField();
            offerGiftWrap.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.giftWrap.offer.label");
            // Gift wrap follows the same inverted-flag pattern on shopItemGiftWrapDisabled: null
            // reads as offered, and a null write stores disabled.
            offerGiftWrap.binding = Bindings.bidiBindComputed(m_site, context -> {
                Boolean giftWrapDisabled = (Boolean) context.get("oprBusinessConfig.shopItemGiftWrapDisabled");
                return giftWrapDisabled == null || ! giftWrapDisabled; //Returns the opposite of the config value
            }, (context, out) -> {
                boolean giftWrapDisabled = ( out == null || ! out );
                return context.set("oprBusinessConfig.shopItemGiftWrapDisabled", giftWrapDisabled);
            });

            InputFieldSet inputFieldSet = new InputFieldSet();
            inputFieldSet.addField(offerGiftWrap);

            InputSection section = new InputSection();
            section.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.giftWrap.title");
            section.addFieldSet(inputFieldSet);
            content.addSection(section);
        }

        return content;
    }

    /**
     * Loads every internal sales channel whose sales type is PICKUP. It collects their location
     * references, fetches those locations in one MultiFetch, sorts them by place name and appends
     * them to m_pickupLocations. The returned promise resolves only after the list is filled.
     */
    private Promise<?, ?> fetchPickupLocations() {
        InternalSalesChannelAllInternalSalesChannelsScope scope = new InternalSalesChannelAllInternalSalesChannelsScope();
        scope.conditionsSalesType = Collections.singletonList(SalesType.PICKUP);
        DataSource<InternalSalesChannel> ds = scope.createDataSource();
        return ds.fetchAll().then(salesChannels -> {
            DataList<MultiFetchObjectInfo> dataListObjectInfo = new DataList<>();

            // Walks the fetched list by a long index up to getNumberOfItems.
            for (long i = 0, maxSize = salesChannels.getNumberOfItems(); i < maxSize; i++) {
                InternalSalesChannel channel = salesChannels.get(i);
                // Channels that are null or have no location contribute nothing, so a channel
                // without a place never becomes a pickup option.
                if (channel == null || channel.getLocation() == null) {
                    continue;
                }

                dataListObjectInfo.push(new MultiFetchObjectInfo(channel.getLocation().getRef()));
            }

            return MultiFetch.fetchObjects(dataListObjectInfo).then(dataMap -> {
                // Sorts by place name; each name goes through StringHelper.ensureString before
                // compareTo, so a location such as "Berlin" comes before "Munich".
                List<ServiceLocation> list = StreamSupport.stream(dataMap.primaryResult.values().spliterator(), false)
                        .map(val -> (ServiceLocation) val)
                        .sorted(((o1, o2) -> StringHelper.ensureString(o1.getPlace().getName()).compareTo(StringHelper.ensureString(o2.getPlace().getName()))))
                        .collect(Collectors.toList());

                // Appends rather than replaces, so anything already in the list is kept.
                m_pickupLocations.pushAll(list);

                return null;
            }, Promise.emptyFailureHandler());
        }, Promise.emptyFailureHandler());
    }

    /**
     * Sets or clears a warning prompt on the pickup field that names each selected location
     * without usable pickup times. A location counts as usable when it has its own pickup hours
     * or, failing that, its organization location has opening hours. For example, two locations
     * where one has neither give a prompt with count 1 and that one name; when all have times the
     * prompt is cleared.
     */
    private void checkOnValidPickupTimes(SelectionInputField<PDORef<ServiceLocation>, ServiceLocation> field, Iterator<PDORef<ServiceLocation>> iter) {
        //Check on validity of selected pickup places -> show warnings
        List<String> pickupLocationsWithoutHours = null;

        while (iter.hasNext()) {
            PDORef<ServiceLocation> ref = iter.next();
            // Uses the reference's loaded object when present, otherwise the matching entry from
            // m_pickupLocations by ID.
            ServiceLocation location = ref.getObject();
            if (location == null) {
                location = this.m_pickupLocations.getByID(ref.getID());
            }
            // References that resolve neither way are not warned about, so an unloaded location
            // never counts as missing hours.
            if (location == null) {
                //Skip this one, as object is not loaded yet
                continue;
            }
            boolean hasPickupTimes = location.getPickupHours().size() != 0;

            //if pickup location has no pickup hours, then use the opening hours of the organization location
            if (!hasPickupTimes && location.getLocation() != null) {
                // The fallback reads m_orgContact, so it relies on setupForShop having set it
                // before this check runs.
                OrganizationLocation orgLocation = this.m_orgContact.getLocations().getByID(location.getLocation().getID());
                if (orgLocation != null && orgLocation.getOpeningHours().size() > 0) {
                    hasPickupTimes = true;
                }
            }

            if (!hasPickupTimes) {
                // The list is created lazily, so null afterwards means no location was flagged.
                if (pickupLocationsWithoutHours == null) {
                    pickupLocationsWithoutHours = new ArrayList<>();
                }

                pickupLocationsWithoutHours.add(N4CoreHelper.nameFromDataObject(ref));
            }
        }

        // A null prompt clears any warning left over from an earlier selection.
        if (pickupLocationsWithoutHours == null) {
            field.impl_setContextualPrompt(null);
        } else {
            // The translated warning receives the number of flagged locations as count and their
            // joined names as names.
            field.impl_setContextualPrompt(new StructuredText(I18N.translateWithParams("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.pickup.pickupLocation.warning.noPickupHours", I18N.asParameterMap("count", pickupLocationsWithoutHours.size(), "names", N4TemplateConversionHelper.joinedStringFor(pickupLocationsWithoutHours.iterator())))));
        }
    }


    /**
     * Builds the pickup tab: one section holding the pickup location selection, the preparation
     * time and the maximum advance pickup period.
     */
    private ContentViewContent getContentForShopPickup() {

        DetailContent content = new DetailContent();

        MultiSelectionInputField<PDORef<ServiceLocation>, ServiceLocation> field = new MultiSelectionInputField<>();
        field.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.pickup.pickupLocation.label");
        // The selection is stored on the mutable sales channel's pickupLocations, converted
        // between data set and data list by BindingsHelper, not on the site config.
        field.binding = BindingsHelper.dataSet2DataListBinding(this.m_mutableSalesChannel, "pickupLocations");
        field.displayMode = CollectionValueDisplayMode.TEMPLATE;
        // In its collapsed form the selection is shown as one string joined from the selected
        // references.
        field.displayModeDelegate = new CollectionValueDisplayDelegate<MultiSelectionInputField<PDORef<ServiceLocation>, ServiceLocation>, PDORef<ServiceLocation>>() {
            @Override
            public Object getTemplateValueForCollection(MultiSelectionInputField<PDORef<ServiceLocation>, ServiceLocation> collectionInputField, Iterable<PDORef<ServiceLocation>> elements) {
                Iterator<PDORef<ServiceLocation>> iter = elements.iterator();
                return N4TemplateConversionHelper.joinedStringFor(iter);
            }
        };
        field.deselectionEnabled = true;
        // Options come from the shared list fetched during setup, in place-name order.
        field.options = this.m_pickupLocations;
        // Every option row uses the same "Picker" template.
        final TemplateConfig<ServiceLocation> TEMPLATE_ID_OPTION = new TemplateConfig<>("Picker");

        field.delegate = new SelectionInputFieldDelegate<SelectionInputField<PDORef<ServiceLocation>, ServiceLocation>, PDORef<ServiceLocation>, ServiceLocation>() {
            @Override
            public Promise<PDORef<ServiceLocation>, ?> convertToValue(SelectionInputField<PDORef<ServiceLocation>, ServiceLocation> input, ServiceLocation output) {
                // A picked location is stored as its reference, requested with the flag set to
                // false, never as the object itself.
                return Promise.when(output.getDOReference(false));
            }

            @Override
            public TemplateConfig<ServiceLocation> getTemplateConfigForOption(SelectionInputField<PDORef<ServiceLocation>, ServiceLocation> input, ServiceLocation object) {
                return TEMPLATE_ID_OPTION;
            }

            @Override
            public String getOptionListLabel(SelectionInputField<PDORef<ServiceLocation>, ServiceLocation> input) {
                return input.label;
            }
        };

        // Re-runs the pickup-times check on every selection change, with the new references.
        field.onSelectionChanged.add((f, refs, what) -> this.checkOnValidPickupTimes(f, refs.iterator()));

        // When no pickup locations were fetched, the initial warning check is skipped.
        if (this.m_pickupLocations.size() > 0) {
            //show warnings for the initially selected pickup locations
            this.checkOnValidPickupTimes(field, this.m_mutableSalesChannel.getPickupLocations().iterator());
        }

        InputFieldSet inputFieldSet = new InputFieldSet();
        inputFieldSet.addField(field);
        inputFieldSet.description = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.pickup.pickupLocation.description"));

        // Limits the preparation time's unit picker to minutes, hours and days, shown as a flat
        // list.
        SelectionInputConfiguration<UnitOfTime> selectionInputConfiguration = new SelectionInputConfiguration<>(new FlatSelectionInputMethod<>(
                new ArrayBasedFlatInputDataSource<>(Arrays.asList(
                        new InputOption<>(UnitOfTime.MINUTES.getLocalizedString(), UnitOfTime.MINUTES),
                        new InputOption<>(UnitOfTime.HOURS.getLocalizedString(), UnitOfTime.HOURS),
                        new InputOption<>(UnitOfTime.DAYS.getLocalizedString(), UnitOfTime.DAYS)
                )), FlatSelectionInputDisplayMode.LIST));

        QuantityInputField<UnitOfTime> pickupPreparationField = new QuantityInputField<>();
        pickupPreparationField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.pickup.pickupPreparationTime.label");
        // Bound to the site's shopPickupPreparationTime; a value without a unit is taken as
        // minutes.
        pickupPreparationField.binding = Bindings.bidiBind(m_site, "oprBusinessConfig.shopPickupPreparationTime");
        pickupPreparationField.defaultUnit = UnitOfTime.MINUTES;
        pickupPreparationField.unitInputConfiguration = selectionInputConfiguration;

        InputFieldSet pickupPreparationFieldSet = new InputFieldSet();
        pickupPreparationFieldSet.addField(pickupPreparationField);
        pickupPreparationFieldSet.description = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.pickup.pickupPreparationTime.description"));

        // Bound to the site's shopMaxAdvancedPickupPeriod with the flag set to true; six units
        // from minutes to years are offered, and hours is the default.
        N4ReservableAheadInputField maxAdvancedPickupPeriod = new N4ReservableAheadInputField(m_site, "oprBusinessConfig.shopMaxAdvancedPickupPeriod", true);
        maxAdvancedPickupPeriod.setUnitConfiguration(Arrays.asList(UnitOfTime.MINUTES, UnitOfTime.HOURS, UnitOfTime.DAYS, UnitOfTime.WEEKS, UnitOfTime.MONTHS, UnitOfTime.YEARS));
        maxAdvancedPickupPeriod.setDefaultUnit(UnitOfTime.HOURS);
        maxAdvancedPickupPeriod.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.pickup.maxAdvancedPickupPeriod.label");

        InputFieldSet maxAdvancedPickupPeriodFieldSet = new InputFieldSet();
        maxAdvancedPickupPeriodFieldSet.addField(maxAdvancedPickupPeriod);
        maxAdvancedPickupPeriodFieldSet.description = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.pickup.maxAdvancedPickupPeriod.description"));

        InputSection section = new InputSection();
        section.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.pickup.title");
        section.addFieldSet(inputFieldSet);
        section.addFieldSet(pickupPreparationFieldSet);
        section.addFieldSet(maxAdvancedPickupPeriodFieldSet);
        content.addSection(section);

        return content;
    }

    /**
     * Builds the products tab: a name-sorted collection of enabled RESOURCE and VARIANT_ROOT sales
     * items of the shop types assigned to this channel. Items are added through a modal editor
     * opened from an inline add action.
     */
    private ContentViewContent getContentForShopProducts() {
        ResourceAllSalesItemScope scope = new ResourceAllSalesItemScope();
        scope.conditionsClassType = Arrays.asList(ResourceClassType.RESOURCE, ResourceClassType.VARIANT_ROOT);
        scope.addSort("name");
        // Filters on the channel's reference requested with the flag false, cast to a raw PDORef
        // to fit the condition list.
        scope.conditionsSalesChannel = Collections.singletonList((PDORef) m_channel.getDOReference(false));
        scope.conditionsIsDisabled = Boolean.FALSE;
        scope.conditionsSalesItemType = s_shopSalesItemTypeFilter;

        CollectionContent<Resource> content = new CollectionContent<>();
        content.setCollection(scope);

        content.delegate = new CollectionContentDelegate<Resource>() {
            @Override
            public TemplateConfig<Resource> getTemplateConfigForItem(CollectionContent<Resource> c, Resource item, CollectionTemplateUseCase useCase) {
                return TEMPLATE_ID_SHOP_SALES_ITEMS;
            }

            @Override
            public Promise<Void, ?> handleAddItem(CollectionContent<Resource> content, Resource item) {
                // Resolves at once without changing anything, because items are added through the
                // editor in the inline action.
                return Promise.when(null); // done via the modal editor from the action
            }

            @Override
            public boolean canActivateItem(CollectionContent<Resource> content, Resource item) {
                // Items open only with developer options enabled, and then only
                // QuantityBasedResource items; all others cannot be opened.
                if (N4Config.DEVELOPER_OPTIONS_ENABLED) {
                    return item instanceof QuantityBasedResource; // we can only edit quantity based sales items
                }
                return false;
            }

            @Override
            public void handleItemActivation(CollectionContent<Resource> content, Resource item) {
                // canActivateItem admits only QuantityBasedResource items, and this cast depends
                // on that; the details controller opens as a medium popup.
                N4ShopSalesItemDetailsViewController vc = new N4ShopSalesItemDetailsViewController((QuantityBasedResource) item);
                N4ShopSiteTopicDetailsViewController.this.getAction().getNavigation().presentAsPopup(vc, LayerSize.M, false);
            }

        };

        // Turns on change notifications for the scope set on the collection.
        content.setEnableScopeChangeNotifications(true);

        InlineAddItemAction<Resource> inlineAddAction = new InlineAddItemAction<>();
        inlineAddAction.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.salesChannel.opr.topics.content.shop.addAction.label");
        // Creates a new editor each time the add action runs, passing the channel, the same type
        // filter and the same scope as the collection.
        inlineAddAction.editorProvider = () -> new N4SettingsSalesItemsEditor(m_channel, s_shopSalesItemTypeFilter, scope,
                null,
                I18N.translate("n4.applications.enforePOS.controller.salesItemsEditor.title.salesChannel"),
                false, null, (b, list) -> {
            // When the editor finishes, the collection is given a new copy of the scope, so the
            // content reloads its items and shows the edited assignments.
            content.setCollection(scope.copyObject());
        });

        // Uses the standard list display modes and attaches the add action to the first one, which
        // the cast expects to be a CollectionDisplayModeList.
        content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
        ((CollectionDisplayModeList) content.displayModes[0]).inlineAddItemAction = inlineAddAction;

        return content;
    }
}
