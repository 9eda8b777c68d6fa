/*
 * Wraps a computed data-list binding whose getter resolves the property path on the source and
 * whose insert and delete callbacks edit that same list in place, so every change lands directly
 * on the source's list.
 */
package n4.applications.enforePOS.controller.opr;

import com.n4.framework.lang.DataList;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.DataListBinding;
import com.n4.framework.ui_api.ui.binding.ReadContext;
import com.n4.framework.ui_api.ui.binding.WriteContext;

public class LimitedDataListBinding {

	// Binds a data list property whose inserts are rejected once it holds limit entries.
	public static <OBJECT, V> DataListBinding<V> bindLimitedDataList(OBJECT source, String property, int limit) {
		return Bindings.bindComputedDataList(source, (c0)->c0.get(property),

				(wc, v, index) -> {final DataList<V> dl = wc.get(property);
			// With limit 3 and a list already holding 3 entries, the insert returns FALSE and the
			// list is left unchanged; with 2 entries it inserts and returns TRUE.
			if(dl.size()>=limit)
				return Boolean.FALSE;
			
			dl.insertAt(index, v);
			return Boolean.TRUE;
			}, 
				
				
				(rc, index) -> 
			{
				rc.<DataList<V>>get(property).delete(index);
				return Boolean.TRUE;
			});
		
	}
}
