/*
 * Loads the game's images and animation data from /res classpath resources into public static
 * fields, and paints a loading screen while a background thread steps through the load.
 * startLoading() resets progress and starts a thread on the single instance. run() then advances
 * loadProgress toward 12 and calls GameScreen.loadStep() once per step, while drawHelp() paints a
 * six-cell strip from loadProgress and a randomly chosen tip. All image loaders go through
 * loadImage, which yields null on failure, and most load only slots that are still null. The three
 * data loaders each parse one binary resource into parallel short and byte arrays, for fruits,
 * zombies and effects.
 */
package valvovio;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Tải các tài nguyên trong trò chơi.
 *
 */
public final class ResourceLoader implements Runnable{
    /**
     * Holds the single instance; it is created lazily by getInstance() and serves as the Runnable
     * that startLoading() hands to a new thread.
     */
    private static ResourceLoader instance = null;
    /** Chỉ số của lời khuyên ngẫu nhiên đang hiển thị */
    private static int tipIndex = 0;
    /**
     * Holds eleven tips, indexed 0 to 10. drawHelp() shows the one at tipIndex.
     */
    private static String[] tips = {
        "B\u1ea5m 0 \u0111\u1ec3 m\u1edf mini map.",
	"hoa h\u01b0\u1edbng d\u01b0\u01a1ng ta\u0323o ra ha\u0323t m\u1eb7t tr\u1eddi.",
	"\u0110\u00e2\u0323u co\u0301 th\u00ea\u0309 b\u0103\u0301n su\u0301ng.",
	"\u0110\u00e1 \u0103n th\u1ecbt \u0111c zombie.",
	"Chu\u00f4\u0301i la\u0300m ke\u0309 thu\u0300 bi\u0323 nga\u0303.",
	"M\u00e2y th\u1ed5i bay k\u1ebb th\u00f9.",
	"Nh\u00e2n s\u00e2m ph\u1ee5c h\u1ed3i m\u00e1u.",
	"x\u01b0\u01a1ng r\u1ed3ng ch\u1eb7n zombie.",
	"Khoai t\u00e2y t\u1ea1o ra hai vi\u00ean \u0111\u1ea1n.",
	"N\u1ea5m h\u1ea1n ch\u1ebf \u0111\u01b0\u01a1\u0323c k\u1ebb th\u00f9.",
	"R\u1ec7p m\u00f3n \u0103n m\u00f9a \u0111\u00f4ng."
    };
    /**
     * Holds the loading-screen sprite sheet. startLoading() loads it once, and drawHelp() cuts
     * both strip cells from it.
     */
    private static Image loadingImage ;
    /**
     * Written by startLoading() on the caller's thread and by run() on the loader thread; run()
     * loops while it stays true.
     */
    public static boolean running = false;
    private static Thread loadThread = null;
    /**
     * Holds the step counter, from 0 to 12. run() advances it and drawHelp() turns it into filled
     * cells.
     */
    private static int loadProgress = 0;
    
    
    /**
     * Each array length fixes how many numbered images its loader requests, e.g. two entries load
     * "menu/L0" and "menu/L1".
     */
    public static Image[] menuLImages = new Image[2];
    public static Image[] anyImages = new Image[2];
    public static Image setMusicImage;
    public static Image bgImage;
    public static Image panelImage;
    public static Image figerImage;
    public static Image yesImage,noImage;
    public static Image sunImage;
    public static Image plantImage;
    public static Image zombieImage;
    public static Image[] numberImages = new Image[4];
    public static Image[] modeImages = new Image[5];
    public static Image[] seedImages = new Image[6];
    public static Image[] bannerImages = new Image[2];
    public static Image[] shopImages = new Image[9];
    public static Image winImage;
    public static Image msgImage;
    public static Image[] outImages = new Image[6];
    public static Image[] alertImages = new Image[6];
    public static Image[] failImages = new Image[3];
    public static Image[] canImages = new Image[2];
    public static Image[] statusImages = new Image[4];
    public static Image gameMenuImage = null;
    public static Image pointerImage = null;
    public static Image[] smallImages = new Image[3];
    public static Image[] blockImages = new Image[4];
    public static Image[] npcImages = new Image[3];
    public static Image[] showImages = new Image[3];
    
    /////////////game images //////////////
    public static Image[] gameMenuImages = new Image[6];
    public static Image[] zombieFrames = new Image[12];
    public static Image[] fruitFrames = new Image[23];
    public static Image[] effectFrames = new Image[12];
    
    /**
     * These three arrays run in parallel: entry i of each comes from the i-th record of the fruit
     * data resource, and there are 23 records to match the 23 fruitFrames.
     */
    public static short[][] fruitShortData = new short[23][];
    public static short[][][] fruitShortFrameData = new short[23][][];
    public static byte[][][] fruitByteFrameData = new byte[23][][];
    
    /**
     * These are the zombie counterparts of the fruit arrays, filled by loadZombieData() from 12
     * records.
     */
    public static short[][] zombieShortData = new short[12][];
    public static short[][][] zombieShortFrameData = new short[12][][];
    public static byte[][][] zombieByteFrameData = new byte[12][][];
    
    /**
     * These are the effect counterparts, filled by loadEffectData() from 12 records.
     */
    public static short[][] effectShortData = new short[12][];
    public static short[][][] effectShortFrameData = new short[12][][];
    public static byte[][][] effectByteFrameData = new byte[12][][];
    
    
    /**
     * Holds seventeen public strings, indexed 0 to 16.
     */
    public static String[] messages = {
        "T\u00f4i th\u1ea5y ng\u01b0\u1eddi b\u1ea1n t\u1ed1t c\u1ee7a b\u1ea1n \u0111\u00e3 tr\u1edf th\u00e0nh m\u1ed9t zombie v\u00e0 mu\u1ed1n b\u1ea1n \u0111\u1ebfn th\u0103m. N\u1ebfu b\u1ea1n kh\u00f4ng mu\u1ed1n, b\u1ea1n c\u00f3 th\u1ec3 tr\u1ed3ng c\u00e2y trong s\u00e2n. T\u00f4i hy v\u1ecdng r\u1eb1ng b\u1ea1n v\u00e0 b\u1ecdn zombie s\u1ebd ch\u01a1i vui v\u1ebb. ",
        "C\u00f3 v\u1ebb nh\u01b0 b\u1ea1n \u0111\u00e3 tho\u00e1t kh\u1ecfi b\u1ecdn zombie \u0111\u00f3. ha ha, nh\u01b0ng n\u00f3 ch\u01b0a ph\u1ea3i l\u00e0 \u0111i\u1ec1u t\u1ed1t \u0111\u1eb9p \u0111\u00e2u.",
        "L\u00e0m th\u1ebf n\u00e0o \u0111\u1ec3 b\u1ea1n tho\u00e1t kh\u1ecfi b\u1ecdn zombies m\u00e0 b\u1ea1n kh\u00f4ng th\u00edch. Haha\u200b\u200b, zombie \u0111ang tr\u1edf l\u1ea1i. Ch\u00fac b\u1ea1n may m\u1eafn. Bo\u0323n chu\u0301ng \u0111\u00e3 m\u1ea1nh h\u01a1n so v\u1edbi tr\u01b0\u1edbc. H\u00e3y c\u1ea9n th\u1eadn!",
        "C\u00f3 v\u1ebb nh\u01b0 b\u1ea1n c\u00f3 kh\u00f4ng ph\u1ea3i l\u00e0 zombie, nh\u01b0ng b\u1ea1n c\u00f3 r\u1ea5t nhi\u1ec1u \u0111\u1ed3ng ti\u1ec1n v\u00e0ng \u0111\u1ea5y. H\u00e3y nh\u00ecn v\u00e0o s\u1ea3n ph\u1ea9m m\u1edbi c\u1ee7a t\u00f4i, n\u00f3 c\u00f3 th\u1ec3 gi\u00fap b\u1ea1n.",
        "C\u00e1c zombies \u0111\u00e3 m\u1ec7t m\u1ecfi, nh\u01b0ng \u0111\u00e2y ch\u1ec9 m\u01a1\u0301i l\u00e0 kh\u1edfi \u0111\u1ea7u, ch\u00fang s\u1ebd t\u1ea5n c\u00f4ng m\u1ed9t l\u1ea7n n\u1eefa!",
        "T\u00f4i r\u00e2\u0301t h\u1ea1nh ph\u00fac, kh\u00f4ng ph\u1ea3i ai c\u0169ng may m\u1eafn nh\u01b0 v\u1eady. T\u00f4i s\u1ebd cho b\u1ea1n bi\u1ebft nh\u1eefng tin t\u1ee9c t\u1ed1t v\u00ea\u0300 ng\u00e0y xu\u1ea5t hi\u1ec7n c\u00e1c zombies. Nh\u01b0ng t\u00f4i \u0111ang th\u1ea5y m\u1ed9t gi\u1ea5c m\u01a1 x\u1ea5u ...",
        "H\u00f4m nay l\u00e0 m\u1ed9t \u0111\u00eam kh\u1ee7ng khi\u1ebfp! Ha ha. T\u00f4i nghe n\u00f3i r\u1eb1ng c\u00e1c zombies \u0111\u1ebfn c\u00f9ng v\u1edbi v\u1eadt nu\u00f4i c\u1ee7a ch\u00fang - nh\u1eefng con ch\u00f3! B\u1ea1n \u0111\u00e3 nghe n\u00f3i t\u1edbi nh\u1eefng con ch\u00f3 zombie?",
        "Zombie h\u00f4m qua \u0111\u00e3 g\u1eedi cho t\u00f4i m\u1ed9t l\u00e1 th\u01b0, chu\u0301ng n\u00f3i r\u1eb1ng: \"b\u1ea1n \u0111ang c\u00f3, s\u1edbm hay mu\u1ed9n b\u1ea1n s\u1ebd pha\u0309i \u0111\u1ebfn n\u01a1i \u1ea5y\" t\u00f4i \u0111\u00e3 kh\u00f4ng tr\u1ea3 l\u1eddi ch\u00fang. V\u00ec ch\u00fang vi\u1ebft qu\u00e1 x\u1ea5u ...",
        "zombie mu\u1ed1n v\u00e0o nh\u00e0 b\u1ea1n, c\u00f3 v\u1ebb nh\u01b0 ch\u00fang \u0111ang mu\u1ed1n \u0103n n\u00e3o b\u1ea1n. L\u1ea7n n\u00e0y zombies \u0111\u00e3 m\u1ea1nh h\u01a1n, T\u00f4i hy v\u1ecdng b\u1ea1n tr\u1ed3ng nhi\u1ec1u c\u00e2y.",
        "T\u1ea5t c\u1ea3 nh\u1eefng g\u00ec t\u00f4i c\u00f3 th\u1ec3 nh\u00ecn th\u1ea5y t\u1eeb c\u1eeda s\u1ed5 n\u00e0y l\u00e0 zombies \u0111\u1ea5u tranh v\u1edbi c\u00e1c c\u00e2y.",
        "c\u0103n b\u1ebfp c\u1ee7a b\u1ea1n l\u00e0 m\u1ed9t m\u1edb h\u1ed7n \u0111\u1ed9n!",
        "zombie \u0111\u00e3 kh\u00e1m ph\u00e1 ra m\u1ed9t c\u00e1ch m\u1edbi \u0111\u1ec3  v\u00e0o nh\u00e0 b\u1ea1n, v\u1edbi s\u1ef1 gi\u00fap \u0111\u1ee1 c\u1ee7a bong b\u00f3ng, ch\u00fang c\u00f3 th\u1ec3 bay ngay tr\u00ean b\u1ea1n! H\u00e3y s\u1eed d\u1ee5ng M\u00e2y ho\u1eb7c b\u1ea1n s\u1ebd ph\u1ea3i h\u1ed1i ti\u1ebfc.",
        "Trong s\u00e2n c\u1ee7a b\u1ea1n c\u00f3 r\u00e2\u0301t nhi\u1ec1u tuy\u1ebft, c\u00e2y n\u00ean \u0111\u01b0\u1ee3c tr\u1ed3ng trong m\u1ed9t c\u00e1i \u0111\u0129a, h\u00e3y ch\u1ecdn m\u1ed9t c\u00e1i. Nh\u01b0ng zombie, c\u00f3 l\u1ebd s\u1ebd kh\u00f4ng \u0111\u1ebfn ...",
        "T\u00f4i kh\u00f4ng mu\u1ed1n tuy\u1ebft r\u01a1i! Oh, bo\u0323n zombie n\u00e0y, c\u00f3 v\u1ebb nh\u01b0 ch\u00fang kh\u00f4ng bi\u0323 a\u0309nh h\u01b0\u01a1\u0309ng.",
        "trong s\u00e2n co\u0301 nh\u01b0\u0303ng c\u00e2y \u0111\u1eb9p! Cho Gi\u00e1ng sinh? Ho\u1eb7c \u0111\u1ec3 thu h\u00fat zombie!",
        "Zombie tuy\u1ec7t v\u1ecdng t\u1ee5 t\u1eadp b\u00ean ngo\u00e0i s\u00e2n, c\u00f3 v\u1ebb nh\u01b0 ch\u00fang \u0111ang la\u0300m vi\u00ea\u0323c g\u00ec \u0111\u00f3 r\u1ea5t nham hi\u1ec3m. \u0110o\u0301 gi\u1ed1ng nh\u01b0 m\u1ed9t qu\u00e1i v\u1eadt zombie to l\u1edbn...",
        "T\u1ea5t c\u1ea3 c\u00e1c zombies mu\u1ed1n \u0111\u01b0\u01a1\u0323c \u0103n n\u00e3o c\u1ee7a b\u1ea1n, ch\u00fang \u0111\u00e3 t\u1ed5 ch\u1ee9c c\u00e1c \u0111\u1ed9i zombies cu\u1ed1i c\u00f9ng. C\u00f3 v\u1ebb nh\u01b0 ch\u00fang mu\u1ed1n b\u1ea1n ch\u1ebft. Ch\u00fac b\u1ea1n may m\u1eafn!"
    };
    
    /**
     * The sheet loads only while still null, so repeat calls reuse it; if loading fails, it stays
     * null and is retried next time.
     */
    public final void startLoading(){
        if (loadingImage == null) {
            loadingImage = ResourceLoader.loadImage("menu/load");
        }
        // Progress is reset before the thread exists, so drawHelp() shows an empty strip for the
        // new run and run() counts a full 12 steps again.
        loadProgress = 0;
        loadThread = new Thread(this);
        // running must be true before start(), or the loop in run() could read false and exit at
        // once without doing any step.
        running = true;
        // A random int is reduced modulo the 11 tips; for example, 25 gives 25 % 11 = 3, so
        // tips[3] is shown for this load.
        tipIndex = Math.abs(new Random().nextInt()) % tips.length;
        loadThread.start();
    }
    
    public static void drawHelp(Graphics g){
        g.setColor(0x000000);
        // The hard-coded 240 by 320 area is cleared to black before anything else is drawn, so the
        // previous frame does not show through.
        g.fillRect(0, 0, 240, 320);
        for (int i = 0; i < 6; i++) {
          // Six copies of the sheet region that starts at x 37 are drawn in a row at y 270,
          // stepping 37 pixels from x 9: 9, 46, 83, 120, 157, 194.
          DrawUtil.drawRegion(g, 37,0,37,  39, 9 + i * 37, 270, Sprite.TRANS_NONE, loadingImage);
        }
        g.setClip(0, 0, 240, 320);
        // Integer division maps the 12 steps onto six cells. Progress 0 or 1 fills none, 5 fills
        // two, and 12 fills all six, drawn over the same positions as the loop above.
        for (int i = 0; i < (loadProgress/2); i++) {
            DrawUtil.drawRegion(g, 0,0,37,  39, 9 + i * 37, 270, Sprite.TRANS_NONE, loadingImage);
        }
        g.setClip(0,0, 240 , 320);
        //paint tip
        g.setColor(0xffffff);
        // x = 120 centres the text on the 240-pixel width.
        g.drawString("H\u01b0\u1edbng D\u1eabn", 120, 90, Graphics.HCENTER | Graphics.TOP);
        // tipIndex is chosen in startLoading(); before any load it is 0, so the first tip is
        // shown.
        g.drawString(tips[tipIndex], 120, 120, Graphics.HCENTER | Graphics.TOP);
    }
    
    /**
     * Drives the load in exactly 12 steps: loadProgress goes 1..12, and GameScreen.loadStep() runs
     * once per step after a 5 ms pause. At 12 it calls GameScreen.finishLoading() and clears
     * running. Any exception is printed and ends the load at that step: running is cleared, and
     * finishLoading() is not called.
     */
    public final void run(){
        while (running) {
            try{
                // Capping the counter at 12 keeps the equality test below reachable, even though
                // loadStep() runs on every pass.
                if (loadProgress < 12) {
                    loadProgress ++;
                }
                // With a 5 ms pause on each of the 12 steps, a complete load takes at least 60 ms
                // plus the time spent in loadStep().
                Thread.sleep(5);
                GameScreen.loadStep();
                // The test runs after loadStep(), so the twelfth step's work completes before
                // finishLoading() is called.
                if (loadProgress == 12) {
                    GameScreen.finishLoading();
                    running = false;
                }
            }catch(Exception e){
                System.out.println("second run "+e);
                running = false;
            }
        }
    }
    
    /**
     * The constructor is private, so getInstance() is the only way to obtain the Runnable that
     * startLoading() runs.
     */
    private ResourceLoader() {
    }
    
    /**
     * Lấy ra một instance(phiên bản duy nhất) của ResourceLoader.
     * Sử dụng nó như một cách mà   những đối tượng khác
     * tạo ResourceLoader
     * @return ResourceLoader
     */
    public static ResourceLoader getInstance() {
        // The first call creates the instance; every later call returns that same object.
        if (instance == null) {
            instance = new ResourceLoader();
        }
        return instance;
    }
    
    public static void loadMenuImages(){
       // Unlike the other loaders, these loops replace every slot on each call, whether or not it
       // already holds an image.
       for (int i = 0; i < menuLImages.length; i++) {
            menuLImages[i] = ResourceLoader.loadImage("menu/L" + i);
       }
       figerImage = ResourceLoader.loadImage("menu/figer");
       for(int i = 0;i < anyImages.length;i++){
           anyImages[i] = ResourceLoader.loadImage("menu/any" + i );
       }
       setMusicImage = ResourceLoader.loadImage("menu/setmusic");
        for (int i = 0; i < modeImages.length; i++) {
            modeImages[i] = ResourceLoader.loadImage("menu/m" + i);
        }
        yesImage = ResourceLoader.loadImage("menu/yes");
        noImage = ResourceLoader.loadImage("menu/no");
        
        // Only the message image is guarded by a null check, so repeat calls keep the existing
        // msgImage while the other menu images are loaded again.
        if (msgImage == null) {
            msgImage = ResourceLoader.loadImage("menu/msg");
        }
    }
    
    public static void loadNpcImages(){
      for (int i = 0; i < npcImages.length; i++) {
          // Loading only null slots makes repeat calls cheap once loading has succeeded. A slot
          // left null by a failed loadImage is tried again on the next call.
          if (npcImages[i] == null) {
            npcImages[i] = loadImage("menu/npc" + i);
          }
      }
      for (int i = 0; i < showImages.length; i++) {
          if (showImages[i] == null) {
            showImages[i] = loadImage("menu/show" + i);
          }
      }  
    }
    /**
     * Tải hình ảnh sử dụng cho trò chơi.
     */
    public static void loadGameImages(){
        // Every group below follows the same null-guarded pattern, so calling this repeatedly
        // fetches only the images still missing.
        for (int i = 0; i < numberImages.length; i++) {
            if (numberImages[i] == null) {
                numberImages[i] = ResourceLoader.loadImage("menu/n" + i);
            }
        }
        // The 23 fruit frames match the 23 entries of the fruit data arrays; the 12 zombie and 12
        // effect frames below likewise match their data arrays.
        for (int i = 0; i < fruitFrames.length; i++) {
            if (fruitFrames[i] == null) {
                fruitFrames[i] = ResourceLoader.loadImage("fruits/f" + i);
            }
        }
        for (int i = 0; i < zombieFrames.length; i++) {
            if (zombieFrames[i] == null) {
                zombieFrames[i] = ResourceLoader.loadImage("zombies/f" + i);
            }
        }
        for (int i = 0; i < effectFrames.length; i++) {
            if (effectFrames[i] == null) {
                effectFrames[i] = ResourceLoader.loadImage("effects/e" + i);
            }
        }
        for (int i = 0; i < gameMenuImages.length; i++) {
            if (gameMenuImages[i] == null) {
                gameMenuImages[i] = ResourceLoader.loadImage("menu/gamemenu" + i);
            }
        }
        for (int i = 0; i < blockImages.length; i++) {
            if (blockImages[i] == null) {
                blockImages[i] = ResourceLoader.loadImage("menu/block" + i);
            }
        }
        for (int i = 0; i < outImages.length; i++) {
            if (outImages[i] == null) {
                outImages[i] = ResourceLoader.loadImage("menu/out" + i);
            }
        }
        for (int i = 0; i < smallImages.length; i++) {
            if (smallImages[i] == null) {
                smallImages[i] = ResourceLoader.loadImage("menu/small" + i);
            }
        }
        for (int i = 0; i < shopImages.length; i++) {
            if (shopImages[i] == null) {
              shopImages[i] = ResourceLoader.loadImage("menu/shop" + i);  
            }
        }
        if (winImage == null) {
            winImage = loadImage("menu/win");
        }
        for (int i = 0;i < alertImages.length ;i++) {
           if (alertImages[i] == null) {
             alertImages[i] = ResourceLoader.loadImage("menu/alert" + i);
           }
        }
        for (int i = 0; i < canImages.length; i++) {
            if (canImages[i] == null) {
                canImages[i] = ResourceLoader.loadImage("menu/can" + i);
            }
        }
        for (int i = 0; i < failImages.length; i++) {
            if (failImages[i] == null) {
                failImages[i] = ResourceLoader.loadImage("menu/fail" + i);
            }
        }
        if (sunImage == null) {
            sunImage = loadImage("menu/sun");
        }
        for (int i = 0; i < statusImages.length; i++) {
            if (statusImages[i] == null) {
                statusImages[i] = loadImage("menu/status" + i);
            }
        }
        if (gameMenuImage == null) {
            gameMenuImage = loadImage("menu/gameMenu");
        }
        if (pointerImage == null) {
           pointerImage = loadImage("menu/pointer");
        }
    }
    
    public static void loadFruitData(){
        try 
        {
            // "".getClass() is String.class, so the leading slash resolves the path from the
            // classpath root. The stream is read as raw big-endian binary whatever its extension.
            DataInputStream is = new DataInputStream( "".getClass().getResourceAsStream("/res/fruits/FruData.png") );  
            short len,len1,len2;
            int i,j,k;
            // Each of the 23 records holds three sections in order. The first is a short count and
            // that many shorts. The second is a short frame count, then for each frame a short
            // length and that many shorts. The third is a short module count, then for each module
            // a short length and that many bytes.
            for(i =0;i<fruitShortData.length;i++)
            {
                //data
                len = is.readShort();
                // For example, a record starting with the shorts 2, 10, 20 gives fruitShortData[i]
                // = {10, 20} and leaves the stream at the frame count.
                fruitShortData[i] = new short[len];
                for(k = 0;k<fruitShortData[i].length;k++)
                {
                    fruitShortData[i][k] = is.readShort();
                }
                //frame
                len1 = is.readShort();
                // The outer array is sized from len1 and each inner array from its own len2, so
                // frames within one record may differ in length.
                fruitShortFrameData[i] = new short[len1][];
                for(j = 0;j<len1;j++)
                {
                    len2 = is.readShort();
                    fruitShortFrameData[i][j] = new short[len2];
                    for(k=0;k<len2;k++)
                    {
                        fruitShortFrameData[i][j][k] = is.readShort(); 
                    }
                }
                //module
                 len1 = is.readShort();
                 // len1 is reused here for the module count. Module entries are read with
                 // readByte, one byte per value, unlike the shorts above.
                 fruitByteFrameData[i] = new byte[len1][];
                 for(j = 0;j<len1;j++)
                 {
                    len2 = is.readShort();
                    fruitByteFrameData[i][j] = new byte[len2];
                    for(k=0;k<len2;k++)
                    {
                        fruitByteFrameData[i][j][k] = is.readByte();
                    }
                 }

            }
            // The stream is closed only after all 23 records have parsed. The reference is then
            // dropped and a collection is requested.
            is.close();
            is = null;
            System.gc();
        } catch ( IOException e ) 
        {
           // On an IOException, for example an EOFException when the data ends early, records
           // already read stay filled and the rest stay null.
           System.out.println("read data error "+e);
        }
    }
    
    public static void loadZombieData(){
        try 
        {
            // The zombie data follows the same record layout as the fruit data, read for 12
            // records.
            DataInputStream is = new DataInputStream( "".getClass().getResourceAsStream("/res/zombies/ZomData.png") );  
            short len,len1,len2;
            int i,j,k;
            for(i =0;i<zombieShortData.length;i++)
            {
                //data
                len = is.readShort();
                zombieShortData[i] = new short[len];
                for(k = 0;k<zombieShortData[i].length;k++)
                {
                    zombieShortData[i][k] = is.readShort();
                }
                //frame
                len1 = is.readShort();
                zombieShortFrameData[i] = new short[len1][];
                for(j = 0;j<len1;j++)
                {
                    len2 = is.readShort();
                    zombieShortFrameData[i][j] = new short[len2];
                    for(k=0;k<len2;k++)
                    {
                        zombieShortFrameData[i][j][k] = is.readShort(); 
                    }
                }
                //module
                 len1 = is.readShort();
                 zombieByteFrameData[i] = new byte[len1][];
                 for(j = 0;j<len1;j++)
                 {
                    len2 = is.readShort();
                    zombieByteFrameData[i][j] = new byte[len2];
                    for(k=0;k<len2;k++)
                    {
                        zombieByteFrameData[i][j][k] = is.readByte();
                    }
                 }

            }
            is.close();
            is = null;
            System.gc();
        } catch ( IOException e ) 
        {
           System.out.println("read data error "+e);
        }
    }
    
    public static void loadEffectData(){
        try 
        {
            // The effect data follows the same record layout as the fruit data, read for 12
            // records.
            DataInputStream is = new DataInputStream( "".getClass().getResourceAsStream("/res/effects/EffectData.png") );  
            short len,len1,len2;
            int i,j,k;
            for(i =0;i<effectShortData.length;i++)
            {
                //data
                len = is.readShort();
                effectShortData[i] = new short[len];
                for(k = 0;k<effectShortData[i].length;k++)
                {
                    effectShortData[i][k] = is.readShort();
                }
                //frame
                len1 = is.readShort();
                effectShortFrameData[i] = new short[len1][];
                for(j = 0;j<len1;j++)
                {
                    len2 = is.readShort();
                    effectShortFrameData[i][j] = new short[len2];
                    for(k=0;k<len2;k++)
                    {
                        effectShortFrameData[i][j][k] = is.readShort(); 
                    }
                }
                //module
                 len1 = is.readShort();
                 effectByteFrameData[i] = new byte[len1][];
                 for(j = 0;j<len1;j++)
                 {
                    len2 = is.readShort();
                    effectByteFrameData[i][j] = new byte[len2];
                    for(k=0;k<len2;k++)
                    {
                        effectByteFrameData[i][j][k] = is.readByte();
                    }
                 }

            }
            is.close();
            is = null;
            System.gc();
        } catch ( IOException e ) 
        {
           System.out.println("read data error "+e);
        }
    }
    
    /**
     * In thông báo khi thoát trò chơi.
     */
    public static void releaseResources() {
          // Only a console message is printed; none of the static image or data fields are
          // cleared.
          System.out.println("Tho\u00e1t kh\u1ecfi tr\u00f2 ch\u01a1i \u0111\u1ec3 l\u00e0m s\u1ea1ch m\u1ed9t s\u1ed1 t\u00e0i nguy\u00ean.");
    }
    /*
     * Tải một Hình ảnh trong đường dẫn tài liệu; trả về null nếu lỗi.
     *
     * @param path một đường dẫn tới Hình ảnh.
     */
    static Image loadImage(String path) {
        try {
            // The path is wrapped with the /res prefix and .png suffix; for example, "menu/load"
            // becomes "/res/menu/load.png".
            return Image.createImage("/res/" + path + ".png");
        } catch (IOException e) {
            // Failures are logged with the full resolved path, which matches what was passed to
            // createImage, so a missing resource can be located directly.
            System.out.println("createImage " + "/res/" + path + ".png" + "  " + e);
            return null;
        }
    }
    
}
