/*
 * Starts MainActivity through Robolectric with native graphics. It checks that the manifest's
 * BaseApplication runs and has stored itself as the context, and that the tab layout is the
 * content's first child. After the main looper runs, it checks that the splash sits over the tab
 * layout with its Skip button. It then draws the whole window into a bitmap and writes that bitmap
 * out as a PNG.
 */
package com.ss.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.clean.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start: the app as the manifest starts it, drawn to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Test
    public void startShowsTheTabScreenAndTheSplashAdOverIt() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(BaseApplication.class, activity.getApplication().getClass());
        assertSame(activity.getApplication(), BaseApplication.getContext());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // rc_sc_yj is a view of the tab layout, and its parent must be the content's first child,
        // so that child is the layout's root.
        assertSame(content.getChildAt(0), content.findViewById(R.id.rc_sc_yj).getParent());

        // The splash load answers only now. Its loaded callback shows the splash, adding the
        // content's second child.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, content.getChildCount());
        assertEquals("Skip", ((TextView) ((ViewGroup) content.getChildAt(1)).getChildAt(1)).getText().toString());

        View screen = activity.getWindow().getDecorView();
        // setup has already measured and laid out the decor view, so its width and height size the
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must exist, or FileOutputStream throws.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
