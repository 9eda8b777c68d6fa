/*
 * Describes the ImageListValue element: a wrapping flow box whose Image child is an N4ImageConfig,
 * a stateful, actionable thumbnail image box with Dimmer and MoreCount children. At each level,
 * getResourceObject with a KEY constant fetches a child, and the accessor casts it to the type
 * named in its signature. createResourceObject builds an N4ImageConfig for type id 929 and passes
 * every other id to the superclass factory. getKeyName maps keys back to names, asking the parent
 * for any key not listed. N4ImageConfig also stacks its two layers on top of those its parent
 * reports.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class  N4ImageListValueType

	extends N4WrappingFlowBoxType {

	public N4ImageConfig get_Image() {
		return (N4ImageConfig) getResourceObject(KEY_Image);
	}



	/**
	 * <code>'Image'</code> Type (AttributeGroup)
	 */
	public static final class N4ImageConfig
		extends N4ThumbnailImageBoxType
		implements N4ActionableTrait {

		public N4StyledBoxType get_dimmer_Dimmer() {
			return (N4StyledBoxType) getResourceObject(KEY_dimmer_Dimmer);
		}
		public N4TextBoxType get_more_MoreCount() {
			return (N4TextBoxType) getResourceObject(KEY_more_MoreCount);
		}

		
		@Override
		public void readStateMapData(BinaryReaderWriter rw)
			throws N4ResourceException {
			// Reads the state map through the inherited readStateMap, which lets this type take
			// part in state handling along with hasStates.
			super.readStateMap(rw);
		}
		
		@Override
		public N4ImageConfig applyStates(N4States states)
	            throws N4ResourceStateException {
	        // Narrows the return type so callers get an N4ImageConfig without casting; if the
	        // superclass returned another type, this cast would throw ClassCastException.
	        return (N4ImageConfig) super.applyStates(states);
	    }
		
		/** {@inheritDoc} */
		@Override
	    public boolean hasStates() {
	        // Returns true for every instance, regardless of which states were read.
	        return true;
	    }

	    /**
	     * Static, so one array is shared by all instances. Each entry pairs two ints with the key
	     * of the child it covers: the first covers the dimmer, the second the more-count box.
	     */
	    private static final N4Layer[] m_layers = new N4Layer[] {
			new N4Layer(1, 2, new int[] { N4ImageConfig.KEY_dimmer_Dimmer }),
			new N4Layer(1, 3, new int[] { N4ImageConfig.KEY_more_MoreCount })
		};
		
		@Override
		public N4Layer[] getLayers() {
			// Passes the parent's layers first and m_layers second to N4Layer.combine, so what the
			// parent reports still affects the result here.
			return N4Layer.combine(super.getLayers(), m_layers);
		}
	

		
	    /** {@inheritDoc} */
	    @Override
	    protected N4ResourceObjectBase createNewInstance() {
			try {
	            // getClass() makes a subclass instance produce its own type. getConstructor() only
	            // finds a public no-argument constructor, and any reflection failure is wrapped in
	            // N4ResourceException.
	            return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
	        }
	        catch (Exception e) {
	            throw new N4ResourceException(e);
	        }
	    }
		
	    /** {@inheritDoc} */
	    @Override
	    public String getKeyName(int key) {
			// Key 16 means more_MoreCount in this nested type, but the outer type uses 16 for
			// Image. Keys are unique only within one class, so a name lookup must go to the object
			// that owns the key.
			switch (key) {
				case KEY_dimmer_Dimmer : return "dimmer_Dimmer";
				case KEY_more_MoreCount : return "more_MoreCount";
			}
			return super.getKeyName(key);
	    }
		

	    /** {@inheritDoc} */
		public String getUIDLName() {
			return "Image";
		}
	
		/**
		 * <code>[dimmer:Dimmer] : Dimmer</code> KEY
		 */
		public static final int KEY_dimmer_Dimmer = 15;
	
		/**
		 * <code>[more:MoreCount] : MoreCount</code> KEY
		 */
		public static final int KEY_more_MoreCount = 16;
	
	}
	@Override
	protected N4ResourceObjectBase createResourceObject(int key) {
		switch (key) {
			// Only this id gets an N4ImageConfig; any other id, such as the one for the dimmer or
			// more-count child, is resolved by the superclass.
			case 929 : return new N4ImageConfig();
		}
		return super.createResourceObject(key);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return (N4ResourceObjectBase) this.getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key) {
		switch (key) {
			// Only KEY_Image is mapped here; keys 0 to 15 and any other value fall through to the
			// parent's mapping.
			case KEY_Image :
				return "Image";
		}
		return super.getKeyName(key);
	}


	/**
	 * <code>'Image'</code> Key
	 */
	public static final int KEY_Image = 16;



	/** {@inheritDoc} */
	@Override
	public String getUIDLName() {
		return "ImageListValue";
	}


}
