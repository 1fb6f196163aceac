package cores;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.SurfaceView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Base view of the game: a SurfaceView that the game thread draws on, with the images taken from
 * the app's assets.
 */
public class CoreGameView extends SurfaceView {

	public CoreGameView(Context context) {
		super(context);
	}

	/**
	 * Decodes the image at this path in the assets, such as "imgs/ball.png".
	 */
	public Bitmap getBitmap(String path) {
		try (InputStream in = getContext().getAssets().open(path)) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			throw new IllegalStateException("No image " + path, e);
		}
	}
}
