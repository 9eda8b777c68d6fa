/*
 * Two int getters that N4TextConfig implements by reading keys 12 and 13.
 */
package com.n4.framework.uidl.generated;

public interface N4MultilineTrait
{
	public int get_lineSpacing();
	public int get_maxLines();
}
