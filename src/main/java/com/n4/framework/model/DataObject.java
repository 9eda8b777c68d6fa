package com.n4.framework.model;

import com.n4.framework.lang.StrictlyComparable;

import java.io.IOException;
import java.util.Map;

/**
 * Base class for data objects that can be serialized to NFON and compared.
 */
public abstract class DataObject extends N4Object
		implements SupportsNFON, StrictlyComparable, com.n4.framework.lang.Comparable {

	private static final long serialVersionUID = -4733598680313801220L;

	/**
	 * Creates a new data object.
	 */
	public DataObject() {
		super(false);
	}

	/**
	 * Clone constructor. Clones should use this constructor to create new objects:
	 * <pre>
	 *   ...
	 *   protected MyDO(MyDO orig, int cloneType) {
	 *	    super(orig, cloneType);
	 *	    ...
	 *	 }
	 * </pre>
	 * 
	 * @param orig
	 *            the original object to read the attribute values from
	 * @param cloneType
	 *            the type of clone, see {@link N4Cloneable}
	 * @see N4Object#N4Object(N4Object, int)
	 */
	protected DataObject(DataObject orig, int cloneType) {
		super(orig, cloneType);
	}

	/**
	 * Creates a new data object from a map of attribute values. The map is not read here.
	 * 
	 * @param nfon
	 *            the NFON object
	 */
	protected DataObject(final Map<String, Object> nfon) {
		// The map is ignored here; subclasses read and remove their own keys.
		super(false);
		// empty

	}

	/**
	 * Writes nothing by default; subclasses add their attributes.
	 */
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		// empty
	}

	/**
	 * The default is true, so a subclass that does not override it counts all its attributes as
	 * equal.
	 */
	protected boolean attributesEquals(DataObject other, boolean isStrict) {
		// implemented in subclasses: it also can call superclass attributesEquals
		return true;
	}

}
