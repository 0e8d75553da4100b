package com.telbeza.buzzcontinuum.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.Query
import com.telbeza.buzzcontinuum.R
import com.telbeza.buzzcontinuum.databinding.DialogBuzzVideoConnectionBinding

/**
 * Asks the user to confirm a 1:1 video session with userName. Each button dismisses the dialog and
 * then runs its callback. The defaults give the no-argument constructor the fragment manager
 * re-creates it with.
 */
class BuzzVideoConnectionDialog(private val userName: String = "", private val onConnect:()-> Unit = {}, private val onSetting: ()-> Unit = {}) : DialogFragment() {

    private var _binding: DialogBuzzVideoConnectionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws.
     */
    private val binding get() = _binding!!
    private lateinit var mUserInitiatedVideoSessionsQuery: Query
    private var mVideoSessionsListener: ChildEventListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BuzzConnectionScreenDialogStyle)
        // Re-created from saved state (rotation, process restore), it has lost its name and
        // callbacks; the re-created activity shows a new one.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogBuzzVideoConnectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvName.text = userName
        // userName fills the placeholder in the confirmation message.
        binding.tvMessage.text = getString(R.string.you_are_about_to_initiate_a_1_1_video_session_msg, userName)

        binding.btnConnect.setOnClickListener {
            // Dismissal is requested before onConnect runs.
            dialog?.dismiss()
            onConnect()
        }

        binding.btnSettings.setOnClickListener {
            dialog?.dismiss()
            onSetting()
        }
    }

    override fun onStart() {
        super.onStart()
        // Full width, height wrapped to content. This is set in onStart, when the dialog's window
        // exists.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so destroyed views are not kept after the view is gone.
        _binding = null
    }
}
