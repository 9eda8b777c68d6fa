/*
 * Resolves dot-separated path expressions against object graphs through reflection, so that one
 * string can read or write a nested value or many of them. Construction runs ParseResult.parse,
 * which walks the path from the root and records only the last step as a parent object, a key and
 * an access kind; getValue and setValue then carry out that step through the shared reflection
 * helpers. A "[*]" wildcard makes the parser recurse into each element with the rest of the path,
 * so the result becomes parallel lists of parents and keys and values become arrays. Static
 * helpers handle selector strings, and a static method-list cache is shared.
 */
package com.n4.framework.util;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.lang.IDataList;
import com.n4.framework.lang.IDataMap;
import com.n4.framework.lang.IDataSet;
import com.n4.framework.lang.IDataSetWithDefaults;
import com.n4.framework.lang.Identifiable;
import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DataBag;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.NFONClassMapper;
import com.n4.framework.model.PropertyDefaultState;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.Command;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * @brief easy access to object structures via paths
 * @description This helper class selects sub elements of hierarchical object structures based on string defined
 *              paths ("selector"). The parts of a path are key or attribute names, combined with the dot ('.')
 *              character, for example:
 * 
 *              parent.children.name
 * 
 *              Keys are resolved via getter methods, 'get' methods taking the key as parameter, or fields. Arrays,
 *              lists and maps are supported as containers; their elements are accessed with keys in square brackets:
 * 
 *              parent.children[0].name, parent.children[-1], myMap[key]
 * 
 *              '[#i:childUuid]' selects an element of a list, array or data set by its ID instead of its index,
 *              '[#d:a,b]' the default element of a set with defaults and '[*]' all elements.
 * 
 *              On referencing data objects the prefixes '#o:' (object), '#d:' (displayInfo) and '#b:' (base
 *              displayInfo) select the referenced values. Values reached via a displayInfo object can't be set.
 * 
 *              A part in curly brackets filters the current object, for example {isa:Item} or {size<5}. Only the
 *              operators ==, !=, <, >, <=, >= are allowed.
 * 
 *              If an ID or index isn't available at the time the PathSelector is created, the PathSelector can be
 *              "refetch"ed after changes.
 **/
public class PathSelector<T> {
    /**
     * Tag passed to N4Log in the static select, set and setWithoutOldValue shortcuts, so their
     * start, step and end messages can be told apart from other classes.
     */
    private final static String LOG_TAG = PathSelector.class.getSimpleName();
    
    /**
     * Access kinds stored in ParseResult._keyType; getValue and setValue switch on them to decide
     * how _keyOfData is applied to _parentOfData. ACCESS_NOTDFINED means no kind has been decided
     * yet, and because both switches put the default label next to ACCESS_KEY, an undecided kind
     * is handled as a plain key.
     */
    private final static int ACCESS_NOTDFINED = 0;
    /**
     * Plain key step: _keyOfData is a String name, resolved by getters, get(String) or fields, or
     * an Integer array index, applied through accessByKey and updateByKey.
     */
    private final static int ACCESS_KEY = 1;
    /**
     * Function step from a "[#i:...]" or "[#d:...]" bracket: _keyOfData is an Object[] of method
     * name and argument, and the method is looked up by name on the parent.
     */
    private final static int ACCESS_FUNCTION = 2;
    /**
     * Container step: the key is applied through the parent's own get and set methods, e.g.
     * get(int) on a list or get(Object) on an IDataMap.
     */
    private final static int ACCESS_COLLECTION = 3;
    /**
     * DataBag step: _keyOfData is a String[] holding either one key or a key followed by its
     * prefix.
     */
    private final static int ACCESS_DATABAG = 4;
    /**
     * "[*]" on a DataEnumSet, which has no get method; getValue copies all members into an array.
     */
    private final static int ACCESS_ENUMSET_ALL = 5;
    /**
     * Used when the root is null or the selector is null or empty; the root itself is then the
     * selected value.
     */
    private final static int ACCESS_EMPTYSELECTOR = 6;
    /**
     * A "[*]" that matched no element; getValue returns an empty array rather than null.
     */
    private final static int ACCESS_EMPTY_WILDCARD = 7;
    /**
     * "defaults.<keys>" on an IDataSetWithDefaults; _keyOfData is the String[] key path read from
     * the last part.
     */
    private final static int ACCESS_SET_DEFAULTS = 8;

    /**
     * Matches a bracketed decimal integer with an optional minus sign, such as "[3]" or "[-1]",
     * with the number in group 1; "[#i:x]" or "[key]" do not match, so convertToIdentifierBased
     * leaves them as they are.
     */
    private static Pattern ToIDPattern = Pattern.compile("\\[(-?\\d+)\\]");
    
    /** Selector access datas **/
    private Object m_root = null;
    /**
     * Outcome of parsing the selector against m_root; refetch replaces it with a new instance, so
     * getValue and setValue always work on the most recent parse.
     */
    private ParseResult m_parseResult = null;
    
    /**
     * @brief constructor parsing the selector for the given root
     * @param root datapath to selector source
     * @param selector path selector expression to find a data element in a data structure
     **/
    public PathSelector(Object root, String selector) {
        // The path is walked here, against the state of root at construction time; later changes
        // in the structure are not seen until refetch is called. The real selector is collected.
        m_root = root;
        m_parseResult = new ParseResult();
        m_parseResult.parse(root, selector, false);
    }
    
    /**
     * @brief constructor to used internal
     * @param root datapath to selector source
     * @param selector path selector expression to find a data element in a data structure
     * @param noRealSelector if true the real selector isn't collected
     */
    private PathSelector(Object root, String selector, boolean noRealSelector) {
        // The static select and set shortcuts pass true, so no real-selector buffer is built and
        // getRealSelector stays null, except for an empty selector, where parse stores the
        // selector unchanged.
        m_root = root;
        m_parseResult = new ParseResult();
        m_parseResult.parse(root, selector, noRealSelector);
    }
    
    /**
     * Reparses the original selector against a new root with a fresh ParseResult, so IDs or
     * indexes that could not be resolved before can resolve now. The returned real selector is
     * null when the path ran through a "[*]" wildcard, since that discards it.
     */
    public String refetch(Object root) {
        m_root = root;
        String selector = m_parseResult._selector;
        m_parseResult = new ParseResult();
        m_parseResult.parse(root, selector, false);
        return m_parseResult._realSelector;
    }
    
    /**
     * Appends the bracketed key to the base path with a builder sized exactly for the result, e.g.
     * ("items", '[', "2", ']') gives "items[2]" and ("", '{', "size<5", '}') gives "{size<5}".
     */
    private static final String concatPathWithBrackets(String basePath, char startBracket, String key, char endBracket) {
        StringBuilder builder = new StringBuilder(basePath.length() + key.length() + 2);
        builder.append(basePath);
        builder.append(startBracket);
        builder.append(key);
        builder.append(endBracket);
        return builder.toString();
    }
    
    /**
     * @brief get value from data object
     * @return get value
     **/
    public Object getValue() {
        // The parser has already walked every step but the last; only that final step is performed
        // here, so the value reflects the current content of the recorded parent.
        Object value = null;
        
        // A null parent means the walk stopped before the last step (a missing object, a missing
        // container or an index out of range), so null is returned without any access.
        if (null != m_parseResult._parentOfData) {
            switch (m_parseResult._keyType) {
            case ACCESS_KEY:
            default:
                // A key list comes from a "[*]" wildcard: keys and parents are parallel lists
                // built by appendResult, one pair per matched element, and the result is an
                // Object[] in the same order. Elements rejected by a filter were recorded with a
                // null parent and give a null slot.
                if (m_parseResult._keyOfData instanceof List<?>) {
                    @SuppressWarnings("unchecked")
                    List<Object> keyOfData = (List<Object>) m_parseResult._keyOfData;
                    @SuppressWarnings("unchecked")
                    List<Object> parentOfData = (List<Object>) m_parseResult._parentOfData;
                    
                    Object[] values = new Object[keyOfData.size()];
                    Object tmpKey = null;
                    Object tmpParent = null;
                    
                    for (int index = 0, size = keyOfData.size(); index < size; index++) {
                        tmpParent = parentOfData.get(index);
                        
                        if (null != tmpParent) {
                            tmpKey = keyOfData.get(index);
                            
                            // accessByKey resolves String keys through getters, get methods or
                            // fields and Integer keys through arrays or get(int); any other key
                            // type gives null.
                            values[index] = accessByKey(tmpParent, tmpKey);
                        } else {
                            values[index] = null;
                        }
                    }
                    
                    value = values;
                } else {
                    value = accessByKey(m_parseResult._parentOfData, m_parseResult._keyOfData);
                }
                break;
            // _keyOfData is {method name, argument}, e.g. {"getByID", "abc"} from "[#i:abc]" or
            // {"getDefaultFor", {"a", "b"}} from "[#d:a,b]"; for arrays and lists the parent is
            // the CollectionGetByIDWrapper created during parsing.
            case ACCESS_FUNCTION:
                String functionName = (String)((Object[])m_parseResult._keyOfData)[0];
                Object parameter = ((Object[])m_parseResult._keyOfData)[1];
                // The method is found by name alone, without matching parameter types; when none
                // is found the value stays null.
                Method method = getMethodByNameOnly(m_parseResult._parentOfData, functionName);
                
                if (null != method) {
                    value = callMethod(method, m_parseResult._parentOfData, parameter);
                }
                break;
            // Mirrors the parser's lookup order for containers: an IDataMap is read with
            // get(Object), anything else with get(int) and, only when that is missing,
            // get(String). A key whose type does not suit the chosen method makes invoke fail,
            // which callMethod turns into null.
            case ACCESS_COLLECTION:
                Method getMethod = null;
                
                if (m_parseResult._keyOfData instanceof List<?>) {
                    @SuppressWarnings("unchecked")
                    List<Object> keyOfData = (List<Object>) m_parseResult._keyOfData;
                    @SuppressWarnings("unchecked")
                    List<Object> parentOfData = (List<Object>) m_parseResult._parentOfData;
                    
                    Object[] values = new Object[keyOfData.size()];
                    Object tmpKey = null;
                    Object tmpParent = null;
                    
                    for (int index = 0, size = keyOfData.size(); index < size; index++) {
                        tmpParent = parentOfData.get(index);
                        
                        if (null != tmpParent) {
                            tmpKey = keyOfData.get(index);
                            getMethod = null;
                            
                            // The same lookup order is repeated per element, since elements
                            // reached by a wildcard can be of different container types.
                            if (tmpParent instanceof IDataMap<?, ?>) {
                                getMethod = getMethod(tmpParent, "get", Object.class);
                            } else {
                                getMethod = getMethod(tmpParent, "get", int.class);
                                
                                if (null == getMethod) {
                                    getMethod = getMethod(tmpParent, "get", String.class);
                                }
                            }
                            
                            if (null != getMethod) {
                                values[index] = callMethod(getMethod, tmpParent, tmpKey);
                            } else {
                                values[index] = null;
                            }
                        } else {
                            values[index] = null;
                        }
                    }
                    
                    value = values;
                } else {
                    getMethod = null;
                    
                    if (m_parseResult._parentOfData instanceof IDataMap<?, ?>) {
                        getMethod = getMethod(m_parseResult._parentOfData, "get", Object.class);
                    } else {
                        getMethod = getMethod(m_parseResult._parentOfData, "get", int.class);
                        
                        if (null == getMethod) {
                            getMethod = getMethod(m_parseResult._parentOfData, "get", String.class);
                        }
                    }
                    
                    if (null != getMethod) {
                        value = callMethod(getMethod, m_parseResult._parentOfData, m_parseResult._keyOfData);
                    }
                }
                break;
            // A one-part key calls get(key); a two-part key {key, prefix}, parsed from
            // "prefix:key" or "#prefix:key", calls get(key, prefix).
            case ACCESS_DATABAG:
                DataBag dataBag = (DataBag)m_parseResult._parentOfData;
                String[] tmpKeyParts = (String[])m_parseResult._keyOfData;
                
                if (1 == tmpKeyParts.length) {
                    value = dataBag.get(tmpKeyParts[0]);
                } else {
                    value = dataBag.get(tmpKeyParts[0], tmpKeyParts[1]);
                }
                break;
            // The parser stored the root itself as parent for an empty selector, so it is returned
            // unchanged.
            case ACCESS_EMPTYSELECTOR:
                value = m_parseResult._parentOfData;
                break;
            // A fresh empty array lets callers tell "the wildcard matched nothing" from a broken
            // path, which yields null.
            case ACCESS_EMPTY_WILDCARD:
                value = new Object[0];
                break;
            // The key path comes from the last selector part split on ':', e.g. "defaults.a:b"
            // gives {"a", "b"}, and getDefaultFor returns the element marked as default for it.
            case ACCESS_SET_DEFAULTS:
                @SuppressWarnings("unchecked")
                IDataSetWithDefaults<Identifiable> dataDefaultSet = (IDataSetWithDefaults<Identifiable>)m_parseResult._parentOfData;
                String[] defaultKeyPath = (String[])m_parseResult._keyOfData;
                
                value = dataDefaultSet.getDefaultFor(defaultKeyPath);
                break;
            // The members are copied in the set's iteration order into an array sized by size(),
            // so the result is a snapshot that later changes to the set do not affect.
            case ACCESS_ENUMSET_ALL:
                @SuppressWarnings("unchecked")
                DataEnumSet<?> enumSet = (DataEnumSet<?>)m_parseResult._parentOfData;
                Object[] tmpValuesArray = new Object[enumSet.size()];
                int index = 0;
                value = tmpValuesArray;
                
                for (Object enumValue : enumSet) {
                    tmpValuesArray[index++] = enumValue;
                }
                break;
            }
        }
        
        return value;
    }
    
    /**
     * @brief set new address object
     * @param value address path new object
     * @param doNotGetOldValue option to don't get old value to prevent perfomance costs
     * @return original set object
     **/
    public Object setValue(Object value, boolean doNotGetOldValue) {
        // Performs the last step as a write and returns the old value, or an Object[] of old
        // values for a wildcard path. When the path is broken nothing is written and null is
        // returned; doNotGetOldValue skips the extra reads but not the writes.
        Object retObj = null;
        
        if (null != m_parseResult._parentOfData) {
            // A path that passed through a displayInfo object ("#d:", "#b:", or a DORef without
            // object) refuses every write; the check comes before the switch, so nothing is partly
            // written before the exception.
            if (m_parseResult.dispInfoInPath) {
                throw new IllegalArgumentException("set new values on displayInfo objects not allowed");
            }
            
            switch (m_parseResult._keyType) {
            case ACCESS_KEY:
            default:
                // Wildcard case: for each matched element the old value is read and then the same
                // new value is written, so retObj is an Object[] of old values in match order.
                // Elements with a null parent (rejected by a filter) are skipped and report null.
                if (m_parseResult._keyOfData instanceof List<?>) {
                    @SuppressWarnings("unchecked")
                    List<Object> keyOfData = (List<Object>) m_parseResult._keyOfData;
                    @SuppressWarnings("unchecked")
                    List<Object> parentOfData = (List<Object>) m_parseResult._parentOfData;
                    int keyCount = keyOfData.size();
                    
                    Object tmpKey = null;
                    Object tmpParent = null;
                    
                    if (!doNotGetOldValue) {
                        Object[] oldObjects = new Object[keyCount];
                        
                        for (int index = 0; index < keyCount; index++) {
                            tmpParent = parentOfData.get(index);
                            
                            if (null != tmpParent) {
                                tmpKey = keyOfData.get(index);
                                
                                Object tmpRet = accessByKey(tmpParent, tmpKey);
                                oldObjects[index] = tmpRet;
                                updateByKey(tmpParent, tmpKey, value);
                            } else {
                                oldObjects[index] = null;
                            }
                        }
                        
                        retObj = oldObjects;
                    } else {
                        // This branch performs only the writes; retObj stays null.
                        for (int index = 0; index < keyCount; index++) {
                            tmpParent = parentOfData.get(index);
                            
                            if (null != tmpParent) {
                                updateByKey(tmpParent, keyOfData.get(index), value);
                            }
                        }
                    }
                } else {
                    // The old value must be read before updateByKey runs, because afterwards the
                    // getter would already return the new value.
                    if (!doNotGetOldValue) {
                        retObj = accessByKey(m_parseResult._parentOfData, m_parseResult._keyOfData);
                    }
                    
                    updateByKey(m_parseResult._parentOfData, m_parseResult._keyOfData, value);
                }
                break;
            case ACCESS_FUNCTION: {
                String functionName = (String)((Object[])m_parseResult._keyOfData)[0];
                Object parameter = ((Object[])m_parseResult._keyOfData)[1];
                Method functionMethod = getMethodByNameOnly(m_parseResult._parentOfData, functionName);
                
                if (null != functionMethod) {
                    // The element is looked up with the recorded function; this result is also the
                    // returned old value, whatever doNotGetOldValue says, because the write needs
                    // it to locate the slot. When nothing is found, nothing is written.
                    retObj = callMethod(functionMethod, m_parseResult._parentOfData, parameter);
                    
                    if (null != retObj) {
                        // A DataSet receives the value through its own set method, and only when
                        // the value is Identifiable; any other value is ignored.
                        if (m_parseResult._parentOfData instanceof DataSet) {
                            if (value instanceof Identifiable) {
                                ((DataSet) m_parseResult._parentOfData).set((Identifiable) value);
                            }
                        } else {
                            // replace the found element at its index
                            Method indexOfMethod = getMethodByNameOnly(m_parseResult._parentOfData, "indexOf");
                            // For other containers the slot of the found element is located with
                            // indexOf and overwritten with set(index, value); for arrays and lists
                            // this goes through the CollectionGetByIDWrapper.
                            Method setMethod = getMethodByNameOnly(m_parseResult._parentOfData, "set");
                            
                            // If either method is missing, the write is skipped and the found
                            // element is still returned.
                            if (null != indexOfMethod && null != setMethod) {
                                callMethod(setMethod, m_parseResult._parentOfData,
                                        callMethod(indexOfMethod, m_parseResult._parentOfData, retObj), value);
                            }
                        }
                    }
                }
                break;
            }
            // The old values are read with the same get lookup as in getValue; the write uses the
            // first method named "set" that the name-only lookup finds, called with the key and
            // the new value. Failures inside invoke are swallowed by callMethod, apart from
            // runtime exceptions thrown by the target.
            case ACCESS_COLLECTION:
                if (m_parseResult._keyOfData instanceof List<?>) {
                    @SuppressWarnings("unchecked")
                    List<Object> keyOfData = (List<Object>) m_parseResult._keyOfData;
                    @SuppressWarnings("unchecked")
                    List<Object> parentOfData = (List<Object>) m_parseResult._parentOfData;
                    int keyCount = keyOfData.size();
                    
                    Object tmpKey = null;
                    Object tmpParent = null;
                    
                    if (!doNotGetOldValue) {
                        Object[] oldObjects = new Object[keyCount];
                        
                        for (int index = 0; index < keyCount; index++) {
                            tmpParent = parentOfData.get(index);
                            
                            if (null != tmpParent) {
                                tmpKey = keyOfData.get(index);
                                
                                Method getMethod = null;
                                
                                if (tmpParent instanceof IDataMap<?, ?>) {
                                    getMethod = getMethod(tmpParent, "get", Object.class);
                                } else {
                                    getMethod = getMethod(tmpParent, "get", int.class);
                                    
                                    if (null == getMethod) {
                                        getMethod = getMethod(tmpParent, "get", String.class);
                                    }
                                }
                                
                                if (null != getMethod) {
                                    oldObjects[index] = callMethod(getMethod, tmpParent, tmpKey);
                                    
                                    // In this branch the write is attempted only for elements that
                                    // offered a get method; the element's old value is stored
                                    // before writing.
                                    Method setMethod = getMethodByNameOnly(tmpParent, "set");
                                    
                                    if (null != setMethod) {
                                        callMethod(setMethod, tmpParent, tmpKey, value);
                                    }
                                } else {
                                    oldObjects[index] = null;
                                }
                            } else {
                                oldObjects[index] = null;
                            }
                        }
                        
                        retObj = oldObjects;
                    } else {
                        for (int index = 0; index < keyCount; index++) {
                            tmpParent = parentOfData.get(index);
                            
                            if (null != tmpParent) {
                                tmpKey = keyOfData.get(index);
                                
                                Method setMethod = getMethodByNameOnly(tmpParent, "set");
                                
                                if (null != setMethod) {
                                    callMethod(setMethod, tmpParent, tmpKey, value);
                                }
                            }
                        }
                    }
                } else if (null != m_parseResult._parentOfData) {
                    if (!doNotGetOldValue) {
                        Method getMethod = null;
                        
                        if (m_parseResult._parentOfData instanceof IDataMap<?, ?>) {
                            getMethod = getMethod(m_parseResult._parentOfData, "get", Object.class);
                        } else {
                            getMethod = getMethod(m_parseResult._parentOfData, "get", int.class);
                            
                            if (null == getMethod) {
                                getMethod = getMethod(m_parseResult._parentOfData, "get", String.class);
                            }
                        }
                        
                        if (null != getMethod) {
                            retObj = callMethod(getMethod, m_parseResult._parentOfData, m_parseResult._keyOfData);
                        }
                    }
                    
                    // The set method gets (key, value), which fits set(int, Object) on lists and
                    // the wrapper as well as two-argument map-style setters.
                    Method setMethod = getMethodByNameOnly(m_parseResult._parentOfData, "set");
                    
                    if (null != setMethod) {
                        callMethod(setMethod, m_parseResult._parentOfData, m_parseResult._keyOfData, value);
                    }
                }
                break;
            // DataBag decides the returned value itself, so the result does not depend on
            // doNotGetOldValue; with a prefix the arguments are (key, value, prefix).
            case ACCESS_DATABAG:
                DataBag dataBag = (DataBag)m_parseResult._parentOfData;
                String[] tmpKeyParts = (String[])m_parseResult._keyOfData;
                
                if (1 == tmpKeyParts.length) {
                    retObj = dataBag.set(tmpKeyParts[0], value);
                } else {
                    retObj = dataBag.set(tmpKeyParts[0], value, tmpKeyParts[1]);
                }
                break;
            // An empty selector writes nothing; the root is returned as the "old value".
            case ACCESS_EMPTYSELECTOR:
                retObj = m_parseResult._parentOfData;
                break;
            // Writes through "[*]" on an enum set or through an empty wildcard are ignored and
            // return null.
            case ACCESS_ENUMSET_ALL:
            case ACCESS_EMPTY_WILDCARD:
                break;
            // Here the new value is an element ID, not an element: null clears the default for the
            // key path and a String marks the element with that ID as default. Returned is the ID
            // of the previous default, not the element.
            case ACCESS_SET_DEFAULTS:
                @SuppressWarnings("rawtypes")
                DataSetWithDefaults dataDefaultSet = (DataSetWithDefaults)m_parseResult._parentOfData;
                String[] defaultKeyPath = (String[])m_parseResult._keyOfData;
                
                Identifiable defaultObj;
                
                // Clearing always reads the current default first, so its ID is returned even when
                // doNotGetOldValue is set; without a current default nothing is cleared and null
                // is returned.
                if (null == value) {
                    defaultObj = dataDefaultSet.getDefaultFor(defaultKeyPath);
                    
                    if (null != defaultObj) {
                        retObj = defaultObj.getID();
                        dataDefaultSet.clearDefault(defaultKeyPath);
                    }
                } else if (value instanceof String) {
                    // The ID is resolved with getByID, e.g. "abc" marks the element whose ID is
                    // "abc"; an unknown ID or a value of any other type leaves the defaults
                    // unchanged and returns null.
                    defaultObj = dataDefaultSet.getByID((String)value);
                    
                    if (null != defaultObj) {
                        if (!doNotGetOldValue) {
                            Identifiable oldDefaultObj = dataDefaultSet.getDefaultFor(defaultKeyPath);
                            
                            if (null != oldDefaultObj) {
                                retObj = oldDefaultObj.getID();
                            }
                        }
                        
                        dataDefaultSet.markAsDefault(defaultObj, defaultKeyPath);
                    }
                }
                break;
            }
        }
        
        return retObj;
    }
    
    /**
     * @brief set new address object
     * @param value address path new object
     * @return original set object
     **/
    public Object setValue(Object value) {
        // Always reads the old value before writing.
        return setValue(value, false);
    }
    
    /**
     * @brief get value set in destination addressed by path
     * @return get value or null
     */
    public T get() {
        // The cast is unchecked, so a mismatching T only fails where the caller uses the result; a
        // wildcard path yields an Object[] here.
        return (T) getValue();
    }
    
    /**
     * @brief set new address object
     * @param value new value
     * @return old value
     */
    public T set(T value) {
        // Returns the old value with the same unchecked cast; for a wildcard path it is an
        // Object[] of old values.
        return (T) setValue(value);
    }
    
    /**
     * @brief getter methods to get data source/root
     * @return base set data source
     **/
    public Object getRoot() {
        // The root passed to the constructor or to the latest refetch.
        return m_root;
    }
    
    /**
     * @brief getter methods to get real selector after execution
     * @return real selector found during execution
     **/
    public String getRealSelector() {
        // Null for instances built by the static shortcuts (except with an empty selector), for
        // paths through a wildcard, and when no part was appended.
        return m_parseResult._realSelector;
    }
    
    /**
     * @brief getter methods to get original selector
     * @return set selector for execution
     **/
    public String getSelector() {
        // The selector as given, unchanged by refetch, which reparses exactly this string.
        return m_parseResult._selector;
    }
    
    /**
     * @brief getter methods to get readOnly propertie property name
     * @return true when read only, false not readOnly or null if can't be defined
     */
    public Boolean getReadOnlyFlag() {
        // Decided only for a single plain key step with a String name; wildcard results,
        // container, function and DataBag steps return null. A Map parent counts as writable;
        // otherwise the key is writable when a public method "set" plus the key with an
        // upper-cased first character takes one parameter, e.g. "setName" for "name". Fields
        // written by updateByKey's fallback are not counted.
        Boolean readOnly = null;
        
        if (null != m_parseResult._parentOfData && ACCESS_KEY == m_parseResult._keyType && m_parseResult._keyOfData instanceof String) {
            if (m_parseResult._parentOfData instanceof Map<?, ?>) {
                readOnly = Boolean.FALSE;
            }else{
                String key = "set" + StringHelper.toFirstCharUpperCaseAscii((String)m_parseResult._keyOfData);
                
                // getMethods lists public methods including inherited ones, so a setter declared
                // in a superclass also makes the key writable.
                for (Method method : m_parseResult._parentOfData.getClass().getMethods()) {
                    if (method.getName().equals(key) && 1 == method.getParameterTypes().length) {
                        readOnly = Boolean.FALSE;
                        break;
                    }
                }
                
                if (null == readOnly) {
                    readOnly = Boolean.TRUE;
                }
            }
        }
        
        return readOnly;
    }
    
    /**
     * @brief method to complete check for complete path element valide
     * @return true: complete path element can be get, otherwise fales
     **/
    public boolean isCompletePathBound() {
        // True when the parse reached the last step: a parent was recorded and either the selector
        // was empty or a key was recorded. A filter that failed records a null key and null
        // parent, so it gives false.
        return (null != m_parseResult._parentOfData && null != m_parseResult._parentOfData &&
                (ACCESS_EMPTYSELECTOR == m_parseResult._keyType ||
                null != m_parseResult._keyOfData));
    }
    
    /**
     * @brief get default state of the selected property
     * @return default state of the property, NO_DEFAULT if not determinable
     **/
    public PropertyDefaultState getDefaultState() {
        // Only an N4Object parent with a single String key can report a state; every other result,
        // including wildcard lists, gives NO_DEFAULT.
        PropertyDefaultState retState = PropertyDefaultState.NO_DEFAULT;
        
        if (m_parseResult._parentOfData instanceof N4Object && ACCESS_KEY == m_parseResult._keyType && m_parseResult._keyOfData instanceof String) {
            retState = ((N4Object)m_parseResult._parentOfData).getDefaultStateFor((String)m_parseResult._keyOfData);
        }
        
        return retState;
    }
    
    /**
     * @brief static helper method to strip last step from path selector
     * @param selector selector path to strip
     * @return stripped selector
     **/
    public static String stripLastPart(String selector) {
        // Drops the last dot part, or only the last bracket key of it. Trace for "a.b[1][2]":
        // parts are "a" and "b[1][2]"; the part ends with ']', the last "][" is at 3, so it is cut
        // at 4 to "b[1]" and both parts are joined to "a.b[1]". "a.b.c" gives "a.b" and "items[0]"
        // gives "items".
        String[] pathParts = splitParts(selector);
        int lastStep = - 1 + pathParts.length;
        String lastPart = pathParts[lastStep];
        int breakPosition = lastPart.lastIndexOf('[');
        
        // Cutting at the last "][" boundary instead of the last '[' keeps a '[' inside the final
        // key from splitting that key.
        if (lastPart.length() > 0 && ']' == lastPart.charAt(lastPart.length() - 1)) {
            int tmpPos = lastPart.lastIndexOf("][");
            
            if (-1 != tmpPos) {
                breakPosition = tmpPos + 1;
            }
            pathParts[lastStep] = lastPart.substring(0, breakPosition);
            lastStep++;
        }
        
        return StringHelper.join(pathParts, ".", 0, lastStep);
    }
    
    /**
     * @brief static helper method to strip first step from path selector
     * @param selector selector path to strip
     * @return stripped selector
     **/
    public static String stripFirstPart(String selector) {
        // Drops the first dot part, or only its first bracket key: "a.b.c" gives "b.c",
        // "a[1][2].b" gives "[1][2].b", "[1][2].b" gives "[2].b" and "[1].b" gives "b".
        String[] pathParts = splitParts(selector);
        int firstPartPos = 0;
        String firstPart = pathParts[firstPartPos];
        
        if (firstPart.length() > 0 && ']' == firstPart.charAt(firstPart.length() - 1)) {
            int firstPartEndPos = firstPart.indexOf('[');
            
            if (0 != firstPartEndPos) {
                pathParts[0] = firstPart.substring(firstPartEndPos);
            } else {
                int tmpPos = firstPart.indexOf("][");
                
                if (-1 != tmpPos) {
                    pathParts[0] = firstPart.substring(tmpPos + 1);
                } else {
                    firstPartPos++;
                }
            }
        } else {
            firstPartPos++;
        }
        
        return StringHelper.join(pathParts, ".", firstPartPos, pathParts.length);
    }
    
    /**
     * @brief static helper method to get last part of path selector
     * @param selector selector path to strip
     * @return last part
     **/
    public static String lastPart(String selector) {
        // Returns the last dot part, or only its last bracket key: "a.b" gives "b" and "a.b[1][2]"
        // gives "[2]".
        String[] pathParts = splitParts(selector);
        String lastPart = pathParts[pathParts.length - 1];
        String retPart = lastPart;
        
        if (lastPart.length() > 0 && ']' == lastPart.charAt(lastPart.length() - 1)) {
            int breakPosition = lastPart.lastIndexOf('[');
            
            retPart = lastPart.substring(breakPosition);
        }
        
        return retPart;
    }
    
    /**
     * @brief static helper method to get first part of path selector
     * @param selector selector path to get step
     * @return first part
     **/
    public static String firstPart(String selector) {
        // Splits at the first '.' directly, without splitParts, so a dot inside a "{...}" filter
        // ends the first part too.
        int tmpPos = selector.indexOf('.');
        String firstPart = selector;
        
        if (-1 != tmpPos) {
            firstPart = selector.substring(0, tmpPos);
        }
        
        // A part that holds several bracket keys is cut after the first of them: "a[1][2]" gives
        // "a[1]" and "[0][1]" gives "[0]", while "a[1]" stays as it is.
        if (firstPart.length() > 0 && ']' == firstPart.charAt(firstPart.length() - 1)) {
            tmpPos = firstPart.indexOf("][");
            
            if (-1 != tmpPos) {
                tmpPos++;
                firstPart = firstPart.substring(0, tmpPos);
            }
        }
        
        return firstPart;
    }
    
    /**
     * @brief static helper method to combine pathes
     * @param basePath selector path to prepend
     * @param attachPath suffix to add to basePath
     * @return combined path selector
     **/
    public static String appendSelector(String basePath, String attachPath) {
        // An empty side yields the other one unchanged (null when both are null); a bracket-led
        // suffix is appended without a dot, e.g. ("a", "[0]") gives "a[0]", and ("a", "b") gives
        // "a.b".
        String retPath = null;
        
        if (null == basePath || basePath.isEmpty()) {
            retPath = attachPath;
        } else if (null == attachPath || attachPath.isEmpty()) {
            retPath = basePath;
        } else if ('[' == attachPath.charAt(0)) {
            retPath = new StringBuilder().append(basePath).append(attachPath).toString();
        } else {
            retPath = new StringBuilder().append(basePath).append('.').append(attachPath).toString();
        }
        
        return retPath;
    }
    
    /**
     * @brief static helper method to create a sub selector string from commonPath to a expected sub path
     * @param selector selector path to convert (like "parent.children.[000].dataSet[001]")
     * @param commonPath commonPath in selector part like "parent.children.[000]"
     * @return sub selector string like "dataSet[001]", or "[001]" if the sub path starts with a bracket
     **/
    public static String subSelector(String selector, String commonPath) {
        // commonPath must be a strict prefix of selector that ends right before a '.' or a '[':
        // for "a.b[1].c", "a.b" gives "[1].c" and "a.b[1]" gives "c". Anything else, including an
        // empty commonPath when selector starts with a letter, throws IllegalArgumentException.
        String realType = null;
        
        if (commonPath.length() >= selector.length()) {
            throw new IllegalArgumentException("Called with invalid commonPath (out of Range)");
        }
        if (!commonPath.equals(selector.substring(0, commonPath.length()))) {
            throw new IllegalArgumentException("Called with invalid commonPath (different)");
        }
        if ('.' == selector.charAt(commonPath.length())) {
            realType = selector.substring(commonPath.length() + 1);
        } else if ('[' == selector.charAt(commonPath.length())) {
            realType = selector.substring(commonPath.length()); // '['
        } else {
            throw new IllegalArgumentException(
                    "Called with invalid commonPath, resulting subPath don't start with expected characters");
        }
        
        return realType;
    }
    
    /**
     * @brief static helper method to verify if a selector/path matches the given pattern
     * @param path selector path to verify
     * @param pattern match pattern including '*' placeholder
     * @param partialPattern also accept a path which is a parent path of the pattern
     * @return true if found valide match, otherwise false
     **/
    public static boolean matchSelector(String path, String pattern, boolean partialPattern) {
        // A '*' in the pattern stands for exactly one path segment without '.', '[' or ']'. The
        // path is rewritten so that every segment matched by a '*' becomes '*' itself, and then
        // compared with the pattern. Failing that, a path below the pattern matches, and with
        // partialPattern also a path above it.
        boolean isValide = false;
        
        if (path != null && pattern != null) {
            if (path.equals(pattern)) {
                isValide = true;
            } else {
                // Trace for pattern "a.*.c" and path "a.b.c": the escaped pattern splits into
                // "a\." and "\.c", the regex becomes "(a\.)[^\]\[\.]+(\.c)", the replacement
                // "$1*$2" turns the path into "a.*.c", which equals the pattern. The -1 limit
                // keeps a trailing '*' as an empty last piece.
                if (-1 != pattern.indexOf('*')) {
                    // escape the regex metacharacters of the pattern parts
                    String[] patternParts = pattern.replaceAll("([.\\\\\\]\\[{}()+?^$|])", "\\\\$1").split("\\*", -1);
                    
                    // One capture group per literal piece, joined by '*', so the replacement
                    // rebuilds the pattern text around each matched segment.
                    StringBuilder replacePattern = new StringBuilder("$1");
                    int index = 1;
                    
                    while (index < patternParts.length) {
                        replacePattern.append("*$").append(index + 1);
                        index++;
                    }
                    
                    // replaceAll rewrites every occurrence, so repeated structures in a longer
                    // path are all turned into the pattern form before the prefix check below.
                    path = path.replaceAll("(" + StringHelper.join(patternParts, ")[^\\]\\[\\.]+(") + ")", replacePattern.toString());
                    
                    if (path.equals(pattern)) {
                        isValide = true;
                    }
                }
                
                // The checks below use the rewritten path, so pattern "a.*" also matches "a.x.y":
                // the path becomes "a.*.y", which starts with the pattern followed by '.'.
                if (!isValide) {
                    int pathLen = path.length();
                    int patternLen = pattern.length();
                    
                    // A longer path matches when the pattern is followed by '.' or '[', e.g.
                    // pattern "a.b" with "a.b.c" or "a.b[0]" but not "a.bc"; an empty pattern
                    // matches every longer path.
                    if (pathLen > patternLen) {
                        char point = path.charAt(patternLen);
                        
                        if (('.' == point || '[' == point) && pattern.equals(path.substring(0, patternLen))) {
                            isValide = true;
                        } else if (0 == patternLen) {
                            isValide = true;
                        }
                    } else if (partialPattern && pathLen < patternLen) {
                        // With partialPattern, a parent of the pattern matches too, e.g. path "a"
                        // with pattern "a.b" or "a[0]".
                        char point = pattern.charAt(pathLen);
                        
                        if (('.' == point || '[' == point) && path.equals(pattern.substring(0, pathLen))) {
                            isValide = true;
                        }
                    }
                }
            }
        }
        
        return isValide;
    }
    
    /**
     * @brief static helper method to verify if a selector/path matches the given pattern
     * @param path selector path to verify
     * @param pattern match pattern including '*' placeholder
     * @return true if found valid match, otherwise false
     **/
    public static boolean matchSelector(String path, String pattern) {
        return matchSelector(path, pattern, false);
    }
    
    /**
     * @brief static helper method to get common path of two pathes/selectors
     * @param path1 sub path/selector to compare
     * @param path2 sub path/selector to compare
     * @return common path, empty if there is none
     **/
    public static String commonPath(String path1, String path2) {
        // Counts the length of the shared prefix part by part and returns that many characters of
        // path1. Trace for "a.b[1][2].c" and "a.b[1][3]": "a" is equal (1), then "b[1][2]" and
        // "b[1][3]" differ and split into b,1,2 and b,1,3; "b" adds dot and name (3), "1" adds
        // brackets and key (6), "2" differs, so the result is "a.b[1]".
        String retPath = null;
        
        if (path1.equals(path2)) {
            retPath = path1;
        } else {
            // Splits a part ending in ']' into its name and bracket keys, e.g. "b[1][2]" into "b",
            // "1", "2"; other parts stay whole.
            Function<String, String[]> splitPathFunction = (String basePath) -> {
                String[] pathParts = null;
                int lastCharIndex = basePath.length() - 1;
                
                if (']' == basePath.charAt(lastCharIndex)) {
                    String[] lastParts = null;
                    int dropLeftCharIndex = basePath.indexOf('[');
                    
                    lastParts = basePath.substring(dropLeftCharIndex + 1, lastCharIndex).split("\\]\\[");
                    pathParts = new String[1 + lastParts.length];
                    System.arraycopy(lastParts, 0, pathParts, 1, lastParts.length);
                    pathParts[0] = basePath.substring(0, dropLeftCharIndex);
                } else {
                    pathParts = new String[] { basePath };
                }
                
                return pathParts;
            };
            
            int commonPathLength = 0;
            String[] pathParts1 = splitParts(path1);
            String[] pathParts2 = splitParts(path2);
            
            for (int index = 0, commonPartsCount = Math.min(pathParts1.length, pathParts2.length); index < commonPartsCount; index++) {
                String pathPart1 = pathParts1[index];
                String pathPart2 = pathParts2[index];
                
                // Equal parts add their length plus one for the separating dot, except the first
                // part, which has none.
                if (pathPart1.equals(pathPart2)) {
                    commonPathLength += (index == 0) ? 0 : 1; // '.'
                    commonPathLength += pathPart1.length();
                } else {
                    // check for sub paths
                    String[] splitPath1 = splitPathFunction.apply(pathPart1);
                    // Only the first differing part is examined in detail; the outer loop ends
                    // right after it, so nothing beyond it is compared.
                    String[] splitPath2 = splitPathFunction.apply(pathPart2);
                    
                    for (int subIndex = 0, commonSubPartsCount = Math.min(splitPath1.length, splitPath2.length); subIndex < commonSubPartsCount; subIndex++) {
                        String subPathPart1 = splitPath1[subIndex];
                        
                        if (subPathPart1.equals(splitPath2[subIndex])) {
                            commonPathLength += 0 == subIndex ? (0 == commonPathLength ? 0 : 1): 2; // '[abc]'
                            commonPathLength += subPathPart1.length();
                        } else {
                            break;
                        }
                    }
                    
                    break;
                }
            }
            
            // The counted length is applied to path1, which is valid because only parts equal in
            // both paths were counted; differing first parts give "".
            retPath = path1.substring(0, commonPathLength);
        }
        
        return retPath;
    }
    
    /**
     * @brief static shortcut to select sub object in given object root
     * @param root structures/container with sub elements to get
     * @param selector path/expression to access sub object
     * @return find value of selection
     **/
    public static Object select(Object root, String selector) {
        // A null root or an empty selector returns the root without parsing.
        if (null == root || null == selector || 0 >= selector.length()) {
            return root;
        }
        
        N4Log.v(LOG_TAG, "get start - selector: %s", selector);
        try {
            // The private constructor skips collecting the real selector, which this shortcut
            // never returns.
            PathSelector<?> pathSel = new PathSelector<Object>(root, selector, true);
            N4Log.v(LOG_TAG, "get getValue");
            return pathSel.getValue();
        } finally {
            N4Log.v(LOG_TAG, "get end");
        }
    }
    
    /**
     * @brief static shortcut to select sub object in given object root
     * @param root structures/container with sub elements to get
     * @param selector path/expression to access sub object
     * @param value new value to set
     * @return old value, see PathSelector#setValue
     **/
    public static Object set(Object root, String selector, Object value) {
        // No guard is needed: parse treats a null root or an empty selector as an empty selector,
        // so setValue writes nothing and returns the root (null for a null root).
        N4Log.v(LOG_TAG, "set start - selector: %s", selector);
        try {
            PathSelector<?> pathSel = new PathSelector<Object>(root, selector, true);
            N4Log.v(LOG_TAG, "set setValue");
            return pathSel.setValue(value);
        } finally {
            N4Log.v(LOG_TAG, "set end");
        }
    }
    
    /**
     * @brief static shortcut to select sub object in given object root, without getting of old value
     *  This method should preferred if the old value isn't required to prevent performance flaws
     * @param root structures/container with sub elements to get
     * @param selector path/expression to access sub object
     * @param value new value to set
     **/
    public static void setWithoutOldValue(Object root, String selector, Object value) {
        N4Log.v(LOG_TAG, "setWithoutOldValue start - selector: %s", selector);
        // This uses the public constructor, so the real selector is built here too; only the write
        // is performed, with the old-value reads skipped.
        PathSelector<?> pathSel = new PathSelector<Object>(root, selector);
        N4Log.v(LOG_TAG, "setWithoutOldValue setValue");
        pathSel.setValue(value, true);
        N4Log.v(LOG_TAG, "setWithoutOldValue end");
    }
    
    /**
     * @brief converted a given index of list or array addressing selector string into a identifier based selector
     * @param root base object to receive hierarchical object to covert selector
     * @param selectorStr select string to convert
     * @return converted selector string
     **/
    public static String convertToIdentifierBased(Object root, String selectorStr) {
        // Rewrites numeric brackets into "#i:" ID brackets where the indexed element is
        // Identifiable, e.g. "items[1].name" becomes "items[#i:x].name" when element 1 of items
        // has ID "x". Each index is resolved against the already converted prefix, so earlier IDs
        // are looked up by ID. Other containers, non-Identifiable elements and failing indexes
        // keep the number.
        if (null != selectorStr && !selectorStr.isEmpty() && -1 != selectorStr.indexOf('[')) {
            Matcher matcher = ToIDPattern.matcher(selectorStr);
            StringBuilder selectorBuilder = new StringBuilder();
            StringBuffer tmpBuffer = new StringBuffer();
            
            while (matcher.find()) {
                // Replacing with "" appends only the text between the previous match and this one
                // to tmpBuffer; the bracket itself is rebuilt below.
                matcher.appendReplacement(tmpBuffer, "");
                selectorBuilder.append(tmpBuffer);
                
                int index = 0;
                String indexStr = matcher.group(1);
                
                try {
                    Object indexObject = null;
                    
                    // An index too large for an int or outside the container fails here, and it
                    // keeps its numeric form.
                    index = Integer.parseInt(indexStr, 10);
                    
                    // Selects the container with the converted prefix; an empty prefix, as for a
                    // selector starting with "[0]", returns the root itself.
                    Object tmpObject = PathSelector.select(root, selectorBuilder.toString());
                    
                    // A negative index counts from the end, e.g. -1 on a list of 3 becomes 2; an
                    // index still out of range throws IndexOutOfBoundsException, which keeps the
                    // numeric form.
                    if (tmpObject instanceof IDataList<?>) {
                        if (0 > index) {
                            index += ((IDataList<?>)tmpObject).size();
                        }
                        indexObject = ((IDataList<?>)tmpObject).get(index);
                    } else if (null != tmpObject && tmpObject.getClass().isArray()) {
                        if (0 > index) {
                            index += Array.getLength(tmpObject);
                        }
                        indexObject = Array.get(tmpObject, index);
                    }
                    
                    // Only an Identifiable element gets an ID bracket; for any other element or a
                    // container that is neither IDataList nor array, indexStr keeps the number.
                    if (indexObject instanceof Identifiable) {
                        indexStr = new StringBuilder().append("#i:").append(((Identifiable)indexObject).getID()).toString();
                    }
                } catch (NumberFormatException ex) {
                    // Couldn't be converted
                } catch (IndexOutOfBoundsException ex) {
                    // Couldn't be converted
                }
                
                // tmpBuffer is cleared after each match, so every pass adds only the new text
                // segment to selectorBuilder.
                selectorBuilder.append('[').append(indexStr).append(']');
                tmpBuffer.setLength(0);
            }
            // Adds the text after the last numeric bracket, e.g. ".name" in "items[1].name".
            matcher.appendTail(tmpBuffer);
            
            selectorBuilder.append(tmpBuffer);
            
            selectorStr = selectorBuilder.toString();
        }
        
        return selectorStr;
    }
    
    /**
     * @brief return real path by selector name and path
     * @param selectorName selector name pattern
     * @param path real path to return selector path
     * @return real selector path of given real path
     **/
    public static String realPathFromPatternAndPath(String selectorName, String path) {
        // Maps a '*' pattern onto a concrete path by taking, for each '*', the text of path
        // between the surrounding literal pieces. Trace for "a.*.c" and "a.x.c.d": pieces "a." and
        // ".c"; ".c" is found at 3, so "x" fills the '*', giving "a.x.c", and the rest of the path
        // is dropped.
        String[] patternParts = StringHelper.split(selectorName, '*');
        String realSelector = null;
        
        // Without '*', the path is cut to the pattern's length, e.g. pattern "a.b" with path
        // "a.b.c" gives "a.b"; a shorter path is returned whole.
        if (1 == patternParts.length) {
            int maxIndex = Math.min(selectorName.length(), path.length());
            realSelector = path.substring(0, maxIndex);
        } else {
            // The result starts with the pattern's first literal piece, not with text from the
            // path; a path no longer than that piece is returned unchanged.
            int index = 1;
            String currentPart = patternParts[0];
            int searchIndex =  currentPart.length();
            
            if (searchIndex >= path.length()) {
                realSelector = path;
            } else {
                int tmpIndex = 0;
                StringBuilder realSelectorBuilder = new StringBuilder();
                
                realSelectorBuilder.append(currentPart);
                
                while (index < patternParts.length) {
                    currentPart = patternParts[index++];
                    
                    // Each following literal piece is searched from the end of the previous one,
                    // so pieces must appear in pattern order.
                    tmpIndex = path.indexOf(currentPart, searchIndex);
                    
                    // If a piece is missing, the rest of the path is appended as it is and the
                    // remaining pieces are ignored.
                    if (-1 == tmpIndex) {
                        realSelectorBuilder.append(path.substring(searchIndex));
                        break;
                    }
                    String tmpReplacement = path.substring(searchIndex, tmpIndex);
                    
                    realSelectorBuilder.append(tmpReplacement);
                    realSelectorBuilder.append(currentPart);
                    
                    searchIndex += tmpReplacement.length() + currentPart.length();
                }
                
                realSelector = realSelectorBuilder.toString();
            }
        }
        
        return realSelector;
    }
    
    /**
     * Splits a selector on '.' and then rejoins pieces belonging to one "{...}" filter, since
     * filter expressions may contain dots: "a.{b.c==1}.d" gives "a", "{b.c==1}", "d". A selector
     * without '.', even an empty one, becomes a one-element array.
     */
    private static String[] splitParts(String selector) {
        int offset = 0;
        List<String> parts = null;
        int splitAt = selector.indexOf('.');
        
        while (-1 != splitAt) {
            if (null == parts) {
                parts = new ArrayList<String>(5);
            }
            parts.add(selector.substring(offset, splitAt));
            offset = splitAt + 1;
            splitAt = selector.indexOf('.', offset);
        }
        
        if (null == parts) {
            return new String[] { selector };
        } else {
            parts.add(selector.substring(offset));
            
            // Rejoining runs only when the selector contains '{' at all, so plain paths skip the
            // second scan.
            if (-1 != selector.indexOf('{')) { // filter variant with '.' inside
                int pos1 = 0;
                int pos2 = 0;
                int parsePos = 0;
                int size = parts.size();
                String tmpString = null;
                
                // A part starting with '{' begins a filter; the inner loop looks for the first
                // following part, itself included, that ends with '}'.
                while (size > parsePos) {
                    tmpString = parts.get(parsePos);
                    
                    if (0 < tmpString.length() && '{' == tmpString.charAt(0)) {
                        pos1 = parsePos;
                        pos2 = parsePos;
                        
                        // found possible start point
                        while (size > pos2) {
                            tmpString = parts.get(pos2);
                            
                            if (0 < tmpString.length() && '}' == tmpString.charAt(tmpString.length() - 1)) {
                                break;
                            }
                            pos2++;
                        }
                        
                        // Merging is needed only when the filter spans several parts; a single
                        // "{...}" part stays as is.
                        if (pos1 < pos2) {
                            // found complete subrange
                            int tmpSize = pos2 < size ? pos2 + 1 : pos2;
                            StringBuilder tmpBuilder = new StringBuilder();
                            
                            // Each removal at pos1 shifts the list left, so tmpSize is lowered in
                            // step; without a closing '}', pos2 equals size and all remaining
                            // parts are merged into the filter.
                            while (pos1 < tmpSize) {
                                if (0 < tmpBuilder.length()) {
                                    tmpBuilder.append('.');
                                }
                                tmpBuilder.append(parts.remove(pos1));
                                tmpSize--;
                            }
                            parts.add(pos1, tmpBuilder.toString());
                            
                            size = parts.size();
                        }
                        
                    }
                    parsePos++;
                }
            }
            
            return parts.toArray(new String[parts.size()]);
        }
    }
    
    /**
     * The raw compareTo call can throw ClassCastException or NullPointerException for mismatching
     * or null right-hand values; the filter code in ParseResult catches these together with the
     * IllegalArgumentException for non-comparable left values and maps them to a failed filter.
     */
    private static int comparableResult(Object object1, Object object2) {
        if (object1 instanceof Comparable<?>) {
            return ((Comparable<Object>) object1).compareTo(object2);
        } else {
            throw new IllegalArgumentException("No comparable object");
        }
    }
    
    // more reliable variant to access field values
    private static Object getFieldValue(Object obj, String fieldName) {
        // A field named "m_" plus the key is preferred over one named exactly like the key, and
        // both are searched up the superclass chain; private fields are opened with setAccessible.
        // A missing field or a failed read gives null.
        Object result = null;
        
        Field field = getField(obj.getClass(), "m_" + fieldName);
        
        if (null == field) {
            field = getField(obj.getClass(), fieldName);
        }
        
        if (null != field) {
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            
            try {
                result = field.get(obj);
            } catch (IllegalArgumentException exc) {
                // do not log expected exceptions
            } catch (IllegalAccessException exc) {
                // do not log expected exceptions
            }
        }
        
        return result;
    }
    
    /**
     * Uses the same field lookup as getFieldValue; a missing field or a failed write is silently
     * ignored.
     */
    private static void setFieldValue(Object obj, String fieldName, Object value) {
        Field field = getField(obj.getClass(), "m_" + fieldName);
        
        if (null == field) {
            field = getField(obj.getClass(), fieldName);
        }
        
        if (null != field) {
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            
            try {
                // An Integer value is boxed into a Long when the field is declared as Long, e.g. 5
                // becomes 5L, because Field.set does not convert an Integer into a Long reference
                // field.
                if(null != value && Integer.class == value.getClass()) {
                    if(Long.class == field.getType()) {
                        field.set(obj, new Long(((Integer)value).intValue()));
                    } else {
                        field.set(obj, value);
                    }
                } else {
                    field.set(obj, value);
                }
            } catch (IllegalArgumentException exc) {
                // do not log expected exceptions
            } catch (IllegalAccessException exc) {
                // do not log expected exceptions
            }
        }
    }
    
    // more reliable variant to get field
    @SuppressWarnings("rawtypes")
    private static Field getField(Class clzz, String fieldName) {
        // Walks from the given class up to, but not including, Object and returns the first
        // declared field with that name, of any visibility; null when none exists.
        while (null != clzz && Object.class != clzz) {
            try {
                Field field = clzz.getDeclaredField(fieldName);
                
                return field;
            } catch (SecurityException exc) {
                // do not log expected exceptions
                clzz = clzz.getSuperclass();
            } catch (NoSuchFieldException exc) {
                // do not log expected exceptions
                clzz = clzz.getSuperclass();
            }
        }
        
        return null;
    }
    
    // more reliable variant to get method
    @SuppressWarnings("rawtypes")
    private static Method getMethod(Object obj, String method, Class parameterClass) {
        // Class.getMethod finds only public methods, inherited ones included, and matches
        // parameter types exactly, so a get(int) is not found with Integer.class. A null parameter
        // class looks up a method without parameters; a missing method gives null.
        Method method2Call = null;
        Class clzz = obj.getClass();
        
        try {
            if (null == parameterClass) {
                method2Call = clzz.getMethod(method);
            } else {
                method2Call = clzz.getMethod(method, parameterClass);
            }
        } catch (NoSuchMethodException exc) {
            // do not log expected exceptions
        } catch (SecurityException exc) {
            // do not log expected exceptions
        }
        
        return method2Call;
    }
    
    // more reliable variant to get method
    private static Method getMethodByNameOnly(Object obj, String methodName) {
        // Finds a method by name alone, ignoring parameters. N4Object classes use the cached
        // sorted list, which only holds public get*, set*, indexOf and size methods; other classes
        // are searched in their declared methods of any visibility, from the runtime class up to
        // before Object, and the first name match wins.
        Method method2Call = null;
        
        if (obj instanceof N4Object) {
            return getMethodByNameFromN4Object(obj, methodName);
        }
        
        Class<?> clzz = obj.getClass();
        
        // The search stops at the first class that declares the name, so a subclass method is
        // preferred over one in a superclass.
        while (null == method2Call && null != clzz && Object.class != clzz) {
            try {
                for (Method tmpMethod : clzz.getDeclaredMethods()) {
                    if (tmpMethod.getName().equals(methodName)) {
                        method2Call = tmpMethod;
                        break;
                    }
                }
            } catch (SecurityException exc) {
                // do not log expected exceptions
            }
            clzz = clzz.getSuperclass();
        }
        
        return method2Call;
    }
    
    // more reliable variant to call method
    private static Object callMethod(Method method, Object obj) {
        // Opens non-public methods with setAccessible before invoking. Access and argument errors
        // print a stack trace and return null; a runtime exception thrown by the method itself is
        // rethrown unwrapped, while a checked one gives null.
        Object ret = null;
        
        try {
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            ret = method.invoke(obj);
        } catch (IllegalAccessException exc) {
            exc.printStackTrace();
        } catch (IllegalArgumentException exc) {
            exc.printStackTrace();
        } catch (InvocationTargetException exc) {
            if (exc.getCause() instanceof RuntimeException) {
                throw (RuntimeException)exc.getCause();
            }
        }
        return ret;
    }
    
    // more reliable variant to call method with one parameter
    private static Object callMethod(Method method, Object obj, Object param) {
        // Same handling as the no-argument variant, but access and argument errors give null
        // silently; a key of the wrong type for the parameter therefore yields null.
        Object ret = null;
        
        try {
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            ret = method.invoke(obj, param);
        } catch (IllegalAccessException exc) {
            // do not log expected exceptions
        } catch (IllegalArgumentException exc) {
            // do not log expected exceptions
        } catch (InvocationTargetException exc) {
            if (exc.getCause() instanceof RuntimeException) {
                throw (RuntimeException)exc.getCause();
            }
        }
        
        return ret;
    }
    
    // more reliable variant to call method with two parameter
    private static Object callMethod(Method method, Object obj, Object param1, Object param2) {
        // Same handling with two arguments; used for the set(key, value) calls on containers.
        Object ret = null;
        
        try {
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            ret = method.invoke(obj, param1, param2);
        } catch (IllegalAccessException exc) {
            // do not log expected exceptions
        } catch (IllegalArgumentException exc) {
            // do not log expected exceptions
        } catch (InvocationTargetException exc) {
            if (exc.getCause() instanceof RuntimeException) {
                throw (RuntimeException)exc.getCause();
            }
        }
        
        return ret;
    }
    
    /**
     * @brief static helper method for access of objects by string key
     * @param parent data source to handle access
     * @param key to find wanted data in source
     * @return found value
     **/
    private static Object accessByStringKey(Object parent, String key) {
        // Tries the ways to read a named key in a fixed order and stops at the first that applies:
        // "length" on a List or Map, "value" on an N4EnumObject, a public getter, a public method
        // named like the key without parameters, get(String), get(Object) on a Map, and finally a
        // field. A method found earlier ends the search even if it returns null.
        Object tmpValue = null;
        Method getMethod = null;
        
        // check for special case "length" for collections/maps -> size()
        if ("length".equals(key)) {
            // The size is returned as a Long, e.g. 3 for a list of three elements; other parents
            // fall through to the normal lookup below.
            if (parent instanceof List<?>) {
                tmpValue = new Long(((List<?>)parent).size());
            } else if (parent instanceof Map<?, ?>) {
                tmpValue = new Long(((Map<?, ?>)parent).size());
            }
        }
        
        // "value" on an N4EnumObject gives its string form.
        if (null == tmpValue && parent instanceof N4EnumObject && "value".equals(key)) {
            tmpValue = parent.toString();
        }
        
        if (null == tmpValue) {
            // The getter name is "get" plus the key with its first character upper-cased, e.g.
            // "getName" for "name".
            String tmpKeyName = "get" + StringHelper.toFirstCharUpperCaseAscii(key);
            
            getMethod = getMethod(parent, tmpKeyName, null);
            
            // A method named exactly like the key comes next, which lets keys such as "size" call
            // size() directly.
            if (null == getMethod) {
                getMethod = getMethod(parent, key, null);
            }
            
            if (null != getMethod) {
                tmpValue = callMethod(getMethod, parent);
            } else {
                // Without any matching method the key is passed to a keyed getter; Maps also
                // accept get(Object), which is how "myMap.key" reaches a map entry.
                getMethod = getMethod(parent, "get", String.class);
                
                if (null == getMethod && parent instanceof Map<?, ?>) {
                    getMethod = getMethod(parent, "get", Object.class);
                }
                
                if (null != getMethod) {
                    tmpValue = callMethod(getMethod, parent, key);
                } else {
                    // The last resort is the field lookup, which prefers a field named "m_" plus
                    // the key.
                    tmpValue = getFieldValue(parent, key);
                }
            }
        }
        
        return tmpValue;
    }
    
    /**
     * @brief static helper method for access of objects by key
     * @param parent data source to handle access
     * @param key to find wanted data in source
     * @return found value
     **/
    private static Object accessByKey(Object parent, Object key) {
        // Dispatches on the key type: String keys go through accessByStringKey, Integer keys read
        // an array element or call a public get(int). Any other key type, such as the String[] of
        // a DataBag step, gives null; an array index out of range throws from Array.get.
        Object tmpValue = null;
        
        if (key instanceof String) {
            tmpValue = accessByStringKey(parent, (String) key);
        } else if (key instanceof Integer) {
            // Array.get unboxes the Integer key and returns primitive elements boxed.
            if (parent.getClass().isArray()) {
                tmpValue = Array.get(parent, (Integer) key);
            } else {
                Method getMethod = getMethod(parent, "get", int.class);
                
                if (null != getMethod) {
                    tmpValue = callMethod(getMethod, parent, key);
                }
            }
        }
        
        return tmpValue;
    }
    
    /**
     * @brief static helper method for update of objects by key
     * @param parent data source to handle update
     * @param key to find wanted data in source
     * @param value to set
     **/
    private static void updateByKey(Object parent, Object key, Object value) {
        // Writes a key on a parent in the same spirit as the reads: a String key is put into a
        // Map, passed to a public setter, to setPropertyValue on an N4Object, or written to a
        // field; an Integer key writes an array element or calls set(int, value). Other key types
        // are ignored.
        if (key instanceof String) {
            if (parent instanceof Map<?, ?>) {
                @SuppressWarnings("unchecked")
                Map<Object, Object> tmpMap = (Map<Object, Object>) parent;
                
                tmpMap.put(key, value);
            } else {
                String keyName = (String) key;
                // The setter is searched in the cached get/set list for any parent class, not only
                // N4Object, so only public setters are considered; the name is "set" plus the key
                // with its first character upper-cased.
                Method setMethod = getMethodByNameFromN4Object(parent, "set" + StringHelper.toFirstCharUpperCaseAscii(keyName));
                
                if (null != setMethod) {
                    try {
                        // An Integer value is boxed into a Long when the setter's first parameter
                        // is Long, e.g. 5 becomes 5L; invoke would not convert it by itself.
                        // Argument and access errors are ignored, runtime exceptions from the
                        // setter are rethrown.
                        if (null != value && Integer.class == value.getClass()) {
                            if (Long.class == setMethod.getParameterTypes()[0]) {
                                setMethod.invoke(parent, new Long(((Integer) value).intValue()));
                            } else {
                                setMethod.invoke(parent, value);
                            }
                        } else {
                            setMethod.invoke(parent, value);
                        }
                    } catch (IllegalArgumentException exc) {
                        // do not log expected exceptions
                    } catch (IllegalAccessException exc) {
                        // do not log expected exceptions
                    } catch (InvocationTargetException exc) {
                        if (exc.getCause() instanceof RuntimeException) {
                            throw (RuntimeException)exc.getCause();
                        }
                    }
                } else if (parent instanceof N4Object) {
                    ((N4Object)parent).setPropertyValue(keyName, value);
                } else {
                    // With neither setter nor N4Object, the value goes straight into a field,
                    // preferring one named "m_" plus the key.
                    setFieldValue(parent, keyName, value);
                }
            }
        } else if (key instanceof Integer) {
            if (parent.getClass().isArray()) {
                Array.set(parent, (Integer)key, value);
            } else {
                Method setMethod = null;
                
                // Takes the first public method named "set" with two parameters and an int first
                // parameter, such as List.set(int, Object); getMethods returns methods in no fixed
                // order, so with several such overloads the choice is not fixed.
                for (Method tmpMethod : parent.getClass().getMethods()) {
                    if (tmpMethod.getName().equals("set")) {
                        Class<?>[] parameterTypes = tmpMethod.getParameterTypes();
                        
                        if (2 == parameterTypes.length &&
                                int.class == parameterTypes[0]) {
                            setMethod = tmpMethod;
                            break;
                        }
                    }
                }
                
                if (null != setMethod) {
                    if (!setMethod.isAccessible()) {
                        setMethod.setAccessible(true);
                    }
                    
                    try {
                        setMethod.invoke(parent, key, value);
                    } catch (IllegalArgumentException exc) {
                        // do not log expected exceptions
                    } catch (IllegalAccessException exc) {
                        // do not log expected exceptions
                    } catch (InvocationTargetException exc) {
                        if (exc.getCause() instanceof RuntimeException) {
                            throw (RuntimeException)exc.getCause();
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Binary search by name over the cached list for the object's class, which is sorted with the
     * same String comparison used here. With overloads, whichever method of that name the search
     * lands on is returned; no match gives null. The found method is opened with setAccessible.
     */
    private static Method getMethodByNameFromN4Object(Object obj, String methodName) {
        Method method = null;
        
        List<Method> methodList = getAllMethodsForPathSelector(obj.getClass());
        
        if(null != methodList && methodList.size() > 0) {
            int minIndex = 0;
            int maxIndex = methodList.size() - 1;
            
            while(minIndex <= maxIndex) {
                // The midpoint is computed as an offset from minIndex, which stays in int range
                // for any list size.
                int middleIndex = (( maxIndex - minIndex) / 2) + minIndex;
                Method middleMethod = methodList.get(middleIndex);
                
                // A positive result means the wanted name sorts after the middle one, so the
                // search continues in the upper half.
                int result = methodName.compareTo(middleMethod.getName());
                
                if(0 == result) {
                    method = middleMethod;
                    
                    if (!method.isAccessible()) {
                        method.setAccessible(true);
                    }
                    break;
                }else if( 0 < result) {
                    minIndex = middleIndex + 1;
                }else {
                    if(0 == middleIndex) {
                        break;
                    }
                    maxIndex = middleIndex - 1;
                }
            }
        }
        
        return method;
    }
    
    /**
     * Most-recently-used cache of up to 25 entries, each an Object[] of a class and its sorted
     * method list, newest at slot 0. Entries are packed from slot 0, a null slot ends the used
     * range, and an entry array is never changed after creation, only moved between slots.
     */
    private static final Object[] s_classToMethodsArray = new Object[25]; // fixed length
    
    @SuppressWarnings("unchecked")
    private static List<Method> getAllMethodsForPathSelector(Class<?> clazz) {
        // Fast path without locking: a hit on slot 0 returns at once; any other case searches and
        // reorders the cache under the array's lock.
        Object[] classMethodsEntry = (Object[])s_classToMethodsArray[0];
        
        if(null != classMethodsEntry && classMethodsEntry[0] == clazz) {
            return (List<Method>)classMethodsEntry[1];
        }else {
            // All slot moves happen inside this block, so two threads cannot shift the array at
            // the same time.
            synchronized(s_classToMethodsArray) {
                boolean classFound = false;
                int pos = 0;
                int size = s_classToMethodsArray.length;
                
                // The scan stops at the first empty slot, since no entry exists behind it.
                while (pos < size) {
                    classMethodsEntry = (Object[])s_classToMethodsArray[pos];
                    
                    if(null == classMethodsEntry) {
                        break;
                    } else if(classMethodsEntry[0] == clazz) {
                        classFound = true;
                        break;
                    }else {
                        pos++;
                    }
                }
                
                if(classFound) {
                    // A hit further back is moved to the front: slots 0 to pos-1 shift one place
                    // right, overwriting the hit's old slot, e.g. a hit at 3 moves slots 0, 1, 2
                    // to 1, 2, 3.
                    if(0 < pos) {
                        System.arraycopy(s_classToMethodsArray, 0, s_classToMethodsArray, 1, pos);
                        s_classToMethodsArray[0] = classMethodsEntry;
                    }
                }else {
                    // get method/functions of class
                    List<Method> methodList = Arrays.asList(clazz.getMethods()).stream().filter(method -> {
                        String methodName = method.getName();
                        boolean filterResult = false;
                        
                        // Keeps public get*, set*, indexOf and size methods, which is all the name
                        // lookups use; a get method whose name ends in "Command" and whose return
                        // type is a Command is left out, e.g. a getter returning a Command named
                        // like "getSaveCommand".
                        if(methodName.startsWith("get")) {
                            if(!methodName.endsWith("Command") || !(Command.class.isAssignableFrom(method.getReturnType()))) {
                                filterResult = true;
                            }
                        } else if (methodName.startsWith("set")) {
                            filterResult = true;
                        } else {
                            if("indexOf".equals(methodName) || "size".equals(methodName)) {
                                filterResult = true;
                            }
                        }
                        
                        return filterResult;
                    }).sorted((method1, method2) -> {
                        // Sorting by name is what getMethodByNameFromN4Object's binary search
                        // relies on.
                        return method1.getName().compareTo(method2.getName());
                    }).collect(Collectors.toList());
                    
                    // A new entry goes to the front; shifting the whole array by one drops slot 24
                    // when the cache is full.
                    classMethodsEntry = new Object[] { clazz, methodList };
                    System.arraycopy(s_classToMethodsArray, 0, s_classToMethodsArray, 1, s_classToMethodsArray.length - 1); // last entry is dropped
                    s_classToMethodsArray[0] = classMethodsEntry;
                }
            }
            
            return (List<Method>)classMethodsEntry[1];
        }
    }
    
    /**
     * Gives arrays and lists the getByID, indexOf and set methods that '#i:' access and setValue's
     * function branch look up by name. It wraps the container without copying it, so writes
     * through set reach the original array or list.
     */
    private static class CollectionGetByIDWrapper {
        private Object m_arrayOrCollection = null;
        
        CollectionGetByIDWrapper(Object arrayOrCollection) {
            m_arrayOrCollection = arrayOrCollection;
        }
        
        /**
         * Returns the first element whose ID equals id, or null. In arrays only
         * ReferenceableDataObject elements are checked; in lists, Map elements also match through
         * their "id" entry. Since the comparison starts from id, elements with a null ID never
         * match.
         */
        @SuppressWarnings({ "unchecked", "rawtypes" })
        public Object getByID(String id) {
            // Other wrapped objects yield neither branch's iterator, so the result stays null.
            Object ret = null;
            if(m_arrayOrCollection.getClass().isArray()) {
                int count = Array.getLength(m_arrayOrCollection);
                
                for(int i=0;i < count;i++) {
                    Object refObj = Array.get(m_arrayOrCollection, i);
                    
                    if (refObj instanceof ReferenceableDataObject) {
                        if (id.equals(((Identifiable) refObj).getID())) {
                            // save found data set item
                            ret = refObj;
                            break;
                        }
                    }
                }
            } else {
                Iterator iterator = null;
                
                if(m_arrayOrCollection instanceof IDataList<?>) {
                    iterator = ((IDataList<?>)m_arrayOrCollection).iterator();
                } else if (m_arrayOrCollection instanceof List<?>) {
                    iterator = ((List<?>)m_arrayOrCollection).iterator();
                }
                
                if (null != iterator) {
                    while (iterator.hasNext()) {
                        Object refObj = iterator.next();
                        
                        if (refObj instanceof ReferenceableDataObject) {
                            if (id.equals(((Identifiable) refObj).getID())) {
                                // save found data set item
                                ret = refObj;
                                break;
                            }
                        } else if (refObj instanceof Map<?, ?>) {
                            Object tmpObj = ((Map<?, ?>) refObj).get("id");
                            
                            if (id.equals(tmpObj)) {
                                ret = refObj;
                                break;
                            }
                        }
                    }
                }
            }
            
            return ret;
        }
        
        /**
         * Arrays are searched by identity, not equals, which suits finding the exact element that
         * getByID returned; an IDataList answers itself, and any other container gives -1.
         */
        public int indexOf(Object element) {
            if(m_arrayOrCollection.getClass().isArray()) {
                int count = Array.getLength(m_arrayOrCollection);
                
                for(int i=0;i < count;i++) {
                    Object refObj = Array.get(m_arrayOrCollection, i);
                    
                    if (element == refObj) {
                        return i;
                    }
                }
            } else if(m_arrayOrCollection instanceof IDataList<?>) {
                return ((IDataList<Object>)m_arrayOrCollection).indexOf(element);
            }
            
            return -1;
        }
        
        /**
         * Arrays are written with Array.set and IDataLists through DataList.set; for any other
         * container the call does nothing.
         */
        @SuppressWarnings({ "unchecked", "rawtypes" })
        public void set(int index, Object element) {
            if(m_arrayOrCollection.getClass().isArray()) {
                Array.set(m_arrayOrCollection, index, element);
            } else if(m_arrayOrCollection instanceof IDataList<?>) {
                ((DataList)m_arrayOrCollection).set(index, element);
            }
        }
    }
    
    
    /**
     * Mutable result of one parse: the parent, key and access kind of the final step, or parallel
     * key and parent lists after a wildcard, plus the real selector and whether a displayInfo
     * object was passed. _parseParts fills it, calling itself for wildcard elements so that all of
     * them append to the same fields.
     */
    private static class ParseResult {
        /**
         * Splits a filter into left path, operator and right literal, e.g. "size<=5" into "size",
         * "<=", "5". The greedy first group makes the split fall on the last operator in the
         * expression.
         */
        private static Pattern s_filterPattern = Pattern.compile("^(.*)(!=|<=|>=|<|>|==)(.*)$");
        /**
         * Sentinel telling "no result appended yet" apart from a null key, which a failed filter
         * appends.
         */
        private static Object s_NotSetValue = new Object();
        
        /** internal data to getValue access **/
        int _keyType = ACCESS_NOTDFINED;
        /**
         * A single key, a List of keys after a wildcard, or the sentinel while nothing has been
         * recorded.
         */
        Object _keyOfData = s_NotSetValue;
        /**
         * The parent of the final step, or a List of parents parallel to the key list; it stays
         * null when the walk stopped early.
         */
        Object _parentOfData = null;
        
        /** real selector used **/
        String _realSelector = null;
        
        /** given selector **/
        String _selector = null;
        
        /** selected path runs through a displayInfo object **/
        boolean dispInfoInPath = false;
        
        /** buffer collecting the real selector **/
        private StringBuilder realSelectorBuffer = null;
        
        /**
         * The original selector is stored before anything else, so refetch can reparse it even
         * when parsing fails.
         */
        void parse(Object root, String selector, boolean noRealSelector) {
            _selector = selector;
            // With an empty selector the real selector equals the given one, even when
            // noRealSelector is set, because no buffer is involved.
            if (null == root || null == selector || 0 >= selector.length()) {
                _keyType = ACCESS_EMPTYSELECTOR;
                _parentOfData = root;
                _realSelector = selector;
            } else {
                // Without a buffer every real-selector update below is skipped, which saves the
                // string work for the static shortcuts.
                if (! noRealSelector) {
                    realSelectorBuffer = new StringBuilder();
                }
                _parseParts(root, selector);
            }
        }
        
        /**
         * Walks the parts in order. Each part first chooses its parent (unwrapping a DORef), then
         * is read as a bracket part, a filter, a "defaults" tail or a plain key, and bracket keys
         * are applied last. Any dead end returns early, leaving the recorded result unset;
         * otherwise the final step is appended once the loop ends.
         */
        void _parseParts(final Object root, String selectorRef) {
            // splitParts keeps a dotted filter as one part, so "{a.b==1}" is a single step here.
            String[] selectorParts = splitParts(selectorRef);
            int partMax = selectorParts.length;
            
            if (0 < partMax) {
                Object currentRoot = root;
                int currentIndex = 0;
                // Access kind of the latest step; it is copied into _keyType at the end only if
                // nothing, such as a nested wildcard parse, set it before.
                int accessType = ACCESS_KEY;
                // Key and parent of the latest step; after the loop they describe exactly the step
                // that getValue and setValue perform.
                Object lastKeyOfData = null;
                Object lastParentOfData = null;
                
                while (partMax > currentIndex) {
                    String currentSelectorPart = selectorParts[currentIndex];
                    // real selector text of this part
                    String realSelectorPart = "";
                    Object parentOfData;
                    
                    // A DORef is unwrapped before the part is read: "#o:" selects its object,
                    // "#d:" its displayInfo and "#b:" the base displayInfo of an IDORef; a part
                    // "ref" stays on the reference itself; any other part uses the object, or the
                    // displayInfo when the object is null.
                    if (currentRoot instanceof DORef) {
                        DORef refObj = (DORef) currentRoot;
                        boolean isWrapObj = currentRoot instanceof IDORef;
                        
                        // The prefix needs at least one character after "#x:"; an unknown letter
                        // sets a null parent and ends the walk.
                        if (3 < currentSelectorPart.length() && '#' == currentSelectorPart.charAt(0) && ':' == currentSelectorPart.charAt(2)) {
                            if ('o' == currentSelectorPart.charAt(1)) {
                                currentRoot = refObj.getObject();
                                currentSelectorPart = currentSelectorPart.substring(3);
                                realSelectorPart = "#o:";
                                parentOfData = currentRoot;
                            } else if ('d' == currentSelectorPart.charAt(1)) {
                                currentRoot = refObj.getDisplayInfo();
                                dispInfoInPath = true;
                                currentSelectorPart = currentSelectorPart.substring(3);
                                realSelectorPart = "#d:";
                                parentOfData = currentRoot;
                            } else if ('b' == currentSelectorPart.charAt(1)) {
                                // "#b:" only exists on an IDORef; other references give a null
                                // parent, ending the walk.
                                if (isWrapObj) {
                                    parentOfData = ((IDORef) currentRoot).getBaseDisplayInfo();
                                } else {
                                    parentOfData = null;
                                }
                                dispInfoInPath = true;
                                currentSelectorPart = currentSelectorPart.substring(3);
                                realSelectorPart = "#b:";
                            } else {
                                parentOfData = null;
                            }
                        } else if ("ref".equals(currentSelectorPart)) {
                            // The part "ref" is then resolved on the DORef itself by the plain key
                            // lookup below.
                            parentOfData = currentRoot;
                        } else {
                            // Any other part reads through to the referenced object; without one,
                            // the displayInfo is used and the path becomes read-only.
                            parentOfData = refObj.getObject();
                            
                            if (null == parentOfData) {
                                currentRoot = refObj.getDisplayInfo();
                                dispInfoInPath = true;
                                parentOfData = currentRoot;
                            }
                        }
                    } else {
                        parentOfData = currentRoot;
                    }
                    
                    // A missing parent ends the walk with the sentinel key and a null parent, so
                    // getValue returns null and isCompletePathBound is false; the real selector
                    // records the failing part.
                    if (null == parentOfData) {
                        if (null != realSelectorBuffer) {
                            appendRealSelector(realSelectorPart + currentSelectorPart);
                            updateRealSelector();
                        }
                        return;
                    }
                    
                    char lastChar = currentSelectorPart.charAt(currentSelectorPart.length() - 1);
                    String collectionAccessKeys = null;
                    int partAccessType;
                    
                    // DataBag is the default kind; the branches below replace it for every parent
                    // that is not a DataBag.
                    accessType = ACCESS_DATABAG;
                    
                    // A part like "name[a][2]" first reads the container "name" from the parent
                    // and then applies the bracket keys; a part like "[2]" applies them to the
                    // current object.
                    if (']' == lastChar) {
                        /** container access paths (like myName[a][2]) **/
                        int collectionPos = currentSelectorPart.indexOf('[');
                        
                        // A closing bracket without an opening one is a syntax error.
                        if (-1 == collectionPos) {
                            throw new IllegalArgumentException("Invalid syntax - wrong part: '" + currentSelectorPart + "'");
                        }
                        
                        Object collectionObj;
                        
                        // The container name is read with Map.get on maps and otherwise only from
                        // a field, not through getters as plain parts are.
                        if (0 != collectionPos) {
                            String collectionPrefix = currentSelectorPart.substring(0, collectionPos);
                            
                            if (parentOfData instanceof Map<?, ?>) {
                                collectionObj = ((Map<?, ?>) parentOfData).get(collectionPrefix);
                            } else {
                                collectionObj = PathSelector.getFieldValue(parentOfData, collectionPrefix);
                            }
                            
                            if (null != realSelectorBuffer) {
                                realSelectorPart = realSelectorPart.concat(collectionPrefix);
                            }
                            
                            // A missing container ends the walk; the real selector keeps the
                            // container name without brackets.
                            if (null == collectionObj) {
                                if (null != realSelectorBuffer) {
                                    appendRealSelector(realSelectorPart);
                                    updateRealSelector();
                                }
                                return;
                            }
                        } else {
                            collectionObj = parentOfData;
                        }
                        
                        // The outer brackets are stripped, e.g. "name[a][2]" keeps "a][2", which
                        // is later split on "][" into "a" and "2".
                        collectionAccessKeys = currentSelectorPart.substring(collectionPos + 1, currentSelectorPart.length() - 1);
                        currentSelectorPart = collectionAccessKeys;
                        // The container's owner is kept so it can be restored as parent below
                        // while the container becomes the current root.
                        lastParentOfData = parentOfData;
                        parentOfData = collectionObj;
                        partAccessType = ACCESS_COLLECTION;
                    } else if ('{' == currentSelectorPart.charAt(0) && '}' == lastChar) {
                        // filter expression on the current object
                        String filterExpression = currentSelectorPart.substring(1, currentSelectorPart.length() - 1);
                        // Stays null when the filter rejects the object; a passing filter holds
                        // the object again.
                        Object filterResult = null;
                        
                        // "isa:" tests the type: the name is mapped with NFONClassMapper, and an
                        // unmapped name without a dot gets "java.lang." in front, e.g.
                        // "isa:String". The ignore marker, an unknown class or a non-instance
                        // rejects the object.
                        if (4 < filterExpression.length() && "isa:".equals(filterExpression.substring(0, 4))) {
                            String className = filterExpression.substring(4);
                            String tmpClassName = NFONClassMapper.toClassTypeName(className, null);
                            
                            if (null == tmpClassName && -1 == className.indexOf('.')) {
                                tmpClassName = "java.lang." + className;
                            }
                            
                            if (NFONClassMapper.s_ignoreObjectClassName != tmpClassName && null != tmpClassName) {
                                try {
                                    if (Class.forName(tmpClassName).isInstance(parentOfData)) {
                                        filterResult = parentOfData;
                                    }
                                } catch (ClassNotFoundException e) {
                                    // ignored by default value
                                }
                            }
                        } else {
                            // Comparison filters read the left side as a sub path of the current
                            // object and compare it with the right literal.
                            Matcher matcher = s_filterPattern.matcher(filterExpression);
                            
                            // An expression without a supported operator matches nothing, so
                            // filterResult stays null and the object is rejected.
                            if (matcher.matches() && 3 == matcher.groupCount()) {
                                String leftValExpr = matcher.group(1);
                                String operator = matcher.group(2);
                                String rightValStr = matcher.group(3);
                                Object rightValObj = rightValStr;
                                
                                // The left path uses the static select, so it is parsed without a
                                // real selector, e.g. "size" on a list calls size().
                                Object compareObj = PathSelector.select(parentOfData, leftValExpr);
                                
                                // The right literal is converted to the left value's type: Integer
                                // and Long are parsed (an unparsable number becomes null, so the
                                // comparison fails), Booleans are parsed, an Enum is compared by
                                // its name, and any other type compares against the text as it
                                // stands.
                                if (null != compareObj) {
                                    if (compareObj instanceof Integer) {
                                        try {
                                            rightValObj = Integer.valueOf(rightValStr);
                                        } catch (NumberFormatException exc) {
                                            rightValObj = null;
                                        }
                                    } else if (compareObj instanceof Long) {
                                        try {
                                            rightValObj = Long.valueOf(rightValStr);
                                        } catch (NumberFormatException exc) {
                                            rightValObj = null;
                                        }
                                    } else if (compareObj instanceof Boolean) {
                                        rightValObj = Boolean.valueOf(rightValStr);
                                    } else if (compareObj instanceof Enum) {
                                        compareObj = ((Enum<?>)compareObj).name();
                                    }
                                }
                                
                                // A null left value rejects the object. Every failed comparison
                                // appends a null key and null parent, which gives a null slot when
                                // the object was reached by a wildcard.
                                if (null != compareObj) {
                                    if ("==".equals(operator)) {
                                        if (!compareObj.equals(rightValObj)) {
                                            appendResult(null, null);
                                            compareObj = null;
                                        }
                                    } else if ("!=".equals(operator)) {
                                        if (compareObj.equals(rightValObj)) {
                                            appendResult(null, null);
                                            compareObj = null;
                                        }
                                    } else if ("<".equals(operator)) {
                                        // When the comparison throws, a default that fails the
                                        // test is used: 0 for "<" and ">", 1 for "<=" and -1 for
                                        // ">=". E.g. "{size<5}" with size 3 compares 3 with 5,
                                        // gets a negative result and passes.
                                        int compareResult = 0;
                                        
                                        try {
                                            compareResult = PathSelector.comparableResult(compareObj, rightValObj);
                                        } catch (NullPointerException exc) {
                                            compareResult = 0;
                                        } catch (ClassCastException exc) {
                                            compareResult = 0;
                                        } catch (IllegalArgumentException exc) {
                                            compareResult = 0;
                                        }
                                        
                                        if (0 <= compareResult) { // not valide
                                            appendResult(null, null);
                                            compareObj = null;
                                        }
                                    } else if (">".equals(operator)) {
                                        int compareResult = 0;
                                        
                                        try {
                                            compareResult = PathSelector.comparableResult(compareObj, rightValObj);
                                        } catch (NullPointerException exc) {
                                            compareResult = 0;
                                        } catch (ClassCastException exc) {
                                            compareResult = 0;
                                        } catch (IllegalArgumentException exc) {
                                            compareResult = 0;
                                        }
                                        
                                        if (0 >= compareResult) { // not valide
                                            appendResult(null, null);
                                            compareObj = null;
                                        }
                                    } else if ("<=".equals(operator)) {
                                        int compareResult = 1;
                                        
                                        try {
                                            compareResult = PathSelector.comparableResult(compareObj, rightValObj);
                                        } catch (NullPointerException exc) {
                                            compareResult = 1;
                                        } catch (ClassCastException exc) {
                                            compareResult = 1;
                                        } catch (IllegalArgumentException exc) {
                                            compareResult = 1;
                                        }
                                        
                                        if (0 < compareResult) { // not valide
                                            appendResult(null, null);
                                            compareObj = null;
                                        }
                                    } else if (">=".equals(operator)) {
                                        int compareResult = -1;
                                        
                                        try {
                                            compareResult = PathSelector.comparableResult(compareObj, rightValObj);
                                        } catch (NullPointerException exc) {
                                            compareResult = -1;
                                        } catch (ClassCastException exc) {
                                            compareResult = -1;
                                        } catch (IllegalArgumentException exc) {
                                            compareResult = -1;
                                        }
                                        
                                        if (0 > compareResult) { // not valide
                                            appendResult(null, null);
                                            compareObj = null;
                                        }
                                    }
                                }
                                
                                // compareObj is still the left value when the filter passed,
                                // otherwise it was cleared above.
                                filterResult = compareObj;
                            }
                        }
                        
                        // A rejected object ends this walk; the real selector records the filter
                        // in braces.
                        if (null == filterResult) {
                            if (null != realSelectorBuffer) {
                                appendRealSelector(PathSelector.concatPathWithBrackets(realSelectorPart, '{', filterExpression, '}'));
                                updateRealSelector();
                            }
                            return;
                        }
                        
                        // filter passed, continue with the same object
                        accessType = ACCESS_KEY;
                        // A passing filter keeps the same object for the next part and adds
                        // nothing to the real selector, since continue skips the append at the
                        // loop end.
                        currentRoot = parentOfData;
                        currentIndex++;
                        continue;
                    } else if ("defaults".equals(currentSelectorPart) && (parentOfData instanceof IDataSetWithDefaults<?>) && partMax == currentIndex + 2) {
                        if (null != realSelectorBuffer) {
                            appendRealSelector(realSelectorPart + currentSelectorPart);
                        }
                        
                        _keyType = ACCESS_SET_DEFAULTS;
                        String defaultSelectors = selectorParts[currentIndex + 1];
                        
                        if (null != realSelectorBuffer) {
                            appendRealSelector(defaultSelectors);
                        }
                        
                        // The last part is split on ':', e.g. "set.defaults.a:b" gives {"a", "b"}.
                        lastKeyOfData = StringHelper.split(defaultSelectors, ':');
                        lastParentOfData = parentOfData;
                        break;
                    } else {
                        // A part made of a single bracket or brace character is a syntax error.
                        if (currentSelectorPart.matches("[\\[\\]\\{\\}]")) {
                            throw new IllegalArgumentException("Invalid syntax - wrong part: '" + currentSelectorPart + "'");
                        }
                        partAccessType = ACCESS_KEY;
                    }
                    
                    // A DataBag parent reads the part through the bag: "p:name" or "#p:name" calls
                    // get("name", "p") and stores {"name", "p"} as key, any other part calls get
                    // with the whole part. The access kind stays ACCESS_DATABAG.
                    if (parentOfData instanceof DataBag) {
                        // DataBag separate access type required for selection "normal" and delegate keys
                        if (null != realSelectorBuffer) {
                            realSelectorPart = realSelectorPart.concat(currentSelectorPart);
                        }
                        
                        // The leading '#' is optional and dropped from the prefix.
                        int seperatorPos = currentSelectorPart.indexOf(':');
                        
                        if (-1 != seperatorPos) {
                            String keyPrefix;
                            
                            if ('#' == currentSelectorPart.charAt(0)) {
                                keyPrefix = currentSelectorPart.substring(1, seperatorPos);
                            } else {
                                keyPrefix = currentSelectorPart.substring(0, seperatorPos);
                            }
                            
                            String keyName = currentSelectorPart.substring(seperatorPos + 1);
                            
                            currentRoot = ((DataBag)parentOfData).get(keyName, keyPrefix);
                            lastKeyOfData = new String[] { keyName, keyPrefix };
                        } else {
                            currentRoot = ((DataBag)parentOfData).get(currentSelectorPart);
                            lastKeyOfData = new String[] { currentSelectorPart };
                        }
                    } else if (ACCESS_COLLECTION != partAccessType) {
                        if (null != realSelectorBuffer) {
                            realSelectorPart = realSelectorPart.concat(currentSelectorPart);
                        }
                        
                        // A null result does not stop here; the next iteration stops on the null
                        // parent.
                        currentRoot = PathSelector.accessByStringKey(parentOfData, currentSelectorPart);
                        accessType = ACCESS_KEY;
                        lastKeyOfData = currentSelectorPart;
                    } else {
                        // For a bracket part the container becomes the current root and its owner
                        // is restored as parent, ready for the key loop below.
                        accessType = partAccessType;
                        currentRoot = parentOfData;
                        parentOfData = lastParentOfData;
                    }
                    
                    // Bracket keys are applied left to right, each result being the container for
                    // the next key; the loop stops as soon as a step yields null.
                    if (null != collectionAccessKeys) {
                        String[] collectionPartAccessKeys = collectionAccessKeys.split("\\]\\[");
                        
                        // The loop condition ends the keys once a step gives null, so later keys
                        // are not evaluated.
                        for (int collectionPos = 0; collectionPos < collectionPartAccessKeys.length && null != currentRoot; collectionPos++) {
                            String keyPart = collectionPartAccessKeys[collectionPos];
                            String keyPartMethodName = null;
                            Method keyPartMethod = null;
                            String keyPartTypeIdentifier = null;
                            Object keyObj = keyPart;
                            
                            // check for syntax: #(i|d):(value)
                            if (3 < keyPart.length() && '#' == keyPart.charAt(0) && ':' == keyPart.charAt(2)) {
                                // "#i:" finds an element by ID: arrays and lists are wrapped so
                                // they offer getByID, any other container needs a public
                                // getByID(String). Without such a method the key stays as text,
                                // including its "#i:" prefix, and goes through the keyed lookup
                                // below.
                                if ('i' == keyPart.charAt(1)) {
                                    // lookup via 'ID', lists and arrays get a wrapper providing getByID
                                    Object tmpParentOfData = currentRoot;
                                    
                                    // The wrapper replaces the container as parent, so getValue
                                    // and setValue later call getByID, indexOf and set on it.
                                    if (currentRoot.getClass().isArray() ||
                                            currentRoot instanceof IDataList<?> ||
                                            currentRoot instanceof List<?>) {
                                        
                                        tmpParentOfData = new CollectionGetByIDWrapper(currentRoot);
                                    }
                                    
                                    keyPartMethodName = "getByID";
                                    keyPartMethod = PathSelector.getMethod(tmpParentOfData, keyPartMethodName, String.class);
                                    
                                    if (null != keyPartMethod) {
                                        keyPartTypeIdentifier = keyPart.substring(0, 3);
                                        keyPart = keyPart.substring(3);
                                        accessType = ACCESS_FUNCTION;
                                    }
                                    keyObj = keyPart;
                                    currentRoot = tmpParentOfData;
                                } else if ('d' == keyPart.charAt(1)) {
                                    // "#d:" reads a default element through a public
                                    // getDefaultFor(String[]), e.g. "[#d:a,b]" passes {"a", "b"}.
                                    keyPartMethodName = "getDefaultFor";
                                    keyPartMethod = PathSelector.getMethod(currentRoot, keyPartMethodName, String[].class);
                                    
                                    if (null != keyPartMethod) {
                                        keyPartTypeIdentifier = keyPart.substring(0, 3);
                                        keyPart = keyPart.substring(3);
                                        accessType = ACCESS_FUNCTION;
                                    }
                                    keyObj = keyPart;
                                }
                            }
                            
                            // The container of this key becomes the parent recorded for the step.
                            parentOfData = currentRoot;
                            
                            if (null != keyPartMethod) {
                                // The function key is stored as {method name, argument}; the
                                // argument is the ID text or, for getDefaultFor, the keys split on
                                // ','.
                                Object[] functionAccess = new Object[] { keyPartMethodName, "getDefaultFor".equals(keyPartMethodName) ? StringHelper.split(keyPart, ',') : keyObj };
                                
                                lastKeyOfData = functionAccess;
                                
                                try {
                                    // The element found becomes the next root; a runtime exception
                                    // from the method is rethrown, any other failure gives null
                                    // and ends the path.
                                    currentRoot = keyPartMethod.invoke(parentOfData, new Object[] { functionAccess[1] });
                                } catch (IllegalAccessException exc) {
                                    // do not log expected exceptions
                                    currentRoot = null;
                                } catch (IllegalArgumentException exc) {
                                    // do not log expected exceptions
                                    currentRoot = null;
                                } catch (InvocationTargetException exc) {
                                    if (exc.getCause() instanceof RuntimeException) {
                                        throw (RuntimeException)exc.getCause();
                                    }
                                    currentRoot = null;
                                }
                                
                                // When the found element has an index, the real selector names
                                // that index instead of the ID, e.g. "[#i:abc]" found at position
                                // 2 becomes "[2]".
                                boolean addStdKeyPart = true;
                                
                                if (null != currentRoot) {
                                    // use the index in the real selector, when it can be found
                                    Method indexOfMethod = PathSelector.getMethodByNameOnly(parentOfData, "indexOf");
                                    
                                    // The index lookup uses the name-only search, so the
                                    // CollectionGetByIDWrapper's indexOf is found for arrays and
                                    // lists.
                                    if (null != indexOfMethod) {
                                        Object tmpFoundIndexObj = PathSelector.callMethod(indexOfMethod, parentOfData, currentRoot);
                                        
                                        if (tmpFoundIndexObj instanceof Integer &&
                                                -1 != ((Integer)tmpFoundIndexObj).intValue()) {
                                            
                                            realSelectorPart = PathSelector.concatPathWithBrackets(realSelectorPart, '[', String.valueOf(((Integer)tmpFoundIndexObj).intValue()), ']');
                                            addStdKeyPart = false;
                                        }
                                    }
                                }
                                
                                // Without an index, the ID or default key is kept in the real
                                // selector together with its "#x:" prefix.
                                if (addStdKeyPart && null != realSelectorBuffer) {
                                    realSelectorPart = PathSelector.concatPathWithBrackets(realSelectorPart, '[', keyPartTypeIdentifier + keyPart, ']');
                                }
                            } else {
                                // The get method depends on the container: get(Object) for an
                                // IDataMap, getByID(String) for an IDataSet, direct access for
                                // arrays, and otherwise get(int) with get(String) as fallback.
                                boolean isIDataMap = parentOfData instanceof IDataMap<?, ?>;
                                boolean isArray = false;
                                Method getMethod;
                                
                                if (isIDataMap) {
                                    getMethod = PathSelector.getMethod(parentOfData, "get", Object.class);
                                } else if (parentOfData instanceof IDataSet<?>) {
                                    getMethod = PathSelector.getMethod(parentOfData, "getByID", String.class);
                                } else if (parentOfData.getClass().isArray()) {
                                    getMethod = null;
                                    isArray = true;
                                } else {
                                    getMethod = PathSelector.getMethod(parentOfData, "get", int.class);
                                    
                                    if (null == getMethod) {
                                        getMethod = PathSelector.getMethod(parentOfData, "get", String.class);
                                    }
                                }
                                
                                // A container without get method can only be handled as "[*]" on a
                                // DataEnumSet; any other key ends the walk without a recorded
                                // result.
                                if (null == getMethod && !isArray) {
                                    /** check EnumSet special case "[*]" **/
                                    if ("*".equals(keyObj) && parentOfData instanceof DataEnumSet) {
                                        // The enum set is stored directly as parent with its own
                                        // access kind; getValue copies all members.
                                        if (null != realSelectorBuffer) {
                                            appendRealSelector(realSelectorPart + "[*]");
                                            updateRealSelector();
                                        }
                                        
                                        _parentOfData = parentOfData;
                                        _keyType = ACCESS_ENUMSET_ALL;
                                        return;
                                    }
                                    
                                    if (null != realSelectorBuffer) {
                                        appendRealSelector(PathSelector.concatPathWithBrackets(realSelectorPart, '[', collectionAccessKeys, ']'));
                                        updateRealSelector();
                                    }
                                    return;
                                }
                                
                                // The length is needed for negative indexes and wildcards: the
                                // array length or the result of a public size(); without size() it
                                // is -1, which blocks both.
                                int length;
                                
                                if (isArray) {
                                    length = Array.getLength(parentOfData);
                                    accessType = ACCESS_KEY;
                                } else {
                                    // At this point currentRoot and parentOfData are the same
                                    // container, so size() is called on the container itself.
                                    Method sizeMethod = PathSelector.getMethod(parentOfData, "size", null);
                                    
                                    if (null != sizeMethod) {
                                        length = (Integer)PathSelector.callMethod(sizeMethod, currentRoot);
                                    } else {
                                        length = -1; // not defined
                                    }
                                    accessType = ACCESS_COLLECTION;
                                }
                                
                                // "[*]" needs a known length. It drops the real selector, since
                                // many elements have no single path, and hands each element with
                                // the rest of the selector to addAll, which parses it; e.g.
                                // "items[*].name" parses "name" on every element. The remaining
                                // path is then consumed, so the walk returns.
                                if ("*".equals(keyObj)) {
                                    if (-1 != length) {
                                        // all elements are collected, no single real selector exists
                                        _realSelector = null;
                                        realSelectorBuffer = null;
                                        
                                        // Bracket keys after the "*" are wrapped again, e.g. keys
                                        // "*", "0" give "[0]" as the start of the rest.
                                        String followPathPartsBrackets = StringHelper.join(collectionPartAccessKeys, "][", collectionPos + 1, collectionPartAccessKeys.length);
                                        
                                        if (!followPathPartsBrackets.isEmpty()) {
                                            followPathPartsBrackets = new StringBuilder("[").append(followPathPartsBrackets).append("]").toString();
                                        }
                                        
                                        String followPathParts = StringHelper.join(selectorParts, ".", currentIndex + 1, selectorParts.length);
                                        
                                        addAll(parentOfData, followPathPartsBrackets + followPathParts, getMethod, length);
                                        
                                        // The first nested parse that reaches its end sets
                                        // _keyType, so all elements are handled with the access
                                        // kind of that first one; otherwise this container's kind
                                        // is used.
                                        if (ACCESS_NOTDFINED == _keyType) {
                                            _keyType = accessType;
                                        }
                                    } else if (null != realSelectorBuffer) {
                                        appendRealSelector(PathSelector.concatPathWithBrackets(realSelectorPart, '[', collectionAccessKeys, ']'));
                                        updateRealSelector();
                                    }
                                    return;
                                }
                                
                                // Numeric keys are indexes on every container except an IDataMap,
                                // where they stay text keys; an unknown length ends the walk.
                                if (!isIDataMap && StringHelper.isNumeric(keyPart)) {
                                    if (-1 == length) {
                                        if (null != realSelectorBuffer) {
                                            appendRealSelector(PathSelector.concatPathWithBrackets(realSelectorPart, '[', collectionAccessKeys, ']'));
                                            updateRealSelector();
                                        }
                                        return;
                                    }
                                    
                                    int index = Integer.parseInt(keyPart);
                                    
                                    // A negative index counts from the end and an index at or
                                    // beyond the length is rejected, e.g. with length 4, "-1"
                                    // becomes 3, while "4" and "-5" end the walk.
                                    if (0 > index) {
                                        index = length + index;
                                    } else if (index >= length) {
                                        index = -1;
                                    }
                                    
                                    if (0 > index) {
                                        if (null != realSelectorBuffer) {
                                            appendRealSelector(PathSelector.concatPathWithBrackets(realSelectorPart, '[', collectionAccessKeys, ']'));
                                            updateRealSelector();
                                        }
                                        return;
                                    }
                                    
                                    // The key becomes an Integer so that getValue and setValue use
                                    // index access; the real selector gets the normalised index,
                                    // e.g. "[3]" for "[-1]".
                                    currentRoot = (isArray ? Array.get(parentOfData, index) : PathSelector.callMethod(getMethod, parentOfData, Integer.valueOf(index)));
                                    keyObj = Integer.valueOf(index);
                                    
                                    if (null != realSelectorBuffer) {
                                        realSelectorPart = PathSelector.concatPathWithBrackets(realSelectorPart, '[', String.valueOf(index), ']');
                                    }
                                } else if (null != getMethod) {
                                    // Non-numeric keys, and all keys of an IDataMap, are passed as
                                    // text to the chosen get method.
                                    currentRoot = PathSelector.callMethod(getMethod, parentOfData, keyObj);
                                    
                                    if (null != realSelectorBuffer) {
                                        realSelectorPart = PathSelector.concatPathWithBrackets(realSelectorPart, '[', keyPart, ']');
                                    }
                                } else {
                                    // An array with a non-numeric key has no element to offer, so
                                    // the root becomes null and the walk stops with the next key
                                    // or part.
                                    if (null != realSelectorBuffer) {
                                        realSelectorPart = PathSelector.concatPathWithBrackets(realSelectorPart, '[', keyPart, ']');
                                    }
                                    currentRoot = null;
                                }
                                
                                // This key is recorded even when its element is null, so the last
                                // key still describes the final step.
                                lastKeyOfData = keyObj;
                            }
                        }
                    }
                    
                    // appendRealSelector puts a '.' before each part, except the first, to mirror
                    // the selector's separators.
                    if (null != realSelectorBuffer) {
                        appendRealSelector(realSelectorPart);
                    }
                    
                    // This part's parent is remembered as the parent of the final step in case no
                    // further part follows.
                    lastParentOfData = parentOfData;
                    
                    // set pointer to next path part/pice
                    currentIndex++;
                }
                
                // Only an undecided kind is replaced, so a kind set earlier, e.g. by "defaults" or
                // a nested wildcard, is kept.
                if (ACCESS_NOTDFINED == _keyType) {
                    _keyType = accessType;
                }
                
                // Records the final step; within a wildcard this adds one more key and parent to
                // the lists.
                appendResult(lastKeyOfData, lastParentOfData);
            }

            // Also runs for early-ending or empty walks, so the real selector always shows how far
            // the walk got.
            updateRealSelector();
        }
        
        /**
         * Without a buffer, i.e. for the static shortcuts or after a wildcard, _realSelector keeps
         * its value.
         */
        private void updateRealSelector() {
            if(null != realSelectorBuffer) {
                _realSelector = realSelectorBuffer.toString();
            }
        }
        
        /**
         * Empty parts are skipped, so no doubled dots appear.
         */
        private void appendRealSelector(String realPart) {
            if(null != realSelectorBuffer && null != realPart && 0 < realPart.length()) {
                if (0 < realSelectorBuffer.length()) {
                    realSelectorBuffer.append('.');
                }
                realSelectorBuffer.append(realPart);
            }
        }
        
        /**
         * The first call stores a single key and parent; the second turns both into parallel lists
         * holding both entries; later calls append. E.g. three wildcard elements give keys [k0,
         * k1, k2] and parents [p0, p1, p2].
         */
        private void appendResult(Object keyOfData, Object parentOfData) {
            if (s_NotSetValue == _keyOfData) {
                _keyOfData = keyOfData;
                _parentOfData = parentOfData;
            } else if (!(_keyOfData instanceof List<?>)) {
                List<Object> keySet = new ArrayList<>();
                List<Object> objectSet = new ArrayList<>();
                
                keySet.add(_keyOfData);
                keySet.add(keyOfData);
                objectSet.add(_parentOfData);
                objectSet.add(parentOfData);
                
                _keyOfData = keySet;
                _parentOfData = objectSet;
            } else {
                @SuppressWarnings("unchecked")
                List<Object> keySet = (List<Object>) _keyOfData;
                
                @SuppressWarnings("unchecked")
                List<Object> objectSet = (List<Object>) _parentOfData;
                
                keySet.add(keyOfData);
                objectSet.add(parentOfData);
            }
        }
        
        /**
         * Visits every element of a wildcard container: arrays by index, an IDataMap by its keys,
         * an IDataSet by element ID, and other containers through get(int) up to the given length.
         * With nothing left of the path each element's key and container are appended directly;
         * otherwise the rest of the path is parsed on each element.
         */
        private void addAll(Object parentObject, String allSubPathAddition, Method getMethod, int length) {
            // Nested parses append to the same result, so the order of results follows the
            // container's iteration order.
            if (parentObject.getClass().isArray()) {
                if (allSubPathAddition.isEmpty()) {
                    // non path addition, end node
                    for (int i = 0, size = length; i < size; i++) {
                        appendResult(new Integer(i), parentObject);
                    }
                } else {
                    for (int i = 0, size = length; i < size; i++) {
                        _parseParts(Array.get(parentObject, i), allSubPathAddition);
                    }
                }
            } else if (parentObject instanceof IDataMap<?, ?>) {
                // Map keys are taken from keys(), and with a remaining path the values are looked
                // up again with get(key).
                if (allSubPathAddition.isEmpty()) {
                    // non path addition, end node
                    for (Object key : ((IDataMap<?, ?>) parentObject).keys()) {
                        appendResult(key, parentObject);
                    }
                } else {
                    for (Object key : ((IDataMap<?, ?>) parentObject).keys()) {
                        _parseParts(((IDataMap<Object, ?>)parentObject).get(key), allSubPathAddition);
                    }
                }
            } else if (parentObject instanceof IDataSet<?>) {
                // Data-set elements are keyed by their IDs; with a remaining path each one is
                // fetched again through getByID.
                @SuppressWarnings("unchecked")
                IDataSet<Identifiable> dataSet = (IDataSet<Identifiable>) parentObject;
                
                if (allSubPathAddition.isEmpty()) {
                    // non path addition, end node
                    for (Identifiable tObject : dataSet) {
                        appendResult(tObject.getID(), parentObject);
                    }
                } else {
                    for (Identifiable tObject : dataSet) {
                        _parseParts(dataSet.getByID(tObject.getID()), allSubPathAddition);
                    }
                }
            } else if (null != getMethod) {
                // A get method with another parameter type adds no elements here, so the wildcard
                // then ends as an empty one.
                Class<?>[] parameterTypes = getMethod.getParameterTypes();
                
                if (int.class == parameterTypes[0]) {
                    if (allSubPathAddition.isEmpty()) {
                        // non path addition, end node
                        for (int i = 0, size = length; i < size; i++) {
                            appendResult(i, parentObject);
                        }
                    } else {
                        for (int i = 0, size = length; i < size; i++) {
                            _parseParts(PathSelector.callMethod(getMethod, parentObject, i), allSubPathAddition);
                        }
                    }
                }
            }
            
            // Normalises the outcome: if nothing was appended the result becomes an empty wildcard
            // with an empty-array parent, and a single appended result is wrapped into one-element
            // lists so getValue still returns an array. An empty-wildcard marker already set by a
            // nested wildcard is left as it is.
            if (!(_keyOfData instanceof List<?>)) {
                if (s_NotSetValue == _keyOfData) {
                    _keyType = ACCESS_EMPTY_WILDCARD;
                    _keyOfData = 0;
                    _parentOfData = new Object[0];
                } else if (ACCESS_EMPTY_WILDCARD != _keyType) {
                    List<Object> keySet = new ArrayList<>();
                    List<Object> objectSet = new ArrayList<>();
                    
                    keySet.add(_keyOfData);
                    objectSet.add(_parentOfData);
                    
                    _keyOfData = keySet;
                    _parentOfData = objectSet;
                }
            }
        }
    }
}
