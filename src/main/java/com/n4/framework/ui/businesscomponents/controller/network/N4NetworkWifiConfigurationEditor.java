/*
 * Loads, shows and writes back the WiFi network interface configuration through the network
 * configuration service that the factory provides. The shared N4NetworkConfigurationBase holds the
 * edited values: setup() stores the configuration read from the service into it, getContent()
 * renders its field sets, and confirm() reads it back. confirm() first sends the configuration.
 * Unless the reported status is NOT_CONNECTED, it then asks the service to renew the lease before
 * the chain settles. A missing service, a request the service refuses to accept, and an exception
 * reported through a callback each reject the returned promise.
 */
package com.n4.framework.ui.businesscomponents.controller.network;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4NetworkConfigurationService;
import com.n4.framework.factory.N4NetworkConfigurationServiceCallback;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceConfiguration;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceConfigurationStatus;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceStatus;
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
 * Class to configure the WLAN network obligations.
 * 
 */
public class N4NetworkWifiConfigurationEditor
    extends EditViewController
{

    /**
     * default serial version UUID
     */
    private static final long     serialVersionUID = 5251887326600871704L;

    /**
     * Network configuration business logic.
     */
    private N4NetworkConfigurationBase m_base = new N4NetworkConfigurationBase(this);

    /**
     * Fetched once when the editor is constructed. It may be null, and both setup() and confirm()
     * test for that before any call and reject with the general error instead.
     */
    N4NetworkConfigurationService m_service = N4Factory.getInstance().getNetworkConfigurationService();

    /**
     * @param contentUICapabilities - Contains platform specific information like screen size for generating an adequate
     *            content.
     * @return a {@link EditViewContent} instance for editing the network configuration.
     * @see com.n4.framework.ui_api.app.controllers.views.edit.EditViewController#getContent(com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities)
     */
    @Override
    public EditViewContent getContent( final ContentUICapabilities contentUICapabilities)
    {
        // The input section comes first and the anchor section second. Both field sets come from
        // m_base, so they show whatever configuration the setup() callback last stored there.
        return new LightFormContent(
                                    Arrays.asList(new TitledSection[] {
                                                  new InputSection(Collections.singletonList(this.m_base.getInputFieldSet())),
                                                  new OutputSection(Collections.singletonList(this.m_base.getAnchorFieldSet()))}));
    }

    /**
     * <p>
     * Writes the edited network configuration to the network configuration service.
     * </p>
     * @return a promise
     * @see com.n4.framework.ui_api.app.controllers.views.edit.EditViewController#confirm()
     */
    @Override
    public Promise<Object, ?> confirm() 
    {
        //if content has no changes to a previous content no interaction with the network configuration service is necessary
        if (!this.m_base.isSettingsChanges())
        {
            // Settles at once with null and makes no call to the service, so saving an unchanged
            // form never reconfigures or renews the interface.
            return Promise.when((Object) null);
        }

        // content has changes
        final NetworkInterfaceConfiguration configuration = this.m_base._getNetworkConfiguration();

        // The configuration is taken from the base before the promise is built, so the executor
        // sends the values present when confirm() was called. The then-stage below only runs after
        // this first promise resolves.
        return new Promise<Object,Object>(new Promise.PromiseExecutor<Object, Object>()
        {
            // Settles the promise in one of two ways: later through the service callback, or
            // immediately when the request cannot be sent.
            @Override
            public void execute( final Promise<Object,Object> promise, //
                final Promise.PromiseFunction<Object> resolve, //
                final Promise.PromiseFunction<Object> reject)
            {
                // A null service short-circuits the condition, so configureNetworkInterface is
                // never called on null. A false return means the request was not accepted, and
                // that case rejects with the general error just like a missing service. When the
                // call returns true, the callback settles the promise later.
                if (N4NetworkWifiConfigurationEditor.this.m_service == null || //
                    !N4NetworkWifiConfigurationEditor.this.m_service.configureNetworkInterface(//
                                                                                               new N4NetworkConfigurationServiceCallback()
                                                                                               {

                                                                                                   /*
                                                                                                    * (non-Javadoc)
                                                                                                    * @see com.n4.framework.factory.N4NetworkConfigurationServiceCallback#setNetworkStatus(com.n4.framework.ui.businesscomponents.controller.network.NetworkType,
                                                                                                    * com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceConfigurationStatus)
                                                                                                    */
                                                                                                          @Override
                                                                                                          public void setNetworkStatus(final NetworkType networkType,//
                                                                                                                                       final NetworkInterfaceConfigurationStatus status)
                                                                                                          {
                                                                                                              // Resolves with the reported status object, so the
                                                                                                              // following then-handler can test its getStatus()
                                                                                                              // value.
                                                                                                              resolve.call(status);
                                                                                                          }

                                                                                                          /*
                                                                                                           * (non-Javadoc)
                                                                                                           * @see com.n4.framework.factory.N4NetworkConfigurationServiceCallback#handleException(java.lang.Exception)
                                                                                                           */
                                                                                                          @Override
                                                                                                          public void handleException(final Exception exception)
                                                                                                          {
                                                                                                              // The service's exception is passed to the rejection
                                                                                                              // unchanged.
                                                                                                              reject.call(exception);
                                                                                                          }
                                                                                                      },
                                                                                               NetworkType.WIFI,
                                                                                               configuration))
                {
                    // Reached when no service exists or the configure request was refused. Either
                    // way, no callback will ever settle this promise, so it must be rejected here.
                    reject.call(N4NetworkConfigurationBase.getGeneralError());
                }
            }

        }).then(//
                // interface is configured
                result ->
            {
                    // renew the lease unless the interface is not connected
                    if ((result instanceof NetworkInterfaceConfigurationStatus) && //
                        NetworkInterfaceStatus.NOT_CONNECTED != ((NetworkInterfaceConfigurationStatus) result).getStatus())
                    {
                        // Only a NetworkInterfaceConfigurationStatus whose status is not
                        // NOT_CONNECTED gets here. A NOT_CONNECTED status, or a null or non-status
                        // result, skips the renewal and the handler returns Boolean.FALSE instead.
                        // For example, a status of NOT_CONNECTED yields FALSE without any lease
                        // request.
                        return new Promise<Object, Object>(new Promise.PromiseExecutor<Object, Object>()
                        {
                            // m_service is not tested for null here. This stage runs only after
                            // configureNetworkInterface was called on it and its callback
                            // resolved. The true argument is passed to renewLease together with
                            // the WIFI type.
                            @Override
                            public void execute( final Promise<Object, Object> promise, //
                                                 final Promise.PromiseFunction<Object> resolve, //
                                                 final Promise.PromiseFunction<Object> reject)
                            {
                                // request a lease renewal for the network
                                if (!N4NetworkWifiConfigurationEditor.this.m_service//
                                                                                .renewLease(new N4NetworkConfigurationServiceCallback()
                                                                                            {

                                                                                                /*
                                                                                                 * (non-Javadoc)
                                                                                                 * @see com.n4.framework.factory.N4NetworkConfigurationServiceCallback#setNetworkStatus(com.n4.framework.ui.businesscomponents.controller.network.NetworkType,
                                                                                                 * com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceConfigurationStatus)
                                                                                                 */
                                                                                                    @Override
                                                                                                    public void setNetworkStatus(final NetworkType networkType,//
                                                                                                                                 final NetworkInterfaceConfigurationStatus status)
                                                                                                    {
                                                                                                        // Resolves with the status from the configure step,
                                                                                                        // captured as result, not with the status reported
                                                                                                        // for the renewal. The chain's value therefore still
                                                                                                        // describes the configuration outcome.
                                                                                                        resolve.call(result);
                                                                                                    }

                                                                                                    /*
                                                                                                     * (non-Javadoc)
                                                                                                     * @see com.n4.framework.factory.N4NetworkConfigurationServiceCallback#handleException(java.lang.Exception)
                                                                                                     */
                                                                                                    @Override
                                                                                                    public void handleException(final Exception exception)
                                                                                                    {
                                                                                                        // A renewal failure rejects this inner promise with
                                                                                                        // the service's exception.
                                                                                                        reject.call(exception);
                                                                                                    }
                                                                                                },
                                                                                             NetworkType.WIFI,
                                                                                             true))
                                {
                                    // request could not be sent
                                    reject.call(N4NetworkConfigurationBase.getGeneralError());
                                }
                            }
                        });
                    }
                    // interface is not connected
                    return Boolean.FALSE;
            }, Promise.emptyFailureHandler());
    }

    /**
     * @return is resolved with {@code null}
     * @see com.n4.framework.ui_api.app.controllers.views.edit.EditViewController#cancel()
     */
    @Override
    public Promise<Object, ?> cancel() 
    {
        // Nothing is sent to the service, and the values held in m_base are left as they are.
        return Promise.when((Object) null);
    }

    /**
     * @return loads configuration from device asynchronously
     * @see com.n4.framework.ui_api.app.controllers.views.edit.EditViewController#setup()
     */
    @Override
    public Promise<Void, ?> setup() 
    {
        // Resolves without a value once the current WiFi configuration has been stored in the
        // base. It rejects if the configuration cannot be read.
        return new Promise<Void,Object>(new Promise.PromiseExecutor<Void, Object>()
        {
            // Follows the same pattern as confirm(): either the callback settles the promise, or
            // it is rejected immediately when the request cannot be made.
            @Override
            public void execute( final Promise<Void,Object> promise, //
                final Promise.PromiseFunction<Void> resolve, //
                final Promise.PromiseFunction<Object> reject)
            {
                // The service is asked only for the WIFI interface's configuration. A null service
                // or a false return, meaning the request was not accepted, falls through to the
                // general error below.
                if (N4NetworkWifiConfigurationEditor.this.m_service == null || //
                    !N4NetworkWifiConfigurationEditor.this.m_service.getConfigNetworkInterface(new N4NetworkConfigurationServiceCallback()
                    {
                        /*
                         * (non-Javadoc)
                         * @see com.n4.framework.factory.N4NetworkConfigurationServiceCallback#setNetworkConfiguration(com.n4.framework.ui.businesscomponents.controller.network.NetworkType,
                         * com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceConfiguration)
                         */
                        @Override
                        public void setNetworkConfiguration(final NetworkType type,//
                                                            final NetworkInterfaceConfiguration networkConfiguration)
                        {
                            // The configuration is stored before resolving, so content built after
                            // setup() completes, and a later confirm(), both work on the values
                            // read from the device.
                            N4NetworkWifiConfigurationEditor.this.m_base._setNetworkConfiguration(networkConfiguration);
                            // Resolves with null, because this promise carries no value; it only
                            // signals that loading has finished.
                            resolve.call((Void) null);
                        }

                        /*
                         * (non-Javadoc)
                         * @see com.n4.framework.factory.N4NetworkConfigurationServiceCallback#handleException(java.lang.Exception)
                         */
                        @Override
                        public void handleException(final Exception exception)
                        {
                            // A read failure rejects setup() with the exception reported by the
                            // service.
                            reject.call(exception);
                        }

                    }, NetworkType.WIFI))
                {
                    // Rejects immediately because no callback will arrive for a request that was
                    // never sent.
                    reject.call(N4NetworkConfigurationBase.getGeneralError());
                }
            }

        });
    }

    /**
     * @return always {@code true}
     */
    @Override
    public boolean canConfirm()
    {
        // Confirm is always enabled. An unchanged form is handled inside confirm(), which then
        // resolves at once without calling the service.
        return true;
    }
}
