/*
 * Bukkit plugin that cancels outgoing sound packets whose names match configured lists, and offers
 * a command to add list entries. Enabling it registers the packet handler, writes the default
 * config if needed, and loads the config, which caches the enable flags. The handler raises a
 * SoundSendEvent, and onSound cancels it on the first name that matches. Lists are read from the
 * in-memory config on every event, so entries added by command take effect at once, while flag
 * changes need a reload.
 */
package com.qualavel.soundcancel;

import com.qualavel.soundcancel.api.SoundSendEvent;
import com.qualavel.soundcancel.listeners.SoundCanceller;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class SoundCancelMain extends JavaPlugin implements Listener{
	/**
	 * Flags cached by reloadConfig; loop is the master switch that, when false, stops onSound from
	 * cancelling anything.
	 */
	private boolean loop = false;
	private boolean name = false;
	private boolean contains = false;
	private boolean start = false;
	private boolean end = false;
	@Override
	public void onEnable(){
		// The constructor registers the handler with PacketListenerAPI, so the instance need not
		// be kept.
		new SoundCanceller();
		saveDefaultConfig();
		getServer().getPluginManager().registerEvents(this, this);
		getCommand("soundcancel").setExecutor(this);
		// Calls the override below so the flags reflect the saved file.
		reloadConfig();
	}
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		if(!sender.hasPermission("soundcancel.full")){
			sender.sendMessage(ChatColor.RED + "You don't have permission to do that.");
			return true;
		}
		// Reload needs only one argument, so it is checked before the two-argument rule below.
		if(args.length >0 && args[0].equalsIgnoreCase("reload")){
			reloadConfig();
			sender.sendMessage(ChatColor.GREEN + "Reloaded the config!");
			return true;
		}
		// A subcommand with no value, such as "/soundcancel add", falls through to the help text.
		if(args.length < 2)
		{
			sender.sendMessage(ChatColor.DARK_GREEN + "Commands for SoundCancellerAPI:\n" +
		ChatColor.YELLOW + "/soundcancel add <name-to-cancel>\n" +
		ChatColor.YELLOW + "/soundcancel addc <sound-to-cancel-that-contains-this>\n" +
		ChatColor.YELLOW + "/soundcancel addstart <sound-to-cancel-that-starts-with-this>\n" + 
		ChatColor.YELLOW + "/soundcancel adde <sound-to-cancel-that-ends-with-this>\n" +
		ChatColor.YELLOW + "/soundcancel reload - reloads the config\n" + 
		ChatColor.DARK_GREEN + "-----------------------------------------------------------");
			return true;
		}
		String value = args[1];
		String subcommand = args[0];
		boolean set = false;
		List<String> strings = null;
		String path = "";
		if(subcommand.equalsIgnoreCase("add")){
			path = "cancel.name";
			// The value is appended even if the list already holds it.
			strings = super.getConfig().getStringList(path);
			strings.add(value);
			set = true;
		}
		else if(subcommand.equalsIgnoreCase("addc")){
			path = "cancel.contains";
			strings = super.getConfig().getStringList(path);
			strings.add(value);
			set = true;
		}
		else if(subcommand.equalsIgnoreCase("addstart")){
			path = "cancel.startswith";
			strings = super.getConfig().getStringList(path);
			strings.add(value);
			set = true;
		}
		else if(subcommand.equalsIgnoreCase("adde")){
			path = "cancel.endswith";
			strings = super.getConfig().getStringList(path);
			strings.add(value);
			set = true;
		}
		if(set){
			// Writing the list back updates the in-memory config that onSound reads, then saves it
			// to disk; the cached flags are untouched, so entries in a disabled category stay
			// inactive.
			super.getConfig().set(path, strings);
			super.saveConfig();
			sender.sendMessage(ChatColor.GREEN + "Added " + value + " to " + path + " successfully.");
			return true;
		}
		// Reached when two or more arguments were given but the subcommand matched none of the
		// four.
		sender.sendMessage(ChatColor.DARK_GREEN + "Commands for SoundCancellerAPI:\n" +
				ChatColor.YELLOW + "/soundcancel add <name-to-cancel>\n" +
				ChatColor.YELLOW + "/soundcancel addc <sound-to-cancel-that-contains-this>\n" +
				ChatColor.YELLOW + "/soundcancel addstart <sound-to-cancel-that-starts-with-this>\n" +
				ChatColor.YELLOW + "/soundcancel adde <sound-to-cancel-that-ends-with-this>\n" +
				ChatColor.YELLOW + "/soundcancel reload - reloads the config\n" + 
				ChatColor.DARK_GREEN + "-----------------------------------------------------------");
		return true;
	}
	@EventHandler
	public void onSound(SoundSendEvent e){
		if(!loop){
			return;
		}
		// This local shadows the field, which is why the flag is read as this.name.
		String name = e.getSoundName();
		if(this.name){
			for(String s : super.getConfig().getStringList("cancel.name")){
				// Exact, case-sensitive match; checks run in the order name, contains, startswith,
				// endswith, and the first hit cancels and returns.
				if(name.equals(s)){
					e.setCancelled(true);
					return;
				}
			}
		}
		if(contains){
			for(String s : super.getConfig().getStringList("cancel.contains")){
				if(name.contains(s)){
					e.setCancelled(true);
					return;
				}
			}
		}
		if(start){
			for(String s : super.getConfig().getStringList("cancel.startswith")){
				if(name.startsWith(s)){
					e.setCancelled(true);
					return;
				}
			}
		}
		if(end){
			for(String s : super.getConfig().getStringList("cancel.endswith")){
				if(name.endsWith(s)){
					e.setCancelled(true);
					return;
				}
			}
		}
	}
	@Override
	public void reloadConfig(){
		super.reloadConfig();
		// A missing key reads as false, leaving that check off.
		loop = super.getConfig().getBoolean("settings.loop-through-config");
		name = super.getConfig().getBoolean("settings.enable.name");
		contains = super.getConfig().getBoolean("settings.enable.contains");
		end = super.getConfig().getBoolean("settings.enable.endswith");
		start = super.getConfig().getBoolean("settings.enable.startswith");
	}
}
