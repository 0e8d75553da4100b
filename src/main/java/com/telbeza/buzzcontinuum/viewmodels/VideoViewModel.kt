/*
 * Holds the UI state for a video screen and fills it from VideoRepository and
 * ConnectivityObserver. Each public action launches a coroutine in viewModelScope and writes its
 * result into a private MutableStateFlow, which the UI reads through a StateFlow view. Success and
 * error values are written and then put back to an idle value after 300 ms, so a collector sees
 * them as short pulses rather than lasting state. Connectivity is collected for as long as the
 * view model lives, starting in init.
 */
package com.telbeza.buzzcontinuum.viewmodels

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbeza.buzzcontinuum.models.HealthProviderModel
import com.telbeza.buzzcontinuum.remote.APIResponse
import com.telbeza.buzzcontinuum.remote.VideoRepository
import com.telbeza.buzzcontinuum.utils.connectivity.ConnectionState
import com.telbeza.buzzcontinuum.utils.connectivity.ConnectivityObserver
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class VideoViewModel @Inject constructor(private val videoRepositoryImpl: VideoRepository,private val connectivityObserver: ConnectivityObserver) : ViewModel() {

    private val _accessTokenResponse = MutableStateFlow<String>("")
    val accessTokenResponse: StateFlow<String> = _accessTokenResponse
    private val _accessTokenErrorResponse = MutableStateFlow<String>("")
    var accessTokenErrorResponse: StateFlow<String> = _accessTokenErrorResponse

    /**
     * Idle value for the health provider flow; the success path puts this same instance back after
     * each result.
     */
    private val emptyHealthProviderModel = HealthProviderModel(0, null)
    private val _healthProviderResponse = MutableStateFlow<HealthProviderModel?>(emptyHealthProviderModel)
    val healthProviderResponse: StateFlow<HealthProviderModel?> = _healthProviderResponse
    private val _healthProviderErrorResponse = MutableStateFlow<String>("")
    var healthProviderErrorResponse: StateFlow<String> = _healthProviderErrorResponse
    /**
     * True from the start of getHealthProviders until one of its branches or the catch sets it
     * back to false.
     */
    var healthProviderCallInProgress = MutableStateFlow<Boolean>(false)

    private val _isConnectivityAvailable = MutableStateFlow<Boolean>(false)
    val isConnectivityAvailable: StateFlow<Boolean> = _isConnectivityAvailable

    private val _isVideoFullScreen = MutableStateFlow<Boolean>(false)
    val isVideoFullScreen: StateFlow<Boolean> = _isVideoFullScreen


    /**
     * Starts collection as soon as Hilt builds the view model; until the first emission arrives,
     * isConnectivityAvailable stays false.
     */
    init {
        observeConnectivity()
    }

    private fun observeConnectivity(){
        // distinctUntilChanged drops repeated states, and launchIn ties the collection to
        // viewModelScope, so it stops when the view model is cleared.
        connectivityObserver.connectionState
            .distinctUntilChanged()
            .map {
                // Only ConnectionState.Available maps to true; every other state maps to false.
                it == ConnectionState.Available

            }
            .onEach { it ->
                _isConnectivityAvailable.value = it
            }
            .launchIn(viewModelScope)
    }


    /**
     * Each call toggles the value, so two calls in a row bring it back to false.
     */
    fun changeVideoFullScreen() {
        _isVideoFullScreen.value = !_isVideoFullScreen.value
    }


    fun generateAccessToken(user: String, roomName: String, conversation: String) {
        this.viewModelScope.launch {
            try {
                // Clearing first matters because a StateFlow skips a value equal to its current
                // one; a repeated identical error message still emits again after this blank.
                _accessTokenErrorResponse.value = ""
                when (val response = videoRepositoryImpl.generateAccessToken(user, roomName, conversation)) {
                    is APIResponse.Success -> {
                        this@VideoViewModel.run {
                            // A null payload throws here; the catch below reports it as an error.
                            _accessTokenResponse.value = response.data!!
                        }
                    }

                    is APIResponse.Error -> {
                        this@VideoViewModel.run {
                            // A null message throws here, and the catch then stores the
                            // exception's message instead.
                            _accessTokenErrorResponse.value = response.message!!
                            // Reset shortly afterwards so the error is delivered only once
                            viewModelScope.launch {
                                // For example, an error set at 0 ms reads as blank again at 300
                                // ms, so a collector that subscribes later sees only the blank.
                                delay(300)
                                _accessTokenErrorResponse.value = ""
                            }
                        }
                    }

                    else -> {}
                }
            } catch (e: Exception) {
                Log.d("Network", "searchBooks: ${e.message}")
                // Unlike the Error branch, nothing schedules a reset here, so this text stays
                // until the next call clears it.
                _accessTokenErrorResponse.value = e.message ?: e.toString()
            }
        }
    }

    fun getHealthProviders(url: String, params: Map<String, String>) {
        this.viewModelScope.launch {
            try {
                _healthProviderErrorResponse.value = ""
                // Set after the error is cleared and before the repository call suspends, so the
                // UI can show progress for the whole request.
                healthProviderCallInProgress.value = true
                when (val response = videoRepositoryImpl.getHealthProviders(url, params)) {
                    is APIResponse.Success -> {
                        healthProviderCallInProgress.value = false
                        // A null payload throws after the flag is cleared; the catch below
                        // reports it as an error.
                        _healthProviderResponse.value = response.data!!
                        // Reset shortly afterwards so the result is delivered only once
                        viewModelScope.launch {
                            delay(300)
                            // Restores the shared idle instance, so collectors can tell "no new
                            // result" apart from real data.
                            _healthProviderResponse.value = emptyHealthProviderModel
                        }
                    }

                    is APIResponse.Error -> {
                        healthProviderCallInProgress.value = false
                        _healthProviderErrorResponse.value = response.message!!
                        viewModelScope.launch {
                            delay(300)
                            _healthProviderErrorResponse.value = ""
                        }
                    }

                    else -> {
                        // Any other APIResponse case only ends the progress state and leaves both
                        // result flows untouched.
                        healthProviderCallInProgress.value = false
                    }
                }
            } catch (e: Exception) {
                // Clears progress here as well, because the exception may be thrown before any
                // branch has reset the flag.
                healthProviderCallInProgress.value = false
                Log.d("Network", "searchBooks: ${e.message}")
                _healthProviderErrorResponse.value = e.message ?: e.toString()
            }
        }
    }



}
