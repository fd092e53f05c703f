package ValleVo;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	@Override
	public void onEnable() {
		// One instance is both executor and listener: the inventories saved on entry are its fields.
		TrollBrine trollBrine = new TrollBrine(this);
		getCommand("trollbrine").setExecutor(trollBrine);
		getServer().getPluginManager().registerEvents(trollBrine, this);
	}
}
