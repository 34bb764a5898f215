package app.recording;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import f8.e_2;
import h8.b_2;

import un.m_2;

import vn.x_2;
import vn.z_2;

/**
 * Four parallel lists held as given; Builder produces the mutable form used for appending.
 */
public final class HandlerRegistry {
	public final List handlers;
	public final List listeners;
	public final List factories;
	public final List entries;

	/**
	 * The caller's lists are stored directly, so later changes through those references show up
	 * here.
	 */
	public HandlerRegistry(List handlers, List listeners, List factories, List entries) {
		this.handlers = handlers;
		this.listeners = listeners;
		this.factories = factories;
		this.entries = entries;
	}

	/**
	 * All four fields refer to the one z_2.a instance.
	 */
	public HandlerRegistry() {
		this(z_2.a, z_2.a, z_2.a, z_2.a);
	}

	public static final class Builder {
		public final ArrayList handlers;
		public final ArrayList listeners;
		public final ArrayList factories;
		public final ArrayList entries;

		public Builder(HandlerRegistry registry) {
			// Each registry list goes through x_2.Y, and the returned ArrayList is the one the add
			// methods append to.
			this.handlers = x_2.Y((Collection) registry.handlers);
			this.listeners = x_2.Y((Collection) registry.listeners);
			this.factories = x_2.Y((Collection) registry.factories);
			this.entries = x_2.Y((Collection) registry.entries);
		}

		/**
		 * Pairs the factory with its class in an m_2 and appends it; duplicates are not checked.
		 */
		public final void addFactory(e_2 factory, Class<?> cls) {
			m_2 classBinding = new m_2(factory, cls);
			this.factories.add(classBinding);
		}

		public final void addListener(b_2 listener, Class<?> cls) {
			m_2 classBinding = new m_2(listener, cls);
			this.listeners.add(classBinding);
		}

		/**
		 * Starts with four separate empty lists.
		 */
		public Builder() {
			ArrayList arrayList = new ArrayList<>();
			this.handlers = arrayList;
			ArrayList arrayList2 = new ArrayList<>();
			this.listeners = arrayList2;
			ArrayList arrayList3 = new ArrayList<>();
			this.factories = arrayList3;
			ArrayList arrayList4 = new ArrayList<>();
			this.entries = arrayList4;
		}
	}
}
