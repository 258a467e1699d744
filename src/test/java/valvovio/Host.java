package valvovio;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.log.Logger;

/**
 * Starts the game once in MicroEmulator, as a player does, and reaches the host's copy of its
 * classes, which only the host's MIDlet class loader holds.
 */
final class Host {
    /** What the game printed: the host hands the MIDlet's System.out to its Logger. */
    static final List<String> printed = new ArrayList<String>();
    static MIDlet midlet;

    private Host() {
    }

    static synchronized void start() throws Exception {
        if (midlet == null) {
            Logger.addAppender(event -> {
                synchronized (printed) {
                    printed.add(event.getMessage());
                }
            });
            Headless.main(new String[] {"--rms", "memory", "valvovio.GameMIDlet"});
            midlet = MIDletBridge.getCurrentMIDlet();
        }
        awaitLoad();
    }

    static boolean printed(String start) {
        synchronized (printed) {
            for (String line : printed) {
                if (line.startsWith(start)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** The host's copy of the game's class valvovio.type. */
    static Class<?> type(String type) throws Exception {
        return midlet.getClass().getClassLoader().loadClass("valvovio." + type);
    }

    /** The file of the game's resource at path, in target/classes, the only place the host reads. */
    static File resourceFile(String path) throws Exception {
        return new File(midlet.getClass().getClassLoader().getResource(path).toURI());
    }

    static Field field(String type, String name) throws Exception {
        Field f = type(type).getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    static Object get(String type, String name) throws Exception {
        return field(type, name).get(null);
    }

    static Object call(String type, String name, Object target, Object... args) throws Exception {
        for (Method m : type(type).getDeclaredMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                m.setAccessible(true);
                return m.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    static void startLoading() throws Exception {
        call("ResourceLoader", "startLoading", call("ResourceLoader", "getInstance", null));
    }

    /** Waits until ResourceLoader.running is false. */
    static void awaitLoad() throws Exception {
        for (int i = 0; i < 500 && ((Boolean) get("ResourceLoader", "running")).booleanValue(); i++) {
            Thread.sleep(20);
        }
        if (((Boolean) get("ResourceLoader", "running")).booleanValue()) {
            throw new AssertionError("the load did not end");
        }
    }

    static Displayable current() throws Exception {
        for (int i = 0; i < 100 && Display.getDisplay(midlet).getCurrent() == null; i++) {
            Thread.sleep(20);
        }
        return Display.getDisplay(midlet).getCurrent();
    }

    /** What the 240x320 screen shows after paint; a fresh mutable image is white. */
    static Image paintScreen() throws Exception {
        Image img = Image.createImage(240, 320);
        call("GameScreen", "paint", current(), img.getGraphics());
        return img;
    }

    static Image drawHelp() throws Exception {
        Image img = Image.createImage(240, 320);
        call("ResourceLoader", "drawHelp", null, img.getGraphics());
        return img;
    }

    static int pixel(Image img, int x, int y) {
        int[] rgb = new int[1];
        img.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xffffff;
    }

    /** The loading bar's filled cells, counted from the left at y = 270. */
    static int filledCells(Image img) {
        int n = 0;
        while (n < 6 && pixel(img, 9 + n * 37 + 18, 280) == 0x00c000) {
            n++;
        }
        return n;
    }
}
