/*
 * Converts a TimeBasedResource into template values for several views. convertInstanceForTemplate
 * sends three template IDs to static builders and passes every other ID to the
 * ResourceTemplateConvertAPI superclass, so unknown IDs follow the parent's handling. The create
 * header substitutes translated placeholders for an empty name, no features or no service
 * location. The equipment view and getTemplateValue show the raw fields plus provided services.
 * The shift-assignment header shows a title with a single feature value as a ribbon.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.NumericFeatureValue;
import com.n4.framework.graph.features.QuantityFeatureValue;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithFloatingRibbon;
import com.n4.framework.ui.templates.resources.AbstractTimeBasedResourceTemplateValue;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

/**
 * Template representation of {@link TimeBasedResource}
 */
public class TimeBasedResourceTemplateConvertAPI extends ResourceTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue
{

   /**
    * Builds the header shown while a resource is being created, so every text field gets a
    * placeholder when its data is missing.
    */
   private static N4TemplateValueWithTemplateID convertInstanceForTemplateCreateHeader(TimeBasedResource timeBasedResource)
   {
      AbstractTimeBasedResourceTemplateValue templateValue = new AbstractTimeBasedResourceTemplateValue();
      // The identity image is derived from the resource's own reference through the N4CoreHelper
      // conversion.
      templateValue.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(timeBasedResource.getDOReference(false)));
      // isEmpty decides between the name and the placeholder, so an empty name shows the
      // placeholder instead of a blank line.
      templateValue.setPrimaryInfo(StringHelper.isEmpty(timeBasedResource.getName()) ? I18N.translate("n4.ui.templates.templatevalues.ui.templates.abstracttimebasedresource.createHeader.emptyName") : timeBasedResource.getName());
      // The features are joined with ", " only when at least one exists; with none, the
      // placeholder text is used instead of the helper's result.
      templateValue.setFeatures(timeBasedResource.getFeatures().size() > 0 ? N4TemplateConversionHelper.stringFromResourceFeatures(timeBasedResource, ", ") : I18N.translate("n4.ui.templates.templatevalues.ui.templates.abstracttimebasedresource.createHeader.emptyFeatures"));
      // A lambda producing the placeholder is passed as the fallback here; the Equipment builder
      // passes null instead.
      templateValue.setServiceLocation(N4TemplateConversionHelper.stringFromReference(timeBasedResource.getServiceLocation(), () -> I18N.translate("n4.ui.templates.templatevalues.ui.templates.abstracttimebasedresource.createHeader.emptyServiceLocation")));
      templateValue.setServiceAreas(N4TemplateConversionHelper.stringFromObjects(timeBasedResource.getServiceAreas()));
      // Unlike the other builders, this one attaches an explicit template ID, the header variant
      // of the value class.
      return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.resources.AbstractTimeBasedResourceTemplateValue.header");
   }

   /**
    * Fills the same fields as the create header without any placeholders, and also sets the
    * provided services and the all-services flag, so an empty name or feature list passes through
    * unchanged.
    */
   private static N4TemplateValueWithTemplateID convertInstanceForTemplateEquipment(TimeBasedResource timeBasedResource)
   {
      AbstractTimeBasedResourceTemplateValue templateValue = new AbstractTimeBasedResourceTemplateValue();
      templateValue.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(timeBasedResource.getDOReference(false)));
      templateValue.setPrimaryInfo(timeBasedResource.getName());
      templateValue.setFeatures(N4TemplateConversionHelper.stringFromResourceFeatures(timeBasedResource, ", "));
      templateValue.setServiceLocation(N4TemplateConversionHelper.stringFromReference(timeBasedResource.getServiceLocation(), null));
      templateValue.setServiceAreas(N4TemplateConversionHelper.stringFromObjects(timeBasedResource.getServiceAreas()));
      // The provided services are wrapped in a new DataList before being handed to the value.
      templateValue.setProvidedServices(new DataList<>(timeBasedResource.getProvidedServices()));
      templateValue.setProvidesAllServices(timeBasedResource.getProvidesAllServices());
      return new N4TemplateValueWithTemplateID(templateValue, null);
   }

   /**
    * Renders the TimeBasedResource object into a header with floating ribbon info
    * 
    */
   private static N4TemplateValueWithTemplateID convertInstanceForTemplateShiftAssignmentHeader(TimeBasedResource timeBasedResource)
   {
      SingleLineTemplateValueWithFloatingRibbon templateValue = new SingleLineTemplateValueWithFloatingRibbon();
      // Uses the title, with the name passed to ensureString as the alternative.
      templateValue.setPrimaryInfo(StringHelper.ensureString(timeBasedResource.getTitle(), timeBasedResource.getName()));
      templateValue.setRibbonInfo(
         timeBasedResource.getFeatures().stream()
            // only map values which actually allow for a value (quantity feat val with a value or numeric feat val with a value)
            .filter(feat -> {
               final AbstractFeatureValue featureValue = feat.getFeatureValue();
               // This filter admits only these two types, so the cast to NumericFeatureValue in
               // the map step below cannot fail.
               return (featureValue instanceof QuantityFeatureValue && ((QuantityFeatureValue) featureValue).getValue() != null ||
                  (featureValue instanceof NumericFeatureValue && ((NumericFeatureValue) featureValue).getValue() != null));
            })
            .map(feat -> {
               final AbstractFeatureValue featureValue = feat.getFeatureValue();
               // Quantity values are reduced through toLong and printed with Long.toString, while
               // numeric values use their own toString. findAny then supplies one such string to
               // the ribbon, or null when no feature qualifies.
               if (featureValue instanceof QuantityFeatureValue)
                  return Long.toString(((QuantityFeatureValue)featureValue).getValue().getValue().toLong());
               return ((NumericFeatureValue)featureValue).getValue().toString();
            })
            .findAny().orElse(null)
      );
      // Wraps the value with a null template ID.
      return new N4TemplateValueWithTemplateID(templateValue, null);
   }

   /**
    * This method calls the per-template conversion method
    * @param templateID
    * @param dataObject
    * @return domain object with associated template id.
    */
   public N4TemplateValueWithTemplateID convertInstanceForTemplate(final String templateID, Object dataObject)
   {
      // Each recognised ID casts the object to TimeBasedResource, which throws ClassCastException
      // for other types.
      if ("CreateHeader".equals(templateID))
      {
         return convertInstanceForTemplateCreateHeader((TimeBasedResource)dataObject);
      }
      else if ("Equipment".equals(templateID))
      {
         return convertInstanceForTemplateEquipment((TimeBasedResource)dataObject);
      }
      else if ("ShiftAssignmentHeader".equals(templateID))
      {
         return convertInstanceForTemplateShiftAssignmentHeader((TimeBasedResource)dataObject);
      }
      else
      {
         // Template IDs not handled here fall through to the superclass, so this class also serves
         // the parent's templates.
         return super.convertInstanceForTemplate(templateID, dataObject);
      }
   }

   /**
    * This method converts an object instance into some simple template value.
    * 
    * @param dataObject
    * @return Simple template value
    */
   public TemplateValue getTemplateValue(Object dataObject)
   {
      // Gives a simpler value than Equipment: the same image, name, features and services, but no
      // service location or service areas.
      TimeBasedResource timeBasedResource = (TimeBasedResource) dataObject;
      AbstractTimeBasedResourceTemplateValue result = new AbstractTimeBasedResourceTemplateValue();
      result.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(timeBasedResource.getDOReference(false)));
      result.setPrimaryInfo(timeBasedResource.getName());
      result.setFeatures(N4TemplateConversionHelper.stringFromResourceFeatures(timeBasedResource, ", "));
      result.setProvidedServices(new DataList<>(timeBasedResource.getProvidedServices()));
      result.setProvidesAllServices(timeBasedResource.getProvidesAllServices());
      return result;
   }

}
