/*
 * Drives the WiFi step of a network settings screen. It builds a detail content with an on/off
 * switch and a single-selection list of networks, and it acts as that list's selection delegate
 * and option-customization delegate. State lives in bindable properties (wifiOn, collection,
 * wifiSetting, connected), all set through checkAndSetChangedValue so the UI bindings follow them;
 * the setters for connected, wifiSetting and wifiOn also forward the value to the handler on the
 * UI thread. setup asks the network configuration service whether WiFi is enabled, restores the
 * handler's stored networks and starts a polling loop that merges each scan into the list, sorted
 * by signal strength, until suspend or dispose set the stop flags. Picking a network either
 * connects at once or opens a password editor whose confirm connects and then renews the IP lease.
 */
package com.n4.framework.ui.businesscomponents.controller.network;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4NetworkConfigurationService;
import com.n4.framework.factory.N4NetworkConfigurationServiceCallback;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.constraint.ConstraintFailure;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceConfigurationStatus;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceStatus;
import com.n4.framework.ui.businesscomponents.controller.settings.N4SystemSettingsContext;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ConfirmActionLabel;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.editors.value.EditorSize;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.PasswordInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationState;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both delegate interfaces for its own list, so getContent installs this object as the
 * selection delegate and as the option customization delegate.
 */
public class N4NetworkSettingsWifiContent
									extends N4Object
 									implements SectionSelectionDelegate<WifiSetting, WifiSetting>,
											   OptionCustomizationDelegate<SectionSelection<WifiSetting, WifiSetting>, WifiSetting>
{
	private static final long serialVersionUID = -2547190668570945202L;

	/**
	 * Value object behind the two-field editor used for EAP networks; its fields are reached
	 * through the binding paths value.userName and value.password in
	 * getCustomizationEditorForOption.
	 */
	private static class UserNameAndPassword extends N4Object
	{
		private static final long serialVersionUID = 1332051370660759765L;

		UserNameAndPassword()
		{

		}

		public void setUserName(String userName)
		{
			this.m_userName = userName;
		}

		public String getUserName()
		{
			return this.m_userName;
		}

		public void setPassword(String password)
		{
			this.m_password = password;
		}

		public String getPassword()
		{
			return this.m_password;
		}

		@Override
		protected N4Object _createClone( int copyDepth )
		{
			return null;
		}

		private String m_userName;
		private String m_password;
	}


	// signal strength order : high, medium, low, none
	private static List<WifiSetting.SignalPower> s_signalOrder =
											Arrays.asList(WifiSetting.SignalPower.HIGH,
														  WifiSetting.SignalPower.MEDIUM,
														  WifiSetting.SignalPower.LOW,
														  WifiSetting.SignalPower.NONE );


	/**
	 * Starts with WiFi assumed on, an empty list, both stop flags cleared and the poll counter at
	 * zero. The service comes from the factory; when it is null, setup and the switch handler
	 * return a failed promise carrying the general error.
	 */
	public N4NetworkSettingsWifiContent(N4NetworkSettingsWifiContentHandler handler,
										UIController uiController,
										boolean firstTimeUse)
	{
		this.m_networkType = NetworkType.WIFI;
		this.m_checkConntectionCount = 0;

		this.m_collection = new DataList<>();

		this.m_handler = handler;
		this.m_uiController = uiController;

		this.m_ftu = firstTimeUse;
		this.m_wifiOn = true;
		this.m_stopRequestConnections = false;
		this.m_stopRefresh = false;

		// One template config is shared by every option, since getTemplateConfigForOption returns
		// it whatever the value.
		this.m_templateConfig = new TemplateConfig<>( "WifiSettingSelection" );

		this.m_service = N4Factory.getInstance().getNetworkConfigurationService();
	}

	public void setNetworkType( NetworkType value )
	{
		checkImmutable();
		checkAndSetChangedValue( "networkType",
								 this.m_networkType,
								 value, ( newVal ) ->
								 {
									 this.m_networkType = newVal;
								 });
	}

	public NetworkType getNetworkType()
	{
		return this.m_networkType;
	}

	public void setConnected( boolean value )
	{
		checkImmutable();
		// The old value is kept so the handler is told only when the state actually changed, e.g.
		// two calls with false in a row notify it only once.
		boolean connectedValue = this.m_connected;
		checkAndSetChangedValue( "connected",
								 connectedValue,
								 value, ( newVal ) ->
								 {
									 this.m_connected = newVal;
								 });

		if( this.m_connected != connectedValue )
		{
			// update the handler
			N4UISyncWithUIThread.syncWithUIThread( m_uiController, () ->
			{
				// The field is read inside the lambda, so the handler gets the value that is
				// current when the UI thread runs it.
				this.m_handler.setConnected( this.m_connected );

			});
		}
	}

	public boolean getConnected()
	{
		return this.m_connected;
	}


	public void setWifiSetting( WifiSetting value )
	{
		checkImmutable();
		checkAndSetChangedValue( "wifiSetting",
								 this.m_wifiSetting,
								 value, ( newVal ) ->
							 	 {
									this.m_wifiSetting = newVal;
								 });

		// Unlike setConnected, this notifies the handler on every call, even when the value is
		// unchanged or null.
		N4UISyncWithUIThread.syncWithUIThread( m_uiController, () ->
		{
			this.m_handler.setCurrentWifiConnection( value );
		});
	}

	public WifiSetting getWifiSetting()
	{
		return this.m_wifiSetting;
	}

	public void setWifiOn( boolean value )
	{
		checkImmutable();
		checkAndSetChangedValue( "wifiOn",
								 this.m_wifiOn,
								 value, ( newVal ) ->
								 {
									 this.m_wifiOn = newVal;
								 });

		// The handler gets the requested value on every call, changed or not.
		N4UISyncWithUIThread.syncWithUIThread( m_uiController, () ->
		{
			this.m_handler.setWifiEnabled( value );
		});
	}

	public boolean getWifiOn()
	{
		return this.m_wifiOn;
	}

	public void setCollection( DataList<WifiSetting> value )
	{
		checkImmutable();
		// Swapping in a new list instance is what the options binding in getContent sees; the scan
		// merge and the restore in getWifiNetworkEnabledState instead change the existing list in
		// place.
		checkAndSetChangedValue( "collection",
				 				 this.m_collection,
								 value, ( newVal ) ->
				 				 {
									 this.m_collection = newVal;
								 });
	}

	public DataList<WifiSetting> getCollection()
	{
		return this.m_collection;
	}


	/**
	 * The returned promise resolves once the enabled state is known, before the first scan round
	 * has finished.
	 */
	public Promise<Void,?> setup( )
	{
		return getWifiNetworkEnabledState( true );
	}

	/**
	 * Stops the polling and the merging of scan results. A scan already scheduled checks the
	 * polling flag again before it runs.
	 */
	public void suspend()
	{
		this.m_stopRequestConnections = true;
		this.m_stopRefresh 			  = true;
	}

	/**
	 * Both flags are cleared before requestConnections runs, because the scan callback checks
	 * them. The poll counter is not reset, so once three or more rounds have run, the next delay
	 * is already 35000 ms.
	 */
	public void resume()
	{
		this.m_stopRefresh 	= false;
		this.m_stopRequestConnections = false;

		requestConnections();
	}

	/**
	 * Sets the same flags as suspend; a delayed round still pending sees the flag and does not
	 * start another scan.
	 */
	public void dispose()
	{
		this.m_stopRequestConnections = true;
		this.m_stopRefresh 			  = true;
	}

	public DetailContent getContent()
	{
		BooleanInputField onOffSwitch = new BooleanInputField();
		onOffSwitch.label =
			I18N.translate( "n4.applications.settings.network.flowController.step.wifi.booleanField.label" );

		// The getter reads the wifiOn property through the binding context, so the switch only
		// shows a new position after setWifiOn has stored the value reported by the service.
		onOffSwitch.binding =
			Bindings.bidiBindComputed( this,
									   ( context) ->
									   {
											return (Boolean)context.get( "wifiOn" );
									   },
									   ( context, value ) ->
									   {
											 // switch the interface asynchronously on the UI thread,
											 // the new state is set by the service callback
											 this.m_uiController.asyncUI.execute( () ->
											 {
												 return handleUseWifiNetworkChanged( (boolean)value );
											 },
											 null);
											 return Boolean.FALSE;
									   });

		SectionSingleSelection<WifiSetting, WifiSetting> wifiSelectBox = new SectionSingleSelection();

		wifiSelectBox.displayMode = new SelectionDisplayModeList();

		wifiSelectBox.delegate 					  = this;
		wifiSelectBox.optionCustomizationDelegate = this;

		// The new value and the cause are ignored; the handler only learns that the selection
		// changed.
		wifiSelectBox.onSelectionChanged.add( ( selection, newValue, cause) ->
		{
			this.m_handler.onNewConnectionSelected( );
		});

		wifiSelectBox.options =
			Bindings.bind( this, "collection" );

		// Because the binding goes both ways, a setWifiSetting call from a service callback also
		// moves the selected option.
		wifiSelectBox.binding =
			Bindings.bidiBind( this, "wifiSetting"  );


		// Preselects the first entry flagged connected in the current list, for example one
		// restored from the handler's stored connections. With an empty list, nothing is selected
		// and the connected state is left as it is.
		int count = this.m_collection.size();
		for( int index = 0; index < count; index++ )
		{
			WifiSetting option = this.m_collection.get( index );
			if( option.connected )
			{
				wifiSelectBox.setSelectedValue( option );

				setConnected( true );
				setWifiSetting( option );

				break;
			}
		}

		SelectionSection selectionSection = new SelectionSection();
		selectionSection.title =
			I18N.translate( "n4.applications.settings.network.flowController.step.wifi.section.server.title");

		selectionSection.addSelection( wifiSelectBox );


		DetailContent detailContent = new DetailContent();
		// The switch goes in the first section and the network list in the second, in the order
		// they are added below.
		InputSection  section = new InputSection( Collections.singletonList( new InputFieldSet( Collections.singletonList( onOffSwitch ) )));

		detailContent.addSection( section );
		detailContent.addSection( selectionSection );

		return detailContent;
	}


	/**
	 * Asks the service to switch the interface. The enabled value that the callback reports, not
	 * the requested one, is what gets stored: enabling restarts polling, while disabling clears
	 * the connection, the selection and the list. A false return from enableNetworkInterface
	 * rejects the promise with the general error.
	 */
	private Promise<Void,?> handleUseWifiNetworkChanged( boolean value )
	{
		if( this.m_service != null )
		{
			// Inside the anonymous classes, this refers to the inner object, so the outer instance
			// is captured as self.
			N4NetworkSettingsWifiContent self = this;
			return new Promise<>( new Promise.PromiseExecutor<Void, Object>()
			{
				@Override
				public void execute(Promise<Void, Object> promise,
									Promise.PromiseFunction<Void> resolve,
									Promise.PromiseFunction<Object> reject)
				{
					boolean status = m_service.enableNetworkInterface( new N4NetworkConfigurationServiceCallback()
					{
						@Override
						public void setNetworkInterfaceEnabled(NetworkType type, boolean enabled)
						{
							setWifiOn( enabled );

							if( enabled )
							{
								// The promise of the scan round is not awaited; resolve below runs
								// right after the round is started.
								requestConnections();
							}
							else
							{
								self.setConnected( false );
								self.setWifiSetting( null );
								self.setCollection( new DataList() );
							}

							resolve.call( null );
						}

						@Override
						public void handleException(Exception ex)
						{
							reject.call( ex );
						}
					},
					NetworkType.WIFI,
					value );

					if( false == status )
					{
						reject.call( N4NetworkConfigurationBase.getGeneralError() );
					}
				}
			});
		}
		else
		{
			return Promise.failure( N4NetworkConfigurationBase.getGeneralError() );
		}
	}

	/**
	 * Reads the interface state without changing it. Every branch resolves, and when WiFi is
	 * enabled the list is refilled from the handler first. The flag decides whether polling
	 * starts; setup is the only caller and passes true.
	 */
	private Promise<Void,?> getWifiNetworkEnabledState( boolean requestConnections )
	{
		if( this.m_service != null )
		{
			return new Promise<>( new Promise.PromiseExecutor<Void, Object>()
			{
				@Override
				public void execute(Promise<Void, Object> promise,
							  		Promise.PromiseFunction<Void> resolve,
							  		Promise.PromiseFunction<Object> reject)
				{
					boolean status = m_service.isNetworkInterfaceEnabled( new N4NetworkConfigurationServiceCallback()
					{
						@Override
						public void setNetworkInterfaceEnabled(NetworkType type, boolean enabled)
						{
							setWifiOn( enabled );

							if( enabled )
							{
								 // restore if possible
								 DataList<WifiSetting> wifiCollection = m_handler.getLastStoredWifiConnections();
								 DataList<WifiSetting> collection 	  = getCollection();

								 // Clearing the same list object keeps the options binding
								 // attached to it; a null stored list leaves the list empty.
								 collection.clear();

								 if( wifiCollection != null )
								 {
									 collection.pushAll( wifiCollection );
								 }

								 if( requestConnections )
				  				 {
									resolve.call( null );
									// look for connections
									requestConnections();
								 }
				  				 else
				  				 {
				  					 resolve.call( null );
				  				 }
							}
							else
							{
								resolve.call( null );
							}
						}

						@Override
						public void handleException(Exception ex)
						{
							reject.call( ex );
						}
					},
					NetworkType.WIFI );

					if( false == status )
					{
						reject.call( N4NetworkConfigurationBase.getGeneralError() );
					}
				}
			});
		}
		else
		{
			return Promise.failure( N4NetworkConfigurationBase.getGeneralError() );
		}
	}

	/**
	 * Runs one scan round. With WiFi off, it swaps in an empty list and resolves at once without
	 * scheduling another round, so polling stays stopped until the switch handler calls this
	 * again. Otherwise it merges the scan into the list, updates the handler, schedules the next
	 * round and resolves.
	 */
	private Promise<Void,?> requestConnections()
	{
		if( Boolean.TRUE.equals( getWifiOn() ) == false )
		{
		    // no update no use, wifi off, clear content only
			setCollection( new DataList<>() );
			return Promise.when( null );
		}

		N4NetworkSettingsWifiContent self = this;
		return new Promise<>( new Promise.PromiseExecutor<Void, Object>()
		{
			@Override
			public void execute(Promise<Void, Object> promise,
								Promise.PromiseFunction<Void> resolve,
								Promise.PromiseFunction<Object> reject)
			{
				boolean status = m_service.getAvailableWifiNetworks( new N4NetworkConfigurationServiceCallback()
				{
					@Override
					public void setAvaibleWifiNetworks(List<WifiSetting> settings)
					{
						// An empty scan leaves the list untouched. m_stopRefresh, which is also
						// set while a password editor is open, skips the merge, but polling still
						// continues below.
						if( m_stopRefresh == false && settings.size() > 0 )
						{
							// Merge the entries given by the service into the existing list
							// instead of replacing the complete old list.

							DataList<WifiSetting> collection = getCollection();
							if( collection == null )
							{
								collection = new DataList<WifiSetting>();
							}

							// Create a map with the server info to easy find the WiFi settings
							Map<String,WifiSetting> settingMap = new HashMap<>();
							// The map is keyed by server name; if two entries share a server, only
							// the last one is kept in the map.
							collection.forEach( (wifiSetting) ->
							{
								settingMap.put( wifiSetting.server, wifiSetting );
			                });

			                List<WifiSetting> listToAdd = new ArrayList<>();
			                // Example: list {A:HIGH, B:LOW} and scan {A:HIGH, C:MEDIUM}. A is
			                // unchanged and leaves the map, C is new and is queued for adding, and
			                // B stays in the map and is deleted below. An entry whose signal or
			                // connected flag changed also stays in the map and is queued, so it is
			                // deleted and then reinserted at its new sorted position.
			                settings.forEach( (newWifiSetting) ->
							{
								WifiSetting foundSetting = settingMap.get( newWifiSetting.server );
								if( foundSetting == null )
								{
									listToAdd.add( newWifiSetting );
								}
								else if(    foundSetting.signal 	== newWifiSetting.signal
										 && foundSetting.connected 	== newWifiSetting.connected )
								{
									// remove the entry from the map because no changes available for this content
									settingMap.remove( newWifiSetting.server );
								}
								else
								{
									listToAdd.add( newWifiSetting );
								}
							});

			                // The settings that remains in the map should be removed from the collection
			                Collection<WifiSetting> toRemove = settingMap.values();

			                DataList<WifiSetting> finalCollection = collection;
			                // If a deleted entry was the connected one, the connection and
			                // selection are cleared; a changed entry that is reinserted as
			                // connected sets them again in the loop below.
			                toRemove.forEach( (wifiSetting) ->
			                {
								finalCollection.deleteByValue( wifiSetting );

								if( wifiSetting.connected )
								{
								    // disconnect , clear the current selection
									self.setConnected( false );
									self.setWifiSetting( null );
								}
			                });

							// Counted after the deletions, so the insertion scan covers only the
							// entries still present.
							int numberOfEntriesInList = collection.size();
							// iterate all added new entries from the service
			                int numberOfEntriesToAdd  = listToAdd.size();

			                // The scan restarts at the top for each new entry, so it goes before the
			                // first entry with a weaker signal. For example, with the list
			                // [HIGH, LOW] and a new MEDIUM entry (order index 1), the scan stops
			                // at LOW (index 2), and the result is [HIGH, MEDIUM, LOW].
			                int nextPosToInsert = 0;
			                for( int addCounter = 0; addCounter < numberOfEntriesToAdd; addCounter++ )
							{
								WifiSetting wifiSetting = listToAdd.get( addCounter );

								// get the position in the list of signal to order the list
								int orderPositionToAdd = s_signalOrder.indexOf( wifiSetting.signal );
								// A signal missing from s_signalOrder gives index -1. A new entry
								// with such a signal is inserted before the first known signal. An
								// existing entry with such a signal never stops the scan.
								for( nextPosToInsert = 0; nextPosToInsert < numberOfEntriesInList; nextPosToInsert++ )
								{
									WifiSetting wifiSettingToCheck = 		collection.get( nextPosToInsert );
									int	orderPositionToCheck	   = 			s_signalOrder  .indexOf( wifiSettingToCheck.signal );

									// Because the test is strictly greater, a new entry goes after
									// existing entries of equal strength, e.g. a second HIGH entry
									// lands after the first HIGH one.
									if(  orderPositionToCheck > orderPositionToAdd )
									{
										break;
									}
								}

								collection.insertAt( nextPosToInsert, wifiSetting );
								// Keeps the scan bound in step with the grown list.
								numberOfEntriesInList++;

								// current WifiSetting
								if( wifiSetting.connected )
								{
									// When several added entries are flagged connected, the last
									// one processed ends up as the selection.
									self.setConnected( true );
									self.setWifiSetting( wifiSetting );
								}

								nextPosToInsert++;
							}

			                // The handler receives the merged list only when a merge actually ran.
			                self.m_handler.updateWifiConnections( collection );
						}

						if( m_stopRequestConnections == false )
						{
							int waitTime;
							// The delay depends on how many rounds have already been scheduled:
							// 10000 ms for the first, 20000 ms for the second, 60000 ms for the
							// third and 35000 ms for every later one. Nothing in this class resets
							// the counter.
							if( m_checkConntectionCount  == 0)
							{
	 							waitTime = 10000;
							}
							else if( m_checkConntectionCount == 1 )
							{
	 							waitTime = 20000;
							}
							else if( m_checkConntectionCount == 2 )
							{
	 							waitTime = 60000;
							}
							else
							{
	 							waitTime = 35000;
							}

							m_checkConntectionCount++;

							// schedule a update after a given time
							N4UISyncWithUIThread.syncDelayedWithUIThread( m_uiController, waitTime, () ->
							{
								// The flag is checked again because suspend or dispose may have
								// set it during the wait.
								if( m_stopRequestConnections == false )
								{
									requestConnections();
								}
							});
						}

						// The round resolves whether or not a merge ran and whether or not another
						// round was scheduled.
						resolve.call( null );
					}

					@Override
					public void handleException( Exception exception )
					{
						reject.call( exception );
					}
				});

				if( false == status )
				{
					// A false return from the service rejects the round, and no further round is
					// scheduled from here.
					reject.call( N4NetworkConfigurationBase.getGeneralError() );
				}
			}
		});
	}

	/**
	 * Asks the service to forget a network. Only when the callback reports not connected and the
	 * removed setting equals the current one are the selection and connection cleared. The entry
	 * is not deleted from the list here, and nothing happens when the service is null.
	 */
	private void removeSetting(WifiSetting setting)
	{
		if( m_service != null )
		{
			N4NetworkSettingsWifiContent self = this;
			m_service.removeWifiConnection( new N4NetworkConfigurationServiceCallback()
			{
				@Override
				public void setConnected( boolean connected )
				{
					 if( connected == false )
					 {
						 if( setting.strictEquals( getWifiSetting() ) )
						 {
						     // disconnect, clear the current selection
							 self.setConnected( false );
							 self.setWifiSetting( null );
						 }
					 }
				}

				@Override
				public void handleException(Exception ex) {
				}

			}, setting );
		}
	}

	/**
	 * Two chained steps. First, addWifiConnection reports whether joining worked; on false, the
	 * chain resolves to false without touching any state. On true, renewLease requests an address,
	 * and only an L3_CONFIGURED status counts as connected. Password and user name are null for
	 * networks that need none.
	 */
	private Promise<Boolean,?> connectTo(WifiSetting setting, String password, String username)
	{
		N4NetworkSettingsWifiContent self = this;
		return new Promise<Boolean, Object>( (promise, resolve, reject) ->
		{
			boolean status = this.m_service.addWifiConnection( new N4NetworkConfigurationServiceCallback()
			{
				@Override
				public void setConnected(boolean connected)
				{
					resolve.call( connected ? Boolean.TRUE : Boolean.FALSE );
				}

				@Override
				public void handleException(Exception ex)
				{
					// An exception while joining clears the connected state before rejecting.
					self.setConnected( false );
					reject.call( ex );
				}
			},
			setting,
			password,
			username );

			if( false == status )
			{
				reject.call( N4NetworkConfigurationBase.getGeneralError() );
			}
		}).then(
		(connected) ->
		{
			if( Boolean.TRUE.equals( connected) == false )
			{
				return Boolean.FALSE;
			}
			else
			{
				// if the connection is valid,
				// the setting will be connected to the server
				// now we need an IP address
				return new Promise<Boolean, Object>( (promise, resolve, reject) ->
				{
					boolean status = m_service.renewLease( new N4NetworkConfigurationServiceCallback()
					{
						@Override
						public void setNetworkStatus( NetworkType type, NetworkInterfaceConfigurationStatus status )
						{
							boolean isConnected = false;

							NetworkInterfaceStatus interfaceStatus = status.getStatus();
							if( NetworkInterfaceStatus.L3_CONFIGURED == interfaceStatus )
							{
								isConnected = true;
							}

							self.setConnected( isConnected );
							// The setting is stored even when no address was obtained, so the
							// selection stays on this network with connected set to false.
							self.setWifiSetting( setting );

							resolve.call( isConnected ? Boolean.TRUE : Boolean.FALSE );
						}

						@Override
						public void handleException(Exception ex)
						{
							self.setConnected( false );
							reject.call( ex );
						}

					}, NetworkType.WIFI, true );

					if( false == status )
					{
						reject.call( N4NetworkConfigurationBase.getGeneralError() );
					}
				});
			}
		},
		Promise.emptyFailureHandler() );
	}


	/**
	 * Called when an option is picked. A network that needs no password is joined at once, and the
	 * value is returned whether or not the join succeeded. For the others, the value passes
	 * straight through and the customization editor does the joining.
	 */
	@Override
	public Promise<WifiSetting, ?> convertToValue(SectionSelection<WifiSetting, WifiSetting> selection,
												  WifiSetting value )
	{
		if( isPasswordRequired( value ) == false )
		{
			return connectTo( value, null, null ).then( (connected) -> value, Promise.emptyFailureHandler() );
		}
		else
		{
			return Promise.when( value );
		}
	}


	@Override
	public TemplateConfig<WifiSetting> getTemplateConfigForOption( SectionSelection<WifiSetting, WifiSetting> selection,
																   WifiSetting value )
	{
		return this.m_templateConfig;
	}


	@Override
	public ActionItem[] getContextMenu(	SectionSelection<WifiSetting, WifiSetting> selection,
										WifiSetting value )
	{
		ActionItem[] actionItems = null;

		// Only options flagged known get a menu, holding a single delete action; for any other
		// option the method returns null.
		if( value.known )
		{
			ActionItem deleteActionItem = new ActionItem();
			deleteActionItem.icon = "delete";
			deleteActionItem.onTriggered.add( (actionItem) ->
			{
				removeSetting( value );
			});

			actionItems = new ActionItem[]{ deleteActionItem };
		}

		return actionItems;
	}

	@Override
	public OptionCustomizationState getCustomizationStateForOption( SectionSelection<WifiSetting, WifiSetting> selection,
																	WifiSetting option )
	{
		// The current selection and any network that needs no password are CUSTOMIZED; only a
		// different option that needs a password is CUSTOMIZABLE. For example, an unknown network
		// that offers only ESS is CUSTOMIZED.
		if( CompareHelper.strictOrLooseEquals( getWifiSetting(), option, true))
		{
	    	return OptionCustomizationState.CUSTOMIZED;
		}
		else
		{
			return isPasswordRequired( option ) == true ? OptionCustomizationState.CUSTOMIZABLE :
														  OptionCustomizationState.CUSTOMIZED;
		}
	}

	/**
	 * True only for a non-null, unknown network whose security list is non-null and either has
	 * more than one entry or lacks ESS. Examples: [ESS] gives false, [ESS, WPA2_EAP] gives true,
	 * and [] gives true because it lacks ESS; a null list or a known network gives false.
	 */
	private static boolean isPasswordRequired(	WifiSetting option )
	{
		if( 	option != null
	    	&&  option.known == false
	    	&&  (   option.securityOptions != null )
	    		&& (    option.securityOptions.size() > 1
	    			|| !option.securityOptions.contains( WifiSetting.WifiSecurity.ESS )
	    		   )
	       )
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
	public ValueEditor<?, WifiSetting> getCustomizationEditorForOption( SectionSelection<WifiSetting, WifiSetting> selection,
																		WifiSetting option )
	{
		// Set so that scan rounds do not reshape the list while the editor is open; each
		// successful confirm and each cancel clear it again.
		m_stopRefresh = true;

		PasswordInputField passwordInputField = new PasswordInputField();
		passwordInputField.prompt =
			I18N.translate( "n4.applications.settings.network.flowController.step.wifi.passwordField.prompt" );
		passwordInputField.label =
			I18N.translateWithParams( "n4.applications.settings.network.flowController.step.wifi.editor.title",
									  I18N.asParameterMap( "server", option.server ));
		passwordInputField.callToAction =
			I18N.translate( "n4.applications.settings.network.flowController.step.wifi.passwordField.callToAction" );

		// WPA2_EAP or WPA_EAP networks need a user name as well as a password, so they get the
		// two-field editor; any other security gets a popup with only the password field.
		boolean withEncription =     option.securityOptions != null
								  && (   option.securityOptions.contains( WifiSetting.WifiSecurity.WPA2_EAP )
								  		 || option.securityOptions.contains( WifiSetting.WifiSecurity.WPA_EAP ));


		ValueEditor<?, WifiSetting> editor;
		if( withEncription )
		{
			ComplexValueEditor<UserNameAndPassword, WifiSetting> complexEditor = new ComplexValueEditor();
			complexEditor.size  = EditorSize.SMALL;
			// The title takes the server-specific label before the field's own label is replaced
			// on the next line, so this order must be kept.
			complexEditor.title = passwordInputField.label;
			editor = complexEditor;

			passwordInputField.label =
				I18N.translate( "n4.applications.settings.network.flowController.step.wifi.passwordField.label" );

			TextInputField userNameInputField = new TextInputField();
			userNameInputField.prompt =
				I18N.translate( "n4.applications.settings.network.flowController.step.wifi.userNameField.prompt" );
			userNameInputField.label =
				I18N.translateWithParams( "n4.applications.settings.network.flowController.step.wifi.userNameField.label",
										   I18N.asParameterMap( "server", option.server ));
			userNameInputField.callToAction =
				I18N.translate( "n4.applications.settings.network.flowController.step.wifi.userNameField.callToAction" );

			complexEditor.fields = new InputField [] { userNameInputField, passwordInputField };

			passwordInputField.binding =
				Bindings.bidiBind( complexEditor, "value.password" );

			userNameInputField.binding =
				Bindings.bidiBind( complexEditor, "value.userName" );

			// A fresh value object is created for each editor, so no earlier input is shown.
			complexEditor.setValue( new UserNameAndPassword() );

			complexEditor.delegate = new EditorDelegate<ComplexValueEditor<UserNameAndPassword, WifiSetting>, WifiSetting>()
			{
				@Override
				public Promise<WifiSetting, ?> confirm(ComplexValueEditor<UserNameAndPassword, WifiSetting> editor)
				{
					String password = editor.getValue().getPassword();
					String username = editor.getValue().getUserName();

					return connectTo( option, password, username ).then( (connected) ->
					{
						// On a failed join, only the password is cleared while the user name is
						// kept, and confirm fails with a single constraint failure.
						if( Boolean.TRUE.equals( connected ) )
						{
							m_stopRefresh = false;
							return option;
						}
						else
						{
							ConstraintFailure constraintFailure = new ConstraintFailure();
							constraintFailure.setDeveloperHint( I18N.translate( "n4.applications.settings.network.flowController.step.wifi.error.userOrPassword" ) );

							editor.getValue().setPassword( null );
	    					return Promise.failure( Collections.singletonList( constraintFailure ) );
						}

					},(failure) ->
					{
						// A rejected join also clears the password before the failure is passed
						// on.
						editor.getValue().setPassword( null );
						return failure;
					});
				}

				@Override
				public Promise<Void, ?> cancel(ComplexValueEditor<UserNameAndPassword, WifiSetting> editor)
				{
					m_stopRefresh = false;
					return Promise.when( null );
				}

				@Override
				public boolean canConfirm( ComplexValueEditor<UserNameAndPassword, WifiSetting> editor )
				{
					// Both fields must be non-empty before confirm is allowed.
					if( 	StringHelper.isEmpty( editor.getValue().getPassword() ) == false
						&&	StringHelper.isEmpty( editor.getValue().getUserName() ) == false )
					{
						return true;
					}
					else
					{
						return false;
					}
				}
			};
		}
		else
		{
			PopupFieldEditor<String, WifiSetting> popupEditor = new PopupFieldEditor();
			popupEditor.confirmActionLabel	 = ConfirmActionLabel.JOIN;
			popupEditor.field 				 = passwordInputField;

			passwordInputField.binding =
				Bindings.bidiBind( popupEditor, "value" );

			popupEditor.delegate = new EditorDelegate<PopupFieldEditor<String, WifiSetting>, WifiSetting>()
			{
				@Override
				public Promise<WifiSetting, ?> confirm(PopupFieldEditor<String, WifiSetting> editor)
				{
					String password = editor.getValue();

					return connectTo( option, password, null).then( (connected) ->
					{
						if( Boolean.TRUE.equals( connected ) )
						{
							m_stopRefresh = false;
							return option;
						}
						else
						{
							ConstraintFailure constraintFailure = new ConstraintFailure();
							constraintFailure.setDeveloperHint( I18N.translate( "n4.applications.settings.network.flowController.step.wifi.error.password" ) );

							editor.setValue( null );
	    					return Promise.failure( Collections.singletonList( constraintFailure ) );
						}

					},
				    (failure) ->
				    {
						editor.setValue( null );
						return failure;
					});
				}

				@Override
				public Promise<Void, ?> cancel(PopupFieldEditor<String, WifiSetting> editor) {
					m_stopRefresh = false;
					return Promise.when( null );
				}

				@Override
				public boolean canConfirm(PopupFieldEditor<String, WifiSetting> editor)
				{
					// Always confirmable, so an empty password is passed to connectTo unchanged.
					return true;
				}
			};

			editor = popupEditor;
		}

		return editor;
	}

	/**
	 * Static and independent of any instance. It fills a settings context with the enabled state
	 * and, when WiFi is enabled, with the current network. If reading the current network fails,
	 * the context gets enabled true and no connection; if reading the enabled state fails,
	 * wifiEnabled is set to null.
	 */
	public static final void requestStatus( N4SystemSettingsContext context )
	{
		N4NetworkConfigurationService service =
			N4Factory.getInstance().getNetworkConfigurationService();

		service.isNetworkInterfaceEnabled( new N4NetworkConfigurationServiceCallback()
		{
			@Override
			public void setNetworkInterfaceEnabled( NetworkType type, boolean	enabled )
			{
				if( enabled )
				{
					service.getCurrentWifiNetwork( new N4NetworkConfigurationServiceCallback()
					{
						@Override
						public void setCurrentWifiNetwork(WifiSetting setting)
						{
							context.setWifiEnabled( enabled );
							context.setCurrentWifiConnection( setting );
						}

						@Override
						public void handleException(Exception ex)
						{
							context.setWifiEnabled( enabled );
							context.setCurrentWifiConnection( null );
						}
					});
				}
				else
				{
					context.setWifiEnabled( enabled );
					context.setCurrentWifiConnection( null );
				}
			}

			@Override
			public void handleException(Exception ex)
			{
				context.setWifiEnabled( null );
				context.setCurrentWifiConnection( null );
			}
		},
		NetworkType.WIFI );
	}

	@Override
	protected N4Object _createClone( int copyDepth )
	{
		// Cloning is refused: every clone call throws, whatever the depth.
		throw new IllegalCloneCopyCallException( getClass(), copyDepth );
	}


	private boolean m_ftu;
	private boolean m_connected;
	private boolean m_wifiOn;

	private WifiSetting m_wifiSetting;
	private NetworkType m_networkType;

	/**
	 * The list instance that the options binding reads; setCollection replaces it, and the scan
	 * merge changes it in place.
	 */
	private DataList<WifiSetting> m_collection;
	/**
	 * Receives the connected state, the current network, the enabled state and merged lists, and
	 * supplies the stored list used by getWifiNetworkEnabledState.
	 */
	private N4NetworkSettingsWifiContentHandler m_handler;

    private UIController m_uiController;
    /**
     * When set, no further scan round is scheduled; suspend and dispose set it and resume clears
     * it.
     */
    private boolean		 m_stopRequestConnections;
    /**
     * When set, scan results are not merged; set by suspend, dispose and while a password editor
     * is open.
     */
    private boolean		 m_stopRefresh;

    private TemplateConfig<WifiSetting> m_templateConfig;
	/**
	 * Number of rounds scheduled so far, used to choose the delay before the next scan.
	 */
	private int m_checkConntectionCount;

	/**
	 * Checked for null only in the switch handler, in getWifiNetworkEnabledState and in
	 * removeSetting.
	 */
	N4NetworkConfigurationService m_service;
}
