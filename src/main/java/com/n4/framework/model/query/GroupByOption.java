/*
 * Immutable description of one group-by choice: a name, the types it applies to, start, end,
 * duration and selector strings, and the group sizes allowed for it, all exposed as public final
 * fields.
 */
package com.n4.framework.model.query;

import java.io.Serializable;

/**
 *
 * Options for group by selection
 */
public class GroupByOption< T_GroupSize> 
	implements Serializable
{

	// ========================================================================
    // Static Fields
    // ------------------------------------------------------------------------
	private static final long serialVersionUID = -7432145958126615420L;

	// ========================================================================
    // Property Fields
    // ------------------------------------------------------------------------
	public final String name;
	public final String[] types;
	public final String start;
	public final String end;
	public final String duration;
	public final String selector;
	public final String groupNameSelector;	
	public final T_GroupSize[] validGroupSizes;
	
    // ========================================================================
    // Constructors
    // ------------------------------------------------------------------------
	public GroupByOption(
		final String name,
		final String[] types,
		final String start,
		final String end,
		final String duration,
		final String selector,
		final String groupNameSelector,
		final T_GroupSize... validGroupSizes)
	{
		super();
		this.name = name;
		// The arrays are stored as passed and not copied, so the final fields fix the references
		// but not the array contents.
		this.types = types;
		this.start = start;
		this.end = end;
		this.duration = duration;
		this.selector = selector;
		this.groupNameSelector = groupNameSelector;
		// Passing no sizes yields an empty array rather than null.
		this.validGroupSizes = validGroupSizes;
	}

}
