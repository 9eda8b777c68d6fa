/*
 * Holds whether mobile data is available and whether it is enabled, both fetched from the
 * factory's mobile data configuration service, and builds a page with one switch bound to
 * useMobileData. setup asks for availability first and asks for the enabled state only when
 * availability is TRUE; if mobile data is enabled it also requests the connection state, which is
 * forwarded to the handler. Moving the switch does not store the value: it queues an
 * enableMobileData call, and the state is stored only when the service callback reports it. Each
 * setUseMobileData pushes both flags to the handler and refreshes the description through the UI
 * controller.
 */
package com.n4.framework.ui.businesscomponents.controller.network;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4MobileDataConfigurationService;
import com.n4.framework.factory.N4MobileDataConfigurationServiceCallback;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.I18N;

import java.util.Collections;

public class N4NetworkSettingsMobileDataContent extends N4Object
{
	private static final long serialVersionUID = 7288764387140855799L;

	private N4NetworkSettingsMobileDataContentHandler m_handler;

	/**
	 * Set by dispose; after that, connection state results are no longer forwarded to the handler.
	 */
	private boolean m_disposed;

	/**
	 * Becomes true on the first connection state request and is not cleared here, so later
	 * requests see it as true.
	 */
	private boolean m_requestRunning;

	private InputFieldSet m_mobileDataFieldSet;
	private BooleanInputField m_mobileDataField;

	private UIController m_uiController;

	private boolean m_ftu;

	/**
	 * May be null, in which case every request method returns a failure carrying the general
	 * error.
	 */
	N4MobileDataConfigurationService m_service;

	/**
	 * Null until the service reports a value; updateDescription treats null the same as FALSE.
	 */
	private Boolean m_mobileDataAvailable;

	private Boolean m_useMobileData;

	public N4NetworkSettingsMobileDataContent(N4NetworkSettingsMobileDataContentHandler handler, UIController uiController, boolean ftu)
	{
		m_handler = handler;
		m_uiController = uiController;
		m_ftu = ftu;
		m_service = N4Factory.getInstance().getMobileDataConfigurationService();
	}

	public void setMobileDataAvailable(Boolean mobileDataAvailable)
	{
		checkImmutable();
		checkAndSetChangedValue("mobileDataAvailable", m_mobileDataAvailable, mobileDataAvailable, v -> m_mobileDataAvailable = v);
	}

	public Boolean getMobileDataAvailable()
	{
		return m_mobileDataAvailable;
	}

	public void setUseMobileData(Boolean useMobileData)
	{
		checkImmutable();
		checkAndSetChangedValue("useMobileData", m_useMobileData, useMobileData, v -> m_useMobileData = v);
		// This setter, unlike setMobileDataAvailable, also pushes both flags to the handler and
		// rebuilds the description, routed through N4UISyncWithUIThread with the UI controller.
		N4UISyncWithUIThread.syncWithUIThread(m_uiController, () -> updateDescriptionAndContext());
	}

	public Boolean getUseMobileData()
	{
		return m_useMobileData;
	}

	public Promise<Void, ?> setup()
	{
		return requestMobileDataEnabled();
	}
	
	public void dispose()
	{
		m_disposed = true;
	}

	/**
	 * Makes two service calls in sequence: the second promise is created only inside the then of
	 * the first, so the enabled state is never asked for before availability is known.
	 */
	private Promise<Void, ?> requestMobileDataEnabled()
	{
		var service = m_service;
		if (service != null)
		{
			var self = this;

			final var m = new Promise<>(new Promise.PromiseExecutor<Void, Object>()
			{
				@Override
				public void execute(Promise<Void, Object> promise, Promise.PromiseFunction<Void> resolve, Promise.PromiseFunction<Object> reject)
				{
					boolean handlerExecuted = service.isMobileDataAvailable(new N4MobileDataConfigurationServiceCallback()
					{
						@Override
						public void setMobileDataAvailable(boolean mobileDataAvailable)
						{
							self.setMobileDataAvailable(mobileDataAvailable);
							resolve.call(null);
						}

						@Override
						public void handleException(Exception e)
						{
							reject.call(e);
						}
					});

					// A false return from the service means the callback will not run, so the
					// promise is rejected here to make sure it still settles.
					if (!handlerExecuted)
					{
						reject.call(N4NetworkConfigurationBase.getGeneralError());
					}
				}
			});

			return m.then(v ->
			{
				// Example: availability FALSE or null returns null at once, so the enabled state
				// is not queried and useMobileData keeps its old value.
				if (Boolean.TRUE.equals(getMobileDataAvailable()))
				{
					final var m2 = new Promise<>(new Promise.PromiseExecutor<Void, Object>()
					{
						@Override
						public void execute(Promise<Void, Object> promise, Promise.PromiseFunction<Void> resolve, Promise.PromiseFunction<Object> reject)
						{
							boolean handlerExecuted = m_service.isMobileDataEnabled(new N4MobileDataConfigurationServiceCallback()
							{
								@Override
								public void setMobileDataEnabled(boolean enabled)
								{
									self.setUseMobileData(enabled);
									if (enabled)
									{
										// The connection state is requested only when mobile data
										// is on; its promise is not awaited before this one
										// resolves.
										requestMobileDataConnectionState();
									}
									resolve.call(null);
								}

								@Override
								public void handleException(Exception e)
								{
									reject.call(e);
								}
							});

							if (!handlerExecuted)
							{
								reject.call(N4NetworkConfigurationBase.getGeneralError());
							}
						}
					});

					return m2;
				}
				return null;
			}, Promise.emptyFailureHandler());
		}
		else
		{
			return Promise.failure(N4NetworkConfigurationBase.getGeneralError());
		}
	}
	
	/**
	 * Asks the service to switch mobile data on or off. The stored state comes from the value the
	 * callback reports, not from the requested enable, and a connection state request always
	 * follows.
	 */
	private Promise<Void, ?> handleUseMobileDataChanged(boolean enable)
	{
		var service = m_service;
		if (service != null)
		{
			final var self = this;

			final var m = new Promise<>(new Promise.PromiseExecutor<Void, Object>()
			{
				@Override
				public void execute(Promise<Void, Object> promise, Promise.PromiseFunction<Void> resolve, Promise.PromiseFunction<Object> reject)
				{
					boolean handlerExecuted = service.enableMobileData(new N4MobileDataConfigurationServiceCallback()
					{
						@Override
						public void setMobileDataEnabled(boolean enabled)
						{
							self.setUseMobileData(enabled);
							requestMobileDataConnectionState();
							resolve.call(null);
						}

						@Override
						public void handleException(Exception e)
						{
							reject.call(e);
						}
					}, enable);

					if (!handlerExecuted)
					{
						reject.call(N4NetworkConfigurationBase.getGeneralError());
					}
				}
			});

			return m;
		}
		else
		{
			return Promise.failure(N4NetworkConfigurationBase.getGeneralError());
		}
	}
	
	final Promise<Void, ?> requestMobileDataConnectionState()
	{
		var service = m_service;
		if (service != null)
		{
			// The earlier flag is captured before it is set, so the callback can tell whether this
			// was the first request.
			boolean requestRunning = m_requestRunning;
			m_requestRunning = true;

			final var m = new Promise<>(new Promise.PromiseExecutor<Void, Object>()
			{
				@Override
				public void execute(Promise<Void, Object> promise, Promise.PromiseFunction<Void> resolve, Promise.PromiseFunction<Object> reject)
				{
					boolean handlerExecuted = service.getNetworkConnectionState(new N4MobileDataConfigurationServiceCallback()
					{
						@Override
						public boolean setMobileConnectionState(ConnectionState connectionState, SignalLevel signalLevel)
						{
							var self = N4NetworkSettingsMobileDataContent.this;
							if (!self.m_disposed)
							{
								// After dispose the handler is skipped, but resolve still runs so
								// the promise settles.
								self.m_handler.updateConnectionState(connectionState, signalLevel);
							}

							resolve.call(null);
							// Example: on the first request, if not disposed, this returns true;
							// on any later request, or once disposed, it returns false.
							return (!self.m_disposed && !requestRunning);
						}

						@Override
						public void handleException(Exception e)
						{
							reject.call(e);
						}
					});

					if (!handlerExecuted)
					{
						reject.call(N4NetworkConfigurationBase.getGeneralError());
					}
				}
			});

			return m;
		}
		else
		{
			return Promise.failure(N4NetworkConfigurationBase.getGeneralError());
		}
	}
	
	public DetailContent getContent()
	{
		// The field set and the field are kept in members so that updateDescription can change
		// them later; each call replaces them with new instances.
		var mobileDataFieldSet = m_mobileDataFieldSet = new InputFieldSet();

		var mobileDataField = m_mobileDataField = new BooleanInputField();
		mobileDataField.label = I18N.translate("n4.applications.settings.network.flowController.step.mobileData.booleanField.label");
		// The setter does not store v: it queues handleUseMobileDataChanged(v) on asyncUI and
		// returns false. The switch therefore follows useMobileData only once the service callback
		// has called setUseMobileData.
		mobileDataField.binding = Bindings.bidiBindComputed(this, c -> (Boolean)c.get("useMobileData"), (c, v) ->
		{
			m_uiController.asyncUI.execute(() -> handleUseMobileDataChanged(v), null);
			return false;
		});
		mobileDataFieldSet.addField(mobileDataField);

		// Sets the description and access limitation for the current state before the page is
		// returned.
		updateDescription();

		var contentPage = new DetailContent();

		contentPage.addSection(new InputSection(Collections.singletonList(mobileDataFieldSet)));

		return contentPage;
	}

	private void updateDescriptionAndContext()
	{
		m_handler.updateMobileData(getMobileDataAvailable(), getUseMobileData());
		updateDescription();
	}
	
	private void updateDescription()
	{
		String md;
		// Only a TRUE availability makes the switch editable; FALSE or null makes it read-only and
		// shows the not-available text whatever the use flag holds.
		if (Boolean.TRUE.equals(getMobileDataAvailable()))
		{
			if (m_mobileDataField != null)
			{
				m_mobileDataField.setAccessLimitation(AccessLimitation.NO);
			}
			if (Boolean.TRUE.equals(getUseMobileData()))
			{
				md = I18N.translate("n4.applications.settings.network.flowController.step.mobileData.status.availableEnabled");
			}
			else
			{
				md = I18N.translate("n4.applications.settings.network.flowController.step.mobileData.status.availableDisabled");
			}
		}
		else
		{
			if (m_mobileDataField != null)
			{
				m_mobileDataField.setAccessLimitation(AccessLimitation.READ_ONLY);
			}
			md = I18N.translate("n4.applications.settings.network.flowController.step.mobileData.status.notAvailable");
		}

		var fs = m_mobileDataFieldSet;
		if (fs != null)
		{
			fs.setDescription(new StructuredText(md));
		}
	}

	/**
	 * This content does not support copying; every clone request throws.
	 */
	@Override
	protected N4Object _createClone(int depth)
	{
		throw new IllegalCloneCopyCallException(this.getClass(), depth);
	}
}
