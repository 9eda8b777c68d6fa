/*
 * Holds a mutable bundle of identifier, icon name, label, sub text and a free data object for one
 * row entry, set through constructors or setters.
 */
package com.n4.framework.view.input.row.enhanced.old;

/**
 *
 * A simple class for representing an action item
 */
public class N4ActionItem {

    /**
     * Fields a constructor doesn't set stay null, and the identifier stays 0.
     */
    private String m_iconIdentifier;
    private String m_label;
    private String m_subText;
    private int m_identifier;
    /**
     * Carries any payload; the duration view stores the entry's Date here and casts it back when
     * an item is chosen.
     */
    private Object m_data;

    public N4ActionItem() {

    }

    public N4ActionItem(String label) {
        m_label = label;
    }

    public N4ActionItem(int identifier, String label) {
        m_identifier = identifier;
        m_label = label;
    }

    public N4ActionItem(String iconIdentifier, String label) {
        m_iconIdentifier = iconIdentifier;
        m_label = label;
    }

    public N4ActionItem(int identifier, String iconIdentifier, String label) {
        m_identifier = identifier;
        m_iconIdentifier = iconIdentifier;
        m_label = label;
    }

    public N4ActionItem(String iconIdentifier, String label, String subText) {
        m_iconIdentifier = iconIdentifier;
        m_label = label;
        m_subText = subText;
    }

    public N4ActionItem(int identifier, String iconIdentifier, String label, String subText) {
        m_identifier = identifier;
        m_iconIdentifier = iconIdentifier;
        m_label = label;
        m_subText = subText;
    }


    public void setLIconIdentifier(String value) {
        m_iconIdentifier = value;
    }
    public String getIconIdenfier() {
        return m_iconIdentifier;
    }
    public void setLabel(String label) {
        m_label = label;
    }
    public String getLabel() {
        return m_label;
    }
    public void setSubText(String value) { m_subText = value; }
    public String getSubText() {
        return m_subText;
    }

    public void setIdentifier(int value) {
        m_identifier = value;
    }
    public int getIdentifier() {
        return m_identifier;
    }

    public void setData(Object value) {
        m_data = value;
    }
    public Object getData() {
        return m_data;
    }

}
