/*
 * Builds the UI content for viewing a resource option's details, editing its identity and creating
 * it, all from one input-section builder whose fields depend on a mode. getInputSection adds unit
 * and sales price fields except in identity mode, and a purchase price field outside the detail
 * view for quantity based resources. The identity and create content wraps that section with a
 * name field, a description block and, when an option is given, a multiple-times checkbox. The
 * detail content binds the sales price to its own price CDO and sends commits through
 * changePricePerUnit, which either applies just the tax category or runs a guided flow before
 * updating that CDO.
 */
package com.n4.framework.ui.resourcemodule.options;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.ResourceCDO;
import com.n4.framework.graph.categories.GlobalCategory;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.InMemoryScope;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.EditViewContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.content.textedit.PlainTextEditContent;
import com.n4.framework.ui_api.ui.editors.text.PlainTextEditBlock;
import com.n4.framework.ui_api.ui.fields.PriceDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fields.input.SalesPriceInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldAlignment;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.TriFunction;

class N4ResourceOptionDetailContent {
    
    /**
     * Picks the fields getInputSection emits; CREATE and CONTENT_IDENTITY are used by
     * getIdentityOrCreateContent, DETAIL only by DetailContent.
     */
    private enum Mode {
        CREATE,
        DETAIL,
        CONTENT_IDENTITY
    }
    
    /**
     * The cdo and customCommitHandler arguments are read only in DETAIL mode, and the other
     * callers pass null for both. The section always holds exactly one InputFieldSet, which may be
     * empty: a Service in CONTENT_IDENTITY mode gets no unit, sales or purchase field.
     */
    private static InputSection getInputSection (Resource resource, Mode mode, Currency defaultCurrency, Country orgCountry,  N4ResourcePriceCDO cdo, TriFunction<Money, Boolean, PDORef<GlobalCategory>, Promise<Void, ?>> customCommitHandler) {
        InputFieldSet fieldSet = new InputFieldSet();
        if (Mode.CONTENT_IDENTITY != mode) {
            QuantityInputField unitField = N4ResourceUIHelper.createSalesUnitField(resource);
            unitField.label = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionDetailContent.fields.unit.label");
            unitField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionDetailContent.fields.unit.cta");
            unitField.prompt = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionDetailContent.fields.unit.prompt");
            // Unit can only be set once
            if (ObjectState.TRANSIENT != resource.getObjectState() && resource.getUnit() != null) {
                // A transient resource, or a stored one whose unit is still null, keeps the unit
                // editable.
                unitField.accessLimitation = AccessLimitation.READ_ONLY;
            }
            fieldSet.addField(unitField);
    
            SalesPriceInputField salesField; 
            if (Mode.DETAIL == mode) {
                // The country's sorted tax categories arrive as a promise, so the choices fill in
                // once it resolves.
                InMemoryScope selectableTaxCategories = InMemoryScope.createWithPromiseOfList(N4ResourceUIHelper.getSortedGlobalTaxCategories(orgCountry));
                
                salesField = new SalesPriceInputField();
                // Amount and gross flag bind to the separate price CDO, not the resource, while
                // the tax category binds straight to the resource.
                salesField.amountBinding = Bindings.bidiBind(cdo, "pricePerUnit");
                salesField.amountIsGrossBinding = Bindings.bidiBind(cdo, "priceIsGross");
                salesField.taxCategoryBinding = Bindings.bidiBind(resource, "taxCategory");
                salesField.selectableTaxCategories = selectableTaxCategories;
                salesField.defaultCurrency = defaultCurrency;
                salesField.displayMode = PriceDisplayMode.DOUBLE_LINE;
                salesField.numericInputMode = NumericInputMode.ACCOUNTING;
                // Commits of this field go through the handler; in DetailContent that is
                // changePricePerUnit.
                salesField.customCommitHandler = customCommitHandler;
            } else {
                // Outside the detail view the helper's field is used, and no custom commit handler
                // is assigned here.
                salesField = N4ResourceUIHelper.createSalesPricePerUnitField(resource, defaultCurrency, orgCountry);
            }
            salesField.label = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionDetailContent.fields.price.label");
            salesField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionDetailContent.fields.price.cta");
            salesField.prompt = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionDetailContent.fields.price.prompt");
            fieldSet.addField(salesField);
        }

        // purchase price is only offered outside the detail view, for quantity based resources
        if (Mode.DETAIL != mode && resource instanceof QuantityBasedResource) {
            InputField purchaseField = N4ResourceUIHelper.createPurchasePriceField(resource, defaultCurrency);
            purchaseField.label = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionDetailContent.fields.purchase.price");
            purchaseField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionDetailContent.fields.purchase.cta");
            purchaseField.prompt = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionDetailContent.fields.prompt");
            fieldSet.addField(purchaseField);
        }
        
        // The alignment covers every field in the set, including a checkbox added later by
        // getIdentityOrCreateContent.
        fieldSet.fieldAlignment = InputFieldAlignment.VALUE_RIGHT;
        
        InputSection inputSection = new InputSection();
        inputSection.addFieldSet(fieldSet);
        
        return inputSection;
    }
    
    /**
     * Returns one PlainTextEditContent that serves as both the identity edit view and the create
     * step. With a null optionIfCreateMode no checkbox is added; getIdentityContent and the
     * one-argument getCreateContent both pass null.
     */
    private static PlainTextEditContent getIdentityOrCreateContent(final ResourceCDO cdo, final Mode mode, final ResourceOption optionIfCreateMode) {
        Resource resource = cdo.getResourcePDO();
        
        PlainTextEditContent content = new PlainTextEditContent();
        
        final SimpleIdentitySection identitySection = new SimpleIdentitySection();
        identitySection.field = N4ResourceUIHelper.createNameField(cdo.getResourcePDO());
        content.identitySection = identitySection;
        
        // Never DETAIL mode here, so no price CDO or commit handler is passed.
        InputSection is = N4ResourceOptionDetailContent.getInputSection(resource, mode, cdo.defaultCurrency, cdo.orgCountry, null, null);
        
        // getInputSection always builds one InputFieldSet first, so in practice only a non-null
        // option decides whether the checkbox appears.
        if ((null != optionIfCreateMode)
             && (is.getFieldSets().size() > 0 ) 
             && (is.getFieldSets().get(0) instanceof InputFieldSet)){
            InputFieldSet fieldSet = (InputFieldSet) is.getFieldSets().get(0);
            BooleanInputField canBeAddedMultipleTimesField = new BooleanInputField();
            canBeAddedMultipleTimesField.label = I18N.translate("n4.ui.sharedappcomponents.resources.options.createResourceOptionContent.field.canBeAddedMultipleTimes.label");
            // The checkbox writes straight into the option's canBeAddedMultipleTimes property,
            // both ways.
            canBeAddedMultipleTimesField.binding = Bindings.bidiBind(optionIfCreateMode, "canBeAddedMultipleTimes");
            fieldSet.addField(canBeAddedMultipleTimesField);
        }

        content.setInputSection(is);
        
        final PlainTextEditBlock textEditBlock = new PlainTextEditBlock();
        textEditBlock.prompt = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionGuidedFlowController.step1.editBlock.prompt");
        // The description is bound directly to the resource, so edits land on the resource as
        // typed.
        textEditBlock.binding = Bindings.bidiBind(resource, "description");
        content.textEditBlock = textEditBlock;
        
        return content;
    }
    
    /**
     * The action is passed on to the guided flow that runs when the price per unit changes.
     */
    public static ContentViewContent getDetailContent(final ResourceCDO cdo, ActionBase action) {
        return new DetailContent(cdo, action);
    }
    
    public static EditViewContent getIdentityContent(final ResourceCDO cdo) {
        return getIdentityOrCreateContent(cdo, Mode.CONTENT_IDENTITY, null);
    }
    
    public static GuidedFlowContent getCreateContent(final ResourceCDO cdo) {
        return getIdentityOrCreateContent(cdo, Mode.CREATE, null);
    }
    
    /**
     * Same as the create content above, plus the checkbox bound to the given option.
     */
    public static GuidedFlowContent getCreateContent(final ResourceCDO cdo, final ResourceOption option) {
        return getIdentityOrCreateContent(cdo, Mode.CREATE, option);
    }

    /**
     * Detail view content whose sales price field edits m_price, which holds the price state last
     * accepted for the resource.
     */
    private static class DetailContent extends LightDetailContent {
        private ResourceCDO m_cdo;
        private ActionBase m_actionBase;
        private N4ResourcePriceCDO m_price;
        
        DetailContent(ResourceCDO cdo, ActionBase actionBase) {
            super();
            m_cdo = cdo;
            m_actionBase = actionBase;
            Resource resource = cdo.getResourcePDO();
            // Seeded from the resource and default currency; changePricePerUnit updates it only
            // after its guided flow succeeds.
            m_price = new N4ResourcePriceCDO(resource, cdo.defaultCurrency);
            // The lambda captures this instance, so commits reach this content's m_price and
            // m_cdo.
            this.addSection(N4ResourceOptionDetailContent.getInputSection(resource, Mode.DETAIL, cdo.defaultCurrency, cdo.orgCountry, m_price, (money, isGross, taxCategory) -> DetailContent.this.changePricePerUnit(money, isGross, taxCategory)));
        }
        
        /**
         * Works on a copy so m_price stays as it was until the change is confirmed. If the
         * proposal matches the resource apart from the tax category, only the category is set and
         * a resolved promise is returned with no flow. Otherwise the guided flow is shown, and on
         * success the arguments are copied into m_price; on failure the empty handler leaves
         * m_price untouched.
         */
        private Promise<Void, ?> changePricePerUnit(Money money, Boolean isGross, PDORef<GlobalCategory> taxCategory) {
            final N4ResourcePriceCDO priceProposalCDO = (N4ResourcePriceCDO)m_price.copyObject();
            priceProposalCDO.setPricePerUnit(money);
            priceProposalCDO.setPriceIsGross(isGross);
            priceProposalCDO.setTaxCategoryRef(taxCategory);

            final Resource resource = m_cdo.getResourcePDO();

            // Example: the user keeps the amount and gross flag but picks another tax category;
            // the comparison ignores the category, so it is applied directly.
            if (priceProposalCDO.isEqualToResourceWithoutTaxCateory(resource)) {
                resource.setTaxCategory(priceProposalCDO.getTaxCategoryRef());
                return Promise.when(null);
            }

            // The flow receives the immutable resource and the proposal copy, not the editable
            // resource.
            final Promise<Void, ?> returnPromise = N4UpdateOptionsInInstancesGuidedFlow.present(this.m_cdo.getImmutableResourcePDO(), priceProposalCDO, m_actionBase).then(nothing -> {
                // Assigns the raw arguments, which match what was set on the proposal copy.
                m_price.setPricePerUnit(money);
                m_price.setPriceIsGross(isGross);
                m_price.setTaxCategoryRef(taxCategory);
                return nothing;
            }, Promise.emptyFailureHandler());

            return returnPromise;
        }
    }
}
