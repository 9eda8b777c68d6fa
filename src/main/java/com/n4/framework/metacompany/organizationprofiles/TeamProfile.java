package com.n4.framework.metacompany.organizationprofiles;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A team profile can define as shared object the composition of different teams, including of course, informations of each member.
*/
public class TeamProfile extends IdentifiableDataObject 
        implements SupportsNFON {
    
    /**
     * Current serialization version.
    */
    private static final long serialVersionUID = 201812041227122253L;
    
    /**
     * Property keys are shared by the deserialization map, the NFON output, change notification
     * and the add-command parameters. Renaming one breaks reading of data that was written with
     * the old key.
     */
    protected static final String PROPERTY_FOUNDERS  = "founders"; //$NON-NLS-1$
    
    protected static final String PROPERTY_INTRO     = "intro";    //$NON-NLS-1$
    
    protected static final String PROPERTY_LEADERS   = "leaders";  //$NON-NLS-1$
    
    protected static final String PROPERTY_MEMBERS   = "members";  //$NON-NLS-1$
    
    /**
     * Team composition and core business philosophy of a company or organization.
    */
    protected static final String PROPERTY_PHILOSOPHY = "philosophy";   //$NON-NLS-1$
    
    /**
     * The three member collections are final and never null after any constructor. They change
     * only in place, so the getters hand out the live sets and callers that modify them modify
     * this profile.
     */
    @NFON_READ
    private final DataSet<IDORef<IndividualContact, ProfessionalIdentity>> m_founders;
    
    /**
     * Leading team brief introduction and information.
    */
    @NFON_READ
    private String m_intro;
    
    /**
     * Defines leading team member.
    */
    @NFON_READ
    private final DataSet<IDORef<IndividualContact, ProfessionalIdentity>> m_leaders;
    
    /**
     * Defines other team member.
    */
    @NFON_READ
    private final DataSet<IDORef<IndividualContact, ProfessionalIdentity>> m_members;
    
    /**
     * Team composition and core business philosophy of a company or organization.
    */
    @NFON_READ
    private String m_philosophy;

    /**
     * Standard constructor of this class.
    */
    public TeamProfile() {
        // Every constructor must leave all three sets non-null, because equality, observation and
        // serialization dereference them without checks.
        super();
        _setupPropertyDefaults();
        m_founders = new DataSet<IDORef<IndividualContact, ProfessionalIdentity>>();
        m_leaders = new DataSet<IDORef<IndividualContact, ProfessionalIdentity>>();
        m_members = new DataSet<IDORef<IndividualContact, ProfessionalIdentity>>();
    }

    /**
     * Standard constructor of this class.
     * @param founders Defines team founders of a company.
     * @param leaders Defines leading team member.
     * @param members Defines other team members.
    */
    public TeamProfile(DataSet<IDORef<IndividualContact, ProfessionalIdentity>> founders,
            DataSet<IDORef<IndividualContact, ProfessionalIdentity>> leaders,
            DataSet<IDORef<IndividualContact, ProfessionalIdentity>> members)
    {
        super();
        _setupPropertyDefaults();
        m_founders = new DataSet<IDORef<IndividualContact, ProfessionalIdentity>>();
        m_leaders = new DataSet<IDORef<IndividualContact, ProfessionalIdentity>>();
        m_members = new DataSet<IDORef<IndividualContact, ProfessionalIdentity>>();
        // Null arguments yield empty sets. Non-null ones are copied element by element, so later
        // changes to the caller's set do not reach this profile; the element references themselves
        // are shared.
        if (founders != null)
            m_founders.addAll(founders);
        if (leaders != null)
            m_leaders.addAll(leaders);
        if (members != null)
            m_members.addAll(members);
    }
    
    /**
     * Called by method clone(int copyMode). Don't call this method directly.
     * @param original The source object for which to create a clone of.
     * @param copyMode Defines how the clone is created (see {@link com.n4.framework.model.N4Object#clone(int)}). 
    */
    protected TeamProfile(TeamProfile original, int copyMode) {
        // The collections go through cloneCopy and checkProperty so the clone follows copyMode.
        // The strings are assigned directly because Java strings cannot change.
        super(original, copyMode);
        m_founders = checkProperty(PROPERTY_FOUNDERS, null,
                N4Object.cloneCopy(original.m_founders, copyMode));
        m_intro = original.m_intro;
        m_leaders = checkProperty(PROPERTY_LEADERS, null,
                N4Object.cloneCopy(original.m_leaders, copyMode));
        m_members = checkProperty(PROPERTY_MEMBERS, null,
                N4Object.cloneCopy(original.m_members, copyMode));
        m_philosophy = original.m_philosophy;
    }

    /**
     * Creates the clone of this object.
     * @param copyMode Defines how the clone is created.
     * see {@link com.n4.framework.model.N4Object#clone(int)}
    */
    @Override
    protected N4Object _createClone(int copyMode) {
        return new TeamProfile(this, copyMode);
    }
    
    /**
     * Deserialization constructor of this class.
     * 
     * @param values The serialized values.
    */
    public TeamProfile(Map<String, Object> values) {
        // The superclass reads the map first and sees every entry, including the keys this class
        // removes below.
        super(values);
        // An empty map means a fresh object, so the defaults of the no-argument constructor apply.
        if (values.isEmpty()) {
            _setupPropertyDefaults();
            m_founders = new DataSet<IDORef<IndividualContact, ProfessionalIdentity>>();
            m_leaders = new DataSet<IDORef<IndividualContact, ProfessionalIdentity>>();
            m_members = new DataSet<IDORef<IndividualContact, ProfessionalIdentity>>();
            return;
        }
        // Entries are removed as they are consumed, so the caller's map shrinks. A missing
        // collection key gives an empty set; a missing string key leaves the field null. Values of
        // another type throw ClassCastException at the casts.
        Object founders = values.remove(PROPERTY_FOUNDERS);
        m_founders = (founders != null)
                ? checkProperty(PROPERTY_FOUNDERS, null, 
                        (DataSet<IDORef<IndividualContact, ProfessionalIdentity>>) founders)
                : new DataSet<IDORef<IndividualContact, ProfessionalIdentity>>();
        Object intro = values.remove(PROPERTY_INTRO);
        if (intro != null)
            m_intro = checkProperty(PROPERTY_INTRO, null, 
                    (String) intro);
        Object leaders = values.remove(PROPERTY_LEADERS);
        m_leaders = (leaders != null)
                ? checkProperty(PROPERTY_LEADERS, null, 
                        (DataSet<IDORef<IndividualContact, ProfessionalIdentity>>) leaders)
                : new DataSet<IDORef<IndividualContact, ProfessionalIdentity>>();
        Object members = values.remove(PROPERTY_MEMBERS);
        m_members = (members != null)
                ? checkProperty(PROPERTY_MEMBERS, null, 
                        (DataSet<IDORef<IndividualContact, ProfessionalIdentity>>) members)
                : new DataSet<IDORef<IndividualContact, ProfessionalIdentity>>();
        Object philosophy = values.remove(PROPERTY_PHILOSOPHY);
        if (philosophy != null)
            m_philosophy = checkProperty(PROPERTY_PHILOSOPHY, null, 
                    (String) philosophy);
    }
    
    /**
     * Check strict equality.
     * 
     * @param obj The other object to check for strict equality.
     * @return True if this object is strictly equal with the other object, false otherwise.
    */
    @Override
    public boolean strictEquals(Object obj) {
        if (this == obj)
            return true;
        // Subclass instances pass the instanceof test, so strictness comes from attributesEquals,
        // not from comparing exact classes.
        if (obj == null || !(obj instanceof TeamProfile))
            return false;
        TeamProfile other = (TeamProfile) obj;
        return attributesEquals(other, true);
    }
    
    /**
     * Check attribute equality.
     * 
     * @param other The other object to check for equality.
     * @param strict If strict equality is requested or loose equality.
     * @return True if this object is equal with the other object, false otherwise.
    */
    protected boolean attributesEquals(TeamProfile other, boolean strict) {
        // Own properties are compared before the inherited ones; any difference returns false at
        // once. The strict flag is passed through unchanged to every comparison.
        if (!CompareHelper.strictOrLooseEquals(m_founders, other.m_founders, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_intro, other.m_intro, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_leaders, other.m_leaders, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_members, other.m_members, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_philosophy, other.m_philosophy, strict))
            return false;
        return super.attributesEquals(other, strict);
    }
    
    /**
     * Team founders of a company.
     * @return the founders
    */
    public DataSet<IDORef<IndividualContact, ProfessionalIdentity>> getFounders() {
        // There are no setters for the collections. Changes go through the returned live set or
        // through the add, remove and move commands below.
        return m_founders;
    }
    
    /**
     * Leading team brief introduction and information.
     * @param value the intro to set
    */
    public void setIntro(String value) {
        // The immutability check comes before the write, so a frozen profile is rejected before
        // its value or any change notification is touched.
        checkImmutable();
        // Outside the constructors, this lambda is the only place that writes m_intro, so change
        // tracking sees every update.
        checkAndSetChangedValue(PROPERTY_INTRO, m_intro, value, 
                newValue -> m_intro = newValue);
    }
    
    /**
     * Leading team brief introduction and information.
     * @return the intro
    */
    public String getIntro() {
        return m_intro;
    }
    
    /**
     * Defines leading team member.
     * @return the leaders
    */
    public DataSet<IDORef<IndividualContact, ProfessionalIdentity>> getLeaders() {
        return m_leaders;
    }
    
    /**
     * Defines other team member.
     * @return the members
    */
    public DataSet<IDORef<IndividualContact, ProfessionalIdentity>> getMembers() {
        return m_members;
    }
    
    /**
     * Team composition and core business philosophy of a company or organization.
     * @param value the philosophy to set
    */
    public void setPhilosophy(String value) {
        // Same order as setIntro: reject frozen objects first, then write through the
        // change-tracking setter.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PHILOSOPHY, m_philosophy, value, 
                newValue -> m_philosophy = newValue);
    }
    
    /**
     * Team composition and core business philosophy of a company or organization.
     * @return the philosophy
    */
    public String getPhilosophy() {
        return m_philosophy;
    }
    
    /**
     * Called after the observing state changes.
     * @param observing set to true if the observing state got enabled.
    */
    @Override
    protected void observingChanged(boolean observing) {
        // Only the collection properties are registered here. The two string properties are
        // reported through checkAndSetChangedValue in their setters. The superclass is notified
        // last.
        checkForObserving(observing, PROPERTY_FOUNDERS, m_founders);
        checkForObserving(observing, PROPERTY_LEADERS, m_leaders);
        checkForObserving(observing, PROPERTY_MEMBERS, m_members);
        super.observingChanged(observing);
    }

    /**
     * Create command for "SetIntro" method call.
     * @param intro The leading team brief introduction and information.
     * @return The QueueableCommand for the custom method call.
    */
    public BatchableQueueableCommand<Void, Void> getSetIntroCommand(String intro) {
        // The key must equal PROPERTY_INTRO, because the named command reads its argument under
        // that name. A null intro is stored as a null value.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(PROPERTY_INTRO, intro);
        // The command type string and the method name identify the handler, so they must stay in
        // step with its registration.
        return new BatchableQueueableCommand<Void, Void>(this, 
                    "n4.metacompany.organizationprofiles.commands.SetTeamProfileIntroCommand", 
                    PersistenceOperation.OTHER, "setTeamProfileIntro", 
                    true, parameters);
    }

    /**
     * Create command for "SetPhilosophy" method call.
     * @param philosophy The team composition and core business philosophy of a company or organization.
     * @return The QueueableCommand for the custom method call.
    */
    public BatchableQueueableCommand<Void, Void> getSetPhilosophyCommand(String philosophy) {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(PROPERTY_PHILOSOPHY, philosophy);
        return new BatchableQueueableCommand<Void, Void>(this, 
                    "n4.metacompany.organizationprofiles.commands.SetTeamProfilePhilosophyCommand", 
                    PersistenceOperation.OTHER, "setTeamProfilePhilosophy", 
                    true, parameters);
    }

    /**
     * Create command for "AddFounders" method call.
     * @param founders Team founders of a company.
     * @return The QueueableCommand for the merge method call.
    */
    public BatchableQueueableCommand<Void, Void> getAddFoundersCommand(
                DataList<PositionedItems<IDORef<IndividualContact, ProfessionalIdentity>>> founders) {
        // Add commands pass the positioned references under the property name. Remove commands
        // pass ids under "ids", and move commands pass positions under "positions".
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(PROPERTY_FOUNDERS, founders);
        BatchableQueueableCommand<Void, Void> command = 
            new BatchableQueueableCommand<Void, Void>(this, 
                    "n4.metacompany.organizationprofiles.commands.AddTeamProfileFoundersCommand", 
                    PersistenceOperation.OTHER, "addTeamProfileFounders", 
                    true, parameters);
        // The list given to the command is also attached as the apply parameter, so both carry the
        // same instance.
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(
    			128, null, founders) });
        return command;
    }

    /**
     * Create command for "RemoveFounders" method call.
     * @param founders Team founders of a company.
     * @return The QueueableCommand for the remove method call.
    */
    public BatchableQueueableCommand<Void, Void> getRemoveFoundersCommand(
                DataList<String> founders) {
        // Removal is keyed by id strings, not by references.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("ids", founders);
        BatchableQueueableCommand<Void, Void> command = 
            new BatchableQueueableCommand<Void, Void>(this, 
                    "n4.metacompany.organizationprofiles.commands.RemoveTeamProfileFoundersCommand", 
                    PersistenceOperation.OTHER, "removeTeamProfileFounders", 
                    true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(
    			128, null, founders) });
        return command;
    }

    /**
     * Create command for "MoveFounders" method call.
     * @param founders Team founders of a company.
     * @return The QueueableCommand for the move method call.
    */
    public BatchableQueueableCommand<Void, Void> getMoveFoundersCommand(
                DataList<PositionedItems<String>> founders) {
        // A move sends positioned ids only. The referenced objects stay as they are.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("positions", founders);
        BatchableQueueableCommand<Void, Void> command = 
            new BatchableQueueableCommand<Void, Void>(this, 
                    "n4.metacompany.organizationprofiles.commands.MoveTeamProfileFoundersCommand", 
                    PersistenceOperation.OTHER, "moveTeamProfileFounders", 
                    true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(
    			128, null, founders) });
        return command;
    }

    /**
     * Create command for "AddLeaders" method call.
     * @param leaders Defines leading team member.
     * @return The QueueableCommand for the merge method call.
    */
    public BatchableQueueableCommand<Void, Void> getAddLeadersCommand(
                DataList<PositionedItems<IDORef<IndividualContact, ProfessionalIdentity>>> leaders) {
        // Built the same way as the founders commands, with the leaders property name and handler
        // names.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(PROPERTY_LEADERS, leaders);
        BatchableQueueableCommand<Void, Void> command = 
            new BatchableQueueableCommand<Void, Void>(this, 
                    "n4.metacompany.organizationprofiles.commands.AddTeamProfileLeadersCommand", 
                    PersistenceOperation.OTHER, "addTeamProfileLeaders", 
                    true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(
    			128, null, leaders) });
        return command;
    }

    /**
     * Create command for "RemoveLeaders" method call.
     * @param leaders Defines leading team member.
     * @return The QueueableCommand for the remove method call.
    */
    public BatchableQueueableCommand<Void, Void> getRemoveLeadersCommand(
                DataList<String> leaders) {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("ids", leaders);
        BatchableQueueableCommand<Void, Void> command = 
            new BatchableQueueableCommand<Void, Void>(this, 
                    "n4.metacompany.organizationprofiles.commands.RemoveTeamProfileLeadersCommand", 
                    PersistenceOperation.OTHER, "removeTeamProfileLeaders", 
                    true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(
    			128, null, leaders) });
        return command;
    }

    /**
     * Create command for "MoveLeaders" method call.
     * @param leaders Defines leading team member.
     * @return The QueueableCommand for the move method call.
    */
    public BatchableQueueableCommand<Void, Void> getMoveLeadersCommand(
                DataList<PositionedItems<String>> leaders) {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("positions", leaders);
        BatchableQueueableCommand<Void, Void> command = 
            new BatchableQueueableCommand<Void, Void>(this, 
                    "n4.metacompany.organizationprofiles.commands.MoveTeamProfileLeadersCommand", 
                    PersistenceOperation.OTHER, "moveTeamProfileLeaders", 
                    true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(
    			128, null, leaders) });
        return command;
    }

    /**
     * Create command for "AddMembers" method call.
     * @param members Defines other team member.
     * @return The QueueableCommand for the merge method call.
    */
    public BatchableQueueableCommand<Void, Void> getAddMembersCommand(
                DataList<PositionedItems<IDORef<IndividualContact, ProfessionalIdentity>>> members) {
        // Built the same way as the founders commands, with the members property name and handler
        // names.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(PROPERTY_MEMBERS, members);
        BatchableQueueableCommand<Void, Void> command = 
            new BatchableQueueableCommand<Void, Void>(this, 
                    "n4.metacompany.organizationprofiles.commands.AddTeamProfileMembersCommand", 
                    PersistenceOperation.OTHER, "addTeamProfileMembers", 
                    true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(
    			128, null, members) });
        return command;
    }

    /**
     * Create command for "RemoveMembers" method call.
     * @param members Defines other team member.
     * @return The QueueableCommand for the remove method call.
    */
    public BatchableQueueableCommand<Void, Void> getRemoveMembersCommand(
                DataList<String> members) {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("ids", members);
        BatchableQueueableCommand<Void, Void> command = 
            new BatchableQueueableCommand<Void, Void>(this, 
                    "n4.metacompany.organizationprofiles.commands.RemoveTeamProfileMembersCommand", 
                    PersistenceOperation.OTHER, "removeTeamProfileMembers", 
                    true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(
    			128, null, members) });
        return command;
    }

    /**
     * Create command for "MoveMembers" method call.
     * @param members Defines other team member.
     * @return The QueueableCommand for the move method call.
    */
    public BatchableQueueableCommand<Void, Void> getMoveMembersCommand(
                DataList<PositionedItems<String>> members) {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("positions", members);
        BatchableQueueableCommand<Void, Void> command = 
            new BatchableQueueableCommand<Void, Void>(this, 
                    "n4.metacompany.organizationprofiles.commands.MoveTeamProfileMembersCommand", 
                    PersistenceOperation.OTHER, "moveTeamProfileMembers", 
                    true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(
    			128, null, members) });
        return command;
    }

    /**
     * Returns a TeamProfileDORef representing this object.
     * @param reduced true to create the reference without display infos
     * @return The reference to this object.
    */
    @Override
    public IDORef<? extends PersistableDataObject, TeamProfile> getDOReference(boolean reduced) {
        return _getDOReference(TeamProfileDORef.class, reduced);
    }

    /**
     * Returns a TeamProfileDORef representing this object.
     * @param reduced true to create the reference without display infos
     * @return The reference to this object.
    */
    public TeamProfileDORef getTeamProfileDOReference(boolean reduced) {
        // The cast relies on _getDOReference returning an instance of the class it is given, which
        // here is TeamProfileDORef.
        return (TeamProfileDORef) _getDOReference(TeamProfileDORef.class, reduced);
    }

    /**
     * Serializes all properties into the given api object.
     * 
     * @param serializer The api object to serialize the data.
     * @throws IOException On serialization errors.
    */
    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        // The collections are always written, even when empty. Null strings are left out, and the
        // deserialization constructor turns a missing key back into null, so a round trip keeps
        // the same state.
        serializer.serializeValue(PROPERTY_FOUNDERS, m_founders);
        // The field is read once into a local, so the null check and the written value refer to
        // the same string.
        String intro = m_intro;
        if (intro != null) {
            serializer.serializeValue(PROPERTY_INTRO, intro);
        }
        serializer.serializeValue(PROPERTY_LEADERS, m_leaders);
        serializer.serializeValue(PROPERTY_MEMBERS, m_members);
        String philosophy = m_philosophy;
        if (philosophy != null) {
            serializer.serializeValue(PROPERTY_PHILOSOPHY, philosophy);
        }
        // Inherited properties are written after this class's own properties.
        super.serializeToNFON(serializer);
    }
    
    /**
     * Serializes this object to a NFON result, preceded by its type
     * information.
     * 
     * @param serializer The api object to serialize the data.
     * @throws IOException On serialization errors.
    */
    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // The type tag is written before any property. The name must match the type this profile
        // is registered under for reading.
        serializer.serializeValue("@type", "n4.metacompany.organizationprofiles.TeamProfile");
        serializeToNFON(serializer);
    }

    /**
     * Setup the default values of all properties.
    */
    private final void _setupPropertyDefaults() {
    }
    
    /**
     * Returns the package free typename: organizationprofiles_teamprofile.
     * 
     * @return Always organizationprofiles_teamprofile.
    */
    @Override
    protected String getTypeShortName() {
        // This fixed name identifies the type without its package, so changing it affects
        // everything keyed on it.
        return "organizationprofiles_teamprofile";
    }

}
