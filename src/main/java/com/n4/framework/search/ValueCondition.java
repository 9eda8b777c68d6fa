package com.n4.framework.search;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.util.Map;

/**
 * <p>Matches the value found at a member of the searched object against a given value, using the
 * operation given as mode. The mode defaults to SearchOperationType.EXACT.</p> */
public class ValueCondition extends SearchCondition implements SupportsNFON, java.io.Serializable {
   /**
    * Used for serialization/deserialization only.
    * 
    */
   private static final long serialVersionUID = 20170405132224661L;

   /**
    * These keys are shared by serializeToNFON and the map constructor, so renaming one changes
    * both what is written and what is read back.
    */
   protected static final String PROPERTY_BOOST = "boost";
   protected static final String PROPERTY_MEMBER = "member";
   protected static final String PROPERTY_MINIMUM_SHOULD_MATCH = "minimum_should_match";
   protected static final String PROPERTY_MODE = "mode";
   protected static final String PROPERTY_VALUE = "value";

   @NFON_READ
   private Double m_boost;

   @NFON_READ
   private String m_member;

   @NFON_READ
   private String m_minimum_should_match;

   @NFON_READ
   private SearchOperationType m_mode;

   @NFON_READ
   private Object m_value;

   /**
    * Only the mode gets a default. Boost, member, minimum_should_match and value stay null, and
    * serializeToNFON leaves null fields out.
    */
   private final void _setupPropertyDefaults() {
      m_mode = SearchOperationType.EXACT;
   }

   public ValueCondition() {
      _setupPropertyDefaults();
   }

   /**
    * A null argument keeps the default rather than overwriting it, so a null mode still yields
    * EXACT.
    */
   public ValueCondition(final String a_member, final SearchOperationType a_mode, final Object a_value) {
      _setupPropertyDefaults();

      if(a_member != null) {
         m_member = a_member;
      }
      if(a_mode != null) {
         m_mode = a_mode;
      }
      if(a_value != null) {
         m_value = a_value;
      }
   }

   /**
    * Without a mode argument the condition always matches with EXACT.
    */
   public ValueCondition(final String a_member, final Object a_value) {
      _setupPropertyDefaults();

      if(a_member != null) {
         m_member = a_member;
      }
      if(a_value != null) {
         m_value = a_value;
      }
   }

   /**
    * Only the value goes through N4Object.cloneCopy with the clone depth. The other fields are
    * assigned directly, so the immutable Double and String objects are shared with the source.
    */
   protected ValueCondition(final ValueCondition a_valueCondition, final int a_cloneDepth) {
      super(a_valueCondition, a_cloneDepth);
      m_boost = a_valueCondition.m_boost;
      m_member = a_valueCondition.m_member;
      m_minimum_should_match = a_valueCondition.m_minimum_should_match;
      m_mode = a_valueCondition.m_mode;
      m_value = N4Object.cloneCopy(a_valueCondition.m_value, a_cloneDepth);
   }

   /**
    * The parent constructor sees the full map first. Each key read here is then removed, so the
    * caller's map is changed. An empty map gives just the defaults.
    */
   public ValueCondition(final Map<String, Object> a_propertyMap) {
      super(a_propertyMap);
      if(a_propertyMap.isEmpty()) {
         _setupPropertyDefaults();
      } else {
         Object l_value;

         // A key mapped to null counts as absent. A value of the wrong type, such as an Integer
         // boost, throws ClassCastException.
         if((l_value = a_propertyMap.remove(PROPERTY_BOOST)) != null) {
            m_boost = (Double)l_value;
         }
         if((l_value = a_propertyMap.remove(PROPERTY_MEMBER)) != null) {
            m_member = (String)l_value;
         }
         if((l_value = a_propertyMap.remove(PROPERTY_MINIMUM_SHOULD_MATCH)) != null) {
            m_minimum_should_match = (String)l_value;
         }
         if((l_value = a_propertyMap.remove(PROPERTY_MODE)) != null) {
            m_mode = (SearchOperationType)l_value;
         } else {
            m_mode = SearchOperationType.EXACT;
         }
         if((l_value = a_propertyMap.remove(PROPERTY_VALUE)) != null) {
            m_value = l_value;
         }
      }
   }

   /**
    * <p>Optional boost for this condition.</p> */
   public void setBoost(final Double a_value) {
      m_boost = a_value;
   }

   /**
    * <p>Optional boost for this condition.</p> */
   public Double getBoost() {
      return m_boost;
   }

   /**
    * <p>The member of the searched object that should be matched with the specified value.</p> */
   public void setMember(final String a_value) {
      m_member = a_value;
   }

   /**
    * <p>The member of the searched object that should be matched with the specified value.</p> */
   public String getMember() {
      return m_member;
   }

   /**
    * <p>Optional minimum_should_match setting for this condition.</p> */
   public void setMinimum_should_match(final String a_value) {
      m_minimum_should_match = a_value;
   }

   /**
    * <p>Optional minimum_should_match setting for this condition.</p> */
   public String getMinimum_should_match() {
      return m_minimum_should_match;
   }

   /**
    * <p>The operation with which the indexed item is checked against the value.</p> */
   public void setMode(final SearchOperationType a_value) {
      m_mode = a_value;
   }

   /**
    * <p>The operation with which the indexed item is checked against the value.</p> */
   public SearchOperationType getMode() {
      return m_mode;
   }

   /**
    * <p>This is the value that the item indexed at the given member needs to match.</p> */
   public void setValue(final Object a_value) {
      m_value = a_value;
   }

   /**
    * <p>This is the value that the item indexed at the given member needs to match.</p> */
   public Object getValue() {
      return m_value;
   }

   /**
    * Creates a copy of this object with the given clone depth.
    *
    * @param a_cloneDepth The clone depth passed to the copy constructor.
    * */
   @Override
   protected Object _createClone(final int a_cloneDepth) {
      return new ValueCondition(this, a_cloneDepth);
   }

   /**
    * This method is called from toNFON() after the className (@type) property has been serialized.
    * */
   @Override
   protected void serializeToNFON(final NFONSerializerAPI a_serializer) throws java.io.IOException {
      // Null fields are skipped. A mode cleared with setMode(null) is therefore omitted, and it
      // comes back as EXACT when read through the map constructor.
      if(m_boost != null) {
         a_serializer.serializeValue(PROPERTY_BOOST, m_boost);
      }
      if(m_member != null) {
         a_serializer.serializeValue(PROPERTY_MEMBER, m_member);
      }
      if(m_minimum_should_match != null) {
         a_serializer.serializeValue(PROPERTY_MINIMUM_SHOULD_MATCH, m_minimum_should_match);
      }
      if(m_mode != null) {
         a_serializer.serializeValue(PROPERTY_MODE, m_mode);
      }
      if(m_value != null) {
         a_serializer.serializeValue(PROPERTY_VALUE, m_value);
      }
      // This class's properties are written before those of the parent class.
      super.serializeToNFON(a_serializer);
   }

   /**
    * Serializes the type name followed by all set properties.
    * */
   @Override
   public void toNFON(final NFONSerializerAPI a_serializer) throws java.io.IOException {
      a_serializer.serializeValue("@type", "n4.search.ValueCondition");
      serializeToNFON(a_serializer);
   }
}
