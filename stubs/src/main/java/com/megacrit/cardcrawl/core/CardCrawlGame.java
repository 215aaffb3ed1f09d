// Stand-in for the card game, which is not available here: only what STSFastReload uses.
// It is the libGDX application that the launcher opens.
package com.megacrit.cardcrawl.core;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.megacrit.cardcrawl.characters.AbstractPlayer;
import com.megacrit.cardcrawl.helpers.FontHelper;
import com.megacrit.cardcrawl.screens.mainMenu.MainMenuScreen;

public class CardCrawlGame implements ApplicationListener {

    public enum GameMode {
        CHAR_SELECT,
        GAMEPLAY
    }

    /**
     * Audio is off in the stand-in, so nothing plays and there is nothing to fade.
     */
    public static class Music {
        public void fadeOutBGM() {
        }

        public void fadeOutTempBGM() {
        }
    }

    public static Music music;
    public static MainMenuScreen mainMenuScreen;
    public static GameMode mode = GameMode.CHAR_SELECT;
    public static boolean loadingSave;
    public static AbstractPlayer.PlayerClass chosenCharacter;

    private SpriteBatch sb;

    @Override
    public void create() {
        sb = new SpriteBatch();
        FontHelper.cardDescFont_N = new BitmapFont();
        // The game is laid out for 1920 pixels across.
        Settings.scale = Gdx.graphics.getWidth() / 1920f;
        Settings.HEIGHT = Gdx.graphics.getHeight();
        mainMenuScreen = new MainMenuScreen();
    }

    @Override
    public void render() {
        update();
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        sb.begin();
        if (mode == GameMode.GAMEPLAY) {
            FontHelper.renderSmartText(sb, FontHelper.cardDescFont_N, "Loading save: " + chosenCharacter,
                    30f * Settings.scale, Settings.HEIGHT / 2f, 1000f, 30f * Settings.scale, Color.WHITE);
        } else {
            mainMenuScreen.render(sb);
        }
        sb.end();
    }

    /**
     * Loads the chosen character's save once character select asks for it; a stand-in has no run to
     * load, so it only switches to gameplay.
     */
    public void update() {
        if (mode == GameMode.CHAR_SELECT && loadingSave) {
            System.out.println("Loading save: " + chosenCharacter);
            loadingSave = false;
            mode = GameMode.GAMEPLAY;
        }
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        sb.dispose();
        FontHelper.cardDescFont_N.dispose();
    }
}
