/*
 * Fullscreen activity that hosts the game. onCreate calls requestWindowFeature before
 * setContentView, as Android requires, and routes the volume keys to the music stream. It then
 * installs a new GameView as the content and sets up interstitial ads from a string resource. The
 * interstitial is shown again on each resume and on destroy.
 */
package ixtebex.game.raft_wars;

import android.media.AudioManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import cores.CoreGameActivity;

public class GameActivity extends CoreGameActivity {

	private GameView gv;

    @Override protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
        		WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setContentView(gv = new GameView(this));
		
		String admobFull = getResources().getString(R.string.admob_id_interstitial);
		InterstitialAds(admobFull);
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	displayInterstitial();
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	displayInterstitial();
    }

	

}
