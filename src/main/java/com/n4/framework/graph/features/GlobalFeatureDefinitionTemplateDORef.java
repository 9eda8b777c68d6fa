package com.n4.framework.graph.features;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * A typed reference of a GlobalFeatureDefinitionTemplate.
 * 
 */
public class GlobalFeatureDefinitionTemplateDORef extends PDORef<GlobalFeatureDefinitionTemplate> {

	private static final long 	serialVersionUID = 20170214175652850L;

	/** Minimal constructor */
	public GlobalFeatureDefinitionTemplateDORef() {
		super();
	}

	/** Standard constructor */
	public GlobalFeatureDefinitionTemplateDORef( GlobalFeatureDefinitionTemplate dataObject, DisplayInfo displayInfo, N4URI sourceURI ) {
		super( dataObject, displayInfo, sourceURI );
	}

	/** Clone based constructor */
	protected GlobalFeatureDefinitionTemplateDORef( GlobalFeatureDefinitionTemplateDORef other, int depth ) {
		super( other, depth );
	}

	/**
	 * Force a display info type of this kind
	 */
	@Override
	public GlobalFeatureDefinitionTemplateDisplayInfo getDisplayInfo() {
		// The cast throws ClassCastException if the stored display info is of another subclass; a
		// null display info is returned as null.
		return (GlobalFeatureDefinitionTemplateDisplayInfo) super.getDisplayInfo();
	}

	/**
	 * Creates a clone of this reference type
	 */
	@Override
	protected DORef<GlobalFeatureDefinitionTemplate> _createClone( int depth ) {
		// Clones must be this subclass so they keep the narrowed getDisplayInfo.
		return new GlobalFeatureDefinitionTemplateDORef( this, depth );
	}
}
