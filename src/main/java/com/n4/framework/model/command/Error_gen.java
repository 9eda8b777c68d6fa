/*
 * Error model that adds an error code, message, location URI, constraint failures and duplicate
 * URIs to CommandBaseResult. It follows the same pattern as CommandResult_gen: plain constructors,
 * a map constructor that removes the keys it reads, a copy constructor for cloning, and a
 * serializer that writes non-null properties before the superclass's. The two lists default to
 * empty; the other properties start null.
 */
package com.n4.framework.model.command;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.constraint.ConstraintFailure;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public abstract class Error_gen extends CommandBaseResult implements SupportsNFON, Serializable
{
    private static final long serialVersionUID = 20170405132224441L;
    
    private void _setupPropertyDefaults()
    {
        m_constraintFailures = (DataList<ConstraintFailure>)new DataList();
        m_duplicateUris = (DataList<String>)new DataList();
    }

    public Error_gen()
    {
        this._setupPropertyDefaults();
    }
    
    /**
     * The superclass no-arg constructor runs implicitly, so the superclass gets no data here; a
     * null code or message leaves that property null, and the lists are still created empty.
     */
    public Error_gen(ErrorCode code, String message)
    {
        this._setupPropertyDefaults();
        if (code != null) { m_code = code; }
        if (message != null) { m_message = message; }
    }

    /**
     * Code, location URI and message are shared by reference because enum and String values are
     * immutable; the two lists are cloned with the same cloneCounter.
     */
    protected Error_gen(Error_gen original, final int cloneCounter)
    {
        super(original, cloneCounter);
        m_code = original.m_code;
        m_constraintFailures = N4Object.cloneCopy(original.m_constraintFailures, cloneCounter);
        m_duplicateUris = N4Object.cloneCopy(original.m_duplicateUris, cloneCounter);
        m_locationUri = original.m_locationUri;
        m_message = original.m_message;
    }

    /**
     * Removes the keys it reads from the caller's map after super(data) has taken its own entries.
     * Values are cast unchecked, so a code value that is not an ErrorCode throws
     * ClassCastException.
     */
    public Error_gen(Map<String, Object> data)
    {
        super(data);
        // If the superclass left the map empty, only the defaults are applied and no keys are
        // looked up.
        if (data.isEmpty())
        {
            this._setupPropertyDefaults();
            return;
        }
        final Object code = data.remove(PROPERTY_CODE);
        if (code != null) { m_code = (ErrorCode)code; }
        final Object constraintFailures = data.remove(PROPERTY_CONSTRAINTFAILURES);
        // Absent or null lists become new empty lists, so both getters return non-null lists here
        // until a setter stores null.
        m_constraintFailures = constraintFailures != null ? (DataList<ConstraintFailure>)constraintFailures : (DataList<ConstraintFailure>)new DataList();
        final Object duplicateUris = data.remove(PROPERTY_DUPLICATEURIS);
        m_duplicateUris = duplicateUris != null ? (DataList<String>)duplicateUris : (DataList<String>)new DataList();
        final Object locationUri = data.remove(PROPERTY_LOCATIONURI);
        if (locationUri != null) { m_locationUri = (String)locationUri; }
        final Object message = data.remove(PROPERTY_MESSAGE);
        if (message != null) { m_message = (String)message; }
    }

// Properties

    protected static final String PROPERTY_CODE = "code";
    @NFON_READ private ErrorCode m_code;
    public void setCode(final ErrorCode code)
    {
        m_code = code;
    }
    public ErrorCode getCode()
    {
        return m_code;
    }

    protected static final String PROPERTY_CONSTRAINTFAILURES = "constraintFailures";
    @NFON_READ private DataList<ConstraintFailure> m_constraintFailures;
    public void setConstraintFailures(final DataList<ConstraintFailure> value)
    {
        m_constraintFailures = value;
    }
    public DataList<ConstraintFailure> getConstraintFailures()
    {
        return m_constraintFailures;
    }

    protected static final String PROPERTY_DUPLICATEURIS = "duplicateUris";
    @NFON_READ private DataList<String> m_duplicateUris;
    public void setDuplicateUris(final DataList<String> uris)
    {
        m_duplicateUris = uris;
    }
    public DataList<String> getDuplicateUris()
    {
        return m_duplicateUris;
    }

    protected static final String PROPERTY_LOCATIONURI = "locationUri";
    @NFON_READ private String m_locationUri;
    public void setLocationUri(final String locationUri)
    {
        m_locationUri = locationUri;
    }
    public String getLocationUri()
    {
        return m_locationUri;
    }

    protected static final String PROPERTY_MESSAGE = "message";
    @NFON_READ private String m_message;
    public void setMessage(final String value)
    {
        m_message = value;
    }
    public String getMessage()
    {
        return m_message;
    }


// Serialization

    @Override
    protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException
    {
        // Non-null properties are written in alphabetical order under their constant names, then
        // the superclass's properties; a null list is omitted and comes back as an empty list
        // through the map constructor.
        final ErrorCode code = m_code;
        if (code != null)
        {
            serializer.serializeValue(PROPERTY_CODE, code);
        }
        final DataList<ConstraintFailure> constraintFailures = m_constraintFailures;
        if (constraintFailures != null)
        {
            serializer.serializeValue(PROPERTY_CONSTRAINTFAILURES, constraintFailures);
        }
        final DataList<String> duplicateUris = m_duplicateUris;
        if (duplicateUris != null)
        {
            serializer.serializeValue(PROPERTY_DUPLICATEURIS, duplicateUris);
        }
        final String locationUri = m_locationUri;
        if (locationUri != null)
        {
            serializer.serializeValue(PROPERTY_LOCATIONURI, locationUri);
        }
        final String message = m_message;
        if (message != null)
        {
            serializer.serializeValue(PROPERTY_MESSAGE, message);
        }
        super.serializeToNFON(serializer);
    }

    @Override
    protected abstract Object _createClone(final int cloneCounter);
}
