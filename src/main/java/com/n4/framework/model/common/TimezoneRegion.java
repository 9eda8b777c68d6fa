/*
 * Defines a fixed set of shared TimezoneRegion objects, each wrapping one Area/Location zone id
 * string. Callers reach them by upper-case constant name, as an array of names, or as an array of
 * instances. Class loading first builds all the constants, then the two parallel arrays and the
 * name-to-instance map from those same fields, so every lookup returns the very object held in a
 * static field. name() rebuilds the lookup key from an instance's id, and writeReplace uses that
 * key when an instance is serialized. Equality is by reference only, so code must use the shared
 * constants rather than objects built anew from an id.
 */
package com.n4.framework.model.common;

import com.n4.framework.model.N4NamedInstance;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.N4NamedInstanceNameResolver;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The only field this class declares on an instance is the final id, and nothing here reassigns
 * it, so a constant keeps its id for as long as the class is loaded. The lookup methods hand out
 * only the 423 static constants declared below. The arrays and the map are filled from those
 * fields and from nothing else, so an instance made elsewhere through the public constructor is
 * never returned by them.
 */
public class TimezoneRegion
        extends ValueObject
        implements N4NamedInstance {
    /**
     * Java serialization writes this number with the class description and compares it when
     * reading. A stream whose number differs from the loaded class's value is rejected with
     * InvalidClassException, so changing it makes earlier streams unreadable as this class.
     */
    private static final long serialVersionUID = 20180524114027541L;

    /**
     * The Africa group has 52 constants. Each one is built once while the class initializes, in
     * declaration order. The arrays and the map below refer to these fields by simple name. Java
     * accepts that only for static fields declared earlier in the class, so every constant must
     * stay above those initializers; moving one below them would not compile. As a trace, name()
     * maps the id "Africa/Abidjan" to "AFRICA_ABIDJAN", which is the field's own name and its map
     * key.
     */
    public static final TimezoneRegion AFRICA_ABIDJAN = new TimezoneRegion("Africa/Abidjan");
    public static final TimezoneRegion AFRICA_ACCRA = new TimezoneRegion("Africa/Accra");
    public static final TimezoneRegion AFRICA_ADDIS_ABABA = new TimezoneRegion("Africa/Addis_Ababa");
    public static final TimezoneRegion AFRICA_ALGIERS = new TimezoneRegion("Africa/Algiers");
    public static final TimezoneRegion AFRICA_ASMARA = new TimezoneRegion("Africa/Asmara");
    public static final TimezoneRegion AFRICA_BAMAKO = new TimezoneRegion("Africa/Bamako");
    public static final TimezoneRegion AFRICA_BANGUI = new TimezoneRegion("Africa/Bangui");
    public static final TimezoneRegion AFRICA_BANJUL = new TimezoneRegion("Africa/Banjul");
    public static final TimezoneRegion AFRICA_BISSAU = new TimezoneRegion("Africa/Bissau");
    public static final TimezoneRegion AFRICA_BLANTYRE = new TimezoneRegion("Africa/Blantyre");
    public static final TimezoneRegion AFRICA_BRAZZAVILLE = new TimezoneRegion("Africa/Brazzaville");
    public static final TimezoneRegion AFRICA_BUJUMBURA = new TimezoneRegion("Africa/Bujumbura");
    public static final TimezoneRegion AFRICA_CAIRO = new TimezoneRegion("Africa/Cairo");
    public static final TimezoneRegion AFRICA_CASABLANCA = new TimezoneRegion("Africa/Casablanca");
    public static final TimezoneRegion AFRICA_CEUTA = new TimezoneRegion("Africa/Ceuta");
    public static final TimezoneRegion AFRICA_CONAKRY = new TimezoneRegion("Africa/Conakry");
    public static final TimezoneRegion AFRICA_DAKAR = new TimezoneRegion("Africa/Dakar");
    /**
     * name() keeps underscores in an id as they are and changes only letter case. So
     * "Africa/Dar_es_Salaam" becomes "AFRICA_DAR_ES_SALAAM", which matches this field's name and
     * the key it is stored under in the map.
     */
    public static final TimezoneRegion AFRICA_DAR_ES_SALAAM = new TimezoneRegion("Africa/Dar_es_Salaam");
    public static final TimezoneRegion AFRICA_DJIBOUTI = new TimezoneRegion("Africa/Djibouti");
    public static final TimezoneRegion AFRICA_DOUALA = new TimezoneRegion("Africa/Douala");
    public static final TimezoneRegion AFRICA_EL_AAIUN = new TimezoneRegion("Africa/El_Aaiun");
    public static final TimezoneRegion AFRICA_FREETOWN = new TimezoneRegion("Africa/Freetown");
    public static final TimezoneRegion AFRICA_GABORONE = new TimezoneRegion("Africa/Gaborone");
    public static final TimezoneRegion AFRICA_HARARE = new TimezoneRegion("Africa/Harare");
    public static final TimezoneRegion AFRICA_JOHANNESBURG = new TimezoneRegion("Africa/Johannesburg");
    public static final TimezoneRegion AFRICA_JUBA = new TimezoneRegion("Africa/Juba");
    public static final TimezoneRegion AFRICA_KAMPALA = new TimezoneRegion("Africa/Kampala");
    public static final TimezoneRegion AFRICA_KHARTOUM = new TimezoneRegion("Africa/Khartoum");
    public static final TimezoneRegion AFRICA_KIGALI = new TimezoneRegion("Africa/Kigali");
    public static final TimezoneRegion AFRICA_KINSHASA = new TimezoneRegion("Africa/Kinshasa");
    public static final TimezoneRegion AFRICA_LAGOS = new TimezoneRegion("Africa/Lagos");
    public static final TimezoneRegion AFRICA_LIBREVILLE = new TimezoneRegion("Africa/Libreville");
    public static final TimezoneRegion AFRICA_LOME = new TimezoneRegion("Africa/Lome");
    public static final TimezoneRegion AFRICA_LUANDA = new TimezoneRegion("Africa/Luanda");
    public static final TimezoneRegion AFRICA_LUBUMBASHI = new TimezoneRegion("Africa/Lubumbashi");
    public static final TimezoneRegion AFRICA_LUSAKA = new TimezoneRegion("Africa/Lusaka");
    public static final TimezoneRegion AFRICA_MALABO = new TimezoneRegion("Africa/Malabo");
    public static final TimezoneRegion AFRICA_MAPUTO = new TimezoneRegion("Africa/Maputo");
    public static final TimezoneRegion AFRICA_MASERU = new TimezoneRegion("Africa/Maseru");
    public static final TimezoneRegion AFRICA_MBABANE = new TimezoneRegion("Africa/Mbabane");
    public static final TimezoneRegion AFRICA_MOGADISHU = new TimezoneRegion("Africa/Mogadishu");
    public static final TimezoneRegion AFRICA_MONROVIA = new TimezoneRegion("Africa/Monrovia");
    public static final TimezoneRegion AFRICA_NAIROBI = new TimezoneRegion("Africa/Nairobi");
    public static final TimezoneRegion AFRICA_NDJAMENA = new TimezoneRegion("Africa/Ndjamena");
    public static final TimezoneRegion AFRICA_NIAMEY = new TimezoneRegion("Africa/Niamey");
    public static final TimezoneRegion AFRICA_NOUAKCHOTT = new TimezoneRegion("Africa/Nouakchott");
    public static final TimezoneRegion AFRICA_OUAGADOUGOU = new TimezoneRegion("Africa/Ouagadougou");
    /**
     * The hyphen in this id is part of the set that name() swaps for an underscore, along with the
     * slash. "Africa/Porto-Novo" therefore becomes "Africa_Porto_Novo" and then
     * "AFRICA_PORTO_NOVO" after upper-casing. That result is the exact map key, so
     * getInstance(name()) returns this same constant.
     */
    public static final TimezoneRegion AFRICA_PORTO_NOVO = new TimezoneRegion("Africa/Porto-Novo");
    public static final TimezoneRegion AFRICA_SAO_TOME = new TimezoneRegion("Africa/Sao_Tome");
    public static final TimezoneRegion AFRICA_TRIPOLI = new TimezoneRegion("Africa/Tripoli");
    public static final TimezoneRegion AFRICA_TUNIS = new TimezoneRegion("Africa/Tunis");
    public static final TimezoneRegion AFRICA_WINDHOEK = new TimezoneRegion("Africa/Windhoek");
    /**
     * The America group is the largest, with 146 constants running from AMERICA_ADAK to
     * AMERICA_YELLOWKNIFE. It includes ids with a third path segment and ids with hyphens, and
     * name() handles both with the same replacement rule.
     */
    public static final TimezoneRegion AMERICA_ADAK = new TimezoneRegion("America/Adak");
    public static final TimezoneRegion AMERICA_ANCHORAGE = new TimezoneRegion("America/Anchorage");
    public static final TimezoneRegion AMERICA_ANGUILLA = new TimezoneRegion("America/Anguilla");
    public static final TimezoneRegion AMERICA_ANTIGUA = new TimezoneRegion("America/Antigua");
    public static final TimezoneRegion AMERICA_ARAGUAINA = new TimezoneRegion("America/Araguaina");
    /**
     * This id has two slashes, and name() replaces both of them. "America/Argentina/Buenos_Aires"
     * becomes "America_Argentina_Buenos_Aires" and then "AMERICA_ARGENTINA_BUENOS_AIRES". The
     * nested segment therefore shows up as one more underscore-separated word in the constant
     * name, and the twelve Argentina ids that follow work the same way.
     */
    public static final TimezoneRegion AMERICA_ARGENTINA_BUENOS_AIRES = new TimezoneRegion("America/Argentina/Buenos_Aires");
    public static final TimezoneRegion AMERICA_ARGENTINA_CATAMARCA = new TimezoneRegion("America/Argentina/Catamarca");
    public static final TimezoneRegion AMERICA_ARGENTINA_CORDOBA = new TimezoneRegion("America/Argentina/Cordoba");
    public static final TimezoneRegion AMERICA_ARGENTINA_JUJUY = new TimezoneRegion("America/Argentina/Jujuy");
    public static final TimezoneRegion AMERICA_ARGENTINA_LA_RIOJA = new TimezoneRegion("America/Argentina/La_Rioja");
    public static final TimezoneRegion AMERICA_ARGENTINA_MENDOZA = new TimezoneRegion("America/Argentina/Mendoza");
    public static final TimezoneRegion AMERICA_ARGENTINA_RIO_GALLEGOS = new TimezoneRegion("America/Argentina/Rio_Gallegos");
    public static final TimezoneRegion AMERICA_ARGENTINA_SALTA = new TimezoneRegion("America/Argentina/Salta");
    public static final TimezoneRegion AMERICA_ARGENTINA_SAN_JUAN = new TimezoneRegion("America/Argentina/San_Juan");
    public static final TimezoneRegion AMERICA_ARGENTINA_SAN_LUIS = new TimezoneRegion("America/Argentina/San_Luis");
    public static final TimezoneRegion AMERICA_ARGENTINA_TUCUMAN = new TimezoneRegion("America/Argentina/Tucuman");
    public static final TimezoneRegion AMERICA_ARGENTINA_USHUAIA = new TimezoneRegion("America/Argentina/Ushuaia");
    public static final TimezoneRegion AMERICA_ARUBA = new TimezoneRegion("America/Aruba");
    public static final TimezoneRegion AMERICA_ASUNCION = new TimezoneRegion("America/Asuncion");
    public static final TimezoneRegion AMERICA_ATIKOKAN = new TimezoneRegion("America/Atikokan");
    public static final TimezoneRegion AMERICA_BAHIA = new TimezoneRegion("America/Bahia");
    public static final TimezoneRegion AMERICA_BAHIA_BANDERAS = new TimezoneRegion("America/Bahia_Banderas");
    public static final TimezoneRegion AMERICA_BARBADOS = new TimezoneRegion("America/Barbados");
    public static final TimezoneRegion AMERICA_BELEM = new TimezoneRegion("America/Belem");
    public static final TimezoneRegion AMERICA_BELIZE = new TimezoneRegion("America/Belize");
    /**
     * In "America/Blanc-Sablon" the hyphen sits inside the location part. name() turns it into an
     * underscore, giving "AMERICA_BLANC_SABLON". A plain text match between the key and the id
     * would fail here, which is why lookups must go through the derived name and not through the
     * id.
     */
    public static final TimezoneRegion AMERICA_BLANC_SABLON = new TimezoneRegion("America/Blanc-Sablon");
    public static final TimezoneRegion AMERICA_BOA_VISTA = new TimezoneRegion("America/Boa_Vista");
    public static final TimezoneRegion AMERICA_BOGOTA = new TimezoneRegion("America/Bogota");
    public static final TimezoneRegion AMERICA_BOISE = new TimezoneRegion("America/Boise");
    public static final TimezoneRegion AMERICA_CAMBRIDGE_BAY = new TimezoneRegion("America/Cambridge_Bay");
    public static final TimezoneRegion AMERICA_CAMPO_GRANDE = new TimezoneRegion("America/Campo_Grande");
    public static final TimezoneRegion AMERICA_CANCUN = new TimezoneRegion("America/Cancun");
    public static final TimezoneRegion AMERICA_CARACAS = new TimezoneRegion("America/Caracas");
    public static final TimezoneRegion AMERICA_CAYENNE = new TimezoneRegion("America/Cayenne");
    public static final TimezoneRegion AMERICA_CAYMAN = new TimezoneRegion("America/Cayman");
    public static final TimezoneRegion AMERICA_CHICAGO = new TimezoneRegion("America/Chicago");
    public static final TimezoneRegion AMERICA_CHIHUAHUA = new TimezoneRegion("America/Chihuahua");
    public static final TimezoneRegion AMERICA_COSTA_RICA = new TimezoneRegion("America/Costa_Rica");
    public static final TimezoneRegion AMERICA_CRESTON = new TimezoneRegion("America/Creston");
    public static final TimezoneRegion AMERICA_CUIABA = new TimezoneRegion("America/Cuiaba");
    public static final TimezoneRegion AMERICA_CURACAO = new TimezoneRegion("America/Curacao");
    public static final TimezoneRegion AMERICA_DANMARKSHAVN = new TimezoneRegion("America/Danmarkshavn");
    public static final TimezoneRegion AMERICA_DAWSON = new TimezoneRegion("America/Dawson");
    public static final TimezoneRegion AMERICA_DAWSON_CREEK = new TimezoneRegion("America/Dawson_Creek");
    public static final TimezoneRegion AMERICA_DENVER = new TimezoneRegion("America/Denver");
    public static final TimezoneRegion AMERICA_DETROIT = new TimezoneRegion("America/Detroit");
    public static final TimezoneRegion AMERICA_DOMINICA = new TimezoneRegion("America/Dominica");
    public static final TimezoneRegion AMERICA_EDMONTON = new TimezoneRegion("America/Edmonton");
    public static final TimezoneRegion AMERICA_EIRUNEPE = new TimezoneRegion("America/Eirunepe");
    public static final TimezoneRegion AMERICA_EL_SALVADOR = new TimezoneRegion("America/El_Salvador");
    /**
     * AMERICA_FORT_NELSON comes before AMERICA_FORTALEZA because, comparing the ids, "Fort_Nelson"
     * has '_' (code 95) where "Fortaleza" has 'a' (code 97). Nothing in the class searches by
     * position. The order only decides which index an entry gets in the two arrays, and those two
     * arrays must use the same order.
     */
    public static final TimezoneRegion AMERICA_FORT_NELSON = new TimezoneRegion("America/Fort_Nelson");
    public static final TimezoneRegion AMERICA_FORTALEZA = new TimezoneRegion("America/Fortaleza");
    public static final TimezoneRegion AMERICA_GLACE_BAY = new TimezoneRegion("America/Glace_Bay");
    public static final TimezoneRegion AMERICA_GODTHAB = new TimezoneRegion("America/Godthab");
    public static final TimezoneRegion AMERICA_GOOSE_BAY = new TimezoneRegion("America/Goose_Bay");
    public static final TimezoneRegion AMERICA_GRAND_TURK = new TimezoneRegion("America/Grand_Turk");
    public static final TimezoneRegion AMERICA_GRENADA = new TimezoneRegion("America/Grenada");
    public static final TimezoneRegion AMERICA_GUADELOUPE = new TimezoneRegion("America/Guadeloupe");
    public static final TimezoneRegion AMERICA_GUATEMALA = new TimezoneRegion("America/Guatemala");
    public static final TimezoneRegion AMERICA_GUAYAQUIL = new TimezoneRegion("America/Guayaquil");
    public static final TimezoneRegion AMERICA_GUYANA = new TimezoneRegion("America/Guyana");
    public static final TimezoneRegion AMERICA_HALIFAX = new TimezoneRegion("America/Halifax");
    public static final TimezoneRegion AMERICA_HAVANA = new TimezoneRegion("America/Havana");
    public static final TimezoneRegion AMERICA_HERMOSILLO = new TimezoneRegion("America/Hermosillo");
    /**
     * The Indiana group uses three-segment ids like the Argentina group. Eight constants share the
     * AMERICA_INDIANA_ prefix. For example, "America/Indiana/Tell_City" traces through name() to
     * "AMERICA_INDIANA_TELL_CITY".
     */
    public static final TimezoneRegion AMERICA_INDIANA_INDIANAPOLIS = new TimezoneRegion("America/Indiana/Indianapolis");
    public static final TimezoneRegion AMERICA_INDIANA_KNOX = new TimezoneRegion("America/Indiana/Knox");
    public static final TimezoneRegion AMERICA_INDIANA_MARENGO = new TimezoneRegion("America/Indiana/Marengo");
    public static final TimezoneRegion AMERICA_INDIANA_PETERSBURG = new TimezoneRegion("America/Indiana/Petersburg");
    public static final TimezoneRegion AMERICA_INDIANA_TELL_CITY = new TimezoneRegion("America/Indiana/Tell_City");
    public static final TimezoneRegion AMERICA_INDIANA_VEVAY = new TimezoneRegion("America/Indiana/Vevay");
    public static final TimezoneRegion AMERICA_INDIANA_VINCENNES = new TimezoneRegion("America/Indiana/Vincennes");
    public static final TimezoneRegion AMERICA_INDIANA_WINAMAC = new TimezoneRegion("America/Indiana/Winamac");
    public static final TimezoneRegion AMERICA_INUVIK = new TimezoneRegion("America/Inuvik");
    public static final TimezoneRegion AMERICA_IQALUIT = new TimezoneRegion("America/Iqaluit");
    public static final TimezoneRegion AMERICA_JAMAICA = new TimezoneRegion("America/Jamaica");
    public static final TimezoneRegion AMERICA_JUNEAU = new TimezoneRegion("America/Juneau");
    /**
     * "America/Kentucky/Louisville" becomes "AMERICA_KENTUCKY_LOUISVILLE". Both slashes turn into
     * underscores and the existing letters are only upper-cased, so no special case is needed in
     * name().
     */
    public static final TimezoneRegion AMERICA_KENTUCKY_LOUISVILLE = new TimezoneRegion("America/Kentucky/Louisville");
    public static final TimezoneRegion AMERICA_KENTUCKY_MONTICELLO = new TimezoneRegion("America/Kentucky/Monticello");
    public static final TimezoneRegion AMERICA_KRALENDIJK = new TimezoneRegion("America/Kralendijk");
    public static final TimezoneRegion AMERICA_LA_PAZ = new TimezoneRegion("America/La_Paz");
    public static final TimezoneRegion AMERICA_LIMA = new TimezoneRegion("America/Lima");
    public static final TimezoneRegion AMERICA_LOS_ANGELES = new TimezoneRegion("America/Los_Angeles");
    public static final TimezoneRegion AMERICA_LOWER_PRINCES = new TimezoneRegion("America/Lower_Princes");
    public static final TimezoneRegion AMERICA_MACEIO = new TimezoneRegion("America/Maceio");
    public static final TimezoneRegion AMERICA_MANAGUA = new TimezoneRegion("America/Managua");
    public static final TimezoneRegion AMERICA_MANAUS = new TimezoneRegion("America/Manaus");
    public static final TimezoneRegion AMERICA_MARIGOT = new TimezoneRegion("America/Marigot");
    public static final TimezoneRegion AMERICA_MARTINIQUE = new TimezoneRegion("America/Martinique");
    public static final TimezoneRegion AMERICA_MATAMOROS = new TimezoneRegion("America/Matamoros");
    public static final TimezoneRegion AMERICA_MAZATLAN = new TimezoneRegion("America/Mazatlan");
    public static final TimezoneRegion AMERICA_MENOMINEE = new TimezoneRegion("America/Menominee");
    public static final TimezoneRegion AMERICA_MERIDA = new TimezoneRegion("America/Merida");
    public static final TimezoneRegion AMERICA_METLAKATLA = new TimezoneRegion("America/Metlakatla");
    public static final TimezoneRegion AMERICA_MEXICO_CITY = new TimezoneRegion("America/Mexico_City");
    public static final TimezoneRegion AMERICA_MIQUELON = new TimezoneRegion("America/Miquelon");
    public static final TimezoneRegion AMERICA_MONCTON = new TimezoneRegion("America/Moncton");
    public static final TimezoneRegion AMERICA_MONTERREY = new TimezoneRegion("America/Monterrey");
    public static final TimezoneRegion AMERICA_MONTEVIDEO = new TimezoneRegion("America/Montevideo");
    public static final TimezoneRegion AMERICA_MONTSERRAT = new TimezoneRegion("America/Montserrat");
    public static final TimezoneRegion AMERICA_NASSAU = new TimezoneRegion("America/Nassau");
    public static final TimezoneRegion AMERICA_NEW_YORK = new TimezoneRegion("America/New_York");
    public static final TimezoneRegion AMERICA_NIPIGON = new TimezoneRegion("America/Nipigon");
    public static final TimezoneRegion AMERICA_NOME = new TimezoneRegion("America/Nome");
    public static final TimezoneRegion AMERICA_NORONHA = new TimezoneRegion("America/Noronha");
    /**
     * The three North_Dakota ids each have two slashes plus underscores already in the text.
     * "America/North_Dakota/New_Salem" becomes "AMERICA_NORTH_DAKOTA_NEW_SALEM", so the constant
     * name has five underscores where the id had two slashes and three underscores.
     */
    public static final TimezoneRegion AMERICA_NORTH_DAKOTA_BEULAH = new TimezoneRegion("America/North_Dakota/Beulah");
    public static final TimezoneRegion AMERICA_NORTH_DAKOTA_CENTER = new TimezoneRegion("America/North_Dakota/Center");
    public static final TimezoneRegion AMERICA_NORTH_DAKOTA_NEW_SALEM = new TimezoneRegion("America/North_Dakota/New_Salem");
    public static final TimezoneRegion AMERICA_OJINAGA = new TimezoneRegion("America/Ojinaga");
    public static final TimezoneRegion AMERICA_PANAMA = new TimezoneRegion("America/Panama");
    public static final TimezoneRegion AMERICA_PANGNIRTUNG = new TimezoneRegion("America/Pangnirtung");
    public static final TimezoneRegion AMERICA_PARAMARIBO = new TimezoneRegion("America/Paramaribo");
    public static final TimezoneRegion AMERICA_PHOENIX = new TimezoneRegion("America/Phoenix");
    /**
     * This id has two hyphens and one slash, and name() replaces all three in a single replaceAll
     * pass. "America/Port-au-Prince" becomes "America_Port_au_Prince", and upper-casing then gives
     * "AMERICA_PORT_AU_PRINCE", the key under which this constant is stored.
     */
    public static final TimezoneRegion AMERICA_PORT_AU_PRINCE = new TimezoneRegion("America/Port-au-Prince");
    /**
     * Lower-case words inside an id, such as "of" here, are upper-cased along with everything
     * else. So "America/Port_of_Spain" gives "AMERICA_PORT_OF_SPAIN". The map key must be written
     * in capitals too, because getInstance compares names with exact, case-sensitive matching.
     */
    public static final TimezoneRegion AMERICA_PORT_OF_SPAIN = new TimezoneRegion("America/Port_of_Spain");
    public static final TimezoneRegion AMERICA_PORTO_VELHO = new TimezoneRegion("America/Porto_Velho");
    public static final TimezoneRegion AMERICA_PUERTO_RICO = new TimezoneRegion("America/Puerto_Rico");
    public static final TimezoneRegion AMERICA_RAINY_RIVER = new TimezoneRegion("America/Rainy_River");
    public static final TimezoneRegion AMERICA_RANKIN_INLET = new TimezoneRegion("America/Rankin_Inlet");
    public static final TimezoneRegion AMERICA_RECIFE = new TimezoneRegion("America/Recife");
    public static final TimezoneRegion AMERICA_REGINA = new TimezoneRegion("America/Regina");
    public static final TimezoneRegion AMERICA_RESOLUTE = new TimezoneRegion("America/Resolute");
    public static final TimezoneRegion AMERICA_RIO_BRANCO = new TimezoneRegion("America/Rio_Branco");
    public static final TimezoneRegion AMERICA_SANTAREM = new TimezoneRegion("America/Santarem");
    public static final TimezoneRegion AMERICA_SANTIAGO = new TimezoneRegion("America/Santiago");
    public static final TimezoneRegion AMERICA_SANTO_DOMINGO = new TimezoneRegion("America/Santo_Domingo");
    public static final TimezoneRegion AMERICA_SAO_PAULO = new TimezoneRegion("America/Sao_Paulo");
    public static final TimezoneRegion AMERICA_SCORESBYSUND = new TimezoneRegion("America/Scoresbysund");
    public static final TimezoneRegion AMERICA_SITKA = new TimezoneRegion("America/Sitka");
    /**
     * The St_ ids have no period, so name() needs nothing beyond the slash replacement and
     * upper-casing. "America/St_Barthelemy" becomes "AMERICA_ST_BARTHELEMY".
     */
    public static final TimezoneRegion AMERICA_ST_BARTHELEMY = new TimezoneRegion("America/St_Barthelemy");
    public static final TimezoneRegion AMERICA_ST_JOHNS = new TimezoneRegion("America/St_Johns");
    public static final TimezoneRegion AMERICA_ST_KITTS = new TimezoneRegion("America/St_Kitts");
    public static final TimezoneRegion AMERICA_ST_LUCIA = new TimezoneRegion("America/St_Lucia");
    public static final TimezoneRegion AMERICA_ST_THOMAS = new TimezoneRegion("America/St_Thomas");
    public static final TimezoneRegion AMERICA_ST_VINCENT = new TimezoneRegion("America/St_Vincent");
    public static final TimezoneRegion AMERICA_SWIFT_CURRENT = new TimezoneRegion("America/Swift_Current");
    public static final TimezoneRegion AMERICA_TEGUCIGALPA = new TimezoneRegion("America/Tegucigalpa");
    public static final TimezoneRegion AMERICA_THULE = new TimezoneRegion("America/Thule");
    public static final TimezoneRegion AMERICA_THUNDER_BAY = new TimezoneRegion("America/Thunder_Bay");
    public static final TimezoneRegion AMERICA_TIJUANA = new TimezoneRegion("America/Tijuana");
    public static final TimezoneRegion AMERICA_TORONTO = new TimezoneRegion("America/Toronto");
    public static final TimezoneRegion AMERICA_TORTOLA = new TimezoneRegion("America/Tortola");
    public static final TimezoneRegion AMERICA_VANCOUVER = new TimezoneRegion("America/Vancouver");
    public static final TimezoneRegion AMERICA_WHITEHORSE = new TimezoneRegion("America/Whitehorse");
    public static final TimezoneRegion AMERICA_WINNIPEG = new TimezoneRegion("America/Winnipeg");
    public static final TimezoneRegion AMERICA_YAKUTAT = new TimezoneRegion("America/Yakutat");
    public static final TimezoneRegion AMERICA_YELLOWKNIFE = new TimezoneRegion("America/Yellowknife");
    /**
     * The Antarctica group has 11 constants. Two of them, DumontDUrville and McMurdo, hold
     * capitals inside a word that the constant names split with an extra underscore. The general
     * rule in name() cannot produce those splits, which is why name() checks for those two ids
     * before applying it.
     */
    public static final TimezoneRegion ANTARCTICA_CASEY = new TimezoneRegion("Antarctica/Casey");
    public static final TimezoneRegion ANTARCTICA_DAVIS = new TimezoneRegion("Antarctica/Davis");
    /**
     * The id "Antarctica/DumontDUrville" has no separator between "Dumont", "D" and "Urville", but
     * the constant name and map key do. name() returns "ANTARCTICA_DUMONT_D_URVILLE" for this id
     * through its first explicit check. Without that check it would give
     * "ANTARCTICA_DUMONTDURVILLE", which is not a key.
     */
    public static final TimezoneRegion ANTARCTICA_DUMONT_D_URVILLE = new TimezoneRegion("Antarctica/DumontDUrville");
    public static final TimezoneRegion ANTARCTICA_MACQUARIE = new TimezoneRegion("Antarctica/Macquarie");
    public static final TimezoneRegion ANTARCTICA_MAWSON = new TimezoneRegion("Antarctica/Mawson");
    /**
     * The constant name puts an underscore between "MC" and "MURDO", but the id
     * "Antarctica/McMurdo" has none. name() matches this id exactly and returns
     * "ANTARCTICA_MC_MURDO", so the name stays in step with the map key.
     */
    public static final TimezoneRegion ANTARCTICA_MC_MURDO = new TimezoneRegion("Antarctica/McMurdo");
    public static final TimezoneRegion ANTARCTICA_PALMER = new TimezoneRegion("Antarctica/Palmer");
    public static final TimezoneRegion ANTARCTICA_ROTHERA = new TimezoneRegion("Antarctica/Rothera");
    public static final TimezoneRegion ANTARCTICA_SYOWA = new TimezoneRegion("Antarctica/Syowa");
    public static final TimezoneRegion ANTARCTICA_TROLL = new TimezoneRegion("Antarctica/Troll");
    public static final TimezoneRegion ANTARCTICA_VOSTOK = new TimezoneRegion("Antarctica/Vostok");
    /**
     * The Asia group has 81 constants, from ASIA_ADEN to ASIA_YEREVAN. Several of its locations
     * also appear under another area with a different id, and each id gets its own object.
     */
    public static final TimezoneRegion ASIA_ADEN = new TimezoneRegion("Asia/Aden");
    public static final TimezoneRegion ASIA_ALMATY = new TimezoneRegion("Asia/Almaty");
    public static final TimezoneRegion ASIA_AMMAN = new TimezoneRegion("Asia/Amman");
    public static final TimezoneRegion ASIA_ANADYR = new TimezoneRegion("Asia/Anadyr");
    public static final TimezoneRegion ASIA_AQTAU = new TimezoneRegion("Asia/Aqtau");
    public static final TimezoneRegion ASIA_AQTOBE = new TimezoneRegion("Asia/Aqtobe");
    public static final TimezoneRegion ASIA_ASHGABAT = new TimezoneRegion("Asia/Ashgabat");
    public static final TimezoneRegion ASIA_BAGHDAD = new TimezoneRegion("Asia/Baghdad");
    public static final TimezoneRegion ASIA_BAHRAIN = new TimezoneRegion("Asia/Bahrain");
    public static final TimezoneRegion ASIA_BAKU = new TimezoneRegion("Asia/Baku");
    public static final TimezoneRegion ASIA_BANGKOK = new TimezoneRegion("Asia/Bangkok");
    public static final TimezoneRegion ASIA_BARNAUL = new TimezoneRegion("Asia/Barnaul");
    public static final TimezoneRegion ASIA_BEIRUT = new TimezoneRegion("Asia/Beirut");
    public static final TimezoneRegion ASIA_BISHKEK = new TimezoneRegion("Asia/Bishkek");
    public static final TimezoneRegion ASIA_BRUNEI = new TimezoneRegion("Asia/Brunei");
    public static final TimezoneRegion ASIA_CHITA = new TimezoneRegion("Asia/Chita");
    public static final TimezoneRegion ASIA_CHOIBALSAN = new TimezoneRegion("Asia/Choibalsan");
    public static final TimezoneRegion ASIA_COLOMBO = new TimezoneRegion("Asia/Colombo");
    public static final TimezoneRegion ASIA_DAMASCUS = new TimezoneRegion("Asia/Damascus");
    public static final TimezoneRegion ASIA_DHAKA = new TimezoneRegion("Asia/Dhaka");
    public static final TimezoneRegion ASIA_DILI = new TimezoneRegion("Asia/Dili");
    public static final TimezoneRegion ASIA_DUBAI = new TimezoneRegion("Asia/Dubai");
    public static final TimezoneRegion ASIA_DUSHANBE = new TimezoneRegion("Asia/Dushanbe");
    public static final TimezoneRegion ASIA_GAZA = new TimezoneRegion("Asia/Gaza");
    public static final TimezoneRegion ASIA_HEBRON = new TimezoneRegion("Asia/Hebron");
    public static final TimezoneRegion ASIA_HO_CHI_MINH = new TimezoneRegion("Asia/Ho_Chi_Minh");
    public static final TimezoneRegion ASIA_HONG_KONG = new TimezoneRegion("Asia/Hong_Kong");
    public static final TimezoneRegion ASIA_HOVD = new TimezoneRegion("Asia/Hovd");
    public static final TimezoneRegion ASIA_IRKUTSK = new TimezoneRegion("Asia/Irkutsk");
    /**
     * ASIA_ISTANBUL and EUROPE_ISTANBUL have different ids, "Asia/Istanbul" and "Europe/Istanbul",
     * so they are two separate objects with separate map keys. Because equality is by reference,
     * ASIA_ISTANBUL.looseEquals(EUROPE_ISTANBUL) is false even though both ids name the same city.
     */
    public static final TimezoneRegion ASIA_ISTANBUL = new TimezoneRegion("Asia/Istanbul");
    public static final TimezoneRegion ASIA_JAKARTA = new TimezoneRegion("Asia/Jakarta");
    public static final TimezoneRegion ASIA_JAYAPURA = new TimezoneRegion("Asia/Jayapura");
    public static final TimezoneRegion ASIA_JERUSALEM = new TimezoneRegion("Asia/Jerusalem");
    public static final TimezoneRegion ASIA_KABUL = new TimezoneRegion("Asia/Kabul");
    public static final TimezoneRegion ASIA_KAMCHATKA = new TimezoneRegion("Asia/Kamchatka");
    public static final TimezoneRegion ASIA_KARACHI = new TimezoneRegion("Asia/Karachi");
    public static final TimezoneRegion ASIA_KATHMANDU = new TimezoneRegion("Asia/Kathmandu");
    public static final TimezoneRegion ASIA_KHANDYGA = new TimezoneRegion("Asia/Khandyga");
    public static final TimezoneRegion ASIA_KOLKATA = new TimezoneRegion("Asia/Kolkata");
    public static final TimezoneRegion ASIA_KRASNOYARSK = new TimezoneRegion("Asia/Krasnoyarsk");
    public static final TimezoneRegion ASIA_KUALA_LUMPUR = new TimezoneRegion("Asia/Kuala_Lumpur");
    public static final TimezoneRegion ASIA_KUCHING = new TimezoneRegion("Asia/Kuching");
    public static final TimezoneRegion ASIA_KUWAIT = new TimezoneRegion("Asia/Kuwait");
    public static final TimezoneRegion ASIA_MACAU = new TimezoneRegion("Asia/Macau");
    public static final TimezoneRegion ASIA_MAGADAN = new TimezoneRegion("Asia/Magadan");
    public static final TimezoneRegion ASIA_MAKASSAR = new TimezoneRegion("Asia/Makassar");
    public static final TimezoneRegion ASIA_MANILA = new TimezoneRegion("Asia/Manila");
    public static final TimezoneRegion ASIA_MUSCAT = new TimezoneRegion("Asia/Muscat");
    /**
     * ASIA_NICOSIA and EUROPE_NICOSIA are likewise two objects with two keys. Code that wants to
     * treat them as one must compare them explicitly, because neither equality method here links
     * them.
     */
    public static final TimezoneRegion ASIA_NICOSIA = new TimezoneRegion("Asia/Nicosia");
    public static final TimezoneRegion ASIA_NOVOKUZNETSK = new TimezoneRegion("Asia/Novokuznetsk");
    public static final TimezoneRegion ASIA_NOVOSIBIRSK = new TimezoneRegion("Asia/Novosibirsk");
    public static final TimezoneRegion ASIA_OMSK = new TimezoneRegion("Asia/Omsk");
    public static final TimezoneRegion ASIA_ORAL = new TimezoneRegion("Asia/Oral");
    public static final TimezoneRegion ASIA_PHNOM_PENH = new TimezoneRegion("Asia/Phnom_Penh");
    public static final TimezoneRegion ASIA_PONTIANAK = new TimezoneRegion("Asia/Pontianak");
    public static final TimezoneRegion ASIA_PYONGYANG = new TimezoneRegion("Asia/Pyongyang");
    public static final TimezoneRegion ASIA_QATAR = new TimezoneRegion("Asia/Qatar");
    public static final TimezoneRegion ASIA_QYZYLORDA = new TimezoneRegion("Asia/Qyzylorda");
    public static final TimezoneRegion ASIA_RANGOON = new TimezoneRegion("Asia/Rangoon");
    public static final TimezoneRegion ASIA_RIYADH = new TimezoneRegion("Asia/Riyadh");
    public static final TimezoneRegion ASIA_SAKHALIN = new TimezoneRegion("Asia/Sakhalin");
    public static final TimezoneRegion ASIA_SAMARKAND = new TimezoneRegion("Asia/Samarkand");
    public static final TimezoneRegion ASIA_SEOUL = new TimezoneRegion("Asia/Seoul");
    public static final TimezoneRegion ASIA_SHANGHAI = new TimezoneRegion("Asia/Shanghai");
    public static final TimezoneRegion ASIA_SINGAPORE = new TimezoneRegion("Asia/Singapore");
    public static final TimezoneRegion ASIA_SREDNEKOLYMSK = new TimezoneRegion("Asia/Srednekolymsk");
    public static final TimezoneRegion ASIA_TAIPEI = new TimezoneRegion("Asia/Taipei");
    public static final TimezoneRegion ASIA_TASHKENT = new TimezoneRegion("Asia/Tashkent");
    public static final TimezoneRegion ASIA_TBILISI = new TimezoneRegion("Asia/Tbilisi");
    public static final TimezoneRegion ASIA_TEHRAN = new TimezoneRegion("Asia/Tehran");
    public static final TimezoneRegion ASIA_THIMPHU = new TimezoneRegion("Asia/Thimphu");
    public static final TimezoneRegion ASIA_TOKYO = new TimezoneRegion("Asia/Tokyo");
    public static final TimezoneRegion ASIA_TOMSK = new TimezoneRegion("Asia/Tomsk");
    public static final TimezoneRegion ASIA_ULAANBAATAR = new TimezoneRegion("Asia/Ulaanbaatar");
    public static final TimezoneRegion ASIA_URUMQI = new TimezoneRegion("Asia/Urumqi");
    /**
     * "Asia/Ust-Nera" has a hyphen in the location part, like the Porto-Novo and Port-au-Prince
     * ids. name() turns it into "ASIA_UST_NERA", which is the key under which this constant is
     * stored.
     */
    public static final TimezoneRegion ASIA_UST_NERA = new TimezoneRegion("Asia/Ust-Nera");
    public static final TimezoneRegion ASIA_VIENTIANE = new TimezoneRegion("Asia/Vientiane");
    public static final TimezoneRegion ASIA_VLADIVOSTOK = new TimezoneRegion("Asia/Vladivostok");
    public static final TimezoneRegion ASIA_YAKUTSK = new TimezoneRegion("Asia/Yakutsk");
    public static final TimezoneRegion ASIA_YEKATERINBURG = new TimezoneRegion("Asia/Yekaterinburg");
    public static final TimezoneRegion ASIA_YEREVAN = new TimezoneRegion("Asia/Yerevan");
    /**
     * The Atlantic group has 10 constants. The ids follow the same Area/Location form, and
     * underscores in them, as in "Atlantic/Cape_Verde" becoming "ATLANTIC_CAPE_VERDE", pass
     * through name() unchanged apart from case.
     */
    public static final TimezoneRegion ATLANTIC_AZORES = new TimezoneRegion("Atlantic/Azores");
    public static final TimezoneRegion ATLANTIC_BERMUDA = new TimezoneRegion("Atlantic/Bermuda");
    public static final TimezoneRegion ATLANTIC_CANARY = new TimezoneRegion("Atlantic/Canary");
    public static final TimezoneRegion ATLANTIC_CAPE_VERDE = new TimezoneRegion("Atlantic/Cape_Verde");
    public static final TimezoneRegion ATLANTIC_FAROE = new TimezoneRegion("Atlantic/Faroe");
    public static final TimezoneRegion ATLANTIC_MADEIRA = new TimezoneRegion("Atlantic/Madeira");
    public static final TimezoneRegion ATLANTIC_REYKJAVIK = new TimezoneRegion("Atlantic/Reykjavik");
    public static final TimezoneRegion ATLANTIC_SOUTH_GEORGIA = new TimezoneRegion("Atlantic/South_Georgia");
    public static final TimezoneRegion ATLANTIC_ST_HELENA = new TimezoneRegion("Atlantic/St_Helena");
    public static final TimezoneRegion ATLANTIC_STANLEY = new TimezoneRegion("Atlantic/Stanley");
    /**
     * The Australia group has 12 constants. Every id in it has exactly one slash, for example
     * "Australia/Lord_Howe" becomes "AUSTRALIA_LORD_HOWE".
     */
    public static final TimezoneRegion AUSTRALIA_ADELAIDE = new TimezoneRegion("Australia/Adelaide");
    public static final TimezoneRegion AUSTRALIA_BRISBANE = new TimezoneRegion("Australia/Brisbane");
    public static final TimezoneRegion AUSTRALIA_BROKEN_HILL = new TimezoneRegion("Australia/Broken_Hill");
    public static final TimezoneRegion AUSTRALIA_CURRIE = new TimezoneRegion("Australia/Currie");
    public static final TimezoneRegion AUSTRALIA_DARWIN = new TimezoneRegion("Australia/Darwin");
    public static final TimezoneRegion AUSTRALIA_EUCLA = new TimezoneRegion("Australia/Eucla");
    public static final TimezoneRegion AUSTRALIA_HOBART = new TimezoneRegion("Australia/Hobart");
    public static final TimezoneRegion AUSTRALIA_LINDEMAN = new TimezoneRegion("Australia/Lindeman");
    public static final TimezoneRegion AUSTRALIA_LORD_HOWE = new TimezoneRegion("Australia/Lord_Howe");
    public static final TimezoneRegion AUSTRALIA_MELBOURNE = new TimezoneRegion("Australia/Melbourne");
    public static final TimezoneRegion AUSTRALIA_PERTH = new TimezoneRegion("Australia/Perth");
    public static final TimezoneRegion AUSTRALIA_SYDNEY = new TimezoneRegion("Australia/Sydney");
    /**
     * This is the only constant under the Etc area. "Etc/UTC" traces through name() to "ETC_UTC":
     * the slash becomes an underscore and the lower-case "tc" of "Etc" is upper-cased, while "UTC"
     * is already upper-case.
     */
    public static final TimezoneRegion ETC_UTC = new TimezoneRegion("Etc/UTC");
    /**
     * The Europe group has 60 constants, from EUROPE_AMSTERDAM to EUROPE_ZURICH. Their ids all
     * take one slash, so the general rule in name() covers them with no extra cases.
     */
    public static final TimezoneRegion EUROPE_AMSTERDAM = new TimezoneRegion("Europe/Amsterdam");
    public static final TimezoneRegion EUROPE_ANDORRA = new TimezoneRegion("Europe/Andorra");
    public static final TimezoneRegion EUROPE_ASTRAKHAN = new TimezoneRegion("Europe/Astrakhan");
    public static final TimezoneRegion EUROPE_ATHENS = new TimezoneRegion("Europe/Athens");
    public static final TimezoneRegion EUROPE_BELGRADE = new TimezoneRegion("Europe/Belgrade");
    public static final TimezoneRegion EUROPE_BERLIN = new TimezoneRegion("Europe/Berlin");
    public static final TimezoneRegion EUROPE_BRATISLAVA = new TimezoneRegion("Europe/Bratislava");
    public static final TimezoneRegion EUROPE_BRUSSELS = new TimezoneRegion("Europe/Brussels");
    public static final TimezoneRegion EUROPE_BUCHAREST = new TimezoneRegion("Europe/Bucharest");
    public static final TimezoneRegion EUROPE_BUDAPEST = new TimezoneRegion("Europe/Budapest");
    public static final TimezoneRegion EUROPE_BUSINGEN = new TimezoneRegion("Europe/Busingen");
    public static final TimezoneRegion EUROPE_CHISINAU = new TimezoneRegion("Europe/Chisinau");
    public static final TimezoneRegion EUROPE_COPENHAGEN = new TimezoneRegion("Europe/Copenhagen");
    public static final TimezoneRegion EUROPE_DUBLIN = new TimezoneRegion("Europe/Dublin");
    public static final TimezoneRegion EUROPE_GIBRALTAR = new TimezoneRegion("Europe/Gibraltar");
    public static final TimezoneRegion EUROPE_GUERNSEY = new TimezoneRegion("Europe/Guernsey");
    public static final TimezoneRegion EUROPE_HELSINKI = new TimezoneRegion("Europe/Helsinki");
    public static final TimezoneRegion EUROPE_ISLE_OF_MAN = new TimezoneRegion("Europe/Isle_of_Man");
    /**
     * This object is distinct from ASIA_ISTANBUL because the ids differ in their area part.
     * getInstance("EUROPE_ISTANBUL") and getInstance("ASIA_ISTANBUL") each return their own
     * constant, and looseEquals or strictEquals between the two is false.
     */
    public static final TimezoneRegion EUROPE_ISTANBUL = new TimezoneRegion("Europe/Istanbul");
    public static final TimezoneRegion EUROPE_JERSEY = new TimezoneRegion("Europe/Jersey");
    public static final TimezoneRegion EUROPE_KALININGRAD = new TimezoneRegion("Europe/Kaliningrad");
    public static final TimezoneRegion EUROPE_KIEV = new TimezoneRegion("Europe/Kiev");
    public static final TimezoneRegion EUROPE_KIROV = new TimezoneRegion("Europe/Kirov");
    public static final TimezoneRegion EUROPE_LISBON = new TimezoneRegion("Europe/Lisbon");
    public static final TimezoneRegion EUROPE_LJUBLJANA = new TimezoneRegion("Europe/Ljubljana");
    public static final TimezoneRegion EUROPE_LONDON = new TimezoneRegion("Europe/London");
    public static final TimezoneRegion EUROPE_LUXEMBOURG = new TimezoneRegion("Europe/Luxembourg");
    public static final TimezoneRegion EUROPE_MADRID = new TimezoneRegion("Europe/Madrid");
    public static final TimezoneRegion EUROPE_MALTA = new TimezoneRegion("Europe/Malta");
    public static final TimezoneRegion EUROPE_MARIEHAMN = new TimezoneRegion("Europe/Mariehamn");
    public static final TimezoneRegion EUROPE_MINSK = new TimezoneRegion("Europe/Minsk");
    public static final TimezoneRegion EUROPE_MONACO = new TimezoneRegion("Europe/Monaco");
    public static final TimezoneRegion EUROPE_MOSCOW = new TimezoneRegion("Europe/Moscow");
    public static final TimezoneRegion EUROPE_NICOSIA = new TimezoneRegion("Europe/Nicosia");
    public static final TimezoneRegion EUROPE_OSLO = new TimezoneRegion("Europe/Oslo");
    public static final TimezoneRegion EUROPE_PARIS = new TimezoneRegion("Europe/Paris");
    public static final TimezoneRegion EUROPE_PODGORICA = new TimezoneRegion("Europe/Podgorica");
    public static final TimezoneRegion EUROPE_PRAGUE = new TimezoneRegion("Europe/Prague");
    public static final TimezoneRegion EUROPE_RIGA = new TimezoneRegion("Europe/Riga");
    public static final TimezoneRegion EUROPE_ROME = new TimezoneRegion("Europe/Rome");
    public static final TimezoneRegion EUROPE_SAMARA = new TimezoneRegion("Europe/Samara");
    public static final TimezoneRegion EUROPE_SAN_MARINO = new TimezoneRegion("Europe/San_Marino");
    public static final TimezoneRegion EUROPE_SARAJEVO = new TimezoneRegion("Europe/Sarajevo");
    public static final TimezoneRegion EUROPE_SIMFEROPOL = new TimezoneRegion("Europe/Simferopol");
    public static final TimezoneRegion EUROPE_SKOPJE = new TimezoneRegion("Europe/Skopje");
    public static final TimezoneRegion EUROPE_SOFIA = new TimezoneRegion("Europe/Sofia");
    public static final TimezoneRegion EUROPE_STOCKHOLM = new TimezoneRegion("Europe/Stockholm");
    public static final TimezoneRegion EUROPE_TALLINN = new TimezoneRegion("Europe/Tallinn");
    public static final TimezoneRegion EUROPE_TIRANE = new TimezoneRegion("Europe/Tirane");
    public static final TimezoneRegion EUROPE_ULYANOVSK = new TimezoneRegion("Europe/Ulyanovsk");
    public static final TimezoneRegion EUROPE_UZHGOROD = new TimezoneRegion("Europe/Uzhgorod");
    public static final TimezoneRegion EUROPE_VADUZ = new TimezoneRegion("Europe/Vaduz");
    public static final TimezoneRegion EUROPE_VATICAN = new TimezoneRegion("Europe/Vatican");
    public static final TimezoneRegion EUROPE_VIENNA = new TimezoneRegion("Europe/Vienna");
    public static final TimezoneRegion EUROPE_VILNIUS = new TimezoneRegion("Europe/Vilnius");
    public static final TimezoneRegion EUROPE_VOLGOGRAD = new TimezoneRegion("Europe/Volgograd");
    public static final TimezoneRegion EUROPE_WARSAW = new TimezoneRegion("Europe/Warsaw");
    public static final TimezoneRegion EUROPE_ZAGREB = new TimezoneRegion("Europe/Zagreb");
    public static final TimezoneRegion EUROPE_ZAPOROZHYE = new TimezoneRegion("Europe/Zaporozhye");
    public static final TimezoneRegion EUROPE_ZURICH = new TimezoneRegion("Europe/Zurich");
    /**
     * The Indian group has 11 constants. "Indian/Antananarivo" traces to "INDIAN_ANTANANARIVO",
     * the key used for it in the map.
     */
    public static final TimezoneRegion INDIAN_ANTANANARIVO = new TimezoneRegion("Indian/Antananarivo");
    public static final TimezoneRegion INDIAN_CHAGOS = new TimezoneRegion("Indian/Chagos");
    public static final TimezoneRegion INDIAN_CHRISTMAS = new TimezoneRegion("Indian/Christmas");
    public static final TimezoneRegion INDIAN_COCOS = new TimezoneRegion("Indian/Cocos");
    public static final TimezoneRegion INDIAN_COMORO = new TimezoneRegion("Indian/Comoro");
    public static final TimezoneRegion INDIAN_KERGUELEN = new TimezoneRegion("Indian/Kerguelen");
    public static final TimezoneRegion INDIAN_MAHE = new TimezoneRegion("Indian/Mahe");
    public static final TimezoneRegion INDIAN_MALDIVES = new TimezoneRegion("Indian/Maldives");
    public static final TimezoneRegion INDIAN_MAURITIUS = new TimezoneRegion("Indian/Mauritius");
    public static final TimezoneRegion INDIAN_MAYOTTE = new TimezoneRegion("Indian/Mayotte");
    public static final TimezoneRegion INDIAN_REUNION = new TimezoneRegion("Indian/Reunion");
    /**
     * The Pacific group has 39 constants and ends the list. Ids such as "Pacific/Port_Moresby" and
     * "Pacific/Pago_Pago" keep their underscores and are only upper-cased by name().
     */
    public static final TimezoneRegion PACIFIC_APIA = new TimezoneRegion("Pacific/Apia");
    public static final TimezoneRegion PACIFIC_AUCKLAND = new TimezoneRegion("Pacific/Auckland");
    public static final TimezoneRegion PACIFIC_BOUGAINVILLE = new TimezoneRegion("Pacific/Bougainville");
    public static final TimezoneRegion PACIFIC_CHATHAM = new TimezoneRegion("Pacific/Chatham");
    public static final TimezoneRegion PACIFIC_CHUUK = new TimezoneRegion("Pacific/Chuuk");
    public static final TimezoneRegion PACIFIC_EASTER = new TimezoneRegion("Pacific/Easter");
    public static final TimezoneRegion PACIFIC_EFATE = new TimezoneRegion("Pacific/Efate");
    public static final TimezoneRegion PACIFIC_ENDERBURY = new TimezoneRegion("Pacific/Enderbury");
    public static final TimezoneRegion PACIFIC_FAKAOFO = new TimezoneRegion("Pacific/Fakaofo");
    public static final TimezoneRegion PACIFIC_FIJI = new TimezoneRegion("Pacific/Fiji");
    public static final TimezoneRegion PACIFIC_FUNAFUTI = new TimezoneRegion("Pacific/Funafuti");
    public static final TimezoneRegion PACIFIC_GALAPAGOS = new TimezoneRegion("Pacific/Galapagos");
    public static final TimezoneRegion PACIFIC_GAMBIER = new TimezoneRegion("Pacific/Gambier");
    public static final TimezoneRegion PACIFIC_GUADALCANAL = new TimezoneRegion("Pacific/Guadalcanal");
    public static final TimezoneRegion PACIFIC_GUAM = new TimezoneRegion("Pacific/Guam");
    public static final TimezoneRegion PACIFIC_HONOLULU = new TimezoneRegion("Pacific/Honolulu");
    public static final TimezoneRegion PACIFIC_JOHNSTON = new TimezoneRegion("Pacific/Johnston");
    public static final TimezoneRegion PACIFIC_KIRITIMATI = new TimezoneRegion("Pacific/Kiritimati");
    public static final TimezoneRegion PACIFIC_KOSRAE = new TimezoneRegion("Pacific/Kosrae");
    public static final TimezoneRegion PACIFIC_KWAJALEIN = new TimezoneRegion("Pacific/Kwajalein");
    public static final TimezoneRegion PACIFIC_MAJURO = new TimezoneRegion("Pacific/Majuro");
    public static final TimezoneRegion PACIFIC_MARQUESAS = new TimezoneRegion("Pacific/Marquesas");
    public static final TimezoneRegion PACIFIC_MIDWAY = new TimezoneRegion("Pacific/Midway");
    public static final TimezoneRegion PACIFIC_NAURU = new TimezoneRegion("Pacific/Nauru");
    public static final TimezoneRegion PACIFIC_NIUE = new TimezoneRegion("Pacific/Niue");
    public static final TimezoneRegion PACIFIC_NORFOLK = new TimezoneRegion("Pacific/Norfolk");
    public static final TimezoneRegion PACIFIC_NOUMEA = new TimezoneRegion("Pacific/Noumea");
    public static final TimezoneRegion PACIFIC_PAGO_PAGO = new TimezoneRegion("Pacific/Pago_Pago");
    public static final TimezoneRegion PACIFIC_PALAU = new TimezoneRegion("Pacific/Palau");
    public static final TimezoneRegion PACIFIC_PITCAIRN = new TimezoneRegion("Pacific/Pitcairn");
    public static final TimezoneRegion PACIFIC_POHNPEI = new TimezoneRegion("Pacific/Pohnpei");
    public static final TimezoneRegion PACIFIC_PORT_MORESBY = new TimezoneRegion("Pacific/Port_Moresby");
    public static final TimezoneRegion PACIFIC_RAROTONGA = new TimezoneRegion("Pacific/Rarotonga");
    public static final TimezoneRegion PACIFIC_SAIPAN = new TimezoneRegion("Pacific/Saipan");
    public static final TimezoneRegion PACIFIC_TAHITI = new TimezoneRegion("Pacific/Tahiti");
    public static final TimezoneRegion PACIFIC_TARAWA = new TimezoneRegion("Pacific/Tarawa");
    public static final TimezoneRegion PACIFIC_TONGATAPU = new TimezoneRegion("Pacific/Tongatapu");
    public static final TimezoneRegion PACIFIC_WAKE = new TimezoneRegion("Pacific/Wake");
    /**
     * This is the last of the 423 constants, and the group counts add up to that total: 52 + 146 +
     * 11 + 81 + 10 + 12 + 1 + 60 + 11 + 39 = 423. The names array, the instances array and the map
     * each carry that many entries.
     */
    public static final TimezoneRegion PACIFIC_WALLIS = new TimezoneRegion("Pacific/Wallis");

    /**
     * This array holds 423 constant-name strings in the same order as the constants are declared.
     * Index 0 is "AFRICA_ABIDJAN" and index 422 is "PACIFIC_WALLIS", matching the same indexes in
     * s_allInstances. Adding a region takes four edits: a new constant, its name here, its field
     * in s_allInstances, and a put in the static block. The constant's id must also map through
     * name() to that same string, or get its own special case there. Nothing in the class checks
     * that these lists agree.
     */
    private static final String[] s_instanceNames = {
        "AFRICA_ABIDJAN"
        , "AFRICA_ACCRA"
        , "AFRICA_ADDIS_ABABA"
        , "AFRICA_ALGIERS"
        , "AFRICA_ASMARA"
        , "AFRICA_BAMAKO"
        , "AFRICA_BANGUI"
        , "AFRICA_BANJUL"
        , "AFRICA_BISSAU"
        , "AFRICA_BLANTYRE"
        , "AFRICA_BRAZZAVILLE"
        , "AFRICA_BUJUMBURA"
        , "AFRICA_CAIRO"
        , "AFRICA_CASABLANCA"
        , "AFRICA_CEUTA"
        , "AFRICA_CONAKRY"
        , "AFRICA_DAKAR"
        , "AFRICA_DAR_ES_SALAAM"
        , "AFRICA_DJIBOUTI"
        , "AFRICA_DOUALA"
        , "AFRICA_EL_AAIUN"
        , "AFRICA_FREETOWN"
        , "AFRICA_GABORONE"
        , "AFRICA_HARARE"
        , "AFRICA_JOHANNESBURG"
        , "AFRICA_JUBA"
        , "AFRICA_KAMPALA"
        , "AFRICA_KHARTOUM"
        , "AFRICA_KIGALI"
        , "AFRICA_KINSHASA"
        , "AFRICA_LAGOS"
        , "AFRICA_LIBREVILLE"
        , "AFRICA_LOME"
        , "AFRICA_LUANDA"
        , "AFRICA_LUBUMBASHI"
        , "AFRICA_LUSAKA"
        , "AFRICA_MALABO"
        , "AFRICA_MAPUTO"
        , "AFRICA_MASERU"
        , "AFRICA_MBABANE"
        , "AFRICA_MOGADISHU"
        , "AFRICA_MONROVIA"
        , "AFRICA_NAIROBI"
        , "AFRICA_NDJAMENA"
        , "AFRICA_NIAMEY"
        , "AFRICA_NOUAKCHOTT"
        , "AFRICA_OUAGADOUGOU"
        , "AFRICA_PORTO_NOVO"
        , "AFRICA_SAO_TOME"
        , "AFRICA_TRIPOLI"
        , "AFRICA_TUNIS"
        , "AFRICA_WINDHOEK"
        , "AMERICA_ADAK"
        , "AMERICA_ANCHORAGE"
        , "AMERICA_ANGUILLA"
        , "AMERICA_ANTIGUA"
        , "AMERICA_ARAGUAINA"
        , "AMERICA_ARGENTINA_BUENOS_AIRES"
        , "AMERICA_ARGENTINA_CATAMARCA"
        , "AMERICA_ARGENTINA_CORDOBA"
        , "AMERICA_ARGENTINA_JUJUY"
        , "AMERICA_ARGENTINA_LA_RIOJA"
        , "AMERICA_ARGENTINA_MENDOZA"
        , "AMERICA_ARGENTINA_RIO_GALLEGOS"
        , "AMERICA_ARGENTINA_SALTA"
        , "AMERICA_ARGENTINA_SAN_JUAN"
        , "AMERICA_ARGENTINA_SAN_LUIS"
        , "AMERICA_ARGENTINA_TUCUMAN"
        , "AMERICA_ARGENTINA_USHUAIA"
        , "AMERICA_ARUBA"
        , "AMERICA_ASUNCION"
        , "AMERICA_ATIKOKAN"
        , "AMERICA_BAHIA"
        , "AMERICA_BAHIA_BANDERAS"
        , "AMERICA_BARBADOS"
        , "AMERICA_BELEM"
        , "AMERICA_BELIZE"
        , "AMERICA_BLANC_SABLON"
        , "AMERICA_BOA_VISTA"
        , "AMERICA_BOGOTA"
        , "AMERICA_BOISE"
        , "AMERICA_CAMBRIDGE_BAY"
        , "AMERICA_CAMPO_GRANDE"
        , "AMERICA_CANCUN"
        , "AMERICA_CARACAS"
        , "AMERICA_CAYENNE"
        , "AMERICA_CAYMAN"
        , "AMERICA_CHICAGO"
        , "AMERICA_CHIHUAHUA"
        , "AMERICA_COSTA_RICA"
        , "AMERICA_CRESTON"
        , "AMERICA_CUIABA"
        , "AMERICA_CURACAO"
        , "AMERICA_DANMARKSHAVN"
        , "AMERICA_DAWSON"
        , "AMERICA_DAWSON_CREEK"
        , "AMERICA_DENVER"
        , "AMERICA_DETROIT"
        , "AMERICA_DOMINICA"
        , "AMERICA_EDMONTON"
        , "AMERICA_EIRUNEPE"
        , "AMERICA_EL_SALVADOR"
        , "AMERICA_FORT_NELSON"
        , "AMERICA_FORTALEZA"
        , "AMERICA_GLACE_BAY"
        , "AMERICA_GODTHAB"
        , "AMERICA_GOOSE_BAY"
        , "AMERICA_GRAND_TURK"
        , "AMERICA_GRENADA"
        , "AMERICA_GUADELOUPE"
        , "AMERICA_GUATEMALA"
        , "AMERICA_GUAYAQUIL"
        , "AMERICA_GUYANA"
        , "AMERICA_HALIFAX"
        , "AMERICA_HAVANA"
        , "AMERICA_HERMOSILLO"
        , "AMERICA_INDIANA_INDIANAPOLIS"
        , "AMERICA_INDIANA_KNOX"
        , "AMERICA_INDIANA_MARENGO"
        , "AMERICA_INDIANA_PETERSBURG"
        , "AMERICA_INDIANA_TELL_CITY"
        , "AMERICA_INDIANA_VEVAY"
        , "AMERICA_INDIANA_VINCENNES"
        , "AMERICA_INDIANA_WINAMAC"
        , "AMERICA_INUVIK"
        , "AMERICA_IQALUIT"
        , "AMERICA_JAMAICA"
        , "AMERICA_JUNEAU"
        , "AMERICA_KENTUCKY_LOUISVILLE"
        , "AMERICA_KENTUCKY_MONTICELLO"
        , "AMERICA_KRALENDIJK"
        , "AMERICA_LA_PAZ"
        , "AMERICA_LIMA"
        , "AMERICA_LOS_ANGELES"
        , "AMERICA_LOWER_PRINCES"
        , "AMERICA_MACEIO"
        , "AMERICA_MANAGUA"
        , "AMERICA_MANAUS"
        , "AMERICA_MARIGOT"
        , "AMERICA_MARTINIQUE"
        , "AMERICA_MATAMOROS"
        , "AMERICA_MAZATLAN"
        , "AMERICA_MENOMINEE"
        , "AMERICA_MERIDA"
        , "AMERICA_METLAKATLA"
        , "AMERICA_MEXICO_CITY"
        , "AMERICA_MIQUELON"
        , "AMERICA_MONCTON"
        , "AMERICA_MONTERREY"
        , "AMERICA_MONTEVIDEO"
        , "AMERICA_MONTSERRAT"
        , "AMERICA_NASSAU"
        , "AMERICA_NEW_YORK"
        , "AMERICA_NIPIGON"
        , "AMERICA_NOME"
        , "AMERICA_NORONHA"
        , "AMERICA_NORTH_DAKOTA_BEULAH"
        , "AMERICA_NORTH_DAKOTA_CENTER"
        , "AMERICA_NORTH_DAKOTA_NEW_SALEM"
        , "AMERICA_OJINAGA"
        , "AMERICA_PANAMA"
        , "AMERICA_PANGNIRTUNG"
        , "AMERICA_PARAMARIBO"
        , "AMERICA_PHOENIX"
        , "AMERICA_PORT_AU_PRINCE"
        , "AMERICA_PORT_OF_SPAIN"
        , "AMERICA_PORTO_VELHO"
        , "AMERICA_PUERTO_RICO"
        , "AMERICA_RAINY_RIVER"
        , "AMERICA_RANKIN_INLET"
        , "AMERICA_RECIFE"
        , "AMERICA_REGINA"
        , "AMERICA_RESOLUTE"
        , "AMERICA_RIO_BRANCO"
        , "AMERICA_SANTAREM"
        , "AMERICA_SANTIAGO"
        , "AMERICA_SANTO_DOMINGO"
        , "AMERICA_SAO_PAULO"
        , "AMERICA_SCORESBYSUND"
        , "AMERICA_SITKA"
        , "AMERICA_ST_BARTHELEMY"
        , "AMERICA_ST_JOHNS"
        , "AMERICA_ST_KITTS"
        , "AMERICA_ST_LUCIA"
        , "AMERICA_ST_THOMAS"
        , "AMERICA_ST_VINCENT"
        , "AMERICA_SWIFT_CURRENT"
        , "AMERICA_TEGUCIGALPA"
        , "AMERICA_THULE"
        , "AMERICA_THUNDER_BAY"
        , "AMERICA_TIJUANA"
        , "AMERICA_TORONTO"
        , "AMERICA_TORTOLA"
        , "AMERICA_VANCOUVER"
        , "AMERICA_WHITEHORSE"
        , "AMERICA_WINNIPEG"
        , "AMERICA_YAKUTAT"
        , "AMERICA_YELLOWKNIFE"
        , "ANTARCTICA_CASEY"
        , "ANTARCTICA_DAVIS"
        , "ANTARCTICA_DUMONT_D_URVILLE"
        , "ANTARCTICA_MACQUARIE"
        , "ANTARCTICA_MAWSON"
        , "ANTARCTICA_MC_MURDO"
        , "ANTARCTICA_PALMER"
        , "ANTARCTICA_ROTHERA"
        , "ANTARCTICA_SYOWA"
        , "ANTARCTICA_TROLL"
        , "ANTARCTICA_VOSTOK"
        , "ASIA_ADEN"
        , "ASIA_ALMATY"
        , "ASIA_AMMAN"
        , "ASIA_ANADYR"
        , "ASIA_AQTAU"
        , "ASIA_AQTOBE"
        , "ASIA_ASHGABAT"
        , "ASIA_BAGHDAD"
        , "ASIA_BAHRAIN"
        , "ASIA_BAKU"
        , "ASIA_BANGKOK"
        , "ASIA_BARNAUL"
        , "ASIA_BEIRUT"
        , "ASIA_BISHKEK"
        , "ASIA_BRUNEI"
        , "ASIA_CHITA"
        , "ASIA_CHOIBALSAN"
        , "ASIA_COLOMBO"
        , "ASIA_DAMASCUS"
        , "ASIA_DHAKA"
        , "ASIA_DILI"
        , "ASIA_DUBAI"
        , "ASIA_DUSHANBE"
        , "ASIA_GAZA"
        , "ASIA_HEBRON"
        , "ASIA_HO_CHI_MINH"
        , "ASIA_HONG_KONG"
        , "ASIA_HOVD"
        , "ASIA_IRKUTSK"
        , "ASIA_ISTANBUL"
        , "ASIA_JAKARTA"
        , "ASIA_JAYAPURA"
        , "ASIA_JERUSALEM"
        , "ASIA_KABUL"
        , "ASIA_KAMCHATKA"
        , "ASIA_KARACHI"
        , "ASIA_KATHMANDU"
        , "ASIA_KHANDYGA"
        , "ASIA_KOLKATA"
        , "ASIA_KRASNOYARSK"
        , "ASIA_KUALA_LUMPUR"
        , "ASIA_KUCHING"
        , "ASIA_KUWAIT"
        , "ASIA_MACAU"
        , "ASIA_MAGADAN"
        , "ASIA_MAKASSAR"
        , "ASIA_MANILA"
        , "ASIA_MUSCAT"
        , "ASIA_NICOSIA"
        , "ASIA_NOVOKUZNETSK"
        , "ASIA_NOVOSIBIRSK"
        , "ASIA_OMSK"
        , "ASIA_ORAL"
        , "ASIA_PHNOM_PENH"
        , "ASIA_PONTIANAK"
        , "ASIA_PYONGYANG"
        , "ASIA_QATAR"
        , "ASIA_QYZYLORDA"
        , "ASIA_RANGOON"
        , "ASIA_RIYADH"
        , "ASIA_SAKHALIN"
        , "ASIA_SAMARKAND"
        , "ASIA_SEOUL"
        , "ASIA_SHANGHAI"
        , "ASIA_SINGAPORE"
        , "ASIA_SREDNEKOLYMSK"
        , "ASIA_TAIPEI"
        , "ASIA_TASHKENT"
        , "ASIA_TBILISI"
        , "ASIA_TEHRAN"
        , "ASIA_THIMPHU"
        , "ASIA_TOKYO"
        , "ASIA_TOMSK"
        , "ASIA_ULAANBAATAR"
        , "ASIA_URUMQI"
        , "ASIA_UST_NERA"
        , "ASIA_VIENTIANE"
        , "ASIA_VLADIVOSTOK"
        , "ASIA_YAKUTSK"
        , "ASIA_YEKATERINBURG"
        , "ASIA_YEREVAN"
        , "ATLANTIC_AZORES"
        , "ATLANTIC_BERMUDA"
        , "ATLANTIC_CANARY"
        , "ATLANTIC_CAPE_VERDE"
        , "ATLANTIC_FAROE"
        , "ATLANTIC_MADEIRA"
        , "ATLANTIC_REYKJAVIK"
        , "ATLANTIC_SOUTH_GEORGIA"
        , "ATLANTIC_ST_HELENA"
        , "ATLANTIC_STANLEY"
        , "AUSTRALIA_ADELAIDE"
        , "AUSTRALIA_BRISBANE"
        , "AUSTRALIA_BROKEN_HILL"
        , "AUSTRALIA_CURRIE"
        , "AUSTRALIA_DARWIN"
        , "AUSTRALIA_EUCLA"
        , "AUSTRALIA_HOBART"
        , "AUSTRALIA_LINDEMAN"
        , "AUSTRALIA_LORD_HOWE"
        , "AUSTRALIA_MELBOURNE"
        , "AUSTRALIA_PERTH"
        , "AUSTRALIA_SYDNEY"
        , "ETC_UTC"
        , "EUROPE_AMSTERDAM"
        , "EUROPE_ANDORRA"
        , "EUROPE_ASTRAKHAN"
        , "EUROPE_ATHENS"
        , "EUROPE_BELGRADE"
        , "EUROPE_BERLIN"
        , "EUROPE_BRATISLAVA"
        , "EUROPE_BRUSSELS"
        , "EUROPE_BUCHAREST"
        , "EUROPE_BUDAPEST"
        , "EUROPE_BUSINGEN"
        , "EUROPE_CHISINAU"
        , "EUROPE_COPENHAGEN"
        , "EUROPE_DUBLIN"
        , "EUROPE_GIBRALTAR"
        , "EUROPE_GUERNSEY"
        , "EUROPE_HELSINKI"
        , "EUROPE_ISLE_OF_MAN"
        , "EUROPE_ISTANBUL"
        , "EUROPE_JERSEY"
        , "EUROPE_KALININGRAD"
        , "EUROPE_KIEV"
        , "EUROPE_KIROV"
        , "EUROPE_LISBON"
        , "EUROPE_LJUBLJANA"
        , "EUROPE_LONDON"
        , "EUROPE_LUXEMBOURG"
        , "EUROPE_MADRID"
        , "EUROPE_MALTA"
        , "EUROPE_MARIEHAMN"
        , "EUROPE_MINSK"
        , "EUROPE_MONACO"
        , "EUROPE_MOSCOW"
        , "EUROPE_NICOSIA"
        , "EUROPE_OSLO"
        , "EUROPE_PARIS"
        , "EUROPE_PODGORICA"
        , "EUROPE_PRAGUE"
        , "EUROPE_RIGA"
        , "EUROPE_ROME"
        , "EUROPE_SAMARA"
        , "EUROPE_SAN_MARINO"
        , "EUROPE_SARAJEVO"
        , "EUROPE_SIMFEROPOL"
        , "EUROPE_SKOPJE"
        , "EUROPE_SOFIA"
        , "EUROPE_STOCKHOLM"
        , "EUROPE_TALLINN"
        , "EUROPE_TIRANE"
        , "EUROPE_ULYANOVSK"
        , "EUROPE_UZHGOROD"
        , "EUROPE_VADUZ"
        , "EUROPE_VATICAN"
        , "EUROPE_VIENNA"
        , "EUROPE_VILNIUS"
        , "EUROPE_VOLGOGRAD"
        , "EUROPE_WARSAW"
        , "EUROPE_ZAGREB"
        , "EUROPE_ZAPOROZHYE"
        , "EUROPE_ZURICH"
        , "INDIAN_ANTANANARIVO"
        , "INDIAN_CHAGOS"
        , "INDIAN_CHRISTMAS"
        , "INDIAN_COCOS"
        , "INDIAN_COMORO"
        , "INDIAN_KERGUELEN"
        , "INDIAN_MAHE"
        , "INDIAN_MALDIVES"
        , "INDIAN_MAURITIUS"
        , "INDIAN_MAYOTTE"
        , "INDIAN_REUNION"
        , "PACIFIC_APIA"
        , "PACIFIC_AUCKLAND"
        , "PACIFIC_BOUGAINVILLE"
        , "PACIFIC_CHATHAM"
        , "PACIFIC_CHUUK"
        , "PACIFIC_EASTER"
        , "PACIFIC_EFATE"
        , "PACIFIC_ENDERBURY"
        , "PACIFIC_FAKAOFO"
        , "PACIFIC_FIJI"
        , "PACIFIC_FUNAFUTI"
        , "PACIFIC_GALAPAGOS"
        , "PACIFIC_GAMBIER"
        , "PACIFIC_GUADALCANAL"
        , "PACIFIC_GUAM"
        , "PACIFIC_HONOLULU"
        , "PACIFIC_JOHNSTON"
        , "PACIFIC_KIRITIMATI"
        , "PACIFIC_KOSRAE"
        , "PACIFIC_KWAJALEIN"
        , "PACIFIC_MAJURO"
        , "PACIFIC_MARQUESAS"
        , "PACIFIC_MIDWAY"
        , "PACIFIC_NAURU"
        , "PACIFIC_NIUE"
        , "PACIFIC_NORFOLK"
        , "PACIFIC_NOUMEA"
        , "PACIFIC_PAGO_PAGO"
        , "PACIFIC_PALAU"
        , "PACIFIC_PITCAIRN"
        , "PACIFIC_POHNPEI"
        , "PACIFIC_PORT_MORESBY"
        , "PACIFIC_RAROTONGA"
        , "PACIFIC_SAIPAN"
        , "PACIFIC_TAHITI"
        , "PACIFIC_TARAWA"
        , "PACIFIC_TONGATAPU"
        , "PACIFIC_WAKE"
        , "PACIFIC_WALLIS"
    };

    /**
     * This array holds references to the 423 constants, in the same order as s_instanceNames. It
     * is initialized after all the constants, so each slot holds an object that already exists.
     * getAllInstances returns this array itself.
     */
    private static final TimezoneRegion[] s_allInstances = {
        AFRICA_ABIDJAN
        , AFRICA_ACCRA
        , AFRICA_ADDIS_ABABA
        , AFRICA_ALGIERS
        , AFRICA_ASMARA
        , AFRICA_BAMAKO
        , AFRICA_BANGUI
        , AFRICA_BANJUL
        , AFRICA_BISSAU
        , AFRICA_BLANTYRE
        , AFRICA_BRAZZAVILLE
        , AFRICA_BUJUMBURA
        , AFRICA_CAIRO
        , AFRICA_CASABLANCA
        , AFRICA_CEUTA
        , AFRICA_CONAKRY
        , AFRICA_DAKAR
        , AFRICA_DAR_ES_SALAAM
        , AFRICA_DJIBOUTI
        , AFRICA_DOUALA
        , AFRICA_EL_AAIUN
        , AFRICA_FREETOWN
        , AFRICA_GABORONE
        , AFRICA_HARARE
        , AFRICA_JOHANNESBURG
        , AFRICA_JUBA
        , AFRICA_KAMPALA
        , AFRICA_KHARTOUM
        , AFRICA_KIGALI
        , AFRICA_KINSHASA
        , AFRICA_LAGOS
        , AFRICA_LIBREVILLE
        , AFRICA_LOME
        , AFRICA_LUANDA
        , AFRICA_LUBUMBASHI
        , AFRICA_LUSAKA
        , AFRICA_MALABO
        , AFRICA_MAPUTO
        , AFRICA_MASERU
        , AFRICA_MBABANE
        , AFRICA_MOGADISHU
        , AFRICA_MONROVIA
        , AFRICA_NAIROBI
        , AFRICA_NDJAMENA
        , AFRICA_NIAMEY
        , AFRICA_NOUAKCHOTT
        , AFRICA_OUAGADOUGOU
        , AFRICA_PORTO_NOVO
        , AFRICA_SAO_TOME
        , AFRICA_TRIPOLI
        , AFRICA_TUNIS
        , AFRICA_WINDHOEK
        , AMERICA_ADAK
        , AMERICA_ANCHORAGE
        , AMERICA_ANGUILLA
        , AMERICA_ANTIGUA
        , AMERICA_ARAGUAINA
        , AMERICA_ARGENTINA_BUENOS_AIRES
        , AMERICA_ARGENTINA_CATAMARCA
        , AMERICA_ARGENTINA_CORDOBA
        , AMERICA_ARGENTINA_JUJUY
        , AMERICA_ARGENTINA_LA_RIOJA
        , AMERICA_ARGENTINA_MENDOZA
        , AMERICA_ARGENTINA_RIO_GALLEGOS
        , AMERICA_ARGENTINA_SALTA
        , AMERICA_ARGENTINA_SAN_JUAN
        , AMERICA_ARGENTINA_SAN_LUIS
        , AMERICA_ARGENTINA_TUCUMAN
        , AMERICA_ARGENTINA_USHUAIA
        , AMERICA_ARUBA
        , AMERICA_ASUNCION
        , AMERICA_ATIKOKAN
        , AMERICA_BAHIA
        , AMERICA_BAHIA_BANDERAS
        , AMERICA_BARBADOS
        , AMERICA_BELEM
        , AMERICA_BELIZE
        , AMERICA_BLANC_SABLON
        , AMERICA_BOA_VISTA
        , AMERICA_BOGOTA
        , AMERICA_BOISE
        , AMERICA_CAMBRIDGE_BAY
        , AMERICA_CAMPO_GRANDE
        , AMERICA_CANCUN
        , AMERICA_CARACAS
        , AMERICA_CAYENNE
        , AMERICA_CAYMAN
        , AMERICA_CHICAGO
        , AMERICA_CHIHUAHUA
        , AMERICA_COSTA_RICA
        , AMERICA_CRESTON
        , AMERICA_CUIABA
        , AMERICA_CURACAO
        , AMERICA_DANMARKSHAVN
        , AMERICA_DAWSON
        , AMERICA_DAWSON_CREEK
        , AMERICA_DENVER
        , AMERICA_DETROIT
        , AMERICA_DOMINICA
        , AMERICA_EDMONTON
        , AMERICA_EIRUNEPE
        , AMERICA_EL_SALVADOR
        , AMERICA_FORT_NELSON
        , AMERICA_FORTALEZA
        , AMERICA_GLACE_BAY
        , AMERICA_GODTHAB
        , AMERICA_GOOSE_BAY
        , AMERICA_GRAND_TURK
        , AMERICA_GRENADA
        , AMERICA_GUADELOUPE
        , AMERICA_GUATEMALA
        , AMERICA_GUAYAQUIL
        , AMERICA_GUYANA
        , AMERICA_HALIFAX
        , AMERICA_HAVANA
        , AMERICA_HERMOSILLO
        , AMERICA_INDIANA_INDIANAPOLIS
        , AMERICA_INDIANA_KNOX
        , AMERICA_INDIANA_MARENGO
        , AMERICA_INDIANA_PETERSBURG
        , AMERICA_INDIANA_TELL_CITY
        , AMERICA_INDIANA_VEVAY
        , AMERICA_INDIANA_VINCENNES
        , AMERICA_INDIANA_WINAMAC
        , AMERICA_INUVIK
        , AMERICA_IQALUIT
        , AMERICA_JAMAICA
        , AMERICA_JUNEAU
        , AMERICA_KENTUCKY_LOUISVILLE
        , AMERICA_KENTUCKY_MONTICELLO
        , AMERICA_KRALENDIJK
        , AMERICA_LA_PAZ
        , AMERICA_LIMA
        , AMERICA_LOS_ANGELES
        , AMERICA_LOWER_PRINCES
        , AMERICA_MACEIO
        , AMERICA_MANAGUA
        , AMERICA_MANAUS
        , AMERICA_MARIGOT
        , AMERICA_MARTINIQUE
        , AMERICA_MATAMOROS
        , AMERICA_MAZATLAN
        , AMERICA_MENOMINEE
        , AMERICA_MERIDA
        , AMERICA_METLAKATLA
        , AMERICA_MEXICO_CITY
        , AMERICA_MIQUELON
        , AMERICA_MONCTON
        , AMERICA_MONTERREY
        , AMERICA_MONTEVIDEO
        , AMERICA_MONTSERRAT
        , AMERICA_NASSAU
        , AMERICA_NEW_YORK
        , AMERICA_NIPIGON
        , AMERICA_NOME
        , AMERICA_NORONHA
        , AMERICA_NORTH_DAKOTA_BEULAH
        , AMERICA_NORTH_DAKOTA_CENTER
        , AMERICA_NORTH_DAKOTA_NEW_SALEM
        , AMERICA_OJINAGA
        , AMERICA_PANAMA
        , AMERICA_PANGNIRTUNG
        , AMERICA_PARAMARIBO
        , AMERICA_PHOENIX
        , AMERICA_PORT_AU_PRINCE
        , AMERICA_PORT_OF_SPAIN
        , AMERICA_PORTO_VELHO
        , AMERICA_PUERTO_RICO
        , AMERICA_RAINY_RIVER
        , AMERICA_RANKIN_INLET
        , AMERICA_RECIFE
        , AMERICA_REGINA
        , AMERICA_RESOLUTE
        , AMERICA_RIO_BRANCO
        , AMERICA_SANTAREM
        , AMERICA_SANTIAGO
        , AMERICA_SANTO_DOMINGO
        , AMERICA_SAO_PAULO
        , AMERICA_SCORESBYSUND
        , AMERICA_SITKA
        , AMERICA_ST_BARTHELEMY
        , AMERICA_ST_JOHNS
        , AMERICA_ST_KITTS
        , AMERICA_ST_LUCIA
        , AMERICA_ST_THOMAS
        , AMERICA_ST_VINCENT
        , AMERICA_SWIFT_CURRENT
        , AMERICA_TEGUCIGALPA
        , AMERICA_THULE
        , AMERICA_THUNDER_BAY
        , AMERICA_TIJUANA
        , AMERICA_TORONTO
        , AMERICA_TORTOLA
        , AMERICA_VANCOUVER
        , AMERICA_WHITEHORSE
        , AMERICA_WINNIPEG
        , AMERICA_YAKUTAT
        , AMERICA_YELLOWKNIFE
        , ANTARCTICA_CASEY
        , ANTARCTICA_DAVIS
        , ANTARCTICA_DUMONT_D_URVILLE
        , ANTARCTICA_MACQUARIE
        , ANTARCTICA_MAWSON
        , ANTARCTICA_MC_MURDO
        , ANTARCTICA_PALMER
        , ANTARCTICA_ROTHERA
        , ANTARCTICA_SYOWA
        , ANTARCTICA_TROLL
        , ANTARCTICA_VOSTOK
        , ASIA_ADEN
        , ASIA_ALMATY
        , ASIA_AMMAN
        , ASIA_ANADYR
        , ASIA_AQTAU
        , ASIA_AQTOBE
        , ASIA_ASHGABAT
        , ASIA_BAGHDAD
        , ASIA_BAHRAIN
        , ASIA_BAKU
        , ASIA_BANGKOK
        , ASIA_BARNAUL
        , ASIA_BEIRUT
        , ASIA_BISHKEK
        , ASIA_BRUNEI
        , ASIA_CHITA
        , ASIA_CHOIBALSAN
        , ASIA_COLOMBO
        , ASIA_DAMASCUS
        , ASIA_DHAKA
        , ASIA_DILI
        , ASIA_DUBAI
        , ASIA_DUSHANBE
        , ASIA_GAZA
        , ASIA_HEBRON
        , ASIA_HO_CHI_MINH
        , ASIA_HONG_KONG
        , ASIA_HOVD
        , ASIA_IRKUTSK
        , ASIA_ISTANBUL
        , ASIA_JAKARTA
        , ASIA_JAYAPURA
        , ASIA_JERUSALEM
        , ASIA_KABUL
        , ASIA_KAMCHATKA
        , ASIA_KARACHI
        , ASIA_KATHMANDU
        , ASIA_KHANDYGA
        , ASIA_KOLKATA
        , ASIA_KRASNOYARSK
        , ASIA_KUALA_LUMPUR
        , ASIA_KUCHING
        , ASIA_KUWAIT
        , ASIA_MACAU
        , ASIA_MAGADAN
        , ASIA_MAKASSAR
        , ASIA_MANILA
        , ASIA_MUSCAT
        , ASIA_NICOSIA
        , ASIA_NOVOKUZNETSK
        , ASIA_NOVOSIBIRSK
        , ASIA_OMSK
        , ASIA_ORAL
        , ASIA_PHNOM_PENH
        , ASIA_PONTIANAK
        , ASIA_PYONGYANG
        , ASIA_QATAR
        , ASIA_QYZYLORDA
        , ASIA_RANGOON
        , ASIA_RIYADH
        , ASIA_SAKHALIN
        , ASIA_SAMARKAND
        , ASIA_SEOUL
        , ASIA_SHANGHAI
        , ASIA_SINGAPORE
        , ASIA_SREDNEKOLYMSK
        , ASIA_TAIPEI
        , ASIA_TASHKENT
        , ASIA_TBILISI
        , ASIA_TEHRAN
        , ASIA_THIMPHU
        , ASIA_TOKYO
        , ASIA_TOMSK
        , ASIA_ULAANBAATAR
        , ASIA_URUMQI
        , ASIA_UST_NERA
        , ASIA_VIENTIANE
        , ASIA_VLADIVOSTOK
        , ASIA_YAKUTSK
        , ASIA_YEKATERINBURG
        , ASIA_YEREVAN
        , ATLANTIC_AZORES
        , ATLANTIC_BERMUDA
        , ATLANTIC_CANARY
        , ATLANTIC_CAPE_VERDE
        , ATLANTIC_FAROE
        , ATLANTIC_MADEIRA
        , ATLANTIC_REYKJAVIK
        , ATLANTIC_SOUTH_GEORGIA
        , ATLANTIC_ST_HELENA
        , ATLANTIC_STANLEY
        , AUSTRALIA_ADELAIDE
        , AUSTRALIA_BRISBANE
        , AUSTRALIA_BROKEN_HILL
        , AUSTRALIA_CURRIE
        , AUSTRALIA_DARWIN
        , AUSTRALIA_EUCLA
        , AUSTRALIA_HOBART
        , AUSTRALIA_LINDEMAN
        , AUSTRALIA_LORD_HOWE
        , AUSTRALIA_MELBOURNE
        , AUSTRALIA_PERTH
        , AUSTRALIA_SYDNEY
        , ETC_UTC
        , EUROPE_AMSTERDAM
        , EUROPE_ANDORRA
        , EUROPE_ASTRAKHAN
        , EUROPE_ATHENS
        , EUROPE_BELGRADE
        , EUROPE_BERLIN
        , EUROPE_BRATISLAVA
        , EUROPE_BRUSSELS
        , EUROPE_BUCHAREST
        , EUROPE_BUDAPEST
        , EUROPE_BUSINGEN
        , EUROPE_CHISINAU
        , EUROPE_COPENHAGEN
        , EUROPE_DUBLIN
        , EUROPE_GIBRALTAR
        , EUROPE_GUERNSEY
        , EUROPE_HELSINKI
        , EUROPE_ISLE_OF_MAN
        , EUROPE_ISTANBUL
        , EUROPE_JERSEY
        , EUROPE_KALININGRAD
        , EUROPE_KIEV
        , EUROPE_KIROV
        , EUROPE_LISBON
        , EUROPE_LJUBLJANA
        , EUROPE_LONDON
        , EUROPE_LUXEMBOURG
        , EUROPE_MADRID
        , EUROPE_MALTA
        , EUROPE_MARIEHAMN
        , EUROPE_MINSK
        , EUROPE_MONACO
        , EUROPE_MOSCOW
        , EUROPE_NICOSIA
        , EUROPE_OSLO
        , EUROPE_PARIS
        , EUROPE_PODGORICA
        , EUROPE_PRAGUE
        , EUROPE_RIGA
        , EUROPE_ROME
        , EUROPE_SAMARA
        , EUROPE_SAN_MARINO
        , EUROPE_SARAJEVO
        , EUROPE_SIMFEROPOL
        , EUROPE_SKOPJE
        , EUROPE_SOFIA
        , EUROPE_STOCKHOLM
        , EUROPE_TALLINN
        , EUROPE_TIRANE
        , EUROPE_ULYANOVSK
        , EUROPE_UZHGOROD
        , EUROPE_VADUZ
        , EUROPE_VATICAN
        , EUROPE_VIENNA
        , EUROPE_VILNIUS
        , EUROPE_VOLGOGRAD
        , EUROPE_WARSAW
        , EUROPE_ZAGREB
        , EUROPE_ZAPOROZHYE
        , EUROPE_ZURICH
        , INDIAN_ANTANANARIVO
        , INDIAN_CHAGOS
        , INDIAN_CHRISTMAS
        , INDIAN_COCOS
        , INDIAN_COMORO
        , INDIAN_KERGUELEN
        , INDIAN_MAHE
        , INDIAN_MALDIVES
        , INDIAN_MAURITIUS
        , INDIAN_MAYOTTE
        , INDIAN_REUNION
        , PACIFIC_APIA
        , PACIFIC_AUCKLAND
        , PACIFIC_BOUGAINVILLE
        , PACIFIC_CHATHAM
        , PACIFIC_CHUUK
        , PACIFIC_EASTER
        , PACIFIC_EFATE
        , PACIFIC_ENDERBURY
        , PACIFIC_FAKAOFO
        , PACIFIC_FIJI
        , PACIFIC_FUNAFUTI
        , PACIFIC_GALAPAGOS
        , PACIFIC_GAMBIER
        , PACIFIC_GUADALCANAL
        , PACIFIC_GUAM
        , PACIFIC_HONOLULU
        , PACIFIC_JOHNSTON
        , PACIFIC_KIRITIMATI
        , PACIFIC_KOSRAE
        , PACIFIC_KWAJALEIN
        , PACIFIC_MAJURO
        , PACIFIC_MARQUESAS
        , PACIFIC_MIDWAY
        , PACIFIC_NAURU
        , PACIFIC_NIUE
        , PACIFIC_NORFOLK
        , PACIFIC_NOUMEA
        , PACIFIC_PAGO_PAGO
        , PACIFIC_PALAU
        , PACIFIC_PITCAIRN
        , PACIFIC_POHNPEI
        , PACIFIC_PORT_MORESBY
        , PACIFIC_RAROTONGA
        , PACIFIC_SAIPAN
        , PACIFIC_TAHITI
        , PACIFIC_TARAWA
        , PACIFIC_TONGATAPU
        , PACIFIC_WAKE
        , PACIFIC_WALLIS
    };

    /**
     * A capacity of 846 is twice the 423 entries. HashMap rounds that up to a table of 1024
     * buckets, with a resize threshold of 0.75 × 1024 = 768, so the 423 puts below never trigger a
     * resize. The map is private and only the static block writes to it. The JVM finishes class
     * initialization before any thread can call getInstance, and after that the map is only read.
     */
    private static final Map<String, TimezoneRegion> s_nameToInstance = new HashMap<>(846);
    static {
        // The keys are the constant names written as literals, not the zone ids. So
        // getInstance("AFRICA_ABIDJAN") finds this entry while getInstance("Africa/Abidjan")
        // returns null. If the same key were put twice, HashMap would keep only the later value
        // and the map would end up with fewer than 423 entries.
        s_nameToInstance.put("AFRICA_ABIDJAN",AFRICA_ABIDJAN);
        s_nameToInstance.put("AFRICA_ACCRA",AFRICA_ACCRA);
        s_nameToInstance.put("AFRICA_ADDIS_ABABA",AFRICA_ADDIS_ABABA);
        s_nameToInstance.put("AFRICA_ALGIERS",AFRICA_ALGIERS);
        s_nameToInstance.put("AFRICA_ASMARA",AFRICA_ASMARA);
        s_nameToInstance.put("AFRICA_BAMAKO",AFRICA_BAMAKO);
        s_nameToInstance.put("AFRICA_BANGUI",AFRICA_BANGUI);
        s_nameToInstance.put("AFRICA_BANJUL",AFRICA_BANJUL);
        s_nameToInstance.put("AFRICA_BISSAU",AFRICA_BISSAU);
        s_nameToInstance.put("AFRICA_BLANTYRE",AFRICA_BLANTYRE);
        s_nameToInstance.put("AFRICA_BRAZZAVILLE",AFRICA_BRAZZAVILLE);
        s_nameToInstance.put("AFRICA_BUJUMBURA",AFRICA_BUJUMBURA);
        s_nameToInstance.put("AFRICA_CAIRO",AFRICA_CAIRO);
        s_nameToInstance.put("AFRICA_CASABLANCA",AFRICA_CASABLANCA);
        s_nameToInstance.put("AFRICA_CEUTA",AFRICA_CEUTA);
        s_nameToInstance.put("AFRICA_CONAKRY",AFRICA_CONAKRY);
        s_nameToInstance.put("AFRICA_DAKAR",AFRICA_DAKAR);
        s_nameToInstance.put("AFRICA_DAR_ES_SALAAM",AFRICA_DAR_ES_SALAAM);
        s_nameToInstance.put("AFRICA_DJIBOUTI",AFRICA_DJIBOUTI);
        s_nameToInstance.put("AFRICA_DOUALA",AFRICA_DOUALA);
        s_nameToInstance.put("AFRICA_EL_AAIUN",AFRICA_EL_AAIUN);
        s_nameToInstance.put("AFRICA_FREETOWN",AFRICA_FREETOWN);
        s_nameToInstance.put("AFRICA_GABORONE",AFRICA_GABORONE);
        s_nameToInstance.put("AFRICA_HARARE",AFRICA_HARARE);
        s_nameToInstance.put("AFRICA_JOHANNESBURG",AFRICA_JOHANNESBURG);
        s_nameToInstance.put("AFRICA_JUBA",AFRICA_JUBA);
        s_nameToInstance.put("AFRICA_KAMPALA",AFRICA_KAMPALA);
        s_nameToInstance.put("AFRICA_KHARTOUM",AFRICA_KHARTOUM);
        s_nameToInstance.put("AFRICA_KIGALI",AFRICA_KIGALI);
        s_nameToInstance.put("AFRICA_KINSHASA",AFRICA_KINSHASA);
        s_nameToInstance.put("AFRICA_LAGOS",AFRICA_LAGOS);
        s_nameToInstance.put("AFRICA_LIBREVILLE",AFRICA_LIBREVILLE);
        s_nameToInstance.put("AFRICA_LOME",AFRICA_LOME);
        s_nameToInstance.put("AFRICA_LUANDA",AFRICA_LUANDA);
        s_nameToInstance.put("AFRICA_LUBUMBASHI",AFRICA_LUBUMBASHI);
        s_nameToInstance.put("AFRICA_LUSAKA",AFRICA_LUSAKA);
        s_nameToInstance.put("AFRICA_MALABO",AFRICA_MALABO);
        s_nameToInstance.put("AFRICA_MAPUTO",AFRICA_MAPUTO);
        s_nameToInstance.put("AFRICA_MASERU",AFRICA_MASERU);
        s_nameToInstance.put("AFRICA_MBABANE",AFRICA_MBABANE);
        s_nameToInstance.put("AFRICA_MOGADISHU",AFRICA_MOGADISHU);
        s_nameToInstance.put("AFRICA_MONROVIA",AFRICA_MONROVIA);
        s_nameToInstance.put("AFRICA_NAIROBI",AFRICA_NAIROBI);
        s_nameToInstance.put("AFRICA_NDJAMENA",AFRICA_NDJAMENA);
        s_nameToInstance.put("AFRICA_NIAMEY",AFRICA_NIAMEY);
        s_nameToInstance.put("AFRICA_NOUAKCHOTT",AFRICA_NOUAKCHOTT);
        s_nameToInstance.put("AFRICA_OUAGADOUGOU",AFRICA_OUAGADOUGOU);
        s_nameToInstance.put("AFRICA_PORTO_NOVO",AFRICA_PORTO_NOVO);
        s_nameToInstance.put("AFRICA_SAO_TOME",AFRICA_SAO_TOME);
        s_nameToInstance.put("AFRICA_TRIPOLI",AFRICA_TRIPOLI);
        s_nameToInstance.put("AFRICA_TUNIS",AFRICA_TUNIS);
        s_nameToInstance.put("AFRICA_WINDHOEK",AFRICA_WINDHOEK);
        s_nameToInstance.put("AMERICA_ADAK",AMERICA_ADAK);
        s_nameToInstance.put("AMERICA_ANCHORAGE",AMERICA_ANCHORAGE);
        s_nameToInstance.put("AMERICA_ANGUILLA",AMERICA_ANGUILLA);
        s_nameToInstance.put("AMERICA_ANTIGUA",AMERICA_ANTIGUA);
        s_nameToInstance.put("AMERICA_ARAGUAINA",AMERICA_ARAGUAINA);
        // This key must be exactly the string name() gives for the constant's id,
        // "America/Argentina/Buenos_Aires" with both slashes replaced. A resolver built by
        // writeReplace from that name can then be matched against this key.
        s_nameToInstance.put("AMERICA_ARGENTINA_BUENOS_AIRES",AMERICA_ARGENTINA_BUENOS_AIRES);
        s_nameToInstance.put("AMERICA_ARGENTINA_CATAMARCA",AMERICA_ARGENTINA_CATAMARCA);
        s_nameToInstance.put("AMERICA_ARGENTINA_CORDOBA",AMERICA_ARGENTINA_CORDOBA);
        s_nameToInstance.put("AMERICA_ARGENTINA_JUJUY",AMERICA_ARGENTINA_JUJUY);
        s_nameToInstance.put("AMERICA_ARGENTINA_LA_RIOJA",AMERICA_ARGENTINA_LA_RIOJA);
        s_nameToInstance.put("AMERICA_ARGENTINA_MENDOZA",AMERICA_ARGENTINA_MENDOZA);
        s_nameToInstance.put("AMERICA_ARGENTINA_RIO_GALLEGOS",AMERICA_ARGENTINA_RIO_GALLEGOS);
        s_nameToInstance.put("AMERICA_ARGENTINA_SALTA",AMERICA_ARGENTINA_SALTA);
        s_nameToInstance.put("AMERICA_ARGENTINA_SAN_JUAN",AMERICA_ARGENTINA_SAN_JUAN);
        s_nameToInstance.put("AMERICA_ARGENTINA_SAN_LUIS",AMERICA_ARGENTINA_SAN_LUIS);
        s_nameToInstance.put("AMERICA_ARGENTINA_TUCUMAN",AMERICA_ARGENTINA_TUCUMAN);
        s_nameToInstance.put("AMERICA_ARGENTINA_USHUAIA",AMERICA_ARGENTINA_USHUAIA);
        s_nameToInstance.put("AMERICA_ARUBA",AMERICA_ARUBA);
        s_nameToInstance.put("AMERICA_ASUNCION",AMERICA_ASUNCION);
        s_nameToInstance.put("AMERICA_ATIKOKAN",AMERICA_ATIKOKAN);
        s_nameToInstance.put("AMERICA_BAHIA",AMERICA_BAHIA);
        s_nameToInstance.put("AMERICA_BAHIA_BANDERAS",AMERICA_BAHIA_BANDERAS);
        s_nameToInstance.put("AMERICA_BARBADOS",AMERICA_BARBADOS);
        s_nameToInstance.put("AMERICA_BELEM",AMERICA_BELEM);
        s_nameToInstance.put("AMERICA_BELIZE",AMERICA_BELIZE);
        s_nameToInstance.put("AMERICA_BLANC_SABLON",AMERICA_BLANC_SABLON);
        s_nameToInstance.put("AMERICA_BOA_VISTA",AMERICA_BOA_VISTA);
        s_nameToInstance.put("AMERICA_BOGOTA",AMERICA_BOGOTA);
        s_nameToInstance.put("AMERICA_BOISE",AMERICA_BOISE);
        s_nameToInstance.put("AMERICA_CAMBRIDGE_BAY",AMERICA_CAMBRIDGE_BAY);
        s_nameToInstance.put("AMERICA_CAMPO_GRANDE",AMERICA_CAMPO_GRANDE);
        s_nameToInstance.put("AMERICA_CANCUN",AMERICA_CANCUN);
        s_nameToInstance.put("AMERICA_CARACAS",AMERICA_CARACAS);
        s_nameToInstance.put("AMERICA_CAYENNE",AMERICA_CAYENNE);
        s_nameToInstance.put("AMERICA_CAYMAN",AMERICA_CAYMAN);
        s_nameToInstance.put("AMERICA_CHICAGO",AMERICA_CHICAGO);
        s_nameToInstance.put("AMERICA_CHIHUAHUA",AMERICA_CHIHUAHUA);
        s_nameToInstance.put("AMERICA_COSTA_RICA",AMERICA_COSTA_RICA);
        s_nameToInstance.put("AMERICA_CRESTON",AMERICA_CRESTON);
        s_nameToInstance.put("AMERICA_CUIABA",AMERICA_CUIABA);
        s_nameToInstance.put("AMERICA_CURACAO",AMERICA_CURACAO);
        s_nameToInstance.put("AMERICA_DANMARKSHAVN",AMERICA_DANMARKSHAVN);
        s_nameToInstance.put("AMERICA_DAWSON",AMERICA_DAWSON);
        s_nameToInstance.put("AMERICA_DAWSON_CREEK",AMERICA_DAWSON_CREEK);
        s_nameToInstance.put("AMERICA_DENVER",AMERICA_DENVER);
        s_nameToInstance.put("AMERICA_DETROIT",AMERICA_DETROIT);
        s_nameToInstance.put("AMERICA_DOMINICA",AMERICA_DOMINICA);
        s_nameToInstance.put("AMERICA_EDMONTON",AMERICA_EDMONTON);
        s_nameToInstance.put("AMERICA_EIRUNEPE",AMERICA_EIRUNEPE);
        s_nameToInstance.put("AMERICA_EL_SALVADOR",AMERICA_EL_SALVADOR);
        s_nameToInstance.put("AMERICA_FORT_NELSON",AMERICA_FORT_NELSON);
        s_nameToInstance.put("AMERICA_FORTALEZA",AMERICA_FORTALEZA);
        s_nameToInstance.put("AMERICA_GLACE_BAY",AMERICA_GLACE_BAY);
        s_nameToInstance.put("AMERICA_GODTHAB",AMERICA_GODTHAB);
        s_nameToInstance.put("AMERICA_GOOSE_BAY",AMERICA_GOOSE_BAY);
        s_nameToInstance.put("AMERICA_GRAND_TURK",AMERICA_GRAND_TURK);
        s_nameToInstance.put("AMERICA_GRENADA",AMERICA_GRENADA);
        s_nameToInstance.put("AMERICA_GUADELOUPE",AMERICA_GUADELOUPE);
        s_nameToInstance.put("AMERICA_GUATEMALA",AMERICA_GUATEMALA);
        s_nameToInstance.put("AMERICA_GUAYAQUIL",AMERICA_GUAYAQUIL);
        s_nameToInstance.put("AMERICA_GUYANA",AMERICA_GUYANA);
        s_nameToInstance.put("AMERICA_HALIFAX",AMERICA_HALIFAX);
        s_nameToInstance.put("AMERICA_HAVANA",AMERICA_HAVANA);
        s_nameToInstance.put("AMERICA_HERMOSILLO",AMERICA_HERMOSILLO);
        s_nameToInstance.put("AMERICA_INDIANA_INDIANAPOLIS",AMERICA_INDIANA_INDIANAPOLIS);
        s_nameToInstance.put("AMERICA_INDIANA_KNOX",AMERICA_INDIANA_KNOX);
        s_nameToInstance.put("AMERICA_INDIANA_MARENGO",AMERICA_INDIANA_MARENGO);
        s_nameToInstance.put("AMERICA_INDIANA_PETERSBURG",AMERICA_INDIANA_PETERSBURG);
        s_nameToInstance.put("AMERICA_INDIANA_TELL_CITY",AMERICA_INDIANA_TELL_CITY);
        s_nameToInstance.put("AMERICA_INDIANA_VEVAY",AMERICA_INDIANA_VEVAY);
        s_nameToInstance.put("AMERICA_INDIANA_VINCENNES",AMERICA_INDIANA_VINCENNES);
        s_nameToInstance.put("AMERICA_INDIANA_WINAMAC",AMERICA_INDIANA_WINAMAC);
        s_nameToInstance.put("AMERICA_INUVIK",AMERICA_INUVIK);
        s_nameToInstance.put("AMERICA_IQALUIT",AMERICA_IQALUIT);
        s_nameToInstance.put("AMERICA_JAMAICA",AMERICA_JAMAICA);
        s_nameToInstance.put("AMERICA_JUNEAU",AMERICA_JUNEAU);
        s_nameToInstance.put("AMERICA_KENTUCKY_LOUISVILLE",AMERICA_KENTUCKY_LOUISVILLE);
        s_nameToInstance.put("AMERICA_KENTUCKY_MONTICELLO",AMERICA_KENTUCKY_MONTICELLO);
        s_nameToInstance.put("AMERICA_KRALENDIJK",AMERICA_KRALENDIJK);
        s_nameToInstance.put("AMERICA_LA_PAZ",AMERICA_LA_PAZ);
        s_nameToInstance.put("AMERICA_LIMA",AMERICA_LIMA);
        s_nameToInstance.put("AMERICA_LOS_ANGELES",AMERICA_LOS_ANGELES);
        s_nameToInstance.put("AMERICA_LOWER_PRINCES",AMERICA_LOWER_PRINCES);
        s_nameToInstance.put("AMERICA_MACEIO",AMERICA_MACEIO);
        s_nameToInstance.put("AMERICA_MANAGUA",AMERICA_MANAGUA);
        s_nameToInstance.put("AMERICA_MANAUS",AMERICA_MANAUS);
        s_nameToInstance.put("AMERICA_MARIGOT",AMERICA_MARIGOT);
        s_nameToInstance.put("AMERICA_MARTINIQUE",AMERICA_MARTINIQUE);
        s_nameToInstance.put("AMERICA_MATAMOROS",AMERICA_MATAMOROS);
        s_nameToInstance.put("AMERICA_MAZATLAN",AMERICA_MAZATLAN);
        s_nameToInstance.put("AMERICA_MENOMINEE",AMERICA_MENOMINEE);
        s_nameToInstance.put("AMERICA_MERIDA",AMERICA_MERIDA);
        s_nameToInstance.put("AMERICA_METLAKATLA",AMERICA_METLAKATLA);
        s_nameToInstance.put("AMERICA_MEXICO_CITY",AMERICA_MEXICO_CITY);
        s_nameToInstance.put("AMERICA_MIQUELON",AMERICA_MIQUELON);
        s_nameToInstance.put("AMERICA_MONCTON",AMERICA_MONCTON);
        s_nameToInstance.put("AMERICA_MONTERREY",AMERICA_MONTERREY);
        s_nameToInstance.put("AMERICA_MONTEVIDEO",AMERICA_MONTEVIDEO);
        s_nameToInstance.put("AMERICA_MONTSERRAT",AMERICA_MONTSERRAT);
        s_nameToInstance.put("AMERICA_NASSAU",AMERICA_NASSAU);
        s_nameToInstance.put("AMERICA_NEW_YORK",AMERICA_NEW_YORK);
        s_nameToInstance.put("AMERICA_NIPIGON",AMERICA_NIPIGON);
        s_nameToInstance.put("AMERICA_NOME",AMERICA_NOME);
        s_nameToInstance.put("AMERICA_NORONHA",AMERICA_NORONHA);
        s_nameToInstance.put("AMERICA_NORTH_DAKOTA_BEULAH",AMERICA_NORTH_DAKOTA_BEULAH);
        s_nameToInstance.put("AMERICA_NORTH_DAKOTA_CENTER",AMERICA_NORTH_DAKOTA_CENTER);
        s_nameToInstance.put("AMERICA_NORTH_DAKOTA_NEW_SALEM",AMERICA_NORTH_DAKOTA_NEW_SALEM);
        s_nameToInstance.put("AMERICA_OJINAGA",AMERICA_OJINAGA);
        s_nameToInstance.put("AMERICA_PANAMA",AMERICA_PANAMA);
        s_nameToInstance.put("AMERICA_PANGNIRTUNG",AMERICA_PANGNIRTUNG);
        s_nameToInstance.put("AMERICA_PARAMARIBO",AMERICA_PARAMARIBO);
        s_nameToInstance.put("AMERICA_PHOENIX",AMERICA_PHOENIX);
        s_nameToInstance.put("AMERICA_PORT_AU_PRINCE",AMERICA_PORT_AU_PRINCE);
        s_nameToInstance.put("AMERICA_PORT_OF_SPAIN",AMERICA_PORT_OF_SPAIN);
        s_nameToInstance.put("AMERICA_PORTO_VELHO",AMERICA_PORTO_VELHO);
        s_nameToInstance.put("AMERICA_PUERTO_RICO",AMERICA_PUERTO_RICO);
        s_nameToInstance.put("AMERICA_RAINY_RIVER",AMERICA_RAINY_RIVER);
        s_nameToInstance.put("AMERICA_RANKIN_INLET",AMERICA_RANKIN_INLET);
        s_nameToInstance.put("AMERICA_RECIFE",AMERICA_RECIFE);
        s_nameToInstance.put("AMERICA_REGINA",AMERICA_REGINA);
        s_nameToInstance.put("AMERICA_RESOLUTE",AMERICA_RESOLUTE);
        s_nameToInstance.put("AMERICA_RIO_BRANCO",AMERICA_RIO_BRANCO);
        s_nameToInstance.put("AMERICA_SANTAREM",AMERICA_SANTAREM);
        s_nameToInstance.put("AMERICA_SANTIAGO",AMERICA_SANTIAGO);
        s_nameToInstance.put("AMERICA_SANTO_DOMINGO",AMERICA_SANTO_DOMINGO);
        s_nameToInstance.put("AMERICA_SAO_PAULO",AMERICA_SAO_PAULO);
        s_nameToInstance.put("AMERICA_SCORESBYSUND",AMERICA_SCORESBYSUND);
        s_nameToInstance.put("AMERICA_SITKA",AMERICA_SITKA);
        s_nameToInstance.put("AMERICA_ST_BARTHELEMY",AMERICA_ST_BARTHELEMY);
        s_nameToInstance.put("AMERICA_ST_JOHNS",AMERICA_ST_JOHNS);
        s_nameToInstance.put("AMERICA_ST_KITTS",AMERICA_ST_KITTS);
        s_nameToInstance.put("AMERICA_ST_LUCIA",AMERICA_ST_LUCIA);
        s_nameToInstance.put("AMERICA_ST_THOMAS",AMERICA_ST_THOMAS);
        s_nameToInstance.put("AMERICA_ST_VINCENT",AMERICA_ST_VINCENT);
        s_nameToInstance.put("AMERICA_SWIFT_CURRENT",AMERICA_SWIFT_CURRENT);
        s_nameToInstance.put("AMERICA_TEGUCIGALPA",AMERICA_TEGUCIGALPA);
        s_nameToInstance.put("AMERICA_THULE",AMERICA_THULE);
        s_nameToInstance.put("AMERICA_THUNDER_BAY",AMERICA_THUNDER_BAY);
        s_nameToInstance.put("AMERICA_TIJUANA",AMERICA_TIJUANA);
        s_nameToInstance.put("AMERICA_TORONTO",AMERICA_TORONTO);
        s_nameToInstance.put("AMERICA_TORTOLA",AMERICA_TORTOLA);
        s_nameToInstance.put("AMERICA_VANCOUVER",AMERICA_VANCOUVER);
        s_nameToInstance.put("AMERICA_WHITEHORSE",AMERICA_WHITEHORSE);
        s_nameToInstance.put("AMERICA_WINNIPEG",AMERICA_WINNIPEG);
        s_nameToInstance.put("AMERICA_YAKUTAT",AMERICA_YAKUTAT);
        s_nameToInstance.put("AMERICA_YELLOWKNIFE",AMERICA_YELLOWKNIFE);
        s_nameToInstance.put("ANTARCTICA_CASEY",ANTARCTICA_CASEY);
        s_nameToInstance.put("ANTARCTICA_DAVIS",ANTARCTICA_DAVIS);
        // This key keeps the extra underscores of the field name. name() reaches the same string
        // only through its explicit DumontDUrville check; the general replacement would give
        // "ANTARCTICA_DUMONTDURVILLE", and no entry is stored under that string.
        s_nameToInstance.put("ANTARCTICA_DUMONT_D_URVILLE",ANTARCTICA_DUMONT_D_URVILLE);
        s_nameToInstance.put("ANTARCTICA_MACQUARIE",ANTARCTICA_MACQUARIE);
        s_nameToInstance.put("ANTARCTICA_MAWSON",ANTARCTICA_MAWSON);
        // This key matches the McMurdo check in name(). Removing that check would make name()
        // return "ANTARCTICA_MCMURDO", a string with no entry here.
        s_nameToInstance.put("ANTARCTICA_MC_MURDO",ANTARCTICA_MC_MURDO);
        s_nameToInstance.put("ANTARCTICA_PALMER",ANTARCTICA_PALMER);
        s_nameToInstance.put("ANTARCTICA_ROTHERA",ANTARCTICA_ROTHERA);
        s_nameToInstance.put("ANTARCTICA_SYOWA",ANTARCTICA_SYOWA);
        s_nameToInstance.put("ANTARCTICA_TROLL",ANTARCTICA_TROLL);
        s_nameToInstance.put("ANTARCTICA_VOSTOK",ANTARCTICA_VOSTOK);
        s_nameToInstance.put("ASIA_ADEN",ASIA_ADEN);
        s_nameToInstance.put("ASIA_ALMATY",ASIA_ALMATY);
        s_nameToInstance.put("ASIA_AMMAN",ASIA_AMMAN);
        s_nameToInstance.put("ASIA_ANADYR",ASIA_ANADYR);
        s_nameToInstance.put("ASIA_AQTAU",ASIA_AQTAU);
        s_nameToInstance.put("ASIA_AQTOBE",ASIA_AQTOBE);
        s_nameToInstance.put("ASIA_ASHGABAT",ASIA_ASHGABAT);
        s_nameToInstance.put("ASIA_BAGHDAD",ASIA_BAGHDAD);
        s_nameToInstance.put("ASIA_BAHRAIN",ASIA_BAHRAIN);
        s_nameToInstance.put("ASIA_BAKU",ASIA_BAKU);
        s_nameToInstance.put("ASIA_BANGKOK",ASIA_BANGKOK);
        s_nameToInstance.put("ASIA_BARNAUL",ASIA_BARNAUL);
        s_nameToInstance.put("ASIA_BEIRUT",ASIA_BEIRUT);
        s_nameToInstance.put("ASIA_BISHKEK",ASIA_BISHKEK);
        s_nameToInstance.put("ASIA_BRUNEI",ASIA_BRUNEI);
        s_nameToInstance.put("ASIA_CHITA",ASIA_CHITA);
        s_nameToInstance.put("ASIA_CHOIBALSAN",ASIA_CHOIBALSAN);
        s_nameToInstance.put("ASIA_COLOMBO",ASIA_COLOMBO);
        s_nameToInstance.put("ASIA_DAMASCUS",ASIA_DAMASCUS);
        s_nameToInstance.put("ASIA_DHAKA",ASIA_DHAKA);
        s_nameToInstance.put("ASIA_DILI",ASIA_DILI);
        s_nameToInstance.put("ASIA_DUBAI",ASIA_DUBAI);
        s_nameToInstance.put("ASIA_DUSHANBE",ASIA_DUSHANBE);
        s_nameToInstance.put("ASIA_GAZA",ASIA_GAZA);
        s_nameToInstance.put("ASIA_HEBRON",ASIA_HEBRON);
        s_nameToInstance.put("ASIA_HO_CHI_MINH",ASIA_HO_CHI_MINH);
        s_nameToInstance.put("ASIA_HONG_KONG",ASIA_HONG_KONG);
        s_nameToInstance.put("ASIA_HOVD",ASIA_HOVD);
        s_nameToInstance.put("ASIA_IRKUTSK",ASIA_IRKUTSK);
        // The Asia and Europe Istanbul entries use separate keys, so each maps to its own object.
        // Neither put overwrites the other, and the map holds both.
        s_nameToInstance.put("ASIA_ISTANBUL",ASIA_ISTANBUL);
        s_nameToInstance.put("ASIA_JAKARTA",ASIA_JAKARTA);
        s_nameToInstance.put("ASIA_JAYAPURA",ASIA_JAYAPURA);
        s_nameToInstance.put("ASIA_JERUSALEM",ASIA_JERUSALEM);
        s_nameToInstance.put("ASIA_KABUL",ASIA_KABUL);
        s_nameToInstance.put("ASIA_KAMCHATKA",ASIA_KAMCHATKA);
        s_nameToInstance.put("ASIA_KARACHI",ASIA_KARACHI);
        s_nameToInstance.put("ASIA_KATHMANDU",ASIA_KATHMANDU);
        s_nameToInstance.put("ASIA_KHANDYGA",ASIA_KHANDYGA);
        s_nameToInstance.put("ASIA_KOLKATA",ASIA_KOLKATA);
        s_nameToInstance.put("ASIA_KRASNOYARSK",ASIA_KRASNOYARSK);
        s_nameToInstance.put("ASIA_KUALA_LUMPUR",ASIA_KUALA_LUMPUR);
        s_nameToInstance.put("ASIA_KUCHING",ASIA_KUCHING);
        s_nameToInstance.put("ASIA_KUWAIT",ASIA_KUWAIT);
        s_nameToInstance.put("ASIA_MACAU",ASIA_MACAU);
        s_nameToInstance.put("ASIA_MAGADAN",ASIA_MAGADAN);
        s_nameToInstance.put("ASIA_MAKASSAR",ASIA_MAKASSAR);
        s_nameToInstance.put("ASIA_MANILA",ASIA_MANILA);
        s_nameToInstance.put("ASIA_MUSCAT",ASIA_MUSCAT);
        s_nameToInstance.put("ASIA_NICOSIA",ASIA_NICOSIA);
        s_nameToInstance.put("ASIA_NOVOKUZNETSK",ASIA_NOVOKUZNETSK);
        s_nameToInstance.put("ASIA_NOVOSIBIRSK",ASIA_NOVOSIBIRSK);
        s_nameToInstance.put("ASIA_OMSK",ASIA_OMSK);
        s_nameToInstance.put("ASIA_ORAL",ASIA_ORAL);
        s_nameToInstance.put("ASIA_PHNOM_PENH",ASIA_PHNOM_PENH);
        s_nameToInstance.put("ASIA_PONTIANAK",ASIA_PONTIANAK);
        s_nameToInstance.put("ASIA_PYONGYANG",ASIA_PYONGYANG);
        s_nameToInstance.put("ASIA_QATAR",ASIA_QATAR);
        s_nameToInstance.put("ASIA_QYZYLORDA",ASIA_QYZYLORDA);
        s_nameToInstance.put("ASIA_RANGOON",ASIA_RANGOON);
        s_nameToInstance.put("ASIA_RIYADH",ASIA_RIYADH);
        s_nameToInstance.put("ASIA_SAKHALIN",ASIA_SAKHALIN);
        s_nameToInstance.put("ASIA_SAMARKAND",ASIA_SAMARKAND);
        s_nameToInstance.put("ASIA_SEOUL",ASIA_SEOUL);
        s_nameToInstance.put("ASIA_SHANGHAI",ASIA_SHANGHAI);
        s_nameToInstance.put("ASIA_SINGAPORE",ASIA_SINGAPORE);
        s_nameToInstance.put("ASIA_SREDNEKOLYMSK",ASIA_SREDNEKOLYMSK);
        s_nameToInstance.put("ASIA_TAIPEI",ASIA_TAIPEI);
        s_nameToInstance.put("ASIA_TASHKENT",ASIA_TASHKENT);
        s_nameToInstance.put("ASIA_TBILISI",ASIA_TBILISI);
        s_nameToInstance.put("ASIA_TEHRAN",ASIA_TEHRAN);
        s_nameToInstance.put("ASIA_THIMPHU",ASIA_THIMPHU);
        s_nameToInstance.put("ASIA_TOKYO",ASIA_TOKYO);
        s_nameToInstance.put("ASIA_TOMSK",ASIA_TOMSK);
        s_nameToInstance.put("ASIA_ULAANBAATAR",ASIA_ULAANBAATAR);
        s_nameToInstance.put("ASIA_URUMQI",ASIA_URUMQI);
        s_nameToInstance.put("ASIA_UST_NERA",ASIA_UST_NERA);
        s_nameToInstance.put("ASIA_VIENTIANE",ASIA_VIENTIANE);
        s_nameToInstance.put("ASIA_VLADIVOSTOK",ASIA_VLADIVOSTOK);
        s_nameToInstance.put("ASIA_YAKUTSK",ASIA_YAKUTSK);
        s_nameToInstance.put("ASIA_YEKATERINBURG",ASIA_YEKATERINBURG);
        s_nameToInstance.put("ASIA_YEREVAN",ASIA_YEREVAN);
        s_nameToInstance.put("ATLANTIC_AZORES",ATLANTIC_AZORES);
        s_nameToInstance.put("ATLANTIC_BERMUDA",ATLANTIC_BERMUDA);
        s_nameToInstance.put("ATLANTIC_CANARY",ATLANTIC_CANARY);
        s_nameToInstance.put("ATLANTIC_CAPE_VERDE",ATLANTIC_CAPE_VERDE);
        s_nameToInstance.put("ATLANTIC_FAROE",ATLANTIC_FAROE);
        s_nameToInstance.put("ATLANTIC_MADEIRA",ATLANTIC_MADEIRA);
        s_nameToInstance.put("ATLANTIC_REYKJAVIK",ATLANTIC_REYKJAVIK);
        s_nameToInstance.put("ATLANTIC_SOUTH_GEORGIA",ATLANTIC_SOUTH_GEORGIA);
        s_nameToInstance.put("ATLANTIC_ST_HELENA",ATLANTIC_ST_HELENA);
        s_nameToInstance.put("ATLANTIC_STANLEY",ATLANTIC_STANLEY);
        s_nameToInstance.put("AUSTRALIA_ADELAIDE",AUSTRALIA_ADELAIDE);
        s_nameToInstance.put("AUSTRALIA_BRISBANE",AUSTRALIA_BRISBANE);
        s_nameToInstance.put("AUSTRALIA_BROKEN_HILL",AUSTRALIA_BROKEN_HILL);
        s_nameToInstance.put("AUSTRALIA_CURRIE",AUSTRALIA_CURRIE);
        s_nameToInstance.put("AUSTRALIA_DARWIN",AUSTRALIA_DARWIN);
        s_nameToInstance.put("AUSTRALIA_EUCLA",AUSTRALIA_EUCLA);
        s_nameToInstance.put("AUSTRALIA_HOBART",AUSTRALIA_HOBART);
        s_nameToInstance.put("AUSTRALIA_LINDEMAN",AUSTRALIA_LINDEMAN);
        s_nameToInstance.put("AUSTRALIA_LORD_HOWE",AUSTRALIA_LORD_HOWE);
        s_nameToInstance.put("AUSTRALIA_MELBOURNE",AUSTRALIA_MELBOURNE);
        s_nameToInstance.put("AUSTRALIA_PERTH",AUSTRALIA_PERTH);
        s_nameToInstance.put("AUSTRALIA_SYDNEY",AUSTRALIA_SYDNEY);
        // This is the single Etc entry. Its key "ETC_UTC" equals name() of the id "Etc/UTC", so a
        // name taken from this constant finds it again here.
        s_nameToInstance.put("ETC_UTC",ETC_UTC);
        s_nameToInstance.put("EUROPE_AMSTERDAM",EUROPE_AMSTERDAM);
        s_nameToInstance.put("EUROPE_ANDORRA",EUROPE_ANDORRA);
        s_nameToInstance.put("EUROPE_ASTRAKHAN",EUROPE_ASTRAKHAN);
        s_nameToInstance.put("EUROPE_ATHENS",EUROPE_ATHENS);
        s_nameToInstance.put("EUROPE_BELGRADE",EUROPE_BELGRADE);
        s_nameToInstance.put("EUROPE_BERLIN",EUROPE_BERLIN);
        s_nameToInstance.put("EUROPE_BRATISLAVA",EUROPE_BRATISLAVA);
        s_nameToInstance.put("EUROPE_BRUSSELS",EUROPE_BRUSSELS);
        s_nameToInstance.put("EUROPE_BUCHAREST",EUROPE_BUCHAREST);
        s_nameToInstance.put("EUROPE_BUDAPEST",EUROPE_BUDAPEST);
        s_nameToInstance.put("EUROPE_BUSINGEN",EUROPE_BUSINGEN);
        s_nameToInstance.put("EUROPE_CHISINAU",EUROPE_CHISINAU);
        s_nameToInstance.put("EUROPE_COPENHAGEN",EUROPE_COPENHAGEN);
        s_nameToInstance.put("EUROPE_DUBLIN",EUROPE_DUBLIN);
        s_nameToInstance.put("EUROPE_GIBRALTAR",EUROPE_GIBRALTAR);
        s_nameToInstance.put("EUROPE_GUERNSEY",EUROPE_GUERNSEY);
        s_nameToInstance.put("EUROPE_HELSINKI",EUROPE_HELSINKI);
        s_nameToInstance.put("EUROPE_ISLE_OF_MAN",EUROPE_ISLE_OF_MAN);
        s_nameToInstance.put("EUROPE_ISTANBUL",EUROPE_ISTANBUL);
        s_nameToInstance.put("EUROPE_JERSEY",EUROPE_JERSEY);
        s_nameToInstance.put("EUROPE_KALININGRAD",EUROPE_KALININGRAD);
        s_nameToInstance.put("EUROPE_KIEV",EUROPE_KIEV);
        s_nameToInstance.put("EUROPE_KIROV",EUROPE_KIROV);
        s_nameToInstance.put("EUROPE_LISBON",EUROPE_LISBON);
        s_nameToInstance.put("EUROPE_LJUBLJANA",EUROPE_LJUBLJANA);
        s_nameToInstance.put("EUROPE_LONDON",EUROPE_LONDON);
        s_nameToInstance.put("EUROPE_LUXEMBOURG",EUROPE_LUXEMBOURG);
        s_nameToInstance.put("EUROPE_MADRID",EUROPE_MADRID);
        s_nameToInstance.put("EUROPE_MALTA",EUROPE_MALTA);
        s_nameToInstance.put("EUROPE_MARIEHAMN",EUROPE_MARIEHAMN);
        s_nameToInstance.put("EUROPE_MINSK",EUROPE_MINSK);
        s_nameToInstance.put("EUROPE_MONACO",EUROPE_MONACO);
        s_nameToInstance.put("EUROPE_MOSCOW",EUROPE_MOSCOW);
        s_nameToInstance.put("EUROPE_NICOSIA",EUROPE_NICOSIA);
        s_nameToInstance.put("EUROPE_OSLO",EUROPE_OSLO);
        s_nameToInstance.put("EUROPE_PARIS",EUROPE_PARIS);
        s_nameToInstance.put("EUROPE_PODGORICA",EUROPE_PODGORICA);
        s_nameToInstance.put("EUROPE_PRAGUE",EUROPE_PRAGUE);
        s_nameToInstance.put("EUROPE_RIGA",EUROPE_RIGA);
        s_nameToInstance.put("EUROPE_ROME",EUROPE_ROME);
        s_nameToInstance.put("EUROPE_SAMARA",EUROPE_SAMARA);
        s_nameToInstance.put("EUROPE_SAN_MARINO",EUROPE_SAN_MARINO);
        s_nameToInstance.put("EUROPE_SARAJEVO",EUROPE_SARAJEVO);
        s_nameToInstance.put("EUROPE_SIMFEROPOL",EUROPE_SIMFEROPOL);
        s_nameToInstance.put("EUROPE_SKOPJE",EUROPE_SKOPJE);
        s_nameToInstance.put("EUROPE_SOFIA",EUROPE_SOFIA);
        s_nameToInstance.put("EUROPE_STOCKHOLM",EUROPE_STOCKHOLM);
        s_nameToInstance.put("EUROPE_TALLINN",EUROPE_TALLINN);
        s_nameToInstance.put("EUROPE_TIRANE",EUROPE_TIRANE);
        s_nameToInstance.put("EUROPE_ULYANOVSK",EUROPE_ULYANOVSK);
        s_nameToInstance.put("EUROPE_UZHGOROD",EUROPE_UZHGOROD);
        s_nameToInstance.put("EUROPE_VADUZ",EUROPE_VADUZ);
        s_nameToInstance.put("EUROPE_VATICAN",EUROPE_VATICAN);
        s_nameToInstance.put("EUROPE_VIENNA",EUROPE_VIENNA);
        s_nameToInstance.put("EUROPE_VILNIUS",EUROPE_VILNIUS);
        s_nameToInstance.put("EUROPE_VOLGOGRAD",EUROPE_VOLGOGRAD);
        s_nameToInstance.put("EUROPE_WARSAW",EUROPE_WARSAW);
        s_nameToInstance.put("EUROPE_ZAGREB",EUROPE_ZAGREB);
        s_nameToInstance.put("EUROPE_ZAPOROZHYE",EUROPE_ZAPOROZHYE);
        s_nameToInstance.put("EUROPE_ZURICH",EUROPE_ZURICH);
        s_nameToInstance.put("INDIAN_ANTANANARIVO",INDIAN_ANTANANARIVO);
        s_nameToInstance.put("INDIAN_CHAGOS",INDIAN_CHAGOS);
        s_nameToInstance.put("INDIAN_CHRISTMAS",INDIAN_CHRISTMAS);
        s_nameToInstance.put("INDIAN_COCOS",INDIAN_COCOS);
        s_nameToInstance.put("INDIAN_COMORO",INDIAN_COMORO);
        s_nameToInstance.put("INDIAN_KERGUELEN",INDIAN_KERGUELEN);
        s_nameToInstance.put("INDIAN_MAHE",INDIAN_MAHE);
        s_nameToInstance.put("INDIAN_MALDIVES",INDIAN_MALDIVES);
        s_nameToInstance.put("INDIAN_MAURITIUS",INDIAN_MAURITIUS);
        s_nameToInstance.put("INDIAN_MAYOTTE",INDIAN_MAYOTTE);
        s_nameToInstance.put("INDIAN_REUNION",INDIAN_REUNION);
        s_nameToInstance.put("PACIFIC_APIA",PACIFIC_APIA);
        s_nameToInstance.put("PACIFIC_AUCKLAND",PACIFIC_AUCKLAND);
        s_nameToInstance.put("PACIFIC_BOUGAINVILLE",PACIFIC_BOUGAINVILLE);
        s_nameToInstance.put("PACIFIC_CHATHAM",PACIFIC_CHATHAM);
        s_nameToInstance.put("PACIFIC_CHUUK",PACIFIC_CHUUK);
        s_nameToInstance.put("PACIFIC_EASTER",PACIFIC_EASTER);
        s_nameToInstance.put("PACIFIC_EFATE",PACIFIC_EFATE);
        s_nameToInstance.put("PACIFIC_ENDERBURY",PACIFIC_ENDERBURY);
        s_nameToInstance.put("PACIFIC_FAKAOFO",PACIFIC_FAKAOFO);
        s_nameToInstance.put("PACIFIC_FIJI",PACIFIC_FIJI);
        s_nameToInstance.put("PACIFIC_FUNAFUTI",PACIFIC_FUNAFUTI);
        s_nameToInstance.put("PACIFIC_GALAPAGOS",PACIFIC_GALAPAGOS);
        s_nameToInstance.put("PACIFIC_GAMBIER",PACIFIC_GAMBIER);
        s_nameToInstance.put("PACIFIC_GUADALCANAL",PACIFIC_GUADALCANAL);
        s_nameToInstance.put("PACIFIC_GUAM",PACIFIC_GUAM);
        s_nameToInstance.put("PACIFIC_HONOLULU",PACIFIC_HONOLULU);
        s_nameToInstance.put("PACIFIC_JOHNSTON",PACIFIC_JOHNSTON);
        s_nameToInstance.put("PACIFIC_KIRITIMATI",PACIFIC_KIRITIMATI);
        s_nameToInstance.put("PACIFIC_KOSRAE",PACIFIC_KOSRAE);
        s_nameToInstance.put("PACIFIC_KWAJALEIN",PACIFIC_KWAJALEIN);
        s_nameToInstance.put("PACIFIC_MAJURO",PACIFIC_MAJURO);
        s_nameToInstance.put("PACIFIC_MARQUESAS",PACIFIC_MARQUESAS);
        s_nameToInstance.put("PACIFIC_MIDWAY",PACIFIC_MIDWAY);
        s_nameToInstance.put("PACIFIC_NAURU",PACIFIC_NAURU);
        s_nameToInstance.put("PACIFIC_NIUE",PACIFIC_NIUE);
        s_nameToInstance.put("PACIFIC_NORFOLK",PACIFIC_NORFOLK);
        s_nameToInstance.put("PACIFIC_NOUMEA",PACIFIC_NOUMEA);
        s_nameToInstance.put("PACIFIC_PAGO_PAGO",PACIFIC_PAGO_PAGO);
        s_nameToInstance.put("PACIFIC_PALAU",PACIFIC_PALAU);
        s_nameToInstance.put("PACIFIC_PITCAIRN",PACIFIC_PITCAIRN);
        s_nameToInstance.put("PACIFIC_POHNPEI",PACIFIC_POHNPEI);
        s_nameToInstance.put("PACIFIC_PORT_MORESBY",PACIFIC_PORT_MORESBY);
        s_nameToInstance.put("PACIFIC_RAROTONGA",PACIFIC_RAROTONGA);
        s_nameToInstance.put("PACIFIC_SAIPAN",PACIFIC_SAIPAN);
        s_nameToInstance.put("PACIFIC_TAHITI",PACIFIC_TAHITI);
        s_nameToInstance.put("PACIFIC_TARAWA",PACIFIC_TARAWA);
        s_nameToInstance.put("PACIFIC_TONGATAPU",PACIFIC_TONGATAPU);
        s_nameToInstance.put("PACIFIC_WAKE",PACIFIC_WAKE);
        // This final put is the 423rd entry. The map's size is still below the resize threshold of
        // 768, so its bucket table keeps the 1024 slots it was given at creation.
        s_nameToInstance.put("PACIFIC_WALLIS",PACIFIC_WALLIS);
    }

    /**
     * Stores the given id with no check that it is non-null, in Area/Location form, or already
     * used by a constant. An object made here is not added to the map or arrays. Since equality is
     * by reference, new TimezoneRegion("Europe/Paris") never equals EUROPE_PARIS, even though its
     * name() also returns "EUROPE_PARIS".
     */
    public TimezoneRegion(String id) {
        // id is final, so this must be its one and only assignment; any added constructor would
        // also have to assign it exactly once.
        this.id = id;
    }

    /**
     * Turns a constant name into the shared instance. The name must be the upper-case field name
     * that name() produces, not the zone id, and matching is exact and case-sensitive.
     */
    public static TimezoneRegion getInstance(String name) {
        // HashMap.get returns null for any name with no entry, and that includes null, the raw id
        // "Europe/Paris", and lower-case "europe_paris". Only "EUROPE_PARIS" returns the constant,
        // so callers must handle a null result.
        return s_nameToInstance.get(name);
    }

    /**
     * Returns the 423 constant names in declaration order, so position i names the object at
     * position i of getAllInstances.
     */
    public static String[] getInstanceNames() {
        // The same array object is handed back on every call, not a copy, so every caller sees the
        // one shared array.
        return s_instanceNames;
    }

    /**
     * Returns the 423 shared constants in the same order as getInstanceNames, so the two arrays
     * can be walked together by index.
     */
    public static TimezoneRegion[] getAllInstances() {
        // Like the names array, this is the class's own static array returned as it is, the same
        // object on every call.
        return s_allInstances;
    }

    /**
     * Nothing in the class calls this method, which is why the unused warning is suppressed. Java
     * serialization finds it by its exact name and signature when the class is serializable.
     * Renaming it or changing its return type would stop it being called, and the instance's
     * fields would then be written directly.
     */
    @SuppressWarnings("unused")
    private Object writeReplace() {
        // The stream gets a resolver holding the runtime class and name(), not the id. For
        // ASIA_TOKYO that name is "ASIA_TOKYO". An object built through the constructor with an id
        // that is not one of the constants, for example "Mars/Base", gives "MARS_BASE", which has
        // no entry in the map.
        return new N4NamedInstanceNameResolver(getClass(), name());
    }

    /**
     * Works the constant name out from the id on every call instead of storing it. The result is
     * the same string used as this constant's map key and array name. Two ids are checked first
     * because the general rule would lose the word breaks in their field names: for
     * "Antarctica/DumontDUrville" it would give "ANTARCTICA_DUMONTDURVILLE", so the code returns
     * "ANTARCTICA_DUMONT_D_URVILLE" directly.
     */
    @Override
    public String name() {
        // special handling for some of the irregular enum names
        if ("Antarctica/DumontDUrville".equals(id))
            return "ANTARCTICA_DUMONT_D_URVILLE";
        // "Antarctica/McMurdo" would otherwise upper-case to "ANTARCTICA_MCMURDO". Returning
        // "ANTARCTICA_MC_MURDO" keeps name() equal to the field name and map key. Both checks use
        // exact, case-sensitive matches, so any other spelling of these ids falls through to the
        // general rule.
        if ("Antarctica/McMurdo".equals(id))
            return "ANTARCTICA_MC_MURDO";
        // The regex class [/-] matches a slash or a hyphen, because a hyphen at the end of the
        // class is a literal. Each match becomes an underscore, then the whole string is
        // upper-cased. So "America/Port-au-Prince" becomes "AMERICA_PORT_AU_PRINCE". Locale.ROOT
        // stops a Turkish default locale from turning the 'i' of "Abidjan" into a dotted capital
        // İ, which would give a string that matches no key. If id is null, both checks above are
        // false and replaceAll throws NullPointerException.
        return id.replaceAll("[/-]", "_").toUpperCase(Locale.ROOT);
    }

    /**
     * Holds the zone id exactly as given to the constructor, slashes and mixed case included, and
     * any code can read it. It is a different string from name(), which is derived from it: for
     * AFRICA_PORTO_NOVO, id is "Africa/Porto-Novo".
     */
    public final String id;

    /**
     * Compares by reference only, so for any argument this gives the same answer as strictEquals.
     */
    @Override
    public boolean looseEquals(Object o) {
        // True only when o is this very object. It is false for null, for another constant, and
        // for a new instance built from the same id, such as new TimezoneRegion("Asia/Tokyo")
        // compared with ASIA_TOKYO.
        return this == o;
    }

    /**
     * Uses the same test as looseEquals, so the two methods never disagree here. Because every
     * lookup method returns the shared constants, objects obtained through getInstance or
     * getAllInstances compare as equal exactly when they come from the same field.
     */
    @Override
    public boolean strictEquals(Object o) {
        // Reference comparison, so this is true only when o is this object itself. A null
        // argument, or any other object including one built with an equal id, returns false.
        return this == o;
    }
}
