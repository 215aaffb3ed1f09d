// Stand-in for the card game, which is not available here: only what STSFastReload uses.
package com.megacrit.cardcrawl.screens.saveAndContinue;

import com.megacrit.cardcrawl.characters.AbstractPlayer.PlayerClass;
import java.io.File;

/**
 * A character's save exists when saves/<CHARACTER>.autosave does in the working folder.
 */
public class SaveAndContinue {
    public static boolean ironcladSaveExists = saveExists(PlayerClass.IRONCLAD);
    public static boolean silentSaveExists = saveExists(PlayerClass.THE_SILENT);
    public static boolean crowbotSaveExists = saveExists(PlayerClass.CROWBOT);

    private static boolean saveExists(PlayerClass character) {
        return new File("saves/" + character.name() + ".autosave").exists();
    }
}
