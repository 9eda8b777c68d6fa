/*
 * Static helpers that turn framework data (references, feature values, entity refs, dates, money,
 * quantities, addresses and product identifiers) into localized display strings for UI templates.
 * Most methods get a name through N4CoreHelper.nameFromDataObject or a DisplayInfo, then build
 * text from I18N keys whose parameters come from I18N.asParameterMap. joinedStringFor is the
 * shared list joiner; the deprecated stringFromObjects overloads and multi-string feature
 * formatting delegate to it. Shared state is two lazily filled separator caches, plus the unknown
 * customer and supplier references kept in N4Environment cached global data. isRealCustomer and
 * isRealSupplier read those references; the public initUnknownCustomerAndSupplier can seed them,
 * and otherwise the first lookup starts an asynchronous fetch.
 */
package com.n4.framework.ui.templates;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.BooleanFeatureValue;
import com.n4.framework.graph.features.ComplexFeatureValue;
import com.n4.framework.graph.features.MultiStringFeatureValue;
import com.n4.framework.graph.features.NumericFeatureValue;
import com.n4.framework.graph.features.QuantityFeatureValue;
import com.n4.framework.graph.features.StringFeatureValue;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.common.HasIdentityImages;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContactDisplayInfo;
import com.n4.framework.metacompany.contacts.ProfessionalIdentityDisplayInfo;
import com.n4.framework.metacompany.contacts.display.ProfessionalIdentityForDisplayInfo;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.orders.OrderOriginType;
import com.n4.framework.metacompany.promotion.CouponPromotion;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion;
import com.n4.framework.metacompany.promotion.Offer;
import com.n4.framework.metacompany.promotion.RewardPromotion;
import com.n4.framework.metacompany.resources.ProductIdentifier;
import com.n4.framework.metacompany.resources.ProductIdentifierType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceFeature;
import com.n4.framework.metacompany.resources.ResourceFeatureDisplayInfo;
import com.n4.framework.metacompany.resources.ResourceFeatureType;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.ServiceLocationAndArea;
import com.n4.framework.metacompany.resources.ServiceLocationAndAreas;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.OrganizationRepresentative;
import com.n4.framework.model.common.OrganizationalEntityRef;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.util.UnknownCustomerSupplierSupport;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Collector;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

public class N4TemplateConversionHelper
{

  /**
   * Keys into N4Environment cached global data for the placeholder customer and supplier
   * references. The isReal checks, getNameFromEntityRef and both init methods all use these same
   * two keys.
   */
  private static final String KEY_UNKNOWN_CUSTOMER = "#unknown_customer_ref";
  private static final String KEY_UNKNOWN_SUPPLIER = "#unknown_supplier_ref";

  /**
   * Both caches start null and are filled on first use, so each translation lookup is done once
   * and then reused.
   */
  private static String m_separator = null;
  private static String m_separatorChar = null;
  /**
   * Translates the separator character on the first call only and returns the cached value after
   * that.
   */
  private static String separatorChar() {
    if (m_separatorChar == null) {
      m_separatorChar = I18N.translate("n4.ui.TemplateConversationHelper.separator");
    }
    return m_separatorChar;
  }
  /**
   * Pads the cached character with a space on each side; a translated "|" becomes " | ".
   */
  public static String separator() {
    if (m_separator == null) {
      // Cached as a full string.
      m_separator = " " + separatorChar() + " ";
    }
    return m_separator;
  }

  /**
   * Append text with separator() in between
   */
  public final static void appendWithSeparator(StringBuilder sb, String value) {
    // Null or empty values are skipped, so separators never double up. A separator is written only
    // when the builder already holds text, including text added by other means. For example, sb
    // "A" plus value "B" gives "A", the separator, then "B".
    if (!StringHelper.isEmpty(value)) {
      if (sb.length() > 0) {
        sb.append(separator());
      }

      sb.append(value);
    }
  }

  /**
   * Follows the same rules as appendWithSeparator but uses a fixed ", " instead of the translated
   * separator, so "Red" then "Large" gives "Red, Large".
   */
  public final static void appendJoinWithSpace(StringBuilder sb, String value) {
    if (!StringHelper.isEmpty(value)) {
      if (sb.length() > 0) {
        sb.append(", ");
      }

      sb.append(value);
    }
  }

  /**
   * Follows the same rules with a bare comma and no space; the variant feature joiners below use
   * it.
   */
  public final static void appendJoin(StringBuilder sb, String value) {
    if (!StringHelper.isEmpty(value)) {
      if (sb.length() > 0) {
        sb.append(',');
      }

      sb.append(value);
    }
  }

  /**
   * Uses the translated default separator, with no summary format and no item limit.
   */
  public static <T> String joinedStringFor(Iterator<T> values) {
    return joinedStringFor(values, null, null);
  }

  /**
   * Passing maxCount 0 means unlimited, so every item is written and no ellipsis is ever appended.
   */
  public static <T> String joinedStringFor(Iterator<T> values, String separator, String summaryFormat) {
    return joinedStringFor(values, separator, summaryFormat, 0, false);
  }

  /**
   * Create a String from an iterator of objects  ideally items are of type DORef.
   * i.e. "My First Item, My Second Item".
   */
  public static <T> String joinedStringFor(Iterator<T> values, String separator, String summaryFormat, int maxCount, boolean useUnlimitedList) {
    // An empty iterator returns "" before any translation lookup.
    if (!values.hasNext()) {
      return "";
    }

    // Zero or negative limits are treated as no limit.
    if(maxCount <= 0) {
      maxCount = Integer.MAX_VALUE;
    }
    if (separator == null) {
      separator = I18N.translate("n4.ui.templates.content.join.defaultSeparator");
    }

    StringJoiner joiner = new StringJoiner(separator);
    // The loop always holds one label back in lastLabel and writes at most maxCount - 1 items. The
    // held label can then be used as the summary tail or appended plainly. For A,B,C,D with
    // maxCount 3: A and B are written (writtenItems 2), lastLabel is C, and D is still unread.
    String lastLabel = N4CoreHelper.nameFromDataObject(values.next());
    int writtenItems = 0;
    while (values.hasNext() && writtenItems < maxCount - 1) {
      joiner.add(lastLabel);
      writtenItems++;
      lastLabel = N4CoreHelper.nameFromDataObject(values.next());
    }
    // The summary format is a translation key, used only when at least one item comes before the
    // last and every item was consumed. For A,B,C with no limit: head is "A", separator, "B";
    // headCount is 2 and tail is "C". A single item, or a list cut short by maxCount, falls
    // through to plain joining.
    if (summaryFormat != null && writtenItems != 0 && !values.hasNext()) {
      String head = joiner.toString();
      Map<String, Object> params = I18N.asParameterMap(
        "headCount", writtenItems,
        "head", head,
        "tail", lastLabel,
        "separator", separator
      );
      return I18N.translateWithParams(summaryFormat, params);
    }

    // Append last label
    joiner.add(lastLabel);

    StringBuilder sb = new StringBuilder(joiner.length() + 10);
    sb.append(joiner.toString());

    // When items remain past the limit, useUnlimitedList only decides whether they are drained and
    // the ellipsis appended. In the A,B,C,D example with maxCount 3 the result is A, B and C
    // followed by the ellipsis, and the caller's iterator is left exhausted.
    if(!useUnlimitedList && values.hasNext()) {
      while (values.hasNext()) {
        values.next();
      }

      sb.append(I18N.translate("n4.ui.templates.content.join.ellipsis"));
    }

    return sb.toString();
  }

  /**
   * Create a String from a list of objects  ideally items are of type DORef.
   * i.e. "My First Item, My Second Item"
   */
  @Deprecated
  public static String stringFromObjects(List<?> data, String separator) {
    // Delegates with no summary format and no item limit; the other deprecated overloads do the
    // same with each collection's iterator.
    return joinedStringFor(data.iterator(), separator, null);
  }

  /**
   * Create a String from a list of objects  ideally items are of type DORef.
   * i.e. "My First Item, My Second Item"
   */
  @Deprecated
  public static String stringFromObjects(List<?> data) {
    return joinedStringFor(data.iterator());
  }

  /**
   * Create a String from a DataEnumSet of objects  ideally items are of type DORef.
   * i.e. "My First Item, My Second Item"
   */
  @Deprecated
  public static String stringFromObjects(DataEnumSet<?> data) {
    return joinedStringFor(data.iterator());
  }

  /**
   * Create a String from a DataEnumSet of objects  ideally items are of type DORef.
   * i.e. "My First Item, My Second Item"
   */
  @Deprecated
  public static String stringFromObjects(DataEnumSet<?> data, String separator) {
    return joinedStringFor(data.iterator(), separator, null);
  }

  /**
   * Create a String from a DataList of objects  ideally items are of type DORef.
   */
  @Deprecated
  public static String stringFromObjects(DataList<?> data) {
    return joinedStringFor(data.iterator());
  }

  /**
   * Create a String from a DataList of objects  ideally items are of type DORef.
   */
  @Deprecated
  public static String stringFromObjects(DataList<?> data, String separator) {
    return joinedStringFor(data.iterator(), separator, null);
  }

  /**
   * Create a String from a DataSet of objects  ideally items are of type DORef.
   * i.e. "My First Item, My Second Item"
   */
  @Deprecated
  public static String stringFromObjects(DataSet<?> data) {
    return joinedStringFor(data.iterator());
  }

  /**
   * Create a String from a DataSet of objects  ideally items are of type DORef.
   * i.e. "My First Item, My Second Item"
   */
  @Deprecated
  public static String stringFromObjects(DataSet<?> data, String separator) {
    return joinedStringFor(data.iterator(), separator, null);
  }

  /**
   * return the object name from a dereferenced DORef, or the value of uninitializedValue if it has none.
   */
  public static String stringFromReference(DORef<?> ref, Supplier<String> uninitializedValue) {
    // A null ref, missing display info or missing name all fall back to the supplier, which is
    // called only in that case. A null supplier makes the result null.
    DisplayInfo dp = ref != null ? ref.getDisplayInfo() : null;
    String name = dp != null ? dp.getName() : null;
    return name != null ? name : uninitializedValue != null ? uninitializedValue.get() : null;
  }

  /**
   * return  a String from an AbstractFeatureValue.
   */
  public static String stringFromFeatureValue(AbstractFeatureValue featureValue) {
    // Dispatches on the runtime class. A null featureValue fails every instanceof test and yields
    // "<unknown type>", while a ComplexFeatureValue yields null.
    String result;
    if (featureValue instanceof StringFeatureValue) {
      StringFeatureValue stringFeatureValue = (StringFeatureValue) featureValue;
      String customName = stringFeatureValue.getCustomName();
      // A custom name takes precedence over the raw string value.
      result = customName != null ? customName : stringFeatureValue.getValue();
    } else if (featureValue instanceof QuantityFeatureValue) {
      QuantityFeatureValue quantityFeatureValue = (QuantityFeatureValue) featureValue;
      result = FormatHelper.formatQuantity(quantityFeatureValue.getValue());
    } else if (featureValue instanceof NumericFeatureValue) {
      NumericFeatureValue numericFeatureValue = (NumericFeatureValue) featureValue;
      Long value = numericFeatureValue.getValue();
      result = value != null ? value.toString() : null;
    } else if (featureValue instanceof BooleanFeatureValue) {
      BooleanFeatureValue booleanFeatureValue = (BooleanFeatureValue) featureValue;
      // Boolean.TRUE.equals treats a null value as false, so it renders the translated false text.
      Boolean isTrue = Boolean.TRUE.equals(booleanFeatureValue.getValue());
      return I18N.translate(isTrue ? "n4.stdlib.defaultstringrepresentations.boolean.true" : "n4.stdlib.defaultstringrepresentations.boolean.false");
    } else if (featureValue instanceof MultiStringFeatureValue) {
      MultiStringFeatureValue multiStringFeatureValue = (MultiStringFeatureValue) featureValue;
      // Values are joined with the default separator and no limit; an empty list gives "".
      return joinedStringFor(multiStringFeatureValue.getValues().iterator());
    } else if (featureValue instanceof ComplexFeatureValue) {
      result = null;
    } else {
      result = "<unknown type>";
    }

    return result;
  }

  public static String nameFromResourceFeature(ResourceFeature rf) {
    // Resolves the display name of the referenced feature definition; rf must not be null.
    return N4CoreHelper.nameFromDataObject(rf.getFeature());
  }

  public static String valueFromResourceFeature(ResourceFeature rf) {
    // Resolves the value text through stringFromFeatureValue, so the same type rules and null
    // results apply.
    return N4TemplateConversionHelper.stringFromFeatureValue(rf.getFeatureValue());
  }

  /**
   * Joins all variant defining features for this resource, using a comma to join two features.
   *
   * @param features the features to use
   * @return a string of the variant defining features
   */
  public static String stringFromVariantDefiningFeatures(DataSet<ResourceFeature> features)
  {
    // Only variant-defining features are included. Their values are comma-joined through
    // appendJoin, which drops null or empty values. The method returns null rather than "" when
    // nothing was written.
    StringBuilder sb = new StringBuilder(40);

    for (ResourceFeature rf : features) {
      if (rf.getType() != ResourceFeatureType.VARIANT_DEFINING_PRODUCT_FEATURE) {
        continue;
      }

      String s = valueFromResourceFeature(rf);
      appendJoin(sb, s);
    }

    return sb.length() > 0 ? sb.toString() : null;
  }

  /**
   * Joins the feature values of the given display infos, using a comma to join two values.
   */
  public static String stringFromVariantDefiningFeatureDisplayInfo(DataList<ResourceFeatureDisplayInfo> features)
  {
    // Unlike stringFromVariantDefiningFeatures, no type filter is applied: every display info's
    // value is included.
    StringBuilder sb = new StringBuilder(40);
    for (ResourceFeatureDisplayInfo rf : features) {
      String label = stringFromFeatureValue(rf.getFeatureValue());
      appendJoin(sb, label);
    }

    return sb.length() > 0 ? sb.toString() : null;
  }

  /**
   * @param resource
   * @return a string of the features of a resource that are not variant defining
   */
  public static String stringFromResourceFeatures(Resource resource, String separator)
  {
    // Variant-defining features are excluded. A feature with a value renders through the
    // translated feature pattern with its name and value. A valueless feature whose definition has
    // a name renders as that name alone; other valueless features are dropped. Results are joined
    // with the given separator, and no qualifying features gives "".
    return resource.getFeatures().stream()

      .filter(feature -> {
        if (ResourceFeatureType.VARIANT_DEFINING_PRODUCT_FEATURE == feature.getType()) {
          return false;
        }

        // A feature with a value is always shown
        if (feature.getFeatureValue() != null) {
          return true;
        }

        // Without a value, fall back to its type provided name
        DORef featureRef = feature.getFeature();
        DisplayInfo displayInfo = featureRef != null ? featureRef.getDisplayInfo() : null;
        return displayInfo != null && displayInfo.getName() != null;
      })

      .map(feature -> {
        DORef featureRef = feature.getFeature();
        DisplayInfo displayInfo = featureRef != null ? featureRef.getDisplayInfo() : null;
        // The filter above ensures the mapped key is never null: either a value exists and the key
        // is replaced by the pattern, or the name was checked to be non-null.
        String key = displayInfo != null ? displayInfo.getName() : null;

        if (feature.getFeatureValue() != null) {
          // A missing name is passed as "" so the pattern still renders with the value alone.
          key = I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.fromResourceFeatures.feature", I18N.asParameterMap(
            "name", key == null ? "" : key,
            "value", valueFromResourceFeature(feature)
          ));
        }

        return key;
      })
      .collect(Collectors.joining(separator));
  }

  /**
   * @param resource
   * @return a list of strings for each of the variant defining features
   */
  public static List<String> variantDefiningFeaturesFromResource(Resource resource){
    // Returns one entry per variant-defining feature, in iteration order. A null value text
    // becomes the literal "error", so the list size always equals the number of variant-defining
    // features.
    List<String> result = new ArrayList<String>();
    for(ResourceFeature rf : resource.getFeatures()){
      if (rf.getType() != ResourceFeatureType.VARIANT_DEFINING_PRODUCT_FEATURE) {
        continue;
      }

      String s = valueFromResourceFeature(rf);
      if(s!=null){
        result.add(s);
      }
      else {
        result.add("error");
      }
    }

    return result;
  }

  /*
   * Creates a string that shows the service location and, if named, its area.
   */
  public static String stringFromServiceLocationAndArea(PDORef<ServiceLocation> serviceLocationRef, IDORef<ServiceLocation, ServiceArea> serviceAreaRef)
  {
    // Both names are resolved up front, but the location name is required: an empty location
    // returns null even if an area is named.
    String serviceLocationName = N4CoreHelper.nameFromDataObject(serviceLocationRef);
    String serviceAreaName = N4CoreHelper.nameFromDataObject(serviceAreaRef);

    if (StringHelper.isEmpty(serviceLocationName)) {
      return null;
    }
    // A named area uses the translated location-and-area pattern; otherwise the plain location
    // name is returned.
    if (!StringHelper.isEmpty(serviceAreaName)) {
      Map<String, Object> params = I18N.asParameterMap(
          "location", serviceLocationName,
          "area", serviceAreaName
          );
      return I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.servicelocation.locationAndArea", params);
    } else {
      return serviceLocationName;
    }
  }

  public static String stringFromServiceLocationAndArea(ServiceLocationAndArea serviceLocationAndArea) {
    // A null wrapper returns null; otherwise this delegates to the two-reference overload.
    if(serviceLocationAndArea == null){
      return null;
    }

    return N4TemplateConversionHelper.stringFromServiceLocationAndArea(serviceLocationAndArea.getLocation(), serviceLocationAndArea.getArea());
  }

  public static String stringFromServiceLocationAndAreas(ServiceLocationAndAreas location) {
    if (location == null){
      return null;
    }

    // All area names are joined with ", " and passed as the single "area" parameter of the same
    // pattern used for one area. An empty area list gives "" and so returns just the location
    // name.
    String serviceLocationName = N4CoreHelper.nameFromDataObject(location.getLocation());
    String serviceAreaNames = location.getAreas().stream()
      .map(areaRef -> N4CoreHelper.nameFromDataObject(areaRef))
      .collect(Collectors.joining(", "));

    if (StringHelper.isEmpty(serviceLocationName)) {
      return null;
    }
    if (!StringHelper.isEmpty(serviceAreaNames)) {
      Map<String, Object> params = I18N.asParameterMap(
        "location", serviceLocationName,
        "area", serviceAreaNames
      );
      return I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.servicelocation.locationAndArea", params);
    } else {
      return serviceLocationName;
    }
  }

  /**
   * Puts the resource name first, then the line item names joined with ", ", with the translated
   * separator between the two parts. Line items without display info are skipped. For resource
   * "Room 1" with items "Breakfast" and "Parking" the result is "Room 1", separator, "Breakfast,
   * Parking". lineItems must not be null.
   */
  public static String reservationServiceName(final PDORef<? extends Resource> resourceRef, final Iterable<PDORef<LineItem>> lineItems) {
    StringBuilder sb = new StringBuilder(80);

    if (resourceRef != null && resourceRef.getDisplayInfo() != null) {
      sb.append(resourceRef.getDisplayInfo().getName());
    }

    String names = StreamSupport.stream(lineItems.spliterator(), false)
      .filter(lineItemRef -> lineItemRef.getDisplayInfo() != null)
      .map(lineItemRef -> lineItemRef.getDisplayInfo().getName())
      .collect(Collectors.joining(", "));

    if (!names.isEmpty()) {
      if (sb.length() > 0) {
        sb.append(separator());
      }

      sb.append(names);
    }

    return sb.toString();
  }

  /**
   * @return true if the dates are in the same era, year and day of year
   */
  public static boolean isSameDay(DateTime a, DateTime b) {
    // Compares calendar fields, so different times on the same calendar day match. Both arguments
    // must be non-null because toCalendar is called on each.
    Calendar aCal = a.toCalendar();
    Calendar bCal = b.toCalendar();

    return aCal.get(Calendar.ERA) == bCal.get(Calendar.ERA) &&
      aCal.get(Calendar.YEAR) == bCal.get(Calendar.YEAR) &&
      aCal.get(Calendar.DAY_OF_YEAR) == bCal.get(Calendar.DAY_OF_YEAR);
  }

  /**
   * The returned name always comes from nameFromDataObject(entityRef); the consumers only receive
   * extra data. For an individual, the first professional identity is copied into a new
   * ProfessionalIdentityDisplayInfo. For an organization, the first representative's display info
   * is passed as is. The image is then taken from the individual or organization contact
   * reference.
   */
  public static String getEntityRefName(EntityRef entityRef,
    Consumer<PDORef<Document>> consumeImageFromIdentity,
    Consumer<ProfessionalIdentityDisplayInfo> consumeIdentity) {

    DORef ref = null;
    if (entityRef instanceof IndividualEntityRef) {
      IndividualEntityRef iE = (IndividualEntityRef) entityRef;
      ref = iE.getIndividualContact();
      if (consumeIdentity != null && ref != null) {
        // The cast requires this contact's display info to be an IndividualContactDisplayInfo; any
        // other type throws ClassCastException.
        IndividualContactDisplayInfo displayInfo = (IndividualContactDisplayInfo) ref.getDisplayInfo();
        if (displayInfo != null && displayInfo.getProfessionalIdentities().size() > 0) {
          ProfessionalIdentityDisplayInfo identity = new ProfessionalIdentityDisplayInfo();
          ProfessionalIdentityForDisplayInfo pi = displayInfo.getProfessionalIdentities().get(0);
          identity.setAddress(pi.getAddress());
          identity.setDepartment(pi.getDepartment());
          identity.setIsActive(pi.getIsActive());
          identity.setJobTitle(pi.getJobTitle());
          identity.setOrganizationName(pi.getOrganizationName());
          consumeIdentity.accept(identity);
        }
      }
    } else if (entityRef instanceof OrganizationalEntityRef) {
      OrganizationalEntityRef oE = (OrganizationalEntityRef) entityRef;
      if (oE.getOrganizationRepresentatives().size() > 0) {
        IDORef ref2 = oE.getOrganizationRepresentatives().get(0).getRepresentative();
        if (ref2 != null) {
          DisplayInfo bdi = ref2.getBaseDisplayInfo();
          ProfessionalIdentityDisplayInfo displayInfo = (ProfessionalIdentityDisplayInfo) ref2.getDisplayInfo();
          // The representative identity is reported only when both its base and specific display
          // infos exist and a consumer was given.
          if (displayInfo != null && bdi != null && consumeIdentity != null) {
            consumeIdentity.accept(displayInfo);
          }
        }
      }
      // For organizations this runs after the representative step, so the reported image comes
      // from the organization contact, not the representative.
      ref = oE.getOrganizationContact();
    }
    // Null or other EntityRef subtypes leave ref null, so the image consumer is not called.
    if (ref != null && consumeImageFromIdentity != null) {
      consumeImageFromIdentity.accept(N4CoreHelper.toIdentityImageRefHACK(N4CoreHelper.getIdentityImageFromObject(ref)));
    }
    return N4CoreHelper.nameFromDataObject(entityRef);
  }

  public static String getEntityRefName(EntityRef entityRef, Consumer<PDORef<Document>> consume) {
    // Reports only the image; no identity lookup is done.
    return getEntityRefName(entityRef, consume, null);
  }

  public static String getEntityRefName(EntityRef entityRef) {
    // Skips every consumer-related lookup and returns only the name.
    return N4CoreHelper.nameFromDataObject(entityRef);
  }

  public static String getNameFromEntityRef(EntityRef er, boolean replaceUnknownNameWithNull,
    boolean appendRepresentative) {

    // isRealCustomer returns true while the unknown customer reference is not yet cached, so early
    // calls take this branch for any individual or organization.
    if (N4TemplateConversionHelper.isRealCustomer(er)) {
      if (er instanceof IndividualEntityRef) {
        return getEntityRefName(er);
      }
      else if (er instanceof OrganizationalEntityRef) {
        OrganizationalEntityRef oE = (OrganizationalEntityRef) er;
        DataList<OrganizationRepresentative> representatives = oE.getOrganizationRepresentatives();
        // Organizations use their organization name. With appendRepresentative and at least one
        // representative, organization "Org" with first representative "Rep" becomes "Org (Rep)".
        String name = N4CoreHelper.nameFromOrganizationName(oE.getOrganizationName());
        if (appendRepresentative && representatives != null && representatives.size() > 0) {
          name += " (" + N4CoreHelper.nameFromName(representatives.get(0).getName()) + ")";
        }
        return name;
      }
      else {
        return getEntityRefName(er);
      }
    }
    else {
      String name = N4CoreHelper.nameFromDataObject(er);
      if (replaceUnknownNameWithNull) {
        // The match is by display name against the cached unknown customer; if that cache is still
        // empty the name is returned unchanged.
        PDORef unknownName = (PDORef) N4Environment.getCachedGlobalData(KEY_UNKNOWN_CUSTOMER);
        if ((unknownName != null) && StringHelper.equals(name, N4CoreHelper.nameFromDataObject(unknownName))) {
          return null;
        }
      }

      return name;
    }
  }

  /**
   * Prints the date range using date short format
   *
   * @return <code>String</code> representation of the date range
   */
  public static String toShortDateTimeRange(DateTime fromDateTime, DateTime toDateTime) {
    // Picks one of three patterns. With no end, only fromDate and fromTime are set. On the same
    // day toTime is added, and on another day toTime and toDate are both added. The translation
    // decides which parameters appear.
    String key;
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("fromDate", FormatHelper.formatShortDateTimeNoTime(fromDateTime));
    params.put("fromTime", FormatHelper.formatShortDateTimeNoDate(fromDateTime));
    if (toDateTime != null) {
      params.put("toTime", FormatHelper.formatShortDateTimeNoDate(toDateTime));
      // With a non-null end, isSameDay calls toCalendar on both values, so fromDateTime must then
      // be non-null.
      if (isSameDay(fromDateTime, toDateTime)) {
        key = "n4.ui.templates.templatevalues.ui.templates.fromToDateTime.sameDay";
      }
      else {
        params.put("toDate", FormatHelper.formatShortDateTimeNoTime(toDateTime));
        key = "n4.ui.templates.templatevalues.ui.templates.fromToDateTime.otherDay";
      }
    }
    else {
      key = "n4.ui.templates.templatevalues.ui.templates.fromToDateTime.noToDate";
    }

    return I18N.translateWithParams(key, params);
  }

  /**
   * Returns the <code>String</code> representation of a date time.
   * For today, yesterday and tomorrow the time is shown with the relative day,
   * otherwise only the date in short format.
   *
   * @return <code>String</code> representation of the date time
   */
  public static String toSmartShort(DateTime dateTime) {
    // Checks today, then yesterday, then tomorrow, by moving one Calendar in place. Dates in that
    // window render a relative pattern with only the time; any other date renders only the short
    // date.
    Calendar cal = dateTime.toCalendar();
    Calendar now = new DateTime().toCalendar();

    String key = null;
    if (cal.get(Calendar.ERA) == now.get(Calendar.ERA) &&
      cal.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
      cal.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
      key = "n4.ui.templates.templatevalues.ui.templates.smartShort.today";
    }
    else {
      // now becomes yesterday; Calendar.add rolls over year boundaries, so on January 1 this is
      // December 31 of the previous year and the YEAR field still matches.
      now.add(Calendar.DATE, -1);
      if (cal.get(Calendar.ERA) == now.get(Calendar.ERA) &&
        cal.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
        cal.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
        key = "n4.ui.templates.templatevalues.ui.templates.smartShort.yesterday";
      }
      else {
        // Adding 2 is relative to the already shifted yesterday, which gives tomorrow.
        now.add(Calendar.DATE, 2);
        if (cal.get(Calendar.ERA) == now.get(Calendar.ERA) &&
          cal.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
          cal.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
          key = "n4.ui.templates.templatevalues.ui.templates.smartShort.tomorrow";
        }
      }
    }

    if (key != null) {
      Map<String, Object> params = I18N.asParameterMap(
        "time", FormatHelper.formatShortDateTimeNoDate(dateTime));
      return I18N.translateWithParams(key, params);
    }

    return FormatHelper.formatShortDateTimeNoTime(dateTime);
  }

  public static String orderOriginType2IconID(OrderOriginType outputOptionType) {
    String iconID;
    // Maps each listed origin type to an icon id, and any other value to null; a null type makes
    // the enum switch throw NullPointerException.
    switch (outputOptionType) {
      case EMAIL:
        iconID = "email";
        break;
      case ENFORE_ONLINE_PRESENCE:
        iconID = "onlinesites";
        break;
      case FAX:
        iconID = "fax";
        break;
      case LETTER:
        iconID = "letter";
        break;
      case PHONE:
        iconID = "phone";
        break;
      case WALK_IN:
        iconID = "walkin";
        break;
      default:
        iconID = null;
        break;
    }

    return iconID;
  }

  /**
   * Returns a collector joining with the default separator used by joinedStringFor.
   */
  public static Collector<CharSequence, ?, String> getJoiningCollector() {
    // Uses the same default separator key as joinedStringFor and translates it on each call.
    return Collectors.joining(I18N.translate("n4.ui.templates.content.join.defaultSeparator"));
  }

  public static String money2string(Money money) {
    if (money == null) {
      // A null amount renders as a translated placeholder instead of failing inside FormatHelper.
      return I18N.translate("n4.stdlib.defaultstringrepresentations.nullMoney");
    }
    return FormatHelper.formatMoney(money);
  }

  public static Money zeroMoney() {
    // Builds a zero amount in the environment's accounting currency.
    return new Money(FixedPoint6.fromInt(0), N4Environment.getAccountingCurrency());
  }

  public static String quantity2string(Quantity<?> quantity) {
    if (quantity == null) {
      return I18N.translate("n4.stdlib.defaultstringrepresentations.nullQuantity");
    }
    return FormatHelper.formatQuantity(quantity);
  }

  /**
   * City and country together use a translated pattern with the localized country name. A city
   * alone is returned as is. Any other case, including a country without a city, falls back to the
   * full address. address must not be null.
   */
  public static String address2string(Address address) {
    String city = address.getCity();
    Country country = address.getCountry();

    if (city != null && country != null) {
      return I18N.translateWithParams("n4.ui.templates.content.address.cityAndCountry", I18N.asParameterMap(
          "city", city,
          "country", country.getLocalizedString()
          ));
    }

    if (city != null) {
      return city;
    }

    return address.getFullAddress();
  }

  public static String formatPricePerUnit(Money pricePerUnit, Quantity<?> unit) {
    // compareTo ignores scale, so 1.000000 pieces counts as exactly one and only the price is
    // shown. Two pieces, or one unit of any other kind, uses the price-per-unit pattern. unit must
    // not be null.
    if (unit.getUnit() == UnitOfQuantity.PIECES && unit.getValue().toBigDecimal().compareTo(BigDecimal.ONE) == 0) {
      return money2string(pricePerUnit);
    }
    return I18N.translateWithParams("n4.ui.templates.helpers.pricePerUnit.format", I18N.asParameterMap(
        "price", money2string(pricePerUnit),
        "unit", quantity2string(unit)
        ));
  }

  public static PDORef<Document> getIdentitiyImage(HasIdentityImages resource) {

    // Returns the first identity image, or null when the list is null or empty.
    final DataList<PDORef<Document>> images = resource.getIdentityImages();

    if (images != null && images.size() > 0) {
      return images.get(0);
    }
    return null;
  }
  public static PDORef<Document> getIdentitiyImage(PDORef<?> ref){
    if(ref != null ){
      // Takes the identity image from the reference's display info; a null reference or missing
      // display info gives null.
      DisplayInfo di =  ref.getDisplayInfo();
      if(di!=null){
        return N4CoreHelper.toIdentityImageRefHACK(di.getIdentityImage());
      }
    }
    return null;
  }

  public static boolean isRealCustomer(EntityRef debitor) {
    // Dispatches on the subtype's contact reference; null or other EntityRef types are not real
    // customers.
    if (debitor instanceof IndividualEntityRef) {
      return isRealCustomer(((IndividualEntityRef) debitor).getIndividualContact());
    }
    else if (debitor instanceof OrganizationalEntityRef) {
      return isRealCustomer(((OrganizationalEntityRef) debitor).getOrganizationContact());
    }
    else {
      return false;
    }
  }

  public static boolean isRealCustomer(PDORef<? extends ContactBase> debitor) {
    if (debitor == null) {
      return false;
    }

    // While the unknown customer is not cached, this starts the asynchronous fetch and answers
    // true for this call. Only later calls, after the fetch has stored a reference, compare with
    // looseEquals.
    PDORef unknownCustomer = (PDORef) N4Environment.getCachedGlobalData(KEY_UNKNOWN_CUSTOMER);
    if (unknownCustomer == null) {
      initUnknownCustomerAndSupplier(); // will initialize the values for the future calls
      return true;
    }
    else {
      return !(unknownCustomer.looseEquals(debitor));
    }
  }

  public static boolean isRealSupplier(EntityRef creditor) {
    // Follows the same dispatch as isRealCustomer, but checks against the cached unknown supplier.
    if (creditor instanceof IndividualEntityRef) {
      return isRealSupplier(((IndividualEntityRef) creditor).getIndividualContact());
    }
    else if (creditor instanceof OrganizationalEntityRef) {
      return isRealSupplier(((OrganizationalEntityRef) creditor).getOrganizationContact());
    }
    else {
      return false;
    }
  }

  public static boolean isRealSupplier(PDORef<? extends ContactBase> creditor) {
    if (creditor == null) {
      return false;
    }

    // Follows the same lazy rule as for customers: an empty cache starts a fetch of both
    // references and this call answers true.
    PDORef unknownSupplier = (PDORef) N4Environment.getCachedGlobalData(KEY_UNKNOWN_SUPPLIER);
    if (unknownSupplier == null) {
      initUnknownCustomerAndSupplier(); // will initialize the values for the future calls
      return true;
    }
    else {
      return !(unknownSupplier.looseEquals(creditor));
    }
  }

  /**
   * Initializes default references on the client, to prevent additional service calls.
   * If a reference is null, it will be fetched on demand.
   */
  public static void initUnknownCustomerAndSupplier(PDORef<? extends ContactBase> defaultDebitor,
                                                   PDORef<? extends ContactBase> defaultCreditor) {
    // Null arguments leave any existing cached value untouched, so either reference can be seeded
    // alone.
    if (defaultDebitor != null) {
      N4Environment.setCachedGlobalData(KEY_UNKNOWN_CUSTOMER, defaultDebitor);
    }
    if (defaultCreditor != null) {
      N4Environment.setCachedGlobalData(KEY_UNKNOWN_SUPPLIER, defaultCreditor);
    }
  }

  private static void initUnknownCustomerAndSupplier() {
    // The two fetches run independently. Each success stores its reference under its key. Failures
    // are ignored, so a key left empty makes the next isReal call start another fetch.
    UnknownCustomerSupplierSupport.getOrFetchDefaultDebtor().then(unknownDebitorRef -> {
      N4Environment.setCachedGlobalData(KEY_UNKNOWN_CUSTOMER, unknownDebitorRef);
      return null;
    }, Promise.emptyFailureHandler());

    UnknownCustomerSupplierSupport.getOrFetchDefaultCreditor().then(unknownCreditorRef -> {
      N4Environment.setCachedGlobalData(KEY_UNKNOWN_SUPPLIER, unknownCreditorRef);
      return null;
    }, Promise.emptyFailureHandler());
  }

  public static String getIconForDiscountFromPromotion(PDORef<?> promotion) {
    if(promotion != null) {
      // Classes are tested in order, so a class assignable to several types gets the first match.
      // Reward and loyalty promotions share "reward". A null or unmatched promotion gives
      // "discount".
      Class pdoClass = promotion.getTargetURI().getPdoClass();
      if(Offer.class.isAssignableFrom(pdoClass)) { return "offer"; }
      if(CouponPromotion.class.isAssignableFrom(pdoClass)) { return "coupon"; }
      if(RewardPromotion.class.isAssignableFrom(pdoClass)) { return "reward"; }
      if(LoyaltyProgramPromotion.class.isAssignableFrom(pdoClass)) { return "reward"; }
    }
    return "discount";
  }

  /*
   * Formats the price, adding the unit unless it is a single piece.
   * @return price and unit as string
   */
  public static final String getPricePerOptionUnit(Money pricePerUnit, Quantity<?> unit)
  {
    String priceString;
    // A zero price per Money.isNotZero is shown as translated text instead of a formatted amount.
    if (Money.isNotZero(pricePerUnit)) {
      priceString = FormatHelper.formatMoney(pricePerUnit);
    }
    else {
      priceString = I18N.translate("n4.ui.templates.templatevalues.ui.templates.quantitybasedresource.resourceOptions.zeroPricePreUnit");
    }

    // The unit is added unless it is null or exactly one piece. Unlike formatPricePerUnit, a null
    // unit is allowed and the quantity is formatted directly.
    boolean needPrice = unit != null && !(unit.getUnit() == UnitOfQuantity.PIECES && BigDecimal.ONE.compareTo(unit.getValue().toBigDecimal()) == 0);
    String priceOfUnitString;
    if (needPrice) {
      priceOfUnitString = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesItemTemplateValue.pricePerUnit",
          I18N.asParameterMap(
              "price", priceString,
              "unit", FormatHelper.formatQuantity(unit)));
    }
    else {
      priceOfUnitString = priceString;
    }
    return priceOfUnitString;
  }

  public static final String getStringForPrice(Money price, Quantity<?> pricingUnitQ) {
    String priceString;
    // A zero price returns the translated unavailable text at once, so no unit is ever shown for
    // it.
    if (Money.isNotZero(price)) {
      priceString = FormatHelper.formatMoney(price);
    }
    else {
      return I18N.translate("n4.applications.enforePOS.register.template.lineItemCDO.unavailable");
    }

    // Uses the same one-piece rule as getPricePerOptionUnit, but the unit is formatted with
    // formatQuantityWithNoNumberForValueOne.
    boolean needPrice = pricingUnitQ != null && !(pricingUnitQ != null && pricingUnitQ.getUnit() == UnitOfQuantity.PIECES
      && BigDecimal.ONE.compareTo(pricingUnitQ.getValue().toBigDecimal()) == 0);

    if (needPrice) {
      return I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesItemTemplateValue.pricePerUnit", I18N.asParameterMap(
          "price", priceString,
          "unit", FormatHelper.formatQuantityWithNoNumberForValueOne(pricingUnitQ)
      ));
    }
    else {
      return priceString;
    }
  }


  public static String barcodesFromProductIdentifiers(Iterable<ProductIdentifier> productIdentifiers){

    // Holds the first identifier that has a value, and is replaced by the first GTIN or EAN found,
    // which ends the scan.
    ProductIdentifier fallback = null;

    for(ProductIdentifier pI : productIdentifiers){
      // Identifiers without a value are never chosen.
      if(StringHelper.isEmpty(pI.getValue())){
        continue;
      }

      if(pI.getType() == ProductIdentifierType.GTIN || pI.getType() == ProductIdentifierType.EAN) {
        fallback = pI;
        break;
      }

      if(fallback==null) fallback = pI;
    }

    if(fallback!=null) {
      // GTIN, EAN and untyped identifiers are shown without type
      if(fallback.getType() == null || fallback.getType() == ProductIdentifierType.GTIN || fallback.getType() == ProductIdentifierType.EAN) {
        return fallback.getValue();
      }
      else {
        return fallback.getType().getLocalizedString() + ":" + fallback.getValue();
      }
    }
    else {
      return null;
    }
  }

}
