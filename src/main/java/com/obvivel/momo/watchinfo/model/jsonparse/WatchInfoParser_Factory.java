/*
 * Supplies WatchInfoParser objects for injection. Both get and newInstance build a new parser on
 * each call, whereas create always returns the same factory held by the nested holder class.
 */
package com.obvivel.momo.watchinfo.model.jsonparse;

import javax.inject.Provider;

public final class WatchInfoParser_Factory implements Provider {
	@Override
	public WatchInfoParser get() {
		return newInstance();
	}

	public static WatchInfoParser_Factory create() {
		return WatchInfoParser_Factory.InstanceHolder.INSTANCE;
	}

	public static WatchInfoParser newInstance() {
		return new WatchInfoParser();
	}

	public static final class InstanceHolder {

		static final WatchInfoParser_Factory INSTANCE = new WatchInfoParser_Factory();

		private InstanceHolder() {
		}
	}
}
