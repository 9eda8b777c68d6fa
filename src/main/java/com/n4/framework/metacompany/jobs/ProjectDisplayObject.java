/*
 * Holds a project's summary for display: its type, responsible contact, a recorded-for text,
 * start, due and completion dates, four status values, and task and milestone counts. The map
 * constructor first hands the map to the superclass constructor, then removes each known key from
 * the caller's map and casts any non-null value into its field. Setters and getters read and write
 * those fields directly. serializeToNFON writes each non-null field under the same key name the
 * constructor reads, then delegates to the superclass, and toNFON puts an "@type" entry in front
 * of all of that.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Status;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings("unused")
public class ProjectDisplayObject extends DisplayObject {
    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = 201702231549533933L;

    /**
     * Every field below stays null when its key is missing from the input map or its setter was
     * never called, and serialization skips null fields entirely.
     */
    @NFON_READ
    private ProjectType m_type;

    @NFON_READ
    private ContactRef m_responsibleContact;

    @NFON_READ
    private String m_recordedFor;

    @NFON_READ
    private DateTime m_startDate;

    @NFON_READ
    private DateTime m_dueDate;

    @NFON_READ
    private DateTime m_completionDate;

    @NFON_READ
    private Status< JobStatusType> m_status;

    @NFON_READ
    private Status< ProgressIndicatorType> m_progressIndicator;

    @NFON_READ
    private Status< RiskStatus> m_riskAssessment;

    @NFON_READ
    private Status< ProgressPace> m_progressPace;

    /**
     * The counts are boxed Long, so null ("not supplied", omitted on output) stays distinct from
     * zero, which is written out.
     */
    @NFON_READ
    private Long m_numberOfTasks;

    @NFON_READ
    private Long m_numberOfOpenTasks;

    @NFON_READ
    private Long m_numberOfMilestones;

    @NFON_READ
    private Long m_numberOfOpenMilestones;

    /** Deserialization constructor. */
    public ProjectDisplayObject()
    {
        // Nothing to do
    }

    /** De-serialize the Java object from the given map. */
    public ProjectDisplayObject( Map<String, Object> map)
    {
        // The superclass constructor receives the map before the empty check, so it runs even for
        // an empty map.
        super( map);

        // With an empty map there is nothing to extract, and every field of this class keeps its
        // null default.
        if (map.isEmpty()) return;

		Object obj;

        // remove rather than get, so each key handled here is taken out of the caller's map.
        // Values must already be typed objects (for example a ProjectType, not its name as a
        // String); any other type throws ClassCastException.
        obj = map.remove("type");
        if (obj != null) m_type =  (ProjectType) obj;

        obj = map.remove("responsibleContact");
        if (obj != null) m_responsibleContact =  (ContactRef) obj;

        obj = map.remove("recordedFor");
        if (obj != null) m_recordedFor =  (String) obj;

        obj = map.remove("startDate");
        if (obj != null) m_startDate =  (DateTime) obj;

        obj = map.remove("dueDate");
        if (obj != null) m_dueDate =  (DateTime) obj;

        obj = map.remove("completionDate");
        if (obj != null) m_completionDate =  (DateTime) obj;

        obj = map.remove("status");
        // Because of generic erasure this cast checks only that the value is a Status, not its
        // element type; a Status of the wrong kind fails only later, where its contents are used.
        if (obj != null) m_status = (Status<JobStatusType>) obj;

        obj = map.remove("progressIndicator");
        if (obj != null) m_progressIndicator = (Status<ProgressIndicatorType>) obj;

        obj = map.remove("riskAssessment");
        if (obj != null) m_riskAssessment = (Status<RiskStatus>) obj;

        obj = map.remove("progressPace");
        if (obj != null) m_progressPace = (Status<ProgressPace>) obj;

        // The value must be a Long: 5L is accepted, but an Integer 5 throws ClassCastException.
        obj = map.remove("numberOfTasks");
        if (obj != null) m_numberOfTasks =  (Long) obj;

        obj = map.remove("numberOfOpenTasks");
        if (obj != null) m_numberOfOpenTasks =  (Long) obj;

        obj = map.remove("numberOfMilestones");
        if (obj != null) m_numberOfMilestones =  (Long) obj;

        obj = map.remove("numberOfOpenMilestones");
        if (obj != null) m_numberOfOpenMilestones =  (Long) obj;

    }

    /**
     * Setters store the value without validation; passing null clears the field so it is left out
     * of the next serialization.
     */
    public void setType( ProjectType value)
    {
        m_type = value;
    }

    public ProjectType getType()
    {
        return m_type;
    }

    public void setResponsibleContact( ContactRef value)
    {
        m_responsibleContact = value;
    }

    public ContactRef getResponsibleContact()
    {
        return m_responsibleContact;
    }

    public void setRecordedFor( String value)
    {
        m_recordedFor = value;
    }

    public String getRecordedFor()
    {
        return m_recordedFor;
    }

    public void setStartDate( DateTime value)
    {
        m_startDate = value;
    }

    public DateTime getStartDate()
    {
        return m_startDate;
    }

    public void setDueDate( DateTime value)
    {
        m_dueDate = value;
    }

    public DateTime getDueDate()
    {
        return m_dueDate;
    }

    public void setCompletionDate( DateTime value)
    {
        m_completionDate = value;
    }

    public DateTime getCompletionDate()
    {
        return m_completionDate;
    }

    public void setStatus( Status<JobStatusType> value)
    {
        m_status = value;
    }

    public Status<JobStatusType> getStatus()
    {
        return m_status;
    }

    public void setProgressIndicator( Status<ProgressIndicatorType> value)
    {
        m_progressIndicator = value;
    }

    public Status<ProgressIndicatorType> getProgressIndicator()
    {
        return m_progressIndicator;
    }

    public void setRiskAssessment( Status<RiskStatus> value)
    {
        m_riskAssessment = value;
    }

    public Status<RiskStatus> getRiskAssessment()
    {
        return m_riskAssessment;
    }

    public void setProgressPace( Status<ProgressPace> value)
    {
        m_progressPace = value;
    }

    public Status<ProgressPace> getProgressPace()
    {
        return m_progressPace;
    }

    public void setNumberOfTasks( Long value)
    {
        m_numberOfTasks = value;
    }

    public Long getNumberOfTasks()
    {
        return m_numberOfTasks;
    }

    public void setNumberOfOpenTasks( Long value)
    {
        m_numberOfOpenTasks = value;
    }

    public Long getNumberOfOpenTasks()
    {
        return m_numberOfOpenTasks;
    }

    public void setNumberOfMilestones( Long value)
    {
        m_numberOfMilestones = value;
    }

    public Long getNumberOfMilestones()
    {
        return m_numberOfMilestones;
    }

    public void setNumberOfOpenMilestones( Long value)
    {
        m_numberOfOpenMilestones = value;
    }

    public Long getNumberOfOpenMilestones()
    {
        return m_numberOfOpenMilestones;
    }



    @Override
    protected void serializeToNFON( SupportsNFON.NFONSerializerAPI generator) throws IOException
    {

        // Key names here must match those removed in the map constructor, or a
        // serialize/deserialize round trip drops the field.
        if (m_type != null) generator.serializeValue( "type",  m_type);

        if (m_responsibleContact != null) generator.serializeValue( "responsibleContact",  m_responsibleContact);

        if (m_recordedFor != null) generator.serializeValue( "recordedFor",  m_recordedFor);

        if (m_startDate != null) generator.serializeValue( "startDate",  m_startDate);

        if (m_dueDate != null) generator.serializeValue( "dueDate",  m_dueDate);

        if (m_completionDate != null) generator.serializeValue( "completionDate",  m_completionDate);

        if (m_status != null) generator.serializeValue( "status", m_status);

        if (m_progressIndicator != null) generator.serializeValue( "progressIndicator", m_progressIndicator);

        if (m_riskAssessment != null) generator.serializeValue( "riskAssessment", m_riskAssessment);

        if (m_progressPace != null) generator.serializeValue( "progressPace", m_progressPace);

        if (m_numberOfTasks != null) generator.serializeValue( "numberOfTasks",  m_numberOfTasks);

        if (m_numberOfOpenTasks != null) generator.serializeValue( "numberOfOpenTasks",  m_numberOfOpenTasks);

        if (m_numberOfMilestones != null) generator.serializeValue( "numberOfMilestones",  m_numberOfMilestones);

        if (m_numberOfOpenMilestones != null) generator.serializeValue( "numberOfOpenMilestones",  m_numberOfOpenMilestones);

        // Serialize the data from the super classes.
        super.serializeToNFON( generator);
    }

    @Override
    public void toNFON( SupportsNFON.NFONSerializerAPI generator) throws IOException
    {
        // The type tag is written before any field, so it precedes this class's fields and the
        // superclass fields in the output; the name must stay as readers expect it for this class.
        generator.serializeValue( "@type", "n4.metacompany.jobs.ProjectDisplayObject");
        // The protected method emits this class's non-null fields first, then whatever the
        // superclass serializes.
        serializeToNFON(generator);

    }
}
