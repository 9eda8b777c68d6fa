/*
 * Models a feature definition template linked to a variant-defining feature definition. It builds
 * a create command and an update command that carries all editable properties at once. It also
 * resolves its reference and URIs under the short name "features_template" and writes an NFON type
 * tag before the inherited properties. It adds no fields, so equality, cloning and map
 * reconstruction all defer to the abstract base.
 */
package com.n4.framework.metacompany.resources.features;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.graph.features.AbstractFeatureDefinitionTemplate;
import com.n4.framework.lang.DataList;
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

public class FeatureDefinitionTemplate extends AbstractFeatureDefinitionTemplate implements SupportsNFON {

	private static final long serialVersionUID = 201812041227127613L;

	public FeatureDefinitionTemplate() {
	}

	/**
	 * The definition and the name are handed straight to the superclass, which keeps them.
	 */
	public FeatureDefinitionTemplate(final VariantDefiningFeatureDefinition definition, final String name) {
		super(definition, name);
	}

	protected FeatureDefinitionTemplate(final FeatureDefinitionTemplate source, final int cloneDepth) {
		super(source, cloneDepth);
	}

	/**
	 * Keeps the concrete type on clone by using the copy constructor with the given depth.
	 */
	@Override
	protected N4Object _createClone(final int cloneDepth) {
		return new FeatureDefinitionTemplate(this, cloneDepth);
	}

	@SuppressWarnings("unchecked")
	public FeatureDefinitionTemplate(final Map<String, Object> reconstructFrom) {
		super(reconstructFrom);
	}

	@Override
	public boolean strictEquals(final Object other) {
		if (this == other)
			return true;
		if (other == null)
			return false;
		if (!(other instanceof FeatureDefinitionTemplate))
			return false;
		return attributesEquals((FeatureDefinitionTemplate) other, true);
	}

	/**
	 * Has no own fields to compare, so only the superclass result counts.
	 */
	protected boolean attributesEquals(final FeatureDefinitionTemplate other, boolean strict) {
		if (!super.attributesEquals(other, strict))
			return false;
		return true;
	}

	@Override
	protected DisplayInfo _createDisplayInfo() {
		return JSONTransformator.transformWithName(
				"com.n4.framework.metacompany.resources.features.FeatureDefinitionTemplate##DisplayInfo", this,
				true, null);
	}

	@Override
	public DisplayObject _createDisplayObject() {
		return JSONTransformator.transformWithName(
				"com.n4.framework.metacompany.resources.features.FeatureDefinitionTemplate##DisplayObject", this,
				true, null);
	}

	/**
	 * Unlike Feature's create command, this is a plain QueueableCommand with an empty parameter
	 * map and the CREATE operation.
	 */
	public QueueableCommand<FeatureDefinitionTemplate, Void> getCreateCommand() {
		Map<String, Object> commandParameters = new HashMap<>();
		QueueableCommand<FeatureDefinitionTemplate, Void> res = new QueueableCommand<FeatureDefinitionTemplate, Void>(
				this, "n4.metacompany.resources.commands.CreateFeatureDefinitionTemplateCommand",
				PersistenceOperation.CREATE, "create", false, commandParameters);
		return res;

	}

	/**
	 * All four values go into the map under their parameter names, with null values stored as they
	 * are. It sets no apply parameters and passes true as the flag, where the create command
	 * passes false.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateCommand(final String name,
			final VariantDefiningFeatureDefinition featureDefinition,
			final FeatureValueType featureValueType,
			final DataList<PDORef<? extends AbstractCategory>> productCategories) {
		Map<String, Object> commandParameters = new HashMap<>();
		commandParameters.put("name", name);
		commandParameters.put("featureDefinition", featureDefinition);
		commandParameters.put("featureValueType", featureValueType);
		commandParameters.put("productCategories", productCategories);
		BatchableQueueableCommand<Void, Void> res = new BatchableQueueableCommand<Void, Void>(this,
				"n4.metacompany.resources.commands.UpdateFeatureDefinitionTemplateCommand",
				PersistenceOperation.OTHER, "update", true, commandParameters);
		return res;

	}

	@Override
	public PDORef<FeatureDefinitionTemplate> getDOReference(boolean copyDisplayInfo) {
		return _getDOReference(FeatureDefinitionTemplateDORef.class, copyDisplayInfo);
	}

	public FeatureDefinitionTemplateDORef getFeatureDefinitionTemplateDOReference(boolean copyDisplayInfo) {
		return _getDOReference(FeatureDefinitionTemplateDORef.class, copyDisplayInfo);
	}

	@Override
	public N4URI getTargetURI() {
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "features_template", getID());
	}

	public static String getN4URI() {
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/" + "features_template";
	}

	/**
	 * Loads in the current organization context rather than the one of any instance.
	 */
	public static Promise<FeatureDefinitionTemplate, ?> loadByID(String id) {
		final String t = getN4URI();
		return PersistableDataObject._loadByID(t, id);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI outputSerializer) throws IOException {
		super.serializeToNFON(outputSerializer);
	}

	/**
	 * The type tag comes before the inherited properties written by serializeToNFON.
	 */
	@Override
	public void toNFON(NFONSerializerAPI outputSerializer) throws IOException {
		outputSerializer.serializeValue("@type",
				"n4.metacompany.resources.features.FeatureDefinitionTemplate");

		serializeToNFON(outputSerializer);
	}

	@Override
	protected String getTypeShortName() {
		return "features_template";
	}
}
