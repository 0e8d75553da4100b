/*
 * Resolves a picked Uri to a file path and reports the result through LiveData. It posts either a
 * file Uri for the document viewer or a "not supported" message for a toast.
 */
package com.telbeza.buzzcontinuum.main

import android.content.Context
import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telbeza.buzzcontinuum.R
import com.telbeza.buzzcontinuum.utils.FileHelper

import java.io.File

class HomeViewModel : ViewModel() {

    var openDocumentViewer = MutableLiveData<Uri>()
    var toast = MutableLiveData<String>()

    fun openDocument(context: Context?, uri: Uri) {
        val file = FileHelper.getPath(context, uri)
        // A blank path means FileHelper could not resolve the Uri. When context is null, the toast
        // LiveData receives a null message.
        if (file.isBlank()) {
            toast.postValue(context?.getString(R.string.not_supported_file_message))
        } else {
            // postValue delivers on the main thread later, so observers see only the latest value
            // if several posts happen quickly.
            openDocumentViewer.postValue(Uri.fromFile(File(file)))
        }
    }
}
