/*
 * Lists organization membership kinds as N4EnumObject constants; ordinals follow declaration
 * order.
 */
package com.n4.framework.model.common;

import com.n4.framework.lang.N4EnumObject;

/**
 * Type of organization
 */
public enum OrganizationMembershipType implements N4EnumObject
{
	WHOLLY_OWNED_SUBSIDIARY, COOP, GROUP_BUYING, SUBSIDIARY, FILIALE, FRANCHISE, CLUB
}
