/*
 * Checks that the Settings button starts the settings activity and that the Ace high box switched
 * there changes how the game deals. Also checks that a "No Network" dialog appears when the
 * settings screen cannot be started.
 */
package com.pritera.higherOrLower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

// Settings opens the settings screen, and the game follows what is switched there
@RunWith(RobolectricTestRunner.class)
public class SettingsTest
{
@Test public void aceHighSwitchedInSettingsTurnsAcesTo13()
{
  ActivityController<higherOrLower> game = Game.start();
  higherOrLower.Panel panel = Game.panel(game);
  // x 470 on the bottom row is the Settings button.
  Game.tap(panel, 470, 440);
  Intent intent = shadowOf(game.get()).getNextStartedActivity();
  assertEquals(settings.class.getName(), intent.getComponent().getClassName());

  // The game is paused while the settings screen is in front and resumed after it closes, as it
  // would be on a device.
  game.pause();
  ActivityController<settings> screen = Robolectric.buildActivity(settings.class, intent).setup();
  ViewGroup boxes = (ViewGroup) ((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildAt(0);
  // Index 1 is Ace high, because the boxes are added in the order Sound, Ace high, Duplicates
  // allowed.
  CheckBox ace = (CheckBox) boxes.getChildAt(1);
  assertFalse(ace.isChecked());
  ace.performClick();
  screen.get().onBackPressed();
  assertTrue(screen.get().isFinishing());
  screen.pause().stop().destroy();
  game.resume();

  Game.arrange(panel, 0);
  Game.tap(panel, 50, 440);
  Object[] cards = (Object[]) Game.get(panel, "cards");
  // With aceHigh now on, the arranged ace (0) is dealt as 13.
  assertEquals(13, Game.get(cards[(Integer) Game.get(panel, "firstCard")], "cardNum"));
}

@Test public void settingsThatCannotOpenShowNoNetwork()
{
  Application app = RuntimeEnvironment.getApplication();
  // With activities checked, starting an activity that is not registered fails. This sends the tap
  // down the path that shows the dialog.
  shadowOf(app).checkActivities(true);
  shadowOf(app.getPackageManager()).removeActivity(new ComponentName(app, settings.class));
  Game.tap(Game.panel(Game.start()), 470, 440);
  AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
  assertTrue(dialog.isShowing());
  assertEquals("No Network", shadowOf(dialog).getTitle());
}
}
