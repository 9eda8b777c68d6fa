/*
 * Base collection of search results whose references point at resource options or option groups,
 * acting as its own delegate. Subclasses supply the query through createScope.
 * setNeedsUpdateCollection rebuilds the scope and setNeedsRefreshCollection reloads the items,
 * each through its own N4BatchUpdater tied to the controller. Edit and delete fetch the referenced
 * object asynchronously, wrap its owning resource in a ResourceCDO, and work on the option or
 * group inside that CDO's resource. Changes are then persisted with cmdPersist, and on success the
 * items are refreshed. Options are edited in a popup editor; groups are edited in a details view
 * that can also delete the group.
 */
package com.n4.framework.ui.resourcemodule.options;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.ResourceCDO;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.query.Scope;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.ui.controller.util.N4BatchUpdater;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui.resourcemodule.options.optiongroups.N4ResourceOptionGroupInstanceDetailsViewController;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.util.I18N;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.List;

public abstract class N4AbstractResourceOptionUsageContent extends
    CollectionContent<SearchResultObject> implements N4ResourceOptionsViewContent,
    CollectionContentDelegate<SearchResultObject>
{
  /**
   * Two separate updaters, so that pending scope rebuilds and pending item reloads are batched
   * independently; each is created on first request.
   */
  private N4BatchUpdater m_collectionBatchUpdater;
  private N4BatchUpdater m_collectionRefreshBatchUpdater;
  private UIController   m_controller;
  private ActionBase     m_actionBase;

  public N4AbstractResourceOptionUsageContent( UIController controller, ActionBase action )
  {
    m_controller = controller;
    m_actionBase = action;
    displayModes = N4UIUtilities.getListCollectionDisplayModes();
    // The content is its own delegate, so the activation and context-menu hooks below serve it.
    delegate = this;
  }

  protected abstract Scope<SearchResultObject> createScope();

  public UIController getController()
  {
    return m_controller;
  }

  public ActionBase getActionBase()
  {
    return m_actionBase;
  }

  public void updateCollection()
  {
    // Replaces the whole collection with a new scope from the subclass, unlike reloadItems, which
    // keeps the current scope.
    setCollection( createScope() );
  }

  public void setNeedsUpdateCollection()
  {
    // Created lazily on the first call; later calls only mark an update as pending, leaving the
    // N4BatchUpdater to decide when updateCollection actually runs.
    if ( m_collectionBatchUpdater == null )
    {
      m_collectionBatchUpdater = new N4BatchUpdater( m_controller, () -> {
        updateCollection();
      } );
    }
    m_collectionBatchUpdater.setNeedsUpdate();
  }

  public void setNeedsRefreshCollection()
  {
    if ( m_collectionRefreshBatchUpdater == null )
    {
      m_collectionRefreshBatchUpdater = new N4BatchUpdater( m_controller, () -> {
        reloadItems();
      } );
    }
    m_collectionRefreshBatchUpdater.setNeedsUpdate();
  }

  protected void handleItemActivation( SearchResultObject item )
  {
    // If activated then call the edit action
    onEditItem( item );
  }

  protected ActionItem[] contextMenuForItem( SearchResultObject item )
  {

    ActionItem deleteItem = new ActionItem();
    deleteItem.title = I18N
        .translate( "n4.ui.sharedappcomponents.resources.create.guidedflow.optionsCollectionUI.contextMenu.trash.title" );
    deleteItem.icon = "delete";
    deleteItem.onTriggered.add( ( selectedItem ) -> onDeleteItem( item ) );

    ActionItem editItem = new ActionItem();
    editItem.title = I18N
        .translate( "n4.ui.sharedappcomponents.resources.create.guidedflow.optionsCollectionUI.contextMenu.edit.title" );
    editItem.icon = "edit";
    editItem.onTriggered.add( ( selectedItem ) -> onEditItem( item ) );

    // The menu lists delete before edit.
    return new ActionItem[] { deleteItem, editItem };
  }

  private void onDeleteItem( SearchResultObject collectionItem )
  {
    DORef reference = collectionItem.getDisplayObject().getReference();
    N4URI referenceTargetURI = reference.getTargetURI();
    // Items whose reference is not an IDORef to an option or option group are ignored without
    // feedback.
    if ( reference instanceof IDORef
        && ( ( ResourceOption.class.isAssignableFrom( referenceTargetURI.getIdoClass() ) || ResourceOptionGroup.class
            .isAssignableFrom( referenceTargetURI.getIdoClass() ) ) ) )
    {
      // The base object must be a Resource; this is what makes the cast to Resource after the
      // fetch valid.
      if ( Resource.class.isAssignableFrom( reference.getTargetURI().getPdoClass() ) )
      {
        IDORef optionRef = (IDORef) reference;
        // The fetch runs through asyncUI and its result r is not used here; any failure goes to
        // the empty failure handler, so nothing is deleted and nothing is shown.
        m_actionBase.asyncUI.execute( () -> optionRef.fetch(), null )
            .then( new N4UIActionPromiseSuccessHandler<>( m_actionBase, ( r ) ->
        {
          ResourceCDO cdo = ResourceCDO.createFromResource( (Resource) optionRef.getBase() );
          // Resolved against the CDO's editable resource. Anything that is not a ResourceOption is
          // treated as an option group, which the type check above limits it to.
          IdentifiableDataObject resourceOption = optionRef.resolveReference( cdo
              .getResourcePDO() );
          if ( resourceOption instanceof ResourceOption )
          {
            deleteOption( (ResourceOption) resourceOption, cdo );
          }
          else
          {
            deleteOptionGroup( (ResourceOptionGroup) resourceOption, cdo );
          }
          return null;
        } ), Promise.emptyFailureHandler() );
      }
    }
  }

  private void onEditItem( SearchResultObject collectionItem )
  {
    DORef reference = collectionItem.getDisplayObject().getReference();
    N4URI referenceTargetURI = reference.getTargetURI();
    if ( reference instanceof IDORef
        && ( ( ResourceOption.class.isAssignableFrom( referenceTargetURI.getIdoClass() ) || ResourceOptionGroup.class
            .isAssignableFrom( referenceTargetURI.getIdoClass() ) ) ) )
    {
      if ( Resource.class.isAssignableFrom( reference.getTargetURI().getPdoClass() ) )
      {
        IDORef optionRef = (IDORef) reference;
        m_actionBase.asyncUI.execute( () -> optionRef.fetch(), null )
            .then( new N4UIActionPromiseSuccessHandler<>( m_actionBase, ( r ) ->
        {
          ResourceCDO cdo = ResourceCDO.createFromResource( (Resource) optionRef.getBase() );
          Resource resource = cdo.getResourcePDO();
          // The fetched object only supplies the type and ID; the matching option is looked up by
          // ID in the CDO's resource, so the editor changes the copy that cmdPersist later saves.
          if ( r instanceof ResourceOption )
          {
            ResourceOption option = resource.getAvailableOptions().getByID(
                ( (ResourceOption) r ).getID() );
            editOption( option, cdo );
          }
          else if ( r instanceof ResourceOptionGroup )
          {
            ResourceOptionGroup optionGroup = null;
            DataSet<ResourceOptionGroup> optionGroups = null;
            // Only QuantityBasedResource and Service are checked for option groups; for any other
            // resource type optionGroups stays null and no editor opens.
            if ( resource instanceof QuantityBasedResource )
            {
              optionGroups = ( (QuantityBasedResource) resource ).getAvailableOptionGroups();
            }
            else if ( resource instanceof Service )
            {
              optionGroups = ( (Service) resource ).getAvailableOptionGroups();
            }
            if ( optionGroups != null )
            {
              optionGroup = optionGroups.getByID( ( (ResourceOptionGroup) r ).getID() );
              editOption( optionGroup, cdo );
            }
          }
          return null;
        } ), Promise.emptyFailureHandler() );
      }
    }
  }

  private void editOption( ResourceOption option, ResourceCDO cdo )
  {
    N4ResourceOptionCDO optionCDO = new N4ResourceOptionCDO();
    optionCDO.setOption( option );
    N4ResourceOptionPopupEditor editor = new N4ResourceOptionPopupEditor( optionCDO, false );
    editor.setCompleteHandler( ( result ) ->
    {
      // Persists and refreshes only when the editor's result is not Boolean.TRUE; a TRUE result
      // skips persisting.
      if ( !Boolean.TRUE.equals( result ) )
      {
        onEditComplete( cdo );
      }
    } );

    Navigation navigation = m_actionBase.getNavigation();
    navigation.presentAsContextPopup( editor, navigation.getTopLayer(), LayerSize.S, false );
  }

  private void editOption( ResourceOptionGroup optionGroup, ResourceCDO cdo )
  {
    N4ResourceOptionGroupInstanceDetailsViewController optionGroupController = new N4ResourceOptionGroupInstanceDetailsViewController(
        cdo, optionGroup, ( v ) -> deleteOptionGroup( optionGroup, cdo ) );
    // Every completion of the group view persists the CDO, whatever its result.
    optionGroupController.setCompleteHandler( ( v ) -> onEditComplete( cdo ) );
    Navigation navigation = m_actionBase.getNavigation();
    navigation.presentAsContextPopup( optionGroupController, navigation.getTopLayer(),
        LayerSize.S, false );
  }

  private void deleteOption( ResourceOption option, ResourceCDO cdo )
  {
    Resource resource = cdo.getResourcePDO();
    // Tries the resource's top-level options first; delete returns false when the option is not
    // found there.
    if ( !resource.getAvailableOptions().delete( option ) )
    {
      // Option is in an option group
      List<ResourceOptionGroup> optionGroups = new ArrayList<ResourceOptionGroup>();
      // Searches both the resource's available groups and the CDO's transient groups, gathered
      // into one list so that a single loop covers both.
      resource.getAvailableOptionGroups().forEach( ( optionGroup ) -> optionGroups
          .add( optionGroup ) );
      cdo.getTransientOptionGroups().forEach( ( optionGroup ) -> optionGroups.add( optionGroup ) );
      int size = optionGroups.size();
      for ( int idx = 0; idx < size; idx++ )
      {
        ResourceOptionGroup optionGroup = optionGroups.get( idx );
        // Stops at the first group that held the option.
        if ( optionGroup.getOptions().delete( option ) )
        {
          // Check if this is the last option for this option group
          if ( optionGroup.getOptions().size() == 0 )
          {
            if ( !resource.getAvailableOptionGroups().delete( optionGroup ) )
            {
              cdo.getTransientOptionGroups().deleteByValue( optionGroup );
            }
          }
          break;
        }
      }
    }
    // Persists even when the option was found nowhere.
    onEditComplete( cdo );
  }

  private void deleteOptionGroup( ResourceOptionGroup optionGroup, ResourceCDO cdo )
  {
    Resource resource = cdo.getResourcePDO();
    // Only the resource's available option groups are searched here; the result of delete is not
    // checked.
    resource.getAvailableOptionGroups().delete( optionGroup );
    onEditComplete( cdo );
  }

  private void onEditComplete( ResourceCDO cdo )
  {
    // cmdPersist runs through asyncUI, and only on success is an item reload scheduled; the scope
    // is not rebuilt.
    m_actionBase.asyncUI.execute( () -> cdo.cmdPersist(), null ).then(
        new N4UIActionPromiseSuccessHandler<>( m_actionBase, ( r ) ->
        {
          setNeedsRefreshCollection();
          return null;
        } ), Promise.emptyFailureHandler() );
  }

  protected boolean canActivateItem( SearchResultObject item )
  {
    // Every search result can be activated, and activation goes to onEditItem.
    return true;
  }
}
