/*
 * Models a persistable, deletable shipping carrier with two properties: a name and a PDORef to an
 * OrganizationContact. Values arrive through the name constructor, a property-map constructor, the
 * copy constructor, or setters that first check immutability and then record the change. For each
 * property there is also a factory that returns a BatchableQueueableCommand, and
 * getClassCommandMappings binds each property name to the same command type string and setter
 * name. Equality, URI building and NFON serialization each handle these two fields first and then
 * defer to the superclass.
 */
package com.n4.framework.metacompany.shipping;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.jobs.FulfillmentUnit;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"absent-n4type-annotation","NonSerializableFieldInSerializableClass"})
public abstract class AbstractShippingCarrier extends PersistableDataObject implements Deletable, SupportsNFON {

	private static final long serialVersionUID = 20191216131323214L;

	public AbstractShippingCarrier() {
		super();
	}

	/**
	 * Create a shipping carrier with the provided properties.
	 *
	 * @param name The public name of the carrier.
	 **/
	public AbstractShippingCarrier(String name) {
		// A null name leaves m_name null. Otherwise checkProperty receives the current value,
		// which is still null at this point, and the new value, and its result is stored.
		if (name != null) {
			m_name = checkProperty("name", m_name, name);
		}
	}

	protected AbstractShippingCarrier(AbstractShippingCarrier from, int directionsAndCategories) {
		// The name string and the PDORef object are shared with the source instance rather than
		// copied.
		super(from, directionsAndCategories);
		m_name = from.m_name;
		m_organizationContact = from.m_organizationContact;
	}

	public AbstractShippingCarrier(Map<String, Object> consumedPropertyFlags) {

		super(consumedPropertyFlags);

		// With an empty map, the constructor returns right after super, and both properties stay
		// null.
		if (consumedPropertyFlags.isEmpty()) {
			return;
		}

		// remove, not get, is used, so on return the caller's map no longer holds the "name" or
		// "organizationContact" keys. Each value is cast to its field type, so a value of another
		// class throws ClassCastException.
		Object nameObject = consumedPropertyFlags.remove(PROPERTY_NAME);
		if (nameObject != null) {
			m_name = checkProperty(PROPERTY_NAME, null, (String)nameObject);
		}
		Object organizationContactObject = consumedPropertyFlags.remove(PROPERTY_ORGANIZATIONCONTACT);
		if (organizationContactObject != null) {
			m_organizationContact = checkProperty(PROPERTY_ORGANIZATIONCONTACT, null, (PDORef<OrganizationContact>)organizationContactObject);
		}
	}

	@Override
	public boolean strictEquals(Object object) {
		if (this == object)
			return true;
		// Any subclass instance passes this type check. The comparison runs with strict set to
		// true.
		if (object == null || !(object instanceof AbstractShippingCarrier))
			return false;
		AbstractShippingCarrier actual = this;
		AbstractShippingCarrier expected = (AbstractShippingCarrier)object;
		return actual.attributesEquals(expected, true);
	}

	// Stops at the first mismatch, checking name first and then organization contact, using
	// CompareHelper with the given strictness. Inherited attributes are compared only if both
	// fields match.
	protected boolean attributesEquals(AbstractShippingCarrier other, boolean strict) {
		AbstractShippingCarrier actual = this;
		AbstractShippingCarrier expected = other;
		if (!CompareHelper.strictOrLooseEquals(actual.m_name, expected.m_name, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(actual.m_organizationContact, expected.m_organizationContact, strict))
			return false;
		return super.attributesEquals(other, strict);
	}

	/**
	 * Sets the public name of the carrier, eg, "UPS", "DHL", "FedEx", etc.
	 **/
	public void setName(String v) {
		// checkImmutable runs before anything else, so an immutable carrier is rejected before any
		// change is recorded. checkAndSetChangedValue receives the property key, the old value,
		// the new value and a lambda that writes the field.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME, m_name, v, value -> m_name = value);
	}

	public String getName() {
		return m_name;
	}

	public void setOrganizationContact(PDORef<OrganizationContact> v) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ORGANIZATIONCONTACT, m_organizationContact, v, value -> m_organizationContact = value);
	}

	public PDORef<OrganizationContact> getOrganizationContact() {
		return m_organizationContact;
	}

	/**
	 * Return a command that computes the shipping tracking URL for the given fulfillment unit.
	 */
	public BatchableQueueableCommand<String, Void> getComputeTrackingURLCommand(final IDORef<Order, FulfillmentUnit> unit) {
		// The unit travels twice: under the "unit" key in the parameter map, and as the single
		// ApplyCommandParameter set below.
		Map<String, Object> map = new HashMap<>();
		map.put("unit", unit);
		final BatchableQueueableCommand<String, Void> c = new BatchableQueueableCommand<>(this,
				"n4.metacompany.shipping.ComputeTrackingURLCommand",
				PersistenceOperation.OTHER,
				"computeTrackingURL",
				false,
				map);
		c.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, unit)});
		return c;
	}

	// The command type string and the "setName" method name here must match the name entry in
	// getClassCommandMappings. The new name is stored under PROPERTY_NAME and also passed as the
	// apply parameter.
	public BatchableQueueableCommand<Void, Void> getSetNameCommand(final String name) {
		Map<String, Object> map = new HashMap<>();
		map.put(PROPERTY_NAME, name);
		final BatchableQueueableCommand<Void, Void> c = new BatchableQueueableCommand<>(this,
				"n4.metacompany.shipping.commands.SetShippingCarrierNameCommand",
				PersistenceOperation.OTHER,
				"setName",
				false,
				map);
		c.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, name)});
		return c;
	}

	// Built the same way as getSetNameCommand, using the organizationContact key and the
	// SetOrganizationContactCommand type, which must stay aligned with the second mapping entry.
	public BatchableQueueableCommand<Void, Void> getSetOrganizationContactCommand(final PDORef<OrganizationContact> organizationContactRef) {
		Map<String, Object> map = new HashMap<>();
		map.put(PROPERTY_ORGANIZATIONCONTACT, organizationContactRef);
		final BatchableQueueableCommand<Void, Void> c = new BatchableQueueableCommand<>(this,
				"n4.metacompany.shipping.commands.SetOrganizationContactCommand",
				PersistenceOperation.OTHER,
				"setOrganizationContact",
				false,
				map);
		c.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, organizationContactRef)});
		return c;
	}

	@Override
	public N4URI getTargetURI() {
		// Combines the ORGANIZATION space type, this object's space organization, the
		// "shipping_carrier" type (the same string getTypeShortName returns) and this object's ID.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "shipping_carrier", getID());
	}

	public static String getN4URI() {
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/" + "shipping_carrier";
	}

	@Override
	protected String getTypeShortName() {
		return "shipping_carrier";
	}

	@NFON_READ
	private String m_name;

	@NFON_READ
	private PDORef<OrganizationContact> m_organizationContact;;

	/**
	* use this name in all generated or manual code
	*/
	protected static final String PROPERTY_NAME = "name";
	/**
	* use this name in all generated or manual code
	*/
	protected static final String PROPERTY_ORGANIZATIONCONTACT = "organizationContact";

	// Command mapping declarations

	private static Mapping getClassCommandMappings() {
		// Each property key maps to one VALUE command entry. Its definition repeats the command
		// type string and setter name used by the matching getSet...Command factory, takes one
		// PATH parameter named after the property, and carries a hint specific to that property.
		return new Mapping(new MappingEntry[] {

			new MappingEntry(
				PROPERTY_NAME,
				new MappingCommandEntry[] {new MappingCommandEntry(
					MappingCommandType.VALUE,
					new MappingCommandDefinition[] {new MappingCommandDefinition(
						"n4.metacompany.shipping.commands.SetShippingCarrierNameCommand",
						new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(
							MappingCommandParameterType.PATH,
							"name")},
						MappingCommandHint.ABSTRACTSHIPPINGCARRIER_SETNAME,
						PersistenceOperation.OTHER,
						false,
						false,
						"setName",
						false,
						null,
						null)},
					null,
					null)}),

			new MappingEntry(
				PROPERTY_ORGANIZATIONCONTACT,
				new MappingCommandEntry[] {new MappingCommandEntry(
					MappingCommandType.VALUE,
					new MappingCommandDefinition[] {new MappingCommandDefinition(
						"n4.metacompany.shipping.commands.SetOrganizationContactCommand",
						new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(
							MappingCommandParameterType.PATH,
							"organizationContact")},
						MappingCommandHint.ABSTRACTSHIPPINGCARRIER_SETORGANIZATIONCONTACT,
						PersistenceOperation.OTHER,
						false,
						false,
						"setOrganizationContact",
						false,
						null,
						null)},
					null,
					null)})

		});
	}

	// Writes this carrier's own properties, then those of the superclass.
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		// Null fields are skipped, so an unset name or contact produces no entry in the output.
		if (m_name != null)
			serializer.serializeValue(PROPERTY_NAME, m_name);
		if (m_organizationContact != null)
			serializer.serializeValue(PROPERTY_ORGANIZATIONCONTACT, m_organizationContact);
		super.serializeToNFON(serializer);
	}

}
