/*
 * Shows an individual customer's profile as a popup where the user can confirm, remove or replace
 * the customer attached to a sale, and reports the outcome through a completion handler. The
 * static present methods each build the controller with a context value. That value decides
 * whether the footer toolbar appears, which tab opens first, whether the action menu keeps its
 * primary action and whether the identity may be changed. The footer buttons store a result in
 * m_result and pop the controller; dispose then hands that result to the handler, or a result
 * flagged true with a null value when no button ended the popup. setup loads the customer/supplier
 * categories first and then, if a professional identity reference was given, fetches it and sets
 * up from that identity's parent contact.
 */
package com.n4.framework.ui.customerprofile.selection;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.contacts.ContactIdentityCDO;
import com.n4.framework.graph.categories.GlobalCategoryCache;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.ui.customerprofile.N4CustomerCouponsAndRewardsContent;
import com.n4.framework.ui.customerprofile.N4CustomerLoyaltyContent;
import com.n4.framework.ui.customerprofile.N4IndividualCustomerProfileBaseViewController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.navigation.Layer;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;

import java.util.Collections;
import java.util.function.Consumer;

public class N4CustomerSelectionProfileViewController extends N4IndividualCustomerProfileBaseViewController
{

  /**
   * REGISTER and INVOICE get the footer toolbar, PAYMENT opens on the second tab, PAYMENT and
   * PAYMENT_CONTACT block identity changes, and ORDER and ORDERMGMT lose the action menu's primary
   * action.
   */
  enum ControllerContext
  {
    /**
     * Customer profile is presented from the register context.
     */
    REGISTER,
    
    /**
     * Customer profile is presented from the payment context.
     */
    PAYMENT,
    
    /**
     * Customer profile is presented from the payment context with the contact paying
     */
    PAYMENT_CONTACT,

    /**
     * Customer profile is presented from the order management context.
     */
    ORDERMGMT,

    /**
     * Customer profile is presented from the order context.
     */
    ORDER,

    /**
     * Customer profile is presented from the invoice context.
     */
    INVOICE
  }

  private static final long serialVersionUID = 8978960038020551621L;

  /**
   * Optional; when non-null, setup fetches it and builds the profile from its parent contact
   * instead of calling super.setup().
   */
  private IDORef<IndividualContact, ProfessionalIdentity> m_professionalIdentityRef;

  /**
   * Called at most once from dispose; it is null for both presentForShowing variants and is
   * cleared after use or when the change action passes it to the contact selection controller.
   */
  private Consumer<ValueEditorResult<EntityRef>> m_completionHandler;

  /**
   * Set by Done or Remove; dispose reads it only when m_isNormalExit is true.
   */
  private ValueEditorResult<EntityRef> m_result;

  /**
   * True only after a footer button ended the popup through normalExit(true); any other close
   * leaves it false.
   */
  private boolean m_isNormalExit;

  /**
   * Passed to the rewards content; in the four-argument presentForShowing a non-null handler also
   * selects ORDER instead of ORDERMGMT.
   */
  private Consumer<DORef<? extends ReferenceableDataObject>> m_couponOrRewardRedeemHandler;

  private ControllerContext m_controllerContext;

  private N4CustomerSelectionProfileViewController(PDORef<IndividualContact> contactRef,
      IDORef<IndividualContact, com.n4.framework.metacompany.contacts.ProfessionalIdentity> professionalIdentityRef,
      Consumer<ValueEditorResult<EntityRef>> completionHandler, ControllerContext controllerContext)
  {
    super(contactRef, true);
    m_completionHandler = completionHandler;
    m_professionalIdentityRef = professionalIdentityRef;
    m_controllerContext = controllerContext;
    
    title = I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.title");

    // The primary action is kept only for REGISTER, INVOICE, PAYMENT and PAYMENT_CONTACT, so ORDER
    // and ORDERMGMT popups show the menu without it; the null check covers a base class that set
    // no action menu.
    if ((actionMenu != null) && !((ControllerContext.REGISTER == m_controllerContext) || (ControllerContext.INVOICE == m_controllerContext)
        || (ControllerContext.PAYMENT == m_controllerContext) || (ControllerContext.PAYMENT_CONTACT == m_controllerContext)))
    {
      actionMenu.primaryAction = null;
    }
  }

  // -------------------------------------------------------------------- //

  @Override
  protected ContentSwitcherTab getDefaultContentTabs(ContentSwitcherTab[] tabs)
  {
    // PAYMENT_CONTACT falls through to tabs[0]; the PAYMENT branch assumes at least two tabs.
    if (ControllerContext.PAYMENT == m_controllerContext)
    {
      // in case of payment the loyalty program is default.
      return tabs[1];
    }

    return tabs[0];
  }

  // -------------------------------------------------------------------- //

  @Override
  protected ContentViewContent getRewardsContent()
  {
    // The redeem handler may be null, because the payment, invoice and three-argument showing
    // paths never set it.
    N4CustomerCouponsAndRewardsContent rewardsContent = new N4CustomerCouponsAndRewardsContent(getAction(), m_contactIdentityCDO.getContact(),
        ItemSize5.L);
    rewardsContent.setCouponOrRewardRedeemHandler(m_couponOrRewardRedeemHandler);
    return rewardsContent;
  }

  // -------------------------------------------------------------------- //

  @Override
  protected ContentViewContent getLoyaltyContent()
  {
    return new N4CustomerLoyaltyContent(m_contactIdentityCDO.getContact(), ItemSize5.L, getAction());
  }

  // -------------------------------------------------------------------- //

  private void normalExit(boolean isNormalExit)
  {
    // The flag is recorded before popping so that it is already in place if popping leads to
    // dispose.
    m_isNormalExit = isNormalExit;
    UIStack uiStack = getUIStack();
    // Pops only when this controller is the top of the stack, so a repeated trigger or a
    // controller covered by another one removes nothing else.
    if ((uiStack != null) && (uiStack.getSize() > 0) && uiStack.getControllerAtIndex(uiStack.getSize() - 1) == this)
    {
      uiStack.pop();
    }
  }

  // -------------------------------------------------------------------- //

  private Toolbar createFooterToolbar()
  {
    // Done Button

    TextButtonAction doneAction = new TextButtonAction();
    doneAction.label = I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.DONE");
    doneAction.type = ActionType.PRIMARY;

    doneAction.onTriggered.add(source -> {
      // Uses the identity currently held in m_contactIdentityCDO, so an identity set in setup or
      // changed in the profile is part of the returned reference.
      m_result = new ValueEditorResult<EntityRef>(false,
          ContactsHelper.getIndividualEntityRef(m_contactIdentityCDO.getContact(), m_contactIdentityCDO.getIdentity(), null, null, false));
      normalExit(true);
    });

    TextButtonActionComponent doneActionComponent = new TextButtonActionComponent();
    doneActionComponent.actions = new TextButtonAction[] { doneAction };
    doneActionComponent.actionSize = ItemSize3.S;

    // Remove

    TextButtonAction removeAction = new TextButtonAction();
    removeAction.label = I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.toolbar.footer.action.remove.label");
    removeAction.type = ActionType.DESTRUCTIVE;
    removeAction.onTriggered.add(source -> {
      // A false flag with a null value tells the caller to detach the customer, unlike the cancel
      // result built in dispose.
      m_result = new ValueEditorResult<EntityRef>(false, null);
      normalExit(true);
    });

    // Assign Other

    TextButtonAction changeAction = new TextButtonAction();
    changeAction.label = I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.toolbar.footer.action.change.label");

    changeAction.onTriggered.add(source -> {

      // Captured before the field is cleared so it can be passed on to the next controller.
      Consumer<ValueEditorResult<EntityRef>> completionHandler = m_completionHandler;
      // Taken while this controller is still on the stack, and reused after the pop to present the
      // contact selection.
      Navigation navigation = getAction().getNavigation();

      // Null m_completionHandler prevents the completionHandler being called when the dispose is called
      m_completionHandler = null;
      normalExit(false);

      // The original caller's handler now receives the result of the new contact selection instead
      // of this popup's result.
      N4ContactSelectionViewController.presentSelectionController(navigation, completionHandler);

    });

    TextButtonActionComponent removeActionComponent = new TextButtonActionComponent();
    removeActionComponent.actions = new TextButtonAction[] { removeAction, changeAction };
    removeActionComponent.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

    // The remove and change buttons are grouped on the left, the spacer pushes Done to the right.
    Toolbar footerToolbar = new Toolbar(
        new AbstractToolbarElement[] { new ToolbarComponentGroup(removeActionComponent), new ToolbarSpacer(), new ToolbarComponentGroup(doneActionComponent) });

    return footerToolbar;
  }

  // -------------------------------------------------------------------- //

  @Override
  protected void onSwitchedToTab(ContentSwitcherTab tab)
  {
    // The action menu is rebuilt for whichever tab the user switches to.
    updateActionMenu(tab);
  }

  // -------------------------------------------------------------------- //

  @Override
  public Promise<Void, ?> setup()
  {
    // Only REGISTER and INVOICE get the footer, so in payment and order contexts dispose always
    // reports the cancel-flagged result to any handler.
    if ((ControllerContext.REGISTER == m_controllerContext) || (ControllerContext.INVOICE == m_controllerContext))
    {
      getFooterArea().addToolbar(createFooterToolbar());
    }

    // Both branches run after the category cache is filled; failures at either stage go to
    // Promise.emptyFailureHandler().
    return GlobalCategoryCache.ensureCategories(Collections.singletonList(CategoryType.CUSTOMER_SUPPLIER)).then(result -> {
      if (m_professionalIdentityRef != null)
      {
        return m_professionalIdentityRef.getOrFetchObject().then(identity -> {
          // The identity is stored before setupWithCustomer so that Done later includes it; the
          // contact comes from the identity's parent, not from the contactRef passed to the
          // constructor.
          m_contactIdentityCDO.setIdentity(identity);
          return setupWithCustomer((IndividualContact) identity.getParentPDO());
        }, Promise.emptyFailureHandler());
      }
      else
      {
        return super.setup();
      }
    }, Promise.emptyFailureHandler());
  }

  // -------------------------------------------------------------------- //

  @SuppressWarnings("unchecked")
  @Override
  public Promise<Void, ?> dispose()
  {
    // The handler is nulled after the call so a second dispose does not report twice; after the
    // change action it is already null and nothing is reported here.
    if (m_completionHandler != null)
    {
      m_completionHandler.accept((m_isNormalExit ? m_result : new ValueEditorResult(true, null)));
      m_completionHandler = null;
    }
    return super.dispose();
  }

  // -------------------------------------------------------------------- //

  @Override
  protected boolean allowChangeIdentity()
  {
    // if payment is happening, the activity to change identity is not allowed
    return !(ControllerContext.PAYMENT == m_controllerContext) && !(ControllerContext.PAYMENT_CONTACT == m_controllerContext);
  }

  // -------------------------------------------------------------------- //

  public static void presentSelectionControllerForRegister(Navigation navigation, PDORef<IndividualContact> contactRef,
      IDORef<IndividualContact, com.n4.framework.metacompany.contacts.ProfessionalIdentity> professionalIdentityRef,
      Consumer<ValueEditorResult<EntityRef>> completionHandler, Consumer<DORef<? extends ReferenceableDataObject>> couponOrRewardRedeemHandler)
  {
    N4CustomerSelectionProfileViewController controller = new N4CustomerSelectionProfileViewController(contactRef, professionalIdentityRef, completionHandler,
        ControllerContext.REGISTER);
    // Assigned after construction but before presenting, so it is set before the rewards content
    // can be built.
    controller.m_couponOrRewardRedeemHandler = couponOrRewardRedeemHandler;
    navigation.presentAsPopup(controller, LayerSize.L, false);
  }

  // -------------------------------------------------------------------- //

  public static void presentSelectionControllerForPayment(Navigation navigation, PDORef<IndividualContact> contactRef,
      IDORef<IndividualContact, com.n4.framework.metacompany.contacts.ProfessionalIdentity> professionalIdentityRef,
      Consumer<ValueEditorResult<EntityRef>> completionHandler, boolean forContact)
  {
    // forContact true gives PAYMENT_CONTACT, which still blocks identity changes but opens on the
    // first tab instead of the second.
    ControllerContext controllerContext = forContact ? ControllerContext.PAYMENT_CONTACT : ControllerContext.PAYMENT;

    N4CustomerSelectionProfileViewController controller = new N4CustomerSelectionProfileViewController(contactRef, professionalIdentityRef, completionHandler,
        controllerContext);
    navigation.presentAsPopup(controller, LayerSize.L, false);
  }

  // -------------------------------------------------------------------- //

  public static void presentForShowing(Navigation navigation, PDORef<IndividualContact> contactRef,
      IDORef<IndividualContact, ProfessionalIdentity> professionalIdentityRef)
  {
    Layer topLayer = navigation.getTopLayer();
    // A top layer of size XL or L gives an L popup; any other size, for example M or XS, gives M.
    LayerSize topLayerSize = ((LayerSize.XL == topLayer.getSize() || (LayerSize.L == topLayer.getSize())) ? LayerSize.L : LayerSize.M);
    // With no completion handler, dispose reports nothing, and no redeem handler reaches the
    // rewards content.
    N4CustomerSelectionProfileViewController controller = new N4CustomerSelectionProfileViewController(contactRef, professionalIdentityRef, null,
        ControllerContext.ORDERMGMT);
    navigation.presentAsContextPopup(controller, topLayer, topLayerSize, false);
  }

  // -------------------------------------------------------------------- //
  public static void presentForShowing(Navigation navigation, PDORef<IndividualContact> contactRef,
      IDORef<IndividualContact, ProfessionalIdentity> professionalIdentityRef, Consumer<DORef<? extends ReferenceableDataObject>> couponOrRewardRedeemHandler)
  {
    Layer topLayer = navigation.getTopLayer();
    LayerSize topLayerSize = ((LayerSize.XL == topLayer.getSize() || (LayerSize.L == topLayer.getSize())) ? LayerSize.L : LayerSize.M);
    N4CustomerSelectionProfileViewController controller = new N4CustomerSelectionProfileViewController(contactRef, professionalIdentityRef, null,
        couponOrRewardRedeemHandler != null ? ControllerContext.ORDER : ControllerContext.ORDERMGMT);
    controller.m_couponOrRewardRedeemHandler = couponOrRewardRedeemHandler;
    navigation.presentAsContextPopup(controller, topLayer, topLayerSize, false);
  }
  
  
  // -------------------------------------------------------------------- //

  public static void presentForShowingInInvoiceContext(Navigation navigation, PDORef<IndividualContact> contactRef,
      IDORef<IndividualContact, ProfessionalIdentity> professionalIdentityRef, Consumer<ValueEditorResult<EntityRef>> completionHandler)
  {
    Layer topLayer = navigation.getTopLayer();
    LayerSize topLayerSize = ((LayerSize.XL == topLayer.getSize() || (LayerSize.L == topLayer.getSize())) ? LayerSize.L : LayerSize.M);
    // INVOICE uses the same size rule but also shows the footer toolbar and reports through the
    // given handler.
    N4CustomerSelectionProfileViewController controller = new N4CustomerSelectionProfileViewController(contactRef, professionalIdentityRef, completionHandler,
        ControllerContext.INVOICE);
    navigation.presentAsContextPopup(controller, topLayer, topLayerSize, false);
  }

  // -------------------------------------------------------------------- //

  @Override
  protected boolean canEditHeaderValue(Header<ContactIdentityCDO> headerComponent, ContactIdentityCDO customerCDO)
  {
    // Header values are never editable in this popup, whatever the context.
    return false;
  }
}
