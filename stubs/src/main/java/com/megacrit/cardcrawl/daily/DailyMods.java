// Stand-in for the card game, which is not available here: only what STSFastReload uses.
package com.megacrit.cardcrawl.daily;

import java.util.HashMap;

public class DailyMods {
    /**
     * Whether each daily modifier is on, by name.
     */
    public static final HashMap<String, Boolean> enabledMods = new HashMap<>();

    public static void setModsFalse() {
        enabledMods.replaceAll((name, on) -> false);
    }
}
