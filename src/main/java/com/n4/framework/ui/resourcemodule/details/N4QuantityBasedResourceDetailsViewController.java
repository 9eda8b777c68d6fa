/*
 * Shows and edits one quantity-based resource in a details view with tabs. setup() first runs
 * several loads in parallel: the resource itself (fetched, found by model name, or created), the
 * organization's tax categories, the sales-channel count and the register settings. It then builds
 * the header, a footer toolbar for unsaved resources, the tab switcher and the action menu, and
 * finishes with conversions, optional storage locations and create or price defaults. getContent()
 * builds each tab on demand from the state setup() filled, so setup() must finish first. Field
 * edits go into the PDO and are auto-persisted by the base class, except while the resource is
 * still transient, where only the save button persists.
 */
package com.n4.framework.ui.resourcemodule.details;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.QuantityBasedResourceCDO;
import com.n4.framework.cdo.metacompany.resources.ResourceCDO;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.graph.categories.GlobalCategory;
import com.n4.framework.graph.taxes.TaxHelper;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.RegisterConfiguration;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.InventoryKPI;
import com.n4.framework.metacompany.resources.ModelInformation;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceStorageLocation;
import com.n4.framework.metacompany.resources.ResourcesHelper;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.resources.Supplier;
import com.n4.framework.metacompany.resources.conversions.AbstractConversionRule;
import com.n4.framework.metacompany.resources.conversions.ConversionRulesUtility;
import com.n4.framework.metacompany.resources.conversions.GetConversionsforResourceResult;
import com.n4.framework.metacompany.resources.cuwo.CustomWorkflowConfigForResource;
import com.n4.framework.metacompany.resources.query.QuantityBasedResourceAllQuantityBasedResourcesScope;
import com.n4.framework.metacompany.resources.query.StorageLocationAllStorageLocationsScope;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.editing.InMemoryEditSet;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.versioning.VersionDelta;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.businesscomponents.delegates.N4InventoryModificationMode;
import com.n4.framework.ui.businesscomponents.fields.N4SalesCategoryInputField;
import com.n4.framework.ui.businesscomponents.fields.N4SupplierInputField;
import com.n4.framework.ui.controller.N4AbstractDetailsContentViewController;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.media.N4IdentityImagesMediaCDO;
import com.n4.framework.ui.resourcemodule.conversions.N4ConversionsCollectionUI;
import com.n4.framework.ui.resourcemodule.features.N4FeaturesCollectionUI;
import com.n4.framework.ui.resourcemodule.inventory.N4InventoryManagmentViewController;
import com.n4.framework.ui.resourcemodule.lots.N4ManageLotsViewController;
import com.n4.framework.ui.resourcemodule.options.N4OptionalResourcesCollectionUI;
import com.n4.framework.ui.resourcemodule.options.N4ResourceOptionsCollectionUI;
import com.n4.framework.ui.resourcemodule.tools.N4DescriptionsContent;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceMediaCollectionSection;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui.resourcemodule.tools.N4VoucherTaxCategoryInputField;
import com.n4.framework.ui.templates.inventory.inventoryitem.InventoryItemStockInfoTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.Layer;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.LayerType;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.app.navigation.UIStackType;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.BooleanValueDisplayMode;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.MultiOptionDisplayMode;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.other.StaticOtherActionsProvider;
import com.n4.framework.ui_api.ui.actions.menu.primary.MultiOptionPrimaryAction;
import com.n4.framework.ui_api.ui.actions.menu.primary.PrimaryActionOption;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.SupplementalValueConfig;
import com.n4.framework.ui_api.ui.fields.TableOutputField;
import com.n4.framework.ui_api.ui.fields.TableOutputFieldGroup;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.CompoundInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fields.input.PriceInputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.CompoundInputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.FieldSet;
import com.n4.framework.ui_api.ui.fieldsets.HorizontalTableOutputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.ValueAnchorFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.inlinefooter.TextInlineFooter;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.OutputSection;
import com.n4.framework.ui_api.ui.sections.TitledSection;
import com.n4.framework.ui_api.ui.sections.action.ActionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.labelprinting.N4LabelPrintingHelper;

/**
 * Acts as its own header delegate and as the editor delegate for the identity edit action, which
 * handleHeaderValueEdit opens. The collection-content delegate part resolves handleAddItem at once
 * without adding anything.
 */
public class N4QuantityBasedResourceDetailsViewController extends N4AbstractDetailsContentViewController<QuantityBasedResourceCDO> implements CollectionContentDelegate<Object>, HeaderDelegate<Header<QuantityBasedResourceCDO>, QuantityBasedResourceCDO>, EditorDelegate<QuantityBasedResource, QuantityBasedResource> {

   /**
    * These tab identifiers are written into the ContentSwitcherTab objects in setup and matched
    * again in getContent, so both places must use the same constants. m_defaultTabIdentifier only
    * takes effect when it equals one of the tabs that setup actually created.
    */
   private static final String CONTENTTAB_SALES = "sales";
   private static final String CONTENTTAB_CONSTRAINTS = "constraints";
   private static final String CONTENTTAB_INVENTORY = "inventory";
   private static final String CONTENTTAB_RAWMATERIAL = "rawMaterial";
   private static final String CONTENTTAB_PURCHASE = "purchase";
   private static final String CONTENTTAB_VFD = "vfd";
   private static final String CONTENTTAB_FEAT = "feat";
   private static final String CONTENTTAB_OPT = "opt";
   private static final String CONTENTTAB_RELATED = "related";
   private static final String CONTENTTAB_MEDIA = "media";
   private static final String CONTENTTAB_CONVERSIONS = "conversions";
   private static final String CONTENTTAB_CUWO_DEBUG = "cuwo_debug";
   private static final long serialVersionUID = -8549158818200231004L;

   /**
    * Filled once by loadConversions during setup. The same list instances are handed to
    * N4ConversionsCollectionUI every time the conversions tab is built.
    */
   private DataList<AbstractConversionRule> m_incomingConversionRules      = new DataList<>();
   private DataList<AbstractConversionRule> m_outgoingConversionRules      = new DataList<>();
   /**
    * Holds the organization's sorted global tax categories minus the take-away and no-tax
    * categories. It becomes the option list of the voucher tax category field, and the no-tax
    * category goes separately into m_noTaxCategory.
    */
   private DataList<GlobalCategory>         m_taxCategories                = new DataList<>();
   /**
    * Set to true when the controller is built from model information, or when a root other than
    * the resource is given. While set, the inventory primary action is not offered.
    */
   private boolean m_variantMode;
   /**
    * Set by the plus action next to the price field. It forces the take-away price field to appear
    * on the next content rebuild even while the resource has no take-away price yet.
    */
   private               boolean                  m_wantsTakeAwaysPrice          = false;
   private               boolean                  m_hasMultipleSalesChannels;
   /**
    * True only when the register configuration has both allowTakeAway and hasInhouseConsumption
    * set to TRUE. A null configuration or a null flag leaves it false.
    */
   private               boolean                  m_hasTakeAwayPrices            = false;
   private               boolean                  m_inventoryContext;
   private               boolean                  m_hasReferencePriceUnitField;
   /**
    * Raised by saveAction for as long as its persist is running. It makes persist() write a
    * transient resource instead of short-circuiting, and makes hasCDOChanges report a change even
    * when nothing was edited. It is lowered again in the success handler.
    */
   private               boolean                  m_triggeredSaveAction;
   private               CustomWorkflowConfigForResource m_customWorkflowConfig;
   /**
    * The editing copy of the custom workflow config and its edit set are created lazily by the
    * debug tab and reused across visits to that tab.
    */
   private InMemoryEditSet             m_customWorkflowConfigEditSet;
   private GlobalCategory              m_noTaxCategory;
   /**
    * Non-null only while the header identity editor is open. confirm commits it into the resource,
    * and confirm on success and cancel drop it.
    */
   private InMemoryEditSet             m_headerEditorEditSet;
   /**
    * Restricts the stock section to these locations; null means every storage location of the
    * resource. It is supplied by setInventoryContext and may be replaced in setup by the locations
    * of the current staff member's additional service locations.
    */
   private List<StorageLocation>       m_selectedStorageLocations;
   private String                      m_defaultTabIdentifier;
   private TextButtonAction            m_saveButton;
   /**
    * Kept so that persist() can switch the sales unit to read-only once the resource exists and
    * has a unit.
    */
   private InputField                  m_salesUnitField;
   private N4ResourceOptionsCollectionUI m_optionsUI;
   /**
    * Receives the transient root and resource whenever saveAction or manageInventory is about to
    * create them, and again once that step has succeeded.
    */
   private Consumer<List<QuantityBasedResource>> m_createResourceHandler;
   private ModelInformation            m_modelInformation;
   private OutputSection               m_stockSection;
   private TemplateConfig<QuantityBasedResourceCDO> m_headerTemplateConfig;
   /**
    * Passed to the manage-lots popup as its only location. When the service location has no
    * storage location from getOtcStorageLocation, the popup gets an empty list.
    */
   private ResourceStorageLocation     m_defaultLotsStorageLocation;
   /**
    * The last built sales section and the content that holds it. addReferencePriceUnitField uses
    * them to swap in a rebuilt section at the same position.
    */
   private InputSection                m_salesSection;
   private DetailContent               m_salesContent;

   /**
    * When set, setup fetches the object behind this reference and builds the CDO from it; the
    * constructor leaves m_cdo unset in that case.
    */
   private PDORef<QuantityBasedResource> m_resourceReference;

   /**
    * A CDO is created here only when no model information is given. With model information, m_cdo
    * stays null and setup looks up or creates the root resource by model name.
    */
   public N4QuantityBasedResourceDetailsViewController(ModelInformation modelInformation) {
      m_modelInformation = modelInformation;
      init();
      m_variantMode = true;
      if (modelInformation == null) {
         m_cdo = new QuantityBasedResourceCDO();
      }
   }

   /**
    * The model information and root are attached inside executeWithoutChanges, the same way setup
    * attaches model information to a found or created root. Passing a root other than the resource
    * switches on variant mode.
    */
   public N4QuantityBasedResourceDetailsViewController(QuantityBasedResource resource, QuantityBasedResource root, ModelInformation modelInformation) {
      init();
      m_variantMode = root != null && root != resource;
      QuantityBasedResourceCDO cdo = new QuantityBasedResourceCDO(resource);
      cdo.executeWithoutChanges(data -> {
         cdo.setModelInformation(modelInformation);
         if (root != null) {
            cdo.setRoot(root);
         }
      });
      setCDO(cdo);
   }

   /**
    * Only records the reference; setup() resolves it, so the CDO does not exist until setup's
    * promise settles.
    */
   public N4QuantityBasedResourceDetailsViewController(PDORef<QuantityBasedResource> resourceRef) {
      init();
      m_resourceReference = resourceRef;
   }

   public N4QuantityBasedResourceDetailsViewController(QuantityBasedResource resource, QuantityBasedResource root) {
      this(resource, root, null);
   }

   public N4QuantityBasedResourceDetailsViewController(QuantityBasedResource resource) {
      this(resource, null, null);
   }

   /**
    * A generic translated title that setup replaces with the resource name once the resource is
    * known.
    */
   private void init() {
      title = I18N.translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.title");
   }

   /**
    * Has to be called before setup, which reads m_defaultTabIdentifier when it creates the
    * switcher. It has no effect unless the conversions tab exists, which requires a non-root
    * PRODUCT resource with the pickup/delivery feature flag off.
    */
   public void setConversionsAsDefaultContentSwitcherTab() {
      m_defaultTabIdentifier = CONTENTTAB_CONVERSIONS;
   }

   /**
    * No menu is built for variant roots. The inventory primary action needs a persisted resource,
    * inventory context, no variant mode and the manage-inventory access right. The print entry
    * depends only on label printing being available. setActionMenu is called only when at least
    * one of the two exists.
    */
   private void initActionMenu() {
      QuantityBasedResource resource = m_cdo.getPdo();

      boolean isRoot = ResourceClassType.VARIANT_ROOT == resource.getClassType();
      boolean isTransient = ObjectState.TRANSIENT == resource.getObjectState();

      if (!isRoot) {
         StaticOtherActionsProvider otherActionsProvider = null;
         MultiOptionPrimaryAction primaryAction = null;

         if (!isTransient && m_inventoryContext && !m_variantMode && N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_inventory_manageInventory")) {
            primaryAction = new MultiOptionPrimaryAction();

            primaryAction.icon = "inventory";
            primaryAction.label = I18N.translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.manageInventoryButton.label");
            primaryAction.displayMode = MultiOptionDisplayMode.LIST;
            primaryAction.onTriggered.add((action, option) -> manageInventory(option));

            PrimaryActionOption increaseAction = new PrimaryActionOption();
            increaseAction.icon = "modeincrease";
            increaseAction.label = I18N.translate("n4.applications.enforePOS.inventory.action.increase");
            // Each option identifier is the enum constant's name, so
            // manageInventory(PrimaryActionOption) can turn it back into the mode with valueOf.
            increaseAction.identifier = N4InventoryModificationMode.INCREASE.name();
            PrimaryActionOption decreaseAction = new PrimaryActionOption();
            decreaseAction.icon = "modedecrease";
            decreaseAction.label = I18N.translate("n4.applications.enforePOS.inventory.action.decrease");
            decreaseAction.identifier = N4InventoryModificationMode.DECREASE.name();
            PrimaryActionOption transferAction = new PrimaryActionOption();
            transferAction.icon = "modetransferlocation";
            transferAction.label = I18N.translate("n4.applications.enforePOS.inventory.action.transfer");
            transferAction.identifier = N4InventoryModificationMode.TRANSFER.name();
            PrimaryActionOption reconcileAction = new PrimaryActionOption();
            reconcileAction.icon = "modereconcile";
            reconcileAction.label = I18N.translate("n4.applications.enforePOS.inventory.action.reconcile");
            reconcileAction.identifier = N4InventoryModificationMode.RECONCILE.name();
            primaryAction.options = new PrimaryActionOption[] { increaseAction, decreaseAction, transferAction, reconcileAction };
         }

         if (N4LabelPrintingHelper.isLabelPrintingAvailable()) {
            ActionItem printAction = new ActionItem();
            printAction.title = I18N.translate("n4.ui.sharedappcomponents.resources.details.item.label.print.action");
            printAction.icon = "printlabel";
            printAction.onTriggered.add(action -> handleLabelPrintClick());
            otherActionsProvider = new StaticOtherActionsProvider();
            otherActionsProvider.actions = new ActionItem[] { printAction };
         }
         // With neither a primary action nor a print action, no menu is set, rather than an empty
         // one.
         if (primaryAction != null || otherActionsProvider != null) {
            ActionMenu actionMenu = new ActionMenu();
            actionMenu.primaryAction = primaryAction;
            actionMenu.otherActionsProvider = otherActionsProvider;
            setActionMenu(actionMenu);
         }
      }
   }

   /**
    * Prints labels for the current PDO through the action that hosts this controller.
    */
   private void handleLabelPrintClick() {
      N4LabelPrintingHelper.handlePrint(getAction(), m_cdo.getPdo());
   }


   @Override
   protected void setCDO(QuantityBasedResourceCDO cdo) {
      QuantityBasedResource qbr = cdo.getPdo();
      if (ObjectState.TRANSIENT == qbr.getObjectState()) {
         if (qbr.getPriceIsGross() == null) {
            IntendedUse intendedUse = qbr.getIntendedUse();
            if (IntendedUse.SOURCE_MATERIAL == intendedUse) {
               // no default is applied for priceIsGross
            }
         }
      }
      super.setCDO(cdo);
   }

   @Override
   protected PersistableDataObject getPDOFromCDO() {
      return m_cdo.getPdo();
   }

   @Override
   protected Promise<QuantityBasedResourceCDO, CDOCommandError> persistCDO() {
      // The raw Promise cast adapts the CDO command's promise to the generic signature the base
      // class expects.
      return (Promise<QuantityBasedResourceCDO, CDOCommandError>) (Promise) m_cdo.cmdPersist();
   }

   @Override
   protected Object toUIError(CDOCommandError cdoCommandError) {
      // Command errors are turned into UI errors by the shared resource-identity error handling.
      return N4ResourceUIHelper.handleResourceIdentityErrors(cdoCommandError);
   }

   @Override
   protected boolean hasCDOChanges() {
      // Returns true while saveAction's persist is pending, even when the CDO has no changes.
      return m_triggeredSaveAction || m_cdo.hasChanges();
   }


   /**
    * Must be called before setup: initActionMenu reads the flag, and setup only looks up staff
    * storage locations when the flag is false.
    */
   public void setInventoryContext(boolean inventoryContext, List<StorageLocation> selectedStorageLocations) {
      m_inventoryContext = inventoryContext;
      m_selectedStorageLocations = selectedStorageLocations;
   }

   /**
    * The handler runs at most once; cancelAction clears it after calling it.
    */
   public void setCancelHandler(Consumer<Void> cancelHandler) {
      m_cancelHandler = cancelHandler;
   }

   private Consumer<Void> m_cancelHandler;

   public void setCreateResourceHandler(Consumer<List<QuantityBasedResource>> createResourceHandler) {
      m_createResourceHandler = createResourceHandler;
   }

   /**
    * Works in three stages. The first-stage promises run in parallel and fill m_cdo, the tax
    * category fields, m_hasMultipleSalesChannels and m_hasTakeAwayPrices. After all of them
    * resolve, the header, footer, tabs and action menu are built. The last stage loads conversions
    * and optional storage locations, then runs the create or existing-resource setup on the CDO.
    */
   @Override
   public Promise<Void, ?> setup() {
      List<Promise<?, ?>> promises = new ArrayList<>();

      // The reference path replaces the CDO with one built from the fetched object. Failures go to
      // the empty failure handler.
      if (m_resourceReference != null) {
         promises.add(m_resourceReference.getOrFetchObject().then(data-> {
            setCDO(new QuantityBasedResourceCDO(data));
            return null;
         }, Promise.emptyFailureHandler()));
      } else if (m_cdo == null && m_modelInformation != null) {
         QuantityBasedResourceAllQuantityBasedResourcesScope scope = new QuantityBasedResourceAllQuantityBasedResourcesScope();
         scope.conditionsName = m_modelInformation.getName();
         scope.conditionsIsDisabled = Boolean.FALSE;
         scope.conditionsIsInternal = Boolean.FALSE;
         promises.add(scope.createDataSource().fetchRange(0, 0).then(data -> {
            QuantityBasedResource resource = data.source.get(0);
            if (resource == null) {
               return ResourcesHelper.createRootFromModelInformation(m_modelInformation).then(newResource -> {
                  setCDO(new QuantityBasedResourceCDO(newResource));
                  m_cdo.executeWithoutChanges(data2-> {
                     m_cdo.setModelInformation(m_modelInformation);
                  });
                  return null;
               }, Promise.emptyFailureHandler());
            } else {
               setCDO(new QuantityBasedResourceCDO(resource));
               m_cdo.executeWithoutChanges(data2-> {
                  m_cdo.setModelInformation(m_modelInformation);
               });
            }
            return null;
         }, Promise.emptyFailureHandler()));
      }

      // The organization's country decides which global tax categories apply and which of them
      // count as take-away and no-tax.
      final N4ApplicationData applicationData = N4ApplicationData.getInstance();
      promises.add(applicationData.setup().then(data -> {

         final Country orgCountry = applicationData.getOrganizationAddress().getCountry();

         return N4ResourceUIHelper.getSortedGlobalTaxCategories(orgCountry).then(globalTaxCategories -> {
            final String takeAwayGlobalTaxCategoryID = TaxHelper.getPlatformReducedTakeAwayTaxGlobalCategoryID(orgCountry);
            final String noTaxGlobalTaxCategoryID = TaxHelper.getPlatformNullTaxGlobalCategoryID(orgCountry);

            // The order of the sorted list is kept. For example, with categories [standard,
            // reduced, takeAway, noTax], takeAway is dropped, noTax goes into m_noTaxCategory and
            // m_taxCategories becomes [standard, reduced]. When TaxHelper returns null for an ID,
            // no category is excluded for that role.
            for (GlobalCategory taxCategory : globalTaxCategories) {
               String id = taxCategory.getID();
               if(takeAwayGlobalTaxCategoryID != null && id.equals(takeAwayGlobalTaxCategoryID)){
                  // do nothing, exclude takeaway tax
               }else if(noTaxGlobalTaxCategoryID != null && id.equals(noTaxGlobalTaxCategoryID)){
                  m_noTaxCategory = taxCategory;
               }else {
                  m_taxCategories.push(taxCategory);
               }
            }
            return null;
         }, Promise.emptyFailureHandler());

      }, Promise.emptyFailureHandler()));
      promises.add(N4ResourceUIHelper.hasMultipleSalesChannels().then(hasMulipleSalesChannels-> {
         m_hasMultipleSalesChannels = hasMulipleSalesChannels;
         return null;
      }, Promise.emptyFailureHandler()));
      // Take-away prices are enabled only when the register configuration allows take-away and
      // also has in-house consumption; Boolean.TRUE.equals treats null flags as false.
      promises.add(JobsHelper.getOrFetchOrderSingleton(5).then(data -> {
         RegisterConfiguration registerConfig = data.getRegisterConfiguration();
         if (registerConfig != null && Boolean.TRUE.equals(registerConfig.getAllowTakeAway()) && Boolean.TRUE.equals(registerConfig.getHasInhouseConsumption())) {
            m_hasTakeAwayPrices = true;
         }
         return null;
      }, Promise.emptyFailureHandler()));

      // Everything below reads m_cdo, so it must run only after the first-stage promises have
      // resolved.
      return Promise.all(promises).then(data -> {
         final QuantityBasedResource qbr = m_cdo.getPdo();
         title = qbr.getName();

         // header area:
         Header<QuantityBasedResourceCDO> headerMemo = new Header<>();
         // The header is bound to the CDO object itself, and the delegate methods below supply its
         // template and context menu.
         headerMemo.value = Bindings.bindConstant(m_cdo);
         headerMemo.delegate = this;

         if (canEditHeaderValue(headerMemo, headerMemo.value.getValue())) {
            ActionItem editAction = new ActionItem();
            editAction.title = I18N.translate("n4.ui.generic.actions.edit");
            editAction.icon = "edit";
            editAction.onTriggered.add(new EventDelegateHandler<ActionItem>() {
               @Override
               public void onEvent(ActionItem actionItem) {
                  // The edit action disables itself as soon as it is used, so it cannot be
                  // triggered twice while the editor is being opened.
                  actionItem.setEnabled(false);
                  handleHeaderValueEdit(headerMemo, headerMemo.value.getValue());
               }
            });
            headerMemo.customAction = editAction;
         }

         headerMemo.size = HeaderSize.FLEXIBLE;
         getHeaderArea().setHeader(headerMemo);
         // The header template's custom action opens the identity image editor for the current
         // PDO.
         m_headerTemplateConfig = new TemplateConfig<>("SalesItemHeader");
         m_headerTemplateConfig.customActionHandler = (i, identifier) -> editIdentityImage();

         // footer area:
         boolean isRoot = ResourceClassType.VARIANT_ROOT == qbr.getClassType();
         boolean isTransient = ObjectState.TRANSIENT == qbr.getObjectState();
         // Only transient resources get a footer toolbar. Persisted resources auto-persist, so
         // they need no explicit cancel or save.
         if (isTransient) {
            Layer topLayer = getAction().getNavigation().getTopLayer();
            // True only for a non-root resource shown in a popup layer whose main UI stack holds
            // exactly one entry. For example, a popup stack of size 1 gives a left cancel and a
            // right save separated by a spacer, and saving then pops the stack. A stack of size 2,
            // a non-popup layer or a root resource gives one combined group, and saving then
            // invalidates the content instead.
            boolean needsCancelToolbarItemOnLeft;
            if (isRoot) {
               needsCancelToolbarItemOnLeft = false;
            } else {
               if (LayerType.POPUP == topLayer.getType()) {
                  UIStack uiStack = topLayer.getUIStackOfType(UIStackType.MAIN);
                  if (uiStack != null && 1 == uiStack.getSize()) {
                     needsCancelToolbarItemOnLeft = true;
                  } else {
                     needsCancelToolbarItemOnLeft = false;
                  }
               } else {
                  needsCancelToolbarItemOnLeft = false;
               }
            }

            TextButtonAction cancelAction = new TextButtonAction();
            cancelAction.label = I18N.translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.footerToolbar.cancel.label");
            cancelAction.onTriggered.add(action -> cancelAction(needsCancelToolbarItemOnLeft));

            TextButtonAction save = new TextButtonAction();
            // Variants get their own save label; every other class type shares the plain save
            // label.
            if (ResourceClassType.VARIANT == qbr.getClassType()) {
               save.label = I18N.translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.footerToolbar.saveVariant.label");
            } else {
               save.label = I18N.translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.footerToolbar.save.label");
            }
            save.onTriggered.add(action -> saveAction(needsCancelToolbarItemOnLeft));
            save.type = ActionType.PRIMARY;
            // Kept so onModelChange and getContent can enable or disable it. It is set back to
            // null once the toolbar is removed after saving or inventory management.
            m_saveButton = save;

            TextButtonActionComponent component1 = new TextButtonActionComponent();
            component1.size = ComponentSize.FILL;
            component1.actionSize = ItemSize3.L;
            component1.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
            if (needsCancelToolbarItemOnLeft) {
               component1.actions = new TextButtonAction[] { cancelAction };

               TextButtonActionComponent component2 = new TextButtonActionComponent();
               component2.actions = new TextButtonAction[] { save };
               component2.size = ComponentSize.CONTENT;
               component2.actionSize = ItemSize3.L;
               component2.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
               Toolbar toolbar = new Toolbar(new AbstractToolbarElement[] {
                     new ToolbarComponentGroup(component1),
                     new ToolbarSpacer(),
                     new ToolbarComponentGroup(component2)
               });
               getFooterArea().addToolbar(toolbar);
            } else {
               component1.actions = new TextButtonAction[] { cancelAction, save };
               getFooterArea().addToolbar(new Toolbar(new ToolbarComponentGroup[] { new ToolbarComponentGroup(component1) }));
            }
         }

         // inline content switcher (to go from one inline form to another):
         List<ContentSwitcherTab> inlineContentSwitcherTabs = new ArrayList<>(8);

         IntendedUse intendedUse = qbr.getIntendedUse();
         QuantityBasedResourceType type = qbr.getType();
         ResourceClassType classType = qbr.getClassType();

         if (IntendedUse.SELL == intendedUse) {
            inlineContentSwitcherTabs.add(new ContentSwitcherTab(CONTENTTAB_SALES /*NO L10N*/, "coffee", null, I18N.translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.contentSwitcher.priceAndAvailable.label")));
         }

         // The constraints tab needs canTrackUniqueItems to be TRUE and the pickup/delivery
         // feature flag to be off.
         if (Boolean.TRUE.equals(qbr.getCanTrackUniqueItems()) && !N4Config.FEATURE_PICKUP_DELIVERY_N4POS) {
            inlineContentSwitcherTabs.add(new ContentSwitcherTab(CONTENTTAB_CONSTRAINTS /*NO L10N*/, "coffee", null, I18N.translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.contentSwitcher.constraints.label")));
         }

         Promise<?, ?> contentSetupPromise = null;
         // Escrow, escrow-out, gift card and voucher types get neither raw-material nor purchasing
         // tabs. Build-to-order resources get raw materials (unless the feature flag is on) and
         // options. Every other type gets purchasing when the flag is off.
         if (QuantityBasedResourceType.ESCROW != type && QuantityBasedResourceType.ESCROW_OUT != type && QuantityBasedResourceType.GIFT_CARD != type && QuantityBasedResourceType.CATEGORY_VOUCHER != type && QuantityBasedResourceType.PRODUCT_VOUCHER != type) {
            if (QuantityBasedResourceType.BUILD_TO_ORDER == type) {
               if (!N4Config.FEATURE_PICKUP_DELIVERY_N4POS) {
                  inlineContentSwitcherTabs.add(new ContentSwitcherTab(CONTENTTAB_RAWMATERIAL /*NO L10N*/, "coffee", null, I18N.translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.contentSwitcher.rawMaterials.label")));
               }
               inlineContentSwitcherTabs.add(new ContentSwitcherTab(CONTENTTAB_OPT /*NO L10N*/, "coffee", null, I18N.translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.contentSwitcher.options.label")));
            } else if (!N4Config.FEATURE_PICKUP_DELIVERY_N4POS){
               inlineContentSwitcherTabs.add(new ContentSwitcherTab(CONTENTTAB_PURCHASE /*NO L10N*/, "coffee", null, I18N.translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.contentSwitcher.purchasing.label")));
            }
         }
         // Inventory data applies only to non-root PRODUCT resources, which get the inventory and
         // conversions tabs and a default lots location.
         if (ResourceClassType.VARIANT_ROOT != classType && QuantityBasedResourceType.PRODUCT == type ) {
            if (!N4Config.FEATURE_PICKUP_DELIVERY_N4POS) {
               inlineContentSwitcherTabs.add(new ContentSwitcherTab(CONTENTTAB_INVENTORY/*NO L10N*/, "coffee", null, I18N.translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.contentSwitcher.inventory.label")));
               inlineContentSwitcherTabs.add(new ContentSwitcherTab(CONTENTTAB_CONVERSIONS /*NO L10N*/, "coffee", null, I18N.translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.contentSwitcher.conversions.label")));
            }

            if (applicationData.getServiceLocation().getOtcStorageLocation() != null) {
               m_defaultLotsStorageLocation = new ResourceStorageLocation(applicationData.getServiceLocation().getOtcStorageLocation());
            }

            // Outside inventory context and for persisted resources, an active staff member
            // without the owner role and with additional service locations has the stock view
            // limited to the storage locations of those service locations. In every other case
            // m_selectedStorageLocations keeps its value, where null means all locations.
            if (!m_inventoryContext && !isTransient) {
               StorageLocationAllStorageLocationsScope scope1 = null;
               PDORef<IndividualContact> currentStaff = N4Factory.getInstance().getUserConfig().getCurrentStaff();
               if (currentStaff.getObject() != null) {
                  StaffRole staffRole = currentStaff.getObject().getStaffRole();
                  if(staffRole != null && Boolean.TRUE.equals(staffRole.getIsActiveStaff()) && !Boolean.TRUE.equals(currentStaff.getObject().getOwnerRole())){
                     if(staffRole.getAdditionalServiceLocations().size() != 0){
                        scope1 = new StorageLocationAllStorageLocationsScope();

                        scope1.targetsServiceLocation = staffRole.getAdditionalServiceLocations().stream().collect(Collectors.toList());
                     }
                  }
               }
               if(scope1 != null) {
                  // The fetched locations replace any earlier selection, and null entries from the
                  // data source are skipped. This promise is collected and awaited before the
                  // final setup step.
                  contentSetupPromise = scope1.createDataSource().fetchAll().then(source -> {
                     m_selectedStorageLocations = new ArrayList<>();
                     long numberOfItems = source.getNumberOfItems();
                     for (long i = 0; i < numberOfItems; i++) {
                        StorageLocation location = source.get(i);
                        if (location != null) {
                           m_selectedStorageLocations.add(location);
                        }
                     }
                     return null;
                  }, Promise.emptyFailureHandler());
               }
            }
         }

         // Only variant roots get the variants tab; features and media below are added for every
         // resource.
         if (ResourceClassType.VARIANT_ROOT == classType) {
            inlineContentSwitcherTabs.add(new ContentSwitcherTab(CONTENTTAB_VFD /*NO L10N*/, "coffee", null, I18N.translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.contentSwitcher.variants.label")));
         }

         inlineContentSwitcherTabs.add(new ContentSwitcherTab(CONTENTTAB_FEAT /*NO L10N*/, "coffee", null, I18N.translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.contentSwitcher.features.label")));

         if (IntendedUse.SELL == intendedUse && !N4Config.FEATURE_PICKUP_DELIVERY_N4POS) {
            inlineContentSwitcherTabs.add(new ContentSwitcherTab(CONTENTTAB_RELATED /*NO L10N*/, "coffee", null, I18N.translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.contentSwitcher.related.label")));
         }

         inlineContentSwitcherTabs.add(new ContentSwitcherTab(CONTENTTAB_MEDIA /*NO L10N*/, "coffee" /*NO L10N*/, null, I18N.translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.contentSwitcher.media.label")));

         if (N4Config.FEATUREPREVIEW_CUWO_DEBUG) {
            inlineContentSwitcherTabs.add(new ContentSwitcherTab(CONTENTTAB_CUWO_DEBUG /*NO L10N*/, "apptitledebug" /*NO L10N*/, null, "CUWO-Debug" /*NO L10N*/));
         }

         // look up the requested default tab, if any
         ContentSwitcherTab defaultTab = null;
         if (m_defaultTabIdentifier != null) {
            for (ContentSwitcherTab tab : inlineContentSwitcherTabs) {
               if (StringHelper.equals(m_defaultTabIdentifier, tab.identifier)) {
                  defaultTab = tab;
                  break;
               }
            }
         }
         contentSwitcher = new ContentSwitcher(inlineContentSwitcherTabs.toArray(new ContentSwitcherTab[inlineContentSwitcherTabs.size()]), defaultTab);
         contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;

         // Decides whether the sales section shows the reference price unit field or the footer
         // link that adds it.
         m_hasReferencePriceUnitField = qbr.getReferencePriceUnit() != null;

         // Has to run after the CDO is set, because it reads the resource's class type and object
         // state.
         initActionMenu();

         Promise<?, ?> finalContentSetupPromise = contentSetupPromise;
         boolean isTransientCopy = isTransient;
         // A null location promise is replaced by an already successful one, so Promise.all always
         // gets two entries. Transient resources then go through setupCreate; persisted ones go
         // through setupAndDefaultSalesPrice.
         return Promise.all(Arrays.asList(loadConversions(qbr), finalContentSetupPromise == null ? Promise.success(null) : finalContentSetupPromise)).then(x -> {
            if (isTransientCopy) {
               return N4ResourceUIHelper.setupCreate((ResourceCDO) m_cdo, getAction());
            } else {
               return N4ResourceUIHelper.setupAndDefaultSalesPrice((ResourceCDO) m_cdo);
            }
         }, Promise.emptyFailureHandler());
      }, Promise.emptyFailureHandler());
   }

   /**
    * Fetches rules only when the resource reports incoming or outgoing conversion rules. A null
    * primary result leaves both lists unchanged, and the no-rules case returns an already resolved
    * promise.
    */
   private Promise<Void, ?> loadConversions(QuantityBasedResource qbr){
      if(Boolean.TRUE.equals(qbr.getHasIncomingConversionRules()) || Boolean.TRUE.equals(qbr.getHasOutgoingConversionRules())) {
         return ConversionRulesUtility.getConversionsForResource(qbr.getDOReference(false)).then(data -> {
            GetConversionsforResourceResult result = data.primaryResult;
            if(result != null) {
               for(AbstractConversionRule incomingConversion : result.getIncomingConversions()){
                  m_incomingConversionRules.push(incomingConversion);
               }
               for(AbstractConversionRule outgoingConversion : result.getOutgoingConversions()){
                  m_outgoingConversionRules.push(outgoingConversion);
               }
            }
            return null;
         }, Promise.emptyFailureHandler());
      } else {
         return Promise.when(null);
      }
   }

   @Override
   public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
      QuantityBasedResource qbr = m_cdo.getPdo();

      if (tab == null || CONTENTTAB_SALES.equals(tab.identifier)) {
         DetailContent detailContent = new DetailContent();
         // Remembered so addReferencePriceUnitField can replace the sales section inside this
         // content later.
         m_salesContent = detailContent;
         detailContent.addSection(createSalesSection());

         // The save button exists only for transient resources, so this only refreshes its enabled
         // state while the footer toolbar is shown.
         if (m_saveButton != null) {
            m_saveButton.setEnabled(canConfirm());
         }
         return detailContent;
      }else if(CONTENTTAB_PURCHASE.equals(tab.identifier)) {

         return createPurchaseContent(qbr);

      } else if(CONTENTTAB_CONSTRAINTS.equals(tab.identifier)){
         return new N4ConstraintsContent(qbr, getAction());
      }else if (CONTENTTAB_INVENTORY.equals(tab.identifier)) {
         return createDetailContent();
      } else if (CONTENTTAB_VFD.equals(tab.identifier)) {

         // The variants tab and the features tab use the same features UI and differ only in the
         // boolean flag (true here, false for features). Changes in either trigger
         // schedulePersist.
         CollectionContent collectionContent = new CollectionContent();
         N4FeaturesCollectionUI featuresUI = new N4FeaturesCollectionUI(collectionContent, m_cdo, true, getAction());
         featuresUI.setChangeHandler(o -> schedulePersist());
         return collectionContent;

      } else if (CONTENTTAB_RAWMATERIAL.equals(tab.identifier)) {

         CollectionContent collectionContent = new CollectionContent();
         new N4RawMaterialsCollectionUI(collectionContent, m_cdo, getAction()).setChangeHandler(o -> schedulePersist());

         return collectionContent;
      } else if (CONTENTTAB_OPT.equals(tab.identifier)) {
         CollectionContent collectionContent = new CollectionContent();

         // The options UI gets persist() as its callback and also schedules a persist on model
         // changes. Empty groups are removed, and the instance is kept in m_optionsUI.
         final N4ResourceOptionsCollectionUI optionsCollectionUI = new N4ResourceOptionsCollectionUI(m_cdo, collectionContent, QuantityBasedResource.class, data -> persist(), getAction());

         collectionContent.delegate = optionsCollectionUI.getCollectionContentDelegate();
         collectionContent.displayModes = new CollectionDisplayMode[] {optionsCollectionUI.getDisplayMode()};
         optionsCollectionUI.setOnModelChangeHandler(changed -> schedulePersist());
         optionsCollectionUI.setRemoveEmptyGroups(true);

         m_optionsUI = optionsCollectionUI;

         return collectionContent;
      } else if(CONTENTTAB_CONVERSIONS.equals(tab.identifier)){
         // The conversions UI works on the lists loaded by loadConversions in setup.
         return new N4ConversionsCollectionUI(m_cdo, m_incomingConversionRules, m_outgoingConversionRules, getAction()).getContent();
      } else if (CONTENTTAB_FEAT.equals(tab.identifier)) {

         CollectionContent collectionContent = new CollectionContent();
         N4FeaturesCollectionUI featuresUI = new N4FeaturesCollectionUI(collectionContent, m_cdo, false, getAction());
         featuresUI.setChangeHandler(o -> schedulePersist());
         return collectionContent;

      } else if (CONTENTTAB_RELATED.equals(tab.identifier)) {

         CollectionContent collectionContent = new CollectionContent();
         final N4OptionalResourcesCollectionUI optionalResourcesCollectionUI = new N4OptionalResourcesCollectionUI(collectionContent, m_cdo, getAction());
         collectionContent.delegate = optionalResourcesCollectionUI.getCollectionContentDelegate();
         collectionContent.displayModes = new CollectionDisplayMode[] {optionalResourcesCollectionUI.getDisplayMode()};
         optionalResourcesCollectionUI.setOnModelChangeHandler(changed -> schedulePersist());

          return collectionContent;
      } else if(CONTENTTAB_CUWO_DEBUG.equals(tab.identifier)) {
         return createCUWODebugContent();
      } else if (CONTENTTAB_MEDIA.equals(tab.identifier)) {
         final ActionBase action = getAction();
         // The media section edits the identity images of the PDO. The immutable PDO is passed
         // alongside, and the descriptions content binds the description, long description and
         // tags properties by name.
         final N4ResourceMediaCollectionSection mediaCollectionSection = new N4ResourceMediaCollectionSection(qbr.getIdentityImages(), action,
               m_cdo.getImmutablePdo(), I18N.translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.headerEditor.media.title"));

         return new N4DescriptionsContent(qbr, "description", "longDescription", "tags", mediaCollectionSection, action);
      } else {
         return new DetailContent();
      }
   }

   /**
    * The stock table and the inventory and lots buttons appear only for persisted resources. The
    * tracking, lots and unit fields appear for transient ones too.
    */
   private ContentViewContent createDetailContent() {
      DetailContent detailContent = new DetailContent();

      QuantityBasedResource qbr = m_cdo.getPdo();

      boolean isTransient = ObjectState.TRANSIENT == qbr.getObjectState();
      TextButtonAction manageLotsAction = null;
      TextButtonAction manageInventoryButton = null;
      if (!isTransient) {
         m_stockSection = new OutputSection();
         updateStockSection();
         detailContent.addSection(m_stockSection);

         // The manage-inventory button always opens in INCREASE mode, unlike the primary action,
         // which lets the user pick a mode.
         if(N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_inventory_manageInventory")) {
            manageInventoryButton = new TextButtonAction();
            manageInventoryButton.label = I18N.translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.manageInventoryButton.label");
            manageInventoryButton.type = ActionType.NORMAL;
            manageInventoryButton.onTriggered.add(action -> manageInventory(N4InventoryModificationMode.INCREASE));
         }

         if (N4Config.FEATUREPREVIEW_LOTS) {
            manageLotsAction = new TextButtonAction();
            manageLotsAction.label = I18N.translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.manageLotsButton.label");
            manageLotsAction.type = ActionType.NORMAL;
            manageLotsAction.onTriggered.add(action -> {
               Navigation navigation = getAction().getNavigation();
               navigation.presentAsContextPopup(new N4ManageLotsViewController(qbr, m_defaultLotsStorageLocation != null ? Collections.singletonList(m_defaultLotsStorageLocation) : Collections.emptyList()), navigation.getTopLayer(), LayerSize.M, false);
            });
            // The lots button starts enabled only when useLots is TRUE; the change handler below
            // keeps it in step after that.
            manageLotsAction.setEnabled(Boolean.TRUE.equals(qbr.getUseLots()));
         }

         // With both buttons the order is inventory then lots; with one, the array holds just that
         // button.
         if (manageInventoryButton != null || manageLotsAction != null) {
            // section with inventory buttons:
            ActionSection actionSection = new ActionSection();
            final TextButtonAction[] actions;
            if (manageInventoryButton != null && manageLotsAction != null) {
               actions = new TextButtonAction[] { manageInventoryButton, manageLotsAction };
            } else {
               actions = new TextButtonAction[1];
               if (manageLotsAction != null) {
                  actions[0] = manageLotsAction;
               } else {
                  actions[0] = manageInventoryButton;
               }
            }
            actionSection.actions = actions;
            actionSection.actionSize = ItemSize3.M;
            detailContent.addSection(actionSection);
         }
      }

      InputSection inventoryInputSection = new InputSection();

      // inventory tracking
      InputFieldSet inventoryTrackingInputFieldSet = new InputFieldSet();
      BooleanInputField inventoryTrackingField = N4ResourceUIHelper.createInventoryTrackingField(qbr);
      final TextButtonAction finalManageLotsAction = manageLotsAction;

      // use lots
      BooleanInputField trackLotsOnSaleFulfillmentField;
      // The lots field exists only when the lots feature preview is on, and the handler below
      // touches it only under the same flag, so it is never dereferenced while null.
      if (N4Config.FEATUREPREVIEW_LOTS) {
         trackLotsOnSaleFulfillmentField = new BooleanInputField();
      } else {
         trackLotsOnSaleFulfillmentField = null;
      }

      // Recomputes the dependent UI from the current flags. For example, with useLots on and
      // trackInventory on, requireLotForSalesFulfillment is forced to TRUE and shown read-only.
      // With useLots on and trackInventory off, the field becomes editable. With useLots off, the
      // lots button is disabled and the field is read-only. The footer description is chosen from
      // trackInventory.
      final Consumer<Void> inventoryTrackingInputValueChangeHandler = o -> {
         boolean trackInventoryEnabled = Boolean.TRUE.equals(qbr.getTrackInventory());
         boolean useLotsEnabled = Boolean.TRUE.equals(qbr.getUseLots());

         inventoryTrackingInputFieldSet.setDescription(new StructuredText(
               I18N.translate(trackInventoryEnabled ?
                     "n4.ui.sharedappcomponents.resources.tools.uihelper.inventoryTrackingInputFieldSet.footer.off" :
                     "n4.ui.sharedappcomponents.resources.tools.uihelper.inventoryTrackingInputFieldSet.footer.on")));


         if (N4Config.FEATUREPREVIEW_LOTS) {
            if (useLotsEnabled) {

               if (finalManageLotsAction != null) {
                  finalManageLotsAction.setEnabled(true);
               }

               if (trackInventoryEnabled) {

                  qbr.setRequireLotForSalesFulfillment(Boolean.TRUE);
                  trackLotsOnSaleFulfillmentField.setAccessLimitation(AccessLimitation.READ_ONLY);

               } else {

                  trackLotsOnSaleFulfillmentField.setAccessLimitation(AccessLimitation.NO);

               }
            } else {

               if (finalManageLotsAction != null) {
                  finalManageLotsAction.setEnabled(false);
               }

               trackLotsOnSaleFulfillmentField.setAccessLimitation(AccessLimitation.READ_ONLY);
            }
         }
      };

      // The computed binding runs the change handler only when set reports that the value actually
      // changed, so writing the same value does not recompute the fields.
      inventoryTrackingField.binding = Bindings.bidiBindComputed(qbr, k -> (Boolean) k.get("trackInventory"), (k, v) -> {
         boolean changed = k.set("trackInventory", v);
         if (changed) {
            inventoryTrackingInputValueChangeHandler.accept(null);
         }
         return changed;
      });
      inventoryTrackingInputFieldSet.addField(inventoryTrackingField);
      inventoryInputSection.addFieldSet(inventoryTrackingInputFieldSet);

      if (N4Config.FEATUREPREVIEW_LOTS) {

         // use lots section
         InputFieldSet useLotsSection = new InputFieldSet();
         BooleanInputField useLotsField = new BooleanInputField();
         useLotsField.label = I18N.translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.useLots.label");
         useLotsField.binding = Bindings.bidiBindComputed(qbr, k -> (Boolean)k.get("useLots"), (k, v) -> {
            boolean changed = k.set("useLots", v);
            if(changed) {
               inventoryTrackingInputValueChangeHandler.accept(null);
            }
            return changed;
         });
         useLotsField.displayMode = BooleanValueDisplayMode.SWITCHER;
         useLotsSection.addField(useLotsField);

         trackLotsOnSaleFulfillmentField.label = I18N.translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.trackLotsOnSaleFulfillment.label");
         trackLotsOnSaleFulfillmentField.binding = Bindings.bidiBind(qbr, "requireLotForSalesFulfillment");
         trackLotsOnSaleFulfillmentField.displayMode = BooleanValueDisplayMode.SWITCHER;
         useLotsSection.addField(trackLotsOnSaleFulfillmentField);

         inventoryInputSection.addFieldSet(useLotsSection);
      }

      // Applies the initial state once, after every field the handler touches has been created and
      // bound.
      inventoryTrackingInputValueChangeHandler.accept(null);


      // tracking unit / display unit section
      InputField trackingUnitField =  N4ResourceUIHelper.createTrackingUnitField(qbr);
      // The tracking unit is shown but cannot be edited here; the display unit next to it stays
      // editable.
      trackingUnitField.accessLimitation = AccessLimitation.READ_ONLY;
      InputFieldSet unitFieldSet = new InputFieldSet();
      unitFieldSet.addField(trackingUnitField);
      unitFieldSet.addField(N4ResourceUIHelper.createDisplayUnitField(qbr, false));
      inventoryInputSection.addFieldSet(unitFieldSet);

      detailContent.addSection(inventoryInputSection);

      return detailContent;
   }

   private ContentViewContent createPurchaseContent(QuantityBasedResource qbr) {

      InputSection purchaseInputSection = createPurchaseContentInfoSection(qbr);
      CollectionSection<?> purchaseSupplierList = createPurchaseContentSuppliersSection(qbr);

      // Purchasing shows the unit and price inputs first, then the supplier list.
      return new DetailContent(Arrays.asList(new TitledSection[] { purchaseInputSection, purchaseSupplierList }));
   }

   private InputSection createPurchaseContentInfoSection(QuantityBasedResource qbr) {

      UnitOfMeasure displayUnit = N4ResourceUIHelper.getDisplayUnit(qbr);
      QuantityInputField<UnitOfMeasure> purchaseUnitField = N4ResourceUIHelper.createPurchaseUnitField(qbr, displayUnit);
      MoneyInputField purchasePriceField = N4ResourceUIHelper.createPurchasePriceField(qbr, ((QuantityBasedResourceCDO)m_cdo).defaultCurrency);
      BooleanInputField availableForPurchasingField = N4ResourceUIHelper.createAvailableForPurchasingField(qbr);

      InputSection inputSection = new InputSection();
      // In mobile mode the fields are stacked in one field set. Otherwise unit and price share one
      // compound field, and purchasing availability sits in a second column.
      if (N4GlobalConfig.USE_MOBILE_MODE) {
         // use multiple field sets
         InputFieldSet fieldSet = new InputFieldSet();
         fieldSet.addField(purchaseUnitField);
         fieldSet.addField(purchasePriceField);
         fieldSet.addField(availableForPurchasingField);
         inputSection.addFieldSet(fieldSet);
      } else {
         // use compound field set
         CompoundInputField purchaseUnitCompoundField = new CompoundInputField();
         purchaseUnitCompoundField.fields = new InputField[] { purchaseUnitField, purchasePriceField };
         CompoundInputField availableForPurchasingCompoundField = new CompoundInputField();
         availableForPurchasingCompoundField.fields = new InputField[] { availableForPurchasingField };
         CompoundInputFieldSet compoundInputFieldSet = new CompoundInputFieldSet();
         compoundInputFieldSet.numberOfColumns = 2;
         compoundInputFieldSet.addField(purchaseUnitCompoundField);
         compoundInputFieldSet.addField(availableForPurchasingCompoundField);
         inputSection.addFieldSet(compoundInputFieldSet);
      }
      return inputSection;
   }

   /**
    * One template instance shared by every supplier row.
    */
   protected static final TemplateConfig<Supplier> TEMPLATE_PURCHASE_ITEM_SUPPLIER_INFO = new TemplateConfig<>("PurchaseItemSupplierInfo");


   private CollectionSection<?> createPurchaseContentSuppliersSection(QuantityBasedResource qbr) {

      InlineAddItemAction<Supplier> addItemAction = new InlineAddItemAction<>();
      addItemAction.label = I18N.translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.purchaseContent.supplierSection.addItemAction.label");
      // The inline editor can only be confirmed once a supplier is chosen, and confirming just
      // hands back the edited Supplier value to handleAddItem.
      addItemAction.editorProvider = () -> {
         InlineFieldEditor<Supplier, Supplier> inlineFieldEditor = new InlineFieldEditor<>();
         inlineFieldEditor.delegate = new EditorDelegate<InlineFieldEditor<Supplier, Supplier>, Supplier>() {

            @Override
            public boolean canConfirm(InlineFieldEditor<Supplier, Supplier> editor) {
               return editor.getValue().getSupplier() != null;
            }

            @Override
            public Promise<Supplier, ?> confirm(InlineFieldEditor<Supplier, Supplier> editor) {
               return Promise.when(editor.getValue());
            }

            @Override
            public Promise<Void, ?> cancel(InlineFieldEditor<Supplier, Supplier> editor) {
               return Promise.when(null);
            }
         };
         N4SupplierInputField supplierInputField = new N4SupplierInputField();
         supplierInputField.prompt = I18N.translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.purchaseContent.supplierSection.addItemAction.prompt");
         supplierInputField.binding = Bindings.bidiBind(inlineFieldEditor, "value" /*NO L10N*/);

         inlineFieldEditor.field = supplierInputField;
         return inlineFieldEditor;
      };

      CollectionDisplayModeList<Supplier> collectionDisplayMode = new CollectionDisplayModeList<>();
      collectionDisplayMode.emptyCollectionText = I18N.translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.purchaseContent.supplierSection.emptyText");
      collectionDisplayMode.inlineAddItemAction = addItemAction;

      CollectionSection<Supplier> purchaseSupplierList = new CollectionSection<>();
      purchaseSupplierList.setCollection(qbr.getSuppliers());
      purchaseSupplierList.title = I18N.translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.purchaseContent.supplierSection.title");
      purchaseSupplierList.displayMode = collectionDisplayMode;
      purchaseSupplierList.delegate = new CollectionSectionDelegate<Supplier>() {
         @Override
         public void handleItemActivation(CollectionSection<Supplier> section, Supplier selectedItem) {
            N4ResourceSupplierInfoController infoController = new N4ResourceSupplierInfoController(m_cdo, selectedItem);
            getAction().getNavigation().presentAsPopup(infoController, LayerSize.M, false);
         }

         @Override
         public Promise<Void, ?> handleAddItem(CollectionSection<Supplier> section, Supplier itemToAdd) {

            Supplier supplier = itemToAdd;
            // Suppliers are matched by their supplier reference with loose DO-or-reference
            // equality. If the user picks a supplier already in the list, that entry is edited
            // instead of a second one being added.
            Supplier finalExistingSupplier = qbr.getSuppliers().stream().filter(s -> CompareHelper.looseEqualsDOOrRef(s.getSupplier(), supplier.getSupplier())).findAny().orElse(null);
            // in case user picks an existing supplier, we do not create a duplicate, and instead edit the existing one
            return getAction().getNavigation().presentValueEditor(new N4ResourceSupplierInfoEditor(m_cdo, finalExistingSupplier != null ? finalExistingSupplier : supplier)).then(
                  new N4UIControllerPromiseSuccessHandler<>(N4QuantityBasedResourceDetailsViewController.this, result -> {

                     // Nothing changes on cancel. After confirming, a new supplier is inserted at
                     // the start and an existing one is moved to the start, so the list order
                     // reflects the latest edit.
                     if(!result.wasCanceled) {
                        if(finalExistingSupplier == null) {
                           ((DataSet) qbr.getSuppliers()).add(result.value, new NewPosition(PositionType.AT_START));
                        } else {
                           qbr.getSuppliers().move(finalExistingSupplier, new NewPosition(PositionType.AT_START));
                        }
                     }
                     return null;
                  }), Promise.emptyFailureHandler());
         }

         @Override
         public ActionItem[] getContextMenu(CollectionSection<Supplier> section, Supplier item) {
            ActionItem deleteActionItem = new ActionItem();
            deleteActionItem.icon = "trash";
            deleteActionItem.title = I18N.translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.purchaseContent.supplierSection.deleteAction.label");
            deleteActionItem.destructive = true;

            // Deletes straight from the PDO's supplier collection, which is the same collection
            // the section is bound to.
            deleteActionItem.onTriggered.add(action -> {
               m_cdo.getPdo().getSuppliers().delete(item);
            });
            return new ActionItem[]{deleteActionItem};
         }

         @Override
         public TemplateConfig<Supplier> getTemplateConfigForItem(CollectionSection<Supplier> section, Supplier item, CollectionTemplateUseCase usecase) {
            return TEMPLATE_PURCHASE_ITEM_SUPPLIER_INFO;
         }

         @Override
         public boolean canActivateItem(CollectionSection<Supplier> section, Supplier item) {
            return true;
         }

         @Override
         public Object  getImageForItem(CollectionSection<Supplier> section, Supplier item) {
            return null;
         }
      };
      return purchaseSupplierList;
   }

   /**
    * Edits a detached copy of the resource's custom workflow config, or of a new empty config when
    * the resource has none. The copy lives in m_customWorkflowConfigEditSet, which is created once
    * and reused, so unsaved field values survive leaving and reopening the tab.
    */
   private ContentViewContent createCUWODebugContent() {

      QuantityBasedResourceCDO qbrCDO = m_cdo;

      if (m_customWorkflowConfigEditSet == null) {
         CustomWorkflowConfigForResource customWorkflowConfigForResource = qbrCDO.getPdo().getCustomWorkflowConfig();
         m_customWorkflowConfigEditSet = new InMemoryEditSet();
         m_customWorkflowConfig = m_customWorkflowConfigEditSet.getMutableObject(customWorkflowConfigForResource != null ? customWorkflowConfigForResource : new CustomWorkflowConfigForResource());
      }

      InputFieldSet fieldSet = new InputFieldSet();
      fieldSet.addField(createTextIF("Provider", Bindings.bidiBind(m_customWorkflowConfig, "providerID")));
      fieldSet.addField(createTextIF("EP1: configureLineItem", Bindings.bidiBind(m_customWorkflowConfig, "configureLineItemStartURL")));
      fieldSet.addField(createTextIF("EP2: assembleProduct", Bindings.bidiBind(m_customWorkflowConfig, "assembleProductStartURL")));
      fieldSet.addField(createTextIF("EP3: cancelLineItem", Bindings.bidiBind(m_customWorkflowConfig, "cancelLineItemStartURL")));
      fieldSet.addField(createTextIF("EP4: refundLineItem", Bindings.bidiBind(m_customWorkflowConfig, "refundLineItemStartURL")));

      InputSection inputSection = new InputSection();
      inputSection.addFieldSet(fieldSet);

      TextButtonAction saveButton = new TextButtonAction();
      saveButton.label = "Speichern";
      saveButton.type = ActionType.PRIMARY;
      saveButton.onTriggered.add(action -> {
         // Saving requires a provider ID. It commits the edit set and attaches the immutable
         // config to the resource only when the resource has no config yet. Without a provider, an
         // alert is shown and nothing is committed.
         if (m_customWorkflowConfig.getProviderID() != null) {
            m_customWorkflowConfigEditSet.commitChanges();
            QuantityBasedResource qbr = m_cdo.getPdo();
            if (qbr.getCustomWorkflowConfig() == null) {
               qbr.setCustomWorkflowConfig(m_customWorkflowConfigEditSet.getImmutableObject(m_customWorkflowConfig));
            }
            // TODO: persist
         } else {
            PopupAlert alert = PopupAlert.createWithMessage("Cannot save without 'provider'!", PopupAlertActions.getActionsConfirm());
            alert.present(getAction());
         }
      });

      TextButtonAction deleteButton = new TextButtonAction();
      deleteButton.label = "L\u00f6schen";
      deleteButton.type = ActionType.DESTRUCTIVE;
      // Removes the config from the resource and blanks every field of the editing copy, so the
      // form shows empty values afterwards.
      deleteButton.onTriggered.add(action -> {
         QuantityBasedResource qbr = m_cdo.getPdo();
         qbr.setCustomWorkflowConfig(null);
         m_customWorkflowConfig.setProviderID(null);
         m_customWorkflowConfig.setConfigureLineItemStartURL(null);
         m_customWorkflowConfig.setAssembleProductStartURL(null);
         m_customWorkflowConfig.setCancelLineItemStartURL(null);
         m_customWorkflowConfig.setRefundLineItemStartURL(null);
         // TODO: persist
      });

      ActionSection actionSection = new ActionSection();
      actionSection.actions = new TextButtonAction[] {deleteButton, saveButton};

      DetailContent detailContent = new DetailContent();
      detailContent.addSection(inputSection);
      detailContent.addSection(actionSection);
      return detailContent;
   }

   /**
    * Creates a text field with the given label and binding.
    */
   private static TextInputField createTextIF(String l, BidirectionalBinding<String> b) {
      TextInputField field = new TextInputField();
      field.label = l;
      field.binding = b;
      return field;
   }

   @Override
   public Promise<Void, ?> resume() {
      // Resuming tries to apply pending sync changes to the immutable PDO, but only when it
      // reports being out of sync.
      final QuantityBasedResource immutablePdo = m_cdo.getImmutablePdo();
      if (immutablePdo.isOutOfSync()) {
         immutablePdo.tryApplySyncChanges();
      }
      return Promise.when(null);
   }

   @Override
   public TemplateConfig<QuantityBasedResourceCDO> getTemplateConfigForValue(Header<QuantityBasedResourceCDO> header, QuantityBasedResourceCDO value) {
      // The config built in setup, whose custom action opens the identity image editor.
      return m_headerTemplateConfig;
   }

   @Override
   public ActionItem[] getContextMenuForValue(Header<QuantityBasedResourceCDO> header, QuantityBasedResourceCDO value) {
      if (N4Config.DEVELOPER_OPTIONS_ENABLED) {
         // TODO: provide context for solving errors?
      }
      return null;
   }

   private void editIdentityImage() {
      N4IdentityImagesMediaCDO.presentIdentityImageEditor(m_cdo.getPdo(), false, getAction().getNavigation());
   }

   /**
    * Always true here; setup asks this hook before adding the header's edit action.
    */
   protected boolean canEditHeaderValue(Header<QuantityBasedResourceCDO> header, QuantityBasedResourceCDO value) {
      return true;
   }

   /**
    * Persists pending changes first, then turns off auto-persist and opens the identity editor on
    * a mutable copy held in a fresh edit set. This controller is the editor's delegate, so confirm
    * or cancel below must follow to turn auto-persist back on.
    */
   final void handleHeaderValueEdit(Header<QuantityBasedResourceCDO> header, QuantityBasedResourceCDO value) {
      persist().then(cdo -> {
         disableAutoPersist = true;
         m_headerEditorEditSet = new InMemoryEditSet();
         QuantityBasedResource mutablePdo = m_headerEditorEditSet.getMutableObject(m_cdo.getPdo());
         N4QuantityBasedResourceIdentityEditAction editAction = new N4QuantityBasedResourceIdentityEditAction(mutablePdo);
         editAction.delegate = this;
         getAction().getNavigation().presentValueEditor(editAction);
         return null;
      }, Promise.emptyFailureHandler());
   }

   @Override
   public boolean canConfirm(QuantityBasedResource newValue) {
      // The identity editor can be confirmed only while the edited name is non-empty.
      return !StringHelper.isEmpty(newValue.getName());
   }

   @Override
   public Promise<QuantityBasedResource, ?> confirm(QuantityBasedResource value) {
      // The nanoTime suffix gives each save its own marker. If persisting fails, the CDO is
      // reverted to the state it had before this commit, auto-persist is turned off again and the
      // edit set is kept. On success the edit set is dropped and the updated PDO is returned to
      // the editor.
      final String markerName = "save" + System.nanoTime();
      m_cdo.setEditSetMarker(markerName);
      m_headerEditorEditSet.commitChanges();
      disableAutoPersist = false;

      return schedulePersist().then(cdo -> {
         m_headerEditorEditSet = null;
         return m_cdo.getPdo();
      }, e -> {
         disableAutoPersist = true;
         m_cdo.revertToMarker(markerName);
         return e;
      });
   }

   @Override
   public Promise<Void, ?> cancel(QuantityBasedResource value) {
      // Discards the editor's copy without committing and turns auto-persist back on.
      m_headerEditorEditSet = null;
      disableAutoPersist = false;
      return Promise.when(null);
   }

   @Override
   public Promise<Void, ?> handleAddItem(CollectionContent<Object> section, Object itemToAdd) {
      return Promise.when(null);
   }

   /**
    * Builds the sales section for the resource's type. The sales unit is read-only once the
    * resource is persisted with a unit. Gift cards and category vouchers get a voucher tax
    * category field and a plain money price. Product vouchers show their tax name beside a money
    * price. Escrow-out gets a money price. Every other type gets a price with tax handling plus
    * optional take-away pricing.
    */
   private InputSection createSalesSection() {
      QuantityBasedResource qbr = m_cdo.getPdo();

      InputSection salesSection = new InputSection();
      InputField salesUnit = N4ResourceUIHelper.createSalesUnitField(qbr);
      m_salesUnitField = salesUnit;
      if (ObjectState.TRANSIENT != qbr.getObjectState() && qbr.getUnit() != null) {
         salesUnit.accessLimitation = AccessLimitation.READ_ONLY;
      }
      InputField pricePerUnit = null;
      InputField takeAwayPricePerUnit = null;

      QuantityBasedResourceType type = qbr.getType();
      if (QuantityBasedResourceType.GIFT_CARD == type || QuantityBasedResourceType.CATEGORY_VOUCHER == type) {

         InputFieldSet cvSection = new InputFieldSet();
         N4VoucherTaxCategoryInputField taxCategoryIF = N4ResourceUIHelper.createVoucherTaxCategoryField(qbr, false);
         // The no-tax category removed from the options in setup is handed over separately, and
         // the option list is the filtered m_taxCategories.
         taxCategoryIF.setNoTaxValue(m_noTaxCategory);
         taxCategoryIF.options = m_taxCategories;
         cvSection.addField(taxCategoryIF);
         salesSection.addFieldSet(cvSection);

         pricePerUnit = N4ResourceUIHelper.createSalesPricePerUnitMoneyField(qbr, m_cdo.defaultCurrency);

      } else if (QuantityBasedResourceType.PRODUCT_VOUCHER == type) {

         MoneyInputField salesPricePerUnitMoneyField = N4ResourceUIHelper.createSalesPricePerUnitMoneyField(qbr, m_cdo.defaultCurrency);
         pricePerUnit = salesPricePerUnitMoneyField;
         String taxName = N4VoucherTaxCategoryInputField.getTaxName(qbr.getTaxCategory());
         if (taxName != null) {
            SupplementalValueConfig supplementalValueConfig = new SupplementalValueConfig();
            supplementalValueConfig.binding = Bindings.bindConstant(taxName);
            salesPricePerUnitMoneyField.setSupplementalValueConfig(supplementalValueConfig);
         }

      } else if (QuantityBasedResourceType.ESCROW_OUT == type) {

         pricePerUnit = N4ResourceUIHelper.createSalesPricePerUnitMoneyField(qbr, m_cdo.defaultCurrency);

      } else {

         pricePerUnit = N4ResourceUIHelper.createSalesPricePerUnitField(qbr, m_cdo.defaultCurrency, m_cdo.orgCountry);

         // Add TakeAwayPrice depending on the RegisterConfiguration settings and availability
         if (qbr.getTakeAwayPricePerUnit() != null || m_wantsTakeAwaysPrice) {
            takeAwayPricePerUnit = N4ResourceUIHelper.createSalesPricePerUnitField(qbr, "takeAwayPricePerUnit",
                  "priceIsGross", "taxCategory", m_cdo.defaultCurrency, m_cdo.orgCountry);
            takeAwayPricePerUnit.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.takeAwayPricePerUnitInputField.label");
            takeAwayPricePerUnit.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.takeAwayPricePerUnitInputField.callToAction");
            takeAwayPricePerUnit.prompt = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.takeAwayPricePerUnitInputField.prompt");
         } else if (pricePerUnit instanceof PriceInputField && m_hasTakeAwayPrices) {
            ActionItem action = new ActionItem();
            action.icon = "plus";
            action.onTriggered.add(item -> {
               m_wantsTakeAwaysPrice = true;
               // Sets the flag and rebuilds the content on the UI thread, so the next
               // createSalesSection adds the take-away field.
               N4UISyncWithUIThread.syncWithUIThread(this, () -> {
                  invalidateContent();
               });

            });
            ((PriceInputField)pricePerUnit).setCustomAction(action);
         }
      }

      FieldSet priceSection;
      // On desktop the compound field set has 2 columns, or 3 when a take-away price is present,
      // matching the number of fields in the compound field.
      if (N4GlobalConfig.USE_MOBILE_MODE) {
         InputFieldSet fieldSet = new InputFieldSet();
         priceSection = fieldSet;
         fieldSet.addField(salesUnit);
         fieldSet.addField(pricePerUnit);
         if (takeAwayPricePerUnit != null) {
            fieldSet.addField(takeAwayPricePerUnit);
         }
      } else {
         CompoundInputFieldSet fieldSet = new CompoundInputFieldSet();
         priceSection = fieldSet;
         CompoundInputField compoundField = new CompoundInputField();
         if (takeAwayPricePerUnit != null) {
            fieldSet.numberOfColumns = 3;
            compoundField.fields = new InputField[] { salesUnit, pricePerUnit, takeAwayPricePerUnit };
         } else {
            fieldSet.numberOfColumns = 2;
            compoundField.fields = new InputField[] { salesUnit, pricePerUnit };
         }
         fieldSet.addField(compoundField);
      }

      // The footer link for adding a reference price unit is left out for gift cards, category
      // vouchers, and resources that already have a reference price unit.
      if(type != QuantityBasedResourceType.GIFT_CARD && type != QuantityBasedResourceType.CATEGORY_VOUCHER && !m_hasReferencePriceUnitField) {
         StructuredText actionDescriptionText = new StructuredText(I18N.translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.priceSection.footer"));
         actionDescriptionText.onAction = action -> {
            addReferencePriceUnitField();
            return null;
         };
         priceSection.footer = new TextInlineFooter(Bindings.bindConstant(actionDescriptionText));
      }
      salesSection.addFieldSet(priceSection);

      if(m_hasReferencePriceUnitField){
         ValueAnchorFieldSet valueAnchorFieldSet = new ValueAnchorFieldSet();
         valueAnchorFieldSet.addField(N4ResourceUIHelper.createReferencePriceUnitField(m_cdo));
         salesSection.addFieldSet(valueAnchorFieldSet);
      }

      InputFieldSet fieldsSet = new InputFieldSet();

      fieldsSet.addField(N4ResourceUIHelper.createAvailableForSalesField(qbr));

      // When there is a sales-channel footer, the fields gathered so far are closed off in their
      // own set and the channel field gets a set with that footer. A fresh set then collects the
      // sales types and category. Without a footer, the channel field simply joins the shared set.
      if(m_hasMultipleSalesChannels){
         TextInlineFooter salesChannelChangesText = N4ResourceUIHelper.createSalesChannelChangePriceFooterText(m_cdo, getAction(), m_hasTakeAwayPrices);
         if(salesChannelChangesText != null) {
            salesSection.addFieldSet(fieldsSet);
            InputFieldSet salesChannelFieldSet = new InputFieldSet();
            salesChannelFieldSet.footer = salesChannelChangesText;
            salesChannelFieldSet.addField(N4ResourceUIHelper.createSalesChannelField(qbr, true));
            salesSection.addFieldSet(salesChannelFieldSet);
            fieldsSet = new InputFieldSet();
         } else {
            fieldsSet.addField(N4ResourceUIHelper.createSalesChannelField(qbr, true));
         }
      }
      fieldsSet.addField(N4ResourceUIHelper.createSalesTypesField(qbr));
      N4SalesCategoryInputField salesCategoryField = N4ResourceUIHelper.createSalesCategoryField(qbr);
      fieldsSet.addField(salesCategoryField);
      // Variants show their sales category as read-only.
      if(ResourceClassType.VARIANT == qbr.getClassType()) {
         salesCategoryField.accessLimitation = AccessLimitation.READ_ONLY;
      }

      salesSection.addFieldSet(fieldsSet);

      QuantityBasedResourceType qbrType = qbr.getType();
      if (QuantityBasedResourceType.ESCROW == qbrType || QuantityBasedResourceType.ESCROW_OUT == qbrType) {
         salesSection.addFieldSet(new InputFieldSet(Collections.singletonList(N4ResourceUIHelper.createEscrowSupplierField(qbr))));
      }

      // Every type except escrow-out gets the exclude-from-discounts field.
      if (qbr.getType() != QuantityBasedResourceType.ESCROW_OUT){
         InputFieldSet discountExcludeFieldSet = new InputFieldSet();
         discountExcludeFieldSet.addField(N4ResourceUIHelper.createExcludeFromDiscountsField(qbr));
         salesSection.addFieldSet(discountExcludeFieldSet);
      }
      m_salesSection = salesSection;
      return salesSection;
   }

   /**
    * Only runs after the reference price unit editor is confirmed. The old sales section is then
    * replaced at the same index: for example, a section at index 0 is removed and rebuilt at 0,
    * now with the anchor field and without the footer link. With no previous section, the new one
    * is inserted at index 0.
    */
   private void addReferencePriceUnitField() {

      getAction().getNavigation().presentValueEditor(N4ResourceUIHelper.createValueEditorForReferencePriceUnit(m_cdo.getPdo())).then(v -> {
         if (!v.wasCanceled) {
            m_hasReferencePriceUnitField = true;
            int index = 0;
            if (m_salesSection != null) {
               index = m_salesContent.getSections().findIndex((titledSection, i) -> titledSection == m_salesSection);
               m_salesContent.removeSection(index);
            }
            m_salesContent.addSection(createSalesSection(), index);
         }
         return null;
      }, Promise.emptyFailureHandler());
   }

   private void manageInventory(PrimaryActionOption option) {
      manageInventory(N4InventoryModificationMode.valueOf(option.identifier));
   }

   /**
    * Transient root and resource objects are reported to the create handler before the inventory
    * popup opens and again when it completes. The completion handler also refreshes the stock
    * table and removes the footer toolbar.
    */
   private void manageInventory(N4InventoryModificationMode mode) {
      List<QuantityBasedResource> resourceToCreate = null;
      if (m_createResourceHandler != null) {
         resourceToCreate = new ArrayList<>(2);
         QuantityBasedResource root = m_cdo.getRoot();
         if (root != null && ObjectState.TRANSIENT == root.getObjectState()) {
            resourceToCreate.add(root);
         }
         QuantityBasedResource resource = m_cdo.getPdo();
         if (ObjectState.TRANSIENT == resource.getObjectState()) {
            resourceToCreate.add(resource);
         }

         if (!resourceToCreate.isEmpty()) {
            m_createResourceHandler.accept(resourceToCreate);
         }
      }

      N4InventoryManagmentViewController controller = new N4InventoryManagmentViewController(m_cdo, m_selectedStorageLocations);
      controller.setInventoryModificationMode(mode);

      final List<QuantityBasedResource> finalResourceToCreate = resourceToCreate;

      controller.setCompletionHandler(result -> {

         // reapply pending out of sync deltas if they match the current revision
         QuantityBasedResource pdo = m_cdo.getPdo();
         if (pdo.isOutOfSync()) {
            VersionDelta outOfSyncDelta = pdo.getOutOfSyncDelta();
            // A pending out-of-sync delta is applied only if its base revision and minor revision
            // equal the PDO's current ones. For example, a delta based on 7.2 applies to a PDO at
            // 7.2 and is then cleared; against 8.0 it is left pending.
            if(outOfSyncDelta.getBaseRevision().longValue() == pdo.getRevision() && outOfSyncDelta.getBaseMinorRevision().longValue() == pdo.getMinorRevision()){
               m_cdo.executeWithoutChanges(o -> outOfSyncDelta.getDelta().applyTo(pdo));
               pdo.setOutOfSyncDelta(null);
            }
         }

         updateStockSection();

         getFooterArea().removeAllToolbars();
         m_saveButton = null;

         if(m_createResourceHandler != null && !finalResourceToCreate.isEmpty()){
            m_createResourceHandler.accept(finalResourceToCreate);
         }
      });

      Navigation navigation = getAction().getNavigation();
      // Opens the inventory screen as an extra-large context popup over the current top layer.
      navigation.presentAsContextPopup(controller, navigation.getTopLayer(), LayerSize.XL, false);

   }

   /**
    * Returns a new list, which updateStockSection may sort in place. With a selection, only
    * storage locations whose location ID is among the selected IDs remain; without one, all of
    * them do.
    */
   private List<ResourceStorageLocation> getResourceStorageLocations() {
      QuantityBasedResource qbr = m_cdo.getPdo();
      if(m_selectedStorageLocations != null) {
         Set<String> selectedLocationIDs = m_selectedStorageLocations.stream().map(loc -> loc.getID()).collect(Collectors.toSet());
         return qbr.getStorageLocations().stream().filter(sl -> selectedLocationIDs.contains(sl.getLocation().getID())).collect(Collectors.toList());
      } else {
         return qbr.getStorageLocations().stream().collect(Collectors.toList());
      }
   }

   /**
    * Returns null when the location or its display info is missing; these nameless entries sort
    * last in the stock table.
    */
   private static String getLocationRefName(ResourceStorageLocation s) {
      DORef location = s.getLocation();
      DisplayInfo displayInfo = location != null ? location.getDisplayInfo() : null;
      return displayInfo != null ? displayInfo.getName() : null;
   }

   /**
    * Does nothing until createDetailContent has created the stock section, which happens only for
    * persisted resources. Each call rebuilds the table from scratch: one column per shown location
    * plus a total column.
    */
   private void updateStockSection() {
      if (m_stockSection == null) {
         return;
      }

      QuantityBasedResource qbr = m_cdo.getPdo();

      // sorted by location name
      List<ResourceStorageLocation> storageLocations = getResourceStorageLocations();
      // Named locations sort alphabetically and come before unnamed ones. For example, B, unnamed,
      // A becomes A, B, unnamed.
      Collections.sort(storageLocations, (sl1, sl2) -> {
         String loc1 = getLocationRefName(sl1);
         String loc2 = getLocationRefName(sl2);
         if (loc1 != null && loc2 != null) {
            return loc1.compareTo(loc2);
         } else if (loc1 != null || loc2 != null) {
            return loc1 != null ? -1 : 1;
         }
         return 0;
      });

      // Removes index 0 once for every existing field set, which empties the section before the
      // new table is added.
      for (int i = m_stockSection.getFieldSets().size(); i > 0; i--) {
         m_stockSection.removeFieldSet(0);
      }
      UnitOfMeasure displayUnit = N4ResourceUIHelper.getDisplayUnit(qbr);
      FixedPoint6 displayMultiplier = N4ResourceUIHelper.getMultiplierForDisplayFormat(qbr);
      boolean hasIncomingConversionRules = Boolean.TRUE.equals(qbr.getHasIncomingConversionRules());

      List<TableOutputField<?>> stockInfoFields = new ArrayList<>();
      for (int i = 0, len = storageLocations.size(); i < len; i++) {
         ResourceStorageLocation s = storageLocations.get(i);
         InventoryItemStockInfoTemplateValue templateValue = createStockInfoTemplateValue(s.getKpi(), null, displayMultiplier, displayUnit, hasIncomingConversionRules);

         TableOutputField<InventoryItemStockInfoTemplateValue> field = new TableOutputField<>();
         field.label = getLocationRefName(s);
         field.value = Bindings.bindConstant(templateValue);
         stockInfoFields.add(field);
      }

      // total over all shown locations:
      InventoryItemStockInfoTemplateValue templateValue;
      // With a location selection the total is the sum of the shown locations' KPIs; without one
      // it is the resource's overall inventory KPI.
      if(m_selectedStorageLocations != null) {
         templateValue = createStockInfoTemplateValue(null, storageLocations.stream().map(sl -> sl.getKpi()).collect(Collectors.toList()), displayMultiplier, displayUnit, hasIncomingConversionRules);
      } else {
         InventoryKPI inventoryKPI = qbr.getInventoryKPI();
         templateValue = createStockInfoTemplateValue(inventoryKPI, null, displayMultiplier, displayUnit, hasIncomingConversionRules);
      }
      TableOutputField<InventoryItemStockInfoTemplateValue> field = new TableOutputField<>();
      field.label = I18N.translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.stockSection.all");
      field.value = Bindings.bindConstant(templateValue);
      stockInfoFields.add(field);

      HorizontalTableOutputFieldSet stockFieldSet = new HorizontalTableOutputFieldSet(Collections.singletonList(new TableOutputFieldGroup(stockInfoFields)));
      stockFieldSet.numberOfColumns = storageLocations.size() + 1;
      m_stockSection.addFieldSet(stockFieldSet);
   }

   /**
    * A single kpi takes precedence; otherwise the values are summed over kpis. With no kpi and a
    * null or empty list, every quantity is shown as the fallback text with no status. Raw KPI
    * counts are scaled by the display multiplier into the display unit before formatting.
    */
   private static InventoryItemStockInfoTemplateValue createStockInfoTemplateValue(InventoryKPI kpi, List<InventoryKPI> kpis, FixedPoint6 displayMultiplier, UnitOfMeasure displayUnit, boolean showVirtualStock) {
      InventoryItemStockInfoTemplateValue templateValue = new InventoryItemStockInfoTemplateValue();
      String fallbackQuantity = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_inventoryitem_InventoryItemStockInfoTemplateValue.fallbackQuantity");
      if (kpi == null && (kpis == null || kpis.isEmpty())) {
         templateValue.setCurrentStockQuantity(fallbackQuantity);
         templateValue.setDisposedQuantity(fallbackQuantity);
         templateValue.setAvailableQuantity(fallbackQuantity);
         templateValue.setAvailableQuantityStatusLevel(StatusLevel.NONE);
      } else {
         long currentStock;
         long disposedQuantity;
         long availableOrShortageStock;
         if (kpi != null) {
            currentStock = N4ResourceUIHelper.getCurrentStockCountForConditionNew(kpi);
            disposedQuantity = N4ResourceUIHelper.getDisposedOutgoingStockCountForConditionNew(kpi);
            availableOrShortageStock = N4ResourceUIHelper.getAvailableOrShortageStockCountForConditionNew(kpi);
         } else {
            currentStock = kpis.stream().mapToLong(i -> N4ResourceUIHelper.getCurrentStockCountForConditionNew(i)).sum();
            disposedQuantity = kpis.stream().mapToLong(i -> N4ResourceUIHelper.getDisposedOutgoingStockCountForConditionNew(i)).sum();
            availableOrShortageStock = kpis.stream().mapToLong(i -> N4ResourceUIHelper.getAvailableOrShortageStockCountForConditionNew(i)).sum();
         }

         Quantity currentStockQuantity = N4ResourceUIHelper.convertKpiValueToDisplayQuantity(currentStock, displayMultiplier, displayUnit);
         Quantity disposedStockQuantity = N4ResourceUIHelper.convertKpiValueToDisplayQuantity(disposedQuantity, displayMultiplier, displayUnit);
         Quantity availableOrShortageStockQuantity = N4ResourceUIHelper.convertKpiValueToDisplayQuantity(availableOrShortageStock, displayMultiplier, displayUnit);

         templateValue.setCurrentStockQuantity(FormatHelper.formatQuantity(currentStockQuantity));

         // A disposed count of zero shows the fallback text rather than a formatted zero.
         if (disposedQuantity != 0) {
            templateValue.setDisposedQuantity(FormatHelper.formatQuantity(disposedStockQuantity));
         } else {
            templateValue.setDisposedQuantity(fallbackQuantity);
         }

         // Positive availability is green and zero is orange. A negative value is shown as a
         // shortage with its sign flipped, for example −3 becomes 3, and in that case no available
         // quantity or status level is set.
         if (availableOrShortageStock > 0) {
            templateValue.setAvailableQuantity(FormatHelper.formatQuantity(availableOrShortageStockQuantity));
            templateValue.setAvailableQuantityStatusLevel(StatusLevel.GREEN);
         } else if (availableOrShortageStock == 0) {
            templateValue.setAvailableQuantity(FormatHelper.formatQuantity(availableOrShortageStockQuantity));
            templateValue.setAvailableQuantityStatusLevel(StatusLevel.ORANGE);
         } else {
            templateValue.setShortageQuantity(FormatHelper.formatQuantity(availableOrShortageStockQuantity.multiply(-1)));
         }

         // Virtual stock is shown only for resources with incoming conversion rules, summed the
         // same way as the other values.
         if (showVirtualStock) {
            long virtualStock = kpi != null ? N4UIUtilities.toLong(kpi.getVirtualStock()) : kpis.stream().mapToLong(k -> N4UIUtilities.toLong(k.getVirtualStock())).sum();
            templateValue.setVirtualStockQuantity(FormatHelper.formatQuantity(N4ResourceUIHelper.convertKpiValueToDisplayQuantity(virtualStock, displayMultiplier, displayUnit)));
         }
      }
      return templateValue;
   }

   @Override
   protected void onModelChange() {
      // The save button is checked again inside the UI-thread callback, because it may have been
      // set to null by the time the callback runs.
      boolean canConfirm = canConfirm();
      if (m_saveButton != null) {
         N4UISyncWithUIThread.syncWithUIThread(this, () -> {
            if (m_saveButton != null) {
               m_saveButton.setEnabled(canConfirm);
            }
         });
      }

      // skip auto-persist while the resource is transient
      if(canConfirm && ObjectState.TRANSIENT != m_cdo.getPdo().getObjectState()) {
         super.onModelChange();
      }
   }

   @Override
   protected Promise<QuantityBasedResourceCDO, CDOCommandError> persist() {
      QuantityBasedResource qbr = m_cdo.getPdo();

      // special case for autoPersist during initial creation:
      if (ObjectState.TRANSIENT == qbr.getObjectState() && !m_triggeredSaveAction) {
         return Promise.when(m_cdo);
      }
      return super.persist().then(new N4UIControllerPromiseSuccessHandler<>(this, v -> {
         // re-set the sales unit field's access limitation after persisting
         if (m_salesUnitField != null) {
            QuantityBasedResource pdo = m_cdo.getPdo();
            AccessLimitation accessLimitation;
            if (ObjectState.TRANSIENT != pdo.getObjectState() && pdo.getUnit() != null) {
               accessLimitation = AccessLimitation.READ_ONLY;
            } else {
               accessLimitation = AccessLimitation.NO;
            }
            if (accessLimitation != m_salesUnitField.accessLimitation) {
               m_salesUnitField.setAccessLimitation(accessLimitation);
            }
         }
         return v;
      }), Promise.emptyFailureHandler());
   }

   private static boolean canConfirm() {
      // TODO: support proper validation of CDOs
      return true;
   }

   /**
    * The cancel handler runs once and is then cleared. The stack is popped only in the
    * single-entry popup case, and only while it still holds an entry.
    */
   private void cancelAction(boolean needsCancelToolbarItemOnLeft) {
      if (m_cancelHandler != null) {
         m_cancelHandler.accept(null);
         m_cancelHandler = null;
      }
      if (needsCancelToolbarItemOnLeft && getUIStack().getSize() > 0) {
         getUIStack().pop();
      }
   }

   /**
    * Reports the transient root and resource to the create handler, raises m_triggeredSaveAction
    * so persist() actually writes, and persists. On success it removes the footer toolbar, lowers
    * the flag and reports the same resources again. Finally it pops the popup stack or rebuilds
    * the content, depending on where the cancel button was placed.
    */
   private Promise<QuantityBasedResourceCDO, CDOCommandError> saveAction(boolean needsCancelToolbarItemOnLeft) {
      final QuantityBasedResource qbr = m_cdo.getPdo();

      List<QuantityBasedResource> resourcesToCreate = null;
      if (m_createResourceHandler != null) {
         resourcesToCreate = new ArrayList<>(2);
         QuantityBasedResource root = m_cdo.getRoot();
         if (root != null && ObjectState.TRANSIENT == root.getObjectState()) {
            resourcesToCreate.add(root);
         }
         if (ObjectState.TRANSIENT == qbr.getObjectState()) {
            resourcesToCreate.add(qbr);
         }
         if (!resourcesToCreate.isEmpty()) {
            m_createResourceHandler.accept(resourcesToCreate);
         }
      }

      m_triggeredSaveAction = true;

      final List<QuantityBasedResource> finalResourceToCreate = resourcesToCreate;
      return persist().then(new N4UIControllerPromiseSuccessHandler<>(this, data -> {
         getFooterArea().removeAllToolbars();
         m_saveButton = null;
         m_triggeredSaveAction = false;

         if(m_createResourceHandler != null && !finalResourceToCreate.isEmpty()){
            m_createResourceHandler.accept(finalResourceToCreate);
         }

         if (needsCancelToolbarItemOnLeft) {
            getUIStack().pop();
         } else {
            invalidateContent();
         }
         return null;
      }), Promise.emptyFailureHandler());
   }
}
