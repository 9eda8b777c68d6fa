package com.n4.framework.ui.customerprofile.selection;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.GlobalCategoryCache;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.contacts.Representative;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.customerprofile.N4OrganizationCustomerProfileBaseViewController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.navigation.Layer;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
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

/**
 * View controller used during the customer selection process to display a
 * profile of an organization customer and optionally create a ref to this
 * organization representative's associated individual contact
 */
public class N4OrganizationCustomerSelectionProfileViewController extends N4OrganizationCustomerProfileBaseViewController {

    /**
     * Set once on construction; nulled when the handler is called in dispose or handed to the next
     * selection controller, so it runs at most once.
     */
    private static final long serialVersionUID = 8978960038020551621L;

    private Consumer<ValueEditorResult<EntityRef>> m_completionHandler;
    
    private N4CustomerSelectionControllerContext m_controllerContext;

    private ValueEditorResult<EntityRef> m_result;
    
    /**
     * Set by normalExit. dispose hands m_result to the handler only when this is true; otherwise
     * the handler gets a cancelled result (true, null).
     */
    private boolean m_isNormalExit;

    private N4OrganizationCustomerSelectionProfileViewController(
            PDORef<OrganizationContact> organizationRef,
            Consumer<ValueEditorResult<EntityRef>> completionHandler,
            N4CustomerSelectionControllerContext controllerContext) {

        super(organizationRef, true);
        m_completionHandler = completionHandler;
        m_controllerContext = controllerContext;

        this.title = I18N
                .translate("n4.applications.enforePOS.customer.selection.customerProfile.title");

        // The inherited primary action is kept only for REGISTER, INVOICE, PAYMENT and
        // PAYMENT_CONTACT; it is cleared for ORDERMGMT and ORDER.
        if (actionMenu != null
                && N4CustomerSelectionControllerContext.REGISTER != m_controllerContext
                && N4CustomerSelectionControllerContext.INVOICE != m_controllerContext
                && N4CustomerSelectionControllerContext.PAYMENT != m_controllerContext
                && N4CustomerSelectionControllerContext.PAYMENT_CONTACT != m_controllerContext) {
            actionMenu.primaryAction = null;
        }
    }

    /**
     * {@inheritDoc}
     */

    @Override
    protected ContentSwitcherTab getDefaultContentTabs(
            ContentSwitcherTab[] tabs) {
        // PAYMENT opens on the third tab, so the base class must supply at least three tabs.
        // PAYMENT_CONTACT and all other contexts open on the first tab.
        if (N4CustomerSelectionControllerContext.PAYMENT == m_controllerContext) {
            return tabs[2];
        }

        return tabs[0];
    }


    /**
     * Records whether dispose should deliver m_result, then pops only if this controller is the
     * top of the stack, so it never pops a controller presented above it.
     */
    private void normalExit(boolean normalExit) {
        m_isNormalExit = normalExit;
        UIStack uiStack = getUIStack();
        if (uiStack != null && uiStack.getSize() > 0) {
            if (this == uiStack.getControllerAtIndex(uiStack.getSize() - 1))
                uiStack.pop();
        }
    }

    private Toolbar createFooterToolbar() {

        TextButtonAction done = new TextButtonAction();
        done.label = I18N
                .translate("n4.ui.generic.editors.basic.ConfirmActionLabel.DONE");
        done.type = ActionType.PRIMARY;
        done.onTriggered
                .add((action) -> {
                    // The false flag marks a non-cancelled result; the ref is built from the
                    // displayed organization.
                    m_result = new ValueEditorResult<EntityRef>(
                            false,
                            ContactsHelper.getOrganizationEntityRef(m_customer,
                                    null, null, false));
                    normalExit(true);
                });

        TextButtonActionComponent dn = new TextButtonActionComponent();

        dn.actions = new TextButtonAction[] { done };
        dn.actionSize = ItemSize3.S;

        TextButtonAction remove = new TextButtonAction();
        remove.label = I18N
                .translate("n4.applications.enforePOS.customer.selection.customerProfile.toolbar.footer.action.remove.label");
        remove.type = ActionType.DESTRUCTIVE;
        remove.onTriggered.add((action) -> {
            // A non-cancelled result with a null ref means "clear the customer", unlike the
            // cancelled (true, null) result that dispose sends.
            m_result = new ValueEditorResult<EntityRef>(false, null);
            normalExit(true);
        });

        TextButtonAction change = new TextButtonAction();
        change.label = I18N
                .translate("n4.applications.enforePOS.customer.selection.customerProfile.toolbar.footer.action.change.label");
        change.onTriggered.add((action) -> {
            // The handler is passed on to the contact selection controller. Clearing the field
            // before the pop keeps dispose from also calling it, and the navigation is read before
            // this controller leaves the stack.
            final Consumer<ValueEditorResult<EntityRef>> completionHandler = m_completionHandler;
            final Navigation navigation = getAction().getNavigation();
            m_completionHandler = null;
            normalExit(false);
            N4ContactSelectionViewController
                    .presentSelectionController(
                            navigation, completionHandler);
        });

        TextButtonActionComponent action = new TextButtonActionComponent();
        action.actions = new TextButtonAction[] { remove, change };
        action.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

        Toolbar toolbar = new Toolbar(new AbstractToolbarElement[] {
                new ToolbarComponentGroup(action), new ToolbarSpacer(),
                new ToolbarComponentGroup(dn) });

        return toolbar;
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public Promise<Void, ?> setup() {

        // Only REGISTER and INVOICE get the Done/Remove/Change footer; the other contexts only
        // show the profile.
        if (N4CustomerSelectionControllerContext.REGISTER == m_controllerContext
                || N4CustomerSelectionControllerContext.INVOICE == m_controllerContext) {
            Toolbar toolbar = createFooterToolbar();

            getFooterArea().addToolbar(toolbar);
        }

        // The base setup runs only after the CUSTOMER_SUPPLIER categories have been ensured,
        // because the profile depends on them.
        return GlobalCategoryCache.ensureCategories(
                Collections.singletonList(CategoryType.CUSTOMER_SUPPLIER))
                .then((v) -> super.setup(), Promise.emptyFailureHandler());
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public Promise<Void, ?> dispose() {
        // Runs the handler at most once. A close not caused by normalExit(true), such as
        // dismissing the popup, reports a cancelled result.
        Consumer<ValueEditorResult<EntityRef>> completionHandler = m_completionHandler;
        if (completionHandler != null) {
            completionHandler.accept(m_isNormalExit ? m_result : new ValueEditorResult<EntityRef>(true, null));
            m_completionHandler = null;
        }
        return super.dispose();
    }

    /**
     * {@inheritDoc}
     */

    @Override
    protected boolean allowChangeIdentity() {
        // In both payment contexts the identity cannot be changed.
        return N4CustomerSelectionControllerContext.PAYMENT != m_controllerContext
                && N4CustomerSelectionControllerContext.PAYMENT_CONTACT != m_controllerContext;
    }

    /**
     * Presents a view controller used for customer selection for register
     * interactions.
     * 
     * @param navigation
     *            - Navigation
     * @param organizationRef
     *            - reference to an organization customer
     * @param completionHandler
     *            - an optional callback used to pass an entity reference built
     *            from the notifying representative associated with this
     *            customer and specified identity
     */
    public static void presentSelectionControllerForRegister(
            Navigation navigation,
            PDORef<OrganizationContact> organizationRef,
            Consumer<ValueEditorResult<EntityRef>> completionHandler) {

        navigation.presentAsPopup(
                new N4OrganizationCustomerSelectionProfileViewController(
                        organizationRef, completionHandler,
                        N4CustomerSelectionControllerContext.REGISTER),
                LayerSize.L,
                false);
    }

    /**
     * Presents a view controller used for customer selection for payment
     * interactions.
     * 
     * @param navigation
     *            - Navigation
     * @param organizationRef
     *            - reference to an organization customer
     * @param completionHandler
     *            - an optional callback used to pass an entity reference built
     *            from the notifying representative associated with this
     *            customer and specified identity
     * @param isPaymentContact
     *            - indicate if the parent controller is a payment contact
     *            selection controller
     */
    public static void presentSelectionControllerForPayment(
            Navigation navigation,
            PDORef<OrganizationContact> organizationRef,
            Consumer<ValueEditorResult<EntityRef>> completionHandler,
            boolean isPaymentContact) {
        navigation.presentAsPopup(
                new N4OrganizationCustomerSelectionProfileViewController(
                        organizationRef,
                        completionHandler,
                        isPaymentContact ? N4CustomerSelectionControllerContext.PAYMENT_CONTACT
                                : N4CustomerSelectionControllerContext.PAYMENT),
                LayerSize.L,
                false);
    }

    /**
     * Display a profile presentation for a given reference to an organization
     * customer, as an anchored context UI to the current top layer.
     * 
     * @param navigation
     *            - Navigation
     * @param organizationRef
     *            - reference to an organization customer
     */
    public static void presentForShowing(Navigation navigation,
            PDORef<OrganizationContact> organizationRef) {

        // The context popup is L when the anchor layer is XL or L, and M for any other anchor
        // size.
        Layer anchorLayer = navigation.getTopLayer();
        LayerSize anchorSize = anchorLayer.getSize();
        LayerSize size = LayerSize.XL == anchorSize
                || LayerSize.L == anchorSize ? LayerSize.L : LayerSize.M;
        // No completion handler, so dispose reports nothing. ORDERMGMT also has no footer and no
        // primary action.
        navigation.presentAsContextPopup(
                new N4OrganizationCustomerSelectionProfileViewController(
                        organizationRef, null,
                        N4CustomerSelectionControllerContext.ORDERMGMT),
                anchorLayer,
                size,
                false);
    }

    /**
     * Display a profile presentation for a given reference to an organization
     * customer, as an anchored context UI to the current top layer, with
     * contexts to the current invoice.
     * 
     * @param navigation
     *            - Navigation
     * @param organizationRef
     *            - reference to an organization customer
     * @param completionHandler
     *            - an optional callback used to pass an entity reference built
     *            from the notifying representative associated with this
     *            customer and specified identity
     */
    public static void presentForShowingInInvoiceContext(
            Navigation navigation,
            PDORef<OrganizationContact> organizationRef,
            Consumer<ValueEditorResult<EntityRef>> completionHandler) {
        Layer anchorLayer = navigation.getTopLayer();
        LayerSize anchorSize = anchorLayer.getSize();
        LayerSize size = LayerSize.XL == anchorSize
                || LayerSize.L == anchorSize ? LayerSize.L : LayerSize.M;
        navigation
                .presentAsContextPopup(
                        new N4OrganizationCustomerSelectionProfileViewController(
                                organizationRef, completionHandler,
                                N4CustomerSelectionControllerContext.INVOICE),
                        anchorLayer,
                        size,
                        false);
    }

    /**
     * {@inheritDoc}
     */

    @Override
    protected void onSwitchedToTab(ContentSwitcherTab tab) {
    }

    /**
     * Callback used to build and return the notifying representative. An
     * entity ref is built from the representative's professional identity and
     * forwarded to the registered completion handler.
     * 
     * @param notifyingRepresentative
     *            - notifying representative
     */

    @Override
    public void accept(Representative notifyingRepresentative) {

        // The professional identity is fetched asynchronously. Its parent PDO must be an
        // IndividualContact, or the cast below throws.
        asyncUI.execute(() -> {
            return notifyingRepresentative
                    .getProfessionalIdentity()
                    .getOrFetchObject();

        }, null)
                .then(new N4UIControllerPromiseSuccessHandler<>(
                        this,
                        (identity) -> {
                            // The result refers to the individual contact behind the
                            // representative, not to the organization.
                            m_result = new ValueEditorResult<EntityRef>(
                                    false,
                                    ContactsHelper
                                            .getIndividualEntityRef(
                                                    (IndividualContact) identity.getParentPDO(),
                                                    identity,
                                                    null,
                                                    null,
                                                    false));
                            normalExit(true);
                            return null;

                        }), Promise.emptyFailureHandler());
    }

    /**
     * {@inheritDoc}
     */

    @Override
    protected boolean allowDeleteRepresentatives() {

        // Representatives cannot be deleted from this selection view.
        return false;
    }

    /**
     * {@inheritDoc}
     */

    @Override
    protected boolean canEditHeaderValue(
            Header<OrganizationContact> header,
            OrganizationContact value) {
        // no editing
        return false;
    }

}
