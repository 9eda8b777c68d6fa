/*
 * Provides an inline editor that adds a feature to a resource: the user picks a feature or a
 * feature value template, and a computed two-way binding stores it in an N4ResourceFeatureCDO. The
 * picker delegate marks the resource as relevant when an existing entry already uses the picked
 * feature. For time-based resources that are not variant-defining, it also offers the sorted
 * depending features of the resource's services. On confirm, a value editor or a guided flow fills
 * in the values, and handleResult then builds either a VariantDefiningFeatureDefinition or a
 * ResourceFeature. The constructor stores every field before it builds the scope and the picker
 * delegate, because both read those fields.
 */
package com.n4.framework.ui.resourcemodule.features;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.FeatureRequiringValue;
import com.n4.framework.metacompany.resources.FeatureRequiringValueWithConstraints;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceFeature;
import com.n4.framework.metacompany.resources.ResourceFeatureType;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceProviderType;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.metacompany.resources.features.FeatureValueTemplate;
import com.n4.framework.metacompany.resources.features.FeatureValueTemplateDisplayObject;
import com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition;
import com.n4.framework.metacompany.resources.query.ServiceAllServicesScope;
import com.n4.framework.metacompany.util.MultiFetch;
import com.n4.framework.metacompany.util.MultiFetchObjectInfo;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.InMemoryScope;
import com.n4.framework.model.query.Scope;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.ui.resourcemodule.features.createflow.N4CreateResourceFeatureGuidedFlowController;
import com.n4.framework.ui.resourcemodule.features.createflow.N4FeatureSingleTemplateValueEditor;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPickerWithRelevantItems;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class N4ResourceFeatureInlineEditor extends InlineFieldEditor<N4ResourceFeatureCDO, IdentifiableDataObject> implements EditorDelegate<InlineFieldEditor<N4ResourceFeatureCDO,IdentifiableDataObject>,IdentifiableDataObject>
{
  private static final long serialVersionUID = -1694528682656564390L;
  /**
   * Chooses the field label, the picker mode, the type of the ResourceFeature attached in confirm,
   * and which kind of object handleResult builds.
   */
  private boolean m_isVariantDefining;
  /**
   * Entries already on the resource, which the picker delegate searches for a feature it has
   * already picked.
   */
  private DataSet<? extends IdentifiableDataObject> m_existing;
  private Navigation m_navigation;
  /**
   * Returned as the single relevant item and cast to AbstractTimeBasedResource in
   * getRelevantItemsScope, which is only reached for that type.
   */
  private Resource m_resource;
  
  public N4ResourceFeatureInlineEditor(Resource resource, boolean isVariantDefining, DataSet<? extends IdentifiableDataObject> existingItems, Navigation navigation)
  {
    m_isVariantDefining = isVariantDefining;
    m_existing = existingItems;
    m_navigation = navigation;
    m_resource = resource;
    
    final N4ResourceFeatureCDO value = new N4ResourceFeatureCDO();
    ObjectInputField<Object> field = new ObjectInputField<>();
    field.label = I18N.translate(isVariantDefining ? "n4.ui.sharedappcomponents.resources.features.featuresCollection.inlineAddAction.variant.label" :"n4.ui.sharedappcomponents.resources.features.featuresCollection.inlineAddAction.label");
    field.prompt = I18N.translate("n4.ui.sharedappcomponents.resources.features.featuresCollection.inlineAddAction.prompt");
    // The getter prefers the template and falls back to the bare feature, so the field shows
    // whichever was picked.
    field.binding = Bindings.bidiBindComputed(value, context ->
    {
      PersistableDataObject persistableDataObject = (PersistableDataObject) context.get("featureValueTemplate");
      return persistableDataObject == null ? (PersistableDataObject) context.get("feature") : persistableDataObject;
    },
    
    (context, object) ->
    {
      // A template takes precedence, and the feature key is filled only for a plain
      // AbstractFeature. Picking a FeatureValueTemplate therefore stores it and clears feature,
      // while any other object clears both keys.
      FeatureValueTemplate featureValueTemplate = object instanceof FeatureValueTemplate ? (FeatureValueTemplate)object : null;
      AbstractFeature feature = object instanceof AbstractFeature && featureValueTemplate == null ? (AbstractFeature)object : null;
      context.set("featureValueTemplate", featureValueTemplate);
      context.set("feature", feature);
      return true;
    });
    field.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
    
    // Stays null for variant-defining editors and for resources that are not time-based, so their
    // picker gets no supplier of relevant items.
    Supplier<Object> relevantItemsFunction = null;
    
    if(!isVariantDefining)
    {
      if(resource instanceof AbstractTimeBasedResource)
      {
        // The scope is built once, at construction, and the supplier hands back that same scope
        // each time it is asked.
        Scope<?> relevantItemsScope = getRelevantItemsScope();
        relevantItemsFunction = new Supplier<Object>() {

          @Override
          public Object get()
          {
            return relevantItemsScope;
          }
        };
      }
    }
    
    // Marks the resource as relevant when one of the existing entries already uses the picked feature
    N4FeatureValueTemplatePickerDelegate delegate = new N4FeatureValueTemplatePickerDelegate(m_isVariantDefining, refObj -> {
      // Each branch takes a display name and, where one is available, a feature reference. An
      // unrecognised type leaves nameToMatch null, so the result is an empty list.
      String nameToMatch = null;
      PDORef featureRef = null;
      if(refObj instanceof SearchResultObject)
      {
        nameToMatch = N4CoreHelper.nameFromDataObject(refObj);
        SearchResultObject searchResultObject = (SearchResultObject)refObj;
        // For search results the reference is only known when the display object is a
        // FeatureValueTemplateDisplayObject; otherwise only the name is matched.
        featureRef = searchResultObject.getDisplayObject() instanceof FeatureValueTemplateDisplayObject ? ((FeatureValueTemplateDisplayObject)searchResultObject.getDisplayObject()).getFeature() : null;
      }
      else if(refObj instanceof com.n4.framework.metacompany.resources.features.FeatureValueTemplate)
      {
        com.n4.framework.metacompany.resources.features.FeatureValueTemplate fvt = (com.n4.framework.metacompany.resources.features.FeatureValueTemplate)refObj;
        nameToMatch = fvt.getName();
        featureRef = fvt.getFeature();
      }
      else if(refObj instanceof AbstractFeature)
      {
        AbstractFeature aq = (AbstractFeature)refObj;
        nameToMatch = aq.getName();
        featureRef = (PDORef) aq.getDOReference(false);
      }
      else if(refObj instanceof FeatureRequiringValue)
      {
        FeatureRequiringValue frv = (FeatureRequiringValue)refObj;
        nameToMatch = N4CoreHelper.nameFromDataObject(frv.getFeature());
        featureRef = frv.getFeature();
      }
      
      final String finalNameToMatch = nameToMatch;
      final PDORef finalFeatureRef = featureRef;
      if(nameToMatch != null && m_existing.stream().anyMatch((existing) -> {
        PDORef lookup = null;
        if(existing instanceof VariantDefiningFeatureDefinition)
        {
          lookup = ((VariantDefiningFeatureDefinition)existing).getFeature();
        }
        else if(existing instanceof ResourceFeature)
        {
          lookup = ((ResourceFeature)existing).getFeature();
        }
        else if(existing instanceof FeatureRequiringValueWithConstraints)
        {
          lookup = ((FeatureRequiringValueWithConstraints)existing).getFeature();
        }
        if(lookup != null)
        {
          // A known reference is compared by object or reference identity, and the display name is
          // compared only when the picked item gave no reference.
          if(finalFeatureRef != null)
          {
            return CompareHelper.looseEqualsDOOrRef(finalFeatureRef, lookup);
          }
          return finalNameToMatch.equals(lookup.getDisplayInfo().getName());
        }
        return false;
      }))
      {
        // Returning the resource itself is what flags the picked item as already in use on this
        // resource.
        return Collections.singletonList(m_resource);
      }
      return Collections.emptyList();
          
    },relevantItemsFunction);

    // One delegate serves both picking and relevant items, so both share the same mode and the
    // same supplier.
    ObjectPickerWithRelevantItems picker = new ObjectPickerWithRelevantItems<>();
    picker.delegate = delegate;
    picker.relevantItemsDelegate = delegate;

    field.picker = picker;
    
    // The editor is its own EditorDelegate, so canConfirm, confirm and cancel below are called on
    // this instance. setValue installs the CDO that the field binding writes into.
    this.delegate = this;
    setValue(value);
    this.field = field;
  }
  
  // Collects the features the services of the resource depend on, one per feature, sorted by name
  private Scope<?> getRelevantItemsScope()
  {
    final AbstractTimeBasedResource resource = (AbstractTimeBasedResource)m_resource;
    Promise<Collection<FeatureRequiringValueWithConstraints>, ?> resourceInfo;

    // Uses Boolean.TRUE.equals, so a null flag counts as false and falls through to fetching only
    // the provided services.
    if(Boolean.TRUE.equals(resource.getProvidesAllServices()))
    {
      ServiceAllServicesScope allServicesScope = new ServiceAllServicesScope();
      allServicesScope.conditionsIsInternal = Boolean.FALSE;
      allServicesScope.conditionsClassType = Arrays.asList(ResourceClassType.RESOURCE, ResourceClassType.VARIANT_ROOT, ResourceClassType.VARIANT);
      allServicesScope.conditionsIsDisabled = Boolean.FALSE;
      // Only enabled, non-internal services of the listed class types are queried, with the
      // provider type EQUIPMENT for a TimeBasedResource and PEOPLE for any other time-based
      // resource.
      allServicesScope.conditionsServiceProviderType = Collections.singletonList(resource instanceof TimeBasedResource ? ServiceProviderType.EQUIPMENT : ServiceProviderType.PEOPLE);

      resourceInfo = allServicesScope.createDataSource().fetchAll().<Collection<FeatureRequiringValueWithConstraints>, Object>then((results) -> {
        // Keying by feature ID removes duplicates, and a later service overwrites an earlier one.
        // If two services both depend on feature X, one entry remains: the later service's.
        Map<Object, FeatureRequiringValueWithConstraints> map = new HashMap<>();
        long numItems = results.getNumberOfItems();
        // Counts with a long to match getNumberOfItems, and null slots in the result are skipped.
        for(long index = 0; index < numItems; index += 1)
        {
          Service service = results.get(index);
          if(service != null)
          {
            service.getDependingFeatures().forEach((dependingFeature) -> {
              if(dependingFeature.getFeature() != null)
              {
                map.put(dependingFeature.getFeature().getID(), dependingFeature);
              }
            });
          }
        }
        return map.values();
      }, Promise.emptyFailureHandler());
    }
    else
    {
      // Fetches all provided service references in one MultiFetch call and reads the primary
      // result as a map of fetched objects, skipping values that are not a Service.
      resourceInfo = MultiFetch.fetchObjects(resource.getProvidedServices().stream().map(ref -> new MultiFetchObjectInfo(ref.getRef())).collect(DataList.toDataList())).then((result) -> {

        Iterable<ReferenceableDataObject> services = ((DataMap) result.primaryResult).values();

        Map<Object, FeatureRequiringValueWithConstraints> map = new HashMap<>();

        services.forEach((obj) -> {
          if(obj instanceof Service)
          {
            ((Service) obj).getDependingFeatures().forEach((dependingFeature) -> {
              if(dependingFeature.getFeature() != null)
              {
                map.put(dependingFeature.getFeature().getID(), dependingFeature);
              }
            });
          }
        });
        return map.values();
      }, Promise.emptyFailureHandler());
    }

    Promise<DataList<FeatureRequiringValueWithConstraints>, ?> filtereddDataList = resourceInfo.then((collection) -> {
      // Each side's sort key is the feature's display name, then the scale's display name, then
      // the generic object name.
      return collection.stream().sorted((left, right) -> {
        String leftName = null;
        if(left.getFeature() != null && left.getFeature().getDisplayInfo() != null)
        {
          leftName = left.getFeature().getDisplayInfo().getName();
        }
        else if(left.getScale() != null && left.getScale().getDisplayInfo() != null)
        {
          leftName = left.getScale().getDisplayInfo().getName();
        }
        else
        {
          leftName = N4CoreHelper.nameFromDataObject(left);
        }

        
        String rightName = null;
        if(right.getFeature() != null && right.getFeature().getDisplayInfo() != null)
        {
          rightName = right.getFeature().getDisplayInfo().getName();
        }
        else if(right.getScale() != null && right.getScale().getDisplayInfo() != null)
        {
          rightName = right.getScale().getDisplayInfo().getName();
        }
        else
        {
          rightName = N4CoreHelper.nameFromDataObject(right);
        }

        // The identity check returns 0 when both names are null or the very same string, and null
        // names sort first. For example, comparing null with "Color" gives -1, while two separate
        // equal strings reach compareTo and also give 0.
        if(leftName == rightName)
        {
          return 0;
        }
        else if(leftName == null)
        {
          return -1;
        }
        else if(rightName == null)
        {
          return 1;
        }
        return leftName.compareTo(rightName);
      }).collect(DataList.toDataList());
    }, Promise.emptyFailureHandler());

    // The picker sees a scope backed by the still-pending sorted list rather than waiting for the
    // fetch here.
    return InMemoryScope.createWithPromiseOfDataList((Promise)filtereddDataList);
  }

  @Override
  public boolean canConfirm(InlineFieldEditor<N4ResourceFeatureCDO, IdentifiableDataObject> editor)
  {
    // Confirming is allowed once a template or a bare feature is bound.
    return getValue().getFeatureValueTemplate() != null || getValue().getFeature() != null;
  }

  @Override
  public Promise<IdentifiableDataObject, ?> confirm(InlineFieldEditor<N4ResourceFeatureCDO, IdentifiableDataObject> editor)
  {
    final N4ResourceFeatureCDO value = getValue();
    // A fresh ResourceFeature of the matching type is attached before either branch, so setup and
    // both editors see it. handleResult still builds its own new object.
    ResourceFeature feature = new ResourceFeature();
    feature.setType(m_isVariantDefining ? ResourceFeatureType.VARIANT_DEFINING_PRODUCT_FEATURE : ResourceFeatureType.PRODUCT_FEATURE);
    value.setResourceFeature(feature);
        
    // Reached for a bare feature with no template. The CDO is set up, a single-template value
    // editor is shown, and cancelling yields null instead of a result.
    if(value.getFeatureValueTemplate() == null)
    {
      return value.setup().then((ignore) -> {
        N4FeatureSingleTemplateValueEditor valueEditor = new N4FeatureSingleTemplateValueEditor(value);
        return m_navigation.presentValueEditor(valueEditor).then((result) -> {
          if(!result.wasCanceled)
          {
            return handleResult(value);
          }
          return null;
        },Promise.emptyFailureHandler());
      },Promise.emptyFailureHandler());
    }
    return new Promise<IdentifiableDataObject, Object>((promise,complete,reject) -> {
      // A template that is still transient has not been saved, so the flow creates the resource
      // feature. A saved template only needs a value selected.
      N4CreateResourceFeatureGuidedFlowController.Mode mode = value.getFeatureValueTemplate() != null && ObjectState.TRANSIENT == value.getFeatureValueTemplate().getObjectState() ? N4CreateResourceFeatureGuidedFlowController.Mode.CreateResourceFeature : N4CreateResourceFeatureGuidedFlowController.Mode.SelectFeatureValue;
      final N4CreateResourceFeatureGuidedFlowController controller = new N4CreateResourceFeatureGuidedFlowController(value, mode);
      // Converts the controller's completion callback into this promise: a cancel completes with
      // null, and otherwise handleResult's outcome resolves or rejects it.
      controller.setCompletionHandler((result) -> {
        if(!result.wasCanceled)
        {
          handleResult(result.value).then((val) -> {
            complete.call(val);
            return null;
          }, (error) -> {
            reject.call(error);
            return null;
          });
        }
        else
        {
          complete.call(null);
        }
      });
      controller.present(m_navigation);
    });
  }

  @Override
  public Promise<Void, ?> cancel(InlineFieldEditor<N4ResourceFeatureCDO, IdentifiableDataObject> editor)
  {
    // Cancelling does no cleanup and resolves at once.
    return Promise.when(null);
  }

  private Promise<IdentifiableDataObject, ?> handleResult(final N4ResourceFeatureCDO context)
  {
    // The bound feature wins over the template's feature. When neither yields a reference, the
    // result is a failed promise instead of an object with no feature.
    PDORef featureRef = context.getFeature() != null ? (PDORef)context.getFeature().getDOReference(false) : context.getFeatureValueTemplate().getFeature();
    if(featureRef == null)
    {
      return Promise.failure("Can't create AbstractFeature reference");
    }
    if(m_isVariantDefining)
    {
      // A variant-defining definition needs at least one selected value, and all selected values
      // are copied into it.
      if(context.getSelectedFeatureValues().size() == 0)
      {
        return Promise.failure("Can't create because of missing feature values");
      }
      final VariantDefiningFeatureDefinition newValue = new VariantDefiningFeatureDefinition();
      newValue.setFeature(featureRef);
      ScaleType scaleType = context.getFeatureValueTemplate().getScaleType();
      // scaleType is only set when the template has one, so an existing default is kept otherwise.
      if(scaleType != null)
      {
        newValue.setPropertyValue("scaleType",scaleType );
      }
      ((DataList<AbstractFeatureValue>) newValue.getFeatureValues()).pushAll(context.getSelectedFeatureValues());
      return Promise.when(newValue);
    }
    // A non-variant feature carries one value, and its scale type is copied from the CDO even when
    // that is null.
    final ResourceFeature newValue = new ResourceFeature();
    newValue.setFeature(featureRef);
    newValue.setFeatureValue(context.getFeatureValue());
    newValue.setType(ResourceFeatureType.PRODUCT_FEATURE);
    newValue.setPropertyValue("scaleType",context.getScaleType());
    return Promise.when((newValue));
  }
}
