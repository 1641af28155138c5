/*
 * Plays the game through taps and slides given in 800x480 frame coordinates, then checks the
 * panel's fields, drawn pixels, saved preferences and sounds. Each test starts the game fresh, and
 * many arrange the dealt cards before pressing Play so that the outcome is fixed. The tests read
 * gameState 1 as ready, 2 as guessing, 3 as lost, 4 as won, 5 as cashed in and 6 as bankrupt.
 */
package com.pritera.higherOrLower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;

// The game played by touches on the 800x480 frame
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest
{
private static final int[] SOUNDS = {R.raw.deal, R.raw.card, R.raw.got1, R.raw.got2, R.raw.got3,
    R.raw.got4, R.raw.lose, R.raw.bust, R.raw.cash};

private ActivityController<higherOrLower> game;
private higherOrLower.Panel panel;

/**
 * Runs before every test, so each test starts from a newly launched game and its panel.
 */
@Before public void setUp()
{
  game = Game.start();
  panel = Game.panel(game);
}

private int state() { return (Integer) Game.get(panel, "gameState"); }

private int score() { return (Integer) Game.get(panel, "score"); }

private void pressPlay() { Game.tap(panel, 50, 440); }

private void play(int... cards)
{
  // The cards must be arranged before Play is pressed, because the tests expect the press to deal
  // from these values.
  Game.arrange(panel, cards);
  pressPlay();
}

private void theme() { Game.tap(panel, 250, 440); }

private void cashIn() { Game.tap(panel, 700, 440); }

private void higher() { Game.tap(panel, 200, 350); }

private void lower() { Game.tap(panel, 600, 350); }

private void next() { Game.tap(panel, 750, 430); }

/**
 * Only a press is sent, with no release. At x 700 the slider sets the bet to the whole score,
 * which is 500 at the start.
 */
private void betAll() { Game.touch(panel, MotionEvent.ACTION_DOWN, 700, 330); }

private void win()
{
  play(1, 2, 3, 4, 5);
  // With the cards 1 to 5, each Higher guess is right, and four right guesses win the hand.
  for (int i = 0; i < 4; i++) { higher(); }
}

@Test public void sliderBetsFromOneChipToAll()
{
  Game.touch(panel, MotionEvent.ACTION_DOWN, 390, 330);
  assertEquals(250, Game.get(panel, "bet"));
  // Sliding to the left end gives the minimum of one chip. Sliding to x 700 gives the whole score
  // of 500.
  Game.touch(panel, MotionEvent.ACTION_MOVE, 100, 330);
  assertEquals(1, Game.get(panel, "bet"));
  Game.touch(panel, MotionEvent.ACTION_MOVE, 700, 330);
  assertEquals(500, Game.get(panel, "bet"));
}

@Test public void playCountsTheAceAsAceHighSays()
{
  // Ace is 0 and the next card is 12. With aces low, Lower is wrong and the hand is lost (state
  // 3). With aceHigh on, the ace counts as 13, so Lower is right and play moves on to card 2.
  play(0, 12);
  assertEquals(2, state());
  lower();
  assertEquals(3, state());
  next();
  MyApp.aceHigh = true;
  play(0, 12);
  lower();
  assertEquals(2, state());
  assertEquals(2, Game.get(panel, "nextCard"));
}

@Test public void equalCardIsRightOnlyWithDuplicatesAllowed()
{
  // Lower on an equal card is counted right while duplicates are allowed. Once dupAllowed is off,
  // Higher on an equal card loses.
  play(5, 5, 5);
  lower();
  assertEquals(2, Game.get(panel, "nextCard"));
  MyApp.dupAllowed = false;
  higher();
  assertEquals(3, state());
}

@Test public void fourRightGuessesPayTwoToFiveTimesTheBet()
{
  win();
  assertEquals(4, state());
  // The starting bet is 129, so a win of two to five times it is a multiple of 129 between 258 and
  // 645.
  int won = score() - 500;
  assertTrue(won % 129 == 0 && won >= 2 * 129 && won <= 5 * 129);
  int p = Game.pixel(panel, 290, 420);
  assertTrue(Color.green(p) > 150 && Color.red(p) < 50);
  next();
  assertEquals(1, state());
  assertEquals(1, Game.get(panel, "nextCard"));
}

@Test public void wrongGuessLosesTheBetAndShowsTheInterstitial()
{
  // A fixed seed makes whatever the panel draws from rand the same on every run.
  panel.rand = new Random(2);
  play(5, 8);
  lower();
  assertEquals(3, state());
  // Losing the starting bet of 129 from 500 leaves 371.
  assertEquals(371, score());
  int p = Game.pixel(panel, 290, 420);
  assertTrue(Color.red(p) > 150 && Color.green(p) < 50);
  // show() clears loaded and closes at once, so this reads true only if no ad was shown or a new
  // one was requested after closing.
  assertTrue(((InterstitialAd) Game.get(game.get(), "interstitial")).isLoaded());
}

@Test public void nextAfterTheLastChipShowsBankruptAndPlayStartsAgain()
{
  // Betting all 500 chips and then losing leaves a score of 0, so Next leads to the bankrupt state
  // 6.
  betAll();
  play(5, 8);
  lower();
  next();
  assertEquals(6, state());
  int p = Game.pixel(panel, 400, 210);
  assertTrue(Color.red(p) > 100 && Color.blue(p) < 90);
  pressPlay();
  assertEquals(1, state());
  assertEquals(500, score());
}

@Test public void cashInRaisesTheHiScoreWhichIsSaved()
{
  // 1500 is above the starting high score of 1000, so cashing in raises it.
  Game.set(panel, "score", 1500);
  cashIn();
  assertEquals(5, state());
  int p = Game.pixel(panel, 400, 310);
  assertTrue(Color.red(p) > 200 && Color.green(p) > 180 && Color.blue(p) < 50);
  assertEquals(1500, Game.get(panel, "hiScore"));
  game.pause();
  assertEquals(1500, game.get().getSharedPreferences(higherOrLower.Panel.PREFS_NAME, Context.MODE_PRIVATE).getInt("high", 0));
  // A freshly started game reads the saved value back.
  assertEquals(1500, Game.get(Game.panel(Game.start()), "hiScore"));
  pressPlay();
  assertEquals(500, score());
}

@Test public void themeStepsThroughTwentySchemes()
{
  theme();
  assertEquals(Color.GREEN, ((Paint) Game.get(panel, "paint")).getColor());
  // Setting the field directly skips the steps between, so one more tap lands on the scheme under
  // test. After 19 the count wraps to 0 and the default card sheet returns.
  Game.set(panel, "colorScheme", 6);
  theme();
  assertEquals(Color.BLUE, Game.pixel(panel, 770, 250));
  Game.set(panel, "colorScheme", 9);
  theme();
  assertTrue(sheet().sameAs(BitmapFactory.decodeResource(panel.getResources(), R.drawable.cards1)));
  Game.set(panel, "colorScheme", 19);
  theme();
  assertEquals(0, Game.get(panel, "colorScheme"));
  assertTrue(sheet().sameAs(BitmapFactory.decodeResource(panel.getResources(), R.drawable.cards)));
}

private Bitmap sheet() { return (Bitmap) Game.get(panel, "cardsPic"); }

@Test public void settingsAndSchemeAreSavedOnPauseAndReadAtStart()
{
  // Moves the scheme from 1 to 2. The flags are then reset after the pause so that the asserts can
  // only pass if the values were read back from storage.
  theme();
  MyApp.soundOn = false;
  MyApp.aceHigh = true;
  MyApp.dupAllowed = false;
  game.pause().stop().destroy();
  MyApp.soundOn = true;
  MyApp.aceHigh = false;
  MyApp.dupAllowed = true;
  assertEquals(2, Game.get(Game.panel(Game.start()), "colorScheme"));
  assertFalse(MyApp.soundOn);
  assertTrue(MyApp.aceHigh);
  assertFalse(MyApp.dupAllowed);
}

private void playEverySound()
{
  // Runs through a win, a loss that goes bankrupt, a restart and a cash-in, which between them
  // should play all nine sounds.
  win();
  next();
  betAll();
  play(5, 8);
  lower();
  next();
  pressPlay();
  cashIn();
}

@Test public void soundsPlayOnlyWhenSoundIsOn()
{
  ShadowSoundPool sounds = shadowOf(panel.soundPool);
  playEverySound();
  for (int id : SOUNDS) { assertTrue(sounds.wasResourcePlayed(id)); }
  sounds.clearPlayed();
  MyApp.soundOn = false;
  // Leaves the cashed-in screen first, so that the replay starts from a new hand.
  pressPlay();
  playEverySound();
  for (int id : SOUNDS) { assertFalse(sounds.wasResourcePlayed(id)); }
}

/**
 * At mdpi, 400x240 dp is 400x240 pixels, half the 800x480 frame. Touches and pixel reads in frame
 * units therefore pass through the panel's scale.
 */
@Config(qualifiers = "w400dp-h240dp-land-mdpi")
@Test public void drawingLoopRunsFromResumeToPauseScaledToTheScreen()
{
  assertTrue(panel.running);
  assertNotEquals(Thread.State.NEW, ((Thread) Game.get(panel, "_thread")).getState());
  assertEquals(Color.BLACK, Game.pixel(panel, 770, 250));
  int p = Game.pixel(panel, 680, 250);
  assertTrue(Color.red(p) > 150 && Color.green(p) < 50);
  theme();
  assertEquals(2, Game.get(panel, "colorScheme"));
  game.pause();
  assertFalse(panel.running);
}
}
