// Stand-in for the card game, which is not available here: only what STSFastReload uses.
package com.megacrit.cardcrawl.dungeons;

public abstract class AbstractDungeon {

    /**
     * The stand-in opens no dungeon screens, so there is none to close.
     */
    public static void closeCurrentScreen() {
    }
}
