package com.n4.framework.view.template;

import java.util.Collections;
import java.util.List;

/**
 * Wrapper class to encapsulate the icon children of a column
 */
public class N4TemplateIndicatorBlockColumn
{
    private final List<N4TemplateIndicatorIconView> m_childs;

    /**
     * The list is wrapped, not copied. Later changes the caller makes to childs_p still show
     * through.
     */
    public N4TemplateIndicatorBlockColumn( List<N4TemplateIndicatorIconView> childs_p )
    {
        m_childs = Collections.unmodifiableList( childs_p );
    }

    /**
     * Get unmodifiable list of children
     */
    public List<N4TemplateIndicatorIconView> getChilds()
    {
        return m_childs;
    }
}
