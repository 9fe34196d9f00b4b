/*
 * Keeps the dive planner's settings (depths, times, pressures, volume and two yes/no flags) in the
 * app's default shared preferences, one key per setting, with each getter and setter pair sharing
 * its key and default. Setters turn 0 into a default before storing, except setZeit, and commit at
 * once, so a getter called right after sees the new value. Getters fall back to the same default
 * when the key is absent, and getZeit also caps the result.
 */
package axel.diving.schnaufi;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Stores every setting as a string in the default shared preferences, so the int getters parse on
 * read with toInt.
 */
public class SchnaufiPrefs {

    /**
     * Reads a settings text as a whole number. Empty or non-number text, such as a cleared field,
     * reads as 0, the same as a typed 0.
     */
    static int toInt(String text) {
        try {
            // Text beyond the int range, such as "99999999999", also throws NumberFormatException
            // and so reads as 0.
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void setAMV(Context ctx, int value) {
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = pref.edit();
        // A 0 is stored as the default, so setAMV(ctx, 0) writes "20", the same value getAMV
        // returns for a missing key; negatives are stored unchanged.
        editor.putString("amv", Integer.toString(value == 0 ? 20 : value));
        // commit writes synchronously before returning, unlike apply, so the stored value is
        // settled when this method ends.
        editor.commit();
    }

    public static int getAMV(Context ctx) {
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(ctx);
        return toInt(pref.getString("amv", "20"));
    }

    public static void setProb(Context ctx, boolean value) {
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = pref.edit();
        // The flag is stored as the text "ja" or "nein" rather than as a boolean, matching the
        // string-only layout of the other keys.
        if (value) {
            editor.putString("ukprob", "ja");
        } else {
            editor.putString("ukprob", "nein");
        }
        editor.commit();
    }

    public static boolean getProb(Context ctx) {
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(ctx);
        // Only the exact text "ja" reads as true; a missing key, "nein" or any other text reads as
        // false.
        return pref.getString("ukprob", "nein").equals("ja");
    }
    public static void setBerg(Context ctx, boolean value) {
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = pref.edit();
        if (value) {
            editor.putString("bergsee", "ja");
        } else {
            editor.putString("bergsee", "nein");
        }
        editor.commit();
    }

    public static boolean getBerg(Context ctx) {
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(ctx);
        // Same rule as getProb: anything other than "ja" under "bergsee" is false.
        return pref.getString("bergsee", "nein").equals("ja");
    }
    public static void setSStopDauer(Context ctx, int value) {
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = pref.edit();
        // Both safety stop values swap 0 for their getter default, 3 for the duration and 5 for
        // the depth.
        editor.putString("sstopdauer", Integer.toString(value == 0 ? 3 : value));
        editor.commit();
    }

    public static void setSStopTiefe(Context ctx, int value) {
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("sstoptiefe", Integer.toString(value == 0 ? 5 : value));
        editor.commit();
    }

    public static int getSStopDauer(Context ctx) {
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(ctx);
        return toInt(pref.getString("sstopdauer", "3"));
    }

    public static int getSStopTiefe(Context ctx) {
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(ctx);
        return toInt(pref.getString("sstoptiefe", "5"));
    }

    public static void setLastText(Context ctx, String value) {
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = pref.edit();
        // Unlike the number setters, the text is stored without a default substituted.
        editor.putString("lasttext", value);
        editor.commit();
    }

    public static String getLastText(Context ctx) {
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(ctx);
        // Returns null until setLastText has stored something, so callers must handle null.
        return pref.getString("lasttext", null);
    }

    public static void setTiefe(Context ctx, int value) {
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = pref.edit();
        // A depth of 0 is stored as 18, the default getTiefe also uses.
        editor.putString("tiefe", Integer.toString(value == 0 ? 18 : value));
        editor.commit();
    }

    public static int getTiefe(Context ctx) {
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(ctx);
        return toInt(pref.getString("tiefe", "18"));
    }

    public static void setZeit(Context ctx, int value) {
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = pref.edit();
        // Unlike the other number setters, 0 is kept here and only negatives become 20, so
        // setZeit(ctx, 0) stores "0" and setZeit(ctx, -5) stores "20".
        editor.putString("zeit", Integer.toString(value < 0 ? 20 : value));
        editor.commit();
    }

    public static int getZeit(Context ctx) {
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(ctx);
        int value = toInt(pref.getString("zeit", "20"));
        // Caps the read time at 60: a stored "90" returns 60, while "45" and "0" come back
        // unchanged. The stored text itself is left as it is.
        if (value > 60) {
            value = 60;
        }
        return value;
    }

    public static void setStartdruck(Context ctx, int value) {
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = pref.edit();
        // Start pressure 0 becomes 200, matching the default in getStartdruck.
        editor.putString("startdruck", Integer.toString(value == 0 ? 200 : value));
        editor.commit();
    }

    public static int getStartdruck(Context ctx) {
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(ctx);
        return toInt(pref.getString("startdruck", "200"));
    }

    public static void setEnddruck(Context ctx, int value) {
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = pref.edit();
        // End pressure 0 becomes 50, matching the default in getEnddruck.
        editor.putString("enddruck", Integer.toString(value == 0 ? 50 : value));
        editor.commit();
    }

    public static int getEnddruck(Context ctx) {
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(ctx);
        return toInt(pref.getString("enddruck", "50"));
    }

    public static void setInhalt(Context ctx, int value) {
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = pref.edit();
        // A volume of 0 is stored as 10, the same default getInhalt falls back to.
        editor.putString("inhalt", Integer.toString(value == 0 ? 10 : value));
        editor.commit();
    }

    public static int getInhalt(Context ctx) {
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(ctx);
        return toInt(pref.getString("inhalt", "10"));
    }

}
