/*
 * Hosts the app's navigation graph in one activity and hands the launching intent's extras to the
 * graph's start destination as its arguments. getIntent puts a destination id and an optional
 * bundle into those extras. The start fragment reads them to route onward. Back presses go to the
 * nav host's first child fragment, which is cast to NavigationBaseFragment.
 */
package `in`.elveza.refactor.core.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import `in`.elveza.R

class NavigationActivity : AppCompatActivity() {

    /**
     * This lookup is lazy so that it runs only after setContentView has inflated the layout
     * holding nav_host_fragment.
     */
    private val navHostFragment by lazy { supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment }
    private val navController by lazy { navHostFragment.navController }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navigation)
        // Passing intent.extras here is how ARG_DESTINATION_ID and ARG_BUNDLE reach the start
        // fragment's arguments.
        navController.setGraph(R.navigation.main_navigation_graph, intent.extras)
    }

    override fun onBackPressed() =
        (navHostFragment.childFragmentManager.fragments[0] as NavigationBaseFragment<*>).onBackPressed()

    companion object {
        const val ARG_DESTINATION_ID = "arg_destination"
        const val ARG_BUNDLE = "arg_bundle"

        @JvmStatic
        fun getIntent(context: Context, destination: Int, bundle: Bundle? = null) =
            Intent(context, NavigationActivity::class.java).apply {
                putExtra(ARG_DESTINATION_ID, destination)
                putExtra(ARG_BUNDLE, bundle)
            }
    }
}
