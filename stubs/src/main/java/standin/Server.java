// Stand-in for a Minecraft server (the host's part only): loads plug-in jars, then runs typed lines.
package standin;

import java.io.File;
import java.net.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	public final PluginManager pm = new PluginManager();
	public final BukkitScheduler scheduler = new BukkitScheduler();
	public final World world = new World();
	public final Map<String, Player> players = new HashMap<>();
	final Map<String, JavaPlugin> commands = new HashMap<>();
	final File pluginsFolder;

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		// Each new Server replaces the static one; Bukkit.setServer refuses a second server.
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		for (String jar : args) server.load(new File(jar));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			try {
				server.run(in.nextLine());
			} catch (Exception e) {
				System.out.println("error: " + e);
			}
		}
	}

	public JavaPlugin load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()});
		PluginDescriptionFile description = new PluginDescriptionFile(loader.findResource("plugin.yml").openStream());
		Map<String, Object> yml = description.yml;
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
		plugin.init(description, new File(pluginsFolder, (String) yml.get("name")));
		// A plugin.yml without a commands section throws here; Bukkit accepts a plugin with none.
		for (Object label : ((Map<?, ?>) yml.get("commands")).keySet()) commands.put((String) label, plugin);
		plugin.onEnable();
		return plugin;
	}

	Entity entity(String name) {
		return players.containsKey(name) ? players.get(name) : new Entity(name, false, null);
	}

	public void run(String line) throws Exception {
		String[] w = line.trim().split(" +");
		if (w[0].equals("join")) {
			Player player = new Player(w[1], line.endsWith(" op"), new Location(world, players.size(), 64, 0));
			players.put(w[1], player);
			pm.callEvent(new PlayerJoinEvent(player));
		} else if (w[0].equals("perm")) {
			players.get(w[1]).perms.add(w[2]);
		} else if (w[0].equals("hit")) {
			pm.callEvent(new EntityDamageByEntityEvent(entity(w[1]), entity(w[2]), Double.parseDouble(w[3]), line.endsWith(" cancelled")));
		} else if (w[0].equals("wait")) {
			scheduler.tick(Long.parseLong(w[1]));
		} else if (!w[0].isEmpty()) {
			int at = w[0].startsWith("/") ? 0 : 1;
			String label = w[at].substring(1);
			JavaPlugin plugin = commands.get(label);
			if (plugin == null) System.out.println("Unknown command: " + label);
			else plugin.onCommand(at == 0 ? new CommandSender("CONSOLE", true) : players.get(w[0]), new Command(), label, Arrays.copyOfRange(w, at + 1, w.length));
		}
	}
}
