// Stand-in for the card game, which is not available here: only what STSFastReload uses.
package com.megacrit.cardcrawl.screens.mainMenu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.core.CardCrawlGame;
import com.megacrit.cardcrawl.core.Settings;
import com.megacrit.cardcrawl.helpers.FontHelper;

/**
 * Needs no GL until it is rendered, so it can be made anywhere.
 */
public class MainMenuScreen {

    public static class Background {
        public boolean activated;
        /**
         * How far the menu has slid aside, from 0 to 1.
         */
        public float slider;
    }

    public final Background bg = new Background();
    public boolean isFadingOut;
    private boolean dark = true;

    public void lighten() {
        dark = false;
    }

    public void fadeOutMusic() {
        if (CardCrawlGame.music != null) {
            CardCrawlGame.music.fadeOutBGM();
        }
    }

    public void render(SpriteBatch sb) {
        FontHelper.renderSmartText(sb, FontHelper.cardDescFont_N, "Main menu", 30f * Settings.scale,
                Settings.HEIGHT / 2f, 1000f, 30f * Settings.scale, dark ? Color.GRAY : Color.WHITE);
    }
}
