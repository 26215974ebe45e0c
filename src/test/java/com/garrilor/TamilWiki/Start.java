/*
 * Launches the search screen under Robolectric with native graphics, prints the words of its first
 * search and saves a PNG of the window. It is a quick look at the app, not a test with assertions.
 */
package com.garrilor.TamilWiki;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric: the launcher screen, its first search's words, and a
 * screenshot in target/start.png. Run with mvn -q test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // visible() attaches the window, so the decor view is laid out and has a nonzero size for
        // the bitmap.
        TamilWikiActivity activity = Robolectric.buildActivity(TamilWikiActivity.class).setup().visible().get();
        View spinner = activity.findViewById(R.id.search_spinner);
        Screens.waitFor(() -> spinner.getAnimation() == null);
        ListView list = activity.findViewById(R.id.listView1);
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println(list.getItemAtPosition(i));
        }
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
