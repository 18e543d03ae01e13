/*
 * Drives the plug-in end to end: each test builds a fresh Server over a temporary plugins folder,
 * which loads and enables the plug-in from plugin.yml. Console lines go through run() as a sender
 * with one permission, and sound packets go through send(), whose result tells whether a packet
 * handler dropped them. Config effects are checked both by reading config.yml back and by whether
 * later packets still pass. The class also listens for SoundSendEvent, but only
 * customSoundsAndTheEvent registers it.
 */
package com.qualavel.soundcancel;

import static org.junit.Assert.*;

import com.qualavel.soundcancel.api.SoundSendEvent;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_9_R2.PacketPlayOutCustomSoundEffect;
import net.minecraft.server.v1_9_R2.PacketPlayOutNamedSoundEffect;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_9_R2.Server;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Loads the plug-in on the stand-in server from plugin.yml, as in use; plays another plug-in too.
public class SoundCancelTest implements Listener{
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	Server server;
	Path config;

	@Before
	public void start() throws Exception{
		server = new Server(plugins.getRoot());
		// The Server puts the plug-in's folder under this root, named by plugin.yml's name, so
		// this path only matches while that name is SoundCancel.
		config = plugins.getRoot().toPath().resolve("SoundCancel/config.yml");
	}
	// Runs a line as a sender that holds only this permission; returns the replies.
	String permission = "soundcancel.full";
	List<String> run(String line){
		List<String> replies = new ArrayList<>();
		// The permission check reads the field at call time, so a test can change the permission
		// between runs.
		server.dispatch(new CommandSender(){
			public boolean hasPermission(String p){
				return p.equals(permission);
			}
			public void sendMessage(String message){
				// Drops the first two characters, the length of one ChatColor code, so replies
				// compare without their colour.
				replies.add(message.substring(2));
			}
		}, line);
		return replies;
	}
	boolean playsound(String name){
		// Sent at 12.5, 64, -3.5 with volume 0.5 and pitch 2, the values customSoundsAndTheEvent
		// checks; false means a handler cancelled it.
		return server.send(new PacketPlayOutNamedSoundEffect(name, 12.5, 64, -3.5, 0.5F, 2));
	}
	@Test
	public void enable(){
		assertEquals(List.of("Reloaded the config!"), run("soundcancel reload"));
	}
	@Test
	public void addSavesEachValueToItsList() throws Exception{
		// dispatch strips a leading slash, so "/soundcancel" reaches the same command.
		assertEquals(List.of("Added foo to cancel.name successfully."), run("/soundcancel add foo"));
		run("soundcancel ADDC bar");
		run("soundcancel addstart baz");
		run("soundcancel adde qux ignored");
		// The expected text shows ADDC in capitals reaching contains and adde ignoring its second
		// word; endsWith checks only the cancel section at the file's end.
		assertTrue(Files.readString(config).endsWith("cancel:\n  name: [foo]\n  contains: [bar]\n  startswith: [baz]\n  endswith: [qux]\n"));
	}
	@Test
	public void reloadReadsAHandEdit() throws Exception{
		// The file changes behind the plug-in, so c.d still plays until reload reads it.
		Files.writeString(config, "settings:\n  loop-through-config: true\n  enable:\n    startswith: true\ncancel:\n  name: [a.b]\n  startswith: [c.]\n");
		assertTrue(playsound("c.d"));
		assertEquals(List.of("Reloaded the config!"), run("soundcancel reload"));
		// a.b sits under name but must still play, since this file enables only startswith.
		assertFalse(playsound("c.d"));
		assertTrue(playsound("a.b"));
	}
	@Test
	public void helpAndRefusal() throws Exception{
		List<String> usage = run("soundcancel add");
		assertTrue(usage.get(0).contains("/soundcancel addstart"));
		// An unknown subcommand such as remove gives the same usage lines as add without a value.
		assertEquals(usage, run("soundcancel remove foo"));
		String before = Files.readString(config);
		// With only soundcancel.other the sender is refused, and config.yml must stay unchanged.
		permission = "soundcancel.other";
		assertEquals(List.of("You don't have permission to do that."), run("soundcancel add foo"));
		assertEquals(before, Files.readString(config));
	}
	@Test
	public void namedSoundsMatchingAListAreDropped() throws Exception{
		run("soundcancel add a.harp");
		run("soundcancel addc .bass");
		run("soundcancel addstart entity.");
		run("soundcancel adde .pling");
		// Each name hits one list: a.harp exactly, a.bass.b contains .bass, entity.cat starts with
		// entity., a.pling ends with .pling.
		for(String name : List.of("a.harp", "a.bass.b", "entity.cat", "a.pling")){
			assertFalse(name, playsound(name));
		}
		// a.harp2 is no exact match, and Entity.cat shows that startswith is case sensitive.
		for(String name : List.of("a.harp2", "Entity.cat")){
			assertTrue(name, playsound(name));
		}
		// With loop-through-config false after a reload, even an exact name is let through.
		Files.writeString(config, Files.readString(config).replace("loop-through-config: true", "loop-through-config: false"));
		run("soundcancel reload");
		assertTrue(playsound("a.harp"));
	}
	SoundSendEvent last;
	// Renames every sound, where it may.
	@EventHandler
	public void onSound(SoundSendEvent event){
		last = event;
		event.setSound("renamed");
	}
	@Test
	public void customSoundsAndTheEvent(){
		// The test Server ignores the plug-in argument, so null is passed.
		server.getPluginManager().registerEvents(this, null);
		PacketPlayOutCustomSoundEffect packet = new PacketPlayOutCustomSoundEffect("a", 0, 0, 0, 1, 1);
		assertTrue(server.send(packet));
		// The listener's rename is written back into the packet's field a.
		assertEquals("renamed", packet.a);
		run("soundcancel add a");
		// Cancelling by name applies to custom sound packets too.
		assertFalse(server.send(new PacketPlayOutCustomSoundEffect("a", 0, 0, 0, 1, 1)));

		playsound("b");
		// The expected location drops fractions: 12.5 is packed as 100 eighths and comes back as
		// 12, and -3.5 as -28 eighths comes back as -3.
		assertEquals(new Location(server.player.getWorld(), 12, 64, -3), last.getLocation());
		assertEquals(0.5F, last.getVolume(), 0);
		// Pitch 2 is packed as 126 sixty-thirds and must come back as exactly 2.
		assertEquals(2F, last.getPitch(), 0);
		// getSoundName still gives b after the handler's setSound call.
		assertEquals("b", last.getSoundName());
	}
}
