package com.n4.framework.metacompany.resources;

import com.n4.framework.lang.N4EnumObject;

/**
 * Life-cycle status of a managed asset. It is kept apart from ManagedAssetUsageStatus because an
 * asset in IN_SERVICE_OR_REPAIR may already be reserved. Both are held in separate Status wrappers
 * on the display classes.
 */
public enum ManagedAssetStatus implements N4EnumObject
{
	/**
	 * <Managed Asset> has not being deployed as active asset. It's either
	 * automatically created and hasn't finished assembling (e.g. for
	 * ConsumableGood) or is not manually installed (e.g. for TangibleItem),
	 * hence the value "draft".
	 */
	DRAFT,

	/**
	 * The <Managed Asset> is deployed, being managed actively (may not be that
	 * it's being used in production). Once not required anymore in a
	 * reservation's timeframe, it might be considered removed.
	 */
	ACTIVE,

	/**
	 * In-Service correspond to a pausing in usage. Once returned to service, it
	 * might already be reserved (hence the usage status).
	 * This is also the case when the managed asset is lent to someone, or temporary stored.
	 */
	IN_SERVICE_OR_REPAIR,

	/**
	 * The <Managed Asset> is not anymore under control of the company in terms
	 * of assets management. For instance, removed items are not accounted
	 * assets anymore.
	 */
	REMOVED
}
