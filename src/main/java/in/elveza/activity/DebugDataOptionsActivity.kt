/*
 * Shows a debug menu with two options, and tapping one opens the matching debug screen. onCreate
 * binds the layout, then sets up the toolbar, then creates the adapter with its click listener,
 * and only then pushes the option list. That order matters because updateOptionsData goes through
 * the nullable adapter and would do nothing before the adapter exists.
 */
package `in`.elveza.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil

import `in`.elveza.R
import `in`.elveza.adapter.DebugDataOptionsAdapter
import `in`.elveza.adapter.DebugDataOptionsAdapter.DebugDataOption.OPTIONS_FILE_SYNC_DATA
import `in`.elveza.adapter.DebugDataOptionsAdapter.DebugDataOption.OPTIONS_LAST_SYNC_DATA
import `in`.elveza.databinding.ActivityDebugDataOptionsBinding

class DebugDataOptionsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDebugDataOptionsBinding
    private var adapter: DebugDataOptionsAdapter? = null
    private val TAG = DebugDataOptionsActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_debug_data_options)
        setupToolBar()
        setupRecycler()
        updateOptionsData()
    }

    private fun setupToolBar() {
        val toolbar: Toolbar = binding.toolbarDebugOptions.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            // The action bar title is blanked, and the visible text is set on the toolbar view
            // instead.
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        toolbar.title = "Biz Analyst Debug Options"
    }

    private fun setupRecycler() {
        adapter = DebugDataOptionsAdapter().apply {
            setListener(object : DebugDataOptionsAdapter.Listener{
                override fun onClick(option: DebugDataOptionsAdapter.DebugDataOption) {
                    // Any option other than the two handled ones is ignored.
                    when(option){
                        OPTIONS_LAST_SYNC_DATA -> intentToLastSyncDataActivity()
                        OPTIONS_FILE_SYNC_DATA -> intentToFileSyncDataActivity()
                        else -> {}
                    }
                }

            })
        }
        // The listener is set inside apply before the adapter is attached, so clicks reach it from
        // the first frame.
        binding.recyclerDebugOptions.adapter = adapter
    }

    private fun updateOptionsData() {
        // Only these two options are offered to the adapter.
        adapter?.updateOptions(listOf(OPTIONS_LAST_SYNC_DATA, OPTIONS_FILE_SYNC_DATA))
    }

    private fun intentToLastSyncDataActivity() {
        val intent = Intent(this, ElveZaDebugDataActivity::class.java)
        startActivity(intent)
    }

    private fun intentToFileSyncDataActivity() {
        val intent = Intent(this, FileSyncDebugDataActivity::class.java)
        startActivity(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigation just finishes this screen, and every menu item is reported as handled,
        // even when it is not home.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return true
    }
}
