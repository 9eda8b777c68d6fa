/*
 * Abstract base for campaign action data objects that adds type-checked strict and loose equality
 * on top of SimpleDataObject and passes NFON serialization through to it. strictEquals and
 * looseEquals each return true at once for the same instance, return false for null or a
 * non-Action, and otherwise call attributesEquals with the strict flag set to true or false.
 * Subclasses chain their own field checks into that method and their own fields into
 * serializeToNFON, calling super at the end of each.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.data.actions;

import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public abstract class Action
  extends SimpleDataObject
  implements SupportsNFON
{
  // ###########################################################################
  // CONSTANTS
  // ###########################################################################

  private static final long serialVersionUID = 20200717112825304L;

  // ###########################################################################
  // CREATORS
  // ###########################################################################

  public Action()
  {
    /* */
  }

  /**
   * Copy constructor used by the subclass clone constructors; the depth is handed unchanged to
   * SimpleDataObject.
   */
  protected Action(
    final Action _org,
    final int _depth
  )
  {
    super(_org, _depth);
  }

  /**
   * Builds the object from a property map; subclasses call this first and then read their own keys
   * from the same map.
   */
  public Action(
    Map<String, Object> _props
  )
  {
    super(_props);
  }

  // ###########################################################################
  // METHODS
  // ###########################################################################

  /* (non-Javadoc)
   * @see com.n4.framework.model.SimpleDataObject#strictEquals(java.lang.Object)
   */
  @Override
  public boolean strictEquals(
    final Object _obj
  )
  {
    boolean _equals = false;

    if( this == _obj )
    {
      _equals = true;
    }
    else
    {
      if( _obj != null )
      {
        if( _obj instanceof Action )
        {
          _equals = attributesEquals((Action)_obj, true);
        }
      }
    }

    return _equals;
  }

  /* (non-Javadoc)
   * @see com.n4.framework.model.SimpleDataObject#looseEquals(java.lang.Object)
   */
  @Override
  public boolean looseEquals(
    final Object _obj
  )
  {
    boolean _equals = false;

    if( this == _obj )
    {
      _equals = true;
    }
    else
    {
      if( _obj != null )
      {
        if( _obj instanceof Action )
        {
          _equals = attributesEquals((Action)_obj, false);
        }
      }
    }

    return _equals;
  }

  /**
   * Compares the attributes of this action with those of the given one, strictly or loosely.
   */
  protected boolean attributesEquals(
    final Action _obj,
    final boolean _strict
  )
  {
    // Adds no attributes at this level, so the result is whatever SimpleDataObject reports for the
    // same strict flag.
    return super.attributesEquals(_obj, _strict);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void serializeToNFON(
    final NFONSerializerAPI _serializer
  ) throws IOException
  {
    // Writes no fields at this level; subclasses call this last, so superclass output follows
    // their own fields.
    super.serializeToNFON(_serializer);
  }
}
