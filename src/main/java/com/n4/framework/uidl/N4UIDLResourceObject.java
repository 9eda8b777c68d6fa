/*
 * Walks a path of child indices through nested resource objects, applying the states given for
 * each depth to every element met on the way. Each step looks the index up, applies that depth's
 * states when an element is found, and continues from the result.
 */
package com.n4.framework.uidl;

public abstract class N4UIDLResourceObject extends N4ResourceObject implements N4UIDLResourceType {
	
	public Object findChild(int[] path, N4States[] statesPerStep)
	{
		return findChild(path, statesPerStep, 0);
	}

	
	/**
	 * Returns this once every index is used, a non-resource value only when it sits at the last
	 * step, and null otherwise. A non-null statesPerStep needs an entry for each depth at which an
	 * element is found.
	 */
	protected Object findChild(int[] path, N4States[] statesPerStep, int depth)
	{
		if (depth >= path.length)
		{
			return this;
		}
		Object object = get(path[depth]);
		if (object != null)
		{
			if (object instanceof N4UIDLResourceObject)
			{
				N4UIDLResourceObject uidlResourceObject = (N4UIDLResourceObject) object;
				if (statesPerStep != null && uidlResourceObject instanceof N4UIDLResourceElement)
				{
					N4UIDLResourceElement rbt = (N4UIDLResourceElement) uidlResourceObject;
					N4States state = statesPerStep[depth];
					if (state != null)
					{
						uidlResourceObject = (N4UIDLResourceObject) rbt.applyStates(state);
					}
				}
				return uidlResourceObject.findChild(path, statesPerStep, depth+1);
			}
			if (depth+1 >= path.length)
			{
				return object;
			}
		}
		return null;
	}
}
