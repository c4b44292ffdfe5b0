/*
 * Builds a list of country entries, sorted by name, from a fixed table of ISO codes and dialling
 * codes, and answers lookups over that list. The constructor turns each table entry into a
 * Nationality named from a country-only Locale, sorts the list and indexes it by table key.
 * findByIsoCode filters the list by code and takes the first hit. defaultNationality feeds it the
 * code from currentCountryCode and falls back to the US entry, and search matches free text
 * against names and dialling codes. The list and the map are filled in the constructor and only
 * read afterwards.
 */
package app.util;

import android.content.Context;

import com.pridalor.core.extensions.StringKt;
import com.pridalor.core.model.people.Nationality;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import kotlin.TuplesKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NationalityRepository {

    /**
     * The companion holds no members; this is its only instance.
     */
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    // ISO country code to dialling code; numbered keys carry further codes of the same country
    private static final Map<String, String> phoneCodes = MapsKt.hashMapOf(TuplesKt.to("AF", "+93"), TuplesKt.to("AL", "+355"),
            TuplesKt.to("DZ", "+213"), TuplesKt.to("AD", "+376"), TuplesKt.to("AO", "+244"), TuplesKt.to("AG", "+1-268"),
            TuplesKt.to("AR", "+54"), TuplesKt.to("AM", "+374"), TuplesKt.to("AU", "+61"), TuplesKt.to("AT", "+43"),
            TuplesKt.to("AZ", "+994"), TuplesKt.to("BS", "+1-242"), TuplesKt.to("BH", "+973"), TuplesKt.to("BD", "+880"),
            TuplesKt.to("BB", "+1-246"), TuplesKt.to("BY", "+375"), TuplesKt.to("BE", "+32"), TuplesKt.to("BZ", "+501"),
            TuplesKt.to("BJ", "+229"), TuplesKt.to("BT", "+975"), TuplesKt.to("BO", "+591"), TuplesKt.to("BA", "+387"),
            TuplesKt.to("BW", "+267"), TuplesKt.to("BR", "+55"), TuplesKt.to("BN", "+673"), TuplesKt.to("BG", "+359"),
            TuplesKt.to("BF", "+226"), TuplesKt.to("BI", "+257"), TuplesKt.to("KH", "+855"), TuplesKt.to("CM", "+237"),
            TuplesKt.to("CA", "+1"), TuplesKt.to("CV", "+238"), TuplesKt.to("CF", "+236"), TuplesKt.to("TD", "+235"),
            TuplesKt.to("CL", "+56"), TuplesKt.to("CN", "+86"), TuplesKt.to("CO", "+57"), TuplesKt.to("KM", "+269"),
            TuplesKt.to("CD", "+243"), TuplesKt.to("CG", "+242"), TuplesKt.to("CR", "+506"), TuplesKt.to("CI", "+225"),
            TuplesKt.to("HR", "+385"), TuplesKt.to("CU", "+53"), TuplesKt.to("CY", "+357"), TuplesKt.to("CZ", "+420"),
            TuplesKt.to("DK", "+45"), TuplesKt.to("DJ", "+253"), TuplesKt.to("DM", "+1-767"), TuplesKt.to("DO1", "+1-809"),
            TuplesKt.to("DO2", "+1-829"), TuplesKt.to("DO3", "+1-849"), TuplesKt.to("EC", "+593"), TuplesKt.to("EG", "+20"),
            TuplesKt.to("SV", "+503"), TuplesKt.to("GQ", "+240"), TuplesKt.to("ER", "+291"), TuplesKt.to("EE", "+372"),
            TuplesKt.to("ET", "+251"), TuplesKt.to("FJ", "+679"), TuplesKt.to("FI", "+358"), TuplesKt.to("FR", "+33"),
            TuplesKt.to("GA", "+241"), TuplesKt.to("GM", "+220"), TuplesKt.to("GE", "+995"), TuplesKt.to("DE", "+49"),
            TuplesKt.to("GH", "+233"), TuplesKt.to("GR", "+30"), TuplesKt.to("GD", "+1-473"), TuplesKt.to("GT", "+502"),
            TuplesKt.to("GN", "+224"), TuplesKt.to("GW", "+245"), TuplesKt.to("GY", "+592"), TuplesKt.to("HT", "+509"),
            TuplesKt.to("HN", "+504"), TuplesKt.to("HU", "+36"), TuplesKt.to("IS", "+354"), TuplesKt.to("IN", "+91"),
            TuplesKt.to("ID", "+62"), TuplesKt.to("IR", "+98"), TuplesKt.to("IQ", "+964"), TuplesKt.to("IE", "+353"),
            TuplesKt.to("IL", "+972"), TuplesKt.to("IT", "+39"), TuplesKt.to("JM", "+1-876"), TuplesKt.to("JP", "+81"),
            TuplesKt.to("JO", "+962"), TuplesKt.to("KZ", "+7"), TuplesKt.to("KE", "+254"), TuplesKt.to("KI", "+686"),
            TuplesKt.to("KP", "+850"), TuplesKt.to("KR", "+82"), TuplesKt.to("KW", "+965"), TuplesKt.to("KG", "+996"),
            TuplesKt.to("LA", "+856"), TuplesKt.to("LV", "+371"), TuplesKt.to("LB", "+961"), TuplesKt.to("LS", "+266"),
            TuplesKt.to("LR", "+231"), TuplesKt.to("LY", "+218"), TuplesKt.to("LI", "+423"), TuplesKt.to("LT", "+370"),
            TuplesKt.to("LU", "+352"), TuplesKt.to("MK", "+389"), TuplesKt.to("MG", "+261"), TuplesKt.to("MW", "+265"),
            TuplesKt.to("MY", "+60"), TuplesKt.to("MV", "+960"), TuplesKt.to("ML", "+223"), TuplesKt.to("MT", "+356"),
            TuplesKt.to("MH", "+692"), TuplesKt.to("MR", "+222"), TuplesKt.to("MU", "+230"), TuplesKt.to("MX", "+52"),
            TuplesKt.to("FM", "+691"), TuplesKt.to("MD", "+373"), TuplesKt.to("MC", "+377"), TuplesKt.to("MN", "+976"),
            TuplesKt.to("ME", "+382"), TuplesKt.to("MA", "+212"), TuplesKt.to("MZ", "+258"), TuplesKt.to("MM", "+95"),
            TuplesKt.to("NA", "+264"), TuplesKt.to("NR", "+674"), TuplesKt.to("NP", "+977"), TuplesKt.to("NL", "+31"),
            TuplesKt.to("NZ", "+64"), TuplesKt.to("NI", "+505"), TuplesKt.to("NE", "+227"), TuplesKt.to("NG", "+234"),
            TuplesKt.to("NO", "+47"), TuplesKt.to("OM", "+968"), TuplesKt.to("PK", "+92"), TuplesKt.to("PW", "+680"),
            TuplesKt.to("PA", "+507"), TuplesKt.to("PG", "+675"), TuplesKt.to("PY", "+595"), TuplesKt.to("PE", "+51"),
            TuplesKt.to("PH", "+63"), TuplesKt.to("PL", "+48"), TuplesKt.to("PT", "+351"), TuplesKt.to("QA", "+974"),
            TuplesKt.to("RO", "+40"), TuplesKt.to("RU", "+7"), TuplesKt.to("RW", "+250"), TuplesKt.to("KN", "+1-869"),
            TuplesKt.to("LC", "+1-758"), TuplesKt.to("VC", "+1-784"), TuplesKt.to("WS", "+685"), TuplesKt.to("SM", "+378"),
            TuplesKt.to("ST", "+239"), TuplesKt.to("SA", "+966"), TuplesKt.to("SN", "+221"), TuplesKt.to("RS", "+381"),
            TuplesKt.to("SC", "+248"), TuplesKt.to("SL", "+232"), TuplesKt.to("SG", "+65"), TuplesKt.to("SK", "+421"),
            TuplesKt.to("SI", "+386"), TuplesKt.to("SB", "+677"), TuplesKt.to("SO", "+252"), TuplesKt.to("ZA", "+27"),
            TuplesKt.to("ES", "+34"), TuplesKt.to("LK", "+94"), TuplesKt.to("SD", "+249"), TuplesKt.to("SR", "+597"),
            TuplesKt.to("SZ", "+268"), TuplesKt.to("SE", "+46"), TuplesKt.to("CH", "+41"), TuplesKt.to("SY", "+963"),
            TuplesKt.to("TJ", "+992"), TuplesKt.to("TZ", "+255"), TuplesKt.to("TH", "+66"), TuplesKt.to("TL", "+670"),
            TuplesKt.to("TG", "+228"), TuplesKt.to("TO", "+676"), TuplesKt.to("TT", "+1-868"), TuplesKt.to("TN", "+216"),
            TuplesKt.to("TR", "+90"), TuplesKt.to("TM", "+993"), TuplesKt.to("TV", "+688"), TuplesKt.to("UG", "+256"),
            TuplesKt.to("UA", "+380"), TuplesKt.to("AE", "+971"), TuplesKt.to("GB", "+44"), TuplesKt.to("US", "+1"),
            TuplesKt.to("UY", "+598"), TuplesKt.to("UZ", "+998"), TuplesKt.to("VU", "+678"), TuplesKt.to("VA", "+379"),
            TuplesKt.to("VE", "+58"), TuplesKt.to("VN", "+84"), TuplesKt.to("YE", "+967"), TuplesKt.to("ZM", "+260"),
            TuplesKt.to("ZW", "+263"), TuplesKt.to("TW", "+886"),
            TuplesKt.to("CX", "+61"), TuplesKt.to("CC", "+61"), TuplesKt.to("NF", "+672"), TuplesKt.to("NC", "+687"),
            TuplesKt.to("PF", "+689"), TuplesKt.to("YT", "+262"), TuplesKt.to("GP", "+590"), TuplesKt.to("PM", "+508"),
            TuplesKt.to("WF", "+681"), TuplesKt.to("CK", "+682"), TuplesKt.to("NU", "+683"), TuplesKt.to("TK", "+690"),
            TuplesKt.to("GG", "+44"), TuplesKt.to("IM", "+44"), TuplesKt.to("JE", "+44"), TuplesKt.to("AI", "+1-264"),
            TuplesKt.to("BM", "+1-441"), TuplesKt.to("IO", "+246"), TuplesKt.to("VG", "+1-284"), TuplesKt.to("KY", "+1-345"),
            TuplesKt.to("FK", "+500"), TuplesKt.to("GI", "+350"), TuplesKt.to("MS", "+1-664"), TuplesKt.to("SH", "+290"),
            TuplesKt.to("TC", "+1-649"), TuplesKt.to("MP", "+1-670"), TuplesKt.to("PR1", "+1-787"),
            TuplesKt.to("PR2", "+1-939"), TuplesKt.to("AS", "+1-684"), TuplesKt.to("GU", "+1-671"), TuplesKt.to("VI", "+1-340"),
            TuplesKt.to("HK", "+852"), TuplesKt.to("MO", "+853"), TuplesKt.to("FO", "+298"), TuplesKt.to("GL", "+299"),
            TuplesKt.to("GF", "+594"), TuplesKt.to("MQ", "+596"), TuplesKt.to("RE", "+262"), TuplesKt.to("AX", "+358-18"),
            TuplesKt.to("AW", "+297"), TuplesKt.to("CW", "+599"), TuplesKt.to("SJ", "+47"), TuplesKt.to("AC", "+247"),
            TuplesKt.to("TA", "+290"), TuplesKt.to("PS", "+970"), TuplesKt.to("EH", "+212"));

    /**
     * Kept only to pass to CountryLocator, so the country code is read again on every
     * currentCountryCode call rather than once.
     */
    private final Context context;
    /**
     * Holds one entry per phoneCodes key, ordered by display name. search and filterByCode return
     * this same list for an empty key.
     */
    private final List<Nationality> nationalities;
    /**
     * Keyed by the raw table key, so numbered keys stay distinct: get("DO1") finds an entry, while
     * get("DO") returns null.
     */
    private final Map<String, Nationality> byCode;

    public NationalityRepository(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        Map<String, String> map = phoneCodes;
        // Sized to the table, because exactly one entry is made per key.
        ArrayList<Nationality> arrayList = new ArrayList<>(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String code;
            // Numbered keys go back to their country's ISO code for the locale lookup
            String key = entry.getKey();
            // Only these five keys are rewritten. For example, "PR2" is named through Locale("",
            // "PR") but keeps "PR2" as its code and "+1-939" as its phone code, so PR1 and PR2 end
            // up with the same name.
            switch (key) {
                case "DO1":
                    code = "DO";
                    break;
                case "DO2":
                    code = "DO";
                    break;
                case "DO3":
                    code = "DO";
                    break;
                case "PR1":
                    code = "PR";
                    break;
                case "PR2":
                    code = "PR";
                    break;
                default:
                    code = entry.getKey();
                    break;
            }
            // A locale with an empty language and only a country gives the country name in the
            // device's default display locale, so the names and their sort order follow the device
            // language.
            Locale loc = new Locale("", code);
            String phoneKey = entry.getValue();
            String code2 = entry.getKey();
            String displayCountry = loc.getDisplayCountry();
            Intrinsics.checkNotNullExpressionValue(displayCountry, "loc.displayCountry");
            // Passes the dialling code, the raw table key and the display name, in that order.
            arrayList.add(new Nationality(phoneKey, code2, displayCountry));
        }
        // Sorted by display name
        this.nationalities = CollectionsKt.sortedWith(arrayList, new Comparator<Nationality>() {
            @Override
            public final int compare(Nationality t, Nationality t2) {
                String name = t.getName();
                String name2 = t2.getName();
                // compareValues ends in plain String.compareTo, so the sort is case-sensitive and
                // not collated: a name starting with an accented letter sorts after every name
                // starting with an unaccented A to Z.
                return ComparisonsKt.compareValues(name, name2);
            }
        });
        List<Nationality> list = this.nationalities;
        // The list is a collection, so its real size is used; the 10 only applies to inputs of
        // unknown size.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Nationality nationality : list) {
            arrayList2.add(TuplesKt.to(nationality.getCode(), nationality));
        }
        // Keys cannot collide, because each comes from a distinct phoneCodes key.
        this.byCode = MapsKt.toMap(arrayList2);
    }

    /**
     * Matches by substring, not equality. For example, "G" keeps GA, GB, AG, SG, NG and every
     * other code containing G, in name order.
     */
    private final List<Nationality> filterByCode(String str) {
        // An empty code returns the whole list unfiltered.
        if (str.length() == 0) {
            return this.nationalities;
        }
        // Only diacritics are stripped here; unlike search, the code is not lowercased first.
        String normalizedCode = StringKt.removeDiacritics(str);
        List<Nationality> list = this.nationalities;
        ArrayList<Nationality> filter = new ArrayList<>();
        for (Nationality t : list) {
            if (StringKt.containsIgnoreDiacritics(t.getCode(), normalizedCode)) {
                filter.add(t);
            }
        }
        return filter;
    }

    /**
     * Returns the first match in name order, or null when nothing matches. Because matching is by
     * substring, "DO" returns one of DO1 to DO3, and a one-letter code returns whichever matching
     * country has the alphabetically first name.
     */
    public final Nationality findByIsoCode(String isoCode) {
        Intrinsics.checkNotNullParameter(isoCode, "isoCode");
        return CollectionsKt.firstOrNull(filterByCode(isoCode));
    }

    public final Nationality defaultNationality() {
        // Falls back to the US entry when the code is empty or the lookup gives null. US must stay
        // a key of phoneCodes, or this path has nothing to return.
        String countryCode = currentCountryCode();
        // The empty check matters because findByIsoCode("") returns the whole list's first entry
        // instead of null.
        Nationality nationality = countryCode.length() == 0 ? null : findByIsoCode(countryCode);
        if (nationality == null) {
            Nationality nationality2 = this.byCode.get("US");
            // Throws NullPointerException if the US entry is absent.
            Intrinsics.checkNotNull(nationality2);
            return nationality2;
        }
        return nationality;
    }

    /**
     * Returns entries whose lowercased name or dialling code contains the key. An empty key
     * returns the full sorted list.
     */
    public final List<Nationality> search(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (key.length() == 0) {
            return this.nationalities;
        }
        // Lowercasing with Locale.ROOT keeps the match the same on every device, whatever its
        // language settings.
        String lowerCase = key.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String normalizedKey = StringKt.removeDiacritics(lowerCase);
        List<Nationality> list = this.nationalities;
        ArrayList<Nationality> filter = new ArrayList<>();
        for (Nationality t : list) {
            Nationality it = t;
            String lowerCase2 = it.getName().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            boolean containsIgnoreDiacritics = StringKt.containsIgnoreDiacritics(lowerCase2, normalizedKey);
            // The dialling code is checked with a case-sensitive substring test. "+1" matches CA,
            // US and every "+1-" code, while a bare "1" also hits "+61", "+91" and the like.
            boolean phoneCodeMatches = StringsKt.contains(it.getPhoneCode(), normalizedKey, false);
            // The non-short-circuit | always runs both checks; either match is enough to keep the
            // entry.
            if (containsIgnoreDiacritics | phoneCodeMatches) {
                filter.add(t);
            }
        }
        return filter;
    }

    /**
     * Passes the stored context to CountryLocator and returns its answer unchanged.
     */
    public final String currentCountryCode() {
        // An empty code is not looked up; defaultNationality then falls back to the US entry.
        return CountryLocator.INSTANCE.getCountryCode(this.context);
    }
}
