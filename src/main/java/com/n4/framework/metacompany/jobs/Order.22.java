package com.n4.framework.metacompany.jobs;
import com.n4.framework.metacompany.common.HasAttachments;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.metacompany.jobs.orders.DiscountType;
import com.n4.framework.metacompany.settings.HasOrgDefaults;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.persistence.PersistenceOperation;

/**
 * Order is a Job that also carries attachments, organisation defaults and business documents, and
 * implements SupportsNFON. Property changes on it are described by the command mapping built below
 * rather than by setters in this class.
 */
public class Order extends Job
		implements HasAttachments, HasOrgDefaults, HasBusinessDocuments, SupportsNFON {

	/**
	 * Follow-up commands listed for the "processingSlotStatus" SET entry, which runs
	 * UpdateProcessingSlotStatusSetCommand via "updateProcessingSlotStatusSet". The field name's
	 * suffix matches that method name, and the same convention links the other
	 * s_allowedSecondaryCommands_ arrays to their definitions. Renaming the method string does not
	 * rename this field. Each element is "commandIdentifier#methodName", with the same identifier
	 * style as the first definition argument.
	 */
	protected static final String[] s_allowedSecondaryCommands_updateProcessingSlotStatusSet = new String[] {
			"n4.metacompany.jobs.lineItems.commands.SetItemSalesTypeCommand#setSalesType"
	};
			
	/**
	 * Follow-up commands listed for the "checkoutStatus" entry (SetCheckoutStatusCommand via
	 * "setCheckoutStatus"). It has a single element, ProcessCommandQueueCommand#process, in the
	 * same "Class#method" form as the other lists.
	 */
	protected static final String[] s_allowedSecondaryCommands_setCheckoutStatus = new String[] {
		"n4.metacompany.commandqueues.commands.ProcessCommandQueueCommand#process"
		};
	
	/**
	 * Follow-up commands listed for the "paymentData" entry (SetPaymentDataCommand via
	 * "setPaymentData"). This list holds two ledger entries: one to record a payment transaction
	 * and one to plan a payment transaction. Both use the "Class#method" form, and the text after
	 * '#' names the method, just as the method-name argument of a definition does.
	 */
	protected static final String[] s_allowedSecondaryCommands_setPaymentData = new String[] {
			"n4.metacompany.ledger.commands.RecordNewPaymentTransactionCommand#recordPaymentTransaction",
			"n4.metacompany.ledger.commands.PlanPaymentTransactionCommand#planPaymentTransaction"
	};
	

	/**
	 * Builds the table that turns a change to a named Order property into one or more command
	 * invocations. Each MappingEntry is keyed by the property path as a plain string, for example
	 * "dueDate" or the dotted "primaryDiscount.manualValue". Entries are kept in alphabetical
	 * order of that key, so a new property goes into its sorted place rather than at the end. The
	 * compiler checks none of these strings: property names, command identifiers, parameter names
	 * and method names must all be kept in step by hand.
	 */
	private static Mapping getClassCommandMappings() {
		// Nothing is cached here. Every call allocates a new Mapping with the full tree of
		// entries, definitions and parameter arrays, so a caller that needs the table more than
		// once should keep the result.
		return
			new Mapping(new MappingEntry[]{
		new MappingEntry("accountOwner", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.SetAccountOwnerCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"accountOwner")},
										MappingCommandHint.ORDER_SETACCOUNTOWNER,
										PersistenceOperation.OTHER,
										true, false, "setAccountOwner", false,
										null, null)}, null, null)}),
		new MappingEntry("accountRepresentative",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.SetAccountRepresentativeCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"representative")},
												MappingCommandHint.ORDER_SETACCOUNTREPRESENTATIVE,
												PersistenceOperation.OTHER,
												true,
												false,
												"setAccountRepresentative",
												false, null, null)}, null,
								null)}),
		new MappingEntry("additionalInvoiceInformation",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.OrderSetAdditionalInvoiceInformationCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"additionalInvoiceInformation")},
												MappingCommandHint.ORDER_SETADDITIONALINVOICEINFORMATION,
												PersistenceOperation.OTHER,
												true,
												false,
												"setAdditionalInvoiceInformation",
												false, null, null)}, null,
								null)}),
		new MappingEntry("allowPartialDelivery",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"allowPartialDelivery")},
												MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
												PersistenceOperation.OTHER,
												true,
												false,
												"updateProcessingSettings",
												false, null, null)}, null,
								null)}),
		new MappingEntry("assignedArea",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.SetAssignedAreaCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"area")},
												MappingCommandHint.ORDER_SETASSIGNEDAREA,
												PersistenceOperation.OTHER,
												true, false,
												"setAssignedArea", false,
												null, null)}, null, null)}),
		new MappingEntry("attachments",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.COLLECTION,
								null,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.common.commands.AddAttachmentsCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"attachments")},
												MappingCommandHint.ORDER_ADDATTACHMENTS,
												PersistenceOperation.OTHER,
												true,
												false,
												"addAttachments",
												true,
												null,
												new String[]{
														"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
														"n4.metacompany.documents.commands.UploadDocumentCommand#upload"})},
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.common.commands.RemoveAttachmentsCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"attachments")},
												MappingCommandHint.ORDER_REMOVEATTACHMENTS,
												PersistenceOperation.OTHER,
												true,
												false,
												"removeAttachments",
												true,
												null, null)})}),
		new MappingEntry("availabilityTracking",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"availabilityTracking")},
												MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
												PersistenceOperation.OTHER,
												true,
												false,
												"updateProcessingSettings",
												false, null, null)}, null,
								null)}),
		new MappingEntry("barcodeScanner",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.UpdateDevicesCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"barcodeScanner")},
												MappingCommandHint.ORDER_UPDATEDEVICES,
												PersistenceOperation.OTHER,
												true, false,
												"updateDevices", false,
												null, null)}, null, null)}),
		new MappingEntry("billingStatus",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.SetBillingStatusCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"billingStatus")},
												MappingCommandHint.ORDER_SETBILLINGSTATUS,
												PersistenceOperation.OTHER,
												true, false,
												"setBillingStatus", false,
												null, null)}, null, null)}),
		new MappingEntry("checkoutScale",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.UpdateDevicesCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"checkoutScale")},
												MappingCommandHint.ORDER_UPDATEDEVICES,
												PersistenceOperation.OTHER,
												true, false,
												"updateDevices", false,
												null, null)}, null, null)}),
		new MappingEntry("checkoutStatus",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.SetCheckoutStatusCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"checkoutStatus")},
												MappingCommandHint.ORDER_SETCHECKOUTSTATUS,
												PersistenceOperation.OTHER,
												true, false,
												"setCheckoutStatus", false,
												null, s_allowedSecondaryCommands_setCheckoutStatus)}, null, null)}),
		new MappingEntry("combineGoodsOut", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"combineGoodsOut")},
										MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
										PersistenceOperation.OTHER,
										true, false,
										"updateProcessingSettings", false,
										null, null)}, null, null)}),
		new MappingEntry("correspondenceAddress",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.SetCorrespondenceAddressCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"address")},
												MappingCommandHint.ORDER_SETCORRESPONDENCEADDRESS,
												PersistenceOperation.OTHER,
												true,
												false,
												"setCorrespondenceAddress",
												false, null, null)}, null,
								null)}),
		new MappingEntry("createPassOnConfirmation", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdateReservationProcessingSettingsCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"createPassOnConfirmation")},
										MappingCommandHint.ORDER_UPDATERESERVATIONPROCESSINGSETTINGS,
										PersistenceOperation.OTHER,
										true,
										false,
										"updateReservationProcessingSettings",
										false, null, null)}, null, null)}),
		new MappingEntry("currentProcessingSlot",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.SetCurrentProcessingSlotCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"currentProcessingSlot")},
												MappingCommandHint.ORDER_SETCURRENTPROCESSINGSLOT,
												PersistenceOperation.OTHER,
												true, false,
												"setCurrentProcessingSlot",
												false, null, null)}, null,
								null)}),
		new MappingEntry("data",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.common.commands.DataBagModificationCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.CHANGESET,
																"changes")},
												MappingCommandHint.ORDER_UPDATEDATABAG,
												PersistenceOperation.OTHER,
												true, false,
												"updateDataBag", false,
												null, null)}, null, null)}),
		new MappingEntry("defaultInvoice",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.InternalSetDefaultInvoiceCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"defaultInvoice")},
												MappingCommandHint.ORDER_SETDEFAULTINVOICE,
												PersistenceOperation.OTHER,
												true, false,
												"setDefaultInvoice", false,
												null, null)}, null, null)}),
		new MappingEntry("delivery",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.SetDeliveryCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"delivery")},
												MappingCommandHint.ORDER_SETDELIVERY,
												PersistenceOperation.OTHER,
												true, false,
												"setDelivery", false,
												null, null)}, null, null)}),
		new MappingEntry("deliveryAddress",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.SetDeliveryAddressCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"address")},
												MappingCommandHint.ORDER_SETDELIVERYADDRESS,
												PersistenceOperation.OTHER,
												true, false,
												"setDeliveryAddress",
												false, null, null)}, null,
								null)}),
		new MappingEntry("deliveryTerms",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.SetDeliveryTermsCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"deliveryTerms")},
												MappingCommandHint.ORDER_SETDELIVERYTERMS,
												PersistenceOperation.OTHER,
												true, false,
												"setDeliveryTerms", false,
												null, null)}, null, null)}),
		new MappingEntry("deliveryType",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.SetDeliveryTypeCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"deliveryType")},
												MappingCommandHint.ORDER_SETDELIVERYTYPE,
												PersistenceOperation.OTHER,
												true, false,
												"setDeliveryType", false,
												null, null)}, null, null)}),
		new MappingEntry("description", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdateOrderCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"description")},
										MappingCommandHint.ORDER_UPDATEORDER,
										PersistenceOperation.OTHER,
										true, false, "updateOrder", false,
										null, s_allowedSecondaryCommands_updateOrder)}, null, null)}),
		new MappingEntry("destinationStorageLocation", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.SetDestinationStorageLocationCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"destinationStorageLocation")},
										MappingCommandHint.ORDER_SETDESTINATIONSTORAGELOCATION,
										PersistenceOperation.OTHER,
										true, false,
										"setDestinationStorageLocation",
										false, null, null)}, null, null)}),
		new MappingEntry("deviceAccount",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.SetDeviceAccountCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"deviceAccount")},
												MappingCommandHint.ORDER_SETDEVICEACCOUNT,
												PersistenceOperation.OTHER,
												true, false,
												"setDeviceAccount", false,
												null, null)}, null, null)}),
		new MappingEntry("documentPrinter",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.UpdateDevicesCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"documentPrinter")},
												MappingCommandHint.ORDER_UPDATEDEVICES,
												PersistenceOperation.OTHER,
												true, false,
												"updateDevices", false,
												null, null)}, null, null)}),
		new MappingEntry("dueDate", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.SetDueDateCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"dueDate")},
										MappingCommandHint.ORDER_SETDUEDATE,
										PersistenceOperation.OTHER,
										true, false, "setDueDate", false,
										null, null)}, null, null)}),
		new MappingEntry("emailNotifications",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"emailNotifications")},
												MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
												PersistenceOperation.OTHER,
												true, false,
												"updateProcessingSettings",
												false, null, null),
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.UpdateReservationProcessingSettingsCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"emailNotifications")},
												MappingCommandHint.ORDER_UPDATERESERVATIONPROCESSINGSETTINGS,
												PersistenceOperation.OTHER,
												true,
												false,
												"updateReservationProcessingSettings",
												false, null, null),
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.UpdatePurchaseOrderProcessingSettingsCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"emailNotifications")},
												MappingCommandHint.ORDER_UPDATEPURCHASEORDERPROCESSINGSETTINGS,
												PersistenceOperation.OTHER,
												true,
												false,
												"updatePurchaseOrderProcessingSettings",
												false, null, null)}, null,
								null)}),
		new MappingEntry("entity", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.SetEntityCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"entity")},
										MappingCommandHint.ORDER_SETENTITY,
										PersistenceOperation.OTHER,
										true, false, "setEntity", false,
										null, null)}, null, null)}),
		new MappingEntry("escrowSuppliers",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.SET,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.UpdateEscrowSuppliersCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"operations")},
												MappingCommandHint.ORDER_UPDATEESCROWSUPPLIERS,
												PersistenceOperation.OTHER,
												true, false,
												"updateEscrowSuppliers",
												false, null, null)}, null,
								null)}),
		new MappingEntry("estimatedArrivalDate", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.SetEstimatedArrivalDateCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"estimatedArrivalDate")},
										MappingCommandHint.ORDER_SETESTIMATEDARRIVALDATE,
										PersistenceOperation.OTHER,
										true, false,
										"setEstimatedArrivalDate", false,
										null, null)}, null, null)}),
		new MappingEntry("explicitGoodsOutCreation", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"explicitGoodsOutCreation")},
										MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
										PersistenceOperation.OTHER,
										true, false,
										"updateProcessingSettings", false,
										null, null)}, null, null)}),
		new MappingEntry("externalID", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.SetExternalIDCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"externalID")},
										MappingCommandHint.ORDER_SETEXTERNALID,
										PersistenceOperation.OTHER,
										true, false, "setExternalID",
										false, null, null)}, null, null)}),
		new MappingEntry("fulfillmentProvider",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.SetFulfillmentProviderCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"fulfillmentProvider"),
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"fulfillmentServiceLevel",
																"fulfillmentServiceLevel")},
												MappingCommandHint.ORDER_SETFULFILLMENTPROVIDER,
												PersistenceOperation.OTHER,
												true,
												false,
												"setFulfillmentProvider",
												false, null, null)}, null,
								null)}),
		new MappingEntry("fulfillmentServiceLevel", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.SetFulfillmentProviderCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"fulfillmentServiceLevel"),
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"fulfillmentProvider",
														"fulfillmentProvider")},
										MappingCommandHint.ORDER_SETFULFILLMENTPROVIDER,
										PersistenceOperation.OTHER,
										true, false,
										"setFulfillmentProvider", false,
										null, null)}, null, null)}),
		new MappingEntry("fulfillmentStatus", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.ChangeFulfillmentStatusCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"status")},
										MappingCommandHint.ORDER_CHANGEFULFILLMENTSTATUS,
										PersistenceOperation.OTHER,
										true, false,
										"changeFulfillmentStatus", false,
										null, s_allowedSecondaryCommands_changeFulfillmentStatus)}, null, null)}),
		new MappingEntry("fulfillmentUnits", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.SET,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdateFulfillmentUnitsCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"operations")},
										MappingCommandHint.ORDER_UPDATEFULFILLMENTUNITS,
										PersistenceOperation.OTHER,
										true, false,
										"updateFulfillmentUnits", false,
										null, null)}, null, null)}),
		new MappingEntry("guaranteePaymentAmount", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.SetGuaranteePaymentAmountCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"guaranteePaymentAmount"),
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"guaranteePaymentPercentage",
														"guaranteePaymentPercentage")},
										MappingCommandHint.ORDER_SETGUARANTEEPAYMENTAMOUNT,
										PersistenceOperation.OTHER,
										true,
										false,
										"setGuaranteePaymentAmount",
										false, null, null)}, null, null)}),
		new MappingEntry("guaranteePaymentPercentage",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.SetGuaranteePaymentAmountCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"guaranteePaymentPercentage"),
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"guaranteePaymentAmount",
																"guaranteePaymentAmount")},
												MappingCommandHint.ORDER_SETGUARANTEEPAYMENTAMOUNT,
												PersistenceOperation.OTHER,
												true,
												false,
												"setGuaranteePaymentAmount",
												false, null, null)}, null,
								null)}),
		new MappingEntry("hasCancelledItems", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.commands.InternalSetHasCancelledItemsCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"hasCancelledItems")},
										MappingCommandHint.ORDER_SETHASCANCELLEDITEMS,
										PersistenceOperation.OTHER,
										true, false,
										"setHasCancelledItems", false,
										null, null)}, null, null)}),
		new MappingEntry("invoiceAddress", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.SetInvoiceAddressCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"address")},
										MappingCommandHint.ORDER_SETINVOICEADDRESS,
										PersistenceOperation.OTHER,
										true, false,
										"setInvoiceAddress", false,
										null, null)}, null, null)}),
		new MappingEntry("invoiceAfterReceipt",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"invoiceAfterReceipt")},
												MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
												PersistenceOperation.OTHER,
												true,
												false,
												"updateProcessingSettings",
												false, null, null)}, null,
								null)}),
		new MappingEntry("invoiceAfterReturnReceipt",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"invoiceAfterReturnReceipt")},
												MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
												PersistenceOperation.OTHER,
												true,
												false,
												"updateProcessingSettings",
												false, null, null)}, null,
								null)}),
		new MappingEntry("invoiceNetAmounts", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"invoiceNetAmounts")},
										MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
										PersistenceOperation.OTHER,
										true, false,
										"updateProcessingSettings", false,
										null, null)}, null, null)}),
		new MappingEntry("invoiceOnDemand", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"invoiceOnDemand")},
										MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
										PersistenceOperation.OTHER,
										true, false,
										"updateProcessingSettings", false,
										null, null)}, null, null)}),
		new MappingEntry("invoices", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.SetBillingStatusCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"invoices")},
										MappingCommandHint.ORDER_SETBILLINGSTATUS,
										PersistenceOperation.OTHER,
										true, false,
										"setBillingStatus", false,
										null, null)}, null, null)}),
		new MappingEntry("labelPrinter", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdateDevicesCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"labelPrinter")},
										MappingCommandHint.ORDER_UPDATEDEVICES,
										PersistenceOperation.OTHER,
										true, false,
										"updateDevices", false,
										null, null)}, null, null)}),
		new MappingEntry("lastExternalPricingInformation",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.OrderSetLastExternalPricingInformationCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"lastExternalPricingInformation")},
												MappingCommandHint.ORDER_SETLASTEXTERNALPRICINGINFORMATION,
												PersistenceOperation.OTHER,
												true,
												false,
												"setLastExternalPricingInformation",
												false,
												null, null)}, null, null)}),
		new MappingEntry("limitDiscountsToItemsOnInvoice",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.SetLimitDiscountsToItemsOnInvoiceCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"limitDiscountsToItemsOnInvoice")},
												MappingCommandHint.ORDER_SETLIMITDISCOUNTSTOITEMSONINVOICE,
												PersistenceOperation.OTHER,
												true,
												false,
												"setLimitDiscountsToItemsOnInvoice",
												false,
												null, null)}, null, null)}),
		new MappingEntry("name", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdateOrderCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"name")},
										MappingCommandHint.ORDER_UPDATEORDER,
										PersistenceOperation.OTHER,
										true, false, "updateOrder", false,
										null, s_allowedSecondaryCommands_updateOrder)}, null, null)}),
		new MappingEntry("orderSplitStatus", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.SetOrdeSplitStatusCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"orderSplitStatus")},
										MappingCommandHint.ORDER_SETORDERSPLITSTATUS,
										PersistenceOperation.OTHER,
										true, false,
										"setOrderSplitStatus", false,
										null, null)}, null, null)}),
		new MappingEntry("packageScale", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdateDevicesCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"packageScale")},
										MappingCommandHint.ORDER_UPDATEDEVICES,
										PersistenceOperation.OTHER,
										true, false,
										"updateDevices", false,
										null, null)}, null, null)}),
		new MappingEntry("packingList", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.SetPackingListCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"packingList")},
										MappingCommandHint.ORDER_SETPACKINGLIST,
										PersistenceOperation.OTHER,
										true, false,
										"setPackingList", false,
										null, null)}, null, null)}),
		new MappingEntry("packingSlip", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.SetPackingSlipCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"packingSlip")},
										MappingCommandHint.ORDER_SETPACKINGSLIP,
										PersistenceOperation.OTHER,
										true, false,
										"setPackingSlip", false,
										null, null)}, null, null)}),
		new MappingEntry("paymentData", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.SetPaymentDataCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"paymentData")},
										MappingCommandHint.ORDER_SETPAYMENTDATA,
										PersistenceOperation.OTHER,
										true, false, "setPaymentData",
										false, null, s_allowedSecondaryCommands_setPaymentData)}, null, null)}),
		new MappingEntry("paymentOptions", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.SetPaymentOptionsCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"paymentOptions")},
										MappingCommandHint.ORDER_SETPAYMENTOPTIONS,
										PersistenceOperation.OTHER,
										true, false,
										"setPaymentOptions", false,
										null, null)}, null, null)}),
		new MappingEntry("pickup", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.SetPickupCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"pickup")},
										MappingCommandHint.ORDER_SETPICKUP,
										PersistenceOperation.OTHER,
										true, false, "setPickup", false,
										null, null)}, null, null)}),
		new MappingEntry("primaryDiscount.manualValue",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.SetManualDiscountCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.VALUE,
																"type",
																DiscountType.PRIMARY),
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"value")},
												MappingCommandHint.ORDER_SETMANUALDISCOUNT,
												PersistenceOperation.OTHER,
												true, false,
												"setManualDiscount", false,
												null, null)}, null, null)}),
		new MappingEntry("printNotifications",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"printNotifications")},
												MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
												PersistenceOperation.OTHER,
												true,
												false,
												"updateProcessingSettings",
												false, null, null),
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.UpdateReservationProcessingSettingsCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"printNotifications")},
												MappingCommandHint.ORDER_UPDATERESERVATIONPROCESSINGSETTINGS,
												PersistenceOperation.OTHER,
												true,
												false,
												"updateReservationProcessingSettings",
												false, null, null),
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.UpdatePurchaseOrderProcessingSettingsCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"printNotifications")},
												MappingCommandHint.ORDER_UPDATEPURCHASEORDERPROCESSINGSETTINGS,
												PersistenceOperation.OTHER,
												true,
												false,
												"updatePurchaseOrderProcessingSettings",
												false, null, null)}, null, null)}),
		new MappingEntry("processingSlotStatus", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.SET,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdateProcessingSlotStatusSetCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"operations")},
										MappingCommandHint.ORDER_UPDATEPROCESSINGSLOTSTATUSSET,
										PersistenceOperation.OTHER,
										true, false,
										"updateProcessingSlotStatusSet",
										false, null, s_allowedSecondaryCommands_updateProcessingSlotStatusSet)}, null,
								null)}),
		new MappingEntry(
				"putPaymentsOnHold",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"putPaymentsOnHold")},
								MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updateProcessingSettings", false, null,
								null)}, null, null)}),
		new MappingEntry(
				"putTransactionsOnHold",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"putTransactionsOnHold")},
								MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updateProcessingSettings", false, null,
								null)}, null, null)}),
		new MappingEntry(
				"receiptPrinter",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateDevicesCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"receiptPrinter")},
								MappingCommandHint.ORDER_UPDATEDEVICES,
								PersistenceOperation.OTHER, true, false,
								"updateDevices", false, null, null)}, null,
						null)}),
		new MappingEntry(
				"recipientAddress",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.SetRecipientAddressCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"address")},
								MappingCommandHint.ORDER_SETRECIPIENTADDRESS,
								PersistenceOperation.OTHER, true, false,
								"setRecipientAddress", false, null, null)},
						null, null)}),
		new MappingEntry(
				"recordedFor",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.commands.SetRecordedForCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"recordedFor")},
								MappingCommandHint.ORDER_SETRECORDEDFOR,
								PersistenceOperation.OTHER, true, false,
								"setRecordedFor", false, null, null)}, null,
						null)}),
		new MappingEntry(
				"references",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.COLLECTION,
								new MappingCommandDefinition[]{new MappingCommandDefinition(
										"n4.metacompany.common.commands.UpdateReferenceCommand",
										new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
												MappingCommandParameterType.PATH,
												"reference")},
										MappingCommandHint.ORDER_UPDATEREFERENCE,
										PersistenceOperation.OTHER, true,
										false, "updateReference", false,
										null, null)},
								new MappingCommandDefinition[]{new MappingCommandDefinition(
										"n4.metacompany.common.commands.AddReferencesCommand",
										new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
												MappingCommandParameterType.PATH,
												"references")},
										MappingCommandHint.ORDER_ADDREFERENCES,
										PersistenceOperation.OTHER, true,
										false, "addReferences", true,
										null, null)},
								new MappingCommandDefinition[]{new MappingCommandDefinition(
										"n4.metacompany.common.commands.RemoveReferencesCommand",
										new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
												MappingCommandParameterType.REFPATH,
												"references")},
										MappingCommandHint.ORDER_REMOVEREFERENCES,
										PersistenceOperation.OTHER, true,
										false, "removeReferences", true,
										null, null)})}),
		new MappingEntry(
				"relatedParty",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.SetRelatedPartyCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"relatedParty")},
								MappingCommandHint.ORDER_SETRELATEDPARTY,
								PersistenceOperation.OTHER, true, false,
								"setRelatedParty", false, null, null)}, null,
						null)}),
		new MappingEntry(
				"responsibleContact",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.OrderSetResponsibleCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"responsibleContact")},
								MappingCommandHint.ORDER_SETRESPONSIBLE,
								PersistenceOperation.OTHER, true, false,
								"setResponsible", false, null, null)}, null,
						null)}),
		new MappingEntry(
				"returnAddress",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.SetReturnAddressCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"address")},
								MappingCommandHint.ORDER_SETRETURNADDRESS,
								PersistenceOperation.OTHER, true, false,
								"setReturnAddress", false, null, null)},
						null, null)}),
		new MappingEntry(
				"revenueToAccountRep",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"revenueToAccountRep")},
								MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updateProcessingSettings", false, null,
								null)}, null, null)}),
		new MappingEntry(
				"reverseCharge",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.SetReverseChargeCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"reverseCharge")},
								MappingCommandHint.ORDER_SETREVERSECHARGE,
								PersistenceOperation.OTHER, true, false,
								"setReverseCharge", false, null, null)},
						null, null)}),
		new MappingEntry(
				"salesChannel",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.SetSalesChannelCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"salesChannel")},
								MappingCommandHint.ORDER_SETSALESCHANNEL,
								PersistenceOperation.OTHER, true, false,
								"setSalesChannel", false, null, null)}, null,
						null)}),
		new MappingEntry(
				"sendAcknowledgement",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
										new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
												MappingCommandParameterType.PATH,
												"sendAcknowledgement")},
										MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
										PersistenceOperation.OTHER, true,
										false, "updateProcessingSettings",
										false, null, null),
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdateReservationProcessingSettingsCommand",
										new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
												MappingCommandParameterType.PATH,
												"sendAcknowledgement")},
										MappingCommandHint.ORDER_UPDATERESERVATIONPROCESSINGSETTINGS,
										PersistenceOperation.OTHER, true,
										false,
										"updateReservationProcessingSettings",
										false, null, null)}, null, null)}),
		new MappingEntry(
				"sendConfirmation",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
										new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
												MappingCommandParameterType.PATH,
												"sendConfirmation")},
										MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
										PersistenceOperation.OTHER, true,
										false, "updateProcessingSettings",
										false, null, null),
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdateReservationProcessingSettingsCommand",
										new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
												MappingCommandParameterType.PATH,
												"sendConfirmation")},
										MappingCommandHint.ORDER_UPDATERESERVATIONPROCESSINGSETTINGS,
										PersistenceOperation.OTHER, true,
										false,
										"updateReservationProcessingSettings",
										false, null, null)}, null, null)}),
		new MappingEntry(
				"sendDeliveryAdvice",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"sendDeliveryAdvice")},
								MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updateProcessingSettings", false, null,
								null)}, null, null)}),
		new MappingEntry(
				"sendReturnConfirmation",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"sendReturnConfirmation")},
								MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updateProcessingSettings", false, null,
								null)}, null, null)}),
		new MappingEntry(
				"separateDeliveryNote",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"separateDeliveryNote")},
								MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updateProcessingSettings", false, null,
								null)}, null, null)}),
		new MappingEntry(
				"settlement",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.SetOrderSettlementCommand",
										new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
												MappingCommandParameterType.PATH,
												"settlement")},
										MappingCommandHint.ORDER_SETSETTLEMENT,
										PersistenceOperation.OTHER, false,
										false, "setSettlement", false, null,
										s_allowedSecondaryCommands_setSettlement)}, null, null)}),
		new MappingEntry(
				"shippingLabel",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.SetShippingLabelCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"shippingLabel")},
								MappingCommandHint.ORDER_SETSHIPPINGLABEL,
								PersistenceOperation.OTHER, true, false,
								"setShippingLabel", false, null, null)},
						null, null)}),
		new MappingEntry(
				"status",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.OrderChangeStatusCommand",
										new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
												MappingCommandParameterType.PATH,
												"status")},
										MappingCommandHint.ORDER_CHANGESTATUS,
										PersistenceOperation.OTHER, true,
										false, "changeStatus", false, null,
										s_allowedSecondaryCommands_changeStatus)}, null, null)}),
		new MappingEntry(
				"storageLocation",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.SetStorageLocationCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"storageLocation")},
								MappingCommandHint.ORDER_SETSTORAGELOCATION,
								PersistenceOperation.OTHER, true, false,
								"setStorageLocation", false, null, null)},
						null, null)}),
		new MappingEntry(
				"tags",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.COLLECTION,
								null,
								new MappingCommandDefinition[]{new MappingCommandDefinition(
										"n4.metacompany.common.commands.AddTagsCommand",
										new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
												MappingCommandParameterType.PATH,
												"tags")},
										MappingCommandHint.ORDER_ADDTAGS,
										PersistenceOperation.OTHER, true,
										false, "addTags", true, null, null)},
								new MappingCommandDefinition[]{new MappingCommandDefinition(
										"n4.metacompany.common.commands.RemoveTagsCommand",
										new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
												MappingCommandParameterType.PATH,
												"tags")},
										MappingCommandHint.ORDER_REMOVETAGS,
										PersistenceOperation.OTHER, true,
										false, "removeTags", true, null, null)})}),
		new MappingEntry(
				"taxExempt",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.SetTaxExemptCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"taxExempt")},
								MappingCommandHint.ORDER_SETTAXEXEMPT,
								PersistenceOperation.OTHER, true, false,
								"setTaxExempt", false, null, null)}, null,
						null)}),
		new MappingEntry(
				"tip",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.SetTipCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"tip")},
								MappingCommandHint.ORDER_SETTIP,
								PersistenceOperation.OTHER, true, false,
								"setTip", false, null, null)}, null, null)}),
		new MappingEntry(
				"trackAssembly",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"trackAssembly")},
								MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updateProcessingSettings", false, null,
								null)}, null, null)}),
		new MappingEntry(
				"trackClaimConfirmation",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
										new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
												MappingCommandParameterType.PATH,
												"trackClaimConfirmation")},
										MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
										PersistenceOperation.OTHER, true,
										false, "updateProcessingSettings",
										false, null, null),
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdatePurchaseOrderProcessingSettingsCommand",
										new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
												MappingCommandParameterType.PATH,
												"trackClaimConfirmation")},
										MappingCommandHint.ORDER_UPDATEPURCHASEORDERPROCESSINGSETTINGS,
										PersistenceOperation.OTHER, true,
										false,
										"updatePurchaseOrderProcessingSettings",
										false, null, null)}, null, null)}),
		new MappingEntry(
				"trackCompletion",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"trackCompletion")},
								MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updateProcessingSettings", false, null,
								null)}, null, null)}),
		new MappingEntry(
				"trackConfirmation",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"trackConfirmation")},
								MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updateProcessingSettings", false, null,
								null)}, null, null)}),
		new MappingEntry(
				"trackDelivery",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"trackDelivery")},
								MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updateProcessingSettings", false, null,
								null)}, null, null)}),
		new MappingEntry(
				"trackDispatchReadiness",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"trackDispatchReadiness")},
								MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updateProcessingSettings", false, null,
								null)}, null, null)}),
		new MappingEntry(
				"trackOTCDelivery",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.SetTrackOTCDeliveryCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"trackOTCDelivery")},
								MappingCommandHint.ORDER_SETTRACKOTCDELIVERY,
								PersistenceOperation.OTHER, true, false,
								"setTrackOTCDelivery", false, null, null)},
						null, null)}),
		new MappingEntry(
				"trackPurchaseConfirmation",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdatePurchaseOrderProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"trackPurchaseConfirmation")},
								MappingCommandHint.ORDER_UPDATEPURCHASEORDERPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updatePurchaseOrderProcessingSettings",
								false, null, null)}, null, null)}),
		new MappingEntry(
				"trackPurchaseDelivery",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdatePurchaseOrderProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"trackPurchaseDelivery")},
								MappingCommandHint.ORDER_UPDATEPURCHASEORDERPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updatePurchaseOrderProcessingSettings",
								false, null, null)}, null, null)}),
		new MappingEntry(
				"trackPurchasePayments",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdatePurchaseOrderProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"trackPurchasePayments")},
								MappingCommandHint.ORDER_UPDATEPURCHASEORDERPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updatePurchaseOrderProcessingSettings",
								false, null, null)}, null, null)}),
		new MappingEntry(
				"trackPurchaseReceipt",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdatePurchaseOrderProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"trackPurchaseReceipt")},
								MappingCommandHint.ORDER_UPDATEPURCHASEORDERPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updatePurchaseOrderProcessingSettings",
								false, null, null)}, null, null)}),
		new MappingEntry(
				"trackPurchaseReturnDelivery",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdatePurchaseOrderProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"trackPurchaseReturnDelivery")},
								MappingCommandHint.ORDER_UPDATEPURCHASEORDERPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updatePurchaseOrderProcessingSettings",
								false, null, null)}, null, null)}),
		new MappingEntry(
				"trackPurchaseReturnReceipt",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdatePurchaseOrderProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"trackPurchaseReturnReceipt")},
								MappingCommandHint.ORDER_UPDATEPURCHASEORDERPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updatePurchaseOrderProcessingSettings",
								false, null, null)}, null, null)}),
		new MappingEntry(
				"trackReceipt",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"trackReceipt")},
								MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updateProcessingSettings", false, null,
								null)}, null, null)}),
		new MappingEntry(
				"trackReservationEnd",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateReservationProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"trackReservationEnd")},
								MappingCommandHint.ORDER_UPDATERESERVATIONPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updateReservationProcessingSettings",
								false, null, null)}, null, null)}),
		new MappingEntry(
				"trackReservationStart",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateReservationProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"trackReservationStart")},
								MappingCommandHint.ORDER_UPDATERESERVATIONPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updateReservationProcessingSettings",
								false, null, null)}, null, null)}),
		new MappingEntry(
				"trackReturnDelivery",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"trackReturnDelivery")},
								MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updateProcessingSettings", false, null,
								null)}, null, null)}),
		new MappingEntry(
				"trackReturnReceipt",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"trackReturnReceipt")},
								MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updateProcessingSettings", false, null,
								null)}, null, null)}),
		new MappingEntry(
				"useClientSidePrinting",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.SetUseClientSidePrintingCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"useClientSidePrinting")},
								MappingCommandHint.ORDER_SETUSECLIENTSIDEPRINTING,
								PersistenceOperation.OTHER, true, false,
								"setUseClientSidePrinting", false, null,
								null)}, null, null)}),
		new MappingEntry(
				"userDeselectedPriceRules",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.ChangeUserSelectedPriceRulesCommand",
								new MappingCommandParameterEntry[]{
										new MappingCommandParameterEntry(
												MappingCommandParameterType.PATH,
												"userDeselectedPriceRules"),
										new MappingCommandParameterEntry(
												MappingCommandParameterType.PATH,
												"userSelectedPriceRules",
												"userSelectedPriceRules")},
								MappingCommandHint.ORDER_CHANGEUSERSELECTEDPRICERULES,
								PersistenceOperation.OTHER, true, false,
								"changeUserSelectedPriceRules", false,
								null, null)}, null, null)}),
		new MappingEntry(
				"userSelectedCoupons",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.SetUserSelectedCouponsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"userSelectedCoupons")},
								MappingCommandHint.ORDER_SETUSERSELECTEDCOUPONS,
								PersistenceOperation.OTHER, true, false,
								"setUserSelectedCoupons", false, null, null)},
						null, null)}),
		new MappingEntry(
				"userSelectedPriceRules",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.ChangeUserSelectedPriceRulesCommand",
								new MappingCommandParameterEntry[]{
										new MappingCommandParameterEntry(
												MappingCommandParameterType.PATH,
												"userSelectedPriceRules"),
										new MappingCommandParameterEntry(
												MappingCommandParameterType.PATH,
												"userDeselectedPriceRules",
												"userDeselectedPriceRules")},
								MappingCommandHint.ORDER_CHANGEUSERSELECTEDPRICERULES,
								PersistenceOperation.OTHER, true, false,
								"changeUserSelectedPriceRules", false,
								null, null)}, null, null)}),
		new MappingEntry(
				"userSelectedRewards",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.SetUserSelectedRewardsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"userSelectedRewards")},
								MappingCommandHint.ORDER_SETUSERSELECTEDREWARDS,
								PersistenceOperation.OTHER, true, false,
								"setUserSelectedRewards", false, null, null)},
						null, null)}),
		new MappingEntry(
				"userSelectedSalesVouchers",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.SetUserSelectedSalesVouchesCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"userSelectedSalesVouchers")},
								MappingCommandHint.ORDER_SETUSERSELECTEDSALESVOUCHERS,
								PersistenceOperation.OTHER, true, false,
								"setUserSelectedSalesVouchers", false,
								null, null)}, null, null)}),
		new MappingEntry(
				"waitForReturn",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"waitForReturn")},
								MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updateProcessingSettings", false, null,
								null)}, null, null)}),});
	}

	/**
	 * Supplies the short type name hook declared on Job.
	 */
	@Override
	protected String getTypeShortName() {
		// A fixed literal, not derived from the class name. Renaming or moving Order leaves this
		// value as it is, and changing the literal does not follow any rename of the class.
		return "jobs_order";
	}
}
