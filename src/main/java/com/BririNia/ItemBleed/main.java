/*
 * Turns player-versus-player hits into item rewards for the attacking player, with a chance and
 * item chosen by the first tier permission the attacker holds. On each qualifying hit the damage
 * handler rolls once, compares the roll to that tier's chance from the config, and then either
 * puts the tier's item into the attacker's inventory or drops it at the victim's feet. The join
 * handler warns operators when the config is set to drop items, and two commands show plugin info
 * and reload the config. Every handler reads the live config, so a reload changes behaviour from
 * the next event on.
 */
package com.BririNia.ItemBleed;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Acts both as the plugin and as its own event listener, so the events are delivered to this same
 * instance.
 */
public class main extends JavaPlugin implements Listener{


	public void onEnable()
	{
		// Registering this instance is what makes the join and damage handlers receive events at
		// all.
		Bukkit.getPluginManager().registerEvents(this, this);
		// Values in the bundled default config fill in any keys missing from the saved file, and
		// saveDefaultConfig writes that default file only when none exists yet.
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();

	}

	@EventHandler
	public void onPlayerjoin(final PlayerJoinEvent e){

		final Player player = e.getPlayer();
		if(player instanceof Player){
			// Warn operators shortly after joining when items are dropped instead of given
			if(player.isOp() && !getConfig().getBoolean("GET_THE_ITEM_IN_YOUR_INVENTORY")){
				// The warning runs 30 server ticks after the join, about 1.5 seconds at the normal
				// 20 ticks per second.
				Bukkit.getScheduler().runTaskLater(this, new Runnable() {

					@Override
					public void run() {
						player.sendMessage(ChatColor.GREEN.toString() + ChatColor.BOLD.toString() + "==============" +ChatColor.RED.toString()+ ChatColor.BOLD.toString() + "[ITEMBLEED]" + ChatColor.GREEN.toString() + ChatColor.BOLD.toString() + "==============" + ChatColor.AQUA.toString() + ChatColor.BOLD.toString() + "\nGET_THE_ITEM_IN_YOUR_INVENTORY == FALSE! " + "\nPLEASE CHANGE TO 'TRUE' " + "\n- IF YOU DONT KNOW WHAT YOU ARE DOING");
						player.sendMessage(ChatColor.GREEN.toString() + ChatColor.BOLD.toString() + "======================================");
						player.sendMessage(ChatColor.AQUA.toString() + ChatColor.BOLD.toString() + "GET_THE_ITEM_IN_YOUR_INVENTORY == FALSE! " + "\nPLEASE CHANGE TO 'TRUE' " + "\n- IF YOU DONT KNOW WHAT YOU ARE DOING");
						player.sendMessage(ChatColor.GREEN.toString() + ChatColor.BOLD.toString() + "==============" +ChatColor.RED.toString()+ ChatColor.BOLD.toString() + "[ITEMBLEED]" + ChatColor.GREEN.toString() + ChatColor.BOLD.toString() + "==============");
					}

				},30);
			}
		}
	}
	
	/**
	 * The branch is chosen by the label typed, so it must match the command names exactly,
	 * ignoring case. Returning true in every case means Bukkit never prints a usage message.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		CommandSender player = sender;
		if(label.equalsIgnoreCase("itembleed") ) {
			// The version shown comes from the plugin's description file.
			player.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD.toString() + "Author: " + ChatColor.BLUE.toString() + ChatColor.BOLD.toString() + "ExampleAuthor" + ChatColor.GOLD.toString() + ChatColor.BOLD.toString() + "\nVersion: " + ChatColor.DARK_PURPLE.toString() + ChatColor.BOLD.toString() + this.getDescription().getVersion());
			}else if(label.equalsIgnoreCase("itembleedreload")){
				// Without the permission or operator status the reload command does nothing and
				// sends no reply.
				if(player.hasPermission("itembleed.reload") || player.isOp()) {
					// After this call, the next hit or join reads the new chances, items,
					// quantities and flags.
					reloadConfig();
					player.sendMessage(ChatColor.GREEN.toString() + ChatColor.BOLD.toString() + "ItemBleed " +this.getDescription().getVersion()+" Has been reloaded");
				}
			}
			return true;
		}

	
	/**
	 * MONITOR runs after every other priority, so the cancelled flag and damage read below are
	 * final for this hit.
	 */
	@EventHandler(priority=EventPriority.MONITOR)
	public void OnEntityDamageByEntity(EntityDamageByEntityEvent event){
		// Only direct player hits count, because for projectiles the damager is the projectile
		// entity, not the player who shot it.
		Entity damaged = event.getEntity();
		Entity damager = event.getDamager();
		Random random = new Random();
		int randomChance = 100;
		// The roll is 1 to 100, and a tier fires when roll <= chance. A chance of 10 therefore
		// matches 10 of 100 rolls, and any chance of 100 or more always fires.
		int DROP_NUMBER = random.nextInt(randomChance) + 1;

		if(damaged instanceof Player) {
			// Hits that were cancelled or deal no damage never roll for an item.
			if(event.getDamage() <= 0 || event.isCancelled()) {
				return;
			}
			if(event.getDamage() >= 0){
				if(damager instanceof Player){
					// Tiers are tried in order from 1 to 5, and only the first permission the
					// attacker holds is used, even if a later tier has a higher chance. For
					// example, with chance2 = 30, chance3 = 50 and a roll of 40, an attacker
					// holding both permissions is checked only against tier 2, which fails.
					if (((Player) damager).hasPermission("itembleed.chance1")){
						if(DROP_NUMBER <= getConfig().getInt("chance1")){
							// In CHANCE_MESSAGE, %a becomes the quantity text and %i the material
							// name for the tier's item ID, and '&' colour codes are translated.
							// For example, "&aYou got %a %i" with QTY1 set to 2 reads "You got 2 "
							// followed by the material name.
							if(getConfig().getBoolean("MESSAGE_ON_DROP")){
								((Player)damager).sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("CHANCE_MESSAGE").replace("%a",getConfig().getString("QTY1")).replace("%i",Material.getMaterial(getConfig().getInt("ITEM1")).name())));
							}
							// When this flag is true the item goes to the attacker. Otherwise it
							// is dropped at the damaged player's location.
							if(getConfig().getBoolean("GET_THE_ITEM_IN_YOUR_INVENTORY")){
								((Player)damager).getInventory().addItem(new org.bukkit.inventory.ItemStack(getConfig().getInt("ITEM1"), getConfig().getInt("QTY1")));
							} else if(!getConfig().getBoolean("GET_THE_ITEM_IN_YOUR_INVENTORY")){
								damaged.getWorld().dropItem(damaged.getLocation(), new ItemStack(getConfig().getInt("ITEM1"), getConfig().getInt("QTY1")));
							}
						}
						} else if(((Player) damager).hasPermission("itembleed.chance2")){
						// Same steps as tier 1, using chance2, ITEM2 and QTY2.
						if(DROP_NUMBER <= getConfig().getInt("chance2")){
							if(getConfig().getBoolean("MESSAGE_ON_DROP")){
								((Player)damager).sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("CHANCE_MESSAGE").replace("%a",getConfig().getString("QTY2")).replace("%i",Material.getMaterial(getConfig().getInt("ITEM2")).name())));
							}
							if(getConfig().getBoolean("GET_THE_ITEM_IN_YOUR_INVENTORY")){
								((Player)damager).getInventory().addItem(new org.bukkit.inventory.ItemStack(getConfig().getInt("ITEM2"), getConfig().getInt("QTY2")));
							} else if(!getConfig().getBoolean("GET_THE_ITEM_IN_YOUR_INVENTORY")){
								damaged.getWorld().dropItem(damaged.getLocation(), new ItemStack(getConfig().getInt("ITEM2"), getConfig().getInt("QTY2")));
							}
						}
						} else if(((Player) damager).hasPermission("itembleed.chance3")){
						// Same steps as tier 1, using chance3, ITEM3 and QTY3.
						if(DROP_NUMBER <= getConfig().getInt("chance3")){
							if(getConfig().getBoolean("MESSAGE_ON_DROP")){
								((Player)damager).sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("CHANCE_MESSAGE").replace("%a",getConfig().getString("QTY3")).replace("%i",Material.getMaterial(getConfig().getInt("ITEM3")).name())));
							}
							if(getConfig().getBoolean("GET_THE_ITEM_IN_YOUR_INVENTORY")){
								((Player)damager).getInventory().addItem(new org.bukkit.inventory.ItemStack(getConfig().getInt("ITEM3"), getConfig().getInt("QTY3")));
							} else if(!getConfig().getBoolean("GET_THE_ITEM_IN_YOUR_INVENTORY")){
								damaged.getWorld().dropItem(damaged.getLocation(), new ItemStack(getConfig().getInt("ITEM3"), getConfig().getInt("QTY3")));
							}
						}
						} else if(((Player) damager).hasPermission("itembleed.chance4")){
						// Same steps as tier 1, using chance4, ITEM4 and QTY4.
						if(DROP_NUMBER <= getConfig().getInt("chance4")){
							if(getConfig().getBoolean("MESSAGE_ON_DROP")){
								((Player)damager).sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("CHANCE_MESSAGE").replace("%a",getConfig().getString("QTY4")).replace("%i",Material.getMaterial(getConfig().getInt("ITEM4")).name())));
							}
							if(getConfig().getBoolean("GET_THE_ITEM_IN_YOUR_INVENTORY")){
								((Player)damager).getInventory().addItem(new org.bukkit.inventory.ItemStack(getConfig().getInt("ITEM4"), getConfig().getInt("QTY4")));
							} else if(!getConfig().getBoolean("GET_THE_ITEM_IN_YOUR_INVENTORY")){
								damaged.getWorld().dropItem(damaged.getLocation(), new ItemStack(getConfig().getInt("ITEM4"), getConfig().getInt("QTY4")));
							}
						}
						} else if(((Player) damager).hasPermission("itembleed.chance5")){
						// Tier 5 is the last one checked. An attacker holding none of the five
						// permissions gets nothing, whatever the roll.
						if(DROP_NUMBER <= getConfig().getInt("chance5")){
							if(getConfig().getBoolean("MESSAGE_ON_DROP")){
								((Player)damager).sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("CHANCE_MESSAGE").replace("%a",getConfig().getString("QTY5")).replace("%i",Material.getMaterial(getConfig().getInt("ITEM5")).name())));
							}
							if(getConfig().getBoolean("GET_THE_ITEM_IN_YOUR_INVENTORY")){
								((Player)damager).getInventory().addItem(new org.bukkit.inventory.ItemStack(getConfig().getInt("ITEM5"), getConfig().getInt("QTY5")));
							} else if(!getConfig().getBoolean("GET_THE_ITEM_IN_YOUR_INVENTORY")){
								damaged.getWorld().dropItem(damaged.getLocation(), new ItemStack(getConfig().getInt("ITEM5"), getConfig().getInt("QTY5")));
							}
						}
					}
				}
			}
		}
	}
}
