/*
 * Lists thirteen source channels, such as email aliases, SMS and voice, as enum constants.
 */
package com.n4.framework.metacompany.conversations;

import com.n4.framework.lang.N4EnumObject;

public enum OriginatingSourceType implements N4EnumObject
{
	EMAIL_ALIAS,
	FACEBOOK_MESSENGER,
	FACEBOOK_PAGE,
	GMAIL,
	GOOGLE_BUSINESS,
	N4_MESSENGER,
	TRIP_ADVISOR,
	TWITTER,
	TWITTER_DIRECT_MESSENGER,
	SMS,
	VOICE,
	WHATSAPP,
	YELP;
}
