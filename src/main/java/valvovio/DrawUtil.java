package valvovio;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Các hàm vẽ dùng chung.
 *
 */
public final class DrawUtil {
    
    private DrawUtil() {
    }
    
    /**
     * Draws the width x height region of img whose top-left corner is (srcX, srcY), with that
     * corner at (destX, destY), turned by transform (a Sprite.TRANS_ value; Sprite.TRANS_NONE
     * leaves it as it is).
     */
    public static void drawRegion(Graphics g, int srcX, int srcY, int width, int height,
            int destX, int destY, int transform, Image img) {
        g.drawRegion(img, srcX, srcY, width, height, transform, destX, destY,
                Graphics.TOP | Graphics.LEFT);
    }
}
