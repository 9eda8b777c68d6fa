/*
 * Runs the Wi-Fi step of a guided network settings flow. It polls the network configuration
 * service for visible networks, merges each scan into a bound list sorted by signal strength, and
 * lets the user join, authenticate to or forget a network. Choosing a network goes through
 * convertToValue, which joins at once when no password is needed, or through the customization
 * editor, which collects a password (and a user name for EAP) and calls connectTo. setup and
 * resume start the polling chain, and suspend and dispose stop it through two flags. Connection
 * results go into the owning N4NetworkSettingsController as its connected flag and its current
 * WifiSetting.
 */
package com.n4.framework.ui.businesscomponents.controller.network.dasher1;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4NetworkConfigurationServiceCallback;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.constraint.ConstraintFailure;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceConfigurationStatus;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceStatus;
import com.n4.framework.ui.businesscomponents.controller.network.NetworkType;
import com.n4.framework.ui.businesscomponents.controller.network.WifiSetting;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ConfirmActionLabel;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.editors.value.EditorSize;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.PasswordInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import n4.applications.shared.action.N4EditAction;

public class N4NetworkSettingsWifiStepController extends N4NetworkSettingsFlowStepController
	implements SectionSelectionDelegate<WifiSetting, WifiSetting>,
	OptionCustomizationDelegate<SectionSelection<WifiSetting, WifiSetting>, WifiSetting>
{

	private static final long serialVersionUID = -72757767041027133L;
	/**
	 * Edit action whose default controller is N4NetworkWifiConfigurationEditor; the header's edit
	 * item presents it.
	 */
	private static final class N4ConfigureWifiEditAction extends N4EditAction<Object, NetworkInterfaceConfigurationStatus>
	{

		@Override
		public UIController createDefaultController()
		{
			return new N4NetworkWifiConfigurationEditor();
		}
	}

	
	/**
	 * Value object behind the EAP editor: the bindings "value.userName" and "value.password" read
	 * and write these two fields.
	 */
	private static class UserNameAndPassword extends N4Object
	{

		private static final long serialVersionUID = 1332051370660759765L;
		private String m_userName;
		private String m_password;

		public void setUserName(String userName)
		{
			m_userName = userName;
		}

		public String getUserName()
		{
			return m_userName;
		}

		public void setPassword(String password)
		{
			m_password = password;
		}

		public String getPassword()
		{
			return m_password;
		}

		@Override
		protected
		N4Object _createClone(int orig_hash_code)
		{
			return null;
		}
	}
	

	/**
	 * Sort ranking for the list: the index from indexOf is the priority, and a smaller index sorts
	 * nearer the top, so HIGH (0) comes before NONE (3).
	 */
	private static List<WifiSetting.SignalPower> s_signalOrder = Arrays.asList(new WifiSetting.SignalPower[] {WifiSetting.SignalPower.HIGH, WifiSetting.SignalPower.MEDIUM, WifiSetting.SignalPower.LOW, WifiSetting.SignalPower.NONE});

	/**
	 * Options shown by the selection through the "collection" binding. getContent calls size() on
	 * it without a null check, so it has to be set before the content is built.
	 */
	private DataList<WifiSetting> m_collection;
	/**
	 * m_stopRefresh makes a scan result be ignored while polling goes on; it is set while a
	 * password editor is open and by suspend and dispose. m_stopRequestConnections ends the
	 * polling chain at its next check.
	 */
	private boolean m_stopRefresh, m_stopRequestConnections;
	/**
	 * Starts true; setWifiOn acts only on a real change of this value.
	 */
	private boolean m_wifiOn = true;
	private TemplateConfig<WifiSetting> m_templateConfig;

	
	public N4NetworkSettingsWifiStepController()
	{
		super();
		m_step = 2;
		// Every option uses this one template, which getTemplateConfigForOption returns.
		m_templateConfig = new TemplateConfig<>("WifiSettingSelection");
		info = new GuidedFlowStepInfo(I18N.translate("n4.applications.settings.network.flowController.progress.step.wifi"));
	}

	
	@SuppressWarnings("interface_write_access")
	public void setCollection(DataList<WifiSetting> collection)
	{
		checkImmutable();
		// The change is recorded under the property name "collection", the same name the
		// selection's options binding uses.
		checkAndSetChangedValue("collection", m_collection, collection, (m) -> m_collection = m);
	}

	public DataList<WifiSetting> getCollection()
	{
		return m_collection;
	}

	@SuppressWarnings("interface_write_access")
	public void setWifiOn(boolean wifiOn)
	{
		checkImmutable();
		boolean oldWifiOn = m_wifiOn;
		checkAndSetChangedValue("wifiOn", oldWifiOn, wifiOn, (v) -> m_wifiOn = v);
		// The value is read back after checkAndSetChangedValue, so the side effects below run only
		// when the stored value actually changed. Turning Wi-Fi on starts a scan chain and ignores
		// its promise; turning it off swaps in an empty list.
		boolean newWifiOn = m_wifiOn;
		if (oldWifiOn != newWifiOn)
		{
			if (newWifiOn)
			{
				requestConnections();
			}
			else
			{
				setCollection(new DataList<>());
			}
		}
	}

	public boolean getWifiOn()
	{
		return m_wifiOn;
	}

	<T extends N4Object>
	void updateHeader(Header<T> header)
	{
		// The edit action opens the Wi-Fi configuration editor only while the flow controller
		// reports a connection; otherwise triggering it does nothing.
		ActionItem item = new ActionItem();
		item.title = I18N.translate("n4.ui.generic.actions.edit");
		item.icon = "edit";
		item.onTriggered.add(new EventDelegateHandler<ActionItem>()
		{
			@Override
			public
			void onEvent(ActionItem param)
			{
				if (((N4NetworkSettingsController)getGuidedFlowController()).getConnected())
				{
					getAction().getNavigation().presentValueEditor(new N4ConfigureWifiEditAction());
				}
			}
		});
		header.customAction = item;
	}

	/**
	 * True only for a non-null network that is not known and whose security options are non-null
	 * and either hold more than one entry or lack ESS. Examples: [ESS] gives false, [WPA2] true,
	 * [ESS, WPA2] true, null options false, and any known network false.
	 */
	private static boolean isPassowrdRequired(WifiSetting item)
	{
		return item != null && !item.known && item.securityOptions != null && (1 < item.securityOptions.size() || !item.securityOptions.contains(WifiSetting.WifiSecurity.ESS));
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities)
	{
		SectionSingleSelection selection = new SectionSingleSelection<>();
		selection.displayMode = new SelectionDisplayModeList();
		selection.delegate = this;
		selection.optionCustomizationDelegate = this;
		// Any change of selection makes the flow controller refresh its header.
		selection.onSelectionChanged.add((EventDelegateHandler2<SectionSingleSelection, WifiSetting, UIEventCause>) (v, value, cause) -> ((N4NetworkSettingsController)getGuidedFlowController()).updateHeader());
		selection.options = Bindings.bind(this, "collection");
		// The selected value is two-way bound to the flow controller's "wifiSetting", so setting
		// it there below also moves the selection.
		selection.binding = Bindings.bidiBind(getGuidedFlowController(), "wifiSetting");
		
		int count = m_collection.size();
		// Preselects the first network marked connected and reports it to the flow controller;
		// later connected entries are skipped because of the break.
		for (int i = 0; i < count; i++)
		{
			WifiSetting value = m_collection.get(i);
			if (value.connected)
			{
				selection.setSelectedValue(value);
				((N4NetworkSettingsController)getGuidedFlowController()).setConnected(true);
				((N4NetworkSettingsController)getGuidedFlowController()).setWifiSetting(value);
				break;
			}
		}

		SelectionSection section = new SelectionSection();
		section.title = I18N.translate("n4.applications.settings.network.flowController.step.wifi.section.server.title");
		section.addSelection(selection);
		DetailContent content = new DetailContent();
		content.addSection(section);
		return content;
	}

	/**
	 * Returns a promise that resolves once a scan result has been handled. It is rejected with a
	 * RuntimeException when the service call cannot be started, and with the service's exception
	 * through handleException. Each handled result schedules the next call.
	 */
	private Promise<Void, ?> requestConnections()
	{
		return new Promise<>(new Promise.PromiseExecutor<Void, Object>()
		{
			@Override
			public
			void execute(Promise<Void, Object> param, Promise.PromiseFunction<Void> resolve, Promise.PromiseFunction<Object> reject)
			{
				if (!m_service.getAvailableWifiNetworks(new N4NetworkConfigurationServiceCallback()
			{
				@Override
				public
				void setAvaibleWifiNetworks(List<WifiSetting> wifi)
				{
					if (!m_stopRefresh)
					{
						DataList<WifiSetting> oldWifi = getCollection();
						// With no list or an empty list, the scan replaces it in one piece;
						// otherwise the scan is merged into the existing list so that unchanged
						// rows keep their place.
						if (oldWifi != null && oldWifi.size() != 0)
						{
							// networks left in this map after the scan are gone and get removed
							Map<String, WifiSetting> dict = new HashMap<>();
							oldWifi.forEach((Consumer<WifiSetting>) setting -> dict.put(setting.server, setting));
							
							List<WifiSetting> updated = new ArrayList<>();
							// A new server, or a known one whose signal or connected flag changed,
							// goes into updated. An unchanged server is dropped from dict so its
							// old row stays. Example: old {A HIGH, B LOW} and scan {A HIGH, B
							// MEDIUM, C LOW} give updated [B, C] and leave the old B in dict for
							// removal.
							wifi.forEach(newSetting -> {
								WifiSetting oldSetting = dict.get(newSetting.server);
								if (oldSetting == null)
								{
									updated.add(newSetting);
								}
								else
								{
									if (oldSetting.signal != newSetting.signal || oldSetting.connected != newSetting.connected)
									{
										updated.add(newSetting);
									}
									else
									{
										dict.remove(newSetting.server);
									}
								}
							});
							
							// Removal comes before insertion so that max below counts only
							// surviving rows. Losing the connected network clears the flow
							// controller's connection state.
							dict.values().forEach(deletedSetting -> {
								oldWifi.deleteByValue(deletedSetting);
								if (deletedSetting.connected)
								{
									((N4NetworkSettingsController)getGuidedFlowController()).setConnected(false);
									((N4NetworkSettingsController)getGuidedFlowController()).setWifiSetting(null);
								}
							});

							// insert new or changed networks ordered by signal strength
							int i = 0;
							int max = oldWifi.size();
							// max carries over between new entries, and i restarts at 0 for each
							// one. A new entry goes before the first entry with a
							// weaker signal and after any of equal strength. Example: old [HIGH,
							// LOW] and new MEDIUM (priority 1) stops at LOW (2 > 1), giving [HIGH,
							// MEDIUM, LOW] with i = 2 and max = 3. A signal missing from
							// s_signalOrder gets index -1 and goes before the first known signal.
							for (int n = 0, count = updated.size(); n < count; n++)
							{
								WifiSetting newSetting = updated.get(n);
								int newPriority = s_signalOrder.indexOf(newSetting.signal);
								for (i = 0; i < max; i++)
								{
									WifiSetting old = oldWifi.get(i);
									int oldPriority = s_signalOrder.indexOf(old.signal);
									if (oldPriority > newPriority)
									{
										break;
									}
								}
								oldWifi.insertAt(i, newSetting);
								// A newly inserted connected network becomes the flow controller's
								// current setting.
								if (newSetting.connected)
								{
									((N4NetworkSettingsController)getGuidedFlowController()).setConnected(true);
									((N4NetworkSettingsController)getGuidedFlowController()).setWifiSetting(newSetting);
								}
								i += 1;
								max += 1;
							}
						}
						else
						{
							// First scan, or first after the list was emptied: the scan's own
							// order is kept, with no sorting by signal.
							setCollection(wifi.stream().collect(DataList.toDataList()));
						}
					}

					// poll the available networks again after a delay
					if (!m_stopRequestConnections)
					{
						// Polls again 5000 ms later. The stop flag is checked again when the delay
						// ends because suspend() or dispose() may have set it meanwhile. If it is
						// set then, the chain ends and only resume() starts a new one. An error
						// goes through handleException and schedules nothing.
						N4UISyncWithUIThread.syncDelayedWithUIThread(getAction(), 5000L, () -> {
							if (!m_stopRequestConnections)
							{
								requestConnections();
							}
						});
					}
					// Resolves even when m_stopRefresh caused the result to be skipped.
					resolve.call(null);
				}
				
				@Override
				public
				void handleException(Exception ex)
				{
					reject.call(ex);
				}
			}))
				{
					reject.call(new RuntimeException("Can't start SMF client"));
				}
			}
		});
	}

	/**
	 * Asks the service to forget a saved network; does nothing when there is no service. The flow
	 * controller is cleared only if the service reports a disconnect and the removed setting
	 * strictly equals its current setting. Errors are ignored.
	 */
	private void removeSetting(N4NetworkSettingsController controller, WifiSetting setting)
	{
		if (m_service != null)
		{
			m_service.removeWifiConnection(new N4NetworkConfigurationServiceCallback()
			{
				@Override
				public
				void setConnected(boolean connected)
				{
					if (!connected && setting.strictEquals(controller.getWifiSetting()))
					{
						controller.setConnected(false);
						controller.setWifiSetting(null);
					}
				}
				
				@Override
				public
				void handleException(Exception ex)
				{
				}
			}, setting);
		}
	}

	
	/**
	 * Joins in two stages. addWifiConnection resolves with whether the join worked, and a false
	 * result returns FALSE without the second stage. Otherwise renewLease checks the Wi-Fi
	 * interface, and the join counts as connected only when its status is L3_CONFIGURED.
	 */
	private Promise<Boolean, ?> connectTo(N4NetworkSettingsController controller, WifiSetting setting, String password, String userName)
	{
		return new Promise<>(new Promise.PromiseExecutor<Boolean, Object>()
		{
			@Override
			public
			void execute(Promise<Boolean, Object> param, Promise.PromiseFunction<Boolean> resolve, Promise.PromiseFunction<Object> reject)
			{
				if (!m_service.addWifiConnection(new N4NetworkConfigurationServiceCallback()
						{
							@Override
							public
							void setConnected(boolean connected)
							{
								resolve.call(connected ? Boolean.TRUE : Boolean.FALSE);
							}
							
							@Override
							public
							void handleException(Exception ex)
							{
								// A failed join always clears the flow controller's connected flag
								// before rejecting.
								controller.setConnected(false);
								reject.call(ex);
							}
						}, setting, password, userName))
				{
					reject.call(new RuntimeException("Can't start SMF client"));
				}
			}
		}).then(ok -> {

			if (!Boolean.TRUE.equals(ok))
			{
				return Boolean.FALSE;
			}
			
			// after joining, renew the lease and check that the interface got configured
			return new Promise<>(new Promise.PromiseExecutor<Boolean, Object>()
			{
				@Override
				public
				void execute(Promise<Boolean, Object> param, Promise.PromiseFunction<Boolean> resolve, Promise.PromiseFunction<Object> reject)
				{
					boolean res = m_service.renewLease(new N4NetworkConfigurationServiceCallback()
					{
		
						@Override
						public
						void setNetworkStatus(NetworkType type, NetworkInterfaceConfigurationStatus conf)
						{
							boolean connected = (NetworkInterfaceStatus.L3_CONFIGURED == conf.getStatus());
							controller.setConnected(connected);
							// The setting is stored on the flow controller even when the interface
							// did not reach L3_CONFIGURED, with connected set to false.
							controller.setWifiSetting(setting);
							resolve.call(connected ? Boolean.TRUE : Boolean.FALSE);
						}
		
						@Override
						public
						void handleException(Exception ex)
						{
							controller.setConnected(false);
							reject.call(ex);
						}
					}, NetworkType.WIFI, true);
					
					if (!res)
					{
						reject.call(new RuntimeException("Can't start SMF client"));
					}
				}
			});
		}, Promise.emptyFailureHandler());
	}
	
	@Override
	public Promise<Void, ?> setup()
	{
		// The step's setup promise is the first scan's promise; that call also starts the polling
		// chain.
		return requestConnections();
	}
	
	@Override
	public Promise<Void, ?> dispose()
	{
		// Setting both flags makes a pending delayed poll end the chain when it fires.
		m_stopRequestConnections = true;
		m_stopRefresh = true;
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> suspend()
	{
		m_stopRequestConnections = true;
		m_stopRefresh = true;
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> resume()
	{
		// Both flags are cleared before a new chain starts, so its first result is merged.
		m_stopRefresh = false;
		m_stopRequestConnections = false;
		return requestConnections();
	}

	@Override
	public Promise<WifiSetting, ?> convertToValue(SectionSelection<WifiSetting, WifiSetting> selectionSection, WifiSetting option)
	{
		// An open network is joined at once, and the option is returned when connectTo resolves,
		// whatever its Boolean value. A network that needs a password is returned unchanged, and
		// the join happens in the customization editor.
		if (!isPassowrdRequired(option))
		{
			return connectTo(((N4NetworkSettingsController)getGuidedFlowController()), option, null, null).then(ok -> option, Promise.emptyFailureHandler());
		}
		else
		{
			return Promise.when(option);
		}
	}

	@Override
	public TemplateConfig<WifiSetting> getTemplateConfigForOption(SectionSelection<WifiSetting, WifiSetting> selectionSection, WifiSetting option)
	{
		return m_templateConfig;
	}

	@Override
	public ActionItem[] getContextMenu(SectionSelection<WifiSetting, WifiSetting> selectionSection, final WifiSetting option)
	{
		ActionItem[] menu = null;
		// Only known networks get a context menu, holding a single delete item; other networks get
		// null.
		if (option.known)
		{
			ActionItem item = new ActionItem();
			item.icon = "delete";
			item.onTriggered.add(param -> removeSetting(((N4NetworkSettingsController)getGuidedFlowController()), option));
			menu = new ActionItem[] {item};
		}
		return menu;
	}

	@Override
	public OptionCustomizationState getCustomizationStateForOption(SectionSelection<WifiSetting, WifiSetting> selectionSection, WifiSetting option)
	{
		// The current network needs no editor; any other network can be customized only when a
		// password is required.
		if (CompareHelper.strictOrLooseEquals(((N4NetworkSettingsController)getGuidedFlowController()).getWifiSetting(), option, true))
		{
			return OptionCustomizationState.CUSTOMIZED;
		}
		
		return isPassowrdRequired(option) ? OptionCustomizationState.CUSTOMIZABLE : OptionCustomizationState.CUSTOMIZED;
	}

	@Override
	public ValueEditor<?, WifiSetting> getCustomizationEditorForOption(SectionSelection<WifiSetting, WifiSetting> selectionSection,
			final WifiSetting option)
	{
		// Merging is paused while the editor is open so that scans do not reshuffle the list under
		// it. Success or cancel resumes it, while a failed attempt leaves it paused because the
		// editor stays open.
		m_stopRefresh = true;
		PasswordInputField passwordField = new PasswordInputField();
		passwordField.prompt = I18N.translate("n4.applications.settings.network.flowController.step.wifi.passwordField.prompt");
		passwordField.label = I18N.translateWithParams("n4.applications.settings.network.flowController.step.wifi.editor.title", I18N.asParameterMap("server", option.server));
		passwordField.callToAction = I18N.translate("n4.applications.settings.network.flowController.step.wifi.passwordField.callToAction");
		
		// WPA or WPA2 enterprise networks get a user name and password editor; all others get a
		// password-only popup.
		if (option.securityOptions != null && (option.securityOptions.contains(WifiSetting.WifiSecurity.WPA2_EAP) || option.securityOptions.contains(WifiSetting.WifiSecurity.WPA_EAP)))
		{
			ComplexValueEditor<UserNameAndPassword, WifiSetting> valueEditor = new ComplexValueEditor<>();
			valueEditor.size = EditorSize.SMALL;
			valueEditor.title = passwordField.label;
			// The server-specific label moves to the editor title, and the field gets a generic
			// label.
			passwordField.label = I18N.translate("n4.applications.settings.network.flowController.step.wifi.passwordField.label");
			TextInputField userField = new TextInputField();
			userField.prompt = I18N.translate("n4.applications.settings.network.flowController.step.wifi.userNameField.prompt");
			userField.label = I18N.translateWithParams("n4.applications.settings.network.flowController.step.wifi.userNameField.label", I18N.asParameterMap("server", option.server));
			userField.callToAction = I18N.translate("n4.applications.settings.network.flowController.step.wifi.userNameField.callToAction");
			valueEditor.fields = new InputField[] {userField, passwordField};
			passwordField.binding = Bindings.bidiBind(valueEditor, "value.password");
			userField.binding = Bindings.bidiBind(valueEditor, "value.userName");
			
			// A new holder each time means both fields start empty.
			valueEditor.setValue(new UserNameAndPassword());
			
			valueEditor.delegate = new EditorDelegate<ComplexValueEditor<UserNameAndPassword, WifiSetting>, WifiSetting>()
			{
				@Override
				public
				Promise<WifiSetting, ?> confirm(final ComplexValueEditor<UserNameAndPassword, WifiSetting> editor)
				{
					final String password = editor.getValue().getPassword();
					final String userName = editor.getValue().getUserName();
					
					// A refused join clears the password and fails with a ConstraintFailure
					// carrying the user-or-password hint. An exception also clears the password
					// and is passed on.
					return connectTo(((N4NetworkSettingsController)getGuidedFlowController()), option, password, userName).then((ok) -> {
						if (Boolean.TRUE.equals(ok))
						{
							m_stopRefresh = false;
							return option;
						}
						else
						{
							ConstraintFailure error = new ConstraintFailure();
							error.setDeveloperHint(I18N.translate("n4.applications.settings.network.flowController.step.wifi.error.userOrPassword"));
							editor.getValue().setPassword(null);
							return Promise.failure(Collections.singletonList(error));
						}
					}, (ex) -> {
						editor.getValue().setPassword(null);
						return ex;
					});
				}

				@Override
				public
				Promise<Void, ?> cancel(ComplexValueEditor<UserNameAndPassword, WifiSetting> editor)
				{
					m_stopRefresh = false;
					return Promise.when(null);
				}
				
				@Override
				public
				boolean canConfirm(ComplexValueEditor<UserNameAndPassword, WifiSetting> editor)
				{
					// Confirm is allowed only when both user name and password are non-empty.
					return !StringHelper.isEmpty(editor.getValue().getPassword()) && !StringHelper.isEmpty(editor.getValue().getUserName());
				}
			};
			
			return valueEditor;
		}
		else
		{
			PopupFieldEditor<String, WifiSetting> editor = new PopupFieldEditor<>();
			editor.confirmActionLabel = ConfirmActionLabel.JOIN;
			editor.field = passwordField;
			passwordField.binding = Bindings.bidiBind(editor, "value");
			
			editor.delegate = new EditorDelegate<PopupFieldEditor<String, WifiSetting>, WifiSetting>()
			{
				@Override
				public
				Promise<WifiSetting, ?> confirm(final PopupFieldEditor<String, WifiSetting> editor)
				{
					final String password = editor.getValue();
					
					// No user name is sent for password-only networks. A refused join clears the
					// field and fails with the password hint.
					return connectTo(((N4NetworkSettingsController)getGuidedFlowController()), option, password, null).then((ok) -> {
						if (Boolean.TRUE.equals(ok))
						{
							m_stopRefresh = false;
							return option;
						}
						else
						{
							ConstraintFailure error = new ConstraintFailure();
							error.setDeveloperHint(I18N.translate("n4.applications.settings.network.flowController.step.wifi.error.password"));
							editor.setValue(null);
							return Promise.failure(Collections.singletonList(error));
						}
					}, (ex) -> {
						editor.setValue(null);
						return ex;
					});
				}

				@Override
				public
				Promise<Void, ?> cancel(PopupFieldEditor<String, WifiSetting> editor)
				{
					m_stopRefresh = false;
					return Promise.when(null);
				}
				
				@Override
				public
				boolean canConfirm(PopupFieldEditor<String, WifiSetting> editor)
				{
					// The popup can always be confirmed, even with an empty password.
					return true;
				}
				
			};
			
			return editor;
		}
	}

}
