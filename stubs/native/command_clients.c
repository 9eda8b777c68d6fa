/*
 * Stand-in for the native device-bus library N4ServiceMessageFramework (SMF), which can't be had:
 * the generated command clients that send their commands over the device bus. The bus reaches no
 * cloud, so no request is ever sent: each native method returns false ("request not sent") and its
 * callback is never called.
 * Built by the Maven build into target/native/libN4ServiceMessageFramework.so.
 */
#include <jni.h>

/* eu.quavaro.devicemanagement.requestcertificatecommand2.eu_quavaro_devicemanagement_RequestCertificateCommand2Client */

JNIEXPORT jboolean JNICALL Java_eu_quavaro_devicemanagement_requestcertificatecommand2_eu_1quavaro_1devicemanagement_1RequestCertificateCommand2Client_nativeExecute(JNIEnv *env, jclass cls, jint requestTimeout, jbyte postalTubeCompatible, jobject action, jobject callback, jobject attributes, jobject dataContainerList, jobject certificationRequestInfo, jobject DeviceRequest, jobject CertificationPassword)
{ return JNI_FALSE; }

/* eu.quavaro.devicemanagement.requestconfigurationcommand2.eu_quavaro_devicemanagement_RequestConfigurationCommand2Client */

JNIEXPORT jboolean JNICALL Java_eu_quavaro_devicemanagement_requestconfigurationcommand2_eu_1quavaro_1devicemanagement_1RequestConfigurationCommand2Client_nativeExecute(JNIEnv *env, jclass cls, jint requestTimeout, jbyte postalTubeCompatible, jobject action, jobject callback, jobject attributes, jobject dataContainerList, jobject deviceRequestData, jlong ExternalSystemType, jobject configLevelVersion, jobject responseMap, jobject exceptionMap)
{ return JNI_FALSE; }

/* eu.quavaro.devicemanagement.requestfirmwarecommand.eu_quavaro_devicemanagement_RequestFirmwareCommandClient */

JNIEXPORT jboolean JNICALL Java_eu_quavaro_devicemanagement_requestfirmwarecommand_eu_1quavaro_1devicemanagement_1RequestFirmwareCommandClient_nativeExecute(JNIEnv *env, jclass cls, jint requestTimeout, jbyte postalTubeCompatible, jobject action, jobject callback, jobject attributes, jobject dataContainerList, jobject DeviceSpecificData, jobject FirmwareVersion, jobject responseMap, jobject exceptionMap)
{ return JNI_FALSE; }

/* eu.quavaro.devicemanagement.requestkeycommand.eu_quavaro_devicemanagement_RequestKeyCommandClient */

JNIEXPORT jboolean JNICALL Java_eu_quavaro_devicemanagement_requestkeycommand_eu_1quavaro_1devicemanagement_1RequestKeyCommandClient_nativeExecute(JNIEnv *env, jclass cls, jint requestTimeout, jbyte postalTubeCompatible, jobject action, jobject callback, jobject attributes, jobject dataContainerList, jobject DeviceSpecificData, jobject Operation, jobject responseMap)
{ return JNI_FALSE; }

/* eu.quavaro.devicemanagement.requestprovisioningcommand.eu_quavaro_devicemanagement_RequestProvisioningCommandClient */

JNIEXPORT jboolean JNICALL Java_eu_quavaro_devicemanagement_requestprovisioningcommand_eu_1quavaro_1devicemanagement_1RequestProvisioningCommandClient_nativeExecute(JNIEnv *env, jclass cls, jint requestTimeout, jbyte postalTubeCompatible, jobject action, jobject callback, jobject attributes, jobject dataContainerList, jobject DeviceSpecificData, jobject ZipFlag)
{ return JNI_FALSE; }

/* eu.quavaro.devicemanagement.verifyconfigurationcommand.eu_quavaro_devicemanagement_VerifyConfigurationCommandClient */

JNIEXPORT jboolean JNICALL Java_eu_quavaro_devicemanagement_verifyconfigurationcommand_eu_1quavaro_1devicemanagement_1VerifyConfigurationCommandClient_nativeExecute(JNIEnv *env, jclass cls, jint timeoutMs, jbyte priority, jobject action, jobject callback, jobject commandAttributes, jobject binParams, jobject configurationResource, jobject voltSecProfileBounds, jobject voltSecProfile)
{ return JNI_FALSE; }

/* eu.quavaro.devicemanagement.verifyfirmwarecommand.eu_quavaro_devicemanagement_VerifyFirmwareCommandClient */

JNIEXPORT jboolean JNICALL Java_eu_quavaro_devicemanagement_verifyfirmwarecommand_eu_1quavaro_1devicemanagement_1VerifyFirmwareCommandClient_nativeExecute(JNIEnv *env, jclass cls, jint timeoutMs, jbyte priority, jobject action, jobject callback, jobject commandAttributes, jobject binParams, jobject firmwareResource, jobject voltSecProfileBounds, jobject voltSecProfile)
{ return JNI_FALSE; }

/* eu.quavaro.devicemanagement.verifykeycommand.eu_quavaro_devicemanagement_VerifyKeyCommandClient */

JNIEXPORT jboolean JNICALL Java_eu_quavaro_devicemanagement_verifykeycommand_eu_1quavaro_1devicemanagement_1VerifyKeyCommandClient_nativeExecute(JNIEnv *env, jclass cls, jint timeoutMs, jbyte priority, jobject action, jobject callback, jobject commandAttributes, jobject binParams, jobject customDER, jobject De, jobject Dk, jobject voltSecProfileBounds, jobject voltSecProfile)
{ return JNI_FALSE; }

/* n4.coreservices.userfiles.commands.getstaffinfocommand.n4_coreservices_userfiles_commands_GetStaffInfoCommandClient */

JNIEXPORT jboolean JNICALL Java_n4_coreservices_userfiles_commands_getstaffinfocommand_n4_1coreservices_1userfiles_1commands_1GetStaffInfoCommandClient_nativeExecute(JNIEnv *env, jclass cls, jint timeout, jbyte strategy, jobject action, jobject executionResult, jobject attributes, jstring targetUri, jboolean compressedExecutionResult)
{ return JNI_FALSE; }

/* n4.metacompany.contacts.commands.n4_metacompany_contacts_commands_QueryAllCustomersCommandClient */

JNIEXPORT jboolean JNICALL Java_n4_metacompany_contacts_commands_n4_1metacompany_1contacts_1commands_1QueryAllCustomersCommandClient_nativeExecute(JNIEnv *env, jclass cls, jint timeout, jbyte strategy, jobject action, jobject executionResult, jobject attributes, jstring targetUri, jboolean compressedExecutionResult)
{ return JNI_FALSE; }

/* n4.metacompany.contacts.commands.n4_metacompany_contacts_commands_QueryAllStaffMembersCommandClient */

JNIEXPORT jboolean JNICALL Java_n4_metacompany_contacts_commands_n4_1metacompany_1contacts_1commands_1QueryAllStaffMembersCommandClient_nativeExecute(JNIEnv *env, jclass cls, jint timeout, jbyte strategy, jobject action, jobject executionResult, jobject attributes, jstring targetUri, jboolean compressedExecutionResult)
{ return JNI_FALSE; }

/* n4.metacompany.discovery.n4_metacompany_discovery_commands_QueryRuntimesCommandClient */

JNIEXPORT jboolean JNICALL Java_n4_metacompany_discovery_n4_1metacompany_1discovery_1commands_1QueryRuntimesCommandClient_nativeExecute(JNIEnv *env, jclass cls, jint timeout, jbyte strategy, jobject action, jobject result, jobject attributes, jstring targetUri, jboolean compressedResult)
{ return JNI_FALSE; }

/* n4.metacompany.discovery.n4_metacompany_discovery_commands_RefreshRuntimeCommandClient */

JNIEXPORT jboolean JNICALL Java_n4_metacompany_discovery_n4_1metacompany_1discovery_1commands_1RefreshRuntimeCommandClient_nativeExecute(JNIEnv *env, jclass cls, jint timeout, jbyte strategy, jobject action, jobject result, jobject attributes, jobject runtime, jboolean compressedResult)
{ return JNI_FALSE; }

/* n4.metacompany.jobs.orders.commands.changeorderedicommand.n4_metacompany_jobs_orders_commands_ChangeOrderEDICommandClient */

JNIEXPORT jboolean JNICALL Java_n4_metacompany_jobs_orders_commands_changeorderedicommand_n4_1metacompany_1jobs_1orders_1commands_1ChangeOrderEDICommandClient_nativeExecute(JNIEnv *env, jclass cls, jint timeoutMillis, jbyte callFlags, jobject action, jobject clientActionCallback, jobject _stdAttrs, jobject _tenantId, jboolean _organizationLevel)
{ return JNI_FALSE; }

/* n4.metacompany.jobs.orders.commands.createorderfromedicommand.n4_metacompany_jobs_orders_commands_CreateOrderFromEDICommandClient */

JNIEXPORT jboolean JNICALL Java_n4_metacompany_jobs_orders_commands_createorderfromedicommand_n4_1metacompany_1jobs_1orders_1commands_1CreateOrderFromEDICommandClient_nativeExecute(JNIEnv *env, jclass cls, jint timeoutMillis, jbyte callFlags, jobject action, jobject clientActionCallback, jobject _stdAttrs, jobject _sourceObject, jboolean _tradableParameters, jboolean _preferPersistence, jboolean _JustPreview)
{ return JNI_FALSE; }

/* n4.metacompany.jobs.orders.commands.evaluateorderedicommand.n4_metacompany_jobs_orders_commands_EvaluateOrderEDICommandClient */

JNIEXPORT jboolean JNICALL Java_n4_metacompany_jobs_orders_commands_evaluateorderedicommand_n4_1metacompany_1jobs_1orders_1commands_1EvaluateOrderEDICommandClient_nativeExecute(JNIEnv *env, jclass cls, jint timeoutMillis, jbyte callFlags, jobject action, jobject clientActionCallback, jobject _stdAttrs, jobject _sourceObject, jboolean _tradableParameters)
{ return JNI_FALSE; }

/* n4.metacompany.jobs.orders.commands.getlineitemscommand.n4_metacompany_jobs_orders_commands_GetLineItemsCommandClient */

JNIEXPORT jboolean JNICALL Java_n4_metacompany_jobs_orders_commands_getlineitemscommand_n4_1metacompany_1jobs_1orders_1commands_1GetLineItemsCommandClient_nativeExecute(JNIEnv *env, jclass cls, jint timeoutMillis, jbyte callFlags, jobject action, jobject clientActionCallback, jobject _stdAttrs, jboolean _loadedParent, jboolean _discoverableEvent)
{ return JNI_FALSE; }

/* n4.metacompany.jobs.orders.commands.orderprocessdirectcommand.n4_metacompany_jobs_orders_commands_OrderProcessDirectCommandClient */

JNIEXPORT jboolean JNICALL Java_n4_metacompany_jobs_orders_commands_orderprocessdirectcommand_n4_1metacompany_1jobs_1orders_1commands_1OrderProcessDirectCommandClient_nativeExecute(JNIEnv *env, jclass cls, jint timeoutMillis, jbyte callFlags, jobject action, jobject clientActionCallback, jobject _stdAttrs, jboolean _loadedParent, jboolean _discoverableEvent)
{ return JNI_FALSE; }

/* n4.metacompany.jobs.orders.commands.printreceiptcommand.n4_metacompany_jobs_orders_commands_PrintReceiptCommandClient */

JNIEXPORT jboolean JNICALL Java_n4_metacompany_jobs_orders_commands_printreceiptcommand_n4_1metacompany_1jobs_1orders_1commands_1PrintReceiptCommandClient_nativeExecute(JNIEnv *env, jclass cls, jint timeoutMillis, jbyte callFlags, jobject action, jobject clientActionCallback, jobject _stdAttrs, jstring _ServerIp, jstring _equipPort, jobject _ServiceOrderId, jobject _subHeaderPrintFormat, jobject _printType, jobject _printCommands, jobject _subCopyPrintCommandCount, jobject _appPrintCommand)
{ return JNI_FALSE; }

/* n4.metacompany.jobs.orders.commands.processpaymentdevicecommand.n4_metacompany_jobs_orders_commands_ProcessPaymentDeviceCommandClient */

JNIEXPORT jboolean JNICALL Java_n4_metacompany_jobs_orders_commands_processpaymentdevicecommand_n4_1metacompany_1jobs_1orders_1commands_1ProcessPaymentDeviceCommandClient_nativeExecute(JNIEnv *env, jclass cls, jint timeoutMillis, jbyte callFlags, jobject action, jobject clientActionCallback, jobject _stdAttrs, jobject _sourceObject, jstring _Amount, jboolean _IsPayment, jstring _order_id, jboolean _currency_srcCap, jobject _tarCurrency, jboolean _TxnID_srcCap, jstring _invoiceNo, jboolean _voidTxnId_srcCap, jstring _AdditionalData, jboolean _voidNote_srcCap)
{ return JNI_FALSE; }

/* n4.metacompany.jobs.orders.commands.queryalldraftorderscommand.n4_metacompany_jobs_orders_commands_QueryAllDraftOrdersCommandClient */

JNIEXPORT jboolean JNICALL Java_n4_metacompany_jobs_orders_commands_queryalldraftorderscommand_n4_1metacompany_1jobs_1orders_1commands_1QueryAllDraftOrdersCommandClient_nativeExecute(JNIEnv *env, jclass cls, jint timeoutMillis, jbyte priority, jobject clientAction, jobject actionCallback, jobject attributes, jboolean trackProgress, jboolean inBackground)
{ return JNI_FALSE; }

/* n4.metacompany.ledger.commands.evaluatepaymentrequestnotificationaction.n4_metacompany_ledger_commands_EvaluatePaymentRequestNotificationActionClient */

JNIEXPORT jboolean JNICALL Java_n4_metacompany_ledger_commands_evaluatepaymentrequestnotificationaction_n4_1metacompany_1ledger_1commands_1EvaluatePaymentRequestNotificationActionClient_nativeExecute(JNIEnv *env, jclass cls, jint requestTimeoutMS, jbyte priority, jobject action, jobject callback, jobject common_attrs, jstring targetId)
{ return JNI_FALSE; }

/* n4.metacompany.ledger.commands.finishpaymentrequestcommand.n4_metacompany_ledger_commands_FinishPaymentRequestCommandClient */

JNIEXPORT jboolean JNICALL Java_n4_metacompany_ledger_commands_finishpaymentrequestcommand_n4_1metacompany_1ledger_1commands_1FinishPaymentRequestCommandClient_nativeExecute(JNIEnv *env, jclass cls, jint requestTimeoutMS, jbyte priority, jobject action, jobject callback, jobject common_attrs, jstring objectId, jstring key, jobject finalAmount, jboolean printReceipt, jobject receiptOptions, jboolean finalizeEvenIfNotInIdleState)
{ return JNI_FALSE; }

/* n4.metacompany.ledger.commands.processpaymentdevicecommand.n4_metacompany_ledger_commands_ProcessPaymentDeviceCommandClient */

JNIEXPORT jboolean JNICALL Java_n4_metacompany_ledger_commands_processpaymentdevicecommand_n4_1metacompany_1ledger_1commands_1ProcessPaymentDeviceCommandClient_nativeExecute(JNIEnv *env, jclass cls, jint requestTimeoutMS, jbyte priority, jobject action, jobject callback, jobject common_attrs, jobject request, jboolean encrypted, jobject requestSignature, jboolean forceCancel)
{ return JNI_FALSE; }

/* n4.metacompany.ledger.commands.updatepaymentrequestdevicestatecommand.n4_metacompany_ledger_commands_UpdatePaymentRequestDeviceStateCommandClient */

JNIEXPORT jboolean JNICALL Java_n4_metacompany_ledger_commands_updatepaymentrequestdevicestatecommand_n4_1metacompany_1ledger_1commands_1UpdatePaymentRequestDeviceStateCommandClient_nativeExecute(JNIEnv *env, jclass cls, jint requestTimeoutMS, jbyte priority, jobject action, jobject callback, jobject common_attrs, jstring objectId, jobject state, jboolean conflictIfStateIsLate)
{ return JNI_FALSE; }

/* n4.metacompany.ledger.commands.updatepaymentrequestsignaturecommand.n4_metacompany_ledger_commands_UpdatePaymentRequestSignatureCommandClient */

JNIEXPORT jboolean JNICALL Java_n4_metacompany_ledger_commands_updatepaymentrequestsignaturecommand_n4_1metacompany_1ledger_1commands_1UpdatePaymentRequestSignatureCommandClient_nativeExecute(JNIEnv *env, jclass cls, jint requestTimeoutMS, jbyte priority, jobject action, jobject callback, jobject common_attrs, jobject signature, jstring objectId)
{ return JNI_FALSE; }

/* n4.metacompany.notifications.commands.acknowledgenotificationscommand.n4_metacompany_notifications_commands_AcknowledgeNotificationsCommandClient */

JNIEXPORT jboolean JNICALL Java_n4_metacompany_notifications_commands_acknowledgenotificationscommand_n4_1metacompany_1notifications_1commands_1AcknowledgeNotificationsCommandClient_nativeExecute(JNIEnv *env, jclass cls, jint timeout, jbyte priority, jobject action, jobject callback, jobject p1, jobject p2)
{ return JNI_FALSE; }

/* n4.metacompany.notifications.commands.querynotificationscommand.n4_metacompany_notifications_commands_QueryNotificationsCommandClient */

JNIEXPORT jboolean JNICALL Java_n4_metacompany_notifications_commands_querynotificationscommand_n4_1metacompany_1notifications_1commands_1QueryNotificationsCommandClient_nativeExecute(JNIEnv *env, jclass cls, jint timeout, jbyte priority, jobject action, jobject callback, jobject p1, jstring p2, jlong p3, jboolean p4, jlong p5, jboolean p6, jboolean p7, jboolean p8, jlong p9, jboolean p10)
{ return JNI_FALSE; }

/* n4.metacompany.pairing.commands.pairing.n4_metacompany_pairing_commands_AddPairingCommandClient */

JNIEXPORT jboolean JNICALL Java_n4_metacompany_pairing_commands_pairing_n4_1metacompany_1pairing_1commands_1AddPairingCommandClient_nativeExecute(JNIEnv *env, jclass cls, jint timeout, jbyte priority, jobject action, jobject callback, jobject p1, jstring p2, jobject p3)
{ return JNI_FALSE; }

/* n4.metacompany.pairing.commands.pairing.n4_metacompany_pairing_commands_GetAllPairingsCommandClient */

JNIEXPORT jboolean JNICALL Java_n4_metacompany_pairing_commands_pairing_n4_1metacompany_1pairing_1commands_1GetAllPairingsCommandClient_nativeExecute(JNIEnv *env, jclass cls, jint timeout, jbyte priority, jobject action, jobject callback, jobject p1, jstring p2)
{ return JNI_FALSE; }

/* n4.metacompany.pairing.commands.pairing.n4_metacompany_pairing_commands_GetPairingsCommandClient */

JNIEXPORT jboolean JNICALL Java_n4_metacompany_pairing_commands_pairing_n4_1metacompany_1pairing_1commands_1GetPairingsCommandClient_nativeExecute(JNIEnv *env, jclass cls, jint timeout, jbyte priority, jobject action, jobject callback, jobject p1, jstring p2, jstring p3)
{ return JNI_FALSE; }

/* n4.metacompany.pairing.commands.pairing.n4_metacompany_pairing_commands_RemovePairingCommandClient */

JNIEXPORT jboolean JNICALL Java_n4_metacompany_pairing_commands_pairing_n4_1metacompany_1pairing_1commands_1RemovePairingCommandClient_nativeExecute(JNIEnv *env, jclass cls, jint timeout, jbyte priority, jobject action, jobject callback, jobject p1, jstring p2, jobject p3)
{ return JNI_FALSE; }

/* n4.metacompany.resources.commands.queryallquantitybasedresourcescommand.n4_metacompany_resources_commands_QueryAllQuantityBasedResourcesCommandClient */

JNIEXPORT jboolean JNICALL Java_n4_metacompany_resources_commands_queryallquantitybasedresourcescommand_n4_1metacompany_1resources_1commands_1QueryAllQuantityBasedResourcesCommandClient_nativeExecute(JNIEnv *env, jclass cls, jint timeout, jbyte timeoutMeasure, jobject clientAction, jobject callback, jobject common_attributes, jobject parameters, jboolean shouldReturn)
{ return JNI_FALSE; }

/* n4.test.commands.n4_test_commands_ProcessTransactionCommandClient */

JNIEXPORT jboolean JNICALL Java_n4_test_commands_n4_1test_1commands_1ProcessTransactionCommandClient_nativeExecute(JNIEnv *env, jclass cls, jint timeout, jbyte timeoutMeasure, jobject clientAction, jobject callback, jobject common_attributes, jstring stringSerialized, jboolean shouldReturn)
{ return JNI_FALSE; }
