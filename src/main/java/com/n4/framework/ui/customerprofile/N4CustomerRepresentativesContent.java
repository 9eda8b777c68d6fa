/*
 * Shows a customer's active representatives as a card collection, and the class acts as its own
 * delegate. The constructor loads the active representatives, sets one shared card template and a
 * single card display mode. Each item's context menu offers a remove action unless removal is
 * denied. Removing runs a command through the controller's async UI and rebuilds the list from the
 * customer when it succeeds. Activating an item is passed on to an optional external handler.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContactDORef;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.Representative;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;

import java.util.function.Consumer;

public class N4CustomerRepresentativesContent extends CollectionContent<Representative> implements CollectionContentDelegate<Representative> {
    private UIController m_controller;
    private TemplateConfig<Representative> m_templateConfig;
    private OrganizationContact m_customer;
    private boolean m_denyRepresentDelete;
    private Consumer<Representative> m_activateHandler;

    public N4CustomerRepresentativesContent(OrganizationContact customerToDisplay, PDORef<OrganizationContact> owningCompanyRef, UIController controller) {
        m_controller = controller;
        m_customer = customerToDisplay;
        // Removal starts out denied when the displayed customer is the owning company itself,
        // compared loosely as object or reference. denyRepresentDelete can later turn this flag on
        // but never off.
        m_denyRepresentDelete = CompareHelper.looseEqualsDOOrRef(customerToDisplay, owningCompanyRef);

        // This one template config is built once here and returned for every item.
        m_templateConfig = new TemplateConfig<>("CustomerProfileCard");

        // Fills the collection from the customer's current representatives.
        updateCollection();

        delegate = this;

        CollectionDisplayModeCards cards = new CollectionDisplayModeCards<>();
        cards.itemSize = ItemSize5.L;
        cards.aspectRatio = AspectRatio.RATIO_3_1;
        cards.showAugmentationRow = N4Config.DEVELOPER_OPTIONS_ENABLED;
        displayModes = new CollectionDisplayModeCards[] { cards };
    }

    private void updateCollection() {

        // Keeps only representatives whose active flag is exactly Boolean.TRUE, so a null flag
        // counts as inactive. The list is rebuilt from m_customer on each call, so after a removal
        // it shows whatever state the customer object holds at that time.
        setCollection(m_customer.getRepresentatives()
                .stream()
                .filter(s -> Boolean.TRUE.equals(s.getIsActive()))
                .collect(DataList.toDataList()));
    }

    private void removeRepresentative(Representative representative) {

        // The lambda returns the command promise, so the async UI executor runs the removal and
        // its refresh as a single unit of work.
        m_controller.asyncUI.execute(() -> {

            IDORef ref = representative.getProfessionalIdentity();

            // The remove command comes from the professional identity's base reference, cast to an
            // individual contact reference, and is given that identity's own ID. The cast requires
            // that base reference to be an individual contact.
            return CommandExecutor.executeCommand(
                    ((IndividualContactDORef)ref.getBaseReference()).getRemoveProfessionalIdentityCommand(ref.getID()))
                    .then(new N4UIControllerPromiseSuccessHandler<>(m_controller,
                        r -> {
                        // Runs only on success; a failure goes to the empty failure handler and
                        // leaves the displayed list as it was.
                        updateCollection();
                        return null;
                    }), Promise.emptyFailureHandler());

            }, null);
    }

    /**
     * Blocks the remove action for every representative, not only for those of the owning company.
     */
    public void denyRepresentDelete() {
        m_denyRepresentDelete = true;
    }

    /**
     * Representatives can be activated only while a handler is set; activating one hands it to the
     * handler.
     */
    public void setActivateHandler(Consumer<Representative> activateHandler) {
        m_activateHandler = activateHandler;
    }

    @Override
    public boolean canActivateItem(CollectionContent<Representative> collection, Representative item) {
        // Activation is allowed for every item exactly when a handler has been set.
        return m_activateHandler != null;
    }

    @Override
    public void handleItemActivation(CollectionContent<Representative> collection, Representative item) {
        m_activateHandler.accept(item);
    }

    @Override
    public Promise<Void, ?> handleAddItem(CollectionContent<Representative> collection, Representative item) {

        // Adding does nothing and returns an already resolved promise.
        return Promise.when(null);
    }

    @Override
    public TemplateConfig<Representative> getTemplateConfigForItem(CollectionContent<Representative> collection, Representative item, CollectionTemplateUseCase usage) {

        return m_templateConfig;
    }

    @Override
    public Object getImageForItem(CollectionContent<Representative> collection, Representative item) {

        // No representative gets an image.
        return null;
    }

    @Override
    public ActionItem[] getContextMenu(CollectionContent<Representative> collection, Representative item) {

        // While removal is denied, no actions are returned for any item.
        if (m_denyRepresentDelete) {
            return null;
        }

        ActionItem removeAction = new ActionItem();
        removeAction.title = I18N.translate("n4.applications.enforePOS.customer.profile.details.personalInformation.contextMenu.remove.title");
        removeAction.icon = "delete";
        // Each menu gets its own action bound to the item it was built for, and triggering it
        // starts the async removal of that item.
        removeAction.onTriggered.add(a -> removeRepresentative(item));

        return new ActionItem[] {removeAction};
    }
}
