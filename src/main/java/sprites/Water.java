/*
 * Animates and draws a water surface as a filled wavy shape. Ten points spaced 100 units apart
 * start at y=400. Each update moves each point randomly within 386 to 394, then rebuilds the path
 * and closes it down to y=640. A water sound also plays at random intervals.
 */
package sprites;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import ixtebex.game.raft_wars.GameView;

import java.util.Random;

import sounds.SoundGame;

public class Water extends Sprite{
	private PointF[] points = new PointF[10];
	/**
	 * Drift direction for each point, +1 or -1; update flips it when a point leaves the band
	 * around 390.
	 */
	private int[] velocitiesY = new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
	private Path path = new Path();
	private Paint paint = new Paint(), whitePaint;
	private Random random;
	private int sndTime;
	/**
	 * Создаёт саму воду на основе полученного GameView <b>gv</b>
	 */
	public Water(GameView gv) {
		super(gv);
		paint.setColor(0xFF558C86);
		paint.setStrokeWidth(2);
		whitePaint = new Paint();
		whitePaint.setColor(Color.WHITE);
		random = new Random();
		x=0;
		y=390;
		w = gv.getWidth()/GameView.RATE;
		
		int width = 100;
		for (int i = 0; i < points.length; i++)
			points[i] = new PointF(i*width, 400);
			
		PointF p = points[0];
		path.moveTo(p.x, p.y);
		for (int i = 1; i < points.length; i++) {
			p = points[i];
			path.lineTo(p.x, p.y);
		}
	}
	@Override
	public void draw(Canvas c) {
		c.drawPath(path, paint);
	}
	@Override
	public void update() {
		for (int i = 0; i < points.length; i++) {
			PointF point = points[i];
			point.y+=velocitiesY[i] * random.nextFloat();
			// Keeps points within 390±4: for example, y=394.5 gives 4.5>4, so the point is set to
			// 394 and starts moving up.
			if (point.y-390>4) {
				point.y=394;
				velocitiesY[i] = -1;
			} else 
			if (point.y-390<-4) {
				point.y=386;
				velocitiesY[i] = 1;
			}
		}
		path.reset();
		PointF p = points[0];
		path.moveTo(p.x, p.y);

		for (int i = 0; i < points.length-1; i++) {
			p = points[i];
			PointF p2 = points[i+1];
			// The control point is the segment's own start point, so each segment runs as a
			// straight line to the next point.
			path.quadTo(p.x, p.y, p2.x, p2.y);
		}
		// Closes the outline downward through x=1000 and x=0 at y=640, so the fill covers the area
		// below the surface.
		path.lineTo(1000, 640);
		path.lineTo(0, 640);
		
		// Counts down in update calls; after the sound plays, the next one waits 400 to 1199
		// updates.
		if (sndTime<=0) {
			SoundGame.PLAY("water");
			sndTime = 400+random.nextInt(800);
		} else
		{
			sndTime--;
		}
	}
	private void paintWave(Canvas canvas, PointF[] points) {
		Path path = new Path();
		PointF last;
		int n = points.length;
		if (n > 1) {
			for (int i = n - 2; i < n; i++) {
				if (i >= 0) {
					PointF point = points[i];
					if (i == 0) {
						last = points[i + 1];
						point.x = (last.x - point.x) / 3;
						point.y = (last.y - point.y) / 3;
					} else if (i == n - 1) {
						last = points[i - 1];
						point.x = (point.x - last.x) / 3;
						point.y = (point.y - last.y) / 3;
					} else {
						PointF next = points[i + 1];
						last = points[i - 1];
						point.x = (next.x - last.x) / 3;
						point.y = (next.y - last.y) / 3;
					}
				}
			}
		}
		boolean first = true;
		
		for (int i = 0; i < n; i++) {
			PointF point = points[i];
			if (first) {
				first = false;
				path.moveTo(point.x, point.y);
			} else {
				last = points[i - 1];
				path.cubicTo(last.x + last.x, last.y + last.y, point.x - point.x,
						point.y - point.y, point.x, point.y);
			}
		}
		canvas.drawPath(path, paint);
	}
}
