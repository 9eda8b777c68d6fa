/*
 * Runs a barcode scanner as a device service that keeps scanning and reports each decoded code to
 * a listener on the UI thread. The constructor converts the requested framework barcode types into
 * the scanning service's types once. startClientAction remembers the device and starts the first
 * scan, with this object as its callback. handleResult forwards the first barcode of the first
 * frame. When the current scan can deliver nothing more, it starts another scan, unless
 * stopClientAction has set the stop flag. Its return value tells the running action whether to
 * keep delivering results.
 */
package com.n4.framework.servicemessage.deviceservice;

import com.n4.framework.N4Environment;
import com.n4.framework.model.common.BarcodeType;
import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.N4TypeConverter;
import com.n4.framework.servicemessage.NFDeviceManagerService;
import com.n4.framework.servicemessage.barcodescanning.Barcode;
import com.n4.framework.servicemessage.barcodescanning.BarcodeScanningServiceClient;
import com.n4.framework.servicemessage.barcodescanning.Frame;
import com.n4.framework.servicemessage.barcodescanning.Result;
import com.n4.framework.ui_api.ui.device.BarcodeDeviceService;
import com.n4.framework.ui_api.ui.events.EventDelegate2;
import com.n4.framework.view.util.N4UISyncWithUIThread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class N4BarcodeDeviceService extends N4DeviceService implements BarcodeDeviceService, ClientActionCallback<Result>
{
    /**
     * Timeout passed with every scan request, the first one and each follow-up; nothing in this
     * class changes m_timeout.
     */
    private static  final   int                                                                                             DEFAULT_TIMEOUT = 20000;

    /**
     * Listener for decoded codes. While it is null, results are dropped, but scans are still
     * restarted.
     */
    private                 EventDelegate2<BarcodeDeviceService, String, BarcodeType>                                       m_eventDelegate;

    /**
     * Client of the first scan only; each follow-up scan started in handleResult builds its own
     * client.
     */
    private                 BarcodeScanningServiceClient                                                                    m_scanningServiceClient;

    private                 int                                                                                             m_timeout = DEFAULT_TIMEOUT;

    /**
     * Never null after construction. An empty list makes the last argument of scan false, so the
     * scan is sent without a type filter.
     */
    private                 List<com.n4.framework.servicemessage.barcodescanning.BarcodeType>                               m_possibleBarcodeTypes;

    /**
     * Read by handleResult for follow-up scans. It is set before the first scan is sent, so it is
     * filled in by the time a result arrives.
     */
    private                 NFDeviceManagerService.N4DeviceInstance                                                         m_deviceInstance;

    /**
     * Set by stopClientAction, cleared by startClientAction and read in handleResult. A scan that
     * is already running still delivers its result, but no new scan is started after it.
     */
    private                 boolean                                                                                         m_stopScanning;

    public N4BarcodeDeviceService(String device, Set<BarcodeType> barcodeTypes)
    {
        super(device);
        
        // A null set and an empty set both end up as an empty list, which means scanning for any
        // type.
        if (barcodeTypes != null && !barcodeTypes.isEmpty())
        {
            convertBarcodeType(barcodeTypes);
        }
        else
        {
            m_possibleBarcodeTypes = Collections.emptyList();
        }
    }

    /**
     * Framework types without a case here leave scanType null and are dropped. For example,
     * {CODE128, QRCODE} becomes [CODE128, QRCODE] in the set's iteration order. Each case maps to
     * a distinct constant, so the list has no duplicates.
     */
    private void convertBarcodeType(Set<BarcodeType> barcodeTypes)
    {
        m_possibleBarcodeTypes = new ArrayList<>(barcodeTypes.size());
    
        for (BarcodeType barcodeType : barcodeTypes)
        {
            com.n4.framework.servicemessage.barcodescanning.BarcodeType scanType = null;
            
            switch (barcodeType)
            {
                // Placing default first does not change matching; it only covers constants that no
                // case lists.
                default:
                    break;
                case CODE39:
                    scanType = com.n4.framework.servicemessage.barcodescanning.BarcodeType.CODE39;
                    break;
                case CODE128:
                    scanType = com.n4.framework.servicemessage.barcodescanning.BarcodeType.CODE128;
                    break;
                case CODABAR:
                    scanType = com.n4.framework.servicemessage.barcodescanning.BarcodeType.CODABAR;
                    break;
                case INTERLEAVED2_5:
                    scanType = com.n4.framework.servicemessage.barcodescanning.BarcodeType.INTERLEAVED2_5;
                    break;
                case ITF:
                    scanType = com.n4.framework.servicemessage.barcodescanning.BarcodeType.ITF;
                    break;
                case EAN2:
                    scanType = com.n4.framework.servicemessage.barcodescanning.BarcodeType.EAN2;
                    break;
                case EAN5:
                    scanType = com.n4.framework.servicemessage.barcodescanning.BarcodeType.EAN5;
                    break;
                case EAN8:
                    scanType = com.n4.framework.servicemessage.barcodescanning.BarcodeType.EAN8;
                    break;
                case EAN13:
                    scanType = com.n4.framework.servicemessage.barcodescanning.BarcodeType.EAN13;
                    break;
                case UPCE:
                    scanType = com.n4.framework.servicemessage.barcodescanning.BarcodeType.UPCE;
                    break;
                case PDF417:
                    scanType = com.n4.framework.servicemessage.barcodescanning.BarcodeType.PDF417;
                    break;
                case QRCODE:
                    scanType = com.n4.framework.servicemessage.barcodescanning.BarcodeType.QRCODE;
                    break;
                case DATABAR:
                    scanType = com.n4.framework.servicemessage.barcodescanning.BarcodeType.DATABAR;
                    break;
                case DATABAR_EXPANDED:
                    scanType = com.n4.framework.servicemessage.barcodescanning.BarcodeType.DATABAR_EXPANDED;
                    break;
                case DATAMATRIX:
                    scanType = com.n4.framework.servicemessage.barcodescanning.BarcodeType.DATAMATRIX;
                    break;
                case CODE93:
                    scanType = com.n4.framework.servicemessage.barcodescanning.BarcodeType.CODE93;
                    break;
            }
    
            if (scanType != null)
            {
                m_possibleBarcodeTypes.add(scanType);
            }
        }
    }
    
    @Override
    public boolean handleResult(ClientAction<Result> action, boolean timedOut)
    {
        // Only a successful result that did not time out, and only when a listener is set, is
        // reported. Timeouts and errors skip straight to the restart check below.
        if (!timedOut && action.exception == null && action.resultValid && m_eventDelegate != null)
        {
            List<Frame>                                                                 frames = action.result.getFrames();
            
            if (frames != null && frames.size() != 0)
            {
                // Later frames, and further barcodes in this frame, are ignored.
                List<Barcode>                                                           barcodes = frames.get(0).getBarcodes();
                
                if (barcodes != null && barcodes.size() != 0)
                {
                    String                                                              code = barcodes.get(0).getCode();
                    // Converts back from the scanning service's type to the framework type that
                    // the listener expects.
                    BarcodeType                                                         type = N4TypeConverter.convertBarCodeType(barcodes.get(0).getType());
                    
                    N4BarcodeDeviceService                                              that = this;
                    
                    // The listener runs on the UI thread of getSyncView(). code and type are final
                    // locals, so the lambda captures this result's values.
                    N4UISyncWithUIThread.syncWithUIThread(getSyncView(), () -> m_eventDelegate.onEvent(that, code, type));
                }
            }
        }
       
        // Keeps scanning going once this action is exhausted, including after a timeout or an
        // error. For example, a timed-out scan with canRequestMoreResults false and no stop
        // requested starts a new scan on the same device; after stopClientAction, no new scan
        // starts.
        if (action.canRequestMoreResults == false && m_stopScanning == false)
        {
            BarcodeScanningServiceClient                                            client = new BarcodeScanningServiceClient(N4Environment.getApplicationOrClientApplicationID(), m_deviceInstance.device);
            
            client.scan(this, m_timeout, m_possibleBarcodeTypes, m_possibleBarcodeTypes != null && !m_possibleBarcodeTypes.isEmpty());
        }
        
        // Returns true only while no stop was requested and the action can produce more results;
        // false ends this action.
        return !m_stopScanning && action.canRequestMoreResults;
    }

    @Override
    protected boolean startClientAction(NFDeviceManagerService.N4DeviceInstance di)
    {
        // Kept so handleResult can start follow-up scans on the same device; an earlier stop no
        // longer counts.
        m_deviceInstance = di;
        m_stopScanning = false;
        m_scanningServiceClient = new BarcodeScanningServiceClient(N4Environment.getApplicationOrClientApplicationID(), di.device);
        
        // The boolean from scan is reported as whether the device action started.
        return m_scanningServiceClient.scan(this, m_timeout, m_possibleBarcodeTypes, m_possibleBarcodeTypes != null && !m_possibleBarcodeTypes.isEmpty());
    }

    @Override
    protected boolean stopClientAction()
    {
        // Does not cancel a scan in progress; it only blocks the restart in handleResult, so it
        // reports success at once.
        m_stopScanning = true;
        
        return true;
    }

    @Override
    public void setEventDelegate(EventDelegate2<BarcodeDeviceService, String, BarcodeType> eventDelegate)
    {
        // handleResult reads the field each time, so a replacement takes effect from the next
        // reported code.
        m_eventDelegate = eventDelegate;
    }

    @Override
    public EventDelegate2<BarcodeDeviceService, String, BarcodeType> getEventDelegate()
    {
        return m_eventDelegate;
    }
}
