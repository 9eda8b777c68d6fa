package com.n4.framework.metacompany.objectof;

import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;

import java.io.IOException;
import java.util.Map;

/**
 * The "object of" relation between objects, fetched through ObjectOfEdgeQueryScope and
 * ObjectOfCompanionQueryScope and stored in the organization space under the short name
 * "objectof". No caller reads a property of it, so it holds none of its own.
 */
public class ObjectOf extends PersistableDataObject implements SupportsNFON {

	private static final long serialVersionUID = 201703212015578634L;

	public ObjectOf() {
		super();
	}

	/** Copy constructor. */
	protected ObjectOf(ObjectOf source, int deepCloneLevel) {
		super(source, deepCloneLevel);
	}

	/** {@inheritDoc} */
	@Override
	protected N4Object _createClone(int deepCloneLevel) {
		return new ObjectOf(this, deepCloneLevel);
	}

	/**
	 * Initialize from nfon object.
	 */
	public ObjectOf(Map<String, Object> nfonObject) {
		super(nfonObject);
	}

	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj)
			return true;

		if (obj == null || obj instanceof ObjectOf == false)
			return false;

		return attributesEquals((ObjectOf)obj, true);
	}

	@Override
	public PDORef<ObjectOf> getDOReference(boolean copyDisplayInfo) {
		return _getDOReference(ObjectOfDORef.class, copyDisplayInfo);
	}

	@Override
	public N4URI getTargetURI() {
		// The "objectof" segment matches getTypeShortName and the entry in ReferenceMappings.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "objectof", getID());
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		serializer.serializeValue("@type", "n4.metacompany.objectof.ObjectOf");
		serializeToNFON(serializer);
	}

	/** {@inheritDoc} */
	@Override
	protected String getTypeShortName() {
		return "objectof";
	}
}
