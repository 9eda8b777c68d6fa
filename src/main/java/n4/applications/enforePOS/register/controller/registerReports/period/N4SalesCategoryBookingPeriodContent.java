/*
 * Lists a booking period's sales categories as an ungrouped collection. The constructor makes the
 * object its own delegate and selects list display modes. It then loads the period through
 * updateContent, which swaps in a new scope to show another period. As delegate, it gives every
 * row the same category template and ignores add-item requests.
 */
package n4.applications.enforePOS.register.controller.registerReports.period;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.ledger.BookingPeriod;
import com.n4.framework.metacompany.reports.sales.query.BookingPeriodSalesCategorySalesReportPreview;
import com.n4.framework.metacompany.reports.sales.query.BookingPeriodSalesCategorySalesReportPreviewsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.view.util.N4UIUtilities;

public class N4SalesCategoryBookingPeriodContent extends CollectionContent<BookingPeriodSalesCategorySalesReportPreview> implements CollectionContentDelegate<BookingPeriodSalesCategorySalesReportPreview> {
    /**
     * One template, shared by all instances, renders every category row.
     */
    private static final TemplateConfig<BookingPeriodSalesCategorySalesReportPreview> s_templateConfig = new TemplateConfig<BookingPeriodSalesCategorySalesReportPreview>("SalesCategoryInReport");

    N4SalesCategoryBookingPeriodContent(PDORef<BookingPeriod> bookingPeriodRef) {
        // Self-delegation routes the template and add-item callbacks to the methods below.
        this.delegate = this;
        this.displayModes = N4UIUtilities.getListCollectionDisplayModes();

        updateContent(bookingPeriodRef);
    }

    void updateContent(PDORef<BookingPeriod> bookingPeriodRef) {
        BookingPeriodSalesCategorySalesReportPreviewsScope scope = new BookingPeriodSalesCategorySalesReportPreviewsScope();
        // The period reference is the scope's only condition, so every category row belongs to
        // that one period.
        scope.conditionsBookingPeriod = bookingPeriodRef;
        this.setCollection(scope);
    }

    @Override
    public Promise<Void, ?> handleAddItem(CollectionContent<BookingPeriodSalesCategorySalesReportPreview> content, BookingPeriodSalesCategorySalesReportPreview item) {
        // Nothing is added; the call returns Promise.when(null) straight away.
        return Promise.when(null);
    }

    @Override
    public TemplateConfig<BookingPeriodSalesCategorySalesReportPreview> getTemplateConfigForItem(CollectionContent<BookingPeriodSalesCategorySalesReportPreview> content, BookingPeriodSalesCategorySalesReportPreview item, CollectionTemplateUseCase type) {
        return s_templateConfig;
    }
}
