/*
 * Abstract base that supplies the cloning and NFON plumbing for AxisConfiguration and holds no
 * state of its own. The three public clone methods pass different mode numbers to the abstract
 * _createClone, which a subclass implements by calling its own clone constructor. serializeToNFON
 * is an empty hook for subclasses to fill. The constructors accept an original object or a
 * deserialized map only so subclasses can chain to them; neither argument is read here.
 */
package com.n4.framework.model.query;

import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

@SuppressWarnings("unused")
public abstract class AxisConfiguration_gen
	implements
		N4Cloneable, SupportsNFON, Serializable

{

	// ========================================================================
    // Static Fields
    // ------------------------------------------------------------------------

	private static final long serialVersionUID = 20170223154954423L;

    // ========================================================================
    // Constructors
    // ------------------------------------------------------------------------

	public AxisConfiguration_gen()
	{
		super();
	}

    // ========================================================================
    // Clone Constructor
    // ------------------------------------------------------------------------
	protected AxisConfiguration_gen( final AxisConfiguration_gen original, final int cloneMode)
    {
        // Neither the original nor the mode is used here; subclasses copy their own fields after
        // this call.
        super();
    }

    // ========================================================================
    // Map Constructor
    // ------------------------------------------------------------------------

    public AxisConfiguration_gen( final Map< String, Object> deserializedValues)
    {
		super();
    }

	// ========================================================================
	// Cloneable Methods
	// ------------------------------------------------------------------------
	@Override
	@SuppressWarnings("unchecked")
	public < CLONE_T> CLONE_T createMutableClone() {
		return (CLONE_T) _createClone( 4);
	}
	@Override
	@SuppressWarnings("unchecked")
	public < CLONE_T> CLONE_T copyObject() {
		return (CLONE_T) _createClone( 2);
	}
	@Override
	@SuppressWarnings("unchecked")
	public < CLONE_T> CLONE_T cloneObject() {
		return (CLONE_T) _createClone( 1);
	}

	/**
	 * Must return a new instance of the concrete class built from this object under the given
	 * mode, since all three public clone methods cast its result.
	 */
	protected abstract Object _createClone(final int cloneMode);

	// ========================================================================
	// NFONSerializable Methods
	// ------------------------------------------------------------------------
	protected void serializeToNFON(
		final NFONSerializerAPI serializerAPI)
		throws IOException
	{
	}
}
