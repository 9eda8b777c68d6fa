package com.n4.framework.metacompany.jobs;
import com.n4.framework.metacompany.jobs.orders.DiscountType;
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
 * A JobItem that adds its own command mapping table and its own type short name. LineItem is not
 * abstract, so any abstract method of JobItem or SupportsNFON must be implemented in a supertype
 * or have a default, because this body implements only getTypeShortName.
 */
public class LineItem extends JobItem implements SupportsNFON
{
	/**
	 * Builds the table that links each line-item property key to the command definitions for it,
	 * covering 56 keys. Every call constructs a new Mapping and new arrays, and nothing is cached
	 * between calls. Besides its literals, the method reads only two static fields,
	 * s_allowedSecondaryCommands_changeFulfillmentStatus and
	 * s_allowedSecondaryCommands_changeStatus.
	 */
	private static Mapping getClassCommandMappings() {
		// Each MappingEntry pairs a property key with exactly one MappingCommandEntry, and that
		// entry has three definition slots. A VALUE entry fills only the first slot and passes
		// null for the other two. A COLLECTION entry puts its Add... commands in the second slot
		// and its Remove... commands in the third. For example, "attachments" and "tags" both pass
		// null, then an Add command, then a Remove command. "references" is the only entry that
		// also fills the first slot, with UpdateReferenceCommand. When adding a collection
		// property, follow the same slot order, or an add command will sit where a remove is
		// expected.
		Mapping mappings = new Mapping(new MappingEntry[] {
		                                                   new MappingEntry("additionalInvoiceInformation", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.orders.commands.LineItemSetAdditionalInvoiceInformationCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "additionalInvoiceInformation")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETADDITIONALINVOICEINFORMATION,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setAdditionalInvoiceInformation",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   
		                                                   new MappingEntry("assemblyArea", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetItemAssemblyAreaCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "assemblyArea")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETASSEMBLYAREA,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setAssemblyArea",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   
		                                                   new MappingEntry("assemblyLocation", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetItemAssemblyLocationCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "assemblyLocation")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETASSEMBLYLOCATION,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setAssemblyLocation",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("attachments", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.COLLECTION,
			                                                                                                               null,
			                                                                                                               new MappingCommandDefinition[] {
			                                                                                                                                               new MappingCommandDefinition("n4.metacompany.common.commands.AddAttachmentsCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "attachments")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_ADDATTACHMENTS,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "addAttachments",
					                                                                                                                                                                            true,
					                                                                                                                                                                            null,
					                                                                                                                                                                            new String[] {
							"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
							"n4.metacompany.documents.commands.UploadDocumentCommand#upload"})},
			                                                                                                               new MappingCommandDefinition[] {
			                                                                                                                                               new MappingCommandDefinition("n4.metacompany.common.commands.RemoveAttachmentsCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "attachments")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_REMOVEATTACHMENTS,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "removeAttachments",
					                                                                                                                                                                            true,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)}),
		                                                   }),
		                                                   
		                                                   new MappingEntry("boundTo", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetBoundToCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "boundTo")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETBOUNDTO,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setBoundTo",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("data", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_UPDATEDATABAG,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "updateDataBag",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("delivery", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetItemDeliveryCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "delivery")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETDELIVERY,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setDelivery",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("deliveryAddress", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetDeliveryAddressCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "deliveryAddress")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETDELIVERYADDRESS,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setDeliveryAddress",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("deliveryNote", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetDeliveryNoteCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "deliveryNoteDocument")
					                                                                                                                                                                            },
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETDELIVERYNOTE,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setDeliveryNote",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("deliveryTimeRange", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetDeliveryTimeRangeCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "deliveryTimeRange")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETDELIVERYTIMERANGE,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setDeliveryTimeRange",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("dependencyType", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetDependsOnCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "dependencyType")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETDEPENDSON,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setDependsOn",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("dependsOn", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetDependsOnCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "dependsOn")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETDEPENDSON,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setDependsOn",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("description", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.UpdateLineItemCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_UPDATELINEITEM,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "updateLineItem",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("duration", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetDurationCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "duration")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETDURATION,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setDuration",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("externalID", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetExternalIDCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "externalID")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETEXTERNALID,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setExternalID",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("fulfillmentProvider", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetFulfillmentProviderCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "fulfillmentProvider")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETFULFILLMENTPROVIDER,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setFulfillmentProvider",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("fulfillmentServiceLevel", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetFulfillmentServiceLevelCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "fulfillmentServiceLevel")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETFULFILLMENTSERVICELEVEL,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setFulfillmentServiceLevel",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("fulfillmentStatus", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.ChangeFulfillmentStatusCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "status")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_CHANGEFULFILLMENTSTATUS,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "changeFulfillmentStatus",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            s_allowedSecondaryCommands_changeFulfillmentStatus)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("invoice", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetInvoiceDocumentCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "invoiceDocument")
					                                                                                                                                                                            },
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETINVOICEDOCUMENT,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setInvoiceDocument",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("invoicedOn", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetInvoicedOnCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "date")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETINVOICEDON,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setInvoicedOn",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("isTakeAway", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.orders.commands.SetIsTakeAwayCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "isTakeAway")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETISTAKEAWAY,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setIsTakeAway",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("itemCondition", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetItemConditionCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "itemCondition")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETITEMCONDITION,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setItemCondition",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("itemLabel", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetItemLabelCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "itemLabel")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETITEMLABEL,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setItemLabel",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("lastExternalPricingInformation", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.orders.commands.LineItemSetLastExternalPricingInformationCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "lastExternalPricingInformation")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETLASTEXTERNALPRICINGINFORMATION,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setLastExternalPricingInformation",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("lineItemGroup", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetLineItemGroupCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "lineItemGroup")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETLINEITEMGROUP,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setLineItemGroup",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("lot", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetLotCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "lot")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETLOT,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            false,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setLot",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("manufacturerIds", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetManufacturerIdsCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "manufacturerIds")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETMANUFACTURERIDS,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setManufacturerIds",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("minimumPrice", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetMinimumPriceCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "minimumPrice")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETMINIMUMPRICE,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setMinimumPrice",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("name", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.UpdateLineItemCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "name")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_UPDATELINEITEM,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "updateLineItem",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("onPremiseTarget", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetOnPremiseTargetCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "onPremiseTarget")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETONPREMISETARGET,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setOnPremiseTarget",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("parts", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetPartsCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "parts")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETPARTS,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setParts",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("pickup", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetItemPickupCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "pickup")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETPICKUP,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setPickup",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("priceInfo.manualValue", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetManualPricePerUnitCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "value")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETMANUALPRICEPERUNIT,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setManualPricePerUnit",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("primaryDiscount.manualValue", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetManualDiscountCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.VALUE, "type", DiscountType.PRIMARY),
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "value")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETMANUALDISCOUNT,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setManualDiscount",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("processingSlot", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetProcessingSlotCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "processingSlot")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETPROCESSINGSLOT,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setProcessingSlot",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("quantity", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetQuantityCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "quantity")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETQUANTITY,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setQuantity",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("references", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.COLLECTION,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_UPDATEREFERENCE,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "updateReference",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               new MappingCommandDefinition[] {
			                                                                                                                                               new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_ADDREFERENCES,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "addReferences",
					                                                                                                                                                                            true,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               new MappingCommandDefinition[] {
			                                                                                                                                               new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_REMOVEREFERENCES,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "removeReferences",
					                                                                                                                                                                            true,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)}
			                                                                                                               )}),
		                                                   new MappingEntry("resource", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetResourceCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "resourceRef")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETRESOURCE,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setResource",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("resourceExchangeable", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetResourceExchangeable",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "resourceExchangeable")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETRESOURCEEXCHANGEABLE,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setResourceExchangeable",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("resourceFeatureValues", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetResourceFeatureValuesCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "resourceFeatureValues")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETRESOURCEFEATUREVALUES,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setResourceFeatureValues",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("responsibleContact", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.commands.SetResponsibleCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "responsibleContact")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETRESPONSIBLE,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setResponsible",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("salesType", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetItemSalesTypeCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "salesType")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETSALESTYPE,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setSalesType",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("scheduledDelivery", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetScheduledDeliveryCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "date")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETSCHEDULEDDELIVERY,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setScheduledDelivery",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("secondAssemblyLocation", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetItemSecondAssemblyLocationCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "secondAssemblyLocation")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETSECONDASSEMBLYLOCATION,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setSecondAssemblyLocation",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("serviceArea", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetItemServiceLocationCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "serviceArea"),
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "serviceLocation", "serviceLocation")
					                                                                                                                                                                            },
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETSERVICELOCATION,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setServiceLocation",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("serviceLocation", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetItemServiceLocationCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "serviceLocation"),
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "serviceArea", "serviceArea")
					                                                                                                                                                                            },
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETSERVICELOCATION,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setServiceLocation",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("shippedOn", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetShippedOnCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "date")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETSHIPPEDON,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setShippedOn",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("shortName", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetShortNameCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "shortName")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETSHORTNAME,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setShortName",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("specialInstructions", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetSpecialInstructionsCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "specialInstructions")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETSPECIALINSTRUCTIONS,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setSpecialInstructions",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("startPrice", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetStartPriceCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "startPrice")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETSTARTPRICE,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setStartPrice",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("status", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.LineItemChangeStatusCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "status")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_CHANGESTATUS,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "changeStatus",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            s_allowedSecondaryCommands_changeStatus)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("storageLocation", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetItemLocationCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "storageLocation")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETSTORAGELOCATION,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setStorageLocation",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("tags", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.COLLECTION,
			                                                                                                               null,
			                                                                                                               new MappingCommandDefinition[] {
			                                                                                                                                               new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_ADDTAGS,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "addTags",
					                                                                                                                                                                            true,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               new MappingCommandDefinition[] {
			                                                                                                                                               new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_REMOVETAGS,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "removeTags",
					                                                                                                                                                                            true,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)}),
		                                                   }),
		                                                   new MappingEntry("taxInfo.manualValue.taxes", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetManualTaxesCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "taxes")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETMANUALTAXES,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setManualTaxes",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("userDeselectedPriceRules", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.ChangeUserSelectedPriceRulesCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "userDeselectedPriceRules"),
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "userSelectedPriceRules", "userSelectedPriceRules")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_CHANGEUSERSELECTEDPRICERULES,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "changeUserSelectedPriceRules",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("userSelectedPriceRules", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.ChangeUserSelectedPriceRulesCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "userSelectedPriceRules"),
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "userDeselectedPriceRules", "userDeselectedPriceRules")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_CHANGEUSERSELECTEDPRICERULES,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "changeUserSelectedPriceRules",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)})});
		// The Mapping is returned exactly as constructed. Nothing after construction adds to it or
		// checks it, so a misspelled key, class name, method string or parameter name is not
		// caught by this method.
		return mappings;
	}
	
	/**
	 * getTypeShortName is declared in a supertype, and this annotation makes compilation fail if
	 * that declaration's signature changes.
	 */
	@Override
	protected String getTypeShortName() {
		// This is a fixed literal, the same for every instance and independent of any state. It is
		// not derived from the class name LineItem or the command package segment lineItems, so
		// renaming either one leaves it unchanged. Any code that compares against "jobs_lineitem"
		// must change together with it.
		return "jobs_lineitem";
	}
}
