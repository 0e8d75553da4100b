/*
 * Runs a video room screen: it takes the room name and sender name from intent extras or an app
 * link, may look up a Firebase invitation to fill in the sender name, and then shows a connect
 * dialog. Confirming the dialog asks VideoViewModel for an access token, and once a token arrives
 * while the dialog is closed, a Connect event goes to RoomViewModel. RoomViewModel states and
 * effects are observed only after the options menu is created. Each state redraws the primary
 * video, thumbnails, buttons, audio device icon and stats panel. Lifecycle callbacks, clicks,
 * permission results and screen-capture results are forwarded to RoomViewModel as RoomViewEvent
 * inputs.
 */
package com.telbeza.buzzcontinuum.video.room

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.telbeza.buzzcontinuum.R
import com.telbeza.buzzcontinuum.data.FirebaseDatabaseHelper
import com.telbeza.buzzcontinuum.databinding.RoomActivityBinding
import com.telbeza.buzzcontinuum.dialog.BuzzVideoConnectionDialog
import com.telbeza.buzzcontinuum.models.Invitation
import com.telbeza.buzzcontinuum.utils.ConnectivityHelper
import com.telbeza.buzzcontinuum.utils.LogHelper
import com.telbeza.buzzcontinuum.utils.StringHelper
import com.telbeza.buzzcontinuum.utils.UiHelper
import com.telbeza.buzzcontinuum.utils.collectLatestLifecycleFlow
import com.telbeza.buzzcontinuum.video.adapter.StatsListAdapter
import com.telbeza.buzzcontinuum.video.participant.ParticipantViewState
import com.telbeza.buzzcontinuum.video.util.InputUtils
import com.telbeza.buzzcontinuum.viewmodels.VideoViewModel
import com.twilio.audioswitch.AudioDevice
import dagger.hilt.android.AndroidEntryPoint
import io.uniflow.android.livedata.onEvents
import io.uniflow.android.livedata.onStates
import javax.inject.Inject

@AndroidEntryPoint
class RoomActivity : Hilt_RoomActivity() {

    /**
     * Both view models come from viewModels(), so they are scoped to this activity and keep their
     * state across configuration changes.
     */
    private val roomViewModel: RoomViewModel by viewModels()
    private val videoViewModel: VideoViewModel by viewModels()

    private lateinit var binding: RoomActivityBinding
    /**
     * Assigned near the end of init, which runs before onCreateOptionsMenu registers the state
     * observer that uses it in renderPrimaryView.
     */
    private lateinit var primaryParticipantController: PrimaryParticipantController
    private val context: Context = this
    private lateinit var participantAdapter: ParticipantAdapter
    /**
     * Both menu items are set in onCreateOptionsMenu; bindRoomViewState reads deviceMenuItem only
     * from the observer registered there, after the assignment.
     */
    private lateinit var deviceMenuItem: MenuItem
    private lateinit var switchCameraMenuItem: MenuItem
    /**
     * Nullable because the full-screen collector started in setupData can emit before the menu
     * exists; the icon update is skipped until then.
     */
    private var switchScreenMenuItem: MenuItem? = null
    /**
     * Created and started in setupRecordingAnimation at the end of init, and cancelled in
     * onDestroy.
     */
    private lateinit var recordingAnimation: ObjectAnimator

    // Volume control stream restored when the audio device is deactivated
    private var savedVolumeControlStream: Int = 0

    // SharedPreferences from Hilt
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Starts as the stub SID and is set back to it when a Disconnected effect arrives; those are
     * the only writes here.
     */
    private var localParticipantSid = LOCAL_PARTICIPANT_STUB_SID
    private lateinit var statsListAdapter: StatsListAdapter

    /**
     * Mirrors the latest value of videoViewModel.isConnectivityAvailable; setUpApi requires it to
     * be true before it asks for a token.
     */
    private var isConnected = false
    /**
     * True from the moment the connect dialog is shown until either of its buttons runs; while it
     * is true, a token emission does not auto-connect.
     */
    private var isConnectDialogVisible = false

    private var roomName: String? = null
    /**
     * Starts as "" and is set again only to non-null values (a null or empty extra becomes "", and
     * a missing invitation name becomes ""), so the `!!` uses in init and showConnectDialog hold.
     */
    private var senderName: String? = ""
    private var fullName: String? = null
    /**
     * Holds the last emission of accessTokenResponse; the join-room connect button falls back to
     * "" while no token has arrived.
     */
    private var token: String? = null

    companion object {
        const val PERMISSIONS_REQUEST_CODE = 100
        private const val MEDIA_PROJECTION_REQUEST_CODE = 101
        private const val LOCAL_PARTICIPANT_STUB_SID = ""

        /**
         * Launches nothing when bundle is null. The app link becomes the intent data, which init
         * and checkIntentURI parse for a room name.
         */
        fun startActivity(context: Context, appLink: Uri?, bundle: Bundle?) {
            bundle?.let {
                context.startActivity(Intent(context, RoomActivity::class.java).apply {
                    data = appLink
                    putExtras(it)
                })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RoomActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
    }

    /**
     * Resolves the room and sender, then picks one of three paths. With a non-empty sender name it
     * calls setupData directly. With an empty sender name and a room such as "abc", it reads the
     * invitation stored under "abc" when the device is online, and shows the no-internet dialog
     * when it is offline. With no room at all it calls setupData. Thumbnails, the saved volume
     * stream, the primary video controller and the recording animation are set up after the branch
     * on every path.
     */
    private fun init() {

        // Started first so isConnected can be updated while the rest of the screen is being set
        // up; the Firebase branch below does not depend on it.
        collectLatestLifecycleFlow(this, flow = videoViewModel.isConnectivityAvailable) {
            isConnected = it
        }

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.white))

        // Show the call over the lock screen and wake the device
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)

        if (intent.extras != null) {
            // The room name comes from the "inviteCode" extra; fullName is only read and logged
            // here.
            roomName = intent.extras!!.getString("inviteCode")
            fullName = intent.extras!!.getString("fullName")
            senderName = intent.extras!!.getString("senderName")

            // TextUtils.isEmpty is true for null, so a missing extra also becomes "", which keeps
            // the `!!` below from throwing.
            if (TextUtils.isEmpty(senderName)) senderName = ""
            LogHelper.error("TAG", "RoomActivity: roomName  $roomName ")
            LogHelper.error("TAG", "RoomActivity: fullName  $fullName ")
            LogHelper.error("TAG", "RoomActivity: senderName  $senderName ")
        }
        // Without an inviteCode extra, the room comes from the app link.
        if (roomName.isNullOrEmpty()) roomName = UriRoomParser(UriWrapper(intent.data)).parseRoom()

        allClickListener()

        if (senderName!!.isNotEmpty()){
            setupData()
        }else{
            if (!TextUtils.isEmpty(roomName)){
                // isConnected is filled asynchronously, so the network is asked directly here.
                if(ConnectivityHelper.isConnectedToNetwork()) {

                    val videoInvites: DatabaseReference =
                        FirebaseDatabaseHelper.getVideoInvitesDBRef()
                    // Turns off local sync for the invites root; the room's entry is then read
                    // once with a single-value listener, which detaches after its first callback.
                    videoInvites.keepSynced(false)
                    FirebaseDatabaseHelper.getVideoInvitesDBRef().child(roomName!!)

                        .addListenerForSingleValueEvent(object : ValueEventListener {
                            override fun onDataChange(dataSnapshot: DataSnapshot) {
                                processInvitationDataSnapshot(dataSnapshot)
                            }

                            // A failed or cancelled read still calls setupData, so the connect
                            // dialog appears with the empty sender name.
                            override fun onCancelled(databaseError: DatabaseError) {
                                setupData()
                            }
                        })
                }else{
                    // On this path setupData is never called, so no connect dialog or token
                    // collectors start; the dialog's OK button leaves the screen.
                    noInternetConnectionDialog()
                }
            }else{
                setupData()
            }
        }

        setupThumbnailRecyclerView()
        // Saved before any Connected effect switches the stream to voice call, so
        // setVolumeControl(false) can restore it later.
        savedVolumeControlStream = volumeControlStream
        primaryParticipantController = PrimaryParticipantController(binding.room.primaryVideo)

        // Setup recording indicator animation
        setupRecordingAnimation()
    }

    /**
     * Maps the snapshot onto Invitation and calls setupData exactly once on each outcome: mapping
     * failure, missing data, or a found invitation.
     */
    private fun processInvitationDataSnapshot(dataSnapshot: DataSnapshot) {
        val invitation: Invitation?
        try {
            // getValue throws when the stored data can't be mapped onto Invitation. That case is
            // logged, and the connect dialog shows with the empty sender name.
            invitation = dataSnapshot.getValue(Invitation::class.java)
        } catch (e: Exception) {
            LogHelper.error("TAG", e.message, e)
            setupData()
            return
        }

        // A missing invitation also leads to the connect dialog, with the empty sender name.
        invitation?.let {
            LogHelper.error("TAG", "Sender Name: ${it.senderName}")
            // A null senderName field on the stored invitation becomes "", keeping the `!!` in
            // showConnectDialog safe from a null.
            senderName = it.senderName ?: ""
            setupData()
        } ?: setupData()

    }

    /**
     * Wires the text fields and buttons. Text in the join-room field only enables the connect
     * button; the click itself passes the roomName property and the current token, not the field's
     * text.
     */
    private fun allClickListener() {
        binding.joinRoom.roomName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                roomNameTextChanged(s)
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        binding.roomSetting.edtYourIdentity.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each edit writes the trimmed text back to senderName, so a later setUpApi uses
                // what is typed in the settings panel.
                senderName = s.toString().trim()
                LogHelper.error("TAG", "allClickListener: $senderName")
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.joinRoom.connect.setOnClickListener {
            connectButtonClick(
                roomName,
                token ?: ""
            )
        }
        binding.disconnect.setOnClickListener { disconnectButtonClick() }

        binding.localVideo.setOnClickListener { toggleLocalVideo() }
        binding.localAudio.setOnClickListener { toggleLocalAudio() }

        // Closing the settings panel is handled the same way as the disconnect button, through the
        // back dispatcher.
        binding.roomSetting.ivClose.setOnClickListener { disconnectButtonClick() }
        binding.roomSetting.ivCamera.setOnClickListener {
            roomViewModel.processInput(RoomViewEvent.SwitchCamera)
        }

        // Requests a token using the current sender and room names, then hides the settings panel
        // and shows the toolbar again.
        binding.roomSetting.btnSettingConnect.setOnClickListener {
            setUpApi()
            settingVisibility(false)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start and copies a room name parsed from the app link into the join-room
        // field; the Boolean result is not used.
        checkIntentURI()
    }

    override fun onResume() {
        super.onResume()
        // The title is taken from the primary video's identity label, and setTitle blanks it when
        // the label reads "You".
        setTitle(binding.room.primaryVideo.videoIdentity?.text.toString())
        roomViewModel.processInput(RoomViewEvent.OnResume)
    }

    override fun onPause() {
        super.onPause()
        roomViewModel.processInput(RoomViewEvent.OnPause)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The animation is always initialised by init, so cancelling here cannot hit an unset
        // lateinit.
        recordingAnimation.cancel()
        roomViewModel.processInput(RoomViewEvent.Disconnect)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A cancelled request delivers empty results
        if (requestCode == PERMISSIONS_REQUEST_CODE && grantResults.size >= 2) {
            val isAudioGranted =
                grantResults[0] == PackageManager.PERMISSION_GRANTED
            val isVideoGranted =
                grantResults[1] == PackageManager.PERMISSION_GRANTED
            if (isAudioGranted && isVideoGranted) {
                // When both are granted, OnResume is sent again so the view model repeats the work
                // it does on resume, now that the permissions are held.
                roomViewModel.processInput(RoomViewEvent.OnResume)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.room_menu, menu)
        switchCameraMenuItem = menu.findItem(R.id.switch_camera_menu_item)
        switchScreenMenuItem = menu.findItem(R.id.switch_screen_menu_item)
        deviceMenuItem = menu.findItem(R.id.device_menu_item)

        // Observers are registered here, after the menu items are found, so the first state can
        // safely update deviceMenuItem and switchScreenMenuItem.
        onStates(roomViewModel) { viewState ->
            if (viewState is RoomViewState) {
                bindRoomViewState(viewState)
            }
        }
        onEvents(roomViewModel) { viewEvent ->
            if (viewEvent is RoomViewEffect) {
                bindRoomViewEffects(viewEvent)
            }
        }

        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {

            R.id.device_menu_item -> {
                displayAudioDeviceList()
                true
            }
            R.id.switch_camera_menu_item -> {
                roomViewModel.processInput(RoomViewEvent.SwitchCamera)
                true
            }
            R.id.switch_screen_menu_item -> {
                videoViewModel.changeVideoFullScreen()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result that is not OK shows a snackbar and stops; an OK result with null data sends
        // nothing.
        if (requestCode == MEDIA_PROJECTION_REQUEST_CODE) {
            if (resultCode != Activity.RESULT_OK) {
                Snackbar.make(
                    binding.room.primaryVideo,
                    R.string.screen_capture_permission_not_granted,
                    Snackbar.LENGTH_LONG
                ).show()
                return
            }

            data?.let {
                roomViewModel.processInput(
                    RoomViewEvent.StartScreenCapture(
                        resultCode,
                        it
                    )
                )
            }
        }
    }

    /**
     * Needs connectivity plus non-empty sender and room names. Any missing piece shows the
     * no-internet dialog: for example, room "abc" with sender "" shows it even when the device is
     * online. roomName is passed as both the second and third arguments, and the token comes back
     * through accessTokenResponse.
     */
    private fun setUpApi() {
        if (isConnected && (!StringHelper.isEmptyOrNull(senderName) && !StringHelper.isEmptyOrNull(roomName))) {
            videoViewModel.generateAccessToken(senderName!!, roomName!!, roomName!!)
        } else {
            noInternetConnectionDialog()
        }
    }

    /**
     * Shows the connect dialog and starts three collectors: the token, token errors, and
     * full-screen mode.
     */
    private fun setupData() {
        showConnectDialog()

        collectLatestLifecycleFlow(this, flow = videoViewModel.accessTokenResponse) {
            token = it
            // Auto-connects only after the dialog is closed and with a non-empty token and room.
            // For example, pressing the dialog's connect button sets the flag to false and calls
            // setUpApi, and the resulting token emission then sends Connect.
            if (!isConnectDialogVisible && !TextUtils.isEmpty(token) && !roomName.isNullOrEmpty()) {
                connectButtonClick(roomName, it)
            }

        }

        // A failed token request is shown and the connect dialog offered again.
        collectLatestLifecycleFlow(this, flow = videoViewModel.accessTokenErrorResponse) {
            // An empty error string is ignored; a non-empty one is toasted and a new connect
            // dialog is shown.
            if (it.isNotEmpty()) { UiHelper.toast(it); showConnectDialog() }
        }

        collectLatestLifecycleFlow(this, flow = videoViewModel.isVideoFullScreen) {
            // The icon reflects the current mode: minimize while in full screen, maximize
            // otherwise.
            switchScreenMenuItem?.let { item ->
                item.setIcon(
                    if (it) R.drawable.video_minimize else R.drawable.video_maximize
                )
            }

            if (it) {
                binding.room.primaryVideo.videoView.layoutParams =
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    )

            } else {
                // Outside full screen the video view wraps its content and is centred by
                // constraining all four edges to videoLayout.
                val layoutParam = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).also {
                    it.startToStart = binding.room.primaryVideo.videoLayout.id
                    it.topToTop = binding.room.primaryVideo.videoLayout.id
                    it.bottomToBottom = binding.room.primaryVideo.videoLayout.id
                    it.endToEnd = binding.room.primaryVideo.videoLayout.id
                }
                binding.room.primaryVideo.videoView.layoutParams = layoutParam
            }
        }
    }

    /**
     * Builds a new dialog on each call. The first callback closes it and requests a token; the
     * second opens the settings panel, toggles full screen and fills the identity field, whose
     * watcher writes the trimmed text back to senderName. A newly built fragment is not yet
     * visible, so the flag is set and the dialog shown on every call.
     */
    private fun showConnectDialog() {
        val dialog = BuzzVideoConnectionDialog(senderName!!, {
            isConnectDialogVisible = false
            setUpApi()
        }, {
            isConnectDialogVisible = false
            videoViewModel.changeVideoFullScreen()
            settingVisibility(true)
            binding.roomSetting.edtYourIdentity.setText(senderName)

        })

        // Not cancelable, so it closes only through one of its two callbacks.
        dialog.isCancelable = false

        if (!dialog.isVisible) {
            isConnectDialogVisible = true
            dialog.show(supportFragmentManager, "BuzzVideoConnectionDialog")
        }
    }

    /**
     * Set the recording indicator to animate transparency. This also applies the ic_recording
     * drawable to the left of the text.
     */
    private fun setupRecordingAnimation() {
        // Alpha swings between 100 and 255 over 750 ms, reversing without end. The animation
        // starts at once, but the indicator carrying the icon is shown only while connected and
        // recording (see updateLayout).
        val recordingIcon = ContextCompat.getDrawable(this, R.drawable.ic_recording)
        recordingAnimation = ObjectAnimator.ofPropertyValuesHolder(
            recordingIcon,
            PropertyValuesHolder.ofInt("alpha", 100, 255)
        )
        recordingAnimation.target = recordingIcon
        recordingAnimation.setDuration(750).repeatCount = ObjectAnimator.INFINITE
        recordingAnimation.repeatMode = ObjectAnimator.REVERSE
        recordingAnimation.start()
        binding.recordingIndicator.setCompoundDrawablesWithIntrinsicBounds(
            recordingIcon, null,
            null, null
        )
    }

    /**
     * Returns true only when the app link yields a room name, which is also put into the join-room
     * field.
     */
    private fun checkIntentURI(): Boolean {
        val roomName: String? = UriRoomParser(UriWrapper(intent.data)).parseRoom()
        if (roomName != null) {
            binding.joinRoom.roomName.setText(roomName)
            return true
        }
        return false
    }

    /**
     * Thumbnails scroll horizontally, and any event a thumbnail view holder emits is passed
     * straight to roomViewModel.processInput.
     */
    private fun setupThumbnailRecyclerView() {
        val thumbnailVideoRecyclerViewLayoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.room.remoteVideoThumbnails.layoutManager = thumbnailVideoRecyclerViewLayoutManager
        participantAdapter = ParticipantAdapter()

        participantAdapter.viewHolderEvents.observe(this) { viewEvent ->
            roomViewModel.processInput(viewEvent)
        }
        binding.room.remoteVideoThumbnails.adapter = participantAdapter
    }

    private fun roomNameTextChanged(s: CharSequence?) {
        binding.joinRoom.connect.isEnabled = !TextUtils.isEmpty(s)
    }

    /**
     * Hides the keyboard and disables the connect button even when the room name is empty; Connect
     * is sent only for a non-empty room, with a null senderName sent as "".
     */
    private fun connectButtonClick(roomName: String?, token: String) {
        InputUtils.hideKeyboard(this)
        binding.joinRoom.connect.isEnabled = false
        if (!TextUtils.isEmpty(roomName)) {
            LogHelper.error("TAG", "connectButtonClick:roomName - $roomName")
            // The token value is not logged, only whether it is empty.
            LogHelper.error("TAG", "connectButtonClick:token -  ${if (token.isEmpty()) "empty" else "present"}")
            LogHelper.error("TAG", "connectButtonClick:displayName -  $senderName")

            roomViewModel.processInput(
                RoomViewEvent.Connect(
                    senderName ?: "",
                    roomName!!,
                    token
                )
            )
        }
    }

    private fun disconnectButtonClick() {
        // Disconnecting is handled like a back press rather than by sending Disconnect here;
        // onDestroy sends Disconnect.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun toggleLocalVideo() {
        roomViewModel.processInput(RoomViewEvent.ToggleLocalVideo)
    }

    private fun toggleLocalAudio() {
        roomViewModel.processInput(RoomViewEvent.ToggleLocalAudio)
    }

    /**
     * The permission order matters: onRequestPermissionsResult reads audio at index 0 and camera
     * at index 1. Android 12 and above also asks for BLUETOOTH_CONNECT.
     */
    private fun requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA,
                    Manifest.permission.BLUETOOTH_CONNECT
                ), PERMISSIONS_REQUEST_CODE
            )
        } else {
            requestPermissions(
                arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA
                ), PERMISSIONS_REQUEST_CODE
            )
        }
    }

    /**
     * The defaults describe the lobby: connect is enabled if the field has text, disconnect is
     * invisible, join status is hidden. Connecting disables connect, shows disconnect, and shows
     * the "joining" status and recording notice. Connected disables connect, shows disconnect, and
     * shows the recording indicator only while recording. The join-room layout is GONE in every
     * case.
     */
    private fun updateLayout(roomViewState: RoomViewState) {
        var isConnectEnabled = binding.joinRoom.roomName.text != null
                && binding.joinRoom.roomName.text.toString().isNotEmpty()
        var joinStatus = ""
        var disconnectButtonVisibility = View.INVISIBLE
        val joinButtonLayoutVisibility = View.GONE
        var joinStatusLayoutVisibility = View.GONE
        // Local media counts as enabled only when both mic and camera are enabled. For example,
        // mic on and camera off disables both buttons and shows both "off" icons.
        val isLocalMediaEnabled =
            roomViewState.isMicEnabled && roomViewState.isCameraEnabled

        if (roomViewState.configuration == RoomViewConfiguration.Connecting) {
            isConnectEnabled = false
            disconnectButtonVisibility = View.VISIBLE
            joinStatusLayoutVisibility = View.VISIBLE
            joinStatus = getString(R.string.joining)
        } else if (roomViewState.configuration == RoomViewConfiguration.Connected) {
            isConnectEnabled = false
            disconnectButtonVisibility = View.VISIBLE
            binding.recordingIndicator.visibility =
                if (roomViewState.isRecording) View.VISIBLE else View.GONE
        } else if (roomViewState.configuration == RoomViewConfiguration.Lobby) {
            binding.recordingIndicator.visibility = View.GONE
        }

        binding.localAudio.isEnabled = isLocalMediaEnabled
        binding.localVideo.isEnabled = isLocalMediaEnabled

        val audioIconRes =
            if (roomViewState.isAudioMuted || !isLocalMediaEnabled)
                R.drawable.ic_mic_off_gray_24px
            else R.drawable.ic_mic_white_24px
        val videoIconRes =
            if (roomViewState.isVideoOff || !isLocalMediaEnabled)
                R.drawable.video_off
            else R.drawable.video_on

        // A fresh stats adapter is attached on every state; updateStatsUI, called later in
        // bindRoomViewState, fills it, so it must run after this method.
        statsListAdapter = StatsListAdapter(context)
        binding.statsRecyclerView.adapter = statsListAdapter
        binding.statsRecyclerView.layoutManager = LinearLayoutManager(context)

        binding.localAudio.setImageResource(audioIconRes)
        binding.localVideo.setImageResource(videoIconRes)
        binding.disconnect.visibility = disconnectButtonVisibility
        binding.joinRoom.joinRoomLayout.visibility = joinButtonLayoutVisibility
        binding.joinStatusLayout.visibility = joinStatusLayoutVisibility
        binding.joinRoom.connect.isEnabled = isConnectEnabled
        setTitle(binding.room.primaryVideo.videoIdentity?.text.toString())

        binding.joinStatus.text = joinStatus
        binding.joinRoomName.text = roomName

        // Tied to the join status visibility, so the recording notice shows only while Connecting.
        binding.recordingNotice.visibility = joinStatusLayoutVisibility
    }

    private fun setTitle(toolbarTitle: String?) {
        // An identity of exactly "You" gives an empty title; anything else, including null, is
        // passed through.
        supportActionBar?.title = if (toolbarTitle == "You") "" else toolbarTitle
    }

    /**
     * The volume stream is switched before the view model is told to activate or deactivate the
     * audio device.
     */
    private fun toggleAudioDevice(enable: Boolean) {
        setVolumeControl(enable)
        roomViewModel.processInput(
            if (enable) RoomViewEvent.ActivateAudioDevice
            else RoomViewEvent.DeactivateAudioDevice
        )
    }

    private fun setVolumeControl(enable: Boolean) {
        // While active, the volume keys control the voice-call stream; otherwise the stream saved
        // in init is restored.
        volumeControlStream = if (enable) AudioManager.STREAM_VOICE_CALL
        else savedVolumeControlStream
    }

    /**
     * Stats are enabled unless "pref_enable_stats" is stored as false. When enabled and Connected,
     * the data is pushed to the adapter first. If there is no thumbnail list, or it has one entry
     * or fewer, the list is then hidden behind a "media not shared" notice. When not Connected, a
     * "join room" notice shows, and with stats disabled a settings hint shows.
     */
    private fun updateStatsUI(roomViewState: RoomViewState) {
        val isStatsEnabled = sharedPreferences.getBoolean(
            "pref_enable_stats",
            true
        )
        if (isStatsEnabled) {
            if (roomViewState.configuration == RoomViewConfiguration.Connected) {
                statsListAdapter.updateStatsData(roomViewState.roomStats)
                binding.statsRecyclerView.visibility = View.VISIBLE
                binding.statsDisabled.visibility = View.GONE

                if (roomViewState.participantThumbnails == null || roomViewState.participantThumbnails.size <= 1) {
                    binding.statsDisabledTitle.text = getString(R.string.stats_unavailable)
                    binding.statsDisabledDescription.text =
                        getString(R.string.stats_description_media_not_shared)
                    binding.statsRecyclerView.visibility = View.GONE
                    binding.statsDisabled.visibility = View.VISIBLE
                }
            } else {
                binding.statsDisabledTitle.text = getString(R.string.stats_unavailable)
                binding.statsDisabledDescription.text =
                    getString(R.string.stats_description_join_room)
                binding.statsRecyclerView.visibility = View.GONE
                binding.statsDisabled.visibility = View.VISIBLE
            }
        } else {
            binding.statsDisabledTitle.text = getString(R.string.stats_gathering_disabled)
            binding.statsDisabledDescription.text =
                getString(R.string.stats_enable_in_settings)
            binding.statsRecyclerView.visibility = View.GONE
            binding.statsDisabled.visibility = View.VISIBLE
        }

    }

    /**
     * The toolbar and the settings panel are mutually exclusive: true shows the panel and hides
     * the toolbar.
     */
    private fun settingVisibility(isVisibility: Boolean) {
        binding.toolbar.visibility = if (isVisibility) View.GONE else View.VISIBLE
        binding.roomSetting.clRoomSettingRoot.visibility =
            if (isVisibility) View.VISIBLE else View.GONE
    }

    /**
     * Order matters here: updateLayout creates the stats adapter that updateStatsUI uses.
     */
    private fun bindRoomViewState(roomViewState: RoomViewState) {
        // The device menu item is shown only when at least one audio device is available.
        deviceMenuItem.isVisible = !roomViewState.availableAudioDevices.isNullOrEmpty()

        renderPrimaryView(roomViewState.primaryParticipant)
        renderThumbnails(roomViewState)
        updateLayout(roomViewState)
        updateAudioDeviceIcon(roomViewState.selectedDevice)

        updateStatsUI(roomViewState)
    }

    private fun bindRoomViewEffects(roomViewEffect: RoomViewEffect) {
        // Connected is matched by type and the other effects by equality. Connected activates the
        // audio device, and Disconnected resets the local SID and deactivates it.
        if (roomViewEffect is RoomViewEffect.Connected) {
            toggleAudioDevice(true)
        } else if (roomViewEffect == RoomViewEffect.Disconnected) {
            localParticipantSid = LOCAL_PARTICIPANT_STUB_SID
            toggleAudioDevice(false)
        } else if (roomViewEffect == RoomViewEffect.ShowConnectFailureDialog ||
            roomViewEffect == RoomViewEffect.ShowMaxParticipantFailureDialog
        ) {
            // Both failure effects show the same title with a message picked by
            // getConnectFailureMessage; OK leaves the screen, and the audio device is deactivated
            // right after the dialog is shown.
            val builder = AlertDialog.Builder(this)
            builder.setTitle(getString(R.string.room_screen_connection_failure_title))
                .setMessage(getConnectFailureMessage(roomViewEffect))
                .setNeutralButton(getString(android.R.string.ok)) { _, _ ->
                    onBackPressedDispatcher.onBackPressed()
                }
                .show()
            toggleAudioDevice(false)
        } else if (roomViewEffect == RoomViewEffect.PermissionsDenied) {
            requestPermissions()
        }
    }

    /**
     * Only the max-participant effect gets its own message; any other effect gets the general
     * connection failure message.
     */
    private fun getConnectFailureMessage(roomViewEffect: RoomViewEffect): String {
        val failureStringRes =
            if (roomViewEffect == RoomViewEffect.ShowMaxParticipantFailureDialog) R.string.room_screen_max_participant_failure_message
            else R.string.room_screen_connection_failure_message
        return getString(failureStringRes)
    }

    private fun updateAudioDeviceIcon(selectedAudioDevice: AudioDevice?) {
        // A null or unlisted device type falls back to the generic phone icon.
        val audioDeviceMenuIcon = when (selectedAudioDevice) {
            is AudioDevice.BluetoothHeadset -> R.drawable.ic_bluetooth_white_24dp
            is AudioDevice.WiredHeadset -> R.drawable.ic_headset_mic_white_24dp
            is AudioDevice.Speakerphone -> R.drawable.ic_volume_up_white_24dp
            else -> R.drawable.ic_phonelink_ring_white_24dp
        }
        deviceMenuItem.setIcon(audioDeviceMenuIcon)
    }

    private fun renderPrimaryView(primaryParticipant: ParticipantViewState) {
        // The local participant is labelled with the R.string.you text, and its identity badge is
        // hidden.
        primaryParticipantController.renderAsPrimary(
            if (primaryParticipant.isLocalParticipant) getString(R.string.you) else primaryParticipant.identity,
            primaryParticipant.screenTrack,
            primaryParticipant.videoTrack,
            primaryParticipant.isMuted,
            primaryParticipant.isMirrored
        )
        binding.room.primaryVideo.showIdentityBadge(!primaryParticipant.isLocalParticipant)
    }

    private fun renderThumbnails(roomViewState: RoomViewState) {
        // Thumbnails are cleared by submitting null in any configuration other than Connected.
        val participantThumbnails: List<ParticipantViewState>? =
            if (roomViewState.configuration !is RoomViewConfiguration.Connected) null
            else roomViewState.participantThumbnails
        participantAdapter.submitList(participantThumbnails)
    }

    /*
     * Show a list of audio devices to the user. Calculate a checked item from the list if an audio device is already selected
     */
    private fun displayAudioDeviceList() {
        // Returns without a dialog when there is no selected device or no device list.
        val state: RoomViewState = roomViewModel.state
        val selectedDevice =
            if (state.selectedDevice != null) state.selectedDevice else return
        val availableAudioDevices = state.availableAudioDevices ?: return
        // indexOf gives -1 when the selected device is not in the list, and setSingleChoiceItems
        // then leaves no item checked.
        val selectedDeviceIndex: Int = availableAudioDevices.indexOf(selectedDevice)
        val nameStringList = ArrayList<String>()
        // Names are built in list order, so a clicked position indexes the same device in
        // availableAudioDevices. "Speakerphone" is shown as "Speaker" and "Earpiece" as
        // "Earphone".
        for (device in availableAudioDevices) {
            val name = device.name
            when (name) {
                "Speakerphone" -> {
                    nameStringList.add("Speaker")
                }
                "Earpiece" -> {
                    nameStringList.add("Earphone")
                }
                else -> {
                    nameStringList.add(device.name)
                }
            }
        }

        val audioDeviceMenuDialog = createAudioDeviceDialog(
            this,
            selectedDeviceIndex,
            nameStringList
        ) { dialog, index ->
            dialog.dismiss()
            // Choosing an entry closes the dialog and sends that device to the view model.
            roomViewModel.processInput(RoomViewEvent.SelectAudioDevice(availableAudioDevices[index]))
        }
        audioDeviceMenuDialog.show()
    }

    private fun createAudioDeviceDialog(
        activity: Activity, currentDevice: Int,
        availableDevices: ArrayList<String>, audioDeviceClickListener: DialogInterface.OnClickListener,
    ): AlertDialog {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(activity.getString(R.string.room_screen_select_device))
        builder.setSingleChoiceItems(
            availableDevices.toTypedArray<CharSequence?>(),
            currentDevice,
            audioDeviceClickListener
        )
        return builder.create()
    }

    /**
     * Shown when offline or when setUpApi lacks a name; OK leaves the screen through the back
     * dispatcher.
     */
    private fun noInternetConnectionDialog() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(getString(R.string.room_screen_connection_failure_title))
            .setMessage(R.string.check_internet_connection)
            .setNeutralButton(getString(android.R.string.ok)) { _, _ ->
                onBackPressedDispatcher.onBackPressed()
            }
            .show()
    }

}
