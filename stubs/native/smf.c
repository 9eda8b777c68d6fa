/*
 * Stand-in for the native device-bus library N4ServiceMessageFramework (SMF), which can't be had:
 * the SMF core, its handlers, the USB serial peer and the foundation hooks. There is no device bus,
 * so every method answers "no device connected" in its own terms: requests are not sent (false),
 * lookups find nothing (null or an empty list), a callback that must be answered gets a failed
 * result. Built by the Maven build into target/native/libN4ServiceMessageFramework.so.
 */
#include <jni.h>
#include <stddef.h>

/* An empty java.util.ArrayList. */
static jobject empty_list(JNIEnv *env)
{
	jclass type = (*env)->FindClass(env, "java/util/ArrayList");
	if (type == NULL)
		return NULL;
	return (*env)->NewObject(env, type, (*env)->GetMethodID(env, type, "<init>", "()V"));
}

/* Answers a request's ClientActionCallback with its ClientAction marked invalid, not timed out. */
static void answer_invalid(JNIEnv *env, jobject action, jobject callback)
{
	jclass actionType = (*env)->FindClass(env, "com/n4/framework/servicemessage/ClientAction");
	jclass callbackType = (*env)->FindClass(env, "com/n4/framework/servicemessage/ClientActionCallback");
	if (actionType == NULL || callbackType == NULL || callback == NULL)
		return;
	if (action != NULL) {
		(*env)->SetBooleanField(env, action, (*env)->GetFieldID(env, actionType, "resultValid", "Z"), JNI_FALSE);
		(*env)->SetBooleanField(env, action, (*env)->GetFieldID(env, actionType, "canRequestMoreResults", "Z"), JNI_FALSE);
	}
	(*env)->CallBooleanMethod(env, callback, (*env)->GetMethodID(env, callbackType, "handleResult",
			"(Lcom/n4/framework/servicemessage/ClientAction;Z)Z"), action, JNI_FALSE);
}

/* com.n4.framework.servicemessage.SMF */

JNIEXPORT jstring JNICALL Java_com_n4_framework_servicemessage_SMF_getDasherSerialno(JNIEnv *env, jclass cls, jboolean asAscii)
{ return NULL; } /* no Dasher hardware: no serial number */
JNIEXPORT jstring JNICALL Java_com_n4_framework_servicemessage_SMF_getDefaultPrintingMediaFormat(JNIEnv *env, jclass cls, jobject descriptor, jstring deviceCompatibilities)
{ return NULL; } /* no printer known: callers fall back to their default format */
JNIEXPORT jstring JNICALL Java_com_n4_framework_servicemessage_SMF_getDasherCpuidFromSerialno(JNIEnv *env, jclass cls, jstring serial)
{ return NULL; }
JNIEXPORT jlong JNICALL Java_com_n4_framework_servicemessage_SMF_getDeviceFeatures(JNIEnv *env, jclass cls, jobject descriptor)
{ return 0; } /* no feature bits */
JNIEXPORT jobject JNICALL Java_com_n4_framework_servicemessage_SMF_getLocalSMFDaemonIdentifierNative(JNIEnv *env, jclass cls, jobject identifier)
{ return NULL; } /* no local SMF daemon */
JNIEXPORT jobject JNICALL Java_com_n4_framework_servicemessage_SMF_getNotificationObjectFromBuffer(JNIEnv *env, jclass cls, jobject buffer)
{ return NULL; } /* nothing decoded */

/* com.n4.framework.servicemessage.SMFBase */

JNIEXPORT jbyteArray JNICALL Java_com_n4_framework_servicemessage_SMFBase_getSystemUUIDNative(JNIEnv *env, jclass cls)
{ return NULL; } /* no system UUID: SMF.initSMF asks its supplier */
JNIEXPORT jstring JNICALL Java_com_n4_framework_servicemessage_SMFBase_createHardwareIdentifierNative(JNIEnv *env, jclass cls, jobject device)
{ return NULL; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_SMFBase_setOrgID(JNIEnv *env, jclass cls, jstring orgID)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_SMFBase_setHostnameNative(JNIEnv *env, jclass cls, jstring name)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_SMFBase_initSMFNative(JNIEnv *env, jclass cls, jobject identifier, jstring cloudAddr, jstring orgID, jstring name, jboolean linkProxies, jboolean proxyToCloud)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_SMFBase_startSMFNative(JNIEnv *env, jclass cls, jboolean isMessageRouter)
{ return JNI_FALSE; }
JNIEXPORT jobject JNICALL Java_com_n4_framework_servicemessage_SMFBase_deviceServicesNative(JNIEnv *env, jclass cls, jobject deviceDescriptor)
{ return empty_list(env); } /* no services known for any device */
JNIEXPORT jobject JNICALL Java_com_n4_framework_servicemessage_SMFBase_getIdentifiersForService(JNIEnv *env, jclass cls, jobject serviceIdentifier)
{ return empty_list(env); } /* no device offers the service */
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_SMFBase_uploadDataNative(JNIEnv *env, jclass cls, jobject deviceIdentifier, jobject data, jint length, jint chunksize, jobject outstandingClient, jobject handler)
{ return JNI_FALSE; }
JNIEXPORT jobject JNICALL Java_com_n4_framework_servicemessage_SMFBase_createCloudBlockTransferDevice(JNIEnv *env, jclass cls, jstring address, jint port)
{ return NULL; } /* no transfer device could be created */
JNIEXPORT jobject JNICALL Java_com_n4_framework_servicemessage_SMFBase_createLoopbackBlockTransferDevice(JNIEnv *env, jclass cls, jint port)
{ return NULL; }
JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_SMFBase_registerDeviceAttachedToLocalHostNative(JNIEnv *env, jclass cls, jobject vdev, jobject connection)
{ }
JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_SMFBase_searchForHostByIP(JNIEnv *env, jclass cls, jobject connection, jobject callback)
{
	/* nothing answers at that address */
	jclass type = (*env)->FindClass(env, "com/n4/framework/servicemessage/SearchHostCallback");
	if (type == NULL || callback == NULL)
		return;
	(*env)->CallVoidMethod(env, callback, (*env)->GetMethodID(env, type, "timeout", "()V"));
}
JNIEXPORT jobject JNICALL Java_com_n4_framework_servicemessage_SMFBase_hostForService(JNIEnv *env, jclass cls, jobject service)
{ return NULL; } /* no host provides the service */
JNIEXPORT jobject JNICALL Java_com_n4_framework_servicemessage_SMFBase_hostForDeviceService(JNIEnv *env, jclass cls, jobject deviceService)
{ return NULL; }
JNIEXPORT jstring JNICALL Java_com_n4_framework_servicemessage_SMFBase_getServicePairingToken(JNIEnv *env, jclass cls, jobject app, jobject deviceService)
{ return NULL; } /* not paired */
JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_SMFBase_setServicePairingToken(JNIEnv *env, jclass cls, jobject application_token, jobject device)
{ }
JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_SMFBase_unsetServicePairingToken(JNIEnv *env, jclass cls, jobject app, jobject deviceService)
{ }
JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_SMFBase_searchUnconfiguredHosts(JNIEnv *env, jclass cls, jobjectArray products, jobject callback, jint timeoutMs)
{
	/* no device bus: the search finds no unconfigured host and is done at once */
	if (callback == NULL)
		return;
	jmethodID done = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, callback), "unconfiguredHostSearchDone", "()V");
	if (done != NULL)
		(*env)->CallVoidMethod(env, callback, done);
}

/* com.n4.framework.servicemessage.SMSClient */

JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_SMSClient_printFile(JNIEnv *env, jclass cls, jstring accessToken, jobject printer, jstring fileName, jint format, jobject printingParameter, jobject outstandingClient, jobject handler)
{ answer_invalid(env, outstandingClient, handler); } /* no printer: the job fails */
JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_SMSClient_printPlainTextReceipt(JNIEnv *env, jclass cls, jstring accessToken, jobject printer, jstring plaintextcontent, jobject printingParameter, jobject outstandingClient, jobject handler)
{ answer_invalid(env, outstandingClient, handler); }

/* com.n4.framework.servicemessage.customerdisplay.CustomerDisplayServiceHandler */

JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_customerdisplay_CustomerDisplayServiceHandler_updateCompleteOrderActionSetResult(JNIEnv *env, jclass cls, jlong servicePointer, jboolean retval, jboolean triggerDisplayUpdate)
{ }
JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_customerdisplay_CustomerDisplayServiceHandler_updateCompleteOrderActionUnsetResult(JNIEnv *env, jclass cls, jlong servicePointer)
{ }
JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_customerdisplay_CustomerDisplayServiceHandler_updateOrderLineItemActionSetResult(JNIEnv *env, jclass cls, jlong servicePointer, jboolean retval, jboolean triggerDisplayUpdate)
{ }
JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_customerdisplay_CustomerDisplayServiceHandler_updateOrderLineItemActionUnsetResult(JNIEnv *env, jclass cls, jlong servicePointer)
{ }
JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_customerdisplay_CustomerDisplayServiceHandler_removeOrderLineItemActionSetResult(JNIEnv *env, jclass cls, jlong servicePointer, jboolean retval, jboolean triggerDisplayUpdate)
{ }
JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_customerdisplay_CustomerDisplayServiceHandler_removeOrderLineItemActionUnsetResult(JNIEnv *env, jclass cls, jlong servicePointer)
{ }
JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_customerdisplay_CustomerDisplayServiceHandler_editLineItemVariantActionSetResult(JNIEnv *env, jclass cls, jlong servicePointer, jboolean retval)
{ }
JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_customerdisplay_CustomerDisplayServiceHandler_editLineItemVariantActionUnsetResult(JNIEnv *env, jclass cls, jlong servicePointer)
{ }
JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_customerdisplay_CustomerDisplayServiceHandler_editLineItemSelectedOptionsActionSetResult(JNIEnv *env, jclass cls, jlong servicePointer, jboolean retval)
{ }
JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_customerdisplay_CustomerDisplayServiceHandler_editLineItemSelectedOptionsActionUnsetResult(JNIEnv *env, jclass cls, jlong servicePointer)
{ }
JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_customerdisplay_CustomerDisplayServiceHandler_editLineItemQuantityAndDiscountsActionSetResult(JNIEnv *env, jclass cls, jlong servicePointer, jboolean retval)
{ }
JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_customerdisplay_CustomerDisplayServiceHandler_editLineItemQuantityAndDiscountsActionUnsetResult(JNIEnv *env, jclass cls, jlong servicePointer)
{ }
JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_customerdisplay_CustomerDisplayServiceHandler_editLineItemFinishedActionSetResult(JNIEnv *env, jclass cls, jlong servicePointer, jboolean retval)
{ }
JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_customerdisplay_CustomerDisplayServiceHandler_editLineItemFinishedActionUnsetResult(JNIEnv *env, jclass cls, jlong servicePointer)
{ }
JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_customerdisplay_CustomerDisplayServiceHandler_paymentIntroActionSetResult(JNIEnv *env, jclass cls, jlong servicePointer, jboolean retval)
{ }
JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_customerdisplay_CustomerDisplayServiceHandler_paymentIntroActionUnsetResult(JNIEnv *env, jclass cls, jlong servicePointer)
{ }
JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_customerdisplay_CustomerDisplayServiceHandler_paymentActionSetResult(JNIEnv *env, jclass cls, jlong servicePointer, jboolean retval)
{ }
JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_customerdisplay_CustomerDisplayServiceHandler_paymentActionUnsetResult(JNIEnv *env, jclass cls, jlong servicePointer)
{ }
JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_customerdisplay_CustomerDisplayServiceHandler_paymentReceiptActionSetResult(JNIEnv *env, jclass cls, jlong servicePointer, jboolean retval)
{ }
JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_customerdisplay_CustomerDisplayServiceHandler_paymentReceiptActionUnsetResult(JNIEnv *env, jclass cls, jlong servicePointer)
{ }
JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_customerdisplay_CustomerDisplayServiceHandler_paymentFinishedActionSetResult(JNIEnv *env, jclass cls, jlong servicePointer, jboolean retval)
{ }
JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_customerdisplay_CustomerDisplayServiceHandler_paymentFinishedActionUnsetResult(JNIEnv *env, jclass cls, jlong servicePointer)
{ }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_customerdisplay_CustomerDisplayServiceHandler_registerService(JNIEnv *env, jclass cls, jobject deviceService)
{ return JNI_FALSE; }
JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_customerdisplay_CustomerDisplayServiceHandler_setException(JNIEnv *env, jclass cls, jlong sequenceHandle, jstring exceptionTypeName, jstring description, jint errorCode)
{ }
JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_customerdisplay_CustomerDisplayServiceHandler_setEstimatedTimeForExecute(JNIEnv *env, jclass cls, jlong sequenceHandle, jint timeoutInMillis)
{ }

/* com.n4.framework.servicemessage.pairing.NFPairingServiceHandler */

JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_pairing_NFPairingServiceHandler_pairActionSetResult(JNIEnv *env, jclass cls, jlong action, jboolean customSerializer, jobject result)
{ }
JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_pairing_NFPairingServiceHandler_pairActionUnsetResult(JNIEnv *env, jclass cls, jlong action)
{ }
JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_pairing_NFPairingServiceHandler_unpairActionSetResult(JNIEnv *env, jclass cls, jlong action, jboolean customSerializer, jobject result)
{ }
JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_pairing_NFPairingServiceHandler_unpairActionUnsetResult(JNIEnv *env, jclass cls, jlong action)
{ }
JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_pairing_NFPairingServiceHandler_setEstimatedTimeForExecute(JNIEnv *env, jclass cls, jlong action, jint milliseconds)
{ }
JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_pairing_NFPairingServiceHandler_setException(JNIEnv *env, jclass cls, jlong action, jstring platform, jstring exceptionType, jint rc)
{ }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_pairing_NFPairingServiceHandler_registerService(JNIEnv *env, jclass cls, jobject deviceIdentifier)
{ return JNI_FALSE; }

/* com.n4.framework.usb.UsbSerialDriverHandler */

JNIEXPORT jlong JNICALL Java_com_n4_framework_usb_UsbSerialDriverHandler_createCxxObj(JNIEnv *env, jobject self)
{ return 0; } /* no native peer */
JNIEXPORT void JNICALL Java_com_n4_framework_usb_UsbSerialDriverHandler_destroyCxxObj(JNIEnv *env, jclass cls, jlong cppThis)
{ }
JNIEXPORT jint JNICALL Java_com_n4_framework_usb_UsbSerialDriverHandler_notifyDiscovery(JNIEnv *env, jclass cls, jlong cppThis, jobject deviceIdentifier, jobject deviceConnection, jboolean connected)
{ return -1; } /* nobody to notify: logged as failed */
JNIEXPORT void JNICALL Java_com_n4_framework_usb_UsbSerialDriverHandler_dataReceived(JNIEnv *env, jclass cls, jlong cppThis, jbyteArray data, jint len)
{ }
JNIEXPORT void JNICALL Java_com_n4_framework_usb_UsbSerialDriverHandler_testCxxSide(JNIEnv *env, jclass cls, jlong cppThis, jbyteArray data)
{ }

/* eu.quavaro.foundation.FoundationFilesystem */

JNIEXPORT void JNICALL Java_eu_quavaro_foundation_FoundationFilesystem_setTempDirectory(JNIEnv *env, jclass cls, jstring tempDirectory)
{ }

/* eu.quavaro.foundation.FoundationUnittest */

JNIEXPORT void JNICALL Java_eu_quavaro_foundation_FoundationUnittest_runAllCppUnittestsNative(JNIEnv *env, jclass cls, jstring filter)
{ }
JNIEXPORT void JNICALL Java_eu_quavaro_foundation_FoundationUnittest_runCppUnittestNative(JNIEnv *env, jclass cls, jstring suite, jstring test)
{ }
