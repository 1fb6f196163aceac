/*
 * Application object that holds the saved progress counters and registers the game's sound effects
 * by name at start-up. load must run before save, because load is what obtains the
 * SharedPreferences store. It reads each counter with 0 as the default, and save writes the same
 * five keys back synchronously with commit. GameView calls load once when it is built.
 */
package ixtebex.game.raft_wars;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import sounds.SoundGame;

public class GameApp extends Application{
	
	private SharedPreferences prefs= null;
	public int unlock_level;
	public int level;
	public int score;
	public int bombNum;
	public int rocketNum;
	
	
	@Override
	public void onCreate() {
		super.onCreate();
		SoundGame.INIT(this, "crash", "sounds/crash.mp3");
		SoundGame.INIT(this, "water_fall", "sounds/water_fall_hard.mp3");
		SoundGame.INIT(this, "shoot", "sounds/shoot_hard.mp3");
		SoundGame.INIT(this, "bullet_reload", "sounds/bullet_reload.mp3");
		SoundGame.INIT(this, "water", "sounds/water.mp3");
		SoundGame.INIT(this, "win", "sounds/win.mp3");
	}

	public void save(){
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("unlock_level", unlock_level);
		editor.putInt("level", level);
		editor.putInt("score", score);
		editor.putInt("bombNum", bombNum);
		editor.putInt("rocketNum", rocketNum);
		editor.commit();
	}
	public void load(){
		prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
		unlock_level = prefs.getInt("unlock_level", 0);
		level        = prefs.getInt("level", 0);
		score        = prefs.getInt("score", 0);
		bombNum      = prefs.getInt("bombNum", 0);
		rocketNum    = prefs.getInt("rocketNum", 0);
		
	}
}
