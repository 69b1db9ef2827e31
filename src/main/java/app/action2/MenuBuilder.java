/*
 * Builds a five-layer button menu on an InputOverlay's renderer. buildMenu first points
 * ResourceLoader at one disc directory and loads five images one after another. It then allocates
 * five layers and fills each with a TileGroup that holds one ClipView and its SwapView buttons, 28
 * buttons in all. Every button gets three cropped images and the one SwapPair that is also handed
 * to the overlay's MenuController, and linkItem registers each button with that controller along
 * with its neighbor numbers. Only layer 0 becomes the renderer's active child.
 */
package app.action2;

import app.overlay.ComponentRenderer;
import app.overlay.InputOverlay;
import app.overlay.MenuController;
import app.overlay2.BlankOverlay;
import app.overlay2.Overlay;
import app.debug.DebugLog;
import app.graphics.CachedImage;
import app.graphics.ImageCache;
import app.graphics.ResourceLoader;
import app.scene.ClipView;
import app.scene.SwapPair;
import app.scene.SwapView;
import app.scene.TileGroup;

import fob.DirectoryFile;

import java.awt.Component;
import java.io.File;

/**
 * Holds the component passed to each image wait and the overlay whose renderer and controller it
 * fills; constructing one loads nothing, since all loading and building happens in buildMenu.
 */
public final class MenuBuilder {
    private boolean loaded = false;
    /**
     * The renderer and menuController fields stay null until buildMenu copies them from the
     * overlay, and the layer-building code uses those copies.
     */
    private ComponentRenderer renderer = null;
    private InputOverlay overlay = null;
    private Component  component = null;
    private MenuController menuController = null;

    /**
     * Evaluated once when the class loads, so later changes to the bluray.vfs.root system property
     * do not change it; the root is joined with BDMV, JAR and 00000 using the platform separator.
     */
    private static String bdmvJarPath =
            System.getProperty("bluray.vfs.root") + File.separator
            + "BDMV" + File.separator
            + "JAR" + File.separator
            + "00000";
    private static String defaultKey;
    private static String fallbackName;
    private static String labelText;
    private static String titleText;

    public static boolean enabled = true;
    public static int counter = 0;
    public static String profileName = "DSA - BD2D - HDMV - EX - 3D";
    public static String versionName = "3.0.80";

    /**
     * Stores both references without checking them; a null overlay makes buildMenu throw at its
     * first line, before the try block that would log the failure.
     */
    public MenuBuilder(Component component, InputOverlay overlay) {
        this.component = component;
        this.overlay = overlay;
    }

    private boolean isSupported() {
        return false;
    }

    /**
     * Sets the loader location, loads the five main images in turn, and reads the image map last,
     * so the map is read with the location already set.
     */
    private void loadResources() {
        // The first argument is null and the second a one-element array, so the only location
        // given is the BDMV/JAR/00000 directory wrapped in a DirectoryFile.
        ResourceLoader.setLocations(null, (new File[]{new DirectoryFile(bdmvJarPath)}));
        // For each image, requestLoad and waitUntilLoaded both run before the next image is
        // fetched, and component is passed to every wait.
        CachedImage img0 = ImageCache.load("main.0.png"); img0.requestLoad(); img0.waitUntilLoaded(component);
        CachedImage img1 = ImageCache.load("main.1.png"); img1.requestLoad(); img1.waitUntilLoaded(component);
        CachedImage img2 = ImageCache.load("main.2.png"); img2.requestLoad(); img2.waitUntilLoaded(component);
        CachedImage img3 = ImageCache.load("main.3.png"); img3.requestLoad(); img3.waitUntilLoaded(component);
        CachedImage img4 = ImageCache.load("main.4.png"); img4.requestLoad(); img4.waitUntilLoaded(component);
        ResourceLoader.loadImageMap("map.txt");
    }

    /**
     * Returns a new BlankOverlay on each call; nothing is cached or tied to a MenuBuilder
     * instance.
     */
    public static Overlay createOverlay() {
        return new BlankOverlay();
    }

    /**
     * Only the block-building steps sit inside the try, so an exception in loadResources or
     * allocateLayers reaches the caller, while one raised while building leaves the layers
     * assigned so far in place and is only logged.
     */
    public final void buildMenu() {
        // Both are read from the overlay at call time, so they must already be set on it; a null
        // renderer fails at allocateLayers, outside the try block.
        this.renderer = overlay.renderer;
        this.menuController = overlay.controller;

        loadResources();
        // One slot for each of the five blocks stored at renderer.layers[0] to renderer.layers[4]
        // below.
        renderer.allocateLayers(0x5);

        try {
            // This single SwapPair goes to the controller and to every SwapView in all five
            // blocks.
            SwapPair swapPair = new SwapPair();
            new SwapPair();
            new SwapPair();
            new SwapPair();

            this.menuController.swapPair = swapPair;

            // Layer 0: Main title block + items
            TileGroup tileGroup0 = new TileGroup(renderer, ImageCache.loadCropped("{$ContentFolder}/images/HM_menuBlock_1.png"), 0x16c, 0x91, 1, 0x0);
            // The block image is loaded twice, once for the TileGroup and once for the ClipView;
            // the ClipView's count argument, 5 here, equals the number of buttons placed into it
            // with setItem, and the later blocks use 4, 9, 2 and 8 for their 4, 9, 2 and 8
            // buttons.
            ClipView clipView0 = new ClipView(renderer, ImageCache.loadCropped("{$ContentFolder}/images/HM_menuBlock_1.png"), 0x16c, 0x91, 5, tileGroup0);

            // Each SwapView takes its normal, activated and selected images, each followed by the
            // same pair of numbers, then the shared SwapPair and the TileGroup it belongs to.
            SwapView item0 = new SwapView(renderer, ImageCache.loadCropped("{$ContentFolder}/images/FILM_ABSPIELEN_normal.png"), 0x18d, 0x38c, ImageCache.loadCropped("{$ContentFolder}/images/FILM_ABSPIELEN_activated.png"), 0x18d, 0x38c, ImageCache.loadCropped("{$ContentFolder}/images/FILM_ABSPIELEN_selected.png"), 0x18d, 0x38c, swapPair, tileGroup0);
            // The neighbor numbers follow the itemN numbering, which runs 0 to 27 across all five
            // blocks, so adding or moving a button means renumbering every link that points past
            // it; on this block the first two are -1 on all five buttons.
            menuController.linkItem(item0, -1, -1, 4, 1);
            // Slots run from 0 to one less than the ClipView count, in the same order the buttons
            // are created.
            clipView0.setItem(item0, 0);

            SwapView item1 = new SwapView(renderer, ImageCache.loadCropped("{$ContentFolder}/images/AUDIO_normal.png"), 0x2f0, 0x38c, ImageCache.loadCropped("{$ContentFolder}/images/AUDIO_activated.png"), 0x2f0, 0x38c, ImageCache.loadCropped("{$ContentFolder}/images/AUDIO_selected.png"), 0x2f0, 0x38c, swapPair, tileGroup0);
            menuController.linkItem(item1, -1, -1, 0, 2);
            clipView0.setItem(item1, 1);

            SwapView item2 = new SwapView(renderer, ImageCache.loadCropped("{$ContentFolder}/images/KAPITEL_normal.png"), 0x3ab, 0x38d, ImageCache.loadCropped("{$ContentFolder}/images/KAPITEL_activated.png"), 0x3ab, 0x38d, ImageCache.loadCropped("{$ContentFolder}/images/KAPITEL_selected.png"), 0x3ab, 0x38d, swapPair, tileGroup0);
            menuController.linkItem(item2, -1, -1, 1, 3);
            clipView0.setItem(item2, 2);

            SwapView item3 = new SwapView(renderer, ImageCache.loadCropped("{$ContentFolder}/images/BONUS_normal.png"), 0x47b, 0x38c, ImageCache.loadCropped("{$ContentFolder}/images/BONUS_activated.png"), 0x47b, 0x38c, ImageCache.loadCropped("{$ContentFolder}/images/BONUS_selected.png"), 0x47b, 0x38c, swapPair, tileGroup0);
            menuController.linkItem(item3, -1, -1, 2, 4);
            clipView0.setItem(item3, 3);

            SwapView item4 = new SwapView(renderer, ImageCache.loadCropped("{$ContentFolder}/images/FILMTIPPS_normal.png"), 0x533, 0x38c, ImageCache.loadCropped("{$ContentFolder}/images/FILMTIPPS_activated.png"), 0x533, 0x38c, ImageCache.loadCropped("{$ContentFolder}/images/FILMTIPPS_selected.png"), 0x533, 0x38c, swapPair, tileGroup0);
            // The last two numbers close the ring: item0 points to 4 and 1, item1 to 0 and 2, and
            // so on until item4 points back to 3 and 0.
            menuController.linkItem(item4, -1, -1, 3, 0);
            clipView0.setItem(item4, 4);

            // The ClipView becomes child 0 of its TileGroup only after all its buttons are set,
            // and every block repeats this order.
            tileGroup0.addChild(clipView0, 0);
            // Only the main block is made the active child; the other four blocks are stored in
            // their layers but not made active here.
            renderer.activeChild = tileGroup0;
            renderer.layers[0] = tileGroup0;

            // Layer 1: AUDIO block + items
            TileGroup tileGroup1 = new TileGroup(renderer, ImageCache.loadCropped("{$ContentFolder}/images/AUDIO_menuBlock_8.png"), 0x16c, 0x91, 1, 1);
            ClipView clipView1 = new ClipView(renderer, ImageCache.loadCropped("{$ContentFolder}/images/AUDIO_menuBlock_8.png"), 0x16c, 0x91, 4, tileGroup1);

            SwapView item5 = new SwapView(renderer, ImageCache.loadCropped("{$ContentFolder}/images/DEUTSCH_normal.png"), 0x371, 0x1ab, ImageCache.loadCropped("{$ContentFolder}/images/DEUTSCH_activated.png"), 0x371, 0x1ab, ImageCache.loadCropped("{$ContentFolder}/images/DEUTSCH_selected.png"), 0x371, 0x1ab, swapPair, tileGroup1);
            // In this block the first pair carries the chain: item5 points only to 6, and item6
            // points to 5 and 7.
            menuController.linkItem(item5, -1, 6, -1, -1);
            clipView1.setItem(item5, 0);

            SwapView item6 = new SwapView(renderer, ImageCache.loadCropped("{$ContentFolder}/images/ITALIENISCH_normal.png"), 0x354, 0x210, ImageCache.loadCropped("{$ContentFolder}/images/ITALIENISCH_activated.png"), 0x354, 0x210, ImageCache.loadCropped("{$ContentFolder}/images/ITALIENISCH_selected.png"), 0x354, 0x210, swapPair, tileGroup1);
            menuController.linkItem(item6, 5, 7, -1, -1);
            clipView1.setItem(item6, 1);

            SwapView item7 = new SwapView(renderer, ImageCache.loadCropped("{$ContentFolder}/images/AN_normal.png"), 0x3f7, 0x279, ImageCache.loadCropped("{$ContentFolder}/images/AN_activated.png"), 0x3f7, 0x279, ImageCache.loadCropped("{$ContentFolder}/images/AN_selected.png"), 0x3f7, 0x279, swapPair, tileGroup1);
            // item7 and item8 name each other in both of the last two positions, and both point
            // back to 6 through the first number.
            menuController.linkItem(item7, 6, -1, 8, 8);
            clipView1.setItem(item7, 2);

            SwapView item8 = new SwapView(renderer, ImageCache.loadCropped("{$ContentFolder}/images/AUS_normal.png"), 0x44e, 0x278, ImageCache.loadCropped("{$ContentFolder}/images/AUS_activated.png"), 0x44e, 0x278, ImageCache.loadCropped("{$ContentFolder}/images/AUS_selected.png"), 0x44e, 0x278, swapPair, tileGroup1);
            menuController.linkItem(item8, 6, -1, 7, 7);
            clipView1.setItem(item8, 3);

            tileGroup1.addChild(clipView1, 0);
            renderer.layers[1] = tileGroup1;

            // Layer 2: KAPITEL block + items
            TileGroup tileGroup2 = new TileGroup(renderer, ImageCache.loadCropped("{$ContentFolder}/images/KAPITEL_menuBlock_14.png"), 0x16c, 0x91, 1, 2);
            ClipView clipView2 = new ClipView(renderer, ImageCache.loadCropped("{$ContentFolder}/images/KAPITEL_menuBlock_14.png"), 0x16c, 0x91, 9, tileGroup2);

            SwapView item9 = new SwapView(renderer, ImageCache.loadCropped("{$ContentFolder}/images/Kapitel_1_normal.png"), 0x24e, 0x16c, ImageCache.loadCropped("{$ContentFolder}/images/Kapitel_1_activated.png"), 0x24e, 0x16c, ImageCache.loadCropped("{$ContentFolder}/images/Kapitel_1_selected.png"), 0x24e, 0x16c, swapPair, tileGroup2);
            // The nine chapter buttons use three first numbers and three second numbers after
            // their images; their first pair steps by three (9, 12, 15, with -1 at the ends) and
            // their last pair steps by one from 9 to 17, with item9 pointing back to 17.
            menuController.linkItem(item9, -1, 12, 17, 10);
            clipView2.setItem(item9, 0);

            SwapView item10 = new SwapView(renderer, ImageCache.loadCropped("{$ContentFolder}/images/Kapitel_2_normal.png"), 0x348, 0x16c, ImageCache.loadCropped("{$ContentFolder}/images/Kapitel_2_activated.png"), 0x348, 0x16c, ImageCache.loadCropped("{$ContentFolder}/images/Kapitel_2_selected.png"), 0x348, 0x16c, swapPair, tileGroup2);
            menuController.linkItem(item10, -1, 13, 9, 11);
            clipView2.setItem(item10, 1);

            SwapView item11 = new SwapView(renderer, ImageCache.loadCropped("{$ContentFolder}/images/Kapitel_3_normal.png"), 0x441, 0x16c, ImageCache.loadCropped("{$ContentFolder}/images/Kapitel_3_activated.png"), 0x441, 0x16c, ImageCache.loadCropped("{$ContentFolder}/images/Kapitel_3_selected.png"), 0x441, 0x16c, swapPair, tileGroup2);
            menuController.linkItem(item11, -1, 14, 10, 12);
            clipView2.setItem(item11, 2);

            SwapView item12 = new SwapView(renderer, ImageCache.loadCropped("{$ContentFolder}/images/Kapitel_4_normal.png"), 0x24e, 0x1fd, ImageCache.loadCropped("{$ContentFolder}/images/Kapitel_4_activated.png"), 0x24e, 0x1fd, ImageCache.loadCropped("{$ContentFolder}/images/Kapitel_4_selected.png"), 0x24e, 0x1fd, swapPair, tileGroup2);
            // item12 is the first button in this block with all four numbers set: 9 and 15 in the
            // first pair, 11 and 13 in the last.
            menuController.linkItem(item12, 9, 15, 11, 13);
            clipView2.setItem(item12, 3);

            SwapView item13 = new SwapView(renderer, ImageCache.loadCropped("{$ContentFolder}/images/Kapitel_5_normal.png"), 0x348, 0x1fd, ImageCache.loadCropped("{$ContentFolder}/images/Kapitel_5_activated.png"), 0x348, 0x1fd, ImageCache.loadCropped("{$ContentFolder}/images/Kapitel_5_selected.png"), 0x348, 0x1fd, swapPair, tileGroup2);
            menuController.linkItem(item13, 10, 16, 12, 14);
            clipView2.setItem(item13, 4);

            SwapView item14 = new SwapView(renderer, ImageCache.loadCropped("{$ContentFolder}/images/Kapitel_6_normal.png"), 0x441, 0x1fd, null, 0, 0, ImageCache.loadCropped("{$ContentFolder}/images/Kapitel_6_selected.png"), 0x441, 0x1fd, swapPair, tileGroup2);
            menuController.linkItem(item14, 11, 17, 13, 15);
            clipView2.setItem(item14, 5);

            SwapView item15 = new SwapView(renderer, ImageCache.loadCropped("{$ContentFolder}/images/Kapitel_7_normal.png"), 0x24e, 0x28d, ImageCache.loadCropped("{$ContentFolder}/images/Kapitel_7_activated.png"), 0x24e, 0x28d, ImageCache.loadCropped("{$ContentFolder}/images/Kapitel_7_selected.png"), 0x24e, 0x28d, swapPair, tileGroup2);
            menuController.linkItem(item15, 12, -1, 14, 16);
            clipView2.setItem(item15, 6);

            SwapView item16 = new SwapView(renderer, ImageCache.loadCropped("{$ContentFolder}/images/Kapitel_8_normal.png"), 0x348, 0x28d, ImageCache.loadCropped("{$ContentFolder}/images/Kapitel_8_activated.png"), 0x348, 0x28d, ImageCache.loadCropped("{$ContentFolder}/images/Kapitel_8_selected.png"), 0x348, 0x28d, swapPair, tileGroup2);
            menuController.linkItem(item16, 13, -1, 15, 17);
            clipView2.setItem(item16, 7);

            SwapView item17 = new SwapView(renderer, ImageCache.loadCropped("{$ContentFolder}/images/Kapitel_9_normal.png"), 0x441, 0x28d, ImageCache.loadCropped("{$ContentFolder}/images/Kapitel_9_activated.png"), 0x441, 0x28d, ImageCache.loadCropped("{$ContentFolder}/images/Kapitel_9_selected.png"), 0x441, 0x28d, swapPair, tileGroup2);
            // item17 wraps the last pair forward to 9, closing the ring that item9 opens.
            menuController.linkItem(item17, 14, -1, 16, 9);
            clipView2.setItem(item17, 8);

            tileGroup2.addChild(clipView2, 0);
            renderer.layers[2] = tileGroup2;

            // Layer 3: BONUS block + items
            TileGroup tileGroup3 = new TileGroup(renderer, ImageCache.loadCropped("{$ContentFolder}/images/BONUS_menuBlock_25.png"), 0x16c, 0x91, 1, 3);
            ClipView clipView3 = new ClipView(renderer, ImageCache.loadCropped("{$ContentFolder}/images/BONUS_menuBlock_25.png"), 0x16c, 0x91, 2, tileGroup3);

            SwapView item18 = new SwapView(renderer, ImageCache.loadCropped("{$ContentFolder}/images/DEUTSCHER_TRAILER_normal.png"), 0x30c, 0x211, ImageCache.loadCropped("{$ContentFolder}/images/DEUTSCHER_TRAILER_activated.png"), 0x30c, 0x211, ImageCache.loadCropped("{$ContentFolder}/images/DEUTSCHER_TRAILER_selected.png"), 0x30c, 0x211, swapPair, tileGroup3);
            // With two buttons the count is 2; item18 and item19 link only to each other through
            // the first pair, leaving the last pair at -1.
            menuController.linkItem(item18, -1, 19, -1, -1);
            clipView3.setItem(item18, 0);

            SwapView item19 = new SwapView(renderer, ImageCache.loadCropped("{$ContentFolder}/images/ORIGINAL_TRAILER_normal.png"), 0x31e, 0x275, ImageCache.loadCropped("{$ContentFolder}/images/ORIGINAL_TRAILER_activated.png"), 0x31e, 0x275, ImageCache.loadCropped("{$ContentFolder}/images/ORIGINAL_TRAILER_selected.png"), 0x31e, 0x275, swapPair, tileGroup3);
            menuController.linkItem(item19, 18, -1, -1, -1);
            clipView3.setItem(item19, 1);

            tileGroup3.addChild(clipView3, 0);
            renderer.layers[3] = tileGroup3;

            // Layer 4: FILMTIPPS block + items
            TileGroup tileGroup4 = new TileGroup(renderer, ImageCache.loadCropped("{$ContentFolder}/images/FILMTIPPS_menuBlock_29.png"), 0xe3, 0x91, 1, 4);
            // This block's TileGroup and ClipView use 0xe3 where the other four use 0x16c, the
            // same value its first button uses as its first number.
            ClipView clipView4 = new ClipView(renderer, ImageCache.loadCropped("{$ContentFolder}/images/FILMTIPPS_menuBlock_29.png"), 0xe3, 0x91, 8, tileGroup4);

            SwapView item20 = new SwapView(renderer, ImageCache.loadCropped("{$ContentFolder}/images/DIVA_FUTURA_normal.png"), 0xe3, 0x1a0, ImageCache.loadCropped("{$ContentFolder}/images/DIVA_FUTURA_activated.png"), 0xe3, 0x1a0, ImageCache.loadCropped("{$ContentFolder}/images/DIVA_FUTURA_selected.png"), 0xe3, 0x1a0, swapPair, tileGroup4);
            // The eight buttons here ring through the last pair only, from 20 through 27 and back
            // to 20; the first pair is -1 throughout.
            menuController.linkItem(item20, -1, -1, 27, 21);
            clipView4.setItem(item20, 0);

            SwapView item21 = new SwapView(renderer, ImageCache.loadCropped("{$ContentFolder}/images/TABU_normal.png"), 0x1a1, 0x1a0, ImageCache.loadCropped("{$ContentFolder}/images/TABU_activated.png"), 0x1a1, 0x1a0, ImageCache.loadCropped("{$ContentFolder}/images/TABU_selected.png"), 0x1a1, 0x1a0, swapPair, tileGroup4);
            menuController.linkItem(item21, -1, -1, 20, 22);
            clipView4.setItem(item21, 1);

            SwapView item22 = new SwapView(renderer, ImageCache.loadCropped("{$ContentFolder}/images/TRAUMNOVELLE_normal.png"), 0x25c, 0x1a0, ImageCache.loadCropped("{$ContentFolder}/images/TRAUMNOVELLE_activated.png"), 0x25c, 0x1a0, ImageCache.loadCropped("{$ContentFolder}/images/TRAUMNOVELLE_selected.png"), 0x25c, 0x1a0, swapPair, tileGroup4);
            menuController.linkItem(item22, -1, -1, 21, 23);
            clipView4.setItem(item22, 2);

            SwapView item23 = new SwapView(renderer, ImageCache.loadCropped("{$ContentFolder}/images/TRAPPED_normal.png"), 0x31b, 0x1a0, ImageCache.loadCropped("{$ContentFolder}/images/TRAPPED_activated.png"), 0x31b, 0x1a0, ImageCache.loadCropped("{$ContentFolder}/images/TRAPPED_selected.png"), 0x31b, 0x1a0, swapPair, tileGroup4);
            menuController.linkItem(item23, -1, -1, 22, 24);
            clipView4.setItem(item23, 3);

            SwapView item24 = new SwapView(renderer, ImageCache.loadCropped("{$ContentFolder}/images/EMANUELLE_normal.png"), 0x3d9, 0x199, ImageCache.loadCropped("{$ContentFolder}/images/EMANUELLE_activated.png"), 0x3d9, 0x199, ImageCache.loadCropped("{$ContentFolder}/images/EMANUELLE_selected.png"), 0x3d9, 0x199, swapPair, tileGroup4);
            menuController.linkItem(item24, -1, -1, 23, 25);
            clipView4.setItem(item24, 4);

            SwapView item25 = new SwapView(renderer, ImageCache.loadCropped("{$ContentFolder}/images/MY_BEAUTIFUL_normal.png"), 0x49a, 0x19d, ImageCache.loadCropped("{$ContentFolder}/images/MY_BEAUTIFUL_activated.png"), 0x49a, 0x19d, ImageCache.loadCropped("{$ContentFolder}/images/MY_BEAUTIFUL_selected.png"), 0x49a, 0x19d, swapPair, tileGroup4);
            menuController.linkItem(item25, -1, -1, 24, 26);
            clipView4.setItem(item25, 5);

            SwapView item26 = new SwapView(renderer, ImageCache.loadCropped("{$ContentFolder}/images/SECRET_LOVE_normal.png"), 0x552, 0x19c, ImageCache.loadCropped("{$ContentFolder}/images/SECRET_LOVE_activated.png"), 0x552, 0x19c, ImageCache.loadCropped("{$ContentFolder}/images/SECRET_LOVE_selected.png"), 0x552, 0x19c, swapPair, tileGroup4);
            menuController.linkItem(item26, -1, -1, 25, 27);
            clipView4.setItem(item26, 6);

            SwapView item27 = new SwapView(renderer, ImageCache.loadCropped("{$ContentFolder}/images/DEVO_normal.png"), 0x5fb, 0x19f, ImageCache.loadCropped("{$ContentFolder}/images/DEVO_activated.png"), 0x5fb, 0x19f, ImageCache.loadCropped("{$ContentFolder}/images/DEVO_selected.png"), 0x5fb, 0x19f, swapPair, tileGroup4);
            menuController.linkItem(item27, -1, -1, 26, 20);
            clipView4.setItem(item27, 7);

            tileGroup4.addChild(clipView4, 0);
            // Fills the fifth and last slot allocated above.
            renderer.layers[4] = tileGroup4;

            // Reached only when every block was built without an exception.
            DebugLog.log(null, "Loaded the full menu!");
        } catch (Exception exception) {
            // Only the exception's string form is logged, and buildMenu then returns normally with
            // whatever layers were set before the failure.
            DebugLog.logFatal(null, "Menu not built: " + exception);
        }
    }
}
