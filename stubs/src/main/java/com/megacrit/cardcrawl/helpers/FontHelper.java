// Stand-in for the card game, which is not available here: only what STSFastReload uses.
package com.megacrit.cardcrawl.helpers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

public class FontHelper {
    /**
     * Made by CardCrawlGame.create(), once there is GL.
     */
    public static BitmapFont cardDescFont_N;

    /**
     * Lines wrap at lineWidth, with the font's own line spacing.
     */
    public static void renderSmartText(SpriteBatch sb, BitmapFont font, String msg, float x, float y,
                                       float lineWidth, float lineSpacing, Color color) {
        font.setColor(color);
        font.draw(sb, msg, x, y, lineWidth, Align.left, true);
    }
}
