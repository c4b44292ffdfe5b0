package com.pridalor.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.prefs.AppPreferences
import app.ui.showErrorToast
import com.pridalor.core.repository.CircuitBreakingException
import com.pridalor.core.repository.ErrorLiveData
import com.pridalor.core.repository.Resource
import com.pridalor.core.repository.Status
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import com.pridalor.ui.dialog.CircuitBreakingModeBannerDialogFragment
import javax.inject.Inject

/**
 * Base of the app's screens (activities). Subclasses name the container that fragments go into
 * (layoutResId); restoreState runs once the activity is created and release each time it
 * resumes.
 */
abstract class BaseActivity : AppCompatActivity(), HasAndroidInjector {

    /** Set by the activity's injector, which AppInjector runs as the activity is created. */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /** The stored session, which ProfileActivity checks on resume. */
    @Inject
    lateinit var cacheManager: AppPreferences

    /** The owner that the screen's collectors follow: the activity itself. */
    val viewLifecycleOwner: LifecycleOwner
        get() = this

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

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

    open fun showLoading(isLoading: Boolean = true) {}

    open fun hideLoading() {}

    open fun isRequireUpdateEnabled(): Boolean = true

    open fun rebootIfNotSelfUser() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreState(savedInstanceState)
        // The API posts maintenance and too-many-requests answers here; the banner stays until code closes it.
        ErrorLiveData.instance.observe(this) { error ->
            if (error is CircuitBreakingException && supportFragmentManager.findFragmentByTag(CIRCUIT_BREAKING_TAG) == null) {
                CircuitBreakingModeBannerDialogFragment.create(error).show(supportFragmentManager, CIRCUIT_BREAKING_TAG)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        release()
    }

    /**
     * Follows a loading resource while the activity lives: loading shows the indicator when asked,
     * and success or error hide it before their handler runs.
     */
    fun <T> observeResource(
        liveData: LiveData<Resource<T>>,
        showLoading: Boolean,
        errorHandler: (Throwable?) -> Unit,
        successHandler: (T?) -> Unit
    ) {
        liveData.observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> if (showLoading) showLoading()
                Status.SUCCESS -> {
                    hideLoading()
                    successHandler(resource.data)
                }
                Status.ERROR -> {
                    hideLoading()
                    errorHandler(resource.message)
                }
            }
        }
    }

    /** observeResource with the error shown as a toast. */
    fun <T> LiveData<Resource<T>>.autoHandleResource(
        showLoading: Boolean = false,
        successHandler: (T?) -> Unit
    ) = observeResource(this, showLoading, { showErrorToast(it) }, successHandler)

    companion object {
        private const val CIRCUIT_BREAKING_TAG = "circuit_breaking_banner"
    }
}
