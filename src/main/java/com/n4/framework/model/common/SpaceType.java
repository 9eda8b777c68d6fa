package com.n4.framework.model.common;

import com.n4.framework.lang.N4EnumObject;

/**
 * The kind of space a persistable object lives in. The lower-case name is the first part of an
 * N4URI ("n4://organization:ID/...", "n4://user:ID/...", "n4://graph/..."); a GRAPH URI carries
 * no space id.
 */
public enum SpaceType implements N4EnumObject
{
	GRAPH,
	ORGANIZATION,
	USER
}
