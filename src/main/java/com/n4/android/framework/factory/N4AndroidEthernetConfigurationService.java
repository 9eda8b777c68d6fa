/*
 * Implements the network configuration service for Ethernet only; the Wi-Fi and personal-network
 * operations return false without touching the callback. Configuration is read and saved through a
 * wrapper built from the main activity. Lease renewal and interface enabling go through the local
 * SMF daemon, and when it answers, the live configuration is polled until it matches the expected
 * one before the result is reported to the callback. The fields expectedConfiguration, lastAddress
 * and switchedToDhcpFromStatic carry that expectation from configureNetworkInterface or renewLease
 * to the poll, and are cleared once a result has been reported.
 */
package com.n4.android.framework.factory;

import android.util.Log;

import com.n4.android.app.app.N4MainActivity;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4NetworkConfigurationService;
import com.n4.framework.factory.N4NetworkConfigurationServiceCallback;
import com.n4.framework.servicemessage.SMF;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceConfiguration;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceConfigurationStatus;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceStatus;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceType;
import com.n4.framework.servicemessage.networkconfiguration.NetworkManagerServiceClient;
import com.n4.framework.ui.businesscomponents.controller.network.NetworkType;
import com.n4.framework.ui.businesscomponents.controller.network.WifiSetting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class N4AndroidEthernetConfigurationService implements N4NetworkConfigurationService {
   private static final String LOG_TAG = "EthernetNetworkConfigService";
   private final N4AndroidEthernetServiceWrapper ethernetServiceWrapper;
   /**
    * Target that the poll waits for; null while no change is pending, and reset to null after
    * every report in setNewConfigToCallback.
    */
   private NetworkInterfaceConfiguration expectedConfiguration = null;
   /**
    * Address held before the change, used to tell a fresh DHCP lease from the address left over
    * from the old static setup.
    */
   private String lastAddress = null;
   /**
    * True only when the interface was static and the requested configuration uses DHCP; it makes
    * the poll insist on a changed address.
    */
   private boolean switchedToDhcpFromStatic = false;

   N4AndroidEthernetConfigurationService(N4MainActivity androidActivity) {
      this.ethernetServiceWrapper = new N4AndroidEthernetServiceWrapper(androidActivity);
   }

   /**
    * The networkType argument is ignored; the callback is always told that ETHERNET is supported.
    */
   public boolean getSupportsNetworkType(N4NetworkConfigurationServiceCallback callback, NetworkType networkType) {
      callback.setSupportsNetworkTypeResult(NetworkType.ETHERNET, true);
      return true;
   }

   public boolean getConfigNetworkInterface(final N4NetworkConfigurationServiceCallback callback, final NetworkType networkType) {
      if (callback != null) {
         // The wrapper is read on the runtime's executor and the callback receives the result
         // later; a null callback skips the read, but true is still returned.
         N4Factory.getInstance().getRuntimeConfig().executeRunnable(() -> callback.setNetworkConfiguration(networkType, ethernetServiceWrapper.getNetworkInterfaceConfiguration()));
      }

      return true;
   }

   public boolean configureNetworkInterface(N4NetworkConfigurationServiceCallback callback, NetworkType networkType, NetworkInterfaceConfiguration networkInterfaceConfiguration) {
      NetworkInterfaceConfiguration currentConfig = this.ethernetServiceWrapper.getNetworkInterfaceConfiguration();
      this.lastAddress = currentConfig.getAddress();
      this.expectedConfiguration = networkInterfaceConfiguration;
      this.switchedToDhcpFromStatic = !currentConfig.isUseDHCP() && this.expectedConfiguration.isUseDHCP();
      NetworkInterfaceConfigurationStatus status = new NetworkInterfaceConfigurationStatus();
      NetworkInterfaceStatus configStatus = this.ethernetServiceWrapper.saveNetworkInterfaceConfiguration(networkInterfaceConfiguration);
      status.setStatus(configStatus);
      status.setConfiguration(networkInterfaceConfiguration);
      // The callback gets the save status at once; this method does not wait for the new
      // configuration to become active.
      callback.setNetworkStatus(networkType, status);
      return true;
   }

   private void logSMFBack() {
      Log.d(LOG_TAG, "####################################  BACK FROM SMF   ##############################################");
   }

   private void logStatusSet() {
      Log.d(LOG_TAG, "#######################################  STATUS SET  ###############################################");
   }

   public boolean renewLease(N4NetworkConfigurationServiceCallback callback, NetworkType networkType, boolean force) {

      final NetworkInterfaceConfiguration currentConfig;
      // With no pending expectation, renewal only proceeds for a DHCP interface, and a static one
      // returns true without contacting SMF. The expectation built here only asks for DHCP, and
      // switchedToDhcpFromStatic keeps its current value, so after a reset any DHCP address counts
      // as a match.
      if (expectedConfiguration == null) {
         currentConfig = this.ethernetServiceWrapper.getNetworkInterfaceConfiguration();
         if (!currentConfig.isUseDHCP()) {
            return true;
         }
         expectedConfiguration = new NetworkInterfaceConfiguration();
         expectedConfiguration.setUseDHCP(true);
         lastAddress = currentConfig.getAddress();
      }

      NetworkManagerServiceClient networkManagerServiceClient = new NetworkManagerServiceClient(SMF.getLocalSMFDaemonIdentifier(null));
      // The answer is handed to the runtime executor because getNewConfiguration sleeps between
      // reads for up to about ten seconds.
      networkManagerServiceClient.renewLease((action, timeout) -> {
         logSMFBack();
         Log.d(LOG_TAG, "SMF call for renewing the lease for the the eth0 interface returns " + action.result + " with timeout " + timeout);
         N4Factory.getInstance().getRuntimeConfig().executeRunnable(() -> setNewConfigToCallback(callback));
         return false;
      }, NetworkInterfaceType.ETHERNET, force);

      return true;
   }

   public boolean enableNetworkInterface(N4NetworkConfigurationServiceCallback callback, NetworkType networkType, boolean enable) {
      NetworkManagerServiceClient networkManagerServiceClient = new NetworkManagerServiceClient(SMF.getLocalSMFDaemonIdentifier(null));
      // Same pattern as renewLease, but no expectation is set here, so the poll compares against
      // whatever expectedConfiguration is at that moment.
      networkManagerServiceClient.enableNetworkInterface((action, timeout) -> {
         logSMFBack();
         Log.d(LOG_TAG, "SMF call for enabling the eth0 interface returns " + action.result + " with timeout " + timeout);
         N4Factory.getInstance().getRuntimeConfig().executeRunnable(() -> setNewConfigToCallback(callback));
         return false;
      }, NetworkInterfaceType.ETHERNET, enable);

      return true;
   }


   /**
    * A match is reported as L2_CONNECTED with the live configuration, and no match is reported
    * through handleException. Either way the three tracking fields are reset, so the next change
    * starts from a clean state.
    */
   private void setNewConfigToCallback(N4NetworkConfigurationServiceCallback callback) {
      NetworkInterfaceConfiguration newConfig = getNewConfiguration();
      if (newConfig != null) {
         Log.i(LOG_TAG, "new config activated: " + newConfig.toString());
         NetworkInterfaceConfigurationStatus status = new NetworkInterfaceConfigurationStatus();
         status.setStatus(NetworkInterfaceStatus.L2_CONNECTED);
         status.setConfiguration(newConfig);
         callback.setNetworkStatus(NetworkType.ETHERNET, status);
         logStatusSet();
      } else {
         Log.e(LOG_TAG, "failed to activate new config");
         callback.handleException(new IllegalStateException("new configuration " + expectedConfiguration + "cannot be activated"));
      }

      expectedConfiguration = null;
      lastAddress = null;
      switchedToDhcpFromStatic = false;
   }

   /**
    * Makes up to 100 reads with a 100 ms sleep after each miss, so about ten seconds in total,
    * then one final read. An interrupt ends the wait at once and returns null.
    */
   private NetworkInterfaceConfiguration getNewConfiguration() {
      int maxTries = 100;

      // we should get here very soon after SMF returns so we use a wait and try mechanism
      int tries = 1;

      while (tries <= maxTries) {
         try {
            NetworkInterfaceConfiguration currentConfig = ethernetServiceWrapper.getNetworkInterfaceConfiguration();

            if (configEqualsExpected(currentConfig)) {
               return currentConfig;
            } else {
               Log.d(LOG_TAG, "Try " + tries);
               Log.d(LOG_TAG, " Expected Config is: " + expectedConfiguration);
               Log.d(LOG_TAG, " Actual   Config is: " + currentConfig.toString());
               Thread.sleep(100L);
               tries += 1;
            }
         } catch (InterruptedException e) {
            Log.e(LOG_TAG, "Cannot retrieve new configuration: " + e.getMessage());
            return null;
         }
      }

      // one last check after the final wait
      NetworkInterfaceConfiguration lastConfig = ethernetServiceWrapper.getNetworkInterfaceConfiguration();
      if (configEqualsExpected(lastConfig)) {
         return lastConfig;
      }

      Log.w(LOG_TAG, "New configuration seems not to be active");
      // A last read that does not match yields null, so the caller takes its failure branch.
      return null;
   }

   private boolean configEqualsExpected(NetworkInterfaceConfiguration currentConfig) {
      if (expectedConfiguration == null || currentConfig == null) {
         Log.w(LOG_TAG, "equalsExpected called when expectedConfiguration or current networkInterfaceConfiguration is null - shouldn't happen");
         return false;
      }

      if (!expectedConfiguration.isUseDHCP()) {
         return staticConfigEqualsExpected(currentConfig);
      } else if (expectedConfiguration.isUseDHCP() && currentConfig.isUseDHCP() && currentConfig.getAddress() != null) {
         if (switchedToDhcpFromStatic) {
            return !currentConfig.getAddress().equals(this.lastAddress);
         } else {
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean staticConfigEqualsExpected(NetworkInterfaceConfiguration currentConfig) {
      // A current configuration still in DHCP never matches a static expectation, even when the
      // address, router, mask and DNS happen to agree.
      return !currentConfig.isUseDHCP() && this.stringEquals(this.expectedConfiguration.getAddress(), currentConfig.getAddress()) && this.stringEquals(this.expectedConfiguration.getRouter(), currentConfig.getRouter()) && this.stringEquals(this.expectedConfiguration.getSubnetMask(), currentConfig.getSubnetMask()) && this.stringListEquals(this.expectedConfiguration.getDns(), currentConfig.getDns());
   }

   private boolean stringEquals(String s1, String s2) {
      // Two nulls count as equal, and a null against a value counts as unequal, in either order.
      return (s1 == null && s2 == null) || (s1 != null && s1.equals(s2));
   }

   /**
    * DNS lists are compared regardless of order by sorting copies, so the caller's lists are never
    * reordered. Duplicates still count: [a, a, b] and [a, b, b] have the same size but differ once
    * sorted. The same reference or two nulls are equal, and one null is not.
    */
   private boolean stringListEquals(List<String> s1, List<String> s2) {
      if (s1 == s2) {
         return true;
      } else if (s1 != null && s2 != null) {
         if (s1.size() != s2.size()) {
            return false;
         } else {
            List<String> copy1 = new ArrayList<>(s1);
            List<String> copy2 = new ArrayList<>(s2);
            Collections.sort(copy1);
            Collections.sort(copy2);
            return copy1.equals(copy2);
         }
      } else {
         return false;
      }
   }

   /**
    * The Wi-Fi operations down to getCurrentWifiNetworkCredentials return false and never invoke
    * the callback.
    */
   public boolean addWifiConnection(N4NetworkConfigurationServiceCallback callback, WifiSetting wifiSetting, String name, String password) {
      return false;
   }

   public boolean removeWifiConnection(N4NetworkConfigurationServiceCallback callback, WifiSetting wifiSetting) {
      return false;
   }

   public boolean getAvailableWifiNetworks(N4NetworkConfigurationServiceCallback callback) {
      return false;
   }

   public boolean getCurrentWifiNetwork(N4NetworkConfigurationServiceCallback callback) {
      return false;
   }

   public boolean getCurrentWifiNetworkCredentials(N4NetworkConfigurationServiceCallback callback) {
      return false;
   }

   /**
    * The personal-network operations also return false without calling back.
    */
   public boolean configurePersonalNetwork(N4NetworkConfigurationServiceCallback callback, boolean enable, String name, String password) {
      return false;
   }

   public boolean isPersonalNetworkEnabled(N4NetworkConfigurationServiceCallback callback) {
      return false;
   }

   public boolean getPersonalNetworkName(N4NetworkConfigurationServiceCallback callback) {
      return false;
   }

   public boolean getPersonalNetworkPassword(N4NetworkConfigurationServiceCallback callback) {
      return false;
   }

   public boolean isNetworkInterfaceEnabled(N4NetworkConfigurationServiceCallback callback, NetworkType networkType) {
      // Enabled status comes from the wrapper's isAvailable and is always reported for ETHERNET,
      // whatever networkType was requested.
      callback.setNetworkInterfaceEnabled(NetworkType.ETHERNET, this.ethernetServiceWrapper.isAvailable());
      return true;
   }
}
