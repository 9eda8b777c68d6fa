/*
 * Shows a TimeSpan property as a one-line formatted anchor field and edits it in a small editor
 * with a date field and a start/end time field. Editing works on a N4TimeSpanAnchorFieldCDO built
 * from the current value; the field itself acts as the editor's delegate, allowing confirmation
 * only once a date is set and turning the helper into a new TimeSpan on confirm. A confirmed
 * result is written back to the property named by the selector, while a cancel changes nothing.
 * The public label, prompt, call-to-action and title strings are read each time the editor opens,
 * so they must be set before the user activates the field.
 */
package n4.applications.enforePOS.register.editor;

import com.n4.framework.async.Promise;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.ui.businesscomponents.fields.N4TimeSpanPatternInputField;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.editors.value.EditorSize;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorField;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorFieldAction;
import com.n4.framework.ui_api.ui.fields.anchor.TemplateAnchorField;
import com.n4.framework.ui_api.ui.fields.input.DateInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.FormatHelper;

public class N4TimeSpanAnchorField<T extends N4Object> extends TemplateAnchorField<TimeSpan>
        implements EditorDelegate<ComplexValueEditor<N4TimeSpanAnchorFieldCDO, TimeSpan>, TimeSpan>
{
    public String editorDateCallToAction;
    public String editorDateLabel;
    public String editorDatePrompt;
    public String editorPeriodCallToAction;
    public String editorPeriodLabel;
    public String editorPeriodPrompt;
    public String editorTitle;

    // field members
    private String m_selector;
    private T m_objectValue;
    private ActionBase m_action;

    /**
     * The selector and object drive both the two-way binding of the displayed value and the write
     * in updateValue, so both refer to the same property.
     */
    public N4TimeSpanAnchorField(String i_selector, T i_objectValue, ActionBase i_action)
    {
        this.m_selector = i_selector;
        this.m_objectValue = i_objectValue;
        this.m_action = i_action;
        this.actionType = AnchorFieldAction.INFO_POPOVER;
        this.binding = Bindings.bidiBind(i_objectValue, i_selector);
        this.actionHandler = new AnchorField.N4ActionHandler<TimeSpan>()
        {
            @Override
            public void handleAction(TimeSpan i_value)
            {
                N4TimeSpanAnchorField.this.onEditAction(i_value);
            }
        };
        // Display text is rebuilt for each value from FormatHelper.formatTimeSpan.
        this.templateConfigProvider = i_value -> provideTemplateConfig(i_value);
    }

    private static TemplateConfig<TimeSpan> provideTemplateConfig(TimeSpan i_value)
    {
        SingleLineTemplateValue l_value = new SingleLineTemplateValue();
        l_value.setPrimaryInfo(FormatHelper.formatTimeSpan(i_value));
        TemplateConfig<TimeSpan> l_config = new TemplateConfig<>();
        l_config.templateValue = l_value;
        return l_config;
    }

    @SuppressWarnings("unchecked")
    private void onEditAction(TimeSpan i_timeSpan)
    {
        // The helper splits the current span into a date and start/end minutes, falling back to
        // its own defaults when there is no span or no start.
        N4TimeSpanAnchorFieldCDO l_editableValue = new N4TimeSpanAnchorFieldCDO(i_timeSpan);
        // date field
        DateInputField l_dateField = new DateInputField();
        l_dateField.binding = Bindings.bidiBind(l_editableValue, "date");
        l_dateField.label = this.editorDateLabel;
        l_dateField.callToAction = this.editorDateCallToAction;
        l_dateField.prompt = this.editorDatePrompt;
        // period field
        N4TimeSpanPatternInputField l_minuteField = new N4TimeSpanPatternInputField(15);
        l_minuteField.label = this.editorPeriodLabel;
        l_minuteField.callToAction = this.editorPeriodCallToAction;
        l_minuteField.prompt = this.editorPeriodPrompt;
        // The pattern field edits two properties at once, so it is bound to the helper object
        // itself and reaches startMinute and endMinute by these selectors instead of through a
        // single property binding.
        l_minuteField.firstPropertySelector = "startMinute";
        l_minuteField.secondPropertySelector = "endMinute";
        l_minuteField.binding = Bindings.bindConstant(l_editableValue);
        // complex value editor
        ComplexValueEditor<N4TimeSpanAnchorFieldCDO, TimeSpan> l_editor = new ComplexValueEditor<>();
        l_editor.setValue(l_editableValue);
        // Making the field the delegate means canConfirm, confirm and cancel below decide how this
        // editor closes.
        l_editor.delegate = this;
        l_editor.fields = new InputField[] {l_dateField, l_minuteField};
        l_editor.size = EditorSize.SMALL;
        l_editor.dynamicHeight = true;
        l_editor.title = this.editorTitle;
        // present editor
        m_action.getNavigation().presentValueEditor(l_editor).then(
                (ValueEditorResult<TimeSpan> i_newTimeSpan) ->
                {
                    // On a cancel the helper is simply dropped; only a confirmed value reaches the
                    // bound property.
                    if (!i_newTimeSpan.wasCanceled)
                    {
                        this.updateValue(i_newTimeSpan.value);
                    }
                    return null;
                }, Promise.emptyFailureHandler());
    }

    private void updateValue(TimeSpan i_newTimeSpan)
    {
        this.m_objectValue.setPropertyValue(m_selector, i_newTimeSpan);
    }

    @Override
    public boolean canConfirm(ComplexValueEditor<N4TimeSpanAnchorFieldCDO, TimeSpan> i_editor)
    {
        // The date is the only required input because createTimeSpan dereferences it, while
        // missing or reversed minutes are handled there.
        return null != i_editor.getValue().getDate();
    }

    @Override
    public Promise<TimeSpan, ?> confirm(ComplexValueEditor<N4TimeSpanAnchorFieldCDO, TimeSpan> i_editor)
    {
        // Builds a fresh TimeSpan from the helper; an unusable period gives a start at 8:00 on the
        // chosen date and no duration.
        return Promise.when(i_editor.getValue().createTimeSpan());
    }

    @Override
    public Promise<Void, ?> cancel(ComplexValueEditor<N4TimeSpanAnchorFieldCDO, TimeSpan> i_editor)
    {
        return Promise.when(null);
    }
}
