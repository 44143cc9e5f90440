/*
 * Shows every record from RecordHelper.records in reverse order and refills the list whenever a
 * registered RecordChangeListener fires. The listener is added in onCreate and removed in
 * onDestroy, so RecordHelper stops holding this activity once it is destroyed. The close button
 * just finishes the screen.
 */
package com.torbedor.bpmanager.main.track.allrecord

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.bp.track.storage.RecordChangeListener
import app.bp.track.storage.RecordHelper
import app.dialog.util.BaseActivity
import app.track.ui.BpRecordAdapter

import com.torbedor.bpmanager.R

/**
 * Every record, newest first; a tap on a row edits it. The list follows changes made meanwhile.
 */
class AllRecordActivity : BaseActivity() {
    /**
     * Created lazily, so it is built when onCreate first uses it, after the activity exists.
     */
    private val adapter by lazy { BpRecordAdapter(this, true, false) }
    /**
     * Kept in a field so the very same instance can be removed in onDestroy. Each call replaces
     * the whole list with a reversed copy of the records.
     */
    private val recordListener = RecordChangeListener { adapter.setRecords(RecordHelper.records.reversed()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_record)
        findViewById<View>(R.id.allRecordCloseButton).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.allRecordRecyclerView).adapter = adapter
        // The first fill happens before the listener is added, so the list is shown even if no
        // change ever fires.
        adapter.setRecords(RecordHelper.records.reversed())
        RecordHelper.listeners.add(recordListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the listener here stops RecordHelper from calling into a destroyed activity and
        // from keeping it in memory.
        RecordHelper.listeners.remove(recordListener)
    }
}
