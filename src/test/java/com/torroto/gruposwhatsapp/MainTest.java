/*
 * Tests the app end to end under Robolectric, with a new Host and Servidor for each test, which
 * @After stops. The tests drive the screens through main.mostCurrent and the form's fields, and
 * they call host.settle after each action so that requests and screen changes finish. They check
 * the screens, the database, the shared variaveis values, the server's request counts and the
 * toasts and logs.
 */
package com.torroto.gruposwhatsapp;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.*;
import android.widget.*;
import java.util.ArrayList;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	Host host;

	@Before
	public void server() throws Exception {
		host = new Host();
	}
	@After
	public void stop() {
		host.servidor.para();
	}
	/**
	 * Collects one text per card, in list order, from the TextView with the given id. Each card
	 * must contain that view.
	 */
	static List<String> cards(int id) {
		List<String> texts = new ArrayList<>();
		ViewGroup list = main.mostCurrent._clv._pnlitens;
		for (int i = 0; i < list.getChildCount(); i++)
			texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
		return texts;
	}
	static List<Object> menu() {
		List<Object> items = new ArrayList<>();
		for (int i = 0; i < main.mostCurrent._listview1.getObject().getCount(); i++)
			items.add(main.mostCurrent._listview1.getObject().getItemAtPosition(i));
		return items;
	}
	void tapMenu(String item) throws Exception {
		// An item that is not in the menu gives position -1.
		int i = menu().indexOf(item);
		main.mostCurrent._listview1.getObject().performItemClick(null, i, i);
		host.settle();
	}
	void scrollToEnd() throws Exception {
		customlistview clv = main.mostCurrent._clv;
		// ScrollView clamps the offset to its range, so this lands at the end and customlistview's
		// listener raises _reachend.
		clv._sv.scrollTo(0, clv._pnlitens.getHeight());
		host.settle();
	}
	static Cursor query(Activity activity, String sql) {
		// Flags 0 is OPEN_READWRITE, which opens the app's database file directly.
		return SQLiteDatabase.openDatabase(activity.getFilesDir() + "/gruposwhatsapp.db", null, 0).rawQuery(sql, null);
	}

	@Test
	public void startCreatesTheDatabaseAndTheToolbarOpensTheMenu() throws Exception {
		Activity activity = host.start();
		assertEquals(1, query(activity, "SELECT name FROM sqlite_master WHERE name = 'config'").getCount());
		assertEquals("Adicionar grupo", ((TextView) activity.findViewById(R.id.btnaddgrup)).getText().toString());
		View sideMenu = main.mostCurrent._sm.getMenu().getObject();
		assertFalse(sideMenu.isShown());
		ViewGroup toolbar = activity.findViewById(R.id.pnltopo);
		for (int i = 0; i < toolbar.getChildCount(); i++)
			if (toolbar.getChildAt(i) instanceof ImageButton)
				toolbar.getChildAt(i).performClick();
		assertTrue(sideMenu.isShown());
	}

	@Test
	public void firstStartStoresTheNewProfileAndLaterStartsSendItBack() throws Exception {
		host.start();
		assertEquals(1, variaveis._id_perfil);
		// The activity is closed fully before start, which resets the statics as a new process
		// would.
		host.activities.pop().pause().stop().destroy();
		Cursor stored = query(host.start(), "SELECT id_perfil FROM config");
		assertEquals(1, variaveis._id_perfil);
		assertEquals(2, variaveis._acesso);
		assertEquals(31, variaveis._click);
		assertEquals(1, stored.getCount());
		assertTrue(stored.moveToFirst());
		assertEquals(1, stored.getInt(0));
	}

	@Test
	public void theMenuListsAllThenTheServersCategories() throws Exception {
		host.start();
		assertEquals(List.of("Todos", "Amizade", "Esportes", "Música"), menu());
	}

	@Test
	public void theListShowsTheFirstPageAsCards() throws Exception {
		host.start();
		assertEquals(List.of("Turma da Escola", "Café e Conversa", "Vôlei de Praia", "Novas Amizades", "Corrida no Parque"), cards(R.id.lbltitulo));
		assertEquals("Reencontro dos antigos colegas", cards(R.id.lbldesc).get(0));
		assertEquals(List.of("5", "0", "3", "7", "1"), cards(R.id.lblnumclick));
		assertEquals(List.of("AMIZADE", "AMIZADE", "ESPORTES", "AMIZADE", "ESPORTES"), cards(R.id.lblcategoria));
	}

	@Test
	public void theEndOfTheListLoadsTheNextPageUntilOneIsEmpty() throws Exception {
		host.start();
		scrollToEnd();
		assertEquals(List.of("Violão Iniciante", "Futebol de Domingo", "Amigos do Bairro"), cards(R.id.lbltitulo).subList(5, 8));
		scrollToEnd();
		// The count is taken after the empty page; the next scroll to the end must not add a
		// request, and the list stays at 8 cards.
		int requests = host.servidor.pedidos.get("/lista-grupos.php");
		scrollToEnd();
		assertEquals(requests, (int) host.servidor.pedidos.get("/lista-grupos.php"));
		assertEquals(8, cards(R.id.lbltitulo).size());
	}

	@Test
	public void aCategoryListsOnlyItsGroupsAndTodosListsAllAgain() throws Exception {
		host.start();
		main.mostCurrent._sm.ShowMenu();
		tapMenu("Esportes");
		assertEquals(List.of("Vôlei de Praia", "Corrida no Parque", "Futebol de Domingo"), cards(R.id.lbltitulo));
		assertFalse(main.mostCurrent._listview1.getObject().isShown());
		tapMenu("Todos");
		assertEquals(5, cards(R.id.lbltitulo).size());
	}

	@Test
	public void joiningCountsAClickAndOpensTheGroupsLink() throws Exception {
		host.start();
		// The join panel of the second card, whose count was 0 on the first page, is tapped; the
		// link it opens is caught in host.outside.
		main.mostCurrent._clv._pnlitens.getChildAt(1).findViewById(R.id.pnlbtnpart).performClick();
		host.settle();
		Intent view = host.outside.get(0);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://chat.example/cafe-conversa", view.getDataString());
		tapMenu("Todos");
		assertEquals("1", cards(R.id.lblnumclick).get(1));
	}

	@Test
	public void eachCardShowsItsCategorysPictureDownloadedOnce() throws Exception {
		host.start();
		scrollToEnd();
		ViewGroup list = main.mostCurrent._clv._pnlitens;
		for (int i = 0; i < list.getChildCount(); i++) {
			// The category's position plus one gives the picture's number: AMIZADE is 1, ESPORTES
			// 2 and MÚSICA 3. One pixel is compared with the file.
			int id = List.of("AMIZADE", "ESPORTES", "MÚSICA").indexOf(cards(R.id.lblcategoria).get(i)) + 1;
			ImageView image = list.getChildAt(i).findViewById(R.id.imggrupo);
			assertEquals(BitmapFactory.decodeFile("stubs/servidor/imagens/cat_" + id + ".jpg").getPixel(1, 1),
					((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(1, 1));
		}
		// Many cards share a category, yet each picture must be requested exactly once.
		for (int id = 1; id <= 3; id++)
			assertEquals(1, (int) host.servidor.pedidos.get("/imagens/cat_" + id + ".jpg"));
	}

	@Test
	public void aNewGroupIsSentAndShownOrTheServersReasonIsShown() throws Exception {
		host.start();
		main.mostCurrent.findViewById(R.id.btnaddgrup).performClick();
		host.settle();
		tela_novo_grupo form = (tela_novo_grupo) host.top();
		// The empty form must be refused with the server's message, leave the form in front and
		// add no group.
		form._btnenviar.getObject().performClick();
		host.settle();
		assertEquals("Preencha o campo nome", ShadowToast.getTextOfLatestToast());
		assertSame(form, host.top());
		assertEquals(8, host.servidor.grupos.size());
		form._txtnome.setText("Roda de Samba");
		form._txtdescricao.setText("Samba & pagode");
		form._txtlink.setText("https://chat.example/roda-samba");
		// Position 2 is the spinner's third category, and MÚSICA is expected on the new card.
		form._spncategoria.getObject().setSelection(2);
		form._btnenviar.getObject().performClick();
		host.settle();
		assertSame(main.mostCurrent, host.top());
		assertEquals(List.of("Roda de Samba", "Samba & pagode", "MÚSICA"), List.of(cards(R.id.lbltitulo).get(0), cards(R.id.lbldesc).get(0), cards(R.id.lblcategoria).get(0)));
		assertEquals(5, cards(R.id.lbltitulo).size());
		assertEquals(4, menu().size());
	}

	@Test
	public void withoutTheServerTheRequestsFailAndAreLogged() throws Exception {
		// The server is stopped before the app starts, so every request fails and nothing fills
		// the list or the menu.
		host.servidor.para();
		host.start();
		assertEquals(0, cards(R.id.lbltitulo).size() + menu().size());
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(log -> log.msg.contains("Connection refused")));
	}
}
