package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.fields.ElementTreeDisplayMode;
import com.n4.framework.ui_api.ui.fields.SupplementalValueConfig;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;
import com.n4.framework.ui_api.ui.fields.SupportsSupplementalValue;
import com.n4.framework.ui_api.ui.input.TreeSelectionInputConfiguration;
import com.n4.framework.view.fields.input.N4ElementTreeInputFieldView;
import com.n4.framework.view.fields.input.N4InputFieldView;

import java.util.function.Function;

/**
 * Input field for selecting an element from a tree structure.
 */
public class ElementTreeInputField<T> extends InputField implements SupportsCustomAction, SupportsSupplementalValue
{

    /**
     * The display mode.
     */
    public ElementTreeDisplayMode displayMode = ElementTreeDisplayMode.FULL_PATH;

    /**
     * An identifier for the icon to display as the separator between hierarchy levels.
     */
    public String separatorIconIdentifier;

    /**
     * A function that provides a path in the input tree for a given element.
     */
    public Function<T, String[]> pathProvider;

    /**
     * Format to convert between the element type and {@link String}.
     */
    public Format<T> format;

    /**
     * Data binding definition.
     */
    public BidirectionalBinding<T> binding;

    /**
     * Input configuration object.
     */
    public TreeSelectionInputConfiguration<T> inputConfiguration;

    /**
     * Read through getShowCustomActionWhenEmpty; it is false until set.
     */
    private boolean m_showCustomActionWhenEmpty;

    private ActionItem m_customAction;

    @Override
    public void setCustomAction(ActionItem action)
    {
        m_customAction = action;
    }

    @Override
    public ActionItem getCustomAction()
    {
        return m_customAction;
    }

    @Override
    public void setShowCustomActionWhenEmpty(boolean value)
    {
        m_showCustomActionWhenEmpty = value;
    }

    @Override
    public boolean getShowCustomActionWhenEmpty()
    {
        return m_showCustomActionWhenEmpty;
    }

    /**
     * Stored as given; this class never reads it, so null simply means no supplemental value
     * config.
     */
    private SupplementalValueConfig<?> m_supplementalValueConfig;

    @Override
    public void setSupplementalValueConfig(SupplementalValueConfig<?> config)
    {
        m_supplementalValueConfig = config;
    }

    @Override
    public SupplementalValueConfig<?> getSupplementalValueConfig()
    {
        return m_supplementalValueConfig;
    }

    @Override
    protected int impl_getCallToActionType() {
        // Select type, so with a label but no callToAction the default text comes from the
        // selection call-to-action key.
        return IMPL_CTA_TYPE_SELECT;
    }

    @Override
    protected N4InputFieldView impl_createInputFieldView(Context context) {
        // The view receives this field as its API. The field only forwards later changes to it
        // after impl_attachView, because until then m_view is null.
        N4ElementTreeInputFieldView view = new N4ElementTreeInputFieldView<T>(context);
        view.setAPI(this);
        return view;
    }

}
