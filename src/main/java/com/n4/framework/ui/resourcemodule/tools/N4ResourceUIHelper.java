/*
 * Builds the input fields, field sets and helper values used to edit resources such as stock
 * items, services and people or equipment, and supplies the unit, stock and price arithmetic those
 * screens need. Most factory methods create a field, give it translated label and call-to-action
 * texts, and bind it two ways to a named property of the resource, sometimes through getter and
 * setter lambdas that convert between the stored shape and the edited shape. Bundle methods such
 * as getIdentityFields and createSalesFields pick fields by resource type and intended use. Every
 * tax category lookup shares one cached fetch promise held in a static field, which is cleared
 * when that fetch fails. The setup methods first load the organization's currency and country into
 * the ResourceCDO and only then resolve the default tax category for that country.
 */
package com.n4.framework.ui.resourcemodule.tools;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.QuantityBasedResourceCDO;
import com.n4.framework.cdo.metacompany.resources.ResourceCDO;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.graph.categories.GlobalCategory;
import com.n4.framework.graph.categories.query.GlobalCategoryAllGlobalCategoriesScope;
import com.n4.framework.graph.taxes.TaxHelper;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.InventoryKPI;
import com.n4.framework.metacompany.resources.ItemCondition;
import com.n4.framework.metacompany.resources.PriceAndQuantity;
import com.n4.framework.metacompany.resources.ProductIdentifier;
import com.n4.framework.metacompany.resources.ProductIdentifierType;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceSalesChannelInformation;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.metacompany.resources.ServiceLocationAndArea;
import com.n4.framework.metacompany.resources.ServiceLocationAndAreas;
import com.n4.framework.metacompany.resources.Supplier;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.metacompany.resources.TimeTrackingPeriod;
import com.n4.framework.metacompany.resources.WorkTime;
import com.n4.framework.metacompany.resources.query.ServiceLocationAllServiceLocationsScope;
import com.n4.framework.metacompany.saleschannel.ExternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.saleschannel.query.SalesChannelAllSalesChannelsScope;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.model.query.InMemoryScope;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.businesscomponents.editors.timeconstraints.N4TimeConstraintsEditorAction;
import com.n4.framework.ui.businesscomponents.editors.timeconstraints.N4TimeConstraintsEditorUsage;
import com.n4.framework.ui.businesscomponents.fields.N4EnumInputMethodDataSource;
import com.n4.framework.ui.businesscomponents.fields.N4SalesCategoryInputField;
import com.n4.framework.ui.businesscomponents.fields.N4SalesChannelsInputField;
import com.n4.framework.ui.businesscomponents.fields.N4SalesTypesMultiSelectionInputField;
import com.n4.framework.ui.businesscomponents.fields.N4ServiceLocationAndAreasSelectionField;
import com.n4.framework.ui.businesscomponents.fields.N4ServiceLocationsInputField;
import com.n4.framework.ui.businesscomponents.fields.N4SupplierInputField;
import com.n4.framework.ui.businesscomponents.fields.N4SupplierSetInputField;
import com.n4.framework.ui.resourcemodule.details.N4ChangeChannelPriceViewController;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.BooleanValueDisplayMode;
import com.n4.framework.ui_api.ui.CancelActionLabel;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.ObjectEnumerationConfig;
import com.n4.framework.ui_api.ui.ObjectEnumerationStrength;
import com.n4.framework.ui_api.ui.ObjectEnumerationStyle;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.async.AsyncUI;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.BindingsHelper;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.PriceDisplayMode;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorField;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorFieldAction;
import com.n4.framework.ui_api.ui.fields.anchor.TemplateAnchorField;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.CompoundInputField;
import com.n4.framework.ui_api.ui.fields.input.ElementInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fields.input.SalesPriceInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fields.valueanchor.ValueAnchorDisplayMode;
import com.n4.framework.ui_api.ui.fields.valueanchor.ValueAnchorField;
import com.n4.framework.ui_api.ui.fieldsets.AnchorFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.CompoundInputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.inlinefooter.TextInlineFooter;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.ui_api.ui.input.methods.selection.TreeSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.TreeSelectionInputMethod;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import n4.applications.enforePOS.app.N4ApplicationData;

public class N4ResourceUIHelper {
    /**
     * Shared promise for the list of all TAX global categories, used by every tax lookup in this
     * class. It is null until the first lookup, then holds the pending or completed fetch, and
     * goes back to null if that fetch fails. Reads and writes happen only while holding the class
     * lock.
     */
    private static Promise<List<GlobalCategory>, ?> s_globalCachedTaxCategories;

    /**
     * The first caller creates the fetch inside the class lock, so callers arriving concurrently
     * get the same promise instead of starting a second fetch. Only the call that starts the fetch
     * gets the chained promise with the reset handler. A later call receives the cached promise as
     * it is, whether it is still pending or already finished.
     */
    private static Promise<List<GlobalCategory>, ?> getCachedTaxCategories() {
        Promise<List<GlobalCategory>, ?> fetchPromise;
        synchronized (N4ResourceUIHelper.class) {
            if (N4ResourceUIHelper.s_globalCachedTaxCategories != null) {
                return N4ResourceUIHelper.s_globalCachedTaxCategories;
            }
            GlobalCategoryAllGlobalCategoriesScope dataSourceScope = new GlobalCategoryAllGlobalCategoriesScope();
            // Restricts the query to tax categories. Without this the cache would hold every
            // global category type.
            dataSourceScope.type = Collections.singletonList(CategoryType.TAX);
            dataSourceScope.setNameFilter("");
            // Stored before the lock is released, so a caller that enters the lock next returns
            // this promise.
            N4ResourceUIHelper.s_globalCachedTaxCategories = DataSourceHelper.fetchAll(dataSourceScope);
            // Kept in a local so the chaining below runs outside the lock on the promise this call
            // created, even if another thread resets the field in the meantime.
            fetchPromise = N4ResourceUIHelper.s_globalCachedTaxCategories;
        }
        // drop the cached promise on failure so that the next call fetches again
        return fetchPromise.then(Promise.emptySuccessHandler(), error -> {
            // Takes the same lock as the reader above. Returning the error keeps this caller's
            // promise in the failed state while the cache is emptied for the next call.
            synchronized (N4ResourceUIHelper.class) {
                N4ResourceUIHelper.s_globalCachedTaxCategories = null;
                return error;
            }
        });
    }

    /**
     * Binds directly to the resource's name property. The result has no default value or
     * validation of its own.
     */
    public static TextInputField createNameField(Resource resource) {
        TextInputField nameField = new TextInputField();
        nameField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.createNameField.label");

        nameField.binding = Bindings.bidiBind(resource, "name");
        return nameField;
    }

    /**
     * The brand field keeps its own label and input method. This method only adds the binding to
     * the resource's brand property.
     */
    public static N4ResourceBrandsInputField createBrandField(QuantityBasedResource resource) {
        N4ResourceBrandsInputField inputField = new N4ResourceBrandsInputField();

        inputField.binding = Bindings.bidiBind(resource, "brand");
        return inputField;
    }

    /**
     * Edits the resource's category property. Only a Service gets a different translated label;
     * every other resource keeps the field's own label.
     */
    public static N4ResourceClassOfGoodsInputField createClassOfGoodsField(Resource resource) {
        N4ResourceClassOfGoodsInputField inputField = new N4ResourceClassOfGoodsInputField();
        inputField.binding = Bindings.bidiBind(resource, "category");

        if (resource instanceof Service) {
            inputField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.classOfGoodsInputField.service.label");
        }
        return inputField;
    }

    /**
     * Uses the browseCategories relation of the resource. The two-argument overload accepts any
     * N4Object and relation name for other views.
     */
    public static N4SalesCategoryInputField createSalesCategoryField(Resource resource) {
        return createSalesCategoryField("browseCategories", resource);
    }

    public static N4SalesCategoryInputField createSalesCategoryField(String relation, N4Object value) {
        return new N4SalesCategoryInputField(relation, value);
    }

    /**
     * Name is always included. Brand is added only for a quantity-based resource whose type is not
     * BUILD_TO_ORDER. The sales category is added unless the resource is a quantity-based resource
     * intended as SOURCE_MATERIAL. For example, a Service yields name and sales category, while a
     * BUILD_TO_ORDER source material yields only the name field.
     */
    public static List<InputField> getIdentityFields(Resource resource) {
        QuantityBasedResource qbrResource = resource instanceof QuantityBasedResource ? (QuantityBasedResource)resource : null;
        List<InputField> inputFields = new ArrayList<>(4);

        inputFields.add(createNameField(resource));
        if (qbrResource != null && QuantityBasedResourceType.BUILD_TO_ORDER != qbrResource.getType()) {
            inputFields.add(createBrandField(qbrResource));
        }
        if (qbrResource == null || IntendedUse.SOURCE_MATERIAL != qbrResource.getIntendedUse()) {
            inputFields.add(createSalesCategoryField(resource));
        }

        return inputFields;
    }

    /**
     * Bound to the articleID property. A duplicate article ID is reported on save through
     * handleResourceIdentityErrors, which looks for "articleID:" in the error message.
     */
    public static TextInputField createArticleIDField(QuantityBasedResource resource) {
        TextInputField articleIDField = new TextInputField();
        articleIDField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.articleIDInputField.label");
        articleIDField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.articleIDInputField.callToAction");
        articleIDField.binding = Bindings.bidiBind(resource, "articleID");

        return articleIDField;
    }

    /**
     * The EAN is not a property of its own. Both lambdas below read and write it inside the
     * productIdentifiers list, so the field shows and edits one chosen entry of that list.
     */
    public static TextInputField createEANField(QuantityBasedResource resource) {
        TextInputField eanField = new TextInputField();
        eanField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.eanInputField.label");
        eanField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.eanInputField.callToAction");
        eanField.binding = Bindings.bidiBindComputed(
            resource,
            context -> {
                // The getter walks the list in order and returns the first usable entry. That is
                // either an EAN entry, or a GTIN entry whose value starts with "0" with that zero
                // stripped. GTIN entries without a leading zero are passed over.
                DataList<ProductIdentifier> productIdentifiers = context.get("productIdentifiers");
                int productIdentifiersCount = productIdentifiers.size();
                int i;
                // A continue inside the switch moves the for loop on to the next identifier. It
                // does not leave the switch only.
                for (i = 0; i < productIdentifiersCount; ++i) {
                    ProductIdentifier productId = productIdentifiers.get(i);
                    String value = productId.getValue();
                    switch (productId.getType()) {
                    case GTIN:
                        // a GTIN with a leading zero carries the EAN
                        if (value != null && value.startsWith("0")) {
                            // For example, a GTIN value "04012345678901" is shown as
                            // "4012345678901".
                            return value.substring(1);
                        } else {
                            continue;
                        }
                    case EAN:
                        return value;
                    default: {
                        continue;
                    }
                    }
                }
                // Reached when the list is empty or holds no EAN and no GTIN with a leading zero,
                // so the field shows no value.
                return null;
            },
            (context, value) -> {
                // The setter finds the same entry the getter would show. The loop condition stops
                // at the first match, so a later EAN or GTIN entry is never changed by this field.
                DataList<ProductIdentifier> productIdentifiers = context.get("productIdentifiers");
                int productIdentifiersCount = productIdentifiers.size();
                ProductIdentifier productIdentifier = null;
                for (int i = 0; i < productIdentifiersCount && productIdentifier == null; ++i) {
                    ProductIdentifier productId = productIdentifiers.get(i);
                    String pidValue = productId.getValue();
                    switch (productId.getType()) {
                    case GTIN:
                        if (pidValue != null && pidValue.startsWith("0")) {
                            productIdentifier = productId;
                        }
                        break;
                    case EAN:
                        productIdentifier = productId;
                        break;
                    default: {
                        break;
                    }
                    }
                }
                // With no matching entry, a non-empty value appends a new EAN entry. An empty
                // value leaves the list untouched.
                if (productIdentifier == null) {
                    if (!StringHelper.isEmpty(value)) {
                        productIdentifiers.push(new ProductIdentifier(ProductIdentifierType.EAN, value));
                    }
                } else if (!StringHelper.isEmpty(value)) {
                    // A GTIN keeps its leading zero. Entering "4012345678901" stores
                    // "04012345678901", so reading it back shows the entered text again.
                    if (ProductIdentifierType.GTIN == productIdentifier.getType()) {
                        productIdentifier.setValue("0".concat(value));
                    } else {
                        productIdentifier.setValue(value);
                    }
                } else {
                    // Clearing the field removes the whole identifier entry instead of storing an
                    // empty value. The setter returns true in every branch.
                    productIdentifiers.deleteByValue(productIdentifier);
                }
                return true;
            }
        );

        return eanField;
    }

    /**
     * Binds to the manufacturer property with its own label and call-to-action texts.
     */
    public static TextInputField createManufacturerField(QuantityBasedResource resource) {
        TextInputField EanField = new TextInputField();
        EanField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.manufacturerInputField.label");
        EanField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.manufacturerInputField.callToAction");
        EanField.binding = Bindings.bidiBind(resource, "manufacturer");

        return EanField;
    }

    /**
     * The fields are returned in this order: article ID, then EAN and manufacturer, then sales
     * types and assembly locations. EAN and manufacturer are left out for BUILD_TO_ORDER
     * resources, just as getIdentityFields leaves out brand for that type.
     */
    public static List<InputField> getAdditionalIdentityFields(QuantityBasedResource resource) {
        List<InputField> inputFields = new ArrayList<>();
        inputFields.add(createArticleIDField(resource));
        if (QuantityBasedResourceType.BUILD_TO_ORDER != resource.getType()) {
            inputFields.add(createEANField(resource));
            inputFields.add(createManufacturerField(resource));
        }
        inputFields.add(createSalesTypesField(resource));
        inputFields.add(createAssemblyLocationsField(resource));

        return inputFields;
    }

    /**
     * Edits the resource's unit quantity. Source material gets the purchase wording, since its
     * unit describes how it is bought. Every other resource, including non-quantity-based ones,
     * gets the sales wording. The unit can be picked from a tree of units for inventory items.
     */
    public static QuantityInputField<? extends UnitOfMeasure> createSalesUnitField(Resource resource) {
        QuantityBasedResource qbrResource = resource instanceof QuantityBasedResource ? (QuantityBasedResource)resource : null;
        QuantityInputField salesUnitField = new QuantityInputField<>();
        if (qbrResource != null && IntendedUse.SOURCE_MATERIAL == qbrResource.getIntendedUse()) {
            salesUnitField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.salesUnitInputField.purchase.label");
            salesUnitField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.saleUnitInputField.purchase.callToAction");
        } else {
            salesUnitField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.salesUnitInputField.label");
            salesUnitField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.saleUnitInputField.callToAction");
        }
        salesUnitField.binding = Bindings.bidiBind(resource, "unit");
        salesUnitField.format = NumberFormat.getQuantityFormat("### \u00a4", null);
        N4LocalUnitsInputMethodDataSource dataSource = N4LocalUnitsInputMethodDataSource.createForInventoryItems();
        salesUnitField.unitInputConfiguration = new SelectionInputConfiguration(new TreeSelectionInputMethod(dataSource, TreeSelectionInputDisplayMode.AA));

        // The default unit the field offers comes from the tracking unit when one is set. A
        // non-quantity-based resource or one without a tracking unit falls back to the first
        // option of the unit data source.
        UnitOfMeasure defaultUnit = qbrResource != null && qbrResource.getTrackingUnit() != null ? qbrResource.getTrackingUnit().getUnit() : null;
        if (defaultUnit == null) {
            // This fallback assumes the data source offers at least one option at index 0.
            defaultUnit = dataSource.getOptionFor(0).value;
        }
        salesUnitField.defaultUnit = defaultUnit;
        return salesUnitField;
    }

    /**
     * Orders the cached tax categories by the platform's sorted ID list for the country. Each
     * fetched category is placed in the slot of its ID; categories whose ID is not in the list are
     * dropped, and IDs without a fetched category leave empty slots that are skipped. For example,
     * sorted IDs [A, B, C] and fetched [C, X, A] give slots [A, null, C] and the result [A, C].
     */
    public static Promise<List<GlobalCategory>, ?> getSortedGlobalTaxCategories(Country country) {
        return N4ResourceUIHelper.getCachedTaxCategories().then(categories -> {
            String[] sortedTaxCategoryIDs = TaxHelper.getSortedPlatformTaxGlobalCategoryIDs(country);
            GlobalCategory[] globalCategories = new GlobalCategory[sortedTaxCategoryIDs.length];
            int count = 0;
            for (GlobalCategory category : categories) {
                String ID = category.getID();
                int i;
                int n = sortedTaxCategoryIDs.length;
                for (i = 0; i < n; ++i) {
                    if (!sortedTaxCategoryIDs[i].equals(ID)) {
                        continue;
                    }
                    globalCategories[i] = category;
                    ++count;
                    break;
                }
            }
            // count is only the initial capacity of the result list. The null check in the next
            // loop decides which slots are kept.
            ArrayList<GlobalCategory> result = new ArrayList<>(count);
            for (GlobalCategory gc : globalCategories) {
                if (gc == null) continue;
                result.add(gc);
            }
            return result;
        }, Promise.emptyFailureHandler());
    }

    /**
     * Finds the fetched category whose ID equals the platform's standard tax category ID for the
     * country. Resolves to null when the country has no such ID or the fetched list does not
     * contain it.
     */
    public static Promise<GlobalCategory, ?> getDefaultTaxCategory(Country country) {
        return N4ResourceUIHelper.getCachedTaxCategories().then(categories -> {
            String platformStandardTaxGlobalCategory = TaxHelper.getPlatformStandardTaxGlobalCategoryID(country);
            if (platformStandardTaxGlobalCategory != null) {
                for (GlobalCategory gc : categories) {
                    if (!platformStandardTaxGlobalCategory.equals(gc.getID())) continue;
                    return gc;
                }
            }
            return null;
        }, Promise.emptyFailureHandler());
    }

    /**
     * Same search as getDefaultTaxCategory, but against the ID returned by
     * getPlatformNullTaxGlobalCategoryID. The local variable keeps its standard-category name.
     * setupWithTaxCategoryDefault uses this for escrow types and explicitly tax-free resources.
     */
    public static Promise<GlobalCategory, ?> getNoTaxCategory(Country country) {
        return N4ResourceUIHelper.getCachedTaxCategories().then(categories -> {
            String platformStandardTaxGlobalCategory = TaxHelper.getPlatformNullTaxGlobalCategoryID(country);
            if (platformStandardTaxGlobalCategory != null) {
                for (GlobalCategory gc : categories) {
                    if (!platformStandardTaxGlobalCategory.equals(gc.getID())) continue;
                    return gc;
                }
            }
            return null;
        }, Promise.emptyFailureHandler());
    }

    /**
     * Uses the resource's pricePerUnit, priceIsGross and taxCategory properties.
     * createServicePriceField also builds on this overload.
     */
    public static SalesPriceInputField createSalesPricePerUnitField(Resource resource, Currency defaultCurrency, Country country) {
        return N4ResourceUIHelper.createSalesPricePerUnitField(resource, "pricePerUnit", "priceIsGross", "taxCategory", defaultCurrency, country);
    }

    /**
     * Binds amount, gross flag and tax category to three relation names on any N4Object, so the
     * same field can edit views other than a Resource. The tax category choices come from an
     * in-memory scope wrapping the sorted-category promise. The list fills when that promise
     * resolves, and the shared cache means repeated calls do not refetch.
     */
    public static SalesPriceInputField createSalesPricePerUnitField(N4Object view, String priceRelation, String isGrossRelation, String taxCategoryRelation, Currency defaultCurrency, Country country) {
        InMemoryScope dataSource = InMemoryScope.createWithPromiseOfList(N4ResourceUIHelper.getSortedGlobalTaxCategories(country));
        SalesPriceInputField salesPriceField = new SalesPriceInputField();
        salesPriceField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.salesPricePerUnitInputField.label");
        salesPriceField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.salesPricePerUnitInputField.callToAction");
        salesPriceField.amountBinding = Bindings.bidiBind(view, priceRelation);
        salesPriceField.amountIsGrossBinding = Bindings.bidiBind(view, isGrossRelation);
        salesPriceField.taxCategoryBinding = Bindings.bidiBind(view, taxCategoryRelation);
        salesPriceField.selectableTaxCategories = dataSource;
        salesPriceField.defaultCurrency = defaultCurrency;
        salesPriceField.displayMode = PriceDisplayMode.DOUBLE_LINE;
        salesPriceField.numericInputMode = NumericInputMode.ACCOUNTING;
        return salesPriceField;
    }

    /**
     * A plain money field on pricePerUnit without the gross flag or tax category. It therefore
     * needs no tax category lookup and no country.
     */
    public static MoneyInputField createSalesPricePerUnitMoneyField(Resource resource, Currency defaultCurrency) {
        MoneyInputField moneyField = new MoneyInputField();
        moneyField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.salesPricePerUnitInputField.label");
        moneyField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.salesPricePerUnitInputField.callToAction");
        moneyField.binding = Bindings.bidiBind(resource, "pricePerUnit");
        moneyField.defaultCurrency = defaultCurrency;
        moneyField.numericInputMode = NumericInputMode.ACCOUNTING;
        return moneyField;
    }

    public static N4ResourceTaxCategoryInputField createTaxCategoryField(Resource resource) {
        N4ResourceTaxCategoryInputField taxCategoryField = new N4ResourceTaxCategoryInputField();
        taxCategoryField.binding = Bindings.bidiBind(resource, "taxCategory");
        return taxCategoryField;
    }

    /**
     * The discount flag goes to the constructor. This field is bound through its own setBinding
     * method rather than by assigning a binding.
     */
    public static N4VoucherTaxCategoryInputField createVoucherTaxCategoryField(Resource resource, boolean addDiscountElement) {
        N4VoucherTaxCategoryInputField taxCategoryField = new N4VoucherTaxCategoryInputField(addDiscountElement);
        taxCategoryField.setBinding(resource, "taxCategory");
        return taxCategoryField;
    }

    /**
     * Switch bound to trackInventory. The tracking, display and purchase unit helpers below apply
     * to items tracked this way.
     */
    public static BooleanInputField createInventoryTrackingField(QuantityBasedResource resource) {
        BooleanInputField inventoryTrackingField = new BooleanInputField();
        inventoryTrackingField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.inventoryTrackingInputField.label");
        inventoryTrackingField.binding = Bindings.bidiBind(resource, "trackInventory");
        inventoryTrackingField.displayMode = BooleanValueDisplayMode.SWITCHER;
        return inventoryTrackingField;
    }

    /**
     * Resolves the unit inventory is counted in: the tracking quantity's unit, else the sales
     * unit's unit, else null. getMultiplierForDisplayFormat relies on this fallback.
     */
    public static UnitOfMeasure getTrackingUnit(QuantityBasedResource resource) {
        Quantity<?> trackingUnit = resource.getTrackingUnit();
        if (trackingUnit == null) {
            trackingUnit = resource.getUnit();
        }
        return trackingUnit != null ? trackingUnit.getUnit() : null;
    }

    /**
     * Resolves the unit stock is shown in: the explicit display unit, else the sales unit's unit,
     * else null. It does not fall back to the tracking unit.
     */
    public static UnitOfMeasure getDisplayUnit(QuantityBasedResource resource) {
        UnitOfMeasure displayUnit = resource.getDisplayUnit();
        if (displayUnit == null) {
            Quantity<?> salesUnit = resource.getUnit();
            if (salesUnit != null) {
                displayUnit = salesUnit.getUnit();
            }
        }
        return displayUnit;
    }

    /**
     * Never returns null. The order is the purchase unit of the first supplier entry matching the
     * given supplier, then the resource's purchase unit, tracking unit and sales unit, and finally
     * one piece. A matching supplier entry without a unit drops through to the resource values.
     */
    public static Quantity<?> getDefaultPurchaseQuantity(QuantityBasedResource resource, PDORef<? extends ContactBase> supplier) {
        if (supplier != null) {
            Supplier purchaseSupplier = resource.getSuppliers().stream().filter(s -> CompareHelper.looseEqualsDOOrRef(supplier, s.getSupplier())).findFirst().orElse(null);
            if (purchaseSupplier != null) {
                Quantity<?> unit = (Quantity<?>)purchaseSupplier.getUnit();
                if (unit != null) {
                    return unit;
                }
            }
        }
        Quantity<?> unit = resource.getPurchaseUnit();
        if (unit != null) {
            return unit;
        }
        unit = resource.getTrackingUnit();
        if (unit != null) {
            return unit;
        }
        unit = resource.getUnit();
        if (unit != null) {
            return unit;
        }
        return new Quantity<UnitOfMeasure>(UnitOfQuantity.PIECES, FixedPoint6.fromInt(1));
    }

    /**
     * A supplier entry that matches and has a unit or a price wins, even if the other part is
     * null. Otherwise the resource's own purchase unit and price are used. The result is null only
     * when the resource has neither, so callers must handle partial and null results.
     */
    public static UnitAndPrice getPurchaseUnitAndPrice(QuantityBasedResource resource, PDORef<? extends ContactBase> supplier) {
        if (supplier != null) {
            Supplier purchaseSupplier = resource.getSuppliers().stream().filter(s -> CompareHelper.looseEqualsDOOrRef(supplier, s.getSupplier())).findFirst().orElse(null);
            if (purchaseSupplier != null) {
                Quantity<?> unit = (Quantity<?>) purchaseSupplier.getUnit();
                Money price = (Money) purchaseSupplier.getPricePerUnit();
                if (unit != null || price != null) {
                    return new UnitAndPrice(unit, price);
                }
            }
        }
        Quantity<?> unit = resource.getPurchaseUnit();
        Money price = resource.getPurchasePrice();
        if (unit == null && price == null) {
            return null;
        }
        return new UnitAndPrice(unit, price);
    }

    /**
     * Gives how many tracking units make one display unit, as the ratio of the two unit
     * multipliers. Units of different classes, or a missing unit, give 1. For example, a display
     * multiplier of 12 over a tracking multiplier of 1 gives 12, which
     * convertKpiValueToDisplayValue then divides stock counts by.
     */
    public static FixedPoint6 getMultiplierForDisplayFormat(QuantityBasedResource resource) {
        UnitOfMeasure displayUnit = N4ResourceUIHelper.getDisplayUnit(resource);
        UnitOfMeasure trackingUnit = N4ResourceUIHelper.getTrackingUnit(resource);
        // The identity check also covers both units being null, so the method never divides by a
        // missing multiplier.
        if (displayUnit == trackingUnit) {
            return FixedPoint6.fromInt(1);
        }
        if (displayUnit != null && trackingUnit != null && displayUnit.getClass() == trackingUnit.getClass()) {
            return displayUnit.getMultiplier().divide(trackingUnit.getMultiplier());
        }
        return FixedPoint6.fromInt(1);
    }

    /**
     * Current stock is looked up in the per-condition map under the enum's name, so only NEW items
     * are counted.
     */
    public static long getCurrentStockCountForConditionNew(InventoryKPI kpi) {
        return N4UIUtilities.toLong(kpi.getCurrentStockByItemCondition().get(ItemCondition.NEW.name()));
    }

    /**
     * Sums planned sales, reserved stock and the size of a negative reconciliation value; a
     * positive reconciliation value adds nothing. For example, planned 5, reserved 3 and
     * reconciliation -2 give 10, while reconciliation +4 gives 8. The outer max keeps the total
     * from going below 0.
     */
    public static long getDisposedOutgoingStockCountForConditionNew(InventoryKPI kpi) {
        return Math.max(0L, N4UIUtilities.toLong(kpi.getPlannedSales()) + N4UIUtilities.toLong(kpi.getReservedStock()) + Math.abs(Math.min(0L, N4UIUtilities.toLong(kpi.getStockInReconciliation()))));
    }

    /**
     * A negative result is a shortage. For example, current stock 7 against 10 committed gives -3.
     */
    public static long getAvailableOrShortageStockCountForConditionNew(InventoryKPI kpi) {
        return N4ResourceUIHelper.getCurrentStockCountForConditionNew(kpi) - N4ResourceUIHelper.getDisposedOutgoingStockCountForConditionNew(kpi);
    }

    /**
     * Two units are compatible when they are the same instance, which includes both null, or when
     * both are set and have the same class. Exactly one null unit is incompatible.
     */
    public static boolean checkUnit(UnitOfMeasure unit0, UnitOfMeasure unit1) {
        if (unit0 == unit1) {
            return true;
        }
        return !(unit0 == null || unit1 == null || unit0.getClass() != unit1.getClass());
    }

    /**
     * Checks that the resource's units fit together. Tracking and display units must be
     * compatible, so one being set without the other fails. Unless the resource is source
     * material, the sales unit must also be compatible with both of them. The tracking multiplier
     * may not exceed the sales or display multiplier. For example, tracking 1 with display 12
     * passes, while tracking 12 with display 1 fails.
     */
    public static boolean checkUnits(QuantityBasedResource resource) {
        boolean displayUnitMustMatchOtherUnits = IntendedUse.SOURCE_MATERIAL != resource.getIntendedUse();
        Quantity<?> unitQuantity = resource.getUnit();
        Quantity<?> trackingQuantity = resource.getTrackingUnit();
        UnitOfMeasure displayUnit = resource.getDisplayUnit();
        UnitOfMeasure trackingUnit = trackingQuantity != null ? trackingQuantity.getUnit() : null;
        // For source material the sales unit is forced to null, so none of the checks below
        // involve it.
        UnitOfMeasure salesUnit = displayUnitMustMatchOtherUnits && unitQuantity != null ? unitQuantity.getUnit() : null;
        if (!N4ResourceUIHelper.checkUnit(trackingUnit, displayUnit)) {
            return false;
        }
        if (displayUnitMustMatchOtherUnits) {
            if (!N4ResourceUIHelper.checkUnit(salesUnit, displayUnit)) {
                return false;
            }
            if (!N4ResourceUIHelper.checkUnit(trackingUnit, salesUnit)) {
                return false;
            }
        }
        if (trackingUnit != null) {
            if (displayUnitMustMatchOtherUnits && salesUnit != null && (trackingUnit.getMultiplier().greaterThan(salesUnit.getMultiplier()))) {
                return false;
            }
            if (displayUnit != null && (trackingUnit.getMultiplier().greaterThan(displayUnit.getMultiplier()))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Divides a stock count in tracking units by the display multiplier. For example, 36 with
     * multiplier 12 gives 3.
     */
    public static FixedPoint6 convertKpiValueToDisplayValue(long kpiValue, FixedPoint6 multiplier) {
        return FixedPoint6.fromLong(kpiValue).divide(multiplier);
    }

    /**
     * Reverse of convertKpiValueToDisplayValue. A display value of 3 with multiplier 12 gives 36
     * tracking units.
     */
    public static long convertDisplayValueToKpiValue(BigDecimal displayValue, FixedPoint6 multiplier) {
        return FixedPoint6.fromBigDecimal(displayValue).multiply(multiplier).toLong();
    }

    /**
     * kpiValue is unboxed when passed on, so it must not be null.
     */
    public static Quantity<?> convertKpiValueToDisplayQuantity(Long kpiValue, FixedPoint6 multiplier, UnitOfMeasure displayUnit) {
        return new Quantity<UnitOfMeasure>(displayUnit, N4ResourceUIHelper.convertKpiValueToDisplayValue(kpiValue, multiplier));
    }

    /**
     * Scales the quantity by the target unit's multiplier through the quantity's own rounding rule
     * and returns only the numeric value.
     */
    public static FixedPoint6 convertQuantityToUnit(Quantity<?> quantity, UnitOfMeasure toUnit) {
        return quantity.multiplyAndRoundForUnit(toUnit.getMultiplier()).getValue();
    }

    /**
     * Works out how many fromUnitQuantity packages cover quantityValue. The quantity is divided by
     * the package size converted into toUnit, and any fraction is rounded up. The factor must not
     * be zero.
     */
    public static long calculateRequiredUnits(long quantityValue, Quantity<?> fromUnitQuantity, UnitOfMeasure toUnit) {
        FixedPoint6 factor = N4ResourceUIHelper.convertQuantityToUnit(fromUnitQuantity, toUnit);
        FixedPoint6 requiredResultUnit = FixedPoint6.fromLong(quantityValue).divide(factor);
        long result = requiredResultUnit.toLong();
        // round up to whole units
        if (requiredResultUnit.greaterThan(FixedPoint6.fromLong(result))) {
            ++result;
        }
        return result;
    }

    /**
     * The field edits a bare unit, but the resource stores a quantity. The lambdas below convert
     * between the two.
     */
    public static InputField createTrackingUnitField(QuantityBasedResource resource) {
        ElementInputField<UnitOfMeasure> inputField = new ElementInputField<>();
        inputField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.trackingUnitInputField.label");
        inputField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.trackingUnitInputField.callToAction");
        inputField.binding = Bindings.bidiBindComputed(
            resource,
            context -> {
                Quantity<?> qtTrackingUnit = context.get("trackingUnit");
                return qtTrackingUnit == null ? null : qtTrackingUnit.getUnit();
            },
            (context, uom) -> {
                if (uom == null) {
                    context.set("trackingUnit", null);
                } else {
                    // A chosen unit is stored as a quantity of 1 of that unit, and clearing the
                    // field stores null.
                    context.set("trackingUnit", new Quantity<UnitOfMeasure>(uom, FixedPoint6.fromInt(1)));
                }
                return true;
            }
        );

        N4LocalUnitsInputMethodDataSource unitsDataSource = N4LocalUnitsInputMethodDataSource.createForTrackingOrDisplayUnit();
        inputField.inputConfiguration = new SelectionInputConfiguration(new TreeSelectionInputMethod(unitsDataSource, TreeSelectionInputDisplayMode.AA));
        return inputField;
    }

    /**
     * When the display format is not locked and the resource has a tracking unit, or failing that
     * a sales unit, the display unit choices are limited to those createForDisplayUnit offers for
     * that unit, shown as a flat list. Otherwise the full tree used for tracking units is offered.
     */
    public static InputField createDisplayUnitField(QuantityBasedResource resource, boolean displayFormatLocked) {
        ElementInputField<UnitOfMeasure> inputField = new ElementInputField<>();
        inputField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.displayUnitInputField.label");
        inputField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.displayUnitInputField.callToAction");
        inputField.binding = Bindings.bidiBind(resource, "displayUnit");

        UnitOfMeasure uomLock = null;
        // A locked display format skips this lookup, so uomLock stays null and the unrestricted
        // tree below is used.
        if (!displayFormatLocked) {
            Quantity<?> trackingUnit = resource.getTrackingUnit();
            if (trackingUnit != null) {
                uomLock = trackingUnit.getUnit();
            } else {
                Quantity<?> unit = resource.getUnit();
                if (unit != null) {
                    uomLock = unit.getUnit();
                }
            }
        }
        if (uomLock != null) {
            N4LocalUnitsInputMethodDataSource.N4UnitsInputMethodDataSource dataSource = N4LocalUnitsInputMethodDataSource.createForDisplayUnit(uomLock);
            inputField.inputConfiguration = new SelectionInputConfiguration(new FlatSelectionInputMethod(dataSource, FlatSelectionInputDisplayMode.LIST));
        } else {
            N4LocalUnitsInputMethodDataSource unitsDataSource = N4LocalUnitsInputMethodDataSource.createForTrackingOrDisplayUnit();
            inputField.inputConfiguration = new SelectionInputConfiguration(new TreeSelectionInputMethod(unitsDataSource, TreeSelectionInputDisplayMode.AA));
        }
        return inputField;
    }

    public static BooleanInputField createPriceIsGrossField(Resource resource) {
        BooleanInputField priceIsGrossField = new BooleanInputField();
        priceIsGrossField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.priceIsGrossInputField.label");
        priceIsGrossField.binding = Bindings.bidiBind(resource, "priceIsGross");
        priceIsGrossField.displayMode = BooleanValueDisplayMode.SWITCHER;
        return priceIsGrossField;
    }

    /**
     * Edits the resource's purchaseUnit. The supplier overload edits a supplier entry's unit
     * instead, and both share the builder below.
     */
    public static QuantityInputField<UnitOfMeasure> createPurchaseUnitField(Resource resource, UnitOfMeasure lockedUnit) {
        return N4ResourceUIHelper.createPurchaseUnitField(Bindings.bidiBind(resource, "purchaseUnit"), lockedUnit);
    }

    public static QuantityInputField<UnitOfMeasure> createPurchaseUnitField(Supplier supplier, UnitOfMeasure lockedUnit) {
        return N4ResourceUIHelper.createPurchaseUnitField(Bindings.bidiBind(supplier, "unit"), lockedUnit);
    }

    /**
     * The label keys are the purchase variants of the sales unit keys. The locked unit decides how
     * the unit can be picked and which unit the field offers by default.
     */
    public static QuantityInputField<UnitOfMeasure> createPurchaseUnitField(BidirectionalBinding<Quantity<UnitOfMeasure>> binding, UnitOfMeasure lockedUnit) {
        QuantityInputField salesUnitField = new QuantityInputField();
        salesUnitField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.salesUnitInputField.purchase.label");
        salesUnitField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.saleUnitInputField.purchase.callToAction");
        salesUnitField.binding = binding;
        salesUnitField.format = NumberFormat.getQuantityFormat("### \u00a4", null);
        UnitOfMeasure defaultUnit = lockedUnit;
        // Without a locked unit the full inventory unit tree is offered and the first option
        // becomes the default.
        if (defaultUnit == null) {
            N4LocalUnitsInputMethodDataSource dataSource = N4LocalUnitsInputMethodDataSource.createForInventoryItems();
            salesUnitField.unitInputConfiguration = new SelectionInputConfiguration(new TreeSelectionInputMethod(dataSource, TreeSelectionInputDisplayMode.AA));
            defaultUnit = dataSource.getOptionFor(0).value;
        } else {
            N4LocalUnitsInputMethodDataSource.N4UnitsInputMethodDataSource dataSource = N4LocalUnitsInputMethodDataSource.createCompatibleForUnit(defaultUnit);
            // With a locked unit only compatible units are offered. When that leaves a single
            // option no unit selector is set, so the field stays on the locked unit.
            if (dataSource.getNumberOfOptions() > 1) {
                salesUnitField.unitInputConfiguration = new SelectionInputConfiguration(new FlatSelectionInputMethod(dataSource, FlatSelectionInputDisplayMode.LIST));
            }
        }
        salesUnitField.defaultUnit = defaultUnit;
        return salesUnitField;
    }

    /**
     * Bound to the resource's purchasePrice. The supplier overload uses the supplier entry's
     * pricePerUnit.
     */
    public static MoneyInputField createPurchasePriceField(Resource resource, Currency defaultCurrency) {
        return N4ResourceUIHelper.createPurchasePriceField(Bindings.bidiBind(resource, "purchasePrice"), defaultCurrency);
    }

    public static MoneyInputField createPurchasePriceField(Supplier supplier, Currency defaultCurrency) {
        return N4ResourceUIHelper.createPurchasePriceField(Bindings.bidiBind(supplier, "pricePerUnit"), defaultCurrency);
    }

    public static MoneyInputField createPurchasePriceField(BidirectionalBinding<Money> binding, Currency defaultCurrency) {
        MoneyInputField moneyField = new MoneyInputField();
        moneyField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.purchasePriceInputField.label");
        moneyField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.purchasePriceInputField.callToAction");
        moneyField.binding = binding;
        moneyField.defaultCurrency = defaultCurrency;
        moneyField.numericInputMode = NumericInputMode.ACCOUNTING;
        // The pattern is a translated text built around the default currency format's pattern,
        // passed in as the numberFormat parameter.
        moneyField.format = NumberFormat.getCurrencyFormat(I18N.translateWithParams("n4.ui.sharedappcomponents.resources.tools.uihelper.purchasePriceInputField.numberformatWithHint", I18N.asParameterMap("numberFormat", NumberFormat.getCurrencyFormat(null, null).getPattern())), null);
        return moneyField;
    }

    /**
     * Switch bound to canBePurchased.
     */
    public static BooleanInputField createAvailableForPurchasingField(Resource resource) {
        BooleanInputField availableForPurchasingField = new BooleanInputField();
        availableForPurchasingField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.availableForSalesInputField.purchase.label");
        availableForPurchasingField.displayMode = BooleanValueDisplayMode.SWITCHER;
        availableForPurchasingField.binding = Bindings.bidiBind(resource, "canBePurchased");
        return availableForPurchasingField;
    }

    /**
     * Read-only anchor for the reference price unit. The getter returns the resource's PDO, and
     * both writer callbacks return false, so the binding never writes back; editing goes through
     * the value editor from createValueEditorForReferencePriceUnit. Display is left to the
     * N4ReferencePriceUnitFieldController delegate.
     */
    public static ValueAnchorField<QuantityBasedResource> createReferencePriceUnitField(QuantityBasedResourceCDO resource) {
        ValueAnchorField anchorField = new ValueAnchorField();
        anchorField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.referencePriceUnitField.label");
        anchorField.binding = Bindings.impl_bidiBindComputed(resource,
            context -> {
                // read the dependent properties so that the binding refreshes when they change
                context.get("pdo.unit");
                context.get("pdo.pricePerUnit");
                context.get("pdo.referencePriceUnit");
                context.get("pdo.referencePriceConversionUnit");
                return resource.getPdo();
            },
            (context, readOnly) -> false,
            (context, readOnly, modifiable) -> false
        );

        anchorField.displayMode = ValueAnchorDisplayMode.DOUBLE_LINE;
        anchorField.delegate = new N4ReferencePriceUnitFieldController();
        return anchorField;
    }

    public static ValueEditor<?, QuantityBasedResource> createValueEditorForReferencePriceUnit(QuantityBasedResource pdo) {
        return new N4ReferencePriceUnitValueEditor(pdo);
    }

    /**
     * salesTypes is stored as an enum set, and BindingsHelper exposes it as the data list the
     * multi-selection field works with.
     */
    public static InputField createSalesTypesField(QuantityBasedResource resource) {
        N4SalesTypesMultiSelectionInputField salesTypesField = new N4SalesTypesMultiSelectionInputField();
        salesTypesField.binding = BindingsHelper.dataEnumSet2DataListBinding(resource, "salesTypes");
        return salesTypesField;
    }

    /**
     * The field receives the resource and the assemblyAreas relation and sets up its own binding.
     */
    public static N4AssemblyLocationsInputField createAssemblyLocationsField(QuantityBasedResource resource) {
        return new N4AssemblyLocationsInputField(resource, "assemblyAreas");
    }

    /**
     * Binds canTrackUniqueItems. When readOnly is true the switch is shown but cannot be changed.
     */
    public static BooleanInputField createPrePrintedField(QuantityBasedResource resource, boolean readOnly) {
        BooleanInputField unitField = new BooleanInputField();
        unitField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.trackUniqueItemsField.label");
        unitField.binding = Bindings.bidiBind(resource, "canTrackUniqueItems");
        if (readOnly) {
            unitField.accessLimitation = AccessLimitation.READ_ONLY;
        }
        return unitField;
    }

    /**
     * Returns display text: either a hint naming the first missing input or the formatted
     * reference price. Missing sales unit, sales price and reference unit are checked in that
     * order. The price is salePrice × reference value × reference multiplier ÷ sales value ÷ sales
     * multiplier. For example, 2.00 for 500 of a multiplier-1 unit with a reference of 1000 of a
     * multiplier-1 unit gives 4.000.
     */
    static String getReferencePriceForSalesUnit(Quantity<? extends UnitOfMeasure> saleUnit, Money salePrice, Quantity<? extends UnitOfMeasure> referenceUnit, Quantity<? extends UnitOfMeasure> conversionUnit) {
        if (saleUnit == null) {
            return I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.referencePriceUnitField.constraints.requiresSalesUnit.text");
        }
        if (salePrice == null) {
            return I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.referencePriceUnitField.constraints.requiresSalesPrice.text");
        }
        if (referenceUnit == null) {
            return I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.referencePriceUnitField.constraints.requiresReferencePriceUnit.text");
        }
        // When sales and reference units are of different classes, the conversion quantity takes
        // the place of the sales unit. Without one no price can be computed, so the hint is
        // returned.
        if (saleUnit.getUnit().getClass() != referenceUnit.getUnit().getClass()) {
            if (conversionUnit != null) {
                saleUnit = conversionUnit;
            } else {
                return I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.referencePriceUnitField.constraints.requiresConversionUnit.text");
            }
        }
        // One digit more than the currency's fraction digits, so a currency with 2 digits computes
        // at scale 3.
        int scale = 1 + (int)((Currency)salePrice.getUnit()).getFractionDigits().longValue();
        // Unlimited precision keeps the multiplications exact. The rounding mode only takes effect
        // in the scaled divisions below.
        MathContext mathContext = new MathContext(MathContext.UNLIMITED.getPrecision(), RoundingMode.HALF_DOWN);
        BigDecimal amount = salePrice.getAmount().toBigDecimal();
        // setScale without a rounding mode throws ArithmeticException if nonzero digits would be
        // cut, so the amount may not have more fraction digits than scale.
        BigDecimal price = amount.setScale(scale).multiply(referenceUnit.getValue().toBigDecimal(), mathContext).multiply(referenceUnit.getUnit().getMultiplier().toBigDecimal(), mathContext);
        // Each division is rounded to scale with HALF_DOWN, first by the sales quantity's value
        // and then by its unit multiplier.
        BigDecimal refPrice = price.divide(saleUnit.getValue().toBigDecimal(), scale, mathContext.getRoundingMode()).divide(saleUnit.getUnit().getMultiplier().toBigDecimal(), scale, mathContext.getRoundingMode());
        return FormatHelper.formatMoney(new Money(FixedPoint6.fromBigDecimal(refPrice), salePrice.getUnit()));
    }

    /**
     * Switch bound to canBeOrdered. getPricingAndAvailabilityFields includes it.
     */
    public static BooleanInputField createAvailableForSalesField(Resource resource) {
        BooleanInputField availableForSalesField = new BooleanInputField();
        availableForSalesField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.availableForSalesInputField.label");
        availableForSalesField.displayMode = BooleanValueDisplayMode.SWITCHER;
        availableForSalesField.binding = Bindings.bidiBind(resource, "canBeOrdered");
        return availableForSalesField;
    }

    /**
     * Switch bound to excludeFromDiscounts.
     */
    public static BooleanInputField createExcludeFromDiscountsField(Resource resource) {
        BooleanInputField availableForSalesField = new BooleanInputField();
        availableForSalesField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.excludeFromDiscountsInputField.label");
        availableForSalesField.displayMode = BooleanValueDisplayMode.SWITCHER;
        availableForSalesField.binding = Bindings.bidiBind(resource, "excludeFromDiscounts");
        return availableForSalesField;
    }

    /**
     * Switch bound to requiresReservation. getPricingAndAvailabilityFields adds it only for a
     * Service.
     */
    public static BooleanInputField createRequiresReservationField(Resource resource) {
        BooleanInputField availableForSalesField = new BooleanInputField();
        availableForSalesField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.availableForSalesInputField.reservation.label");
        availableForSalesField.displayMode = BooleanValueDisplayMode.SWITCHER;
        availableForSalesField.binding = Bindings.bidiBind(resource, "requiresReservation");
        return availableForSalesField;
    }

    /**
     * Returned in order: sales unit, sales price with tax category, and available-for-sales
     * switch. A Service also gets the requires-reservation switch.
     */
    public static List<InputField> getPricingAndAvailabilityFields(Resource resource, Currency defaultCurrency, Country country) {
        List<InputField> inputFields = new ArrayList<>(6);

        inputFields.add(N4ResourceUIHelper.createSalesUnitField(resource));
        inputFields.add(N4ResourceUIHelper.createSalesPricePerUnitField(resource, defaultCurrency, country));
        inputFields.add(N4ResourceUIHelper.createAvailableForSalesField(resource));
        if (resource instanceof Service) {
            inputFields.add(createRequiresReservationField(resource));
        }

        return inputFields;
    }

    /**
     * Fills a single field set. A Service gets the service locations field when
     * displayServiceLocationInputField is set. A quantity-based resource gets the sales channel
     * field, if the flag is set and it is not source material, and always the supplier field. Any
     * other resource gets only the sales channel field, when the flag is set. Nothing is added
     * when no field qualifies.
     */
    public static void createSalesFields(InputSection inputSection, Resource resource, boolean displayServiceLocationInputField, boolean displaySalesChannelInputField, boolean displayPriceUpdateInVoucherPanel) {
        List<InputField> fields = new ArrayList<>(2);
        if (displayServiceLocationInputField && resource instanceof Service) {
            fields.add(N4ResourceUIHelper.createServiceLocationsField((Service)resource));
        }
        if (resource instanceof QuantityBasedResource) {
            if (displaySalesChannelInputField && IntendedUse.SOURCE_MATERIAL != ((QuantityBasedResource)resource).getIntendedUse()) {
                fields.add(N4ResourceUIHelper.createSalesChannelField(resource, displayPriceUpdateInVoucherPanel));
            }
            fields.add(N4ResourceUIHelper.createSupplierField((QuantityBasedResource)resource));
        } else if (displaySalesChannelInputField) {
            fields.add(N4ResourceUIHelper.createSalesChannelField(resource, displayPriceUpdateInVoucherPanel));
        }
        if (!fields.isEmpty()) {
            inputSection.addFieldSet(new InputFieldSet(fields));
        }
    }

    /**
     * Bound to the whole suppliers data set, so the field adds and removes supplier entries
     * directly.
     */
    public static N4SupplierSetInputField createSupplierField(QuantityBasedResource resource) {
        N4SupplierSetInputField supplierField = new N4SupplierSetInputField();
        supplierField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.supplierInputField.label");
        supplierField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.supplierInputField.callToAction");
        supplierField.binding = Bindings.bindDataSet(resource, "suppliers");
        return supplierField;
    }

    /**
     * Shows the suppliers set as one value. The getter returns the first entry or null when the
     * set is empty.
     */
    public static N4SupplierInputField createEscrowSupplierField(QuantityBasedResource resource) {
        N4SupplierInputField supplierField = new N4SupplierInputField();
        supplierField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.escrowSupplierInputField.label");
        supplierField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.escrowSupplierInputField.callToAction");
        supplierField.binding = Bindings.bidiBindComputed(resource,
            context -> {
                DataSet<Supplier> suppliers = context.get("suppliers");
                return suppliers.size() == 0 ? null : suppliers.getFirstValue();
            },
            (context, supplier) -> {
                DataSet<Supplier> suppliers = context.get("suppliers");
                // Writing clears the whole set before adding the chosen supplier, so any other
                // supplier entries are dropped. Writing null leaves the set empty.
                suppliers.clear();
                if (supplier != null) {
                    suppliers.add(supplier);
                }
                return true;
            }
        );
        return supplierField;
    }

    /**
     * The resource stores ServiceLocationAndArea entries, while the field works with plain
     * locations. The getter maps each entry to its location. The insert callback wraps the
     * location in a new entry at the requested index, and the delete callback removes the entry at
     * an index.
     */
    public static N4ServiceLocationsInputField createServiceLocationsField(Service resource) {
        N4ServiceLocationsInputField serviceLocationInputField = new N4ServiceLocationsInputField();
        serviceLocationInputField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.serviceLocationsInputField.label");
        serviceLocationInputField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.serviceLocationsInputField.callToAction");
        serviceLocationInputField.binding = Bindings.bindComputedDataList(
            resource,
            context -> (DataList)((DataSet<ServiceLocationAndArea>)context.get("serviceLocations")).stream().map(location -> location.getLocation()).collect(DataList.toDataList()),
            (context, location, index) -> {
                DataSet<ServiceLocationAndArea> serviceLocations = context.get("serviceLocations");
                ServiceLocationAndArea newLocation = new ServiceLocationAndArea();
                newLocation.setLocation(location);
                // An index past the end falls through to a plain append at the bottom.
                if (index < serviceLocations.size()) {
                    if (index == 0) {
                        return serviceLocations.add(newLocation, new NewPosition(PositionType.AT_START));
                    }
                    // insert after the element preceding the requested index
                    Iterator<ServiceLocationAndArea> iter = serviceLocations.iterator();
                    ServiceLocationAndArea e;
                    // After the loop e is the entry at index - 1. For index 2 the first pass
                    // leaves index 1 and e at the first entry, the second leaves index 0 and e at
                    // the second, so the new entry lands at position 2.
                    do {
                        index--;
                        e = iter.next();
                    } while (index > 0);
                    NewPosition pos = new NewPosition(PositionType.AFTER);
                    pos.setRefID(e.getID());
                    return serviceLocations.add(newLocation, pos);
                }
                return serviceLocations.add(newLocation);
            },
            (context, index) -> {
                DataSet<ServiceLocationAndArea> serviceLocations = context.get("serviceLocations");
                // Counts down through iteration order to the entry at index. An index beyond the
                // set makes the callback return false.
                for (ServiceLocationAndArea e : serviceLocations) {
                    if (index-- == 0) {
                        return serviceLocations.delete(e);
                    }
                }
                return false;
            }
        );
        return serviceLocationInputField;
    }

    /**
     * With the price flag set, each selected channel is shown with its price through the delegate
     * below. The binding also depends on soldOnSalesChannels so that price text refreshes when
     * channel prices change. Without the flag only the soldOn references are bound.
     */
    public static N4SalesChannelsInputField createSalesChannelField(Resource pdo, boolean addNewPriceUpdateInTransactionPanel) {
        N4SalesChannelsInputField salesChannelField = new N4SalesChannelsInputField();
        salesChannelField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.salesChannelInputField.label");
        salesChannelField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.salesChannelInputField.callToAction");
        if (addNewPriceUpdateInTransactionPanel) {
            salesChannelField.displayModeDelegate = new CollectionValueDisplayDelegate<MultiSelectionInputField<PDORef<SalesChannel>, SalesChannel>, PDORef<SalesChannel>>() {

                @Override
                public ObjectEnumerationConfig getObjectEnumerationConfig(MultiSelectionInputField<PDORef<SalesChannel>, SalesChannel> inputField) {
                    ObjectEnumerationConfig enumerationConfig = new ObjectEnumerationConfig();
                    enumerationConfig.style = ObjectEnumerationStyle.DOUBLE_LINE_WITH_OBJECT_ICON;
                    enumerationConfig.strength = ObjectEnumerationStrength.NORMAL;
                    return enumerationConfig;
                }

                // Looks for this channel's entry that has price information. Its price, or else
                // the resource's own pricePerUnit, becomes the main text. The take-away price is
                // found the same way and appended in parentheses. An entry with only a take-away
                // price still uses the resource price first. With no price at all the text for
                // unavailable is returned.
                @Override
                public String getSecondaryTextForValue(MultiSelectionInputField<PDORef<SalesChannel>, SalesChannel> inputField, PDORef<SalesChannel> value) {
                    Money takeawayPrice = null;
                    Optional<ResourceSalesChannelInformation> priceInfo = pdo.getSoldOnSalesChannels().stream().filter(e -> e.getSalesPriceAndQuantity() != null && CompareHelper.looseEqualsDOOrRef(value, e.getSalesChannel())).findAny();
                    ResourceSalesChannelInformation salesChannelInformation = priceInfo.orElse(null);
                    PriceAndQuantity pdoPriceAndQuantity = salesChannelInformation != null ? salesChannelInformation.getSalesPriceAndQuantity() : null;
                    Money dineInPricePerUnit = pdoPriceAndQuantity != null ? pdoPriceAndQuantity.getPrice() : null;
                    if (dineInPricePerUnit == null) {
                        dineInPricePerUnit = pdo.getPricePerUnit();
                    }
                    if (dineInPricePerUnit != null) {
                        StringBuilder priceString = new StringBuilder();
                        priceString.append(FormatHelper.formatMoney(dineInPricePerUnit));
                        takeawayPrice = pdoPriceAndQuantity != null ? pdoPriceAndQuantity.getTakeAwayPrice() : null;
                        if (takeawayPrice == null) {
                            takeawayPrice = pdo.getTakeAwayPricePerUnit();
                        }
                        if (takeawayPrice != null) {
                            priceString.append(" (");
                            priceString.append(FormatHelper.formatMoney(takeawayPrice));
                            priceString.append(")");
                        }
                        return priceString.toString();
                    }
                    return I18N.translate("n4.applications.enforePOS.register.template.lineItemCDO.unavailable");
                }

                @Override
                public String getIconForValue(MultiSelectionInputField<PDORef<SalesChannel>, SalesChannel> inputField, PDORef<SalesChannel> value) {
                    // The icon depends only on whether the reference's target class is an
                    // ExternalSalesChannel type. A reference without a target URI gets the second
                    // icon.
                    Class<?> type = value.getTargetURI() != null ? value.getTargetURI().getPdoClass() : null;
                    return type != null && ExternalSalesChannel.class.isAssignableFrom(type) ? "identityplaceholdersaleschannelsaleschannelwebshop" : "identityplaceholdersaleschannelsaleschannelpos";
                }
            };
            salesChannelField.binding = BindingsHelper.dataSet2DataListBinding(pdo, "soldOn", new String[]{"soldOnSalesChannels"});
        } else {
            salesChannelField.binding = BindingsHelper.dataSet2DataListBinding(pdo, "soldOn");
        }

        return salesChannelField;
    }

    /**
     * Returns null, meaning no footer, when the current staff object is not available, has no
     * active staff role, or lacks the right to change sales channel prices. Otherwise the footer
     * text carries an action that opens the change-price popup.
     */
    public static TextInlineFooter createSalesChannelChangePriceFooterText(ResourceCDO resourceCDO, ActionBase action, boolean displayPriceUpdateInTransactionPanel) {
        PDORef<IndividualContact> currentUser = N4Factory.getInstance().getUserConfig().getCurrentStaff();
        IndividualContact staff = currentUser.getObject();
        if (staff == null) {
            return null;
        }
        StaffRole staffRole = staff.getStaffRole();
        if (staffRole == null || !Boolean.TRUE.equals(staffRole.getIsActiveStaff())) {
            return null;
        }
        if (!N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_changeSalesChannelPrice")) {
            return null;
        }
        StructuredText footerText = new StructuredText(I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.changeSalesChannelPrice.footer"));
        footerText.onAction = event -> {
            // The popup opens only when the resource has at least one sales channel entry.
            // Otherwise the action does nothing. The handler returns null in both cases.
            if (resourceCDO.getResourcePDO().getSoldOnSalesChannels().size() > 0) {
                Navigation navigation = action.getNavigation();
                navigation.presentAsContextPopup(new N4ChangeChannelPriceViewController(resourceCDO, displayPriceUpdateInTransactionPanel), navigation.getTopLayer(), LayerSize.M, false);
            }
            return null;
        };
        return new TextInlineFooter(Bindings.bindConstant(footerText));
    }

    /**
     * The short name is stored in the resource's title property.
     */
    public static TextInputField createShortNameField(AbstractTimeBasedResource resource) {
        TextInputField shortNameField = new TextInputField();
        shortNameField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.shortNameInputField.label");
        shortNameField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.shortNameInputField.callToAction");
        shortNameField.binding = Bindings.bidiBind(resource, "title");
        return shortNameField;
    }

    /**
     * A TimeBasedResource edits equipmentID with equipment labels. Any other
     * AbstractTimeBasedResource edits personID with person labels.
     */
    public static TextInputField createPersonOrEquipmentIDField(AbstractTimeBasedResource resource) {
        String key;
        TextInputField field = new TextInputField();
        if (resource instanceof TimeBasedResource) {
            field.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.equipmentIDInputField.label");
            field.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.equipmentIDInputField.callToAction");
            key = "equipmentID";
        } else {
            field.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.personIDInputField.label");
            field.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.personIDInputField.callToAction");
            key = "personID";
        }
        field.binding = Bindings.bidiBind(resource, key);
        return field;
    }

    /**
     * The field takes the resource itself and sets up its own binding.
     */
    public static N4ServiceLocationInputField createServiceLocationField(AbstractTimeBasedResource resource) {
        return new N4ServiceLocationInputField(resource);
    }

    public static N4ServiceAreasInputField createServiceAreaLocationField(AbstractTimeBasedResource resource) {
        return new N4ServiceAreasInputField(resource);
    }

    /**
     * The field offers service item units and PIECES as its default unit, so its sales unit
     * choices differ from createSalesUnitField.
     */
    public static QuantityInputField<UnitOfMeasure> createServiceUnitField(Resource resource) {
        QuantityInputField serviceUnitField = new QuantityInputField();
        serviceUnitField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.serviceUnitInputField.label");
        serviceUnitField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.serviceUnitInputField.callToAction");
        serviceUnitField.binding = Bindings.bidiBind(resource, "unit");
        serviceUnitField.format = NumberFormat.getQuantityFormat("### \u00a4", null);
        N4LocalUnitsInputMethodDataSource dataSource = N4LocalUnitsInputMethodDataSource.createForServiceItems();
        serviceUnitField.unitInputConfiguration = new SelectionInputConfiguration(new TreeSelectionInputMethod(dataSource, TreeSelectionInputDisplayMode.AA));
        serviceUnitField.defaultUnit = UnitOfQuantity.PIECES;
        return serviceUnitField;
    }

    /**
     * Bound to serviceDuration, offering time units with HOURS as the default unit.
     */
    public static InputField createServiceDurationField(Service resource) {
        QuantityInputField serviceDurationField = new QuantityInputField();
        serviceDurationField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.serviceDurationInputField.label");
        serviceDurationField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.serviceDurationInputField.callToAction");
        serviceDurationField.binding = Bindings.bidiBind(resource, "serviceDuration");
        serviceDurationField.defaultUnit = UnitOfTime.HOURS;
        serviceDurationField.format = NumberFormat.getQuantityFormat("### \u00a4", null);
        N4LocalUnitsInputMethodDataSource dataSource = N4LocalUnitsInputMethodDataSource.createForServiceDuration();
        serviceDurationField.unitInputConfiguration = new SelectionInputConfiguration(new TreeSelectionInputMethod(dataSource, TreeSelectionInputDisplayMode.AA));
        return serviceDurationField;
    }

    /**
     * The same field as createSalesPricePerUnitField with only the label and call-to-action
     * replaced.
     */
    public static SalesPriceInputField createServicePriceField(AbstractTimeBasedResource resource, Currency defaultCurrency, Country country) {
        SalesPriceInputField servicePriceField = N4ResourceUIHelper.createSalesPricePerUnitField(resource, defaultCurrency, country);
        servicePriceField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.servicePriceInputField.label");
        servicePriceField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.servicePriceInputField.callToAction");
        return servicePriceField;
    }

    /**
     * Joins the separate serviceLocation and serviceAreas properties into one
     * ServiceLocationAndAreas value. The getter returns null when no location is set and ignores
     * any areas in that case. Writing null clears both properties.
     */
    public static N4ServiceLocationAndAreasSelectionField getServiceLocationAndAreaInputField(AbstractTimeBasedResource resource, ActionBase action) {
        N4ServiceLocationAndAreasSelectionField serviceLocationAndAreasField = new N4ServiceLocationAndAreasSelectionField(true, action);
        serviceLocationAndAreasField.binding = Bindings.bidiBindComputed(resource,
            context -> {
                ServiceLocationAndAreas serviceLocationAndAreas;
                PDORef<ServiceLocation> location = context.get("serviceLocation");
                DataSet areas = context.get("serviceAreas");
                if (location != null) {
                    serviceLocationAndAreas = new ServiceLocationAndAreas();
                    serviceLocationAndAreas.setLocation(location);
                    if (areas.size() > 0) {
                        serviceLocationAndAreas.getAreas().pushAll(areas);
                    }
                } else {
                    serviceLocationAndAreas = null;
                }
                return serviceLocationAndAreas;
            },
            (context, locationAndAreas) -> {
                if (locationAndAreas == null) {
                    context.set("serviceLocation", null);
                    context.set("serviceAreas", null);
                } else {
                    context.set("serviceLocation", locationAndAreas.getLocation());
                    DataSet<IDORef<ServiceLocation, ServiceArea>> areas = context.get("serviceAreas");
                    // areas left in this set after the merge are no longer selected
                    Set<String> areaIdsToRemove = areas.stream().map(areaRef -> areaRef.getID()).collect(Collectors.toSet());
                    locationAndAreas.getAreas().forEach(areaRef -> {
                        if (!areaIdsToRemove.remove(areaRef.getID())) {
                            areas.add(areaRef);
                        }
                    });
                    areaIdsToRemove.forEach(e -> areas.delete(areas.getByID(e)));
                }
                return true;
            }
        );

        return serviceLocationAndAreasField;
    }

    /**
     * Plain list binding on additionalServiceLocations. Unlike createServiceLocationsField, no
     * conversion between entries and locations is needed.
     */
    public static N4ServiceLocationsInputField getAdditionalServiceLocationInputField(AbstractTimeBasedResource resource, ActionBase action) {
        N4ServiceLocationsInputField additionalServiceLocationAndAreasField = new N4ServiceLocationsInputField();
        additionalServiceLocationAndAreasField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.additionalLocations.label");
        additionalServiceLocationAndAreasField.binding = Bindings.bindDataList(resource, "additionalServiceLocations");
        return additionalServiceLocationAndAreasField;
    }

    /**
     * An anchor that summarizes availabilityHours through the AvailabilityTimesOutput template.
     * Its action opens the time constraints editor, which receives the resource's availability
     * hours directly rather than the binding's value.
     */
    public static AnchorFieldSet getHumanResourceWorkingTimeFieldSet(HumanResource resource, ActionBase action) {
        AnchorFieldSet fieldSet = new AnchorFieldSet();
        TemplateAnchorField workingHours = new TemplateAnchorField<>();
        workingHours.label = I18N.translate("n4.applications.enforePOS.service.peopleAndEquipment.peopleDetailVC.p_a.availabilityHours.field.label");
        workingHours.callToAction = I18N.translate("n4.applications.enforePOS.service.peopleAndEquipment.peopleDetailVC.p_a.availabilityHours.field.cta");
        workingHours.actionType = AnchorFieldAction.INFO_POPOVER;
        workingHours.actionHandler = (AnchorField.N4ActionHandler<DataSet>) pdo -> action.getNavigation().presentValueEditor(new N4TimeConstraintsEditorAction(resource.getAvailabilityHours(), N4TimeConstraintsEditorUsage.Staff, I18N.translate("n4.applications.enforePOS.service.peopleAndEquipment.peopleDetailVC.p_a.availabilityHours.editor.title"), I18N.translate("n4.applications.enforePOS.service.peopleAndEquipment.peopleDetailVC.p_a.availabilityHours.editor.intro")));
        workingHours.binding = Bindings.bidiBindComputed(resource,
            context -> {
                DataSet availabilityHours = context.get("availabilityHours");
                // An empty set is shown as null. A non-empty one is wrapped in a new DataSet for
                // display.
                return availabilityHours.size() > 0 ? new DataSet(availabilityHours) : null;
            },
            (context, updatedValue) -> {
                // only clearing is supported, edits go through the value editor
                if (updatedValue != null) {
                    return false;
                }
                DataSet availabilityHours = context.get("availabilityHours");
                availabilityHours.clear();
                return true;
            }
        );

        workingHours.templateConfigProvider = (Function<DataSet, TemplateConfig>) pdo -> new TemplateConfig("AvailabilityTimesOutput");
        fieldSet.addField(workingHours);
        return fieldSet;
    }

    /**
     * Places a numeric hours field next to a period selection, both in one two-column compound
     * field. Both edit expectedWorkTime. Whichever is set first creates the WorkTime and fills in
     * the other part with a guessed value.
     */
    public static CompoundInputFieldSet getWorkingHoursFieldSet(HumanResource resource, ActionBase action) {
        CompoundInputFieldSet expectedWorkingTimeFieldSet = new CompoundInputFieldSet();
        expectedWorkingTimeFieldSet.numberOfColumns = 2;
        CompoundInputField expectedWorkingTimeField = new CompoundInputField();
        NumericInputField hoursField = new NumericInputField();
        hoursField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.workingTime.label");
        hoursField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.workingTime.cta");
        hoursField.prompt = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.workingTime.prompt");
        hoursField.format = NumberFormat.getEnhancedNumberFormat(0, 1, false, null);
        hoursField.numericInputMode = NumericInputMode.DEFAULT;
        hoursField.binding = Bindings.bidiBindComputed(resource,
            context -> {
                WorkTime workTime = context.get("expectedWorkTime");
                if (workTime == null) {
                    return null;
                }
                FixedPoint6 hours = workTime.getWorkHours();
                return hours == null ? null : hours.toBigDecimal();
            },
            (context, updatedValue) -> {
                WorkTime workTime = context.get("expectedWorkTime");
                // Clearing the hours stores 8 rather than removing the value.
                BigDecimal calculationValue = updatedValue != null ? updatedValue : BigDecimal.valueOf(8L);
                if (workTime == null) {
                    workTime = new WorkTime();
                    workTime.setWorkHours(FixedPoint6.fromBigDecimal(calculationValue));
                    // guess the period from the number of hours
                    TimeTrackingPeriod p = TimeTrackingPeriod.DAILY;
                    // intValue drops the fraction. For example, 12 stays DAILY, 40 becomes WEEKLY,
                    // 80 becomes BI_WEEKLY and 168 becomes MONTHLY. The limits are exclusive, so
                    // 60 is WEEKLY and 120 is BI_WEEKLY.
                    int hours = calculationValue.intValue();
                    if (hours > 120) {
                        p = TimeTrackingPeriod.MONTHLY;
                    } else if (hours > 60) {
                        p = TimeTrackingPeriod.BI_WEEKLY;
                    } else if (hours > 12) {
                        p = TimeTrackingPeriod.WEEKLY;
                    }
                    workTime.setWorkTimePeriod(p);
                    context.set("expectedWorkTime", workTime);
                } else {
                    // An existing WorkTime keeps its period when only the hours change.
                    workTime.setWorkHours(FixedPoint6.fromBigDecimal(calculationValue));
                }
                return Boolean.TRUE;
            }
        );

        ElementInputField<TimeTrackingPeriod> factorField = new ElementInputField<TimeTrackingPeriod>();
        factorField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.workingTimeUnit.label");
        factorField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.workingTimeUnit.cta");
        factorField.prompt = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.workingTimeUnit.prompt");
        factorField.binding = Bindings.bidiBindComputed(resource,
            context -> {
                WorkTime workTime = context.get("expectedWorkTime");
                return workTime == null ? null : workTime.getWorkTimePeriod();
            },
            (context, updatedValue) -> {
                int hours;
                TimeTrackingPeriod actual = updatedValue;
                // Clearing the period is treated as choosing DAILY.
                if (actual == null) {
                    actual = TimeTrackingPeriod.DAILY;
                }
                WorkTime workTime = context.get("expectedWorkTime");
                if (workTime == null) {
                    workTime = new WorkTime();
                    // default hours for the chosen period
                    hours = 8;
                    if (actual == TimeTrackingPeriod.MONTHLY) {
                        hours = 168;
                    } else if (actual == TimeTrackingPeriod.BI_WEEKLY) {
                        hours = 80;
                    } else if (actual == TimeTrackingPeriod.WEEKLY) {
                        hours = 40;
                    }
                    workTime.setWorkHours(FixedPoint6.fromInt(hours));
                    workTime.setWorkTimePeriod(actual);
                    context.set("expectedWorkTime", workTime);
                } else {
                    // An existing WorkTime keeps its hours when only the period changes, so 40
                    // hours switched from weekly to monthly remains 40.
                    workTime.setWorkTimePeriod(actual);
                }
                return Boolean.TRUE;
            }
        );

        // The choices are the values of the TimeTrackingPeriod enum, shown as a flat list.
        factorField.inputConfiguration = new SelectionInputConfiguration(new FlatSelectionInputMethod(new N4EnumInputMethodDataSource(TimeTrackingPeriod.class), FlatSelectionInputDisplayMode.LIST));

        expectedWorkingTimeField.fields = new InputField[]{
            hoursField,
            factorField
        };
        expectedWorkingTimeFieldSet.addField(expectedWorkingTimeField);
        return expectedWorkingTimeFieldSet;
    }

    /**
     * An unset canBeReserved is shown as TRUE. The setter stores the value as given.
     */
    public static BooleanInputField getReservableInputField(AbstractTimeBasedResource resource) {
        BooleanInputField reservableInputField = new BooleanInputField();
        reservableInputField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.reservable.label");
        reservableInputField.binding = Bindings.bidiBindComputed(resource,
            context -> {
                Boolean e = context.get("canBeReserved");
                return e == null ? Boolean.TRUE : e;
            },
            (context, updatedValue) -> {
                context.set("canBeReserved", updatedValue);
                return Boolean.TRUE;
            }
        );

        return reservableInputField;
    }

    public static BooleanInputField getReservableOnlineInputField(AbstractTimeBasedResource resource) {
        BooleanInputField reservableOnlineInputField = new BooleanInputField();
        reservableOnlineInputField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.reservableOnline.label");
        reservableOnlineInputField.binding = Bindings.bidiBind(resource, "canBeReservedOnline");
        return reservableOnlineInputField;
    }

    /**
     * An unset availableForResourcePlanning is shown as FALSE. The setter stores the value as
     * given.
     */
    public static BooleanInputField getAvailableForResourcePlanningInputField(AbstractTimeBasedResource resource) {
        BooleanInputField availableForResourcePlanningInputField = new BooleanInputField();
        availableForResourcePlanningInputField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.availableForResourcePlanning.label");
        availableForResourcePlanningInputField.binding = Bindings.bidiBindComputed(resource,
            context -> {
                Boolean e = context.get("availableForResourcePlanning");
                return e == null ? Boolean.FALSE : e;
            },
            (context, updatedValue) -> {
                context.set("availableForResourcePlanning", updatedValue);
                return Boolean.TRUE;
            }
        );

        return availableForResourcePlanningInputField;
    }

    /**
     * Same as the three-argument overload with no explicit tax-free choice, so the tax category
     * default depends only on the resource type.
     */
    public static Promise<Void, ?> setupCreate(ResourceCDO resourceCDO, ActionBase action) {
        return N4ResourceUIHelper.setupCreate(resourceCDO, null, action);
    }

    /**
     * Fills defaults for a new resource. It adds the app's sales channel when soldOn is empty, and
     * the app's service location for a Service without locations or an AbstractTimeBasedResource
     * without one. It also sets the tax category default and sets priceIsGross to default TRUE.
     * appData.setup() is started at most once per call, and every step needing it chains on that
     * one promise.
     */
    public static Promise<Void, ?> setupCreate(ResourceCDO resourceCDO, Boolean isTaxFree, ActionBase action) {
        List<Promise<?, ?>> promises = new ArrayList();
        Resource r = resourceCDO.getResourcePDO();
        N4ApplicationData appData = N4ApplicationData.getInstance();
        Promise<Void, ?> promise = null;
        if (r.getSoldOn().size() == 0) {
            promise = appData.setup();
            promises.add(promise.then(pdo -> {
                SalesChannel salesChannel = appData.getSalesChannel();
                if (salesChannel != null) {
                    PDORef<SalesChannel> salesChannelRef = salesChannel.getSalesChannelDOReference(false);
                    r.getSoldOn().add(salesChannelRef);
                }
                return null;
            }, Promise.emptyFailureHandler()));
        }
        if (r instanceof Service) {
            Service serviceView = (Service)r;
            if (serviceView.getServiceLocations().size() == 0) {
                // Reuses the setup promise created for the sales channel step when there was one.
                promise = promise == null ? appData.setup() : promise;
                promises.add(promise.then(pdo -> {
                    ServiceLocation serviceLocation = appData.getServiceLocation();
                    if (serviceLocation != null) {
                        PDORef<ServiceLocation> serviceLocationRef = serviceLocation.getDOReference(false);
                        ServiceLocationAndArea sla = new ServiceLocationAndArea(serviceLocationRef);
                        serviceView.getServiceLocations().add(sla);
                    }
                    return null;
                }, Promise.emptyFailureHandler()));
            }
        }
        if (r instanceof AbstractTimeBasedResource) {
            AbstractTimeBasedResource serviceView = (AbstractTimeBasedResource)r;
            if (serviceView.getServiceLocation() == null) {
                promise = promise == null ? appData.setup() : promise;
                promises.add(promise.then((Promise.SuccessHandler)(pdo -> {
                    ServiceLocation serviceLocation = appData.getServiceLocation();
                    if (serviceLocation != null) {
                        PDORef<ServiceLocation> serviceLocationRef = serviceLocation.getDOReference(false);
                        serviceView.setServiceLocation(serviceLocationRef);
                    }
                    return serviceLocation;
                }), Promise.emptyFailureHandler()));
            }
        }
        promises.add(N4ResourceUIHelper.setupWithTaxCategoryDefault(resourceCDO, isTaxFree));
        // Set right away, before any of the promises above have resolved.
        r.setDefaultFor("priceIsGross", Boolean.TRUE);
        // Completes once every collected step has finished, with the combined result turned into
        // Void.
        return Promise.all(promises).then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
    }

    /**
     * Chains on setup so resourceCDO.orgCountry is filled before a country-specific category is
     * looked up. Gift cards and vouchers get no tax category default. Explicit tax-free requests
     * and ESCROW or ESCROW_OUT types get the null-tax category. Everything else gets the standard
     * category. The category is stored with setDefaultFor.
     */
    private static Promise<Void, ?> setupWithTaxCategoryDefault(ResourceCDO resourceCDO, Boolean explicitTaxFree) {
        return N4ResourceUIHelper.setup(resourceCDO).then(v -> {
            Promise taxCategoryPromise;
            Resource resource = resourceCDO.getResourcePDO();
            QuantityBasedResource qbrResource = resource instanceof QuantityBasedResource ? (QuantityBasedResource)resource : null;
            QuantityBasedResourceType type = qbrResource != null ? qbrResource.getType() : null;
            if (type == QuantityBasedResourceType.GIFT_CARD || type == QuantityBasedResourceType.CATEGORY_VOUCHER || type == QuantityBasedResourceType.PRODUCT_VOUCHER) {
                // An already resolved promise, so this branch needs no fetch.
                taxCategoryPromise = Promise.when(null);
            } else if (Boolean.TRUE.equals(explicitTaxFree) || QuantityBasedResourceType.ESCROW == type || QuantityBasedResourceType.ESCROW_OUT == type) {
                taxCategoryPromise = N4ResourceUIHelper.getNoTaxCategory(resourceCDO.orgCountry).then(globalCategory -> {
                    if (globalCategory != null) {
                        resource.setDefaultFor("taxCategory", globalCategory.getDOReference(false));
                    }
                    return null;
                }, Promise.emptyFailureHandler());
            } else {
                taxCategoryPromise = N4ResourceUIHelper.getDefaultTaxCategory(resourceCDO.orgCountry).then(globalCategory -> {
                    if (globalCategory != null) {
                        resource.setDefaultFor("taxCategory", globalCategory.getDOReference(false));
                    }
                    return null;
                }, Promise.emptyFailureHandler());
            }
            return taxCategoryPromise;
        }, Promise.emptyFailureHandler());
    }

    /**
     * Loads the current organization file and stores its account currency and the country of its
     * first address in the CDO. The tax default steps read orgCountry after this has finished.
     */
    public static Promise<Void, ?> setup(ResourceCDO resourceCDO) {
        return N4Factory.getInstance().getUserConfig().getCurrentOrganizationFile().then(file -> {
            resourceCDO.defaultCurrency = file.getAccountCurrency();
            resourceCDO.orgCountry = file.getAddresses().get(0).getCountry();
            return null;
        }, Promise.emptyFailureHandler());
    }

    /**
     * Sets the gross price default and the tax category default without adding any sales channel
     * or location defaults.
     */
    public static Promise<Void, ?> setupAndDefaultSalesPrice(ResourceCDO resourceCDO) {
        Resource r = resourceCDO.getResourcePDO();
        r.setDefaultFor("priceIsGross", Boolean.TRUE);
        return N4ResourceUIHelper.setupWithTaxCategoryDefault(resourceCDO, null);
    }

    /**
     * A block size of 1 and a range of 0 to 0 fetch at most one item while still giving the total
     * count. The answer is true for more than one location, or for a single location that has
     * areas. A failed fetch yields TRUE.
     */
    public static Promise<Boolean, ?> hasMultipleServiceLocations() {
        ServiceLocationAllServiceLocationsScope scope = new ServiceLocationAllServiceLocationsScope();
        DataSource<ServiceLocation> dataSource = scope.createDataSource();
        dataSource.setBlockSize(1);
        return dataSource.fetchRange(0L, 0L).then(result -> {
            long numberOfItems = result.source.getNumberOfItems();
            if (1L < numberOfItems) {
                return true;
            }
            // a single location with areas also offers a choice
            if (1L == numberOfItems) {
                ServiceLocation sl = result.source.get(0L);
                if (sl != null && sl.getAreas().size() > 0) {
                    return true;
                }
            }
            return false;
        }, o -> Promise.when(Boolean.TRUE));
    }

    /**
     * Same single-item fetch as hasMultipleServiceLocations. The answer is true only for more than
     * one sales channel, and a failed fetch also yields TRUE.
     */
    public static Promise<Boolean, ?> hasMultipleSalesChannels() {
        SalesChannelAllSalesChannelsScope scope = new SalesChannelAllSalesChannelsScope();
        DataSource<SalesChannel> dataSource = scope.createDataSource();
        dataSource.setBlockSize(1);
        return dataSource.fetchRange(0L, 0L).then(result -> 1L < result.source.getNumberOfItems(), o -> Promise.when(Boolean.TRUE));
    }

    /**
     * Shows a delete confirmation naming the item. It resolves only when the action with key
     * "delete" is chosen. Any other result fails with NoDisplayAsyncFailureInfo, which stops the
     * steps chained after it.
     */
    public static Promise<Void, ?> checkDelete(ActionBase action, String itemName) {
        PopupAlert popup = PopupAlert.createWithMessage(I18N.translateWithParams("n4.ui.generic.message.delete", I18N.asParameterMap("item", itemName)), PopupAlertActions.impl_getActions(null, I18N.translate("n4.ui.generic.message.delete.button"), "delete", CancelActionLabel.NO, null, "cancel"));
        return popup.present(action).then(key -> {
            if (StringHelper.equals(key, "delete")) {
                return null;
            }
            return Promise.failure(new NoDisplayAsyncFailureInfo());
        }, Promise.emptyFailureHandler());
    }

    public static Promise<Void, ?> deleteResourceWithQuery(ActionBase action, Resource resource) {
        // The delete command runs only after checkDelete resolves, so declining the popup deletes
        // nothing.
        return N4ResourceUIHelper.checkDelete(action, resource.getName()).then(v -> N4ResourceUIHelper.deleteResource(action.asyncUI, resource), Promise.emptyFailureHandler());
    }

    /**
     * Runs the resource's delete command through asyncUI.execute and turns the command result into
     * Void.
     */
    public static Promise<Void, ?> deleteResource(AsyncUI asyncUI, Resource resource) {
        return asyncUI.execute(() -> CommandExecutor.executeCommand(resource.getDeleteResourceCommand()).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler()), null);
    }

    /**
     * Unwraps a CDOCommandError to its error value. A DUPLICATE_KEY command error is replaced by
     * an AsyncFailureInfo with a translated message, using the article ID variant when the error
     * message contains "articleID:". Any other input is returned unchanged, as given, not
     * unwrapped.
     */
    public static Object handleResourceIdentityErrors(Object resultProperty) {
        Object object = resultProperty instanceof CDOCommandError ? ((CDOCommandError)resultProperty).getErrorValue() : resultProperty;
        if (object instanceof CommandError) {
            CommandError error = (CommandError)object;
            if (ErrorCode.DUPLICATE_KEY == error.getCode()) {
                boolean isArticleIDDuplicate = -1 != StringHelper.ensureString(error.getMessage()).indexOf("articleID:");
                String message = isArticleIDDuplicate ? "n4.ui.sharedappcomponents.resources.tools.uihelper.duplicateError.byArticleID.message" : "n4.ui.sharedappcomponents.resources.tools.uihelper.duplicateError.message";
                return new AsyncFailureInfo(I18N.translate(message));
            }
        }
        return resultProperty;
    }

    /**
     * Copies scalar properties with setters first, then appends the source's collection entries
     * into the target's existing collections. Entries already in the target stay, so cloning into
     * a non-empty target merges the lists.
     */
    public static final void cloneQBRData(QuantityBasedResource toCdo, QuantityBasedResource fromCdo) {
        toCdo.setAssetAccount(fromCdo.getAssetAccount());
        toCdo.setAvailabilityStatus(fromCdo.getAvailabilityStatus());
        toCdo.setBrand(fromCdo.getBrand());
        toCdo.setCanBeOrdered(fromCdo.getCanBeOrdered());
        toCdo.setCanBePurchased(fromCdo.getCanBePurchased());
        toCdo.setCanTrackUniqueItems(fromCdo.getCanTrackUniqueItems());
        toCdo.setCategory(fromCdo.getCategory());
        toCdo.setCostObject(fromCdo.getCostObject());
        toCdo.setCostPerUnit(fromCdo.getCostPerUnit());
        toCdo.setCountryOfOrigin(fromCdo.getCountryOfOrigin());
        toCdo.setDescription(fromCdo.getDescription());
        toCdo.setDisplayUnit(fromCdo.getDisplayUnit());
        toCdo.setExcludeFromDiscounts(fromCdo.getExcludeFromDiscounts());
        toCdo.setExpenseAccount(fromCdo.getExpenseAccount());
        toCdo.setIncomeAccount(fromCdo.getIncomeAccount());
        toCdo.setIntendedUse(fromCdo.getIntendedUse());
        toCdo.setLongDescription(fromCdo.getLongDescription());
        toCdo.setManagedBy(fromCdo.getManagedBy());
        toCdo.setManufacturer(fromCdo.getManufacturer());
        toCdo.setManufacturerProductID(fromCdo.getManufacturerProductID());
        toCdo.setName(fromCdo.getName());
        toCdo.setPriceIsGross(fromCdo.getPriceIsGross());
        toCdo.setPricePerUnit(fromCdo.getPricePerUnit());
        toCdo.setProfitObject(fromCdo.getProfitObject());
        toCdo.setPurchasePrice(fromCdo.getPurchasePrice());
        toCdo.setPurchaseUnit(fromCdo.getPurchaseUnit());
        toCdo.setRecommendedRetailPriceIsGross(fromCdo.getRecommendedRetailPriceIsGross());
        toCdo.setRecommendedRetailPricePerUnit(fromCdo.getRecommendedRetailPricePerUnit());
        toCdo.setReferencePriceConversionUnit(fromCdo.getReferencePriceConversionUnit());
        toCdo.setResourceDimensions(fromCdo.getResourceDimensions());
        toCdo.setRestockingLimit(fromCdo.getRestockingLimit());
        toCdo.setRestockingTime(fromCdo.getRestockingTime());
        toCdo.setSalesTypes(fromCdo.getSalesTypes());
        toCdo.setShippingDimensions(fromCdo.getShippingDimensions());
        toCdo.setTaxCategory(fromCdo.getTaxCategory());
        toCdo.setTrackingUnit(fromCdo.getTrackingUnit());
        toCdo.setTrackInventory(fromCdo.getTrackInventory());
        toCdo.setUseLots(fromCdo.getUseLots());
        toCdo.setRequireLotForSalesFulfillment(fromCdo.getRequireLotForSalesFulfillment());
        toCdo.setType(fromCdo.getType());
        toCdo.setUnit(fromCdo.getUnit());
        toCdo.setCanTrackUniqueItems(fromCdo.getCanTrackUniqueItems());
        toCdo.getAssemblyAreas().addAll(fromCdo.getAssemblyAreas());
        toCdo.getAvailableOptionalResources().addAll(fromCdo.getAvailableOptionalResources());
        toCdo.getAvailableOptionGroups().addAll(fromCdo.getAvailableOptionGroups());
        toCdo.getAvailableOptions().addAll(fromCdo.getAvailableOptions());
        toCdo.getBrowseCategories().pushAll(fromCdo.getBrowseCategories());
        toCdo.getComponents().addAll(fromCdo.getComponents());
        toCdo.getFeatures().addAll(fromCdo.getFeatures());
        toCdo.getOptionalFeatures().addAll(fromCdo.getOptionalFeatures());
        toCdo.getProductIdentifiers().pushAll(fromCdo.getProductIdentifiers());
        toCdo.getSourceMaterialFor().addAll(fromCdo.getSourceMaterialFor());
        toCdo.getSourceMaterials().addAll(fromCdo.getSourceMaterials());
        toCdo.getStorageLocations().addAll(fromCdo.getStorageLocations());
        toCdo.getSuppliers().addAll(fromCdo.getSuppliers());
        toCdo.getSoldOn().addAll(fromCdo.getSoldOn());
        toCdo.getSoldOnSalesChannels().addAll(fromCdo.getSoldOnSalesChannels());
    }

    /**
     * Pairs a purchase unit with a price, as returned by getPurchaseUnitAndPrice. Either part may
     * be null, and both fields are set only in the constructor.
     */
    public static class UnitAndPrice
    extends N4Object {
        private static final long serialVersionUID = 7875654635138565871L;
        private Quantity<?> m_unit;
        private Money m_price;

        public UnitAndPrice(Quantity<?> unit, Money price) {
            this.m_unit = unit;
            this.m_price = price;
        }

        public Quantity<?> getUnit() {
            return this.m_unit;
        }

        public Money getPrice() {
            return this.m_price;
        }

        @Override
        protected N4Object _createClone(int depth) {
            return null;
        }
    }
}
