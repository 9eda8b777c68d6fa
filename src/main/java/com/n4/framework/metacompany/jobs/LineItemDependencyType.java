/*
 * Declares eight dependency kinds as an N4EnumObject; DEPOSIT remains a constant but is marked
 * @Deprecated.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.N4EnumObject;

public enum LineItemDependencyType implements N4EnumObject
	{
		OPTION, @Deprecated DEPOSIT, EXTRA_CHARGE , CONTENT_COMPOSITION , PRICING_COMPOSITION, SERVICE_PROVIDER, SOURCE, REPLACEMENT
	}
