/*
 * Builds view models for the day book screen: a DayBookViewModel request gets the repository
 * passed to this factory, and any other class is handed to the Android default factory along with
 * the application.
 */
package `in`.elveza.daybook.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import `in`.elveza.daybook.data.repository.contract.DayBookRepository
import `in`.elveza.daybook.ui.DayBookViewModel
import `in`.elveza.framework.ElveZaApplication

class DayBookViewModelFactory(
    private val repository: DayBookRepository,
    application: ElveZaApplication,
) :
    ViewModelProvider.AndroidViewModelFactory(application) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            DayBookViewModel::class.java.isAssignableFrom(modelClass) -> {
                DayBookViewModel(repository) as T
            }
            else -> {
                super.create(modelClass)
            }
        }
    }
}
