/*
 * Stand-in for the native device-bus library N4ServiceMessageFramework (SMF), which can't be had:
 * the SMF core, its handlers, the USB serial peer and the foundation hooks. The bus has no real
 * hardware: initialising and starting it succeed, the local SMF daemon answers for this host, and
 * the bus reports two plain device stand-ins to NFDeviceManagerService.deviceFound, as the real
 * library calls back into Java: a receipt printer and a label printer on this host. They answer a
 * media format and "print" a file by keeping a copy of it under the build directory, in
 * target/printed/<serial>-<file name> (beside target/native/, where this library lies). Everything
 * else answers "no device connected" in its own terms: requests are not sent (false), lookups find
 * nothing (null or an empty list), a callback that must be answered gets a failed result.
 * Built by the Maven build into target/native/libN4ServiceMessageFramework.so.
 */
#define _GNU_SOURCE
#include <jni.h>
#include <dlfcn.h>
#include <libgen.h>
#include <stddef.h>
#include <stdio.h>
#include <string.h>
#include <sys/stat.h>
#include "bus.h"

#define SMF_CLASS(name) "com/n4/framework/servicemessage/" name
#define STAND_IN_VENDOR_ID 0xFFFF

/* The device stand-ins on the bus; service is their NFDeviceManagerService.ServiceType number. */
static const struct printer {
	int productId;
	const char *product;
	const char *serial;
	const char *usbAddress;
	int service;
	const char *media;
} printers[] = {
	{ 0x0001, "Receipt printer", "RECEIPT-1", "usb-1", 2 /* RECEIPT_PRINTING */, "Custom.80x4000mm" },
	{ 0x0002, "Label printer", "LABEL-1", "usb-2", 1 /* LABEL_PRINTING */, NULL },
};
#define PRINTERS (int)(sizeof printers / sizeof printers[0])

/* The host identifier given to initSMFNative: the printers hang off this host. */
static jobject host;

/* An empty java.util.ArrayList. */
static jobject empty_list(JNIEnv *env)
{
	jclass type = (*env)->FindClass(env, "java/util/ArrayList");
	if (type == NULL)
		return NULL;
	return (*env)->NewObject(env, type, (*env)->GetMethodID(env, type, "<init>", "()V"));
}

static jobject call_object(JNIEnv *env, jobject object, const char *name, const char *signature)
{
	if (object == NULL)
		return NULL;
	return (*env)->CallObjectMethod(env, object, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, object), name, signature));
}

int bus_printer_of_descriptor(JNIEnv *env, jobject descriptor)
{
	if (descriptor == NULL)
		return -1;
	jclass type = (*env)->GetObjectClass(env, descriptor);
	if ((*env)->CallIntMethod(env, descriptor, (*env)->GetMethodID(env, type, "getVendorId", "()I")) != STAND_IN_VENDOR_ID)
		return -1;
	int productId = (*env)->CallIntMethod(env, descriptor, (*env)->GetMethodID(env, type, "getProductId", "()I"));
	for (int i = 0; i < PRINTERS; i++)
		if (printers[i].productId == productId)
			return i;
	return -1;
}

int bus_printer_of_device(JNIEnv *env, jobject device)
{
	jobject identifier = call_object(env, device, "getIdentifier", "()L" SMF_CLASS("NFDeviceIdentifier") ";");
	return bus_printer_of_descriptor(env, call_object(env, identifier, "getDescriptor", "()L" SMF_CLASS("NFDeviceDescriptor") ";"));
}

const char *bus_printer_media(int printer)
{
	return printers[printer].media;
}

void bus_answer(JNIEnv *env, jobject action, jobject callback, jobject result, jboolean valid)
{
	jclass actionType = (*env)->FindClass(env, SMF_CLASS("ClientAction"));
	jclass callbackType = (*env)->FindClass(env, SMF_CLASS("ClientActionCallback"));
	if (actionType == NULL || callbackType == NULL || callback == NULL)
		return;
	if (action != NULL) {
		(*env)->SetObjectField(env, action, (*env)->GetFieldID(env, actionType, "result", "Ljava/lang/Object;"), result);
		(*env)->SetBooleanField(env, action, (*env)->GetFieldID(env, actionType, "resultValid", "Z"), valid);
		(*env)->SetBooleanField(env, action, (*env)->GetFieldID(env, actionType, "canRequestMoreResults", "Z"), JNI_FALSE);
	}
	(*env)->CallBooleanMethod(env, callback, (*env)->GetMethodID(env, callbackType, "handleResult",
			"(L" SMF_CLASS("ClientAction") ";Z)Z"), action, JNI_FALSE);
}

static void answer_invalid(JNIEnv *env, jobject action, jobject callback)
{
	bus_answer(env, action, callback, NULL, JNI_FALSE);
}

/* The printer stand-in as a device instance on the bus: USB-attached to the host. */
static jobject printer_instance(JNIEnv *env, int printer)
{
	const struct printer *p = &printers[printer];
	jclass descriptorType = (*env)->FindClass(env, SMF_CLASS("NFDeviceDescriptor"));
	jclass identifierType = (*env)->FindClass(env, SMF_CLASS("NFDeviceIdentifier"));
	jclass connectionType = (*env)->FindClass(env, SMF_CLASS("NFDeviceConnection"));
	jclass connectionTypeType = (*env)->FindClass(env, SMF_CLASS("NFDeviceConnectionType"));
	jclass instanceType = (*env)->FindClass(env, SMF_CLASS("NFDeviceInstance"));
	jobject descriptor = (*env)->NewObject(env, descriptorType, (*env)->GetMethodID(env, descriptorType, "<init>",
			"(IILjava/lang/String;ZLjava/lang/String;Z)V"), STAND_IN_VENDOR_ID, p->productId,
			(*env)->NewStringUTF(env, "Stand-in"), JNI_TRUE, (*env)->NewStringUTF(env, p->product), JNI_TRUE);
	jobject identifier = (*env)->NewObject(env, identifierType, (*env)->GetMethodID(env, identifierType, "<init>",
			"(L" SMF_CLASS("NFDeviceDescriptor") ";Ljava/lang/String;ZLjava/lang/String;Z)V"), descriptor,
			NULL, JNI_FALSE, (*env)->NewStringUTF(env, p->serial), JNI_TRUE);
	jobject usb = (*env)->GetStaticObjectField(env, connectionTypeType, (*env)->GetStaticFieldID(env, connectionTypeType,
			"USB", "L" SMF_CLASS("NFDeviceConnectionType") ";"));
	jobject connection = (*env)->NewObject(env, connectionType, (*env)->GetMethodID(env, connectionType, "<init>",
			"(L" SMF_CLASS("NFDeviceConnectionType") ";Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Z)V"),
			usb, (*env)->NewStringUTF(env, p->usbAddress), (*env)->NewStringUTF(env, ""), NULL, JNI_FALSE);
	jobject instance = (*env)->NewObject(env, instanceType, (*env)->GetMethodID(env, instanceType, "<init>", "()V"));
	(*env)->CallVoidMethod(env, instance, (*env)->GetMethodID(env, instanceType, "setIdentifier", "(L" SMF_CLASS("NFDeviceIdentifier") ";)V"), identifier);
	(*env)->CallVoidMethod(env, instance, (*env)->GetMethodID(env, instanceType, "setConnection", "(L" SMF_CLASS("NFDeviceConnection") ";)V"), connection);
	(*env)->CallVoidMethod(env, instance, (*env)->GetMethodID(env, instanceType, "setHost", "(L" SMF_CLASS("NFDeviceIdentifier") ";)V"), host);
	return instance;
}

/* Keeps a copy of the printed file as target/printed/<serial>-<file name>; 0 when it can't. */
static int keep_copy(const char *serial, const char *file)
{
	Dl_info library;
	char path[4096], directory[4096 + 16], copy[4096 + 272], buffer[65536];
	if (!dladdr((void *)keep_copy, &library) || library.dli_fname == NULL)
		return 0;
	snprintf(path, sizeof path, "%s", library.dli_fname);
	snprintf(directory, sizeof directory, "%s/printed", dirname(dirname(path)));
	mkdir(directory, 0777);
	const char *name = strrchr(file, '/');
	snprintf(copy, sizeof copy, "%s/%s-%s", directory, serial, name != NULL ? name + 1 : file);
	FILE *in = fopen(file, "rb");
	FILE *out = in != NULL ? fopen(copy, "wb") : NULL;
	size_t n;
	int ok = out != NULL;
	while (ok && (n = fread(buffer, 1, sizeof buffer, in)) > 0)
		ok = fwrite(buffer, 1, n, out) == n;
	if (in != NULL)
		ok = !ferror(in) && ok;
	if (out != NULL)
		ok = fclose(out) == 0 && ok;
	if (in != NULL)
		fclose(in);
	return ok;
}

/* com.n4.framework.servicemessage.SMF */

JNIEXPORT jstring JNICALL Java_com_n4_framework_servicemessage_SMF_getDasherSerialno(JNIEnv *env, jclass cls, jboolean asAscii)
{ return NULL; } /* no Dasher hardware: no serial number */
JNIEXPORT jstring JNICALL Java_com_n4_framework_servicemessage_SMF_getDefaultPrintingMediaFormat(JNIEnv *env, jclass cls, jobject descriptor, jstring deviceCompatibilities)
{
	/* the media a printer stand-in holds; else none: callers fall back to their default format */
	int printer = bus_printer_of_descriptor(env, descriptor);
	return printer >= 0 && printers[printer].media != NULL ? (*env)->NewStringUTF(env, printers[printer].media) : NULL;
}
JNIEXPORT jstring JNICALL Java_com_n4_framework_servicemessage_SMF_getDasherCpuidFromSerialno(JNIEnv *env, jclass cls, jstring serial)
{ return NULL; }
JNIEXPORT jlong JNICALL Java_com_n4_framework_servicemessage_SMF_getDeviceFeatures(JNIEnv *env, jclass cls, jobject descriptor)
{ return bus_printer_of_descriptor(env, descriptor) >= 0 ? 0x20 : 0; } /* the printer stand-ins print PDF files (0x20); others: no feature bits */
JNIEXPORT jobject JNICALL Java_com_n4_framework_servicemessage_SMF_getLocalSMFDaemonIdentifierNative(JNIEnv *env, jclass cls, jobject identifier)
{ return identifier; } /* the local SMF daemon answers for this host */
JNIEXPORT jobject JNICALL Java_com_n4_framework_servicemessage_SMF_getNotificationObjectFromBuffer(JNIEnv *env, jclass cls, jobject buffer)
{ return NULL; } /* nothing decoded */

/* com.n4.framework.servicemessage.SMFBase */

JNIEXPORT jbyteArray JNICALL Java_com_n4_framework_servicemessage_SMFBase_getSystemUUIDNative(JNIEnv *env, jclass cls)
{ return NULL; } /* no system UUID: SMF.initSMF asks its supplier */
JNIEXPORT jstring JNICALL Java_com_n4_framework_servicemessage_SMFBase_createHardwareIdentifierNative(JNIEnv *env, jclass cls, jobject device)
{
	/* <vendor ID>-<product ID>-<UUID, else serial>, in hex: one name a device */
	jobject identifier = call_object(env, device, "getIdentifier", "()L" SMF_CLASS("NFDeviceIdentifier") ";");
	jobject descriptor = call_object(env, identifier, "getDescriptor", "()L" SMF_CLASS("NFDeviceDescriptor") ";");
	if (descriptor == NULL)
		return NULL;
	jclass identifierType = (*env)->GetObjectClass(env, identifier);
	jclass descriptorType = (*env)->GetObjectClass(env, descriptor);
	jstring name = (*env)->GetObjectField(env, identifier, (*env)->GetFieldID(env, identifierType, "uuid", "Ljava/lang/String;"));
	if (name == NULL)
		name = (*env)->GetObjectField(env, identifier, (*env)->GetFieldID(env, identifierType, "serial", "Ljava/lang/String;"));
	const char *chars = name != NULL ? (*env)->GetStringUTFChars(env, name, NULL) : NULL;
	char hardwareID[512];
	snprintf(hardwareID, sizeof hardwareID, "%04x-%04x-%s",
			(*env)->CallIntMethod(env, descriptor, (*env)->GetMethodID(env, descriptorType, "getVendorId", "()I")),
			(*env)->CallIntMethod(env, descriptor, (*env)->GetMethodID(env, descriptorType, "getProductId", "()I")),
			chars != NULL ? chars : "");
	if (chars != NULL)
		(*env)->ReleaseStringUTFChars(env, name, chars);
	return (*env)->NewStringUTF(env, hardwareID);
}
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_SMFBase_setOrgID(JNIEnv *env, jclass cls, jstring orgID)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_SMFBase_setHostnameNative(JNIEnv *env, jclass cls, jstring name)
{ return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_SMFBase_initSMFNative(JNIEnv *env, jclass cls, jobject identifier, jstring cloudAddr, jstring orgID, jstring name, jboolean linkProxies, jboolean proxyToCloud)
{
	/* the bus of this host is set up; it reaches no cloud */
	if (host != NULL)
		(*env)->DeleteGlobalRef(env, host);
	host = identifier != NULL ? (*env)->NewGlobalRef(env, identifier) : NULL;
	return JNI_TRUE;
}
JNIEXPORT jboolean JNICALL Java_com_n4_framework_servicemessage_SMFBase_startSMFNative(JNIEnv *env, jclass cls, jboolean isMessageRouter)
{
	/* the bus runs and reports the devices on it */
	jclass manager = (*env)->FindClass(env, SMF_CLASS("NFDeviceManagerService"));
	if (manager == NULL)
		return JNI_FALSE;
	jmethodID deviceFound = (*env)->GetStaticMethodID(env, manager, "deviceFound", "(L" SMF_CLASS("NFDeviceInstance") ";)V");
	for (int i = 0; i < PRINTERS && !(*env)->ExceptionCheck(env); i++)
		(*env)->CallStaticVoidMethod(env, manager, deviceFound, printer_instance(env, i));
	return !(*env)->ExceptionCheck(env);
}
JNIEXPORT jobject JNICALL Java_com_n4_framework_servicemessage_SMFBase_deviceServicesNative(JNIEnv *env, jclass cls, jobject deviceDescriptor)
{
	/* a printer stand-in offers its printing service; no services known for any other device */
	jobject list = empty_list(env);
	int printer = bus_printer_of_descriptor(env, deviceDescriptor);
	if (list != NULL && printer >= 0) {
		jclass integer = (*env)->FindClass(env, "java/lang/Integer");
		jobject service = (*env)->CallStaticObjectMethod(env, integer, (*env)->GetStaticMethodID(env, integer, "valueOf",
				"(I)Ljava/lang/Integer;"), printers[printer].service);
		(*env)->CallBooleanMethod(env, list, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, list), "add",
				"(Ljava/lang/Object;)Z"), service);
	}
	return list;
}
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

JNIEXPORT void JNICALL Java_com_n4_framework_servicemessage_SMSClient_printFile(JNIEnv *env, jclass cls, jstring accessToken, jobject printer, jstring fileName, jint fileSize, jobject printingParameter, jobject outstandingClient, jobject handler)
{
	/* a printer stand-in keeps a copy of the file and reports the job done; on any other device the job fails */
	int index = bus_printer_of_device(env, printer);
	const char *file = index >= 0 && fileName != NULL ? (*env)->GetStringUTFChars(env, fileName, NULL) : NULL;
	int printed = file != NULL && keep_copy(printers[index].serial, file);
	if (file != NULL)
		(*env)->ReleaseStringUTFChars(env, fileName, file);
	bus_answer(env, outstandingClient, handler, NULL, printed ? JNI_TRUE : JNI_FALSE);
}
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
