package sounds;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import utilities.Util;

/**
 * The game's sound effects, each loaded once from the assets and played by its key.
 */
public class SoundGame {
	private static SoundPool pool;
	private static final Map<String, Integer> sounds = new HashMap<>();

	/**
	 * Loads the sound at assetPath, such as "sounds/win.mp3", under key.
	 */
	public static void INIT(Context context, String key, String assetPath) {
		if (pool == null)
			pool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
		try (AssetFileDescriptor afd = context.getAssets().openFd(assetPath)) {
			sounds.put(key, pool.load(afd, 1));
		} catch (IOException e) {
			Util.log("No sound", assetPath, e);
		}
	}

	/**
	 * Plays the sound registered under key; an unknown key plays nothing.
	 */
	public static void PLAY(String key) {
		Integer soundId = sounds.get(key);
		if (soundId != null)
			pool.play(soundId, 1, 1, 0, 0, 1);
	}
}
