// Stand-in for the card game, which is not available here: only what STSFastReload uses.
package com.megacrit.cardcrawl.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.megacrit.cardcrawl.core.CardCrawlGame;

public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Card game stand-in");
        config.setWindowedMode(1280, 720);
        config.disableAudio(true);
        new Lwjgl3Application(new CardCrawlGame(), config);
    }
}
