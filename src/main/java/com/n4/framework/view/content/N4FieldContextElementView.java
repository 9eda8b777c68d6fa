/*
 * Displays field context, which is a line of structured text with an optional icon indicator, next
 * to or inside an input field. A single int holds two flag groups: the element type (inline or
 * extern, bits 0x30) and a size class (bits 0x0F) that is worked out from the text's line count
 * during measuring. The size class, the source field's activity and validity, and its multi-line
 * setting are turned into view states in onUpdateStates. Config updates provide the icon
 * identifiers for each icon type, and setIconType chooses which one the indicator shows. Extern
 * elements are laid out at a top position taken from the input field, keeping their own measured
 * height.
 */
package com.n4.framework.view.content;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4FieldContextElementType;
import com.n4.framework.uidl.generated.N4IconBoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.root.N4FormContainerView;
import com.n4.framework.view.text.N4StructuredTextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4FieldContextElementView extends N4FlowLayout
{

    // flags

    private static final int Flag_TypeMask       = 0x30;
    /**
     * The two type bits are mutually exclusive; setIsInlineElement clears the whole mask before
     * setting one of them.
     */
    private static final int Flag_Type_INLINE_ELEMENT   = 0x10;
    private static final int Flag_Type_EXTERN_ELEMENT    = 0x20;

    private static final int Flag_SizeMask       = 0x0F;
    /**
     * Starts as the size class, so before the first measure the default (large) state is reported.
     */
    private static final int Flag_Size_LARGE            = 0x01;    // three lines, or any inline element
    private static final int Flag_Size_LARGE_TRUNCATED  = 0x02;    // any other line count
    private static final int Flag_Size_DOUBLE_LINE      = 0x04;    // two lines of text
    private static final int Flag_Size_SINGLE_LINE      = 0x08;    // one line of text


    // enums

    public enum IconType
    {
        NONE,
        INFO,
        PREVIEW,
        CONFLICT
    }

    public enum SourceActivity
    {
        NOT_ACTIVE,
        ACTIVE_FOCUSED,
        ACTIVE_EDITING
    }

    public enum SourceValidity
    {
        NONE,
        INVALID,
        PENDINGLY_VALID,
        PENDINGLY_INVALID
    }


    /**
     * Each icon type maps to one of the three identifiers below, which the config supplies; NONE
     * maps to no icon.
     */
    private IconType m_iconType = IconType.NONE;
    private String m_infoIcon;
    private String m_previewIcon;
    private String m_conflictIcon;

    private SourceActivity m_sourceActivity = SourceActivity.NOT_ACTIVE;
    private SourceValidity m_sourceValidity = SourceValidity.NONE;
    private boolean m_sourceIsMultiLine = false;

    /**
     * Only the size bits are set at first, so the element type stays undefined until
     * setIsInlineElement runs.
     */
    private int m_flags = Flag_Size_LARGE;

    private N4IconBoxView m_indicatorView;
    private N4StructuredTextBoxView m_textView;
    /**
     * May be null, as it is for tooltip content built by the indicator view; it is used only by
     * repositionContextElementView.
     */
    private N4ViewGroup m_contextContainerView;

    /**
     * Field top and height are changed only through the setters below for extern elements, or by
     * repositioning, and drive layout and measuring.
     */
    private int m_fieldTopPosition;
    private int m_fieldHeight;

    public N4FieldContextElementView(Context context, N4ViewGroup container)
    {
        super(context);

        m_indicatorView = new N4IconBoxView(context);
        // The indicator starts hidden and becomes visible once a config update or setIconType
        // provides an icon identifier.
        m_indicatorView.setViewVisibility(View.GONE);
        addView(m_indicatorView);

        m_textView = new N4StructuredTextBoxView(context);
        addView(m_textView);

        m_contextContainerView = container;
    }
    
    public boolean isElementTypeDefined()
    {
        // False only when neither type bit is set, which is the state until setIsInlineElement is
        // called.
        return (m_flags & Flag_TypeMask) != 0;
    }

    public boolean isInlineElement()
    {
        return (m_flags & Flag_Type_INLINE_ELEMENT) != 0;
    }

    public boolean isExternElement()
    {
        return (m_flags & Flag_Type_EXTERN_ELEMENT) != 0;
    }

    public void setIsInlineElement(boolean isInlineElement)
    {
        m_flags &= ~Flag_TypeMask;
        m_flags |= isInlineElement ? Flag_Type_INLINE_ELEMENT : Flag_Type_EXTERN_ELEMENT;
    }

    //--- text view

    public N4StructuredTextBoxView getTextView()
    {
        return m_textView;
    }

    //--- indicator view

    public N4IconBoxView showIndicatorView(boolean show)
    {
        // The indicator is null after a config without an indicator section has removed it; in
        // that case a new one is created and returned without applying show.
        if(m_indicatorView == null)
        {
            m_indicatorView = new N4IconBoxView(getContext());
            addView(m_indicatorView);
        }
        else
        {
            boolean isVisible = m_indicatorView.getViewVisibility() == View.VISIBLE;

            // Visibility is written only on a change, so repeated calls with the same flag do
            // nothing.
            if(isVisible != show)
            {
                m_indicatorView.setViewVisibility(show ? View.VISIBLE : View.GONE);
            }
        }

        return m_indicatorView;
    }

    //--- states

    public void setIconType(IconType iconType)
    {
        // Repeating the current type does nothing. A new type is applied to the indicator at once
        // when one exists, and otherwise at the next config update.
        if(m_iconType != iconType)
        {
            m_iconType = iconType;

            if(m_indicatorView != null)
            {
                String iconIdentifier = getIconIdentifierOfState();

                // A null identifier covers NONE and any icon type whose identifier the config did
                // not set; both hide the indicator.
                if(iconIdentifier == null)
                {
                    m_indicatorView.setViewVisibility(View.GONE);
                }
                else
                {
                    m_indicatorView.setViewVisibility(View.VISIBLE);
                    m_indicatorView.setIconIdentifier(iconIdentifier);
                }
            }
        }
    }

    public String getIconIdentifierOfState()
    {
        // Every type other than NONE, INFO and PREVIEW falls through to the conflict icon.
        return (IconType.NONE == m_iconType) ? null :
               (IconType.INFO == m_iconType) ? m_infoIcon :
               (IconType.PREVIEW == m_iconType) ? m_previewIcon : m_conflictIcon;
    }

    public IconType getIconType()
    {
        return m_iconType;
    }

    public void setSourceStates(SourceActivity sourceActivity, SourceValidity sourceValidity, boolean isMultiLine)
    {
        // States are re-evaluated only when at least one of the three source values changes.
        if((m_sourceActivity != sourceActivity) ||
            (m_sourceValidity != sourceValidity) ||
            (m_sourceIsMultiLine != isMultiLine))
        {
            m_sourceActivity = sourceActivity;
            m_sourceValidity = sourceValidity;
            m_sourceIsMultiLine  = isMultiLine;

            requestUpdateStates();
        }
    }

    public SourceActivity getSourceActivity()
    {
        return m_sourceActivity;
    }

    public SourceValidity getSourceValidity()
    {
        return m_sourceValidity;
    }

    public boolean getSourceIsMultiLine()
    {
        return m_sourceIsMultiLine;
    }

    @Override
    protected void onUpdateStates(N4BoxType boxConfig, N4States states)
    {
        // Exactly one size state is added. LARGE, and any size bits not matched by a case, fall to
        // the default state.
        switch(m_flags & Flag_SizeMask)
        {
            case Flag_Size_SINGLE_LINE:
                states.addState(1099511627776L);
                break;

            case Flag_Size_DOUBLE_LINE:
                states.addState(2199023255552L);
                break;

            case Flag_Size_LARGE_TRUNCATED:
                states.addState(4398046511104L);
                break;

            default:
                states.addState(3298534883328L);
                break;
        }


        // NOT_ACTIVE and any unmatched activity share the default state, so there is always
        // exactly one activity state.
        switch(m_sourceActivity)
        {
            case ACTIVE_FOCUSED:
                states.addState(17592186044416L);
                break;

            case ACTIVE_EDITING:
                states.addState(26388279066624L);
                break;

            case NOT_ACTIVE:
            default:
                states.addState(8796093022208L);
                break;
        }

        // NONE adds no validity state, because no case matches it and there is no default.
        switch(m_sourceValidity)
        {
            case PENDINGLY_VALID:
                states.addState(70368744177664L);
                break;

            case PENDINGLY_INVALID:
                states.addState(105553116266496L);
                break;

            case INVALID:
                states.addState(35184372088832L);
                break;
        }

        if(m_sourceIsMultiLine)
        {
            states.addState(140737488355328L);
        }

        // The base class runs after the states of this view have been added, using the same states
        // object.
        super.onUpdateStates(boxConfig, states);
    }

    //--- update config

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig)
    {
        // The config must be the field-context element type, or the cast throws
        // ClassCastException.
        N4FieldContextElementType config = (N4FieldContextElementType) boxConfig;

        m_textView.updateConfig(config.get_Text());

        // The icon identifiers are refreshed before the indicator is updated, so the identifier
        // chosen below uses the new config.
        m_infoIcon = config.get_infoIcon();
        m_previewIcon = config.get_previewIcon();
        m_conflictIcon = config.get_conflictIcon();

        N4IconBoxType indicatorConfig = config.opt_Indicator();

        // With an indicator section the view is created if needed, configured, and shown or hidden
        // for the current icon type. Without one, an existing indicator is removed and the field
        // set to null.
        if(indicatorConfig != null)
        {
            if(m_indicatorView == null)
            {
                m_indicatorView = new N4IconBoxView(getContext());
                addView(m_indicatorView);
            }

            m_indicatorView.updateConfig(indicatorConfig);

            String iconIdentifier = getIconIdentifierOfState();

            if(iconIdentifier == null)
            {
                m_indicatorView.setViewVisibility(View.GONE);
            }
            else
            {
                m_indicatorView.setViewVisibility(View.VISIBLE);
                m_indicatorView.setIconIdentifier(iconIdentifier);
            }
        }
        else if(m_indicatorView != null)
        {
            removeView(m_indicatorView);
            m_indicatorView = null;
        }

        super.onUpdateConfig(boxConfig);
    }


    //---

    public void setInputFieldTopPosition(int position)
    {
        // For elements that are not extern, including those whose type is still undefined, the
        // position is ignored.
        if(isExternElement())
        {
            if(m_fieldTopPosition != position)
            {
                m_fieldTopPosition = position;

                requestLayout();
            }
        }
    }

    public void setInputFieldHeight(int height)
    {
        // Like the top position, the height is stored only for extern elements, and a layout pass
        // is requested only when the value changes.
        if(isExternElement())
        {
            if(m_fieldHeight != height)
            {
                m_fieldHeight = height;

                requestLayout();
            }
        }
    }

    public int getFieldTopPosition()
    {
        return m_fieldTopPosition;
    }

    public int getFieldHeight()
    {
        return m_fieldHeight;
    }

    //---

    public void repositionContextElementView()
    {
        // The field top is the sum of the container's top and each ancestor's top, walking upward
        // until the first N4FormContainerView, whose own top is not added. For example, a
        // container top of 10 inside a parent at 40 inside the form gives 50.
        int topPosition = m_contextContainerView.getTop();

        ViewParent viewParent = m_contextContainerView.getParent();

        while((viewParent != null) && (!(viewParent instanceof N4FormContainerView)))
        {
            View view = (View) viewParent;

            topPosition += view.getTop();

            viewParent = view.getParent();
        }

        // Unlike the setters, this stores the position whether or not the element is extern, and
        // lays out again only on a change.
        if(m_fieldTopPosition != topPosition)
        {
            m_fieldTopPosition = topPosition;

            requestLayout();
        }
    }

    //--- overrides

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // While the source field is not active, the height is capped at the stored field height,
        // so the context cannot grow past the field.
        if(SourceActivity.NOT_ACTIVE == getSourceActivity())
        {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(m_fieldHeight, View.MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int size;
        // The line count is read after the first measure, because it depends on the text being
        // measured at the given width.
        int lineCount = m_textView.getLineCount();

        if(1 == lineCount)
        {
            size = Flag_Size_SINGLE_LINE;
        }
        else if(2 == lineCount)
        {
            size = Flag_Size_DOUBLE_LINE;
        }
        else if((3 == lineCount) || isInlineElement())
        {
            size = Flag_Size_LARGE;
        }
        else
        {
            size = Flag_Size_LARGE_TRUNCATED;
        }

        // A size change updates only the size bits and keeps the type bits. It requests new states
        // and measures again so the size state's styling takes effect in this pass.
        if((m_flags & Flag_SizeMask) != size)
        {
            m_flags = (m_flags & ~Flag_SizeMask) | size;

            requestUpdateStates();

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setLayout(int left, int top, int right, int bottom)
    {
        // Extern elements keep their height but move to the field's top. For example, top 10,
        // bottom 50 and field top 200 become top 200 and bottom 240.
        if(isExternElement())
        {
            bottom = bottom - top + m_fieldTopPosition;
            top = m_fieldTopPosition;
        }

        super.layout(left, top, right, bottom);
    }
}
