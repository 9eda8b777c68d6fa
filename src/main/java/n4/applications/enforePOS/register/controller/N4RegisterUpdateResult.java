package n4.applications.enforePOS.register.controller;

import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.promotion.PreIssuedBenefit;
import com.n4.framework.metacompany.promotion.Promotion;
import com.n4.framework.model.common.EntityRef;

/**
 * What one scanned code changed in the register order. Fields that the code did not touch stay
 * null.
 */
public class N4RegisterUpdateResult {
	public DataList<LineItemCDO> addLineItems;
	public DataList<LineItemCDO> updatedLineItems;
	public EntityRef customer;
	public Promotion promotion;
	public PreIssuedBenefit preIssuedBenefit;
	public SalesVoucher salesVoucher;
}
