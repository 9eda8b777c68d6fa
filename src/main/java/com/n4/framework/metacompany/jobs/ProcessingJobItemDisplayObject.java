/*
 * Carries a processing job item's status, processing-result status and description for display,
 * reading them from a parsed NFON map and writing them back to NFON. The map constructor reads
 * these keys after the superclass constructor has run, and serialization writes them before the
 * superclass fields, each one only when it is non-null.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Status;

import java.io.IOException;
import java.util.Map;

public class ProcessingJobItemDisplayObject extends DisplayObject
{
    private static final long serialVersionUID = 201702231549533833L;

    @NFON_READ
    private Status<JobStatusType> m_status;

    @NFON_READ
    private Status<ProcessingResultStatusType> m_processingResultStatus;

    @NFON_READ
    private String m_description;

    /**
     * Contructor.
     */
    public ProcessingJobItemDisplayObject()
    {
        super();
    }

    /**
     * Create a DisplayObject from parsed NFON values.
     *
     * @param nfonSource
     */
    @SuppressWarnings("unchecked")
    public ProcessingJobItemDisplayObject(Map<String, Object> nfonSource)
    {
        super(nfonSource);

        // An empty map has nothing to read, so all three fields stay null.
        if (nfonSource.isEmpty()) {
            return;
        }

        Object temp;

        // Each key is taken out of the map with remove rather than get, so keys read here are no
        // longer in the map afterwards.
        temp = nfonSource.remove("status");
        if (temp != null) {
            // Only the raw Status type is checked at runtime, so a non-Status value throws
            // ClassCastException here but a Status of another enum type is accepted.
            m_status = (Status<JobStatusType>) temp;
        }

        temp = nfonSource.remove("processingResultStatus");
        if (temp != null) {
            m_processingResultStatus = (Status<ProcessingResultStatusType>) temp;
        }

        temp = nfonSource.remove("description");
        if (temp != null) {
            m_description = (String) temp;
        }
    }

    public void setStatus(Status<JobStatusType> status)
    {
        m_status = status;
    }

    public Status<JobStatusType> getStatus()
    {
        return m_status;
    }

    public void setProcessingResultStatus(Status<ProcessingResultStatusType> processingResultStatus)
    {
        m_processingResultStatus = processingResultStatus;
    }

    public Status<ProcessingResultStatusType> getProcessingResultStatus()
    {
        return m_processingResultStatus;
    }

    public void setDescription(String description)
    {
        m_description = description;
    }

    public String getDescription()
    {
        return m_description;
    }

    /**
     * Internal serialization
     *
     * @param nfonStream
     * @throws IOException
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfonStream) throws IOException
    {
        // A null field writes no key at all, and reading that output back through the map
        // constructor leaves the field null again.
        if (m_status != null) {
            nfonStream.serializeValue("status", m_status);
        }

        if (m_processingResultStatus != null) {
            nfonStream.serializeValue("processingResultStatus", m_processingResultStatus);
        }

        if (m_description != null) {
            nfonStream.serializeValue("description", m_description);
        }

        super.serializeToNFON(nfonStream);
    }

    /**
     * Serialize this DisplayObject to NFON
     *
     * @param nfonStream
     * @throws IOException
     */
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI nfonStream) throws IOException
    {
        // The @type tag naming this class is written before any field values.
        nfonStream.serializeValue("@type", "n4.metacompany.jobs.ProcessingJobItemDisplayObject");
        serializeToNFON(nfonStream);
    }

}
