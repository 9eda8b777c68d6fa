/*
 * Builds a read/write inspector for one product resource and one line item, shown as two titled
 * input sections in a light detail view. The constructor does all the work: it creates a Product
 * section and a LineItem section, fills each with one field set whose fields come from the three
 * static helpers and are two-way bound to property paths on the passed objects, and collects the
 * sections in m_sections. getContent later wraps that same list, so setup has nothing left to do.
 * The GTIN field differs from the others: instead of a plain path it reads and rewrites the
 * product's identifier list through a computed binding.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowStatusForLineItem;
import com.n4.framework.metacompany.resources.ProductIdentifier;
import com.n4.framework.metacompany.resources.ProductIdentifierType;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.ReadContext;
import com.n4.framework.ui_api.ui.binding.WriteContext;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.TitledSection;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class N4TestCUWOInspectorController extends ContentViewController
{
    private static final long serialVersionUID = 56817557522645856L;
    
    /**
     * Sections in display order, filled once by the constructor and handed to every
     * LightDetailContent that getContent creates.
     */
    private List<TitledSection>     m_sections = new ArrayList<TitledSection>();
    
    public N4TestCUWOInspectorController(QuantityBasedResource test, LineItem lineItem)
    {
        super();
        
        title = "Product & LineItem Inspector";
        
        InputSection productSection = new InputSection();
        
        productSection.title = "Product";
        m_sections.add(productSection);
        
        InputFieldSet fieldSet = new InputFieldSet();
        
        productSection.addFieldSet(fieldSet);
        
        TextInputField textField;
        
        fieldSet.addField(insertTextInputField(test, "Name", "name"));
        
        fieldSet.addField(insertTextInputField(test, "Product ID", "id"));
        
        // The helper supplies the label, prompt and call to action; the path binding it creates is
        // overwritten on the next statement by the computed binding.
        textField = insertTextInputField(test, "GTIN", "BROKEN BINDING");
        
        textField.binding = Bindings.bidiBindComputed(
                test,
                (ReadContext readContext) -> {
                    // Reads the value of any GTIN-typed identifier, or null when the product has
                    // none; with several GTINs, findAny may return any one of them.
                    return test.getProductIdentifiers().stream()
                            .filter((ProductIdentifier pi) -> ProductIdentifierType.GTIN == pi.getType())
                            .map((ProductIdentifier pi) -> pi.getValue())
                            .findAny().orElse(null);
                },
                (WriteContext writeContext, String value) -> {
                    // Only GTIN identifiers are removed, so after a write the list holds at most
                    // one GTIN and keeps identifiers of other types.
                    test.getProductIdentifiers().deleteByPredicate((pi, idx) -> ProductIdentifierType.GTIN == pi.getType());
                    
                    // An empty value leaves the product with no GTIN.
                    if (!StringHelper.isEmpty(value)) {
                        test.getProductIdentifiers().push(new ProductIdentifier(ProductIdentifierType.GTIN, value));
                    }
                    
                    // Reports the write as handled in every case, including an empty value that
                    // only removed GTINs.
                    return true;
                });
                
        fieldSet.addField(textField);
        
        fieldSet.addField(insertQuantityInputField(test, "Quantity unit", "unit"));
        fieldSet.addField(insertMoneyInputField(test, "Price Per Unit", "pricePerUnit"));
        
        InputSection lineItemSection = new InputSection();
        
        lineItemSection.title = "LineItem";
        m_sections.add(lineItemSection);
        
        fieldSet = new InputFieldSet();
        
        lineItemSection.addFieldSet(fieldSet);
        
        fieldSet.addField(insertTextInputField(lineItem, "Name", "name"));
        
        fieldSet.addField(insertTextInputField(lineItem, "External ID", "externalID"));
        
        // The External Data field binds through customWorkflowStatus, so the line item gets a new
        // status object when it has none; this changes the passed line item before any field is
        // shown.
        if (null == lineItem.getCustomWorkflowStatus()) {
            lineItem.setCustomWorkflowStatus(new CustomWorkflowStatusForLineItem());
        }
        
        fieldSet.addField(insertTextInputField(lineItem, "External Data", "customWorkflowStatus.externalData"));
        
        fieldSet.addField(insertQuantityInputField(lineItem, "Quantity", "quantity"));
        fieldSet.addField(insertMoneyInputField(lineItem, "Price Per Unit", "pricePerUnit"));
        fieldSet.addField(insertMoneyInputField(lineItem, "Total Price Net", "netAmount"));
        fieldSet.addField(insertMoneyInputField(lineItem, "Total Price Gross", "grossAmount"));
    }
    
    /**
     * Builds a quantity field whose unit defaults to pieces and whose value is two-way bound to
     * path on bindingKey; the label also drives both texts, so "Quantity" yields prompt "Enter
     * Quantity" and call to action "Add Quantity".
     */
    private static QuantityInputField<UnitOfQuantity> insertQuantityInputField(Object bindingKey, String label, String path)
    {
        QuantityInputField<UnitOfQuantity> result = new QuantityInputField<UnitOfQuantity>();
        
        result.label = label;
        result.prompt = "Enter " + label;
        result.callToAction = "Add " + label;
        result.defaultUnit = UnitOfQuantity.PIECES;
        result.binding = Bindings.bidiBind(bindingKey, path);
        
        return result;
    }
    
    /**
     * Same pattern as the quantity helper but with no default unit, used for plain string
     * properties such as name and externalID.
     */
    private static TextInputField insertTextInputField(Object bindingKey, String label, String path)
    {
        TextInputField result = new TextInputField();
        
        result.label = label;
        result.prompt = "Enter " + label;
        result.callToAction = "Add " + label;
                
        result.binding = Bindings.bidiBind(bindingKey, path);
        
        return result;
    }
    
    /**
     * Money variant of the helpers, defaulting new amounts to euros; all four money fields across
     * the two sections share that default.
     */
    private static MoneyInputField insertMoneyInputField(Object bindingKey, String label, String path)
    {
        MoneyInputField result = new MoneyInputField();
        
        result.label = label;
        result.prompt = "Enter " + label;
        result.callToAction = "Add " + label;
        result.defaultCurrency = Currency.EUR;
        result.binding = Bindings.bidiBind(bindingKey, path);
        
        return result;
    }
    
    /**
     * All sections are already built by the constructor, so setup resolves at once with no value.
     */
    @Override
    public Promise<Void, ?> setup()
    {
        return Promise.when(null);
    }
    
    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
    {
        return new LightDetailContent(m_sections);
    }
}
