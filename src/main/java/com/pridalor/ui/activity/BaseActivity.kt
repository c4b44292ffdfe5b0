package com.pridalor.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's screens (activities). Subclasses name the container that fragments go into
 * (layoutResId); restoreState runs once the activity is created and release each time it
 * resumes.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** Id of the container that commitFragment uses when no container is given. */
    abstract val layoutResId: Int

    open val isStatusBarTransparent: Boolean
        get() = false

    open val edgeToEdge: Boolean = false

    /** The root view of the layout set with setContentView, null before it is set. */
    val mainView: View?
        get() = findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)

    open fun restoreState(savedInstanceState: Bundle?) {}

    open fun release() {}

    open fun showLoading(isLoading: Boolean) {}

    open fun hideLoading() {}

    open fun isRequireUpdateEnabled(): Boolean = true

    open fun rebootIfNotSelfUser() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        release()
    }

    companion object
}
