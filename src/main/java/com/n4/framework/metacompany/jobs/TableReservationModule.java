package com.n4.framework.metacompany.jobs;

import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * A settings module with no properties of its own. Equality, cloning and serialization all defer
 * to POSSettingsModule. This class supplies only its type name, type tag and reference class.
 */
public class TableReservationModule extends POSSettingsModule implements SupportsNFON {
	private static final long serialVersionUID = 201706131443259313L;
	


	public TableReservationModule() {
	}
	protected TableReservationModule(TableReservationModule source, int cloneType) {
		super(source, cloneType);
	}
	@Override
	protected N4Object _createClone(int cloneType) {
		return new TableReservationModule(this, cloneType);
	}
	public TableReservationModule(Map<String, Object> values) {
		super(values);
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean strictEquals(Object other) {
		if(this == other) {
			return true;
		}
		// An instance of a subclass also passes this check and is compared on the shared
		// attributes.
		if((other == null) || !(other instanceof TableReservationModule)) {
			return false;
		}
		return attributesEquals((TableReservationModule)other, true);
	}
	/**
	 * Checks if all attributes of current TableReservationModule are equal to corresponding attributes of given one.
	 * @param other - given one
	 * @param strict - true when called from the strict equals method
	 * @return true if all attributes are equal
	 */
	protected boolean attributesEquals(final TableReservationModule other, final boolean strict){
		return super.attributesEquals(other, strict);
	}

	@Override
	public IDORef<? extends PersistableDataObject, TableReservationModule > getDOReference(boolean reduced) {
		// The reference is an IDORef typed to PersistableDataObject, so callers that need the
		// concrete reference use the typed method below.
		return _getDOReference(TableReservationModuleDORef.class, reduced);
	}
	/**
	 * returns typed reference to myself
	 */
	public TableReservationModuleDORef getTableReservationModuleDOReference(boolean reduced) {
		return (TableReservationModuleDORef) _getDOReference(TableReservationModuleDORef.class, reduced);
	}
	@Override
	protected String getTypeShortName() {
		return "jobs_tablereservationmodule";
	}
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI stream) throws IOException {
		super.serializeToNFON(stream);
	}
	@Override
	public void toNFON(NFONSerializerAPI stream) throws IOException {
		// The type tag is written before the inherited fields.
		stream.serializeValue("@type", "n4.metacompany.jobs.TableReservationModule");
		serializeToNFON(stream);
	}
}
