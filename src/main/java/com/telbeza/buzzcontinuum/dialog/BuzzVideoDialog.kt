package com.telbeza.buzzcontinuum.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.telbeza.buzzcontinuum.R
import com.telbeza.buzzcontinuum.databinding.DialogBuzzVideoBinding
import com.telbeza.buzzcontinuum.utils.ProfileManager
import com.telbeza.buzzcontinuum.video.room.RoomActivity

/**
 * Entry point to a video room. An inviteCode in the given bundle joins directly; otherwise the
 * user must type a pass key. The bundle is kept as the arguments, so a dialog that the fragment
 * manager re-creates still has it.
 */
class BuzzVideoDialog() : DialogFragment() {

    constructor(bundle: Bundle) : this() { arguments = bundle }

    private val bundle get() = requireArguments()

    // Binding object instance corresponding to the dialog_buzz_video.xml layout
    // This property is non-null between the onCreateView() and onDestroyView() lifecycle callbacks,
    // when the view hierarchy is attached to the fragment.
    private var _binding: DialogBuzzVideoBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BuzzFullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogBuzzVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The name field is prefilled from the profile only when a name is known.
        val userName = ProfileManager.getUserFullName()
        if (!TextUtils.isEmpty(userName)) {
            binding.edtYourName.setText(userName)
        }

        binding.ivClose.setOnClickListener {
            dialog?.dismiss()
        }

        binding.llConnect.setOnClickListener {

            // Values are read from the bundle on each click, not when the dialog is created.
            val fullName = bundle.getString("fullName")
            val inviteCode = bundle.getString("inviteCode")


            // An invite code from the bundle takes priority. The typed pass key and name are
            // ignored, and the original bundle is forwarded unchanged.
            if (!inviteCode.isNullOrEmpty()) {
                dialog?.dismiss()
                RoomActivity.startActivity(
                    requireActivity(),
                    requireActivity().intent.data,
                    bundle
                )

            } else {
                // Trimmed so a key of only spaces counts as empty.
                val passKey = binding.edtVideoPasskey.text.toString().trim()
                val name = binding.edtYourName.text.toString().trim()

                // Shadows the constructor bundle. The typed key becomes inviteCode, fullName is
                // copied across and may be null, and the typed name becomes senderName.
                val bundle = Bundle()
                bundle.putString("inviteCode", passKey)
                bundle.putString("fullName", fullName)
                bundle.putString("senderName", name)

                // An empty key shows an inline error and keeps the dialog open.
                if (TextUtils.isEmpty(passKey)) {
                    binding.edtVideoPasskey.error = "Please enter valid pass key"
                } else {
                    dialog?.dismiss()
                    // The host activity's launch URI is forwarded and may be null.
                    RoomActivity.startActivity(
                        requireActivity(),
                        requireActivity().intent.data,
                        bundle
                    )
                }
            }

        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
