/*
 * Shows the resource imports page and starts a CSV import once the user has picked a resource
 * type. The constructor and getContent each attach an action whose trigger calls
 * startTypeSelection. startTypeSelection presents a single-choice editor with four image options
 * through the action's navigation. It maps the confirmed option to a QuantityBasedResourceType by
 * comparing object references. Later, on the UI thread and after a delay, it presents
 * N4ImportCSVGuidedFlowController as a popup with that type. setup and handleAddItem resolve at
 * once and do no other work.
 */
package com.n4.framework.ui.resourcemodule.products.imports;

import com.n4.framework.async.Promise;
import com.n4.framework.cache.bitmap.N4ResourceBitmapCache;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.templates.OptionWithDescriptionContextAndImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.VerticalAlignment;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.PageContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.message.Message;
import com.n4.framework.ui_api.ui.sections.MessageSection;
import com.n4.framework.ui_api.ui.sections.action.ActionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;

import java.util.Arrays;

/**
 * Controller for the resource imports page
 */
public class N4ImportsListViewController extends ContentViewController implements CollectionContentDelegate<Object> {

    private static final long serialVersionUID = -3874475877449425602L;

    /**
     * Constructor
     */
    public N4ImportsListViewController() {
        // Builds the add-style primary action for the controller's action menu; its trigger
        // ignores the trigger argument and only starts the type selection.
        PlainPrimaryAction act = new PlainPrimaryAction();
        act.label = I18N.translate("n4.ui.sharedappcomponents.resources.imports.importsListViewController.action");
        act.icon = "add";
        act.isAddAction = true;

        act.onTriggered.add(trigger -> this.startTypeSelection());

        actionMenu = new ActionMenu();
        actionMenu.primaryAction = act;
    }

    /**
     * Starts the type selection popup which the user has to do first before being able to starting the import
     */
    private void startTypeSelection() {
        // The options are created fresh on each call, and the result handler compares against
        // these local instances, so a result can only be mapped inside the same call that built
        // it.
        final SectionSingleSelection<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> selection = new SectionSingleSelection<>();
        selection.intro = new StructuredText(I18N.translate("n4.applications.enforePOS.actions.sales.createItem.typeSwitcher.intro"));

        OptionWithDescriptionContextAndImageTemplateValue inventoryItemValue = new OptionWithDescriptionContextAndImageTemplateValue();
        inventoryItemValue.setTitle(I18N.translate("n4.applications.enforePOS.actions.sales.createItem.typeSwitcher.options.inventoryItem.label"));
        inventoryItemValue.setDescription(I18N.translate("n4.applications.enforePOS.actions.sales.createItem.typeSwitcher.options.inventoryItem.description"));
        inventoryItemValue.setImageIdentifier("res://cliparts/n4applications/enforePOS/Sales/SalesItemInventory.png");

        OptionWithDescriptionContextAndImageTemplateValue builtToOrderValue = new OptionWithDescriptionContextAndImageTemplateValue();
        builtToOrderValue.setTitle(I18N.translate("n4.applications.enforePOS.actions.sales.createItem.typeSwitcher.options.builtToOrderItem.label"));
        builtToOrderValue.setDescription(I18N.translate("n4.applications.enforePOS.actions.sales.createItem.typeSwitcher.options.builtToOrderItem.description"));
        builtToOrderValue.setImageIdentifier("res://cliparts/n4applications/enforePOS/Sales/SalesItemBuildToOrder.png");

        OptionWithDescriptionContextAndImageTemplateValue serviceItemValue = new OptionWithDescriptionContextAndImageTemplateValue();
        serviceItemValue.setTitle(I18N.translate("n4.applications.enforePOS.actions.sales.createItem.typeSwitcher.options.serviceItem.label"));
        serviceItemValue.setDescription(I18N.translate("n4.applications.enforePOS.actions.sales.createItem.typeSwitcher.options.serviceItem.description"));
        serviceItemValue.setImageIdentifier("res://cliparts/n4applications/enforePOS/Sales/SalesItemService.png");

        OptionWithDescriptionContextAndImageTemplateValue escrowValue = new OptionWithDescriptionContextAndImageTemplateValue();
        escrowValue.setTitle(I18N.translate("n4.applications.enforePOS.actions.sales.createItem.typeSwitcher.options.escrow.label"));
        escrowValue.setDescription(I18N.translate("n4.applications.enforePOS.actions.sales.createItem.typeSwitcher.options.escrow.description"));
        escrowValue.setImageIdentifier("res://cliparts/n4applications/enforePOS/Sales/SalesItemEscrow.png");

        selection.displayMode = new SelectionDisplayModeList();
        // The list holds the four instances created above. Because convertToValue returns the
        // option object itself, the value read back after confirming is one of these references.
        selection.options = Arrays.asList(new OptionWithDescriptionContextAndImageTemplateValue[] { inventoryItemValue, builtToOrderValue, serviceItemValue, escrowValue });

        selection.delegate = new SectionSelectionDelegate<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue>() {
            @Override
            public Promise<OptionWithDescriptionContextAndImageTemplateValue, ?> convertToValue(SectionSelection<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> __selection,
                                                                                                OptionWithDescriptionContextAndImageTemplateValue __option) {
                // The option is passed through as its own value instead of being converted to
                // another type.
                return Promise.when(__option);
            }
        };

        final SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> editor = new SelectionEditor<>();
        editor.title = I18N.translate("n4.applications.enforePOS.actions.sales.createItem.typeSwitcher.title");
        editor.selection = selection;
        editor.dynamicHeight = false;

        editor.delegate = new EditorDelegate<SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue>, OptionWithDescriptionContextAndImageTemplateValue>() {
            @Override
            public Promise<OptionWithDescriptionContextAndImageTemplateValue, ?> confirm(SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> __editor) {
                // Confirm reads the selection's value at the moment of confirming. canConfirm
                // below returns true unconditionally, so an empty selection never blocks
                // confirming, and whatever getSelectedValue returns becomes the result value.
                return Promise.when(selection.getSelectedValue());
            }

            @Override
            public Promise<Void, ?> cancel(SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> __editor) {
                // Cancel has no state to undo and resolves immediately with no value.
                return Promise.when(null);
            }

            @Override
            public boolean canConfirm(SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> __editor) {
                return true;
            }
        };

        // me holds the controller because inside the anonymous UICode below, this would refer to
        // the UICode instance. nav is fetched here so the delayed code presents the import on the
        // same navigation that showed the editor.
        final N4ImportsListViewController me = this;
        final Navigation nav = getAction().getNavigation();

        // The success handler returns null on every path, and failures of the editor promise go to
        // Promise.emptyFailureHandler().
        nav.presentValueEditor(editor).then(__result -> {
            // check to see if the user cancelled
            if (__result.wasCanceled) {
                return null;
            }

            // get chosen type
            OptionWithDescriptionContextAndImageTemplateValue opt = __result.value;

            // type is assigned exactly once in each branch, which keeps it effectively final so
            // the anonymous UICode below can capture it. A second assignment on any path would not
            // compile.
            QuantityBasedResourceType type;
            // Options are compared with == against the instances created above, so only the
            // identical reference matches. For example, choosing the escrow entry yields
            // escrowValue itself, which selects ESCROW.
            if (inventoryItemValue == opt) {
                type = QuantityBasedResourceType.PRODUCT;
            } else if (builtToOrderValue == opt) {
                type = QuantityBasedResourceType.BUILD_TO_ORDER;
            } else if (escrowValue == opt) {
                type = QuantityBasedResourceType.ESCROW;
            } else {
                // The service item option, and anything not matched above, ends here; the null
                // type is passed unchanged to N4ImportCSVGuidedFlowController.
                type = null;
            }

            // open the import flow after a short delay on the UI thread
            N4UISyncWithUIThread.syncDelayedWithUIThread(me, 100l, new com.n4.framework.view.util.N4UISyncWithUIThread.UICode() {
                @Override
                public void executeCode() {
                    // Runs only when the editor was confirmed rather than canceled. It presents
                    // the guided CSV import as a popup built with the type chosen above.
                    nav.presentAsPopup(new N4ImportCSVGuidedFlowController(type), null, false);
                }
            });

            return null;
        }, Promise.emptyFailureHandler());
    }

    @Override
    public Promise<Void, ?> setup() {
        // Nothing needs to load before display, so setup resolves immediately with null.
        return Promise.when(null);
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities __contentUICapabilities, ContentSwitcherTab __activeTab) {
        // The page is fixed: a centred message with the import clipart and a translated
        // description, followed by one action section with a single button.
        final PageContent content = new PageContent();

        content.verticalAlignmentOfElements = VerticalAlignment.CENTERED;

        Message message = new Message();
        message.size = ItemSize5.XL;
        message.imageIdentifier = N4ResourceBitmapCache.getClipartResourceName("Import.png");
        message.message = new StructuredText(I18N.translate("n4.ui.sharedappcomponents.resources.imports.importsListViewController.description"));

        MessageSection messageSection = new MessageSection();
        messageSection.messages = new Message[] { message };

        content.addElement(messageSection);
        
        // A new button and listener are created on each getContent call. Each listener only calls
        // startTypeSelection and keeps no state of its own.
        TextButtonAction importAction = new TextButtonAction();
        importAction.type = ActionType.PRIMARY;
        importAction.label = I18N.translate("n4.ui.sharedappcomponents.resources.imports.importsListViewController.action.label");
        importAction.onTriggered.add(trigger -> this.startTypeSelection());

        // create the action section containing the import button
        ActionSection section = new ActionSection();
        section.actions = new TextButtonAction[] { importAction };
        section.actionSize = ItemSize3.S;
        content.addElement(section);

        return content;
    }

    @Override
    public Promise<Void, ?> handleAddItem(CollectionContent<Object> __collectionContent, Object __item) {
        // Adding items through the collection content only resolves with null; imports start
        // solely through startTypeSelection.
        return Promise.when(null);
    }
}
