/*
 * Turns a StorageLocation into display values for the UI. getTemplateValue builds a two-line value
 * from the first identity image, the place name and an address. convertInstanceForTemplate handles
 * only the "InventoryHeader" template; its builder repeats the same image, name and address steps,
 * then adds a responsible-contact line and stock figures from the location's KPI. Both paths only
 * read the location, and any other template ID yields null.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.resources.StorageLocationKPI;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.Place;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImage;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

/**
 * Template representation of {@link StorageLocation}
 */
public class StorageLocationTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue, N4TemplateConvertAPIConvertInstanceForTemplate
{

   /**
    * This method converts an object instance into a DoubleLineTemplateValueWithIdentityImage.
    * 
    * @param dataObject
    * @return DoubleLineTemplateValueWithIdentityImage
    */
   public TemplateValue getTemplateValue(Object dataObject)
   {
      // The cast throws ClassCastException for anything other than a StorageLocation.
      StorageLocation storageLocation = (StorageLocation) dataObject;
      DoubleLineTemplateValueWithIdentityImage result = new DoubleLineTemplateValueWithIdentityImage();
      
      // Only the first identity image is used; with an empty list the image stays unset.
      if (storageLocation.getIdentityImages().size() > 0)
         result.setIdentityImage(storageLocation.getIdentityImages().get(0));
      
      Place place = storageLocation.getPlace();
      if (place != null)
      {
         // Primary and secondary info come from the place. If the place is null, both stay unset
         // unless the service location step below supplies the secondary line.
         result.setPrimaryInfo(place.getName());
         Address address = place.getAddress();
         if (address != null)
            result.setSecondaryInfo(address.getFullAddress());
      }
      
      // This runs after the address step, so a service location name replaces the place address as
      // secondary info. For example, a place with an address plus a service location with display
      // info shows the service location name.
      if (storageLocation.getServiceLocation() != null && storageLocation.getServiceLocation().getDisplayInfo() != null)
         result.setSecondaryInfo(storageLocation.getServiceLocation().getDisplayInfo().getName());
      return result;
   }

   private static N4TemplateValueWithTemplateID convertInstanceForTemplateInventoryHeader(StorageLocation storageLocation)
   {
      // Mirrors getTemplateValue for the image, place name and address before adding the inventory
      // lines; the image is cast to PDORef here for PlatformTemplateValue.
      PlatformTemplateValue result = new PlatformTemplateValue();
      if (storageLocation.getIdentityImages().size() > 0)
         result.setIdentityImage((PDORef)storageLocation.getIdentityImages().get(0));
      
      Place place = storageLocation.getPlace();
      if (place != null)
      {
         result.setPrimaryInfo(place.getName());
         Address address = place.getAddress();
         if (address != null)
            result.setSecondaryInfo(address.getFullAddress());
      }
      
      if (storageLocation.getServiceLocation() != null && storageLocation.getServiceLocation().getDisplayInfo() != null)
         result.setSecondaryInfo(storageLocation.getServiceLocation().getDisplayInfo().getName());
      
      // The responsible line is pushed even when there is no contact or name; in that case the
      // name parameter is the empty string, so the translated text still renders.
      String responsibleName = null;
      Name name;
      if (storageLocation.getResponsibleContact() != null && (name = storageLocation.getResponsibleContact().getName()) != null)
         responsibleName = name.getFullName();
      result.getAdditionalInfos().push(I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.storagelocation.inventoryHeader.responsible", I18N.asParameterMap("name", responsibleName == null ? "" : responsibleName)));
      
      // The stock label and value appear only when both the KPI and its current stock are
      // non-null. The money value is checked on its own, so a KPI with a stock value but no
      // current stock yields a secondary value and no values label.
      StorageLocationKPI kpi = storageLocation.getKpi();
      if (kpi != null)
      {
         if (kpi.getCurrentStock() != null)
         {
            result.setValuesLabel(I18N.translate("n4.ui.templates.templatevalues.ui.templates.storagelocation.inventoryHeader.stock.label"));
            result.getValues().push(I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.storagelocation.inventoryHeader.stock.value", I18N.asParameterMap("value", kpi.getCurrentStock())));
         }
         
         if (kpi.getCurrentStockValue() != null)
            result.getSecondaryValues().push(FormatHelper.formatMoney(kpi.getCurrentStockValue()));
      }
      
      // Wraps the filled value with a null template ID.
      return new N4TemplateValueWithTemplateID(result, null);
   }

   /**
    * This method converts a StorageLocation instance into a domain object with associated template id.
    * @param templateID
    * @param dataObject
    * @return domain object with associated template id.
    */
   public N4TemplateValueWithTemplateID convertInstanceForTemplate(final String templateID, Object dataObject)
   {
      // Any other template ID returns null, including null itself, because equals is called on the
      // literal.
      if ("InventoryHeader".equals(templateID))
         return convertInstanceForTemplateInventoryHeader((StorageLocation) dataObject);
      else
         return null;
   }
}
