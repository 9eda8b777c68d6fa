/*
 * Static helpers that turn framework data objects into display text, identity-image references and
 * data-object references, and that pick references out of notifications. nameFromDataObject is the
 * central dispatcher. It tests its argument against a fixed sequence of types and recurses into
 * collections, arrays, participants and statuses. Along the way it uses nameFromIterator, the
 * small nameFrom* helpers and reflective getName lookups run through objectInvokeMethod. The
 * identity-image methods first unwrap search results, participants and contact refs, then map
 * whatever remains to a reference. No state is kept between calls; each method works only from its
 * arguments and the I18N, format and string helpers.
 */
package com.n4.framework.util;

import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.coreservices.notifications.NotificationType;
import com.n4.framework.datainterchangeformat.common.CouponEDIFormat;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.datainterchangeformat.common.LoyaltyProgramEDIFormat;
import com.n4.framework.datainterchangeformat.common.RewardEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.OrderAssemblySlipEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.OrderEDIFormat;
import com.n4.framework.datainterchangeformat.ledger.PaymentDataEDIFormat;
import com.n4.framework.datainterchangeformat.ledger.SalesVoucherEDIFormat;
import com.n4.framework.graph.categories.GlobalCategory;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.BooleanFeatureValue;
import com.n4.framework.graph.features.MultiStringFeatureValue;
import com.n4.framework.graph.features.NumericFeatureValue;
import com.n4.framework.graph.features.QuantityFeatureValue;
import com.n4.framework.graph.features.StringFeatureValue;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.metacompany.common.HasIdentityImages;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.devices.printing.PrintJob;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.DocumentLink;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4IdentityImageDORef;
import com.n4.framework.model.N4NamedInstance;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.AbstractTimeSpan;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.OrganizationContactRef;
import com.n4.framework.model.common.OrganizationName;
import com.n4.framework.model.common.OrganizationRepresentative;
import com.n4.framework.model.common.OrganizationalEntityRef;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.Time;
import com.n4.framework.model.common.TimeConstraintsRule;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.text.DateFormat;
import com.n4.framework.text.NumberFormat;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.stream.Collectors;

public class N4CoreHelper {


  /**
   * Resolves the reference whose identity image should be shown for an arbitrary object, returning
   * null when nothing applies. Wrappers are unwrapped first: a search result becomes its display
   * object, and a participant or contact ref becomes the contact object ref. The result is then
   * matched in a fixed order, and the first branch that fits wins.
   */
  public static DORef<?> getIdentityImageForObject(Object obj) {
    if (obj instanceof SearchResultObject) {
      obj = ((SearchResultObject)obj).getDisplayObject();
    } else if (obj instanceof Participant) {
      Participant participant = (Participant)obj;
      // A participant without a contact ref has nothing to show, so the method returns null at
      // once rather than passing a null on to the checks below.
      if (participant.getContactRef() == null) {
        return null;
      }

      obj = participant.getContactRef().getContactObjRef();
    } else if (obj instanceof ContactRef) {
      obj = ((ContactRef)obj).getContactObjRef();
    }

    if (obj == null) {
      return null;
    } else if ((obj instanceof HasIdentityImages) && (obj instanceof ReferenceableDataObject)) {
      return ((ReferenceableDataObject)obj).getDOReference(true);
    } else if (obj instanceof DisplayObject) {
      return ((DisplayObject)obj).getReference();
    } else if (obj instanceof DORef) {
      DORef<?> ref = (DORef)obj;
      // getTargetURI must be non-null here. When the ref targets a GlobalCategory class or
      // subclass, a product-preview identity-image ref is built from the ref's ID instead of
      // returning the category ref.
      if (GlobalCategory.class.isAssignableFrom(ref.getTargetURI().getPdoClass())) {
        // construct  n4://graph/productpreview/{gc}
        return new N4IdentityImageDORef("n4://graph/productpreview/" + ref.getID());
      } else {
        // An IDORef is reduced to its base reference, and any other DORef is returned unchanged.
        return (ref instanceof IDORef) ? ((IDORef)ref).getBaseReference() : ref;
      }
    } else if (obj instanceof GlobalCategory) {
      return new N4IdentityImageDORef("n4://graph/productpreview/" + ((GlobalCategory)obj).getID());
    } else if (obj instanceof DocumentLink) {
      return ((DocumentLink)obj).getLinkTarget();
    } else if (obj instanceof PersistableDataObject) {
      return ((PersistableDataObject)obj).getDOReference(true);
    } else if (obj instanceof String) {
      return new N4IdentityImageDORef((String)obj);
    } else {
      // Fall back to a declared getIdentityImage method returning a PDORef, found by reflection.
      try {
        // The lookup uses getDeclaredMethod on the runtime class only, so a getIdentityImage
        // inherited from a superclass is not found. The method must also return exactly PDORef; a
        // subtype or another return type is ignored.
        Method imgMethod = obj.getClass().getDeclaredMethod("getIdentityImage");
        Class<?> returnType = imgMethod.getReturnType();
        if (PDORef.class == returnType) {
          // The method is invoked without setAccessible. A non-public getIdentityImage makes
          // invoke throw IllegalAccessException, which the catch below turns into the final null.
          return (DORef)(imgMethod.invoke(obj));
        }
      } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
        // -- no-op
      }
    }

    return null;
  }


  /**
   * Performs the same unwrapping as getIdentityImageForObject and then delegates to it. A
   * participant with no contact ref becomes null here and so yields null.
   */
  public static DORef<?> getIdentityImageFromObject(Object obj) {
    // appropriately translate objects to other objects which might have identity images
    if (obj instanceof SearchResultObject) {
      obj = ((SearchResultObject)obj).getDisplayObject();
    } else if (obj instanceof Participant) {
      Participant participant = (Participant)obj;
      obj = participant.getContactRef() != null ? participant.getContactRef().getContactObjRef() : null;
    } else if (obj instanceof ContactRef) {
      obj = ((ContactRef)obj).getContactObjRef();
    }

    return getIdentityImageForObject(obj);
  }


  /**
   * Picks an identity image for a reference. It tries the ref's own display info first, then, for
   * an IDORef, the base display info, and finally falls back to the ref itself. A String becomes
   * an N4IdentityImageDORef, and any other type, including null, gives null.
   */
  public static DORef<?> getIdentityImageFromRef(Object obj) {
    DORef<?> retVal = null;

    if (obj instanceof DORef) {
      DORef<?> ref = (DORef)obj;

      // first choice: display info identity image
      DisplayInfo info = ref.getDisplayInfo();
      if (info != null) {
        retVal = info.getIdentityImage();
      }

      // if the display info didn't work, try the base ref, if it's an IDORef
      if (null == retVal) {
        if (ref instanceof IDORef) {
          info = ((IDORef)ref).getBaseDisplayInfo();
          if (info != null) {
            retVal = info.getIdentityImage();
          }
        }
      }

      if (null == retVal) {
        // if that didn't work,  use the incoming ref
        retVal = ref;
      }
    } else if (obj instanceof String) {
      retVal = new N4IdentityImageDORef((String) obj);
    }

    return retVal;
  }


  /**
   * Extract a translated string representation for a data object.
   *
   * @param obj Object to provide a string representation for.
   * @return String representation for this object. May be {@code null}.
   */
  public static String nameFromDataObject(Object obj) {
    if (null == obj) {
      return null;
    } else if (obj instanceof DataList) {
      DataList<?> dataList = (DataList<?>)obj;
      return nameFromIterator(dataList.iterator(), dataList.size());
    } else if (obj instanceof DataSet) {
      DataSet<?> dataSet = (DataSet<?>)obj;
      return nameFromIterator(dataSet.iterator(), dataSet.size());
    } else if (obj instanceof Collection<?>) {
      Collection<?> collection = (Collection<?>)obj;
      return nameFromIterator(collection.iterator(), collection.size());
    } else if (obj.getClass().isArray()) {
      int length = Array.getLength(obj);
      if (0 == length) {
        return "";
      } else if (1 == length) {
        return nameFromDataObject(Array.get(obj, 0));
      } else {
        String separator = I18N.translate("n4.stdlib.defaultstringrepresentations.collection.separator");
        StringBuilder sb = new StringBuilder();
        // The last element is kept out of the loop so the translated coordinator can join it
        // separately. For example, with three elements A, B and C, head is "A" + separator + "B",
        // headCount is 2 and tail is "C".
        int tail = length - 1;
        for (int ndx = 0; ndx < tail; ++ndx) {
          if (ndx > 0) {
            sb.append(separator);
          }
          sb.append(nameFromDataObject(Array.get(obj, ndx)));
        }
        return I18N.translateWithParams("n4.stdlib.defaultstringrepresentations.collection.coordinator",
                                        I18N.asParameterMap("headCount", tail,
                                                            "head", sb.toString(),
                                                            "tail", nameFromDataObject(Array.get(obj, tail)),
                                                            "separator", separator));
      }
    } else if (obj instanceof DataEnumSet) {
      DataEnumSet<?> enumSet = (DataEnumSet<?>)obj;
      return nameFromIterator(enumSet.iterator(), enumSet.size());
    } else if (obj instanceof AbstractFeatureValue) {
      if (obj instanceof StringFeatureValue) {
        StringFeatureValue strValue = (StringFeatureValue)obj;
        String customName = strValue.getCustomName();
        // A custom name takes precedence over the raw string value.
        return (null == customName ? strValue.getValue() : customName);
      } else if (obj instanceof QuantityFeatureValue) {
        return FormatHelper.formatQuantity(((QuantityFeatureValue)obj).getValue());
      } else if (obj instanceof NumericFeatureValue) {
        Long num = ((NumericFeatureValue)obj).getValue();
        return (num == null ? null : num.toString());
      } else if (obj instanceof BooleanFeatureValue) {
        // Only Boolean.TRUE gives the "true" text; a null value is shown with the "false" text.
        return I18N.translate(Boolean.TRUE.equals(((BooleanFeatureValue)obj).getValue())
                              ? "n4.stdlib.defaultstringrepresentations.boolean.true"
                              : "n4.stdlib.defaultstringrepresentations.boolean.false");
      } else if (obj instanceof MultiStringFeatureValue) {
        String separator = I18N.translate("n4.stdlib.defaultstringrepresentations.collection.separator");
        // Each element is named recursively and the results are joined with the translated
        // collection separator. No coordinator is used for the last element here.
        return ((MultiStringFeatureValue)obj).getValues().stream()
                                             .map(qv -> nameFromDataObject(qv))
                                             .collect(Collectors.joining(separator));
      }
    }
    if (obj instanceof SearchResultObject) {
      return nameFromDisplayObject(((SearchResultObject)obj).getDisplayObject());
    } else if (obj instanceof Participant) {
      // A participant is named by its contact ref. A null contact ref reaches the null check at
      // the top and yields null.
      return nameFromDataObject(((Participant)obj).getContactRef());
    } else if (obj instanceof Reference) {
      Reference ref = (Reference)obj;

      // Empty labels and values are skipped. The order is label, then value, then the referenced
      // object's display name, and finally the key's localized string.
      if (! StringHelper.isEmpty(ref.getLabel())) {
        return ref.getLabel();
      } else if (! StringHelper.isEmpty(ref.getValue())) {
        return ref.getValue();
      } else if (ref.getRef() != null) {
        return nameFromDisplayInfo(ref.getRef().getDisplayInfo());
      } else {
        return ref.getKey().getLocalizedString();
      }
    } else if (obj instanceof PersistableDataObject) {
      // Walks from the runtime class up the hierarchy looking for a declared getName. The walk
      // stops before PersistableDataObject or OrganizationContact, so a getName declared on either
      // of those classes, or above them, is not used.
      for (Class<?> klass = obj.getClass();
        klass != null && PersistableDataObject.class != klass && OrganizationContact.class != klass;
        klass = klass.getSuperclass()) {
        try {
          Method method = klass.getDeclaredMethod("getName");
          Class<?> returnType = method.getReturnType();
          // PUBLIC is 1 and STATIC is 8. Masking with both and requiring 1 accepts only public,
          // non-static methods; for example, modifiers PUBLIC|STATIC give 9 and are rejected.
          if (String.class == returnType && 1 == (method.getModifiers() & (java.lang.reflect.Modifier.PUBLIC | java.lang.reflect.Modifier.STATIC))) {
            method.setAccessible(true);
            // The first accepted getName decides the result. If invoking it fails,
            // objectInvokeMethod yields null and that null is returned directly, without trying
            // the display info.
            return (String) objectInvokeMethod(method, obj);
          }
        } catch (NoSuchMethodException e) {
        }
      }
      // Reached when no class below the stop classes declares a suitable getName. The name then
      // comes from a freshly created display info.
      return nameFromDisplayInfo(((PersistableDataObject) obj).createDisplayInfo());
    } else if (obj instanceof IdentifiableDataObject) {
      // Same reflective search as the PersistableDataObject branch, but it stops only at
      // IdentifiableDataObject itself.
      for (Class<?> klass = obj.getClass();
        klass != null && IdentifiableDataObject.class != klass;
        klass = klass.getSuperclass()) {
        try {
          Method method = klass.getDeclaredMethod("getName");
          Class<?> returnType = method.getReturnType();
          if (String.class == returnType && 1 == (method.getModifiers() & (java.lang.reflect.Modifier.PUBLIC | java.lang.reflect.Modifier.STATIC))) {
            method.setAccessible(true);
            return (String) objectInvokeMethod(method, obj);
          }
        } catch (NoSuchMethodException e) {
        }
      }
      // Fall back to the display info when no public instance getName method is declared.
      return nameFromDisplayInfo(((IdentifiableDataObject)obj).createDisplayInfo());
    } else if (obj instanceof DORef) {
      DisplayInfo displayInfo = ((DORef<?>)obj).getDisplayInfo();
      // For an IDORef, the base display info replaces the ref's own when that is missing or has no
      // name.
      if ((obj instanceof IDORef) && (displayInfo == null || displayInfo.getName() == null)) {
        displayInfo = ((IDORef<?, ?>)obj).getBaseDisplayInfo();
      }
      return nameFromDisplayInfo(displayInfo);
    } else if (obj instanceof DisplayInfo) {
      return nameFromDisplayInfo((DisplayInfo)obj);
    } else if (obj instanceof DisplayObject) {
      return nameFromDisplayObject((DisplayObject)obj);
    } else if (obj instanceof OrganizationContactRef) {
      return nameFromOrganizationName(((OrganizationContactRef)obj).getOrganizationName());
    } else if (obj instanceof ContactRef) {
      ContactRef contactRef = (ContactRef)obj;
      // A contact's personal full name is preferred. When it is null, the name is taken from the
      // contact object ref's display info.
      String name = nameFromName(contactRef.getName());
      if (name != null) {
        return name;
      } else {
        return nameFromDisplayInfo(contactRef.getContactObjRef().getDisplayInfo());
      }
    } else if (obj instanceof OrganizationalEntityRef) {
      OrganizationalEntityRef ref = (OrganizationalEntityRef)obj;
      String orgName = nameFromOrganizationName(ref.getOrganizationName());
      DataList<OrganizationRepresentative> reps = ref.getOrganizationRepresentatives();
      // When a first representative exists and has a name, the result has the form "R (O)", where
      // R is the representative's full name and O is the organization name. Otherwise only the
      // organization name is returned.
      if (reps != null && reps.size() > 0) {
        OrganizationRepresentative rep = reps.get(0);
        String repName = nameFromName(rep != null ? rep.getName() : null);
        if (repName != null) {
          return repName + " (" + orgName + ")";
        }
      }
      return orgName;
    } else if (obj instanceof IndividualEntityRef) {
      return nameFromName(((IndividualEntityRef)obj).getName());
    } else if (obj instanceof N4EnumObject) {
      return ((N4EnumObject)obj).getLocalizedString();
    } else if (obj instanceof N4NamedInstance) {
      return ((N4NamedInstance)obj).getLocalizedString();

    } else if (obj instanceof N4NameFromDataObject) {
      return ((N4NameFromDataObject)obj).getNameOfDataObject();
    } else if (obj instanceof FixedPoint6) {
      // Each of these numeric and date branches gets its format pattern from a translation key and
      // formats with a null second argument. Changing the translated pattern therefore changes the
      // output.
      return NumberFormat.getNumberFormat(I18N.translate("n4.stdlib.defaultstringrepresentations.fp6"), null).format(obj);
    } else if (obj instanceof Money) {
      return NumberFormat.getCurrencyFormat(I18N.translate("n4.stdlib.defaultstringrepresentations.money"), null).format(obj);
    } else if (obj instanceof Quantity<?>) {
      return NumberFormat.getQuantityFormat(I18N.translate("n4.stdlib.defaultstringrepresentations.quantity"), null).format((Quantity<?>)obj);
    } else if (obj instanceof Date) {
      return DateFormat.getDateFormat(I18N.translate("n4.stdlib.defaultstringrepresentations.date"), null).format((Date)obj);
    } else if (obj instanceof java.util.Date || obj instanceof DateTime) {
      return DateFormat.getDateTimeFormat(I18N.translate("n4.stdlib.defaultstringrepresentations.datetime"), null).format(obj);
    } else if (obj instanceof Time) {
      return DateFormat.getTimeFormat(I18N.translate("n4.stdlib.defaultstringrepresentations.time"), null).format((Time)obj);
    } else if (obj instanceof Status) {
      // A status is named by recursing on its type.
      return nameFromDataObject(((Status)obj).getType());
    } else if (obj instanceof AbstractTimeSpan) {
      AbstractTimeSpan ats = (AbstractTimeSpan)obj;
      // getDuration must be non-null, since its value and unit are read when the parenthesized
      // part is built below.
      Quantity<UnitOfTime> quantity = ats.getDuration();

      StringBuilder sb = new StringBuilder();

      // Only a TimeSpan contributes start and end text, each formatted with a fixed pattern that
      // ends in a space; other spans show just the duration.
      if (ats instanceof TimeSpan) {
        DateFormat<DateTime> df = DateFormat.getDateTimeFormat("yyyy-MM-dd HH:mm ", null);
        TimeSpan ts = (TimeSpan)ats;
        DateTime tmp;
        if (null != (tmp = ts.getStart())) {
          sb.append("from ").append(df.format(tmp));
        }
        if (null != (tmp = ts.getEnd())) {
          sb.append("until ").append(df.format(tmp));
        }
      }
      // The duration is formatted with at most two decimals and followed by the short unit symbol.
      // For example, a duration value of 1.5 becomes "(1.5", then the symbol, then ")".
      return sb.append('(').append(NumberFormat.getNumberFormat("#.##", null).format(quantity.getValue())).append(FormatHelper.formatShortUnitSymbol(quantity.getUnit())).append(')').toString();
    } else if (obj instanceof String) {
      return (String)obj;
    } else if (obj instanceof Long) {
      return NumberFormat.getNumberFormat(I18N.translate("n4.stdlib.defaultstringrepresentations.int"), null).format(obj);
    } else if (obj instanceof Double) {
      return NumberFormat.getNumberFormat(I18N.translate("n4.stdlib.defaultstringrepresentations.double"), null).format(obj);
    } else if (obj instanceof Boolean) {
      return I18N.translate("n4.stdlib.defaultstringrepresentations.boolean." + (Boolean.TRUE.equals(obj) ? "true" : "false"));
    } else {
      // Any object that matches none of the branches above gets the translated fallback text
      // instead of null.
      return I18N.translate("n4.stdlib.defaultstringrepresentations.fallback");
    }
  }


  /**
   * Null-safe accessor; a missing display info gives a null name.
   */
  private static String nameFromDisplayInfo(DisplayInfo displayInfo) {
    return (displayInfo != null ? displayInfo.getName() : null);
  }


  private static String nameFromDisplayObject(DisplayObject displayObject) {
    return (displayObject != null ? displayObject.getName() : null);
  }


  /**
   * Precondition: size must equal the number of elements the iterator yields, because next() is
   * called exactly size times. A smaller size would drop trailing elements from the text, and a
   * larger one would make next() run past the end.
   */
  private static String nameFromIterator(Iterator<?> iter, int size) {
    if (0 == size) {
      return "";
    } else if (1 == size) {
      // A single element is returned as its own name, without separator or coordinator text.
      return nameFromDataObject(iter.next());
    } else {
      String separator = I18N.translate("n4.stdlib.defaultstringrepresentations.collection.separator");
      StringBuilder sb = new StringBuilder();
      int tail = size - 1;
      // The loop names the first size-1 elements into head and leaves the last for the
      // coordinator's tail parameter. With two elements, head is just the first name and headCount
      // is 1.
      for (int ndx = 0; ndx < tail; ++ndx) {
        if (ndx > 0) {
          sb.append(separator);
        }
        sb.append(nameFromDataObject(iter.next()));
      }
      return I18N.translateWithParams("n4.stdlib.defaultstringrepresentations.collection.coordinator",
                                      I18N.asParameterMap("headCount", tail,
                                                          "head", sb.toString(),
                                                          "tail", nameFromDataObject(iter.next()),
                                                          "separator", separator));
    }
  }


  /**
   * Utility method to do reflection and return a public, non-static Method if the object
   * supports the indicated method, with (optionally) the expected
   * return type and parameters.
   *
   * @param returnType  May be {@code null}.  If not {@code null}, only {@link java.lang.reflect.Method}s which return a value of this class will return non-{@code null}.
   */
  public static Method objectRespondToMethod(Object obj, String methodName, Object returnType, Class<?>... parameters) {
    if (obj == null) {
      return null;
    }
    for (Class<?> klass = obj.getClass(); klass != null && Object.class != klass; klass = klass.getSuperclass()) {
      try {
        Method m = klass.getDeclaredMethod(methodName, parameters);
        // The modifier mask accepts only public, non-static methods, because PUBLIC is 1 and
        // STATIC is 8. A public static method masks to 9 and is skipped.
        if ((null == returnType || returnType == m.getReturnType()) && (1 == (m.getModifiers() & (java.lang.reflect.Modifier.PUBLIC | java.lang.reflect.Modifier.STATIC)))) {
          // setAccessible lets a public method declared on a non-public class still be invoked by
          // callers.
          m.setAccessible(true);
          return m;
        }
      } catch (NoSuchMethodException e) {
        // no-op
      }
    }

    return null;
  }


  /**
   * Utility method to handle invoking a method and wrapping in try/catch
   */
  public static Object objectInvokeMethod(Method method, Object obj, Object... parameters) {
    try {
      return method.invoke(obj, parameters);
    } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
      return null;
    }
  }


  /**
   * Returns true if str matches either the common name or the registered business name; a null
   * organization name always gives false.
   */
  public static boolean organizationNameIsEqualToString(OrganizationName orgName, String str) {
    return (orgName != null && (StringHelper.equals(orgName.getCommonName(), str) || StringHelper.equals(orgName.getRegisteredBusinessName(), str)));
  }
  
  /**
   * Extract a string representation for a possibly null {@link OrganizationName}
   * 
   * @param orgName
   * @return string representation
   */
  public static String nameFromOrganizationName(OrganizationName orgName) {
    if (null == orgName) {
      return null;
    } else {
      String rbn = orgName.getRegisteredBusinessName();
      if (!StringHelper.isEmpty(rbn)) {
        return rbn;
      }
      String cn = orgName.getCommonName();
      if (!StringHelper.isEmpty(cn)) {
        return cn;
      }
      return null;
    }
  }

  
  /**
   * Extract a string representation for a possibly null {@link Name}
   * @param name
   * @return string representation
   */
  public static String nameFromName(Name name) {
    if (null == name) {
      return null;
    } else {
      return name.getFullName();
    }
  }


  /**
   * Extract a string representation for a possibly null {@link PrintJob}
   * @param printJob
   * @return string representation
   */
  public static String nameFromPrintJob(PrintJob printJob) {
    if (null == printJob) {
      return null;
    } else if (null != printJob.getDocument()) {
      return nameFromDataObject(printJob.getDocument());
    } else if (null != printJob.getEdiData()) {
      EDIFormat ediData = printJob.getEdiData();
      @SuppressWarnings("rawtypes")
      Class<?> ediFormat = ediData.getClass();
      // isAssignableFrom also accepts subclasses, and the first matching branch wins, so the order
      // of these tests matters for any class that extends more than one listed format.
      if (OrderEDIFormat.class.isAssignableFrom(ediFormat)) {
        return I18N.translateWithParams("n4.stdlib.nameOf.printJob.orderEDIFormat",
                                        I18N.asParameterMap("number", ((OrderEDIFormat)ediData).getOrderNumber()));
      } else if (OrderAssemblySlipEDIFormat.class.isAssignableFrom(ediFormat)) {
        return I18N.translateWithParams("n4.stdlib.nameOf.printJob.orderAssemblyEDIFormat",
                                        I18N.asParameterMap("number", ((OrderAssemblySlipEDIFormat)ediData).getOrderNumber()));
      } else if (PaymentDataEDIFormat.class.isAssignableFrom(ediFormat)) {
        return I18N.translateWithParams("n4.stdlib.nameOf.printJob.paymentDataEDIFormat",
                                        I18N.asParameterMap("number", ((PaymentDataEDIFormat)ediData).getPaymentTransactionID()));
      } else if (SalesVoucherEDIFormat.class.isAssignableFrom(ediFormat)) {
        return I18N.translateWithParams("n4.stdlib.nameOf.printJob.salesVoucherEDIFormat",
                                        I18N.asParameterMap("number", ((SalesVoucherEDIFormat)ediData).getObjectID()));
      } else if (RewardEDIFormat.class.isAssignableFrom(ediFormat)) {
        return I18N.translateWithParams("n4.stdlib.nameOf.printJob.rewardEDIFormat",
                                        I18N.asParameterMap("number", ((RewardEDIFormat)ediData).getObjectID()));
      } else if (CouponEDIFormat.class.isAssignableFrom(ediFormat)) {
        return I18N.translateWithParams("n4.stdlib.nameOf.printJob.couponEDIFormat",
                                        I18N.asParameterMap("number", ((CouponEDIFormat)ediData).getObjectID()));
      } else if (LoyaltyProgramEDIFormat.class.isAssignableFrom(ediFormat)) {
        return I18N.translateWithParams("n4.stdlib.nameOf.printJob.loyaltyProgramEDIFormat",
                                        I18N.asParameterMap("number", ((LoyaltyProgramEDIFormat)ediData).getObjectID()));
      }
    }

    return null;
  }


  /**
   * Find the index of the given instance (compared by identity), or -1 if absent.
   */
  public static <T> int findIndexByInstance(T obj, Iterable<T> objs) {
    // Counts positions in iteration order and compares by reference, not equals. An equal but
    // distinct object is not found, and -1 is returned.
    int ndx = 0;
    for (T match : objs) {
      if (match == obj) {
        return ndx;
      }
      ++ndx;
    }
    return -1;
  }
  
  
  /**
   * Maps an object to the data-object reference it stands for, returning null for null or
   * unhandled types. A DORef is returned unchanged.
   */
  public static DORef<?> dataObjectRefFromObject(Object o) {
    if (o instanceof DORef) {
      return (DORef<?>)o;
    }
    
    if (o instanceof SearchResultObject) {
      // Assumes the search result's display object is non-null.
      return ((SearchResultObject)o).getDisplayObject().getReference();
    }
    
    // Tested before DisplayObject, so an object that is both is referenced through
    // getDOReference(false).
    if (o instanceof ReferenceableDataObject) {
      return ((ReferenceableDataObject)o).getDOReference(false);
    }
    
    if (o instanceof DisplayObject) {
      return ((DisplayObject)o).getReference();
    }
    
    if (o instanceof ContactRef) {
      return ((ContactRef)o).getContactObjRef();
    }
    
    if (o instanceof OrganizationContactRef) {
      return ((OrganizationContactRef)o).getContactObjRef();
    }
    
    if (o instanceof Participant) {
      Participant parti = (Participant)o;
      // A participant without a contact ref yields null instead of failing.
      return (parti.getContactRef() != null)
             ? parti.getContactRef().getContactObjRef() 
             : null;
    }
    
    if (o instanceof IndividualEntityRef) {
      return ((IndividualEntityRef)o).getIndividualContact();
    }
    
    if (o instanceof OrganizationalEntityRef) {
      return ((OrganizationalEntityRef)o).getOrganizationContact();
    }
    
    return null;
  }

  
  /**
   * Choose the "Primary ref" (or "main ref") for a specified notification.
   * @param notification
   * @return
   * @see #getSecondaryRef(Notification)
   */
  public static DORef<?> getPrimaryRef(Notification notification) {
    DORef<?> primaryRef = null;
    if (notification != null) {
      switch (notification.getType()) {
        case BUSINESS_OBJECT_ALERT:
        case OBJECT_CHANGE:
        case SCOPE_CHANGE:
        {
          primaryRef = notification.getNotifiedForObject();
          break;
        }
        default:
        {
          primaryRef = notification.getTargetObject();
          break;
        }
      }
    }
    return primaryRef;
  }


  /**
   * Choose the "Secondary ref" for a specified notification.
   * @param notification
   * @return
   * @see #getPrimaryRef(Notification)
   */
  public static DORef<?> getSecondaryRef(Notification notification) {
    DORef<?> secondaryRef = null;
    if (notification != null ) {
      switch (notification.getType()) {
        case BUSINESS_OBJECT_ALERT:
        case OBJECT_CHANGE:
        case SCOPE_CHANGE:
        {
          secondaryRef = notification.getTargetObject();
          break;
        }
        case ACTIVITY:
        case CONVERSATION:
          // no op
          break;
        case RSVP:
          secondaryRef = notification.getRsvpExecution();
          break;
        default:
        {
          secondaryRef = notification.getNotifiedForObject();
          break;
        }
      }
    }
    return secondaryRef;
  }


  /**
   * True only when the notification has a non-empty device identifier and its type is
   * OBJECT_CHANGE or SCOPE_CHANGE. A null notification gives false.
   */
  public static boolean isChangeNotification(Notification notification) {
    boolean isChange = false;
    if (notification != null && !StringHelper.isEmpty(notification.getDeviceIdentifier())) {
      NotificationType type = notification.getType();
      isChange = ((NotificationType.OBJECT_CHANGE == type) ||
                  (NotificationType.SCOPE_CHANGE == type));
    }
    return isChange;
  }

  
  // Unwraps an IDORef to its base reference.
  public static PDORef<Document> toIdentityImageRefHACK(DORef<?> ref) {
    // The cast is unchecked. Whatever ref results, the base of an IDORef or the ref itself, is
    // returned typed as PDORef<Document> with no check of its target type.
    return (PDORef<Document>)((ref instanceof IDORef) ? ((IDORef<?, ?>)ref).getBaseReference() : ref);
  }


  /**
   * Builds a localized "start to end" text from minute-of-day bounds; rule must be non-null. A
   * null bound counts as minute 0. A start of 0 with a non-null end of at least 1440 minutes is
   * shown as all day.
   */
  public static String localizedDescription(TimeConstraintsRule rule ) {
    Long timeOfDayEarliest = rule.getStartMinuteOfDay(),
         timeOfDayLatest = rule.getEndMinuteOfDay();
    long toe = (timeOfDayEarliest == null ? 0 : timeOfDayEarliest), tol = (timeOfDayLatest == null ? 0 : timeOfDayLatest);
    // The check uses the raw end value, which must be non-null. A rule with a null end and a null
    // start therefore does not count as all day and is shown as 0:00 to 0:00.
    if (0 == toe && timeOfDayLatest != null && 24 * 60 <= tol) {
      return I18N.translate("n4.stdlib.defaultstringrepresentations.timespan.allDay");
    } else {
      long toeh, toem;
      long tolh, tolm;

      toeh = toe / 60;
      toem = toe % 60;

      // Bring end minutes past one day back into a single day.
      while (tol > 24 * 60) {
        tol -= 24 * 60;
      }

      tolh = tol / 60;
      tolm = tol % 60;


      // Hours are passed unpadded and minutes left-padded to two digits. For example, start 510
      // and end 1050 give startHH 8, startMM "30", endHH 17 and endMM "30".
      return I18N.translateWithParams("n4.stdlib.defaultstringrepresentations.timespan.startend.new",
                                      I18N.asParameterMap("startHH", toeh ,
                                                          "startMM", StringHelper.padLeft(Long.toString(toem), 2, '0'),
                                                          "endHH", tolh ,
                                                          "endMM", StringHelper.padLeft(Long.toString(tolm), 2, '0')));
    }
  }

  
  /**
   * Returns first unless it is null; when both are null the result is null.
   */
  public static Object firstOrSecond(Object first, Object second) {
    return (first == null) ? second : first;
  }
}
