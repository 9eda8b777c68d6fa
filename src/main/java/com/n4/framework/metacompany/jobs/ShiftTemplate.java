/*
 * Holds a persistable shift setup. Its data is a keyed map of human-resource reference lists, a
 * list of people assignments, a set of reservable time-based resource references, a service
 * location reference, a set of time constraints and a service time type. Instances are built
 * empty, from arguments, by cloning, or from a key/value map whose keys are the PROPERTY_
 * constants, the same keys serializeToNFON writes. Scalar fields change through setters that call
 * checkImmutable first and then checkAndSetChangedValue. The four collections are final, handed
 * out live by the getters, and registered for observation in observingChanged. Persistent changes
 * are built as queueable commands, and getClassCommandMappings ties three property paths to those
 * command names.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.jobs.reservations.ServiceTimeType;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.metacompany.resources.HumanResourceAssignment;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.TimeConstraints;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ShiftTemplate extends PersistableDataObject implements Deletable, SupportsNFON {
	private static final long serialVersionUID = 201812041227115913L;
	
	/**
	 * Keyed lists of HumanResource references. The field is final, so it is filled by the
	 * constructors and changed afterwards through getAssignment or the command from
	 * getSetAssigmmentCommand.
	 */
	@NFON_READ
	private final DataMap< String, DataList<PDORef<HumanResource>> > m_assignment;
	@NFON_READ
	private String m_name;
	/**
	 * Created with this template passed to ContentDataList in every constructor except the map
	 * one, which stores what checkProperty returns for the given list.
	 */
	@NFON_READ
	private final ContentDataList<HumanResourceAssignment> m_people;
	/**
	 * A plain DataSet created without an owner argument, unlike m_people and m_shiftTimes.
	 */
	@NFON_READ
	private final DataSet<PDORef<TimeBasedResource>> m_reservableResources;
	/**
	 * May be null; when it is, serializeToNFON leaves the key out.
	 */
	@NFON_READ
	private PDORef<ServiceLocation> m_serviceLocation;
	/**
	 * Time constraints of the shift, created with this template passed in as for m_people.
	 */
	@NFON_READ
	private final ContentDataSet<TimeConstraints> m_shiftTimes;
	/**
	 * Assigned only by the map constructor, the clone constructor and setType; the argument
	 * constructors leave it null.
	 */
	@NFON_READ
	private ServiceTimeType m_type;
	
	//property Constants
	protected static final String PROPERTY_ASSIGNMENT = "assignment";
	/**
	 * Each PROPERTY_ key is used for the map constructor's lookups, checkProperty and change
	 * reports, NFON field names and command mappings, so renaming one changes all of these
	 * together.
	 */
	protected static final String PROPERTY_NAME = "name";
	protected static final String PROPERTY_PEOPLE = "people";
	protected static final String PROPERTY_RESERVABLERESOURCES = "reservableResources";
	protected static final String PROPERTY_SERVICELOCATION = "serviceLocation";
	protected static final String PROPERTY_SHIFTTIMES = "shiftTimes";
	protected static final String PROPERTY_TYPE = "type";
	

	/**
	 * Empty instance: every collection is new and empty and every scalar is null.
	 */
	public ShiftTemplate() {
		_setupPropertyDefaults();
		m_assignment = new DataMap<String, DataList<PDORef<HumanResource>>>();
		m_people = new ContentDataList<HumanResourceAssignment>(this);
		m_reservableResources = new DataSet<PDORef<TimeBasedResource>>();
		m_shiftTimes = new ContentDataSet<TimeConstraints>(this);
	}
	/**
	 * Collections are always created fresh and then filled from the arguments, so the template
	 * keeps its own containers and never the caller's. A null argument leaves that field empty or
	 * null. Type is not a parameter and stays null.
	 */
	public ShiftTemplate(DataMap<String, DataList<PDORef<HumanResource>>> assignment, String name, DataList<HumanResourceAssignment> people, DataSet<PDORef<TimeBasedResource>> reservableResources, PDORef<ServiceLocation> serviceLocation, DataSet<TimeConstraints> shiftTimes) {
		_setupPropertyDefaults();
		m_assignment = new DataMap<String, DataList<PDORef<HumanResource>>>();
		m_people = new ContentDataList<HumanResourceAssignment>(this);
		m_reservableResources = new DataSet<PDORef<TimeBasedResource>>();
		m_shiftTimes = new ContentDataSet<TimeConstraints>(this);
		if(assignment != null) {
			m_assignment.setAll(assignment);
		}
		if(name != null) {
			// checkProperty receives the still-null old value and the new one; its result, not the
			// raw argument, is stored.
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
		}
		if(people != null) {
			m_people.pushAll(people);
		}
		if(reservableResources != null) {
			m_reservableResources.addAll(reservableResources);
		}
		if(serviceLocation != null) {
			m_serviceLocation = checkProperty(PROPERTY_SERVICELOCATION, m_serviceLocation, serviceLocation);
		}
		if(shiftTimes != null) {
			m_shiftTimes.addAll(shiftTimes);
		}
	}
	/**
	 * Short form with only a name and location; all collections start empty.
	 */
	public ShiftTemplate(String name, PDORef<ServiceLocation> serviceLocation) {
		_setupPropertyDefaults();
		m_assignment = new DataMap<String, DataList<PDORef<HumanResource>>>();
		m_people = new ContentDataList<HumanResourceAssignment>(this);
		m_reservableResources = new DataSet<PDORef<TimeBasedResource>>();
		m_shiftTimes = new ContentDataSet<TimeConstraints>(this);
		if(name != null) {
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
		}
		if(serviceLocation != null) {
			m_serviceLocation = checkProperty(PROPERTY_SERVICELOCATION, m_serviceLocation, serviceLocation);
		}
	}
	/**
	 * Used by _createClone. Collections are copied by N4Object.cloneCopy with the same cloneType
	 * and passed through checkProperty with no old value. The three scalars are assigned directly,
	 * so the clone shares the same String, PDORef and enum instances as the source.
	 */
	protected ShiftTemplate(ShiftTemplate source, int cloneType) {
		super(source, cloneType);
		m_assignment = checkProperty(PROPERTY_ASSIGNMENT, null, N4Object.cloneCopy(source.m_assignment, cloneType));
		m_name = source.m_name;
		m_people = checkProperty(PROPERTY_PEOPLE, null, N4Object.cloneCopy(source.m_people, cloneType));
		m_reservableResources = checkProperty(PROPERTY_RESERVABLERESOURCES, null, N4Object.cloneCopy(source.m_reservableResources, cloneType));
		m_serviceLocation = source.m_serviceLocation;
		m_shiftTimes = checkProperty(PROPERTY_SHIFTTIMES, null, N4Object.cloneCopy(source.m_shiftTimes, cloneType));
		m_type = source.m_type;
	}
	@Override
	protected N4Object _createClone(int cloneType) {
		return new ShiftTemplate(this, cloneType);
	}
	/**
	 * Builds from a property map keyed by the PROPERTY_ constants. Each known key is removed from
	 * values, so the caller's map loses those entries. A value that is not of the expected class
	 * throws ClassCastException.
	 */
	public ShiftTemplate(Map<String, Object> values) {
		super(values);
		// An empty map yields the same default instance as the no-argument constructor.
		if (values.isEmpty()) {
			_setupPropertyDefaults();
			m_assignment = new DataMap<String, DataList<PDORef<HumanResource>>>();
			m_people = new ContentDataList<HumanResourceAssignment>(this);
			m_reservableResources = new DataSet<PDORef<TimeBasedResource>>();
			m_shiftTimes = new ContentDataSet<TimeConstraints>(this);
		} else {
			Object assignmentValue = values.remove(PROPERTY_ASSIGNMENT);
			// A missing or null value falls back to a new empty map, so m_assignment is never
			// null. People, reservable resources and shift times follow the same rule.
			m_assignment = assignmentValue != null ? checkProperty(PROPERTY_ASSIGNMENT, null, ((DataMap<String, DataList<PDORef<HumanResource>> >)assignmentValue)) : new DataMap<String, DataList<PDORef<HumanResource>>>();
			Object nameValue = values.remove(PROPERTY_NAME);
			if (nameValue != null) {
				m_name = checkProperty(PROPERTY_NAME, null, ((String)nameValue));
			}
			Object peopleValue = values.remove(PROPERTY_PEOPLE);
			// The value only needs to be a DataList, but checkProperty's result is cast to
			// ContentDataList, and construction fails with ClassCastException if it is not one.
			m_people = peopleValue != null ? (ContentDataList<HumanResourceAssignment>) checkProperty(PROPERTY_PEOPLE, null, ((DataList<HumanResourceAssignment>)peopleValue)) : new ContentDataList<HumanResourceAssignment>(this);
			Object reservableResourcesValue = values.remove(PROPERTY_RESERVABLERESOURCES);
			m_reservableResources = reservableResourcesValue != null ? checkProperty(PROPERTY_RESERVABLERESOURCES, null, ((DataSet<PDORef<TimeBasedResource>>)reservableResourcesValue)) : new DataSet<PDORef<TimeBasedResource>>();
			Object serviceLocationValue = values.remove(PROPERTY_SERVICELOCATION);
			if (serviceLocationValue != null) {
				m_serviceLocation = checkProperty(PROPERTY_SERVICELOCATION, null, ((PDORef<ServiceLocation>)serviceLocationValue));
			}
			Object shiftTimesValue = values.remove(PROPERTY_SHIFTTIMES);
			// As for people: checkProperty's result must be a ContentDataSet, or the cast throws.
			m_shiftTimes = shiftTimesValue != null ? (ContentDataSet<TimeConstraints>) checkProperty(PROPERTY_SHIFTTIMES, null, ((DataSet<TimeConstraints>)shiftTimesValue)) : new ContentDataSet<TimeConstraints>(this);
			Object typeValue = values.remove(PROPERTY_TYPE);
			if (typeValue != null) {
				m_type = checkProperty(PROPERTY_TYPE, null, ((ServiceTimeType)typeValue));
			}
		}
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean strictEquals(Object other) {
		// Identity returns true at once. Null or a non-ShiftTemplate returns false. Any
		// ShiftTemplate, including a subclass instance, goes on to attributesEquals in strict
		// mode.
		if(this == other) {
			return true;
		}
		if((other == null) || !(other instanceof ShiftTemplate)) {
			return false;
		}
		return attributesEquals((ShiftTemplate)other, true);
	}
	/**
	 * Checks if all attributes of current ShiftTemplate are equal to corresponding attributes of given one.
	 * @param other - given one
	 * @param strict - true when called from the strict equals method
	 * @return true if all attributes are equal
	 */
	protected boolean attributesEquals(final ShiftTemplate other, final boolean strict){
		// Fields are compared in declaration order, and the first mismatch returns false;
		// inherited attributes are checked last. strict is passed to every CompareHelper call, so
		// false gives loose comparison throughout.
		if(!CompareHelper.strictOrLooseEquals(m_assignment, other.m_assignment, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_people, other.m_people, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_reservableResources, other.m_reservableResources, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_serviceLocation, other.m_serviceLocation, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_shiftTimes, other.m_shiftTimes, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_type, other.m_type, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);
	}
	// property GETTERS and SETTERS

	public DataMap<String, DataList<PDORef<HumanResource>> > getAssignment() {
		// Returns the live map; edits made through it change this template directly, and no
		// checkImmutable call is made here.
		return m_assignment;
	}

	public void setName(String name) {
		// The immutability check runs before anything is written or reported.
		checkImmutable();
		// The old and new values go to checkAndSetChangedValue, and the field is written only
		// through the lambda passed in.
		checkAndSetChangedValue(PROPERTY_NAME, m_name, name, modifiedValue -> this.m_name = modifiedValue);
	}

	public String getName() {
		return m_name;
	}

	/**
	 * As with getAssignment, callers get the live list, typed as DataList.
	 */
	public DataList<HumanResourceAssignment> getPeople() {
		return m_people;
	}

	public DataSet<PDORef<TimeBasedResource>> getReservableResources() {
		return m_reservableResources;
	}

	public void setServiceLocation(PDORef<ServiceLocation> serviceLocation) {
		checkImmutable();
		// Same pattern as setName, under PROPERTY_SERVICELOCATION.
		checkAndSetChangedValue(PROPERTY_SERVICELOCATION, m_serviceLocation, serviceLocation, modifiedValue -> this.m_serviceLocation = modifiedValue);
	}

	public PDORef<ServiceLocation> getServiceLocation() {
		return m_serviceLocation;
	}

	public DataSet<TimeConstraints> getShiftTimes() {
		return m_shiftTimes;
	}

	public void setType(ServiceTimeType type) {
		checkImmutable();
		// Same pattern as setName, under PROPERTY_TYPE.
		checkAndSetChangedValue(PROPERTY_TYPE, m_type, type, modifiedValue -> this.m_type = modifiedValue);
	}

	public ServiceTimeType getType() {
		return m_type;
	}


	@Override
	protected void observingChanged(boolean observing) {
		// Only the four collection fields are registered, each under its property key. Scalar
		// changes go through checkAndSetChangedValue in the setters instead. The superclass call
		// runs after them.
		checkForObserving(observing, PROPERTY_ASSIGNMENT, m_assignment); 
		checkForObserving(observing, PROPERTY_PEOPLE, m_people); 
		checkForObserving(observing, PROPERTY_RESERVABLERESOURCES, m_reservableResources); 
		checkForObserving(observing, PROPERTY_SHIFTTIMES, m_shiftTimes); 
		super.observingChanged(observing);
	}
	@Override
	protected DisplayInfo _createDisplayInfo() {
		// Uses the transformation named by this class name plus ##DisplayInfo. The result is cast,
		// so a transform that returns another type throws ClassCastException.
		return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.jobs.ShiftTemplate##DisplayInfo", this, true, null);
	}
	@Override
	public DisplayObject _createDisplayObject() {
		// Same as _createDisplayInfo, with the ##DisplayObject transformation.
		return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.jobs.ShiftTemplate##DisplayObject", this, true, null);
	}
	
	/**
	 * CREATE command to persist ShiftTemplate.
	 */
	public QueueableCommand<ShiftTemplate, Void> getCreateCommand() {
		// The create command carries an empty parameter map, and its boolean argument is false,
		// unlike the other command builders here.
		Map<String, Object> parameters = new HashMap<String, Object>();
		return new QueueableCommand<ShiftTemplate, Void>(this,"n4.metacompany.jobs.commands.CreateShiftTemplateCommand",PersistenceOperation.CREATE,"create",false,parameters);
	}
	/**
	 * Command to rename ShiftTemplate.
	 */
	public BatchableQueueableCommand<Void, Void> getRenameCommand(String name) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		// The new name is carried twice: as the parameter "name" and in the single
		// ApplyCommandParameter below. The PROPERTY_NAME mapping uses the same path "name" and
		// method "rename".
		parameters.put("name", name);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.shifttemplate.commands.RenameShiftTemplateCommand",PersistenceOperation.OTHER,"rename",true,parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, name) });
		return command;
	}
	
	/**
	 * SET command to update the shift times of ShiftTemplate.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateShiftTimesSetCommand(DataList<SetOperation<TimeConstraints>> operations) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		// Set operations on time constraints, matching the SET mapping type that
		// getClassCommandMappings gives shiftTimes, with the path "operations".
		parameters.put("operations", operations);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.shifttemplate.commands.UpdateShiftTimesSetCommand",PersistenceOperation.OTHER,"updateShiftTimesSet",true,parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, operations) });
		return command;
	}
	
	/**
	 * Command to update the reservable resources of ShiftTemplate.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateReservableResourcesSetCommand(DataList<SetOperation<PDORef<TimeBasedResource>>> operations) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("operations", operations);
		// Same shape as the shift-times command, but PROPERTY_RESERVABLERESOURCES has no entry in
		// getClassCommandMappings.
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.commands.UpdateReservableResourcesSetCommand",PersistenceOperation.OTHER,"updateReservableResourcesSet",true,parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, operations) });
		return command;
	}
	
	/**
	 * Command to update the people of ShiftTemplate.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdatePeopleCommand(DataList<HumanResourceAssignment> people) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		// The whole people list goes as one value, not as set operations.
		parameters.put("people", people);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.commands.UpdatePeopleCommand",PersistenceOperation.OTHER,"updatePeople",true,parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, people) });
		return command;
	}
	
	/**
	 * VALUE command to update the assignment of ShiftTemplate.
	 */
	public BatchableQueueableCommand<Void, Void> getSetAssigmmentCommand(DataMap<String, DataList<PDORef<HumanResource>>> assignment) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("assignment", assignment);
		// The whole map is sent as one value, matching the VALUE mapping for PROPERTY_ASSIGNMENT
		// with the path "assignment" and method "setAssigmment".
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.commands.SetShiftTemplateAssignmentCommand",PersistenceOperation.OTHER,"setAssigmment",true,parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, assignment) });
		return command;
	}
	
	/**
	 * Command to update the service location of ShiftTemplate.
	 */
	public BatchableQueueableCommand<Void, Void> getSetServiceLocationCommand(PDORef<ServiceLocation> serviceLocation) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("serviceLocation", serviceLocation);
		// PROPERTY_SERVICELOCATION has no entry in getClassCommandMappings.
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.commands.SetShiftTemplateLocationCommand",PersistenceOperation.OTHER,"setServiceLocation",true,parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, serviceLocation) });
		return command;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public PDORef<ShiftTemplate> getDOReference(boolean copyDisplayInfo) {
		// Both this and getShiftTemplateDOReference build a ShiftTemplateDORef, passing
		// copyDisplayInfo through unchanged.
		return _getDOReference(ShiftTemplateDORef.class, copyDisplayInfo);
	}
	/**
	 * returns typed reference to myself
	 */
	public ShiftTemplateDORef getShiftTemplateDOReference(boolean copyDisplayInfo) {
		// The cast matches the class passed to _getDOReference on the same line.
		return (ShiftTemplateDORef) _getDOReference(ShiftTemplateDORef.class, copyDisplayInfo);
	}
	@Override
	public N4URI getTargetURI() {
		// Built from this template's own space organization and ID, so two templates in different
		// organizations get different URIs even under the same context.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "shift_template", getID());
	}
	public static String getN4URI() {
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/shift_template";
	}
	public static  Promise<ShiftTemplate, ?> loadByID(String id) {
		// The lookup runs under the current organization context, through getN4URI.
		return _loadByID(getN4URI(), id);
	}
	@Override
	protected String getTypeShortName() {
		return "shift_template";
	}
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI stream) throws IOException {
		// Collections are always written, even when empty, while name, service location and type
		// are written only when non-null. The map constructor treats a missing key as null for
		// scalars and as a new empty container for collections. Own fields come before the
		// inherited ones.
		stream.serializeValue(PROPERTY_ASSIGNMENT, m_assignment);
		if(m_name != null) {
			stream.serializeValue(PROPERTY_NAME, m_name);
		}
		stream.serializeValue(PROPERTY_PEOPLE, m_people);
		stream.serializeValue(PROPERTY_RESERVABLERESOURCES, m_reservableResources);
		if(m_serviceLocation != null) {
			stream.serializeValue(PROPERTY_SERVICELOCATION, m_serviceLocation);
		}
		stream.serializeValue(PROPERTY_SHIFTTIMES, m_shiftTimes);
		if(m_type != null) {
			stream.serializeValue(PROPERTY_TYPE, m_type);
		}
		super.serializeToNFON(stream);
	}
	@Override
	public void toNFON(NFONSerializerAPI stream) throws IOException {
		// The @type entry is written ahead of every field from serializeToNFON.
		stream.serializeValue("@type", "n4.metacompany.jobs.ShiftTemplate");
		serializeToNFON(stream);
	}
	private static Mapping getClassCommandMappings() {
		// Maps three property paths, assignment and name as VALUE and shiftTimes as SET, to
		// command names. Their parameter names and method names match those used by
		// getSetAssigmmentCommand, getRenameCommand and getUpdateShiftTimesSetCommand.
		return new Mapping(
				new MappingEntry[]{
						new MappingEntry(
								PROPERTY_ASSIGNMENT , new MappingCommandEntry[]{
									new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.commands.SetShiftTemplateAssignmentCommand",
												new MappingCommandParameterEntry[]{
													new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"assignment") 
												},
												MappingCommandHint.SHIFTTEMPLATE_SETASSIGMMENT ,
												PersistenceOperation.OTHER,
												true,
												false,
												"setAssigmment",
												false,
												null,
												null) 
											},
										null,
										null
										) 
									}
								),
							new MappingEntry(
								PROPERTY_NAME , new MappingCommandEntry[]{
									new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.shifttemplate.commands.RenameShiftTemplateCommand",
												new MappingCommandParameterEntry[]{
													new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"name") 
												},
												MappingCommandHint.SHIFTTEMPLATE_RENAME ,
												PersistenceOperation.OTHER,
												true,
												false,
												"rename",
												false,
												null,
												null) 
											},
										null,
										null
										) 
									}
								),
							new MappingEntry(
								PROPERTY_SHIFTTIMES , new MappingCommandEntry[]{
									new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.shifttemplate.commands.UpdateShiftTimesSetCommand",
												new MappingCommandParameterEntry[]{
													new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"operations") 
												},
												MappingCommandHint.SHIFTTEMPLATE_UPDATESHIFTTIMESSET ,
												PersistenceOperation.OTHER,
												true,
												false,
												"updateShiftTimesSet",
												false,
												null,
												null) 
											},
										null,
										null
										) 
									}
								) });
	}
	/**
	 * Called first by every constructor that builds fresh containers; its body is empty, so the
	 * call sets nothing.
	 */
	private final void _setupPropertyDefaults() {
	}
}
