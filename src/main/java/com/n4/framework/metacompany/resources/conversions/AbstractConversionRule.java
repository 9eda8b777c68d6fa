package com.n4.framework.metacompany.resources.conversions;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The abstract top level conversion rule.
 *
 */
public abstract class AbstractConversionRule extends PersistableDataObject implements Deletable, SupportsNFON {

	protected static final String PROPERTY_SOURCEQUANTITY = "sourceQuantity";
	protected static final String PROPERTY_SOURCERESOURCE = "sourceResource";

		
	private static final long serialVersionUID = 20200109100424806L;
	
	@NFON_READ
	private Quantity<?> m_sourceQuantity;
	@NFON_READ
	private PDORef<QuantityBasedResource> m_sourceResource;
	
	public AbstractConversionRule() {
	}

	/**
	 * A null sourceResource leaves the field unset, and sourceQuantity always starts null in this
	 * constructor.
	 */
	public AbstractConversionRule(PDORef<QuantityBasedResource> sourceResource) {
		if (sourceResource != null) {
			m_sourceResource = checkProperty(PROPERTY_SOURCERESOURCE, m_sourceResource, sourceResource);
		}
		
		
	}
	
	/**
	 * Standard copy/shallow clone constructor
	 * @param conversionRule the source to clone from
	 * @param idIndex the generated id
	 */
	protected AbstractConversionRule(AbstractConversionRule conversionRule, int idIndex) {
		super(conversionRule, idIndex);
		
		m_sourceQuantity = conversionRule.m_sourceQuantity;
		m_sourceResource = conversionRule.m_sourceResource;
	}
	
	/**
	 * Constructor used by internal Metadata code
	 * @param rawAttributes an attribute map with values not initialized
	 */
	public AbstractConversionRule(Map<String, Object> rawAttributes) {
		super(rawAttributes);
		
		// An empty attribute map leaves both source fields null. Unlike ConversionRuleTarget, this
		// class has no platform defaults to apply.
		if (rawAttributes.isEmpty()) {
			return;
		}
		
		// Each key is removed as it is read, so afterwards the map holds only the entries this
		// constructor did not consume.
		Object sourceQuantityVal = rawAttributes.remove(PROPERTY_SOURCEQUANTITY);
		if (sourceQuantityVal != null) {
			// The cast throws ClassCastException if the stored value is not a Quantity. Passing
			// null as the previous value treats this as a first assignment.
			m_sourceQuantity = checkProperty(PROPERTY_SOURCEQUANTITY, null, (Quantity<?>)sourceQuantityVal);
		}
		
		Object sourceResourceVal = rawAttributes.remove(PROPERTY_SOURCERESOURCE);
		if (sourceResourceVal != null) {
			m_sourceResource = checkProperty(PROPERTY_SOURCERESOURCE, null, (PDORef<QuantityBasedResource>)sourceResourceVal);
		}
		
	}
	
	/**
	 * A strict equals ( == )
	 */
	@Override
	public boolean strictEquals(Object o) {
		if (this == o) return true;
		// instanceof also matches subclasses, so two different rule subtypes with equal attributes
		// compare equal at this level unless a subclass overrides this.
		if (o == null || !(o instanceof AbstractConversionRule)) {
			return false;
		}		
		return attributesEquals((AbstractConversionRule)o, true);
	}
	
	/**
	 * Checks if the very basic attribute values of this object are equal.
	 * @param strict check if the values are stricly equal or not
	 * @return <code>true</code> if all values are equal
	 */
	protected boolean attributesEquals(AbstractConversionRule otherConversionRule, boolean strict) {
		// The two source fields are compared first and the superclass attributes last. The first
		// mismatch returns false without checking the rest.
		if (!CompareHelper.strictOrLooseEquals(this.m_sourceQuantity, otherConversionRule.m_sourceQuantity, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_sourceResource, otherConversionRule.m_sourceResource, strict)) {
			return false;
		}
		
		return super.attributesEquals(otherConversionRule, strict);
	}
	
	/**
	 * Sets the value for <code>sourceQuantity</code>.
	 * @param quantity the value for <code>sourceQuantity</code>
	 */
	public void setSourceQuantity(Quantity<?> quantity) {
		// This rejects the change on an immutable instance before any value or change state is
		// touched.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SOURCEQUANTITY, m_sourceQuantity, quantity, (x) -> m_sourceQuantity = x);
	}
	
	/**
	 * Gets the value for <code>sourceQuantity</code>.
	 * @return <code>Quantity<?></code>
	 */
	public Quantity<?> getSourceQuantity() {
		return m_sourceQuantity;
	}
	
	/**
	 * Sets the value for <code>sourceResource</code>.
	 * @param ref the value for <code>sourceResource</code>
	 */
	public void setSourceResource(PDORef<QuantityBasedResource> ref) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SOURCERESOURCE, m_sourceResource, ref, (x) -> m_sourceResource = x);
	}
	
	/**
	 * Gets the value for <code>sourceResource</code>.
	 * @return <code>PDORef<QuantityBasedResource></code>
	 */
	public PDORef<QuantityBasedResource> getSourceResource() {
		return m_sourceResource;
	}
	
	/**
	 * Returns a ready to exeute {@link com.n4.framework.model.command.BatchableQueueableCommand} instance which uses the
	 * ExecuteConversionRuleCommand.
	 * @param storageLocation the storage location on which the conversion, defined by this rule, should be executed
	 * @param count the quantity for our source resource which ideally should be the available quantity in our source location
	 * @return a Command which can be queued for execution
	 */
	public BatchableQueueableCommand<Void, Void> getExecuteCommand(PDORef<StorageLocation> storageLocation, Long count) {
		// A null count is treated as one unit, the same as the single-argument overload.
		if (count == null) {
			count = Long.valueOf(1);
		}
		final Map<String, Object> requestValues = new HashMap<String, Object>();
		requestValues.put("storageLocation", storageLocation);
		requestValues.put("count", count);
	
		// The same command is built by the other overloads, differing only in class name, method
		// name and parameters. Request values and apply parameters carry storageLocation and count
		// in the same order.
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.conversions.ExecuteConversionRuleCommand", PersistenceOperation.OTHER, "execute", false, requestValues, new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
				new ApplyCommandParameter(128, null, storageLocation),
				new ApplyCommandParameter(128, null, count)});
		
		return cmd;
	}
	
	/**
	 * Returns a ready to exeute {@link com.n4.framework.model.command.BatchableQueueableCommand} instance which uses the
	 * ExecuteConversionRuleCommand.
	 * @param storageLocation the storage location on which the conversion, defined by this rule, should be executed
	 * @return a Command which can be queued for execution
	 */
	public BatchableQueueableCommand<Void, Void> getExecuteCommand(PDORef<StorageLocation> storageLocation) {
		// This always requests a count of one, but only storageLocation is passed as an apply
		// parameter, unlike the two-argument overload, which passes count too.
		final Map<String, Object> requestValues = new HashMap<String, Object>();
		requestValues.put("storageLocation", storageLocation);
		requestValues.put("count", Long.valueOf(1));
	
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.conversions.ExecuteConversionRuleCommand", PersistenceOperation.OTHER, "execute", false, requestValues, new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
				new ApplyCommandParameter(128, null, storageLocation)});
		
		return cmd;
	}
	
	/**
	 * Returns a ready to exeute {@link com.n4.framework.model.command.BatchableQueueableCommand} instance which uses the
	 * ExecuteInverseConversionRuleCommand.
	 * @param storageLocation the storage location on which the conversion, defined by this rule, should be executed
	 * @param count the quantity for our source resource which ideally should be the available quantity in our source location
	 * @return a Command which can be queued for execution
	 */
	public BatchableQueueableCommand<Void, Void> getExecuteInverseCommand(PDORef<StorageLocation> storageLocation, Long count) {
		// A null count is treated as one unit, the same as the single-argument inverse overload.
		if (count == null) {
			count = Long.valueOf(1);
		}
		final Map<String, Object> requestValues = new HashMap<String, Object>();
		requestValues.put("storageLocation", storageLocation);
		requestValues.put("count", count);
	
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.conversions.ExecuteInverseConversionRuleCommand", PersistenceOperation.OTHER, "executeInverse", false, requestValues, new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
				new ApplyCommandParameter(128, null, storageLocation),
				new ApplyCommandParameter(128, null, count)});
		
		return cmd;
	}
	
	/**
	 * Returns a ready to exeute {@link com.n4.framework.model.command.BatchableQueueableCommand} instance which uses the
	 * ExecuteInverseConversionRuleCommand.
	 * @param storageLocation the storage location on which the conversion, defined by this rule, should be executed
	 * @return a Command which can be queued for execution
	 */
	public BatchableQueueableCommand<Void, Void> getExecuteInverseCommand(PDORef<StorageLocation> storageLocation) {
		// As with getExecuteCommand, the fixed count of one appears only in the request values,
		// not among the apply parameters.
		final Map<String, Object> requestValues = new HashMap<String, Object>();
		requestValues.put("storageLocation", storageLocation);
		requestValues.put("count", Long.valueOf(1));
	
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.conversions.ExecuteInverseConversionRuleCommand", PersistenceOperation.OTHER, "executeInverse", false, requestValues, new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
				new ApplyCommandParameter(128, null, storageLocation)});
		
		return cmd;
	}
	
	@Override
	public N4URI getTargetURI() {
		// The instance URI is scoped to this object's own space organization and ID.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "conversionrules_abstract", getID());
	}
	
	/**
	 * Get the N4 URI of a conversionrules_abstract 
	 * 
	 * @return N4 URI as string
	 */
	public static String getN4URI() {
		// This uses the organization of the current environment context at call time, not that of
		// any particular rule instance.
		return "n4://organization:"+N4Environment.getCurrentOrganizationContext() + "/conversionrules_abstract";

	}
	
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		// Null fields are omitted from the output rather than written as null. This class's fields
		// are written before the superclass attributes.
		if (m_sourceQuantity != null) {
			serializer.serializeValue(PROPERTY_SOURCEQUANTITY, m_sourceQuantity);
		}
		if (m_sourceResource != null) {
			serializer.serializeValue(PROPERTY_SOURCERESOURCE, m_sourceResource);
		}
		
		super.serializeToNFON(serializer);
	}

	@Override
	protected String getTypeShortName() {
		// Keep this in step with the path segment used in getTargetURI and getN4URI.
		return "conversionrules_abstract";
	}

}
