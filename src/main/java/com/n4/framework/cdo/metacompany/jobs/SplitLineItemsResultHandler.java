/*
 * Groups the line items found in a command's secondary results by the ref of the object each
 * belongs to. Objects that are not line items, and line items with no belongsTo, are skipped.
 */
package com.n4.framework.cdo.metacompany.jobs;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.model.PersistableDataObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class SplitLineItemsResultHandler {

    /**
     * Keyed by getBelongsTo().getRef(). Each list keeps arrival order, and the map grows across
     * calls because handleResult never clears it.
     */
    private HashMap<String, List<LineItem>> m_splittedLineItems = new HashMap<>(8);

    /**
     * Returns the live map, not a copy, so a caller sees entries added by later handleResult
     * calls.
     */
    public Map<String, List<LineItem>> getSplittedLineItems() {
        return m_splittedLineItems;
    }

    public void handleResult(DataList<? extends PersistableDataObject> secondaryResults) {
        // A null result list is ignored and leaves the map unchanged.
        if (secondaryResults == null) return;
        secondaryResults.forEach((Consumer<PersistableDataObject>) pdo -> {
            if (pdo instanceof LineItem && ((LineItem) pdo).getBelongsTo() != null) {
                LineItem lCandidate = (LineItem) pdo;
                String merchantRef = lCandidate.getBelongsTo().getRef();
                List<LineItem> existingLineItems = m_splittedLineItems.get(merchantRef);
                if (existingLineItems == null) {
                    existingLineItems = new ArrayList<>(16);
                    m_splittedLineItems.put(merchantRef, existingLineItems);
                }
                existingLineItems.add(lCandidate);
            }
        });
    }
}
