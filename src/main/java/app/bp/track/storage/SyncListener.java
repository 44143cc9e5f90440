/*
 * Callbacks for backup and restore: fractional progress, then success or failure.
 */
package app.bp.track.storage;

public interface SyncListener {

    public void onProgress(float progress);

    public void onSuccess();

    public void onFailure();
}
