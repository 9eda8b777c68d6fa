/*
 * Typed reference to a ReceiptActionKPIs whose constructors and clone keep this concrete class,
 * and whose getDisplayInfo narrows the held display info by cast, throwing ClassCastException if
 * it is of another DisplayInfo type.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.receipt;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class ReceiptActionKPIsDORef extends PDORef<ReceiptActionKPIs> {

	private static final long serialVersionUID = 20200717112825380L;

	public ReceiptActionKPIsDORef() {
		super();
	}

	public ReceiptActionKPIsDORef(ReceiptActionKPIs pDO, DisplayInfo pDisplayInfo, N4URI pTargetURI) {
		super(pDO, pDisplayInfo, pTargetURI);
	}

	protected ReceiptActionKPIsDORef(ReceiptActionKPIsDORef p_cloned, int pCloneMode) {
		super(p_cloned, pCloneMode);
	}

	protected DORef<ReceiptActionKPIs> _createClone(int pCloneMode) {
		return new ReceiptActionKPIsDORef(this, pCloneMode);
	}

	@Override
	public ReceiptActionKPIsDisplayInfo getDisplayInfo() {
		return (ReceiptActionKPIsDisplayInfo) super.getDisplayInfo();
	}
}
