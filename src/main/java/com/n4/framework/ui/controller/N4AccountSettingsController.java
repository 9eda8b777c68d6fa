/*
 * Builds the account settings screen as a detail view. Its sections show user, host, organization,
 * application and device values, a feature preview text field, an optional editable list of custom
 * web link shortcuts, and developer-only branding and debug options. setup must finish before
 * getContent, because it caches the shared CustomMenuShortcuts object that the web link list and
 * every saveShortCuts call read. The device field set's description is filled asynchronously by
 * updateRemoteServiceAccess, which queries the remote service and offers a start or stop link that
 * reruns the query when done. The public static remote access helpers take any UIController and
 * wrap N4RemoteService calls in promises, turning unavailability and failures into translated
 * AsyncFailureInfo messages.
 */
package com.n4.framework.ui.controller;

import com.n4.framework.N4Instance;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4DMLLocalStorageAccess;
import com.n4.framework.factory.N4DMLRuntimeConfig;
import com.n4.framework.factory.N4DMLUserConfig;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4RemoteService;
import com.n4.framework.factory.N4ServiceManagerAPI;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.organizationfiles.CustomMenuShortcut;
import com.n4.framework.metacompany.organizationfiles.CustomMenuShortcuts;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetAddOperation;
import com.n4.framework.model.common.commands.SetMoveOperation;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.commands.SetRemoveOperation;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.N4DebugOptions;
import com.n4.framework.ui.N4UIBranding;
import com.n4.framework.ui.N4UIEdition;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIcon;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionReorderDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.ReorderTargetLocation;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fields.output.TextOutputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.OutputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.OutputSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.N4ResourceManager;
import com.n4.framework.uidl.generated.N4RootConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

/**
 * A content view controller whose state, shared between getContent and the asynchronous callbacks,
 * lives in the three instance fields below.
 */
public class N4AccountSettingsController extends ContentViewController {

	private static final long serialVersionUID = -537647468143151831L;

	/**
	 * Operation codes passed to saveShortCuts; any other value makes it throw
	 * IllegalArgumentException.
	 */
	private static final int SHORTCUT_REMOVE = -1;
	private static final int SHORTCUT_MOVE = 0;
	private static final int SHORTCUT_ADD = 1;

	/**
	 * Set by setup from the CustomMenuShortcuts singleton and null until that promise succeeds;
	 * the web link section and saveShortCuts both dereference it.
	 */
	private CustomMenuShortcuts m_customMenuShortcuts;
	/**
	 * Points at the device field set built in getContent; updateRemoteServiceAccess replaces its
	 * description, so it must be assigned before that method runs.
	 */
	private OutputFieldSet m_deviceFieldSet;
	/**
	 * When true, getContent leaves out the account and device field sets; the application info,
	 * feature preview, web link and developer sections are still built.
	 */
	private boolean m_onlyVersionInfo;

	/**
	 * Only stores the flag and sets the translated title; no data is loaded until setup runs.
	 */
	public N4AccountSettingsController(boolean onlyVersionInfo){
		title = I18N.translate("n4.applications.BusinessAccount.settingsAction.title");
		m_onlyVersionInfo = onlyVersionInfo;
	}

	@Override
	public Promise<Void, ?> setup() {
		return CustomMenuShortcuts.getSingleton().then(
			result -> {
				m_customMenuShortcuts = (CustomMenuShortcuts) result.primaryResult;
				return null;
			}, Promise.<Void, Void>emptyFailureHandler());
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {



		//////////////////////////
		// Eigentlicher Inhalt: //
		//////////////////////////
		DetailContent content = new DetailContent();
		OutputSection accountSettingsSection = new OutputSection();

		// The values below are read once and bound as constants, so the shown fields keep these
		// values until getContent runs again.
		N4Factory factory = N4Factory.getInstance();
		N4DMLLocalStorageAccess sysinfo = factory.getSystemLocalStorageAccess();
		N4DMLUserConfig userconf = factory.getUserConfig();
		N4DMLRuntimeConfig runtimeConfig = factory.getRuntimeConfig();
		N4ServiceManagerAPI serviceManager = factory.getServiceManagerAPI();

		////////////////////////////////
		// Account und Benutzer Info: //
		////////////////////////////////
		if (!m_onlyVersionInfo) {
			OutputFieldSet accountSettingFieldSet = new OutputFieldSet();
			accountSettingFieldSet.title = I18N.translate("n4.ui.generic.sidebar.settings.account.label");
			accountSettingFieldSet.numberOfColumns = 1;

			TextOutputField userInfoLabel = new TextOutputField();
			userInfoLabel.label = I18N.translate("n4.ui.generic.sidebar.settings.account.userid.label");
			userInfoLabel.binding = Bindings.bindConstant(sysinfo.getUserID());
			userInfoLabel.impl_copy_to_clipboard = true;

			TextOutputField hostInfoLabel = new TextOutputField();
			hostInfoLabel.label = I18N.translate("n4.ui.generic.sidebar.settings.account.host.label");
			hostInfoLabel.binding = Bindings.bindConstant(runtimeConfig.getEnforeHost());
			hostInfoLabel.impl_copy_to_clipboard = true;

			TextOutputField organizationInfoLabel = new TextOutputField();
			organizationInfoLabel.label = I18N.translate("n4.ui.generic.sidebar.settings.account.organization.label");
			// The organization ID is reached through the current access info, so a user config
			// without current access info cannot build this field.
			organizationInfoLabel.binding = Bindings.bindConstant(userconf.getCurrentAccessInfo().getOrganization().getID());
			organizationInfoLabel.impl_copy_to_clipboard = true;

			accountSettingFieldSet.addField(userInfoLabel);
			accountSettingFieldSet.addField(hostInfoLabel);
			accountSettingFieldSet.addField(organizationInfoLabel);
			accountSettingsSection.addFieldSet(accountSettingFieldSet);
		}

		///////////////////////
		// App-Version Info: //
		///////////////////////
		OutputFieldSet accountSettingFieldSet = new OutputFieldSet();
		accountSettingFieldSet.title = I18N.translate("n4.ui.generic.sidebar.settings.application.label");
		accountSettingFieldSet.numberOfColumns = 1;

		TextOutputField appNameLabel = new TextOutputField();
		appNameLabel.label = I18N.translate("n4.ui.generic.sidebar.settings.application.name.label");
		appNameLabel.binding = Bindings.bindConstant(runtimeConfig.getClientApplicationLabel());

		TextOutputField appVersionLabel = new TextOutputField();
		appVersionLabel.label = I18N.translate("n4.ui.generic.sidebar.settings.application.version.label");
		appVersionLabel.binding = Bindings.bindConstant(runtimeConfig.getClientApplicationVersion());
		appVersionLabel.impl_developer_options_hack = true;

		accountSettingFieldSet.addField(appNameLabel);
		accountSettingFieldSet.addField(appVersionLabel);
		accountSettingsSection.addFieldSet(accountSettingFieldSet);

		if (!m_onlyVersionInfo) {
			/////////////////////////
			// Geraete-Info       //
			////////////////////////
			accountSettingFieldSet = new OutputFieldSet();
			m_deviceFieldSet = accountSettingFieldSet;
			accountSettingFieldSet.title = I18N.translate("n4.ui.generic.sidebar.settings.device.label");
			accountSettingFieldSet.numberOfColumns = 1;

			// Called only after m_deviceFieldSet is assigned, because the method writes that field
			// set's description at once and again when the connection query settles.
			updateRemoteServiceAccess();

			TextOutputField seriennummerLabel = new TextOutputField();
			String serialString = null;
			seriennummerLabel.label = I18N.translate("n4.ui.generic.sidebar.settings.device.number.label");
			// Without a service manager serialString stays null, and the empty check below shows
			// the translated unknown text, as it does for an empty serial.
			if (serviceManager != null) {
				serialString = serviceManager.getDeviceSerialNumber();
			}
			seriennummerLabel.binding = Bindings.bindConstant(StringHelper.isEmpty(serialString) ?
				I18N.translate("n4.ui.generic.sidebar.settings.device.unknown") :
				serialString);
			seriennummerLabel.impl_copy_to_clipboard = true;
			accountSettingFieldSet.addField(seriennummerLabel);

			TextOutputField deviceidentifierLabel = new TextOutputField();
			deviceidentifierLabel.label = I18N.translate("n4.ui.generic.sidebar.settings.device.identifier.label");
			String deviceidentifierString = null;
			// With a service manager the identifier is the element at index 1 of the hardware ID
			// array, and a null array leaves it null. Without one it falls back to the string
			// stored in local storage under the given key.
			if (serviceManager != null) {
				String[] deviceidentifier = serviceManager.getDasherDeviceHardwareID();
				if (deviceidentifier != null) {
					deviceidentifierString = deviceidentifier[1];
				}
			} else {
				deviceidentifierString = sysinfo.getStringItem("dasherDeviceUniqueID", null);
			}
			// Null and empty results from either source both end up as the translated unknown
			// text.
			if (StringHelper.isEmpty(deviceidentifierString)) {
				deviceidentifierString = I18N.translate("n4.ui.generic.sidebar.settings.device.unknown");
			}
			deviceidentifierLabel.binding = Bindings.bindConstant(deviceidentifierString);
			deviceidentifierLabel.impl_copy_to_clipboard = true;
			accountSettingFieldSet.addField(deviceidentifierLabel);

			// The client ID row is shown only in developer builds and uses a fixed, untranslated
			// label.
			if (N4Config.DEVELOPER_OPTIONS_ENABLED) {
				TextOutputField clientIDLabel = new TextOutputField();
				clientIDLabel.label = "Client ID";
				clientIDLabel.binding = Bindings.bindConstant(N4Instance.getInstance().getRuntimeConfig().getClientID());
				clientIDLabel.impl_copy_to_clipboard = true;
				accountSettingFieldSet.addField(clientIDLabel);
			}

			accountSettingsSection.addFieldSet(accountSettingFieldSet);
		}
		content.addSection(accountSettingsSection);

		//////////////////////////
		// Preview Feature Info //
		//////////////////////////
		InputFieldSet previewInfoFieldSet = new InputFieldSet();
		previewInfoFieldSet.title = I18N.translate("n4.ui.generic.sidebar.settings.application.preview.title");

		TextInputField featurePreviewInputField = new TextInputField();
		featurePreviewInputField.label = I18N.translate("n4.ui.generic.sidebar.settings.application.preview.label");
		// The getter reads the current flags. The setter stores the typed value and returns true,
		// except for the special value checked first.
		featurePreviewInputField.binding = Bindings.bidiBindComputed(this,
			context -> N4DefaultUserConfig.getFeaturePreviewFlogs(),
			(context, value) -> {
				// "crashme" löst absichtlich einen Absturz der App aus
				if (StringHelper.equalsIgnoreCaseAscii("crashme", value)) {
					// The crash is handed to impl_postCallback and the setter returns false, so
					// this value is never written to the feature preview flags.
					impl_postCallback(() -> crashApp());
					return false;
				}
				N4DefaultUserConfig.updateFeaturePreviewFlags(value);
				return true;
			});
		previewInfoFieldSet.addField(featurePreviewInputField);
		content.addSection(new InputSection(Collections.singleton(previewInfoFieldSet)));

		/////////////////////////
		// Weblink Informationen //
		/////////////////////////
		if (N4Config.FEATUREPREVIEW_CUSTOM_LINKS) {
			CollectionSection<CustomMenuShortcut> shortcutSection = new CollectionSection<>();
			shortcutSection.title = I18N.translate("n4.ui.generic.sidebar.settings.application.weblinks.title");
			shortcutSection.delegate = createWeblinksDelegate();
			shortcutSection.reorderDelegate = createWeblinksReorderDelegate();
			// Reads m_customMenuShortcuts directly, so this branch relies on setup having
			// succeeded.
			shortcutSection.setCollection(m_customMenuShortcuts.getShortcuts());
			CollectionDisplayModeList<CustomMenuShortcut> displayModeList = new CollectionDisplayModeList<>();
			displayModeList.emptyCollectionText = I18N.translate("n4.ui.generic.sidebar.settings.application.weblinks.emptyCollectionText");
			displayModeList.inlineAddItemAction = createWeblinksInlineAddItemAction();
			shortcutSection.displayMode = displayModeList;
			content.addSection(shortcutSection);
		}

		//////////////////////////////////////////////////////////
		// Entwicklerinformationen                              //
		// (nur wenn N4Config.DEVELOPER_OPTIONS_ENABLED gilt)   //
		//////////////////////////////////////////////////////////
		if (N4Config.DEVELOPER_OPTIONS_ENABLED) {
            // The branding and edition text fields read and write the static N4UIBranding and
            // N4UIEdition values directly and accept every input.
            InputFieldSet brandingFieldSet = new InputFieldSet();
            brandingFieldSet.title = "Branding and Editions";

            TextInputField brandingField = new TextInputField();
            brandingField.label = "Branding";
            brandingField.binding = Bindings.bidiBindComputed(this,
                context -> N4UIBranding.getBranding(),
                (context, value) -> {
                    N4UIBranding.setBranding(value);
                    return true;
                });

            brandingFieldSet.addField(brandingField);

            TextInputField editionField = new TextInputField();
            editionField.label = "Edition";
            editionField.binding = Bindings.bidiBindComputed(this,
                context -> N4UIEdition.getEdition(),
                (context, value) -> {
                    N4UIEdition.setEdition(value);
                    return true;
                });

            brandingFieldSet.addField(editionField);
            content.addSection(new InputSection(Collections.singleton(brandingFieldSet)));

            // A new N4DebugOptions is created on each getContent call. The fields below bind to it
            // by property name string, so each name must match a property of that class.
            N4DebugOptions debugOptions = new N4DebugOptions();

            InputFieldSet debugOptionsFieldSet = new InputFieldSet();
            debugOptionsFieldSet.title = "Debug-Options";

            BooleanInputField showDeviceSelection = new BooleanInputField();
            showDeviceSelection.label = "Show Device Selection Menus";
            showDeviceSelection.binding = Bindings.bidiBind(debugOptions, "showDeviceSelection");

            debugOptionsFieldSet.addField(showDeviceSelection);

            // When no mobile mode value is set yet, it is seeded from
            // N4GlobalConfig.USE_MOBILE_MODE, so the checkbox starts from the global setting.
            if(debugOptions.getUseMobileMode() == null) {
                debugOptions.setUseMobileMode(N4GlobalConfig.USE_MOBILE_MODE);
            }

            try {
                // The device list comes from the platform resource. Any exception while reading it
                // leaves out the device configuration field, and the fields after the try block
                // are still added.
                String[] devices = ((N4RootConfig) N4ResourceManager.getInstance().readResource("platform")).get_Platform().get_supportedDevices();

                SingleSelectionInputField<String, String> deviceConfiguration = new SingleSelectionInputField<>();
                deviceConfiguration.label = "Device Configuration";
                deviceConfiguration.options = Arrays.asList(devices);
                deviceConfiguration.binding = Bindings.bidiBind(debugOptions, "deviceConfiguration");
                // Options and values are the same strings: convertToValue resolves at once with
                // the chosen option unchanged.
                deviceConfiguration.delegate = new SelectionInputFieldDelegate<SelectionInputField<String, String>, String, String>(){
                    @Override
                    public Promise<String, ?> convertToValue(SelectionInputField<String, String> input, String option) {
                        return Promise.when(option);
                    }

                    @Override
                    public String getOptionListLabel(SelectionInputField<String, String> input) {
                        return "Devices";
                    }
                };

                debugOptionsFieldSet.addField(deviceConfiguration);
            } catch (Exception ex) {

            }

            if(debugOptions.getUseMobileMode() == null) {
                debugOptions.setUseMobileMode(N4GlobalConfig.USE_MOBILE_MODE);
            }

            BooleanInputField useMobileMode = new BooleanInputField();
            useMobileMode.label = "Use Mobile Mode";
            useMobileMode.binding = Bindings.bidiBind(debugOptions, "useMobileMode");

            debugOptionsFieldSet.addField(useMobileMode);

            // The customer screen toggle is added only when N4GlobalConfig.SYSTEM_TYPE is not 1.
            if(N4GlobalConfig.SYSTEM_TYPE != 1) {
                BooleanInputField showCustomerScreen = new BooleanInputField();
                showCustomerScreen.label = "Show Customer Screen";
                showCustomerScreen.binding = Bindings.bidiBind(debugOptions, "showCustomerScreen");

                debugOptionsFieldSet.addField(showCustomerScreen);
            }

            TextInputField locale = new TextInputField();
            locale.label = "Locale";
            locale.binding = Bindings.bidiBind(debugOptions, "locale");

            debugOptionsFieldSet.addField(locale);

            content.addSection(new InputSection(Collections.singleton(debugOptionsFieldSet)));
		}

		return content;
	}

	/**
	 * Shows a progress text first. It then replaces that text with a start or stop link, depending
	 * on the query result, or with a marked error text when the query fails. Each link's action
	 * runs the matching static helper and passes this method as the callback, so the description
	 * is queried again after a start or stop succeeds.
	 */
	private void updateRemoteServiceAccess() {
		m_deviceFieldSet.setDescription(new StructuredText(I18N.translate("n4.ui.generic.sidebar.settings.device.remoteaccess.find.progress")));
		// Kept as a named reference for the action handler, which passes it to the static start
		// and stop helpers as their UIController.
		N4AccountSettingsController controller = this;

		isRemoteAccessConnected().then(
			new N4UIControllerPromiseSuccessHandler<>(this,(Boolean connected) -> {
				// Only Boolean.TRUE counts as connected; false and null both produce the start
				// link.
				String text = Boolean.TRUE.equals(connected) ?
					 ("<a href=\"action://stopRemoteServiceAccess\">" +I18N.translate("n4.ui.generic.sidebar.settings.device.remoteaccess.stop.label")+"</a>") :
					 ("<a href=\"action://startRemoteServiceAccess\">" +I18N.translate("n4.ui.generic.sidebar.settings.device.remoteaccess.start.label")+"</a>");
				StructuredText description = new StructuredText(text);
				description.onAction = (String id) -> {
					if ("startRemoteServiceAccess".equals(id)) {
						startRemoteService(controller, getAction(), () -> updateRemoteServiceAccess());
					} else if ("stopRemoteServiceAccess".equals(id)) {
						stopRemoteService(controller, getAction(), () -> updateRemoteServiceAccess());
					}
					return null;
				};
				m_deviceFieldSet.setDescription(description);
				return connected;
			}),
			new N4UIControllerPromiseFailureHandler<>(this, (v) -> {
				String text = "<mark style=\"problem\">"+I18N.translate("n4.ui.generic.sidebar.settings.device.remoteaccess.error.notavailable")+"</mark>";
				m_deviceFieldSet.setDescription(new StructuredText(text));
				return v;
			}));
	}

    /**
     * Runs three steps, each under a progress text. First startRemoteAccess connects and yields a
     * pin code. Then a confirm popup shows that pin. After confirmation, the no-argument
     * startRemoteService starts access and callback runs. A failure at any step goes to an empty
     * failure handler, so callback runs only when all three steps succeed.
     */
    public static final void startRemoteService(UIController controller, ActionBase action, Runnable callback) {
		controller.asyncUI.execute(() ->
			startRemoteAccess(),
			I18N.translate("n4.ui.generic.sidebar.settings.device.remoteaccess.start.progress")).then(
				new N4UIControllerPromiseSuccessHandler<>(controller,(String pinCode) -> {
					PopupAlert.createWithTitleAndMessage(
						I18N.translate("n4.ui.generic.sidebar.settings.device.remoteaccess.alert.title"),
						pinCode,PopupAlertActions.getActionsConfirm())
						.present(action).then(
							new N4UIControllerPromiseSuccessHandler<>(controller, confirmed -> {
								// Inside the lambda this call resolves to the static overload with
								// no parameters, not to this method.
								controller.asyncUI.execute(() ->
									startRemoteService(),
									I18N.translate("n4.ui.generic.sidebar.settings.device.remoteaccess.start.progress")).then(
										new N4UIControllerPromiseSuccessHandler<>(controller, (result) -> {
											callback.run();
											return null;
										}), Promise.<Void, Void>emptyFailureHandler());
								return confirmed;
							}),Promise.<Void, Void>emptyFailureHandler());
					return pinCode;
				}), Promise.<Void, Void>emptyFailureHandler());
    }

	/**
	 * Runs stopRemoteAccess under a progress text and calls callback only when that promise
	 * succeeds.
	 */
	public static void stopRemoteService(UIController controller, ActionBase action, Runnable callback) {
		controller.asyncUI.execute(() ->
			stopRemoteAccess(),
			I18N.translate("n4.ui.generic.sidebar.settings.device.remoteaccess.stop.progress")).then(
				new N4UIControllerPromiseSuccessHandler<>(controller, (Void v) -> {
					callback.run();
					return null;
				}), Promise.<Void, Void>emptyFailureHandler());
	}

	/**
	 * Fails with the translated not-available message when the factory has no remote service or
	 * the service reports itself unavailable. Otherwise it passes the pin code string through and
	 * replaces any connect failure with that same message.
	 */
	public static Promise<String, ?> startRemoteAccess() {
		N4RemoteService remoteService = N4Factory.getInstance().getRemoteService();
		if (remoteService == null || !remoteService.isAvailable()) {
			return Promise.<String, AsyncFailureInfo>failure(new AsyncFailureInfo(I18N.translate("n4.ui.generic.sidebar.settings.device.remoteaccess.error.notavailable")));
		}
		return remoteService.connectRemoteServiceAccess()
			.then(Promise.<String, String>emptySuccessHandler(),
				(v) -> {
				return new AsyncFailureInfo(I18N.translate("n4.ui.generic.sidebar.settings.device.remoteaccess.error.notavailable"));
		});
	}

	/**
	 * Unlike the other helpers, a missing or unavailable service resolves successfully with null
	 * here, so stopRemoteService still runs its callback. Disconnect failures become the
	 * stop-not-possible message.
	 */
	public static Promise<Void, ?> stopRemoteAccess() {
		N4RemoteService remoteService = N4Factory.getInstance().getRemoteService();
		if (remoteService == null || !remoteService.isAvailable()) {
			return Promise.when(null);
		}
		return remoteService.disconnectRemoteServiceAccess()
			.then(Promise.<Void, Void>emptySuccessHandler(),
				(v) -> {
				return new AsyncFailureInfo(I18N.translate("n4.ui.generic.sidebar.settings.device.remoteaccess.error.stopnotpossible"));
		});
	}

	/**
	 * A missing or unavailable service and any query failure both become the not-available
	 * failure, which updateRemoteServiceAccess shows as its error text.
	 */
	public static Promise<Boolean, ?> isRemoteAccessConnected() {
		N4RemoteService remoteService = N4Factory.getInstance().getRemoteService();
		if (remoteService == null || !remoteService.isAvailable()) {
			return Promise.<Boolean, AsyncFailureInfo>failure(new AsyncFailureInfo(I18N.translate("n4.ui.generic.sidebar.settings.device.remoteaccess.error.notavailable")));
		}
		return remoteService.isRemoteServiceConnected()
			.then(Promise.<Boolean, Boolean>emptySuccessHandler(),
				(v) -> {
				return new AsyncFailureInfo(I18N.translate("n4.ui.generic.sidebar.settings.device.remoteaccess.error.notavailable"));
		});
	}

	/**
	 * Only the missing or unavailable case becomes a translated failure; the promise from
	 * startRemoteServiceAccess is returned as it is.
	 */
	public static Promise<Void, ?> startRemoteService() {
		N4RemoteService remoteService = N4Factory.getInstance().getRemoteService();
		if (remoteService == null || !remoteService.isAvailable()) {
			return Promise.<Void, AsyncFailureInfo>failure(new AsyncFailureInfo(I18N.translate("n4.ui.generic.sidebar.settings.device.remoteaccess.error.notavailable")));
		}
		return remoteService.startRemoteServiceAccess();
	}

	/**
	 * The delegate is an anonymous inner class of this controller, so its add, remove and edit
	 * paths all write through m_customMenuShortcuts.
	 */
	private CollectionSectionDelegate<CustomMenuShortcut> createWeblinksDelegate() {
		return new CollectionSectionDelegate<CustomMenuShortcut>() {
			@Override
			public ValueEditor<?, CustomMenuShortcut> getEditorForAddItem(CollectionSection<CustomMenuShortcut> section,
					AddItemOption option) {
				// Starts the add flow with a shortcut whose label and url are null; the editor
				// binds directly to this object.
				return new CustomMenuShortcutEditor(new CustomMenuShortcut("identityplaceholderwebaddress", null, null));
			}

			@Override
			public ActionItem[] getContextMenu(CollectionSection<CustomMenuShortcut> section, CustomMenuShortcut item) {
				ActionItem removeAction = new ActionItem();
				removeAction.title = I18N.translate("n4.applications.enforePOS.customer.profile.details.personalInformation.contextMenu.remove.title");
				removeAction.icon = "delete";
				removeAction.destructive = true;
				// Removal needs only the item's ID, so no position is passed to saveShortCuts.
				removeAction.onTriggered.add((action) -> {
					saveShortCuts(item, null, SHORTCUT_REMOVE);
				});

				return new ActionItem[] { removeAction };
			}

			@Override
			public Promise<Void, ?> handleAddItem(CollectionSection<CustomMenuShortcut> section, CustomMenuShortcut newItem) {
				// A complete item is appended at the end at once. An item missing its label or url
				// is first opened in the full editor, for example one with only a label set, which
				// is what the inline add produces. Because the editor binds to newItem itself, the
				// values typed there are already in newItem when it is saved after confirmation.
				if (validCustomMenuShortcut(newItem)) {
					return saveShortCuts(newItem, new NewPosition(PositionType.AT_END), SHORTCUT_ADD).then(Promise.emptyVoidSuccessHandler(), Promise.<Void, Void>emptyFailureHandler());
				} else {
					return getAction().getNavigation().<CustomMenuShortcut> presentValueEditor(new CustomMenuShortcutEditor(newItem)).then(
						result -> {
							// Canceling resolves with null and saves nothing.
							if (result.wasCanceled) {
								return null;
							}

							return saveShortCuts(newItem, new NewPosition(PositionType.AT_END), SHORTCUT_ADD);
						}, Promise.<Void, Void>emptyFailureHandler());
				}
			}

			@Override
			public TemplateConfig<CustomMenuShortcut> getTemplateConfigForItem(CollectionSection<CustomMenuShortcut> section, CustomMenuShortcut item, CollectionTemplateUseCase useCase) {
				// Every row uses the same web address icon, with the label as the primary line and
				// the url as the secondary line.
				DoubleLineTemplateValueWithIcon value = new DoubleLineTemplateValueWithIcon();
				value.setIconIdentifier("identityplaceholderwebaddress");
				value.setPrimaryInfo(item.getLabel());
				value.setSecondaryInfo(item.getUrl());

				return new TemplateConfig<CustomMenuShortcut>(value);
			}

			@Override
			public boolean canActivateItem(CollectionSection<CustomMenuShortcut> section, CustomMenuShortcut item) {
				return true;
			}

			@Override
			public Object getImageForItem(CollectionSection<CustomMenuShortcut> section, CustomMenuShortcut item) {
				return null;
			}

			// Opens the object returned by editSet.getMutableObject in the editor, then applies
			// the edit set's recorded commands. A cancel, or an edit set with no changes, resolves
			// with null without running commands. Otherwise every recorded command is executed and
			// the promises are joined with Promise.all. An exception thrown while building or
			// starting the commands becomes a failed promise.
			private Promise<Void, ?> editItem(CustomMenuShortcut item) {
				PersistingEditSet editSet = new PersistingEditSet();
				CustomMenuShortcut mutableItem = editSet.getMutableObject(item);

				return getAction().getNavigation().<CustomMenuShortcut> presentValueEditor(new CustomMenuShortcutEditor(mutableItem)).then(
					result -> {
						if (result.wasCanceled) {
							return null;
						}

						if (editSet.getChanges().isEmpty()) {
							return Promise.when(null);
						}

						try {
							return Promise.all(editSet.getCommands().stream().map(cb -> CommandExecutor.executeCommand(cb)).collect(Collectors.toList()))
								.then(Promise.emptyVoidSuccessHandler(), Promise.<Void, Void> emptyAllAnyFailureHandler());
						} catch (Exception ex) {
							return Promise.<Void, Exception> failure(ex);
						}

					},
					Promise.<Void, Void> emptyFailureHandler());
			}

			@Override
			public void handleItemActivation(CollectionSection<CustomMenuShortcut> section, CustomMenuShortcut newItem) {
				// The promise from editItem is not used here; activating a row only starts the
				// edit flow.
				editItem(newItem);
			}

			@Override
			public AddItemAction getAddItemAction(CollectionSection<CustomMenuShortcut> currentAddItemMenu) {
				// The add action is a plain CREATE action with no options attached.
				PlainAddItemAction action = new PlainAddItemAction();
				action.type = AddItemActionType.CREATE;
				return action;
			}
		};
	}


	private CollectionReorderDelegate<CollectionSection<CustomMenuShortcut>, CustomMenuShortcut> createWeblinksReorderDelegate() {
		return new CollectionReorderDelegate<CollectionSection<CustomMenuShortcut>, CustomMenuShortcut>() {
			@Override
			public Promise<Boolean, ?> handleReorder(CollectionSection<CustomMenuShortcut> section, CustomMenuShortcut draggedItem,
					ReorderTargetLocation<CustomMenuShortcut> target) {

				// The dragged item is placed relative to the target's reference item, identified
				// by its ID, using the target's position type.
				NewPosition newPosition = new NewPosition();
				newPosition.setRefID(target.referenceItem.getID());
				newPosition.setType(target.positionType);

				return saveShortCuts(draggedItem, newPosition, SHORTCUT_MOVE).then(Promise.emptyVoidSuccessHandler(), Promise.<Void, Void> emptyFailureHandler());
			}

			@Override
			public boolean isItemReorderable(CollectionSection<CustomMenuShortcut> section, CustomMenuShortcut item) {
				return true;
			}
		};
	}

	/**
	 * Each editorProvider call builds a new shortcut with null label and url, and a one-field
	 * inline editor whose text field is bound to that shortcut's label.
	 */
	private static InlineAddItemAction<CustomMenuShortcut> createWeblinksInlineAddItemAction() {
		InlineAddItemAction<CustomMenuShortcut> inlineAddAction = new InlineAddItemAction<>();
		inlineAddAction.label = I18N.translate("n4.ui.generic.sidebar.settings.application.weblinks.addInlineLabel");
		inlineAddAction.editorProvider = () -> {
			CustomMenuShortcut newMapping = new CustomMenuShortcut("identityplaceholderwebaddress", null, null);

			TextInputField inlineField = new TextInputField();
			inlineField.label = I18N.translate("n4.ui.generic.sidebar.settings.application.weblinks.addInlineInputFieldLabel");
			inlineField.binding = Bindings.bidiBind(newMapping, "label");

			final InlineFieldEditor<CustomMenuShortcut, CustomMenuShortcut> editor = new InlineFieldEditor<>();
			editor.setValue(newMapping);
			editor.field = inlineField;
			// The inline editor accepts any input: canConfirm always returns true, and confirm
			// hands back the bound shortcut with its url still null.
			editor.delegate = new EditorDelegate<InlineFieldEditor<CustomMenuShortcut, CustomMenuShortcut>, CustomMenuShortcut>() {
				@Override
				public Promise<CustomMenuShortcut, ?> confirm(final InlineFieldEditor<CustomMenuShortcut, CustomMenuShortcut> sender) {
					return Promise.<CustomMenuShortcut, Void> when(sender.getValue());
				}

				@Override
				public Promise<Void, ?> cancel(final InlineFieldEditor<CustomMenuShortcut, CustomMenuShortcut> sender) {
					return Promise.<Void, Void> when(null);
				}

				@Override
				public boolean canConfirm(final InlineFieldEditor<CustomMenuShortcut, CustomMenuShortcut> sender) {
					return true;
				}
			};
			return editor;
		};

		return inlineAddAction;
	}

	/**
	 * Turns the operation code into one set operation, wraps it in a single-element list, and
	 * executes the update command that m_customMenuShortcuts builds from that list. Add carries
	 * the whole item with its position, remove carries only the ID, and move carries the ID with
	 * the new position; newPosition is not read for remove.
	 */
	private Promise<Object, Object> saveShortCuts(CustomMenuShortcut newItem, NewPosition newPosition, int operation) {
		SetOperation<CustomMenuShortcut> updateOperation;
		if (operation == SHORTCUT_ADD) {
			updateOperation = new SetAddOperation<>(new PositionedItems<>(new DataList<>(newItem), newPosition));
		} else if (operation == SHORTCUT_REMOVE) {
			updateOperation = new SetRemoveOperation<>(new DataList<String>(newItem.getID()));
 		} else if (operation == SHORTCUT_MOVE) {
			updateOperation = new SetMoveOperation<>(new PositionedItems<String>(new DataList<String>(newItem.getID()), newPosition));
		} else {
			// Any code other than the three constants is rejected before a command is built.
			throw new IllegalArgumentException("Unknown operation: "+operation);
		}

		DataList<SetOperation<CustomMenuShortcut>> operations = new DataList<>(updateOperation);
		return CommandExecutor.executeCommand(
				m_customMenuShortcuts.getUpdateCustomMenuShortcutsCommand(operations))
				.then(Promise.<Void, CommandResult> emptyVoidSuccessHandler(), Promise.<Void, Void> emptyFailureHandler());
	}


	/**
	 * Label and url must both be non-null and non-empty; for example, label "Docs" with url "" is
	 * rejected. The argument itself must not be null.
	 */
	private static boolean validCustomMenuShortcut(CustomMenuShortcut newShortcut) {
		return newShortcut.getLabel() != null && newShortcut.getUrl() != null && newShortcut.getLabel().length() > 0 && newShortcut.getUrl().length() > 0;
	}

	/**
	 * Calls toString on crashAppObject, which throws a NullPointerException while that field holds
	 * its initial null.
	 */
	private static final void crashApp() {
		crashAppObject.toString();
	}

	/**
	 * Public, static and initialized to null; crashApp dereferences it.
	 */
	public static Object crashAppObject = null;

	/**
	 * An inner class, so each instance needs an enclosing controller. Its two fields bind straight
	 * to the shortcut passed in, so confirmed edits are already in that object.
	 */
	private class CustomMenuShortcutEditor extends ComplexValueEditor<CustomMenuShortcut, CustomMenuShortcut> {

		private static final long serialVersionUID = -8793707943384342802L;

		public CustomMenuShortcutEditor(CustomMenuShortcut newShortcut) {
			super();
			// A null argument is replaced by a new shortcut with null label and url, so the editor
			// always has an object to bind to.
			if (newShortcut == null) {
				newShortcut = new CustomMenuShortcut("identityplaceholderwebaddress", null, null);
			}
			title = I18N.translate("n4.ui.generic.sidebar.settings.application.weblinks.editor.title");
			dynamicHeight = true;

			TextInputField labelField = new TextInputField();
			labelField.label = I18N.translate("n4.ui.generic.sidebar.settings.application.weblinks.editor.labelFieldTitle");
			labelField.binding = Bindings.bidiBind(newShortcut, "label");

			TextInputField urlInputField = new TextInputField();
			urlInputField.label = I18N.translate("n4.ui.generic.sidebar.settings.application.weblinks.editor.urlFieldTitle");
			urlInputField.binding = Bindings.bidiBind(newShortcut, "url");

			fields = new InputField[] { labelField, urlInputField };
			setValue(newShortcut);

			delegate = new EditorDelegate<ComplexValueEditor<CustomMenuShortcut, CustomMenuShortcut>, CustomMenuShortcut>() {

				@Override
				public boolean canConfirm(ComplexValueEditor<CustomMenuShortcut, CustomMenuShortcut> sender) {
					// Confirm stays disabled until validCustomMenuShortcut accepts the current
					// label and url of the bound object.
					return validCustomMenuShortcut(sender.getValue());
				}

				@Override
				public Promise<CustomMenuShortcut, ?> confirm(ComplexValueEditor<CustomMenuShortcut, CustomMenuShortcut> sender) {
					// Confirm resolves with the same bound object, not a copy of it.
					return Promise.when(sender.getValue());
				}

				@Override
				public Promise<Void, ?> cancel(ComplexValueEditor<CustomMenuShortcut, CustomMenuShortcut> sender) {
					return Promise.when(null);
				}
			};
		}
	}
}
