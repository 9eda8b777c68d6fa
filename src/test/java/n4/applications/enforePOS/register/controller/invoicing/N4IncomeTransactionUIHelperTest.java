package n4.applications.enforePOS.register.controller.invoicing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.n4.framework.metacompany.jobs.OrderNFONTest;
import com.n4.framework.metacompany.ledger.DueStatus;
import com.n4.framework.metacompany.ledger.DueStatusType;
import com.n4.framework.metacompany.ledger.DueTracking;
import com.n4.framework.metacompany.ledger.DunningLevel;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.IncomeTransactionType;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dunning rule that the invoice's row menu and the invoice's view offer "Dun" by (canDunIncomeTransaction). */
@RunWith(RobolectricTestRunner.class)
public class N4IncomeTransactionUIHelperTest {

    /** A new object takes its ID from the storages that the start installs. */
    @Before
    public void setUpStorage() {
        new OrderNFONTest().setUpStorageAndUserConfig();
    }

    /** An invoice of 6.00 €, due yesterday in full and unpaid (or paid), at the given dunning level (none when null). */
    private static IncomeTransaction invoice(DunningLevel level, DueStatusType dueStatus) {
        Map<String, Object> due = new HashMap<>();
        due.put("amount", Money.euros(6));
        due.put("date", new Date(-1));
        due.put("status", new DueStatus(new DateTime(), dueStatus));
        Map<String, Object> invoice = new HashMap<>();
        invoice.put("type", IncomeTransactionType.INCOME_CREDIT);
        invoice.put("due", new DueTracking(due));
        if (level != null) invoice.put("dunningLevel", level);
        return new IncomeTransaction(invoice);
    }

    @Test
    public void anUnpaidInvoiceIsDunnedUpToItsLastLevel() {
        assertTrue(N4IncomeTransactionUIHelper.canDunIncomeTransaction(invoice(null, DueStatusType.PAYABLE_ON)));
        assertTrue(N4IncomeTransactionUIHelper.canDunIncomeTransaction(invoice(DunningLevel.LEVEL_3, DueStatusType.PAYABLE_ON)));
        // at the fourth and last level it is dunned no more
        assertFalse(N4IncomeTransactionUIHelper.canDunIncomeTransaction(invoice(DunningLevel.LEVEL_4, DueStatusType.PAYABLE_ON)));
        // nor, at any level, once it is paid
        assertFalse(N4IncomeTransactionUIHelper.canDunIncomeTransaction(invoice(DunningLevel.LEVEL_1, DueStatusType.PAID_ON)));
    }
}
