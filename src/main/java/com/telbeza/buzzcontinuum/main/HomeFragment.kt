/*
 * Shows the home screen and routes taps on its tiles and icons to other screens, dialogs or
 * outside apps. onViewCreated reads the login state and navigation arguments, observes two
 * LiveData values on HomeViewModel and sets every click listener. Browsing documents goes through
 * a system file picker whose URI is handed to the view model, and each non-null value of
 * openDocumentViewer becomes a navigation to the document viewer. The video tile stores the invite
 * details in bundleData, requests camera and microphone access, and opens BuzzVideoDialog with
 * that bundle only when both are granted. The binding and the tooltip list live only from
 * onCreateView to onDestroyView.
 */
package com.telbeza.buzzcontinuum.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telbeza.buzzcontinuum.R
import com.telbeza.buzzcontinuum.auth.LoginActivity
import com.telbeza.buzzcontinuum.auth.ProfileActivity
import com.telbeza.buzzcontinuum.common.BaseActivity
import com.telbeza.buzzcontinuum.community.CommunityActivity
import com.telbeza.buzzcontinuum.databinding.FragmentHomeBinding
import com.telbeza.buzzcontinuum.dialog.BuzzInstallDialog
import com.telbeza.buzzcontinuum.dialog.BuzzVideoDialog
import com.telbeza.buzzcontinuum.dialog.CommunityInfoDialog
import com.telbeza.buzzcontinuum.health.HealthProviderActivity
import com.telbeza.buzzcontinuum.info.BuzzToolTip
import com.telbeza.buzzcontinuum.info.BuzzToolTipGuide
import com.telbeza.buzzcontinuum.utils.AppPreferences
import com.telbeza.buzzcontinuum.utils.LogHelper
import com.telbeza.buzzcontinuum.utils.ProfileManager
import com.telbeza.buzzcontinuum.utils.UiHelper
import com.telbeza.buzzcontinuum.utils.logEvent
import com.telbeza.buzzcontinuum.video.room.RoomActivity

class HomeFragment : Fragment() {

    private val TAG = "HomeFragment"

    private var _binding: FragmentHomeBinding? = null

    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException from the !!.
     */
    private val binding get() = _binding!!

    /**
     * Supplies inviteCode, fullName and senderName, which onViewCreated copies into the three
     * fields below on every view creation.
     */
    private val args: HomeFragmentArgs by navArgs()

    private var inviteCode: String? = null

    private var fullName: String? = null

    private var senderName: String? = null

    /**
     * Stays empty when the user is not logged in or has no stored email, and is sent as the
     * "email" value of the Opened_Community event.
     */
    private var customerEmailId: String = ""

    /**
     * Set by the video tile's click or restored from saved state; reading it before either happens
     * throws UninitializedPropertyAccessException, which is why onSaveInstanceState checks
     * isInitialized first.
     */
    private lateinit var bundleData: Bundle

    /**
     * Null until the first help tap, and reset to null in onDestroyView.
     */
    private var mToolTips: ArrayList<BuzzToolTip>? = null

    /**
     * Scoped to this fragment, so the same view model is returned across configuration changes
     * while the fragment lives.
     */
    private val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this)[HomeViewModel::class.java]
    }

    /**
     * Registered as a field so the launcher exists before the fragment is created, which
     * registerForActivityResult requires; a cancelled picker or a result without a data URI is
     * ignored.
     */
    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { it ->
                viewModel.openDocument(requireActivity(), it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Login or Not
        if (ProfileManager.isLoggedIn()) {
            val user = ProfileManager.getUserEmailId()
            // TextUtils.isEmpty is true for both null and "", so the !! only runs on a non-empty
            // value.
            if (!TextUtils.isEmpty(user)) {
                customerEmailId = user!!
            }

            binding.ivLogin.setImageResource(R.drawable.ic_user_login)
        } else {
            binding.ivLogin.setImageResource(R.drawable.ic_user_not_login)
        }

        inviteCode = args.inviteCode
        fullName = args.fullName
        senderName = args.senderName
        // A re-created fragment gets back the video arguments of a pending permission request.
        savedInstanceState?.getBundle("bundleData")?.let { bundleData = it }
        LogHelper.error(TAG,"inviteCode: $inviteCode")
        LogHelper.error(TAG,"fullName: $fullName")
        LogHelper.error(TAG,"senderName: $senderName")

        // The value is cleared with null after each use so that a later re-observe, such as on a
        // new view, does not navigate again; the null delivery is skipped by the let.
        viewModel.openDocumentViewer.observe(viewLifecycleOwner) { uri ->
            uri?.let {
                // Only the URI's path is passed, not its scheme or authority.
                val bundle = bundleOf("EXTRA_KEY_URL" to it.path)
                viewModel.openDocumentViewer.postValue(null)
                findNavController().navigate(
                    R.id.action_homeFragment_to_documentViewer,
                    bundle
                )
            }
        }

        viewModel.toast.observe(viewLifecycleOwner) {
            Toast.makeText(context, it, Toast.LENGTH_LONG).show()
        }

        binding.lytBrowserDocuments.setOnClickListener {
            onBrowserDocumentClicked()
        }

        // Assumes the host activity is MainActivity; any other host throws ClassCastException.
        binding.lytExploreNearby.setOnClickListener {
            (activity as MainActivity).showPlacesNearbyBottomSheet("", "")
        }

        binding.lytBuzzVideo.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("inviteCode", inviteCode)
            bundle.putString("fullName", fullName)
            bundle.putString("senderName", senderName)

            // Kept on the fragment because the permission result arrives later in
            // onRequestPermissionsResult, which builds the video dialog from it.
            this.bundleData = bundle

            requestPermissions()
        }

        binding.lytHealthProvider.setOnClickListener {
            startActivity(Intent(requireActivity(), HealthProviderActivity::class.java))
        }

        binding.lytCommunity.setOnClickListener {
            activity?.let {
                // Only the positive button sets communityGotIt, so after a negative tap the info
                // dialog shows again next time; both buttons still open the community.
                if (!AppPreferences.communityGotIt) {
                    CommunityInfoDialog(positiveListener = {
                        AppPreferences.communityGotIt = true
                        moveToCommunity(it)
                    }, negativeListener = {
                        moveToCommunity(it)
                    }).show(childFragmentManager, "CommunityInfoDialog")
                } else {
                    moveToCommunity(it)
                }
            }
        }

        binding.ivBuzz.setOnClickListener {
            // If the package is installed it is opened, otherwise the install dialog offers the
            // store page and its negative button does nothing.
            if (UiHelper.isAppInstalled(
                    context,
                    getString(R.string.buzz_app_package_name)
                )
            ) {
                UiHelper.openApp(
                    requireActivity(),
                    getString(R.string.buzz_main_app_name),
                    getString(R.string.buzz_app_package_name)
                )
            } else {
                BuzzInstallDialog(positiveListener = {
                    UiHelper.openAppDirectInPlayStore(
                        context,
                        getString(R.string.buzz_app_package_name)
                    )
                }, negativeListener = {

                }).show(childFragmentManager, "BuzzInstallDialog")
            }
        }

        binding.ivLogin.setOnClickListener {
            // Login state is read at tap time, so a login made after the view was built is
            // honoured here even though the icon image is not updated.
            if (ProfileManager.isLoggedIn()) {
                startActivity(Intent(requireActivity(), ProfileActivity::class.java))
            } else {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
        }

        binding.ivHelp.setOnClickListener {
            initToolTips()

            // The guide is shown over the host activity, which must be a BaseActivity.
            val toolTipGuide = BuzzToolTipGuide(mToolTips)
            toolTipGuide.showToolTips(
                requireActivity() as BaseActivity,
                null,
                null
            )
        }

        binding.imgSkyscapeLogo.setOnClickListener {
            UiHelper.openBuzzInfoPopup(requireActivity(), it, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        }
    }

    /**
     * Logs the Opened_Community event with its source and the stored email, which may be empty,
     * then starts CommunityActivity from the given activity.
     */
    private fun moveToCommunity(hostActivity: FragmentActivity) {
        val bundle = bundleOf()
        bundle.putString("accessedFrom", "Home Screen")
        bundle.putString("email", customerEmailId)
        logEvent("Opened_Community", bundle)

        startActivity(
            Intent(
                hostActivity,
                CommunityActivity::class.java
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The tooltips point at this view's children, so they are built again for the next view.
        mToolTips = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::bundleData.isInitialized) outState.putBundle("bundleData", bundleData)
    }

    private fun initToolTips() {
        // The list is built once per view and reused on later help taps.
        if (mToolTips == null) {
            // These views are the anchors the four tooltips point at.
            val appNameView: View = binding.imgBuzzContinuumName
            val logoView: View = binding.imgSkyscapeLogo
            val browseDocumentsView: View = binding.lytBrowserDocuments
            val exploreNearbyView: View = binding.lytExploreNearby

            val toolTipList: List<BuzzToolTip> = listOf(
                BuzzToolTip(
                    "Start",
                    "Welcome to Buzz Continuum™.\n\nThese screens will walk you through the important tips to use this application effectively.\n\nTap when you finish each tip on a given screen for more info.",
                    appNameView,
                    Gravity.BOTTOM,
                    Gravity.CENTER,
                    0
                ),
                BuzzToolTip(
                    "Home Screen",
                    "Buzz Continuum is powered by Skyscape®, the leader in mobile health applications such as Medical Library, the largest aggregated gold-standard published information and Buzz, a real-time, HIPAA-compliant communication and collaboration platform.\n\nTap here to find out the details about the version.",
                    logoView,
                    Gravity.TOP,
                    Gravity.CENTER,
                    0
                ),
                BuzzToolTip(
                    "Home Screen",
                    "Use this button to view and edit the document stored on your device.\n\nYou have a very powerful platform to perform convenient actions like fill up a form, sign a consent or even more complex editing available in a desktop publishing system.\n\nAlmost all popular document and report formats like Adobe® PDF, Microsoft Office® such as Word, Powerpoint and Excel are supported!",
                    browseDocumentsView,
                    Gravity.TOP,
                    Gravity.CENTER,
                    0
                ),
                BuzzToolTip(
                    "Home Screen",
                    "Use this button to instantly locate healthcare facilities near you - COVID-19 resources, pharmacies, clinics, hospitals, rehab centers and more.\n\nIntegrated Map, directions and website access makes this app a convenient companion everywhere you go!",
                    exploreNearbyView,
                    Gravity.TOP,
                    Gravity.CENTER,
                    0
                )
            )

            mToolTips = ArrayList(toolTipList)
        }
    }

    private fun requestPermissions() {
        // BLUETOOTH_CONNECT is a runtime permission only from API 31 (S), so it is requested only
        // there. In both arrays audio and camera come first, so results 0 and 1 are always those
        // two.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA,
                    Manifest.permission.BLUETOOTH_CONNECT
                ),
                RoomActivity.PERMISSIONS_REQUEST_CODE
            )
        } else {
            requestPermissions(
                arrayOf(
                    Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA
                ), RoomActivity.PERMISSIONS_REQUEST_CODE
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An interrupted request returns empty arrays, which the size check skips; the Bluetooth
        // result at index 2 is not read.
        if (requestCode == RoomActivity.PERMISSIONS_REQUEST_CODE && grantResults.size >= 2) { // check if audio video permission exist

            val audio = grantResults[0] == PackageManager.PERMISSION_GRANTED
            val video = grantResults[1] == PackageManager.PERMISSION_GRANTED

            // If either permission is denied, nothing is shown and no message is given.
            if (audio && video) {
                // bundleData is assigned in the video click listener just before
                // requestPermissions(), and kept in the saved state, so it is set whenever this request
                // code comes back from that click.
                val dialog = BuzzVideoDialog(bundleData)
                dialog.show(childFragmentManager, "BuzzVideoDialog")
            }

        }

    }

    private fun onBrowserDocumentClicked() {
        val chooseFile = Intent(Intent.ACTION_GET_CONTENT)
        chooseFile.type = "*/*"
        chooseFile.addCategory(Intent.CATEGORY_OPENABLE)
        startForResult.launch(chooseFile)
    }

}
