/*
 * Robolectric tests of the launcher screen: each builds the activity through launch, then drives
 * it by row clicks, menu items or back presses, and reads which activity it tried to open through
 * nextStarted. Started intents are only recorded by the shadow application, not run, and
 * nextStarted removes one each call, so every click is checked before the next. The last test
 * calls PersianReshape directly.
 */
package com.example.last_remaining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.Menu;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	static CustomListViewAndroidExample launch() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Fails at once if the manifest's launcher is another activity, so the tests cover what a
		// device would open.
		assertEquals(CustomListViewAndroidExample.class.getName(), launch.getComponent().getClassName());
		// setup takes the activity through create, start, postCreate, resume and visible, so its
		// list rows are laid out before the tests count them.
		return Robolectric.buildActivity(CustomListViewAndroidExample.class, launch).setup().get();
	}

	static String nextStarted() {
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Gives null when nothing was started, so tests can assert that no screen opened.
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void launcherListsTheSixSectionsAndCopiesTheDatabase() throws Exception {
		CustomListViewAndroidExample activity = launch();
		ListView list = activity.findViewById(R.id.list);
		int[] names = { R.string.menu_item_1, R.string.menu_item_aghl_sign, R.string.menu_item_aghl_know,
				R.string.menu_item_aghl_steps, R.string.menu_item_aghl_search, R.string.menu_item_aghl_test1 };
		// getChildCount counts the rows laid out on screen, so six means every section got its own
		// row.
		assertEquals(6, list.getChildCount());
		for (int i = 0; i < 6; i++) {
			TextView text = list.getChildAt(i).findViewById(R.id.text);
			assertEquals(activity.getString(names[i]), text.getText().toString());
		}
		// Opening the copy read-only and querying qadir proves the database file exists with that
		// table, since rawQuery throws on a missing table.
		SQLiteDatabase copy = SQLiteDatabase.openDatabase(activity.getDatabasePath(DataBaseHelper.DB_NAME).getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		copy.rawQuery("select * from qadir", null).close();
		copy.close();
		// Calls createDataBase again after the copy exists and expects true.
		assertTrue(new DataBaseHelper(activity).createDataBase());
	}

	@Test
	public void eachSectionStartsItsScreen() {
		ListView list = launch().findViewById(R.id.list);
		Class<?>[] screens = { Masir_khoshbakhti.class, Akharin_sokhanrani.class, Mojeze_qadir.class,
				Payam_qarn21.class, Akharin_baghimande.class, sokhan_ba_akharin.class };
		for (int i = 0; i < 6; i++) {
			// performClick reaches the listener CustomAdapter put on the row, which calls the
			// activity's onItemClick with that position.
			list.getChildAt(i).performClick();
			assertEquals(screens[i].getName(), nextStarted());
		}
	}

	@Test
	public void optionsMenuStartsHelpAndTheBookScreen() {
		CustomListViewAndroidExample activity = launch();
		Menu menu = shadowOf(activity).getOptionsMenu();
		// Items are taken from the menu the activity built, so these ids must stay in its menu
		// resource.
		activity.onOptionsItemSelected(menu.findItem(R.id.help_menu_item));
		assertEquals(Help.class.getName(), nextStarted());
		activity.onOptionsItemSelected(menu.findItem(R.id.last_menu_item));
		assertEquals(Aghl_last.class.getName(), nextStarted());
	}

	@Test
	public void backAsksBeforeLeaving() {
		CustomListViewAndroidExample activity = launch();
		activity.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.exit), shadowOf(dialog).getMessage().toString());
		// The negative button comes first; idling the looper lets any posted dismissal or finish
		// run before isFinishing is read.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The positive label is matched against a fixed string, so a change to that label must be
		// matched here.
		assertEquals("بله", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void reshapeJoinsPersianLettersAndLeavesOtherText() {
		// The first check expects joined letters as presentation forms; the second expects Latin
		// letters, digits and punctuation to pass through unchanged.
		assertEquals("\uFEB3\uFEFC\uFEE1", PersianReshape.reshape("سلام"));
		assertEquals("Ghadir 18, 1.0", PersianReshape.reshape("Ghadir 18, 1.0"));
	}
}
