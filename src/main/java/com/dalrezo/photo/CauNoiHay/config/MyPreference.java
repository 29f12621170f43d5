/*
 * Stores two booleans, sound and auto-slide, in the shared-preferences file my_data_config. Each
 * getter returns true when no value has been saved yet. Each setter writes with commit, which
 * blocks until the write finishes; its success result is ignored.
 */
package com.dalrezo.photo.CauNoiHay.config;

import android.content.Context;
import android.content.SharedPreferences;

public class MyPreference {
    /**
     * Public and not final; changing it points every getter and setter at a different preferences
     * file, and values saved under the old name are not carried over.
     */
    public static String prefname0 = "my_data_config";

    public static void setPlaySound(Context c, boolean isSound) {

        SharedPreferences pre = c.getSharedPreferences(prefname0,
                Context.MODE_MULTI_PROCESS);

        SharedPreferences.Editor editor = pre.edit();

        editor.putBoolean("isSound", isSound);

        editor.commit();

    }

    public static boolean getPlaySound(Context c) {
        SharedPreferences pre = c.getSharedPreferences(prefname0,
                Context.MODE_MULTI_PROCESS);

        return pre.getBoolean("isSound", true);
    }

	public static void setAutoSilder(Context c, boolean isAuto) {

		SharedPreferences pre = c.getSharedPreferences(prefname0,
				Context.MODE_MULTI_PROCESS);

		SharedPreferences.Editor editor = pre.edit();

		editor.putBoolean("isAuto", isAuto);

		editor.commit();

	}

	public static boolean getAutoSilder(Context c) {
		SharedPreferences pre = c.getSharedPreferences(prefname0,
				Context.MODE_MULTI_PROCESS);

		// The key is isAuto, so renaming it would drop all values already saved.
		return pre.getBoolean("isAuto", true);
	}
}
