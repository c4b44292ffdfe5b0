package screen

import androidx.fragment.app.Fragment

/**
 * A fragment that stands as a whole screen; findTopLevelFragment counts it among the screens.
 */
open class ScreenFragment : Fragment()
