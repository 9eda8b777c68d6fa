/*
 * Holds a scroll container's horizontal and vertical scroll offsets as restorable view state.
 */
package com.n4.framework.view.data;

public class N4UIScrollContainerData implements N4UIRestoreData {
	public int scrollPositionX, scrollPositionY;
}
