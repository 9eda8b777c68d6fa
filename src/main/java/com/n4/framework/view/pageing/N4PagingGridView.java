/*
 * Shows a grid's children one page at a time, where a page holds rows times columns items.
 * setCurPage makes that slice visible and sets every other child to GONE. The page stays -1 until
 * children are prepared, then the first page is shown. Row or column changes from the config
 * re-slice the current page. Items of the given class are configured from the entry of the item
 * config stored under m_itemConfigKey.
 */
package com.n4.framework.view.pageing;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4UniformGridBoxType;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.N4ViewHandler;

public class N4PagingGridView extends N4GridLayout {

	private final Class<? extends N4ViewHandler> m_itemClass; // the class of the items contained in this paging-grid view
	private final int m_itemConfigKey; // the key of the item-configs specific for this paging-grid view
	private int m_curPage = -1;
	
	public N4PagingGridView(Context context,
			Class<? extends N4ViewHandler> itemClass, int itemConfigKey) {
		super(context);
		m_itemConfigKey = itemConfigKey;
		m_itemClass = itemClass;
	}
	
	/**
	 * Ceiling division: 10 children in a 3 by 3 grid give 10 / 9 = 1, and the remainder raises it
	 * to 2.
	 */
	public int getPageCount() {
		int childCount = getChildCount();
		int rows = getRowCount();
		int columns = getColumnCount();
		int itemsPerPage = rows * columns;
		int pageCount = childCount / itemsPerPage;
		if (pageCount * itemsPerPage < childCount) {
			++pageCount;
		}
		
		return pageCount;
	}
	
	public int getCurPage() {
		// The unset value -1 is reported as page 0.
		return m_curPage == -1 ? 0 : m_curPage;
	}
	
	/**
	 * Returns false for the same page or an out-of-range one. With 2 rows, 3 columns and 10
	 * children, page 1 shows children 6 to 9.
	 */
	public boolean setCurPage(int curPage) {
		if (m_curPage != curPage) {
			int pageCount = getPageCount();
			if (curPage < 0 || curPage >= pageCount) {
				return false;
			}
			int childCount = getChildCount();
			int rows = getRowCount();
			int columns = getColumnCount();
			int itemsPerPage = rows * columns;
			
			int start = curPage * itemsPerPage;
			int end = Math.min((curPage + 1) * itemsPerPage, childCount);
			
			for (int i=0; i < start; i++) {
				getChildAt(i).setVisibility(View.GONE);
			}
			for (int i=start; i < end; i++) {
				getChildAt(i).setVisibility(View.VISIBLE);
			}
			for (int i=end; i < childCount; i++) {
				getChildAt(i).setVisibility(View.GONE);
			}
			
			m_curPage = curPage;
			
			requestLayout();
			
			return true;
		}
		return false;
	}
	
	@Override
	public void onPrepareChilds() {
		super.onPrepareChilds();
		// Shows the first page only once, when no page has been set yet.
		if (-1 == m_curPage) {
			setCurPage(0);
		}
	}
	
	@Override
	protected void onUpdateConfig(N4BoxType boxConfig) {
		N4UniformGridBoxType gridConfig = (N4UniformGridBoxType) boxConfig;
		
		if (gridConfig.has(23)) {
			setColumnCount(gridConfig.get_numColumns());
		}
		
		if (gridConfig.has(24)) {
			setRowCount(gridConfig.get_numRows());
		}

		super.onUpdateConfig(boxConfig);

		// A page already shown is split again for the new page size.
		if (m_curPage != -1 && (gridConfig.has(23) || gridConfig.has(24))) {
			int page = Math.min(m_curPage, getPageCount() - 1);
			m_curPage = -1;
			setCurPage(Math.max(page, 0));
		}
	}

	@Override
	protected void onUpdateItemConfig(N4BoxType itemConfig, N4ViewHandler view) {
		// Items of m_itemClass get their own sub-config; other views use the inherited handling.
		if (m_itemClass.isInstance(view)) {
			N4BoxType specificItemConfig = (N4BoxType) itemConfig.get(m_itemConfigKey);
			view.updateConfig(specificItemConfig);
		}
		else {
			super.onUpdateItemConfig(itemConfig, view);
		}
	}
}
