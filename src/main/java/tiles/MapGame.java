/*
 * Loads a level description from a JSON file and paints its background. load reads the whole file
 * into one string, takes the background color from "color", then walks the "sprites" array after
 * clearing the scene's sprite list. draw fills the canvas with that color, which stays 0
 * (transparent) until a load succeeds.
 */
package tiles;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import ixtebex.game.raft_wars.GameView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sprites.Sprite;

public class MapGame {
	private GameView gv;
	private Paint paint = new Paint();
	private int backgroundColor;
	public MapGame(GameView gv) {
		paint.setColor(Color.RED);
		paint.setStyle(Paint.Style.STROKE);
		this.gv = gv;
	}
	public void load(String mapfile) {
		try {
			BufferedReader br = new BufferedReader(new FileReader(
					new File(mapfile)));
			String line, content = "";

			while ((line = br.readLine()) != null) {
				// Line breaks are dropped; JSON treats them only as whitespace between tokens.
				content += line;
			}
			br.close();
			JSONObject jsoRoot = new JSONObject(content);
			// Expects a string such as "#558C86"; parseColor throws IllegalArgumentException for
			// unknown formats, and that exception leaves load.
			backgroundColor = Color.parseColor(jsoRoot.getString("color"));
			JSONArray jsarr = (JSONArray) jsoRoot.get("sprites");
			
			// Cleared only after the file, the color and the array have been read, so a missing or
			// malformed file leaves the current sprites in place.
			gv.scence.sprites.clear();
			
			for (int i = 0; i < jsarr.length(); i++) {
				Sprite spr = null;
				Object obj = jsarr.get(i);
				// Entries that are not objects are skipped.
				if (obj instanceof JSONObject) {
					JSONObject jso = (JSONObject) obj;
					// Narrowed to a byte to match the byte type constants declared in Sprite.
					byte type = (byte) jso.getInt("type");
					switch (type) {
					default:
						break;
					}
					if (spr != null)
						gv.scence.sprites.add(spr);
				}
			}
		} catch (FileNotFoundException ex) {
			// Failures are only logged, and the previous background color is kept.
			ex.printStackTrace();
		} catch (IOException ex) {
			// ошибка при вводе/выводе
			ex.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public void draw(Canvas c) {
		c.drawColor(backgroundColor);
	}
}
