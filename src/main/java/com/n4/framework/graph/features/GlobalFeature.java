package com.n4.framework.graph.features;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.SecondaryQueueCommand;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The model representation of a Global Feature. It overrides some abstract
 * methods from its super class to allow some _DisplayInfo, _DisplayObject
 * specialisation.
 * 
 */
public class GlobalFeature extends AbstractFeature implements SupportsNFON {

	private static final long serialVersionUID = 201812041227107753L;

	/**
	 * Empty constructor
	 */
	public GlobalFeature() {
		super();
	}

	/**
	 * Construct a Global Feature based on the passed arguments
	 * 
	 * @param group	The feature group
	 * @param subGroupName	The feature sub group name
	 */
	public GlobalFeature( FeatureGroup group, String subGroupName ) {
		super( group, subGroupName );
	}

	/**
	 * Clone based constructor
	 * 
	 * @param other The object to clone
	 * @param newDepth the clone depth
	 */
	protected GlobalFeature( GlobalFeature other, int newDepth ) {
		super( other, newDepth );
	}

	/*
	 * @see com.n4.framework.model.PlainDataObject#_createClone(int)
	 */
	@Override
	protected N4Object _createClone( int newDepth ) {
		return new GlobalFeature( this, newDepth );
	}

	/**
	 * Constructor used for transforming to this Feature.
	 * 
	 * @param foreignPropertiesMap The properties to construct the global feature with
	 */
	public GlobalFeature( Map<String, Object> foreignPropertiesMap ) {
		super( foreignPropertiesMap );
	}

	/*
	 * @see com.n4.framework.model.PlainDataObject#strictEquals(java.lang.Object)
	 */
	@Override
	public boolean strictEquals( Object o ) {
		if (this == o) {
			return true;
		}
		// Subclass instances pass this check too; instanceof alone already rejects null.
		if ( o == null || !( o instanceof GlobalFeature ) ) {
			return false;
		}
		return attributesEquals((GlobalFeature) o, true );
	}

	/*
	 * @see com.n4.framework.model.PlainDataObject#attributesEquals(com.n4.framework.model.PlainDataObject, boolean)
	 */
	protected boolean attributesEquals( GlobalFeature other, boolean strict ) {
		return super.attributesEquals( other, strict );
	}

	/*
	 * @see com.n4.framework.graph.features.Feature#_createDisplayInfo()
	 */
	@Override
	protected DisplayInfo _createDisplayInfo() {
		// The transformation is selected by this exact name string. Its result is cast unchecked,
		// so a transformation yielding another type fails here with ClassCastException.
		Object displayInfo = JSONTransformator.transformWithName( "com.n4.framework.graph.features.GlobalFeature##DisplayInfo", this, true, null );
		return ( DisplayInfo ) displayInfo;
	}

	/*
	 * @see com.n4.framework.graph.features.Feature#_createDisplayObject()
	 */
	@Override
	public DisplayObject _createDisplayObject() {
		// Same lookup rule as the display info, with its own name suffix.
		Object displayObject = JSONTransformator.transformWithName( "com.n4.framework.graph.features.GlobalFeature##DisplayObject", this, true, null );
		return ( DisplayObject ) displayObject;
	}

	/**
	 * Method to generate a command to create the Global Feature at a persistence point
	 * 
	 * @return	The command which creates the feature
	 */
	public SecondaryQueueCommand<GlobalFeature,Void> getCreateCommand() {
		Map<String, Object> parameters = new HashMap<String, Object>();
		// The parameter map stays empty because the command carries this feature itself.
		SecondaryQueueCommand<GlobalFeature,Void> command = new SecondaryQueueCommand<GlobalFeature,Void>( this, "n4.graph.features.commands.CreateGlobalFeatureCommand", PersistenceOperation.CREATE, "create", false, parameters );
		return command;
	}

	/*
	 * @see com.n4.framework.model.PersistableDataObject#getDOReference(boolean)
	 */
	@Override
	public PDORef<GlobalFeature> getDOReference( boolean copyDisplayInfo ) {
		// Returns the same typed reference as getGlobalFeatureDOReference, exposed through the
		// base class return type.
		return this._getDOReference(GlobalFeatureDORef.class, copyDisplayInfo);
	}

	/**
	 * Method to create a version of the reference which is already reasonable
	 * typed for global features.
	 * 
	 * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
	 * @return A typed version of the reference
	 */
	public GlobalFeatureDORef getGlobalFeatureDOReference( boolean copyDisplayInfo ) {
		// The cast relies on _getDOReference returning an instance of the class passed to it.
		return ( GlobalFeatureDORef ) this._getDOReference( GlobalFeatureDORef.class, copyDisplayInfo );
	}

	/*
	 * @see com.n4.framework.model.PersistableDataObject#getTargetURI()
	 */
	@Override
	public N4URI getTargetURI() {
		// The type segment must stay identical in getTargetURI, getTypeShortName and getN4URI,
		// since all three name the same graph type.
		return new N4URI( SpaceType.GRAPH, null, "features_globalfeature", this.getID() );
	}

	@Override
	protected String getTypeShortName() {
		return "features_globalfeature";
	}

	/**
	 * Retrieves a feature by ID
	 * 
	 * @param id the global product feature id
	 * @return an asynchronous promise that will resolve into a global product feature
	 */
	public static Promise<GlobalFeature, ?> loadByID( String id ) {
		// Loads through the URI from getN4URI, so that path must keep the same type segment as
		// getTargetURI.
		return PersistableDataObject._loadByID( GlobalFeature.getN4URI(), id );
	}

	@Override
	protected void serializeToNFON( NFONSerializerAPI serializer ) throws IOException {
		super.serializeToNFON( serializer );
	}

	/*
	 * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	public void toNFON( NFONSerializerAPI serializer ) throws IOException {
		serializer.serializeValue( "@type", "n4.graph.features.GlobalFeature" );
		this.serializeToNFON( serializer );
	}

	public static String getN4URI() {
		// Static so that loadByID can build the lookup without an instance.
		return "n4://graph/features_globalfeature";
	}
	
}
