package com.n4.framework.metacompany.jobs;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.resources.HumanResourceAssignment;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Persistable shift record holding the assigned people, the reservable and unused resource sets,
 * the shift time span and a reference to its template. The three collections are final: they are
 * created once and only their contents change.
 */
public class ShiftInstance extends PersistableDataObject implements Deletable,SupportsNFON {
	/**
	 * Initialize serialVersionUID for serialization.
	 */
	private static final long serialVersionUID = 20181204122711586L;

	/**
	 * PROPERTY_PEOPLE for the people property name.
	 */
	protected static final String PROPERTY_PEOPLE = "people";

	/**
	 * PROPERTY_RESERVABLERESOURCES for the reservableResources property name.
	 */
	protected static final String PROPERTY_RESERVABLERESOURCES = "reservableResources";

	/**
	 * PROPERTY_SHIFTTIME for the shiftTime property name.
	 */
	protected static final String PROPERTY_SHIFTTIME = "shiftTime";

	/**
	 * PROPERTY_TEMPLATE for the template property name.
	 */
	protected static final String PROPERTY_TEMPLATE = "template";

	/**
	 * PROPERTY_UNUSEDRESOURCES for the unusedResources property name.
	 */
	protected static final String PROPERTY_UNUSEDRESOURCES = "unusedResources";

	/**
	 * m_people for the people property.
	 */
	@NFON_READ
	private final ContentDataList<HumanResourceAssignment> m_people;

	/**
	 * m_reservableResources for the reservableResources property.
	 */
	@NFON_READ
	private final DataSet<PDORef<TimeBasedResource>> m_reservableResources;

	/**
	 * m_shiftTime for the shiftTime property.
	 */
	@NFON_READ
	private TimeSpan m_shiftTime;

	/**
	 * m_template for the template property.
	 */
	@NFON_READ
	private PDORef<ShiftTemplate> m_template;

	/**
	 * m_unusedResources for the unusedResources property.
	 */
	@NFON_READ
	private final DataSet<PDORef<TimeBasedResource>> m_unusedResources;

	/**
	 * This constructor can be used to create a new object with default
	 * property values.
	 */
	public ShiftInstance()
	{
		super();
		// Runs before the final collections below are assigned, so anything added here must not
		// read m_people or the two sets; at this point they are still null.
		_setupPropertyDefaults();

		// Only the people list is constructed with this object passed in; the two sets are created
		// without it.
		this.m_people = new ContentDataList<>(this);
		this.m_reservableResources = new DataSet<>();
		this.m_unusedResources = new DataSet<>();
	}

	/**
	 * This constructor can be used to create a new object with property
	 * values set.
	 *
	 * @param p_people DataList<HumanResourceAssignment> for the
	 *        people property.
	 * @param p_reservableResources DataSet<PDORef<TimeBasedResource>> for the
	 *        reservableResources property.
	 * @param p_shiftTime TimeSpan for the shiftTime property.
	 * @param p_template PDORef<ShiftTemplate> for the template property.
	 */
	public ShiftInstance(
			final DataList<HumanResourceAssignment> p_people,
			final DataSet<PDORef<TimeBasedResource>> p_reservableResources,
			final TimeSpan p_shiftTime,
			final PDORef<ShiftTemplate> p_template)
	{
		super();
		_setupPropertyDefaults();

		this.m_people = new ContentDataList<>(this);
		this.m_reservableResources = new DataSet<>();
		this.m_unusedResources = new DataSet<>();

		// A null argument leaves the collection empty. The caller's collection object is not kept;
		// its elements are added to the list created above.
		if (p_people != null) {
			this.m_people.pushAll(p_people);
		}
		if (p_reservableResources != null) {
			this.m_reservableResources.addAll(p_reservableResources);
		}
		if (p_shiftTime != null) {
			// The old value passed in is the current field, which is still null here. A null
			// argument leaves shiftTime or template null.
			this.m_shiftTime = this.checkProperty(
					ShiftInstance.PROPERTY_SHIFTTIME, this.m_shiftTime,
					p_shiftTime);
		}
		if (p_template != null) {
			this.m_template = this.checkProperty(
					ShiftInstance.PROPERTY_TEMPLATE, this.m_template,
					p_template);
		}
	}

	/**
	 * This constructor can be used to create a new object with property
	 * values set.
	 *
	 * @param p_shiftTime TimeSpan for the shiftTime property.
	 * @param p_template PDORef<ShiftTemplate> for the template property.
	 */
	public ShiftInstance(
			final TimeSpan p_shiftTime,
			final PDORef<ShiftTemplate> p_template)
	{
		super();
		_setupPropertyDefaults();

		this.m_people = new ContentDataList<>(this);
		this.m_reservableResources = new DataSet<>();
		this.m_unusedResources = new DataSet<>();

		if (p_shiftTime != null) {
			this.m_shiftTime = this.checkProperty(
					ShiftInstance.PROPERTY_SHIFTTIME, this.m_shiftTime,
					p_shiftTime);
		}
		if (p_template != null) {
			this.m_template = this.checkProperty(
					ShiftInstance.PROPERTY_TEMPLATE, this.m_template,
					p_template);
		}
	}

	/**
	 * This constructor is used to create a clone of the object.
	 *
	 * @param p_other Other object used for clone.
	 * @param p_cloneMode ClassCopyMode which indicates how the clone is
	 *        to be created as defined by the clone() method,
	 */
	protected ShiftInstance(
			final ShiftInstance p_other,
			final int p_cloneMode)
	{
		// Each collection and the time span go through cloneCopy with the same clone mode, so the
		// depth of the copy follows p_cloneMode.
		super(p_other, p_cloneMode);

		this.m_people = this.checkProperty(
				ShiftInstance.PROPERTY_PEOPLE, null,
				N4Object.cloneCopy(p_other.m_people, p_cloneMode));
		this.m_reservableResources = this.checkProperty(
				ShiftInstance.PROPERTY_RESERVABLERESOURCES, null,
				N4Object.cloneCopy(p_other.m_reservableResources, p_cloneMode));
		this.m_shiftTime = this.checkProperty(
				ShiftInstance.PROPERTY_SHIFTTIME, null,
				N4Object.cloneCopy(p_other.m_shiftTime, p_cloneMode));

		// DataObject reference can be copied as cloning does not need to create a clone of the DataObjects.
		this.m_template = p_other.m_template;

		this.m_unusedResources = this.checkProperty(
				ShiftInstance.PROPERTY_UNUSEDRESOURCES, null,
				N4Object.cloneCopy(p_other.m_unusedResources, p_cloneMode));
	}

	/**
	 * This constructor is to be used for deserialization.
	 *
	 * @param p_values Values read from deserialization
	 */
	public ShiftInstance(final Map<String, Object> p_values)
	{
		// The superclass reads p_values first; only then are this class's keys removed. A key that
		// is absent yields an empty collection or a null field.
		super(p_values);

		// An empty map builds the same state as the default constructor. This is the only
		// deserialization branch that runs the defaults.
		if (p_values.isEmpty()) {
			_setupPropertyDefaults();

			this.m_people = new ContentDataList<>(this);
			this.m_reservableResources = new DataSet<>();
			this.m_unusedResources = new DataSet<>();
		} else {
			// Each key is removed once it is consumed, so afterwards the map holds none of this
			// class's keys.
			Object valueList = p_values.remove(ShiftInstance.PROPERTY_PEOPLE);
			if (valueList != null) {
				// The value must already be a ContentDataList; any other DataList type fails the
				// cast with a ClassCastException.
				this.m_people = (ContentDataList<HumanResourceAssignment>) this.checkProperty(ShiftInstance.PROPERTY_PEOPLE, null, (DataList<HumanResourceAssignment>) valueList);
			} else {
				this.m_people = new ContentDataList<>(this);
			}

			valueList = p_values.remove(ShiftInstance.PROPERTY_RESERVABLERESOURCES);
			if (valueList != null) {
				this.m_reservableResources = this.checkProperty(ShiftInstance.PROPERTY_RESERVABLERESOURCES, null, (DataSet<PDORef<TimeBasedResource>>) valueList);
			} else {
				this.m_reservableResources = new DataSet<>();
			}

			Object value = p_values.remove(ShiftInstance.PROPERTY_SHIFTTIME);
			if (value != null) {
				this.m_shiftTime = this.checkProperty(ShiftInstance.PROPERTY_SHIFTTIME, null, (TimeSpan) value);
			}

			value = p_values.remove(ShiftInstance.PROPERTY_TEMPLATE);
			if (value != null) {
				this.m_template = this.checkProperty(ShiftInstance.PROPERTY_TEMPLATE, null, (PDORef<ShiftTemplate>) value);
			}

			valueList = p_values.remove(ShiftInstance.PROPERTY_UNUSEDRESOURCES);
			if (valueList != null) {
				this.m_unusedResources = this.checkProperty(ShiftInstance.PROPERTY_UNUSEDRESOURCES, null, (DataSet<PDORef<TimeBasedResource>>) valueList);
			} else {
				this.m_unusedResources = new DataSet<>();
			}
		}
	}

	/**
	 * This is the protected method used by clone() to create a clone
	 * of the object.
	 *
	 * @param p_cloneMode ClassCopyMode indicating which type of clone is required
	 * @return Clone of the object
	 */
	@Override
	protected N4Object _createClone(final int p_cloneMode)
	{
		return new ShiftInstance(this, p_cloneMode);
	}

	/**
	 * Assess if the attributes of another object equal those of this object.
	 *
	 * @param p_obj Other object to compare to.
	 * @return <i>True</i> if this object is identical or <i>false</i>.
	 */
	@Override
	public boolean strictEquals(
			final Object p_obj)
	{
		if (this == p_obj) {
			return true;
		}
		if ( (p_obj == null) || !(p_obj instanceof ShiftInstance)) {
			return false;
		}
		// Strict comparison: type-checked attribute equality, not identity.
		return this.attributesEquals((ShiftInstance) p_obj, true);
	}

	/**
	 * Assess if the attributes of a given object equal those of this object.
	 *
	 * @param p_obj Given object to compare to.
	 * @param p_checkType <i>true</i> when strict check is to be performed
	 *        (<i>strictEquals()</i>), <i>false</i> for loose checks
	 *        (<i>equals()</i>).
	 * @return <i>true</i> if attributes are the same and <i>false</i>
	 *         otherwise.
	 */
	protected boolean attributesEquals(
			final ShiftInstance p_obj,
			final boolean p_checkType)
	{
		// All five properties must match before the superclass attributes are compared; the first
		// mismatch returns false.
		if (!CompareHelper.<ContentDataList<HumanResourceAssignment>>strictOrLooseEquals(this.m_people, p_obj.m_people, p_checkType)) {
			return false;
		}
		if (!CompareHelper.<DataSet<PDORef<TimeBasedResource>>>strictOrLooseEquals(this.m_reservableResources, p_obj.m_reservableResources, p_checkType)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_shiftTime, p_obj.m_shiftTime, p_checkType)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_template, p_obj.m_template, p_checkType)) {
			return false;
		}
		if (!CompareHelper.<DataSet<PDORef<TimeBasedResource>>>strictOrLooseEquals(this.m_unusedResources, p_obj.m_unusedResources, p_checkType)) {
			return false;
		}

		return super.attributesEquals(p_obj, p_checkType);
	}

	/**
	 * Gets the people property.
	 *
	 * @return ContentDataList<HumanResourceAssignment> containing the people property value.
	 */
	public DataList<HumanResourceAssignment> getPeople()
	{
		// Returns the live list, not a copy. There is no setter, so callers change people through
		// this list.
		return this.m_people;
	}

	/**
	 * Gets the reservableResources property.
	 *
	 * @return DataSet<PDORef<TimeBasedResource>> containing the reservableResources property value.
	 */
	public DataSet<PDORef<TimeBasedResource>> getReservableResources()
	{
		// Live set; changes made by the caller go straight into this object.
		return this.m_reservableResources;
	}

	/**
	 * Sets the shiftTime property.
	 *
	 * @param p_shiftTime TimeSpan containing the new shiftTime property value.
	 */
	public void setShiftTime(
			final TimeSpan p_shiftTime)
	{
		// The immutability check runs before the value is compared and stored through the lambda.
		this.checkImmutable();
		this.checkAndSetChangedValue(
				ShiftInstance.PROPERTY_SHIFTTIME,
				this.m_shiftTime,
				p_shiftTime,
				p_value -> this.m_shiftTime = p_value);
	}

	/**
	 * Gets the shiftTime property.
	 *
	 * @return TimeSpan containing the shiftTime property value.
	 */
	public TimeSpan getShiftTime()
	{
		return this.m_shiftTime;
	}

	/**
	 * Sets the template property.
	 *
	 * @param p_template PDORef<ShiftTemplate> containing the new template property value.
	 */
	public void setTemplate(
			final PDORef<ShiftTemplate> p_template)
	{
		this.checkImmutable();
		this.checkAndSetChangedValue(
				ShiftInstance.PROPERTY_TEMPLATE,
				this.m_template,
				p_template,
				p_value -> this.m_template = p_value);
	}

	/**
	 * Gets the template property.
	 *
	 * @return PDORef<ShiftTemplate> containing the template property value.
	 */
	public PDORef<ShiftTemplate> getTemplate()
	{
		return this.m_template;
	}

	/**
	 * Gets the unusedResources property.
	 *
	 * @return DataSet<PDORef<TimeBasedResource>> containing the unusedResources property value.
	 */
	public DataSet<PDORef<TimeBasedResource>> getUnusedResources()
	{
		// Live set, like the other collection getters.
		return this.m_unusedResources;
	}

	@Override
	protected void observingChanged(
			final boolean p_newObserving)
	{
		// The template reference is not passed to checkForObserving; the superclass is notified
		// last.
		this.checkForObserving(p_newObserving, ShiftInstance.PROPERTY_PEOPLE, this.m_people);
		this.checkForObserving(p_newObserving, ShiftInstance.PROPERTY_RESERVABLERESOURCES, this.m_reservableResources);
		this.checkForObserving(p_newObserving, ShiftInstance.PROPERTY_SHIFTTIME, this.m_shiftTime);
		this.checkForObserving(p_newObserving, ShiftInstance.PROPERTY_UNUSEDRESOURCES, this.m_unusedResources);
		super.observingChanged(p_newObserving);
	}

	/**
	 * Method to create DisplayInfo object.
	 *
	 * @return DisplayInfo created
	 */
	@Override
	protected DisplayInfo _createDisplayInfo()
	{
		// The transformation name embeds this class's full name, so moving or renaming the class
		// requires updating this string.
		return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.jobs.ShiftInstance##DisplayInfo", this, true, null);
	}

	/**
	 * Method to create DisplayObject.
	 *
	 * @return DisplayObject created
	 */
	@Override
	public DisplayObject _createDisplayObject()
	{
		return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.jobs.ShiftInstance##DisplayObject", this, true, null);
	}

	/**
	 * Method to create a new CreateShiftInstanceCommand.
	 *
	 * @return New CreateShiftInstanceCommand
	 */
	public QueueableCommand<ShiftInstance, Void> getCreateCommand()
	{
		final Map<String, Object> attributes = new HashMap<String, Object>();
		// The command carries an empty attribute map; the object itself is its subject.
		return new QueueableCommand<ShiftInstance, Void>(
				this,
				"n4.metacompany.jobs.commands.CreateShiftInstanceCommand",
				PersistenceOperation.CREATE,
				"create",
				false,
				attributes);
	}

	/**
	 * Gets a ShiftInstanceDORef referencing this object.
	 *
	 * @param p_copyDisplayInfo true to pass the current display info as is, false to create a new one
	 * @return ShiftInstanceDORef referencing this object.
	 */
	@Override
	public PDORef<ShiftInstance> getDOReference(
			final boolean p_copyDisplayInfo)
	{
		return this._getDOReference(ShiftInstanceDORef.class, p_copyDisplayInfo);
	}

	/**
	 * Gets a ShiftInstanceDORef referencing this object.
	 *
	 * @param p_copyDisplayInfo true to pass the current display info as is, false to create a new one
	 * @return ShiftInstanceDORef referencing this object.
	 */
	public ShiftInstanceDORef getShiftInstanceDOReference(
			final boolean p_copyDisplayInfo)
	{
		// The cast holds because the same ShiftInstanceDORef class is requested as in
		// getDOReference.
		return (ShiftInstanceDORef) this._getDOReference(ShiftInstanceDORef.class, p_copyDisplayInfo);
	}

	/**
	 * Creates an N4URI for this ShiftInstance.
	 *
	 * @return New N4URI for this ShiftInstance.
	 */
	@Override
	public N4URI getTargetURI()
	{
		// The "shift_instance" segment must match getN4URI and getTypeShortName.
		return new N4URI(SpaceType.ORGANIZATION, this.getSpaceOrg(), "shift_instance", this.getID());
	}

	/**
	 * Getter method for the class N4URI.
	 *
	 * @return N4URI for the class.
	 */
	public static String getN4URI()
	{
		// Return the URI of this type.
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/shift_instance";
	}

	/**
	 * Loads an instance by the given id.
	 *
	 * @param p_id The id of the instance to be loaded.
	 * @return Promise<ShiftInstance, ?>.
	 */
	public static Promise<ShiftInstance, ?> loadByID(String p_id)
	{
		return PersistableDataObject._loadByID(getN4URI(), p_id);
	}

	/**
	 * Called by the serializer to serialize specific content.
	 *
	 * @param p_api NFONSerializerAPI where to call the serialization methods
	 * @throws IOException in case of transfer errors
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI p_api) throws IOException
	{
		// People and reservable resources are always written, even when empty.
		p_api.serializeValue(PROPERTY_PEOPLE, this.m_people);
		p_api.serializeValue(PROPERTY_RESERVABLERESOURCES, this.m_reservableResources);

		// The field is read once, so the null check and the write use the same value.
		final TimeSpan shiftTime = this.m_shiftTime;
		if (shiftTime != null) {
			p_api.serializeValue(PROPERTY_SHIFTTIME, shiftTime);
		}
		final PDORef<ShiftTemplate> template = this.m_template;
		if (template != null) {
			p_api.serializeValue(PROPERTY_TEMPLATE, template);
		}
		// This class's properties are written before the superclass properties.
		super.serializeToNFON(p_api);
	}

	/**
	 * Called by the serializer to serialize the content of the instance.
	 *
	 * @param p_api NFONSerializerAPI where to call the serialization methods
	 * @throws IOException in case of transfer errors
	 */
	@Override
	public void toNFON(NFONSerializerAPI p_api) throws IOException
	{
		// Add type value and delegate to serializeToNFON() method.
		p_api.serializeValue("@type", "n4.metacompany.jobs.ShiftInstance");
		// The type tag is written before any property.
		this.serializeToNFON(p_api);
	}

	/**
	 * Called by the default and value constructors and for an empty deserialization map, but never
	 * by the clone constructor.
	 */
	private final void _setupPropertyDefaults()
	{
	}

	/**
	 * Gets the object type as short name to be used for internal messages.
	 *
	 * @return Object type as short name.
	 */
	@Override
	protected String getTypeShortName()
	{
		// Same type name as the URI segment in getTargetURI and getN4URI.
		return "shift_instance";
	}
}
