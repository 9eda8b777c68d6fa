/*
 * Builds a one-section form whose seven fields are bound two-way to m_configuration, so each edit
 * is written to that object straight away. The proxy type field uses this controller as its
 * selection delegate, which passes the chosen ProxyType through unchanged. canConfirm checks the
 * bound values each time it is asked. confirm passes that same object, already holding every edit,
 * to the optional handler and resolves with it. setup and cancel resolve at once, without loading
 * or writing anything.
 */
package com.n4.framework.ui.businesscomponents.controller.network;

import com.n4.framework.async.Promise;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui_api.app.controllers.views.edit.EditViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.BindingsHelper;
import com.n4.framework.ui_api.ui.content.EditViewContent;
import com.n4.framework.ui_api.ui.content.LightFormContent;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fields.input.PasswordInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.Consumer;

/**
 * Edits a copy of a proxy configuration: the proxy type, the server and port of a manual proxy,
 * the PAC URL of an automatic one, and the optional credentials. Confirming hands the copy to the
 * confirm handler; cancelling leaves the given configuration untouched.
 */
public class N4ProxyConfigurationEditor extends EditViewController
	implements SelectionInputFieldDelegate<SelectionInputField<ProxyType, ProxyType>, ProxyType, ProxyType>
{
	private static final long serialVersionUID = -1922336214315529846L;

	/**
	 * Every label key is this prefix plus the field's name and ".label"; for example, the server
	 * field reads RESOURCE_PREFIX + "server.label".
	 */
	private static final String RESOURCE_PREFIX = "n4.applications.settings.network.flowController.step.ethernet.proxy.";

	/**
	 * The object the form's bindings write into; the configuration passed in is never bound
	 * itself, only used to build this one.
	 */
	private final N4ProxyConfiguration m_configuration;
	/**
	 * May be null, in which case confirm only resolves with the edited object.
	 */
	private final Consumer<N4ProxyConfiguration> m_confirmHandler;

	/**
	 * A null configuration starts a new manual one.
	 */
	public N4ProxyConfigurationEditor(N4ProxyConfiguration configuration, Consumer<N4ProxyConfiguration> confirmHandler)
	{
		m_configuration = (configuration != null) ? new N4ProxyConfiguration(configuration) : new N4ProxyConfiguration();
		m_confirmHandler = confirmHandler;
		title = I18N.translate(RESOURCE_PREFIX + "label");
	}

	@Override
	public EditViewContent getContent(ContentUICapabilities capabilities)
	{
		SingleSelectionInputField<ProxyType, ProxyType> proxyType = new SingleSelectionInputField<ProxyType, ProxyType>();
		proxyType.label = I18N.translate(RESOURCE_PREFIX + "proxyType.label");
		proxyType.binding = Bindings.bidiBind(m_configuration, "proxyType");
		proxyType.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
		// All ProxyType constants are offered in declaration order, as a list fixed when the
		// content is built.
		proxyType.options = Bindings.bindConstant(Arrays.asList(ProxyType.values()));
		// Chosen options come back through convertToValue below.
		proxyType.delegate = this;

		TextInputField server = new TextInputField();
		server.label = I18N.translate(RESOURCE_PREFIX + "server.label");
		server.binding = Bindings.bidiBind(m_configuration, "server");

		NumericInputField port = new NumericInputField();
		port.label = I18N.translate(RESOURCE_PREFIX + "port.label");
		// The port is stored as a Long; "#" shows it without grouping.
		port.binding = BindingsHelper.long2BigDecimalBinding(m_configuration, "port");
		port.format = NumberFormat.getNumberFormat("#", null);

		TextInputField pacURL = new TextInputField();
		pacURL.label = I18N.translate(RESOURCE_PREFIX + "pacURL.label");
		pacURL.binding = Bindings.bidiBind(m_configuration, "pacURL");

		BooleanInputField requiresAuthentication = new BooleanInputField();
		requiresAuthentication.label = I18N.translate(RESOURCE_PREFIX + "requiresAuthentication.label");
		requiresAuthentication.binding = Bindings.bidiBind(m_configuration, "requiresAuthentication");

		TextInputField userName = new TextInputField();
		userName.label = I18N.translate(RESOURCE_PREFIX + "userName.label");
		userName.binding = Bindings.bidiBind(m_configuration, "userName");

		PasswordInputField password = new PasswordInputField();
		password.label = I18N.translate(RESOURCE_PREFIX + "password.label");
		password.binding = Bindings.bidiBind(m_configuration, "password");

		// All seven fields are always shown in this order, whatever the proxy type; only
		// canConfirm decides which of them must be filled.
		InputFieldSet fieldSet = new InputFieldSet(Arrays.<InputField>asList(proxyType, server, port, pacURL, requiresAuthentication, userName, password));
		return new LightFormContent(Collections.singletonList(new InputSection(Collections.singletonList(fieldSet))));
	}

	/**
	 * The configuration is given, so there is nothing to load.
	 */
	@Override
	public Promise<Void, ?> setup()
	{
		// Resolves at once, so the view can build its content without waiting.
		return Promise.when((Void) null);
	}

	@Override
	public Promise<ProxyType, ?> convertToValue(SelectionInputField<ProxyType, ProxyType> inputField, ProxyType option)
	{
		// Option and value are the same ProxyType, so the chosen option is stored as it is, with
		// no lookup.
		return Promise.when(option);
	}

	/**
	 * A manual proxy needs its server, an automatic one its PAC URL, and credentials, when asked
	 * for, need a user name.
	 */
	@Override
	public boolean canConfirm()
	{
		// Trace: MANUAL with server "proxy.local" and requiresAuthentication null passes both type
		// checks and returns true, because null counts as not required. AUTOMATIC with an empty
		// PAC URL returns false at the third check. A null type matches none of the type checks
		// and is judged on the credentials alone.
		ProxyType proxyType = m_configuration.getProxyType();
		if (ProxyType.NONE == proxyType)
			return true;
		if (ProxyType.MANUAL == proxyType && StringHelper.isEmpty(m_configuration.getServer()))
			return false;
		if (ProxyType.AUTOMATIC == proxyType && StringHelper.isEmpty(m_configuration.getPacURL()))
			return false;
		// Boolean.TRUE.equals treats null like false, so a missing flag never demands a user name;
		// the password is not checked at all.
		return !Boolean.TRUE.equals(m_configuration.getRequiresAuthentication()) || !StringHelper.isEmpty(m_configuration.getUserName());
	}

	@Override
	public Promise<Object, ?> confirm()
	{
		// The handler receives m_configuration itself, holding every edit made through the
		// bindings.
		if (m_confirmHandler != null)
			m_confirmHandler.accept(m_configuration);
		return Promise.when((Object) m_configuration);
	}

	@Override
	public Promise<Object, ?> cancel()
	{
		// Resolves with null and calls no handler, so the configuration passed in keeps its
		// values.
		return Promise.when((Object) null);
	}
}
