package com.qualavel.soundcancel.api;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches fields and methods by name, as packet classes are not in the API.
 */
public class ReflectedObject{
	private Object object;
	public ReflectedObject(Object object){
		this.object = object;
	}
	public Object toObject(){
		return object;
	}
	// Null where the field holds null.
	public ReflectedObject get(String name){
		try{
			Object value = ((Field)find(name, false)).get(object);
			return value == null ? null : new ReflectedObject(value);
		}catch(IllegalAccessException e){
			throw new IllegalStateException(e);
		}
	}
	public void setField(String name, Object value){
		try{
			((Field)find(name, false)).set(object, value);
		}catch(IllegalAccessException e){
			throw new IllegalStateException(e);
		}
	}
	// The result is wrapped even where it is null.
	public Invoker getMethod(String name){
		Method method = (Method)find(name, true);
		return () -> {
			try{
				return new ReflectedObject(method.invoke(object));
			}catch(ReflectiveOperationException e){
				throw new IllegalStateException(e);
			}
		};
	}
	public interface Invoker{
		ReflectedObject invoke();
	}
	// Walks up the class tree, as a member may be declared in a superclass.
	private AccessibleObject find(String name, boolean method){
		for(Class<?> c = object.getClass(); c != null; c = c.getSuperclass()){
			try{
				AccessibleObject member = method ? c.getDeclaredMethod(name) : c.getDeclaredField(name);
				member.setAccessible(true);
				return member;
			}catch(NoSuchFieldException | NoSuchMethodException e){
				// Not here: try the superclass.
			}
		}
		throw new IllegalArgumentException(name);
	}
}
