/*
 * Talks to the device over the Maxim status channel. Callers queue command requests, each with an
 * optional payload and a listener. A background thread writes them to the output stream, and
 * handleInput parses each device message and passes the result to the listener of the request at
 * the head of the queue. requestQueue is the shared state: its head is the request whose reply is
 * awaited, sendCommand starts a writer thread only when the queue was empty, and each matched
 * reply pops the head and starts the next write. Boot indications, bootloader data, device status
 * and transaction dispositions arrive unasked and go to the listeners set through the setters.
 * Alert, error box and bootloader writes bypass the queue entirely.
 */
package eu.quavaro.maxim;

import eu.quavaro.tlv.TlvBuilder;
import eu.quavaro.tlv.TlvReader;
import eu.quavaro.tlv.TlvTagInfo;
import eu.quavaro.tlv.TlvTags;
import eu.quavaro.util.Hex;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Every reply that is not an unsolicited message is read against the command byte of the oldest
 * queued request. Replies must therefore come back in the order the requests were written, or they
 * are handed to the wrong listener.
 */
public class MaximStatusConnector extends MaximConnector {

    /**
     * Command codes sent as the first byte of a request. The same byte is stored in
     * Request.command and selects the reply parser in handleInput's switch.
     */
    private final static byte FirmwareTypeRequest = 1;
    private final static byte SerialNumberRequest = 2;
    private final static byte SelfTestRequest = 3;
    private final static byte SecurityMonitorRequest = 4;
    private final static byte VersionRequest = 5;
    private final static byte ErrorLogRequest = 6;
    private final static byte DeviceStatusRequest = 7;
    /**
     * Sent with payload 0xde for a plain decommission, and with payload 0 plus an optional serial
     * number TLV for a configuration reset. Both replies go through the DecomissionRequest case.
     */
    private final static byte DecomissionRequest = (byte)0xde;
    private final static byte MaximResetRequest = 17;
    private final static byte TamperResetRequest = 18;
    private final static byte CleanupRequest = (byte)0xdf;

    // bootloader commands
    private final static byte BootloaderRequest = 16;

    // advise commands
    private final static byte DeviceSuspendAdvice = 8;
    /**
     * DeviceSuspendAdvice and PaymentTransactionAdvice get no reply, so sendRequest pops them
     * right after writing and moves on to the next queued request.
     */
    private final static byte PaymentTransactionAdvice = 9;

    // advise responses
    private static final byte AlertDialogResponse = 65;
    /**
     * AlertDialogResponse and ErrorBoxResponse prefix button replies that are written straight to
     * the output stream without entering the queue.
     */
    private static final byte ErrorBoxResponse = 81;

    // transaction disposition response
    private final static byte TransactionDisposition = (byte)0xd3;

    // immediate responses
    private final static byte BootIndication = 0;


    /**
     * Set only from a tamper reset reply, and true when its status byte is 0x00. While true, a new
     * tamper reset request jumps to the front of the queue and is written at once.
     */
    private boolean inTamperResetMode = false;

    /**
     * Receivers of unsolicited messages, set through the public setters. Each may be null, in
     * which case the matching message is consumed without a callback.
     */
    private BootListener bootListener = null;
    private BootloaderListener bootloaderListener = null;
    private DeviceStatusListener statusUpdateListener = null;
    private TransactionDispositionListener transactionDispositionListener = null;

    // version strings
    public static final byte VersionDate = 0;

    /**
     * Type codes 0 to 27, comparable with the keys of the map given to VersionListener. Each key
     * is the first content byte of a version element.
     */
    public static final byte VersionFirmware = 1;
    public static final byte VersionCTKernel = 2;
    public static final byte VersionCTConfig = 3;
    public static final byte VersionMCLKernel = 4;
    public static final byte VersionPWKernel = 5;
    public static final byte VersionPWConfig = 6;
    public static final byte VersionAXPKernel = 7;
    public static final byte VersionDPKernel = 8;
    public static final byte VersionContactlessL1 = 9;
    public static final byte VersionContactL1 = 10;
    public static final byte VersionIFMSoftware = 11;
    public static final byte VersionIFMHardware = 12;
    public static final byte VersionPCDSoftware = 13;
    public static final byte VersionPCDHardware = 14;
    public static final byte VersionCTKernelName = 15;
    public static final byte VersionAXPKernelName = 16;
    public static final byte VersionPWKernelName = 17;
    public static final byte VersionDPKernelName = 18;
    public static final byte VersionMCLKernelName = 19;
    public static final byte VersionCTKernelHash = 20;
    public static final byte VersionAXPKernelHash = 21;
    public static final byte VersionPWKernelHash = 22;
    public static final byte VersionDPKernelHash = 23;
    public static final byte VersionMCLKernelHash = 24;
    public static final byte VersionTerminalHardware = 25;
    public static final byte VersionFreeRTOS = 26;
    public static final byte VersionSelectApp = 27;

    /**
     * Single-bit error flags, tested with a bitwise AND. Bits 14 to 23 have no named flag here. A
     * value such as ErrTampered | ErrTouch = 33 reports two errors at once.
     */
    public static final int ErrTampered = 1;
    public static final int ErrCharger = 2;
    public static final int ErrFuelGauge = 4;
    public static final int ErrLightsensor = 8;
    public static final int ErrExternalFlash = 16;
    public static final int ErrTouch = 32;
    public static final int ErrCPUTemperature = 64;
    public static final int ErrSerialNumber = 128;
    public static final int ErrPublicKeys = 256;
    public static final int ErrDeviceId = 512;
    public static final int ErrDeviceCert = 1024;
    public static final int ErrUIResourceFile = 2048;
    public static final int ErrDeviceCertExpired = 4096;
    public static final int ErrDeviceDecommissioned = 8192;
    public static final int ErrConfiguration = 16777216;
    public static final int ErrKeyStorage = 33554432;
    public static final int ErrCryptoLib = 67108864;
    public static final int ErrKeyStorageInitialized = 134217728;
    public static final int ErrRTCDisabled = 268435456;

    /**
     * Single-bit device status flags, tested with a bitwise AND. For example, a value of 3 sets
     * both DeviceStatusPaymentCanBeProcessed and DeviceStatusDeviceIsProvisioned.
     */
    public static final int DeviceStatusPaymentCanBeProcessed = 1;
    public static final int DeviceStatusDeviceIsProvisioned = 2;
    public static final int DeviceStatusConfigUpdateInProgress = 4;
    public static final int DeviceStatusAlertModeActive = 8;
    public static final int DeviceStatusTransactionInProgress = 16;
    public static final int DeviceStatusNotificationsConnected = 32;
    public static final int DeviceStatusServerConnectionDone = 64;

    /**
     * Only the sign bit is set, so this value cannot equal any single Err or DeviceStatus flag
     * above.
     */
    public static final int DebugArtificialResult = Integer.MIN_VALUE;

    /**
     * One queued command: the bytes to write, how many of them to write, and the listener the
     * reply is handed to.
     */
    private class Request
    {
        /**
         * Held as Object and checked with instanceof when the reply arrives. A listener of the
         * wrong type gets no callback, but its request is still popped.
         */
        public Object listener = null;
        public byte command = 0;
        public byte[] requestBytes = null;
        public int requestByteLength = 0;
    }
    /**
     * Every access synchronizes on the queue itself, because sendCommand runs on caller threads,
     * sendRequest on its own thread, and handleInput on the thread that calls it. The head is the
     * request that was written and is awaiting its reply.
     */
    ArrayDeque<Request> requestQueue = new ArrayDeque<Request>();

    /**
     * Binds the connector to the status channel through the base class constructor.
     */
    public MaximStatusConnector()
    {
        super(MaximStatusChannel);
    }
    /**
     * Reads four bytes from start as an unsigned little-endian value; for example 10 27 00 00
     * gives 0x2710 = 10000. Returns -1 when fewer than four bytes remain in the array from start.
     */
    private long readInt32(byte[] bytes, int start){
        if(start+3 < bytes.length){
            return (
                (bytes[start] & 0xFFL) |
                ((bytes[start+1] & 0xFFL) << 8) |
                ((bytes[start+2] & 0xFFL) << 16) |
                ((bytes[start+3] & 0xFFL) << 24));
        }else{
            return -1;
        }
    }

    /**
     * Feeds the bytes after start back into handleInput as a new message, so a buffer carrying
     * several messages is handled one message at a time. Returns false when nothing is left. An
     * IllegalArgumentException raised while handling the rest is logged and also gives false.
     */
    private boolean skipInput(byte[] bytes, int length, int start)
    {
        int restLength = length - start ;
        if(restLength > 0){
            try {
                return handleInput(Arrays.copyOfRange(bytes, start, start + restLength), restLength);
            }
            catch (IllegalArgumentException exc){
                logger.severe(String.format("caught exception: %s", exc.toString()));
                return false;
            }
        }else{
            return false;
        }

    }

    /**
     * Routes one incoming buffer. Four kinds of unsolicited message are recognised by their
     * leading bytes and handled first; anything else is taken as the reply to the queued head
     * request. After an unsolicited message, the bytes that follow it go through skipInput, so the
     * result is that of the last message handled. That result is true only when a bootloader
     * message cannot be parsed.
     */
    @Override
    protected boolean handleInput(byte[] bytes, int length) {

        // special handling for boot indication
        if(length>1 && bytes[0] == BootIndication && bytes[1] == 1) {
            // A boot indication is the byte pair 00 01. It may be followed by a PrintableString
            // TLV naming the booted firmware type, and then by further messages.
            logger.info("boot indication");

            // the pending command is aborted
            synchronized (requestQueue) {
                // The device restarted, so the head request will get no reply. Dropping it and
                // writing the next one keeps the queue from stalling.
                if (!requestQueue.isEmpty()) {
                    requestQueue.pop();
                    sendRequest();
                }
            }

            if (bootListener != null) {
                bootListener.bootIndication();
            }
            // indication has no associated payload
            if (length == 2) {
                // Exactly two bytes means no firmware name and no further messages.
                return false ;
            }

            if(bytes[2] == TlvTags.PrintableString && length > 3){
                // Example: 00 01, the PrintableString tag, 03 and three name bytes make seven
                // bytes. 4 + 3 = 7 leaves rest at 0, so the method returns false.
                int tarLen = bytes[3] ;
                // If the buffer is shorter than the declared name, the name is not logged and
                // handling resumes after the first two bytes instead.
                if( length >= (4 + tarLen)){
                    try {
                        String fwTypeName = new String(bytes, 4, tarLen, "UTF-8");
                        logger.info(String.format("booted firmware type %s", fwTypeName)) ;
                    } catch (UnsupportedEncodingException e) {
                        logger.severe("UTF-8 not supported");
                    }

                    int rest = length - (4 + tarLen) ;
                    if(rest == 0){
                        return false ;
                    }

                    // Bytes after the firmware name are handled as further messages.
                    return skipInput(bytes, length, 4+tarLen) ;
                }
            }

            // the starting has been handled
            return skipInput(bytes, length, 2) ;
        }

        // Bootloader data from the device starts with 10 02 30 hex, the same prefix
        // sendMaximBootloaderRequest writes. The TLV is read from offset 2.
        if(length > 2 && bytes[0] == BootloaderRequest && bytes[1] == 2 && bytes[2] == 48) {
            TlvReader reader = TlvReader.apply(bytes, 2, length) ;
            TlvTagInfo elem = new TlvTagInfo() ;

            // A failed read, or a tag other than 48 or 2, ends handling with true. On success the
            // listener gets the tag and the offsets elem.start and elem.end within bytes.
            if (!reader.readTLVTagFromBytes(elem, 2, length) ||
                (elem.tag != 48L && elem.tag != 2L))
            {
                return true;
            }
            if(bootloaderListener != null) {
                bootloaderListener.bootloaderDataArrived(elem.tag, bytes, elem.start, elem.end);
            }
        }

        // special handling for device status because we do not know the source
        // for an incoming response
        if (length > 2 && bytes[0] == DeviceStatusRequest && bytes[1] == TlvTags.Integer) {
            // An unsolicited status is the command byte 7 followed by an Integer TLV. It goes to
            // the listener set through setDeviceStatusUpdateListener, not to any queued request,
            // and the queue head is not popped.
            TlvReader reader = TlvReader.apply(bytes,1,length);
            TlvTagInfo elem = new TlvTagInfo();
            if (reader.readTLVTagFromBytes(elem,1,length) && elem.tag == TlvTags.Integer) {
                if (statusUpdateListener != null) {
                    statusUpdateListener.deviceStatusArrived(elem.toInt());
                }
            }
            // Whatever follows the status TLV is handled as further messages.
            return skipInput(bytes, length, elem.end);
        }

        // special handling for the transaction disposition sent by the device
        if(length > 1 && bytes[0] == TransactionDisposition){
            // The whole message is one TLV read from byte 0, and its content holds the
            // sub-elements below. If this outer read fails, the buffer falls through and is
            // treated as a reply to the head request.
            TlvReader reader = TlvReader.apply(bytes, 0, length);
            TlvTagInfo elem = new TlvTagInfo();
            if(reader.readTLVTagFromBytes(elem, 0, length) ){
                if(transactionDispositionListener != null){
                    // Sub-elements must appear in exactly this order of tags. The loop stops at
                    // the first one that is missing or has another tag, and values not reached
                    // keep their defaults of 0 or null.
                    long[] expectedTags = { TlvTags.Enum, TlvTags.Integer, TlvTags.Integer, TlvTags.Integer, TlvTags.Integer, TlvTags.PrintableString, 40710L };
                    int tagNo = 0 ;
                    int disp = 0 ;
                    long txCnt = 0 ;
                    int crmMask = 0 ;
                    long batteryVoltage = 0 ;
                    long batteryCurrent = 0 ;
                    String crmStateMachine = null ;
                    byte[] issuerScript = null ;

                    TlvTagInfo subElem = new TlvTagInfo() ;
                    int position = elem.start ;

                    // tagNo counts the matched sub-elements and also selects which variable the
                    // current one fills.
                    while(tagNo  < expectedTags.length && position < elem.end && reader.readTLVTagFromBytes(subElem, position, elem.end) && subElem.tag == expectedTags[tagNo]){
                        position = subElem.end ;
                        switch(tagNo){
                            case 0:
                                disp = subElem.toInt() ;
                                break;
                            case 1:
                                txCnt = subElem.toLong() ;
                                break;
                            case 2:
                                crmMask = subElem.toInt() ;
                                break;
                            case 3:
                                batteryVoltage = subElem.toLong() ;
                                break;
                            case 4:
                                batteryCurrent = subElem.toLong() ;
                                break;
                            case 5:
                                crmStateMachine = subElem.toString() ;
                                break;
                            case 6:
                                issuerScript = subElem.slice();
                                break;

                        }
                        tagNo++;
                    }
                    // Disposition, transaction counter, status mask and battery voltage are
                    // required. Example: if the Enum and four Integer elements are present but no
                    // PrintableString follows, tagNo is 5 and the listener gets crmStateMachine
                    // and issuerScript as null.
                    if(tagNo >= 4) {
                        transactionDispositionListener.updateTransactionDisposition(
                                disp,
                                txCnt,
                                crmMask,
                                batteryVoltage,
                                batteryCurrent,
                                crmStateMachine,
                                issuerScript);
                    }

                }
                // Bytes after the disposition TLV are handled as further messages, whether or not
                // a listener is set.
                return skipInput(bytes, length, elem.end) ;
            }
        }

        // Anything not recognised above is the reply to the oldest queued request. With an empty
        // queue the buffer is dropped.
        Request req ;
        synchronized (requestQueue) {
            req = requestQueue.peekFirst() ;
        }
        if(req != null) {
            byte currentCommand = req.command;

            logger.info(String.format("current Command %d, incoming %s", currentCommand, Hex.toUpperCase(bytes, 0, length))) ;

            // Set to false only for an unknown command. That leaves the head in the queue and
            // writes nothing further.
            boolean applyResponse = true;

            switch (currentCommand) {

                case FirmwareTypeRequest:
                    if (req.listener != null && req.listener instanceof FirmwareTypeListener) {
                        try {
                            // The whole reply is the firmware type name in UTF-8, with no TLV
                            // framing.
                            String fwTypeName = new String(bytes, 0, length, "UTF-8");
                            ((FirmwareTypeListener)req.listener).firmwareTypeReported(fwTypeName);
                        }
                        catch (UnsupportedEncodingException exc)
                        {
                            logger.severe("UTF-8 not supported");
                        }
                    }
                    break;

                case SerialNumberRequest:
                    if (req.listener != null && req.listener instanceof SerialNumberListener) {
                        try {
                            String fwSerialNumber = new String(bytes, 0, length, "UTF-8");
                            // The reply is two UTF-8 fields split on ';': the first goes out as
                            // versionString and the second as serialNumber. So "A1;12345" reports
                            // serial 12345 with version A1. Any other field count is logged and no
                            // callback is made.
                            String[] serParts = fwSerialNumber.split(";");
                            if(serParts.length == 2){
                                ((SerialNumberListener)req.listener).serialNumberReported(serParts[1], serParts[0]);
                            }else{
                                logger.severe(String.format("unexpected serial \"%s\"", fwSerialNumber)) ;
                            }
                        }
                        catch (UnsupportedEncodingException exc)
                        {
                            logger.severe("UTF-8 not supported");
                        }
                    }
                    break;

                case SelfTestRequest:
                    if (req.listener != null && req.listener instanceof SelfTestListener) {
                        TlvReader reader = TlvReader.apply(bytes, 0, length) ;
                        TlvTagInfo elem = new TlvTagInfo() ;
                        // Expects two consecutive Integer TLVs: the test result, then its time.
                        // The second read starts at elem.end, the end of the first element. The
                        // callback is made only when both are present.
                        if(reader.readTLVTagFromBytes(elem, 0, length) && elem.tag == TlvTags.Integer){
                            long result = elem.toLong() ;
                            long time = 0 ;
                            if(reader.readTLVTagFromBytes(elem, elem.end, length) && elem.tag == TlvTags.Integer){
                                time = elem.toLong() ;
                                ((SelfTestListener)req.listener).selfTestResultReported(result, time);
                            }else{
                                logger.severe("no self test date reported") ;
                            }
                        }else{
                            logger.severe("no self test result reported") ;
                        }
                    }
                    break;

                case SecurityMonitorRequest:
                    if (req.listener != null && req.listener instanceof SecurityMonitorListener) {
                        // Byte 0 holds the state bits, followed by three optional little-endian
                        // 32-bit fields at offsets 1, 5 and 9. Each field is -1 when the reply
                        // stops before it; for example, a 9-byte reply reports exit and entry
                        // counts but a timeDelta of -1.
                        byte state = bytes[0];
                        int exitCount = -1;
                        if(length >= 5) {
                            exitCount = (int)readInt32(bytes, 1) ;
                        }
                        int entryCount = -1;
                        if(length >= 9) {
                            entryCount = (int)readInt32(bytes, 5) ;
                        }
                        long timeDelta = -1;
                        if(length >= 13) {
                            timeDelta = readInt32(bytes, 9) ;
                        }

                        ((SecurityMonitorListener)req.listener).securityMonitorResultReported(
                                    ((state & 0x2) != 0),
                                    ((state & 0x1) != 0),
                                    exitCount,
                                    entryCount,
                                    timeDelta);
                    }
                    break;

                case VersionRequest:
                    if (req.listener != null && req.listener instanceof VersionListener) {
                        TlvReader reader = TlvReader.apply(bytes, 0, length) ;
                        TlvTagInfo elem = new TlvTagInfo() ;

                        Map<Integer, String> versionMap = new HashMap<Integer, String>();
                        // Expects an outer tag 48 element holding tag 48 children. In each child,
                        // the first content byte is the version type and the remaining bytes are
                        // the UTF-8 version text. Example: a child with content 01 '2' '.' '0'
                        // adds key 1 mapped to "2.0".
                        if(reader.readTLVTagFromBytes(elem, 0, length) && (elem.tag == 48L)){

                            int end = elem.end ;
                            int position = elem.start ;
                            int elementLength = elem.length() ;

                            // Stops at the first child that is unreadable or not tagged 48,
                            // keeping what was already collected. A repeated type keeps the later
                            // text. versionReported is called even then, and gets an empty map
                            // when the outer sequence is missing.
                            while(position < end){
                                if(reader.readTLVTagFromBytes(elem, position, end) && elem.tag == 48L){
                                    try {
                                        byte verType = bytes[elem.start];
                                        String fwVersion = new String(bytes, elem.start + 1, elem.length() - 1, "UTF-8");
                                        versionMap.put(new Integer(verType), fwVersion);
                                    } catch (UnsupportedEncodingException exc) {
                                        logger.severe("UTF-8 not supported");
                                    }
                                    position = elem.end ;
                                }else{
                                    logger.severe(String.format("unknown version element %x", elem.tag));
                                    break;
                                }

                            }

                        }else{
                            logger.severe(String.format("version response no sequence %x", elem.tag));
                        }

                        ((VersionListener)req.listener).versionReported(versionMap);

                    }
                    break;

                case ErrorLogRequest:
                    // Only the arrival of a reply matters here; its bytes are not read.
                    if (req.listener != null && req.listener instanceof ErrorLogListener) {
                        ((ErrorLogListener)req.listener).errorLogDone();
                    }
                    break;

                case MaximResetRequest:
                    if (req.listener != null && req.listener instanceof ResetMaximListener) {
                        // The reply must echo the command byte and carry at least one more byte;
                        // otherwise no callback is made, though the request is still popped. A
                        // second byte of 0 gives an empty error string. Anything else passes bytes
                        // 1 onward as UTF-8 text, for example 11 41 42 gives "AB".
                        if(length > 1 && bytes[0] == MaximResetRequest) {
                            String fwError = null;
                            if(bytes[1] == 0){
                                fwError = new String() ;
                            }else{
                                try {
                                    fwError = new String(bytes, 1, length-1, "UTF-8");
                                }catch (UnsupportedEncodingException exc) {
                                    logger.severe("UTF-8 not supported");
                                }
                            }
                            ((ResetMaximListener)req.listener).maximReset(fwError);
                        }
                    }
                    break;

                case TamperResetRequest:
                    if (req.listener != null && req.listener instanceof TamperResetListener) {
                        if(length > 1 && bytes[0] == TamperResetRequest) {
                            // A status byte of 0x00 enters tamper reset mode, and any other value
                            // leaves it. The flag changes only when the request carried a
                            // TamperResetListener, and it decides whether later tamper reset
                            // requests jump the queue.
                            inTamperResetMode = (bytes[1] == 0x00);
                            ((TamperResetListener)req.listener).tamperResetState(inTamperResetMode);
                        }
                    }
                    break;

                case CleanupRequest:
                    if (req.listener != null && req.listener instanceof CleanupListener) {
                        TlvReader reader = TlvReader.apply(bytes, 0, length) ;
                        TlvTagInfo elem = new TlvTagInfo() ;

                        // A Bool TLV at offset 0 carries the success flag. Any other reply gives
                        // no callback.
                        if(reader.readTLVTagFromBytes(elem, 0, length) && (elem.tag == TlvTags.Bool)){
                            boolean success = elem.toBoolean() ;
                            ((CleanupListener)req.listener).cleanupDone(success);

                        }
                    }
                    break;

                case DeviceStatusRequest:
                    if (req.listener != null && req.listener instanceof DeviceStatusListener) {
                        TlvReader reader = TlvReader.apply(bytes,0,length);
                        TlvTagInfo elem = new TlvTagInfo();
                        // A solicited status reply is a bare Integer TLV at offset 0. A reply
                        // starting with 07 followed by the Integer tag is taken earlier as an
                        // unsolicited status and never reaches here.
                        if (reader.readTLVTagFromBytes(elem,0,length) && elem.tag == TlvTags.Integer) {
                            int status = elem.toInt();
                            ((DeviceStatusListener)req.listener).deviceStatusArrived(status);
                        }

                    }
                    break;

                case DecomissionRequest:
                    if (req.listener != null && req.listener instanceof DecommissionListener) {
                        TlvReader reader = TlvReader.apply(bytes,0,length);
                        TlvTagInfo elem = new TlvTagInfo();
                        // Decommission and configuration reset requests share this code, so both
                        // replies are read here as one Integer TLV.
                        if (reader.readTLVTagFromBytes(elem,0,length) && elem.tag == TlvTags.Integer) {
                            int status = elem.toInt();
                            ((DecommissionListener)req.listener).decommissionRequestResponse(status);
                        }

                    }
                    break;

                default:
                    logger.severe(String.format("Unknown command 0x%x", currentCommand));
                    // The head is neither popped nor rewritten, so later queued requests wait
                    // behind it.
                    applyResponse = false;
                    break;
            }

            // A reply that reached a known case pops the head, even when the listener was null or
            // of the wrong type, or the reply could not be parsed. The next request is then
            // written.
            if(applyResponse){
                synchronized (requestQueue) {
                    requestQueue.pop();
                }
                sendRequest();
            }
        }


        return false;
    }

    /**
     * Writes queued requests on a new thread, so callers and handleInput return without waiting on
     * the output stream. Each pass writes the head; for no-reply commands it pops the head and
     * loops to the next. It stops after the first request that expects a reply, leaving it at the
     * head until handleInput matches its reply.
     */
    private void sendRequest()
    {
        Runnable sT = () -> {
            try {
                // there are cases where we do not expect a response:
                // 1.) bootloader data transfer
                // 2.) advice commands
                Request req ;
                // The loop repeats after a request that gets no reply, so the requests queued
                // behind it are written without waiting.
                do {
                    synchronized (requestQueue) {
                        req = requestQueue.peekFirst();
                    }

                    if (req != null) {
                        outputStream.write(req.requestBytes, 0, req.requestByteLength);

                        logger.info(String.format("sent command 0x%x", (int) req.command));

                        if (req.command == BootloaderRequest ||
                                req.command == PaymentTransactionAdvice ||
                                req.command == DeviceSuspendAdvice) {
                            synchronized (requestQueue) {
                                requestQueue.pop() ;
                            }
                        }
                    }
                }while(req != null && (req.command == BootloaderRequest ||
                        req.command == PaymentTransactionAdvice ||
                        req.command == DeviceSuspendAdvice)) ;
            }
            catch (IOException exc)
            {
                // The failed request stays at the head of the queue, and no further write is
                // started from here.
                logger.severe(String.format("caught IOException: %s",exc.getMessage()));
            }
        };
        // A fresh thread is started on every call; none is reused.
        new Thread(sT).start();
    }

    /**
     * Queues a request and returns true in all cases; the command byte is taken from bytes[0]. A
     * write is started only when the queue was empty. Otherwise the pending head's reply, or a
     * sendRequest loop already running, writes this request later.
     */
    private boolean sendCommand(byte[] bytes, int length, Object listener) {
        boolean startThread;
        Request req = new Request();
        req.command = bytes[0];
        req.listener = listener;
        req.requestBytes = bytes;
        req.requestByteLength = length;
        synchronized (requestQueue) {
            startThread = requestQueue.isEmpty();
            // In tamper reset mode, a tamper reset request goes to the front and is written at
            // once, even while another request awaits its reply. That earlier request then sits
            // behind it in the queue.
            if(inTamperResetMode && bytes[0] == TamperResetRequest) {
                requestQueue.addFirst(req);
                startThread = true ;
            }else{
                requestQueue.addLast(req);
            }
        }

        if (startThread) {
            sendRequest();
        }

        return true;
    }
    private boolean sendCommand(byte command, Object listener) {
        byte[] bytes = new byte[1];
        bytes[0] = command;
        return sendCommand(bytes, 1, listener);
    }

    /**
     * Builds a two-byte request: the command followed by one payload byte.
     */
    private boolean sendCommand(byte command, byte payload, Object listener) {
        byte[] bytes = new byte[2];
        bytes[0] = command;
        bytes[1] = payload;
        return sendCommand(bytes, 2, listener);
    }

    /**
     * Copies length bytes of payload after the command byte, so payload must hold at least length
     * bytes.
     */
    private boolean sendCommand(byte command, byte[] payload, int length, Object listener) {
        byte[] bytes = new byte[length+1];
        bytes[0] = command;
        for(int i = 0 ; i < length ; i++){
            bytes[i+1] = payload[i] ;
        }
        return sendCommand(bytes, bytes.length, listener);
    }

    /**
     * listener for the firmware type response.
     */
    public interface FirmwareTypeListener {

        /**
         * callback method firmwareTypeReported(String) to notify
         * fetched firmwareType from MAXIM.
         * @param firmwareType
         */
        public void firmwareTypeReported(String firmwareType);
    }

    /**
     * listener for the serial number response.
     */
    public interface SerialNumberListener {

        /**
         * callback method serialNumberReported(String, String) to notify
         * fetched serial number from MAXIM.
         * @param serialNumber
         */
        public void serialNumberReported(String serialNumber, String versionString);
    }

    /**
     * listener for the self test response.
     */
    public interface SelfTestListener {

        /**
         * callback method selfTestResultReported(long, long) to notify
         * the self test result and date from MAXIM.
         * @param selfTestResult
         */
        public void selfTestResultReported(long selfTestResult, long selfTestTime);
    }

    /**
     * listener for the security monitor response.
     */
    public interface SecurityMonitorListener {

        /**
         * callback method securityMonitorResultReported to notify
         * status of security monitor from MAXIM.
         * @param tampered: state bit 0x2
         * @param decommissioned: state bit 0x1
         * @param exitCount - -1 when not reported
         * @param entryCount - -1 when not reported
         * @param timeDelta - -1 when not reported
         *
         */
        public void securityMonitorResultReported(boolean tampered, boolean decommissioned, int exitCount, int entryCount, long timeDelta);
    }

    /**
     * this listener interface is implemented for getting versionType information of MAXIM.
     */
    public interface VersionListener{
        /**
         * function receiving the reported versions
         * @param verInfo: a map of MAXIM version details
         */

        void versionReported(Map<Integer, String> verInfo);
    }

    /**
     * this listener interface is implemented for getting notified about a boot indication.
     */
    public interface BootListener{

        /**
         * Called on every boot indication, after the pending request has been dropped and before
         * any firmware name is logged.
         */
        void bootIndication();
    }

    /**
     * this listener interface is implemented for getting handling bootloader data transfer.
     */
    public interface BootloaderListener{

        /**
         * start and end are offsets into data, which is the buffer handleInput received.
         */
        void bootloaderDataArrived(long tag, byte[] data, int start, int end) ;
    }


    public interface TamperResetListener{
        /**
         * state is true when the reply byte was 0x00; the same value is stored in
         * inTamperResetMode.
         */
        void tamperResetState(boolean state) ;
    }

    public interface ErrorLogListener{
        /**
         * Called once the error log request has been answered; no data is passed.
         */
        void errorLogDone() ;
    }

    public interface ResetMaximListener {
        /**
         * fwError is empty when the reply's second byte was 0, and otherwise holds the UTF-8 text
         * from byte 1 on.
         */
        void maximReset(String fwError) ;
    }

    /**
     * this listener interface is implemented for getting result of de-commissioning from the maxim
     * device.
     */
    public interface DecommissionListener {
        /**
         * function getting the value of de-commissioning operation as input argument
         * @param commissionResult: result of decommissioning operation
         */
        void decommissionRequestResponse(int commissionResult);
    }

    /**
     * this listener interface is implemented for getting result of the cleanup from the maxim
     * device.
     */
    public interface CleanupListener {
        /**
         * function getting the result of the cleanup operation as input argument
         * @param success: result of cleanup operation
         */
        void cleanupDone(boolean success);
    }


    public boolean sendFirmwareTypeRequest(FirmwareTypeListener listener)
    {
        return sendCommand(FirmwareTypeRequest, listener);
    }

    public boolean sendSerialNumberRequest(SerialNumberListener listener)
    {
        return sendCommand(SerialNumberRequest, listener);
    }

    public boolean sendSelftestRequest(SelfTestListener listener)
    {
        return sendCommand(SelfTestRequest, listener);
    }

    public boolean sendSecurityMonitorRequest(SecurityMonitorListener listener)
    {
        return sendCommand(SecurityMonitorRequest, listener);
    }

    /**
     * Sends DE DE, the command byte followed by the same value as payload.
     * sendConfigurationResetRequest instead sends a payload starting with 00.
     */
    public boolean sendDecommissionRequest(DecommissionListener listener) {
        return sendCommand(DecomissionRequest, (byte)0xde, listener);
    }

    /**
     * Sends DE 00, followed by a PrintableString TLV of the UTF-8 bytes of serverCertificateSN
     * when it is not null. The builder gets four extra bytes of room for the tag and length. With
     * a null serial number the request is just DE 00. The reply reaches the DecommissionListener.
     */
    public boolean sendConfigurationResetRequest(String serverCertificateSN, DecommissionListener listener) {

        int len = 0 ;
        byte[] commandParam = null;
        try {
            if(serverCertificateSN != null){
                commandParam = serverCertificateSN.getBytes("UTF-8");

                TlvBuilder builder = TlvBuilder.apply(commandParam.length+4) ;
                builder.append(TlvTags.PrintableString, commandParam, commandParam.length) ;
                commandParam = builder.content() ;
                len = builder.length();
            }
        }
        catch (UnsupportedEncodingException exc)
        {
            logger.severe("UTF-8 not supported");
        }

        byte[] payload = new byte[1+len] ;
        payload[0] = 0 ;
        if(len > 0){
            System.arraycopy(commandParam, 0, payload, 1, len);
        }

        return sendCommand(DecomissionRequest, payload, payload.length, listener);
    }

    public boolean sendVersionRequest(VersionListener listener, byte[] choices)
    {

        // Wraps choices in a Sequence TLV, with eight spare bytes for its header. The TLV is
        // appended only when outputStream is set; otherwise nothing is added to the builder.
        // choices must not be null, since its length is read first.
        TlvBuilder builder = TlvBuilder.apply(8+choices.length) ;
        if(builder != null){
            if(outputStream != null) {
                builder.append(TlvTags.Sequence, choices, choices.length);
            }
        }

        return sendCommand(VersionRequest, builder.content(), builder.length(), listener);

    }

    /**
     * Replaced on each call; null disables the callback.
     */
    public void setBootListener(BootListener listener){
        bootListener = listener ;
    }

    public void setBootloaderListener(BootloaderListener listener){
        bootloaderListener = listener ;
    }

    /**
     * set=true sends payload 0x00 and set=false sends 0x01. A reply byte of 0x00 is what
     * handleInput reads as entering the mode.
     */
    public boolean sendTamperResetRequest(TamperResetListener listener, boolean set){
        return sendCommand(TamperResetRequest, (byte)(set?0x00:0x01), listener) ;
    }

    public boolean sendErrorLogRequest(ErrorLogListener listener){
        return sendCommand(ErrorLogRequest, listener) ;
    }

    public boolean sendMaximResetRequest(ResetMaximListener listener) {
        return sendCommand(MaximResetRequest, listener);
    }

    /**
     * Writes straight to the output stream from the calling thread, with no queueing and no wait
     * for a reply. It sends 10 02 followed by a tag 48 TLV built from content between start and
     * end. This is the same prefix handleInput recognises for incoming bootloader data. Returns
     * false only on an IOException.
     */
    public boolean sendMaximBootloaderRequest(byte[] content, int start, int end) {
        TlvBuilder builder = TlvBuilder.apply(16 + (end-start)) ;
        builder.append(48L, content, start, end );

        logger.info(String.format("write to bootloader %s", Hex.toUpperCase(builder.content(), 0, builder.length()) ));

        // Two bytes are reserved in front for the command byte and the 02 marker.
        byte[] buffer = new byte[builder.length()+2] ;
        System.arraycopy(builder.content(), 0, buffer, 2, builder.length());
        buffer[0] = BootloaderRequest ;
        buffer[1] = 2 ;

        try{
            outputStream.write(buffer);

            return true ;

        }
        catch (IOException exc)
        {
            logger.severe("writing on output stream: " + exc);
            return false ;
        }
    }

    /**
     * Writes the alert dialog answer immediately, bypassing the queue: byte 65 followed by an
     * Integer TLV of buttonID. Returns false only when the write throws IOException.
     */
    public boolean sendAlertDialogResponse(int buttonID){
        logger.info(String.format("alert dialog response: %d", buttonID));

        TlvBuilder builder = TlvBuilder.apply(16) ;
        builder.appendInteger(buttonID);

        byte[] buffer = new byte[builder.length()+1] ;
        buffer[0] = AlertDialogResponse ;
        System.arraycopy(builder.content(), 0, buffer, 1, builder.length());

        try{
            outputStream.write(buffer);
            return true ;

        }
        catch (IOException exc)
        {
            logger.severe("writing on output stream: " + exc);
            return false ;
        }
    }

    /**
     * Same framing and error handling as sendAlertDialogResponse, with byte 81 in front.
     */
    public boolean sendErrorBoxResponse(int buttonID){
        logger.info(String.format("error box response: %d", buttonID));

        TlvBuilder builder = TlvBuilder.apply(16) ;
        builder.appendInteger(buttonID);

        byte[] buffer = new byte[builder.length()+1] ;
        buffer[0] = ErrorBoxResponse ;
        System.arraycopy(builder.content(), 0, buffer, 1, builder.length());

        try{
            outputStream.write(buffer);
            return true ;

        }
        catch (IOException exc)
        {
            logger.severe("writing on output stream: " + exc);
            return false ;
        }
    }

    /**
     * The reply is read in handleInput as a Bool TLV.
     */
    public boolean sendCleanupRequest(CleanupListener listener) {
        return sendCommand(CleanupRequest, listener);
    }

    /**
     * Serves both replies to sendDeviceStatusRequest and, through setDeviceStatusUpdateListener,
     * unsolicited status messages.
     */
    public interface DeviceStatusListener {
        /**
         * function for transmitting status of MAXIM
         */
        void deviceStatusArrived(int disposition);
    }

    /**
     * Called only when at least the first four sub-elements of a transaction disposition were
     * read; the later arguments may then be 0 or null.
     */
    public interface TransactionDispositionListener {
        /**
         * function for transmitting the transaction disposition of MAXIM
         */
        void updateTransactionDisposition(
            int disposition,
            long transactionCounter,
            int statusInformation,
            long batteryVoltage,
            long batteryCurrent,
            String statemachine,
            byte[] issuerScripts);
    }

    /**
     * Kept separate from the listener passed to sendDeviceStatusRequest; both may be set at the
     * same time.
     */
    public void setDeviceStatusUpdateListener(DeviceStatusListener listener) {
        statusUpdateListener = listener;
    }

    public boolean sendDeviceStatusRequest(DeviceStatusListener listener) {
        return sendCommand(DeviceStatusRequest, listener) ;
    }

    /**
     * Queued like other commands, but popped right after it is written because no reply is
     * expected. Sends byte 8 followed by a Bool TLV of 1 when suspend is true and 0 otherwise.
     */
    public boolean sendSleepModeAdvice(boolean suspend){

        TlvBuilder builder = TlvBuilder.apply(16) ;
        builder.append(TlvTags.Bool, (byte)(suspend?1:0));

        byte[] buffer = new byte[builder.length()+1] ;
        buffer[0] = DeviceSuspendAdvice ;
        System.arraycopy(builder.content(), 0, buffer, 1, builder.length());

        return sendCommand(buffer, buffer.length, null) ;
    }

    /**
     * Sends a single byte 9, queued and then popped after writing without waiting for a reply.
     */
    public boolean sendPaymentAdvice(){
        return sendCommand(PaymentTransactionAdvice, null) ;
    }

    /**
     * Consulted only when a transaction disposition arrives. With null, the message's sub-elements
     * are not parsed, but the bytes after it are still handled.
     */
    public void setTransactionDispositionListener(TransactionDispositionListener listener) {
        transactionDispositionListener = listener;
    }
}
