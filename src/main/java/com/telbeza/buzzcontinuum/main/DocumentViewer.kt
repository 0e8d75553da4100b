/*
 * Opens the document whose path arrives in the "EXTRA_KEY_URL" argument, copies it to a draft file
 * and embeds a PDF viewer and editor that works only on that draft. The editor's load callback
 * keeps mDraftFile and mPdfViewCtrlTabFragment current, and the share, download and close actions
 * all read those fields afterwards. Sharing hands the draft to one companion app through a
 * FileProvider URI, and downloading copies it into the public Downloads folder on a background
 * thread. Closing checks whether the document was edited or converted to PDF and, if so, asks the
 * user to share or discard the draft.
 */
package com.telbeza.buzzcontinuum.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.telbeza.buzzcontinuum.R
import com.telbeza.buzzcontinuum.databinding.FragmentDocumentViewerBinding
import com.telbeza.buzzcontinuum.dialog.BuzzInstallDialog
import com.telbeza.buzzcontinuum.dialog.FileInfoDialog
import com.telbeza.buzzcontinuum.utils.FileHelper
import com.telbeza.buzzcontinuum.utils.LogHelper
import com.telbeza.buzzcontinuum.utils.PermissionHelper
import com.telbeza.buzzcontinuum.utils.SingleThreadExecutor
import com.telbeza.buzzcontinuum.utils.UiHelper
import com.pdftron.pdf.Annot
import com.pdftron.pdf.config.ViewerBuilder2
import com.pdftron.pdf.config.ViewerConfig
import com.pdftron.pdf.controls.PdfViewCtrlTabFragment2
import com.pdftron.pdf.controls.PdfViewCtrlTabHostBaseFragment
import com.pdftron.pdf.controls.PdfViewCtrlTabHostFragment2
import com.pdftron.pdf.model.FileInfo
import com.pdftron.pdf.tools.QuickMenu
import com.pdftron.pdf.tools.QuickMenuItem
import com.pdftron.pdf.tools.ToolManager

import java.io.File
import java.io.IOException

class DocumentViewer : Fragment() {
    private var _binding: FragmentDocumentViewerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private var mOriginalFile: File? = null
    /**
     * Starts as the copy made in init and is later replaced by the path the editor reports as
     * loaded, which can differ from the first copy after a conversion.
     */
    private var mDraftFile: File? = null
    private var mHasChanges: Boolean = false
    private var mEditorFragment: PdfViewCtrlTabHostFragment2? = null
    private var mPdfViewCtrlTabFragment: PdfViewCtrlTabFragment2? = null
    private var mPermissionHelper: PermissionHelper? = null
    /**
     * Set from the extension of the path argument; getFileExtension returns the extension with its
     * leading dot, which is why ".pdf" is compared.
     */
    private var mIsOriginalPdf: Boolean = false
    /**
     * True when the loaded document ends in ".pdf" but the argument did not; for example,
     * "notes.docx" opened as a PDF sets it.
     */
    private var mConvertedToPdf: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // init runs before the root view is returned, so the viewer fragment transaction targets
        // lyt_fragment inside this binding.
        _binding = FragmentDocumentViewerBinding.inflate(inflater, container, false)
        init()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgClose.setOnClickListener { shouldHandleBackPress() }
        binding.imgSend.setOnClickListener { shareChanges() }
        binding.imgDownload.setOnClickListener { checkPermissionsAndDownloadFile() }

        binding.tvInfo.setOnClickListener {
            mOriginalFile?.let {
                // If the name cannot be read, nothing is shown; otherwise the extension, when
                // present, is appended to the name for the dialog.
                val fileName = FileHelper.getFileName(it.absolutePath) ?: return@setOnClickListener
                val extension = FileHelper.getFileExtension(it.absolutePath)
                FileInfoDialog(extension?.let { ext -> fileName.plus(ext) } ?: fileName) {}.show(
                    childFragmentManager, "FileInfoDialog"
                )
            }
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // cannot act on a released binding.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The system back press goes through the same close logic as the close icon
                    // and the toolbar navigation button.
                    if (!shouldHandleBackPress()) requireActivity().onBackPressed()
                }
            })
    }

    private fun shouldHandleBackPress(): Boolean {
        try {
            // A converted document counts as changed even without edits, because the draft no
            // longer matches the original's format; if the editor is missing or not loaded, the
            // exception leaves mHasChanges at its previous value.
            mHasChanges = if (!mIsOriginalPdf && mConvertedToPdf) true
            else mEditorFragment!!.currentPdfViewCtrlFragment.pdfViewCtrl.doc.isModified
        } catch (e: Exception) {
            LogHelper.error("TAG", e.message)
        }
        if (mHasChanges) {
            promptSaveDialog()
        } else {
            findNavController().popBackStack()
        }
        return true
    }

    override fun onDestroyView() {
        // Releasing these references keeps the fragment from holding the view and viewer objects,
        // and resetting mHasChanges means a recreated view starts without pending changes.
        _binding = null
        mHasChanges = false
        mEditorFragment = null
        mPdfViewCtrlTabFragment = null
        mDraftFile = null
        mOriginalFile = null
        mPermissionHelper = null
        super.onDestroyView()
    }

    private fun promptSaveDialog() {
        // Sharing does not navigate away, so the user stays in the viewer after the share sheet
        // closes.
        val saveChangeListener = View.OnClickListener {
            shareChanges()
        }

        val cancelListener = View.OnClickListener {
            // Discarding deletes the draft before leaving, so only the original file remains.
            mDraftFile!!.delete()
            findNavController().popBackStack()
        }

        UiHelper.showMessageDialog(
            requireActivity(),
            R.string.share_changes,
            R.string.share_changes_message,
            R.string.share,
            saveChangeListener,
            R.string.close,
            cancelListener
        )
    }

    private fun shareChanges() {
        val buzzPackageName = getString(R.string.buzz_app_package_name)
        // There are three outcomes: installed and enabled shares directly; installed but disabled
        // opens the system app-details screen so the user can enable it; not installed shows a
        // dialog that leads to the Play Store listing.
        if (UiHelper.isAppInstalled(context, buzzPackageName)) {
            if (UiHelper.isAppEnabled(context, buzzPackageName)) {
                prepareShareIntent()
            } else {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", buzzPackageName, null)
                intent.data = uri
                startActivity(intent)
            }
        } else {
            // Open play store for Buzz app
            BuzzInstallDialog({
                UiHelper.openAppDirectInPlayStore(
                    context,
                    getString(R.string.buzz_app_package_name)
                )
            }, {}).show(
                childFragmentManager, "BuzzInstallDialog"
            )
        }
    }

    private fun checkPermissionsAndDownloadFile() {
        if (checkFilePermissions()) {
            downloadFile()
        }
    }

    /**
     * Returns true when the download may start now; it returns false after sending a permission
     * request, and the helper callback then starts the download once access is granted.
     */
    private fun checkFilePermissions(): Boolean {
        // Runtime storage permissions are only requested below Android 12
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // A new helper is created on each check, and onRequestPermissionsResult forwards
            // results to whichever helper was created last.
            mPermissionHelper = object : PermissionHelper(
                context as Activity?
            ) {
                override fun permissionsResult(
                    requestCode: Int,
                    result: RESULT
                ) {
                    if (result === RESULT.ALREADY_GRANTED || result === RESULT.JUST_GRANTED) {
                        downloadFile()
                    }
                }
            }
            // The request is made if either the write or the read permission is missing, using
            // request code 13.
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                mPermissionHelper!!.requestFilePermission(13)
                return false
            }
        }
        return true
    }

    private fun downloadFile() {
        // The current editor tab is saved before the copy; if no tab has loaded yet, this call is
        // skipped.
        mPdfViewCtrlTabFragment?.save(
            false,
            true,
            true
        )
        val downloadDirectory =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val fileExtension = FileHelper.getFileExtension(mDraftFile!!.path)
        // For example, with app_name "Viewer", a clock of 1234 ms and a draft ending ".pdf", the
        // target is "<Downloads>/Viewer_1234.pdf", so repeated downloads get distinct names.
        val destinationFilePath =
            downloadDirectory.toString() + File.separator + getString(R.string.app_name) + "_" +
                    System.currentTimeMillis() + fileExtension

        // The copy runs off the main thread. Both the success toast and the error toast are posted
        // back to the main looper; the message is read now, as the screen may be gone by then.
        val finished = getString(R.string.download_finished_message)
        // Each download creates its own executor, so two taps can run two copies concurrently.
        val executor = SingleThreadExecutor()
        executor.execute {
            try {
                // mDraftFile is read when the task runs, not when it was queued.
                FileHelper.copy(mDraftFile, File(destinationFilePath))
                Handler(Looper.getMainLooper()).post {
                    UiHelper.toast(finished)
                }
            } catch (e: IOException) {
                Handler(Looper.getMainLooper()).post { UiHelper.toast(e.message) }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are passed on only when a permission request was made through the helper in this
        // view's lifetime.
        if (mPermissionHelper != null) mPermissionHelper!!.onRequestPermissionResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    private fun init() {
        // The argument is treated as a file-system path, not a web URL.
        val url = arguments?.getString("EXTRA_KEY_URL")
        mOriginalFile = if (url != null) File(url) else null
        mDraftFile = if (context != null) FileHelper.createDraftFile(requireContext(), url) else null
        mIsOriginalPdf = FileHelper.getFileExtension(url) == ".pdf"
        // The progress indicator is hidden when the document loads, when opening fails, or in the
        // catch block below.
        UiHelper.showProgress(requireActivity(), false)
        try {
            // The viewer opens the copy, not the original, so edits never touch the source file
            // until the draft is shared or downloaded.
            FileHelper.copy(mOriginalFile, mDraftFile)
            val uri = Uri.fromFile(mDraftFile)
            mEditorFragment = addViewerFragment(R.id.lyt_fragment, this, uri)
            mEditorFragment!!.addHostListener(object : PdfViewCtrlTabHostBaseFragment.TabHostListener {
                override fun onTabDocumentLoaded(path: String) {
                    UiHelper.hideProgress()
                    // When the draft file has been updated, set mDraftFile to the latest one
                    mDraftFile = File(path)
                    // The flag is only ever set to true here and is never cleared while the
                    // fragment exists.
                    if (FileHelper.getFileExtension(path) == ".pdf" && !mIsOriginalPdf)
                        mConvertedToPdf = true
                    // Stored so downloadFile can save this tab before copying the draft.
                    mPdfViewCtrlTabFragment =
                        mEditorFragment?.currentPdfViewCtrlFragment
                    // Add quick menu listener
                    if (mPdfViewCtrlTabFragment != null) {
                        // Every callback in this listener returns false or does nothing, so the
                        // viewer's own quick-menu behaviour applies.
                        mPdfViewCtrlTabFragment!!.addQuickMenuListener(object :
                            ToolManager.QuickMenuListener {
                            override fun onQuickMenuClicked(menuItem: QuickMenuItem): Boolean {
                                return false
                            }

                            override fun onQuickMenuShown() {

                            }

                            override fun onShowQuickMenu(
                                quickmenu: QuickMenu,
                                annot: Annot?
                            ): Boolean {
                                return false
                            }

                            override fun onQuickMenuDismissed() {
                            }
                        })
                    }
                }

                // The toolbar callbacks return false, leaving the viewer's default menu handling
                // in place.
                override fun onToolbarOptionsItemSelected(item: MenuItem): Boolean {
                    return false
                }

                override fun onToolbarCreateOptionsMenu(
                    menu: Menu,
                    inflater: MenuInflater
                ): Boolean {
                    return false
                }

                override fun onToolbarPrepareOptionsMenu(menu: Menu): Boolean {
                    return false
                }

                // The toolbar navigation button follows the same close-or-prompt path as back and
                // the close icon.
                override fun onNavButtonPressed() {
                    shouldHandleBackPress()
                }

                override fun onTabPaused(fileInfo: FileInfo, isDocModifiedAfterOpening: Boolean) {
                }

                override fun onTabHostShown() {
                }

                override fun onTabHostHidden() {
                }

                // The empty callbacks below take no action for these viewer events.
                override fun onLastTabClosed() {
                }

                override fun onExitSearchMode() {
                }

                // Only the progress indicator is hidden; returning false leaves error handling to
                // the viewer.
                override fun onOpenDocError(): Boolean {
                    UiHelper.hideProgress()
                    return false
                }

                override fun onShowFileInFolder(
                    fileName: String,
                    filepath: String,
                    itemSource: Int
                ) {
                }

                override fun onJumpToSdCardFolder() {
                }

                override fun onTabChanged(tag: String) {
                }

                override fun onStartSearchMode() {
                }

                // Returning false from these three callbacks turns off show-in-folder, activity
                // recreation and the close snackbar.
                override fun canShowFileInFolder(): Boolean {
                    return false
                }

                override fun canRecreateActivity(): Boolean {
                    return false
                }

                override fun canShowFileCloseSnackbar(): Boolean {
                    return false
                }

            })
        } catch (e: Exception) {
            // On any failure during setup, the screen logs the message and then tries to close,
            // which prompts only if a change was already recorded.
            LogHelper.error("HomeFragment", e.message)
            UiHelper.hideProgress()
            shouldHandleBackPress()
        }
    }

    /**
     * Builds a single-tab, non-fullscreen editing viewer with the top toolbar and without the
     * bottom toolbar; it returns null and commits nothing when the fragment has no context.
     */
    private fun addViewerFragment(
        resId: Int,
        hostFragment: DocumentViewer,
        fileUri: Uri
    ): PdfViewCtrlTabHostFragment2? {
        val viewerConfig = ViewerConfig.Builder().fullscreenModeEnabled(false).multiTabEnabled(false)
            .showBottomToolbar(false).documentEditingEnabled(true)
            .longPressQuickMenuEnabled(true).showSearchView(true)
            .showTopToolbar(true).showFillAndSignToolbarOption(true)
            .showDigitalSignaturesOption(true).showDocumentSettingsOption(true)
            .saveToolbarItemOrder(true).showEditMenuOption(true)
            .showDocumentSlider(true).showAnnotationsList(true).build()

        val fragment = context?.let {
            ViewerBuilder2.withUri(fileUri)
                .usingTheme(R.style.Theme_BuzzContinuum)
                .usingConfig(viewerConfig).build(
                    it
                )
        }

        fragment?.let {
            // The viewer replaces whatever occupies resId in this fragment's child manager, so it
            // shares this fragment's lifecycle.
            hostFragment.childFragmentManager
                .beginTransaction()
                .replace(resId, it)
                .commit()
        }

        return fragment
    }

    private fun prepareShareIntent() {
        // A content URI from the app's FileProvider authority lets the receiving app read the
        // draft without direct file-path access.
        val uri: Uri = FileProvider.getUriForFile(
            requireActivity(),
            getString(R.string.file_provider_authority),
            mDraftFile!!
        )
        val intent = Intent()
        // Setting the package limits the chooser to the companion app; the wildcard MIME type
        // sends any document format.
        intent.`package` = getString(R.string.buzz_app_package_name)
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.type = "*/*" // Set the MIME type of the file
        // The read and write grants apply to the attached URI, allowing the receiving app to open
        // and modify the draft.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, "Share Opportunity"))
    }
}
