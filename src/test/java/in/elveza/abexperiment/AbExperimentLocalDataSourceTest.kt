package `in`.elveza.abexperiment

import org.robolectric.RuntimeEnvironment
import `in`.elveza.abexperiment.data.local.AbExperimentDatabase
import `in`.elveza.abexperiment.data.local.datasource.AbExperimentLocalDataSource
import `in`.elveza.abexperiment.data.local.entities.AbExperimentEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 1 (start-up): the A/B client keeps the downloaded experiments in its Room database. */
@RunWith(RobolectricTestRunner::class)
class AbExperimentLocalDataSourceTest {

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
}
