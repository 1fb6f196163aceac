package cores;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Base activity of the game. It keeps one interstitial ad that is shown between games.
 */
public class CoreGameActivity extends Activity {

	private InterstitialAd interstitial;

	/**
	 * Asks the ad service for an interstitial with this ad unit id.
	 */
	public void InterstitialAds(String adUnitId) {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(adUnitId);
		interstitial.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Shows the interstitial when one is loaded, then asks for the next. GameView calls this from
	 * its game thread, so the ad is shown on the UI thread.
	 */
	public void displayInterstitial() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (interstitial.isLoaded()) {
					interstitial.show();
					interstitial.loadAd(new AdRequest.Builder().build());
				}
			}
		});
	}
}
