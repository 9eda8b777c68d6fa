/*
 * Shows and edits one supplier's purchase terms for a quantity-based resource in a content view.
 * Fields bind to a mutable supplier obtained from an in-memory edit set, and Done commits that set
 * before closing. setup builds the header and footer, then fetches the supplier's contact, which
 * getContent reads to decide whether the fields are read-only. getContent therefore needs setup's
 * promise to have resolved first. Cancel pops the UI stack without committing.
 */
package com.n4.framework.ui.resourcemodule.details;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.QuantityBasedResourceCDO;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.SupplierRole;
import com.n4.framework.metacompany.resources.Supplier;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.editing.InMemoryEditSet;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.input.CompoundInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.CompoundInputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

public class N4ResourceSupplierInfoController extends ContentViewController
{
  private static final long serialVersionUID = -567367727483107542L;

  /**
   * A single template key is used for every supplier the header shows.
   */
  private static final TemplateConfig<Supplier> TEMPLATE_HEADER = new TemplateConfig<>(
      "PurchaseItemSupplierInfo");

  /**
   * The title is formatted from the resource's name, taken from its PDO.
   */
  public N4ResourceSupplierInfoController(QuantityBasedResourceCDO resourceCDO, Supplier supplier)
  {
    m_cdo = resourceCDO;
    m_editSet = new InMemoryEditSet();
    // All bindings and the header target this mutable object, not the supplier passed in.
    m_supplier = m_editSet.getMutableObject(supplier);

    title = I18N.translateWithParams(
        "n4.ui.sharedappcomponents.resources.details.resourceSupplierInfoController.title.format",
        I18N.asParameterMap("resource", N4CoreHelper.nameFromDataObject(resourceCDO.getPdo())));
  }

  @Override
  public Promise<Void, ?> setup()
  {
    setupHeader();
    setupFooterToolbar();

    // The returned promise completes only after the supplier's contact is fetched. The success
    // handler stores the contact for getContent and returns null, since the promise carries no
    // value.
    return m_supplier.getSupplier().getOrFetchObject().then(
        new N4UIControllerPromiseSuccessHandler<>(this, c ->
        {
          m_supplierContact = c;
          return null;
        }), Promise.emptyFailureHandler());
  }

  private void setupHeader()
  {
    Header<Supplier> header = new Header<>();
    header.value = Bindings.bindConstant(m_supplier);
    header.size = HeaderSize.FLEXIBLE;
    header.delegate = new HeaderDelegate<Header<Supplier>, Supplier>()
    {
      @Override
      public TemplateConfig<Supplier> getTemplateConfigForValue(Header<Supplier> header, Supplier value)
      {
        return TEMPLATE_HEADER;
      }
    };
    HeaderArea headerArea = getHeaderArea();
    headerArea.setStyle(HeaderStyle.ACTIVE);
    headerArea.setHeader(header);
  }

  private void setupFooterToolbar()
  {
    TextButtonAction cancelAction = new TextButtonAction();
    cancelAction.label = I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel.CANCEL");
    // Pops the view without calling commitChanges, so edits made in the edit set are not applied.
    cancelAction.onTriggered.add(a -> getUIStack().pop());

    TextButtonAction doneAction = new TextButtonAction();
    doneAction.label = I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.DONE");
    doneAction.type = ActionType.PRIMARY;
    doneAction.onTriggered.add(a ->
    {
      ActionBase editor = getAction();
      // Changes are committed before the editor resolves, so whoever receives the result sees the
      // committed values. When the hosting action is not an N4ResourceSupplierInfoEditor, the view
      // is simply popped.
      m_editSet.commitChanges();
      if (editor instanceof N4ResourceSupplierInfoEditor)
        ((N4ResourceSupplierInfoEditor) editor).doResolve();
      else getUIStack().pop();
    });

    TextButtonActionComponent cancelComponent = new TextButtonActionComponent();
    cancelComponent.actions = new TextButtonAction[] { cancelAction };
    cancelComponent.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

    TextButtonActionComponent doneComponent = new TextButtonActionComponent();
    doneComponent.actions = new TextButtonAction[] { doneAction };
    doneComponent.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

    // Cancel and Done sit in separate groups with a spacer between them.
    Toolbar toolbar = new Toolbar(new AbstractToolbarElement[] { new ToolbarComponentGroup(cancelComponent),
        new ToolbarSpacer(), new ToolbarComponentGroup(doneComponent) });

    getFooterArea().addToolbar(toolbar);
  }

  @Override
  public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
  {
    // The unit field is built against the resource's display unit, and the price field against the
    // CDO's default currency.
    UnitOfMeasure baseUom = N4ResourceUIHelper.getDisplayUnit(m_cdo.getPdo());
    InputField purchaseUnitInputField = N4ResourceUIHelper.createPurchaseUnitField(
        m_supplier, baseUom);
    InputField purchaseUnitPriceField = N4ResourceUIHelper
        .createPurchasePriceField(m_supplier, m_cdo.defaultCurrency);

    // Purchase unit and price form one compound row; the article ID field gets a row of its own.
    CompoundInputField compoundPriceField = new CompoundInputField();
    compoundPriceField.fields = new InputField[] { purchaseUnitInputField, purchaseUnitPriceField };

    // Product-ID
    TextInputField articleIDField = new TextInputField();
    articleIDField.label = I18N.translate("n4.ui.sharedappcomponents.resources.details.resourceSupplierInfoController.infoSection.productIDField.label");
    articleIDField.binding = Bindings.bidiBind(m_supplier, "articleID");

    CompoundInputField compoundProductField = new CompoundInputField();
    compoundProductField.fields = new InputField[] { articleIDField };

    CompoundInputFieldSet compoundInputFieldSet = new CompoundInputFieldSet();
    compoundInputFieldSet.addField(compoundPriceField);
    compoundInputFieldSet.addField(compoundProductField);

    InputSection section = new InputSection();
    section.title = I18N
        .translate("n4.ui.sharedappcomponents.resources.details.resourceSupplierInfoController.infoSection.title");
    section.addFieldSet(compoundInputFieldSet);

    DetailContent detailContent = new DetailContent();
    detailContent.addSection(section);

    // Marketplace suppliers' terms cannot be edited
    SupplierRole supplierRole = m_supplierContact.getSupplierRole();
    // The fields are locked only when a supplier role exists and its marketplace flag is exactly
    // TRUE; a null flag leaves them editable. The Done and Cancel actions are not affected.
    if ((supplierRole)!=null && Boolean.TRUE.equals(supplierRole.getIsMarketplaceSupplier()))
    {
      purchaseUnitInputField.setAccessLimitation(AccessLimitation.READ_ONLY);
      purchaseUnitPriceField.setAccessLimitation(AccessLimitation.READ_ONLY);
      articleIDField.setAccessLimitation(AccessLimitation.READ_ONLY);
    }

    return detailContent;
  }

  /**
   * Assigned in setup's success handler; getContent dereferences it.
   */
  private ContactBase m_supplierContact;

  private final QuantityBasedResourceCDO m_cdo;
  private final InMemoryEditSet m_editSet;
  private final Supplier m_supplier;
}
