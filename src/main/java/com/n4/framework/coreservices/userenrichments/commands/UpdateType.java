/*
 * Enumerates update operations: paired toggles such as LIKE and UNLIKE, additive ADD_ kinds, and
 * SET_HOLD_FILE.
 */
package com.n4.framework.coreservices.userenrichments.commands;

import com.n4.framework.lang.N4EnumObject;

public enum UpdateType implements N4EnumObject {

	ARCHIVE,UNARCHIVE, LIKE, UNLIKE, STAR, UNSTAR, MUTE, UNMUTE, ADD_COMMENT, ADD_TODO, ADD_REMINDER, ADD_PLANNED_EXECUTION, ADD_HIGHLIGHT_COLOR, SET_HOLD_FILE

}
