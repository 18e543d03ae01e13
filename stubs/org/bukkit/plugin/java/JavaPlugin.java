// Stand-in: the server API's plug-in base.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_9_R2.Server;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin{
	private Path file;
	private final Map<String, Command> commands = new HashMap<>();
	private FileConfiguration config;
	// The server calls this before onEnable, with the commands that plugin.yml declares.
	public void init(File folder, Iterable<String> commandNames){
		file = folder.toPath().resolve("config.yml");
		for(String name : commandNames){
			commands.put(name, new Command());
		}
	}
	public void onEnable(){
	}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		return false;
	}
	public Server getServer(){
		return Bukkit.getServer();
	}
	public Command getCommand(String name){
		return commands.get(name);
	}
	/**
	 * Gives null until reloadConfig has run, unlike Bukkit, which loads the config on first call.
	 */
	public FileConfiguration getConfig(){
		return config;
	}
	public void saveDefaultConfig(){
		file.getParent().toFile().mkdirs();
		try{
			if(Files.notExists(file)){
				Files.copy(getClass().getResourceAsStream("/config.yml"), file);
			}
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
	/**
	 * Reads only the file, without the jar's config.yml as defaults, which Bukkit sets.
	 */
	public void reloadConfig(){
		try{
			config = new FileConfiguration(new Yaml().load(Files.readString(file)));
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
	public void saveConfig(){
		try{
			Files.writeString(file, new Yaml().dump(config.root()));
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
}
