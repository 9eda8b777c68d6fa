/*
 * Holds ticket workflow settings as a custom data object: nine nullable Boolean approval switches,
 * two nullable step-required switches and a nested OrgObjectDefaults. Values arrive through a
 * map-consuming constructor, a copy constructor or the setters, and each setter routes its write
 * through checkAndSetChangedValue. A lambda listener forwards change events whose selector is not
 * a "pdo" one into a PersistingEditSet, which both non-copy constructors create before registering
 * it. attributesEquals drives both strict and loose equality, and serializeToNFON writes only the
 * fields that are non-null. The two public commands delegate to protected Impl methods, which in
 * this class return failed promises.
 */
package com.n4.framework.cdo.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.metacompany.settings.OrgObjectDefaults;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.IgnoreFor;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.model.persistence.ChangeApplyToEvent;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public abstract class TicketSettingsCDO_gen extends CustomDataObject implements SupportsNFON{

   /**
    * Each name is used in three places: as the key removed in the map constructor, as the property
    * name handed to checkAndSetChangedValue, and as the NFON key in serializeToNFON. Renaming one
    * changes all three at once, so existing maps and serialized data using the old key would no
    * longer be read into that field.
    */
   protected static final String PROPERTY_APPROVALFORAPPROVEASSIGNMENT = "approvalForApproveAssignment";
   protected static final String PROPERTY_APPROVALFORASSIGNREASSIGN = "approvalForAssignReassign";
   protected static final String PROPERTY_APPROVALFORCLOSETICKET = "approvalForCloseTicket";
   protected static final String PROPERTY_APPROVALFORFAILTICKETVERIFICATION = "approvalForFailTicketVerification";
   protected static final String PROPERTY_APPROVALFORREOPENTICKET = "approvalForReopenTicket";
   protected static final String PROPERTY_APPROVALFORRESOLVETICKET = "approvalForResolveTicket";
   protected static final String PROPERTY_APPROVALFORSETTICKETDUEDATE = "approvalForSetTicketDueDate";
   protected static final String PROPERTY_APPROVALFORSETTICKETRESPONSIBLECONTACT = "approvalForSetTicketResponsibleContact";
   protected static final String PROPERTY_APPROVALFORSTARTTICKET = "approvalForStartTicket";
   protected static final String PROPERTY_DEFAULTS = "defaults";
   protected static final String PROPERTY_REQUIRESCLOSING = "requiresClosing";
   protected static final String PROPERTY_REQUIRESVERIFICATION = "requiresVerification";

    /**
     * The listener and the edit set are transient, so Java serialization carries only the value
     * fields. Changing this number makes streams written with the old number unreadable.
     */
    private static final long serialVersionUID = 20170622175522320L;

    /**
     * @exclude
     */
    protected transient final ChangeListener m_pdoChangeFilter4EditSet = (event) ->
    {
        // Only ChangeEvent instances are considered; other event types are ignored. The listener
        // runs after construction, when m_editSet has already been assigned by the map constructor
        // or the no-arg constructor.
        if (event instanceof ChangeEvent)
        {
            ChangeEvent changeEvent = (ChangeEvent)event;
            // A non-null selector is needed, and it must not start with "pdo.". A
            // ChangeApplyToEvent whose selector is exactly "pdo" is also dropped. For example,
            // "requiresClosing" is forwarded, "pdo.x" is dropped, a ChangeApplyToEvent with "pdo"
            // is dropped, and a plain ChangeEvent with "pdo" is forwarded.
            if (changeEvent.selector!=null && (!changeEvent.selector.startsWith("pdo.") && (!(changeEvent instanceof ChangeApplyToEvent) || !"pdo".equals(changeEvent.selector))))
            {
                // The original event object, not the cast, is passed on, so the edit set sees the
                // event exactly as fired.
                this.m_editSet.onChanged(event);
            }
        }
    };

    /**
     * This edit set receives the filtered change events. It is assigned in the no-arg and map
     * constructors, and because it is transient it is not restored by Java deserialization.
     */
    @IgnoreFor(1)
    protected transient PersistingEditSet m_editSet;

    /**
     * Every value field is a nullable wrapper, and null means "not set". The map constructor never
     * assigns null, serializeToNFON skips null, and callers that unbox a getter result must handle
     * null first.
     */
    @NFON_READ
    private Boolean m_approvalForApproveAssignment;
    @NFON_READ
    private Boolean m_approvalForAssignReassign;
    @NFON_READ
    private Boolean m_approvalForCloseTicket;
    @NFON_READ
    private Boolean m_approvalForFailTicketVerification;
    @NFON_READ
    private Boolean m_approvalForReopenTicket;
    @NFON_READ
    private Boolean m_approvalForResolveTicket;
    @NFON_READ
    private Boolean m_approvalForSetTicketDueDate;
    @NFON_READ
    private Boolean m_approvalForSetTicketResponsibleContact;
    @NFON_READ
    private Boolean m_approvalForStartTicket;
    /**
     * This is the only field that is not a Boolean and the only one without a setter. It is filled
     * by the map or copy constructor, passed to checkForObserving when observing changes, and
     * cloned with N4Object.cloneCopy when copying.
     */
    @NFON_READ
    private OrgObjectDefaults m_defaults;
    @NFON_READ
    private Boolean m_requiresClosing;
    @NFON_READ
    private Boolean m_requiresVerification;

    /**
     * The edit set is created before the filter listener is registered, because that listener
     * writes into m_editSet the moment any event reaches it.
     */
    protected TicketSettingsCDO_gen() {
        m_editSet = new PersistingEditSet();
        // observe changes em. set ff. on...
        observe(true);
        addChangeListener(m_pdoChangeFilter4EditSet);
        // The object is registered as its own listener after the filter, so the filter comes first
        // in registration order.
        addChangeListener(this);
    }

    /**
     * Boolean values are immutable, so assigning the references directly is enough; only the
     * nested defaults goes through cloneCopy. The mode is passed on unchanged to both super and
     * cloneCopy.
     */
    protected TicketSettingsCDO_gen(TicketSettingsCDO_gen source, int mode) {
        super(source, mode);
        m_approvalForApproveAssignment = source.m_approvalForApproveAssignment;
        m_approvalForAssignReassign = source.m_approvalForAssignReassign;
        m_approvalForCloseTicket = source.m_approvalForCloseTicket;
        m_approvalForFailTicketVerification = source.m_approvalForFailTicketVerification;
        m_approvalForReopenTicket = source.m_approvalForReopenTicket;
        m_approvalForResolveTicket = source.m_approvalForResolveTicket;
        m_approvalForSetTicketDueDate = source.m_approvalForSetTicketDueDate;
        m_approvalForSetTicketResponsibleContact = source.m_approvalForSetTicketResponsibleContact;
        m_approvalForStartTicket = source.m_approvalForStartTicket;
        m_defaults = N4Object.cloneCopy(source.m_defaults, mode);
        m_requiresClosing = source.m_requiresClosing;
        m_requiresVerification = source.m_requiresVerification;
    }

    /**
     * The caller's map is changed: super first sees the full map, then each known key is removed
     * here. Afterwards only keys this class does not handle remain. A value of the wrong type,
     * such as the String "true" for a Boolean key, throws ClassCastException at its cast.
     */
    public TicketSettingsCDO_gen(Map<String, Object> dataObjectAsMap)
    {
        super(dataObjectAsMap);

        // An empty map skips all lookups, leaves every field null, and still goes on to set up the
        // edit set and listeners below.
        if (!dataObjectAsMap.isEmpty()) {
            // remove both reads the entry and consumes it. A key that is missing or maps to null
            // leaves the field null.
            Object pdoValue = dataObjectAsMap.remove(PROPERTY_APPROVALFORAPPROVEASSIGNMENT);
            if (pdoValue != null) {
                // What checkProperty returns is stored, with null passed as the old value, so the
                // checked result rather than the raw map value ends up in the field.
                this.m_approvalForApproveAssignment = checkProperty(PROPERTY_APPROVALFORAPPROVEASSIGNMENT, null, (Boolean)pdoValue);
            }
            pdoValue = dataObjectAsMap.remove(PROPERTY_APPROVALFORASSIGNREASSIGN);
            if (pdoValue != null) {
                this.m_approvalForAssignReassign = checkProperty(PROPERTY_APPROVALFORASSIGNREASSIGN, null, (Boolean)pdoValue);
            }
            pdoValue = dataObjectAsMap.remove(PROPERTY_APPROVALFORCLOSETICKET);
            if (pdoValue != null) {
                this.m_approvalForCloseTicket = checkProperty(PROPERTY_APPROVALFORCLOSETICKET, null, (Boolean)pdoValue);
            }
            pdoValue = dataObjectAsMap.remove(PROPERTY_APPROVALFORFAILTICKETVERIFICATION);
            if (pdoValue != null) {
                this.m_approvalForFailTicketVerification = checkProperty(PROPERTY_APPROVALFORFAILTICKETVERIFICATION, null, (Boolean)pdoValue);
            }
            pdoValue = dataObjectAsMap.remove(PROPERTY_APPROVALFORREOPENTICKET);
            if (pdoValue != null) {
                this.m_approvalForReopenTicket = checkProperty(PROPERTY_APPROVALFORREOPENTICKET, null, (Boolean)pdoValue);
            }
            pdoValue = dataObjectAsMap.remove(PROPERTY_APPROVALFORRESOLVETICKET);
            if (pdoValue != null) {
                this.m_approvalForResolveTicket = checkProperty(PROPERTY_APPROVALFORRESOLVETICKET, null, (Boolean)pdoValue);
            }
            pdoValue = dataObjectAsMap.remove(PROPERTY_APPROVALFORSETTICKETDUEDATE);
            if (pdoValue != null) {
                this.m_approvalForSetTicketDueDate = checkProperty(PROPERTY_APPROVALFORSETTICKETDUEDATE, null, (Boolean)pdoValue);
            }
            pdoValue = dataObjectAsMap.remove(PROPERTY_APPROVALFORSETTICKETRESPONSIBLECONTACT);
            if (pdoValue != null) {
                this.m_approvalForSetTicketResponsibleContact = checkProperty(PROPERTY_APPROVALFORSETTICKETRESPONSIBLECONTACT, null, (Boolean)pdoValue);
            }
            pdoValue = dataObjectAsMap.remove(PROPERTY_APPROVALFORSTARTTICKET);
            if (pdoValue != null) {
                this.m_approvalForStartTicket = checkProperty(PROPERTY_APPROVALFORSTARTTICKET, null, (Boolean)pdoValue);
            }
            pdoValue = dataObjectAsMap.remove(PROPERTY_DEFAULTS);
            if (pdoValue != null) {
                // The defaults entry must already be an OrgObjectDefaults instance; no conversion
                // from a nested map happens here.
                this.m_defaults = checkProperty(PROPERTY_DEFAULTS, null, (OrgObjectDefaults)pdoValue);
            }
            pdoValue = dataObjectAsMap.remove(PROPERTY_REQUIRESCLOSING);
            if (pdoValue != null) {
                this.m_requiresClosing = checkProperty(PROPERTY_REQUIRESCLOSING, null, (Boolean)pdoValue);
            }
            pdoValue = dataObjectAsMap.remove(PROPERTY_REQUIRESVERIFICATION);
            if (pdoValue != null) {
                this.m_requiresVerification = checkProperty(PROPERTY_REQUIRESVERIFICATION, null, (Boolean)pdoValue);
            }
        }

        // Listeners are registered only after all fields are loaded, so nothing that happens
        // during loading can reach the edit set. Only later changes are forwarded to it.
        m_editSet = new PersistingEditSet();
        // observe changes em. set ff. on...
        observe(true);
        addChangeListener(m_pdoChangeFilter4EditSet);
        addChangeListener(this);
    }

    /**
     * Identity returns true at once. Otherwise the argument must be a TicketSettingsCDO, so any
     * other subclass of this base compares unequal, and then every attribute is compared in strict
     * mode.
     */
    @Override
    public boolean strictEquals(Object value) {
        if (this == value)
        {
            return true;
        }
        if (value != null && value instanceof TicketSettingsCDO) {
            return attributesEquals((TicketSettingsCDO)value, true);
        } else {
            return false;
        }
    }

    /**
     * Follows the same path as strictEquals but passes strict=false. What counts as loosely equal
     * for each field is decided by CompareHelper.strictOrLooseEquals.
     */
    @Override
    public boolean looseEquals(Object value) {
        if (this == value)
        {
            return true;
        }
        if (value != null && value instanceof TicketSettingsCDO) {
            return attributesEquals((TicketSettingsCDO)value, false);
        } else {
            return false;
        }
    }

    /**
     * Fields are checked in declaration order, and the method returns false at the first mismatch.
     * For example, two objects that differ only in requiresVerification pass eleven checks, fail
     * at the last one and never reach super. Only when all twelve match are the inherited
     * attributes compared.
     */
    protected boolean attributesEquals(TicketSettingsCDO_gen other, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_approvalForApproveAssignment, other.m_approvalForApproveAssignment, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_approvalForAssignReassign, other.m_approvalForAssignReassign, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_approvalForCloseTicket, other.m_approvalForCloseTicket, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_approvalForFailTicketVerification, other.m_approvalForFailTicketVerification, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_approvalForReopenTicket, other.m_approvalForReopenTicket, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_approvalForResolveTicket, other.m_approvalForResolveTicket, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_approvalForSetTicketDueDate, other.m_approvalForSetTicketDueDate, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_approvalForSetTicketResponsibleContact, other.m_approvalForSetTicketResponsibleContact, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_approvalForStartTicket, other.m_approvalForStartTicket, strict)) {
            return false;
        }
        // The nested defaults is compared through the same helper and strict flag rather than by
        // reference.
        if (!CompareHelper.strictOrLooseEquals(m_defaults, other.m_defaults, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_requiresClosing, other.m_requiresClosing, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_requiresVerification, other.m_requiresVerification, strict)) {
            return false;
        }
        // Inherited attributes are compared last, so this returns true only when both this class's
        // fields and the superclass's agree.
        return super.attributesEquals(other, strict);
    }

    /**
     * Determines an approval needed for approving a dispatch assignment. If true then an approval for "approve assigment" is needed.
     */
    public void setApprovalForApproveAssignment(Boolean approvalForApproveAssignment) {
        // The setter does not assign the field itself; the field changes only if
        // checkAndSetChangedValue invokes the lambda. The old value is read before the call and
        // passed along with the property name. Passing null is allowed and resets the field to
        // unset.
        checkAndSetChangedValue(PROPERTY_APPROVALFORAPPROVEASSIGNMENT, m_approvalForApproveAssignment, approvalForApproveAssignment,
                (theArgToSet) -> m_approvalForApproveAssignment = theArgToSet);
    }

    /**
     * Determines an approval needed for approving a dispatch assignment. If true then an approval for "approve assigment" is needed.
     */
    public Boolean getApprovalForApproveAssignment() {
        // May return null when the value was never set. Unboxing it straight into a boolean would
        // throw NullPointerException.
        return m_approvalForApproveAssignment;
    }

    /**
     * Determines an approval needed for assigning and reassigning. If true then an approval for "assign and reassign" is needed.
     */
    public void setApprovalForAssignReassign(Boolean approvalForAssignReassign) {
        // Same write path as the other setters: property name, current value, new value, and a
        // lambda that performs the assignment.
        checkAndSetChangedValue(PROPERTY_APPROVALFORASSIGNREASSIGN, m_approvalForAssignReassign, approvalForAssignReassign,
                (theArgToSet) -> m_approvalForAssignReassign = theArgToSet);
    }

    /**
     * Determines an approval needed for assigning and reassigning. If true then an approval for "assign and reassign" is needed.
     */
    public Boolean getApprovalForAssignReassign() {
        return m_approvalForAssignReassign;
    }

    /**
     * Determines an approval needed for closing. If true then an approval for closing is needed.
     */
    public void setApprovalForCloseTicket(Boolean approvalForCloseTicket) {
        // The field is written only through the lambda handed to checkAndSetChangedValue.
        checkAndSetChangedValue(PROPERTY_APPROVALFORCLOSETICKET, m_approvalForCloseTicket, approvalForCloseTicket,
                (theArgToSet) -> m_approvalForCloseTicket = theArgToSet);
    }

    /**
     * Determines an approval needed for closing. If true then an approval for closing is needed.
     */
    public Boolean getApprovalForCloseTicket() {
        // Returns null when unset, so callers decide what an unset value means.
        return m_approvalForCloseTicket;
    }

    /**
     * Determines an approval needed for a failed verification step. If true then an approval for "fail verification" is needed.
     */
    public void setApprovalForFailTicketVerification(Boolean approvalForFailTicketVerification) {
        // The field is written only through the lambda handed to checkAndSetChangedValue.
        checkAndSetChangedValue(PROPERTY_APPROVALFORFAILTICKETVERIFICATION, m_approvalForFailTicketVerification, approvalForFailTicketVerification,
                (theArgToSet) -> m_approvalForFailTicketVerification = theArgToSet);
    }

    /**
     * Determines an approval needed for a failed verification step. If true then an approval for "fail verification" is needed.
     */
    public Boolean getApprovalForFailTicketVerification() {
        return m_approvalForFailTicketVerification;
    }

    /**
     * Determines an approval needed for reopening. If true then an approval for "reopen" is needed.
     */
    public void setApprovalForReopenTicket(Boolean approvalForReopenTicket) {
        // The field is written only through the lambda handed to checkAndSetChangedValue.
        checkAndSetChangedValue(PROPERTY_APPROVALFORREOPENTICKET, m_approvalForReopenTicket, approvalForReopenTicket,
                (theArgToSet) -> m_approvalForReopenTicket = theArgToSet);
    }

    /**
     * Determines an approval needed for reopening. If true then an approval for "reopen" is needed.
     */
    public Boolean getApprovalForReopenTicket() {
        return m_approvalForReopenTicket;
    }

    /**
     * Determines an approval needed for resolving a ticket. If true then an approval for "resolve" is needed.
     */
    public void setApprovalForResolveTicket(Boolean approvalForResolveTicket) {
        // The field is written only through the lambda handed to checkAndSetChangedValue.
        checkAndSetChangedValue(PROPERTY_APPROVALFORRESOLVETICKET, m_approvalForResolveTicket, approvalForResolveTicket,
                (theArgToSet) -> m_approvalForResolveTicket = theArgToSet);
    }

    /**
     * Determines an approval needed for resolving a ticket. If true then an approval for "resolve" is needed.
     */
    public Boolean getApprovalForResolveTicket() {
        return m_approvalForResolveTicket;
    }

    /**
     * Determines an approval needed for setting the due date. If true then an approval for "set due date" is needed.
     */
    public void setApprovalForSetTicketDueDate(Boolean approvalForSetTicketDueDate) {
        // The field is written only through the lambda handed to checkAndSetChangedValue.
        checkAndSetChangedValue(PROPERTY_APPROVALFORSETTICKETDUEDATE, m_approvalForSetTicketDueDate, approvalForSetTicketDueDate,
                (theArgToSet) -> m_approvalForSetTicketDueDate = theArgToSet);
    }

    /**
     * Determines an approval needed for setting the due date. If true then an approval for "set due date" is needed.
     */
    public Boolean getApprovalForSetTicketDueDate() {
        return m_approvalForSetTicketDueDate;
    }

    /**
     * Determines an approval needed for setting the responsible contact. If true then an approval for "set responsible contact" is needed.
     */
    public void setApprovalForSetTicketResponsibleContact(Boolean approvalForSetTicketResponsibleContact) {
        // The field is written only through the lambda handed to checkAndSetChangedValue.
        checkAndSetChangedValue(PROPERTY_APPROVALFORSETTICKETRESPONSIBLECONTACT, m_approvalForSetTicketResponsibleContact, approvalForSetTicketResponsibleContact,
                (theArgToSet) -> m_approvalForSetTicketResponsibleContact = theArgToSet);
    }

    /**
     * Determines an approval needed for setting the responsible contact. If true then an approval for "set responsible contact" is needed.
     */
    public Boolean getApprovalForSetTicketResponsibleContact() {
        return m_approvalForSetTicketResponsibleContact;
    }

    /**
     * Determines an approval needed for starting (i.e., start working). If true then an approval for "start" is needed.
     */
    public void setApprovalForStartTicket(Boolean approvalForStartTicket) {
        // The field is written only through the lambda handed to checkAndSetChangedValue.
        checkAndSetChangedValue(PROPERTY_APPROVALFORSTARTTICKET, m_approvalForStartTicket, approvalForStartTicket,
                (theArgToSet) -> m_approvalForStartTicket = theArgToSet);
    }

    /**
     * Determines an approval needed for starting (i.e., start working). If true then an approval for "start" is needed.
     */
    public Boolean getApprovalForStartTicket() {
        return m_approvalForStartTicket;
    }

    /**
     * There is no matching setter, so this value is set only through the map or copy constructor.
     * The stored instance itself is returned, not a clone.
     */
    public OrgObjectDefaults getDefaults() {
        return m_defaults;
    }

    /**
     * Determines that closing step is required.
     */
    public void setRequiresClosing(Boolean requiresClosing) {
        // The field is written only through the lambda handed to checkAndSetChangedValue.
        checkAndSetChangedValue(PROPERTY_REQUIRESCLOSING, m_requiresClosing, requiresClosing,
                (theArgToSet) -> m_requiresClosing = theArgToSet);
    }

    /**
     * Determines that closing step is required.
     */
    public Boolean getRequiresClosing() {
        return m_requiresClosing;
    }

    /**
     * Determines that verification step is required.
     */
    public void setRequiresVerification(Boolean requiresVerification) {
        // The field is written only through the lambda handed to checkAndSetChangedValue.
        checkAndSetChangedValue(PROPERTY_REQUIRESVERIFICATION, m_requiresVerification, requiresVerification,
                (theArgToSet) -> m_requiresVerification = theArgToSet);
    }

    /**
     * Determines that verification step is required.
     */
    public Boolean getRequiresVerification() {
        return m_requiresVerification;
    }



    // ------------------------------------------------------------------------
    // child handling
    // ------------------------------------------------------------------------

    /**
     * @exclude
     */
    @Override
    protected void observingChanged(boolean observing) {
        // The observing state is passed to the nested defaults under its property name before
        // super handles the inherited children. The Boolean fields have no children, so defaults
        // is the only one passed here.
        checkForObserving(observing, PROPERTY_DEFAULTS, m_defaults);
        super.observingChanged(observing);
    }

    /**
     * Returns some default values.
     */
    protected Promise<TicketSettingsCDO, CDOCommandError> cmdGetDefaultsImpl() {
        // In this class the result is always a failed promise carrying a CDOCommandError, so
        // cmdGetDefaults fails unless a subclass overrides this method.
        return Promise.failure(new CDOCommandError("not implemented yet"));
    }

    /**
     * Writes the ticket settings into persistent state.
     */
    protected Promise<TicketSettingsCDO, CDOCommandError> cmdPersistImpl() {
        // In this class the result is always a failed promise carrying a CDOCommandError, so
        // cmdPersist fails unless a subclass overrides this method.
        return Promise.failure(new CDOCommandError("not implemented yet"));
    }

    /**
     *
     * Returns some default values.
     */
    public Promise<TicketSettingsCDO, CDOCommandError> cmdGetDefaults() {
        // This public entry only delegates, so behaviour is changed by overriding the protected
        // Impl method while callers keep using this method.
        return cmdGetDefaultsImpl();
    }

    /**
     *
     * Writes the ticket settings into persistent state.
     */
    public Promise<TicketSettingsCDO, CDOCommandError> cmdPersist() {
        // Delegates to cmdPersistImpl, and the returned promise is passed back to the caller
        // unchanged.
        return cmdPersistImpl();
    }
    // ------------------------------------------------------------------------
    // serialization handling
    // ------------------------------------------------------------------------

    /**
     * @exclude
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        // Each field is copied into a local and written only if it is non-null, so unset values
        // are left out of the output entirely. Reading the output back through the map constructor
        // then leaves those fields null again.
        Boolean approvalForApproveAssignment = m_approvalForApproveAssignment;
        if (approvalForApproveAssignment!=null)
             serializer.serializeValue(PROPERTY_APPROVALFORAPPROVEASSIGNMENT, approvalForApproveAssignment);
        Boolean approvalForAssignReassign = m_approvalForAssignReassign;
        if (approvalForAssignReassign!=null)
             serializer.serializeValue(PROPERTY_APPROVALFORASSIGNREASSIGN, approvalForAssignReassign);
        Boolean approvalForCloseTicket = m_approvalForCloseTicket;
        if (approvalForCloseTicket!=null)
             serializer.serializeValue(PROPERTY_APPROVALFORCLOSETICKET, approvalForCloseTicket);
        Boolean approvalForFailTicketVerification = m_approvalForFailTicketVerification;
        if (approvalForFailTicketVerification!=null)
             serializer.serializeValue(PROPERTY_APPROVALFORFAILTICKETVERIFICATION, approvalForFailTicketVerification);
        Boolean approvalForReopenTicket = m_approvalForReopenTicket;
        if (approvalForReopenTicket!=null)
             serializer.serializeValue(PROPERTY_APPROVALFORREOPENTICKET, approvalForReopenTicket);
        Boolean approvalForResolveTicket = m_approvalForResolveTicket;
        if (approvalForResolveTicket!=null)
             serializer.serializeValue(PROPERTY_APPROVALFORRESOLVETICKET, approvalForResolveTicket);
        Boolean approvalForSetTicketDueDate = m_approvalForSetTicketDueDate;
        if (approvalForSetTicketDueDate!=null)
             serializer.serializeValue(PROPERTY_APPROVALFORSETTICKETDUEDATE, approvalForSetTicketDueDate);
        Boolean approvalForSetTicketResponsibleContact = m_approvalForSetTicketResponsibleContact;
        if (approvalForSetTicketResponsibleContact!=null)
             serializer.serializeValue(PROPERTY_APPROVALFORSETTICKETRESPONSIBLECONTACT, approvalForSetTicketResponsibleContact);
        Boolean approvalForStartTicket = m_approvalForStartTicket;
        if (approvalForStartTicket!=null)
             serializer.serializeValue(PROPERTY_APPROVALFORSTARTTICKET, approvalForStartTicket);
        // The nested defaults is written as a single value under its property key, and only when
        // present.
        OrgObjectDefaults defaults = m_defaults;
        if (defaults!=null)
             serializer.serializeValue(PROPERTY_DEFAULTS, defaults);
        Boolean requiresClosing = m_requiresClosing;
        if (requiresClosing!=null)
             serializer.serializeValue(PROPERTY_REQUIRESCLOSING, requiresClosing);
        Boolean requiresVerification = m_requiresVerification;
        if (requiresVerification!=null)
             serializer.serializeValue(PROPERTY_REQUIRESVERIFICATION, requiresVerification);
        // Inherited properties are written after this class's twelve fields, so they come last in
        // the output.
        super.serializeToNFON(serializer);
    }
}
