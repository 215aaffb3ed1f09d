/*
 * Drives CardCrawlGame.update with a proxied keyboard that reports F5 once and checks that the
 * hooked main menu loads the save the flags allow and clears daily and trial state. The second
 * test reads the dumped MainMenuScreen class and checks what precedes each return in render.
 */
package me.privalio.sts.reload

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.Input
import com.megacrit.cardcrawl.characters.AbstractPlayer.PlayerClass
import com.megacrit.cardcrawl.core.CardCrawlGame
import com.megacrit.cardcrawl.core.Settings
import com.megacrit.cardcrawl.daily.DailyMods
import com.megacrit.cardcrawl.screens.mainMenu.MainMenuScreen
import com.megacrit.cardcrawl.screens.saveAndContinue.SaveAndContinue
import java.io.File
import java.lang.management.ManagementFactory
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.objectweb.asm.ClassReader
import org.objectweb.asm.Opcodes
import org.objectweb.asm.tree.ClassNode
import org.objectweb.asm.tree.MethodInsnNode

/**
 * Runs in a JVM started with the agent, so the game's classes here carry the mod's hooks.
 */
class STSFastReloadIT {

    /**
     * Daily and trial flags are turned on first so the final assert can see the reload clear them.
     */
    private fun reload(game: CardCrawlGame, ironclad: Boolean, silent: Boolean, crowbot: Boolean) {
        SaveAndContinue.ironcladSaveExists = ironclad
        SaveAndContinue.silentSaveExists = silent
        SaveAndContinue.crowbotSaveExists = crowbot
        Settings.isDailyRun = true
        Settings.isTrial = true
        DailyMods.enabledMods["daily"] = true
        val menu = MainMenuScreen()
        CardCrawlGame.mainMenuScreen = menu
        // Postfix decrement compares 1 > 0 on the first F5 query and 0 > 0 after, so F5 is
        // reported exactly once per reload.
        var presses = 1
        // isKeyJustPressed is all that the mod asks of the keyboard.
        Gdx.input = Proxy.newProxyInstance(Input::class.java.classLoader, arrayOf(Input::class.java)) { _, _, args ->
            args[0] == Input.Keys.F5 && presses-- > 0
        } as Input

        // One update leaves the menu object unchanged; only the second replaces it, so these
        // checks depend on exactly two calls.
        game.update()
        assertSame(menu, CardCrawlGame.mainMenuScreen)
        game.update()
        assertNotSame(menu, CardCrawlGame.mainMenuScreen)
        assertTrue(CardCrawlGame.mainMenuScreen.bg.activated)
        assertEquals(CardCrawlGame.GameMode.GAMEPLAY, CardCrawlGame.mode)
        assertFalse(CardCrawlGame.loadingSave)
        assertFalse(Settings.isDailyRun || Settings.isTrial || DailyMods.enabledMods.getValue("daily"))
    }

    @Test
    fun f5ThenAnUpdateLoadsTheSaveThatExists() {
        val game = CardCrawlGame()
        reload(game, ironclad = false, silent = false, crowbot = true)
        assertEquals(PlayerClass.CROWBOT, CardCrawlGame.chosenCharacter)
        // Ironclad wins over silent here, and silent over crowbot in the next call.
        reload(CardCrawlGame(), ironclad = true, silent = true, crowbot = false)
        assertEquals(PlayerClass.IRONCLAD, CardCrawlGame.chosenCharacter)
        reload(game, ironclad = false, silent = true, crowbot = true)
        assertEquals(PlayerClass.THE_SILENT, CardCrawlGame.chosenCharacter)
        // The instance given to the last reload is the one STSFastReload reports.
        assertSame(game, STSFastReload.getGame())
    }

    @Test
    fun theMainMenuDrawsTheHintLastInRender() {
        // Building a MainMenuScreen makes its class load and be dumped; the timestamp check
        // rejects a file left by an earlier JVM.
        MainMenuScreen()
        val dump = File("dump/classes/com/megacrit/cardcrawl/screens/mainMenu/MainMenuScreen.class")
        assertTrue(dump.lastModified() >= ManagementFactory.getRuntimeMXBean().startTime)
        val node = ClassNode().also { ClassReader(dump.readBytes()).accept(it, 0) }
        val render = node.methods.first { it.name == "render" }.instructions.toArray()
        val returns = render.indices.filter { render[it].opcode == Opcodes.RETURN }
        assertTrue(returns.isNotEmpty())
        for (index in returns) {
            // The cast throws if the instruction before a return is not a method call, which fails
            // the test.
            val call = render[index - 1] as MethodInsnNode
            assertEquals("me/privalio/sts/reload/STSFastReload.onMainMenuPostRender", call.owner + "." + call.name)
        }
    }
}
