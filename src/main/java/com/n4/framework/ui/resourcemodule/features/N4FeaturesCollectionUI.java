/*
 * Binds a cards-style collection widget to a resource's features, or to its variant-defining
 * feature definitions, and handles adding, editing and deleting them. The constructor sets the
 * display mode, an optional inline add action and a delegate, which forwards item callbacks to the
 * private handlers below. Every change goes through getCollection(), which picks the backing data
 * set. It is then followed by updateCollection(), which rebuilds the sorted scope shown by the
 * widget, and by the optional change handler. Variant lookups are cached in one shared promise, so
 * delete checks and the definition editor reuse a single fetch.
 */
package com.n4.framework.ui.resourcemodule.features;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.cdo.metacompany.resources.ResourceCDO;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.FeatureGroup;
import com.n4.framework.graph.features.GlobalFeatureDisplayInfo;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceFeature;
import com.n4.framework.metacompany.resources.ResourcesHelper;
import com.n4.framework.metacompany.resources.features.FeatureDisplayInfo;
import com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Group;
import com.n4.framework.model.query.InMemoryGroupScope;
import com.n4.framework.model.query.InMemoryScope;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui.resourcemodule.features.createflow.N4CreateResourceFeatureGuidedFlowController;
import com.n4.framework.ui.resourcemodule.features.helper.N4DeleteVariantsWarningViewController;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.Layer;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.LayerType;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.CancelActionLabel;
import com.n4.framework.ui_api.ui.CollectionUI;
import com.n4.framework.ui_api.ui.ConfirmActionLabel;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.PathSelector;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class N4FeaturesCollectionUI {
  /**
   * Passes null title and empty text, so the translated defaults chosen by isVariantDefining are
   * used.
   */
  public N4FeaturesCollectionUI(CollectionUI<? extends IdentifiableDataObject> collection, ResourceCDO pdo, boolean isVariantDefining, ActionBase uiHost) {
    this(collection, pdo, isVariantDefining, uiHost, null, null);
  }

  public N4FeaturesCollectionUI(CollectionUI<? extends IdentifiableDataObject> collection, ResourceCDO pdo, boolean isVariantDefining, ActionBase uiHost, String addActionTitle, String emptyCollectionText) {
    m_cdo = pdo;
    m_collection = collection;
    m_isVariantDefining = isVariantDefining;
    m_actionBase = uiHost;

    // A null title means the default label, which is chosen by the mode; a caller-supplied title
    // is kept as is.
    if (addActionTitle == null) {
      addActionTitle = I18N.translate(isVariantDefining
                                           ? "n4.ui.sharedappcomponents.resources.features.featuresCollection.inlineAddAction.variant.label"
                                           : "n4.ui.sharedappcomponents.resources.features.featuresCollection.inlineAddAction.label");
    }

    CollectionDisplayModeCards displayMode = new CollectionDisplayModeCards();
    displayMode.emptyCollectionText = emptyCollectionText == null ? I18N.translate(isVariantDefining
                                                                                   ? "n4.ui.sharedappcomponents.resources.features.featuresCollection.emptyText.variant"
                                                                                   : "n4.ui.sharedappcomponents.resources.features.featuresCollection.emptyText")
                                                                  : emptyCollectionText;
    displayMode.itemSize = ItemSize5.L;

    Resource resourcePDO = pdo.getResourcePDO();
    // The inline add action exists for plain features always, but for variant-defining definitions
    // only while the resource is unsaved or has no variants; for example, a saved resource with a
    // variants count of 3 gets no add action.
    if (!isVariantDefining ||
        ObjectState.TRANSIENT == resourcePDO.getObjectState() ||
        0 == N4UIUtilities.toLong(resourcePDO.getVariantsCount())) {

      InlineAddItemAction inlineAddAction = new InlineAddItemAction<>();
      inlineAddAction.label = addActionTitle;
      // The editor is built on each open, so it reads the current resource and the current backing
      // data set rather than those seen at construction.
      inlineAddAction.editorProvider = () -> {
        return new N4ResourceFeatureInlineEditor(m_cdo.getResourcePDO(), isVariantDefining, getCollection(), m_actionBase.getNavigation());
      };
      // Reopens the inline editor after each confirm, so several features can be added in a row.
      inlineAddAction.reopenEditorOnConfirm = true;

      displayMode.inlineAddItemAction = inlineAddAction;
    }

    // One template config, created once, serves every item regardless of its type or use case.
    m_templateConfig = new TemplateConfig<>("BasicResourceFeatureCard");

    // Only the two known widget kinds get a display mode and a delegate; any other CollectionUI
    // still receives the scope from updateCollection() but keeps its own settings.
    if (m_collection instanceof CollectionContent) {
      CollectionContent collectionContent = (CollectionContent)m_collection;
      collectionContent.displayModes = new CollectionDisplayMode[] {displayMode};
      collectionContent.delegate = new CollectionContentDelegate<IdentifiableDataObject>() {
        @Override
        public TemplateConfig<IdentifiableDataObject> getTemplateConfigForItem(CollectionContent<IdentifiableDataObject> content, IdentifiableDataObject item, CollectionTemplateUseCase useCase) {
          return m_templateConfig;
        }
        @Override
        public boolean canActivateItem(CollectionContent<IdentifiableDataObject> content, IdentifiableDataObject item) {
          return _canActivateItem(item);
        }
        @Override
        public void handleItemActivation(CollectionContent<IdentifiableDataObject> content, IdentifiableDataObject item) {
          _handleItemActivation(item);
        }
        @Override
        public ActionItem[] getContextMenu(CollectionContent<IdentifiableDataObject> content, IdentifiableDataObject item) {
          return _getContextMenu(item);
        }
        @Override
        public Promise<Void, ?> handleAddItem(CollectionContent<IdentifiableDataObject> content, IdentifiableDataObject item) {
          return _handleAddItem(item);
        }
        @Override
        public String getGroupLabel(CollectionContent<IdentifiableDataObject> content, Object item) {
          // Group headers take the name of the group key, which is a ScaleType for variant
          // definitions and a feature group string for features.
          return N4CoreHelper.nameFromDataObject(item);
        }
        @Override
        public boolean shouldPerformCustomGrouping(CollectionContent<IdentifiableDataObject> content) {
          // Variant definitions arrive pre-grouped through InMemoryGroupScope, so custom grouping
          // is used only for plain features.
          return !m_isVariantDefining;
        }
        @Override
        public String getGroupValueForItem(CollectionContent<IdentifiableDataObject> content, IdentifiableDataObject item) {
          // The cast assumes plain-feature mode, the only mode in which custom grouping is turned
          // on.
          return _getCustomGroupName((ResourceFeature) item);
        }
      };

    } else if (m_collection instanceof CollectionSection) {
      CollectionSection collectionContent = (CollectionSection)m_collection;
      collectionContent.displayMode = displayMode;
      // Mirrors the CollectionContent delegate above, but also supplies no item image.
      collectionContent.delegate = new CollectionSectionDelegate<IdentifiableDataObject>() {
        @Override
        public TemplateConfig<IdentifiableDataObject> getTemplateConfigForItem(CollectionSection<IdentifiableDataObject> section, IdentifiableDataObject item, CollectionTemplateUseCase useCase) {
          return m_templateConfig;
        }
        @Override
        public boolean canActivateItem(CollectionSection<IdentifiableDataObject> section, IdentifiableDataObject item) {
          return _canActivateItem(item);
        }
        @Override
        public void handleItemActivation(CollectionSection<IdentifiableDataObject> section, IdentifiableDataObject item) {
          _handleItemActivation(item);
        }
        @Override
        public ActionItem[] getContextMenu(CollectionSection<IdentifiableDataObject> section, IdentifiableDataObject item) {
          return _getContextMenu(item);
        }
        @Override
        public Promise<Void, ?> handleAddItem(CollectionSection<IdentifiableDataObject> section, IdentifiableDataObject item) {
          return _handleAddItem(item);
        }
        @Override
        public String getGroupLabel(CollectionSection<IdentifiableDataObject> section, Object item) {
          return N4CoreHelper.nameFromDataObject(item);
        }
        @Override
        public boolean shouldPerformCustomGrouping(CollectionSection<IdentifiableDataObject> section) {
          return !m_isVariantDefining;
        }
        @Override
        public String getGroupValueForItem(CollectionSection<IdentifiableDataObject> section, IdentifiableDataObject item) {
          return _getCustomGroupName((ResourceFeature) item);
        }
        @Override
        public Object getImageForItem(CollectionSection<IdentifiableDataObject> section, IdentifiableDataObject item) {
          return null;
        }
      };
    }

    // Fills the widget once at construction; afterwards it is refilled only after an add or a
    // delete made here.
    updateCollection();
  }

  /**
   * The handler is called with null after each add, delete or confirmed edit, and is skipped while
   * unset.
   */
  public void setChangeHandler(Consumer<Void> changeHandler) {
    m_changeHandler = changeHandler;
  }

  /**
   * Returns the live data set that adds and deletes act on, so its mutations reach the model
   * directly.
   */
  private DataSet<? extends IdentifiableDataObject> getCollection() {
    Resource pdo = m_cdo.getResourcePDO();
    if (m_isVariantDefining) {
      return pdo.getVariantDefiningFeatureDefinitions();
    } else {
      // An unsaved resource holds its features itself; a saved one takes them from the CDO.
      return ObjectState.TRANSIENT == pdo.getObjectState() ? pdo.getFeatures() : m_cdo.getFeatures();
    }
  }

  /**
   * Rebuilds the displayed scope from the backing data set; both branches re-sort from scratch, so
   * it may be called after any mutation.
   */
  private void updateCollection() {
    if (m_isVariantDefining) {
      Map<ScaleType, List<IdentifiableDataObject>> buckets = new HashMap<>();
      getCollection().forEach((featureDefinition) -> {
        // Definitions with no scale type are bucketed under ScaleType.OTHER, so none is dropped.
        ScaleType scaleType = (ScaleType) PathSelector.select(featureDefinition, "scaleType");

        if (null == scaleType) {
          scaleType = ScaleType.OTHER;
        }

        List<IdentifiableDataObject> bucket = buckets.get(scaleType);
        if (null == bucket) {
          buckets.put(scaleType, (bucket = new ArrayList<>()));
        }
        bucket.add(featureDefinition);
      });

      List<Group<IdentifiableDataObject>> groups = new ArrayList<>(buckets.size());

      // Walks the enum rather than the map, so groups appear in ScaleType declaration order and
      // empty buckets produce no group.
      for (ScaleType scaleType : ScaleType.values()) {
        List<IdentifiableDataObject> bucket = buckets.get(scaleType);
        if (null != bucket && !bucket.isEmpty()) {
          // Sorts by feature name ignoring case, with definitions lacking a feature placed first;
          // for example, null, "Color" and "size" sort as null, "Color", "size".
          Collections.sort(bucket, (featureDefinition1, featureDefinition2) -> {
            DORef feature1 = (DORef) PathSelector.select(featureDefinition1, "feature");
            DORef feature2 = (DORef) PathSelector.select(featureDefinition2, "feature");

            if (feature1 == null) {
              return feature2 == null ? 0 : -1;
            }

            if (feature2 == null) {
              return 1;
            }

            return feature1.getDisplayInfo().getName().compareToIgnoreCase(feature2.getDisplayInfo().getName());
          });

          // The group count is the bucket size, so it matches the items shown.
          groups.add(new Group<>(scaleType, new DataList<>(bucket), new Long(bucket.size())));
        }
      }

      m_collection.setCollection(new InMemoryGroupScope<>(groups));

    } else {

      // Features are bucketed by FeatureGroup; a feature with no feature reference, with a display
      // info of another type, or with a null group is left out of the displayed list.
      Map<FeatureGroup, List<ResourceFeature>> sortedFeatures = new HashMap<>();
      DataSet<? extends IdentifiableDataObject> unsortedFeatures = getCollection();
      unsortedFeatures.forEach((object) -> {
        ResourceFeature feature = (ResourceFeature)object;
        DORef featureDORef = feature.getFeature();
        DisplayInfo featureDisplayInfo = featureDORef != null ? featureDORef.getDisplayInfo() : null;
        FeatureGroup group = null;

        if (featureDisplayInfo instanceof FeatureDisplayInfo) {
          group = ((FeatureDisplayInfo)featureDisplayInfo).getGroup();
        } else if (featureDisplayInfo instanceof GlobalFeatureDisplayInfo) {
          group = ((GlobalFeatureDisplayInfo)featureDisplayInfo).getGroup();
        }

        if (group != null) {
          List<ResourceFeature> features = sortedFeatures.get(group);
          if (features == null) {
            sortedFeatures.put(group, (features = new ArrayList<>()));
          }
          features.add(feature);
        }
      });

      List<ResourceFeature> unmappedFeatures = new ArrayList<>(unsortedFeatures.size());
      FeatureGroup[] featureGroups = FeatureGroup.values();
      // Groups are emitted in FeatureGroup declaration order and flattened into one list, and the
      // widget later splits it again through getGroupValueForItem.
      for (FeatureGroup featureGroup : featureGroups) {
        List<ResourceFeature> features = sortedFeatures.get(featureGroup);
        if (features != null && !features.isEmpty()) {
          Collections.sort(features, (feature1, feature2) -> {
            DisplayInfo displayInfo1 = feature1.getFeature().getDisplayInfo();
            DisplayInfo displayInfo2 = feature2.getFeature().getDisplayInfo();

            // The cast in the else branch holds because only features with a FeatureDisplayInfo or
            // GlobalFeatureDisplayInfo group reach these buckets.
            String subGroupName1 = StringHelper.ensureString(displayInfo1 instanceof FeatureDisplayInfo
                                                               ? ((FeatureDisplayInfo)displayInfo1).getSubGroupName()
                                                               : ((GlobalFeatureDisplayInfo)displayInfo1).getSubGroupName());
            String subGroupName2 = StringHelper.ensureString(displayInfo2 instanceof FeatureDisplayInfo
                                                               ? ((FeatureDisplayInfo)displayInfo2).getSubGroupName()
                                                               : ((GlobalFeatureDisplayInfo)displayInfo2).getSubGroupName());

            // Orders by subgroup name, case-sensitive, then by feature name ignoring case, so
            // items of one subgroup stay next to each other as custom grouping expects.
            int subGroupComparison = subGroupName1.compareTo(subGroupName2);
            if (subGroupComparison == 0) {
              return displayInfo1.getName().compareToIgnoreCase(displayInfo2.getName());
            } else {
              return subGroupComparison;
            }
          });
          unmappedFeatures.addAll(features);
        }
      }

      // Despite its name, this list holds only the grouped features, in display order.
      m_collection.setCollection(InMemoryScope.createWithList(unmappedFeatures));
    }
  }

  /**
   * Called when the inline editor confirms an item; a null item changes nothing.
   */
  private Promise<Void, ?> _handleAddItem(IdentifiableDataObject dataObject) {
    // Adds to the backing data set, then rebuilds the view and notifies, in that order, so the
    // handler sees the updated scope.
    if (dataObject != null) {
      ((DataSet<IdentifiableDataObject>)getCollection()).add(dataObject);
      updateCollection();
      if (m_changeHandler != null) {
        m_changeHandler.accept(null);
      }
    }
    // Returns the promise from Promise.when(null) whether or not an item was added.
    return Promise.when(null);
  }

  /**
   * Delete is always offered; edit is appended only for item types that can be activated, giving
   * the order delete, edit.
   */
  private ActionItem[] _getContextMenu(IdentifiableDataObject featureBaseObject) {
    ActionItem deleteAction = new ActionItem();
    deleteAction.title = I18N.translate("n4.ui.sharedappcomponents.resources.features.featuresCollection.contextMenu.action.title");
    deleteAction.icon = "delete";
    deleteAction.destructive = true;
    deleteAction.onTriggered.add((actionItem) -> {
      removeFeature(featureBaseObject);
    });

    if (_canActivateItem(featureBaseObject)) {
      ActionItem editAction = new ActionItem();
      editAction.title = I18N.translate("n4.ui.sharedappcomponents.resources.features.featuresCollection.contextMenu.action.edit.title");
      editAction.icon = "edit";
      editAction.onTriggered.add((actionItem) -> {
        _handleItemActivation(featureBaseObject);
      });
      return new ActionItem[] {deleteAction, editAction};
    } else {
      return new ActionItem[] {deleteAction};
    }
  }

  /**
   * Only these two types have an editor in _handleItemActivation; any other item is not
   * activatable.
   */
  private static boolean _canActivateItem(IdentifiableDataObject featureBaseObject) {
    return featureBaseObject instanceof VariantDefiningFeatureDefinition ||
           featureBaseObject instanceof ResourceFeature;
  }

  /**
   * Opens the editor that matches the item type and notifies the change handler when an edit is
   * applied.
   */
  private void _handleItemActivation(IdentifiableDataObject featureBaseObject) {
    if (featureBaseObject instanceof VariantDefiningFeatureDefinition) {
      // The editor gets the cached variant fetch as a supplier, so it loads variants only when it
      // needs them.
      N4EditFeatureDefinitionViewController vc = new N4EditFeatureDefinitionViewController((VariantDefiningFeatureDefinition)featureBaseObject, () -> fetchAllVariants());
      final Navigation navigation = m_actionBase.getNavigation();
      LayerSize prefSize = LayerSize.M;
      // Over a popup layer of size M the editor opens at size S, while over the base layer, a
      // sheet or any other size it opens at M.
      Layer layer = navigation.getTopLayer();
      if ((LayerType.BASE != layer.getType() && LayerType.SHEET != layer.getType()) &&
          LayerSize.M == layer.getSize()) {
        prefSize = LayerSize.S;
      }
      // Only a confirmed edit notifies; a cancel leaves the handler uncalled.
      vc.setCompletionHandler((valueEditorResult) -> {
        if (!valueEditorResult.wasCanceled) {
          if (m_changeHandler != null) {
            m_changeHandler.accept(null);
          }
        }
      });
      m_actionBase.getNavigation().presentAsPopup(vc, prefSize, false);
    } else if (featureBaseObject instanceof ResourceFeature) {
      // Edits against the immutable resource once it is saved, and against the mutable one while
      // it is still unsaved.
      Promise<AbstractFeatureValue, ?> editPromise =
        N4CreateResourceFeatureGuidedFlowController.editResourceFeature(featureBaseObject,
                                                                        m_cdo.getImmutableResourcePDO().getObjectState() != ObjectState.TRANSIENT
                                                                        ? m_cdo.getImmutableResourcePDO() :
                                                                        m_cdo.getResourcePDO(), m_actionBase);
      editPromise.then((featureValue) -> {
        // A null result means no change; otherwise a clone of the value is stored, so the feature
        // does not share the object returned by the flow.
        if (featureValue != null) {
          ((ResourceFeature)featureBaseObject).setFeatureValue((AbstractFeatureValue)featureValue.cloneObject());
          if (m_changeHandler != null) {
            m_changeHandler.accept(null);
          }
        }
        return null;
      }, Promise.emptyFailureHandler());
    }
  }

  /**
   * Builds the key for custom grouping: the group name, followed by the separator and the subgroup
   * name when one exists, or null when the display info gives no group.
   */
  private static String _getCustomGroupName(ResourceFeature resourceFeature) {
    FeatureGroup featureGroup = null;
    String subGroupName = null;
    DisplayInfo displayInfo = resourceFeature.getFeature().getDisplayInfo();

    if (displayInfo instanceof FeatureDisplayInfo) {
      FeatureDisplayInfo featureDisplayInfo = (FeatureDisplayInfo)displayInfo;
      featureGroup = featureDisplayInfo.getGroup();
      subGroupName = featureDisplayInfo.getSubGroupName();
    } else if (displayInfo instanceof GlobalFeatureDisplayInfo) {
      GlobalFeatureDisplayInfo globalFeatureDisplayInfo = (GlobalFeatureDisplayInfo)displayInfo;
      featureGroup = globalFeatureDisplayInfo.getGroup();
      subGroupName = globalFeatureDisplayInfo.getSubGroupName();
    }

    if (featureGroup != null) {
      StringBuilder sb = new StringBuilder(80);

      sb.append(N4CoreHelper.nameFromDataObject(featureGroup));
      if (subGroupName != null) {
        sb.append(N4TemplateConversionHelper.separator());
        sb.append(subGroupName);
      }
      return sb.toString();
    }

    return null;
  }

  /**
   * Memoizes one variant fetch per instance, and callers that arrive while it is pending share the
   * same promise.
   */
  private Promise<DataList<? extends Resource>, ?> fetchAllVariants() {
    if (m_fetchAllVariantsPromise != null) {
      return m_fetchAllVariantsPromise;
    }

    PromiseHolder<DataList<? extends Resource>, Object> promiseHolder = new PromiseHolder<>();
    // The cache is set before the fetch starts, so a second call made during the fetch returns it
    // instead of starting another one.
    m_fetchAllVariantsPromise = promiseHolder.promise;

    ResourcesHelper.fetchAllVariants(m_cdo.getResourcePDO()).then((allVariants) -> {
      DataList<Resource> result = new DataList<>();

      // A null result resolves to an empty list, and null entries are skipped, so consumers get
      // only non-null variants.
      if (allVariants != null) {
        long count = allVariants.getNumberOfItems();
        for (long i = 0; i < count; i++) {
          Resource variantPDO = allVariants.get(i);
          if (variantPDO != null) {
            result.push(variantPDO);
          }
        }
      }

      promiseHolder.resolve(result);

      return null;
    }, (error) -> {
      // Clearing the cache on failure lets the next call retry instead of reusing a rejected
      // promise.
      m_fetchAllVariantsPromise = null;

      promiseHolder.reject(error);

      return error;
    });

    return m_fetchAllVariantsPromise;
  }

  /**
   * Decides how a delete is confirmed; the removal itself happens in performRemoveFeature.
   */
  private void removeFeature(IdentifiableDataObject featureBaseObject) {
    Resource pdo = m_cdo.getResourcePDO();
    boolean isNewResource = ObjectState.TRANSIENT == pdo.getObjectState();

    // Only a saved resource's variant-defining definition needs a variant check, because deleting
    // it touches existing variants.
    if (!isNewResource && featureBaseObject instanceof VariantDefiningFeatureDefinition) {

      // Runs through asyncUI so the fetch is handled as a UI action; fetch failures are swallowed
      // and leave the item in place.
      m_actionBase.asyncUI.execute(() -> {
        return fetchAllVariants().then(
          new N4UIActionPromiseSuccessHandler<>(m_actionBase, (variants) -> {
            // With no variants the usual delete confirmation is shown; otherwise the warning view
            // takes its place.
            if (variants == null || variants.size() == 0) {
              performRemoveFeature(featureBaseObject, true);
            } else {
              // show variants exist warning.
              N4DeleteVariantsWarningViewController vc =
                new N4DeleteVariantsWarningViewController(variants, (result) -> {
                  // The feature is deleted without a second prompt whenever the warning returns
                  // anything other than Boolean.TRUE, including null.
                  if (!Boolean.TRUE.equals(result)) {
                    performRemoveFeature(featureBaseObject, false);
                  }});
              Navigation navigation = m_actionBase.getNavigation();
              navigation.presentAsContextPopup(vc, navigation.getTopLayer(), LayerSize.S, false);
            }
            return null;
          }),
          Promise.emptyFailureHandler());
      }, null);

    } else {
      // Items of an unsaved resource are removed at once, and a saved resource's plain features
      // first ask for confirmation.
      performRemoveFeature(featureBaseObject, !isNewResource);
    }
  }

  /**
   * Yields a display name for the delete prompt, taken from the feature reference, else from the
   * scale, else from the translated unknown-name text.
   */
  private static String getName(IdentifiableDataObject featureBaseObject) {
    PDORef feature = null;
    PDORef scale = null;
    if (featureBaseObject instanceof VariantDefiningFeatureDefinition) {
      final VariantDefiningFeatureDefinition obj = (VariantDefiningFeatureDefinition)featureBaseObject;
      feature = obj.getFeature();
      scale = obj.getScale();
    } else if (featureBaseObject instanceof ResourceFeature) {
      final ResourceFeature feat = (ResourceFeature)featureBaseObject;
      feature = feat.getFeature();
      scale = feat.getScale();
    }

    return StringHelper.ensureString(N4CoreHelper.nameFromDataObject(feature != null ? feature : scale), I18N.translate("n4.ui.sharedappcomponents.resources.features.featuresCollection.deleteAction.unknownName"));
  }

  /**
   * With confirmation it only shows the alert and returns, then calls itself again without
   * confirmation when the alert is accepted.
   */
  private void performRemoveFeature(IdentifiableDataObject featureBaseObject, boolean needsConfirmation) {
    if (needsConfirmation) {
      final PopupAlert alert =
        PopupAlert.createWithTitleAndMessage(I18N.translateWithParams("n4.ui.sharedappcomponents.resources.features.featuresCollection.contextMenu.action.delete.alert.title",
                                                                      I18N.asParameterMap("name", getName(featureBaseObject))),
                                             I18N.translate("n4.ui.sharedappcomponents.resources.features.featuresCollection.contextMenu.action.delete.alert.message"),
                                             PopupAlertActions.getActionsConfirmCancel(ConfirmActionLabel.DELETE, CancelActionLabel.CANCEL));

      alert.present(m_actionBase).then((result) -> {
        // Any result except "cancel" counts as confirmation.
        if (!"cancel".equals(result)) {
          performRemoveFeature(featureBaseObject, false);
        }
        return null;
      }, Promise.emptyFailureHandler());

      return;
    }

    ((DataSet<IdentifiableDataObject>)getCollection()).delete(featureBaseObject);
    // Deletes, rebuilds and notifies in the same order as _handleAddItem.
    updateCollection();
    if (m_changeHandler != null) {
      m_changeHandler.accept(null);
    }
  }

  /**
   * Target widget; it receives a new scope on each updateCollection().
   */
  private CollectionUI<? extends IdentifiableDataObject> m_collection;
  /**
   * Gives access to the mutable and immutable resource and to the features of a saved resource.
   */
  private ResourceCDO m_cdo;
  /**
   * Fixed at construction; it selects the backing data set, the grouping style and the default
   * texts.
   */
  private final boolean m_isVariantDefining;
  private TemplateConfig<IdentifiableDataObject> m_templateConfig;
  private Consumer<Void> m_changeHandler;
  /**
   * Cached variant fetch; null until the first call and reset to null after a failure.
   */
  private Promise<DataList<? extends Resource>, ?> m_fetchAllVariantsPromise;
  /**
   * Supplies navigation, asyncUI and the host for alerts and edit flows.
   */
  private ActionBase m_actionBase;
}
