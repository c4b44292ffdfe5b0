package co.pridalor.android.worker

import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import co.pridalor.android.waitUntil

/**
 * Test helper for the worker tests: runs the unique work [name] that the app's own code enqueued on
 * the test WorkManager (constraints taken as met, as on a connected device) and waits until it has
 * finished; its last run's info.
 */
fun awaitUniqueWork(context: Context, name: String): WorkInfo {
    val driver = WorkManagerTestInitHelper.getTestDriver(context)!!
    var last: WorkInfo? = null
    waitUntil("the work $name to finish") {
        val runs = WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get()
        runs.filter { it.state == WorkInfo.State.ENQUEUED }.forEach { driver.setAllConstraintsMet(it.id) }
        last = runs.lastOrNull()
        last?.state?.isFinished == true
    }
    return last!!
}
