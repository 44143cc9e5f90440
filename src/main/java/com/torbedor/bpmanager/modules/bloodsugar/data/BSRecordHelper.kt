/*
 * The single place the app goes through to read and change blood-sugar records. Every write goes
 * to the DAO, and then changed reloads the whole table into the cache and tells each listener what
 * kind of change happened. Reads use the cache, which getRecords fills on first use. The dashboard
 * filter and period in BloodSugarState shape the stats and the last record. CSV export and import
 * use the same column order (date, time, value, status, tags, note), so an exported file can be
 * read back in.
 */
package com.torbedor.bpmanager.modules.bloodsugar.data

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.calvidex.cnframework.HBApplication
import com.torbedor.bpmanager.R
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import app.bp.track.storage.ShareExportTask

/**
 * The blood-sugar records, oldest first, kept in memory and written through to BSRecordDataBase.
 * Listeners hear of every change.
 */
object BSRecordHelper {
    enum class ChangeType { INSERT, UPDATE, DELETE, IMPORT }

    /**
     * Looked up on each use, so after BSRecordDataBase.release the next call reaches the reopened
     * database.
     */
    private val dao get() = BSRecordDataBase.getInstance().bsRecordDao()
    /**
     * Null until the first read; changed replaces it with a fresh copy of the table.
     */
    private var records: MutableList<BSRecord>? = null
    private val listeners = mutableListOf<BloodSugarRecordListener>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Oldest first, because getAll orders by time.
     */
    fun getRecords(): List<BSRecord> = records ?: dao.all.toMutableList().also { records = it }

    internal fun changed(type: ChangeType) {
        records = dao.all.toMutableList()
        // Iterates over a copy, so a listener may add or remove listeners while it is being
        // notified.
        listeners.toList().forEach { it.onRecordChanged(type) }
    }

    fun insert(record: BSRecord) {
        // Room returns a long rowid. It is narrowed to Int and written back so that the record can
        // later be updated or deleted.
        record.id = dao.insert(record).toInt()
        changed(ChangeType.INSERT)
    }

    fun update(record: BSRecord) {
        dao.update(record)
        changed(ChangeType.UPDATE)
    }

    fun delete(record: BSRecord) {
        dao.delete(record)
        changed(ChangeType.DELETE)
    }

    /** Inserts a new record, updates a stored one. */
    fun save(record: BSRecord) = if (record.id == 0) insert(record) else update(record)

    fun addListener(listener: BloodSugarRecordListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: BloodSugarRecordListener) {
        listeners.remove(listener)
    }

    /** The records of the dashboard's meal status (all for level 0) within its averaged period. */
    private fun filtered(): List<BSRecord> {
        val level = BloodSugarState.alertLevel()
        val start = BloodSugarState.periodStart()
        return getRecords().filter { (level == 0 || it.status == level) && it.time >= start }
    }

    /** Maximum, average and minimum value (mmol/L) of the filtered records; zeros when there are none. */
    fun getStats(): Triple<Float, Float, Float> {
        // The values stay in mmol/L; converting them for display is up to the caller.
        val values = filtered().map { it.value }
        if (values.isEmpty()) return Triple(0f, 0f, 0f)
        // For example, 5.0, 6.0 and 7.6 give a maximum of 7.6, an average of 6.2 and a minimum of
        // 5.0.
        return Triple(values.max(), values.average().toFloat(), values.min())
    }

    /** The latest record of the dashboard's meal status, or an empty one (value 0, now). */
    fun getLastRecord(): BSRecord {
        val level = BloodSugarState.alertLevel()
        // Records run oldest first, so lastOrNull finds the newest match. With no match, the
        // returned record has value 0, which valueText shows as "--". Its status is 1 when the
        // filter is all, and its id of 0 marks it as not stored.
        return getRecords().lastOrNull { level == 0 || it.status == level }
            ?: BSRecord(0f, if (level == 0) 1 else level, System.currentTimeMillis(), "", "")
    }

    private fun csvFormat() = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())

    /** Writes the records to a CSV file (date, time, mmol/L, status, note tags, note) in files/export. */
    fun exportFile(list: List<BSRecord> = getRecords()): File {
        val context = HBApplication.context
        // mkdirs creates the folder on the first export and does nothing when it already exists.
        val dir = File(context.filesDir, "export").apply { mkdirs() }
        val file = File(dir, context.getString(R.string.bs_export_file_name) + ".csv")
        val format = csvFormat()
        file.bufferedWriter().use { writer ->
            writer.write("\uFEFF" + context.getString(R.string.bs_export_header))
            list.forEach {
                // The pattern contains one space, so the split yields exactly two parts: the date
                // and the HH:mm time.
                val dateTime = format.format(it.time).split(" ")
                // Commas in the free note become full-width commas and line breaks become spaces,
                // so each record stays on one line. The tags are written as stored.
                writer.write("\n${dateTime[0]},${dateTime[1]},${it.value},${it.status},${it.notes},${it.note.replace(',', '，').replace(Regex("\r\n|\r|\n"), " ")}")
            }
        }
        return file
    }

    /** Offers the exported file to other apps. */
    fun export(context: Context, file: File) = ShareExportTask(context, file).run()

    /**
     * Reads a file in the export format on a worker thread and stores each readable line; lines that
     * do not parse (the header) are skipped. The callback runs on the main thread.
     */
    fun importBSData(uri: Uri, callback: (Boolean) -> Unit) {
        Thread {
            val result = try {
                val format = csvFormat()
                // A null stream, like any other exception, ends the import with false.
                val imported = HBApplication.context.contentResolver.openInputStream(uri)!!.bufferedReader().useLines { lines ->
                    lines.mapNotNull { line ->
                        val c = line.removePrefix("\uFEFF").split(",")
                        // A line yields null and is dropped when it has fewer than four fields,
                        // when its third field is not a number or its fourth not an integer, or
                        // when its first two fields are not a date in the export pattern.
                        runCatching {
                            BSRecord(c[2].toFloat(), c[3].toInt(), format.parse(c[0] + " " + c[1])!!.time,
                                c.getOrElse(4) { "" }, c.getOrElse(5) { "" })
                        }.getOrNull()
                    }.toList()
                }
                // Each record is inserted separately with id 0, so every line becomes a new row
                // even if the same reading is already stored.
                imported.forEach { dao.insert(it) }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            // The cache reload, the listeners and the event run on the main thread only on
            // success; the callback gets the result either way.
            mainHandler.post {
                if (result) {
                    changed(ChangeType.IMPORT)
                    EventBus.getDefault().post(BloodSugarDataChangedEvent())
                }
                callback(result)
            }
        }.start()
    }
}
