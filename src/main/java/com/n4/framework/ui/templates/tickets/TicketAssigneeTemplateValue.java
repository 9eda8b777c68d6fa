package com.n4.framework.ui.templates.tickets;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.common.AssignmentStatus;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * <p>Holds information about an assignee of a ticket.</p>
 */
@SuppressWarnings("unused")
public class TicketAssigneeTemplateValue extends TemplateValue implements SupportsNFON, Serializable {

    /**
     * Part of the Java serialization contract. Changing it makes streams written with the old
     * value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 20170405132224779L;

    /**
     * <p>Current assignment status.</p>
     */
    public AssignmentStatus getAssignmentStatus() {
        return m_assignmentStatus;
    }

    /**
     * <p>Identity image of the assignee.</p>
     */
    public PDORef<Document> getIdentityImage() {
        return m_identityImage;
    }

    /**
     * <p>Information about the pending assignee (if there is one, otherwise not set).</p>
     */
    public TicketAssigneeTemplateValue getPendingAssignee() {
        return m_pendingAssignee;
    }

    /**
     * <p>Primary information about the assignee.</p>
     */
    public String getPrimaryInfo() {
        return m_primaryInfo;
    }

    /**
     * <p>Secondary information about the assignee. Could be <code>null</code>.</p>
     */
    public String getSecondaryInfo() {
        return m_secondaryInfo;
    }

    //#################################################################################capsulated properties

    @NFON_READ
    private AssignmentStatus m_assignmentStatus;

    @NFON_READ
    private PDORef<Document> m_identityImage;

    @NFON_READ
    private TicketAssigneeTemplateValue m_pendingAssignee;

    @NFON_READ
    private String m_primaryInfo;

    @NFON_READ
    private String m_secondaryInfo;

    //#################################################################################constants

    /********************************************************************************************************
     * <p>Constant storing the property id for the property <code>assignmentStatus</code>.</p>
     *
     */
    protected static final String PROPERTY_ASSIGNMENTSTATUS = "assignmentStatus";

    /********************************************************************************************************
     * <p>Constant storing the property id for the property <code>identityImage</code>.</p>
     *
     */
    protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";

    /********************************************************************************************************
     * <p>Constant storing the property id for the property <code>pendingAssignee</code>.</p>
     *
     */
    protected static final String PROPERTY_PENDINGASSIGNEE = "pendingAssignee";

    /********************************************************************************************************
     * <p>Constant storing the property id for the property <code>primaryInfo</code>.</p>
     *
     */
    protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";

    /********************************************************************************************************
     * <p>Constant storing the property id for the property <code>secondaryInfo</code>.</p>
     *
     */
    protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";

    /**
     * The only default is assignmentStatus = UNASSIGNED; every other property starts null. The
     * no-argument and two-argument constructors call this, and the map constructor calls it only
     * when the map is empty.
     */
    private final void _setupPropertyDefaults() {

        m_assignmentStatus=AssignmentStatus.UNASSIGNED;
    }

//#########################################################################################################constructors

    /********************************************************************************************************
     * <p>Creates an empty TicketAssigneeTemplateValue.</p>
     *
     */
    public TicketAssigneeTemplateValue() {

        super();

        _setupPropertyDefaults();
    }

    /********************************************************************************************************
     * <p>Creates a TicketAssigneeTemplateValue with all non-null (assigneeInfo,finalassignee) properties preset to the provided new values.</p>
     *
     * @param assigneeInfo the new value <code>primaryInfo</code>.
     * @param finalassignee the new value <code>secondaryInfo</code>.
     *
     */
    public TicketAssigneeTemplateValue(final String assigneeInfo, final String finalassignee) {

        super();

        // Defaults are applied before the presets, so checkProperty below is handed the field's
        // current null value as the old value.
        _setupPropertyDefaults();

        //do not store null as property values!
        if (assigneeInfo!=null) {

            // The value returned by checkProperty is stored, not the raw argument. A null argument
            // skips this step and leaves the property unset.
            m_primaryInfo=checkProperty(PROPERTY_PRIMARYINFO, m_primaryInfo, assigneeInfo);
        }

        //do not store null as property values!
        if (finalassignee!=null) {

            m_secondaryInfo=checkProperty(PROPERTY_SECONDARYINFO, m_secondaryInfo, finalassignee);
        }
    }

    /********************************************************************************************************
     * <p>Creates a new detachable copy of the provided
     * <code>TicketAssigneeTemplateValue</code> using the requested cloning mode.</p>
     *
     * @param original  the template value that is to be cloned.
     *
     */
    protected TicketAssigneeTemplateValue(TicketAssigneeTemplateValue original, int mode ) {

        super(original, mode );

        // Status, identity image and both strings are copied by reference, so the copy and the
        // original hold the same PDORef instance.
        m_assignmentStatus=original.m_assignmentStatus;
        m_identityImage=original.m_identityImage;
        //for objects the copy has to be made
        m_pendingAssignee=N4Object.cloneCopy(original.m_pendingAssignee, mode);
        m_primaryInfo=original.m_primaryInfo;
        m_secondaryInfo=original.m_secondaryInfo;
    }

    /********************************************************************************************************
     * <p>Creates a new detachable TicketAssigneeTemplateValue which holds the provided
     * property values.</p>
     *
     * @param properties  a Map with all preset property values.
     * The map will be emptied in the process as all properties get consumed.
     *
     *
     */
    public TicketAssigneeTemplateValue(Map<String,Object> properties) {

        super(properties);

        // An empty map takes the defaults path. A non-empty map does not, which is why a missing
        // status is set to UNASSIGNED explicitly below. Either way an absent status ends up
        // UNASSIGNED.
        if ( properties.isEmpty() ) {

            _setupPropertyDefaults();

            return;
        }

        Object property;

        // Each known key is consumed by remove(); keys this class does not know stay in the map. A
        // key mapped to null is treated the same as a missing key.
        property=properties.remove(PROPERTY_ASSIGNMENTSTATUS);

        if ( property != null ) {

            // A value of another type throws ClassCastException here.
            m_assignmentStatus=(AssignmentStatus)property;

        } else {

            m_assignmentStatus=AssignmentStatus.UNASSIGNED;
        }

        property=properties.remove(PROPERTY_IDENTITYIMAGE);

        if ( property != null ) {

            // Unchecked cast: because of erasure only PDORef is verified at runtime, not that it
            // refers to a Document.
            m_identityImage=(PDORef<Document>)property;
        }
        
        property=properties.remove(PROPERTY_PENDINGASSIGNEE);

        if ( property != null ) {

            m_pendingAssignee=(TicketAssigneeTemplateValue)property;
        }
        
        property=properties.remove(PROPERTY_PRIMARYINFO);

        if ( property != null ) {

            m_primaryInfo=(String)property;
        }
        
        property=properties.remove(PROPERTY_SECONDARYINFO);

        if ( property != null ) {

            m_secondaryInfo=(String)property;
        }
    }

//#########################################################################################################accessors for properties

    /********************************************************************************************************
     * <p>Sets the provided value as the new value for the property <code>assignmentStatus</code>.</p>
     *
     * @param assignmentStatus the new value.
     *
     */
    public void setAssignmentStatus(AssignmentStatus assignmentStatus) {

        // An equal value is a no-op. Unlike the constructors, setters store null and skip
        // checkProperty. A null status is then left out by serializeToNFON, and an object rebuilt
        // through the map constructor from that output reports UNASSIGNED, not null.
        if (!CompareHelper.strictOrLooseEquals(m_assignmentStatus, assignmentStatus, true)) {

            m_assignmentStatus=assignmentStatus;
        }
    }

    /********************************************************************************************************
     * <p>Sets the provided value as the new value for the property <code>identityImage</code>.</p>
     *
     * @param identityImage the new value.
     *
     */
    public void setIdentityImage(PDORef<Document> identityImage) {

        if (!CompareHelper.strictOrLooseEquals(m_identityImage, identityImage, true)) {

            m_identityImage=identityImage;
        }
    }

    /********************************************************************************************************
     * <p>Sets the provided value as the new value for the property <code>pendingAssignee</code>.</p>
     *
     * @param pendingAssignee the new value.
     *
     */
    public void setPendingAssignee(TicketAssigneeTemplateValue pendingAssignee) {

        // The nested assignee is stored as given, not cloned, so later changes to it are visible
        // through this object.
        if (!CompareHelper.strictOrLooseEquals(m_pendingAssignee, pendingAssignee, true)) {

            m_pendingAssignee=pendingAssignee;
        }
    }

    /********************************************************************************************************
     * <p>Sets the provided value as the new value for the property <code>primaryInfo</code>.</p>
     *
     * @param primaryInfo the new value.
     *
     */
    public void setPrimaryInfo(String primaryInfo) {

        if (!CompareHelper.strictOrLooseEquals(m_primaryInfo, primaryInfo, true)) {

            m_primaryInfo=primaryInfo;
        }
    }

    /********************************************************************************************************
     * <p>Sets the provided value as the new value for the property <code>secondaryInfo</code>.</p>
     *
     * @param secondaryInfo the new value.
     *
     */
    public void setSecondaryInfo(String secondaryInfo) {

        if (!CompareHelper.strictOrLooseEquals(m_secondaryInfo, secondaryInfo, true)) {

            m_secondaryInfo=secondaryInfo;
        }
    }

//#########################################################################################################implementation of N4Object

    @Override
    protected N4Object _createClone(int mode) {
        // Cloning goes through the copy constructor, so the mode also reaches the nested
        // pendingAssignee.
        return new TicketAssigneeTemplateValue(this,mode);
    }

//#########################################################################################################implementation SupportsNFON

    @Override
    protected void serializeToNFON( NFONSerializerAPI serializer ) throws IOException {

        // Null properties are left out entirely, so a reader sees a missing key rather than a null
        // value.
        if (m_assignmentStatus!=null) {
            serializer.serializeValue( "assignmentStatus" , m_assignmentStatus );
        }

        if (m_identityImage!=null) {
            serializer.serializeValue( "identityImage" , m_identityImage );
        }

        if (m_pendingAssignee!=null) {
            serializer.serializeValue( "pendingAssignee" , m_pendingAssignee );
        }

        if (m_primaryInfo!=null) {
            serializer.serializeValue( "primaryInfo" , m_primaryInfo );
        }

        if (m_secondaryInfo!=null) {
            serializer.serializeValue( "secondaryInfo" , m_secondaryInfo );
        }

        // This class's properties are written first, the superclass properties after them.
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {

        // "@type" is written before any property. Its value is not the Java package name, so
        // moving or renaming this class does not change what is written.
        serializer.serializeValue( "@type" , "n4.ui.templates.tickets.TicketAssigneeTemplateValue" );

        this.serializeToNFON( serializer );
    }
}
