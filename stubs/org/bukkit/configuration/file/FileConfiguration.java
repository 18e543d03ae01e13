// Stand-in: the server API's config, read by dotted paths.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public record FileConfiguration(Map<String, Object> root){
	private Object get(String path){
		Object value = root;
		for(String key : path.split("\\.")){
			value = value instanceof Map ? ((Map<String, ?>)value).get(key) : null;
		}
		return value;
	}
	public boolean getBoolean(String path){
		return Boolean.TRUE.equals(get(path));
	}
	// A new list each time, so the caller may add to it.
	public List<String> getStringList(String path){
		Object list = get(path);
		return list instanceof List ? new ArrayList<>((List<String>)list) : new ArrayList<>();
	}
	// The section must be there, as it is in the default config.
	public void set(String path, Object value){
		int dot = path.lastIndexOf('.');
		((Map<String, Object>)get(path.substring(0, dot))).put(path.substring(dot + 1), value);
	}
}
