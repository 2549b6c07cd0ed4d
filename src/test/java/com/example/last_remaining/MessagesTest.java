/*
 * Tests the message fetch that the launcher starts. A local HttpServer answers for the web
 * service, and the JVM's HTTP proxy properties point at it, so an http request for the service's
 * path reaches this server whatever host it names. The answer field, set before each launch, is
 * the body returned. fetchOnStart launches, waits for the background fetch and reports the
 * activity it opened; storedLinks reads back what NedaDbAdapter kept.
 */
package com.example.last_remaining;

import static com.example.last_remaining.MainMenuTest.launch;
import static com.example.last_remaining.MainMenuTest.nextStarted;
import static com.example.last_remaining.SectionsTest.row;
import static com.example.last_remaining.SectionsTest.sharedText;
import static com.example.last_remaining.SectionsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ListActivity;
import android.app.Notification;
import android.app.NotificationManager;
import android.database.Cursor;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

	HttpServer server;
	String answer;

	@Before
	public void serve() throws Exception {
		// Port 0 asks the system for a free port; the real one is read back from getAddress for
		// the proxy setting.
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/webservice/GetMoreWiser/Send_ghadir_Message.php", exchange -> {
			// US_ASCII suits messages(), which writes non-ASCII text as JSON escapes, so each
			// character is one byte and body.length is the exact length.
			byte[] body = answer.getBytes(StandardCharsets.US_ASCII);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@After
	public void stop() {
		// Cleared so the proxy does not carry over into other tests in the same JVM.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		// stop(0) closes at once without waiting for open exchanges.
		server.stop(0);
	}

	static String messages(int... ids) {
		StringBuilder json = new StringBuilder("{\"Android\":[");
		for (int id : ids) {
			// The comma is left out only where id equals ids[0], so ids must be distinct or a
			// later repeat of the first id gets no comma. Example: messages(7, 8) gives
			// {"Android":[{"id":"7",...,"content":"message 7"},{"id":"8",...}]}.
			json.append(id == ids[0] ? "" : ",").append("{\"id\":\"").append(id)
					.append("\",\"m_title\":\"\\u067e\\u06cc\\u0627\\u0645\",\"content\":\"message ").append(id).append("\"}");
		}
		return json.append("]}").toString();
	}

	static String fetchOnStart() throws Exception {
		launch();
		// awaitFetch waits for the background work and runs what it posted, so nextStarted
		// reflects the fetch and not only the launch.
		Start.awaitFetch();
		return nextStarted();
	}

	static String storedLinks() {
		NedaDbAdapter adapter = new NedaDbAdapter(RuntimeEnvironment.getApplication()).open();
		Cursor rows = adapter.fetchContentAllId();
		StringBuilder links = new StringBuilder();
		// Reads before the first moveToNext, so it relies on fetchContentAllId returning a cursor
		// already on its first row; i stops the loop after getCount rows.
		for (int i = 0; i < rows.getCount(); i++, rows.moveToNext()) {
			links.append(rows.getString(rows.getColumnIndex("link"))).append(' ');
		}
		adapter.close();
		// trim drops the trailing space; an empty table gives an empty string.
		return links.toString().trim();
	}

	@Test
	public void startStoresNewMessagesNotifiesAndOpensThem() throws Exception {
		answer = messages(7);
		assertEquals(sokhan_ba_akharin.class.getName(), fetchOnStart());
		answer = messages(7, 8, 9);
		// The second answer repeats 7 beside 8 and 9, yet storedLinks shows 7 once with the newest
		// first, so an already stored id is not added again.
		assertEquals(sokhan_ba_akharin.class.getName(), fetchOnStart());
		assertEquals("9 8 7", storedLinks());
		Notification note = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
				.getNotification(1337);
		// The ticker joins one header for each newly stored message, 8 then 9, with no separator;
		// the text is the last one's content. 7 is missing because the first launch stored it.
		assertEquals("پیام شماره: 8پیام شماره: 9", note.tickerText.toString());
		assertEquals("message 9", note.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		note.contentIntent.send();
		// Sending the content intent starts the messages screen, and idling runs that start.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(sokhan_ba_akharin.class.getName(), nextStarted());

		// The same answer again stores nothing new and starts no screen. A non-JSON body and a
		// JSON object with no Android key also start nothing and leave the stored rows as they
		// were.
		assertNull(fetchOnStart());
		answer = "<html>not json</html>";
		assertNull(fetchOnStart());
		answer = "{}";
		assertNull(fetchOnStart());
		assertEquals("9 8 7", storedLinks());
	}

	@Test
	public void messagesScreenListsNewestFirstUnderTheirNumbers() throws Exception {
		answer = messages(3, 12);
		fetchOnStart();
		// Built with no intent, the screen shows what the fetch stored.
		ListActivity screen = Robolectric.buildActivity(sokhan_ba_akharin.class).setup().get();
		assertEquals(2, screen.getListAdapter().getCount());
		// Rows are ordered by id as numbers, newest first: 12 comes before 3, although as text "3"
		// would sort ahead of "12" in a descending order.
		assertEquals("پیام شماره: 12", text(row(screen, 0), R.id.header));
		assertEquals("پیام شماره: 3", text(row(screen, 1), R.id.header));
		row(screen, 1).findViewById(R.id.share).performClick();
		// Sharing from this screen puts a colon after the header, then the content and a link
		// line.
		assertEquals("پیام شماره: 3:\nmessage 3\nwww.sample-portal.example", sharedText());
	}
}
