/*
 * Copies the content behind a Uri into the app's external files directory. It returns the copy's
 * path only when the extension is one of the accepted document or image types, and an empty string
 * otherwise. getPath picks a file name from either the Uri path or the provider's display-name
 * column. It then fills the file through copyFileStream and checks the extension with
 * getFileExtension and isBuzzFlowSupportedFile. Other helpers split names and extensions from
 * paths, build a timestamped cache file, and copy one file to another through channels.
 */
package com.telbeza.buzzcontinuum.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.channels.FileChannel

object FileHelper {
    /**
     * Returns the text after the last slash. With no slash, lastIndexOf gives -1, so substring
     * starts at 0 and the whole string is returned.
     */
    private fun getName(filename: String?): String {
        if (filename == null) {
            return ""
        }
        val index = filename.lastIndexOf('/')
        return filename.substring(index + 1)
    }

    @SuppressLint("SuspiciousIndentation")
    fun getPath(context: Context?, uri: Uri?, ): String {

        var mimeType: String? = null
        // A non-null MIME type means the name comes from the provider's query rather than from the
        // Uri path.
        mimeType = uri?.let { context?.contentResolver?.getType(it) }
        var name: String? = null
        if (mimeType == null) {
            var srcPath: String? = null
            uri?.let {
                context?.let {
                    srcPath = uri.path
                }
            }
            // Without a path, the name falls back to the last segment of the Uri's string form.
            if (srcPath == null) {
                name = getName(uri.toString())
            } else {
                name = File(srcPath).name
            }
        } else {
            val returnCursor =
                context?.contentResolver?.query(uri, null, null, null, null)
            // The display name is read from the first row and cut to its last path segment by
            // File.name.
            val nameIndex = returnCursor?.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            returnCursor?.moveToFirst()
            name = nameIndex?.let { returnCursor?.getString(it) }?.let { File(it).name }
            returnCursor?.close()
        }

        // On the below line we are getting the
        // path from our external storage.
        val path: File? = context?.getExternalFilesDir(null)

        // The destination is created empty and then filled from the Uri; FileOutputStream
        // overwrites any existing file of the same name.
        path.toString()?.let { File("$it/$name") }?.let {
            if (!it.exists()) {
                it.createNewFile()
            }
            LogHelper.error("Tag", "getPath " + it.absolutePath)
            // A failed copy is printed and gives "", as an unsupported file does.
            if (uri != null && context != null) {
                try {
                    copyFileStream(it, uri, context)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return ""
                }
            }
            // For example, "report.PDF" gives ".PDF", which passes the case-insensitive check. A
            // ".txt" copy stays on disk, but the call returns "".
            val extension: String? = getFileExtension("$path/$name")
            if(isBuzzFlowSupportedFile(extension)){
            return "$path/$name"
            }
        }
        return ""
    }


    @Throws(IOException::class)
    private fun copyFileStream(dest: File, uri: Uri, context: Context) {
        if (!dest.exists()) {
            dest.mkdirs()
        }
        // Copies in 1024-byte chunks until read returns 0 or -1. Both streams close in finally,
        // even when the copy throws.
        val size = 1024
        var read = -1
        val buffer = ByteArray(size)
        var inputStream: InputStream? = null
        var os: OutputStream? = null
        try {
            inputStream = context.contentResolver.openInputStream(uri)
            os = FileOutputStream(dest)
            // If openInputStream gives null, the !! throws; the catch below prints and rethrows it.
            while ((inputStream?.read(buffer)?.also { read = it })!! > 0) {
                os.write(buffer, 0, read)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            inputStream?.close()
            os?.close()
        }
    }

    /**
     * Returns everything from the last dot onward, dot included, so "/x/photo.jpeg" gives ".jpeg".
     */
    fun getFileExtension(uri: String?): String? {
        if (uri == null) {
            return null
        }

        val dot = uri.lastIndexOf(".")
        return if (dot >= 0) {
            uri.substring(dot)
        } else {
            // No extension.
            null
        }
    }

    /**
     * Drops the last extension from an existing file's name. A name such as ".hidden" stays whole
     * because indexOf must exceed zero.
     */
    fun getFileName(filePath: String?): String? {
        var file: File? = null
        try {
            file = filePath?.let { File(it) }
            if (file?.exists() == true) {
                var name: String = file.name
                if (name.indexOf(".") > 0) {
                    name = name.substring(0, name.lastIndexOf("."))
                }
                return name
            }
        } catch (e: Exception) {
            LogHelper.error("TAG", "::" + e.message, e)
        }
        return null
    }


    /**
     * Only builds the File object in the cache directory; nothing is created on disk here.
     */
    fun createDraftFile(context: Context, filePath: String?): File {
        var fileName = getFileName(filePath)
        var fileExtension = getFileExtension(filePath)

        return File(context.cacheDir, "${System.currentTimeMillis()}$fileName$fileExtension")
    }

    /**
     * Moves the whole source size in one transferTo call; use closes both streams.
     */
    @Throws(IOException::class)
    fun copy(src: File?, dst: File?) {
        FileInputStream(src).use { `in` ->
            FileOutputStream(dst).use { out ->
                val inChannel: FileChannel = `in`.channel
                val outChannel: FileChannel = out.channel

                inChannel.transferTo(0, inChannel.size(), outChannel)
            }
        }
    }

    /**
     * Matches only the listed extensions, dot included and ignoring case; null or blank gives
     * false.
     */
    private fun isBuzzFlowSupportedFile(extension: String?): Boolean {
        if (extension == null || extension.isBlank()) return false
        return extension.equals(".pdf", ignoreCase = true) ||
                extension.equals(".docx", ignoreCase = true) || extension.equals(
            ".doc",
            ignoreCase = true
        ) ||
                extension.equals(".xlsx", ignoreCase = true) || extension.equals(
            ".xls",
            ignoreCase = true
        ) ||
                extension.equals(".pptx", ignoreCase = true) || extension.equals(
            ".ppt",
            ignoreCase = true
        ) ||
                extension.equals(".jpg", ignoreCase = true) || extension.equals(
            ".jpeg",
            ignoreCase = true
        ) ||
                extension.equals(".png", ignoreCase = true) || extension.equals(
            ".tif",
            ignoreCase = true
        )
    }
}
