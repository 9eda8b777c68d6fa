/*
 * Edit view for the device's own WiFi network: its name, password and on/off state. setup() reads
 * all three from the network configuration service in parallel, prefills the bound form fields and
 * stores a snapshot of the old values. canConfirm() and confirm() compare the current values
 * against that snapshot. So setup() must finish before either gives a meaningful answer. Each
 * service call is callback-based and is wrapped in a Promise by a private helper.
 */
package com.n4.framework.ui.businesscomponents.controller.network;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4NetworkConfigurationService;
import com.n4.framework.factory.N4NetworkConfigurationServiceCallback;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.views.edit.EditViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.EditViewContent;
import com.n4.framework.ui_api.ui.content.LightFormContent;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.PasswordInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.messages.InfoMessage;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Arrays;
import java.util.Collections;

public class N4DeviceWifiConfigurationEditor extends EditViewController {

	private static final long serialVersionUID = -480331679812666354L;

	/**
	 * Obtained once at construction and may be null; setup() fails rather than proceed when it is
	 * null.
	 */
	private N4NetworkConfigurationService m_service = N4Factory.getInstance().getNetworkConfigurationService();

	/**
	 * These four values are the form state, written through the setters so each change goes
	 * through checkAndSetChangedValue under its property name.
	 */
	private Boolean m_deviceWiFiOn;
	private String m_ssid;
	private String m_pwd;
	private String m_repeatedPwd;

	/**
	 * Snapshot taken by setup(); m_oldEnabled is set on every successful setup, while the name and
	 * password are set only when the service returns non-empty values.
	 */
	private String m_oldSsid;
	private Boolean m_oldEnabled;
	private String m_old_password;

	/**
	 * True only after setup() finds a non-empty stored network name; it selects the edit title and
	 * the relaxed rule in canConfirm().
	 */
	private boolean m_editMode;

	N4DeviceWifiConfigurationEditor() {
		title = I18N.translate("n4.applications.settings.network.deviceWifiVC.title");
		InfoMessage message = new InfoMessage();
		message.body = new StructuredText(I18N.translate("n4.applications.settings.network.deviceWifiVC.info"));
		message.isDismissableByUser = false;
		message.icon = "info";
		getHeaderArea().showInfo(message);
	}

	/**
	 * The property name string passed here matches the one used in the field binding in
	 * getContent(), so renaming one without the other breaks the link.
	 */
	public void setDeviceWiFiOn(Boolean deviceWiFiOn) {
		checkAndSetChangedValue("deviceWiFiOn", m_deviceWiFiOn, deviceWiFiOn, m_deviceWiFiOn -> this.m_deviceWiFiOn = m_deviceWiFiOn);
	}

	public Boolean getDeviceWiFiOn() {
		return m_deviceWiFiOn;
	}

	public void setSsid(String ssid) {
		checkAndSetChangedValue("ssid", m_ssid, ssid, m_ssid -> this.m_ssid = m_ssid);
	}

	public String getSsid() {
		return m_ssid;
	}

	public void setPwd(String pwd) {
		checkAndSetChangedValue("pwd", m_pwd, pwd, m_pwd -> this.m_pwd = m_pwd);
	}

	public String getPwd() {
		return m_pwd;
	}

	public void setRepeatedPwd(String repeatedPwd) {
		checkAndSetChangedValue("repeatedPwd", m_repeatedPwd, repeatedPwd, m_repeatedPwd -> this.m_repeatedPwd = m_repeatedPwd);
	}

	public String getRepeatedPwd() {
		return m_repeatedPwd;
	}

	@Override
	public EditViewContent getContent(ContentUICapabilities capabilities) {
		//enable checkbox
		BooleanInputField enableWifi = new BooleanInputField();
		enableWifi.label = I18N.translate("n4.applications.settings.network.flowController.step.wifi.booleanField.label");
		// Each field binds two-way by property name, so user input arrives through the matching
		// setter.
		enableWifi.binding = Bindings.bidiBind(this, "deviceWiFiOn");

		TextInputField ssid = new TextInputField();
		ssid.label = I18N.translate("n4.applications.settings.network.deviceWifiVC.ssid.label");
		ssid.prompt = I18N.translate("n4.applications.settings.network.deviceWifiVC.ssid.prompt");
		ssid.callToAction = I18N.translate("n4.applications.settings.network.deviceWifiVC.ssid.callToAction");
		ssid.binding = Bindings.bidiBind(this, "ssid");

		PasswordInputField pwd = new PasswordInputField();
		pwd.label = I18N.translate("n4.applications.settings.network.deviceWifiVC.password.label");
		pwd.prompt = I18N.translate("n4.applications.settings.network.deviceWifiVC.password.prompt");
		pwd.callToAction = I18N.translate("n4.applications.settings.network.deviceWifiVC.password.callToAction");
		pwd.binding = Bindings.bidiBind(this, "pwd");
		pwd.contextualPrompt = new StructuredText(I18N.translate("n4.applications.settings.network.deviceWifiVC.password.contextualPrompt"));

		PasswordInputField repeatedPwd = new PasswordInputField();
		repeatedPwd.label = I18N.translate("n4.applications.settings.network.deviceWifiVC.repeatedPassword.label");
		repeatedPwd.prompt = I18N.translate("n4.applications.settings.network.deviceWifiVC.repeatedPassword.prompt");
		repeatedPwd.callToAction = I18N.translate("n4.applications.settings.network.deviceWifiVC.repeatedPassword.callToAction");
		repeatedPwd.binding = Bindings.bidiBind(this, "repeatedPwd");

		// One section holding one field set, with the fields in the order checkbox, name,
		// password, repeat.
		return new LightFormContent(
			Collections.singleton(new InputSection(Collections.singleton(new InputFieldSet(Arrays.asList(new InputField[] {enableWifi, ssid, pwd, repeatedPwd}))))));
	}

	@Override
	public boolean canConfirm() {
		// Edit mode with an unchanged name and no password: confirming is allowed only for a real
		// on/off change. For example, old TRUE and new FALSE returns true, while a null on either
		// side returns false.
		if (m_editMode && StringHelper.equals(m_oldSsid, m_ssid) && m_pwd == null) {
			if (m_deviceWiFiOn == null || m_oldEnabled == null || m_deviceWiFiOn.equals(m_oldEnabled)) {
				return false;
			} else {
				return true;
			}
		}
		// Otherwise a full entry is needed: a non-empty name, a password of at least 8 characters
		// and a matching repeat. For example, "abcdefg" has 7 characters and is rejected.
		return !StringHelper.isEmpty(m_ssid) && !StringHelper.isEmpty(m_pwd) && 8 <= m_pwd.length() && StringHelper.equals(m_pwd, m_repeatedPwd);
	}

	@Override
	public Promise<Object, ?> confirm() {
		// Null is treated as off, so an untouched checkbox compares as FALSE against the snapshot.
		Boolean on = Boolean.TRUE.equals(m_deviceWiFiOn);

		// When nothing differs from the snapshot, the promise resolves immediately and the service
		// is never called.
		if (m_editMode && StringHelper.equals(m_pwd, m_old_password) && StringHelper.equals(m_ssid, m_oldSsid) &&
			CompareHelper.equalsValueTo(on, m_oldEnabled)) {
			//nothing to do.
			return Promise.when(null);
		}
		// When switching on, the service must report TRUE or the promise fails with a null reason.
		// When switching off, the reported result is ignored.
		return configurePersonalNetwork(Boolean.TRUE.equals(m_deviceWiFiOn), m_ssid, m_pwd).then(result -> {
			if (Boolean.TRUE.equals(m_deviceWiFiOn) && !Boolean.TRUE.equals(result)) {
				return Promise.failure(null);
			}
			return null;
		}, Promise.emptyFailureHandler());
	}

	@Override
	public Promise<Object, ?> cancel() {
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> setup() {
		// Without a service nothing can be loaded, so setup rejects with a message instead of
		// showing an empty form.
		if (m_service == null) {
			return Promise.failure("Can't configure device WiFi settings");
		}

		// The results are read by position, so the array order (name, password, enabled) must
		// match the indexes and casts below.
		return Promise.all(Arrays.asList(new Promise[] {getPersonalNetworkName(), getPersonalNetworkPassword(), isPersonalNetworkEnabled()})).then(result -> {
			String personalNetworkName = (String) result.get(0);
			String personalNetworkPassword = (String) result.get(1);
			// An empty name leaves create mode: m_oldSsid stays null and the default title
			// remains.
			if (!StringHelper.isEmpty(personalNetworkName)) {
				setSsid(personalNetworkName);
				m_oldSsid = personalNetworkName;

				title = I18N.translate("n4.applications.settings.network.deviceWifiVC.edit.title");
				m_editMode = true;
			}
			// Both password fields are prefilled, so an unchanged form passes the repeat-match
			// check in canConfirm().
			if (!StringHelper.isEmpty(personalNetworkPassword)) {
				setPwd(personalNetworkPassword);
				setRepeatedPwd(personalNetworkPassword);
				m_old_password = personalNetworkPassword;
			}
			// Only an explicit TRUE turns the checkbox on; otherwise the snapshot records FALSE
			// and m_deviceWiFiOn keeps its current value, initially null.
			if (Boolean.TRUE.equals(result.get(2))) {
				setDeviceWiFiOn(Boolean.TRUE);
				m_oldEnabled = Boolean.TRUE;
			} else {
				m_oldEnabled = Boolean.FALSE;
			}
			return null;
		}, Promise.emptyAllAnyFailureHandler());
	}

	/**
	 * Resolves with the service's success flag and rejects with the reported exception. If the
	 * service returns false, meaning it did not accept the request, it rejects at once with the
	 * general error.
	 */
	private Promise<Boolean, ?> configurePersonalNetwork(boolean personalNetworkEnabled, String personalNetworkName, String personalNetworkPassword) {
		return new Promise<>(new Promise.PromiseExecutor<Boolean, Object>() {

			@Override
			public void execute(final Promise<Boolean, Object> promise, final Promise.PromiseFunction<Boolean> resolve, final Promise.PromiseFunction<Object> reject) {
				if (!m_service.configurePersonalNetwork(new N4NetworkConfigurationServiceCallback() {

					@Override
					public void setPersonalNetworkConfigured(boolean result) {
						resolve.call(result ? Boolean.TRUE : Boolean.FALSE);
					}

					@Override
					public void handleException(Exception e) {
						reject.call(e);
					}
				}, personalNetworkEnabled, personalNetworkName, personalNetworkPassword)) {
					reject.call(N4NetworkConfigurationBase.getGeneralError());
				}
			}
		});
	}

	/**
	 * Same wrapping pattern: the callback's name resolves the promise, an exception rejects it,
	 * and a refused call rejects with the general error.
	 */
	private Promise<String, ?> getPersonalNetworkName() {
		return new Promise<>(new Promise.PromiseExecutor<String, Object>() {

			@Override
			public void execute(final Promise<String, Object> promise, final Promise.PromiseFunction<String> resolve, final Promise.PromiseFunction<Object> reject) {
				if (!m_service.getPersonalNetworkName(new N4NetworkConfigurationServiceCallback() {

					@Override
					public void setPersonalNetworkName(String personalNetworkName) {
						resolve.call(personalNetworkName);
					}

					@Override
					public void handleException(Exception e) {
						reject.call(e);
					}
				})) {
					reject.call(N4NetworkConfigurationBase.getGeneralError());
				}
			}
		});
	}

	/**
	 * Uses the same pattern to read the stored password, rejecting with the general error if the
	 * service refuses the request.
	 */
	private Promise<String, ?> getPersonalNetworkPassword() {
		return new Promise<>(new Promise.PromiseExecutor<String, Object>() {

			@Override
			public void execute(final Promise<String, Object> promise, final Promise.PromiseFunction<String> resolve, final Promise.PromiseFunction<Object> reject) {
				if (!m_service.getPersonalNetworkPassword(new N4NetworkConfigurationServiceCallback() {

					@Override
					public void setPersonalNetworkName(String password) {
						resolve.call(password);
					}

					@Override
					public void handleException(Exception e) {
						reject.call(e);
					}
				})) {
					reject.call(N4NetworkConfigurationBase.getGeneralError());
				}
			}
		});
	}

	/**
	 * Boxes the reported flag into Boolean.TRUE or Boolean.FALSE, so setup() can test it with
	 * Boolean.TRUE.equals.
	 */
	private Promise<Boolean, ?> isPersonalNetworkEnabled() {
		return new Promise<>(new Promise.PromiseExecutor<Boolean, Object>() {

			@Override
			public void execute(final Promise<Boolean, Object> promise, final Promise.PromiseFunction<Boolean> resolve, final Promise.PromiseFunction<Object> reject) {
				if (!m_service.isPersonalNetworkEnabled(new N4NetworkConfigurationServiceCallback() {

					@Override
					public void setPersonalNetworkEnabled(boolean result) {
						resolve.call(result ? Boolean.TRUE : Boolean.FALSE);
					}

					@Override
					public void handleException(Exception e) {
						reject.call(e);
					}
				})) {
					reject.call(N4NetworkConfigurationBase.getGeneralError());
				}
			}
		});
	}
}
