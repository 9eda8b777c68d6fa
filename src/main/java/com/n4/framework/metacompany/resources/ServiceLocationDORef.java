package com.n4.framework.metacompany.resources;

import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.OrganizationLocation;
import com.n4.framework.metacompany.documents.CustomerDocumentInformation;
import com.n4.framework.metacompany.shipping.AbstractShippingService;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Typed reference to a ServiceLocation. Each get...Command method puts its arguments into a map
 * under the macro's parameter names and wraps them in a command that names the command class and
 * the macro method.
 */
public class ServiceLocationDORef extends com.n4.framework.model.PDORef<ServiceLocation> {

	/**
	 * Serial version UID used for serialization and deserialization
	 */
	private static final long serialVersionUID = 20200707164029419L;


	/**
	 * Creates a new (empty) instance.
	 */
	public ServiceLocationDORef() {
		super();
	}
	
	/**
	 * Creates a new instance for the given data object.
	 * @param dataObject the data object
	 * @param displayInfo the display info object
	 * @param fallbackBlueprint the fallback blueprint
	 */
	public ServiceLocationDORef(ServiceLocation dataObject, DisplayInfo displayInfo, N4URI fallbackBlueprint) {
		super(dataObject, displayInfo, fallbackBlueprint);
	}
	
	/**
	 * Creates a deep copy of the given {@link ServiceLocationDORef}.
	 */
	protected ServiceLocationDORef(
			ServiceLocationDORef ref, 
			int cloneMode
	) {
		super(ref, cloneMode);

	}

	//----------------------------------------
	// public - DataObject specific methods
	//----------------------------------------

	
	@Override
	public ServiceLocationDisplayInfo getDisplayInfo() {
		// The cast expects a ServiceLocationDisplayInfo to be stored. Any other type throws
		// ClassCastException, and null is passed through.
		return (ServiceLocationDisplayInfo)super.getDisplayInfo();
	}

	
	
	/**
	 * Returns a command object representing the 'updateServiceLocation' macro method on the associated
	 * data object.
	 *
	 * @return the command
	 */
	
	public BatchableQueueableCommand<Void, Void> getUpdateServiceLocationCommand(String name, Address address, IDORef<OrganizationContact, OrganizationLocation> contactLoc) {
		
		// create a map and add all parameters
		java.util.Map<String, Object> parameters = new java.util.HashMap<String, Object>();
		// HashMap accepts null values, so null arguments are stored under their keys rather than
		// left out.
		parameters.put("name", name);
		parameters.put("address", address);
		// The contact location goes in under the key "location", not under the Java parameter
		// name.
		parameters.put("location", contactLoc);
	
		// create the command
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
			this,
			"n4.metacompany.resources.commands.UpdateServiceLocationCommand",
			com.n4.framework.model.persistence.PersistenceOperation.OTHER,
			"updateServiceLocation",
			false,
			parameters
		);
		
		// return the command object
		return command;
	}
	
	/**
	 * Returns a command object representing the 'updateShippingServices' macro method on the associated
	 * data object.
	 *
	 * @return the command
	 */
	
	public SecondaryBatchQueueCommand<Void, Void> getUpdateShippingServicesCommand(com.n4.framework.lang.DataList<SetOperation<PDORef<? extends AbstractShippingService>>> operations) {
		
		// create a map and add all parameters
		java.util.Map<String, Object> parameters = new java.util.HashMap<String, Object>();
		parameters.put("operations", operations);
	
		// create the command
		SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
			this,
			"n4.metacompany.resources.commands.UpdateShippingServicesCommand",
			com.n4.framework.model.persistence.PersistenceOperation.OTHER,
			"updateShippingServices",
			false,
			parameters
		);
	
		// The operations list goes in both as a map entry and as an apply-command parameter, with
		// the same code 128 that every setter command here uses.
		command.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]{
			(new com.n4.framework.model.internal.ApplyCommandParameter(128, null, operations))
			});
		// return the command object
		return command;
	}

	/**
	 * Returns a command object representing the 'setLocationID' macro method on the associated
	 * data object.
	 *
	 * @return the command
	 */
	
	public BatchableQueueableCommand<Void, Void> getSetLocationIDCommand(String locationID) {
		
		// create a map and add all parameters
		java.util.Map<String, Object> parameters = new java.util.HashMap<String, Object>();
		parameters.put("locationID", locationID);
	
		// create the command
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
			this,
			"n4.metacompany.resources.commands.SetLoctionIDCommand",
			com.n4.framework.model.persistence.PersistenceOperation.OTHER,
			"setLocationID",
			false,
			parameters
		);
	
		// The location ID goes in both as a map entry and as an apply-command parameter.
		command.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]{
			(new com.n4.framework.model.internal.ApplyCommandParameter(128, null, locationID))
			});
		// return the command object
		return command;
	}

	/**
	 * Returns a command object representing the 'setCustomerDocumentInformation' macro method on the associated
	 * data object.
	 *
	 * @return the command
	 */
	
	public BatchableQueueableCommand<Void, Void> getSetCustomerDocumentInformationCommand(CustomerDocumentInformation customerDocumentInformation) {
		
		// create a map and add all parameters
		java.util.Map<String, Object> parameters = new java.util.HashMap<String, Object>();
		parameters.put("customerDocumentInformation", customerDocumentInformation);
	
		// create the command
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
			this,
			"n4.metacompany.resources.commands.SetCustomerDocumentInformationCommand",
			com.n4.framework.model.persistence.PersistenceOperation.OTHER,
			"setCustomerDocumentInformation",
			false,
			parameters
		);
	
		// The information object goes in both as a map entry and as an apply-command parameter.
		command.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]{
			(new com.n4.framework.model.internal.ApplyCommandParameter(128, null, customerDocumentInformation))
			});
		// return the command object
		return command;
	}

	/**
	 * Returns a command object representing the 'setServiceProcessingConfiguration' macro method on the associated
	 * data object.
	 *
	 * @return the command
	 */
	
	public BatchableQueueableCommand<Void, Void> getSetServiceProcessingConfigurationCommand(ServiceProcessingConfiguration serviceProcessingConfiguration) {
		
		// create a map and add all parameters
		java.util.Map<String, Object> parameters = new java.util.HashMap<String, Object>();
		parameters.put("serviceProcessingConfiguration", serviceProcessingConfiguration);
	
		// create the command
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
			this,
			"n4.metacompany.resources.commands.SetServiceProcessingConfigurationCommand",
			com.n4.framework.model.persistence.PersistenceOperation.OTHER,
			"setServiceProcessingConfiguration",
			false,
			parameters
		);
	
		// The configuration goes in both as a map entry and as an apply-command parameter.
		command.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]{
			(new com.n4.framework.model.internal.ApplyCommandParameter(128, null, serviceProcessingConfiguration))
			});
		// return the command object
		return command;
	}

	/**
	 * Returns a command object representing the 'setAutoreconcileStockCounting' macro method on the associated
	 * data object.
	 *
	 * @return the command
	 */
	
	public BatchableQueueableCommand<Void, Void> getSetAutoreconcileStockCountingCommand(Boolean autoreconcileStockCounting) {
		
		// create a map and add all parameters
		java.util.Map<String, Object> parameters = new java.util.HashMap<String, Object>();
		parameters.put("autoreconcileStockCounting", autoreconcileStockCounting);
	
		// create the command
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
			this,
			"n4.metacompany.resources.commands.SetAutoreconcileStockCountingCommand",
			com.n4.framework.model.persistence.PersistenceOperation.OTHER,
			"setAutoreconcileStockCounting",
			false,
			parameters
		);
	
		// The Boolean, possibly null, goes in both as a map entry and as an apply-command
		// parameter.
		command.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]{
			(new com.n4.framework.model.internal.ApplyCommandParameter(128, null, autoreconcileStockCounting))
			});
		// return the command object
		return command;
	}

	/**
	 * Returns a command object representing the 'setBlindStockCounting' macro method on the associated
	 * data object.
	 *
	 * @return the command
	 */
	
	public BatchableQueueableCommand<Void, Void> getSetBlindStockCountingCommand(Boolean blindStockCounting) {
		
		// create a map and add all parameters
		java.util.Map<String, Object> parameters = new java.util.HashMap<String, Object>();
		parameters.put("blindStockCounting", blindStockCounting);
	
		// create the command
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
			this,
			"n4.metacompany.resources.commands.SetBlindStockCountingCommand",
			com.n4.framework.model.persistence.PersistenceOperation.OTHER,
			"setBlindStockCounting",
			false,
			parameters
		);
	
		// The same double passing applies as for the other setter commands.
		command.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]{
			(new com.n4.framework.model.internal.ApplyCommandParameter(128, null, blindStockCounting))
			});
		// return the command object
		return command;
	}

	/**
	 * Returns a command object representing the 'setShowUncountedProductsInStockTakings' macro method on the associated
	 * data object.
	 *
	 * @return the command
	 */
	
	public BatchableQueueableCommand<Void, Void> getSetShowUncountedProductsInStockTakingsCommand(Boolean showUncountedProductsInStockTakings) {
		
		// create a map and add all parameters
		java.util.Map<String, Object> parameters = new java.util.HashMap<String, Object>();
		parameters.put("showUncountedProductsInStockTakings", showUncountedProductsInStockTakings);
	
		// create the command
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
			this,
			"n4.metacompany.resources.commands.SetShowUncountedProductsInStockTakingsCommand",
			com.n4.framework.model.persistence.PersistenceOperation.OTHER,
			"setShowUncountedProductsInStockTakings",
			false,
			parameters
		);
	
		// The same double passing applies as for the other setter commands.
		command.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]{
			(new com.n4.framework.model.internal.ApplyCommandParameter(128, null, showUncountedProductsInStockTakings))
			});
		// return the command object
		return command;
	}


	/** {@inheritDoc} */
	@Override
	protected com.n4.framework.model.DORef<ServiceLocation> _createClone(int cloneMode) {
		// Returning the subclass keeps clones typed, so getDisplayInfo and the command getters
		// still work on a clone.
		return new ServiceLocationDORef(this, cloneMode);
	}
}
