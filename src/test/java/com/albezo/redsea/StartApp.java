package com.albezo.redsea;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import site.SiteServer;

/**
 * The README's start command, not a test: serves the episode site from -Dsite.data (the sample by
 * default), starts the app on Home, prints what the window shows and writes it to -Dstart.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
    @Test
    public void startApp() throws Exception {
        String data = System.getProperty("site.data");
        if (data != null) {
            File file = new File(data);
            useSite(SiteServer.start(file.isAbsolute() ? file : new File("..", data)));
        }
        System.out.println("Episode site: " + site.url());
        startOnHome();
        waitFor(() -> shown().size() > 1);
        System.out.println("On screen: " + shown());
        View window = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        File png = new File(System.getProperty("start.png", "target/start.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png);
    }
}
