/*
 * Holds the details of a hold placed on an object: when it applies, why, and an instruction, plus
 * an activity snapshot and a notification reference that only the constructors set. Values arrive
 * through the map constructor, the date constructor or the setters, and each setter checks
 * immutability before routing the change through the change helper of SimpleDataObject. Cloning,
 * strict and loose equality, observation and NFON output each handle these fields first and then
 * defer to the superclass.
 */
package com.n4.framework.coreservices.userenrichments;

import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.metacompany.activitylog.ActivitySnapshot;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class HoldFileInfo extends SimpleDataObject implements SupportsNFON {
    protected static final String PROPERTY_ACTIVITY = "activity";
    protected static final String PROPERTY_DATE = "date";
    protected static final String PROPERTY_INSTRUCTION = "instruction";
    protected static final String PROPERTY_NOTIFICATION = "notification";
    protected static final String PROPERTY_REASON = "reason";

    private static final long serialVersionUID = 20181025110847867L;

    @NFON_READ private ActivitySnapshot m_activity;
    @NFON_READ private DateTime m_date;
    @NFON_READ private String m_instruction;
    @NFON_READ private PDORef<Notification> m_notification;
    @NFON_READ private HoldFileReason m_reason;

    public HoldFileInfo() {
    }

    /**
     * A null date leaves the field unset instead of passing null through checkProperty.
     */
    public HoldFileInfo(DateTime date) {
        if (date != null) {
            m_date = checkProperty(PROPERTY_DATE, m_date, date);
        }
    }

    /**
     * Activity and date are copied at the given clone level and registered again through
     * checkProperty, while instruction, notification and reason are shared by reference with the
     * source.
     */
    protected HoldFileInfo(HoldFileInfo source, int cloneLevel) {
        super(source, cloneLevel);
        m_activity = checkProperty(PROPERTY_ACTIVITY, null, N4Object.cloneCopy(source.m_activity, cloneLevel));
        m_date = checkProperty(PROPERTY_DATE, null, N4Object.cloneCopy(source.m_date, cloneLevel));
        m_instruction = source.m_instruction;
        m_notification = source.m_notification;
        m_reason = source.m_reason;
    }

    /**
     * Lets the clone machinery reach this class's copy constructor.
     */
    @Override
    protected N4Object _createClone(int cloneLevel) {
        return new HoldFileInfo(this, cloneLevel);
    }

    /**
     * Strict and loose equality share the identity and type checks and differ only in the flag
     * passed to attributesEquals.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean strictEquals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || !(object instanceof HoldFileInfo)) {
            return false;
        }
        return attributesEquals((HoldFileInfo) object, true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean looseEquals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || !(object instanceof HoldFileInfo)) {
            return false;
        }
        return attributesEquals((HoldFileInfo) object, false);
    }

    /**
     * Compares the five fields in order and stops at the first mismatch; only then does it ask the
     * superclass, so two holds with equal fields but different base attributes still differ.
     */
    protected boolean attributesEquals(HoldFileInfo other, boolean strictCheck) {
        if (!CompareHelper.strictOrLooseEquals(m_activity, other.m_activity, strictCheck)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_date, other.m_date, strictCheck)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_instruction, other.m_instruction, strictCheck)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_notification, other.m_notification, strictCheck)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_reason, other.m_reason, strictCheck)) {
            return false;
        }
        return super.attributesEquals(other, strictCheck);
    }

    /**
     * Takes its entries out of the given map with remove, so the caller's map is changed. Keys
     * whose value is null are skipped, and a value of the wrong type throws ClassCastException at
     * its cast.
     */
    public HoldFileInfo(Map<String, Object> constructorMap) {
        super(constructorMap);

        // nothing left after the super constructor, done!
        if (constructorMap.isEmpty()) {
            return;
        }

        Object activity = constructorMap.remove(PROPERTY_ACTIVITY);
        if (activity != null) {
            m_activity = checkProperty(PROPERTY_ACTIVITY, null, (ActivitySnapshot) activity);
        }

        Object date = constructorMap.remove(PROPERTY_DATE);
        if (date != null) {
            m_date = checkProperty(PROPERTY_DATE, null, (DateTime) date);
        }

        Object instruction = constructorMap.remove(PROPERTY_INSTRUCTION);
        if (instruction != null) {
            m_instruction = checkProperty(PROPERTY_INSTRUCTION, null, (String) instruction);
        }

        Object notification = constructorMap.remove(PROPERTY_NOTIFICATION);
        if (notification != null) {
            // The raw PDORef cast does not check the reference's type argument.
            m_notification = checkProperty(PROPERTY_NOTIFICATION, null, (PDORef) notification);
        }

        Object reason = constructorMap.remove(PROPERTY_REASON);
        if (reason != null) {
            m_reason = checkProperty(PROPERTY_REASON, null, (HoldFileReason) reason);
        }
    }

    /**
     * Activity has no setter here, so only the constructors and cloning assign it.
     */
    public ActivitySnapshot getActivity() {
        return m_activity;
    }

    /**
     * Every setter checks immutability first, then hands the old and new values to the change
     * helper, whose lambda writes the field.
     */
    public void setDate(DateTime value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DATE, m_date, value, date -> m_date = date);
    }

    public DateTime getDate() {
        return m_date;
    }

    public void setInstruction(String value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_INSTRUCTION, m_instruction, value, instruction -> m_instruction = instruction);
    }

    public String getInstruction() {
        return m_instruction;
    }

    public PDORef<Notification> getNotification() {
        return m_notification;
    }

    public void setReason(HoldFileReason value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_REASON, m_reason, value, reason -> m_reason = reason);
    }

    public HoldFileReason getReason() {
        return m_reason;
    }

    /**
     * Only activity and date are registered for observation; the string, reference and enum fields
     * are not.
     */
    @Override
    protected void observingChanged(boolean startObserving) {
        checkForObserving(startObserving, PROPERTY_ACTIVITY, m_activity);
        checkForObserving(startObserving, PROPERTY_DATE, m_date);
        super.observingChanged(startObserving);
    }

    /**
     * Null fields are left out of the output, and the superclass writes its own attributes
     * afterwards.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        if (m_activity != null) {
            api.serializeValue(PROPERTY_ACTIVITY, m_activity);
        }
        if (m_date != null) {
            api.serializeValue(PROPERTY_DATE, m_date);
        }
        if (m_instruction != null) {
            api.serializeValue(PROPERTY_INSTRUCTION, m_instruction);
        }
        if (m_notification != null) {
            api.serializeValue(PROPERTY_NOTIFICATION, m_notification);
        }
        if (m_reason != null) {
            api.serializeValue(PROPERTY_REASON, m_reason);
        }
        super.serializeToNFON(api);
    }

    /**
     * The type tag is written before any field, so it comes first in the output.
     */
    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException {
        api.serializeValue("@type", "n4.coreservices.userenrichments.HoldFileInfo");
        serializeToNFON(api);
    }
}
