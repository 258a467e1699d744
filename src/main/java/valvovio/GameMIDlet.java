package valvovio;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Lớp MIDlet mà điện thoại khởi động.
 *
 */
public final class GameMIDlet extends MIDlet {
    
    protected void startApp() {
        GameScreen screen = new GameScreen();
        // Started before the screen is shown, so that drawHelp() has its loading-bar image.
        ResourceLoader.getInstance().startLoading();
        Display.getDisplay(this).setCurrent(screen);
    }
    
    protected void pauseApp() {
    }
    
    protected void destroyApp(boolean unconditional) {
        // Stops a load still going after its current step.
        ResourceLoader.running = false;
        ResourceLoader.releaseResources();
    }
}
