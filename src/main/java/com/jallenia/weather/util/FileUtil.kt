/*
 * Creates directories and files on demand and reads an asset or a file path into one String as
 * UTF-8. The readers join lines with no separator, and on an IOException they print the stack
 * trace and return whatever was read so far, often an empty string.
 */
package com.jallenia.weather.util

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

import unnamed.BaseApp

object FileUtil {
    fun createOrExistsDir(file: File?): Boolean {
        // True when the path is already a directory or mkdirs created it together with any missing
        // parents. False for null, for an existing plain file, or when mkdirs fails.
        return file != null && if (file.exists()) file.isDirectory else file.mkdirs()
    }

    fun ReadAsset(fileName: String?): String {
        var reader: BufferedReader? = null
        val builder = StringBuilder()
        try {
            val inputStream: InputStream =
                BaseApp.Holder.getContext().getAssets().open(fileName!!)
            reader = BufferedReader(
                InputStreamReader(inputStream, StandardCharsets.UTF_8)
            )
            var tempString: String? = null
            // readLine strips the line terminators, so the lines are concatenated directly: JSON
            // still parses, but text loses its line breaks.
            while (reader.readLine().also { tempString = it } != null) {
                builder.append(tempString)
            }
            reader.close()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                // The second close covers the failure path; closing an already closed reader again
                // has no effect.
                reader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return builder.toString()
    }

    fun ReadFile(fileName: String?): String {
        var reader: BufferedReader? = null
        val builder = StringBuilder()
        try {
            // A missing file raises FileNotFoundException, which is an IOException, so the result
            // is the empty string.
            val inputStream: InputStream = FileInputStream(fileName)
            reader = BufferedReader(
                    InputStreamReader(inputStream, StandardCharsets.UTF_8)
            )
            var tempString: String? = null
            while (reader.readLine().also { tempString = it } != null) {
                builder.append(tempString)
            }
            reader.close()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return builder.toString()
    }

    fun createOrExistsFile(filePath: String): Boolean {
        val file: File = File(filePath)
        // 如果已存在,是文件就返回true,是目录返回false
        if (file.exists()) return file.isFile
        // 判断文件的目录是否存在
        if (!createOrExistsDir(file.parentFile)) return false
        try {
            // Returns false if the file appeared between the exists check and this call; the
            // parent directory has already been ensured above.
            return file.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }
}
