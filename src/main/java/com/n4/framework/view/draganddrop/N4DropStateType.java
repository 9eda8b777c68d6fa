/*
 * The drop states a container or target can show while a drag is over it.
 */
package com.n4.framework.view.draganddrop;

public enum N4DropStateType
{
    DROP_CONTAINER_HIGHLIGHT,
    DROP_TARGET_VALID,
    DROP_TARGET_VALID_WITH_CONFLICT,
    DROP_SOURCE_INVALID,
}
