/*
 * Provides an inline editor for adding one option row to a resource: the user picks or
 * quick-creates a resource in an object input field, and confirming turns that pick into an
 * option, an option set or an imported option list. The editor acts as its own editor, picker and
 * input-field delegate, so search, suggestion matching, quick creation and confirmation all run
 * through this class. Confirmation branches on the picked resource's class type, type and
 * persistence state, and may present a guided flow or view through the stored navigation before
 * resolving. The resolved value goes once to the confirmed handler.
 */
package com.n4.framework.ui.resourcemodule.options;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.ResourceCDO;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.metacompany.resources.ResourcesHelper;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupDefinition;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResource;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResourceProduct;
import com.n4.framework.search.mainindexwithkeywords.SearchableResourceWithOptions;
import com.n4.framework.search.mainindexwithkeywords.SearchableService;
import com.n4.framework.ui.resourcemodule.options.optiongroups.N4CreateOptionGroupGuidedFlowController;
import com.n4.framework.ui.resourcemodule.options.optiongroups.N4ResourceOptionGroupSelectOptionsViewController;
import com.n4.framework.ui.templates.CreateItemPreviewValue;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemAction;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemActionType;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemOption;
import com.n4.framework.ui_api.ui.actions.createitem.MultiOptionCreateItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.ObjectPickerDelegate;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputFieldDelegate;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Arrays;
import java.util.function.Function;

/**
 * Holds one editable row whose resource property is bound to the input field; the row and three
 * injected collaborators are the only state.
 */
public class N4ResourceOptionCollectionInlineEditor extends InlineFieldEditor<N4ResourceOptionCDO, Object> implements EditorDelegate<InlineFieldEditor<N4ResourceOptionCDO, Object>, Object>, ObjectPickerDelegate<Resource, SearchResultObject>, ObjectInputFieldDelegate<Resource> {


  private static final long serialVersionUID = -9079041822741620529L;

  /**
   * Resource being given options; its available option groups and options drive suggestion
   * matching, and its PDO is the target of build-to-order imports.
   */
  private ResourceCDO m_cdo;
  /**
   * Called at most once with the confirmed result, because confirm clears it before invoking it.
   */
  private Function<Object, Promise<Void, ?>> m_confirmedHandler;
  /**
   * Used to present every guided flow, popup and view controller opened during confirmation.
   */
  private Navigation m_navigation;

  public N4ResourceOptionCollectionInlineEditor(ResourceCDO cdo,
          Function<Object, Promise<Void, ?>> confirmedHandler, Navigation navigation) {
    super();

    this.m_cdo = cdo;
    this.m_confirmedHandler = confirmedHandler;
    this.m_navigation = navigation;

    // The row must be set as the value before the binding below reads getValue(), otherwise the
    // field would bind to a different or null object.
    N4ResourceOptionCDO newRow = new N4ResourceOptionCDO();
    newRow.setDefaultCurrency(cdo.defaultCurrency);
    this.setValue(newRow);

    ObjectInputField objectInputField = new ObjectInputField();
    objectInputField.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
    objectInputField.delegate = this;
    // Two-way binding, so picking or quick-creating a resource writes it straight into the row's
    // resource property that canConfirm and handleConfirm read.
    objectInputField.binding = Bindings.bidiBind(this.getValue(), "resource");
    objectInputField.callToAction =
            I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionInlineEditor.field.callToAction");
    ObjectPicker objectInputFieldObjectPicker = new ObjectPicker();
    objectInputFieldObjectPicker.delegate = this;
    objectInputField.picker = objectInputFieldObjectPicker;
    this.field = objectInputField;

    // Registering itself as editor delegate routes canConfirm, confirm and cancel to this class.
    this.delegate = this;
  }

  /**
   * Resolves the row to the object handed to the confirmed handler. Option templates yield an
   * option set, build-to-order quantity resources go through an import view, and any other
   * resource yields a ResourceOption, created from the resource when the row has none. Relies on
   * canConfirm having ensured the resource is non-null.
   */
  private Promise<Object, ?> handleConfirm(N4ResourceOptionCDO value) {

    Resource resource = value.getResource();

    if (ResourceClassType.OPTION_TEMPLATE == resource.getClassType()) {
      if (ObjectState.TRANSIENT != resource.getObjectState()) {
        // Only the first available option group of a persisted template is used; with none,
        // confirmation fails with a null reason.
        ResourceOptionGroup firstValue = resource.getAvailableOptionGroups().getFirstValue();

        if (firstValue == null) {
          return Promise.failure(null);
        }

        ResourceOptionGroup group = ResourcesHelper.createFromTemplate(firstValue);

        // Example: a group with 0 or 1 options has nothing to choose between, so the option set is
        // built at once; with 3 options the user picks which ones in the select-options view.
        if (1 >= group.getOptions().size()) {
          // no variants (only one or no options),
          // directly create option set CDO
          return Promise.when(ResourcesHelper.createFromTemplate(group));
        } else {
          // more than one option (i.e. variants),
          // let user select option
          return N4ResourceOptionGroupSelectOptionsViewController.presentForGroup(group, this.m_navigation).then(Promise.emptySuccessHandler(), Promise.emptyFailureHandler());
        }
      }

      // A transient template has no stored option group yet, so the user first builds one in a
      // guided flow shown as a medium context popup over the current top layer; cancelling rejects
      // the promise, finishing resolves with an option set made from the new group.
      return new Promise<>(new Promise.PromiseExecutor<Object, Object>() {
        @Override
        public void execute(Promise<Object, Object> promise, Promise.PromiseFunction<Object> succeed, Promise.PromiseFunction<Object> fail) {
          N4CreateOptionGroupGuidedFlowController controller = new N4CreateOptionGroupGuidedFlowController(resource, null);
          controller.setCompletionHandler(result -> {
            if (result.wasCanceled) {
              fail.call(null);
            } else {
              ResourceOptionGroup resourceOptionGroup = result.value;
              succeed.call(ResourcesHelper.createFromTemplate(resourceOptionGroup));
            }
          });
          N4ResourceOptionCollectionInlineEditor.this.m_navigation.presentAsContextPopup(controller, N4ResourceOptionCollectionInlineEditor.this.m_navigation.getTopLayer(), LayerSize.M, false);
        }
      });
    } else if (resource instanceof QuantityBasedResource && QuantityBasedResourceType.BUILD_TO_ORDER == ((QuantityBasedResource) resource).getType()) {
      // Build-to-order quantity resources are imported into the edited resource by the import view
      // rather than added as a single option; its result is likewise discarded through the empty
      // handlers.
      return N4ResourceOptionsImportEditViewController.present(resource, this.m_cdo.getResourcePDO(), this.m_navigation).then(Promise.emptySuccessHandler(), Promise.emptyFailureHandler());
    }

    // A row created in the constructor has no option, so one is derived from the resource; an
    // option already present is kept.
    if (value.getOption() == null) {
      value.setOption(ResourcesHelper.resourceOptionFromResource(resource));
    }

    // A persisted resource needs only its reference linked, so the option resolves without any
    // further dialog.
    if (ObjectState.TRANSIENT != resource.getObjectState()) {
      value.getOption().setResource(resource.getDOReference(false));
      return Promise.when(value.getOption());
    }

    // Transient resources, such as those from createNewValue, default to gross pricing before the
    // flow opens if no gross flag has been chosen.
    if (value.getOption().getPriceIsGross() == null) {
      value.getOption().setPriceIsGross(Boolean.TRUE);
    }

    // Lets the user complete the new resource in a guided flow; on success its reference, gross
    // flag and unit price are copied onto the row's option, so the option mirrors what was
    // entered.
    return new Promise<>(new Promise.PromiseExecutor<Object, Object>() {
      @Override
      public void execute(Promise<Object, Object> promise, Promise.PromiseFunction<Object> succeed, Promise.PromiseFunction<Object> fail) {
        N4CreateResourceOptionGuidedFlowController controller = new N4CreateResourceOptionGuidedFlowController(resource, true, value.getOption());
        controller.setCompletionHandler(result -> {
          if (result.wasCanceled) {
            fail.call(null);
          } else {
            Resource selected = result.value;
            ResourceOption option = value.getOption();
            option.setResource(selected.getDOReference(false));
            option.setPriceIsGross(selected.getPriceIsGross());
            option.setPricePerUnit(selected.getPricePerUnit());

            // Only quantity-based resources carry a unit; for others the option keeps whatever
            // unit it had.
            if (selected instanceof QuantityBasedResource) {
              option.setUnit(((QuantityBasedResource) selected).getUnit());
            }

            succeed.call(option);
          }
        });
        controller.present(N4ResourceOptionCollectionInlineEditor.this.m_navigation);
      }
    });
  }

  /**
   * Requires a resource. Without an option or without a price there is nothing to validate; with a
   * price the gross flag must be set, for example price 10 with a null gross flag returns false.
   */
  @Override
  public boolean canConfirm(InlineFieldEditor<N4ResourceOptionCDO, Object> editor) {
    N4ResourceOptionCDO value = editor.getValue();
    ResourceOption option = value.getOption();

    if (value.getResource() == null) {
      return false;
    }

    if (option == null) {
      return true;
    }

    if (option.getPricePerUnit() == null) {
      return true;
    }

    return option.getPriceIsGross() != null;
  }

  /**
   * Swaps the handler out before calling it so a second success cannot invoke it again; a null
   * result or a missing handler passes the result through unchanged.
   */
  @Override
  public Promise<Object, ?> confirm(InlineFieldEditor<N4ResourceOptionCDO, Object> editor) {
    N4ResourceOptionCDO value = editor.getValue();
    return handleConfirm(value)
            .then(o -> {
              Function<Object, Promise<Void, ?>> m_confirmedHandler = this.m_confirmedHandler;
              this.m_confirmedHandler = null;
              return m_confirmedHandler != null && o != null ? m_confirmedHandler.apply(o) : o;
            }, Promise.emptyFailureHandler());
  }

  /**
   * Cancelling resolves at once and does no cleanup.
   */
  @Override
  public Promise<Void, ?> cancel(InlineFieldEditor<N4ResourceOptionCDO, Object> editor) {
    return Promise.when(null);
  }

  /**
   * Builds an autocomplete scope over active, non-internal options, services and products plus
   * resources, variant roots and templates that carry options, then groups hits into option
   * groups, build-to-order resources and options.
   */
  @Override
  public Object getSearchItems(ObjectPicker<Resource, SearchResultObject> picker, String searchTerm) {

    AutocompleteScope2 scope = new AutocompleteScope2();
    scope.setSearchTermFilter(searchTerm);

    // Eight targets: the first five filter on internal and active flags, the three
    // resource-with-options targets only on class type.
    scope.targets = Arrays.asList(

            new SearchableQuantityBasedResource()
                    .matchClassType(ResourceClassType.OPTION)
                    .matchIsInternal(false)
                    .matchIsActive(true)
                    .createAutocompleteScopeTargetForName(),

            new SearchableService()
                    .matchClassType(ResourceClassType.RESOURCE)
                    .matchIsInternal(false)
                    .matchIsActive(true)
                    .createAutocompleteScopeTargetForName(),

            new SearchableService()
                    .matchClassType(ResourceClassType.VARIANT_ROOT)
                    .matchIsInternal(false)
                    .matchIsActive(true)
                    .createAutocompleteScopeTargetForName(),

            new SearchableQuantityBasedResource()
                    .matchType(QuantityBasedResourceType.PRODUCT)
                    .matchClassType(ResourceClassType.RESOURCE)
                    .matchIsInternal(false)
                    .matchIsActive(true)
                    .createAutocompleteScopeTargetForName(),

            new SearchableQuantityBasedResource()
                    .matchType(QuantityBasedResourceType.PRODUCT)
                    .matchClassType(ResourceClassType.VARIANT_ROOT)
                    .matchIsInternal(false)
                    .matchIsActive(true)
                    .createAutocompleteScopeTargetForName(),

            new SearchableResourceWithOptions()
                    .matchClassType(ResourceClassType.RESOURCE)
                    .createAutocompleteScopeTargetForName(),

            new SearchableResourceWithOptions()
                    .matchClassType(ResourceClassType.VARIANT_ROOT)
                    .createAutocompleteScopeTargetForName(),

            new SearchableResourceWithOptions()
                    .matchClassType(ResourceClassType.OPTION_TEMPLATE)
                    .createAutocompleteScopeTargetForName()
    );

    GroupDefinition optionGroupsDefinition = new GroupDefinition(
            I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionInlineEditor.search.groups.optionGroups.label")
    );
    // Group values are search type identifiers; a hit is placed in the group whose values contain
    // its type.
    optionGroupsDefinition.getValues().push("n4.search.mainindexwithkeywords.SearchableResourceWithOptionsOptionTemplate");

    GroupDefinition btoDefinition = new GroupDefinition(
            I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionInlineEditor.search.groups.bto.label")
    );
    btoDefinition.getValues().push("n4.search.mainindexwithkeywords.SearchableResourceWithOptionsResource");

    GroupDefinition optionsDefinition = new GroupDefinition(
            I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionInlineEditor.search.groups.options.label")
    );
    optionsDefinition.getValues().push(new SearchableQuantityBasedResourceProduct().getType());
    optionsDefinition.getValues().push(new SearchableService().getType());

    // Caps each of the three groups at 5 suggestions.
    scope.itemLimitPerGroup = 5;

    GroupByConfiguration configuration = new GroupByConfiguration("config");
    configuration.getGroups().push(optionGroupsDefinition);
    configuration.getGroups().push(btoDefinition);
    configuration.getGroups().push(optionsDefinition);

    scope.groupBy = configuration;

    return scope;
  }

  /**
   * Assumes every search result references a PDORef; the resource is returned from the reference
   * or fetched.
   */
  @Override
  public Promise<Resource, ?> convertToValue(ObjectPicker<Resource, SearchResultObject> picker, SearchResultObject searchResult, SearchResultObject rawSearchInput) {
    return ((PDORef) searchResult.getDisplayObject().getReference()).getOrFetchObject();
  }

  /**
   * No create action for an empty term; otherwise offers two direct choices, option or option
   * group, under one action whose preview echoes the typed term.
   */
  @Override
  public CreateItemAction getCreateItemAction(ObjectPicker<Resource, SearchResultObject> picker, String searchTerm) {
    if (StringHelper.isEmpty(searchTerm)) {
      return null;
    }

    CreateItemPreviewValue optionPreview = new CreateItemPreviewValue();
    optionPreview.setPrimaryInfo(searchTerm);
    optionPreview.setSecondaryInfo(I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionInlineEditor.createItemActions.createOption.label"));
    // createNewValue tells the choices apart by this icon identifier, so changing the string
    // changes which resource type is created.
    optionPreview.setIconIdentifier("option");

    CreateItemOption optionItem = new CreateItemOption();
    optionItem.type = CreateItemActionType.DIRECT;
    optionItem.preview = optionPreview;

    CreateItemPreviewValue optionGroupPreview = new CreateItemPreviewValue();
    optionGroupPreview.setPrimaryInfo(searchTerm);
    optionGroupPreview.setSecondaryInfo(I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionInlineEditor.createItemActions.createOptionGroup.label"));
    optionGroupPreview.setIconIdentifier("optiongroup");

    CreateItemOption optionGroupItem = new CreateItemOption();
    optionGroupItem.type = CreateItemActionType.DIRECT;
    optionGroupItem.preview = optionGroupPreview;

    MultiOptionCreateItemAction action = new MultiOptionCreateItemAction();
    action.optionListLabel = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionInlineEditor.createItemActions.optionListLabel");
    action.options = new CreateItemOption[]{
            optionItem,
            optionGroupItem
    };

    CreateItemPreviewValue ctaPreview = new CreateItemPreviewValue();
    ctaPreview.setPrimaryInfo(searchTerm);
    ctaPreview.setSecondaryInfo(I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionInlineEditor.createItemActions.cta"));
    ctaPreview.setIconIdentifier("add");
    action.preview = ctaPreview;

    return action;
  }

  /**
   * Builds an unsaved QuantityBasedResource named after the term; handleConfirm later sees it as
   * transient and opens the matching guided flow.
   */
  @Override
  public Promise<Resource, ?> createNewValue(ObjectPicker<Resource, SearchResultObject> picker, String searchTerm, CreateItemOption chosenOption) {
    QuantityBasedResource resource = new QuantityBasedResource();
    resource.setName(searchTerm);

    // Any choice other than the "option" icon, including a null choice, creates an internal-use
    // option template.
    if (chosenOption != null && "option".equals(chosenOption.preview.getIconIdentifier())) {
      resource.setClassType(ResourceClassType.OPTION);
      resource.setIntendedUse(IntendedUse.SELL);
      resource.setPriceIsGross(true);
    } else {
      resource.setIntendedUse(IntendedUse.INTERNAL_USE);
      resource.setClassType(ResourceClassType.OPTION_TEMPLATE);
    }

    return Promise.when(resource);
  }

  /**
   * Quick creation needs more than four characters: "abcd" returns false, "abcde" true; a null
   * term is first turned into a string by ensureString.
   */
  @Override
  public boolean canQuickCreateItem(ObjectPicker<Resource, SearchResultObject> picker, String searchTerm) {
    return 4 < StringHelper.ensureString(searchTerm).length();
  }

  /**
   * Treats a suggestion as matching when it is the edited resource itself, the template base of
   * one of its option groups, or the resource of one of its options; a suggestion without a
   * reference never matches.
   */
  @Override
  public boolean doesSuggestionMatchValue(ObjectPicker<Resource, SearchResultObject> picker, SearchResultObject item, Resource currentValue) {
    Resource resourcePDO = this.m_cdo.getResourcePDO();

    DORef reference = item.getDisplayObject().getReference();

    if (reference == null) {
      return false;
    }

    if (CompareHelper.looseEqualsDOOrRef(reference, resourcePDO)) {
      return true;
    }

    if (resourcePDO.getAvailableOptionGroups().stream().anyMatch(item1 -> CompareHelper.looseEqualsDOOrRef(reference, item1.getTemplate().getBaseReference()))) {
      return true;
    }

    if (resourcePDO.getAvailableOptions().stream().anyMatch(item1 -> CompareHelper.looseEqualsDOOrRef(reference, item1.getResource()))) {
      return true;
    }

    return false;
  }

  /**
   * Assumes group keys are strings; any other key type throws a ClassCastException.
   */
  @Override
  public String getGroupLabel(ObjectPicker<Resource, SearchResultObject> picker, Object group) {
    return (String) group;
  }

  /**
   * The field shows the resource's name as its search text.
   */
  @Override
  public String getSearchStringForItem(ObjectInputField<Resource> field, Resource value) {
    return value.getName();
  }
}
