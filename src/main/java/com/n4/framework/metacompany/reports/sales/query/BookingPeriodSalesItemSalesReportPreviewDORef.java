/*
 * Typed reference to a BookingPeriodSalesItemSalesReportPreview that fixes IDORef's generic
 * parameters to PersistableDataObject and the preview class. All state and behaviour come from
 * IDORef; this class adds only constructors and a clone hook that returns its own type.
 */
package com.n4.framework.metacompany.reports.sales.query;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.common.uri.N4URI;

@SuppressWarnings({"deprecation", "unchecked"})
public class BookingPeriodSalesItemSalesReportPreviewDORef extends com.n4.framework.model.IDORef<com.n4.framework.model.PersistableDataObject, com.n4.framework.metacompany.reports.sales.query.BookingPeriodSalesItemSalesReportPreview> {

    private static final long serialVersionUID = 20180214000123412L;

    public BookingPeriodSalesItemSalesReportPreviewDORef() {
        super();
    }

    // Passes the referenced object, its two display infos and its URI unchanged to IDORef.
    public BookingPeriodSalesItemSalesReportPreviewDORef(BookingPeriodSalesItemSalesReportPreview dataObject, DisplayInfo displayInfo, DisplayInfo altDisplayInfo, N4URI n4URI) {
        super(dataObject, displayInfo, altDisplayInfo, n4URI);
    }

    protected BookingPeriodSalesItemSalesReportPreviewDORef(BookingPeriodSalesItemSalesReportPreviewDORef src, int cloneMode) {
        super(src, cloneMode);
    }

    // Builds the copy through the copy constructor, so a clone stays this subclass rather than a
    // plain DORef.
    @Override
    protected com.n4.framework.model.DORef<com.n4.framework.metacompany.reports.sales.query.BookingPeriodSalesItemSalesReportPreview> _createClone(int cloneMode) {
        return new BookingPeriodSalesItemSalesReportPreviewDORef(this, cloneMode);
    }

}
