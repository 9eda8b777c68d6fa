/*
 * Turns a Resource into template values for sales-item rows, option-group and option cards, or a
 * first-option-group summary, picked by template name. convertInstanceForTemplate routes each name
 * to a private converter. Every sales-item converter creates its own value class and lets
 * fillSalesItemTemplateValueBase fill the shared fields; the converters differ only in value
 * class, template ID and whether a sales channel ID is passed on. The edit-action option
 * converters first build the plain option value, then overwrite its variant ID. The class has no
 * fields, so each call starts from a fresh value and shares nothing between calls.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.resources.PriceAndQuantity;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayInfo;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceAssemblyArea;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.metacompany.resources.ResourceSalesChannelInformation;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui.templates.resources.ResourceOptionGroupTemplateValue;
import com.n4.framework.ui.templates.sales.options.OptionGroupTemplateValue;
import com.n4.framework.ui.templates.sales.options.OptionTemplateValue;
import com.n4.framework.ui.templates.sales.salesitem.SalesItemHeaderTemplateValue;
import com.n4.framework.ui.templates.sales.salesitem.SalesItemReducedTemplateValue;
import com.n4.framework.ui.templates.sales.salesitem.SalesItemTemplateValue;
import com.n4.framework.ui.templates.sales.salesitem.SalesItemTemplateValueBase;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

public class ResourceTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate
{
   /**
    * Shows only the first available option group, relabelled with its usage count as the value.
    * With no group it returns a single-line value carrying a translated no-groups text instead.
    * Both results carry a null template ID.
    */
   private static N4TemplateValueWithTemplateID convertInstanceForTemplateSelectFirstOptionGroup(Resource resource)
   {
      ResourceOptionGroup group = resource.getAvailableOptionGroups().getFirstValue();
      if (group == null)
      {
         SingleLineTemplateValue texTemplateValue = new SingleLineTemplateValue();
         texTemplateValue.setPrimaryInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.resource.selectFirstOptionGroup.noGoups"));
         return new N4TemplateValueWithTemplateID(texTemplateValue, null);
      }
      ResourceOptionGroupTemplateValue groupTemplateValue = ResourceOptionGroupTemplateConvertAPI.templateValueForResourceOptionGroup(group);
      groupTemplateValue.setValueLabel(I18N.translate("n4.ui.templates.templatevalues.ui.templates.resource.selectFirstOptionGroup.valueLabel"));
      // A null usage count is shown as "0" rather than left empty.
      groupTemplateValue.setValue(group.getUsageCount() == null ? "0" : group.getUsageCount().toString());
      return new N4TemplateValueWithTemplateID(groupTemplateValue, null);
   }

   /**
    * When options plus option groups total 1 to 5, lists every group first as a translated "name
    * with option count" entry, then every option by its resource's name, and joins them. A total
    * of 0 or more than 5 yields one translated summary carrying both counts. For example, 2
    * options and 1 group give three joined entries, while 4 options and 3 groups give the summary
    * with optionCount 4 and optionGroupCount 3.
    */
   private static String stringForOptions(Resource plainResource)
   {
      //add text for options List, or option groups, or both
      int numberOfOptions = plainResource.getAvailableOptions().size();
      int numberOfOptionGroups = plainResource.getAvailableOptionGroups().size();
      int totalOptions = numberOfOptions + numberOfOptionGroups;
      if (totalOptions >= 1 && totalOptions <= 5)
      {
         List<String> strings = new ArrayList<>();
         Iterator<ResourceOptionGroup> optionGroupIterator = plainResource.getAvailableOptionGroups().iterator();
         while (optionGroupIterator.hasNext())
         {
            ResourceOptionGroup anOptionGroup = optionGroupIterator.next();
            // A group with a null name is passed as an empty name, so the translation never
            // receives null for that parameter.
            String aGroupString = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesItemTemplateValue.optionGroup",
                    I18N.asParameterMap("name", anOptionGroup.getName() == null ? "" : anOptionGroup.getName(),
                            "optionCount", anOptionGroup.getOptions().size()));
            strings.add(aGroupString);
         }
         Iterator<ResourceOption> optionIterator = plainResource.getAvailableOptions().iterator();
         while (optionIterator.hasNext())
         {
            ResourceOption anOption = optionIterator.next();
            strings.add(N4CoreHelper.nameFromDataObject(anOption.getResource()));
         }
         return N4TemplateConversionHelper.joinedStringFor(strings.iterator());
      }
      else
      {
         return I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesItemTemplateValue.optionsAndOptionGroups",
                 I18N.asParameterMap("optionCount", numberOfOptions , "optionGroupCount", numberOfOptionGroups));
      }
   }

   /**
    * Names the assembly locations only for 1 to 3 areas. Zero or more than 3 areas become
    * translated count text; for example, 4 areas give the text with count 4.
    */
   private static String stringForAssemblyLocations(QuantityBasedResource resource)
   {
      int assemblyAreasCount = resource.getAssemblyAreas().size();
      if (assemblyAreasCount <= 0 || assemblyAreasCount > 3)
      {
         return I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesItemTemplateValue.assemblyLocations",
                 I18N.asParameterMap("count", assemblyAreasCount));
      }
      // Each area contributes its assembly location, in the order the areas are streamed, to the
      // joined string.
      return N4TemplateConversionHelper.joinedStringFor(resource.getAssemblyAreas().stream().map(ResourceAssemblyArea::getAssemblyLocation).collect(Collectors.toCollection(ArrayList::new)).iterator());
   }

   /**
    * Public so header conversion and the other wrappers can share it. The order of steps matters:
    * the resource-kind branch sets the variant ID first, and the variant-root step below appends
    * to it, so a build-to-order variant root ends as "BTOVariantRoot". A null salesChannelID means
    * price and unit come from the resource itself.
    */
   public static void fillSalesItemTemplateValueBase(SalesItemTemplateValueBase templateValueBase, Resource resource, String salesChannelID)
   {
      templateValueBase.setIdentityImage(N4TemplateConversionHelper.getIdentitiyImage(resource));
      templateValueBase.setItemName(resource.getName());
      templateValueBase.setOptionInfo(stringForOptions(resource));

      if (resource instanceof QuantityBasedResource)
      {
         QuantityBasedResource plainResource = (QuantityBasedResource)resource;

         // The type is mapped to a variant ID. Escrow in and out get their own IDs, the three
         // voucher kinds share "Voucher", build-to-order gets "BTO", and any other type, including
         // a null type, falls through to "Inventory".
         QuantityBasedResourceType type = plainResource.getType();
         if (type == QuantityBasedResourceType.ESCROW)
         {
            templateValueBase.setVariantID("EscrowIn");
         }
         else if (type == QuantityBasedResourceType.ESCROW_OUT)
         {
            templateValueBase.setVariantID("EscrowOut");
         }
         else if (type == QuantityBasedResourceType.GIFT_CARD)
         {
            templateValueBase.setVariantID("Voucher");
         }
         else if (type == QuantityBasedResourceType.CATEGORY_VOUCHER)
         {
            templateValueBase.setVariantID("Voucher");
         }
         else if (type == QuantityBasedResourceType.PRODUCT_VOUCHER)
         {
            templateValueBase.setVariantID("Voucher");
         }
         else if (type == QuantityBasedResourceType.BUILD_TO_ORDER)
         {
            templateValueBase.setVariantID("BTO");
         }
         else
         {
            templateValueBase.setVariantID("Inventory");
         }

         // Build-to-order items show their assembly locations. Every other quantity-based type
         // shows brand and manufacturer instead.
         if (plainResource.getType() == QuantityBasedResourceType.BUILD_TO_ORDER)
         {
            templateValueBase.setAssemblyLocationInfo(stringForAssemblyLocations(plainResource));
         }
         else
         {
            templateValueBase.setBrandName(N4CoreHelper.nameFromDataObject(plainResource.getBrand()));
            templateValueBase.setManufacturerName(plainResource.getManufacturer());
         }

         // The article ID is set, formatted through a translation, only when non-empty. Otherwise
         // the field keeps whatever the value already held.
         String articleID = plainResource.getArticleID();
         if (!StringHelper.isEmpty(articleID))
         {
            templateValueBase.setArticleID(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesItemTemplateValue.articleID.format",
                    I18N.asParameterMap("id", articleID)));
         }

         // A null sales-type set counts as 0 and so gets count text, like 0 or more than 3 types.
         // Only 1 to 3 types are joined by name.
         DataEnumSet<SalesType> types = plainResource.getSalesTypes();
         int numberOfSalesTypes = types != null ? types.size() : 0;
         if (numberOfSalesTypes <= 0 || numberOfSalesTypes > 3)
         {
            templateValueBase.setSalesTypeInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesItemTemplateValue.salesTypes", I18N.asParameterMap("count", numberOfSalesTypes)));
         }
         else
         {
            templateValueBase.setSalesTypeInfo(N4TemplateConversionHelper.joinedStringFor(types.iterator()));
         }
      }
      else if (resource instanceof Service)
      {
         Service plainService = (Service)resource;
         templateValueBase.setVariantID("Service");
         // Services reuse the article-ID field for their service ID, with the same format and the
         // same empty check.
         String serviceID = plainService.getServiceID();
         if (!StringHelper.isEmpty(serviceID))
         {
            templateValueBase.setArticleID(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesItemTemplateValue.articleID.format",
                    I18N.asParameterMap("id", serviceID)));
         }
         // Service provider info is always set to null for services.
         templateValueBase.setServiceProviderInfo(null);
      }
      else
      {
         // unknown resource type: brand and manufacturer are marked as errors
         templateValueBase.setVariantID("Inventory");
         templateValueBase.setItemName(resource.getName());
         templateValueBase.setBrandName("ERROR");
         templateValueBase.setManufacturerName("ERROR");
      }


      // Variant roots show a variant count, and their price info comes from money2string given
      // null rather than from any real price. All other resources get a computed price line below.
      if (resource.getClassType() == ResourceClassType.VARIANT_ROOT)
      {
         templateValueBase.setVariantID(templateValueBase.getVariantID() + "VariantRoot");
         templateValueBase.setVariantCount(resource.getVariantsCount());
         templateValueBase.setPriceInfo(N4TemplateConversionHelper.money2string(null));
      }
      else
      {
         PriceAndQuantity priceAndQuantity = null;
         // With a channel ID, the first sales-channel entry whose channel ID matches supplies
         // price and quantity, and the loop stops there. Without an ID or a match, both fall back
         // to the resource's own price per unit and unit.
         if (salesChannelID != null)
         {
            for (ResourceSalesChannelInformation salesChannelInfo: resource.getSoldOnSalesChannels())
            {
               if (StringHelper.equals(salesChannelInfo.getSalesChannel().getID(), salesChannelID))
               {
                  priceAndQuantity = salesChannelInfo.getSalesPriceAndQuantity();
                  break;
               }
            }
         }

         // Price and quantity fall back independently. A channel entry with a price but no
         // quantity uses the channel price together with the resource's unit.
         String priceString = N4TemplateConversionHelper.money2string(priceAndQuantity != null && priceAndQuantity.getPrice() != null ? priceAndQuantity.getPrice() : resource.getPricePerUnit());
         Quantity quantity = priceAndQuantity != null && priceAndQuantity.getQuantity() != null ? priceAndQuantity.getQuantity() : resource.getUnit();
         // The unit is shown unless the quantity is exactly one piece. The value is compared with
         // compareTo, so 1.00 pieces also counts as one. For example, 1 piece gives the bare
         // price, while 2 pieces or 1 of another unit gives the translated price-per-unit text. A
         // null quantity counts as relevant and is passed to quantity2string as null.
         boolean quantityIsRelevant = quantity == null ||
                 quantity.getUnit() != UnitOfQuantity.PIECES ||
                 BigDecimal.ONE.compareTo(quantity.getValue().toBigDecimal()) != 0;
         if (quantityIsRelevant)
         {
            templateValueBase.setPriceInfo(
                    I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesItemTemplateValue.pricePerUnit",
                            I18N.asParameterMap("price", priceString, "unit", N4TemplateConversionHelper.quantity2string(quantity))));
         }
         else
         {
            templateValueBase.setPriceInfo(priceString);
         }
      }


      // One to 3 sales channels are joined by name. Zero or more than 3 become translated count
      // text.
      int numberOfSalesChannels = resource.getSoldOn().size();
      if (numberOfSalesChannels <= 0 || numberOfSalesChannels > 3)
      {
         templateValueBase.setSalesChannelInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesItemTemplateValue.salesChannels",
                 I18N.asParameterMap("count", numberOfSalesChannels)));
      }
      else
      {
         templateValueBase.setSalesChannelInfo(N4TemplateConversionHelper.joinedStringFor(resource.getSoldOn().iterator()));
      }


      // Browse-category names are joined with the translated dot separator. A null or empty list
      // leaves the sales category name unset.
      DataList supplierCategories = resource.getBrowseCategories();
      if (supplierCategories != null && supplierCategories.size() > 0)
      {
         templateValueBase.setSalesCategoryName(N4TemplateConversionHelper.joinedStringFor(((List<Object>)supplierCategories.stream().map((Object o)-> { return N4CoreHelper.nameFromDataObject(o);}).collect(Collectors.toList())).iterator(),
                 I18N.translate("n4.ui.templates.content.join.dotSeparator"),
                 null));
      }
   }

   /**
    * Full sales-item row. The channel ID, when given, selects which channel's price and quantity
    * are shown.
    */
   private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesItem(Resource resource, String salesChannelID)
   {
      SalesItemTemplateValue result = new SalesItemTemplateValue();
      fillSalesItemTemplateValueBase(result, resource, salesChannelID);
      return new N4TemplateValueWithTemplateID(result, "n4.ui.templates.sales.salesitem.SalesItemTemplateValue.SalesItem");
   }

   /**
    * Passes no channel ID, so the price info is still filled, but from the resource's own price
    * and unit. Only the template ID sets it apart from the plain sales item.
    */
   private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesItemNoPrice(Resource resource)
   {
      SalesItemTemplateValue result = new SalesItemTemplateValue();
      fillSalesItemTemplateValueBase(result, resource, null);
      return new N4TemplateValueWithTemplateID(result, "n4.ui.templates.sales.salesitem.SalesItemTemplateValue.SalesItemNoPrice");
   }

   /**
    * Header variant without channel pricing. It is public so header values can be built without
    * going through the template-name dispatch.
    */
   public static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesItemHeader(Resource resource)
   {
      SalesItemHeaderTemplateValue result = new SalesItemHeaderTemplateValue();
      fillSalesItemTemplateValueBase(result, resource, null);
      return new N4TemplateValueWithTemplateID(result, "n4.ui.templates.sales.salesitem.SalesItemHeaderTemplateValue.SalesItemHeader");
   }

   /**
    * Reduced row with the same fill as the full sales item. It differs only in value class and
    * template ID.
    */
   private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesItemReduced(Resource resource, String salesChannelID)
   {
      SalesItemReducedTemplateValue result = new SalesItemReducedTemplateValue();
      fillSalesItemTemplateValueBase(result, resource, salesChannelID);
      return new N4TemplateValueWithTemplateID(result, "n4.ui.templates.sales.salesitem.SalesItemReducedTemplateValue.SalesItemReduced");
   }

   /**
    * Reduced row with no channel ID, so the price comes from the resource itself.
    */
   private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesItemReducedNoPrice(Resource resource)
   {
      SalesItemReducedTemplateValue result = new SalesItemReducedTemplateValue();
      fillSalesItemTemplateValueBase(result, resource, null);
      return new N4TemplateValueWithTemplateID(result, "n4.ui.templates.sales.salesitem.SalesItemReducedTemplateValue.SalesItemReducedNoPrice");
   }

   /**
    * Fills an option-group card from the resource's first identity image and its first available
    * option group. With no group, the name, list, flags and usage stay unset. Transient resources
    * get the "Create" variant, and placeholder texts replace an empty group name or option list.
    * Persisted resources keep empty fields as they are.
    */
   private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOptionsOptionGroup(Resource resource)
   {
      OptionGroupTemplateValue val = new OptionGroupTemplateValue();
      if (resource.getIdentityImages().size() > 0)
      {
         // The first identity image is cast to PDORef, so the image list must hold PDORef entries.
         val.setIdentityImage((PDORef)resource.getIdentityImages().get(0));
      }
      ResourceOptionGroup group = resource.getAvailableOptionGroups().getFirstValue();
      if (group != null)
      {
         val.setOptionGroupName(group.getName());
         val.setListOfOptions(N4TemplateConversionHelper.joinedStringFor(group.getOptions().iterator()));

         val.setMultiSelectionAllowed(group.getMultiSelectionAllowed());
         val.setSelectionRequired(group.getSelectionRequired());
         val.setUsageQuantity(group.getUsageCount());
      }

      if (ObjectState.TRANSIENT == resource.getObjectState())
      {
         val.setVariantID("Create");
         if (StringHelper.isEmpty(val.getOptionGroupName()))
         {
            val.setOptionGroupName(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionGroupTemplateValue.emptyOptionGroupName"));
         }
         if (StringHelper.isEmpty(val.getListOfOptions()))
         {
            val.setListOfOptions(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionGroupTemplateValue.emptyListOfOptions"));
         }
      }

      return new N4TemplateValueWithTemplateID(val, null);
   }

   /**
    * Reuses the plain option-group conversion, then switches persisted resources to the
    * edit-action variant. Transient ones keep "Create". The cast relies on the wrapped value being
    * the OptionGroupTemplateValue built above.
    */
   private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOptionsOptionGroupWithIdentityImageEditAction(Resource resource)
   {
      N4TemplateValueWithTemplateID templateValueWithTemplateID = convertInstanceForTemplateSalesOptionsOptionGroup(resource);
      if (ObjectState.TRANSIENT != resource.getObjectState())
      {
         OptionGroupTemplateValue value = (OptionGroupTemplateValue)templateValueWithTemplateID.templateValue;

         value.setVariantID("GenericWithIdentityImageEditAction");
      }
      return templateValueWithTemplateID;
   }

   /**
    * Fills an option card with image, name, description, price per option unit, usage count and
    * the names of the option groups the option belongs to. A transient resource gets the "Create"
    * variant and a placeholder for an empty name.
    */
   private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOptionsOption(Resource resource)
   {
      OptionTemplateValue val = new OptionTemplateValue();
      if (resource.getIdentityImages().size() > 0)
      {
         val.setIdentityImage((PDORef)resource.getIdentityImages().get(0));
      }
      val.setOptionName(resource.getName());
      val.setDescription(resource.getDescription());

      if (ObjectState.TRANSIENT == resource.getObjectState())
      {
         val.setVariantID("Create");
         if (StringHelper.isEmpty(val.getOptionName()))
         {
            val.setOptionName(I18N.translate("n4.ui.templates.templatevalues.ui.templates.quantitybasedresource.resourceOptions.emptyName"));
         }
      }

      val.setPricePerOptionUnit(N4TemplateConversionHelper.getPricePerOptionUnit(resource.getPricePerUnit(), resource.getUnit()));

      // Usage counts every entry in the option-for set, including entries that are not option
      // templates and so add no group name below.
      val.setUsageQuantity(new Long(resource.getOptionFor().size()));

      // Gathers the distinct, non-empty names of entries whose display info is a quantity-based
      // resource of class OPTION_TEMPLATE, in the set's iteration order. Each entry is cast to
      // IDORef. For example, entries named A, B, A and an unnamed one yield "A" and "B".
      DataSet tempList = resource.getOptionFor();
      if (tempList.getFirstValue() != null)
      {
         List<String> list = new ArrayList<String>(tempList.size());
         tempList.forEach(newValue ->
         {
            DisplayInfo displayInfo = ((IDORef) newValue).getBaseDisplayInfo();
            if (displayInfo instanceof QuantityBasedResourceDisplayInfo)
            {
               if (ResourceClassType.OPTION_TEMPLATE == ((QuantityBasedResourceDisplayInfo) displayInfo).getClassType())
               {
                  String newOptionGroupName = displayInfo.getName();
                  if (!StringHelper.isEmpty(newOptionGroupName))
                  {
                     if (-1 == list.indexOf(newOptionGroupName))
                     {
                        //skip duplicates
                        list.add(newOptionGroupName);
                     }
                  }
               }
            }
         });

         if (!list.isEmpty())
         {
            val.setListOfOptionGroups(N4TemplateConversionHelper.joinedStringFor(list.iterator()));
         }
      }

      // The empty-groups placeholder applies in every object state, not only to transient
      // resources, whenever no group name was collected.
      if (StringHelper.isEmpty(val.getListOfOptionGroups()))
      {
         val.setListOfOptionGroups(I18N.translate("n4.ui.templates.templatevalues.ui.templates.quantitybasedresource.resourceOptions.emptyOptionGroups"));
      }

      return new N4TemplateValueWithTemplateID(val, null);
   }

   /**
    * Same pattern as the option-group edit-action wrapper: persisted options get
    * "GenericWithIdentityImageEditAction", and transient ones keep "Create".
    */
   private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOptionsOptionWithIdentityImageEditAction(Resource resource)
   {
      N4TemplateValueWithTemplateID templateValueWithTemplateID = convertInstanceForTemplateSalesOptionsOption(resource);
      if (ObjectState.TRANSIENT != resource.getObjectState())
      {
         OptionTemplateValue value = (OptionTemplateValue)templateValueWithTemplateID.templateValue;
         value.setVariantID("GenericWithIdentityImageEditAction");
      }
      return templateValueWithTemplateID;
   }

   /**
    * Prefixed names are checked before exact names. The text after the first underscore becomes
    * the sales channel ID, so "SalesItem_web" gives channel "web". "SalesItemReduced_X" does not
    * start with "SalesItem_", because "R" follows "SalesItem", so it reaches the second branch and
    * yields "X". Every handled name casts the instance to Resource.
    */
   @Override
   public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object instance)
   {
      if (templateName != null)
      {
         if (templateName.startsWith("SalesItem_"))
         {
            String salesChannelID = templateName.substring(templateName.indexOf('_') + 1);
            return convertInstanceForTemplateSalesItem((Resource)instance, salesChannelID);
         }
         else if (templateName.startsWith("SalesItemReduced_"))
         {
            String salesChannelID = templateName.substring(templateName.indexOf('_') + 1);
            return convertInstanceForTemplateSalesItemReduced((Resource)instance, salesChannelID);
         }
      }
      // Exact names select converters without a channel ID. A null name skips the prefix checks
      // and matches none of these.
      if ("SelectFirstOptionGroup".equals(templateName))
      {
         return convertInstanceForTemplateSelectFirstOptionGroup((Resource)instance);
      }
      else if ("SalesItem".equals(templateName))
      {
         return convertInstanceForTemplateSalesItem((Resource)instance, null);
      }
      else if ("SalesItemNoPrice".equals(templateName))
      {
         return convertInstanceForTemplateSalesItemNoPrice((Resource)instance);
      }
      else if ("SalesItemHeader".equals(templateName))
      {
         return convertInstanceForTemplateSalesItemHeader((Resource)instance);
      }
      else if ("SalesItemReduced".equals(templateName))
      {
         return convertInstanceForTemplateSalesItemReduced((Resource)instance, null);
      }
      else if ("SalesItemReducedNoPrice".equals(templateName))
      {
         return convertInstanceForTemplateSalesItemReducedNoPrice((Resource)instance);
      }
      else if ("SalesOptionsOptionGroup".equals(templateName))
      {
         return convertInstanceForTemplateSalesOptionsOptionGroup((Resource)instance);
      }
      else if ("SalesOptionsOptionGroupWithIdentityImageEditAction".equals(templateName))
      {
         return convertInstanceForTemplateSalesOptionsOptionGroupWithIdentityImageEditAction((Resource)instance);
      }
      else if ("SalesOptionsOption".equals(templateName))
      {
         return convertInstanceForTemplateSalesOptionsOption((Resource)instance);
      }
      else if ("SalesOptionsOptionWithIdentityImageEditAction".equals(templateName))
      {
         return convertInstanceForTemplateSalesOptionsOptionWithIdentityImageEditAction((Resource)instance);
      }

      // An unknown or null template name yields null.
      return null;
   }

}
