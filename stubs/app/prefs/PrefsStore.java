// Stand-in for the Hisavana SDK's preferences under another name (not served): the same file as prefs.AdPreferences.
package app.prefs;

import prefs.AdPreferences;

public final class PrefsStore extends AdPreferences {
    public static final PrefsStore instance = new PrefsStore();
}
