/*
 * Shows an interstitial once loading finishes, taking the ad cached in
 * InterstitialManager.loadedAds under cacheKey. If no ad is available, it reports onShowFailed to
 * the callback, which may be null.
 */
package app.ads;

import android.app.Activity;

public final class InterstitialShowTask extends InterstitialManager.InterstitialLoadListener {
  public final String cacheKey;

  public final InterstitialManager.InterstitialShowListener callback;

  public final Activity activity;

  public InterstitialShowTask(String cacheKey, InterstitialManager.InterstitialShowListener callback,
      Activity activity) {
    this.cacheKey = cacheKey;
    this.callback = callback;
    this.activity = activity;
  }

  @Override
  public void onLoaded() {
    if (InterstitialManager.loadedAds.containsKey(this.cacheKey)) {
      // Removing the entry keeps the same holder from being shown twice; after show it moves to
      // activeAds.
      InterstitialManager.InterstitialAdHolder holder = InterstitialManager.loadedAds.remove(this.cacheKey);
      InterstitialManager.instance.attachShowListener(holder, this.callback);
      holder.show(this.activity);
      InterstitialManager.activeAds.add(holder);
    } else if (this.callback != null) {
      this.callback.onShowFailed();
    }
  }

  @Override
  public void onLoadFailed() {
    // remove returns null when nothing is cached under the key, hence the null checks before
    // destroy.
    InterstitialManager.InterstitialAdHolder holder = InterstitialManager.loadedAds.remove(this.cacheKey);
    if (holder != null && holder.fullAd != null) {
      holder.fullAd.destroy();
    }
    if (this.callback != null) {
      this.callback.onShowFailed();
    }
  }
}
