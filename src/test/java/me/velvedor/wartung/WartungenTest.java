/*
 * Runs the plugin end to end on the stub server and checks what it prints. run swaps System.out
 * for a UTF-8 buffer, loads ../classes as the only plugin, replays the given console lines and
 * restores System.out even if start throws. The server disables the plugin before start returns.
 * Each test first deletes config.yml, and later run calls in one test see the file that the
 * earlier call saved.
 */
package me.velvedor.wartung;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Server;
import org.junit.*;

// Runs in target/test-server (pom.xml).
public class WartungenTest {
	File config = new File("plugins/Wartungen/config.yml");

	@Before
	public void noConfig() {
		config.delete();
	}

	String run(String... console) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			Server.start(new StringReader(String.join("\n", console)), new File("../classes"));
		} finally {
			System.setOut(out);
		}
		return printed.toString("UTF-8");
	}

	void writeConfig(String aktiv) throws Exception {
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), ("Wartung:\n  Prefix: '&2[X]'\n  aktiv: " + aktiv).getBytes());
	}

	void has(String text, String... parts) {
		for (String part : parts) {
			assertTrue(part, text.contains(part));
		}
	}

	@Test
	public void enableWritesDefaultsKeepsValuesAndDisables() throws Exception {
		writeConfig("'false'");
		assertEquals("[wartungen] Plugin aktiviert!\n[wartungen] Plugin deaktiviert!\n", run());
		has(new String(Files.readAllBytes(config.toPath()), "UTF-8"), "Prefix: '&2[X]'", "Spaß");
	}

	@Test
	public void badAktivShutsDown() throws Exception {
		writeConfig("vielleicht");
		String out = run("join tom");
		// A non-boolean aktiv makes the plugin stop the server during enable, so the join line is
		// never read.
		assertTrue(out.startsWith("[Wartungen] Gib an, ob die wartungen aktiv sind") && !out.contains("tom"));
	}

	@Test
	public void commandOpensGuiForAdminsOnly() throws Exception {
		// The console only gets back the "/wartungen" echo, which the stub Command prints when
		// onCommand returns false.
		has(run("join ann wartung.admin", "join bob wartung.*", "join tom", "ann /wartungen", "bob /wartungen", "tom /wartungen", "console /wartungen"),
				"ann opened §cWartung [STAINED_GLASS_PANE:15 , STAINED_GLASS_PANE:15 , WOOL:5 §aStarten", "WOOL:14 §cStoppen",
				"bob opened", "tom: §4[Wartungen] §4Keine Rechte!\nconsole: /wartungen\n");
	}

	@Test
	public void startKicksEveryoneAndSaves() throws Exception {
		has(run("join ann wartung.admin", "join tom", "ann /wartungen", "click ann 2"), "ann: §4[Wartungen] §aDie wartungen wurden aktiviert!\nann kicked: §4§lWartungen \n",
				"ann closed §cWartung\ntom: §4[Wartungen] §aDie", "tom kicked: §4§lW");
		has(run("join tom"), "tom refused");
	}

	@Test
	public void stopSavesAndOtherClicksAreCancelled() throws Exception {
		writeConfig("'true'");
		// Slot 20 lies past the inventory, so getCurrentItem gives null there; no "took" line
		// shows that the clicks on filled slots were cancelled.
		String out = run("join ann wartung.*", "ann /wartungen", "click ann 0", "click ann 20", "click ann 6");
		has(out, "]\nann: §2[X] §aDie wartungen wurden deaktiviert!\nann closed §cWartung\n");
		assertFalse(out.contains("took"));
		has(run("join tom"), "tom joined");
	}

	@Test
	public void loginDuringMaintenanceNeedsBypass() throws Exception {
		// Unquoted true loads as a YAML boolean, unlike the quoted 'true' written elsewhere; both
		// count as active.
		writeConfig("true");
		has(run("join tom", "join bea wartung.bypass", "join ann wartung.*"), "tom refused (KICK_BANNED): §4§lWartungen \n", "  tom wir", "bea joined\nann joined");
	}
}
