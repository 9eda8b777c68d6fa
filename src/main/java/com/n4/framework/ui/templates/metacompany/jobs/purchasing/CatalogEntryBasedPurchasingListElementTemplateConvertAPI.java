/*
 * Turns a catalog-entry purchasing list element into a three-line template value with an identity
 * image, for the list-item and list-header template IDs. convertInstanceForTemplate checks the
 * instance type and the template ID. Both private wrappers then call the same builder, so item and
 * header rows show identical content. The builder reads name, supplier product ID, category,
 * image, quantity and pricing from the element and fills primary and secondary info and values.
 * Anything other than a matching element with one of the two IDs yields null.
 */
package com.n4.framework.ui.templates.metacompany.jobs.purchasing;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.jobs.purchasing.CatalogEntryBasedPurchasingListElement;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.ArrayList;
import java.util.List;

public class CatalogEntryBasedPurchasingListElementTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

    /**
     * Template IDs this converter answers; they are compared with String.equals, so any other
     * spelling, or a null ID, falls through to null.
     */
    private static final String TEMPLATE_ID_PURCHASE_LIST_ITEMS = "PurchaseListItem";
    private static final String TEMPLATE_ID_PURCHASE_LIST_ITEMS_HEADER = "PurchaseListItemHeader";

    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateId, Object instance) {
        if (instance instanceof CatalogEntryBasedPurchasingListElement) {
            CatalogEntryBasedPurchasingListElement element = (CatalogEntryBasedPurchasingListElement) instance;
            if (TEMPLATE_ID_PURCHASE_LIST_ITEMS.equals(templateId)) {
                return convertInstanceForTemplatePurchaseListItem(element);
            }
            if (TEMPLATE_ID_PURCHASE_LIST_ITEMS_HEADER.equals(templateId)) {
                return convertInstanceForTemplatePurchaseListItemHeader(element);
            }
        }
        return null;
    }

    private static N4TemplateValueWithTemplateID convertInstanceForTemplatePurchaseListItem(CatalogEntryBasedPurchasingListElement instance) {
        return new N4TemplateValueWithTemplateID(createTripleLineWithIdentityImageTemplateValue(instance), null);
    }

    private static N4TemplateValueWithTemplateID convertInstanceForTemplatePurchaseListItemHeader(CatalogEntryBasedPurchasingListElement instance) {
        return new N4TemplateValueWithTemplateID(createTripleLineWithIdentityImageTemplateValue(instance), null);
    }

    private static TripleLineWithIdentityImageTemplateValue createTripleLineWithIdentityImageTemplateValue(
        CatalogEntryBasedPurchasingListElement instance) {
        Money pricePerPurchaseUnit = instance.getPricePerPurchaseUnit();
        Quantity purchaseUnit = instance.getPurchaseUnit();
        Quantity quantity = instance.getQuantity();

        TripleLineWithIdentityImageTemplateValue templateValue = new TripleLineWithIdentityImageTemplateValue();
        // The placeholder icon is always set. The image identifier is added only when the element
        // has a catalog image, and that image is first mapped to a URI through the image service.
        templateValue.setIdentityIcon("identityplaceholderresourcescommodityinventory");
        String imageURILogical = instance.getCatalogItemImage();
        if (imageURILogical != null) {
            String imageServiceImageURI = N4Factory.getInstance().getImageServiceImageURI(imageURILogical);
            templateValue.setIdentityImageIdentifier(imageServiceImageURI);
        }
        templateValue.setPrimaryInfo(instance.getCatalogItemName());
        String supplierProductId = instance.getCatalogItemSupplierProductId();
        String category = instance.getCatalogItemCategory();
        // Supplier product ID and category are collected in that order, skipping nulls, and joined
        // by the helper; when both are null an empty iterator is passed.
        List<String> secondaryInfoParts = new ArrayList<String>();
        if (supplierProductId != null) {
            secondaryInfoParts.add(supplierProductId);
        }
        if (category != null) {
            secondaryInfoParts.add(category);
        }
        templateValue.setSecondaryInfo(N4TemplateConversionHelper.joinedStringFor(secondaryInfoParts.iterator()));
        templateValue.setPrimaryValue(N4TemplateConversionHelper.quantity2string(quantity));
        // Without all three of quantity, purchase unit and unit price no total can be computed, so
        // money2string gets null and decides what to show.
        if (quantity == null || purchaseUnit == null || pricePerPurchaseUnit == null) {
            templateValue.setSecondaryValue(N4TemplateConversionHelper.money2string(null));
        } else {
            // The total is the price per purchase unit multiplied by the factor
            // getFactorToQuantity returns for the purchase unit; a factor of 2 with a price of
            // 5.00 gives 10.00.
            Money totalPrice = pricePerPurchaseUnit.multiply(quantity.getFactorToQuantity(purchaseUnit));
            templateValue.setSecondaryValue(N4TemplateConversionHelper.money2string(totalPrice));
        }
        return templateValue;
    }

}
