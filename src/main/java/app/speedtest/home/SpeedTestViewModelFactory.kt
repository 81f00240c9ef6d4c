/*
 * Builds the speed-test view model with the repository passed in; asking for a class that
 * SpeedTestViewModel cannot be assigned to throws IllegalArgumentException naming that class.
 */
package app.speedtest.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates SpeedTestViewModel with the history repository.
 */
class SpeedTestViewModelFactory(private val repository: SpeedTestRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SpeedTestViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SpeedTestViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
