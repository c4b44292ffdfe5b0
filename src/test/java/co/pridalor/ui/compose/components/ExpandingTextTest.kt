/*
 * Checks that ExpandingText shows its text collapsed to one line in the app's body style, with a
 * 24 sp line height, and shows all three lines after a click. Inside the same IRLTheme content it
 * also records two palette lookups, one by index and one by an unknown name, which are checked
 * after the text.
 */
package co.pridalor.ui.compose.components

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.bodyNormal
import app.theme.textColorPrimary
import co.pridalor.ui.compose.theme.IRLColor
import co.pridalor.ui.compose.theme.IRLTheme
import co.pridalor.ui.compose.theme.findPaletteColorByName
import co.pridalor.ui.compose.theme.paletteColorForIndex
import com.pridalor.design.system.colors.ColorPalette
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExpandingTextTest {

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun showsTheCallersTextInTheAppThemeOnOneLineUntilClicked() {
        val bio = "first line\nsecond line\nthird line"
        // This list is filled from inside the composable. A later recomposition may append to it,
        // but entries 0 and 1 come from the first composition.
        val palette = mutableListOf<IRLColor>()
        // the app's Compose theme: dimensions, palette and the Material theme read from the context
        compose.setContent {
            IRLTheme {
                palette += paletteColorForIndex(30)
                palette += findPaletteColorByName("no-such-colour")
                ExpandingText(
                    text = bio,
                    textStyle = AppTheme.typography.bodyNormal,
                    color = AppTheme.colors.textColorPrimary,
                )
            }
        }
        val text = compose.onNodeWithText(bio)
        // The layout result is read through the node's GetTextLayoutResult semantics action, which
        // appends the current result to the list it is given.
        val layout = layout(text.fetchSemanticsNode())
        assertEquals(1, layout.lineCount)
        assertEquals(24.sp, layout.layoutInput.style.lineHeight)

        text.performClick()
        // Lets the click's recomposition and relayout finish before the node is read again. The
        // three lines match the two newlines in bio.
        compose.waitForIdle()
        assertEquals(3, layout(text.fetchSemanticsNode()).lineCount)

        // an index wraps onto the secondary colours; an unknown name falls back to comet
        assertEquals(ColorPalette.SecondaryTangerine, palette[0].type)
        assertEquals(ColorPalette.NeutralComet, palette[1].type)
    }

    /**
     * first() throws if the action added nothing to the list.
     */
    private fun layout(node: androidx.compose.ui.semantics.SemanticsNode): TextLayoutResult {
        val results = mutableListOf<TextLayoutResult>()
        node.config[SemanticsActions.GetTextLayoutResult].action?.invoke(results)
        return results.first()
    }
}
