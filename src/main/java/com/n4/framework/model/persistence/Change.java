/*
 * Records one edit to an object tree as a change type, a path selector and old and new values, and
 * replays it onto a target. Public constructors serialize values to NFON JSON text at once, while
 * fromNFON keeps the parsed objects and serializes them only when a string getter is called.
 * applyToObject picks a strategy from the change type and the selector's shape: a plain path
 * assignment, a primary-key rename, or an insert or delete inside a DataSet, DataSetWithDefaults
 * or DataList. applyToObjects applies a whole list to a target and an optional old target, and
 * fires each N4Object's listeners only after every change has run.
 */
package com.n4.framework.model.persistence;

import com.n4.framework.event.ChangeEvent;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.lang.Identifiable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.SupportsNFONCustom;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.PathSelector;

import java.io.IOException;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class Change implements SupportsNFONCustom, Serializable
{   private static final long serialVersionUID = -4328707970337639185L;
    /**
     * These two arrays are parallel: index i of the key array names the type at index i of the
     * other array, so "MS" at index 3 maps to MOVED_IN_SET. Both must keep the same length and
     * order.
     */
    private static final String[] s_changeTypeToNFONKey = { "C", "D", "M", "MS", "SC" };
    private static final ChangeType[] s_changeTypeFromNFONKey =
    { ChangeType.CREATED, ChangeType.DELETED, ChangeType.MODIFIED, ChangeType.MOVED_IN_SET, ChangeType.SNAPSHOT_CREATED };
    
    private ChangeType m_type;
    private String m_selector;
    private String m_oldValue;
    /**
     * Holds JSON text when set by a public constructor; it stays null until getValue is called if
     * the change came from fromNFON.
     */
    private String m_value;
    private NewPosition m_position;
    boolean m_isServerChange;
    /**
     * Set only by the private NFON constructor; while it is non-null, valueAsValue returns it
     * without parsing.
     */
    private Object m_nfonValue;
    private Object m_nfonOldValue;

    /**
     * Null old or new values stay null rather than being serialized. The position is passed
     * through cloneObject before it is stored.
     */
    public Change(ChangeType type, String selector, Object oldValue, Object value, NewPosition position, boolean isServerChange)
    {   m_type = type;
        m_selector = selector;
        m_oldValue = (null == oldValue ? null : NFON.serializeToJSONString(oldValue));
        m_value = (null == value ? null : NFON.serializeToJSONString(value));
        m_position = (null == position ? null : (NewPosition)position.cloneObject());
        m_isServerChange = isServerChange;
    }

    /**
     * Constructor without values
     */
    public Change(ChangeType type, String selector)
    {   this(type, selector, null, null, null, false);
    }
    
    /**
     * Standard constructor
     */
    public Change(ChangeType type, String selector, Object oldValue, Object value)
    {   this(type, selector, oldValue, value, null, false);
    }
    
    /**
     * Used only by fromNFON, and the parameter order keeps its signature apart from the public
     * constructors. Values are kept as parsed objects, the position stays null and the server flag
     * stays false.
     */
    private Change(Object oldValue, Object value, String selector, ChangeType changeType)
    {   super();
        m_type = changeType;
        m_selector = selector;
        m_nfonValue = value;
        m_nfonOldValue = oldValue;
    }
    
    /**
     * Copy properties from the parameter
     */
    public Change(Change change)
    {
      // Only the string fields are copied here. The position reference is shared with the source
      // change rather than cloned.
      m_type = change.m_type;
      m_selector = change.m_selector;
      m_oldValue = change.m_oldValue;
      m_value = change.m_value;
      m_position = change.m_position;
      m_isServerChange = change.m_isServerChange;
    }
    
    public ChangeType getChangeType() { return m_type; }

    public String getSelector() { return m_selector; }

    public void setSelector(String selector)
    { m_selector = selector; }
    
    /**
     * Serializes the raw NFON value on first call and caches the text in m_value, so later calls
     * return the same string.
     */
    public String getValue()
    {   if (null != m_nfonValue && null == m_value)
            m_value = NFON.serializeToJSONString(m_nfonValue);
        return m_value;
    }

    public String getOldValue()
    {   if (null != m_nfonOldValue && null == m_oldValue)
            m_oldValue = NFON.serializeToJSONString(m_nfonOldValue);
        return m_oldValue;
    }
    
    public NewPosition getPosition() { return m_position; }
    
    /**
     * Replaces the stored position only when it differs by equals, and stores a clone. Passing
     * null clears a non-null position.
     */
    public void setPosition(NewPosition pos)
    {   if (m_position != null ? false == m_position.equals(pos) : null != pos)
            m_position = null != pos ? (NewPosition)pos.cloneObject() : null;

    }
    
    public boolean getIsServerChange() { return m_isServerChange; }
    
    public void applyTo(Object target)
    {   applyTo(target, null);
    }
    
    /**
     * The values are passed as suppliers, so no JSON is parsed when applyToObject returns early
     * for a null target or a SNAPSHOT_CREATED change.
     */
    public void applyTo(Object target, ContextForChangeApplyTo context)
    {   applyToObject(target, m_selector, m_type, () -> valueAsValue(), () -> oldValueAsValue(), context);    
    }
    
    /**
     * Undo swaps CREATED and DELETED and supplies the old value as the new one. A MODIFIED change
     * therefore writes its old value back to the same selector.
     */
    public void applyAsUndoTo(Object target)
    {   applyToObject(target, m_selector, Change.getUndoTypeOfType(m_type), () -> oldValueAsValue());
    }
    
    public void addToExistingChanges(ChangeSet changeSet)
    {   changeSet.getChanges().push(this);
    }
    
    public void addToExistingChanges(List<Change> changes)
    {   changes.add(this);
    }
    
    /**
     * Unlike getValue, the result is not cached: every call on a string-only change parses m_value
     * again.
     */
    public Object valueAsValue()
    {   Object result = m_nfonValue;
        if (null == result && null != m_value) result = NFON.parse(m_value);
        return result;
    }

    public Object oldValueAsValue()
    {   Object result = m_nfonOldValue;
        if (null == result && null != m_oldValue) result = NFON.parse(m_oldValue);
        return result;
    }

    /**
     * Writes the parsed values rather than the JSON strings, so nested objects are serialized as
     * NFON structures.
     */
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
    {   api.serializeValue("@type", "n4.model.persistence.Change");
        api.serializeValue("type", changeTypeNFON());
        api.serializeValue("selector", m_selector);
        api.serializeValue("value", valueAsValue());
        api.serializeValue("oldValue", oldValueAsValue());
    }
    
    /**
     * Compares the type, the selector and the stored JSON strings, but not the position or the
     * server flag. It throws NullPointerException when this change's selector is null.
     */
    public boolean isEqual(Change other)
    {   return ( m_type == other.m_type
                 && m_selector.equals(other.m_selector)
                 && (null != m_value ? m_value.equals(other.m_value) : null == other.m_value)
                 && (null != m_oldValue ? m_oldValue.equals(other.m_oldValue) : null == other.m_oldValue) );
    }

    public boolean matchSelector(String selector, boolean ignoreCase)
    {   return PathSelector.matchSelector(m_selector, selector, ignoreCase);
    }
    
    public boolean matchSelector(String selector)
    {   return matchSelector(selector, false);
    }
    
    /**
     * An unknown "type" key makes changeTypeFromNFON throw IllegalArgumentException before any
     * Change is built.
     */
    public static Change fromNFON(Map<String, Object> obj)
    {   return new Change(obj.get("oldValue"), obj.get("value"), (String)obj.get("selector"), changeTypeFromNFON((String)obj.get("type")));
    }
    
    /**
     * setChangeEventConsumer runs before each pass of applyTo, and each collected ChangeEvent goes
     * to callListeners only after both passes finish. Listeners are therefore called once per
     * N4Object, not once per change. Targets that are not N4Object get no consumer and no listener
     * call.
     */
    public static void applyToObjects(DataList<Change> changes, Object target, Object oldTarget)
    {   ChangeApplyToThreadLocal targetThreadLocal = null;
        ChangeApplyToThreadLocal oldTargetThreadLocal = null;
        if (target instanceof N4Object)
        {   targetThreadLocal = new ChangeApplyToThreadLocal((N4Object)target);
            ChangeApplyToThreadLocal.setChangeEventConsumer(targetThreadLocal);
        }
        changes.forEach((Change change) -> change.applyTo(target));
        if (null != oldTarget)
        {   if (oldTarget instanceof N4Object)
            {   oldTargetThreadLocal = new ChangeApplyToThreadLocal((N4Object)oldTarget);
                ChangeApplyToThreadLocal.setChangeEventConsumer(oldTargetThreadLocal);
            }
            changes.forEach((Change change) -> change.applyTo(oldTarget));
        }
        if (null != targetThreadLocal)
        {   ChangeApplyToThreadLocal.unsetChangeEventConsumer();
            ChangeEvent changeEvent = targetThreadLocal.getChangeEvent();
            if (null != changeEvent) ((N4Object)target).callListeners(changeEvent);
        }
        if (null != oldTargetThreadLocal)
        {   ChangeApplyToThreadLocal.unsetChangeEventConsumer();
            ChangeEvent changeEvent = oldTargetThreadLocal.getChangeEvent();
            if (null != changeEvent) ((N4Object)oldTarget).callListeners(changeEvent);
        }
    }
    
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static void applyToObject(Object target, String selector, ChangeType changeType, Supplier<Object> valueSupplier,
                                     Supplier<Object> forceOldValueSupplier, ContextForChangeApplyTo context)
    {   final Supplier<Object> actualValueSupplier = new Supplier<Object>()
        {   @Override
            public Object get() 
            {   return valueSupplier.get();
            }
        };
        if (null == target) return;
        if (ChangeType.SNAPSHOT_CREATED == changeType) return;
    
        // Locking on the target stops two threads from applying changes to the same object at the
        // same time.
        synchronized (target)
        {   if (ChangeType.MODIFIED == changeType)
            {   final String iPkeyChange = ".pkeys[#i:";
                int iPkeysIndex = selector.indexOf(iPkeyChange);
                if (-1 != iPkeysIndex)
                {   String dataSetPath = selector.substring(0, iPkeysIndex);
                    String pkey = selector.substring(iPkeysIndex + iPkeyChange.length(), selector.lastIndexOf(']'));
                    Object potentialDataSet = PathSelector.select(target, dataSetPath);
                    if (potentialDataSet instanceof DataSet)
                    {   DataSet dataSet = (DataSet) potentialDataSet;
                        // Each data set is recorded in the context once, so serverChangesStarts
                        // runs only on the first pkey change to that set. Without a context it is
                        // never called.
                        if ( null != context && null == context.pkeysChangedSets.get(dataSetPath))
                        {   context.pkeysChangedSets.put(dataSetPath, dataSet);
                            dataSet.serverChangesStarts();
                        }
                        dataSet.setPkey(pkey, (String)actualValueSupplier.get(), (null != forceOldValueSupplier ? (String)forceOldValueSupplier.get() : null));
                    }
                }
                else PathSelector.setWithoutOldValue(target, selector, actualValueSupplier.get());
            }
            else if (']' != selector.charAt(selector.length() - 1))
            {   if (ChangeType.DELETED == changeType) PathSelector.setWithoutOldValue(target, selector, null);
                else PathSelector.setWithoutOldValue(target, selector, actualValueSupplier.get());
            }
            else
            {   // [*] or ['*']
                // Example: "items[#i:7]" splits into objectPath "items" and stretch "#i:7". The
                // object at objectPath decides which container branch runs.
                int startIndex = selector.lastIndexOf('[');
                String objectPath = selector.substring(0, startIndex);
                Object object = PathSelector.select(target, objectPath);
                String stretch = selector.substring(startIndex + 1, selector.lastIndexOf(']'));
                // The prefix test needs more than three characters, so a bare "#i:" with no id
                // matches no branch and does nothing.
                if ((3 < stretch.length()) && "#i:".equals(stretch.substring(0, 3)))
                {   if (objectPath.endsWith(".pkeys"))
                    {   // ".pkeys[#i:id]"
                        // The 6 strips ".pkeys", so "a.pkeys[#i:5]" selects "a". CREATED sets the
                        // pkey to the value, and any other type passes null for it.
                        String dataSetPath = objectPath.substring(0, objectPath.length() - 6);
                        Object potentialDataSet = PathSelector.select(target, dataSetPath);
                        if (potentialDataSet instanceof DataSet)
                        {   DataSet dataSet = (DataSet) potentialDataSet;
                            if ( null != context && null == context.pkeysChangedSets.get(objectPath))
                            {   context.pkeysChangedSets.put(objectPath, dataSet);
                                dataSet.serverChangesStarts();
                            }
                            dataSet.setPkey(stretch.substring("#i:".length()),
                                            (ChangeType.CREATED == changeType ? (String)actualValueSupplier.get() : null), null);
                        }
                    }
                    else if (object instanceof DataSet)
                    {   // ["#i:id"]
                        DataSet dataSet = (DataSet)object;
                        // A CREATED change replaces an existing element only when it is not
                        // loosely equal to the new value, and adds the value when no element has
                        // that id. Any other type deletes the element if it is present.
                        Identifiable before = dataSet.getByID(stretch.substring("#i:".length()));
                        if (ChangeType.CREATED == changeType)
                        {   Identifiable actualValue = (Identifiable)actualValueSupplier.get();
                            if (null != before)
                            {   if (false == CompareHelper.strictOrLooseEquals(before, actualValue, true))
                                    dataSet.set(actualValue);
                            }
                            else dataSet.add(actualValue);
                        }
                        else if (null != before) dataSet.delete(before);
                    }
                    else if (object instanceof DataList)
                    {   // [indexof] // only for n4.framework.lang.DataList !!! not for Array
                        DataList<Object> dataList = (DataList<Object>)object;
                        String id = stretch.substring("#i:".length());
                        Object element = null;
                        int index = -1;
                        // Linear search for the first Identifiable whose ID equals the id. If none
                        // matches, index stays -1 and element is not used.
                        for (int i = 0, s = dataList.size() ; i < s ; ++i)
                        {   element = dataList.get(i);
                            if (element instanceof Identifiable && id.equals(((Identifiable)element).getID()))
                            {   index = i;
                                break;
                            }
                        }
                        if (ChangeType.CREATED == changeType)
                        {   Object actualValue = actualValueSupplier.get();
                            if (-1 != index)
                            {   if (false == CompareHelper.strictOrLooseEquals(element, actualValue, true))
                                    dataList.set(index, actualValue);
                            }
                            else dataList.push(actualValue);
                        }
                        else
                        {   if (-1 != index) dataList.delete(index);
                        }
                    }
                }
                else if ((3 < stretch.length()) && "#d:".equals(stretch.substring(0, 3)))
                {   if (object instanceof DataSetWithDefaults)
                    {   // ["#d:1,2,3"]
                        DataSetWithDefaults dataSet = (DataSetWithDefaults)object;
                        // The text after "#d:" is split on commas, so "#d:1,2,3" looks up the
                        // default for the keys "1", "2" and "3".
                        Identifiable before = dataSet.getDefaultFor(stretch.substring("#d:".length()).split("\\,"));
                        if (ChangeType.CREATED == changeType)
                        {   Identifiable actualValue = (Identifiable)actualValueSupplier.get();
                            if (null != before)
                            {   if (false == CompareHelper.strictOrLooseEquals(before, actualValue, true))
                                    dataSet.set(actualValue);
                            }
                            else dataSet.add(actualValue);
                        }
                        else  if (null != before) dataSet.delete(before);
                    }
                }
                else if (stretch.matches("^[-+]?\\d+$") && object instanceof DataList<?>)
                {   // [index] // only for n4.framework.lang.DataList !!! not for Array
                    DataList<Object> dataList = (DataList<Object>)object;
                    int index = Integer.parseInt(stretch);
                    if (index < 0) index += dataList.size();
                    if (index >= 0)
                    {   if (ChangeType.CREATED == changeType)
                        {   if (index < dataList.size()) dataList.insertAt(index, actualValueSupplier.get());
                            else dataList.push(actualValueSupplier.get());
                        }
                        else
                        {   if (index < dataList.size()) dataList.delete(index);
                        }
                    }
                }
            }
        }
    }

    public static void applyToObject(Object target, String selector, ChangeType changeType, Supplier<Object> valueSupplier)
    {   applyToObject(target, selector, changeType, valueSupplier, null, null);
    }
    
    /**
     * Only CREATED and DELETED swap; MODIFIED, MOVED_IN_SET and SNAPSHOT_CREATED come back
     * unchanged.
     */
    public static ChangeType getUndoTypeOfType(ChangeType changeType)
    {   if (ChangeType.CREATED == changeType) changeType = ChangeType.DELETED;
        else if (ChangeType.DELETED == changeType) changeType = ChangeType.CREATED;
        return changeType;
    }

    /**
     * Scans the parallel arrays from the end and throws IllegalArgumentException for a type that
     * has no key.
     */
    private String changeTypeNFON()
    {   for (int i = s_changeTypeFromNFONKey.length, e = 0 ; i > e ; ) if (s_changeTypeFromNFONKey[--i] == m_type) return s_changeTypeToNFONKey[i];
        throw new IllegalArgumentException("Can't map the ChangeType " + m_type + " to a NFON type");
    }

    private static ChangeType changeTypeFromNFON(String nfonType)
    {   for (int i = s_changeTypeToNFONKey.length, e = 0 ; i > e ; ) if (s_changeTypeToNFONKey[--i].equals(nfonType)) return s_changeTypeFromNFONKey[i];
        throw new IllegalArgumentException("Can't map the NFON type " + nfonType + " to a ChangeType");
    }

 }
