/*
 * Builds a detail screen that edits one floor plan area item's label and highlight color, with
 * footer actions to cancel, delete, duplicate or confirm. The constructor gets an editable object
 * for the item from an in-memory edit set. The name field is bound straight to that object, while
 * the color is taken from the single-selection card section only when confirm is pressed, after
 * which the edit set commits the changes. getContent must have run before confirm fires, because
 * confirm reads the color section that getContent stores. Delete and duplicate pop the screen and
 * then pass the original item, not the edited object, to the caller's handlers.
 */
package n4.applications.enforePOS.register.controller.gastro.editor;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanAreaItem;
import com.n4.framework.model.editing.InMemoryEditSet;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.CancelActionLabel;
import com.n4.framework.ui_api.ui.CollectionUIInteractionMode;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.function.Consumer;

/**
 * Edit a floor plan element.
 *
 */
public class N4FloorPlanEditElementController extends ContentViewController implements CollectionSectionDelegate<HighlightColor> {

    private static final long serialVersionUID= 8539855584529851482L;

    /**
     * Assigned in getContent and read by the confirm handler, so it is null until the content has
     * been built.
     */
    private CollectionSection<HighlightColor> m_colorSelection;

    /**
     * Holds pending edits to m_editItem until confirm calls commitChanges; cancel, delete and
     * duplicate pop the screen without committing them.
     */
    private InMemoryEditSet m_editSet= new InMemoryEditSet();
    /**
     * The item as passed in; delete and duplicate hand this object to their handlers.
     */
    private FloorPlanAreaItem m_item;
    /**
     * Editable object obtained from m_editSet; the name binding and the confirmed color both write
     * here.
     */
    private FloorPlanAreaItem m_editItem;

    /**
     * Optional; the delete action checks it for null before calling it, and duplicate does the
     * same with its handler.
     */
    private Consumer<FloorPlanAreaItem> m_deleteHandler;

    private Consumer<FloorPlanAreaItem> m_duplicateHandler;

    /**
     * @param floorPlanAreaItem the item to edit
     */
    public N4FloorPlanEditElementController(final FloorPlanAreaItem floorPlanAreaItem, final Consumer<FloorPlanAreaItem> deleteHandler, final Consumer<FloorPlanAreaItem> duplicateHandler) {
        m_item= floorPlanAreaItem;
        // Must be obtained here, before getContent binds the name field to it.
        m_editItem= m_editSet.getMutableObject(m_item);
        m_deleteHandler= deleteHandler;
        m_duplicateHandler= duplicateHandler;
        setTitle(I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.element.edit.title")); //$NON-NLS-1$
    }

    private Toolbar createToolbar() {
        // CANCEL
        final TextButtonAction cancel= new TextButtonAction();
        cancel.label= CancelActionLabel.CANCEL.getLocalizedString();
        cancel.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {

            @Override
            public void onEvent(final GenericActionBase source) {
                // Only closes the screen; label edits made through the binding stay uncommitted in
                // m_editSet.
                getUIStack().pop();
            }
        });
        final TextButtonAction delete= new TextButtonAction();
        delete.label= I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.edit.delete.label"); //$NON-NLS-1$
        delete.type= ActionType.DESTRUCTIVE;
        delete.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {

            @Override
            public void onEvent(final GenericActionBase source) {
                // The screen is popped first and the handler then receives m_item; pending name or
                // color edits are not committed on this path.
                getUIStack().pop();
                if(m_deleteHandler != null) {
                    m_deleteHandler.accept(m_item);
                }
            }
        });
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
        final TextButtonAction confirm= new TextButtonAction();
        confirm.label= I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.edit.confirm.label"); //$NON-NLS-1$
        confirm.type= ActionType.PRIMARY;
        confirm.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {

            @Override
            public void onEvent(final GenericActionBase source) {

                // Defaults to NONE, so an empty or null selection clears the color. For example,
                // no card selected gives NONE, and a selection holding TEAL gives TEAL. Only the
                // first selected element is read, which matches the section's single-selection
                // mode.
                HighlightColor selectedColor= HighlightColor.NONE;
                Iterable<HighlightColor> selectedItems= m_colorSelection.getSelectedItems();
                if(selectedItems != null) {
                    Iterator<HighlightColor> iterator= selectedItems.iterator();
                    if(iterator.hasNext()) {
                        selectedColor= iterator.next();
                    }
                }
                // The color is written to the edited object just before the commit, so one
                // commitChanges applies both this color and any label typed into the bound name
                // field.
                m_editItem.setColor(selectedColor);
                m_editSet.commitChanges();
                getUIStack().pop();
            }
        });

        final TextButtonActionComponent cancelComp= new TextButtonActionComponent();
        cancelComp.actions= new TextButtonAction[] { cancel };
        cancelComp.actionSize= ItemSize3.L;
        cancelComp.size= ComponentSize.CONTENT;
        final TextButtonActionComponent nextComp= new TextButtonActionComponent();
        // The right-hand group shows duplicate, delete and confirm in that order, after the spacer
        // that separates it from cancel.
        nextComp.actions= new TextButtonAction[] { duplicate, delete, confirm };
        nextComp.actionSize= ItemSize3.L;
        nextComp.size= ComponentSize.CONTENT;
        return new Toolbar(new ToolbarComponentGroup(cancelComp), new ToolbarSpacer(), new ToolbarComponentGroup(nextComp));
    }

    @Override
    public Promise<Void, ?> setup() {
        getFooterArea().addToolbar(createToolbar());
        // Nothing has to load for this screen, so setup resolves at once after adding the toolbar.
        return Promise.when(null);
    }

    @Override
    public ContentViewContent getContent(final ContentUICapabilities uiCapabilities, final ContentSwitcherTab parentTab) {
        DetailContent content= new DetailContent();
        InputSection nameSection= new InputSection();
        InputFieldSet nameFieldSet= new InputFieldSet();
        TextInputField name= new TextInputField();
        name.label= I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.element.edit.name.label"); //$NON-NLS-1$
        // Two-way binding to the "label" property of the edited object, so typing changes only
        // m_editItem and reaches the item only through commitChanges.
        name.binding= Bindings.bidiBind(m_editItem, "label"); //$NON-NLS-1$
        nameFieldSet.addField(name);
        nameSection.addFieldSet(nameFieldSet);
        content.addSection(nameSection);
        CollectionSection<HighlightColor> colorSection= new CollectionSection<>();
        m_colorSelection= colorSection;
        colorSection.title= I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.element.edit.color.label"); //$NON-NLS-1$
        CollectionDisplayModeCards<HighlightColor> colorCards= new CollectionDisplayModeCards<>();
        // Each card is highlighted with the color it represents.
        colorCards.highlightProvider= (HighlightColor c) -> {
            return c;
        };
        // A fixed list of six choices with NONE first; a color the item holds outside this list is
        // not shown as a card.
        colorSection.setCollection(Arrays.asList(HighlightColor.NONE, HighlightColor.GLUE, HighlightColor.GOLDEN, HighlightColor.PURPLE, HighlightColor.TEAL, HighlightColor.YELLOW));
        colorSection.delegate= this;
        colorSection.displayMode= colorCards;
        colorSection.setInteractionMode(CollectionUIInteractionMode.SINGLE_SELECTION);
        // Pre-selects the item's current color. When it is null nothing is selected, so confirming
        // without picking a card stores NONE.
        final HighlightColor highlightColor= m_editItem.getColor();
        if(highlightColor != null) {
            colorSection.setSelectedItems(Collections.singletonList(highlightColor));
        }
        content.addSection(colorSection);
        return content;
    }

    @Override
    public TemplateConfig<HighlightColor> getTemplateConfigForItem(CollectionSection<HighlightColor> collectionSection, HighlightColor highlightColor, CollectionTemplateUseCase collectionTemplateUseCase) {
        SingleLineTemplateValue templateValue= new SingleLineTemplateValue();
        // The card text is the enum constant name as is, without translation.
        templateValue.setPrimaryInfo(highlightColor.name());
        TemplateConfig<HighlightColor> ret= new TemplateConfig<>();
        ret.templateValue= templateValue;
        return ret;
    }

    @Override
    public boolean canActivateItem(final CollectionSection<HighlightColor> collectionSection, final HighlightColor item) {
        return true;
    }

    @Override
    public Promise<Void, ?> handleAddItem(final CollectionSection<HighlightColor> collectionSection, final HighlightColor item) {
        return null;
    }

    @Override
    public Object getImageForItem(final CollectionSection<HighlightColor> collectionSection, final HighlightColor item) {
        return null;
    }

    @Override
    public void handleItemActivation(final CollectionSection<HighlightColor> collectionSection, final HighlightColor item) {
    }

}
