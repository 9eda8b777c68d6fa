/*
 * Turns a Supplier entry, which links a contact to purchase terms, into template values.
 * getTemplateValue gives a two-line summary of the contact's image, name and address.
 * convertInstanceForTemplate serves only "PurchaseItemSupplierInfo", a three-line view that adds a
 * formatted purchase price and the supplier's article ID, with translated fallback texts when
 * those are missing. Both paths use getSupplierLocation to pull an address out of the contact's
 * display info, and unknown template IDs yield null.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContactDisplayInfo;
import com.n4.framework.metacompany.contacts.OrganizationContactDisplayInfo;
import com.n4.framework.metacompany.resources.Supplier;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.math.BigDecimal;

/**
 * Template representation of {@link Supplier}
 */
public class SupplierTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue, N4TemplateConvertAPIConvertInstanceForTemplate
{

   /**
    * This method converts an object instance into some simple template value.
    * 
    * @param dataObject
    * @return Simple template value
    */
   public TemplateValue getTemplateValue(Object dataObject)
   {
      Supplier supplier = (Supplier) dataObject;
      // The contact reference drives the image, name and address. It must be non-null, because
      // getSupplierLocation calls getDisplayInfo on it directly.
      PDORef<? extends ContactBase> contactRef = supplier.getSupplier();
      Address location = getSupplierLocation(contactRef);
      DoubleLineWithIdentityImageTemplateValue result = new DoubleLineWithIdentityImageTemplateValue();
      result.setIdentityImageReference(N4TemplateConversionHelper.getIdentitiyImage(contactRef));
      // The fixed icon name is set next to the image reference taken from the contact.
      result.setIdentityIcon("inventorysupplier");
      result.setPrimaryInfo(N4CoreHelper.nameFromDataObject(contactRef));
      if (location != null)
         result.setSecondaryInfo(location.getFullAddress());

      return result;
   }

   /**
    * This method calls the per-template conversion method
    * @param templateID
    * @param dataObject
    * @return domain object with associated template id.
    */
   public N4TemplateValueWithTemplateID convertInstanceForTemplate(final String templateID, Object dataObject)
   {
      if ("PurchaseItemSupplierInfo".equals(templateID))
      {
         // The cast throws ClassCastException if the object is not a Supplier.
         return convertInstanceForTemplatePurchaseItemSupplierInfo((Supplier)dataObject);
      }
      else
      {
         return null;
      }
   }
   
   /**
    * Reads all supplier fields up front, builds the price string, then fills the three-line value
    * so that every line except the secondary info always carries text.
    */
   private static final N4TemplateValueWithTemplateID convertInstanceForTemplatePurchaseItemSupplierInfo(Supplier supplier)
   {
      final PDORef<? extends ContactBase> supplierPDORef = supplier.getSupplier();
      final Money pricePerUnit = supplier.getPricePerUnit();
      final Quantity unit = supplier.getUnit();
      final String articleID = supplier.getArticleID();
      final Address location = getSupplierLocation(supplierPDORef);
      
      final String priceString;
      // The price text has three forms. When the price and unit are both present and the unit is
      // anything other than exactly one piece (for example 5 pieces or 2 kg), the full pattern
      // combines price and quantity. For exactly one piece, only the money is shown. If either the
      // price or the unit is missing, the fallback text is used.
      if (pricePerUnit != null && unit != null)
      {
         // compareTo is used instead of equals so that a value of 1.00 counts as one;
         // BigDecimal.equals treats 1 and 1.00 as different because their scales differ.
         if (unit.getUnit() != UnitOfQuantity.PIECES || (unit.getValue().toBigDecimal().compareTo(BigDecimal.ONE) != 0))
            priceString = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseItemSupplierInfoTemplateValue.supplierPurchasePrice.format.full", I18N.asParameterMap("price", FormatHelper.formatMoney(pricePerUnit), "quantity", FormatHelper.formatQuantity(unit)));
         else
            priceString = FormatHelper.formatMoney(pricePerUnit);
      }
      else
         priceString = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseItemSupplierInfoTemplateValue.supplierPurchasePrice.fallback");
      
      TripleLineWithIdentityImageTemplateValue result = new TripleLineWithIdentityImageTemplateValue();
      result.setIdentityImageReference(N4TemplateConversionHelper.getIdentitiyImage(supplierPDORef));
      result.setIdentityIcon("inventorysupplier");
      
      result.setPrimaryInfo(N4CoreHelper.nameFromDataObject(supplierPDORef));
      
      // The label and price are always set, since priceString is assigned on every branch above.
      result.setPrimaryValueLabel(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseItemSupplierInfoTemplateValue.supplierPurchasePrice.label"));
      result.setPrimaryValue(priceString);
      
      // With no address from the contact's display info, the secondary line stays unset.
      if (location != null)
         result.setSecondaryInfo(location.getFullAddress());
      
      // A non-null article ID is inserted into the format pattern; otherwise the fallback text is
      // shown, so the additional line is always filled.
      if (articleID != null)
         result.setAdditionalInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseItemSupplierInfoTemplateValue.supplierProductID.format", I18N.asParameterMap("articleID", articleID)));
      else
         result.setAdditionalInfo(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseItemSupplierInfoTemplateValue.supplierProductID.fallback"));
      
      return new N4TemplateValueWithTemplateID(result, null);
   }

   /**
    * Only individual and organization display infos carry an address here. Any other display info
    * type, or a null one, returns null, and callers then leave the secondary line unset.
    */
   private static Address getSupplierLocation(PDORef<? extends ContactBase> contactRef)
   {
      DisplayInfo contactDisplayInfo = contactRef.getDisplayInfo();
      if (contactDisplayInfo instanceof IndividualContactDisplayInfo)
         return ((IndividualContactDisplayInfo)contactDisplayInfo).getAddress();
      else if (contactDisplayInfo instanceof OrganizationContactDisplayInfo)
         return ((OrganizationContactDisplayInfo)contactDisplayInfo).getAddress();
      
      return null;
   }
}
