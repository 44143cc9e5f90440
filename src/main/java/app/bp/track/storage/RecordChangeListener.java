/*
 * Callback that RecordListUpdater invokes on the main thread after each reload.
 */
package app.bp.track.storage;

public interface RecordChangeListener {
    void onRecordsChanged(RecordHelper.ChangeType changeType);
}
