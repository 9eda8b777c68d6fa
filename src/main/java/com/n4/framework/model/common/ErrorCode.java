package com.n4.framework.model.common;

import com.n4.framework.lang.N4EnumObject;

/**
 * Result categories for operations. Some of them, such as ACCEPTED and NOT_MODIFIED, describe
 * outcomes that are not failures. Declaration order fixes ordinal(), so adding a new constant at
 * the end keeps the ordinal of every existing constant.
 */
public enum ErrorCode
implements N4EnumObject
{
	/** A general error occurred. */
	UNKNOWN,

	/** Invalid or incomplete parameters passed into the operation. */
	BAD_INPUT,

	/** The object load or store processing failed. */
	STORAGE_ERROR,

	/** The object was not loaded because a projection was used with the operation. */
	PROJECTION_FAILURE,

	/** The value of the object to store did not meet uniqueness requirements.. */
	DUPLICATE_KEY,

	/** The object was not found. */
	NOT_FOUND,

	/** The operation could not be performed. */
	CONFLICT,

	/** The operation has been accepted but not processed. */
	ACCEPTED,

	/** The object has been locked for management. */
	OBJECT_LOCKED,

	/** The object has been locked, but is still being created. */
	OBJECT_NOT_READY,

	/** The object has been locked, but has already been created. */
	OBJECT_ALREADY_CREATED,

	/** Email address already exists. */
	EMAIL_EXIST,

	/** Organization name with address already exists. */
	ORGANIZATION_NAME_WITH_ADDRESS_EXIST,

	/** Organization name is reserved. */
	ORGANIZATION_NAME_RESERVED,

	/** Password is too weak. */
	PASSWORD_WEAK,

	/** Issued Token doesn't have identity permission on user representation. */
	USER_REPRESENTATION_NOT_AUTHORIZED,

	/** Issued Token creator doesn't have identity permission on user representation. */
	USER_REPRESENTATION_NOT_AUTHORIZED_SHARER,

	/** Should redirect user to requester with INVALID_REQUEST error. */
	OAUTH_PERMISSION_INVALID_REQUEST,

	/** Issued token is not authorized or is invalid. */
	OAUTH_PERMISSION_INVALID_TOKEN,

	/** Scope requested by external application is not associated with the client ID. */
	OAUTH_PERMISSION_INVALID_SCOPE,

	/** User hasn't given public access to user representation. */
	USER_REPRESENTATION_NO_PUBLIC_ACCESS,

	/** A 301 moved permanently response. */
	MOVED_PERMANENTLY,

	/** A 304 not modified response. */
	NOT_MODIFIED,

	/** A 503. */
	SERVICE_UNAVAILABLE,

	/** The caller tried to run a Kafka operation, and it failed. */
	KAFKA_ERROR,

	/** An external product number in an request is bad. */
	BAD_PRODUCT_NUMBER;

}
