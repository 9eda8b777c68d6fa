/*
 * Maps each of a fixed set of regulatory-domain constants to a small integer code and back again.
 * Each constant carries its code in a final field set by the constructor. getValue reads that code
 * out, and findByValue turns a code back into its constant through an explicit switch. The codes
 * run without gaps from 0 to 172, in the same order the constants are declared. The two directions
 * stay in step only while every constant has exactly one matching case in the switch.
 */
package com.n4.framework.servicemessage.networkconfiguration;

/**
 * Declares 173 constants, from COUNTRY_00 with code 0 through COUNTRY_ZW with code 172. After
 * COUNTRY_00 they are listed in alphabetical order of their two-letter suffix, and each code is
 * one more than the code of the constant above it.
 */
public enum RegulatoryDomain {
  /**
   * Each code equals the constant's position in this list, so code and ordinal() agree for every
   * constant. findByValue reads only the explicit code, so inserting a constant mid-list would
   * shift ordinals but leave existing codes and their cases unchanged.
   */
  COUNTRY_00(0),
  COUNTRY_AD(1),
  COUNTRY_AE(2),
  COUNTRY_AF(3),
  COUNTRY_AI(4),
  COUNTRY_AL(5),
  COUNTRY_AM(6),
  COUNTRY_AN(7),
  COUNTRY_AR(8),
  COUNTRY_AS(9),
  COUNTRY_AT(10),
  COUNTRY_AU(11),
  COUNTRY_AW(12),
  COUNTRY_AZ(13),
  COUNTRY_BA(14),
  COUNTRY_BB(15),
  COUNTRY_BD(16),
  COUNTRY_BE(17),
  COUNTRY_BF(18),
  COUNTRY_BG(19),
  COUNTRY_BH(20),
  COUNTRY_BL(21),
  COUNTRY_BM(22),
  COUNTRY_BN(23),
  COUNTRY_BO(24),
  COUNTRY_BR(25),
  COUNTRY_BS(26),
  COUNTRY_BT(27),
  COUNTRY_BY(28),
  COUNTRY_BZ(29),
  COUNTRY_CA(30),
  COUNTRY_CF(31),
  COUNTRY_CH(32),
  COUNTRY_CI(33),
  COUNTRY_CL(34),
  COUNTRY_CN(35),
  COUNTRY_CO(36),
  COUNTRY_CR(37),
  COUNTRY_CX(38),
  COUNTRY_CY(39),
  COUNTRY_CZ(40),
  COUNTRY_DE(41),
  COUNTRY_DK(42),
  COUNTRY_DM(43),
  COUNTRY_DO(44),
  COUNTRY_DZ(45),
  COUNTRY_EC(46),
  COUNTRY_EE(47),
  COUNTRY_EG(48),
  COUNTRY_ES(49),
  COUNTRY_ET(50),
  COUNTRY_FI(51),
  COUNTRY_FM(52),
  COUNTRY_FR(53),
  COUNTRY_GB(54),
  COUNTRY_GD(55),
  COUNTRY_GE(56),
  COUNTRY_GF(57),
  COUNTRY_GH(58),
  COUNTRY_GL(59),
  COUNTRY_GP(60),
  COUNTRY_GR(61),
  COUNTRY_GT(62),
  COUNTRY_GU(63),
  COUNTRY_GY(64),
  COUNTRY_HK(65),
  COUNTRY_HN(66),
  COUNTRY_HR(67),
  COUNTRY_HT(68),
  COUNTRY_HU(69),
  COUNTRY_ID(70),
  COUNTRY_IE(71),
  COUNTRY_IL(72),
  COUNTRY_IN(73),
  COUNTRY_IR(74),
  COUNTRY_IS(75),
  COUNTRY_IT(76),
  COUNTRY_JM(77),
  COUNTRY_JO(78),
  COUNTRY_JP(79),
  COUNTRY_KE(80),
  COUNTRY_KH(81),
  COUNTRY_KN(82),
  COUNTRY_KP(83),
  COUNTRY_KR(84),
  COUNTRY_KW(85),
  COUNTRY_KY(86),
  COUNTRY_KZ(87),
  COUNTRY_LB(88),
  COUNTRY_LC(89),
  COUNTRY_LI(90),
  COUNTRY_LK(91),
  COUNTRY_LS(92),
  COUNTRY_LT(93),
  COUNTRY_LU(94),
  COUNTRY_LV(95),
  COUNTRY_MA(96),
  COUNTRY_MC(97),
  COUNTRY_MD(98),
  COUNTRY_ME(99),
  COUNTRY_MF(100),
  COUNTRY_MH(101),
  COUNTRY_MK(102),
  COUNTRY_MN(103),
  COUNTRY_MO(104),
  COUNTRY_MP(105),
  COUNTRY_MQ(106),
  COUNTRY_MR(107),
  COUNTRY_MT(108),
  COUNTRY_MU(109),
  COUNTRY_MV(110),
  COUNTRY_MW(111),
  COUNTRY_MX(112),
  COUNTRY_MY(113),
  COUNTRY_NG(114),
  COUNTRY_NI(115),
  COUNTRY_NL(116),
  COUNTRY_NO(117),
  COUNTRY_NP(118),
  COUNTRY_NZ(119),
  COUNTRY_OM(120),
  COUNTRY_PA(121),
  COUNTRY_PE(122),
  COUNTRY_PF(123),
  COUNTRY_PG(124),
  COUNTRY_PH(125),
  COUNTRY_PK(126),
  COUNTRY_PL(127),
  COUNTRY_PM(128),
  COUNTRY_PR(129),
  COUNTRY_PT(130),
  COUNTRY_PW(131),
  COUNTRY_PY(132),
  COUNTRY_QA(133),
  COUNTRY_RE(134),
  COUNTRY_RO(135),
  COUNTRY_RS(136),
  COUNTRY_RU(137),
  COUNTRY_RW(138),
  COUNTRY_SA(139),
  COUNTRY_SE(140),
  COUNTRY_SG(141),
  COUNTRY_SI(142),
  COUNTRY_SK(143),
  COUNTRY_SN(144),
  COUNTRY_SR(145),
  COUNTRY_SV(146),
  COUNTRY_SY(147),
  COUNTRY_TC(148),
  COUNTRY_TD(149),
  COUNTRY_TG(150),
  COUNTRY_TH(151),
  COUNTRY_TN(152),
  COUNTRY_TR(153),
  COUNTRY_TT(154),
  COUNTRY_TW(155),
  COUNTRY_TZ(156),
  COUNTRY_UA(157),
  COUNTRY_UG(158),
  COUNTRY_US(159),
  COUNTRY_UY(160),
  COUNTRY_UZ(161),
  COUNTRY_VC(162),
  COUNTRY_VE(163),
  COUNTRY_VI(164),
  COUNTRY_VN(165),
  COUNTRY_VU(166),
  COUNTRY_WF(167),
  COUNTRY_WS(168),
  COUNTRY_YE(169),
  COUNTRY_YT(170),
  COUNTRY_ZA(171),
  /**
   * Last constant, with the highest code, 172. The semicolon ends the constant list, and
   * findByValue returns null for any code above this one.
   */
  COUNTRY_ZW(172);

  /**
   * Integer code for the constant, fixed when the enum is initialised and never reassigned
   * afterwards; it is the number findByValue accepts.
   */
  private final int value;

  /**
   * Codes can only come from the constant declarations above. The switch in findByValue maps each
   * code to a single constant, so every code must stay unique for a constant-to-code-to-constant
   * round trip to return the same constant.
   */
  private RegulatoryDomain(int value) {
    this.value = value;
  }

  /**
   * Returns the code stored at construction. For example, COUNTRY_US.getValue() returns 159, and
   * findByValue(159) returns COUNTRY_US again.
   */
  public int getValue() {
    return value;
  }

  /**
   * Reverse lookup from code to constant, done entirely through the switch with no array or map to
   * build. Any int outside 0 to 172, negative numbers included, yields null rather than an
   * exception, so callers have to check the result before dereferencing it. For example,
   * findByValue(173) and findByValue(-1) both return null.
   */
  public static RegulatoryDomain findByValue(int value) {
    // Each case must name the constant whose declared code equals its label. Java rejects
    // duplicate case labels at compile time, but a constant added without its own case here would
    // be returned for no code at all.
    switch (value) {
      // Code 0 returns COUNTRY_00, the only constant whose suffix is made of digits.
      case 0:
        return COUNTRY_00;
      case 1:
        return COUNTRY_AD;
      case 2:
        return COUNTRY_AE;
      case 3:
        return COUNTRY_AF;
      case 4:
        return COUNTRY_AI;
      case 5:
        return COUNTRY_AL;
      case 6:
        return COUNTRY_AM;
      case 7:
        return COUNTRY_AN;
      case 8:
        return COUNTRY_AR;
      case 9:
        return COUNTRY_AS;
      case 10:
        return COUNTRY_AT;
      case 11:
        return COUNTRY_AU;
      case 12:
        return COUNTRY_AW;
      case 13:
        return COUNTRY_AZ;
      case 14:
        return COUNTRY_BA;
      case 15:
        return COUNTRY_BB;
      case 16:
        return COUNTRY_BD;
      case 17:
        return COUNTRY_BE;
      case 18:
        return COUNTRY_BF;
      case 19:
        return COUNTRY_BG;
      case 20:
        return COUNTRY_BH;
      case 21:
        return COUNTRY_BL;
      case 22:
        return COUNTRY_BM;
      case 23:
        return COUNTRY_BN;
      case 24:
        return COUNTRY_BO;
      case 25:
        return COUNTRY_BR;
      case 26:
        return COUNTRY_BS;
      case 27:
        return COUNTRY_BT;
      case 28:
        return COUNTRY_BY;
      case 29:
        return COUNTRY_BZ;
      case 30:
        return COUNTRY_CA;
      case 31:
        return COUNTRY_CF;
      case 32:
        return COUNTRY_CH;
      case 33:
        return COUNTRY_CI;
      case 34:
        return COUNTRY_CL;
      case 35:
        return COUNTRY_CN;
      case 36:
        return COUNTRY_CO;
      case 37:
        return COUNTRY_CR;
      case 38:
        return COUNTRY_CX;
      case 39:
        return COUNTRY_CY;
      case 40:
        return COUNTRY_CZ;
      case 41:
        return COUNTRY_DE;
      case 42:
        return COUNTRY_DK;
      case 43:
        return COUNTRY_DM;
      case 44:
        return COUNTRY_DO;
      case 45:
        return COUNTRY_DZ;
      case 46:
        return COUNTRY_EC;
      case 47:
        return COUNTRY_EE;
      case 48:
        return COUNTRY_EG;
      case 49:
        return COUNTRY_ES;
      case 50:
        return COUNTRY_ET;
      case 51:
        return COUNTRY_FI;
      case 52:
        return COUNTRY_FM;
      case 53:
        return COUNTRY_FR;
      case 54:
        return COUNTRY_GB;
      case 55:
        return COUNTRY_GD;
      case 56:
        return COUNTRY_GE;
      case 57:
        return COUNTRY_GF;
      case 58:
        return COUNTRY_GH;
      case 59:
        return COUNTRY_GL;
      case 60:
        return COUNTRY_GP;
      case 61:
        return COUNTRY_GR;
      case 62:
        return COUNTRY_GT;
      case 63:
        return COUNTRY_GU;
      case 64:
        return COUNTRY_GY;
      case 65:
        return COUNTRY_HK;
      case 66:
        return COUNTRY_HN;
      case 67:
        return COUNTRY_HR;
      case 68:
        return COUNTRY_HT;
      case 69:
        return COUNTRY_HU;
      case 70:
        return COUNTRY_ID;
      case 71:
        return COUNTRY_IE;
      case 72:
        return COUNTRY_IL;
      case 73:
        return COUNTRY_IN;
      case 74:
        return COUNTRY_IR;
      case 75:
        return COUNTRY_IS;
      case 76:
        return COUNTRY_IT;
      case 77:
        return COUNTRY_JM;
      case 78:
        return COUNTRY_JO;
      case 79:
        return COUNTRY_JP;
      case 80:
        return COUNTRY_KE;
      case 81:
        return COUNTRY_KH;
      case 82:
        return COUNTRY_KN;
      case 83:
        return COUNTRY_KP;
      case 84:
        return COUNTRY_KR;
      case 85:
        return COUNTRY_KW;
      case 86:
        return COUNTRY_KY;
      case 87:
        return COUNTRY_KZ;
      case 88:
        return COUNTRY_LB;
      case 89:
        return COUNTRY_LC;
      case 90:
        return COUNTRY_LI;
      case 91:
        return COUNTRY_LK;
      case 92:
        return COUNTRY_LS;
      case 93:
        return COUNTRY_LT;
      case 94:
        return COUNTRY_LU;
      case 95:
        return COUNTRY_LV;
      case 96:
        return COUNTRY_MA;
      case 97:
        return COUNTRY_MC;
      case 98:
        return COUNTRY_MD;
      case 99:
        return COUNTRY_ME;
      case 100:
        return COUNTRY_MF;
      case 101:
        return COUNTRY_MH;
      case 102:
        return COUNTRY_MK;
      case 103:
        return COUNTRY_MN;
      case 104:
        return COUNTRY_MO;
      case 105:
        return COUNTRY_MP;
      case 106:
        return COUNTRY_MQ;
      case 107:
        return COUNTRY_MR;
      case 108:
        return COUNTRY_MT;
      case 109:
        return COUNTRY_MU;
      case 110:
        return COUNTRY_MV;
      case 111:
        return COUNTRY_MW;
      case 112:
        return COUNTRY_MX;
      case 113:
        return COUNTRY_MY;
      case 114:
        return COUNTRY_NG;
      case 115:
        return COUNTRY_NI;
      case 116:
        return COUNTRY_NL;
      case 117:
        return COUNTRY_NO;
      case 118:
        return COUNTRY_NP;
      case 119:
        return COUNTRY_NZ;
      case 120:
        return COUNTRY_OM;
      case 121:
        return COUNTRY_PA;
      case 122:
        return COUNTRY_PE;
      case 123:
        return COUNTRY_PF;
      case 124:
        return COUNTRY_PG;
      case 125:
        return COUNTRY_PH;
      case 126:
        return COUNTRY_PK;
      case 127:
        return COUNTRY_PL;
      case 128:
        return COUNTRY_PM;
      case 129:
        return COUNTRY_PR;
      case 130:
        return COUNTRY_PT;
      case 131:
        return COUNTRY_PW;
      case 132:
        return COUNTRY_PY;
      case 133:
        return COUNTRY_QA;
      case 134:
        return COUNTRY_RE;
      case 135:
        return COUNTRY_RO;
      case 136:
        return COUNTRY_RS;
      case 137:
        return COUNTRY_RU;
      case 138:
        return COUNTRY_RW;
      case 139:
        return COUNTRY_SA;
      case 140:
        return COUNTRY_SE;
      case 141:
        return COUNTRY_SG;
      case 142:
        return COUNTRY_SI;
      case 143:
        return COUNTRY_SK;
      case 144:
        return COUNTRY_SN;
      case 145:
        return COUNTRY_SR;
      case 146:
        return COUNTRY_SV;
      case 147:
        return COUNTRY_SY;
      case 148:
        return COUNTRY_TC;
      case 149:
        return COUNTRY_TD;
      case 150:
        return COUNTRY_TG;
      case 151:
        return COUNTRY_TH;
      case 152:
        return COUNTRY_TN;
      case 153:
        return COUNTRY_TR;
      case 154:
        return COUNTRY_TT;
      case 155:
        return COUNTRY_TW;
      case 156:
        return COUNTRY_TZ;
      case 157:
        return COUNTRY_UA;
      case 158:
        return COUNTRY_UG;
      case 159:
        return COUNTRY_US;
      case 160:
        return COUNTRY_UY;
      case 161:
        return COUNTRY_UZ;
      case 162:
        return COUNTRY_VC;
      case 163:
        return COUNTRY_VE;
      case 164:
        return COUNTRY_VI;
      case 165:
        return COUNTRY_VN;
      case 166:
        return COUNTRY_VU;
      case 167:
        return COUNTRY_WF;
      case 168:
        return COUNTRY_WS;
      case 169:
        return COUNTRY_YE;
      case 170:
        return COUNTRY_YT;
      case 171:
        return COUNTRY_ZA;
      // Highest mapped code; it has to match the code of the last declared constant for the lookup
      // to cover the whole list.
      case 172:
        return COUNTRY_ZW;
      // Reached for every code with no case above, and that null is how an unknown or out-of-range
      // code is reported to the caller.
      default:
        return null;
    }
  }
}
