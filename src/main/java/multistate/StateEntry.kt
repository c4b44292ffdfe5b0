package multistate

import com.pridalor.ui.widget.multistatelayout.StateSource
import com.pridalor.ui.widget.multistatelayout.StateType

/** One state of MultiStateLayout and the source of its view, which the layout may replace. */
class StateEntry(val stateType: StateType, var source: StateSource)
