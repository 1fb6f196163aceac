/*
 * Main game surface: it owns the physics world, the loaded scene, the water, the weapon buttons
 * and the overlay screens, and runs two nested state machines. The field status chooses the screen
 * (0 playing, -1 lost, 1 won, SHOP, 100 top screen), while the static STATUS chooses the turn
 * phase during play. GameThread calls update and then doDraw each frame. Touches arrive through
 * onTouchEvent, and play, win, lose, shop and showTopScreen switch screens.
 */
package ixtebex.game.raft_wars;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import buttons.BallButtonGame;
import buttons.BombButtonGame;
import buttons.ButtonGame;
import buttons.RocketButtonGame;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;

import cores.CoreGameView;

import sysara.BulletPlayer;
import sysara.Enemy;
import sysara.Scence;

import java.util.ArrayList;
import java.util.List;

import screens.LoseScreen;
import screens.ShopScreen;
import screens.TopScreen;
import screens.WinScreen;

import sounds.SoundGame;

import spritebox2ds.WorldManager;

import sprites.Water;

import utilities.Util;

public class GameView extends CoreGameView implements SurfaceHolder.Callback{

	/* game status*/
	public static final byte PLAYER = 0; // ready shooting zone
	public static final byte ENEMY = 1;
	public static final byte PLAYER_SHOOTING = 2;
	public static final byte ENEMY_SHOOTING = 3;
	public static final byte ENEMY_BACK = 4;
	public static final byte PLAYER_BACK = 5;
	/**
	 * PREVIEW and SHOP share the value 10 without clashing, because PREVIEW is only compared with
	 * STATUS and SHOP only with status.
	 */
	public static final byte PREVIEW = 10;
	public static final byte SHOP = 10;
	
	/* status*/
	public static byte STATUS = PLAYER;
	
	private float xcamera;
	public static int Orien;
	public static Context CTX ;
	public static int width, height;
	/**
	 * Scale from the 640 by 480 game area to screen pixels, set by setFullScreen; doDraw
	 * multiplies the canvas by it and touch code divides by it.
	 */
	public static float RATE= 1;
	
	
	public Scence scence;
	public Water water;
	/* current enemy*/
	public Enemy currentEnemy;
	
	/**
	 * surfaceCreated swaps in a fresh GameThread, because a Java thread can be started only once.
	 */
	private GameThread mThread = new GameThread(this);
    public byte status = PLAYER;
    public WorldManager worldMng;
    
    Paint strokePaint = new Paint();
    Paint paScore  = new Paint();
    
    public List<ButtonGame> buttons = new ArrayList<ButtonGame>();
    private ButtonGame btBall;
    private ButtonGame btBomb;
    private ButtonGame btRocket;
    /**
     * Highlight image drawn over the weapon button last pressed; onTouchEvent and play move it
     * onto that button's position.
     */
    private ButtonGame btSelected;

	public GameActivity ga;
	public GameApp app;

	public ShopScreen scrShop;
	public TopScreen topScreen;
	public WinScreen winScreen;
	public LoseScreen loseScreen;
	
    
    public GameView(GameActivity ga) {
		super(ga);
		
		this.ga = ga;
		
		setFullScreen();
		
		strokePaint.setStyle(Paint.Style.STROKE);
		this.setKeepScreenOn(true);
		CTX = getContext();
		
		width = ga.getWindowManager().getDefaultDisplay().getWidth();
		getHolder().addCallback(this);
		
		Orien = ga.getWindowManager().getDefaultDisplay().getOrientation();
		
		app = (GameApp) ga.getApplicationContext();
		// Progress is loaded before play runs below, because play picks the map from app.level.
		app.load();
		
		worldMng = new WorldManager(this);
		scence = new Scence(this);
		water = new Water(this);
		
		// The three buttons sit 65 game units apart at y 46, and the highlight starts on the ball
		// button.
		buttons.add(btBall  = new BallButtonGame(this,  "imgs/btball.png", 48,  46));
		buttons.add(btBomb  = new BombButtonGame(this,  "imgs/btbomb.png", 113, 46));
		buttons.add(btRocket= new RocketButtonGame(this,"imgs/btrocket.png", 178,46));
		this.btSelected = new ButtonGame(this, "imgs/selected.png", null, btBall.x, btBall.y);
		
		// play must follow the buttons being added, since it moves btSelected onto buttons.get(0).
		play();
		
		btBall.setOnClickListenner(new ButtonGame.OnClickListenner() {
			
			@Override
			public void onClick() {
				// The bullet types follow the button order: ball, bomb, rocket.
				scence.weapon.setBulletType(BulletPlayer.BALL);
			}
		});
		btBomb.setOnClickListenner(new ButtonGame.OnClickListenner() {
			
			@Override
			public void onClick() {
				scence.weapon.setBulletType(BulletPlayer.BOMB);
			}
		});
		btRocket.setOnClickListenner(new ButtonGame.OnClickListenner() {
			
			@Override
			public void onClick() {
				scence.weapon.setBulletType(BulletPlayer.ROCKET);
			}
		});
		
		
		scrShop = new ShopScreen(this);
		topScreen = new TopScreen(this);
		winScreen = new WinScreen(this);
		loseScreen = new LoseScreen(this);
    }
    
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    
    /**
     * RATE is the smaller of the width and height ratios, so the whole 640 by 480 area fits on
     * screen: a 1280 by 720 display gives 2.0 and 1.5, so RATE is 1.5.
     */
    private void setFullScreen(){
    	width  = ga.getWindowManager().getDefaultDisplay().getWidth();
    	height = ga.getWindowManager().getDefaultDisplay().getHeight();
    	
    	float ratew = width  / 640f;
    	float rateh = height / 480f;
    	
    	if(ratew >= rateh)
    		ratew = rateh;
    	
    	RATE=ratew;
    }
    
	private boolean playerAllStoped() {
		return scence.body.isStoped();
	}

	private boolean enemiesAllStoped() {
		
		for (int i = 0; i < scence.enes.size(); i++) {
			Enemy ene = scence.enes.get(i);
			if(!ene.isStoped())
				return false;
		}
		return true;
	}
	
	private boolean enemiesAllReseted() {
		
		for (int i = 0; i < scence.enes.size(); i++) {
			Enemy ene = scence.enes.get(i);
			if(!ene.isReseted())
				return false;
		}
		return true;
	}
	
	private boolean playerAllReseted() {
		return scence.body.isReseted();
	}



	/**
	 * Advances one frame for the current screen. During play it moves the phase from
	 * ENEMY_SHOOTING to PLAYER_BACK to PLAYER, from PLAYER_SHOOTING to ENEMY_BACK to ENEMY, and
	 * from PREVIEW to PLAYER. It never sets PLAYER_SHOOTING or ENEMY_SHOOTING and never leaves
	 * ENEMY.
	 */
	public void update(){
		switch (status) {
		case 0: // playing
			scence.update();
			switch (STATUS) {
			case ENEMY: {
				scence.weaponene.look();
				break;
			}
			case ENEMY_SHOOTING: {
				// The enemy's shot ends only once the player's body has come to rest and the enemy
				// bullet is destroyed.
				if(playerAllStoped() && scence.weaponene.bullet.isDestroyed){
					STATUS = PLAYER_BACK;	
				}
				break;
			}
			case PLAYER_SHOOTING: {
				if(enemiesAllStoped() && scence.weapon.bullet.isDestroyed){
					STATUS = ENEMY_BACK;	
				}
				break;
			}	
			case ENEMY_BACK: {
				// reset is called on every enemy each frame until all of them report isReseted,
				// and only then does the turn pass.
				for (int i = 0; i < scence.enes.size(); i++) {
					scence.enes.get(i).reset();
				}
				if(enemiesAllReseted()){
					// The first enemy not destroyed takes the next turn; if all are destroyed,
					// currentEnemy keeps its old value.
					for (int i = 0; i < scence.enes.size(); i++) {
						Enemy ene = scence.enes.get(i);
						if(!ene.isDestroyed){
							currentEnemy = ene;
							break;
						}
					}
					STATUS = ENEMY;
				}
				break;
			}			
			case PLAYER_BACK: {
				scence.body.reset();
				if(playerAllReseted()){
					scence.weapon.hide = false;
					scence.weapon.reset();
					STATUS = PLAYER;
					SoundGame.PLAY("bullet_reload");
				}
				break;
			}
			case PREVIEW: {
				// The camera pans 4 units per frame from the last enemy toward the player's body:
				// going from x 900 to x 260 takes 160 frames.
				xcamera -= 4;
				if(xcamera <= scence.body.x)
					STATUS = PLAYER;
				break;
			}
			case PLAYER: {
				break;
			}
			}
			water.update();
			break;
		case -1: // lost
			scence.update();
			water.update();
			loseScreen.update();
			break;
		case 1: // won
			scence.update();
			water.update();
			winScreen.update();
			break;
		case SHOP:
			scence.update();
			water.update();
			break;
		case 100: // top screen
			topScreen.update();
			break;
		}
	}
	public void doDraw(Canvas c){
		
		// Scaling by RATE first lets every draw below use game units. Each follow camera shifts
		// the scene by 230 minus xcamera, so the followed point lands at x 230, or at 320
		// (mid-screen) for the returning enemy. Water and buttons are drawn unshifted.
		c.scale(RATE, RATE);
		switch (status) {
		case 0: // playing
			switch (STATUS) {
			case PLAYER:
				scence.draw(c);
				break;
			case PLAYER_SHOOTING: {
				this.xcamera = scence.weapon.bullet.x;
				c.save();
					c.translate(-xcamera + 230, 0);
					scence.draw(c);
				c.restore();
				break;
			}
			case ENEMY_BACK: {
				this.xcamera = currentEnemy.x;
				c.save();
					c.translate(-xcamera + 320, 0);
					scence.draw(c);
				c.restore();
				break;
			}
			case PREVIEW: {
				c.save();
					c.translate(-xcamera + 230, 0);
					scence.draw(c);
				c.restore();
				break;
			}
			case PLAYER_BACK: {
				scence.draw(c);
				break;
			}
			case ENEMY: {
				this.xcamera = scence.weaponene.x;
				c.save();
					c.translate(-xcamera + 230, 0);
					scence.draw(c);
				c.restore();
				break;
			}
			case ENEMY_SHOOTING: {
				this.xcamera = scence.weaponene.bullet.x;
				c.save();
					c.translate(-xcamera + 230, 0);
					scence.draw(c);
					scence.weaponene.bullet.draw(c);
				c.restore();
				break;
			}		
			}
			water.draw(c);
			if(STATUS == PLAYER){
				for (int i = 0; i < buttons.size(); i++) {
					buttons.get(i).draw(c);
				}
				this.btSelected.draw(c);
			}
			break;
		case -1: { // lost: camera follows the first enemy
			float xcamera = scence.enes.get(0).x;
			c.save();
				c.translate(-xcamera + 230, 0);
				scence.draw(c);
			c.restore();
    		water.draw(c);
    		loseScreen.draw(c);
			break;
		}
		case 1: // won
			scence.draw(c);
			water.draw(c);
			winScreen.draw(c);
			break;
		case SHOP:
			scence.draw(c);
			water.draw(c);
			this.scrShop.draw(c);
			break;
		case 100: // top screen
			topScreen.draw(c);
			break;
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A thread is started only when none is alive, so a repeated callback does not start a
		// second loop.
		if(!mThread.isAlive()){
			mThread = new GameThread(this);
			mThread.setRunning(true);
			mThread.start();
		}
		
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The loop exits after its current frame; waiting for it lets surfaceCreated start a new one.
		if(mThread.isAlive()){
			mThread.setRunning(false);
			try {
				mThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		switch (status) {
		case 0: // playing
			// Buttons see the touch first; a hit moves the highlight there and consumes the event
			// before any aiming.
			for (int i = 0; i < buttons.size(); i++) {
				ButtonGame bt = this.buttons.get(i);
				if(bt.onClick(e)){
					btSelected.x = bt.x;
					btSelected.y = bt.y;
					return true;
				}
			}
			if(STATUS != PLAYER)
				return false;
			int count = e.getPointerCount();
			
			float xe = e.getX()/RATE;
			float ye = e.getY()/RATE;
			
			float x1=0,y1=0;
			if(count >1){
				x1=e.getX(1)/RATE;
				y1=e.getY(1)/RATE;
			}
			// Every touch event in the PLAYER phase re-aims the weapon and the head; lifting the
			// finger fires.
			scence.weapon.setTarget(xe, ye); 
			scence.body.head.setTarget(xe, ye); 
			
			switch (e.getAction()) {
				case MotionEvent.ACTION_DOWN: break;
				case MotionEvent.ACTION_MOVE: break;
				case MotionEvent.ACTION_UP:  {
					// shoot runs under the worldMng lock, so it cannot overlap GameThread's world
					// step.
					synchronized (worldMng) {
						scence.weapon.shoot();
					}
					break;				
				}
			}
			break;
		case -1: // lost
			loseScreen.onTouch(e);
			break;
		case 1: // won
			winScreen.onTouch(e);
			break;
		case SHOP:
			scrShop.onTouch(e);
			break;
		case 100: // top screen
			topScreen.onTouch(e);
			break;
		}
		return true;
	}
	
	/**
	 * The level is raised and saved, so the next play loads the following map: level 4 becomes 5,
	 * which play maps to map0.
	 */
	public void win(){
		Util.log("WIN");
		SoundGame.PLAY("win");
		status = 1;
		app.level++;
		//save unlock_level
		app.unlock_level = app.level; 
		app.save();
		scence.weapon.win();
	}

	public void lose(){
		status = -1;
		ga.displayInterstitial();
	}
	public void showLevelScreen(){
		status=99;
	}
	public void play(){
		// Bodies are collected into a separate Array first and then destroyed, so the new map
		// starts with an empty world.
		Array<Body> bodies = new Array<Body>();
		worldMng.world.getBodies(bodies);
		for (Body body : bodies) {
			worldMng.world.destroyBody(body);
		}
		// The map index cycles through map0 to map4 with the level reached. Level 4 loads maps/map4.txt.
		scence.load("maps/map"+app.level%5+".txt");
		status = 0;
		// The map must contain at least one enemy, since the preview camera starts at the last
		// one.
		xcamera = scence.enes.get(scence.enes.size()-1).x;
		STATUS = PREVIEW;
		scence.weapon.play();
		btSelected.x = buttons.get(0).x;
		btSelected.y = buttons.get(0).y;
	}
	public void shop(){
		// SHOP shows the shop screen. STATUS is reset so play resumes on the player's turn.
		status = SHOP;
		STATUS = PLAYER;
		scence.weapon.shop();
	}
	public void showTopScreen(){
		status= 100;
	}
	public int getStatus() {
		return status;
	}
}
