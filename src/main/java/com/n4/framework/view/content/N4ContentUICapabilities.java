/*
 * Content UI capability answers that are fixed regardless of the arguments. Footers on dashboard
 * widgets are reported as unsupported, every minimum-size and maximum-resolution query returns 0,
 * and every valid-columns or valid-label-size query returns null. Callers must therefore handle 0
 * and null as answers.
 */
package com.n4.framework.view.content;

import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.fieldsets.TableOutputFieldSetRowLabelSize;

import java.util.Set;

public class N4ContentUICapabilities implements ContentUICapabilities {

    @Override
    public boolean doesSupportFooterOnDashboardWidgets() {
        return false;
    }

    @Override
    public int getMinShapeSize(ItemSize3 itemSize3) {
        return 0;
    }

    @Override
    public int getMaxTrackResolutionForDurationFocussedDurationGrid(ItemSize5 RequestedItemSize, ItemSize5 AlternateItemSize) {
        return 0;
    }

    @Override
    public int getMaxTrackResolutionForTrackFocussedDurationGrid(ItemSize5 itemSize) {
        return 0;
    }

    @Override
    public int getMaxTimeUnitResolutionForDurationFocussedDurationGrid(ItemSize5 itemSize) {
        return 0;
    }

    @Override
    public int getMaxTimeUnitResolutionForTrackFocussedDurationGrid(ItemSize5 RequestedItemSize, ItemSize5 AlternateItemSize) {
        return 0;
    }

    @Override
    public int[] getValidColumnsForAssemblyGrid() {
        return null;
    }

    @Override
    public int[] getValidColumnsForHorizontalTableOutputFieldSet() {
        return null;
    }

    @Override
    public int[] getValidColumnsForCompoundInputField() {
        return null;
    }

    @Override
    public int[] getValidColumnsForCompoundOutputField() {
        return null;
    }

    @Override
    public Set<TableOutputFieldSetRowLabelSize> getValidLabelSizesForVericalTableOutputFieldSet() {
        return null;
    }

}
