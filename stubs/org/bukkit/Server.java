// Stand-in for a Minecraft 1.8 server: loads the plugin as a real one does; main reads player actions.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

public class Server {

	private static final String[] ARMOR = {"boots", "leggings", "chestplate", "helmet"};

	private final PrintStream out;
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final PluginManager pluginManager = new PluginManager();

	/**
	 * Reads plugin.yml line by line, keeping only main and the two-space-indented names under
	 * commands; a real server parses the file as YAML.
	 */
	public Server(PrintStream out) throws Exception {
		this.out = out;
		String main = null;
		boolean inCommands = false;
		BufferedReader yml = reader(getClass().getResourceAsStream("/plugin.yml"));
		for(String line; (line = yml.readLine()) != null;) {
			if(line.startsWith("main:")) {
				main = line.substring(5).trim();
			} else if(!line.startsWith(" ")) {
				inCommands = line.startsWith("commands:");
			} else if(inCommands && line.matches("  [^ :]+:\\s*")) {
				String name = line.substring(0, line.indexOf(':')).trim();
				commands.put(name, new PluginCommand(name));
			}
		}
		Bukkit.setServer(this);
		((JavaPlugin) Class.forName(main).newInstance()).onEnable();
	}

	public Collection<Player> getOnlinePlayers() { return players.values(); }
	public PluginManager getPluginManager() { return pluginManager; }
	public PluginCommand getPluginCommand(String name) { return commands.get(name); }

	/**
	 * Throws for an unknown name, where Bukkit returns null.
	 */
	public Player getPlayer(String name) {
		Player player = players.get(name);
		if(player == null) {
			throw new IllegalArgumentException("No player " + name);
		}
		return player;
	}

	/** Throws on a line it cannot read. */
	public void handle(String line) {
		String[] words = line.trim().split("\\s+");
		if(words[0].equals("join")) {
			players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length), out));
			return;
		}
		Player p = getPlayer(words[0]);
		if(words[1].startsWith("/")) {
			String label = words[1].substring(1);
			PluginCommand command = commands.get(label.toLowerCase());
			if(command == null) {
				throw new IllegalArgumentException("Unknown command " + words[1]);
			}
			// The executor's result is dropped. Bukkit sends the command's usage message on false,
			// and first checks any permission that plugin.yml sets.
			command.getExecutor().onCommand(p, command, label, Arrays.copyOfRange(words, 2, words.length));
			return;
		}
		switch(words[1]) {
		case "hold":
			p.getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
			break;
		case "click":
			pluginManager.callEvent(new PlayerInteractEvent(p));
			break;
		case "rightclick":
			Entity clicked = players.containsKey(words[2]) ? players.get(words[2]) : new Entity();
			pluginManager.callEvent(new PlayerInteractEntityEvent(p, clicked));
			break;
		case "pickup":
			ItemStack item = new ItemStack(Material.valueOf(words[2]));
			PlayerPickupItemEvent event = new PlayerPickupItemEvent(p);
			pluginManager.callEvent(event);
			if(!event.isCancelled()) {
				p.getInventory().addItem(item);
			}
			break;
		case "show":
			show(p);
			break;
		default:
			throw new IllegalArgumentException("Unknown action " + words[1]);
		}
	}

	private void show(Player p) {
		out.println(p.getName() + ": " + p.getGameMode() + ", display name " + p.getDisplayName() + ", list name "
				+ p.getPlayerListName() + ", holds slot " + p.getInventory().getHeldItemSlot());
		ItemStack[] contents = p.getInventory().getContents();
		for(int slot = 0; slot < contents.length; slot++) {
			show("slot " + slot, contents[slot]);
		}
		ItemStack[] armor = p.getInventory().getArmorContents();
		for(int slot = 0; slot < armor.length; slot++) {
			show(ARMOR[slot], armor[slot]);
		}
		for(PotionEffect effect : p.getActivePotionEffects()) {
			out.println("  effect " + effect.getType() + " for " + effect.getDuration() + " ticks");
		}
		for(Player s : players.values()) {
			if(!s.canSee(p)) {
				out.println("  not seen by " + s.getName());
			}
		}
		if(p.getOpenInventory() != null) {
			out.println("  has open the inventory of " + p.getOpenInventory().getHolder().getName());
		}
	}

	private void show(String place, ItemStack item) {
		if(item != null) {
			String name = item.getItemMeta().getDisplayName();
			out.println("  " + place + ": " + item.getType() + " x" + item.getAmount() + (name == null ? "" : " " + name));
		}
	}

	private static BufferedReader reader(InputStream in) throws Exception {
		return new BufferedReader(new InputStreamReader(in, "UTF-8"));
	}

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(System.out, true, "UTF-8");
		Server server = new Server(out);
		BufferedReader in = reader(System.in);
		for(String line; (line = in.readLine()) != null;) {
			try {
				if(!line.trim().isEmpty()) {
					server.handle(line);
				}
			} catch(RuntimeException e) {
				out.println("error in \"" + line + "\": " + e);
			}
		}
	}
}
