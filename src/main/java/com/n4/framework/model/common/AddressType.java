package com.n4.framework.model.common;

import com.n4.framework.lang.N4EnumObject;

/**
 * Enumeration type AddressType: The type of the address itself.
 */
public enum AddressType implements N4EnumObject {

  /**
   * An address of an office
   */
  OFFICE,
  /**
   * Headquarters (enterpreneurial purpose)
   */
  HEADQUARTERS,
  /**
   * Subsidiary (enterpreneurial purpose)
   */
  SUBSIDIARY,
  /**
   * Factory (enterpreneurial purpose)
   */
  FACTORY,
  /**
   * Warehouse (enterpreneurial purpose)
   */
  WAREHOUSE,
  /**
   * Service point (enterpreneurial purpose)
   */
  SERVICE_POINT,
  /**
   * Store (enterpreneurial purpose)
   */
  STORE,
  /**
   * The home address of a person
   */
  RESIDENTIAL_HOME,
  /**
   * The second home of a person
   */
  SECOND_HOME,
  /**
   * The vacation home of a person
   */
  VACATION_HOME,
  /**
   * With pobox, this is the pobox (a pointer for postman to get information of a mailbox)
   */
  PO_BOX,
  /**
   * With pobox, this is the location, without pobox, this is the street
   */
  POST_OFFICE,
  /**
   * A packstation (like the post packstations)
   */
  PACKSTATION,
  /**
   * An address of an homeoffice
   */
  HOME_OFFICE,
  /**
   * An address of an Office Center
   */
  OFFICE_CENTER,
  /**
   * Value type for not qualified addresses.
   */
  NOT_QUALIFIED
}
