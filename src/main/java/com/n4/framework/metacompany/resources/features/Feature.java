/*
 * Models a feature that belongs to a feature group, and builds the commands that create, change,
 * delete or restore it. Each command getter packs its arguments into a fresh map keyed by
 * parameter name and wraps it, with a command type string and a persistence operation, in a
 * queueable command bound to this instance. Rename, delete and display-configuration commands also
 * carry the key value as an apply parameter. References and URIs sit in the organization space
 * under the short name "features_feature". NFON output writes a type tag before the inherited
 * properties, and a static mapping ties the "displayConfiguration" and "name" paths to the same
 * command types the getters use.
 */
package com.n4.framework.metacompany.resources.features;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.graph.features.FeatureDisplayConfiguration;
import com.n4.framework.graph.features.FeatureGroup;
import com.n4.framework.graph.features.FeatureValueDefinition;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Feature extends AbstractFeature implements SupportsNFON {

	private static final long serialVersionUID = 20200326072825840L;

	public Feature() {
	}

	public Feature(final FeatureGroup featureGroup, final String name) {
		super(featureGroup, name);
	}

	/**
	 * Copy constructor reached only through _createClone; how deeply nested objects are copied is
	 * decided by cloneDepth in the superclass.
	 */
	protected Feature(final Feature source, final int cloneDepth) {
		super(source, cloneDepth);
	}

	/**
	 * Overridden so that a clone keeps the concrete Feature type rather than the abstract base
	 * type.
	 */
	@Override
	protected N4Object _createClone(final int cloneDepth) {
		return new Feature(this, cloneDepth);
	}

	/**
	 * Passes the whole map to the superclass, because Feature adds no properties of its own to
	 * restore.
	 */
	@SuppressWarnings("unchecked")
	public Feature(final Map<String, Object> reconstructFrom) {
		super(reconstructFrom);
	}

	/**
	 * Checks identity, then null, then type, and only then compares attributes in strict mode.
	 * Because the test is instanceof, an instance of a subclass can also compare equal.
	 */
	@Override
	public boolean strictEquals(final Object other) {
		if (this == other)
			return true;
		if (other == null)
			return false;
		if (!(other instanceof Feature))
			return false;
		return attributesEquals((Feature) other, true);
	}

	/**
	 * Declares no fields of its own, so the result is the superclass comparison alone; new
	 * properties must be compared here.
	 */
	protected boolean attributesEquals(final Feature other, boolean strict) {
		if (!super.attributesEquals(other, strict))
			return false;
		return true;
	}

	/**
	 * The display info is built by a named JSON transformation whose key is the fully qualified
	 * class name plus "##DisplayInfo", so renaming the class changes the key.
	 */
	@Override
	protected DisplayInfo _createDisplayInfo() {
		return JSONTransformator.transformWithName(
				"com.n4.framework.metacompany.resources.features.Feature##DisplayInfo", this,
				true, null);
	}

	@Override
	public DisplayObject _createDisplayObject() {
		return JSONTransformator.transformWithName(
				"com.n4.framework.metacompany.resources.features.Feature##DisplayObject", this,
				true, null);
	}

	/**
	 * Takes no parameters; it is the only command here typed with Feature as its first type
	 * argument and bound to the CREATE operation.
	 */
	public SecondaryQueueCommand<Feature, Void> getCreateCommand() {
		Map<String, Object> commandParameters = new HashMap<>();
		SecondaryQueueCommand<Feature, Void> res = new SecondaryQueueCommand<Feature, Void>(this,
				"n4.metacompany.resources.commands.CreateFeatureCommand",
				PersistenceOperation.CREATE, "create", false, commandParameters);
		return res;

	}

	/**
	 * Stores the value definition under "valueDefinition" but, unlike rename, sets no apply
	 * parameters.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getSetValueDefinitionCommand(
			final FeatureValueDefinition valueDefinition) {
		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("valueDefinition", valueDefinition);
		SecondaryBatchQueueCommand<Void, Void> res = new SecondaryBatchQueueCommand<Void, Void>(this,
				"n4.metacompany.resources.commands.SetFeatureValueDefinitionCommand",
				PersistenceOperation.OTHER, "setValueDefinition", false, commandParameters);
		return res;

	}

	/**
	 * A null flag becomes false, so both the parameter map and the apply parameter always hold a
	 * Boolean; for example, null is stored as "deleteResources" = false.
	 */
	public QueueableCommand<Void, Void> getDeleteFeatureCommand(Boolean deleteResources) {

		if (deleteResources == null) {
			deleteResources = false;
		}

		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("deleteResources", deleteResources);
		QueueableCommand<Void, Void> res = new QueueableCommand<Void, Void>(this,
				"n4.metacompany.resources.commands.DeleteFeatureCommand",
				PersistenceOperation.DELETE, "deleteFeature", true, commandParameters);
		// The same flag is attached again as an apply parameter, alongside the entry in the
		// parameter map.
		res.setApplyCommandParameters(new ApplyCommandParameter[]{
				new ApplyCommandParameter(128, null, deleteResources)});
		return res;
	}

	/**
	 * Carries an empty parameter map and is bound to the RESTORE operation, the counterpart of the
	 * DELETE command above.
	 */
	public QueueableCommand<Void, Void> getRestoreFeatureCommand() {

		Map<String, Object> commandParameters = new HashMap<>();
		QueueableCommand<Void, Void> res = new QueueableCommand<Void, Void>(this,
				"n4.metacompany.resources.commands.RestoreFeatureCommand",
				PersistenceOperation.RESTORE, "restoreFeature", true, commandParameters);
		return res;

	}

	/**
	 * The name is not checked for null and goes both into the map under "name" and into the apply
	 * parameter.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getRenameCommand(final String name) {
		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("name", name);
		SecondaryBatchQueueCommand<Void, Void> res = new SecondaryBatchQueueCommand<Void, Void>(this,
				"n4.metacompany.resources.commands.RenameFeatureCommand",
				PersistenceOperation.OTHER, "rename", false, commandParameters);
		res.setApplyCommandParameters(new ApplyCommandParameter[]{
				new ApplyCommandParameter(128, null, name)});
		return res;

	}

	/**
	 * Built as a BatchableQueueableCommand, unlike the secondary batch commands used for rename
	 * and value definition.
	 */
	public BatchableQueueableCommand<Void, Void> getSetDisplayConfigurationCommand(
			final FeatureDisplayConfiguration displayConfiguration) {
		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("displayConfiguration", displayConfiguration);
		BatchableQueueableCommand<Void, Void> res = new BatchableQueueableCommand<Void, Void>(this,
				"n4.metacompany.resources.commands.SetFeatureDisplayConfigurationCommand",
				PersistenceOperation.OTHER, "setDisplayConfiguration", false, commandParameters);
		res.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null,
				displayConfiguration)});
		return res;

	}

	/**
	 * Both reference getters go through _getDOReference with FeatureDORef.class; this one returns
	 * the generic PDORef type the override requires.
	 */
	@Override
	public PDORef<Feature> getDOReference(boolean copyDisplayInfo) {
		return _getDOReference(FeatureDORef.class, copyDisplayInfo);
	}

	public FeatureDORef getFeatureDOReference(boolean copyDisplayInfo) {
		return _getDOReference(FeatureDORef.class, copyDisplayInfo);
	}

	/**
	 * Uses the instance's own space organization, whereas getN4URI uses the current organization
	 * context.
	 */
	@Override
	public N4URI getTargetURI() {
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "features_feature", getID());
	}

	public static String getN4URI() {
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/"
				+ "features_feature";
	}

	/**
	 * Because the URI comes from getN4URI, the lookup runs in the current organization context.
	 */
	public static Promise<Feature, ?> loadByID(String id) {
		String t = getN4URI();
		return PersistableDataObject._loadByID(t, id);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI outputSerializer) throws IOException {
		super.serializeToNFON(outputSerializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI outputSerializer) throws IOException {
		outputSerializer.serializeValue("@type",
				"n4.metacompany.resources.features.Feature");

		serializeToNFON(outputSerializer);
	}

	/**
	 * Returns the same segment used in getTargetURI and getN4URI; the three must stay in step.
	 */
	@Override
	protected String getTypeShortName() {
		return "features_feature";
	}
	
	/**
	 * Each entry maps a property path to a VALUE command whose single PATH parameter has the same
	 * name. The command types and method names match getSetDisplayConfigurationCommand and
	 * getRenameCommand.
	 */
	private static Mapping getClassCommandMappings()
	{
		Mapping mapping=new Mapping(new MappingEntry[]{

            new MappingEntry("displayConfiguration", new MappingCommandEntry[]{
                new MappingCommandEntry(MappingCommandType.VALUE,
                    new MappingCommandDefinition[]{

                    new MappingCommandDefinition("n4.metacompany.resources.commands.SetFeatureDisplayConfigurationCommand",
                        new MappingCommandParameterEntry[]{
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "displayConfiguration")},
                        MappingCommandHint.FEATURE_SETDISPLAYCONFIGURATION,
                        PersistenceOperation.OTHER, false, false, "setDisplayConfiguration", false, null, null
                    )
                    }, null , null )}),

            new MappingEntry("name", new MappingCommandEntry[]{
                new MappingCommandEntry(MappingCommandType.VALUE,
                    new MappingCommandDefinition[]{

                    new MappingCommandDefinition("n4.metacompany.resources.commands.RenameFeatureCommand",
                        new MappingCommandParameterEntry[]{
                            new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                "name")},
                        MappingCommandHint.FEATURE_RENAME,
                        PersistenceOperation.OTHER, false, false, "rename", false, null, null
                    )
                    }, null , null )})
			});
		return mapping;
	}
}
