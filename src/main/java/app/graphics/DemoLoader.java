/*
 * Points resource lookup at a single directory, then loads one image, reads an image map and loads
 * a second image, printing a message once all three calls return.
 */
package app.graphics;

import fob.DirectoryFile;

import java.io.File;

public final class DemoLoader {
    private static void runDemo() {
        ResourceLoader.setLocations(
            null,
            new File[] {
                new DirectoryFile("D:/ExampleVendor/Development/Prototypes/AuthoringTool/Planning/02.00.00.00/DemoProject/ToolDemo_menu_Small.BD/Disc/BDMV/JAR/00000/")
            }
        );

        ImageCache.load("main.0.png");
        ResourceLoader.loadImageMap("map.txt");
        ImageCache.load("MM_Chapters_activated.png");

        System.out.println("Done.");
    }
}
