// Stands in for the Parse SDK's ParseQuery: evaluated over the in-memory store of ParseObject.
package com.parse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class ParseQuery<T extends ParseObject> {
	final String className;
	final List<Predicate<ParseObject>> where = new ArrayList<>();
	final List<String> order = new ArrayList<>(); // keys, each descending
	int limit = 100;

	public ParseQuery(String className) {
		this.className = className;
	}

	public static <T extends ParseObject> ParseQuery<T> getQuery(String className) {
		return new ParseQuery<>(className);
	}

	// Or: what any of the queries (of one class) matches
	public static <T extends ParseObject> ParseQuery<T> or(List<ParseQuery> queries) {
		ParseQuery<T> q = new ParseQuery<>(queries.get(0).className);
		q.where.add(o -> queries.stream().anyMatch(s -> s.matches(o)));
		return q;
	}

	// Pointers match by objectId, numbers by value whatever their type
	static boolean same(Object a, Object b) {
		if (a instanceof Number && b instanceof Number)
			return ((Number) a).doubleValue() == ((Number) b).doubleValue();
		if (a instanceof ParseObject && b instanceof ParseObject)
			return a == b || ((ParseObject) a).objectId != null && ((ParseObject) a).objectId.equals(((ParseObject) b).objectId);
		return Objects.equals(a, b);
	}

	@SuppressWarnings("unchecked")
	static int compare(Object a, Object b) {
		if (a instanceof Number && b instanceof Number)
			return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
		return ((Comparable<Object>) a).compareTo(b);
	}

	boolean matches(ParseObject o) {
		return where.stream().allMatch(p -> p.test(o));
	}

	public void whereEqualTo(String key, Object value) {
		where.add(o -> same(o.value(key), value));
	}

	public void whereContainedIn(String key, Collection<?> values) {
		where.add(o -> values.stream().anyMatch(v -> same(o.value(key), v)));
	}

	public void whereNotEqualTo(String key, Object value) {
		where.add(o -> !same(o.value(key), value));
	}

	public void whereGreaterThanOrEqualTo(String key, Object value) {
		where.add(o -> o.value(key) != null && compare(o.value(key), value) >= 0);
	}

	// Include: nothing to do, pointers are the stored objects
	public void include(String key) {
	}

	public void orderByDescending(String key) {
		order.clear();
		order.add(key);
	}

	public void addDescendingOrder(String key) {
		order.add(key);
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	@SuppressWarnings("unchecked")
	public void findInBackground(FindCallback<T> callback) {
		List<T> found = new ArrayList<>();
		for (ParseObject o : ParseObject.store.getOrDefault(className, new ArrayList<>()))
			if (matches(o))
				found.add((T) o);
		// descending; objects without the key go last, so a key none has orders nothing
		found.sort((x, y) -> {
			for (String k : order) {
				Object a = x.value(k), b = y.value(k);
				int c = a == null ? (b == null ? 0 : 1) : b == null ? -1 : compare(b, a);
				if (c != 0)
					return c;
			}
			return 0;
		});
		List<T> page = new ArrayList<>(found.subList(0, Math.min(limit, found.size())));
		ParseObject.post(() -> callback.done(page, null));
	}
}
