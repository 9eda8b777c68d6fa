/*
 * Abstract result type that adds no properties of its own to TransactionCommandResult. Each
 * constructor forwards to the matching superclass constructor, and serialization writes only what
 * the superclass writes. Concrete subclasses must implement _createClone.
 */
package com.n4.framework.model.command;

import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public abstract class ContinuousCommandResult_gen extends TransactionCommandResult implements SupportsNFON, Serializable
{
    private static final long serialVersionUID = 20170905215427117L;

    public ContinuousCommandResult_gen()
    {
    }

    protected ContinuousCommandResult_gen(ContinuousCommandResult_gen original, final int cloneCounter)
    {
        super(original, cloneCounter);
    }

    public ContinuousCommandResult_gen(Map<String, Object> data)
    {
        super(data);
    }

// Serialization

    @Override
    protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException
    {
        super.serializeToNFON(serializer);
    }

    /**
     * Redeclaring this abstract forces every concrete subclass to implement its own copy, even if
     * the superclass already has one.
     */
    @Override
    protected abstract Object _createClone(final int cloneCounter);
}
