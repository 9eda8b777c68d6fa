package com.n4.framework.model;

import java.io.IOException;

/**
 * Implemented by objects that can write themselves as NFON.
 */
public interface SupportsNFON {

	/**
	 * Receives the named values of an object during NFON serialization.
	 */
	public static interface NFONSerializerAPI {

		/**
		 * Writes one named value. fieldName is the key it is stored under, such as "id" or
		 * "version".
		 */
		void serializeValue(final String fieldName, final Object object) throws IOException;

	}

	/**
	 * Writes this object to the supplied NFON serializer.
	 * 
	 * @param nfon
	 */
	void toNFON(NFONSerializerAPI nfon) throws IOException;

}
