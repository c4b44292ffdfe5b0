package co.pridalor.android.worker

import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import org.robolectric.shadows.ShadowLooper

/**
 * Test helper for the worker tests: runs the unique work [name] that the app's own code enqueued on
 * the test WorkManager (constraints taken as met, as on a connected device) and waits until it has
 * finished; its last run's info.
 */
fun awaitUniqueWork(context: Context, name: String): WorkInfo {
    val driver = WorkManagerTestInitHelper.getTestDriver(context)!!
    val deadline = System.currentTimeMillis() + 20_000
    while (true) {
        val runs = WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get()
        runs.filter { it.state == WorkInfo.State.ENQUEUED }.forEach { driver.setAllConstraintsMet(it.id) }
        val last = runs.lastOrNull()
        if (last != null && last.state.isFinished) return last
        check(System.currentTimeMillis() < deadline) { "the work $name did not finish: $runs" }
        ShadowLooper.idleMainLooper()
        Thread.sleep(50)
    }
}
