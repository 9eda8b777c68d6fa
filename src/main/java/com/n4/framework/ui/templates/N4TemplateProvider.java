/*
 * Decides how an object is shown in a template row. The result is a registered template ID, a
 * template API that fills the view itself, or a TemplateValue derived from the object.
 * remapTemplateID produces what fillPlatformTemplateView and fillCustomTemplateView take; those
 * methods clear the row and delegate. Template and converter APIs are found by naming convention:
 * for a class under com.n4.framework., "ui.templates." is inserted after that prefix and
 * "TemplateAPI" or "TemplateConvertAPI" is appended. The class is loaded reflectively, walking up
 * the superclass chain. Loaded instances and not-found markers are cached per canonical class name
 * in unsynchronized HashMaps, next to the map of registered view providers.
 */
package com.n4.framework.ui.templates;

import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DataObject;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.ValueObject;
import com.n4.framework.model.common.uri.ReferenceMappings;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.template.N4TemplateGridInfo;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateValueWithTemplateFillAPI;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.HashMap;
import java.util.Map;

/**
 * Resolves template APIs and template values for objects by their canonical class names.
 */
public class N4TemplateProvider {

    /**
     * Only classes whose canonical name starts with this prefix are looked up for template or
     * converter APIs; other classes are passed over without a cache entry.
     */
    private final static String CLASS_PATH_PREFIX = "com.n4.framework.";
    private final static String LOG_TAG = N4TemplateProvider.class.getSimpleName();

    /**
     * Cache marker for a class that has no TemplateAPI class, so getTemplateID moves on to the
     * superclass instead of calling Class.forName again. getTemplateID never calls its method,
     * because it checks for the marker first.
     */
    private final static N4TemplateAPIBase NO_GETTEMPLATEIDFOR = new N4TemplateAPIBase() {
        @Override
        public N4TemplateAPIFillTemplateView getTemplateIDFor(Object _instance, int _selectedSize, String _templateContext, int _templateSize, String _modusIdentifier) {
            return null;
        }
    };

    /**
     * Returned by getTemplateID when no class in the chain has a template API, so callers can tell
     * that case apart from an API that answered null.
     */
    private final static Object NO_METHOD_FOUND = new Object();

    /**
     * Per canonical class name: the loaded TemplateConvertAPI instance, or a bare Object when none
     * exists. The key is the source class name alone, so lookups with and without the
     * ui.templates. package share one entry.
     */
    private Map<String, Object> m_classNameToConvertAPIInstance = new HashMap<String, Object>();
    /**
     * Per canonical class name: the instantiated TemplateAPI, or NO_GETTEMPLATEIDFOR when that
     * class was not found.
     */
    private Map<String, N4TemplateAPIBase> m_classNameToTemplateAPIBase = new HashMap<String, N4TemplateAPIBase>();


    // convert the _instance to TemplateValue
    //            or
    // just fill TemplateView with _instance

    public Object remapTemplateID(Object _instance, String _templateID, N4TemplateGridInfo _templateGridInfo, N4ViewOptions _viewOptions) {
        // Returns one of these: the template ID itself when a view provider is registered for it;
        // an N4TemplateValueWithTemplateFillAPI pairing the converted object or its TemplateValue
        // with a fill API (which may be null); or a bare fill API, possibly null, when the object
        // came back unchanged as its own TemplateValue.
        N4Log.v(LOG_TAG, "remapTemplateID start");

        try {
            // A registered ID skips all conversion, and the view options and grid info are not
            // read at all.
            if (_templateID != null) {
                if (m_templateID2ViewProviders.containsKey(_templateID)) {
                    // found !
                    return _templateID;
                }
            }

            int selectedSize = _viewOptions.getContentSizeNameEnum(_templateGridInfo.contentSizeCfg);
            String templateContext = _templateGridInfo.templateContextType;
            // property 12 holds the template size; 2 is the default size
            int templateSize = _templateGridInfo.templateBoxConfig.has(12) ? _templateGridInfo.templateBoxConfig.get_templateSize() : 2;

            // convert

            Object o = _instance;
            // Unwraps o through ToN4TemplateObject converters until none applies, or one returns
            // null or the same object. A converter class found by name wins over o implementing
            // the interface itself.
            while (o != null) {
                @SuppressWarnings({"unchecked", "rawtypes"})
                N4TemplateConvertAPIToN4TemplateObject converter = (N4TemplateConvertAPIToN4TemplateObject) getConverter(true, true, N4TemplateConvertAPIToN4TemplateObject.class, (Class) o.getClass());
                if (converter == null) {
                    if ((o instanceof N4TemplateConvertAPIToN4TemplateObject)) {
                        converter = (N4TemplateConvertAPIToN4TemplateObject) o;
                    }
                }
                if (converter != null) {
                    Object oo = converter.getN4TemplateObject(o);
                    if (oo == o || oo == null) {
                        // special case -> TemplateJTL !!!
                        break;
                    }
                    o = oo;
                } else {
                    // finished converting
                    break;
                }
            }

            {
                // A TemplateAPI in o's class chain decides the fill API first. If it answers null,
                // or no API exists, the TemplateValue route below runs instead.
                Object oo = getTemplateID(o, selectedSize, templateContext, templateSize, _templateID);
                if (oo != null) {
                    if (NO_METHOD_FOUND != oo) {
                        return new N4TemplateValueWithTemplateFillAPI(o, (N4TemplateAPIFillTemplateView) oo);
                    }
                }
            }

            // convert o to TemplateValue or use directly if JTL

            Object templateValueObject = convertTemplateOriginalToTemplateValue(o, _templateID);
            // The conversion may replace the template ID; for "Foo#bar" the new ID is "bar". The
            // fill API lookup below uses the replacement.
            String templateID = _templateID;
            if (templateValueObject instanceof N4TemplateValueWithTemplateID) {
                templateID = ((N4TemplateValueWithTemplateID) templateValueObject).templateID;
                templateValueObject = ((N4TemplateValueWithTemplateID) templateValueObject).templateValue;
            }

            // With nothing displayable, a placeholder shows o's simple class name, and the fill
            // API lookup below then runs on the placeholder's class.
            if (null == templateValueObject) {
                PlatformTemplateValue templateValueObj = new PlatformTemplateValue();
                templateValueObject = templateValueObj;

                templateValueObj.setPrimaryInfo((o != null) ? o.getClass().getSimpleName() : null);
                templateValueObj.setSecondaryInfo("No template available"); // TODO: translatable
            }

            // templateid class converted object
            {
                // NO_METHOD_FOUND is turned into null here, so the caller never receives the
                // marker.
                Object oo = getTemplateID(templateValueObject, selectedSize, templateContext, templateSize, templateID);
                N4TemplateAPIFillTemplateView fillTemplateView = (NO_METHOD_FOUND != oo) ? (N4TemplateAPIFillTemplateView) oo : null;
                // The two are the same object when o was already a TemplateValue and came back
                // unchanged; then only the fill API is returned.
                if (templateValueObject != o) {
                    // o was converted to a templateValue
                    return new N4TemplateValueWithTemplateFillAPI(templateValueObject, fillTemplateView);
                } else {
                    return fillTemplateView;
                }
            }
        } finally {
            N4Log.v(LOG_TAG, "remapTemplateID end");
        }
    }

    /**
     * Callback the fill methods may hand back so a caller can refresh a filled row; here it is
     * returned only when a fill API supplies it.
     */
    public interface TemplateUpdateProvider {
        /**
         * @param _instance   TemplateValue (i.e. PlatformTemplateValue) or JTL instance
         * @param _dataSource only available if provided.
         */
        void updateTemplate(Object _instance, Object _dataSource, N4TemplateBoxType _box, N4BasicTemplateStyleSetType _style);
    }

    /**
     * Clears the row, then fills it through the fill API from remapTemplateID or, without one,
     * through the view provider registered for the template ID. If neither exists, the row stays
     * empty.
     */
    public TemplateUpdateProvider fillPlatformTemplateView(N4TemplateRowAPI _templateViewRow, String _templateID, N4TemplateAPIFillTemplateView _templateViewProvider, Object _instance, Object _dataSource, N4TemplateBoxType _config, N4BasicTemplateStyleSetType _templateStyleSet) {
        N4Log.v(LOG_TAG, "fillPlatformTemplateView start");

        try {
            // ensure template is empty
            _templateViewRow.removeAllRows();

            if (_templateViewProvider != null) {

                // special treatment -> just a method call

                @SuppressWarnings("UnnecessaryLocalVariable")
                N4TemplateAPIFillTemplateView viewProvider = _templateViewProvider;
                return viewProvider.fillTemplateView(_templateViewRow, _instance, _dataSource, _config, _templateStyleSet);
            } else {
                if (_templateID != null) {
                    // Registered providers fill in place and return nothing, so this route always
                    // ends with a null update provider.
                    TemplateID2ViewProvider p = m_templateID2ViewProviders.get(_templateID);
                    if (p != null) {
                        p.fillTemplateView(_templateViewRow, _instance, _dataSource, _templateID, _config, _templateStyleSet);
                    }
                }
                // else Template can not be filled!!!!
            }
        } finally {
            N4Log.v(LOG_TAG, "fillPlatformTemplateView end");
        }
        return null;
    }

    /**
     * Same dispatch as fillPlatformTemplateView, but the instance also serves as the data source
     * for both the fill API and the registered provider.
     */
    public TemplateUpdateProvider fillCustomTemplateView(N4TemplateRowAPI _templateViewRow, String _templateID, N4TemplateAPIFillTemplateView _templateViewProvider, Object _instance, N4TemplateBoxType _config, N4BasicTemplateStyleSetType _templateStyleSet) {
        N4Log.v(LOG_TAG, "fillCustomTemplateView start");

        try {
            // ensure template is empty
            _templateViewRow.removeAllRows();

            if (_templateViewProvider != null) {
                // special treatment -> just a method call
                return _templateViewProvider.fillTemplateView(_templateViewRow, _instance, _instance, _config, _templateStyleSet);
            } else {
                if (_templateID != null) {
                    TemplateID2ViewProvider p = m_templateID2ViewProviders.get(_templateID);
                    if (p != null) {
                        p.fillTemplateView(_templateViewRow, _instance, _instance, _templateID, _config, _templateStyleSet);
                    }
                }
            }
        } finally {
            N4Log.v(LOG_TAG, "fillCustomTemplateView end");
        }
        return null;
    }

    // convert original objects as Datacontent to TemplateValue if possible

    private Object convertTemplateOriginalToTemplateValue(Object _o, String _templateID) {
        // Produces a TemplateValue for _o, or null, and wraps it in N4TemplateValueWithTemplateID
        // when the template ID was swapped. The steps run in order: unwrap converters, try a class
        // named by the template ID, then apply per-type defaults. DORef and SearchResultObject
        // recurse on the object they point at.
        String templateID = _templateID;
        Object templateValueObject = null;

        Object templateValueClassNameForCurClass = null;

        Object o = _o;
        while (o != null) {
            @SuppressWarnings({"unchecked", "rawtypes"})
            N4TemplateConvertAPIToN4TemplateObject converter = (N4TemplateConvertAPIToN4TemplateObject) getConverter(true, true, N4TemplateConvertAPIToN4TemplateObject.class, (Class) o.getClass());
            if (converter == null) {
                if ((o instanceof N4TemplateConvertAPIToN4TemplateObject)) {
                    converter = (N4TemplateConvertAPIToN4TemplateObject) o;
                }
            }
            if (converter != null) {
                Object oo = converter.getN4TemplateObject(o);
                if (o == oo || oo == null) {
                    // special case -> TemplateJTL !!!
                    break;
                }
                o = oo;
            } else {
                // finished converting
                break;
            }
        }

        // An empty ID is treated like null and skips both ID-based routes.
        if (templateID != null && !templateID.isEmpty()) {
            templateValueClassNameForCurClass = getTemplateValueClassNameForTemplate(templateID);
            // "Foo#bar" splits into the class name for "Foo" and the new template ID "bar". The
            // class name inside may be null; the instance-converter branch below then runs.
            if (templateValueClassNameForCurClass instanceof N4TemplateValueWithTemplateID) {
                templateID = ((N4TemplateValueWithTemplateID) templateValueClassNameForCurClass).templateID;
                templateValueClassNameForCurClass = ((N4TemplateValueWithTemplateID) templateValueClassNameForCurClass).templateValue;
            }

            if (templateValueClassNameForCurClass != null) {
                // remap to templateValue object class
                try {
                    Class<?> templateValueClassType;

                    // convert templateAPI name to TemplateValue name

                    String templateValueClassName = (String) templateValueClassNameForCurClass;

                    final String templateAPIpackage = ".ui.templates.";
                    int templateAPIpackageIdx = templateValueClassName.indexOf(templateAPIpackage);
                    if (-1 != templateAPIpackageIdx) {
                        int templateAPIidx = templateValueClassName.lastIndexOf("TemplateAPI");
                        if (-1 != templateAPIidx) {
                            // Maps a TemplateAPI class name back to its value class. For
                            // com.n4.framework.ui.templates.FooTemplateAPI, cutting from
                            // "TemplateAPI" gives ...ui.templates.Foo. Removing the 13 characters
                            // of ".ui.templates" at index 16 then gives com.n4.framework.Foo.
                            StringBuilder sb = new StringBuilder(templateValueClassName);
                            sb.delete(templateAPIidx, sb.length());
                            // keeps the trailing '.' of the package part
                            sb.delete(templateAPIpackageIdx, templateAPIpackageIdx + templateAPIpackage.length() - 1);
                            templateValueClassNameForCurClass = sb.toString();
                        }
                    }

                    // The converter is FooTemplateConvertAPI beside the value class itself,
                    // without the ui.templates. package, and only that class is checked, not its
                    // superclasses.
                    templateValueClassType = Class.forName((String) templateValueClassNameForCurClass);
                    @SuppressWarnings({"unchecked", "rawtypes"})
                    N4TemplateConvertAPIConvertToTemplateValue converter = (N4TemplateConvertAPIConvertToTemplateValue) getConverter(false, false, N4TemplateConvertAPIConvertToTemplateValue.class, (Class) templateValueClassType);
                    if (converter != null) {
                        //noinspection unchecked
                        templateValueObject = converter.convertToTemplateValue(o);
                    }

                    // Only a non-null conversion returns here. A null result or a missing class
                    // falls through to the per-type defaults, keeping the possibly new template
                    // ID.
                    if (null != templateValueObject) {
                        return new N4TemplateValueWithTemplateID(templateValueObject, templateID);
                    }

                    // else continue

                } catch (ClassNotFoundException exc) {
                    // OOPS: ClassNotFound!
                }
            } else {
                // With no class for the ID, the instance's own converter decides. It receives the
                // original _templateID and returns either a finished TemplateValue or just a
                // replacement ID.
                N4TemplateConvertAPIConvertInstanceForTemplate converter = (N4TemplateConvertAPIConvertInstanceForTemplate) getConverter(true, true, N4TemplateConvertAPIConvertInstanceForTemplate.class, (Class) o.getClass());
                if (converter == null) {
                    if ((o instanceof N4TemplateConvertAPIConvertInstanceForTemplate)) {
                        converter = (N4TemplateConvertAPIConvertInstanceForTemplate) o;
                    }
                }
                if (converter != null) {
                    // special: TemplateValue OR split template ID !!!
                    N4TemplateValueWithTemplateID templateValueOrTemplateID = converter.convertInstanceForTemplate(_templateID, o);
                    if (templateValueOrTemplateID != null) {
                        if (templateValueOrTemplateID.templateValue != null) {
                            return templateValueOrTemplateID;
                        } else if (templateValueOrTemplateID.templateID != null) {
                            templateID = templateValueOrTemplateID.templateID;
                        }
                    }
                }
            }
        }

        if (null == templateValueObject) {
            // References are tried in order: display info, base display info, referenced object,
            // base object. Each recursion passes the current template ID; a DORef with none of
            // them falls to the TemplateValue check below.
            if (o instanceof DORef) {
                boolean isIDORREF = (o instanceof IDORef);
                DORef dorefProducer = (DORef) o;

                DisplayInfo displayInfo = dorefProducer.getDisplayInfo();
                if (displayInfo != null) {
                    // template
                    return convertTemplateOriginalToTemplateValue(displayInfo, templateID);
                } else if (isIDORREF) {
                    displayInfo = ((IDORef) dorefProducer).getBaseDisplayInfo();
                    if (displayInfo != null) {
                        // template
                        return convertTemplateOriginalToTemplateValue(displayInfo, templateID);
                    }
                }

                ReferenceableDataObject dataObject = dorefProducer.getObject();
                if (dataObject != null) {
                    // template
                    return convertTemplateOriginalToTemplateValue(dataObject, templateID);
                } else if (isIDORREF) {
                    PersistableDataObject persistableDataObject = ((IDORef) dorefProducer).getBase();
                    if (persistableDataObject != null) {
                        // template
                        return convertTemplateOriginalToTemplateValue(persistableDataObject, templateID);
                    }
                }
            } else {
                // A search result is shown through its display object, which may itself be null
                // and then comes back as null.
                if (o instanceof SearchResultObject) {
                    Object searchDisplayObject = ((SearchResultObject) o).getDisplayObject();
                    return convertTemplateOriginalToTemplateValue(searchDisplayObject, templateID);
                }

                // --- DEFAULT DEFAULT DEFAULT ----

                if (o instanceof DataObject || o instanceof ValueObject) {
                    // DataObjects and ValueObjects go through getTemplateValue, which builds a
                    // generic PlatformTemplateValue when no converter is found.
                    templateValueObject = getTemplateValue(o);
                } else {
                    // Strings and enum objects become one-line values; any other type gets no
                    // value here.
                    if (o instanceof String) {
                        SingleLineTemplateValue singleLineObj = new SingleLineTemplateValue();
                        templateValueObject = singleLineObj;

                        singleLineObj.setPrimaryInfo((String) o);
                    } else if (o instanceof N4EnumObject) {
                        SingleLineTemplateValue singleLineObj = new SingleLineTemplateValue();
                        templateValueObject = singleLineObj;

                        singleLineObj.setPrimaryInfo(((N4EnumObject) o).getLocalizedString());
                    }
                }
            }
        }
        if (templateValueObject != null) {
            o = templateValueObject;
        }

        {
            // Anything that is not a TemplateValue, including an input that could not be
            // converted, comes back as null.
            if (!(o instanceof TemplateValue)) {
                o = null;
            }
            // This compares references, so any ID produced by splitting or by a converter counts
            // as changed even if its text is equal, and the result is then wrapped.
            if (templateID != _templateID) {
                return new N4TemplateValueWithTemplateID(o, templateID);
            } else {
                return o;
            }
        }
    }

    /**
     * Walks from the runtime class towards the root and asks the first TemplateAPI found by name
     * for the fill API; its answer, even null, is final. For com.n4.framework.model.Foo the class
     * loaded is com.n4.framework.ui.templates.model.FooTemplateAPI.
     */
    private Object getTemplateID(Object _instance, int selectedSize, String _templateContext, int _templateSize, String _modusIdentifier) {
        if (_instance == null) {
            return null;
        }

        Class<?> classType = _instance.getClass();

        // find first class used for mapping (top most first!)

        Class<?> cls = classType;
        // The walk stops at Object and the generic data object base classes, so these never get a
        // TemplateAPI of their own.
        while (cls != null
                && Object.class != cls
                && DataObject.class != cls
                && SimpleDataObject.class != cls
                && CustomDataObject.class != cls
                && PersistableDataObject.class != cls
                && IdentifiableDataObject.class != cls
                ) {

            String canonicalClassName = cls.getCanonicalName();

            // ONLY map N4 classes -> filter before exception is thrown

            try {
                // Classes outside the prefix are skipped and the walk goes on to their superclass.
                if (canonicalClassName.startsWith(CLASS_PATH_PREFIX)) {

                    N4TemplateAPIBase cachedStaticTemplateAPIObject = m_classNameToTemplateAPIBase.get(canonicalClassName);

                    if (null == cachedStaticTemplateAPIObject) {
                        // -> add 'ui.templates.' and append TemplateAPI
                        StringBuilder templateAPIClassName = new StringBuilder(canonicalClassName.length() + "ui.templates.".length() + "TemplateAPI".length());
                        templateAPIClassName.append(canonicalClassName);
                        templateAPIClassName.insert("com.n4.framework.".length(), "ui.templates.");
                        templateAPIClassName.append("TemplateAPI");

                        // A missing class is remembered as NO_GETTEMPLATEIDFOR. Instantiation or
                        // access failures leave no cache entry, so the load is tried again on the
                        // next call.
                        N4TemplateAPIBase templateAPI = (N4TemplateAPIBase) Class.forName(templateAPIClassName.toString()).newInstance();
                        m_classNameToTemplateAPIBase.put(canonicalClassName, templateAPI);

                        return templateAPI.getTemplateIDFor(_instance, selectedSize, _templateContext, _templateSize, _modusIdentifier);
                    } else {
                        if (NO_GETTEMPLATEIDFOR != cachedStaticTemplateAPIObject) {
                            // found instance of API call support
                            return cachedStaticTemplateAPIObject.getTemplateIDFor(_instance, selectedSize, _templateContext, _templateSize, _modusIdentifier);
                        }
                    }
                }
            } catch (ClassNotFoundException exc) {
                // OOPS: ClassNotFound!

                // place marker -> performance
                m_classNameToTemplateAPIBase.put(canonicalClassName, NO_GETTEMPLATEIDFOR);
            } catch (InstantiationException e) {
                // do nothing
            } catch (IllegalAccessException e) {
                // do nothing
            }

            cls = cls.getSuperclass();
        }

        // No class in the chain yielded a TemplateAPI.
        return NO_METHOD_FOUND;
    }

    /**
     * Fills a row for a template ID given to registerTemplateID2ViewProvider. The fill methods use
     * it when no fill API is passed, and remapTemplateID checks for it first.
     */
    public interface TemplateID2ViewProvider {
        void fillTemplateView(N4TemplateRowAPI _templateViewRow, Object _instance, Object _dataSource, String _templateID, N4TemplateBoxType _config, N4BasicTemplateStyleSetType _templateStyleSet);
    }

    private Map<String, TemplateID2ViewProvider> m_templateID2ViewProviders = new HashMap<String, TemplateID2ViewProvider>();

    /**
     * Registering the same ID again replaces the earlier provider. From then on, remapTemplateID
     * returns that ID unchanged for any instance.
     */
    public void registerTemplateID2ViewProvider(String _templateID, TemplateID2ViewProvider _templateProvider) {
        m_templateID2ViewProviders.put(_templateID, _templateProvider);
    }

    /**
     * Returns _o as given; the template ID is not used.
     */
    public static Object convertPlatformTemplateOriginalToTemplateValue(Object _o, String _templateID) {
        return _o;
    }

    /**
     * Finds a converter named after a class in _classType's chain: the canonical name plus
     * TemplateConvertAPI, with ui.templates. inserted after the prefix when TEMPLATE_PACKAGE is
     * set. With checkSuperClasses false, a miss on the first class returns null instead of moving
     * up. The instance is returned only if it implements _converterInterface.
     */
    private Object getConverter(boolean checkSuperClasses, boolean TEMPLATE_PACKAGE, Class<?> _converterInterface, Class<?> _classType) {
        // find first class used for mapping (top most first!)

        Class<?> cls = _classType;
        while (cls != null
                && Object.class != cls
                && DataObject.class != cls
                && SimpleDataObject.class != cls
                && CustomDataObject.class != cls
                && PersistableDataObject.class != cls
                && IdentifiableDataObject.class != cls
                ) {
            try {
                String canonicalClassName = cls.getCanonicalName();
                if (canonicalClassName.startsWith(CLASS_PATH_PREFIX)) {
                    Object cachedObject = m_classNameToConvertAPIInstance.get(canonicalClassName);
                    if (null == cachedObject) {
                        // -> append 'TemplateConvertAPI'
                        StringBuilder canonicalTemplateConvertAPIClassName = new StringBuilder(canonicalClassName.length() + "ui.templates.".length() + "TemplateConvertAPI".length());
                        canonicalTemplateConvertAPIClassName.append(canonicalClassName);
                        if (TEMPLATE_PACKAGE) {
                            canonicalTemplateConvertAPIClassName.insert("com.n4.framework.".length(), "ui.templates."); // INFO: todo: couple this to CLASS_PATH_PREFIX
                        }
                        canonicalTemplateConvertAPIClassName.append("TemplateConvertAPI");

                        Object converterInstance;
                        try {
                            converterInstance = Class.forName(canonicalTemplateConvertAPIClassName.toString()).newInstance();
                            // The instance is cached whether or not it implements the requested
                            // interface, so one converter class can serve several interfaces on
                            // later calls.
                            m_classNameToConvertAPIInstance.put(canonicalClassName, converterInstance);

                            if (_converterInterface.isInstance(converterInstance)) {
                                return converterInstance;
                            }
                        } catch (ClassNotFoundException exc) {
                            // OOPS: ClassNotFound!

                            // place marker -> performance
                            m_classNameToConvertAPIInstance.put(canonicalClassName, new Object());
                        }
                        if (!checkSuperClasses) {
                            return null;
                        }
                    } else {
                        // A cached bare Object marker matches no interface, so it stands for "not
                        // found" without loading the class again.
                        if (_converterInterface.isInstance(cachedObject)) {
                            // found instance of API call support
                            return cachedObject;
                        } else {
                            if (!checkSuperClasses) {
                                return null;
                            }
                        }
                    }
                } else {
                    if (!checkSuperClasses) {
                        return null;
                    }
                }
            } catch (InstantiationException e) {
                // do nothing
            } catch (IllegalAccessException e) {
                // do nothing
            }
            cls = cls.getSuperclass();
        }
        return null;
    }


    /**
     * Splits "Foo#bar" at the last '#' into the ID "Foo" and the modus "bar", and returns the
     * class name for "Foo" wrapped with "bar". Without '#', a TemplateAPI class name from
     * N4TemplateAPIMap wins over the short-name mapping and is returned unwrapped.
     */
    private static Object getTemplateValueClassNameForTemplate(String _templateID) {
        int idx = _templateID.lastIndexOf("#");
        String templateID, modusIdentifier;
        if (-1 != idx) {
            modusIdentifier = _templateID.substring(idx + 1);
            templateID = _templateID.substring(0, idx);
        } else {
            modusIdentifier = null;

            String templateAPIClassName = N4TemplateAPIMap.templateName2TemplateAPIClassName.get(templateID = _templateID);
            if (templateAPIClassName != null) {
                return templateAPIClassName;
            }
        }

        // The short-name lookup may give null; with a modus the result is still wrapped, so the
        // caller learns the new ID.
        ReferenceMappings.ClassNameAndClass r = ReferenceMappings.s_shortName2ClassNameAndClass.get(templateID);
        String className = (r != null) ? r.className : null;
        if (modusIdentifier != null) {
            return new N4TemplateValueWithTemplateID(className, modusIdentifier);
        } else {
            return className;
        }
    }

    /**
     * Tries these in order: the instance's own platform value, a GetTemplateValue converter
     * searched up the class chain, a JTL converter on the exact class only, and last a generic
     * value built from name, short name and identity image.
     */
    private Object getTemplateValue(Object _instance) {
        if (_instance instanceof N4CanConvertToPlatformTemplateValue) {
            return ((N4CanConvertToPlatformTemplateValue) _instance).getPlatformTemplateValue();
        }
        N4TemplateConvertAPIGetTemplateValue converter = (N4TemplateConvertAPIGetTemplateValue) getConverter(true, true, N4TemplateConvertAPIGetTemplateValue.class, _instance.getClass());
        if (converter == null) {
            if ((_instance instanceof N4TemplateConvertAPIGetTemplateValue)) {
                converter = (N4TemplateConvertAPIGetTemplateValue) _instance;
            }
        }
        // A GetTemplateValue converter's result is returned as is, even null; only the JTL route
        // falls back to the generic value when it gets null.
        if (converter != null) {
            return converter.getTemplateValue(_instance);
        } else {
            N4TemplateConvertAPIJTLToTemplateValue converter2 = (N4TemplateConvertAPIJTLToTemplateValue) getConverter(false, true, N4TemplateConvertAPIJTLToTemplateValue.class, _instance.getClass());
            if (converter2 == null) {
                if ((_instance instanceof N4TemplateConvertAPIJTLToTemplateValue)) {
                    converter2 = (N4TemplateConvertAPIJTLToTemplateValue) _instance;
                }
            }
            if (converter2 != null) {
                TemplateValue templateValue = converter2.getTemplateValueFromJTL(_instance);
                if (templateValue != null) {
                    return templateValue;
                }
            }
        }

        PlatformTemplateValue platformTemplateValue = new PlatformTemplateValue();
        platformTemplateValue.setPrimaryInfo(N4CoreHelper.nameFromDataObject(_instance));

        String className = _instance.getClass().getCanonicalName();
        // The secondary info is the class's registered short name, or its full canonical name if
        // none is registered.
        ReferenceMappings.ClassShortNameAndSpaceType r = ReferenceMappings.s_classNameToShortNameAndSpaceType.get(className);

        platformTemplateValue.setSecondaryInfo((r != null) ? r.shortName : className);
        platformTemplateValue.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(N4CoreHelper.getIdentityImageFromObject(_instance)));

        return platformTemplateValue;
    }
}
