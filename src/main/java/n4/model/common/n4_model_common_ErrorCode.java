/*
 * Enumerates error codes, each paired with a fixed int from 0 to 24 that matches its declaration
 * position. getValue maps a constant to its int, and findByValue maps an int back, so the two
 * round-trip for every constant.
 */
package n4.model.common;

public enum n4_model_common_ErrorCode
{
	UNKNOWN(0),
	BAD_INPUT(1),
	STORAGE_ERROR(2),
	PROJECTION_FAILURE(3),
	DUPLICATE_KEY(4),
	NOT_FOUND(5),
	CONFLICT(6),
	ACCEPTED(7),
	OBJECT_LOCKED(8),
	OBJECT_NOT_READY(9),
	OBJECT_ALREADY_CREATED(10),
	EMAIL_EXIST(11),
	ORGANIZATION_NAME_WITH_ADDRESS_EXIST(12),
	ORGANIZATION_NAME_RESERVED(13),
	PASSWORD_WEAK(14),
	USER_REPRESENTATION_NOT_AUTHORIZED(15),
	USER_REPRESENTATION_NOT_AUTHORIZED_SHARER(16),
	OAUTH_PERMISSION_INVALID_REQUEST(17),
	OAUTH_PERMISSION_INVALID_TOKEN(18),
	OAUTH_PERMISSION_INVALID_SCOPE(19),
	USER_REPRESENTATION_NO_PUBLIC_ACCESS(20),
	MOVED_PERMANENTLY(21),
	NOT_MODIFIED(22),
	SERVICE_UNAVAILABLE(23),
	/**
	 * Any new constant needs a matching case in findByValue, or its value will map to null.
	 */
	KAFKA_ERROR(24);

	private final int value;

	n4_model_common_ErrorCode(int value) {
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}

	/**
	 * Maps by an explicit switch rather than by ordinal, so every case must match its constructor
	 * argument; for example, 7 yields ACCEPTED.
	 */
	public static n4_model_common_ErrorCode findByValue(int value) { 
		switch (value) {
			case 0:
				return UNKNOWN;
			case 1:
				return BAD_INPUT;
			case 2:
				return STORAGE_ERROR;
			case 3:
				return PROJECTION_FAILURE;
			case 4:
				return DUPLICATE_KEY;
			case 5:
				return NOT_FOUND;
			case 6:
				return CONFLICT;
			case 7:
				return ACCEPTED;
			case 8:
				return OBJECT_LOCKED;
			case 9:
				return OBJECT_NOT_READY;
			case 10:
				return OBJECT_ALREADY_CREATED;
			case 11:
				return EMAIL_EXIST;
			case 12:
				return ORGANIZATION_NAME_WITH_ADDRESS_EXIST;
			case 13:
				return ORGANIZATION_NAME_RESERVED;
			case 14:
				return PASSWORD_WEAK;
			case 15:
				return USER_REPRESENTATION_NOT_AUTHORIZED;
			case 16:
				return USER_REPRESENTATION_NOT_AUTHORIZED_SHARER;
			case 17:
				return OAUTH_PERMISSION_INVALID_REQUEST;
			case 18:
				return OAUTH_PERMISSION_INVALID_TOKEN;
			case 19:
				return OAUTH_PERMISSION_INVALID_SCOPE;
			case 20:
				return USER_REPRESENTATION_NO_PUBLIC_ACCESS;
			case 21:
				return MOVED_PERMANENTLY;
			case 22:
				return NOT_MODIFIED;
			case 23:
				return SERVICE_UNAVAILABLE;
			case 24:
				return KAFKA_ERROR;
			default:
				// Any value outside 0 to 24, negatives included, returns null instead of throwing,
				// so callers must check for null.
				return null;
		}
	}
}
