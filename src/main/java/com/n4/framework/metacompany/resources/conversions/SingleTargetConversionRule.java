/*
 * Defines a conversion rule that names one target resource and an optional target quantity,
 * building on the source side kept by AbstractConversionRule. An instance can be created directly,
 * cloned, or rebuilt from an NFON map, and it is written back to NFON in the reverse direction.
 * The setters route each change through the change-tracking helpers. The class also builds the
 * create and update commands sent to the command queue, its references and display objects, and
 * the URIs used to address and load stored rules. The type segment "conversionrules_singletarget"
 * appears in getTypeShortName, getTargetURI and getN4URI.
 */
package com.n4.framework.metacompany.resources.conversions;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * This class represents an object of type SingleTargetConversionRule.
 */
public class SingleTargetConversionRule extends AbstractConversionRule implements SupportsNFON {
	/**
	 * These keys are used in four places: as NFON map keys when reading, as serializer names when
	 * writing, as property names in checks and change tracking, and as the update command's
	 * parameter names.
	 */
	protected static final String PROPERTY_TARGETQUANTITY = "targetQuantity";
	protected static final String PROPERTY_TARGETRESOURCE = "targetResource";

	private static final long serialVersionUID = 202001091004248193L;
	
	/**
	 * Both fields are read from NFON by the map constructor and written by serializeToNFON only
	 * when they are non-null.
	 */
	@NFON_READ private Quantity<?> m_targetQuantity;
	@NFON_READ private PDORef<QuantityBasedResource> m_targetResource;

	/**
	 * instantiates new SingleTargetConversionRule object
	 */
	public SingleTargetConversionRule() {
	}

	/**
	 * instantiates new SingleTargetConversionRule object
	 */
	public SingleTargetConversionRule(PDORef<QuantityBasedResource> p_targetResource, PDORef<QuantityBasedResource> p_sourceResource) {
		super(p_sourceResource);
		// A null target leaves m_targetResource unset, because checkProperty is called only when a
		// value is given; at that point the current value passed in is still null.
		if (p_targetResource!=null)
			m_targetResource = checkProperty(PROPERTY_TARGETRESOURCE, m_targetResource, p_targetResource);
	}
	
	/* clone */
	protected SingleTargetConversionRule(SingleTargetConversionRule p_other, int p_cloneModeFlag) {
		super(p_other, p_cloneModeFlag);
		// Plain assignment, so the clone shares the same Quantity and PDORef instances with
		// p_other and does not hold copies of them.
		m_targetQuantity = p_other.m_targetQuantity;
		m_targetResource = p_other.m_targetResource;
	}
	
	/* (non-Javadoc)
	 * @see com.n4.framework.model.N4Object#_createClone(int)
	 */
	@Override
	protected N4Object _createClone(int p_cloneModeFlag) {
		return new SingleTargetConversionRule(this, p_cloneModeFlag);
	}
	
	/**
	 * Rebuilds a rule from a parsed NFON map after the base class has read its own keys.
	 */
	public SingleTargetConversionRule(Map<String, Object> p_NFONMap) {
		super(p_NFONMap);
		// An empty map means nothing is left to read, so the target fields stay null.
		if (p_NFONMap.isEmpty())
			return;
		
		// remove, not get, takes the key out of the caller's map, so after this constructor the
		// map holds only keys no class consumed. A value of the wrong type fails the cast with a
		// ClassCastException.
		Object targetQuantity = p_NFONMap.remove(PROPERTY_TARGETQUANTITY);
		if (targetQuantity != null) {
			m_targetQuantity = checkProperty(PROPERTY_TARGETQUANTITY, null, (Quantity<?>)targetQuantity);
		}
		Object targetResource = p_NFONMap.remove(PROPERTY_TARGETRESOURCE);
		if (targetResource != null) {
			m_targetResource = checkProperty(PROPERTY_TARGETRESOURCE, null, (PDORef<QuantityBasedResource>)targetResource);
		}
	}
	
	/**
	 * You can make a strict check of equality between this SingleTargetConversionRule object and another
	 * object by using this method. If the other object is of the same type and all
	 * attribute values are the same, this method returns true (NOTE: unlike 'equals'
	 * the whole object including embedded sub-objects is compared!).
	 * 
	 * @param 	p_other the other object, may be null
	 *
	 * @return 	the equality check value.
	 */
	@Override
	public boolean strictEquals(Object p_other) {
		if (this==p_other)
			return true;
		
		// The instanceof test also accepts subclasses of this rule, and the comparison is then
		// done on the fields declared here and in the base class.
		if (p_other == null || !(p_other instanceof SingleTargetConversionRule))
			return false;
			
		return attributesEquals((SingleTargetConversionRule)p_other, true);
	}
	
	/**
	 * Compares the target quantity, then the target resource, then the base attributes, and stops
	 * at the first mismatch. p_strict selects strict or loose comparison for each field through
	 * CompareHelper.
	 */
	protected boolean attributesEquals(SingleTargetConversionRule p_other, boolean p_strict) {
		if (!CompareHelper.strictOrLooseEquals(m_targetQuantity, p_other.m_targetQuantity, p_strict))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_targetResource, p_other.m_targetResource, p_strict))
			return false;
		return super.attributesEquals(p_other, p_strict);
	}

	public void setTargetQuantity(Quantity<?> p_targetQuantity) {
		checkImmutable();
		// Passes the property name, the old value and the new value, plus a lambda that writes the
		// field, so the field is assigned only through that callback.
		this.<Quantity<?>>checkAndSetChangedValue(PROPERTY_TARGETQUANTITY, m_targetQuantity, p_targetQuantity,
				targetQuantity -> this.m_targetQuantity = targetQuantity);
	}

	public Quantity<?> getTargetQuantity() {
		return m_targetQuantity;
	}

	public void setTargetResource(PDORef<QuantityBasedResource> p_targetResource) {
		checkImmutable();
		this.<PDORef<QuantityBasedResource>>checkAndSetChangedValue(PROPERTY_TARGETRESOURCE, m_targetResource, p_targetResource,
				targetResource -> this.m_targetResource = targetResource);
	}

	public PDORef<QuantityBasedResource> getTargetResource() {
		return m_targetResource;
	}
	
	@Override
	protected String getTypeShortName() {
		return "conversionrules_singletarget";
	}

	@Override
	protected DisplayInfo _createDisplayInfo() {
		// The display info is produced by a named JSON transform applied to this object, and the
		// result is cast to DisplayInfo.
		return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.conversions.SingleTargetConversionRule##DisplayInfo", this, true, null);
	}
		
	@Override
	public DisplayObject _createDisplayObject() {
		return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.conversions.SingleTargetConversionRule##DisplayObject", this, true, null);
	}
	
	/**
	 * The create command carries an empty parameter map and uses PersistenceOperation.CREATE; the
	 * object itself is the command's subject.
	 */
	public QueueableCommand<SingleTargetConversionRule, Void> getCreateCommand() {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		
		QueueableCommand<SingleTargetConversionRule, Void> command = new QueueableCommand<SingleTargetConversionRule, Void>(this, "n4.metacompany.resources.conversions.commands.CreateSingleTargetConversionRuleCommand", PersistenceOperation.CREATE, "create", false, paramMap, new AuthPermissionGroup[] {AuthPermissionGroup.N4_TOKEN_SCOPE});
		return command;
	}

	/**
	 * Parameters go in under the names "sourceQuantity", "targetResource" and "targetQuantity",
	 * the same paths that getClassCommandMappings binds to this update command. Null arguments are
	 * still put into the map.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateCommand(Quantity<?> p_sourceQuantity, PDORef<QuantityBasedResource> p_targetResource, Quantity<?> p_targetQuantity) {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("sourceQuantity", p_sourceQuantity);
		paramMap.put("targetResource", p_targetResource);
		paramMap.put("targetQuantity", p_targetQuantity);
		
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.conversions.commands.UpdateSingleTargetConversionRuleCommand", PersistenceOperation.OTHER, "update", true, paramMap, new AuthPermissionGroup[] {AuthPermissionGroup.N4_TOKEN_SCOPE});
		return command;
	}
	
	@Override
	public PDORef<SingleTargetConversionRule> getDOReference(boolean p_copyDisplayInfo) {
		// Both reference getters build the reference from SingleTargetConversionRuleDORef; the
		// second one returns that concrete type through a cast.
		return _getDOReference(SingleTargetConversionRuleDORef.class, p_copyDisplayInfo);
	}

	public SingleTargetConversionRuleDORef getSingleTargetConversionRuleDOReference(boolean p_copyDisplayInfo) {
		return (SingleTargetConversionRuleDORef) _getDOReference(SingleTargetConversionRuleDORef.class, p_copyDisplayInfo);
	}
	
	@Override
	public N4URI getTargetURI() {
		// Addresses this stored object by its own space organization and ID, for example
		// organization org1 with ID 42 gives organization org1, type conversionrules_singletarget,
		// ID 42.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "conversionrules_singletarget", getID());
	}
	
	public static String getN4URI() {
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/conversionrules_singletarget";
	}
	
	/**
	 * Loads the Object with the given id.
	 * @param p_id the id of the object to retrieve
	 * @return a SingleTargetConversionRule object wrapped in a promise with the given id
	 */
	public static Promise<SingleTargetConversionRule, ?> loadByID(String p_id) {
		// The lookup is asynchronous: the collection URI for the current organization plus p_id
		// are handed to the generic loader, which returns a promise.
		return PersistableDataObject._loadByID(SingleTargetConversionRule.getN4URI(), p_id);
	}
	
	@Override
	protected void serializeToNFON(NFONSerializerAPI p_nfonSerializer) throws IOException {
		// Null fields are left out of the output entirely, which matches the map constructor
		// treating absent keys as null.
		if (m_targetQuantity != null)
			p_nfonSerializer.serializeValue(PROPERTY_TARGETQUANTITY, m_targetQuantity);
		if (m_targetResource != null)
			p_nfonSerializer.serializeValue(PROPERTY_TARGETRESOURCE, m_targetResource);
		super.serializeToNFON(p_nfonSerializer);
	}
	
	/**
	 * Serializes this object into an NFON stream using the given serializer.
	 * @param p_nfonSerializer the generator used for NFON serialization
	 */
	@Override
	public void toNFON(NFONSerializerAPI p_nfonSerializer) throws IOException {
		// The "@type" value is written before any field, and after it come the fields of this
		// class and then the base class fields.
		p_nfonSerializer.serializeValue("@type", "n4.metacompany.resources.conversions.SingleTargetConversionRule");
		serializeToNFON(p_nfonSerializer);
	}
	
	/**
	 * Binds each of the three property paths (sourceQuantity, targetQuantity, targetResource) to
	 * the same update command with a single PATH parameter of that name and the
	 * SINGLETARGETCONVERSIONRULE_UPDATE hint.
	 */
	private static Mapping getClassCommandMappings() {
		return new Mapping(new MappingEntry[] {
			new MappingEntry("sourceQuantity", new MappingCommandEntry[] {
				new MappingCommandEntry(
					MappingCommandType.VALUE, 
					new MappingCommandDefinition[] {
						new MappingCommandDefinition(
							"n4.metacompany.resources.conversions.commands.UpdateSingleTargetConversionRuleCommand", 
							new MappingCommandParameterEntry[] {
								new MappingCommandParameterEntry(
									MappingCommandParameterType.PATH, 
									"sourceQuantity")
							},
							MappingCommandHint.SINGLETARGETCONVERSIONRULE_UPDATE,
							PersistenceOperation.OTHER,
							true, false, "update", false, null, null)
					},
					null, null)
			}),
			new MappingEntry("targetQuantity", new MappingCommandEntry[] {
				new MappingCommandEntry(
					MappingCommandType.VALUE, 
					new MappingCommandDefinition[] {
						new MappingCommandDefinition(
							"n4.metacompany.resources.conversions.commands.UpdateSingleTargetConversionRuleCommand", 
							new MappingCommandParameterEntry[] {
								new MappingCommandParameterEntry(
									MappingCommandParameterType.PATH, 
									"targetQuantity")
							},
							MappingCommandHint.SINGLETARGETCONVERSIONRULE_UPDATE,
							PersistenceOperation.OTHER,
							true, false, "update", false, null, null)
					},
					null, null)
			}),
			new MappingEntry("targetResource", new MappingCommandEntry[] {
				new MappingCommandEntry(
					MappingCommandType.VALUE, 
					new MappingCommandDefinition[] {
						new MappingCommandDefinition(
							"n4.metacompany.resources.conversions.commands.UpdateSingleTargetConversionRuleCommand", 
							new MappingCommandParameterEntry[] {
								new MappingCommandParameterEntry(
									MappingCommandParameterType.PATH, 
									"targetResource")
							},
							MappingCommandHint.SINGLETARGETCONVERSIONRULE_UPDATE,
							PersistenceOperation.OTHER,
							true, false, "update", false, null, null)
					},
					null, null)
			})
		});
	}
}
