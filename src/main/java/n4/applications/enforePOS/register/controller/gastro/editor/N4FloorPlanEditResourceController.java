/*
 * Lets the user pick the resource linked to a floor plan resource item from cards, and offers
 * cancel, delete and duplicate in the footer. setup first waits for application data, takes the
 * device's service location from it, builds a query scope of enabled resources at that location
 * sorted by name, and asks the floor plan edit controller for the resources available to the tab
 * under that scope. getContent shows that loaded list, or hands the scope itself to the collection
 * when no list was stored. Activating a card writes the resource reference straight onto the item
 * and closes the screen, so there is no separate confirm step.
 */
package n4.applications.enforePOS.register.controller.gastro.editor;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanResourceItem;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanTab;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.metacompany.resources.query.TimeBasedResourceAllTimeBasedResourcesScope;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.CancelActionLabel;
import com.n4.framework.ui_api.ui.CollectionUIInteractionMode;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.Collections;
import java.util.function.Consumer;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.controller.gastro.N4GastroRegisterPixelGridHelper;

/**
 * Select the resource associated with a floor plan element.
 *
 */
public class N4FloorPlanEditResourceController extends ContentViewController implements CollectionContentDelegate<TimeBasedResource> {

    private static final long serialVersionUID= -2702116070409078780L;

    /**
     * Supplies the resources that can be assigned for a tab; called once from setup.
     */
    private N4GastroRegisterFloorPlanEditViewController m_floorPlanEditController;

    private FloorPlanTab m_tab;

    private FloorPlanResourceItem m_item;

    /**
     * Stays null until the inner promise in setup resolves; while it is null, getContent falls
     * back to m_scope.
     */
    private DataList<TimeBasedResource> m_availableResources;
    /**
     * Set from application data inside setup; createScope dereferences it, so it must be assigned
     * first.
     */
    private ServiceLocation m_deviceServiceLocation;

    /**
     * Built by createScope during setup; used for the resource query and as the collection
     * fallback.
     */
    private TimeBasedResourceAllTimeBasedResourcesScope m_scope;

    private Consumer<FloorPlanResourceItem> m_deleteHandler;

    private Consumer<FloorPlanResourceItem> m_duplicateHandler;

    /**
     * @param floorPlanResourceItem the item to edit
     */
    public N4FloorPlanEditResourceController(final N4GastroRegisterFloorPlanEditViewController floorPlanEditController, final FloorPlanTab floorPlanTab, final FloorPlanResourceItem floorPlanResourceItem, final Consumer<FloorPlanResourceItem> deleteHandler, final Consumer<FloorPlanResourceItem> duplicateHandler) {
        m_floorPlanEditController= floorPlanEditController;
        m_tab= floorPlanTab;
        m_item= floorPlanResourceItem;
        m_deleteHandler= deleteHandler;
        m_duplicateHandler= duplicateHandler;
        setTitle(I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.resource.edit.title")); //$NON-NLS-1$
    }

    private Toolbar createToolbar() {

        // CANCEL
        final TextButtonAction cancel= new TextButtonAction();
        cancel.label= CancelActionLabel.CANCEL.getLocalizedString();
        cancel.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {

            @Override
            public void onEvent(final GenericActionBase source) {
                // Only closes the screen; the item's resource reference is left as it was.
                getUIStack().pop();
            }
        });

        // Delete
        final TextButtonAction delete= new TextButtonAction();
        delete.label= I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.edit.delete.label"); //$NON-NLS-1$
        delete.type= ActionType.DESTRUCTIVE;

        delete.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {

            @Override
            public void onEvent(final GenericActionBase source) {
                // The screen is popped before the optional handler receives m_item.
                getUIStack().pop();
                if(m_deleteHandler != null) {
                    m_deleteHandler.accept(m_item);
                }
            }
        });

        // Duplicate
        final TextButtonAction duplicate= new TextButtonAction();
        duplicate.label= I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.edit.duplicate.label"); //$NON-NLS-1$

        duplicate.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {

            @Override
            public void onEvent(final GenericActionBase source) {
                getUIStack().pop();
                if(m_duplicateHandler != null) {
                    m_duplicateHandler.accept(m_item);
                }
            }
        });

        final TextButtonActionComponent cancelComp= new TextButtonActionComponent();
        cancelComp.actions= new TextButtonAction[] { cancel };
        cancelComp.actionSize= ItemSize3.L;
        cancelComp.size= ComponentSize.CONTENT;
        final TextButtonActionComponent nextComp= new TextButtonActionComponent();
        nextComp.actions= new TextButtonAction[] { duplicate, delete };
        nextComp.actionSize= ItemSize3.L;
        nextComp.size= ComponentSize.CONTENT;

        return new Toolbar(new ToolbarComponentGroup(cancelComp), new ToolbarSpacer(), new ToolbarComponentGroup(nextComp));
    }

    private void createScope() {
        TimeBasedResourceAllTimeBasedResourcesScope scope= new TimeBasedResourceAllTimeBasedResourcesScope();
        // Leaves out disabled resources.
        scope.conditionsIsDisabled= Boolean.FALSE;
        // Restricts the query to the single service location of this device.
        scope.conditionsServiceLocation= Collections.singletonList(m_deviceServiceLocation.getDOReference(false));
        // Results come back ordered by the "name" field.
        scope.addSort("name"); //$NON-NLS-1$
        m_scope= scope;
    }

    @Override
    public Promise<Void, ?> setup() {
        getFooterArea().addToolbar(createToolbar());

        final N4ApplicationData applicationData= N4ApplicationData.getInstance();
        // Application data must finish its own setup before its service location can be read, so
        // scope creation and loading are chained after it.
        return applicationData.setup().then(setupResult -> {
            m_deviceServiceLocation= applicationData.getServiceLocation();
            createScope();
            // Returning the inner promise makes setup resolve only after the available resources
            // have been stored.
            return m_floorPlanEditController.getAvailableResources(m_tab, m_scope).then(result -> {
                m_availableResources= result;
                // Completes the Void promise once m_availableResources holds the result.
                return null;
            }, Promise.emptyFailureHandler());
        }, Promise.emptyFailureHandler());
    }

    @Override
    public ContentViewContent getContent(final ContentUICapabilities uiCapabilities, final ContentSwitcherTab parentTab) {

        final CollectionContent<TimeBasedResource> content= new CollectionContent<>();
        content.delegate= this;
        content.setInteractionMode(CollectionUIInteractionMode.ACTIVATION);
        final CollectionDisplayModeCards<TimeBasedResource> cards= new CollectionDisplayModeCards<>();
        cards.aspectRatio= AspectRatio.RATIO_3_1;
        cards.itemSize= ItemSize5.M;
        content.displayModes= new CollectionDisplayMode[] { cards };
        // Uses the preloaded list when setup stored one; otherwise the collection is given the
        // query scope to load from.
        if(m_availableResources != null) {
            content.setCollection(m_availableResources);
        }
        else {

            content.setCollection(m_scope);
        }

        return content;
    }

    @Override
    public TemplateConfig<TimeBasedResource> getTemplateConfigForItem(CollectionContent<TimeBasedResource> collectionContent, TimeBasedResource timeBasedResource, CollectionTemplateUseCase collectionTemplateUseCase) {
        DoubleLineWithIdentityImageTemplateValue templateValue= new DoubleLineWithIdentityImageTemplateValue();
        // The identity image is derived from the resource's reference, with "table" as the
        // identity icon.
        templateValue.setIdentityImageReference(N4CoreHelper.toIdentityImageRefHACK(timeBasedResource.getDOReference(false)));
        templateValue.setIdentityIcon("table"); //$NON-NLS-1$
        templateValue.setPrimaryInfo(timeBasedResource.getName());
        // Second line of the card text comes from the grid helper's summary of the resource's
        // feature values.
        templateValue.setSecondaryInfo(N4GastroRegisterPixelGridHelper.getFeatureValueInfo(timeBasedResource));
        return new TemplateConfig<TimeBasedResource>(templateValue);
    }

    @Override
    public boolean canActivateItem(CollectionContent<TimeBasedResource> collection, TimeBasedResource item) {
        return true;
    }

    @Override
    public Promise<Void, ?> handleAddItem(CollectionContent<TimeBasedResource> collection, TimeBasedResource item) {
        return null;
    }

    @Override
    public void handleItemActivation(CollectionContent<TimeBasedResource> collection, TimeBasedResource item) {
        // Writes the chosen reference directly onto the item, with no edit set in between, so the
        // change holds once a card is activated.
        m_item.setResourceRef(item.getDOReference(false));
        getUIStack().pop();
    }

    @Override
    public ActionItem[] getContextMenu(CollectionContent<TimeBasedResource> collection, TimeBasedResource item) {
        // No context menu is offered for resource cards.
        return null;
    }

}
