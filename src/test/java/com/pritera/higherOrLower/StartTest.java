/*
 * Launches the game and checks the starting state: the panel is shown, the banner is visible, an
 * interstitial is loaded, the score, bet and high score have their default values, and the loop
 * runs again after a pause and resume.
 */
package com.pritera.higherOrLower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// The launcher starts the game and deals the first hand
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
@Test public void launcherStartsTheGame()
{
  ActivityController<higherOrLower> game = Game.start();
  higherOrLower.Panel panel = Game.panel(game);

  assertTrue(panel.isShown());
  RelativeLayout rl = game.get().rl;
  // Child 1 is the banner, which stays visible while proVersion is false.
  assertTrue(rl.getChildAt(1) instanceof AdView && rl.getChildAt(1).getVisibility() == View.VISIBLE);
  assertTrue(((InterstitialAd) Game.get(game.get(), "interstitial")).isLoaded());
  assertEquals(1, Game.get(panel, "nextCard"));
  assertEquals(500, Game.get(panel, "score"));
  assertEquals(129, Game.get(panel, "bet"));
  assertEquals(1000, Game.get(panel, "hiScore"));

  game.pause();
  SharedPreferences prefs = game.get().getSharedPreferences(higherOrLower.Panel.PREFS_NAME, Context.MODE_PRIVATE);
  // Pausing writes the high score and sound flag even though neither has changed, so both keys
  // exist after the first pause.
  assertEquals(1000, prefs.getInt("high", 0));
  assertTrue(prefs.getBoolean("sound", false));
  game.resume();
  assertTrue(panel.running);
}
}
