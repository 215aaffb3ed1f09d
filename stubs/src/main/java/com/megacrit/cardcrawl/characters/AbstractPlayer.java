// Stand-in for the card game, which is not available here: only what STSFastReload uses.
package com.megacrit.cardcrawl.characters;

public abstract class AbstractPlayer {

    public enum PlayerClass {
        IRONCLAD,
        THE_SILENT,
        CROWBOT
    }
}
