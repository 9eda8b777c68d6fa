/*
 * Builds the floor plan tab of a sales register's settings: a selection field for the active
 * layout and a list of the service's floor plan definitions. The field and the list share one data
 * set, reached through m_cdo. New layouts are named in an inline editor and then opened in the
 * floor plan editor, and they join the data set only if that editor completes with true. Existing
 * layouts are changed through an InMemoryEditSet, which commits only on confirmation. After each
 * add, delete or successful import, the code makes sure the register type's layout tokens have a
 * default and then calls updateDefaultFloorPlanDefinition on the CDO.
 */
package n4.applications.enforePOS.controller.settings;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanDefinition;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.editing.InMemoryEditSet;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.actions.menu.other.StaticOtherActionsProvider;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSectionDelegate;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.function.Consumer;

import n4.applications.enforePOS.register.controller.gastro.editor.N4GastroRegisterFloorPlanDefinitionEditViewController;
import n4.applications.enforePOS.register.controller.gastro.editor.N4GastroRegisterFloorPlanEditViewController;
import n4.applications.enforePOS.register.controller.gastro.editor.N4ImportFloorPlanFlowController;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4SalesRegisterDetailsViewFloorplansContent extends DetailContent
{
    /**
     * Supplies the service that holds the definitions, the device, and the cash register type that
     * the default tokens come from.
     */
    N4SalesRegisterDetailsCDO m_cdo;
    /**
     * Used only to hand to the floor plan editor in presentFloorPlanDefinitionEditor.
     */
    N4RegisterData m_data;
    /**
     * Supplies the navigation for every popup and for the pushed editor layer.
     */
    ActionBase m_action;

    public N4SalesRegisterDetailsViewFloorplansContent(N4SalesRegisterDetailsCDO cdo,
        N4RegisterData data,
        ActionBase action )
    {
        m_cdo = cdo;
        m_data = data;
        m_action = action;

        // The input section is added before the collection section at the end of the constructor,
        // so it appears first.
        InputSection section = new InputSection();
        addSection( section );

        InputFieldSet firstSection = new InputFieldSet();
        section.addFieldSet( firstSection );

        SingleSelectionInputField<FloorPlanDefinition, FloorPlanDefinition> field = new SingleSelectionInputField<>();
        field.label = I18N.translate( "n4.applications.enforePOS.sales.settings.salesRegister.details.tab.floorplans.layout.section.field.activeLayout.label" );
        // Bidirectional, so picking an option writes the chosen definition back to the CDO's
        // defaultFloorPlanDefinition property.
        field.binding = Bindings.bidiBind( m_cdo, "defaultFloorPlanDefinition" );
        // The options come from the same service data set that the collection section below edits,
        // so adding or deleting a layout there also changes the choices here.
        field.options = Bindings.bind( m_cdo, "service.floorPlanDefinitions" );
        field.displayModeDelegate = new ObjectValueDisplayDelegate<SingleSelectionInputField<FloorPlanDefinition, FloorPlanDefinition>, FloorPlanDefinition>()
        {
        };
        field.delegate = new SelectionInputFieldDelegate<SelectionInputField<FloorPlanDefinition, FloorPlanDefinition>, FloorPlanDefinition, FloorPlanDefinition>()
        {
            @Override
            public Promise<FloorPlanDefinition, ?> convertToValue( SelectionInputField<FloorPlanDefinition, FloorPlanDefinition> field, FloorPlanDefinition item )
            {
                // The options are already the values to store, so conversion resolves at once with
                // the same object.
                return Promise.when( item );
            }
        };

        firstSection.addField( field );

        InlineAddItemAction<FloorPlanDefinition> addAction = new InlineAddItemAction<>();

        addAction.label = I18N.translate( "n4.applications.enforePOS.register.controller.settings.floorplans.add" );
        addAction.editorProvider = new InlineAddItemAction.EditorProvider<FloorPlanDefinition>()
        {
            @Override
            public ValueEditor<?, FloorPlanDefinition> getEditor()
            {
                // Each call builds a fresh definition that is not yet in any data set; the name
                // field writes straight into it through the binding.
                FloorPlanDefinition floorPlanDefinition = new FloorPlanDefinition();

                TextInputField nameField = new TextInputField();
                nameField.label = I18N.translate( "n4.applications.enforePOS.register.controller.settings.floorplans.add.editor.label" );
                nameField.prompt = I18N.translate( "n4.applications.enforePOS.register.controller.settings.floorplans.add.editor.prompt" );
                nameField.binding = Bindings.bidiBind( floorPlanDefinition, "name" );

                InlineFieldEditor<FloorPlanDefinition, FloorPlanDefinition> editor
                    = new InlineFieldEditor<>( );

                editor.setValue( floorPlanDefinition );
                editor.field = nameField;
                editor.delegate = new EditorDelegate<InlineFieldEditor<FloorPlanDefinition, FloorPlanDefinition>, FloorPlanDefinition>()
                {
                    @Override
                    public Promise<FloorPlanDefinition, ?> confirm( InlineFieldEditor<FloorPlanDefinition, FloorPlanDefinition> editor )
                    {
                        // Confirming resolves with the same object the name field filled in, not a
                        // copy made here.
                        return Promise.when( editor.getValue() );
                    }

                    @Override
                    public Promise<Void, ?> cancel( InlineFieldEditor<FloorPlanDefinition, FloorPlanDefinition> editor )
                    {
                        return Promise.when( null );
                    }

                    @Override
                    public boolean canConfirm( InlineFieldEditor<FloorPlanDefinition, FloorPlanDefinition> editor )
                    {
                        // Confirm stays disabled until the name is non-empty and unique, so typing
                        // "Terrace" when a layout named "Terrace" already exists keeps the button
                        // off.
                        return validFloorPlanDefinition( editor.getValue() );
                    }
                };

                return editor;
            }
        };

        ActionItem importItem = new ActionItem();
        importItem.title = I18N.translate( "n4.applications.enforePOS.register.controller.settings.floorplans.collectionSection.importAction" );
        importItem.icon = "search";
        importItem.onTriggered.add( new EventDelegateHandler<ActionItem>()
        {
            @Override
            public void onEvent( ActionItem sender )
            {
                // Starts the import flow; its completion handler repairs the default layout.
                importFloorPlanDefinitions();
            }
        } );

        StaticOtherActionsProvider tabActionProvider = new StaticOtherActionsProvider();
        // Import is the only extra action in the collection section's action menu.
        tabActionProvider.actions = new ActionItem[] { importItem };

        CollectionSection<FloorPlanDefinition> collectionSection = new CollectionSection<>();
        collectionSection.setOtherActionsProvider( tabActionProvider );
        collectionSection.title = I18N.translate( "n4.applications.enforePOS.register.controller.settings.floorplans.collectionSection.title" );
        collectionSection.delegate = new CollectionSectionDelegate<FloorPlanDefinition>()
        {
            @Override
            public Promise<Void, ?> handleAddItem( CollectionSection<FloorPlanDefinition> section, FloorPlanDefinition item )
            {
                // The promise never rejects; it resolves once the floor plan editor finishes,
                // whatever the outcome.
                return new Promise<>( new Promise.PromiseExecutor<Void, Object>()
                {
                    @Override
                    public void execute( Promise<Void, Object> promise, Promise.PromiseFunction<Void> promiseFunction, Promise.PromiseFunction<Object> promiseFunction2 )
                    {
                        // The new definition reaches the data set only when the editor reports
                        // true, so a cancelled layout is simply dropped.
                        presentFloorPlanDefinitionEditor( item, ( b ) -> {
                            if (b)
                            {
                                DataSetWithDefaults<FloorPlanDefinition> dataSet = m_cdo.getService().getFloorPlanDefinitions();

                                // New layouts are appended after all existing ones.
                                dataSet.add( item, new NewPosition( PositionType.AT_END ) );
                                // The tokens depend on the register type and pick which default
                                // slot is checked and set.
                                String[] tipReasons = N4RegisterData.geDefaultTokenForLayouts( m_cdo.getCashRegisterType() );
                                FloorPlanDefinition defaultFloorPlandefinition = dataSet.getDefaultFor( tipReasons );

                                // Only the first layout added while no default exists becomes the
                                // default; later additions leave the existing default alone.
                                if (defaultFloorPlandefinition == null)
                                    dataSet.markAsDefault( item, tipReasons );

                                m_cdo.updateDefaultFloorPlanDefinition();
                            }

                            // Called on both branches, so the add action always finishes even when
                            // nothing was added.
                            promiseFunction.call( null );
                        } );
                    }
                } );
            }

            @Override
            public void handleItemActivation( CollectionSection<FloorPlanDefinition> section, FloorPlanDefinition item )
            {
                // The editor works on the object the edit set hands out, and changes reach the
                // stored item only through commitChanges.
                InMemoryEditSet editSet = new InMemoryEditSet();
                FloorPlanDefinition mutableItem = editSet.getMutableObject( item );

                // If the editor completes with false, the edit set is left uncommitted and the
                // stored definition stays unchanged.
                presentFloorPlanDefinitionEditor( mutableItem, b -> {
                    if (b)
                        editSet.commitChanges();
                } );

            }

            @Override
            public ActionItem[] getContextMenu( CollectionSection<FloorPlanDefinition> section, FloorPlanDefinition item )
            {
                // Settings opens the definition's own settings popup, as opposed to the floor plan
                // editor that row activation opens.
                ActionItem settingsAction = new ActionItem();
                settingsAction.identifier = "settings";
                settingsAction.title = I18N.translate( "n4.applications.enforePOS.register.controller.settings.floorplans.collectionSection.action.settings" );
                settingsAction.icon = "settings";
                settingsAction.onTriggered.add( ( a ) -> {

                    InMemoryEditSet editSet = new InMemoryEditSet();
                    FloorPlanDefinition editingObject = editSet.getMutableObject( item );

                    // The validation callback applies the same name rule as the inline add editor,
                    // except that the layout's own current name is accepted.
                    N4GastroRegisterFloorPlanDefinitionEditViewController controller = new N4GastroRegisterFloorPlanDefinitionEditViewController( editingObject,
                        ( fpd ) -> {
                            // With an item named "Bar", keeping "Bar" passes through the second
                            // clause. Renaming it to an existing "Terrace" fails both clauses, and
                            // an empty name fails both as well.
                            return validFloorPlanDefinition( fpd )
                                || ( fpd != null && !StringHelper.isEmpty( fpd.getName() ) && fpd.getName().equals( item.getName() ) );
                        },
                        b -> {
                            if ( b )
                                editSet.commitChanges();
                        } );

                    // Shown as a small popup.
                    m_action.getNavigation().presentAsPopup( controller, LayerSize.S, false );
                } );

                ActionItem deleteAction = new ActionItem();
                deleteAction.identifier = "delete";
                deleteAction.title = I18N.translate( "n4.applications.enforePOS.register.controller.settings.floorplans.collectionSection.action.trash" );
                deleteAction.icon = "delete";
                deleteAction.destructive = true;
                deleteAction.onTriggered.add( ( a ) -> {
                    DataSetWithDefaults<FloorPlanDefinition> dataSet = m_cdo.getService().getFloorPlanDefinitions();
                    // The item is removed before the default is checked, so the check below sees
                    // the data set without it.
                    dataSet.delete( item );

                    String[] tipReasons = N4RegisterData.geDefaultTokenForLayouts( m_cdo.getCashRegisterType() );
                    FloorPlanDefinition defaultFloorPlandefinition = dataSet.getDefaultFor( tipReasons );

                    // If no default exists for the tokens after the delete, the first remaining
                    // layout is promoted; an empty data set is left with no default.
                    if (defaultFloorPlandefinition == null)
                    {
                        defaultFloorPlandefinition = dataSet.getFirstValue();
                        if (defaultFloorPlandefinition != null)
                            dataSet.markAsDefault( defaultFloorPlandefinition, tipReasons );
                    }

                    m_cdo.updateDefaultFloorPlanDefinition();
                } );

                // The menu lists delete first, then settings.
                return new ActionItem[] {
                    deleteAction,
                    settingsAction
                };

            }

            @Override
            public boolean canActivateItem( CollectionSection<FloorPlanDefinition> section,
                FloorPlanDefinition item )
            {
                // Every row can be activated, and activation opens the floor plan editor.
                return true;
            }

            @Override
            public Object getImageForItem( CollectionSection<FloorPlanDefinition> section,
                FloorPlanDefinition item )
            {
                // Rows are shown without images.
                return null;
            }

        };

        // The section shows and edits the live service data set, so add and delete act on it
        // directly.
        collectionSection.setCollection( m_cdo.getService().getFloorPlanDefinitions() );


        CollectionDisplayModeList<FloorPlanDefinition> mode = new CollectionDisplayModeList<>();
        // The inline add action lives on the list display mode, so the list offers the name editor
        // defined above.
        mode.inlineAddItemAction = addAction;
        // Shown instead of rows when the service has no floor plan definitions.
        mode.emptyCollectionText = I18N.translate( "n4.applications.enforePOS.register.controller.settings.floorplans.empty" );

        collectionSection.displayMode = mode;

        addSection( collectionSection );
    }

    private void importFloorPlanDefinitions( )
    {
        // Imports into the current device's service, so imported layouts appear in the same data
        // set the list shows.
        N4ImportFloorPlanFlowController flowController = new N4ImportFloorPlanFlowController( 1,
            m_cdo.getDevice().getID(),
            m_cdo.getService(),
            null);

        flowController.setCompletionHandler( ( b ) ->
            {
                // Boolean.TRUE.equals treats both null and false as failure, so the default is
                // left as it is unless the import succeeded.
                if (Boolean.TRUE.equals( b ))
                {
                    String[] tipReasons = N4RegisterData.geDefaultTokenForLayouts( m_cdo.getCashRegisterType() );
                    DataSetWithDefaults<FloorPlanDefinition> dataSet = m_cdo.getService().getFloorPlanDefinitions();
                    FloorPlanDefinition defaultFloorPlandefinition = dataSet.getDefaultFor( tipReasons );

                    // Same repair as after a delete: if no default exists for the tokens, the
                    // first layout becomes the default, and with no layouts there is still no
                    // default.
                    if (defaultFloorPlandefinition == null)
                    {
                        defaultFloorPlandefinition = dataSet.getFirstValue();
                        if (defaultFloorPlandefinition != null)
                            dataSet.markAsDefault( defaultFloorPlandefinition, tipReasons );
                    }

                    m_cdo.updateDefaultFloorPlanDefinition();

                }
            } );

        // Shown as a medium popup, larger than the small settings popup.
        m_action.getNavigation().presentAsPopup( flowController, LayerSize.M, false );

    }

    // A definition is valid when its name is not empty and no existing definition uses the same name
    private boolean validFloorPlanDefinition( FloorPlanDefinition floorPlanDefinition )
    {

        // A null definition gives a null name, which counts as empty and so is invalid.
        String name = floorPlanDefinition != null ? floorPlanDefinition.getName() : null;

        if (StringHelper.isEmpty( name ))
            return false;

        // The search covers every definition in the service, including the one being edited, which
        // is why the settings validator accepts the item's own unchanged name.
        FloorPlanDefinition found = m_cdo.getService().getFloorPlanDefinitions().stream()
            .filter( fpd -> name.equals( fpd.getName() ) )
            .findAny()
            .orElse( null );

        return found == null;

    }

    private void presentFloorPlanDefinitionEditor( FloorPlanDefinition floorPlanDefinition, Consumer<Boolean> callback )
    {
        // The editor receives the register data together with the device and service of this
        // register.
        N4GastroRegisterFloorPlanEditViewController controller = new N4GastroRegisterFloorPlanEditViewController( m_data, m_cdo.getDevice(), m_cdo.getService(), floorPlanDefinition );
        controller.setCompletionHandler( callback );
        // Pushed onto the current top layer rather than shown as a popup; the callback runs
        // through the controller's completion handler with true or false.
        m_action.getNavigation().getTopLayer().push( controller );
    }
}
