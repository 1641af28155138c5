/*
 * Builds a column of three check boxes, each started from a flag in MyApp, and writes every flag
 * back from the boxes whenever any box changes.
 */
package com.pritera.higherOrLower;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

// Settings screen: switches the flags in MyApp, which the Panel saves in pause()
public class settings extends Activity
{
private CheckBox sound, ace, dup;

// Any box switched writes all three flags
private CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener()
{
    // Reads all three boxes instead of the one passed in, so it does not matter which box fired.
    public void onCheckedChanged(CompoundButton button, boolean isChecked)
    {
        MyApp.soundOn = sound.isChecked();
        MyApp.aceHigh = ace.isChecked();
        MyApp.dupAllowed = dup.isChecked();
    }
};

@Override public void onCreate(Bundle savedInstanceState)
{
  super.onCreate(savedInstanceState);

  LinearLayout ll = new LinearLayout(this);
  ll.setOrientation(LinearLayout.VERTICAL);
  sound = addBox(ll, "Sound", MyApp.soundOn);
  ace = addBox(ll, "Ace high", MyApp.aceHigh);
  dup = addBox(ll, "Duplicates allowed", MyApp.dupAllowed);

  // Set our view
  setContentView(ll);
}

private CheckBox addBox(LinearLayout ll, String label, boolean on)
{
  CheckBox box = new CheckBox(this);
  box.setText(label);
  // The box is checked before the listener is attached, so its starting value fires nothing.
  // Attached earlier, the first box would run a listener that reads boxes not yet made.
  box.setChecked(on);
  box.setOnCheckedChangeListener(listener);
  ll.addView(box);
  return box;
}
}
