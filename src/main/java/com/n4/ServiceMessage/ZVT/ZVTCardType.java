/*
 * Each constant of this enum pairs a card type with a fixed integer code, and the code can be
 * mapped both ways. getValue reads a constant's code. findByValue turns a code back into its
 * constant through a hand-written switch that repeats every constant's code, and returns null for
 * any code without a case. No state is shared or changed after class loading, so both methods can
 * be called in any order from any thread.
 */
package com.n4.ServiceMessage.ZVT;

/**
 * Codes run from 0x00 to 0x104 but are not contiguous, so the ordinal of a constant is not its
 * code and must never be used in its place; for example Girocard has ordinal 4 but code 0x05.
 */
public enum ZVTCardType {
	/**
	 * Unknown is an ordinary constant with code 0, so findByValue(0) returns Unknown rather than
	 * null; a caller must treat the two results as different outcomes.
	 */
	Unknown(0x00),
	/**
	 * Code 0x04 is skipped between MilesAndMore and Girocard, so findByValue(4) falls through to
	 * the default branch and returns null.
	 */
	DouglasCard(0x01),
	ECCard(0x02),
	MilesAndMore(0x03),
	Girocard(0x05),
	Mastercard(0x06),
	EAPS(0x07),
	AmericanExpress(0x08),
	DebitAdvice(0x09),
	Visa(0x0A),
	VISAElectron(0x0B),
	Diners(0x0C),
	V_PAY(0x0D),
	JCB(0x0E),
	REKACard(0x0F),
	EssoFleetCard(0x10),
	HappinessCards(0x11),
	DKV_SVG(0x12),
	TransactGiftCard(0x13),
	ShellFleetCard(0x14),
	Payeasy(0x15),
	DEA(0x16),
	BoncardPoints(0x17),
	Leaseplan(0x18),
	BoncardPAY(0x19),
	OK(0x1A),
	Klarmobil(0x1B),
	UTA(0x1C),
	MobileWorld(0x1D),
	Geldkarte(0x1E),
	Ukash(0x1F),
	Hessol(0x20),
	Wallie(0x21),
	Lomo(0x22),
	MyOne(0x23),
	Woehrl(0x24),
	DouglasGiftCard(0x25),
	Breuninger(0x26),
	ABOCard(0x27),
	BSW(0x28),
	BonusCard(0x29),
	ComfortCard(0x2A),
	CCCCommitCard(0x2B),
	YESSS(0x2C),
	DataStandards(0x2D),
	Maestro(0x2E),
	GiftCard(0x2F),
	Easycard(0x30),
	JelmoliCard(0x31),
	CitiShopping(0x32),
	J_Geschenkkarte(0x33),
	EuroReal(0x34),
	Jubin(0x35),
	Hertie(0x36),
	ManorCard(0x37),
	Goertz(0x38),
	PowerCard(0x39),
	Lafayette(0x3A),
	SupercardPlus(0x3B),
	Heinemann(0x3C),
	SwissBonusCard(0x3D),
	HarleyDavidson(0x3E),
	SwissCadeau(0x3F),
	ShoppingPlus(0x40),
	Tetora(0x41),
	FamilyDentCard(0x42),
	WIRcard(0x43),
	KarstadtClub(0x44),
	Postcard(0x45),
	HagebauPartnerCard(0x46),
	Lebara(0x47),
	Lycamobile(0x48),
	GTMobile(0x49),
	HP(0x4A),
	epayGutscheinkarte(0x4B),
	IKEAFamilyPlus(0x4C),
	KarstadtBonusCard(0x4D),
	KochCardPlus(0x4E),
	Yapital(0x4F),
	XTRACard(0x50),
	PayAtMatch(0x51),
	Optimus(0x52),
	LunchCheckCard(0x53),
	VWClub(0x54),
	TankstellenNetzDeutschland(0x55),
	Scandlines(0x56),
	BancontactMisterCash(0x57),
	CastCustomerCardPaymentFunction(0x58),
	PAYBACK_PAY(0x59),
	CastCustomerCardBonusCapture(0x5A),
	ValueMaster(0x5B),
	ECMcard(0x5C),
	OrlenFlottenkarte(0x5D),
	SolitairCard(0x5E),
	OrlenStarCard(0x5F),
	Blauworld(0x60),
	ALIPAY(0x61),
	REAGiftBonux(0x62),
	Roth(0x63),
	RothTP(0x64),
	EuroWAG(0x65),
	PorscheCard(0x66),
	ARBOECard(0x67),
	OEAMTCCard(0x68),
	NettoApp(0x69),
	GroupCard(0x6A),
	ALIPAYPOSModel2(0x6B),
	ChequeDejeunerUPSlovensko(0x6C),
	CallioGastro(0x6D),
	DOXX(0x6E),
	InstantPayment(0x6F),
	AVIAPrePaidKarte(0x70),
	/**
	 * Codes 0x71 through 0x7E have no constant, and AirPlus at 0x7F is followed by a jump to 0x89,
	 * so every code in those ranges yields null from findByValue.
	 */
	AirPlus(0x7F),
	HornbachProfi(0x89),
	HornbachProjektwelt(0x8A),
	/**
	 * From here to 0xA6 the codes are sparse, often stepping by two, so a value such as 0x8F, 0x91
	 * or 0xA1 has no constant.
	 */
	WeatFleetCard(0x8E),
	GDBFleetCard(0x90),
	DKVBlueFleetCard(0x92),
	ConocoJetFleetCard(0x94),
	GulfCard(0x95),
	EurotraficFleetCard(0x96),
	WestfalenFleetCard(0x98),
	ElfFleetCard(0x9A),
	Praesentcard(0x9B),
	AgipFleetCard(0x9C),
	HornbachGutscheinkarte(0x9D),
	TotalFleetCard(0x9E),
	AVIA(0xA0),
	BFTFleetCard(0xA2),
	RoutexFleetCard(0xA4),
	PANDieselFleetCard(0xA6),
	/**
	 * The block from 0xb0 to 0xfe is dense and uses lowercase hex, which is the same integer as
	 * uppercase; 0xb0 is 176 whatever the letter case.
	 */
	BayWa(0xb0),
	GAZCardRoadrunnerCard(0xb1),
	GoCard(0xb2),
	XNetCard(0xb3),
	PaysafeCardBlue(0xb4),
	PaysafeCardRed(0xb5),
	Tele2(0xb6),
	Sunrise(0xb7),
	SorenaZED(0xb8),
	QuamNowCard(0xb9),
	MoxUniversal(0xba),
	MoxCallingCard(0xbb),
	LoopCard(0xbc),
	GoBananas(0xbd),
	FreeEasyCard(0xbe),
	CallyaCard(0xbf),
	VCSDAFA(0xc0),
	CaravaningCard(0xc1),
	AirPlusCargo(0xc2),
	HEMCard(0xc3),
	Dankort(0xc4),
	VISADankort(0xc5),
	CUPCard(0xc6),
	Mangocard(0xc7),
	PaybackPaymentCard(0xc8),
	LunchCard(0xc9),
	Payback(0xca),
	Micromoney(0xcb),
	TCard(0xcc),
	Blau(0xcd),
	BILDMobil(0xce),
	Congstar(0xcf),
	C3Bestminutes(0xd0),
	C3Bestcard(0xd1),
	C3Callingcard(0xd2),
	EDEKAMOBIL(0xd3),
	XTRAPIN(0xd4),
	Klimacard(0xd5),
	ICPInternationalFleetCard(0xd6),
	ICPGutscheinkarte(0xd7),
	ICPBonuskarte(0xd8),
	AustriaCard(0xd9),
	ConCardisGeschenkkarte(0xda),
	TeleCashGutscheinkarte(0xdb),
	ShellPrivateLabelCreditCard(0xdc),
	ADAC(0xdd),
	ShellClubsmart(0xde),
	ShellPrePaidCard(0xdf),
	ShellMasterCard(0xe0),
	bauMaxZahlkarte(0xe1),
	FiatLanciaAlfaServicecard(0xe2),
	NissanKarte(0xe3),
	OEBBVorteilskarte(0xe4),
	OesterreichTicket(0xe5),
	ShopinKarte(0xe6),
	TlapaKarte(0xe7),
	DiscoverCard(0xe8),
	ffKarte(0xe9),
	Syrcon(0xea),
	CitybikeCard(0xeb),
	CitybikeCard2(0xec),
	CitybikeCard3(0xed),
	IKEAFAMILYBezahlkarte(0xee),
	IkanoShoppingCard(0xef),
	IntercardGutscheinkarte(0xf0),
	IntercardKundenkarte(0xf1),
	M_MGutscheinkarte(0xf2),
	MontradaCard(0xf3),
	CPCustomerCard(0xf4),
	AmexMembershipReward(0xf5),
	FONIC(0xf6),
	OTELO_DE(0xf7),
	SIMYO(0xf8),
	SchleckerSmobil(0xf9),
	SchleckerZusatzprodukte(0xfa),
	CHRISTGutscheinkarte(0xfb),
	IQCard(0xfc),
	AVSGutscheinkarte(0xfd),
	NovofleetCard(0xfe),
	/**
	 * These five codes are above 0xFF, so they cannot be carried in a single unsigned byte; a
	 * value that only ranges over 0 to 255 can never resolve to MiFareNFC, myCard4u, Ratenkauf,
	 * AVIAPrepaid or BlueCode.
	 */
	MiFareNFC(0x100),
	myCard4u(0x101),
	Ratenkauf(0x102),
	AVIAPrepaid(0x103),
	/**
	 * Any new constant added to this list also needs a matching case in findByValue, or lookups by
	 * its code will return null even though getValue reports it.
	 */
	BlueCode(0x104);
	
	/**
	 * Fixed per constant by the constructor and never reassigned, so a constant's code cannot
	 * change at run time.
	 */
	private final int value;
	
	/**
	 * Enum constructors are implicitly private and run once per constant during class
	 * initialisation, storing the code listed beside the constant's name.
	 */
	private ZVTCardType( final int value)
	{
		this.value = value;
	}
	
	/**
	 * Returns the raw int code, for example 176 for BayWa or 0x104, which is 260, for BlueCode.
	 */
	public int getValue()
	{
		return this.value;
	}
	
	/**
	 * Reverse lookup from an int code to its constant; a null result means the code has no
	 * constant, and callers must check for it before dereferencing. The argument is compared as a
	 * plain int, so a signed Java byte passed without masking misses: the byte 0xb0 widens to -80,
	 * which hits default and returns null, whereas (b & 0xFF) gives 176 and returns BayWa.
	 */
	public static ZVTCardType findByValue( final int value)
	{
		// A switch over int constants compiles to a jump table or lookup table, so the result
		// comes in near-constant time instead of a scan through values(). Java rejects duplicate
		// case labels, so each code resolves to at most one constant.
		switch (value)
		{
		// These case labels restate the codes given to the constants above; the two lists are not
		// tied together by the compiler, so keeping them equal is left to whoever edits the enum.
		case 0x00: return Unknown;
		case 0x01: return DouglasCard;
		case 0x02: return ECCard;
		case 0x03: return MilesAndMore;
		case 0x05: return Girocard;
		case 0x06: return Mastercard;
		case 0x07: return EAPS;
		case 0x08: return AmericanExpress;
		case 0x09: return DebitAdvice;
		// Hex labels written with uppercase letters here and lowercase further down are equal
		// integers; 0x0A matches an argument of 10 and returns Visa.
		case 0x0A: return Visa;
		case 0x0B: return VISAElectron;
		case 0x0C: return Diners;
		case 0x0D: return V_PAY;
		case 0x0E: return JCB;
		case 0x0F: return REKACard;
		case 0x10: return EssoFleetCard;
		case 0x11: return HappinessCards;
		case 0x12: return DKV_SVG;
		case 0x13: return TransactGiftCard;
		case 0x14: return ShellFleetCard;
		case 0x15: return Payeasy;
		case 0x16: return DEA;
		case 0x17: return BoncardPoints;
		case 0x18: return Leaseplan;
		case 0x19: return BoncardPAY;
		case 0x1A: return OK;
		case 0x1B: return Klarmobil;
		case 0x1C: return UTA;
		case 0x1D: return MobileWorld;
		case 0x1E: return Geldkarte;
		case 0x1F: return Ukash;
		case 0x20: return Hessol;
		case 0x21: return Wallie;
		case 0x22: return Lomo;
		case 0x23: return MyOne;
		case 0x24: return Woehrl;
		case 0x25: return DouglasGiftCard;
		case 0x26: return Breuninger;
		case 0x27: return ABOCard;
		case 0x28: return BSW;
		case 0x29: return BonusCard;
		case 0x2A: return ComfortCard;
		case 0x2B: return CCCCommitCard;
		case 0x2C: return YESSS;
		case 0x2D: return DataStandards;
		case 0x2E: return Maestro;
		case 0x2F: return GiftCard;
		case 0x30: return Easycard;
		case 0x31: return JelmoliCard;
		case 0x32: return CitiShopping;
		case 0x33: return J_Geschenkkarte;
		case 0x34: return EuroReal;
		case 0x35: return Jubin;
		case 0x36: return Hertie;
		case 0x37: return ManorCard;
		case 0x38: return Goertz;
		case 0x39: return PowerCard;
		case 0x3A: return Lafayette;
		case 0x3B: return SupercardPlus;
		case 0x3C: return Heinemann;
		case 0x3D: return SwissBonusCard;
		case 0x3E: return HarleyDavidson;
		case 0x3F: return SwissCadeau;
		case 0x40: return ShoppingPlus;
		case 0x41: return Tetora;
		case 0x42: return FamilyDentCard;
		case 0x43: return WIRcard;
		case 0x44: return KarstadtClub;
		case 0x45: return Postcard;
		case 0x46: return HagebauPartnerCard;
		case 0x47: return Lebara;
		case 0x48: return Lycamobile;
		case 0x49: return GTMobile;
		case 0x4A: return HP;
		case 0x4B: return epayGutscheinkarte;
		case 0x4C: return IKEAFamilyPlus;
		case 0x4D: return KarstadtBonusCard;
		case 0x4E: return KochCardPlus;
		case 0x4F: return Yapital;
		case 0x50: return XTRACard;
		case 0x51: return PayAtMatch;
		case 0x52: return Optimus;
		case 0x53: return LunchCheckCard;
		case 0x54: return VWClub;
		case 0x55: return TankstellenNetzDeutschland;
		case 0x56: return Scandlines;
		case 0x57: return BancontactMisterCash;
		case 0x58: return CastCustomerCardPaymentFunction;
		case 0x59: return PAYBACK_PAY;
		case 0x5A: return CastCustomerCardBonusCapture;
		case 0x5B: return ValueMaster;
		case 0x5C: return ECMcard;
		case 0x5D: return OrlenFlottenkarte;
		case 0x5E: return SolitairCard;
		case 0x5F: return OrlenStarCard;
		case 0x60: return Blauworld;
		case 0x61: return ALIPAY;
		case 0x62: return REAGiftBonux;
		case 0x63: return Roth;
		case 0x64: return RothTP;
		case 0x65: return EuroWAG;
		case 0x66: return PorscheCard;
		case 0x67: return ARBOECard;
		case 0x68: return OEAMTCCard;
		case 0x69: return NettoApp;
		case 0x6A: return GroupCard;
		case 0x6B: return ALIPAYPOSModel2;
		case 0x6C: return ChequeDejeunerUPSlovensko;
		case 0x6D: return CallioGastro;
		case 0x6E: return DOXX;
		case 0x6F: return InstantPayment;
		case 0x70: return AVIAPrePaidKarte;
		// The case list mirrors every gap in the constant list, so 0x7E and 0x80 both reach
		// default while 0x7F returns AirPlus.
		case 0x7F: return AirPlus;
		case 0x89: return HornbachProfi;
		case 0x8A: return HornbachProjektwelt;
		case 0x8E: return WeatFleetCard;
		case 0x90: return GDBFleetCard;
		case 0x92: return DKVBlueFleetCard;
		case 0x94: return ConocoJetFleetCard;
		case 0x95: return GulfCard;
		case 0x96: return EurotraficFleetCard;
		case 0x98: return WestfalenFleetCard;
		case 0x9A: return ElfFleetCard;
		case 0x9B: return Praesentcard;
		case 0x9C: return AgipFleetCard;
		case 0x9D: return HornbachGutscheinkarte;
		case 0x9E: return TotalFleetCard;
		case 0xA0: return AVIA;
		case 0xA2: return BFTFleetCard;
		case 0xA4: return RoutexFleetCard;
		case 0xA6: return PANDieselFleetCard;
		case 0xb0: return BayWa;
		case 0xb1: return GAZCardRoadrunnerCard;
		case 0xb2: return GoCard;
		case 0xb3: return XNetCard;
		case 0xb4: return PaysafeCardBlue;
		case 0xb5: return PaysafeCardRed;
		case 0xb6: return Tele2;
		case 0xb7: return Sunrise;
		case 0xb8: return SorenaZED;
		case 0xb9: return QuamNowCard;
		case 0xba: return MoxUniversal;
		case 0xbb: return MoxCallingCard;
		case 0xbc: return LoopCard;
		case 0xbd: return GoBananas;
		case 0xbe: return FreeEasyCard;
		case 0xbf: return CallyaCard;
		case 0xc0: return VCSDAFA;
		case 0xc1: return CaravaningCard;
		case 0xc2: return AirPlusCargo;
		case 0xc3: return HEMCard;
		case 0xc4: return Dankort;
		case 0xc5: return VISADankort;
		case 0xc6: return CUPCard;
		case 0xc7: return Mangocard;
		case 0xc8: return PaybackPaymentCard;
		case 0xc9: return LunchCard;
		case 0xca: return Payback;
		case 0xcb: return Micromoney;
		case 0xcc: return TCard;
		case 0xcd: return Blau;
		case 0xce: return BILDMobil;
		case 0xcf: return Congstar;
		case 0xd0: return C3Bestminutes;
		case 0xd1: return C3Bestcard;
		case 0xd2: return C3Callingcard;
		case 0xd3: return EDEKAMOBIL;
		case 0xd4: return XTRAPIN;
		case 0xd5: return Klimacard;
		case 0xd6: return ICPInternationalFleetCard;
		case 0xd7: return ICPGutscheinkarte;
		case 0xd8: return ICPBonuskarte;
		case 0xd9: return AustriaCard;
		case 0xda: return ConCardisGeschenkkarte;
		case 0xdb: return TeleCashGutscheinkarte;
		case 0xdc: return ShellPrivateLabelCreditCard;
		case 0xdd: return ADAC;
		case 0xde: return ShellClubsmart;
		case 0xdf: return ShellPrePaidCard;
		case 0xe0: return ShellMasterCard;
		case 0xe1: return bauMaxZahlkarte;
		case 0xe2: return FiatLanciaAlfaServicecard;
		case 0xe3: return NissanKarte;
		case 0xe4: return OEBBVorteilskarte;
		case 0xe5: return OesterreichTicket;
		case 0xe6: return ShopinKarte;
		case 0xe7: return TlapaKarte;
		case 0xe8: return DiscoverCard;
		case 0xe9: return ffKarte;
		case 0xea: return Syrcon;
		case 0xeb: return CitybikeCard;
		case 0xec: return CitybikeCard2;
		case 0xed: return CitybikeCard3;
		case 0xee: return IKEAFAMILYBezahlkarte;
		case 0xef: return IkanoShoppingCard;
		case 0xf0: return IntercardGutscheinkarte;
		case 0xf1: return IntercardKundenkarte;
		case 0xf2: return M_MGutscheinkarte;
		case 0xf3: return MontradaCard;
		case 0xf4: return CPCustomerCard;
		case 0xf5: return AmexMembershipReward;
		case 0xf6: return FONIC;
		case 0xf7: return OTELO_DE;
		case 0xf8: return SIMYO;
		case 0xf9: return SchleckerSmobil;
		case 0xfa: return SchleckerZusatzprodukte;
		case 0xfb: return CHRISTGutscheinkarte;
		case 0xfc: return IQCard;
		case 0xfd: return AVSGutscheinkarte;
		case 0xfe: return NovofleetCard;
		// Values 0x100 to 0x104, that is 256 to 260, are matched only when the caller passes the
		// full int; they need more than one byte to be represented.
		case 0x100: return MiFareNFC;
		case 0x101: return myCard4u;
		case 0x102: return Ratenkauf;
		case 0x103: return AVIAPrepaid;
		case 0x104: return BlueCode;
		// Every code with no case, including negative numbers, skipped codes such as 0x04 or 0x71,
		// and anything above 0x104, returns null rather than Unknown and throws no exception.
		default: return null;
		}

	}
}
