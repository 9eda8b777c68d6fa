/*
 * Wraps a Ticket so it can be edited through a persisting edit set, and adds a sub-ticket flag.
 * Every constructor except the cloning one builds the edit set and gets a mutable copy of a new or
 * given Ticket. That copy gets the default delegate and is stored as the pdo, and then observing
 * and the change listeners are switched on. Subclasses supply fromPDO, which the no-argument, flag
 * and Ticket-based constructors call once the pdo is set. applyNotificationChanges writes incoming
 * changes into both copies without raising edits, and serialization writes the non-null properties
 * before the superclass's.
 */
package com.n4.framework.cdo.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.Event;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.Ticket;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.IgnoreFor;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.model.persistence.ChangeApplyToEvent;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public abstract class TicketCDO_gen extends CustomDataObject implements SupportsNFON
{
  private static final long serialVersionUID = 20170622175522317L;
  protected static final String PROPERTY_ISSUBTICKET = "isSubTicket";
  protected static final String PROPERTY_PDO = "pdo";

  /**
   * Passes a change event to the edit set only if its selector is non-null and not under "pdo.",
   * and it is not an apply-to event on "pdo" itself; for example "isSubTicket" is passed on, while
   * "pdo.title" is not.
   */
  protected final transient ChangeListener m_pdoChangeFilter4EditSet =
    (final Event _event) -> {
      if (_event instanceof ChangeEvent) {
        final ChangeEvent changeEvent = (ChangeEvent) _event;
        if (changeEvent.selector != null && !changeEvent.selector.startsWith("pdo.")) {
          if (!(changeEvent instanceof ChangeApplyToEvent) || !PROPERTY_PDO.equals(changeEvent.selector)) {
            this.m_editSet.onChanged(_event);
          }
        }
      }
    };

  /**
   * The clone constructor does not assign this field.
   */
  @IgnoreFor(1)
  protected transient PersistingEditSet m_editSet;

  @NFON_READ
  private Boolean m_isSubTicket;

  @NFON_READ
  private Ticket m_pdo;

  /**
   * Runs before any passed-in value is applied, so false is the value an absent or null flag falls
   * back to.
   */
  private final void _setupPropertyDefaults()
  {
    m_isSubTicket = Boolean.FALSE;

  }

  protected TicketCDO_gen()
  {
    _setupPropertyDefaults();

    m_editSet = new PersistingEditSet();
    final Ticket pdo = new Ticket();
    // The edit set returns a tracked mutable copy, and that copy, not the fresh Ticket, becomes
    // the pdo.
    final Ticket mutablePdo = m_editSet.getMutableObject(pdo);
    mutablePdo.setDelegate(getDefaultDelegate());
    setPdo(mutablePdo);

    fromPDO();

    // Observing and the listeners start only after setup, so property writes made during
    // construction are not passed to the edit set.
    observe(true);
    addChangeListener(m_pdoChangeFilter4EditSet);
    addChangeListener(this);
  }

  protected TicketCDO_gen(final TicketCDO_gen source, final int cloneMode)
  {
    super(source, cloneMode);
    m_isSubTicket = source.m_isSubTicket;
    // Copies the pdo according to the clone mode; no edit set or listeners are set up here.
    m_pdo = N4Object.cloneCopy(source.m_pdo, cloneMode);
  }

  protected TicketCDO_gen(final Ticket _basedOn)
  {
    // Rejected because this constructor derives its own mutable copy from the given Ticket through
    // a new edit set.
    if (_basedOn.isMutableClonedObject())
      throw new IllegalArgumentException("Not allowed to create CDO with cloned mutable object");
    else {
      _setupPropertyDefaults();

      m_editSet = new PersistingEditSet();
      final Ticket mutablePdo = m_editSet.getMutableObject(_basedOn);
      mutablePdo.setDelegate(getDefaultDelegate());
      // The source Ticket also gets the default delegate and keeps a link to its mutable copy
      // through setCDOMutablePdo.
      _basedOn.setDelegate(getDefaultDelegate());
      _basedOn.setCDOMutablePdo(mutablePdo);
      setPdo(mutablePdo);

      fromPDO();

      observe(true);
      addChangeListener(m_pdoChangeFilter4EditSet);
      addChangeListener(this);
    }
  }

  public TicketCDO_gen(Boolean _isSubTicket)
  {
    _setupPropertyDefaults();
    // A null argument keeps the default false; otherwise checkProperty applies the value against
    // that default.
    if (_isSubTicket != null) {
      m_isSubTicket = checkProperty(PROPERTY_ISSUBTICKET, m_isSubTicket, _isSubTicket);
    }

    m_editSet = new PersistingEditSet();
    final Ticket pdo = new Ticket();
    final Ticket mutablePdo = m_editSet.getMutableObject(pdo);
    mutablePdo.setDelegate(getDefaultDelegate());
    setPdo(mutablePdo);

    fromPDO();

    observe(true);
    addChangeListener(m_pdoChangeFilter4EditSet);
    addChangeListener(this);
  }

  @SuppressWarnings("unchecked")
  public TicketCDO_gen(Map<String, Object> _mapValues)
  {
    super(_mapValues);

    // Consumed keys are removed from the caller's map after the superclass has seen it; a missing
    // or null isSubTicket becomes false.
    if (_mapValues.isEmpty()) {
      _setupPropertyDefaults();
    } else {
      Object _obj = _mapValues.remove(PROPERTY_ISSUBTICKET);
      if (_obj != null) {
        m_isSubTicket = checkProperty(PROPERTY_ISSUBTICKET, null, (Boolean) _obj);
      } else {
        m_isSubTicket = Boolean.FALSE;
      }

      _obj = _mapValues.remove(PROPERTY_PDO);
      if (_obj != null) {
        m_pdo = checkProperty(PROPERTY_PDO, null, (Ticket) _obj);
      }
    }

    m_editSet = new PersistingEditSet();
    // Reuses a pdo taken from the map, else a fresh Ticket, and links it to its mutable copy as
    // the Ticket-based constructor does.
    final Ticket pdo = getPdo() != null ? getPdo() : new Ticket();
    final Ticket mutablePdo = m_editSet.getMutableObject(pdo);
    mutablePdo.setDelegate(getDefaultDelegate());
    pdo.setDelegate(getDefaultDelegate());
    pdo.setCDOMutablePdo(mutablePdo);
    setPdo(mutablePdo);

    observe(true);
    addChangeListener(m_pdoChangeFilter4EditSet);
    addChangeListener(this);
  }

  /**
   * After a transient mutable Ticket is saved, tells the edit set which persisted object it now
   * stands for and links that object back to the mutable copy.
   */
  protected void transientMutablePersisted(final Ticket _mutable, final Ticket _persisted)
  {
    m_editSet.transientMutablePersisted(_mutable, _persisted);
    _persisted.setCDOMutablePdo(_mutable);
    _persisted.setDelegate(getDefaultDelegate());
  }

  @Override
  public boolean strictEquals(final Object _obj)
  {
    if (this == _obj) {
      return true;
    }
    if ((_obj == null) || !(_obj instanceof TicketCDO)) {
      return false;
    }
    return attributesEquals((TicketCDO) _obj, true);
  }

  @Override
  public boolean looseEquals(final Object _obj)
  {
    if (this == _obj) {
      return true;
    }
    if ((_obj == null) || !(_obj instanceof TicketCDO)) {
      return false;
    }
    return attributesEquals((TicketCDO) _obj, false);
  }

  protected boolean attributesEquals(final TicketCDO_gen _other, final boolean _strict)
  {
    // Checks the flag, then the pdo, under strict or loose rules; the first mismatch returns false
    // before the superclass is asked.
    if (!CompareHelper.strictOrLooseEquals(m_isSubTicket, _other.m_isSubTicket, _strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_pdo, _other.m_pdo, _strict)) {
      return false;
    }
    return super.attributesEquals(_other, _strict);
  }

  public Ticket getImmutablePdo()
  {
    // Looks up the unedited counterpart of the current mutable pdo in the edit set.
    return m_editSet.getImmutableObject(getPdo());
  }

  public void applyNotificationChanges(
    final DataList<Change> _changes, final long _revision, final long _minorRevision)
  {
    final Ticket mutablePdo = getPdo();
    final Ticket immutablePdo = m_editSet.getImmutableObject(mutablePdo);
    // Runs without recording changes so that applying server data is not seen as a local edit;
    // both copies get the same changes and revision numbers.
    m_editSet.executeWithoutChanges(_ignored -> {
      Change.applyToObjects(_changes, immutablePdo, mutablePdo);
      mutablePdo.setPropertyValueWithoutChangeEvent("revision", _revision);
      mutablePdo.setPropertyValueWithoutChangeEvent("minorRevision", _minorRevision);
      immutablePdo.setPropertyValueWithoutChangeEvent("revision", _revision);
      immutablePdo.setPropertyValueWithoutChangeEvent("minorRevision", _minorRevision);
    });
  }

  public Boolean getIsSubTicket()
  {
    return m_isSubTicket;
  }

  public void setPdo(Ticket _value)
  {
    checkAndSetChangedValue(PROPERTY_PDO, m_pdo, _value, _m_pdo -> m_pdo = _m_pdo);
  }

  public Ticket getPdo()
  {
    return m_pdo;
  }

  @Override
  protected void observingChanged(boolean _observe)
  {
    // Observation of the pdo is switched along with this object's, before the superclass handles
    // its own properties.
    checkForObserving(_observe, PROPERTY_PDO, m_pdo);

    super.observingChanged(_observe);
  }

  protected abstract void fromPDO();

  protected Promise<TicketCDO, CDOCommandError> cmdAddSubTicketImpl(TicketCDO _ParentTicketCDO)
  {
    // Default returns an already failed promise carrying a command error.
    return Promise.failure(new CDOCommandError("not implemented yet"));
  }

  protected Promise<TicketCDO, CDOCommandError> cmdPersistImpl()
  {
    return Promise.failure(new CDOCommandError("not implemented yet"));
  }

  public Promise<TicketCDO, CDOCommandError> cmdAddSubTicket(TicketCDO _ParentTicketCDO)
  {
    // Only delegates, so the outcome is whatever cmdAddSubTicketImpl returns.
    return cmdAddSubTicketImpl(_ParentTicketCDO);

  }

  public Promise<TicketCDO, CDOCommandError> cmdPersist()
  {
    return cmdPersistImpl();

  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI _serializer) throws IOException
  {
    // Null properties are left out rather than written as nulls.
    Boolean isSubTicket = m_isSubTicket;
    if (isSubTicket != null) {
      _serializer.serializeValue(PROPERTY_ISSUBTICKET, isSubTicket);
    }
    Ticket pdo = m_pdo;
    if (pdo != null) {
      _serializer.serializeValue(PROPERTY_PDO, pdo);
    }
    super.serializeToNFON(_serializer);
  }
}
