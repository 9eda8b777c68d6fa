package n4.applications.enforePOS.register.controller;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.jobs.GoodsDelivery;
import com.n4.framework.metacompany.jobs.GoodsPickup;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayInfo;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.PickupType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.editing.InMemoryEditSet;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.controller.barcode.N4RegisterBarcodeScannerHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.util.MongoID;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import n4.applications.enforePOS.register.controller.lineitem.N4ConfigureLineItemFlow;
import n4.applications.enforePOS.register.controller.lineitem.N4CreateOrEditLineItemViewController;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Register order screen: configures line items for pickup, delivery and over-the-counter sale, and
 * adds them through the keypad or the configure-line-item flow.
 */
public class N4RegisterOrderViewController extends N4AbstractRegisterOrderViewController implements ChangeListener, EventDelegateHandler<ActionItem>, N4RegisterBarcodeScannerHandler.BarcodeDetectedHandler{

	/**
	 * Last confirmed pickup of each type. It is stored as a clone and cloned again before reuse,
	 * so line items never share one pickup object.
	 */
	private GoodsPickup m_defaultAdhocPickup;
	private GoodsPickup m_defaultScheduledPickup;
	protected N4RegisterProcessingManager m_processingManager;
	/**
	 * Maps a line item ID to a group identifier. The group handlers pick the root line items whose
	 * ID maps to the given identifier.
	 */
	protected Map<String, String> m_groupIdentifierMap = new HashMap<>();

	/**
	 * Opens the pickup editor for one line item. _alreadyExecuted receives true when the editor
	 * was canceled and false once a pickup is assigned. The group handlers use that flag to decide
	 * whether to copy the result.
	 */
	private Promise<Void, ?> configureLineItemForPickUp( LineItemCDO _lineItem, PickupType _pickupType,
	                                                     Function<Boolean, Promise<Void, ?>> _alreadyExecuted )
	{
		Order order = m_data.data.getOrder().getPdo();
		// With no type given, it is inferred: an existing pickup without a time range counts as ad
		// hoc. No pickup, or one with a time range, counts as scheduled.
		if ( _pickupType == null )
		{
			GoodsPickup pickup = _lineItem.getPdo().getPickup();
			if ( pickup != null && ( pickup.getPickupTimeRange() == null ) )
			{
				_pickupType = PickupType.AD_HOC;
			}
			else
			{
				_pickupType = PickupType.SCHEDULED;
			}
		}
		else if ( ( PickupType.AD_HOC == _pickupType ) && ( m_defaultAdhocPickup != null ) )
		{
			_lineItem.getPdo().setPickup( (GoodsPickup) m_defaultAdhocPickup.cloneObject() );
			return handlePickupAssgned( _lineItem, _pickupType, _alreadyExecuted );
		}

		final boolean adhoc = PickupType.AD_HOC == _pickupType;
		GoodsPickup defaultPickup;
		if ( adhoc )
		{
			defaultPickup = m_defaultAdhocPickup;
		}
		else
		{
			defaultPickup = m_defaultScheduledPickup;
		}
		boolean defaultExists = defaultPickup != null;
		boolean isLineItem = hasEntity( order );

		// Start from a clone of the default for this type. Without a default, a fresh pickup is
		// created only when the order has an entity; otherwise gp stays null.
		final GoodsPickup gp = defaultExists ? (GoodsPickup) defaultPickup.cloneObject() : ( isLineItem ? new GoodsPickup() : null );

		if ( !defaultExists && isLineItem )
		{
			gp.setPickupObjectID( MongoID.create() );
		}
		final List<Promise> promises = new ArrayList();
		// Only a fresh pickup is prefilled from the order's individual contact. The collector is
		// always set, the pickup contact only for ad hoc.
		if ( !defaultExists && isLineItem )
		{
			final PDORef individualContact;
			if ( order.getEntity() instanceof IndividualEntityRef )
			{
				individualContact = ( (IndividualEntityRef) order.getEntity() ).getIndividualContact();
			}
			else
			{
				individualContact = null;
			}
			if ( individualContact != null )
			{
				promises.add( individualContact.getOrFetchObject().then( ( _individualContact ) -> {
					if ( adhoc )
					{
						gp.setPickupContact( ContactsHelper.getContactRef( _individualContact, null ) );
					}
					gp.setCollector( (IndividualEntityRef) ContactsHelper.getIndividualEntityRef( _individualContact, null, null, null, false ) );
					return null;
				}, Promise.emptyFailureHandler() ) );
			}
		}

		// The sales channel location is fetched together with the contact, before the editor is
		// built. This cast requires the channel to be an InternalSalesChannel.
		promises.add( ( (InternalSalesChannel) m_data.salesChannel ).getLocation().getOrFetchObject() );

		// Effectively final copy of the possibly inferred type, for use in the lambdas below.
		final PickupType pickupType = _pickupType;

		return asyncUI.execute( () -> { return Promise.all( promises ); }, null ).then(
				new N4UIControllerPromiseSuccessHandler<>( this, ( _promises ) -> {

					final N4RegisterAdhocPickupEditor editor = new N4RegisterAdhocPickupEditor( pickupType, gp, m_data.cashRegisterService, (InternalSalesChannel) m_data.salesChannel );
					editor.setValue( _lineItem );


					// Without an editor, an item that already has an ad hoc pickup (no time range)
					// only triggers the callback. Any other item gets the editor's empty ad hoc
					// pickup assigned.
					if ( editor.editPossible() )
					{
						return new Promise<>( ( promise, resolve, reject ) -> {
							final ActionBase action = getAction();
							// The editor is presented on the UI thread after a 100 ms delay.
							N4UISyncWithUIThread.syncDelayedWithUIThread( action,
							                                              100,
							                                              () -> action.getNavigation().presentValueEditor( editor ).then(
									                                              ( changed ) -> {
										                                              // On cancel the callback gets true, so group
										                                              // handlers skip copying. Without a callback the
										                                              // promise is rejected with null.
										                                              if ( !changed.wasCanceled )
										                                              {
											                                              resolve.call( handlePickupAssgned( _lineItem, pickupType, _alreadyExecuted ) );
										                                              }
										                                              else if ( _alreadyExecuted != null )
										                                              {
											                                              resolve.call( _alreadyExecuted.apply( changed.wasCanceled ) );
										                                              }
										                                              else
										                                              {
											                                              reject.call( null );
										                                              }
										                                              return null;
									                                              },
									                                              ( err ) -> {
										                                              reject.call( err );
										                                              return err;
									                                              }
							                                              ) );
						} );
					}
					else if ( _lineItem.getPdo().getPickup() != null && _lineItem.getPdo().getPickup().getPickupTimeRange() == null )
					{
						if ( _alreadyExecuted != null )
						{
							return _alreadyExecuted.apply( false );
						}
					}
					else
					{
						_lineItem.getPdo().setPickup( editor.getEmptyAdhocPickup() );
						return handlePickupAssgned( _lineItem, pickupType, _alreadyExecuted );
					}

					return null;
				} ),
				Promise.emptyFailureHandler()
		) .then( Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler() );
	}

	/**
	 * Switches the line item to pickup. It drops any delivery, sets PICKUP, picks an assembly
	 * location from the pickup's service location and remembers the pickup as the default for its
	 * type. Requires the line item to already have a pickup with a service location.
	 */
	private Promise<Void, ?> handlePickupAssgned( LineItemCDO _lineItem, PickupType _pickupType,
	                                              Function<Boolean, Promise<Void, ?>> _executed )
	{
		final OrderCDO orderContext = m_data.data.getOrder();

		Order order = orderContext.getPdo();
		if ( _lineItem.getPdo().getDelivery() != null )
		{

			_lineItem.getPdo().setDelivery( null );
		}
		_lineItem.getPdo().setSalesType( SalesType.PICKUP );

		return _lineItem.getPdo().getPickup().getServiceLocation().getLocation().getOrFetchObject().then(
				new N4UIControllerPromiseSuccessHandler<>( this, ( _loc ) -> {

					// Cleared first so no assembly location from an earlier sales type survives
					// the choice below.
					_lineItem.getPdo().setAssemblyLocation( null );
					if ( ( PickupType.AD_HOC == _pickupType ) )
					{
						// An ad hoc pickup at the register's own service location prefers the
						// first assembly location configured for the resource. Everywhere else,
						// the location's first pickup assembly location is used.
						if ( StringHelper.equals( _loc.getID(), m_data.serviceLocation.getID() ) )
						{
							List<PDORef<AssemblyLocation>> adhocAssemblyLocations = getAssemblyLocationsForResource( _lineItem.getResource(),
							                                                                                        _loc );
							if ( adhocAssemblyLocations != null && ( adhocAssemblyLocations.size() > 0 ) )
							{
								_lineItem.getPdo().setAssemblyLocation( adhocAssemblyLocations.get( 0 ) );
							}
							else
							{
								_lineItem.getPdo().setAssemblyLocation( _loc.getPickupAssemblyLocations().getFirstValue() );
							}
						}
						else
						{
							_lineItem.getPdo().setAssemblyLocation( _loc.getPickupAssemblyLocations().getFirstValue() );
						}
					}
					else
					{
						_lineItem.getPdo().setAssemblyLocation( _loc.getPickupAssemblyLocations().getFirstValue() );
					}

					if ( PickupType.AD_HOC != _pickupType )
					{
						// scheduled pickups lose the pager
						_lineItem.getPdo().getPickup().getCollector().setPager( null );
					}
					else
					{
						// ad hoc pickups lose the time range
						_lineItem.getPdo().getPickup().setPickupTimeRange( null );
					}

					// remember it
					GoodsPickup gp = (GoodsPickup) _lineItem.getPdo().getPickup().cloneObject();

					// The clone is taken after the pager or time range was stripped, so the
					// remembered default never carries the field that does not apply to its type.
					if ( PickupType.AD_HOC == _pickupType )
					{
						m_defaultAdhocPickup = gp;
					}
					else
					{
						m_defaultScheduledPickup = gp;
					}
					updateOptionsForSalesType( _lineItem, orderContext );

					// The customer is taken from the pickup contact only while the order has no
					// entity yet.
					return ( hasEntity( order ) ? Promise.when( null ) :
					 updateCustomerFromContactRef( _lineItem.getPdo().getPickup().getPickupContact() ) ).then(
							new N4UIControllerPromiseSuccessHandler<>( this, ( voi ) -> {
								if ( _executed != null )
								{
									return _executed.apply( false );
								}
								return null;
							} ), Promise.emptyFailureHandler() );

				} ),
				Promise.emptyFailureHandler() );
	}

	/**
	 * Over-the-counter sale: pickup and delivery are both dropped before the assembly location and
	 * sales-type options are recomputed.
	 */
	private void configureLineItemForOTC( LineItemCDO _lineItem )
	{
		LineItem li = _lineItem.getPdo();

		li.setSalesType( SalesType.OTC );
		if ( li.getPickup() != null )
		{
			li.setPickup( null );
		}
		if ( li.getDelivery() != null )
		{
			li.setDelivery( null );
		}

		findAssemblyLocation( _lineItem );
		updateOptionsForSalesType( _lineItem, m_data.data.getOrder() );
		requestLineItemsUpdate( true );
	}

	/**
	 * Edits delivery once for a whole group. The first matching root line item goes through the
	 * editor, and the others get clones of its delivery. A quarantined order, or a group with no
	 * items, resolves without changes.
	 */
	private Promise<Void, ?> handleDeliverySettingsForGroup( String _groupIdentifier,
	                                                         GoodsDelivery _pdo )
	{
		if ( m_data.checkIfOrderInQuarantine() )
		{
			return Promise.when(null);
		}

		final OrderCDO orderContext = m_data.data.getOrder();
		List<LineItemCDO> groupItems = new ArrayList();
		for( LineItemCDO li : orderContext.getRootLineItems() )
		{
			if ( _groupIdentifier.equals( m_groupIdentifierMap.get( li.getPdo().getID() ) ) )
			{
				groupItems.add( li );
			}
		}

		if ( groupItems.size() == 0 )
		{
			return Promise.when(null);
		}

		// Removed from the list so the edited item is not overwritten with a clone of its own
		// delivery.
		LineItemCDO config = groupItems.remove( 0 );
		return configureLineItemForDelivery( config, ( _cancel ) -> {
			// Anything but TRUE, including null, counts as confirmed.
			if ( !Boolean.TRUE.equals( _cancel ) )
			{
				for ( LineItemCDO li : groupItems )
				{
					li.getPdo().setDelivery( (GoodsDelivery) config.getPdo().getDelivery().cloneObject() );
					updateOptionsForSalesType( li, orderContext );
				}
				requestLineItemsUpdate( true );
			}

			return Promise.when(null);
		} );
	}

	/**
	 * Same as the delivery group handler, but for pickup. Passing a null type lets the first
	 * item's existing pickup decide between ad hoc and scheduled.
	 */
	private Promise<Void, ?> handlePickupSettingsForGroup( String _groupIdentifier,
	                                                       GoodsPickup _pdo )
	{
		if ( m_data.checkIfOrderInQuarantine() )
		{
			return Promise.when(null);
		}

		final OrderCDO orderContext = m_data.data.getOrder();
		List<LineItemCDO> groupItems = new ArrayList();
		for( LineItemCDO li : orderContext.getRootLineItems() )
		{
			if ( _groupIdentifier.equals( m_groupIdentifierMap.get( li.getPdo().getID() ) ) )
			{
				groupItems.add( li );
			}
		}

		if ( groupItems.size() == 0 )
		{
			return Promise.when(null);
		}

		LineItemCDO config = groupItems.remove( 0 );
		return configureLineItemForPickUp( config, null, ( _cancel ) -> {
			if ( !Boolean.TRUE.equals( _cancel ) )
			{
				for ( LineItemCDO li : groupItems )
				{
					li.getPdo().setPickup( (GoodsPickup) config.getPdo().getPickup().cloneObject() );
					updateOptionsForSalesType( li, orderContext );
				}
				requestLineItemsUpdate( true );
			}

			return Promise.when(null);
		} );
	}

	/**
	 * Chooses between the simple line item editor and the full configure flow. A service that is
	 * not fetched yet is fetched first and the method runs again.
	 */
	@Override
	public final Promise<Void, ?> configureLineItem( final LineItemCDO _lineItem )
	{
		PDORef resourceRef = ( _lineItem.getPdo() != null ) ? _lineItem.getPdo().getResource() : null;

		// The recursive call below sees a fetched reference, so it does not re-enter this branch.
		if ( ( resourceRef != null ) && !resourceRef.getFetched() )
		{
			N4URI nu = resourceRef.getTargetURI();
			if ( ( nu.getIdoClass() == null ) && Service.class.isAssignableFrom( nu.getPdoClass() ) )
			{
				final PDORef ref = resourceRef;

				return asyncUI.execute( () -> { return ref.getOrFetchObject(); }, null ).then(
						new N4UIControllerPromiseSuccessHandler<>( this, ( service ) -> {
							return configureLineItem( _lineItem );
						} ),
						Promise.emptyFailureHandler()
				);
			}
		}

		QuantityBasedResourceDisplayInfo resourceDInfo = ( resourceRef.getDisplayInfo() instanceof QuantityBasedResourceDisplayInfo ) ?
				                                                 (QuantityBasedResourceDisplayInfo) resourceRef.getDisplayInfo() : null;

		Service service = ( resourceRef.getObject() instanceof Service ) ? (Service) resourceRef.getObject() : null;

		// The simple editor is used only when the resource is neither a build-to-order item with
		// options nor a gift card, and is not a service with options or option groups.
		if ( ( resourceDInfo == null || !( ( resourceDInfo.getType() == QuantityBasedResourceType.BUILD_TO_ORDER && Boolean.TRUE.equals( resourceDInfo.getHasOptions() ) ) ||
		       ( resourceDInfo.getType() == QuantityBasedResourceType.GIFT_CARD ) ) ) &&
		     ( service == null || ( ( service.getAvailableOptions().size() == 0 ) && ( service.getAvailableOptionGroups().size() == 0 ) ) ) )
		{
			return new Promise<Void, Object>( new Promise.PromiseExecutor<Void, Object>()
			{
				@Override
				public void execute( final Promise<Void, Object> _promise, final Promise.PromiseFunction<Void> _resolve,
				                     final Promise.PromiseFunction<Object> _reject )
				{

					// Editing happens on an in-memory copy, so cancel leaves _lineItem untouched.
					final InMemoryEditSet editSet = new InMemoryEditSet();
					final LineItemCDO editLineItem = editSet.getMutableObject( _lineItem );

					final N4CreateOrEditLineItemViewController vc = new N4CreateOrEditLineItemViewController(
																														m_data,
																														editLineItem,
																														null,
																														!isSplitted() );
					vc.setSourceLineItem( getSourceLineItem( _lineItem ) );
					vc.setConfirmHandler( ( withOptions ) -> {

						final LineItem li = _lineItem.getPdo();

						List changes;
						// For persisted items, special instruction changes go through a command.
						// Those changes are then removed from the edit set before committing, so
						// they are not applied a second time. Transient items commit everything
						// directly.
						if ( ObjectState.TRANSIENT != li.getObjectState() )
						{
							changes = editSet.getChangesForPrefix( editLineItem, "pdo.specialInstructions" );
						}
						else
						{
							changes = Collections.emptyList();
						}


						final Promise promise;
						if ( !changes.isEmpty() )
						{
							promise = asyncUI.execute( () -> { return CommandExecutor.executeCommand( _lineItem.getImmutablePdo().getSetSpecialInstructionsCommand( editLineItem.getPdo().getSpecialInstructions() ) ).then( new N4UIControllerPromiseSuccessHandler<>( N4RegisterOrderViewController.this,
							                                                                                                                                                                                                                                   ( voi ) -> {
								                                                                                                                                                                                                                                   editSet.removeChanges( changes );
								                                                                                                                                                                                                                                   editSet.commitChanges();
								                                                                                                                                                                                                                                   return null;
							                                                                                                                                                                                                                                   } ),
							                                                                                                                                                                                                                   Promise.emptyFailureHandler() );
							}, null );
						}
						else
						{
							editSet.commitChanges();
							promise = Promise.when( null );
						}

						promise.then( new N4UIControllerPromiseSuccessHandler<>( N4RegisterOrderViewController.this, ( voiid ) -> {
							return updateLineItem( _lineItem );
						} ), Promise.emptyFailureHandler() );

					} );
					// Cancel resolves with null and keeps the line item unchanged.
					vc.setCancelationHandler( () -> _resolve.call( null ) );

					presentAsPopup( vc, LayerSize.M, false );
				}
			} );
		}

		final PDORef finalResource = resourceRef;

		return asyncUI.execute( () -> { return finalResource.getOrFetchObject().then( new N4UIControllerPromiseSuccessHandler<>( N4RegisterOrderViewController.this,
		                                                                                                                         ( object ) -> {
			                                                                                                                         // An already assigned resource is kept.
			                                                                                                                         if ( _lineItem.getResource() == null )
			                                                                                                                         {
				                                                                                                                         _lineItem.setResource( object );
			                                                                                                                         }
			                                                                                                                         return object;
		                                                                                                                         } ),
		                                                                             Promise.emptyFailureHandler() ); }, null ).then( new N4UIControllerPromiseSuccessHandler<>( this,
		                                                                                                                                                                                    ( object ) -> {

																																																																																	// Gift cards that track unique items skip the
																																																																																	// options flow and resolve at once.
																																																																																	if ( resourceDInfo != null && QuantityBasedResourceType.GIFT_CARD == resourceDInfo.getType() )
																																																																																	{
																																																																																		if ( Boolean.TRUE.equals( ( (QuantityBasedResource) object ).getCanTrackUniqueItems() ) )
																																																																																		{
																																																																																			return null;
																																																																																		}
																																																																																	}

						return new Promise<>( new Promise.PromiseExecutor<Void, Object>()
						{
							@Override
							public void execute( final Promise<Void, Object> _promise, final Promise.PromiseFunction<Void> _resolve,
							                     final Promise.PromiseFunction<Object> _reject )
							{
								// let the user choose the options of the fetched resource
								final N4ConfigureLineItemFlow flow = new N4ConfigureLineItemFlow( m_data, _lineItem, (Resource) object, null,
								                                                                 m_processingManager != null, null, false, !isSplitted(), false );
								flow.setSourceLineItem( getSourceLineItem( _lineItem ) );
								flow.setConfirmHandler( ( lineItem ) -> {
									updateLineItem( _lineItem );
									_resolve.call( null );
								} );
								flow.setCancelationHandler( () -> _resolve.call( null ) );
								presentAsPopup( flow, LayerSize.L, false );
							}
						} );
					} ), Promise.emptyFailureHandler() );
	}

	/**
	 * Creates a line item from the resource and fills in the entered value. An unknown mode fails
	 * before anything is added.
	 */
	protected Promise<Void, ?> addLineItemWithValue( int _mode, BigDecimal _value, Resource _service, SalesType _resourceSalesType,
	                                                 List<PDORef<AssemblyLocation>> _assemblyLocations, final Consumer<LineItemCDO> _addLineItemCallback )
	{
		final LineItemCDO li = createLineItemFromResource( _service );
		// modes 2 and 6 take the value as unit price, modes 3 and 5 as amount
		if ( ( 6 == _mode ) || ( 2 == _mode ) )
		{
			li.setPricePerUnit( new Money( FixedPoint6.fromBigDecimal( _value ), m_data.defaultCurrency ) );
		}
		else if ( ( 5 == _mode ) || ( 3 == _mode ) )
		{
			// A zero amount leaves the line item's quantity as created. Otherwise the resource's
			// unit is used, falling back to PIECES.
			if ( !N4UIUtilities.isZero( _value ) )
			{
				Quantity<UnitOfQuantity> q = N4RegisterData.getUnitFromResource( _service, m_data );
				UnitOfMeasure unit = ( q != null ) ? q.getUnit() : UnitOfQuantity.PIECES;
				li.setQuantity( new Quantity<>( unit, FixedPoint6.fromBigDecimal( _value ) ) );
			}
		}
		else
		{
			return Promise.failure( "Unknown Mode" );
		}

		List<PDORef<AssemblyLocation>> assemblyLocations = getAssemblyLocationsForResource( _service, m_data.serviceLocation );
		// An assembly location is set only when exactly one is configured for the resource at this
		// service location.
		if ( ( assemblyLocations != null ) && ( assemblyLocations.size() == 1 ) )
		{
			li.getPdo().setAssemblyLocation( assemblyLocations.get( 0 ) );
		}

		if ( _resourceSalesType != null )
		{
			li.getPdo().setSalesType( _resourceSalesType );
		}

		return addLineItem( li, null, _resourceSalesType, null, _addLineItemCallback );
	}

	/**
	 * Asks for a value on the keypad and adds a line item with it. _addLineItemCallback receives
	 * null when the keypad is canceled, access is denied or the access check fails.
	 */
	public final Promise<Void, ?> configureLineItemWithKeyPad( final Resource _service, final SalesType _resourceSalesType,
	                                                           final List<PDORef<AssemblyLocation>> _assemblyLocations,
	                                                           final Consumer<LineItemCDO> _addLineItemCallback )
	{
		// check if this resource has no price
		// Adding a new Resource needs a price to be specified if this field is empty

		Money price = N4RegisterData.getPricePerUnitFromResource( _service, m_data );
		boolean noPrice = ( price == null );

		// mode 2: the entered value is the unit price, mode 3: the entered value is the amount
		final OrderCDO orderEntity = getOrder();

		Order order = orderEntity.getPdo();
		// 0 means not decided yet. Purchase orders that do not require a price always enter an
		// amount.
		int modeToUse = ( !N4RegisterData.requiresPrice( getOrder() ) && ( order.getClassType() == OrderClassType.PURCHASE ) ) ? 3 : 0;
		if ( modeToUse == 0 )
		{
			// Example: a resource with no price gives mode 2, so the user types the unit price. A
			// priced resource gives mode 3, so the user types the amount.
			modeToUse = noPrice ? 2 : 3;
		}

		// A pending multiplicator is used as the amount and skips the keypad.
		if ( m_multiplicator != null && ( modeToUse == 3 ) )
		{
			BigDecimal value = m_multiplicator;
			// Cleared before use, so the multiplicator applies to this one line item only.
			m_multiplicator = null;
			updateInputModeMessage();
			return addLineItemWithValue( 3, value, _service, _resourceSalesType, _assemblyLocations, _addLineItemCallback );
		}

		final UnitOfMeasure unit;
		Promise checkAuthorization;
		if ( ( 2 == modeToUse ) )
		{
			// Entering a unit price requires the user-defined price access right.
			checkAuthorization = N4ApplicationTask.impl_checkUserAccessRightsFor( getAction(), "functions_sales_userDefinedPriceDiscount" );
			unit = null;
		}
		else
		{
			if ( ( 3 == modeToUse ) && ( _service != null ) )
			{
				Quantity<UnitOfQuantity> q = N4RegisterData.getUnitFromResource( _service, m_data );
				// Only amount entry passes a unit to the keypad.
				unit = ( ( q != null ) ? q.getUnit() : null );
			}
			else
			{
				unit = null;
			}
			checkAuthorization = Promise.when( Boolean.TRUE );
		}

		final int finalModeToUse = modeToUse;

		return checkAuthorization.then(
				( auth ) -> {
					if ( Boolean.TRUE.equals( auth ) )
					{
						return new Promise<>( new Promise.PromiseExecutor<Void, Object>()
						{
							@Override
							public void execute( final Promise<Void, Object> _promise, final Promise.PromiseFunction<Void> _resolve,
							                     final Promise.PromiseFunction<Object> _reject )
							{
								// ask for the value on the keypad, then add the line item with it
								final N4RegisterKeyPadViewController vc = new N4RegisterKeyPadViewController( m_data, finalModeToUse, unit );
								vc.setConfirmHandler( ( value ) -> {
									addLineItemWithValue( finalModeToUse, value, _service, _resourceSalesType, _assemblyLocations, _addLineItemCallback ).then(
											( voi ) -> {
												_resolve.call( null );
												return null;
											},
											( err ) -> {
												_reject.call( err );
												return err;
											} );
								} );
								vc.setCancelationHandler( () -> {
									if ( _addLineItemCallback != null )
									{
										_addLineItemCallback.accept( null );
									}
									_resolve.call( null );
								} );
								presentAsPopup( vc, LayerSize.M, false );
							}
						} );
					}
					else
					{
						if ( _addLineItemCallback != null )
						{
							_addLineItemCallback.accept( null );
						}
					}
					return null;
				},
				new N4UIControllerPromiseFailureHandler<>( this, ( err ) -> {
					if ( _addLineItemCallback != null )
					{
						_addLineItemCallback.accept( null );
					}
					return err;
				} ) );
	}

	/**
	 * Runs the configure flow for a line item. With _callback set, the confirmed item is handed to
	 * it instead of being added. Otherwise it is added with the selected optional items.
	 */
	@Override
	public Promise<Void, ?> configureLineItemWithFlow( final LineItemCDO _lineItem, final Resource _service, final SalesType _resourceSalesType,
	                                                   final List<PDORef<AssemblyLocation>> _assemblyLocations, boolean _isOption,
	                                                   boolean _isRefundMode, final Consumer<LineItemCDO> _callback, final Consumer<LineItemCDO> _addLineItemCallback )
	{
		return new Promise<>(
				new Promise.PromiseExecutor<Void, Object>()
				{
					@Override
					public void execute( final Promise<Void, Object> _promise, final Promise.PromiseFunction<Void> _resolve, final Promise.PromiseFunction<Object> _reject )
					{
						final N4ConfigureLineItemFlow flow = new N4ConfigureLineItemFlow( m_data, _lineItem, _service, _resourceSalesType,
																															 m_processingManager != null, _assemblyLocations, _isOption, !isSplitted(), _isRefundMode );
						flow.setSourceLineItem( getSourceLineItem( _lineItem ) );
						flow.setConfirmHandler( ( lineItem ) -> {
							final LineItemCDO li = flow.getLineItem();
							if ( _callback != null )
							{
								_callback.accept( li );
								_resolve.call( null );
							}
							else
							{
								addLineItem( li, flow.getSelectedOptionalItems(), _resourceSalesType, null, _addLineItemCallback ).then(
										( voi ) -> {
											_resolve.call( null );
											return null;
										},
										( err ) -> {
											_reject.call( err );
											return err;
										} );
							}
						} );
						// Cancel reports null to _addLineItemCallback and still resolves rather
						// than rejecting.
						flow.setCancelationHandler( () -> {

							if ( _addLineItemCallback != null )
							{
								_addLineItemCallback.accept( null );
							}
							_resolve.call( null );

						} );
						presentAsPopup( flow, LayerSize.L, false );
					}
				} );
	}
}
