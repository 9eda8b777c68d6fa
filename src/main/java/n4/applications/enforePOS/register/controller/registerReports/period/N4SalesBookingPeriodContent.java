/*
 * Shows a booking period's sold items as a list grouped by sales category. The constructor makes
 * the object its own delegate and selects list display modes. It then loads data through
 * updateContent, which can be called again to switch periods by replacing the collection scope. As
 * its own delegate, it answers the collection's callbacks: one shared row template for every item,
 * an add-item handler that does nothing, and group headers named from each group key.
 */
package n4.applications.enforePOS.register.controller.registerReports.period;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.ledger.BookingPeriod;
import com.n4.framework.metacompany.reports.sales.query.BookingPeriodSalesItemSalesReportPreview;
import com.n4.framework.metacompany.reports.sales.query.BookingPeriodSalesItemSalesReportPreviewsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.util.N4UIUtilities;

public class N4SalesBookingPeriodContent extends CollectionContent<BookingPeriodSalesItemSalesReportPreview> implements CollectionContentDelegate<BookingPeriodSalesItemSalesReportPreview> {
    /**
     * A single template instance is shared by every row and every instance of this class.
     */
    private static final TemplateConfig<BookingPeriodSalesItemSalesReportPreview> s_templateConfig = new TemplateConfig<BookingPeriodSalesItemSalesReportPreview>("SalesItemInReport");

    N4SalesBookingPeriodContent(PDORef<BookingPeriod> bookingPeriodRef) {
        // Makes this instance the delegate, so the template, add-item and group-label callbacks
        // below are the ones the collection uses.
        this.delegate = this;
        this.displayModes = N4UIUtilities.getListCollectionDisplayModes();

        updateContent(bookingPeriodRef);
    }

    void updateContent(PDORef<BookingPeriod> bookingPeriodRef) {
        BookingPeriodSalesItemSalesReportPreviewsScope scope = new BookingPeriodSalesItemSalesReportPreviewsScope();
        scope.conditionsBookingPeriod = bookingPeriodRef;
        // Grouping by salesCategory makes the collection pass category objects as group keys to
        // getGroupLabel.
        scope.groupBy = new GroupByConfiguration("salesCategory");//set this field to display report grouped by sales category
        this.setCollection(scope);
    }

    @Override
    public Promise<Void, ?> handleAddItem(CollectionContent<BookingPeriodSalesItemSalesReportPreview> content, BookingPeriodSalesItemSalesReportPreview item) {
        // Adding items is not handled here; the method returns Promise.when(null) without changing
        // the collection.
        return Promise.when(null);
    }

    @Override
    public TemplateConfig<BookingPeriodSalesItemSalesReportPreview> getTemplateConfigForItem(CollectionContent<BookingPeriodSalesItemSalesReportPreview> content, BookingPeriodSalesItemSalesReportPreview item, CollectionTemplateUseCase type) {
        return s_templateConfig;
    }

    @Override
    public String getGroupLabel(CollectionContent<BookingPeriodSalesItemSalesReportPreview> content, Object groupKey) {
        // The group key is the object the salesCategory grouping produced, and its display name
        // becomes the header text.
        return N4CoreHelper.nameFromDataObject(groupKey);
    }
}
