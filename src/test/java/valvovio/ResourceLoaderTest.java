/*
 * Checks each piece of ResourceLoader through reflection on the host's copy: the loading screen
 * drawn for every progress value, which loaders replace their images and which fill only empty
 * slots, the records of the three animation tables, a table cut short by a truncated file, and a
 * missing image. The tests share the tables loaded when the game starts, so any test that changes
 * a file or a table puts it back and loads it again.
 */
package valvovio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class ResourceLoaderTest {

    @BeforeClass
    public static void startGame() throws Exception {
        Host.start();
    }

    @Test
    public void drawHelpShowsTheBarTheHeadingAndOneTip() throws Exception {
        int[] firstTip = null;
        // Each progress p shows p / 2 filled cells (7 gives 3) and the rest dark grey, read at the
        // centre x = 9 + cell * 37 + 18 of each cell.
        for (int progress = 0; progress <= 12; progress++) {
            Host.field("ResourceLoader", "loadProgress").setInt(null, progress);
            Image img = Host.drawHelp();
            assertEquals(0x000000, Host.pixel(img, 120, 200));
            assertEquals(progress / 2, Host.filledCells(img));
            for (int cell = progress / 2; cell < 6; cell++) {
                assertEquals(0x404040, Host.pixel(img, 9 + cell * 37 + 18, 280));
            }
            // The band at y = 90 holds the heading, and the band at y = 120 the tip, which must
            // stay the same pixels for every progress value.
            assertTrue(hasWhite(band(img, 90)));
            int[] tip = band(img, 120);
            if (firstTip == null) {
                firstTip = tip;
                assertTrue(hasWhite(tip));
            }
            assertArrayEquals(firstTip, tip);
        }
    }

    /** The 240x20 strip of img from y = top down. */
    private static int[] band(Image img, int top) {
        int[] band = new int[240 * 20];
        // With a scan length of 240 the 240x20 strip fills the array row by row.
        img.getRGB(band, 0, 240, 0, top, 240, 20);
        return band;
    }

    private static boolean hasWhite(int[] band) {
        for (int i = 0; i < band.length; i++) {
            // The mask drops the alpha byte, so only the colour is compared.
            if ((band[i] & 0xffffff) == 0xffffff) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void menuImagesAreLoadedAgainButMsgIsKept() throws Exception {
        // The test expects loadMenuImages to replace modeImages and noImage with new objects but
        // keep the same msgImage.
        Image[] modes = (Image[]) Host.get("ResourceLoader", "modeImages");
        Image mode = modes[4];
        Image no = (Image) Host.get("ResourceLoader", "noImage");
        Image msg = (Image) Host.get("ResourceLoader", "msgImage");
        assertNotNull(msg);

        Host.call("ResourceLoader", "loadMenuImages", null);

        assertNotNull(modes[4]);
        assertNotSame(mode, modes[4]);
        assertNotSame(no, Host.get("ResourceLoader", "noImage"));
        assertSame(msg, Host.get("ResourceLoader", "msgImage"));
    }

    @Test
    public void npcImagesLoadOnlyEmptySlots() throws Exception {
        Image[] npc = (Image[]) Host.get("ResourceLoader", "npcImages");
        Image[] show = (Image[]) Host.get("ResourceLoader", "showImages");
        // npc[0] stays set to check that the loader leaves a filled slot alone and fills only the
        // null ones.
        Image kept = npc[0];
        npc[1] = null;
        show[2] = null;

        Host.call("ResourceLoader", "loadNpcImages", null);

        assertSame(kept, npc[0]);
        assertNotNull(npc[1]);
        assertNotNull(show[2]);
    }

    @Test
    public void gameImagesKeepWhatTheyHaveAndLoadWhatIsMissing() throws Exception {
        Image[] fruits = (Image[]) Host.get("ResourceLoader", "fruitFrames");
        Image[] shop = (Image[]) Host.get("ResourceLoader", "shopImages");
        // The clone is taken before slot 22 is cleared, so slots 0..21 must come back as the very
        // same objects.
        Image[] keptFruits = fruits.clone();
        Image keptSun = (Image) Host.get("ResourceLoader", "sunImage");
        fruits[22] = null;
        shop[8] = null;
        Host.field("ResourceLoader", "pointerImage").set(null, null);

        Host.call("ResourceLoader", "loadGameImages", null);

        assertArrayEquals(Arrays.copyOf(keptFruits, 22), Arrays.copyOf(fruits, 22));
        assertNotNull(fruits[22]);
        assertNotNull(shop[8]);
        assertNotNull(Host.get("ResourceLoader", "pointerImage"));
        assertSame(keptSun, Host.get("ResourceLoader", "sunImage"));
    }

    @Test
    public void animationTablesHoldEveryRecord() throws Exception {
        Host.call("ResourceLoader", "loadFruitData", null);
        Host.call("ResourceLoader", "loadZombieData", null);
        Host.call("ResourceLoader", "loadEffectData", null);
        // Arguments are table kind, slots, base number and records read; every slot of each table
        // is read in full here.
        assertRecords("fruit", 23, 100, 23);
        assertRecords("zombie", 12, 200, 12);
        assertRecords("effect", 12, 300, 12);
    }

    /**
     * Record i of the data files holds the data base + i and -(base + i), one frame
     * 1000 + base + i and i, and one module i + 1 and -(i + 1).
     */
    private static void assertRecords(String kind, int slots, int base, int read) throws Exception {
        // Table names are built from the kind, so "fruit" reads fruitShortData,
        // fruitShortFrameData and fruitByteFrameData.
        short[][] data = (short[][]) Host.get("ResourceLoader", kind + "ShortData");
        short[][][] frames = (short[][][]) Host.get("ResourceLoader", kind + "ShortFrameData");
        byte[][][] modules = (byte[][][]) Host.get("ResourceLoader", kind + "ByteFrameData");
        assertEquals(slots, data.length);
        for (int i = 0; i < slots; i++) {
            if (i < read) {
                // For effect record 3, for example: data {303, -303}, frame {1303, 3} and module
                // {4, -4}.
                assertArrayEquals(new short[] {(short) (base + i), (short) -(base + i)}, data[i]);
                assertEquals(1, frames[i].length);
                assertArrayEquals(new short[] {(short) (1000 + base + i), (short) i}, frames[i][0]);
                assertEquals(1, modules[i].length);
                assertArrayEquals(new byte[] {(byte) (i + 1), (byte) -(i + 1)}, modules[i][0]);
            } else {
                // Slots at or past read must stay null.
                assertNull(data[i]);
                assertNull(frames[i]);
                assertNull(modules[i]);
            }
        }
    }

    @Test
    public void recordsReadBeforeAShortFileEndKeepTheirData() throws Exception {
        File file = Host.resourceFile("res/effects/EffectData.png");
        byte[] whole = Files.readAllBytes(file.toPath());
        String[] tables = {"effectShortData", "effectShortFrameData", "effectByteFrameData"};
        for (String table : tables) {
            // The tables are emptied first, so slots after the fifth record stay null instead of
            // holding data from the earlier load.
            Arrays.fill((Object[]) Host.get("ResourceLoader", table), null);
        }
        try {
            // Each record takes 20 bytes: the file ends after the fifth.
            Files.write(file.toPath(), Arrays.copyOf(whole, 5 * 20));
            Host.call("ResourceLoader", "loadEffectData", null);
            // Records 0..4 are kept in full and 5..11 stay null, and the EOFException is only
            // printed.
            assertRecords("effect", 12, 300, 5);
            assertTrue(Host.printed("read data error java.io.EOFException"));
        } finally {
            // The whole file is written back and loaded again, so later tests see the full effect
            // table.
            Files.write(file.toPath(), whole);
            Host.call("ResourceLoader", "loadEffectData", null);
        }
    }

    @Test
    public void missingImageIsReportedAndGivesNull() throws Exception {
        // The printed message shows the name turned into the path "/res/" + name + ".png".
        assertNull(Host.call("ResourceLoader", "loadImage", null, "menu/none"));
        assertTrue(Host.printed("createImage /res/menu/none.png  java.io.IOException"));
    }
}
