/*
 * Renders printed business documents by merging Handlebars templates with order data turned into
 * nested maps and lists. createRootValue and serializeToHashMap convert an EDIFormat object graph
 * into plain HashMaps, ArrayLists and typed leaf values, placed under the root key "ediData".
 * processHandleBarTemplate gets a template from a bundled asset for sales item labels, or from a
 * global cache kept for four hours, or else from the server. Templates are compiled by one shared
 * Handlebars instance that initGlobalData builds lazily, with helpers taken from
 * HandleBarHelperFunction. Every compile and apply runs under s_sync, because the helpers keep
 * static state (a value registry, counters and cached formatters) that appyTemplateValues clears
 * after each render.
 */
package com.n4.framework.ui.controller.printing;

import com.github.jknack.handlebars.Context;
import com.github.jknack.handlebars.Handlebars;
import com.github.jknack.handlebars.Helper;
import com.github.jknack.handlebars.Options;
import com.github.jknack.handlebars.Template;
import com.github.jknack.handlebars.context.MapValueResolver;
import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.datainterchangeformat.common.TaxEDIFormat;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.graph.taxes.TaxValue;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.metacompany.documents.DocumentTemplateUtility;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.metacompany.documents.commands.DocumentTemplateResponse;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.model.N4NamedInstance;
import com.n4.framework.model.NFONClassMapper;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.SupportsNFONCustom;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.TaxType;
import com.n4.framework.model.common.Time;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.net.HTTPResponse;
import com.n4.framework.text.DateFormat;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.uidl.N4ResourceFileAccess;
import com.n4.framework.util.BarcodeUtility;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.CompareToResult;
import com.n4.framework.util.FileHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import n4.applications.enforePOS.app.N4ApplicationData;

/**
 * Only static members, so all state is shared by every caller in the process.
 */
public class N4OrderPrinting {
  /**
   * Null until the first initGlobalData call, then reused for every compile; it is read and
   * written only while s_sync is held, except on the cached-template path, which only applies an
   * already compiled template.
   */
  private static Handlebars s_handlebars;
  /**
   * Monitor that serializes template compilation and application. The helper registry and counters
   * are static, so two renders running at once would mix their values and clear each other's
   * state.
   */
  private final static Object s_sync = new Object();
  private static String LOG_TAG = N4OrderPrinting.class.getSimpleName();
  /**
   * Entry kept in the N4Environment global cache: a compiled template plus the System.nanoTime
   * value from when it was stored, which is used to measure its age.
   */
  private static class TemplateCacheData {
    long cacheTime;
    Template template;
  }
  
  /**
   * The EDI object graph is converted into maps so that templates can address it as ediData.field.
   * The elapsed time is logged in whole milliseconds: for example, 12,500,000 ns divided by
   * 1,000,000 gives 12.
   */
  public static final HashMap<String, Object> createRootValue(EDIFormat ediData) throws IOException {
    long startTime = System.nanoTime();
    HashMap<String, Object> root = new HashMap<String, Object>();
    root.put("ediData", serializeToHashMap(ediData));
    long endtime = System.nanoTime();
    N4Log.t("PPR: serialzeEDI2HashMap: "+((endtime-startTime)/1000000));
    return root;
  }
  
  /**
   * The context uses only MapValueResolver, so templates can reach values only through Map keys.
   * The serialized tree from serializeToHashMap supplies those maps. reset runs in finally, so the
   * registry and counters are emptied even when apply throws, and the next render starts clean.
   */
  private static final String appyTemplateValues(Template tpl, Map<String,Object> values) throws IOException  {
    HandleBarHelperFunction.prepare();
    try {
      return tpl.apply(Context.newBuilder(values)
          .resolver(MapValueResolver.INSTANCE)
          .build());
    } finally {
      HandleBarHelperFunction.reset();
    }
  }
  
  /**
   * Compiles the inline text on every call with no caching, then applies it to the given values
   * while holding the lock.
   */
  public static final String testHandlebarTemplate(String text, Map<String,Object> values) throws IOException  {
    synchronized (s_sync) {
      initGlobalData();
      return appyTemplateValues(s_handlebars.compileInline(text), values);
    }
  }
  
  /**
   * Only status 200 is accepted, and its body is read as UTF-8 and compiled. Any other status, for
   * example 404, gives a failed promise with the message "Failed: statusCode=404".
   */
  private static Object handleTemplateResponse(Map<String,Object> values, HTTPResponse response) {
    if(response.getStatusCode() == 200) {
      try {
        String s = FileHelper.readStreamAsUtf8String(response.getInputStream(), true);
        synchronized(s_sync) {
          initGlobalData();
          Template tpl = s_handlebars.compileInline(s);
          // When values is null the template is still compiled, but the promise resolves with null
          // instead of rendered text.
          return (values == null) ? Promise.when(null) : Promise.when(appyTemplateValues(tpl, values));
        }
      } catch(IOException ex) {
        return Promise.failure(ex);
      }
    }
    return Promise.failure("Failed: statusCode="+response.getStatusCode());
  }
  
  /**
   * Resolves with the rendered text for docType. Sales item labels come from a bundled asset.
   * Other types come from the global cache when the entry is under four hours old, and otherwise
   * from the server, after which the new template is cached. massPrinting is not read in this
   * method.
   */
  public final static Promise<String, ?> processHandleBarTemplate(
      N4BusinessDocumentClassType docType,
      boolean massPrinting,
      Map<String,Object> values) {
    try {
      // OK we should basically:
      // 1. Look for a template locally
      // 2. Look in a cache
      // 3. Get it from server
      if(docType == N4BusinessDocumentClassType.SALES_ITEM_LABEL) {
        N4ResourceFileAccess rf = N4Factory.getInstance().getResourceFileAccess();
        if(rf != null) {
          InputStream rs = rf.openAssetResource("handlebar/label_template.hbs");
          if(rs != null) {
            String s = FileHelper.readStreamAsUtf8String(rs, true);
            synchronized(s_sync) {
              initGlobalData();
              Template tpl = s_handlebars.compileInline(s);
              return (values == null) ? Promise.when(null) : Promise.when(appyTemplateValues(tpl, values));
            }
          }
        }
        return null;
      }
      // One cache slot per document type, named by "new_" followed by docType.toString().
      final String cacheKey = "new_"+docType.toString();
      final TemplateCacheData cacheData = (TemplateCacheData)N4Environment.getCachedGlobalData(cacheKey);
      // The age is compared in nanoseconds: 4*60*60*1,000,000,000 is 14,400,000,000,000, and the
      // long literal keeps the product from overflowing int. An expired entry falls through to the
      // server fetch, which replaces it.
      if(cacheData != null && (System.nanoTime()-cacheData.cacheTime) < 4*60*60*1000000000L) { // 4 hours
        N4Log.d(LOG_TAG, "Using cached handlebar template");
        Template tpl = cacheData.template;
        // The lock is still taken on this path, because applying a template touches the static
        // helper registry and counters.
        synchronized(s_sync) {
          return (values == null) ? Promise.when(null) : Promise.when(appyTemplateValues(tpl, values));
        }
      }
      
      // The current locale's language and country select which localized template the server
      // returns.
      Locale l = I18N.getLocale();

      final String language = l.getLanguage();
      final Country country = I18N.getCountryFromCountryCode(l.getCountry());
      N4Log.d(LOG_TAG, "Getting "+docType+" Handlebar Template from the Server");
      
      // Two asynchronous steps are chained: first the service location is obtained, then the
      // template is requested from it. The returned promise settles only after both have run.
      return N4ApplicationData.getOrFetchServiceLocation().then((ref)->{
        return DocumentTemplateUtility.getLocalizedTemplate(
            docType, 
            language, 
            country, 
            "Java",
            Long.valueOf(5),
            null,
            ref, 
            null, 
            null, 
            null ).then((exec)->{
              try {
                N4Log.d(LOG_TAG, "Received Handlebar Template from the Server");
                // The server text is compiled, then stored with the current nanoTime, so calls
                // within the next four hours reuse it without another request.
                String s = exec.primaryResult.getContent();
                synchronized(s_sync) {
                  initGlobalData();
                  Template tpl = s_handlebars.compileInline(s);
                  TemplateCacheData data = new TemplateCacheData();
                  data.cacheTime = System.nanoTime();
                  data.template = tpl;
                  N4Environment.setCachedGlobalData(cacheKey, data);
                  N4Log.d(LOG_TAG, "Received Handlebar Template is cached");
                  return (values == null) ? Promise.when(null) : Promise.when(appyTemplateValues(tpl, values));
                }
              } catch(IOException ex) {
                return Promise.failure(ex);
              }
            }, Promise.emptyFailureHandler());
      }, Promise.emptyFailureHandler());
    } catch(IOException ex) {
      return Promise.failure(ex);
    }
  }
  
  /**
   * Bit flags passed down the recursion. CUSTOM is set once serialization descends into a
   * SupportsNFONCustom object, and every nested call inherits it.
   */
  private static int SERIALIZE_FLAGS_NONE     = 0x0;
  private static int SERIALIZE_FLAGS_CUSTOM   = 0x1;
  
  /**
   * Recursive converter. Each converted value is stored in values under name, or appended to
   * valuesList, or, when both are absent at the top level, only returned. The return value is the
   * new list or map for containers and null for leaves. Example: the Map {"a": [1, 2]} becomes a
   * new HashMap whose "a" is a new ArrayList [1, 2].
   */
  @SuppressWarnings("unchecked")
  private static Object serializeToHashMap(HashMap<String, Object> values, List<Object> valuesList, String name, Object value, int flags) throws IOException {
    // Values equal to null are dropped entirely. Map keys holding null are omitted, and null
    // elements are skipped, so the array [x, null, y] becomes a list of two entries with shifted
    // indexes.
    if((value == null) || value.equals(null)) {
      return null;
    }
    
    HashMap<String, Object> hm = null;
    List<Object> l = null;
    // These leaf types are stored as the original objects, so helpers such as money, quantity, tax
    // and date still receive typed values instead of maps.
    if(value instanceof String
        || value instanceof Number
        || value instanceof Boolean
        || value instanceof Money
        || value instanceof Enum
        || value instanceof Quantity
        || value instanceof Currency
        || value instanceof Tax
        || value instanceof TaxEDIFormat
        || value instanceof Date
        || value instanceof Time
        || value instanceof DateTime
    	) {
      if(name != null) {
        values.put(name, value);
      } else if(valuesList != null) {
        valuesList.add(value);
      }
    } else if (value instanceof SupportsNFONCustom) {
      // Tested before the SupportsNFON branch, so an object implementing both is handled here and
      // turns on the CUSTOM flag for its whole subtree.
      hm = new HashMap<String, Object>();
      // The lambda needs effectively final copies of the map and the flags. Each key and value
      // reported by toNFON is recursed into r.
      final HashMap<String, Object> r = hm;
      final int f = flags|SERIALIZE_FLAGS_CUSTOM;
      ((SupportsNFONCustom)value).toNFON((key, nfonValue)->{
        serializeToHashMap(r, null, key, nfonValue, f);
      });
      if(name != null) {
        values.put(name, hm);
      } else if(valuesList != null) {
        valuesList.add(hm);
      }
    } else if (value.getClass().isEnum()) {
      if(name != null) {
        values.put(name, value);
      } else if(valuesList != null) {
        valuesList.add(value);
      }
    } else if(value instanceof N4NamedInstance) {
      // A named instance becomes {"@type": mapped type, "name": name}. If the class has no NFON
      // type name, an empty map is stored instead.
      hm = new HashMap<String, Object>();
      String type = NFONClassMapper.toNFONTypeName(value.getClass());
      if(type != null) {
        hm.put("@type", type);
        hm.put("name", ((N4NamedInstance)value).name());
      }
      if(name != null) {
        values.put(name, hm);
      } else if(valuesList != null) {
        valuesList.add(hm);
      }
    } else if (value instanceof SupportsNFON) {
      // Handled like the custom case, but the incoming flags are passed through unchanged.
      hm = new HashMap<String, Object>();
      final HashMap<String, Object> r = hm;
      ((SupportsNFON)value).toNFON((key, nfonValue)->{
        serializeToHashMap(r, null, key, nfonValue, flags);
      });
      if(name != null) {
        values.put(name, hm);
      } else if(valuesList != null) {
        valuesList.add(hm);
      }
    } else if (value.getClass().isArray()) {
      // Special handling for SupportsNFONCustom.NameValuePair
      if(((flags & SERIALIZE_FLAGS_CUSTOM)!=0) && (value instanceof SupportsNFONCustom.NameValuePair[])) {
        // With the CUSTOM flag, a NameValuePair array becomes one map keyed by each pair's name,
        // and a later duplicate name overwrites an earlier one. Without the flag, the same array
        // would become a list of pair maps.
        hm = new HashMap<String, Object>();
        for(SupportsNFONCustom.NameValuePair nv : (SupportsNFONCustom.NameValuePair[])value) {
          serializeToHashMap(hm, null, nv.name, nv.value, flags);
        }
        if(name != null) {
          values.put(name, hm);
        } else if(valuesList != null) {
          valuesList.add(hm);
        }
      } else {
        // Other arrays, including primitive arrays, are read through java.lang.reflect.Array,
        // which boxes each element before recursion.
        l = new ArrayList<Object>();
        final int size = Array.getLength(value);
        for(int i = 0; i < size; i++) {
          Object e = Array.get(value,  i);
          serializeToHashMap(null, l, null, e, flags);
        }
        if(name != null) {
          values.put(name, l);
        } else if(valuesList != null) {
          valuesList.add(l);
        }
      }
    } else if (value instanceof DataList) {
      // DataList is read by index and becomes an ArrayList, with null elements skipped as in other
      // lists.
      l = new ArrayList<Object>();
      final int size = ((DataList<Object>)value).size();
      for(int i = 0; i < size; i++) {
        Object e = ((DataList<Object>)value).get(i);
        serializeToHashMap(null, l, null, e, flags);
      }
      if(name != null) {
        values.put(name, l);
      } else if(valuesList != null) {
        valuesList.add(l);
      }
    } else if (value instanceof Map) {
      // Keys are converted with toString, so the Integer key 3 is reached in templates as "3".
      hm = new HashMap<String, Object>();
      Set<Map.Entry<Object, Object>> e = ((Map<Object, Object>)value).entrySet();
      for(Map.Entry<Object, Object> entry : e) {
        serializeToHashMap(hm, null, entry.getKey().toString(), entry.getValue(), flags);
      }
      if(name != null) {
        values.put(name, hm);
      } else if(valuesList != null) {
        valuesList.add(hm);
      }
    } else if (value instanceof Collection) {
      // Tested after Map and DataList, so those types keep their own handling. Any other
      // Collection becomes a list in iteration order.
      l = new ArrayList<Object>();
      Collection<Object> c = (Collection<Object>)value;
      for(Object e : c) {
        serializeToHashMap(null, l, null, e, flags);
      }
      if(name != null) {
        values.put(name, l);
      } else if(valuesList != null) {
        valuesList.add(l);
      }
    } else {
      // Unrecognized types are stored unchanged, as the original object.
      if(name != null) {
        values.put(name, value);
      } else if(valuesList != null) {
        valuesList.add(value);
      }
    }
    
    return l!=null ? l : hm;
  }
  
  /**
   * Top-level entry point: nothing is stored into a parent, and the map created for value is
   * returned. A leaf value such as a String returns null.
   */
  @SuppressWarnings("unchecked")
  public static HashMap<String, Object> serializeToHashMap(Object value) throws IOException {
    return (HashMap<String, Object>)serializeToHashMap(null, null, null, value, SERIALIZE_FLAGS_NONE);
  }
  
  /**
   * Placeholder helper that renders nothing. It is registered for img_src and asset, and also as
   * helperMissing.
   */
  public static class HandleBarsNotImplementedHelper implements Helper<Object> {
    private final String m_name;
    
    HandleBarsNotImplementedHelper(String name) {
      m_name = name;
    }
    
    @Override
    public CharSequence apply(Object context, Options options) throws IOException, IllegalArgumentException {
      // Only the helperMissing instance logs; it uses its own name as the log tag and reports the
      // helper that could not be found.
      if("helperMissing".equals(m_name)) {
        N4Log.w(m_name, "Missing helper for: %s", options.helperName);
      }
      return null;
    }
  }
  
  /**
   * Arithmetic helper used as {{math a "+" b scale=2}}: the context is the left operand, the first
   * parameter is the operator symbol and the second is the right operand.
   */
  public static class HandleBarsMathHelper implements Helper<Object> {
    private enum Operator {
      add("+"),
      sub("-"),
      mul("*"),
      pow("**"),
      div("/"),
      mod("%");
      
      private String symbol;
      
      Operator(String symbol) {
        this.symbol = symbol;
      }
      
      public static Operator fromSymbol(String s) {
        switch(s) {
        case "+": return add;
        case "-": return sub;
        case "*": return mul;
        case "**": return pow;
        case "/": return div;
        case "%": return mod;
        default: return null;
        }
      }
    }
    
    
    /**
     * Operands are parsed from their toString form into BigDecimal, so numbers, numeric strings
     * and other values whose text is numeric are all accepted.
     */
    @Override
    public CharSequence apply(Object value, Options options) throws IOException, IllegalArgumentException {
      // At least two parameters are required, because the context supplies the first operand.
      if(options.params.length < 2) {
        throw new IllegalArgumentException("HandleBarsMathHelper requires three parameters: operand operator operand ");
      }
      final Object oper = options.param(0);
      final Object value2 = options.param(1);
      // The symbol is matched by exact text, so an unsupported symbol such as "^" throws
      // IllegalArgumentException.
      HandleBarsMathHelper.Operator operator = HandleBarsMathHelper.Operator.fromSymbol(oper.toString());
      if(operator == null) {
        throw new IllegalArgumentException("Unknown operation '"+oper+"'");
      }
      if((value == null) || (value2 == null)) {
        throw new IllegalArgumentException("Cannot perform operations on null values");
      }
      // Results are rounded to 16 significant digits with HALF_UP; for example, 1 / 3 gives
      // 0.3333333333333333.
      MathContext mathContext = new MathContext(16, RoundingMode.HALF_UP);
      BigDecimal a = new BigDecimal(value.toString());
      BigDecimal b = new BigDecimal(value2.toString());
      
      BigDecimal c;
      switch (operator) {
      case add: {
        c = a.add(b, mathContext);
        break;
      }
      case sub: {
        c = a.subtract(b, mathContext);
        break;
      }
      case mul: {
        c = a.multiply(b, mathContext);
        break;
      }
      case pow: {
        // The exponent is truncated to an integer, so 2 ** 3.9 is computed as 2 ** 3, which gives
        // 8.
        c = a.pow(b.toBigInteger().intValue(), mathContext);
        break;
      }
      case div: {
        // Dividing by zero throws ArithmeticException from BigDecimal.
        c = a.divide(b, mathContext);
        break;
      }
      case mod: {
        c = a.remainder(b, mathContext);
        break;
      }
      default:
        throw new IllegalArgumentException("Mission impossible! Operation not supported'"+operator+"'");
      }
      // The optional scale hash rounds the result HALF_UP; for example, 10 / 4 gives 2.5, and
      // scale=2 turns that into "2.50".
      Integer scale = (Integer)options.hash("scale");
      
      if(scale != null) {
        return c.setScale(scale, RoundingMode.HALF_UP).toString();
      } else {
        return c.toString();
      }
      
    }
  }
  
  /**
   * Each public static method here is registered by initGlobalData as a Handlebars helper under
   * its own method name. Most helpers return "true" or "" so they can drive {{#if}} blocks; others
   * render formatted text.
   */
  public static class HandleBarHelperFunction {
    /**
     * Locale for which the two time span formatters were built; checkLocale drops them when the
     * locale changes.
     */
    private static Locale s_locale;
    private static DateFormat<?> s_timeSpanFormatter;
    private static DateFormat<?> s_timeSpanShortFormatter;
    /**
     * Number formatters built lazily and kept across renders; checkLocale does not reset these.
     */
    private static NumberFormat s_fixedPoint6Format;
    private static NumberFormat s_quantity3Format;
    private static NumberFormat s_quantity2Format;
    /**
     * Per-render state shared by all helpers. The registry maps a key to its registered values,
     * and the counters map a name to a stack of levels. Both are cleared by reset after every
     * render.
     */
    private static HashMap<String, List<Object>> s_registry = new HashMap<String, List<Object>>();
    private static HashMap<String, List<Integer>> s_counters = new HashMap<String, List<Integer>>();
    
    /**
     * Hook called before every render; its body is empty.
     */
    public static void prepare() {
    }
    
    /**
     * Must run before the cached time span formatters are read, so that a locale switch rebuilds
     * them with the new patterns.
     */
    private static void checkLocale() {
      final Locale l = I18N.getLocale();
      if(!l.equals(s_locale)) {
        s_locale = l;
        s_timeSpanShortFormatter = null;
        s_timeSpanFormatter = null;
      }
    }
    
    /**
     * Template truthiness: null, Void and "" are false. "false" is false, but every other string
     * is true, including "0" and "no". Numbers compare their longValue with zero, so 0.5 counts as
     * false. Non-empty collections and maps are true, and any other object, such as Money, is
     * false.
     */
    @SuppressWarnings("rawtypes")
    private static boolean toBool(Object arg) {
      if(arg == null || (arg instanceof Void)) {
        return false;
      } else if(arg instanceof String) {
        if(((String)arg).length() == 0) {
          return false;
        } else {
          if("true".equals(arg)) {
            return true;
          } else if("false".equals(arg)) {
            return false;
          } else {
            return true;
          }
        }
      } else if(arg instanceof Boolean) {
        return ((Boolean)arg).booleanValue();
      } else if(arg instanceof Number) {
        if(0 == ((Number)arg).longValue()) {
          return false;
        } else {
          return true;
        }
      } else if(arg instanceof Collection<?>) {
        return ((Collection<?>)arg).size() != 0;
      } else if(arg instanceof Map) {
        return ((Map)arg).size() != 0;
      }
      return false;
    }
    
    /**
     * Only Date and DateTime are formatted, as a short date with no time; anything else renders
     * "". The prefix hash is prepended only when a date is actually printed.
     */
    public static String date(Object context, Options options) throws IOException {
      boolean isDate;
      if(context instanceof Date) {
        isDate = true;
      } else if(context instanceof DateTime) {
        isDate = false;
      } else {
        return "";
      }
      
      StringBuilder sb = new StringBuilder(40);
      
      Object prefix = options.hash("prefix");
      if(prefix != null) {
        sb.append(prefix.toString());
      }
      
      if(isDate) {
        return sb.append(FormatHelper.formatShortDate((Date)context)).toString();
      } else {
        return sb.append(FormatHelper.formatShortDateTimeNoTime((DateTime)context)).toString();
      }
    }
    
    /**
     * The format hash chooses among four formatters: "longDate" gives a long date without time. A
     * missing or unknown value falls back to the short date-time form.
     */
    public static String dateTime(DateTime context, Options options) throws IOException {
      if(context == null) {
        return "";
      }
      StringBuilder sb = new StringBuilder(40);
      
      Object prefix = options.hash("prefix");
      if(prefix != null) {
        sb.append(prefix.toString());
      }
      
      final int kDate = 0, kDateTime = 1, kShortDateTime = 2, kLongDateTime = 3;
      
      String type = (String)options.hash("format");
      if(type != null) {
        int format;
        switch(type) {
        case "shortDate": format = kDate; break;
        case "longDate": format = kDateTime; break;
        case "shortDateTime": format = kShortDateTime; break;
        case "longDateTime": format = kLongDateTime; break;
        default: format = -1;
        }
        if(format == kDate) {
          return sb.append(FormatHelper.formatShortDateTimeNoTime(context)).toString();
        }
        if(format == kDateTime) {
          return sb.append(FormatHelper.formatLongDateTimeNoTime(context)).toString();
        }
        if(format == kShortDateTime) {
          return sb.append(FormatHelper.formatShortDateTime(context)).toString();
        }
        if(format == kLongDateTime) {
          return sb.append(FormatHelper.formatLongDateTime(context)).toString();
        }
      }
      return sb.append(FormatHelper.formatShortDateTime(context)).toString();
    }
    
    /**
     * N4EnumObject values render their localized text; other enums render toString.
     */
    public static String fromEnum(Enum<?> context, Options options) throws IOException {
      if(context == null) {
        return "";
      }
      if(context instanceof N4EnumObject) {
        return ((N4EnumObject)context).getLocalizedString();
      }
      return context.toString();
    }
    
    public static String toCode128(String context) {
      return BarcodeUtility.encodeToOptimisedBarcode128String(context);
    }
    
    /**
     * Block helper that renders its body when context and the first parameter differ. Even when
     * CompareHelper reports equality, a String argument that differs from context.toString() still
     * counts as different.
     */
    public static CharSequence ifne(Object context, Options options) throws IOException {
      Object arg = null;
      if(options.params != null && options.params.length>0) {
        arg = options.params[0];
      }
      boolean compare = CompareHelper.strictOrLooseEquals(context, arg, true);
      if (!compare) {
        return options.fn();
      }
      if(arg instanceof String && context != null && !StringHelper.equals((String)arg, context.toString())) {
        return options.fn();
      }
      return  options.inverse();
    }
    
    /**
     * Block helper that renders its body when the values are equal by CompareHelper, or when a
     * String argument matches context.toString(). For example, Integer 5 against "5" matches
     * through the string form.
     */
    public static CharSequence ifeq(Object context, Options options) throws IOException {
      Object arg = null;
      if(options.params != null && options.params.length>0) {
        arg = options.params[0];
      }
      boolean compare = CompareHelper.strictOrLooseEquals(context, arg, true);
      if (compare) {
        return options.fn();
      }
      if(arg instanceof String && context != null && StringHelper.equals((String)arg, context.toString())) {
        return options.fn();
      }
      return  options.inverse();
    }
    
    /**
     * Returns the literal "true" rather than rendering the block body on a match; a mismatch or a
     * null value renders the inverse block.
     */
    public static CharSequence isEnumValue(Object context, Options options) throws IOException {
      if(context == null || options.param(0) == null) {
        return options.inverse();
      }
      if(StringHelper.equals((String)options.param(0), context.toString())) {
        return "true";
      }
      return options.inverse();
    }
    
    /**
     * Short time format; a null context gives "".
     */
    public static String time(Time context, Options options) throws IOException {
      if(context == null) {
        return "";
      }
      return FormatHelper.formatShortTime(context);
    }
    
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static CharSequence hasEnumValue(Object context, Options options) throws IOException {
      if(context == null || !(options.param(0) instanceof String)) {
        return "";
      }
      String enumString = (String)options.param(0);
      List<Object> l = null;
      if(context instanceof List) {
        l = (List)context;
      } else if((context instanceof HashMap) && ("n4.lang.EnumSet".equals(((HashMap)context).get("@type")))) {
        l = (List)((HashMap)context).get("items");
      }
      
      if(l != null && !l.isEmpty()) {
        for(Object o : l) {
          if(!(o instanceof N4EnumObject)) {
            return "";
          }
          if(enumString.equals(((N4EnumObject)o).name())) {
            return "true";
          }
        }
      }
      return "";
    }
    
    /**
     * A line item is complex when its serialized map has a non-empty "discounts" or
     * "dependingLineItems" list; otherwise the inverse block is rendered.
     */
    @SuppressWarnings("rawtypes")
    public static CharSequence isComplexLineItem(Object context, Options options) throws IOException {
      if(context instanceof HashMap) {
        Object discounts = ((HashMap)context).get("discounts");
        if(discounts instanceof List) {
          if(((List)discounts).size() > 0) {
            return "true";
          }
        }
        Object linkedLineItems = ((HashMap)context).get("dependingLineItems");
        if(linkedLineItems instanceof List) {
          if(((List)linkedLineItems).size() > 0) {
            return "true";
          }
        }
      }
      return options.inverse();
    }
    
    /**
     * Renders the inverse block when there is more than one payment or when payableAmount is a
     * non-zero Money. A non-map context or missing keys count as simple and return "true".
     */
    @SuppressWarnings("rawtypes")
    public static CharSequence isSimplePayment(Object context, Options options) throws IOException {
      if(context instanceof HashMap) {
        Object payments = ((HashMap)context).get("payments");
        if(payments instanceof List) {
          if(((List)payments).size() > 1) {
            return options.inverse();
          }
        }
        
        Object payableAmount = ((HashMap)context).get("payableAmount");
        if(payableAmount instanceof Money) {
          if(!((Money)payableAmount).isZero()) {
            return options.inverse();
          }
        }
      }
      return "true";
    }
    
    /**
     * The negate hash is parsed with Boolean.parseBoolean, so only the text "true", in any letter
     * case, negates the amount; a missing hash leaves it unchanged.
     */
    public static String money(Money context, Options options) throws IOException {
      if(context == null) {
        return "";
      }
      String type = (String)options.hash("type");
      Object negate = options.hash("negate");
      boolean b = Boolean.parseBoolean((String)negate);
      Money m = b ? context.negate() : context;
      return FormatHelper.formatMoney(m);
    }
    
    /**
     * A zero quantity renders translated "without option" text. Negation builds a new Quantity
     * with the same unit and the negated value, leaving the input unchanged.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static String quantity(Quantity<?> context, Options options) throws IOException {
      if(context == null) {
        return "";
      }
      if(context.getValue().isZero()) {
        return I18N.translate("n4.ui.templates.templatevalues.ui.templates.service.resourceOptions.withoutOption");
      }
      Object negate = options.hash("negate");
      boolean b = Boolean.parseBoolean((String)negate);
      if(b) {
        FixedPoint6 value = context.getValue().negate();
        Quantity<?> m = new Quantity(context.getUnit(), value);
        return FormatHelper.formatQuantityWithXForPieces(m);
      } else {
        return FormatHelper.formatQuantityWithXForPieces(context);
      }
    }
    
    /**
     * Returns the language code of the current locale, for example "de"; nothing is changed.
     */
    public static String setLocale() {
      return I18N.getLocale().getLanguage();
    }
    
    /**
     * Ignores its context and renders the localized name of the current locale's country, or ""
     * when the country code is unknown.
     */
    public static String longCountry(Object context, Options options) {
      Locale l = I18N.getLocale();
      Country country = I18N.getCountryFromCountryCode(l.getCountry());
      return country != null ? country.getLocalizedString() : "";
    }
  
    /**
     * Accepts a Tax or a TaxEDIFormat. A RATE value is divided by 100 and formatted as a percent
     * with at most two fraction digits, so 19 becomes 0.19 and renders as "19%" followed by a
     * space and the localized tax type. A FLAT value is formatted as money. Other inputs render
     * "UNKNOWN_TAX_TYPE".
     */
    public static String tax(Object context, Options options) {
      if(context == null) {
        return "";
      }
      TaxValue taxValue = null;
      TaxType taxType = null;
      if(context instanceof Tax) {
        taxValue = ((Tax)context).getValue();
        taxType = ((Tax)context).getType();
      } else if(context instanceof TaxEDIFormat) {
        taxValue = ((TaxEDIFormat)context).getValue();
        taxType = ((TaxEDIFormat)context).getType();
      }
      
      if(taxValue != null && taxType != null) {
        String t = null;
        FixedPoint6 rate = taxValue.getRate();
        String format = (String)options.hash("format");
        String contextFormat = (String)options.get("format");
        switch(taxValue.getType()) {
        case RATE:
          java.text.NumberFormat nf = java.text.NumberFormat.getPercentInstance();
          nf.setMaximumIntegerDigits(3);
          nf.setMaximumFractionDigits(2);
          double r = rate.divide(100.0).toDouble();
          t = nf.format(r);
          break;
        case FLAT:
          t = FormatHelper.formatMoney(taxValue.getAmount());
          break;
        default:
          t = "Error";
        }
        return t + " "+taxType.getLocalizedString();
      }
      return "UNKNOWN_TAX_TYPE";
    }
    
    /**
     * Uses String.toUpperCase with the JVM default locale; null or empty input gives "".
     */
    public static String toUpperCase(String context, Options options) throws IOException {
      if(!StringHelper.isEmpty(context)) {
        return context.toUpperCase();
      }
      return "";
    }
    
    /**
     * Returns "" for a zero quantity or one whose formatted text is exactly "1x", so a single
     * piece is not called out; other quantities give "true".
     */
    @SuppressWarnings("rawtypes")
    public static CharSequence isNotSingleQuantity(Object context, Options options) throws IOException {
      if(context instanceof Quantity) {
        Quantity q = (Quantity)context;
        if(q.getValue().isZero()) {
          return "";
        }
        String s = FormatHelper.formatQuantityWithXForPieces((Quantity)context);
        if(StringHelper.equals(s, "1x")) {
          return "";
        }
        return "true";
      }
      return "";
    }
    
    /**
     * Prefixes the formatted quantity with " / ", for use after a price.
     */
    public static CharSequence unit(Quantity<?> context, Options options) throws IOException {
      if(context == null) {
        return "";
      }

      return " / " + FormatHelper.formatQuantity(context);
    }

    /**
     * Exactly one piece is hidden. The check uses BigDecimal.compareTo, so 1.000000 equals 1
     * whatever the scale.
     */
    public static CharSequence unitHide1Piece(Quantity<?> context, Options options) throws IOException {
      if(context == null) {
        return "";
      }

      if(UnitOfQuantity.PIECES == context.getUnit() && BigDecimal.ONE.compareTo(context.getValue().toBigDecimal()) == 0){
        return "";
      } else {
        return " / " + FormatHelper.formatQuantity(context);
      }
    }

    /**
     * "true" when the formatted "quantity" and "unit" entries of a line item map differ, so the
     * unit is worth printing; otherwise the inverse block.
     */
    @SuppressWarnings("rawtypes")
    public static CharSequence displayUnit(Object context, Options options) throws IOException {
      if(context instanceof HashMap) {
        Object quantity = ((HashMap)context).get("quantity");
        Object unit = ((HashMap)context).get("unit");
        if(quantity instanceof Quantity && unit instanceof Quantity) {
          String qs = FormatHelper.formatQuantityWithXForPieces((Quantity)quantity);
          String us =  FormatHelper.formatQuantity((Quantity)unit);
          if(!StringHelper.equals(qs, us)) {
            return "true";
          }
        }
      }
      return options.inverse();
    }
    
    /**
     * A quantity whose unit is not a UnitOfQuantity gives "true"; quantity units, a missing
     * quantity and non-map contexts give "".
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static CharSequence shouldDisplayUnit(Object context, Options options) throws IOException {
      if(context instanceof HashMap) {
        Object quantity = ((HashMap)context).get("quantity");
        if(quantity instanceof Quantity) {
          UnitOfMeasure u = ((Quantity)quantity).getUnit();
          if(u instanceof UnitOfQuantity) {
            return "";
          }
         return "true";
        }
      }
      return "";
    }
    
    /**
     * Hides the unit price only for a quantity unit whose integer value is 1; any other measured
     * quantity gives "true".
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static CharSequence shouldDisplayUnitPrice(Object context, Options options) throws IOException {
      if(context instanceof HashMap) {
        Object quantity = ((HashMap)context).get("quantity");
        if(quantity instanceof Quantity) {
          Quantity q = (Quantity)quantity;
          UnitOfMeasure u = q.getUnit();
          if(u instanceof UnitOfQuantity &&  q.getValue().toInt() == 1) {
            return "";
          }
         return "true";
        }
      }
      return "";
    }
    
    /**
     * Only a non-zero Money is treated as non-zero; every other type gives "".
     */
    public static CharSequence isNotZero(Object context, Options options) throws IOException {
      if(context instanceof Money && !((Money)context).isZero()) {
        return "true";
      }
      return "";
    }
    
    /**
     * Plain Numbers are checked through intValue, so -0.5 truncates to 0 and is not treated as
     * negative. Types other than Money, Quantity, FixedPoint6 and Number give "".
     */
    @SuppressWarnings("rawtypes")
    public static CharSequence isNegative(Object context) throws IOException {
      FixedPoint6 value = null;
      if(context instanceof Money) {
        value = ((Money)context).getAmount();
      } else if(context instanceof Quantity) {
        value = ((Quantity)context).getValue();
      } else if(context instanceof FixedPoint6) {
        value = (FixedPoint6)context;
      } else if(context instanceof Number) {
        return (((Number)context).intValue()>=0) ? "" : "true";
      }
      
      if((value != null) && value.isNegative()) {
        return "true";
      }
      return "";
    }
    
    /**
     * Zero is neither positive nor negative. Plain Numbers are truncated as in isNegative, so 0.5
     * gives "".
     */
    @SuppressWarnings("rawtypes")
    public static CharSequence isPositive(Object context) throws IOException {
      FixedPoint6 value = null;
      if(context instanceof Money) {
        value = ((Money)context).getAmount();
      } else if(context instanceof Quantity) {
        value = ((Quantity)context).getValue();
      } else if(context instanceof FixedPoint6) {
        value = (FixedPoint6)context;
      } else if(context instanceof Number) {
        return (((Number)context).intValue()<=0) ? "" : "true";
      }

      if((value != null) && !value.isNegative() && !value.isZero()) {
        return "true";
      }
      return "";
    }
    
    /**
     * Adds context to the list under the key hash, or "_" when none is given, and returns its
     * 1-based position. A value already present returns its earlier position: registering "A",
     * "B", "A" yields "1", "2", "1".
     */
    public static CharSequence register(String context, Options options) throws IOException {
      Object key = options.hash("key");
      String k = "_";
      if(key instanceof String) {
        k = (String)key;
      }
      List<Object> l = s_registry.get(k);
      if(l != null) {
        int size = l.size();
        for(int i = 0; i < size; i++) {
          if(CompareHelper.equalsValueTo(context, l.get(i))) {
            return String.valueOf(i+1);
          }
        }
      } else {
        l = new ArrayList<Object>();
        s_registry.put(k, l);
      }
      l.add(context);
      return String.valueOf(l.size());
    }
    
    /**
     * "true" when the key, defaulting to "_", has at least one registered value in the current
     * render.
     */
    public static String hasRegisterValues(Object querykey) {
      String k = "_";
      if(querykey instanceof String) {
        k = (String)querykey;
      }
      List<Object> l = s_registry.get(k);
      if(l != null && !l.isEmpty()) {
        return "true";
      }
      return "";
    }
    
    /**
     * Returns the registry's own list, not a copy, or an immutable empty list when nothing was
     * registered under the key.
     */
    public static Collection<Object> queryRegisterValues(Object querykey) {
      String k = "_";
      if(querykey instanceof String) {
        k = (String)querykey;
      }
      List<Object> l = s_registry.get(k);
      if(l == null) {
        return Collections.<Object>emptyList();
      }
      return l;
    }
    
    /**
     * Letters, digits, space, '.', ',' and '-' pass through unchanged, and every other character
     * becomes a decimal numeric reference. A surrogate pair is combined into one code point:
     * U+1F600 becomes "&#128512;" rather than two references. A lone surrogate is written as its
     * own unit value.
     */
    private static String encodeHtml(String string) {
      StringBuilder sb = new StringBuilder(string.length());
      int size = string.length();
      for(int i = 0; i < size; i++) {
        int ch = string.charAt(i);
        if( ((ch >= 'a') && (ch <= 'z')) || 
            ((ch >= 'A') && (ch <= 'Z')) ||
            ((ch >= '0') && (ch <= '9')) ||
            (ch == ' ') || (ch == '.') || (ch == ',') || (ch == '-')) {
          sb.append((char)ch);
        } else {
          if(Character.isHighSurrogate((char)ch)) {
            if((i+1) < size && Character.isLowSurrogate(string.charAt(i+1))) {
              ch = string.codePointAt(i);
              ++i;
            }
          }
          sb.append("&#").append(ch).append(';');
        }
      }
      return sb.toString();
    }
    
    /**
     * Builds a table from the values registered under the key, using the text hash as the markup
     * for each row. For the text "<tr><td>#index#</td><td>#this#</td></tr>" and the value "A&B",
     * it emits "<tr><td>1</td><td>A&#38;B</td></tr>". SafeString stops Handlebars from escaping
     * the result again.
     */
    public static CharSequence queryRegisterValuesAsHtml(Object querykey, Options options) throws IOException {
      String k = "_";
      if(querykey instanceof String) {
        k = (String)querykey;
      }
      List<Object> l = s_registry.get(k);
      if(l != null && l.size() > 0) {
        String text = (String)options.hash.get("text");
        StringBuilder sb = new StringBuilder("<table>");
        int size = l.size();
        for(int i = 0; i < size; i++) {
          int pos;
          String s = text;
          // Only the first occurrence of each marker is replaced. The 7 and 6 are the lengths of
          // "#index#" and "#this#". The index is substituted first, so marker text inside an
          // inserted value is never scanned again.
          if((pos = s.indexOf("#index#")) >= 0) {
            s = s.substring(0, pos) + String.valueOf(i+1) + s.substring(pos+7);
          }
          if((pos = s.indexOf("#this#")) >= 0) {
            Object tmp = l.get(i);
            s = s.substring(0, pos) + encodeHtml(tmp!=null?tmp.toString():"") + s.substring(pos+6);
          }
          sb.append(s);
        }
        sb.append("</table>");
        return new Handlebars.SafeString(sb.toString());
      }
      return new Handlebars.SafeString("");
    }
    
    /**
     * Called in the finally block of appyTemplateValues, so registered values and counters never
     * carry over into the next document.
     */
    public static void reset() {
      s_registry.clear();
      s_counters.clear();
    }
    
    /**
     * Returns the largest of the numeric context (0 if not a Number) and each parameter's length
     * or size. For example, context 2 with "abc" and a five-element list gives "5"; parameters of
     * other types count as 0.
     */
    @SuppressWarnings("rawtypes")
    public static String maxHeight(Object context, Options options) {
      int maxHeight = context instanceof Number ? ((Number)context).intValue() : 0;
      for(Object arg : options.params) {
        int h = 0;
        if(arg == null || (arg instanceof Void)) {
          h = 0;
        } else if(arg instanceof String) {
          h = ((String)arg).length();
        } else if(arg instanceof Collection) {
          h = ((Collection)arg).size();
        } else if(arg instanceof Map) {
          h = ((Map)arg).size();
        }
        if(h > maxHeight) {
          maxHeight = h;
        }
      }
      return Integer.toString(maxHeight);
    }
    
    // Logic Functions
    public static String eq(Object context, Object arg) {
      // Uses reference identity or equals, with no numeric widening, so Integer 1 and Long 1 give
      // "".
      if(context == arg || (context != null && context.equals(arg))) {
        return "true";
      }
      return "";
    }
    
    /**
     * The exact negation of eq: two nulls are equal, and null against a non-null value is not.
     */
    public static String ne(Object context, Object arg) {
      if(context != null ? !context.equals(arg) : arg != null) {
        return "true";
      }
      return "";
    }
    
    /**
     * Ordering comes from CompareHelper.compareValueTo; any result other than GREATER or EQUAL,
     * including values that cannot be compared, gives "".
     */
    public static String ge(Object context, Object arg) {
      CompareToResult r = CompareHelper.compareValueTo(context, arg);
      if ((CompareToResult.GREATER == r) || (CompareToResult.EQUAL == r)) {
        return "true";
      }
      return "";
    }
    
    /**
     * Only a strict GREATER result counts.
     */
    public static String gt(Object context, Object arg) {
      CompareToResult r = CompareHelper.compareValueTo(context, arg);
      if (CompareToResult.GREATER == r) {
        return "true";
      }
      return "";
    }
    
    /**
     * LESS or EQUAL gives "true"; all other results give "".
     */
    public static String le(Object context, Object arg) {
      CompareToResult r = CompareHelper.compareValueTo(context, arg);
      if ((CompareToResult.LESS == r) || (CompareToResult.EQUAL == r)) {
        return "true";
      }
      return "";
    }
    
    /**
     * Only a strict LESS result counts.
     */
    public static String lt(Object context, Object arg) {
      CompareToResult r = CompareHelper.compareValueTo(context, arg);
      if (CompareToResult.LESS == r) {
        return "true";
      }
      return "";
    }
    
    
    /**
     * Returns "true" if the context and all parameters are truthy, otherwise an empty string.
     *
     * @param context The context.
     * @param options Parameters
     * @return A String
     */
    public static String and(Object context, Options options) {
      // Stops at the first falsy parameter; a null options object or missing params leaves only
      // the context to decide.
      boolean and = toBool(context);
      if(and && options != null && options.params != null) {
        int size = options.params.length;
        for(int i = 0; i < size; i++) {
          and = toBool(options.params[i]);
          if(!and) {
            break;
          }
        }
      }
      return and ? "true" : "";
    }

    /**
     * Returns an empty string if the context and all parameters are truthy, otherwise "true".
     *
     * @param context The context.
     * @param options Parameters
     * @return A String
     */
    public static String nand(Object context, Options options) {
      // Same scan as and, with the result inverted.
      boolean nand = toBool(context);
      if(nand && options != null && options.params != null) {
        int size = options.params.length;
        for(int i = 0; i < size; i++) {
          nand = toBool(options.params[i]);
          if(!nand) {
            break;
          }
        }
      }
      return nand ? "" : "true";
    }

    /**
     * Returns "true" if the context or any parameter is truthy, otherwise an empty string.
     *
     * @param context The context.
     * @param options Parameters
     * @return A String
     */
    public static String or(Object context, Options options) {
      // Stops at the first truthy parameter.
      boolean or = toBool(context);
      if(!or && options != null && options.params != null) {
        int size = options.params.length;
        for(int i = 0; i < size; i++) {
          or = toBool(options.params[i]);
          if(or) {
            break;
          }
        }
      }
      return or ? "true" : "";
    }
    /**
     * Returns "true" if neither the context nor any parameter is truthy, otherwise an empty string.
     *
     * @param context The context.
     * @param options Parameters
     * @return A String
     */
    public static String nor(Object context, Options options) {
      // Same scan as or, with the result inverted.
      boolean nor = toBool(context);
      if(!nor && options != null && options.params != null) {
        int size = options.params.length;
        for(int i = 0; i < size; i++) {
          nor = toBool(options.params[i]);
          if(nor) {
            break;
          }
        }
      }
      return nor ? "" : "true";
    }

    /**
     * Returns "true" if the context is not truthy, otherwise an empty string.
     *
     * @param context The context.
     * @return A String
     */
    public static String not(Object context) {
      // Follows toBool, so not "false" gives "true", while not "0" gives "" because a non-empty
      // string other than "false" is truthy.
      return !toBool(context) ? "true" : "";
    }


    /**
     * Returns "true" if exactly one of the two values is truthy, otherwise an empty string.
     *
     * @param context The context.
     * @param arg The second value.
     * @return A String
     */
    public static String xor(Object context, Object arg) {
      // Both sides are reduced with toBool first, so "x" and 1 are both truthy and give "".
      boolean f = toBool(context);
      boolean s = toBool(arg);
      return (f != s) ? "true" : "";
    }
    
    /**
     * Keeps the current candidate and replaces it with any parameter that compares smaller. The
     * result is one of the inputs, returned as the original object, and incomparable parameters
     * are skipped.
     */
    public static Object min(Object context, Options options) {
      if(options != null && options.params != null) {
        int size = options.params.length;
        for(int i = 0; i < size; i++) {
          Object arg = options.params[i];
          if (CompareToResult.GREATER == CompareHelper.compareValueTo(context, arg)) {
            context = arg;
          }
        }
      }
      return context;
    }
    
    /**
     * Mirror of min: a parameter replaces the candidate only when the candidate compares LESS than
     * it.
     */
    public static Object max(Object context, Options options) {
      if(options != null && options.params != null) {
        int size = options.params.length;
        for(int i = 0; i < size; i++) {
          Object arg = options.params[i];
          if (CompareToResult.LESS == CompareHelper.compareValueTo(context, arg)) {
            context = arg;
          }
        }
      }
      return context;
    }
    
    /**
     * Expects a map with a DateTime "start" and a Quantity "duration". A zero duration prints just
     * the start time. Otherwise the start and end times are inserted into the translated start-end
     * pattern. The format hash "shortTime" selects the hour-minute pattern over
     * hour-minute-second. Non-map contexts return null.
     */
    @SuppressWarnings("rawtypes")
    public static String timeRange(Object context, Options options) {
      if(context != null && context instanceof Map) {
        Map m = (Map)context;
        TimeSpan ts = new TimeSpan((DateTime)m.get("start"), (Quantity)m.get("duration"));
        final DateTime start = ts.getStart();
        final DateTime end = ts.getEnd();
        
        final boolean shortFormat = "shortTime".equals(options.hash("format"));
        
        if(ts.getDuration().getValue().isZero()) {
          return shortFormat
              ? FormatHelper.formatShortDateTimeNoDate(ts.getStart())
              : FormatHelper.formatLongDateTimeNoDate(ts.getStart());
        }
        
        checkLocale();
        // The formatters are cached per pattern and rebuilt only after checkLocale has cleared
        // them.
        DateFormat<?> dateFormatter = shortFormat ? s_timeSpanShortFormatter : s_timeSpanFormatter;
        
        if(dateFormatter == null) {
          final String key = shortFormat ? "n4.stdlib.defaultstringrepresentations.simpledatetimepattern.hour_minute" : "n4.stdlib.defaultstringrepresentations.simpledatetimepattern.hour_minute_second"; //"HH:mm"/"HH:mm:ss" 
          dateFormatter = DateFormat.getDateTimeFormat(I18N.translate(key), null);
          if(shortFormat) {
            s_timeSpanShortFormatter = dateFormatter;
          } else {
            s_timeSpanFormatter = dateFormatter;
          }
        }
        Map arguments = I18N.asParameterMap("start", start!=null ? dateFormatter.format(start) : "",
                                            "end", end!=null ? dateFormatter.format(end) : "");
        return I18N.translateWithParams("n4.stdlib.defaultstringrepresentations.timespan.startend", arguments);
      }
      return null;
    }
    
    /**
     * Time units are printed with a translated, count-based text for the matching unit, using the
     * value converted to int as count; for example, 90 minutes gives count 90 with the minutes
     * text. Units outside the seven listed, and non-time units, fall back to plain quantity
     * formatting.
     */
    @SuppressWarnings("rawtypes")
    public static String duration(Quantity<?> context, Options options) {
      if(context == null) {
        return "";
      }
      UnitOfMeasure u = context.getUnit();
      if((u instanceof UnitOfTime)) {
        String token = null;
        "N".equals(options.hash("x"));
        if(UnitOfTime.SECONDS == u) {
          token = "n4.stdlib.defaultstringrepresentations.duration.seconds";
        } else if(UnitOfTime.MINUTES == u) {
          token = "n4.stdlib.defaultstringrepresentations.duration.minutes";
        } else if(UnitOfTime.HOURS == u) {
          token = "n4.stdlib.defaultstringrepresentations.duration.hours";
        } else if(UnitOfTime.DAYS == u) {
          token = "n4.stdlib.defaultstringrepresentations.duration.days";
        } else if(UnitOfTime.WEEKS == u) {
          token = "n4.stdlib.defaultstringrepresentations.duration.weeks";
        } else if(UnitOfTime.MONTHS == u) {
          token = "n4.stdlib.defaultstringrepresentations.duration.months";
        } else if(UnitOfTime.YEARS == u) {
          token = "n4.stdlib.defaultstringrepresentations.duration.years";
        } else {
          return FormatHelper.formatQuantity(context);
        }
        if(token != null) {
          final int v = context.getValue().toInt();
          final Map arguments = I18N.asParameterMap("count", v);
          return I18N.translateWithParams(token, arguments);
        }
      }
      return FormatHelper.formatQuantity(context);
    }
    
    /**
     * The formatter is built once, from the pattern "0.##", and reused across renders; a null
     * value renders "".
     */
    public static String fixedPoint6(FixedPoint6 context) {
      if(context == null) {
        return "";
      } else {
        if(s_fixedPoint6Format == null) {
          s_fixedPoint6Format = NumberFormat.getNumberFormat("0.##", null);
        }
        return s_fixedPoint6Format.format(context);
      }
    }
    
    /**
     * Ignores its context and returns the current currency code from I18N.
     */
    public static String currency(Object context, Options options) {
      return I18N.getCurrentCurrencyCode(null);
    }
    
    public static String perUnit(Quantity<?> context, Options options) {
      if(context == null) {
        return "";
      }
      return FormatHelper.formatQuantityWithNoNumberForValueOne(context);
    }
  
    /**
     * Gives "" when the value is missing or exactly 1, "x" for pieces, and otherwise the short
     * unit symbol; for example, 3 pieces give "x".
     */
    public static String quantityUnit(Quantity<?> context, Options options) {
      if(context == null) {
        return "";
      }
      if(context.getValue() == null || (BigDecimal.ONE.compareTo(context.getValue().toBigDecimal()) == 0)) {
        return "";
      }
      if(UnitOfQuantity.PIECES == context.getUnit()) {
        return "x"; 
      } else {
        return FormatHelper.formatShortUnitSymbol(context.getUnit());
      }
    }
    
    /**
     * A missing or zero value renders translated no-value text. Time units and all other units use
     * separate number formatters, each built lazily once and kept across renders.
     */
    public static String quantityValue(Quantity<?> context, Options options) {
      if(context == null) {
        return "";
      }
      if(context.getValue() == null || (context.getValue().isZero())) {
        return I18N.translate("n4.stdlib.defaultstringrepresentations.quantiy.noValue");
      }
      NumberFormat format = null;
      if(context.getUnit() instanceof UnitOfTime) {
        if(s_quantity2Format == null) { //regular hour floating point
          s_quantity2Format = NumberFormat.getEnhancedNumberFormat(0, 2, true, null);
        }
        format = s_quantity2Format;
      } else {
        if(s_quantity3Format == null) { // regular piece floating point
          s_quantity3Format = NumberFormat.getEnhancedNumberFormat(0, 3, true, null);
        }
        format = s_quantity3Format;
      }
      return format.format(context.getValue());
    }
    
    /**
     * Maps bit flags from a Number context to CSS class names. When bit 0x80 is set the result is
     * "". Otherwise the result starts with "zvt": 0x40 adds centering, both 0x30 bits add
     * width2-height2, and 0x20 or 0x10 alone add width2 or height2. For example, 0x60 gives "zvt
     * zvt-centered zvt-width2"; a non-number context gives "zvt".
     */
    public static String zvtClass(Object context, Options options) {
      int flags = 0;

      StringBuilder sb = new StringBuilder(40);
      if(context instanceof Number) {
        flags = ((Number)context).intValue();
      }
      if((flags & 0x80) == 0) {
        sb.append("zvt");
        if((flags & 0x40) != 0) {
          sb.append(" zvt-centered");
        }
        if((flags & 0x30) == 0x30) {
          sb.append(" zvt-width2-height2");
        } else if((flags & 0x20) != 0) {
          sb.append(" zvt-width2");
        } else if((flags & 0x10) != 0) {
          sb.append(" zvt-height2");
        }
      }
      
      return sb.toString();
    }
    
    /**
     * Returns "" only when two non-RESOURCE line items carry different "type" values. A non-map
     * context, a missing list or a single type all give "true".
     */
    @SuppressWarnings("rawtypes")
    public static String isSimplePurchaseOrderClaimType(Object context) {
      if(context instanceof HashMap) {
        final Object lineItems =  ((HashMap)context).get("lineItems");
        if(lineItems instanceof List) {
          final String RESOURCE_TYPE = LineItemType.RESOURCE.toString();
          Object type = null;
          for(Object lineItem : ((List)lineItems)) {
            if(lineItem instanceof HashMap) {
              Object lt = ((HashMap)lineItem).get("type");
              if(!RESOURCE_TYPE.equals(lt)) {
                if(type == null) {
                  type = lt;
                } else  if(!type.equals(lt)) {
                  return "";
                }
              }
            }
          }
        }
      }
      return "true";
    }
    
    /**
     * The string is passed to Date.fromNFON as {"value": s}. The format hash "shortDate" picks the
     * short form; anything else gives the long form.
     */
    public static String localDate(String s, Options options) {
      if(s == null) {
        return "";
      }
      
      Date d = Date.fromNFON(I18N.asParameterMap("value", s));
      
      if("shortDate".equals(options.hash("format"))) {
        return FormatHelper.formatShortDate(d);
      }
      return FormatHelper.formatLongDate(d);
    }
    
    /**
     * Wraps the text in triple braces so the template outputs a literal tag, for example "name"
     * becomes "{{{name}}}".
     */
    public static String quote(String context) {
      return "{{{"+context+"}}}";
    }
    
    /**
     * The index hash must be an Integer from 1 to size-1. The helper compares "dayOfWeek" of entry
     * index with that of entry index-1, so index 0 always gives "".
     */
    @SuppressWarnings("rawtypes")
    public static String isSameDayTimeLimit(Object context, Options options) {
      if(context instanceof List) {
        List timeLimits = (List)context;
        Object o = options.hash("index");
        if(o instanceof Integer) {
          int index = ((Integer)o).intValue();
          if(index>0 && index < timeLimits.size()) {
            Object tlNext = timeLimits.get(index);
            Object tlLast = timeLimits.get(index-1);
            if(tlNext instanceof Map && tlLast instanceof Map) {
              o = ((Map)tlNext).get("dayOfWeek");
              Object o2 = ((Map)tlLast).get("dayOfWeek");
              if(CompareHelper.strictOrLooseEquals(o, o2, true)) {
                return "true";
              }
            }
          }
        }
      }
      return "";
    }
    
    /**
     * Hierarchical counters: element 0 of the list is the innermost level, and the text is built
     * by inserting at the front so the outermost level prints first. Example: incrementing "sec"
     * twice gives "2"; after counterPush the list is [0, 2], the next increment makes it [1, 2]
     * and prints "2.1", and after counterPop the next increment prints "3".
     */
    public static String counterIncrement(String context, Options options) {
      if(context == null) {
        return "";
      }
      List<Integer> l = s_counters.get(context);
      if(l == null) {
        l = new ArrayList<Integer>(4);
        l.add(new Integer(1));
        s_counters.put(context, l);
      } else {
        l.set(0, new Integer(l.get(0).intValue()+1));
      }
      StringBuilder sb = new StringBuilder(10);
      int size = l.size();
      for(int i = 0; i < size; i++) {
        if(i != 0) {
          sb.insert(0, '.');
        }
        sb.insert(0, l.get(i).intValue());
      }
      return sb.toString();
    }
    
    /**
     * Only an existing counter gets a new inner level. It starts at 0, so the next increment
     * prints 1 at that level.
     */
    public static String counterPush(String context, Options options) {
      if(context != null) {
        List<Integer> l = s_counters.get(context);
        if(l != null) {
          l.add(0, new Integer(0)); //push
        }
      }
      return "";
    }
    
    /**
     * Removes the innermost level of an existing counter; unknown names are ignored.
     */
    public static String counterPop(String context, Options options) {
      if(context != null) {
        List<Integer> l = s_counters.get(context);
        if(l != null) {
          l.remove(0); //pop
        }
      }
      return "";
    }
    
    /**
     * Resets an existing counter to a single level of 0, dropping any nested levels. Unknown names
     * are not created.
     */
    public static String counterReset(String context, Options options) {
      if(context != null && s_counters.containsKey(context)) {
        List<Integer> l = new ArrayList<Integer>(4);
        l.add(new Integer(0));
        s_counters.put(context, l);
      }
      return "";
    }
    
    // Literal handlebars delimiters for use inside templates
    public static String _handlebar2() { return "}}"; }
    public static String _handlebar3() { return "}}}"; }
    public static String handlebar2() { return "{{"; }
    public static String handlebar3() { return "{{{"; }
  }
  
  /**
   * Monitors are reentrant, so callers that already hold s_sync can call this safely. The null
   * check makes the registration happen once. registerHelpers adds every public static method of
   * HandleBarHelperFunction under its method name. The library invokes the "helperMissing" entry
   * for a helper name it cannot resolve, so such names render nothing and are logged instead of
   * failing.
   */
  public static void initGlobalData() {
    synchronized(s_sync) {
      if(s_handlebars == null) {
        s_handlebars = new Handlebars();
        s_handlebars.registerHelpers(HandleBarHelperFunction.class);
        
        // Math helper:
        HandleBarsMathHelper mathHelper = new HandleBarsMathHelper();
        s_handlebars.registerHelper("math", mathHelper);
        
        // img_src function
        HandleBarsNotImplementedHelper notImplemented = new HandleBarsNotImplementedHelper("img_src");
        s_handlebars.registerHelper("img_src", notImplemented);
        
        // asset function
        notImplemented = new HandleBarsNotImplementedHelper("asset");
        s_handlebars.registerHelper("asset", notImplemented);
        
        // helperMissing - Generic handling of missing helper function
        notImplemented = new HandleBarsNotImplementedHelper("helperMissing");
        s_handlebars.registerHelper("helperMissing", notImplemented);
      }
    }
  }
}
