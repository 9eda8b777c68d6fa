/*
 * Shows assembly locations as a sorted list on the source side of a split view and a details
 * controller for the chosen location on the target side. The target side is not fixed: the nested
 * list controller pushes or replaces a details controller on the top layer's split-target stack
 * when a location is activated, added or first loaded, and uses the main stack when no
 * split-target stack exists. getContent reads the service location restriction that setup fills
 * in, so the restriction applies only to content built after setup's promise has resolved.
 */
package n4.applications.enforePOS.ordermanagement.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.query.AssemblyLocationAllAssemblyLocationsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.split.SplitViewController;
import com.n4.framework.ui_api.app.controllers.views.split.SplitViewSourceWidth;
import com.n4.framework.ui_api.app.controllers.views.split.UsableInSplitViewSource;
import com.n4.framework.ui_api.app.controllers.views.split.UsableInSplitViewTarget;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.Layer;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.app.navigation.UIStackType;
import com.n4.framework.ui_api.ui.DataState;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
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

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.controller.settings.N4AssemblyLocationEditor;

public class N4SalesChannelAssemblyViewController extends SplitViewController
{
	private static final long serialVersionUID = 8077752562139597028L;

	@Override
	public UsableInSplitViewSource getSourceViewController()
	{
		return new AssemblyLocationVC();
	}

	@Override
	public UsableInSplitViewTarget getTargetViewController()
	{
		// will be dynamically set
		return null;
	}

	@Override
	public SplitViewSourceWidth getSourceWidth()
	{
		return SplitViewSourceWidth.L;
	}

	@Override
	public Promise<Void, ?> setup()
	{
		return Promise.when( null );
	}

	
	/**
	 * A controller to select an explicit assembly location
	 */
	private static class AssemblyLocationVC extends ContentViewController implements CollectionContentDelegate<AssemblyLocation>
	{

		private static final long serialVersionUID = -5796842511032324637L;

		/** If set the user is not capable to edit or handle all locations (all will be used if not set) */ 
		private List<PDORef<ServiceLocation>> m_allowedServiceLocations;
		
		/** Cached collection content */
		private CollectionContent<AssemblyLocation> m_content;
		
		/** The current selected service location (we have to use this for all new AssemblyLocations the user adds) */
		private ServiceLocation m_currentServiceLocation;
		
		
		/** The template config */
		private TemplateConfig<AssemblyLocation> m_templateCfg;
		
		
		/**
		 * Sets the title and an add action that opens the location editor. It also creates one
		 * template config, named "ChannelSettings", that is shared by every list item.
		 */
		AssemblyLocationVC()
		{
			super();
			this.title = I18N.translate( "n4.applications.enforePOS.ordermanagement.settings.assembly.sourceVC.title" );
			
			PlainPrimaryAction primaryAction   = new PlainPrimaryAction();
			primaryAction.icon                 = "add";
			primaryAction.isAddAction          = true;
			
			primaryAction.onTriggered.add( (triggerArgs) -> {
				addAssemblyLocation(); 
			});
			
			ActionMenu actionMenu = new ActionMenu();
			actionMenu.primaryAction = primaryAction;
			this.setActionMenu( actionMenu );
			
			m_templateCfg = new TemplateConfig<>( "ChannelSettings" );
		}

		
		/**
		 * Opens the editor preset to the current service location. A location that is not canceled
		 * is shown in the detail view and selected in the list last built by getContent. Editor
		 * failures are swallowed by the empty failure handler.
		 */
		private void addAssemblyLocation()
		{
			getAction().getNavigation().presentValueEditor( new N4AssemblyLocationEditor( false, m_currentServiceLocation, true ) )
				.then( result -> {
					if( !result.wasCanceled )
						itemActivated( m_content, result.value );
					
					return result;
				}, Promise.emptyFailureHandler() );
		}
		
		
		@Override
		public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
		{
			// all assembly locations, restricted to the allowed service locations if set
			AssemblyLocationAllAssemblyLocationsScope scope = new AssemblyLocationAllAssemblyLocationsScope();
			// Sorting by the place name fixes which item comes first, and that item is the one
			// auto-selected once data arrives.
			scope.addSort( "place.name" );
			
			// Null means no restriction, so locations of every service location are listed.
			if( m_allowedServiceLocations != null )
				scope.targetsServiceLocation = m_allowedServiceLocations;
			
			CollectionContent<AssemblyLocation> content = new CollectionContent<>();
			content.delegate = this;
			content.setCollection( scope );
			content.setEnableScopeChangeNotifications( true );
			content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
			
			// Keeps the detail view in step with the list. AVAILABLE auto-selects the first item,
			// LOADING is ignored, and every other state clears the detail view.
			content.onDataStateChanged.add( (ui, state) -> {
				if( DataState.AVAILABLE == state )
				{
					// Without a split-target stack, as in a layout without split view, nothing is
					// auto-selected.
					UIStack stack = this.getAction().getNavigation().getTopLayer().getUIStackOfType( UIStackType.SPLIT_TARGET );
					if( stack != null )
					{
						// first one is then automatically selected
						AssemblyLocation first = ui.getFirstAvailableItem();
						if( first != null )
						{
							// TODO check how to remove the list if the service location has changed and this location is no longer visible
							if( stack.getSize() == 0 || !stack.contains( first.getID() ) )
							{
								// The stack is matched by the identifier that itemActivated sets.
								// If location A is first and A's controller is already shown,
								// nothing is replaced. If B comes first, A's view is replaced by
								// B's.
								itemActivated( content, first );
							}
						}
					}
				}
				else if( DataState.LOADING != state )
				{
					// pop the detail view
					UIStack stack = this.getAction().getNavigation().getTopLayer().getUIStackOfType( UIStackType.SPLIT_TARGET );
					// For a state that is neither available nor loading, the shown detail no
					// longer matches the list, so the top detail controller is removed.
					if( stack != null && stack.getSize() > 0 )
						stack.pop();					
				}
			} );
			
			
			// Cached so that addAssemblyLocation can select a newly added location in this list.
			m_content = content;
			
			return content;
		}
		
		
		/**
		 * Builds a new details controller on every call. Its identifier is the location ID, which
		 * the data-state listener uses to spot the location already shown. replaceAll keeps at
		 * most one detail controller on the split target.
		 */
		private void itemActivated( CollectionContent<AssemblyLocation> content, AssemblyLocation selectedLocation )
		{
			N4SalesChannelAssemblyDetailsViewController detailController = new N4SalesChannelAssemblyDetailsViewController( selectedLocation);
			detailController.identifier = selectedLocation.getID();
			Layer layer = getAction().getNavigation().getTopLayer();
			UIStack splitTargetStack = layer.getUIStackOfType(UIStackType.SPLIT_TARGET);
			if( splitTargetStack != null )
			{
				if( splitTargetStack.getSize() == 0 )
					splitTargetStack.push( detailController );
				else
					splitTargetStack.replaceAll(detailController);		
			}
			else
			{
				// no split target, push onto the main UIStack
				UIStack mainStack = layer.getUIStackOfType( UIStackType.MAIN );
				// The main stack is used as is, without a null check.
				mainStack.push( detailController );
			}
			
			// Keeps the list selection matching the location shown in detail.
			content.setSelectedItems( Collections.singleton( selectedLocation ) );
		}

		
		@Override
		public Promise<Void, ?> setup()
		{
			N4ApplicationData appData = N4ApplicationData.getInstance();
			
			// Reads the service location and staff data only after the application data has
			// finished its own setup. Failures are passed to the empty handler.
			return appData.setup().then( (v) -> {
				
				m_currentServiceLocation = appData.getServiceLocation();
				
				PDORef<IndividualContact> currentContact = N4Factory.getInstance().getUserConfig().getCurrentStaff();
				// Only staff who are not owners can be restricted. A null owner flag counts as not
				// owner, since Boolean.TRUE.equals treats null as false.
				if( ( currentContact.getObject() != null ) && !Boolean.TRUE.equals(currentContact.getObject().getOwnerRole()) )
				{
					StaffRole role = currentContact.getObject().getStaffRole();
					// A missing or inactive role leaves m_allowedServiceLocations null, so all
					// locations are shown. Otherwise the list is copied from the role's additional
					// service locations.
					if( ( role != null ) && Boolean.TRUE.equals(role.getIsActiveStaff()) )
						m_allowedServiceLocations = role.getAdditionalServiceLocations().stream().collect( Collectors.toList() );
				}
				
				return null;
			}, Promise.emptyFailureHandler() );
		}

		@Override
		public Promise<Void, ?> dispose()
		{
			// Drops the cached content. A later add would then pass null content to itemActivated.
			m_content = null;
			
			return Promise.when( null );
		}

		
		
		@Override
		public Promise<Void, ?> handleAddItem(CollectionContent<AssemblyLocation> collectionContent, AssemblyLocation forItem)
		{
			// Adding is handled by the primary action, so this item-add hook does nothing.
			return Promise.when( null );
		}

		@Override
		public TemplateConfig<AssemblyLocation> getTemplateConfigForItem(CollectionContent<AssemblyLocation> collectionContent, AssemblyLocation forItem, CollectionTemplateUseCase caller)
		{
			// The same config is returned for every item and use case.
			return m_templateCfg;
		}

		
		@Override
		public void handleItemActivation(CollectionContent<AssemblyLocation> content, AssemblyLocation item)
		{
			itemActivated( content, item );
		}

		@Override
		public boolean canActivateItem(CollectionContent<AssemblyLocation> collectionContent, AssemblyLocation item)
		{
			return true;
		}
		
		
		
	}
	
}
