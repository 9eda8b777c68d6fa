/*
 * Models a feature value template, a persisted object addressed by organization and ID that can be
 * cloned, compared, turned into display data and referenced through FeatureValueTemplateDORef. Its
 * changes are expressed as command objects: each getter packs its arguments into a data map, names
 * the command class and method, and where needed lists the secondary commands that may run under
 * it and attaches apply parameters. Display info and display object come from named JSON
 * transforms. The short name "features_valuetemplate" appears in the target URI, the static URI
 * used by loadByID and getTypeShortName.
 */
package com.n4.framework.metacompany.resources.features;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.AbstractFeatureValueTemplate;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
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

public class FeatureValueTemplate extends AbstractFeatureValueTemplate implements Deletable, SupportsNFON {

	private static final long serialVersionUID = 201906281607226963L;

	
	/**
	 * Secondary commands permitted when the create command is queued; each entry names a command
	 * class and method separated by "#".
	 */
	protected static final String [] s_allowedSecondaryCommands_create = new String[] {
		    "n4.metacompany.resources.commands.CreateFeatureCommand#create",
	};
	protected static final String [] s_allowedSecondaryCommands_addFeatureValues = new String[] {
		    "n4.metacompany.resources.commands.SetFeatureValueDefinitionCommand#setValueDefinition"
	};
	/**
	 * Add and set of feature values permit the same single secondary command, while setting the
	 * feature permits both create and value definition.
	 */
	protected static final String [] s_allowedSecondaryCommands_setFeatureValues = new String[] {
		    "n4.metacompany.resources.commands.SetFeatureValueDefinitionCommand#setValueDefinition"
	};
	protected static final String [] s_allowedSecondaryCommands_setFeature = new String[] {
		    "n4.metacompany.resources.commands.CreateFeatureCommand#create",
		    "n4.metacompany.resources.commands.SetFeatureValueDefinitionCommand#setValueDefinition"
	};
	/**
	 * Shared by getRenameCommand and the "name" entry in getClassCommandMappings, so both routes
	 * to a rename permit the same secondary command.
	 */
	protected static final String [] s_allowedSecondaryCommands_rename = new String[] {
		    "n4.metacompany.resources.commands.RenameFeatureCommand#rename"
	};

	
	public FeatureValueTemplate() {
		super();
	}

	public FeatureValueTemplate(final String name) {
		super(name);
	}

	protected FeatureValueTemplate(final FeatureValueTemplate source, final int intent) {
		super(source, intent);
	}

	/**
	 * Cloning goes through the protected copy constructor so the clone keeps this class and the
	 * given intent.
	 */
	@Override
	protected N4Object _createClone(int intent) {
		return new FeatureValueTemplate(this, intent);
	}

	public FeatureValueTemplate(Map<String, Object> data) {
		super(data);
	}
	
	/**
	 * Identity is equal without further checks; null or any object that is not a
	 * FeatureValueTemplate is unequal; otherwise attributes are compared in strict mode.
	 */
	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || !(obj instanceof FeatureValueTemplate))
			return false;
		
		FeatureValueTemplate other = (FeatureValueTemplate) obj;
		
		return attributesEquals(other, true);
	}
	
	/**
	 * Adds no attributes of its own and defers to the superclass; a subclass adding fields should
	 * compare them here before calling super.
	 */
	protected boolean attributesEquals(FeatureValueTemplate other, boolean strict) {
		
		return super.attributesEquals(other, strict);
	}
	
	/**
	 * The transform is chosen by name and its output is cast, so a transform that yields something
	 * other than a DisplayInfo fails with ClassCastException.
	 */
	@Override
	protected DisplayInfo _createDisplayInfo() {
		return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.features.FeatureValueTemplate##DisplayInfo", this, true, null);
	}

	@Override
	public DisplayObject _createDisplayObject() {
		return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.features.FeatureValueTemplate##DisplayObject", this, true, null);
	}

	/**
	 * The create command carries an empty data map and no apply parameters; it acts on this object
	 * with PersistenceOperation.CREATE.
	 */
	public PrimarySecondaryQueueCommand<FeatureValueTemplate, Void> getCreateCommand() {
		Map<String, Object> data = new HashMap<String, Object>();
		return new PrimarySecondaryQueueCommand<FeatureValueTemplate, Void>(
				this, 
				"n4.metacompany.resources.commands.CreateFeatureValueTemplateCommand", 
				PersistenceOperation.CREATE, 
				"create",
				false,
				data,
				s_allowedSecondaryCommands_create);
	}
	
	/**
	 * The value list is passed twice: in the data map under "featureValues" and as an apply
	 * parameter.
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getAddFeatureValuesCommand(DataList<? extends AbstractFeatureValue> featureValues) {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("featureValues", featureValues);
		PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(
				this, 
				"n4.metacompany.resources.commands.AddFeatureValuesCommand", 
				PersistenceOperation.OTHER, 
				"addFeatureValues",
				false,
				data,
				s_allowedSecondaryCommands_addFeatureValues);
		// Apply parameters are set after construction, so the command is complete only once this
		// line has run.
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, featureValues)});
		return command;
	}
	
	/**
	 * Built like getAddFeatureValuesCommand, with the same data key and apply parameter, but
	 * naming the set command and the "setFeatureValues" method.
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getSetFeatureValuesCommand(DataList<? extends AbstractFeatureValue> featureValues) {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("featureValues", featureValues);
		PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(
				this, 
				"n4.metacompany.resources.commands.SetFeatureValuesCommand", 
				PersistenceOperation.OTHER, 
				"setFeatureValues",
				false,
				data,
				s_allowedSecondaryCommands_setFeatureValues);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, featureValues)});
		return command;
	}
	
	/**
	 * Uses a batch command without a secondary queue type, yet still passes the allowed list that
	 * includes create and value definition.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getSetFeatureCommand(PDORef<? extends AbstractFeature> feature) {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("feature", feature);
		PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<Void, Void>(
				this, 
				"n4.metacompany.resources.commands.SetFeatureCommand", 
				PersistenceOperation.OTHER, 
				"setFeature",
				false,
				data,
				s_allowedSecondaryCommands_setFeature);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, feature)});
		return command;
	}
	
	/**
	 * The new name goes into the data map and into one apply parameter; the allowed list is the
	 * rename array also used in the class command mapping.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getRenameCommand(String name) {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("name", name);
		PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<Void, Void>(
				this, 
				"n4.metacompany.resources.commands.RenameFeatureValueTemplateCommand", 
				PersistenceOperation.OTHER, 
				"rename",
				false,
				data,
				s_allowedSecondaryCommands_rename);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, name)});
		return command;
	}
	
	/**
	 * No allowed secondary list is passed, unlike the other command getters, and the command is
	 * built as a plain batchable queueable command.
	 */
	public BatchableQueueableCommand<Void, Void> getReplaceValueCommand(String oldValue, String newValue) {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("oldValue", oldValue);
		data.put("newValue", newValue);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
				this, 
				"n4.metacompany.resources.commands.ReplaceValueCommand", 
				PersistenceOperation.OTHER, 
				"replaceValue",
				false,
				data);
		// Two apply parameters in argument order, old value then new value, so swapping them swaps
		// the replacement.
		command.setApplyCommandParameters(new ApplyCommandParameter[] { 
			new ApplyCommandParameter(128, null, oldValue),
			new ApplyCommandParameter(128, null, newValue)
		});
		return command;
	}
	
	/**
	 * Both reference getters build a FeatureValueTemplateDORef; this one returns it as the generic
	 * PDORef type required by the override.
	 */
	@Override
	public PDORef<FeatureValueTemplate> getDOReference(final boolean copyDisplayInfo) {
		return _getDOReference(FeatureValueTemplateDORef.class, copyDisplayInfo);
	}
	
	public FeatureValueTemplateDORef getFeatureValueTemplateDOReference(final boolean copyDisplayInfo) {
		return _getDOReference(FeatureValueTemplateDORef.class, copyDisplayInfo);
	}

	/**
	 * The URI uses this object's own space organization and ID, so it stays tied to the
	 * organization the object belongs to.
	 */
	@Override
	public N4URI getTargetURI() {
		return new N4URI(SpaceType.ORGANIZATION, this.getSpaceOrg(), "features_valuetemplate", this.getID());
	}
	
	public static String getN4URI() {
		return  "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/features_valuetemplate";
	}
	
	public static Promise<FeatureValueTemplate, ?> loadByID(
			final String id) {
		return PersistableDataObject._loadByID(getN4URI(), id);
	}

	@Override
	protected void serializeToNFON(final NFONSerializerAPI api) throws IOException {
		super.serializeToNFON(api);
	}
	
	/**
	 * The type tag is written before the fields that serializeToNFON and its superclasses emit.
	 */
	@Override
	public void toNFON(final NFONSerializerAPI api) throws IOException {
		api.serializeValue("@type", "n4.metacompany.resources.features.FeatureValueTemplate");
		serializeToNFON(api);
	}

	/**
	 * Maps a change to the "name" attribute to the rename command, taking its parameter from the
	 * "name" path and keeping the FEATUREVALUETEMPLATE_RENAME hint and the rename secondary list.
	 */
	private static Mapping getClassCommandMappings() {
			return new Mapping(
				new MappingEntry [] {
					new MappingEntry (
						"name",
						new MappingCommandEntry [] {
							new MappingCommandEntry (
								MappingCommandType.VALUE,
								new MappingCommandDefinition[] {
									new MappingCommandDefinition(
										"n4.metacompany.resources.commands.RenameFeatureValueTemplateCommand",
										new MappingCommandParameterEntry[] {   
											new MappingCommandParameterEntry (
												MappingCommandParameterType.PATH, 
												"name")
										},
										MappingCommandHint.FEATUREVALUETEMPLATE_RENAME,
										PersistenceOperation.OTHER,
										false,
										false,
										"rename",
										false,
										null,
										 s_allowedSecondaryCommands_rename)
								},
								null,
								null								
							)
						}
					)
				}
			);
		}

  /**
   * Must stay equal to the segment used in getTargetURI and getN4URI.
   */
  @Override
  protected String getTypeShortName() {
    return "features_valuetemplate";
  }
}
