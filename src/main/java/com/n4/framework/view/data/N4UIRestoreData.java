/*
 * Marks objects that hold view state to be restored later. It declares no members.
 */
package com.n4.framework.view.data;

public interface N4UIRestoreData {
}
