/*
 * Lists the file sync log entries stored for the current company, newest first, and filters them
 * by a search query. onCreate needs a selected company. Without one it shows a toast, resets to
 * the company picker and returns before the list is built. fetchLogs fills originalData, the full
 * list that later queries filter, so clearing the query restores every entry.
 */
package `in`.elveza.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil

import com.norritro.androidcore.util.UIUtils

import `in`.elveza.R
import `in`.elveza.adapter.DebugFilesAdapter
import `in`.elveza.core.DataManager
import `in`.elveza.databinding.ActivityFileSyncDebugDataBinding
import `in`.elveza.framework.ActivityBase
import `in`.elveza.framework.Injector
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.FileSyncLog

class FileSyncDebugDataActivity: ActivityBase(), SearchView.OnQueryTextListener {
    private lateinit var binding: ActivityFileSyncDebugDataBinding
    private val TAG = FileSyncDebugDataActivity::class.java.simpleName
    private var adapter: DebugFilesAdapter? = null
    private var company: CompanyObject? = null
    /**
     * Holds the unfiltered logs that search works from, and only fetchLogs rewrites it.
     */
    private val originalData: MutableList<FileSyncLog> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_file_sync_debug_data)
        Injector.getComponent().inject(this)
        setupToolBar()

        company = CompanyObject.getCurrCompany(context)
        company ?: kotlin.run {
            Toast.makeText(context, "No company selected", Toast.LENGTH_SHORT).show()
            UIUtils.resetToActivity(this@FileSyncDebugDataActivity, ChangeCompanyActivity::class.java)
            // Returning here skips setupRecycler and fetchLogs, whose company!! would otherwise
            // throw.
            return
        }

        setupRecycler()
        fetchLogs()
    }

    private fun setupToolBar() {
        val toolbar: Toolbar = binding.toolbarFileDebug.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        toolbar.title = "Files Debug Log"
    }

    private fun setupRecycler() {
        adapter = DebugFilesAdapter()
        binding.recyclerFiles.adapter = adapter
    }

    private fun fetchLogs() {
        // The log map values are sorted by fileTimeInMillis in descending order, so times 300, 100
        // and 200 come out as 300, 200, 100.
        DataManager
            .getFilesLogMap(context, company!!.companyId)
            .values
            .toList().sortedByDescending { it.fileTimeInMillis }
            .let {
                // Clearing first keeps a repeated fetch from leaving stale or duplicate entries.
                originalData.clear()
                if(it.isNotEmpty())
                    originalData.addAll(it)
            }

        updateData(originalData)
    }

    private fun updateData(data: List<FileSyncLog>) {
        adapter?.updateData(data)
    }

    /**
     * Submitting adds nothing, because filtering already runs on every text change.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // The trimmed query is matched, ignoring case, as a substring of fileTimeInMillis written
        // as digits. For example, 123 matches a log at 9123456. A null or blank query shows all
        // logs.
        val searchQuery = newText?.trim()
        val filteredList =
            if(!searchQuery.isNullOrEmpty()){
                originalData.filter { it.fileTimeInMillis.toString().contains(searchQuery, true) }
            } else originalData
        updateData(filteredList)
        return false
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        val searchView = menu.findItem(R.id.action_search).actionView as SearchView
        // The close button is given a cross icon and 8 pixels of padding on each side.
        val searchClose = searchView.findViewById<ImageView>(R.id.search_close_btn)
        searchClose.setImageResource(R.drawable.ic_cross)
        searchClose.setPadding(8, 8, 8, 8)
        searchView.setOnQueryTextListener(this)
        searchView.queryHint = "File Name..."
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up finishes this screen, and every item is reported as handled.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return true
    }
}
