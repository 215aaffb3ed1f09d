/*
 * Lets the player press F5 to drop the current screen and continue from the saved run. A prefix
 * hook on the game update keeps the game instance and records the key press. On a later update it
 * installs a fresh main menu, switches to character select, fades the music and calls loadSave to
 * pick a saved character. A suffix hook on main menu rendering draws a red hint line.
 */
package me.privalio.sts.reload

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.Input
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.megacrit.cardcrawl.characters.AbstractPlayer
import com.megacrit.cardcrawl.core.CardCrawlGame
import com.megacrit.cardcrawl.core.Settings
import com.megacrit.cardcrawl.daily.DailyMods
import com.megacrit.cardcrawl.dungeons.AbstractDungeon
import com.megacrit.cardcrawl.helpers.FontHelper
import com.megacrit.cardcrawl.screens.mainMenu.EarlyAccessPopup
import com.megacrit.cardcrawl.screens.mainMenu.MainMenuScreen
import com.megacrit.cardcrawl.screens.saveAndContinue.SaveAndContinue
import me.privalio.uml.mods.Hook
import me.privalio.uml.mods.HookType
import me.privalio.uml.mods.UMod

@UMod(
    id = "STSFastReload",
    name = "STSFastReload",
    version = "1.0.0",
    authors = "ModAuthor"
)
object STSFastReload {

    /**
     * Set by the first update hook call; getGame throws until then.
     */
    private var instance: CardCrawlGame? = null
    fun getGame() = instance!!

    // Set when F5 is pressed; the reload itself runs on the following update.
    private var pressed = false

    @JvmStatic
    @Hook(
        type = HookType.PREFIX,
        target = "com.megacrit.cardcrawl.core.CardCrawlGame:update"
    )
    fun onPreUpdate(game: CardCrawlGame) {
        instance = instance ?: game
        if (Gdx.input.isKeyJustPressed(Input.Keys.F5)) {
            pressed = true
        } else {
            // Runs only on an update where F5 is not just pressed, so one press triggers one
            // reload.
            if (pressed) {
                pressed = false

                AbstractDungeon.closeCurrentScreen()
                // The new menu starts already fading out, with its popup hidden, before the mode
                // becomes CHAR_SELECT.
                val screen = MainMenuScreen()
                screen.bg.activated = true
                EarlyAccessPopup.isUp = false
                screen.lighten()
                screen.isFadingOut = true
                screen.fadeOutMusic()
                CardCrawlGame.mainMenuScreen = screen

                CardCrawlGame.mode = CardCrawlGame.GameMode.CHAR_SELECT
                // Safe calls because the music object may be null.
                CardCrawlGame.music?.fadeOutBGM()
                CardCrawlGame.music?.fadeOutTempBGM()

                loadSave()
            }
        }
    }

    @JvmStatic
    @Hook(
        type = HookType.SUFFIX,
        target = "com.megacrit.cardcrawl.screens.mainMenu.MainMenuScreen:render"
    )
    fun onMainMenuPostRender(screen: MainMenuScreen, batch: SpriteBatch) {
        // The x position follows the background slider: at scale 1, slider 0 gives 30 and slider
        // 0.5 gives -220.
        FontHelper.renderSmartText(
            batch, FontHelper.cardDescFont_N,
            "按F5快速载入(闪退) <By: ModAuthor (author@mods.example)>",
        30.0f * Settings.scale - 500f * screen.bg.slider, Settings.HEIGHT - 96.0f * Settings.scale, 1000.0f, 30.0f * Settings.scale, Color.RED)
    }

    fun loadSave() {
        CardCrawlGame.loadingSave = true
        // Checked in a fixed order, so an Ironclad save wins over the others; with no save,
        // chosenCharacter stays unchanged while loadingSave is still true.
        if (SaveAndContinue.ironcladSaveExists) {
            CardCrawlGame.chosenCharacter = AbstractPlayer.PlayerClass.IRONCLAD
        } else if (SaveAndContinue.silentSaveExists) {
            CardCrawlGame.chosenCharacter = AbstractPlayer.PlayerClass.THE_SILENT
        } else if (SaveAndContinue.crowbotSaveExists) {
            CardCrawlGame.chosenCharacter = AbstractPlayer.PlayerClass.CROWBOT
        }
        // Clears daily and trial state so it does not carry over into the loaded run.
        Settings.isDailyRun = false
        Settings.isTrial = false
        DailyMods.setModsFalse()
    }
}
