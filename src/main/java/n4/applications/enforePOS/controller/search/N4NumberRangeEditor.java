/*
 * Edits a whole-number range as two optional numeric inputs and returns a NumberRange<Long>. The
 * constructor copies the initial range's Long bounds into a two-slot BigDecimal array, and the
 * fields bind to it by index. On confirm the array is read back and the specifier is chosen from
 * which ends are set. A start greater than the end is rejected, and bounds are turned into Long
 * with longValue, which drops any fraction.
 */
package n4.applications.enforePOS.controller.search;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.NumberRange;
import com.n4.framework.lang.RangeSpecifier;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.editors.value.EditorSize;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.util.I18N;

import java.math.BigDecimal;

/**
 * A simple popup editor to edit a range.
 * 
 */
public class N4NumberRangeEditor extends ComplexValueEditor<BigDecimal[], NumberRange<Long>> implements
        EditorDelegate<ComplexValueEditor<BigDecimal[], NumberRange<Long>>, NumberRange<Long>>
{
    private static final long       serialVersionUID = -1759186856351962321L;

    /**
     * One shared range built with the no-argument constructor, returned whenever both fields are
     * empty.
     */
    public final static NumberRange<Long> EMPTY_RANGE      = new NumberRange<Long>();

    public N4NumberRangeEditor(final String title, final NumberRange<Long> initialValue)
    {
        this.title = title;

        this.size = EditorSize.SMALL;
        dynamicHeight = true;

        // Slot 0 is the lower bound and slot 1 the upper, and the bindings below use the same
        // indexes. A missing bound leaves its slot null: a range from 5 with no upper gives [5,
        // null], so only the from field shows a value.
        final BigDecimal[] initialEditorValue = new BigDecimal[2];
        if (initialValue != null)
        {
            if (initialValue.getLower() != null)
            {
                initialEditorValue[0] = new BigDecimal(initialValue.getLower().longValue());
            }
            if (initialValue.getUpper() != null)
            {
                initialEditorValue[1] = new BigDecimal(initialValue.getUpper().longValue());
            }
        }
        setValue(initialEditorValue);

        final NumericInputField fromField = new NumericInputField();
        fromField.label = I18N.translate("n4.applications.enforePOS.searchFilter.numberRange.from.label");
        fromField.callToAction = I18N.translate("n4.applications.enforePOS.searchFilter.numberRange.from.cta");
        fromField.prompt = I18N.translate("n4.applications.enforePOS.searchFilter.numberRange.from.prompt");
        fromField.binding = Bindings.bidiBind(this, "value[0]");
        // Pattern "0" shows whole numbers with no decimal places.
        fromField.format = NumberFormat.getNumberFormat("0", null);

        final NumericInputField toField = new NumericInputField();
        toField.label = I18N.translate("n4.applications.enforePOS.searchFilter.numberRange.to.label");
        toField.callToAction = I18N.translate("n4.applications.enforePOS.searchFilter.numberRange.to.cta");
        toField.prompt = I18N.translate("n4.applications.enforePOS.searchFilter.numberRange.to.prompt");
        toField.binding = Bindings.bidiBind(this, "value[1]");
        toField.format = NumberFormat.getNumberFormat("0", null);

        fields = new InputField[] { fromField, toField };

        delegate = this;
    }

    public Promise<NumberRange<Long>, ?> confirm(ComplexValueEditor<BigDecimal[], NumberRange<Long>> editor)
    {
        BigDecimal[] range = editor.getValue();
        BigDecimal lower = range[0];
        BigDecimal upper = range[1];
        NumberRange<Long> value;
        // For example, lower 3 with no upper gives CLOSED_OPEN from 3 upward. No lower with upper
        // 10 gives OPEN_CLOSED up to and including 10. Both set give CLOSED.
        if (lower == null)
        {
            if (upper == null)
            {
                value = EMPTY_RANGE;
            }
            else
            {
                value = new NumberRange<Long>(null, upper.longValue(), RangeSpecifier.OPEN_CLOSED);
            }
        }
        else if (upper == null)
        {
            value = new NumberRange<Long>(lower.longValue(), null, RangeSpecifier.CLOSED_OPEN);
        }
        else
        {
            // The order check uses the BigDecimal values before they are cut to Long. So lower 2.3
            // and upper 2.7 pass, and both become 2, giving the closed range 2 to 2.
            if (lower.compareTo(upper) > 0)
            {
                return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.searchFilter.numberRange.errorRange")));
            }
            value = new NumberRange<Long>(lower.longValue(), upper.longValue(), RangeSpecifier.CLOSED);
        }

        return Promise.when(value);
    }

    public Promise<Void, ?> cancel(ComplexValueEditor<BigDecimal[], NumberRange<Long>> editor)
    {
        // Cancel resolves at once with no value.
        return Promise.when(null);
    }

    public boolean canConfirm(ComplexValueEditor<BigDecimal[], NumberRange<Long>> editor)
    {
        // Always true; a reversed range is reported by the failed promise from confirm instead.
        return true;
    }
}
