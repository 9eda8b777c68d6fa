package n4.applications.enforePOS.register.editor;

import static org.junit.Assert.assertSame;

import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.metacompany.jobs.GoodsDelivery;
import com.n4.framework.metacompany.jobs.OrderNFONTest;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationState;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sales type editor of a line item: pickup and delivery open their details editor from the option. */
@RunWith(RobolectricTestRunner.class)
public class N4SalesTypeSelectionEditorTest {

    @Test
    public void pickupAndDeliveryWithoutDetailsCanBeCustomized() {
        new OrderNFONTest().setUpStorageAndUserConfig();
        LineItemCDO lineItem = new LineItemCDO();
        N4SalesTypeSelectionEditor editor = new N4SalesTypeSelectionEditor(lineItem, Arrays.asList(SalesType.OTC, SalesType.PICKUP, SalesType.DELIVERY), null);

        // no details stored yet: the option still opens its editor, to enter the first ones
        assertSame(OptionCustomizationState.CUSTOMIZABLE, editor.getCustomizationStateForOption(null, SalesType.PICKUP));
        assertSame(OptionCustomizationState.CUSTOMIZABLE, editor.getCustomizationStateForOption(null, SalesType.DELIVERY));
        assertSame(OptionCustomizationState.NOT_CUSTOMIZABLE, editor.getCustomizationStateForOption(null, SalesType.OTC));

        lineItem.getPdo().setDelivery(new GoodsDelivery());
        assertSame(OptionCustomizationState.CUSTOMIZED, editor.getCustomizationStateForOption(null, SalesType.DELIVERY));
    }
}
