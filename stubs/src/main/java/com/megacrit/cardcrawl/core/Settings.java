// Stand-in for the card game, which is not available here: only what STSFastReload uses.
package com.megacrit.cardcrawl.core;

public class Settings {
    public static float scale = 1f;
    public static int HEIGHT;
    public static boolean isDailyRun;
    public static boolean isTrial;
}
