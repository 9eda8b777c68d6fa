/*
 * Backs a picker, editor and input field for ResourceOption values, with its behaviour chosen by
 * the resource class passed in. Search and relevant-items both return query scope objects and
 * branch on whether that class is quantity-based. A value picked by either path goes through
 * _convertTo, which wraps a persistent resource reference in a new ResourceOption. Editor
 * confirmation takes the option from the editor's N4ResourceOptionCDO, while cancel resolves
 * immediately and no create-item action is returned.
 */
package com.n4.framework.ui.resourcemodule.tools;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.query.QuantityBasedResourceAllQuantityBasedResourcesScope;
import com.n4.framework.metacompany.resources.query.ServiceAllServicesScope;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupDefinition;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.SearchTarget;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResource;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResourceCommodity;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResourceProduct;
import com.n4.framework.search.mainindexwithkeywords.SearchableResourceClassTypeOption;
import com.n4.framework.search.mainindexwithkeywords.SearchableResourceClassTypeOptionalResource;
import com.n4.framework.search.mainindexwithkeywords.SearchableService;
import com.n4.framework.ui.resourcemodule.options.N4ResourceOptionCDO;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemAction;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.ObjectPickerDelegate;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputFieldDelegate;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.Arrays;
import java.util.Collections;

/**
 * Implements Object Picker, Relevant Items and Editor delegate for ResourceOption.
 */
public class N4OptionsPickerDelegate implements
      ObjectPickerDelegate<ResourceOption, Object>,
      RelevantItemsHandlingDelegate<ObjectPicker<ResourceOption, Object>, Object, ResourceOption>,
      EditorDelegate<ValueEditor<N4ResourceOptionCDO, ResourceOption>, ResourceOption>,
      ObjectInputFieldDelegate<ResourceOption>,
      ObjectValueDisplayDelegate<ObjectInputField<ResourceOption>, ResourceOption>
{
   /**
    * Decides which search targets and relevant-items scope are used; tested with isAssignableFrom,
    * so subclasses count.
    */
   private Class<? extends Resource> m_clsType;

   public N4OptionsPickerDelegate(Class<? extends Resource> clsType)
   {
      m_clsType = clsType;
   }

   /**
    * Only a PDORef whose target class is Resource or a subclass is accepted and wrapped in a new
    * ResourceOption resolved at once; a null reference or any other kind fails with a message.
    */
   private static Promise<ResourceOption, ?> _convertTo(Object resolvedValue)
   {
      DORef ref = N4CoreHelper.dataObjectRefFromObject(resolvedValue);
      if(ref instanceof PDORef && Resource.class.isAssignableFrom(ref.getTargetURI().getPdoClass()))
      {
         // The unchecked cast is backed by the class test just above.
         @SuppressWarnings("unchecked")
         PDORef<Resource> ref2 = (PDORef<Resource>) ref;

         ResourceOption newPdo = new ResourceOption(ref2);

         return Promise.when(newPdo);
      }

      return Promise.failure("Unexpected DORef; != PDORef<Resource>");
   }

   // ObjectPickerDelegate

   @Override
   public Object getSearchItems(ObjectPicker<ResourceOption, Object> objectPicker, String searchString)
   {
      AutocompleteScope2 scope = new AutocompleteScope2();
      // The search term filters every target set below.
      scope.setSearchTermFilter(searchString);

      String groupLabel;
      // Quantity-based classes search option-type resources plus sellable, external, active
      // commodities and products, each as plain resource or variant root; any other class, not
      // only services, searches services.
      if(QuantityBasedResource.class.isAssignableFrom(m_clsType))
      {
         scope.targets = Arrays.<SearchTarget>asList(
               new SearchableQuantityBasedResource().matchClassType(ResourceClassType.OPTION).matchIsInternal(false).matchIsActive(true).createAutocompleteScopeTargetForName(),
               new SearchableQuantityBasedResourceCommodity().matchIntendedUse(IntendedUse.SELL).matchIsInternal(false).matchIsActive(true).matchClassType(ResourceClassType.RESOURCE).createAutocompleteScopeTargetForName(),
               new SearchableQuantityBasedResourceCommodity().matchIntendedUse(IntendedUse.SELL).matchIsInternal(false).matchIsActive(true).matchClassType(ResourceClassType.VARIANT_ROOT).createAutocompleteScopeTargetForName(),
               new SearchableQuantityBasedResourceProduct().matchIntendedUse(IntendedUse.SELL).matchIsInternal(false).matchIsActive(true).matchClassType(ResourceClassType.RESOURCE).createAutocompleteScopeTargetForName(),
               new SearchableQuantityBasedResourceProduct().matchIntendedUse(IntendedUse.SELL).matchIsInternal(false).matchIsActive(true).matchClassType(ResourceClassType.VARIANT_ROOT).createAutocompleteScopeTargetForName());
         groupLabel = I18N.translate("n4.ui.sharedappcomponents.resources.tools.optionPickerDelegate.searchScope.salesIems.group.label");
      }
      else
      {
         scope.targets = Arrays.<SearchTarget>asList(
               new SearchableService().matchClassType(ResourceClassType.OPTION).matchIsInternal(false).matchIsActive(true).createAutocompleteScopeTargetForName(),
               new SearchableService().matchClassType(ResourceClassType.RESOURCE).matchIsInternal(false).matchIsActive(true).createAutocompleteScopeTargetForName(),
               new SearchableService().matchClassType(ResourceClassType.VARIANT_ROOT).matchIsInternal(false).matchIsActive(true).createAutocompleteScopeTargetForName());
         groupLabel = I18N.translate("n4.ui.sharedappcomponents.resources.tools.optionPickerDelegate.searchScope.services.group.label");
      }

      // The first group collects results of the option class type and the second, labelled per
      // branch, collects the optional-resource type.
      GroupDefinition groupById = new GroupDefinition(I18N.translate("n4.ui.sharedappcomponents.resources.tools.optionPickerDelegate.searchScope.options.group.label"));
      groupById.getValues().push(new SearchableResourceClassTypeOption().getType());

      GroupDefinition groupByName = new GroupDefinition(groupLabel);
      groupByName.getValues().push(new SearchableResourceClassTypeOptionalResource().getType());

      // Each group shows at most five results.
      scope.itemLimitPerGroup = 5;

      GroupByConfiguration groupBy = new GroupByConfiguration("config");
      // Push order sets display order, so the options group comes first.
      groupBy.getGroups().push(groupById);
      groupBy.getGroups().push(groupByName);

      scope.groupBy = groupBy;
      return scope;
   }

   @Override
   public Promise<ResourceOption, ?> convertToValue(ObjectPicker<ResourceOption, Object> objectPicker, Object resolvedValue, Object searchItem)
   {
      // Only resolvedValue is used; searchItem is ignored.
      return _convertTo(resolvedValue);
   }

   // RelevantItemsHandlingDelegate

   @Override
   public Object getRelevantItems(ObjectPicker<ResourceOption, Object> objectPicker)
   {
      // Both branches ask for enabled option-type items sorted by name; only the quantity-based
      // one also excludes internal items, and a class of neither kind yields null.
      if(QuantityBasedResource.class.isAssignableFrom(m_clsType))
      {
         QuantityBasedResourceAllQuantityBasedResourcesScope result = new QuantityBasedResourceAllQuantityBasedResourcesScope();
         result.conditionsClassType = Collections.singletonList(ResourceClassType.OPTION);
         result.conditionsIsDisabled = false;
         result.conditionsIsInternal = false;
         result.addSort("name");
         return result;
      }
      else if(Service.class.isAssignableFrom(m_clsType))
      {
         ServiceAllServicesScope result = new ServiceAllServicesScope();
         result.conditionsClassType = Collections.singletonList(ResourceClassType.OPTION);
         result.conditionsIsDisabled = false;
         result.addSort("name");
         return result;
      }
      else
      {
         return null;
      }
   }

   @Override
   public String getRelevantItemsListLabel(ObjectPicker<ResourceOption, Object> objectPicker)
   {
      return I18N.translate("n4.ui.sharedappcomponents.resources.tools.optionPickerDelegate.relevantItems.listLabel");
   }

   @Override
   public Promise<ResourceOption, ?> convertToTarget(ObjectPicker<ResourceOption, Object> objectPicker, Object resolvedValue)
   {
      // Same conversion as the search path, so relevant and searched items resolve identically.
      return _convertTo(resolvedValue);
   }

   // Editor

   @Override
   public Promise<ResourceOption, ?> confirm(ValueEditor<N4ResourceOptionCDO, ResourceOption> editor)
   {
      N4ResourceOptionCDO value = editor.getValue();
      // A null editor value confirms with a null option.
      return Promise.when(null != value ? value.getOption() : null);
   }

   @Override
   public Promise<Void, ?> cancel(ValueEditor<N4ResourceOptionCDO, ResourceOption> editor)
   {
      return Promise.<Void, Object> when(null);
   }

   @Override
   public boolean canConfirm(ValueEditor<N4ResourceOptionCDO, ResourceOption> editor)
   {
      // Confirm is always allowed, even when the editor holds no value, in which case it yields
      // null.
      return true;
   }

   @Override
   public CreateItemAction getCreateItemAction(ObjectPicker<ResourceOption, Object> objectPicker, String searchString)
   {
      // No create-item action is returned for any search string.
      return null;
   }
}
