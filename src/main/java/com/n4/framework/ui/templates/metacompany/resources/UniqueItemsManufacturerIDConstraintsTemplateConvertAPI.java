/*
 * Converts UniqueItemsManufacturerIDConstraints into a three-line template value for the
 * "ConstraintsContent" template, the only ID it handles. The constraint is shown in one of two
 * forms: as a prefix, or, when no prefix is set, as an ID range together with a length. Other
 * template IDs return null.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.metacompany.resources.UniqueItemsManufacturerIDConstraints;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.generic.TripleLineTemplateValue;
import com.n4.framework.util.I18N;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

/**
 * Template representation of {@link UniqueItemsManufacturerIDConstraints}
 */
public class UniqueItemsManufacturerIDConstraintsTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate
{

   /**
    * Picks exactly one of the two forms from the prefix and fills only the lines that form uses.
    */
   private static N4TemplateValueWithTemplateID convertInstanceForTemplateConstraintsContent(UniqueItemsManufacturerIDConstraints uniqueItemsManufacturerIDConstraints)
   {
      TripleLineTemplateValue templateValue = new TripleLineTemplateValue();
      // A non-null prefix decides the form. The range fields are then ignored and the secondary
      // line stays unset.
      if (uniqueItemsManufacturerIDConstraints.getPrefix() != null)
      {
         templateValue.setPrimaryInfo(uniqueItemsManufacturerIDConstraints.getPrefix());
         templateValue.setAdditionalInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.uniqueItemsManufacturerIDConstraints.prefixInfo"));
      }
      else
      {
         // The range branch fills all three lines, passing the lowest and highest IDs and the
         // length as named parameters to the translated patterns; their values go in unchanged,
         // even when null.
         templateValue.setPrimaryInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.uniqueItemsManufacturerIDConstraints.rangeRange", I18N.asParameterMap("lowestId", uniqueItemsManufacturerIDConstraints.getLowestId(),  "highestId", uniqueItemsManufacturerIDConstraints.getHighestId())));
         templateValue.setSecondaryInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.uniqueItemsManufacturerIDConstraints.rangeLength", I18N.asParameterMap("count", uniqueItemsManufacturerIDConstraints.getLength())));
         templateValue.setAdditionalInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.uniqueItemsManufacturerIDConstraints.rangeInfo"));
      }
      // Wraps the value with a null template ID.
      return new N4TemplateValueWithTemplateID(templateValue, null);
   }

   /**
    * This method converts a UniqueItemsManufacturerIDConstraints instance into a domain object with associated template id.
    * @param templateID
    * @param dataObject
    * @return domain object with associated template id.
    */
   public N4TemplateValueWithTemplateID convertInstanceForTemplate(final String templateID, Object dataObject)
   {
      // Any other template ID returns null, including a null ID, because equals is called on the
      // literal.
      if ("ConstraintsContent".equals(templateID))
         return convertInstanceForTemplateConstraintsContent((UniqueItemsManufacturerIDConstraints) dataObject);
      else
         return null;
   }

}
