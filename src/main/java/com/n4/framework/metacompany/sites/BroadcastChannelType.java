package com.n4.framework.metacompany.sites;

import com.n4.framework.lang.N4EnumObject;

/**
 * This type defines the supported broadcast channels.
 */
public enum BroadcastChannelType implements N4EnumObject
{
	/**
	 * The order here fixes each constant's ordinal() and its position in values().
	 */
	FACEBOOK_PAGE, TWITTER, GOOGLE, YELP, ENFORE;
}
