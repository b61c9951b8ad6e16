/*
 * Starts the app through AppStart.startHome and checks that the drawer lists the server's
 * categories and that the home list holds a headline served by the test server.
 */
package com.sytebex.news;

import static org.junit.Assert.assertTrue;

import com.sytebex.news.sytebex.news.HomeAct;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends ServerTestBase {

	@Test
	public void splashLeadsToHomeWithTheServersCategoriesAndTopNews() {
		HomeAct home = AppStart.startHome();
		List<String> categories = AppStart.categories(home);
		assertTrue(categories.toString(), categories.containsAll(List.of("Top News", "State", "National", "Sports")));
		List<String> rows = AppStart.rowTexts(home.findViewById(R.id.lstvwHome));
		assertTrue(rows.toString(), rows.contains("Monsoon reaches the coast early"));
	}
}
