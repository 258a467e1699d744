package valvovio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Màn hình của trò chơi, hiển thị toàn màn hình.
 *
 */
public final class GameScreen extends Canvas {
    private static GameScreen instance = null;
    /** True while ResourceLoader loads; paint() then draws the loading screen. */
    private static boolean loading = true;
    /** The steps of the current load done so far, 0..12. */
    private static int step = 0;
    /** The thread of the current load: startLoading() starts a new one for every load. */
    private static Thread loadThread = null;
    
    public GameScreen() {
        setFullScreenMode(true);
        instance = this;
    }
    
    protected void paint(Graphics g) {
        if (loading) {
            ResourceLoader.drawHelp(g);
        }
    }
    
    /**
     * Called by ResourceLoader.run() once in each of its 12 steps: does the next piece of the
     * load, then repaints so that the bar shows the step.
     */
    public static void loadStep() {
        if (loadThread != Thread.currentThread()) {
            // A new load starts its steps again from the first.
            loadThread = Thread.currentThread();
            step = 0;
        }
        loading = true;
        step++;
        switch (step) {
            case 2:
                ResourceLoader.loadMenuImages();
                break;
            case 4:
                ResourceLoader.loadNpcImages();
                break;
            case 6:
                ResourceLoader.loadGameImages();
                break;
            case 8:
                ResourceLoader.loadFruitData();
                break;
            case 10:
                ResourceLoader.loadZombieData();
                break;
            case 12:
                ResourceLoader.loadEffectData();
                break;
            default:
                break;
        }
        instance.repaint();
    }
    
    /**
     * Called by ResourceLoader.run() after step 12: ends the loading state and repaints.
     */
    public static void finishLoading() {
        loading = false;
        instance.repaint();
    }
}
