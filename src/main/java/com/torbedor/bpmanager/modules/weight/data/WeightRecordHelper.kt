/*
 * Keeps the weight records in a list loaded on first use and sends every write through the DAO.
 * After each write, changed reloads the whole list from the database and tells the listeners in
 * the order they were added. saveRecord picks insert or update by id, exportFile writes the
 * records as CSV, and importWRData reads that same layout back. The import parses and inserts on a
 * worker thread, then posts the reload and its callback to the main looper.
 */
package com.torbedor.bpmanager.modules.weight.data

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
 * The weight records, oldest first, kept in memory and written through to WeightRecordDataBase.
 * Listeners hear of every change.
 */
object WeightRecordHelper {
    enum class ChangeType { INSERT, UPDATE, DELETE, IMPORT }

    private val dao get() = WeightRecordDataBase.getInstance().getWeightRecordDao()
    /**
     * Null until the first getRecords; after that it is replaced whole by changed, never patched.
     */
    private var records: MutableList<WeightRecord>? = null
    private val listeners = mutableListOf<WeightRecordChangeListener>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The first call loads from the database; later calls return the cached list without a query.
     */
    fun getRecords(): List<WeightRecord> = records ?: dao.all.toMutableList().also { records = it }

    internal fun changed(type: ChangeType) {
        records = dao.all.toMutableList()
        // Iterates over a copy, so a listener may add or remove listeners while it is being told.
        listeners.toList().forEach { it.onRecordChanged(type) }
    }

    fun addWeightRecord(record: WeightRecord) {
        // Writes the generated id back, so a later saveRecord updates this record instead of
        // inserting it again.
        record.id = dao.insert(record).toInt()
        changed(ChangeType.INSERT)
    }

    fun updateWeightRecord(record: WeightRecord) {
        dao.update(record)
        changed(ChangeType.UPDATE)
    }

    fun deleteWeightRecord(record: WeightRecord) {
        dao.delete(record)
        changed(ChangeType.DELETE)
    }

    /** Inserts a new record, updates a stored one. */
    fun saveRecord(record: WeightRecord) = if (record.id == 0) addWeightRecord(record) else updateWeightRecord(record)

    fun addChangeListener(listener: WeightRecordChangeListener) {
        listeners.add(listener)
    }

    fun removeChangeListener(listener: WeightRecordChangeListener) {
        listeners.remove(listener)
    }

    /**
     * Builds a new format on each call, so the import thread never shares a SimpleDateFormat with
     * the main thread.
     */
    private fun csvFormat() = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())

    /** Writes the records to a CSV file (date, time, kg, cm, note tags, note) in files/export. */
    fun exportFile(list: List<WeightRecord> = getRecords()): File {
        val context = HBApplication.context
        val dir = File(context.filesDir, "export").apply { mkdirs() }
        val file = File(dir, context.getString(R.string.weight_export_file_name) + ".csv")
        val format = csvFormat()
        file.bufferedWriter().use { writer ->
            writer.write("\uFEFF" + context.getString(R.string.weight_export_header))
            list.forEach {
                // Splitting the formatted date at the space gives the date column and the time
                // column.
                val dateTime = format.format(it.time).split(" ")
                // Columns 0 to 5 are date, time, weight, height, tags and note, the same indices
                // importWRData reads back. Commas in the note become full-width commas and line
                // breaks become spaces, so each note stays one field on one line.
                writer.write("\n${dateTime[0]},${dateTime[1]},${it.weight},${it.height},${it.noteItems},${it.note.replace(',', '，').replace(Regex("\r\n|\r|\n"), " ")}")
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
    fun importWRData(uri: Uri, callback: (Boolean) -> Unit) {
        Thread {
            val result = try {
                val format = csvFormat()
                // A null stream throws on !! and ends the import as a failure.
                val imported = HBApplication.context.contentResolver.openInputStream(uri)!!.bufferedReader().useLines { lines ->
                    lines.mapNotNull { line ->
                        val c = line.removePrefix("\uFEFF").split(",")
                        // Any bad field turns this line into null. The header fails at
                        // c[2].toFloat() and is dropped. Missing tag or note columns become empty
                        // strings.
                        runCatching {
                            WeightRecord(c[2].toFloat(), c[3].toFloat(), format.parse(c[0] + " " + c[1])!!.time,
                                c.getOrElse(5) { "" }, c.getOrElse(4) { "" })
                        }.getOrNull()
                    }.toList()
                }
                // Each parsed line is inserted as a new row with id 0, so importing the same file
                // twice stores its lines twice.
                imported.forEach { dao.insert(it) }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            // The cache reload and the listeners run on the main thread, and only after success;
            // on failure only the callback runs, with false.
            mainHandler.post {
                if (result) changed(ChangeType.IMPORT)
                callback(result)
            }
        }.start()
    }
}
