package com.pritera.higherOrLower;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// Test helpers: start the game as the launcher does, touch it at frame pixels, read its state
final class Game
{
static ActivityController<higherOrLower> start()
{
  Context context = RuntimeEnvironment.getApplication();
  Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
  try
  {
    Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    @SuppressWarnings("unchecked")
    ActivityController<higherOrLower> controller = (ActivityController<higherOrLower>) Robolectric.buildActivity(launcher, intent);
    return controller.setup();
  }
  catch (ClassNotFoundException e) { throw new AssertionError(e); }
}

static higherOrLower.Panel panel(ActivityController<higherOrLower> game)
{
  return (higherOrLower.Panel) get(game.get(), "_panel");
}

static Object get(Object o, String name)
{
  try { return field(o, name).get(o); }
  catch (IllegalAccessException e) { throw new AssertionError(e); }
}

static void set(Object o, String name, Object value)
{
  try { field(o, name).set(o, value); }
  catch (IllegalAccessException e) { throw new AssertionError(e); }
}

private static Field field(Object o, String name)
{
  try
  {
    Field f = o.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f;
  }
  catch (NoSuchFieldException e) { throw new AssertionError(e); }
}

// A touch at frame pixels, scaled to the screen as the Panel scales it back
static void touch(higherOrLower.Panel panel, int action, int x, int y)
{
  MotionEvent event = MotionEvent.obtain(0, 0, action, x / panel.scaleX, y / panel.scaleY, 0);
  panel.dispatchTouchEvent(event);
  event.recycle();
}

static void tap(higherOrLower.Panel panel, int x, int y)
{
  touch(panel, MotionEvent.ACTION_DOWN, x, y);
  touch(panel, MotionEvent.ACTION_UP, x, y);
}

// Arranges the values of the five dealt cards
static void arrange(higherOrLower.Panel panel, int... values)
{
  Object[] cards = (Object[]) get(panel, "cards");
  int first = (Integer) get(panel, "firstCard");
  for (int i = 0; i < values.length; i++) { set(cards[first + i], "cardNum", values[i]); }
}

// Draws one frame as the drawing thread does and reads a pixel of it, in frame pixels
static int pixel(higherOrLower.Panel panel, int x, int y)
{
  DisplayMetrics display = panel.getResources().getDisplayMetrics();
  Bitmap screen = Bitmap.createBitmap(display.widthPixels, display.heightPixels, Bitmap.Config.ARGB_8888);
  panel.myDraw(new Canvas(screen));
  return screen.getPixel((int) (x / panel.scaleX), (int) (y / panel.scaleY));
}
}
