/*
 * Turns a resource-based purchasing list element into a three-line template value with an identity
 * image, for the list-item and list-header template IDs. convertInstanceForTemplate checks the
 * instance type and the template ID. Both private wrappers delegate to one builder, so item and
 * header show the same content. The builder takes name, image, article ID and brand from the
 * referenced quantity-based resource rather than from the element itself. It computes the line
 * total from the quantity and the purchase pricing. Non-matching instances or IDs yield null.
 */
package com.n4.framework.ui.templates.metacompany.jobs.purchasing;

import com.n4.framework.metacompany.jobs.purchasing.ResourceBasedPurchasingListElement;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayInfo;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.ArrayList;
import java.util.List;

public class ResourceBasedPurchasingListElementTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

    private static final String TEMPLATE_ID_PURCHASE_LIST_ITEMS = "PurchaseListItem";
    private static final String TEMPLATE_ID_PURCHASE_LIST_ITEMS_HEADER = "PurchaseListItemHeader";

    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateId, Object instance) {
        // instanceof also rejects null, so a null instance returns null without the template ID
        // being looked at.
        if (instance instanceof ResourceBasedPurchasingListElement) {
            ResourceBasedPurchasingListElement element = (ResourceBasedPurchasingListElement) instance;
            if (TEMPLATE_ID_PURCHASE_LIST_ITEMS.equals(templateId)) {
                return convertInstanceForTemplatePurchaseListItem(element);
            }
            if (TEMPLATE_ID_PURCHASE_LIST_ITEMS_HEADER.equals(templateId)) {
                return convertInstanceForTemplatePurchaseListItemHeader(element);
            }
        }
        return null;
    }

    private static N4TemplateValueWithTemplateID convertInstanceForTemplatePurchaseListItem(ResourceBasedPurchasingListElement instance) {
        return new N4TemplateValueWithTemplateID(createTripleLineWithIdentityImageTemplateValue(instance), null);
    }

    private static N4TemplateValueWithTemplateID convertInstanceForTemplatePurchaseListItemHeader(ResourceBasedPurchasingListElement instance) {
        return new N4TemplateValueWithTemplateID(createTripleLineWithIdentityImageTemplateValue(instance), null);
    }

    private static TripleLineWithIdentityImageTemplateValue createTripleLineWithIdentityImageTemplateValue(
        ResourceBasedPurchasingListElement instance) {
        Money pricePerPurchaseUnit = instance.getPricePerPurchaseUnit();
        Quantity purchaseUnit = instance.getPurchaseUnit();
        Quantity quantity = instance.getQuantity();
        // The resource reference must be non-null, because getDisplayInfo is called on it directly
        // further down.
        PDORef<QuantityBasedResource> resource = instance.getResource();

        TripleLineWithIdentityImageTemplateValue templateValue = new TripleLineWithIdentityImageTemplateValue();
        templateValue.setIdentityIcon("identityplaceholderresourcescommodityinventory");
        // Image and name are read from the resource reference through the shared helpers, not from
        // the element.
        templateValue.setIdentityImageReference(N4TemplateConversionHelper.getIdentitiyImage(resource));
        templateValue.setPrimaryInfo(N4CoreHelper.nameFromDataObject(resource));
        DisplayInfo displayInfo = resource.getDisplayInfo();
        // Secondary info is filled only for quantity-based display info; any other display info,
        // or null, leaves it unset. Article ID comes before brand, and null parts are skipped.
        if (displayInfo instanceof QuantityBasedResourceDisplayInfo) {
            QuantityBasedResourceDisplayInfo quantityBasedDisplayInfo = (QuantityBasedResourceDisplayInfo) displayInfo;
            String articleID = quantityBasedDisplayInfo.getArticleID();
            String brand = quantityBasedDisplayInfo.getBrand();
            List<String> secondaryInfoParts = new ArrayList<String>();
            if (articleID != null) {
                secondaryInfoParts.add(articleID);
            }
            if (brand != null) {
                secondaryInfoParts.add(brand);
            }
            templateValue.setSecondaryInfo(N4TemplateConversionHelper.joinedStringFor(secondaryInfoParts.iterator()));
        }
        templateValue.setPrimaryValue(N4TemplateConversionHelper.quantity2string(quantity));
        // A missing quantity, purchase unit or unit price leaves no total, so money2string
        // receives null. Otherwise the total is the unit price times the quantity's factor to the
        // purchase unit; for example, a factor of 3 at 2.50 gives 7.50.
        if (quantity == null || purchaseUnit == null || pricePerPurchaseUnit == null) {
            templateValue.setSecondaryValue(N4TemplateConversionHelper.money2string(null));
        } else {
            Money totalPrice = pricePerPurchaseUnit.multiply(quantity.getFactorToQuantity(purchaseUnit));
            templateValue.setSecondaryValue(N4TemplateConversionHelper.money2string(totalPrice));
        }
        return templateValue;
    }

}
