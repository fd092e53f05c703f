/*
 * Drives the TrollBrine mode end to end on the stub server. Each test builds a fresh Server, which
 * reads plugin.yml and enables the plugin, then feeds it text actions. It then checks the players'
 * messages, items, armor, game mode, names and who can see whom. Every player name passes through
 * n, so each test works on players of its own. The server and the players all print into one UTF-8
 * buffer, which the assertions read whole.
 */
package ValleVo;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.charset.StandardCharsets;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.*;

public class TrollBrineTest {

	/**
	 * Expected describe text of the mode's kit: one named item in each of hotbar slots 0 to 5.
	 */
	private static final String TOOLS = "0:1 DEAD_BUSH §5§lDEAD CRY;1:1 ANVIL §cSCARY SWITCH;2:1 BLAZE_POWDER §6§lPARTICLES(WIP);"
			+ "3:1 PUMPKIN §3§LPUMPKIN HEAD;4:1 DIAMOND_BARDING §rVISIBILITY;5:1 SLIME_BALL §4HEROBRINE-MORPH;";
	// TrollBrine keeps the mode by name in static lists, so each test numbers its players afresh.
	private static int run;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws Exception {
		server = new Server(new PrintStream(printed, true, "UTF-8"));
		// Bumped before the joins, so the first test's players are T1 and V1, the next test's T2
		// and V2.
		run++;
		// T holds the permission string Troll.* and V holds none.
		act("join T Troll.*", "join V");
	}

	/**
	 * Suffixes a lone T, V, L or O with run: in run 2, "join T Troll.*" becomes "join T2 Troll.*",
	 * because the T of Troll is followed by a letter and so is no whole word.
	 */
	private static String n(String text) {
		return text.replaceAll("\\b([TVLO])\\b", "$1" + run);
	}

	private void act(String... lines) {
		for(String line : lines) {
			server.handle(n(line));
		}
	}

	private Player p(String name) {
		return server.getPlayer(n(name));
	}

	private String printed() {
		return new String(printed.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * Lists each non-empty slot as index:amount type name. Indexes keep their position, so armor
	 * index 3 is the helmet, and an unnamed item prints its name as null.
	 */
	private static String describe(ItemStack... items) {
		String text = "";
		for(int i = 0; i < items.length; i++) {
			if(items[i] != null) {
				text += i + ":" + items[i].getAmount() + " " + items[i].getType() + " " + items[i].getItemMeta().getDisplayName() + ";";
			}
		}
		return text;
	}

	private String items(String name) {
		return describe(p(name).getInventory().getContents());
	}

	private String armor(String name) {
		return describe(p(name).getInventory().getArmorContents());
	}

	private String names(String name) {
		return p(name).getDisplayName() + " " + p(name).getPlayerListName();
	}

	@Test
	public void entering() {
		act("join O Troll.*", "T pickup SLIME_BALL");
		// Armor is set directly because pickup only fills storage slots; entering must strip it
		// too.
		p("T").getInventory().setHelmet(new ItemStack(Material.PUMPKIN));
		act("T /trollbrine");
		assertTrue(printed().endsWith(n("[T] §cYou have entered the TrollBrine Mode\n")));
		assertEquals(GameMode.CREATIVE, p("T").getGameMode());
		assertEquals(TOOLS, items("T"));
		assertEquals("", armor("T"));
		// Hidden from V, who lacks the permission, but not from O, who holds it.
		assertFalse(p("V").canSee(p("T")));
		assertTrue(p("O").canSee(p("T")));
	}

	@Test
	public void refusedWithoutPermission() {
		// The anvils stacking to two show that the refused command neither swapped the inventory
		// nor left pickups cancelled.
		act("V pickup ANVIL", "V /trollbrine", "V pickup ANVIL");
		assertTrue(printed().endsWith(n("[V] §cNot allowed to enter TrollBrine Mode\n")));
		assertEquals(GameMode.SURVIVAL, p("V").getGameMode());
		assertEquals("0:2 ANVIL null;", items("V"));
		assertTrue(p("T").canSee(p("V")));
		PluginCommand command = server.getPluginCommand("trollbrine");
		// A sender that is no Player gets false.
		assertFalse(command.getExecutor().onCommand(new CommandSender() {}, command, "trollbrine", new String[0]));
	}

	@Test
	public void leavingGivesTheOldInventoryBack() {
		act("T pickup SLIME_BALL", "T pickup ANVIL");
		p("T").getInventory().setHelmet(new ItemStack(Material.PUMPKIN));
		// Rejoining swaps in a fresh Player with an empty inventory. Yet after the three further
		// commands, T must be out of the mode with the items and helmet held before the first
		// entry.
		act("T /trollbrine", "join T Troll.*", "T /trollbrine", "T /trollbrine", "T /trollbrine");
		assertTrue(printed().endsWith(n("[T] §cNo more in TrollBrine mode!\n")));
		assertEquals(GameMode.SURVIVAL, p("T").getGameMode());
		assertEquals(n("T T"), names("T"));
		assertEquals("0:1 SLIME_BALL null;1:1 ANVIL null;", items("T"));
		assertEquals("3:1 PUMPKIN null;", armor("T"));
		assertTrue(p("V").canSee(p("T")));
	}

	@Test
	public void pickUpsAreCancelledOnlyInTheMode() {
		act("T /trollbrine", "T pickup ANVIL");
		assertEquals(TOOLS, items("T"));
		// Leaving restores the empty inventory held before entry, so the anvil lands in slot 0.
		act("T /trollbrine", "T pickup ANVIL");
		assertEquals("0:1 ANVIL null;", items("T"));
	}

	@Test
	public void scarySwitchFillsThePlayersInventoryWithRecords() {
		act("V pickup SLIME_BALL", "T /trollbrine", "T hold 1", "T rightclick V");
		// T must have V's own inventory object open, not a copy.
		assertSame(p("V").getInventory(), p("T").getOpenInventory());
		// All 36 slots, the slime ball's included, must hold one named record.
		for(ItemStack item : p("V").getInventory().getContents()) {
			assertEquals("0:1 RECORD_5 §4You are dead!;", describe(item));
		}
	}

	@Test
	public void deadCryIsHeardByThePlayerAlone() {
		act("T /trollbrine", "T hold 0", "T rightclick V");
		// These lines come only from V's playSound; T must hear nothing.
		assertTrue(printed().endsWith(n("[V] hears BAT_HURT\n[V] hears CHICKEN_HURT\n[V] hears GHAST_MOAN\n[V] hears AMBIENCE_THUNDER\n")));
		assertFalse(printed().contains(n("[T] hears")));
	}

	@Test
	public void herobrineMorphEndsWhenTheTrollLeaves() {
		// A plain click with no target is what fires the morph.
		act("T /trollbrine", "T hold 5", "T click");
		assertEquals("§rHerobrine §rHerobrine", names("T"));
		act("T /trollbrine");
		assertEquals(n("T T"), names("T"));
	}

	@Test
	public void particlesAreStillWorkInProgress() {
		act("T /trollbrine", "T hold 2", "T rightclick V");
		assertTrue(printed().endsWith(n("[T] Still WIP!\n")));
	}

	@Test
	public void pumpkinHeadReplacesTheHelmet() {
		p("V").getInventory().setHelmet(new ItemStack(Material.ANVIL));
		act("T /trollbrine", "T hold 3", "T rightclick V");
		assertEquals("3:1 PUMPKIN §rThe Mark of Herobrine;", armor("V"));
	}

	@Test
	public void visibilityToggles() {
		// L holds Legit.* rather than Troll.*, while O holds Troll.* like T.
		act("join L Legit.*", "join O Troll.*", "T /trollbrine", "T hold 4", "T rightclick V");
		assertTrue(p("V").canSee(p("T")) && p("L").canSee(p("T")));
		assertEquals(TOOLS.replace("DIAMOND_BARDING §rVISIBILITY", "GOLD_BARDING §rINVISIBILITY"), items("T"));
		// The second use hides T again, from O as well as from V, while L still sees T.
		act("T rightclick V");
		assertFalse(p("V").canSee(p("T")) || p("O").canSee(p("T")));
		assertTrue(p("L").canSee(p("T")));
		assertEquals(TOOLS, items("T"));
	}

	@Test
	public void toolsActOnlyForATrollAndOnlyOnPlayers() {
		// Outside the mode, T holds plain items of the tool materials in slots 0 to 3 and nothing
		// in slots 4 and 5.
		act("T pickup DEAD_BUSH", "T pickup ANVIL", "T pickup BLAZE_POWDER", "T pickup PUMPKIN", "V pickup SLIME_BALL");
		act("join O Troll.*", "O /trollbrine");
		for(int slot = 0; slot < 6; slot++) {
			// Zombie names no joined player, so O's clicks hit a plain Entity.
			act("T hold " + slot, "T rightclick V", "O hold " + slot, "O rightclick Zombie");
		}
		// The whole output must be O's entry message alone.
		assertEquals(n("[O] §cYou have entered the TrollBrine Mode\n"), printed());
		assertEquals("0:1 SLIME_BALL null;", items("V") + armor("V"));
		assertNull(p("T").getOpenInventory());
		assertNull(p("O").getOpenInventory());
		assertEquals(TOOLS, items("O"));
	}
}
