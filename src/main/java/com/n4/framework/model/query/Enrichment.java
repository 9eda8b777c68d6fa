package com.n4.framework.model.query;

import com.n4.framework.lang.N4EnumObject;

/**
 * 
 * Possible enrichments of default fetch result.
 */
public enum Enrichment
	implements 
		N4EnumObject
{
	/**
	 * Relevant My Place information is returned
	 */
	MYPLACE,
	/**
	 * Relevant comments are returned
	 */
	COMMENTS;
}
