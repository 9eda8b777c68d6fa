/*
 * Persistable template record that holds a name, the PDO type it templates and a content list of
 * TemplateVersion entries. Instances come from the no-arg constructor, from a map of stored
 * fields, or from a field-set clone, and each path assigns the version log. The name changes
 * through setName or a built UpdateNameCommand, and template content through a built
 * UpdateTemplateCommand. Display info and display object come from named JSON transformations, and
 * references are created as TemplateObjectDORef. URIs and loading use the
 * "templates_templateobject" type in the organization space.
 */
package com.n4.framework.metacompany.templates;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class TemplateObject extends PersistableDataObject implements Deletable, HasMCLocations, SupportsNFON {

	protected static final String PROPERTY_NAME = "name";
	protected static final String PROPERTY_TEMPLATEDPDOTYPE = "templatedPdoType";
	protected static final String PROPERTY_TEMPLATEVERSIONLOG = "templateVersionLog";

	private static final long serialVersionUID = 201812041227129633L;

	@NFON_READ
	private String m_name;
	@NFON_READ
	private String m_templatedPdoType;
	@NFON_READ
	private final ContentDataList<TemplateVersion> m_templateVersionLog;

	public TemplateObject() {
		super();

		_setupPropertyDefaults();

		// The list is created with this object as its constructor argument.
		Object templateVersionLog = new ContentDataList<>(this);
		m_templateVersionLog = (ContentDataList<TemplateVersion>) templateVersionLog;

	}

	protected TemplateObject(TemplateObject obj, int fieldSetID) {
		super(obj, fieldSetID);

		m_name = obj.m_name;

		// The version log is deep-copied for the same field set rather than shared, and the copy
		// passes through checkProperty with null as the old value. The two strings are copied as
		// they are.
		m_templateVersionLog = checkProperty(PROPERTY_TEMPLATEVERSIONLOG, null,
				cloneCopy(obj.m_templateVersionLog, fieldSetID));

		m_templatedPdoType = obj.m_templatedPdoType;
	}

	protected N4Object _createClone(int fieldSetID) {
		return new TemplateObject(this, fieldSetID);
	}

	@SuppressWarnings("unchecked")
	public TemplateObject(Map<String, Object> data) {
		super(data);
		// An empty map is treated like the no-arg constructor. Because the final log must be
		// assigned on every path, it is set before the early return.
		if (data.isEmpty()) {
			_setupPropertyDefaults();
			Object templateVersionLog = new ContentDataList<>(this);
			m_templateVersionLog = (ContentDataList<TemplateVersion>) templateVersionLog;

			return;
		}

		Object tmp;

		tmp = data.remove(PROPERTY_NAME);
		if (tmp != null) {
			m_name = checkProperty(PROPERTY_NAME, null, (String) tmp);
		}
		tmp = data.remove(PROPERTY_TEMPLATEVERSIONLOG);
		// A stored log arrives as a DataList and is cast to ContentDataList after checkProperty.
		// When the key is absent, an empty log is created, so the field is set on both branches.
		if (tmp != null) {
			m_templateVersionLog = (ContentDataList<TemplateVersion>) checkProperty(
					PROPERTY_TEMPLATEVERSIONLOG, //
					null, //
					(DataList<TemplateVersion>) tmp);

		} else {

			Object templateVersionLog = new ContentDataList<>(this);
			m_templateVersionLog = (ContentDataList<TemplateVersion>) templateVersionLog;

		}

		tmp = data.remove(PROPERTY_TEMPLATEDPDOTYPE);
		if (tmp != null) {
			m_templatedPdoType = checkProperty(PROPERTY_TEMPLATEDPDOTYPE, null, (String) tmp);
		}
	}

	/**
	 * Only the strict form is overridden here; loose comparison is left to the superclass.
	 */
	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj) {
			return true;
		} else {
			if ((obj != null) && (obj instanceof TemplateObject)) {
				return attributesEquals((TemplateObject) obj, true);
			} else {
				return false;
			}
		}
	}

	/**
	 * Compares the name, then the version log, then the templated type, then the base attributes,
	 * and returns false at the first mismatch.
	 */
	protected boolean attributesEquals(TemplateObject obj, boolean strictCheck) {
		if (!CompareHelper.strictOrLooseEquals(m_name, obj.m_name, strictCheck)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_templateVersionLog, obj.m_templateVersionLog, strictCheck)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_templatedPdoType, obj.m_templatedPdoType, strictCheck)) {
			return false;
		}

		return super.attributesEquals(obj, strictCheck);
	}

	public void setName(String name) {

		checkImmutable();

		checkAndSetChangedValue(PROPERTY_NAME, m_name, name, (val) -> m_name = val);
	}

	public String getName() {
		return m_name;
	}

	/**
	 * Returns the live list, not a copy, so changes made by a caller edit this object's log.
	 */
	public DataList<TemplateVersion> getTemplateVersionLog() {
		return m_templateVersionLog;
	}

	/**
	 * No setter exists. The value is set only by the map and copy constructors.
	 */
	public String getTemplatedPdoType() {
		return m_templatedPdoType;
	}

	protected void observingChanged(boolean isObserved) {

		// Forwards the observed state for the version log under its property name, then lets the
		// base class handle the rest.
		checkForObserving(isObserved, PROPERTY_TEMPLATEVERSIONLOG, m_templateVersionLog);

		super.observingChanged(isObserved);
	}

	@Override
	protected DisplayInfo _createDisplayInfo() {

		// The result of the named transformation is cast. If it returns another type, the cast
		// throws ClassCastException.
		return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.templates.TemplateObject##DisplayInfo",
				this, true, null);

	}

	@Override
	public DisplayObject _createDisplayObject() {

		return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.templates.TemplateObject##DisplayObject",
				this, true, null);

	}

	/**
	 * Only builds the command; nothing changes until the caller runs or queues it. The same name
	 * goes into the parameter map under "name" and into the apply parameters, where 256 binds it
	 * dynamically to THIS.name.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateNameCommand(String name) {

		Map<String, Object> parameters = new HashMap<>();

		parameters.put("name", name);

		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this,
				"n4.metacompany.templates.commands.UpdateNameCommand", PersistenceOperation.OTHER, "updateName", false, parameters);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] { //
				new ApplyCommandParameter(128, null, name), //
				ApplyCommandParameter.withDynamicValue(256, "THIS.name", "name") //
		});

		return cmd;
	}

	/**
	 * Also only builds the command. Its declared result is an IDORef from a TemplateObject to a
	 * TemplateVersion, and the template is passed both in the map and as an apply parameter.
	 */
	public BatchableQueueableCommand<IDORef<TemplateObject, TemplateVersion>, Void> getUpdateTemplateCommand(SimpleDataObject template) {

		Map<String, Object> parameters = new HashMap<>();

		parameters.put("template", template);

		BatchableQueueableCommand<IDORef<TemplateObject, TemplateVersion>, Void> cmd = new BatchableQueueableCommand<IDORef<TemplateObject, TemplateVersion>, Void>(this,
				"n4.metacompany.templates.commands.UpdateTemplateCommand", PersistenceOperation.OTHER, "updateTemplate", false, parameters);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] { //
				new ApplyCommandParameter(128, null, template) //
		});

		return cmd;
	}

	@Override
	public PDORef<TemplateObject> getDOReference(boolean copyDisplayInfo) {
		// Both reference getters ask the base for a TemplateObjectDORef and differ only in their
		// declared return type.
		return (PDORef<TemplateObject>) _getDOReference(TemplateObjectDORef.class, copyDisplayInfo);
	}

	public TemplateObjectDORef getTemplateObjectDOReference(boolean copyDisplayInfo) {
		return (TemplateObjectDORef) _getDOReference(TemplateObjectDORef.class, copyDisplayInfo);
	}

	@Override
	public N4URI getTargetURI() {
		// Uses this object's own space organization. The static getN4URI instead uses the current
		// organization context, so the two can differ for an object from another organization.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "templates_templateobject", getID());
	}

	public static String getN4URI() {
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/templates_templateobject";
	}

	public static Promise<TemplateObject, ?> loadByID(String ID) {
		// Resolves the ID against the current organization's collection, through getN4URI.
		return PersistableDataObject._loadByID(getN4URI(), ID);
	}

	@Override
	protected String getTypeShortName() {
		return "templates_templateobject";
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		if (m_name != null)
			serializer.serializeValue("name", m_name);

		// The log is always written, even when empty, unlike the two optional strings.
		serializer.serializeValue("templateVersionLog", m_templateVersionLog);

		if (m_templatedPdoType != null)
			serializer.serializeValue("templatedPdoType", m_templatedPdoType);
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		serializer.serializeValue("@type", "n4.metacompany.templates.TemplateObject");
		serializeToNFON(serializer);
	}

	/**
	 * Empty; the no-arg constructor and the empty-map path still call it.
	 */
	private void _setupPropertyDefaults() {
	}
}
