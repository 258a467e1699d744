/*
 * Starts the game once in MicroEmulator through Host and checks, as a player would see them, the
 * first start, a full load, a load cut short by a missing resource, and destroyApp during a load.
 * All tests share the one host game and ResourceLoader's static tables, so each test starts its
 * own load and waits for it to end, through Host.awaitLoad(), a thread join or a poll, before
 * reading the bar or the screen.
 */
package valvovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class GameMIDletTest {

    @BeforeClass
    public static void startGame() throws Exception {
        Host.start();
    }

    @Test
    public void startShowsGameScreenFullScreenAndLoads() throws Exception {
        Displayable screen = Host.current();
        assertEquals("valvovio.GameScreen", screen.getClass().getName());
        // A plain Canvas keeps its normal mode, so the game screen being taller shows that
        // setFullScreenMode(true) took effect.
        Canvas plain = new Canvas() {
            protected void paint(Graphics g) {
            }
        };
        assertTrue(screen.getHeight() > plain.getHeight());
        // Slot 11 of the effect table is only filled by step 12, so a filled slot shows that the
        // startup load ran through every step.
        assertNotNull(((short[][]) Host.get("ResourceLoader", "effectShortData"))[11]);
    }

    @Test
    public void loadRunsItsStepsThenEndsTheLoadingState() throws Exception {
        Image[] menu = (Image[]) Host.get("ResourceLoader", "menuLImages");
        Image[] npc = (Image[]) Host.get("ResourceLoader", "npcImages");
        short[][] effects = (short[][]) Host.get("ResourceLoader", "effectShortData");
        // menu[0] is kept to check that the menu images are replaced, while npc[0] and effects[11]
        // are cleared so that the full load must fill them again.
        Image before = menu[0];
        npc[0] = null;
        effects[11] = null;

        // A new load starts with an empty bar: stopped at once, it shows no filled cell.
        Host.startLoading();
        // The join waits for the stopped thread to end, so the bar is read only after it can
        // change no more.
        Host.field("ResourceLoader", "running").setBoolean(null, false);
        ((Thread) Host.get("ResourceLoader", "loadThread")).join();
        assertEquals(0, Host.filledCells(Host.drawHelp()));
        Host.startLoading();
        Host.awaitLoad();

        assertNotSame(before, menu[0]);
        assertNotNull(npc[0]);
        assertEquals(2, effects[11].length);
        // Two steps fill one cell, so 12 steps give all six.
        assertEquals(6, Host.filledCells(Host.drawHelp()));
        // A fresh image is white, so a white corner means paint() drew nothing: loading is false
        // once finishLoading() has run.
        assertEquals(0xffffff, Host.pixel(Host.paintScreen(), 0, 0));
    }

    @Test
    public void aFailingStepEndsTheLoadWithoutFinishing() throws Exception {
        // The fruit table is renamed away and always renamed back in the finally block, so later
        // loads and tests find it.
        File file = Host.resourceFile("res/fruits/FruData.png");
        File away = new File(file.getPath() + ".away");
        assertTrue(file.renameTo(away));
        try {
            // Step 8 reads the fruit table, which is gone: the load ends there.
            Host.startLoading();
            Host.awaitLoad();
            assertTrue(Host.printed("second run "));
            // Four cells mean the progress reached 8, the step that failed.
            assertEquals(4, Host.filledCells(Host.drawHelp()));
            // Black at the corner is the loading screen, still drawn because finishLoading() never
            // ran.
            assertEquals(0x000000, Host.pixel(Host.paintScreen(), 0, 0));
        } finally {
            away.renameTo(file);
        }
    }

    @Test
    public void destroyAppStopsTheLoadAndReleases() throws Exception {
        Host.startLoading();
        // Polls for up to about a second until the first cell fills, so that destroyApp lands in
        // the middle of the load.
        for (int i = 0; i < 1000 && Host.filledCells(Host.drawHelp()) == 0; i++) {
            Thread.sleep(1);
        }
        Host.call("GameMIDlet", "destroyApp", Host.midlet, Boolean.TRUE);
        assertFalse(((Boolean) Host.get("ResourceLoader", "running")).booleanValue());
        // Gives the loader time to end its current step; with fewer than six cells the load cannot
        // have completed.
        Thread.sleep(300);
        assertTrue(Host.filledCells(Host.drawHelp()) < 6);
        // finishLoading() never ran: the screen still shows the loading screen.
        assertEquals(0x000000, Host.pixel(Host.paintScreen(), 0, 0));
        assertTrue(Host.printed("Tho\u00e1t kh\u1ecfi tr\u00f2 ch\u01a1i"));
    }
}
