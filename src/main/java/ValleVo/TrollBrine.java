/*
 * Implements a permission-gated prank mode for a Bukkit server. The trollbrine command toggles the
 * sender in or out of the mode: on entry it saves their inventory and armor and hides them from
 * players lacking Troll.*, and on exit it restores both. While in the mode the sender holds a
 * hotbar of named tool items, and the event handlers react when the sender right-clicks while
 * holding one of those item types. Membership is tracked by player name in static lists shared by
 * every instance, and the command must run first because it fills troll and TrollFF, which the
 * handlers check.
 */
package ValleVo;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class TrollBrine implements Listener, CommandExecutor {
	
	private Main plugin;
	
	public TrollBrine(Main plugin) {
		this.plugin = plugin;
	
		}
	
	public TrollBrine() {
	}

	/**
	 * Names of players currently in the mode; onCommand adds and removes them, and every handler
	 * except the visibility toggle checks it before acting.
	 */
	public static ArrayList<String> troll = new ArrayList<String>();
	/**
	 * Names of players shown as Herobrine; TransformHero adds and removes the player's custom name
	 * here alongside the real name.
	 */
	public static ArrayList<String> hero = new ArrayList<String>();
	/**
	 * Players whose visibility tool is the diamond barding, meaning they are hidden; entering the
	 * mode puts the name here.
	 */
	public static ArrayList<String> TrollFF = new ArrayList<String>();
	/**
	 * Players whose visibility tool is the gold barding after the first toggle; a name moves
	 * between this list and TrollFF on each toggle.
	 */
	public static ArrayList<String> TrollFFS = new ArrayList<String>();
	
	
	/**
	 * Inventory snapshots keyed by player name, written on entry and read back on exit; being
	 * instance fields, they live only in the instance that ran the command.
	 */
	public HashMap<String, ItemStack[]> savedContents = new HashMap<String, ItemStack[]>();
	public HashMap<String, ItemStack[]> savedArmor = new HashMap<String, ItemStack[]>();
	
	/**
	 * Returns false for non-player senders; otherwise it always returns true, whichever branch
	 * runs.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) return false;
		Player p = (Player) sender;
		// A command name other than trollbrine passes this check without the permission; only
		// trollbrine requires Troll.*.
		if(!cmd.getName().equalsIgnoreCase("trollbrine") || p.hasPermission("Troll.*")) {
		// Exit path: the inventory is cleared and invisibility removed before the saved contents
		// and armor are put back, so the tool items do not survive the restore.
		if(troll.contains(p.getName())) {
			p.sendMessage("§cNo more in TrollBrine mode!");
			p.setGameMode(GameMode.SURVIVAL);
			p.setDisplayName(p.getName());
			p.setPlayerListName(p.getName());
			p.getInventory().clear();
			p.removePotionEffect(PotionEffectType.INVISIBILITY);
			p.updateInventory();
			troll.remove(p.getName());
			p.getInventory().setContents(savedContents.get(p.getName()));
			p.getInventory().setArmorContents(savedArmor.get(p.getName()));
			p.updateInventory();
			// Undoes the hidePlayer calls made on entry by showing the player to everyone online.
			for(Player s : Bukkit.getOnlinePlayers()){
				s.showPlayer(p);
			}
			return true;
		}
		if(!troll.contains(p.getName())) {
			// The snapshot must be taken before the clear below, or an empty inventory would be
			// saved.
			savedContents.put(p.getName(), p.getInventory().getContents());
			// Armor is snapshotted separately so it can be restored into the armor slots on exit.
			savedArmor.put(p.getName(), p.getInventory().getArmorContents());
			p.setGameMode(GameMode.CREATIVE);
			p.sendMessage("§cYou have entered the TrollBrine Mode");
			p.getInventory().setHelmet(null);
			p.getInventory().setChestplate(null);
			p.getInventory().setLeggings(null);
			p.getInventory().setBoots(null);
			ItemStack scarySwitch = new ItemStack(Material.ANVIL);
			ItemMeta scarySwitchMeta = scarySwitch.getItemMeta();
			scarySwitchMeta.setDisplayName("§cSCARY SWITCH");
			scarySwitch.setItemMeta(scarySwitchMeta);
			
			ItemStack deadCry = new ItemStack(Material.DEAD_BUSH);
			ItemMeta deadCryMeta = deadCry.getItemMeta();
			deadCryMeta.setDisplayName("§5§lDEAD CRY");
			deadCry.setItemMeta(deadCryMeta);
			
			ItemStack particles = new ItemStack(Material.BLAZE_POWDER);
			ItemMeta particlesMeta = particles.getItemMeta();
			particlesMeta.setDisplayName("§6§lPARTICLES(WIP)");
			particles.setItemMeta(particlesMeta);
			
			ItemStack pumpkinHead = new ItemStack(Material.PUMPKIN);
			ItemMeta pumpkinHeadMeta = pumpkinHead.getItemMeta();
			pumpkinHeadMeta.setDisplayName("§3§LPUMPKIN HEAD");
			pumpkinHead.setItemMeta(pumpkinHeadMeta);
			
			ItemStack ff = new ItemStack(Material.DIAMOND_BARDING);
			ItemMeta tff = ff.getItemMeta();
			tff.setDisplayName("§rVISIBILITY");
			ff.setItemMeta(tff);
			
			ItemStack ff1 = new ItemStack(Material.SLIME_BALL);
			ItemMeta tff1 = ff1.getItemMeta();
			tff1.setDisplayName("§4HEROBRINE-MORPH");
			ff1.setItemMeta(tff1);
			// Slots end up as dead bush 0, anvil 1, blaze powder 2, pumpkin 3, diamond barding 4
			// and slime ball 5; the handlers match only the material, not these display names, so
			// any item of the same type triggers them.
			p.getInventory().clear();
			p.getInventory().setItem(1, scarySwitch);
			p.getInventory().setItem(2, particles);
			p.getInventory().setItem(3, pumpkinHead);
			p.getInventory().setItem(4, ff);
			p.getInventory().setItem(5, ff1);
			p.getInventory().setItem(0, deadCry);
			p.removePotionEffect(PotionEffectType.INVISIBILITY);
			p.updateInventory();
			// Adding to TrollFF starts the visibility toggle in its hidden state, matching the
			// hidePlayer loop below.
			troll.add(p.getName());
			TrollFF.add(p.getName());
			// Players holding Troll.* keep seeing the troll.
			for(Player s : Bukkit.getOnlinePlayers()){
				if(!s.hasPermission("Troll.*")) {
					s.hidePlayer(p);
				}
			}
			}
		}else {
			p.sendMessage(ChatColor.RED + "Not allowed to enter TrollBrine Mode");
		}
		return true;
	}
	
	/**
	 * Cancelling pickups keeps the tool hotbar exactly as handed out while in the mode.
	 */
	@EventHandler 
	public void TrollItems(PlayerPickupItemEvent e) {
		Player p = e.getPlayer();
		if(troll.contains(p.getName())) {
			e.setCancelled(true);
		}
	}
	
	/**
	 * All handlers taking PlayerInteractEntityEvent receive the same click; each filters on the
	 * held material, so only the one matching the tool acts.
	 */
	@EventHandler
	public void TrollDead(PlayerInteractEntityEvent event) {
	    if(!(event.getRightClicked() instanceof Player)) return;
	    Player p1 = event.getPlayer();
	    Player r = (Player) event.getRightClicked();
		   if(troll.contains(p1.getName())){
		    	if (p1.getItemInHand().getType() == Material.ANVIL ) {
		    		// The target's inventory view is opened for the clicker first, then the
		    		// target's items are cleared and replaced.
		    		p1.openInventory(r.getInventory());
		    		r.getInventory().clear();
		    		ItemStack ff = new ItemStack(Material.RECORD_5);
				    ItemMeta tff = ff.getItemMeta();
				    tff.setDisplayName("§4You are dead!");
				    ff.setItemMeta(tff);
				    // The named disc is added 60 times, one at a time; whatever does not fit is
				    // returned by addItem and ignored here.
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				   	r.getInventory().addItem(ff);
				   	r.getInventory().addItem(ff);
				   	r.getInventory().addItem(ff);
				   	r.getInventory().addItem(ff);
				   	r.getInventory().addItem(ff);
				   	r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				   	r.getInventory().addItem(ff);
				   	r.getInventory().addItem(ff);
				   	r.getInventory().addItem(ff);
				   	r.getInventory().addItem(ff);
				   	r.getInventory().addItem(ff);
				   	r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				   	r.getInventory().addItem(ff);
				   	r.getInventory().addItem(ff);
				   	r.getInventory().addItem(ff);
				   	r.getInventory().addItem(ff);
				   	r.getInventory().addItem(ff);
				   	r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
				    r.getInventory().addItem(ff);
		    	}
		   }
	}
	
		/**
		 * Sounds play only for the clicked player, at that player's own location, each with volume
		 * 7 and pitch 7.
		 */
		@EventHandler
		public void ScarySound(PlayerInteractEntityEvent event) {
		    if(!(event.getRightClicked() instanceof Player)) return;
		    Player p1 = event.getPlayer();
		    Player r = (Player) event.getRightClicked();
			   if(troll.contains(p1.getName())){
			    	if (p1.getItemInHand().getType() == Material.DEAD_BUSH ) {
						r.playSound(r.getLocation(), Sound.BAT_HURT, 7, 7);
						r.playSound(r.getLocation(), Sound.CHICKEN_HURT, 7, 7);
						r.playSound(r.getLocation(), Sound.GHAST_MOAN, 7, 7);
						r.playSound(r.getLocation(), Sound.AMBIENCE_THUNDER, 7, 7);
			    	}
			   }
		}
		
		/**
		 * Listens to PlayerInteractEvent rather than the entity event, so clicking with the slime
		 * ball works without a target.
		 */
		@EventHandler
		public void TransformHero (PlayerInteractEvent event) {
		    Player p1 = event.getPlayer();
		 	   // The first branch requires the name not to be in hero, so each slime-ball click
		 	   // flips the morph on or off; turning it off only needs hero membership, not troll.
		 	   if(troll.contains(p1.getName()) && !hero.contains(p1.getName()) && p1.getItemInHand().getType() == Material.SLIME_BALL ){
					    	hero.add(p1.getName());
					    	p1.setDisplayName(ChatColor.RESET + "Herobrine");
					    	p1.setPlayerListName(ChatColor.RESET + "Herobrine");
					    	hero.add(p1.getCustomName());
		 	   }else if(hero.contains(p1.getName())){
				    	if (p1.getItemInHand().getType() == Material.SLIME_BALL ) {
				    		hero.remove(p1.getName());
				    		hero.remove(p1.getCustomName());
				    		p1.setDisplayName(p1.getName());
							p1.setPlayerListName(p1.getName());
				    	}
		 	   }
		}
		
		
		@EventHandler
		public void Particles(PlayerInteractEntityEvent event) {
		    if(!(event.getRightClicked() instanceof Player)) return;
		    Player p1 = event.getPlayer();
			   if(troll.contains(p1.getName())){
			    	if (p1.getItemInHand().getType() == Material.BLAZE_POWDER ) {
			    		p1.sendMessage("Still WIP!");
			    	}
			   }
		}
		
		/**
		 * Replaces whatever the clicked player wears on their head with a new named pumpkin.
		 */
		@EventHandler
		public void HELMET(PlayerInteractEntityEvent event) {
		    if(!(event.getRightClicked() instanceof Player)) return;
		    Player p1 = event.getPlayer();
		    Player r = (Player) event.getRightClicked();
			   if(troll.contains(p1.getName())){
			    	if (p1.getItemInHand().getType() == Material.PUMPKIN ) {
			    		ItemStack ff = new ItemStack(Material.PUMPKIN);
					    ItemMeta tff = ff.getItemMeta();
					    tff.setDisplayName("§rThe Mark of Herobrine");
					    ff.setItemMeta(tff);
					    r.getInventory().setHelmet(ff);
			    	}
			   }
		}
	
		/**
		 * Two-state toggle driven by which list holds the clicker's name: diamond barding in
		 * TrollFF reveals the player and swaps in gold barding, and gold barding in TrollFFS hides
		 * them again and swaps diamond back.
		 */
		@EventHandler
		public void INOrVisibility(PlayerInteractEntityEvent event) {
		    if(!(event.getRightClicked() instanceof Player)) return;
		    Player p1 = event.getPlayer();
			   if(TrollFF.contains(p1.getName())){
			    	if (p1.getItemInHand().getType() == Material.DIAMOND_BARDING ) {
			    		ItemStack ff = new ItemStack(Material.GOLD_BARDING);
					    ItemMeta tff = ff.getItemMeta();
					    tff.setDisplayName("§rINVISIBILITY");
					    ff.setItemMeta(tff);
					    TrollFF.remove(p1.getName());
					    TrollFFS.add(p1.getName());
					    // Removes every diamond barding stack, then addItem puts the gold one in
					    // the first free slot, which need not be slot 4.
					    p1.getInventory().remove(Material.DIAMOND_BARDING);
					    p1.getInventory().addItem(ff);
					    
					    p1.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY , 0, 0), true);
					    p1.updateInventory();
					for(Player s : Bukkit.getOnlinePlayers()){
							s.showPlayer(p1);
							p1.updateInventory();
						}
					// Returning here matters: the name was just moved into TrollFFS, so falling
					// through would run the second block and undo the toggle at once if the held
					// item matched.
					return;
			    	}
			   }else if(!(event.getRightClicked() instanceof Player)) return;
			   if(TrollFFS.contains(p1.getName())){
				   if (p1.getItemInHand().getType() == Material.GOLD_BARDING ) {
					   ItemStack ff = new ItemStack(Material.DIAMOND_BARDING);
					    ItemMeta tff = ff.getItemMeta();
					    tff.setDisplayName("§rVISIBILITY");
					    ff.setItemMeta(tff);
					    TrollFFS.remove(p1.getName());
					    TrollFF.add(p1.getName());
					    // Overwrites the held gold barding directly with the diamond one.
					    p1.getInventory().setItemInHand(ff);
					    for(Player s : Bukkit.getOnlinePlayers()){
							// Hiding here exempts holders of Legit.*, while entering the mode
							// exempts holders of Troll.*.
							if(!s.hasPermission("Legit.*")) {
								s.hidePlayer(p1);
							}
						}
				   }
			   }
		}
}
