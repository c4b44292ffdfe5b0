/*
 * Maps each color family of the design system to nine shade steps, from Shade._0 to Shade._800,
 * each paired with an Android color resource id. The neutral and primary maps are built lazily on
 * first read. The status map and colorShadesMap are built eagerly when the file's top-level
 * properties initialize. colorShadesMap takes its keys from ColorRegistry's namedColors. A lookup
 * by family yields an ordered list, so a shade is found by matching the first element of a pair.
 * For example, NeutralComet with Shade._300 yields neutralComet300.
 */
package com.pridalor.welnovel.design.system.colors

import com.pridalor.design.system.core.Shade
import co.pridalor.android.R.color as ColorResources

/**
 * Built on first read through lazy, which synchronizes initialization by default, so concurrent
 * first reads share one map. The Int values are resource ids from R.color, not ARGB values, and
 * must be resolved through a Context or Resources before drawing.
 */
val neutralShades: Map<NeutralColor, List<Pair<Shade, Int>>> by lazy {
    // mutableMapOf keeps insertion order, and callers see the map only through the read-only Map
    // type. NeutralComet is the only key, so looking up a NeutralColor without an entry returns
    // null.
    mutableMapOf<NeutralColor, List<Pair<Shade, Int>>>().apply {
        put(
            NeutralColor.NeutralComet, listOf(
                Shade._0 to ColorResources.neutralComet0,
                Shade._100 to ColorResources.neutralComet100,
                Shade._200 to ColorResources.neutralComet200,
                Shade._300 to ColorResources.neutralComet300,
                Shade._400 to ColorResources.neutralComet400,
                Shade._500 to ColorResources.neutralComet500,
                Shade._600 to ColorResources.neutralComet600,
                Shade._700 to ColorResources.neutralComet700,
                Shade._800 to ColorResources.neutralComet800
            )
        )
    }
}

/**
 * Same shape and laziness as neutralShades, with PrimarySapphire as its only key. Each list holds
 * nine pairs in ascending order, so index 0 is Shade._0 and index 8 is Shade._800.
 */
val primaryShades: Map<PrimaryColor, List<Pair<Shade, Int>>> by lazy {
    mutableMapOf<PrimaryColor, List<Pair<Shade, Int>>>().apply {
        put(
            PrimaryColor.PrimarySapphire, listOf(
                Shade._0 to ColorResources.primarySapphire0,
                Shade._100 to ColorResources.primarySapphire100,
                Shade._200 to ColorResources.primarySapphire200,
                Shade._300 to ColorResources.primarySapphire300,
                Shade._400 to ColorResources.primarySapphire400,
                Shade._500 to ColorResources.primarySapphire500,
                Shade._600 to ColorResources.primarySapphire600,
                Shade._700 to ColorResources.primarySapphire700,
                Shade._800 to ColorResources.primarySapphire800
            )
        )
    }
}

/**
 * There is no lazy delegate here. All four status lists are created when the file's static state
 * initializes, which happens the first time any top-level property in this file is touched.
 */
val paletteShades: Map<StatusColor, List<Pair<Shade, Int>>> =
    mutableMapOf<StatusColor, List<Pair<Shade, Int>>>().apply {
        put(
            StatusColor.ErrorStatusColor, listOf(
                Shade._0 to ColorResources.error0,
                Shade._100 to ColorResources.error100,
                Shade._200 to ColorResources.error200,
                Shade._300 to ColorResources.error300,
                Shade._400 to ColorResources.error400,
                Shade._500 to ColorResources.error500,
                Shade._600 to ColorResources.error600,
                Shade._700 to ColorResources.error700,
                Shade._800 to ColorResources.error800
            )
        )
        // Each status key gets its own nine-entry list, whose resource names share the status
        // prefix. For example, WarningStatusColor at Shade._400 maps to warning400.
        put(
            StatusColor.WarningStatusColor, listOf(
                Shade._0 to ColorResources.warning0,
                Shade._100 to ColorResources.warning100,
                Shade._200 to ColorResources.warning200,
                Shade._300 to ColorResources.warning300,
                Shade._400 to ColorResources.warning400,
                Shade._500 to ColorResources.warning500,
                Shade._600 to ColorResources.warning600,
                Shade._700 to ColorResources.warning700,
                Shade._800 to ColorResources.warning800
            )
        )
        put(
            StatusColor.SuccessStatusColor, listOf(
                Shade._0 to ColorResources.success0,
                Shade._100 to ColorResources.success100,
                Shade._200 to ColorResources.success200,
                Shade._300 to ColorResources.success300,
                Shade._400 to ColorResources.success400,
                Shade._500 to ColorResources.success500,
                Shade._600 to ColorResources.success600,
                Shade._700 to ColorResources.success700,
                Shade._800 to ColorResources.success800
            )
        )
        put(
            StatusColor.InfoStatusColor, listOf(
                Shade._0 to ColorResources.info0,
                Shade._100 to ColorResources.info100,
                Shade._200 to ColorResources.info200,
                Shade._300 to ColorResources.info300,
                Shade._400 to ColorResources.info400,
                Shade._500 to ColorResources.info500,
                Shade._600 to ColorResources.info600,
                Shade._700 to ColorResources.info700,
                Shade._800 to ColorResources.info800
            )
        )
    }

/**
 * Keys come from ColorRegistry.INSTANCE.namedColors at initialization time. A NamedColor absent
 * from that collection has no entry, and looking it up returns null. Because this runs during file
 * initialization, ColorRegistry must already be usable when any property here is first read.
 */
val colorShadesMap: Map<NamedColor, List<Pair<Shade, Int>>> =
    mutableMapOf<NamedColor, List<Pair<Shade, Int>>>().apply {
        ColorRegistry.INSTANCE.namedColors.forEach { namedColor ->
            val shadeList = when (namedColor) {
                NamedColor.OrangeColor -> listOf(
                    Shade._0 to ColorResources.orange0,
                    Shade._100 to ColorResources.orange100,
                    Shade._200 to ColorResources.orange200,
                    Shade._300 to ColorResources.orange300,
                    Shade._400 to ColorResources.orange400,
                    Shade._500 to ColorResources.orange500,
                    Shade._600 to ColorResources.orange600,
                    Shade._700 to ColorResources.orange700,
                    Shade._800 to ColorResources.orange800
                )

                NamedColor.AquaColor -> listOf(
                    Shade._0 to ColorResources.aqua0,
                    Shade._100 to ColorResources.aqua100,
                    Shade._200 to ColorResources.aqua200,
                    Shade._300 to ColorResources.aqua300,
                    Shade._400 to ColorResources.aqua400,
                    Shade._500 to ColorResources.aqua500,
                    Shade._600 to ColorResources.aqua600,
                    Shade._700 to ColorResources.aqua700,
                    Shade._800 to ColorResources.aqua800
                )

                NamedColor.ForestColor -> listOf(
                    Shade._0 to ColorResources.forest0,
                    Shade._100 to ColorResources.forest100,
                    Shade._200 to ColorResources.forest200,
                    Shade._300 to ColorResources.forest300,
                    Shade._400 to ColorResources.forest400,
                    Shade._500 to ColorResources.forest500,
                    Shade._600 to ColorResources.forest600,
                    Shade._700 to ColorResources.forest700,
                    Shade._800 to ColorResources.forest800
                )

                NamedColor.LimeColor -> listOf(
                    Shade._0 to ColorResources.lime0,
                    Shade._100 to ColorResources.lime100,
                    Shade._200 to ColorResources.lime200,
                    Shade._300 to ColorResources.lime300,
                    Shade._400 to ColorResources.lime400,
                    Shade._500 to ColorResources.lime500,
                    Shade._600 to ColorResources.lime600,
                    Shade._700 to ColorResources.lime700,
                    Shade._800 to ColorResources.lime800
                )

                NamedColor.PinkColor -> listOf(
                    Shade._0 to ColorResources.pink0,
                    Shade._100 to ColorResources.pink100,
                    Shade._200 to ColorResources.pink200,
                    Shade._300 to ColorResources.pink300,
                    Shade._400 to ColorResources.pink400,
                    Shade._500 to ColorResources.pink500,
                    Shade._600 to ColorResources.pink600,
                    Shade._700 to ColorResources.pink700,
                    Shade._800 to ColorResources.pink800
                )

                NamedColor.OceanColor -> listOf(
                    Shade._0 to ColorResources.ocean0,
                    Shade._100 to ColorResources.ocean100,
                    Shade._200 to ColorResources.ocean200,
                    Shade._300 to ColorResources.ocean300,
                    Shade._400 to ColorResources.ocean400,
                    Shade._500 to ColorResources.ocean500,
                    Shade._600 to ColorResources.ocean600,
                    Shade._700 to ColorResources.ocean700,
                    Shade._800 to ColorResources.ocean800
                )

                NamedColor.YellowColor -> listOf(
                    Shade._0 to ColorResources.yellow0,
                    Shade._100 to ColorResources.yellow100,
                    Shade._200 to ColorResources.yellow200,
                    Shade._300 to ColorResources.yellow300,
                    Shade._400 to ColorResources.yellow400,
                    Shade._500 to ColorResources.yellow500,
                    Shade._600 to ColorResources.yellow600,
                    Shade._700 to ColorResources.yellow700,
                    Shade._800 to ColorResources.yellow800
                )
            }
            // put replaces any earlier entry for the same key. A color listed twice in namedColors
            // therefore keeps one entry, and the first occurrence of each color fixes its place in
            // the map's order.
            put(namedColor, shadeList)
        }
    }
