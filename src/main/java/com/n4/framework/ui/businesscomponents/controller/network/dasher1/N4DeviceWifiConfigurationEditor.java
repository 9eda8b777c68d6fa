/*
 * An edit view that loads and changes the device's own Wi-Fi network: its name, its password and
 * whether it is switched on. setup() asks the network configuration service for the three current
 * values in parallel, copies them into the bound properties and keeps the name and on/off state as
 * a baseline. The form built by getContent binds each input field by property name to the matching
 * getter and setter pair, so user edits land in the m_ fields. canConfirm() checks those fields
 * against the baseline before confirm() sends them back. Each callback-style service call is
 * wrapped in a Promise that the callback settles.
 */
package com.n4.framework.ui.businesscomponents.controller.network.dasher1;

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
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class N4DeviceWifiConfigurationEditor extends EditViewController {

    private static final long                    serialVersionUID = -480331679812666354L;

    /**
     * Fetched once in the constructor; when it is null, setup() fails straight away and none of
     * the service calls are attempted.
     */
    private N4NetworkConfigurationService        m_service;

    private Boolean                              m_deviceWiFiOn;
    private String                               m_ssid;
    private String                               m_pwd;
    private String                               m_repeatedPwd;

    /**
     * Becomes true only when setup() reads a non-empty network name, and changes which branch
     * canConfirm() takes.
     */
    private boolean                              m_editMode;

    /**
     * Baseline values written only by setup() and compared in canConfirm() to spot a change of the
     * on/off state alone.
     */
    private String                               m_oldSsid;
    private Boolean                              m_oldEnabled;

    /**
     * The header message has no dismiss option, so it stays visible for the life of the view.
     */
    N4DeviceWifiConfigurationEditor()
    {
        m_service = N4Factory.getInstance().getNetworkConfigurationService() ;
        title = I18N.translate("n4.applications.settings.network.deviceWifiVC.title");

        final InfoMessage infoMsg = new InfoMessage();

        infoMsg.body = new StructuredText(I18N.translate("n4.applications.settings.network.deviceWifiVC.info"));
        infoMsg.isDismissableByUser = false;
        infoMsg.icon = "info";

        getHeaderArea().showInfo(infoMsg);
    }

    public void setDeviceWiFiOn(Boolean val)
    {
        // The property name passed here matches the binding name used in getContent, and the
        // lambda is what actually stores the new value.
        checkAndSetChangedValue("deviceWiFiOn", m_deviceWiFiOn, val, (newVal) -> m_deviceWiFiOn = newVal);
    }

    public Boolean getDeviceWiFiOn()
    {
        return m_deviceWiFiOn;
    }

    public void setSsid(String newValue)
    {
        checkAndSetChangedValue("ssid",
                                m_ssid,
                                newValue,
                                (newVal) -> m_ssid = newVal);
    }

    public String getSsid()
    {
        return m_ssid;
    }

    public void setPwd(String newValue)
    {
        checkAndSetChangedValue("pwd",
                                m_pwd,
                                newValue,
                                (newVal) -> m_pwd = newVal);
    }

    public String getPwd()
    {
        return m_pwd;
    }

    public void setRepeatedPwd(String newValue)
    {
        checkAndSetChangedValue("repeatedPwd",
                                m_repeatedPwd,
                                newValue,
                                (newVal) -> m_repeatedPwd = newVal);
    }

    public String getRepeatedPwd()
    {
        return m_repeatedPwd;
    }

    @Override
    public EditViewContent getContent(final ContentUICapabilities capabilities)
    {
        final BooleanInputField deviceWiFiOn = new BooleanInputField();
        deviceWiFiOn.label = I18N.translate("n4.applications.settings.network.flowController.step.wifi.booleanField.label");
        // Each binding names a property ("deviceWiFiOn", "ssid", "pwd", "repeatedPwd") that must
        // match a getter and setter pair on this class, or the field cannot read or write its
        // value.
        deviceWiFiOn.binding = Bindings.bidiBind(this, "deviceWiFiOn");

        final TextInputField ssid = new TextInputField();
        ssid.label = I18N.translate("n4.applications.settings.network.deviceWifiVC.ssid.label");
        ssid.prompt = I18N.translate("n4.applications.settings.network.deviceWifiVC.ssid.prompt");
        ssid.callToAction = I18N.translate("n4.applications.settings.network.deviceWifiVC.ssid.callToAction");
        ssid.binding = Bindings.bidiBind(this, "ssid");

        final PasswordInputField pwd = new PasswordInputField();
        pwd.label = I18N.translate("n4.applications.settings.network.deviceWifiVC.password.label");
        pwd.prompt = I18N.translate("n4.applications.settings.network.deviceWifiVC.password.prompt");
        pwd.callToAction = I18N.translate("n4.applications.settings.network.deviceWifiVC.password.callToAction");
        pwd.binding = Bindings.bidiBind(this, "pwd");
        pwd.contextualPrompt = new StructuredText(I18N.translate("n4.applications.settings.network.deviceWifiVC.password.contextualPrompt"));

        final PasswordInputField repeatedPwd = new PasswordInputField();
        repeatedPwd.label = I18N.translate("n4.applications.settings.network.deviceWifiVC.repeatedPassword.label");
        repeatedPwd.prompt = I18N.translate("n4.applications.settings.network.deviceWifiVC.repeatedPassword.prompt");
        repeatedPwd.callToAction = I18N.translate("n4.applications.settings.network.deviceWifiVC.repeatedPassword.callToAction");
        repeatedPwd.binding = Bindings.bidiBind(this, "repeatedPwd");

        // All four fields go into one field set inside one section, and the list order is their
        // display order.
        return new LightFormContent(
                Collections.singleton(
                        new InputSection(Collections.singleton(
                                new InputFieldSet(Arrays.asList(new InputField[]{deviceWiFiOn,
                                                                ssid,
                                                                pwd,
                                                                repeatedPwd}))
                                )
                        )
                )
        );
    }

    @Override
    public boolean canConfirm()
    {
        // In edit mode with an unchanged ssid and no password, only a changed Wi-Fi status can be confirmed.
        if (m_editMode &&
            StringHelper.equals(m_oldSsid, m_ssid) &&
            m_pwd == null)
        {
            // Example: baseline enabled TRUE and the switch set to FALSE gives true; a switch
            // still null (left so when the service reported it off) gives false.
            return m_deviceWiFiOn != null &&
                    m_oldEnabled != null &&
                    !m_deviceWiFiOn.equals(m_oldEnabled);
        }

        // Otherwise a full configuration is required: a non-empty name, a password of at least 8
        // characters, and a repeat that equals it. For example, "abcdefg" (7 characters) is
        // rejected even when both entries match. When setup() loaded a stored password, m_pwd is
        // not null, so this check applies even in edit mode.
        if (StringHelper.isEmpty(m_ssid) ||
            StringHelper.isEmpty(m_pwd) ||
            8 > m_pwd.length() ||
            !StringHelper.equals(m_pwd, m_repeatedPwd))
        {
            return false;
        }

        return true;
    }

    @Override
    public Promise<Object, ?> confirm()
    {
        // A switch that is still null is sent as disabled, because only Boolean.TRUE counts as on.
        return configurePersonalNetwork(Boolean.TRUE.equals(m_deviceWiFiOn),
                                        m_ssid,
                                        m_pwd)
                .then((Boolean result) -> {
                // The service reporting "not configured" becomes a failed promise, so the caller
                // sees the same outcome as for an exception.
                if(Boolean.TRUE.equals(result))
                {
                    return null;
                }
                else
                {
                    return Promise.failure(null);
                }
            }, Promise.emptyFailureHandler());
    }

    @Override
    public Promise<Object, ?> cancel()
    {
        // Nothing is sent to the service on cancel; the promise resolves at once with no value.
        return Promise.when(null);
    }

    @Override
    public Promise<Void, ?> setup()
    {
        if(null == m_service)
            return Promise.failure("Can't configure device WiFi settings");

        // Promise.all keeps list order, so results index 0 is the name, 1 the password and 2 the
        // enabled flag; the casts below rely on that order.
        return Promise.all(Arrays.asList(new Promise[]{getPersonalNetworkName(),
                                         getPersonalNetworkPassword(),
                                         isPersonalNetworkEnabled()}))
                .then((List<?> results) -> {
                    final String name = (String)results.get(0);
                    final String password = (String)results.get(1);

                    // An empty name counts as no existing network: the view keeps the create
                    // title, stays out of edit mode and leaves m_oldSsid null.
                    if(!StringHelper.isEmpty(name))
                    {
                        setSsid(name);
                        m_oldSsid = name;

                        title = I18N.translate("n4.applications.settings.network.deviceWifiVC.edit.title");
                        m_editMode = true;
                    }

                    // Filling both password fields with the stored value lets an unchanged
                    // password pass the match check in canConfirm().
                    if(!StringHelper.isEmpty(password))
                    {
                        setPwd(password);
                        setRepeatedPwd(password);
                    }

                    // When the network is reported off, only the baseline is set to FALSE and the
                    // switch value stays null, so in edit mode confirming needs the user to turn
                    // the switch on.
                    if(Boolean.TRUE.equals(results.get(2)))
                    {
                        setDeviceWiFiOn(Boolean.TRUE);
                        m_oldEnabled = Boolean.TRUE;
                    }
                    else
                    {
                        m_oldEnabled = Boolean.FALSE;
                    }

                    return null;
                }, Promise.emptyAllAnyFailureHandler());
    }

    /**
     * The returned promise resolves with whether the service reports the network as configured,
     * and rejects with the exception passed to the callback.
     */
    private Promise<Boolean, ?> configurePersonalNetwork(final boolean enable, final String ssid, final String pwd)
    {
        return new Promise<Boolean, Object>(new Promise.PromiseExecutor<Boolean, Object>()
        {
            @Override
            public void execute(Promise<Boolean, Object> promise, final Promise.PromiseFunction<Boolean> resolve, final Promise.PromiseFunction<Object> reject)
            {
                // A false return means the service call could not start, so no callback will
                // follow and the promise is rejected right away; otherwise the callback settles it
                // later.
                if (!m_service.configurePersonalNetwork(new N4NetworkConfigurationServiceCallback()
                {
                    @Override
                    public void setPersonalNetworkConfigured(boolean configured)
                    {
                        resolve.call(configured ? Boolean.TRUE : Boolean.FALSE);
                    }

                    @Override
                    public void handleException(Exception t)
                    {
                        reject.call(t);
                    }
                }, enable, ssid, pwd))
                {
                    reject.call(new RuntimeException("Can't start SMF client"));
                }
            }
        });
    }

    /**
     * Resolves with the name the service passes to the callback, which may be empty; setup()
     * treats an empty name as no existing network.
     */
    private Promise<String, ?> getPersonalNetworkName()
    {
        return new Promise<String, Object>(new Promise.PromiseExecutor<String, Object>()
        {
            @Override
            public void execute(Promise<String, Object> promise, final Promise.PromiseFunction<String> resolve, final Promise.PromiseFunction<Object> reject)
            {
                if (!m_service.getPersonalNetworkName(new N4NetworkConfigurationServiceCallback()
                {
                    @Override
                    public void setPersonalNetworkName(String name)
                    {
                        resolve.call(name);
                    }

                    @Override
                    public void handleException(Exception t)
                    {
                        reject.call(t);
                    }
                }))
                {
                    reject.call(new RuntimeException("Can't start SMF client"));
                }
            }
        });
    }

    /**
     * Resolves with the string the service delivers through the callback, and rejects on a
     * callback exception or when the call cannot start.
     */
    private Promise<String, ?> getPersonalNetworkPassword()
    {
        return new Promise<String, Object>(new Promise.PromiseExecutor<String, Object>()
        {
            @Override
            public void execute(Promise<String, Object> promise, final Promise.PromiseFunction<String> resolve, final Promise.PromiseFunction<Object> reject)
            {
                if (!m_service.getPersonalNetworkPassword(new N4NetworkConfigurationServiceCallback()
                {
                    @Override
                    public void setPersonalNetworkName(String password)
                    {
                        resolve.call(password);
                    }

                    @Override
                    public void handleException(Exception t)
                    {
                        reject.call(t);
                    }
                }))
                {
                    reject.call(new RuntimeException("Can't start SMF client"));
                }
            }
        });
    }

    /**
     * Converts the primitive flag into Boolean.TRUE or Boolean.FALSE, so the promise never
     * resolves with null and setup() can compare it with Boolean.TRUE.
     */
    private Promise<Boolean, ?> isPersonalNetworkEnabled()
    {
        return new Promise<Boolean, Object>(new Promise.PromiseExecutor<Boolean, Object>()
        {
            @Override
            public void execute(Promise<Boolean, Object> promise, final Promise.PromiseFunction<Boolean> resolve, final Promise.PromiseFunction<Object> reject)
            {
                if (!m_service.isPersonalNetworkEnabled(new N4NetworkConfigurationServiceCallback()
                {
                    @Override
                    public void setPersonalNetworkEnabled(boolean enable)
                    {
                        resolve.call(enable ? Boolean.TRUE : Boolean.FALSE);
                    }

                    @Override
                    public void handleException(Exception t)
                    {
                        reject.call(t);
                    }
                }))
                {
                    // Same start-failure handling as the other service wrappers, so one failed
                    // read makes the Promise.all in setup() fail as well.
                    reject.call(new RuntimeException("Can't start SMF client"));
                }
            }
        });
    }

}
