package com.valvolio.slotRush2.model;

import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory store of the objects the scenes and server tasks hand each other by key
 * ("userInfo", "friendRank", "messageList", ...). Nothing here is persisted.
 */
public class DataStore {

	private static DataStore instance;

	private ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<String, Object>();

	public static synchronized DataStore getInstance() {
		if (instance == null) {
			instance = new DataStore();
		}
		return instance;
	}
	public void put(String key, Object value) {
		values.put(key, value);
	}
	public Object get(String key) {
		return values.get(key);
	}
}
