/*
 * Copies each element of a DataList, in its forEach order, into a new ArrayList presized to the
 * DataList's size.
 */
package com.n4.framework.util;

import com.n4.framework.lang.DataList;

import java.util.ArrayList;
import java.util.List;

public class CollectionHelper
{
	public static final <T> List<T> dataList2ArrayList (final DataList<T> dataList)
	{
		final List<T> targetList = new ArrayList<T>(dataList.size());
		
		dataList.forEach(value -> targetList.add(value));
		
		return targetList;
	}
}
