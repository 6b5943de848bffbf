/*
 * The host's part of the start, not a test: Android would launch the app; here Robolectric does.
 * It starts the stub server, launches MainActivity (with DJXclusivoApplication from the manifest),
 * idles until Home shows, prints the texts on screen and writes target/screenshot-home.png.
 * Run: mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.BELDEREX.DJ.Xclusivo.MainActivity;
import com.torroza.djxclusivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Uses Robolectric's runner with native graphics, so draw() fills the bitmap with real pixels. The
 * one test method does the whole run in a fixed order. The proxy properties are set before the
 * activity is built, so its first requests already reach the stub. The server is stopped only
 * after the screenshot has been written.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	@Test
	public void start() throws Exception {
		// Port 0 lets the OS choose a free port, which useAsProxy then reads back through getPort.
		CmsServer server = CmsServer.start(0);
		server.useAsProxy();
		// setup() takes the activity through create, start, resume and visible, so its views exist
		// before polling begins.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Wall-clock deadline of 30 s. If Home never loads, the loop still ends, and the texts and
		// screenshot show whatever is on screen.
		long end = System.currentTimeMillis() + 30000;
		// Home is on screen once its image has loaded.
		ImageView mainImage = null;
		while (System.currentTimeMillis() < end && (mainImage == null || mainImage.getDrawable() == null)) {
			// Runs every task queued on the main looper so far. The 20 ms sleep gives other
			// threads, such as the server's, time to answer between passes.
			shadowOf(Looper.getMainLooper()).idle();
			// Looked up on every pass, because findViewById gives null until the layout holding
			// the view exists.
			mainImage = (ImageView) activity.findViewById(R.id.main_image);
			Thread.sleep(20);
		}
		// Lets the fade-in and the last layout pass run.
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		View root = activity.getWindow().getDecorView();
		// toHexString drops leading zeros, so a value below 0x10000000 prints fewer than eight
		// digits.
		System.out.println("Theme colour: #" + Integer.toHexString(activity.getSetting().getTheme_color_rgb()));
		System.out.println("Texts on screen:");
		printTexts(root);
		// Math.max keeps each side at least 1, because createBitmap rejects a zero width or
		// height, as with a decor view that was never laid out.
		Bitmap shot = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		// Resolved against the working directory; the target folder must already exist, or
		// FileOutputStream throws.
		File file = new File("target/screenshot-home.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + file);
		server.stop();
	}

	/**
	 * Walks depth first in child order. A view that is not VISIBLE is skipped together with its
	 * whole subtree. Any TextView subclass with non-empty text is printed, Buttons included.
	 */
	private static void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
