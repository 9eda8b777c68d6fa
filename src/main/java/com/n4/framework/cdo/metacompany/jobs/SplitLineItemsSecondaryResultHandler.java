/*
 * Accepts only commands whose type is one of five invoice, payment or void command types. From
 * their secondary results it keeps the line items whose belongsTo matches the given temporary
 * order, as decided by CompareHelper.looseEqualsDOOrRef. Matches accumulate in one list exposed by
 * getSplitLineItems.
 */
package com.n4.framework.cdo.metacompany.jobs;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.Command;
import com.n4.framework.util.CompareHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

public class SplitLineItemsSecondaryResultHandler extends AbstractSecondaryResultHandler {

	/**
	 * Fully qualified command type names that matchCommand checks through isTypeOf.
	 */
	private static final Set<String> s_commandPayladTypes = new HashSet<>();
	static {
		s_commandPayladTypes.add("n4.metacompany.jobs.orders.commands.IssueInvoiceCommand");
		s_commandPayladTypes.add("n4.metacompany.jobs.orders.commands.RecordPaymentCommand");
		s_commandPayladTypes.add("n4.metacompany.jobs.orders.commands.ProcessInvoiceCommand");
		s_commandPayladTypes.add("n4.metacompany.jobs.orders.commands.IssueAndPayInvoiceCommand");
		s_commandPayladTypes.add("n4.metacompany.jobs.orders.commands.VoidItemsCommand");
	}
	
	/**
	 * Never cleared in this class, so matches from several handled commands pile up in this one
	 * list. The getter returns this live list.
	 */
	private List<LineItem> m_splitLineItems = new ArrayList<>();
	
	public List<LineItem> getSplitLineItems() {
		return m_splitLineItems;
	}
	
	@Override
	protected boolean matchCommand(Command<?,?> cmd) {
		return cmd.isTypeOf(s_commandPayladTypes);
	}

	@Override
	protected void handleResults(Order tempOrder, DataList<? extends PersistableDataObject> secondaryResults) {
		secondaryResults.forEach((Consumer<PersistableDataObject>) pdo -> {
            if (pdo instanceof LineItem) {
                LineItem lCandidate = (LineItem) pdo;
                // The null check comes first, so line items without an owner are dropped before
                // the comparison.
                if (lCandidate.getBelongsTo() != null && CompareHelper.looseEqualsDOOrRef(tempOrder, lCandidate.getBelongsTo())) {
                    m_splitLineItems.add(lCandidate);
                }
            }
        });
	}

}
