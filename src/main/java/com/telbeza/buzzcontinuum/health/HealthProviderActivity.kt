/*
 * Searches for health providers by first and last name. When the user presses search, the text is
 * split into a first name and the remaining words, each name gets a trailing `*`, and
 * `VideoViewModel` is asked to run the lookup. Flows from that view model then fill the adapter,
 * show or hide progress, toast errors and keep the connectivity flag current. A bottom sheet
 * changes only the toolbar subtitle. `binding` can be read only between `onCreate` and
 * `onDestroy`.
 */
package com.telbeza.buzzcontinuum.health

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import com.google.gson.Gson
import com.telbeza.buzzcontinuum.R
import com.telbeza.buzzcontinuum.databinding.ActivityHealthProviderBinding
import com.telbeza.buzzcontinuum.dialog.HealthProviderBottomSheetDialog
import com.telbeza.buzzcontinuum.dialog.LoginValidationDialog
import com.telbeza.buzzcontinuum.dialog.NoResultFoundDialog
import com.telbeza.buzzcontinuum.models.HealthProviderModel
import com.telbeza.buzzcontinuum.models.ResultsItem
import com.telbeza.buzzcontinuum.utils.LogHelper
import com.telbeza.buzzcontinuum.utils.StringHelper
import com.telbeza.buzzcontinuum.utils.UiHelper
import com.telbeza.buzzcontinuum.utils.collectLatestLifecycleFlow
import com.telbeza.buzzcontinuum.viewmodels.VideoViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.HashMap

@AndroidEntryPoint
class HealthProviderActivity : Hilt_HealthProviderActivity() {
    /**
     * Set in `onCreate` and cleared in `onDestroy`; the `binding` getter throws if it is read
     * outside that window.
     */
    private var _binding: ActivityHealthProviderBinding? = null
    internal val binding get() = _binding!!
    private lateinit var mHealthProviderAdapter: HealthProviderAdapter
    private val videoViewModel: VideoViewModel by viewModels()
    /**
     * Starts false and changes only when the connectivity flow emits, so a search made before the
     * first emission takes the offline branch in `setUpApi`.
     */
    private var isConnected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityHealthProviderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // `init` must run before `collectAllFlow`, because the flow callbacks use the `lateinit`
        // adapter and would throw if it were not yet assigned.
        init()
        allClickListener()
        collectAllFlow()
    }

    private fun init() {
        binding.txtToolbarSubTitle.text = getString(R.string.all_providers)
        // The adapter is given `supportFragmentManager`. The `onItemClick` override only forwards
        // to the base behaviour.
        mHealthProviderAdapter =
            object : HealthProviderAdapter(this, supportFragmentManager) {
                override fun onItemClick(index: Int, item: ResultsItem) {
                    super.onItemClick(index, item)
                }
            }
        binding.rvList.adapter = mHealthProviderAdapter
    }

    private fun allClickListener() {
        binding.tvBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Both the label and the toolbar subtitle open the same provider bottom sheet.
        binding.tvAllProvider.setOnClickListener {
            selectProviders()
        }

        binding.txtToolbarSubTitle.setOnClickListener {
            selectProviders()
        }

        binding.tvClear.setOnClickListener {
            // Setting empty text also fires `afterTextChanged`, which hides this clear button.
            binding.edtFirstAndLastname.setText("")
            resetList()
        }


        binding.edtFirstAndLastname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The clear button is shown only while the field holds text.
            override fun afterTextChanged(s: Editable?) {
                val edtEnteredString = s.toString()
                if (StringHelper.isEmptyOrNull(edtEnteredString)) {
                    binding.tvClear.visibility = View.GONE
                } else {
                    binding.tvClear.visibility = View.VISIBLE
                }
            }
        })


        // Only the search IME action is handled. Returning false for any other action leaves it to
        // the default handling.
        binding.edtFirstAndLastname.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    UiHelper.dismissKeyboard(this)
                    var firstName = ""
                    var lastName = ""
                    val userInputName = binding.edtFirstAndLastname.text.toString().trim()
                    var count = 0

                    // First word is the first name, the remaining words form the last name
                    if (!TextUtils.isEmpty(userInputName)) {
                        var restOfName = ""
                        // Splitting is on single spaces, so a double space yields an empty token.
                        // For "Ann  Smith" the tokens are "Ann", "" and "Smith", and trimming
                        // `restOfName` after each step drops the blank, giving first "Ann" and
                        // last "Smith".
                        val splitInputText = userInputName.split(" ")
                        if (splitInputText.isNotEmpty()) {
                            for (text in splitInputText) {
                                if (count == 0) {
                                    firstName = text.trim()
                                } else {
                                    // Every word after the first is joined back with single
                                    // spaces. "Ann Marie Smith" gives first name "Ann" and last
                                    // name "Marie Smith".
                                    restOfName += " $text"
                                    restOfName = restOfName.trim()
                                }
                                count++
                            }
                        }
                        lastName = restOfName
                    }

                    // A single word such as "Ann" leaves the last name empty, so the validation
                    // dialog is shown instead of a search. "Ann Smith" is sent as "Ann*" and
                    // "Smith*".
                    if (!StringHelper.isEmptyOrNull(firstName) && !StringHelper.isEmptyOrNull(lastName)) {
                        setUpApi("$firstName*", "$lastName*")
                    } else {
                        val validationInvalidName = getString(R.string.invalid_name)
                        val msg_invalidName = getString(R.string.invalid_name_health_provider_msg)
                        showValidationDialog(validationInvalidName, msg_invalidName)
                    }
                    // Returning true consumes the search action.
                    true
                }
                else -> {
                    return@setOnEditorActionListener false
                }
            }
        }
    }

    private fun resetList() {
        // Empties the adapter and resets its position before a new query, or when the field is
        // cleared.
        mHealthProviderAdapter.setItems(ArrayList())
        mHealthProviderAdapter.resetPosition()
    }

    private fun collectAllFlow() {
        collectLatestLifecycleFlow(this, videoViewModel.healthProviderResponse) { result ->
            result?.results?.let {
                if (it.isNotEmpty()) {
                    val response = Gson().toJson(result)
                    LogHelper.error("Tag", response)
                    mHealthProviderAdapter.setItems(it)
                } else {
                    LogHelper.error("Tag", "No result found")
                    noResultFoundDialog()
                }
            }
        }
        // Progress follows the in-flight flag of the provider call.
        collectLatestLifecycleFlow(this, videoViewModel.healthProviderCallInProgress) { flag ->
            if (flag) {
                showProgress(false)
            } else {
                hideProgress()
            }
        }

        collectLatestLifecycleFlow(this, videoViewModel.healthProviderErrorResponse) {
            UiHelper.toast(it)
        }

        collectLatestLifecycleFlow(this, videoViewModel.isConnectivityAvailable) { isNetworkAvailable ->
            isConnected = isNetworkAvailable
        }
    }

    private fun selectProviders() {
        val sheetDialog = object : HealthProviderBottomSheetDialog(this) {
            // A null selection leaves the subtitle unchanged. The base class result is returned as
            // it is.
            override fun clickedOption(item: String?): String {
                LogHelper.error("TAG", "allClickListener: Im a $item")
                item?.let { binding.txtToolbarSubTitle.text = it }
                return super.clickedOption(item)
            }
        }
        sheetDialog.show()
    }

    /**
     * Reached only with two non-empty, `*`-suffixed names. The specialty, country, state and zip
     * filters are always sent as empty strings.
     */
    private fun setUpApi(firstName: String, lastName: String) {
        if (isConnected) {
            resetList()
            videoViewModel.getHealthProviders(
                System.getProperty("buzz.providers.url", "https://api.provider-lookup.example/api/npid/match"), HashMap<String, String>().apply {
                    put("specialty", "")
                    put("countryCode", "")
                    put("state", "")
                    put("zipCode", "")
                    put("firstName", firstName)
                    put("lastName", lastName)
                })
        } else {
            // When offline, a failure dialog is shown, and pressing its OK button navigates back,
            // leaving this screen.
            AlertDialog.Builder(this)
                .setTitle(getString(com.telbeza.buzzcontinuum.R.string.room_screen_connection_failure_title))
                .setMessage(R.string.check_internet_connection)
                .setNeutralButton(getString(android.R.string.ok)) { dialog, which ->
                    onBackPressedDispatcher.onBackPressed()
                }
                .show()
        }
    }

    private fun noResultFoundDialog() {
        // The dialog gets the trimmed search text, and its callback does nothing.
        NoResultFoundDialog(binding.edtFirstAndLastname.text.toString().trim()){
        }.show(supportFragmentManager, "NoResultFoundDialog")
    }

    private fun showValidationDialog(title: String, message: String) {
        val validationDialog = LoginValidationDialog(title, message) {
        }
        validationDialog.show(supportFragmentManager, "HealthProviderValidationDialog")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view binding so it is not held after the activity is destroyed.
        _binding = null
    }
}
