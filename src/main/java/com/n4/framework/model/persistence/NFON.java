/*
 * Converts between JSON text and framework objects in both directions. Parsing walks a JsonReader
 * recursively in specToObject: scalars become String, Long or Double, and Boolean, arrays become a
 * DataList (or a plain ArrayList in simple-JSON mode), and objects are first read into a property
 * map and then turned into a typed value. The "@type" and "@packageOfType" keys pick the class,
 * which is built through a static fromNFON(Map), enum valueOf, named-instance lookup, the built-in
 * date format or a Map constructor. Reflection results are cached in static synchronized maps
 * shared by all callers. Serialization dispatches on the runtime type and writes the same "@type"
 * markers the parser reads.
 */
package com.n4.framework.model.persistence;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;

import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4NamedInstance;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.NFONClassMapper;
import com.n4.framework.model.Observable;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.SupportsNFONCustom;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.util.N4CharWriter;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.N4NamedInstanceNameResolver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class NFON
{
 /**
  * Output formats are compared by equality, not as bits, so one mode applies per call. KEEPUNKNOWN
  * turns objects of unloadable classes into maps, KEEPMUTABLE skips the immutable marking, and
  * SIMPLEJSON returns plain maps and lists with nulls kept. The format is also handed to every
  * parsed PersistableDataObject.
  */
 public static final int NFONFMT_NORMAL = 0;
 public static final int NFONFMT_KEEPUNKNOWN = 3;
 public static final int NFONFMT_PERSISTENCETOUNCHANGED = 4;
 public static final int NFONFMT_KEEPMUTABLE = 5; // will keep mutable objects mutable
 public static final int NFONFMT_SIMPLEJSON = 6;

 /**
  * Bit flags for the private serializer. CUSTOM is OR-ed in while writing the properties of a
  * SupportsNFONCustom, so that NameValuePair arrays inside it are written as objects.
  */
 private static final int SERIALIZE_FLAGS_NONE = 0;
 private static final int SERIALIZE_FLAGS_CUSTOM = 1;

 private static String LOG_TAG = NFON.class.getSimpleName();

 /**
  * Caches are keyed by class name. Each get and put is synchronized on its own, so two threads may
  * both do the same reflective lookup and store equal results.
  */
 private static final Map<String, Class<?>> s_classMap = Collections.synchronizedMap(new HashMap<String, Class<?>>());
 private static final Map<String, Method> s_class2FromNFONMap = Collections.synchronizedMap(new HashMap<String, Method>());
 private static final Map<String, Constructor<?>> s_class2CTORMap = Collections.synchronizedMap(new HashMap<String, Constructor<?>>());
 private static final Map<String, Method> s_class2EnumValueOfMethodMap = Collections.synchronizedMap(new HashMap<String, Method>());

 // yyyy-MM-ddTHH:MM:SS.fffZ
 private static final Pattern s_datePattern = Pattern.compile("([0-9]{4})(-([0-9]{2})(-([0-9]{2})(T([0-9]{2}):([0-9]{2})(:([0-9]{2})(\\.([0-9]+))?)?(Z|(([-+])([0-9]{2}):([0-9]{2})))?)?)?)?");

 public static Object parse(String _json)
 {
  return parse(_json, NFONFMT_NORMAL);
 } // parse

 @SuppressWarnings("unchecked")
 public static <T> T parse(String _json, int _outputFormat)
 {
  // A null or empty string yields null without creating a reader.
  return (_json == null || _json.isEmpty()) ? null : (T)parse(new StringReader(_json), _outputFormat);
 } // parse

 public static <T> T parse(InputStream _json, int _outputFormat)
 {
  return parse(new InputStreamReader(_json, StandardCharsets.UTF_8), _outputFormat);
 } // parse

 /**
  * I/O errors are logged and turn into null. The JsonReader is always closed, which also closes
  * the Reader passed in, so the InputStream overload closes its stream too.
  */
 public static <T> T parse(Reader _json, int _outputFormat)
 {
  JsonReader jr = null;
  try
  {
   jr = new JsonReader(_json);

   return parse(jr, _outputFormat);
  }
  catch (IOException ioe)
  {
   N4Log.e(LOG_TAG, ioe);
   return null;
  }
  finally
  {
   try
   {
    if (jr != null) jr.close();
   }
   catch (IOException ioe)
   {
   }
  }
 } // parse

 @SuppressWarnings("unchecked")
 public static <T> T parse(JsonReader _json, int _outputFormat) throws IOException
 {
  N4Log.v(LOG_TAG, "parse start");

  try
  {
   // Leniency is forced so that non-strict input is accepted, then restored, so the caller's
   // reader keeps its own setting.
   boolean lLenient = _json.isLenient();

   try
   {
    _json.setLenient(true);

    return (T)specToObject(_json, _outputFormat);
   }
   finally
   {
    _json.setLenient(lLenient);
   }
  }
  finally
  {
   N4Log.v(LOG_TAG, "parse end");
  }
 } // parse

 @SuppressWarnings("unchecked")
 private static String toClassTypeName(Map<String, Object> _propertiesMap)
 {
  String lType = (String)_propertiesMap.get("@type");

  // Without "@type" the result is null, and specToObject then keeps the object as a HashMap.
  return (lType == null) ? null : NFONClassMapper.toClassTypeName(lType, (String)_propertiesMap.get("@packageOfType"));
 } // toClassTypeName

 @SuppressWarnings("unchecked")
 private static Method getFromNFON(Class<?> _class)
 {
  Method lFromNFON = s_class2FromNFONMap.get(_class.getName());

  // Only SupportsNFONCustom classes other than CommandError are searched. getDeclaredMethod finds
  // only a fromNFON(Map) declared on the class itself, not an inherited one, and a
  // SecurityException silently leaves null.
  if (lFromNFON == null && SupportsNFONCustom.class.isAssignableFrom(_class) && CommandError.class != _class)
  {
   try
   {
    lFromNFON = _class.getDeclaredMethod("fromNFON", Map.class);

    if (!lFromNFON.isAccessible()) lFromNFON.setAccessible(true);
   }
   catch (SecurityException se) {}
   catch (NoSuchMethodException e)
   {
    N4Log.d(LOG_TAG, _class.getSimpleName() + " don't support .fromNOFON()");
   }

   s_class2FromNFONMap.put(_class.getName(), lFromNFON);
  }

  return lFromNFON;
 } // getFromNFON

 private static Object json2Enum(Class<?> _enumClass, Map<String, Object> _propertiesMap)
 {
  Object rvalue = null;

  Object actValue = _propertiesMap.get("value");

  // The constant name must arrive as a string under "value". An unknown name makes valueOf throw,
  // which invoke wraps in an InvocationTargetException; that is logged, and the method returns
  // null.
  if (actValue instanceof String)
  {
   Method lValueOfMethod = s_class2EnumValueOfMethodMap.get(_enumClass.getName());

   if (lValueOfMethod == null)
   {
    try
    {
     lValueOfMethod = _enumClass.getDeclaredMethod("valueOf", String.class);

     if (!lValueOfMethod.isAccessible()) lValueOfMethod.setAccessible(true);

     s_class2EnumValueOfMethodMap.put(_enumClass.getName(), lValueOfMethod);
    }
    catch (NoSuchMethodException | SecurityException nsme)
    {
     N4Log.e(LOG_TAG, nsme);
    }
   }

   if (lValueOfMethod != null)
   {
    try
    {
     rvalue = lValueOfMethod.invoke(null, actValue);
    }
    catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException ex)
    {
     N4Log.e(LOG_TAG, ex);
    }
   }
  }

  return rvalue;
 } // json2Enum

 /**
  * Converts _propertiesMap with user named instance {@link N4NamedInstance} to Object corresponding to
  * _class. If non corresponding Object was found, null is returned.
  *
  * Object is retrieved using {@link N4NamedInstanceNameResolver}.
  *
  * @param _class {@link N4NamedInstance} class implementation
  * @param _propertiesMap map decoded from JSON - key is property name
  * @return val returned by
  * {@link N4NamedInstanceNameResolver#resolveNamedInstance(java.lang.Class, java.lang.String)} or null if
  * not found
  */
 private static Object json2NamedInstance(Class<?> _class, Map<String, Object> _propertiesMap)
 {
  Object nameProp = _propertiesMap.get("name");

  return (nameProp instanceof String) ? N4NamedInstanceNameResolver.resolveNamedInstance(_class,
   (String)nameProp) : null;
 } // json2NamedInstance

 @SuppressWarnings("unchecked")
 private static Object specToObject(JsonReader _json, int _outputFormat) throws IOException
 {
  Object rvalue = null;

  // Each call consumes exactly one complete value, so the recursive calls for elements and
  // properties leave the reader at the next sibling.
  JsonToken tok = _json.peek();

  switch (tok)
  {
   case NULL:
   {
    _json.nextNull();
   }
   break;
   case STRING:
   {
    rvalue = _json.nextString();
   }
   break;
   case NUMBER:
   {
    // The number is read as text so that toNumber can choose Long or Double without first losing
    // precision through a double.
    rvalue = toNumber(_json.nextString());
   }
   break;
   case BOOLEAN:
   {
    rvalue = _json.nextBoolean() ? Boolean.TRUE : Boolean.FALSE;
   }
   break;
   case BEGIN_ARRAY:
   {
    _json.beginArray();
    List<Object> lArrayList = new ArrayList<>();

    try
    {
     // Outside simple-JSON mode null elements are dropped, including objects of unknown type that
     // parsed to null. For example, [1,null,2] becomes a two-element list, while simple JSON keeps
     // all three.
     if (NFONFMT_SIMPLEJSON != _outputFormat)
     {
      while (_json.hasNext())
      {
       Object val = specToObject(_json, _outputFormat);

       if (val != null) lArrayList.add(val);
      }
     }
     else
     {
      while (_json.hasNext())
      {
       lArrayList.add(specToObject(_json, _outputFormat));
      }
     }
    }
    finally
    {
     // This runs even when an element throws: the remaining elements are skipped so that endArray
     // is valid, and the exception still propagates.
     if (NFONFMT_SIMPLEJSON != _outputFormat)
     {
      DataList<Object> lDataList = new DataList<>(lArrayList);

      if (NFONFMT_KEEPMUTABLE != _outputFormat) lDataList.impl_setImmutableByNFONParser();

      rvalue = lDataList;
     }
     else rvalue = lArrayList;

     while (_json.hasNext()) _json.skipValue();

     _json.endArray();
    }
   }
   break;
   case BEGIN_OBJECT:
   {
    _json.beginObject();
    Map<String, Object> lObjectProperties = new HashMap<>();

    try
    {
     // All properties are parsed, and nested values fully converted, before the type is decided,
     // so constructors and fromNFON receive already-typed values.
     while (_json.hasNext())
     {
      String lName = _json.nextName();

      Object lValue = specToObject(_json, _outputFormat);

      // With a duplicate name, the later value overwrites the earlier one.
      lObjectProperties.put(lName, lValue);
     }

     if (NFONFMT_SIMPLEJSON == _outputFormat) rvalue = lObjectProperties;
     else
     {
      String actClassType = toClassTypeName(lObjectProperties);
      Class<?> actClass;

      // The ignore marker is compared by reference, so it matches only when the mapper returns
      // that very constant. The early return still runs the finally block that closes the object,
      // but it skips nfonReadDone.
      if (actClassType == null) actClass = HashMap.class;
      else if (NFONClassMapper.s_ignoreObjectClassName == actClassType) return null;
      else
      {
       try
       {
        actClass = s_classMap.get(actClassType);

        if (actClass == null)
        {
         actClass = Class.forName(actClassType);
         s_classMap.put(actClassType, actClass);
        }
       }
       catch (ClassNotFoundException cnfe)
       {
        // With an unloadable class, KEEPUNKNOWN keeps the raw map, including its "@type" entry.
        // Every other format yields null for the whole object.
        if (_outputFormat == NFONFMT_KEEPUNKNOWN) actClass = HashMap.class;
        else return null;
       }
      } // else

      // A HashMap target never looks for fromNFON, so it falls straight through to returning the
      // property map itself.
      Method actClassFromNFONMethod = (actClass == HashMap.class) ? null : getFromNFON(actClass);

      // For a typed class without fromNFON, the order is: the Date format first, then enum, then
      // named instance, then a Map constructor for SupportsNFON. Each later step runs only while
      // the result is still null.
      if (actClassFromNFONMethod == null && actClass != HashMap.class)
      {
       if (actClass == Date.class)
       {
        Object dateProp = lObjectProperties.get("value");

        if (dateProp instanceof String)
        {
         Matcher lMatcher = s_datePattern.matcher((String)dateProp);

         // Every part after the year is optional. Absent groups fall back to January, day 1 and
         // zero time, and a missing zone is treated as UTC.
         if (lMatcher.matches())
         {
          Calendar lCal = Calendar.getInstance();

          lCal.set(Calendar.YEAR, dateGroup(lMatcher, 1, 0));
          lCal.set(Calendar.MONTH, dateGroup(lMatcher, 3, 1) - 1);
          lCal.set(Calendar.DAY_OF_MONTH, dateGroup(lMatcher, 5, 1));
          lCal.set(Calendar.HOUR_OF_DAY, dateGroup(lMatcher, 7, 0));
          lCal.set(Calendar.MINUTE, dateGroup(lMatcher, 8, 0));
          lCal.set(Calendar.SECOND, dateGroup(lMatcher, 10, 0));
          // The fraction is padded and cut to three digits. For example, ".5" becomes "500", which
          // is 500 ms, and ".1234" becomes 123 ms.
          lCal.set(Calendar.MILLISECOND, (lMatcher.group(12) == null) ? 0 : Integer.parseInt((lMatcher.group(12) + "00").substring(0, 3)));

          // apply the parsed offset and the local zone offset to the local calendar fields

          String lTimeZoneStr = lMatcher.group(14);
          // Worked example: "+05:30" gives (60*5+30)*60*1000 = 19,800,000 ms, and a "-" sign
          // negates it. "Z" leaves group 14 null, so the offset is 0.
          int lOffsetMillis = (lTimeZoneStr == null) ? 0 : (60 * Integer.parseInt(lMatcher.group(16)) + Integer.parseInt(lMatcher.group(17))) * ("-".equals(lMatcher.group(15)) ? (-1) : 1) * 60 * 1000;
          // The fields were set as local wall-clock time, so the parsed offset is removed and the
          // local zone and DST offsets are added. Worked example: 10:00+01:00 read on a UTC+2
          // device adds -3,600,000 + 7,200,000 ms, giving 11:00 local, which is 09:00 UTC.
          int lTimeZoneOffsetMillis = -lOffsetMillis + (lCal.get(Calendar.ZONE_OFFSET) + lCal.get(Calendar.DST_OFFSET));

          lCal.add(Calendar.MILLISECOND, lTimeZoneOffsetMillis);

          rvalue = lCal.getTime();
         }
         else throw new IllegalArgumentException("Invalid date string: " + dateProp);
        }
        else throw new IllegalArgumentException("Invalid date string: " + dateProp);
       }
       else
       {
        // enums and named instances are resolved, not constructed

        if (actClass.isEnum())
        {
         rvalue = json2Enum(actClass, lObjectProperties);
        }

        if (rvalue == null && N4NamedInstance.class.isAssignableFrom(actClass)) rvalue = json2NamedInstance(actClass, lObjectProperties);

        // "@type" and "@packageOfType" are removed so the constructor sees only data. Any keys
        // still in the map afterwards are reported as unhandled, which relies on the constructor
        // removing the keys it consumes.
        if (rvalue == null && SupportsNFON.class.isAssignableFrom(actClass))
        {
         try
         {
          lObjectProperties.remove("@type");
          lObjectProperties.remove("@packageOfType");

          Constructor<?> actClassCTOR = s_class2CTORMap.get(actClassType);

          if (actClassCTOR == null)
          {
           actClassCTOR = actClass.getDeclaredConstructor(Map.class);
           if (!actClassCTOR.isAccessible()) actClassCTOR.setAccessible(true);
           s_class2CTORMap.put(actClassType, actClassCTOR);
          }

          // Every reflective failure below is logged and leaves rvalue null, so a broken class
          // parses to null rather than throwing.
          rvalue = actClassCTOR.newInstance(lObjectProperties);

          if (!lObjectProperties.isEmpty())
          {
           N4Log.w(LOG_TAG, "Not all values processed for class: %s - unhandled: %s", actClass.getName(), lObjectProperties.keySet().stream().collect(Collectors.joining(", ")));
          }
         }
         catch (IllegalAccessException e)
         {
          N4Log.e(LOG_TAG, e, "for class " + actClass.getSimpleName());
         }
         catch (SecurityException e)
         {
          N4Log.e(LOG_TAG, e, "for class " + actClass.getSimpleName());
         }
         catch (NoSuchMethodException e)
         {
          N4Log.e(LOG_TAG, e, "for class " + actClass.getSimpleName());
         }
         catch (IllegalArgumentException e)
         {
          N4Log.e(LOG_TAG, e, "for class " + actClass.getSimpleName());
         }
         catch (InstantiationException e)
         {
          N4Log.e(LOG_TAG, e, "for class " + actClass.getSimpleName());
         }
         catch (InvocationTargetException e)
         {
          N4Log.e(LOG_TAG, e, "for class " + actClass.getSimpleName());
         }

         if (NFONFMT_KEEPMUTABLE != _outputFormat && rvalue instanceof N4Object) ((N4Object)rvalue).impl_setImmutableByNFONParser();
        }
       } // else
      }
      else
      {
       // A null method here means actClass is HashMap, so the property map itself is returned.
       if (actClassFromNFONMethod == null) rvalue = lObjectProperties;
       else
       {
        try
        {
         // The fromNFON method is looked up as a static method, and for static methods invoke
         // ignores its receiver argument, so passing actClass there has no effect.
         Object lResult = actClassFromNFONMethod.invoke(actClass, lObjectProperties);
         if (lResult instanceof Observable) ((Observable)lResult).observe(false);

         if (NFONFMT_KEEPMUTABLE != _outputFormat && lResult instanceof N4Object) ((N4Object)lResult).impl_setImmutableByNFONParser();

         rvalue = lResult;
        }
        catch (IllegalArgumentException e)
        {
         N4Log.e(LOG_TAG, e);
        }
        catch (IllegalAccessException e)
        {
         N4Log.e(LOG_TAG, e);
        }
        catch (InvocationTargetException e)
        {
         N4Log.e(LOG_TAG, e);
        }
       } // else
      }
     }
    }
    finally
    {
     while (_json.hasNext()) _json.skipValue();

     _json.endObject();
    }

    // nfonReadDone runs only after the object has been closed, and only for paths that did not
    // return early.
    if (rvalue instanceof PersistableDataObject) ((PersistableDataObject)rvalue).nfonReadDone(_outputFormat);
   }
   break;
  }

  return rvalue;
 } // specToObject

 private static int dateGroup(Matcher _matcher, int _group, int _default)
 {
  String lValue = _matcher.group(_group);

  // Optional groups that did not match return null from group(), so the default is used.
  return (lValue == null) ? _default : Integer.parseInt(lValue);
 } // dateGroup

 /**
  * Returns a Long when the text is an integer that fits in 64 bits. Otherwise it returns a finite
  * Double, or null when the text is unusable. Digits are accumulated as a negative number so that
  * Long.MIN_VALUE fits. For example, "-9223372036854775808" gives a Long, while
  * "9223372036854775808" overflows and becomes the Double 9.223372036854776E18.
  */
 private static Object toNumber(String _value)
 {
  int len = _value.length();
  if (len == 0) return null;
  char ch = _value.charAt(0);
  boolean isInteger = true;
  long num = 0;
  int pos = 0;
  long limit = -Long.MAX_VALUE;

  // '+', '-' and '.' all sort below '0', so this catches a possible sign or leading dot. Any other
  // such character, or a lone sign, yields null. For example, ".5" skips the integer loop and
  // gives 0.5.
  if (ch < '0')
  { // Possible leading "+" or "-"
   if (ch == '-')
   {
    limit = Long.MIN_VALUE;
   }
   else if (ch != '+')
   {
    if (ch == '.')
    {
     isInteger = false;
    }
    else return null;
   }
   else
   {
    limit = -Long.MAX_VALUE;
   }

   if (len == 1) return null;
   pos++;
  }
  else
  {
   limit = -Long.MAX_VALUE;
  } // else

  if (isInteger)
  {
   long multmin;
   int digit;

   multmin = limit / 10;

   for (; pos < len; pos++)
   {
    digit = _value.charAt(pos);

    if (digit < 48 || digit > 57)
    {
     // A '.', 'e' or 'E' switches to Double parsing, so "1.5" gives 1.5 and "1e3" gives 1000.0.
     // Any other non-digit rejects the whole text, so "12a" gives null.
     if (digit == '.' || digit == 'e' || digit == 'E') isInteger = false;
     else return null;

     break;
    }

    digit -= 48;

    // on overflow fall back to a double
    if (num < multmin)
    {
     isInteger = false;
     break;
    }
    num *= 10;
    // This tests num*10 - digit >= limit without computing it, so the subtraction cannot wrap past
    // the limit.
    if (num < limit + digit)
    {
     isInteger = false;
     break;
    }
    num -= digit;
   }
  } // if

  // For unsigned or '+' input the limit is -Long.MAX_VALUE, so the negative accumulator is flipped
  // back to positive.
  if (isInteger) return (limit == -Long.MAX_VALUE) ? (-num) : num;
  else
  {
   try
   {
    Double lDouble = new Double(_value);

    // Values out of double range, such as "1e999", become infinite and are returned as null.
    return (lDouble.isInfinite() || lDouble.isNaN()) ? null : lDouble;
   }
   catch (Exception e)
   {
    return null;
   }
  } // else
 } // toNumber

 /**
  * _actName is null for top-level values and array elements, and non-null for object properties,
  * where the name is written first. A null property is omitted entirely, while an unnamed null is
  * written as JSON null. The order of the checks matters: custom before SupportsNFON, named
  * instance before SupportsNFON, and Long and Integer before Number.
  */
 @SuppressWarnings("unchecked")
 private static void serializeToJSON(final JsonWriter _writer, String _actName, Object _value, final int _flags) throws IOException
 {
  if (_value == null || _value.equals(null))
  {
   if (_actName == null) _writer.nullValue();
  }
  else if (_value instanceof SupportsNFONCustom)
  {
   // The object start is written lazily, on the first property, so a value that emits no
   // properties writes nothing at all, not even its name. A one-element array is used because the
   // lambda can only capture effectively final variables.
   final boolean[] lStartHasNotBeenWriteYet = new boolean[] { true };
   final String lTheName = _actName;

   ((SupportsNFONCustom)_value).toNFON((_name, _propValue) ->
   {
    if (lStartHasNotBeenWriteYet[0])
    {
     if (lTheName != null) _writer.name(lTheName);

     _writer.beginObject();

     lStartHasNotBeenWriteYet[0] = false;
    }

    // The CUSTOM flag is added for everything nested, so NameValuePair arrays below this value
    // become objects.
    NFON.serializeToJSON(_writer, _name, _propValue, _flags | SERIALIZE_FLAGS_CUSTOM);
   });

   if (!lStartHasNotBeenWriteYet[0]) _writer.endObject();
  }
  else if (_value instanceof N4NamedInstance)
  {
   String lObjClassName = NFONClassMapper.toNFONTypeName(_value.getClass());

   // A type with no mapped NFON type name is silently skipped, even when it has a property name.
   if (lObjClassName != null)
   {
    if (_actName != null) _writer.name(_actName);

    _writer.beginObject();

    _writer.name("@type").value(lObjClassName);
    _writer.name("name").value(((N4NamedInstance)_value).name());

    _writer.endObject();
   }
  }
  else if (_value instanceof SupportsNFON)
  {
   final boolean[] lStartHasNotBeenWriteYet = new boolean[] { true };
   final String lTheName = _actName;

   ((SupportsNFON)_value).toNFON((_name, _propValue) ->
   {
    if (lStartHasNotBeenWriteYet[0])
    {
     if (lTheName != null) _writer.name(lTheName);

     _writer.beginObject();

     lStartHasNotBeenWriteYet[0] = false;
    }

    // The caller's flags pass through unchanged, so a SupportsNFON nested inside a custom value
    // still carries CUSTOM.
    NFON.serializeToJSON(_writer, _name, _propValue, _flags);
   });

   if (!lStartHasNotBeenWriteYet[0]) _writer.endObject();
  }
  else if (_value instanceof String)
  {
   if (_actName != null) _writer.name(_actName);

   _writer.value((String)_value);
  }
  else if (_value.getClass().isEnum())
  {
   String lObjClassName = NFONClassMapper.toNFONTypeName(_value.getClass());

   if (lObjClassName != null)
   {
    if (_actName != null) _writer.name(_actName);

    _writer.beginObject();

    _writer.name("@type").value(lObjClassName);
    _writer.name("value").value(((Enum<?>)_value)
     .name());

    _writer.endObject();
   }
  }
  else if (_value.getClass().isArray())
  {
   if (_actName != null) _writer.name(_actName);

   // Under CUSTOM, a NameValuePair array is written as an object with one property per pair. Any
   // other array is written as a JSON array, element by element.
   if ((_flags & SERIALIZE_FLAGS_CUSTOM) != 0 && _value instanceof SupportsNFONCustom.NameValuePair[])
   {
    _writer.beginObject();

    for (SupportsNFONCustom.NameValuePair lNVP : (SupportsNFONCustom.NameValuePair[])_value) NFON.serializeToJSON(_writer, lNVP.name, lNVP.value, _flags);

    _writer.endObject();
   }
   else
   {
    _writer.beginArray();

    int l = Array.getLength(_value);

    for (int i = 0; i < l; ++i) NFON.serializeToJSON(_writer, null, Array.get(_value, i), _flags);

    _writer.endArray();
   } // else
  }
  else if (_value instanceof DataList)
  {
   if (_actName != null) _writer.name(_actName);

   _writer.beginArray();

   DataList<Object> lArrayList = (DataList<Object>)_value;

   int j = lArrayList.size();

   for (int i = 0; i < j; ++i) NFON.serializeToJSON(_writer, null, lArrayList.get(i), _flags);

   _writer.endArray();
  }
  else if (_value instanceof Map)
  {
   if (_actName != null) _writer.name(_actName);

   _writer.beginObject();

   Map<Object, Object> lMap = (Map<Object, Object>)_value;

   for (Map.Entry<Object, Object> lEntry : lMap.entrySet())
   {
    // Keys are converted with toString, so non-string keys cannot be told apart from strings when
    // read back.
    NFON.serializeToJSON(_writer, lEntry.getKey()
     .toString(), lEntry.getValue(), _flags);
   }

   _writer.endObject();
  }
  else if (_value instanceof Collection)
  {
   if (_actName != null) _writer.name(_actName);

   _writer.beginArray();

   Collection<Object> lCollection = (Collection<Object>)_value;

   for (Object l : lCollection) NFON.serializeToJSON(_writer, null, l, _flags);

   _writer.endArray();
  }
  else if (_value instanceof Long)
  {
   if (_actName != null) _writer.name(_actName);

   _writer.value(((Long)_value).longValue());
  }
  else if (_value instanceof Boolean)
  {
   if (_actName != null) _writer.name(_actName);

   _writer.value(((Boolean)_value).booleanValue());
  }
  else if (_value instanceof Integer)
  {
   if (_actName != null) _writer.name(_actName);

   _writer.value(((Integer)_value).intValue());
  }
  else if (_value instanceof Number)
  {
   if (_actName != null) _writer.name(_actName);

   // Other Number types, such as Float, go through doubleValue. Long and Integer are checked first
   // so that they are written exactly.
   _writer.value(((Number)_value).doubleValue());
  }
  else if (_value instanceof ByteBuffer)
  {
   if (_actName != null) _writer.name(_actName);

   _writer.beginObject();

   _writer.name("@type").value("n4.lang.Binary");
   // The bytes are written as base64 text under an "n4.lang.Binary" type marker.
   _writer.name("value").value(NFONBinaryType.toNFON((ByteBuffer)_value));

   _writer.endObject();
  }
  else if (_value instanceof Date)
  {
   if (_actName != null) _writer.name(_actName);

   _writer.beginObject();

   // Dates are written in UTC with a trailing 'Z' and millisecond precision, a form the parser's
   // date pattern accepts.
   Calendar lCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

   lCal.setTime((Date)_value);

   _writer.name("@type").value("Date");
   _writer.name("value").value(String.format("%04d-%02d-%02dT%02d:%02d:%02d.%03dZ", lCal.get(Calendar.YEAR), lCal.get(Calendar.MONTH) + 1, lCal.get(Calendar.DAY_OF_MONTH), lCal.get(Calendar.HOUR_OF_DAY), lCal.get(Calendar.MINUTE), lCal.get(Calendar.SECOND), lCal.get(Calendar.MILLISECOND)));

   _writer.endObject();
  }
  else
  {
   if (_actName != null) _writer.name(_actName);

   // Any other type is written as its toString text and reads back as a plain string.
   _writer.value(_value.toString());
  } // else
 } // serializeToJSON

 public static void serializeToJSON(Writer _writer, Object _object) throws IOException
 {
  N4Log.v(LOG_TAG, "serializeToJSON start");

  try
  {
   JsonWriter lJSONWriter = new JsonWriter(_writer);

   // Leniency lets a top-level scalar, not only an object or array, be written. close() flushes
   // the output and closes the Writer passed in.
   lJSONWriter.setLenient(true);

   serializeToJSON(lJSONWriter, null, _object, SERIALIZE_FLAGS_NONE);

   lJSONWriter.close();
  }
  finally
  {
   N4Log.v(LOG_TAG, "serializeToJSON end");
  }
 } // serializeToJSON

 public static void serializeToJSON(OutputStream _output, Object _object) throws IOException
 {
  serializeToJSON(new OutputStreamWriter(_output, StandardCharsets.UTF_8), _object);
 } // serializeToJSON

 /**
  * Returns null if writing fails. The error is logged rather than thrown.
  */
 public static String serializeToJSONString(Object _object)
 {
  N4CharWriter wr = new N4CharWriter();

  try
  {
   serializeToJSON(wr, _object);

   return wr.toString();
  }
  catch (IOException ioe)
  {
   N4Log.e(LOG_TAG, ioe);

   return null;
  }
  finally
  {
   wr.close();
  }
 } // serializeToJSONString

 /**
  * Same output as serializeToJSON, but indented by two spaces and without the start and end
  * logging.
  */
 public static void serializeToJSON_beautified(Writer _writer, Object _object) throws IOException
 {
  JsonWriter lJSONWriter = new JsonWriter(_writer);

  lJSONWriter.setLenient(true);
  lJSONWriter.setIndent("  ");

  serializeToJSON(lJSONWriter, null, _object, SERIALIZE_FLAGS_NONE);

  lJSONWriter.close();
 } // serializeToJSON_beautified

 public static void serializeToJSON_beautified(OutputStream _output, Object _object) throws IOException
 {
  serializeToJSON_beautified(new OutputStreamWriter(_output, StandardCharsets.UTF_8), _object);
 } // serializeToJSON_beautified

 public static String serializeToJSONString_beautified(Object _object)
 {
  N4CharWriter wr = new N4CharWriter();

  try
  {
   serializeToJSON_beautified(wr, _object);

   return wr.toString();
  }
  catch (IOException ioe)
  {
   N4Log.e(LOG_TAG, ioe);

   return null;
  }
  finally
  {
   wr.close();
  }
 } // serializeToJSONString_beautified
}
