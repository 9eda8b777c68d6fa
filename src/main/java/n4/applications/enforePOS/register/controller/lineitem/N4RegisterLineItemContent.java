/*
 * Builds and drives the edit form for a single order line item in the register: price, quantity
 * and discount fields, a discount selection section and, when no resource is known yet, a resource
 * picker. Callers must construct it, wait for setup() to resolve, and only then call getContent().
 * setup() may create the line item, loads the resource, taxes, checkout scale and resource
 * singleton, narrows whether discounts are allowed, and registers this object as a change listener
 * on the line item. Change events then feed scale tracking and schedule one deferred applyChanges
 * pass, which keeps price, resource, unit and discount access consistent. suspend(), resume() and
 * dispose() stop and restart the listener, the weighing service and the customer display.
 */
package n4.applications.enforePOS.register.controller.lineitem;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4WeighingService;
import com.n4.framework.factory.N4WeighingServiceCallback;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.orders.ItemDiscount;
import com.n4.framework.metacompany.jobs.orders.ManualPriceAdjustment;
import com.n4.framework.metacompany.jobs.orders.ManualPriceAdjustmentType;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceSalesChannelInformation;
import com.n4.framework.metacompany.resources.ResourceSingleton;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMass;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.editing.EditSetThreadLocal;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.organization.devices.WeighingService;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui.businesscomponents.data.N4QuantityUnitsInputMethodDataSource;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.resourcemodule.N4ResourceObjectPickerDelegate;
import com.n4.framework.ui.resourcemodule.tools.N4LocalUnitsInputMethodDataSource;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.CollectionSelectionMode;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.ReadContext;
import com.n4.framework.ui_api.ui.binding.WriteContext;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.fields.DiscountDisplayMode;
import com.n4.framework.ui_api.ui.fields.PriceDisplayMode;
import com.n4.framework.ui_api.ui.fields.StepperConfig;
import com.n4.framework.ui_api.ui.fields.input.DiscountInputField;
import com.n4.framework.ui_api.ui.fields.input.ElementInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fields.input.SimplePriceInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.shared.controller.N4ContentHelper;

// CHECKSTYLE:OFF
public class N4RegisterLineItemContent extends N4Object {

    private static final long serialVersionUID = 2561395151912903758L;

    /**
     * Callback that onChanged invokes with the edited line item after every change, unless the
     * current edit set ignores change-tracking values.
     */
    public interface EvaluateLineItemHandler {
        void evaluateLineItem(LineItemCDO lineItem);
    }

    /**
     * Register data that supplies the order, field labels, default currency, customer display
     * handler, resource cache and cash register service.
     */
    private N4RegisterData m_data;

    private UIController m_controller;

    /**
     * Provides navigation for presenting the total editor, and is the context for access-right
     * prompts.
     */
    private ActionBase m_actionBase;

    /**
     * Line item being edited. It may be null at construction, and setup() then creates one, so no
     * other method may run before setup().
     */
    private LineItemCDO m_lineItem;

    /**
     * Resource of the line item. It may start null; setup() fills it from the line item or the
     * resource cache, and applyChanges replaces it when the "resource" property changes.
     */
    private Resource m_resource;

    private boolean m_isPurchase;

    private boolean m_isGoodsIn;

    /**
     * Caller's permission for the absolute discount field and for editing the total; both also
     * need discounts enabled and custom discounts available.
     */
    private boolean m_allowAbsoluteDiscounts;

    /**
     * Set in the constructor for goods-in, sales credit memo or purchase orders, or on the
     * caller's request. setup() can later set it to true, and no code sets it back to false.
     */
    private boolean m_disableDiscounts;

    /**
     * Quick-add mode: no resource picker and no price field, and applyChanges resets any price
     * edit to the resource's price.
     */
    private boolean m_usedBySalesItemQuickAdd;

    /**
     * Null when no unlock is needed. Otherwise it holds the fields locked until the user proves
     * the price/discount access right; it is emptied once the right is granted.
     */
    private List<InputField> m_accessRightsFields;

    /**
     * Field set holding the price, quantity and discount fields; checkForChangedQuantity swaps the
     * quantity field in place.
     */
    private InputFieldSet m_fieldSet;

    /**
     * When set, applyChanges recomputes its access from the line item's resource through
     * updateCategoryInputFieldAccess.
     */
    private ElementInputField<AbstractCategory> m_categoryInputField;

    /**
     * Taxes of the organisation, loaded in setup().
     */
    private DataSet<Tax> m_allowedTaxes;

    /**
     * True from setup() or resume() until suspend() or dispose(); while false, applyChanges does
     * nothing after re-arming m_needUpdate.
     */
    private boolean m_active;

    /**
     * Coalesces change events. getContent() sets it, the first change event clears it and posts a
     * single applyChanges, and applyChanges sets it again. Before getContent() it is false, so no
     * pass is ever scheduled.
     */
    private boolean m_needUpdate;

    /**
     * Receives each change event at the end of applyChanges.
     */
    private Consumer<ChangeEvent> m_changedConsumer;

    private EvaluateLineItemHandler m_evaluateLineItemHandler;

    /**
     * Last value passed to setAccessLimitation, reapplied whenever the quantity field is rebuilt;
     * null is treated as AccessLimitation.NO.
     */
    private AccessLimitation m_quantityAccessLimitation;

    /**
     * Absolute discount field, present only when getContent created it; applyChanges unlocks it
     * once the line amount becomes non-zero.
     */
    private DiscountInputField m_discountField;

    /**
     * Current quantity field: a NumericInputField for pieces, otherwise a QuantityInputField.
     */
    private InputField m_quantityField;

    /**
     * Fetched in setup(); its misc resource marks line items that never get discounts.
     */
    private ResourceSingleton m_resourceSingleton;

    /**
     * Checkout scale device object fetched in setup(); it stays null when the register has no
     * scale configured.
     */
    private WeighingService m_checkoutScaleIDO;

    /**
     * Weighing service that started successfully, or null when no scale is running.
     */
    private N4WeighingService m_usedWeighingService;

    /**
     * Scale callback created by checkEnableScale. While it is non-null, onChanged tracks manual
     * quantity entry.
     */
    private N4WeighingServiceCallback m_usedWeighingServiceCallback;

    /**
     * Once true, scale price and weight readings are ignored, so a quantity typed by the user is
     * not overwritten.
     */
    private boolean m_hasManualQuantity;

    /**
     * True only while a scale reading is written, so onChanged does not mistake the write for
     * manual entry.
     */
    private boolean m_assigningScaleResult;

    /**
     * Delegate of the resource picker, created only when getContent shows the picker.
     */
    private N4ResourceObjectPickerDelegate<Resource> m_resourceObjectPickerDelegate;

    public N4RegisterLineItemContent(N4RegisterData data, UIController controller, ActionBase actionBase, LineItemCDO lineItem, Resource resource,
        EvaluateLineItemHandler evaluateLineItemHandler, boolean disableDiscounts, boolean allowAbsoluteDiscounts) {
        super();
        m_data = data;
        m_controller = controller;
        m_actionBase = actionBase;
        m_lineItem = lineItem;
        m_resource = resource;
        OrderCDO order = data.data.getOrder();
        OrderType type = order.getPdo().getType();

        m_isGoodsIn = type == OrderType.GOODS_IN;
        m_isPurchase = order.isPurchase();
        m_allowAbsoluteDiscounts = allowAbsoluteDiscounts;

        // Discounts are off for goods-in, sales credit memos and any purchase order, or when the
        // caller asks for it.
        m_disableDiscounts = m_isGoodsIn	||
        					 disableDiscounts ||
        					 type == OrderType.SALES_CREDIT_MEMO ||
        					 order.isPurchase();
        // The evaluation handler is kept only when discounts are enabled at construction;
        // otherwise onChanged never calls it.
        if (!m_disableDiscounts) {
            m_evaluateLineItemHandler = evaluateLineItemHandler;
        }

        data.initStrings();
    }

    public LineItemCDO getLineItem() {
        return m_lineItem;
    }

    public Resource getResource() {
        return m_resource;
    }

    public DataSet<Tax> getAllowedTaxes() {
        return m_allowedTaxes;
    }

    public void setUsedBySalesItemQuickAdd(boolean usedBySalesItemQuickAdd) {
        this.m_usedBySalesItemQuickAdd = usedBySalesItemQuickAdd;
    }

    public void setChangedConsumer(Consumer<ChangeEvent> changedConsumer) {
        this.m_changedConsumer = changedConsumer;
    }

    /**
     * Must run after setup() has resolved, because every binding targets m_lineItem and the
     * discount decision is final only then. Each call builds new fields and replaces m_fieldSet
     * and m_quantityField.
     */
    public DetailContent getContent() {
        // The customer display switches to the quantity and discount view before the form is
        // built.
        updateCustomerDisplay();

        DetailContent result = new DetailContent();

        ActionItem actionItem = null;
        // Quick-add and goods-in never lock fields behind the access right, so no unlock action is
        // created.
        if (m_usedBySalesItemQuickAdd || m_isGoodsIn) {
            m_accessRightsFields = null;
        }
        else if (!N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_userDefinedPriceDiscount")) {
            actionItem = new ActionItem();
            actionItem.icon = "unlock";
            actionItem.title = I18N.translate("n4.applications.enforePOS.settings.functions.actions.unlock");
            m_accessRightsFields = new ArrayList<>();
            actionItem.onTriggered.add((event) -> {
                checkUserAccessRights();
            });
        }
        else {
            m_accessRightsFields = null;
        }

        // The picker appears only when no resource is known yet; it binds to this object's
        // "resource" property and excludes services.
        if (!m_usedBySalesItemQuickAdd && m_resource == null) {
            m_resourceObjectPickerDelegate = new N4ResourceObjectPickerDelegate<Resource>();
            m_resourceObjectPickerDelegate.setAllowServices(false);
            ObjectInputField<Resource> resourceObjectInputField = new ObjectInputField<>();
            resourceObjectInputField.label = I18N.translate("n4.applications.enforePOS.register.resourcepicker.objectInputField.label");
            resourceObjectInputField.callToAction = I18N.translate("n4.applications.enforePOS.register.resourcepicker.objectInputField.callToAction");
            resourceObjectInputField.prompt = I18N.translate("n4.applications.enforePOS.register.resourcepicker.objectInputField.prompt");
            resourceObjectInputField.callToActionIcon = "goods";
            resourceObjectInputField.delegate = m_resourceObjectPickerDelegate;
            resourceObjectInputField.displayMode = ObjectValueDisplayMode.SINGLE_LINE;
            ObjectPicker<Resource, Object> picker = new ObjectPicker<Resource, Object>();
            picker.delegate = m_resourceObjectPickerDelegate;
            resourceObjectInputField.picker = picker;
            resourceObjectInputField.binding = Bindings.bidiBind(this, "resource");

            SimpleIdentitySection identitySection = new SimpleIdentitySection();
            identitySection.field = resourceObjectInputField;
            result.identitySection = identitySection;
        }

        // One untitled input section holds the price, quantity and discount fields.
        m_fieldSet = N4ContentHelper.addInputFieldSet(N4ContentHelper.addInputSectionWithTitle(result, null));

        // Quick-add and goods-in show no price field.
        if (!m_usedBySalesItemQuickAdd && !m_isGoodsIn) {
            Currency currency = m_data.defaultCurrency;

            SimplePriceInputField purchasePriceInputField = new SimplePriceInputField();
            purchasePriceInputField.label = m_data.lineItemContentPriceLabel;
            purchasePriceInputField.prompt = m_data.lineItemContentPricePrompt;
            // The price field edits pricePerUnit, a single tax from pdo.taxes and the gross/net
            // flag of the line item.
            purchasePriceInputField.amountBinding = Bindings.bidiBind(m_lineItem, "pricePerUnit");
            purchasePriceInputField.taxBinding = Bindings.bindDataSet(m_lineItem, "pdo.taxes");
            purchasePriceInputField.taxSelectionMode = CollectionSelectionMode.SINGLE_SELECTION;
            purchasePriceInputField.amountIsGrossBinding = Bindings.bidiBind(m_lineItem, "priceIsGross");
            purchasePriceInputField.defaultCurrency = currency;
            purchasePriceInputField.displayMode = PriceDisplayMode.DOUBLE_LINE;
            purchasePriceInputField.numericInputMode = NumericInputMode.ACCOUNTING;
            // Without total editing the price is locked, except when the line has no price yet, so
            // that a price can still be entered.
            if (!canEditTotal()) {
                purchasePriceInputField.accessLimitation = AccessLimitation.LOCKED;
                if(m_lineItem.getPricePerUnit() == null) {
                	purchasePriceInputField.accessLimitation = AccessLimitation.NO;
                }
            }
            else if (null != actionItem) {
                purchasePriceInputField.setCustomAction(actionItem);
                purchasePriceInputField.setShowCustomActionWhenEmpty(true);
                purchasePriceInputField.setAccessLimitation(AccessLimitation.LOCKED);
                m_accessRightsFields.add(purchasePriceInputField);
            }
            m_fieldSet.addField(purchasePriceInputField);
        }

        // The quantity field type follows the default unit of the resource or line item.
        m_fieldSet.addField(getUnitInputField());

        boolean showDiscount = !m_disableDiscounts;

        // The absolute discount field uses the same three conditions as canEditTotal.
        if (m_allowAbsoluteDiscounts && m_data.customDiscountsAvailable && showDiscount) {
            DiscountInputField discountInputField = new DiscountInputField();
            m_discountField = discountInputField;
            // Base amount is the line amount with the manual AMOUNT adjustment added back; for
            // example, an amount of 90 with a manual AMOUNT adjustment of 10 reads as 100. Writing
            // sets the line amount directly.
            discountInputField.baseAmountBinding = Bindings.bidiBindComputed(m_lineItem,
                (ReadContext<LineItemCDO> ctx) -> {
                    Money amount = (Money) ctx.get("amount");
                    ItemDiscount discount = (ItemDiscount) ctx.get("pdo.primaryDiscount");
                    if (discount != null) {
                        ManualPriceAdjustment manualValue = discount.getManualValue();
                        if (manualValue != null && manualValue.getType() == ManualPriceAdjustmentType.AMOUNT) {
                            amount = amount.add(manualValue.getAmount());
                        }
                    }
                    return amount;
                },
                (WriteContext<LineItemCDO> ctx, Money value) -> {
                    m_lineItem.setAmount(value);
                    return true;
                });
            // Reads the manual adjustment's amount whatever its type, or null when there is none;
            // writing passes the value to setManualDiscount.
            discountInputField.discountedAmountBinding = Bindings.bidiBindComputed(m_lineItem,
                (ReadContext<LineItemCDO> ctx) -> {
                    ItemDiscount discount = (ItemDiscount) ctx.get("pdo.primaryDiscount");
                    if (discount != null) {
                        ManualPriceAdjustment manualValue = discount.getManualValue();
                        if (manualValue != null)
                            return manualValue.getAmount();
                    }
                    return null;
                },
                (WriteContext<LineItemCDO> ctx, Money value) -> {
                    m_lineItem.setManualDiscount(value, true, true);
                    return true;
                });
            discountInputField.label = m_data.lineItemContentDiscountLabel;
            discountInputField.displayMode = DiscountDisplayMode.PLAIN;
            discountInputField.numericInputMode = NumericInputMode.ACCOUNTING;

            // With a null or zero amount there is nothing to discount, so the field starts locked;
            // applyChanges unlocks it once the amount becomes non-zero.
            Money amount = m_lineItem.getAmount();
            if ((amount == null) || amount.isZero()) {
                discountInputField.accessLimitation = AccessLimitation.LOCKED;
            }
            else if (null != actionItem) {
                discountInputField.setCustomAction(actionItem);
                discountInputField.setShowCustomActionWhenEmpty(true);
                discountInputField.setAccessLimitation(AccessLimitation.LOCKED);
                m_accessRightsFields.add(discountInputField);
            }


            m_fieldSet.addField(discountInputField);
        }
        // Predefined discounts are offered as a selection between the line item's available and
        // selected discount lists whenever discounts are enabled.
        if (showDiscount) {
            DiscountSelection discountSelection = new DiscountSelection(m_data);
            discountSelection.binding = Bindings.bindDataList(m_lineItem, "selectedDiscounts");
            discountSelection.options = Bindings.bindDataList(m_lineItem, "availableDiscounts");

            SelectionSection selectionSection = new SelectionSection();
            selectionSection.addSelection(discountSelection);
            result.addSection(selectionSection);
        }

        // Runs after the quantity field exists, because scale support depends on its type and
        // access.
        checkEnableScale();

        // Change events from now on schedule applyChanges.
        m_needUpdate = true;

        return result;
    }

    /**
     * Confirmation needs a resource reference and a strictly positive quantity; a quantity of 0 or
     * -1 returns false.
     */
    public boolean canConfirm() {
        PDORef resource = m_lineItem.getPdo().getResource();
        if (resource == null) {
            return false;
        }
        Quantity quantity = m_lineItem.getQuantity();

        return quantity != null && !quantity.getValue().isZero() && !quantity.getValue().isNegative();
    }


    /**
     * Total editing needs the caller's permission, discounts enabled and custom discounts
     * available at the register.
     */
    public boolean canEditTotal() {
        return m_allowAbsoluteDiscounts && !m_disableDiscounts  && m_data.customDiscountsAvailable;
    }


    /**
     * The editor opens only when the access check resolves to TRUE; a denial or a failure opens
     * nothing.
     */
    public void editTotal() {
        if (canEditTotal()) {
            checkUserAccessRights().then((accessRight) -> {
                if(Boolean.TRUE.equals(accessRight)) {
                    m_actionBase.getNavigation().presentValueEditor(getTotalAmountEditor());
                }
                return null;
            }, Promise.emptyFailureHandler());
        }
    }

    /**
     * Applied to every current field, including price and discount; it is also stored so that a
     * rebuilt quantity field inherits it. Before getContent() it is only stored.
     */
    public void setAccessLimitation(AccessLimitation accessLimitation) {
        m_quantityAccessLimitation = accessLimitation;

        if(m_fieldSet != null) {
            m_fieldSet.getFields().forEach((field) -> field.setAccessLimitation(accessLimitation));
        }
    }


    /**
     * Rebuilds the quantity field when its unit no longer matches the resource or line item. For
     * example, a numeric pieces field with a resource now in kilograms gets a default of 0 kg, the
     * quantity is cleared, and a QuantityInputField takes the same position.
     */
    public void checkForChangedQuantity() {
        if (m_quantityField == null) {
            return;
        }

        // A NumericInputField always stands for pieces; units are compared by identity.
        UnitOfMeasure unit = m_quantityField instanceof NumericInputField ?
            UnitOfQuantity.PIECES :
            ((QuantityInputField<UnitOfMeasure>) m_quantityField).defaultUnit;
        UnitOfMeasure resourceUnit = getDefaultUnitFromResourceOrLineItem();
        if (resourceUnit == null || unit == null || resourceUnit == unit) {
            return;
        }
        if (m_lineItem != null) {
            Quantity defaultValue = null;
            // Pieces default to 1, and any other unit defaults to 0 of that unit.
            if (UnitOfQuantity.PIECES == resourceUnit) {
                defaultValue = new Quantity<UnitOfQuantity>(UnitOfQuantity.PIECES, FixedPoint6.fromInt(1));
            }
            else {
                defaultValue = new Quantity<>(resourceUnit, FixedPoint6.fromInt(0));
            }
            // The default is set before the quantity is cleared, so the cleared quantity falls
            // back to the new unit.
            m_lineItem.setDefaultFor("quantity", defaultValue);
            m_lineItem.setQuantity(null);
        }

        // The index is taken before removal so that the replacement lands in the same place.
        int index = m_fieldSet.getFields().indexOf(m_quantityField);
        m_fieldSet.removeField(index);

        m_fieldSet.addField(getUnitInputField(), index);
        checkEnableScale();
    }


    /**
     * Precedence is the source unit on the line item's data object, then the resource's purchase
     * unit (for a purchase order and a quantity-based resource) or its plain unit, then the unit
     * of the line item's current quantity. The result may be null.
     */
    private UnitOfMeasure getDefaultUnitFromResourceOrLineItem() {
        if (m_lineItem != null && m_lineItem.getPdo().getSourceUnit() != null) {
            return m_lineItem.getPdo().getSourceUnit().getUnit();
        }

        UnitOfMeasure resourceUnit = null;
        if (m_resource != null) {
            Quantity quantity;
            if (m_lineItem.getOrderClassType() == OrderClassType.PURCHASE &&
                m_resource instanceof QuantityBasedResource) {
                quantity = ((QuantityBasedResource) m_resource).getPurchaseUnit();
            }
            else {
                quantity = m_resource.getUnit();
            }
            if (quantity != null) {
                resourceUnit = quantity.getUnit();
            }
        }
        if (resourceUnit == null && m_lineItem != null) {
            Quantity quantity = m_lineItem.getQuantity();
            if (quantity != null) {
                resourceUnit = quantity.getUnit();
            }
        }
        return resourceUnit;
    }


    /**
     * Creates a numeric field for pieces or a quantity field for any other or unknown unit, stores
     * it in m_quantityField and applies the stored access limitation.
     */
    private InputField getUnitInputField() {
        UnitOfMeasure unit = getDefaultUnitFromResourceOrLineItem();
        if (unit == UnitOfQuantity.PIECES) {
            NumericInputField numericInputField = new NumericInputField();
            numericInputField.label = m_data.lineItemContentQuantityLabel;
            numericInputField.prompt = m_data.lineItemContentQuantityPrompt;
            // The numeric field edits a plain number, which is converted to and from a pieces
            // Quantity.
            numericInputField.binding = Bindings.bidiBindComputed(m_lineItem,
                (ReadContext<LineItemCDO> ctx) -> {
                    Quantity quantity = (Quantity) ctx.get("quantity");
                    if (quantity != null) {
                        return quantity.getValue().toBigDecimal();
                    }
                    return null;
                },
                (WriteContext<LineItemCDO> ctx, BigDecimal value) -> {
                    // An empty input clears the quantity; an input of 3 becomes a quantity of 3
                    // pieces.
                    if (value == null) {
                        m_lineItem.setQuantity(null);
                    }
                    else {
                        Quantity quantity = new Quantity<UnitOfQuantity>(UnitOfQuantity.PIECES, FixedPoint6.fromBigDecimal(value));
                        m_lineItem.setQuantity(quantity);
                    }
                    return true;
                }
            );
            numericInputField.numericInputMode = NumericInputMode.FIXED;
            numericInputField.setStepperConfig(StepperConfig.createNumericStepper(BigDecimal.ONE, BigDecimal.ONE, null));
            numericInputField.format = NumberFormat.getEnhancedQuantityFormat(0, 0, 2, null);
            m_quantityField = numericInputField;
        }
        else {
            QuantityInputField<UnitOfMeasure> quantityInputField = new QuantityInputField<>();
            // A unit selector is configured only when no unit was found. Purchases of
            // quantity-based resources fall back to the tracking unit and offer compatible units;
            // otherwise all quantity units are offered and pieces is the default.
            if (unit == null) {
                if (OrderClassType.PURCHASE == m_lineItem.getOrderClassType() &&
                    m_resource instanceof QuantityBasedResource) {
                    Quantity trackingUnit = ((QuantityBasedResource) m_resource).getTrackingUnit();
                    if (trackingUnit != null) {
                        unit = trackingUnit.getUnit();
                    }
                }

                // avoid scenario of no Unit.
                if (unit != null) {
                    quantityInputField.unitInputConfiguration = new SelectionInputConfiguration<>(
                        new FlatSelectionInputMethod(
                            N4LocalUnitsInputMethodDataSource.createCompatibleForUnit(unit),
                            FlatSelectionInputDisplayMode.LIST));
                }
                else {
                    quantityInputField.unitInputConfiguration = new SelectionInputConfiguration<>(
                        new FlatSelectionInputMethod(
                            new N4QuantityUnitsInputMethodDataSource(),
                            FlatSelectionInputDisplayMode.LIST));
                    unit = UnitOfQuantity.PIECES;
                }
            }
            quantityInputField.label = m_data.lineItemContentQuantityLabel;
            quantityInputField.prompt = m_data.lineItemContentQuantityPrompt;
            quantityInputField.binding = Bindings.bidiBind(m_lineItem, "quantity");
            quantityInputField.numericInputMode = NumericInputMode.FIXED;
            quantityInputField.defaultUnit = unit;
            quantityInputField.setStepperConfig(StepperConfig.createQuantityStepper(BigDecimal.ONE, BigDecimal.ONE, null));
            m_quantityField = quantityInputField;
        }
        // Applies the last limitation from setAccessLimitation, or NO when none was set.
        m_quantityField.setAccessLimitation(m_quantityAccessLimitation == null ? AccessLimitation.NO : m_quantityAccessLimitation);

        return m_quantityField;
    }


    /**
     * Enables the scale only for an editable QuantityInputField whose unit is a mass. The unit
     * comes from the resource, or from the line item quantity when the resource has none; a pieces
     * field, or a locked or read-only field, stops any running scale instead.
     */
    private void checkEnableScale() {
        boolean result = m_quantityField instanceof QuantityInputField;
        if (result) {

            Quantity quantity = m_resource != null ? m_resource.getUnit() : null;
            if (quantity == null) {
                quantity = m_lineItem.getQuantity();
            }
            result = quantity != null && quantity.getUnit() instanceof UnitOfMass &&
                     (AccessLimitation.LOCKED != m_quantityField.accessLimitation) &&
                     (AccessLimitation.READ_ONLY != m_quantityField.accessLimitation);
        }

        // A non-zero quantity already on the line counts as manual, so the scale will not
        // overwrite it.
        if (result) {
            Quantity quantity = m_lineItem.getQuantity();
            if (quantity == null || quantity.getValue().isZero()) {
                m_hasManualQuantity = false;
            }
            else {
                m_hasManualQuantity = true;
            }

            // Any previous service is stopped before a new callback is made, so only one callback
            // is registered at a time.
            resetWeighingService();
            // The callback's writes are skipped while the quantity is manual, and set
            // m_assigningScaleResult in try/finally so that onChanged ignores its own updates even
            // when a write throws.
            m_usedWeighingServiceCallback = new N4WeighingServiceCallback(m_controller.impl_getSyncView()) {
                @Override
                public void setPrice(Money price) {
                    if(m_hasManualQuantity) {
                        return;
                    }

                    try {
                        m_assigningScaleResult = true;
                        m_lineItem.setAmount(price);
                    }
                    finally {
                       m_assigningScaleResult = false;
                    }
                }

                @Override
                public void setQuantity(Quantity<UnitOfMass> quantity) {
                    if(m_hasManualQuantity) {
                        return;
                    }

                    try {
                        m_assigningScaleResult = true;
                        ((QuantityInputField<UnitOfMass>) m_quantityField).binding.setValue(quantity);
                    } finally {
                        m_assigningScaleResult = false;
                    }
                }

                @Override
                public void showException(Exception e) {
                    // Exceptions from the scale are ignored.
                }
            };
            // If the service cannot start, initWeightingService clears the callback again.
            initWeightingService();
        }
        else {
            resetWeighingService();
        }
    }

    /**
     * Popup editor for the line total, seeded with the current amount. Confirming needs a non-null
     * value and hands it to updateDiscountForNewAmount; cancelling changes nothing.
     */
    private final PopupFieldEditor<Money, Money> getTotalAmountEditor() {
        PopupFieldEditor<Money, Money> editor = new PopupFieldEditor<Money, Money>();
        Money value = m_lineItem.getAmount();

        MoneyInputField moneyInputField = new MoneyInputField();
        moneyInputField.label = I18N.translate("n4.applications.enforePOS.register.controller.lineitem.editor.total.title");
        moneyInputField.binding = Bindings.bidiBind(editor, "value");
        moneyInputField.defaultCurrency = m_data.defaultCurrency;
        moneyInputField.numericInputMode = NumericInputMode.ACCOUNTING;
        editor.setValue(value);
        editor.field = moneyInputField;

        editor.delegate = new EditorDelegate<PopupFieldEditor<Money, Money>, Money>() {
            @Override
            public boolean canConfirm(PopupFieldEditor<Money, Money> source) {
                return source.getValue() != null;
            }

            @Override
            public Promise<Money, ?> confirm(PopupFieldEditor<Money, Money> source) {
                Money newValue = source.getValue();
                m_lineItem.updateDiscountForNewAmount(newValue);
                return Promise.when(newValue);
            }

            @Override
            public Promise<Void, ?> cancel(PopupFieldEditor<Money, Money> source) {
                return Promise.when(null);
            }


        };

        return editor;
    }

    /**
     * Requires m_categoryInputField to be non-null. Access is locked without a resource, editable
     * for a transient resource and read-only for any other resource.
     */
    private void updateCategoryInputFieldAccess() {
        AccessLimitation accessLimitation;
        if (m_lineItem.getResource() == null) {
            accessLimitation = AccessLimitation.LOCKED;
        }
        else if (m_lineItem.getResource().getObjectState() == ObjectState.TRANSIENT) {
            accessLimitation = AccessLimitation.NO;
        }
        else {
            accessLimitation = AccessLimitation.READ_ONLY;
        }
        m_categoryInputField.setAccessLimitation(accessLimitation);
    }

    /**
     * Starts the factory's weighing service only when one exists and checkEnableScale left a
     * callback; resume() also relies on this guard.
     */
    private void initWeightingService() {
        N4WeighingService weighingService = N4Factory.getInstance().getWeighingService();
        if (null != weighingService && m_usedWeighingServiceCallback != null) {
            Resource resource = m_lineItem.getResource();
            // The display name comes from the resolved resource, or else from the line item's
            // resource reference.
            String resourceName = resource != null ? resource.getName() : N4CoreHelper.nameFromDataObject(m_lineItem.getPdo().getResource());
            Money pricePerUnit = m_lineItem.getPricePerUnit();
            Quantity quantity = m_resource != null ? m_resource.getUnit() : null;
            if (quantity == null) {
                quantity = m_lineItem.getQuantity();
            }
            // The cast holds because checkEnableScale created the callback only after finding a
            // mass unit from the same sources.
            UnitOfMass weightUnit = (UnitOfMass) quantity.getUnit();

            // On failure both fields are cleared, so onChanged stops tracking manual quantity and
            // resume() will not retry.
            if (weighingService.startWeighingService(m_usedWeighingServiceCallback, m_checkoutScaleIDO, resourceName, pricePerUnit,
                weightUnit)) {
                m_usedWeighingService = weighingService;
            }
            else {
                m_usedWeighingService = null;
                m_usedWeighingServiceCallback = null;
            }
        }
    }

    /**
     * Stops the scale only if it was started, then drops both the service and the callback.
     */
    private void resetWeighingService() {
        if (null != m_usedWeighingService) {
            m_usedWeighingService.stopWeighingService(m_usedWeighingServiceCallback);
            m_usedWeighingService = null;
            m_usedWeighingServiceCallback = null;
        }
    }

    /**
     * With fields pending, this prompts for the price/discount right. On TRUE it unlocks them and
     * empties the list, so later calls resolve true at once; any other result leaves them locked
     * and is passed on. With no pending fields it resolves true without a prompt.
     */
    private Promise<Boolean, ?> checkUserAccessRights() {
        if (!(m_accessRightsFields == null || m_accessRightsFields.isEmpty())) {
            return N4ApplicationTask.impl_checkUserAccessRightsFor(m_actionBase, "functions_sales_userDefinedPriceDiscount")
                .then(new N4UIControllerPromiseSuccessHandler<Boolean, Boolean>(m_controller, (result) -> {
                    if (Boolean.TRUE.equals(result)) {
                        m_accessRightsFields.forEach((field) -> {
                            field.setAccessLimitation(AccessLimitation.NO);
                        });
                        m_accessRightsFields.clear();
                    }
                    return result;
                }), Promise.emptyFailureHandler());
        }

        return Promise.when(true);
    }

    /**
     * Does nothing when no customer display handler is configured.
     */
    public void updateCustomerDisplay() {
        if (m_data.customerDisplayHandler != null) {
            m_data.customerDisplayHandler.showEditQuantityAndDiscounts(m_lineItem);
        }
    }

    /**
     * A line item is discountable only when it has a resource other than the misc resource and its
     * type is one of the four listed; any other type, such as a line without a resource, returns
     * false.
     */
    private final static boolean isLineItemDiscountable(LineItem item, ResourceSingleton resourceSingleton) {
        PDORef resource = item.getResource();
        if (resource == null || CompareHelper.looseEqualsDOOrRef(item.getResource(), resourceSingleton.getMiscResource())) {
            return false;
        }

        LineItemType type = item.getType();
        return type == LineItemType.RESOURCE ||
               type == LineItemType.ESCROW_INCOMING ||
               type == LineItemType.TIME_RESERVATION ||
               type == LineItemType.QUANTITY_RESERVATION;
    }

    /**
     * Must resolve before getContent(). It ensures a line item exists, resolves the resource, and
     * runs all lookups in parallel before settling the discount flag and registering for change
     * events.
     */
    public Promise<Void, ?> setup() {
        List<Promise<?, ?>> fetchPromises = new ArrayList<>(2);

        // Without a line item, one is built from the resource when given, otherwise a blank line
        // item is created.
        if (m_lineItem == null) {
            if (m_resource != null) {
                m_lineItem = m_data.orderLineItemFromResource(m_resource);
            }
            else {
                m_lineItem = new LineItemCDO();
            }
        }
        else {
            // For an existing line item without a given resource, the line's resolved resource is
            // used, or else it is fetched through the cache from the line's resource reference.
            if (m_resource == null) {
                m_resource = m_lineItem.getResource();
                if (m_resource == null) {
                    fetchPromises.add(m_data.resourceCache.getResource(m_lineItem.getPdo().getResource())
                        .then(new Promise.SuccessHandler<Resource>() {
                            @Override
                            public Object success(Resource resource) {
                                m_resource = resource;
                                return resource;
                            }
                        }, Promise.emptyFailureHandler()));
                }
            }
        }

        fetchPromises.add(m_data.getAllTaxesForOrg().then(new Promise.SuccessHandler<List<Tax>>() {
            @Override
            public Object success(List<Tax> result) {
                m_allowedTaxes = new DataSet<>(result);
                return null;
            }
        }, Promise.emptyFailureHandler()));

        N4ApplicationData applicationData = N4ApplicationData.getInstance();
        // After application data is ready, the device's cash register service provides the
        // checkout scale, when one is configured, for later weighing.
        fetchPromises.add(applicationData.setup().then(arg -> {
            CashRegisterService cashRegisterService = DeviceHelper.getCashRegisterService(applicationData.getDevice());
            Promise<?, ?> result;
            if (cashRegisterService.getCheckoutScale() != null) {
                result = cashRegisterService.getCheckoutScale().getOrFetchObject().then(checkoutScale -> {
                    m_checkoutScaleIDO = checkoutScale;
                    return null;
                }, Promise.emptyFailureHandler());
            }
            else {
                result = null;
            }
            return result;
        }, Promise.emptyFailureHandler()));

        fetchPromises.add(JobsHelper.getOrFetchResourceSingleton(30).then(resourceSingleton -> {
            m_resourceSingleton = resourceSingleton;
            return null;
        },
            Promise.emptyFailureHandler()));

        // Marked active before the lookups finish, but the listener is added only after they
        // succeed, so no change event arrives earlier.
        m_active = true;
        N4RegisterLineItemContent self = this;
        return Promise.all(fetchPromises)
           .then(new N4UIControllerPromiseSuccessHandler<>(m_controller, new Promise.SuccessHandler<List<Object>>() {

               @Override
               public Object success(List<Object> result) {
                   // Discounts already disabled stay disabled; otherwise the line item type, the
                   // resource flag and the sales channel flag can each disable them.
                   if(!m_disableDiscounts) {
                       Resource resource = m_resource;
                       if(m_lineItem != null) {
                           // no discounts without a resource, for the misc resource or for other line item types
                           if(!isLineItemDiscountable(m_lineItem.getPdo(), m_resourceSingleton)) {
                               m_disableDiscounts = true;
                           }
                           // The line item's resolved resource takes precedence over the one held
                           // here.
                           resource = m_lineItem.getResource() != null ? m_lineItem.getResource() : m_resource;
                       }
                       if (resource != null) {
                           // the resource or its sales channel may exclude it from discounts
                           if (Boolean.TRUE.equals(resource.getExcludeFromDiscounts())) {
                               m_disableDiscounts = true;
                           }
                           else {
                               // Only the entry for this register's sales channel counts: a
                               // resource excluded from discounts on channel A loses them at a
                               // channel-A register but keeps them elsewhere.
                               PDORef salesChannel = m_data.cashRegisterService.getSalesChannel();
                               if(salesChannel != null) {
                                   ResourceSalesChannelInformation soldInfo = resource.getSoldOnSalesChannels().stream()
                                           .filter((info) -> salesChannel.looseEquals(info.getSalesChannel()))
                                           .findAny().orElse(null);
                                   if(soldInfo != null && Boolean.TRUE.equals(soldInfo.getExcludeFromDiscounts())) {
                                       m_disableDiscounts = true;
                                   }
                               }
                           }
                       }
                   }
                   // Inside the anonymous handler this refers to the handler itself, so the
                   // captured self registers the content.
                   m_lineItem.addChangeListener(self);
                   return null;
               }
           }), Promise.emptyAllAnyFailureHandler());
    }

    /**
     * Stops the scale but keeps the callback, so resume() can restart it; removes the listener and
     * optionally closes the customer display's edit view.
     */
    public Promise<Void, ?> suspend(boolean closeCustomerDisplay) {
        m_active = false;
        if (m_usedWeighingService != null) {
            m_usedWeighingService.stopWeighingService(m_usedWeighingServiceCallback);
            m_usedWeighingService = null;
        }
        m_lineItem.removeChangeListener(this);
        if (closeCustomerDisplay && m_data.customerDisplayHandler != null) {
            m_data.customerDisplayHandler.closeEditLineItem();
        }
        return Promise.when(null);
    }

    /**
     * Re-registers for changes, restarts the scale when a callback remains from checkEnableScale,
     * and refreshes the customer display.
     */
    public Promise<Void, ?> resume() {
        m_active = true;
        m_lineItem.addChangeListener(this);
        initWeightingService();
        updateCustomerDisplay();
        return Promise.when(null);
    }

    /**
     * Unlike suspend(), the reset also drops the scale callback, so a later resume() would not
     * restart the scale.
     */
    public Promise<Void, ?> dispose(boolean closeCustomerDisplay) {
        m_active = false;
        m_lineItem.removeChangeListener(this);
        resetWeighingService();
        if (closeCustomerDisplay && m_data.customerDisplayHandler != null) {
            m_data.customerDisplayHandler.closeEditLineItem();
        }
        return Promise.when(null);
    }

    /**
     * Handles every line item event: it tracks manual quantity for the scale, schedules at most
     * one deferred applyChanges, runs the evaluation handler, and then passes the event on.
     */
    @Override
    public void onChanged(Event event) {
        if (event instanceof ChangeEvent) {
            ChangeEvent changeEvent = (ChangeEvent) event;
            // Only user edits count. Typing 0.5 kg marks the quantity manual and mutes the scale,
            // while clearing it or setting 0 lets the scale write again.
            if (m_usedWeighingServiceCallback != null && !m_assigningScaleResult) {
                if (StringHelper.equals(changeEvent.selector, "quantity")) {
                    Quantity value = m_lineItem.getQuantity();
                    m_hasManualQuantity = value != null && !value.getValue().isZero();
                }
            }
            // The first event clears the flag and posts one applyChanges; later events until it
            // runs schedule nothing, and the posted call sees only that first event.
            if (m_needUpdate) {
                m_needUpdate = false;
                m_controller.impl_postCallback(() -> {
                    applyChanges((ChangeEvent) event);
                });
            }
        }
        // Evaluation is skipped while the current edit set ignores change-tracking values, and
        // when no handler was kept.
        if (!EditSetThreadLocal.hasIgnoreForChangeTrakingValues() && m_evaluateLineItemHandler != null) {
            m_evaluateLineItemHandler.evaluateLineItem(m_lineItem);
        }

        super.onChanged(event);
    }

    /**
     * Re-arms m_needUpdate first, so the next event schedules another pass even when the content
     * is inactive and returns early.
     */
    private final void applyChanges(ChangeEvent event) {
        m_needUpdate = true;
        if (!m_active) {
            return;
        }

        if (m_categoryInputField != null) {
            updateCategoryInputFieldAccess();
        }

        if (m_data.customerDisplayHandler != null) {
            m_data.customerDisplayHandler.showEditQuantityAndDiscounts(m_lineItem);
        }

        final Resource resource = m_lineItem.getResource();
        // Price and resource syncing happens only when there is no resource or the resource is
        // transient; other resources are left untouched.
        if (resource == null || resource.getObjectState() == ObjectState.TRANSIENT) {
            if (StringHelper.equals(event.selector, "pricePerUnit")) {
                // Quick-add resets the line's price to the resource price; with a transient
                // resource the line's price is copied onto it; with no resource the line keeps it
                // as a manual price.
                if (m_usedBySalesItemQuickAdd) {
                    if (resource != null) {
                        m_lineItem.setPricePerUnit(resource.getPricePerUnit());
                    }
                }
                else if (resource != null) {
                    resource.setPricePerUnit(m_lineItem.getPricePerUnit());
                }
                else {
                    m_lineItem.setManualPricePerUnit(m_lineItem.getPricePerUnit(), true);
                }
            }
            else if (StringHelper.equals(event.selector, "resource")) {
                // A cleared resource also clears the price default, the price and the quantity. A
                // new resource sets its unit as the quantity field's default, and gets the line's
                // price when it has none.
                m_resource = resource;
                if (m_resource == null) {
                    m_lineItem.setDefaultFor("pricePerUnit", null, false);
                    m_lineItem.setPricePerUnit(null);
                    m_lineItem.setQuantity(null);
                }
                else {
                    Quantity quantity = resource.getUnit();
                    if (quantity != null && m_quantityField instanceof QuantityInputField) {
                        QuantityInputField<UnitOfMeasure> field = (QuantityInputField<UnitOfMeasure>) m_quantityField;
                        if (quantity.getUnit() != field.defaultUnit) {
                            field.defaultUnit = quantity.getUnit();
                        }
                    }
                    if (resource.getPricePerUnit() == null && m_lineItem.getPricePerUnit() != null) {
                        resource.setPricePerUnit(m_lineItem.getPricePerUnit());
                    }
                }
            }
        }


        // A discount field locked only for a zero amount is unlocked once the amount becomes
        // non-zero; fields still waiting for the access right stay locked.
        if (m_discountField != null && m_discountField.accessLimitation == AccessLimitation.LOCKED &&
            (m_accessRightsFields == null || !m_accessRightsFields.contains(m_discountField))) {
            Money amount = m_lineItem.getAmount();
            if ((amount != null) && !amount.isZero()) {
                m_discountField.setAccessLimitation(AccessLimitation.NO);
            }
        }

        // The external consumer is notified after all internal updates.
        if (m_changedConsumer != null) {
            m_changedConsumer.accept(event);
        }
    }

    /**
     * Cloning is not supported: every call throws.
     */
    @Override
    protected N4Object _createClone(int dColsLevel) {
        throw new IllegalCloneCopyCallException(this.getClass(), dColsLevel);
    }

}
