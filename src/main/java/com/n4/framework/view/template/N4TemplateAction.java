/*
 * Describes one template action: what it does, how it is shown (variant, label, icon, size, mode
 * button, type) and its event ID and code. All of these are final and set through the
 * constructors. Only the click listener and the target list can change later. call() passes the
 * action to the listener and then prints a line naming the operation.
 */
package com.n4.framework.view.template;

import java.util.List;

public class N4TemplateAction {

    public enum Operation {
        FIRE_EVENT,
        OPEN_LINK,
        CALL_PHONE,
        SEND_MESSAGE
    }
    public enum Variant {
        ICON_ONLY,
        TEXT_ONLY,
        ICON_AND_TEXT,
    }

    public enum Type {
        NORMAL,
        PRIMARY,
        DESTRUCTIVE
    }

    private final Operation m_operation;
    private final Variant m_variant;
    private final String m_iconID;
    private final boolean m_largeIcon;
    private final String m_labelText;
    private final String m_eventID;
    private final boolean m_modeButton;
    private final Type m_type;
    private final String m_jtlCode;
    private N4OnTemplateActionClickListener m_onActionClickListener;
    private List<String> m_targetList;

    /**
     * Short form with no label or icon, a small icon, no mode button and the NORMAL type.
     */
    public N4TemplateAction(
            Operation operation,
            Variant variant,
            String eventID,
            String jtlCode) {
        this(operation, variant, null, null, false, eventID, false, Type.NORMAL, jtlCode);
    }

    public N4TemplateAction(Operation operation,
                            Variant variant,
                            String labelText,
                            String iconID,
                            boolean largeIcon,
                            String eventID,
                            boolean modeButton,
                            Type type,
                            String jtlCode) {
        m_operation = operation;
        m_variant = variant;
        m_iconID = iconID;
        m_labelText = labelText;
        m_eventID = eventID;
        m_modeButton = modeButton;
        m_jtlCode = jtlCode;
        m_type = type;
        m_largeIcon = largeIcon;
    }

    public Operation getOperation() {
        return m_operation;
    }

    public Variant getVariant() {
        return m_variant;
    }

    public String getIconID() {
        return m_iconID;
    }

    public boolean isLargeIcon() {
        return m_largeIcon;
    }

    public String getLabelText() {
        return m_labelText;
    }

    public String getEventID() {
        return m_eventID;
    }

    public boolean isModeButton() {
        return m_modeButton;
    }

    public Type getType() {
        return m_type;
    }

    public String getJTLCode() {
        return m_jtlCode;
    }

    public void setOnActionClickListener(N4OnTemplateActionClickListener onActionClickListener) {
        m_onActionClickListener = onActionClickListener;
    }

    public N4OnTemplateActionClickListener getOnActionClickListener(){
        return m_onActionClickListener;
    }

    public void setTargetList(List<String> targetList){
        m_targetList = targetList;
    }

    /**
     * The listener, if set, runs first. The operation line is printed whether or not a listener is
     * set. For example, FIRE_EVENT with event ID "save" prints "Action.call: FireEvent with ID:
     * save".
     */
    public void call() {

        if(m_onActionClickListener != null){
            m_onActionClickListener.onTemplateActionClick(this);
        }

        // Stays empty only if the switch matches no case.
        String operation = "";
        switch (m_operation) {
            case FIRE_EVENT:
                operation = "FireEvent with ID: " + m_eventID;
                break;
            case CALL_PHONE:
                operation = "Call Phone...";
                break;
            case OPEN_LINK:
                operation = "Open Link...";
                break;
            case SEND_MESSAGE:
                operation = "Send Message...";
                break;
        }

        System.out.println("Action.call: " + operation);
    }
}
