package com.sytebex.news;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brabelor.newslib.template.CategoryCls;
import com.sytebex.news.sytebex.news.HomeAct;
import com.sytebex.news.sytebex.news.SplashAct;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app as the device would, under Robolectric, against the stand-in server.
 * SplashAct starts, its timer posts the intent for HomeAct, HomeAct loads the drawer and Top News;
 * the categories and titles on the screen are printed and the screen is saved as
 * target/home-screen.png. Run with: mvn -q test-compile exec:exec@app
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends ServerTestBase {

	public static void main(String[] args) {
		Result result = new JUnitCore().run(AppStart.class);
		result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/** SplashAct, then HomeAct from the intent that the splash posts, once Top News has loaded. */
	public static HomeAct startHome() {
		SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
		Intent intent = shadowOf(splash).getNextStartedActivity();
		HomeAct home = Robolectric.buildActivity(HomeAct.class, intent).setup().visible().get();
		ListView list = home.findViewById(R.id.lstvwHome);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0
				&& home.findViewById(R.id.rellaySplash).getVisibility() != View.VISIBLE);
		return home;
	}

	/** The drawer's group names. */
	public static List<String> categories(HomeAct home) {
		ExpandableListView drawer = home.findViewById(R.id.lstvwCategory);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < drawer.getExpandableListAdapter().getGroupCount(); i++) {
			names.add(((CategoryCls) drawer.getExpandableListAdapter().getGroup(i)).getStrCategoryName());
		}
		return names;
	}

	/** The texts of every row of a list, as its adapter draws them. */
	public static List<String> rowTexts(ListView list) {
		List<String> texts = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			collectTexts(adapter.getView(i, null, list), texts);
		}
		return texts;
	}

	static void collectTexts(View view, List<String> texts) {
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			texts.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	@Test
	public void start() throws Exception {
		HomeAct home = startHome();
		System.out.println("Categories: " + categories(home));
		System.out.println("Top News:");
		for (String text : rowTexts(home.findViewById(R.id.lstvwHome))) {
			System.out.println("  " + text);
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View root = home.getWindow().getDecorView();
		// The paused choreographer runs no layout pass: lay the window out as the device would.
		root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
		root.layout(0, 0, root.getWidth(), root.getHeight());
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/home-screen.png");
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + png.getAbsolutePath());
	}
}
