package com.n4.framework.graph.interest;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * This class represents a reference to the data object "DefaultRate".
 */
public class DefaultRateDORef extends PDORef<DefaultRate>
{

    /**
     * The java serialization version
     */
    private static final long serialVersionUID = 20170214175652953L;

    /**
     * Default constructor for serialization.
     */
    public DefaultRateDORef()
    {
        // Serialization needs this constructor to create the reference without arguments.
        super();
    }

    /**
     * Constructs a reference to the data object "DefaultRate".
     *
     * @param data     DefaultRate object
     * @param display  simple display property
     * @param uri      uri of the referenced object
     */
    public DefaultRateDORef(final DefaultRate data, final DisplayInfo display, final N4URI uri)
    {
        super( data, display, uri );
    }

    /**
     * Constructor for cloning a target.
     *
     * @param original  the original object to copy from
     * @param depth     depth to clone
     */
    protected DefaultRateDORef(final DefaultRateDORef original, final int depth)
    {
        // This class declares no fields of its own, so the superclass copy is all the copying
        // there is.
        super( original, depth );
    }

    /**
     * Returns a copy of this object.
     *
     * @return  A copy of this object
     *
     * @param depth depth of cloning
     */
    @Override
    protected DORef<DefaultRate> _createClone(final int depth)
    {
        // Returns this subtype so a cloned reference stays a DefaultRateDORef.
        return new DefaultRateDORef( this, depth );
    }

}
