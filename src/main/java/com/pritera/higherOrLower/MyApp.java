package com.pritera.higherOrLower;

import android.app.Application;

// Application class: the flags that the game and the settings screen share
public class MyApp extends Application
{
// The free version, which shows ads
public static boolean proVersion = false;

// Defaults until the Panel reads the saved values
public static boolean soundOn = true;
public static boolean aceHigh = false;
public static boolean dupAllowed = true;
}
