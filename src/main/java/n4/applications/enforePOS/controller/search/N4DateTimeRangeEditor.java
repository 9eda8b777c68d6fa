/*
 * Lets the user pick an optional start and end date-time and turns them into an
 * ObjectRange<DateTime>. The constructor splits the initial range into a two-slot array, which
 * becomes the editor value. Two date-time fields bind two-way to slot 0 and slot 1 of that array.
 * The editor is its own delegate, so confirm reads the array back and chooses the range kind from
 * which ends are set. It fails when the start lies after the end, while cancel and canConfirm add
 * no checks.
 */
package n4.applications.enforePOS.controller.search;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.ObjectRange;
import com.n4.framework.lang.RangeSpecifier;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.text.DateFormat;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.editors.value.EditorSize;
import com.n4.framework.ui_api.ui.fields.ValueDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.DateTimeInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.util.I18N;

/**
 * A simple popup editor to edit a range.
 * 
 */
public class N4DateTimeRangeEditor extends ComplexValueEditor<DateTime[], ObjectRange<DateTime>> implements
        EditorDelegate<ComplexValueEditor<DateTime[], ObjectRange<DateTime>>, ObjectRange<DateTime>>
{
    private static final long        serialVersionUID = -4208431781983228812L;

    /**
     * One shared range with both bounds null and OPEN ends, returned whenever neither field is
     * filled.
     */
    public final static ObjectRange<DateTime> EMPTY_RANGE      = new ObjectRange<DateTime>(null, null, RangeSpecifier.OPEN);

    public N4DateTimeRangeEditor(final String title, final ObjectRange<DateTime> initialValue)
    {
        this.title = title;

        this.size = EditorSize.SMALL;
        dynamicHeight = true;

        // Slot 0 holds the lower bound and slot 1 the upper. The field bindings and confirm read
        // these same indexes, so the order must stay in step. A null initial range leaves both
        // slots null, and both fields then start empty.
        final DateTime[] initialEditorValue = new DateTime[2];
        if (initialValue != null)
        {
            initialEditorValue[0] = initialValue.getLower();
            initialEditorValue[1] = initialValue.getUpper();
        }
        setValue(initialEditorValue);

        final DateTimeInputField fromField = new DateTimeInputField();
        fromField.label = I18N.translate("n4.applications.enforePOS.searchFilter.dateTimeRange.from.label");
        fromField.callToAction = I18N.translate("n4.applications.enforePOS.searchFilter.dateTimeRange.from.cta");
        fromField.prompt = I18N.translate("n4.applications.enforePOS.searchFilter.dateTimeRange.from.prompt");
        // Two-way binding writes the picked date-time straight into slot 0 of the editor value,
        // which confirm later reads.
        fromField.binding = Bindings.bidiBind(this, "value[0]");
        fromField.displayMode = ValueDisplayMode.DOUBLE_LINE;
        // The first line shows only the short date and the second line only the short time, so
        // each value takes two lines.
        fromField.format = DateFormat.getDateTimeFormat(DateFormat.FORMAT.SHORT, DateFormat.FORMAT.NONE, null);
        fromField.secondLineFormat = DateFormat.getDateTimeFormat(DateFormat.FORMAT.NONE, DateFormat.FORMAT.SHORT, null);

        final DateTimeInputField toField = new DateTimeInputField();
        toField.label = I18N.translate("n4.applications.enforePOS.searchFilter.dateTimeRange.to.label");
        toField.callToAction = I18N.translate("n4.applications.enforePOS.searchFilter.dateTimeRange.to.cta");
        toField.prompt = I18N.translate("n4.applications.enforePOS.searchFilter.dateTimeRange.to.prompt");
        toField.binding = Bindings.bidiBind(this, "value[1]");
        toField.displayMode = ValueDisplayMode.DOUBLE_LINE;
        toField.format = DateFormat.getDateTimeFormat(DateFormat.FORMAT.SHORT, DateFormat.FORMAT.NONE, null);
        toField.secondLineFormat = DateFormat.getDateTimeFormat(DateFormat.FORMAT.NONE, DateFormat.FORMAT.SHORT, null);

        fields = new InputField[] { fromField, toField };

        // Routes confirm, cancel and canConfirm of this editor to the methods below.
        delegate = this;
    }

    public Promise<ObjectRange<DateTime>, ?> confirm(ComplexValueEditor<DateTime[], ObjectRange<DateTime>> editor)
    {
        DateTime[] range = editor.getValue();
        DateTime lower = range[0];
        DateTime upper = range[1];
        ObjectRange<DateTime> value;
        // Which ends are set picks the specifier. Only an upper bound gives OPEN_CLOSED, with no
        // lower limit and the upper included. Only a lower bound gives CLOSED_OPEN. Neither gives
        // the shared empty range.
        if (lower == null)
        {
            if (upper == null)
            {
                value = EMPTY_RANGE;
            }
            else
            {
                value = new ObjectRange<DateTime>(null, upper, RangeSpecifier.OPEN_CLOSED);
            }
        }
        else if (upper == null)
        {
            value = new ObjectRange<DateTime>(lower, null, RangeSpecifier.CLOSED_OPEN);
        }
        else
        {
            // A start after the end fails with a translated message and no range. Equal values
            // pass and give a closed range of a single instant.
            if (lower.compareTo(upper) > 0)
            {
                return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.searchFilter.dateTimeRange.errorRange")));
            }
            value = new ObjectRange<DateTime>(lower, upper, RangeSpecifier.CLOSED);
        }

        return Promise.when(value);
    }

    public Promise<Void, ?> cancel(ComplexValueEditor<DateTime[], ObjectRange<DateTime>> editor)
    {
        // Cancel resolves at once with no value and no clean-up.
        return Promise.when(null);
    }

    public boolean canConfirm(ComplexValueEditor<DateTime[], ObjectRange<DateTime>> editor)
    {
        // Always true; a bad order is reported instead by the failed promise from confirm.
        return true;
    }
}
