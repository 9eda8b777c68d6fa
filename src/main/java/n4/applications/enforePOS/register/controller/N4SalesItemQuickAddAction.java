/*
 * Collects the data for selling an item that the register does not yet know and adds it to the
 * current order as a line item. The action pushes a nested content controller onto the top
 * navigation layer and reports its result through resolveOk or resolveCancel. The controller owns
 * the resource being edited and a LineItemCDO that wraps it. Edits in the form reach
 * onPropertiesChanged, which refreshes the header preview and the confirm button. On confirm, a
 * transient resource is persisted first; choosing an existing resource from the name suggestions
 * can resolve the action at once.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.cdo.metacompany.resources.QuantityBasedResourceCDO;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.graph.categories.GlobalCategory;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.jobs.orders.OrderBillingStatus;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.ModelInformation;
import com.n4.framework.metacompany.resources.ProductIdentifier;
import com.n4.framework.metacompany.resources.ProductIdentifierType;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayObject;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceSalesChannelInformation;
import com.n4.framework.metacompany.resources.ResourcesHelper;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.ServiceDisplayObject;
import com.n4.framework.metacompany.resources.query.QuantityBasedResourceAllQuantityBasedResourcesScope;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.search.SearchScopeHelper;
import com.n4.framework.model.search.SearchTrait;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.media.N4IdentityImagesMediaCDO;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui.templates.RegisterLineItemTemplateValue;
import com.n4.framework.ui.templates.cdo.metacompany.jobs.LineItemCDOTemplateConvertAPI;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.RelativeIconSize;
import com.n4.framework.ui_api.ui.SearchDelegate;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.input.CompoundInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fields.input.SalesPriceInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputFieldWithSuggestions;
import com.n4.framework.ui_api.ui.fieldsets.CompoundInputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.AlertSeverity;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.messages.AlertMessage;
import com.n4.framework.ui_api.ui.headerandfooter.messages.InfoMessage;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;

import n4.applications.enforePOS.app.N4EnforePOSApplication;
import n4.applications.enforePOS.register.controller.cuwo.N4LineItemCUWOHelper;
import n4.applications.enforePOS.register.controller.lineitem.N4RegisterLineItemContent;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * {@link EditAction} that collects the basic values needed to sell an item on the spot:
 * <ul>
 * <li>Name of resource</li>
 * <li>Quantity and tax category</li>
 * <li>Gross or net sales price (per unit)</li>
 * <li>Sales category</li>
 * </ul>
 */
public class N4SalesItemQuickAddAction extends EditAction<Resource, Resource>
{

  /**
   * Holds all editing state; getValue reads the controller's m_resource directly, so the action's
   * value is whichever resource is current at that moment: the new transient one, the persisted
   * one after confirm, or one picked from the suggestions.
   */
  private N4SalesItemQuickAddController m_controller;

  /**
   * Starts with a new product that already carries the given name. onConfirmed gets (lineItem,
   * null) when the user confirms, or (null, resource) when a picked resource needs no further
   * configuration.
   */
  public N4SalesItemQuickAddAction(N4RegisterData data, String name, boolean isProcessingRegister, BiConsumer<LineItemCDO, Resource> onConfirmed)
  {
    m_controller = new N4SalesItemQuickAddController(data, name, isProcessingRegister, onConfirmed);
  }

  /**
   * Starts with a new product that carries one product identifier built from the given type and
   * code.
   */
  public N4SalesItemQuickAddAction(N4RegisterData data, ProductIdentifierType type, String code, boolean isProcessingRegister, BiConsumer<LineItemCDO, Resource> onConfirmed)
  {
    m_controller = new N4SalesItemQuickAddController(data, type, code, isProcessingRegister, onConfirmed);
  }
  
  /**
   * The resource is not built here: the controller creates it from the model information during
   * its own setup, so m_resource stays null until that asynchronous step finishes.
   */
  public N4SalesItemQuickAddAction(N4RegisterData data, ModelInformation modelInformation, boolean isProcessingRegister, BiConsumer<LineItemCDO, Resource> onConfirmed)
  {
    m_controller = new N4SalesItemQuickAddController(data, modelInformation, isProcessingRegister, onConfirmed);
  }

  @Override
  public Resource getValue()
  {
    // Null before the controller's setup has finished when the model-information constructor was
    // used.
    return m_controller.m_resource;
  }

  @Override
  public void setValue(Resource value)
  {
    // nothing to do
  }

  @Override
  public Promise<ActionBase, ?> setup()
  {
    // The controller does the work and later resolves this action itself. The returned promise
    // completes at once with the action, not with the user's result.
    getNavigation().getTopLayer().push(m_controller);
    return Promise.when(this);
  }

  /**
   * The lifecycle hooks below finish immediately with no work; the pushed controller handles its
   * own dispose, suspend and resume.
   */
  @Override
  public Promise<Void, ?> dispose()
  {
    return Promise.when(null);
  }

  @Override
  public Promise<Void, ?> suspend()
  {
    return Promise.when(null);
  }

  @Override
  public Promise<ActionBase, ?> resume(ActionResult result)
  {
    return Promise.when(this);
  }

  @Override
  public Promise<SerializedActionState, ?> persist()
  {
    return Promise.when(null);
  }

  @Override
  public Promise<ActionBase, ?> restore(SerializedActionState persistedState)
  {
    return Promise.when(this);
  }

  @Override
  public String getIdentifier()
  {
    return null;
  }

  @Override
  public String getOperationDescription()
  {
    return null;
  }

  /**
   * Edit screen behind the action, shown as content view content. It also supplies the name
   * field's suggestion search and the header template configuration.
   */
  private static class N4SalesItemQuickAddController extends ContentViewController
      implements SearchDelegate<TextInputField, SearchResultObject, String>, HeaderDelegate<Header<LineItemCDO>, LineItemCDO>
  {
    private static final long serialVersionUID = 3227221807152752042L;

    /**
     * Identifier of the header info message, so each canConfirm pass can dismiss the previous
     * message before deciding whether to show it again.
     */
    private static final String RESOURCE_CANT_BE_ORDERED = "ResourceCantBeOrdered";

    private N4RegisterData m_data;
    private Resource m_resource;
    /**
     * Line item that will be handed to the success handler; its resource is kept in step with
     * m_resource.
     */
    private LineItemCDO m_lineItemCDO;
    private N4RegisterLineItemContent m_content;
    /**
     * Cleared in dispose so that nothing calls back after the screen is gone.
     */
    private BiConsumer<LineItemCDO, Resource> m_successHandler;
    /**
     * Value behind the header: name, product identifier, image and price, rebuilt on every
     * property change.
     */
    private PlatformTemplateValue m_headerValue;
    /**
     * Filled by getContent with the category, unit, price and name fields; setResource locks them
     * all once an existing resource is picked.
     */
    private List<InputField> m_resourceFields;
    /**
     * Null until setup has built the footer; onPropertiesChanged checks for this before updating
     * the button.
     */
    private TextButtonAction m_confirmBtn;
    private boolean m_commited;
    /**
     * Passed to resourceNeedsConfiguration when a suggestion is picked.
     */
    private boolean m_processingRegister;
    /**
     * Non-null only for the model-information constructor; setup uses it to choose the
     * asynchronous creation path.
     */
    private ModelInformation m_modelInformation;

    //INIT

    private void init(N4RegisterData data, BiConsumer<LineItemCDO, Resource> onConfirmed)
    {
      // Must run after m_resource has been assigned if a resource is supplied. Otherwise it
      // creates a transient PRODUCT, then applies the quick-sale defaults and wires the line item
      // content and change listeners.
      m_data = data;
      m_successHandler = onConfirmed;

      title = I18N.translate("n4.applications.enforePOS.register.salesItemQuickAdd.title");
      // Null in the name and identifier paths; set in the model-information path, where setup
      // assigns the created resource before calling init.
      if (m_resource == null)
      {
        QuantityBasedResource qbr = new QuantityBasedResource();
        qbr.setType(QuantityBasedResourceType.PRODUCT);
        m_resource = qbr;
      }
      // Registers a default for the priceIsGross property instead of setting the value directly.
      m_resource.setDefaultFor("priceIsGross", Boolean.TRUE);
      // Applied without a condition, so it also replaces any unit on a resource built from model
      // information.
      m_resource.setUnit(new Quantity<UnitOfQuantity>(UnitOfQuantity.PIECES, FixedPoint6.fromInt(1)));
      m_resource.setClassType(ResourceClassType.RESOURCE);
      if (m_resource instanceof QuantityBasedResource)
      {
        QuantityBasedResource qbr = (QuantityBasedResource) m_resource;
        qbr.setIntendedUse(IntendedUse.SELL);
        qbr.setSalesTypes(new DataEnumSet<>(SalesType.OTC));
      }
      
      OrderCDO order = m_data.data.getOrder();
      // Example: an order whose billing status has split == TRUE gives newSplits false; no order,
      // a null billing status, or split null/false keeps it true.
      boolean newSplits = true;
      if (order != null)
      {
        OrderBillingStatus billingStatus = order.getPdo().getBillingStatus();
        if (billingStatus != null && Boolean.TRUE.equals(billingStatus.getSplit()))
        {
          newSplits = false;
        }
      }
      
      m_lineItemCDO = new LineItemCDO();
      m_content = new N4RegisterLineItemContent(m_data, this, getAction(), m_lineItemCDO, m_resource, null, false, newSplits);
      m_content.setUsedBySalesItemQuickAdd(true);
      // Both this consumer and the resource change listener below lead to onPropertiesChanged, so
      // edits to either the line item content or the resource refresh the header and the confirm
      // button.
      m_content.setChangedConsumer(event -> onPropertiesChanged(event));
      // Turns on observation so that the listener registered next receives the resource's change
      // events.
      m_resource.observe(true);
      m_resource.addChangeListener(this);
      m_lineItemCDO.setResource(m_resource);
      m_headerValue = new PlatformTemplateValue();
      // Observed so that callListeners in onPropertiesChanged reaches the header bound to this
      // value.
      m_headerValue.observe(true);
    }

    private N4SalesItemQuickAddController(N4RegisterData data, String name, boolean isProcessingRegister, BiConsumer<LineItemCDO, Resource> onConfirmed)
    {
      m_processingRegister = isProcessingRegister;
      init(data, onConfirmed);
      // The name is set after init because init creates the resource in this path.
      m_resource.setName(name);
    }

    private N4SalesItemQuickAddController(N4RegisterData data, ProductIdentifierType type, String code, boolean isProcessingRegister, BiConsumer<LineItemCDO, Resource> onConfirmed)
    {
      m_processingRegister = isProcessingRegister;
      // init always creates a QuantityBasedResource in this path, so the instanceof check below
      // passes and the identifier is added.
      init(data, onConfirmed);
      if (m_resource instanceof QuantityBasedResource)
      {
        QuantityBasedResource qbr = (QuantityBasedResource) m_resource;
        qbr.getProductIdentifiers().push(new ProductIdentifier(type, code));
      }
    }
    
    private N4SalesItemQuickAddController(N4RegisterData data, ModelInformation modelInformation, boolean isProcessingRegister, BiConsumer<LineItemCDO, Resource> onConfirmed)
    {
      // Skips init: m_resource, m_lineItemCDO and m_content stay null until setup's fetch has
      // created the resource and called init.
      m_processingRegister = isProcessingRegister;
      m_modelInformation = modelInformation;
      m_data = data;
      m_successHandler = onConfirmed;
    }

    /**
     * Builds the Cancel/Confirm footer. Cancel resolves the action as cancelled. Confirm first
     * gets a persisted resource, then completes the line item and resolves the action with that
     * resource.
     */
    private Toolbar createFooterToolbar()
    {
      TextButtonAction btnClose = new TextButtonAction();
      btnClose.label = I18N.translate("n4.ui.generic.guidedflow.abort.label");
      btnClose.onTriggered.add(c -> {
        ((N4SalesItemQuickAddAction) getAction()).resolveCancel();
      });

      TextButtonAction btnConfirm = m_confirmBtn = new TextButtonAction();
      btnConfirm.label = I18N.translate("n4.applications.enforePOS.register.salesItemQuickAdd.confirm.label");
      btnConfirm.type = ActionType.PRIMARY;
      btnConfirm.onTriggered.add(ev -> {
        Promise saved;
        // A transient resource has to be stored before a line item can refer to it. A resource
        // picked from the suggestions is already persisted and is used as it is.
        if (ObjectState.TRANSIENT == m_resource.getObjectState())
        {
          Resource res = m_resource;
          if (!(res instanceof QuantityBasedResource))
          {
            saved = Promise.failure("Unexoected transient resource type");
          }
          else
          {
            QuantityBasedResourceCDO cdo = new QuantityBasedResourceCDO((QuantityBasedResource) res);
            // On success, the persisted immutable PDO from the CDO becomes the resource passed on.
            saved = cdo.cmdPersist().then(immutable -> {
              return cdo.getImmutablePdo();
            }, e -> 
            {
              // A duplicate-key error means a resource with the same key already exists. It is
              // looked up by the same name and class type, limited to enabled, non-internal
              // resources, and the first result is used instead.
              if (e.getErrorValue() instanceof CommandError && ErrorCode.DUPLICATE_KEY == ((CommandError) e.getErrorValue()).getCode())
              {
                QuantityBasedResourceAllQuantityBasedResourcesScope scope = new QuantityBasedResourceAllQuantityBasedResourcesScope();
                scope.conditionsName = m_resource.getName();
                scope.conditionsClassType = Collections.singletonList(m_resource.getClassType());
                scope.conditionsIsDisabled = Boolean.FALSE;
                scope.conditionsIsInternal = Boolean.FALSE;
                return scope.createDataSource().fetchRange(0, 0).then(result -> {
                  QuantityBasedResource r = result.source.get(0);
                  return r != null ? Promise.when(r) : null;
                }, Promise.emptyFailureHandler());
              }
              //pass on the original error
              return e;
            });
          }
        }
        else
        {
          saved = Promise.when(m_resource);
        }

        asyncUI.execute(() -> {
          // The success handler swaps in the persisted resource, puts it on the line item, passes
          // (lineItem, null) to the callback, and only then resolves the action with the resource.
          return saved.then(new N4UIControllerPromiseSuccessHandler<>(N4SalesItemQuickAddController.this, (Resource res) -> {
            m_resource = res;
            m_lineItemCDO.setResource(m_resource);
            if (m_successHandler != null)
            {
              m_successHandler.accept(m_lineItemCDO, null);
            }
            m_commited = true;
            ((N4SalesItemQuickAddAction) getAction()).resolveOk(m_resource);
            return null;
          }), Promise.emptyFailureHandler());
        }, null);
      });
      // Initial state only; onPropertiesChanged updates it on every later change.
      btnConfirm.setEnabled(canConfirm());

      TextButtonActionComponent closeGroup = new TextButtonActionComponent();
      closeGroup.actions = new TextButtonAction[] { btnClose };
      closeGroup.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

      TextButtonActionComponent saveGroup = new TextButtonActionComponent();
      saveGroup.actions = new TextButtonAction[] { btnConfirm };
      saveGroup.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

      // Cancel sits on the left and Confirm on the right, with a spacer between them.
      return new Toolbar(new ToolbarComponentGroup(closeGroup), new ToolbarSpacer(), new ToolbarComponentGroup(saveGroup));
    }

    /**
     * The header shows m_headerValue. Any custom action triggered in its template opens the
     * identity image editor for the current resource.
     */
    private Header<PlatformTemplateValue> createHeader()
    {
      Header<PlatformTemplateValue> header = new Header<>();
      TemplateConfig<PlatformTemplateValue> headerTemplateConfig = new TemplateConfig<>();
      headerTemplateConfig.customActionHandler = (value, action) -> {
        editIdentityImage();
      };
      header.delegate = new HeaderDelegate<Header<PlatformTemplateValue>, PlatformTemplateValue>()
      {
        @Override
        public TemplateConfig<PlatformTemplateValue> getTemplateConfigForValue(Header<PlatformTemplateValue> header1, PlatformTemplateValue value)
        {
          return headerTemplateConfig;
        }
      };
      // Bound to a constant object, so the header learns of changes only through callListeners on
      // m_headerValue, never through a rebinding.
      header.value = Bindings.bindConstant(m_headerValue);
      return header;
    }
    
    private void editIdentityImage()
    {
      // Edits the images of m_resource itself, so after a suggestion is picked this is the
      // selected resource, not the new one.
      N4IdentityImagesMediaCDO.presentIdentityImageEditor(m_resource, true, getAction().getNavigation());
    }

    //UI

    @Override
    public ContentViewContent getContent(ContentUICapabilities contentUICapabilities, ContentSwitcherTab tab)
    {
      // Adds a section with sales category, unit and price ahead of the line item content's own
      // sections, and makes the name field with suggestions the identity section. The resource
      // fields bind to property paths rooted at this controller's resource property.
      InputSection section = new InputSection();
      // Sized for the four fields collected below (category, unit, price, name), all of which
      // setResource locks.
      m_resourceFields = new ArrayList<>(4);

      CompoundInputFieldSet set = new CompoundInputFieldSet();
      set.numberOfColumns = 1;

      CompoundInputField compoundField = new CompoundInputField();
      compoundField.fields = new InputField[] { N4ResourceUIHelper.createSalesCategoryField("resource.browseCategories", this), };
      set.addField(compoundField);
      m_resourceFields.add(compoundField.fields[0]);

      compoundField = new CompoundInputField();
      QuantityInputField<?> unitField = N4ResourceUIHelper.createSalesUnitField(m_resource);
      unitField.binding = Bindings.bidiBind(N4SalesItemQuickAddController.this, "resource.unit");
      m_resourceFields.add(unitField);

      // Edits price per unit, the gross/net flag and tax category together, using the register's
      // default currency and the organisation's country.
      SalesPriceInputField priceField = N4ResourceUIHelper.createSalesPricePerUnitField(N4SalesItemQuickAddController.this, "resource.pricePerUnit", "resource.priceIsGross",
          "resource.taxCategory", m_data.defaultCurrency, m_data.applicationData.getOrganizationAddress().getCountry());
      m_resourceFields.add(priceField);

      set.addField(compoundField);
      compoundField.fields = new InputField[] { unitField, priceField };
      section.addFieldSet(set);

      DetailContent content = m_content.getContent();
      // Index 0 puts the resource fields above the line item fields.
      content.addSection(section, 0);

      SimpleIdentitySection identity = new SimpleIdentitySection();
      TextInputFieldWithSuggestions<String, SearchResultObject> nameField = new TextInputFieldWithSuggestions<String, SearchResultObject>();
      nameField.label = I18N.translate("n4.applications.enforePOS.register.salesItemQuickAdd.nameField.label");
      nameField.binding = Bindings.bidiBind(N4SalesItemQuickAddController.this, "resource.name");
      // This controller answers the field's searches through getSearchItems and convertToTarget
      // below.
      nameField.searchDelegate = this;
      identity.field = nameField;
      content.identitySection = identity;
      m_resourceFields.add(nameField);

      return content;
    }

    /**
     * Called when a suggestion is picked. Inside the change callback the resource is replaced and
     * the resource fields are locked. If resourceNeedsConfiguration returns flow 2, the callback
     * receives (null, resource) and the action resolves at once; any other flow keeps the screen
     * open for line item configuration.
     */
    public void setResource(Resource resource)
    {
      checkAndSetChangedValue("resource", m_resource, resource, res -> {
        m_resource = resource;
        m_lineItemCDO.setResource(resource);
        m_resourceFields.forEach(field -> field.setAccessLimitation(AccessLimitation.LOCKED));
        if (m_successHandler != null)
        {
          int flow = N4RegisterOrderViewController.resourceNeedsConfiguration(m_resource, null, SalesType.OTC, m_processingRegister, false, false, m_data);
          if (2 == flow)
          {
            m_successHandler.accept(null, m_resource); //no props need to be configured - just add item
            ((N4SalesItemQuickAddAction) getAction()).resolveOk(m_resource);
          }
        }
      });
    }

    public Resource getResource()
    {
      return m_resource;
    }

    /**
     * Enables Confirm only with a name, a price per unit, a unit and a quantity above zero. The
     * resource must also be orderable and, unless transient, sold without a block on the
     * register's sales channel. Example: quantity 0 gives false; quantity 2 with name, price and
     * unit set, canBeOrdered TRUE and a transient resource gives true.
     */
    private boolean canConfirm()
    {
      Resource res = m_resource;
      boolean canConfirm = res != null//
          && !StringHelper.isEmpty(res.getName())//
          && m_resource.getPricePerUnit() != null//
          && m_resource.getUnit() != null//
          && m_lineItemCDO.getQuantity() != null;
      if (canConfirm)
      {
        FixedPoint6 qty = m_lineItemCDO.getQuantity().getValue();
        // Quantity 0 or -1 disables Confirm, and the header message is left as it is.
        canConfirm = !qty.isNegative() && !qty.isZero();
      }
      if(canConfirm)
      {
        // A null canBeOrdered counts as not orderable.
        if(!Boolean.TRUE.equals(m_resource.getCanBeOrdered()))
        {
          canConfirm = false;
        }
        //if value is TRANSIENT don't check for additional reasons
        if(canConfirm && ObjectState.TRANSIENT != m_resource.getObjectState())
        {
          SalesChannel sc = m_data.salesChannel;
          // The first channel entry that loosely equals the register's sales channel is used; no
          // match, or a match with blockSales TRUE, disables Confirm.
          ResourceSalesChannelInformation salesChannelInformation = m_resource.getSoldOnSalesChannels().stream().filter(channel -> {
            return sc.looseEquals(channel.getSalesChannel());
          }).findAny().orElse(null);
          if(salesChannelInformation == null || Boolean.TRUE.equals(salesChannelInformation.getBlockSales()))
          {
            canConfirm = false;
          }
        }
        // Reached only once the basic field checks pass. The message is dismissed first and shown
        // again only while the resource still cannot be sold, so it never stacks.
        HeaderArea header = getHeaderArea();
        header.dismissMessage(RESOURCE_CANT_BE_ORDERED);
        if(!canConfirm)
        {
          InfoMessage infoMessage = new InfoMessage();
          infoMessage.identifier = RESOURCE_CANT_BE_ORDERED;
          infoMessage.body = new StructuredText(I18N.translate("n4.applications.enforePOS.register.salesItemQuickAdd.header.notAvailableForSales"));
          infoMessage.isDismissableByUser = false;
          infoMessage.icon = "important";
          infoMessage.iconSize = RelativeIconSize.LARGE;
          
          header.showInfo(infoMessage);
        }
      }
      return canConfirm;
    }

    //Controller

    @Override
    public Promise<Void, ?> setup()
    {
      // Pauses barcode scanning for the lifetime of this screen; dispose resumes it. Then it
      // creates the resource if needed, sets the default tax category and the register's sales
      // channel, and only after that builds the header and footer.
      Application app = getAction().getApplication();
      if (app instanceof N4EnforePOSApplication)
      {
        ((N4EnforePOSApplication) app).pauseBarcodeScanning();
      }
      Promise<Void, ?> initialFetch;
      if(m_modelInformation != null)
      {
        // In this path init runs only after the resource exists, so m_content is ready in time for
        // the setup call below.
        initialFetch = ResourcesHelper.createRootFromModelInformation(m_modelInformation).then(resource -> {
          m_resource = resource;
          init(m_data, m_successHandler);
          return null;
        }, Promise.emptyFailureHandler());
      }
      else
      {
        // A resource that already has a product identifier comes from the identifier constructor,
        // and an info alert is shown for that case.
        if (m_resource instanceof QuantityBasedResource && ((QuantityBasedResource) m_resource).getProductIdentifiers().size() > 0)
        {
          AlertMessage message = new AlertMessage();
          message.severity = AlertSeverity.INFO;
          message.body = new StructuredText(I18N.translate("n4.applications.enforePOS.register.salesItemQuickAdd.notFoundByProductSerice.alert"));
          message.icon = "info";
          message.iconSize = RelativeIconSize.LARGE;
          getHeaderArea().showAlert(message);
        }
        initialFetch = Promise.when(null);
      }
      return initialFetch.then((ignore) ->{
        // Both requests run together; the list of results keeps the order of the requests, so
        // index 0 holds the tax category.
        return Promise.all(Arrays.asList(//
            N4ResourceUIHelper.getDefaultTaxCategory(m_data.applicationData.getOrganizationAddress().getCountry()), //
            m_content.setup()//
        )).then(categoriesAndContentSetup -> {
          // Only a default is set, so a tax category the user picks is not overwritten.
          m_resource.setDefaultFor("taxCategory", ((GlobalCategory) categoriesAndContentSetup.get(0)).getDOReference(false));
          PDORef salesChannel = m_data.cashRegisterService.getSalesChannel();
          m_resource.getSoldOn().add(salesChannel);
          // Created last, so the header and footer first read a resource that already has its
          // defaults; m_confirmBtn stays null until this point.
          getHeaderArea().setHeader(createHeader());
          getFooterArea().addToolbar(createFooterToolbar());
          return null;
        }, Promise.emptyAllAnyFailureHandler());
      }, Promise.emptyFailureHandler());
    }

    @Override
    public void onChanged(Event ev)
    {
      // Entry point for the resource change listener registered in init; events other than
      // ChangeEvent are ignored.
      if (ev instanceof ChangeEvent)
      {
        onPropertiesChanged((ChangeEvent) ev);
      }
    }
    
    /**
     * Called for resource changes and line item content changes. It re-evaluates Confirm and the
     * quantity, locks the line item content when the product needs the configuration flow, then
     * rebuilds the header value and notifies its listeners.
     */
    private void onPropertiesChanged(ChangeEvent ev)
    {
      if (m_confirmBtn != null)
      {
        m_confirmBtn.setEnabled(canConfirm());
      }
      m_content.checkForChangedQuantity();
      if (m_resource instanceof QuantityBasedResource)
      {
        QuantityBasedResource qbResource = (QuantityBasedResource) m_resource;
        if (N4LineItemCUWOHelper.needConfigureFlow(qbResource))
        {
          m_content.setAccessLimitation(AccessLimitation.LOCKED);
        }
      }
      if (m_resource == null || StringHelper.isEmpty(m_resource.getName()))
      {
        // A placeholder text stands in for the name until one is typed.
        m_headerValue.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.register.salesItemQuickAdd.header.emptyName"));
      }
      else
      {
        m_headerValue.setPrimaryInfo(m_resource.getName());
      }
      if (m_resource instanceof QuantityBasedResource)
      {
        QuantityBasedResource qbr = (QuantityBasedResource) m_resource;
        if (qbr.getProductIdentifiers().size() > 0)
        {
          // prefer a GTIN, then an EAN, else the first identifier
          ProductIdentifier id = null;
          // Trace: [EAN a, GTIN b] stops at b. [OTHER c, EAN d] ends at d. [EAN e, EAN f] ends at
          // f, because each later EAN replaces the one before.
          for (ProductIdentifier identifier : qbr.getProductIdentifiers())
          {
            if (identifier.getType() == ProductIdentifierType.GTIN)
            {
              id = identifier;
              break;
            }
            else if (identifier.getType() == ProductIdentifierType.EAN)
            {
              id = identifier;
            }
            if (id == null)
            {
              id = identifier;
            }
          }
          StringBuilder additionalInfo = new StringBuilder(30);
          // Shown as "TYPE:value", for example "GTIN:" followed by the code; a null type shows
          // only the value.
          if (id.getType() != null)
          {
            additionalInfo.append(id.getType().name()).append(':');
          }
          additionalInfo.append(id.getValue());

          // Cleared first so that only one identifier line shows in the header after repeated
          // changes.
          m_headerValue.getAdditionalInfos().clear();
          m_headerValue.getAdditionalInfos().push(additionalInfo.toString());
        }
      }
      // Image, price and the primary-option price adjustment are taken from the line item's
      // template form, so they match how the line item itself would be shown.
      RegisterLineItemTemplateValue lineItemTemplate = LineItemCDOTemplateConvertAPI.getTemplateValueFromLineItemCDO(m_lineItemCDO);
      m_headerValue.setIdentityImage(lineItemTemplate.getIdentityImage());
      m_headerValue.getValues().clear();
      m_headerValue.getValues().push(lineItemTemplate.getPrice());
      m_headerValue.setSecondaryInfo(lineItemTemplate.getPrimaryOptionPriceAdjustment());
      // Without this call the header, which is bound to a constant, would not redraw.
      m_headerValue.callListeners(ev);

    }

    @Override
    public Promise<Void, ?> dispose()
    {
      // Balances the pause in setup. It drops the success handler and listener and disposes the
      // content, which can be null if the model-information fetch never finished.
      Application app = getAction().getApplication();
      if (app instanceof N4EnforePOSApplication)
      {
        ((N4EnforePOSApplication) app).resumeBarcodeScanning();
      }
      m_successHandler = null;
      if (m_resource != null)
      {
        m_resource.removeChangeListener(this);
      }
      return m_content != null ? m_content.dispose(true) : Promise.when(null);
    }
    
    @Override
    public Promise<Void, ?> suspend()
    {
      // m_content can be null in the model-information path before setup has finished, so these
      // hooks fall back to an already-finished promise.
      return m_content != null ? m_content.suspend(true) : Promise.when(null);
    }
    
    @Override
    public Promise<Void, ?> resume()
    {
      return m_content != null ? m_content.resume() : Promise.when(null);
    }

    /// Search Items for Resources
    @Override
    public Object getSearchItems(TextInputField item, String searchText)
    {
      // Suggests sellable quantity-based resources or variant roots, and sales-item services,
      // whose text matches what was typed in the name field.
      AutocompleteScope2 scope = new AutocompleteScope2();
      scope.setSearchTermFilter(searchText);
      SearchScopeHelper.configureSearchScopeForTraits(scope, Arrays.asList(SearchTrait.QuantityBasedResourceAndVariantRootForSell, SearchTrait.SalesItemService));
      return scope;
    }

    @Override
    public Promise<String, ?> convertToTarget(TextInputField item, SearchResultObject searchResultObject)
    {
      // Picking a resource or service loads the full object, makes it the current resource through
      // setResource, and puts its name in the field. Any other hit just fills in its name and
      // leaves the new resource in place.
      DisplayObject displayObject = searchResultObject.getDisplayObject();
      if (displayObject instanceof QuantityBasedResourceDisplayObject || displayObject instanceof ServiceDisplayObject)
      {
        PDORef ref = (PDORef) displayObject.getReference();
        return ref.getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<>(this, (Resource res) -> {
          setResource(res);
          return res.getName();
        }), Promise.emptyFailureHandler());
      }
      else
      {
        return Promise.when(N4CoreHelper.nameFromDataObject(searchResultObject));
      }
    }

    @Override
    public String getSearchItemsListLabel(TextInputField item)
    {
      return I18N.translate("n4.applications.enforePOS.register.salesItemQuickAdd.nameField.searchItemsListLabel");
    }

    @Override
    public String getGroupLabel(TextInputField item, Object groupIdentifier)
    {
      // Results grouped under the Service trait get the services label; every other group gets the
      // resources label.
      return I18N.translate(SearchTrait.Service.name().equals(groupIdentifier) ? "n4.stdlib.groupValues.Services" : "n4.stdlib.groupValues.Resource");
    }
  }

}
