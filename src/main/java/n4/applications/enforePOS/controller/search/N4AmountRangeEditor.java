/*
 * Edits a money range filter through two money input fields, from and to, which are bound into a
 * two-element array held as the editor's value. The editor is its own delegate. On confirm it
 * turns that array into an ObjectRange whose range specifier depends on which ends are filled.
 * When both ends are empty it returns the shared EMPTY_RANGE. When the lower end is above the
 * upper end, the promise fails with a translated error message.
 */
package n4.applications.enforePOS.controller.search;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.ObjectRange;
import com.n4.framework.lang.RangeSpecifier;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.editors.value.EditorSize;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.util.I18N;

/**
 * Implements <code>EditorDelegate</code> to provide editor for 
 * <code>ObjectRange&lt;Money&gt;</code>
 */
public class N4AmountRangeEditor extends ComplexValueEditor<Money[], ObjectRange<Money>> implements EditorDelegate<ComplexValueEditor<Money[], ObjectRange<Money>>, ObjectRange<Money>>
{

    private static final long serialVersionUID = -2743273508073811840L;

    /**
     * Used to purge the selection of the monetary range filter when the from and to rage fields are both empty
     */
    public static final ObjectRange<Money> EMPTY_RANGE = new ObjectRange<Money>(null, null, RangeSpecifier.OPEN);

    public N4AmountRangeEditor(String title, ObjectRange<Money> value, Currency defaultCurrency)
    {
        this.title = title;
        this.size = EditorSize.SMALL;
        this.dynamicHeight = true;

        // Index 0 holds the lower bound and index 1 the upper bound. Both stay null when no range
        // is passed in, so both fields start empty.
        Money[] filter = new Money[2];
        if (value != null) {
            filter[0] = value.getLower();
            filter[1] = value.getUpper();
        }
        // The fields below bind to this array through the paths "value[0]" and "value[1]", so the
        // array is set as the value before they are built.
        setValue(filter);

        InputField field;

        // The variable is typed as InputField, so the binding, currency and input mode, which
        // belong to MoneyInputField, are set through casts.
        field = new MoneyInputField();
        field.label = I18N.translate("n4.applications.enforePOS.searchFilter.amountRange.from.label");
        field.callToAction = I18N.translate("n4.applications.enforePOS.searchFilter.amountRange.from.cta");
        field.prompt = I18N.translate("n4.applications.enforePOS.searchFilter.amountRange.from.prompt");
        ((MoneyInputField)field).binding = Bindings.bidiBind(this, "value[0]");
        ((MoneyInputField)field).defaultCurrency = defaultCurrency;
        ((MoneyInputField)field).numericInputMode = NumericInputMode.ACCOUNTING;

        InputField field2;
        field2 = new MoneyInputField();
        field2.label = I18N.translate("n4.applications.enforePOS.searchFilter.amountRange.to.label");
        field2.callToAction = I18N.translate("n4.applications.enforePOS.searchFilter.amountRange.to.cta");
        field2.prompt = I18N.translate("n4.applications.enforePOS.searchFilter.amountRange.to.prompt");
        ((MoneyInputField)field2).binding = Bindings.bidiBind(this, "value[1]");
        ((MoneyInputField)field2).defaultCurrency = defaultCurrency;
        ((MoneyInputField)field2).numericInputMode = NumericInputMode.ACCOUNTING;

        fields = new InputField[] {field, field2};

        // Acting as its own delegate routes the editor's confirm, cancel and confirm-check calls
        // to the methods below.
        this.delegate = this;
    }

    @Override
    public Promise<ObjectRange<Money>, ?> confirm(ComplexValueEditor<Money[], ObjectRange<Money>> vc)
    {
        // Indices 0 and 1 match the from and to bindings set up in the constructor.
        final Money[] result = vc.getValue();
        Money lower = result[0];
        Money upper = result[1];

        ObjectRange<Money> range;
        if (lower == null) {
            if (upper == null) {
                range = EMPTY_RANGE;
            }
            else {
                // When only the upper bound is filled, the range has a null lower end and uses
                // OPEN_CLOSED.
                range = new ObjectRange<Money>(null, upper, RangeSpecifier.OPEN_CLOSED);
            }
        }
        else {
            if (upper == null) {
                // When only the lower bound is filled, the range has a null upper end and uses
                // CLOSED_OPEN.
                range = new ObjectRange<Money>(lower, null, RangeSpecifier.CLOSED_OPEN);
            }
            else {
                // For example, from 100 to 50 compares greater than zero, so confirm fails. Equal
                // bounds pass and give a CLOSED range that holds one amount.
                if (lower.compareTo(upper) > 0) {
                    return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.searchFilter.amountRange.errorRange")));
                }
                range = new ObjectRange<Money>(lower, upper, RangeSpecifier.CLOSED);
            }
        }

        return Promise.when(range);
    }

    @Override
    public Promise<Void, ?> cancel(ComplexValueEditor<Money[], ObjectRange<Money>> vc)
    {
        // Cancelling resolves at once with no value.
        return Promise.when(null);
    }

    @Override
    public boolean canConfirm(ComplexValueEditor<Money[], ObjectRange<Money>> editorViewController)
    {
        // Confirm is always allowed, because confirm itself handles empty ends and reversed
        // bounds.
        return true;
    }
}
