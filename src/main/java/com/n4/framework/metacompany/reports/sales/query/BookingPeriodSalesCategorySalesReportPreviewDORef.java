/*
 * Typed reference to a BookingPeriodSalesCategorySalesReportPreview, the class that the preview's
 * getDOReference methods ask _getDOReference to build. Every constructor passes its arguments to
 * IDORef unchanged.
 */
package com.n4.framework.metacompany.reports.sales.query;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * <tt>DORef</tt> for {@link BookingPeriodSalesCategorySalesReportPreview}.
 */
public class BookingPeriodSalesCategorySalesReportPreviewDORef
	extends IDORef<PersistableDataObject, BookingPeriodSalesCategorySalesReportPreview>
{

	private static final long serialVersionUID = 20180214000123410L;

	public BookingPeriodSalesCategorySalesReportPreviewDORef()
	{
		super();
	}

	public BookingPeriodSalesCategorySalesReportPreviewDORef(BookingPeriodSalesCategorySalesReportPreview target,
		DisplayInfo displayInfo, DisplayInfo contextDisplayInfo, N4URI n4URI)
	{
		super(target, displayInfo, contextDisplayInfo, n4URI);
	}

	protected BookingPeriodSalesCategorySalesReportPreviewDORef(BookingPeriodSalesCategorySalesReportPreviewDORef toCopy,
		int levels)
	{
		super(toCopy, levels);
	}

	@Override
	protected DORef<BookingPeriodSalesCategorySalesReportPreview> _createClone(int levels)
	{
		// Going through the protected copy constructor keeps clones of this subclass instead of a
		// plain DORef.
		return new BookingPeriodSalesCategorySalesReportPreviewDORef(this, levels);
	}
}
