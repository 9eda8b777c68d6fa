/*
 * A persistable reference to an OrderSplit that builds commands aimed at the referenced object.
 * Each factory method puts its arguments into a new HashMap keyed by parameter name. It then
 * builds a command whose target is this reference, with a command class name,
 * PersistenceOperation.OTHER and a method name. Every factory except the settlement one then
 * attaches ApplyCommandParameter entries that hold the same argument objects. The settlement
 * factory builds the only primary-secondary command, passing false and the list of secondary
 * commands allowed with it, while the others pass true. Nothing runs here: callers receive the
 * command and decide when to queue it.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.documents.DocumentPrintInfo;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.organization.devices.PrintingService;

import java.util.HashMap;
import java.util.Map;

public class OrderSplitDORef extends PDORef<OrderSplit> {
	private static final long serialVersionUID = 20200626205526648L;

	/**
	 * Names given as the allowed secondary commands of setSettlement, each in the form class name,
	 * '#', method name; the split's own settlement command is among them.
	 */
	protected static final String[] s_allowedSecondaryCommands_setSettlement = {
			"n4.metacompany.jobs.orders.commands.SetOrderSettlementCommand#setSettlement",
			"n4.metacompany.jobs.orders.commands.SetOrderSplitSettlementCommand#setSettlement",
			"n4.metacompany.ledger.commands.SetIncomeTransactionSettlementCommand#setSettlement" };

	public OrderSplitDORef()	{}
			
	public OrderSplitDORef(OrderSplit object, DisplayInfo displayInfo, N4URI uri)	{
		super(object, displayInfo, uri);
	}

	protected OrderSplitDORef(OrderSplitDORef toClone, int cloneMode)	{
		super(toClone, cloneMode);
	}

	@Override
	public OrderSplitDisplayInfo getDisplayInfo()	{
		// The cast throws ClassCastException if the stored display info is not an
		// OrderSplitDisplayInfo.
		return((OrderSplitDisplayInfo)super.getDisplayInfo());
	}
	
	public PrimarySecondaryBatchQueueCommand<Void,Void> getSetSettlementCommand(final PDORef<Settlement> settlement)	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		// The settlement reference goes only into the parameter map, because this factory attaches
		// no apply parameters.
		parameters.put("settlement", settlement);
		// OrderSplitDORef.this is the same object as this, so the reference itself becomes the
		// command target.
		return (new PrimarySecondaryBatchQueueCommand<Void,Void>(OrderSplitDORef.this, "n4.metacompany.jobs.orders.commands.SetOrderSplitSettlementCommand", PersistenceOperation.OTHER, "setSettlement", false, parameters, s_allowedSecondaryCommands_setSettlement));
	}
	
	public SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand(final DataList<Reference> references)	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("references", references);
		// This is the only factory that returns a SecondaryBatchQueueCommand, and the references
		// list is carried both in the map and as the single apply parameter.
		SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(OrderSplitDORef.this,
						"n4.metacompany.common.commands.AddReferencesCommand",
						PersistenceOperation.OTHER,
						"addReferences",
						true,
						parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, references)});
		return (command);
	}
	
	public BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand(final Reference reference)	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("reference", reference);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(OrderSplitDORef.this,
						"n4.metacompany.common.commands.UpdateReferenceCommand",
						PersistenceOperation.OTHER,
						"updateReference",
						true,
						parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, reference)});
		return (command);
	}
	
	/**
	 * This takes references to Reference objects rather than Reference values, and the same list
	 * goes to the map and to the apply parameter.
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand(final DataList<IDORef<? extends PersistableDataObject, Reference>> references)	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("references", references);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(OrderSplitDORef.this,
						"n4.metacompany.common.commands.RemoveReferencesCommand",
						PersistenceOperation.OTHER,
						"removeReferences",
						true,
						parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, references)});
		return (command);
	}
	
	/**
	 * subObject becomes a map entry only, so the apply parameters hold just the address and the
	 * document type, the same as in the two-argument overload.
	 */
	public BatchableQueueableCommand<Void, Void> getEmailDocumentsCommand(final Email address, final N4BusinessDocumentClassType bizDocumentType, final DORef<? extends ReferenceableDataObject> subObject)	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("address", address);
		parameters.put("bizDocumentType", bizDocumentType);
		parameters.put("subObject", subObject);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(OrderSplitDORef.this,
						"n4.metacompany.documents.commands.EmailDocumentsCommand",
						PersistenceOperation.OTHER,
						"emailDocuments",
						true,
						parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, address),
						new ApplyCommandParameter(128, null, bizDocumentType)});
		return (command);
	}
	
	public BatchableQueueableCommand<Void, Void> getEmailDocumentsCommand(final Email address, final N4BusinessDocumentClassType bizDocumentType)	{
		// Without a sub-object the subObject key is left out of the map instead of being stored as
		// null, so the two overloads build maps of different sizes.
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("address", address);
		parameters.put("bizDocumentType", bizDocumentType);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(OrderSplitDORef.this,
						"n4.metacompany.documents.commands.EmailDocumentsCommand",
						PersistenceOperation.OTHER,
						"emailDocuments",
						true,
						parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, address),
						new ApplyCommandParameter(128, null, bizDocumentType)});
		return (command);
	}
	
	/**
	 * Same shape as the e-mail factory, with a Phone stored under the key phone in place of the
	 * address.
	 */
	public BatchableQueueableCommand<Void, Void> getSmsDocumentsCommand(final Phone phone, final N4BusinessDocumentClassType bizDocumentType, final DORef<? extends ReferenceableDataObject> subObject)	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("phone", phone);
		parameters.put("bizDocumentType", bizDocumentType);
		parameters.put("subObject", subObject);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(OrderSplitDORef.this,
						"n4.metacompany.documents.commands.SmsDocumentsCommand",
						PersistenceOperation.OTHER,
						"smsDocuments",
						true,
						parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, phone),
						new ApplyCommandParameter(128, null, bizDocumentType)});
		return (command);
	}
	
	public BatchableQueueableCommand<Void, Void> getSmsDocumentsCommand(final Phone phone, final N4BusinessDocumentClassType bizDocumentType)	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("phone", phone);
		parameters.put("bizDocumentType", bizDocumentType);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(OrderSplitDORef.this,
						"n4.metacompany.documents.commands.SmsDocumentsCommand",
						PersistenceOperation.OTHER,
						"smsDocuments",
						true,
						parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, phone),
						new ApplyCommandParameter(128, null, bizDocumentType)});
		return (command);
	}
	
	/**
	 * The printer is a reference to a Device2 seen as a PrintingService. It and the document type
	 * become apply parameters, while subObject becomes only a map entry.
	 */
	public BatchableQueueableCommand<Void, Void> getPrintDocumentsCommand(final IDORef<Device2, PrintingService> printer, final N4BusinessDocumentClassType bizDocumentType, final DORef<? extends ReferenceableDataObject> subObject)	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("printer", printer);
		parameters.put("bizDocumentType", bizDocumentType);
		parameters.put("subObject", subObject);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(OrderSplitDORef.this,
						"n4.metacompany.documents.commands.PrintDocumentsCommand",
						PersistenceOperation.OTHER,
						"printDocuments",
						true,
						parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, printer),
						new ApplyCommandParameter(128, null, bizDocumentType)});
		return (command);
	}
	
	public BatchableQueueableCommand<Void, Void> getPrintDocumentsCommand(final IDORef<Device2, PrintingService> printer, final N4BusinessDocumentClassType bizDocumentType)	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("printer", printer);
		parameters.put("bizDocumentType", bizDocumentType);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(OrderSplitDORef.this,
						"n4.metacompany.documents.commands.PrintDocumentsCommand",
						PersistenceOperation.OTHER,
						"printDocuments",
						true,
						parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, printer),
						new ApplyCommandParameter(128, null, bizDocumentType)});
		return (command);
	}
	
	/**
	 * The first type argument is DataList<DocumentPrintInfo>, so this command carries a result
	 * type, while the other factories use Void.
	 */
	public BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> getGetDocumentsToPrintCommand(final N4BusinessDocumentClassType bizDocumentType, final DORef<? extends ReferenceableDataObject> subObject)	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("bizDocumentType", bizDocumentType);
		parameters.put("subObject", subObject);
		BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> command = new BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void>(OrderSplitDORef.this,
						"n4.metacompany.documents.commands.GetDocumentsToPrintCommand",
						PersistenceOperation.OTHER,
						"getDocumentsToPrint",
						true,
						parameters);
		// Only the document type is an apply parameter; the one-argument overload below builds the
		// same command without the subObject map entry.
		command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, bizDocumentType)});
		return (command);
	}
	
	public BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> getGetDocumentsToPrintCommand(final N4BusinessDocumentClassType bizDocumentType)	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("bizDocumentType", bizDocumentType);
		BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> command = new BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void>(OrderSplitDORef.this,
						"n4.metacompany.documents.commands.GetDocumentsToPrintCommand",
						PersistenceOperation.OTHER,
						"getDocumentsToPrint",
						true,
						parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, bizDocumentType)});
		return (command);
	}
	
	@Override
	protected DORef<OrderSplit> _createClone(int cloneMode)	{
		return(new OrderSplitDORef(this, cloneMode));
	}
}
