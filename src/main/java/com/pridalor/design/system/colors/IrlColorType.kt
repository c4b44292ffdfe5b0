/*
 * Maps each palette color to its nine shades, pairing every Shade from _0 to _800 with an Android
 * color resource ID from R.color. The primary and neutral tables sit inside lazy and are built on
 * the first call to their getter. The secondary-family and semantic tables are plain top-level
 * values, built when this file's top-level state is first set up. Every list holds its shades in
 * ascending order, so list index i holds Shade i*100. The four getters only return these prebuilt
 * read-only maps, and callers must still resolve the Int IDs through Android resources to get real
 * colors.
 */
package com.pridalor.design.system.colors

import com.pridalor.design.system.core.Shade
import co.pridalor.android.R.color as ResourceIds

/**
 * The primary-color table is held in a Lazy, so the map is created once, on the first read of
 * value, and that same instance is reused after that. The default lazy mode synchronizes this
 * first computation, so concurrent first reads still get a single map. Only
 * ColorPalette.PrimaryOcean has an entry, so looking up any other PrimaryColor returns null.
 */
private val primaryColorWithShadesLazy: Lazy<Map<PrimaryColor, List<Pair<Shade, Int>>>> =
    lazy {
        // mapOf keeps insertion order, so iterating the result visits keys in the order written
        // here; a repeated key would keep only its last list. In the list below, Shade._0 is at
        // index 0 and Shade._800 at index 8.
        mapOf(
            ColorPalette.PrimaryOcean to listOf(
                Shade._0 to ResourceIds.ocean0,
                Shade._100 to ResourceIds.ocean100,
                Shade._200 to ResourceIds.ocean200,
                Shade._300 to ResourceIds.ocean300,
                Shade._400 to ResourceIds.ocean400,
                Shade._500 to ResourceIds.ocean500,
                Shade._600 to ResourceIds.ocean600,
                Shade._700 to ResourceIds.ocean700,
                Shade._800 to ResourceIds.ocean800,
            ),
        )
    }

/**
 * Returns the lazily built primary map: the first call runs the initializer above, and every later
 * call returns that same instance. The declared type is a read-only Map, so callers get no
 * mutating methods. Example: getPrimaryColorWithShades()[ColorPalette.PrimaryOcean]?.get(3) gives
 * Shade._300 paired with R.color.ocean300.
 */
fun getPrimaryColorWithShades(): Map<PrimaryColor, List<Pair<Shade, Int>>> =
    primaryColorWithShadesLazy.value

/**
 * Uses the same lazy pattern for neutral colors; ColorPalette.NeutralComet is the only key, so any
 * other NeutralColor maps to null.
 */
private val neutralColorWithShadesLazy: Lazy<Map<NeutralColor, List<Pair<Shade, Int>>>> =
    lazy {
        // Comet shades follow the same nine-step ascending layout as ocean, so code that picks a
        // shade by position works the same for primary and neutral colors.
        mapOf(
            ColorPalette.NeutralComet to listOf(
                Shade._0 to ResourceIds.comet0,
                Shade._100 to ResourceIds.comet100,
                Shade._200 to ResourceIds.comet200,
                Shade._300 to ResourceIds.comet300,
                Shade._400 to ResourceIds.comet400,
                Shade._500 to ResourceIds.comet500,
                Shade._600 to ResourceIds.comet600,
                Shade._700 to ResourceIds.comet700,
                Shade._800 to ResourceIds.comet800,
            ),
        )
    }

/**
 * Returns the single neutral map instance, building it on the first call. Example:
 * getNeutralColorWithShades()[ColorPalette.NeutralComet]?.last() is Shade._800 paired with
 * R.color.comet800, because each list ends with Shade._800.
 */
fun getNeutralColorWithShades(): Map<NeutralColor, List<Pair<Shade, Int>>> =
    neutralColorWithShadesLazy.value

// One entry per secondary color, in the palette's order
private val colorFamilyShades: Map<SecondaryColor, List<Pair<Shade, Int>>> =
    ColorPalette.secondaryColors.associateWith { color ->
        when (color) {
            // The when is used as a value and has no else branch, so it compiles only while these
            // branches cover every SecondaryColor; a new SecondaryColor will not build until it
            // gets a branch here. This map is not lazy. Kotlin runs this file's top-level
            // initializers together the first time any declaration in the file is used, so even
            // getPrimaryColorWithShades builds it. Keys come from ColorPalette.secondaryColors
            // through associateWith, so a color missing from that list gets no entry, and a
            // duplicate collapses to one key.
            ColorPalette.SecondaryAero -> listOf(
                Shade._0 to ResourceIds.aero0,
                Shade._100 to ResourceIds.aero100,
                Shade._200 to ResourceIds.aero200,
                Shade._300 to ResourceIds.aero300,
                Shade._400 to ResourceIds.aero400,
                Shade._500 to ResourceIds.aero500,
                Shade._600 to ResourceIds.aero600,
                Shade._700 to ResourceIds.aero700,
                Shade._800 to ResourceIds.aero800,
            )

            // associateWith runs this lambda once per element of ColorPalette.secondaryColors
            // while the map is built, not once per lookup, so each list is created once and later
            // reads are plain map gets.
            ColorPalette.SecondaryAqua -> listOf(
                Shade._0 to ResourceIds.aqua0,
                Shade._100 to ResourceIds.aqua100,
                Shade._200 to ResourceIds.aqua200,
                Shade._300 to ResourceIds.aqua300,
                Shade._400 to ResourceIds.aqua400,
                Shade._500 to ResourceIds.aqua500,
                Shade._600 to ResourceIds.aqua600,
                Shade._700 to ResourceIds.aqua700,
                Shade._800 to ResourceIds.aqua800,
            )

            ColorPalette.SecondaryBlush -> listOf(
                Shade._0 to ResourceIds.blush0,
                Shade._100 to ResourceIds.blush100,
                Shade._200 to ResourceIds.blush200,
                Shade._300 to ResourceIds.blush300,
                Shade._400 to ResourceIds.blush400,
                Shade._500 to ResourceIds.blush500,
                Shade._600 to ResourceIds.blush600,
                Shade._700 to ResourceIds.blush700,
                Shade._800 to ResourceIds.blush800,
            )

            ColorPalette.SecondaryCandy -> listOf(
                Shade._0 to ResourceIds.candy0,
                Shade._100 to ResourceIds.candy100,
                Shade._200 to ResourceIds.candy200,
                Shade._300 to ResourceIds.candy300,
                Shade._400 to ResourceIds.candy400,
                Shade._500 to ResourceIds.candy500,
                Shade._600 to ResourceIds.candy600,
                Shade._700 to ResourceIds.candy700,
                Shade._800 to ResourceIds.candy800,
            )

            ColorPalette.SecondaryCapri -> listOf(
                Shade._0 to ResourceIds.capri0,
                Shade._100 to ResourceIds.capri100,
                Shade._200 to ResourceIds.capri200,
                Shade._300 to ResourceIds.capri300,
                Shade._400 to ResourceIds.capri400,
                Shade._500 to ResourceIds.capri500,
                Shade._600 to ResourceIds.capri600,
                Shade._700 to ResourceIds.capri700,
                Shade._800 to ResourceIds.capri800,
            )

            ColorPalette.SecondaryCerise -> listOf(
                Shade._0 to ResourceIds.cerise0,
                Shade._100 to ResourceIds.cerise100,
                Shade._200 to ResourceIds.cerise200,
                Shade._300 to ResourceIds.cerise300,
                Shade._400 to ResourceIds.cerise400,
                Shade._500 to ResourceIds.cerise500,
                Shade._600 to ResourceIds.cerise600,
                Shade._700 to ResourceIds.cerise700,
                Shade._800 to ResourceIds.cerise800,
            )

            ColorPalette.SecondaryCrimson -> listOf(
                Shade._0 to ResourceIds.crimson0,
                Shade._100 to ResourceIds.crimson100,
                Shade._200 to ResourceIds.crimson200,
                Shade._300 to ResourceIds.crimson300,
                Shade._400 to ResourceIds.crimson400,
                Shade._500 to ResourceIds.crimson500,
                Shade._600 to ResourceIds.crimson600,
                Shade._700 to ResourceIds.crimson700,
                Shade._800 to ResourceIds.crimson800,
            )

            ColorPalette.SecondaryFrog -> listOf(
                Shade._0 to ResourceIds.frog0,
                Shade._100 to ResourceIds.frog100,
                Shade._200 to ResourceIds.frog200,
                Shade._300 to ResourceIds.frog300,
                Shade._400 to ResourceIds.frog400,
                Shade._500 to ResourceIds.frog500,
                Shade._600 to ResourceIds.frog600,
                Shade._700 to ResourceIds.frog700,
                Shade._800 to ResourceIds.frog800,
            )

            ColorPalette.SecondaryHorizon -> listOf(
                Shade._0 to ResourceIds.horizon0,
                Shade._100 to ResourceIds.horizon100,
                Shade._200 to ResourceIds.horizon200,
                Shade._300 to ResourceIds.horizon300,
                Shade._400 to ResourceIds.horizon400,
                Shade._500 to ResourceIds.horizon500,
                Shade._600 to ResourceIds.horizon600,
                Shade._700 to ResourceIds.horizon700,
                Shade._800 to ResourceIds.horizon800,
            )

            // The Int values are resource IDs, not ARGB color ints. Passing one straight to
            // drawing code would treat the ID as a color, so resolve it through Resources first.
            ColorPalette.SecondaryIris -> listOf(
                Shade._0 to ResourceIds.iris0,
                Shade._100 to ResourceIds.iris100,
                Shade._200 to ResourceIds.iris200,
                Shade._300 to ResourceIds.iris300,
                Shade._400 to ResourceIds.iris400,
                Shade._500 to ResourceIds.iris500,
                Shade._600 to ResourceIds.iris600,
                Shade._700 to ResourceIds.iris700,
                Shade._800 to ResourceIds.iris800,
            )

            ColorPalette.SecondaryJungle -> listOf(
                Shade._0 to ResourceIds.jungle0,
                Shade._100 to ResourceIds.jungle100,
                Shade._200 to ResourceIds.jungle200,
                Shade._300 to ResourceIds.jungle300,
                Shade._400 to ResourceIds.jungle400,
                Shade._500 to ResourceIds.jungle500,
                Shade._600 to ResourceIds.jungle600,
                Shade._700 to ResourceIds.jungle700,
                Shade._800 to ResourceIds.jungle800,
            )

            ColorPalette.SecondaryKhaki -> listOf(
                Shade._0 to ResourceIds.khaki0,
                Shade._100 to ResourceIds.khaki100,
                Shade._200 to ResourceIds.khaki200,
                Shade._300 to ResourceIds.khaki300,
                Shade._400 to ResourceIds.khaki400,
                Shade._500 to ResourceIds.khaki500,
                Shade._600 to ResourceIds.khaki600,
                Shade._700 to ResourceIds.khaki700,
                Shade._800 to ResourceIds.khaki800,
            )

            // Each ResourceIds reference is checked at compile time against R.color, so removing a
            // shade resource breaks the build here rather than failing at lookup.
            ColorPalette.SecondaryLapis -> listOf(
                Shade._0 to ResourceIds.lapis0,
                Shade._100 to ResourceIds.lapis100,
                Shade._200 to ResourceIds.lapis200,
                Shade._300 to ResourceIds.lapis300,
                Shade._400 to ResourceIds.lapis400,
                Shade._500 to ResourceIds.lapis500,
                Shade._600 to ResourceIds.lapis600,
                Shade._700 to ResourceIds.lapis700,
                Shade._800 to ResourceIds.lapis800,
            )

            ColorPalette.SecondaryLavender -> listOf(
                Shade._0 to ResourceIds.lavender0,
                Shade._100 to ResourceIds.lavender100,
                Shade._200 to ResourceIds.lavender200,
                Shade._300 to ResourceIds.lavender300,
                Shade._400 to ResourceIds.lavender400,
                Shade._500 to ResourceIds.lavender500,
                Shade._600 to ResourceIds.lavender600,
                Shade._700 to ResourceIds.lavender700,
                Shade._800 to ResourceIds.lavender800,
            )

            ColorPalette.SecondaryLilac -> listOf(
                Shade._0 to ResourceIds.lilac0,
                Shade._100 to ResourceIds.lilac100,
                Shade._200 to ResourceIds.lilac200,
                Shade._300 to ResourceIds.lilac300,
                Shade._400 to ResourceIds.lilac400,
                Shade._500 to ResourceIds.lilac500,
                Shade._600 to ResourceIds.lilac600,
                Shade._700 to ResourceIds.lilac700,
                Shade._800 to ResourceIds.lilac800,
            )

            // In each Pair, first is the Shade and second the R.color ID, so destructuring as
            // (shade, id) in a loop visits the shades in order from Shade._0 to Shade._800.
            ColorPalette.SecondaryMandy -> listOf(
                Shade._0 to ResourceIds.mandy0,
                Shade._100 to ResourceIds.mandy100,
                Shade._200 to ResourceIds.mandy200,
                Shade._300 to ResourceIds.mandy300,
                Shade._400 to ResourceIds.mandy400,
                Shade._500 to ResourceIds.mandy500,
                Shade._600 to ResourceIds.mandy600,
                Shade._700 to ResourceIds.mandy700,
                Shade._800 to ResourceIds.mandy800,
            )

            ColorPalette.SecondaryMantis -> listOf(
                Shade._0 to ResourceIds.mantis0,
                Shade._100 to ResourceIds.mantis100,
                Shade._200 to ResourceIds.mantis200,
                Shade._300 to ResourceIds.mantis300,
                Shade._400 to ResourceIds.mantis400,
                Shade._500 to ResourceIds.mantis500,
                Shade._600 to ResourceIds.mantis600,
                Shade._700 to ResourceIds.mantis700,
                Shade._800 to ResourceIds.mantis800,
            )

            ColorPalette.SecondaryOrchid -> listOf(
                Shade._0 to ResourceIds.orchid0,
                Shade._100 to ResourceIds.orchid100,
                Shade._200 to ResourceIds.orchid200,
                Shade._300 to ResourceIds.orchid300,
                Shade._400 to ResourceIds.orchid400,
                Shade._500 to ResourceIds.orchid500,
                Shade._600 to ResourceIds.orchid600,
                Shade._700 to ResourceIds.orchid700,
                Shade._800 to ResourceIds.orchid800,
            )

            ColorPalette.SecondaryPear -> listOf(
                Shade._0 to ResourceIds.pear0,
                Shade._100 to ResourceIds.pear100,
                Shade._200 to ResourceIds.pear200,
                Shade._300 to ResourceIds.pear300,
                Shade._400 to ResourceIds.pear400,
                Shade._500 to ResourceIds.pear500,
                Shade._600 to ResourceIds.pear600,
                Shade._700 to ResourceIds.pear700,
                Shade._800 to ResourceIds.pear800,
            )

            ColorPalette.SecondaryPicton -> listOf(
                Shade._0 to ResourceIds.picton0,
                Shade._100 to ResourceIds.picton100,
                Shade._200 to ResourceIds.picton200,
                Shade._300 to ResourceIds.picton300,
                Shade._400 to ResourceIds.picton400,
                Shade._500 to ResourceIds.picton500,
                Shade._600 to ResourceIds.picton600,
                Shade._700 to ResourceIds.picton700,
                Shade._800 to ResourceIds.picton800,
            )

            ColorPalette.SecondaryPigeon -> listOf(
                Shade._0 to ResourceIds.pigeon0,
                Shade._100 to ResourceIds.pigeon100,
                Shade._200 to ResourceIds.pigeon200,
                Shade._300 to ResourceIds.pigeon300,
                Shade._400 to ResourceIds.pigeon400,
                Shade._500 to ResourceIds.pigeon500,
                Shade._600 to ResourceIds.pigeon600,
                Shade._700 to ResourceIds.pigeon700,
                Shade._800 to ResourceIds.pigeon800,
            )

            ColorPalette.SecondaryPumpkin -> listOf(
                Shade._0 to ResourceIds.pumpkin0,
                Shade._100 to ResourceIds.pumpkin100,
                Shade._200 to ResourceIds.pumpkin200,
                Shade._300 to ResourceIds.pumpkin300,
                Shade._400 to ResourceIds.pumpkin400,
                Shade._500 to ResourceIds.pumpkin500,
                Shade._600 to ResourceIds.pumpkin600,
                Shade._700 to ResourceIds.pumpkin700,
                Shade._800 to ResourceIds.pumpkin800,
            )

            ColorPalette.SecondaryRose -> listOf(
                Shade._0 to ResourceIds.rose0,
                Shade._100 to ResourceIds.rose100,
                Shade._200 to ResourceIds.rose200,
                Shade._300 to ResourceIds.rose300,
                Shade._400 to ResourceIds.rose400,
                Shade._500 to ResourceIds.rose500,
                Shade._600 to ResourceIds.rose600,
                Shade._700 to ResourceIds.rose700,
                Shade._800 to ResourceIds.rose800,
            )

            ColorPalette.SecondaryScarlet -> listOf(
                Shade._0 to ResourceIds.scarlet0,
                Shade._100 to ResourceIds.scarlet100,
                Shade._200 to ResourceIds.scarlet200,
                Shade._300 to ResourceIds.scarlet300,
                Shade._400 to ResourceIds.scarlet400,
                Shade._500 to ResourceIds.scarlet500,
                Shade._600 to ResourceIds.scarlet600,
                Shade._700 to ResourceIds.scarlet700,
                Shade._800 to ResourceIds.scarlet800,
            )

            // No Shade repeats within a list, so list.toMap() yields a nine-key Shade-to-ID map
            // without dropping anything. For example, toMap()[Shade._600] here is R.color.sky600.
            ColorPalette.SecondarySky -> listOf(
                Shade._0 to ResourceIds.sky0,
                Shade._100 to ResourceIds.sky100,
                Shade._200 to ResourceIds.sky200,
                Shade._300 to ResourceIds.sky300,
                Shade._400 to ResourceIds.sky400,
                Shade._500 to ResourceIds.sky500,
                Shade._600 to ResourceIds.sky600,
                Shade._700 to ResourceIds.sky700,
                Shade._800 to ResourceIds.sky800,
            )

            ColorPalette.SecondarySpring -> listOf(
                Shade._0 to ResourceIds.spring0,
                Shade._100 to ResourceIds.spring100,
                Shade._200 to ResourceIds.spring200,
                Shade._300 to ResourceIds.spring300,
                Shade._400 to ResourceIds.spring400,
                Shade._500 to ResourceIds.spring500,
                Shade._600 to ResourceIds.spring600,
                Shade._700 to ResourceIds.spring700,
                Shade._800 to ResourceIds.spring800,
            )

            ColorPalette.SecondaryStraw -> listOf(
                Shade._0 to ResourceIds.straw0,
                Shade._100 to ResourceIds.straw100,
                Shade._200 to ResourceIds.straw200,
                Shade._300 to ResourceIds.straw300,
                Shade._400 to ResourceIds.straw400,
                Shade._500 to ResourceIds.straw500,
                Shade._600 to ResourceIds.straw600,
                Shade._700 to ResourceIds.straw700,
                Shade._800 to ResourceIds.straw800,
            )

            ColorPalette.SecondarySunglow -> listOf(
                Shade._0 to ResourceIds.sunglow0,
                Shade._100 to ResourceIds.sunglow100,
                Shade._200 to ResourceIds.sunglow200,
                Shade._300 to ResourceIds.sunglow300,
                Shade._400 to ResourceIds.sunglow400,
                Shade._500 to ResourceIds.sunglow500,
                Shade._600 to ResourceIds.sunglow600,
                Shade._700 to ResourceIds.sunglow700,
                Shade._800 to ResourceIds.sunglow800,
            )

            // This is the last branch. Every list uses the same Shade keys at the same positions,
            // so finding a shade by value, as with first { it.first == Shade._400 }, gives the
            // same pair as index 4 here, R.color.tangerine400.
            ColorPalette.SecondaryTangerine -> listOf(
                Shade._0 to ResourceIds.tangerine0,
                Shade._100 to ResourceIds.tangerine100,
                Shade._200 to ResourceIds.tangerine200,
                Shade._300 to ResourceIds.tangerine300,
                Shade._400 to ResourceIds.tangerine400,
                Shade._500 to ResourceIds.tangerine500,
                Shade._600 to ResourceIds.tangerine600,
                Shade._700 to ResourceIds.tangerine700,
                Shade._800 to ResourceIds.tangerine800,
            )
        }
    }

/**
 * The semantic table is built eagerly, like colorFamilyShades, but its keys are written out
 * directly rather than taken from a palette list. A SemanticColor that is not listed here gets no
 * entry, and its lookup returns null. mapOf keeps the order error, warning, success, accent when
 * iterating, across these four entries.
 */
private val basicColorShades: Map<SemanticColor, List<Pair<Shade, Int>>> = mapOf(
    ColorPalette.SemanticError to listOf(
        Shade._0 to ResourceIds.error0,
        Shade._100 to ResourceIds.error100,
        Shade._200 to ResourceIds.error200,
        Shade._300 to ResourceIds.error300,
        Shade._400 to ResourceIds.error400,
        Shade._500 to ResourceIds.error500,
        Shade._600 to ResourceIds.error600,
        Shade._700 to ResourceIds.error700,
        Shade._800 to ResourceIds.error800,
    ),
    ColorPalette.SemanticWarning to listOf(
        Shade._0 to ResourceIds.warning0,
        Shade._100 to ResourceIds.warning100,
        Shade._200 to ResourceIds.warning200,
        Shade._300 to ResourceIds.warning300,
        Shade._400 to ResourceIds.warning400,
        Shade._500 to ResourceIds.warning500,
        Shade._600 to ResourceIds.warning600,
        Shade._700 to ResourceIds.warning700,
        Shade._800 to ResourceIds.warning800,
    ),
    ColorPalette.SemanticSuccess to listOf(
        Shade._0 to ResourceIds.success0,
        Shade._100 to ResourceIds.success100,
        Shade._200 to ResourceIds.success200,
        Shade._300 to ResourceIds.success300,
        Shade._400 to ResourceIds.success400,
        Shade._500 to ResourceIds.success500,
        Shade._600 to ResourceIds.success600,
        Shade._700 to ResourceIds.success700,
        Shade._800 to ResourceIds.success800,
    ),
    ColorPalette.SemanticAccent to listOf(
        Shade._0 to ResourceIds.accent0,
        Shade._100 to ResourceIds.accent100,
        Shade._200 to ResourceIds.accent200,
        Shade._300 to ResourceIds.accent300,
        Shade._400 to ResourceIds.accent400,
        Shade._500 to ResourceIds.accent500,
        Shade._600 to ResourceIds.accent600,
        Shade._700 to ResourceIds.accent700,
        Shade._800 to ResourceIds.accent800,
    ),
)

/**
 * Returns the eagerly built secondary map itself, so every call yields the same instance, iterated
 * in ColorPalette.secondaryColors order. Example:
 * getColorFamilyShades()[ColorPalette.SecondarySky]?.get(2) is Shade._200 paired with
 * R.color.sky200.
 */
fun getColorFamilyShades(): Map<SecondaryColor, List<Pair<Shade, Int>>> = colorFamilyShades

/**
 * Returns the same four-entry semantic map on every call. Example:
 * getBasicColorShades()[ColorPalette.SemanticError]?.get(0) is Shade._0 paired with
 * R.color.error0, while a SemanticColor not listed above gives null.
 */
fun getBasicColorShades(): Map<SemanticColor, List<Pair<Shade, Int>>> = basicColorShades
