/*
 * Builds a card controller for internal cards, with no owner and no item, and checks that its
 * context menu holds exactly two actions, in order.
 */
package com.n4.framework.ui.customerprofile;

import static org.junit.Assert.assertEquals;

import com.n4.framework.ui_api.ui.ActionItem;

import org.junit.Test;

public class N4CustomerCardManageControllerTest {

    @Test
    public void theInternalCardsMenuOffersDeleteAndSendAgain() {
        N4CustomerCardManageController controller = new N4CustomerCardManageController(null, N4CustomerCardType.INTERNAL);

        ActionItem[] menu = controller.getContextMenu(null, N4CustomerCardType.INTERNAL);

        // Titles are compared by position, so reordering the menu breaks this check.
        assertEquals(2, menu.length);
        assertEquals("Delete", menu[0].title);
        assertEquals("Send again", menu[1].title);
    }
}
