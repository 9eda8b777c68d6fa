package com.n4.framework.metacompany.jobs;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Display info for a processing job item. It adds no fields of its own, only its own NFON type
 * tag.
 */
public class ProcessingJobItemDisplayInfo extends DisplayInfo
{
    private static final long serialVersionUID = 20170223154953383L;

    /**
     * Constructor.
     */
    public ProcessingJobItemDisplayInfo()
    {
        super();
    }

    /**
     * Create a DisplayInfo from parsed NFON values.
     *
     * @param nfonSource
     */
    public ProcessingJobItemDisplayInfo(Map<String, Object> nfonSource)
    {
        super(nfonSource);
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
        super.serializeToNFON(nfonStream);
    }

    /**
     * Serialize this DisplayInfo to NFON
     *
     * @param nfonStream
     * @throws IOException
     */
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI nfonStream) throws IOException
    {
        // The type tag is written before the inherited fields.
        nfonStream.serializeValue("@type", "n4.metacompany.jobs.ProcessingJobItemDisplayInfo");
        serializeToNFON(nfonStream);
    }

}
