/*
 * Shows a resource's active lots that are available at the given storage locations as a list
 * sorted by number, with inline add, edit on activation or from the context menu, and delete after
 * a confirmation prompt. The controller is its own collection delegate. getContent builds a
 * LotLotsScope query and hands it to a CollectionContent, and that content's callbacks come back
 * to editLot and deleteLot. Adding and editing both open N4EditLotAction with the same storage
 * locations. Deleting runs the lot's discontinue command asynchronously.
 */
package com.n4.framework.ui.resourcemodule.lots;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.ResourceStorageLocation;
import com.n4.framework.metacompany.resources.lots.Lot;
import com.n4.framework.metacompany.resources.lots.LotStatusType;
import com.n4.framework.metacompany.resources.lots.query.LotLotsScope;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class N4ManageLotsViewController extends ContentViewController
    implements CollectionContentDelegate<Lot>
{
  private static final long serialVersionUID = -8105162034178460436L;

  /**
   * Used twice: as the availability filter of the lot query, and as the location choices handed to
   * every lot editor.
   */
  private final QuantityBasedResource                m_resource;
  private final List<ResourceStorageLocation>        m_storageLocations;
  private final TemplateConfig<Lot>                  m_templateConfig;

  public N4ManageLotsViewController( QuantityBasedResource resource,
                                     List<ResourceStorageLocation> storageLocations )
  {
    m_resource = resource;
    m_storageLocations = storageLocations;

    // A single template config is built once and returned for every item and use case by
    // getTemplateConfigForItem.
    m_templateConfig = new TemplateConfig<Lot>( "manageLots" );

    // Reads the resource's name here, so the resource must be non-null when the controller is
    // constructed.
    title = I18N.translateWithParams( "n4.ui.sharedappcomponents.resources.details.manageLotsViewController.title",
        I18N.asParameterMap( "name", m_resource.getName() ) );
  }

  private void editLot( Lot lot )
  {
    // Opens the editor as a small context popup on whatever layer is topmost in this action's
    // navigation at the time of the call.
    new N4EditLotAction( lot, m_storageLocations )
                                                  .invokeAsContextPopup( getAction().getNavigation()
                                                      .getTopLayer(), LayerSize.S, false );
  }

  private void deleteLot( Lot lot )
  {
    PopupAlert
        .createWithMessage( I18N.translate( "n4.ui.sharedappcomponents.resources.details.manageLotsViewController.context.deleteConfirm.message" ),
            PopupAlertActions.getActionsConfirmCancel() )
        .present( getAction() )
        .then( ( result ) ->
        {
          // Only a "confirm" result discontinues the lot; cancel or any other result resolves to
          // null and leaves the lot unchanged.
          if ( "confirm".equals( result ) )
          {
            // The command runs through asyncUI; failures of the alert chain go to the empty
            // failure handler, so nothing is reported from here.
            return asyncUI.execute( () -> CommandExecutor.executeCommand( lot
                .getDiscontinueLotCommand() ), null );
          }
          else
          {
            return null;
          }
        }, Promise.emptyFailureHandler() );
  }

  @Override
  public ContentViewContent getContent( ContentUICapabilities capabilities, ContentSwitcherTab tab )
  {
    LotLotsScope scope = new LotLotsScope();
    // Restricts the query to lots of this one resource.
    scope.targetsResource = Collections.singletonList( m_resource.getDOReference( false ) );
    // Only ACTIVE lots are listed.
    scope.conditionsStatus = Collections.singletonList( LotStatusType.ACTIVE );
    // A lot matches if it is available at any of the storage locations' locations.
    scope.conditionsAvailableAtLocation = m_storageLocations.stream()
        .map( s -> s.getLocation() )
        .collect( Collectors.toList() );
    scope.addSort( "number" );

    CollectionContent<Lot> content = new CollectionContent<Lot>();
    content.setCollection( scope );
    content.delegate = this;

    InlineAddItemAction<Lot> action = new InlineAddItemAction<>();
    action.label = I18N.translate( "n4.ui.sharedappcomponents.resources.details.manageLotsViewController.addAction.label" );
    // A fresh Lot with a null first argument, bound to this resource, is created on every add, so
    // no draft is shared between adds.
    action.editorProvider = () -> new N4EditLotAction( new Lot( null, m_resource.getDOReference( false ) ),
        m_storageLocations );
    content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
    // The inline add action is attached only to the first display mode returned by
    // getListCollectionDisplayModes.
    content.displayModes[0].inlineAddItemAction = action;

    return content;
  }

  @Override
  public Promise<Void, ?> setup()
  {
    // Nothing needs loading before getContent, so setup resolves immediately.
    return Promise.success( null );
  }

  @Override
  public TemplateConfig<Lot> getTemplateConfigForItem( CollectionContent<Lot> content, Lot item,
      CollectionTemplateUseCase useCase )
  {
    return m_templateConfig;
  }

  @Override
  public Promise<Void, ?> handleAddItem( CollectionContent<Lot> content, Lot item )
  {
    // Returns an already resolved promise without touching the item.
    return Promise.success( null );
  }

  @Override
  public void handleItemActivation( CollectionContent<Lot> content, Lot item )
  {
    editLot( item );
  }

  @Override
  public ActionItem[] getContextMenu( CollectionContent<Lot> content, Lot item )
  {
    ActionItem editActionItem = new ActionItem();
    editActionItem.title = I18N.translate( "n4.ui.sharedappcomponents.resources.details.manageLotsViewController.context.editAction.title" );
    editActionItem.icon = "edit";
    // The listener ignores its selectedItem argument and acts on the item the menu was built for.
    editActionItem.onTriggered.add( ( selectedItem ) -> editLot( item ) );

    ActionItem deleteActionItem = new ActionItem();
    deleteActionItem.title = I18N.translate( "n4.ui.sharedappcomponents.resources.details.manageLotsViewController.context.deleteAction.title" );
    deleteActionItem.icon = "trash";
    deleteActionItem.destructive = true;
    deleteActionItem.onTriggered.add( ( selectedItem ) -> deleteLot( item ) );

    return new ActionItem[] { editActionItem, deleteActionItem };
  }

  @Override
  public boolean canActivateItem( CollectionContent<Lot> content, Lot item )
  {
    // Every lot can be activated, and activation opens the editor.
    return true;
  }
}
