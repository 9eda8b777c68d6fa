/*
 * Stand-in for the native device-bus library N4ServiceMessageFramework (SMF), which can't be had:
 * the device service clients (printing, scanning, weighing, payment terminals, cash
 * drawer, customer display, network, updates, ...). The bus holds only the two printer stand-ins of
 * smf.c: a scan for devices is done at once (they are reported already), and a printer stand-in
 * answers which media it prints on. Every other request is not sent: its native method returns
 * false ("request not sent") and its callback is never called.
 * Built by the Maven build into target/native/libN4ServiceMessageFramework.so.
 */
#include <jni.h>
#include <stdio.h>
#include "bus.h"

/* com.n4.ServiceMessage.SelfServiceTerminalClient */

JNIEXPORT jboolean JNICALL Java_com_n4_ServiceMessage_SelfServiceTerminalClient_nativeStart(JNIEnv *env, jclass cls, jint timeoutMs, jbyte priority, jobject action, jobject callback, jobject targetDeviceIdentifier, jobject startParams)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_ServiceMessage_SelfServiceTerminalClient_nativeStop(JNIEnv *env, jclass cls, jint timeoutMs, jbyte priority, jobject action, jobject callback, jobject targetDeviceIdentifier)
{ return JNI_FALSE; }

/* com.n4.ServiceMessage.Locker.LockerServiceClient */

JNIEXPORT jboolean JNICALL Java_com_n4_ServiceMessage_Locker_LockerServiceClient_nativeCloseLocker(JNIEnv *env, jclass cls, jint timeoutMs, jbyte priority, jobject currentAction, jobject callback, jobject deviceId, jstring lockerId)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_ServiceMessage_Locker_LockerServiceClient_nativeGetLockerState(JNIEnv *env, jclass cls, jint timeoutMs, jbyte priority, jobject currentAction, jobject callback, jobject deviceId, jstring lockerId)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_ServiceMessage_Locker_LockerServiceClient_nativeListLockers(JNIEnv *env, jclass cls, jint timeoutMs, jbyte priority, jobject currentAction, jobject callback, jobject deviceId)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_ServiceMessage_Locker_LockerServiceClient_nativeOpenLocker(JNIEnv *env, jclass cls, jint timeoutMs, jbyte priority, jobject currentAction, jobject callback, jobject deviceId, jstring lockerId)
{ return JNI_FALSE; }

/* com.n4.ServiceMessage.ServiceMessage.CashGuard.CashGuardServiceClient */

JNIEXPORT jboolean JNICALL Java_com_n4_ServiceMessage_ServiceMessage_CashGuard_CashGuardServiceClient_nativeLogIn(JNIEnv *env, jclass cls, jint timeout, jbyte priority, jobject clientAction, jobject callback, jstring appId, jobject serialNumber, jint param1, jint param2, jboolean param3)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_ServiceMessage_ServiceMessage_CashGuard_CashGuardServiceClient_nativeLogOut(JNIEnv *env, jclass cls, jint timeout, jbyte priority, jobject clientAction, jobject callback, jstring appId, jobject serialNumber)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_ServiceMessage_ServiceMessage_CashGuard_CashGuardServiceClient_nativeStartTransaction(JNIEnv *env, jclass cls, jint timeout, jbyte priority, jobject clientAction, jobject callback, jstring appId, jobject serialNumber, jint param1)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_ServiceMessage_ServiceMessage_CashGuard_CashGuardServiceClient_nativeEndTransaction(JNIEnv *env, jclass cls, jint timeout, jbyte priority, jobject clientAction, jobject callback, jstring appId, jobject serialNumber, jstring param1, jboolean param2, jint param3, jboolean param4)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_ServiceMessage_ServiceMessage_CashGuard_CashGuardServiceClient_nativeCancelTransaction(JNIEnv *env, jclass cls, jint timeout, jbyte priority, jobject clientAction, jobject callback, jstring appId, jobject serialNumber)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_ServiceMessage_ServiceMessage_CashGuard_CashGuardServiceClient_nativeDisablePayin(JNIEnv *env, jclass cls, jint timeout, jbyte priority, jobject clientAction, jobject callback, jstring appId, jobject serialNumber)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_ServiceMessage_ServiceMessage_CashGuard_CashGuardServiceClient_nativeEnablePayin(JNIEnv *env, jclass cls, jint timeout, jbyte priority, jobject clientAction, jobject callback, jstring appId, jobject serialNumber)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_ServiceMessage_ServiceMessage_CashGuard_CashGuardServiceClient_nativeEmpty(JNIEnv *env, jclass cls, jint timeout, jbyte priority, jobject clientAction, jobject callback, jstring appId, jobject serialNumber)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_ServiceMessage_ServiceMessage_CashGuard_CashGuardServiceClient_nativeReset(JNIEnv *env, jclass cls, jint timeout, jbyte priority, jobject clientAction, jobject callback, jstring appId, jobject serialNumber)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_ServiceMessage_ServiceMessage_CashGuard_CashGuardServiceClient_nativeRefundMoney(JNIEnv *env, jclass cls, jint timeout, jbyte priority, jobject clientAction, jobject callback, jstring appId, jobject serialNumber, jint param1, jstring param2, jboolean param3)
{ return JNI_FALSE; }

/* com.n4.ServiceMessage.ZVT.ZVTDeviceClient */

JNIEXPORT jboolean JNICALL Java_com_n4_ServiceMessage_ZVT_ZVTDeviceClient_nativeConnect(JNIEnv *env, jclass cls, jint timeout, jbyte flags, jobject clientAction, jobject callback, jobject targetDeviceIdentifier, jobject discoveryData, jobject configurationData)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_ServiceMessage_ZVT_ZVTDeviceClient_nativeExecuteTransaction(JNIEnv *env, jclass cls, jint timeout, jbyte flags, jobject clientAction, jobject callback, jobject targetDeviceIdentifier, jstring identifier, jobject paymentData)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_ServiceMessage_ZVT_ZVTDeviceClient_nativeConfirmSignature(JNIEnv *env, jclass cls, jint timeout, jbyte flags, jobject clientAction, jobject callback, jobject targetDeviceIdentifier, jint receiver, jboolean approved)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_ServiceMessage_ZVT_ZVTDeviceClient_nativeCancelTransaction(JNIEnv *env, jclass cls, jint timeout, jbyte flags, jobject clientAction, jobject callback, jobject targetDeviceIdentifier, jint receiver)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_ServiceMessage_ZVT_ZVTDeviceClient_nativeConfirmTransaction(JNIEnv *env, jclass cls, jint timeout, jbyte flags, jobject clientAction, jobject callback, jobject targetDeviceIdentifier, jint receiver, jlong result, jboolean fullForced)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_ServiceMessage_ZVT_ZVTDeviceClient_nativeReverseTransaction(JNIEnv *env, jclass cls, jint timeout, jbyte flags, jobject clientAction, jobject callback, jobject targetDeviceIdentifier, jstring traceNumber, jobject reversalData)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_ServiceMessage_ZVT_ZVTDeviceClient_nativeRefundTransaction(JNIEnv *env, jclass cls, jint timeout, jbyte flags, jobject clientAction, jobject callback, jobject targetDeviceIdentifier, jstring traceNumber, jstring identifier, jobject refundData)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_ServiceMessage_ZVT_ZVTDeviceClient_nativeRepeatReceipt(JNIEnv *env, jclass cls, jint timeout, jbyte flags, jobject clientAction, jobject callback, jobject targetDeviceIdentifier, jstring identifier, jobject repeatReceiptData)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_ServiceMessage_ZVT_ZVTDeviceClient_nativeExecuteEndOfDay(JNIEnv *env, jclass cls, jint timeout, jbyte flags, jobject clientAction, jobject callback, jobject targetDeviceIdentifier, jstring traceNumber, jstring identifier)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_ServiceMessage_ZVT_ZVTDeviceClient_nativeExecuteDiagnostics(JNIEnv *env, jclass cls, jint timeout, jbyte flags, jobject clientAction, jobject callback, jobject targetDeviceIdentifier, jstring traceNumber)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_ServiceMessage_ZVT_ZVTDeviceClient_nativeExecuteStatusRequest(JNIEnv *env, jclass cls, jint timeout, jbyte flags, jobject clientAction, jobject callback, jobject targetDeviceIdentifier, jstring identifier, jstring traceNumber, jboolean showMobilePayments)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_ServiceMessage_ZVT_ZVTDeviceClient_nativeExecuteInitializationRequest(JNIEnv *env, jclass cls, jint timeout, jbyte flags, jobject clientAction, jobject callback, jobject targetDeviceIdentifier, jstring identifier, jstring traceNumber)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_ServiceMessage_ZVT_ZVTDeviceClient_nativeExecuteServiceMode(JNIEnv *env, jclass cls, jint timeout, jbyte flags, jobject clientAction, jobject callback, jobject targetDeviceIdentifier, jstring mode, jstring device)
{ return JNI_FALSE; }

/* com.n4.framework.servicemessage.NFDeviceDiscoveryServiceClient */

JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_NFDeviceDiscoveryServiceClient_nativeScanForDevices(JNIEnv *env, jclass cls, jint timeoutMs, jbyte priority, jobject action, jobject callback, jobject targetDeviceIdentifier)
{ bus_answer(env, action, callback, NULL, JNI_TRUE); return JNI_TRUE; } /* the bus reported its devices when it started */

/* com.n4.framework.servicemessage.barcodescanning.BarcodeScanningServiceClient */

JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_barcodescanning_BarcodeScanningServiceClient_nativeScan(JNIEnv *env, jclass cls, jint timeoutMs, jbyte priority, jobject action, jobject callback, jstring applicationId, jobject targetDevice, jobject barcodeTypes, jboolean isSetBarcodeTypes)
{ return JNI_FALSE; }

/* com.n4.framework.servicemessage.blescan.BLEScanServiceClient */

JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_blescan_BLEScanServiceClient_nativeDoScan(JNIEnv *env, jclass cls, jint timeout, jbyte level, jobject clientAction, jobject callback, jobject clientApp, jint scanFlags, jboolean isSetScanFilter, jobject scanFilter, jboolean isSetScanFilterManufactor, jobject scanFilterManufactor, jboolean uniqueResults)
{ return JNI_FALSE; }

/* com.n4.framework.servicemessage.cashregister.CashRegisterServiceClient */

JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_cashregister_CashRegisterServiceClient_nativeOpenCashRegister(JNIEnv *env, jclass cls, jint timeout, jbyte level, jobject clientAction, jobject callback, jstring clientId, jobject Device)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_cashregister_CashRegisterServiceClient_nativeGetCashRegisterStatus(JNIEnv *env, jclass cls, jint timeout, jbyte level, jobject clientAction, jobject callback, jstring clientId, jobject Device)
{ return JNI_FALSE; }

/* com.n4.framework.servicemessage.customerdisplay.CustomerDisplayServiceClient */

JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_customerdisplay_CustomerDisplayServiceClient_nativeUpdateCompleteOrder(JNIEnv *env, jclass cls, jint timeout, jbyte delivery, jobject clientActionHandle, jobject clientActionCallback, jstring applicationId, jobject targetDevice, jobject order, jobject lineItems, jboolean payButtonEnabled)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_customerdisplay_CustomerDisplayServiceClient_nativeUpdateOrderLineItem(JNIEnv *env, jclass cls, jint timeout, jbyte delivery, jobject clientActionHandle, jobject clientActionCallback, jstring applicationId, jobject targetDevice, jobject order, jobject lineItem)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_customerdisplay_CustomerDisplayServiceClient_nativeRemoveOrderLineItem(JNIEnv *env, jclass cls, jint timeout, jbyte delivery, jobject clientActionHandle, jobject clientActionCallback, jstring applicationId, jobject targetDevice, jobject order, jstring lineItemId)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_customerdisplay_CustomerDisplayServiceClient_nativeEditLineItemVariant(JNIEnv *env, jclass cls, jint timeout, jbyte delivery, jobject clientActionHandle, jobject clientActionCallback, jstring applicationId, jobject targetDevice, jobject modifier, jobject availableVariants, jstring variantRootCode, jboolean priceInclTax)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_customerdisplay_CustomerDisplayServiceClient_nativeEditLineItemSelectedOptions(JNIEnv *env, jclass cls, jint timeout, jbyte delivery, jobject clientActionHandle, jobject clientActionCallback, jstring applicationId, jobject targetDevice, jobject lineItem, jstring optionsRootCode, jboolean priceInclTax)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_customerdisplay_CustomerDisplayServiceClient_nativeEditLineItemQuantityAndDiscounts(JNIEnv *env, jclass cls, jint timeout, jbyte delivery, jobject clientActionHandle, jobject clientActionCallback, jstring applicationId, jobject targetDevice, jobject lineItem, jstring quantityAndDiscountsRootCode, jboolean priceInclTax)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_customerdisplay_CustomerDisplayServiceClient_nativeEditLineItemFinished(JNIEnv *env, jclass cls, jint timeout, jbyte delivery, jobject clientActionHandle, jobject clientActionCallback, jstring applicationId, jobject targetDevice, jstring lineItemId, jboolean payButtonEnabled)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_customerdisplay_CustomerDisplayServiceClient_nativePaymentIntro(JNIEnv *env, jclass cls, jint timeout, jbyte delivery, jobject clientActionHandle, jobject clientActionCallback, jstring applicationId, jobject targetDevice, jstring templateCode, jboolean payButtonEnabled)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_customerdisplay_CustomerDisplayServiceClient_nativePayment(JNIEnv *env, jclass cls, jint timeout, jbyte delivery, jobject clientActionHandle, jobject clientActionCallback, jstring applicationId, jobject targetDevice, jobject payment, jstring templateCode, jboolean payButtonEnabled)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_customerdisplay_CustomerDisplayServiceClient_nativePaymentReceipt(JNIEnv *env, jclass cls, jint timeout, jbyte delivery, jobject clientActionHandle, jobject clientActionCallback, jstring applicationId, jobject targetDevice, jobject payment, jstring templateCode, jboolean payButtonEnabled)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_customerdisplay_CustomerDisplayServiceClient_nativePaymentFinished(JNIEnv *env, jclass cls, jint timeout, jbyte delivery, jobject clientActionHandle, jobject clientActionCallback, jstring applicationId, jobject targetDevice, jstring templateCode, jboolean payButtonEnabled)
{ return JNI_FALSE; }

/* com.n4.framework.servicemessage.documentscanning.DocumentScanningServiceClient */

JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_documentscanning_DocumentScanningServiceClient_nativeScan(JNIEnv *env, jclass cls, jint timeout, jbyte removalPolicy, jobject clientAction, jobject callback, jstring applicationId, jobject targetDevice, jobject options, jint srcDevice)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_documentscanning_DocumentScanningServiceClient_nativeScannerAttributes(JNIEnv *env, jclass cls, jint timeout, jbyte removalPolicy, jobject clientAction, jobject callback, jstring applicationId, jobject targetDevice)
{ return JNI_FALSE; }

/* com.n4.framework.servicemessage.identity.IdentityServiceClient */

JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_identity_IdentityServiceClient_nativeGetIdentityImage(JNIEnv *env, jclass cls, jint timeout, jbyte options, jobject clientAction, jobject callback, jobject targetDeviceIdentifier)
{ return JNI_FALSE; }

/* com.n4.framework.servicemessage.installing.DeviceInstallingServiceClient */

JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_installing_DeviceInstallingServiceClient_nativePrepareDriverUpload(JNIEnv *env, jclass cls, jint timeout, jbyte options, jobject clientAction, jobject callback, jstring applicationId, jobject targetDevice, jobject content)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_installing_DeviceInstallingServiceClient_nativeInstall(JNIEnv *env, jclass cls, jint timeout, jbyte options, jobject clientAction, jobject callback, jstring applicationId, jobject targetDevice, jobject content)
{ return JNI_FALSE; }

/* com.n4.framework.servicemessage.networkconfiguration.NetworkConfigurationServiceClient */

JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_networkconfiguration_NetworkConfigurationServiceClient_nativeSupportsInterface(JNIEnv *env, jclass cls, jint timeout, jbyte options, jobject clientAction, jobject callback, jobject targetDeviceIdentifier, jobject content)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_networkconfiguration_NetworkConfigurationServiceClient_nativeGetAvailableWifiNetworks(JNIEnv *env, jclass cls, jint timeout, jbyte options, jobject clientAction, jobject callback, jobject targetDeviceIdentifier)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_networkconfiguration_NetworkConfigurationServiceClient_nativeAddNetworkConnection(JNIEnv *env, jclass cls, jint timeout, jbyte options, jobject clientAction, jobject callback, jobject targetDeviceIdentifier, jobject interfaceName, jobject networkKey, jstring networkName, jboolean enabled, jstring username, jboolean status, jstring certName, jboolean key)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_networkconfiguration_NetworkConfigurationServiceClient_nativeRemoveNetworkConnection(JNIEnv *env, jclass cls, jint timeout, jbyte options, jobject clientAction, jobject callback, jobject targetDeviceIdentifier, jobject interfaceName, jstring networkName, jboolean enabled)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_networkconfiguration_NetworkConfigurationServiceClient_nativeConfigureNetworkInterface(JNIEnv *env, jclass cls, jint timeout, jbyte options, jobject clientAction, jobject callback, jobject targetDeviceIdentifier, jobject wlan, jobject settings)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_networkconfiguration_NetworkConfigurationServiceClient_nativeGetconfigNetworkInterface(JNIEnv *env, jclass cls, jint timeout, jbyte options, jobject clientAction, jobject callback, jobject targetDeviceIdentifier, jobject content)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_networkconfiguration_NetworkConfigurationServiceClient_nativeConfigureSystem(JNIEnv *env, jclass cls, jint timeout, jbyte options, jobject clientAction, jobject callback, jobject targetDeviceIdentifier, jobject configuration)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_networkconfiguration_NetworkConfigurationServiceClient_nativeGetconfigSystem(JNIEnv *env, jclass cls, jint timeout, jbyte options, jobject clientAction, jobject callback, jobject targetDeviceIdentifier)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_networkconfiguration_NetworkConfigurationServiceClient_nativeRenewLease(JNIEnv *env, jclass cls, jint timeout, jbyte options, jobject clientAction, jobject callback, jobject targetDeviceIdentifier, jobject content1, jboolean content2)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_networkconfiguration_NetworkConfigurationServiceClient_nativeConfigurePersonalNetwork(JNIEnv *env, jclass cls, jint timeout, jbyte options, jobject clientAction, jobject callback, jobject targetDeviceIdentifier, jboolean enabled, jstring ssidName, jstring ssidPassword)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_networkconfiguration_NetworkConfigurationServiceClient_nativeGetPersonalNetworkName(JNIEnv *env, jclass cls, jint timeout, jbyte options, jobject clientAction, jobject callback, jobject targetDeviceIdentifier)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_networkconfiguration_NetworkConfigurationServiceClient_nativeGetPersonalNetworkPassword(JNIEnv *env, jclass cls, jint timeout, jbyte options, jobject clientAction, jobject callback, jobject targetDeviceIdentifier)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_networkconfiguration_NetworkConfigurationServiceClient_nativeIsPersonalNetworkEnabled(JNIEnv *env, jclass cls, jint timeout, jbyte options, jobject clientAction, jobject callback, jobject targetDeviceIdentifier)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_networkconfiguration_NetworkConfigurationServiceClient_nativeEnableNetworkInterface(JNIEnv *env, jclass cls, jint timeout, jbyte options, jobject clientAction, jobject callback, jobject targetDeviceIdentifier, jobject interfaceName, jboolean enabled)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_networkconfiguration_NetworkConfigurationServiceClient_nativeIsNetworkInterfaceEnabled(JNIEnv *env, jclass cls, jint timeout, jbyte options, jobject clientAction, jobject callback, jobject targetDeviceIdentifier, jobject interfaceName)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_networkconfiguration_NetworkConfigurationServiceClient_nativeConfigureMagicBoxWifi(JNIEnv *env, jclass cls, jint timeout, jbyte options, jobject clientAction, jobject callback, jobject targetDeviceIdentifier, jobject keyManagement, jstring ssid, jboolean isSetSsid, jstring password, jboolean isSetPassword, jstring username, jboolean isSetUsername)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_networkconfiguration_NetworkConfigurationServiceClient_nativeConfirmMagicBoxWifiConfiguration(JNIEnv *env, jclass cls, jint timeout, jbyte options, jobject clientAction, jobject callback, jobject targetDeviceIdentifier)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_networkconfiguration_NetworkConfigurationServiceClient_nativeCancelMagicBoxConfiguration(JNIEnv *env, jclass cls, jint timeout, jbyte options, jobject clientAction, jobject callback, jobject targetDeviceIdentifier)
{ return JNI_FALSE; }

/* com.n4.framework.servicemessage.networkconfiguration.NetworkManagerServiceClient */

JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_networkconfiguration_NetworkManagerServiceClient_nativeRenewLease(JNIEnv *env, jclass cls, jint timeout, jbyte flags, jobject ca, jobject clientcb, jobject targetDeviceIdentifier, jobject networkInterfaceType, jboolean client_renew_pref)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_networkconfiguration_NetworkManagerServiceClient_nativeEnableNetworkInterface(JNIEnv *env, jclass cls, jint timeout, jbyte flags, jobject ca, jobject clientcb, jobject targetDeviceIdentifier, jobject networkInterfaceType, jboolean enable)
{ return JNI_FALSE; }

/* com.n4.framework.servicemessage.pager.PagerServiceClient */

JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_pager_PagerServiceClient_nativePage(JNIEnv *env, jclass cls, jint timeout, jbyte flags, jobject callback, jobject asyncFuture, jstring applicationId, jobject targetDevice, jstring headline, jstring body)
{ return JNI_FALSE; }

/* com.n4.framework.servicemessage.pairing.NFPairingServiceClient */

JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_pairing_NFPairingServiceClient_nativePair(JNIEnv *env, jclass cls, jint timeout, jbyte flags, jobject callback, jobject asyncFuture, jobject targetDeviceIdentifier, jstring key, jobject app, jobject service, jboolean exclusive)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_pairing_NFPairingServiceClient_nativeUnpair(JNIEnv *env, jclass cls, jint timeout, jbyte flags, jobject callback, jobject asyncFuture, jobject targetDeviceIdentifier, jobject token, jobject deviceIdentifier, jobject connection)
{ return JNI_FALSE; }

/* com.n4.framework.servicemessage.payment.configuration.ConfigurationClient */

JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_payment_configuration_ConfigurationClient_nativeDownloadFile(JNIEnv *env, jclass cls, jint timeout, jbyte flags, jobject callback, jobject asyncFuture, jstring applicationId, jobject targetDevice, jobject meta)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_payment_configuration_ConfigurationClient_nativeInstallTransferredFile(JNIEnv *env, jclass cls, jint timeout, jbyte flags, jobject callback, jobject asyncFuture, jstring applicationId, jobject targetDevice, jint fileTransferManagerToken, jobject meta)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_payment_configuration_ConfigurationClient_nativeUploadFile(JNIEnv *env, jclass cls, jint timeout, jbyte flags, jobject callback, jobject asyncFuture, jstring applicationId, jobject targetDevice, jobject meta)
{ return JNI_FALSE; }

/* com.n4.framework.servicemessage.printing.PrintingServiceClient */

JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_printing_PrintingServiceClient_nativePrinterAttributes(JNIEnv *env, jclass cls, jint timeoutMs, jbyte options, jobject actionInstance, jobject callback, jstring applicationId, jobject targetDevice)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_printing_PrintingServiceClient_nativeMatchingMediaFormat(JNIEnv *env, jclass cls, jint timeoutMs, jbyte options, jobject actionInstance, jobject callback, jstring applicationId, jobject targetDevice, jint width, jint height, jstring mediaName, jboolean byName)
{
	/* A printer stand-in prints on the media asked for by name, else on a custom size asked for in
	   hundredths of a millimetre, else on the media it holds. */
	int printer = bus_printer_of_device(env, targetDevice);
	if (printer < 0)
		return JNI_FALSE;
	char size[64];
	jstring name = byName ? mediaName : NULL;
	if (name == NULL && width > 0 && height > 0) {
		snprintf(size, sizeof size, "Custom.%dx%dmm", width / 100, height / 100);
		name = (*env)->NewStringUTF(env, size);
	} else if (name == NULL && bus_printer_media(printer) != NULL) {
		name = (*env)->NewStringUTF(env, bus_printer_media(printer));
	}
	jclass type = (*env)->FindClass(env, "com/n4/framework/servicemessage/printing/MediaFormat");
	jobject format = name != NULL ? (*env)->NewObject(env, type, (*env)->GetMethodID(env, type, "<init>",
			"(Ljava/lang/String;IILcom/n4/framework/servicemessage/printing/Rect;)V"), name, width, height, NULL) : NULL;
	bus_answer(env, actionInstance, callback, format, format != NULL ? JNI_TRUE : JNI_FALSE);
	return JNI_TRUE;
}
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_printing_PrintingServiceClient_nativePrepareDocumentUpload(JNIEnv *env, jclass cls, jint timeoutMs, jbyte options, jobject actionInstance, jobject callback, jstring applicationId, jobject targetDevice, jstring fileName, jint fileSize)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_printing_PrintingServiceClient_nativePrintDocument(JNIEnv *env, jclass cls, jint timeoutMs, jbyte options, jobject actionInstance, jobject callback, jstring applicationId, jobject targetDevice, jint copies, jobject jobOptions)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_printing_PrintingServiceClient_nativePrintOrderAssemblySlips(JNIEnv *env, jclass cls, jint timeoutMs, jbyte options, jobject actionInstance, jobject callback, jstring applicationId, jobject targetDevice, jstring orderId, jstring assemblyArea, jobject slips, jobject slipsNotPrinted, jboolean printAllSlips)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_printing_PrintingServiceClient_nativeCancelPrintJob(JNIEnv *env, jclass cls, jint timeoutMs, jbyte options, jobject actionInstance, jobject callback, jstring applicationId, jobject targetDevice, jobject job)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_printing_PrintingServiceClient_nativeGetPrintJobStatus(JNIEnv *env, jclass cls, jint timeoutMs, jbyte options, jobject actionInstance, jobject callback, jstring applicationId, jobject targetDevice, jobject job)
{ return JNI_FALSE; }

/* com.n4.framework.servicemessage.provisioning.DeviceProvisioningServiceClient */

JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_provisioning_DeviceProvisioningServiceClient_nativeSetOrganizationContext(JNIEnv *env, jclass cls, jint timeoutMs, jbyte options, jobject actionInstance, jobject callback, jobject targetDeviceIdentifier, jobject senderInfo, jstring newContext)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_provisioning_DeviceProvisioningServiceClient_nativeSetInitialProvisioningData(JNIEnv *env, jclass cls, jint timeoutMs, jbyte options, jobject actionInstance, jobject callback, jobject targetDeviceIdentifier, jobject data)
{ return JNI_FALSE; }

/* com.n4.framework.servicemessage.provisioning.ProvisioningServiceClient */

JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_provisioning_ProvisioningServiceClient_nativeSetProvisionData(JNIEnv *env, jclass cls, jint timeoutMs, jbyte options, jobject actionInstance, jobject callback, jobject targetDeviceIdentifier, jstring key, jstring value)
{ return JNI_FALSE; }

/* com.n4.framework.servicemessage.remotesupport.RemoteSupportServiceClient */

JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_remotesupport_RemoteSupportServiceClient_nativeConnectSupport(JNIEnv *env, jclass cls, jint timeoutMs, jbyte options, jobject actionInstance, jobject callback, jobject targetDeviceIdentifier, jboolean fullFeature, jboolean requiresEncryption)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_remotesupport_RemoteSupportServiceClient_nativeIsconnectedSupport(JNIEnv *env, jclass cls, jint timeoutMs, jbyte options, jobject actionInstance, jobject callback, jobject targetDeviceIdentifier)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_remotesupport_RemoteSupportServiceClient_nativeDisconnectSupport(JNIEnv *env, jclass cls, jint timeoutMs, jbyte options, jobject actionInstance, jobject callback, jobject targetDeviceIdentifier)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_remotesupport_RemoteSupportServiceClient_nativeStartVNCService(JNIEnv *env, jclass cls, jint timeoutMs, jbyte options, jobject actionInstance, jobject callback, jobject targetDeviceIdentifier, jboolean fullAccessOnly)
{ return JNI_FALSE; }

/* com.n4.framework.servicemessage.softwareupdate.SoftwareUpdateServiceClient */

JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_softwareupdate_SoftwareUpdateServiceClient_nativeDoUrgentUpdate(JNIEnv *env, jclass cls, jint timeout, jbyte retryMode, jobject action, jobject callback, jobject di)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_softwareupdate_SoftwareUpdateServiceClient_nativeCheckForUpdate(JNIEnv *env, jclass cls, jint timeout, jbyte retryMode, jobject action, jobject callback, jobject di)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_softwareupdate_SoftwareUpdateServiceClient_nativeGetCurrentUpdateChannel(JNIEnv *env, jclass cls, jint timeout, jbyte retryMode, jobject action, jobject callback, jobject di)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_softwareupdate_SoftwareUpdateServiceClient_nativeDownloadReleaseNotes(JNIEnv *env, jclass cls, jint timeout, jbyte retryMode, jobject action, jobject callback, jobject di, jstring artifactName)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_softwareupdate_SoftwareUpdateServiceClient_nativeChecksumReleaseNotes(JNIEnv *env, jclass cls, jint timeout, jbyte retryMode, jobject action, jobject callback, jobject di, jstring artifactName)
{ return JNI_FALSE; }

/* com.n4.framework.servicemessage.weighing.WeighingServiceClient */

JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_weighing_WeighingServiceClient_nativeWeigh(JNIEnv *env, jclass cls, jint paramInt1, jbyte paramByte, jobject paramClientAction, jobject paramClientActionCallback, jstring paramString1, jobject paramNFDeviceInstance, jint paramInt2, jstring paramString2, jboolean paramBoolean1, jobject paramMoney, jboolean paramBoolean2, jobject paramUnitOfMass, jboolean paramBoolean3)
{ return JNI_FALSE; }

/* eu.quavaro.devicemanagement.DeviceCertificationRequestServiceClient */

JNIEXPORT jboolean JNICALL Java_eu_quavaro_devicemanagement_DeviceCertificationRequestServiceClient_nativeCreateCertificationRequest(JNIEnv *env, jclass cls, jint timeout, jbyte flags, jobject action, jobject callback, jstring applicationId, jobject targetDevice, jobject attributes, jlong validity, jobject publicKey)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_eu_quavaro_devicemanagement_DeviceCertificationRequestServiceClient_nativeStoreCertificateChain(JNIEnv *env, jclass cls, jint timeout, jbyte flags, jobject action, jobject callback, jstring applicationId, jobject targetDevice, jobject certificateChain)
{ return JNI_FALSE; }

/* eu.quavaro.devicemanagement.DeviceConfigurationServiceClient */

JNIEXPORT jboolean JNICALL Java_eu_quavaro_devicemanagement_DeviceConfigurationServiceClient_nativeConfirmResourceUpload(JNIEnv *env, jclass cls, jint timeout, jbyte flags, jobject action, jobject callback, jstring applicationId, jobject targetDevice, jobject resourceUploadInfo)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_eu_quavaro_devicemanagement_DeviceConfigurationServiceClient_nativeRequestResourceUpload(JNIEnv *env, jclass cls, jint timeout, jbyte flags, jobject action, jobject callback, jstring applicationId, jobject targetDevice, jobject deviceCertificateChain, jobject resourceType, jint resourceLength, jobject resourceHash, jobject signature)
{ return JNI_FALSE; }
