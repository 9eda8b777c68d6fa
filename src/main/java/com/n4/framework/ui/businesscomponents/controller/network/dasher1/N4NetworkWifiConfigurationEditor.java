/*
 * Edits the wifi network interface configuration in a light form, with one input and one output
 * section whose field sets both come from the N4NetworkConfigurationBase helper. setup asks the
 * network configuration service for the current wifi configuration and stores it in the helper.
 * confirm sends the helper's configuration back only when the helper reports changes. When the
 * resulting status is anything but NOT_CONNECTED, confirm then asks the service to renew the lease
 * and resolves with the configure status. cancel makes no service call and resolves at once.
 */
package com.n4.framework.ui.businesscomponents.controller.network.dasher1;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4NetworkConfigurationService;
import com.n4.framework.factory.N4NetworkConfigurationServiceCallback;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceConfiguration;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceConfigurationStatus;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceStatus;
import com.n4.framework.ui.businesscomponents.controller.network.NetworkType;
import com.n4.framework.ui_api.app.controllers.views.edit.EditViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.EditViewContent;
import com.n4.framework.ui_api.ui.content.LightFormContent;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.OutputSection;
import com.n4.framework.ui_api.ui.sections.TitledSection;

import java.util.Arrays;
import java.util.Collections;

/**
 * Network configuration controller for the wifi settings.
 */
public class N4NetworkWifiConfigurationEditor extends EditViewController
{
  private static final long serialVersionUID = 5251887326600871704L;

  /**
   * Created with this controller; it holds the form field sets and the configuration that setup
   * fills and confirm reads, so both methods work on the same state.
   */
  private N4NetworkConfigurationBase m_base = new N4NetworkConfigurationBase(this);

  /**
   * The referencing network service
   */
  N4NetworkConfigurationService m_service = N4Factory.getInstance().getNetworkConfigurationService();

  @Override
  public EditViewContent getContent(ContentUICapabilities p_uiCapabilities)
  {
    return new LightFormContent(
      Arrays.<TitledSection> asList(new InputSection(Collections.singletonList(m_base.getInputFieldSet())), new OutputSection(Collections.singletonList(m_base.getAnchorFieldSet()))));
  }

  @Override
  public Promise<Object, ?> confirm()
  {
    // Without changes the promise resolves at once with null and the service is never contacted.
    if (!m_base.isSettingsChanges())
    {
      return Promise.when(null);
    }

    // The configuration is read once, before the promise is built, and the callback captures that
    // value.
    final NetworkInterfaceConfiguration configuration = m_base._getNetworkConfiguration();

    final Promise<Object, Object> promise = new Promise<Object, Object>(new Promise.PromiseExecutor<Object, Object>() {

      @Override
      public void execute(Promise<Object, Object> p_promise, final Promise.PromiseFunction<Object> p_resolve, final Promise.PromiseFunction<Object> p_reject)
      {
        // With no service available the promise is rejected with a RuntimeException instead of
        // never settling.
        if (m_service != null)
        {
          // The returned boolean reports whether the request could be started; false rejects at
          // once. Otherwise the promise settles later, through setNetworkStatus with the reported
          // status or through handleException.
          boolean requestor = m_service.configureNetworkInterface(new N4NetworkConfigurationServiceCallback() {

            @Override
            public void setNetworkStatus(NetworkType p_type, NetworkInterfaceConfigurationStatus p_status)
            {
              p_resolve.call(p_status);
            }

            @Override
            public void handleException(Exception p_exception)
            {
              p_reject.call(p_exception);
            }
          }, NetworkType.WIFI, configuration);

          if (!requestor)
          {
            p_reject.call(new RuntimeException("Can't start SMF client"));
          }
        }
        else
        {
          p_reject.call(new RuntimeException("No network configuration service"));
        }
      }
    });

    // once connected, renew the lease before resolving with the configuration status
    final Promise<Object, ?> secondPromise = promise.then(result -> {
      // Lease renewal happens only for a status result whose status differs from NOT_CONNECTED.
      // For example, if the configure call reports NOT_CONNECTED, no renewal is requested and the
      // chain's value becomes Boolean.FALSE.
      if (result instanceof NetworkInterfaceConfigurationStatus && NetworkInterfaceStatus.NOT_CONNECTED != ((NetworkInterfaceConfigurationStatus) result).getStatus())
      {
        Promise<Object, Object> renewPromise = new Promise<Object, Object>(new Promise.PromiseExecutor<Object, Object>() {

          @Override
          public void execute(Promise<Object, Object> p_promise, final Promise.PromiseFunction<Object> p_resolve, final Promise.PromiseFunction<Object> p_reject)
          {
            // This branch runs only after the configure request succeeded, which required
            // m_service to be non-null when confirm started.
            boolean requestor = m_service.renewLease(new N4NetworkConfigurationServiceCallback() {

              @Override
              public void setNetworkStatus(NetworkType p_type, NetworkInterfaceConfigurationStatus p_status)
              {
                // Resolves with the status from the configure step held in result; the status
                // delivered by the renewal callback is not used.
                p_resolve.call(result);
              }

              @Override
              public void handleException(Exception p_exception)
              {
                p_reject.call(p_exception);
              }
            }, NetworkType.WIFI, true);

            if (!requestor)
            {
              p_reject.call(new RuntimeException("Can't start SMF client"));
            }
          }
        });

        return renewPromise;
      }
      else
      {
        return Boolean.FALSE;
      }
    }, Promise.emptyFailureHandler());

    return secondPromise;
  }

  @Override
  public Promise<Object, ?> cancel()
  {
    // Cancelling makes no service call and leaves the helper's configuration as it is.
    return Promise.when(null);
  }

  @Override
  public Promise<Void, ?> setup()
  {
    Promise<Void, Object> promise = new Promise<Void, Object>(new Promise.PromiseExecutor<Void, Object>() {

      @Override
      public void execute(Promise<Void, Object> p_promise, final Promise.PromiseFunction<Void> p_resolve, final Promise.PromiseFunction<Object> p_reject)
      {
        if (m_service != null)
        {
          // The callback stores the received configuration in the helper before resolving, so
          // anything waiting on setup finds the helper already filled. A false return means the
          // request never started, and the promise is rejected.
          boolean requestor = m_service.getConfigNetworkInterface(new N4NetworkConfigurationServiceCallback() {

            @Override
            public void setNetworkConfiguration(NetworkType p_type, NetworkInterfaceConfiguration p_configuration)
            {
              m_base._setNetworkConfiguration(p_configuration);

              p_resolve.call(null);
            }

            @Override
            public void handleException(Exception p_exception)
            {
              p_reject.call(p_exception);
            }
          }, NetworkType.WIFI);

          if (!requestor)
          {
            p_reject.call(new RuntimeException("Can't start SMF client"));
          }
        }
        else
        {
          p_reject.call(new RuntimeException("No network configuration service"));
        }
      }
    });

    return promise;
  }

  @Override
  public boolean canConfirm()
  {
    // Always allows confirming; confirm itself skips the service call when nothing changed.
    return true;
  }
}
