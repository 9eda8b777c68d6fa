/*
 * Connects a configured scanner device, or the ID scanner devices, to the factory's barcode
 * scanning service and forwards each scanned code to one of two handlers. checkForBarcodeScanning
 * posts a setup runnable to the global screen view. The runnable re-posts itself every 200 ms
 * while SMF init reports FALSE, and otherwise sets scanning up once the service exists. Setup
 * creates a single callback, listens for device changes and starts the service with a chosen
 * hardware ID and barcode type list. A failed start clears the callback so a later call sets up
 * again, with at most one automatic 2000 ms retry per first try. Changing the barcode types or the
 * ID mode stops and restarts scanning.
 */
package com.n4.framework.ui.controller.barcode;

import com.n4.framework.JavaAndroidMappingAPIs;
import com.n4.framework.N4Instance;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.Event;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.factory.N4BarcodeScanningService;
import com.n4.framework.factory.N4BarcodeScanningServiceCallback;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.organization.devices.BarcodeScanningService;
import com.n4.framework.servicemessage.N4TypeConverter;
import com.n4.framework.servicemessage.NFDeviceManagerService;
import com.n4.framework.servicemessage.NFDeviceManagerService.N4DeviceInstance;
import com.n4.framework.servicemessage.NFDeviceManagerService.ServiceType;
import com.n4.framework.servicemessage.barcodescanning.BarcodeType;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.desktop.N4ScreenView;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiConsumer;

public class N4RegisterBarcodeScannerHandler implements ChangeListener {

   /**
    * When this is true, the handlers receive the raw byte buffer Base64-encoded instead of the
    * code string.
    */
   private boolean m_useBinaryData;
   /**
    * A non-null callback means setup has run. Failure paths reset it to null so that
    * setupBarcodeScanning will build a new one on the next attempt.
    */
   private N4BarcodeScanningServiceCallback m_usedScanningServiceCallback;
   /**
    * This is set only after a successful start, and it is what stopBarcodeScanning stops.
    */
   private N4BarcodeScanningService m_usedScanningService;
   /**
    * This limits the automatic 2000 ms retry to one. checkForBarcodeScanning and a successful
    * start reset it.
    */
   private boolean m_firstTry = true;
   /**
    * null means no type limit. This is used only outside ID mode; ID scanning uses a fixed list.
    */
   private Set<BarcodeType> m_limitedBarcodeTypes = null;
   /**
    * The first constructor sets this and leaves m_smfBarcodeHandler null; the second constructor
    * does the reverse.
    */
   private final BarcodeDetectedHandler m_handler;
   private final BiConsumer<BarcodeType, String> m_smfBarcodeHandler;
   private final BarcodeScanningService m_barcodeScanner;
   private boolean m_idScanning;
   private boolean m_stopAutomaticallyAfterFirstBarcode;

   public N4RegisterBarcodeScannerHandler(BarcodeDetectedHandler handler, BarcodeScanningService barcodeScanner, boolean isIDScanner, boolean stopAutomaticallyAfterFirstBarcode) {
      m_handler = handler;
      m_smfBarcodeHandler = null;
      m_barcodeScanner = barcodeScanner;
      m_idScanning = isIDScanner;
      m_stopAutomaticallyAfterFirstBarcode = stopAutomaticallyAfterFirstBarcode;
   }

   /**
    * Constructor where you have to do the conversion from BarcodeScanningServiceCallback to parameters per hand
    * 
    * @param barcodeHandler
    * @param barcodeScanner the {@link BarcodeScanningService} (might not be set if not needed)
    * @param stopAutomaticallyAfterFirstBarcode
    */
   public N4RegisterBarcodeScannerHandler(BiConsumer<BarcodeType, String> barcodeHandler, BarcodeScanningService barcodeScanner,
         boolean stopAutomaticallyAfterFirstBarcode) {
      m_handler = null;
      m_smfBarcodeHandler = barcodeHandler;
      m_barcodeScanner = barcodeScanner;
      m_idScanning = false;
      m_stopAutomaticallyAfterFirstBarcode = stopAutomaticallyAfterFirstBarcode;
   }

   /**
    * Constructor for normal (non ID) scanning that does not stop after the first barcode
    * @param handler
    * @param barcodeScanner
    */
   public N4RegisterBarcodeScannerHandler(BarcodeDetectedHandler handler, BarcodeScanningService barcodeScanner) {
      this(handler, barcodeScanner, false, false);
   }

   public void setUseBinaryData(boolean useBinaryData) {
      m_useBinaryData = useBinaryData;
   }

   public boolean getUseBinaryData() {
      return m_useBinaryData;
   }

   /**
    * The new list is compared to the current limit as a set, so order and duplicates are ignored.
    * For example, [EAN13, EAN13, QRCODE] against a limit of {QRCODE, EAN13} is treated as no
    * change. A null or empty list removes the limit. In ID mode the whole call is ignored.
    */
   public void setBarcodeTypes(List<BarcodeType> barcodeTypes) {
      if (!m_idScanning) {
         if (barcodeTypes == null || barcodeTypes.isEmpty()) {
            if (m_limitedBarcodeTypes == null) {
               //no change
               return;
            }
            m_limitedBarcodeTypes = null;
         } else {
            final Set<BarcodeType> newBarcodeTypes = new HashSet<>(barcodeTypes);
            if (m_limitedBarcodeTypes != null && m_limitedBarcodeTypes.containsAll(newBarcodeTypes) && newBarcodeTypes.containsAll(m_limitedBarcodeTypes)) {
               //no change
               return;
            }
            m_limitedBarcodeTypes = newBarcodeTypes;
         }

         // A restart happens only if setup has already created a callback; otherwise the new types
         // are used at the next start.
         if (m_usedScanningServiceCallback != null) {
            //Stop and restart with new barcode types
            stopBarcodeScanning();
            checkForBarcodeScanning();
         }
      }
   }

   /**
    * Check for barcode scanning and start, if possible
    */
   public void checkForBarcodeScanning() {
      // If isSMFInitReady returns null, nothing is posted. For TRUE or FALSE the runnable is
      // posted and m_firstTry is reset, so this attempt gets its own delayed retry.
      if (N4Factory.getInstance().isSMFInitReady() != null) {
         m_firstTry = true;
         N4ScreenView.getGlobalScreenView().post(new PerformSetupBarcodeScanningService());
      }
   }

   public void setIDScanning(boolean idScanning) {
      // Setting the mode it already has does nothing. A real change restarts scanning with the
      // other device selection.
      if (m_idScanning != idScanning) {
         m_idScanning = idScanning;
         stopBarcodeScanning();
         checkForBarcodeScanning();
      }
   }

   private final class PerformSetupBarcodeScanningService implements Runnable {
      @Override
      public void run() {
         N4Factory factory = N4Factory.getInstance();
         // Boolean.FALSE.equals also covers a null state, which ends the runnable without
         // reposting. Polling continues every 200 ms while init reports FALSE and a screen view
         // exists.
         if (Boolean.FALSE.equals(factory.isSMFInitReady())) {
            if (N4ScreenView.getGlobalScreenView() != null) {
               N4ScreenView.getGlobalScreenView().postDelayed(new PerformSetupBarcodeScanningService(), 200);
            }
         } else if (Boolean.TRUE.equals(factory.isSMFInitReady()) && factory.getBarcodeScanningService() != null) {
            setupBarcodeScanning();
         }
      }
   };

   private void setupBarcodeScanning() {
      final N4BarcodeScanningService barcodeService = N4Factory.getInstance().getBarcodeScanningService();
      // An existing callback means setup already ran, so a second run does not register another
      // listener or start again.
      if (barcodeService != null && m_usedScanningServiceCallback == null) {
         m_usedScanningServiceCallback = new N4BarcodeScanningServiceCallback(N4ScreenView.getGlobalScreenView()) {

            @Override
            public void setBarcode(BarcodeType barcodeType, String code, ByteBuffer buffer) {
               // Callbacks with __NOT_SET are dropped.
               if (BarcodeType.__NOT_SET != barcodeType) {
                  JavaAndroidMappingAPIs javaAndroidAPIs = N4Instance.getInstance().getJavaAndroidMappingAPIs();

                  if (m_handler != null) {
                     m_handler.barcodeDetected(N4TypeConverter.convertBarCodeType(barcodeType), m_useBinaryData ? javaAndroidAPIs.base64EncodeToString(buffer, 0) : code);
                  } else if (m_smfBarcodeHandler != null) {
                     m_smfBarcodeHandler.accept(barcodeType, m_useBinaryData ? javaAndroidAPIs.base64EncodeToString(buffer, 0) : code);
                  }
               }
            }

            // Exceptions reported by the service are ignored here.
            @Override
            public void showException(Exception exception) {

            }
         };

         //check for hardware ID
         if (m_barcodeScanner != null) {
            Device2 parentDevice = (Device2) m_barcodeScanner.getParentPDO();
            // The listener is registered for the configured scanner's hardware ID, and onChanged
            // reacts to its resource changes.
            NFDeviceManagerService.addDevicesChangeListener(this, parentDevice.getHardwareID());
         }

         //start if there is a service
         _startScanning(barcodeService);
      }
   }

   private void _startScanning(N4BarcodeScanningService barcodeService) {
      String hardwareID;
      List<BarcodeType> barcodeTypes;
      if (m_idScanning) {
         List<N4DeviceInstance> devices = NFDeviceManagerService.getDevicesForService(ServiceType.ID_BARCODESCANNING);

         if (!devices.isEmpty()) {
            // The first listed device is used by default, but the internal ID scanner wins if it
            // is in the list. For example, with devices [A, B] and internal scanner B, B is used.
            hardwareID = devices.get(0).hardwareID; //For ID scanning, first one
            Device2 internalScanner = NFDeviceManagerService.getInternalIDScanner(); //Try to find internal one and prefer it
            if (internalScanner != null) {
               String internalHardwareID = internalScanner.getHardwareID();
               if (!StringHelper.isEmpty(internalHardwareID) && !hardwareID.equals(internalHardwareID)) {
                  Optional<N4DeviceInstance> existingInternalScanner = devices.stream().filter(d -> d.hardwareID.equals(internalHardwareID)).findAny();
                  if (existingInternalScanner.isPresent()) {
                     hardwareID = internalHardwareID;
                  }
               }
            }

         } else {
            // With no ID scanner device, a null hardware ID is passed to the service.
            hardwareID = null;
         }

         // ID scanning always uses this fixed list and ignores m_limitedBarcodeTypes.
         barcodeTypes = Arrays.asList(BarcodeType.EAN13, BarcodeType.CODE128, BarcodeType.QRCODE);
      } else {
         if (m_barcodeScanner == null) {
            // Clearing the callback lets a later setupBarcodeScanning retry. No retry is scheduled
            // here.
            m_usedScanningServiceCallback = null; //trigger to try again
            return;
         }

         Device2 parentDevice = (Device2) m_barcodeScanner.getParentPDO();
         N4DeviceInstance device = NFDeviceManagerService.getDeviceForPDO(parentDevice);
         if (device == null) {
            m_usedScanningServiceCallback = null; //trigger to try again
            return;
         }

         hardwareID = device.hardwareID;
         //Set barcode code type
         barcodeTypes = m_limitedBarcodeTypes != null ? new ArrayList<>(m_limitedBarcodeTypes) : null;
      }

      if (barcodeService.startBarcodeScanningService(m_usedScanningServiceCallback, -1, hardwareID, barcodeTypes, m_stopAutomaticallyAfterFirstBarcode)) {
         m_usedScanningService = barcodeService;
         m_firstTry = true;
      } else {
         m_usedScanningService = null;
         m_usedScanningServiceCallback = null; //trigger to try again
         N4ScreenView view = N4ScreenView.getGlobalScreenView();
         // Only one delayed retry is scheduled per first try. If the first start fails, a retry
         // runs after 2000 ms. If that retry also fails, m_firstTry is already false and retries
         // stop until it is reset.
         if (view != null && m_firstTry) {
            m_firstTry = false;
            view.postDelayed(new PerformSetupBarcodeScanningService(), 2000);
         }
      }
   }

   /**
    * Stops the barcode scanning, if started
    */
   public void stopBarcodeScanning() {
      N4BarcodeScanningService barcodeService;
      // The callback is cleared together with the service, so the next setup creates a new one.
      if (m_usedScanningService != null) {
         barcodeService = m_usedScanningService;
         barcodeService.stopBarcodeScanningService(m_usedScanningServiceCallback);
         m_usedScanningService = null;
         m_usedScanningServiceCallback = null;
      }

      //Always
      NFDeviceManagerService.removeDevicesChangeListener(this);
   }

   @Override
   public void onChanged(Event event) {
      if (event instanceof PropertyChangeEvent) {
         PropertyChangeEvent propertyEvent = (PropertyChangeEvent) event;

         // Only RESOURCE_BARCODESCANNING changes are handled. A non-null value means the resource
         // appeared, and a null value with a non-null old value means it went away.
         if (ServiceType.RESOURCE_BARCODESCANNING.name().equals(propertyEvent.selector)) {
            N4BarcodeScanningService barcodeService;
            if (propertyEvent.value != null) {
               barcodeService = N4Factory.getInstance().getBarcodeScanningService();

               if (barcodeService != null) {
                  // Without a callback this runs full setup. Otherwise the running service is
                  // stopped and started again with the existing callback.
                  if (m_usedScanningServiceCallback == null) {
                     //setup!
                     setupBarcodeScanning();
                  } else {
                     if (m_usedScanningService != null) {
                        m_usedScanningService.stopBarcodeScanningService(m_usedScanningServiceCallback);
                     }

                     //start
                     _startScanning(barcodeService);
                  }
               }
            } else if (propertyEvent.oldValue != null) {
               barcodeService = N4Factory.getInstance().getBarcodeScanningService();
               if (barcodeService != null && m_usedScanningService != null) {
                  //remove
                  m_usedScanningService.stopBarcodeScanningService(m_usedScanningServiceCallback);
               }
            }
         }
      }
   }

   //Helpers
   public interface BarcodeDetectedHandler {

      public void barcodeDetected(com.n4.framework.model.common.BarcodeType barcodeType, String barcode);
   }

   /**
    * @return {@code true} iff there is a usefull barcode scanning service (for the given barcode scanning service or for ID scanning, respective)
    */
   public boolean hasScanningService() {
      // Without a factory service this returns false. In ID mode any ID scanner device is enough.
      // Otherwise the configured scanner must map to a device, and with no configured scanner the
      // result is false.
      N4BarcodeScanningService barcodeScanningService = N4Factory.getInstance().getBarcodeScanningService();
      if (barcodeScanningService != null) {
         if (m_idScanning) {
            List<N4DeviceInstance> devices = NFDeviceManagerService.getDevicesForService(ServiceType.ID_BARCODESCANNING);
            return !devices.isEmpty();
         }

         if (m_barcodeScanner != null) {
            N4DeviceInstance deviceForPDO = NFDeviceManagerService.getDeviceForPDO((Device2) m_barcodeScanner.getParentPDO());
            return deviceForPDO != null;
         }
      }

      return false;
   }
}
