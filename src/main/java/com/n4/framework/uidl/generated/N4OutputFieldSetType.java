/*
 * Defines the resource class for an output field set and its nested Content, ColumnContainer and
 * Column config classes, each of which maps integer keys to child objects and names and reports
 * its own UIDL element name. Typed getters fetch children by key through getResourceObject.
 * createResourceObject builds the next nested config for one numeric id per level and hands every
 * other id to the superclass. The outer class is stateful: it checks for a value from the cols
 * state group, reads a state map and a supported-state list for that group from a
 * BinaryReaderWriter, and carries that list through clone and apply.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObject;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.N4UIDLResourceElement;
import com.n4.framework.util.BinaryReaderWriter;

import java.lang.reflect.Constructor;

public class N4OutputFieldSetType extends N4FieldSetType {
  public N4ContentConfig get_Content()
  {
    // The cast assumes the child stored under KEY_Content is an N4ContentConfig; any other object
    // there fails with ClassCastException.
    return (N4ContentConfig)getResourceObject(KEY_Content);
  }

  /**
   * Each nested level is a public static class, so the reflective createNewInstance can build it
   * through the implicit public no-argument constructor without an enclosing instance.
   */
  public static final class N4ContentConfig extends N4FieldSetContentType {
    public N4ColumnContainerConfig get_ColumnContainer()
    {
      return (N4ColumnContainerConfig)getResourceObject(KEY_ColumnContainer);
    }

    @Override
    protected N4ResourceObjectBase createNewInstance() {
      try {
        // getClass() makes a subclass build its own runtime type; that type needs a public
        // no-argument constructor, and any reflection failure is rethrown wrapped in
        // N4ResourceException.
        Constructor<? extends N4ResourceObjectBase> constructor = getClass().getConstructor();
        return constructor.newInstance();
      }
      catch (Exception x) {
        throw new N4ResourceException(x);
      }
    }

    @Override
    public String getKeyName(int key)
    {
      // Keys local to this level are named first; every other key falls through to the inherited
      // names.
      switch(key)
      {
        case KEY_ColumnContainer:
          return "ColumnContainer";
        default:
          return super.getKeyName(key);
      }

    }

    @Override
    public String getUIDLName()
    {
      return "Content";
    }

    @Override
    protected N4ResourceObjectBase createResourceObject(int key)
    {
      switch(key)
      {
        // The switch tests a numeric id, not KEY_ColumnContainer (13), so changing the key
        // constant does not change which child is built here.
        case 855:
          return new N4ColumnContainerConfig();
        default:
          return super.createResourceObject(key);
      }
    }
    /**
     * Key numbers are scoped per class: 13 is also KEY_Fields in N4ColumnConfig.
     */
    public static final int KEY_ColumnContainer=13;

    public static final class N4ColumnContainerConfig extends N4UniformGridBoxType {
      public N4ColumnConfig get_Column()
      {
        return (N4ColumnConfig)getResourceObject(KEY_Column);
      }

      @Override
      protected N4ResourceObjectBase createNewInstance() {
        try {
          Constructor<? extends N4ResourceObjectBase> constructor = getClass().getConstructor();
          return constructor.newInstance();
        }
        catch (Exception x) {
          throw new N4ResourceException(x);
        }
      }

      @Override
      public String getKeyName(int key)
      {
        switch(key)
        {
          case KEY_Column:
            return "Column";
          default:
            return super.getKeyName(key);
        }

      }

      @Override
      public String getUIDLName()
      {
        return "ColumnContainer";
      }

      @Override
      protected N4ResourceObjectBase createResourceObject(int key)
      {
        switch(key)
        {
          case 856:
            return new N4ColumnConfig();
          default:
            return super.createResourceObject(key);
        }
      }
      public static final int KEY_Column=25;

      /**
       * No createResourceObject override here, so every child of a Column, including Fields, comes
       * from inherited creation code.
       */
      public static final class N4ColumnConfig extends N4FlowBoxType implements N4BorderCollapsingTrait {
        public N4OutputFieldsType get_Fields()
        {
          return (N4OutputFieldsType)getResourceObject(KEY_Fields);
        }

        public N4OutputFieldType get_OutputField()
        {
          // Only the target class is passed; both the path and the state arrays are null.
          return (N4OutputFieldType)findPath(N4OutputFieldType.class, null, null);
        }

        @Override
        protected N4ResourceObjectBase createNewInstance() {
          try {
            Constructor<? extends N4ResourceObjectBase> constructor = getClass().getConstructor();
            return constructor.newInstance();
          }
          catch (Exception x) {
            throw new N4ResourceException(x);
          }
        }

        @Override
        public String getKeyName(int key)
        {
          switch(key)
          {
            case KEY_Fields:
              return "Fields";
            default:
              return super.getKeyName(key);
          }

        }

        @Override
        public String getUIDLName()
        {
          return "Column";
        }
        public static final int KEY_Fields=13;
      }
    }
  }

  @Override
  public boolean hasStates()
  {
    return true;
  }

  @Override
  protected N4ResourceObjectBase createNewInstance() {
    try {
      Constructor<? extends N4ResourceObjectBase> constructor = getClass().getConstructor();
      return constructor.newInstance();
    }
    catch (Exception x) {
      throw new N4ResourceException(x);
    }
  }

  @Override
  public String getKeyName(int key)
  {
    switch(key)
    {
      case KEY_Content:
        return "Content";
      default:
        return super.getKeyName(key);
    }

  }

  @Override
  public String getUIDLName()
  {
    return "OutputFieldSet";
  }

  @Override
  public void checkStates(long states) throws N4ResourceStateException {
    // Only the cols group is checked here; large is not. The cols check runs before the inherited
    // checks.
    checkRequiredState("cols",states,STATE_cols_MASK);
    super.checkStates(states);
  }

  @Override
  public void readStateMapData(BinaryReaderWriter in)
      throws N4ResourceException
  {
    readStateMap(in);
  }

  @Override
  public N4OutputFieldSetType applyStates(N4States states)
      throws N4ResourceStateException
  {
    // The cast narrows the inherited result for callers and holds only if the superclass returns
    // an N4OutputFieldSetType.
    return (N4OutputFieldSetType)super.applyStates(states);
  }

  @Override
  protected N4ResourceObjectBase createResourceObject(int key)
  {
    switch(key)
    {
      case 854:
        return new N4ContentConfig();
      default:
        return super.createResourceObject(key);
    }
  }
  /**
   * Supported states for the cols group, filled by readSupportedStateListsData or apply; null
   * until one of them runs.
   */
  private long[] m_supportedStatesForStateGroupCols;

  public long[] getSupportedStatesForStateGroupCols()
  {
    // Returns the stored array itself, so a caller's changes reach this object and any clone that
    // shares it.
    return m_supportedStatesForStateGroupCols;
  }
  @Override
  public N4UIDLResourceElement clone() {
    N4OutputFieldSetType clone = (N4OutputFieldSetType)super.clone();
    // Only the reference is assigned, so the clone and the original share one array after this
    // line.
    clone.m_supportedStatesForStateGroupCols=m_supportedStatesForStateGroupCols;
    return clone;
  }

  @Override
  public void apply(N4ResourceObject source)
  {
    super.apply(source);
    if(source instanceof N4OutputFieldSetType)
    {
      long[] states = ((N4OutputFieldSetType)source).m_supportedStatesForStateGroupCols;
      // A source of another type, or one whose list is null, leaves the current list in place.
      if(states!=null) m_supportedStatesForStateGroupCols = states;
    }
  }

  @Override
  public void readSupportedStateListsData(BinaryReaderWriter in)
      throws N4ResourceException
  {
    // The inherited lists are read before the cols list, so this order has to match the order of
    // the data in the stream.
    super.readSupportedStateListsData(in);
    m_supportedStatesForStateGroupCols = readSupportedStateList(in);
  }

  public static final int KEY_Content=18;

  /**
   * Each state is one bit: large is 2^40, cols1 2^41 and cols2 2^42. The cols mask is cols1 +
   * cols2 = 6597069766656, so large lies outside the cols group.
   */
  public static final long STATE_large_MASK = 1099511627776L;
  public static final long STATE_cols_MASK = 4398046511104L+2199023255552L;
  public static final long STATE_large = 1099511627776L;
  public static final long STATE_cols_cols1 = 2199023255552L;
  public static final long STATE_cols_cols2 = 4398046511104L;
}
