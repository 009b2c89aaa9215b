/*
 * Supplies WatchStatusRepository objects to the injection framework. Every get or newInstance call
 * makes a new repository, while create hands out a single shared factory that the nested holder
 * class builds on first use.
 */
package com.obvivel.momo.watchinfo.model.database;

import javax.inject.Provider;

public final class WatchStatusRepository_Factory implements Provider {
	@Override
	public WatchStatusRepository get() {
		return newInstance();
	}

	public static WatchStatusRepository_Factory create() {
		return WatchStatusRepository_Factory.InstanceHolder.INSTANCE;
	}

	public static WatchStatusRepository newInstance() {
		return new WatchStatusRepository();
	}

	public static final class InstanceHolder {

		static final WatchStatusRepository_Factory INSTANCE = new WatchStatusRepository_Factory();

		private InstanceHolder() {
		}
	}
}
