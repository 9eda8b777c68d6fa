package com.n4.framework.metacompany.shipping.times;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * DOREF: ComputedSlotBasedShippingTimeConfig
 */
public class ComputedSlotBasedShippingTimeConfigDORef  extends PDORef<ComputedSlotBasedShippingTimeConfig> {

	/**
	 * Changing this value makes references serialized under the current value fail to deserialize.
	 */
	private static final long serialVersionUID = 20190129124625547L;

	/** Constructor */
	public ComputedSlotBasedShippingTimeConfigDORef() {
		super();
	}

	/** Constructor */
	public ComputedSlotBasedShippingTimeConfigDORef(final ComputedSlotBasedShippingTimeConfig p_dataObject, final DisplayInfo p_displayInfo, final N4URI p_uri) {
		super(p_dataObject, p_displayInfo, p_uri);
	}

	/**
	* Constructor to create a DORef object for an DO given by a DO reference and a copy mode
	* @param p_other The DORef to base this new one on
	* @param p_copyMode The copy mode
	*/
	protected ComputedSlotBasedShippingTimeConfigDORef(final ComputedSlotBasedShippingTimeConfigDORef p_other, final int p_copyMode) {
		// Copy mode handling is left entirely to PDORef, since this type adds no fields of its
		// own.
		super(p_other, p_copyMode);
	}

	/**
	* Create a clone of the current ComputedSlotBasedShippingTimeConfigDORef reference, according to the given copy mode
	* @param p_copyMode The copy mode
	*/
	@Override
	protected DORef<ComputedSlotBasedShippingTimeConfig> _createClone(final int p_copyMode) {
		// Clones keep this concrete type instead of the plain PDORef, so code that casts a
		// reference to ComputedSlotBasedShippingTimeConfigDORef still works on a copy.
		return new ComputedSlotBasedShippingTimeConfigDORef(this, p_copyMode);
	}
}
