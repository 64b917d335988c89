/*
 * Keeps every setting in one private SharedPreferences file named after the package, through
 * static getter and setter pairs, one pair per key. The settings screen and name entry pass their
 * own Context, and because each call reopens the file by name, all callers see the same values
 * without sharing an instance. Until its setter has run, each getter returns a fixed default, and
 * several defaults match the conversions the settings sliders apply.
 */
package com.galrebex.myname;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * Reads and writes every setting in one private SharedPreferences file named after the package;
 * each setter commits synchronously.
 */
public class commanpref {

	/**
	 * Each key string is what is stored on disk; changing one means values saved earlier are no
	 * longer found, and the getter falls back to its default.
	 */
	private static String NAME = "name";
	/**
	 * Inside this class the simple name R refers to this key field rather than to the generated
	 * resource class, so any resource reference here would need the full package name.
	 */
	private static String R = "r";
	private static String G = "g";
	private static String B = "b";
	private static String SIZE = "size";
	private static String FONT = "font";
	private static String NEON = "neon";
	private static String RANDOM = "random";
	private static String BLUR = "blur";
	private static String SPEED = "speed";
	private static String PROGRESS = "progress";
	private static String FONTPOSITION = "fontposition";
	private static String NAMELENGHT = "namelenght";

	public static void setrcolor(Context mContext, int val) {
		SharedPreferences settings = mContext.getSharedPreferences(
				mContext.getPackageName(), Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putInt(R, val);
		editor.commit();
	}

	public static void setgcolor(Context mContext, int val) {
		SharedPreferences settings = mContext.getSharedPreferences(
				mContext.getPackageName(), Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putInt(G, val);
		editor.commit();
	}

	public static void setbcolor(Context mContext, int val) {
		SharedPreferences settings = mContext.getSharedPreferences(
				mContext.getPackageName(), Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putInt(B, val);
		editor.commit();
	}

	/**
	 * Read as RGB channels, the defaults 0, 255 and 0 of the three color getters give pure green
	 * until a color is saved.
	 */
	public static int getrcolor(Context mContext){
		SharedPreferences settings = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
		return settings.getInt(R, 0);
	}
	
	public static int getgcolor(Context mContext){
		SharedPreferences settings = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
		return settings.getInt(G, 255);
	}
	
	public static int getbcolor(Context mContext){
		SharedPreferences settings = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
		return settings.getInt(B, 0);
	}

	public static void setName(Context mContext, String value) {
		SharedPreferences settings = mContext.getSharedPreferences(
				mContext.getPackageName(), Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString(NAME, value);
		editor.commit();
	}

	public static String getName(Context mContext) {
		SharedPreferences settings = mContext.getSharedPreferences(
				mContext.getPackageName(), Context.MODE_PRIVATE);
		// Returns the literal NAME until a name is saved, and its length of 4 matches the
		// getnamelenght default.
		return settings.getString(NAME, "NAME");
	}

	/**
	 * The text size, stored as the size bar position plus 90.
	 */
	public static void setsize(Context mContext, int value) {
		SharedPreferences settings = mContext.getSharedPreferences(
				mContext.getPackageName(), Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putInt(SIZE, value);
		editor.commit();
	}

	public static int getsize(Context mContext) {
		SharedPreferences settings = mContext.getSharedPreferences(
				mContext.getPackageName(), Context.MODE_PRIVATE);
		// 90 is what the size slider saves at position 0, so before any size is saved the bar
		// opens at its start.
		return settings.getInt(SIZE, 90);
	}

	public static void setfont(Context mContext, String value) {
		SharedPreferences settings = mContext.getSharedPreferences(
				mContext.getPackageName(), Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString(FONT, value);
		editor.commit();
	}

	public static String getfont(Context mContext) {
		SharedPreferences settings = mContext.getSharedPreferences(
				mContext.getPackageName(), Context.MODE_PRIVATE);
		// This font file name is returned until a font choice is saved.
		return settings.getString(FONT, "timeburner_regular.ttf");
	}
	
	public static void setneon(Context mContext, int value) {
		SharedPreferences settings = mContext.getSharedPreferences(
				mContext.getPackageName(), Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putInt(NEON, value);
		editor.commit();
	}

	public static int getneon(Context mContext) {
		SharedPreferences settings = mContext.getSharedPreferences(
				mContext.getPackageName(), Context.MODE_PRIVATE);
		return settings.getInt(NEON, 0);
	}
	
	public static void setrandom(Context mContext, int value) {
		SharedPreferences settings = mContext.getSharedPreferences(
				mContext.getPackageName(), Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putInt(RANDOM, value);
		editor.commit();
	}

	public static int getrandom(Context mContext) {
		SharedPreferences settings = mContext.getSharedPreferences(
				mContext.getPackageName(), Context.MODE_PRIVATE);
		return settings.getInt(RANDOM, 0);
	}
	
	public static void setblur(Context mContext, int value) {
		SharedPreferences settings = mContext.getSharedPreferences(
				mContext.getPackageName(), Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putInt(BLUR, value);
		editor.commit();
	}

	public static int getblur(Context mContext) {
		SharedPreferences settings = mContext.getSharedPreferences(
				mContext.getPackageName(), Context.MODE_PRIVATE);
		// The default of 6 opens the blur slider at position 60 (6 × 10).
		return settings.getInt(BLUR, 6);
	}


	/**
	 * For slider positions 1 to 100 the settings screen writes values from 1000 at position 10
	 * down to 91 at position 91, and it writes 0 for position 0.
	 */
	public static void setneonspeed(Context mContext, int value) {
		SharedPreferences settings = mContext.getSharedPreferences(
				mContext.getPackageName(), Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putInt(SPEED, value);
		editor.commit();
	}

	public static int getneonspeed(Context mContext) {
		SharedPreferences settings = mContext.getSharedPreferences(
				mContext.getPackageName(), Context.MODE_PRIVATE);
		// The 500 default redraws every half second until the speed bar is first used.
		return settings.getInt(SPEED, 500);
	}

	
	/**
	 * Holds the raw speed slider position; the settings screen writes it only for positions 1 to
	 * 100.
	 */
	public static void setprogress(Context mContext, int value) {
		SharedPreferences settings = mContext.getSharedPreferences(
				mContext.getPackageName(), Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putInt(PROGRESS, value);
		editor.commit();
	}

	public static int getprogress(Context mContext) {
		SharedPreferences settings = mContext.getSharedPreferences(
				mContext.getPackageName(), Context.MODE_PRIVATE);
		// No position the speed slider writes is 500, so the settings screen takes this default as
		// unset and opens the bar at 50.
		return settings.getInt(PROGRESS, 500);
	}


	public static void setfontposition(Context mContext, int value) {
		SharedPreferences settings = mContext.getSharedPreferences(
				mContext.getPackageName(), Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putInt(FONTPOSITION, value);
		editor.commit();
	}

	public static int getfontposition(Context mContext) {
		SharedPreferences settings = mContext.getSharedPreferences(
				mContext.getPackageName(), Context.MODE_PRIVATE);
		return settings.getInt(FONTPOSITION, 0);
	}

	/**
	 * Name entry writes the length of the trimmed name here, next to the name itself.
	 */
	public static void setnamelenght(Context mContext, int value) {
		SharedPreferences settings = mContext.getSharedPreferences(
				mContext.getPackageName(), Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putInt(NAMELENGHT, value);
		editor.commit();
	}

	public static int getnamelenght(Context mContext) {
		SharedPreferences settings = mContext.getSharedPreferences(
				mContext.getPackageName(), Context.MODE_PRIVATE);
		return settings.getInt(NAMELENGHT, 4);
	}
}
