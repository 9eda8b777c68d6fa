/*
 * Shared model behind both ethernet settings screens: it reads, edits and applies the wired
 * interface configuration through the network configuration service, and keeps the editable values
 * in an N4NetworkConfigurationBase. setup loads the current configuration into that base.
 * saveConfiguration pushes the edited configuration and, if the interface reports L3_CONFIGURED,
 * renews the lease and reloads the base from the result. renewLease only renews and reloads. Most
 * service callbacks are moved onto the given controller's UI thread before they touch the base or
 * the handler, and connection changes reach the owning screen only through the handler's
 * setConnected.
 */
package com.n4.framework.ui.businesscomponents.controller.network;

import com.n4.framework.async.Promise;
import com.n4.framework.async.Promise.PromiseExecutor;
import com.n4.framework.async.Promise.PromiseFunction;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4NetworkConfigurationService;
import com.n4.framework.factory.N4NetworkConfigurationServiceCallback;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceConfiguration;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceConfigurationStatus;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceStatus;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.OutputSection;
import com.n4.framework.util.N4Log;

import java.util.Arrays;
import java.util.Collections;

public class N4NetworkSettingsEthernetContent extends N4Object {
   private static final long serialVersionUID = 3437337388449107356L;

   /**
    * Used in two ways: to move service callbacks onto the UI thread, and through its asyncUI to
    * run the save and renew requests.
    */
   UIController m_uiController;

   /**
    * Receives connection-state changes; both shown controllers pass themselves here.
    */
   private N4NetworkSettingsEthernetContentHandler m_handler;

   private boolean m_ethernetOn;
   private boolean m_ftu;

   N4NetworkConfigurationService m_service;

   /**
    * Holds the form state (input and anchor field sets) and the change flag that is checked before
    * saving.
    */
   private N4NetworkConfigurationBase m_base;

   /**
    * The service is fetched once from the factory singleton and reused for every request; the base
    * is built on the same UI controller.
    */
   public N4NetworkSettingsEthernetContent(N4NetworkSettingsEthernetContentHandler handler, UIController uiController, boolean ftu) {
      m_handler = handler;
      m_uiController = uiController;
      m_ftu = ftu;
      m_service = N4Factory.getInstance().getNetworkConfigurationService();
      m_base = new N4NetworkConfigurationBase(uiController);
   }

   public void setEthernetOn(boolean ethernetOn) {
      // Goes through the inherited change check, which gets the field name, the old and new value,
      // and a setter that writes the field.
      checkAndSetChangedValue("ethernetOn", m_ethernetOn, ethernetOn, v -> m_ethernetOn = v);
   }

   public boolean getEthernetOn() {
      return m_ethernetOn;
   }

   /**
    * The handler is not called directly but through syncWithUIThread, so it is notified on the UI
    * controller's thread.
    */
   final void setConnectedState(boolean connected) {
      N4UISyncWithUIThread.syncWithUIThread(m_uiController, () -> {
         m_handler.setConnected(connected);
      });
   }

   /**
    * The promise comes from asyncUI.execute; the footer button ignores it, while the step
    * controller chains its next step on it.
    */
   public Promise<Void, ?> saveConfiguration() {
      return m_uiController.asyncUI.execute(() -> internalSaveConfiguration(), null);
   }

   public Promise<Void, ?> internalSaveConfiguration() {
      // Nothing was edited, so the promise resolves at once: no configure call and no lease
      // renewal happen.
      if (!m_base.isSettingsChanges()) {
         return Promise.when(null);
      }
      // The configuration is read once here, before the request starts.
      NetworkInterfaceConfiguration configuration = m_base._getNetworkConfiguration();
      return (new Promise<Boolean, Object>(new PromiseExecutor<Boolean, Object>() {
         @Override
         public void execute(Promise<Boolean, Object> promise, PromiseFunction<Boolean> resolve, PromiseFunction<Object> reject) {
            // A false return means the service did not take the request, and the promise is
            // rejected with the general error.
            if (null != m_service && !m_service.configureNetworkInterface(new N4NetworkConfigurationServiceCallback() {
               @Override
               public void setNetworkStatus(NetworkType networkType, NetworkInterfaceConfigurationStatus status) {
                  N4UISyncWithUIThread.syncWithUIThread(m_uiController, () -> {
                     // The change flag is cleared for any reported status, not only success, so a
                     // second save with no further edits resolves immediately.
                     m_base.resetSettingsChanges();
                     N4Log.i("NETWORK_CABLE", "configureNetworkInterface success: " + status.getStatus());
                     // Resolves true only for L3_CONFIGURED; any other status resolves false and
                     // skips the lease renewal below.
                     resolve.call(NetworkInterfaceStatus.L3_CONFIGURED == status.getStatus());
                  });
               }

               @Override
               public void handleException(Exception exception) {
                  N4UISyncWithUIThread.syncWithUIThread(m_uiController, () -> {
                     N4Log.i("NETWORK_CABLE", "configureNetworkInterface failure: " + exception.toString());
                     setConnected(false);
                     reject.call(exception);
                  });
               }

            }, NetworkType.ETHERNET, configuration)) {
               reject.call(N4NetworkConfigurationBase.getGeneralError());
            }
         }
      })).then(connected -> {
         // Example: with status L3_CONFIGURED the value is true, the log says yes and the chain
         // goes on to renew; any other value logs no and ends the chain with null.
         N4Log.i("NETWORK_CABLE", "configureNetworkInterface connected?: " + (Boolean.TRUE.equals(connected) ? "yes" : "no"));
         // Now check if the settings were applied an the lease is available
         if (!Boolean.TRUE.equals(connected)) {
            return null;
         }
         return new Promise<Boolean, Object>(new PromiseExecutor<Boolean, Object>() {

            @Override
            public void execute(Promise<Boolean, Object> promise, PromiseFunction<Boolean> resolve, PromiseFunction<Object> reject) {
               // Otherwise call the method to renew lease
               if (!m_service.renewLease(new N4NetworkConfigurationServiceCallback() {

                  @Override
                  public void setNetworkStatus(NetworkType networkType, NetworkInterfaceConfigurationStatus status) {
                     N4UISyncWithUIThread.syncWithUIThread(m_uiController, () -> {
                        N4Log.i("NETWORK_CABLE", "renewlease success: " + status.getStatus());
                        // Reloads the base from the configuration carried by the status, so the
                        // form shows what the renewal returned.
                        _setNetworkStatus(status);
                        boolean connected = NetworkInterfaceStatus.L3_CONFIGURED == status.getStatus();
                        // The connected state follows the renewed status, not the earlier
                        // configure result.
                        setConnectedState(connected);
                        resolve.call(null);
                     });

                  }

                  @Override
                  public void handleException(Exception exception) {
                     N4UISyncWithUIThread.syncWithUIThread(m_uiController, () -> {
                        N4Log.i("NETWORK_CABLE", "renewlease failure: " + exception.toString());

                        setConnectedState(false);
                        reject.call(exception);
                     });
                  }

               }, NetworkType.ETHERNET, true)) {
                  reject.call(N4NetworkConfigurationBase.getGeneralError());
               }

            }
         });
      }, Promise.emptyFailureHandler());
   }

   /**
    * Only the configuration is copied out of the status into the base; the status object itself is
    * not kept.
    */
   final void _setNetworkStatus(NetworkInterfaceConfigurationStatus status) {
      NetworkInterfaceConfiguration configuration = status.getConfiguration();
      m_base._setNetworkConfiguration(configuration);
   }

   public Promise<Void, ?> renewLease() {
      return m_uiController.asyncUI.execute(() -> internalRenewLease(), null);
   }

   /**
    * Unlike the save path, this leaves the connected state untouched, and its exception path
    * rejects without going through the UI thread.
    */
   public Promise<Void, ?> internalRenewLease() {
      return new Promise<Void, Object>(new PromiseExecutor<Void, Object>() {
         @Override
         public void execute(Promise<Void, Object> promise, PromiseFunction<Void> resolve, PromiseFunction<Object> reject) {
            if (!m_service.renewLease(new N4NetworkConfigurationServiceCallback() {

               @Override
               public void setNetworkStatus(NetworkType networkType, NetworkInterfaceConfigurationStatus status) {
                  N4UISyncWithUIThread.syncWithUIThread(m_uiController, () -> {
                     _setNetworkStatus(status);
                     resolve.call(null);
                  });
               }

               @Override
               public void handleException(Exception exception) {
                  reject.call(exception);

               }

            }, NetworkType.ETHERNET, false)) {
               reject.call(N4NetworkConfigurationBase.getGeneralError());
            }
         }
      });

   }

   /**
    * Loads the current ethernet configuration into the base. A null configuration marks the
    * handler disconnected and any other configuration marks it connected. This callback writes to
    * the base without a UI-thread sync.
    */
   public Promise<Void, ?> setup() {
      return new Promise<Void, Object>(new PromiseExecutor<Void, Object>() {
         @Override
         public void execute(Promise<Void, Object> promise, PromiseFunction<Void> resolve, PromiseFunction<Object> reject) {

            if (!m_service.getConfigNetworkInterface(new N4NetworkConfigurationServiceCallback() {
               @Override
               public void setNetworkConfiguration(NetworkType networkType, NetworkInterfaceConfiguration configuration) {
                  m_base._setNetworkConfiguration(configuration);
                  setConnectedState(configuration != null);
                  resolve.call(null);
               }

               @Override
               public void handleException(Exception exception) {
                  reject.call(exception);
               }

            }, NetworkType.ETHERNET)) {
               reject.call(N4NetworkConfigurationBase.getGeneralError());
            }
         }
      });
   }

   /**
    * Builds a new content object on each call from the base's field sets: the input field set
    * becomes the editable section and the anchor field set becomes the output section.
    */
   public LightDetailContent getContent() {
      LightDetailContent content = new LightDetailContent();

      content.addSection(new InputSection(Arrays.<InputFieldSet>asList(m_base.getInputFieldSet())));
      content.addSection(new OutputSection(Collections.singletonList(m_base.getAnchorFieldSet())));

      return content;
   }

   public void dispose() {
   }

   public void resume() {
   }

   public void suspend() {
   }

   @Override
   protected N4Object _createClone(int copyCall) {
      // Cloning is not supported: every copy call throws.
      throw new IllegalCloneCopyCallException(this.getClass(), copyCall);
   }

}
