package `in`.elveza.abexperiment

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import org.robolectric.RuntimeEnvironment
import `in`.elveza.host.PhoneHost
import `in`.elveza.abexperiment.worker.AbExperimentsSyncWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import `in`.elveza.testing.SyncedCompany
import `in`.elveza.abexperiment.data.local.AbExperimentDatabase
import `in`.elveza.abexperiment.data.local.datasource.AbExperimentLocalDataSource
import `in`.elveza.abexperiment.data.local.entities.AbExperimentEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** At start-up the A/B client keeps the downloaded experiments in its Room database, and it fetches them. */
@RunWith(RobolectricTestRunner::class)
class AbExperimentLocalDataSourceTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun serve() {
            PhoneHost.serve() // before the app starts: its A/B client is made for the server stand-in
        }
    }

    private fun experiment(id: String, variant: String, enabled: Boolean = true, category: String = "home") = AbExperimentEntity(
        experimentId = id, experimentName = "name-$id", category = category, component = "banner",
        type = "ui", enabled = enabled, variantName = variant, metaType = "json", meta = "{\"k\":1}"
    )

    /** The running DAO looks an experiment up by category, type and component (FindAbExperimentUseCase's order). */
    @Test
    fun savedExperimentsAreFoundAndControlGroupsAndDisabledOnesAreNot() = runBlocking {
        val db = AbExperimentDatabase.buildDatabase(RuntimeEnvironment.getApplication())
        val source = AbExperimentLocalDataSource(db.abExperimentDao())
        source.saveExperiments(listOf(experiment("e1", "B"), experiment("e2", "control_group", category = "cart"), experiment("e3", "A", enabled = false, category = "shop")))

        assertEquals("B", source.getAbExperimentById("E1")?.variantName)
        assertEquals("{\"k\":1}", source.findExperiment("home", "ui", "banner")?.meta)
        assertNull(source.getAbExperimentById("e2"))
        assertNull(source.findExperiment("cart", "ui", "banner"))
        assertNull(source.findExperiment("shop", "ui", "banner"))
        assertNull(source.getAbExperimentById("e3"))

        source.saveExperiments(listOf(experiment("e1", "C")))
        assertEquals("C", source.getAbExperimentById("e1")?.variantName)
        db.close()
    }

    /** An experiment running on the A/B service reaches the app, which gives its user one of the variants. */
    @Test
    fun aRunningExperimentReachesTheSignedInUser() {
        PhoneHost.serve().addExperiment(ObjectMapper().readTree("""{"experimentId":"REFER_N_EARN","experimentName":"Refer and earn",
            "category":"home","component":"drawer","type":"ui","enabled":true,"metaType":"json","meta":{},"variants":["A","B"]}""") as ObjectNode)
        SyncedCompany.open()
        // as AbExperimentDataSource.scheduleSync enqueues it when the app comes to the front, on a phone that is online
        val app = RuntimeEnvironment.getApplication()
        val request = OneTimeWorkRequest.Builder(AbExperimentsSyncWorker::class.java).build()
        WorkManager.getInstance(app).enqueue(request)
        SyncedCompany.settleUntil({ WorkManager.getInstance(app).getWorkInfoById(request.id).get().state.isFinished }, "the experiments' sync")
        assertTrue(AbExperimentClient.getInstance().getAbExperimentByIdSync("REFER_N_EARN")?.variantName in listOf("A", "B"))
    }
}
