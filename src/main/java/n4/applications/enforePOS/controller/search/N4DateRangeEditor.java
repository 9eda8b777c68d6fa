/*
 * Edits a date range filter through two date input fields, from and to. They are bound into a
 * two-element array held as the editor's value, and both share one date input configuration and
 * the short date format. The editor is its own delegate. On confirm it turns the array into an
 * ObjectRange whose range specifier depends on which ends are filled. When both ends are empty it
 * returns the shared EMPTY_RANGE. When the start date is after the end date, the promise fails
 * with a translated error message.
 */
package n4.applications.enforePOS.controller.search;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.ObjectRange;
import com.n4.framework.lang.RangeSpecifier;
import com.n4.framework.model.common.Date;
import com.n4.framework.text.DateFormat;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.editors.value.EditorSize;
import com.n4.framework.ui_api.ui.fields.input.DateInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.DateInputMethod;
import com.n4.framework.util.I18N;

/**
 * Implements <code>EditorDelegate</code> to provide editor for 
 * <code>ObjectRange&lt;Date&gt;</code>
 */
public class N4DateRangeEditor extends ComplexValueEditor<Date[], ObjectRange<Date>> implements EditorDelegate<ComplexValueEditor<Date[], ObjectRange<Date>>, ObjectRange<Date>>
{

    private static final long serialVersionUID = -1759186856351962321L;
    /**
     * Used to purge the selection of the date range filter when the from and to rage fields are both empty
     */
    public static final ObjectRange<Date> EMPTY_RANGE = new ObjectRange<Date>(null, null, RangeSpecifier.OPEN);

    public N4DateRangeEditor(String title, ObjectRange<Date> value)
    {
        this.title = title;
        this.size = EditorSize.SMALL;
        this.dynamicHeight = true;
        // Index 0 holds the start date and index 1 the end date. Both stay null when no range is
        // given, so both fields start empty.
        Date[] filter = new Date[2];
        if (value != null) {
            filter[0] = value.getLower();
            filter[1] = value.getUpper();
        }
        // The fields below bind to this array through "value[0]" and "value[1]", so it is set as
        // the value first.
        setValue(filter);
        InputField field;

        // A single mixed input configuration wrapping a date input method is shared by both
        // fields.
        MixedInputConfiguration<Date> inputConfiguration = new MixedInputConfiguration<>(new DateInputMethod());
        // Typed as InputField, so the binding, format and input configuration, which belong to
        // DateInputField, are set through casts.
        field = new DateInputField();
        field.label = I18N.translate("n4.applications.enforePOS.searchFilter.dateRange.from.label");
        field.callToAction = I18N.translate("n4.applications.enforePOS.searchFilter.dateRange.from.cta");
        field.prompt = I18N.translate("n4.applications.enforePOS.searchFilter.dateRange.from.prompt");
        ((DateInputField)field).binding = Bindings.bidiBind(this, "value[0]");
        ((DateInputField)field).format = DateFormat.getDateFormat(DateFormat.FORMAT.SHORT, null);
        ((DateInputField)field).inputConfiguration = inputConfiguration;

        InputField field2;
        field2 = new DateInputField();
        field2.label = I18N.translate("n4.applications.enforePOS.searchFilter.dateRange.to.label");
        field2.callToAction = I18N.translate("n4.applications.enforePOS.searchFilter.dateRange.to.cta");
        field2.prompt = I18N.translate("n4.applications.enforePOS.searchFilter.dateRange.to.prompt");
        ((DateInputField)field2).binding = Bindings.bidiBind(this, "value[1]");
        ((DateInputField)field2).format = DateFormat.getDateFormat(DateFormat.FORMAT.SHORT, null);
        ((DateInputField)field2).inputConfiguration = inputConfiguration;

        fields = new InputField[] {field, field2};

        // Acting as its own delegate sends confirm, cancel and confirm-check calls to the methods
        // below.
        this.delegate = this;
    }

    @Override
    public Promise<ObjectRange<Date>, ?> confirm(ComplexValueEditor<Date[], ObjectRange<Date>> vc)
    {
        // Indices 0 and 1 match the from and to bindings.
        final Date[] result = vc.getValue();
        Date lower = result[0];
        Date upper = result[1];
        ObjectRange<Date> range;
        if (lower == null) {
            if (upper == null) {
                range = EMPTY_RANGE;
            }
            else {
                // When only the end date is filled, the range has a null start and uses
                // OPEN_CLOSED.
                range = new ObjectRange<Date>(null, upper, RangeSpecifier.OPEN_CLOSED);
            }
        }
        else {
            if (upper == null) {
                // When only the start date is filled, the range has a null end and uses
                // CLOSED_OPEN.
                range = new ObjectRange<Date>(lower, null, RangeSpecifier.CLOSED_OPEN);
            }
            else {
                // A start date later than the end date compares greater than zero and fails
                // confirm. The same date on both ends passes and gives a CLOSED range that holds
                // one day.
                if (lower.compareTo(upper) > 0) {
                    return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.searchFilter.dateRange.errorRange")));
                }
                range = new ObjectRange<Date>(lower, upper, RangeSpecifier.CLOSED);
            }
        }
        return Promise.when(range);
    }

    @Override
    public Promise<Void, ?> cancel(ComplexValueEditor<Date[], ObjectRange<Date>> vc)
    {
        // Cancelling resolves at once with no value.
        return Promise.when(null);
    }

    @Override
    public boolean canConfirm(ComplexValueEditor<Date[], ObjectRange<Date>> editorViewController)
    {
        // Confirm is always allowed, because confirm itself handles empty ends and reversed dates.
        return true;
    }
}
