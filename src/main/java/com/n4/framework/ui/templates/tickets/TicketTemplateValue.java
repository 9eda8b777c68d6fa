package com.n4.framework.ui.templates.tickets;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.ProgressIndicatorType;
import com.n4.framework.metacompany.jobs.ProgressPace;
import com.n4.framework.metacompany.jobs.RiskStatus;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * <p>Holds information about a ticket.</p>
 */
@SuppressWarnings("unused")
public class TicketTemplateValue extends TemplateValue implements SupportsNFON, Serializable {

    /**
     * Part of the Java serialization contract. Changing it makes previously serialized instances
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 20170405132224780L;

    /**
     * <p>Id of the contact the ticket is assigned to, i.e. {@link com.n4.framework.metacompany.contacts.IndividualContact}.</p>
     */
    public PDORef<IndividualContact> getAssignedTo() {
        return m_assignedTo;
    }

    /**
     * <p>String representation of the assignee.</p>
     */
    public String getAssignee() {
        return m_assignee;
    }

    /**
     * <p>Channel of the ticket.</p>
     */
    public String getChannel() {
        return m_channel;
    }

    /**
     * <p>Date of the ticket.</p>
     */
    public String getDate() {
        // Dates and times are held as strings; this class does no parsing or validation of them.
        return m_date;
    }

    /**
     * <p>Date prefix hint.</p>
     */
    public String getDatePrefix() {
        return m_datePrefix;
    }

    /**
     * <p>Id of the object the ticket belongs to.</p>
     */
    public PDORef<? extends PersistableDataObject> getDependencyFor() {
        return m_dependencyFor;
    }

    /**
     * <p>Estimated time for the ticket.</p>
     */
    public String getEstimatedTime() {
        return m_estimatedTime;
    }

    /**
     * <p>Icon type identifier.</p>
     */
    public String getIconIdentifier() {
        return m_iconIdentifier;
    }

    /**
     * <p>Human-readable identifier for this ticket.</p>
     */
    public String getIdentifier() {
        return m_identifier;
    }

    /**
     * <p>Name of the ticket.</p>
     */
    public String getName() {
        return m_name;
    }

    /**
     * <p>Planned execution date of the ticket.</p>
     */
    public String getPlannedExecution() {
        return m_plannedExecution;
    }

    /**
     * <p>A status value which flags whether the progress is ok, warns, ...</p>
     */
    public Status<ProgressIndicatorType> getProgressIndicator() {
        return m_progressIndicator;
    }

    /**
     * <p>A status value which flags whether pace is ok or accelerated or decelerated.</p>
     */
    public Status<ProgressPace> getProgressPace() {
        return m_progressPace;
    }

    /**
     * <p>A contact reference to the contact which reported the ticket. Not defined, if not known.</p>
     */
    public ContactRef getReportedBy() {
        return m_reportedBy;
    }

    /**
     * <p>Date/Time the ticket was reported.</p>
     */
    public String getReportedOn() {
        return m_reportedOn;
    }

    /**
     * <p>Risk indicator, not always reported, in that case this attribute will be <code>null</code>.</p>
     */
    public Status<RiskStatus> getRiskAssessment() {
        return m_riskAssessment;
    }

    /**
     * <p>Date/Time the user should send the ticket.</p>
     */
    public String getSendDate() {
        return m_sendDate;
    }

    /**
     * <p>The Status Level of the Ticket.</p>
     */
    public StatusLevel getStatusLevel() {
        return m_statusLevel;
    }

    /**
     * <p>Current status type of the ticket.</p>
     */
    public JobStatusType getStatusType() {
        return m_statusType;
    }

    /**
     * <p>Id of the contact the ticket is assigned to, i.e. {@link com.n4.framework.metacompany.contacts.IndividualContact}.</p>
     */
    public void setAssignedTo(PDORef<IndividualContact> assignedTo ) {
        // An equal value is a no-op. Null is stored and clears the property, and checkProperty is
        // not called, unlike in the one-argument constructor. Every setter below follows the same
        // pattern.
        if (!CompareHelper.strictOrLooseEquals(this.m_assignedTo, assignedTo, true)) {
            this.m_assignedTo = assignedTo;
        }
    }

    /**
     * <p>String representation of the assignee.</p>
     */
    public void setAssignee(String assignee) {
        // Independent of assignedTo: setting one does not update the other.
        if (!CompareHelper.strictOrLooseEquals(this.m_assignee, assignee, true)) {
            this.m_assignee = assignee;
        }
    }

    /**
     * <p>Channel of the ticket.</p>
     */
    public void setChannel(String channel) {
        if (!CompareHelper.strictOrLooseEquals(this.m_channel, channel, true)) {
            this.m_channel = channel;
        }
    }

    /**
     * <p>Date of the ticket.</p>
     */
    public void setDate(String date) {
        if (!CompareHelper.strictOrLooseEquals(this.m_date, date, true)) {
            this.m_date = date;
        }
    }

    /**
     * <p>Date prefix hint.</p>
     */
    public void setDatePrefix(String datePrefix) {
        if (!CompareHelper.strictOrLooseEquals(this.m_datePrefix, datePrefix, true)) {
            this.m_datePrefix = datePrefix;
        }
    }

    /**
     * <p>Id of the object the ticket belongs to.</p>
     */
    public void setDependencyFor(PDORef<? extends PersistableDataObject> dependencyFor) {
        // The wildcard parameter accepts a reference to any PersistableDataObject subtype.
        if (!CompareHelper.strictOrLooseEquals(this.m_dependencyFor, dependencyFor, true)) {
            this.m_dependencyFor = dependencyFor;
        }
    }

    /**
     * <p>Estimated time for the ticket.</p>
     */
    public void setEstimatedTime(String estimatedTime) {
        if (!CompareHelper.strictOrLooseEquals(this.m_estimatedTime, estimatedTime, true)) {
            this.m_estimatedTime = estimatedTime;
        }
    }

    /**
     * <p>Icon type identifier.</p>
     */
    public void setIconIdentifier(String iconIdentifier) {
        if (!CompareHelper.strictOrLooseEquals(this.m_iconIdentifier, iconIdentifier, true)) {
            this.m_iconIdentifier = iconIdentifier;
        }
    }

    /**
     * <p>Human-readable identifier for this ticket.</p>
     */
    public void setIdentifier(String identifier) {
        if (!CompareHelper.strictOrLooseEquals(this.m_identifier, identifier, true)) {
            this.m_identifier = identifier;
        }
    }

    /**
     * <p>Name of the ticket.</p>
     */
    public void setName(String name) {
        if (!CompareHelper.strictOrLooseEquals(this.m_name, name, true)) {
            this.m_name = name;
        }
    }

    /**
     * <p>Planned execution date of the ticket.</p>
     */
    public void setPlannedExecution(String plannedExecution) {
        if (!CompareHelper.strictOrLooseEquals(this.m_plannedExecution, plannedExecution, true)) {
            this.m_plannedExecution = plannedExecution;
        }
    }

    /**
     * <p>A status value which flags whether the progress is ok, warns, ...</p>
     */
    public void setProgressIndicator(Status<ProgressIndicatorType> progressIndicator) {
        // The Status instance is stored as given, not cloned; only the copy constructor clones it,
        // as it does for reportedBy and riskAssessment.
        if (!CompareHelper.strictOrLooseEquals(this.m_progressIndicator, progressIndicator, true)) {
            this.m_progressIndicator = progressIndicator;
        }
    }

    /**
     * <p>A status value which flags whether pace is ok or accelerated or decelerated.</p>
     */
    public void setProgressPace(Status<ProgressPace> progressPace) {
        if (!CompareHelper.strictOrLooseEquals(this.m_progressPace, progressPace, true)) {
            this.m_progressPace = progressPace;
        }
    }

    /**
     * <p>A contact reference to the contact which reported the ticket. Not defined, if not known.</p>
     */
    public void setReportedBy(ContactRef reportedBy) { 
        if (!CompareHelper.strictOrLooseEquals(this.m_reportedBy, reportedBy, true)) {
            this.m_reportedBy = reportedBy;
        }
    }

    /**
     * <p>Date/Time the ticket was reported.</p>
     */
    public void setReportedOn(String reportedOn) {
        if (!CompareHelper.strictOrLooseEquals(this.m_reportedOn, reportedOn, true)) {
            this.m_reportedOn = reportedOn;
        }
    }

    /**
     * <p>Risk indicator, not always reported, in that case this attribute will be <code>null</code>.</p>
     */
    public void setRiskAssessment(Status<RiskStatus> riskAssessment) {
        if (!CompareHelper.strictOrLooseEquals(this.m_riskAssessment, riskAssessment, true)) {
            this.m_riskAssessment = riskAssessment;
        }
    }

    /**
     * <p>Date/Time the user should send the ticket.</p>
     */
    public void setSendDate(String sendDate) {
        if (!CompareHelper.strictOrLooseEquals(this.m_sendDate, sendDate, true)) {
            this.m_sendDate = sendDate;
        }
    }

    /**
     * <p>The Status Level of the Ticket.</p>
     */
    public void setStatusLevel(StatusLevel statusLevel) {
        // statusLevel and statusType are set independently, with no consistency check between
        // them.
        if (!CompareHelper.strictOrLooseEquals(this.m_statusLevel, statusLevel, true)) {
            this.m_statusLevel = statusLevel;
        }
    }

    /**
     * <p>Current status type of the ticket.</p>
     */
    public void setStatusType(JobStatusType statusType) {
        if (!CompareHelper.strictOrLooseEquals(this.m_statusType, statusType, true)) {
            this.m_statusType = statusType;
        }
    }

    //#################################################################################capsulated properties

    @NFON_READ
    private PDORef<IndividualContact> m_assignedTo;

    @NFON_READ
    private String m_assignee;

    @NFON_READ
    private String m_channel;

    @NFON_READ
    private String m_date;

    @NFON_READ
    private String m_datePrefix;

    @NFON_READ
    private PDORef<? extends PersistableDataObject> m_dependencyFor;

    @NFON_READ
    private String m_estimatedTime;

    @NFON_READ
    private String m_iconIdentifier;

    @NFON_READ
    private String m_identifier;

    @NFON_READ
    private String m_name;

    @NFON_READ
    private String m_plannedExecution;

    @NFON_READ
    private Status<ProgressIndicatorType> m_progressIndicator;

    @NFON_READ
    private Status<ProgressPace> m_progressPace;

    @NFON_READ
    private ContactRef m_reportedBy;

    @NFON_READ
    private String m_reportedOn;

    @NFON_READ
    private Status<RiskStatus> m_riskAssessment;

    @NFON_READ
    private String m_sendDate;

    @NFON_READ
    private StatusLevel m_statusLevel;

    @NFON_READ
    private JobStatusType m_statusType;

    //#################################################################################constants

    /********************************************************************************************************
     * <p>Constant storing the property id for the property <code>assignedTo</code>.</p>
     *
     */
    protected static final String PROPERTY_ASSIGNEDTO = "assignedTo";

    /********************************************************************************************************
     * <p>Constant storing the property id for the property <code>assignee</code>.</p>
     *
     */
    protected static final String PROPERTY_ASSIGNEE = "assignee";

    /********************************************************************************************************
     * <p>Constant storing the property id for the property <code>channel</code>.</p>
     *
     */
    protected static final String PROPERTY_CHANNEL = "channel";

    /********************************************************************************************************
     * <p>Constant storing the property id for the property <code>date</code>.</p>
     *
     */
    protected static final String PROPERTY_DATE = "date";

    /********************************************************************************************************
     * <p>Constant storing the property id for the property <code>datePrefix</code>.</p>
     *
     */
    protected static final String PROPERTY_DATEPREFIX = "datePrefix";

    /********************************************************************************************************
     * <p>Constant storing the property id for the property <code>dependencyFor</code>.</p>
     *
     */
    protected static final String PROPERTY_DEPENDENCYFOR = "dependencyFor";

    /********************************************************************************************************
     * <p>Constant storing the property id for the property <code>estimatedTime</code>.</p>
     *
     */
    protected static final String PROPERTY_ESTIMATEDTIME = "estimatedTime";

    /********************************************************************************************************
     * <p>Constant storing the property id for the property <code>iconIdentifier</code>.</p>
     *
     */
    protected static final String PROPERTY_ICONIDENTIFIER = "iconIdentifier";

    /********************************************************************************************************
     * <p>Constant storing the property id for the property <code>identifier</code>.</p>
     *
     */
    protected static final String PROPERTY_IDENTIFIER = "identifier";

    /********************************************************************************************************
     * <p>Constant storing the property id for the property <code>name</code>.</p>
     *
     */
    protected static final String PROPERTY_NAME = "name";

    /********************************************************************************************************
     * <p>Constant storing the property id for the property <code>plannedExecution</code>.</p>
     *
     */
    protected static final String PROPERTY_PLANNEDEXECUTION = "plannedExecution";

    /********************************************************************************************************
     * <p>Constant storing the property id for the property <code>progressIndicator</code>.</p>
     *
     */
    protected static final String PROPERTY_PROGRESSINDICATOR = "progressIndicator";

    /********************************************************************************************************
     * <p>Constant storing the property id for the property <code>progressPace</code>.</p>
     *
     */
    protected static final String PROPERTY_PROGRESSPACE = "progressPace";

    /********************************************************************************************************
     * <p>Constant storing the property id for the property <code>reportedBy</code>.</p>
     *
     */
    protected static final String PROPERTY_REPORTEDBY = "reportedBy";

    /********************************************************************************************************
     * <p>Constant storing the property id for the property <code>reportedOn</code>.</p>
     *
     */
    protected static final String PROPERTY_REPORTEDON = "reportedOn";

    /********************************************************************************************************
     * <p>Constant storing the property id for the property <code>riskAssessment</code>.</p>
     *
     */
    protected static final String PROPERTY_RISKASSESSMENT = "riskAssessment";

    /********************************************************************************************************
     * <p>Constant storing the property id for the property <code>sendDate</code>.</p>
     *
     */
    protected static final String PROPERTY_SENDDATE = "sendDate";

    /********************************************************************************************************
     * <p>Constant storing the property id for the property <code>statusLevel</code>.</p>
     *
     */
    protected static final String PROPERTY_STATUSLEVEL = "statusLevel";

    /********************************************************************************************************
     * <p>Constant storing the property id for the property <code>statusType</code>.</p>
     *
     */
    protected static final String PROPERTY_STATUSTYPE = "statusType";

    //#########################################################################################################constructors

    /********************************************************************************************************
     * <p>Creates an empty TicketTemplateValue.</p>
     *
     */
    public TicketTemplateValue() {

        // Unlike TicketAssigneeTemplateValue there are no property defaults here. Every property,
        // including statusType and statusLevel, starts null and is left out of serialization until
        // set.
        super();

    }

    /********************************************************************************************************
     * <p>Creates an empty TicketTemplateValue with the provided assignedTo value.</p>
     *
     * @param assignedTo the Id of the contact the ticket is assigned to.
     *
     */
    public TicketTemplateValue(PDORef<IndividualContact> assignedTo) {

        super();

        //do not store null as property values!
        if (assignedTo != null) {

            // Only assignedTo goes through checkProperty, with the current null value as the old
            // value. A null argument leaves the property unset, matching the no-argument
            // constructor.
            m_assignedTo = checkProperty(PROPERTY_ASSIGNEDTO, m_assignedTo, assignedTo);
        }
    }

    /********************************************************************************************************
     * <p>Creates a new detachable copy of the provided
     * <code>TicketTemplateValue</code> using the requested cloning mode.</p>
     *
     * @param original  the template value that is to be cloned.
     *
     */
    protected TicketTemplateValue(TicketTemplateValue original, int mode ) {

        super(original, mode );

        // Strings and the two PDORef properties are copied by reference, so the copy shares the
        // same assignedTo and dependencyFor instances with the original.
        m_assignedTo=original.m_assignedTo;
        m_assignee=original.m_assignee;
        m_channel=original.m_channel;
        m_date=original.m_date;
        m_datePrefix=original.m_datePrefix;
        m_dependencyFor=original.m_dependencyFor;
        m_estimatedTime=original.m_estimatedTime;
        m_iconIdentifier = original.m_iconIdentifier;
        m_identifier=original.m_identifier;
        m_name=original.m_name;
        m_plannedExecution=original.m_plannedExecution;
        //for objects the copy has to be made
        m_progressIndicator=N4Object.cloneCopy(original.m_progressIndicator, mode);
        m_progressPace=N4Object.cloneCopy(original.m_progressPace, mode);
        m_reportedBy=N4Object.cloneCopy(original.m_reportedBy, mode);
        m_reportedOn=original.m_reportedOn;
        m_riskAssessment=N4Object.cloneCopy(original.m_riskAssessment, mode);
        m_sendDate=original.m_sendDate;
        // statusLevel and statusType are copied by reference, not through cloneCopy.
        m_statusLevel=original.m_statusLevel;
        m_statusType=original.m_statusType;
    }

    /********************************************************************************************************
     * <p>Creates a new detachable TicketTemplateValue which holds the provided
     * property values.</p>
     *
     * @param properties  a Map with all preset property values.
     * The map will be emptied in the process as all properties get consumed.
     *
     *
     */
    public TicketTemplateValue(Map<String,Object> properties) {

        // The superclass receives the map before any ticket key is removed from it.
        super(properties);

        // The early return is only a shortcut. A non-empty map without ticket keys also leaves
        // every property null, since there are no defaults to fall back on.
        if ( properties.isEmpty() ) {

            return;
        }

        Object property;

        // Each known key is removed as it is read; unknown keys remain in the map. A null value is
        // treated like a missing key.
        property=properties.remove(PROPERTY_ASSIGNEDTO);

        if ( property != null ) {

            // Generic casts are unchecked: because of erasure only PDORef is verified at runtime,
            // not its type argument. A value of the wrong raw type throws ClassCastException.
            m_assignedTo=(PDORef<IndividualContact>)property;
        }

        property=properties.remove(PROPERTY_ASSIGNEE);

        if ( property != null ) {

            m_assignee=(String)property;
        }

        property=properties.remove(PROPERTY_CHANNEL);

        if ( property != null ) {

            m_channel=(String)property;
        }

        property=properties.remove(PROPERTY_DATE);

        if ( property != null ) {

            m_date=(String)property;
        }

        property=properties.remove(PROPERTY_DATEPREFIX);

        if ( property != null ) {

            m_datePrefix=(String)property;
        }

        property=properties.remove(PROPERTY_DEPENDENCYFOR);

        if ( property != null ) {

            // Any PDORef passes this cast; the wildcard bound is not checked at runtime.
            m_dependencyFor=(PDORef<? extends PersistableDataObject>)property;
        }

        property=properties.remove(PROPERTY_ESTIMATEDTIME);

        if ( property != null ) {

            m_estimatedTime=(String)property;
        }

        property=properties.remove(PROPERTY_ICONIDENTIFIER);

        if ( property != null ) {

            m_iconIdentifier=(String)property;
        }

        property=properties.remove(PROPERTY_IDENTIFIER);

        if ( property != null ) {

            m_identifier=(String)property;
        }

        property=properties.remove(PROPERTY_NAME);

        if ( property != null ) {

            m_name=(String)property;
        }

        property=properties.remove(PROPERTY_PLANNEDEXECUTION);

        if ( property != null ) {

            m_plannedExecution=(String)property;
        }

        property=properties.remove(PROPERTY_PROGRESSINDICATOR);

        if ( property != null ) {

            // The fully qualified casts name the same types as the imports. As with the other
            // generic casts, only Status itself is verified at runtime.
            m_progressIndicator=(com.n4.framework.model.common.Status<com.n4.framework.metacompany.jobs.ProgressIndicatorType>)property;
        }

        property=properties.remove(PROPERTY_PROGRESSPACE);

        if ( property != null ) {

            m_progressPace=(com.n4.framework.model.common.Status<com.n4.framework.metacompany.jobs.ProgressPace>)property;
        }

        property=properties.remove(PROPERTY_REPORTEDBY);

        if ( property != null ) {

            m_reportedBy=(ContactRef)property;
        }

        property=properties.remove(PROPERTY_REPORTEDON);

        if ( property != null ) {

            m_reportedOn=(String)property;
        }

        property=properties.remove(PROPERTY_RISKASSESSMENT);

        if ( property != null ) {

            m_riskAssessment=(com.n4.framework.model.common.Status<com.n4.framework.metacompany.jobs.RiskStatus>)property;
        }

        property=properties.remove(PROPERTY_SENDDATE);

        if ( property != null ) {

            m_sendDate=(String)property;
        }

        property=properties.remove(PROPERTY_STATUSLEVEL);

        if ( property != null ) {

            // A missing statusLevel or statusType stays null. There is no fallback here as there
            // is for assignmentStatus in TicketAssigneeTemplateValue.
            m_statusLevel=(com.n4.framework.model.common.StatusLevel)property;
        }

        property=properties.remove(PROPERTY_STATUSTYPE);

        if ( property != null ) {

            m_statusType=(com.n4.framework.metacompany.jobs.JobStatusType)property;
        }
    }

    //#########################################################################################################implementation of N4Object

    @Override
    protected N4Object _createClone(int mode) {
        // Cloning goes through the copy constructor, which passes the mode on to the Status and
        // ContactRef properties.
        return new TicketTemplateValue(this,mode);
    }

    //#########################################################################################################implementation SupportsNFON

    @Override
    protected void serializeToNFON( NFONSerializerAPI serializer ) throws IOException {

        // Properties are written in alphabetical order of their names, matching the field
        // declarations. Null properties are skipped, so a reader sees a missing key, not a null.
        if (m_assignedTo!=null) {
            // The keys here are string literals that repeat the PROPERTY_ constants. Changing one
            // without the other makes the written key differ from the one the map constructor
            // removes.
            serializer.serializeValue( "assignedTo" , m_assignedTo );
        }

        if (m_assignee!=null) {
            serializer.serializeValue( "assignee" , m_assignee );
        }

        if (m_channel!=null) {
            serializer.serializeValue( "channel" , m_channel );
        }

        // date and datePrefix are written independently; either may appear without the other.
        if (m_date!=null) {
            serializer.serializeValue( "date" , m_date );
        }

        if (m_datePrefix!=null) {
            serializer.serializeValue( "datePrefix" , m_datePrefix );
        }

        if (m_dependencyFor!=null) {
            serializer.serializeValue( "dependencyFor" , m_dependencyFor );
        }

        if (m_estimatedTime!=null) {
            serializer.serializeValue( "estimatedTime" , m_estimatedTime );
        }

        if (m_iconIdentifier!=null) {
            serializer.serializeValue( "iconIdentifier" , m_iconIdentifier );
        }

        if (m_identifier!=null) {
            serializer.serializeValue( "identifier" , m_identifier );
        }

        if (m_name!=null) {
            serializer.serializeValue( "name" , m_name );
        }

        if (m_plannedExecution!=null) {
            serializer.serializeValue( "plannedExecution" , m_plannedExecution );
        }

        if (m_progressIndicator!=null) {
            serializer.serializeValue( "progressIndicator" , m_progressIndicator );
        }

        if (m_progressPace!=null) {
            serializer.serializeValue( "progressPace" , m_progressPace );
        }

        if (m_reportedBy!=null) {
            serializer.serializeValue( "reportedBy" , m_reportedBy );
        }

        if (m_reportedOn!=null) {
            serializer.serializeValue( "reportedOn" , m_reportedOn );
        }

        if (m_riskAssessment!=null) {
            serializer.serializeValue( "riskAssessment" , m_riskAssessment );
        }

        if (m_sendDate!=null) {
            serializer.serializeValue( "sendDate" , m_sendDate );
        }

        if (m_statusLevel!=null) {
            serializer.serializeValue( "statusLevel" , m_statusLevel );
        }

        if (m_statusType!=null) {
            serializer.serializeValue( "statusType" , m_statusType );
        }

        // This class's properties are written first, the superclass properties after them.
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {

        // "@type" is written before the ticket and superclass properties. Its value is not the
        // Java package name, so it stays the same if the class moves.
        serializer.serializeValue( "@type" , "n4.ui.templates.tickets.TicketTemplateValue" );

        this.serializeToNFON( serializer );
    }
}
