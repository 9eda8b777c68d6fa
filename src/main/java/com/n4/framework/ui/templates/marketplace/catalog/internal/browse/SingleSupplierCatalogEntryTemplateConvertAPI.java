/*
 * Turns a single supplier catalog entry into a three-line display value with an identity image.
 * convertInstanceForTemplate picks a private method by template ID, and both recognised IDs build
 * the same value through createTemplateValue and wrap it with a null template ID. Any other ID
 * returns null. The built value carries the name, a price-per-unit text, the manufacturer or
 * brand, and the article ID or category.
 */
package com.n4.framework.ui.templates.marketplace.catalog.internal.browse;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.marketplace.catalog.internal.browse.SingleSupplierCatalogEntry;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SingleSupplierCatalogEntryTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate
{
    private static TemplateValue createTemplateValue(SingleSupplierCatalogEntry aSupplierCatalogEntry)
    {
        // Each setter on the result is fed from one part of the entry; optional parts that are
        // null leave their slot unset.
        TripleLineWithIdentityImageTemplateValue result = new TripleLineWithIdentityImageTemplateValue();
        
        result.setPrimaryInfo(aSupplierCatalogEntry.getName());
        DataList<String> images = aSupplierCatalogEntry.getImages();

        // Only the first image is used. A null or empty image list leaves the identity image
        // unset.
        if (images != null && images.size() > 0)
        {
            String statIdentity = images.get(0);
            result.setIdentityImageIdentifier(N4Factory.getInstance().getImageServiceImageURI(statIdentity));
        }
        
        // => Price per unit
        Money price = aSupplierCatalogEntry.getPrice();
        Quantity unit = aSupplierCatalogEntry.getUnit();

        // BigDecimal compareTo ignores scale, so a quantity of 1.00 pieces also takes this branch.
        // A null unit, another unit, or a count such as 6 pieces goes to the else branch.
        if (unit != null && unit.getUnit() == UnitOfQuantity.PIECES && 
            unit.getValue().toBigDecimal().compareTo(BigDecimal.ONE)==0)
        {
            // exactly one piece: show only the short unit symbol instead of the quantity
            result.setPrimaryValue(
                    I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_purchasing_catalog_SupplierCatalogItem.pricePerUnit.format", 
                                             I18N.asParameterMap("price", N4TemplateConversionHelper.money2string(price),
                                                                 "unit", FormatHelper.formatShortUnitSymbol(UnitOfQuantity.PIECES))));
        }
        else
        {
            // Here the whole quantity, value together with unit, is formatted by quantity2string
            // into the unit parameter of the same translation key.
            result.setPrimaryValue(
                    I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_purchasing_catalog_SupplierCatalogItem.pricePerUnit.format", 
                                             I18N.asParameterMap("price", N4TemplateConversionHelper.money2string(price),
                                                                 "unit", N4TemplateConversionHelper.quantity2string(unit))));
        }
        
        // => Manufacturer, otherwise brand
        String brand = aSupplierCatalogEntry.getBrand();
        String manufacturer = aSupplierCatalogEntry.getManufacturer();
        
        // The manufacturer takes precedence over the brand. If both are null, the secondary info
        // stays unset.
        if (manufacturer != null)
        {
            result.setSecondaryInfo(manufacturer);
        }
        else if (brand != null)
        {
            result.setSecondaryInfo(brand);
        }
        
        // => Article ID, otherwise category
        String productId = aSupplierCatalogEntry.getSupplierProductId();
        String category = aSupplierCatalogEntry.getSupplierCategory();
        List<Object> additionalInfos = new ArrayList<Object>();
        
        // The article ID takes precedence over the category. The list ends up with zero or one
        // entry before it is joined with the translated dot separator.
        if (productId != null)
        {
            additionalInfos.add(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_purchasing_catalog_SupplierCatalogItem.articleID.format",
                                                         I18N.asParameterMap("articleID", productId)));
        }
        else if (category != null)
        {
            additionalInfos.add(category);
        }
        
        result.setAdditionalInfo(
                N4TemplateConversionHelper.joinedStringFor(additionalInfos.iterator(), I18N.translate("n4.ui.templates.content.join.dotSeparator"), null));

        return result;
    }
    
    
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSupplierCatalogItem(SingleSupplierCatalogEntry aSupplierCatalogEntry)
    {
        // Returns the same value as the header variant; the null second argument is passed for
        // both template IDs.
        return new N4TemplateValueWithTemplateID(createTemplateValue(aSupplierCatalogEntry), null);
    }

    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSupplierCatalogItemHeader(SingleSupplierCatalogEntry aSupplierCatalogEntry)
    {
        return new N4TemplateValueWithTemplateID(createTemplateValue(aSupplierCatalogEntry), null);
    }
    
    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String aTemplateID, Object aInstance)
    {
        // The constant is on the left, so a null template ID falls through to return null without
        // a NullPointerException. An instance of any other type throws ClassCastException at the
        // casts below.
        if ("SupplierCatalogItem".equals(aTemplateID))
        {
            return convertInstanceForTemplateSupplierCatalogItem((SingleSupplierCatalogEntry)aInstance);
        }
        else if ("SupplierCatalogItemHeader".equals(aTemplateID))
        {
            return convertInstanceForTemplateSupplierCatalogItemHeader((SingleSupplierCatalogEntry)aInstance);
        }
        
        return null;
    }
}
