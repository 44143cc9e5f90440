/*
 * Keeps a lazily loaded copy of all heart-rate records and rereads it from the DAO after each
 * write, then tells listeners what kind of change occurred. insert and deleteRecord run on the
 * caller's thread. importHRData parses and inserts on a new thread, then posts the reread and
 * notification to the main thread. exportFile writes the column layout that importHRData reads
 * back.
 */
package com.torbedor.bpmanager.modules.heartrate.data

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.calvidex.cnframework.HBApplication
import com.torbedor.bpmanager.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import app.bp.track.storage.ShareExportTask

/**
 * The heart-rate records, oldest first, kept in memory and written through to
 * HeartRateRecordDataBase. Listeners hear of every change.
 */
object HeartRateRecordHelper {
    enum class ChangeType { INSERT, DELETE, IMPORT }

    private val dao get() = HeartRateRecordDataBase.getInstance().heartRateRecordDao()
    /**
     * Null until records is first read. changed always replaces it with a fresh full read and
     * never resets it to null.
     */
    private var cache: List<HeartRateRecord>? = null
    private val listeners = mutableListOf<HeartRateRecordListener>()
    private val mainHandler = Handler(Looper.getMainLooper())

    val records: List<HeartRateRecord>
        get() = cache ?: dao.all.also { cache = it }

    fun isEmpty(): Boolean = records.isEmpty()

    /**
     * Internal so that cloud restore can force a reread after the database file is replaced.
     * Listeners are called over a copy, so one may remove itself inside onRecordsChanged.
     */
    internal fun changed(type: ChangeType) {
        cache = dao.all
        listeners.toList().forEach { it.onRecordsChanged(type) }
    }

    fun insert(record: HeartRateRecord) {
        // The DAO's Long row id is stored back as Int, so the same object can later be deleted by
        // id.
        record.id = dao.insert(record).toInt()
        changed(ChangeType.INSERT)
    }

    fun deleteRecord(record: HeartRateRecord) {
        dao.delete(record)
        changed(ChangeType.DELETE)
    }

    fun addListener(listener: HeartRateRecordListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: HeartRateRecordListener) {
        listeners.remove(listener)
    }

    private fun csvFormat() = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())

    /** Writes the records to a CSV file (date, time, pulse, HRV) in files/export. */
    fun exportFile(list: List<HeartRateRecord> = records): File {
        val context = HBApplication.context
        val dir = File(context.filesDir, "export").apply { mkdirs() }
        val file = File(dir, context.getString(R.string.hr_export_file_name) + ".csv")
        val format = csvFormat()
        file.bufferedWriter().use { writer ->
            writer.write("\uFEFF" + context.getString(R.string.hr_export_header))
            list.forEach {
                // The date pattern has exactly one space, so the split yields the date part and
                // the time part, written as columns one and two.
                val dateTime = format.format(it.time).split(" ")
                writer.write("\n${dateTime[0]},${dateTime[1]},${it.pulse},${it.hrv}")
            }
        }
        return file
    }

    /** Offers the exported file to other apps. */
    fun export(context: Context, file: File) = ShareExportTask(context, file).run()

    fun exportRecords(context: Context, list: List<HeartRateRecord>) = export(context, exportFile(list))

    /**
     * Reads a file in the export format on a worker thread and stores each readable line; lines that
     * do not parse (the header) are skipped. The callback runs on the main thread.
     */
    fun importHRData(uri: Uri, callback: (Boolean) -> Unit) {
        Thread {
            val result = try {
                val format = csvFormat()
                val imported = HBApplication.context.contentResolver.openInputStream(uri)!!.bufferedReader().useLines { lines ->
                    lines.mapNotNull { line ->
                        val c = line.removePrefix("\uFEFF").split(",")
                        // Each line is parsed inside runCatching, so a header, a short line or a
                        // bad number drops only that line. Parsed records carry id 0, so importing
                        // one file twice stores its rows twice.
                        runCatching { HeartRateRecord(c[2].toInt(), c[3].toInt(), format.parse(c[0] + " " + c[1])!!.time) }.getOrNull()
                    }.toList()
                }
                imported.forEach { dao.insert(it) }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            // The reread and listeners run on the main thread, and only after the whole import
            // succeeded.
            mainHandler.post {
                if (result) changed(ChangeType.IMPORT)
                callback(result)
            }
        }.start()
    }
}
