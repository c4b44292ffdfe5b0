package co.pridalor.ui.compose.components

import androidx.activity.ComponentActivity
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.TextLayoutResult
import com.google.accompanist.themeadapter.material.MdcTheme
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
    fun showsTheCallersTextOnOneLineUntilClicked() {
        val bio = "first line\nsecond line\nthird line"
        // the app's Material theme, as the app's Compose theme builds it at run time
        compose.setContent {
            MdcTheme {
                ExpandingText(
                    text = bio,
                    textStyle = MaterialTheme.typography.body1,
                    color = MaterialTheme.colors.onSurface,
                )
            }
        }
        val text = compose.onNodeWithText(bio)
        assertEquals(1, lineCount(text.fetchSemanticsNode()))

        text.performClick()
        compose.waitForIdle()
        assertEquals(3, lineCount(text.fetchSemanticsNode()))
    }

    private fun lineCount(node: androidx.compose.ui.semantics.SemanticsNode): Int {
        val results = mutableListOf<TextLayoutResult>()
        node.config[SemanticsActions.GetTextLayoutResult].action?.invoke(results)
        return results.first().lineCount
    }
}
