package com.n4.framework.graph.features;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.features.FeatureValueType;
import com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The model representation of a GlobalFeatureDefinitionTemplate, built from a
 * variant defining feature definition and a name.
 * 
 */
public class GlobalFeatureDefinitionTemplate extends AbstractFeatureDefinitionTemplate implements SupportsNFON {

	private static final long serialVersionUID = 20181204122710780L;

	/**
	 * Minimal constructor
	 */
	public GlobalFeatureDefinitionTemplate() {
		super();
	}

	/**
	 * Standard constructor for global feature definition templates
	 * 
	 * @param definition The definition to be valid for a global template
	 * @param name The name for this template
	 */
	public GlobalFeatureDefinitionTemplate( VariantDefiningFeatureDefinition definition, String name ) {
		super( definition, name );
	}

	/**
	 * Clone based constructor
	 * 
	 * @param other The object to clone
	 * @param newDepth the clone depth
	 */
	protected GlobalFeatureDefinitionTemplate( GlobalFeatureDefinitionTemplate other, int newDepth ) {
		super( other, newDepth );
	}

	/*
	 * @see com.n4.framework.model.PlainDataObject#_createClone(int)
	 */
	@Override
	protected N4Object _createClone( int newDepth ) {
		return new GlobalFeatureDefinitionTemplate( this, newDepth );
	}

	/**
	 * Constructor which takes a key/value map to generate the object to.
	 * 
	 * @param foreignPropertiesMap The properties to construct the template with
	 */
	public GlobalFeatureDefinitionTemplate( Map<String, Object> foreignPropertiesMap ) {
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
		// Any subclass passes this check; instanceof alone already rejects null.
		if ( o == null || !( o instanceof GlobalFeatureDefinitionTemplate ) ) {
			return false;
		}
		return attributesEquals((GlobalFeatureDefinitionTemplate) o, true );
	}

	/*
	 * @see com.n4.framework.model.PlainDataObject#attributesEquals(com.n4.framework.model.PlainDataObject, boolean)
	 */
	protected boolean attributesEquals( GlobalFeatureDefinitionTemplate other, boolean strict ) {
		return super.attributesEquals( other, strict );
	}

	/*
	 * @see com.n4.framework.graph.features.Feature#_createDisplayInfo()
	 */
	@Override
	protected DisplayInfo _createDisplayInfo() {
		// The transformation is selected by this exact name. Its result is cast unchecked, so a
		// mismatched result type fails here with ClassCastException.
		Object displayInfo = JSONTransformator.transformWithName( "com.n4.framework.graph.features.GlobalFeatureDefinitionTemplate##DisplayInfo", this, true, null );
		return ( DisplayInfo ) displayInfo;
	}

	/*
	 * @see com.n4.framework.graph.features.Feature#_createDisplayObject()
	 */
	@Override
	public DisplayObject _createDisplayObject() {
		// Same rule as the display info, with the DisplayObject suffix.
		Object displayObject = JSONTransformator.transformWithName( "com.n4.framework.graph.features.GlobalFeatureDefinitionTemplate##DisplayObject", this, true, null );
		return ( DisplayObject ) displayObject;
	}

	/**
	 * Command generator
	 * 
	 * @return The command which can persist this template when queued
	 */
	public QueueableCommand<GlobalFeatureDefinitionTemplate, Void> getCreateCommand() {
		Map<String, Object> parameters = new HashMap<String, Object>();
		// This is a plain QueueableCommand with CREATE and no parameters. The template itself is
		// the payload.
		QueueableCommand<GlobalFeatureDefinitionTemplate, Void> command = new QueueableCommand<GlobalFeatureDefinitionTemplate, Void>( this, "n4.graph.features.commands.CreateGlobalFeatureDefinitionTemplateCommand", PersistenceOperation.CREATE, "create", false, parameters );
		return command;
	}
	
	/**
	 * Command generator for updating this template with different creation
	 * parameters which could also change some categories belonging to this
	 * feature.
	 * 
	 * @param name The name for this template
	 * @param featureDefinition The definition to be valid for a global template
	 * @param featureValueType the value type
	 * @param productCategories the new product categories of this feature
	 * @return The command which can persist this template when queued
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateCommand( String name, VariantDefiningFeatureDefinition featureDefinition, FeatureValueType featureValueType, DataList<PDORef<? extends AbstractCategory>> productCategories ) {
		// Every key is put even when its value is null, since HashMap accepts nulls. The receiving
		// command therefore always sees all four keys.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("name", name);
		parameters.put("featureDefinition", featureDefinition);
		parameters.put("featureValueType", featureValueType);
		parameters.put("productCategories", productCategories);
		// This uses OTHER rather than a plain update because, per the method doc, the change can
		// reach categories beyond this template. Its generic types are Void, not the template.
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>( this, "n4.graph.features.commands.UpdateGlobalFeatureDefinitionTemplateCommand", PersistenceOperation.OTHER, "update", true, parameters );
		return command;
	}

	/*
	 * @see com.n4.framework.model.PersistableDataObject#getDOReference(boolean)
	 */
	@Override
	public PDORef<GlobalFeatureDefinitionTemplate> getDOReference( boolean copyDisplayInfo ) {
		// Returns the same typed reference as getGlobalFeatureDefinitionTemplateDOReference,
		// through the base class return type.
		return this._getDOReference(GlobalFeatureDefinitionTemplateDORef.class, copyDisplayInfo);
	}

	/**
	 * Generates a typed reference
	 * 
	 * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
	 * @return the typed reference
	 */
	public GlobalFeatureDefinitionTemplateDORef getGlobalFeatureDefinitionTemplateDOReference( boolean copyDisplayInfo ) {
		// The cast relies on _getDOReference returning an instance of the class passed to it.
		return ( GlobalFeatureDefinitionTemplateDORef ) this._getDOReference( GlobalFeatureDefinitionTemplateDORef.class, copyDisplayInfo );
	}

	/*
	 * @see com.n4.framework.model.PersistableDataObject#getTargetURI()
	 */
	@Override
	public N4URI getTargetURI() {
		// The type segment must stay identical in getTargetURI, getTypeShortName and getN4URI,
		// since all three name the same graph type.
		return new N4URI( SpaceType.GRAPH, null, "features_globaltemplate", this.getID() );
	}

	@Override
	protected String getTypeShortName() {
		return "features_globaltemplate";
	}

	/**
	 * Retrieves a GlobalFeatureDefinitionTemplate by ID
	 * 
	 * @param id the global product feature definition template id
	 * @return an asynchronous promise that will resolve into a global product feature definition template
	 */
	public static Promise<GlobalFeatureDefinitionTemplate, ?> loadByID( String id ) {
		// Loads through getN4URI, so that path must match the type used by getTargetURI.
		return PersistableDataObject._loadByID( GlobalFeatureDefinitionTemplate.getN4URI(), id );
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
		// The type tag is written before any field and is fixed, independent of the Java class
		// name.
		serializer.serializeValue( "@type", "n4.graph.features.GlobalFeatureDefinitionTemplate" );
		this.serializeToNFON( serializer );
	}

	public static String getN4URI() {
		return "n4://graph/features_globaltemplate";
	}
	
}
