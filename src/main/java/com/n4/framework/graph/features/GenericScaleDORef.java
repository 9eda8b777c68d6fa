/*
 * Typed reference to a GenericScale that narrows its display info to GenericScaleDisplayInfo and
 * keeps that type through cloning.
 */
package com.n4.framework.graph.features;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class GenericScaleDORef extends PDORef<GenericScale> {
	private static final long 	serialVersionUID = 20170214175652816L; 

	public GenericScaleDORef() {
		super();
	}

	public GenericScaleDORef( GenericScale dataObject, DisplayInfo displayInfo, N4URI sourceURI ) {
		super( dataObject, displayInfo, sourceURI );
	}
		
	protected GenericScaleDORef( GenericScaleDORef other, int depth ) {
		super( other, depth );
	}

	@Override
	public GenericScaleDisplayInfo getDisplayInfo() {
		// Throws ClassCastException if the stored display info is any other DisplayInfo subclass.
		return (GenericScaleDisplayInfo) super.getDisplayInfo();
	}

	@Override
	protected DORef<GenericScale> _createClone( int newDepth ) {
		// Building this subclass, not a plain PDORef, keeps clones returning the narrowed display
		// info.
		return new GenericScaleDORef( this, newDepth );
	}
}
