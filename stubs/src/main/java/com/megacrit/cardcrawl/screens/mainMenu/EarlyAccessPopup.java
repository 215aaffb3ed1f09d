// Stand-in for the card game, which is not available here: only what STSFastReload uses.
package com.megacrit.cardcrawl.screens.mainMenu;

public class EarlyAccessPopup {
    public static boolean isUp;
}
