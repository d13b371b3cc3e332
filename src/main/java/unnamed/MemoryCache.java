package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class MemoryCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

    public static final class CacheEntry {
        public String value;
        public long timestamp;
        public long ttl;
    }

    public static String get(String key) {
        ConcurrentHashMap<String, CacheEntry> map = cache;
        if (map == null) {
            return null;
        }
        CacheEntry entry = map.get(key);
        if (entry == null) {
            return null;
        }
        // An entry is valid while its age is below ttl. Expired entries and entries with null
        // values are removed and reported as misses.
        if (System.currentTimeMillis() - entry.timestamp < entry.ttl) {
            String value = entry.value;
            if (value != null) {
                return value;
            }
        }
        // Only this entry goes: a fresh one put meanwhile under the key stays.
        map.remove(key, entry);
        return null;
    }

    public static void put(String key, String value) {
        // Null is stored as an empty string, so a later get is a hit, not a miss.
        if (value == null) {
            value = "";
        }
        ConcurrentHashMap<String, CacheEntry> map = cache;
        CacheEntry entry = new CacheEntry();
        entry.value = value;
        // 86400000 ms is 24 hours. Every put stores a new entry, so a reader never sees one
        // half-updated.
        entry.ttl = 86400000L;
        entry.timestamp = System.currentTimeMillis();
        map.put(key, entry);
    }
}
