/*
 * Runs a full-screen higher-or-lower card game in an Android activity, with a banner ad and an
 * interstitial ad when MyApp.proVersion is false. The activity puts a Panel surface view and the
 * banner in a RelativeLayout and passes resume, pause and destroy on to the panel. Panel runs a
 * game thread that, each tick, advances a timer and redraws everything into a fixed 800 by 480
 * bitmap, which is then scaled onto the screen. Touch events on the UI thread change gameState,
 * score, bet and the card fields that the next frame reads. gameState goes from 1 (betting) to 2
 * (guessing), then to 3 after a wrong guess, 4 after a full row of right guesses, 5 after cashing
 * in, or 6 when no chips are left; settings and the high score are read from shared preferences at
 * construction and written back on every pause.
 */
package com.pritera.higherOrLower;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

/**
 * Builds the view tree in onCreate and ties the Panel's game thread and sound pool to the activity
 * lifecycle; noNetwork is the fallback when the settings screen cannot be started.
 */
public class higherOrLower extends Activity
{
/**
 * The game surface; created in onCreate and used by every lifecycle callback below, so it has to
 * exist before onResume runs.
 */
private Panel _panel;
MyApp myapp;
/**
 * Created only when proVersion is false; showInterstitial checks the same flag before it touches
 * this field.
 */
private InterstitialAd interstitial;
RelativeLayout rl;
private AdView ad;

// On create method
@Override public void onCreate(Bundle savedInstanceState)
{
  // Call parent onCreate
  super.onCreate(savedInstanceState);
  
	// set window features
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    // Window flags are set before setContentView further down; requestWindowFeature in particular
    // has to be called before content is added.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // The hardware volume keys then adjust the music stream, which is the stream the Panel's
    // SoundPool plays on.
    this.setVolumeControlStream(AudioManager.STREAM_MUSIC);


  // Create new drawing Surface to draw on
  _panel = new Panel(this);

 
   // The panel is added first, so the banner added later is drawn over the game surface.
   rl = new RelativeLayout(this);       
   rl.addView(_panel);
  
   // Ads are requested only in the free build; in the pro build the layout holds only the panel.
   if (MyApp.proVersion == false) 
   {
	   
    ad = new AdView(this);
    // SMART_BANNER lets the ad library size the banner to the screen width.
    ad.setAdSize(AdSize.SMART_BANNER);
    ad.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
    ad.setAdListener(new AdListener() 
    {
       @Override
       public void onAdLoaded() 
       {
           ad.setVisibility(View.GONE);
           ad.setVisibility(View.VISIBLE);
       }
   });
    
   // The banner starts loading straight away and is attached to the layout whether or not a fill
   // comes back.
   AdRequest adRequest = new AdRequest.Builder().build(); 
   ad.loadAd(adRequest);
   rl.addView(ad);


   
       // The interstitial is loaded once here and reloaded whenever it is closed, so
       // showInterstitial usually finds an ad ready.
       interstitial = new InterstitialAd(this);
       interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
       AdRequest adRequest1 = new AdRequest.Builder().build();
       interstitial.setAdListener(new AdListener() 
       {
           @Override
           public void onAdClosed() 
           {  
               // An interstitial can be shown only once per load, so a new request is made as soon
               // as the current one is dismissed.
               AdRequest adRequest = new AdRequest.Builder().build();
               interstitial.loadAd(adRequest);
           }
       });
       interstitial.loadAd(adRequest1);
   }
 
  // Set our view
  setContentView(rl); 
  
}




/**
 * A new game thread is started each time the activity comes back to the foreground.
 */
@Override
protected void onResume()
{
  super.onResume();
  _panel.resume();
}
/**
 * Panel.pause saves preferences and then blocks until the game thread has ended.
 */
@Override
protected void onPause()
{
  super.onPause();
  _panel.pause();
}
@Override
protected void onDestroy()
{
  super.onDestroy();
  // Frees the sounds loaded in the Panel constructor; no sound may be played after this.
  _panel.soundPool.release();
}

/////////////////////////////////////////////////////////////////////////////////////////////////
//
// No Network alert dialog
//
/////////////////////////////////////////////////////////////////////////////////////////////////

 public void noNetwork()
	{
		// The dialog dismisses itself when its button is pressed, so the handler has nothing left
		// to do.
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which) 
            {
                // Ok button pressed, nothing to do
            }
        };
  	  
   	    final String title = "No Network";
	    final String message = "Sorry cannot compete action, no internet access at this time.";
	    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    // Called from the touch handler when starting the settings activity throws.
	    builder.setTitle(title).setMessage(message).setPositiveButton("Ok", listener).show();
	}

	

  //////////////////////////////////////
 //
// Panel - Main view class
//
//////////////////////////////////////

 class Panel extends SurfaceView implements Runnable, SurfaceHolder.Callback 
{

  // Variables and data structures
  private Thread _thread;
  /**
   * volatile so the game thread sees pause() clearing it; the run loop ends at its next check of
   * this flag.
   */
  volatile boolean running = false;
  private Paint paint;
  /**
   * The off-screen 800x480 frame; every coordinate used for drawing and hit testing in Panel is in
   * this space, not in screen pixels.
   */
  private Bitmap frame1;
  /**
   * Source and destination rectangles for the final stretch of frame1 onto the whole display in
   * myDraw.
   */
  private Rect fromrec = new Rect();
  private Rect torec = new Rect();
  /**
   * Canvas onto frame1; myDraw draws everything through it and never draws straight to the surface
   * except for the final blit.
   */
  private Canvas canvas1;

  // elapsed time variables
  private long startTime = 0;
  
  // preferences file name
  
  public static final String PREFS_NAME = "higherOrLower1";
  
  // game variables....
  private int hiScore = 1000;  // This will be overriden by a persisted highscore 
  
  // Touch variables
  private int action = 0;
  /**
   * Derived from the raw action in onTouchEvent: the masked action code and, for POINTER_DOWN, the
   * index of the finger that went down.
   */
  private int actionCode = 0;
  private int pointerIndex = 0;
  private int pointerId = 0;
  private int pointerCount = 0;
  private int tempX=0;
  private int tempY=0;
  /**
   * Screen-to-frame factors; multiplying a touch position by these maps it into the 800x480 frame.
   */
  float scaleX;
  float scaleY;

  // Variables
  private int millis_per_tick = 30;
  /**
   * Incremented once per tick by updatePhysics and reset to 0 by each guess; the tick, lose and
   * win animations in myDraw count against it.
   */
  private int gameTimer = 0;
  /**
   * 1 betting, 2 guessing, 3 lost round, 4 won round, 5 cashed in, 6 bankrupt; both touch handling
   * and drawing branch on it.
   */
  private int gameState = 1;
  /**
   * Chips; 500 at start and after a restart from state 5 or 6.
   */
  private int score = 500;
  private int jLoop = 0;
  private int tmp = 0, tmp1 = 0;
  private Rect tmpRect = new Rect();

  /**
   * Loaded here but not drawn in myDraw.
   */
  private Bitmap controls = BitmapFactory.decodeResource(getResources(), R.drawable.controls);

  // set color scheme
  private int colorScheme = 0;
  /**
   * Background fill for each frame; set by newColorScheme.
   */
  private int backCol = Color.BLACK;
  
  /**
   * Size of one card in cardsPic, which is split into 13 columns and 4 rows.
   */
  private int srcCardWidth;
  private int srcCardHeight;

  /**
   * Card sheet; newColorScheme may replace it with another sheet depending on the scheme.
   */
  private Bitmap cardsPic = BitmapFactory.decodeResource(getResources(), R.drawable.cards);
  /**
   * Screen slots for the numCards cards in a row; filled in by resize.
   */
  private Rect places[];
  /**
   * The 52-card deck; deal shuffles the contents of these objects in place, and a round uses
   * numCards consecutive entries starting at firstCard.
   */
  private cardObject cards[];
  /**
   * Cards per round; drives the slot layout in resize and the win check in the guess methods.
   */
  private int numCards = 5;
  private int cardGap = 10;
  private int cardHeight;
  /**
   * y coordinate of the menu buttons; touches below it count as menu presses in states 1, 5 and 6.
   */
  private int menuLine = 400;
  private int cardWidth;
  Random rand = new Random();
  private int r1;
  private int r2;
  /**
   * Number of cards in the row shown face up; deal sets it to 1, so the first card is always shown
   * and guesses start with slot 1.
   */
  private int nextCard=0;
  /**
   * Deck index of the first card in the row; picked by deal.
   */
  private int firstCard=0;
  private Bitmap backPic = BitmapFactory.decodeResource(getResources(), R.drawable.back0);
  private Bitmap hiPic = BitmapFactory.decodeResource(getResources(), R.drawable.hi0);
  private Bitmap loPic = BitmapFactory.decodeResource(getResources(), R.drawable.lo0);
  private Rect backPicRect = new Rect();
  /**
   * Shared loop counters; iTouch is reused by startRound as well as by the touch handler.
   */
  private int iLoop,iDraw,iTouch,jTouch;
  private Bitmap betPic = BitmapFactory.decodeResource(getResources(), R.drawable.bet);
  private Bitmap slidePic = BitmapFactory.decodeResource(getResources(), R.drawable.slider);
  
  
  private Bitmap playPic = BitmapFactory.decodeResource(getResources(), R.drawable.play5);
  private Bitmap cashinPic = BitmapFactory.decodeResource(getResources(), R.drawable.cashin5);
  private Bitmap setPic = BitmapFactory.decodeResource(getResources(), R.drawable.set5);
  private Bitmap themePic = BitmapFactory.decodeResource(getResources(), R.drawable.theme5);

  private Bitmap tickPic = BitmapFactory.decodeResource(getResources(), R.drawable.tick);
  private Bitmap crossPic = BitmapFactory.decodeResource(getResources(), R.drawable.cross);

  private Bitmap cashPic = BitmapFactory.decodeResource(getResources(), R.drawable.cash);
  private Bitmap poorPic = BitmapFactory.decodeResource(getResources(), R.drawable.poor);
  
  private Bitmap winPic = BitmapFactory.decodeResource(getResources(), R.drawable.win);
  private Bitmap losePic = BitmapFactory.decodeResource(getResources(), R.drawable.lose);
  
  private Bitmap nextPic = BitmapFactory.decodeResource(getResources(), R.drawable.next);
  private Bitmap crossoutPic = BitmapFactory.decodeResource(getResources(), R.drawable.crossout);
  
  /**
   * Slider bounds in frame pixels: the knob moves between x 150 and 630 at y 300, a 480-pixel
   * range that slideBet maps onto the chips.
   */
  private int slidX = 0;
  private int slideY = 300;
  private int minSlide = 150;
  private int maxSlide = 630;
  
  /**
   * Current stake; set only by slideBet and always kept within 1..score, or 0 when score is 0.
   */
  private int bet = 0;
  
  /**
   * One deck entry: its value, its suit and where its picture sits in cardsPic.
   */
  class cardObject
  {
	Rect srcRect = new Rect();
	/**
	 * Value used for the higher or lower comparison: 0..12 from initCards, and startRound moves 0
	 * to 13 when aces are high.
	 */
	private int cardNum=0;
	/**
	 * 1..4, from the deck index divided by 13.
	 */
	private int suit=0;
  }
  

  /**
   * Length in ticks of the chip count-down and count-up animations in states 3 and 4.
   */
  private int screenDelay=70;
  /**
   * Chip figure shown during the animations; wrongGuess and winRound set it to the pre-round
   * score, and myDraw moves it toward score each frame.
   */
  private int tmpScore=0;
  
  private int bonus = 0;
  private String bonusMsg="";
  /**
   * Amount won in the last round; winRound sets it and myDraw counts it down.
   */
  private int winnings = 0;
  private int tmpBet = 0;
  private int tmpWinnings = 0;
  
  /**
   * Baseline y for the header line of chips, bet and hi-score text.
   */
  private int textLevel=80;
  
  /**
   * Up to three sounds can play at once, all on the music stream.
   */
  SoundPool soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);

  // Sound ID's
  private int soundLose = 0;
  private int soundDeal = 0;
  private int soundCard = 0;
  private int soundBust = 0;
  /**
   * One win sound per correct guess; guesses use index nextCard-1, so indexes 0..3 cover four
   * correct guesses.
   */
  private int[] soundWin = new int[4]; 
  private int soundCashin;

// Panel class constructor
 public Panel(Context context)
 {
  // The pool and the bitmaps are field initialisers, so they are ready before any of the
  // constructor body runs.
  super(context);

  // open sounds file
  soundDeal = soundPool.load(context, R.raw.deal, 0);
  // load returns an ID that play() takes later; loading is asynchronous, so a sound may be silent
  // if played right after startup.
  soundBust = soundPool.load(context, R.raw.bust, 0);
  soundLose = soundPool.load(context, R.raw.lose, 0);
  soundCard = soundPool.load(context, R.raw.card, 0);
  soundWin[0] = soundPool.load(context, R.raw.got1, 0);
  soundWin[1] = soundPool.load(context, R.raw.got2, 0);
  soundWin[2] = soundPool.load(context, R.raw.got3, 0);
  soundWin[3] = soundPool.load(context, R.raw.got4, 0);
  soundCashin = soundPool.load(context, R.raw.cash, 0);

  
// create the bitmap frame1 with fixed width and height
    frame1 = Bitmap.createBitmap(800, 480 , Bitmap.Config.RGB_565);
    // Source rect covers the whole frame (origin at 1,1 as written).
    fromrec.left=1; fromrec.top=1;
    fromrec.right = frame1.getWidth();
    fromrec.bottom = frame1.getHeight();
    torec.left=1; torec.top=1;
    // Destination covers the whole display as reported by display metrics, so the frame is
    // stretched and the aspect ratio is not kept.
    torec.right = getContext().getResources().getDisplayMetrics().widthPixels;
    torec.bottom = getContext().getResources().getDisplayMetrics().heightPixels;
    // For example, on a 1600x960 display both factors are 0.5, so a touch at (800, 480) maps to
    // (400, 240) in the frame.
    scaleX = (float)frame1.getWidth() / getContext().getResources().getDisplayMetrics().widthPixels;
    scaleY = (float)frame1.getHeight() / getResources().getDisplayMetrics().heightPixels;
 // Assign panel variables
    canvas1 = new Canvas(frame1);
 
 
// Load variables from previous session - IF there are any of course. If not choose the defaults.
 SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
 // Defaults apply on first run: scheme 1, sound on, aces low, equal cards accepted, high score
 // 1000.
 colorScheme  = settings.getInt("color", 1);
 MyApp.soundOn  = settings.getBoolean("sound", true);
 MyApp.aceHigh  = settings.getBoolean("ace", false);
 MyApp.dupAllowed  = settings.getBoolean("dup", true);
 hiScore  = settings.getInt("high", 1000);
 
 
 // starting color scheme
   paint = new Paint();
   // paint has to exist before newColorScheme, which sets its colour.
   paint.setTextSize(25);
   paint.setColor(Color.RED);
   
// Color scheme if needed
   newColorScheme();
   
// Set card screen rect for each card on that screen
   srcCardWidth = cardsPic.getWidth()/13;
   // srcCardWidth and srcCardHeight must be set before initCards, which builds every card's source
   // rect from them.
   srcCardHeight = cardsPic.getHeight()/4;

   // Whole-image source rect for drawing the card back scaled into a slot.
   backPicRect.left=1;
   backPicRect.top=1;
   backPicRect.right = backPic.getWidth();
   backPicRect.bottom = backPic.getHeight();

    // initCards creates places before resize fills it in, and the deck before deal shuffles it;
    // this order is required.
    initCards();
  
	// Calculate card width & height and card positions
	resize(); 
 
///////////////////////////////////////////////
// Keep the screen awake
///////////////////////////////////////////////
    
	 higherOrLower.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	 
 // Deal first hand of cards off the deck
	deal();
	 
 // Init thread holder variable
 // This will be used to lock the canvas and update all the graphics if
 // we have time.
    holder = getHolder();

 // Create new thread
    _thread = new Thread(this);

 // Let this panel take focus
   setFocusable(true);
}

 /////////////////////////////////////////////
 //
 // Run - The main game loop.
 //
 ////////////////////////////////////////////
 SurfaceHolder holder;
 /**
  * Milliseconds spent on the current tick's update and draw.
  */
 private long timeTaken;
 /**
  * Game loop: while running, locks the surface canvas, advances the timer, draws the frame and
  * posts it, then pads the tick to at least millis_per_tick.
  */
 @Override public void run()
 {
  while(running)
  {

   // Until the surface exists there is nothing to draw on, so the loop spins back to the running
   // check.
   if (!holder.getSurface().isValid())
           continue;
   
   // Kept outside the try so the finally block can post whatever was locked.
   Canvas canvas = null;
   try
   {
    // lock canvas for drawing
    canvas = holder.lockCanvas(null);
   
   // Locking on the holder groups update and draw into one step per tick.
   synchronized (holder)
   {

    // Save current millis count
    startTime = System.currentTimeMillis();

    // Run game code ....
    updatePhysics();
    
    // Draw game to screen
    myDraw(canvas);

    // Check if we are running too fast by calculating how long it took
    // to run this tick then deduct this from pre-set millis per tick.
    // This should give a more even frame rate.
    timeTaken = System.currentTimeMillis() - startTime;
    // For example, a tick that takes 12 ms waits 18 ms more, giving about 33 ticks a second; a
    // tick over 30 ms does not wait.
    if (timeTaken < millis_per_tick) {
       // wait() has to hold the object's monitor, hence the synchronized block around it.
       synchronized (this) {
          wait(millis_per_tick - timeTaken);
       }
    }
    
   } 
    

   }
    catch(Exception e)
   {
    // Any exception in a tick is printed and the loop goes on with the next tick.
    e.printStackTrace();
   }
    finally
   {

    // In case of an exception the surface is not left in
    // an inconsistent state
    if (canvas != null)
    {
     // Posting in finally means a failed tick still releases the canvas lock, so the next
     // lockCanvas can succeed.
     holder.unlockCanvasAndPost(canvas);
     
    }
   }
  }
 }

 // Called by onResume
 public void resume()
 {
  // A Java Thread can be started only once, so each resume creates a new one.
  running = true;
  _thread = new Thread(this);
  _thread.start();
 } // end of resume()


// Called by OnPause
 public void pause()
 {

// Save persistant game variables

try
{  
 // Same file the constructor reads.
 SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
 // Same keys and types that the constructor reads back.
 SharedPreferences.Editor editor = settings.edit();

 editor.putInt("color", colorScheme);
 editor.putBoolean("sound", MyApp.soundOn);
 editor.putBoolean("ace", MyApp.aceHigh);
 editor.putBoolean("dup", MyApp.dupAllowed);
 editor.putInt("high", hiScore);
 
 // commit writes synchronously on the calling thread; any failure is swallowed by the empty catch.
 editor.commit();
}

catch(Exception e1) {}

 // Stops the loop; the join below then waits for the current tick to finish.
 running = false;
 while (true) {
     try {
         // Retries the join after an interrupt, so pause only returns once the game thread has
         // stopped.
         _thread.join();
         break; // the game thread has finished
     } catch (InterruptedException e) {}    
 	}
  
}

 
/////////////////////////////////////////
//
// onTouchEvent !!!!
//
/////////////////////////////////////////

 @Override
 public boolean onTouchEvent(MotionEvent event)
 {
  // Every touch event holds the UI thread for 16 ms before it is handled.
  try
  {Thread.sleep(16);}
  catch(InterruptedException e) {} 
   
   // For POINTER_DOWN the index of the new finger is in the high bits of the action, so the shift
   // gives that finger's position; for a plain DOWN it is 0.
   action = event.getAction(); 
   actionCode = action & MotionEvent.ACTION_MASK;
   pointerIndex = action >> MotionEvent.ACTION_POINTER_ID_SHIFT;
   pointerId = event.getPointerId(pointerIndex);
   pointerCount = event.getPointerCount();
     // Touch positions are scaled into frame coordinates so they can be compared with the fixed
     // 800x480 layout.
     tempX=(int) (event.getX(pointerIndex) * scaleX);
     tempY=(int) (event.getY(pointerIndex) * scaleY);


    
 
     // DOWN falls through into POINTER_DOWN with no break, so first and later fingers are handled
     // the same way.
     switch(actionCode) {
           
     
  
     case MotionEvent.ACTION_DOWN:

     case MotionEvent.ACTION_POINTER_DOWN:
 

    // Menu row: only below menuLine and only on screens that show the menu (betting, cashed in,
    // bankrupt).
    if ((gameState == 1 || gameState == 6 || gameState==5) && tempY >menuLine)
    {
       // Play button: in betting it starts the round; after cashing in or going bankrupt it resets
       // chips to 500 and deals a new row.
       if (tempX < 164)
    	   
       {
    	   if (gameState != 6 && gameState != 5)
    	   {
    		   startRound();
    	   }
    	   else
    	   {
    		  score=500; 
    		  deal();    		   
    	   }
    	      	   
    	   // Returning here stops the same press from also reaching the slider and cash-in checks
    	   // below.
    	   return true;
       }
 
       // Theme button cycles colorScheme through 0..19, wrapping back to 0 after 19, and reloads
       // the images.
       if (tempX > 175 && tempX < 341)
       {
    	 colorScheme++;
    	 if (colorScheme > 19)
    	 {colorScheme = 0;}
    	 newColorScheme(); 
       }

       // Settings button opens the settings activity; if startActivity throws, the no-network
       // dialog is shown instead.
       if (tempX > 381 && tempX < 572)
       {
        try
        {
            Intent intent = new Intent(higherOrLower.this.getApplicationContext(), settings.class);
            startActivity(intent);
           }
         
        catch(Exception ex) 
        {  noNetwork();  	     	
        }	
       }

    }


// IF TOUCH POSITION IS TOWARDS HIGH OR LOW OR BACK CARD

    if (gameState == 1)
    {	
 
	    // A press inside the slider band moves the knob and recomputes the bet straight away.
	    if (tempY > slideY && tempY < (slideY + slidePic.getHeight()))
	    {
    	  slideBet(); 
	    }
 
    // Cash-in area; it overlaps the menu row, which reaches this check because only the Play press
    // returns early.
    if (tempY > menuLine && tempX > 610)
    {
    	cashIn();
    }
    
    } // gameState == 1
   
    // While guessing, the band from y 300 to 400 holds the hi image on the left half and the lo
    // image on the right half of the frame.
    if (gameState == 2)
    {
      if (tempY > 300 && tempY < 400)
      {
           	if (MyApp.soundOn){soundPool.play(soundCard, 1, 1, 0, 0, 1);}

           // x 400 is the midpoint of the 800-pixel frame.
           if (tempX < 400)
	   		{
               guessHigh();    
	   		} 
	   		else
	   		{
	           guessLo();
	   		}
      } 
    }

    // After a win or a loss, the Next area at the bottom right either deals a new row or, with no
    // chips left, moves to the bankrupt screen.
    if (gameState == 3 || gameState == 4)
    {
    if ((tempX > 700  && tempY > 390))
    {
    	// With score 0 a new deal would give a bet of 0, so the game goes to state 6 instead.
    	if (score == 0)
    	{
    		gameState = 6; 
	   		if (MyApp.soundOn){soundPool.play(soundBust, 1, 1, 0, 0, 1);}	
   		}
    	else
        {
          deal(); 
        }
     }
    }
          // Every press is reported as consumed so that later MOVE and UP events for it arrive.
          return true;
          
       
         
      // Dragging: each finger is checked, and any finger inside the slider band updates the bet;
      // with several such fingers, the last one checked wins.
      case MotionEvent.ACTION_MOVE:

          // check every pointer on screen
          for(iTouch = 0; iTouch < pointerCount; iTouch++)
          {
         
           // get pointer id for the iTouch index
           pointerId = event.getPointerId(iTouch);

           // get the position of iTouch finger on screen
           tempX=(int) (event.getX(iTouch) * scaleX);
           // Same frame mapping as for DOWN, using this finger's index.
           tempY=(int) (event.getY(iTouch) * scaleY);

           if (gameState == 1)
           {
         	  if (tempY > slideY && tempY < (slideY + slidePic.getHeight()))
        	  {
              	slideBet(); 
        	  }
           }
  
           }
          
          // MOVE leaves the switch and reaches the return true after it.
          break;

      // The empty statement after the label leaves UP to fall through into POINTER_UP.
      case MotionEvent.ACTION_UP: ;
      case MotionEvent.ACTION_POINTER_UP:
          
   
    
       // Nothing to do but you could do code here for where fingers released

          
          return true;

     }
      
  // Every event type is consumed.
  return true;
 }
 
/////////////////////////////////////////////////////////////////////////////////////
//
// WIN ROUND !!!
//
/////////////////////////////////////////////////////////////////////////////////////

 public void winRound()
 {
 
	  // Keeps the pre-win chips so myDraw can count up from them to the new score.
	  tmpScore = score;
	  // nextInt(4) gives 0..3, so the payout is 2 to 5 times the bet; for example a bet of 129
	  // with a draw of 1 wins 387.
	  winnings = bet * (2+rand.nextInt(4));
	  tmpWinnings = winnings;
	  score=score+winnings;

	  // gameTimer was zeroed by the guess that called this, so the win animation starts from its
	  // first frame.
	  gameState = 4; 

 }

////////////////////////////////////////////////////////////////////////////////////
//
// WRONG GUESS - WRONG GUESS - WRONG GUESS - WRONG GUESS - WRONG GUESS - WRONG GUESS
//
////////////////////////////////////////////////////////////////////////////////////

 public void wrongGuess()
 {
  // Keeps the pre-loss chips so myDraw can count down from them.
  tmpScore = score;
  score=score-bet;
  tmpBet = bet;
  // nextCard++ turns the wrongly guessed card face up, and myDraw puts the cross on slot
  // nextCard-1.
  gameState = 3;
  nextCard++;
  if (MyApp.soundOn) {soundPool.play(soundLose, 1, 1, 0, 0, 1);}
  // nextInt(3) returns 0, 1 or 2, so an interstitial is tried after about one wrong guess in
  // three.
  if (rand.nextInt(3)==1)
  {
   showInterstitial();
  }
 }

 /**
  * Runs the ad check on the UI thread; it shows nothing in the pro build or when no ad has loaded
  * yet.
  */
 private void showInterstitial() 
 {
	  
	    runOnUiThread(new Runnable() 
	    {
	        public void run() 
	        {

	    		if (MyApp.proVersion == false) 
	    		{
	    		    if (interstitial.isLoaded()) 
	    		    {
	    		            interstitial.show();
	    		    }
	    		}
	        }
	    });
 }
 
/////////////////////////////////////////////////////////////////////////////////////////
//
// Guess HIGH !!!!
//
/////////////////////////////////////////////////////////////////////////////////////////

 public void guessHigh()
 {
		  // Zeroing the timer restarts the tick or lose or win animation that myDraw plays for
		  // this guess.
		  gameTimer = 0;
		  // Compares the hidden card in slot nextCard with the card in the slot before it; an
		  // equal value also counts as correct when dupAllowed is on.
		  if ((cards[firstCard+nextCard].cardNum > cards[firstCard+nextCard-1].cardNum) || (MyApp.dupAllowed == true && cards[firstCard+nextCard].cardNum == cards[firstCard+nextCard-1].cardNum))
		  {
		    // nextCard is 1..4 here, so soundWin gives a different sound for each correct guess in
		    // the row.
		    if (MyApp.soundOn) {soundPool.play(soundWin[nextCard-1], 1, 1, 0, 0, 1);}
		    // Advancing nextCard turns the guessed card face up in myDraw; reaching numCards means
		    // all five cards were guessed.
		    nextCard++;
		    if (nextCard == numCards)
		    {
		      winRound();   	
		    }
		  }
		  else
		  {
			wrongGuess();  
		  }

 }

/////////////////////////////////////////////////////////////////////////////////////////
//
// Guess LO !!!
//
/////////////////////////////////////////////////////////////////////////////////////////

 public void guessLo()
 {
	 // Mirror of guessHigh with the comparison reversed; nextCard starts at 1 from deal, so the
	 // fourth correct guess brings it to numCards.
	 gameTimer = 0;
	  // Equal values count as correct for both hi and lo when dupAllowed is on, and as wrong for
	  // both when it is off.
	  if ((cards[firstCard+nextCard].cardNum < cards[firstCard+nextCard-1].cardNum) || (MyApp.dupAllowed  == true && cards[firstCard+nextCard].cardNum == cards[firstCard+nextCard-1].cardNum))
	  {
	   if (MyApp.soundOn) {soundPool.play(soundWin[nextCard-1], 1, 1, 0, 0, 1);}
	    nextCard++;
	    if (nextCard == numCards)
	    {
	      winRound();   	
	    }

	  }
	  else
	  {
		wrongGuess();  
	  }

 }
 
/////////////////////////////////////////////////////////////////////////////////////////
//
// Cash in !!!
//
/////////////////////////////////////////////////////////////////////////////////////////

 public void cashIn()
 {
       if (MyApp.soundOn) {soundPool.play(soundCashin, 1, 1, 0, 0, 1);}
       // State 5 shows the cash-out screen; myDraw records a new high score there, and pause saves
       // it.
       gameState=5;
 }

 
/////////////////////////////////////////////////////////////////////////////////////////
//
// Start round
//
/////////////////////////////////////////////////////////////////////////////////////////

 public void startRound()
 {
  // Moves the ace value between 0 and 13 across the whole deck, so the aceHigh setting takes
  // effect at the start of each round.
  for (iTouch=0;iTouch<52;iTouch++)
  {
   // With aces high, cards of value 0 become 13, above every other value.
   if (MyApp.aceHigh == true && cards[iTouch].cardNum == 0)
   {
	   cards[iTouch].cardNum = 13; 
   }
   
   // With aces low, any card earlier moved to 13 goes back to 0.
   if (MyApp.aceHigh == false && cards[iTouch].cardNum == 13)
   {
	   cards[iTouch].cardNum = 0; 
   }
  }
  
  // Hands control to the hi and lo buttons.
  gameState=2;
 }
 
/////////////////////////////////////////////////////////////////////////////////////////
//
// Slide BET !!!
//
/////////////////////////////////////////////////////////////////////////////////////////

	public void slideBet()
	{

    	// Clamps the knob to the slider track before the bet is worked out.
    	if (tempX < minSlide)
    	{
    	  slidX = minSlide;
    	}
    	else if (tempX > maxSlide)
    	{
          slidX = maxSlide;
    	}
    	else
    	{
    	  slidX = tempX;
    	}

    	// Maps the slider position linearly onto the current chips: bet = score * (slidX - 150) /
    	// 480. With 500 chips and slidX 274, 500*124/480 = 129.17, which truncates to 129.
    	bet = (int)(((long) score * (slidX-minSlide)) / (maxSlide - minSlide));
		
		// The bet is at least 1 so a round always risks something; the next check lowers it to 0
		// when score is 0.
		if (bet < 1)
		{
		  bet = 1;	
		}
		
		// With slidX at most maxSlide, the formula never goes over score; this check matters for
		// the 0-chip case.
		if (bet > score)
		{
		  bet = score;
		}
		
	}

/////////////////////////////////////////////////////////////////////////////////////////
//
// New Color Scheme
//
/////////////////////////////////////////////////////////////////////////////////////////

public void newColorScheme()
{
 
 // Scheme 0 reloads cards and schemes 10 to 19 load cards1, also when read at start; 1 to 9 keep
 // cards. srcCardWidth and srcCardHeight are computed once in the constructor, so both sheets
 // need the same size.
 if (colorScheme == 0)
 {
   cardsPic = BitmapFactory.decodeResource(getResources(), R.drawable.cards);
 }

 if (colorScheme >= 10)
 {
   cardsPic = BitmapFactory.decodeResource(getResources(), R.drawable.cards1);
 }
 // Schemes n and n+10 share colours and images and differ only in the card sheet chosen above.
 switch(colorScheme)
 {
 case 0:
 case 10:
	 // backCol fills the frame and the paint colour is used for all text until the scheme changes
	 // again.
	 backCol = Color.BLACK; 
	 paint.setColor(Color.BLUE);
     backPic = BitmapFactory.decodeResource(getResources(), R.drawable.back0);
     hiPic = BitmapFactory.decodeResource(getResources(), R.drawable.hi0);
     loPic = BitmapFactory.decodeResource(getResources(), R.drawable.lo0);
     playPic = BitmapFactory.decodeResource(getResources(), R.drawable.play0);
     themePic = BitmapFactory.decodeResource(getResources(), R.drawable.theme0);     
     setPic = BitmapFactory.decodeResource(getResources(), R.drawable.set0);
     cashinPic = BitmapFactory.decodeResource(getResources(), R.drawable.cashin0);
 break;

 case 1:
 case 11:
     backPic = BitmapFactory.decodeResource(getResources(), R.drawable.back1);
	 backCol = Color.BLACK;
	 paint.setColor(Color.RED);

     hiPic = BitmapFactory.decodeResource(getResources(), R.drawable.hi1);
     loPic = BitmapFactory.decodeResource(getResources(), R.drawable.lo1);
     playPic = BitmapFactory.decodeResource(getResources(), R.drawable.play1);
     themePic = BitmapFactory.decodeResource(getResources(), R.drawable.theme1);     
     setPic = BitmapFactory.decodeResource(getResources(), R.drawable.set1);
     cashinPic = BitmapFactory.decodeResource(getResources(), R.drawable.cashin1);
 break;

 case 2:
 case 12:
     backPic = BitmapFactory.decodeResource(getResources(), R.drawable.back2);
	 backCol = Color.BLACK;
	 paint.setColor(Color.GREEN);


     hiPic = BitmapFactory.decodeResource(getResources(), R.drawable.hi2);
     loPic = BitmapFactory.decodeResource(getResources(), R.drawable.lo2);
     playPic = BitmapFactory.decodeResource(getResources(), R.drawable.play2);
     themePic = BitmapFactory.decodeResource(getResources(), R.drawable.theme2);     
     setPic = BitmapFactory.decodeResource(getResources(), R.drawable.set2);
     cashinPic = BitmapFactory.decodeResource(getResources(), R.drawable.cashin2);
 break;

 case 3:
 case 13:
     backPic = BitmapFactory.decodeResource(getResources(), R.drawable.back3);
	 backCol = Color.BLACK;
	 paint.setColor(Color.MAGENTA);

     hiPic = BitmapFactory.decodeResource(getResources(), R.drawable.hi3);
     loPic = BitmapFactory.decodeResource(getResources(), R.drawable.lo3);
     playPic = BitmapFactory.decodeResource(getResources(), R.drawable.play3);
     themePic = BitmapFactory.decodeResource(getResources(), R.drawable.theme3);     
     setPic = BitmapFactory.decodeResource(getResources(), R.drawable.set3);
     cashinPic = BitmapFactory.decodeResource(getResources(), R.drawable.cashin3);
 break;
 
 case 4:
 case 14:
     backPic = BitmapFactory.decodeResource(getResources(), R.drawable.back4);
	 backCol = Color.BLACK;
	 paint.setColor(Color.YELLOW);

     hiPic = BitmapFactory.decodeResource(getResources(), R.drawable.hi4);
     loPic = BitmapFactory.decodeResource(getResources(), R.drawable.lo4);
     playPic = BitmapFactory.decodeResource(getResources(), R.drawable.play4);
     themePic = BitmapFactory.decodeResource(getResources(), R.drawable.theme4);     
     setPic = BitmapFactory.decodeResource(getResources(), R.drawable.set4);
     cashinPic = BitmapFactory.decodeResource(getResources(), R.drawable.cashin4);
 break;

 case 5:
 case 15:
     backPic = BitmapFactory.decodeResource(getResources(), R.drawable.back5);
	 backCol = Color.BLACK;
	 paint.setColor(Color.LTGRAY);

     hiPic = BitmapFactory.decodeResource(getResources(), R.drawable.hi5);
     loPic = BitmapFactory.decodeResource(getResources(), R.drawable.lo5);
     playPic = BitmapFactory.decodeResource(getResources(), R.drawable.play5);
     themePic = BitmapFactory.decodeResource(getResources(), R.drawable.theme5);     
     setPic = BitmapFactory.decodeResource(getResources(), R.drawable.set5);
     cashinPic = BitmapFactory.decodeResource(getResources(), R.drawable.cashin5);
 break;

 case 6:
 case 16:
     backPic = BitmapFactory.decodeResource(getResources(), R.drawable.back3);
 	 // Dark purple background in opaque ARGB form, since the 0xff alpha byte makes it fully
 	 // opaque.
 	 backCol = 0xff660066;
	 paint.setColor(Color.MAGENTA);

     hiPic = BitmapFactory.decodeResource(getResources(), R.drawable.hi3);
     loPic = BitmapFactory.decodeResource(getResources(), R.drawable.lo3);
     playPic = BitmapFactory.decodeResource(getResources(), R.drawable.play3);
     themePic = BitmapFactory.decodeResource(getResources(), R.drawable.theme3);     
     setPic = BitmapFactory.decodeResource(getResources(), R.drawable.set3);
     cashinPic = BitmapFactory.decodeResource(getResources(), R.drawable.cashin3);
 break;

 case 7:
 case 17:
     backPic = BitmapFactory.decodeResource(getResources(), R.drawable.back4);
	 backCol = Color.BLUE;
	 paint.setColor(Color.YELLOW);

     hiPic = BitmapFactory.decodeResource(getResources(), R.drawable.hi4);
     loPic = BitmapFactory.decodeResource(getResources(), R.drawable.lo4);
     playPic = BitmapFactory.decodeResource(getResources(), R.drawable.play4);
     themePic = BitmapFactory.decodeResource(getResources(), R.drawable.theme4);     
     setPic = BitmapFactory.decodeResource(getResources(), R.drawable.set4);
     cashinPic = BitmapFactory.decodeResource(getResources(), R.drawable.cashin4);
 break;

 case 8:
 case 18:
     backPic = BitmapFactory.decodeResource(getResources(), R.drawable.back5);
	 backCol = Color.GREEN;
	 paint.setColor(Color.DKGRAY);

     hiPic = BitmapFactory.decodeResource(getResources(), R.drawable.hi5);
     loPic = BitmapFactory.decodeResource(getResources(), R.drawable.lo5);
     playPic = BitmapFactory.decodeResource(getResources(), R.drawable.play5);
     themePic = BitmapFactory.decodeResource(getResources(), R.drawable.theme5);     
     setPic = BitmapFactory.decodeResource(getResources(), R.drawable.set5);
     cashinPic = BitmapFactory.decodeResource(getResources(), R.drawable.cashin5);
 break;
 
 case 9:
 case 19:	 
     backPic = BitmapFactory.decodeResource(getResources(), R.drawable.back1);
	 backCol = Color.BLUE;
	 paint.setColor(Color.RED);

     hiPic = BitmapFactory.decodeResource(getResources(), R.drawable.hi1);
     loPic = BitmapFactory.decodeResource(getResources(), R.drawable.lo1);
     playPic = BitmapFactory.decodeResource(getResources(), R.drawable.play1);
     themePic = BitmapFactory.decodeResource(getResources(), R.drawable.theme1);     
     setPic = BitmapFactory.decodeResource(getResources(), R.drawable.set1);
     cashinPic = BitmapFactory.decodeResource(getResources(), R.drawable.cashin1);
 break;

 }
 
  }


///////////////////////////////////////////////////////////////////////////////////
//Resize
///////////////////////////////////////////////////////////////////////////////////

public void resize()
    {
    // With 5 cards: slot 140, card 126 wide, gap 14, height 189.
    tmp1 = 700/numCards;
    cardWidth = (int) (tmp1*0.9);
    cardGap = tmp1 - cardWidth;
    cardHeight = (int) (cardWidth*1.5);
	    for (iLoop=0;iLoop<numCards;iLoop++)
	    {
		 // Slots start at x 50, 140 apart: 50, 190, 330, 470, 610, so the last card ends at 736,
		 // and all sit at y 100 to 289.
		 places[iLoop].left=50+iLoop*(cardWidth+cardGap);
		 places[iLoop].right=places[iLoop].left+cardWidth;
		 places[iLoop].top=100;
		 places[iLoop].bottom=places[iLoop].top+cardHeight;	    		
	    }
    }

 ///////////////////////////////////////////////////////////////////////////
 // Draw method - this method will draw the frame to a Canvas object
 ///////////////////////////////////////////////////////////////////////////

public void myDraw(Canvas canvas) 

 {
	
   // Each frame is redrawn from scratch into frame1, then stretched onto the surface at the end.
   canvas1.drawColor(backCol);
   
   // Draw bet
   if (gameState == 1 || gameState == 2 || gameState == 4)
   {
	   paint.setTextSize(35);
	   paint.setTextAlign(Paint.Align.CENTER);
	   
	   // The bet appears only while betting, guessing and on the win screen; the loss screen draws
	   // its own count-down bet.
	   canvas1.drawText("Bet "+bet, 280, 10 + textLevel,paint);
   }

   // Draw score
   if (gameState != 3 && gameState != 4)   
   {
       paint.setTextSize(25);
       paint.setTextAlign(Paint.Align.LEFT);   
  	   canvas1.drawText("Chips "+score, 10, textLevel,paint);
   }
   paint.setTextSize(25);
   paint.setTextAlign(Paint.Align.RIGHT);
  
   // Right-aligned at x 780, so it stays flush with the right edge whatever its length.
   canvas1.drawText("Hi-Score "+hiScore,780, textLevel,paint);
	
	
   // Menu buttons appear on the betting, cashed-in and bankrupt screens, matching the menu touch
   // checks.
   if (gameState == 1 || gameState == 5 || gameState == 6)
   {
	   canvas1.drawBitmap(themePic, 174, menuLine,paint);
	   canvas1.drawBitmap(setPic, 381, menuLine,paint);
       canvas1.drawBitmap(playPic, 10, menuLine,paint);
       // Cash-in button is placed 10 pixels from the right edge of the frame.
       canvas1.drawBitmap(cashinPic, 800-(cashinPic.getWidth()+10), menuLine,paint);
   }
				  
   if (gameState == 1)
   {
     // Slider track at minSlide; the knob is drawn at slidX one pixel lower.
     canvas1.drawBitmap(betPic,minSlide,slideY,paint);	   
	 canvas1.drawBitmap(slidePic,slidX,slideY+1,paint);
   }
	   
   if (gameState < 5)
   {
	   for (iDraw = 0; iDraw < numCards; iDraw++)
	   {
	     // Slots at or past nextCard show the card back; earlier slots show the card picture taken
	     // from cardsPic.
	     if (nextCard <= iDraw)
	     {
	    	 canvas1.drawBitmap(backPic,backPicRect,places[iDraw], paint); 
	     }
	     else
	     {
	         // Slot iDraw shows deck entry firstCard+iDraw, the same entry the guess methods
	         // compare.
	         canvas1.drawBitmap(cardsPic,cards[firstCard+iDraw].srcRect,places[iDraw],paint);
	     }
	   }
	   
	   // hi and lo images appear once a round has started and stay on the win and loss screens.
	   if (gameState > 1)
	   {
		   canvas1.drawBitmap(hiPic,80,300,paint);   
		   canvas1.drawBitmap(loPic,420,300,paint);
	   } 
   }

   if (gameState == 2)
   {
	   // A tick shows on the last correct card for 50 ticks after each guess; nextCard > 1 skips
	   // the first card, which was dealt face up.
	   if  (nextCard > 1 && gameTimer < 50)
	   {
		   canvas1.drawBitmap(tickPic,places[nextCard-1].left,places[nextCard-1].bottom-70,paint);
	   }
   }

   if (gameState == 3)
   {
		   // Text size and alignment here come from the hi-score draw just before, because the bet
		   // and chip draws above are skipped in state 3.
		   canvas1.drawText("Bet "+tmpBet,400,10+textLevel,paint);
		   paint.setTextSize(25);
		   paint.setTextAlign(Paint.Align.LEFT);
		   
		   canvas1.drawText("Chips "+tmpScore,10,textLevel,paint);
		   

		   canvas1.drawBitmap(crossPic,places[nextCard-1].left,places[nextCard-1].bottom-70,paint);
		
	       canvas1.drawBitmap(losePic,400-(losePic.getWidth()/2),410,paint); 
	       canvas1.drawBitmap(nextPic,790-(nextPic.getWidth()),390,paint); 
	       // Counts the lost bet down over screenDelay ticks: bet 100 at tick 35 shows bet 50 and
	       // chips score+50; both settle at tick 70.
	       tmpScore=(score + bet - ((bet * gameTimer)/screenDelay));
	       tmpBet=bet-((bet * gameTimer)/screenDelay);
	       // Keeps the figures from going past their final values once gameTimer passes
	       // screenDelay.
	       if (tmpScore<score)
	       {tmpScore=score;}
	       if (tmpBet < 0)
	       {tmpBet=0;}	       
   }

   if (gameState == 4)
   {
		   paint.setTextSize(35);
		   paint.setTextAlign(Paint.Align.CENTER);

		   canvas1.drawText("Win "+winnings,500,10+textLevel,paint);
		   
		   paint.setTextSize(25);
		   paint.setTextAlign(Paint.Align.LEFT);
		   canvas1.drawText("Chips "+tmpScore,10,textLevel,paint);
		   
	       canvas1.drawBitmap(nextPic,790-nextPic.getWidth(),390,paint); 
		   
		   canvas1.drawBitmap(tickPic,places[nextCard-1].left,places[nextCard-1].bottom-70,paint);
		   
	       canvas1.drawBitmap(winPic,400-(winPic.getWidth()/2),410,paint); 
	       // Counts winnings down to 0 and chips up to score over 70 ticks: winnings 300 at tick
	       // 35 shows chips score-150.
	       tmpWinnings = winnings - ((winnings * gameTimer) / screenDelay);
	       tmpScore = score - tmpWinnings;
	       // Once gameTimer passes 70, tmpWinnings goes negative and tmpScore would go past score;
	       // both are clamped.
	       if (tmpScore > score)
	       {
	    	   tmpScore = score;
	       }
	       if (tmpWinnings < 0)
	       {
	   	       tmpWinnings = 0; 
	       }
   }

   if (gameState == 5)
   {
 	   paint.setTextSize(45);
  	   canvas1.drawBitmap(cashPic,400-(cashPic.getWidth()/2),250,paint);
  	   // The high score is updated while this screen is drawn; pause writes it to preferences.
  	   if (score > hiScore)
  	   {
  	     hiScore = score;
  	   }
  	   
       paint.setTextAlign(Paint.Align.CENTER);

       // After the update above, a score equal to the high score, a tie included, gets the record
       // message.
       if (score == hiScore)
       {
    	   canvas1.drawText("Well done, new record !", 400, 120, paint);   
       }
       else
       {

    	   canvas1.drawText("Well done !", 400, 120, paint);
    	   
       }

       canvas1.drawText("You cashed in and left with", 400, 170, paint);
       
       canvas1.drawText(""+score, 400, 220, paint);
       
   }

   
   if (gameState == 6)
   {
       // The cash-in button is drawn crossed out on the bankrupt screen.
       canvas1.drawBitmap(cashinPic, 800-(cashinPic.getWidth()+10), menuLine,paint);
       canvas1.drawBitmap(crossoutPic, 640 , menuLine,paint);

 	   paint.setTextSize(45);
  	   canvas1.drawBitmap(poorPic,400-(poorPic.getWidth()/2),110,paint);
  	   if (score > hiScore)
  	   {
  	     hiScore = score;
  	   }
  	   
       paint.setTextAlign(Paint.Align.CENTER);
       canvas1.drawText("Bankrupt", 400, 100, paint);

   }
   
   // Stretches the whole 800x480 frame onto the display rect worked out in the constructor.
   canvas.drawBitmap(frame1, fromrec, torec,null); 
 

 }

 ///////////////////////////////////////////////////////////////////////////
 // Update physics - run the physics for the next tick
 ///////////////////////////////////////////////////////////////////////////
 public void updatePhysics() 
 {
   // The only per-tick state change; everything else changes in response to touches.
   gameTimer++;
 } // end of updatePhysics()

 /**
  * Starts a betting round: sets the default bet, shows only the first card, shuffles the deck and
  * picks where the row starts.
  */
 public void deal()
 {
	 bonus=0;
	 gameState=1;
	 // Uses slideBet by placing a fake touch: x 274 bets about a quarter of the chips, for example
	 // 500 gives 129.
	 tempX=274;
	 if (score < 50)
	 {
		 tempX=400; 
	 }
	 if (score < 10)
	 {
		 // Below 10 chips the fake touch lands past the track, is clamped to maxSlide, and the bet
		 // becomes all the chips; at 0 chips it becomes 0.
		 tempX=maxSlide+150; 
	 }
	 // Must run before the shuffle only for the bet; it reads score and tempX and sets slidX and
	 // bet.
	 slideBet();
	 // Shows slot 0 face up, and the first guess compares slot 1 with it.
	 nextCard=1;

		  // 199 random pair swaps; r1 may equal r2, which leaves that card unchanged.
		  for (iLoop=0;iLoop<199;iLoop++)
		  {
			// Swaps field values rather than array references, so each cardObject stays in its
			// slot and takes on the other card's value, suit and picture.
			r1=rand.nextInt(52);
			r2=rand.nextInt(52);
		
			tmp=cards[r1].cardNum;
			tmp1=cards[r1].suit;
			tmpRect.left=cards[r1].srcRect.left;
			tmpRect.right=cards[r1].srcRect.right;
			tmpRect.top=cards[r1].srcRect.top;
			tmpRect.bottom=cards[r1].srcRect.bottom;

			cards[r1].cardNum=cards[r2].cardNum;
			cards[r1].suit=cards[r2].suit;
			cards[r1].srcRect.top=cards[r2].srcRect.top;
			cards[r1].srcRect.bottom=cards[r2].srcRect.bottom;
			cards[r1].srcRect.left=cards[r2].srcRect.left;
			cards[r1].srcRect.right=cards[r2].srcRect.right;
			
			cards[r2].cardNum=tmp;
			cards[r2].suit=tmp1;
			cards[r2].srcRect.left=tmpRect.left;
			cards[r2].srcRect.right=tmpRect.right;
			cards[r2].srcRect.top=tmpRect.top;
			cards[r2].srcRect.bottom=tmpRect.bottom;
		}

		  // nextInt(45) gives 0..44, so the row uses at most entries 44..48 and always stays
		  // inside the 52-card deck.
		  firstCard=rand.nextInt(50-numCards);
		  
          if (MyApp.soundOn) {soundPool.play(soundDeal, 1, 1, 0, 0, 1);}

		  
 }
 
////////////////////////////////////////////////////////////////////////////////////////
//
// Init Cards
//
////////////////////////////////////////////////////////////////////////////////////////

public void initCards()
{
	// setup the cards on deck here for display
	// and the deck of 52 cards ready for use
	// this only needs to be done once on first Run.
	
	  places = new Rect[numCards];
	  // Slot rects are created once here and later only changed in place by resize.
	  for (iLoop=0;iLoop<numCards;iLoop++) {places[iLoop] = new Rect();}

	  
	  cards = new cardObject[52];
	  for (iLoop=0;iLoop<52;iLoop++)
	  {
		cards[iLoop] = new cardObject();
		// Entries 0..12, 13..25, 26..38 and 39..51 each hold values 0..12 in order.
		cards[iLoop].cardNum=iLoop%13;
		// Integer division gives suits 1, 2, 3 and 4 for the four blocks of 13.
		cards[iLoop].suit=iLoop/13 +1;
	  }

		  
   // Column iLoop of the sheet for value iLoop; each block of 13 takes its own row.
   for (iLoop=0;iLoop<13;iLoop++)
   {
		 cards[iLoop].srcRect.left=srcCardWidth*iLoop;
		 cards[iLoop].srcRect.right=cards[iLoop].srcRect.left+srcCardWidth;
		 // The first block uses sheet row 2, the second row 0, the third row 1 and the fourth row
		 // 3.
		 cards[iLoop].srcRect.top=srcCardHeight*2;
		 cards[iLoop].srcRect.bottom=cards[iLoop].srcRect.top+srcCardHeight;

		 cards[iLoop+13].srcRect.left=srcCardWidth*iLoop;
		 cards[iLoop+13].srcRect.right=cards[iLoop+13].srcRect.left+srcCardWidth;
		 cards[iLoop+13].srcRect.top=0;
		 cards[iLoop+13].srcRect.bottom=cards[iLoop+13].srcRect.top+srcCardHeight;

		 cards[iLoop+26].srcRect.left=srcCardWidth*iLoop;
		 cards[iLoop+26].srcRect.right=cards[iLoop+26].srcRect.left+srcCardWidth;
		 cards[iLoop+26].srcRect.top=srcCardHeight;
		 cards[iLoop+26].srcRect.bottom=cards[iLoop+26].srcRect.top+srcCardHeight;

		 cards[iLoop+39].srcRect.left=srcCardWidth*iLoop;
		 cards[iLoop+39].srcRect.right=cards[iLoop+39].srcRect.left+srcCardWidth;
		 cards[iLoop+39].srcRect.top=srcCardHeight*3;
		 cards[iLoop+39].srcRect.bottom=cards[iLoop+39].srcRect.top+srcCardHeight;

   }

   // Starts in betting with a fresh animation timer; deal, called later from the constructor, sets
   // betting again.
   gameState = 1;
   
   gameTimer = 0;
   
   }

/**
 * The surface is not tracked through these callbacks; run checks holder.getSurface().isValid() on
 * every loop instead.
 */
@Override
public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
}

@Override
public void surfaceCreated(SurfaceHolder surfaceHolder) {
}

@Override
public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
}


}

}
