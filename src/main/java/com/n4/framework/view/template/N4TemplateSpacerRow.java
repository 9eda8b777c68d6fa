/*
 * A row that carries only a vertical space height, stored and returned unchanged.
 */
package com.n4.framework.view.template;

public class N4TemplateSpacerRow extends N4AbstractTemplateRow
{

    public void setSpaceHeight(int aHeight)
    {
        m_height = aHeight;
    }

    public int getSpaceHeight()
    {
        return m_height;
    }


    private int m_height;
}
