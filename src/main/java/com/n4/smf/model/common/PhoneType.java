/*
 * Numbers the kinds of phone line from 0 to 16 and maps between each constant and its int.
 * getValue returns the number given in the constructor, and findByValue maps back through an
 * explicit switch.
 */
package com.n4.smf.model.common;

public enum PhoneType {
    NotQualified(0),
    Mobile(1),
    FixedLine(2),
    VoipLine(3),
    VirtualLine(4),
    Sat(5),
    FaxLine(6),
    Main(7),
    MainFax(8),
    Hotline(9),
    WorkMobile(10),
    DirectLine(11),
    DirectExtension(12),
    DirectFax(13),
    PersonalMobile(14),
    HomePhone(15),
    HomeFax(16);
    private final int value;

    PhoneType(int code) {
        this.value = code;
    }

    public int getValue() { return value; }

    /**
     * Returns null for any value outside 0 to 16, such as 17 or -1, so callers must check the
     * result. The cases do not read the stored values, so they must be edited together with the
     * constant list.
     */
    public static PhoneType findByValue(int value) { 
        switch (value) {
            case 0:
                return NotQualified;
            case 1:
                return Mobile;
            case 2:
                return FixedLine;
            case 3:
                return VoipLine;
            case 4:
                return VirtualLine;
            case 5:
                return Sat;
            case 6:
                return FaxLine;
            case 7:
                return Main;
            case 8:
                return MainFax;
            case 9:
                return Hotline;
            case 10:
                return WorkMobile;
            case 11:
                return DirectLine;
            case 12:
                return DirectExtension;
            case 13:
                return DirectFax;
            case 14:
                return PersonalMobile;
            case 15:
                return HomePhone;
            case 16:
                return HomeFax;
            default:
                return null;
        }
    }
}
