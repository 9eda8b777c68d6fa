package com.n4.framework.metacompany.ledger;

import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.jobs.GoodsPickup;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.orders.AdditionalInvoiceInformation;
import com.n4.framework.metacompany.resources.ItemCondition;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class N4MergedLineItem {
	private LineItemCDO m_lineItem;

	private List<LineItemCDO> m_mergedItems;

	private List<N4MergedLineItem> m_mergedOptions;
    
	public N4MergedLineItem(LineItemCDO lineItem) {
	    m_lineItem = lineItem;
	}
	
    public LineItemCDO getLineItem() {
        return m_lineItem;
    }
    
    public List<LineItemCDO> getMergedLineItems() {
        return m_mergedItems;
    }
    
    public List<N4MergedLineItem> getMergedOptions() {
        return m_mergedOptions;
    }

	public boolean mergeIfPossible(LineItemCDO lineItem) {
	    if (!itemsAreCompatible(m_lineItem, lineItem)) {
		    return false;
		}

		// Sizing from the incoming item is fine, because compatibility already requires both items
		// to have the same number of options.
		int optionsSize = lineItem.getOptions().size();
        // On the first merge, this item's own options become the merged options, each starting
        // with an empty list. Until then, both getters return null, and the base item never
        // appears in its own merged list.
        if (m_mergedItems == null) {
			m_mergedItems = new ArrayList<LineItemCDO>();
			if (optionsSize > 0) {
                m_mergedOptions = new ArrayList<N4MergedLineItem>(optionsSize);
			    for (LineItemCDO option : m_lineItem.getOptions()) {
	                N4MergedLineItem mergedOption = new N4MergedLineItem(option);
    	            mergedOption.m_mergedItems = new ArrayList<LineItemCDO>();
			        m_mergedOptions.add(mergedOption);
			    }
			}
		}
		
		m_mergedItems.add(lineItem);
		
		if (optionsSize > 0) {
            for (LineItemCDO option : lineItem.getOptions()) {
                String resourceID = option.getResource().getID();
                // Each incoming option is added only to the first merged option with the same
                // resource ID.
                for (N4MergedLineItem mergedOption : m_mergedOptions) {
                    
                    if (resourceID.equals(mergedOption.m_lineItem.getResource().getID())) {
                        mergedOption.m_mergedItems.add(option);
                        break;
                    }
                }
            }
		}
		
		return true;
	}

	private static boolean itemsAreCompatible(LineItemCDO item1, LineItemCDO item2) {
        LineItem li1 = item1.getPdo();
        LineItem li2 = item2.getPdo();
		if (li1.getType() != li2.getType()) {
			return false;
		}
		if (li1.getResource() == null || li2.getResource() == null) {
			return false;
		}
		// A responsible contact or custom workflow status on either item blocks merging.
		if (li1.getResponsibleContact() != null || li2.getResponsibleContact() != null) {
			return false;
		}
		if (li1.getCustomWorkflowStatus() != null || li2.getCustomWorkflowStatus() != null) {
			return false;
		}
		if (!StringHelper.equals(li1.getResource().getID(), li2.getResource().getID())) {
			return false;
		}
        if (!StringHelper.equals(li1.getSpecialInstructions(), li2.getSpecialInstructions())) {
            return false;
        }
        if (!li1.getPricePerUnit().equals(li2.getPricePerUnit())) {
            return false;
        }
        // A null condition counts as NEW, and only new items can merge.
        if ((li1.getItemCondition() != null && !(li1.getItemCondition().equals(ItemCondition.NEW))) 
                || (li2.getItemCondition() != null && !li2.getItemCondition().equals(ItemCondition.NEW))) {
            return false;
        }
        GoodsPickup pickup1 = li1.getPickup();
        GoodsPickup pickup2 = li2.getPickup();
        if (pickup1 != null && pickup2 != null) {
            if (!OrderCDO.equalsPickup(pickup1, pickup2)) {
                return false;
            }
        } else if (pickup1 != null || pickup2 != null) {
            return false;
        }
        // Both items need a first tax with the same ID. Items without taxes never merge.
        PDORef<Tax> tax1 = li1.getTaxes().getFirstValue();
        PDORef<Tax> tax2 = li2.getTaxes().getFirstValue();
        if (tax1 == null || tax2 == null || !StringHelper.equals(tax1.getID(), tax2.getID())) {
            return false;
        }

		if (!CompareHelper.looseEqualsDOOrRef(li1.getLot(), li2.getLot())) {
			return false;
		}

		// An item with a sales voucher reference is never merged.
		for (Reference ref : li1.getReferences()) {
            if (ref.getKey().equals(ReferenceKey.SALES_VOUCHER)) {
				return false;
			}
		}
		for (Reference ref : li2.getReferences()) {
            if (ref.getKey().equals(ReferenceKey.SALES_VOUCHER)) {
				return false;
			}
		}
        int size3 = li1.getAdditionalInvoiceInformation().size();
        int size4 = li2.getAdditionalInvoiceInformation().size();
        if (size3 != size4) {
            return false;
        }
        if (size3 > 0) {
            // Each entry of li1 must have some strictly equal entry in li2. Sizes have already
            // been checked to be equal.
            for (int idx3 = 0; idx3 < size3; idx3++) {
                AdditionalInvoiceInformation info3 = li1.getAdditionalInvoiceInformation().get(idx3);
                boolean bEquals = false;
                for (int idx4 = 0; !bEquals && idx4 < size4; idx4++) {
                    AdditionalInvoiceInformation info4 = li2.getAdditionalInvoiceInformation().get(idx4);
                    bEquals = info3.strictEquals(info4);
                }
                if (!bEquals) {
                    return false;
                }
            }
        }
        int optionsSize1 = item1.getOptions().size();
        int optionsSize2 = item2.getOptions().size();
        if (optionsSize1 != optionsSize2) {
            return false;
        }
        if (optionsSize1 > 0) {
            FixedPoint6 multiplicator1 = item1.getOptionsMultiplicator();
            FixedPoint6 multiplicator2 = item2.getOptionsMultiplicator();
            List<LineItemCDO> merged1 = new ArrayList<LineItemCDO>(optionsSize1);
            for (LineItemCDO option1 : item1.getOptions()) {
                merged1.add(option1);
            }
            List<LineItemCDO> merged2 = new ArrayList<LineItemCDO>(optionsSize1);
            for (LineItemCDO option2 : item2.getOptions()) {
                merged2.add(option2);
            }
            // Each option of item2 must use up a different compatible option of item1, with
            // quantities equal after applying each item's multiplicator. Removing the match stops
            // one option from pairing twice. The first fit is taken, with no backtracking.
            for (LineItemCDO mergedOption2 : merged2) {
                //find corresponding entry in merged1
                boolean bFound = false;
                int numMerged1 = merged1.size();
                for (int idx1 = 0; idx1 < numMerged1; idx1++) {
                    LineItemCDO mergedOption1 = merged1.get(idx1);
                    if (OrderCDO.compareQuantityWithDivider(mergedOption2.getQuantity(), multiplicator2,
                            mergedOption1.getQuantity(), multiplicator1)
                        && itemsAreCompatible(mergedOption2, mergedOption1)) {
                        merged1.remove(idx1);
                        bFound = true;
                        break;
                    }
                }
                if (!bFound) {
                    return false;
                }
            }
            if (merged1.size() > 0) {
                return false;
            }
        }
        return true;
	}

	public static List<N4MergedLineItem> getMergedLineItems(DataList<LineItemCDO> allLineItems, boolean merge) {
		DataList<LineItemCDO> workList = new DataList<LineItemCDO>(allLineItems);
		// Sorting by pkey makes the result independent of input order. The item with the lowest
		// key becomes the base of its group.
		workList.sort(new Comparator<LineItemCDO>() {
			@Override
			public int compare(LineItemCDO o1, LineItemCDO o2) {
				return StringHelper.ensureString(o1.getPdo().getPkey())
						.compareTo(StringHelper.ensureString(o2.getPdo().getPkey()));
			}
		});
		List<N4MergedLineItem> mergedLineItems = new ArrayList<N4MergedLineItem>(workList.size());
		for (LineItemCDO lineItem: workList) {
			// Cancelled items are left out of the result entirely, merged or not.
			if (JobStatusType.CANCELLED == StatusHelper.toStatusType(lineItem.getPdo().getStatus())) {
				continue;
			}
			boolean isMerged = false;
			if (merge) {
				// A line item joins the first existing group that accepts it. When merge is false,
				// every non-cancelled item gets its own wrapper.
				for (N4MergedLineItem mergedLineItem : mergedLineItems) {
					if (mergedLineItem.mergeIfPossible(lineItem)) {
						isMerged = true;
						break;
					}
				}
			}
			if (!isMerged) {
				mergedLineItems.add(new N4MergedLineItem(lineItem));
			}
		}
		return mergedLineItems;
	}
}
