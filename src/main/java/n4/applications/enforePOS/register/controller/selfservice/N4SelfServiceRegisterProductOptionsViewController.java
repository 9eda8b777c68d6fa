/*
 * Shows a self-service screen where a customer picks options for a product's line item, laid out
 * as cards that are either flat or grouped by option group. Setup swaps the line item context's
 * line item for a mutable copy from an in-memory edit set, waits for the context to update
 * options, then builds the groups that getContent turns into the collection. Activating a card
 * toggles or edits an option's quantity through the line item context, and every change asks the
 * batch updater to refresh the cards. Confirm commits the edit set, cancel drops it; both put the
 * original line item object back before popping the screen, and dispose calls the completion
 * handler only after a confirm.
 */
package n4.applications.enforePOS.register.controller.selfservice;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.editing.InMemoryEditSet;
import com.n4.framework.model.query.Group;
import com.n4.framework.model.query.InMemoryGroupScope;
import com.n4.framework.ui.controller.util.N4BatchUpdater;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.FooterArea;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.function.Consumer;

import n4.applications.enforePOS.register.controller.lineitem.N4ConfigureLineItemContext;

/**
 * Serves as its own collection delegate and listens for line item context events so the cards'
 * selected state follows changes made elsewhere.
 */
class N4SelfServiceRegisterProductOptionsViewController extends ContentViewController implements CollectionContentDelegate<ResourceOption>, EventDelegateHandler<N4ConfigureLineItemContext>
{

	private static final long                         serialVersionUID = -6476974274933159655L;

	/**
	 * Funnels refresh requests so the collection's items are refreshed by the updater, with a 150
	 * ms delay, rather than once per call.
	 */
	private N4BatchUpdater                            m_refreshUpdater;

	/**
	 * Shared with the options' templates and quantity editors; while this screen is open its line
	 * item is the edit set's mutable copy.
	 */
	private N4ConfigureLineItemContext                m_lineItemContext;

	private N4SelfServiceRegisterContext              m_context;

	/**
	 * Called with null from dispose, and only if the user confirmed.
	 */
	private Consumer<Void>                            m_completionHandler;
	/**
	 * Filled when setup's promise resolves; null means the collection shows a flat list instead of
	 * groups.
	 */
	private List<Group<ResourceOption>>               m_groups;
	/**
	 * Keyed by option group ID, or by the resource ID for the extra group of ungrouped options.
	 */
	private Map<String, String>                       m_groupLabels;
	private Resource                                  m_resource;
	/**
	 * When set, only this group's options are shown and the header shows the group's name.
	 */
	private ResourceOptionGroup                       m_singleOptionGroup;
	/**
	 * Captured in setup before the swap and put back into the context on both cancel and confirm.
	 */
	private LineItemCDO                               m_originalLineItemCDO;
	private InMemoryEditSet                           m_editSet;
	private boolean                                   m_wasConfirmed;

	/**
	 * Set by getContent; the refresh updater's callback reads it, so getContent must run before
	 * any batched refresh fires.
	 */
	private CollectionContent<ResourceOption>         m_content;

	/**
	 * Used when options of a single group are edited; the other constructor does the shared set-up
	 * first.
	 */
	N4SelfServiceRegisterProductOptionsViewController( ResourceOptionGroup                  singleOptionGroup,
													   N4SelfServiceRegisterContext         context,
													   N4ConfigureLineItemContext           lineItemContext,
													   Consumer<Void>                       completionHandler )
	{

		this( context, lineItemContext, completionHandler);
		m_singleOptionGroup=singleOptionGroup;
	}		

	N4SelfServiceRegisterProductOptionsViewController(  N4SelfServiceRegisterContext              context,
														N4ConfigureLineItemContext                lineItemContext,													
														Consumer<Void>                            completionHandler )
	{
		m_context= context;
		m_lineItemContext = lineItemContext;
		m_completionHandler = completionHandler;
		// Read once here; group building and the flat option list both come from this resource.
		m_resource = m_lineItemContext.getResource();

		// The lambda reads m_content at refresh time, not now, since it is still null during
		// construction.
		m_refreshUpdater = new N4BatchUpdater(this, () -> m_content.refreshItems());
		m_refreshUpdater.setDelay(150);		
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
	{
		CollectionContent<ResourceOption>	collectionContent = new CollectionContent<>();
		m_content = collectionContent;

		collectionContent.delegate = this;

		CollectionDisplayModeCards<ResourceOption>          cardsDisplayMode = new CollectionDisplayModeCards<>();
		cardsDisplayMode.itemSize = N4GlobalConfig.USE_MOBILE_MODE ? ItemSize5.M : ItemSize5.L;
		cardsDisplayMode.aspectRatio = AspectRatio.RATIO_3_1;
		// Selected options show a green status through statusLevelForResourceOption.
		cardsDisplayMode.statusLevelProvider = (ResourceOption dO) -> statusLevelForResourceOption(dO);

		collectionContent.displayModes = new CollectionDisplayMode[] { cardsDisplayMode };

		// A single group wins over groups, which win over the flat list; m_groups is only filled
		// once setup's updateOptions promise resolves, so the grouped view needs getContent to run
		// after that.
		if ( m_singleOptionGroup != null)
		{
			collectionContent.setCollection( m_lineItemContext.filterByAvailability(m_singleOptionGroup.getOptions()) );
		}
		else if ( m_groups != null )
		{
			collectionContent.setCollection(new InMemoryGroupScope<>( m_groups ));
		}
		else
		{
			collectionContent.setCollection( m_lineItemContext.filterByAvailability( m_resource.getAvailableOptions() ) );
		}

		return collectionContent;
	}

	private StatusLevel statusLevelForResourceOption( ResourceOption resourceOption )
	{
		// Green only when the option already has a line item with a non-zero quantity; an option
		// never added, or one left at quantity 0 by a toggle, shows no status.
		LineItemCDO lineItem = m_lineItemContext.getLineItemFromResourceOption( resourceOption );

		if ( lineItem != null && !lineItem.getQuantity().getValue().equals( FixedPoint6.fromInt( 0 ) ) )
		{
			return StatusLevel.GREEN;
		}

		return StatusLevel.NONE;
	}

	/**
	 * Rebuilds the footer as cancel, spacer, apply; removing every toolbar first keeps repeated
	 * calls from stacking toolbars.
	 */
	void updateFooterAction()
	{

		FooterArea footer = this.getFooterArea();
		footer.removeAllToolbars();

		TextButtonAction cancelActionElement = new TextButtonAction();
		cancelActionElement.label = I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel.CANCEL");

		cancelActionElement.onTriggered.add( new EventDelegateHandler<GenericActionBase>()
		{

			@Override
			public void onEvent( GenericActionBase e )
			{
				N4SelfServiceRegisterProductOptionsViewController.this.onCancel();
			}
		} );

		TextButtonActionComponent cancelComponent = new TextButtonActionComponent();
		cancelComponent.actions = new TextButtonAction[] { cancelActionElement };
		cancelComponent.actionSize = ItemSize3.L;
		cancelComponent.size = ComponentSize.CONTENT;

		TextButtonAction okActionElement = new TextButtonAction();
		okActionElement.label = I18N.translate("n4.applications.enforePOS.dashboard.customizationController.actions.apply.label");
		okActionElement.type = ActionType.PRIMARY;
		okActionElement.onTriggered.add( new EventDelegateHandler<GenericActionBase>()
		{

			@Override
			public void onEvent( GenericActionBase e )
			{
				N4SelfServiceRegisterProductOptionsViewController.this.onConfirm();
			}
		} );

		TextButtonActionComponent okComponent = new TextButtonActionComponent();
		okComponent.actions = new TextButtonAction[] { okActionElement };
		okComponent.actionSize = ItemSize3.L;
		okComponent.size = ComponentSize.CONTENT;
		AbstractToolbarElement[] footerElements = new AbstractToolbarElement[] {
		                new ToolbarComponentGroup(cancelComponent), new ToolbarSpacer(), new ToolbarComponentGroup(okComponent)
		};

		footer.addToolbar( new Toolbar( footerElements ) );

	}

	private void onCancel()
	{
		// Putting the original back leaves the mutable copy and its uncommitted edits unused.
		m_lineItemContext.setLineItem( m_originalLineItemCDO );

		getUIStack().pop();
	}

	private void onConfirm()
	{

		// Set before popping so dispose sees it and calls the completion handler.
		m_wasConfirmed = true;

		m_editSet.commitChanges();

		m_lineItemContext.setLineItem( m_originalLineItemCDO );

		getUIStack().pop();
	}

	@Override
	public Promise<Void, ?> setup()
	{

		if (m_singleOptionGroup!=null) {
			Header<ResourceOptionGroup> header = new Header<>();			
			header.size = HeaderSize.FLEXIBLE;
			header.value =  Bindings.bindConstant(m_singleOptionGroup) ;
			header.delegate = new HeaderDelegate<Header<ResourceOptionGroup>, ResourceOptionGroup>(){

				@Override
				public TemplateConfig<ResourceOptionGroup> getTemplateConfigForValue( Header<ResourceOptionGroup> header1, ResourceOptionGroup value )
				{

					SingleLineTemplateValue templateValue = new SingleLineTemplateValue();
					templateValue.setPrimaryInfo( value.getName() );
					return new TemplateConfig<>( templateValue);

				}				
			};

			getHeaderArea().setHeader(header);	
		} 

		else {
			Header<LineItemCDO> header = new Header<>();
			// Bound to the context's lineItem property, so the header follows setLineItem,
			// including the swap to the mutable copy below.
			header.value = Bindings.bind( m_lineItemContext, "lineItem" );
			header.delegate = new HeaderDelegate<Header<LineItemCDO>, LineItemCDO>() {
				@Override
				public TemplateConfig<LineItemCDO> getTemplateConfigForValue( Header<LineItemCDO> header, LineItemCDO value ) {
					return new TemplateConfig<LineItemCDO>( "SelfServiceOptionsHeader" );
				}
			};

			getHeaderArea().setHeader(header);
		}

		updateFooterAction();

		// Removed again in suspend and dispose, and re-added in resume.
		m_lineItemContext.getEventDelegate().add( this );

		// The original has to be read before setLineItem replaces it with the mutable copy, or
		// cancel would have nothing to restore.
		m_originalLineItemCDO = m_lineItemContext.getLineItem();
		m_editSet = new InMemoryEditSet();
		m_lineItemContext.setLineItem( m_editSet.getMutableObject( m_originalLineItemCDO ) );

		// Groups are built only after the context has updated its options, so availability
		// filtering sees current data.
		return m_lineItemContext.updateOptions( this ).then( unused -> {

			// Grouping applies only without a single group and when the resource has option
			// groups.
			if ( m_singleOptionGroup == null && m_resource.getAvailableOptionGroups().size() > 0 )
			{
				// One slot more than the option groups, for the extra group of ungrouped options.
				m_groups = new Vector<>( m_resource.getAvailableOptionGroups().size() + 1 );
				m_groupLabels = new HashMap<>( );

				for ( ResourceOptionGroup group : m_resource.getAvailableOptionGroups() )
				{
					// Groups whose selection is required are left out, as are groups with no
					// available options.
					if ( Boolean.TRUE.equals( group.getSelectionRequired() ) )
					{
						continue;
					}
					DataList optionsInGroup = new DataList<>( m_lineItemContext.filterByAvailability( group.getOptions() ));
					if ( optionsInGroup.size() == 0 )
					{
						continue;
					}
					m_groups.add( new Group( group.getID(), optionsInGroup, (long)optionsInGroup.size() ) );
					m_groupLabels.put( group.getID(), group.getName() );
				}

				// The extra group of the resource's own options, labelled by translation, is added
				// only when at least one option group survived. Example: groups A (required) and B
				// (3 available options) plus 2 ungrouped options give [B with 3, resource with 2];
				// if B were empty too, m_groups becomes null and the flat list is shown.
				if ( m_groups.size() > 0 )
				{
					if ( m_resource.getAvailableOptions().size() > 0 )
					{
						DataList optionsInGroup = new DataList<>( m_lineItemContext.filterByAvailability( m_resource.getAvailableOptions() ));
						if ( optionsInGroup.size() > 0 )
						{
							m_groups.add( new Group( m_resource.getID(), optionsInGroup, (long)optionsInGroup.size() ) );
							m_groupLabels.put( m_resource.getID(), I18N.translate(
							                "n4.ui.sharedappcomponents.resources.create.guidedflow.optionsCollectionUI.groupValue.other" ) );
						}
					}
				}
				else
				{
					m_groups = null;
				}

			}
			else
			{
				m_groups = null;
			}

			return null;

		}, Promise.emptyFailureHandler() );

	}

	@Override
	public Promise<Void, ?> resume()
	{
		// Re-registers the listener dropped by suspend so refreshes resume while visible.
		m_lineItemContext.getEventDelegate().add( this );

		return Promise.when( null );

	}

	@Override
	public Promise<Void, ?> suspend()
	{
		m_lineItemContext.getEventDelegate().remove( this );

		return Promise.when( null );
	}

	@Override
	public Promise<Void, ?> dispose()
	{
		m_lineItemContext.getEventDelegate().remove( this );

		// Clearing the handler means a second dispose cannot call it again.
		if ( m_completionHandler != null )
		{
			if ( m_wasConfirmed )
			{
				m_completionHandler.accept( null );
			}
			m_completionHandler = null;
		}

		return Promise.when( null );
	}


	/**
	 * Returns the first option group, among those behind m_groups, that contains the option's ID;
	 * null when there are no groups or no match.
	 */
	private ResourceOptionGroup groupForOption( ResourceOption option )
	{

		if (m_singleOptionGroup  != null) {
			return m_singleOptionGroup;
		}

		if ( m_groups == null )
		{
			return null;
		}

		for ( Group<ResourceOption> group : m_groups )
		{
			ResourceOptionGroup optionGroup = m_resource.getAvailableOptionGroups().getByID( (String)group.getGroupValue() );

			if ( optionGroup != null && optionGroup.getOptions().hasByID( option.getID() ) )
			{
				return optionGroup;
			}
		}
		return null;
	}

	@Override
	public void handleItemActivation( CollectionContent<ResourceOption> content, ResourceOption option )
	{

		// Options that can be added only once toggle on activation; the others open a quantity
		// editor.
		if ( !Boolean.TRUE.equals( option.getCanBeAddedMultipleTimes() ) )
		{
			LineItemCDO lineItem = m_lineItemContext.getLineItemFromResourceOption( option );

			if ( lineItem != null )
			{
				LineItem pdo = lineItem.getPdo();

				// With a default option quantity the line item stays and only its quantity toggles
				// between zero and the default; without one the line item is removed.
				if ( lineItem.getDefaultOptionQuantity() != null )
				{
					if ( pdo.getQuantity() == null || pdo.getQuantity().getValue().isZero() )
					{

						Quantity<UnitOfQuantity> defaultOptionQuantity = (Quantity<UnitOfQuantity>) lineItem.getDefaultOptionQuantity();
						FixedPoint6 containerMultiplicator = m_lineItemContext.getLineItem().getOptionsMultiplicator();

						// Only a multiplicator above 1 changes the default. Example: default 1
						// piece with multiplicator 3 becomes 3 pieces; null or 1 keeps 1.
						if ( containerMultiplicator != null && containerMultiplicator.greaterThan( FixedPoint6.fromInt( 1 ) ) )
						{
							FixedPoint6 multipliedValue = defaultOptionQuantity.getValue().multiply( containerMultiplicator );
							defaultOptionQuantity = new Quantity<UnitOfQuantity>( defaultOptionQuantity.getUnit(), multipliedValue );
						}

						lineItem.setQuantity( defaultOptionQuantity  );
					}
					else
					{
						lineItem.setQuantity( new Quantity<>( lineItem.getDefaultOptionQuantity().getUnit(),
						                FixedPoint6.fromInt( 0 ) ) );
					}
					m_lineItemContext.evaluateLineItem();
					refreshOptions();
				}
				else
				{
					m_lineItemContext.removeLineItem( lineItem );
				}

				return;
			}
			else
			{
				// In a group without multi-selection the first other option that is selected is
				// removed before adding this one.
				ResourceOptionGroup group = groupForOption( option );

				if ( group != null && !Boolean.TRUE.equals( group.getMultiSelectionAllowed() ) )
				{
					for ( ResourceOption otherOption : group.getOptions() )
					{
						if ( StringHelper.equals( otherOption.getID(), option.getID() ) )
						{
							continue;
						}
						// Stops after the first removal, as a single-select group holds at most
						// one chosen option here.
						if ( removeResourceOption( otherOption ) )
						{
							break;
						}

					}
				}

				m_lineItemContext.addOption( option );
			}

		}
		else {			

			LineItemCDO lineItem = m_lineItemContext.getLineItemFromResourceOption( option );

			if ( lineItem == null )
			{				
				// A line item is created for the editor even when none exists yet; it joins the
				// parent only if the user enters a non-zero quantity.
				lineItem = m_lineItemContext.createLineItemForOption( option );
			}						

			N4SelfServiceRegisterResourceOptionQuantityEditor model = new N4SelfServiceRegisterResourceOptionQuantityEditor( lineItem,m_context,m_lineItemContext);

			final LineItemCDO cdo=lineItem;

			getAction().getNavigation().presentValueEditor(model).then(result->{

				// Cancelling the editor leaves everything unchanged.
				if (result.wasCanceled) {
					return null;
				}

				Quantity<UnitOfQuantity> updatedValue = (Quantity<UnitOfQuantity>) result.value;
				if ( updatedValue.getValue().equals( FixedPoint6.fromInt( 0 ) ) )
				{

					// Zero removes the option only if its line item is among the parent's
					// depending items, matched by ID.
					if (m_lineItemContext.getLineItem().getDependingItems().stream().filter(l->l.getPdo().getID().equals(cdo.getPdo().getID())).findAny().isPresent()) {
						m_lineItemContext.removeOption(cdo);
					}

				}

				else if (!m_lineItemContext.getLineItem().getDependingItems().stream().filter(l->l.getPdo().getID().equals(cdo.getPdo().getID())).findAny().isPresent()) {	

					// A newly added option takes the edited quantity as it is.
					cdo.setQuantity( updatedValue);
					m_lineItemContext.addOptionLineItem(cdo);

				} else {
					// An existing option's piece quantity is scaled by the options multiplicator;
					// example: 2 pieces with multiplicator 3 become 6. Other units are stored
					// unchanged.
					cdo.setQuantity( ( updatedValue.getUnit() == UnitOfQuantity.PIECES ) ?
							new Quantity<UnitOfQuantity>( updatedValue.getUnit(), updatedValue.getValue().multiply( m_lineItemContext.getLineItem().getOptionsMultiplicator() ) )
							: updatedValue);
					m_lineItemContext.updateOptionLineItem();

				}

				return null;
			}, Promise.emptyFailureHandler());

		}
	}

	/**
	 * Returns true when the option had a line item, which then drops to quantity zero if it has a
	 * default option quantity and is removed otherwise; false when there was nothing to remove.
	 */
	boolean removeResourceOption( ResourceOption option )
	{
		LineItemCDO lineItem = m_lineItemContext.getLineItemFromResourceOption( option );

		if ( lineItem != null )
		{
			if ( lineItem.getDefaultOptionQuantity() != null )
			{

				lineItem.setQuantity( new Quantity<>( lineItem.getDefaultOptionQuantity().getUnit(), FixedPoint6.fromInt( 0 ) ) );
				m_lineItemContext.evaluateLineItem();
				refreshOptions();


			}
			else
			{
				m_lineItemContext.removeLineItem( lineItem );
			}

			return true;
		}

		return false;		
	}

	@Override
	public Promise<Void, ?> handleAddItem( CollectionContent<ResourceOption> content, ResourceOption option )
	{
		// Resolves immediately without adding anything.
		return Promise.when( null );
	}

	@Override
	public String getGroupLabel(CollectionContent<ResourceOption> content, Object groupValue ) {
		// Only asked for in grouped mode, where m_groupLabels holds every group value.
		return m_groupLabels.get( groupValue ); 
	}

	@Override
	public TemplateConfig<ResourceOption> getTemplateConfigForItem( CollectionContent<ResourceOption> content, ResourceOption item,
			CollectionTemplateUseCase useCase )
	{
		// Templates come from the self-service context so cards can reflect the line item context.
		return m_context.createTemplateConfigForResourceOption(item, m_lineItemContext);			
	}

	void refreshOptions() {
		// Schedules a refresh through the batch updater instead of refreshing at once.
		m_refreshUpdater.setNeedsUpdate();
	}

	@Override
	public void onEvent( N4ConfigureLineItemContext value )
	{
		// Each context event just schedules a card refresh.
		refreshOptions();
	}


	void updateEvaluationResults()
	{
		refreshOptions();
	}

	@Override
	public boolean canActivateItem(CollectionContent<ResourceOption> content, ResourceOption item) {
		// Every card can be activated; handleItemActivation decides what each activation does.
		return true;
	}
}
