/*
 * Checks the section screens and the text screens reached from the launcher. Each test first
 * launches the main activity, after which the copied database that the section screens read
 * exists, as MainMenuTest checks. The static helpers are also used by MessagesTest: row asks the
 * adapter for a new, unattached view rather than one laid out on screen, and sharedText takes the
 * next started intent and unwraps the share chooser to its text.
 */
package com.example.last_remaining;

import static com.example.last_remaining.MainMenuTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static String sharedText() {
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// A share must go through a chooser; the actual share intent is the one held in
		// EXTRA_INTENT.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
	}

	static ListActivity neda(String title) {
		launch();
		// NedaActivity gets the title to show through the Title extra.
		return Robolectric.buildActivity(NedaActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), NedaActivity.class).putExtra("Title", title)).setup().get();
	}

	static View row(ListActivity screen, int position) {
		// A null convertView makes the adapter inflate and bind a new row for that position on
		// each call.
		return screen.getListAdapter().getView(position, null, screen.getListView());
	}

	@Test
	public void eachSectionListsItsTitlesAndOpensTheirRows() {
		launch();
		Class<?>[] sections = { Masir_khoshbakhti.class, Akharin_sokhanrani.class, Payam_qarn21.class,
				Akharin_baghimande.class };
		String[][] titles = { Masir_khoshbakhti.titles, Akharin_sokhanrani.titles, Payam_qarn21.titles,
				Akharin_baghimande.titles };
		for (int s = 0; s < sections.length; s++) {
			// asSubclass lets one loop build activities held as Class<?>; it throws if a listed
			// class is not an Activity.
			Activity section = Robolectric.buildActivity(sections[s].asSubclass(Activity.class)).setup().get();
			ListView list = section.findViewById(R.id.listView);
			// Every title must be on screen as its own laid-out row.
			assertEquals(titles[s].length, list.getChildCount());
			for (int i = 0; i < titles[s].length; i++) {
				assertEquals(titles[s][i], text(list.getChildAt(i), R.id.text_step));
				// performItemClick passes i as both position and id; the section answers by
				// starting NedaActivity with that title.
				list.performItemClick(list.getChildAt(i), i, i);
				Intent started = shadowOf(section).getNextStartedActivity();
				assertEquals(NedaActivity.class.getName(), started.getComponent().getClassName());
				assertEquals(titles[s][i], started.getStringExtra("Title"));
				ListActivity neda = Robolectric.buildActivity(NedaActivity.class, started).setup().get();
				assertEquals(titles[s][i], text(neda.getWindow().getDecorView(), R.id.TextView01));
				// A cursor adapter's getItem(0) returns the cursor moved to row 0, so the do-while
				// checks every row from the first. A title with no rows would throw on getString
				// here.
				Cursor rows = (Cursor) neda.getListAdapter().getItem(0);
				do {
					assertEquals(titles[s][i], rows.getString(rows.getColumnIndex("sub_title")));
				} while (rows.moveToNext());
			}
		}
		// A title that has no stored rows gives an empty list rather than an error.
		assertEquals(0, neda("عنوانی که نیست").getListAdapter().getCount());
	}

	@Test
	public void mojezeListsItsSectionUnderItsHeading() {
		launch();
		ListActivity mojeze = Robolectric.buildActivity(Mojeze_qadir.class).setup().get();
		String section = mojeze.getString(R.string.menu_item_aghl_know);
		// The heading is the section's string after PersianReshape.
		assertEquals(PersianReshape.reshape(section), text(mojeze.getWindow().getDecorView(), R.id.TextView01));
		assertEquals(3, mojeze.getListAdapter().getCount());
		assertEquals("ماندگاری", text(row(mojeze, 0), R.id.header));
	}

	@Test
	public void shareShowsByIsShareAndSendsTheTappedRow() {
		ListActivity neda = neda(Akharin_sokhanrani.titles[0]);
		assertEquals(3, neda.getListAdapter().getCount());
		// Share visibility follows each row's data: on this title the first row shows the button
		// and the third hides it.
		assertEquals(View.VISIBLE, row(neda, 0).findViewById(R.id.share).getVisibility());
		assertEquals(View.GONE, row(neda, 2).findViewById(R.id.share).getVisibility());
		View second = row(neda, 1);
		second.findViewById(R.id.share).performClick();
		// The expected text is built from the row's own views, so the check holds whatever the row
		// stores: header, content and reference on separate lines, then a link line.
		assertEquals(text(second, R.id.header) + "\n" + text(second, R.id.content) + "\n" + text(second, R.id.refrence)
				+ "\nwww.app-site.example", sharedText());

		// A Mojeze_qadir share differs: a colon follows the header and no reference line is sent.
		second = row(Robolectric.buildActivity(Mojeze_qadir.class).setup().get(), 1);
		second.findViewById(R.id.share).performClick();
		assertEquals(text(second, R.id.header) + ":\n" + text(second, R.id.content) + "\nwww.app-site.example",
				sharedText());
	}

	@Test
	public void mainButtonsOpenTheTextScreensAndShareTheApp() throws Exception {
		Activity main = launch();
		int[] buttons = { R.id.contact_us, R.id.ketabname, R.id.developer };
		int[] texts = { R.raw.help, R.raw.last, R.raw.developer };
		Class<?>[] screens = { Help.class, Aghl_last.class, Aghl_dev.class };
		for (int i = 0; i < 3; i++) {
			// Each button must start its screen, and that screen must show its raw text resource
			// after reshaping.
			main.findViewById(buttons[i]).performClick();
			Intent started = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), started).setup().get();
			assertEquals(PersianReshape.reshape(raw(texts[i])), text(screen.getWindow().getDecorView(), R.id.TextView_HelpText));
		}
		main.findViewById(R.id.main_share).performClick();
		// The share button sends the reshaped friend text with a link line added.
		assertEquals(PersianReshape.reshape(raw(R.raw.friend)) + "\nwww.app-service.example", sharedText());
	}

	static String raw(int id) throws Exception {
		try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(id)) {
			String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			// Rejects an empty or nearly empty resource, which would let the comparisons above
			// pass without testing anything.
			assertTrue(text.length() > 10);
			return text;
		}
	}
}
