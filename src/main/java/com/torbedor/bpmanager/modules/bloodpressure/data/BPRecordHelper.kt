/*
 * Adapts RecordHelper for this package: records are converted to BPRecord on every read, writes
 * are handed to RecordHelper, and its change callbacks are relayed to the listeners registered
 * here.
 */
package com.torbedor.bpmanager.modules.bloodpressure.data

import android.content.Context
import android.net.Uri
import app.bp.track.storage.CsvExportTask
import app.bp.track.storage.CsvImportTask
import app.bp.track.storage.DeleteRecordTask
import app.bp.track.storage.RecordChangeListener
import app.bp.track.storage.RecordHelper
import app.bp.track.storage.UpdateBpRecordTask

/**
 * The later version's view of the records the main version stores (RecordHelper, bp_record in
 * "BPRecord.db"): writes go through RecordHelper's worker thread, and listeners are told on the main
 * thread once RecordHelper has reloaded. The main version's sample rows, shown while nothing is
 * stored, are not records here.
 */
object BPRecordHelper {

    enum class ChangeType { INIT, INSERT, UPDATE, DELETE }

    private val listeners = mutableListOf<BPRecordChangeListener>()

    /**
     * Registration with RecordHelper happens once, when the object is first touched; changes
     * before that reach no listener here.
     */
    init {
        RecordHelper.listeners.add(RecordChangeListener { changeType ->
            val type = ChangeType.valueOf(changeType.name)
            // A copy is walked so a listener may remove itself while being told.
            listeners.toList().forEach { it.onRecordChanged(type) }
        })
    }

    /** Oldest first. */
    val records: List<BPRecord>
        get() = if (RecordHelper.useSampleData) emptyList() else RecordHelper.records.map { BPRecord.fromStored(it) }

    /**
     * Goes through records, so each call converts the whole list.
     */
    fun isEmpty(): Boolean = records.isEmpty()

    /** The guide to the first reading shows while no reading is stored. */
    fun shouldShowGuide(): Boolean = isEmpty()

    fun addListener(listener: BPRecordChangeListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: BPRecordChangeListener) {
        listeners.remove(listener)
    }

    fun insert(record: BPRecord) {
        // Insert goes through addRecord, while update and delete post tasks to the worker handler
        // directly.
        RecordHelper.INSTANCE.addRecord(record.toStored())
    }

    fun update(record: BPRecord) {
        RecordHelper.workerHandler.post(UpdateBpRecordTask(record.toStored()))
    }

    /** Stores a new record (id 0) or the changes to a stored one. */
    fun save(record: BPRecord) = if (record.id == 0) insert(record) else update(record)

    /** Deletes the stored reading taken at this time. */
    fun delete(time: Long) {
        if (RecordHelper.useSampleData) return
        // Only the first stored reading with exactly this time is deleted; no match does nothing.
        RecordHelper.records.firstOrNull { it.time == time }?.let {
            RecordHelper.workerHandler.post(DeleteRecordTask(it))
        }
    }

    /** Writes these records to a CSV file and offers it for sharing, as the main version's export does. */
    fun exportRecords(context: Context, records: List<BPRecord>) {
        // The stored rows are built before posting, so later edits to the BPRecord objects do not
        // reach the task.
        RecordHelper.workerHandler.post(CsvExportTask(context, records.map { it.toStored() }))
    }

    /** Reads readings from a CSV file (the export's columns) into the records; tells the callback on the main thread. */
    fun importBPData(uri: Uri, callback: (Boolean) -> Unit) {
        RecordHelper.workerHandler.post(CsvImportTask(uri, callback))
    }
}
