package com.n4.framework.coreservices.graph.deployment;

import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;

import java.io.IOException;
import java.util.Map;

/**
 * A variance of an Application (the object held as Application's "current"), stored in the graph
 * under the short name "appvar". No caller reads a property of it, so it holds none of its own.
 */
public class ApplicationVariance extends PersistableDataObject implements SupportsNFON {

	private static final long serialVersionUID = 201902141001443384L;

	public ApplicationVariance()
	{
		super();
	}

	/** Copy constructor. */
	protected ApplicationVariance(ApplicationVariance source, int deepCloneLevel) {
		super(source, deepCloneLevel);
	}

	/** {@inheritDoc} */
	@Override
	protected N4Object _createClone(int deepCloneLevel) {
		return new ApplicationVariance(this, deepCloneLevel);
	}

	/**
	 * Initialize from nfon object.
	 */
	public ApplicationVariance(Map<String, Object> nfonObject) {
		super(nfonObject);
	}

	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj)
			return true;

		if (obj == null || obj instanceof ApplicationVariance == false)
			return false;

		return attributesEquals((ApplicationVariance)obj, true);
	}

	@Override
	public PDORef<ApplicationVariance> getDOReference(boolean copyDisplayInfo) {
		return _getDOReference(ApplicationVarianceDORef.class, copyDisplayInfo);
	}

	@Override
	public N4URI getTargetURI()
	{
		// The "appvar" segment matches getTypeShortName and the entry in ReferenceMappings.
		return new N4URI(SpaceType.GRAPH, null, "appvar", getID());
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		serializer.serializeValue("@type", "n4.coreservices.graph.deployment.ApplicationVariance");
		serializeToNFON(serializer);
	}

	/** {@inheritDoc} */
	@Override
	protected String getTypeShortName() {
		return "appvar";
	}
}
